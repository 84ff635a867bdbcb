/*
 * Connects a radio-category fragment to Hilt dependency injection on top of the MVVM fragment
 * base. On the first attach, injectIfNeeded wraps the host context in a fragment context wrapper.
 * It then calls inject, which fetches the component from a lazily built, lock-guarded component
 * manager and passes the fragment to RadioCategoryComponent.inject. After that, getContext and
 * onGetLayoutInflater hand out the wrapped context, and the default ViewModel factory comes from
 * Hilt whenever Hilt supplies one. The contextWrapper field also serves as the "already injected"
 * flag that both onAttach overloads check.
 */
package com.dalvelin.app.new_pattern.features.radio_category;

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

public abstract class BaseRadioCategoryFragment<VB extends ViewBinding, VM extends MvvmViewModel<VS, VE,
        VA>, VS extends MvvmState, VE extends MvvmEvent, VA extends MvvmAction> extends
        MvvmFragment<VB, VM, VS, VE, VA> implements GeneratedComponentManager {

    /**
     * Null until the first attach, then set once and kept, so later attaches skip injection.
     */
    private ContextWrapper contextWrapper;
    /**
     * volatile so the unlocked first read in componentManager sees a fully built manager written
     * by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * The wrapper is assigned before inject runs, and that null check is what stops a second
     * attach from injecting again.
     */
    private void injectIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.inject();
        }

    }

    /**
     * Delegates to the lazily created component manager; inject casts this result to
     * RadioCategoryComponent.
     */
    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment is detached; otherwise returns the wrapper built at
        // attach, not the raw host context.
        return super.getContext() == null ? null : (Context) contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // Falls back to the base class factory when Hilt supplies none for this fragment.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameContext;
        if (wrapper != null) {
            // Compares the activity behind the saved wrapper with the new one; a first attach has
            // no wrapper and passes.
            sameContext = FragmentComponentManager.findActivity(wrapper) == activity;
        } else {
            sameContext = true;
        }

        // Fails the attach when the same fragment instance is attached to a different activity
        // than the one it was injected for.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments " +
                "should not be retained.");
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so views inflated by this fragment see the fragment-scoped
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking: the outer read avoids the lock once the manager exists, and the
     * inner read under componentLock stops two threads from each building one.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Overridable hook; through componentManager it runs at most once per fragment instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Throws ClassCastException if the component is not a RadioCategoryComponent or this fragment
     * is not a RadioCategoryFragment.
     */
    protected void inject() {
        RadioCategoryComponent component = (RadioCategoryComponent) this.generatedComponent();
        UnsafeCasts.unsafeCast(this);
        component.inject((RadioCategoryFragment) this);
    }

}
