/*
 * Provider that returns the radio Retrofit from ApiModule; each get() call builds a new instance
 * with its own HTTP client, and a null result throws NullPointerException.
 */
package com.dalvelin.app.di;

import retrofit2.Retrofit;

public final class RadioRetrofitFactory implements javax.inject.Provider {
  private final ApiModule module;

  public RadioRetrofitFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideRadioRetrofit(module);
  }

  public static Retrofit provideRadioRetrofit(ApiModule instance) {
    Object object = instance.provideRadioRetrofit();
    dagger.internal.Preconditions.checkNotNullFromProvides(object);
    return (Retrofit) object;
  }
}
