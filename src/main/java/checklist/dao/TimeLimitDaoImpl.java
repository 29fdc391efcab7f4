/*
 * Maps TimeLimit objects to and from the timeLimits table. Each row has a name, a type, and a
 * start and end time of day, plus the sync columns. The constructor builds insert, keyed delete
 * and keyed update adapters. Insert and update share bindTimeLimit, which formats the two times
 * with DateTimeFormats.formatLocalTime; __entityCursorConverter reads them back with
 * parseLocalTime. Writes go through DaoSupport.write. findByKey reads one entity for a key within
 * a location.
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
import com.bridabex.checklist.persistence.database.entity.TimeLimit;
import com.bridabex.goops.database.DaoSupport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for task time limits.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeLimitDaoImpl extends TimeLimitDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TimeLimit> __insertionAdapterOfTimeLimit;

  private final EntityDeletionOrUpdateAdapter<TimeLimit> __deletionAdapterOfTimeLimit;

  private final EntityDeletionOrUpdateAdapter<TimeLimit> __updateAdapterOfTimeLimit;

  public TimeLimitDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeLimit = new EntityInsertionAdapter<TimeLimit>(__db) {
      @Override
      public String createQuery() {
        // Thirteen columns; OR REPLACE overwrites a conflicting row instead of failing.
        return "INSERT OR REPLACE INTO `timeLimits` (`key`,`name`,`desc`,`timeLimitType`,`startTime`,`endTime`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeLimit value) {
        bindTimeLimit(stmt, value);
      }
    };
    this.__deletionAdapterOfTimeLimit = new EntityDeletionOrUpdateAdapter<TimeLimit>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `timeLimits` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeLimit value) {
        // Only the key is bound, so a null key deletes no row.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfTimeLimit = new EntityDeletionOrUpdateAdapter<TimeLimit>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `timeLimits` SET `key` = ?,`name` = ?,`desc` = ?,`timeLimitType` = ?,`startTime` = ?,`endTime` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeLimit value) {
        // Slots 1 to 13 hold the new values and slot 14 the WHERE key, one past the last slot the
        // binder fills.
        bindTimeLimit(stmt, value);
        if (value.getKey() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getKey());
        }
      }
    };
  }

  @Override
  public void insert(final TimeLimit item) {
    DaoSupport.write(__db, () -> __insertionAdapterOfTimeLimit.insert(item));
  }

  @Override
  public void insertAll(final List<? extends TimeLimit> items) {
    DaoSupport.write(__db, () -> __insertionAdapterOfTimeLimit.insert(items));
  }

  @Override
  public void update(final TimeLimit item) {
    // A single UPDATE; when no row has this key, nothing changes and no error is raised.
    DaoSupport.write(__db, () -> __updateAdapterOfTimeLimit.handle(item));
  }

  @Override
  public void delete(final List<? extends TimeLimit> item) {
    DaoSupport.write(__db, () -> __deletionAdapterOfTimeLimit.handleMultiple(item));
  }

  @Override
  public TimeLimit findByKey(final String timeLimitKey, final String locationId) {
    // There is no LIMIT here. If several rows match, moveToFirst keeps only the first one the
    // query returns and ignores the rest.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM timeLimits WHERE `key` = ? AND locationId = ?", 2);
    if (timeLimitKey == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, timeLimitKey);
    }
    // A null location binds NULL, which matches no row, so findByKey returns null.
    if (locationId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, locationId);
    }
    // Room's guard against running this blocking query while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TimeLimit _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when conversion throws, so the cursor is closed and the pooled statement is
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  // Resolves columns by name on the current row. The sync columns after endTime are set by
  // SyncEntityColumns.read on the same row.
  private TimeLimit __entityCursorConverter(Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
    final int _cursorIndexOfTimeLimitType = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLimitType");
    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
    // The start and end times are stored as text. A NULL column gives parseLocalTime a null
    // instead of a string.
    final TimeLimit _entity = new TimeLimit((_cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey)),
        (_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName)),
        (_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc)),
        (_cursor.isNull(_cursorIndexOfTimeLimitType) ? null : _cursor.getString(_cursorIndexOfTimeLimitType)),
        DateTimeFormats.parseLocalTime(_cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getString(_cursorIndexOfStartTime)),
        DateTimeFormats.parseLocalTime(_cursor.isNull(_cursorIndexOfEndTime) ? null : _cursor.getString(_cursorIndexOfEndTime)));
    SyncEntityColumns.read(_cursor, _entity);
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // key, name, desc and timeLimitType take slots 1 to 4, startTime and endTime slots 5 and 6. The
  // seven columns createdDate through syncState take 7 to 13 in both statements.
  private static void bindTimeLimit(SupportSQLiteStatement stmt, TimeLimit value) {
    if (value.getKey() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getKey());
    }
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    if (value.getDesc() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getDesc());
    }
    if (value.getTimeLimitType() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getTimeLimitType());
    }
    // A null from formatLocalTime is stored as NULL, which the converter passes back to
    // parseLocalTime as null.
    final String _tmp5 = DateTimeFormats.formatLocalTime(value.getStartTime());
    if (_tmp5 == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, _tmp5);
    }
    final String _tmp6 = DateTimeFormats.formatLocalTime(value.getEndTime());
    if (_tmp6 == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, _tmp6);
    }
    // Starts at 7 because slots 1 to 6 are already bound above; passing any other start would
    // shift every sync column.
    SyncEntityColumns.bind(stmt, 7, value);
  }
}
