// Stand-in for XUI (not served): resolves a colour attribute of the context's theme.
package com.xuexiang.xui.utils;

import android.content.Context;

public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** The theme's colour for attr; dark grey text colour when the theme does not set it. */
    public static int resolveColor(Context context, int attr) {
        return StubAttrs.themeColor(context, attr, 0xFF333333);
    }
}
