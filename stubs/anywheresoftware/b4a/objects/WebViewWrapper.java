// Stand-in for the B4A runtime: a WebView.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class WebViewWrapper extends AbsObjectWrapper<WebView> {
    /**
     * The event name is ignored, so this stub's WebView raises no events. In B4A the WebView
     * raises events such as PageFinished under that name.
     */
    public void Initialize(BA ba, String eventName) {
        setObject(new WebView(ba.context));
    }

    public void LoadHtml(String html) {
        getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setZoomEnabled(boolean enabled) {
        getObject().getSettings().setBuiltInZoomControls(enabled);
    }

    public void setJavaScriptEnabled(boolean enabled) {
        getObject().getSettings().setJavaScriptEnabled(enabled);
    }

    public void setHeight(int height) {
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
        lp.height = height;
        getObject().setLayoutParams(lp);
    }
}
