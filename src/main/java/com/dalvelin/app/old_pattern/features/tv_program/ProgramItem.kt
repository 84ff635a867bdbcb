/*
 * One programme entry, serialized with startAt under the serial name start_at, and kept from
 * shrinking.
 */
package com.dalvelin.app.old_pattern.features.tv_program

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ProgramItem(
    val name: String,
    @SerialName("start_at")
    val startAt: String
)
