/*
 * Concrete Room database for AppDatabase: it builds the SQLite open helper, creates and validates
 * the three tables, and hands out DAO implementations. createOpenHelper wires a RoomOpenHelper
 * delegate into the configured open-helper factory, so table creation, destructive drops, schema
 * checks and open callbacks run when the file is first opened or its version changes. The
 * invalidation tracker watches the same three tables the DAOs write to. Each DAO getter lazily
 * builds one instance bound to this database. clearAllTables empties every table in one
 * transaction and then compacts the file.
 */
package com.dalvelin.app.new_pattern.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instances, volatile so that a thread that sees a non-null reference on the unlocked
   * fast path also sees the fully built object.
   */
  private volatile RadioStationDao _radioStationDao;

  private volatile RadioLastSearchDao _radioLastSearchDao;

  private volatile ChannelLastSearchDao _channelLastSearchDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 3 is given to the delegate, and the identity hash written into
    // room_master_table below is repeated as the first of the two trailing constructor arguments,
    // so both must change together with the schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes these statements do nothing for a table already present. Stations
        // are keyed by id, and both search tables are keyed by term, so each distinct term has at
        // most one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_radio_station` (`id` INTEGER NOT NULL, `categories` TEXT, `streamLinks` TEXT, `logoUrl` TEXT, `name` TEXT, `is_favourite` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_radio_last_search` (`term` TEXT NOT NULL, PRIMARY KEY(`term`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_channel_last_search` (`term` TEXT NOT NULL, PRIMARY KEY(`term`))");
        // room_master_table stores the schema's identity hash, which Room reads on later opens to
        // tell whether the file still matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1d8df8d075d1f445c406eb17a79a0205')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped, and then each registered callback is told
        // about the data loss. mCallbacks is null when no callbacks were registered, hence the
        // check.
        _db.execSQL("DROP TABLE IF EXISTS `tbl_radio_station`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_radio_last_search`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_channel_last_search`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs on a freshly created file after createAllTables and forwards the event to the
      // registered callbacks in list order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker is initialised before the user callbacks
        // run, so a query issued from a callback runs against the open file and is tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers that remain after a migration.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each column is described by name, SQL type, not-null flag, primary-key position (0 means
        // not part of the key) and default value. id is the only not-null key column, at position
        // 1, which matches the CREATE TABLE statement above.
        final HashMap<String, TableInfo.Column> _columnsTblRadioStation = new HashMap<String, TableInfo.Column>(6);
        _columnsTblRadioStation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRadioStation.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRadioStation.put("streamLinks", new TableInfo.Column("streamLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRadioStation.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRadioStation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblRadioStation.put("is_favourite", new TableInfo.Column("is_favourite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRadioStation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRadioStation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRadioStation = new TableInfo("tbl_radio_station", _columnsTblRadioStation, _foreignKeysTblRadioStation, _indicesTblRadioStation);
        // Reads the table as it exists in the file and compares it with the expected description.
        // On the first mismatch, validation fails with both descriptions in the message, and the
        // remaining tables are not checked.
        final TableInfo _existingTblRadioStation = TableInfo.read(_db, "tbl_radio_station");
        if (! _infoTblRadioStation.equals(_existingTblRadioStation)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_radio_station(com.dalvelin.app.new_pattern.model.entity.db.radio.RadioStationDb).\n"
                  + " Expected:\n" + _infoTblRadioStation + "\n"
                  + " Found:\n" + _existingTblRadioStation);
        }
        final HashMap<String, TableInfo.Column> _columnsTblRadioLastSearch = new HashMap<String, TableInfo.Column>(1);
        _columnsTblRadioLastSearch.put("term", new TableInfo.Column("term", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblRadioLastSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblRadioLastSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblRadioLastSearch = new TableInfo("tbl_radio_last_search", _columnsTblRadioLastSearch, _foreignKeysTblRadioLastSearch, _indicesTblRadioLastSearch);
        final TableInfo _existingTblRadioLastSearch = TableInfo.read(_db, "tbl_radio_last_search");
        if (! _infoTblRadioLastSearch.equals(_existingTblRadioLastSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_radio_last_search(com.dalvelin.app.new_pattern.model.entity.db.radio.RadioLastSearchDb).\n"
                  + " Expected:\n" + _infoTblRadioLastSearch + "\n"
                  + " Found:\n" + _existingTblRadioLastSearch);
        }
        final HashMap<String, TableInfo.Column> _columnsTblChannelLastSearch = new HashMap<String, TableInfo.Column>(1);
        _columnsTblChannelLastSearch.put("term", new TableInfo.Column("term", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblChannelLastSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblChannelLastSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblChannelLastSearch = new TableInfo("tbl_channel_last_search", _columnsTblChannelLastSearch, _foreignKeysTblChannelLastSearch, _indicesTblChannelLastSearch);
        final TableInfo _existingTblChannelLastSearch = TableInfo.read(_db, "tbl_channel_last_search");
        if (! _infoTblChannelLastSearch.equals(_existingTblChannelLastSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_channel_last_search(com.dalvelin.app.new_pattern.model.entity.db.channel.ChannelLastSearchDb).\n"
                  + " Expected:\n" + _infoTblChannelLastSearch + "\n"
                  + " Found:\n" + _existingTblChannelLastSearch);
        }
        // All three tables matched, so the open proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1d8df8d075d1f445c406eb17a79a0205", "ec4d856e8519f789995372919dc0b7a8");
    // The helper comes from the configured factory and uses the database name and the callback
    // above, so every open goes through the delegate.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Bulk deletes are refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together. If one throws, endTransaction in the finally block
      // rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbl_radio_station`");
      _db.execSQL("DELETE FROM `tbl_radio_last_search`");
      _db.execSQL("DELETE FROM `tbl_channel_last_search`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves the deletions into the main file before VACUUM shrinks it.
      // VACUUM is skipped while the caller still holds an outer transaction, because SQLite cannot
      // vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and only the three base
    // tables are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_radio_station","tbl_radio_last_search","tbl_channel_last_search");
  }

  @Override
  public ChannelLastSearchDao channelLastSearchDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // under the lock stops two threads from each building a DAO. The other two getters follow the
    // same pattern.
    if (_channelLastSearchDao != null) {
      return _channelLastSearchDao;
    } else {
      synchronized(this) {
        if(_channelLastSearchDao == null) {
          _channelLastSearchDao = new ChannelLastSearchDao_Impl(this);
        }
        return _channelLastSearchDao;
      }
    }
  }

  @Override
  public RadioLastSearchDao radioLastSearchDao() {
    if (_radioLastSearchDao != null) {
      return _radioLastSearchDao;
    } else {
      synchronized(this) {
        if(_radioLastSearchDao == null) {
          _radioLastSearchDao = new RadioLastSearchDao_Impl(this);
        }
        return _radioLastSearchDao;
      }
    }
  }

  @Override
  public RadioStationDao radioStationDao() {
    if (_radioStationDao != null) {
      return _radioStationDao;
    } else {
      synchronized(this) {
        if(_radioStationDao == null) {
          _radioStationDao = new RadioStationDao_Impl(this);
        }
        return _radioStationDao;
      }
    }
  }
}
