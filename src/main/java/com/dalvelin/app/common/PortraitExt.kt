/*
 * The extension form of isPortrait, taking this context as receiver.
 */
package com.dalvelin.app.common

import android.content.Context

fun Context.isPortrait(): Boolean = OrientationUtilsKt.isPortrait(this)
