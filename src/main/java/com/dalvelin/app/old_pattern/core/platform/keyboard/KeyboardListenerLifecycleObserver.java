/*
 * Ties a keyboard listener registration to a lifecycle. When the owner is destroyed, the observer
 * first removes itself from that lifecycle and then unregisters the stored registration.
 */
package com.dalvelin.app.old_pattern.core.platform.keyboard;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public final class KeyboardListenerLifecycleObserver implements LifecycleObserver {
    LifecycleOwner lifecycleOwner;
    KeyboardUnregistrable registration;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        lifecycleOwner.getLifecycle().removeObserver(this);
        registration.unregister();
    }
}
