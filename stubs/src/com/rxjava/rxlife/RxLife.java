// Stand-in for the rxlife library's entry point: only the members this app calls.
package com.rxjava.rxlife;

import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxLife {
    private RxLife() {
    }

    /** Binds an observable to the life of {@code owner} (an Activity; other owners never end) and the main thread. */
    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(Object owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
