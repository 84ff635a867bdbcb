/*
 * Static helper that wraps a SleepTimer provider in a new RadioStopViewModelFactory.
 */
package com.dalvelin.app.new_pattern.features.radio_stop;

import javax.inject.Provider;

public abstract class RadioStopViewModelFactoryCreator implements Provider {

    public static RadioStopViewModelFactory create(Provider<SleepTimer> viewModelProvider) {
        return new RadioStopViewModelFactory(viewModelProvider);
    }
}
