package com.dalvelin.radio_service.media.library;

/**
 * What the media service needs to know of a station to play it: its media id, its title, the
 * stream it plays and its logo. RadioMediaMetadataFiller writes it into a MediaMetadataCompat.
 */
public final class RadioMediaMetadataBuilder {
    /**
     * Each field is an empty string until set, so parts never given are written as empty text and
     * not null.
     */
    private String id = "";
    private String title = "";
    private String mediaUri = "";
    private String iconUri = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMediaUri() {
        return mediaUri;
    }

    public void setMediaUri(String mediaUri) {
        this.mediaUri = mediaUri;
    }

    public String getIconUri() {
        return iconUri;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }
}
