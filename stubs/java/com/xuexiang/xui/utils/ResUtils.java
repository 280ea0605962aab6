// Stand-in for XUI (not served): reads resources of the running application.
package com.xuexiang.xui.utils;

public final class ResUtils {
    private ResUtils() {
    }

    public static int getColor(int colorRes) {
        return StubAttrs.app().getResources().getColor(colorRes, null);
    }
}
