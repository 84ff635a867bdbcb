package com.dalvelin.app.old_pattern.features.channel

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.dalvelin.app.old_pattern.features.channel.utils.ScreenBrightnessLifecycleObserver as UtilsObserver

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenBrightnessLifecycleObserverTest {

    /** An activity whose window is at 0.4 brightness. */
    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply {
        window.attributes = window.attributes.apply { screenBrightness = 0.4f }
    }

    @Test
    fun pauseGivesBackTheBrightnessThatWasThereBeforeResume() {
        val activity = activity()
        val observer = ScreenBrightnessLifecycleObserver(activity)
        observer.lightUp()
        assertEquals(1f, activity.window.attributes.screenBrightness)
        observer.lightDown()
        assertEquals(0.4f, activity.window.attributes.screenBrightness)
    }

    @Test
    fun theUtilsCopyGivesBackTheBrightnessThatWasThereBeforeResume() {
        val activity = activity()
        val observer = UtilsObserver(activity)
        observer.lightUp()
        assertEquals(1f, activity.window.attributes.screenBrightness)
        observer.lightDown()
        assertEquals(0.4f, activity.window.attributes.screenBrightness)
    }
}
