/*
 * Maps TaskInputMetaExec rows in SQLite to and from TaskInputMetaExec objects through Room, with
 * look-ups by key, by location, by location and sync state, and by task key as of a point in time.
 * Writes go through adapters built once in the constructor, and each adapter pairs an SQL text
 * with a bind method that fills its placeholders in column order. Reads bind their arguments into
 * a pooled RoomSQLiteQuery and turn each cursor row into an entity through readTaskInputMetaExec.
 * Date-times are stored as text produced by DateTimeFormats and are parsed back the same way on
 * read. Most public methods wrap their work in a transaction on the shared RoomDatabase and
 * release pooled statements in finally blocks.
 */
package checklist.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.checklist.sync.DateTimeFormats;

import com.bridabex.checklist.persistence.database.entity.TaskInputMetaExec;

import org.threeten.bp.LocalDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TaskInputMetaExecDaoImpl extends TaskInputMetaExecDao {

  /**
   * Returns the shared immutable empty list from Collections, so a caller that tries to add to it
   * gets UnsupportedOperationException.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  /**
   * Database that every query, adapter, shared statement and transaction in this class runs
   * against.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with REPLACE conflict handling, used by both insert and insertAll.
   */
  private final EntityInsertionAdapter<TaskInputMetaExec> __insertionAdapterOfTaskInputMetaExec;

  private final EntityInsertionAdapter<TaskInputMetaExec> __insertionAdapterOfTaskInputMetaExec_1;

  /**
   * Delete adapter that matches rows on the key column alone, used by delete.
   */
  private final EntityDeletionOrUpdateAdapter<TaskInputMetaExec> __deletionAdapterOfTaskInputMetaExec;

  /**
   * Update adapter that rewrites all 17 columns of the row whose key matches, used by update.
   */
  private final EntityDeletionOrUpdateAdapter<TaskInputMetaExec> __updateAdapterOfTaskInputMetaExec;

  /**
   * Reusable compiled statement for updateSyncState; it is acquired and released around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncState;

  private final SharedSQLiteStatement __preparedStmtOfSetRequired;

  /**
   * Each adapter's createQuery lists the columns in one fixed order, and its bind method must
   * number its placeholders in that same order, so adding or moving a column means changing the
   * SQL text and every bind in step.
   */
  public TaskInputMetaExecDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskInputMetaExec = new EntityInsertionAdapter<TaskInputMetaExec>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, TaskInputMetaExec value) {
        // Nullable text columns are bound as SQL NULL rather than as a string, because the
        // statement needs an explicit NULL binding for a missing value.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getTaskMetaExecKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskMetaExecKey());
        }
        // displayOrder is a primitive int, so it is bound directly and never stored as NULL.
        stmt.bindLong(3, value.getDisplayOrder());
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
        if (value.getInputType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInputType());
        }
        if (value.getTaskInputKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTaskInputKey());
        }
        // type, unit and style are boxed Integers stored as SQLite integers, with null kept as
        // NULL.
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getType());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getUnit());
        }
        if (value.getStyle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getStyle());
        }
        final Integer _tmp;
        // isRequired is three-valued: null is stored as NULL, true as 1 and false as 0, so an
        // unset flag stays distinct from false.
        if (value.isRequired() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        // Dates are stored as the text that DateTimeFormats.formatDateTime returns; if it returns
        // null, the column gets NULL.
        final String _tmp_1 = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLocationId());
        }
        final int _tmp_3;
        // isRemoved is a primitive boolean, so it is stored as 1 or 0 and never as NULL; the SQL
        // filters isRemoved = 0 depend on this.
        _tmp_3 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getMappedVersion());
        }
        // syncState is a primitive int and is bound as is; the sync-state queries match on this
        // value.
        stmt.bindLong(17, value.getSyncState());
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means that a new row that clashes with an existing row on a uniqueness
        // constraint deletes that row and inserts this one, so the call does not fail.
        return "INSERT OR REPLACE INTO `TaskInputMetaExec` (`key`,`taskMetaExecKey`,`displayOrder`,`label`,`inputType`,`taskInputKey`,`type`,`unit`,`style`,`isRequired`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfTaskInputMetaExec_1 = new EntityInsertionAdapter<TaskInputMetaExec>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, TaskInputMetaExec value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getTaskMetaExecKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskMetaExecKey());
        }
        stmt.bindLong(3, value.getDisplayOrder());
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
        if (value.getInputType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInputType());
        }
        if (value.getTaskInputKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTaskInputKey());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getType());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getUnit());
        }
        if (value.getStyle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getStyle());
        }
        final Integer _tmp;
        if (value.isRequired() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        final String _tmp_1 = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLocationId());
        }
        final int _tmp_3;
        _tmp_3 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getMappedVersion());
        }
        stmt.bindLong(17, value.getSyncState());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `TaskInputMetaExec` (`key`,`taskMetaExecKey`,`displayOrder`,`label`,`inputType`,`taskInputKey`,`type`,`unit`,`style`,`isRequired`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfTaskInputMetaExec = new EntityDeletionOrUpdateAdapter<TaskInputMetaExec>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, TaskInputMetaExec value) {
        // Only the key is bound. A null key binds NULL, and because `key` = NULL is never true in
        // SQL, such an entity deletes no row.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `TaskInputMetaExec` WHERE `key` = ?";
      }
    };
    this.__updateAdapterOfTaskInputMetaExec = new EntityDeletionOrUpdateAdapter<TaskInputMetaExec>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, TaskInputMetaExec value) {
        // This statement has 18 placeholders. The key is bound at 1 for the SET list and again at
        // 18 for the WHERE clause, so the row keeps its key while every other column is
        // overwritten.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getTaskMetaExecKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskMetaExecKey());
        }
        stmt.bindLong(3, value.getDisplayOrder());
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
        if (value.getInputType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInputType());
        }
        if (value.getTaskInputKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTaskInputKey());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getType());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getUnit());
        }
        if (value.getStyle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getStyle());
        }
        final Integer _tmp;
        if (value.isRequired() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        final String _tmp_1 = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLocationId());
        }
        final int _tmp_3;
        _tmp_3 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getMappedVersion());
        }
        stmt.bindLong(17, value.getSyncState());
        // Key for the WHERE clause
        if (value.getKey() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getKey());
        }
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation undo this statement's change and raise an error. A
        // key that matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `TaskInputMetaExec` SET `key` = ?,`taskMetaExecKey` = ?,`displayOrder` = ?,`label` = ?,`inputType` = ?,`taskInputKey` = ?,`type` = ?,`unit` = ?,`style` = ?,`isRequired` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }
    };
    this.__preparedStmtOfUpdateSyncState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter order is new state, then old state, then location, matching the
        // SET-before-WHERE order of the text. Column names in SQLite are case-insensitive, so
        // syncstate refers to the syncState column.
        final String _query = "UPDATE TaskInputMetaExec set syncstate=? WHERE syncstate=? AND locationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetRequired = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TaskInputMetaExec SET isRequired = ? WHERE `key` = ? AND isRemoved = 0 AND locationId = ?";
        return _query;
      }
    };
  }

  @Override
  public TaskInputMetaExec findByKey(final String key, final String locationId) {
    // Binds key at 1 and locationId at 2. Either one being null binds NULL, which matches no row.
    final String _sql = "SELECT * FROM TaskInputMetaExec WHERE `key`=?  AND locationId = ?";
    // Takes a pooled query with two argument slots; it must go back to the pool through release,
    // which the inner finally does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // The read runs inside a transaction. setTransactionSuccessful is reached only after the row
    // is read, the inner finally closes the cursor before the outer finally ends the transaction,
    // and an exception therefore ends it without success.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final TaskInputMetaExec _result;
        // Only the first matching row is read; if no row matches, the method returns null instead
        // of throwing.
        if (_cursor.moveToFirst()) {
          _result = readTaskInputMetaExec(_cursor);
        } else {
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
  public List<TaskInputMetaExec> getByLocation(final String locationId) {
    // A null locationId binds NULL, and because locationId = NULL is never true, the result is an
    // empty list.
    final String _sql = "SELECT * FROM TaskInputMetaExec WHERE locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // The list is sized to the cursor's row count so it does not have to grow; zero rows give
        // an empty list, not null.
        final List<TaskInputMetaExec> _result = new ArrayList<TaskInputMetaExec>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TaskInputMetaExec _item = readTaskInputMetaExec(_cursor);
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
  public List<TaskInputMetaExec> getByLocationAndSyncState(final int syncState,
      final String locationId) {
    // syncState is a primitive and is bound as a long at 1; locationId is bound at 2, and a null
    // locationId gives an empty result.
    final String _sql = "SELECT * FROM TaskInputMetaExec WHERE syncState=? AND locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, syncState);
    _argIndex = 2;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<TaskInputMetaExec> _result = new ArrayList<TaskInputMetaExec>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TaskInputMetaExec _item = readTaskInputMetaExec(_cursor);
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

  // Latest non-removed revision of the task's inputs at or before the given time
  @Override
  public List<TaskInputMetaExec> findByTaskMetaKeyAndDate(final String taskMetaExecKey,
      final String locationId, final LocalDateTime dateTime) {
    // The subquery finds, for the one taskMetaExecKey at this location, the greatest UpdatedDate
    // not later than the given time. The outer query then returns every non-removed row of that
    // task key with exactly that UpdatedDate, newest createdDate first. For example, rows updated
    // at 10:00 and 12:00 with a query time of 11:00 give only the 10:00 rows. Placeholders are
    // location at 1, task key at 2 and time at 3.
    final String _sql = "select me.* from TaskInputMetaExec me\ninner join (\n    select taskMetaExecKey ID, Max(UpdatedDate) as maxdate\n    from TaskInputMetaExec \n    where LocationId = ? AND taskMetaExecKey =?  and UpdatedDate <= DateTime(?)\n    group by taskMetaExecKey) gme\non me.taskMetaExecKey = gme.ID\nand me.UpdatedDate = gme.maxdate AND me.isRemoved = 0 ORDER BY me.createdDate DESC\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    _argIndex = 2;
    if (taskMetaExecKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskMetaExecKey);
    }
    _argIndex = 3;
    // The time is formatted the same way as the stored dates so the text comparison lines up. A
    // null dateTime binds NULL, DateTime(NULL) is NULL, no row passes the <= test, and the result
    // is an empty list.
    final String _tmp = DateTimeFormats.formatDateTime(dateTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike the other reads, this query runs without a transaction of its own; the cursor and the
    // pooled query are still closed and released in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TaskInputMetaExec> _result = new ArrayList<TaskInputMetaExec>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TaskInputMetaExec _item = readTaskInputMetaExec(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateSyncState(final int oldSyncState, final int newSyncState,
      final String locationId) {
    // The shared statement is acquired and bound before the transaction starts, and it is released
    // after the transaction ends, even when the update throws.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncState.acquire();
    int _argIndex = 1;
    // Example: oldSyncState 1, newSyncState 2 and location "A" bind 2, 1, "A", so every row in
    // location "A" with syncState 1 moves to 2, and rows in other states or locations are left
    // alone.
    _stmt.bindLong(_argIndex, newSyncState);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldSyncState);
    _argIndex = 3;
    if (locationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locationId);
    }
    __db.beginTransaction();
    try {
      // The number of changed rows is discarded, so a call that matches nothing returns normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSyncState.release(_stmt);
    }
  }

  @Override
  public void insert(final TaskInputMetaExec taskMetaExec) {
    // Inserts one row with REPLACE semantics inside its own transaction; an exception skips
    // setTransactionSuccessful, so endTransaction rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskInputMetaExec.insert(taskMetaExec);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends TaskInputMetaExec> taskMetaExecs) {
    // The whole list goes in under one transaction, so a failure on any element rolls back the
    // rows already inserted by this call. An empty list commits without writing anything.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskInputMetaExec.insert(taskMetaExecs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TaskInputMetaExec taskMetaExec) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows updated, which is ignored, so an entity whose key is not
      // stored is skipped without error.
      __updateAdapterOfTaskInputMetaExec.handle(taskMetaExec);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends TaskInputMetaExec> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs one keyed DELETE per element inside this single transaction, so a
      // failure part-way undoes the earlier deletes from the same call.
      __deletionAdapterOfTaskInputMetaExec.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Converts the row the cursor is currently on; the caller must have moved the cursor onto a
   * valid row first, as the moveToFirst and moveToNext loops do.
   */
  private static TaskInputMetaExec readTaskInputMetaExec(final Cursor _cursor) {
    // Column positions are looked up by name for each row, which lets the "me.*" projection of
    // findByTaskMetaKeyAndDate reuse this reader. A missing column makes getColumnIndexOrThrow
    // throw instead of reading the wrong column.
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfTaskMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMetaExecKey");
    final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
    final int _cursorIndexOfInputType = CursorUtil.getColumnIndexOrThrow(_cursor, "inputType");
    final int _cursorIndexOfTaskInputKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskInputKey");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
    final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
    final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequired");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
    final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
    final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
    final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
    final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
    final TaskInputMetaExec _item;
    final String _tmpKey;
    // Each nullable text column is checked with isNull first, so SQL NULL becomes a Java null.
    if (_cursor.isNull(_cursorIndexOfKey)) {
      _tmpKey = null;
    } else {
      _tmpKey = _cursor.getString(_cursorIndexOfKey);
    }
    final String _tmpTaskMetaExecKey;
    if (_cursor.isNull(_cursorIndexOfTaskMetaExecKey)) {
      _tmpTaskMetaExecKey = null;
    } else {
      _tmpTaskMetaExecKey = _cursor.getString(_cursorIndexOfTaskMetaExecKey);
    }
    final int _tmpDisplayOrder;
    // displayOrder is read without a null check because the entity holds it as a primitive int,
    // matching how it is bound on write.
    _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
    final String _tmpLabel;
    if (_cursor.isNull(_cursorIndexOfLabel)) {
      _tmpLabel = null;
    } else {
      _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
    }
    final String _tmpInputType;
    if (_cursor.isNull(_cursorIndexOfInputType)) {
      _tmpInputType = null;
    } else {
      _tmpInputType = _cursor.getString(_cursorIndexOfInputType);
    }
    final String _tmpTaskInputKey;
    if (_cursor.isNull(_cursorIndexOfTaskInputKey)) {
      _tmpTaskInputKey = null;
    } else {
      _tmpTaskInputKey = _cursor.getString(_cursorIndexOfTaskInputKey);
    }
    // type, unit and style go back into boxed Integers, so a NULL column stays null and is not
    // read as 0.
    final Integer _tmpType;
    if (_cursor.isNull(_cursorIndexOfType)) {
      _tmpType = null;
    } else {
      _tmpType = _cursor.getInt(_cursorIndexOfType);
    }
    final Integer _tmpUnit;
    if (_cursor.isNull(_cursorIndexOfUnit)) {
      _tmpUnit = null;
    } else {
      _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
    }
    final Integer _tmpStyle;
    if (_cursor.isNull(_cursorIndexOfStyle)) {
      _tmpStyle = null;
    } else {
      _tmpStyle = _cursor.getInt(_cursorIndexOfStyle);
    }
    final Boolean _tmpIsRequired;
    // Reverses the three-valued write mapping: NULL gives null, 0 gives false, and any other
    // integer gives true, so a stored 5 also reads as true.
    final Integer _tmp;
    if (_cursor.isNull(_cursorIndexOfIsRequired)) {
      _tmp = null;
    } else {
      _tmp = _cursor.getInt(_cursorIndexOfIsRequired);
    }
    _tmpIsRequired = _tmp == null ? null : _tmp != 0;
    // The constructor takes only the first ten columns; created and updated dates, creator,
    // location, removal flag, mapped version and sync state are set afterwards through setters.
    _item = new TaskInputMetaExec(_tmpKey,_tmpTaskMetaExecKey,_tmpDisplayOrder,_tmpLabel,_tmpInputType,_tmpTaskInputKey,_tmpType,_tmpUnit,_tmpStyle,_tmpIsRequired);
    final String _tmp_1;
    if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = _cursor.getString(_cursorIndexOfCreatedDate);
    }
    // The stored text, or null, is handed to DateTimeFormats.parseDateTime, the counterpart of the
    // formatDateTime used on write.
    _item.setCreatedDate(DateTimeFormats.parseDateTime(_tmp_1));
    final String _tmp_2;
    if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
      _tmp_2 = null;
    } else {
      _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedDate);
    }
    _item.setUpdatedDate(DateTimeFormats.parseDateTime(_tmp_2));
    final String _tmpCreatedBy;
    if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
      _tmpCreatedBy = null;
    } else {
      _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
    }
    _item.setCreatedBy(_tmpCreatedBy);
    final String _tmpLocationId;
    if (_cursor.isNull(_cursorIndexOfLocationId)) {
      _tmpLocationId = null;
    } else {
      _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
    }
    _item.setLocationId(_tmpLocationId);
    final boolean _tmpIsRemoved;
    final int _tmp_3;
    // Any non-zero value reads as removed, matching the 1 or 0 that the adapters write.
    _tmp_3 = _cursor.getInt(_cursorIndexOfIsRemoved);
    _tmpIsRemoved = _tmp_3 != 0;
    _item.setRemoved(_tmpIsRemoved);
    final Integer _tmpMappedVersion;
    if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
      _tmpMappedVersion = null;
    } else {
      _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
    }
    _item.setMappedVersion(_tmpMappedVersion);
    final int _tmpSyncState;
    // syncState is read as a plain int with no null check, matching the primitive binding on
    // write.
    _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
    _item.setSyncState(_tmpSyncState);
    return _item;
  }
}
