package com.dalvelin.app.common.util.extensions

import android.view.View
import com.dalvelin.app.favourites.ext.ViewVisibilityKt

/**
 * Shows the view, or takes it out of the layout: favourites.ext.ViewVisibilityKt.setVisibleOrGone.
 */
fun View.setVisible(visible: Boolean) = ViewVisibilityKt.setVisibleOrGone(this, visible)
