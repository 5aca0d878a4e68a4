// Stand-in for androidx.fragment.app.FragmentManager: holds the fragments of an activity or of a
// parent fragment, adds them into their containers and destroys them with their host.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity activity;
    private final Fragment parent;
    private final List<Fragment> fragments = new ArrayList<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
        this.parent = null;
    }

    FragmentManager(Fragment parent) {
        this.activity = null;
        this.parent = parent;
    }

    void add(ViewGroup container, Fragment fragment) {
        fragments.add(fragment);
        // The fragment is created here at once, whereas the real manager adds fragments through
        // committed transactions.
        fragment.performAdd(parent != null ? parent.getActivity() : activity, container);
    }

    void destroy() {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            fragments.get(i).performDestroy();
        }
        fragments.clear();
    }
}
