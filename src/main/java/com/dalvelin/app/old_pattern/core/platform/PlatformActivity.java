package com.dalvelin.app.old_pattern.core.platform;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of {@link BaseActivity}: makes the activity an entry point of the component (its
 * fragments get their components from it), injects it before onCreate and hands out the
 * component's view model factory as the activity's default one.
 */
public abstract class PlatformActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile for the double-checked locking below. Without it, another thread could see a partly
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Before super.onCreate, because fragments restored there may already read the activity's
        // injected fields.
        inject();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * A subclass may override this to supply another manager. componentManager calls it at most
     * once.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Runs once; a subclass with its own injector overrides this.
     */
    protected void inject() {
        // The flag stops a second injection of the same instance.
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).injectBaseActivity(this);
        }
    }

    /**
     * The component's view model factory, which creates the view models it binds with their
     * dependencies (MainViewModel has no other constructor).
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the AppCompat default when there is no Hilt factory.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
