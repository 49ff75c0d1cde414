/*
 * Robolectric tests of play. They cover placing and taking back values, info-bar messages, level
 * completion with scoring and submission, the in-game menu, difficulty, instructions, saving and
 * restoring a level across a restart, and group validation. Each test launches the activity
 * through GameTestBase and drives it with clicks and idle time.
 */
package com.syremex.polymath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

public class PlayTest extends GameTestBase {
    /**
     * These are the pixel colours of the difficulty icon for each setting, read with
     * GameTestBase.color.
     */
    private static final int EASY = 0xff00897b;
    private static final int HARD = 0xffc62828;

    private View gameMenuItem(String tag) {
        return find((View) game._pnlgamemenu.getObject(), tag);
    }

    @Test
    public void playShowsTheLevelAndPlacesAndTakesBackValues() {
        launch();
        play();
        assertTrue(game._pnlgame.getVisible());
        assertEquals(1, game._lvlnum);
        assertEquals(3, game._mappoints.getSize());
        // The first marker shows the first group's total.
        assertEquals(String.valueOf(game._maptotals.Get(1)),
                ((polymath_game._point) game._mapmarkers.Get(1)).pl.getText());
        for (int i = 1; i <= 3; i++) {
            int v = Integer.parseInt(selectable(i).getText().toString());
            assertTrue(v >= 1 && v <= 9);
            assertEquals("", point(i).getText().toString());
        }
        click(selectable(1));
        ImageView image = (ImageView) game._mapselectablesimages.Get(1);
        // Selecting a value swaps its image for the highlighted bitmap. assertSame checks that it
        // is the game's own bitmap object, not merely an equal one.
        assertSame(game._dotimagebluehighlighted.getObject(), ((BitmapDrawable) image.getDrawable()).getBitmap());
        click(point(2));
        assertEquals(selectable(1).getText(), point(2).getText());
        assertFalse(selectable(1).getVisibility() == View.VISIBLE);
        // Tapping a filled bubble empties it and makes its selectable visible again.
        click(point(2));
        assertEquals("", point(2).getText().toString());
        assertTrue(selectable(1).getVisibility() == View.VISIBLE);
    }

    @Test
    public void selectMessagesSlideTheInfoBarInAndOut() {
        launch();
        play();
        click(point(1));
        assertEquals("Select a blue value first.", game._lblinfobar.getText());
        // After 600 ms the info bar has slid fully in. About 3.5 s later it sits entirely above
        // the top edge.
        idle(600);
        assertEquals(0, game._lblinfobar.getTop());
        idle(3500);
        assertTrue(game._lblinfobar.getTop() + game._lblinfobar.getHeight() <= 0);
        click(selectable(1));
        click(point(1));
        click(selectable(2));
        // A bubble that already holds a value refuses a second one and keeps its first value.
        click(point(1));
        assertEquals("Select an empty bubble.", game._lblinfobar.getText());
        assertEquals(selectable(1).getText(), point(1).getText());
    }

    @Test
    public void completingALevelScoresSubmitsAndStartsTheNext() {
        launch();
        play();
        solve();
        assertTrue(game._pnlcompleted.getVisible());
        assertEquals(1, game._mlevelssolved);
        // The first level scores 8, and that score is stored in the settings and shown in the
        // first score label.
        assertEquals(8, game._mscore);
        assertEquals(8, (int) game._msettings.Get("score"));
        assertEquals("8", game._lblscorelabels[0].getText());
        assertTrue(sounds.played.contains("levelcompleted"));
        click(game._pnlcompleted);
        waitUntil(() -> game._msubmitscore == 0);
        // The server's own record for the player code starts with the submitted score and rank 1.
        assertTrue(server.answer("PolyMath/1.1/gS/" + game._mcode).startsWith("score=8,ranking=1,"));
        assertEquals(0, (int) game._msettings.Get("submitscore"));
        assertEquals(2, game._lvlnum);
        // The second level has five bubbles, against three in the first.
        assertEquals(5, game._mappoints.getSize());
        assertFalse(game._pnlcompleted.getVisible());
    }

    @Test
    public void inGameMenuContinuesRestartsStartsANewLevelAndLeaves() {
        launch();
        play();
        click(selectable(1));
        click(point(1));
        click(game._ivmenubutton);
        assertTrue(game._pnlgamemenu.getVisible());
        click(gameMenuItem("ingame_continue"));
        assertFalse(game._pnlgamemenu.getVisible());
        assertEquals(selectable(1).getText(), point(1).getText());
        click(game._ivmenubutton);
        click(gameMenuItem("ingame_restart"));
        assertEquals("", point(1).getText().toString());
        assertTrue(selectable(1).getVisibility() == View.VISIBLE);
        click(selectable(2));
        click(point(1));
        // Tapping the bubble again takes the value back, so selectable 2 reappears.
        click(point(1));
        assertTrue(selectable(2).getVisibility() == View.VISIBLE);
        TextView old = point(1);
        click(game._ivmenubutton);
        click(gameMenuItem("ingame_new"));
        // A new level builds new bubble views, so the old TextView is no longer point 1.
        assertNotSame(old, point(1));
        assertTrue(game._gameon);
        click(game._ivmenubutton);
        click(gameMenuItem("ingame_menu"));
        assertTrue(game._pnlmenu.getVisible());
        assertFalse(game._gameon);
    }

    @Test
    public void difficultyTogglesItsIconAndValuesAndIsKeptAcrossARestart() {
        launch();
        assertEquals(EASY, color(menuItem("easy")));
        click(menuItem("easy"));
        assertEquals(1, game._mdifficulty);
        assertEquals(HARD, color(menuItem("easy")));
        play();
        for (int i = 1; i <= 3; i++) {
            int v = Integer.parseInt(selectable(i).getText().toString());
            // Hard difficulty draws values from -9 to 9 without zero, while easy draws from 1 to
            // 9.
            assertTrue(v >= -9 && v <= 9 && v != 0);
        }
        restart();
        assertEquals(1, game._mdifficulty);
        assertEquals(HARD, color(menuItem("easy")));
        click(menuItem("easy"));
        assertEquals(EASY, color(menuItem("easy")));
    }

    @Test
    public void instructionsShowAndATapReturnsToTheMenu() {
        launch();
        click(menuItem("info"));
        assertTrue(game._pnlinfo.getVisible());
        assertFalse(game._pnlmenu.getVisible());
        click(lastChild(game._pnlinfo));
        assertTrue(game._pnlmenu.getVisible());
    }

    @Test
    public void pausingSavesTheLevelAndPlayRestoresItAfterARestart() {
        launch();
        play();
        click(selectable(2));
        click(point(1));
        // Index 0 is left empty, so values[i] lines up with selectable(i).
        String[] values = {"", selectable(1).getText().toString(), selectable(2).getText().toString(),
                selectable(3).getText().toString()};
        Object total = game._maptotals.Get(1);
        Object operator = game._mapgroupoperator.Get(1);
        // restart() pauses the activity, and pausing saves the level under "gamestate".
        restart();
        assertTrue(game._msettings.ContainsKey("gamestate"));
        play();
        assertEquals(values[2], point(1).getText().toString());
        assertFalse(selectable(2).getVisibility() == View.VISIBLE);
        for (int i = 1; i <= 3; i++) {
            assertEquals(values[i], selectable(i).getText().toString());
        }
        assertEquals(String.valueOf(total), String.valueOf(game._maptotals.Get(1)));
        assertEquals(operator, game._mapgroupoperator.Get(1));
        // Restoring the level consumes the saved state, so the key is gone afterwards.
        assertFalse(game._msettings.ContainsKey("gamestate"));
        // the restored bubble still knows which value it holds
        click(point(1));
        assertTrue(selectable(2).getVisibility() == View.VISIBLE);
    }

    @Test
    public void validationChecksEachGroupsSumAndProduct() throws Exception {
        launch();
        play();
        // Level 2 is loaded, and its operators and totals are then overwritten, so the check
        // depends only on the values placed below.
        game._restorelevel(String.valueOf(game._levels.Get("2")));
        game._mapgroupoperator.Put(1, "+");
        game._mapgroupoperator.Put(2, "x");
        game._maptotals.Put(1, 9);
        game._maptotals.Put(2, 120);
        String[] values = {"2", "3", "4", "5", "6"};
        for (int i = 1; i <= 5; i++) {
            point(i).setText(values[i - 1]);
        }
        assertTrue(game._validatepoints());
        // A single changed value in either group fails validation, and so does a bubble left
        // empty.
        point(5).setText("7");
        assertFalse(game._validatepoints());
        point(5).setText("6");
        point(1).setText("3");
        assertFalse(game._validatepoints());
        point(1).setText("");
        assertFalse(game._validatepoints());
    }
}
