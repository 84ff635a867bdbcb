/*
 * Creates the Room database and hands out its three DAOs; each DAO method takes the AppDatabase
 * the caller already holds rather than building its own.
 */
package com.dalvelin.app.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dalvelin.app.new_pattern.model.db.AppDatabase;
import com.dalvelin.app.new_pattern.model.db.ChannelLastSearchDao;
import com.dalvelin.app.new_pattern.model.db.RadioLastSearchDao;
import com.dalvelin.app.new_pattern.model.db.RadioStationDao;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseModule {

    public final AppDatabase provideAppDatabase(Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        // Builds a database stored under the name "database"; each call returns a new database
        // object over the same file.
        RoomDatabase.Builder builder = Room.databaseBuilder(applicationContext, AppDatabase.class, "database");
        // When the stored schema version has no migration path, Room drops and recreates all
        // tables, losing any stored rows.
        builder.fallbackToDestructiveMigration();
        RoomDatabase database = builder.build();
        Intrinsics.checkNotNullExpressionValue(database, "Room.databaseBuilder(\n  …on()\n            .build()");
        // The cast relies on Room generating the implementation of AppDatabase.class that build()
        // returns.
        return (AppDatabase) database;
    }

    public final ChannelLastSearchDao provideChannelLastSearchDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.channelLastSearchDao();
    }

    public final RadioStationDao provideRadioStationDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.radioStationDao();
    }

    public final RadioLastSearchDao provideRadioLastSearchDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.radioLastSearchDao();
    }
}
