package com.dalvelin.app.core.util.ext

import androidx.lifecycle.MutableLiveData
import com.dalvelin.app.common.ext.LiveDataExtensionsKt

/**
 * Replaces the current value of [liveData] with [block] applied to it; nothing happens while there
 * is none.
 */
fun <T> change(liveData: MutableLiveData<T>, block: T.() -> T) = LiveDataExtensionsKt.change(liveData, block)
