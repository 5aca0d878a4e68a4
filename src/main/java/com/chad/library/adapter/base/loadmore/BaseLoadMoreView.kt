/*
 * Abstract footer for load-more lists: a subclass supplies the root view and binds it for each
 * load status.
 */
package com.chad.library.adapter.base.loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseLoadMoreView {
    abstract fun convert(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus)
    abstract fun getRootView(parent: ViewGroup): View
}
