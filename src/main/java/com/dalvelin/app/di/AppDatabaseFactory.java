package com.dalvelin.app.di;

import android.content.Context;

import com.dalvelin.app.new_pattern.model.db.AppDatabase;

public final class AppDatabaseFactory implements javax.inject.Provider {
  public static AppDatabase provideAppDatabase(DatabaseModule instance, Context applicationContext) {
    Object object = instance.provideAppDatabase(applicationContext);
    dagger.internal.Preconditions.checkNotNullFromProvides(object);
    return (AppDatabase) object;
  }
}
