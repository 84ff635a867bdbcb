/*
 * Provider for RadioLastSearchDao: get() obtains the AppDatabase from its provider and asks
 * DatabaseModule for that database's DAO.
 */
package com.dalvelin.app.di;

import com.dalvelin.app.new_pattern.model.db.AppDatabase;
import com.dalvelin.app.new_pattern.model.db.RadioLastSearchDao;

public final class CategoryDaoFactory implements javax.inject.Provider {
  private final DatabaseModule module;

  private final javax.inject.Provider<AppDatabase> appDatabaseProvider;

  public CategoryDaoFactory(DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RadioLastSearchDao get() {
    // The database is fetched from appDatabaseProvider on every call.
    return provideRadioLastSearchDao(module, appDatabaseProvider.get());
  }

  /**
   * Static form usable without a factory instance; a null DAO from the module ends in
   * NullPointerException rather than being injected.
   */
  public static RadioLastSearchDao provideRadioLastSearchDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    Object object = instance.provideRadioLastSearchDao(appDatabase);
    dagger.internal.Preconditions.checkNotNullFromProvides(object);
    return (RadioLastSearchDao) object;
  }
}
