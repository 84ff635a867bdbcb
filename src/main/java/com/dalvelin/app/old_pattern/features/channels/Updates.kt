/*
 * Holds app update info whose database keys map to fields through PropertyName, including version
 * strings, a file path and flags for pro updates and old-version blocking, with defaults for every
 * field.
 */
package com.dalvelin.app.old_pattern.features.channels

import androidx.annotation.Keep
import com.google.firebase.database.PropertyName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Updates(
    @PropertyName("version")
    val version: String = "",

    @PropertyName("file_path")
    val file_path: String = "",

    @PropertyName("pro_version")
    val pro_version: String = "",

    @PropertyName("pro_version_update_enabled")
    val pro_version_update_enabled: Boolean = false,

    @PropertyName("block_old_version")
    val block_old_version: Boolean = false

) : java.io.Serializable
