/*
 * Hilt base for TvProgramFragment, mirroring the support screen's base. Injection runs once, on
 * the first attach that finds no context wrapper, and casts the generated component to
 * TvProgramFragmentInjector. The component manager is created lazily with double-checked locking.
 * getContext and the layout inflater return Hilt context wrappers, and view models default to
 * Hilt's fragment factory, which lets TvProgramViewModel receive its use case.
 */
package com.dalvelin.app.old_pattern.features.tv_program;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalvelin.app.old_pattern.core.platform.BaseMainFragment;

public abstract class TvProgramHiltBase extends BaseMainFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Set on the first attach. A non-null value means injection is done, and getContext returns it
     * instead of the raw context.
     */
    private ContextWrapper contextWrapper;
    /**
     * volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    private void injectIfNeeded() {
        // Keeps injection to a single run when both onAttach overloads fire for one attach.
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public Context getContext() {
        // Before attach this returns null rather than the base context.
        if (this.contextWrapper == null) {
            return null;
        }
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
        // Uses the superclass factory only when Hilt provides none.
        if (defaultViewModelProviderFactory != null) {
            return defaultViewModelProviderFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A repeated attach passes only when it is to the activity that owns the existing wrapper.
        // Otherwise the check fails, because the injected fields were bound to the first one.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context so views inflated here see the Hilt context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    /**
     * The outer read skips the lock once the manager exists. The inner check stops two threads
     * from each creating one.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void inject() {
        // The generated component must implement TvProgramFragmentInjector. The cast below throws
        // for any subclass other than TvProgramFragment.
        TvProgramFragmentInjector injector = (TvProgramFragmentInjector) generatedComponent();
        dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
        injector.injectFragment((TvProgramFragment) this);
    }
}
