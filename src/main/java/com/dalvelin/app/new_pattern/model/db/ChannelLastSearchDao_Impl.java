/*
 * Room DAO for recent channel search terms, backed by tbl_channel_last_search. The constructor
 * prepares an insert adapter and a delete adapter, and each binds a single term into a
 * one-parameter statement. getAll, insert and delete are suspend functions. Each hands a Callable
 * to CoroutinesRoom.execute, which runs it on Room's executor and resumes the continuation with
 * the result.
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

import com.dalvelin.app.new_pattern.model.entity.db.channel.ChannelLastSearchDb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ChannelLastSearchDao_Impl implements ChannelLastSearchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChannelLastSearchDb> __insertionAdapterOfChannelLastSearchDb;

  private final EntityDeletionOrUpdateAdapter<ChannelLastSearchDb> __deletionAdapterOfChannelLastSearchDb;

  public ChannelLastSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelLastSearchDb = new EntityInsertionAdapter<ChannelLastSearchDb>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE on the term primary key means that saving a term already stored
        // replaces that row instead of failing, so the table holds each term at most once.
        return "INSERT OR REPLACE INTO `tbl_channel_last_search` (`term`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          final ChannelLastSearchDb value) {
        // A null term is bound as SQL NULL. Because the column is declared NOT NULL, SQLite
        // rejects that row when the statement runs.
        if (value.getTerm() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTerm());
        }
      }
    };
    this.__deletionAdapterOfChannelLastSearchDb = new EntityDeletionOrUpdateAdapter<ChannelLastSearchDb>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on the term text alone, so any object carrying the same term removes
        // the stored row. A term that is not in the table deletes nothing.
        return "DELETE FROM `tbl_channel_last_search` WHERE `term` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          final ChannelLastSearchDb value) {
        if (value.getTerm() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTerm());
        }
      }
    };
  }

  @Override
  public Object getAll(Continuation<? super List<ChannelLastSearchDb>> continuation)
      throws Exception {
    final String _sql = "SELECT * FROM tbl_channel_last_search";
    // The query takes no arguments, hence 0 bind slots. The pooled statement is handed back with
    // release() only after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read runs without a transaction of its own.
    return CoroutinesRoom.execute(__db, false, new Callable<List<ChannelLastSearchDb>>() {
      @Override
      public List<ChannelLastSearchDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "term");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<ChannelLastSearchDb> _result = new ArrayList<ChannelLastSearchDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChannelLastSearchDb _item;
            final String _tmpTerm;
            _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
            _item = new ChannelLastSearchDb(_tmpTerm);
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
  public Object insert(final ChannelLastSearchDb[] channelLastSearchDb,
      Continuation<? super Unit> continuation) throws Exception {
    // true marks this as a write. The explicit transaction makes every term in the array commit
    // together, and an exception on any row rolls back the rows already inserted.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChannelLastSearchDb.insert(channelLastSearchDb);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final ChannelLastSearchDb channelLastSearchDb,
      Continuation<? super Unit> continuation) throws Exception {
    // Deletes one term inside a transaction, and the returned row count is discarded.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfChannelLastSearchDb.handle(channelLastSearchDb);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
