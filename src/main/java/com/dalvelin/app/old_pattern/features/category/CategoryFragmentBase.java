/*
 * Hilt injection base for the category fragment. The first onAttach creates a context wrapper,
 * then gets the generated component through the lazily created FragmentComponentManager, casts it
 * to CategoryFragmentInjector and injects the fragment. The wrapper then backs getContext and
 * every inflated layout, and Hilt's fragment ViewModel factory is preferred over the inherited one
 * when it is available. A later attach to a different activity trips the state check.
 */
package com.dalvelin.app.old_pattern.features.category;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalvelin.app.old_pattern.core.platform.BaseMainFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CategoryFragmentBase extends BaseMainFragment implements GeneratedComponentManager<Object> {
    /**
     * Doubles as the injected flag: ensureInjected injects only while this is null, so a second
     * onAttach does not inject twice.
     */
    private ContextWrapper contextWrapper;
    /**
     * Double-checked locking on componentLock; volatile makes the manager written under the lock
     * visible to threads that skip the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private void ensureInjected() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null until the first onAttach creates the wrapper.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Passes when the fragment is not yet injected or is reattaching to the same activity;
        // otherwise it throws.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
    }

    @Override
    public void onAttach(Context context) {
        // Either onAttach overload may reach ensureInjected first; the null check keeps injection
        // to a single run.
        super.onAttach(context);
        ensureInjected();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        ((CategoryFragmentInjector) generatedComponent()).inject((CategoryFragment) UnsafeCasts.unsafeCast(this));
    }
}
