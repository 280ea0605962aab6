// Stand-in for XUI (not served): reads resources of the running application.
package com.xuexiang.xui.utils;

import com.xuexiang.xui.XUI;

public final class ResUtils {
    private ResUtils() {
    }

    public static int getColor(int colorRes) { return XUI.getContext().getResources().getColor(colorRes, null); }
}
