package com.syremex.polymath;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.objects.B4XViewWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts main as Android does, with the game's leaderboard server pointed at the stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected LeaderboardServer server;
    protected ActivityController<main> controller;
    protected polymath_game game;
    protected RecordingSoundPool sounds;

    /** The sound pool, with the names of the sounds that the game plays. */
    protected static class RecordingSoundPool extends x2soundpool {
        final List<String> played = new ArrayList<>();

        @Override
        public String _playsound(String name) {
            played.add(name);
            return super._playsound(name);
        }
    }

    // An hour of music: a looping player of a short length keeps the paused looper busy for ever.
    @Before
    public void startServer() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        server = new LeaderboardServer();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** Launches main, lets the start-up timer build the game and waits for the server's answer. */
    protected polymath_game launch() {
        controller = Robolectric.buildActivity(main.class).setup();
        game = controller.get()._game;
        game._url = server.url();
        game._soundpool = sounds = new RecordingSoundPool();
        idle(100);
        waitUntil(() -> !game._mcode.equals("0"));
        return game;
    }

    /** Menu "play"; on the first play, when consent applies, the privacy policy shows first and is closed. */
    protected void play() {
        click(menuItem("play"));
        if (game._pnlprivacypolicy.getVisible()) {
            click(lastChild(game._pnlprivacypolicy));
            click(menuItem("play"));
        }
    }

    protected TextView point(int i) {
        return (TextView) ((polymath_game._point) game._mappoints.Get(i)).pl.getObject();
    }

    protected TextView selectable(int i) {
        return (TextView) game._mapselectables.Get(i);
    }

    /** Places each point's own value on it, which satisfies every group. */
    protected void solve() {
        for (int i = 1; i <= game._mappoints.getSize(); i++) {
            click(selectable(i));
            click(point(i));
        }
    }

    protected View menuItem(String tag) {
        return find((View) game._pnlmenu.getObject(), tag);
    }

    protected static View lastChild(B4XViewWrapper panel) {
        ViewGroup group = (ViewGroup) panel.getObject();
        return group.getChildAt(group.getChildCount() - 1);
    }

    /** The colour that an image view shows near its top centre. */
    protected static int color(View image) {
        Bitmap b = ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 8);
    }

    /** Pauses and destroys the activity, then launches a new one on the same settings. */
    protected polymath_game restart() {
        controller.pause().stop().destroy();
        return launch();
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle(10);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static void click(B4XViewWrapper view) {
        click((View) view.getObject());
    }

    protected static void click(View view) {
        assertTrue(view.performClick());
        idle(20);
    }

    /** The first view under the parent whose tag or text is the given value. */
    protected static View find(View parent, String tagOrText) {
        if (tagOrText.equals(String.valueOf(parent.getTag()))
                || parent instanceof TextView && tagOrText.equals(((TextView) parent).getText().toString())) {
            return parent;
        }
        if (parent instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
                View v = find(((ViewGroup) parent).getChildAt(i), tagOrText);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
