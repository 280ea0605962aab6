// Stand-in for XUpdate (not served): entry point of the update check. newBuild(context) gives an
// UpdateManager.Builder; its update() fetches the URL, parses the answer and shows the result.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xui.utils.StubAttrs;

public final class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();
    private Application mContext;

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    public void init(Application application) {
        mContext = application;
    }

    /** The application given to init, or the running one. */
    public static Context getContext() {
        return INSTANCE.mContext != null ? INSTANCE.mContext : StubAttrs.app();
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }
}
