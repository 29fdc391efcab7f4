/*
 * Stores SessionMetaExec rows, each a session with its name, start and end time, color and display
 * order, and reads them back by location. Writes use adapters from the constructor inside
 * DaoSupport.write. Reads go through __query and __entityCursorConverter. Times are kept as text
 * from DateTimeFormats.formatLocalTime, and the list queries sort on that text. updateSyncState
 * moves a location's rows from one sync state to another in one transaction.
 */
package checklist.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.checklist.sync.DateTimeFormats;
import com.bridabex.checklist.persistence.database.entity.SessionMetaExec;
import com.bridabex.goops.database.DaoSupport;
import java.util.Collections;
import java.util.List;
import org.threeten.bp.LocalDateTime;

/**
 * Room data access for sessions as scheduled for a day. A row's createdDate is the day it was
 * scheduled for.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionMetaExecDaoImpl extends SessionMetaExecDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SessionMetaExec> __insertionAdapterOfSessionMetaExec;

  private final EntityDeletionOrUpdateAdapter<SessionMetaExec> __deletionAdapterOfSessionMetaExec;

  private final EntityDeletionOrUpdateAdapter<SessionMetaExec> __updateAdapterOfSessionMetaExec;

  // A reusable statement for the bulk sync-state change. updateSyncState acquires and releases it
  // around each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncState;

  public SessionMetaExecDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionMetaExec = new EntityInsertionAdapter<SessionMetaExec>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: a row clashing on a uniqueness constraint replaces the existing row
        // instead of failing.
        return "INSERT OR REPLACE INTO `SessionMetaExec` (`key`,`sessionKey`,`name`,`isEnabled`,`startTime`,`endTime`,`color`,`displayOrder`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionMetaExec value) {
        bindSessionMetaExec(stmt, value);
      }
    };
    this.__deletionAdapterOfSessionMetaExec = new EntityDeletionOrUpdateAdapter<SessionMetaExec>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SessionMetaExec` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionMetaExec value) {
        // A null key binds NULL, which no row's key equals in SQL, so nothing is deleted.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfSessionMetaExec = new EntityDeletionOrUpdateAdapter<SessionMetaExec>(__db) {
      @Override
      public String createQuery() {
        // The key is set and matched from the same getKey(), so it never changes. An unknown key
        // updates no row, and a constraint clash aborts the statement.
        return "UPDATE OR ABORT `SessionMetaExec` SET `key` = ?,`sessionKey` = ?,`name` = ?,`isEnabled` = ?,`startTime` = ?,`endTime` = ?,`color` = ?,`displayOrder` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionMetaExec value) {
        // bindSessionMetaExec fills the 15 SET placeholders. Placeholder 16 is the WHERE key.
        bindSessionMetaExec(stmt, value);
        if (value.getKey() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getKey());
        }
      }
    };
    this.__preparedStmtOfUpdateSyncState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only rows that are both in the old state and at the given location.
        return "UPDATE SessionMetaExec SET syncState = ? WHERE syncState = ? AND locationId = ?";
      }
    };
  }

  @Override
  public void insert(final SessionMetaExec item) {
    DaoSupport.write(__db, () -> __insertionAdapterOfSessionMetaExec.insert(item));
  }

  @Override
  public void insertAll(final List<? extends SessionMetaExec> items) {
    DaoSupport.write(__db, () -> __insertionAdapterOfSessionMetaExec.insert(items));
  }

  @Override
  public void update(final SessionMetaExec item) {
    DaoSupport.write(__db, () -> __updateAdapterOfSessionMetaExec.handle(item));
  }

  @Override
  public void delete(final List<? extends SessionMetaExec> item) {
    DaoSupport.write(__db, () -> __deletionAdapterOfSessionMetaExec.handleMultiple(item));
  }

  @Override
  public List<SessionMetaExec> getByLocationAndSyncState(final int syncState, final String locationId) {
    // The arguments are bound in the order syncState, then locationId, matching the placeholders.
    // A null locationId matches no row.
    return __query("SELECT * FROM SessionMetaExec WHERE syncState = ? AND locationId = ?", syncState, locationId);
  }

  @Override
  public List<SessionMetaExec> getByLocation(final String locationId) {
    // Sorted on endTime text in ascending order. SQLite places NULL before any value, so sessions
    // without an end time come first.
    return __query("SELECT * FROM SessionMetaExec WHERE locationId = ? ORDER BY endTime ASC", locationId);
  }

  @Override
  public List<SessionMetaExec> findByLocationBeforeDate(final String locationId, final LocalDateTime endOfDate) {
    // Strictly before: a row whose createdDate equals formatDateTime(endOfDate) is left out. Rows
    // with no endTime are also dropped, unlike in getByLocation.
    return __query("SELECT * FROM SessionMetaExec WHERE locationId = ? AND createdDate < ? AND endTime IS NOT NULL ORDER BY endTime ASC", locationId, DateTimeFormats.formatDateTime(endOfDate));
  }

  @Override
  public void updateSyncState(final int newSyncState, final int oldSyncState, final String locationId) {
    // Room rejects this blocking write on a thread that is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = __preparedStmtOfUpdateSyncState.acquire();
    // The new state comes first in this signature, the reverse of
    // ChecklistMetaExecDaoImpl.updateSyncState. For example, updateSyncState(1, 0, loc) turns
    // loc's state-0 rows into state 1.
    stmt.bindLong(1, newSyncState);
    stmt.bindLong(2, oldSyncState);
    // A null locationId binds NULL, which matches no row, so nothing changes.
    if (locationId == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, locationId);
    }
    // If executeUpdateDelete throws, the transaction ends without being marked successful and is
    // rolled back.
    __db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, so the shared statement is returned whether the update succeeds or
      // fails.
      __preparedStmtOfUpdateSyncState.release(stmt);
    }
  }

  private SessionMetaExec __entityCursorConverter(Cursor _cursor) {
    // Indexes are found by name and throw when a column is missing, so queries read through here
    // must include all eight of these columns.
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionKey");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
    final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
    // startTime and endTime go back through parseLocalTime, with NULL passed in as null. isEnabled
    // reads nonzero as true, and displayOrder stays null when NULL.
    final SessionMetaExec _entity = new SessionMetaExec((_cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey)),
        (_cursor.isNull(_cursorIndexOfSessionKey) ? null : _cursor.getString(_cursorIndexOfSessionKey)),
        (_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName)),
        (_cursor.isNull(_cursorIndexOfIsEnabled) ? null : _cursor.getInt(_cursorIndexOfIsEnabled) != 0),
        DateTimeFormats.parseLocalTime(_cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getString(_cursorIndexOfStartTime)),
        DateTimeFormats.parseLocalTime(_cursor.isNull(_cursorIndexOfEndTime) ? null : _cursor.getString(_cursorIndexOfEndTime)),
        (_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor)),
        (_cursor.isNull(_cursorIndexOfDisplayOrder) ? null : _cursor.getInt(_cursorIndexOfDisplayOrder)));
    // Columns from createdDate on are not constructor arguments; SyncEntityColumns.read fills
    // them.
    SyncEntityColumns.read(_cursor, _entity);
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private static void bindSessionMetaExec(SupportSQLiteStatement stmt, SessionMetaExec value) {
    if (value.getKey() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getKey());
    }
    if (value.getSessionKey() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getSessionKey());
    }
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
    if (value.isEnabled() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, (value.isEnabled() ? 1 : 0));
    }
    // Times are written as formatLocalTime text, and a null result binds NULL. getByLocation and
    // findByLocationBeforeDate order rows by this stored text.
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
    if (value.getColor() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getColor());
    }
    // displayOrder is nullable and is bound as an integer when present.
    if (value.getDisplayOrder() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindLong(8, value.getDisplayOrder());
    }
    // Placeholders 9 to 15 are createdDate through syncState in both insert and update.
    // SyncEntityColumns.bind starts at 9, so a column added before createdDate would move this
    // index.
    SyncEntityColumns.bind(stmt, 9, value);
  }

  /**
   * Runs sql with args bound in order (null as NULL, numbers as numbers, the rest as text) and reads
   * every row with __entityCursorConverter; no match gives an empty list.
   */
  private List<SessionMetaExec> __query(final String sql, final Object... args) {
    return DaoSupport.query(__db, sql, this::__entityCursorConverter, args);
  }
}
