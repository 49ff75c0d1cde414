/*
 * Moves views to target positions on one shared timer. _initialize turns a frame rate into the
 * tick interval and readies the list and timer that _class_globals creates. _add records a view's
 * current left and top as its start and enables the timer. Each tmrTween tick advances every
 * tween, sets an eased position, removes finished tweens and calls their callback sub, then
 * disables the timer once the list is empty. _add needs _initialize to have run first, because it
 * uses that list and timer.
 */
package com.syremex.polymath;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

public class polymath_tween extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    public Timer _tmrtween = null;
    public List _tweens = null;
    public int _interval = 0;

    private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            // The sub table htSubs is static: the first instance loads it from the class, and
            // later instances reuse it.
            this.ba = new BA(_ba, this, htSubs, "com.syremex.polymath.polymath_tween");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // Both branches run class_globals, which creates the timer and the list that _initialize
        // then sets up.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", polymath_tween.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    // Each tween moves its view from where it stood when added to x,y, after its delay, over its duration.
    public String _add(ConcreteViewWrapper _view, int _x, int _y, float _duration, float _delay, String _easing,
            String _callback, Object _module) throws Exception {
        _tween _t = new _tween();
        _t.Initialize();
        _t.view.setObject(_view.getObject());
        _t.startx = _t.view.getLeft();
        _t.starty = _t.view.getTop();
        _t.endx = _x;
        _t.endy = _y;
        // A delay becomes negative elapsed time, so the tween waits until it counts up to zero.
        // For example, a 0.5 s delay starts at -500, and with a 20 ms interval the first 25 ticks
        // only count.
        _t.elapsed = (int) (-_delay * 1000);
        _t.duration = (int) (_duration * 1000);
        _t.easing = _easing;
        _t.callback = _callback;
        _t.module = _module;
        _tweens.Add(_t);
        _tmrtween.setEnabled(true);
        return "";
    }

    public String _class_globals() throws Exception {
        _tmrtween = new Timer();
        _tweens = new List();
        _interval = 0;
        return "";
    }

    public String _initialize(BA _ba, int _fps) throws Exception {
        innerInitialize(_ba);
        // Integer division: 60 fps gives a 16 ms interval, so the animation runs slightly slower
        // than the requested rate.
        _interval = (int) (1000 / _fps);
        _tweens.Initialize();
        _tmrtween.Initialize(ba, "tmrTween", _interval);
        return "";
    }

    public String _tmrtween_tick() throws Exception {
        // Walking from the end means RemoveAt(_i) only shifts tweens that this tick has already
        // handled.
        for (int _i = _tweens.getSize() - 1; _i >= 0; _i--) {
            _tween _t = (_tween) _tweens.Get(_i);
            _t.elapsed += _interval;
            if (_t.elapsed < 0) {
                continue;
            }
            // Progress is clamped to 1, and a zero or negative duration jumps straight to the end.
            // For example, elapsed 300 of 600 gives 0.5, which easeIn turns into 0.25 and easeOut
            // into 0.75. Any other easing text stays linear.
            double _p = _t.duration <= 0 ? 1.0 : Math.min(1.0, (double) _t.elapsed / _t.duration);
            if (_t.easing.equals("easeIn")) {
                _p = _p * _p;
            } else if (_t.easing.equals("easeOut")) {
                _p = 1 - (1 - _p) * (1 - _p);
            }
            _t.view.setLeft((int) (_t.startx + (_t.endx - _t.startx) * _p));
            _t.view.setTop((int) (_t.starty + (_t.endy - _t.starty) * _p));
            // A finished tween has p at exactly 1, so its view lands on endx,endy before it is
            // removed.
            if (_t.elapsed >= _t.duration) {
                _tweens.RemoveAt(_i);
                // An empty callback, the default set by Initialize, means no sub is called.
                if (_t.callback.length() > 0) {
                    Common.CallSubNew(ba, _t.module, _t.callback);
                }
            }
        }
        if (_tweens.getSize() == 0) {
            _tmrtween.setEnabled(false);
        }
        return "";
    }

    @Override
    public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
        // The sender is recorded, but every sub name is answered with SubNotFound.
        BA.senderHolder.set(_sender);
        return BA.SubDelegator.SubNotFound;
    }

    public static class _tween {
        public boolean IsInitialized;
        public B4XViewWrapper view;
        public int startx;
        public int starty;
        public int endx;
        public int endy;
        public int elapsed;
        public int duration;
        public String easing;
        public String callback;
        public Object module;

        public void Initialize() {
            IsInitialized = true;
            view = new B4XViewWrapper();
            easing = "";
            callback = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
}
