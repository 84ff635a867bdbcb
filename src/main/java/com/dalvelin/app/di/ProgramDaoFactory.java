package com.dalvelin.app.di;

import com.dalvelin.app.new_pattern.model.db.AppDatabase;
import com.dalvelin.app.new_pattern.model.db.RadioStationDao;

public final class ProgramDaoFactory implements h.a.a {
  public static RadioStationDao provideProgramDao(DatabaseModule instance, AppDatabase appDatabase) {
    Object object = instance.provideProgramDao(appDatabase);
    f.b.e_2.d(object);
    return (RadioStationDao) object;
  }
}
