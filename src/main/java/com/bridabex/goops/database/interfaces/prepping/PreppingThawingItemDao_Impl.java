/*
 * Maps PreppingThawingItem entities to and from the PreppingThawingItem SQLite table through Room.
 * An insertion adapter writes all 24 columns with INSERT OR REPLACE, and a shared UPDATE rewrites
 * sync status in bulk. The other methods bind keys and a store number into SELECT, DELETE and
 * grouped COUNT queries, then copy each cursor row into a new entity column by column, keeping SQL
 * NULL as Java null. Blocking methods run on the calling thread inside their own transaction.
 * LiveData and Maybe methods bind their arguments at once but defer the query until the result is
 * observed or subscribed.
 */
package com.bridabex.goops.database.interfaces.prepping;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.goops.database.entity.sync.PreppingThawingItem;
import com.bridabex.goops.entity.PreppingThawingScheduleCount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;

/**
 * Implements the DAO contract over one RoomDatabase. Each method pairs a SQL string with argument
 * binding and a transaction, and read methods add a field-by-field cursor mapping. Apart from the
 * database reference, the only state shared between calls is the two reusable statement holders
 * created in the constructor; every other object is local to a single call.
 */
public final class PreppingThawingItemDao_Impl implements PreppingThawingItemDao {
  /**
   * Database that every method opens transactions on and compiles statements or runs cursors
   * against. It also supplies the invalidation tracker that re-runs the LiveData queries when the
   * PreppingThawingItem table changes.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE. It is built once in the constructor and shared
   * by both insert methods, which only call it inside a transaction they opened themselves.
   */
  private final EntityInsertionAdapter<PreppingThawingItem> __insertionAdapterOfPreppingThawingItem;

  /**
   * Holds the single compiled UPDATE behind updatePreppingThawingItemSync. Each use must pair
   * acquire with release; otherwise the next call cannot reuse this statement and must compile a
   * fresh one.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePreppingThawingItemSync;

  /**
   * Builds both statement helpers up front but compiles no SQL yet. Each helper turns its
   * createQuery text into a compiled statement the first time an insert or sync update acquires
   * it, and keeps that statement for later calls.
   */
  public PreppingThawingItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter that supplies the INSERT text and the per-entity bind routine. Both its
    // single-entity and list insert overloads acquire one compiled statement, then bind and
    // execute it once per entity before releasing it.
    this.__insertionAdapterOfPreppingThawingItem = new EntityInsertionAdapter<PreppingThawingItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that collides with an existing row on a primary key or unique
        // constraint first deletes that row and then inserts. Re-inserting an entity therefore
        // overwrites every column, including ones the new object leaves null. The 24 placeholders
        // line up one to one with the column list, and bind below must fill them in exactly this
        // order.
        return "INSERT OR REPLACE INTO `PreppingThawingItem` (`key`,`scheduleKey`,`inventoryKey`,`containersValue`,`printedValue`,`reprintedValue`,`numberOfPrintedLabels`,`completedTimeLong`,`unscheduledPreppingKey`,`countedDateLong`,`countValue`,`userContainersValue`,`userContainersPercentage`,`userKey`,`countingUser`,`isAdded`,`cambroSize`,`actualTotalLoose`,`actualTotalCase`,`configKey`,`storeNumber`,`createdDateLong`,`updatedDateLong`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into placeholders 1 to 24. Every nullable wrapper is tested before
      // binding, because passing a null Integer, Long or Double to bindLong or bindDouble would
      // unbox it and throw NullPointerException. A null field becomes SQL NULL instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, PreppingThawingItem value) {
        // The key is read as a public field rather than through a getter. This matches the read
        // side, which assigns the field directly.
        if (value.key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key);
        }
        // scheduleKey is the first of the two keys that most queries test with an OR. A row
        // written with only one of the two keys set can still be found through that one.
        if (value.getScheduleKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScheduleKey());
        }
        if (value.getInventoryKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInventoryKey());
        }
        // Doubles go through bindDouble and keep their fractional part, so a containers value of
        // 2.5 is stored as REAL 2.5. The count, user containers and percentage values at
        // placeholders 11 to 13 follow the same path.
        if (value.getContainersValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getContainersValue());
        }
        // Integer counters are widened to long for bindLong. The read side narrows them back with
        // getInt, which fits because they were written from int values.
        if (value.getPrintedValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPrintedValue());
        }
        if (value.getReprintedValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getReprintedValue());
        }
        if (value.getNumberOfPrintedLabels() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getNumberOfPrintedLabels());
        }
        // Time values are Longs bound as INTEGER. completedTimeLong matters to several queries: a
        // null here keeps the row inside the count from checkCompletedTimeLong, and outside both
        // grouped counts, which require IS NOT NULL.
        if (value.getCompletedTimeLong() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCompletedTimeLong());
        }
        // unscheduledPreppingKey is the second column that keyed queries match a caller's key
        // against. The unscheduled-only lookups match on it alone.
        if (value.getUnscheduledPreppingKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUnscheduledPreppingKey());
        }
        if (value.getCountedDateLong() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCountedDateLong());
        }
        if (value.getCountValue() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getCountValue());
        }
        if (value.getUserContainersValue() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getUserContainersValue());
        }
        if (value.getUserContainersPercentage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getUserContainersPercentage());
        }
        if (value.getUserKey() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserKey());
        }
        if (value.getCountingUser() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCountingUser());
        }
        // SQLite has no boolean type, so the nullable Boolean is turned into an Integer first.
        // True becomes 1, false becomes 0, and an unset value stays null. For example, isAdded()
        // returning false binds 0 at placeholder 16.
        final Integer _tmp;
        if (value.isAdded() == null) {
          _tmp = null;
        } else {
          _tmp = value.isAdded() ? 1 : 0;
        }
        // Binding goes through the Integer temporary so that an unset flag reaches the column as
        // NULL, not 0. The read side relies on this to tell an unset flag from false.
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp);
        }
        if (value.getCambroSize() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCambroSize());
        }
        // The actual total loose and actual total case values are stored as TEXT with bindString.
        // Any numeric meaning in them is left to whoever reads the entity.
        if (value.getActualTotalLoose() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getActualTotalLoose());
        }
        if (value.getActualTotalCase() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getActualTotalCase());
        }
        if (value.getConfigKey() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getConfigKey());
        }
        // storeNumber appears in the WHERE clause of every key-based query in this class. A row
        // saved with a null store number is never matched by those queries, because storeNumber =
        // ? is never true for NULL.
        if (value.getStoreNumber() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getStoreNumber());
        }
        if (value.getCreatedDateLong() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getCreatedDateLong());
        }
        if (value.getUpdatedDateLong() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getUpdatedDateLong());
        }
        // syncStatus is bound last, at placeholder 24. updatePreppingThawingItemSync rewrites this
        // column in bulk, and fetchUnsyncedPreppingThawingItem filters on it.
        if (value.getSyncStatus() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getSyncStatus());
        }
      }
    };
    // Shared UPDATE that moves every row from one sync status value to another. The compiled
    // statement is reused across calls through acquire and release rather than being rebuilt each
    // time.
    this.__preparedStmtOfUpdatePreppingThawingItemSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder holds the new value and the second holds the value to match, the
        // reverse of the method's parameter order. Binding a null match value gives syncStatus =
        // NULL, which SQL never treats as true, so no rows change.
        final String _query = "UPDATE PreppingThawingItem set syncStatus = ? where syncStatus = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row inside its own transaction, so the write is committed completely
   * or not at all.
   */
  @Override
  public void insertPreppingThawingItem(final PreppingThawingItem item) {
    // Room guard that throws IllegalStateException when this thread carries a suspending
    // transaction context but holds no open transaction. This keeps a blocking write from running
    // outside that suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction opens before the adapter binds anything. If insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreppingThawingItem.insert(item);
      // Marks the work for commit. It is reached only when the insert returned normally.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs. It commits when the transaction was marked successful and rolls back
      // otherwise, and it closes the transaction on this connection either way.
      __db.endTransaction();
    }
  }

  /**
   * Writes a whole list in one transaction, so either every entity is stored or, if any insert
   * throws, none are. An empty list commits without writing anything. Entities are inserted in
   * list order, so when two collide on a unique constraint the later one in the list replaces the
   * earlier one.
   */
  @Override
  public void insertPreppingThawingItems(final List<PreppingThawingItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the one compiled statement once per element, in iteration order. A null
      // list throws when iteration starts, and the transaction is then rolled back.
      __insertionAdapterOfPreppingThawingItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Counts rows for a key and store whose completedTimeLong is still NULL, testing the key against
   * both scheduleKey and unscheduledPreppingKey. With three rows under key K and one of them
   * completed, it returns 2. With no matching rows it returns 0, not null, because COUNT(*)
   * without GROUP BY always yields exactly one row.
   */
  @Override
  public Integer checkCompletedTimeLong(final String key, final String storeNumber) {
    // The OR is wrapped in parentheses so the store and NULL tests apply to both key comparisons.
    // Without them, AND would bind more tightly than OR and only the unscheduled branch would be
    // filtered by store.
    final String _sql = "SELECT  COUNT(*) as count FROM PreppingThawingItem where (scheduleKey = ? OR unscheduledPreppingKey = ?) and storeNumber = ? and completedTimeLong is null ";
    // Takes a pooled query object sized for three placeholders. It must be released exactly once,
    // which the inner finally does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The same key fills placeholder 1 and placeholder 2, once for each column in the OR. A null
    // key binds NULL to both, so no row can match.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    // storeNumber fills the third placeholder. A null store makes the store test false for every
    // row, so the count comes back 0.
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    // Binding is complete before the guard and the transaction, so a misuse fails before any
    // cursor is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Integer _result;
      // Runs the count with the cursor not copied and with no cancellation signal. The cursor
      // stays open until the inner finally closes it.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // A bare COUNT(*) always yields a row, so this branch supplies the result in practice. The
        // else branch covers a cursor that comes back with no rows.
        if (_cursor.moveToFirst()) {
          final Integer _tmp;
          // Column 0 is the aliased count. It is read into a boxed Integer so that a NULL would
          // come back as null, although COUNT itself always produces a number.
          if (_cursor.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(0);
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        // Commit marker for a read-only transaction. Ending the transaction either way changes no
        // data.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closes the cursor before releasing the query object. Both steps happen before
        // endTransaction in the outer finally, even if reading throws.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes rows of one store whose scheduleKey is in keys, or whose unscheduledPreppingKey is in
   * keys or in keys_, and returns how many rows were removed. Neither list may be null, because
   * calling size() on null throws before any SQL is built.
   */
  @Override
  public int deletePreppingThawingItems(final List<String> keys, final List<String> keys_,
      final String storeNumber) {
    __db.assertNotSuspendingTransaction();
    // The SQL text is built on every call, because each IN list needs as many placeholders as its
    // list has elements.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM PreppingThawingItem where (scheduleKey IN(");
    final int _inputSize = keys.size();
    // Writes one comma-separated ? per key, so two keys give IN(?,?). An empty list gives IN(),
    // which SQLite accepts and which matches nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") OR unscheduledPreppingKey IN(");
    // keys is sized a second time for the first unscheduledPreppingKey list. The statement ends up
    // with three runs of placeholders: keys, keys again, then keys_.
    final int _inputSize_1 = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // The third run tests unscheduledPreppingKey against keys_. Together with the run above, a row
    // is deleted if its unscheduled key appears in either list.
    _stringBuilder.append(") OR unscheduledPreppingKey IN(");
    final int _inputSize_2 = keys_.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    // The two closing parentheses end the last IN list and the whole OR group, so the store filter
    // applies to all three key tests together.
    _stringBuilder.append(")) and storeNumber = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh on each call, since its text depends on the list sizes. All
    // arguments are bound before the transaction opens.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds keys into placeholders 1 to n for the scheduleKey list. A null element binds NULL,
    // which no IN test matches.
    for (String _item : keys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Resets the index to 1 + n so the second copy of keys fills placeholders n+1 to 2n. The loop
    // above had already left the index there, so this only makes the position explicit.
    _argIndex = 1 + _inputSize;
    for (String _item_1 : keys) {
      if (_item_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // keys_ starts after both copies of keys. With keys of size 2 and keys_ of size 1, its single
    // value goes to placeholder 5.
    _argIndex = 1 + _inputSize + _inputSize_1;
    for (String _item_2 : keys_) {
      if (_item_2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item_2);
      }
      _argIndex++;
    }
    // The store number always takes the last placeholder. In the same example that is 1 + 2 + 2 +
    // 1 = 6, matching the six ? marks in the text.
    _argIndex = 1 + _inputSize + _inputSize_1 + _inputSize_2;
    if (storeNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, storeNumber);
    }
    // Only the execution runs inside the transaction. If it throws, setTransactionSuccessful is
    // skipped and any partial deletion is rolled back.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows the DELETE removed, and that number is the
      // method's result. It is 0 when nothing matched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Moves every row whose syncStatus equals syncValue to newSyncValue and returns the number of
   * rows changed. With five rows at status 0, moving 0 to 1 returns 5. No store or key filter
   * applies, so rows of every store are affected.
   */
  @Override
  public int updatePreppingThawingItemSync(final Integer syncValue, final Integer newSyncValue) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled UPDATE. The finally block returns it after the transaction ends,
    // so a failed update still frees it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePreppingThawingItemSync.acquire();
    int _argIndex = 1;
    // newSyncValue goes to placeholder 1, the SET side, even though it is the second parameter. A
    // null value sets the column to NULL on every matched row.
    if (newSyncValue == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncValue);
    }
    _argIndex = 2;
    // syncValue goes to placeholder 2, the WHERE side. A null here matches no row, so the method
    // returns 0.
    if (syncValue == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, syncValue);
    }
    // The transaction covers only the execution, so all matched rows change together or, if
    // execution throws, none do.
    __db.beginTransaction();
    try {
      // The changed-row count from SQLite is captured before the commit marker and returned after
      // the transaction has been ended by the finally block.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement goes back to the holder only once the
      // transaction that used it is closed. Without the release, the next call would compile a
      // fresh statement instead of reusing this one.
      __preparedStmtOfUpdatePreppingThawingItemSync.release(_stmt);
    }
  }

  /**
   * Returns every row, in any store, whose syncStatus equals the argument, mapped into new
   * entities. The list is empty when nothing matches, and also when syncStatus is null, because =
   * NULL never matches.
   */
  @Override
  public List<PreppingThawingItem> fetchUnsyncedPreppingThawingItem(final Integer syncStatus) {
    final String _sql = "SELECT * FROM PreppingThawingItem where syncStatus = ?";
    // Pooled query with a single placeholder. It is released in the inner finally after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    // The guard runs after binding but before the transaction opens, so a misuse fails without
    // touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // SELECT * returns every column of the table. Their positions are looked up by name below
      // rather than assumed from the column order.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Each column index is resolved once, before the row loop. getColumnIndexOrThrow throws
        // IllegalArgumentException if a column is missing, so a mismatch between the table and
        // this mapping fails here instead of being read silently.
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfScheduleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleKey");
        final int _cursorIndexOfInventoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryKey");
        final int _cursorIndexOfContainersValue = CursorUtil.getColumnIndexOrThrow(_cursor, "containersValue");
        final int _cursorIndexOfPrintedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "printedValue");
        final int _cursorIndexOfReprintedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "reprintedValue");
        final int _cursorIndexOfNumberOfPrintedLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfPrintedLabels");
        final int _cursorIndexOfCompletedTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "completedTimeLong");
        final int _cursorIndexOfUnscheduledPreppingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unscheduledPreppingKey");
        final int _cursorIndexOfCountedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "countedDateLong");
        final int _cursorIndexOfCountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "countValue");
        final int _cursorIndexOfUserContainersValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userContainersValue");
        final int _cursorIndexOfUserContainersPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "userContainersPercentage");
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
        final int _cursorIndexOfCountingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "countingUser");
        // The Boolean flag lives in a column named isAdded, while the local name drops the is
        // prefix. The lookup must keep the column's real name.
        final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
        final int _cursorIndexOfCambroSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cambroSize");
        final int _cursorIndexOfActualTotalLoose = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTotalLoose");
        final int _cursorIndexOfActualTotalCase = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTotalCase");
        final int _cursorIndexOfConfigKey = CursorUtil.getColumnIndexOrThrow(_cursor, "configKey");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // Pre-sizes the list to the cursor's row count, so adding every row never has to grow the
        // backing array.
        final List<PreppingThawingItem> _result = new ArrayList<PreppingThawingItem>(_cursor.getCount());
        // The cursor starts before the first row, so moveToNext visits each row exactly once. On
        // an empty result the loop never runs and an empty list is returned.
        while (_cursor.moveToNext()) {
          final PreppingThawingItem _item;
          // A new entity is created for each row, so the returned list never shares one object
          // between rows or between calls.
          _item = new PreppingThawingItem();
          final String _tmpKey;
          // Every column is null-checked before it is read, because the numeric getters would turn
          // NULL into 0 and lose the difference between unset and zero. Strings follow the same
          // pattern for uniformity.
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          // key is assigned to the field directly, mirroring the adapter's direct field read.
          // Every other column goes through a setter.
          _item.key = _tmpKey;
          final String _tmpScheduleKey;
          if (_cursor.isNull(_cursorIndexOfScheduleKey)) {
            _tmpScheduleKey = null;
          } else {
            _tmpScheduleKey = _cursor.getString(_cursorIndexOfScheduleKey);
          }
          _item.setScheduleKey(_tmpScheduleKey);
          final String _tmpInventoryKey;
          if (_cursor.isNull(_cursorIndexOfInventoryKey)) {
            _tmpInventoryKey = null;
          } else {
            _tmpInventoryKey = _cursor.getString(_cursorIndexOfInventoryKey);
          }
          _item.setInventoryKey(_tmpInventoryKey);
          final Double _tmpContainersValue;
          if (_cursor.isNull(_cursorIndexOfContainersValue)) {
            _tmpContainersValue = null;
          } else {
            // getDouble reads REAL columns back unchanged, so the 2.5 stored by the adapter
            // returns as 2.5.
            _tmpContainersValue = _cursor.getDouble(_cursorIndexOfContainersValue);
          }
          _item.setContainersValue(_tmpContainersValue);
          final Integer _tmpPrintedValue;
          if (_cursor.isNull(_cursorIndexOfPrintedValue)) {
            _tmpPrintedValue = null;
          } else {
            // getInt narrows the stored INTEGER back to int. The adapter wrote these columns from
            // Integer values, so the narrowing loses nothing.
            _tmpPrintedValue = _cursor.getInt(_cursorIndexOfPrintedValue);
          }
          _item.setPrintedValue(_tmpPrintedValue);
          final Integer _tmpReprintedValue;
          if (_cursor.isNull(_cursorIndexOfReprintedValue)) {
            _tmpReprintedValue = null;
          } else {
            _tmpReprintedValue = _cursor.getInt(_cursorIndexOfReprintedValue);
          }
          _item.setReprintedValue(_tmpReprintedValue);
          final Integer _tmpNumberOfPrintedLabels;
          if (_cursor.isNull(_cursorIndexOfNumberOfPrintedLabels)) {
            _tmpNumberOfPrintedLabels = null;
          } else {
            _tmpNumberOfPrintedLabels = _cursor.getInt(_cursorIndexOfNumberOfPrintedLabels);
          }
          _item.setNumberOfPrintedLabels(_tmpNumberOfPrintedLabels);
          final Long _tmpCompletedTimeLong;
          if (_cursor.isNull(_cursorIndexOfCompletedTimeLong)) {
            _tmpCompletedTimeLong = null;
          } else {
            // Time columns are read with getLong, so values wider than int keep every bit.
            _tmpCompletedTimeLong = _cursor.getLong(_cursorIndexOfCompletedTimeLong);
          }
          _item.setCompletedTimeLong(_tmpCompletedTimeLong);
          final String _tmpUnscheduledPreppingKey;
          if (_cursor.isNull(_cursorIndexOfUnscheduledPreppingKey)) {
            _tmpUnscheduledPreppingKey = null;
          } else {
            _tmpUnscheduledPreppingKey = _cursor.getString(_cursorIndexOfUnscheduledPreppingKey);
          }
          _item.setUnscheduledPreppingKey(_tmpUnscheduledPreppingKey);
          final Long _tmpCountedDateLong;
          if (_cursor.isNull(_cursorIndexOfCountedDateLong)) {
            _tmpCountedDateLong = null;
          } else {
            _tmpCountedDateLong = _cursor.getLong(_cursorIndexOfCountedDateLong);
          }
          _item.setCountedDateLong(_tmpCountedDateLong);
          final Double _tmpCountValue;
          if (_cursor.isNull(_cursorIndexOfCountValue)) {
            _tmpCountValue = null;
          } else {
            _tmpCountValue = _cursor.getDouble(_cursorIndexOfCountValue);
          }
          _item.setCountValue(_tmpCountValue);
          final Double _tmpUserContainersValue;
          if (_cursor.isNull(_cursorIndexOfUserContainersValue)) {
            _tmpUserContainersValue = null;
          } else {
            _tmpUserContainersValue = _cursor.getDouble(_cursorIndexOfUserContainersValue);
          }
          _item.setUserContainersValue(_tmpUserContainersValue);
          final Double _tmpUserContainersPercentage;
          if (_cursor.isNull(_cursorIndexOfUserContainersPercentage)) {
            _tmpUserContainersPercentage = null;
          } else {
            _tmpUserContainersPercentage = _cursor.getDouble(_cursorIndexOfUserContainersPercentage);
          }
          _item.setUserContainersPercentage(_tmpUserContainersPercentage);
          final String _tmpUserKey;
          if (_cursor.isNull(_cursorIndexOfUserKey)) {
            _tmpUserKey = null;
          } else {
            _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
          }
          _item.setUserKey(_tmpUserKey);
          final String _tmpCountingUser;
          if (_cursor.isNull(_cursorIndexOfCountingUser)) {
            _tmpCountingUser = null;
          } else {
            _tmpCountingUser = _cursor.getString(_cursorIndexOfCountingUser);
          }
          _item.setCountingUser(_tmpCountingUser);
          // isAdded is first read into an Integer, so that a NULL column stays distinguishable
          // from 0 before the Boolean conversion.
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfAdded)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfAdded);
          }
          final Boolean _tmpAdded;
          if (_tmp == null) {
            _tmpAdded = null;
          } else {
            // Any non-zero value maps to true. Stored 1 becomes true and 0 becomes false; a stored
            // 2 would also read as true.
            _tmpAdded = _tmp != 0;
          }
          _item.setAdded(_tmpAdded);
          final String _tmpCambroSize;
          if (_cursor.isNull(_cursorIndexOfCambroSize)) {
            _tmpCambroSize = null;
          } else {
            _tmpCambroSize = _cursor.getString(_cursorIndexOfCambroSize);
          }
          _item.setCambroSize(_tmpCambroSize);
          final String _tmpActualTotalLoose;
          if (_cursor.isNull(_cursorIndexOfActualTotalLoose)) {
            _tmpActualTotalLoose = null;
          } else {
            _tmpActualTotalLoose = _cursor.getString(_cursorIndexOfActualTotalLoose);
          }
          _item.setActualTotalLoose(_tmpActualTotalLoose);
          final String _tmpActualTotalCase;
          if (_cursor.isNull(_cursorIndexOfActualTotalCase)) {
            _tmpActualTotalCase = null;
          } else {
            _tmpActualTotalCase = _cursor.getString(_cursorIndexOfActualTotalCase);
          }
          _item.setActualTotalCase(_tmpActualTotalCase);
          final String _tmpConfigKey;
          if (_cursor.isNull(_cursorIndexOfConfigKey)) {
            _tmpConfigKey = null;
          } else {
            _tmpConfigKey = _cursor.getString(_cursorIndexOfConfigKey);
          }
          _item.setConfigKey(_tmpConfigKey);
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
          // Rows are added in cursor order. The query has no ORDER BY, so that order is whatever
          // SQLite produces.
          _result.add(_item);
        }
        // Commit marker for the read. Returning here still runs both finally blocks, which close
        // the cursor, release the query and end the transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Returns the query object to Room's shared pool. It must not be touched after this line,
        // since another call may reuse it.
        _statement.release();
      }
    } finally {
      // Ends the transaction after the cursor is gone, whether the mapping succeeded or threw.
      __db.endTransaction();
    }
  }

  /**
   * Filters only by store and by unscheduledPreppingKey being in keys. The query has no syncStatus
   * condition, so rows in any sync state are returned, and scheduleKey is never compared.
   */
  @Override
  public List<PreppingThawingItem> fetchUnsyncedPreppingThawingItemForScheduleKeys(
      final String storeNumber, final List<String> keys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The store comes first in this text, so it takes placeholder 1 and the keys follow from 2.
    _stringBuilder.append("SELECT * FROM PreppingThawingItem  where storeNumber = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND unscheduledPreppingKey IN(");
    final int _inputSize = keys.size();
    // Writes one ? per key. An empty list yields IN(), which matches nothing, so the result is an
    // empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One store placeholder plus one per key: three keys give four arguments, and that count sizes
    // the pooled query.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    // Keys start at index 2 and advance by one, so three keys fill placeholders 2, 3 and 4.
    _argIndex = 2;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The guard is checked only after all binding, just before the read transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfScheduleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleKey");
        final int _cursorIndexOfInventoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryKey");
        final int _cursorIndexOfContainersValue = CursorUtil.getColumnIndexOrThrow(_cursor, "containersValue");
        final int _cursorIndexOfPrintedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "printedValue");
        final int _cursorIndexOfReprintedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "reprintedValue");
        final int _cursorIndexOfNumberOfPrintedLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfPrintedLabels");
        final int _cursorIndexOfCompletedTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "completedTimeLong");
        final int _cursorIndexOfUnscheduledPreppingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unscheduledPreppingKey");
        final int _cursorIndexOfCountedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "countedDateLong");
        final int _cursorIndexOfCountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "countValue");
        final int _cursorIndexOfUserContainersValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userContainersValue");
        final int _cursorIndexOfUserContainersPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "userContainersPercentage");
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
        final int _cursorIndexOfCountingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "countingUser");
        final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
        final int _cursorIndexOfCambroSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cambroSize");
        final int _cursorIndexOfActualTotalLoose = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTotalLoose");
        final int _cursorIndexOfActualTotalCase = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTotalCase");
        final int _cursorIndexOfConfigKey = CursorUtil.getColumnIndexOrThrow(_cursor, "configKey");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // Capacity equals the number of matching rows, so three matches create a list with room
        // for exactly three.
        final List<PreppingThawingItem> _result = new ArrayList<PreppingThawingItem>(_cursor.getCount());
        // The row variable is named _item_1 only because _item was already used as the binding
        // loop variable; its scope is this loop body.
        while (_cursor.moveToNext()) {
          final PreppingThawingItem _item_1;
          _item_1 = new PreppingThawingItem();
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          _item_1.key = _tmpKey;
          final String _tmpScheduleKey;
          if (_cursor.isNull(_cursorIndexOfScheduleKey)) {
            _tmpScheduleKey = null;
          } else {
            _tmpScheduleKey = _cursor.getString(_cursorIndexOfScheduleKey);
          }
          _item_1.setScheduleKey(_tmpScheduleKey);
          final String _tmpInventoryKey;
          if (_cursor.isNull(_cursorIndexOfInventoryKey)) {
            _tmpInventoryKey = null;
          } else {
            _tmpInventoryKey = _cursor.getString(_cursorIndexOfInventoryKey);
          }
          _item_1.setInventoryKey(_tmpInventoryKey);
          final Double _tmpContainersValue;
          if (_cursor.isNull(_cursorIndexOfContainersValue)) {
            _tmpContainersValue = null;
          } else {
            _tmpContainersValue = _cursor.getDouble(_cursorIndexOfContainersValue);
          }
          _item_1.setContainersValue(_tmpContainersValue);
          final Integer _tmpPrintedValue;
          if (_cursor.isNull(_cursorIndexOfPrintedValue)) {
            _tmpPrintedValue = null;
          } else {
            _tmpPrintedValue = _cursor.getInt(_cursorIndexOfPrintedValue);
          }
          _item_1.setPrintedValue(_tmpPrintedValue);
          final Integer _tmpReprintedValue;
          if (_cursor.isNull(_cursorIndexOfReprintedValue)) {
            _tmpReprintedValue = null;
          } else {
            _tmpReprintedValue = _cursor.getInt(_cursorIndexOfReprintedValue);
          }
          _item_1.setReprintedValue(_tmpReprintedValue);
          final Integer _tmpNumberOfPrintedLabels;
          if (_cursor.isNull(_cursorIndexOfNumberOfPrintedLabels)) {
            _tmpNumberOfPrintedLabels = null;
          } else {
            _tmpNumberOfPrintedLabels = _cursor.getInt(_cursorIndexOfNumberOfPrintedLabels);
          }
          _item_1.setNumberOfPrintedLabels(_tmpNumberOfPrintedLabels);
          final Long _tmpCompletedTimeLong;
          if (_cursor.isNull(_cursorIndexOfCompletedTimeLong)) {
            _tmpCompletedTimeLong = null;
          } else {
            _tmpCompletedTimeLong = _cursor.getLong(_cursorIndexOfCompletedTimeLong);
          }
          _item_1.setCompletedTimeLong(_tmpCompletedTimeLong);
          final String _tmpUnscheduledPreppingKey;
          if (_cursor.isNull(_cursorIndexOfUnscheduledPreppingKey)) {
            _tmpUnscheduledPreppingKey = null;
          } else {
            _tmpUnscheduledPreppingKey = _cursor.getString(_cursorIndexOfUnscheduledPreppingKey);
          }
          _item_1.setUnscheduledPreppingKey(_tmpUnscheduledPreppingKey);
          final Long _tmpCountedDateLong;
          if (_cursor.isNull(_cursorIndexOfCountedDateLong)) {
            _tmpCountedDateLong = null;
          } else {
            _tmpCountedDateLong = _cursor.getLong(_cursorIndexOfCountedDateLong);
          }
          _item_1.setCountedDateLong(_tmpCountedDateLong);
          final Double _tmpCountValue;
          if (_cursor.isNull(_cursorIndexOfCountValue)) {
            _tmpCountValue = null;
          } else {
            _tmpCountValue = _cursor.getDouble(_cursorIndexOfCountValue);
          }
          _item_1.setCountValue(_tmpCountValue);
          final Double _tmpUserContainersValue;
          if (_cursor.isNull(_cursorIndexOfUserContainersValue)) {
            _tmpUserContainersValue = null;
          } else {
            _tmpUserContainersValue = _cursor.getDouble(_cursorIndexOfUserContainersValue);
          }
          _item_1.setUserContainersValue(_tmpUserContainersValue);
          final Double _tmpUserContainersPercentage;
          if (_cursor.isNull(_cursorIndexOfUserContainersPercentage)) {
            _tmpUserContainersPercentage = null;
          } else {
            _tmpUserContainersPercentage = _cursor.getDouble(_cursorIndexOfUserContainersPercentage);
          }
          _item_1.setUserContainersPercentage(_tmpUserContainersPercentage);
          final String _tmpUserKey;
          if (_cursor.isNull(_cursorIndexOfUserKey)) {
            _tmpUserKey = null;
          } else {
            _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
          }
          _item_1.setUserKey(_tmpUserKey);
          final String _tmpCountingUser;
          if (_cursor.isNull(_cursorIndexOfCountingUser)) {
            _tmpCountingUser = null;
          } else {
            _tmpCountingUser = _cursor.getString(_cursorIndexOfCountingUser);
          }
          _item_1.setCountingUser(_tmpCountingUser);
          final Integer _tmp_1;
          // Reads the nullable flag into an Integer first, so NULL survives until the Boolean is
          // derived in the next block.
          if (_cursor.isNull(_cursorIndexOfAdded)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfAdded);
          }
          final Boolean _tmpAdded;
          if (_tmp_1 == null) {
            _tmpAdded = null;
          } else {
            _tmpAdded = _tmp_1 != 0;
          }
          _item_1.setAdded(_tmpAdded);
          final String _tmpCambroSize;
          if (_cursor.isNull(_cursorIndexOfCambroSize)) {
            _tmpCambroSize = null;
          } else {
            _tmpCambroSize = _cursor.getString(_cursorIndexOfCambroSize);
          }
          _item_1.setCambroSize(_tmpCambroSize);
          final String _tmpActualTotalLoose;
          if (_cursor.isNull(_cursorIndexOfActualTotalLoose)) {
            _tmpActualTotalLoose = null;
          } else {
            _tmpActualTotalLoose = _cursor.getString(_cursorIndexOfActualTotalLoose);
          }
          _item_1.setActualTotalLoose(_tmpActualTotalLoose);
          final String _tmpActualTotalCase;
          if (_cursor.isNull(_cursorIndexOfActualTotalCase)) {
            _tmpActualTotalCase = null;
          } else {
            _tmpActualTotalCase = _cursor.getString(_cursorIndexOfActualTotalCase);
          }
          _item_1.setActualTotalCase(_tmpActualTotalCase);
          final String _tmpConfigKey;
          if (_cursor.isNull(_cursorIndexOfConfigKey)) {
            _tmpConfigKey = null;
          } else {
            _tmpConfigKey = _cursor.getString(_cursorIndexOfConfigKey);
          }
          _item_1.setConfigKey(_tmpConfigKey);
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item_1.setStoreNumber(_tmpStoreNumber);
          // createdDateLong and updatedDateLong are read and stored unchanged; no comparison or
          // conversion happens in this mapping.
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
          // Each fully mapped entity is appended in cursor order before the cursor advances.
          _result.add(_item_1);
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

  /**
   * Returns rows of one store whose scheduleKey or unscheduledPreppingKey is in keys; the one list
   * is tested against both columns. A row matching both tests appears once, because the OR is
   * evaluated per row.
   */
  @Override
  public List<PreppingThawingItem> getAllPreppingThawingItems(final List<String> keys,
      final String storeNumber) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The two IN groups share one list but still need separate placeholders, so n keys produce 2n
    // + 1 arguments in all.
    _stringBuilder.append("SELECT * FROM PreppingThawingItem where (scheduleKey IN(");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") OR unscheduledPreppingKey IN(");
    // Sizing the same list again keeps both placeholder runs the same length, which the index
    // arithmetic below depends on.
    final int _inputSize_1 = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // The closing parentheses end the second IN list and the OR group, so the store test applies
    // to both key tests.
    _stringBuilder.append(")) and storeNumber = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // For two keys the total is 1 + 2 + 2 = 5 arguments, the fifth being the store number.
    final int _argCount = 1 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // The first pass binds keys into slots 1 to n for the scheduleKey test.
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The second pass starts at n + 1 for the unscheduledPreppingKey test. With two keys it fills
    // slots 3 and 4.
    _argIndex = 1 + _inputSize;
    for (String _item_1 : keys) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // The store number takes the last slot, 2n + 1, which is 5 for two keys.
    _argIndex = 1 + _inputSize + _inputSize_1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    // Binding is finished before the guard, so the pooled query is fully prepared when the
    // transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfScheduleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleKey");
        final int _cursorIndexOfInventoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryKey");
        final int _cursorIndexOfContainersValue = CursorUtil.getColumnIndexOrThrow(_cursor, "containersValue");
        final int _cursorIndexOfPrintedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "printedValue");
        final int _cursorIndexOfReprintedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "reprintedValue");
        final int _cursorIndexOfNumberOfPrintedLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfPrintedLabels");
        final int _cursorIndexOfCompletedTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "completedTimeLong");
        final int _cursorIndexOfUnscheduledPreppingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unscheduledPreppingKey");
        final int _cursorIndexOfCountedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "countedDateLong");
        final int _cursorIndexOfCountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "countValue");
        final int _cursorIndexOfUserContainersValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userContainersValue");
        final int _cursorIndexOfUserContainersPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "userContainersPercentage");
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
        final int _cursorIndexOfCountingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "countingUser");
        final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
        final int _cursorIndexOfCambroSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cambroSize");
        final int _cursorIndexOfActualTotalLoose = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTotalLoose");
        final int _cursorIndexOfActualTotalCase = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTotalCase");
        final int _cursorIndexOfConfigKey = CursorUtil.getColumnIndexOrThrow(_cursor, "configKey");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // The list is created per call and owned by the caller; nothing in this class keeps a
        // reference to it.
        final List<PreppingThawingItem> _result = new ArrayList<PreppingThawingItem>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PreppingThawingItem _item_2;
          _item_2 = new PreppingThawingItem();
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          _item_2.key = _tmpKey;
          final String _tmpScheduleKey;
          if (_cursor.isNull(_cursorIndexOfScheduleKey)) {
            _tmpScheduleKey = null;
          } else {
            _tmpScheduleKey = _cursor.getString(_cursorIndexOfScheduleKey);
          }
          _item_2.setScheduleKey(_tmpScheduleKey);
          final String _tmpInventoryKey;
          if (_cursor.isNull(_cursorIndexOfInventoryKey)) {
            _tmpInventoryKey = null;
          } else {
            _tmpInventoryKey = _cursor.getString(_cursorIndexOfInventoryKey);
          }
          _item_2.setInventoryKey(_tmpInventoryKey);
          final Double _tmpContainersValue;
          if (_cursor.isNull(_cursorIndexOfContainersValue)) {
            _tmpContainersValue = null;
          } else {
            _tmpContainersValue = _cursor.getDouble(_cursorIndexOfContainersValue);
          }
          _item_2.setContainersValue(_tmpContainersValue);
          final Integer _tmpPrintedValue;
          if (_cursor.isNull(_cursorIndexOfPrintedValue)) {
            _tmpPrintedValue = null;
          } else {
            _tmpPrintedValue = _cursor.getInt(_cursorIndexOfPrintedValue);
          }
          _item_2.setPrintedValue(_tmpPrintedValue);
          final Integer _tmpReprintedValue;
          if (_cursor.isNull(_cursorIndexOfReprintedValue)) {
            _tmpReprintedValue = null;
          } else {
            _tmpReprintedValue = _cursor.getInt(_cursorIndexOfReprintedValue);
          }
          _item_2.setReprintedValue(_tmpReprintedValue);
          final Integer _tmpNumberOfPrintedLabels;
          if (_cursor.isNull(_cursorIndexOfNumberOfPrintedLabels)) {
            _tmpNumberOfPrintedLabels = null;
          } else {
            _tmpNumberOfPrintedLabels = _cursor.getInt(_cursorIndexOfNumberOfPrintedLabels);
          }
          _item_2.setNumberOfPrintedLabels(_tmpNumberOfPrintedLabels);
          final Long _tmpCompletedTimeLong;
          if (_cursor.isNull(_cursorIndexOfCompletedTimeLong)) {
            _tmpCompletedTimeLong = null;
          } else {
            _tmpCompletedTimeLong = _cursor.getLong(_cursorIndexOfCompletedTimeLong);
          }
          _item_2.setCompletedTimeLong(_tmpCompletedTimeLong);
          final String _tmpUnscheduledPreppingKey;
          if (_cursor.isNull(_cursorIndexOfUnscheduledPreppingKey)) {
            _tmpUnscheduledPreppingKey = null;
          } else {
            _tmpUnscheduledPreppingKey = _cursor.getString(_cursorIndexOfUnscheduledPreppingKey);
          }
          _item_2.setUnscheduledPreppingKey(_tmpUnscheduledPreppingKey);
          final Long _tmpCountedDateLong;
          if (_cursor.isNull(_cursorIndexOfCountedDateLong)) {
            _tmpCountedDateLong = null;
          } else {
            _tmpCountedDateLong = _cursor.getLong(_cursorIndexOfCountedDateLong);
          }
          _item_2.setCountedDateLong(_tmpCountedDateLong);
          final Double _tmpCountValue;
          if (_cursor.isNull(_cursorIndexOfCountValue)) {
            _tmpCountValue = null;
          } else {
            _tmpCountValue = _cursor.getDouble(_cursorIndexOfCountValue);
          }
          _item_2.setCountValue(_tmpCountValue);
          final Double _tmpUserContainersValue;
          if (_cursor.isNull(_cursorIndexOfUserContainersValue)) {
            _tmpUserContainersValue = null;
          } else {
            _tmpUserContainersValue = _cursor.getDouble(_cursorIndexOfUserContainersValue);
          }
          _item_2.setUserContainersValue(_tmpUserContainersValue);
          final Double _tmpUserContainersPercentage;
          if (_cursor.isNull(_cursorIndexOfUserContainersPercentage)) {
            _tmpUserContainersPercentage = null;
          } else {
            _tmpUserContainersPercentage = _cursor.getDouble(_cursorIndexOfUserContainersPercentage);
          }
          _item_2.setUserContainersPercentage(_tmpUserContainersPercentage);
          final String _tmpUserKey;
          if (_cursor.isNull(_cursorIndexOfUserKey)) {
            _tmpUserKey = null;
          } else {
            _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
          }
          _item_2.setUserKey(_tmpUserKey);
          final String _tmpCountingUser;
          if (_cursor.isNull(_cursorIndexOfCountingUser)) {
            _tmpCountingUser = null;
          } else {
            _tmpCountingUser = _cursor.getString(_cursorIndexOfCountingUser);
          }
          _item_2.setCountingUser(_tmpCountingUser);
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfAdded)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfAdded);
          }
          final Boolean _tmpAdded;
          if (_tmp_1 == null) {
            _tmpAdded = null;
          } else {
            _tmpAdded = _tmp_1 != 0;
          }
          _item_2.setAdded(_tmpAdded);
          final String _tmpCambroSize;
          if (_cursor.isNull(_cursorIndexOfCambroSize)) {
            _tmpCambroSize = null;
          } else {
            _tmpCambroSize = _cursor.getString(_cursorIndexOfCambroSize);
          }
          // cambroSize is stored and read as TEXT, so its contents reach the entity exactly as
          // written.
          _item_2.setCambroSize(_tmpCambroSize);
          final String _tmpActualTotalLoose;
          if (_cursor.isNull(_cursorIndexOfActualTotalLoose)) {
            _tmpActualTotalLoose = null;
          } else {
            _tmpActualTotalLoose = _cursor.getString(_cursorIndexOfActualTotalLoose);
          }
          _item_2.setActualTotalLoose(_tmpActualTotalLoose);
          final String _tmpActualTotalCase;
          if (_cursor.isNull(_cursorIndexOfActualTotalCase)) {
            _tmpActualTotalCase = null;
          } else {
            _tmpActualTotalCase = _cursor.getString(_cursorIndexOfActualTotalCase);
          }
          _item_2.setActualTotalCase(_tmpActualTotalCase);
          final String _tmpConfigKey;
          if (_cursor.isNull(_cursorIndexOfConfigKey)) {
            _tmpConfigKey = null;
          } else {
            _tmpConfigKey = _cursor.getString(_cursorIndexOfConfigKey);
          }
          _item_2.setConfigKey(_tmpConfigKey);
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item_2.setStoreNumber(_tmpStoreNumber);
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item_2.setCreatedDateLong(_tmpCreatedDateLong);
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item_2.setUpdatedDateLong(_tmpUpdatedDateLong);
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item_2.setSyncStatus(_tmpSyncStatus);
          // The row is appended only after all 24 columns are set, so every entity in the list is
          // fully populated.
          _result.add(_item_2);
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

  /**
   * Single-key form of the list query: every row of one store whose scheduleKey or
   * unscheduledPreppingKey equals key, in whatever order SQLite returns them.
   */
  @Override
  public List<PreppingThawingItem> getAllPreppingThawingItem(final String key,
      final String storeNumber) {
    // The parentheses group the two key tests, so the store condition applies to both of them.
    final String _sql = "SELECT * FROM PreppingThawingItem where (scheduleKey = ? OR unscheduledPreppingKey = ?) and storeNumber = ?";
    // Three placeholders, bound as key, key again, and store.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The second slot repeats the key for the unscheduledPreppingKey test. A null key makes both
    // tests false.
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfScheduleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleKey");
        final int _cursorIndexOfInventoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryKey");
        final int _cursorIndexOfContainersValue = CursorUtil.getColumnIndexOrThrow(_cursor, "containersValue");
        final int _cursorIndexOfPrintedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "printedValue");
        final int _cursorIndexOfReprintedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "reprintedValue");
        final int _cursorIndexOfNumberOfPrintedLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfPrintedLabels");
        final int _cursorIndexOfCompletedTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "completedTimeLong");
        final int _cursorIndexOfUnscheduledPreppingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unscheduledPreppingKey");
        final int _cursorIndexOfCountedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "countedDateLong");
        final int _cursorIndexOfCountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "countValue");
        final int _cursorIndexOfUserContainersValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userContainersValue");
        final int _cursorIndexOfUserContainersPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "userContainersPercentage");
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
        final int _cursorIndexOfCountingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "countingUser");
        final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
        final int _cursorIndexOfCambroSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cambroSize");
        final int _cursorIndexOfActualTotalLoose = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTotalLoose");
        final int _cursorIndexOfActualTotalCase = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTotalCase");
        final int _cursorIndexOfConfigKey = CursorUtil.getColumnIndexOrThrow(_cursor, "configKey");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // An empty match set still returns a non-null, empty list.
        final List<PreppingThawingItem> _result = new ArrayList<PreppingThawingItem>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PreppingThawingItem _item;
          _item = new PreppingThawingItem();
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          _item.key = _tmpKey;
          final String _tmpScheduleKey;
          if (_cursor.isNull(_cursorIndexOfScheduleKey)) {
            _tmpScheduleKey = null;
          } else {
            _tmpScheduleKey = _cursor.getString(_cursorIndexOfScheduleKey);
          }
          _item.setScheduleKey(_tmpScheduleKey);
          final String _tmpInventoryKey;
          if (_cursor.isNull(_cursorIndexOfInventoryKey)) {
            _tmpInventoryKey = null;
          } else {
            _tmpInventoryKey = _cursor.getString(_cursorIndexOfInventoryKey);
          }
          _item.setInventoryKey(_tmpInventoryKey);
          final Double _tmpContainersValue;
          if (_cursor.isNull(_cursorIndexOfContainersValue)) {
            _tmpContainersValue = null;
          } else {
            _tmpContainersValue = _cursor.getDouble(_cursorIndexOfContainersValue);
          }
          _item.setContainersValue(_tmpContainersValue);
          final Integer _tmpPrintedValue;
          if (_cursor.isNull(_cursorIndexOfPrintedValue)) {
            _tmpPrintedValue = null;
          } else {
            _tmpPrintedValue = _cursor.getInt(_cursorIndexOfPrintedValue);
          }
          _item.setPrintedValue(_tmpPrintedValue);
          final Integer _tmpReprintedValue;
          if (_cursor.isNull(_cursorIndexOfReprintedValue)) {
            _tmpReprintedValue = null;
          } else {
            _tmpReprintedValue = _cursor.getInt(_cursorIndexOfReprintedValue);
          }
          _item.setReprintedValue(_tmpReprintedValue);
          final Integer _tmpNumberOfPrintedLabels;
          if (_cursor.isNull(_cursorIndexOfNumberOfPrintedLabels)) {
            _tmpNumberOfPrintedLabels = null;
          } else {
            _tmpNumberOfPrintedLabels = _cursor.getInt(_cursorIndexOfNumberOfPrintedLabels);
          }
          _item.setNumberOfPrintedLabels(_tmpNumberOfPrintedLabels);
          final Long _tmpCompletedTimeLong;
          if (_cursor.isNull(_cursorIndexOfCompletedTimeLong)) {
            _tmpCompletedTimeLong = null;
          } else {
            _tmpCompletedTimeLong = _cursor.getLong(_cursorIndexOfCompletedTimeLong);
          }
          _item.setCompletedTimeLong(_tmpCompletedTimeLong);
          final String _tmpUnscheduledPreppingKey;
          if (_cursor.isNull(_cursorIndexOfUnscheduledPreppingKey)) {
            _tmpUnscheduledPreppingKey = null;
          } else {
            _tmpUnscheduledPreppingKey = _cursor.getString(_cursorIndexOfUnscheduledPreppingKey);
          }
          _item.setUnscheduledPreppingKey(_tmpUnscheduledPreppingKey);
          final Long _tmpCountedDateLong;
          if (_cursor.isNull(_cursorIndexOfCountedDateLong)) {
            _tmpCountedDateLong = null;
          } else {
            _tmpCountedDateLong = _cursor.getLong(_cursorIndexOfCountedDateLong);
          }
          _item.setCountedDateLong(_tmpCountedDateLong);
          final Double _tmpCountValue;
          if (_cursor.isNull(_cursorIndexOfCountValue)) {
            _tmpCountValue = null;
          } else {
            _tmpCountValue = _cursor.getDouble(_cursorIndexOfCountValue);
          }
          _item.setCountValue(_tmpCountValue);
          final Double _tmpUserContainersValue;
          if (_cursor.isNull(_cursorIndexOfUserContainersValue)) {
            _tmpUserContainersValue = null;
          } else {
            _tmpUserContainersValue = _cursor.getDouble(_cursorIndexOfUserContainersValue);
          }
          _item.setUserContainersValue(_tmpUserContainersValue);
          final Double _tmpUserContainersPercentage;
          if (_cursor.isNull(_cursorIndexOfUserContainersPercentage)) {
            _tmpUserContainersPercentage = null;
          } else {
            _tmpUserContainersPercentage = _cursor.getDouble(_cursorIndexOfUserContainersPercentage);
          }
          _item.setUserContainersPercentage(_tmpUserContainersPercentage);
          final String _tmpUserKey;
          if (_cursor.isNull(_cursorIndexOfUserKey)) {
            _tmpUserKey = null;
          } else {
            _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
          }
          _item.setUserKey(_tmpUserKey);
          final String _tmpCountingUser;
          if (_cursor.isNull(_cursorIndexOfCountingUser)) {
            _tmpCountingUser = null;
          } else {
            _tmpCountingUser = _cursor.getString(_cursorIndexOfCountingUser);
          }
          _item.setCountingUser(_tmpCountingUser);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfAdded)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfAdded);
          }
          final Boolean _tmpAdded;
          if (_tmp == null) {
            _tmpAdded = null;
          } else {
            _tmpAdded = _tmp != 0;
          }
          _item.setAdded(_tmpAdded);
          final String _tmpCambroSize;
          if (_cursor.isNull(_cursorIndexOfCambroSize)) {
            _tmpCambroSize = null;
          } else {
            _tmpCambroSize = _cursor.getString(_cursorIndexOfCambroSize);
          }
          _item.setCambroSize(_tmpCambroSize);
          final String _tmpActualTotalLoose;
          if (_cursor.isNull(_cursorIndexOfActualTotalLoose)) {
            _tmpActualTotalLoose = null;
          } else {
            _tmpActualTotalLoose = _cursor.getString(_cursorIndexOfActualTotalLoose);
          }
          _item.setActualTotalLoose(_tmpActualTotalLoose);
          final String _tmpActualTotalCase;
          if (_cursor.isNull(_cursorIndexOfActualTotalCase)) {
            _tmpActualTotalCase = null;
          } else {
            _tmpActualTotalCase = _cursor.getString(_cursorIndexOfActualTotalCase);
          }
          _item.setActualTotalCase(_tmpActualTotalCase);
          final String _tmpConfigKey;
          if (_cursor.isNull(_cursorIndexOfConfigKey)) {
            _tmpConfigKey = null;
          } else {
            _tmpConfigKey = _cursor.getString(_cursorIndexOfConfigKey);
          }
          _item.setConfigKey(_tmpConfigKey);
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

  /**
   * Observable lookup of at most one row for a key, inventory key and store. The LiveData emits
   * the matching entity, or null when none exists, and queries again whenever the
   * PreppingThawingItem table changes.
   */
  @Override
  public LiveData<PreppingThawingItem> getPreppingThawingItem(final String key,
      final String inventoryKey, final String storeNumber) {
    // LIMIT 1 with no ORDER BY means that when several rows match, the query does not fix which
    // one is emitted.
    final String _sql = "SELECT * FROM PreppingThawingItem where (scheduleKey = ? OR unscheduledPreppingKey = ?) and inventoryKey = ? and storeNumber = ? LIMIT 1";
    // Arguments are bound here, once. Every later run of the callable reuses these bindings, so
    // the LiveData always tracks the same key, inventory key and store.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (inventoryKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inventoryKey);
    }
    // The store number takes slot 4, after key, key again and inventoryKey.
    _argIndex = 4;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    // Registers the callable with Room's invalidation tracker for this one table; the true flag
    // makes Room compute values on its transaction executor. No query runs at this call, only once
    // the LiveData becomes active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PreppingThawingItem"}, true, new Callable<PreppingThawingItem>() {
      @Override
      public PreppingThawingItem call() throws Exception {
        // This body runs on a Room executor, not the caller's thread: once at first activation and
        // again after each invalidation of the table.
        __db.beginTransaction();
        try {
          // Runs the same bound query on every pass. The query object is not released after a
          // pass, because later passes still need it.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfScheduleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleKey");
            final int _cursorIndexOfInventoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryKey");
            final int _cursorIndexOfContainersValue = CursorUtil.getColumnIndexOrThrow(_cursor, "containersValue");
            final int _cursorIndexOfPrintedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "printedValue");
            final int _cursorIndexOfReprintedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "reprintedValue");
            final int _cursorIndexOfNumberOfPrintedLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfPrintedLabels");
            final int _cursorIndexOfCompletedTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "completedTimeLong");
            final int _cursorIndexOfUnscheduledPreppingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unscheduledPreppingKey");
            final int _cursorIndexOfCountedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "countedDateLong");
            final int _cursorIndexOfCountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "countValue");
            final int _cursorIndexOfUserContainersValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userContainersValue");
            final int _cursorIndexOfUserContainersPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "userContainersPercentage");
            final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
            final int _cursorIndexOfCountingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "countingUser");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
            final int _cursorIndexOfCambroSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cambroSize");
            final int _cursorIndexOfActualTotalLoose = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTotalLoose");
            final int _cursorIndexOfActualTotalCase = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTotalCase");
            final int _cursorIndexOfConfigKey = CursorUtil.getColumnIndexOrThrow(_cursor, "configKey");
            final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
            final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
            final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // The result stays null unless the cursor has a first row.
            final PreppingThawingItem _result;
            // Only the first row is mapped; with LIMIT 1 there is at most one row anyway.
            if (_cursor.moveToFirst()) {
              _result = new PreppingThawingItem();
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
              }
              _result.key = _tmpKey;
              final String _tmpScheduleKey;
              if (_cursor.isNull(_cursorIndexOfScheduleKey)) {
                _tmpScheduleKey = null;
              } else {
                _tmpScheduleKey = _cursor.getString(_cursorIndexOfScheduleKey);
              }
              _result.setScheduleKey(_tmpScheduleKey);
              final String _tmpInventoryKey;
              if (_cursor.isNull(_cursorIndexOfInventoryKey)) {
                _tmpInventoryKey = null;
              } else {
                _tmpInventoryKey = _cursor.getString(_cursorIndexOfInventoryKey);
              }
              _result.setInventoryKey(_tmpInventoryKey);
              final Double _tmpContainersValue;
              if (_cursor.isNull(_cursorIndexOfContainersValue)) {
                _tmpContainersValue = null;
              } else {
                _tmpContainersValue = _cursor.getDouble(_cursorIndexOfContainersValue);
              }
              _result.setContainersValue(_tmpContainersValue);
              final Integer _tmpPrintedValue;
              if (_cursor.isNull(_cursorIndexOfPrintedValue)) {
                _tmpPrintedValue = null;
              } else {
                _tmpPrintedValue = _cursor.getInt(_cursorIndexOfPrintedValue);
              }
              _result.setPrintedValue(_tmpPrintedValue);
              final Integer _tmpReprintedValue;
              if (_cursor.isNull(_cursorIndexOfReprintedValue)) {
                _tmpReprintedValue = null;
              } else {
                _tmpReprintedValue = _cursor.getInt(_cursorIndexOfReprintedValue);
              }
              _result.setReprintedValue(_tmpReprintedValue);
              final Integer _tmpNumberOfPrintedLabels;
              if (_cursor.isNull(_cursorIndexOfNumberOfPrintedLabels)) {
                _tmpNumberOfPrintedLabels = null;
              } else {
                _tmpNumberOfPrintedLabels = _cursor.getInt(_cursorIndexOfNumberOfPrintedLabels);
              }
              _result.setNumberOfPrintedLabels(_tmpNumberOfPrintedLabels);
              final Long _tmpCompletedTimeLong;
              if (_cursor.isNull(_cursorIndexOfCompletedTimeLong)) {
                _tmpCompletedTimeLong = null;
              } else {
                _tmpCompletedTimeLong = _cursor.getLong(_cursorIndexOfCompletedTimeLong);
              }
              _result.setCompletedTimeLong(_tmpCompletedTimeLong);
              final String _tmpUnscheduledPreppingKey;
              if (_cursor.isNull(_cursorIndexOfUnscheduledPreppingKey)) {
                _tmpUnscheduledPreppingKey = null;
              } else {
                _tmpUnscheduledPreppingKey = _cursor.getString(_cursorIndexOfUnscheduledPreppingKey);
              }
              _result.setUnscheduledPreppingKey(_tmpUnscheduledPreppingKey);
              final Long _tmpCountedDateLong;
              if (_cursor.isNull(_cursorIndexOfCountedDateLong)) {
                _tmpCountedDateLong = null;
              } else {
                _tmpCountedDateLong = _cursor.getLong(_cursorIndexOfCountedDateLong);
              }
              _result.setCountedDateLong(_tmpCountedDateLong);
              final Double _tmpCountValue;
              if (_cursor.isNull(_cursorIndexOfCountValue)) {
                _tmpCountValue = null;
              } else {
                _tmpCountValue = _cursor.getDouble(_cursorIndexOfCountValue);
              }
              _result.setCountValue(_tmpCountValue);
              final Double _tmpUserContainersValue;
              if (_cursor.isNull(_cursorIndexOfUserContainersValue)) {
                _tmpUserContainersValue = null;
              } else {
                _tmpUserContainersValue = _cursor.getDouble(_cursorIndexOfUserContainersValue);
              }
              _result.setUserContainersValue(_tmpUserContainersValue);
              final Double _tmpUserContainersPercentage;
              if (_cursor.isNull(_cursorIndexOfUserContainersPercentage)) {
                _tmpUserContainersPercentage = null;
              } else {
                _tmpUserContainersPercentage = _cursor.getDouble(_cursorIndexOfUserContainersPercentage);
              }
              _result.setUserContainersPercentage(_tmpUserContainersPercentage);
              final String _tmpUserKey;
              if (_cursor.isNull(_cursorIndexOfUserKey)) {
                _tmpUserKey = null;
              } else {
                _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
              }
              _result.setUserKey(_tmpUserKey);
              final String _tmpCountingUser;
              if (_cursor.isNull(_cursorIndexOfCountingUser)) {
                _tmpCountingUser = null;
              } else {
                _tmpCountingUser = _cursor.getString(_cursorIndexOfCountingUser);
              }
              _result.setCountingUser(_tmpCountingUser);
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfAdded)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfAdded);
              }
              final Boolean _tmpAdded;
              if (_tmp == null) {
                _tmpAdded = null;
              } else {
                _tmpAdded = _tmp != 0;
              }
              _result.setAdded(_tmpAdded);
              final String _tmpCambroSize;
              if (_cursor.isNull(_cursorIndexOfCambroSize)) {
                _tmpCambroSize = null;
              } else {
                _tmpCambroSize = _cursor.getString(_cursorIndexOfCambroSize);
              }
              _result.setCambroSize(_tmpCambroSize);
              final String _tmpActualTotalLoose;
              if (_cursor.isNull(_cursorIndexOfActualTotalLoose)) {
                _tmpActualTotalLoose = null;
              } else {
                _tmpActualTotalLoose = _cursor.getString(_cursorIndexOfActualTotalLoose);
              }
              _result.setActualTotalLoose(_tmpActualTotalLoose);
              final String _tmpActualTotalCase;
              if (_cursor.isNull(_cursorIndexOfActualTotalCase)) {
                _tmpActualTotalCase = null;
              } else {
                _tmpActualTotalCase = _cursor.getString(_cursorIndexOfActualTotalCase);
              }
              _result.setActualTotalCase(_tmpActualTotalCase);
              final String _tmpConfigKey;
              if (_cursor.isNull(_cursorIndexOfConfigKey)) {
                _tmpConfigKey = null;
              } else {
                _tmpConfigKey = _cursor.getString(_cursorIndexOfConfigKey);
              }
              _result.setConfigKey(_tmpConfigKey);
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
              // With no match the callable returns null, and the LiveData delivers that null to
              // observers as its value.
              _result = null;
            }
            // Marks the read transaction successful. The transaction itself ends in the outer
            // finally after the cursor has been closed.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed on each pass. The query object outlives the pass.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // finalize releases the pooled query when the callable is garbage collected, which can only
      // happen once the LiveData holding it is unreachable. Releasing it at the end of each pass
      // would leave nothing bound for the next re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of getPreppingThawingItem, with the same SQL and bindings. It runs once
   * on the calling thread and returns the first matching entity, or null.
   */
  @Override
  public PreppingThawingItem getPreppingThawingItemSync(final String key,
      final String inventoryKey, final String storeNumber) {
    // Same single-row query as the observable version, so the same unfixed choice among several
    // matching rows applies here.
    final String _sql = "SELECT * FROM PreppingThawingItem where (scheduleKey = ? OR unscheduledPreppingKey = ?) and inventoryKey = ? and storeNumber = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (inventoryKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inventoryKey);
    }
    _argIndex = 4;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    // Guard first, then a transaction around the read, as in the other blocking methods.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Declared before the cursor and final, so each branch below must assign it exactly once.
      final PreppingThawingItem _result;
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfScheduleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleKey");
        final int _cursorIndexOfInventoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryKey");
        final int _cursorIndexOfContainersValue = CursorUtil.getColumnIndexOrThrow(_cursor, "containersValue");
        final int _cursorIndexOfPrintedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "printedValue");
        final int _cursorIndexOfReprintedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "reprintedValue");
        final int _cursorIndexOfNumberOfPrintedLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfPrintedLabels");
        final int _cursorIndexOfCompletedTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "completedTimeLong");
        final int _cursorIndexOfUnscheduledPreppingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unscheduledPreppingKey");
        final int _cursorIndexOfCountedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "countedDateLong");
        final int _cursorIndexOfCountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "countValue");
        final int _cursorIndexOfUserContainersValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userContainersValue");
        final int _cursorIndexOfUserContainersPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "userContainersPercentage");
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
        final int _cursorIndexOfCountingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "countingUser");
        final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
        final int _cursorIndexOfCambroSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cambroSize");
        final int _cursorIndexOfActualTotalLoose = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTotalLoose");
        final int _cursorIndexOfActualTotalCase = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTotalCase");
        final int _cursorIndexOfConfigKey = CursorUtil.getColumnIndexOrThrow(_cursor, "configKey");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // A first row gives a fully mapped entity; an empty cursor leads to the null branch below.
        if (_cursor.moveToFirst()) {
          _result = new PreppingThawingItem();
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          _result.key = _tmpKey;
          final String _tmpScheduleKey;
          if (_cursor.isNull(_cursorIndexOfScheduleKey)) {
            _tmpScheduleKey = null;
          } else {
            _tmpScheduleKey = _cursor.getString(_cursorIndexOfScheduleKey);
          }
          _result.setScheduleKey(_tmpScheduleKey);
          final String _tmpInventoryKey;
          if (_cursor.isNull(_cursorIndexOfInventoryKey)) {
            _tmpInventoryKey = null;
          } else {
            _tmpInventoryKey = _cursor.getString(_cursorIndexOfInventoryKey);
          }
          _result.setInventoryKey(_tmpInventoryKey);
          final Double _tmpContainersValue;
          if (_cursor.isNull(_cursorIndexOfContainersValue)) {
            _tmpContainersValue = null;
          } else {
            _tmpContainersValue = _cursor.getDouble(_cursorIndexOfContainersValue);
          }
          _result.setContainersValue(_tmpContainersValue);
          final Integer _tmpPrintedValue;
          if (_cursor.isNull(_cursorIndexOfPrintedValue)) {
            _tmpPrintedValue = null;
          } else {
            _tmpPrintedValue = _cursor.getInt(_cursorIndexOfPrintedValue);
          }
          _result.setPrintedValue(_tmpPrintedValue);
          final Integer _tmpReprintedValue;
          if (_cursor.isNull(_cursorIndexOfReprintedValue)) {
            _tmpReprintedValue = null;
          } else {
            _tmpReprintedValue = _cursor.getInt(_cursorIndexOfReprintedValue);
          }
          _result.setReprintedValue(_tmpReprintedValue);
          final Integer _tmpNumberOfPrintedLabels;
          if (_cursor.isNull(_cursorIndexOfNumberOfPrintedLabels)) {
            _tmpNumberOfPrintedLabels = null;
          } else {
            _tmpNumberOfPrintedLabels = _cursor.getInt(_cursorIndexOfNumberOfPrintedLabels);
          }
          _result.setNumberOfPrintedLabels(_tmpNumberOfPrintedLabels);
          final Long _tmpCompletedTimeLong;
          if (_cursor.isNull(_cursorIndexOfCompletedTimeLong)) {
            _tmpCompletedTimeLong = null;
          } else {
            _tmpCompletedTimeLong = _cursor.getLong(_cursorIndexOfCompletedTimeLong);
          }
          _result.setCompletedTimeLong(_tmpCompletedTimeLong);
          final String _tmpUnscheduledPreppingKey;
          if (_cursor.isNull(_cursorIndexOfUnscheduledPreppingKey)) {
            _tmpUnscheduledPreppingKey = null;
          } else {
            _tmpUnscheduledPreppingKey = _cursor.getString(_cursorIndexOfUnscheduledPreppingKey);
          }
          _result.setUnscheduledPreppingKey(_tmpUnscheduledPreppingKey);
          final Long _tmpCountedDateLong;
          if (_cursor.isNull(_cursorIndexOfCountedDateLong)) {
            _tmpCountedDateLong = null;
          } else {
            _tmpCountedDateLong = _cursor.getLong(_cursorIndexOfCountedDateLong);
          }
          _result.setCountedDateLong(_tmpCountedDateLong);
          final Double _tmpCountValue;
          if (_cursor.isNull(_cursorIndexOfCountValue)) {
            _tmpCountValue = null;
          } else {
            _tmpCountValue = _cursor.getDouble(_cursorIndexOfCountValue);
          }
          _result.setCountValue(_tmpCountValue);
          final Double _tmpUserContainersValue;
          if (_cursor.isNull(_cursorIndexOfUserContainersValue)) {
            _tmpUserContainersValue = null;
          } else {
            _tmpUserContainersValue = _cursor.getDouble(_cursorIndexOfUserContainersValue);
          }
          _result.setUserContainersValue(_tmpUserContainersValue);
          final Double _tmpUserContainersPercentage;
          if (_cursor.isNull(_cursorIndexOfUserContainersPercentage)) {
            _tmpUserContainersPercentage = null;
          } else {
            _tmpUserContainersPercentage = _cursor.getDouble(_cursorIndexOfUserContainersPercentage);
          }
          _result.setUserContainersPercentage(_tmpUserContainersPercentage);
          final String _tmpUserKey;
          if (_cursor.isNull(_cursorIndexOfUserKey)) {
            _tmpUserKey = null;
          } else {
            _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
          }
          _result.setUserKey(_tmpUserKey);
          final String _tmpCountingUser;
          if (_cursor.isNull(_cursorIndexOfCountingUser)) {
            _tmpCountingUser = null;
          } else {
            _tmpCountingUser = _cursor.getString(_cursorIndexOfCountingUser);
          }
          _result.setCountingUser(_tmpCountingUser);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfAdded)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfAdded);
          }
          final Boolean _tmpAdded;
          if (_tmp == null) {
            _tmpAdded = null;
          } else {
            _tmpAdded = _tmp != 0;
          }
          _result.setAdded(_tmpAdded);
          final String _tmpCambroSize;
          if (_cursor.isNull(_cursorIndexOfCambroSize)) {
            _tmpCambroSize = null;
          } else {
            _tmpCambroSize = _cursor.getString(_cursorIndexOfCambroSize);
          }
          _result.setCambroSize(_tmpCambroSize);
          final String _tmpActualTotalLoose;
          if (_cursor.isNull(_cursorIndexOfActualTotalLoose)) {
            _tmpActualTotalLoose = null;
          } else {
            _tmpActualTotalLoose = _cursor.getString(_cursorIndexOfActualTotalLoose);
          }
          _result.setActualTotalLoose(_tmpActualTotalLoose);
          final String _tmpActualTotalCase;
          if (_cursor.isNull(_cursorIndexOfActualTotalCase)) {
            _tmpActualTotalCase = null;
          } else {
            _tmpActualTotalCase = _cursor.getString(_cursorIndexOfActualTotalCase);
          }
          _result.setActualTotalCase(_tmpActualTotalCase);
          final String _tmpConfigKey;
          if (_cursor.isNull(_cursorIndexOfConfigKey)) {
            _tmpConfigKey = null;
          } else {
            _tmpConfigKey = _cursor.getString(_cursorIndexOfConfigKey);
          }
          _result.setConfigKey(_tmpConfigKey);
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
          // No row matched, so the method returns null instead of an entity.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query released even if mapping throws, and both happen
        // before the transaction ends.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Observable list of rows of one store whose scheduleKey or unscheduledPreppingKey equals key
   * and whose inventoryKey is in keys. It emits a fresh list after every change to the table.
   */
  @Override
  public LiveData<List<PreppingThawingItem>> getPreppingItemsByKeys(final String key,
      final List<String> keys, final String storeNumber) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The key tests use plain placeholders, so key fills slots 1 and 2 before any list value.
    _stringBuilder.append("SELECT * FROM PreppingThawingItem WHERE (scheduleKey = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR unscheduledPreppingKey = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") and inventoryKey IN(");
    // One placeholder per inventory key. An empty list produces IN(), and every emission is then
    // an empty list.
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and storeNumber = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Two key slots, n inventory slots and one store slot: three inventory keys give 6 arguments
    // in total.
    final int _argCount = 2 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The key is bound a second time at slot 2 for the unscheduledPreppingKey test.
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Inventory keys start at slot 3, so three keys fill slots 3, 4 and 5.
    _argIndex = 3;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The store slot is recomputed as 2 + n + 1, which is 6 in the three-key example, no matter
    // where the loop stopped.
    _argIndex = 2 + _inputSize + 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    // The keys list has already been copied into bindings, so later changes to it do not change
    // what this LiveData queries.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PreppingThawingItem"}, true, new Callable<List<PreppingThawingItem>>() {
      @Override
      public List<PreppingThawingItem> call() throws Exception {
        // Each invalidation re-runs the whole read in a new transaction and delivers a newly built
        // list.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfScheduleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleKey");
            final int _cursorIndexOfInventoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryKey");
            final int _cursorIndexOfContainersValue = CursorUtil.getColumnIndexOrThrow(_cursor, "containersValue");
            final int _cursorIndexOfPrintedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "printedValue");
            final int _cursorIndexOfReprintedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "reprintedValue");
            final int _cursorIndexOfNumberOfPrintedLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfPrintedLabels");
            final int _cursorIndexOfCompletedTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "completedTimeLong");
            final int _cursorIndexOfUnscheduledPreppingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unscheduledPreppingKey");
            final int _cursorIndexOfCountedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "countedDateLong");
            final int _cursorIndexOfCountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "countValue");
            final int _cursorIndexOfUserContainersValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userContainersValue");
            final int _cursorIndexOfUserContainersPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "userContainersPercentage");
            final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
            final int _cursorIndexOfCountingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "countingUser");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
            final int _cursorIndexOfCambroSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cambroSize");
            final int _cursorIndexOfActualTotalLoose = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTotalLoose");
            final int _cursorIndexOfActualTotalCase = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTotalCase");
            final int _cursorIndexOfConfigKey = CursorUtil.getColumnIndexOrThrow(_cursor, "configKey");
            final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
            final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
            final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // A new list is built on every pass, so observers never see an earlier emission being
            // modified.
            final List<PreppingThawingItem> _result = new ArrayList<PreppingThawingItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PreppingThawingItem _item;
              _item = new PreppingThawingItem();
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
              }
              _item.key = _tmpKey;
              final String _tmpScheduleKey;
              if (_cursor.isNull(_cursorIndexOfScheduleKey)) {
                _tmpScheduleKey = null;
              } else {
                _tmpScheduleKey = _cursor.getString(_cursorIndexOfScheduleKey);
              }
              _item.setScheduleKey(_tmpScheduleKey);
              final String _tmpInventoryKey;
              if (_cursor.isNull(_cursorIndexOfInventoryKey)) {
                _tmpInventoryKey = null;
              } else {
                _tmpInventoryKey = _cursor.getString(_cursorIndexOfInventoryKey);
              }
              _item.setInventoryKey(_tmpInventoryKey);
              final Double _tmpContainersValue;
              if (_cursor.isNull(_cursorIndexOfContainersValue)) {
                _tmpContainersValue = null;
              } else {
                _tmpContainersValue = _cursor.getDouble(_cursorIndexOfContainersValue);
              }
              _item.setContainersValue(_tmpContainersValue);
              final Integer _tmpPrintedValue;
              if (_cursor.isNull(_cursorIndexOfPrintedValue)) {
                _tmpPrintedValue = null;
              } else {
                _tmpPrintedValue = _cursor.getInt(_cursorIndexOfPrintedValue);
              }
              _item.setPrintedValue(_tmpPrintedValue);
              final Integer _tmpReprintedValue;
              if (_cursor.isNull(_cursorIndexOfReprintedValue)) {
                _tmpReprintedValue = null;
              } else {
                _tmpReprintedValue = _cursor.getInt(_cursorIndexOfReprintedValue);
              }
              _item.setReprintedValue(_tmpReprintedValue);
              final Integer _tmpNumberOfPrintedLabels;
              if (_cursor.isNull(_cursorIndexOfNumberOfPrintedLabels)) {
                _tmpNumberOfPrintedLabels = null;
              } else {
                _tmpNumberOfPrintedLabels = _cursor.getInt(_cursorIndexOfNumberOfPrintedLabels);
              }
              _item.setNumberOfPrintedLabels(_tmpNumberOfPrintedLabels);
              final Long _tmpCompletedTimeLong;
              if (_cursor.isNull(_cursorIndexOfCompletedTimeLong)) {
                _tmpCompletedTimeLong = null;
              } else {
                _tmpCompletedTimeLong = _cursor.getLong(_cursorIndexOfCompletedTimeLong);
              }
              _item.setCompletedTimeLong(_tmpCompletedTimeLong);
              final String _tmpUnscheduledPreppingKey;
              if (_cursor.isNull(_cursorIndexOfUnscheduledPreppingKey)) {
                _tmpUnscheduledPreppingKey = null;
              } else {
                _tmpUnscheduledPreppingKey = _cursor.getString(_cursorIndexOfUnscheduledPreppingKey);
              }
              _item.setUnscheduledPreppingKey(_tmpUnscheduledPreppingKey);
              final Long _tmpCountedDateLong;
              if (_cursor.isNull(_cursorIndexOfCountedDateLong)) {
                _tmpCountedDateLong = null;
              } else {
                _tmpCountedDateLong = _cursor.getLong(_cursorIndexOfCountedDateLong);
              }
              _item.setCountedDateLong(_tmpCountedDateLong);
              final Double _tmpCountValue;
              if (_cursor.isNull(_cursorIndexOfCountValue)) {
                _tmpCountValue = null;
              } else {
                _tmpCountValue = _cursor.getDouble(_cursorIndexOfCountValue);
              }
              _item.setCountValue(_tmpCountValue);
              final Double _tmpUserContainersValue;
              if (_cursor.isNull(_cursorIndexOfUserContainersValue)) {
                _tmpUserContainersValue = null;
              } else {
                _tmpUserContainersValue = _cursor.getDouble(_cursorIndexOfUserContainersValue);
              }
              _item.setUserContainersValue(_tmpUserContainersValue);
              final Double _tmpUserContainersPercentage;
              if (_cursor.isNull(_cursorIndexOfUserContainersPercentage)) {
                _tmpUserContainersPercentage = null;
              } else {
                _tmpUserContainersPercentage = _cursor.getDouble(_cursorIndexOfUserContainersPercentage);
              }
              _item.setUserContainersPercentage(_tmpUserContainersPercentage);
              final String _tmpUserKey;
              if (_cursor.isNull(_cursorIndexOfUserKey)) {
                _tmpUserKey = null;
              } else {
                _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
              }
              _item.setUserKey(_tmpUserKey);
              final String _tmpCountingUser;
              if (_cursor.isNull(_cursorIndexOfCountingUser)) {
                _tmpCountingUser = null;
              } else {
                _tmpCountingUser = _cursor.getString(_cursorIndexOfCountingUser);
              }
              _item.setCountingUser(_tmpCountingUser);
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfAdded)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfAdded);
              }
              final Boolean _tmpAdded;
              if (_tmp == null) {
                _tmpAdded = null;
              } else {
                _tmpAdded = _tmp != 0;
              }
              _item.setAdded(_tmpAdded);
              final String _tmpCambroSize;
              if (_cursor.isNull(_cursorIndexOfCambroSize)) {
                _tmpCambroSize = null;
              } else {
                _tmpCambroSize = _cursor.getString(_cursorIndexOfCambroSize);
              }
              _item.setCambroSize(_tmpCambroSize);
              final String _tmpActualTotalLoose;
              if (_cursor.isNull(_cursorIndexOfActualTotalLoose)) {
                _tmpActualTotalLoose = null;
              } else {
                _tmpActualTotalLoose = _cursor.getString(_cursorIndexOfActualTotalLoose);
              }
              _item.setActualTotalLoose(_tmpActualTotalLoose);
              final String _tmpActualTotalCase;
              if (_cursor.isNull(_cursorIndexOfActualTotalCase)) {
                _tmpActualTotalCase = null;
              } else {
                _tmpActualTotalCase = _cursor.getString(_cursorIndexOfActualTotalCase);
              }
              _item.setActualTotalCase(_tmpActualTotalCase);
              final String _tmpConfigKey;
              if (_cursor.isNull(_cursorIndexOfConfigKey)) {
                _tmpConfigKey = null;
              } else {
                _tmpConfigKey = _cursor.getString(_cursorIndexOfConfigKey);
              }
              _item.setConfigKey(_tmpConfigKey);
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
            // The cursor belongs to one pass; the bound query is kept for the next pass.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled query is returned only when the callable is collected, because it must survive
      // every re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of getPreppingItemsByKeys, with identical SQL and argument layout. It
   * returns the list directly, empty when nothing matches.
   */
  @Override
  public List<PreppingThawingItem> getPreppingItemsByKeysSync(final String key,
      final List<String> keys, final String storeNumber) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PreppingThawingItem WHERE (scheduleKey = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR unscheduledPreppingKey = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") and inventoryKey IN(");
    // keys must not be null, because its size is taken before any SQL is run.
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and storeNumber = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Same argument count as the LiveData version: 2 + n + 1.
    final int _argCount = 2 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The store slot is placed right after the inventory keys; with one inventory key it is slot
    // 4.
    _argIndex = 2 + _inputSize + 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    // Blocking read: guard, then a transaction, all on the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfScheduleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleKey");
        final int _cursorIndexOfInventoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryKey");
        final int _cursorIndexOfContainersValue = CursorUtil.getColumnIndexOrThrow(_cursor, "containersValue");
        final int _cursorIndexOfPrintedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "printedValue");
        final int _cursorIndexOfReprintedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "reprintedValue");
        final int _cursorIndexOfNumberOfPrintedLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfPrintedLabels");
        final int _cursorIndexOfCompletedTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "completedTimeLong");
        final int _cursorIndexOfUnscheduledPreppingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unscheduledPreppingKey");
        final int _cursorIndexOfCountedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "countedDateLong");
        final int _cursorIndexOfCountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "countValue");
        final int _cursorIndexOfUserContainersValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userContainersValue");
        final int _cursorIndexOfUserContainersPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "userContainersPercentage");
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
        final int _cursorIndexOfCountingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "countingUser");
        final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
        final int _cursorIndexOfCambroSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cambroSize");
        final int _cursorIndexOfActualTotalLoose = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTotalLoose");
        final int _cursorIndexOfActualTotalCase = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTotalCase");
        final int _cursorIndexOfConfigKey = CursorUtil.getColumnIndexOrThrow(_cursor, "configKey");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // Pre-sized to the match count; the list is returned to the caller and not kept.
        final List<PreppingThawingItem> _result = new ArrayList<PreppingThawingItem>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PreppingThawingItem _item_1;
          _item_1 = new PreppingThawingItem();
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          _item_1.key = _tmpKey;
          final String _tmpScheduleKey;
          if (_cursor.isNull(_cursorIndexOfScheduleKey)) {
            _tmpScheduleKey = null;
          } else {
            _tmpScheduleKey = _cursor.getString(_cursorIndexOfScheduleKey);
          }
          _item_1.setScheduleKey(_tmpScheduleKey);
          final String _tmpInventoryKey;
          if (_cursor.isNull(_cursorIndexOfInventoryKey)) {
            _tmpInventoryKey = null;
          } else {
            _tmpInventoryKey = _cursor.getString(_cursorIndexOfInventoryKey);
          }
          _item_1.setInventoryKey(_tmpInventoryKey);
          final Double _tmpContainersValue;
          if (_cursor.isNull(_cursorIndexOfContainersValue)) {
            _tmpContainersValue = null;
          } else {
            _tmpContainersValue = _cursor.getDouble(_cursorIndexOfContainersValue);
          }
          _item_1.setContainersValue(_tmpContainersValue);
          final Integer _tmpPrintedValue;
          if (_cursor.isNull(_cursorIndexOfPrintedValue)) {
            _tmpPrintedValue = null;
          } else {
            _tmpPrintedValue = _cursor.getInt(_cursorIndexOfPrintedValue);
          }
          _item_1.setPrintedValue(_tmpPrintedValue);
          final Integer _tmpReprintedValue;
          if (_cursor.isNull(_cursorIndexOfReprintedValue)) {
            _tmpReprintedValue = null;
          } else {
            _tmpReprintedValue = _cursor.getInt(_cursorIndexOfReprintedValue);
          }
          _item_1.setReprintedValue(_tmpReprintedValue);
          final Integer _tmpNumberOfPrintedLabels;
          if (_cursor.isNull(_cursorIndexOfNumberOfPrintedLabels)) {
            _tmpNumberOfPrintedLabels = null;
          } else {
            _tmpNumberOfPrintedLabels = _cursor.getInt(_cursorIndexOfNumberOfPrintedLabels);
          }
          _item_1.setNumberOfPrintedLabels(_tmpNumberOfPrintedLabels);
          final Long _tmpCompletedTimeLong;
          if (_cursor.isNull(_cursorIndexOfCompletedTimeLong)) {
            _tmpCompletedTimeLong = null;
          } else {
            _tmpCompletedTimeLong = _cursor.getLong(_cursorIndexOfCompletedTimeLong);
          }
          _item_1.setCompletedTimeLong(_tmpCompletedTimeLong);
          final String _tmpUnscheduledPreppingKey;
          if (_cursor.isNull(_cursorIndexOfUnscheduledPreppingKey)) {
            _tmpUnscheduledPreppingKey = null;
          } else {
            _tmpUnscheduledPreppingKey = _cursor.getString(_cursorIndexOfUnscheduledPreppingKey);
          }
          _item_1.setUnscheduledPreppingKey(_tmpUnscheduledPreppingKey);
          final Long _tmpCountedDateLong;
          if (_cursor.isNull(_cursorIndexOfCountedDateLong)) {
            _tmpCountedDateLong = null;
          } else {
            _tmpCountedDateLong = _cursor.getLong(_cursorIndexOfCountedDateLong);
          }
          _item_1.setCountedDateLong(_tmpCountedDateLong);
          final Double _tmpCountValue;
          if (_cursor.isNull(_cursorIndexOfCountValue)) {
            _tmpCountValue = null;
          } else {
            _tmpCountValue = _cursor.getDouble(_cursorIndexOfCountValue);
          }
          _item_1.setCountValue(_tmpCountValue);
          final Double _tmpUserContainersValue;
          if (_cursor.isNull(_cursorIndexOfUserContainersValue)) {
            _tmpUserContainersValue = null;
          } else {
            _tmpUserContainersValue = _cursor.getDouble(_cursorIndexOfUserContainersValue);
          }
          _item_1.setUserContainersValue(_tmpUserContainersValue);
          final Double _tmpUserContainersPercentage;
          if (_cursor.isNull(_cursorIndexOfUserContainersPercentage)) {
            _tmpUserContainersPercentage = null;
          } else {
            _tmpUserContainersPercentage = _cursor.getDouble(_cursorIndexOfUserContainersPercentage);
          }
          _item_1.setUserContainersPercentage(_tmpUserContainersPercentage);
          final String _tmpUserKey;
          if (_cursor.isNull(_cursorIndexOfUserKey)) {
            _tmpUserKey = null;
          } else {
            _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
          }
          _item_1.setUserKey(_tmpUserKey);
          final String _tmpCountingUser;
          if (_cursor.isNull(_cursorIndexOfCountingUser)) {
            _tmpCountingUser = null;
          } else {
            _tmpCountingUser = _cursor.getString(_cursorIndexOfCountingUser);
          }
          _item_1.setCountingUser(_tmpCountingUser);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfAdded)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfAdded);
          }
          final Boolean _tmpAdded;
          if (_tmp == null) {
            _tmpAdded = null;
          } else {
            _tmpAdded = _tmp != 0;
          }
          _item_1.setAdded(_tmpAdded);
          final String _tmpCambroSize;
          if (_cursor.isNull(_cursorIndexOfCambroSize)) {
            _tmpCambroSize = null;
          } else {
            _tmpCambroSize = _cursor.getString(_cursorIndexOfCambroSize);
          }
          _item_1.setCambroSize(_tmpCambroSize);
          final String _tmpActualTotalLoose;
          if (_cursor.isNull(_cursorIndexOfActualTotalLoose)) {
            _tmpActualTotalLoose = null;
          } else {
            _tmpActualTotalLoose = _cursor.getString(_cursorIndexOfActualTotalLoose);
          }
          _item_1.setActualTotalLoose(_tmpActualTotalLoose);
          final String _tmpActualTotalCase;
          if (_cursor.isNull(_cursorIndexOfActualTotalCase)) {
            _tmpActualTotalCase = null;
          } else {
            _tmpActualTotalCase = _cursor.getString(_cursorIndexOfActualTotalCase);
          }
          _item_1.setActualTotalCase(_tmpActualTotalCase);
          final String _tmpConfigKey;
          if (_cursor.isNull(_cursorIndexOfConfigKey)) {
            _tmpConfigKey = null;
          } else {
            _tmpConfigKey = _cursor.getString(_cursorIndexOfConfigKey);
          }
          _item_1.setConfigKey(_tmpConfigKey);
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
   * Per-schedule summary of completed rows in one store. For each scheduleKey in keys, it reports
   * how many rows have a non-NULL completedTimeLong and the smallest createdDateLong among them. A
   * schedule with no completed rows gets no entry at all, not an entry with a zero count.
   */
  @Override
  public Maybe<List<PreppingThawingScheduleCount>> getPreppingThawingCount(
      final List<String> keys, final String storeNumber) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Count and minimum are computed per group. Three completed rows under S1 created at 100, 150
    // and 200 give count 3, scheduleKey S1 and createdDate 100.
    _stringBuilder.append("SELECT COUNT(*) as count , scheduleKey, MIN(createdDateLong) as createdDate FROM PreppingThawingItem where ( scheduleKey IN(");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Rows with NULL completedTimeLong are removed before grouping, the opposite test from
    // checkCompletedTimeLong.
    _stringBuilder.append(") ) and completedTimeLong IS NOT NULL and storeNumber= ");
    _stringBuilder.append("?");
    // Produces one output row per distinct scheduleKey that passes the filter; the query does not
    // fix the output order.
    _stringBuilder.append(" GROUP BY scheduleKey");
    final String _sql = _stringBuilder.toString();
    // n key placeholders followed by the store: five keys give six arguments.
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys take slots 1 to n. A null element binds NULL, which the IN test never matches.
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The store goes to slot n + 1, right after the last key.
    _argIndex = _inputSize + 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    // Maybe.fromCallable defers the query until subscription and runs it again for each
    // subscriber. The callable always returns a list, even an empty one, so the Maybe emits a
    // value rather than completing empty.
    return Maybe.fromCallable(new Callable<List<PreppingThawingScheduleCount>>() {
      @Override
      public List<PreppingThawingScheduleCount> call() throws Exception {
        // Runs on whichever thread performs the subscription, inside its own transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Columns are read by position in SELECT order: 0 is the count, 1 the key, 2 the
            // earliest creation time.
            final List<PreppingThawingScheduleCount> _result = new ArrayList<PreppingThawingScheduleCount>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PreppingThawingScheduleCount _item;
              final int _tmpCount;
              // COUNT(*) is never NULL, so it is read as a primitive int without a null check.
              _tmpCount = _cursor.getInt(0);
              final String _tmpScheduleKey;
              // The group key is read as nullable and becomes null if the column holds NULL.
              if (_cursor.isNull(1)) {
                _tmpScheduleKey = null;
              } else {
                _tmpScheduleKey = _cursor.getString(1);
              }
              final Long _tmpCreatedDateLong;
              // MIN over createdDateLong is NULL when every row in the group has a NULL creation
              // time, and it then arrives here as a null Long.
              if (_cursor.isNull(2)) {
                _tmpCreatedDateLong = null;
              } else {
                _tmpCreatedDateLong = _cursor.getLong(2);
              }
              // Each summary is built through the constructor, in count, key, time order.
              _item = new PreppingThawingScheduleCount(_tmpCount,_tmpScheduleKey,_tmpCreatedDateLong);
              _result.add(_item);
            }
            // Commit marker for this read. The list is returned after the cursor closes and the
            // transaction ends.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled query is released when the callable is collected, since each new subscription
      // re-runs it with the same bindings.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Takes no arguments and returns every row in the table, across all stores, mapped into
   * entities. No key filter is applied despite the name.
   */
  @Override
  public List<PreppingThawingItem> getPreppingItemsByKeys() {
    final String _sql = "SELECT * FROM PreppingThawingItem";
    // Zero placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfScheduleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleKey");
        final int _cursorIndexOfInventoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryKey");
        final int _cursorIndexOfContainersValue = CursorUtil.getColumnIndexOrThrow(_cursor, "containersValue");
        final int _cursorIndexOfPrintedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "printedValue");
        final int _cursorIndexOfReprintedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "reprintedValue");
        final int _cursorIndexOfNumberOfPrintedLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfPrintedLabels");
        final int _cursorIndexOfCompletedTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "completedTimeLong");
        final int _cursorIndexOfUnscheduledPreppingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unscheduledPreppingKey");
        final int _cursorIndexOfCountedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "countedDateLong");
        final int _cursorIndexOfCountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "countValue");
        final int _cursorIndexOfUserContainersValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userContainersValue");
        final int _cursorIndexOfUserContainersPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "userContainersPercentage");
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
        final int _cursorIndexOfCountingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "countingUser");
        final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
        final int _cursorIndexOfCambroSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cambroSize");
        final int _cursorIndexOfActualTotalLoose = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTotalLoose");
        final int _cursorIndexOfActualTotalCase = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTotalCase");
        final int _cursorIndexOfConfigKey = CursorUtil.getColumnIndexOrThrow(_cursor, "configKey");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // Capacity equals the table's total row count, since every row is returned.
        final List<PreppingThawingItem> _result = new ArrayList<PreppingThawingItem>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PreppingThawingItem _item;
          _item = new PreppingThawingItem();
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          _item.key = _tmpKey;
          final String _tmpScheduleKey;
          if (_cursor.isNull(_cursorIndexOfScheduleKey)) {
            _tmpScheduleKey = null;
          } else {
            _tmpScheduleKey = _cursor.getString(_cursorIndexOfScheduleKey);
          }
          _item.setScheduleKey(_tmpScheduleKey);
          final String _tmpInventoryKey;
          if (_cursor.isNull(_cursorIndexOfInventoryKey)) {
            _tmpInventoryKey = null;
          } else {
            _tmpInventoryKey = _cursor.getString(_cursorIndexOfInventoryKey);
          }
          _item.setInventoryKey(_tmpInventoryKey);
          final Double _tmpContainersValue;
          if (_cursor.isNull(_cursorIndexOfContainersValue)) {
            _tmpContainersValue = null;
          } else {
            _tmpContainersValue = _cursor.getDouble(_cursorIndexOfContainersValue);
          }
          _item.setContainersValue(_tmpContainersValue);
          final Integer _tmpPrintedValue;
          if (_cursor.isNull(_cursorIndexOfPrintedValue)) {
            _tmpPrintedValue = null;
          } else {
            _tmpPrintedValue = _cursor.getInt(_cursorIndexOfPrintedValue);
          }
          _item.setPrintedValue(_tmpPrintedValue);
          final Integer _tmpReprintedValue;
          if (_cursor.isNull(_cursorIndexOfReprintedValue)) {
            _tmpReprintedValue = null;
          } else {
            _tmpReprintedValue = _cursor.getInt(_cursorIndexOfReprintedValue);
          }
          _item.setReprintedValue(_tmpReprintedValue);
          final Integer _tmpNumberOfPrintedLabels;
          if (_cursor.isNull(_cursorIndexOfNumberOfPrintedLabels)) {
            _tmpNumberOfPrintedLabels = null;
          } else {
            _tmpNumberOfPrintedLabels = _cursor.getInt(_cursorIndexOfNumberOfPrintedLabels);
          }
          _item.setNumberOfPrintedLabels(_tmpNumberOfPrintedLabels);
          final Long _tmpCompletedTimeLong;
          if (_cursor.isNull(_cursorIndexOfCompletedTimeLong)) {
            _tmpCompletedTimeLong = null;
          } else {
            _tmpCompletedTimeLong = _cursor.getLong(_cursorIndexOfCompletedTimeLong);
          }
          _item.setCompletedTimeLong(_tmpCompletedTimeLong);
          final String _tmpUnscheduledPreppingKey;
          if (_cursor.isNull(_cursorIndexOfUnscheduledPreppingKey)) {
            _tmpUnscheduledPreppingKey = null;
          } else {
            _tmpUnscheduledPreppingKey = _cursor.getString(_cursorIndexOfUnscheduledPreppingKey);
          }
          _item.setUnscheduledPreppingKey(_tmpUnscheduledPreppingKey);
          final Long _tmpCountedDateLong;
          if (_cursor.isNull(_cursorIndexOfCountedDateLong)) {
            _tmpCountedDateLong = null;
          } else {
            _tmpCountedDateLong = _cursor.getLong(_cursorIndexOfCountedDateLong);
          }
          _item.setCountedDateLong(_tmpCountedDateLong);
          final Double _tmpCountValue;
          if (_cursor.isNull(_cursorIndexOfCountValue)) {
            _tmpCountValue = null;
          } else {
            _tmpCountValue = _cursor.getDouble(_cursorIndexOfCountValue);
          }
          _item.setCountValue(_tmpCountValue);
          final Double _tmpUserContainersValue;
          if (_cursor.isNull(_cursorIndexOfUserContainersValue)) {
            _tmpUserContainersValue = null;
          } else {
            _tmpUserContainersValue = _cursor.getDouble(_cursorIndexOfUserContainersValue);
          }
          _item.setUserContainersValue(_tmpUserContainersValue);
          final Double _tmpUserContainersPercentage;
          if (_cursor.isNull(_cursorIndexOfUserContainersPercentage)) {
            _tmpUserContainersPercentage = null;
          } else {
            _tmpUserContainersPercentage = _cursor.getDouble(_cursorIndexOfUserContainersPercentage);
          }
          _item.setUserContainersPercentage(_tmpUserContainersPercentage);
          final String _tmpUserKey;
          if (_cursor.isNull(_cursorIndexOfUserKey)) {
            _tmpUserKey = null;
          } else {
            _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
          }
          _item.setUserKey(_tmpUserKey);
          final String _tmpCountingUser;
          if (_cursor.isNull(_cursorIndexOfCountingUser)) {
            _tmpCountingUser = null;
          } else {
            _tmpCountingUser = _cursor.getString(_cursorIndexOfCountingUser);
          }
          _item.setCountingUser(_tmpCountingUser);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfAdded)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfAdded);
          }
          final Boolean _tmpAdded;
          if (_tmp == null) {
            _tmpAdded = null;
          } else {
            _tmpAdded = _tmp != 0;
          }
          _item.setAdded(_tmpAdded);
          final String _tmpCambroSize;
          if (_cursor.isNull(_cursorIndexOfCambroSize)) {
            _tmpCambroSize = null;
          } else {
            _tmpCambroSize = _cursor.getString(_cursorIndexOfCambroSize);
          }
          _item.setCambroSize(_tmpCambroSize);
          final String _tmpActualTotalLoose;
          if (_cursor.isNull(_cursorIndexOfActualTotalLoose)) {
            _tmpActualTotalLoose = null;
          } else {
            _tmpActualTotalLoose = _cursor.getString(_cursorIndexOfActualTotalLoose);
          }
          _item.setActualTotalLoose(_tmpActualTotalLoose);
          final String _tmpActualTotalCase;
          if (_cursor.isNull(_cursorIndexOfActualTotalCase)) {
            _tmpActualTotalCase = null;
          } else {
            _tmpActualTotalCase = _cursor.getString(_cursorIndexOfActualTotalCase);
          }
          _item.setActualTotalCase(_tmpActualTotalCase);
          final String _tmpConfigKey;
          if (_cursor.isNull(_cursorIndexOfConfigKey)) {
            _tmpConfigKey = null;
          } else {
            _tmpConfigKey = _cursor.getString(_cursorIndexOfConfigKey);
          }
          _item.setConfigKey(_tmpConfigKey);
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
          // Every row of the table ends up here, so for a large table this builds an equally large
          // list in memory.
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

  /**
   * Same summary as getPreppingThawingCount, but grouped by unscheduledPreppingKey. It counts
   * completed rows of one store for each key in keys and reports their earliest creation time.
   */
  @Override
  public Maybe<List<PreppingThawingScheduleCount>> getUnscheduledPreppingThawingCount(
      final List<String> keys, final String storeNumber) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Aliasing unscheduledPreppingKey as scheduleKey keeps the result shape identical to the
    // scheduled query, so the same constructor and the same positional reads serve both.
    _stringBuilder.append("SELECT COUNT(*) as count ,unscheduledPreppingKey as scheduleKey, MIN(createdDateLong) as createdDate FROM PreppingThawingItem where unscheduledPreppingKey IN(");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only completed rows are counted here too, so a key whose rows are all incomplete is absent
    // from the result.
    _stringBuilder.append(") and completedTimeLong IS NOT NULL and storeNumber= ");
    _stringBuilder.append("?");
    // Grouping is by the real column, while the output labels it scheduleKey through the alias.
    _stringBuilder.append(" GROUP BY unscheduledPreppingKey");
    final String _sql = _stringBuilder.toString();
    // n keys plus the store, which sits at slot n + 1.
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // With three keys the store lands on slot 4, after the key loop.
    _argIndex = _inputSize + 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    return Maybe.fromCallable(new Callable<List<PreppingThawingScheduleCount>>() {
      @Override
      public List<PreppingThawingScheduleCount> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<PreppingThawingScheduleCount> _result = new ArrayList<PreppingThawingScheduleCount>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PreppingThawingScheduleCount _item_1;
              final int _tmpCount;
              // Position 0 is the count; position 1 carries the unscheduled key under its alias.
              _tmpCount = _cursor.getInt(0);
              final String _tmpScheduleKey;
              if (_cursor.isNull(1)) {
                _tmpScheduleKey = null;
              } else {
                _tmpScheduleKey = _cursor.getString(1);
              }
              final Long _tmpCreatedDateLong;
              if (_cursor.isNull(2)) {
                _tmpCreatedDateLong = null;
              } else {
                _tmpCreatedDateLong = _cursor.getLong(2);
              }
              // The value passed as the schedule key here is the row's unscheduledPreppingKey,
              // because of the alias.
              _item_1 = new PreppingThawingScheduleCount(_tmpCount,_tmpScheduleKey,_tmpCreatedDateLong);
              _result.add(_item_1);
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

      // The pooled query is tied to the callable's lifetime, so a resubscription still finds its
      // bindings intact.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable single row matched only by unscheduledPreppingKey, inventory key and store;
   * scheduleKey is never compared. The LiveData emits null while no row matches and emits again
   * after each table change.
   */
  @Override
  public LiveData<PreppingThawingItem> getUnscheduledPreppingThawingItem(
      final String preppingKey, final String inventoryKey, final String storeNumber) {
    // Three placeholders in order: unscheduled key, inventory key, store. With no OR, the key is
    // bound only once.
    final String _sql = "SELECT * FROM PreppingThawingItem where unscheduledPreppingKey = ? and inventoryKey = ? and storeNumber = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (preppingKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, preppingKey);
    }
    _argIndex = 2;
    if (inventoryKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inventoryKey);
    }
    _argIndex = 3;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    // Tracks only the PreppingThawingItem table, so changes to other tables never trigger a new
    // query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PreppingThawingItem"}, true, new Callable<PreppingThawingItem>() {
      @Override
      public PreppingThawingItem call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfScheduleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleKey");
            final int _cursorIndexOfInventoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryKey");
            final int _cursorIndexOfContainersValue = CursorUtil.getColumnIndexOrThrow(_cursor, "containersValue");
            final int _cursorIndexOfPrintedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "printedValue");
            final int _cursorIndexOfReprintedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "reprintedValue");
            final int _cursorIndexOfNumberOfPrintedLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfPrintedLabels");
            final int _cursorIndexOfCompletedTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "completedTimeLong");
            final int _cursorIndexOfUnscheduledPreppingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unscheduledPreppingKey");
            final int _cursorIndexOfCountedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "countedDateLong");
            final int _cursorIndexOfCountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "countValue");
            final int _cursorIndexOfUserContainersValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userContainersValue");
            final int _cursorIndexOfUserContainersPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "userContainersPercentage");
            final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
            final int _cursorIndexOfCountingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "countingUser");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
            final int _cursorIndexOfCambroSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cambroSize");
            final int _cursorIndexOfActualTotalLoose = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTotalLoose");
            final int _cursorIndexOfActualTotalCase = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTotalCase");
            final int _cursorIndexOfConfigKey = CursorUtil.getColumnIndexOrThrow(_cursor, "configKey");
            final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
            final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
            final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final PreppingThawingItem _result;
            // Maps the first row only, or yields null; LIMIT 1 caps the cursor at one row.
            if (_cursor.moveToFirst()) {
              _result = new PreppingThawingItem();
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
              }
              _result.key = _tmpKey;
              final String _tmpScheduleKey;
              if (_cursor.isNull(_cursorIndexOfScheduleKey)) {
                _tmpScheduleKey = null;
              } else {
                _tmpScheduleKey = _cursor.getString(_cursorIndexOfScheduleKey);
              }
              _result.setScheduleKey(_tmpScheduleKey);
              final String _tmpInventoryKey;
              if (_cursor.isNull(_cursorIndexOfInventoryKey)) {
                _tmpInventoryKey = null;
              } else {
                _tmpInventoryKey = _cursor.getString(_cursorIndexOfInventoryKey);
              }
              _result.setInventoryKey(_tmpInventoryKey);
              final Double _tmpContainersValue;
              if (_cursor.isNull(_cursorIndexOfContainersValue)) {
                _tmpContainersValue = null;
              } else {
                _tmpContainersValue = _cursor.getDouble(_cursorIndexOfContainersValue);
              }
              _result.setContainersValue(_tmpContainersValue);
              final Integer _tmpPrintedValue;
              if (_cursor.isNull(_cursorIndexOfPrintedValue)) {
                _tmpPrintedValue = null;
              } else {
                _tmpPrintedValue = _cursor.getInt(_cursorIndexOfPrintedValue);
              }
              _result.setPrintedValue(_tmpPrintedValue);
              final Integer _tmpReprintedValue;
              if (_cursor.isNull(_cursorIndexOfReprintedValue)) {
                _tmpReprintedValue = null;
              } else {
                _tmpReprintedValue = _cursor.getInt(_cursorIndexOfReprintedValue);
              }
              _result.setReprintedValue(_tmpReprintedValue);
              final Integer _tmpNumberOfPrintedLabels;
              if (_cursor.isNull(_cursorIndexOfNumberOfPrintedLabels)) {
                _tmpNumberOfPrintedLabels = null;
              } else {
                _tmpNumberOfPrintedLabels = _cursor.getInt(_cursorIndexOfNumberOfPrintedLabels);
              }
              _result.setNumberOfPrintedLabels(_tmpNumberOfPrintedLabels);
              final Long _tmpCompletedTimeLong;
              if (_cursor.isNull(_cursorIndexOfCompletedTimeLong)) {
                _tmpCompletedTimeLong = null;
              } else {
                _tmpCompletedTimeLong = _cursor.getLong(_cursorIndexOfCompletedTimeLong);
              }
              _result.setCompletedTimeLong(_tmpCompletedTimeLong);
              final String _tmpUnscheduledPreppingKey;
              if (_cursor.isNull(_cursorIndexOfUnscheduledPreppingKey)) {
                _tmpUnscheduledPreppingKey = null;
              } else {
                _tmpUnscheduledPreppingKey = _cursor.getString(_cursorIndexOfUnscheduledPreppingKey);
              }
              _result.setUnscheduledPreppingKey(_tmpUnscheduledPreppingKey);
              final Long _tmpCountedDateLong;
              if (_cursor.isNull(_cursorIndexOfCountedDateLong)) {
                _tmpCountedDateLong = null;
              } else {
                _tmpCountedDateLong = _cursor.getLong(_cursorIndexOfCountedDateLong);
              }
              _result.setCountedDateLong(_tmpCountedDateLong);
              final Double _tmpCountValue;
              if (_cursor.isNull(_cursorIndexOfCountValue)) {
                _tmpCountValue = null;
              } else {
                _tmpCountValue = _cursor.getDouble(_cursorIndexOfCountValue);
              }
              _result.setCountValue(_tmpCountValue);
              final Double _tmpUserContainersValue;
              if (_cursor.isNull(_cursorIndexOfUserContainersValue)) {
                _tmpUserContainersValue = null;
              } else {
                _tmpUserContainersValue = _cursor.getDouble(_cursorIndexOfUserContainersValue);
              }
              _result.setUserContainersValue(_tmpUserContainersValue);
              final Double _tmpUserContainersPercentage;
              if (_cursor.isNull(_cursorIndexOfUserContainersPercentage)) {
                _tmpUserContainersPercentage = null;
              } else {
                _tmpUserContainersPercentage = _cursor.getDouble(_cursorIndexOfUserContainersPercentage);
              }
              _result.setUserContainersPercentage(_tmpUserContainersPercentage);
              final String _tmpUserKey;
              if (_cursor.isNull(_cursorIndexOfUserKey)) {
                _tmpUserKey = null;
              } else {
                _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
              }
              _result.setUserKey(_tmpUserKey);
              final String _tmpCountingUser;
              if (_cursor.isNull(_cursorIndexOfCountingUser)) {
                _tmpCountingUser = null;
              } else {
                _tmpCountingUser = _cursor.getString(_cursorIndexOfCountingUser);
              }
              _result.setCountingUser(_tmpCountingUser);
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfAdded)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfAdded);
              }
              final Boolean _tmpAdded;
              if (_tmp == null) {
                _tmpAdded = null;
              } else {
                _tmpAdded = _tmp != 0;
              }
              _result.setAdded(_tmpAdded);
              final String _tmpCambroSize;
              if (_cursor.isNull(_cursorIndexOfCambroSize)) {
                _tmpCambroSize = null;
              } else {
                _tmpCambroSize = _cursor.getString(_cursorIndexOfCambroSize);
              }
              _result.setCambroSize(_tmpCambroSize);
              final String _tmpActualTotalLoose;
              if (_cursor.isNull(_cursorIndexOfActualTotalLoose)) {
                _tmpActualTotalLoose = null;
              } else {
                _tmpActualTotalLoose = _cursor.getString(_cursorIndexOfActualTotalLoose);
              }
              _result.setActualTotalLoose(_tmpActualTotalLoose);
              final String _tmpActualTotalCase;
              if (_cursor.isNull(_cursorIndexOfActualTotalCase)) {
                _tmpActualTotalCase = null;
              } else {
                _tmpActualTotalCase = _cursor.getString(_cursorIndexOfActualTotalCase);
              }
              _result.setActualTotalCase(_tmpActualTotalCase);
              final String _tmpConfigKey;
              if (_cursor.isNull(_cursorIndexOfConfigKey)) {
                _tmpConfigKey = null;
              } else {
                _tmpConfigKey = _cursor.getString(_cursorIndexOfConfigKey);
              }
              _result.setConfigKey(_tmpConfigKey);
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
              // With no matching row the LiveData value becomes null.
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
        // Same release-on-collection rule as the other observable queries, for the same reason.
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of getUnscheduledPreppingThawingItem. It returns the first matching row
   * or null, on the calling thread.
   */
  @Override
  public PreppingThawingItem getUnscheduledPreppingThawingItemSync(final String preppingKey,
      final String inventoryKey, final String storeNumber) {
    final String _sql = "SELECT * FROM PreppingThawingItem where unscheduledPreppingKey = ? and inventoryKey = ? and storeNumber = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (preppingKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, preppingKey);
    }
    _argIndex = 2;
    if (inventoryKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inventoryKey);
    }
    _argIndex = 3;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    // Binding is finished before the guard and the transaction, as in every blocking read here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final PreppingThawingItem _result;
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfScheduleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleKey");
        final int _cursorIndexOfInventoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryKey");
        final int _cursorIndexOfContainersValue = CursorUtil.getColumnIndexOrThrow(_cursor, "containersValue");
        final int _cursorIndexOfPrintedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "printedValue");
        final int _cursorIndexOfReprintedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "reprintedValue");
        final int _cursorIndexOfNumberOfPrintedLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfPrintedLabels");
        final int _cursorIndexOfCompletedTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "completedTimeLong");
        final int _cursorIndexOfUnscheduledPreppingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unscheduledPreppingKey");
        final int _cursorIndexOfCountedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "countedDateLong");
        final int _cursorIndexOfCountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "countValue");
        final int _cursorIndexOfUserContainersValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userContainersValue");
        final int _cursorIndexOfUserContainersPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "userContainersPercentage");
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
        final int _cursorIndexOfCountingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "countingUser");
        final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
        final int _cursorIndexOfCambroSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cambroSize");
        final int _cursorIndexOfActualTotalLoose = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTotalLoose");
        final int _cursorIndexOfActualTotalCase = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTotalCase");
        final int _cursorIndexOfConfigKey = CursorUtil.getColumnIndexOrThrow(_cursor, "configKey");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // Maps the first row if there is one; otherwise the result is set to null below.
        if (_cursor.moveToFirst()) {
          _result = new PreppingThawingItem();
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          _result.key = _tmpKey;
          final String _tmpScheduleKey;
          if (_cursor.isNull(_cursorIndexOfScheduleKey)) {
            _tmpScheduleKey = null;
          } else {
            _tmpScheduleKey = _cursor.getString(_cursorIndexOfScheduleKey);
          }
          _result.setScheduleKey(_tmpScheduleKey);
          final String _tmpInventoryKey;
          if (_cursor.isNull(_cursorIndexOfInventoryKey)) {
            _tmpInventoryKey = null;
          } else {
            _tmpInventoryKey = _cursor.getString(_cursorIndexOfInventoryKey);
          }
          _result.setInventoryKey(_tmpInventoryKey);
          final Double _tmpContainersValue;
          if (_cursor.isNull(_cursorIndexOfContainersValue)) {
            _tmpContainersValue = null;
          } else {
            _tmpContainersValue = _cursor.getDouble(_cursorIndexOfContainersValue);
          }
          _result.setContainersValue(_tmpContainersValue);
          final Integer _tmpPrintedValue;
          if (_cursor.isNull(_cursorIndexOfPrintedValue)) {
            _tmpPrintedValue = null;
          } else {
            _tmpPrintedValue = _cursor.getInt(_cursorIndexOfPrintedValue);
          }
          _result.setPrintedValue(_tmpPrintedValue);
          final Integer _tmpReprintedValue;
          if (_cursor.isNull(_cursorIndexOfReprintedValue)) {
            _tmpReprintedValue = null;
          } else {
            _tmpReprintedValue = _cursor.getInt(_cursorIndexOfReprintedValue);
          }
          _result.setReprintedValue(_tmpReprintedValue);
          final Integer _tmpNumberOfPrintedLabels;
          if (_cursor.isNull(_cursorIndexOfNumberOfPrintedLabels)) {
            _tmpNumberOfPrintedLabels = null;
          } else {
            _tmpNumberOfPrintedLabels = _cursor.getInt(_cursorIndexOfNumberOfPrintedLabels);
          }
          _result.setNumberOfPrintedLabels(_tmpNumberOfPrintedLabels);
          final Long _tmpCompletedTimeLong;
          if (_cursor.isNull(_cursorIndexOfCompletedTimeLong)) {
            _tmpCompletedTimeLong = null;
          } else {
            _tmpCompletedTimeLong = _cursor.getLong(_cursorIndexOfCompletedTimeLong);
          }
          _result.setCompletedTimeLong(_tmpCompletedTimeLong);
          final String _tmpUnscheduledPreppingKey;
          if (_cursor.isNull(_cursorIndexOfUnscheduledPreppingKey)) {
            _tmpUnscheduledPreppingKey = null;
          } else {
            _tmpUnscheduledPreppingKey = _cursor.getString(_cursorIndexOfUnscheduledPreppingKey);
          }
          _result.setUnscheduledPreppingKey(_tmpUnscheduledPreppingKey);
          final Long _tmpCountedDateLong;
          if (_cursor.isNull(_cursorIndexOfCountedDateLong)) {
            _tmpCountedDateLong = null;
          } else {
            _tmpCountedDateLong = _cursor.getLong(_cursorIndexOfCountedDateLong);
          }
          _result.setCountedDateLong(_tmpCountedDateLong);
          final Double _tmpCountValue;
          if (_cursor.isNull(_cursorIndexOfCountValue)) {
            _tmpCountValue = null;
          } else {
            _tmpCountValue = _cursor.getDouble(_cursorIndexOfCountValue);
          }
          _result.setCountValue(_tmpCountValue);
          final Double _tmpUserContainersValue;
          if (_cursor.isNull(_cursorIndexOfUserContainersValue)) {
            _tmpUserContainersValue = null;
          } else {
            _tmpUserContainersValue = _cursor.getDouble(_cursorIndexOfUserContainersValue);
          }
          _result.setUserContainersValue(_tmpUserContainersValue);
          final Double _tmpUserContainersPercentage;
          if (_cursor.isNull(_cursorIndexOfUserContainersPercentage)) {
            _tmpUserContainersPercentage = null;
          } else {
            _tmpUserContainersPercentage = _cursor.getDouble(_cursorIndexOfUserContainersPercentage);
          }
          _result.setUserContainersPercentage(_tmpUserContainersPercentage);
          final String _tmpUserKey;
          if (_cursor.isNull(_cursorIndexOfUserKey)) {
            _tmpUserKey = null;
          } else {
            _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
          }
          _result.setUserKey(_tmpUserKey);
          final String _tmpCountingUser;
          if (_cursor.isNull(_cursorIndexOfCountingUser)) {
            _tmpCountingUser = null;
          } else {
            _tmpCountingUser = _cursor.getString(_cursorIndexOfCountingUser);
          }
          _result.setCountingUser(_tmpCountingUser);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfAdded)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfAdded);
          }
          final Boolean _tmpAdded;
          if (_tmp == null) {
            _tmpAdded = null;
          } else {
            _tmpAdded = _tmp != 0;
          }
          _result.setAdded(_tmpAdded);
          final String _tmpCambroSize;
          if (_cursor.isNull(_cursorIndexOfCambroSize)) {
            _tmpCambroSize = null;
          } else {
            _tmpCambroSize = _cursor.getString(_cursorIndexOfCambroSize);
          }
          _result.setCambroSize(_tmpCambroSize);
          final String _tmpActualTotalLoose;
          if (_cursor.isNull(_cursorIndexOfActualTotalLoose)) {
            _tmpActualTotalLoose = null;
          } else {
            _tmpActualTotalLoose = _cursor.getString(_cursorIndexOfActualTotalLoose);
          }
          _result.setActualTotalLoose(_tmpActualTotalLoose);
          final String _tmpActualTotalCase;
          if (_cursor.isNull(_cursorIndexOfActualTotalCase)) {
            _tmpActualTotalCase = null;
          } else {
            _tmpActualTotalCase = _cursor.getString(_cursorIndexOfActualTotalCase);
          }
          _result.setActualTotalCase(_tmpActualTotalCase);
          final String _tmpConfigKey;
          if (_cursor.isNull(_cursorIndexOfConfigKey)) {
            _tmpConfigKey = null;
          } else {
            _tmpConfigKey = _cursor.getString(_cursorIndexOfConfigKey);
          }
          _result.setConfigKey(_tmpConfigKey);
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
          // No row matched the three values, so null is returned.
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

  /**
   * Observable list for one unscheduled key, a set of inventory keys and a store; scheduleKey
   * plays no part in the match.
   */
  @Override
  public LiveData<List<PreppingThawingItem>> getUnscheduledPreppingThawingItems(
      final String preppingKey, final List<String> keys, final String storeNumber) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The unscheduled key comes first, so it takes slot 1, ahead of the inventory list.
    _stringBuilder.append("SELECT * FROM PreppingThawingItem where unscheduledPreppingKey = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and inventoryKey IN(");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and storeNumber = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One key slot, n inventory slots and one store slot: four inventory keys give six arguments.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (preppingKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, preppingKey);
    }
    // Inventory keys fill slots 2 to n + 1.
    _argIndex = 2;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The store slot is computed as 1 + n + 1, which is 6 for four inventory keys.
    _argIndex = 1 + _inputSize + 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    // Registered against this table only; each change triggers a new pass of the callable below.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PreppingThawingItem"}, true, new Callable<List<PreppingThawingItem>>() {
      @Override
      public List<PreppingThawingItem> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfScheduleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleKey");
            final int _cursorIndexOfInventoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryKey");
            final int _cursorIndexOfContainersValue = CursorUtil.getColumnIndexOrThrow(_cursor, "containersValue");
            final int _cursorIndexOfPrintedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "printedValue");
            final int _cursorIndexOfReprintedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "reprintedValue");
            final int _cursorIndexOfNumberOfPrintedLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfPrintedLabels");
            final int _cursorIndexOfCompletedTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "completedTimeLong");
            final int _cursorIndexOfUnscheduledPreppingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unscheduledPreppingKey");
            final int _cursorIndexOfCountedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "countedDateLong");
            final int _cursorIndexOfCountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "countValue");
            final int _cursorIndexOfUserContainersValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userContainersValue");
            final int _cursorIndexOfUserContainersPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "userContainersPercentage");
            final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
            final int _cursorIndexOfCountingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "countingUser");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
            final int _cursorIndexOfCambroSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cambroSize");
            final int _cursorIndexOfActualTotalLoose = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTotalLoose");
            final int _cursorIndexOfActualTotalCase = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTotalCase");
            final int _cursorIndexOfConfigKey = CursorUtil.getColumnIndexOrThrow(_cursor, "configKey");
            final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
            final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
            final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // A fresh list on every emission, with one new entity per matching row.
            final List<PreppingThawingItem> _result = new ArrayList<PreppingThawingItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PreppingThawingItem _item;
              _item = new PreppingThawingItem();
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
              }
              _item.key = _tmpKey;
              final String _tmpScheduleKey;
              if (_cursor.isNull(_cursorIndexOfScheduleKey)) {
                _tmpScheduleKey = null;
              } else {
                _tmpScheduleKey = _cursor.getString(_cursorIndexOfScheduleKey);
              }
              _item.setScheduleKey(_tmpScheduleKey);
              final String _tmpInventoryKey;
              if (_cursor.isNull(_cursorIndexOfInventoryKey)) {
                _tmpInventoryKey = null;
              } else {
                _tmpInventoryKey = _cursor.getString(_cursorIndexOfInventoryKey);
              }
              _item.setInventoryKey(_tmpInventoryKey);
              final Double _tmpContainersValue;
              if (_cursor.isNull(_cursorIndexOfContainersValue)) {
                _tmpContainersValue = null;
              } else {
                _tmpContainersValue = _cursor.getDouble(_cursorIndexOfContainersValue);
              }
              _item.setContainersValue(_tmpContainersValue);
              final Integer _tmpPrintedValue;
              if (_cursor.isNull(_cursorIndexOfPrintedValue)) {
                _tmpPrintedValue = null;
              } else {
                _tmpPrintedValue = _cursor.getInt(_cursorIndexOfPrintedValue);
              }
              _item.setPrintedValue(_tmpPrintedValue);
              final Integer _tmpReprintedValue;
              if (_cursor.isNull(_cursorIndexOfReprintedValue)) {
                _tmpReprintedValue = null;
              } else {
                _tmpReprintedValue = _cursor.getInt(_cursorIndexOfReprintedValue);
              }
              _item.setReprintedValue(_tmpReprintedValue);
              final Integer _tmpNumberOfPrintedLabels;
              if (_cursor.isNull(_cursorIndexOfNumberOfPrintedLabels)) {
                _tmpNumberOfPrintedLabels = null;
              } else {
                _tmpNumberOfPrintedLabels = _cursor.getInt(_cursorIndexOfNumberOfPrintedLabels);
              }
              _item.setNumberOfPrintedLabels(_tmpNumberOfPrintedLabels);
              final Long _tmpCompletedTimeLong;
              if (_cursor.isNull(_cursorIndexOfCompletedTimeLong)) {
                _tmpCompletedTimeLong = null;
              } else {
                _tmpCompletedTimeLong = _cursor.getLong(_cursorIndexOfCompletedTimeLong);
              }
              _item.setCompletedTimeLong(_tmpCompletedTimeLong);
              final String _tmpUnscheduledPreppingKey;
              if (_cursor.isNull(_cursorIndexOfUnscheduledPreppingKey)) {
                _tmpUnscheduledPreppingKey = null;
              } else {
                _tmpUnscheduledPreppingKey = _cursor.getString(_cursorIndexOfUnscheduledPreppingKey);
              }
              _item.setUnscheduledPreppingKey(_tmpUnscheduledPreppingKey);
              final Long _tmpCountedDateLong;
              if (_cursor.isNull(_cursorIndexOfCountedDateLong)) {
                _tmpCountedDateLong = null;
              } else {
                _tmpCountedDateLong = _cursor.getLong(_cursorIndexOfCountedDateLong);
              }
              _item.setCountedDateLong(_tmpCountedDateLong);
              final Double _tmpCountValue;
              if (_cursor.isNull(_cursorIndexOfCountValue)) {
                _tmpCountValue = null;
              } else {
                _tmpCountValue = _cursor.getDouble(_cursorIndexOfCountValue);
              }
              _item.setCountValue(_tmpCountValue);
              final Double _tmpUserContainersValue;
              if (_cursor.isNull(_cursorIndexOfUserContainersValue)) {
                _tmpUserContainersValue = null;
              } else {
                _tmpUserContainersValue = _cursor.getDouble(_cursorIndexOfUserContainersValue);
              }
              _item.setUserContainersValue(_tmpUserContainersValue);
              final Double _tmpUserContainersPercentage;
              if (_cursor.isNull(_cursorIndexOfUserContainersPercentage)) {
                _tmpUserContainersPercentage = null;
              } else {
                _tmpUserContainersPercentage = _cursor.getDouble(_cursorIndexOfUserContainersPercentage);
              }
              _item.setUserContainersPercentage(_tmpUserContainersPercentage);
              final String _tmpUserKey;
              if (_cursor.isNull(_cursorIndexOfUserKey)) {
                _tmpUserKey = null;
              } else {
                _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
              }
              _item.setUserKey(_tmpUserKey);
              final String _tmpCountingUser;
              if (_cursor.isNull(_cursorIndexOfCountingUser)) {
                _tmpCountingUser = null;
              } else {
                _tmpCountingUser = _cursor.getString(_cursorIndexOfCountingUser);
              }
              _item.setCountingUser(_tmpCountingUser);
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfAdded)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfAdded);
              }
              final Boolean _tmpAdded;
              if (_tmp == null) {
                _tmpAdded = null;
              } else {
                _tmpAdded = _tmp != 0;
              }
              _item.setAdded(_tmpAdded);
              final String _tmpCambroSize;
              if (_cursor.isNull(_cursorIndexOfCambroSize)) {
                _tmpCambroSize = null;
              } else {
                _tmpCambroSize = _cursor.getString(_cursorIndexOfCambroSize);
              }
              _item.setCambroSize(_tmpCambroSize);
              final String _tmpActualTotalLoose;
              if (_cursor.isNull(_cursorIndexOfActualTotalLoose)) {
                _tmpActualTotalLoose = null;
              } else {
                _tmpActualTotalLoose = _cursor.getString(_cursorIndexOfActualTotalLoose);
              }
              _item.setActualTotalLoose(_tmpActualTotalLoose);
              final String _tmpActualTotalCase;
              if (_cursor.isNull(_cursorIndexOfActualTotalCase)) {
                _tmpActualTotalCase = null;
              } else {
                _tmpActualTotalCase = _cursor.getString(_cursorIndexOfActualTotalCase);
              }
              _item.setActualTotalCase(_tmpActualTotalCase);
              final String _tmpConfigKey;
              if (_cursor.isNull(_cursorIndexOfConfigKey)) {
                _tmpConfigKey = null;
              } else {
                _tmpConfigKey = _cursor.getString(_cursorIndexOfConfigKey);
              }
              _item.setConfigKey(_tmpConfigKey);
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
              // Appended in cursor order; the query has no ORDER BY.
              _result.add(_item);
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
        // The pooled query is released only when the callable is collected, after which no further
        // passes can run.
        _statement.release();
      }
    });
  }

  /**
   * Emits the scheduleKey of the earliest-completed row in one store whose completedTimeLong lies
   * strictly between startTime and endTime and is not 0. When no such row exists, the Maybe
   * completes empty.
   */
  @Override
  public Maybe<String> getActivePreppingSession(final long startTime, final long endTime,
      final String storeNumber) {
    // Both bounds are exclusive. With start 1000 and end 2000, rows completed at 1200 and 1500
    // qualify and the ascending sort picks the 1200 row; a row at exactly 2000 does not qualify.
    // NULL completion times fail every comparison and are skipped.
    final String _sql = "SELECT scheduleKey FROM PreppingThawingItem WHERE completedTimeLong <> 0 AND completedTimeLong > ? and completedTimeLong <  ? and storeNumber = ? ORDER BY completedTimeLong ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The bounds are primitive longs and cannot be null, so they are bound without a check.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    // A null store matches no row, so the Maybe completes empty.
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    // The query runs on subscription. A null result makes Maybe.fromCallable complete without
    // emitting a value.
    return Maybe.fromCallable(new Callable<String>() {
      @Override
      public String call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final String _result;
            // An empty cursor leaves the result null.
            if (_cursor.moveToFirst()) {
              // A NULL scheduleKey in the winning row also gives null, so it looks the same to
              // subscribers as having no row at all.
              if (_cursor.isNull(0)) {
                _result = null;
              } else {
                _result = _cursor.getString(0);
              }
            } else {
              _result = null;
            }
            // Marks the read transaction successful before the value is returned.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled query is released when the callable is collected; until then every subscription
      // reuses the same bound time window and store.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports which type converters this DAO needs. The list is empty because the one mapping that
   * is not a plain column type, Boolean to 0 or 1, is written inline in the bind and read code.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
