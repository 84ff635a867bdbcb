/*
 * Carries a required RadioViewType as a RadioEvent; two events are equal when their types are the
 * same constant.
 */
package com.dalvelin.app.new_pattern.features.radio;

import com.dalvelin.app.radio.model.RadioViewType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event that sets up the radio stations list with the given {@link RadioViewType}.
 */
public final class SetupRadioStationsListEvent extends RadioEvent {

    private final RadioViewType listViewType;

    public SetupRadioStationsListEvent(RadioViewType listViewType) {
        super(null);
        // A null type throws here, so getListViewType always returns a constant.
        Intrinsics.checkNotNullParameter(listViewType, "listViewType");
        this.listViewType = listViewType;
    }

    public final RadioViewType getListViewType() {
        return this.listViewType;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SetupRadioStationsListEvent) {
                SetupRadioStationsListEvent other = (SetupRadioStationsListEvent)o;
                // For enum values areEqual amounts to an identity check, since each constant
                // exists once.
                if (Intrinsics.areEqual(this.listViewType, other.listViewType)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override public int hashCode() {
        RadioViewType type = this.listViewType;
        // An enum's hashCode is its identity hash, so the value is stable within one run but may
        // differ between runs.
        return type != null ? type.hashCode() : 0;
    }

    @Override public String toString() {
        return "SetupRadioStationsListEvent(listViewType=" + this.listViewType + ")";
    }
}
