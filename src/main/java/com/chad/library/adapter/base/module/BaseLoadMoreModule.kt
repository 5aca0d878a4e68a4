/*
 * Declares a load-more module that returns a load-more view and status, takes a preload number and
 * sets up a view holder. As written, every method in it throws NullPointerException as soon as it
 * is called, so none of them returns a value or changes any state. A caller therefore gets an
 * exception from any call to this class.
 */
package com.chad.library.adapter.base.module

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus

import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseLoadMoreModule {

    fun getLoadMoreView(): BaseLoadMoreView {
        throw java.lang.NullPointerException()
    }

    fun e(): Boolean {
        throw java.lang.NullPointerException()
    }

    fun b() {
        throw java.lang.NullPointerException()
    }

    fun setupViewHolder(holder: BaseViewHolder) {
        throw java.lang.NullPointerException()
    }

    fun setPreLoadNumber(preLoadNumber: Int) {
        throw java.lang.NullPointerException()
    }

    fun f() {
        throw java.lang.NullPointerException()
    }

    fun getLoadMoreStatus(): LoadMoreStatus {
        throw java.lang.NullPointerException()
    }
}
