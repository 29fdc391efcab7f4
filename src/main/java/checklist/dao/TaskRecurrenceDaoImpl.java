/*
 * Maps TaskRecurrence objects to and from rows of the TaskRecurrence table, binding and reading
 * all eleven columns directly. Insert and update share bindTaskRecurrence, so both write paths put
 * the same value in each slot. Date columns go out through DateTimeFormats.formatDateTime and come
 * back through parseDateTime, so the two must round-trip. Each write is wrapped in a lambda for
 * DaoSupport.write. The two reads are getAllByLocation, which builds each row with
 * __entityCursorConverter, and getAllKeys, which reads only the key column.
 */
package checklist.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.checklist.sync.DateTimeFormats;
import com.bridabex.checklist.persistence.database.entity.TaskRecurrence;
import com.bridabex.goops.database.DaoSupport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for task recurrences.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskRecurrenceDaoImpl extends TaskRecurrenceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TaskRecurrence> __insertionAdapterOfTaskRecurrence;

  private final EntityDeletionOrUpdateAdapter<TaskRecurrence> __deletionAdapterOfTaskRecurrence;

  private final EntityDeletionOrUpdateAdapter<TaskRecurrence> __updateAdapterOfTaskRecurrence;

  public TaskRecurrenceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskRecurrence = new EntityInsertionAdapter<TaskRecurrence>(__db) {
      @Override
      public String createQuery() {
        // Eleven columns and eleven placeholders, in the same order bindTaskRecurrence fills them.
        // OR REPLACE overwrites any row whose uniqueness constraint the new row would break.
        return "INSERT OR REPLACE INTO `TaskRecurrence` (`key`,`isMultipleOccurrences`,`cronExpression`,`taskKey`,`startTime`,`createdDate`,`updatedDate`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskRecurrence value) {
        bindTaskRecurrence(stmt, value);
      }
    };
    this.__deletionAdapterOfTaskRecurrence = new EntityDeletionOrUpdateAdapter<TaskRecurrence>(__db) {
      @Override
      public String createQuery() {
        // Matches on key only. A null key binds NULL and removes no row.
        return "DELETE FROM `TaskRecurrence` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskRecurrence value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfTaskRecurrence = new EntityDeletionOrUpdateAdapter<TaskRecurrence>(__db) {
      @Override
      public String createQuery() {
        // The SET list takes slots 1 to 11 from the shared binder; the WHERE key is slot 12, the
        // first index after them.
        return "UPDATE OR ABORT `TaskRecurrence` SET `key` = ?,`isMultipleOccurrences` = ?,`cronExpression` = ?,`taskKey` = ?,`startTime` = ?,`createdDate` = ?,`updatedDate` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskRecurrence value) {
        bindTaskRecurrence(stmt, value);
        if (value.getKey() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getKey());
        }
      }
    };
  }

  @Override
  public void insert(final TaskRecurrence item) {
    DaoSupport.write(__db, () -> __insertionAdapterOfTaskRecurrence.insert(item));
  }

  @Override
  public void insertAll(final List<? extends TaskRecurrence> items) {
    DaoSupport.write(__db, () -> __insertionAdapterOfTaskRecurrence.insert(items));
  }

  @Override
  public void update(final TaskRecurrence item) {
    // handle runs the UPDATE once; a key with no matching row changes nothing.
    DaoSupport.write(__db, () -> __updateAdapterOfTaskRecurrence.handle(item));
  }

  @Override
  public void delete(final List<? extends TaskRecurrence> item) {
    // handleMultiple runs the keyed DELETE once per list element; an empty list deletes nothing.
    DaoSupport.write(__db, () -> __deletionAdapterOfTaskRecurrence.handleMultiple(item));
  }

  @Override
  public List<TaskRecurrence> getAllByLocation(final String locationId) {
    // Returns every row for one location, including rows whose isRemoved is set, since the query
    // does not filter on that column. A null location matches nothing and yields an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TaskRecurrence WHERE locationId = ?", 1);
    if (locationId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, locationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor's row count sizes the list up front; zero rows give an empty list, never null.
      final List<TaskRecurrence> _result = new ArrayList<TaskRecurrence>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllKeys() {
    // Reads every key in the table regardless of location or isRemoved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `key` FROM TaskRecurrence", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Only one column is selected, so index 0 is the key. A NULL key is kept as a null element
        // instead of being skipped.
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds one entity from the cursor's current row. The caller positions the cursor; this method
  // never moves it.
  private TaskRecurrence __entityCursorConverter(Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfIsMultipleOccurrences = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultipleOccurrences");
    final int _cursorIndexOfCronExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "cronExpression");
    final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
    final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
    final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
    final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
    final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
    // Five columns go through the constructor and the rest through setters below.
    // isMultipleOccurrences is stored as an integer, so 0 reads as false and any other value as
    // true.
    final TaskRecurrence _entity = new TaskRecurrence((_cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey)),
        _cursor.getInt(_cursorIndexOfIsMultipleOccurrences) != 0,
        (_cursor.isNull(_cursorIndexOfCronExpression) ? null : _cursor.getString(_cursorIndexOfCronExpression)),
        (_cursor.isNull(_cursorIndexOfTaskKey) ? null : _cursor.getString(_cursorIndexOfTaskKey)),
        (_cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getString(_cursorIndexOfStartTime)));
    // Stored dates are strings. A NULL column passes null to parseDateTime instead of a string.
    _entity.setCreatedDate(DateTimeFormats.parseDateTime(_cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getString(_cursorIndexOfCreatedDate)));
    _entity.setUpdatedDate(DateTimeFormats.parseDateTime(_cursor.isNull(_cursorIndexOfUpdatedDate) ? null : _cursor.getString(_cursorIndexOfUpdatedDate)));
    _entity.setLocationId((_cursor.isNull(_cursorIndexOfLocationId) ? null : _cursor.getString(_cursorIndexOfLocationId)));
    // Reverses the 1/0 encoding that bindTaskRecurrence writes for this flag.
    _entity.setRemoved(_cursor.getInt(_cursorIndexOfIsRemoved) != 0);
    // mappedVersion keeps NULL as null, while syncState below is read as a plain int with no null
    // check.
    _entity.setMappedVersion((_cursor.isNull(_cursorIndexOfMappedVersion) ? null : _cursor.getInt(_cursorIndexOfMappedVersion)));
    _entity.setSyncState(_cursor.getInt(_cursorIndexOfSyncState));
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Slot numbers here must match the column order of both the INSERT and the UPDATE SET list;
  // shifting one would store values in the wrong columns.
  private static void bindTaskRecurrence(SupportSQLiteStatement stmt, TaskRecurrence value) {
    if (value.getKey() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getKey());
    }
    // Booleans are written as 1 or 0, which the converter reads back with != 0.
    stmt.bindLong(2, (value.isMultipleOccurrences() ? 1 : 0));
    if (value.getCronExpression() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getCronExpression());
    }
    if (value.getTaskKey() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getTaskKey());
    }
    if (value.getStartTime() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getStartTime());
    }
    // A null result from formatDateTime is stored as NULL, so the read path hands parseDateTime a
    // null.
    final String _tmp6 = DateTimeFormats.formatDateTime(value.getCreatedDate());
    if (_tmp6 == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, _tmp6);
    }
    final String _tmp7 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
    if (_tmp7 == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, _tmp7);
    }
    if (value.getLocationId() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getLocationId());
    }
    stmt.bindLong(9, (value.isRemoved() ? 1 : 0));
    // mappedVersion is nullable and bound as NULL when absent, unlike syncState, which is always
    // bound as a number.
    if (value.getMappedVersion() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindLong(10, value.getMappedVersion());
    }
    stmt.bindLong(11, value.getSyncState());
  }
}
