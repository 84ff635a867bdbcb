package com.dalvelin.app.di;

import com.dalvelin.app.new_pattern.model.db.AppDatabase;
import com.dalvelin.app.new_pattern.model.db.RadioLastSearchDao;

public final class CategoryDaoFactory implements javax.inject.Provider {
  public static RadioLastSearchDao provideCategoryDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    Object object = instance.provideCategoryDao(appDatabase);
    dagger.internal.Preconditions.checkNotNullFromProvides(object);
    return (RadioLastSearchDao) object;
  }
}
