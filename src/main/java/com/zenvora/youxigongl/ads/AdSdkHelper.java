/*
 * Initializes the ad SDK once, with settings built from AdConfig.appId, and hands out the SDK's
 * manager. init must run before getAdManager, which AdManager calls, or a RuntimeException is
 * thrown.
 */
package com.zenvora.youxigongl.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdkHelper {
    private static boolean ad_inited = false;

    private static TTAdConfig getTTAdConfig() {
        return new TTAdConfig.Builder()
                .appId(AdConfig.appId())
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false)
                .supportMultiProcess(true) //是否支持多进程
                .needClearTaskReset()
                .build();
    }

    private static void initSdk(Context context) {
        if (!ad_inited) {
            TTAdSdk.init(context, getTTAdConfig());
            // Set only after TTAdSdk.init returns, so if init throws, a later call tries again.
            ad_inited = true;
        }
    }

    public static TTAdManager getAdManager() {
        if (!ad_inited) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        TTAdManager adManager = TTAdSdk.getAdManager();
        // Reapplied on each call, so a change to AdConfig.adBlocked takes effect the next time a
        // manager is fetched.
        if (!AdConfig.adBlocked) {
            adManager.setDirectDownloadNetworkType(4, 5, 3);
        } else {
            adManager.setDirectDownloadNetworkType(2);
        }
        return adManager;
    }


    public static void init(Context context) {

        initSdk(context);
    }
}
