/*
 * Forces the activity window to full brightness while the lifecycle is resumed and puts the
 * earlier window value back on pause. lightUp records the current screenBrightness before
 * overriding it, and lightDown reapplies that record, so the pair relies on resume coming before
 * pause. The activity is held through a weak reference, so once it has been collected both steps
 * change nothing.
 */
package com.dalvelin.app.features.channel;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenBrightnessLifecycleObserver implements LifecycleObserver {
  
  private WeakReference<Activity> activityRef;
  
  private float originalBrightness;
  
  public ScreenBrightnessLifecycleObserver(Activity activity) {
    this.activityRef = new WeakReference<>(activity);
  }
  
  private final void applyBrightness(float screenBrightness) {
    Activity activity = this.activityRef.get();
    if (activity != null) {
      Intrinsics.checkNotNullExpressionValue(activity, "it");
      Window window = activity.getWindow();
      Intrinsics.checkNotNullExpressionValue(window, "it.window");
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      // The new value only takes effect once setAttributes hands the params back to the window
      // below.
      layoutParams.screenBrightness = screenBrightness;
      Window activityWindow = activity.getWindow();
      Intrinsics.checkNotNullExpressionValue(activityWindow, "it.window");
      activityWindow.setAttributes(layoutParams);
    } 
  }
  
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public final void lightDown() {
    // The level that lightUp found on the window.
    applyBrightness(this.originalBrightness);
  }
  
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public final void lightUp() {
    Activity activity = this.activityRef.get();
    if (activity != null) {
      // Skipped when the activity is gone, which leaves the previously recorded value in place.
      this.originalBrightness = activity.getWindow().getAttributes().screenBrightness;
    }
    applyBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
  }
}
