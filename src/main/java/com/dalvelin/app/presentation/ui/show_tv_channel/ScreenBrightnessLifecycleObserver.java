/*
 * Raises an activity window to full brightness while the activity is resumed and puts back the
 * earlier value when it pauses. lightUp saves the window's current screenBrightness before setting
 * 1.0, and lightDown reapplies that saved value.
 */
package com.dalvelin.app.presentation.ui.show_tv_channel;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenBrightnessLifecycleObserver implements LifecycleObserver {
   /**
    * The activity is held weakly, so this observer does not keep it alive. Once it is collected,
    * neither callback changes anything.
    */
   private WeakReference<Activity> activityRef;
   private float savedBrightness;

   public ScreenBrightnessLifecycleObserver(Activity activity) {
      this.activityRef = new WeakReference<>(activity);
   }

   private final void applyBrightness(float brightnessValue) {
      Activity activity = this.activityRef.get();
      if (activity != null) {
         Intrinsics.checkNotNullExpressionValue(activity, "it");
         Window window = activity.getWindow();
         Intrinsics.checkNotNullExpressionValue(window, "it.window");
         WindowManager.LayoutParams attributes = window.getAttributes();
         attributes.screenBrightness = brightnessValue;
         Window currentWindow = activity.getWindow();
         Intrinsics.checkNotNullExpressionValue(currentWindow, "it.window");
         // Writing the params back through setAttributes is what makes the window use the new
         // value.
         currentWindow.setAttributes(attributes);
      }

   }

   /**
    * On pause it applies the stored value, the one that was in place before lightUp.
    */
   @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
   public final void lightDown() {
      this.applyBrightness(this.savedBrightness);
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
   public final void lightUp() {
      Activity activity = this.activityRef.get();
      if (activity != null) {
         // For example, a window at -1, the system default, is saved as -1 here and gets -1 back
         // on pause.
         this.savedBrightness = activity.getWindow().getAttributes().screenBrightness;
      }
      this.applyBrightness(1.0F);
   }
}
