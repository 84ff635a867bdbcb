package com.dalvelin.app.api;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpProvider {

    public static final OkHttpProvider INSTANCE = new OkHttpProvider();

    private OkHttpProvider() {
    }

    public final OkHttpClient createHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.e(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.c(40L, TimeUnit.SECONDS);
        builder.d(40L, TimeUnit.SECONDS);
        builder.e(40L, TimeUnit.SECONDS);
        builder.a(loggingInterceptor);
        OkHttpClient client = builder.build();
        Intrinsics.d(client, "builder.build()");
        return client;
    }
}
