/*
 * Holds one radio station as Gson reads it from JSON, with nested lists of stream and category
 * models, and passes it between Android components as a Parcelable. writeToParcel writes the
 * scalar fields first, then each list as a presence flag, a size and each element through the
 * element's own writeToParcel. CREATOR reads the same sequence back and hands each element to
 * RadioStreamApi.CREATOR or RadioCategoryApi.CREATOR. The write and read order in this class and
 * in both element classes must stay in step, because one extra or missing int shifts every read
 * after it. equals and hashCode cover all five fields, including the contents of both lists.
 */
package com.dalvelin.app.radio.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Модель данных для радио-станции.
 * Непосредственные данные для проигрывания хранятся в {@link #streams streams}, остальные поля отображают человеческие данные.
 *
 * @property id уникальный идентификатор радио-станции в api системе
 * @property name отображаемое наименование радио-станции
 * @property logoUrl url-путь к логотипу радио-станции
 * @property streams список потоков, по которым можно слушать данную радио-станцию
 * @property categories список категорий, в которые входит данная радио-станция
 */
public final class RadioStationApi implements Parcelable {

    @SerializedName("id")
    private final Long id;
    @SerializedName("name")
    private final String name;
    @SerializedName("logo_url")
    private final String logoUrl;
    /**
     * This stays null when the JSON has no streams key, and the parcel format keeps a null list
     * distinct from an empty one.
     */
    @SerializedName("streams")
    private final List<RadioStreamApi> streams;
    @SerializedName("categories")
    private final List<RadioCategoryApi> categories;

    public RadioStationApi(final Long id,
                           final String name,
                           final String logoUrl,
                           final List<RadioStreamApi> streams,
                           final List<RadioCategoryApi> categories) {
        this.id = id;
        this.name = name;
        this.logoUrl = logoUrl;
        this.streams = streams;
        this.categories = categories;
    }

    public List<RadioCategoryApi> getCategories() {
        return categories;
    }

    public Long getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<RadioStreamApi> getStreams() {
        return streams;
    }

    @Override
    public boolean equals(Object o) {
        // List equality compares element by element through the element classes' equals, so two
        // separately built stations with equal-valued streams compare equal.
        return this == o || o instanceof RadioStationApi
                && Intrinsics.areEqual(id, ((RadioStationApi) o).id)
                && Intrinsics.areEqual(name, ((RadioStationApi) o).name)
                && Intrinsics.areEqual(logoUrl, ((RadioStationApi) o).logoUrl)
                && Intrinsics.areEqual(streams, ((RadioStationApi) o).streams)
                && Intrinsics.areEqual(categories, ((RadioStationApi) o).categories);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (logoUrl != null ? logoUrl.hashCode() : 0);
        // Under the List contract, the list hash is derived from each element's hashCode, so lists
        // with equal contents hash alike.
        result = 31 * result + (streams != null ? streams.hashCode() : 0);
        result = 31 * result + (categories != null ? categories.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RadioStationApi(" + "id=" + id + ", name=" + name + ", logoUrl=" + logoUrl + ", streams=" + streams + ", categories=" + categories + ')';
    }

    @Override
    public void writeToParcel(final Parcel parcel, int flags) {
        if (id != null) {
            parcel.writeInt(1);
            parcel.writeLong(id);
        } else {
            parcel.writeInt(0);
        }
        // writeString accepts null, so name and logoUrl need no presence flag.
        parcel.writeString(name);
        parcel.writeString(logoUrl);
        // A null list writes a single 0 and an empty list writes 1 and then a size of 0. A list of
        // two streams writes 1, then 2, then the two streams' fields back to back.
        if (streams != null) {
            parcel.writeInt(1);
            parcel.writeInt(streams.size());
            for (final RadioStreamApi radioStream : streams) {
                // Elements are written inline with no per-element marker, so the reader depends on
                // the size to know where the categories section begins.
                radioStream.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        if (categories != null) {
            parcel.writeInt(1);
            parcel.writeInt(categories.size());
            for (final RadioCategoryApi radioCategory : categories) {
                radioCategory.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
    }

    public static final Creator<RadioStationApi> CREATOR = new Creator<RadioStationApi>() {
        @Override
        public RadioStationApi createFromParcel(final Parcel in) {
            // The reads mirror the write order exactly: the id flag and value, name, logoUrl, the
            // streams section, then the categories section.
            final Long id = in.readInt() != 0 ? in.readLong() : null;
            final String name = in.readString();
            final String logoUrl = in.readString();
            ArrayList<RadioStreamApi> streams = null;
            // The presence flag decides between null and a list. When it is set, the size both
            // presizes the ArrayList and counts how many streams to read.
            if (in.readInt() != 0) {
                int size = in.readInt();
                streams = new ArrayList<>(size);
                // The loop counts down from size to zero and reads one stream per step, so a size
                // of 0 gives an empty list rather than null.
                for (; size != 0; size--) {
                    streams.add(RadioStreamApi.CREATOR.createFromParcel(in));
                }
            }
            ArrayList<RadioCategoryApi> categories = null;
            if (in.readInt() != 0) {
                int size = in.readInt();
                categories = new ArrayList<>(size);
                for (; size != 0; size--) {
                    categories.add(RadioCategoryApi.CREATOR.createFromParcel(in));
                }
            }
            return new RadioStationApi(id, name, logoUrl, streams, categories);
        }

        @Override
        public RadioStationApi[] newArray(final int size) {
            return new RadioStationApi[size];
        }
    };
}
