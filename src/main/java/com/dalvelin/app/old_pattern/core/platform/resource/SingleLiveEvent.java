/*
 * MutableLiveData that hands each set value to its observer once. setValue raises a pending flag,
 * and the wrapping observer clears that flag atomically before it forwards the value. A value that
 * was already consumed is not delivered again when an observer re-subscribes or its lifecycle
 * restarts.
 */
package com.dalvelin.app.old_pattern.core.platform.resource;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // With several observers, only the first one to clear the flag receives the value, so a
        // warning is logged.
        if (hasActiveObservers()) {
            Log.d("Error", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // Each set value is delivered at most once.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T t) {
        this.pending.set(true);
        super.setValue(t);
    }
}
