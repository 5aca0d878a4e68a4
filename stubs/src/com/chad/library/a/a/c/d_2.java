// Stand-in for the item click listener of the quick-adapter library, under the short name the app
// calls (com.chad.library.a.a.c.d_2): a Java interface, so Kotlin callers can pass a lambda.
package com.chad.library.a.a.c;

import android.view.View;

import com.chad.library.a.a.a;

public interface d_2 {
    void a(a<?, ?> adapter, View view, int position);
}
