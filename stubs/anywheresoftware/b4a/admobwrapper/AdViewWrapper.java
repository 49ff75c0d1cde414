// Stand-in for the B4A AdMob library: ad services are not rebuilt here. An ad is always at hand unless a test
// sets NoFill; the events come on the main looper after the call has returned, as from an ad SDK.
package anywheresoftware.b4a.admobwrapper;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {

    static void post(BA ba, Object sender, String event, Object... params) {
        new Handler(Looper.getMainLooper()).post(() -> ba.raiseEvent(sender, event, params));
    }

    public static class MobileAdsWrapper {
        public void Initialize() {
        }
    }

    public static class AdRequestBuilderWrapper {
        public boolean personalized;

        public void Initialize() {
            personalized = true;
        }

        public void NonPersonalizedAds() {
            personalized = false;
        }
    }

    /** One ad at a time: loaded, then shown. */
    abstract static class Ad {
        public boolean NoFill;
        BA ba;
        String eventName;
        boolean ready;

        void load() {
            ready = !NoFill;
            if (ready) {
                post(ba, this, eventName + "_ReceiveAd");
            } else {
                post(ba, this, eventName + "_FailedToReceiveAd", "No fill");
            }
        }

        public boolean getReady() {
            return ready;
        }
    }

    /** A full-screen ad. */
    public static class InterstitialAdWrapper extends Ad {
        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.eventName = eventName;
        }

        public void LoadAdWithBuilder(AdRequestBuilderWrapper builder) {
            load();
        }

        public void Show() {
            ready = false;
            post(ba, this, eventName + "_AdClosed");
        }
    }

    /** A rewarded video: showing it gives the reward, then closes. */
    public static class RewardedVideoAdWrapper extends Ad {
        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName;
        }

        public void LoadAdWithBuilder(String adUnitId, AdRequestBuilderWrapper builder) {
            load();
        }

        public void Show() {
            ready = false;
            post(ba, this, eventName + "_Rewarded", 1);
            post(ba, this, eventName + "_AdClosed");
        }
    }
}
