// Stand-in for com.bumptech.glide.Glide: only the entry point this app calls.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    /**
     * The context is ignored here, unlike Glide, which follows its lifecycle.
     */
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
