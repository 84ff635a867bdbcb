/*
 * Parcelable wrapper around a list of categories, sent as an int count followed by each category
 * in its own parcel layout, written directly rather than as nested parcelables. The creator reads
 * the count and then calls the category creator that many times, so both sides depend on
 * RadioCategoryDb keeping its field order.
 */
package com.dalvelin.app.new_pattern.model.entity.db.radio;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class RadioCategoryListDb implements Parcelable {

    public static final Parcelable.Creator<RadioCategoryListDb> CREATOR = new RadioCategoryListDbCreator();

    private final List<RadioCategoryDb> categories;

    public RadioCategoryListDb(List<RadioCategoryDb> categories) {
        this.categories = categories;
    }

    public final List<RadioCategoryDb> getCategories() {
        return categories;
    }

    public static final class RadioCategoryListDbCreator implements Parcelable.Creator<RadioCategoryListDb> {
        @Override
        public final RadioCategoryListDb createFromParcel(Parcel parcel) {
            // Size first, then each category written inline
            int size = parcel.readInt();
            ArrayList<RadioCategoryDb> mutableList = new ArrayList<>(size);
            // Counts down to zero, so a count of 0 yields an empty list.
            for (; size != 0; size--) {
                mutableList.add(RadioCategoryDb.CREATOR.createFromParcel(parcel));
            }
            return new RadioCategoryListDb(mutableList);
        }

        @Override
        public final RadioCategoryListDb[] newArray(int size) {
            return new RadioCategoryListDb[size];
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // categories must be non-null, since size() is called on it directly.
        parcel.writeInt(categories.size());
        for (RadioCategoryDb dbCategory : categories) {
            dbCategory.writeToParcel(parcel, 0);
        }
    }
}
