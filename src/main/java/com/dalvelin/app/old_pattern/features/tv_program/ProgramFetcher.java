/*
 * Single source that starts one HTTP GET for the current TV programs per subscription. It hands
 * the emitter to ProgramResponseCallback, which completes it. OkHttp's enqueue runs the call
 * asynchronously, so subscribe returns at once.
 */
package com.dalvelin.app.old_pattern.features.tv_program;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;
import okhttp3.OkHttpClient;

final class ProgramFetcher<T> implements SingleOnSubscribe {
    public static final ProgramFetcher instance = new ProgramFetcher<>();

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // A new client is built for each subscription.
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        // A system property with this key overrides the default endpoint.
        builder.url(System.getProperty("tv.program.now.url", "https://s.programma.space/channels/pokazz/program/nearest/"));
        builder.addHeader("Accept", "application/json");
        Request request = builder.build();
        Intrinsics.checkNotNullExpressionValue(request, "Request.Builder()\n      …\n                .build()");
        client.newCall(request).enqueue(new ProgramResponseCallback(emitter));
    }
}
