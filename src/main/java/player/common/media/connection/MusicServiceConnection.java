/*
 * Gives the media service connection one instance per process: the constructor is private, and
 * Companion.getInstance builds the connection once under a lock on the class, then returns that
 * same object on every later call.
 */
package player.common.media.connection;

import android.content.ComponentName;
import android.content.Context;

/**
 * MusicServiceConnection (media.player.service.connection) under the name that MediaBrowserModule
 * uses; Companion.getInstance makes the one connection of the process.
 */
public final class MusicServiceConnection extends media.player.service.connection.MusicServiceConnection {

    public static final Companion Companion = new Companion();

    private static volatile MusicServiceConnection instance;

    private MusicServiceConnection(Context context, ComponentName serviceComponent) {
        super(context, serviceComponent);
    }

    public static final class Companion {
        private Companion() {
        }

        public MusicServiceConnection getInstance(Context context, ComponentName serviceComponent) {
            MusicServiceConnection local = instance;
            if (local == null) {
                synchronized (MusicServiceConnection.class) {
                    local = instance;
                    // The second read inside the lock stops two threads that both saw null from
                    // each building a connection; later callers get the first instance whatever
                    // component they pass.
                    if (local == null) {
                        // Keeps the application context, not the caller's, since this instance
                        // lives for the whole process.
                        local = new MusicServiceConnection(context.getApplicationContext(), serviceComponent);
                        instance = local;
                    }
                }
            }
            return local;
        }
    }
}
