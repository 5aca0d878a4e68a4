// Stand-in for the ad SDK's entry point (com.bytedance.sdk.openadsdk): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager manager;

    public static void init(Context context, TTAdConfig config) {
        manager = new TTAdManager();
    }

    /** Null before init. */
    public static TTAdManager getAdManager() {
        return manager;
    }
}
