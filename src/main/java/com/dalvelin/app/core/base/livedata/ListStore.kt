package com.dalvelin.app.core.base.livedata

import com.dalvelin.app.old_pattern.core.platform.resource.LiveResource
import com.dalvelin.app.old_pattern.core.platform.resource.MutableLiveResource

/**
 * old_pattern's MutableLiveResource, which its twin view model uses for the channel list:
 * postSuccess posts a success, doIfSuccess reads one.
 */
typealias ListStore<T> = MutableLiveResource<T>

/**
 * Kotlin name for ifSuccess; block receives the value only for a success.
 */
fun <T> LiveResource<out T>.doIfSuccess(block: (T) -> Unit) = ifSuccess(block)
