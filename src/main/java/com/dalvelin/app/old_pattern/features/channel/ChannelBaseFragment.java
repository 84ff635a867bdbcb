package com.dalvelin.app.old_pattern.features.channel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.g0;

import com.dalvelin.app.old_pattern.core.platform.BaseFragment2;

/**
 * Hilt base of {@link ChannelFragment}: wraps the context and injects the fragment when it is attached.
 */
public abstract class ChannelBaseFragment extends BaseFragment2 implements f.a.c.c_2 {
    private ContextWrapper contextWrapper;
    private volatile f.a.b.c.d.f_2 componentManager;
    private final Object componentLock = new Object();

    /**
     * Runs its body on the first attach only; the null check keeps a later attach from building a
     * second wrapper or injecting twice.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = f.a.b.c.d.f_2.c(super.getContext(), this);
            injectFragment();
        }
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    public Context getContext() {
        // Null until the first attach, because the wrapper is created from onAttach.
        return contextWrapper;
    }

    @Override
    public g0.b getDefaultViewModelProviderFactory() {
        g0.b factory = f.a.b.c.c.a.c(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A second attach must bring the same activity the wrapper was built for; the message
        // states that retained fragments are not supported.
        f.a.c.d_2.c(
                wrapper == null || f.a.b.c.d.f_2.e(wrapper) == activity,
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
        return LayoutInflater.from(f.a.b.c.d.f_2.d(super.onGetLayoutInflater(savedInstanceState), this));
    }

    /**
     * Double-checked locking: the field is volatile, so threads that skip the lock still see a
     * fully built manager.
     */
    public final f.a.b.c.d.f_2 getComponentManager() {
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
     * Creates the component manager used by {@link #a()}.
     */
    protected f.a.b.c.d.f_2 createComponentManager() {
        return new f.a.b.c.d.f_2(this);
    }

    /**
     * Injects this fragment's dependencies.
     */
    protected void injectFragment() {
        // The component from a() must implement ChannelFeature, and this must be a
        // ChannelFragment, or the casts throw ClassCastException.
        ChannelFeature injector = (ChannelFeature) a();
        f.a.c.e_2.a(this);
        injector.inject((ChannelFragment) this);
    }
}
