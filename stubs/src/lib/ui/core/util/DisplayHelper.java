// Stand-in for lib.ui.core.util.DisplayHelper: dp and sp to pixels with the screen's metrics.
// d.d.a.o.e_2 hands on to these.
package lib.ui.core.util;

import android.content.Context;
import android.util.TypedValue;

public class DisplayHelper {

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
