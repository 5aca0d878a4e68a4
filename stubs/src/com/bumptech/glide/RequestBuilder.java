// Stand-in for com.bumptech.glide.RequestBuilder: only the members this app calls. into() shows
// the placeholder at once, fetches and decodes the image on a worker thread and sets it on the
// main thread; a failed fetch leaves the placeholder.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestBuilder<TranscodeType> {
    private final String url;
    private int placeholderResId;

    RequestBuilder(String url) {
        this.url = url;
    }

    /** Sets the drawable resource shown until the image arrives. */
    public RequestBuilder<TranscodeType> placeholder(int resId) {
        placeholderResId = resId;
        return this;
    }

    public void into(ImageView view) {
        if (placeholderResId != 0) {
            view.setImageResource(placeholderResId);
        }
        Handler main = new Handler(Looper.getMainLooper());
        // Unlike Glide, nothing is cached or cancelled, so an older load into this view may land
        // last.
        new Thread(() -> {
            Bitmap bitmap = fetch();
            if (bitmap != null) {
                main.post(() -> view.setImageBitmap(bitmap));
            }
        }).start();
    }

    /** Gives the decoded image, or null when it can't be fetched or decoded. */
    private Bitmap fetch() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
