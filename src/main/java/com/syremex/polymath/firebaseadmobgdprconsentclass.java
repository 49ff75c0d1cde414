/*
 * Manages AdMob interstitial and rewarded video ads, with a tappx interstitial as a second source,
 * and records whether a consent prompt applies. _initialize must run first: it sets the field
 * defaults, sets up each ad wrapper, starts the consent lookup and sets up the 15-second reload
 * timer. Loads go through _loadinterstitial and _loadrewardedvideo, and every AdMob request
 * honours _showpersonalads. Ad events route back into these handlers, which reload, re-arm the
 * timer or call showHintButton, hideHintButton and processingHint on _referencemodule.
 * _showinterstitial limits how often interstitials appear using _lastadshown and
 * _addisplaydelayinminutes.
 */
package com.syremex.polymath;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;

import com.syremex.tappx.tappxinterstitial;

import java.lang.reflect.Method;
import java.util.HashMap;

public class firebaseadmobgdprconsentclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table loaded for the first instance is reused by every later instance.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only once per instance, so a repeated initialize keeps the existing
        // context.
        if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.syremex.polymath.firebaseadmobgdprconsentclass");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
        // In shell mode the globals sub is invoked by reflection; otherwise it is raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", firebaseadmobgdprconsentclass.class).invoke(this, new Object[] {null});
		}
		else
			ba.raiseEvent2(null, true, "class_globals", false);
    }
	
public Common __c = null;
/**
 * Minimum gap between interstitials in minutes; _showinterstitial multiplies it by 60000 to
 * compare with milliseconds.
 */
public long _addisplaydelayinminutes = 0L;
/**
 * Time in milliseconds of the last interstitial shown, as read from DateTime.getNow.
 */
public long _lastadshown = 0L;
public Timer _tloadads = null;
/**
 * Target of the hint-button and reward callbacks made through CallSubNew.
 */
public Object _referencemodule = null;
public boolean _remove_ads = false;
/**
 * When false, every AdMob request builder gets NonPersonalizedAds, and tappx gets false for EU
 * consent.
 */
public boolean _showpersonalads = false;
public int _adcount = 0;
/**
 * Set by ResumableSub_ConsentStateInit from the EEA-or-unknown location result.
 */
public boolean _showconsent = false;
public String _publisherid = "";
public ConsentManager _consent = null;
public AdViewWrapper.MobileAdsWrapper _mobileads = null;
public AdViewWrapper.InterstitialAdWrapper _admobinterstitial = null;
public String _admobinterstitialid = "";
public tappxinterstitial _tappxinterstitial = null;
public String _tappxinterstitialid = "";
public String _admobrewardedvideoid = "";
public AdViewWrapper.RewardedVideoAdWrapper _admobrewardedvideo = null;
public main _main = null;
public httputils2service _httputils2service = null;

public String  _admobinterstitial_adclosed() throws Exception{
_loadinterstitial();
return "";
}
/**
 * Enabling the timer schedules a new load attempt on the next 15-second tick.
 */
public String  _admobinterstitial_failedtoreceivead(String _errorreason) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("310223617","ad failed "+_errorreason,0);
_tloadads.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _admobinterstitial_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("310289153","ad received",0);
return "";
}
/**
 * Starts loading the next video as soon as the current one closes.
 */
public String  _admobrewardedvideo_adclosed() throws Exception{
_loadrewardedvideo();
return "";
}
public String  _admobrewardedvideo_failedtoreceivead(String _errorreason) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("310420225","video load failed : "+_errorreason,0);
_tloadads.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The hint button is shown only once a video is actually loaded.
 */
public String  _admobrewardedvideo_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("310354689","video received",0);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_referencemodule,"showHintButton");
return "";
}
/**
 * The reward amount is ignored; only the processingHint callback is made.
 */
public String  _admobrewardedvideo_rewarded(Object _coins) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_referencemodule,"processingHint");
return "";
}
public String  _class_globals() throws Exception{
_addisplaydelayinminutes = 5;
_lastadshown = 0;
_tloadads = new anywheresoftware.b4a.objects.Timer();
_referencemodule = new Object();
_remove_ads = anywheresoftware.b4a.keywords.Common.False;
_showpersonalads = anywheresoftware.b4a.keywords.Common.True;
_adcount = 0;
_showconsent = anywheresoftware.b4a.keywords.Common.False;
_publisherid = "pub-XXXXXXXXXXXXXXXX";
_consent = new anywheresoftware.b4a.admobwrapper.ConsentManager();
_mobileads = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper();
_admobinterstitial = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
_admobinterstitialid = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
_tappxinterstitial = new com.syremex.tappx.tappxinterstitial();
_tappxinterstitialid = "Pub-XXXXX-Android-XXXX";
_admobrewardedvideoid = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
_admobrewardedvideo = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.RewardedVideoAdWrapper();
return "";
}
public void  _consentstateinit() throws Exception{
// Returns after the first WaitFor; the rest runs when the consent_infoupdated event resumes it.
ResumableSub_ConsentStateInit rsub = new ResumableSub_ConsentStateInit(this);
rsub.resume(ba, null);
}
// Requests the consent info, waits for Consent_InfoUpdated and records whether the user is in the EEA (or unknown).
public static class ResumableSub_ConsentStateInit extends BA.ResumableSub {
public ResumableSub_ConsentStateInit(firebaseadmobgdprconsentclass parent) {
this.parent = parent;
}
firebaseadmobgdprconsentclass parent;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // States run in the order 0, 11, 1, then 3 only on failure, then 4, 5, then 7 or 9, then 10;
    // -1 ends the loop.
    while (state != -1) {
        switch (state) {
            case 0:
state = 1;
parent._consent.Initialize(ba,"consent");
parent._consent.RequestInfoUpdate(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{parent._publisherid}));
// Control returns to the caller here, and resume is later re-entered in state 11.
anywheresoftware.b4a.keywords.Common.WaitFor("consent_infoupdated", ba, this, null);
this.state = 11;
return;

case 11:
// resumed with the Success argument of Consent_InfoUpdated
this.state = 1;
_success = (Boolean) result[0];
if (true) break;

case 1:
this.state = 4;
// A failed update is only logged, and the state and location are still read and used afterwards.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("39633799","Error getting consent state: " + anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.LastException(ba).getObject()),0);
if (true) break;

case 4:
this.state = 5;
anywheresoftware.b4a.keywords.Common.LogImpl("39633801","Consent state: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._consent.getConsentState())+" EU: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._consent.getIsRequestLocationInEeaOrUnknown()),0);
if (true) break;

case 5:
this.state = 10;
// A location in the EEA or an unknown location both count as needing consent.
if (parent._consent.getIsRequestLocationInEeaOrUnknown()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
parent._showconsent = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 9:
this.state = 10;
parent._showconsent = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 10:
this.state = -1;
if (true) break;

            }
        }
    }
}
public void  _consent_infoupdated(boolean _success) throws Exception{
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Starting 86400000 ms, which is 24 hours, in the past makes the first show pass the delay check,
// since 24 hours exceeds 5 × 60000 = 300000 ms.
_lastadshown = anywheresoftware.b4a.keywords.Common.DateTime.getNow()-86400000L;
_mobileads.Initialize();
_admobinterstitial.Initialize(ba,"admobInterstitial",_admobinterstitialid);
_tappxinterstitial._initialize(ba,_tappxinterstitialid,1,anywheresoftware.b4a.keywords.Common.False);
_admobrewardedvideo.Initialize(ba,"admobRewardedVideo");
_consentstateinit();
// The timer is set up here but only enabled by _loadinterstitial or a failed load.
_tloadads.Initialize(ba,"tmrLoadAds",15000);
return "";
}
public String  _loadadmobconsentinterstitial() throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper.AdRequestBuilderWrapper _builder = null;
_builder = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.AdRequestBuilderWrapper();
_builder.Initialize();
if (_showpersonalads==anywheresoftware.b4a.keywords.Common.False) { 
_builder.NonPersonalizedAds();};
_admobinterstitial.LoadAdWithBuilder(_builder);
return "";
}
public String  _loadadmobconsentrewardedvideo() throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper.AdRequestBuilderWrapper _builder = null;
// The hint button stays hidden while a new video loads and comes back in
// _admobrewardedvideo_receivead.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_referencemodule,"hideHintButton",0);
_builder = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.AdRequestBuilderWrapper();
_builder.Initialize();
if (_showpersonalads==anywheresoftware.b4a.keywords.Common.False) { 
_builder.NonPersonalizedAds();};
_admobrewardedvideo.LoadAdWithBuilder(_admobrewardedvideoid,_builder);
return "";
}
public String  _loadinterstitial() throws Exception{
// Removing ads blocks interstitial loading only; rewarded videos are not gated by _remove_ads.
if (_remove_ads==anywheresoftware.b4a.keywords.Common.False) { 
_tloadads.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Only a source that is not ready is reloaded, so an ad that is already loaded is kept.
if (_admobinterstitial.getReady()==anywheresoftware.b4a.keywords.Common.False) { 
_loadadmobconsentinterstitial();};
if (_tappxinterstitial._getready()==anywheresoftware.b4a.keywords.Common.False) { 
// The personal-ads choice is passed to tappx right before each load so that it matches the current
// setting.
_tappxinterstitial._setalloweuconsent(_showpersonalads);
_tappxinterstitial._load();
 };
 };
return "";
}
public String  _loadrewardedvideo() throws Exception{
// If a video is already loaded, the hint button is shown at once instead of loading again.
if (_admobrewardedvideo.getReady()==anywheresoftware.b4a.keywords.Common.False) { 
_loadadmobconsentrewardedvideo();
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_referencemodule,"showHintButton");
 };
return "";
}
public String  _setpersonalads(boolean _permit) throws Exception{
// Affects only requests built after this call; ads already loaded keep their old setting.
_showpersonalads = _permit;
return "";
}
public String  _showinterstitial() throws Exception{
if (_remove_ads==anywheresoftware.b4a.keywords.Common.False) { 
// only show an ad once the display delay has passed since the last one
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_lastadshown>=_addisplaydelayinminutes*60000) { 
// AdMob is preferred, and tappx is shown only when AdMob is not ready; with neither ready,
// _lastadshown stays unchanged.
if (_admobinterstitial.getReady()) { 
_lastadshown = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_adcount = 1;
_admobinterstitial.Show();
 }else if(_tappxinterstitial._getready()) { 
_lastadshown = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_adcount = 1;
_tappxinterstitial._show();
 };
 };
 };
return "";
}
public String  _showrewardedvideo() throws Exception{
// Does nothing if no video is loaded.
if (_admobrewardedvideo.getReady()) { 
_admobrewardedvideo.Show();
 };
return "";
}
public String  _tmrloadads_tick() throws Exception{
// Each tick retries both ad types, and each load method skips any source that is already ready.
_loadinterstitial();
_loadrewardedvideo();
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender and returns SubNotFound for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
