/*
 * Maps TaskRecurrenceMetaExec objects to and from rows of one SQLite table through Room. It offers
 * reads by location, by sync state, and a latest-row-per-recurrence query bounded by a date, plus
 * a bulk sync-state change and entity insert, update and delete. The constructor builds one
 * statement adapter for each kind of write, all over the single RoomDatabase it receives. Each
 * write method wraps one adapter call in its own transaction. Each read binds its arguments into a
 * pooled query, walks the cursor and rebuilds entities with the same column-by-column mapping.
 * Times and dates pass through DateTimeFormats in both directions, so what is stored and what the
 * date query compares both depend on those formats.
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

import com.bridabex.checklist.persistence.database.entity.TaskRecurrenceMetaExec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

/**
 * Room DAO for the TaskRecurrenceMetaExec table. Dates and times are stored as strings produced by
 * DateTimeFormats, booleans as 1 or 0. Every read and write asserts it is not inside a
 * suspending transaction first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskRecurrenceMetaExecDaoImpl extends TaskRecurrenceMetaExecDao {
  // The database that every adapter, shared statement and query in this class runs against; the
  // transactions begun in the write methods are opened on this same object.
  private final RoomDatabase __db;

  // Used by insert and insertAll. Its statement replaces a conflicting row instead of failing.
  private final EntityInsertionAdapter<TaskRecurrenceMetaExec> __insertionAdapterOfTaskRecurrenceMetaExec;

  // Used by delete. It matches rows by key alone, so the other fields of the entities passed in
  // play no part.
  private final EntityDeletionOrUpdateAdapter<TaskRecurrenceMetaExec> __deletionAdapterOfTaskRecurrenceMetaExec;

  // Used by update. It rewrites all thirteen columns of the row whose key equals the entity's key.
  private final EntityDeletionOrUpdateAdapter<TaskRecurrenceMetaExec> __updateAdapterOfTaskRecurrenceMetaExec;

  private final EntityInsertionAdapter<TaskRecurrenceMetaExec> __insertionAdapterOfTaskRecurrenceMetaExec_1;

  // Used by updateSyncState. It is one compiled statement reused across calls, handed out by
  // acquire and given back by release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncState;

  // Only creates the adapters and the shared statement around the database; no SQL is run here.
  public TaskRecurrenceMetaExecDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskRecurrenceMetaExec = new EntityInsertionAdapter<TaskRecurrenceMetaExec>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that breaks a primary-key or unique constraint makes
        // SQLite delete the old conflicting row and insert this one. Re-inserting a clashing row
        // therefore overwrites it rather than throwing.
        return "INSERT OR REPLACE INTO `TaskRecurrenceMetaExec` (`key`,`isMultipleOccurrences`,`cronExpression`,`taskRecurrenceKey`,`taskKey`,`startTime`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskRecurrenceMetaExec value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        final int _tmp = value.isMultipleOccurrences() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getCronExpression() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCronExpression());
        }
        if (value.getTaskRecurrenceKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTaskRecurrenceKey());
        }
        if (value.getTaskKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTaskKey());
        }
        // startTime uses the time-only formatter, while the two dates below use the date-time one.
        // A null formatter result is stored as NULL.
        final String _tmp_1 = DateTimeFormats.formatLocalTime(value.getStartTime());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // createdDate and updatedDate share formatDateTime, the same formatter getByEndDate
        // applies to its bound endDate. This keeps stored and compared text in one layout.
        final String _tmp_2 = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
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
        final int _tmp_4 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        // mappedVersion is a nullable Integer, so null is kept as NULL rather than 0. syncState
        // below is a primitive and is always bound as a number.
        if (value.getMappedVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getMappedVersion());
        }
        stmt.bindLong(13, value.getSyncState());
      }
    };
    this.__deletionAdapterOfTaskRecurrenceMetaExec = new EntityDeletionOrUpdateAdapter<TaskRecurrenceMetaExec>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on key only. An entity with a null key binds NULL, and key = NULL is
        // never true in SQL, so such an entity deletes nothing.
        return "DELETE FROM `TaskRecurrenceMetaExec` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskRecurrenceMetaExec value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfTaskRecurrenceMetaExec = new EntityDeletionOrUpdateAdapter<TaskRecurrenceMetaExec>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT means a constraint violation stops this statement, undoes its changes
        // and throws. If no row has the key, nothing changes and no error is raised.
        return "UPDATE OR ABORT `TaskRecurrenceMetaExec` SET `key` = ?,`isMultipleOccurrences` = ?,`cronExpression` = ?,`taskRecurrenceKey` = ?,`taskKey` = ?,`startTime` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskRecurrenceMetaExec value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        final int _tmp = value.isMultipleOccurrences() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getCronExpression() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCronExpression());
        }
        if (value.getTaskRecurrenceKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTaskRecurrenceKey());
        }
        if (value.getTaskKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTaskKey());
        }
        final String _tmp_1 = DateTimeFormats.formatLocalTime(value.getStartTime());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2 = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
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
        final int _tmp_4 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getMappedVersion());
        }
        stmt.bindLong(13, value.getSyncState());
        // The same key as parameter 1, bound again for the WHERE clause; a null key matches no
        // row.
        if (value.getKey() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getKey());
        }
      }
    };
    this.__insertionAdapterOfTaskRecurrenceMetaExec_1 = new EntityInsertionAdapter<TaskRecurrenceMetaExec>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `TaskRecurrenceMetaExec` (`key`,`isMultipleOccurrences`,`cronExpression`,`taskRecurrenceKey`,`taskKey`,`startTime`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskRecurrenceMetaExec value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        final int _tmp = value.isMultipleOccurrences() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getCronExpression() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCronExpression());
        }
        if (value.getTaskRecurrenceKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTaskRecurrenceKey());
        }
        if (value.getTaskKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTaskKey());
        }
        final String _tmp_1 = DateTimeFormats.formatLocalTime(value.getStartTime());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2 = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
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
        final int _tmp_4 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getMappedVersion());
        }
        stmt.bindLong(13, value.getSyncState());
      }
    };
    this.__preparedStmtOfUpdateSyncState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite column names are case-insensitive, so syncstate here is the syncState column.
        // Rows change only if they are at the given location and currently in the old state. For
        // example, old 1, new 0 and location "L1" turns L1's rows from 1 to 0 and leaves rows in
        // state 2 alone.
        final String _query = "UPDATE TaskRecurrenceMetaExec set syncstate=? WHERE syncstate=? AND locationId = ?";
        return _query;
      }
    };
  }

  // Empty because DateTimeFormats is called statically here rather than supplied to Room as a
  // converter instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<TaskRecurrenceMetaExec> getAllByLocation(final String locationId) {
    // A null locationId is bound as NULL, and locationId = NULL is never true, so it yields an
    // empty list rather than the rows that have no location.
    final String _sql = "SELECT * FROM TaskRecurrenceMetaExec WHERE locationId = ?";
    // Takes a pooled query object sized for one argument. It must be released once the cursor is
    // finished, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    __db.assertNotSuspendingTransaction();
    // false tells Room not to copy the cursor into memory first, and null means the query cannot
    // be cancelled. The cursor is read directly and closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException here instead of a wrong index being read later.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsMultipleOccurrences = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultipleOccurrences");
      final int _cursorIndexOfCronExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "cronExpression");
      final int _cursorIndexOfTaskRecurrenceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRecurrenceKey");
      final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      // getCount only presizes the list; rows are still added one per moveToNext.
      final List<TaskRecurrenceMetaExec> _result = new ArrayList<TaskRecurrenceMetaExec>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TaskRecurrenceMetaExec _item;
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final boolean _tmpIsMultipleOccurrences;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMultipleOccurrences);
        // Any non-zero stored value reads back as true, not just 1.
        _tmpIsMultipleOccurrences = _tmp != 0;
        final String _tmpCronExpression;
        if (_cursor.isNull(_cursorIndexOfCronExpression)) {
          _tmpCronExpression = null;
        } else {
          _tmpCronExpression = _cursor.getString(_cursorIndexOfCronExpression);
        }
        final String _tmpTaskRecurrenceKey;
        if (_cursor.isNull(_cursorIndexOfTaskRecurrenceKey)) {
          _tmpTaskRecurrenceKey = null;
        } else {
          _tmpTaskRecurrenceKey = _cursor.getString(_cursorIndexOfTaskRecurrenceKey);
        }
        final String _tmpTaskKey;
        if (_cursor.isNull(_cursorIndexOfTaskKey)) {
          _tmpTaskKey = null;
        } else {
          _tmpTaskKey = _cursor.getString(_cursorIndexOfTaskKey);
        }
        final LocalTime _tmpStartTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
        }
        // Read back with parseLocalTime, paired with the formatLocalTime call in the write binds.
        _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp_1);
        // Only the first six columns go through the constructor; the other seven are applied by
        // setters below. A new column has to be added to one of these two paths in every read
        // method.
        _item = new TaskRecurrenceMetaExec(_tmpKey, _tmpIsMultipleOccurrences, _tmpCronExpression, _tmpTaskRecurrenceKey, _tmpTaskKey, _tmpStartTime);
        final LocalDateTime _tmpCreatedDate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_2);
        _item.setCreatedDate(_tmpCreatedDate);
        final LocalDateTime _tmpUpdatedDate;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_3);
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
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp_4 != 0;
        _item.setRemoved(_tmpIsRemoved);
        final Integer _tmpMappedVersion;
        if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
          _tmpMappedVersion = null;
        } else {
          // Checked with isNull first, so a NULL mappedVersion stays null instead of becoming 0.
          _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
        }
        _item.setMappedVersion(_tmpMappedVersion);
        final int _tmpSyncState;
        _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
        _item.setSyncState(_tmpSyncState);
        _result.add(_item);
      }
      // No matching rows gives an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed before the query is released, so the pooled object goes back only
      // once nothing reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TaskRecurrenceMetaExec> getByEndDate(final String locationId,
      final LocalDateTime endDate) {
    // For each taskRecurrenceKey, the subquery takes the largest updatedDate at or before endDate
    // among rows at locationId. The join keeps the rows carrying exactly that date, drops them
    // when isRemoved is set, and sorts by createdDate, newest first. Example: a key R1 with rows
    // updated at 10:00 and 12:00 and an endDate of 11:00 returns the 10:00 row. If that row is
    // removed, R1 is left out entirely; the query does not fall back to an older row.
    final String _sql = "SELECT taskRecurrenceMetaExec.* FROM TaskRecurrenceMetaExec taskRecurrenceMetaExec\n"
            + "    INNER JOIN (\n"
            + "    SELECT taskRecurrenceKey ID, Max(UpdatedDate) as maxdate\n"
            + "    FROM TaskRecurrenceMetaExec\n"
            + "    WHERE LocationId = ? AND UpdatedDate <= DateTime(?)\n"
            + "    GROUP BY taskRecurrenceKey) groupedTaskRecurrenceMetaExec\n"
            + "    ON taskRecurrenceMetaExec.taskRecurrenceKey = groupedTaskRecurrenceMetaExec.ID\n"
            + "    AND taskRecurrenceMetaExec.UpdatedDate = groupedTaskRecurrenceMetaExec.maxdate AND taskRecurrenceMetaExec.isRemoved = 0\n"
            + "    ORDER BY taskRecurrenceMetaExec.createdDate DESC";
    // Two rows of one recurrence key that share the maximum updatedDate are both returned. Rows
    // with a NULL updatedDate or a NULL taskRecurrenceKey can never satisfy the join's equality
    // tests, so they never appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    _argIndex = 2;
    // SQLite's DateTime() re-reads this text. If the bound value is null or not a date it returns
    // NULL, the <= test then fails for every row, and the result is empty.
    final String _tmp = DateTimeFormats.formatDateTime(endDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Because the select lists only taskRecurrenceMetaExec.*, the subquery's ID and maxdate
      // columns are absent from the cursor, and these name lookups find the entity's own columns.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsMultipleOccurrences = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultipleOccurrences");
      final int _cursorIndexOfCronExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "cronExpression");
      final int _cursorIndexOfTaskRecurrenceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRecurrenceKey");
      final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      final List<TaskRecurrenceMetaExec> _result = new ArrayList<TaskRecurrenceMetaExec>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TaskRecurrenceMetaExec _item;
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final boolean _tmpIsMultipleOccurrences;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMultipleOccurrences);
        _tmpIsMultipleOccurrences = _tmp_1 != 0;
        final String _tmpCronExpression;
        if (_cursor.isNull(_cursorIndexOfCronExpression)) {
          _tmpCronExpression = null;
        } else {
          _tmpCronExpression = _cursor.getString(_cursorIndexOfCronExpression);
        }
        final String _tmpTaskRecurrenceKey;
        if (_cursor.isNull(_cursorIndexOfTaskRecurrenceKey)) {
          _tmpTaskRecurrenceKey = null;
        } else {
          _tmpTaskRecurrenceKey = _cursor.getString(_cursorIndexOfTaskRecurrenceKey);
        }
        final String _tmpTaskKey;
        if (_cursor.isNull(_cursorIndexOfTaskKey)) {
          _tmpTaskKey = null;
        } else {
          _tmpTaskKey = _cursor.getString(_cursorIndexOfTaskKey);
        }
        final LocalTime _tmpStartTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStartTime);
        }
        _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp_2);
        // Built in the same two stages as getAllByLocation: the constructor for the first six
        // columns, then setters for the rest.
        _item = new TaskRecurrenceMetaExec(_tmpKey, _tmpIsMultipleOccurrences, _tmpCronExpression, _tmpTaskRecurrenceKey, _tmpTaskKey, _tmpStartTime);
        final LocalDateTime _tmpCreatedDate;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_3);
        _item.setCreatedDate(_tmpCreatedDate);
        final LocalDateTime _tmpUpdatedDate;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_4);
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
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp_5 != 0;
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
      // The list keeps the SQL order, newest createdDate first.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TaskRecurrenceMetaExec> findBySyncState(final int syncstate,
      final String locationId) {
    // Selects exactly the rows that updateSyncState(syncstate, anyNewState, locationId) would
    // change at that moment, because the state and location tests are the same. For example, (1,
    // "L1") lists the L1 rows whose syncState is 1. A null locationId matches nothing.
    final String _sql = "SELECT * FROM TaskRecurrenceMetaExec WHERE syncState=? AND  locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // syncstate is bound first and the location second, following the order of the placeholders.
    _statement.bindLong(_argIndex, syncstate);
    _argIndex = 2;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsMultipleOccurrences = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultipleOccurrences");
      final int _cursorIndexOfCronExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "cronExpression");
      final int _cursorIndexOfTaskRecurrenceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRecurrenceKey");
      final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      final List<TaskRecurrenceMetaExec> _result = new ArrayList<TaskRecurrenceMetaExec>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TaskRecurrenceMetaExec _item;
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final boolean _tmpIsMultipleOccurrences;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMultipleOccurrences);
        _tmpIsMultipleOccurrences = _tmp != 0;
        final String _tmpCronExpression;
        if (_cursor.isNull(_cursorIndexOfCronExpression)) {
          _tmpCronExpression = null;
        } else {
          _tmpCronExpression = _cursor.getString(_cursorIndexOfCronExpression);
        }
        final String _tmpTaskRecurrenceKey;
        if (_cursor.isNull(_cursorIndexOfTaskRecurrenceKey)) {
          _tmpTaskRecurrenceKey = null;
        } else {
          _tmpTaskRecurrenceKey = _cursor.getString(_cursorIndexOfTaskRecurrenceKey);
        }
        final String _tmpTaskKey;
        if (_cursor.isNull(_cursorIndexOfTaskKey)) {
          _tmpTaskKey = null;
        } else {
          _tmpTaskKey = _cursor.getString(_cursorIndexOfTaskKey);
        }
        final LocalTime _tmpStartTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
        }
        _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp_1);
        // The same mapping as the other reads: the constructor takes six columns and setters fill
        // the remaining seven.
        _item = new TaskRecurrenceMetaExec(_tmpKey, _tmpIsMultipleOccurrences, _tmpCronExpression, _tmpTaskRecurrenceKey, _tmpTaskKey, _tmpStartTime);
        final LocalDateTime _tmpCreatedDate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_2);
        _item.setCreatedDate(_tmpCreatedDate);
        final LocalDateTime _tmpUpdatedDate;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_3);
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
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp_4 != 0;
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateSyncState(final int oldSyncState, final int newSyncState,
      final String locationId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It is handed back with release in the finally below,
    // even when the update throws, so the next call can reuse it instead of compiling a new one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncState.acquire();
    // The SET value comes first in the statement, then the WHERE value.
    int _argIndex = 1;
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
      // The count of changed rows is discarded; zero matching rows is not an error.
      _stmt.executeUpdateDelete();
      // Success is marked only after the statement has run. If the statement throws,
      // endTransaction rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released, so the statement goes back only
      // after the transaction is closed.
      __db.endTransaction();
      __preparedStmtOfUpdateSyncState.release(_stmt);
    }
  }

  @Override
  public void insert(final TaskRecurrenceMetaExec taskRecurMetaExec) {
    __db.assertNotSuspendingTransaction();
    // Each write opens its own transaction. Called inside an outer transaction, it nests and
    // commits only when the outer one does.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskRecurrenceMetaExec.insert(taskRecurMetaExec);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends TaskRecurrenceMetaExec> taskRecMetaExecs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so an exception on any element undoes the elements
      // already written. Rows that clash are replaced, not rejected.
      __insertionAdapterOfTaskRecurrenceMetaExec.insert(taskRecMetaExecs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TaskRecurrenceMetaExec item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and it is ignored here. Updating a key that is
      // not stored therefore does nothing and reports nothing.
      __updateAdapterOfTaskRecurrenceMetaExec.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends TaskRecurrenceMetaExec> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one delete per entity inside the single transaction, so either all listed keys are
      // removed or, on an exception, none are. An empty list commits with no change.
      __deletionAdapterOfTaskRecurrenceMetaExec.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
