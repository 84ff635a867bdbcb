package com.dalvelin.app.new_pattern.features.radio_stop

// The singleton actions of the sleep-timer screen, as its Kotlin fragment uses them: each name
// stands for the class's INSTANCE.

val StartTimerAction: StartTimerAction
    get() = com.dalvelin.app.new_pattern.features.radio_stop.StartTimerAction.INSTANCE

/**
 * Each getter returns the class's single INSTANCE, so comparisons by identity hold.
 */
val CancelTimerAction: CancelTimerAction
    get() = com.dalvelin.app.new_pattern.features.radio_stop.CancelTimerAction.INSTANCE
