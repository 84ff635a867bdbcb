package com.dalvelin.app.new_pattern.features.radio_stop;

/**
 * Injects dependencies into a RadioStopFragment; the fragment base calls it with its generated
 * component cast to this type.
 */
public interface RadioStopInjector {
    void inject(RadioStopFragment fragment);
}
