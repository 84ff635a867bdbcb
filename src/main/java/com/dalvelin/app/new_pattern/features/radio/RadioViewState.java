/*
 * Holds one state of the radio screen: an optional title, the category items, the station items,
 * two resource ids and a loading flag. Updates make a new object through copy or through
 * copy$default, which uses a bit mask to choose which fields carry over. equals and hashCode use
 * all six fields, so two states built from equal lists and values are interchangeable.
 */
package com.dalvelin.app.new_pattern.features.radio;

import com.dalvelin.app.base.MvvmState;
import com.dalvelin.app.radio.list.RadioListItem;
import com.dalvelin.app.radio.list.RadioStationListItem;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RadioViewState implements MvvmState {
    private final String title;
    private final List<RadioListItem> categories;
    private final List<RadioStationListItem> radioStations;
    private final int emptyListMessageResId;
    private final int listTypeMenuItemIconResId;
    private final boolean isLoading;

    /**
     * categories and radioStations must be non-null, while title may be null; the lists are kept
     * as the same references, not copied.
     */
    public RadioViewState(String title, List<? extends RadioListItem> categories, List<? extends RadioStationListItem> radioStations, int emptyListMessageResId, int listTypeMenuItemIconResId, boolean isLoading) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(radioStations, "radioStations");
        this.title = title;
        this.categories = (List<RadioListItem>) categories;
        this.radioStations = (List<RadioStationListItem>) radioStations;
        this.emptyListMessageResId = emptyListMessageResId;
        this.listTypeMenuItemIconResId = listTypeMenuItemIconResId;
        this.isLoading = isLoading;
    }

    /**
     * Applies the constructor's null checks, and unlike copy$default it needs all six values
     * supplied.
     */
    public final RadioViewState copy(String title, List<? extends RadioListItem> categories, List<? extends RadioStationListItem> radioStations, int emptyListMessageResId, int listTypeMenuItemIconResId, boolean isLoading) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(radioStations, "radioStations");
        return new RadioViewState(title, categories, radioStations, emptyListMessageResId, listTypeMenuItemIconResId, isLoading);
    }

    // Each set bit of mask keeps the current value of the matching field.
    public static RadioViewState copy$default(RadioViewState radioViewState, String title, List categories, List radioStations, int emptyListMessageResId, int listTypeMenuItemIconResId, boolean isLoading, int mask, Object marker) {
        // Bits: 1 title, 2 categories, 4 radioStations, 8 emptyListMessageResId, 16
        // listTypeMenuItemIconResId, 32 isLoading; marker is not read. Example: mask 62 with title
        // "Jazz" returns a state equal to the original except for the new title. A clear bit for a
        // list together with a null argument makes copy throw.
        if ((mask & 1) != 0) {
            title = radioViewState.title;
        }

        if ((mask & 2) != 0) {
            categories = radioViewState.categories;
        }

        if ((mask & 4) != 0) {
            radioStations = radioViewState.radioStations;
        }

        if ((mask & 8) != 0) {
            emptyListMessageResId = radioViewState.emptyListMessageResId;
        }

        if ((mask & 16) != 0) {
            listTypeMenuItemIconResId = radioViewState.listTypeMenuItemIconResId;
        }

        if ((mask & 32) != 0) {
            isLoading = radioViewState.isLoading;
        }

        return radioViewState.copy(title, categories, radioStations, emptyListMessageResId, listTypeMenuItemIconResId, isLoading);
    }

    public final String getTitle() {
        return this.title;
    }

    public final List<RadioListItem> getCategories() {
        return this.categories;
    }

    public final List<RadioStationListItem> getRadioStations() {
        return this.radioStations;
    }

    public final int getListTypeMenuItemIconResId() {
        return this.listTypeMenuItemIconResId;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RadioViewState) {
                RadioViewState other = (RadioViewState)o;
                // All six fields must match; lists compare element by element in order under the
                // List contract.
                if (Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.categories, other.categories) && Intrinsics.areEqual(this.radioStations, other.radioStations) && this.emptyListMessageResId == other.emptyListMessageResId && this.listTypeMenuItemIconResId == other.listTypeMenuItemIconResId && this.isLoading == other.isLoading) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override public int hashCode() {
        int stationsHash = 0;
        String title = this.title;
        int titleHash;
        if (title != null) {
            titleHash = title.hashCode();
        } else {
            titleHash = 0;
        }

        List<RadioListItem> categories = this.categories;
        int categoriesHash;
        if (categories != null) {
            categoriesHash = categories.hashCode();
        } else {
            categoriesHash = 0;
        }

        List<RadioStationListItem> radioStations = this.radioStations;
        if (radioStations != null) {
            stationsHash = radioStations.hashCode();
        }

        // Standard 31-based combination in field order. Example: a null title, two empty lists
        // (List hash 1 each), both resource ids 0 and isLoading true give
        // ((((0*31+1)*31+1)*31+0)*31+0)*31 + 1 = 953313.
        int result = ((((titleHash * 31 + categoriesHash) * 31 + stationsHash) * 31 + this.emptyListMessageResId) * 31 + this.listTypeMenuItemIconResId) * 31;
        // true adds 1 and false adds 0, so two states that differ only in loading have hashes one
        // apart.
        int loading = this.isLoading ? 1 : 0;

        return result + loading;
    }

    @Override public String toString() {
        return "RadioViewState(title=" + this.title + ", categories=" + this.categories + ", radioStations=" + this.radioStations + ", emptyListMessageResId=" + this.emptyListMessageResId + ", listTypeMenuItemIconResId=" + this.listTypeMenuItemIconResId + ", isLoading=" + this.isLoading + ")";
    }
}
