package com.dalvelin.app.old_pattern.core.platform

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * ViewModel that keeps the Rx subscriptions it starts and disposes of them when it is cleared.
 */
open class DefaultViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Runs [subscribe] and keeps the subscription it returns until the view model is cleared.
     */
    fun addDisposable(subscribe: () -> Disposable) {
        // subscribe runs at once, so the subscription starts during this call.
        disposables.add(subscribe())
    }

    override fun onCleared() {
        // clear disposes every subscription but keeps the container usable, unlike dispose.
        disposables.clear()
        super.onCleared()
    }
}
