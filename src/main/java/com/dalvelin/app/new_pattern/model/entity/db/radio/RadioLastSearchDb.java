/*
 * Holds a single search term and carries it through a Parcel as one string, which the creator
 * reads back as the only field.
 */
package com.dalvelin.app.new_pattern.model.entity.db.radio;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * The AndroidX Keep annotation stops code shrinking from removing or renaming this class.
 */
@Keep
public final class RadioLastSearchDb implements Parcelable {

    public static final Parcelable.Creator<RadioLastSearchDb> CREATOR = new RadioLastSearchDbCreator();

    private final String term;

    public RadioLastSearchDb(String term) {
        this.term = term;
    }

    public final String getTerm() {
        return term;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The term may be null, since Parcel writes and reads a null string as null.
        parcel.writeString(term);
    }

    public static final class RadioLastSearchDbCreator implements Parcelable.Creator<RadioLastSearchDb> {
        @Override
        public final RadioLastSearchDb createFromParcel(Parcel parcel) {
            return new RadioLastSearchDb(parcel.readString());
        }

        @Override
        public final RadioLastSearchDb[] newArray(int size) {
            return new RadioLastSearchDb[size];
        }

    }
}
