/*
 * Supplies the networking graph: the Retrofit instances come from RetrofitProvider, and the
 * service methods turn a given Retrofit into the radio or TV program API interface.
 */
package com.dalvelin.app.di;

import com.dalvelin.app.api.RadioApiService;
import com.dalvelin.app.api.TvProgramApiService;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class ApiModule {

    public final Retrofit provideRadioRetrofit() {
        return com.dalvelin.app.api.RetrofitProvider.INSTANCE.createRadioRetrofit();
    }

    public final RadioApiService provideRadioApiService(Retrofit radioRetrofit) {
        Intrinsics.checkNotNullParameter(radioRetrofit, "radioRetrofit");
        // Retrofit.create checks that the interface is valid and returns a proxy that maps each
        // method call to an HTTP request.
        Object o = radioRetrofit.create(RadioApiService.class);
        Intrinsics.checkNotNullExpressionValue(o, "radioRetrofit.create(ApiService::class.java)");
        return (RadioApiService) o;
    }

    public final Retrofit provideTvProgramRetrofit() {
        return com.dalvelin.app.api.RetrofitProvider.INSTANCE.createTvProgramRetrofit();
    }

    public final TvProgramApiService provideTvProgramApiService(Retrofit tvProgramRetrofit) {
        Intrinsics.checkNotNullParameter(tvProgramRetrofit, "tvProgramRetrofit");
        // Pass the TV program Retrofit here, because the radio one carries a different base URL
        // and requests would go to the wrong server.
        Object o = tvProgramRetrofit.create(TvProgramApiService.class);
        Intrinsics.checkNotNullExpressionValue(o, "tvProgramRetrofit.create…amApiService::class.java)");
        return (TvProgramApiService) o;
    }

}
