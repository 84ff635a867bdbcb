package com.dalvelin.app.di;

import com.dalvelin.app.api.TvProgramApiService;

import retrofit2.Retrofit;

public final class TvProgramApiServiceFactory implements javax.inject.Provider {
  public static TvProgramApiService provideTvProgramApiService(ApiModule instance,
      Retrofit tvProgramRetrofit) {
    Object object = instance.provideTvProgramApiService(tvProgramRetrofit);
    dagger.internal.Preconditions.checkNotNullFromProvides(object);
    return (TvProgramApiService) object;
  }
}
