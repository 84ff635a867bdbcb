/*
 * Raises an activity's window to full brightness while it is in the foreground and restores the
 * earlier level when it pauses. lightUp, on ON_RESUME, stores the current window brightness and
 * applies 1f; lightDown, on ON_PAUSE, applies the stored value. Both go through applyBrightness,
 * which does nothing once the activity has been collected.
 */
package com.dalvelin.app.old_pattern.features.channel;

import android.app.Activity;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

final public class ScreenBrightnessLifecycleObserver implements LifecycleObserver {
    /**
     * Assigned by the constructor; held weakly, so the activity can be collected.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Starts at 0f. ON_RESUME comes before ON_PAUSE, so lightDown restores the value lightUp read,
     * e.g. -1f, which hands control back to the system brightness.
     */
    private float savedBrightness;

    public ScreenBrightnessLifecycleObserver(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    private final void applyBrightness(float screenBrightness) {
        Activity activity = activityRef.get();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "it");
            Window window = activity.getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "it.window");
            android.view.WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.screenBrightness = screenBrightness;
            Window window2 = activity.getWindow();
            Intrinsics.checkNotNullExpressionValue(window2, "it.window");
            // The changed brightness takes effect only once the attributes are set back on the
            // window.
            window2.setAttributes(attributes);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void lightDown() {
        applyBrightness(savedBrightness);
    }

    // Full brightness while the screen is in the foreground; the level before it is kept for
    // lightDown.
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void lightUp() {
        Activity activity = activityRef.get();
        if (activity != null) {
            savedBrightness = activity.getWindow().getAttributes().screenBrightness;
        }
        applyBrightness(1f);
    }
}
