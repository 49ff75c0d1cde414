/*
 * Robolectric tests of consent and ad behaviour. They cover the privacy panel that comes before
 * the first play and whether the personalised-ads choice survives a restart. They also cover the
 * rewarded hint that fills one bubble, the interstitial and review prompt after a completed level,
 * the panel shown after ten levels without an ad, and the interstitial's five-minute gap with its
 * fallback and load retries.
 */
package com.syremex.polymath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;

public class AdsTest extends GameTestBase {

    @Test
    public void privacyPolicyTogglesPersonalisedAdsAndShowsOnceBeforeTheFirstPlay() {
        launch();
        click(menuItem("play"));
        assertTrue(game._pnlprivacypolicy.getVisible());
        assertFalse(game._pnlgame.getVisible());
        // The label reads "]" while personalised ads are on and "[" while they are off, as the
        // _showpersonalads checks confirm.
        assertEquals("]", game._lpersonaladssetting.getText());
        click(game._lpersonaladstext);
        assertEquals("[", game._lpersonaladssetting.getText());
        assertFalse(game._ads._showpersonalads);
        assertEquals(false, game._msettings.Get("showpersonalads"));
        click(lastChild(game._pnlprivacypolicy));
        assertTrue(game._pnlmenu.getVisible());
        click(menuItem("play"));
        assertTrue(game._pnlgame.getVisible());
        restart();
        assertFalse(game._ads._showpersonalads);
        click(menuItem("policy"));
        assertEquals("[", game._lpersonaladssetting.getText());
        click(game._lpersonaladssetting);
        assertEquals("]", game._lpersonaladssetting.getText());
        assertTrue(game._ads._showpersonalads);
    }

    @Test
    public void aReadyRewardedAdSlidesTheHintInAndItsRewardPlacesARightValue() {
        launch();
        play();
        idle(1000);
        // The hint counts as fully shown when its right edge sits at 100% of the screen width.
        int shown = Common.PerXToCurrent(100, game.ba) - game._ivhint.getWidth();
        assertEquals(shown, game._ivhint.getLeft());
        click(game._ivhint);
        idle(400);
        int filled = 0;
        // Exactly one of the three bubbles gets the hint, and it holds the same value as the
        // selectable with the same index.
        for (int i = 1; i <= 3; i++) {
            if (point(i).getText().length() > 0) {
                filled++;
                assertEquals(selectable(i).getText().toString(), point(i).getText().toString());
            }
        }
        assertEquals(1, filled);
        idle(1000);
        assertEquals(shown, game._ivhint.getLeft());
        for (int i = 1; i <= 3; i++) {
            // With every bubble filled, the hint has nowhere to go, so it reports that in the info
            // bar.
            point(i).setText("1");
        }
        click(game._ivhint);
        assertEquals("No empty bubbles left to place a hint.", game._lblinfobar.getText());
    }

    @Test
    public void anInterstitialFollowsACompletedLevelAndPromptsShowOnce() {
        launch();
        play();
        game._mscore = 492;
        solve();
        assertEquals(1, game._ads._adcount);
        assertTrue(System.currentTimeMillis() - game._ads._lastadshown < 60000);
        assertTrue(game._pnlreview.getVisible());
        click(game._pnlreview);
        assertFalse(game._pnlreview.getVisible());
        assertEquals(true, game._msettings.Get("ratingShown"));
        idle(100);
        assertTrue(game._ads._admobinterstitial.getReady());

        // ten completed levels with no ad shown
        game._ads._adcount = 0;
        // With the ad count at zero and the level count at 9, the next completion is the tenth
        // with no ad shown, so the ads-blocked panel appears instead of the review prompt.
        game._levelcount = 9;
        click(game._pnlcompleted);
        // The next level starts only after the score submission ends, which is when _msubmitscore
        // returns to 0.
        waitUntil(() -> game._msubmitscore == 0);
        solve();
        assertTrue(game._pnladsblocked.getVisible());
        assertFalse(game._pnlreview.getVisible());
        click(game._pnladsblocked);
        assertFalse(game._pnladsblocked.getVisible());
    }

    @Test
    public void interstitialsWaitFiveMinutesThenTryAdMobThenTappxAndRetryFailedLoads() throws Exception {
        launch();
        play();
        idle(100);
        firebaseadmobgdprconsentclass ads = game._ads;
        long now = System.currentTimeMillis();
        // Four minutes is inside the five-minute gap, so nothing is shown and the last-shown time
        // stays as it was.
        ads._lastadshown = now - 4 * 60000;
        ads._showinterstitial();
        assertTrue(ads._admobinterstitial.getReady());
        assertEquals(now - 4 * 60000, ads._lastadshown);

        ads._lastadshown = now - 5 * 60000;
        // NoFill makes the reload after this ad fail, which leaves the first interstitial unready.
        ads._admobinterstitial.NoFill = true;
        ads._showinterstitial();
        assertFalse(ads._admobinterstitial.getReady());
        assertTrue(ads._lastadshown >= now);
        idle(100);
        // the reload after the ad closed failed: Tappx stands in
        assertFalse(ads._admobinterstitial.getReady());
        assertTrue(ads._tappxinterstitial._getready());
        // The fallback is used only because the first interstitial is not ready. Showing it moves
        // the last-shown time to now.
        ads._lastadshown = now - 6 * 60000;
        ads._showinterstitial();
        assertFalse(ads._tappxinterstitial._getready());
        assertTrue(ads._lastadshown >= now);

        ads._admobinterstitial.NoFill = false;
        // Fifteen seconds of idle time let the failed loads retry until both interstitials are
        // ready again.
        idle(15000);
        assertTrue(ads._admobinterstitial.getReady());
        assertTrue(ads._tappxinterstitial._getready());
    }
}
