// Stand-in for the B4A RandomAccessFile library: reads and writes objects (a Map of strings, numbers and
// booleans) at a position of a file or of a byte array, in this stand-in's own tagged format.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.objects.collections.Map;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class RandomAccessFile {
    private java.io.File file;
    private ByteBuffer buffer;
    private int length;

    /**
     * readOnly is ignored. Writes stay in memory and reach the file only through Flush or Close,
     * whereas B4A's RandomAccessFile writes to the file as it goes and refuses writes when opened
     * read-only.
     */
    public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
        file = new java.io.File(dir, fileName);
        open(file.exists() ? Files.readAllBytes(file.toPath()) : new byte[0], false);
    }

    public void Initialize3(byte[] data, boolean littleEndian) {
        file = null;
        open(data, littleEndian);
    }

    private void open(byte[] data, boolean littleEndian) {
        buffer = ByteBuffer.wrap(data).order(littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
        length = data.length;
    }

    public void WriteB4XObject(Object o, long position) {
        buffer.position((int) position);
        write(o);
        length = Math.max(length, buffer.position());
    }

    public Object ReadB4XObject(long position) {
        buffer.position((int) position);
        return read();
    }

    public void Flush() throws IOException {
        if (file != null) {
            Files.write(file.toPath(), java.util.Arrays.copyOf(buffer.array(), length));
        }
    }

    public void Close() throws IOException {
        Flush();
    }

    private ByteBuffer room(int bytes) {
        if (buffer.remaining() < bytes) {
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(64, 2 * (buffer.position() + bytes)))
                    .order(buffer.order());
            bigger.put(buffer.array(), 0, buffer.position());
            buffer = bigger;
        }
        return buffer;
    }

    private void write(Object o) {
        if (o instanceof java.util.Map) {
            java.util.Map<?, ?> map = (java.util.Map<?, ?>) o;
            room(5).put((byte) 'M').putInt(map.size());
            for (java.util.Map.Entry<?, ?> e : map.entrySet()) {
                write(e.getKey());
                write(e.getValue());
            }
        } else if (o instanceof String) {
            byte[] s = ((String) o).getBytes(StandardCharsets.UTF_8);
            room(5 + s.length).put((byte) 'S').putInt(s.length).put(s);
        } else if (o instanceof Integer) {
            room(5).put((byte) 'I').putInt((Integer) o);
        } else if (o instanceof Long) {
            room(9).put((byte) 'L').putLong((Long) o);
        } else if (o instanceof Number) {
            room(9).put((byte) 'D').putDouble(((Number) o).doubleValue());
        } else if (o instanceof Boolean) {
            room(2).put((byte) 'B').put((byte) ((Boolean) o ? 1 : 0));
        } else {
            throw new IllegalArgumentException("Cannot write " + o);
        }
    }

    private Object read() {
        byte tag = buffer.get();
        switch (tag) {
            case 'M':
                Map.MyMap map = new Map.MyMap();
                for (int i = buffer.getInt(); i > 0; i--) {
                    map.put(read(), read());
                }
                return map;
            case 'S':
                byte[] s = new byte[buffer.getInt()];
                buffer.get(s);
                return new String(s, StandardCharsets.UTF_8);
            case 'I':
                return buffer.getInt();
            case 'L':
                return buffer.getLong();
            case 'D':
                return buffer.getDouble();
            case 'B':
                return buffer.get() != 0;
            default:
                throw new IllegalStateException("Unknown type " + tag);
        }
    }
}
