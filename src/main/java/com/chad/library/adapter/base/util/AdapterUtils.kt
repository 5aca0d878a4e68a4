/*
 * Inflates a layout resource using this ViewGroup as the parent.
 */
package com.chad.library.adapter.base.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.getItemView(layoutResId: Int): View {
    // Passing the parent gives the view its layout params, and false leaves it unattached, so the
    // caller adds it.
    return LayoutInflater.from(context).inflate(layoutResId, this, false)
}
