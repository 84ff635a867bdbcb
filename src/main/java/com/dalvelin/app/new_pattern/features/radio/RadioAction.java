package com.dalvelin.app.new_pattern.features.radio;

import com.dalvelin.app.base.MvvmAction;

/**
 * Actions of the radio screen.
 */
public abstract class RadioAction implements MvvmAction {
    /**
     * Subclasses call the public constructor with null; the argument is unused.
     */
    private RadioAction() {
    }

    public RadioAction(i.d0.d.g_2 marker) {
        this();
    }
}
