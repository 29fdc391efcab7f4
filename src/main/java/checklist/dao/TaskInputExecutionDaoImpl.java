/*
 * Stores and reads TaskInputExecution records in the taskInputExecutions table of a Room database,
 * mapping eleven columns to entity getters and setters in both directions. The constructor builds
 * four entity adapters and two shared statements once; the public methods reuse them, or build a
 * pooled query per call, and run each statement inside a begin/succeed/end transaction on the same
 * database. Date fields cross the boundary as text: DateTimeFormats.formatDateTime converts them
 * before binding, and DateTimeFormats.parseDateTime converts column text back when rows are read.
 * Every method first asserts it is not inside a suspending transaction, so callers must use these
 * blocking calls outside coroutine-based transactions.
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

import com.bridabex.checklist.persistence.database.entity.TaskInputExecution;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.LocalDateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskInputExecutionDaoImpl extends TaskInputExecutionDao {
  // The single database shared by every adapter, shared statement, query and transaction in this
  // class; all of them are bound to it in the constructor.
  private final RoomDatabase __db;

  // Insert adapter whose conflict clause is REPLACE: when a new row collides with an existing row
  // on a uniqueness constraint, SQLite deletes the old row and writes the new one, so insert and
  // insertAll act as upserts.
  private final EntityInsertionAdapter<TaskInputExecution> __insertionAdapterOfTaskInputExecution;

  // Second insert adapter with the same eleven-column binding but an ABORT conflict clause, so a
  // colliding row raises a constraint error instead of replacing the stored one.
  private final EntityInsertionAdapter<TaskInputExecution> __insertionAdapterOfTaskInputExecution_1;

  // Delete adapter that matches rows by the entity's key alone; every other field of the passed
  // entity is ignored.
  private final EntityDeletionOrUpdateAdapter<TaskInputExecution> __deletionAdapterOfTaskInputExecution;

  // Update adapter that rewrites all eleven columns of the row whose key equals the entity's key.
  private final EntityDeletionOrUpdateAdapter<TaskInputExecution> __updateAdapterOfTaskInputExecution;

  // Reusable statement that moves a location's rows from one sync state to another in a single
  // UPDATE.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncState;

  // Reusable statement that removes rows whose createdDate sorts before a given value.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  // Wires each adapter and shared statement to the given database; the SQL strings here fix the
  // column order that every bind method and the row-reading code in the query methods depend on.
  public TaskInputExecutionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskInputExecution = new EntityInsertionAdapter<TaskInputExecution>(__db) {
      @Override
      public String createQuery() {
        // The column list order defines parameter positions 1 to 11; the bind method below must
        // keep the same order, or values would land in the wrong columns.
        return "INSERT OR REPLACE INTO `taskInputExecutions` (`key`,`taskExecutionKey`,`taskInputMetaExecKey`,`input`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInputExecution value) {
        // Each nullable string is bound as SQL NULL rather than passed through, because the
        // statement's string binding does not take null.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getTaskExecutionKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskExecutionKey());
        }
        if (value.getTaskInputMetaExecKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTaskInputMetaExecKey());
        }
        if (value.getInput() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInput());
        }
        String _tmp;
        // The created date is turned into text before binding; whatever text formatDateTime
        // produces is what later range and cutoff comparisons in this class work against.
        _tmp = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        String _tmp_1;
        _tmp_1 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocationId());
        }
        final int _tmp_2;
        // SQLite has no boolean column type, so the removed flag is stored as 1 for true and 0 for
        // false; the read paths treat any nonzero value as true.
        _tmp_2 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        // mappedVersion is a boxed Integer, so a missing version is stored as NULL instead of a
        // number; this lets readers tell an unset version from version 0.
        if (value.getMappedVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getMappedVersion());
        }
        // syncState is a primitive int and is always bound as a number, never NULL.
        stmt.bindLong(11, value.getSyncState());
      }
    };
    this.__insertionAdapterOfTaskInputExecution_1 = new EntityInsertionAdapter<TaskInputExecution>(__db) {
      @Override
      public String createQuery() {
        // Same columns and positions as the REPLACE adapter above; only the conflict behaviour
        // differs.
        return "INSERT OR ABORT INTO `taskInputExecutions` (`key`,`taskExecutionKey`,`taskInputMetaExecKey`,`input`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInputExecution value) {
        // The binding code repeats the REPLACE adapter's rules field for field, so both inserts
        // write identical column values for the same entity.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getTaskExecutionKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskExecutionKey());
        }
        if (value.getTaskInputMetaExecKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTaskInputMetaExecKey());
        }
        if (value.getInput() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInput());
        }
        String _tmp;
        _tmp = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        String _tmp_1;
        _tmp_1 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocationId());
        }
        final int _tmp_2;
        _tmp_2 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getMappedVersion());
        }
        stmt.bindLong(11, value.getSyncState());
      }
    };
    this.__deletionAdapterOfTaskInputExecution = new EntityDeletionOrUpdateAdapter<TaskInputExecution>(__db) {
      @Override
      public String createQuery() {
        // The single parameter is the key; with a null key the comparison `key` = NULL is never
        // true in SQL, so nothing is deleted.
        return "DELETE FROM `taskInputExecutions` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInputExecution value) {
        // A null key is bound as NULL, which, as noted in the query, makes the delete match no row
        // rather than fail.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfTaskInputExecution = new EntityDeletionOrUpdateAdapter<TaskInputExecution>(__db) {
      @Override
      public String createQuery() {
        // The statement has twelve parameters: eleven new column values followed by the key again
        // in the WHERE clause that picks the row.
        return "UPDATE OR ABORT `taskInputExecutions` SET `key` = ?,`taskExecutionKey` = ?,`taskInputMetaExecKey` = ?,`input` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInputExecution value) {
        // Positions 1 to 11 are bound exactly as in the insert adapters, so an updated row holds
        // the same text and numbers an insert of the same entity would.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getTaskExecutionKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskExecutionKey());
        }
        if (value.getTaskInputMetaExecKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTaskInputMetaExecKey());
        }
        if (value.getInput() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInput());
        }
        String _tmp;
        _tmp = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        String _tmp_1;
        _tmp_1 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocationId());
        }
        final int _tmp_2;
        _tmp_2 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getMappedVersion());
        }
        stmt.bindLong(11, value.getSyncState());
        // Position 12 reuses the entity's current key to find the row; since the key is also
        // rewritten at position 1 with the same value, an entity whose key was changed in memory
        // updates the row that has the new key, not the old one.
        if (value.getKey() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getKey());
        }
      }
    };
    this.__preparedStmtOfUpdateSyncState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET value comes first in the text, so parameter 1 is the new state and parameter 2
        // the state being replaced. The lower-case table and column names still refer to the same
        // table, because SQLite identifiers are not case-sensitive.
        final String _query = "UPDATE taskinputexecutions set syncstate=? WHERE syncstate=? AND locationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is between stored and bound text values, so the cutoff follows
        // chronological order only as far as the date text sorts in that order.
        final String _query = "DELETE FROM taskinputexecutions WHERE createdDate < ?";
        return _query;
      }
    };
  }

  // Returns an empty list, so no type converter classes have to be supplied for this DAO; date
  // conversion is done by direct calls to DateTimeFormats instead.
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final TaskInputExecution entity) {
    // Fails at once if called inside a suspending transaction, before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // The transaction is closed in the finally block; because setTransactionSuccessful runs only
    // after the insert returns, an exception leaves the transaction unmarked, so it is rolled back
    // instead of committed.
    __db.beginTransaction();
    try {
      // Runs the REPLACE adapter, so inserting an entity that collides with a stored row
      // overwrites that row instead of throwing.
      __insertionAdapterOfTaskInputExecution.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends TaskInputExecution> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so if any row throws, none of the list is
      // committed; an empty list commits nothing.
      __insertionAdapterOfTaskInputExecution.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TaskInputExecution entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates the row matching the entity's key; when no row has that key the update changes
      // nothing and raises no error, and the affected-row count is discarded.
      __updateAdapterOfTaskInputExecution.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSyncState(final int oldState, final int newState, final String locationId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it must be released in the finally block below, or the
    // shared statement is not handed back for later calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncState.acquire();
    int _argIndex = 1;
    // Example: updateSyncState(0, 2, "A") binds 2 here and 0 next, so every row with syncstate 0
    // and locationId "A" becomes 2. Rows at any other state or location are untouched.
    _stmt.bindLong(_argIndex, newState);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldState);
    _argIndex = 3;
    // A null location is bound as NULL, and locationId = NULL is never true in SQL, so a null
    // argument updates no rows.
    if (locationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locationId);
    }
    __db.beginTransaction();
    try {
      // The number of changed rows is discarded, so callers cannot tell from this method whether
      // any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, on both the normal and the exception path, so a
      // failed update still returns the statement.
      __preparedStmtOfUpdateSyncState.release(_stmt);
    }
  }

  // Deletes the rows created before the given date and returns how many were removed.
  @Override
  public int countByDate(final String dateString) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
    int _argIndex = 1;
    // A null cutoff binds NULL; createdDate < NULL is never true, so nothing is deleted and the
    // method returns 0.
    if (dateString == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateString);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE removed; that count is the
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally block, so the transaction is committed and the
      // statement released before the caller sees the count.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBefore.release(_stmt);
    }
  }

  @Override
  public TaskInputExecution findByKey(final String key) {
    // Selects every column so the row-reading code can find all eleven by name; the key comparison
    // means at most the first matching row is turned into an entity.
    final String _sql = "SELECT * FROM taskinputexecutions WHERE `key`=?";
    // Takes a pooled query object sized for one argument; it is released in the inner finally
    // block together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, which matches no row, so the method then returns null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction that is marked successful only after the entity is fully
    // built; an exception while reading skips that mark, and endTransaction in the outer finally
    // closes it.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up by name once, before any row is read; a missing column
        // throws here, before an entity is created.
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfTaskExecutionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskExecutionKey");
        final int _cursorIndexOfTaskInputMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskInputMetaExecKey");
        final int _cursorIndexOfInput = CursorUtil.getColumnIndexOrThrow(_cursor, "input");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final TaskInputExecution _result;
        // With no matching row the cursor cannot move to a first row and the method returns null
        // instead of throwing.
        if (_cursor.moveToFirst()) {
          final String _tmpKey;
          // isNull is checked before getString so that a NULL column becomes a null field rather
          // than depending on how the cursor reports NULL as text.
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpTaskExecutionKey;
          if (_cursor.isNull(_cursorIndexOfTaskExecutionKey)) {
            _tmpTaskExecutionKey = null;
          } else {
            _tmpTaskExecutionKey = _cursor.getString(_cursorIndexOfTaskExecutionKey);
          }
          final String _tmpTaskInputMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfTaskInputMetaExecKey)) {
            _tmpTaskInputMetaExecKey = null;
          } else {
            _tmpTaskInputMetaExecKey = _cursor.getString(_cursorIndexOfTaskInputMetaExecKey);
          }
          final String _tmpInput;
          if (_cursor.isNull(_cursorIndexOfInput)) {
            _tmpInput = null;
          } else {
            _tmpInput = _cursor.getString(_cursorIndexOfInput);
          }
          // Only the key and the three linked fields go through the constructor; the remaining
          // seven columns are applied by setters below, so their values come from the row and not
          // from constructor defaults.
          _result = new TaskInputExecution(_tmpKey,_tmpTaskExecutionKey,_tmpTaskInputMetaExecKey,_tmpInput);
          final LocalDateTime _tmpCreatedDate;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          // The stored text is passed to parseDateTime as is, including null for a NULL column, so
          // the entity's created date depends entirely on how that parser handles each case.
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp);
          _result.setCreatedDate(_tmpCreatedDate);
          final LocalDateTime _tmpUpdatedDate;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_1);
          _result.setUpdatedDate(_tmpUpdatedDate);
          final String _tmpCreatedBy;
          if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
          }
          _result.setCreatedBy(_tmpCreatedBy);
          final String _tmpLocationId;
          if (_cursor.isNull(_cursorIndexOfLocationId)) {
            _tmpLocationId = null;
          } else {
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
          }
          _result.setLocationId(_tmpLocationId);
          final boolean _tmpIsRemoved;
          final int _tmp_2;
          // Any nonzero stored value reads back as true, so a row written by the adapters above,
          // holding 1 or 0, round-trips exactly.
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_2 != 0;
          _result.setRemoved(_tmpIsRemoved);
          final Integer _tmpMappedVersion;
          // A NULL mappedVersion stays null on the entity rather than becoming 0, matching the
          // null binding used on write.
          if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
            _tmpMappedVersion = null;
          } else {
            _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
          }
          _result.setMappedVersion(_tmpMappedVersion);
          final int _tmpSyncState;
          // syncState is read with getInt without a NULL check, because the write side always
          // binds a number for it.
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _result.setSyncState(_tmpSyncState);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled query released even if row mapping throws.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TaskInputExecution> getByLocationAndSyncState(final int syncState,
      final String locationId) {
    // Returns every row matching both the sync state and the location, not just the first one.
    final String _sql = "SELECT * FROM taskinputexecutions WHERE syncState=? AND locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The sync state is bound as a number at position 1; the location follows at position 2 in the
    // order of the WHERE clause.
    _statement.bindLong(_argIndex, syncState);
    _argIndex = 2;
    // A null location binds NULL and matches no row, so the method returns an empty list.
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
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfTaskExecutionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskExecutionKey");
        final int _cursorIndexOfTaskInputMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskInputMetaExecKey");
        final int _cursorIndexOfInput = CursorUtil.getColumnIndexOrThrow(_cursor, "input");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        // The list is presized to the cursor's row count; when nothing matches it stays empty, and
        // an empty list rather than null is returned.
        final List<TaskInputExecution> _result = new ArrayList<TaskInputExecution>(_cursor.getCount());
        // moveToNext starts before the first row, so the loop visits each matching row once in the
        // order the cursor yields them; the query has no ORDER BY, so that order is not fixed.
        while (_cursor.moveToNext()) {
          final TaskInputExecution _item;
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpTaskExecutionKey;
          if (_cursor.isNull(_cursorIndexOfTaskExecutionKey)) {
            _tmpTaskExecutionKey = null;
          } else {
            _tmpTaskExecutionKey = _cursor.getString(_cursorIndexOfTaskExecutionKey);
          }
          final String _tmpTaskInputMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfTaskInputMetaExecKey)) {
            _tmpTaskInputMetaExecKey = null;
          } else {
            _tmpTaskInputMetaExecKey = _cursor.getString(_cursorIndexOfTaskInputMetaExecKey);
          }
          final String _tmpInput;
          if (_cursor.isNull(_cursorIndexOfInput)) {
            _tmpInput = null;
          } else {
            _tmpInput = _cursor.getString(_cursorIndexOfInput);
          }
          // Each row gets a fresh entity built from the four constructor fields, then filled by
          // the setters below exactly as in findByKey.
          _item = new TaskInputExecution(_tmpKey,_tmpTaskExecutionKey,_tmpTaskInputMetaExecKey,_tmpInput);
          final LocalDateTime _tmpCreatedDate;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp);
          _item.setCreatedDate(_tmpCreatedDate);
          final LocalDateTime _tmpUpdatedDate;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_1);
          _item.setUpdatedDate(_tmpUpdatedDate);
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
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_2 != 0;
          _item.setRemoved(_tmpIsRemoved);
          final Integer _tmpMappedVersion;
          if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
            _tmpMappedVersion = null;
          } else {
            _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
          }
          _item.setMappedVersion(_tmpMappedVersion);
          final int _tmpSyncState;
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _item.setSyncState(_tmpSyncState);
          // Only fully mapped entities are added; an exception on a later row discards the list,
          // and the outer finally still ends the transaction.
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
  public TaskInputExecution findByTaskAndMetaKeys(final String taskExecutionKey,
      final String taskInputMetaExecKey, final String locationId) {
    // All three conditions must hold; if several rows match, only the first row the cursor returns
    // is mapped, and without ORDER BY which row that is is not fixed.
    final String _sql = "SELECT * FROM taskinputexecutions WHERE taskExecutionKey=? AND taskInputMetaExecKey=?"
            + " AND locationId =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null for any of the three arguments binds NULL, and that condition can never be true, so
    // the result is then null.
    if (taskExecutionKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskExecutionKey);
    }
    _argIndex = 2;
    if (taskInputMetaExecKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskInputMetaExecKey);
    }
    _argIndex = 3;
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
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfTaskExecutionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskExecutionKey");
        final int _cursorIndexOfTaskInputMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskInputMetaExecKey");
        final int _cursorIndexOfInput = CursorUtil.getColumnIndexOrThrow(_cursor, "input");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final TaskInputExecution _result;
        // The first matching row is mapped and any further matches are ignored; with no match the
        // result is null.
        if (_cursor.moveToFirst()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpTaskExecutionKey;
          if (_cursor.isNull(_cursorIndexOfTaskExecutionKey)) {
            _tmpTaskExecutionKey = null;
          } else {
            _tmpTaskExecutionKey = _cursor.getString(_cursorIndexOfTaskExecutionKey);
          }
          final String _tmpTaskInputMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfTaskInputMetaExecKey)) {
            _tmpTaskInputMetaExecKey = null;
          } else {
            _tmpTaskInputMetaExecKey = _cursor.getString(_cursorIndexOfTaskInputMetaExecKey);
          }
          final String _tmpInput;
          if (_cursor.isNull(_cursorIndexOfInput)) {
            _tmpInput = null;
          } else {
            _tmpInput = _cursor.getString(_cursorIndexOfInput);
          }
          _result = new TaskInputExecution(_tmpKey,_tmpTaskExecutionKey,_tmpTaskInputMetaExecKey,_tmpInput);
          final LocalDateTime _tmpCreatedDate;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp);
          _result.setCreatedDate(_tmpCreatedDate);
          final LocalDateTime _tmpUpdatedDate;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_1);
          _result.setUpdatedDate(_tmpUpdatedDate);
          final String _tmpCreatedBy;
          if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
          }
          _result.setCreatedBy(_tmpCreatedBy);
          final String _tmpLocationId;
          if (_cursor.isNull(_cursorIndexOfLocationId)) {
            _tmpLocationId = null;
          } else {
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
          }
          _result.setLocationId(_tmpLocationId);
          final boolean _tmpIsRemoved;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_2 != 0;
          _result.setRemoved(_tmpIsRemoved);
          final Integer _tmpMappedVersion;
          if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
            _tmpMappedVersion = null;
          } else {
            _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
          }
          _result.setMappedVersion(_tmpMappedVersion);
          final int _tmpSyncState;
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _result.setSyncState(_tmpSyncState);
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
  public TaskInputExecution findByTaskMetaKeysAndDateRange(final String taskExecutionKey,
      final String taskInputMetaExecKey, final String locationId,
      final LocalDateTime dateFrom, final LocalDateTime dateTo) {
    // Both date bounds are inclusive (>= and <=). Like the delete cutoff, they compare stored text
    // with bound text, so the range works chronologically only while the formatted dates sort in
    // time order.
    final String _sql = "SELECT * FROM taskinputexecutions WHERE taskExecutionKey=? AND taskInputMetaExecKey = ?"
            + " AND locationId = ? AND createdDate >= ? AND createdDate <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (taskExecutionKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskExecutionKey);
    }
    _argIndex = 2;
    if (taskInputMetaExecKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskInputMetaExecKey);
    }
    _argIndex = 3;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    _argIndex = 4;
    String _tmp;
    // The lower bound is formatted with the same formatter used on write, so stored values and the
    // bound share one text form. If formatting gives null, NULL is bound and no row can match.
    _tmp = DateTimeFormats.formatDateTime(dateFrom);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 5;
    String _tmp_1;
    // The upper bound goes through the same formatting; for example, a range with equal dateFrom
    // and dateTo matches only rows whose stored text equals that single formatted value.
    _tmp_1 = DateTimeFormats.formatDateTime(dateTo);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfTaskExecutionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskExecutionKey");
        final int _cursorIndexOfTaskInputMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskInputMetaExecKey");
        final int _cursorIndexOfInput = CursorUtil.getColumnIndexOrThrow(_cursor, "input");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final TaskInputExecution _result;
        // Only the first row in the range is returned; rows later in the cursor are ignored even
        // when several fall inside the range.
        if (_cursor.moveToFirst()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpTaskExecutionKey;
          if (_cursor.isNull(_cursorIndexOfTaskExecutionKey)) {
            _tmpTaskExecutionKey = null;
          } else {
            _tmpTaskExecutionKey = _cursor.getString(_cursorIndexOfTaskExecutionKey);
          }
          final String _tmpTaskInputMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfTaskInputMetaExecKey)) {
            _tmpTaskInputMetaExecKey = null;
          } else {
            _tmpTaskInputMetaExecKey = _cursor.getString(_cursorIndexOfTaskInputMetaExecKey);
          }
          final String _tmpInput;
          if (_cursor.isNull(_cursorIndexOfInput)) {
            _tmpInput = null;
          } else {
            _tmpInput = _cursor.getString(_cursorIndexOfInput);
          }
          _result = new TaskInputExecution(_tmpKey,_tmpTaskExecutionKey,_tmpTaskInputMetaExecKey,_tmpInput);
          final LocalDateTime _tmpCreatedDate;
          // The temporaries here are numbered from _tmp_2 because _tmp and _tmp_1 already hold the
          // formatted range bounds in this method.
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          // The stored text is parsed back as in the other finders, so results from this method
          // and from findByKey have the same date values.
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_2);
          _result.setCreatedDate(_tmpCreatedDate);
          final LocalDateTime _tmpUpdatedDate;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_3);
          _result.setUpdatedDate(_tmpUpdatedDate);
          final String _tmpCreatedBy;
          if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
          }
          _result.setCreatedBy(_tmpCreatedBy);
          final String _tmpLocationId;
          if (_cursor.isNull(_cursorIndexOfLocationId)) {
            _tmpLocationId = null;
          } else {
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
          }
          _result.setLocationId(_tmpLocationId);
          final boolean _tmpIsRemoved;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_4 != 0;
          _result.setRemoved(_tmpIsRemoved);
          final Integer _tmpMappedVersion;
          if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
            _tmpMappedVersion = null;
          } else {
            _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
          }
          _result.setMappedVersion(_tmpMappedVersion);
          final int _tmpSyncState;
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _result.setSyncState(_tmpSyncState);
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
  public void delete(final List<? extends TaskInputExecution> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity in the list is deleted by its own key, all inside one transaction, so a
      // failure part way through commits none of the deletions; an empty list deletes nothing.
      __deletionAdapterOfTaskInputExecution.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
