// Stand-in for the B4A HTTP library's service: runs a job's request off the main thread and completes the job on
// the main thread.
package com.syremex.polymath;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.B4AClass;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class httputils2service {

    public static void _submitjob(httpjob _job) {
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(_job._url).openConnection();
                c.setConnectTimeout(_job._getrequest().timeout);
                c.setReadTimeout(_job._getrequest().timeout);
                for (Map.Entry<String, String> h : _job._getrequest().headers.entrySet()) {
                    c.setRequestProperty(h.getKey(), h.getValue());
                }
                int status = c.getResponseCode();
                // On a failed status this stub still puts the error body in _response, where B4A's
                // job keeps it in ErrorMessage instead.
                try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                    _job._response = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                _job._success = status < 400;
            } catch (Exception e) {
                _job._success = false;
            }
            new Handler(Looper.getMainLooper()).post(() -> ((B4AClass.ImplB4AClass) _job._target).ba.raiseEvent2(_job, true, "jobdone", false, _job));
        }).start();
    }
}
