// Stand-in for androidx.fragment.app.FragmentActivity: an Activity owning a FragmentManager whose
// fragments are destroyed when the activity is.
package androidx.fragment.app;

import android.app.Activity;

/**
 * This extends Activity, unlike the real class, which extends ComponentActivity.
 */
public class FragmentActivity extends Activity {
    private final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onDestroy() {
        fragments.destroy();
        super.onDestroy();
    }
}
