package com.syremex.polymath;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import java.lang.reflect.Method;
import java.util.HashMap;

public class polymath_game extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public ActivityWrapper _mainactivity = null;
    public String _dirdata = "";
    public String _dirassets = "";
    public String _appname = "";
    public B4XViewWrapper _pnlgame = null;
    public B4XViewWrapper _pnlmenu = null;
    public B4XViewWrapper _pnlinfo = null;
    public B4XViewWrapper _pnlcompleted = null;
    public B4XViewWrapper _pnlgamemenu = null;
    public B4XViewWrapper _pnlcode = null;
    public B4XViewWrapper _pnlscoring = null;
    public B4XViewWrapper _pnlbackground = null;
    public B4XViewWrapper _pnlleaderboard = null;
    public B4XViewWrapper _pnlprivacypolicy = null;
    public firebaseadmobgdprconsentclass _ads = null;
    public B4XViewWrapper _pnladsblocked = null;
    public int _levelcount = 0;
    public B4XViewWrapper _pnlreview = null;
    public B4XViewWrapper _lpersonaladssetting = null;
    public B4XViewWrapper _lpersonaladstext = null;
    public B4XViewWrapper.XUI _xui = null;
    public B4XViewWrapper.B4XFont _gamefont = null;
    public x2soundpool _soundpool = null;
    public Timer _tmrcreatedata = null;
    public double _scale = 0.0;
    public polymath_tween _tw = null;
    public int _nw = 0;
    public int _nh = 0;
    public float _imgratio = 0.0F;
    public B4XViewWrapper _ivmenubutton = null;
    public B4XViewWrapper[] _lblscorelabels = null;
    public B4XViewWrapper[] _lblscorelabelsshadow = null;
    public long[] _scoringlabelcolors = null;
    public String[] _scoringbitmapsnames = null;
    public int[] _scoringxpos = null;
    public B4XViewWrapper _pnlpoints = null;
    public B4XViewWrapper _pnllines = null;
    public B4XViewWrapper _pnlselectables = null;
    public CanvasWrapper _cvslines = null;
    public Map _levels = null;
    public int _points = 0;
    public int _markers = 0;
    public Map _mappoints = null;
    public Map _mapmarkers = null;
    public Map _mapgroups = null;
    public Map _mapselectables = null;
    public Map _mapselectablesimages = null;
    public Map _mapgroupoperator = null;
    public Map _maptotals = null;
    public String _selectstate = "";
    public B4XViewWrapper _selectedselectable = null;
    public boolean _gameon = false;
    public int _levelscore = 0;
    public int _lvlnum = 0;
    public String _lvlpoints = "";
    public String _lvlselectables = "";
    public String _lvlmarkers = "";
    public String _lvloperators = "";
    public int _lvlpnlselectablesxpos = 0;
    public int _cellsize = 0;
    public int _cellsizehalf = 0;
    public long _pointtxtcol = 0L;
    public long _markertxtcol = 0L;
    public long _polylinecolor = 0L;
    public long _polyfilladd = 0L;
    public long _polyfillmul = 0L;
    public int _minx = 0;
    public int _maxx = 0;
    public int _miny = 0;
    public int _maxy = 0;
    public String[] _dotimagescolors = null;
    public B4XViewWrapper.B4XBitmapWrapper[] _dotimagesbitmaps = null;
    public B4XViewWrapper.B4XBitmapWrapper _dotimagegreen = null;
    public B4XViewWrapper.B4XBitmapWrapper _dotimageblue = null;
    public B4XViewWrapper.B4XBitmapWrapper _dotimagebluehighlighted = null;
    public B4XViewWrapper _lblinfobar = null;
    public B4XViewWrapper _ivhint = null;
    public byte[] _buffer = null;
    public B4XViewWrapper _lblleaderboardtitle = null;
    public B4XViewWrapper[] _lbltop3rankingsscore = null;
    public B4XViewWrapper _lblrankingtitle = null;
    public B4XViewWrapper[] _lblrankings = null;
    public B4XViewWrapper[] _lblrankingsscore = null;
    public String _url = "";
    public String _useragent = "";
    public int _codeclickcount = 0;
    public B4XViewWrapper _lblcode = null;
    public B4XViewWrapper[] _codelabels = null;
    public String[] _menubitmapsnames = null;
    public B4XViewWrapper[] _menuitems = null;
    public String[] _soundbitmapnames = null;
    public String[] _difficultybitmapnames = null;
    public String[] _buttonbaritemsnames = null;
    public B4XViewWrapper[] _buttonbaritems = null;
    public B4XViewWrapper[] _gamemenuitems = null;
    public String[] _gamemenubitmapsnames = null;
    public int _msound = 0;
    public String _mcode = "";
    public int _mscore = 0;
    public int _msubmitscore = 0;
    public int _mranking = 0;
    public int _mbeat = 0;
    public int _mdifficulty = 0;
    public int _mlevelssolved = 0;
    public boolean _mshowpersonalads = false;
    public Map _msettings = null;
    public main _main = null;
    public httputils2service _httputils2service = null;

    private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "com.syremex.polymath.polymath_game");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", polymath_game.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _addpoint(int _x, int _y, String _type) throws Exception {
        _point _p = new _point();
        _p.Initialize();
        _p.x = _x;
        _p.y = _y;
        if (_type.equals("P")) {
            _points++;
            B4XViewWrapper _pi = new B4XViewWrapper();
            _pi.setObject(_createimage("").getObject());
            _pi.SetBitmap(_dotimagesbitmaps[(_points - 1) % _dotimagesbitmaps.length].getObject());
            _pnlpoints.AddView((View) _pi.getObject(), _cellsize * _x, _cellsize * _y, _cellsize, _cellsize);
            B4XViewWrapper _pl = new B4XViewWrapper();
            _pl.setObject(_createlabel("point").getObject());
            _pl.setFont(_gamefont);
            _pl.setText(BA.ObjectToCharSequence(""));
            _pl.setTextColor((int) _pointtxtcol);
            _pl.setTag(_points);
            _pl.setTextSize((float) (_cellsize * 0.65 / _scale));
            _pl.SetTextAlignment("CENTER", "CENTER");
            _p.pl = _pl;
            _p.pi = _pi;
            _mappoints.Put(_points, _p);
            _pnlpoints.AddView((View) _pl.getObject(), _cellsize * _x, _cellsize * _y, _cellsize, _cellsize);
            // each point also gets a blue selectable in the bottom row
            B4XViewWrapper _pis = new B4XViewWrapper();
            _pis.setObject(_createimage("").getObject());
            _pis.SetBitmap(_dotimageblue.getObject());
            _mapselectablesimages.Put(_points, _pis.getObject());
            _pnlselectables.AddView((View) _pis.getObject(), _points * _cellsize, 0, _cellsize, _cellsize);
            B4XViewWrapper _pls = new B4XViewWrapper();
            _pls.setObject(_createlabel("selectable").getObject());
            _pls.setFont(_gamefont);
            _pls.setText(BA.ObjectToCharSequence(""));
            _pls.setTextColor((int) _pointtxtcol);
            _pls.setTag(_points);
            _pls.setTextSize((float) (_cellsize * 0.65 / _scale));
            _pls.SetTextAlignment("CENTER", "CENTER");
            _mapselectables.Put(_points, _pls.getObject());
            _pnlselectables.AddView((View) _pls.getObject(), _points * _cellsize, 0, _cellsize, _cellsize);
            if (_x < _minx) {
                _minx = _x;
            }
            if (_x > _maxx) {
                _maxx = _x;
            }
            if (_y < _miny) {
                _miny = _y;
            }
            if (_y > _maxy) {
                _maxy = _y;
            }
        } else {
            // marker coordinates are in quarter cells
            _markers++;
            B4XViewWrapper _pi = new B4XViewWrapper();
            _pi.setObject(_createimage("").getObject());
            _pi.SetBitmap(_dotimagegreen.getObject());
            _pnlpoints.AddView((View) _pi.getObject(), (int) (_cellsize * _x / 4.0),
                    (int) (_y * (_cellsize / 4.0)), _cellsize, _cellsize);
            B4XViewWrapper _pl = new B4XViewWrapper();
            _pl.setObject(_createlabel("").getObject());
            _pl.setFont(_gamefont);
            _pl.setText(BA.ObjectToCharSequence(_markers));
            _pl.setTextColor((int) _markertxtcol);
            _pl.setTag(_markers);
            _pl.setTextSize((float) (_cellsize * 0.5 / _scale));
            _pl.SetTextAlignment("CENTER", "CENTER");
            _p.pl = _pl;
            _p.pi = _pi;
            _mapmarkers.Put(_markers, _p);
            _pnlpoints.AddView((View) _pl.getObject(), (int) (_cellsize * _x / 4.0),
                    (int) (_y * (_cellsize / 4.0)), _cellsize, _cellsize);
        }
        return "";
    }

    public String _buttonbar_click() throws Exception {
        B4XViewWrapper _sender = new B4XViewWrapper();
        _sender.setObject(Common.Sender(ba));
        switch (BA.switchObjectToInt(_sender.getTag(), "policy", "leaderboard", "more_games", "share", "sound_on",
                "help")) {
            case 0:
                _showprivacypolicy();
                break;
            case 1:
                _updateleaderboard();
                break;
            case 2:
                _moregames();
                break;
            case 3:
                _shareapp();
                break;
            case 4:
                _setsound();
                break;
            case 5:
                _getsupport();
                break;
            default:
                break;
        }
        _playtick();
        return "";
    }

    public String _checkadblock() throws Exception {
        if (_levelcount == 10 && _ads._adcount == 0) {
            _pnladsblocked.setVisible(true);
            _pnladsblocked.setLeft(0);
        }
        return "";
    }

    public String _checkrating() throws Exception {
        _levelcount++;
        if (_mscore >= 500) {
            if (!_msettings.ContainsKey("ratingShown")) {
                _pnlreview.setVisible(true);
                _pnlreview.setLeft(0);
                _msettings.Put("ratingShown", true);
                _savesettings();
            }
        }
        return "";
    }

    public String _class_globals() throws Exception {
        _mainactivity = new ActivityWrapper();
        _dirdata = "";
        _dirassets = "";
        _appname = "PolyMath";
        _pnlgame = new B4XViewWrapper();
        _pnlmenu = new B4XViewWrapper();
        _pnlinfo = new B4XViewWrapper();
        _pnlcompleted = new B4XViewWrapper();
        _pnlgamemenu = new B4XViewWrapper();
        _pnlcode = new B4XViewWrapper();
        _pnlscoring = new B4XViewWrapper();
        _pnlbackground = new B4XViewWrapper();
        _pnlleaderboard = new B4XViewWrapper();
        _pnlprivacypolicy = new B4XViewWrapper();
        _ads = new firebaseadmobgdprconsentclass();
        _pnladsblocked = new B4XViewWrapper();
        _levelcount = 0;
        _pnlreview = new B4XViewWrapper();
        _lpersonaladssetting = new B4XViewWrapper();
        _lpersonaladstext = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _gamefont = new B4XViewWrapper.B4XFont();
        _soundpool = new x2soundpool();
        _tmrcreatedata = new Timer();
        _scale = 0.0;
        _tw = new polymath_tween();
        _nw = 0;
        _nh = 0;
        _imgratio = 0.0F;
        _ivmenubutton = new B4XViewWrapper();
        _lblscorelabels = new B4XViewWrapper[3];
        for (int _i = 0; _i < _lblscorelabels.length; _i++) {
            _lblscorelabels[_i] = new B4XViewWrapper();
        }
        _lblscorelabelsshadow = new B4XViewWrapper[3];
        for (int _i = 0; _i < _lblscorelabelsshadow.length; _i++) {
            _lblscorelabelsshadow[_i] = new B4XViewWrapper();
        }
        _scoringlabelcolors = new long[]{-159999L, -16735831L, -65536L};
        _scoringbitmapsnames = new String[]{"score", "ranking", "beat"};
        _scoringxpos = new int[]{Common.PerXToCurrent(25.0F, ba), Common.PerXToCurrent(57.0F, ba),
                Common.PerXToCurrent(87.0F, ba)};
        _pnlpoints = new B4XViewWrapper();
        _pnllines = new B4XViewWrapper();
        _pnlselectables = new B4XViewWrapper();
        _cvslines = new CanvasWrapper();
        _levels = new Map();
        _points = 0;
        _markers = 0;
        _mappoints = new Map();
        _mapmarkers = new Map();
        _mapgroups = new Map();
        _mapselectables = new Map();
        _mapselectablesimages = new Map();
        _mapgroupoperator = new Map();
        _maptotals = new Map();
        _selectstate = "";
        _selectedselectable = new B4XViewWrapper();
        _gameon = false;
        _levelscore = 0;
        _lvlnum = 0;
        _lvlpoints = "";
        _lvlselectables = "";
        _lvlmarkers = "";
        _lvloperators = "";
        _lvlpnlselectablesxpos = 0;
        _cellsize = 0;
        _cellsizehalf = 0;
        _pointtxtcol = -1L;
        _markertxtcol = -1L;
        _polylinecolor = -10726293L;
        _polyfilladd = 0L;
        _polyfillmul = -1064793976L;
        _minx = 0;
        _maxx = 0;
        _miny = 0;
        _maxy = 0;
        _dotimagescolors = new String[]{"yellow", "orange", "purple"};
        _dotimagesbitmaps = new B4XViewWrapper.B4XBitmapWrapper[_dotimagescolors.length];
        for (int _i = 0; _i < _dotimagesbitmaps.length; _i++) {
            _dotimagesbitmaps[_i] = new B4XViewWrapper.B4XBitmapWrapper();
        }
        _dotimagegreen = new B4XViewWrapper.B4XBitmapWrapper();
        _dotimageblue = new B4XViewWrapper.B4XBitmapWrapper();
        _dotimagebluehighlighted = new B4XViewWrapper.B4XBitmapWrapper();
        _lblinfobar = new B4XViewWrapper();
        _ivhint = new B4XViewWrapper();
        _buffer = new byte[5000];
        _lblleaderboardtitle = new B4XViewWrapper();
        _lbltop3rankingsscore = new B4XViewWrapper[3];
        for (int _i = 0; _i < _lbltop3rankingsscore.length; _i++) {
            _lbltop3rankingsscore[_i] = new B4XViewWrapper();
        }
        _lblrankingtitle = new B4XViewWrapper();
        _lblrankings = new B4XViewWrapper[10];
        for (int _i = 0; _i < _lblrankings.length; _i++) {
            _lblrankings[_i] = new B4XViewWrapper();
        }
        _lblrankingsscore = new B4XViewWrapper[10];
        for (int _i = 0; _i < _lblrankingsscore.length; _i++) {
            _lblrankingsscore[_i] = new B4XViewWrapper();
        }
        _url = _decode("myyu?44rtsj~9stymnsl3gj4fuux4") + _appname + _decode("4qjfijwgtfwi3umu");
        _useragent = _appname + "/1.1";
        _codeclickcount = 0;
        _lblcode = new B4XViewWrapper();
        _codelabels = new B4XViewWrapper[4];
        for (int _i = 0; _i < _codelabels.length; _i++) {
            _codelabels[_i] = new B4XViewWrapper();
        }
        _menubitmapsnames = new String[]{"play", "easy", "info"};
        _menuitems = new B4XViewWrapper[_menubitmapsnames.length];
        for (int _i = 0; _i < _menuitems.length; _i++) {
            _menuitems[_i] = new B4XViewWrapper();
        }
        _soundbitmapnames = new String[]{"sound_on", "sound_off"};
        _difficultybitmapnames = new String[]{"easy", "hard"};
        _buttonbaritemsnames = new String[]{"policy", "sound_on", "leaderboard", "more_games", "share", "help"};
        _buttonbaritems = new B4XViewWrapper[_buttonbaritemsnames.length];
        for (int _i = 0; _i < _buttonbaritems.length; _i++) {
            _buttonbaritems[_i] = new B4XViewWrapper();
        }
        _gamemenuitems = new B4XViewWrapper[4];
        for (int _i = 0; _i < _gamemenuitems.length; _i++) {
            _gamemenuitems[_i] = new B4XViewWrapper();
        }
        _gamemenubitmapsnames = new String[]{"ingame_continue", "ingame_restart", "ingame_new", "ingame_menu"};
        _msound = 0;
        _mcode = "";
        _mscore = 0;
        _msubmitscore = 0;
        _mranking = 0;
        _mbeat = 0;
        _mdifficulty = 0;
        _mlevelssolved = 0;
        _mshowpersonalads = false;
        _msettings = new Map();
        return "";
    }

    public String _clearlevel() throws Exception {
        _mappoints.Clear();
        _mapmarkers.Clear();
        _mapgroups.Clear();
        _mapselectables.Clear();
        _maptotals.Clear();
        _mapselectablesimages.Clear();
        _pnlpoints.RemoveAllViews();
        _pnllines.RemoveAllViews();
        _pnlselectables.RemoveAllViews();
        _points = 0;
        _markers = 0;
        return "";
    }

    public String _clearstate() throws Exception {
        _msettings.Remove("gamestate");
        _savesettings();
        return "";
    }

    public String _close_click() throws Exception {
        _soundpool._stopmusic();
        _mainactivity.Finish();
        return "";
    }

    public String _codebutton_click() throws Exception {
        B4XViewWrapper _sender = new B4XViewWrapper();
        _sender.setObject(Common.Sender(ba));
        switch (BA.switchObjectToInt(_sender.getText(), "OK", "DEL", "CANCEL", "SEND")) {
            case 0:
                _mcode = _lblcode.getText();
                _msettings.Put("code", _mcode);
                _savesettings();
                _getscore();
                _showitem(_pnlmenu);
                break;
            case 1:
                if (_lblcode.getText().length() > 0) {
                    _lblcode.setText(BA.ObjectToCharSequence(_lblcode.getText()
                            .substring(0, _lblcode.getText().length() - 1)));
                }
                _validatecode();
                break;
            case 2:
                _showitem(_pnlmenu);
                break;
            case 3:
                _share("", _decode("R~%xhtwj%xmfwnsl%htij%ktw%") + _appname + " is: " + _mcode, "");
                break;
            default:
                break;
        }
        return "";
    }

    public String _codekey_click() throws Exception {
        B4XViewWrapper _sender = new B4XViewWrapper();
        _sender.setObject(Common.Sender(ba));
        if (_lblcode.getText().length() < 15) {
            _lblcode.setText(BA.ObjectToCharSequence(_lblcode.getText() + _sender.getText()));
        }
        _validatecode();
        return "";
    }

    public String _completed_click() throws Exception {
        _playtick();
        _setscore();
        _clearstate();
        _startgame();
        return "";
    }

    public String _createaddmultiplyicons() throws Exception {
        B4XViewWrapper _iv = new B4XViewWrapper();
        _iv.setObject(_createimage("").getObject());
        _iv.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(), "add.png",
                Common.PerXToCurrent(5.0F, ba), Common.PerXToCurrent(5.0F, ba), true).getObject());
        _pnlgame.AddView((View) _iv.getObject(), 0, Common.PerXToCurrent(15.0F, ba),
                Common.PerXToCurrent(5.0F, ba), Common.PerXToCurrent(5.0F, ba));
        B4XViewWrapper _iv2 = new B4XViewWrapper();
        _iv2.setObject(_createimage("").getObject());
        _iv2.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(), "multiply.png",
                Common.PerXToCurrent(5.0F, ba), Common.PerXToCurrent(5.0F, ba), true).getObject());
        _pnlgame.AddView((View) _iv2.getObject(), Common.PerXToCurrent(0.0F, ba), Common.PerXToCurrent(20.0F, ba),
                Common.PerXToCurrent(5.0F, ba), Common.PerXToCurrent(5.0F, ba));
        return "";
    }

    public String _createbackground() throws Exception {
        _pnlbackground = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _mainactivity.AddView((View) _pnlbackground.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
                Common.PerYToCurrent(100.0F, ba));
        _imgratio = 0.625F;
        _nw = Common.PerXToCurrent(100.0F, ba);
        _nh = (int) ((double) _nw / _imgratio);
        if (_nh < Common.PerYToCurrent(100.0F, ba)) {
            _nh = Common.PerYToCurrent(100.0F, ba);
            _nw = (int) (_nh * _imgratio);
        }
        B4XViewWrapper _img = new B4XViewWrapper();
        _img.setObject(_createimage("").getObject());
        _img.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(_dirassets, "background.jpg", _nw, _nh, true).getObject());
        _pnlbackground.AddView((View) _img.getObject(), (int) ((Common.PerXToCurrent(100.0F, ba) - _nw) / 2.0),
                (int) ((Common.PerYToCurrent(100.0F, ba) - _nh) / 2.0), _nw, _nh);
        return "";
    }

    public String _createbuttonbar() throws Exception {
        int _imgwidth = (int) ((double) Common.PerXToCurrent(100.0F, ba) / _buttonbaritems.length);
        int _size = (int) (_imgwidth * 0.6);
        int _offset = (int) ((_imgwidth - _size) / 2.0);
        for (int _i = 0; _i <= _buttonbaritems.length - 1; _i++) {
            B4XViewWrapper _img = new B4XViewWrapper();
            _img.setObject(_createimage("buttonBar").getObject());
            _img.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(_dirassets, _buttonbaritemsnames[_i] + ".png", _size,
                    _size, true).getObject());
            _img.setTag(_buttonbaritemsnames[_i]);
            _pnlmenu.AddView((View) _img.getObject(), _imgwidth * _i + _offset,
                    (int) (Common.PerYToCurrent(100.0F, ba) - _size * 1.1), _size, _size);
            _buttonbaritems[_i] = _img;
        }
        B4XViewWrapper _imgclose = new B4XViewWrapper();
        _imgclose.setObject(_createimage("close").getObject());
        _imgclose.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(_dirassets, "close.png", _size, _size, true)
                .getObject());
        _pnlmenu.AddView((View) _imgclose.getObject(), (int) (Common.PerXToCurrent(100.0F, ba) - _size * 1.1),
                (int) (_size * 0.1), _size, _size);
        return "";
    }

    public String _createcodepanel() throws Exception {
        _pnlcode = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _pnlcode.setVisible(false);
        _pnlcode.SetColorAndBorder(Integer.MIN_VALUE, 0, -1, Common.DipToCurrent(2));
        _mainactivity.AddView((View) _pnlcode.getObject(), Common.PerXToCurrent(100.0F, ba), 0,
                Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        B4XViewWrapper _lc = new B4XViewWrapper();
        _lc.setObject(_createlabel("").getObject());
        _lc.setFont(_gamefont);
        _lc.setText(BA.ObjectToCharSequence(_decode("YMNX%HTIJ%\\FX%LJSJWFYJI%KTW%^TZ%YT%PJJU%YWFHP%TK%^TZW%XHTWJ%TS%RZQYNUQJ%IJ[NHJX3\u000f\u000fNK%^TZ%MF[J%F%HTIJ%KWTR%FSTYMJW%IJ[NHJ%JSYJW%NY%MJWJ%TW%UWJXX%TP%YT%HTSYNSZJ3")));
        _lc.setTextColor(-1);
        _lc.setTextSize((float) (Common.PerXToCurrent(5.0F, ba) / _scale));
        _lc.SetTextAlignment("TOP", "CENTER");
        _pnlcode.AddView((View) _lc.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
                Common.PerYToCurrent(40.0F, ba));
        _lblcode.setObject(_createlabel("").getObject());
        _lblcode.setFont(_gamefont);
        _lblcode.setTextColor(-1);
        _lblcode.setTextSize((float) (Common.PerXToCurrent(5.0F, ba) / _scale));
        _lblcode.SetTextAlignment("CENTER", "CENTER");
        _pnlcode.AddView((View) _lblcode.getObject(), 0, Common.PerYToCurrent(45.0F, ba),
                Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(10.0F, ba));
        // hex keypad, two rows of eight keys
        for (int _i = 0; _i <= 15; _i++) {
            B4XViewWrapper _key = new B4XViewWrapper();
            _key.setObject(_createlabel("codeKey").getObject());
            _key.setFont(_gamefont);
            _key.setText(BA.ObjectToCharSequence("0123456789ABCDEF".charAt(_i)));
            _key.setTextColor(-1);
            _key.setTextSize((float) (Common.PerXToCurrent(5.0F, ba) / _scale));
            _key.SetTextAlignment("CENTER", "CENTER");
            _pnlcode.AddView((View) _key.getObject(),
                    Common.PerXToCurrent(2.0F, ba) + _i % 8 * Common.PerXToCurrent(12.0F, ba),
                    (int) (Common.PerYToCurrent(70.0F, ba) + Common.Floor(_i / 8.0) * Common.PerYToCurrent(10.0F, ba)),
                    Common.PerXToCurrent(12.0F, ba), Common.PerYToCurrent(8.0F, ba));
        }
        String[] _labels = {"OK", "DEL", "CANCEL", "SEND"};
        for (int _i = 0; _i <= _labels.length - 1; _i++) {
            B4XViewWrapper _lbl = new B4XViewWrapper();
            _lbl.setObject(_createlabel("codeButton").getObject());
            _lbl.setFont(_gamefont);
            _lbl.setText(BA.ObjectToCharSequence(_labels[_i]));
            _lbl.setTextColor(-1);
            _lbl.SetTextAlignment("CENTER", "CENTER");
            _pnlcode.AddView((View) _lbl.getObject(), Common.PerXToCurrent(25.0F, ba) * _i,
                    Common.PerYToCurrent(90.0F, ba), Common.PerXToCurrent(20.0F, ba), Common.PerYToCurrent(10.0F, ba));
            _codelabels[_i].setObject(_lbl.getObject());
        }
        return "";
    }

    public String _createdata_tick() throws Exception {
        _tmrcreatedata.setEnabled(false);
        _soundpool._initialize(ba);
        _soundpool._addsound("tick", _dirassets, "tick.mp3");
        _soundpool._addsound("levelcompleted", _dirassets, "levelcompleted.mp3");
        _soundpool._playmusic(_dirassets, "music.mp3");
        _gamefont = B4XViewWrapper.XUI.CreateFont(TypefaceWrapper.LoadFromAssets("gamefont.ttf"), 16.0F);
        _createinfo();
        _creategame();
        _createprivacypolicy();
        _createcodepanel();
        if (_mcode.equals(BA.NumberToString(0))) {
            _getcode();
        } else {
            _getscore();
        }
        _ads._initialize(ba);
        _ads._referencemodule = this;
        _ads._showpersonalads = _mshowpersonalads;
        return "";
    }

    public String _createdotbitmaps() throws Exception {
        for (int _i = 0; _i <= _dotimagescolors.length - 1; _i++) {
            B4XViewWrapper.B4XBitmapWrapper _bw = B4XViewWrapper.XUI.LoadBitmapResize(_dirassets,
                    "dot-" + _dotimagescolors[_i] + ".png", _cellsize, _cellsize, true);
            _dotimagesbitmaps[_i] = _bw;
        }
        _dotimageblue = B4XViewWrapper.XUI.LoadBitmapResize(_dirassets, "dot-blue.png", _cellsize, _cellsize, true);
        _dotimagebluehighlighted = B4XViewWrapper.XUI.LoadBitmapResize(_dirassets, "dot-lightblue.png", _cellsize,
                _cellsize, true);
        _dotimagegreen = B4XViewWrapper.XUI.LoadBitmapResize(_dirassets, "dot-green.png", _cellsize, _cellsize, true);
        return "";
    }

    public String _creategame() throws Exception {
        _pnlgame = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _mainactivity.AddView((View) _pnlgame.getObject(), Common.PerXToCurrent(100.0F, ba), 0,
                Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        _cellsize = (int) Common.Floor(_pnlgame.getWidth() / 10.0);
        _cellsizehalf = (int) (_cellsize / 2.0);
        _pnllines = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _pnlgame.AddView((View) _pnllines.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
                Common.PerYToCurrent(100.0F, ba));
        _cvslines.Initialize((View) _pnllines.getObject());
        _pnlpoints = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _pnlgame.AddView((View) _pnlpoints.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
                Common.PerYToCurrent(100.0F, ba));
        _pnlselectables = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _pnlgame.AddView((View) _pnlselectables.getObject(), 0,
                (int) (Common.PerYToCurrent(100.0F, ba) - _cellsize * 1.25), Common.PerXToCurrent(100.0F, ba),
                _cellsize);
        _createscoring();
        _createreviewandadblock();
        _createdotbitmaps();
        _createaddmultiplyicons();
        _createlevelcompleted();
        _createingamemenu();
        _createinfobar();
        _createhintbutton();
        _createleaderboard();
        if (!_mapselectables.IsInitialized()) {
            _mapselectables.Initialize();
        }
        if (!_maptotals.IsInitialized()) {
            _maptotals.Initialize();
        }
        return "";
    }

    public String _createhintbutton() throws Exception {
        _imgratio = 0.45238096F;
        _nh = Common.PerXToCurrent(10.0F, ba);
        _nw = (int) ((double) _nh / _imgratio);
        _ivhint = new B4XViewWrapper();
        _ivhint.setObject(_createimage("hint").getObject());
        _ivhint.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(_dirassets, "hint.png", _nw, _nh, false).getObject());
        _pnlgame.AddView((View) _ivhint.getObject(), Common.PerXToCurrent(100.0F, ba),
                Common.PerXToCurrent(18.0F, ba), _nw, _nh);
        return "";
    }

    public ImageViewWrapper _createimage(String _eventname) throws Exception {
        ImageViewWrapper _img = new ImageViewWrapper();
        _img.Initialize(ba, _eventname);
        return _img;
    }

    public String _createinfo() throws Exception {
        _pnlinfo = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _pnlinfo.setVisible(false);
        _mainactivity.AddView((View) _pnlinfo.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
                Common.PerYToCurrent(100.0F, ba));
        _imgratio = 0.6942149F;
        _nw = Common.PerXToCurrent(100.0F, ba);
        _nh = (int) ((double) _nw / _imgratio);
        if (_nh > Common.PerYToCurrent(100.0F, ba)) {
            _nh = Common.PerYToCurrent(100.0F, ba);
            _nw = (int) (_nh * _imgratio);
        }
        B4XViewWrapper _iv = new B4XViewWrapper();
        _iv.setObject(_createimage("infoClose").getObject());
        _iv.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(_dirassets, "instructions.png", _nw, _nh, true).getObject());
        _pnlinfo.AddView((View) _iv.getObject(), (int) ((Common.PerXToCurrent(100.0F, ba) - _nw) / 2.0),
                (int) ((Common.PerYToCurrent(100.0F, ba) - _nh) / 2.0), _nw, _nh);
        return "";
    }

    public String _createinfobar() throws Exception {
        _lblinfobar.setObject(_createlabel("").getObject());
        _lblinfobar.setFont(_gamefont);
        _lblinfobar.setColor(-1593901056);
        _lblinfobar.setTextColor(-1);
        _lblinfobar.setText(BA.ObjectToCharSequence("Select a blue value first."));
        _lblinfobar.setTextSize((float) (Common.PerXToCurrent(7.5F, ba) / _scale));
        _lblinfobar.SetTextAlignment("CENTER", "CENTER");
        _pnlgame.AddView((View) _lblinfobar.getObject(), 0, -Common.PerXToCurrent(10.0F, ba),
                Common.PerXToCurrent(100.0F, ba), Common.PerXToCurrent(10.0F, ba));
        return "";
    }

    public String _createingamemenu() throws Exception {
        _pnlgamemenu = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _pnlgamemenu.setColor(-536861639);
        _pnlgamemenu.setVisible(false);
        _mainactivity.AddView((View) _pnlgamemenu.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
                Common.PerYToCurrent(100.0F, ba));
        _nw = Common.PerXToCurrent(90.0F, ba);
        _nh = (int) (Common.PerXToCurrent(90.0F, ba) / 0.8722084367245657);
        B4XViewWrapper _iv = new B4XViewWrapper();
        _iv.setObject(_createimage("").getObject());
        _iv.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(_dirassets, "ingame.png", _nw, _nh, true).getObject());
        _pnlgamemenu.AddView((View) _iv.getObject(), (int) ((Common.PerXToCurrent(100.0F, ba) - _nw) / 2.0),
                (int) ((Common.PerYToCurrent(100.0F, ba) - _nh) / 2.0), _nw, _nh);
        int _top = (int) (_iv.getTop() + _nh * 0.1);
        _imgratio = 2.544643F;
        _nw = Common.PerXToCurrent(46.0F, ba);
        _nh = (int) ((double) Common.PerXToCurrent(46.0F, ba) / _imgratio);
        int _itemspacing = Common.PerXToCurrent(21.0F, ba);
        for (int _i = 0; _i <= _gamemenuitems.length - 1; _i++) {
            B4XViewWrapper _item = new B4XViewWrapper();
            _item.setObject(_createimage("ingameMenu").getObject());
            _item.setTag(_gamemenubitmapsnames[_i]);
            _item.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(_dirassets, _gamemenubitmapsnames[_i] + ".png", _nw,
                    _nh, true).getObject());
            _pnlgamemenu.AddView((View) _item.getObject(), (int) ((Common.PerXToCurrent(100.0F, ba) - _nw) / 2.0),
                    _itemspacing * _i + _top, _nw, _nh);
        }
        return "";
    }

    public LabelWrapper _createlabel(String _eventname) throws Exception {
        LabelWrapper _lbl = new LabelWrapper();
        _lbl.Initialize(ba, _eventname);
        return _lbl;
    }

    public String _createleaderboard() throws Exception {
        int _panelheight = (int) (Common.PerYToCurrent(100.0F, ba) / 17.0);
        _pnlleaderboard = B4XViewWrapper.XUI.CreatePanel(ba, "leaderboard");
        _pnlleaderboard.setVisible(false);
        _mainactivity.AddView((View) _pnlleaderboard.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
                Common.PerYToCurrent(100.0F, ba));
        _lblleaderboardtitle.setObject(_createlabel("").getObject());
        _lblleaderboardtitle.setFont(_gamefont);
        _lblleaderboardtitle.setText(BA.ObjectToCharSequence("TOP 3"));
        _lblleaderboardtitle.setTextSize((float) (_panelheight * 0.7 / _scale));
        _lblleaderboardtitle.SetTextAlignment("CENTER", "CENTER");
        _pnlleaderboard.AddView((View) _lblleaderboardtitle.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
                _panelheight);
        _lblrankingtitle.setObject(_createlabel("").getObject());
        _lblrankingtitle.setFont(_gamefont);
        _lblrankingtitle.setText(BA.ObjectToCharSequence("RANKING"));
        _lblrankingtitle.setTextSize((float) (_panelheight * 0.7 / _scale));
        _lblrankingtitle.SetTextAlignment("CENTER", "CENTER");
        _pnlleaderboard.AddView((View) _lblrankingtitle.getObject(), 0, _panelheight * 5,
                Common.PerXToCurrent(100.0F, ba), _panelheight);
        for (int _i = 0; _i <= _lbltop3rankingsscore.length - 1; _i++) {
            B4XViewWrapper _lbl = new B4XViewWrapper();
            _lbl.setObject(_createlabel("").getObject());
            _lbl.setFont(_gamefont);
            _lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_i + 1) + ". 000000000"));
            _lbl.setTextSize((float) (_panelheight * 0.7 / _scale));
            _lbl.SetTextAlignment("CENTER", "CENTER");
            _pnlleaderboard.AddView((View) _lbl.getObject(), 0, _i * _panelheight + _panelheight,
                    Common.PerXToCurrent(100.0F, ba), _panelheight);
            _lbltop3rankingsscore[_i] = _lbl;
        }
        for (int _i = 0; _i <= _lblrankings.length - 1; _i++) {
            B4XViewWrapper _lbl = new B4XViewWrapper();
            _lbl.setObject(_createlabel("").getObject());
            _lbl.setFont(_gamefont);
            if (_i < 9) {
                _lbl.setText(BA.ObjectToCharSequence("0" + BA.NumberToString(_i + 1) + ". 000000000"));
            } else {
                _lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_i + 1) + ". 000000000"));
            }
            _lbl.setTextSize((float) (_panelheight * 0.7 / _scale));
            _lbl.SetTextAlignment("CENTER", "CENTER");
            _pnlleaderboard.AddView((View) _lbl.getObject(), Common.PerXToCurrent(0.0F, ba),
                    _panelheight * 6 + _i * _panelheight, Common.PerXToCurrent(100.0F, ba), _panelheight);
            _lblrankingsscore[_i] = _lbl;
        }
        return "";
    }

    public String _createlevelcompleted() throws Exception {
        _pnlcompleted = B4XViewWrapper.XUI.CreatePanel(ba, "completed");
        _pnlcompleted.setVisible(false);
        _pnlgame.AddView((View) _pnlcompleted.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
                Common.PerYToCurrent(100.0F, ba));
        _nw = Common.PerXToCurrent(90.0F, ba);
        _nh = (int) (Common.PerXToCurrent(90.0F, ba) / 0.8722084367245657);
        B4XViewWrapper _iv = new B4XViewWrapper();
        _iv.setObject(_createimage("").getObject());
        _iv.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(_dirassets, "levelcompleted.png", _nw, _nh, true)
                .getObject());
        _pnlcompleted.AddView((View) _iv.getObject(), (int) ((Common.PerXToCurrent(100.0F, ba) - _nw) / 2.0),
                (int) ((Common.PerYToCurrent(100.0F, ba) - _nh) / 2.0), _nw, _nh);
        return "";
    }

    public String _createmenu() throws Exception {
        _pnlmenu = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _mainactivity.AddView((View) _pnlmenu.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
                Common.PerYToCurrent(100.0F, ba));
        _imgratio = 2.441358F;
        _nw = Common.PerXToCurrent(95.0F, ba);
        _nh = (int) ((double) Common.PerXToCurrent(95.0F, ba) / _imgratio);
        B4XViewWrapper _iv = new B4XViewWrapper();
        _iv.setObject(_createimage("menuLogo").getObject());
        _pnlmenu.AddView((View) _iv.getObject(), (int) ((Common.PerXToCurrent(100.0F, ba) - _nw) / 2.0),
                (int) (_nh * 0.1), _nw, _nh);
        _iv.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(_dirassets, "logo.png", _nw, _nh, true).getObject());
        int _logobottom = (int) (_nh * 1.1);
        _imgratio = 2.544643F;
        _nw = Common.PerXToCurrent(50.0F, ba);
        _nh = (int) ((double) Common.PerXToCurrent(50.0F, ba) / _imgratio);
        // spread the menu items over the space between the logo and the button bar
        double _available = Common.PerYToCurrent(100.0F, ba);
        double _used = Common.DipToCurrent(5) + _logobottom;
        int _itemspacing = (int) ((_available - (_used + Common.PerXToCurrent(10.0F, ba) * 1.1)) / _menuitems.length);
        int _top = (int) (_logobottom + (double) _itemspacing / _menuitems.length);
        for (int _i = 0; _i <= _menubitmapsnames.length - 1; _i++) {
            B4XViewWrapper _item = new B4XViewWrapper();
            _item.setObject(_createimage("menu").getObject());
            _item.setTag(_menubitmapsnames[_i]);
            _item.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(_dirassets, _menubitmapsnames[_i] + ".png", _nw, _nh,
                    true).getObject());
            _menuitems[_i] = _item;
            _pnlmenu.AddView((View) _menuitems[_i].getObject(),
                    (int) ((Common.PerXToCurrent(100.0F, ba) - _nw) / 2.0), _itemspacing * _i + _top, _nw, _nh);
        }
        return "";
    }

    public String _createprivacypolicy() throws Exception {
        WebViewWrapper _wv = new WebViewWrapper();
        _pnlprivacypolicy = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _pnlprivacypolicy.setColor(-1073741824);
        _mainactivity.AddView((View) _pnlprivacypolicy.getObject(), Common.PerXToCurrent(100.0F, ba),
                Common.PerXToCurrent(0.0F, ba), Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        String _s = File.ReadString(_dirassets, "privacy_policy.html");
        _wv.Initialize(ba, "");
        _wv.LoadHtml(_s);
        _wv.setColor(0);
        _wv.setZoomEnabled(false);
        _wv.setJavaScriptEnabled(false);
        _pnlprivacypolicy.AddView((View) _wv.getObject(), Common.DipToCurrent(0), Common.DipToCurrent(0),
                Common.PerXToCurrent(100.0F, ba),
                _pnlprivacypolicy.getHeight() - Common.PerXToCurrent(13.0F, ba));
        _imgratio = 2.9504132F;
        _nw = Common.PerXToCurrent(50.0F, ba);
        _nh = (int) ((double) _nw / _imgratio);
        _wv.setHeight(Common.PerYToCurrent(100.0F, ba) - (_nh + Common.PerXToCurrent(15.0F, ba)));
        // "[" and "]" render as unchecked and checked boxes in the game font
        _lpersonaladssetting.setObject(_createlabel("personalAdsSetting").getObject());
        _lpersonaladssetting.setFont(_gamefont);
        _lpersonaladssetting.setText(BA.ObjectToCharSequence("]"));
        _lpersonaladssetting.setTextColor(-1);
        _lpersonaladssetting.setTextSize((float) (Common.PerXToCurrent(8.0F, ba) / _scale));
        _lpersonaladssetting.SetTextAlignment("CENTER", "CENTER");
        _pnlprivacypolicy.AddView((View) _lpersonaladssetting.getObject(), Common.PerXToCurrent(12.0F, ba),
                Common.PerYToCurrent(100.0F, ba) - (_nh + Common.PerXToCurrent(12.0F, ba)),
                Common.PerXToCurrent(10.0F, ba), Common.PerXToCurrent(10.0F, ba));
        _lpersonaladstext.setObject(_createlabel("personalAdsSetting").getObject());
        _lpersonaladstext.setFont(_gamefont);
        _lpersonaladstext.setText(BA.ObjectToCharSequence("Show personalized ads".toUpperCase()));
        _lpersonaladstext.setTextColor(-1);
        _lpersonaladstext.setTextSize((float) (Common.PerXToCurrent(8.0F, ba) / _scale));
        _lpersonaladstext.SetTextAlignment("CENTER", "LEFT");
        _pnlprivacypolicy.AddView((View) _lpersonaladstext.getObject(),
                Common.PerXToCurrent(12.0F, ba) + Common.PerXToCurrent(12.0F, ba),
                Common.PerYToCurrent(100.0F, ba) - (_nh + Common.PerXToCurrent(12.0F, ba)),
                Common.PerXToCurrent(90.0F, ba), Common.PerXToCurrent(10.0F, ba));
        B4XViewWrapper _iv = new B4XViewWrapper();
        _iv.setObject(_createimage("privacyPolicyClose").getObject());
        _iv.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(_dirassets, "ingame_menu.png", _nw, _nh, true).getObject());
        _pnlprivacypolicy.AddView((View) _iv.getObject(), (int) ((Common.PerXToCurrent(100.0F, ba) - _nw) / 2.0),
                Common.PerYToCurrent(100.0F, ba) - _nh, _nw, _nh);
        return "";
    }

    public String _createreviewandadblock() throws Exception {
        _pnlreview = B4XViewWrapper.XUI.CreatePanel(ba, "pnlReview");
        _pnlreview.setColor(Integer.MIN_VALUE);
        _pnlreview.setVisible(false);
        _pnlgame.AddView((View) _pnlreview.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
                Common.PerYToCurrent(100.0F, ba));
        int _width = Common.PerXToCurrent(80.0F, ba);
        int _height = (int) (_width / 1.7322404371584699);
        B4XViewWrapper _iv = new B4XViewWrapper();
        _iv.setObject(_createimage("").getObject());
        _iv.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(), "review.png", _width, _height, true)
                .getObject());
        _pnlreview.AddView((View) _iv.getObject(), (int) ((Common.PerXToCurrent(100.0F, ba) - _width) / 2.0),
                (int) ((Common.PerYToCurrent(100.0F, ba) - _height) / 2.0), _width, _height);
        _height = (int) (_width / 1.5771144278606966);
        _pnladsblocked = B4XViewWrapper.XUI.CreatePanel(ba, "pnlAdsBlocked");
        _pnladsblocked.setColor(Integer.MIN_VALUE);
        _pnladsblocked.setVisible(false);
        _pnlgame.AddView((View) _pnladsblocked.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
                Common.PerYToCurrent(100.0F, ba));
        B4XViewWrapper _iv2 = new B4XViewWrapper();
        _iv2.setObject(_createimage("").getObject());
        _iv2.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(), "ads-blocked.png", _width, _height,
                true).getObject());
        _pnladsblocked.AddView((View) _iv2.getObject(), (int) ((Common.PerXToCurrent(100.0F, ba) - _width) / 2.0),
                (int) ((Common.PerYToCurrent(100.0F, ba) - _height) / 2.0), _width, _height);
        return "";
    }

    public String _createscoring() throws Exception {
        int _w = Common.PerXToCurrent(20.0F, ba);
        int _h = (int) (Common.PerXToCurrent(20.0F, ba) / 3.357142857142857);
        _pnlscoring = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _pnlgame.AddView((View) _pnlscoring.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba), (int) (_h * 2.5));
        _ivmenubutton.setObject(_createimage("scoreMenu").getObject());
        _ivmenubutton.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(), "menu_button.png",
                Common.PerXToCurrent(10.0F, ba), Common.PerXToCurrent(10.0F, ba), true).getObject());
        _pnlscoring.AddView((View) _ivmenubutton.getObject(), Common.PerXToCurrent(1.0F, ba),
                Common.PerXToCurrent(1.0F, ba), Common.PerXToCurrent(10.0F, ba), Common.PerXToCurrent(10.0F, ba));
        for (int _i = 0; _i <= _lblscorelabels.length - 1; _i++) {
            B4XViewWrapper _iv = new B4XViewWrapper();
            _iv.setObject(_createimage("").getObject());
            _iv.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(), _scoringbitmapsnames[_i] + ".png",
                    _w, _h, true).getObject());
            _pnlscoring.AddView((View) _iv.getObject(), (int) (_scoringxpos[_i] - _w / 2.0),
                    Common.PerXToCurrent(1.0F, ba), _w, _h);
            // black shadow label, offset by one dip
            B4XViewWrapper _lbl = new B4XViewWrapper();
            _lbl.setObject(_createlabel("").getObject());
            _lbl.setFont(_gamefont);
            _lbl.setText(BA.ObjectToCharSequence(0));
            _lbl.setTextColor(-16777216);
            _lbl.setTextSize((float) (Common.PerXToCurrent(7.5F, ba) / _scale));
            _lbl.SetTextAlignment("CENTER", "CENTER");
            _pnlscoring.AddView((View) _lbl.getObject(),
                    (int) (_scoringxpos[_i] - _w / 2.0 + Common.DipToCurrent(1)), Common.DipToCurrent(1) + _h, _w,
                    Common.PerXToCurrent(10.0F, ba));
            _lblscorelabelsshadow[_i] = _lbl;
            B4XViewWrapper _lbls = new B4XViewWrapper();
            _lbls.setObject(_createlabel("").getObject());
            _lbls.setFont(_gamefont);
            _lbls.setText(BA.ObjectToCharSequence(0));
            _lbls.setTextColor((int) _scoringlabelcolors[_i]);
            _lbls.setTextSize((float) (Common.PerXToCurrent(7.5F, ba) / _scale));
            _lbls.SetTextAlignment("CENTER", "CENTER");
            _pnlscoring.AddView((View) _lbls.getObject(), (int) (_scoringxpos[_i] - _w / 2.0), _h, _w,
                    Common.PerXToCurrent(10.0F, ba));
            _lblscorelabels[_i] = _lbls;
        }
        return "";
    }

    // shifts every character code down by 5
    public String _decode(String _s) throws Exception {
        String _res = "";
        for (int _i = 0; _i <= _s.length() - 1; _i++) {
            _res = _res + BA.ObjectToString(Common.Chr(Common.Asc(_s.charAt(_i)) - 5));
        }
        return _res;
    }

    public String _drawlines() throws Exception {
        List _pset = new List();
        int _first = 0;
        CanvasWrapper.RectWrapper _b = new CanvasWrapper.RectWrapper();
        _b.Initialize(0, 0, _cvslines.getBitmap().getWidth(), _cvslines.getBitmap().getHeight());
        _cvslines.DrawRect(_b.getObject(), 0, true, 0.0F);
        _pset.Initialize();
        int _groups = _mapgroups.getSize();
        for (int _i = 1; _i <= _groups; _i++) {
            _pset.Clear();
            String _s = BA.ObjectToString(_mapgroups.Get(_i));
            String[] _xs = Regex.Split(",", _s);
            boolean _started = false;
            for (int _x = 0; _x <= _xs.length - 1; _x++) {
                _point _p = (_point) _mappoints.Get(Bit.ParseInt(_xs[_x], 10));
                _pset.Add(BA.NumberToString(_p.x) + ";" + BA.NumberToString(_p.y));
                if (!_started) {
                    _first = _pset.getSize() - 1;
                }
                _started = true;
            }
            // close the polygon and mark the end
            if (_started) {
                _pset.Add(_pset.Get(_first));
                _pset.Add("-1;-1");
            }
            CanvasWrapper.PathWrapper _currentpath = new CanvasWrapper.PathWrapper();
            if (_pset.getSize() > 1) {
                for (int _x = 0; _x <= _pset.getSize() - 2; _x++) {
                    String[] _xy1 = Regex.Split(";", BA.ObjectToString(_pset.Get(_x)));
                    String[] _xy2 = Regex.Split(";", BA.ObjectToString(_pset.Get(_x + 1)));
                    if (!_xy2[0].equals(BA.NumberToString(-1))) {
                        if (_x == 0) {
                            _currentpath.Initialize((float) (Double.parseDouble(_xy1[0]) * _cellsize + _cellsizehalf),
                                    (float) (Double.parseDouble(_xy1[1]) * _cellsize + _cellsizehalf));
                            _currentpath.LineTo((float) (Double.parseDouble(_xy2[0]) * _cellsize + _cellsizehalf),
                                    (float) (Double.parseDouble(_xy2[1]) * _cellsize + _cellsizehalf));
                        } else {
                            _currentpath.LineTo((float) (Double.parseDouble(_xy1[0]) * _cellsize + _cellsizehalf),
                                    (float) (Double.parseDouble(_xy1[1]) * _cellsize + _cellsizehalf));
                            _currentpath.LineTo((float) (Double.parseDouble(_xy2[0]) * _cellsize + _cellsizehalf),
                                    (float) (Double.parseDouble(_xy2[1]) * _cellsize + _cellsizehalf));
                        }
                    }
                }
                if (_mapgroupoperator.Get(_i).equals("+")) {
                    _cvslines.DrawPath(_currentpath.getObject(), (int) _polyfilladd, true,
                            Common.PerXToCurrent(1.0F, ba));
                } else {
                    _cvslines.DrawPath(_currentpath.getObject(), (int) _polyfillmul, true,
                            Common.PerXToCurrent(1.0F, ba));
                }
                _cvslines.DrawPath(_currentpath.getObject(), (int) _polylinecolor, false,
                        Common.PerXToCurrent(1.0F, ba));
            }
        }
        return "";
    }

    public String _generatenumbers() throws Exception {
        B4XViewWrapper _lbl = new B4XViewWrapper();
        int _selectables = _mapselectables.getSize();
        for (int _i = 1; _i <= _selectables; _i++) {
            _lbl.setObject(_mapselectables.Get(_i));
            int _x = 0;
            while (_x == 0) {
                if (_mdifficulty == 0) {
                    _x = Common.Rnd(1, 10);
                } else {
                    _x = Common.Rnd(-9, 10);
                }
            }
            _lbl.setText(BA.ObjectToCharSequence(_x));
        }
        int _groups = _mapgroups.getSize();
        for (int _i = 1; _i <= _groups; _i++) {
            int _total = 0;
            int _product = 0;
            String[] _xs = Regex.Split(",", BA.ObjectToString(_mapgroups.Get(_i)));
            for (int _x = 0; _x <= _xs.length - 1; _x++) {
                _lbl.setObject(_mapselectables.Get(Bit.ParseInt(_xs[_x], 10)));
                _total = (int) (_total + Double.parseDouble(_lbl.getText()));
                _product = _x == 0 ? (int) Double.parseDouble(_lbl.getText())
                        : (int) (_product * Double.parseDouble(_lbl.getText()));
            }
            String _opr;
            int _choice = Common.Rnd(0, 2);
            if (_choice != 0) {
                // fall back to a sum when the product gets too large
                if (_choice == 1) {
                    if (Common.Abs(_product) > 999) {
                        _opr = "+";
                    } else {
                        _total = _product;
                        _opr = "x";
                    }
                } else {
                    _total = _product;
                    _opr = "x";
                }
            } else {
                _opr = "+";
            }
            ((_point) _mapmarkers.Get(_i)).pl.setText(BA.ObjectToCharSequence(_total));
            _maptotals.Put(_i, _total);
            _mapgroupoperator.Put(_i, _opr);
        }
        return "";
    }

    public void _getcode() throws Exception {
        new ResumableSub_getCode(this).resume(ba, null);
    }

    public void _jobdone(httpjob _job) throws Exception {}

    public String _getlevel() throws Exception {
        if (!_levels.IsInitialized()) {
            RandomAccessFile _myfile = new RandomAccessFile();
            _buffer = Bit.InputStreamToBytes(File.OpenInput(_dirassets, "levels.dat").getObject());
            _myfile.Initialize3(_buffer, false);
            _levels.setObject((Map.MyMap) _myfile.ReadB4XObject(0L));
            _myfile.Close();
            _myfile.Flush();
        }
        if (_msettings.ContainsKey("gamestate")) {
            _loadgame();
        } else if (_mlevelssolved < _levels.getSize()) {
            _lvlnum = _mlevelssolved + 1;
        } else {
            _lvlnum = Common.Rnd(1, _levels.getSize() + 1);
        }
        _restorelevel(BA.ObjectToString(_levels.Get(BA.NumberToString(_lvlnum))));
        return "";
    }

    public void _getscore() throws Exception {
        new ResumableSub_getScore(this).resume(ba, null);
    }

    public String _getsupport() throws Exception {
        try {
            Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser("https://www.facebook.com/examplepage"));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("37405574", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _hidehintbutton(float _duration) throws Exception {
        if (_duration == 0.0F) {
            _ivhint.setLeft(Common.PerXToCurrent(100.0F, ba));
        } else {
            ConcreteViewWrapper _view = AbsObjectWrapper.ConvertToWrapper(
                    new ConcreteViewWrapper(), (View) _ivhint.getObject());
            _tw._add(_view, Common.PerXToCurrent(100.0F, ba), _ivhint.getTop(), _duration, 0.0F, "easeIn",
                    "showRewardedVideo", this);
        }
        return "";
    }

    public String _hint_click() throws Exception {
        int _count = 0;
        int _size = _mappoints.getSize();
        for (int _i = 1; _i <= _size; _i++) {
            if (((_point) _mappoints.Get(_i)).pl.getText().equals("")) {
                _count++;
            }
        }
        if (_count == 0) {
            _seterror("No empty bubbles left to place a hint.");
        } else {
            _hidehintbutton(0.25F);
        }
        return "";
    }

    public String _infoclose_click() throws Exception {
        _playtick();
        _showitem(_pnlmenu);
        return "";
    }

    public String _ingamemenu_click() throws Exception {
        B4XViewWrapper _sender = new B4XViewWrapper();
        _sender.setObject(Common.Sender(ba));
        _gameon = true;
        _clearstate();
        switch (BA.switchObjectToInt(_sender.getTag(), "ingame_continue", "ingame_restart", "ingame_new",
                "ingame_menu")) {
            case 1:
                _restartlevel();
                break;
            case 2:
                _startgame();
                break;
            case 3:
                _gameon = false;
                _showitem(_pnlmenu);
                break;
            default:
                break;
        }
        _pnlgamemenu.setVisible(false);
        _playtick();
        return "";
    }

    public String _initialize(BA _ba, ActivityWrapper _mainactivity1) throws Exception {
        innerInitialize(_ba);
        _mainactivity = _mainactivity1;
        _dirdata = File.getDirInternal();
        _dirassets = File.getDirAssets();
        _msettings.Initialize();
        // sound: 0 = on, 1 = off; difficulty: 0 = easy, 1 = hard
        _msound = 0;
        _mdifficulty = 0;
        _mcode = BA.NumberToString(0);
        _mscore = 0;
        _msubmitscore = 0;
        _mranking = 0;
        _mbeat = 0;
        _mlevelssolved = 0;
        _mshowpersonalads = true;
        _gameon = false;
        if (File.Exists(_dirdata, "settings")) {
            RandomAccessFile _myfile = new RandomAccessFile();
            _myfile.Initialize(_dirdata, "settings", false);
            _msettings.setObject((Map.MyMap) _myfile.ReadB4XObject(0L));
            _myfile.Close();
        }
        if (_msettings.ContainsKey("sound")) {
            _msound = (int) BA.ObjectToNumber(_msettings.Get("sound"));
        }
        if (_msettings.ContainsKey("difficulty")) {
            _mdifficulty = (int) BA.ObjectToNumber(_msettings.Get("difficulty"));
        }
        if (_msettings.ContainsKey("levelssolved")) {
            _mlevelssolved = (int) BA.ObjectToNumber(_msettings.Get("levelssolved"));
        }
        if (_msettings.ContainsKey("score")) {
            _mscore = (int) BA.ObjectToNumber(_msettings.Get("score"));
        }
        if (_msettings.ContainsKey("submitscore")) {
            _msubmitscore = (int) BA.ObjectToNumber(_msettings.Get("submitscore"));
        }
        if (_msettings.ContainsKey("code")) {
            _mcode = BA.ObjectToString(_msettings.Get("code"));
        }
        if (_msettings.ContainsKey("ranking")) {
            _mranking = (int) BA.ObjectToNumber(_msettings.Get("ranking"));
        }
        if (_msettings.ContainsKey("beat")) {
            _mbeat = (int) BA.ObjectToNumber(_msettings.Get("beat"));
        }
        if (_msettings.ContainsKey("showpersonalads")) {
            _mshowpersonalads = BA.ObjectToBoolean(_msettings.Get("showpersonalads"));
        }
        _scale = Common.GetDeviceLayoutValues(this.ba).Scale;
        _tw._initialize(this.ba, 60);
        _createbackground();
        _createmenu();
        _createbuttonbar();
        _updatemenu();
        // the rest is built shortly after, from the timer tick
        _tmrcreatedata.Initialize(this.ba, "CreateData", 50L);
        _tmrcreatedata.setEnabled(true);
        return "";
    }

    public String _leaderboard_click() throws Exception {
        _showitem(_pnlmenu);
        _playtick();
        return "";
    }

    public String _loadgame() throws Exception {
        String[] _data = Regex.Split(";", BA.ObjectToString(_msettings.Get("gamestate")));
        _lvlnum = (int) Double.parseDouble(_data[0]);
        _mdifficulty = (int) Double.parseDouble(_data[1]);
        _lvlselectables = _data[2];
        _lvlpoints = _data[3];
        _lvlmarkers = _data[4];
        _lvloperators = _data[5];
        _lvlpnlselectablesxpos = (int) Double.parseDouble(_data[6]);
        _msettings.Put("difficulty", _mdifficulty);
        _savesettings();
        _updatemenu();
        return "";
    }

    public String _menu_click() throws Exception {
        B4XViewWrapper _sender = new B4XViewWrapper();
        _sender.setObject(Common.Sender(ba));
        switch (BA.switchObjectToInt(_sender.getTag(), "play", "easy", "info")) {
            case 0:
                _startgame();
                break;
            case 1:
                _setdifficulty();
                break;
            case 2:
                _showitem(_pnlinfo);
                break;
            default:
                break;
        }
        _playtick();
        return "";
    }

    public String _menulogo_click() throws Exception {
        // ten taps on the logo show the code panel
        _codeclickcount++;
        if (_codeclickcount == 10) {
            _codeclickcount = 0;
            _lblcode.setText(BA.ObjectToCharSequence(_mcode.toUpperCase()));
            _showitem(_pnlcode);
        }
        return "";
    }

    public String _moregames() throws Exception {
        try {
            Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser("market://search?q=pub:Example+Developer"));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("37471110", BA.ObjectToString(Common.LastException(ba)), 0);
            try {
                Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser(
                        "https://play.google.com/store/apps/developer?id=Example+Developer&mt=8"));
            } catch (Exception e1) {
                ba.setLastException(e1);
                Common.LogImpl("37471114", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        return "";
    }

    public String _pausemusic() throws Exception {
        _soundpool._pausemusic();
        return "";
    }

    public String _personaladssetting_click() throws Exception {
        _ads._showpersonalads = Common.Not(_ads._showpersonalads);
        _updateprivacypolicysetting();
        _mshowpersonalads = _ads._showpersonalads;
        _msettings.Put("showpersonalads", _mshowpersonalads);
        _savesettings();
        return "";
    }

    public String _playtick() throws Exception {
        if (_msound == 0) {
            _soundpool._playsound("tick");
        }
        return "";
    }

    public String _pnladsblocked_click() throws Exception {
        _pnladsblocked.setVisible(false);
        _pnladsblocked.setLeft(Common.PerXToCurrent(100.0F, ba));
        return "";
    }

    public String _pnlreview_click() throws Exception {
        _pnlreview.setVisible(false);
        _pnlreview.setLeft(Common.PerXToCurrent(100.0F, ba));
        return "";
    }

    public String _point_click() throws Exception {
        B4XViewWrapper _sender = new B4XViewWrapper();
        B4XViewWrapper _lbl = new B4XViewWrapper();
        B4XViewWrapper _pi = new B4XViewWrapper();
        if (_gameon) {
            _playtick();
            _sender.setObject(Common.Sender(ba));
            switch (BA.switchObjectToInt(_selectstate, "", "s")) {
                case 0:
                    // nothing selected: clicking a filled point returns its value to the selectables
                    if (_sender.getText().equals("")) {
                        _seterror("Select a blue value first.");
                        break;
                    }
                    _lbl.setObject(_mapselectables.Get(Bit.ParseInt(
                            Regex.Split("!", BA.ObjectToString(_sender.getTag()))[1], 10)));
                    _lbl.setVisible(true);
                    _sender.setText(BA.ObjectToCharSequence(""));
                    _pi.setObject(_mapselectablesimages.Get(Bit.ParseInt(
                            Regex.Split("!", BA.ObjectToString(_sender.getTag()))[1], 10)));
                    _pi.SetBitmap(_dotimageblue.getObject());
                    _pi.setVisible(true);
                    _sender.setTag(Regex.Split("!", BA.ObjectToString(_sender.getTag()))[0]);
                    _selectstate = "";
                    break;
                case 1:
                    // a selectable is picked: place its value on this empty point
                    if (!_sender.getText().equals("")) {
                        _seterror("Select an empty bubble.");
                        break;
                    }
                    _sender.setText(BA.ObjectToCharSequence(_selectedselectable.getText()));
                    _sender.setTag(BA.ObjectToString(_sender.getTag()) + "!"
                            + BA.ObjectToString(_selectedselectable.getTag()));
                    _selectedselectable.setVisible(false);
                    _pi.setObject(_mapselectablesimages.Get(_selectedselectable.getTag()));
                    _pi.setVisible(false);
                    _selectstate = "";
                    if (_validatepoints()) {
                        _gameon = false;
                        _pnlcompleted.setVisible(true);
                        _ads._showinterstitial();
                        _mlevelssolved++;
                        _msettings.Put("levelssolved", _mlevelssolved);
                        _mscore += _levelscore;
                        _msettings.Put("score", _mscore);
                        _msubmitscore += _levelscore;
                        _msettings.Put("submitscore", _msubmitscore);
                        _savesettings();
                        _clearstate();
                        _updatescorelabels();
                        if (_msound == 0) {
                            _soundpool._playsound("levelcompleted");
                        }
                        _checkrating();
                        _checkadblock();
                    }
                    break;
                default:
                    break;
            }
        }
        return "";
    }

    public String _privacypolicyclose_click() throws Exception {
        _showitem(_pnlmenu);
        _playtick();
        return "";
    }

    public String _processinghint() throws Exception {
        List _plist = new List();
        B4XViewWrapper _lbl = new B4XViewWrapper();
        B4XViewWrapper _pi = new B4XViewWrapper();
        _plist.Initialize();
        int _size = _mappoints.getSize();
        for (int _x = 1; _x <= _size; _x++) {
            if (((_point) _mappoints.Get(_x)).pl.getText().equals("")) {
                _plist.Add(_x);
            }
        }
        if (_plist.getSize() != 0) {
            boolean _done = false;
            while (!_done) {
                // pick a random empty point and look for a visible selectable with its solution value
                int _po = Common.Rnd(0, _plist.getSize());
                _point _pmain = (_point) _mappoints.Get(_plist.Get(_po));
                _lbl.setObject(_mapselectables.Get(_plist.Get(_po)));
                int _value = (int) Double.parseDouble(_lbl.getText());
                int _selectables = _mapselectables.getSize();
                for (int _i = 1; _i <= _selectables; _i++) {
                    _lbl.setObject(_mapselectables.Get(_i));
                    if (_lbl.getVisible() && _lbl.getText().equals(BA.NumberToString(_value))) {
                        _pmain.pl.setText(BA.ObjectToCharSequence(_lbl.getText()));
                        _pmain.pl.setTag(BA.ObjectToString(_pmain.pl.getTag()) + "!"
                                + BA.ObjectToString(_lbl.getTag()));
                        _lbl.setVisible(false);
                        _pi.setObject(_mapselectablesimages.Get(_i));
                        _pi.setVisible(false);
                        return "";
                    }
                }
                _plist.RemoveAt(_po);
                if (_plist.getSize() == 0) {
                    _done = true;
                }
            }
        }
        return "";
    }

    public String _repositionpoints() throws Exception {
        int _size = _mappoints.getSize();
        for (int _x = 1; _x <= _size; _x++) {
            _point _p = (_point) _mappoints.Get(_x);
            _p.x -= _minx;
            _p.y -= _miny;
            _p.pi.setLeft(_p.x * _cellsize);
            _p.pi.setTop(_p.y * _cellsize);
            _p.pl.setLeft(_p.x * _cellsize);
            _p.pl.setTop(_p.y * _cellsize);
            _mappoints.Put(_x, _p);
        }
        int _markersize = _mapmarkers.getSize();
        for (int _x = 1; _x <= _markersize; _x++) {
            _point _p = (_point) _mapmarkers.Get(_x);
            _p.x -= _minx * 4;
            _p.y -= _miny * 4;
            _p.pi.setLeft((int) (_p.x * (_cellsize / 4.0)));
            _p.pi.setTop((int) (_p.y * (_cellsize / 4.0)));
            _p.pl.setLeft((int) (_p.x * (_cellsize / 4.0)));
            _p.pl.setTop((int) (_p.y * (_cellsize / 4.0)));
            _mapmarkers.Put(_x, _p);
        }
        // center the puzzle on the screen
        _pnllines.setLeft((int) ((9 - (_maxx - _minx)) / 2.0 * _cellsize));
        _pnllines.setTop((int) ((Common.Floor((double) Common.PerYToCurrent(100.0F, ba) / _cellsize)
                - (_maxy - _miny)) / 2.0 * _cellsize));
        _pnlpoints.setLeft(_pnllines.getLeft());
        _pnlpoints.setTop(_pnllines.getTop());
        return "";
    }

    public String _restartlevel() throws Exception {
        B4XViewWrapper _pi = new B4XViewWrapper();
        B4XViewWrapper _lbl = new B4XViewWrapper();
        int _size = _mappoints.getSize();
        for (int _i = 1; _i <= _size; _i++) {
            ((_point) _mappoints.Get(_i)).pl.setText(BA.ObjectToCharSequence(""));
            ((_point) _mappoints.Get(_i)).pl.setTag(_i);
        }
        int _selectables = _mapselectables.getSize();
        for (int _i = 1; _i <= _selectables; _i++) {
            _lbl.setObject(_mapselectables.Get(_i));
            _lbl.setVisible(true);
            _pi.setObject(_mapselectablesimages.Get(_i));
            _pi.SetBitmap(_dotimageblue.getObject());
            _pi.setVisible(true);
        }
        return "";
    }

    public String _restorelevel(String _levelset) throws Exception {
        // coordinates and point numbers are encoded as base-36 digits
        String _digits = "0123456789abcdefghijklmnopqrstuvwxyz";
        if (!_mappoints.IsInitialized()) {
            _mappoints.Initialize();
        }
        if (!_mapmarkers.IsInitialized()) {
            _mapmarkers.Initialize();
        }
        if (!_mapgroups.IsInitialized()) {
            _mapgroups.Initialize();
        }
        if (!_mapselectablesimages.IsInitialized()) {
            _mapselectablesimages.Initialize();
        }
        if (!_mapgroupoperator.IsInitialized()) {
            _mapgroupoperator.Initialize();
        }
        _clearlevel();
        _minx = 10;
        _maxx = 0;
        _miny = 10;
        _maxy = 0;
        String[] _xs = Regex.Split(";", _levelset);
        String _ps = _xs[0];
        for (int _x = 0; _x <= _ps.length() - 2; _x += 2) {
            _addpoint(_digits.indexOf(String.valueOf(_ps.charAt(_x))),
                    _digits.indexOf(String.valueOf(_ps.charAt(_x + 1))), "P");
        }
        String _ms = _xs[1];
        for (int _x = 0; _x <= _ms.length() - 2; _x += 2) {
            _addpoint(_digits.indexOf(String.valueOf(_ms.charAt(_x))),
                    _digits.indexOf(String.valueOf(_ms.charAt(_x + 1))), "M");
        }
        String[] _groups = Regex.Split(",", _xs[2]);
        _levelscore = 0;
        for (int _x = 0; _x <= _groups.length - 1; _x++) {
            String _group = _groups[_x];
            _levelscore = (int) (_levelscore + Common.Power(2.0, _group.length()));
            for (int _i = 0; _i <= _group.length() - 1; _i++) {
                if (!_mapgroups.ContainsKey(_x + 1)) {
                    _mapgroups.Put(_x + 1, _digits.indexOf(String.valueOf(_group.charAt(_i))));
                } else {
                    _mapgroups.Put(_x + 1, BA.ObjectToString(_mapgroups.Get(_x + 1)) + ","
                            + BA.NumberToString(_digits.indexOf(String.valueOf(_group.charAt(_i)))));
                }
            }
        }
        if (_msettings.ContainsKey("gamestate")) {
            _restorenumbers();
            _clearstate();
        } else {
            _generatenumbers();
            _shuffleselectables();
        }
        _repositionpoints();
        _drawlines();
        return "";
    }

    public String _restorenumbers() throws Exception {
        B4XViewWrapper _lbl = new B4XViewWrapper();
        B4XViewWrapper _pi = new B4XViewWrapper();
        // selectables: value (with "!" when hidden) and left position
        String[] _ps = Regex.Split(",", _lvlselectables);
        for (int _x = 0; _x <= _ps.length - 1; _x += 2) {
            int _po = (int) (Common.Floor(_x / 2.0) + 1.0);
            _lbl.setObject(_mapselectables.Get(_po));
            _pi.setObject(_mapselectablesimages.Get(_po));
            if (_ps[_x].contains("!")) {
                _lbl.setText(BA.ObjectToCharSequence(_ps[_x].replace("!", "")));
                _lbl.setVisible(false);
                _pi.setVisible(false);
            } else {
                _lbl.setText(BA.ObjectToCharSequence(_ps[_x]));
                _lbl.setVisible(true);
                _pi.setVisible(true);
            }
            _lbl.setLeft((int) Double.parseDouble(_ps[_x + 1]));
            _pi.setLeft((int) Double.parseDouble(_ps[_x + 1]));
        }
        // points: value ("!" when empty) and tag
        String[] _pts = Regex.Split(",", _lvlpoints);
        for (int _x = 0; _x <= _pts.length - 1; _x += 2) {
            int _po = (int) (Common.Floor(_x / 2.0) + 1.0);
            _point _p = (_point) _mappoints.Get(_po);
            _p.pl.setText(BA.ObjectToCharSequence(_pts[_x].replace("!", "")));
            _p.pl.setTag(_pts[_x + 1]);
        }
        String[] _mks = Regex.Split(",", _lvlmarkers);
        for (int _x = 0; _x <= _mks.length - 1; _x++) {
            ((_point) _mapmarkers.Get(_x + 1)).pl.setText(BA.ObjectToCharSequence(_mks[_x]));
            _maptotals.Put(_x + 1, _mks[_x]);
        }
        _mapgroupoperator.Clear();
        String[] _ops = Regex.Split(",", _lvloperators);
        for (int _x = 0; _x <= _ops.length - 1; _x++) {
            _mapgroupoperator.Put(_x + 1, _ops[_x]);
        }
        _pnlselectables.setLeft(_lvlpnlselectablesxpos);
        return "";
    }

    public String _resumemusic() throws Exception {
        _soundpool._resumemusic();
        return "";
    }

    public String _savegame() throws Exception {
        B4XViewWrapper _lbl = new B4XViewWrapper();
        if (_gameon) {
            // level;difficulty;selectables;points;markers;operators;selectables panel left
            String _s = BA.NumberToString(_lvlnum) + ";";
            _s = _s + BA.NumberToString(_mdifficulty) + ";";
            int _selectables = _mapselectables.getSize();
            for (int _x = 1; _x <= _selectables; _x++) {
                _lbl.setObject(_mapselectables.Get(_x));
                String _o = _lbl.getText();
                if (!_lbl.getVisible()) {
                    _o = _o + "!";
                }
                if (_x > 1) {
                    _s = _s + ",";
                }
                _s = _s + _o + "," + BA.NumberToString(_lbl.getLeft());
            }
            _s = _s + ";";
            int _size = _mappoints.getSize();
            for (int _x = 1; _x <= _size; _x++) {
                _point _p = (_point) _mappoints.Get(_x);
                String _o = "!";
                if (!_p.pl.getText().equals("")) {
                    _o = _p.pl.getText();
                }
                if (_x > 1) {
                    _s = _s + ",";
                }
                _s = _s + _o + "," + BA.ObjectToString(_p.pl.getTag());
            }
            _s = _s + ";";
            int _markersize = _mapmarkers.getSize();
            for (int _x = 1; _x <= _markersize; _x++) {
                _point _p = (_point) _mapmarkers.Get(_x);
                String _o = "!";
                if (!_p.pl.getText().equals("")) {
                    _o = _p.pl.getText();
                }
                if (_x > 1) {
                    _s = _s + ",";
                }
                _s = _s + _o;
            }
            _s = _s + ";";
            int _operators = _mapgroupoperator.getSize();
            for (int _x = 1; _x <= _operators; _x++) {
                String _o = BA.ObjectToString(_mapgroupoperator.Get(_x));
                if (_x > 1) {
                    _s = _s + ",";
                }
                _s = _s + _o;
            }
            _s = _s + ";" + BA.NumberToString(_pnlselectables.getLeft());
            _msettings.Put("gamestate", _s);
            _savesettings();
        }
        return "";
    }

    public String _savesettings() throws Exception {
        try {
            RandomAccessFile _myfile = new RandomAccessFile();
            _myfile.Initialize(_dirdata, "settings", false);
            _myfile.WriteB4XObject(_msettings.getObject(), 0L);
            _myfile.Flush();
            _myfile.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("36225928", Common.LastException(ba).getMessage(), 0);
        }
        return "";
    }

    public String _scoremenu_click() throws Exception {
        _playtick();
        _gameon = false;
        _pnlgamemenu.setVisible(true);
        _pnlcompleted.setVisible(false);
        return "";
    }

    public String _selectable_click() throws Exception {
        B4XViewWrapper _sender = new B4XViewWrapper();
        B4XViewWrapper _pi = new B4XViewWrapper();
        if (_gameon) {
            _playtick();
            _sender.setObject(Common.Sender(ba));
            switch (BA.switchObjectToInt(_selectstate, "", "s")) {
                case 0:
                    _selectstate = "s";
                    _selectedselectable = _sender;
                    _pi.setObject(_mapselectablesimages.Get(_sender.getTag()));
                    _pi.SetBitmap(_dotimagebluehighlighted.getObject());
                    break;
                case 1:
                    // un-highlight the previous selection first
                    _pi.setObject(_mapselectablesimages.Get(_selectedselectable.getTag()));
                    _pi.SetBitmap(_dotimageblue.getObject());
                    _selectstate = "s";
                    _selectedselectable = _sender;
                    _pi.setObject(_mapselectablesimages.Get(_sender.getTag()));
                    _pi.SetBitmap(_dotimagebluehighlighted.getObject());
                    break;
                default:
                    break;
            }
        }
        return "";
    }

    public String _setdifficulty() throws Exception {
        _mdifficulty = (_mdifficulty + 1) % 2;
        _msettings.Put("difficulty", _mdifficulty);
        _savesettings();
        _updatemenu();
        return "";
    }

    public String _seterror(String _info) throws Exception {
        _lblinfobar.setText(BA.ObjectToCharSequence(_info));
        int _t = _lblinfobar.getTop();
        _lblinfobar.setTop(0);
        ConcreteViewWrapper _view = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lblinfobar.getObject());
        _tw._add(_view, 0, -Common.PerXToCurrent(10.0F, ba), 0.5F, 3.0F, "easeIn", "", this);
        _lblinfobar.setTop(_t);
        _tw._add(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lblinfobar.getObject()), 0, 0, 0.5F, 0.0F, "easeOut", "", this);
        return "";
    }

    public void _setscore() throws Exception {
        new ResumableSub_setScore(this).resume(ba, null);
    }

    public String _setsound() throws Exception {
        _msound = (_msound + 1) % 2;
        _msettings.Put("sound", _msound);
        _savesettings();
        _updatemenu();
        if (_msound == 0) {
            _startmusic();
        } else {
            _pausemusic();
        }
        return "";
    }

    public String _share(String _title, String _text, String _extra) throws Exception {
        IntentWrapper _iw = new IntentWrapper();
        _iw.Initialize("android.intent.action.SEND", "");
        _iw.SetType("text/plain");
        _iw.PutExtra("android.intent.extra.TEXT", _text);
        _iw.WrapAsIntentChooser(_title);
        Common.StartActivity(ba, _iw.getObject());
        return "";
    }

    public String _shareapp() throws Exception {
        _share("Share " + _appname,
                "I'm currently playing " + _appname
                + ". You can install if for free at Google Play Store (https://play.google.com/store/apps/details?id=com.syremex."
                + _appname.toLowerCase() + ")", "");
        return "";
    }

    public boolean _showforcedprivacypolicy() throws Exception {
        if (!_msettings.ContainsKey("privacypolicyshown") && _ads._showconsent) {
            _showprivacypolicy();
            return true;
        }
        return false;
    }

    public String _showhintbutton() throws Exception {
        ConcreteViewWrapper _view = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _ivhint.getObject());
        _tw._add(_view, Common.PerXToCurrent(100.0F, ba) - _ivhint.getWidth(), _ivhint.getTop(), 0.5F, 0.0F,
                "easeOut", "", this);
        return "";
    }

    public String _showitem(B4XViewWrapper _pnl) throws Exception {
        B4XViewWrapper[] _pnls = {_pnlmenu, _pnlinfo, _pnlgame, _pnlcode, _pnlleaderboard, _pnlprivacypolicy};
        for (int _i = 0; _i <= _pnls.length - 1; _i++) {
            _pnls[_i].setLeft(_pnlgame.getWidth());
            _pnls[_i].setVisible(false);
        }
        _pnl.setLeft(0);
        _pnl.setVisible(true);
        return "";
    }

    public String _showprivacypolicy() throws Exception {
        _updateprivacypolicysetting();
        _showitem(_pnlprivacypolicy);
        _msettings.Put("privacypolicyshown", 1);
        _savesettings();
        _playtick();
        return "";
    }

    public String _showrewardedvideo() throws Exception {
        Common.LogImpl("33276801", "show rewarded ad!", 0);
        _ads._showrewardedvideo();
        return "";
    }

    public String _shuffleselectables() throws Exception {
        List _s = new List();
        B4XViewWrapper _lbl = new B4XViewWrapper();
        B4XViewWrapper _pi = new B4XViewWrapper();
        _s.Initialize();
        int _size = _mapselectables.getSize();
        for (int _i = 1; _i <= _size; _i++) {
            _s.Add(_i);
        }
        // Fisher-Yates shuffle of the selectable order
        for (int _i = _s.getSize() - 1; _i >= 0; _i--) {
            int _ps = Common.Rnd(0, _i + 1);
            Object _ob = _s.Get(_ps);
            _s.Set(_ps, _s.Get(_i));
            _s.Set(_i, _ob);
        }
        float _spacing;
        if (_s.getSize() > 9) {
            _spacing = 1.0F;
        } else {
            _spacing = 1.1F;
        }
        int _rightpos = 0;
        for (int _x = 0; _x <= _s.getSize() - 1; _x++) {
            int _ps = _x % 10;
            if (_ps > _rightpos) {
                _rightpos = _ps;
            }
            _lbl.setObject(_mapselectables.Get(_s.Get(_x)));
            _lbl.setLeft((int) (_ps * (_cellsize * _spacing)));
            _lbl.setTop(0);
            _pi.setObject(_mapselectablesimages.Get(_s.Get(_x)));
            _pi.setLeft((int) (_ps * (_cellsize * _spacing)));
            _pi.setTop(0);
        }
        _rightpos = _rightpos + 1;
        if (_rightpos == 10) {
            _pnlselectables.setLeft((int) ((Common.PerXToCurrent(100.0F, ba) - _cellsize * 10) / 2.0));
        } else {
            _pnlselectables.setLeft((int) ((Common.PerXToCurrent(100.0F, ba)
                    - (_rightpos * _cellsize * 1.1 - _cellsize * 0.1)) / 2.0));
        }
        return "";
    }

    public String _startgame() throws Exception {
        if (!_showforcedprivacypolicy()) {
            _updatescorelabels();
            _hidehintbutton(0.0F);
            _pnlcompleted.setVisible(false);
            _pnlgamemenu.setVisible(false);
            _lblinfobar.setTop(-Common.PerYToCurrent(10.0F, ba));
            _gameon = true;
            _selectstate = "";
            _showitem(_pnlgame);
            _getlevel();
            _ads._loadinterstitial();
            _ads._loadrewardedvideo();
        }
        return "";
    }

    public String _startmusic() throws Exception {
        _soundpool._playmusic(_dirassets, "music.mp3");
        return "";
    }

    public void _updateleaderboard() throws Exception {
        new ResumableSub_updateLeaderboard(this).resume(ba, null);
    }

    public String _updateleaderboarddisplay(String _content) throws Exception {
        // expected format: lb;top3 scores;first rank;ranking scores ("!" marks the player)
        if (_content.contains("lb;")) {
            String[] _data = Regex.Split(";", _content);
            String[] _scores = Regex.Split(",", _data[1]);
            for (int _x = 0; _x <= _scores.length - 1; _x++) {
                if (Common.IsNumber(_scores[_x])) {
                    String _s = "000000000" + _scores[_x];
                    _lbltop3rankingsscore[_x].setText(BA.ObjectToCharSequence(BA.NumberToString(_x + 1) + ". "
                            + _s.substring(_s.length() - 9)));
                }
            }
            int _initpos = (int) Double.parseDouble(_data[2]);
            String _first = BA.NumberToString(_initpos);
            int _totaldigits = _first.length();
            String _last = BA.NumberToString(_initpos + 9);
            if (_last.length() > _first.length()) {
                _totaldigits = _last.length();
            }
            _scores = Regex.Split(",", _data[3]);
            for (int _x = 0; _x <= 9; _x++) {
                String _s;
                if (_x < _scores.length) {
                    _s = "000000000" + _scores[_x];
                } else {
                    _s = "000000000";
                }
                if (_s.contains("!")) {
                    _s = _s.replace("!", "");
                    _lblrankingsscore[_x].setTextColor(-766861);
                } else {
                    _lblrankingsscore[_x].setTextColor(-7401904);
                }
                String _rank = BA.NumberToString(_initpos + _x);
                if (_rank.length() < _totaldigits) {
                    _rank = "0" + _rank;
                }
                _lblrankingsscore[_x].setText(BA.ObjectToCharSequence(_rank + ". " + _s.substring(_s.length() - 9)));
            }
        }
        return "";
    }

    public String _updatemenu() throws Exception {
        _buttonbaritems[1].SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(_dirassets,
                _soundbitmapnames[_msound] + ".png", _buttonbaritems[1].getWidth(), _buttonbaritems[1].getHeight(),
                true).getObject());
        _menuitems[1].SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(_dirassets,
                _difficultybitmapnames[_mdifficulty] + ".png", _menuitems[1].getWidth(), _menuitems[1].getHeight(),
                true).getObject());
        return "";
    }

    public String _updateprivacypolicysetting() throws Exception {
        if (!_ads._showpersonalads) {
            _lpersonaladssetting.setText(BA.ObjectToCharSequence("["));
        } else {
            _lpersonaladssetting.setText(BA.ObjectToCharSequence("]"));
        }
        return "";
    }

    public String _updatescorelabels() throws Exception {
        _lblscorelabels[0].setText(BA.ObjectToCharSequence(_mscore));
        _lblscorelabels[1].setText(BA.ObjectToCharSequence(_mranking));
        _lblscorelabels[2].setText(BA.ObjectToCharSequence(_mbeat));
        _lblscorelabelsshadow[0].setText(BA.ObjectToCharSequence(_mscore));
        _lblscorelabelsshadow[1].setText(BA.ObjectToCharSequence(_mranking));
        _lblscorelabelsshadow[2].setText(BA.ObjectToCharSequence(_mbeat));
        return "";
    }

    public String _validatecode() throws Exception {
        _codelabels[0].setVisible(false);
        // the last two hex digits are a checksum of the first 13 characters
        if (_lblcode.getText().length() >= 15) {
            int _sum = 0;
            for (int _i = 0; _i <= 12; _i++) {
                _sum += Common.Asc(_lblcode.getText().toLowerCase().charAt(_i));
            }
            String _s = Bit.ToHexString(_sum % 255);
            if (_s.length() == 1) {
                _s = "0" + _s;
            }
            if (_s.toLowerCase().equals(_lblcode.getText().substring(13).toLowerCase())) {
                _codelabels[0].setVisible(true);
            }
        }
        return "";
    }

    public boolean _validatepoints() throws Exception {
        int _groups = _mapgroups.getSize();
        for (int _i = 1; _i <= _groups; _i++) {
            String[] _xs = Regex.Split(",", BA.ObjectToString(_mapgroups.Get(_i)));
            String _op = BA.ObjectToString(_mapgroupoperator.Get(_i));
            int _total = 0;
            for (int _x = 0; _x <= _xs.length - 1; _x++) {
                B4XViewWrapper _lbl = ((_point) _mappoints.Get(Bit.ParseInt(_xs[_x], 10))).pl;
                if (!Common.IsNumber(_lbl.getText())) {
                    return false;
                }
                int _v = (int) Double.parseDouble(_lbl.getText());
                if (_op.equals("+")) {
                    _total += _v;
                }
                if (_op.equals("x")) {
                    if (_total == 0) {
                        _total = _v;
                    } else {
                        _total *= _v;
                    }
                }
            }
            if (_total != BA.ObjectToNumber(_maptotals.Get(_i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
        BA.senderHolder.set(_sender);
        return BA.fastSubCompare(_sub, "HIDEHINTBUTTON") ? _hidehintbutton(((Number) _args[0]).floatValue())
                : BA.fastSubCompare(_sub, "PROCESSINGHINT") ? _processinghint()
                : BA.fastSubCompare(_sub, "SHOWHINTBUTTON") ? _showhintbutton() : BA.SubDelegator.SubNotFound;
    }

    public static class ResumableSub_updateLeaderboard extends BA.ResumableSub {
        int limit15;
        int limit4;
        int step15;
        int step4;
        long _c = 0L;
        int _x = 0;
        httpjob _dlj = null;
        String _content = "";
        httpjob _j = null;
        polymath_game parent;

        public ResumableSub_updateLeaderboard(polymath_game parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        _c = 0L;
                        parent._lblleaderboardtitle.setTextColor(-8385730);
                        parent._lblrankingtitle.setTextColor(-8385730);
                        continue;
                    case 1:
                        state = 12;
                        step4 = 1;
                        limit4 = parent._lbltop3rankingsscore.length - 1;
                        _x = 0;
                        state = 20;
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 11;
                        switch (_x) {
                            case 0:
                                state = 6;
                                continue;
                            case 1:
                                state = 8;
                                continue;
                            case 2:
                                state = 10;
                                continue;
                            default:
                                continue;
                        }
                    case 6:
                        state = 11;
                        _c = -766861L;
                        continue;
                    case 8:
                        state = 11;
                        _c = -3197349L;
                        continue;
                    case 10:
                        state = 11;
                        _c = -7401904L;
                        continue;
                    case 11:
                        state = 21;
                        parent._lbltop3rankingsscore[_x].setTextColor((int) _c);
                        continue;
                    case 12:
                        state = 15;
                        step15 = 1;
                        limit15 = parent._lblrankings.length - 1;
                        _x = 0;
                        state = 22;
                        continue;
                    case 14:
                        state = 23;
                        parent._lblrankingsscore[_x].setTextColor(-7401904);
                        continue;
                    case 15:
                        state = 16;
                        parent._showitem(parent._pnlleaderboard);
                        _dlj = new httpjob();
                        _content = "";
                        _dlj._initialize(ba, "", parent);
                        _dlj._download(parent._url + "?op=getlist");
                        _dlj._getrequest().SetHeader("User-Agent",
                                parent._useragent + "/gL/" + parent._mcode.toLowerCase());
                        _dlj._getrequest().SetHeader("APP", parent._useragent);
                        _dlj._getrequest().setTimeout(5000);
                        parent._showitem(parent._pnlleaderboard);
                        Common.WaitFor("jobdone", ba, this, _dlj);
                        state = 24;
                        break;
                    case 16:
                        state = 19;
                        if (_dlj._success) {
                            state = 18;
                        }
                        continue;
                    case 18:
                        state = 19;
                        _content = _dlj._getstring();
                        parent._updateleaderboarddisplay(_content);
                        continue;
                    case 19:
                        state = -1;
                        _dlj._release();
                        continue;
                    case 20:
                        state = 12;
                        if (step4 > 0 && _x <= limit4 || step4 < 0 && _x >= limit4) {
                            state = 3;
                        }
                        continue;
                    case 21:
                        state = 20;
                        _x = _x + 0 + step4;
                        continue;
                    case 22:
                        state = 15;
                        if (step15 > 0 && _x <= limit15 || step15 < 0 && _x >= limit15) {
                            state = 14;
                        }
                        continue;
                    case 23:
                        state = 22;
                        _x = _x + 0 + step15;
                        continue;
                    case 24:
                        state = 16;
                        _j = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    public static class ResumableSub_setScore extends BA.ResumableSub {
        httpjob _dlj = null;
        String _content = "";
        String[] _data = null;
        httpjob _j = null;
        polymath_game parent;

        public ResumableSub_setScore(polymath_game parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        _dlj = new httpjob();
                        _content = "";
                        _data = new String[0];
                        continue;
                    case 1:
                        state = 12;
                        if (!parent._mcode.equals(BA.NumberToString(0))) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _dlj._initialize(ba, "", parent);
                        _dlj._download(parent._url + "?op=updatescore&score=" + BA.NumberToString(parent._mscore));
                        _dlj._getrequest().SetHeader("User-Agent",
                                parent._useragent + "/sS/" + parent._mcode.toLowerCase() + "/"
                                + BA.NumberToString(parent._msubmitscore));
                        _dlj._getrequest().SetHeader("App", parent._useragent);
                        _dlj._getrequest().setTimeout(5000);
                        Common.WaitFor("jobdone", ba, this, _dlj);
                        state = 13;
                        break;
                    case 4:
                        state = 11;
                        if (_dlj._success) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _content = _dlj._getstring();
                        continue;
                    case 7:
                        state = 10;
                        if (_content.contains("score") && _content.contains("ranking")) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        // response: score=..,ranking=..,beat=..
                        state = 10;
                        _data = Regex.Split(",", _content);
                        parent._mscore = (int) Double.parseDouble(Regex.Split("=", _data[0])[1]);
                        parent._mranking = (int) Double.parseDouble(Regex.Split("=", _data[1])[1]);
                        parent._mbeat = (int) Double.parseDouble(Regex.Split("=", _data[2])[1]);
                        parent._msettings.Put("score", parent._mscore);
                        parent._msettings.Put("ranking", parent._mranking);
                        parent._msettings.Put("beat", parent._mbeat);
                        parent._msubmitscore = 0;
                        parent._msettings.Put("submitscore", 0);
                        parent._savesettings();
                        continue;
                    case 10:
                        state = 11;
                        continue;
                    case 11:
                        state = 12;
                        _dlj._release();
                        continue;
                    case 12:
                        state = -1;
                        parent._ads._showinterstitial();
                        continue;
                    case 13:
                        state = 4;
                        _j = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    public static class ResumableSub_getScore extends BA.ResumableSub {
        httpjob _dlj = null;
        String _content = "";
        String[] _data = null;
        httpjob _j = null;
        polymath_game parent;

        public ResumableSub_getScore(polymath_game parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        _dlj = new httpjob();
                        _content = "";
                        _data = new String[0];
                        continue;
                    case 1:
                        state = 12;
                        if (!parent._mcode.equals(BA.NumberToString(0))) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _dlj._initialize(ba, "", parent);
                        _dlj._download(parent._url + "?op=getdata");
                        _dlj._getrequest().SetHeader("User-Agent",
                                parent._useragent + "/gS/" + parent._mcode.toLowerCase());
                        _dlj._getrequest().SetHeader("App", parent._useragent);
                        _dlj._getrequest().setTimeout(5000);
                        Common.WaitFor("jobdone", ba, this, _dlj);
                        state = 13;
                        break;
                    case 4:
                        state = 11;
                        if (_dlj._success) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _content = _dlj._getstring();
                        Common.LogImpl("37077901", _content, 0);
                        continue;
                    case 7:
                        state = 10;
                        if (_content.contains("score") && _content.contains("ranking")) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        _data = Regex.Split(",", _content);
                        parent._mscore = (int) Double.parseDouble(Regex.Split("=", _data[0])[1]);
                        parent._mranking = (int) Double.parseDouble(Regex.Split("=", _data[1])[1]);
                        parent._mbeat = (int) Double.parseDouble(Regex.Split("=", _data[2])[1]);
                        parent._msettings.Put("score", parent._mscore);
                        parent._msettings.Put("ranking", parent._mranking);
                        parent._msettings.Put("beat", parent._mbeat);
                        parent._savesettings();
                        continue;
                    case 10:
                        state = 11;
                        continue;
                    case 11:
                        state = 12;
                        _dlj._release();
                        continue;
                    case 12:
                        state = -1;
                        continue;
                    case 13:
                        state = 4;
                        _j = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    public static class ResumableSub_getCode extends BA.ResumableSub {
        httpjob _dlj = null;
        String _content = "";
        String[] _data = null;
        httpjob _j = null;
        polymath_game parent;

        public ResumableSub_getCode(polymath_game parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        _dlj = new httpjob();
                        _content = "";
                        _data = new String[0];
                        _dlj._initialize(ba, "", parent);
                        _dlj._download(parent._url);
                        _dlj._getrequest().SetHeader("User-Agent", parent._useragent + "/gC");
                        _dlj._getrequest().SetHeader("APP", parent._useragent);
                        _dlj._getrequest().setTimeout(5000);
                        Common.WaitFor("jobdone", ba, this, _dlj);
                        state = 9;
                        break;
                    case 1:
                        state = 8;
                        if (_dlj._success) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _content = _dlj._getstring();
                        continue;
                    case 4:
                        state = 7;
                        if (_content.contains("code")) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _data = Regex.Split(",", _content);
                        parent._mcode = Regex.Split("=", _data[0])[1];
                        parent._msettings.Put("code", parent._mcode);
                        parent._savesettings();
                        continue;
                    case 7:
                        state = 8;
                        continue;
                    case 8:
                        state = -1;
                        _dlj._release();
                        continue;
                    case 9:
                        state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    public static class _point {
        public boolean IsInitialized;
        public B4XViewWrapper pi;
        public B4XViewWrapper pl;
        public int x;
        public int y;

        public void Initialize() {
            IsInitialized = true;
            x = 0;
            y = 0;
            pl = new B4XViewWrapper();
            pi = new B4XViewWrapper();
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
}
