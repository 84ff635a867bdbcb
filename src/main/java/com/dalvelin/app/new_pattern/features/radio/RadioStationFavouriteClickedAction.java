/*
 * Wraps one RadioStationListItem as a RadioAction; equality and hashing depend on that item alone.
 */
package com.dalvelin.app.new_pattern.features.radio;

import com.dalvelin.app.radio.list.RadioStationListItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Action sent when the favourite of a radio station item is clicked.
 */
public final class RadioStationFavouriteClickedAction extends RadioAction {

    private final RadioStationListItem item;

    public RadioStationFavouriteClickedAction(RadioStationListItem item) {
        super(null);
        // The item must be non-null; a null argument throws before the field is set.
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    public final RadioStationListItem getItem() {
        return this.item;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            // Requires this exact action type, so this action never equals a
            // RadioStationClickedAction holding the same item.
            if (o instanceof RadioStationFavouriteClickedAction) {
                RadioStationFavouriteClickedAction other = (RadioStationFavouriteClickedAction)o;
                if (Intrinsics.areEqual(this.item, other.item)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override public int hashCode() {
        RadioStationListItem item = this.item;
        // Equal items give equal hashes, matching equals, which compares only the item.
        return item != null ? item.hashCode() : 0;
    }

    @Override public String toString() {
        return "RadioStationFavouriteClickedAction(item=" + this.item + ")";
    }
}
