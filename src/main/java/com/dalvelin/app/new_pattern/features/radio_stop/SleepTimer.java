/*
 * Stops media playback after a chosen number of minutes. start records the minutes, replaces any
 * running java.util.Timer with a new one, and schedules a single task that clears the state and
 * sends stop through the music service connection's transport controls. cancel clears the state
 * and stops the timer. isActive reports whether the minutes field is set.
 */
package com.dalvelin.app.new_pattern.features.radio_stop;

import android.support.v4.media.session.MediaControllerCompat;

import com.dalvelin.app.common.DebugLogKt;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

import media.player.service.connection.MusicServiceConnection;

public final class SleepTimer {
    private Timer timer;
    /**
     * Holds the minutes passed to start; nothing here counts it down. Null means no timer is
     * pending.
     */
    private Integer remainingMinutes;
    private final String tag;
    private final MusicServiceConnection connection;

    public final Integer getRemainingMinutes() {
        return this.remainingMinutes;
    }

    public final boolean isActive() {
        return this.remainingMinutes != null;
    }

    public final void start(final int minutes) {
        this.remainingMinutes = minutes;
        String logTag = this.tag;
        Intrinsics.checkNotNullExpressionValue(logTag, "tag");
        DebugLogKt.debugLog(logTag, "stop timer start", null);
        // A cancelled Timer accepts no new tasks, so a new one replaces it. The task runs after
        // minutes*60*1000 milliseconds, computed as a long, so for example 90 minutes gives
        // 5,400,000 without int overflow.
        this.timer.cancel();
        this.timer = new Timer();
        // Stops playback once the given number of minutes has passed
        this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                String logTag = SleepTimer.this.tag;
                Intrinsics.checkNotNullExpressionValue(logTag, "tag");
                DebugLogKt.debugLog(logTag, "stop timer success", null);
                // The state is cleared before stopping, so isActive is already false when the stop
                // is sent; this task runs on the Timer's own background thread.
                SleepTimer.this.remainingMinutes = null;
                MediaControllerCompat.TransportControls controls = SleepTimer.this.connection.getTransportControls();
                // When the connection returns no transport controls, the stop is skipped, and the
                // state stays cleared either way.
                if (controls != null) {
                    controls.stop();
                }

            }
        }, minutes * 60 * 1000L);
    }

    public final void cancel() {
        this.remainingMinutes = null;
        this.timer.cancel();
    }

    public SleepTimer(MusicServiceConnection musicServiceConnection) {
        Intrinsics.checkNotNullParameter(musicServiceConnection, "musicServiceConnection");
        this.connection = musicServiceConnection;
        this.tag = SleepTimer.class.getSimpleName();
        // Starts with an idle Timer so that start and cancel can always call cancel on it.
        this.timer = new Timer();
    }
}
