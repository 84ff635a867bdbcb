package e.c.a.c;

import android.content.ComponentName;
import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.LiveData;

import media.player.service.connection.MusicServiceConnection;

/**
 * MusicServiceConnection under the minified name that AppComponent and MainViewModel use:
 * g() nowPlaying, h() playbackState, i() transportControls.
 */
public class a extends MusicServiceConnection {

    public a(Context context, ComponentName serviceComponent) {
        super(context, serviceComponent);
    }

    public final LiveData<MediaMetadataCompat> g() {
        return getNowPlaying();
    }

    public final LiveData<PlaybackStateCompat> h() {
        return getPlaybackState();
    }

    public final MediaControllerCompat.TransportControls i() {
        return getTransportControls();
    }
}
