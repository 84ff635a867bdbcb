/*
 * Abstract supertype combining the activity-level injector interfaces, the activity component and
 * Hilt entry points; it declares no members.
 */
package com.dalvelin.app;

import com.dalvelin.app.old_pattern.core.platform.ActivityInjector;
import com.dalvelin.app.old_pattern.features.main.MainActivityInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivity implements ActivityInjector, MainActivityInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
