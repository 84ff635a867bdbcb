/*
 * Holds one unchangeable snapshot of the radio search screen: the station results, the previous
 * searches, and flags for showing the results list, the empty layout and the previous-search list.
 * Both lists must be non-null, and the constructor and copy throw on null. copy and copy$default
 * make new snapshots instead of changing one. equals and hashCode cover all five fields, so a
 * snapshot rebuilt with the same content compares equal to the old one.
 */
package com.dalvelin.app.new_pattern.features.radio_search;

import com.dalvelin.app.base.MvvmState;
import com.dalvelin.app.radio.list.RadioLastSearchScreen;
import com.dalvelin.app.radio.list.RadioStationListItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RadioSearchViewState implements MvvmState {
    private final List<RadioStationListItem> radioStations;
    private final boolean radioStationsListVisible;
    private final boolean emptyLayoutVisible;
    private final List<RadioLastSearchScreen> searchHistory;
    private final boolean lastSearchListVisible;
    
    /**
     * The arguments run results, results flag, empty flag, history, history flag. The lists are
     * kept by reference, so a later change to a passed list also changes this snapshot's content
     * and hash.
     */
    public RadioSearchViewState(final List<? extends RadioStationListItem> radioStations, final boolean radioStationsListVisible, final boolean emptyLayoutVisible, final List<RadioLastSearchScreen> searchHistory, final boolean lastSearchListVisible) {
        Intrinsics.checkNotNullParameter((Object)radioStations, "radioStations");
        Intrinsics.checkNotNullParameter((Object)searchHistory, "searchHistory");
        this.radioStations = (List<RadioStationListItem>)radioStations;
        this.radioStationsListVisible = radioStationsListVisible;
        this.emptyLayoutVisible = emptyLayoutVisible;
        this.searchHistory = searchHistory;
        this.lastSearchListVisible = lastSearchListVisible;
    }
    
    // Bits of mask select which values are taken from state instead of the arguments.
    public static RadioSearchViewState copy$default(final RadioSearchViewState state, final List radioStations, final boolean radioStationsListVisible, final boolean emptyLayoutVisible, final List searchHistory, final boolean lastSearchListVisible, final int mask, final Object marker) {
        // Example: mask 0x1D sets bits 1, 4, 8 and 0x10, so only radioStationsListVisible comes
        // from the argument and everything else from state. An argument whose bit is set is
        // ignored, so null may be passed for either list in that case.
        return state.copy((mask & 1) != 0 ? state.radioStations : radioStations, (mask & 2) != 0 ? state.radioStationsListVisible : radioStationsListVisible, (mask & 4) != 0 ? state.emptyLayoutVisible : emptyLayoutVisible, (mask & 8) != 0 ? state.searchHistory : searchHistory, (mask & 0x10) != 0 ? state.lastSearchListVisible : lastSearchListVisible);
    }
    
    public final RadioSearchViewState copy(final List<? extends RadioStationListItem> radioStations, final boolean radioStationsListVisible, final boolean emptyLayoutVisible, final List<RadioLastSearchScreen> searchHistory, final boolean lastSearchListVisible) {
        Intrinsics.checkNotNullParameter((Object)radioStations, "radioStations");
        // The checks repeat because copy is public and can be called directly; either list being
        // null throws before any instance is built.
        Intrinsics.checkNotNullParameter((Object)searchHistory, "searchHistory");
        return new RadioSearchViewState(radioStations, radioStationsListVisible, emptyLayoutVisible, searchHistory, lastSearchListVisible);
    }
    
    public final List<RadioStationListItem> getRadioStations() {
        return this.radioStations;
    }
    
    public final List<RadioLastSearchScreen> getSearchHistory() {
        return this.searchHistory;
    }
    
    public final boolean isEmptyLayoutVisible() {
        return this.emptyLayoutVisible;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof RadioSearchViewState) {
                final RadioSearchViewState radioSearchViewState = (RadioSearchViewState)o;
                // Both lists are compared with their own equals, which for java.util lists means
                // the same elements in the same order. The three flags must also match exactly.
                if (Intrinsics.areEqual((Object)this.radioStations, (Object)radioSearchViewState.radioStations) && this.radioStationsListVisible == radioSearchViewState.radioStationsListVisible && this.emptyLayoutVisible == radioSearchViewState.emptyLayoutVisible && Intrinsics.areEqual((Object)this.searchHistory, (Object)radioSearchViewState.searchHistory) && this.lastSearchListVisible == radioSearchViewState.lastSearchListVisible) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    public final boolean isLastSearchListVisible() {
        return this.lastSearchListVisible;
    }
    
    public final boolean isRadioStationsListVisible() {
        return this.radioStationsListVisible;
    }
    
    @Override
    public int hashCode() {
        final List<RadioStationListItem> radioStations = this.radioStations;
        int hashCode = 0;
        int hashCode2;
        if (radioStations != null) {
            hashCode2 = radioStations.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final int radioStationsListVisible = this.radioStationsListVisible ? 1 : 0;
        final int emptyLayoutVisible = this.emptyLayoutVisible ? 1 : 0;
        final List<RadioLastSearchScreen> searchHistory = this.searchHistory;
        if (searchHistory != null) {
            hashCode = searchHistory.hashCode();
        }
        final int lastSearchListVisible = this.lastSearchListVisible ? 1 : 0;
        // Example: two empty lists (hash 1 each) and all flags false give 1, 31, 961, 29792 and
        // then 923552; setting only lastSearchListVisible gives 923553.
        return (((hashCode2 * 31 + radioStationsListVisible) * 31 + emptyLayoutVisible) * 31 + hashCode) * 31 + lastSearchListVisible;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // The boolean fields print under their getter names, for example
        // isEmptyLayoutVisible=true.
        sb.append("RadioSearchViewState(radioStations=");
        sb.append(this.radioStations);
        sb.append(", isRadioStationsListVisible=");
        sb.append(this.radioStationsListVisible);
        sb.append(", isEmptyLayoutVisible=");
        sb.append(this.emptyLayoutVisible);
        sb.append(", searchHistory=");
        sb.append(this.searchHistory);
        sb.append(", isLastSearchListVisible=");
        sb.append(this.lastSearchListVisible);
        sb.append(")");
        return sb.toString();
    }
}
