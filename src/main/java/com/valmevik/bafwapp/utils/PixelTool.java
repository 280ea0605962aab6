package com.valmevik.bafwapp.utils;

import android.content.Context;

/**
 * 像素换算
 */
public final class PixelTool {

    private PixelTool() {
    }

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
