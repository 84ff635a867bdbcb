/*
 * Wraps a RadioPlayerViewState as a RadioAction whose equality, hash and text form all come from
 * that single state value.
 */
package com.dalvelin.app.new_pattern.features.radio;

import com.dalvelin.app.old_pattern.features.main.RadioPlayerViewState;
import kotlin.jvm.internal.Intrinsics;

public final class RadioPlayerViewStateChangedAction extends RadioAction {
    private final RadioPlayerViewState radioPlayerViewState;

    public RadioPlayerViewStateChangedAction(RadioPlayerViewState radioPlayerViewState) {
        super(null);
        // A null state throws here, so every constructed action carries a state.
        Intrinsics.checkNotNullParameter(radioPlayerViewState, "radioPlayerViewState");
        this.radioPlayerViewState = radioPlayerViewState;
    }

    public final RadioPlayerViewState getRadioPlayerViewState() {
        return this.radioPlayerViewState;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            // Apart from identity, only another action of this type with an equal state matches; a
            // different action type never equals this one.
            if (o instanceof RadioPlayerViewStateChangedAction) {
                RadioPlayerViewStateChangedAction other = (RadioPlayerViewStateChangedAction)o;
                if (Intrinsics.areEqual(this.radioPlayerViewState, other.radioPlayerViewState)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override public int hashCode() {
        RadioPlayerViewState state = this.radioPlayerViewState;
        // Uses the state's own hash, which agrees with equals because both rely only on this
        // field.
        return state != null ? state.hashCode() : 0;
    }

    @Override public String toString() {
        return "RadioPlayerViewStateChangedAction(radioPlayerViewState=" + this.radioPlayerViewState + ")";
    }
}
