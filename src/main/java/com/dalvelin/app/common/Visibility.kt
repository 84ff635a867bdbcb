package com.dalvelin.app.common

import android.view.View

/**
 * Shows or hides [view], fading when [animated]; a hidden view is GONE, or INVISIBLE when [gone]
 * is false.
 */
fun toggleVisibility(animated: Boolean, view: View, visible: Boolean, gone: Boolean = true) =
    ViewAnimationsKt.toggleVisibility(animated, view, visible, gone)
