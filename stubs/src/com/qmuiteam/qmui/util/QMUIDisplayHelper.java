// Stand-in for com.qmuiteam.qmui.util.QMUIDisplayHelper: dp and sp to pixels with the screen's metrics.
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.util.TypedValue;

public class QMUIDisplayHelper {

    public static int dp2px(Context context, int dp) {
        return toPx(context, TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    public static int sp2px(Context context, int sp) {
        return toPx(context, TypedValue.COMPLEX_UNIT_SP, sp);
    }

    private static int toPx(Context context, int unit, int value) {
        float px = TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
        return (int) (px + 0.5f);
    }
}
