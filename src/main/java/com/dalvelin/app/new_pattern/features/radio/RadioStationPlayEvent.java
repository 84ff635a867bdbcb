/*
 * Carries a station to play together with a list of stations, both required, as a RadioEvent.
 * Equality and hashing cover the station and the list in that order.
 */
package com.dalvelin.app.new_pattern.features.radio;

import com.dalvelin.app.radio.model.RadioStation;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event carrying the radio station to play and its play list.
 */
public final class RadioStationPlayEvent extends RadioEvent {

    private final RadioStation radioStation;

    private final List<RadioStation> playList;

    public RadioStationPlayEvent(RadioStation radioStation, List<RadioStation> playList) {
        super(null);
        Intrinsics.checkNotNullParameter(radioStation, "radioStation");
        // Both arguments are checked before either field is assigned, so a failure leaves no
        // half-built event.
        Intrinsics.checkNotNullParameter(playList, "playList");
        this.radioStation = radioStation;
        // The list reference is stored as passed, so later changes to that list show through
        // getPlayList and change equals and hashCode.
        this.playList = playList;
    }

    public final List<RadioStation> getPlayList() {
        return this.playList;
    }

    public final RadioStation getRadioStation() {
        return this.radioStation;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RadioStationPlayEvent) {
                RadioStationPlayEvent other = (RadioStationPlayEvent)o;
                // Lists compare element by element in order under the List contract, so the same
                // stations in another order are not equal.
                if (Intrinsics.areEqual(this.radioStation, other.radioStation) && Intrinsics.areEqual(this.playList, other.playList)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override public int hashCode() {
        int playListHash = 0;
        RadioStation station = this.radioStation;
        // The station's hash is multiplied by 31 before the list's hash is added. Example: a
        // station hash of 2 with an empty list (List hash 1) gives 2 * 31 + 1 = 63.
        int result = (station != null ? station.hashCode() : 0) * 31;
        List<RadioStation> list = this.playList;
        if (list != null) {
            playListHash = list.hashCode();
        }

        return result + playListHash;
    }

    @Override public String toString() {
        return "RadioStationPlayEvent(radioStation=" + this.radioStation + ", playList=" + this.playList + ")";
    }
}
