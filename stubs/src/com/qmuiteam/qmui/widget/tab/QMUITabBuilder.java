// Stand-in for the QMUI tab builder (QMUITabSegment.tabBuilder()). k = typefaces normal/selected,
// h = selected icon scale, j = text sizes normal/selected (px), c and l = flags the callers set to
// false (nothing here depends on them), f/g = normal/selected icon,
// i = text, b = colours normal/selected, a = build the QMUITab.
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class QMUITabBuilder {
    private final QMUITab tab = new QMUITab();

    QMUITabBuilder() {
    }

    public QMUITabBuilder k(Typeface normal, Typeface selected) {
        tab.normalTypeface = normal;
        tab.selectedTypeface = selected;
        return this;
    }

    public QMUITabBuilder h(float selectedScale) {
        tab.selectedScale = selectedScale;
        return this;
    }

    public QMUITabBuilder j(int normalSize, int selectedSize) {
        tab.normalSize = normalSize;
        tab.selectedSize = selectedSize;
        return this;
    }

    public QMUITabBuilder c(boolean flag) {
        return this;
    }

    public QMUITabBuilder l(boolean flag) {
        return this;
    }

    public QMUITabBuilder f(Drawable normal) {
        tab.normalIcon = normal;
        return this;
    }

    public QMUITabBuilder g(Drawable selected) {
        tab.selectedIcon = selected;
        return this;
    }

    public QMUITabBuilder i(CharSequence text) {
        tab.text = text;
        return this;
    }

    public QMUITabBuilder b(int normalColor, int selectedColor) {
        tab.normalColor = normalColor;
        tab.selectedColor = selectedColor;
        return this;
    }

    public QMUITab a(Context context) {
        return tab;
    }
}
