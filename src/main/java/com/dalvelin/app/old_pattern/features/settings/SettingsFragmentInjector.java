package com.dalvelin.app.old_pattern.features.settings;

/**
 * Implemented by the component that injects SettingsFragment.
 */
public interface SettingsFragmentInjector {
    /**
     * Fills the fragment's injected fields. clearStorageUseCase is null until this runs.
     */
    void injectSettingsFragment(SettingsFragment fragment);
}
