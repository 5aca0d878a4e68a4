// Stand-in for com.qmuiteam.qmui.widget.QMUITopBarLayout: a bar with a centred title and image
// buttons on its left.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.ys.zhushouys.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUITopBarLayout extends FrameLayout {
    private final LinearLayout left;
    private final TextView title;

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        title = new TextView(context);
        title.setTextSize(17);
        title.setSingleLine(true);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public TextView setTitle(String text) {
        title.setText(text);
        return title;
    }

    public QMUIAlphaImageButton addLeftBackImageButton() {
        // The icon is fixed to the app's back_icon in this stub, while the QMUI top bar takes its
        // back icon from the theme.
        return addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back);
    }

    public QMUIAlphaImageButton addLeftImageButton(int drawableRes, int id) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setId(id);
        button.setImageResource(drawableRes);
        button.setBackground(null);
        button.setScaleType(ImageView.ScaleType.CENTER);
        int width = QMUIDisplayHelper.dp2px(getContext(), 48);
        left.addView(button, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        return button;
    }
}
