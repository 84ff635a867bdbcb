package com.dalvelin.radio_service.media.library;

import android.support.v4.media.MediaMetadataCompat;

/**
 * Writes a station into the metadata that the media service plays from and publishes as now
 * playing: media id, title (also the display title), media uri and icon uri (also the art uri).
 */
public final class RadioMediaMetadataFiller {

    private RadioMediaMetadataFiller() {
    }

    public static void fill(MediaMetadataCompat.Builder builder, RadioMediaMetadataBuilder metadata) {
        // MusicService plays the first playlist item with this id, so ids must differ within one
        // playlist.
        builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, metadata.getId());
        builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, metadata.getTitle());
        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, metadata.getTitle());
        // MusicService.play reads the stream from this key only. Under another key the player gets
        // an empty uri.
        builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, metadata.getMediaUri());
        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, metadata.getIconUri());
        builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, metadata.getIconUri());
    }
}
