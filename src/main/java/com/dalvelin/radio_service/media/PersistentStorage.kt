/*
 * Remembers the last played media item across runs in a private preferences file. saveRecentSong
 * caches its artwork as a 144×144 file off the main thread and records the id, title, subtitle,
 * cached icon URI and position. getRecentSong rebuilds a playable MediaItem from them, and
 * getInstance creates one shared instance lazily.
 */
package com.dalvelin.radio_service.media

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import androidx.core.content.edit
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** SharedPreferences wrapper for "uamp" storage. */
class PersistentStorage private constructor(val context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("uamp", Context.MODE_PRIVATE)

    fun getRecentSong(): MediaItem? = with(sharedPreferences) {
        // With no saved media id there is no recent item and null is returned; other keys fall
        // back to empty text and position 0.
        val mediaId = getString(KEY_MEDIA_ID, null) ?: return@with null
        val position = getLong(KEY_POSITION, 0L)
        val extras = Bundle().apply {
            putLong(MediaKeys.getPositionKey(), position)
        }

        val description =
            MediaDescriptionCompat.Builder()
                .setMediaId(mediaId)
                .setTitle(getString(KEY_TITLE, ""))
                .setSubtitle(getString(KEY_SUBTITLE, ""))
                .setIconUri(Uri.parse(getString(KEY_ICON_URI, "")))
                .setExtras(extras)
                .build()

        MediaItem(description, MediaItem.FLAG_PLAYABLE)
    }

    suspend fun saveRecentSong(
        description: MediaDescriptionCompat,
        position: Long
    ) {
        // Glide's get() blocks until the file is ready and throws if loading fails, so this runs
        // on the IO dispatcher, and a failure leaves the earlier record untouched.
        return withContext(Dispatchers.IO) {
            with(sharedPreferences) {
                // Download and cache the album art.
                val albumArtFile =
                    Glide.with(context)
                        .asFile()
                        .load(description.iconUri)
                        .submit(144, 144)
                        .get()
                val cachedAlbumArtUri = FileUriProvider.getUri(albumArtFile)

                // All five values are written in one edit, applied asynchronously by default.
                edit {
                    putString(KEY_MEDIA_ID, description.mediaId)
                    putString(KEY_TITLE, description.title.toString())
                    putString(KEY_SUBTITLE, description.subtitle.toString())
                    putString(KEY_ICON_URI, cachedAlbumArtUri.toString())
                    putLong(KEY_POSITION, position)
                }
            }
        }
    }

    companion object {
        @Volatile
        private var instance: PersistentStorage? = null

        /**
         * The volatile read skips locking once set, and the second check inside synchronized stops
         * two threads from each creating an instance; the first caller's context is kept.
         */
        fun getInstance(context: Context) = instance ?: synchronized(this) {
            instance ?: PersistentStorage(context).also {
                instance = it
            }
        }
    }
}

private const val KEY_MEDIA_ID = "recent_song_media_id"
private const val KEY_TITLE = "recent_song_title"
private const val KEY_SUBTITLE = "recent_song_subtitle"
private const val KEY_ICON_URI = "recent_song_icon_uri"
private const val KEY_POSITION = "recent_song_position"
