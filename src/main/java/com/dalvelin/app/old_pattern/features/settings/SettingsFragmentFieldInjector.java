package com.dalvelin.app.old_pattern.features.settings;

import com.dalvelin.app.download.CacheCleaner;

/**
 * Sets the injected fields of a {@link SettingsFragment}.
 */
public final class SettingsFragmentFieldInjector {
    public static void injectClearStorageUseCase(SettingsFragment instance, CacheCleaner clearStorageUseCase) {
        // Plain field write. The fragment sees null here until this has run.
        instance.clearStorageUseCase = clearStorageUseCase;
    }
}
