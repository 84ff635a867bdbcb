/*
 * Holds paging data for a list response, as Gson reads it from JSON: the requested page size, the
 * total match count and the page number. It is passed between Android components as a Parcelable.
 * Each field is a nullable Integer, written as an int presence flag followed by the value only
 * when it is present. The reader consumes them in the same order: limit, totalCount, page.
 */
package com.dalvelin.app.radio.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Вспомогательная модель данных, относящаяся к пагинатору.
 *
 * @property limit количество запрошенных элементов для отображения
 * @property totalCount количество найденных(всего) элементов
 * @property page номер запрошенной страницы элементов для отображения
 */
public final class RadioMetaApi implements Parcelable {

    @SerializedName("limit")
    private final Integer limit;
    @SerializedName("total_count")
    private final Integer totalCount;
    @SerializedName("page")
    private final Integer page;

    public RadioMetaApi(final Integer limit,
                        final Integer totalCount,
                        final Integer page) {
        this.limit = limit;
        this.totalCount = totalCount;
        this.page = page;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // The objects are equal only when all three fields match, and null matches null.
        return this == o || o instanceof RadioMetaApi
                && Intrinsics.areEqual(limit, ((RadioMetaApi) o).limit)
                && Intrinsics.areEqual(totalCount, ((RadioMetaApi) o).totalCount)
                && Intrinsics.areEqual(page, ((RadioMetaApi) o).page);
    }

    @Override
    public int hashCode() {
        int result = 0;
        // With limit 20, totalCount null and page 1, the result goes 20, then 620, then 19221.
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (totalCount != null ? totalCount.hashCode() : 0);
        result = 31 * result + (page != null ? page.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RadioMetaApi(" + "limit=" + limit + ", totalCount=" + totalCount + ", page=" + page + ')';
    }

    @Override
    public void writeToParcel(final Parcel parcel, int flags) {
        // A limit of 20 writes 1 and then 20, while a null limit writes a single 0, so the record
        // length depends on how many fields are null.
        if (limit != null) {
            parcel.writeInt(1);
            parcel.writeInt(limit);
        } else {
            parcel.writeInt(0);
        }
        if (totalCount != null) {
            parcel.writeInt(1);
            parcel.writeInt(totalCount);
        } else {
            parcel.writeInt(0);
        }
        if (page != null) {
            parcel.writeInt(1);
            parcel.writeInt(page);
        } else {
            parcel.writeInt(0);
        }
    }

    public static final Creator<RadioMetaApi> CREATOR = new Creator<RadioMetaApi>() {
        @Override
        public RadioMetaApi createFromParcel(Parcel in) {
            // Each argument reads a flag and, only when the flag is non-zero, reads the next int.
            // Argument order matters because Java evaluates the arguments left to right and the
            // parcel is read sequentially.
            return new RadioMetaApi(
                    in.readInt() != 0 ? in.readInt() : null,
                    in.readInt() != 0 ? in.readInt() : null,
                    in.readInt() != 0 ? in.readInt() : null
            );
        }

        @Override
        public RadioMetaApi[] newArray(int size) {
            return new RadioMetaApi[size];
        }
    };
}
