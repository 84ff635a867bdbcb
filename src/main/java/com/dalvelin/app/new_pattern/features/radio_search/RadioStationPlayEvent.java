/*
 * Immutable value event of the radio search screen that carries a station to play together with
 * the playlist it belongs to. The constructor rejects null for either argument. Equality, hashing
 * and the string form all derive from these two fields, so two events with an equal station and an
 * equal list compare equal.
 */
package com.dalvelin.app.new_pattern.features.radio_search;

import com.dalvelin.app.radio.model.RadioStation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Play station event
 */
public final class RadioStationPlayEvent extends RadioSearchEvent {
    private final RadioStation radioStation;
    private final List<RadioStation> playlist;

    public RadioStationPlayEvent(RadioStation radioStation,
                                 List<RadioStation> playlist) {

        super(null);
        Intrinsics.checkNotNullParameter(radioStation, "radioStation");
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        this.radioStation = radioStation;
        this.playlist = playlist;
    }

    public final List<RadioStation> getPlaylist() {
        return playlist;
    }

    public final RadioStation getRadioStation() {
        return radioStation;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RadioStationPlayEvent) {
                RadioStationPlayEvent other = (RadioStationPlayEvent) o;
                // The playlist is compared by its own equals, so for standard lists the same
                // stations in the same order count as equal even when the list objects differ.
                if (Intrinsics.areEqual(this.radioStation, other.radioStation) && Intrinsics.areEqual(this.playlist, other.playlist)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        RadioStation station = this.radioStation;
        // Hash uses the 31-multiplier pattern: the station hash times 31 plus the list hash. A
        // null field would contribute 0, though the constructor never lets one through.
        int result = (station != null ? station.hashCode() : 0) * 31;
        List<RadioStation> stations = this.playlist;
        return result + (stations != null ? stations.hashCode() : 0);
    }

    public String toString() {
        return "RadioStationPlayEvent(radioStation=" + this.radioStation + ", playlist=" + this.playlist + ")";
    }
}
