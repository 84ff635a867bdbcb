/*
 * Seven values describe the player view: four strings saying which item to show and stream, and
 * three flags for loading, visible and played. copy takes every value explicitly, so a caller
 * changing one field passes the other six back through the getters, as MainViewModel does. equals,
 * hashCode and toString cover all seven, so separately built snapshots with the same values are
 * equal.
 */
package com.dalvelin.app.old_pattern.features.main;

import kotlin.jvm.internal.Intrinsics;

/**
 * All fields are final, so every change means a new instance from copy. Any of the
 * four strings may be null.
 */
public final class RadioPlayerViewState {
    private final boolean isLoading;
    private final boolean isPlayed;
    private final boolean isVisible;
    private final String logoUrl;
    private final String mediaId;
    private final String stationName;
    private final String streamUrl;

    /**
     * Parameters put isVisible before isPlayed, while the fields are declared the other way round.
     * Swapping the two boolean arguments still compiles, so the order has to be checked by eye.
     */
    public RadioPlayerViewState(String mediaId, String logoUrl, String stationName, String streamUrl, boolean isLoading, boolean isVisible, boolean isPlayed) {
        this.mediaId = mediaId;
        this.logoUrl = logoUrl;
        this.stationName = stationName;
        this.streamUrl = streamUrl;
        this.isLoading = isLoading;
        this.isVisible = isVisible;
        this.isPlayed = isPlayed;
    }

    /**
     * Uses none of this instance's values: every argument must be supplied, and there are no
     * defaults.
     */
    public final RadioPlayerViewState copy(String mediaId, String logoUrl, String stationName, String streamUrl, boolean isLoading, boolean isVisible, boolean isPlayed) {
        return new RadioPlayerViewState(mediaId, logoUrl, stationName, streamUrl, isLoading, isVisible, isPlayed);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RadioPlayerViewState) {
                RadioPlayerViewState radioPlayerViewState = (RadioPlayerViewState) obj;
                // Strings are compared with areEqual, which is null-safe, so two null strings
                // match.
                if (Intrinsics.areEqual(this.mediaId, radioPlayerViewState.mediaId) && Intrinsics.areEqual(this.logoUrl, radioPlayerViewState.logoUrl) && Intrinsics.areEqual(this.stationName, radioPlayerViewState.stationName) && Intrinsics.areEqual(this.streamUrl, radioPlayerViewState.streamUrl) && this.isLoading == radioPlayerViewState.isLoading && this.isVisible == radioPlayerViewState.isVisible && this.isPlayed == radioPlayerViewState.isPlayed) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getLogoUrl() {
        return this.logoUrl;
    }

    public final String getMediaId() {
        return this.mediaId;
    }

    public final String getStationName() {
        return this.stationName;
    }

    public final String getStreamUrl() {
        return this.streamUrl;
    }

    @Override
    public int hashCode() {
        String mediaId = this.mediaId;
        // Folds each value into a running total multiplied by 31, with strings contributing their
        // hashCode (0 if null) and flags 1 or 0. The initial all-null, all-false state hashes to
        // 0.
        int hashCode = (mediaId != null ? mediaId.hashCode() : 0) * 31;
        String logoUrl = this.logoUrl;
        int hashCode2 = (hashCode + (logoUrl != null ? logoUrl.hashCode() : 0)) * 31;
        String stationName = this.stationName;
        int hashCode3 = (hashCode2 + (stationName != null ? stationName.hashCode() : 0)) * 31;
        String streamUrl = this.streamUrl;
        int hashCode4 = (hashCode3 + (streamUrl != null ? streamUrl.hashCode() : 0)) * 31;
        int hashCode5 = (hashCode4 + (this.isLoading ? 1 : 0)) * 31;
        int hashCode6 = (hashCode5 + (this.isVisible ? 1 : 0)) * 31;
        return hashCode6 + (this.isPlayed ? 1 : 0);
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final boolean isPlayed() {
        return this.isPlayed;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    @Override
    public String toString() {
        return "RadioPlayerViewState(mediaId=" + this.mediaId + ", logoUrl=" + this.logoUrl + ", stationName=" + this.stationName + ", streamUrl=" + this.streamUrl + ", isLoading=" + this.isLoading + ", isVisible=" + this.isVisible + ", isPlayed=" + this.isPlayed + ")";
    }
}
