// Stand-in for the ad SDK's full-screen video ad: only the members this app calls. Showing plays
// nothing; it calls back onAdShow then onAdClose on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    /** Posted, so a listener set right after this call still gets the callbacks. */
    public void showFullScreenVideoAd(Activity activity) {
        TTAdNative.post(() -> {
            if (listener != null) {
                listener.onAdShow();
                listener.onAdClose();
            }
        });
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
