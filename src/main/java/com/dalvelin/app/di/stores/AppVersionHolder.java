/*
 * Keeps the current Updates object in memory; it is null until set.
 */
package com.dalvelin.app.di.stores;

import com.dalvelin.app.old_pattern.features.channels.Updates;

public final class AppVersionHolder {
    private Updates updates;

    public final Updates getUpdates() {
        return this.updates;
    }

    public final void setUpdates(Updates updates2) {
        this.updates = updates2;
    }
}
