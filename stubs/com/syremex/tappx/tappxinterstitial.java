// Stand-in for the Tappx interstitial class: ad services are not rebuilt here. An ad is always at hand unless a
// test sets _nofill; a load completes on the main looper after the call has returned.
package com.syremex.tappx;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class tappxinterstitial {
    public boolean _nofill = false;
    public boolean _alloweuconsent = false;
    private boolean _ready = false;

    public String _initialize(BA _ba, String _appkey, long _unused, boolean _autoshow) {
        return "";
    }

    public String _setalloweuconsent(boolean _allow) {
        _alloweuconsent = _allow;
        return "";
    }

    public String _load() {
        new Handler(Looper.getMainLooper()).post(() -> _ready = !_nofill);
        return "";
    }

    public boolean _getready() {
        return _ready;
    }

    public String _show() {
        _ready = false;
        return "";
    }
}
