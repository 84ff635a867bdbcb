/*
 * Base of the radio screen's actions: the no-argument constructor is private, so subclasses call
 * the public one taking a DefaultConstructorMarker, which ignores it, so null suffices.
 */
package com.dalvelin.app.new_pattern.features.radio;

import com.dalvelin.app.base.MvvmAction;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Actions of the radio screen.
 */
public abstract class RadioAction implements MvvmAction {
    private RadioAction() {
    }

    public RadioAction(DefaultConstructorMarker marker) {
        this();
    }
}
