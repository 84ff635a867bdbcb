/*
 * Carries a category id and name as navigation arguments and converts them to and from a Bundle
 * under the keys categoryId and categoryName. toBundle writes both keys. fromBundle, reached
 * statically or through Companion, reads them back and rejects a bundle that lacks either key. A
 * bundle produced by toBundle therefore turns back into an equal object.
 */
package com.dalvelin.app.new_pattern.features.radio;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RadioFragmentArgs implements NavArgs {
    /**
     * Static holder for the bundle parser; the outer static fromBundle forwards to it.
     */
    public static final Companion Companion = new Companion(null);
    private final long categoryId;
    private final String categoryName;

    public RadioFragmentArgs(long categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public static final RadioFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final long getCategoryId() {
        return this.categoryId;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("categoryId", this.categoryId);
        // A null name is still stored under its key, so fromBundle accepts the bundle and returns
        // a null name.
        bundle.putString("categoryName", this.categoryName);
        return bundle;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RadioFragmentArgs) {
                RadioFragmentArgs other = (RadioFragmentArgs)o;
                // Both fields must match; names compare null-safely, so two null names count as
                // equal.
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
        // Example: categoryId 5 and a null name give Long.hashCode(5) * 31 = 155; bigger ids wrap
        // in int arithmetic.
        int result = Long.hashCode(this.categoryId) * 31;
        String name = this.categoryName;
        return result + (name != null ? name.hashCode() : 0);
    }

    @Override public String toString() {
        return "RadioFragmentArgs(categoryId=" + this.categoryId + ", categoryName=" + this.categoryName + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final RadioFragmentArgs fromBundle(Bundle bundle) {
            // A null bundle throws here, before any key is looked up.
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(RadioFragmentArgs.class.getClassLoader());
            String categoryName;
            // categoryId is checked first, so a bundle lacking both keys reports the categoryId
            // message.
            if (bundle.containsKey("categoryId")) {
                long categoryId = bundle.getLong("categoryId");
                if (bundle.containsKey("categoryName")) {
                    // Only key presence is checked, so a stored null comes back as a null name.
                    categoryName = bundle.getString("categoryName");
                    return new RadioFragmentArgs(categoryId, categoryName);
                } else {
                    throw new IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue");
            }
        }
    }
}
