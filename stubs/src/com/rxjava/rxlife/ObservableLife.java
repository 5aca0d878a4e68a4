// Stand-in for the rxlife library's life-bound observable: only the members this app calls.
package com.rxjava.rxlife;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final Object owner;

    ObservableLife(Observable<T> upstream, Object owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /**
     * Runs the upstream on an I/O thread and delivers on the main thread. Nothing is delivered once
     * the owner is destroyed.
     */
    public void subscribe(Observer<? super T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.from(main::post)).subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onNext(T value) {
                if (!isEnded()) {
                    observer.onNext(value);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (!isEnded()) {
                    observer.onError(error);
                }
            }

            @Override
            public void onComplete() {
                if (!isEnded()) {
                    observer.onComplete();
                }
            }
        });
    }

    /**
     * Unlike rxlife, which disposes the upstream once the owner is destroyed, this stub only drops
     * later events.
     */
    private boolean isEnded() {
        return owner instanceof Activity && ((Activity) owner).isDestroyed();
    }
}
