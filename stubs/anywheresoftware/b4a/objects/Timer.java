// Stand-in for the B4A runtime: a timer on the main looper that raises <name>_tick while enabled.
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String name;
    private long interval;
    private Handler handler;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, interval);
            ba.raiseEvent(Timer.this, name + "_tick");
        }
    };

    public void Initialize(BA ba, String name, long interval) {
        this.ba = ba;
        this.name = name;
        this.interval = interval;
        handler = new Handler(Looper.getMainLooper());
    }

    public void setEnabled(boolean enabled) {
        handler.removeCallbacks(tick);
        if (enabled) {
            handler.postDelayed(tick, interval);
        }
    }
}
