package com.dalvelin.app.new_pattern.common.ext

import android.view.View
import androidx.annotation.DimenRes

/** Sets the bottom padding in px, keeping the other three. */
fun View.setBottomPadding(bottom: Int) {
    // The value is raw px, not dp; a changed padding asks the view for a new layout.
    setPadding(paddingLeft, paddingTop, paddingRight, bottom)
}

/** The dimension in whole px, from the view's resources. */
fun View.getDimenPixelSize(@DimenRes dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)
