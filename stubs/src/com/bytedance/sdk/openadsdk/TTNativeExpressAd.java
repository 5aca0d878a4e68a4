// Stand-in for the ad SDK's express (template) banner ad: only the members this app calls. It
// renders a plain coloured bar with a word and a close "×" control that opens the dislike dialog
// the app set.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    /** The placeholder is a single ad, so there is nothing to slide. */
    public void setSlideIntervalTime(int millis) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo(Arrays.asList(
                new FilterWord("不感兴趣", Collections.emptyList()),
                new FilterWord("内容重复", Collections.emptyList()),
                new FilterWord("屏蔽", Arrays.asList(
                        new FilterWord("屏蔽此广告", Collections.emptyList()),
                        new FilterWord("屏蔽此类广告", Collections.emptyList())))));
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        this.dislikeDialog = dialog;
    }

    /** Builds the banner view and hands it to onRenderSuccess, then onAdShow, on the main looper. */
    public void render() {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.rgb(0xf0, 0xa0, 0x30));
        TextView word = new TextView(context);
        word.setText("广告");
        word.setTextColor(Color.WHITE);
        word.setPadding(24, 24, 24, 24);
        bar.addView(word, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(v -> {
            if (dislikeDialog != null) dislikeDialog.show();
        });
        bar.addView(close);
        // Unlike the SDK, clicks never reach onAdClicked here, and rendering never fails.
        TTAdNative.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(bar, slot.expressWidth, slot.expressHeight);
                listener.onAdShow(bar, 3);
            }
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
