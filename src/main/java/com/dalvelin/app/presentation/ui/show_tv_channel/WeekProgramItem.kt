/*
 * Describes one scheduled program, decoded from JSON name and start_at; isPrevious, isCurrent and
 * id are transient, so decoding leaves them at their defaults and the schedule loader sets them
 * afterwards.
 */
package com.dalvelin.app.presentation.ui.show_tv_channel

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Keep
@Serializable
data class WeekProgramItem(val name: String,
                           @SerialName("start_at")
                           val startAt: Long,
                           @Transient
                           var isPrevious: Boolean = false,
                           @Transient
                           var isCurrent: Boolean = false,
                           @Transient
                           var id: Int = 0)
