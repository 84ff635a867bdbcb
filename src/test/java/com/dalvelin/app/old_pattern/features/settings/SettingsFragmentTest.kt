/*
 * Checks two things against a plain AppCompatActivity themed with the app theme and a bare
 * Application. SettingsFragment's clear-cache button must empty the cache directory only after the
 * dialog is confirmed. A CacheSession started again on the same object after it finished must
 * leave no dialog showing once it finishes again.
 */
package com.dalvelin.app.old_pattern.features.settings

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.dalvelin.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.dalvelin.app.util.CacheSession
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsFragmentTest {

    @Test
    fun clearCacheEmptiesTheCacheDirectoryOnlyAfterTheConfirmation() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() runs onCreate, because AppCompat widgets need an
        // AppCompat theme when they inflate.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = SettingsFragment()
        // commitNow() attaches the fragment synchronously, so requireView() works at once.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val cached = File(activity.cacheDir, "images/logo.png")
        cached.parentFile!!.mkdirs()
        cached.writeText("png")

        fragment.requireView().findViewById<TextView>(R.id.clearCacheBtn)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The file must survive the click that only opens the confirmation dialog.
        assertTrue(cached.exists())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // listFiles() gives null if the directory is missing, which counts as empty here.
        assertEquals(0, activity.cacheDir.listFiles()?.size ?: 0)
    }

    @Test
    fun aCacheSessionStartedAgainAfterItsFinishLeavesNoProgressDialogOnceFinished() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val session = CacheSession()
        // The same session object is started, finished and started again. The 200 ms idle lets any
        // delayed work of the second start run before the final finish.
        CacheSession.start(session, activity, null, true, 0L, 10, null)
        session.finish()
        CacheSession.start(session, activity, null, true, 0L, 10, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        session.finish()

        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }
}
