/*
 * Runs playback as a bound and started media browser service. onCreate builds one ExoPlayer and
 * one MediaSessionCompat, and SessionCallback turns session commands into changes of playlist,
 * currentItem, stopped and the player. publishPlaybackState derives the session state from those
 * fields and the player's own state. It runs after each such change and on each player state
 * change, so controllers follow buffering and ready without extra calls. onDestroy releases the
 * session and the player, so no callback may reach them after that.
 */
package com.dalvelin.radio_service.media;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat.MediaItem;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.MediaBrowserServiceCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's radio media service: a media session that plays a station's stream through ExoPlayer.
 * playFromMediaId takes the playlist in the extra MediaKeys.PLAYLIST (MediaMetadataCompat items,
 * see RadioStationMapper.toMediaMetadata) and plays the item with that media id. The session
 * publishes the item as now-playing metadata and the player's state as its playback state:
 * buffering, playing, paused, or stopped after stop.
 */
public final class MusicService extends MediaBrowserServiceCompat {
    private static final String TAG = "MusicService";
    /**
     * The only browse root; onLoadChildren returns an empty list for any other parent id.
     */
    private static final String ROOT_ID = "/";
    private static final String USER_AGENT = "radio_service";
    /**
     * The same actions are advertised in every published state, whatever the current state is.
     */
    private static final long ACTIONS = PlaybackStateCompat.ACTION_PLAY
            | PlaybackStateCompat.ACTION_PAUSE
            | PlaybackStateCompat.ACTION_PLAY_PAUSE
            | PlaybackStateCompat.ACTION_STOP
            | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID;

    private MediaSessionCompat mediaSession;
    private SimpleExoPlayer player;
    private DefaultDataSourceFactory dataSourceFactory;
    /**
     * Stays empty until a playFromMediaId carries a playlist extra; each new list replaces the old
     * one and is never merged with it.
     */
    private List<MediaMetadataCompat> playlist = Collections.emptyList();
    /**
     * Null until the first play. It stays set after stop, so onPlay can prepare it again.
     */
    private MediaMetadataCompat currentItem;
    /**
     * Starts true, so with no current item the first published state is STATE_NONE.
     */
    private boolean stopped = true;

    @Override
    public void onCreate() {
        super.onCreate();
        dataSourceFactory = new DefaultDataSourceFactory(this, USER_AGENT);
        player = new SimpleExoPlayer.Builder(this).build();
        // Any change of playWhenReady or playback state republishes. For example, when buffering
        // ends in READY with playWhenReady true, the session shows PLAYING with no session call.
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                publishPlaybackState();
            }
        });
        mediaSession = new MediaSessionCompat(this, TAG);
        mediaSession.setCallback(new SessionCallback());
        mediaSession.setActive(true);
        // Browsers that connect are handed this token, so the session must exist first.
        setSessionToken(mediaSession.getSessionToken());
        publishPlaybackState();
    }

    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // Each client gets the same root, whatever its package or uid.
        return new BrowserRoot(ROOT_ID, null);
    }

    /** The root's children are the items of the playlist now held. */
    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaItem>> result) {
        List<MediaItem> items = new ArrayList<>();
        // For example, a playlist of three items gives three playable children under "/", and none
        // under any other id.
        if (ROOT_ID.equals(parentId)) {
            for (MediaMetadataCompat metadata : playlist) {
                items.add(new MediaItem(metadata.getDescription(), MediaItem.FLAG_PLAYABLE));
            }
        }
        result.sendResult(items);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Removing the app's task stops playback and ends the started state.
        stopPlayback();
    }

    @Override
    public void onDestroy() {
        mediaSession.setActive(false);
        mediaSession.release();
        player.release();
        super.onDestroy();
    }

    private void play(MediaMetadataCompat item) {
        currentItem = item;
        stopped = false;
        mediaSession.setMetadata(item);
        String streamUrl = item.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI);
        // A missing media URI parses to an empty uri instead of throwing here.
        Uri streamUri = Uri.parse(streamUrl != null ? streamUrl : "");
        // Each play prepares a new source, which replaces the stream that was loaded.
        player.prepare(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(streamUri));
        player.setPlayWhenReady(true);
        publishPlaybackState();
        // Started as well as bound, so that playback outlives the activity's connection.
        startService(new Intent(this, MusicService.class));
    }

    private void stopPlayback() {
        stopped = true;
        // The player stays prepared. The stopped flag is what makes the published state STOPPED
        // and makes onPlay prepare the stream again.
        player.setPlayWhenReady(false);
        publishPlaybackState();
        // Ends only the started state; while a client stays bound, the service keeps running.
        stopSelf();
    }

    /**
     * Examples: not stopped, READY and playWhenReady true give PLAYING at speed 1; after onPause,
     * READY and false give PAUSED at speed 0; BUFFERING and true give BUFFERING at speed 0.
     */
    private void publishPlaybackState() {
        int state;
        if (stopped) {
            state = currentItem == null ? PlaybackStateCompat.STATE_NONE : PlaybackStateCompat.STATE_STOPPED;
        } else if (player.getPlaybackState() == Player.STATE_BUFFERING) {
            state = player.getPlayWhenReady() ? PlaybackStateCompat.STATE_BUFFERING : PlaybackStateCompat.STATE_PAUSED;
        } else if (player.getPlaybackState() == Player.STATE_READY) {
            state = player.getPlayWhenReady() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        } else if (player.getPlaybackState() == Player.STATE_ENDED) {
            // ENDED counts as stopped even though the flag is false; onPlay then prepares the
            // stream again.
            state = PlaybackStateCompat.STATE_STOPPED;
        } else {
            // IDLE and any other player state are published as NONE.
            state = PlaybackStateCompat.STATE_NONE;
        }
        float speed = state == PlaybackStateCompat.STATE_PLAYING ? 1f : 0f;
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(ACTIONS)
                .setState(state, player.getContentPosition(), speed)
                .build());
    }

    private final class SessionCallback extends MediaSessionCompat.Callback {

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            if (extras != null) {
                // Lets the bundle find the MediaMetadataCompat class when it unparcels the list.
                extras.setClassLoader(MediaMetadataCompat.class.getClassLoader());
                List<MediaMetadataCompat> items = extras.getParcelableArrayList(MediaKeys.PLAYLIST);
                if (items != null) {
                    playlist = new ArrayList<>(items);
                    // Browsers are told the root changed, so they reload its children from the new
                    // playlist.
                    notifyChildrenChanged(ROOT_ID);
                }
            }
            // Plays the first item whose media id equals mediaId. With no match, or extras without
            // a playlist and no earlier one, nothing plays and the state stays as it was.
            for (MediaMetadataCompat item : playlist) {
                if (item.getDescription().getMediaId() != null && item.getDescription().getMediaId().equals(mediaId)) {
                    play(item);
                    return;
                }
            }
        }

        /** Resumes the current item; after stop its stream is prepared again. */
        @Override
        public void onPlay() {
            if (currentItem == null) {
                return;
            }
            int playbackState = player.getPlaybackState();
            // After stop, or when the player is idle or ended, the stream must be prepared again;
            // otherwise setting playWhenReady resumes the prepared stream.
            if (stopped || playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) {
                play(currentItem);
            } else {
                player.setPlayWhenReady(true);
            }
        }

        @Override
        public void onPause() {
            // Only playWhenReady changes; the listener then publishes PAUSED, and stopped stays
            // false.
            player.setPlayWhenReady(false);
        }

        @Override
        public void onStop() {
            stopPlayback();
        }
    }
}
