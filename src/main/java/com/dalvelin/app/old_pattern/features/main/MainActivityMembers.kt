package com.dalvelin.app.old_pattern.features.main

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import com.dalvelin.app.R
import com.dalvelin.app.old_pattern.features.channels.ChannelItem
import kotlinx.android.synthetic.main.activity_main.*

/**
 * The MainActivity members that the screens call under their own names: each one hands on to the
 * activity's own member of that job (the main bar is the radio player bar).
 */
abstract class MainActivityMembers : MainActivityBase() {

    // Members that need MainActivity's own members go through this cast. A subclass that is not a
    // MainActivity throws ClassCastException on first use.
    private val main get() = this as MainActivity
    // Only one scroll listener is held. A later setScrollListener replaces it and the screen it is
    // tied to.
    private var scrollListener: ((Int?) -> Unit)? = null
    private var scrollScreen: NavDestination? = null
    private var updateDialog: AlertDialog? = null

    fun onFragmentResumed() = drawerLayout.closeDrawer(GravityCompat.START)

    fun setFragmentVisible(visible: Boolean) = setMainBarHidden(!visible)

    fun onFragmentNotify() = main.clickNavigationIcon()

    fun hideMainBar() = setMainBarHidden(true)

    fun showMainBar() = setMainBarHidden(false)

    fun setMainBarHidden(hidden: Boolean) {
        // INVISIBLE rather than GONE, so the player bar keeps its space and the views around it do
        // not move.
        radioPlayerInclude.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }

    /** Hides the system bars in landscape when [enabled]; shows them otherwise. */
    fun setImmersiveMode(enabled: Boolean) {
        val landscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // 0 clears every flag, so the system bars come back when disabled or outside landscape.
        window.decorView.systemUiVisibility = if (enabled && landscape) (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN) else 0
    }

    // Portrait shows the toolbar and bottom navigation and leaves immersive mode. Landscape hides
    // both and goes immersive.
    fun setPortraitMode(portrait: Boolean) {
        setToolbarVisibility(portrait)
        setBottomNavigationVisibility(portrait)
        setImmersiveMode(!portrait)
    }

    /** Ready once the ads URLs are loaded (the loading layer is gone). */
    fun isReady() = loadingLayout.visibility != View.VISIBLE

    fun playChannel(readyUrl: String, channel: ChannelItem) = main.showPipPlayer(readyUrl, channel)

    fun setOnPlayerRestartListener(listener: () -> Unit) {
        main.backCallback = listener
    }

    fun onChannelOpened() = main.closePipPlayer()

    fun setScrollListener(listener: (Int?) -> Unit) {
        scrollListener = listener
        scrollScreen = Navigation.findNavController(this, R.id.nav_host_fragment).currentDestination
    }

    /** D-pad up and down scroll the screen that asked for it, while it is shown, by a third of the window. */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Integer division: a window 1920 px tall scrolls 640 px per key press.
        val step = window.decorView.height / 3
        val listener = scrollListener.takeIf {
            Navigation.findNavController(this, R.id.nav_host_fragment).currentDestination == scrollScreen
        }
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_DOWN -> listener?.invoke(step)
            KeyEvent.KEYCODE_DPAD_UP -> listener?.invoke(-step)
        }
        // The key is always passed on, even after a scroll, so other keys keep their usual
        // handling.
        return super.onKeyDown(keyCode, event)
    }

    fun setToolbarState(visible: Boolean) = setBackButtonVisible(visible)

    fun setToolbarVisibility(visible: Boolean) = main.setToolbarVisible(visible)

    /** In portrait the player is sized below the toolbar ([resize]); in landscape it fills the screen. */
    fun resizePlayer(resize: Boolean) = setToolbarVisibility(resize)

    fun setBottomNavigationVisible(visible: Boolean) = main.setBottomNavVisible(visible)

    fun setBottomBarVisible(visible: Boolean) = main.setBottomNavVisible(visible)

    fun setBottomNavigationVisibility(visible: Boolean) = main.setBottomNavVisible(visible)

    fun showBottomBar(show: Boolean) = main.setBottomNavVisible(show)

    // All four of these give the callback the ads web view's height, whatever their names say.
    fun observePlayerHeight(callback: (Int?) -> Unit) = main.getAdsWebViewHeight(callback)

    fun observeBottomBarHeight(callback: (Int?) -> Unit) = main.getAdsWebViewHeight(callback)

    fun observeNavigationBarHeight(callback: (Int?) -> Unit) = main.getAdsWebViewHeight(callback)

    fun requestBottomPadding(callback: (Int?) -> Unit) = main.getAdsWebViewHeight(callback)

    fun setImageContainerVisible(visible: Boolean) {
        imageContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setChannelsScreenShown(shown: Boolean) = setImageContainerVisible(shown)

    /**
     * Tells the listener the height that the on-screen keyboard covers, at each layout, while the
     * screen that set it is shown; once that screen is left (its views are gone), it is dropped.
     */
    fun setKeyboardHeightListener(listener: (Int?) -> Unit) {
        val root = window.decorView
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        val screen = navController.currentDestination
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Checked at every layout. The first layout after the screen changes removes this
                // listener. Each call adds its own listener.
                if (navController.currentDestination != screen) {
                    root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    return
                }
                val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
                // The height below the visible frame is what the keyboard covers. A root of 2000
                // with a visible bottom of 1200 gives 800. The result never goes below 0.
                listener((root.height - visible.bottom).coerceAtLeast(0))
            }
        })
    }

    /**
     * The update data says this version may no longer be used: a dialog that cannot be dismissed
     * covers the app; its button opens the store page and the app stays blocked.
     */
    fun blockOldVersion() {
        // Only one dialog at a time: a second call while it shows does nothing.
        if (updateDialog?.isShowing == true) return
        updateDialog = AlertDialog.Builder(this, R.style.AlertDialogCustom)
            .setTitle(R.string.warning)
            .setMessage(R.string.update_description)
            .setCancelable(false)
            .setPositiveButton(R.string.update, null)
            .show()
        // Set on the button after show() instead of through the builder, so a tap does not dismiss
        // the dialog.
        updateDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (t: Throwable) {
                // No store app: the dialog stays
            }
        }
    }
}
