package com.dalvelin.app.old_pattern.features.main

/**
 * Error handler that swallows every throwable, so a failure reported here has no effect.
 */
internal object IgnoreThrowable : (Throwable) -> Unit {

    // Errors passed here are intentionally ignored.
    override fun invoke(throwable: Throwable) {
    }
}
