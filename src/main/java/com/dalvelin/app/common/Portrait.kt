package com.dalvelin.app.common

import android.content.Context

/**
 * Whether the context's configuration is in portrait orientation.
 */
fun isPortrait(context: Context): Boolean = OrientationUtilsKt.isPortrait(context)
