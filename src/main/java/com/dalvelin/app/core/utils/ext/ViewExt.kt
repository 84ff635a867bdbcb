package com.dalvelin.app.core.utils.ext

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import com.dalvelin.app.favourites.ext.ToolbarKt
import com.dalvelin.app.favourites.ext.ViewVisibilityKt

/**
 * Shows the view when [visible], else removes it from the layout (GONE).
 */
fun View?.setVisibleOrGone(visible: Boolean) = ViewVisibilityKt.setVisibleOrGone(this, visible)

/**
 * Shows the view when [visible], else hides it keeping its space (INVISIBLE).
 */
fun View?.setVisibleOrInvisible(visible: Boolean) = ViewVisibilityKt.setVisibleOrInvisible(this, visible)

/**
 * The toolbar's navigation button, null when it has none.
 */
fun findNavigationIcon(toolbar: Toolbar?): View? = toolbar?.let { ToolbarKt.getNavigationIconView(it) }

/**
 * The size of the default display in pixels.
 */
@Suppress("DEPRECATION")
fun getScreenSize(context: Context): Point {
    // The cast assumes this context gives back a WindowManager for WINDOW_SERVICE.
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // getSize can leave out system decorations such as the navigation bar, so the result may be
    // smaller than the physical screen.
    return Point().also { windowManager.defaultDisplay.getSize(it) }
}
