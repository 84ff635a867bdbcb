package com.dalvelin.app.radio.model

/**
 * A radio station as the app shows and plays it, built from the API or from the favourites table.
 */
data class RadioStation(
    val id: Long,
    val categories: List<RadioCategory>,
    val streamLinks: List<RadioStationStream>,
    val logoUrl: String?,
    val name: String
) {

    /** The id as the media id that the media service knows the station by. */
    val idAsString: String
        get() = id.toString()

    /** The stream with the lowest bitrate, or null when the station has no stream. */
    val lowestBitrateStream: RadioStationStream?
        get() = streamLinks.minByOrNull { it.bitrate }

    /** The first stream with exactly this bitrate, or null when there is none. */
    fun getStreamByBitrate(bitrate: Int): RadioStationStream? =
        streamLinks.firstOrNull { it.bitrate == bitrate }
}
