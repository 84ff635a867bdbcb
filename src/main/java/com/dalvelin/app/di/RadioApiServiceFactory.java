/*
 * Provider for RadioApiService: get() takes a Retrofit from its provider and has ApiModule create
 * the service proxy from it.
 */
package com.dalvelin.app.di;

import com.dalvelin.app.api.RadioApiService;

import retrofit2.Retrofit;

public final class RadioApiServiceFactory implements javax.inject.Provider {
  private final ApiModule module;

  private final javax.inject.Provider<Retrofit> radioRetrofitProvider;

  public RadioApiServiceFactory(ApiModule module, javax.inject.Provider<Retrofit> radioRetrofitProvider) {
    this.module = module;
    this.radioRetrofitProvider = radioRetrofitProvider;
  }

  @Override
  public RadioApiService get() {
    // The injected Retrofit must be the radio one, since its base URL decides where the service
    // sends requests.
    return provideRadioApiService(module, radioRetrofitProvider.get());
  }

  public static RadioApiService provideRadioApiService(ApiModule instance, Retrofit radioRetrofit) {
    Object object = instance.provideRadioApiService(radioRetrofit);
    dagger.internal.Preconditions.checkNotNullFromProvides(object);
    return (RadioApiService) object;
  }
}
