package com.dalvelin.app.new_pattern.utils

import android.widget.ImageView
import com.dalvelin.app.common.ImageLoaderKt

/** Loads the image at url into the view (Glide); a null url clears it. */
fun loadImage(url: String?, imageView: ImageView) {
    // Forwards unchanged; loading and the null-url case belong to ImageLoaderKt.
    ImageLoaderKt.loadImage(url, imageView)
}
