package com.dalvelin.app.new_pattern.common

import android.util.Log

/** Writes a debug line to the log, with the throwable's stack trace when there is one. */
fun debugLog(tag: String, message: String, throwable: Throwable? = null) {
    // A null throwable logs only the message, at debug priority.
    Log.d(tag, message, throwable)
}
