/*
 * Blocking Room DAO for tbl_radio_station. An insert flattens a RadioStationDb into six columns:
 * categories and stream links become JSON through Converters, and the favourite flag becomes 1, 0
 * or NULL. getAll reverses each of these conversions row by row. Every method first asserts that
 * it is not running on the main thread. Both writes run inside a transaction on the shared
 * RoomDatabase.
 */
package com.dalvelin.app.new_pattern.model.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalvelin.app.new_pattern.model.entity.db.radio.RadioCategoryListDb;
import com.dalvelin.app.new_pattern.model.entity.db.radio.RadioStationDb;
import com.dalvelin.app.new_pattern.model.entity.db.radio.RadioStreamLinksDb;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RadioStationDao_Impl implements RadioStationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RadioStationDb> __insertionAdapterOfRadioStationDb;

  /**
   * A single Converters instance is shared by the insert binding and getAll, so both directions
   * use the same JSON mapping.
   */
  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<RadioStationDb> __deletionAdapterOfRadioStationDb;

  public RadioStationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRadioStationDb = new EntityInsertionAdapter<RadioStationDb>(__db) {
      @Override
      public String createQuery() {
        // Replacing on the id primary key turns insert into an upsert. For example, inserting a
        // station with id 7 twice leaves one row holding the second station's values.
        return "INSERT OR REPLACE INTO `tbl_radio_station` (`id`,`categories`,`streamLinks`,`logoUrl`,`name`,`is_favourite`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, final RadioStationDb value) {
        // id is a primitive long, so it is always bound. Every other column may be NULL.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // Gson turns a null categories object into the text null instead of returning null. The
        // bindNull branch is taken only if the converter itself returns null.
        _tmp = __converters.categoriesToJson(value.getCategories());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.streamLinksToJson(value.getStreamLinks());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogoUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        final Integer _tmp_2;
        // Boolean to integer: true becomes 1 and false becomes 0. null stays NULL, so an unknown
        // favourite state survives the round trip.
        if (value.isFavourite() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = (value.isFavourite() ? 1 : 0);
        }
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfRadioStationDb = new EntityDeletionOrUpdateAdapter<RadioStationDb>(__db) {
      @Override
      public String createQuery() {
        // Deletion is keyed on id alone, and the object's other fields are ignored.
        return "DELETE FROM `tbl_radio_station` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, final RadioStationDb value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public List<RadioStationDb> getAll() {
    final String _sql = "SELECT * FROM tbl_radio_station";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries.
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, so the loop does not depend on column order in
      // SELECT *. A missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfStreamLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "streamLinks");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favourite");
      final List<RadioStationDb> _result = new ArrayList<RadioStationDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RadioStationDb _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final RadioCategoryListDb _tmpCategories;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCategories);
        // Stored JSON is parsed back into objects. Both the stored text null and SQL NULL give a
        // null field.
        _tmpCategories = __converters.categoriesFromJson(_tmp);
        final RadioStreamLinksDb _tmpStreamLinks;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfStreamLinks);
        _tmpStreamLinks = __converters.streamLinksFromJson(_tmp_1);
        final String _tmpLogoUrl;
        _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Boolean _tmpIsFavourite;
        final Integer _tmp_2;
        // isNull is checked first because getInt would read NULL as 0. Any nonzero value, for
        // example 2, becomes true, and 0 becomes false.
        if (_cursor.isNull(_cursorIndexOfIsFavourite)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavourite);
        }
        _tmpIsFavourite = _tmp_2 == null ? null : _tmp_2 != 0;
        _item = new RadioStationDb(_tmpId,_tmpCategories,_tmpStreamLinks,_tmpLogoUrl,_tmpName,_tmpIsFavourite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final RadioStationDb... radioStationsDb) {
    __db.assertNotMainThread();
    // All stations passed in one call commit as one transaction, and an exception on any row rolls
    // back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRadioStationDb.insert(radioStationsDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RadioStationDb radioStationDb) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // handle returns the deleted row count, which is discarded. An id that is not stored deletes
      // nothing.
      __deletionAdapterOfRadioStationDb.handle(radioStationDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
