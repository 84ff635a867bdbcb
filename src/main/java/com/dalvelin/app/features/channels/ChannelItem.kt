/*
 * Holds one channel record, which Firebase Realtime Database maps through the property names on
 * its fields and which kotlinx.serialization, Java serialization and Android Parcel can also
 * carry. The parcel constructor must read the fields in exactly the order writeToParcel writes
 * them.
 */
package com.dalvelin.app.features.channels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.database.PropertyName
import java.io.Serializable

@Keep
@kotlinx.serialization.Serializable
data class ChannelItem(
    @field:PropertyName("id") val id: Int = 0,
    @field:PropertyName("image") val image: String = "",
    @field:PropertyName("new") val new: Boolean? = false,
    @field:PropertyName("name") val name: String? = null,
    @field:PropertyName("url") val url: String = "",
    @field:PropertyName("category_id")  var categoryId: ArrayList<Long>? = null,
    var selected: Boolean? = false
):Serializable, Parcelable {
    /**
     * Reads fields in writeToParcel's order; image and url use !! because they are always written
     * from non-null properties.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt().let { if (it != 0) {
            val list = arrayListOf<Long>()
            // Example: flag 1, count 2, then two longs gives a two-element list, while flag 0
            // gives null, so null and empty lists stay distinct.
            repeat(parcel.readInt()) { list.add(parcel.readLong()) }
            list
        } else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(image)
        // Writes presence flag 1 and then the value, or just 0 for null, so the reader knows
        // whether a second int follows.
        new?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeString(url)
        categoryId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { id ->
                parcel.writeLong(id)
            }
        } ?: parcel.writeInt(0)
        selected?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelItem> = object : Parcelable.Creator<ChannelItem> {
            override fun createFromParcel(parcel: Parcel): ChannelItem {
                return ChannelItem(parcel)
            }

            override fun newArray(size: Int): Array<ChannelItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
