/*
 * Connects the radio fragment to a Hilt component. On first attach it wraps the host context in a
 * component context and injects the fragment, then serves that wrapper from getContext and to
 * inflated views. The component manager is created lazily under a lock and supplies the component
 * that inject casts to RadioFragmentComponent. Injected members are usable only after onAttach,
 * and the Activity overload checks that a later attach comes from the same activity.
 */
package com.dalvelin.app.new_pattern.features.radio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalvelin.app.base.MvvmAction;
import com.dalvelin.app.base.MvvmEvent;
import com.dalvelin.app.base.MvvmFragment;
import com.dalvelin.app.base.MvvmState;
import com.dalvelin.app.base.MvvmViewModel;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;

/**
 * Base of {@link RadioFragment} that sets up its component context and injects it.
 */
public abstract class RadioFragmentBase<VB extends ViewBinding, VM extends MvvmViewModel<VS, VE, VA>, VS extends MvvmState, VE extends MvvmEvent, VA extends MvvmAction> extends MvvmFragment<VB, VM, VS, VE, VA> implements GeneratedComponentManager {
    /**
     * Null until the first injectIfNeeded call and only assigned while null, so once set it also
     * marks that injection has run.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile so a thread that sees it non-null outside the lock in getComponentManager also sees
     * a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Assigned in the constructor, so the lock exists before any call to getComponentManager.
     */
    private final Object componentLock;

    @Override
    public final Object generatedComponent() {
        // inject relies on the object returned here implementing RadioFragmentComponent.
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns the component wrapper instead of the raw context, but null whenever the fragment
        // itself has no context, such as before attach.
        return super.getContext() == null ? null : this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the Hilt fragment factory when it returns one, so view models can receive injected
        // arguments; otherwise it falls back to the default.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach must come from the same activity; a first attach
        // has no wrapper and passes.
        ContextWrapper context = this.componentContext;
        boolean sameActivity;
        if (context != null) {
            Object baseContext = FragmentComponentManager.findActivity(context);
            sameActivity = baseContext == activity;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after super.onAttach so super.getContext() is already set when the wrapper is built
        // from it.
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both overloads call injectIfNeeded; its null check keeps injection to once when both
        // run.
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so views inflated for this fragment see the component
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void injectIfNeeded() {
        // The wrapper is assigned before inject, so getContext already returns it while injection
        // runs.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.inject();
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Overridable hook; getComponentManager is final and calls it at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Throws ClassCastException if the generated component does not implement
        // RadioFragmentComponent.
        RadioFragmentComponent component = (RadioFragmentComponent)generatedComponent();

        UnsafeCasts.unsafeCast(this);

        // Casting this to RadioFragment means only RadioFragment or its subclasses can use this
        // base; any other subclass fails here with ClassCastException.
        component.inject((RadioFragment) this);
    }

    public RadioFragmentBase() {
        this.componentLock = new Object();
    }
}
