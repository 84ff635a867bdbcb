/*
 * Makes the channel fragment injectable. On first attach it wraps the host context and injects the
 * fragment through a component manager that getComponentManager creates lazily, once per instance.
 * getContext, the layout inflater and the default view model factory all go through this
 * machinery, so views and view models see the wrapped context and the injected factories.
 * Injection happens inside initContextWrapper, so the fields that injectFragment fills are usable
 * only after onAttach has run.
 */
package com.dalvelin.app.old_pattern.features.channel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalvelin.app.old_pattern.core.platform.BaseMainFragment;

/**
 * Hilt base of {@link ChannelFragment}: wraps the context and injects the fragment when it is attached.
 */
public abstract class ChannelBaseFragment extends BaseMainFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Stays null until the first onAttach, and getContext returns it as is.
     */
    private ContextWrapper contextWrapper;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private void initContextWrapper() {
        // Both onAttach overloads call this method; the null check makes wrapping and injection
        // run only once per instance.
        if (contextWrapper == null) {
            // Assigned before injectFragment runs, so getContext already returns the wrapper while
            // dependencies are injected.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, not the host context.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
        // Falls back to the superclass factory when no fragment factory is available.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A first attach passes because the wrapper is still null. A later attach to a different
        // activity fails with IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context too, so views inflated by this fragment also resolve
        // through the component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager used by {@link #generatedComponent()}.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /**
     * Injects this fragment's dependencies.
     */
    protected void injectFragment() {
        // The component from generatedComponent() must implement ChannelFeature, and this must be a
        // ChannelFragment, or the casts throw ClassCastException.
        ChannelFeature injector = (ChannelFeature) generatedComponent();
        dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
        injector.inject((ChannelFragment) this);
    }
}
