/*
 * Robolectric tests of everything that uses the leaderboard server. They cover the top-three and
 * nearby rankings, an unreachable server, and the code panel. In the code panel they check
 * editing, check-digit validation, the 15-character limit, adopting another player's code and its
 * score, and sending the code through a share chooser.
 */
package com.syremex.polymath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

public class ServerTest extends GameTestBase {

    private String player(int score) {
        // Registers a new player. The first five characters of the answer are dropped to leave the
        // code, and the player's score is then set.
        String code = server.answer("PolyMath/1.1/gC").substring(5);
        server.answer("PolyMath/1.1/sS/" + code + "/" + score);
        return code;
    }

    private void type(String keys) {
        for (char c : keys.toCharArray()) {
            click(find((View) game._pnlcode.getObject(), String.valueOf(c)));
        }
    }

    @Test
    public void leaderboardShowsTheTopThreeAndTheRankingsAroundThePlayer() {
        launch();
        player(50);
        player(30);
        player(5);
        click(menuItem("leaderboard"));
        assertTrue(game._pnlleaderboard.getVisible());
        // Scores are padded with zeros to nine digits. The launched player has score 0 and so
        // ranks fourth, with a two-digit rank in the surrounding list.
        waitUntil(() -> game._lbltop3rankingsscore[0].getText().equals("1. 000000050"));
        assertEquals("2. 000000030", game._lbltop3rankingsscore[1].getText());
        assertEquals("3. 000000005", game._lbltop3rankingsscore[2].getText());
        assertEquals("04. 000000000", game._lblrankingsscore[3].getText());
        // The player's own row, at index 3, has a different text colour from the row above it.
        assertEquals(-766861, ((TextView) game._lblrankingsscore[3].getObject()).getCurrentTextColor());
        assertEquals(-7401904, ((TextView) game._lblrankingsscore[2].getObject()).getCurrentTextColor());
        click(game._pnlleaderboard);
        assertTrue(game._pnlmenu.getVisible());
    }

    @Test
    public void anUnreachableServerLeavesTheLeaderboardAsItWas() throws Exception {
        launch();
        server.stop();
        click(menuItem("leaderboard"));
        // Thirty rounds of idle time and real sleep give the failing request time to finish. The
        // top score still shows its starting text.
        for (int i = 0; i < 30; i++) {
            idle(10);
            Thread.sleep(10);
        }
        assertTrue(game._pnlleaderboard.getVisible());
        assertEquals("1. 000000000", game._lbltop3rankingsscore[0].getText());
    }

    @Test
    public void codePanelEditsChecksKeepsAndSendsACode() {
        launch();
        View ok = (View) game._codelabels[0].getObject();
        // Ten taps on the menu's first child open the code panel.
        for (int i = 0; i < 10; i++) {
            click(((ViewGroup) game._pnlmenu.getObject()).getChildAt(0));
        }
        assertTrue(game._pnlcode.getVisible());
        assertEquals(game._mcode.toUpperCase(), game._lblcode.getText());
        String other = player(21).toUpperCase();
        // Fifteen DEL presses clear a full 15-character code.
        for (int i = 0; i < 15; i++) {
            click(find((View) game._pnlcode.getObject(), "DEL"));
        }
        assertEquals("", game._lblcode.getText());
        type(other.substring(0, 14));
        assertFalse(ok.getVisibility() == View.VISIBLE);
        // a wrong check digit keeps OK hidden, the right one shows it, and a 16th key is ignored
        type(other.charAt(14) == 'A' ? "B" : "A");
        assertFalse(ok.getVisibility() == View.VISIBLE);
        click(find((View) game._pnlcode.getObject(), "DEL"));
        // The 15th character completes the code. The trailing "7" is a 16th key, and it does not
        // change the label.
        type(other.substring(14) + "7");
        assertEquals(other, game._lblcode.getText());
        assertTrue(ok.getVisibility() == View.VISIBLE);
        click(ok);
        assertEquals(other, game._mcode);
        assertEquals(other, game._msettings.Get("code"));
        // Accepting a code fetches that player's score, 21.
        waitUntil(() -> game._mscore == 21);
        assertTrue(game._pnlmenu.getVisible());

        for (int i = 0; i < 10; i++) {
            click(((ViewGroup) game._pnlmenu.getObject()).getChildAt(0));
        }
        click(find((View) game._pnlcode.getObject(), "SEND"));
        // SEND wraps an ACTION_SEND intent in a chooser, and its text ends with the code.
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(other));
        click(find((View) game._pnlcode.getObject(), "CANCEL"));
        assertTrue(game._pnlmenu.getVisible());
    }
}
