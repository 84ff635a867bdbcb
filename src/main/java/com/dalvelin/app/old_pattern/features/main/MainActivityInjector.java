package com.dalvelin.app.old_pattern.features.main;

/**
 * Injects dependencies into {@link MainActivity}.
 */
public interface MainActivityInjector {
	/**
	 * Called from MainActivityBase.inject, at most once per activity instance.
	 */
	void inject(MainActivity activity);
}
