package com.dalvelin.radio_service.media

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat

/** Keys of the extras that the app and the media service exchange. */
object MediaKeys {

    /** playFromMediaId extra: the playlist, an ArrayList of MediaMetadataCompat. */
    const val PLAYLIST = "commandSetPlaylistParamPlaylist"

    /**
     * Read through getPositionKey, so the key text can change in one place.
     */
    private const val POSITION = "playback_start_position_ms"

    /** Extra of a media item: the position to start playing from, in ms. */
    fun getPositionKey(): String = POSITION

    /** The extras of playFromMediaId: the playlist as a parcelable list (none when null). */
    @JvmStatic
    fun playlistExtras(playlist: List<MediaMetadataCompat>?): Bundle = Bundle().apply {
        if (playlist != null) {
            // Copied into an ArrayList because putParcelableArrayList takes only that type. A null
            // playlist leaves the bundle without the key.
            putParcelableArrayList(PLAYLIST, ArrayList(playlist))
        }
    }
}
