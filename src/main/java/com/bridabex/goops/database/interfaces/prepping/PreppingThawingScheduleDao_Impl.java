/*
 * Stores and reads PreppingThawingSchedule rows in one SQLite table through a single RoomDatabase
 * handle passed to the constructor. Writes go through one insertion adapter, three reusable UPDATE
 * statements built once in the constructor, and one DELETE built per call. Each write binds its
 * arguments and then runs inside a database transaction that commits only if the statement
 * finishes without throwing. Reads bind a pooled query, open a cursor inside a transaction, copy
 * each row column by column into new PreppingThawingSchedule objects, and close the cursor in a
 * finally block. One read returns LiveData and re-runs its query while observed, whenever the
 * table changes.
 */
package com.bridabex.goops.database.interfaces.prepping;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.bridabex.goops.database.entity.sync.PreppingThawingSchedule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements the DAO interface with blocking calls, apart from the LiveData query, so callers must
 * run them off any thread that cannot block. An instance holds no per-call state beyond the shared
 * prepared statements, so one instance can serve the whole database.
 */
public final class PreppingThawingScheduleDao_Impl implements PreppingThawingScheduleDao {
  /**
   * Database handle used for every transaction, query and statement compile; all statement fields
   * below are bound to it when they are created.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT OR IGNORE once and binds one entity per execution; its bind step must list
   * values in the same order as the column list in its SQL text.
   */
  private final EntityInsertionAdapter<PreppingThawingSchedule> __insertionAdapterOfPreppingThawingSchedule;

  /**
   * Reusable UPDATE that sets the update time, start time, end time and sync status of the row
   * with a given key.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePreppingThawingScheduleWithEndTime;

  /**
   * Reusable UPDATE like the one above but without the end time column, so it leaves endTimeLong
   * as stored.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePreppingThawingSchedule;

  /**
   * Reusable bulk UPDATE that moves every row from one sync status to another in one statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePreppingThawingScheduleSync;

  /**
   * Builds all statement holders up front; none of them touches the database until a method
   * acquires or runs it.
   */
  public PreppingThawingScheduleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter reuses its compiled statement across inserts, calling bind once per entity
    // before each execution.
    this.__insertionAdapterOfPreppingThawingSchedule = new EntityInsertionAdapter<PreppingThawingSchedule>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that would break a uniqueness, primary-key or NOT NULL
        // constraint instead of failing, so inserting a key that already exists leaves the stored
        // row unchanged and does not abort the batch.
        return "INSERT OR IGNORE INTO `PreppingThawingSchedule` (`key`,`revisionKey`,`startTimeLong`,`scheduledStartDate`,`endTimeString`,`endTimeLong`,`day`,`templateKey`,`items`,`storeNumber`,`createdDateLong`,`updatedDateLong`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are numbered from 1 in column-list order: key is 1, revisionKey 2, and so on
      // up to syncStatus at 13; moving a column in the SQL means moving its index here too.
      @Override
      public void bind(SupportSQLiteStatement stmt, PreppingThawingSchedule value) {
        // The key is read from a public field while every other value comes from a getter; a null
        // becomes SQL NULL rather than an empty string.
        if (value.key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key);
        }
        if (value.getRevisionKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRevisionKey());
        }
        // Long values are checked for null before bindLong, because unboxing a null Long would
        // throw; for example a schedule that has not started stores NULL in column 3.
        if (value.getStartTimeLong() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStartTimeLong());
        }
        if (value.getScheduledStartDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScheduledStartDate());
        }
        if (value.getEndTimeString() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndTimeString());
        }
        // A missing end time is stored as NULL in column 6, which is what the later "startTimeLong
        // is not null" style checks rely on to tell states apart.
        if (value.getEndTimeLong() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getEndTimeLong());
        }
        if (value.getDay() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDay());
        }
        if (value.getTemplateKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTemplateKey());
        }
        if (value.getItems() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getItems());
        }
        if (value.getStoreNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStoreNumber());
        }
        // Created and updated times are bound as raw longs with no conversion, so whatever unit
        // the caller uses is stored as is.
        if (value.getCreatedDateLong() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCreatedDateLong());
        }
        if (value.getUpdatedDateLong() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUpdatedDateLong());
        }
        // The Integer sync status is widened to a long for binding; a null status stores NULL and
        // will then match no "syncStatus = ?" filter below.
        if (value.getSyncStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getSyncStatus());
        }
      }
    };
    // The five placeholders are filled in SET order then the WHERE key, so the key is always the
    // last argument.
    this.__preparedStmtOfUpdatePreppingThawingScheduleWithEndTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PreppingThawingSchedule set updatedDateLong = ?, startTimeLong = ?, endTimeLong= ?, syncStatus = ? where `key` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePreppingThawingSchedule = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PreppingThawingSchedule set updatedDateLong = ?, startTimeLong = ?, syncStatus = ? where `key` = ?";
        return _query;
      }
    };
    // The first placeholder is the value written and the second is the value matched, which is why
    // the method binds the new status before the old one.
    this.__preparedStmtOfUpdatePreppingThawingScheduleSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PreppingThawingSchedule set syncStatus = ? where syncStatus = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction, so an exception part way rolls back every row from
   * this call; an empty list inserts nothing and still commits.
   */
  @Override
  public void insertPreppingThawingSchedules(List<PreppingThawingSchedule> newSchedules) {
    // Throws if the caller is inside a suspending (coroutine) transaction, where this blocking
    // call is not allowed; every method here runs this check before its transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreppingThawingSchedule.insert(newSchedules);
      // Marking success before endTransaction is what makes endTransaction commit; if insert
      // throws, this line is skipped and the transaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-entity form of the insert above; a row with an existing key is skipped silently, so the
   * caller gets no signal that nothing changed.
   */
  @Override
  public void insertPreppingThawingSchedule(PreppingThawingSchedule schedule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreppingThawingSchedule.insert(schedule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets update time, start time, end time and sync status for one key; the boxed times may be
   * null, which clears those columns, while updateDate and syncStatus are always written.
   */
  @Override
  public void updatePreppingThawingScheduleWithEndTime(final String scheduleKey,
      final long updateDate, final Long startTimeLong, final Long endTimeLong,
      final int syncStatus) {
    __db.assertNotSuspendingTransaction();
    // Acquire hands out the shared compiled statement, or a fresh one if it is already in use, so
    // concurrent calls do not overwrite each other's bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePreppingThawingScheduleWithEndTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, updateDate);
    _argIndex = 2;
    // A null start time binds NULL, clearing the stored start; passing null here is how a caller
    // can reset a row to not started.
    if (startTimeLong == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, startTimeLong);
    }
    _argIndex = 3;
    if (endTimeLong == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, endTimeLong);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, syncStatus);
    _argIndex = 5;
    // A null key binds NULL, and "key = NULL" is never true in SQL, so the update then changes no
    // rows and no error is raised.
    if (scheduleKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, scheduleKey);
    }
    // Binding happens before the transaction opens; only the execution is wrapped, so a failed
    // update rolls back and the exception still reaches the caller.
    __db.beginTransaction();
    try {
      // The affected-row count is discarded here, so a key that does not exist is
      // indistinguishable from a successful update.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction in the same finally block, so it goes back
      // for reuse even when execution throws.
      __preparedStmtOfUpdatePreppingThawingScheduleWithEndTime.release(_stmt);
    }
  }

  /**
   * Same flow as the end-time update but writes only update time, start time and sync status,
   * leaving the stored end time untouched.
   */
  @Override
  public void updatePreppingThawingSchedule(final String scheduleKey, final long updateDate,
      final Long startTimeLong, final int syncStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePreppingThawingSchedule.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, updateDate);
    _argIndex = 2;
    // A null start time clears the stored start; the non-null branch unboxes it into bindLong.
    if (startTimeLong == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, startTimeLong);
    }
    _argIndex = 3;
    // Sync status is a primitive int here, so it can never be NULL in this update, unlike on
    // insert.
    _stmt.bindLong(_argIndex, syncStatus);
    _argIndex = 4;
    // With a null key no row matches and the call completes without changing anything.
    if (scheduleKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, scheduleKey);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePreppingThawingSchedule.release(_stmt);
    }
  }

  /**
   * Moves every row whose syncStatus equals oldSyncStatus to newSyncStatus and returns how many
   * rows changed; for example, with three rows at status 0, calling with old 0 and new 1 returns 3
   * and leaves those rows at 1.
   */
  @Override
  public int updatePreppingThawingScheduleSync(final Integer oldSyncStatus,
      final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePreppingThawingScheduleSync.acquire();
    int _argIndex = 1;
    // A null new status writes NULL into every matched row.
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex = 2;
    // A null old status makes the WHERE clause "syncStatus = NULL", which matches nothing, so the
    // method returns 0 even if rows with NULL status exist.
    if (oldSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSyncStatus);
    }
    __db.beginTransaction();
    try {
      // The count is taken inside the transaction, and it is returned only after success is
      // marked, so a thrown exception returns no count and rolls back.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released even on failure so the shared statement is free for the next call.
      __preparedStmtOfUpdatePreppingThawingScheduleSync.release(_stmt);
    }
  }

  /**
   * Looks up one schedule by key alone, across all store numbers; returns null when nothing
   * matches.
   */
  @Override
  public PreppingThawingSchedule fetchPreppingThawingScheduleByKey(final String scheduleKey) {
    final String _sql = "SELECT * FROM PreppingThawingSchedule where `key` = ?";
    // Takes a query object from Room's pool sized for one argument; the finally block below
    // returns it with release(), after which it must not be used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, so the lookup finds no row and the method returns null.
    if (scheduleKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scheduleKey);
    }
    __db.assertNotSuspendingTransaction();
    // The read runs in a transaction so the cursor sees one consistent state of the table while
    // rows are copied out.
    __db.beginTransaction();
    try {
      // The cursor is read directly rather than copied into memory first, and no cancellation
      // signal is passed, so the query runs to completion.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Each column index is looked up by name once before the row loop; if the table lacks a
        // column this throws before any row is read.
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfRevisionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionKey");
        final int _cursorIndexOfStartTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeLong");
        final int _cursorIndexOfScheduledStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledStartDate");
        final int _cursorIndexOfEndTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeString");
        final int _cursorIndexOfEndTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeLong");
        final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
        final int _cursorIndexOfTemplateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "templateKey");
        final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final PreppingThawingSchedule _result;
        // Only the first row is mapped; if several rows share the key, the rest are ignored, and
        // with no rows the result is null.
        if (_cursor.moveToFirst()) {
          _result = new PreppingThawingSchedule();
          // Key is written straight to the public field, matching how bind reads it, while the
          // other columns go through setters.
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _result.key = null;
          } else {
            _result.key = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpRevisionKey;
          if (_cursor.isNull(_cursorIndexOfRevisionKey)) {
            _tmpRevisionKey = null;
          } else {
            _tmpRevisionKey = _cursor.getString(_cursorIndexOfRevisionKey);
          }
          _result.setRevisionKey(_tmpRevisionKey);
          final Long _tmpStartTimeLong;
          // The isNull check comes first because getLong on a NULL column returns 0, which would
          // turn a missing start time into a real-looking value.
          if (_cursor.isNull(_cursorIndexOfStartTimeLong)) {
            _tmpStartTimeLong = null;
          } else {
            _tmpStartTimeLong = _cursor.getLong(_cursorIndexOfStartTimeLong);
          }
          _result.setStartTimeLong(_tmpStartTimeLong);
          final String _tmpScheduledStartDate;
          if (_cursor.isNull(_cursorIndexOfScheduledStartDate)) {
            _tmpScheduledStartDate = null;
          } else {
            _tmpScheduledStartDate = _cursor.getString(_cursorIndexOfScheduledStartDate);
          }
          _result.setScheduledStartDate(_tmpScheduledStartDate);
          final String _tmpEndTimeString;
          if (_cursor.isNull(_cursorIndexOfEndTimeString)) {
            _tmpEndTimeString = null;
          } else {
            _tmpEndTimeString = _cursor.getString(_cursorIndexOfEndTimeString);
          }
          _result.setEndTimeString(_tmpEndTimeString);
          final Long _tmpEndTimeLong;
          if (_cursor.isNull(_cursorIndexOfEndTimeLong)) {
            _tmpEndTimeLong = null;
          } else {
            _tmpEndTimeLong = _cursor.getLong(_cursorIndexOfEndTimeLong);
          }
          _result.setEndTimeLong(_tmpEndTimeLong);
          final String _tmpDay;
          if (_cursor.isNull(_cursorIndexOfDay)) {
            _tmpDay = null;
          } else {
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
          }
          _result.setDay(_tmpDay);
          final String _tmpTemplateKey;
          if (_cursor.isNull(_cursorIndexOfTemplateKey)) {
            _tmpTemplateKey = null;
          } else {
            _tmpTemplateKey = _cursor.getString(_cursorIndexOfTemplateKey);
          }
          _result.setTemplateKey(_tmpTemplateKey);
          final String _tmpItems;
          if (_cursor.isNull(_cursorIndexOfItems)) {
            _tmpItems = null;
          } else {
            _tmpItems = _cursor.getString(_cursorIndexOfItems);
          }
          _result.setItems(_tmpItems);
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
          // Sync status is read with getInt and stored as an Integer, with NULL kept as null
          // rather than 0.
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _result.setSyncStatus(_tmpSyncStatus);
        } else {
          _result = null;
        }
        // Success is marked even though the query only reads, so endTransaction ends the
        // transaction normally instead of rolling it back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled query released before the outer finally ends the
        // transaction, so both are freed even if mapping throws.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up one schedule that matches both key and store number; returns null if no row has that
   * pair.
   */
  @Override
  public PreppingThawingSchedule getPreppingThawingSchedule(final String scheduleKey,
      final String storeNumber) {
    // LIMIT 1 caps the result at one row in SQL, so the first-row mapping below never has extra
    // rows to skip.
    final String _sql = "SELECT * FROM PreppingThawingSchedule where `key` = ? and storeNumber = ? LIMIT 1";
    // Pool entry sized for two arguments, bound key first then store number, matching placeholder
    // order in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (scheduleKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scheduleKey);
    }
    _argIndex = 2;
    // A null store number binds NULL, which matches no row, so the result is null even when the
    // key exists.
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
        final int _cursorIndexOfRevisionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionKey");
        final int _cursorIndexOfStartTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeLong");
        final int _cursorIndexOfScheduledStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledStartDate");
        final int _cursorIndexOfEndTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeString");
        final int _cursorIndexOfEndTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeLong");
        final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
        final int _cursorIndexOfTemplateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "templateKey");
        final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final PreppingThawingSchedule _result;
        // With no matching row the result is null; otherwise the single row is copied into a new
        // entity.
        if (_cursor.moveToFirst()) {
          _result = new PreppingThawingSchedule();
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _result.key = null;
          } else {
            _result.key = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpRevisionKey;
          if (_cursor.isNull(_cursorIndexOfRevisionKey)) {
            _tmpRevisionKey = null;
          } else {
            _tmpRevisionKey = _cursor.getString(_cursorIndexOfRevisionKey);
          }
          _result.setRevisionKey(_tmpRevisionKey);
          final Long _tmpStartTimeLong;
          if (_cursor.isNull(_cursorIndexOfStartTimeLong)) {
            _tmpStartTimeLong = null;
          } else {
            _tmpStartTimeLong = _cursor.getLong(_cursorIndexOfStartTimeLong);
          }
          _result.setStartTimeLong(_tmpStartTimeLong);
          final String _tmpScheduledStartDate;
          if (_cursor.isNull(_cursorIndexOfScheduledStartDate)) {
            _tmpScheduledStartDate = null;
          } else {
            _tmpScheduledStartDate = _cursor.getString(_cursorIndexOfScheduledStartDate);
          }
          _result.setScheduledStartDate(_tmpScheduledStartDate);
          final String _tmpEndTimeString;
          if (_cursor.isNull(_cursorIndexOfEndTimeString)) {
            _tmpEndTimeString = null;
          } else {
            _tmpEndTimeString = _cursor.getString(_cursorIndexOfEndTimeString);
          }
          _result.setEndTimeString(_tmpEndTimeString);
          final Long _tmpEndTimeLong;
          if (_cursor.isNull(_cursorIndexOfEndTimeLong)) {
            _tmpEndTimeLong = null;
          } else {
            _tmpEndTimeLong = _cursor.getLong(_cursorIndexOfEndTimeLong);
          }
          _result.setEndTimeLong(_tmpEndTimeLong);
          final String _tmpDay;
          if (_cursor.isNull(_cursorIndexOfDay)) {
            _tmpDay = null;
          } else {
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
          }
          _result.setDay(_tmpDay);
          final String _tmpTemplateKey;
          if (_cursor.isNull(_cursorIndexOfTemplateKey)) {
            _tmpTemplateKey = null;
          } else {
            _tmpTemplateKey = _cursor.getString(_cursorIndexOfTemplateKey);
          }
          _result.setTemplateKey(_tmpTemplateKey);
          final String _tmpItems;
          if (_cursor.isNull(_cursorIndexOfItems)) {
            _tmpItems = null;
          } else {
            _tmpItems = _cursor.getString(_cursorIndexOfItems);
          }
          _result.setItems(_tmpItems);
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
          _result = null;
        }
        // The read transaction is marked successful so ending it commits nothing but does not roll
        // back either.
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
   * Returns every schedule for a store whose revision key differs from the given one and whose
   * start time is set, as a list that is empty rather than null when nothing matches.
   */
  @Override
  public List<PreppingThawingSchedule> getStartedPreppingThawingSchedules(final String revisionKey,
      final String storeNumber) {
    // Rows whose revisionKey is NULL are excluded, because "NULL != ?" is not true in SQL; a null
    // revisionKey argument likewise makes the whole filter false and yields an empty list.
    final String _sql = "SELECT * FROM PreppingThawingSchedule where storeNumber = ? AND revisionKey != ? AND startTimeLong is not null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholder order is storeNumber first then revisionKey, the reverse of the method's
    // parameter order, so the bindings follow the SQL text, not the signature.
    int _argIndex = 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex = 2;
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
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfRevisionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionKey");
        final int _cursorIndexOfStartTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeLong");
        final int _cursorIndexOfScheduledStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledStartDate");
        final int _cursorIndexOfEndTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeString");
        final int _cursorIndexOfEndTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeLong");
        final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
        final int _cursorIndexOfTemplateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "templateKey");
        final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // The list is pre-sized from the cursor's row count; each pass of the loop below maps one
        // row into a new entity and appends it in cursor order.
        final List<PreppingThawingSchedule> _result = new ArrayList<PreppingThawingSchedule>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PreppingThawingSchedule _item;
          _item = new PreppingThawingSchedule();
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _item.key = null;
          } else {
            _item.key = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpRevisionKey;
          if (_cursor.isNull(_cursorIndexOfRevisionKey)) {
            _tmpRevisionKey = null;
          } else {
            _tmpRevisionKey = _cursor.getString(_cursorIndexOfRevisionKey);
          }
          _item.setRevisionKey(_tmpRevisionKey);
          final Long _tmpStartTimeLong;
          if (_cursor.isNull(_cursorIndexOfStartTimeLong)) {
            _tmpStartTimeLong = null;
          } else {
            _tmpStartTimeLong = _cursor.getLong(_cursorIndexOfStartTimeLong);
          }
          // Start time is never null here because the SQL filters on it, but the null check is
          // kept so the mapping matches the other reads.
          _item.setStartTimeLong(_tmpStartTimeLong);
          final String _tmpScheduledStartDate;
          if (_cursor.isNull(_cursorIndexOfScheduledStartDate)) {
            _tmpScheduledStartDate = null;
          } else {
            _tmpScheduledStartDate = _cursor.getString(_cursorIndexOfScheduledStartDate);
          }
          _item.setScheduledStartDate(_tmpScheduledStartDate);
          final String _tmpEndTimeString;
          if (_cursor.isNull(_cursorIndexOfEndTimeString)) {
            _tmpEndTimeString = null;
          } else {
            _tmpEndTimeString = _cursor.getString(_cursorIndexOfEndTimeString);
          }
          _item.setEndTimeString(_tmpEndTimeString);
          final Long _tmpEndTimeLong;
          if (_cursor.isNull(_cursorIndexOfEndTimeLong)) {
            _tmpEndTimeLong = null;
          } else {
            _tmpEndTimeLong = _cursor.getLong(_cursorIndexOfEndTimeLong);
          }
          _item.setEndTimeLong(_tmpEndTimeLong);
          final String _tmpDay;
          if (_cursor.isNull(_cursorIndexOfDay)) {
            _tmpDay = null;
          } else {
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
          }
          _item.setDay(_tmpDay);
          final String _tmpTemplateKey;
          if (_cursor.isNull(_cursorIndexOfTemplateKey)) {
            _tmpTemplateKey = null;
          } else {
            _tmpTemplateKey = _cursor.getString(_cursorIndexOfTemplateKey);
          }
          _item.setTemplateKey(_tmpTemplateKey);
          final String _tmpItems;
          if (_cursor.isNull(_cursorIndexOfItems)) {
            _tmpItems = null;
          } else {
            _tmpItems = _cursor.getString(_cursorIndexOfItems);
          }
          _item.setItems(_tmpItems);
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
        // Success is marked after all rows are copied, so the returned list reflects one state of
        // the table.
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
   * Returns only the keys of schedules whose scheduledStartDate sorts before the given string, not
   * whole entities.
   */
  @Override
  public List<String> getSchedulesBeforeDate(final String currentDate) {
    // The comparison is on text, character by character, so it orders dates correctly only if both
    // stored and passed values use a fixed-width format with the largest unit first; rows with a
    // NULL scheduledStartDate never match.
    final String _sql = "SELECT `key` FROM PreppingThawingSchedule WHERE `scheduledStartDate` < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null currentDate binds NULL, the comparison is never true, and the method returns an empty
    // list.
    if (currentDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentDate);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _item;
          // The query selects a single column, so index 0 is read directly instead of looking the
          // column up by name.
          if (_cursor.isNull(0)) {
            _item = null;
          } else {
            _item = _cursor.getString(0);
          }
          // A NULL key in the table is added to the list as null, so callers passing these keys on
          // must allow null entries.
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
   * Deletes every row whose key is in the given list and returns the number deleted; keys with no
   * stored row add nothing to the count, so three keys of which one is missing returns 2.
   */
  @Override
  public int deleteSchedulesByKeys(final List<String> schedulesToRemove) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call because the number of placeholders depends on the list size: three
    // keys give "IN(" followed by three comma-separated placeholders and ")".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM PreppingThawingSchedule WHERE `key` IN(");
    // A null list throws here before any database work, since size() is called on it directly.
    final int _inputSize = schedulesToRemove.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh each call rather than shared, because its placeholder count
    // changes with the input.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Each key is bound to the next 1-based placeholder in list order; a null entry binds NULL,
    // which matches no row.
    for (String _item : schedulesToRemove) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete runs in its own transaction so either all matched rows are removed or, on an
    // exception, none are.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the schedules whose keys appear in the list; keys with no row are simply absent, a key
   * listed twice still yields its row once, and result order follows SQLite, not the input list.
   */
  @Override
  public List<PreppingThawingSchedule> fetchPreppingThawingSchedulesByKeys(
      final List<String> keys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PreppingThawingSchedule where `key` IN (");
    // The placeholder count equals the list size, and a null list throws on size() before the
    // query is built.
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query's only arguments are the keys, so the pooled query is sized to exactly the list
    // length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in list order starting at placeholder 1; a null entry binds NULL and matches
    // nothing.
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfRevisionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionKey");
        final int _cursorIndexOfStartTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeLong");
        final int _cursorIndexOfScheduledStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledStartDate");
        final int _cursorIndexOfEndTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeString");
        final int _cursorIndexOfEndTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeLong");
        final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
        final int _cursorIndexOfTemplateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "templateKey");
        final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // Pre-sized from the cursor count; the loop maps every returned row, so the list length
        // equals the number of matched rows.
        final List<PreppingThawingSchedule> _result = new ArrayList<PreppingThawingSchedule>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PreppingThawingSchedule _item_1;
          _item_1 = new PreppingThawingSchedule();
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _item_1.key = null;
          } else {
            _item_1.key = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpRevisionKey;
          if (_cursor.isNull(_cursorIndexOfRevisionKey)) {
            _tmpRevisionKey = null;
          } else {
            _tmpRevisionKey = _cursor.getString(_cursorIndexOfRevisionKey);
          }
          _item_1.setRevisionKey(_tmpRevisionKey);
          final Long _tmpStartTimeLong;
          if (_cursor.isNull(_cursorIndexOfStartTimeLong)) {
            _tmpStartTimeLong = null;
          } else {
            _tmpStartTimeLong = _cursor.getLong(_cursorIndexOfStartTimeLong);
          }
          _item_1.setStartTimeLong(_tmpStartTimeLong);
          final String _tmpScheduledStartDate;
          if (_cursor.isNull(_cursorIndexOfScheduledStartDate)) {
            _tmpScheduledStartDate = null;
          } else {
            _tmpScheduledStartDate = _cursor.getString(_cursorIndexOfScheduledStartDate);
          }
          _item_1.setScheduledStartDate(_tmpScheduledStartDate);
          final String _tmpEndTimeString;
          if (_cursor.isNull(_cursorIndexOfEndTimeString)) {
            _tmpEndTimeString = null;
          } else {
            _tmpEndTimeString = _cursor.getString(_cursorIndexOfEndTimeString);
          }
          _item_1.setEndTimeString(_tmpEndTimeString);
          final Long _tmpEndTimeLong;
          if (_cursor.isNull(_cursorIndexOfEndTimeLong)) {
            _tmpEndTimeLong = null;
          } else {
            _tmpEndTimeLong = _cursor.getLong(_cursorIndexOfEndTimeLong);
          }
          _item_1.setEndTimeLong(_tmpEndTimeLong);
          final String _tmpDay;
          if (_cursor.isNull(_cursorIndexOfDay)) {
            _tmpDay = null;
          } else {
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
          }
          _item_1.setDay(_tmpDay);
          final String _tmpTemplateKey;
          if (_cursor.isNull(_cursorIndexOfTemplateKey)) {
            _tmpTemplateKey = null;
          } else {
            _tmpTemplateKey = _cursor.getString(_cursorIndexOfTemplateKey);
          }
          _item_1.setTemplateKey(_tmpTemplateKey);
          final String _tmpItems;
          if (_cursor.isNull(_cursorIndexOfItems)) {
            _tmpItems = null;
          } else {
            _tmpItems = _cursor.getString(_cursorIndexOfItems);
          }
          _item_1.setItems(_tmpItems);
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
        // Marked successful after all rows are mapped, so the read ends without a rollback.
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
   * Returns a LiveData holding the schedule for this key and store number, or null when none
   * exists; the value is recomputed whenever the table changes while the LiveData is observed.
   */
  @Override
  public LiveData<PreppingThawingSchedule> getPreppingThawingSchedules(final String scheduleKey,
      final String storeNumber) {
    // Unlike getPreppingThawingSchedule this has no LIMIT, but only the first row is mapped, so
    // the result is the same single row.
    final String _sql = "SELECT * FROM PreppingThawingSchedule where `key` = ? and storeNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both arguments are bound once here, before the LiveData exists, so every later re-run reuses
    // the same key and store number.
    if (scheduleKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scheduleKey);
    }
    _argIndex = 2;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    // The table name passed here is what the invalidation tracker watches; any write to
    // PreppingThawingSchedule triggers the callable again while the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[] {"PreppingThawingSchedule"}, true, new Callable<PreppingThawingSchedule>() {
      @Override
      public PreppingThawingSchedule call() throws Exception {
        // Each run opens its own transaction so the mapped row reflects one consistent state of
        // the table.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfRevisionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionKey");
            final int _cursorIndexOfStartTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeLong");
            final int _cursorIndexOfScheduledStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledStartDate");
            final int _cursorIndexOfEndTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeString");
            final int _cursorIndexOfEndTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeLong");
            final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            final int _cursorIndexOfTemplateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "templateKey");
            final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
            final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
            final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
            final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final PreppingThawingSchedule _result;
            // When no row matches, the LiveData emits null rather than skipping the update, so
            // observers must handle a null value.
            if (_cursor.moveToFirst()) {
              _result = new PreppingThawingSchedule();
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _result.key = null;
              } else {
                _result.key = _cursor.getString(_cursorIndexOfKey);
              }
              final String _tmpRevisionKey;
              if (_cursor.isNull(_cursorIndexOfRevisionKey)) {
                _tmpRevisionKey = null;
              } else {
                _tmpRevisionKey = _cursor.getString(_cursorIndexOfRevisionKey);
              }
              _result.setRevisionKey(_tmpRevisionKey);
              final Long _tmpStartTimeLong;
              if (_cursor.isNull(_cursorIndexOfStartTimeLong)) {
                _tmpStartTimeLong = null;
              } else {
                _tmpStartTimeLong = _cursor.getLong(_cursorIndexOfStartTimeLong);
              }
              _result.setStartTimeLong(_tmpStartTimeLong);
              final String _tmpScheduledStartDate;
              if (_cursor.isNull(_cursorIndexOfScheduledStartDate)) {
                _tmpScheduledStartDate = null;
              } else {
                _tmpScheduledStartDate = _cursor.getString(_cursorIndexOfScheduledStartDate);
              }
              _result.setScheduledStartDate(_tmpScheduledStartDate);
              final String _tmpEndTimeString;
              if (_cursor.isNull(_cursorIndexOfEndTimeString)) {
                _tmpEndTimeString = null;
              } else {
                _tmpEndTimeString = _cursor.getString(_cursorIndexOfEndTimeString);
              }
              _result.setEndTimeString(_tmpEndTimeString);
              final Long _tmpEndTimeLong;
              if (_cursor.isNull(_cursorIndexOfEndTimeLong)) {
                _tmpEndTimeLong = null;
              } else {
                _tmpEndTimeLong = _cursor.getLong(_cursorIndexOfEndTimeLong);
              }
              _result.setEndTimeLong(_tmpEndTimeLong);
              final String _tmpDay;
              if (_cursor.isNull(_cursorIndexOfDay)) {
                _tmpDay = null;
              } else {
                _tmpDay = _cursor.getString(_cursorIndexOfDay);
              }
              _result.setDay(_tmpDay);
              final String _tmpTemplateKey;
              if (_cursor.isNull(_cursorIndexOfTemplateKey)) {
                _tmpTemplateKey = null;
              } else {
                _tmpTemplateKey = _cursor.getString(_cursorIndexOfTemplateKey);
              }
              _result.setTemplateKey(_tmpTemplateKey);
              final String _tmpItems;
              if (_cursor.isNull(_cursorIndexOfItems)) {
                _tmpItems = null;
              } else {
                _tmpItems = _cursor.getString(_cursorIndexOfItems);
              }
              _result.setItems(_tmpItems);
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
              _result = null;
            }
            // Success is marked before returning so ending the transaction does not roll back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed after each run; the bound query stays open for the next
            // invalidation.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query is reused on every re-run, so it is released only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns all schedules with the given sync status, as a list that is empty when none match.
   */
  @Override
  public List<PreppingThawingSchedule> fetchUnsyncedPreppingThawingSchedule(
      final Integer syncStatus) {
    // Equality on syncStatus means a null argument matches nothing, so rows stored with NULL
    // status are never returned by this query.
    final String _sql = "SELECT * FROM PreppingThawingSchedule where syncStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The Integer argument is unboxed and widened to long for binding, matching how bind stores
      // syncStatus on insert.
      _statement.bindLong(_argIndex, syncStatus);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfRevisionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionKey");
        final int _cursorIndexOfStartTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeLong");
        final int _cursorIndexOfScheduledStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledStartDate");
        final int _cursorIndexOfEndTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeString");
        final int _cursorIndexOfEndTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeLong");
        final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
        final int _cursorIndexOfTemplateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "templateKey");
        final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // Pre-sized from the cursor row count; each loop pass maps one row into a new entity and
        // appends it.
        final List<PreppingThawingSchedule> _result = new ArrayList<PreppingThawingSchedule>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PreppingThawingSchedule _item;
          _item = new PreppingThawingSchedule();
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _item.key = null;
          } else {
            _item.key = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpRevisionKey;
          if (_cursor.isNull(_cursorIndexOfRevisionKey)) {
            _tmpRevisionKey = null;
          } else {
            _tmpRevisionKey = _cursor.getString(_cursorIndexOfRevisionKey);
          }
          _item.setRevisionKey(_tmpRevisionKey);
          final Long _tmpStartTimeLong;
          if (_cursor.isNull(_cursorIndexOfStartTimeLong)) {
            _tmpStartTimeLong = null;
          } else {
            _tmpStartTimeLong = _cursor.getLong(_cursorIndexOfStartTimeLong);
          }
          _item.setStartTimeLong(_tmpStartTimeLong);
          final String _tmpScheduledStartDate;
          if (_cursor.isNull(_cursorIndexOfScheduledStartDate)) {
            _tmpScheduledStartDate = null;
          } else {
            _tmpScheduledStartDate = _cursor.getString(_cursorIndexOfScheduledStartDate);
          }
          _item.setScheduledStartDate(_tmpScheduledStartDate);
          final String _tmpEndTimeString;
          if (_cursor.isNull(_cursorIndexOfEndTimeString)) {
            _tmpEndTimeString = null;
          } else {
            _tmpEndTimeString = _cursor.getString(_cursorIndexOfEndTimeString);
          }
          _item.setEndTimeString(_tmpEndTimeString);
          final Long _tmpEndTimeLong;
          if (_cursor.isNull(_cursorIndexOfEndTimeLong)) {
            _tmpEndTimeLong = null;
          } else {
            _tmpEndTimeLong = _cursor.getLong(_cursorIndexOfEndTimeLong);
          }
          _item.setEndTimeLong(_tmpEndTimeLong);
          final String _tmpDay;
          if (_cursor.isNull(_cursorIndexOfDay)) {
            _tmpDay = null;
          } else {
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
          }
          _item.setDay(_tmpDay);
          final String _tmpTemplateKey;
          if (_cursor.isNull(_cursorIndexOfTemplateKey)) {
            _tmpTemplateKey = null;
          } else {
            _tmpTemplateKey = _cursor.getString(_cursorIndexOfTemplateKey);
          }
          _item.setTemplateKey(_tmpTemplateKey);
          final String _tmpItems;
          if (_cursor.isNull(_cursorIndexOfItems)) {
            _tmpItems = null;
          } else {
            _tmpItems = _cursor.getString(_cursorIndexOfItems);
          }
          _item.setItems(_tmpItems);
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
        // Marked successful after all rows are copied, so the read transaction ends normally.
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
   * Returns an empty list because every column is read and written as a String, Long or Integer
   * directly, with no custom type conversion.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
