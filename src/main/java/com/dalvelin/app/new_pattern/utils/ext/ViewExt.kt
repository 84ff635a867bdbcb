package com.dalvelin.app.new_pattern.utils.ext

import android.content.Context
import android.view.View
import androidx.annotation.DimenRes

/** The dimension in whole px, from the context's resources. */
fun Context.getDimenPixelSize(@DimenRes dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)

/** Sets the layout width in px. */
fun View.setWidth(width: Int) {
    // layoutParams is null until the view is given params, and then nothing changes.
    val params = layoutParams ?: return
    params.width = width
    // Assigning layoutParams again requests a new layout.
    layoutParams = params
}

/** Sets the layout height in px. */
fun View.setHeight(height: Int) {
    val params = layoutParams ?: return
    params.height = height
    layoutParams = params
}
