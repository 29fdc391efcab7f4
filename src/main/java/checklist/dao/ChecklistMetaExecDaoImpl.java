/*
 * Stores ChecklistMetaExec rows, each a checklist as scheduled, and reads them back scoped to a
 * location. Inserts, updates and deletes use adapters built in the constructor and run inside
 * DaoSupport.write. Queries bind their arguments through __acquire and read rows with
 * __entityCursorConverter. findByChecklistAndDate and getKeysByChecklistAndDate choose the newest
 * row whose createdDate is not after a given date. updateSyncState moves every row at a location
 * from one sync state to another in a single transaction.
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
import com.bridabex.checklist.persistence.database.entity.ChecklistMetaExec;
import com.bridabex.goops.database.DaoSupport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.threeten.bp.LocalDateTime;

/**
 * Room data access for checklists as scheduled for a date. A row's createdDate is the date it
 * takes effect.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChecklistMetaExecDaoImpl extends ChecklistMetaExecDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChecklistMetaExec> __insertionAdapterOfChecklistMetaExec;

  private final EntityDeletionOrUpdateAdapter<ChecklistMetaExec> __deletionAdapterOfChecklistMetaExec;

  private final EntityDeletionOrUpdateAdapter<ChecklistMetaExec> __updateAdapterOfChecklistMetaExec;

  // One reusable statement for the bulk sync-state change. updateSyncState acquires it and
  // releases it, so calls share it in turn.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncState;

  public ChecklistMetaExecDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChecklistMetaExec = new EntityInsertionAdapter<ChecklistMetaExec>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: a row that conflicts with an existing one on a uniqueness constraint
        // replaces that row rather than failing.
        return "INSERT OR REPLACE INTO `ChecklistMetaExec` (`key`,`checklistKey`,`name`,`assignee`,`manager`,`isEnabled`,`category`,`isGoTemp`,`isPerEmployee`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChecklistMetaExec value) {
        bindChecklistMetaExec(stmt, value);
      }
    };
    this.__deletionAdapterOfChecklistMetaExec = new EntityDeletionOrUpdateAdapter<ChecklistMetaExec>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ChecklistMetaExec` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChecklistMetaExec value) {
        // A null key binds NULL, which `key = ?` never matches, so nothing is deleted for that
        // entity.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfChecklistMetaExec = new EntityDeletionOrUpdateAdapter<ChecklistMetaExec>(__db) {
      @Override
      public String createQuery() {
        // The key is set and matched from the same getKey(), so an update never renames a row, and
        // an unmatched key updates nothing. OR ABORT fails the statement on a constraint clash.
        return "UPDATE OR ABORT `ChecklistMetaExec` SET `key` = ?,`checklistKey` = ?,`name` = ?,`assignee` = ?,`manager` = ?,`isEnabled` = ?,`category` = ?,`isGoTemp` = ?,`isPerEmployee` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChecklistMetaExec value) {
        // bindChecklistMetaExec fills placeholders 1 to 16, the SET list. Placeholder 17 is the
        // WHERE key.
        bindChecklistMetaExec(stmt, value);
        if (value.getKey() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getKey());
        }
      }
    };
    this.__preparedStmtOfUpdateSyncState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes sync state only for rows that are in the given state and at the given location.
        // Rows in any other state are left untouched.
        return "UPDATE ChecklistMetaExec SET syncState = ? WHERE syncState = ? AND locationId = ?";
      }
    };
  }

  @Override
  public void insert(final ChecklistMetaExec item) {
    DaoSupport.write(__db, () -> __insertionAdapterOfChecklistMetaExec.insert(item));
  }

  @Override
  public void insertAll(final List<? extends ChecklistMetaExec> items) {
    DaoSupport.write(__db, () -> __insertionAdapterOfChecklistMetaExec.insert(items));
  }

  @Override
  public void update(final ChecklistMetaExec item) {
    DaoSupport.write(__db, () -> __updateAdapterOfChecklistMetaExec.handle(item));
  }

  @Override
  public void delete(final List<? extends ChecklistMetaExec> item) {
    DaoSupport.write(__db, () -> __deletionAdapterOfChecklistMetaExec.handleMultiple(item));
  }

  @Override
  public ChecklistMetaExec findByKey(final String checklistMetaExecKey, final String locationId) {
    // Scoped to the location: a key that exists only under another locationId gives null.
    return __queryFirst("SELECT * FROM ChecklistMetaExec WHERE `key` = ? AND locationId = ? LIMIT 1", checklistMetaExecKey, locationId);
  }

  @Override
  public List<ChecklistMetaExec> getAllByLocation(final String locationId) {
    // A null locationId binds NULL, which `locationId = ?` never matches, so the result is an
    // empty list.
    return __query("SELECT * FROM ChecklistMetaExec WHERE locationId = ?", locationId);
  }

  @Override
  public List<ChecklistMetaExec> findBySyncState(final int syncState, final String locationId) {
    // syncState goes through __acquire as a Number, so it is bound as an integer, not as text.
    return __query("SELECT * FROM ChecklistMetaExec WHERE syncState = ? AND locationId = ?", syncState, locationId);
  }

  @Override
  public ChecklistMetaExec findByChecklistKey(final String checklistMetaExecKey, final String locationId, final String checklistKey) {
    // All three values must match. A row whose key and location match but whose checklistKey
    // differs gives null.
    return __queryFirst("SELECT * FROM ChecklistMetaExec WHERE `key` = ? AND locationId = ? AND checklistKey = ? LIMIT 1", checklistMetaExecKey, locationId, checklistKey);
  }

  @Override
  public ChecklistMetaExec findByChecklistAndDate(final String checklistKey, final String locationId, final LocalDateTime date) {
    // Picks the row with the greatest createdDate not after formatDateTime(date), comparing the
    // stored text. Among rows created on the 1st, 5th and 9th, a date on the 6th yields the row
    // from the 5th. A date before the 1st yields null.
    return __queryFirst("SELECT * FROM ChecklistMetaExec WHERE checklistKey = ? AND locationId = ? AND createdDate <= ? ORDER BY createdDate DESC LIMIT 1", checklistKey, locationId, DateTimeFormats.formatDateTime(date));
  }

  @Override
  public List<String> getKeysByChecklistAndDate(final String checklistKey, final String locationId, final LocalDateTime date) {
    // Uses the same filter and ordering as findByChecklistAndDate but selects only the key. LIMIT
    // 1 caps the list at one key, and it is empty when no row qualifies.
    final RoomSQLiteQuery _statement = __acquire("SELECT `key` FROM ChecklistMetaExec WHERE checklistKey = ? AND locationId = ? AND createdDate <= ? ORDER BY createdDate DESC LIMIT 1", checklistKey, locationId, DateTimeFormats.formatDateTime(date));
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front; it is at most 1 here.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Column 0 is key because it is the only column selected. A NULL key is added as a null
        // element.
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when reading throws. Release returns
      // the statement to Room's pool, so it must not be touched afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateSyncState(final int fromSyncState, final int toSyncState, final String locationId) {
    // Room rejects this blocking call on a thread that is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = __preparedStmtOfUpdateSyncState.acquire();
    // The target state binds to SET and the source state to WHERE. For example, updateSyncState(0,
    // 1, loc) turns loc's state-0 rows into state 1.
    stmt.bindLong(1, toSyncState);
    stmt.bindLong(2, fromSyncState);
    // A null locationId binds NULL, which matches no row, so nothing is updated.
    if (locationId == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, locationId);
    }
    // If executeUpdateDelete throws, endTransaction runs without setTransactionSuccessful and the
    // change is rolled back.
    __db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction ends, so the shared statement is handed back on
      // both success and failure.
      __preparedStmtOfUpdateSyncState.release(stmt);
    }
  }

  /** Acquires a pooled statement for sql and binds args in order: null as NULL, numbers as numbers, the rest as text. */
  private RoomSQLiteQuery __acquire(final String sql, final Object... args) {
    // Takes a pooled query sized for exactly args.length placeholders. Placeholder i + 1 gets
    // args[i].
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        _statement.bindNull(i + 1);
      } else if (args[i] instanceof Number) {
        // Numbers bind through longValue. An Integer sync state of 2 binds as 2, and a fractional
        // value would be cut to its whole part.
        _statement.bindLong(i + 1, ((Number) args[i]).longValue());
      } else {
        // Any other argument is cast to String. A value that is neither null, a Number nor a
        // String throws ClassCastException here.
        _statement.bindString(i + 1, (String) args[i]);
      }
    }
    // Checked after binding and before the caller runs the query, for the same reason as in
    // updateSyncState.
    __db.assertNotSuspendingTransaction();
    return _statement;
  }

  /** Runs sql with args and reads every row with __entityCursorConverter; no match gives an empty list. */
  private List<ChecklistMetaExec> __query(final String sql, final Object... args) {
    return DaoSupport.query(__db, __acquire(sql, args), this::__entityCursorConverter);
  }

  /** The first row of __query, or null when none matches. */
  private ChecklistMetaExec __queryFirst(final String sql, final Object... args) {
    return DaoSupport.first(__db, __acquire(sql, args), this::__entityCursorConverter);
  }

  private ChecklistMetaExec __entityCursorConverter(Cursor _cursor) {
    // Each index is looked up by name, so this works for any SELECT that includes these columns,
    // in any order. A missing column throws.
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfChecklistKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistKey");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfAssignee = CursorUtil.getColumnIndexOrThrow(_cursor, "assignee");
    final int _cursorIndexOfManager = CursorUtil.getColumnIndexOrThrow(_cursor, "manager");
    final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
    final int _cursorIndexOfIsGoTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoTemp");
    final int _cursorIndexOfIsPerEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "isPerEmployee");
    // Boolean columns are stored as integers. NULL reads back as null, 0 as false and any other
    // value as true, which mirrors the NULL, 1 or 0 that bindChecklistMetaExec writes.
    final ChecklistMetaExec _entity = new ChecklistMetaExec((_cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey)),
        (_cursor.isNull(_cursorIndexOfChecklistKey) ? null : _cursor.getString(_cursorIndexOfChecklistKey)),
        (_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName)),
        (_cursor.isNull(_cursorIndexOfAssignee) ? null : _cursor.getString(_cursorIndexOfAssignee)),
        (_cursor.isNull(_cursorIndexOfManager) ? null : _cursor.getString(_cursorIndexOfManager)),
        (_cursor.isNull(_cursorIndexOfIsEnabled) ? null : _cursor.getInt(_cursorIndexOfIsEnabled) != 0),
        (_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory)),
        (_cursor.isNull(_cursorIndexOfIsGoTemp) ? null : _cursor.getInt(_cursorIndexOfIsGoTemp) != 0),
        (_cursor.isNull(_cursorIndexOfIsPerEmployee) ? null : _cursor.getInt(_cursorIndexOfIsPerEmployee) != 0));
    // The constructor takes the nine columns up to isPerEmployee. The columns from createdDate on
    // are copied by SyncEntityColumns.read.
    SyncEntityColumns.read(_cursor, _entity);
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private static void bindChecklistMetaExec(SupportSQLiteStatement stmt, ChecklistMetaExec value) {
    if (value.getKey() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getKey());
    }
    if (value.getChecklistKey() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getChecklistKey());
    }
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
    if (value.getAssignee() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getAssignee());
    }
    if (value.getManager() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getManager());
    }
    // Nullable Booleans are written as NULL, 1 or 0, so all three states survive a write and a
    // read.
    if (value.isEnabled() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, (value.isEnabled() ? 1 : 0));
    }
    if (value.getCategory() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getCategory());
    }
    if (value.isGoTemp() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindLong(8, (value.isGoTemp() ? 1 : 0));
    }
    if (value.isPerEmployee() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, (value.isPerEmployee() ? 1 : 0));
    }
    // Placeholders 10 to 16 are createdDate through syncState in both the insert and the update.
    // SyncEntityColumns.bind starts at 10, so a column added before createdDate would shift this
    // index.
    SyncEntityColumns.bind(stmt, 10, value);
  }
}
