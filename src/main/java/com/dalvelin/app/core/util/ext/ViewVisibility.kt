package com.dalvelin.app.core.util.ext

import android.view.View
import com.dalvelin.app.favourites.ext.ViewVisibilityKt

/**
 * Shows the view when [visible], else removes it from the layout (GONE).
 */
fun View?.setVisibleOrGone(visible: Boolean) = ViewVisibilityKt.setVisibleOrGone(this, visible)
