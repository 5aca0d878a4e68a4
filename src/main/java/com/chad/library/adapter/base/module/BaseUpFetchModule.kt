/*
 * Holds one method, which throws NullPointerException whenever it is called.
 */
package com.chad.library.adapter.base.module

open class BaseUpFetchModule {
    fun a(preLoadNumber: Int) {
        throw java.lang.NullPointerException()
    }
}
