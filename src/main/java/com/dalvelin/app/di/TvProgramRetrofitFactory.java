/*
 * Provider that returns the TV program Retrofit from ApiModule; each get() call builds a new
 * Retrofit and HTTP client, and a null result throws NullPointerException.
 */
package com.dalvelin.app.di;

import retrofit2.Retrofit;

public final class TvProgramRetrofitFactory implements javax.inject.Provider {
  private final ApiModule module;

  public TvProgramRetrofitFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideTvProgramRetrofit(module);
  }

  public static Retrofit provideTvProgramRetrofit(ApiModule instance) {
    Object object = instance.provideTvProgramRetrofit();
    dagger.internal.Preconditions.checkNotNullFromProvides(object);
    return (Retrofit) object;
  }
}
