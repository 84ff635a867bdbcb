package com.dalvelin.app.core.common.ext

import androidx.lifecycle.MutableLiveData
import com.dalvelin.app.common.ext.LiveDataExtensionsKt

/**
 * Replaces the current value with [block] applied to it; nothing happens while there is none.
 */
fun <T> MutableLiveData<T>.change(block: T.() -> T) = LiveDataExtensionsKt.change(this, block)
