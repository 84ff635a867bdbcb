/*
 * Creates the Retrofit instances for the radio and TV program APIs; each gets a base URL from a
 * system property, a fresh client from OkHttpProvider and Gson JSON conversion.
 */
package com.dalvelin.app.api;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider {

    public static final RetrofitProvider INSTANCE = new RetrofitProvider();

    private RetrofitProvider() {
    }

    public final Retrofit createRadioRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // An unset radio.api.url property falls back to the built-in default; Retrofit rejects a
        // base URL whose path lacks a trailing slash.
        builder.baseUrl(System.getProperty("radio.api.url", "http://203.0.113.10:8082/"));
        // A new client per call means the two instances share no connection pool.
        builder.client(OkHttpProvider.INSTANCE.createHttpClient());
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     …e())\n            .build()");
        return retrofit;
    }

    public final Retrofit createTvProgramRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(System.getProperty("tv.program.api.url", "http://www.program-guide.example"));
        builder.client(OkHttpProvider.INSTANCE.createHttpClient());
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     …e())\n            .build()");
        return retrofit;
    }

}
