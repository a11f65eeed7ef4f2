// Stand-in for AppsFlyer's AppsFlyerLib: remembers that tracking started, sends nothing.
package com.appsflyer;

import android.content.Context;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    /** The context tracking was last started with, or null before start. */
    public volatile Context startedWith;

    private AppsFlyerLib() {}

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
        startedWith = context;
    }
}
