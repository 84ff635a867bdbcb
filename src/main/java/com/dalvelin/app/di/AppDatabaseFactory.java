/*
 * Dagger-style provider that builds the Room AppDatabase: get() pulls the application context from
 * its provider and hands it to DatabaseModule.
 */
package com.dalvelin.app.di;

import android.content.Context;

import com.dalvelin.app.new_pattern.model.db.AppDatabase;

public final class AppDatabaseFactory implements javax.inject.Provider {
  private final DatabaseModule module;

  private final javax.inject.Provider<Context> applicationContextProvider;

  public AppDatabaseFactory(DatabaseModule module, javax.inject.Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AppDatabase get() {
    // Each get() calls the module again; nothing here caches the result.
    return provideAppDatabase(module, applicationContextProvider.get());
  }

  public static AppDatabase provideAppDatabase(DatabaseModule instance, Context applicationContext) {
    Object object = instance.provideAppDatabase(applicationContext);
    // Throws NullPointerException if the module returned null, so injection never yields a null
    // database.
    dagger.internal.Preconditions.checkNotNullFromProvides(object);
    return (AppDatabase) object;
  }
}
