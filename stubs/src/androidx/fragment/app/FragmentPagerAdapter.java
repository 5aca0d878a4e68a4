// Stand-in for androidx.fragment.app.FragmentPagerAdapter: the pages of a pager, each a fragment
// made once by getItem and added through the FragmentManager given here.
package androidx.fragment.app;

import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * This is not a PagerAdapter, unlike the real class, which extends one.
 */
public abstract class FragmentPagerAdapter {
    private final FragmentManager manager;
    private final SparseArray<Fragment> pages = new SparseArray<>();

    public FragmentPagerAdapter(FragmentManager fm) {
        manager = fm;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    /** Gives the page's fragment, adding it into the container the first time. */
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = pages.get(position);
        if (fragment == null) {
            fragment = getItem(position);
            pages.put(position, fragment);
            manager.add(container, fragment);
        }
        return fragment;
    }
}
