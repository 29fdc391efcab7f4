/*
 * Reads and writes settings rows through Room. The constructor builds one reusable statement
 * object per kind of write: insert-or-replace, delete by key, full-row update by key, and a bulk
 * sync-state change. The public write methods pass these to DaoSupport.write, except
 * updateSyncState, which runs its own transaction. bindSettings turns an entity into parameters,
 * binding key, name and value and leaving the seven sync columns to SyncEntityColumns.bind;
 * __entityCursorConverter mirrors that on the way back with SyncEntityColumns.read. Reads bind
 * their arguments through __acquire and always filter on locationId, and observeByKey wraps its
 * query in LiveData that re-runs whenever the settings table changes.
 */
package checklist.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bridabex.checklist.persistence.database.entity.Settings;
import com.bridabex.goops.database.DaoSupport;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for checklist settings; rows are scoped to one location.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingsDaoImpl extends SettingsDao {
  // The one database every adapter and query in this class is bound to; the adapters are built
  // from it once and reused on every call.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Settings> __insertionAdapterOfSettings;

  private final EntityDeletionOrUpdateAdapter<Settings> __deletionAdapterOfSettings;

  private final EntityDeletionOrUpdateAdapter<Settings> __updateAdapterOfSettings;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncState;

  public SettingsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // On a uniqueness conflict SQLite deletes the old row and inserts this one, so inserting an
    // existing key overwrites it instead of failing.
    this.__insertionAdapterOfSettings = new EntityInsertionAdapter<Settings>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `settings` (`key`,`name`,`value`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Settings value) {
        // Fills all ten placeholders: key, name and value at 1 to 3, then the seven sync columns
        // at 4 to 10.
        bindSettings(stmt, value);
      }
    };
    this.__deletionAdapterOfSettings = new EntityDeletionOrUpdateAdapter<Settings>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `settings` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Settings value) {
        // A null key binds NULL, and `key = NULL` is never true in SQL, so such an item deletes
        // nothing.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfSettings = new EntityDeletionOrUpdateAdapter<Settings>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure undo this statement's change and throw, instead of
        // replacing another row.
        return "UPDATE OR ABORT `settings` SET `key` = ?,`name` = ?,`value` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Settings value) {
        // Positions 1 to 10 feed SET and position 11 feeds WHERE, so the row is found by the
        // item's own key; an item whose key has no row changes nothing.
        bindSettings(stmt, value);
        if (value.getKey() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getKey());
        }
      }
    };
    // Moves every row of one location from one syncState to another in a single statement, without
    // loading entities.
    this.__preparedStmtOfUpdateSyncState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE settings SET syncState = ? WHERE syncState = ? AND locationId = ?";
      }
    };
  }

  @Override
  public void insert(final Settings item) {
    DaoSupport.write(__db, () -> __insertionAdapterOfSettings.insert(item));
  }

  @Override
  public void insertAll(final List<? extends Settings> items) {
    // Each item becomes its own insert-or-replace, so a list holding the same key twice keeps the
    // later item.
    DaoSupport.write(__db, () -> __insertionAdapterOfSettings.insert(items));
  }

  @Override
  public void update(final Settings item) {
    DaoSupport.write(__db, () -> __updateAdapterOfSettings.handle(item));
  }

  @Override
  public void delete(final List<? extends Settings> item) {
    // Runs the key delete once per item; items whose key matches no row are skipped without error.
    DaoSupport.write(__db, () -> __deletionAdapterOfSettings.handleMultiple(item));
  }

  @Override
  public List<Settings> getByLocationAndSyncState(final int syncState, final String locationId) {
    // A null locationId binds NULL and matches no row, because `locationId = NULL` is never true,
    // so the result is an empty list.
    return __query("SELECT * FROM settings WHERE syncState = ? AND locationId = ?", syncState, locationId);
  }

  @Override
  public Settings findByKey(final String key, final String locationId) {
    return __queryFirst("SELECT * FROM settings WHERE `key` = ? and locationId = ?", key, locationId);
  }

  @Override
  public LiveData<Settings> observeByKey(final String key, final String locationId) {
    // The statement is acquired once and reused for every re-run of the LiveData query, so it is
    // not released after the first read.
    final RoomSQLiteQuery _statement = __acquire("SELECT * FROM settings WHERE `key` = ? and locationId = ?", key, locationId);
    // The false flag runs the query outside a transaction; any write to the settings table makes
    // the tracker call the Callable again and post the new row, or null once no row matches.
    return __db.getInvalidationTracker().createLiveData(new String[] {"settings"}, false, new Callable<Settings>() {
      @Override
      public Settings call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to the pool only when the Callable is finalized, because
        // until then every invalidation may need it again.
        _statement.release();
      }
    });
  }

  @Override
  public void updateSyncState(final int newSyncState, final int oldSyncState, final String locationId) {
    // Parameters are bound before the transaction opens; the release in the finally block returns
    // the shared statement even when the update throws. Example: updateSyncState(2, 1, "A") sets
    // syncState to 2 on every row of location "A" whose syncState is 1, and leaves other rows
    // alone.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = __preparedStmtOfUpdateSyncState.acquire();
    stmt.bindLong(1, newSyncState);
    stmt.bindLong(2, oldSyncState);
    if (locationId == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, locationId);
    }
    __db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSyncState.release(stmt);
    }
  }

  private Settings __entityCursorConverter(Cursor _cursor) {
    // SELECT * supplies every column; getColumnIndexOrThrow throws if one is missing instead of
    // reading the wrong column.
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
    final Settings _entity = new Settings((_cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey)),
        (_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName)),
        (_cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue)));
    // The constructor takes only key, name and value, so the seven shared sync fields are set
    // afterwards from their own columns.
    SyncEntityColumns.read(_cursor, _entity);
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    // Dates travel as text through SyncEntityColumns, so no Room type converter is declared.
    return Collections.emptyList();
  }

  private static void bindSettings(SupportSQLiteStatement stmt, Settings value) {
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
    if (value.getValue() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getValue());
    }
    // Starting at 4 places the seven sync columns at 4 to 10, right after value, in the column
    // order of the INSERT and UPDATE strings.
    SyncEntityColumns.bind(stmt, 4, value);
  }

  /** Acquires a pooled statement for sql with args bound in order: null as NULL, numbers as numbers, the rest as text. */
  private RoomSQLiteQuery __acquire(final String sql, final Object... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    // SQLite parameters are 1-based, so args[i] lands at i + 1. An Integer syncState of 3 becomes
    // bindLong(3L); an argument that is neither null, a Number nor a String fails the cast with
    // ClassCastException.
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        _statement.bindNull(i + 1);
      } else if (args[i] instanceof Number) {
        _statement.bindLong(i + 1, ((Number) args[i]).longValue());
      } else {
        _statement.bindString(i + 1, (String) args[i]);
      }
    }
    return _statement;
  }

  /** Runs sql with args bound by __acquire and reads every row; no match gives an empty list. */
  private List<Settings> __query(final String sql, final Object... args) {
    return DaoSupport.query(__db, __acquire(sql, args), this::__entityCursorConverter);
  }

  /** The first row of __query, or null when none matches. */
  private Settings __queryFirst(final String sql, final Object... args) {
    return DaoSupport.first(__db, __acquire(sql, args), this::__entityCursorConverter);
  }
}
