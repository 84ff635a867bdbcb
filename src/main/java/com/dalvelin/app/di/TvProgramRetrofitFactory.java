package com.dalvelin.app.di;

import retrofit2.Retrofit;

public final class TvProgramRetrofitFactory implements h.a.a {
  public static Retrofit provideTvProgramRetrofit(ApiModule instance) {
    Object object = instance.provideTvProgramRetrofit();
    f.b.e_2.d(object);
    return (Retrofit) object;
  }
}
