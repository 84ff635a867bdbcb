/*
 * One listed program: name and start_at come from JSON, while the transient isPrevious, isCurrent
 * and id are skipped by serialization and set by ChannelViewModel.
 */
package com.dalvelin.app.features.channel

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Keep
@Serializable
data class WeekProgramItem(
    val name: String,
    @SerialName("start_at") val startAt: Long,
    @Transient var isPrevious: Boolean = false,
    @Transient var isCurrent: Boolean = false,
    @Transient var id: Int = 0
)
