package com.dalvelin.app.di;

import retrofit2.Retrofit;

public final class RadioRetrofitFactory implements h.a.a {
  public static Retrofit provideRadioRetrofit(ApiModule instance) {
    Object object = instance.provideRadioRetrofit();
    f.b.e_2.d(object);
    return (Retrofit) object;
  }
}
