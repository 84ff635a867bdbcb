/*
 * A MutableLiveData that hands each set value to its observer once, one event at a time. setValue
 * raises the shared pending flag, and a value set while the flag is already up goes into the queue
 * instead of replacing the value still waiting. The wrapping observer clears the flag as it
 * delivers, then takes the next queued value and sets it, so queued events drain in order, one per
 * delivery.
 */
package com.dalvelin.app.common;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EventLiveData<T> extends MutableLiveData<T> {

    public EventLiveData() {
    }

    public static final AtomicBoolean getPending(EventLiveData eventLiveData) {
        return eventLiveData.pending;
    }

    private final AtomicBoolean pending = new AtomicBoolean(false);

    public static final Queue getQueue(EventLiveData eventLiveData) {
        return eventLiveData.queue;
    }

    // values set while an event is still pending wait here
    private final Queue<T> queue = new LinkedBlockingQueue<>();

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        if (hasActiveObservers()) {
            DebugLogKt.debugLog("EventLiveData", "This instance of EventLiveData already has " +
                    "active observers. Event data will be passed only to the first one.", null);
        }
        super.observe(owner, new Observer() {

            @Override
            public final void onChanged(Object t) {
                // compareAndSet lets only one wrapper consume an event: with two observers, the
                // second finds the flag already cleared and receives nothing, which is the case
                // the warning above reports.
                if (getPending(EventLiveData.this).compareAndSet(true, false)) {
                    observer.onChanged((T) t);
                    Object poll = getQueue(EventLiveData.this).poll();
                    if (poll != null) {
                        EventLiveData.this.setValue((T) poll);
                    }
                }
            }
        });
    }

    @Override
    public void setValue(T value) {
        // getAndSet tests and raises the flag in one step; example: setting A then B before
        // delivery shows A and queues B, and B is set once A has been delivered.
        if (pending.getAndSet(true)) {
            queue.offer(value);
        } else {
            super.setValue(value);
        }
    }
}
