package com.dalvelin.app.di;

import android.content.Context;

import com.dalvelin.app.new_pattern.model.db.AppDatabase;

public final class AppDatabaseFactory implements h.a.a {
  public static AppDatabase provideAppDatabase(DatabaseModule instance, Context applicationContext) {
    Object object = instance.provideAppDatabase(applicationContext);
    f.b.e_2.d(object);
    return (AppDatabase) object;
  }
}
