/*
 * Wraps one RadioStationListItem as a RadioAction; equality and hashing depend on that item alone.
 */
package com.dalvelin.app.new_pattern.features.radio;

import com.dalvelin.app.radio.list.RadioStationListItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Action sent when a radio station is clicked.
 */
public final class RadioStationClickedAction extends RadioAction {
    private final RadioStationListItem station;

    public RadioStationClickedAction(RadioStationListItem station) {
        super(null);
        // Null is rejected with an exception, so getStation never returns null.
        Intrinsics.checkNotNullParameter(station, "station");
        this.station = station;
    }

    public final RadioStationListItem getStation() {
        return this.station;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            // Matches only another RadioStationClickedAction with an equal station, compared
            // null-safely through Intrinsics.areEqual.
            if (o instanceof RadioStationClickedAction) {
                RadioStationClickedAction other = (RadioStationClickedAction)o;
                if (Intrinsics.areEqual(this.station, other.station)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override public int hashCode() {
        RadioStationListItem station = this.station;
        // Returns the station's hash, so equal actions hash alike.
        return station != null ? station.hashCode() : 0;
    }

    @Override public String toString() {
        return "RadioStationClickedAction(station=" + this.station + ")";
    }
}
