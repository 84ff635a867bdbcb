package com.dalvelin.app.old_pattern.core.platform;

/**
 * Injects {@link BaseActivity}. Implemented by the activity component; called from
 * PlatformActivity.inject when the activity is not injected by a subclass's own injector.
 */
public interface ActivityInjector {
    /**
     * Runs at most once per activity, guarded by PlatformActivity's injected flag.
     */
    void injectBaseActivity(PlatformActivity activity);
}
