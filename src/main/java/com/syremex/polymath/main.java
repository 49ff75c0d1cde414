/*
 * Hosts the game in one activity. onCreate makes an absolute-layout root view, wraps it and passes
 * it with a new BA to a fresh polymath_game. The pause and resume callbacks forward to the game's
 * save and music methods, and any checked exception from the game is rethrown unchecked.
 */
package com.syremex.polymath;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class main extends Activity {
    public ActivityWrapper _activity = null;
    public polymath_game _game = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AbsoluteLayout root = new AbsoluteLayout(this);
        setContentView(root);
        _activity = new ActivityWrapper();
        _activity.setObject(root);
        try {
            _game = new polymath_game();
            _game._initialize(new BA(this), _activity);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // The game is saved before the music pauses, so the state is stored even if pausing
            // the music throws.
            _game._savegame();
            _game._pausemusic();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            _game._resumemusic();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
