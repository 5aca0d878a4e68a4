// Stand-in for com.bumptech.glide.RequestManager: starts a request for an image URL.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

public class RequestManager {
    RequestManager() {
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<>(url);
    }
}
