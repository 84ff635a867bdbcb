/*
 * Carries the station whose favourite control was tapped, a non-null RadioStationListItem, as a
 * RadioSearchAction. Equality, hash and toString all come from that one station, so two actions
 * for equal stations are interchangeable.
 */
package com.dalvelin.app.new_pattern.features.radio_search;

import com.dalvelin.app.radio.list.RadioStationListItem;

import kotlin.jvm.internal.Intrinsics;

public final class RadioStationFavouriteClickedAction extends RadioSearchAction {
    private final RadioStationListItem item;
    
    public RadioStationFavouriteClickedAction(final RadioStationListItem item) {
        super(null);
        // Passing null throws here, so getItem never returns null to a handler.
        Intrinsics.checkNotNullParameter((Object)item, "item");
        this.item = item;
    }
    
    public final RadioStationListItem getItem() {
        return this.item;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof RadioStationFavouriteClickedAction) {
                final RadioStationFavouriteClickedAction radioStationFavouriteClickedAction = (RadioStationFavouriteClickedAction)o;
                // Two actions are equal when their stations are equal by RadioStationListItem's
                // own equals.
                if (Intrinsics.areEqual((Object)this.item, (Object)radioStationFavouriteClickedAction.item)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        final RadioStationListItem item = this.item;
        int hashCode;
        if (item != null) {
            hashCode = item.hashCode();
        }
        else {
            hashCode = 0;
        }
        // The hash is the station's own hash, which keeps it consistent with equals.
        return hashCode;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("RadioStationFavouriteClickedAction(item=");
        sb.append(this.item);
        sb.append(")");
        return sb.toString();
    }
}
