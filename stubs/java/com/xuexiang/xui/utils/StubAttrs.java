// Stand-in for XUI (not served): shared helper of the stand-ins. Reads the custom attributes declared in
// stubs/res/values/attrs_stubs.xml by name (the stand-ins have no R of their own) and finds the application.
package com.xuexiang.xui.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

public final class StubAttrs {
    private StubAttrs() {
    }

    /** The running application (XUI.init is not needed). */
    public static Context app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }

    public static int attrId(Context c, String name) {
        return c.getResources().getIdentifier(name, "attr", c.getPackageName());
    }

    private static TypedArray get(Context c, AttributeSet set, String name) {
        int id = set == null ? 0 : attrId(c, name);
        return id == 0 ? null : c.obtainStyledAttributes(set, new int[]{id});
    }

    public static String string(Context c, AttributeSet set, String name) {
        TypedArray a = get(c, set, name);
        if (a == null) return null;
        String s = a.getString(0);
        a.recycle();
        return s;
    }

    public static boolean bool(Context c, AttributeSet set, String name, boolean def) {
        TypedArray a = get(c, set, name);
        if (a == null) return def;
        boolean b = a.getBoolean(0, def);
        a.recycle();
        return b;
    }

    public static int integer(Context c, AttributeSet set, String name, int def) {
        TypedArray a = get(c, set, name);
        if (a == null) return def;
        int v = a.getInt(0, def);
        a.recycle();
        return v;
    }

    public static float floatValue(Context c, AttributeSet set, String name, float def) {
        TypedArray a = get(c, set, name);
        if (a == null) return def;
        float v = a.getFloat(0, def);
        a.recycle();
        return v;
    }

    public static int dimen(Context c, AttributeSet set, String name, int def) {
        TypedArray a = get(c, set, name);
        if (a == null) return def;
        int v = a.getDimensionPixelSize(0, def);
        a.recycle();
        return v;
    }

    public static int color(Context c, AttributeSet set, String name, int def) {
        TypedArray a = get(c, set, name);
        if (a == null) return def;
        int v = a.getColor(0, def);
        a.recycle();
        return v;
    }

    public static int resId(Context c, AttributeSet set, String name) {
        TypedArray a = get(c, set, name);
        if (a == null) return 0;
        int v = a.getResourceId(0, 0);
        a.recycle();
        return v;
    }

    /** A colour attribute of the theme (e.g. "colorPrimary"), or def. */
    public static int themeColor(Context c, String name, int def) {
        return themeColor(c, attrId(c, name), def);
    }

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
