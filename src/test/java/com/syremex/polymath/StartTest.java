/*
 * Checks the game's start-up. A first launch must show the menu panel with each named control,
 * build the scoring, game-menu, code, leaderboard and privacy-policy panels, and store a new code
 * of 15 lowercase hex characters in the settings. A restart after the server has scores must keep
 * that code and show the score, ranking and beat read back for it.
 */
package com.syremex.polymath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Shadows;

public class StartTest extends GameTestBase {

    @Test
    public void startShowsTheMenuThenBuildsTheGameAndGetsACode() {
        polymath_game g = launch();
        View menu = (View) g._pnlmenu.getObject();
        assertTrue(g._pnlmenu.getVisible());
        // Each tag is passed as the assertion message, so a failure names the control that find
        // did not locate in the menu.
        for (String tag : new String[]{"play", "easy", "info", "policy", "sound_on", "leaderboard", "more_games",
                "share", "help"}) {
            assertNotNull(tag, find(menu, tag));
        }
        // logo, 3 menu items, 6 button-bar icons and the close icon
        assertEquals(11, ((ViewGroup) menu).getChildCount());
        assertEquals(10, ((ViewGroup) g._pnlscoring.getObject()).getChildCount());
        assertEquals("0", g._lblscorelabels[0].getText());
        assertEquals(5, ((ViewGroup) g._pnlgamemenu.getObject()).getChildCount());
        assertNotNull(find((View) g._pnlcode.getObject(), "SEND"));
        assertEquals("TOP 3", g._lblleaderboardtitle.getText());
        WebView policy = (WebView) ((ViewGroup) g._pnlprivacypolicy.getObject()).getChildAt(0);
        assertTrue(Shadows.shadowOf(policy).getLastLoadDataWithBaseURL().data.contains("Privacy Policy"));
        assertTrue(g._mcode.matches("[0-9a-f]{15}"));
        assertEquals(g._mcode, g._msettings.Get("code"));
    }

    @Test
    public void laterStartsFetchTheScoreRankingAndBeatIntoTheScoreBar() {
        String code = launch()._mcode;
        // Registers a second code and gives it a score of 5, while this launch's code gets 12. The
        // restarted game is then expected to show 12 with 1 for both ranking and beat.
        String other = server.answer("PolyMath/1.1/gC").substring(5);
        server.answer("PolyMath/1.1/sS/" + other + "/5");
        server.answer("PolyMath/1.1/sS/" + code + "/12");
        polymath_game g = restart();
        assertEquals(code, g._mcode);
        // The score is read after restart returns, so the test polls until it arrives before
        // checking ranking and beat.
        waitUntil(() -> g._mscore == 12);
        assertEquals(1, g._mranking);
        assertEquals(1, g._mbeat);
        assertEquals(12, (int) g._msettings.Get("score"));
    }
}
