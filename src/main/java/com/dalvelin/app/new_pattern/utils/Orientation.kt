package com.dalvelin.app.new_pattern.utils

import android.content.Context
import com.dalvelin.app.common.OrientationUtilsKt

/** True when the context's configuration is portrait. */
fun isPortrait(context: Context): Boolean = OrientationUtilsKt.isPortrait(context)
