package com.dalvelin.app;

import com.dalvelin.app.old_pattern.core.platform.ActivityInjector;
import com.dalvelin.app.old_pattern.features.main.MainNavigator;

/**
 * Declares interfaces only; it has no members of its own.
 */
public abstract class BaseActivity implements ActivityInjector, MainNavigator, f.a.b.b.a, f.a.b.c.c.a.a_2,
        f.a.b.c.d.f_2.a, f.a.c.a {
}
