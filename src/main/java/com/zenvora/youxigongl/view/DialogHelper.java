package com.zenvora.youxigongl.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The first-run agreement dialog: shown until the user agrees to the user agreement and the
 * privacy policy.
 */
public class DialogHelper {

    private static final String PREFS = "agreement";
    private static final String KEY_AGREED = "agreed";

    public interface DialogCallback {
        void onConfirm();

        void onDismiss();
    }

    /**
     * Shows the dialog unless the user has agreed before; returns whether it showed it.
     * 同意 keeps the agreement and calls onConfirm; 不同意 or cancelling calls onDismiss once.
     */
    public static boolean show(Activity activity, DialogCallback callback) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }

        // A one-element array lets the lambdas set the flag, because captured locals must be
        // effectively final.
        boolean[] confirmed = {false};
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("欢迎使用！请您在使用前仔细阅读《用户协议》和《隐私政策》。"
                        + "点击“同意”即表示您已阅读并同意上述协议的全部内容。")
                .setPositiveButton("同意", (d, which) -> {
                    confirmed[0] = true;
                    // apply() writes to disk later, but the in-memory value reads true at once for
                    // the next show call.
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    callback.onConfirm();
                })
                .setNegativeButton("不同意", null)
                .setOnDismissListener(d -> {
                    // Dismiss also fires after 同意, so the flag keeps onDismiss from following
                    // onConfirm.
                    if (!confirmed[0]) {
                        callback.onDismiss();
                    }
                })
                .create();
        dialog.show();
        return true;
    }
}
