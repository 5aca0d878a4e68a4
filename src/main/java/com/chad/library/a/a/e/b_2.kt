package com.chad.library.a.a.e

import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class b_2 {

    /**
     * Every method in this class throws NullPointerException unconditionally, so any caller must
     * not invoke them.
     */
    fun d(): com.chad.library.a.a.d.a {
        throw java.lang.NullPointerException()
    }

    fun e(): Boolean {
        throw java.lang.NullPointerException()
    }

    fun b() {
        throw java.lang.NullPointerException()
    }

    fun g(holder: BaseViewHolder) {
        throw java.lang.NullPointerException()
    }

    fun a(preLoadNumber: Int) {
        throw java.lang.NullPointerException()
    }

    fun f() {
        throw java.lang.NullPointerException()
    }

    fun c(): com.chad.library.a.a.d.b_2 {
        throw java.lang.NullPointerException()
    }
}
