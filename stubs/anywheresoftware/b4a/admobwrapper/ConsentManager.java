// Stand-in for the B4A AdMob library's consent manager: with no consent server, the request location is unknown.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class ConsentManager {
    private BA ba;
    private String eventName;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
    }

    public void RequestInfoUpdate(List publisherIds) {
        AdViewWrapper.post(ba, this, eventName + "_InfoUpdated", true);
    }

    public String getConsentState() {
        return "UNKNOWN";
    }

    public boolean getIsRequestLocationInEeaOrUnknown() {
        return true;
    }
}
