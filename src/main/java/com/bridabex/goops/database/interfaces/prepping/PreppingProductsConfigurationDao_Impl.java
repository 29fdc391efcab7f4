/*
 * Stores and reads `PreppingProductsConfiguration` rows in one SQLite table through Room. Writes
 * use one insertion adapter and one reusable update statement, both built in the constructor and
 * shared by every call. Reads build a `RoomSQLiteQuery`, bind its arguments, run it inside a
 * transaction and copy each cursor row, column by column, into a new entity. The two `LiveData`
 * reads rerun their bound query whenever the table is invalidated, while the other methods block
 * on the caller's thread. Each query statement is released either in a `finally` block or, for the
 * `LiveData` reads, in the callable's `finalize`.
 */
package com.bridabex.goops.database.interfaces.prepping;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class PreppingProductsConfigurationDao_Impl implements PreppingProductsConfigurationDao {
  /**
   * Database handle used by every method for transactions, queries and the invalidation tracker
   * that drives the `LiveData` results.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by both insert methods; it binds the six columns in the order the INSERT
   * lists them.
   */
  private final EntityInsertionAdapter<PreppingProductsConfiguration> __insertionAdapterOfPreppingProductsConfiguration;

  /**
   * One compiled UPDATE shared across calls; each use must pair `acquire` with `release` so the
   * next caller can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePreppingProductsConfigurationSync;

  public PreppingProductsConfigurationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreppingProductsConfiguration = new EntityInsertionAdapter<PreppingProductsConfiguration>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a unique or primary-key
        // column replaces that row instead of making the insert fail.
        return "INSERT OR REPLACE INTO `PreppingProductsConfiguration` (`key`,`rawJson`,`storeNumber`,`createdDateLong`,`updatedDateLong`,`syncStatus`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreppingProductsConfiguration value) {
        // Placeholder indexes 1 to 6 follow the column order of the INSERT; each nullable field
        // binds SQL NULL instead of failing on unboxing.
        if (value.key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key);
        }
        if (value.getRawJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRawJson());
        }
        if (value.getStoreNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStoreNumber());
        }
        // The date fields are boxed, so a null date is stored as NULL rather than 0.
        if (value.getCreatedDateLong() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCreatedDateLong());
        }
        if (value.getUpdatedDateLong() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUpdatedDateLong());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(6);
        } else {
          // The Integer status is widened to long, because SQLite binds integers only as long.
          stmt.bindLong(6, value.getSyncStatus());
        }
      }
    };
    this.__preparedStmtOfUpdatePreppingProductsConfigurationSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first ? is the new status and the second is the old one, so
        // `updatePreppingProductsConfigurationSync(0, 1)` moves every row with status 0 to status
        // 1.
        final String _query = "UPDATE PreppingProductsConfiguration set syncStatus = ? where syncStatus = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertPreppingProductsConfiguration(PreppingProductsConfiguration configuration) {
    // Fails fast if called from inside a suspending transaction, before the blocking transaction
    // below is opened.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, `setTransactionSuccessful` is skipped and `endTransaction` rolls the
    // write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreppingProductsConfiguration.insert(configuration);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPreppingProductsConfigurations(
      List<PreppingProductsConfiguration> configurations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element undoes every
      // earlier row of the same call.
      __insertionAdapterOfPreppingProductsConfiguration.insert(configurations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatePreppingProductsConfigurationSync(Integer oldStatus, Integer newStatus) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the `finally` below, even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePreppingProductsConfigurationSync.acquire();
    // Arguments are bound in reverse of the parameter order: `newStatus` goes to the SET
    // placeholder and `oldStatus` to the WHERE placeholder.
    if (newStatus == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, newStatus);
    }
    // A null `oldStatus` yields `syncStatus = NULL`, which SQL never treats as true, so no row
    // changes and the method returns 0.
    if (oldStatus == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindLong(2, oldStatus);
    }
    __db.beginTransaction();
    try {
      // The count of rows whose status was rewritten is what the caller receives.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePreppingProductsConfigurationSync.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PreppingProductsConfiguration>> fetchPreppingProductsConfigurationByKeys(
      List<String> keys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One ? is appended per key, so three keys give `IN (?,?,?)` and three bound arguments.
    _stringBuilder.append("SELECT * FROM PreppingProductsConfiguration where `key` IN (");
    // A null list throws here, before any query is built.
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
    int _argIndex = 1;
    for (String _item : keys) {
      // A null key binds NULL, and `key IN (NULL)` never matches, so that entry adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The callable reruns whenever the named table is invalidated, and the `true` flag runs it
    // inside a transaction. The same bound statement serves every rerun, so it is not released in
    // `call`.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PreppingProductsConfiguration"}, true, new Callable<List<PreppingProductsConfiguration>>() {
      @Override
      public List<PreppingProductsConfiguration> call() throws Exception {
        // The transaction makes the SELECT and all row reads see one consistent snapshot.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indexes are looked up once by name before the loop, and the lookup throws if
            // the result lacks a column.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "rawJson");
            final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
            final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
            final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // The list is presized to the cursor's row count, so adding rows never grows it.
            final List<PreppingProductsConfiguration> _result = new ArrayList<PreppingProductsConfiguration>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PreppingProductsConfiguration _item_1;
              _item_1 = new PreppingProductsConfiguration();
              // A NULL column becomes a null field, not 0 or an empty string, because every field
              // is either a String or a boxed number.
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _item_1.key = null;
              } else {
                _item_1.key = _cursor.getString(_cursorIndexOfKey);
              }
              if (_cursor.isNull(_cursorIndexOfRawJson)) {
                _item_1.setRawJson(null);
              } else {
                _item_1.setRawJson(_cursor.getString(_cursorIndexOfRawJson));
              }
              if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
                _item_1.setStoreNumber(null);
              } else {
                _item_1.setStoreNumber(_cursor.getString(_cursorIndexOfStoreNumber));
              }
              if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
                _item_1.setCreatedDateLong(null);
              } else {
                _item_1.setCreatedDateLong(_cursor.getLong(_cursorIndexOfCreatedDateLong));
              }
              if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
                _item_1.setUpdatedDateLong(null);
              } else {
                _item_1.setUpdatedDateLong(_cursor.getLong(_cursorIndexOfUpdatedDateLong));
              }
              if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                _item_1.setSyncStatus(null);
              } else {
                // `syncStatus` is read as int to match the Integer field that the insert wrote as
                // long.
                _item_1.setSyncStatus(_cursor.getInt(_cursorIndexOfSyncStatus));
              }
              _result.add(_item_1);
            }
            // Marking the read-only transaction successful lets it end with a commit rather than a
            // rollback.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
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
  public List<PreppingProductsConfiguration> fetchPreppingProductsConfigurationByKeysSync(
      List<String> keys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PreppingProductsConfiguration where `key` IN (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The arguments are bound before the check, so nothing has touched the database if the check
    // fails.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cursor is closed before the statement is released, in the inner `finally`, and both
      // happen before the transaction ends.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "rawJson");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final List<PreppingProductsConfiguration> _result = new ArrayList<PreppingProductsConfiguration>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PreppingProductsConfiguration _item_1;
          _item_1 = new PreppingProductsConfiguration();
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _item_1.key = null;
          } else {
            _item_1.key = _cursor.getString(_cursorIndexOfKey);
          }
          if (_cursor.isNull(_cursorIndexOfRawJson)) {
            _item_1.setRawJson(null);
          } else {
            _item_1.setRawJson(_cursor.getString(_cursorIndexOfRawJson));
          }
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _item_1.setStoreNumber(null);
          } else {
            _item_1.setStoreNumber(_cursor.getString(_cursorIndexOfStoreNumber));
          }
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _item_1.setCreatedDateLong(null);
          } else {
            _item_1.setCreatedDateLong(_cursor.getLong(_cursorIndexOfCreatedDateLong));
          }
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _item_1.setUpdatedDateLong(null);
          } else {
            _item_1.setUpdatedDateLong(_cursor.getLong(_cursorIndexOfUpdatedDateLong));
          }
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _item_1.setSyncStatus(null);
          } else {
            _item_1.setSyncStatus(_cursor.getInt(_cursorIndexOfSyncStatus));
          }
          _result.add(_item_1);
        }
        // The returned list is fully built before the cursor closes, so callers hold plain objects
        // that do not depend on the cursor.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The statement goes back to Room's pool here, so this method keeps no reference after it
        // returns.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PreppingProductsConfiguration> fetchUnSyncedPreppingProductsConfiguration(
      Integer syncStatus) {
    // A null `syncStatus` becomes `syncStatus = NULL`, which matches nothing, so an empty list
    // comes back.
    final String _sql = "SELECT * FROM PreppingProductsConfiguration where syncStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "rawJson");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // The list may be empty but never null, because rows are only added inside the loop.
        final List<PreppingProductsConfiguration> _result = new ArrayList<PreppingProductsConfiguration>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PreppingProductsConfiguration _item;
          _item = new PreppingProductsConfiguration();
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _item.key = null;
          } else {
            _item.key = _cursor.getString(_cursorIndexOfKey);
          }
          if (_cursor.isNull(_cursorIndexOfRawJson)) {
            _item.setRawJson(null);
          } else {
            _item.setRawJson(_cursor.getString(_cursorIndexOfRawJson));
          }
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _item.setStoreNumber(null);
          } else {
            _item.setStoreNumber(_cursor.getString(_cursorIndexOfStoreNumber));
          }
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _item.setCreatedDateLong(null);
          } else {
            _item.setCreatedDateLong(_cursor.getLong(_cursorIndexOfCreatedDateLong));
          }
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _item.setUpdatedDateLong(null);
          } else {
            _item.setUpdatedDateLong(_cursor.getLong(_cursorIndexOfUpdatedDateLong));
          }
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _item.setSyncStatus(null);
          } else {
            _item.setSyncStatus(_cursor.getInt(_cursorIndexOfSyncStatus));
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
  public LiveData<PreppingProductsConfiguration> fetchLatestProductsConfiguration(String storeId) {
    // Picks the single row for the store with the largest `createdDateLong`. Given rows created at
    // 100 and 200, the one at 200 wins, and SQLite sorts NULL dates last in DESC order.
    final String _sql = "SELECT * FROM PreppingProductsConfiguration WHERE storeNumber = ? ORDER BY createdDateLong DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    // Any change to the table, even for another store, reruns this query and pushes the current
    // newest row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PreppingProductsConfiguration"}, true, new Callable<PreppingProductsConfiguration>() {
      @Override
      public PreppingProductsConfiguration call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "rawJson");
            final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
            final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
            final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final PreppingProductsConfiguration _result;
            // If the store has no rows, `moveToFirst` returns false, and the `LiveData` then emits
            // null instead of an entity.
            if (_cursor.moveToFirst()) {
              _result = new PreppingProductsConfiguration();
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _result.key = null;
              } else {
                _result.key = _cursor.getString(_cursorIndexOfKey);
              }
              if (_cursor.isNull(_cursorIndexOfRawJson)) {
                _result.setRawJson(null);
              } else {
                _result.setRawJson(_cursor.getString(_cursorIndexOfRawJson));
              }
              if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
                _result.setStoreNumber(null);
              } else {
                _result.setStoreNumber(_cursor.getString(_cursorIndexOfStoreNumber));
              }
              if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
                _result.setCreatedDateLong(null);
              } else {
                _result.setCreatedDateLong(_cursor.getLong(_cursorIndexOfCreatedDateLong));
              }
              if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
                _result.setUpdatedDateLong(null);
              } else {
                _result.setUpdatedDateLong(_cursor.getLong(_cursorIndexOfUpdatedDateLong));
              }
              if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                _result.setSyncStatus(null);
              } else {
                _result.setSyncStatus(_cursor.getInt(_cursorIndexOfSyncStatus));
              }
            } else {
              // The null also covers a null `storeId`, since `storeNumber = NULL` never matches.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is collected, because each table change
        // reruns the same bound statement.
        _statement.release();
      }
    });
  }

  /**
   * The DAO uses no type converters, so an empty list is returned.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
