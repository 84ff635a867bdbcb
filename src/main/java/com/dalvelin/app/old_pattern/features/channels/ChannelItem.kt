/*
 * Models a channel entry whose fields map to database property names, and which can also travel as
 * kotlinx, Java-serialized or Android Parcel data. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order: id, image, new, name, url, description, categoryId,
 * selected. Any change to one side must be mirrored in the other.
 */
package com.dalvelin.app.old_pattern.features.channels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.database.PropertyName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ChannelItem(
    @field:PropertyName("id") val id: Int = 0,
    @field:PropertyName("image") val image: String = "",
    @field:PropertyName("new") val new: Boolean? = false,
    @field:PropertyName("name") val name: String? = null,
    @field:PropertyName("url") val url: String = "",
    @field:PropertyName("description") val description: String? = null,
    @field:PropertyName("category_id") var categoryId: ArrayList<Long>? = null,
    var selected: Boolean? = false,
    ) : java.io.Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(image)
        // Nullable booleans are written as a presence flag followed by the value
        if (new != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (new) 1 else 0)
        } else parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(description)
        // The list is written as a presence flag, then its size, then each element; for example,
        // [3, 7] writes 1, 2, 3, 7, and null writes only 0.
        if (categoryId != null) {
            parcel.writeInt(1)
            parcel.writeInt(categoryId!!.size)
            for (i in categoryId!!) parcel.writeLong(i)
        } else parcel.writeInt(0)
        // The mutable property is copied into a local so the null check can smart-cast it to
        // Boolean.
        val selected = selected
        if (selected != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (selected) 1 else 0)
        } else parcel.writeInt(0)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelItem> = object : Parcelable.Creator<ChannelItem> {
            override fun createFromParcel(parcel: Parcel): ChannelItem {
                return ChannelItem(
                    id = parcel.readInt(),
                    image = parcel.readString()!!,
                    new = if (parcel.readInt() != 0) (parcel.readInt() != 0) else null,
                    name = parcel.readString(),
                    url = parcel.readString()!!,
                    description = parcel.readString(),
                    categoryId = if (parcel.readInt() != 0) { val size = parcel.readInt(); ArrayList<Long>(size).apply { repeat(size) { add(parcel.readLong()) } }} else null,
                    selected = if (parcel.readInt() != 0) (parcel.readInt() != 0) else null,
                )
            }
            // Creates a typed array with every slot null, for Parcel code that unpacks arrays of
            // ChannelItem.
            override fun newArray(size: Int): Array<ChannelItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
