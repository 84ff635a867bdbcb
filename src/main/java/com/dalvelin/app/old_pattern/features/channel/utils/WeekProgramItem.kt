/*
 * Describes one scheduled show read from JSON, plus flags and an id filled in after parsing.
 */
package com.dalvelin.app.old_pattern.features.channel.utils

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Transient fields are left out of serialization and take their defaults when decoded.
 */
@Keep
@Serializable
data class WeekProgramItem(
    val name: String,
    @SerialName("start_at")
    val startAt: Long,
    @Transient
    var isPrevious: Boolean = false,
    @Transient
    var isCurrent: Boolean = false,
    @Transient
    var id: Int = 0
)
