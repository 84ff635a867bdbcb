package com.dalvelin.app.di;

import com.dalvelin.app.new_pattern.model.db.AppDatabase;
import com.dalvelin.app.new_pattern.model.db.ChannelLastSearchDao;

public final class FavoriteDaoFactory implements h.a.a {
  public static ChannelLastSearchDao provideFavoriteDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    Object object = instance.provideFavoriteDao(appDatabase);
    f.b.e_2.d(object);
    return (ChannelLastSearchDao) object;
  }
}
