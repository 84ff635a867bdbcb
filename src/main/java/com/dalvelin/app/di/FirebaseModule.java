/*
 * Hands out Firebase services: the Realtime Database root reference and a Remote Config instance
 * whose minimum fetch interval is set to one hour.
 */
package com.dalvelin.app.di;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ktx.DatabaseKt;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseModule {

    public final DatabaseReference provideDatabaseReference() {
        DatabaseReference reference = DatabaseKt.getDatabase(Firebase.INSTANCE).getReference();
        Intrinsics.checkNotNullExpressionValue(reference, "Firebase.database.reference");
        return reference;
    }

    public final FirebaseRemoteConfig provideRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        // setConfigSettingsAsync returns a Task that is not awaited, so the instance can be
        // returned before the settings apply; each call reapplies them.
        remoteConfig.setConfigSettingsAsync(RemoteConfigKt.remoteConfigSettings(FetchIntervalConfigurer.INSTANCE));
        return remoteConfig;
    }
}
