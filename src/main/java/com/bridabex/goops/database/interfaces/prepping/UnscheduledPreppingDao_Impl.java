/*
 * Stores and reads UnscheduledPrepping rows in a Room database through one fixed sixteen-column
 * layout. Writes go through either an insert-or-replace adapter or two shared UPDATE statements,
 * and each runs inside its own transaction. Every read binds its arguments into a pooled
 * RoomSQLiteQuery, opens a transaction, and maps each cursor row onto a fresh entity column by
 * column. It then marks the transaction successful and releases the cursor and statement in
 * finally blocks. One lookup is exposed as LiveData that re-runs whenever the table is
 * invalidated. Its blocking twin returns the same row directly.
 */
package com.bridabex.goops.database.interfaces.prepping;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.bridabex.goops.database.entity.sync.UnscheduledPrepping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Each public method manages its own transaction and statement lifetime, so callers need no setup
 * beyond the RoomDatabase passed to the constructor. Apart from the LiveData query, each method
 * runs on the calling thread and blocks it.
 */
public final class UnscheduledPreppingDao_Impl implements UnscheduledPreppingDao {
  /**
   * Shared by every method and by the adapter and statements built in the constructor. All
   * transactions, queries and invalidation tracking go through this one database object.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and the binder that copies an entity's sixteen values
   * into it. Both overloads of saveUnscheduledInStorage use it.
   */
  private final EntityInsertionAdapter<UnscheduledPrepping> __insertionAdapterOfUnscheduledPrepping;

  /**
   * Reusable compiled UPDATE that moves rows from one syncStatus to another. Callers must acquire
   * it and release it in pairs.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUnscheduledPreppingSync;

  /**
   * Reusable compiled UPDATE that changes the update time, revision key and sync status of the row
   * with a given key.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUnscheduledPreppingItem;

  /**
   * Builds the insertion adapter and both shared statements once, tied to the given database. No
   * SQL is compiled here; each object supplies its text through createQuery when it is first used.
   */
  public UnscheduledPreppingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs the SQL text below with the bind method. Each placeholder position in the
    // INSERT matches one bind index, so reordering a column in one place without the other stores
    // values in the wrong columns.
    this.__insertionAdapterOfUnscheduledPrepping = new EntityInsertionAdapter<UnscheduledPrepping>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder order: activity is 1, epochDate is 7, key is 8 and
        // syncStatus is 16. With OR REPLACE, an insert that breaks a uniqueness constraint on the
        // table makes SQLite delete the existing row and insert this one, so saving the same
        // entity twice leaves one row and raises no error.
        return "INSERT OR REPLACE INTO `UnscheduledPrepping` (`activity`,`dateString`,`date`,`endTimeLong`,`startTimeLong`,`endDateLong`,`epochDate`,`key`,`quantity`,`time`,`type`,`revisionKey`,`storeNumber`,`createdDateLong`,`updatedDateLong`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnscheduledPrepping value) {
        if (value.getActivity() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActivity());
        }
        if (value.getDateString() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDateString());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getEndTimeLong() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getEndTimeLong());
        }
        if (value.getStartTimeLong() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getStartTimeLong());
        }
        if (value.getEndDateLong() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getEndDateLong());
        }
        // epochDate is bound with bindDouble and no null check. It is the only column handled this
        // way, so it is always stored as a real number.
        stmt.bindDouble(7, value.getEpochDate());
        // The key is read straight from the public field rather than through a getter. The read
        // paths below also assign that field directly.
        if (value.key == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.key);
        }
        if (value.getQuantity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getQuantity());
        }
        if (value.getTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTime());
        }
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType());
        }
        if (value.getRevisionKey() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRevisionKey());
        }
        if (value.getStoreNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStoreNumber());
        }
        if (value.getCreatedDateLong() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getCreatedDateLong());
        }
        if (value.getUpdatedDateLong() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getUpdatedDateLong());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getSyncStatus());
        }
      }
    };
    // The SQL has two placeholders that use the same column: the first is the new status in SET
    // and the second is the status being matched in WHERE.
    this.__preparedStmtOfUpdateUnscheduledPreppingSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row whose syncStatus equals the second argument gets the first argument. A status
        // NULL in WHERE matches nothing, because in SQL a comparison with NULL is never true.
        final String _query = "UPDATE UnscheduledPrepping set syncStatus = ? where syncStatus = ?";
        return _query;
      }
    };
    // Four placeholders, three in SET and the key in WHERE. At most the rows sharing that key
    // change, and the caller decides the new updatedDateLong, revisionKey and syncStatus.
    this.__preparedStmtOfUpdateUnscheduledPreppingItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The backticks around key keep the column name from being read as an SQL keyword.
        final String _query = "UPDATE UnscheduledPrepping set updatedDateLong = ?, revisionKey = ?, syncStatus = ? where `key` = ?";
        return _query;
      }
    };
  }

  @Override
  public void saveUnscheduledInStorage(UnscheduledPrepping unscheduled) {
    // Fails fast if the calling thread is inside a suspending transaction. This blocking write
    // cannot take part in that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity through the adapter's bind method and runs the INSERT OR REPLACE.
      __insertionAdapterOfUnscheduledPrepping.insert(unscheduled);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert threw. Without setTransactionSuccessful having run, this
      // rolls back, so a failed insert leaves the table unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public void saveUnscheduledInStorage(List<UnscheduledPrepping> unscheduledList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the same statement once per element, in list order. A later
      // element that replaces an earlier one with the same unique values wins.
      __insertionAdapterOfUnscheduledPrepping.insert(unscheduledList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateUnscheduledPreppingSync(final Integer oldSync, final Integer newSync) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement, or a fresh one if another caller holds it. It must be
    // handed back through release, which the finally block does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnscheduledPreppingSync.acquire();
    // The parameter order is the reverse of the placeholder order. newSync fills placeholder 1 in
    // SET, and oldSync fills placeholder 2 in WHERE.
    if (newSync == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, newSync);
    }
    // A null oldSync binds NULL into syncStatus = ?, which no row satisfies, so the update changes
    // nothing and returns 0. Rows whose status is NULL cannot be moved by this method.
    if (oldSync == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindLong(2, oldSync);
    }
    // Binding happens before the transaction opens. Only the execute and the commit need to be
    // inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of changed rows. A count of 0 means no row matched
      // and is not an error.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even on failure, so the next caller
      // can reuse the compiled statement instead of compiling another.
      __preparedStmtOfUpdateUnscheduledPreppingSync.release(_stmt);
    }
  }

  @Override
  public int updateUnscheduledPreppingItem(final Integer sync, final Long updatedDateLong,
      final String revisionKey, final String key) {
    __db.assertNotSuspendingTransaction();
    // Placeholders follow the SET list: updatedDateLong is 1, revisionKey is 2 and sync is 3. The
    // session's key is 4.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnscheduledPreppingItem.acquire();
    if (updatedDateLong == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, updatedDateLong);
    }
    if (revisionKey == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, revisionKey);
    }
    if (sync == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindLong(3, sync);
    }
    // A null key binds NULL into `key` = ?, which matches no row, so the method returns 0 without
    // changing anything.
    if (key == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, key);
    }
    // As with the sync update, all four values are bound before the transaction starts. A failure
    // while executing rolls back and still releases the statement in the finally block.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUnscheduledPreppingItem.release(_stmt);
    }
  }

  @Override
  public List<UnscheduledPrepping> getUnscheduledPreppingsByKeys(final List<String> listItemKeys) {
    // The SQL is built at call time because the number of placeholders depends on the list size. A
    // statement compiled once could not serve lists of different lengths.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM UnscheduledPrepping where `key` IN (");
    // The list is read here before anything else, so a null list throws NullPointerException
    // before any query object is taken.
    final int _inputSize = listItemKeys.size();
    // Appends one placeholder per key, separated by commas. For three keys the text becomes SELECT
    // * FROM UnscheduledPrepping where `key` IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The argument count equals the key count, because the IN list holds the query's only
    // placeholders. The pooled query is sized to match.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
    int _argIndex = 1;
    // Binds keys to placeholders 1, 2, 3 and so on, in list order. A null element binds NULL,
    // which in an IN list matches no row, so it adds nothing to the result.
    for (String _item : listItemKeys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // This check comes after the bindings here, unlike the writes. Nothing is executed before it,
    // so a failed check runs no SQL, though the pooled query acquired above is not released on
    // that path.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The false argument asks for no copy of the cursor, and null passes no cancellation signal.
      // The cursor is read directly while the transaction is open.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up by name once, before the loop, so each row reads by
        // index. If the result lacked any of these sixteen columns the lookup would throw before
        // any row is mapped.
        final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
        final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfEndTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeLong");
        final int _cursorIndexOfStartTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeLong");
        final int _cursorIndexOfEndDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateLong");
        final int _cursorIndexOfEpochDate = CursorUtil.getColumnIndexOrThrow(_cursor, "epochDate");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfRevisionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionKey");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // The list is presized to the cursor's row count, so adding every row never grows the
        // backing array.
        final List<UnscheduledPrepping> _result = new ArrayList<UnscheduledPrepping>(_cursor.getCount());
        // Each row becomes a new entity. For each nullable column, isNull is checked first so an
        // SQL NULL becomes a Java null instead of a default such as 0 or an empty value from the
        // typed getters.
        while (_cursor.moveToNext()) {
          final UnscheduledPrepping _item_1;
          _item_1 = new UnscheduledPrepping();
          final String _tmpActivity;
          if (_cursor.isNull(_cursorIndexOfActivity)) {
            _tmpActivity = null;
          } else {
            _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
          }
          _item_1.setActivity(_tmpActivity);
          final String _tmpDateString;
          if (_cursor.isNull(_cursorIndexOfDateString)) {
            _tmpDateString = null;
          } else {
            _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
          }
          _item_1.setDateString(_tmpDateString);
          final String _tmpDate;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
          }
          _item_1.setDate(_tmpDate);
          final Long _tmpEndTimeLong;
          if (_cursor.isNull(_cursorIndexOfEndTimeLong)) {
            _tmpEndTimeLong = null;
          } else {
            _tmpEndTimeLong = _cursor.getLong(_cursorIndexOfEndTimeLong);
          }
          _item_1.setEndTimeLong(_tmpEndTimeLong);
          final Long _tmpStartTimeLong;
          if (_cursor.isNull(_cursorIndexOfStartTimeLong)) {
            _tmpStartTimeLong = null;
          } else {
            _tmpStartTimeLong = _cursor.getLong(_cursorIndexOfStartTimeLong);
          }
          _item_1.setStartTimeLong(_tmpStartTimeLong);
          final Long _tmpEndDateLong;
          if (_cursor.isNull(_cursorIndexOfEndDateLong)) {
            _tmpEndDateLong = null;
          } else {
            _tmpEndDateLong = _cursor.getLong(_cursorIndexOfEndDateLong);
          }
          _item_1.setEndDateLong(_tmpEndDateLong);
          final double _tmpEpochDate;
          // epochDate is read with getDouble and no isNull check, matching the write side, which
          // always stores a number for it.
          _tmpEpochDate = _cursor.getDouble(_cursorIndexOfEpochDate);
          _item_1.setEpochDate(_tmpEpochDate);
          // key is assigned through the public field, mirroring the adapter's bind method, which
          // reads the field directly.
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _item_1.key = null;
          } else {
            _item_1.key = _cursor.getString(_cursorIndexOfKey);
          }
          final Integer _tmpQuantity;
          if (_cursor.isNull(_cursorIndexOfQuantity)) {
            _tmpQuantity = null;
          } else {
            // Integer columns such as quantity and syncStatus are read with getInt, while Long
            // columns use getLong, following each entity field's declared type.
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
          }
          _item_1.setQuantity(_tmpQuantity);
          final String _tmpTime;
          if (_cursor.isNull(_cursorIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
          }
          _item_1.setTime(_tmpTime);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          _item_1.setType(_tmpType);
          final String _tmpRevisionKey;
          if (_cursor.isNull(_cursorIndexOfRevisionKey)) {
            _tmpRevisionKey = null;
          } else {
            _tmpRevisionKey = _cursor.getString(_cursorIndexOfRevisionKey);
          }
          _item_1.setRevisionKey(_tmpRevisionKey);
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item_1.setStoreNumber(_tmpStoreNumber);
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item_1.setCreatedDateLong(_tmpCreatedDateLong);
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item_1.setUpdatedDateLong(_tmpUpdatedDateLong);
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item_1.setSyncStatus(_tmpSyncStatus);
          _result.add(_item_1);
        }
        // The transaction is marked successful only after every row has been mapped. An exception
        // in mapping skips this line and leaves the read transaction unsuccessful.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled query returned in this inner finally block, before
        // the outer finally ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<UnscheduledPrepping> getUnscheduledPreppingByKey(final String key,
      final String storeNumber) {
    // LIMIT 1 caps the result at one row even if several share the key and store number. Which one
    // comes back among duplicates is not fixed by the query, since it has no ORDER BY.
    final String _sql = "SELECT * FROM UnscheduledPrepping where `key` = ? and storeNumber = ? LIMIT 1";
    // The query is acquired and bound once, when the LiveData is created. Every later run of the
    // Callable reuses these same two bound values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Placeholder 2 is storeNumber. A null for either argument binds NULL, which no equality
    // matches, so the LiveData then always carries null.
    _argIndex = 2;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    // The LiveData watches the UnscheduledPrepping table. Any committed insert, replace or update
    // through this DAO invalidates it and makes the Callable run again on a background executor.
    // The true argument declares that the Callable runs its query inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"UnscheduledPrepping"}, true, new Callable<UnscheduledPrepping>() {
      @Override
      public UnscheduledPrepping call() throws Exception {
        // No assertNotSuspendingTransaction check is made here, unlike the blocking methods. The
        // Callable runs on the tracker's background thread rather than on the caller's.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
            final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfEndTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeLong");
            final int _cursorIndexOfStartTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeLong");
            final int _cursorIndexOfEndDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateLong");
            final int _cursorIndexOfEpochDate = CursorUtil.getColumnIndexOrThrow(_cursor, "epochDate");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfRevisionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionKey");
            final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
            final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
            final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final UnscheduledPrepping _result;
            // moveToFirst is false only when no row matched. That case falls through to the null
            // result instead of building an empty entity.
            if (_cursor.moveToFirst()) {
              _result = new UnscheduledPrepping();
              final String _tmpActivity;
              if (_cursor.isNull(_cursorIndexOfActivity)) {
                _tmpActivity = null;
              } else {
                _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
              }
              _result.setActivity(_tmpActivity);
              final String _tmpDateString;
              if (_cursor.isNull(_cursorIndexOfDateString)) {
                _tmpDateString = null;
              } else {
                _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
              }
              _result.setDateString(_tmpDateString);
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
              }
              _result.setDate(_tmpDate);
              final Long _tmpEndTimeLong;
              if (_cursor.isNull(_cursorIndexOfEndTimeLong)) {
                _tmpEndTimeLong = null;
              } else {
                _tmpEndTimeLong = _cursor.getLong(_cursorIndexOfEndTimeLong);
              }
              _result.setEndTimeLong(_tmpEndTimeLong);
              final Long _tmpStartTimeLong;
              if (_cursor.isNull(_cursorIndexOfStartTimeLong)) {
                _tmpStartTimeLong = null;
              } else {
                _tmpStartTimeLong = _cursor.getLong(_cursorIndexOfStartTimeLong);
              }
              _result.setStartTimeLong(_tmpStartTimeLong);
              final Long _tmpEndDateLong;
              if (_cursor.isNull(_cursorIndexOfEndDateLong)) {
                _tmpEndDateLong = null;
              } else {
                _tmpEndDateLong = _cursor.getLong(_cursorIndexOfEndDateLong);
              }
              _result.setEndDateLong(_tmpEndDateLong);
              final double _tmpEpochDate;
              _tmpEpochDate = _cursor.getDouble(_cursorIndexOfEpochDate);
              _result.setEpochDate(_tmpEpochDate);
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _result.key = null;
              } else {
                _result.key = _cursor.getString(_cursorIndexOfKey);
              }
              final Integer _tmpQuantity;
              if (_cursor.isNull(_cursorIndexOfQuantity)) {
                _tmpQuantity = null;
              } else {
                _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
              }
              _result.setQuantity(_tmpQuantity);
              final String _tmpTime;
              if (_cursor.isNull(_cursorIndexOfTime)) {
                _tmpTime = null;
              } else {
                _tmpTime = _cursor.getString(_cursorIndexOfTime);
              }
              _result.setTime(_tmpTime);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              _result.setType(_tmpType);
              final String _tmpRevisionKey;
              if (_cursor.isNull(_cursorIndexOfRevisionKey)) {
                _tmpRevisionKey = null;
              } else {
                _tmpRevisionKey = _cursor.getString(_cursorIndexOfRevisionKey);
              }
              _result.setRevisionKey(_tmpRevisionKey);
              final String _tmpStoreNumber;
              if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
                _tmpStoreNumber = null;
              } else {
                _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
              }
              _result.setStoreNumber(_tmpStoreNumber);
              final Long _tmpCreatedDateLong;
              if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
                _tmpCreatedDateLong = null;
              } else {
                _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
              }
              _result.setCreatedDateLong(_tmpCreatedDateLong);
              final Long _tmpUpdatedDateLong;
              if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
                _tmpUpdatedDateLong = null;
              } else {
                _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
              }
              _result.setUpdatedDateLong(_tmpUpdatedDateLong);
              final Integer _tmpSyncStatus;
              if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                _tmpSyncStatus = null;
              } else {
                _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              }
              _result.setSyncStatus(_tmpSyncStatus);
            } else {
              // A null result is what observers receive when the key and store pair is missing,
              // including after the row is changed so that it no longer matches.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed after each run. The bound statement must stay alive
            // because the Callable can be called again on the next invalidation.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public UnscheduledPrepping getUnscheduledPreppingByKeySync(final String key,
      final String storeNumber) {
    final String _sql = "SELECT * FROM UnscheduledPrepping where `key` = ? and storeNumber = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    // The suspending-transaction check runs after both arguments are bound and just before the
    // transaction starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
        final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfEndTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeLong");
        final int _cursorIndexOfStartTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeLong");
        final int _cursorIndexOfEndDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateLong");
        final int _cursorIndexOfEpochDate = CursorUtil.getColumnIndexOrThrow(_cursor, "epochDate");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfRevisionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionKey");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final UnscheduledPrepping _result;
        // With LIMIT 1 the cursor has zero or one row. Testing moveToFirst once suffices, and no
        // loop is needed.
        if (_cursor.moveToFirst()) {
          _result = new UnscheduledPrepping();
          final String _tmpActivity;
          if (_cursor.isNull(_cursorIndexOfActivity)) {
            _tmpActivity = null;
          } else {
            _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
          }
          _result.setActivity(_tmpActivity);
          final String _tmpDateString;
          if (_cursor.isNull(_cursorIndexOfDateString)) {
            _tmpDateString = null;
          } else {
            _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
          }
          _result.setDateString(_tmpDateString);
          final String _tmpDate;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
          }
          _result.setDate(_tmpDate);
          final Long _tmpEndTimeLong;
          if (_cursor.isNull(_cursorIndexOfEndTimeLong)) {
            _tmpEndTimeLong = null;
          } else {
            _tmpEndTimeLong = _cursor.getLong(_cursorIndexOfEndTimeLong);
          }
          _result.setEndTimeLong(_tmpEndTimeLong);
          final Long _tmpStartTimeLong;
          if (_cursor.isNull(_cursorIndexOfStartTimeLong)) {
            _tmpStartTimeLong = null;
          } else {
            _tmpStartTimeLong = _cursor.getLong(_cursorIndexOfStartTimeLong);
          }
          _result.setStartTimeLong(_tmpStartTimeLong);
          final Long _tmpEndDateLong;
          if (_cursor.isNull(_cursorIndexOfEndDateLong)) {
            _tmpEndDateLong = null;
          } else {
            _tmpEndDateLong = _cursor.getLong(_cursorIndexOfEndDateLong);
          }
          _result.setEndDateLong(_tmpEndDateLong);
          final double _tmpEpochDate;
          _tmpEpochDate = _cursor.getDouble(_cursorIndexOfEpochDate);
          _result.setEpochDate(_tmpEpochDate);
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _result.key = null;
          } else {
            _result.key = _cursor.getString(_cursorIndexOfKey);
          }
          final Integer _tmpQuantity;
          if (_cursor.isNull(_cursorIndexOfQuantity)) {
            _tmpQuantity = null;
          } else {
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
          }
          _result.setQuantity(_tmpQuantity);
          final String _tmpTime;
          if (_cursor.isNull(_cursorIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
          }
          _result.setTime(_tmpTime);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          _result.setType(_tmpType);
          final String _tmpRevisionKey;
          if (_cursor.isNull(_cursorIndexOfRevisionKey)) {
            _tmpRevisionKey = null;
          } else {
            _tmpRevisionKey = _cursor.getString(_cursorIndexOfRevisionKey);
          }
          _result.setRevisionKey(_tmpRevisionKey);
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _result.setStoreNumber(_tmpStoreNumber);
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _result.setCreatedDateLong(_tmpCreatedDateLong);
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _result.setUpdatedDateLong(_tmpUpdatedDateLong);
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _result.setSyncStatus(_tmpSyncStatus);
        } else {
          // null means no row had both the given key and the given store number.
          _result = null;
        }
        // The read transaction is marked successful before the return, whether a row was found or
        // null is returned.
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
  public List<UnscheduledPrepping> fetchUnscheduledNotByRevision(final String storeNumber,
      final String revisionKey) {
    // The OR branch is needed because revisionKey <> ? is never true for a NULL column. For store
    // S1 and revision R2, rows with revisionKey R1 or NULL are returned and rows with R2 are not.
    final String _sql = "SELECT * FROM UnscheduledPrepping  where storeNumber = ? AND (revisionKey <> ? OR revisionKey is null)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null storeNumber matches no row through storeNumber = ?, so the method then returns an
    // empty list.
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex = 2;
    // A null revisionKey binds NULL, making revisionKey <> NULL never true. Then only the rows of
    // that store whose revisionKey is NULL come back.
    if (revisionKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, revisionKey);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
        final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfEndTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeLong");
        final int _cursorIndexOfStartTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeLong");
        final int _cursorIndexOfEndDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateLong");
        final int _cursorIndexOfEpochDate = CursorUtil.getColumnIndexOrThrow(_cursor, "epochDate");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfRevisionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionKey");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // The list is presized to the cursor count. An empty result yields an empty list, never
        // null.
        final List<UnscheduledPrepping> _result = new ArrayList<UnscheduledPrepping>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final UnscheduledPrepping _item;
          _item = new UnscheduledPrepping();
          final String _tmpActivity;
          if (_cursor.isNull(_cursorIndexOfActivity)) {
            _tmpActivity = null;
          } else {
            _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
          }
          _item.setActivity(_tmpActivity);
          final String _tmpDateString;
          if (_cursor.isNull(_cursorIndexOfDateString)) {
            _tmpDateString = null;
          } else {
            _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
          }
          _item.setDateString(_tmpDateString);
          final String _tmpDate;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
          }
          _item.setDate(_tmpDate);
          final Long _tmpEndTimeLong;
          if (_cursor.isNull(_cursorIndexOfEndTimeLong)) {
            _tmpEndTimeLong = null;
          } else {
            _tmpEndTimeLong = _cursor.getLong(_cursorIndexOfEndTimeLong);
          }
          _item.setEndTimeLong(_tmpEndTimeLong);
          final Long _tmpStartTimeLong;
          if (_cursor.isNull(_cursorIndexOfStartTimeLong)) {
            _tmpStartTimeLong = null;
          } else {
            _tmpStartTimeLong = _cursor.getLong(_cursorIndexOfStartTimeLong);
          }
          _item.setStartTimeLong(_tmpStartTimeLong);
          final Long _tmpEndDateLong;
          if (_cursor.isNull(_cursorIndexOfEndDateLong)) {
            _tmpEndDateLong = null;
          } else {
            _tmpEndDateLong = _cursor.getLong(_cursorIndexOfEndDateLong);
          }
          _item.setEndDateLong(_tmpEndDateLong);
          final double _tmpEpochDate;
          _tmpEpochDate = _cursor.getDouble(_cursorIndexOfEpochDate);
          _item.setEpochDate(_tmpEpochDate);
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _item.key = null;
          } else {
            _item.key = _cursor.getString(_cursorIndexOfKey);
          }
          final Integer _tmpQuantity;
          if (_cursor.isNull(_cursorIndexOfQuantity)) {
            _tmpQuantity = null;
          } else {
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
          }
          _item.setQuantity(_tmpQuantity);
          final String _tmpTime;
          if (_cursor.isNull(_cursorIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
          }
          _item.setTime(_tmpTime);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          _item.setType(_tmpType);
          final String _tmpRevisionKey;
          if (_cursor.isNull(_cursorIndexOfRevisionKey)) {
            _tmpRevisionKey = null;
          } else {
            _tmpRevisionKey = _cursor.getString(_cursorIndexOfRevisionKey);
          }
          _item.setRevisionKey(_tmpRevisionKey);
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item.setStoreNumber(_tmpStoreNumber);
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item.setCreatedDateLong(_tmpCreatedDateLong);
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item.setUpdatedDateLong(_tmpUpdatedDateLong);
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item.setSyncStatus(_tmpSyncStatus);
          _result.add(_item);
        }
        // Only reached after the loop has mapped every row without throwing.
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
  public List<UnscheduledPrepping> fetchUnsyncedUnscheduledPrepping(final Integer syncStatus) {
    // The query has no store filter and no ORDER BY. Callers that need one store or a stable order
    // must filter or sort the returned list themselves.
    final String _sql = "SELECT * FROM UnscheduledPrepping where syncStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The Integer is unboxed into bindLong only after the null check above, so a null argument
      // never reaches the unboxing.
      _statement.bindLong(_argIndex, syncStatus);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
        final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfEndTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeLong");
        final int _cursorIndexOfStartTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeLong");
        final int _cursorIndexOfEndDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateLong");
        final int _cursorIndexOfEpochDate = CursorUtil.getColumnIndexOrThrow(_cursor, "epochDate");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfRevisionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionKey");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final List<UnscheduledPrepping> _result = new ArrayList<UnscheduledPrepping>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final UnscheduledPrepping _item;
          _item = new UnscheduledPrepping();
          final String _tmpActivity;
          if (_cursor.isNull(_cursorIndexOfActivity)) {
            _tmpActivity = null;
          } else {
            _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
          }
          _item.setActivity(_tmpActivity);
          final String _tmpDateString;
          if (_cursor.isNull(_cursorIndexOfDateString)) {
            _tmpDateString = null;
          } else {
            _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
          }
          _item.setDateString(_tmpDateString);
          final String _tmpDate;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
          }
          _item.setDate(_tmpDate);
          final Long _tmpEndTimeLong;
          if (_cursor.isNull(_cursorIndexOfEndTimeLong)) {
            _tmpEndTimeLong = null;
          } else {
            _tmpEndTimeLong = _cursor.getLong(_cursorIndexOfEndTimeLong);
          }
          _item.setEndTimeLong(_tmpEndTimeLong);
          final Long _tmpStartTimeLong;
          if (_cursor.isNull(_cursorIndexOfStartTimeLong)) {
            _tmpStartTimeLong = null;
          } else {
            _tmpStartTimeLong = _cursor.getLong(_cursorIndexOfStartTimeLong);
          }
          _item.setStartTimeLong(_tmpStartTimeLong);
          final Long _tmpEndDateLong;
          if (_cursor.isNull(_cursorIndexOfEndDateLong)) {
            _tmpEndDateLong = null;
          } else {
            _tmpEndDateLong = _cursor.getLong(_cursorIndexOfEndDateLong);
          }
          _item.setEndDateLong(_tmpEndDateLong);
          final double _tmpEpochDate;
          _tmpEpochDate = _cursor.getDouble(_cursorIndexOfEpochDate);
          _item.setEpochDate(_tmpEpochDate);
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _item.key = null;
          } else {
            _item.key = _cursor.getString(_cursorIndexOfKey);
          }
          final Integer _tmpQuantity;
          if (_cursor.isNull(_cursorIndexOfQuantity)) {
            _tmpQuantity = null;
          } else {
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
          }
          _item.setQuantity(_tmpQuantity);
          final String _tmpTime;
          if (_cursor.isNull(_cursorIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
          }
          _item.setTime(_tmpTime);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          _item.setType(_tmpType);
          final String _tmpRevisionKey;
          if (_cursor.isNull(_cursorIndexOfRevisionKey)) {
            _tmpRevisionKey = null;
          } else {
            _tmpRevisionKey = _cursor.getString(_cursorIndexOfRevisionKey);
          }
          _item.setRevisionKey(_tmpRevisionKey);
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item.setStoreNumber(_tmpStoreNumber);
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item.setCreatedDateLong(_tmpCreatedDateLong);
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item.setUpdatedDateLong(_tmpUpdatedDateLong);
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item.setSyncStatus(_tmpSyncStatus);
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
  public List<UnscheduledPrepping> fetchUnscheduledByRevision(final String storeNumber,
      final String revisionKey) {
    // Plain equality on both columns. Rows with a NULL revisionKey never match, and neither does
    // any row when either argument is null.
    final String _sql = "SELECT * FROM UnscheduledPrepping  where storeNumber = ? AND revisionKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex = 2;
    // A null revisionKey binds NULL, so revisionKey = NULL matches nothing and the method returns
    // an empty list.
    if (revisionKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, revisionKey);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
        final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfEndTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeLong");
        final int _cursorIndexOfStartTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeLong");
        final int _cursorIndexOfEndDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateLong");
        final int _cursorIndexOfEpochDate = CursorUtil.getColumnIndexOrThrow(_cursor, "epochDate");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfRevisionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionKey");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final List<UnscheduledPrepping> _result = new ArrayList<UnscheduledPrepping>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final UnscheduledPrepping _item;
          _item = new UnscheduledPrepping();
          final String _tmpActivity;
          if (_cursor.isNull(_cursorIndexOfActivity)) {
            _tmpActivity = null;
          } else {
            _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
          }
          _item.setActivity(_tmpActivity);
          final String _tmpDateString;
          if (_cursor.isNull(_cursorIndexOfDateString)) {
            _tmpDateString = null;
          } else {
            _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
          }
          _item.setDateString(_tmpDateString);
          final String _tmpDate;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
          }
          _item.setDate(_tmpDate);
          final Long _tmpEndTimeLong;
          if (_cursor.isNull(_cursorIndexOfEndTimeLong)) {
            _tmpEndTimeLong = null;
          } else {
            _tmpEndTimeLong = _cursor.getLong(_cursorIndexOfEndTimeLong);
          }
          _item.setEndTimeLong(_tmpEndTimeLong);
          final Long _tmpStartTimeLong;
          if (_cursor.isNull(_cursorIndexOfStartTimeLong)) {
            _tmpStartTimeLong = null;
          } else {
            _tmpStartTimeLong = _cursor.getLong(_cursorIndexOfStartTimeLong);
          }
          _item.setStartTimeLong(_tmpStartTimeLong);
          final Long _tmpEndDateLong;
          if (_cursor.isNull(_cursorIndexOfEndDateLong)) {
            _tmpEndDateLong = null;
          } else {
            _tmpEndDateLong = _cursor.getLong(_cursorIndexOfEndDateLong);
          }
          _item.setEndDateLong(_tmpEndDateLong);
          final double _tmpEpochDate;
          _tmpEpochDate = _cursor.getDouble(_cursorIndexOfEpochDate);
          _item.setEpochDate(_tmpEpochDate);
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _item.key = null;
          } else {
            _item.key = _cursor.getString(_cursorIndexOfKey);
          }
          final Integer _tmpQuantity;
          if (_cursor.isNull(_cursorIndexOfQuantity)) {
            _tmpQuantity = null;
          } else {
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
          }
          _item.setQuantity(_tmpQuantity);
          final String _tmpTime;
          if (_cursor.isNull(_cursorIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
          }
          _item.setTime(_tmpTime);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          _item.setType(_tmpType);
          final String _tmpRevisionKey;
          if (_cursor.isNull(_cursorIndexOfRevisionKey)) {
            _tmpRevisionKey = null;
          } else {
            _tmpRevisionKey = _cursor.getString(_cursorIndexOfRevisionKey);
          }
          _item.setRevisionKey(_tmpRevisionKey);
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item.setStoreNumber(_tmpStoreNumber);
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item.setCreatedDateLong(_tmpCreatedDateLong);
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item.setUpdatedDateLong(_tmpUpdatedDateLong);
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item.setSyncStatus(_tmpSyncStatus);
          _result.add(_item);
        }
        // As in the other list reads, the transaction is committed only after the full list is
        // built.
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
  public List<String> getUnscheduledKeysBeforeDate(final long date) {
    // Only the key column is selected, so the cursor has exactly one column. The mapping below
    // reads it by position without a name lookup.
    final String _sql = "SELECT `key` FROM UnscheduledPrepping WHERE `epochDate` < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long argument is primitive and needs no null branch. SQLite compares this integer
    // against the stored real epochDate values numerically.
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // One string per matching row, presized to the row count. Rows with a NULL key contribute
        // a null element rather than being skipped, so the list size equals the number of matching
        // rows.
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _item;
          // Column 0 is the sole selected column, key. A NULL there becomes a null entry in the
          // list.
          if (_cursor.isNull(0)) {
            _item = null;
          } else {
            _item = _cursor.getString(0);
          }
          _result.add(_item);
        }
        // Committed only after every key has been copied into the list.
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

  /**
   * Returns an empty list because every column here binds and reads directly as a string, long,
   * integer or double, so this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
