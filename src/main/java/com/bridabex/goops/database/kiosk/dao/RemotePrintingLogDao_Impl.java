/*
 * Keeps remote-printing log entries in a Room-managed SQLite table and serves them back grouped by
 * local calendar day. Each entry has an id, a createdDate (which the queries treat as epoch
 * milliseconds), a type, a param, a message and an ip. Writes go through four adapters built in
 * the constructor: replace-on-conflict inserts for a single item or a list, an abort-on-conflict
 * insert for varargs, a delete by id and a full-row update. Two shared statements handle bulk
 * deletes: one removes rows older than a cutoff and one empties the table. The day-based reads all
 * use SQLite's `date(createdDate/1000, 'unixepoch', 'localtime')`, which yields 'YYYY-MM-DD'
 * strings. getAllAvailableDates lists those strings, getObsoleteDate picks one by position, and
 * getItemsByDate and getItemsByDateAndOffset filter on them. Every method runs in its own
 * transaction, ended in a finally block, and releases pooled queries or shared statements
 * afterwards.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RemotePrintingLogDao_Impl extends RemotePrintingLogDao {
  private final RoomDatabase __db;

  /**
   * Replace-on-conflict adapter, used by insert(item) and insertAll.
   */
  private final EntityInsertionAdapter<RemotePrintingLog> __insertionAdapterOfRemotePrintingLog;

  /**
   * Abort-on-conflict adapter, used only by the varargs insert.
   */
  private final EntityInsertionAdapter<RemotePrintingLog> __insertionAdapterOfRemotePrintingLog_1;

  /**
   * Deletes by id alone; the other fields of the passed item are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<RemotePrintingLog> __deletionAdapterOfRemotePrintingLog;

  /**
   * Rewrites all six columns of the row whose id matches; the id fills both the SET and the WHERE
   * clause.
   */
  private final EntityDeletionOrUpdateAdapter<RemotePrintingLog> __updateAdapterOfRemotePrintingLog;

  /**
   * Compiled once and reused through acquire and release; the cutoff is rebound on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemsOlderThanDate;

  /**
   * Deletes every row; it takes no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public RemotePrintingLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemotePrintingLog = new EntityInsertionAdapter<RemotePrintingLog>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 6 in bind below.
        return "INSERT OR REPLACE INTO `RemotePrintingLog` (`id`,`createdDate`,`type`,`param`,`message`,`ip`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RemotePrintingLog value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        // createdDate and type are primitives, so they are bound directly. The string fields go to
        // bindNull when null.
        statement.bindLong(2, value.getCreatedDate());
        statement.bindLong(3, value.getType());
        if (value.getParam() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getParam());
        }
        if (value.getMessage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMessage());
        }
        if (value.getIp() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getIp());
        }
      }
    };
    this.__insertionAdapterOfRemotePrintingLog_1 = new EntityInsertionAdapter<RemotePrintingLog>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `RemotePrintingLog` (`id`,`createdDate`,`type`,`param`,`message`,`ip`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RemotePrintingLog value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        statement.bindLong(2, value.getCreatedDate());
        statement.bindLong(3, value.getType());
        if (value.getParam() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getParam());
        }
        if (value.getMessage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMessage());
        }
        if (value.getIp() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getIp());
        }
      }
    };
    this.__deletionAdapterOfRemotePrintingLog = new EntityDeletionOrUpdateAdapter<RemotePrintingLog>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RemotePrintingLog` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RemotePrintingLog value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfRemotePrintingLog = new EntityDeletionOrUpdateAdapter<RemotePrintingLog>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders: indexes 1 to 6 hold the new values and index 7 holds the id for the
        // WHERE clause.
        return "UPDATE OR ABORT `RemotePrintingLog` SET `id` = ?,`createdDate` = ?,`type` = ?,`param` = ?,`message` = ?,`ip` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RemotePrintingLog value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        statement.bindLong(2, value.getCreatedDate());
        statement.bindLong(3, value.getType());
        if (value.getParam() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getParam());
        }
        if (value.getMessage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMessage());
        }
        if (value.getIp() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getIp());
        }
        // With a null id, `id = NULL` matches no row, so the update changes nothing.
        if (value.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteItemsOlderThanDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict. With a cutoff of 1000, a row with createdDate 999 is deleted
        // and a row with 1000 is kept.
        final String _query = "DELETE FROM RemotePrintingLog WHERE createdDate < ?";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RemotePrintingLog";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, since every column is a String, long or int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteItemsOlderThanDate(final long timeInMillis) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally after
    // endTransaction, so it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemsOlderThanDate.acquire();
    int _argIndex = 1;
    // The cutoff is compared directly with the stored createdDate, so it must use the same
    // millisecond unit.
    _stmt.bindLong(_argIndex, timeInMillis);
    __db.beginTransaction();
    try {
      // The count of deleted rows from executeUpdateDelete is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteItemsOlderThanDate.release(_stmt);
    }
  }

  @Override
  public List<RemotePrintingLog> getAll() {
    final String _sql = "SELECT * FROM RemotePrintingLog";
    // No ORDER BY, so the list follows SQLite's scan order. An empty table gives an empty list,
    // not null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
        final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
        // The list is sized to the cursor's row count, so it does not grow while it is filled.
        final List<RemotePrintingLog> _result = new ArrayList<RemotePrintingLog>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final RemotePrintingLog _item;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final long _tmpCreatedDate;
          // createdDate is read with getLong, because millisecond timestamps of the present era
          // exceed the int range.
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final String _tmpParam;
          if (_cursor.isNull(_cursorIndexOfParam)) {
            _tmpParam = null;
          } else {
            _tmpParam = _cursor.getString(_cursorIndexOfParam);
          }
          final String _tmpMessage;
          if (_cursor.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
          }
          final String _tmpIp;
          if (_cursor.isNull(_cursorIndexOfIp)) {
            _tmpIp = null;
          } else {
            _tmpIp = _cursor.getString(_cursorIndexOfIp);
          }
          _item = new RemotePrintingLog(_tmpId,_tmpCreatedDate,_tmpType,_tmpParam,_tmpMessage,_tmpIp);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAllAvailableDates() {
    // Integer division by 1000 turns milliseconds into the seconds that 'unixepoch' expects, and
    // 'localtime' shifts the result into the device's zone. For example, 86400000 becomes 86400
    // seconds, which is 1970-01-02 in UTC but may be the day before in a zone west of UTC. GROUP
    // BY leaves one row per day. The DESC order is newest first, because the 'YYYY-MM-DD' text
    // sorts in calendar order.
    final String _sql = "SELECT date(createdDate/1000, 'unixepoch', 'localtime') as tmpDate FROM RemotePrintingLog GROUP BY tmpDate ORDER BY tmpDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _item;
          // Column 0 is the only selected column, tmpDate.
          if (_cursor.isNull(0)) {
            _item = null;
          } else {
            _item = _cursor.getString(0);
          }
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getCount() {
    // COUNT(*) always yields one row, so the fallback of 0 applies only if the cursor is
    // unexpectedly empty.
    final String _sql = "SELECT COUNT(*) FROM RemotePrintingLog";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _result;
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RemotePrintingLog> getItemsByDate(final String date) {
    // Uses the same local-date expression as getAllAvailableDates, so the argument must be a
    // 'YYYY-MM-DD' string in that form to match. A null date binds NULL, and `= NULL` matches
    // nothing, so the result is an empty list.
    final String _sql = "SELECT * FROM RemotePrintingLog WHERE date(createdDate/1000, 'unixepoch', 'localtime') = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
        final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
        // The order of rows within the day is not fixed, because this query has no ORDER BY.
        final List<RemotePrintingLog> _result = new ArrayList<RemotePrintingLog>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final RemotePrintingLog _item;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final long _tmpCreatedDate;
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final String _tmpParam;
          if (_cursor.isNull(_cursorIndexOfParam)) {
            _tmpParam = null;
          } else {
            _tmpParam = _cursor.getString(_cursorIndexOfParam);
          }
          final String _tmpMessage;
          if (_cursor.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
          }
          final String _tmpIp;
          if (_cursor.isNull(_cursorIndexOfIp)) {
            _tmpIp = null;
          } else {
            _tmpIp = _cursor.getString(_cursorIndexOfIp);
          }
          _item = new RemotePrintingLog(_tmpId,_tmpCreatedDate,_tmpType,_tmpParam,_tmpMessage,_tmpIp);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RemotePrintingLog> getItemsByDateAndOffset(final String date, final int offset,
      final int limit) {
    // Within one local day, rows come newest first and are paged by LIMIT and OFFSET. For example,
    // limit 20 with offset 40 returns rows 41 to 60 in descending createdDate. SQLite treats a
    // negative LIMIT as no limit.
    final String _sql = "SELECT * FROM RemotePrintingLog WHERE date(createdDate/1000, 'unixepoch', 'localtime') = ? ORDER BY createdDate DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // The bind indexes follow the placeholder order in the SQL (date, LIMIT, OFFSET), not the
    // parameter order, so limit goes to index 2 and offset to index 3.
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
        final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
        final List<RemotePrintingLog> _result = new ArrayList<RemotePrintingLog>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final RemotePrintingLog _item;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final long _tmpCreatedDate;
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final String _tmpParam;
          if (_cursor.isNull(_cursorIndexOfParam)) {
            _tmpParam = null;
          } else {
            _tmpParam = _cursor.getString(_cursorIndexOfParam);
          }
          final String _tmpMessage;
          if (_cursor.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
          }
          final String _tmpIp;
          if (_cursor.isNull(_cursorIndexOfIp)) {
            _tmpIp = null;
          } else {
            _tmpIp = _cursor.getString(_cursorIndexOfIp);
          }
          _item = new RemotePrintingLog(_tmpId,_tmpCreatedDate,_tmpType,_tmpParam,_tmpMessage,_tmpIp);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String getObsoleteDate(final int position) {
    // Applies the same per-day grouping as getAllAvailableDates and picks a single day by its
    // newest-first position. Position 0 is the most recent day and position 2 the third most
    // recent.
    final String _sql = "SELECT date(createdDate/1000, 'unixepoch', 'localtime') as tmpDate FROM RemotePrintingLog GROUP BY tmpDate ORDER BY tmpDate DESC LIMIT 1 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, position);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final String _result;
        if (_cursor.moveToFirst()) {
          if (_cursor.isNull(0)) {
            _result = null;
          } else {
            _result = _cursor.getString(0);
          }
        } else {
          // If the position is at or past the number of distinct days, the cursor is empty and the
          // method returns null.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends RemotePrintingLog> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted with replace semantics in one transaction, so a failure
      // part-way writes none of it.
      __insertionAdapterOfRemotePrintingLog.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // Uses the same acquire, bind-free execute and release-in-finally pattern as
    // deleteItemsOlderThanDate, and removes every row.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public void delete(final RemotePrintingLog item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row whose id matches; a missing id affects zero rows without error.
      __deletionAdapterOfRemotePrintingLog.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RemotePrintingLog item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When no row has the item's id, zero rows change and nothing is inserted.
      __updateAdapterOfRemotePrintingLog.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final RemotePrintingLog item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single-item insert uses the replace adapter, so an existing row with the same id is
      // overwritten.
      __insertionAdapterOfRemotePrintingLog.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final RemotePrintingLog... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The varargs insert uses the abort adapter. A duplicate id, whether already stored or
      // repeated in the array, throws, and the transaction rolls back every item of the call.
      __insertionAdapterOfRemotePrintingLog_1.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
