/*
 * Stand-in for Android's media-session system service, which Robolectric leaves as a no-op (a
 * session's binder does nothing, so no controller reaches the session). Registered as shadows in
 * src/test/resources/robolectric.properties. Each MediaSession gets a session binder kept in this
 * process: its controller binder hands the controllers' transport calls (play, pause, stop,
 * playFromMediaId, ...) to the session's callback as the system would, keeps the metadata that
 * the session sets, and tells the controllers' callbacks of each metadata and playback state.
 * MediaController then runs as written, over that controller binder.
 */
package com.dalvelin.stubs;

import android.media.MediaMetadata;
import android.media.session.ISession;
import android.media.session.ISessionController;
import android.media.session.ISessionControllerCallback;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.Bundle;
import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaSessionManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(MediaSessionManager.class)
public class MediaSessionService extends ShadowMediaSessionManager {
    @Implementation
    protected ISession createSession(MediaSession.CallbackStub session, String tag, Bundle sessionInfo) {
        return new Session(session).binder;
    }

    /** MediaController unshadowed: it talks to the controller binder of its session's token. */
    @Implements(MediaController.class)
    public static class Controller {
    }

    private static final class Session {
        final MediaSession.CallbackStub callback;
        final List<ISessionControllerCallback> controllers = new CopyOnWriteArrayList<>();
        MediaMetadata metadata;
        final ISessionController controller;
        final ISession binder;

        Session(MediaSession.CallbackStub callback) {
            this.callback = callback;
            controller = binder(ISessionController.class, this::onController);
            binder = binder(ISession.class, this::onSession);
        }

        private Object onSession(Method m, Object[] a) throws Exception {
            switch (m.getName()) {
                case "getController":
                    return controller;
                case "setMetadata":
                    metadata = (MediaMetadata) a[0];
                    for (ISessionControllerCallback c : controllers) c.onMetadataChanged(metadata);
                    return null;
                case "setPlaybackState":
                    // Unlike Android, which keeps this state for getPlaybackState, this stub only
                    // passes it on to the registered controllers.
                    for (ISessionControllerCallback c : controllers) c.onPlaybackStateChanged((PlaybackState) a[0]);
                    return null;
                default:
                    return none(m);
            }
        }

        /** Transport calls (play, pause, stop, playFromMediaId, ...) go to the session's callback. */
        private Object onController(Method m, Object[] a) throws Exception {
            switch (m.getName()) {
                case "registerCallback":
                    // An unregister call is never handled here, so a controller stays in the list,
                    // unlike Android, which removes it.
                    controllers.add((ISessionControllerCallback) a[1]);
                    return null;
                case "getMetadata":
                    return metadata;
                default:
                    String name = "on" + Character.toUpperCase(m.getName().charAt(0)) + m.getName().substring(1);
                    // Calls with no leading String, such as getPlaybackState, give false, 0 or
                    // null here, where Android answers from the session.
                    return a != null && a.length > 0 && a[0] instanceof String ? toSession(name, a) : none(m);
            }
        }

        /** A controller's call (its package first) reaches the session's callback with the caller's pid and uid. */
        private Object toSession(String name, Object[] a) throws Exception {
            for (Method m : MediaSession.CallbackStub.class.getMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == a.length + 2) {
                    Object[] args = new Object[a.length + 2];
                    args[0] = a[0];
                    args[1] = Process.myPid();
                    args[2] = Process.myUid();
                    System.arraycopy(a, 1, args, 3, a.length - 1);
                    m.invoke(callback, args);
                    break;
                }
            }
            return null;
        }
    }

    private interface Calls {
        Object on(Method m, Object[] a) throws Exception;
    }

    /** A local binder for the AIDL interface, answering through the handler. */
    private static <T> T binder(Class<T> type, Calls handler) {
        Binder binder = new Binder();
        Object local = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, m, a) -> {
            if (m.getDeclaringClass() == Object.class) {
                switch (m.getName()) {
                    case "equals": return proxy == a[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return type.getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                }
            }
            if (m.getName().equals("asBinder")) return binder;
            try {
                return handler.on(m, a);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
        binder.attachInterface((android.os.IInterface) local, type.getName());
        return type.cast(local);
    }

    private static Object none(Method m) {
        Class<?> r = m.getReturnType();
        if (r == boolean.class) return false;
        if (r == long.class) return 0L;
        if (r == int.class) return 0;
        if (r == float.class) return 0f;
        return null;
    }
}
