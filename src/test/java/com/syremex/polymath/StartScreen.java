package com.syremex.polymath;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * The start command (see README): runs main with the leaderboard stand-in, lets the start-up timer build the game
 * and prints each visible view with its position and its text or tag. Not part of the test run.
 */
public class StartScreen extends GameTestBase {

    @Test
    public void printScreen() {
        launch();
        System.out.println("PolyMath started; player code " + game._mcode + " from " + game._url);
        print(controller.get().getWindow().getDecorView(), 0, 0, "");
    }

    private static void print(View v, int x, int y, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        x += v.getLeft();
        y += v.getTop();
        String label = v instanceof TextView ? "\"" + ((TextView) v).getText() + "\""
                : v.getTag() != null ? "tag=" + v.getTag() : "";
        if (x < v.getRootView().getWidth()) {
            System.out.println(indent + v.getClass().getSimpleName() + " at " + x + "," + y + " size " + v.getWidth()
                    + "x" + v.getHeight() + " " + label);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), x, y, indent + "  ");
            }
        }
    }
}
