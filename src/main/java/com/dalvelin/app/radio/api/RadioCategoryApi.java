/*
 * Holds one category as Gson reads it from JSON, where the SerializedName keys map the API field
 * names, and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must walk the fields in the same order: id, name, hasChild, parentId.
 * Each boxed non-string value is preceded by an int flag that says whether it is present. equals
 * and hashCode cover all four fields, and two nulls count as equal.
 */
package com.dalvelin.app.radio.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Модель данных для описания категории конкретной радио-станции {@link RadioStationApi}.
 *
 * @property id уникальный идентификатор категории в api системе
 * @property name отображаемое наименование категории
 * @property hasChild флаг вложенности внутрь категории другой категории
 * @property parentId id родительской категории
 */
public final class RadioCategoryApi implements Parcelable {

    /**
     * Every field is a boxed type or a String, so any of them can be null when the JSON key is
     * missing, and the parcel format below keeps that null.
     */
    @SerializedName("id")
    private final Long id;
    @SerializedName("name")
    private final String name;
    @SerializedName("has_child")
    private final Boolean hasChild;
    @SerializedName("parent")
    private final Long parentId;

    public RadioCategoryApi(final Long id,
                            final String name,
                            final Boolean hasChild,
                            final Long parentId) {
        this.id = id;
        this.name = name;
        this.hasChild = hasChild;
        this.parentId = parentId;
    }

    public Boolean getHasChild() {
        return hasChild;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getParentId() {
        return parentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Intrinsics.areEqual is a null-safe equals, so a null id matches only another null id.
        return this == o || o instanceof RadioCategoryApi
                && Intrinsics.areEqual(id, ((RadioCategoryApi) o).id)
                && Intrinsics.areEqual(name, ((RadioCategoryApi) o).name)
                && Intrinsics.areEqual(hasChild, ((RadioCategoryApi) o).hasChild)
                && Intrinsics.areEqual(parentId, ((RadioCategoryApi) o).parentId);
    }

    @Override
    public int hashCode() {
        int result = 0;
        // With id 5 and the other fields null, the result goes 5, then 155, then 4805, then
        // 148955; a null field adds 0 but still shifts the result by 31.
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (hasChild != null ? hasChild.hashCode() : 0);
        result = 31 * result + (parentId != null ? parentId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RadioCategoryApi(" + "id=" + id + ", name=" + name + ", hasChild=" + hasChild + ", parentId=" + parentId + ')';
    }

    @Override
    public void writeToParcel(final Parcel parcel, int flags) {
        if (id != null) {
            parcel.writeInt(1);
            parcel.writeLong(id);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(name);
        // A present hasChild takes two ints: the flag 1, then 1 for true or 0 for false. A null
        // hasChild writes only the flag 0.
        if (hasChild != null) {
            parcel.writeInt(1);
            parcel.writeInt(hasChild ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        if (parentId != null) {
            parcel.writeInt(1);
            parcel.writeLong(parentId);
        } else {
            parcel.writeInt(0);
        }
    }

    public static final Creator<RadioCategoryApi> CREATOR = new Creator<RadioCategoryApi>() {
        @Override
        public RadioCategoryApi createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so each read consumes the parcel in
            // the order writeToParcel wrote it. The third argument reads the presence flag and,
            // only when it is set, reads the stored int and turns it back into a Boolean.
            return new RadioCategoryApi(
                    in.readInt() != 0 ? in.readLong() : null,
                    in.readString(),
                    in.readInt() != 0 ? in.readInt() != 0 : null,
                    in.readInt() != 0 ? in.readLong() : null
            );
        }

        @Override
        public RadioCategoryApi[] newArray(int size) {
            return new RadioCategoryApi[size];
        }
    };
}
