/*
 * Before creation proceeds, onCreate calls inject, which asks the activity's component for a
 * MainActivityInjector and hands it this activity. A flag limits this to one run per instance.
 */
package com.dalvelin.app.old_pattern.features.main;

import android.os.Bundle;

import com.dalvelin.app.old_pattern.core.platform.BaseActivity;

public abstract class MainActivityBase extends BaseActivity {

	private boolean injected = false;

	// Runs the generated injector once, before the activity is created.
	@Override
	protected void inject() {
		if (!injected) {
			injected = true;
			dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
			// Assumes the concrete activity also implements GeneratedComponentManager and that its
			// component implements MainActivityInjector. Otherwise one of these casts throws
			// ClassCastException.
			MainActivityInjector injector = (MainActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager) this).generatedComponent();
			dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
			injector.inject((MainActivity) this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		inject();
		// Injection runs before super.onCreate so the fields are already set when any code in the
		// base class's onCreate runs.
		super.onCreate(savedInstanceState);
	}
}
