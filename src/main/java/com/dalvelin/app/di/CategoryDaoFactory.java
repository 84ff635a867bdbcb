package com.dalvelin.app.di;

import com.dalvelin.app.new_pattern.model.db.AppDatabase;
import com.dalvelin.app.new_pattern.model.db.RadioLastSearchDao;

public final class CategoryDaoFactory implements h.a.a {
  public static RadioLastSearchDao provideCategoryDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    Object object = instance.provideCategoryDao(appDatabase);
    f.b.e_2.d(object);
    return (RadioLastSearchDao) object;
  }
}
