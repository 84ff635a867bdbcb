package util.android.ui.view.ext

import android.view.View
import com.dalvelin.app.favourites.ext.ViewVisibilityKt
import com.dalvelin.app.old_pattern.core.platform.onClick

/**
 * View helpers of the presentation/ channel screen, joined to old_pattern's onClick and
 * favourites.ext.ViewVisibilityKt.
 */
fun View.click(action: (View) -> Unit) = onClick(action)

/**
 * A bar that gives way to the player in landscape.
 */
fun View.fullscreenMode() = ViewVisibilityKt.setVisibleOrGone(this, false)

/**
 * The counterpart of fullscreenMode: the same setVisibleOrGone call, with true instead of false.
 */
fun View.screenPortrait() = ViewVisibilityKt.setVisibleOrGone(this, true)

fun View.visibilityToggle(visible: Boolean) = ViewVisibilityKt.setVisibleOrGone(this, visible)
