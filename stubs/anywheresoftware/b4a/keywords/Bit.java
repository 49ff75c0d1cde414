// Stand-in for the B4A runtime: the Bit keyword's number and stream helpers.
package anywheresoftware.b4a.keywords;

import java.io.IOException;
import java.io.InputStream;

public class Bit {
    public static int ParseInt(String value, int radix) {
        return Integer.parseInt(value, radix);
    }

    public static String ToHexString(int value) {
        return Integer.toHexString(value);
    }

    public static byte[] InputStreamToBytes(InputStream in) throws IOException {
        try (in) {
            return in.readAllBytes();
        }
    }
}
