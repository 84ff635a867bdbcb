/*
 * Wraps one non-null RadioViewType as a RadioCategoryEvent. Two events are equal, and hash alike,
 * exactly when their view types are equal, and toString shows the wrapped type.
 */
package com.dalvelin.app.new_pattern.features.radio_category;

import com.dalvelin.app.radio.model.RadioViewType;

import kotlin.jvm.internal.Intrinsics;

public final class SetupCategoriesRecyclerViewEvent extends RadioCategoryEvent {
    private final RadioViewType viewType;
    
    public SetupCategoriesRecyclerViewEvent(final RadioViewType viewType) {
        super(null);
        // Passing null throws here, so getViewType never returns null to a receiver of this event.
        Intrinsics.checkNotNullParameter((Object)viewType, "viewType");
        this.viewType = viewType;
    }
    
    public final RadioViewType getViewType() {
        return this.viewType;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof SetupCategoriesRecyclerViewEvent) {
                final SetupCategoriesRecyclerViewEvent setupCategoriesRecyclerViewEvent = (SetupCategoriesRecyclerViewEvent)o;
                if (Intrinsics.areEqual((Object)this.viewType, (Object)setupCategoriesRecyclerViewEvent.viewType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        final RadioViewType viewType = this.viewType;
        int hashCode;
        if (viewType != null) {
            hashCode = viewType.hashCode();
        }
        else {
            hashCode = 0;
        }
        // The hash is just the view type's own hash, so events for the same type hash alike, as
        // equals requires.
        return hashCode;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("SetupCategoriesRecyclerViewEvent(viewType=");
        sb.append(this.viewType);
        sb.append(")");
        return sb.toString();
    }
}
