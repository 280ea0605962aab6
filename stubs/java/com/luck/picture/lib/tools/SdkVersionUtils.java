// Stand-in: replaces PictureSelector v2.7.3-rc10's SdkVersionUtils (same isQ/isR) and adds checkedAndroid_Q(),
// the name the app's code calls (the served version renamed it to isQ).
package com.luck.picture.lib.tools;

import android.os.Build;

public class SdkVersionUtils {

    public static boolean isQ() {
        return Build.VERSION.SDK_INT >= 29;
    }

    public static boolean isR() {
        return Build.VERSION.SDK_INT >= 30;
    }

    public static boolean checkedAndroid_Q() {
        return isQ();
    }
}
