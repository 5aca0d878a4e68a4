package com.chad.library.a.a.b

import android.animation.Animator
import android.view.View

/**
 * Each implementation returns the animators to run on a view; the array may hold several
 * animators.
 */
interface b_2 {
    fun a(view: View): Array<Animator>
}
