/*
 * Global mutable ad settings read by AdManager: adEnabled and adBlocked switch ads off, and the
 * methods supply the app and slot IDs.
 */
package com.zenvora.youxigongl.ads;

public class AdConfig {
    public static boolean adEnabled = true;
    public static boolean adBlocked = false;
    /**
     * Each count stays between 0 and its cycle, and AdManager shows an ad only at count 0, so one
     * ad is shown per cycle+1 requests.
     */
    public static int fullScreenCycle = 15;
    public static int fullScreenCount = 0;
    public static int interstitialCycle = 15;
    public static int interstitialCount = 0;
    public static String appId() {
        return "YOUR_APP_ID";
    }
    public static String bannerCodeId() {
        return "YOUR_BANNER_CODE_ID";
    }
    public static String interstitialCodeId() {
        return "YOUR_INTERSTITIAL_CODE_ID";
    }
    public static String feedCodeId() {
        return "YOUR_FEED_CODE_ID";
    }
    public static String fullScreenCodeId() {
        return "YOUR_FULL_SCREEN_CODE_ID";
    }
}
