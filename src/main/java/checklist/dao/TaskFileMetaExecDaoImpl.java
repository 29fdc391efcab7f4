/*
 * Persists and loads TaskFileMetaExec rows in the TaskFileMetaExec table through Room, covering
 * upserts, full-row updates, deletes by key, a bulk sync-state change scoped to one location, and
 * three filtered reads. Writes go through adapters or a shared statement built once in the
 * constructor, and each public method wraps its work in its own transaction on the one
 * RoomDatabase it was given. The two date columns are stored as text via DateTimeFormats and
 * turned back into LocalDateTime on every read. The boolean isRemoved is stored as 1 or 0.
 */
package checklist.dao;

import android.database.Cursor;

import com.bridabex.checklist.persistence.database.entity.TaskFileMetaExec;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.checklist.sync.DateTimeFormats;

import java.util.ArrayList;
import java.util.Collections;
import org.threeten.bp.LocalDateTime;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskFileMetaExecDaoImpl extends TaskFileMetaExecDao {
  // Database every adapter, statement and query in this class is bound to; each public method
  // opens and closes its own transaction on it.
  private final RoomDatabase __db;

  // Upsert adapter used by insert and insertAll: because of OR REPLACE, a row that breaks a
  // uniqueness constraint on insert is deleted and replaced by the new one rather than making the
  // call fail.
  private final EntityInsertionAdapter<TaskFileMetaExec> __insertionAdapterOfTaskFileMetaExec;

  private final EntityInsertionAdapter<TaskFileMetaExec> __insertionAdapterOfTaskFileMetaExec_1;

  // Removes rows matched only on the key column, so the other fields of the passed objects play no
  // part in which row goes.
  private final EntityDeletionOrUpdateAdapter<TaskFileMetaExec> __deletionAdapterOfTaskFileMetaExec;

  // Rewrites every column of the row whose key equals the object's key; OR ABORT makes a
  // constraint violation fail the statement rather than replace another row.
  private final EntityDeletionOrUpdateAdapter<TaskFileMetaExec> __updateAdapterOfTaskFileMetaExec;

  // One compiled statement reused across calls to updateSyncState; acquire and release hand it out
  // and take it back, so it must be released after each use.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncState;

  // Builds all adapters and the shared statement up front; their SQL is compiled lazily by Room
  // the first time each is used.
  public TaskFileMetaExecDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskFileMetaExec = new EntityInsertionAdapter<TaskFileMetaExec>(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders follow the column list order, and bind below must fill indexes 1
        // to 12 in that same order.
        return "INSERT OR REPLACE INTO `TaskFileMetaExec` (`key`,`taskMetaExecKey`,`displayOrder`,`fileKey`,`taskFileKey`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskFileMetaExec value) {
        // Each nullable object field is checked before binding, because a null must be bound with
        // bindNull rather than passed to bindString.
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
        // displayOrder is a primitive, so it is bound directly with no null check and always has a
        // value.
        stmt.bindLong(3, value.getDisplayOrder());
        if (value.getFileKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileKey());
        }
        if (value.getTaskFileKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTaskFileKey());
        }
        // The Date goes through DateTimeFormats. When the converter returns null, the column
        // gets NULL.
        final String _tmp = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocationId());
        }
        // The boolean is written as an integer, true as 1 and false as 0; the readers treat any
        // nonzero value as true.
        final int _tmp_2 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        // mappedVersion is a nullable Integer, so a missing version becomes SQL NULL instead of 0.
        if (value.getMappedVersion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMappedVersion());
        }
        // syncState is bound directly as a primitive; updateSyncState and findBySyncState compare
        // against this integer.
        stmt.bindLong(12, value.getSyncState());
      }
    };
    this.__insertionAdapterOfTaskFileMetaExec_1 = new EntityInsertionAdapter<TaskFileMetaExec>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `TaskFileMetaExec` (`key`,`taskMetaExecKey`,`displayOrder`,`fileKey`,`taskFileKey`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskFileMetaExec value) {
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
        if (value.getFileKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileKey());
        }
        if (value.getTaskFileKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTaskFileKey());
        }
        final String _tmp = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocationId());
        }
        final int _tmp_2 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMappedVersion());
        }
        stmt.bindLong(12, value.getSyncState());
      }
    };
    this.__deletionAdapterOfTaskFileMetaExec = new EntityDeletionOrUpdateAdapter<TaskFileMetaExec>(__db) {
      @Override
      public String createQuery() {
        // Only one placeholder, filled from getKey; a null key binds NULL, and since key = NULL is
        // never true in SQL, such an object deletes nothing.
        return "DELETE FROM `TaskFileMetaExec` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskFileMetaExec value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfTaskFileMetaExec = new EntityDeletionOrUpdateAdapter<TaskFileMetaExec>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: the first twelve set the new values and the last one selects the
        // row, both filled from the same getKey, so this update cannot change a row's key.
        return "UPDATE OR ABORT `TaskFileMetaExec` SET `key` = ?,`taskMetaExecKey` = ?,`displayOrder` = ?,`fileKey` = ?,`taskFileKey` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskFileMetaExec value) {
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
        if (value.getFileKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileKey());
        }
        if (value.getTaskFileKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTaskFileKey());
        }
        final String _tmp = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocationId());
        }
        final int _tmp_2 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMappedVersion());
        }
        stmt.bindLong(12, value.getSyncState());
        // Index 13 is the WHERE key; with a null key the condition never matches and the update
        // silently changes no rows.
        if (value.getKey() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getKey());
        }
      }
    };
    this.__preparedStmtOfUpdateSyncState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new state and the second the state being replaced; SQLite
        // matches the lower-case column name to syncState because identifiers are
        // case-insensitive.
        final String _query = "UPDATE TaskFileMetaExec set syncstate=? WHERE syncstate=? AND locationId = ?";
        return _query;
      }
    };
  }

  // Writes the whole list inside one transaction, so if binding or inserting any element throws,
  // endTransaction rolls back the rows already written in this call.
  @Override
  public void insertAll(List<? extends TaskFileMetaExec> taskFileMetaExecs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its REPLACE statement once per element, reusing the same
      // compiled statement for each.
      __insertionAdapterOfTaskFileMetaExec.insert(taskFileMetaExecs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-row upsert with the same replace-on-conflict behaviour as insertAll.
  @Override
  public void insert(TaskFileMetaExec exec) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskFileMetaExec.insert(exec);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Full-row update keyed by getKey; if no stored row has that key, nothing is written and no
  // error is raised.
  @Override
  public void update(TaskFileMetaExec exec) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTaskFileMetaExec.handle(exec);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Moves every row at locationId from fromState to toState in one statement, for example
  // fromState 1 and toState 2 turns all rows with syncState 1 at that location into 2 and leaves
  // rows in other states alone.
  @Override
  public void updateSyncState(int fromState, int toState, String locationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncState.acquire();
    int _argIndex = 1;
    // Parameters are bound in SQL order, not argument order: toState fills the SET placeholder and
    // fromState the WHERE placeholder, so swapping them would reverse the move.
    _stmt.bindLong(_argIndex, toState);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, fromState);
    _argIndex = 3;
    // A null locationId binds NULL, and locationId = NULL is never true, so a null location
    // updates no rows.
    if (locationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locationId);
    }
    // Binding is done before the transaction begins; only executing the update runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared pool in the finally block so a failed update does
      // not leave it held and block reuse.
      __preparedStmtOfUpdateSyncState.release(_stmt);
    }
  }

  // Returns the rows of one taskMetaExecKey at one location, skipping any row flagged as removed;
  // a null for either argument matches nothing and yields an empty list.
  @Override
  public List<TaskFileMetaExec> findByTaskMetaExecKey(String taskMetaExecKey, String identity) {
    // Unlike the other two reads, this one adds isRemoved = 0, so soft-removed rows never appear
    // here.
    final String _sql = "SELECT * FROM TaskFileMetaExec WHERE  taskMetaExecKey = ? AND locationId = ? AND isRemoved = 0";
    // Takes a pooled query with room for two arguments; it must be released after use, which the
    // inner finally does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (taskMetaExecKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskMetaExecKey);
    }
    _argIndex = 2;
    if (identity == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identity);
    }
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction so all rows come from one consistent snapshot while the
    // cursor is walked.
    __db.beginTransaction();
    try {
      // The false argument asks for no cursor copy and the null means the query cannot be
      // cancelled.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up once by name before the loop; a missing column throws
        // here rather than inside the loop.
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfTaskMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMetaExecKey");
        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
        final int _cursorIndexOfFileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "fileKey");
        final int _cursorIndexOfTaskFileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskFileKey");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        // The list is sized to the row count up front; an empty result gives an empty list, never
        // null.
        final List<TaskFileMetaExec> _result = new ArrayList<TaskFileMetaExec>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TaskFileMetaExec _item;
          final String _tmpKey;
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
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
          final String _tmpFileKey;
          if (_cursor.isNull(_cursorIndexOfFileKey)) {
            _tmpFileKey = null;
          } else {
            _tmpFileKey = _cursor.getString(_cursorIndexOfFileKey);
          }
          final String _tmpTaskFileKey;
          if (_cursor.isNull(_cursorIndexOfTaskFileKey)) {
            _tmpTaskFileKey = null;
          } else {
            _tmpTaskFileKey = _cursor.getString(_cursorIndexOfTaskFileKey);
          }
          // Only the first five columns go through the constructor; the rest are filled with
          // setters below, so the object is incomplete until the loop body ends.
          _item = new TaskFileMetaExec(_tmpKey,_tmpTaskMetaExecKey,_tmpDisplayOrder,_tmpFileKey,_tmpTaskFileKey);
          final LocalDateTime _tmpCreatedDate;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          // A NULL column passes null on to parseDateTime, which decides what the entity's date
          // becomes.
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
          // Any nonzero stored value counts as removed, matching the 1 or 0 that the adapters
          // write.
          _tmpIsRemoved = _tmp_2 != 0;
          _item.setRemoved(_tmpIsRemoved);
          final Integer _tmpMappedVersion;
          if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
            _tmpMappedVersion = null;
          } else {
            // The NULL check keeps a missing version as null rather than reading it as 0.
            _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
          }
          _item.setMappedVersion(_tmpMappedVersion);
          final int _tmpSyncState;
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _item.setSyncState(_tmpSyncState);
          _result.add(_item);
        }
        // Marked successful before returning so endTransaction in the outer finally commits rather
        // than rolls back; a throw while reading skips this.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closing the cursor and releasing the query happen before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row at one location, including removed ones and rows in any sync state.
  @Override
  public List<TaskFileMetaExec> getAllByLocation(String identity) {
    final String _sql = "SELECT * FROM TaskFileMetaExec WHERE locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null identity binds NULL, which matches no row, so the result is an empty list.
    if (identity == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identity);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfTaskMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMetaExecKey");
        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
        final int _cursorIndexOfFileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "fileKey");
        final int _cursorIndexOfTaskFileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskFileKey");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final List<TaskFileMetaExec> _result = new ArrayList<TaskFileMetaExec>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TaskFileMetaExec _item;
          final String _tmpKey;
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
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
          final String _tmpFileKey;
          if (_cursor.isNull(_cursorIndexOfFileKey)) {
            _tmpFileKey = null;
          } else {
            _tmpFileKey = _cursor.getString(_cursorIndexOfFileKey);
          }
          final String _tmpTaskFileKey;
          if (_cursor.isNull(_cursorIndexOfTaskFileKey)) {
            _tmpTaskFileKey = null;
          } else {
            _tmpTaskFileKey = _cursor.getString(_cursorIndexOfTaskFileKey);
          }
          _item = new TaskFileMetaExec(_tmpKey,_tmpTaskMetaExecKey,_tmpDisplayOrder,_tmpFileKey,_tmpTaskFileKey);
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
  public List<TaskFileMetaExec> findBySyncState(int syncState, String identity) {
    // Returns all rows at a location whose syncState equals the given value, removed rows
    // included; for example syncState 1 with a given location returns only that location's rows
    // still in state 1.
    final String _sql = "SELECT * FROM TaskFileMetaExec WHERE syncState=? AND locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The state is bound as a long into the first placeholder; the location goes in the second.
    _statement.bindLong(_argIndex, syncState);
    _argIndex = 2;
    if (identity == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identity);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfTaskMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMetaExecKey");
        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
        final int _cursorIndexOfFileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "fileKey");
        final int _cursorIndexOfTaskFileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskFileKey");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final List<TaskFileMetaExec> _result = new ArrayList<TaskFileMetaExec>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TaskFileMetaExec _item;
          final String _tmpKey;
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
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
          final String _tmpFileKey;
          if (_cursor.isNull(_cursorIndexOfFileKey)) {
            _tmpFileKey = null;
          } else {
            _tmpFileKey = _cursor.getString(_cursorIndexOfFileKey);
          }
          final String _tmpTaskFileKey;
          if (_cursor.isNull(_cursorIndexOfTaskFileKey)) {
            _tmpTaskFileKey = null;
          } else {
            _tmpTaskFileKey = _cursor.getString(_cursorIndexOfTaskFileKey);
          }
          _item = new TaskFileMetaExec(_tmpKey,_tmpTaskMetaExecKey,_tmpDisplayOrder,_tmpFileKey,_tmpTaskFileKey);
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

  // Always returns the same empty immutable list, so callers cannot add to it.
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  // Deletes each listed object by its key inside one transaction, so a failure on any element
  // rolls back the deletions already made in this call.
  @Override
  public void delete(final List<? extends TaskFileMetaExec> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the key-only delete once per element; elements whose key matches no
      // row are passed over without error.
      __deletionAdapterOfTaskFileMetaExec.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
