// Stand-in for the QMUI display helper d.d.a.o.e_2: a = dp to px, k = sp to px; hands on to
// lib.ui.core.util.DisplayHelper.
package d.d.a.o;

import android.content.Context;

import lib.ui.core.util.DisplayHelper;

public class e_2 {

    public static int a(Context context, int dp) {
        return DisplayHelper.dp2px(context, dp);
    }

    public static int k(Context context, int sp) {
        return DisplayHelper.sp2px(context, sp);
    }
}
