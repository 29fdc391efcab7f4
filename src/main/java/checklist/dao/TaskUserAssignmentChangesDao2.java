/*
 * Maps rows of the SQLite table taskUserAssignmentChanges to and from TaskUserAssignmentChanges
 * objects through Room, and also reads the same rows into TaskUserAssignmentAssoc objects for the
 * filtered lookups. The constructor builds fixed statement adapters (two inserts, one delete, one
 * update and a shared delete-all statement) that the write methods reuse, while each read method
 * builds a RoomSQLiteQuery, binds its arguments, runs it and copies every cursor row into a new
 * object. Time and date fields are stored as text produced by DateTimeFormats and parsed back with
 * it on each read, so writes and reads depend on the same format. Every read and every direct
 * transaction first asserts it is not inside a suspending transaction.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.checklist.persistence.database.entity.TaskUserAssignmentAssoc;
import com.bridabex.checklist.persistence.database.entity.TaskUserAssignmentChanges;

import app.checklist.sync.DateTimeFormats;
import com.bridabex.goops.database.DaoSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

/**
 * Concrete implementation of the abstract TaskUserAssignmentChangesDao, built around one
 * RoomDatabase that every method here runs against; it holds no other state than the adapters and
 * statements created in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskUserAssignmentChangesDao2 extends TaskUserAssignmentChangesDao {
  // Database passed in by the caller; each adapter, the shared statement and every query in this
  // class use it, so all of them see the same connection and transaction state.
  private final RoomDatabase __db;

  // Insert adapter whose SQL uses INSERT OR REPLACE: a row that breaks a uniqueness constraint is
  // removed and the new row written in its place; insertAll and insert both go through this one.
  private final EntityInsertionAdapter<TaskUserAssignmentChanges> __insertionAdapterOfTaskUserAssignmentChanges;

  // Second insert adapter with the same columns and binding but INSERT OR ABORT, so a conflicting
  // row raises an error instead of being replaced.
  private final EntityInsertionAdapter<TaskUserAssignmentChanges> __insertionAdapterOfTaskUserAssignmentChanges_1;

  // Delete adapter that removes rows matching the object's key only; the other fields of the
  // object play no part.
  private final EntityDeletionOrUpdateAdapter<TaskUserAssignmentChanges> __deletionAdapterOfTaskUserAssignmentChanges;

  // Update adapter that rewrites all twelve columns of the row whose key equals the object's key.
  private final EntityDeletionOrUpdateAdapter<TaskUserAssignmentChanges> __updateAdapterOfTaskUserAssignmentChanges;

  // Prepared DELETE with no WHERE clause, shared between calls: deleteAll must acquire it and
  // release it again so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds every adapter against the given database; each pairs a fixed SQL string with a bind
  // method that fills its placeholders from one entity, so SQL column order and bind indices must
  // be changed together.
  public TaskUserAssignmentChangesDao2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskUserAssignmentChanges = new EntityInsertionAdapter<TaskUserAssignmentChanges>(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders are filled by position: 1 key, 2 userKey, 3 taskKey, 4 days, 5
        // startTime, 6 createdDate, 7 updatedDate, 8 createdBy, 9 locationId, 10 isRemoved, 11
        // mappedVersion, 12 syncState.
        return "INSERT OR REPLACE INTO `taskUserAssignmentChanges` (`key`,`userKey`,`taskKey`,`days`,`startTime`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TaskUserAssignmentChanges value) {
        // Each nullable text field is bound as SQL NULL when absent, because binding a null Java
        // string directly is not accepted by the statement.
        if (value.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getKey());
        }
        if (value.getUserKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserKey());
        }
        if (value.getTaskKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTaskKey());
        }
        if (value.getDays() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDays());
        }
        // startTime is stored as the text DateTimeFormats.formatLocalTime returns; when that text
        // is null (for example when there is no start time to format) the column gets NULL
        // instead.
        final String _tmp = DateTimeFormats.formatLocalTime(value.getStartTime());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        // Both timestamps go through formatDateTime, the same call the date-range queries below
        // use for their bounds, so stored values and query bounds share one text form.
        final String _tmp_1 = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final String _tmp_2 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        if (value.getCreatedBy() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getLocationId());
        }
        // The boolean is stored as an integer: true binds 1 and false binds 0; the read methods
        // turn any non-zero value back into true.
        final int _tmp_3 = value.isRemoved() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        // mappedVersion is a nullable Integer, so an absent version is stored as NULL rather than
        // 0, while syncState is a primitive and is always bound as a number.
        if (value.getMappedVersion() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getMappedVersion());
        }
        statement.bindLong(12, value.getSyncState());
      }
    };
    this.__insertionAdapterOfTaskUserAssignmentChanges_1 = new EntityInsertionAdapter<TaskUserAssignmentChanges>(__db) {
      @Override
      public String createQuery() {
        // Same column list as the replacing insert, but on a constraint conflict SQLite stops this
        // statement and undoes its changes, and the error reaches the caller.
        return "INSERT OR ABORT INTO `taskUserAssignmentChanges` (`key`,`userKey`,`taskKey`,`days`,`startTime`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding is position for position the same as in the replacing insert adapter, so both must
      // be kept in step with the column list.
      @Override
      public void bind(SupportSQLiteStatement statement, TaskUserAssignmentChanges value) {
        if (value.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getKey());
        }
        if (value.getUserKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserKey());
        }
        if (value.getTaskKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTaskKey());
        }
        if (value.getDays() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDays());
        }
        final String _tmp = DateTimeFormats.formatLocalTime(value.getStartTime());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final String _tmp_1 = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final String _tmp_2 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        if (value.getCreatedBy() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getLocationId());
        }
        final int _tmp_3 = value.isRemoved() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        if (value.getMappedVersion() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getMappedVersion());
        }
        statement.bindLong(12, value.getSyncState());
      }
    };
    this.__deletionAdapterOfTaskUserAssignmentChanges = new EntityDeletionOrUpdateAdapter<TaskUserAssignmentChanges>(__db) {
      @Override
      public String createQuery() {
        // A null key binds NULL, and in SQL the comparison `key = NULL` is never true, so such an
        // object deletes nothing.
        return "DELETE FROM `taskUserAssignmentChanges` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TaskUserAssignmentChanges value) {
        if (value.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfTaskUserAssignmentChanges = new EntityDeletionOrUpdateAdapter<TaskUserAssignmentChanges>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: 1 to 12 carry the new values in the insert order, and 13 is the
        // key used to find the row; the key column is also set, to the same value, so the row
        // keeps its key. OR ABORT means a constraint violation fails the statement instead of
        // skipping it.
        return "UPDATE OR ABORT `taskUserAssignmentChanges` SET `key` = ?,`userKey` = ?,`taskKey` = ?,`days` = ?,`startTime` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TaskUserAssignmentChanges value) {
        if (value.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getKey());
        }
        if (value.getUserKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserKey());
        }
        if (value.getTaskKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTaskKey());
        }
        if (value.getDays() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDays());
        }
        final String _tmp = DateTimeFormats.formatLocalTime(value.getStartTime());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final String _tmp_1 = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final String _tmp_2 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        if (value.getCreatedBy() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getLocationId());
        }
        final int _tmp_3 = value.isRemoved() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        if (value.getMappedVersion() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getMappedVersion());
        }
        statement.bindLong(12, value.getSyncState());
        // Parameter 13 repeats the object's key for the WHERE clause; with a null key no row
        // matches and nothing is updated.
        if (value.getKey() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getKey());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Without a WHERE clause this removes every row of the table in one statement.
        final String _query = "DELETE FROM taskUserAssignmentChanges";
        return _query;
      }
    };
  }

  // Returns an empty list because this class registers no Room type converters; date and time
  // conversion is done inline through DateTimeFormats instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the shared delete-all statement inside its own transaction; if executeUpdateDelete
  // throws, setTransactionSuccessful is skipped and endTransaction rolls the delete back.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only in the finally
    // block after endTransaction, so it is handed back even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // COUNT(*) yields exactly one row, so the first-row read normally supplies the answer; the 0
  // branch only covers a cursor that unexpectedly has no rows.
  @Override
  public int countChanges() {
    final String _sql = "SELECT COUNT(*) FROM taskUserAssignmentChanges";
    // The query has no placeholders, hence an argument count of 0; the statement is released in
    // finally once the cursor is closed, and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose taskKey is in the given list, whose locationId equals the given one and
  // whose createdDate lies between the two bounds, read as TaskUserAssignmentAssoc objects.
  @Override
  public List<TaskUserAssignmentAssoc> findAssocByTaskKeysAndMonth(List<String> taskKeys,
      String locationId, LocalDateTime fromDate, LocalDateTime toDate) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM taskUserAssignmentChanges WHERE taskKey IN (");
    // The IN list gets one placeholder per task key, so the SQL text depends on the list size; an
    // empty list appends no placeholders.
    final int _inputSize = taskKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND locationId = ");
    _stringBuilder.append("?");
    // SQLite column names are not case-sensitive, so CreatedDate refers to the createdDate column.
    // The bounds pass through SQLite's datetime(), which rewrites them to its own text form, while
    // the column is compared as stored; BETWEEN includes both ends.
    _stringBuilder.append(" AND CreatedDate BETWEEN datetime(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND datetime(");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Example: with three task keys the SQL reads IN (?,?,?), the argument count is 3 + 3 = 6, the
    // keys take indices 1 to 3, locationId takes 4, fromDate 5 and toDate 6.
    final int _argCount = _inputSize + 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : taskKeys) {
      // A null entry in the list binds NULL, which never equals any taskKey, so it simply matches
      // nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Indices after the list are computed from its size rather than carried on from the loop
    // counter, so they stay correct whatever the loop did.
    _argIndex = 1 + _inputSize;
    // With a null locationId the test `locationId = NULL` is never true, so the query returns an
    // empty list.
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    _argIndex = 2 + _inputSize;
    // A null bound, or one DateTimeFormats turns into null, binds NULL; datetime(NULL) is NULL and
    // BETWEEN then matches no row.
    final String _tmp = DateTimeFormats.formatDateTime(fromDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3 + _inputSize;
    final String _tmp_1 = DateTimeFormats.formatDateTime(toDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if the
      // table lacks a column, so a schema change surfaces here rather than as wrong data.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
      final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      // The list is sized to the cursor's row count up front, so the loop only appends.
      final List<TaskUserAssignmentAssoc> _result = new ArrayList<TaskUserAssignmentAssoc>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpUserKey;
        if (_cursor.isNull(_cursorIndexOfUserKey)) {
          _tmpUserKey = null;
        } else {
          _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
        }
        final String _tmpTaskKey;
        if (_cursor.isNull(_cursorIndexOfTaskKey)) {
          _tmpTaskKey = null;
        } else {
          _tmpTaskKey = _cursor.getString(_cursorIndexOfTaskKey);
        }
        final String _tmpDays;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmpDays = null;
        } else {
          _tmpDays = _cursor.getString(_cursorIndexOfDays);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStartTime);
        }
        // A NULL startTime column is passed on as null to parseLocalTime, which decides what the
        // object receives.
        final LocalTime _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp_2);
        final TaskUserAssignmentAssoc _item_1;
        // The Assoc object gets key, userKey, taskKey, days and startTime through its constructor,
        // with its fifth argument always null here; every other column is set afterwards through
        // setters.
        _item_1 = new TaskUserAssignmentAssoc(_tmpKey,_tmpUserKey,_tmpTaskKey,_tmpDays,null,_tmpStartTime);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final LocalDateTime _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_3);
        _item_1.setCreatedDate(_tmpCreatedDate);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        final LocalDateTime _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_4);
        _item_1.setUpdatedDate(_tmpUpdatedDate);
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        _item_1.setCreatedBy(_tmpCreatedBy);
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        _item_1.setLocationId(_tmpLocationId);
        // isRemoved is read as an integer with no null check and any non-zero value counts as
        // true, for example 1 gives true and 0 gives false.
        final boolean _tmpIsRemoved;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp_5 != 0;
        _item_1.setRemoved(_tmpIsRemoved);
        final Integer _tmpMappedVersion;
        if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
          _tmpMappedVersion = null;
        } else {
          _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
        }
        _item_1.setMappedVersion(_tmpMappedVersion);
        // syncState is read straight as an int with no null check, matching the write side, which
        // always binds it.
        _item_1.setSyncState(_cursor.getInt(_cursorIndexOfSyncState));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a conversion throws, so no cursor or
      // pooled statement is left behind.
      _cursor.close();
      _statement.release();
    }
  }

  // Same row mapping as the task-key lookup but filtered only by locationId and the createdDate
  // range, so it needs a fixed three placeholders.
  @Override
  public List<TaskUserAssignmentAssoc> findAssocByLocationAndDate(String locationId,
      LocalDateTime fromDate, LocalDateTime toDate) {
    // Here createdDate is written in its stored case; the bounds again pass through datetime() and
    // BETWEEN includes both ends.
    final String _sql = "SELECT * FROM taskUserAssignmentChanges WHERE locationId = ? AND createdDate BETWEEN datetime(?) AND datetime(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Argument 1 is the location, 2 the lower bound and 3 the upper bound; a null location or
    // bound binds NULL and then no row can match.
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    _argIndex = 2;
    final String _tmp = DateTimeFormats.formatDateTime(fromDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    final String _tmp_1 = DateTimeFormats.formatDateTime(toDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
      final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      final List<TaskUserAssignmentAssoc> _result = new ArrayList<TaskUserAssignmentAssoc>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpUserKey;
        if (_cursor.isNull(_cursorIndexOfUserKey)) {
          _tmpUserKey = null;
        } else {
          _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
        }
        final String _tmpTaskKey;
        if (_cursor.isNull(_cursorIndexOfTaskKey)) {
          _tmpTaskKey = null;
        } else {
          _tmpTaskKey = _cursor.getString(_cursorIndexOfTaskKey);
        }
        final String _tmpDays;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmpDays = null;
        } else {
          _tmpDays = _cursor.getString(_cursorIndexOfDays);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStartTime);
        }
        final LocalTime _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp_2);
        final TaskUserAssignmentAssoc _item;
        // Built exactly as in the task-key lookup: the fifth constructor argument is null and the
        // remaining columns are applied by setters after construction.
        _item = new TaskUserAssignmentAssoc(_tmpKey,_tmpUserKey,_tmpTaskKey,_tmpDays,null,_tmpStartTime);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final LocalDateTime _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_3);
        _item.setCreatedDate(_tmpCreatedDate);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        final LocalDateTime _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_4);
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
        _item.setSyncState(_cursor.getInt(_cursorIndexOfSyncState));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the whole table, with no filter or ordering, into TaskUserAssignmentChanges objects, so
  // the list order is whatever SQLite returns.
  @Override
  public List<TaskUserAssignmentChanges> getAll() {
    final String _sql = "SELECT * FROM taskUserAssignmentChanges";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
      final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      final List<TaskUserAssignmentChanges> _result = new ArrayList<TaskUserAssignmentChanges>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpUserKey;
        if (_cursor.isNull(_cursorIndexOfUserKey)) {
          _tmpUserKey = null;
        } else {
          _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
        }
        final String _tmpTaskKey;
        if (_cursor.isNull(_cursorIndexOfTaskKey)) {
          _tmpTaskKey = null;
        } else {
          _tmpTaskKey = _cursor.getString(_cursorIndexOfTaskKey);
        }
        final String _tmpDays;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmpDays = null;
        } else {
          _tmpDays = _cursor.getString(_cursorIndexOfDays);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStartTime);
        }
        final LocalTime _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp);
        final TaskUserAssignmentChanges _item;
        // This entity's constructor takes five values (key, userKey, taskKey, days, startTime);
        // timestamps, creator, location, flags and versions are applied afterwards through
        // setters.
        _item = new TaskUserAssignmentChanges(_tmpKey,_tmpUserKey,_tmpTaskKey,_tmpDays,_tmpStartTime);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final LocalDateTime _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_1);
        _item.setCreatedDate(_tmpCreatedDate);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        final LocalDateTime _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_2);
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
        // As in the other readers, any non-zero isRemoved value reads back as true.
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
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row for one task; a null taskKey binds NULL and so yields an empty list.
  @Override
  public List<TaskUserAssignmentChanges> findByTaskKey(String taskKey) {
    final String _sql = "SELECT * FROM taskUserAssignmentChanges WHERE taskKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
      final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      final List<TaskUserAssignmentChanges> _result = new ArrayList<TaskUserAssignmentChanges>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpUserKey;
        if (_cursor.isNull(_cursorIndexOfUserKey)) {
          _tmpUserKey = null;
        } else {
          _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
        }
        final String _tmpTaskKey;
        if (_cursor.isNull(_cursorIndexOfTaskKey)) {
          _tmpTaskKey = null;
        } else {
          _tmpTaskKey = _cursor.getString(_cursorIndexOfTaskKey);
        }
        final String _tmpDays;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmpDays = null;
        } else {
          _tmpDays = _cursor.getString(_cursorIndexOfDays);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStartTime);
        }
        final LocalTime _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp);
        final TaskUserAssignmentChanges _item;
        _item = new TaskUserAssignmentChanges(_tmpKey,_tmpUserKey,_tmpTaskKey,_tmpDays,_tmpStartTime);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final LocalDateTime _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_1);
        _item.setCreatedDate(_tmpCreatedDate);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        final LocalDateTime _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_2);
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
      _cursor.close();
      _statement.release();
    }
  }

  // Matches on task and exact start time; the time is formatted with the same formatLocalTime call
  // the inserts use, so the text comparison only finds rows whose stored time formats to the
  // identical string.
  @Override
  public List<TaskUserAssignmentChanges> findByTaskKeyAndTime(String taskKey, LocalTime startTime) {
    final String _sql = "SELECT * FROM taskUserAssignmentChanges WHERE taskKey = ? AND startTime = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (taskKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskKey);
    }
    _argIndex = 2;
    // If formatLocalTime gives null the argument binds NULL, and `startTime = NULL` then matches
    // no row.
    final String _tmp = DateTimeFormats.formatLocalTime(startTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
      final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      final List<TaskUserAssignmentChanges> _result = new ArrayList<TaskUserAssignmentChanges>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpUserKey;
        if (_cursor.isNull(_cursorIndexOfUserKey)) {
          _tmpUserKey = null;
        } else {
          _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
        }
        final String _tmpTaskKey;
        if (_cursor.isNull(_cursorIndexOfTaskKey)) {
          _tmpTaskKey = null;
        } else {
          _tmpTaskKey = _cursor.getString(_cursorIndexOfTaskKey);
        }
        final String _tmpDays;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmpDays = null;
        } else {
          _tmpDays = _cursor.getString(_cursorIndexOfDays);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStartTime);
        }
        final LocalTime _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp_2);
        final TaskUserAssignmentChanges _item;
        // Row mapping is the same as in findByTaskKey: five constructor arguments, then setters
        // for the remaining columns.
        _item = new TaskUserAssignmentChanges(_tmpKey,_tmpUserKey,_tmpTaskKey,_tmpDays,_tmpStartTime);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final LocalDateTime _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_3);
        _item.setCreatedDate(_tmpCreatedDate);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        final LocalDateTime _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_4);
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
        _item.setSyncState(_cursor.getInt(_cursorIndexOfSyncState));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes the whole list inside one transaction through the replacing adapter: a conflicting row
  // is replaced, and if any insert throws, none of the list is kept because
  // setTransactionSuccessful is never reached.
  @Override
  public void insertAll(List<? extends TaskUserAssignmentChanges> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskUserAssignmentChanges.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final TaskUserAssignmentChanges item) {
    // Single-row insert through the same replacing adapter; the work is passed to DaoSupport.write
    // as a lambda together with the database instead of opening a transaction here.
    DaoSupport.write(__db, () -> __insertionAdapterOfTaskUserAssignmentChanges.insert(item));
  }

  @Override
  public void update(final TaskUserAssignmentChanges item) {
    // Updates the row matching the item's key via the update adapter inside DaoSupport.write; the
    // number of affected rows that handle returns is not passed back to the caller.
    DaoSupport.write(__db, () -> __updateAdapterOfTaskUserAssignmentChanges.handle(item));
  }

  @Override
  public void delete(final List<? extends TaskUserAssignmentChanges> item) {
    // Deletes each listed object by its key through handleMultiple, again run through
    // DaoSupport.write; objects whose key matches no row change nothing.
    DaoSupport.write(__db, () -> __deletionAdapterOfTaskUserAssignmentChanges.handleMultiple(item));
  }
}
