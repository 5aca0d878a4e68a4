// Stand-in for com.qmuiteam.qmui.arch.QMUIActivity: an activity over the FragmentActivity stand-in
// whose Back press runs handleBackPress(), which by default finishes the activity.
package com.qmuiteam.qmui.arch;

import androidx.fragment.app.FragmentActivity;

public class QMUIActivity extends FragmentActivity {

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    protected void handleBackPress() {
        finish();
    }
}
