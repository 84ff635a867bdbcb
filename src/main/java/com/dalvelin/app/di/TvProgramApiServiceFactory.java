/*
 * Provider for TvProgramApiService: get() takes a Retrofit from its provider and has ApiModule
 * create the service proxy.
 */
package com.dalvelin.app.di;

import com.dalvelin.app.api.TvProgramApiService;

import retrofit2.Retrofit;

public final class TvProgramApiServiceFactory implements javax.inject.Provider {
  private final ApiModule module;

  private final javax.inject.Provider<Retrofit> tvProgramRetrofitProvider;

  public TvProgramApiServiceFactory(ApiModule module, javax.inject.Provider<Retrofit> tvProgramRetrofitProvider) {
    this.module = module;
    this.tvProgramRetrofitProvider = tvProgramRetrofitProvider;
  }

  @Override
  public TvProgramApiService get() {
    // The provider must supply the TV program Retrofit, because its base URL decides where the
    // service's requests go.
    return provideTvProgramApiService(module, tvProgramRetrofitProvider.get());
  }

  public static TvProgramApiService provideTvProgramApiService(ApiModule instance,
      Retrofit tvProgramRetrofit) {
    Object object = instance.provideTvProgramApiService(tvProgramRetrofit);
    // A null service from the module throws NullPointerException.
    dagger.internal.Preconditions.checkNotNullFromProvides(object);
    return (TvProgramApiService) object;
  }
}
