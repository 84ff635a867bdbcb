/*
 * Releases a keyboard listener registration when its lifecycle owner reaches ON_DESTROY, first
 * detaching this observer from the owner's lifecycle and then unregistering. Both owner and
 * registration must be assigned before that event arrives.
 */
package com.dalvelin.app.core.platform.keyboard;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public final class KeyboardListenerLifecycleObserver implements LifecycleObserver {
    LifecycleOwner owner;
    com.dalvelin.app.old_pattern.core.platform.keyboard.KeyboardUnregistrable registration;

    // Stops listening once the owner is destroyed.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        owner.getLifecycle().removeObserver(this);
        registration.unregister();
    }
}
