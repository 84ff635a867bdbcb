package com.dalvelin.app.di;

import com.dalvelin.app.api.TvProgramApiService;

import retrofit2.Retrofit;

public final class TvProgramApiServiceFactory implements h.a.a {
  public static TvProgramApiService provideTvProgramApiService(ApiModule instance,
      Retrofit tvProgramRetrofit) {
    Object object = instance.provideTvProgramApiService(tvProgramRetrofit);
    f.b.e_2.d(object);
    return (TvProgramApiService) object;
  }
}
