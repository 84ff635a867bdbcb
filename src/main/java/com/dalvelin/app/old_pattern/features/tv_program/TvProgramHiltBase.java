package com.dalvelin.app.old_pattern.features.tv_program;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.g0;

import com.dalvelin.app.old_pattern.core.platform.BaseFragment2;

/**
 * Injection base: wraps the context, injects once per wrapper, and supplies the view model
 * factory.
 */
public abstract class TvProgramHiltBase extends BaseFragment2 implements f.a.c.c_2 {
    private ContextWrapper contextWrapper;
    private volatile f.a.b.c.d.f_2 componentManager;
    private final Object componentLock = new Object();

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    private void injectIfNeeded() {
        // The wrapper doubles as the injected flag, so injection runs once.
        if (this.contextWrapper == null) {
            this.contextWrapper = f.a.b.c.d.f_2.c(super.getContext(), this);
            inject();
        }
    }

    @Override
    public Context getContext() {
        // Null until attached, so callers get no context before injection.
        if (this.contextWrapper == null) {
            return null;
        }
        return this.contextWrapper;
    }

    @Override
    public g0.b getDefaultViewModelProviderFactory() {
        // Falls back to the default factory when none is provided.
        g0.b defaultViewModelProviderFactory = f.a.b.c.c.a.c(this);
        if (defaultViewModelProviderFactory != null) {
            return defaultViewModelProviderFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Reattaching to a different activity is rejected; a retained fragment would hold a stale
        // context.
        f.a.c.d_2.c(wrapper == null || f.a.b.c.d.f_2.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(f.a.b.c.d.f_2.d(super.onGetLayoutInflater(savedInstanceState), this));
    }

    public final f.a.b.c.d.f_2 getComponentManager() {
        // Double-checked locking; the volatile field publishes the manager safely.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected f.a.b.c.d.f_2 createComponentManager() {
        return new f.a.b.c.d.f_2(this);
    }

    protected void inject() {
        // Requires the component to implement the injector, or the cast fails.
        TvProgramFragmentInjector injector = (TvProgramFragmentInjector) a();
        f.a.c.e_2.a(this);
        injector.injectFragment((TvProgramFragment) this);
    }
}
