// Stand-in for the ad SDK's manager: only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The placeholder ads download nothing, so the allowed network types change nothing. */
    public TTAdManager setDirectDownloadNetworkType(int... types) {
        return this;
    }

    /** The placeholder ads need no permissions. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
