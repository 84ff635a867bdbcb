/*
 * Single-method handle whose unregister() ends a keyboard listener registration when the owning
 * lifecycle is destroyed.
 */
package com.dalvelin.app.old_pattern.core.platform.keyboard;

public interface KeyboardUnregistrable {
    void unregister();
}
