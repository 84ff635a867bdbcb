package com.dalvelin.app.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigFactory implements h.a.a {
  public static FirebaseRemoteConfig provideRemoteConfig(FirebaseModule instance) {
    Object object = instance.provideRemoteConfig();
    f.b.e_2.d(object);
    return (FirebaseRemoteConfig) object;
  }
}
