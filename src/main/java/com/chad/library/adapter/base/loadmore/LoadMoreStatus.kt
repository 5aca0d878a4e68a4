/*
 * The four states a load-more footer can be in.
 */
package com.chad.library.adapter.base.loadmore

enum class LoadMoreStatus {
    Complete,
    Loading,
    Fail,
    End
}
