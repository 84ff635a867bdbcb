package com.dalvelin.app.core.viewmodel

import com.dalvelin.app.old_pattern.core.platform.DefaultViewModel
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The view model base of features/ screens: old_pattern's DefaultViewModel, whose subscriptions end
 * with the view model; dispose is its addDisposable.
 */
abstract class BaseViewModel : DefaultViewModel() {

    /**
     * The Disposable that block returns is disposed when the view model is cleared.
     */
    protected fun dispose(block: () -> Disposable) = addDisposable(block)
}
