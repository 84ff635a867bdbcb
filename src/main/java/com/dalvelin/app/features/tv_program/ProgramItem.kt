/*
 * Program entry whose start time is decoded by kotlinx.serialization from the "start_at" key.
 */
package com.dalvelin.app.features.tv_program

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
