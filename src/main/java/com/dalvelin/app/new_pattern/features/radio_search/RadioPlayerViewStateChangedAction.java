/*
 * Wraps a RadioPlayerViewState from the main player feature as a RadioSearchAction. Equality, hash
 * and toString all come from the wrapped state, so two actions holding equal states are equal and
 * hash alike.
 */
package com.dalvelin.app.new_pattern.features.radio_search;

import com.dalvelin.app.old_pattern.features.main.RadioPlayerViewState;

import kotlin.jvm.internal.Intrinsics;

public final class RadioPlayerViewStateChangedAction extends RadioSearchAction {
    private final RadioPlayerViewState radioPlayerViewState;
    
    public RadioPlayerViewStateChangedAction(final RadioPlayerViewState radioPlayerViewState) {
        super(null);
        // Passing null throws here, so getRadioPlayerViewState never returns null to a handler.
        Intrinsics.checkNotNullParameter((Object)radioPlayerViewState, "radioPlayerViewState");
        this.radioPlayerViewState = radioPlayerViewState;
    }
    
    public final RadioPlayerViewState getRadioPlayerViewState() {
        return this.radioPlayerViewState;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof RadioPlayerViewStateChangedAction) {
                final RadioPlayerViewStateChangedAction radioPlayerViewStateChangedAction = (RadioPlayerViewStateChangedAction)o;
                // Two actions are equal only when their player states are equal by
                // RadioPlayerViewState's own equals; identity of the action objects does not
                // matter beyond the fast path above.
                if (Intrinsics.areEqual((Object)this.radioPlayerViewState, (Object)radioPlayerViewStateChangedAction.radioPlayerViewState)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        final RadioPlayerViewState radioPlayerViewState = this.radioPlayerViewState;
        int hashCode;
        if (radioPlayerViewState != null) {
            hashCode = radioPlayerViewState.hashCode();
        }
        else {
            hashCode = 0;
        }
        // The hash is the player state's own hash, which keeps it consistent with equals.
        return hashCode;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("RadioPlayerViewStateChangedAction(radioPlayerViewState=");
        sb.append(this.radioPlayerViewState);
        sb.append(")");
        return sb.toString();
    }
}
