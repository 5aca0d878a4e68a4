// Stand-in for com.qmuiteam.qmui.widget.dialog.QMUITipDialog: a dialog showing a spinner (loading
// type) and its tip word, made by QMUITipDialog.Builder.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        public static final int ICON_TYPE_LOADING = 1;

        private final Context context;
        private int iconType;
        private String tipWord;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int type) {
            iconType = type;
            return this;
        }

        public Builder setTipWord(String word) {
            tipWord = word;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(context);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            // Only the loading type gets an icon in this stub; QMUI also draws icons for its
            // success, fail and info types.
            if (iconType == ICON_TYPE_LOADING) {
                content.addView(new ProgressBar(context));
            }
            if (!TextUtils.isEmpty(tipWord)) {
                TextView word = new TextView(context);
                word.setText(tipWord);
                content.addView(word);
            }
            dialog.setContentView(content);
            return dialog;
        }
    }
}
