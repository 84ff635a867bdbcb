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

/**
 * Base of {@link RadioFragment} that sets up its component context and injects it.
 */
public abstract class RadioFragmentBase<VB extends d.y.a, VM extends MvvmViewModel<VS, VE, VA>, VS extends MvvmState, VE extends MvvmEvent, VA extends MvvmAction> extends MvvmFragment<VB, VM, VS, VE, VA> implements f.a.c.c_2 {
    /**
     * Set once, on the first attach; null until then, so getContext returns null before attach.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager.
     */
    private volatile f.a.b.c.d.f_2 componentManager;

    private final Object componentLock;

    @Override
    public final Object a() {
        return this.getComponentManager().a();
    }

    @Override
    public Context getContext() {
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Prefers the factory from the component; falls back to the default when none is given.
        ViewModelProvider.Factory factory = f.a.b.c.c.a.c(this);
        if (factory != null) {
            return factory;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        boolean sameActivity;
        // A second attach must come from the same activity as the first; a first attach always
        // passes.
        if (context != null) {
            Object baseContext = f.a.b.c.d.f_2.e(context);
            sameActivity = baseContext == activity;
        } else {
            sameActivity = true;
        }

        f.a.c.d_2.c(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Inflaters are wrapped so views inflated here see the component context.
        return LayoutInflater.from(f.a.b.c.d.f_2.d(inflater, this));
    }

    private void injectIfNeeded() {
        // Injects at most once, whichever onAttach overload runs first.
        if (this.componentContext == null) {
            // The context must be set before inject, since a() and later getContext rely on it.
            this.componentContext = f.a.b.c.d.f_2.c(super.getContext(), this);
            this.inject();
        }
    }

    public final f.a.b.c.d.f_2 getComponentManager() {
        if (this.componentManager == null) {
            // The second null check inside the lock stops two threads from each creating a
            // manager.
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected f.a.b.c.d.f_2 createComponentManager() {
        return new f.a.b.c.d.f_2(this);
    }

    protected void inject() {
        RadioFragmentComponent component = (RadioFragmentComponent)a();

        f.a.c.e_2.a(this);

        // This cast fails unless the instance is a RadioFragment.
        component.inject((RadioFragment) this);
    }

    public RadioFragmentBase() {
        this.componentLock = new Object();
    }
}
