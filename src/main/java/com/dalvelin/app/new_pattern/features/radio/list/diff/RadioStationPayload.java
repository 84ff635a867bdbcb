/*
 * Holds the fields of a station row that changed between two list versions, carrying them from
 * RadioStationDiffCallback to the adapter's partial bind. A null field means that value is
 * unchanged and its view is left alone. A non-null field carries the new value. Equality, hashing
 * and the text form all cover the five fields, so two payloads with the same values act as the
 * same value.
 */
package com.dalvelin.app.new_pattern.features.radio.list.diff;

import kotlin.jvm.internal.Intrinsics;

public final class RadioStationPayload {

    /**
     * All five fields use nullable boxed types because null is the marker for an unchanged value,
     * which a primitive could not hold.
     */
    private final String name;
    private final String iconUrl;
    private final Integer playIconResId;
    private final Boolean isLoading;
    private final Boolean isFavourite;

    public RadioStationPayload(String name, String iconUrl, Integer playIconResId, Boolean isLoading, Boolean isFavourite) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.playIconResId = playIconResId;
        this.isLoading = isLoading;
        this.isFavourite = isFavourite;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getPlayIconResId() {
        return this.playIconResId;
    }

    public final Boolean isFavourite() {
        return this.isFavourite;
    }

    public final Boolean isLoading() {
        return this.isLoading;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance returns true at once. Otherwise the payload is equal only to another
        // RadioStationPayload whose five fields are pairwise equal, with two nulls counting as
        // equal.
        if (this != other) {
            if (other instanceof RadioStationPayload) {
                RadioStationPayload payload = (RadioStationPayload) other;
                if (Intrinsics.areEqual(this.name, payload.name) &&
                        Intrinsics.areEqual(this.iconUrl, payload.iconUrl) &&
                        Intrinsics.areEqual(this.playIconResId, payload.playIconResId) &&
                        Intrinsics.areEqual(this.isLoading, payload.isLoading) &&
                        Intrinsics.areEqual(this.isFavourite, payload.isFavourite)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String name = this.name;
        String iconUrl = this.iconUrl;
        // Combines the five field hashes in field order with the usual multiply-by-31 scheme, each
        // null counting as 0, which keeps it consistent with equals. A payload whose fields are
        // all null hashes to 0.
        int result = (name == null ? 0 : name.hashCode()) * 31;
        int fieldHash = iconUrl == null ? 0 : iconUrl.hashCode();
        result = (result + fieldHash) * 31;
        Integer playIconResId = this.playIconResId;
        fieldHash = playIconResId == null ? 0 : playIconResId.hashCode();
        result = (result + fieldHash) * 31;
        Boolean flag = this.isLoading;
        fieldHash = flag == null ? 0 : flag.hashCode();
        result = (result + fieldHash) * 31;
        flag = this.isFavourite;
        return result + (flag == null ? 0 : flag.hashCode());
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, showing null for each unchanged one.
        StringBuilder builder = new StringBuilder();
        builder.append("RadioStationPayload(");
        builder.append("name=");
        builder.append(this.name);
        builder.append(", iconUrl=");
        builder.append(this.iconUrl);
        builder.append(", playIconResId=");
        builder.append(this.playIconResId);
        builder.append(", isLoading=");
        builder.append(this.isLoading);
        builder.append(", isFavourite=");
        builder.append(this.isFavourite);
        builder.append(")");
        return builder.toString();
    }
}
