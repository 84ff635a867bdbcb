/*
 * Immutable stream address with an optional bitrate, compared by value and written to a Parcel as
 * an int presence flag, then the bitrate when present, then the url string. The nested creator
 * reads in that same order, and RadioStreamLinksDb writes each link with this layout inline after
 * its count.
 */
package com.dalvelin.app.new_pattern.model.entity.db.radio;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class RadioStreamLinkDb implements Parcelable {

    public static final Parcelable.Creator<RadioStreamLinkDb> CREATOR = new RadioStreamLinkDbCreator();

    /**
     * Nullable; through Objects.equals a null bitrate matches only another null bitrate.
     */
    private final Integer bitrate;
    private final String url;

    public RadioStreamLinkDb(Integer bitrate, String url) {
        this.bitrate = bitrate;
        this.url = url;
    }

    public final Integer getBitrate() {
        return bitrate;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RadioStreamLinkDb) {
                RadioStreamLinkDb other = (RadioStreamLinkDb) o;
                if (Objects.equals(bitrate, other.bitrate) && Objects.equals(url, other.url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Bitrate hash, or 0 for null, times 31, plus the url hash; bitrate 128 with a null url
        // gives 128*31 = 3968.
        int result = (bitrate != null ? bitrate.hashCode() : 0) * 31;
        return result + (url != null ? url.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RadioStreamLinkDb(bitrate=" + bitrate + ", url=" + url + ")";
    }

    public static final class RadioStreamLinkDbCreator implements Parcelable.Creator<RadioStreamLinkDb> {
        @Override
        public final RadioStreamLinkDb createFromParcel(Parcel parcel) {
            return new RadioStreamLinkDb(
                    parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null,
                    parcel.readString()
            );
        }

        @Override
        public final RadioStreamLinkDb[] newArray(int size) {
            return new RadioStreamLinkDb[size];
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Presence flag before the optional bitrate
        if (bitrate != null) {
            parcel.writeInt(1);
            parcel.writeInt(bitrate);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(url);
    }
}
