// Stand-in for the rxlife library's life-bound observable: only the members this app calls.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import h.f.i.Call;

public class f_2<T> {
    private final Call<T> call;
    private final h_2 scope;

    public f_2(Call<T> call, h_2 scope) {
        this.call = call;
        this.scope = scope;
    }

    /**
     * Runs the call on a new thread and delivers on the main thread: g then a, or b on any failure.
     * Nothing is delivered once the scope's owner is destroyed.
     */
    public void a(e.a.a.g.a<? super T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T result = call.execute();
                main.post(() -> {
                    if (!scope.isEnded()) {
                        observer.g(result);
                        observer.a();
                    }
                });
            } catch (Throwable error) {
                main.post(() -> {
                    if (!scope.isEnded()) {
                        observer.b(error);
                    }
                });
            }
        }, "http-call").start();
    }
}
