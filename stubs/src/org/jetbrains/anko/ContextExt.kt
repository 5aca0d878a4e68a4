// Stand-in for anko's Context.startActivity<T>(vararg Pair): only the form this app calls.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Starts activity T with the pairs as extras; the app passes String values only.
 */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    for ((key, value) in params) {
        // Anko also accepts null, numbers and Parcelables; this stub throws.
        when (value) {
            is String -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("extra $key: only String values are supported")
        }
    }
    startActivity(intent)
}
