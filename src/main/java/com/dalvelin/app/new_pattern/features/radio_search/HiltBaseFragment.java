/*
 * Provides dependency injection for a fragment built on the project's MVVM base. On the first
 * attach it wraps the host context, then asks the generated component to inject this fragment as a
 * RadioSearchFragment. The component manager is created lazily, once, under a lock, and backs
 * generatedComponent. getContext and the layout inflater both hand out Hilt context wrappers, and
 * the default view model factory comes from Hilt whenever Hilt supplies one.
 */
package com.dalvelin.app.new_pattern.features.radio_search;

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

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A convenience base Fragment class that supports injecting members into the Fragment. Fragments
 * that extend this class will have their members injected automatically during {@code onAttach()}.
 */
@SuppressWarnings("unchecked")
public abstract class HiltBaseFragment<VB extends ViewBinding, VM extends MvvmViewModel<VS, VE, VA>, VS extends MvvmState, VE extends MvvmEvent, VA extends MvvmAction>
        extends MvvmFragment<VB, VM, VS, VE, VA>
        implements GeneratedComponentManager<Object> {
  // Wrapper around the host context, created on the first attach.
  private ContextWrapper componentContext;

  /**
   * volatile is needed for the double-checked locking in getComponentManager, so that a thread
   * reading outside the lock sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
    
  private void injectIfNeeded() {
    // componentContext doubles as the already-injected flag, so injection runs once per instance
    // even though both onAttach overloads call this method.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(
          super.getContext(),
          this);
      // Injection runs after the wrapper is set, so anything it triggers that calls getContext
      // already gets the wrapper.
      injectFragment();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
    
    @Override
  public Context getContext() {
    // Null until the fragment has been attached, and again once it is detached.
    return super.getContext() == null ? null : componentContext;
  }
    
    @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
    // When Hilt supplies no factory, the factory from the superclass is used instead.
    return defaultFactory == null
        ? super.getDefaultViewModelProviderFactory()
        : defaultFactory;
  }
    
    @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A reattach must come from the same activity.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    injectIfNeeded();
  }
    
    @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A second call, from either overload, finds componentContext already set and does nothing.
    injectIfNeeded();
  }

    @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The inflater's context is wrapped, so views inflated for this fragment resolve through the
    // fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /**
   * Subclasses may override this to supply another manager; getComponentManager calls it at most
   * once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
    
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking to create new instance lazily
    FragmentComponentManager result = componentManager;
    if (result == null) {
      synchronized (componentLock) {
        result = componentManager;
        if (result == null) {
          result = componentManager = createComponentManager();
        }
      }
    }
    return result;
  }
    
  protected void injectFragment() {
    RadioSearchComponent component = (RadioSearchComponent) generatedComponent();
    UnsafeCasts.unsafeCast(this);
    // Because of this cast, only a RadioSearchFragment can be injected; any other subclass throws
    // ClassCastException on its first attach.
    component.inject((RadioSearchFragment) this);
  }
}
