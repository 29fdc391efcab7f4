/*
 * Reads and writes TaskRecurrenceSessionMetaExec rows in a Room-backed SQLite table, turning each
 * row into an entity object and back. Writes go through adapters and one shared statement built
 * once in the constructor, and each write method wraps its work in its own transaction on __db.
 * All eleven columns are bound in a fixed order, and dates are stored as text produced by
 * DateTimeFormats and parsed back with the same formatter. The three query methods share one
 * row-to-object mapping: the four keys go through the entity constructor and the other seven
 * fields through setters. updateSyncState moves the rows of one location from one sync state to
 * another, and findBySyncState reads rows back by state and location.
 */
package checklist.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.checklist.sync.DateTimeFormats;

import org.threeten.bp.LocalDateTime;

import com.bridabex.checklist.persistence.database.entity.TaskRecurrenceSessionMetaExec;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete DAO over the TaskRecurrenceSessionMetaExec table; every column it reads or writes is
 * named explicitly, so a renamed entity column must be changed in each SQL string and each
 * getColumnIndexOrThrow call here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskRecurrenceSessionMetaExecDaoImpl extends TaskRecurrenceSessionMetaExecDao {
  // The database every adapter and query runs against; each public method first checks it is not
  // inside a suspending transaction before doing blocking work.
  private final RoomDatabase __db;

  // Adapter used by both insert and insertAll, so a single insert and a batch resolve key
  // conflicts the same way.
  private final EntityInsertionAdapter<TaskRecurrenceSessionMetaExec> __insertionAdapterOfTaskRecurrenceSessionMetaExec;

  private final EntityInsertionAdapter<TaskRecurrenceSessionMetaExec> __insertionAdapterOfTaskRecurrenceSessionMetaExec_1;

  // Delete adapter that binds only the key, so a row is removed by key alone whatever its other
  // fields hold.
  private final EntityDeletionOrUpdateAdapter<TaskRecurrenceSessionMetaExec> __deletionAdapterOfTaskRecurrenceSessionMetaExec;

  // Update adapter that rewrites every column of the row whose key matches the entity's key.
  private final EntityDeletionOrUpdateAdapter<TaskRecurrenceSessionMetaExec> __updateAdapterOfTaskRecurrenceSessionMetaExec;

  // One compiled statement reused by every updateSyncState call; each call must acquire it and
  // release it afterwards so the next call can bind fresh values.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncState;

  // Builds the adapters and the shared statement once; they hold no per-call state, so one
  // instance serves all later calls on __db.
  public TaskRecurrenceSessionMetaExecDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskRecurrenceSessionMetaExec = new EntityInsertionAdapter<TaskRecurrenceSessionMetaExec>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the insert breaks a uniqueness constraint, SQLite deletes the
        // conflicting row and inserts this one, so inserting a record again overwrites the stored
        // copy instead of failing.
        return "INSERT OR REPLACE INTO `TaskRecurrenceSessionMetaExec` (`key`,`taskRecurrenceSessionKey`,`taskRecurrenceKey`,`sessionKey`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the entity to placeholders 1 to 11 in the same order as the column list above; a
      // null string field is bound as SQL NULL rather than skipped, so positions never shift.
      @Override
      public void bind(SupportSQLiteStatement stmt, TaskRecurrenceSessionMetaExec value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getTaskRecurrenceSessionKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskRecurrenceSessionKey());
        }
        if (value.getTaskRecurrenceKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTaskRecurrenceKey());
        }
        if (value.getSessionKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSessionKey());
        }
        final String _tmp;
        // Dates are stored as the text DateTimeFormats produces. getByEndDate compares that
        // text against DateTime(?), so the stored format has to sort the same way as the time it
        // represents.
        _tmp = DateTimeFormats.INSTANCE.formatDateTime(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateTimeFormats.INSTANCE.formatDateTime(value.getUpdatedDate());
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
        // isRemoved is stored as integer 1 or 0; the readers turn it back into true for any
        // nonzero value.
        _tmp_2 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        // mappedVersion is a nullable Integer, so an absent version is stored as NULL instead of 0
        // and comes back as null.
        if (value.getMappedVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getMappedVersion());
        }
        // syncState is a primitive int and is bound directly with no null branch.
        stmt.bindLong(11, value.getSyncState());
      }
    };
    this.__insertionAdapterOfTaskRecurrenceSessionMetaExec_1 = new EntityInsertionAdapter<TaskRecurrenceSessionMetaExec>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement and undo its changes instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `TaskRecurrenceSessionMetaExec` (`key`,`taskRecurrenceSessionKey`,`taskRecurrenceKey`,`sessionKey`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskRecurrenceSessionMetaExec value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getTaskRecurrenceSessionKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskRecurrenceSessionKey());
        }
        if (value.getTaskRecurrenceKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTaskRecurrenceKey());
        }
        if (value.getSessionKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSessionKey());
        }
        final String _tmp;
        _tmp = DateTimeFormats.INSTANCE.formatDateTime(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateTimeFormats.INSTANCE.formatDateTime(value.getUpdatedDate());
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
    this.__deletionAdapterOfTaskRecurrenceSessionMetaExec = new EntityDeletionOrUpdateAdapter<TaskRecurrenceSessionMetaExec>(__db) {
      @Override
      public String createQuery() {
        // Matches on key only; a null key binds NULL, and key = NULL is never true in SQL, so such
        // an entity deletes nothing.
        return "DELETE FROM `TaskRecurrenceSessionMetaExec` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskRecurrenceSessionMetaExec value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfTaskRecurrenceSessionMetaExec = new EntityDeletionOrUpdateAdapter<TaskRecurrenceSessionMetaExec>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 11 set the new values and placeholder 12 picks the row; both use the
        // entity's key, so the key itself never changes through this path.
        return "UPDATE OR ABORT `TaskRecurrenceSessionMetaExec` SET `key` = ?,`taskRecurrenceSessionKey` = ?,`taskRecurrenceKey` = ?,`sessionKey` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskRecurrenceSessionMetaExec value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getTaskRecurrenceSessionKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskRecurrenceSessionKey());
        }
        if (value.getTaskRecurrenceKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTaskRecurrenceKey());
        }
        if (value.getSessionKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSessionKey());
        }
        final String _tmp;
        _tmp = DateTimeFormats.INSTANCE.formatDateTime(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateTimeFormats.INSTANCE.formatDateTime(value.getUpdatedDate());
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
        // Twelfth parameter is the WHERE key; with a null key no row matches and the update
        // changes nothing.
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
        // The first placeholder is the new state and the second the old one; SQLite column names
        // ignore case, so syncstate here names the syncState column.
        final String _query = "UPDATE TaskRecurrenceSessionMetaExec set syncstate=? WHERE syncstate=? AND locationId = ?";
        return _query;
      }
    };
  }

  // Returns every row whose locationId equals location_id, in no stated order; a null location_id
  // binds NULL, which matches no row, so the list is empty.
  @Override
  public List<TaskRecurrenceSessionMetaExec> getAllByLocation(final String location_id) {
    final String _sql = "SELECT * FROM TaskRecurrenceSessionMetaExec WHERE locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (location_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, location_id);
    }
    // Room check that this blocking read is not made while a suspending transaction is open on the
    // database.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal; the cursor must
    // be closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so SELECT * need not list
      // columns in any order; a missing column throws at this point instead of giving wrong data.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfTaskRecurrenceSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRecurrenceSessionKey");
      final int _cursorIndexOfTaskRecurrenceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRecurrenceKey");
      final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionKey");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      // The list is sized from the row count up front; each cursor row becomes one entity, so the
      // list holds exactly as many items as the query returned.
      final List<TaskRecurrenceSessionMetaExec> _result = new ArrayList<TaskRecurrenceSessionMetaExec>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskRecurrenceSessionMetaExec _item;
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpTaskRecurrenceSessionKey;
        if (_cursor.isNull(_cursorIndexOfTaskRecurrenceSessionKey)) {
          _tmpTaskRecurrenceSessionKey = null;
        } else {
          _tmpTaskRecurrenceSessionKey = _cursor.getString(_cursorIndexOfTaskRecurrenceSessionKey);
        }
        final String _tmpTaskRecurrenceKey;
        if (_cursor.isNull(_cursorIndexOfTaskRecurrenceKey)) {
          _tmpTaskRecurrenceKey = null;
        } else {
          _tmpTaskRecurrenceKey = _cursor.getString(_cursorIndexOfTaskRecurrenceKey);
        }
        final String _tmpSessionKey;
        if (_cursor.isNull(_cursorIndexOfSessionKey)) {
          _tmpSessionKey = null;
        } else {
          _tmpSessionKey = _cursor.getString(_cursorIndexOfSessionKey);
        }
        // The four key fields go through the constructor and the rest are set afterwards, so an
        // entity can be built even when every non-key column is NULL.
        _item = new TaskRecurrenceSessionMetaExec(_tmpKey,_tmpTaskRecurrenceSessionKey,_tmpTaskRecurrenceKey,_tmpSessionKey);
        final LocalDateTime _tmpCreatedDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        // A NULL createdDate column reaches parseDateTime as null; what becomes of it depends on
        // that method.
        _tmpCreatedDate = DateTimeFormats.INSTANCE.parseDateTime(_tmp);
        _item.setCreatedDate(_tmpCreatedDate);
        final LocalDateTime _tmpUpdatedDate;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        _tmpUpdatedDate = DateTimeFormats.INSTANCE.parseDateTime(_tmp_1);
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
        // Any nonzero stored value reads as removed, matching the 1 or 0 that the adapters write.
        _tmpIsRemoved = _tmp_2 != 0;
        _item.setRemoved(_tmpIsRemoved);
        final Integer _tmpMappedVersion;
        if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
          _tmpMappedVersion = null;
        } else {
          _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
        }
        _item.setMappedVersion(_tmpMappedVersion);
        // syncState is read with getInt and no null check, matching the primitive int the adapters
        // always bind.
        _item.setSyncState(_cursor.getInt(_cursorIndexOfSyncState));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // For one location, finds per taskRecurrenceKey the row with the latest updatedDate at or before
  // currentTime and keeps it only if it is not removed; results are newest createdDate first.
  @Override
  public List<TaskRecurrenceSessionMetaExec> getByEndDate(final String location_id,
      final LocalDateTime currentTime) {
    // The subquery takes, for each taskRecurrenceKey, the largest UpdatedDate not later than the
    // cutoff, and the join keeps rows carrying exactly that date. Example: key R with rows updated
    // at 09:00 and 11:00 and a cutoff of 10:00 gives 09:00, so the 09:00 row is returned; if that
    // row has isRemoved = 1, R yields nothing rather than an earlier row. Two rows sharing the
    // maximum date are both returned.
    final String _sql = "SELECT taskRecurrenceSessionMetaExec.* FROM TaskRecurrenceSessionMetaExec taskRecurrenceSessionMetaExec\n    INNER JOIN (\n    SELECT taskRecurrenceKey ID, Max(UpdatedDate) as maxdate\n    FROM TaskRecurrenceSessionMetaExec\n    WHERE LocationId = ? AND UpdatedDate <= DateTime(?)\n    GROUP BY taskRecurrenceKey) groupedTaskRecurrenceSessionMetaExec\n    ON taskRecurrenceSessionMetaExec.taskRecurrenceKey = groupedTaskRecurrenceSessionMetaExec.ID\n    AND taskRecurrenceSessionMetaExec.UpdatedDate = groupedTaskRecurrenceSessionMetaExec.maxdate AND taskRecurrenceSessionMetaExec.isRemoved = 0\n    ORDER BY taskRecurrenceSessionMetaExec.createdDate DESC";
    // Two arguments: the location goes to the first placeholder and the formatted cutoff to the
    // second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (location_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, location_id);
    }
    _argIndex = 2;
    final String _tmp;
    // The cutoff is formatted with the same formatter used for stored dates; if this yields null,
    // DateTime(NULL) is NULL, the <= test is never true, and the result is empty.
    _tmp = DateTimeFormats.INSTANCE.formatDateTime(currentTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Same check as in getAllByLocation: this blocking read must not run inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfTaskRecurrenceSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRecurrenceSessionKey");
      final int _cursorIndexOfTaskRecurrenceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRecurrenceKey");
      final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionKey");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      // Rows map to entities exactly as in getAllByLocation; only the SQL and its arguments
      // differ.
      final List<TaskRecurrenceSessionMetaExec> _result = new ArrayList<TaskRecurrenceSessionMetaExec>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskRecurrenceSessionMetaExec _item;
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpTaskRecurrenceSessionKey;
        if (_cursor.isNull(_cursorIndexOfTaskRecurrenceSessionKey)) {
          _tmpTaskRecurrenceSessionKey = null;
        } else {
          _tmpTaskRecurrenceSessionKey = _cursor.getString(_cursorIndexOfTaskRecurrenceSessionKey);
        }
        final String _tmpTaskRecurrenceKey;
        if (_cursor.isNull(_cursorIndexOfTaskRecurrenceKey)) {
          _tmpTaskRecurrenceKey = null;
        } else {
          _tmpTaskRecurrenceKey = _cursor.getString(_cursorIndexOfTaskRecurrenceKey);
        }
        final String _tmpSessionKey;
        if (_cursor.isNull(_cursorIndexOfSessionKey)) {
          _tmpSessionKey = null;
        } else {
          _tmpSessionKey = _cursor.getString(_cursorIndexOfSessionKey);
        }
        _item = new TaskRecurrenceSessionMetaExec(_tmpKey,_tmpTaskRecurrenceSessionKey,_tmpTaskRecurrenceKey,_tmpSessionKey);
        final LocalDateTime _tmpCreatedDate;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        _tmpCreatedDate = DateTimeFormats.INSTANCE.parseDateTime(_tmp_1);
        _item.setCreatedDate(_tmpCreatedDate);
        final LocalDateTime _tmpUpdatedDate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        _tmpUpdatedDate = DateTimeFormats.INSTANCE.parseDateTime(_tmp_2);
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
        _item.setSyncState(_cursor.getInt(_cursorIndexOfSyncState));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even if parsing a date throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows of one location in the given sync state, for example every row in the state
  // that updateSyncState moves from.
  @Override
  public List<TaskRecurrenceSessionMetaExec> findBySyncState(final int syncState,
      final String locationId) {
    final String _sql = "SELECT * FROM TaskRecurrenceSessionMetaExec WHERE syncState=? AND  locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // syncState is a primitive, so it is always bound as a number and never as NULL.
    _statement.bindLong(_argIndex, syncState);
    _argIndex = 2;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null locationId binds NULL, which matches no row, so the result is then empty.
      _statement.bindString(_argIndex, locationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfTaskRecurrenceSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRecurrenceSessionKey");
      final int _cursorIndexOfTaskRecurrenceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRecurrenceKey");
      final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionKey");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      // Row mapping is the same as in the other two queries.
      final List<TaskRecurrenceSessionMetaExec> _result = new ArrayList<TaskRecurrenceSessionMetaExec>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskRecurrenceSessionMetaExec _item;
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpTaskRecurrenceSessionKey;
        if (_cursor.isNull(_cursorIndexOfTaskRecurrenceSessionKey)) {
          _tmpTaskRecurrenceSessionKey = null;
        } else {
          _tmpTaskRecurrenceSessionKey = _cursor.getString(_cursorIndexOfTaskRecurrenceSessionKey);
        }
        final String _tmpTaskRecurrenceKey;
        if (_cursor.isNull(_cursorIndexOfTaskRecurrenceKey)) {
          _tmpTaskRecurrenceKey = null;
        } else {
          _tmpTaskRecurrenceKey = _cursor.getString(_cursorIndexOfTaskRecurrenceKey);
        }
        final String _tmpSessionKey;
        if (_cursor.isNull(_cursorIndexOfSessionKey)) {
          _tmpSessionKey = null;
        } else {
          _tmpSessionKey = _cursor.getString(_cursorIndexOfSessionKey);
        }
        _item = new TaskRecurrenceSessionMetaExec(_tmpKey,_tmpTaskRecurrenceSessionKey,_tmpTaskRecurrenceKey,_tmpSessionKey);
        final LocalDateTime _tmpCreatedDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        _tmpCreatedDate = DateTimeFormats.INSTANCE.parseDateTime(_tmp);
        _item.setCreatedDate(_tmpCreatedDate);
        final LocalDateTime _tmpUpdatedDate;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        _tmpUpdatedDate = DateTimeFormats.INSTANCE.parseDateTime(_tmp_1);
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
        _item.setSyncState(_cursor.getInt(_cursorIndexOfSyncState));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts one entity in its own transaction through the OR REPLACE adapter, so an existing row
  // with a conflicting key is replaced.
  @Override
  public void insert(final TaskRecurrenceSessionMetaExec taskRecurrenceSessionMetaExec) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskRecurrenceSessionMetaExec.insert(taskRecurrenceSessionMetaExec);
      // Marking success before endTransaction commits the insert; if the insert throws, this line
      // is skipped and endTransaction rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in a single transaction: if any row throws, setTransactionSuccessful is
  // never reached and none of the rows are kept.
  @Override
  public void insertAll(final List<? extends TaskRecurrenceSessionMetaExec> taskRecurrenceSessionMetaExec) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskRecurrenceSessionMetaExec.insert(taskRecurrenceSessionMetaExec);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Moves every row of location_id in old_sync_state to new_sync_state. Example:
  // updateSyncState(0, 1, "L1") binds 1, 0 and "L1", so rows of L1 in state 0 end up in state 1
  // and rows in other states are left alone.
  @Override
  public void updateSyncState(final int old_sync_state, final int new_sync_state,
      final String location_id) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared statement; the finally block must release it, or the next call cannot
    // reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncState.acquire();
    int _argIndex = 1;
    // Binding order follows the SQL, so the new state comes first even though old_sync_state is
    // the first parameter of this method.
    _stmt.bindLong(_argIndex, new_sync_state);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, old_sync_state);
    _argIndex = 3;
    // A null location_id binds NULL, so no row matches and nothing changes.
    if (location_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, location_id);
    }
    __db.beginTransaction();
    try {
      // The count of changed rows is not returned, so callers cannot tell whether any row moved.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement goes back for reuse whether the update
      // committed or was rolled back.
      __preparedStmtOfUpdateSyncState.release(_stmt);
    }
  }

  // Empty because DateTimeFormats is reached through its INSTANCE singleton, so the database
  // has no converter objects to supply.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Rewrites the stored row with the same key as item; if no such row exists nothing changes and
  // no error is raised.
  @Override
  public void update(final TaskRecurrenceSessionMetaExec item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count returned by handle is dropped, so this method does not report whether a row was
      // found.
      __updateAdapterOfTaskRecurrenceSessionMetaExec.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each listed entity by key, all in one transaction, so either every delete in the list
  // is kept or, if one throws, none is.
  @Override
  public void delete(final List<? extends TaskRecurrenceSessionMetaExec> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per list item; an empty list runs nothing
      // and commits an empty transaction.
      __deletionAdapterOfTaskRecurrenceSessionMetaExec.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
