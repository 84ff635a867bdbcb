package com.dalvelin.app.di;

import com.dalvelin.app.new_pattern.model.db.AppDatabase;
import com.dalvelin.app.new_pattern.model.db.ChannelLastSearchDao;

public final class FavoriteDaoFactory implements javax.inject.Provider {
  public static ChannelLastSearchDao provideFavoriteDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    Object object = instance.provideFavoriteDao(appDatabase);
    dagger.internal.Preconditions.checkNotNullFromProvides(object);
    return (ChannelLastSearchDao) object;
  }
}
