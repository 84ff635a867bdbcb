package com.dalvelin.app.old_pattern.core.platform

import android.view.View
import com.dalvelin.app.favourites.ext.ViewVisibilityKt

/**
 * setOnClickListener replaces any earlier click listener.
 */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

/**
 * Same as onClick.
 */
fun View.click(action: (View) -> Unit) = onClick(action)

/**
 * Shows the view when [visible], else removes it from the layout (GONE).
 */
fun View?.manageVisibility(visible: Boolean) = ViewVisibilityKt.setVisibleOrGone(this, visible)

fun View.show() = ViewVisibilityKt.setVisibleOrGone(this, true)

/**
 * GONE, not INVISIBLE, so the view gives up its layout space.
 */
fun View.hide() = ViewVisibilityKt.setVisibleOrGone(this, false)
