/*
 * Holds one search term and makes it Parcelable by hand. writeToParcel and createFromParcel write
 * and read just that one string, in the same order.
 */
package com.dalvelin.app.new_pattern.model.entity.db.channel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ChannelLastSearchDb(
    val term: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(term)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable lookup
         * expects it.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<ChannelLastSearchDb> = ChannelLastSearchDbCreator()
    }

    class ChannelLastSearchDbCreator : Parcelable.Creator<ChannelLastSearchDb> {

        override fun createFromParcel(input: Parcel): ChannelLastSearchDb {
            // The term is never null when written, so readString returns non-null for parcels
            // produced by writeToParcel.
            return ChannelLastSearchDb(input.readString()!!)
        }

        override fun newArray(size: Int): Array<ChannelLastSearchDb?> {
            return arrayOfNulls(size)
        }
    }
}
