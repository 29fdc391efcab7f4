/*
 * Stores and reads PreppingCalculationInfo rows in a Room SQLite table. Rows can be inserted or
 * replaced singly or in a batch, moved from one sync status to another, deleted when created
 * before a cutoff, and read by sync status, by a list of keys, or as a LiveData stream filtered by
 * key prefix and store number. Every write, and both sync-status and LiveData reads, run inside a
 * transaction that commits only when setTransactionSuccessful is reached. The update and delete
 * statements are each built once and shared, so each call must acquire and later release them.
 */
package com.bridabex.goops.database.interfaces.prepping;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.bridabex.goops.database.entity.sync.PreppingCalculationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PreppingCalculationInfoDao_Impl implements PreppingCalculationInfoDao {
  // The database every method runs against; it supplies transactions, queries and the invalidation
  // tracker behind the LiveData query.
  private final RoomDatabase __db;

  // Binds one entity per row into the INSERT OR REPLACE statement, so a row that conflicts on a
  // unique or primary key column replaces the stored row instead of failing the insert.
  private final EntityInsertionAdapter<PreppingCalculationInfo> __insertionAdapterOfPreppingCalculationInfo;

  // Shared compiled UPDATE statement, acquired at the start of each call and released in its
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePreppingCalculationInfoSync;

  // Shared compiled DELETE statement, handled with the same acquire and release pattern as the
  // update statement.
  private final SharedSQLiteStatement __preparedStmtOfDeletePreppingCalculationInfoBeforeDate;

  public PreppingCalculationInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreppingCalculationInfo = new EntityInsertionAdapter<PreppingCalculationInfo>(__db) {
      @Override
      public String createQuery() {
        // The column order here must match the bind indexes 1 to 6 used in bind below.
        return "INSERT OR REPLACE INTO `PreppingCalculationInfo` (`key`,`rawJson`,`storeNumber`,`createdDateLong`,`updatedDateLong`,`syncStatus`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreppingCalculationInfo value) {
        // Each nullable field is bound as SQL NULL when absent, because bindString and bindLong
        // take non-null values; the key is read as a public field while the others go through
        // getters.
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
          stmt.bindLong(6, value.getSyncStatus());
        }
      }
    };
    this.__preparedStmtOfUpdatePreppingCalculationInfoSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new status and the second is the old one, which is why the
        // method binds its parameters in reverse order.
        final String _query = "UPDATE PreppingCalculationInfo set syncStatus = ? where syncStatus = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePreppingCalculationInfoBeforeDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict, so a row whose createdDateLong equals the cutoff is kept, and
        // a row with a NULL createdDateLong never matches and is never deleted.
        final String _query = "DELETE FROM PreppingCalculationInfo WHERE `createdDateLong` < ?";
        return _query;
      }
    };
  }

  // Reports that no type converters are needed, since every column maps directly to a string or
  // number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertPreppingCalculationInfo(final PreppingCalculationInfo preppingCalculationInfo) {
    // Fails fast if called from inside a coroutine-based transaction, since this blocking call
    // would not join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreppingCalculationInfo.insert(preppingCalculationInfo);
      // Reached only if the insert did not throw; otherwise endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPreppingCalculationInfos(
      final List<PreppingCalculationInfo> preppingCalculationInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The batch is all-or-nothing: if the third of five entities fails, the first two are rolled
      // back as well.
      __insertionAdapterOfPreppingCalculationInfo.insert(preppingCalculationInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed; for example, with three rows at status 0, calling this
  // with old 0 and new 1 returns 3.
  @Override
  public int updatePreppingCalculationInfoSync(final Integer oldSyncStatus,
      final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePreppingCalculationInfoSync.acquire();
    int _argIndex = 1;
    // A null status binds NULL, and syncStatus = NULL is never true in SQL, so a null
    // oldSyncStatus updates no rows and returns 0.
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex = 2;
    if (oldSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSyncStatus);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement even when the update throws, so the next
      // call can reuse it.
      __preparedStmtOfUpdatePreppingCalculationInfoSync.release(_stmt);
    }
  }

  @Override
  public int deletePreppingCalculationInfoBeforeDate(final long cal) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePreppingCalculationInfoBeforeDate.acquire();
    int _argIndex = 1;
    // The cutoff is compared directly with createdDateLong, so it must use the same units as the
    // stored values.
    _stmt.bindLong(_argIndex, cal);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePreppingCalculationInfoBeforeDate.release(_stmt);
    }
  }

  @Override
  public List<PreppingCalculationInfo> fetchUnsyncedPreppingCalculationInfoArray(
      final Integer syncStatus) {
    // A null syncStatus binds NULL, which matches no row and yields an empty list.
    final String _sql = "SELECT * FROM PreppingCalculationInfo where syncStatus = ?";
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
      // The cursor is not copied into memory and no cancellation signal is passed, so the read
      // runs to completion inside the open transaction.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up by name once before the loop; a missing column throws
        // instead of reading the wrong data.
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "rawJson");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // The list is presized to the row count to avoid growing it while filling.
        final List<PreppingCalculationInfo> _result = new ArrayList<PreppingCalculationInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PreppingCalculationInfo _item = new PreppingCalculationInfo();
          // The isNull checks keep absent values null on the entity; getLong or getInt on a NULL
          // column would otherwise yield 0.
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
        // Marks the read-only transaction successful so endTransaction commits rather than rolls
        // back; the rows are read from one consistent state.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Returns the pooled query object once the cursor is closed.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<PreppingCalculationInfo>> getPreppingCalculationInfo(final String key,
      final String storeNumber) {
    // The key is a prefix match: key abc matches abc, abc1 and abcdef, and any % or _ inside the
    // argument also acts as a wildcard. Rows without rawJson are excluded, and a null storeNumber
    // matches nothing.
    final String _sql = "SELECT * FROM PreppingCalculationInfo where (`key` LIKE (? || '%')) AND rawJson IS NOT NULL AND storeNumber = ? ";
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
    // The LiveData reruns the callable on a background executor inside a transaction whenever the
    // PreppingCalculationInfo table changes while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[] {"PreppingCalculationInfo"}, true, new Callable<List<PreppingCalculationInfo>>() {
      @Override
      public List<PreppingCalculationInfo> call() throws Exception {
        // This path has no assertNotSuspendingTransaction check, since Room invokes the callable
        // itself rather than the caller's thread.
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
            final List<PreppingCalculationInfo> _result = new ArrayList<PreppingCalculationInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PreppingCalculationInfo _item = new PreppingCalculationInfo();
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
            // Only the cursor is closed here; the statement stays bound so later refreshes can
            // reuse it.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is released only when the callable itself is garbage collected, since
        // every refresh reuses it until then.
        _statement.release();
      }
    });
  }

  // Builds one IN clause with a placeholder per key; a null key binds NULL and matches no row, and
  // a key listed twice still returns its row once.
  @Override
  public List<PreppingCalculationInfo> fetchPreppingCalculationInfoByKeys(List<String> keys) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PreppingCalculationInfo where `key` IN (");
    final int _inputSize = keys.size();
    // Appends one comma-separated placeholder per key, for example ?,?,? when three keys are
    // passed.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, so three keys acquire a query with three bind
    // slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // Unlike the other reads, this query runs without a transaction and relies only on the single
    // SELECT.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "rawJson");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
      final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
      final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final List<PreppingCalculationInfo> _result = new ArrayList<PreppingCalculationInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PreppingCalculationInfo _item_1 = new PreppingCalculationInfo();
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
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are released even if mapping a row throws.
      _statement.release();
    }
  }
}
