// Stand-in for com.qmuiteam.qmui.widget.tab.QMUITab: what one tab shows, made by QMUITabBuilder.build.
package com.qmuiteam.qmui.widget.tab;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class QMUITab {
    CharSequence text;
    Typeface normalTypeface;
    Typeface selectedTypeface;
    float selectedScale = 1f;
    int normalSize;
    int selectedSize;
    int normalColor;
    int selectedColor;
    Drawable normalIcon;
    Drawable selectedIcon;

    QMUITab() {
    }
}
