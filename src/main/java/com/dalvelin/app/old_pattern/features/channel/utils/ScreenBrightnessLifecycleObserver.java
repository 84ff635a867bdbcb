/*
 * Raises an activity's window to full brightness on resume and restores the earlier window value
 * on pause, once registered as an observer on a lifecycle. The activity is held weakly, so after
 * it is collected every call does nothing. Both lifecycle methods go through applyBrightness,
 * which rewrites the window's layout attributes.
 */
package com.dalvelin.app.old_pattern.features.channel.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

/**
 * Keeps the window's brightness at full while the lifecycle is resumed and puts it back to the
 * level stored on resume when it pauses.
 */
public final class ScreenBrightnessLifecycleObserver implements LifecycleObserver {

    /**
     * Weak so the observer does not keep a finished activity in memory; get() returns null once it
     * is gone.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Starts at 0f and is overwritten only on resume while the activity is still reachable.
     */
    private float defaultBrightness;

    public ScreenBrightnessLifecycleObserver(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    private final void applyBrightness(float brightness) {
        Activity activity = activityRef.get();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "it");
            Window window = activity.getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "it.window");
            WindowManager.LayoutParams params = window.getAttributes();
            params.screenBrightness = brightness;
            Window window2 = activity.getWindow();
            Intrinsics.checkNotNullExpressionValue(window2, "it.window");
            // Setting the attributes back on the window is what makes it apply the new brightness.
            window2.setAttributes(params);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void lightUp() {
        // The level before full brightness is the one lightDown puts back.
        Activity activity = activityRef.get();
        if (activity != null) {
            defaultBrightness = activity.getWindow().getAttributes().screenBrightness;
        }
        applyBrightness(1f);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void lightDown() {
        applyBrightness(defaultBrightness);
    }
}
