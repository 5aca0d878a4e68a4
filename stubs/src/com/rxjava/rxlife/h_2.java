// Stand-in for the life-scope factory of the rxlife library: only the members this app calls.
package com.rxjava.rxlife;

import android.app.Activity;

public class h_2 {
    private final Object owner;

    private h_2(Object owner) {
        this.owner = owner;
    }

    /** A scope that lives as long as {@code owner} (an Activity; other owners never end). */
    public static h_2 c(Object owner) {
        return new h_2(owner);
    }

    boolean isEnded() {
        return owner instanceof Activity && ((Activity) owner).isDestroyed();
    }
}
