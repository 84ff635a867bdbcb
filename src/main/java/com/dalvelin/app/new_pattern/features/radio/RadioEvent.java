/*
 * Base of the radio screen's events; subclasses must use the constructor taking a
 * DefaultConstructorMarker, whose argument is ignored.
 */
package com.dalvelin.app.new_pattern.features.radio;

import com.dalvelin.app.base.MvvmEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RadioEvent implements MvvmEvent {
    private RadioEvent() {
    }

    public RadioEvent(DefaultConstructorMarker marker) {
        this();
    }
}
