/*
 * Immutable radio station record that groups its categories, stream links, logo address, name and
 * a nullable favourite flag, with value equality and Parcel support. Equality, hashing and
 * toString all cover the same six fields. On the parcel the id comes first, each nullable nested
 * object and the favourite flag is preceded by an int presence flag, and the nested lists write
 * themselves inline. The creator reads the fields back in exactly that order, so any new field
 * must be added at the same position on both sides.
 */
package com.dalvelin.app.new_pattern.model.entity.db.radio;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class RadioStationDb implements Parcelable {

    public static final Parcelable.Creator<RadioStationDb> CREATOR = new RadioStationDbCreator();

    private final long id;
    private final RadioCategoryListDb categories;
    private final RadioStreamLinksDb streamLinks;
    private final String logoUrl;
    private final String name;
    /**
     * Boxed so it can be null, which stays distinct from false both in equals and on the parcel.
     */
    private final Boolean isFavourite;

    public RadioStationDb(
            long id,
            RadioCategoryListDb categories,
            RadioStreamLinksDb streamLinks,
            String logoUrl,
            String name,
            Boolean isFavourite
    ) {
        this.id = id;
        this.categories = categories;
        this.streamLinks = streamLinks;
        this.logoUrl = logoUrl;
        this.name = name;
        this.isFavourite = isFavourite;
    }

    public final RadioCategoryListDb getCategories() {
        return categories;
    }

    public final long getId() {
        return id;
    }

    public final String getLogoUrl() {
        return logoUrl;
    }

    public final String getName() {
        return name;
    }

    public final RadioStreamLinksDb getStreamLinks() {
        return streamLinks;
    }

    public final Boolean isFavourite() {
        return isFavourite;
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once; otherwise the other object must be a RadioStationDb with
        // equal fields, where Objects.equals treats two nulls as equal.
        if (this != o) {
            if (o instanceof RadioStationDb) {
                RadioStationDb other = (RadioStationDb) o;
                if (id == other.id && Objects.equals(categories, other.categories)
                        && Objects.equals(streamLinks, other.streamLinks) && Objects.equals(logoUrl, other.logoUrl)
                        && Objects.equals(name, other.name) && Objects.equals(isFavourite, other.isFavourite)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step adds a field's hash, or 0 for null, and multiplies by 31, so id 1 with every
        // other field null gives 1*31^5 = 28629151.
        int result = Long.hashCode(id) * 31;
        result = (result + (categories != null ? categories.hashCode() : 0)) * 31;
        result = (result + (streamLinks != null ? streamLinks.hashCode() : 0)) * 31;
        result = (result + (logoUrl != null ? logoUrl.hashCode() : 0)) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        return result + (isFavourite != null ? isFavourite.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RadioStationDb(id=" + id + ", categories=" + categories + ", streamLinks=" + streamLinks
                + ", logoUrl=" + logoUrl + ", name=" + name + ", isFavourite=" + isFavourite + ")";
    }

    public static final class RadioStationDbCreator implements Parcelable.Creator<RadioStationDb> {
        @Override
        public final RadioStationDb createFromParcel(Parcel parcel) {
            return new RadioStationDb(
                    parcel.readLong(),
                    parcel.readInt() != 0 ? RadioCategoryListDb.CREATOR.createFromParcel(parcel) : null,
                    parcel.readInt() != 0 ? RadioStreamLinksDb.CREATOR.createFromParcel(parcel) : null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null
            );
        }

        @Override
        public final RadioStationDb[] newArray(int size) {
            return new RadioStationDb[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The id has no presence flag because a primitive long is never null.
        parcel.writeLong(id);
        // Each nullable member is preceded by a presence flag
        if (categories != null) {
            parcel.writeInt(1);
            categories.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        if (streamLinks != null) {
            parcel.writeInt(1);
            streamLinks.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        // Strings carry their own null marker on the parcel, so logoUrl and name need no presence
        // flag.
        parcel.writeString(logoUrl);
        parcel.writeString(name);
        if (isFavourite != null) {
            parcel.writeInt(1);
            parcel.writeInt(isFavourite ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
    }

}
