package com.dalvelin.app.old_pattern.features.channels;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalvelin.app.old_pattern.core.platform.BaseFragment2;

/**
 * Hilt base fragment that wraps the context and injects the fragment on the first attach.
 */
public abstract class InjectableChannelsFragment extends BaseFragment2 implements f.a.c.c_2 {

    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    private volatile f.a.b.c.d.f_2 componentManager;

    private void initComponentContext() {
        // Injection runs only once, because later attaches find the context already wrapped.
        if (componentContext == null) {
            componentContext = f.a.b.c.d.f_2.c(super.getContext(), this);
            injectFragment();
        }
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    public Context getContext() {
        // Null until the fragment has been attached.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A Hilt factory takes priority; the default factory is only the fallback.
        ViewModelProvider.Factory factory = f.a.b.c.c.a.c(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A re-attach to a different activity fails this check, since retained fragments are not
        // supported.
        f.a.c.d_2.c(contextWrapper == null || f.a.b.c.d.f_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(f.a.b.c.d.f_2.d(super.onGetLayoutInflater(bundle), this));
    }

    public final f.a.b.c.d.f_2 getComponentManager() {
        // Double-checked locking on the volatile field creates the manager once, even across
        // threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f.a.b.c.d.f_2 createComponentManager() {
        return new f.a.b.c.d.f_2(this);
    }

    protected void injectFragment() {
        ChannelsFragmentInjector injector = (ChannelsFragmentInjector) a();
        // The fragment must really be a ChannelsFragment, or the cast below throws.
        f.a.c.e_2.a(this);
        injector.injectFragment((ChannelsFragment) this);
    }
}
