// Stand-in for com.qmuiteam.qmui.widget.tab.QMUITabBuilder (QMUITabSegment.tabBuilder()): text sizes
// are in px; nothing here depends on the icon colour flags, which the callers set to false.
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class QMUITabBuilder {
    private final QMUITab tab = new QMUITab();

    QMUITabBuilder() {
    }

    public QMUITabBuilder setTypeface(Typeface normal, Typeface selected) {
        tab.normalTypeface = normal;
        tab.selectedTypeface = selected;
        return this;
    }

    public QMUITabBuilder setSelectedIconScale(float selectedScale) {
        tab.selectedScale = selectedScale;
        return this;
    }

    public QMUITabBuilder setTextSize(int normalSize, int selectedSize) {
        tab.normalSize = normalSize;
        tab.selectedSize = selectedSize;
        return this;
    }

    public QMUITabBuilder setDynamicChangeIconColor(boolean flag) {
        return this;
    }

    public QMUITabBuilder skinChangeWithTintColor(boolean flag) {
        return this;
    }

    public QMUITabBuilder setNormalDrawable(Drawable normal) {
        tab.normalIcon = normal;
        return this;
    }

    public QMUITabBuilder setSelectedDrawable(Drawable selected) {
        tab.selectedIcon = selected;
        return this;
    }

    public QMUITabBuilder setText(CharSequence text) {
        tab.text = text;
        return this;
    }

    public QMUITabBuilder setColor(int normalColor, int selectedColor) {
        tab.normalColor = normalColor;
        tab.selectedColor = selectedColor;
        return this;
    }

    /**
     * The context is ignored and the same tab object is returned on every call in this stub, so
     * setters called later change tabs already built; QMUI's build makes a new tab each time.
     */
    public QMUITab build(Context context) {
        return tab;
    }
}
