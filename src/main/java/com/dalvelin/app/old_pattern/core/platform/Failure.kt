package com.dalvelin.app.old_pattern.core.platform

/**
 * The failure that a LiveResource carries: what went wrong, if known.
 */
open class Failure(val cause: Throwable? = null)
