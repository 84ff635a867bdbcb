/*
 * Holds one playable stream, its bitrate and address, as Gson reads it from JSON, and passes it
 * between Android components as a Parcelable, including when it is nested inside a station's
 * parcel. The parcel layout is a presence flag, then the bitrate when present, then the url
 * string, and CREATOR reads them back in that same order.
 */
package com.dalvelin.app.radio.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Модель данных для потока данных для конкретной радио-станции {@link RadioStationApi}.
 *
 * @property bitrate битрейт данного потока данных
 * @property url непосредственный путь в интернете по которому можно слушать данную радио станцию
 */
public final class RadioStreamApi implements Parcelable {

    @SerializedName("bitrate")
    private final Integer bitrate;
    @SerializedName("url")
    private final String url;

    public RadioStreamApi(final Integer bitrate,
                          final String url) {
        this.bitrate = bitrate;
        this.url = url;
    }

    public Integer getBitrate() {
        return bitrate;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Both fields must match, and areEqual treats two nulls as equal.
        return this == o || o instanceof RadioStreamApi
                && Intrinsics.areEqual(bitrate, ((RadioStreamApi) o).bitrate)
                && Intrinsics.areEqual(url, ((RadioStreamApi) o).url);
    }

    @Override
    public int hashCode() {
        int result = 0;
        // With bitrate 128 and a null url, the result goes 128, then 31*128+0 = 3968.
        result = 31 * result + (bitrate != null ? bitrate.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RadioStreamApi(" + "bitrate=" + bitrate + ", url=" + url + ')';
    }

    @Override
    public void writeToParcel(final Parcel parcel, int flags) {
        if (bitrate != null) {
            parcel.writeInt(1);
            parcel.writeInt(bitrate);
        } else {
            parcel.writeInt(0);
        }
        // The url is written as a plain string because writeString accepts null, so it needs no
        // flag.
        parcel.writeString(url);
    }

    /**
     * RadioStationApi calls this creator directly to read each stream in its list, so any change
     * to this layout also changes the station's parcel layout.
     */
    public static final Creator<RadioStreamApi> CREATOR = new Creator<RadioStreamApi>() {
        @Override
        public RadioStreamApi createFromParcel(final Parcel in) {
            return new RadioStreamApi(
                    in.readInt() != 0 ? in.readInt() : null,
                    in.readString()
            );
        }

        @Override
        public RadioStreamApi[] newArray(final int size) {
            return new RadioStreamApi[size];
        }
    };
}
