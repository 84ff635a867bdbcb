/*
 * Declares the Room database with three DAO accessors, for radio stations and for radio and
 * channel search terms.
 */
package com.dalvelin.app.new_pattern.model.db;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract RadioStationDao radioStationDao();

    public abstract RadioLastSearchDao radioLastSearchDao();

    public abstract ChannelLastSearchDao channelLastSearchDao();
}
