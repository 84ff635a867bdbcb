/*
 * Loads an image from a URL into an ImageView with Glide, binding the request to the view; the url
 * may be null but the view may not.
 */
package com.dalvelin.app.common;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoaderKt {
    public static final void loadImage(String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Glide.with(imageView).load(url).into(imageView);
    }
}
