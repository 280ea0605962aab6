// Stand-in for XUI (not served): the library's entry point; init keeps the application for the helpers.
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xui.utils.StubAttrs;

public final class XUI {
    private static Application sContext;

    private XUI() {
    }

    public static void init(Application application) { sContext = application; }

    /** The application given to init, or the running one. */
    public static Context getContext() { return sContext != null ? sContext : StubAttrs.app(); }
}
