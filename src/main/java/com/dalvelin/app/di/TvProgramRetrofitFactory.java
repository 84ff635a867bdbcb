package com.dalvelin.app.di;

import retrofit2.Retrofit;

public final class TvProgramRetrofitFactory implements javax.inject.Provider {
  public static Retrofit provideTvProgramRetrofit(ApiModule instance) {
    Object object = instance.provideTvProgramRetrofit();
    dagger.internal.Preconditions.checkNotNullFromProvides(object);
    return (Retrofit) object;
  }
}
