/*
 * Provider for RadioStationDao: get() fetches the AppDatabase from its provider and asks
 * DatabaseModule for its station DAO.
 */
package com.dalvelin.app.di;

import com.dalvelin.app.new_pattern.model.db.AppDatabase;
import com.dalvelin.app.new_pattern.model.db.RadioStationDao;

public final class ProgramDaoFactory implements javax.inject.Provider {
  private final DatabaseModule module;

  private final javax.inject.Provider<AppDatabase> appDatabaseProvider;

  public ProgramDaoFactory(DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RadioStationDao get() {
    return provideRadioStationDao(module, appDatabaseProvider.get());
  }

  /**
   * Static path usable without a factory instance; a null result from the module throws
   * NullPointerException, so injection never receives null.
   */
  public static RadioStationDao provideRadioStationDao(DatabaseModule instance, AppDatabase appDatabase) {
    Object object = instance.provideRadioStationDao(appDatabase);
    dagger.internal.Preconditions.checkNotNullFromProvides(object);
    return (RadioStationDao) object;
  }
}
