package com.dalvelin.app.old_pattern.core.platform

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes [liveData] for as long as this owner lives, passing each value to [body].
 */
fun <T> LifecycleOwner.observeLiveData(liveData: LiveData<T>, body: (T?) -> Unit) {
    // The observer is removed on DESTROYED. Values arrive only while the owner is at least
    // STARTED.
    liveData.observe(this, Observer(body))
}

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, body: (T?) -> Unit) = observeLiveData(liveData, body)
