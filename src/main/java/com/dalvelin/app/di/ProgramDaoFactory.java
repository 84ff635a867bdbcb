package com.dalvelin.app.di;

import com.dalvelin.app.new_pattern.model.db.AppDatabase;
import com.dalvelin.app.new_pattern.model.db.RadioStationDao;

public final class ProgramDaoFactory implements javax.inject.Provider {
  public static RadioStationDao provideProgramDao(DatabaseModule instance, AppDatabase appDatabase) {
    Object object = instance.provideProgramDao(appDatabase);
    dagger.internal.Preconditions.checkNotNullFromProvides(object);
    return (RadioStationDao) object;
  }
}
