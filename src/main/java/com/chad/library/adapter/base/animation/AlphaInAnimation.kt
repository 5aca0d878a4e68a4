/*
 * Fades a view in over 300 ms with a linear interpolator, from the starting opacity `from`
 * (default 0, fully transparent) up to 1, fully opaque.
 */
package com.chad.library.adapter.base.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class AlphaInAnimation(private val from: Float = 0f) : BaseAnimation {

    override fun animators(view: View): Array<Animator> {
        // Gives one animator on the "alpha" property; for example, from = 0.5f starts at half
        // opacity.
        var alpha = ObjectAnimator.ofFloat(view, "alpha", from, 1f)
        alpha.let {
            it.duration = 300
            it.interpolator = LinearInterpolator()
        }
        return arrayOf(alpha)
    }
}
