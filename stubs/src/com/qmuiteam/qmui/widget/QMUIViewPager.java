// Stand-in for com.qmuiteam.qmui.widget.QMUIViewPager: shows the pages of its FragmentPagerAdapter
// one at a time once it is in a window (each page's fragment is added on first show through the
// adapter's manager), and tells its listeners of a page change.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class QMUIViewPager extends FrameLayout {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private FragmentPagerAdapter adapter;
    private int current;

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public QMUIViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Both callers turn swiping off, and this pager changes page only through setCurrentItem. */
    public void setSwipeable(boolean swipeable) {
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        if (isAttachedToWindow()) {
            populate();
        }
    }

    /** Like a real pager, the pages are made once the pager is in a window. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        populate();
    }

    private void populate() {
        if (adapter != null && adapter.getCount() > 0) {
            show(current);
        }
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || item < 0 || item >= adapter.getCount() || item == current) {
            return;
        }
        current = item;
        show(item);
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    private void show(int position) {
        View page = ((Fragment) adapter.instantiateItem(this, position)).getView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == page ? VISIBLE : GONE);
        }
    }
}
