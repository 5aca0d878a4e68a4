// Stand-in for com.qmuiteam.qmui.widget.tab.QMUITabSegment: notifyDataChanged() shows the added
// tabs as views, setupWithViewPager joins the pager: a tab tap switches the page and a page change
// selects the tab. Both work in either order. Tabs always come from addTab (no adapter titles).
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends LinearLayout {
    private final List<QMUITab> tabs = new ArrayList<>();
    private final List<TextView> views = new ArrayList<>();
    private QMUIViewPager pager;
    private int selected;

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public QMUITabBuilder tabBuilder() {
        return new QMUITabBuilder();
    }

    public QMUITabSegment addTab(QMUITab tab) {
        tabs.add(tab);
        return this;
    }

    public void notifyDataChanged() {
        removeAllViews();
        views.clear();
        for (int i = 0; i < tabs.size(); i++) {
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setText(tabs.get(i).text);
            final int index = i;
            view.setOnClickListener(v -> select(index));
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            views.add(view);
        }
        select(pager != null ? pager.getCurrentItem() : selected);
    }

    public void setupWithViewPager(QMUIViewPager viewPager, boolean useAdapterTitle) {
        pager = viewPager;
        viewPager.addOnPageChangeListener(this::select);
        select(viewPager.getCurrentItem());
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < views.size(); i++) {
            style(views.get(i), tabs.get(i), i == index);
        }
        if (pager != null) {
            pager.setCurrentItem(index);
        }
    }

    private static void style(TextView view, QMUITab tab, boolean on) {
        view.setTextColor(on ? tab.selectedColor : tab.normalColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, on ? tab.selectedSize : tab.normalSize);
        view.setTypeface(on ? tab.selectedTypeface : tab.normalTypeface);
        Drawable icon = on && tab.selectedIcon != null ? tab.selectedIcon : tab.normalIcon;
        if (icon != null) {
            float scale = on ? tab.selectedScale : 1f;
            icon.setBounds(0, 0, Math.round(icon.getIntrinsicWidth() * scale),
                    Math.round(icon.getIntrinsicHeight() * scale));
        }
        view.setCompoundDrawables(null, icon, null, null);
    }
}
