// Stand-in for the B4A runtime: an ImageView whose click raises <eventName>_click.
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends AbsObjectWrapper<ImageView> {
    public void Initialize(BA ba, String eventName) {
        ImageView iv = new ImageView(ba.context);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        ba.setClickEvent(iv, eventName);
        setObject(iv);
    }
}
