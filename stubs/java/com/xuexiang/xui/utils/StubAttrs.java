// Stand-in for XUI (not served): shared helper of the stand-ins. Reads the custom attributes declared in
// stubs/res/values/attrs_stubs.xml by name (the stand-ins have no R of their own) and finds the application.
package com.xuexiang.xui.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.function.Function;

public final class StubAttrs {
    private StubAttrs() {
    }

    /** The running application. */
    public static Context app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }

    public static int attrId(Context c, String name) {
        return c.getResources().getIdentifier(name, "attr", c.getPackageName());
    }

    /** The attribute name of set read by f, or def when the attribute is not set. */
    private static <T> T read(Context c, AttributeSet set, String name, T def, Function<TypedArray, T> f) {
        int id = set == null ? 0 : attrId(c, name);
        if (id == 0) return def;
        TypedArray a = c.obtainStyledAttributes(set, new int[]{id});
        try {
            return a.hasValue(0) ? f.apply(a) : def;
        } finally {
            a.recycle();
        }
    }

    public static String string(Context c, AttributeSet set, String name) {
        return read(c, set, name, null, a -> a.getString(0));
    }

    public static boolean bool(Context c, AttributeSet set, String name, boolean def) {
        return read(c, set, name, def, a -> a.getBoolean(0, def));
    }

    public static int integer(Context c, AttributeSet set, String name, int def) {
        return read(c, set, name, def, a -> a.getInt(0, def));
    }

    public static float floatValue(Context c, AttributeSet set, String name, float def) {
        return read(c, set, name, def, a -> a.getFloat(0, def));
    }

    public static int dimen(Context c, AttributeSet set, String name, int def) {
        return read(c, set, name, def, a -> a.getDimensionPixelSize(0, def));
    }

    public static int color(Context c, AttributeSet set, String name, int def) {
        return read(c, set, name, def, a -> a.getColor(0, def));
    }

    public static int resId(Context c, AttributeSet set, String name) {
        return read(c, set, name, 0, a -> a.getResourceId(0, 0));
    }

    /** A colour attribute of the theme (e.g. "colorPrimary"), or def. */
    public static int themeColor(Context c, String name, int def) { return themeColor(c, attrId(c, name), def); }

    public static int themeColor(Context c, int attr, int def) {
        TypedValue v = new TypedValue();
        if (attr == 0 || !c.getTheme().resolveAttribute(attr, v, true)) return def;
        if (v.type >= TypedValue.TYPE_FIRST_COLOR_INT && v.type <= TypedValue.TYPE_LAST_COLOR_INT) return v.data;
        return v.resourceId != 0 ? c.getResources().getColor(v.resourceId, c.getTheme()) : def;
    }

    public static int dp(Context c, float dp) {
        return (int) (dp * c.getResources().getDisplayMetrics().density + 0.5f);
    }
}
