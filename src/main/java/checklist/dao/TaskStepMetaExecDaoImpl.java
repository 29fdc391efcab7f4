/*
 * Stores and reads TaskStepMetaExec rows in one SQLite table through Room. The constructor
 * prepares statement holders bound to the RoomDatabase: two insert adapters, a delete-by-key
 * adapter, an update-by-key adapter and a shared sync-state update. Write methods wrap those
 * holders in a transaction. Read methods bind parameters to a pooled RoomSQLiteQuery, then turn
 * each cursor row into an entity, using the constructor for six columns and setters for the rest.
 * Dates travel as text through DateTimeFormats, and the removed flag travels as 1 or 0. Every
 * acquired statement or query is released in a finally block before the method returns.
 */
package checklist.dao;

import android.database.Cursor;

import com.bridabex.checklist.persistence.database.entity.TaskStepMetaExec;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskStepMetaExecDaoImpl extends TaskStepMetaExecDao {
  // Every read and write goes through this database, and its begin/setSuccessful/end calls bracket
  // each write so that a thrown exception rolls the work back.
  private final RoomDatabase database;

  // Used by both insert and insertAll. With INSERT OR REPLACE, SQLite deletes any existing row
  // that conflicts on a unique constraint and then inserts the new row, instead of failing.
  private final EntityInsertionAdapter<TaskStepMetaExec> insertOrReplaceAdapter;

  // Takes the same thirteen columns as the replace adapter but uses INSERT OR ABORT, so a
  // constraint conflict raises an error instead of replacing the existing row.
  private final EntityInsertionAdapter<TaskStepMetaExec> insertAdapter;

  // Deletes by the `key` column only. No other field of the entity affects which row is removed.
  private final EntityDeletionOrUpdateAdapter<TaskStepMetaExec> deleteAdapter;

  // Rewrites every column of the row whose `key` equals the entity's key. The key is bound twice,
  // once as a value to set and once for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<TaskStepMetaExec> updateAdapter;

  // A single prepared UPDATE reused across calls to updateSyncState. Each use must acquire it and
  // later release it, so that Room can hand the compiled statement to the next caller.
  private final SharedSQLiteStatement syncStateUpdateStatement;

  // Only stores the SQL text and the binding logic for each holder. Room compiles a statement when
  // a holder is first acquired, so building the DAO runs no SQL.
  public TaskStepMetaExecDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<TaskStepMetaExec>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder order. bind below must use indexes 1 to 13 in
        // exactly this order, or values will land in the wrong columns.
        return "INSERT OR REPLACE INTO `TaskStepMetaExec` (`key`,`taskMetaExecKey`,`displayOrder`,`desc`,`taskStepKey`,`durationInMinutes`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskStepMetaExec value) {
        // Nullable string fields are bound as SQL NULL rather than as an empty string, so a later
        // query can tell a missing value from a blank one.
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
        // displayOrder and durationInMinutes are primitive ints, so they are always bound as
        // numbers and have no null branch.
        stmt.bindLong(3, value.getDisplayOrder());
        if (value.getDesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDesc());
        }
        if (value.getTaskStepKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTaskStepKey());
        }
        stmt.bindLong(6, value.getDurationInMinutes());
        final String _tmp;
        // Dates are stored as text produced by DateTimeFormats.formatDateTime. The read methods
        // reverse this with parseDateTime, so both directions must agree on one format.
        _tmp = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocationId());
        }
        final int _tmp_2;
        // The boolean is stored as 1 for true and 0 for false. Readers treat any nonzero value as
        // true, and the date query filters on isRemoved = 0.
        _tmp_2 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        // mappedVersion is a nullable Integer. It is bound as a long only when present, so NULL
        // and 0 remain distinct in the table.
        if (value.getMappedVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getMappedVersion());
        }
        // syncState is always bound. updateSyncState and findBySyncState match on this numeric
        // value.
        stmt.bindLong(13, value.getSyncState());
      }
    };
    this.insertAdapter = new EntityInsertionAdapter<TaskStepMetaExec>(__db) {
      @Override
      public String createQuery() {
        // Apart from the conflict clause, this statement matches the replace adapter. If a column
        // is added or reordered, both SQL strings and both bind methods must change together.
        return "INSERT OR ABORT INTO `TaskStepMetaExec` (`key`,`taskMetaExecKey`,`displayOrder`,`desc`,`taskStepKey`,`durationInMinutes`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskStepMetaExec value) {
        // The binding is identical to the replace adapter, index for index.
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
        if (value.getDesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDesc());
        }
        if (value.getTaskStepKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTaskStepKey());
        }
        stmt.bindLong(6, value.getDurationInMinutes());
        final String _tmp;
        _tmp = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocationId());
        }
        final int _tmp_2;
        _tmp_2 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getMappedVersion());
        }
        stmt.bindLong(13, value.getSyncState());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<TaskStepMetaExec>(__db) {
      @Override
      public String createQuery() {
        // In SQL, `key = NULL` is never true, so an entity with a null key deletes nothing.
        return "DELETE FROM `TaskStepMetaExec` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskStepMetaExec value) {
        // Binds only parameter 1. The other entity fields are not read here.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<TaskStepMetaExec>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes `key` itself, so the matched row keeps the same key. Every other
        // column is overwritten with the entity's current values, which means any field left unset
        // on the entity replaces the stored value.
        return "UPDATE OR ABORT `TaskStepMetaExec` SET `key` = ?,`taskMetaExecKey` = ?,`displayOrder` = ?,`desc` = ?,`taskStepKey` = ?,`durationInMinutes` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskStepMetaExec value) {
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
        if (value.getDesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDesc());
        }
        if (value.getTaskStepKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTaskStepKey());
        }
        stmt.bindLong(6, value.getDurationInMinutes());
        final String _tmp;
        _tmp = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocationId());
        }
        final int _tmp_2;
        _tmp_2 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getMappedVersion());
        }
        stmt.bindLong(13, value.getSyncState());
        // Parameter 14 is the WHERE key and receives the same value as parameter 1. A null key
        // matches no row, so the update then changes nothing.
        if (value.getKey() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getKey());
        }
      }
    };
    // Binds no entity. updateSyncState fills its three parameters on each call.
    this.syncStateUpdateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite column names are case-insensitive, so `syncstate` refers to the syncState column.
        // The new state is parameter 1, the old state is parameter 2 and the location is parameter
        // 3.
        final String _query = "UPDATE TaskStepMetaExec set syncstate=? WHERE syncstate=? AND locationId = ?";
        return _query;
      }
    };
  }

  // Returns the JDK's shared immutable empty list, so adding to it throws
  // UnsupportedOperationException.
  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }

  @Override
  public List<TaskStepMetaExec> getAllByLocation(String loc) {
    // If loc is null, NULL is bound and `locationId = NULL` matches nothing. The method then
    // returns an empty list, and rows whose locationId is NULL are never returned.
    final String _sql = "SELECT * FROM TaskStepMetaExec WHERE locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loc);
    }
    // Room throws here if the call happens inside a suspending (coroutine) transaction, because
    // this blocking read would conflict with it.
    database.assertNotSuspendingTransaction();
    // The whole read runs inside a transaction. It is marked successful only after every row has
    // been mapped. Because this method writes nothing, an abort leaves the data unchanged.
    database.beginTransaction();
    try {
      // The trailing false and null mean the cursor is used directly without being copied, and no
      // cancellation signal is attached.
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
        // throws if the table is missing a column, so a schema change shows up immediately here.
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfTaskMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMetaExecKey");
        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
        final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
        final int _cursorIndexOfTaskStepKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStepKey");
        final int _cursorIndexOfDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInMinutes");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        // The list is presized to the cursor's row count. An empty result gives a list with zero
        // elements, not null.
        final List<TaskStepMetaExec> _result = new ArrayList<TaskStepMetaExec>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TaskStepMetaExec _item;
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
          final String _tmpDesc;
          if (_cursor.isNull(_cursorIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
          }
          final String _tmpTaskStepKey;
          if (_cursor.isNull(_cursorIndexOfTaskStepKey)) {
            _tmpTaskStepKey = null;
          } else {
            _tmpTaskStepKey = _cursor.getString(_cursorIndexOfTaskStepKey);
          }
          final int _tmpDurationInMinutes;
          _tmpDurationInMinutes = _cursor.getInt(_cursorIndexOfDurationInMinutes);
          // The constructor takes key, taskMetaExecKey, displayOrder, desc, taskStepKey and
          // durationInMinutes in that order. The remaining seven columns are applied afterward
          // through setters.
          _item = new TaskStepMetaExec(_tmpKey,_tmpTaskMetaExecKey,_tmpDisplayOrder,_tmpDesc,_tmpTaskStepKey,_tmpDurationInMinutes);
          final String _tmpCreatedDate;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmpCreatedDate = null;
          } else {
            _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          // Whatever formatDateTime wrote is parsed back into a LocalDateTime. A NULL column
          // reaches parseDateTime as a null string.
          _item.setCreatedDate(DateTimeFormats.parseDateTime(_tmpCreatedDate));
          final String _tmpUpdatedDate;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmpUpdatedDate = null;
          } else {
            _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _item.setUpdatedDate(DateTimeFormats.parseDateTime(_tmpUpdatedDate));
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
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          // Any nonzero stored value becomes true. For example, both 1 and 2 read back as removed.
          _tmpIsRemoved = _tmp != 0;
          _item.setRemoved(_tmpIsRemoved);
          final Integer _tmpMappedVersion;
          // The isNull check keeps a NULL mappedVersion as null. Without it, getInt would supply a
          // number and the entity could no longer tell the field was missing.
          if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
            _tmpMappedVersion = null;
          } else {
            _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
          }
          _item.setMappedVersion(_tmpMappedVersion);
          _item.setSyncState(_cursor.getInt(_cursorIndexOfSyncState));
          _result.add(_item);
        }
        // This is reached only after the loop finishes. If mapping any row throws, the transaction
        // ends without success.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        // These two cleanups sit in the inner finally, so they run before endTransaction in the
        // outer finally.
        _cursor.close();
        // Returns the query object to Room's shared pool, so it must not be touched after this
        // line.
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<TaskStepMetaExec> findBySyncState(int syncState, String loc) {
    // Both conditions must hold. A null loc binds NULL and yields an empty list whatever syncState
    // is given.
    final String _sql = "SELECT * FROM TaskStepMetaExec WHERE syncState=? AND  locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // syncState fills the first placeholder and loc the second, in the same order as the SQL text.
    _statement.bindLong(_argIndex, syncState);
    _argIndex = 2;
    if (loc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loc);
    }
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfTaskMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMetaExecKey");
        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
        final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
        final int _cursorIndexOfTaskStepKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStepKey");
        final int _cursorIndexOfDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInMinutes");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final List<TaskStepMetaExec> _result = new ArrayList<TaskStepMetaExec>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TaskStepMetaExec _item;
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
          final String _tmpDesc;
          if (_cursor.isNull(_cursorIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
          }
          final String _tmpTaskStepKey;
          if (_cursor.isNull(_cursorIndexOfTaskStepKey)) {
            _tmpTaskStepKey = null;
          } else {
            _tmpTaskStepKey = _cursor.getString(_cursorIndexOfTaskStepKey);
          }
          final int _tmpDurationInMinutes;
          _tmpDurationInMinutes = _cursor.getInt(_cursorIndexOfDurationInMinutes);
          _item = new TaskStepMetaExec(_tmpKey,_tmpTaskMetaExecKey,_tmpDisplayOrder,_tmpDesc,_tmpTaskStepKey,_tmpDurationInMinutes);
          final String _tmpCreatedDate;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmpCreatedDate = null;
          } else {
            _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          _item.setCreatedDate(DateTimeFormats.parseDateTime(_tmpCreatedDate));
          final String _tmpUpdatedDate;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmpUpdatedDate = null;
          } else {
            _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _item.setUpdatedDate(DateTimeFormats.parseDateTime(_tmpUpdatedDate));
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
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp != 0;
          _item.setRemoved(_tmpIsRemoved);
          final Integer _tmpMappedVersion;
          if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
            _tmpMappedVersion = null;
          } else {
            _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
          }
          _item.setMappedVersion(_tmpMappedVersion);
          _item.setSyncState(_cursor.getInt(_cursorIndexOfSyncState));
          _result.add(_item);
        }
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<TaskStepMetaExec> findByTaskMetaExecKeyAndDate(final String taskMetaExecKey,
      final String locationId, LocalDateTime date) {
    // For the given location and key, the subquery finds the latest UpdatedDate not after the
    // given date. The join then returns every non-removed row of that key stamped with exactly
    // that date, newest createdDate first. Example: rows updated at 10:00, 11:00 and 12:00 with a
    // date of 11:30 give a maxdate of 11:00, so only the 11:00 rows come back. If every row at the
    // maximum date is removed, the result is empty; the query does not fall back to the 10:00 row.
    final String _sql = "select me.* from TaskStepMetaExec me\n"
            + "inner join (\n"
            + "    select taskMetaExecKey ID, Max(UpdatedDate) as maxdate\n"
            + "    from TaskStepMetaExec \n"
            + "    where LocationId = ?\n"
            + " AND taskMetaExecKey = ? and UpdatedDate <= DateTime(?)     group by taskMetaExecKey) gme\n"
            + "on me.taskMetaExecKey = gme.ID\n"
            + "and me.UpdatedDate = gme.maxdate and me.isRemoved = 0 ORDER BY me.createdDate DESC\n";
    // The three placeholders are bound in the order location, key, date, which is not the method's
    // parameter order.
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
    // SQLite's DateTime() normalises the bound text to the form YYYY-MM-DD HH:MM:SS before it is
    // compared with the stored UpdatedDate text. If formatting yields null, DateTime(NULL) is NULL
    // and the query returns no rows.
    String dateToUse = DateTimeFormats.formatDateTime(date);
    if (dateToUse == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateToUse);
    }
    // Unlike the other two reads, this query runs without an explicit transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfTaskMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMetaExecKey");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfTaskStepKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStepKey");
      final int _cursorIndexOfDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInMinutes");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      final List<TaskStepMetaExec> _result = new ArrayList<TaskStepMetaExec>(_cursor.getCount());
      // Each row is mapped with the same steps as getAllByLocation: six constructor arguments,
      // then setters for the dates, creator, location, flag, version and sync state.
      while (_cursor.moveToNext()) {
        final TaskStepMetaExec _item;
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
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpTaskStepKey;
        if (_cursor.isNull(_cursorIndexOfTaskStepKey)) {
          _tmpTaskStepKey = null;
        } else {
          _tmpTaskStepKey = _cursor.getString(_cursorIndexOfTaskStepKey);
        }
        final int _tmpDurationInMinutes;
        _tmpDurationInMinutes = _cursor.getInt(_cursorIndexOfDurationInMinutes);
        _item = new TaskStepMetaExec(_tmpKey,_tmpTaskMetaExecKey,_tmpDisplayOrder,_tmpDesc,_tmpTaskStepKey,_tmpDurationInMinutes);
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        _item.setCreatedDate(DateTimeFormats.parseDateTime(_tmpCreatedDate));
        final String _tmpUpdatedDate;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmpUpdatedDate = null;
        } else {
          _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        _item.setUpdatedDate(DateTimeFormats.parseDateTime(_tmpUpdatedDate));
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp != 0;
        _item.setRemoved(_tmpIsRemoved);
        final Integer _tmpMappedVersion;
        if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
          _tmpMappedVersion = null;
        } else {
          _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
        }
        _item.setMappedVersion(_tmpMappedVersion);
        _item.setSyncState(_cursor.getInt(_cursorIndexOfSyncState));
        _result.add(_item);
      }
      // The rows are returned in the ORDER BY sequence from the SQL, newest createdDate first.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Moves every row at loc whose syncState equals prevState to nextState. For example, with
  // prevState 1 and nextState 2, rows at 1 become 2, and rows already at 2 or at any other value
  // are left alone. A null loc updates nothing.
  @Override
  public void updateSyncState(int prevState, int nextState, String loc) {
    database.assertNotSuspendingTransaction();
    // The prepared statement is shared, so it must be released in the finally block below.
    // Skipping the release would stop Room from reusing it.
    final SupportSQLiteStatement _stmt = syncStateUpdateStatement.acquire();
    int _argIndex = 1;
    // nextState is bound first because SET comes before WHERE in the SQL. Swapping these two binds
    // would reverse the direction of the transition.
    _stmt.bindLong(_argIndex, nextState);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, prevState);
    _argIndex = 3;
    if (loc == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loc);
    }
    database.beginTransaction();
    try {
      // The number of changed rows is discarded, so callers cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement is released only after the transaction has ended, so it stays valid while
      // the update is committed.
      syncStateUpdateStatement.release(_stmt);
    }
  }

  // Writes one entity with INSERT OR REPLACE. A row already holding a conflicting unique value is
  // deleted and replaced by this one instead of raising an error.
  @Override
  public void insert(TaskStepMetaExec users) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertOrReplaceAdapter.insert(users);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Matches on the entity's key. The count returned by handle is ignored, so if no row has that
  // key nothing changes and no error is raised.
  @Override
  public void update(TaskStepMetaExec users) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(users);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Every element is inserted inside one transaction. If any insert throws, endTransaction runs
  // without success and the rows already written from this list are rolled back. An empty list
  // commits without writing anything.
  @Override
  public void insertAll(List<? extends TaskStepMetaExec> users) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertOrReplaceAdapter.insert(users);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Runs a delete by key for each element inside one transaction, so either every listed row is
  // removed or, on an exception, none are. Elements whose key matches no row are skipped without
  // error.
  @Override
  public void delete(final List<? extends TaskStepMetaExec> item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deleteAdapter.handleMultiple(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
