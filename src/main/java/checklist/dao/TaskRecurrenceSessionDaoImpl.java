/*
 * Maps TaskRecurrenceSession objects to and from the TaskRecurrenceSessions table. Each row links
 * a task recurrence key to a session key, alongside dates, location and sync fields. Insert and
 * update share bindTaskRecurrenceSession for nine value slots, and the update adds the key as a
 * tenth slot for its WHERE clause. Writes go through DaoSupport.write as lambdas. Reads return
 * either whole entities for one location, built by __entityCursorConverter, or the raw list of
 * every key.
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
import com.bridabex.checklist.persistence.database.entity.TaskRecurrenceSession;
import com.bridabex.goops.database.DaoSupport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the sessions task recurrences run in.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskRecurrenceSessionDaoImpl extends TaskRecurrenceSessionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TaskRecurrenceSession> __insertionAdapterOfTaskRecurrenceSession;

  private final EntityDeletionOrUpdateAdapter<TaskRecurrenceSession> __deletionAdapterOfTaskRecurrenceSession;

  private final EntityDeletionOrUpdateAdapter<TaskRecurrenceSession> __updateAdapterOfTaskRecurrenceSession;

  public TaskRecurrenceSessionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskRecurrenceSession = new EntityInsertionAdapter<TaskRecurrenceSession>(__db) {
      @Override
      public String createQuery() {
        // Nine columns in the order bindTaskRecurrenceSession fills them. OR REPLACE overwrites a
        // row that would conflict on a uniqueness constraint instead of failing.
        return "INSERT OR REPLACE INTO `TaskRecurrenceSessions` (`key`,`taskRecurrenceKey`,`sessionKey`,`createdDate`,`updatedDate`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskRecurrenceSession value) {
        bindTaskRecurrenceSession(stmt, value);
      }
    };
    this.__deletionAdapterOfTaskRecurrenceSession = new EntityDeletionOrUpdateAdapter<TaskRecurrenceSession>(__db) {
      @Override
      public String createQuery() {
        // Only the key identifies the row to delete; a null key matches no row.
        return "DELETE FROM `TaskRecurrenceSessions` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskRecurrenceSession value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfTaskRecurrenceSession = new EntityDeletionOrUpdateAdapter<TaskRecurrenceSession>(__db) {
      @Override
      public String createQuery() {
        // SET takes slots 1 to 9 and the WHERE key is slot 10. The key is bound twice, once as the
        // new value and once to find the row.
        return "UPDATE OR ABORT `TaskRecurrenceSessions` SET `key` = ?,`taskRecurrenceKey` = ?,`sessionKey` = ?,`createdDate` = ?,`updatedDate` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskRecurrenceSession value) {
        bindTaskRecurrenceSession(stmt, value);
        if (value.getKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKey());
        }
      }
    };
  }

  @Override
  public void insert(final TaskRecurrenceSession item) {
    DaoSupport.write(__db, () -> __insertionAdapterOfTaskRecurrenceSession.insert(item));
  }

  @Override
  public void insertAll(final List<? extends TaskRecurrenceSession> items) {
    DaoSupport.write(__db, () -> __insertionAdapterOfTaskRecurrenceSession.insert(items));
  }

  @Override
  public void update(final TaskRecurrenceSession item) {
    // handle issues one UPDATE; when no row has this key, the call changes nothing and does not
    // fail.
    DaoSupport.write(__db, () -> __updateAdapterOfTaskRecurrenceSession.handle(item));
  }

  @Override
  public void delete(final List<? extends TaskRecurrenceSession> item) {
    // One keyed DELETE per element of the list; an empty list does nothing.
    DaoSupport.write(__db, () -> __deletionAdapterOfTaskRecurrenceSession.handleMultiple(item));
  }

  @Override
  public List<TaskRecurrenceSession> getAllByLocation(final String locationId) {
    // Every session row for the location, removed or not, since isRemoved is not filtered. A null
    // location matches nothing and returns an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TaskRecurrenceSessions WHERE locationId = ?", 1);
    if (locationId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, locationId);
    }
    // Room's guard against running this blocking query while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count; with no rows the result is an empty list, not null.
      final List<TaskRecurrenceSession> _result = new ArrayList<TaskRecurrenceSession>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen even when a row fails to
      // convert.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllKeys() {
    // All keys across every location, including rows marked removed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `key` FROM TaskRecurrenceSessions", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A NULL key becomes a null element, so the list length always equals the row count.
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Converts the current cursor row. Column positions are resolved by name, so any column order
  // returned by SELECT * is fine; a missing column throws.
  private TaskRecurrenceSession __entityCursorConverter(Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfTaskRecurrenceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRecurrenceKey");
    final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionKey");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
    final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
    final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
    final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
    final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
    // key, taskRecurrenceKey and sessionKey go through the constructor; the remaining six columns
    // are applied through setters.
    final TaskRecurrenceSession _entity = new TaskRecurrenceSession((_cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey)),
        (_cursor.isNull(_cursorIndexOfTaskRecurrenceKey) ? null : _cursor.getString(_cursorIndexOfTaskRecurrenceKey)),
        (_cursor.isNull(_cursorIndexOfSessionKey) ? null : _cursor.getString(_cursorIndexOfSessionKey)));
    // Dates are stored as text and parsed back, with NULL passed on as null.
    _entity.setCreatedDate(DateTimeFormats.parseDateTime(_cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getString(_cursorIndexOfCreatedDate)));
    _entity.setUpdatedDate(DateTimeFormats.parseDateTime(_cursor.isNull(_cursorIndexOfUpdatedDate) ? null : _cursor.getString(_cursorIndexOfUpdatedDate)));
    _entity.setLocationId((_cursor.isNull(_cursorIndexOfLocationId) ? null : _cursor.getString(_cursorIndexOfLocationId)));
    // isRemoved is stored as an integer; any non-zero value reads as true.
    _entity.setRemoved(_cursor.getInt(_cursorIndexOfIsRemoved) != 0);
    // NULL is preserved as null for mappedVersion; syncState below has no null check.
    _entity.setMappedVersion((_cursor.isNull(_cursorIndexOfMappedVersion) ? null : _cursor.getInt(_cursorIndexOfMappedVersion)));
    _entity.setSyncState(_cursor.getInt(_cursorIndexOfSyncState));
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Slot order must equal the column order in both the INSERT and the UPDATE SET list.
  private static void bindTaskRecurrenceSession(SupportSQLiteStatement stmt, TaskRecurrenceSession value) {
    if (value.getKey() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getKey());
    }
    if (value.getTaskRecurrenceKey() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getTaskRecurrenceKey());
    }
    if (value.getSessionKey() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getSessionKey());
    }
    // A null from formatDateTime is bound as NULL, matching the read side's null handling.
    final String _tmp4 = DateTimeFormats.formatDateTime(value.getCreatedDate());
    if (_tmp4 == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, _tmp4);
    }
    final String _tmp5 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
    if (_tmp5 == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, _tmp5);
    }
    if (value.getLocationId() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getLocationId());
    }
    // Stored as 1 or 0 so that the converter's != 0 check gives the flag back.
    stmt.bindLong(7, (value.isRemoved() ? 1 : 0));
    if (value.getMappedVersion() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindLong(8, value.getMappedVersion());
    }
    // syncState is always bound as a number, never NULL.
    stmt.bindLong(9, value.getSyncState());
  }
}
