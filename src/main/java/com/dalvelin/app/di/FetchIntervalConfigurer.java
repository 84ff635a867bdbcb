/*
 * Kotlin function object that configures Remote Config settings: FirebaseModule passes it to
 * remoteConfigSettings, which calls invoke with a settings builder.
 */
package com.dalvelin.app.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FetchIntervalConfigurer extends Lambda implements Function1 {
    public static final FetchIntervalConfigurer INSTANCE = new FetchIntervalConfigurer();

    FetchIntervalConfigurer() {
        super(1);
    }

    public final void configure(FirebaseRemoteConfigSettings.Builder receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // With 3600 seconds, a fetch within an hour of the last successful one is served from
        // cached values.
        receiver.setMinimumFetchIntervalInSeconds(3600L);
    }

    @Override
    public Object invoke(Object p1) {
        configure((FirebaseRemoteConfigSettings.Builder)p1);
        return Unit.INSTANCE;
    }
}
