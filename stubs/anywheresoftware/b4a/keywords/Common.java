// Stand-in for the B4A runtime: the language's keywords that the modules call.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.util.Log;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    private static final Random random = new Random();

    public static class LayoutValues {
        public float Scale;
    }

    public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
        public String getMessage() {
            return getObject() == null ? "" : getObject().getMessage();
        }
    }

    public static class DateTime {
        public static long getNow() {
            return System.currentTimeMillis();
        }
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.context.getResources().getDisplayMetrics().widthPixels);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.context.getResources().getDisplayMetrics().heightPixels);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        LayoutValues values = new LayoutValues();
        values.Scale = ba.context.getResources().getDisplayMetrics().density;
        return values;
    }

    public static void LogImpl(String line, String message, int color) {
        Log.i("B4A", message);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /** A random integer from min (included) to max (excluded). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static double Floor(double value) {
        return Math.floor(value);
    }

    public static double Abs(double value) {
        return Math.abs(value);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static int Asc(char c) {
        return c;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean IsNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.Initialize();
        list.getObject().addAll(Arrays.asList(array));
        return list;
    }

    /**
     * The format argument is ignored and the value becomes text through BA.ObjectToString, unlike
     * B4A, where the format sets how a number in a smart string is shown.
     */
    public static String SmartStringFormatter(String format, Object value) {
        return BA.ObjectToString(value);
    }

    public static ExceptionWrapper LastException(BA ba) {
        ExceptionWrapper e = new ExceptionWrapper();
        e.setObject(ba.getLastException());
        return e;
    }

    /**
     * Only an Intent is accepted here and anything else fails the cast, unlike B4A, which also
     * starts an activity given as its module or name.
     */
    public static void StartActivity(BA ba, Object intent) {
        ba.context.startActivity((Intent) intent);
    }

    /** The sub resumes when the event is raised by senderFilter (by anyone when it is null). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object senderFilter) {
        ba.waitFor(event, sub, senderFilter);
    }

    public static Object CallSubNew(BA ba, Object target, String sub) throws Exception {
        return callSub(target, sub);
    }

    public static Object CallSubNew2(BA ba, Object target, String sub, Object argument) throws Exception {
        return callSub(target, sub, argument);
    }

    /** The target's callSub, else its sub found by name; nothing happens on an object without that sub. */
    private static Object callSub(Object target, String sub, Object... args) throws Exception {
        if (target instanceof BA.SubDelegator) {
            Object result = ((BA.SubDelegator) target).callSub(sub, null, args);
            if (result != BA.SubDelegator.SubNotFound) {
                return result;
            }
        }
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equalsIgnoreCase("_" + sub) && m.getParameterCount() == args.length) {
                return m.invoke(target, args);
            }
        }
        return null;
    }
}
