/*
 * Looks up colour and drawable resources by id through ContextCompat, with the id first and the
 * context second.
 */
package com.dalvelin.app.new_pattern.common.ext

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun getColor(@ColorRes colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

/**
 * The result is nullable because ContextCompat.getDrawable may return null.
 */
fun getDrawable(@DrawableRes drawableRes: Int, context: Context): Drawable? =
    ContextCompat.getDrawable(context, drawableRes)
