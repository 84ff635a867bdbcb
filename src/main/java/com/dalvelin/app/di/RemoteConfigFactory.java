package com.dalvelin.app.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigFactory implements javax.inject.Provider {
  public static FirebaseRemoteConfig provideRemoteConfig(FirebaseModule instance) {
    Object object = instance.provideRemoteConfig();
    dagger.internal.Preconditions.checkNotNullFromProvides(object);
    return (FirebaseRemoteConfig) object;
  }
}
