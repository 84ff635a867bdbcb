/*
 * Update record read from the "updates" node; empty-string defaults give Firebase a no-argument
 * constructor and fill missing keys.
 */
package com.dalvelin.app.features.channels

import androidx.annotation.Keep
import com.google.firebase.database.PropertyName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Updates(
    @PropertyName("version")
    val version: String = "",

    @PropertyName("file_path")
    val file_path: String = ""
) : java.io.Serializable {
}
