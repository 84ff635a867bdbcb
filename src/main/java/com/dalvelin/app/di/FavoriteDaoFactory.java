/*
 * Provider for ChannelLastSearchDao: get() fetches the AppDatabase from its provider, then asks
 * DatabaseModule for that database's channel search DAO.
 */
package com.dalvelin.app.di;

import com.dalvelin.app.new_pattern.model.db.AppDatabase;
import com.dalvelin.app.new_pattern.model.db.ChannelLastSearchDao;

public final class FavoriteDaoFactory implements javax.inject.Provider {
  private final DatabaseModule module;

  private final javax.inject.Provider<AppDatabase> appDatabaseProvider;

  public FavoriteDaoFactory(DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChannelLastSearchDao get() {
    return provideChannelLastSearchDao(module, appDatabaseProvider.get());
  }

  /**
   * Static entry point taking the module and database directly; a null DAO from the module throws
   * NullPointerException instead of being injected.
   */
  public static ChannelLastSearchDao provideChannelLastSearchDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    Object object = instance.provideChannelLastSearchDao(appDatabase);
    dagger.internal.Preconditions.checkNotNullFromProvides(object);
    return (ChannelLastSearchDao) object;
  }
}
