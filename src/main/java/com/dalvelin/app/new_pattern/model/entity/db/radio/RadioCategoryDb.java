/*
 * Immutable radio category row (id, name, favourite flag, optional last-played time) that can
 * travel through an Android Parcel. writeToParcel and the nested creator must use the same fields
 * in the same order: id as a long, name as a string, favourite as an int, then an int presence
 * flag followed by the last-played long only when it is present.
 */
package com.dalvelin.app.new_pattern.model.entity.db.radio;

import android.os.Parcel;
import android.os.Parcelable;

public final class RadioCategoryDb implements Parcelable {

    public static final Parcelable.Creator<RadioCategoryDb> CREATOR = new RadioCategoryDbCreator();

    private final long id;
    private final String name;
    private final boolean isFavourite;
    /**
     * Nullable; null is written as a single 0 flag with no long after it.
     */
    private final Long lastPlayed;

    public RadioCategoryDb(long id, String name, boolean isFavourite, Long lastPlayed) {
        this.id = id;
        this.name = name;
        this.isFavourite = isFavourite;
        this.lastPlayed = lastPlayed;
    }

    public final boolean isFavourite() {
        return isFavourite;
    }

    public final long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final Long getLastPlayed() {
        return lastPlayed;
    }

    public static final class RadioCategoryDbCreator implements Parcelable.Creator<RadioCategoryDb> {
        @Override
        public final RadioCategoryDb createFromParcel(Parcel parcel) {
            return new RadioCategoryDb(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null
            );
        }

        @Override
        public final RadioCategoryDb[] newArray(int size) {
            return new RadioCategoryDb[size];
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeInt(isFavourite ? 1 : 0);
        // Presence flag before the optional value
        if (lastPlayed != null) {
            parcel.writeInt(1);
            parcel.writeLong(lastPlayed);
        } else {
            parcel.writeInt(0);
        }
    }
}
