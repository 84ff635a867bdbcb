/*
 * Provider that returns Remote Config from FirebaseModule; each get() call reapplies the one-hour
 * fetch interval settings, and a null result throws NullPointerException.
 */
package com.dalvelin.app.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigFactory implements javax.inject.Provider {
  private final FirebaseModule module;

  public RemoteConfigFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideRemoteConfig(module);
  }

  public static FirebaseRemoteConfig provideRemoteConfig(FirebaseModule instance) {
    Object object = instance.provideRemoteConfig();
    dagger.internal.Preconditions.checkNotNullFromProvides(object);
    return (FirebaseRemoteConfig) object;
  }
}
