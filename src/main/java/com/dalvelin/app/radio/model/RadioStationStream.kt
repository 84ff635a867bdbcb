package com.dalvelin.app.radio.model

/** One stream of a station: its bitrate in kbit/s and its URL. */
data class RadioStationStream(
    val bitrate: Int,
    val url: String
)
