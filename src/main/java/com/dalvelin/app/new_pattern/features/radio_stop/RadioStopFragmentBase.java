/*
 * Adds Hilt dependency injection to a radio stop fragment on top of MvvmFragment. On the first
 * attach it wraps the base context in a component context and injects the fragment through
 * RadioStopInjector. getContext then returns that wrapper, and layout inflaters are wrapped the
 * same way so inflated views see the fragment's component. The component manager is created lazily
 * with double-checked locking and backs generatedComponent, whose result inject casts to the
 * injector type. The view model factory comes from Hilt when it supplies one, and from the
 * superclass otherwise.
 */
package com.dalvelin.app.new_pattern.features.radio_stop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dalvelin.app.base.MvvmAction;
import com.dalvelin.app.base.MvvmEvent;
import com.dalvelin.app.base.MvvmFragment;
import com.dalvelin.app.base.MvvmState;
import com.dalvelin.app.base.MvvmViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RadioStopFragmentBase <VB extends ViewBinding, VM extends MvvmViewModel<VS, VE, VA>, VS extends MvvmState, VE extends MvvmEvent, VA extends MvvmAction>
        extends MvvmFragment<VB, VM, VS, VE, VA>
        implements GeneratedComponentManager {

    /**
     * Set on the first attach and kept afterwards; while it is null, injection has not yet run.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked first read in getComponentManager sees a fully built manager
     * once another thread has assigned it.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();

    private void initComponentContext() {
        // This guard makes injection run only once, even though both onAttach overloads call this
        // method.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns the Hilt wrapper, which stays null until the fragment has been attached and is
        // null again once it is detached.
        return super.getContext() == null ? null : componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // Falls back to the superclass's default factory when Hilt returns none.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Rejects re-attaching to a different activity, because the wrapper and the injected
        // fields are tied to the first one; the check passes on the first attach, when no wrapper
        // exists yet.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        initComponentContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated for this fragment reach the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Lazily creates the component manager, once per fragment instance.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // The generated component must implement RadioStopInjector and this instance must be a
        // RadioStopFragment; otherwise these casts throw ClassCastException.
        RadioStopInjector injector = (RadioStopInjector) generatedComponent();
        UnsafeCasts.unsafeCast(this);
        injector.inject((RadioStopFragment) this);
    }
}
