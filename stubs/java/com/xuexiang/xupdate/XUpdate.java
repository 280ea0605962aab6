// Stand-in for XUpdate (not served): entry point of the update check. newBuild(context) gives an
// UpdateManager.Builder; its update() fetches the URL, parses the answer and shows the result.
package com.xuexiang.xupdate;

import android.content.Context;

import com.xuexiang.xui.XUI;

public final class XUpdate {
    private XUpdate() {
    }

    /** The application. */
    public static Context getContext() { return XUI.getContext(); }

    public static UpdateManager.Builder newBuild(Context context) { return new UpdateManager.Builder(context); }
}
