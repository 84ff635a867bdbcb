/*
 * Runs the same brightness check on four ScreenBrightnessLifecycleObserver classes from different
 * packages: each, given the activity, must set the window to full brightness while resumed and put
 * back the earlier level on pause.
 */
package com.dalvelin.app.old_pattern.features.channel

import android.app.Activity
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleObserver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.dalvelin.app.features.channel.ScreenBrightnessLifecycleObserver as FeaturesObserver
import com.dalvelin.app.old_pattern.features.channel.utils.ScreenBrightnessLifecycleObserver as UtilsObserver
import com.dalvelin.app.presentation.ui.show_tv_channel.ScreenBrightnessLifecycleObserver as PresentationObserver

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenBrightnessLifecycleObserverTest {

    @Test
    fun eachCopyGivesFullBrightnessWhileResumedAndThePreviousLevelOnPause() {
        listOf<(Activity) -> LifecycleObserver>(
            ::ScreenBrightnessLifecycleObserver,
            ::UtilsObserver,
            ::FeaturesObserver,
            ::PresentationObserver,
        ).forEach { observer ->
            val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
            val window = controller.get().window
            // 0.4 differs from both full brightness and the window's default of no override, so a
            // restore to it can be seen.
            window.attributes = window.attributes.apply { screenBrightness = 0.4f }
            controller.pause()
            // Added while paused, so the lifecycle replays only create and start to it, and the
            // resume it gets is the next, real one, after 0.4 was set.
            controller.get().lifecycle.addObserver(observer(controller.get()))
            controller.resume()
            // 1f is the window's full brightness.
            assertEquals(1f, window.attributes.screenBrightness)
            controller.pause()
            assertEquals(0.4f, window.attributes.screenBrightness)
        }
    }
}
