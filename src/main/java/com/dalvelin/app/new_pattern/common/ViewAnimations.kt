package com.dalvelin.app.new_pattern.common

import android.view.View
import com.dalvelin.app.common.ViewAnimationsKt

/**
 * Shows or hides the view, with a fade when animated; a hidden view is GONE, or INVISIBLE when
 * gone is false.
 */
fun toggleVisibility(animated: Boolean, view: View, visible: Boolean, gone: Boolean = true) {
    // Forwards unchanged, so the fade and its timing live in ViewAnimationsKt.
    ViewAnimationsKt.toggleVisibility(animated, view, visible, gone)
}
