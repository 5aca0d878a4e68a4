package com.chad.library.a.a.e

open class c_2 {
    /**
     * This always throws NullPointerException.
     */
    fun a(preLoadNumber: Int) {
        throw java.lang.NullPointerException()
    }
}
