// Stand-in for the B4A HTTP library's job: one GET request whose JobDone(job) event reaches the target module
// on the main thread, where Wait For picks it up.
package com.syremex.polymath;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

import java.util.LinkedHashMap;

public class httpjob {
    public boolean _success = false;
    public Object _target = null;
    public String _url = "";
    public String _response = "";
    private _request _req = null;

    /** The request's headers and time-out. */
    public static class _request {
        public final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        public int timeout = 30000;

        public void SetHeader(String name, String value) {
            headers.put(name, value);
        }

        public void setTimeout(int milliseconds) {
            timeout = milliseconds;
        }
    }

    public String _initialize(BA _ba, String _name, Object _targetmodule) {
        _target = _targetmodule;
        return "";
    }

    /** The request goes out once the calling sub has set its headers and returned. */
    public String _download(String _link) {
        _url = _link;
        _req = new _request();
        new Handler(Looper.getMainLooper()).post(() -> httputils2service._submitjob(this));
        return "";
    }

    public _request _getrequest() {
        return _req;
    }

    public String _getstring() {
        return _response;
    }

    public String _release() {
        _response = "";
        return "";
    }
}
