package com.dalvelin.app.di;

import com.dalvelin.app.api.RadioApiService;

import retrofit2.Retrofit;

public final class RadioApiServiceFactory implements javax.inject.Provider {
  public static RadioApiService provideRadioApiService(ApiModule instance, Retrofit radioRetrofit) {
    Object object = instance.provideRadioApiService(radioRetrofit);
    dagger.internal.Preconditions.checkNotNullFromProvides(object);
    return (RadioApiService) object;
  }
}
