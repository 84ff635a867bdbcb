package media.player.service.connection;

import android.content.ComponentName;
import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The app's connection to its media service (com.dalvelin.radio_service.media.MusicService): a
 * MediaBrowserCompat that connects on creation, and, once connected, a media controller whose
 * playback state and now-playing metadata are published as LiveData. MediaBrowserModule knows it as
 * player.common.media.connection.MusicServiceConnection, which makes the one instance through its
 * Companion.getInstance.
 */
public class MusicServiceConnection {

    /**
     * What observers see before the service reports a state, and whenever it reports null:
     * STATE_NONE, position 0, speed 0.
     */
    public static final PlaybackStateCompat EMPTY_PLAYBACK_STATE = new PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
            .build();

    /**
     * orNothingPlaying turns any metadata without a media id into this one, so observers always
     * get a media id set.
     */
    public static final MediaMetadataCompat NOTHING_PLAYING = new MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "")
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0)
            .build();

    private final Context context;
    private final MutableLiveData<PlaybackStateCompat> playbackState = new MutableLiveData<>(EMPTY_PLAYBACK_STATE);
    private final MutableLiveData<MediaMetadataCompat> nowPlaying = new MutableLiveData<>(NOTHING_PLAYING);
    private final MediaBrowserCompat mediaBrowser;
    private MediaControllerCompat mediaController;

    public MusicServiceConnection(Context context, ComponentName serviceComponent) {
        this.context = context;
        // Connects from the constructor, so creating this object already starts binding the
        // service.
        this.mediaBrowser = new MediaBrowserCompat(context, serviceComponent, new ConnectionCallback(), null);
        this.mediaBrowser.connect();
    }

    /** The service's playback state; EMPTY_PLAYBACK_STATE until it tells one. */
    public final LiveData<PlaybackStateCompat> getPlaybackState() {
        return playbackState;
    }

    /** The item that the service plays; NOTHING_PLAYING while there is none. */
    public final LiveData<MediaMetadataCompat> getNowPlaying() {
        return nowPlaying;
    }

    /** The service's controls; null until the browser has connected. */
    public final MediaControllerCompat.TransportControls getTransportControls() {
        // Read once into a local, so a session destroyed between the check and the call cannot
        // null it midway.
        MediaControllerCompat controller = mediaController;
        return controller != null ? controller.getTransportControls() : null;
    }

    private static MediaMetadataCompat orNothingPlaying(MediaMetadataCompat metadata) {
        // Metadata without a media id counts as nothing playing, so the session's empty metadata
        // never reaches observers as an item.
        if (metadata == null || metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == null) {
            return NOTHING_PLAYING;
        }
        return metadata;
    }

    private final class ConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
        @Override
        public void onConnected() {
            MediaControllerCompat controller = new MediaControllerCompat(context, mediaBrowser.getSessionToken());
            controller.registerCallback(new ControllerCallback());
            mediaController = controller;
            PlaybackStateCompat state = controller.getPlaybackState();
            // postValue allows delivery off the main thread. Observers may see only the latest of
            // values posted in quick succession.
            playbackState.postValue(state != null ? state : EMPTY_PLAYBACK_STATE);
            nowPlaying.postValue(orNothingPlaying(controller.getMetadata()));
        }
    }

    private final class ControllerCallback extends MediaControllerCompat.Callback {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            playbackState.postValue(state != null ? state : EMPTY_PLAYBACK_STATE);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            nowPlaying.postValue(orNothingPlaying(metadata));
        }

        /** The service is gone: connect again, so that the next play reaches a new one. */
        @Override
        public void onSessionDestroyed() {
            // Cleared first, so getTransportControls returns null until the new connection rather
            // than controls of the dead session.
            mediaController = null;
            // MediaBrowserCompat.connect throws unless the browser is disconnected, so disconnect
            // must come first.
            mediaBrowser.disconnect();
            mediaBrowser.connect();
        }
    }
}
