/*
 * Value-compared list of stream links that goes to a Parcel as an int count followed by each
 * link's own layout. Equality and hashing delegate to the list, so two wrappers match when their
 * lists hold equal links in the same order, as List.equals requires. The creator rebuilds an
 * ArrayList by reading the count and calling the link creator that many times.
 */
package com.dalvelin.app.new_pattern.model.entity.db.radio;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RadioStreamLinksDb implements Parcelable {

    public static final Parcelable.Creator<RadioStreamLinksDb> CREATOR = new RadioStreamLinksDbCreator();

    private final List<RadioStreamLinkDb> links;

    public RadioStreamLinksDb(List<RadioStreamLinkDb> links) {
        this.links = links;
    }

    public final List<RadioStreamLinkDb> getLinks() {
        return links;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RadioStreamLinksDb) {
                RadioStreamLinksDb other = (RadioStreamLinksDb) o;
                if (Objects.equals(links, other.links)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses List.hashCode, or 0 when the list is null, which matches the null case in equals.
        return links != null ? links.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RadioStreamLinksDb(links=" + links + ")";
    }

    public static final class RadioStreamLinksDbCreator implements Parcelable.Creator<RadioStreamLinksDb> {
        @Override
        public final RadioStreamLinksDb createFromParcel(Parcel parcel) {
            // Size first, then each link written inline
            int size = parcel.readInt();
            ArrayList<RadioStreamLinkDb> mutableList = new ArrayList<>(size);
            // Runs exactly size times, so a count of 0 gives an empty list.
            for (; size != 0; size--) {
                mutableList.add(RadioStreamLinkDb.CREATOR.createFromParcel(parcel));
            }
            return new RadioStreamLinksDb(mutableList);
        }

        @Override
        public final RadioStreamLinksDb[] newArray(int size) {
            return new RadioStreamLinksDb[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // links and each of its elements must be non-null here, because every link is written
        // inline with no per-element presence flag.
        parcel.writeInt(links.size());
        for (RadioStreamLinkDb dbLink : links) {
            dbLink.writeToParcel(parcel, 0);
        }
    }
}
