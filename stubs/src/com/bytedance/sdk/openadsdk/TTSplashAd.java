// Stand-in for the ad SDK's splash ad: only the members this app calls. Its view is a plain
// coloured view with a word; once shown, a 3 s countdown ends with onAdTimeOver.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {
    static final long COUNTDOWN_MILLIS = 3000;

    private final Context context;
    private TextView view;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        this.context = context;
    }

    /** The first call starts the countdown; listeners set right after still get its callbacks. */
    public View getSplashView() {
        if (view == null) {
            view = new TextView(context);
            view.setText("广告");
            view.setTextSize(32);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.rgb(0x30, 0x60, 0xa0));
            TTAdNative.post(() -> {
                if (listener != null) listener.onAdShow(view, getInteractionType());
            });
            // There is no skip control: unlike the SDK, onAdSkip and onAdClicked never come, and
            // the countdown always runs out.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (listener != null) listener.onAdTimeOver();
            }, COUNTDOWN_MILLIS);
        }
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** 3: the placeholder opens a page, it downloads nothing. */
    public int getInteractionType() {
        return 3;
    }

    /** Never called back: the placeholder downloads nothing. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
