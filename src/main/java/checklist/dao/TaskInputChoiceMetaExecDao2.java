/*
 * Maps TaskInputChoiceMetaExec entities to and from the SQLite table of the same name through
 * Room, on the single RoomDatabase passed to the constructor. Writes go through insertion, update
 * and deletion adapters and a shared sync-state statement, all built once in the constructor and
 * reused; their bind code fills positional placeholders, turning dates into strings with
 * DateTimeFormats and booleans into 1 or 0. Reads bind their arguments, run the query inside a
 * transaction, and rebuild entities column by column from the cursor, reversing those conversions.
 * Every query and write method opens its own transaction and first asserts that no suspending
 * transaction is active.
 */
package checklist.dao;

import android.database.Cursor;

import com.bridabex.checklist.persistence.database.entity.TaskInputChoiceMetaExec;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.checklist.sync.DateTimeFormats;
import org.threeten.bp.LocalDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Final subclass of TaskInputChoiceMetaExecDao that supplies its query and write methods against
 * the TaskInputChoiceMetaExec table, so it cannot itself be extended.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskInputChoiceMetaExecDao2 extends TaskInputChoiceMetaExecDao {
  // The database on which every method opens transactions and against which each adapter and the
  // shared statement were built; all of them rely on this one instance.
  private final RoomDatabase __db;

  // Upsert adapter behind insert and insertAll: with INSERT OR REPLACE, a row that collides with a
  // uniqueness constraint is removed and replaced instead of the insert raising an error.
  private final EntityInsertionAdapter<TaskInputChoiceMetaExec> __insertionAdapterOfTaskInputChoiceMetaExec;

  private final EntityInsertionAdapter<TaskInputChoiceMetaExec> __insertAbortTaskInputChoiceMetaExec;

  // Deletes by the key column alone; delete passes every element of its list through this adapter.
  private final EntityDeletionOrUpdateAdapter<TaskInputChoiceMetaExec> __deletionAdapterOfTaskInputChoiceMetaExec;

  // Rewrites all fifteen columns of the row whose key matches the entity's key; update is its only
  // caller.
  private final EntityDeletionOrUpdateAdapter<TaskInputChoiceMetaExec> __updateAdapterOfTaskInputChoiceMetaExec;

  // A compiled statement handed out by acquire and taken back by release, so updateSyncState has
  // to release it after every use for it to be reused.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncState;

  // Builds every adapter and the shared statement up front against the given database; nothing is
  // executed against the table here.
  public TaskInputChoiceMetaExecDao2(final RoomDatabase __db) {
    super();
    this.__db = __db;
    // insert and insertAll both go through this adapter; its bind writes the fifteen values in the
    // same order as the column list in createQuery.
    this.__insertionAdapterOfTaskInputChoiceMetaExec = new EntityInsertionAdapter<TaskInputChoiceMetaExec>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers used by bind below, from key at
        // position 1 to syncState at position 15, so adding or moving a column means changing both
        // together.
        return "INSERT OR REPLACE INTO `TaskInputChoiceMetaExec` (`key`,`displayOrder`,`choice`,`taskInputMetaExecKey`,`taskInputChoiceKey`,`color`,`childTaskInputKey`,`updatedBy`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInputChoiceMetaExec value) {
        // Each nullable string column takes the NULL branch when its getter returns null, so the
        // row stores SQL NULL rather than any text.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        // displayOrder is bound directly with no NULL branch, and the read methods likewise read
        // it with getInt and no null check.
        stmt.bindLong(2, value.getDisplayOrder());
        if (value.getChoice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChoice());
        }
        if (value.getTaskInputMetaExecKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTaskInputMetaExecKey());
        }
        if (value.getTaskInputChoiceKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTaskInputChoiceKey());
        }
        if (value.getColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColor());
        }
        if (value.getChildTaskInputKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChildTaskInputKey());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdatedBy());
        }
        final String _tmp;
        // Dates are stored as text: DateTimeFormats turns the LocalDateTime into the string that
        // the read methods later pass back to DateTimeFormats.parseDateTime, and a null result is
        // stored as NULL.
        _tmp = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocationId());
        }
        final int _tmp_2;
        // The boolean is stored as 1 or 0; the read methods treat any non-zero value as true.
        _tmp_2 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        // mappedVersion is nullable, so an absent version stays NULL instead of becoming 0.
        if (value.getMappedVersion() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getMappedVersion());
        }
        // Position 15 closes the list and must stay aligned with the last column named in
        // createQuery.
        stmt.bindLong(15, value.getSyncState());
      }
    };
    this.__insertAbortTaskInputChoiceMetaExec = new EntityInsertionAdapter<TaskInputChoiceMetaExec>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `TaskInputChoiceMetaExec` (`key`,`displayOrder`,`choice`,`taskInputMetaExecKey`,`taskInputChoiceKey`,`color`,`childTaskInputKey`,`updatedBy`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInputChoiceMetaExec value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        stmt.bindLong(2, value.getDisplayOrder());
        if (value.getChoice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChoice());
        }
        if (value.getTaskInputMetaExecKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTaskInputMetaExecKey());
        }
        if (value.getTaskInputChoiceKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTaskInputChoiceKey());
        }
        if (value.getColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColor());
        }
        if (value.getChildTaskInputKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChildTaskInputKey());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdatedBy());
        }
        final String _tmp;
        _tmp = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocationId());
        }
        final int _tmp_2;
        _tmp_2 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getMappedVersion());
        }
        stmt.bindLong(15, value.getSyncState());
      }
    };
    this.__deletionAdapterOfTaskInputChoiceMetaExec = new EntityDeletionOrUpdateAdapter<TaskInputChoiceMetaExec>(__db) {
      @Override
      public String createQuery() {
        // Only the key identifies the row, so the other fields of the passed entity play no part;
        // a null key matches nothing because key = NULL is never true in SQL.
        return "DELETE FROM `TaskInputChoiceMetaExec` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInputChoiceMetaExec value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfTaskInputChoiceMetaExec = new EntityDeletionOrUpdateAdapter<TaskInputChoiceMetaExec>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders: fifteen SET values in column order, then the key again for the
        // WHERE clause. OR ABORT makes a constraint violation undo this statement and raise an
        // error instead of replacing other rows.
        return "UPDATE OR ABORT `TaskInputChoiceMetaExec` SET `key` = ?,`displayOrder` = ?,`choice` = ?,`taskInputMetaExecKey` = ?,`taskInputChoiceKey` = ?,`color` = ?,`childTaskInputKey` = ?,`updatedBy` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInputChoiceMetaExec value) {
        // Positions 1 to 15 mirror the insert binding, so the key column is set to the same value
        // it is matched on.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        stmt.bindLong(2, value.getDisplayOrder());
        if (value.getChoice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChoice());
        }
        if (value.getTaskInputMetaExecKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTaskInputMetaExecKey());
        }
        if (value.getTaskInputChoiceKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTaskInputChoiceKey());
        }
        if (value.getColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColor());
        }
        if (value.getChildTaskInputKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChildTaskInputKey());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdatedBy());
        }
        final String _tmp;
        _tmp = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocationId());
        }
        final int _tmp_2;
        _tmp_2 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getMappedVersion());
        }
        stmt.bindLong(15, value.getSyncState());
        // Position 16 feeds WHERE `key` = ?; it repeats position 1, so update can change every
        // column but never which row it targets.
        if (value.getKey() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getKey());
        }
      }
    };
    // Sync-state change limited to one location, held as a shared statement so repeated calls
    // reuse one compiled UPDATE.
    this.__preparedStmtOfUpdateSyncState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new state and the second the old one, which is why
        // updateSyncState binds newState before previousState; SQLite column names are
        // case-insensitive, so syncstate refers to the syncState column.
        final String _query = "UPDATE TaskInputChoiceMetaExec set syncstate=? WHERE syncstate=? AND locationId = ?";
        return _query;
      }
    };
  }

  // This DAO needs no extra type converter classes.
  public static List<Class<?>> emptyClassList() {
    // Callers get the shared immutable empty list, so trying to add to it throws
    // UnsupportedOperationException.
    return Collections.emptyList();
  }

  // Returns the row matching both key and location, or null when none does. Only the first cursor
  // row is read, so any further matches would be ignored. A null key or location is bound as NULL,
  // and since = NULL never holds in SQL, the result is then null.
  @Override
  public TaskInputChoiceMetaExec findByKey(final String key, final String locationId) {
    final String _sql = "SELECT * FROM TaskInputChoiceMetaExec WHERE `key`=?  AND locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments bind in placeholder order: key to position 1, locationId to position 2.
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
    // The read runs inside a transaction; setTransactionSuccessful is reached only after the
    // entity is built, so an exception while reading leaves it unmarked and the outer finally
    // still ends it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The false argument asks DBUtil not to copy the cursor first, and null means no
      // cancellation signal, so rows are read straight from the live cursor.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up by name once, before any row is read; if the result lacks
        // one of these columns, getColumnIndexOrThrow throws and the method fails rather than
        // reading the wrong column.
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
        final int _cursorIndexOfChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "choice");
        final int _cursorIndexOfTaskInputMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskInputMetaExecKey");
        final int _cursorIndexOfTaskInputChoiceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskInputChoiceKey");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
        final int _cursorIndexOfChildTaskInputKey = CursorUtil.getColumnIndexOrThrow(_cursor, "childTaskInputKey");
        final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final TaskInputChoiceMetaExec _result;
        // moveToFirst is false on an empty result, which is the path to the null return.
        if(_cursor.moveToFirst()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final int _tmpDisplayOrder;
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
          final String _tmpChoice;
          if (_cursor.isNull(_cursorIndexOfChoice)) {
            _tmpChoice = null;
          } else {
            _tmpChoice = _cursor.getString(_cursorIndexOfChoice);
          }
          final String _tmpTaskInputMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfTaskInputMetaExecKey)) {
            _tmpTaskInputMetaExecKey = null;
          } else {
            _tmpTaskInputMetaExecKey = _cursor.getString(_cursorIndexOfTaskInputMetaExecKey);
          }
          final String _tmpTaskInputChoiceKey;
          if (_cursor.isNull(_cursorIndexOfTaskInputChoiceKey)) {
            _tmpTaskInputChoiceKey = null;
          } else {
            _tmpTaskInputChoiceKey = _cursor.getString(_cursorIndexOfTaskInputChoiceKey);
          }
          final String _tmpColor;
          if (_cursor.isNull(_cursorIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
          }
          final String _tmpChildTaskInputKey;
          if (_cursor.isNull(_cursorIndexOfChildTaskInputKey)) {
            _tmpChildTaskInputKey = null;
          } else {
            _tmpChildTaskInputKey = _cursor.getString(_cursorIndexOfChildTaskInputKey);
          }
          final String _tmpUpdatedBy;
          if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
            _tmpUpdatedBy = null;
          } else {
            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
          }
          // The constructor takes only the first eight columns, in this order; the remaining seven
          // are applied through setters below, so the object must exist before them.
          _result = new TaskInputChoiceMetaExec(_tmpKey,_tmpDisplayOrder,_tmpChoice,_tmpTaskInputMetaExecKey,_tmpTaskInputChoiceKey,_tmpColor,_tmpChildTaskInputKey,_tmpUpdatedBy);
          final LocalDateTime _tmpCreatedDate;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          // Reverses the formatting used at insert; a NULL column reaches parseDateTime as null.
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
          // Any non-zero stored value reads as true: 1 gives true, 0 gives false, and 2 would also
          // give true.
          _tmpIsRemoved = _tmp_2 != 0;
          _result.setRemoved(_tmpIsRemoved);
          final Integer _tmpMappedVersion;
          if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
            _tmpMappedVersion = null;
          } else {
            // Only a NULL column yields a null version; a stored 0 stays 0, so absent and zero
            // remain distinct.
            _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
          }
          _result.setMappedVersion(_tmpMappedVersion);
          final int _tmpSyncState;
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _result.setSyncState(_tmpSyncState);
        } else {
          _result = null;
        }
        // Marked successful only once the result is complete; the inner finally then closes the
        // cursor and releases the query object back to Room before the outer finally ends the
        // transaction.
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

  // Returns every row whose locationId equals the argument, in whatever order SQLite yields them
  // since the query has no ORDER BY; an unknown location gives an empty list, and a null location
  // matches nothing.
  @Override
  public List<TaskInputChoiceMetaExec> getAllByLocation(final String locationId) {
    final String _sql = "SELECT * FROM TaskInputChoiceMetaExec WHERE locationId = ?";
    // RoomSQLiteQuery.acquire takes the argument count, here one, which must match the number of
    // placeholders in the SQL.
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
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
        final int _cursorIndexOfChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "choice");
        final int _cursorIndexOfTaskInputMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskInputMetaExecKey");
        final int _cursorIndexOfTaskInputChoiceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskInputChoiceKey");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
        final int _cursorIndexOfChildTaskInputKey = CursorUtil.getColumnIndexOrThrow(_cursor, "childTaskInputKey");
        final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        // The list is sized from the cursor's row count, then filled with one entity per row as
        // moveToNext advances from before the first row.
        final List<TaskInputChoiceMetaExec> _result = new ArrayList<TaskInputChoiceMetaExec>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final TaskInputChoiceMetaExec _item;
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final int _tmpDisplayOrder;
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
          final String _tmpChoice;
          if (_cursor.isNull(_cursorIndexOfChoice)) {
            _tmpChoice = null;
          } else {
            _tmpChoice = _cursor.getString(_cursorIndexOfChoice);
          }
          final String _tmpTaskInputMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfTaskInputMetaExecKey)) {
            _tmpTaskInputMetaExecKey = null;
          } else {
            _tmpTaskInputMetaExecKey = _cursor.getString(_cursorIndexOfTaskInputMetaExecKey);
          }
          final String _tmpTaskInputChoiceKey;
          if (_cursor.isNull(_cursorIndexOfTaskInputChoiceKey)) {
            _tmpTaskInputChoiceKey = null;
          } else {
            _tmpTaskInputChoiceKey = _cursor.getString(_cursorIndexOfTaskInputChoiceKey);
          }
          final String _tmpColor;
          if (_cursor.isNull(_cursorIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
          }
          final String _tmpChildTaskInputKey;
          if (_cursor.isNull(_cursorIndexOfChildTaskInputKey)) {
            _tmpChildTaskInputKey = null;
          } else {
            _tmpChildTaskInputKey = _cursor.getString(_cursorIndexOfChildTaskInputKey);
          }
          final String _tmpUpdatedBy;
          if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
            _tmpUpdatedBy = null;
          } else {
            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
          }
          // Same two-stage build as findByKey: eight fields through the constructor, the other
          // seven through setters.
          _item = new TaskInputChoiceMetaExec(_tmpKey,_tmpDisplayOrder,_tmpChoice,_tmpTaskInputMetaExecKey,_tmpTaskInputChoiceKey,_tmpColor,_tmpChildTaskInputKey,_tmpUpdatedBy);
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
          // Each entity is added only after all fifteen columns have been copied onto it.
          _result.add(_item);
        }
        // Commit marker set only after every row is converted; an exception part-way leaves it
        // unset.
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

  // Lists rows with the given sync state in one location; branchId is matched against the
  // locationId column. For example, findBySyncState(1, "B") returns the rows of location B whose
  // syncState is 1, the same set that updateSyncState(1, n, "B") would change.
  @Override
  public List<TaskInputChoiceMetaExec> findBySyncState(final int syncState, final String branchId) {
    final String _sql = "SELECT * FROM TaskInputChoiceMetaExec WHERE syncState=? AND locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // syncState is a primitive int, so it is bound without a null check; a null branchId takes the
    // NULL branch and then matches no row.
    _statement.bindLong(_argIndex, syncState);
    _argIndex = 2;
    if (branchId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, branchId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
        final int _cursorIndexOfChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "choice");
        final int _cursorIndexOfTaskInputMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskInputMetaExecKey");
        final int _cursorIndexOfTaskInputChoiceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskInputChoiceKey");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
        final int _cursorIndexOfChildTaskInputKey = CursorUtil.getColumnIndexOrThrow(_cursor, "childTaskInputKey");
        final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        // With no row in that state for that location, the cursor is empty and the empty list is
        // returned.
        final List<TaskInputChoiceMetaExec> _result = new ArrayList<TaskInputChoiceMetaExec>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final TaskInputChoiceMetaExec _item;
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final int _tmpDisplayOrder;
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
          final String _tmpChoice;
          if (_cursor.isNull(_cursorIndexOfChoice)) {
            _tmpChoice = null;
          } else {
            _tmpChoice = _cursor.getString(_cursorIndexOfChoice);
          }
          final String _tmpTaskInputMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfTaskInputMetaExecKey)) {
            _tmpTaskInputMetaExecKey = null;
          } else {
            _tmpTaskInputMetaExecKey = _cursor.getString(_cursorIndexOfTaskInputMetaExecKey);
          }
          final String _tmpTaskInputChoiceKey;
          if (_cursor.isNull(_cursorIndexOfTaskInputChoiceKey)) {
            _tmpTaskInputChoiceKey = null;
          } else {
            _tmpTaskInputChoiceKey = _cursor.getString(_cursorIndexOfTaskInputChoiceKey);
          }
          final String _tmpColor;
          if (_cursor.isNull(_cursorIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
          }
          final String _tmpChildTaskInputKey;
          if (_cursor.isNull(_cursorIndexOfChildTaskInputKey)) {
            _tmpChildTaskInputKey = null;
          } else {
            _tmpChildTaskInputKey = _cursor.getString(_cursorIndexOfChildTaskInputKey);
          }
          final String _tmpUpdatedBy;
          if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
            _tmpUpdatedBy = null;
          } else {
            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
          }
          _item = new TaskInputChoiceMetaExec(_tmpKey,_tmpDisplayOrder,_tmpChoice,_tmpTaskInputMetaExecKey,_tmpTaskInputChoiceKey,_tmpColor,_tmpChildTaskInputKey,_tmpUpdatedBy);
          final LocalDateTime _tmpCreatedDate;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          // createdDate and updatedDate come back through parseDateTime, the inverse of the
          // formatting applied when binding.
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

  // Returns one group's choice rows as they stood at the given moment: the subquery finds, for the
  // given location and taskInputMetaExecKey, the latest updatedDate not after date, and the outer
  // join keeps the rows with that key and exactly that updatedDate that are not removed, newest
  // createdDate first.
  @Override
  public List<TaskInputChoiceMetaExec> findByTaskInputMetaExecKeyAndDate(final String taskInputMetaExecKey, final String locationId,
      final LocalDateTime date) {
    // Example: rows for one key updated at 10:00, 11:00 and 12:00 with date 11:30 give maxdate
    // 11:00, so only rows stamped 11:00 come back; if those are all marked removed, the list is
    // empty rather than falling back to the 10:00 rows. The <= test compares the stored
    // updatedDate text with the text SQLite's DateTime() returns for the bound value.
    final String _sql = "select me.* from TaskInputChoiceMetaExec me\ninner join (\n    select taskInputMetaExecKey ID, Max(UpdatedDate) as maxdate\n    from TaskInputChoiceMetaExec \n    where LocationId = ? AND taskInputMetaExecKey =?  and UpdatedDate <= DateTime(?)\n    group by taskInputMetaExecKey) gme\non me.taskInputMetaExecKey = gme.ID\nand me.UpdatedDate = gme.maxdate AND me.isRemoved = 0 ORDER BY me.createdDate DESC\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Placeholder order follows the SQL text: location first, then key, then the date, which
    // differs from the order of the method's parameters.
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    _argIndex = 2;
    if (taskInputMetaExecKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskInputMetaExecKey);
    }
    _argIndex = 3;
    final String _tmp;
    // The date is formatted the same way stored dates are; if formatting yields null, NULL is
    // bound, DateTime(NULL) is NULL, no row passes the <= test, and the list is empty.
    _tmp = DateTimeFormats.formatDateTime(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // me.* supplies exactly the entity's columns, so the same name lookups as the other reads
        // work; the joined ID and maxdate columns are not selected.
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
        final int _cursorIndexOfChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "choice");
        final int _cursorIndexOfTaskInputMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskInputMetaExecKey");
        final int _cursorIndexOfTaskInputChoiceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskInputChoiceKey");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
        final int _cursorIndexOfChildTaskInputKey = CursorUtil.getColumnIndexOrThrow(_cursor, "childTaskInputKey");
        final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        // When no row of the key falls on or before the date, the join has nothing to match and an
        // empty list comes back.
        final List<TaskInputChoiceMetaExec> _result = new ArrayList<TaskInputChoiceMetaExec>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final TaskInputChoiceMetaExec _item;
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final int _tmpDisplayOrder;
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
          final String _tmpChoice;
          if (_cursor.isNull(_cursorIndexOfChoice)) {
            _tmpChoice = null;
          } else {
            _tmpChoice = _cursor.getString(_cursorIndexOfChoice);
          }
          final String _tmpTaskInputMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfTaskInputMetaExecKey)) {
            _tmpTaskInputMetaExecKey = null;
          } else {
            _tmpTaskInputMetaExecKey = _cursor.getString(_cursorIndexOfTaskInputMetaExecKey);
          }
          final String _tmpTaskInputChoiceKey;
          if (_cursor.isNull(_cursorIndexOfTaskInputChoiceKey)) {
            _tmpTaskInputChoiceKey = null;
          } else {
            _tmpTaskInputChoiceKey = _cursor.getString(_cursorIndexOfTaskInputChoiceKey);
          }
          final String _tmpColor;
          if (_cursor.isNull(_cursorIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
          }
          final String _tmpChildTaskInputKey;
          if (_cursor.isNull(_cursorIndexOfChildTaskInputKey)) {
            _tmpChildTaskInputKey = null;
          } else {
            _tmpChildTaskInputKey = _cursor.getString(_cursorIndexOfChildTaskInputKey);
          }
          final String _tmpUpdatedBy;
          if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
            _tmpUpdatedBy = null;
          } else {
            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
          }
          _item = new TaskInputChoiceMetaExec(_tmpKey,_tmpDisplayOrder,_tmpChoice,_tmpTaskInputMetaExecKey,_tmpTaskInputChoiceKey,_tmpColor,_tmpChildTaskInputKey,_tmpUpdatedBy);
          final LocalDateTime _tmpCreatedDate;
          // Names shift to _tmp_1 and onward here because _tmp already holds the formatted date
          // argument.
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_1);
          _item.setCreatedDate(_tmpCreatedDate);
          final LocalDateTime _tmpUpdatedDate;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_2);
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
          final int _tmp_3;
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
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _item.setSyncState(_tmpSyncState);
          _result.add(_item);
        }
        // Commit marker set only after every joined row has been converted.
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

  // Moves every row of location branch from previousState to newState in one UPDATE; for example,
  // updateSyncState(0, 1, "B") turns all state-0 rows of location B into state 1 and leaves other
  // states and other locations alone.
  @Override
  public void updateSyncState(final int previousState, final int newState, final String branch) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in the finally
    // after it ends, so it goes back even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncState.acquire();
    int _argIndex = 1;
    // newState goes to placeholder 1, the SET value, and previousState to placeholder 2, the WHERE
    // test, matching the SQL built in the constructor.
    _stmt.bindLong(_argIndex, newState);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, previousState);
    _argIndex = 3;
    // A null branch binds NULL, and locationId = NULL never holds, so no row changes.
    if (branch == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, branch);
    }
    __db.beginTransaction();
    try {
      // The count of affected rows is discarded, so callers cannot tell whether any row changed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSyncState.release(_stmt);
    }
  }

  // Upserts one entity in its own transaction through the REPLACE adapter; if the insert throws,
  // the transaction is never marked successful and endTransaction rolls it back.
  @Override
  public void insert(final TaskInputChoiceMetaExec entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskInputChoiceMetaExec.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All entities are written in one transaction: if any insert throws, setTransactionSuccessful is
  // skipped and none of the list is kept. An empty list writes nothing and still commits.
  @Override
  public void insertAll(final List<? extends TaskInputChoiceMetaExec> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskInputChoiceMetaExec.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row that has the entity's key; if no row has that key, the statement
  // changes nothing and raises no error, so update never creates a missing row and insert is
  // needed for that.
  @Override
  public void update(final TaskInputChoiceMetaExec entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTaskInputChoiceMetaExec.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each listed entity by key inside one transaction, so either all deletions commit or,
  // on an exception, none do; entities whose key has no row are passed over without error.
  @Override
  public void delete(final List<? extends TaskInputChoiceMetaExec> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTaskInputChoiceMetaExec.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
