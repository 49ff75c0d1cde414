/*
 * Robolectric tests of the menu's sound toggle and its outside links. They check that menu taps
 * tick only while sound is on, that music follows the setting and the activity's pause and resume,
 * and that both are kept across a restart. They also check the market, share and help intents, the
 * fallback to a web page when no market app resolves, and that close stops the music and finishes
 * the activity.
 */
package com.syremex.polymath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class SoundLinksTest extends GameTestBase {
    /**
     * These are the pixel colours of the sound icon in each state, read with GameTestBase.color.
     */
    private static final int SOUND_ON = 0xff43a047;
    private static final int SOUND_OFF = 0xff757575;

    @Test
    public void soundTogglesMusicTicksAndItsIconAndIsKeptAcrossARestart() {
        launch();
        assertTrue(game._soundpool._music.isPlaying());
        click(menuItem("info"));
        // With sound on, each menu tap plays exactly one "tick".
        assertEquals(1, sounds.played.size());
        assertEquals("tick", sounds.played.get(0));
        click(lastChild(game._pnlinfo));
        sounds.played.clear();
        click(menuItem("sound_on"));
        // _msound is 1 while sound is off, and the music stops.
        assertEquals(1, game._msound);
        assertFalse(game._soundpool._music.isPlaying());
        assertEquals(SOUND_OFF, color(menuItem("sound_on")));
        click(menuItem("info"));
        // While muted, a menu tap plays no sound at all.
        assertTrue(sounds.played.isEmpty());
        restart();
        assertEquals(1, game._msound);
        assertEquals(SOUND_OFF, color(menuItem("sound_on")));
        click(menuItem("sound_on"));
        assertEquals(0, game._msound);
        assertEquals(SOUND_ON, color(menuItem("sound_on")));
        assertTrue(game._soundpool._music.isPlaying());
        controller.pause();
        // Pausing the activity reaches _pausemusic through main.onPause, and resuming restarts the
        // music through _resumemusic.
        assertFalse(game._soundpool._music.isPlaying());
        controller.resume();
        assertTrue(game._soundpool._music.isPlaying());
    }

    @Test
    public void buttonBarLinksOpenTheMarketTheShareChooserAndTheSupportPage() {
        launch();
        ShadowActivity activity = shadowOf(controller.get());
        click(menuItem("more_games"));
        Intent market = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // More games first tries a market: URI that searches for the publisher.
        assertEquals("market://search?q=pub:Example+Developer", market.getDataString());
        click(menuItem("share"));
        Intent share = activity.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I'm currently playing PolyMath."));
        click(menuItem("help"));
        assertEquals("https://www.facebook.com/examplepage", activity.getNextStartedActivity().getDataString());
    }

    @Test
    public void moreGamesFallsBackToTheWebPageWithoutAMarket() {
        launch();
        Application app = controller.get().getApplication();
        // With activity checking on, starting an intent that nothing resolves fails. Only the web
        // URL has a registered handler, so the market attempt falls through to it.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer&mt=8"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        click(menuItem("more_games"));
        assertEquals(web.getData(), shadowOf(controller.get()).getNextStartedActivity().getData());
    }

    @Test
    public void closeStopsTheMusicAndFinishesTheActivity() {
        launch();
        // The menu's last child is the close button. It releases the music player and finishes the
        // activity.
        click(lastChild(game._pnlmenu));
        assertNull(game._soundpool._music);
        assertTrue(controller.get().isFinishing());
    }
}
