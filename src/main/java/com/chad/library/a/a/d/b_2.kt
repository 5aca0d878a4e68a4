package com.chad.library.a.a.d

/**
 * These are the four states a load-more footer can be in.
 */
enum class b_2 {
    Complete,
    Loading,
    Fail,
    End
}
