package com.dalvelin.app.news.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One news item of the Remote Config "news" JSON, as Gson reads it.
 */
data class NewsFirebase(
    val id: Int? = null,
    val title: String? = null,
    val message: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * writeValue keeps a null id apart from 0, which writeInt could not.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads the fields back in this order.
        dest.writeValue(id)
        dest.writeString(title)
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsFirebase> = NewsFirebaseCreator()
    }

    class NewsFirebaseCreator : Parcelable.Creator<NewsFirebase> {

        override fun createFromParcel(input: Parcel): NewsFirebase = NewsFirebase(
            input.readValue(Int::class.java.classLoader) as Int?,
            input.readString(),
            input.readString()
        )

        override fun newArray(size: Int): Array<NewsFirebase?> = arrayOfNulls(size)
    }
}
