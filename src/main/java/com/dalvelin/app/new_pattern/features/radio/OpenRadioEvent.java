/*
 * Carries a category id and an optional name as a RadioEvent, with equality and hashing over both
 * fields.
 */
package com.dalvelin.app.new_pattern.features.radio;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event carrying the id and name of the category to open.
 */
public final class OpenRadioEvent extends RadioEvent {

    private final long categoryId;

    private final String categoryName;

    public OpenRadioEvent(long categoryId, String categoryName) {
        super(null);
        this.categoryId = categoryId;
        // The name is not checked for null, so it may be null; equals and hashCode both handle
        // that case.
        this.categoryName = categoryName;
    }

    public final long getCategoryId() {
        return this.categoryId;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OpenRadioEvent) {
                OpenRadioEvent other = (OpenRadioEvent)o;
                if (this.categoryId == other.categoryId && Intrinsics.areEqual(this.categoryName, other.categoryName)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override public int hashCode() {
        // Example: id 5 with a null name hashes to Long.hashCode(5) * 31 + 0 = 155; large values
        // wrap around in int arithmetic.
        int result = Long.hashCode(this.categoryId) * 31;
        String name = this.categoryName;
        return result + (name != null ? name.hashCode() : 0);
    }

    @Override public String toString() {
        return "OpenRadioEvent(categoryId=" + this.categoryId + ", categoryName=" + this.categoryName + ")";
    }
}
