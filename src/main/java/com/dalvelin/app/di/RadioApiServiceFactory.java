package com.dalvelin.app.di;

import com.dalvelin.app.api.RadioApiService;

import retrofit2.Retrofit;

public final class RadioApiServiceFactory implements h.a.a {
  public static RadioApiService provideRadioApiService(ApiModule instance, Retrofit radioRetrofit) {
    Object object = instance.provideRadioApiService(radioRetrofit);
    f.b.e_2.d(object);
    return (RadioApiService) object;
  }
}
