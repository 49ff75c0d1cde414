// Stand-in for the X2 sound pool class, on Android's SoundPool (short sounds) and MediaPlayer (looping music).
package com.syremex.polymath;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.util.HashMap;

public class x2soundpool {
    public SoundPool _pool = null;
    public HashMap<String, Integer> _sounds = new HashMap<>();
    public MediaPlayer _music = null;
    private BA ba;

    public String _initialize(BA _ba) {
        ba = _ba;
        _pool = new SoundPool.Builder().setMaxStreams(4).build();
        return "";
    }

    /**
     * _dir is ignored and the file is always opened from the assets, whereas X2's AddSound loads
     * it from the given folder.
     */
    public String _addsound(String _name, String _dir, String _file) throws IOException {
        try (AssetFileDescriptor fd = ba.context.getAssets().openFd(_file)) {
            _sounds.put(_name, _pool.load(fd, 1));
        }
        return "";
    }

    public String _playsound(String _name) {
        _pool.play(_sounds.get(_name), 1, 1, 1, 0, 1);
        return "";
    }

    public String _playmusic(String _dir, String _file) throws IOException {
        _stopmusic();
        _music = new MediaPlayer();
        try (AssetFileDescriptor fd = ba.context.getAssets().openFd(_file)) {
            _music.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        }
        _music.setLooping(true);
        _music.prepare();
        _music.start();
        return "";
    }

    public String _pausemusic() {
        if (_music != null) {
            _music.pause();
        }
        return "";
    }

    public String _resumemusic() {
        if (_music != null) {
            _music.start();
        }
        return "";
    }

    public String _stopmusic() {
        if (_music != null) {
            _music.release();
            _music = null;
        }
        return "";
    }
}
