package com.chad.library.a.a.d

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Subclasses supply the footer view and bind it to the current load-more state.
 */
abstract class a {
    abstract fun a(holder: BaseViewHolder, position: Int, loadMoreStatus: b_2)
    abstract fun b(parent: ViewGroup): View
}
