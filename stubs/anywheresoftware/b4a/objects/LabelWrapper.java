// Stand-in for the B4A runtime: a Label (TextView) whose click raises <eventName>_click.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class LabelWrapper extends AbsObjectWrapper<TextView> {
    public void Initialize(BA ba, String eventName) {
        TextView tv = new TextView(ba.context);
        ba.setClickEvent(tv, eventName);
        setObject(tv);
    }
}
