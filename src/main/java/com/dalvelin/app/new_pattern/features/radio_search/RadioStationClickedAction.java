/*
 * Carries the tapped RadioStationListItem, which must not be null, as a RadioSearchAction.
 * Equality, hash and toString all come from that one station, so two actions for equal stations
 * are interchangeable.
 */
package com.dalvelin.app.new_pattern.features.radio_search;

import com.dalvelin.app.radio.list.RadioStationListItem;

import kotlin.jvm.internal.Intrinsics;

public final class RadioStationClickedAction extends RadioSearchAction {
    private final RadioStationListItem station;
    
    public RadioStationClickedAction(final RadioStationListItem station) {
        super(null);
        // Passing null throws here, so getStation never returns null to a handler.
        Intrinsics.checkNotNullParameter((Object)station, "station");
        this.station = station;
    }
    
    public final RadioStationListItem getStation() {
        return this.station;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof RadioStationClickedAction) {
                final RadioStationClickedAction radioStationClickedAction = (RadioStationClickedAction)o;
                // Two actions are equal when their stations are equal by RadioStationListItem's
                // own equals.
                if (Intrinsics.areEqual((Object)this.station, (Object)radioStationClickedAction.station)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        final RadioStationListItem station = this.station;
        int hashCode;
        if (station != null) {
            hashCode = station.hashCode();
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
        sb.append("RadioStationClickedAction(station=");
        sb.append(this.station);
        sb.append(")");
        return sb.toString();
    }
}
