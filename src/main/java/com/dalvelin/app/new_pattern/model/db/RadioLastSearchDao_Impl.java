/*
 * Room DAO for recent radio search terms, stored in tbl_radio_last_search with the term as primary
 * key. The constructor builds an insert adapter and a delete adapter that each bind one term.
 * getAll, delete and insert are suspend functions that run their work through
 * CoroutinesRoom.execute on Room's executor. Both writes wrap their work in a transaction.
 */
package com.dalvelin.app.new_pattern.model.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalvelin.app.new_pattern.model.entity.db.radio.RadioLastSearchDb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class RadioLastSearchDao_Impl implements RadioLastSearchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RadioLastSearchDb> __insertionAdapterOfRadioLastSearchDb;

  private final EntityDeletionOrUpdateAdapter<RadioLastSearchDb> __deletionAdapterOfRadioLastSearchDb;

  public RadioLastSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRadioLastSearchDb = new EntityInsertionAdapter<RadioLastSearchDb>(__db) {
      @Override
      public String createQuery() {
        // Replacing on conflict with the term key keeps one row per term. Saving a search that is
        // already stored overwrites that row rather than adding a duplicate.
        return "INSERT OR REPLACE INTO `tbl_radio_last_search` (`term`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          final RadioLastSearchDb value) {
        // A null term becomes SQL NULL, which the NOT NULL term column rejects when the statement
        // executes.
        if (value.getTerm() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTerm());
        }
      }
    };
    this.__deletionAdapterOfRadioLastSearchDb = new EntityDeletionOrUpdateAdapter<RadioLastSearchDb>(__db) {
      @Override
      public String createQuery() {
        // The row is found by term text only, and a term that is absent removes nothing.
        return "DELETE FROM `tbl_radio_last_search` WHERE `term` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          final RadioLastSearchDb value) {
        if (value.getTerm() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTerm());
        }
      }
    };
  }

  @Override
  public Object getAll(Continuation<? super List<RadioLastSearchDb>> continuation)
      throws Exception {
    final String _sql = "SELECT * FROM tbl_radio_last_search";
    // There are no query arguments, so 0 bind slots. release() in the finally block returns the
    // pooled statement once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means no separate transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, new Callable<List<RadioLastSearchDb>>() {
      @Override
      public List<RadioLastSearchDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "term");
          // The list is presized to the row count. An empty table returns an empty list.
          final List<RadioLastSearchDb> _result = new ArrayList<RadioLastSearchDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RadioLastSearchDb _item;
            final String _tmpTerm;
            _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
            _item = new RadioLastSearchDb(_tmpTerm);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final RadioLastSearchDb radioLastSearchDb,
      Continuation<? super Unit> continuation) throws Exception {
    // true routes this write through Room's transaction handling. handle returns the number of
    // rows deleted, which is ignored here.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfRadioLastSearchDb.handle(radioLastSearchDb);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final RadioLastSearchDb[] radioLastSearchDb,
      Continuation<? super Unit> continuation) throws Exception {
    // All terms passed in one call are inserted in a single transaction, so an exception on any of
    // them rolls back the rest.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRadioLastSearchDb.insert(radioLastSearchDb);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
