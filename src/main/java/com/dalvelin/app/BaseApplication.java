/*
 * Application base that builds the app component on demand through an ApplicationComponentManager
 * and injects the App instance before the platform onCreate runs. The supplier hands the component
 * an ApplicationContextModule built from this application.
 */
package com.dalvelin.app;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends MultiDexApplication implements GeneratedComponentManager<Object> {

  private final ApplicationComponentManager injectorHolder = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public Object get() {
          AppComponent.AppComponentBuilder builder = AppComponent.builder();
          builder.applicationContextModule(new ApplicationContextModule(BaseApplication.this));
          return builder.build();
        }
      }
  );

  @Override
  public final Object generatedComponent() {
    return getInjectorHolder().generatedComponent();
  }

  public final ApplicationComponentManager getInjectorHolder() {
    return injectorHolder;
  }

  @Override
  @CallSuper
  public void onCreate() {
    // These casts require the component to implement AppInjector and this object to be an App;
    // otherwise onCreate throws ClassCastException before super.onCreate is reached.
    AppInjector biding = (AppInjector) generatedComponent();
    UnsafeCasts.unsafeCast(this);
    biding.inject((App) this);
    super.onCreate();
  }
}
