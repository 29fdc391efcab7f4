/*
 * Reads and writes rows of the taskUserAssignmentAssoc table for the abstract
 * TaskUserAssignmentDao it extends, using Room's adapter, shared-statement and pooled-query
 * classes over one RoomDatabase. The constructor builds the entity adapters and three shared write
 * statements once. Each overriding method then binds its arguments, opens a transaction, executes,
 * marks success and ends the transaction, so an exception before the success mark rolls the work
 * back. Query methods bind values in the order their placeholders appear in the SQL, which is not
 * always the order of the Java parameters. Each cursor row becomes a TaskUserAssignmentAssoc,
 * built from six columns and finished through setters. Range filters on createdDate compare the
 * stored text with the output of SQLite's datetime(), except for the delete that uses a plain
 * less-than.
 */
package checklist.dao;

import android.database.Cursor;

import app.checklist.sync.DateTimeFormats;
import com.bridabex.checklist.persistence.database.entity.TaskUserAssignmentAssoc;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for the taskUserAssignmentAssoc table. Every method blocks and runs in its own
 * transaction. Dates and times are converted to text through DateTimeFormats. Every
 * lookup filters on locationId, so a null locationId gives "locationId = NULL", which is never
 * true and matches no row.
 */
@SuppressWarnings({
        "deprecation",
        "CastCanBeRemovedNarrowingVariableType",
        "unchecked"
})
public final class TaskUserAssignmentDaoImpl extends TaskUserAssignmentDao {
  // The database that every adapter and statement below is bound to; each method uses it to open,
  // mark and end its own transaction.
  private final RoomDatabase __db;

  // Inserts with INSERT OR REPLACE, so an entity that collides with an existing row on a unique
  // constraint replaces that row instead of failing; both insertAll and insert go through this
  // adapter.
  private final EntityInsertionAdapter<TaskUserAssignmentAssoc> __insertionAdapterOfTaskUserAssignmentAssoc;

  private final EntityInsertionAdapter<TaskUserAssignmentAssoc> __insertionAdapterOfTaskUserAssignmentAssoc_1;

  // Deletes by the key column only; the other fields of the passed entity play no part in which
  // row is removed.
  private final EntityDeletionOrUpdateAdapter<TaskUserAssignmentAssoc> __deletionAdapterOfTaskUserAssignmentAssoc;

  // Rewrites every column of the row whose key matches the entity's key; UPDATE OR ABORT makes a
  // constraint violation throw instead of silently skipping the row.
  private final EntityDeletionOrUpdateAdapter<TaskUserAssignmentAssoc> __updateAdapterOfTaskUserAssignmentAssoc;

  // Reusable statement behind updateSyncState; acquire hands out the compiled statement, and
  // release must follow so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncState;

  // Backs countByDate; it holds a DELETE, so that method removes rows older than the bound value
  // and reports how many rows went.
  private final SharedSQLiteStatement __preparedStmtOfCountByDate;

  // Backs updateCreatedDates: one UPDATE that writes days, updatedDate and syncState for a user's
  // rows created at or after a bound moment.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCreatedDates;

  // Builds the adapters and shared statements against the given database; each one only supplies
  // SQL text and binding logic, and no SQL runs until a method below uses it.
  public TaskUserAssignmentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskUserAssignmentAssoc = new EntityInsertionAdapter<TaskUserAssignmentAssoc>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders, filled by bind in this same column order; changing the column
        // list means changing every index in bind to match.
        return "INSERT OR REPLACE INTO `taskUserAssignmentAssoc` (`key`,`userKey`,`taskKey`,`days`,`userKeyDash`,`startTime`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity: nullable strings become NULL or their text, the time and date-time
      // values pass through DateTimeFormats first, and the two primitive fields are always bound
      // as integers.
      @Override
      public void bind(SupportSQLiteStatement stmt,
          TaskUserAssignmentAssoc entity) {
        // A null key is written as SQL NULL rather than failing here; such a row can't later be
        // reached by findByKey, delete or update, since `key` = NULL is never true.
        if (entity.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getKey());
        }
        if (entity.getUserKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getUserKey());
        }
        if (entity.getTaskKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getTaskKey());
        }
        if (entity.getDays() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getDays());
        }
        if (entity.getUserKeyDash() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getUserKeyDash());
        }
        // startTime is stored as the text formatLocalTime returns; a null result becomes SQL NULL,
        // which is exactly what the IS NOT NULL test in findFutureByUserAndLocation excludes.
        final String _tmp = DateTimeFormats.formatLocalTime(entity.getStartTime());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // This createdDate text is the value that every date-range query and the delete behind
        // countByDate compare against.
        final String _tmp_1 = DateTimeFormats.formatDateTime(entity.getCreatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // updatedDate is formatted the same way; no query in this class filters on it, and only
        // updateCreatedDates overwrites it in bulk.
        final String _tmp_2 = DateTimeFormats.formatDateTime(entity.getUpdatedDate());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        if (entity.getCreatedBy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getCreatedBy());
        }
        if (entity.getLocationId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getLocationId());
        }
        // isRemoved is stored as 1 or 0; reading it back treats any nonzero value as true.
        final int _tmp_3 = entity.isRemoved() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        // mappedVersion is a nullable Integer: null stays NULL, otherwise the value is unboxed and
        // widened to long for bindLong.
        if (entity.getMappedVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, entity.getMappedVersion());
        }
        // syncState is a primitive int, so it is always bound and never stored as NULL;
        // updateSyncState and getByLocationAndSyncState both match on this column.
        stmt.bindLong(13, entity.getSyncState());
      }
    };
    this.__insertionAdapterOfTaskUserAssignmentAssoc_1 = new EntityInsertionAdapter<TaskUserAssignmentAssoc>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `taskUserAssignmentAssoc` (`key`,`userKey`,`taskKey`,`days`,`userKeyDash`,`startTime`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          TaskUserAssignmentAssoc entity) {
        if (entity.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getKey());
        }
        if (entity.getUserKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getUserKey());
        }
        if (entity.getTaskKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getTaskKey());
        }
        if (entity.getDays() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getDays());
        }
        if (entity.getUserKeyDash() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getUserKeyDash());
        }
        final String _tmp = DateTimeFormats.formatLocalTime(entity.getStartTime());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = DateTimeFormats.formatDateTime(entity.getCreatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = DateTimeFormats.formatDateTime(entity.getUpdatedDate());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        if (entity.getCreatedBy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getCreatedBy());
        }
        if (entity.getLocationId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getLocationId());
        }
        final int _tmp_3 = entity.isRemoved() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (entity.getMappedVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, entity.getMappedVersion());
        }
        stmt.bindLong(13, entity.getSyncState());
      }
    };
    this.__deletionAdapterOfTaskUserAssignmentAssoc = new EntityDeletionOrUpdateAdapter<TaskUserAssignmentAssoc>(__db) {
      @Override
      public String createQuery() {
        // Only the key identifies the row; with a null key the bind below yields `key` = NULL,
        // which matches nothing, so that entity is silently not deleted.
        return "DELETE FROM `taskUserAssignmentAssoc` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          TaskUserAssignmentAssoc entity) {
        if (entity.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getKey());
        }
      }
    };
    this.__updateAdapterOfTaskUserAssignmentAssoc = new EntityDeletionOrUpdateAdapter<TaskUserAssignmentAssoc>(__db) {
      @Override
      public String createQuery() {
        // The key column is also in the SET list, but it receives the same value the WHERE clause
        // matched, so the row keeps its key; there are fourteen placeholders in all.
        return "UPDATE OR ABORT `taskUserAssignmentAssoc` SET `key` = ?,`userKey` = ?,`taskKey` = ?,`days` = ?,`userKeyDash` = ?,`startTime` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          TaskUserAssignmentAssoc entity) {
        // Positions 1 to 13 follow the same column order as the insert binding; position 14 feeds
        // the WHERE clause.
        if (entity.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getKey());
        }
        if (entity.getUserKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getUserKey());
        }
        if (entity.getTaskKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getTaskKey());
        }
        if (entity.getDays() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getDays());
        }
        if (entity.getUserKeyDash() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getUserKeyDash());
        }
        final String _tmp = DateTimeFormats.formatLocalTime(entity.getStartTime());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = DateTimeFormats.formatDateTime(entity.getCreatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = DateTimeFormats.formatDateTime(entity.getUpdatedDate());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        if (entity.getCreatedBy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getCreatedBy());
        }
        if (entity.getLocationId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getLocationId());
        }
        final int _tmp_3 = entity.isRemoved() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (entity.getMappedVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, entity.getMappedVersion());
        }
        stmt.bindLong(13, entity.getSyncState());
        // The WHERE value is the entity's own key, so this update can only rewrite an existing
        // row; if no row has that key, nothing changes and no error is raised.
        if (entity.getKey() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getKey());
        }
      }
    };
    this.__preparedStmtOfUpdateSyncState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite identifiers ignore case, so syncstate here is the syncState column. The SET
        // placeholder comes first, so newState is bound before oldState. Example: oldState 1,
        // newState 2 and locationId "L" move every row of L in state 1 to state 2 and leave rows
        // in other states alone.
        return "UPDATE taskUserAssignmentAssoc set syncstate=? WHERE syncstate=? AND locationId = ?";
      }
    };
    this.__preparedStmtOfCountByDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compares createdDate with the raw bound text and no datetime() call, so the cut-off is a
        // plain text comparison; there is no locationId filter, so rows of every location are
        // affected.
        return "DELETE FROM taskUserAssignmentAssoc WHERE createdDate < ?";
      }
    };
    this.__preparedStmtOfUpdateCreatedDates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders in order are updatedDate, syncState, userKey, locationId and the datetime()
        // lower bound; updateCreatedDates binds to them in that order, which differs from its own
        // parameter list.
        return "UPDATE taskUserAssignmentAssoc set days = '', updatedDate = ?, syncState = ? WHERE userKey=?  AND locationId = ? AND createdDate >= datetime(?)";
      }
    };
  }

  /**
   * Returns the list of Room converters required by this DAO or its queries.
   */
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because date and time values in this class are converted by explicit
    // DateTimeFormats calls rather than by registered Room type converters.
    return Collections.<Class<?>>emptyList();
  }

  // Inserts every item through the replacing adapter inside one transaction, so the batch commits
  // together; if any row throws, none of the earlier rows of the batch remain.
  @Override
  public void insertAll(final List<? extends TaskUserAssignmentAssoc> items) {
    // Room's guard that throws when a suspending transaction is active on this database; it runs
    // before any work starts, so a misuse fails without touching data.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, binds and executes once per list element, then
      // releases it; an empty list inserts nothing and the transaction still commits.
      __insertionAdapterOfTaskUserAssignmentAssoc.insert(items);
      // Reached only if every insert succeeded; without this mark, endTransaction would roll the
      // whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing only when it was marked successful above.
      __db.endTransaction();
    }
  }

  // Deletes each item by its key in one transaction; handleMultiple returns the number of rows
  // removed, but that count is dropped, so callers can't tell whether any item matched.
  @Override
  public void delete(final List<? extends TaskUserAssignmentAssoc> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Items with a null or unknown key are skipped by the WHERE clause rather than raising an
      // error.
      __deletionAdapterOfTaskUserAssignmentAssoc.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the row that matches item's key; a key with no row changes nothing, while a
  // constraint violation throws and rolls back.
  @Override
  public void update(final TaskUserAssignmentAssoc item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTaskUserAssignmentAssoc.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Moves the rows of one location from oldState to newState in a single statement; nothing is
  // returned, so the number of changed rows is not reported.
  @Override
  public void updateSyncState(final int oldState, final int newState, final String locationId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and is held until the release in
    // the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newState);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldState);
    _argIndex = 3;
    if (locationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locationId);
    }
    // Binding happens first; the transaction wraps only the execution.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the changed-row count, which this method ignores.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction inside finally, so the statement is handed back even when
      // execution throws; skipping it would stop the shared statement from being reused by later
      // calls.
      __preparedStmtOfUpdateSyncState.release(_stmt);
    }
  }

  // Deletes every row whose createdDate text sorts strictly before dInitDate, across all
  // locations, and returns how many rows were removed. Example: a row whose createdDate equals
  // dInitDate survives, because the test is a strict less-than.
  @Override
  public int countByDate(final String dInitDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCountByDate.acquire();
    int _argIndex = 1;
    // A null dInitDate binds NULL, and createdDate < NULL is never true, so nothing is deleted and
    // 0 is returned.
    if (dInitDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dInitDate);
    }
    __db.beginTransaction();
    try {
      // The count is captured before the success mark but handed back only after finally has ended
      // the transaction and released the statement.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfCountByDate.release(_stmt);
    }
  }

  // For one user's rows at one location created at or after upToDate, sets days to an empty
  // string, writes initDate into updatedDate and oldCreatedDate into syncState, all in one
  // statement.
  @Override
  public void updateCreatedDates(final String key, final String locationId,
      final LocalDateTime initDate, final int oldCreatedDate, final LocalDateTime upToDate) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound in placeholder order, which differs from the parameter order of this
    // method.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCreatedDates.acquire();
    int _argIndex = 1;
    // The first placeholder is updatedDate, so initDate (not upToDate) is the value stored there.
    final String _tmp = DateTimeFormats.formatDateTime(initDate);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // The second placeholder is syncState; the int oldCreatedDate is stored there as the rows' new
    // sync state.
    _stmt.bindLong(_argIndex, oldCreatedDate);
    _argIndex = 3;
    // key is compared with the userKey column; a null key matches no row, so nothing is updated.
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    _argIndex = 4;
    if (locationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locationId);
    }
    _argIndex = 5;
    // upToDate goes through datetime() in the WHERE clause; if the formatted text is null or
    // unreadable to datetime(), the bound is NULL and no row is updated.
    final String _tmp_1 = DateTimeFormats.formatDateTime(upToDate);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    __db.beginTransaction();
    try {
      // The changed-row count is discarded, so callers can't see how many rows were rewritten.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCreatedDates.release(_stmt);
    }
  }

  // Returns the row with the given key at the location, or null when none matches; a null key
  // always yields null because `key` = NULL is never true.
  @Override
  public TaskUserAssignmentAssoc findByKey(final String key, final String locationId) {
    // `key` is quoted with backticks because KEY is an SQLite keyword.
    final String _sql = "SELECT * FROM taskUserAssignmentAssoc WHERE `key`=? AND locationId = ?";
    final int _argCount = 2;
    // Takes a query object from Room's pool sized for two arguments; it must be released once the
    // cursor is done, which the inner finally does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // The guard runs after binding but before the transaction, so a misuse fails before any
    // database work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // false leaves the cursor uncopied and null means no cancellation signal; the cursor stays
      // open until the inner finally closes it.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up by name once, before any row is read; a missing column
        // makes the lookup throw IllegalArgumentException.
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
        final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
        final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
        final int _cursorIndexOfUserKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "userKeyDash");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final TaskUserAssignmentAssoc _result;
        // Only the first row is read; if several rows share the key and location, which one comes
        // first is not fixed, because the query has no ORDER BY.
        if (_cursor.moveToFirst()) {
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
          final String _tmpUserKeyDash;
          if (_cursor.isNull(_cursorIndexOfUserKeyDash)) {
            _tmpUserKeyDash = null;
          } else {
            _tmpUserKeyDash = _cursor.getString(_cursorIndexOfUserKeyDash);
          }
          // startTime is read as text and then parsed; a NULL column reaches parseLocalTime as
          // null.
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfStartTime);
          }
          final LocalTime _tmpStartTime;
          _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp);
          // The constructor takes the first six columns; the other seven are applied by the
          // setters that follow, so the object is complete only once the block ends.
          _result = new TaskUserAssignmentAssoc(_tmpKey,_tmpUserKey,_tmpTaskKey,_tmpDays,_tmpUserKeyDash,_tmpStartTime);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          final LocalDateTime _tmpCreatedDate;
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_1);
          _result.setCreatedDate(_tmpCreatedDate);
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          final LocalDateTime _tmpUpdatedDate;
          _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_2);
          _result.setUpdatedDate(_tmpUpdatedDate);
          final String _tmpCreatedBy;
          if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
          }
          _result.setCreatedBy(_tmpCreatedBy);
          final String _tmpLocationId;
          if (_cursor.isNull(_cursorIndexOfLocationId)) {
            _tmpLocationId = null;
          } else {
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
          }
          _result.setLocationId(_tmpLocationId);
          final boolean _tmpIsRemoved;
          final int _tmp_3;
          // isRemoved is read as an int, and any nonzero value counts as true, mirroring the 1 or
          // 0 written on insert.
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_3 != 0;
          _result.setRemoved(_tmpIsRemoved);
          final Integer _tmpMappedVersion;
          // The isNull check keeps a NULL mappedVersion as a null Integer instead of turning it
          // into 0.
          if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
            _tmpMappedVersion = null;
          } else {
            _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
          }
          _result.setMappedVersion(_tmpMappedVersion);
          final int _tmpSyncState;
          // syncState is read as a primitive int with no null check, since it is always written as
          // an integer.
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _result.setSyncState(_tmpSyncState);
        } else {
          // No matching row yields null rather than an exception, so callers must check the
          // result.
          _result = null;
        }
        // The success mark lets endTransaction commit normally; this read-only transaction changes
        // no data either way.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed first and then the pooled query is returned to Room, both before
        // the outer finally ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns all rows of a location whose createdDate falls between startDate and endDate, both
  // ends included, in no guaranteed order. Example: with startDate at the first moment and endDate
  // at the last moment of a month, a row stamped exactly at endDate is still returned.
  @Override
  public List<TaskUserAssignmentAssoc> findByLocationAndMonth(final String locationId,
      final LocalDateTime startDate, final LocalDateTime endDate) {
    // CreatedDate resolves to the createdDate column because SQLite identifiers ignore case.
    // datetime() rewrites each bound value as YYYY-MM-DD HH:MM:SS text, or yields NULL when it
    // cannot parse it, and the column is compared against that text.
    final String _sql = "SELECT * FROM taskUserAssignmentAssoc WHERE  locationId = ? AND CreatedDate BETWEEN datetime(?) AND datetime(?)";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    _argIndex = 2;
    // If startDate or endDate formats to null, NULL is bound and the BETWEEN test matches no row,
    // giving an empty list.
    final String _tmp = DateTimeFormats.formatDateTime(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    final String _tmp_1 = DateTimeFormats.formatDateTime(endDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
        final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
        final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
        final int _cursorIndexOfUserKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "userKeyDash");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        // The list is pre-sized from the cursor's row count; an empty result gives an empty list,
        // never null.
        final List<TaskUserAssignmentAssoc> _result = new ArrayList<TaskUserAssignmentAssoc>(_cursor.getCount());
        // Each row is mapped exactly as in findByKey and appended in cursor order.
        while(_cursor.moveToNext()) {
          final TaskUserAssignmentAssoc _item;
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
          final String _tmpUserKeyDash;
          if (_cursor.isNull(_cursorIndexOfUserKeyDash)) {
            _tmpUserKeyDash = null;
          } else {
            _tmpUserKeyDash = _cursor.getString(_cursorIndexOfUserKeyDash);
          }
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfStartTime);
          }
          final LocalTime _tmpStartTime;
          _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp_2);
          _item = new TaskUserAssignmentAssoc(_tmpKey,_tmpUserKey,_tmpTaskKey,_tmpDays,_tmpUserKeyDash,_tmpStartTime);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          final LocalDateTime _tmpCreatedDate;
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_3);
          _item.setCreatedDate(_tmpCreatedDate);
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          final LocalDateTime _tmpUpdatedDate;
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
        // The success mark lets the read transaction end normally once the cursor and the query
        // are released.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row for the user at the location whose createdDate is at or after date; the
  // bound is inclusive, so a row created exactly at date is included.
  @Override
  public List<TaskUserAssignmentAssoc> findFutureByUser(final String userKey,
      final String locationId, final LocalDateTime date) {
    // A null userKey makes userKey=NULL false for every row, so the result is empty.
    final String _sql = "SELECT * FROM taskUserAssignmentAssoc WHERE userKey=? AND locationId = ? AND createdDate >= datetime(?)";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userKey);
    }
    _argIndex = 2;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    _argIndex = 3;
    // date is formatted here and wrapped in datetime() by the SQL; a null result binds NULL and
    // matches nothing.
    final String _tmp = DateTimeFormats.formatDateTime(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
        final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
        final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
        final int _cursorIndexOfUserKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "userKeyDash");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final List<TaskUserAssignmentAssoc> _result = new ArrayList<TaskUserAssignmentAssoc>(_cursor.getCount());
        // Rows are mapped the same way as in findByKey, one entity per row, in cursor order.
        while(_cursor.moveToNext()) {
          final TaskUserAssignmentAssoc _item;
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
          final String _tmpUserKeyDash;
          if (_cursor.isNull(_cursorIndexOfUserKeyDash)) {
            _tmpUserKeyDash = null;
          } else {
            _tmpUserKeyDash = _cursor.getString(_cursorIndexOfUserKeyDash);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
          }
          final LocalTime _tmpStartTime;
          _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp_1);
          _item = new TaskUserAssignmentAssoc(_tmpKey,_tmpUserKey,_tmpTaskKey,_tmpDays,_tmpUserKeyDash,_tmpStartTime);
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          final LocalDateTime _tmpCreatedDate;
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_2);
          _item.setCreatedDate(_tmpCreatedDate);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          final LocalDateTime _tmpUpdatedDate;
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
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Applies the same filter as findFutureByUser plus startTime IS NOT NULL, so rows stored without
  // a start time are left out.
  @Override
  public List<TaskUserAssignmentAssoc> findFutureByUserAndLocation(final String userKey,
      final String locationId, final LocalDateTime date) {
    // IS NOT NULL tests the stored column, so only rows that were written with a non-null
    // formatted startTime pass.
    final String _sql = "SELECT * FROM taskUserAssignmentAssoc WHERE userKey=? AND locationId = ? AND startTime IS NOT NULL AND createdDate >= datetime(?)";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userKey);
    }
    _argIndex = 2;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    _argIndex = 3;
    final String _tmp = DateTimeFormats.formatDateTime(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
        final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
        final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
        final int _cursorIndexOfUserKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "userKeyDash");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final List<TaskUserAssignmentAssoc> _result = new ArrayList<TaskUserAssignmentAssoc>(_cursor.getCount());
        // Every returned entity therefore has a startTime parsed from non-null text.
        while(_cursor.moveToNext()) {
          final TaskUserAssignmentAssoc _item;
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
          final String _tmpUserKeyDash;
          if (_cursor.isNull(_cursorIndexOfUserKeyDash)) {
            _tmpUserKeyDash = null;
          } else {
            _tmpUserKeyDash = _cursor.getString(_cursorIndexOfUserKeyDash);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
          }
          final LocalTime _tmpStartTime;
          _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp_1);
          _item = new TaskUserAssignmentAssoc(_tmpKey,_tmpUserKey,_tmpTaskKey,_tmpDays,_tmpUserKeyDash,_tmpStartTime);
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          final LocalDateTime _tmpCreatedDate;
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_2);
          _item.setCreatedDate(_tmpCreatedDate);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          final LocalDateTime _tmpUpdatedDate;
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
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the user's rows at the location with createdDate between startDate and endDate, both
  // ends included; if startDate is later than endDate, BETWEEN matches nothing and the list is
  // empty.
  @Override
  public List<TaskUserAssignmentAssoc> findCurrentByUser(final String userKey,
      final String locationId, final LocalDateTime startDate, final LocalDateTime endDate) {
    // Four placeholders in order: userKey, locationId, then the lower and upper bounds, each bound
    // passed through datetime().
    final String _sql = "SELECT * FROM taskUserAssignmentAssoc WHERE userKey=? AND locationId = ? AND createdDate BETWEEN datetime(?) AND datetime(?)";
    final int _argCount = 4;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userKey);
    }
    _argIndex = 2;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    _argIndex = 3;
    final String _tmp = DateTimeFormats.formatDateTime(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 4;
    final String _tmp_1 = DateTimeFormats.formatDateTime(endDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
        final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
        final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
        final int _cursorIndexOfUserKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "userKeyDash");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final List<TaskUserAssignmentAssoc> _result = new ArrayList<TaskUserAssignmentAssoc>(_cursor.getCount());
        // Each row is mapped as in findByKey and appended in cursor order.
        while(_cursor.moveToNext()) {
          final TaskUserAssignmentAssoc _item;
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
          final String _tmpUserKeyDash;
          if (_cursor.isNull(_cursorIndexOfUserKeyDash)) {
            _tmpUserKeyDash = null;
          } else {
            _tmpUserKeyDash = _cursor.getString(_cursorIndexOfUserKeyDash);
          }
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfStartTime);
          }
          final LocalTime _tmpStartTime;
          _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp_2);
          _item = new TaskUserAssignmentAssoc(_tmpKey,_tmpUserKey,_tmpTaskKey,_tmpDays,_tmpUserKeyDash,_tmpStartTime);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          final LocalDateTime _tmpCreatedDate;
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_3);
          _item.setCreatedDate(_tmpCreatedDate);
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          final LocalDateTime _tmpUpdatedDate;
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
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Counts the rows that findFutureByUser would return, using the same three filters, without
  // building any entity.
  @Override
  public int countCurrentByUser(final String userKey, final String locationId,
      final LocalDateTime date) {
    // COUNT(*) without GROUP BY returns exactly one row, holding 0 when nothing matches.
    final String _sql = "SELECT COUNT(*) FROM taskUserAssignmentAssoc WHERE userKey=? AND locationId = ? AND createdDate >= datetime(?)";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userKey);
    }
    _argIndex = 2;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    _argIndex = 3;
    final String _tmp = DateTimeFormats.formatDateTime(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _result;
        // Reads column 0 of that single row as the count.
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          // Fallback for a cursor with no row; for this query the cursor always holds one.
          _result = 0;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row of a location whose syncState equals the given value, in no set order;
  // updateSyncState changes the same column for the same location.
  @Override
  public List<TaskUserAssignmentAssoc> getByLocationAndSyncState(final int syncState,
      final String locationId) {
    final String _sql = "SELECT * FROM taskUserAssignmentAssoc WHERE syncState=? AND  locationId = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // syncState is a primitive int, so it is always bound; it goes first because its placeholder
    // precedes the locationId one.
    _statement.bindLong(_argIndex, syncState);
    _argIndex = 2;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
        final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
        final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
        final int _cursorIndexOfUserKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "userKeyDash");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final List<TaskUserAssignmentAssoc> _result = new ArrayList<TaskUserAssignmentAssoc>(_cursor.getCount());
        // Each row is mapped as in findByKey and appended in cursor order.
        while(_cursor.moveToNext()) {
          final TaskUserAssignmentAssoc _item;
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
          final String _tmpUserKeyDash;
          if (_cursor.isNull(_cursorIndexOfUserKeyDash)) {
            _tmpUserKeyDash = null;
          } else {
            _tmpUserKeyDash = _cursor.getString(_cursorIndexOfUserKeyDash);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
          }
          final LocalTime _tmpStartTime;
          _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp_1);
          _item = new TaskUserAssignmentAssoc(_tmpKey,_tmpUserKey,_tmpTaskKey,_tmpDays,_tmpUserKeyDash,_tmpStartTime);
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          final LocalDateTime _tmpCreatedDate;
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_2);
          _item.setCreatedDate(_tmpCreatedDate);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          final LocalDateTime _tmpUpdatedDate;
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
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one task's rows at a location with createdDate between startDate and endDate, both
  // ends included; a null taskKey gives an empty list.
  @Override
  public List<TaskUserAssignmentAssoc> findByTaskAndMonth(final String taskKey,
      final String locationId, final LocalDateTime startDate, final LocalDateTime endDate) {
    // Four placeholders in order: taskKey, locationId, lower bound, upper bound; CreatedDate
    // resolves to createdDate since SQLite names ignore case.
    final String _sql = "SELECT * FROM taskUserAssignmentAssoc WHERE taskKey=?  AND locationId = ? AND CreatedDate BETWEEN datetime(?) AND datetime(?)";
    final int _argCount = 4;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (taskKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskKey);
    }
    _argIndex = 2;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    _argIndex = 3;
    final String _tmp = DateTimeFormats.formatDateTime(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 4;
    final String _tmp_1 = DateTimeFormats.formatDateTime(endDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
        final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
        final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
        final int _cursorIndexOfUserKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "userKeyDash");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final List<TaskUserAssignmentAssoc> _result = new ArrayList<TaskUserAssignmentAssoc>(_cursor.getCount());
        // Each row is mapped as in findByKey and appended in cursor order.
        while(_cursor.moveToNext()) {
          final TaskUserAssignmentAssoc _item;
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
          final String _tmpUserKeyDash;
          if (_cursor.isNull(_cursorIndexOfUserKeyDash)) {
            _tmpUserKeyDash = null;
          } else {
            _tmpUserKeyDash = _cursor.getString(_cursorIndexOfUserKeyDash);
          }
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfStartTime);
          }
          final LocalTime _tmpStartTime;
          _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp_2);
          _item = new TaskUserAssignmentAssoc(_tmpKey,_tmpUserKey,_tmpTaskKey,_tmpDays,_tmpUserKeyDash,_tmpStartTime);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          final LocalDateTime _tmpCreatedDate;
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_3);
          _item.setCreatedDate(_tmpCreatedDate);
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          final LocalDateTime _tmpUpdatedDate;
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
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Narrows findByTaskAndMonth to rows whose stored startTime text equals the formatted startTime
  // exactly.
  @Override
  public List<TaskUserAssignmentAssoc> findByTaskTimeAndMonth(final String taskKey,
      final String locationId, final LocalTime startTime, final LocalDateTime startDate,
      final LocalDateTime endDate) {
    // The placeholder order is taskKey, startTime, locationId and then the two bounds, so
    // startTime is bound second although it is the third Java parameter.
    final String _sql = "SELECT * FROM taskUserAssignmentAssoc WHERE taskKey=? AND startTime = ? AND locationId = ? AND CreatedDate BETWEEN datetime(?) AND datetime(?)";
    final int _argCount = 5;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (taskKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskKey);
    }
    _argIndex = 2;
    // The equality is on text, so a match needs formatLocalTime to produce the same string that
    // was stored on insert; a null result binds NULL, and startTime = NULL matches nothing, so
    // rows without a start time can't be found this way.
    final String _tmp = DateTimeFormats.formatLocalTime(startTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    _argIndex = 4;
    final String _tmp_1 = DateTimeFormats.formatDateTime(startDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 5;
    final String _tmp_2 = DateTimeFormats.formatDateTime(endDate);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
        final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
        final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
        final int _cursorIndexOfUserKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "userKeyDash");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final List<TaskUserAssignmentAssoc> _result = new ArrayList<TaskUserAssignmentAssoc>(_cursor.getCount());
        // Each row is mapped as in findByKey and appended in cursor order.
        while(_cursor.moveToNext()) {
          final TaskUserAssignmentAssoc _item;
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
          final String _tmpUserKeyDash;
          if (_cursor.isNull(_cursorIndexOfUserKeyDash)) {
            _tmpUserKeyDash = null;
          } else {
            _tmpUserKeyDash = _cursor.getString(_cursorIndexOfUserKeyDash);
          }
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfStartTime);
          }
          final LocalTime _tmpStartTime;
          _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp_3);
          _item = new TaskUserAssignmentAssoc(_tmpKey,_tmpUserKey,_tmpTaskKey,_tmpDays,_tmpUserKeyDash,_tmpStartTime);
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          final LocalDateTime _tmpCreatedDate;
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_4);
          _item.setCreatedDate(_tmpCreatedDate);
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          final LocalDateTime _tmpUpdatedDate;
          _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_5);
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
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_6 != 0;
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
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Applies the same filter as findByLocationAndMonth, written with the lower-case column name;
  // both include rows that sit exactly on either bound.
  @Override
  public List<TaskUserAssignmentAssoc> findByCreatedDateRange(final String locationId,
      final LocalDateTime startDate, final LocalDateTime endDate) {
    // Three placeholders: locationId, then the lower and upper bounds through datetime().
    final String _sql = "SELECT * FROM taskUserAssignmentAssoc WHERE locationId = ? AND createdDate BETWEEN datetime(?) AND datetime(?)";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    _argIndex = 2;
    final String _tmp = DateTimeFormats.formatDateTime(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    final String _tmp_1 = DateTimeFormats.formatDateTime(endDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
        final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
        final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
        final int _cursorIndexOfUserKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "userKeyDash");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final List<TaskUserAssignmentAssoc> _result = new ArrayList<TaskUserAssignmentAssoc>(_cursor.getCount());
        // Each row is mapped as in findByKey and appended in cursor order.
        while(_cursor.moveToNext()) {
          final TaskUserAssignmentAssoc _item;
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
          final String _tmpUserKeyDash;
          if (_cursor.isNull(_cursorIndexOfUserKeyDash)) {
            _tmpUserKeyDash = null;
          } else {
            _tmpUserKeyDash = _cursor.getString(_cursorIndexOfUserKeyDash);
          }
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfStartTime);
          }
          final LocalTime _tmpStartTime;
          _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp_2);
          _item = new TaskUserAssignmentAssoc(_tmpKey,_tmpUserKey,_tmpTaskKey,_tmpDays,_tmpUserKeyDash,_tmpStartTime);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          final LocalDateTime _tmpCreatedDate;
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_3);
          _item.setCreatedDate(_tmpCreatedDate);
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          final LocalDateTime _tmpUpdatedDate;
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
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the rows whose taskKey is any of taskKeys at the location within the inclusive
  // createdDate range; the SQL is built on each call because the length of the IN list depends on
  // taskKeys.
  @Override
  public List<TaskUserAssignmentAssoc> findByTaskKeysAndMonth(final List<String> taskKeys,
      final String locationId, final LocalDateTime startDate, final LocalDateTime endDate) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM taskUserAssignmentAssoc WHERE taskKey IN (");
    // taskKeys must not be null, since size() is called on it before anything else. With an empty
    // list the SQL reads IN (), which SQLite accepts as always false, so the result is empty.
    final int _inputSize = taskKeys.size();
    // Appends one comma-separated placeholder per key. Example: three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND locationId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND CreatedDate BETWEEN datetime(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND datetime(");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Total placeholders: one per key plus locationId and the two bounds. Example: three keys give
    // 6, with locationId at position 4, startDate at 5 and endDate at 6.
    final int _argCount = _inputSize + 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys bind to positions 1 to n in list order; a null element binds NULL, which equals nothing
    // and adds no rows, and a repeated key only repeats a placeholder without duplicating rows.
    for (String _item : taskKeys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The fixed arguments follow the keys at positions 1 + n, 2 + n and 3 + n, computed from the
    // list size.
    _argIndex = 1 + _inputSize;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    _argIndex = 2 + _inputSize;
    final String _tmp = DateTimeFormats.formatDateTime(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3 + _inputSize;
    final String _tmp_1 = DateTimeFormats.formatDateTime(endDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
        final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
        final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
        final int _cursorIndexOfUserKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "userKeyDash");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final List<TaskUserAssignmentAssoc> _result = new ArrayList<TaskUserAssignmentAssoc>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          // Holds the entity for the current row; each row is mapped as in findByKey.
          final TaskUserAssignmentAssoc _item_1;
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
          final String _tmpUserKeyDash;
          if (_cursor.isNull(_cursorIndexOfUserKeyDash)) {
            _tmpUserKeyDash = null;
          } else {
            _tmpUserKeyDash = _cursor.getString(_cursorIndexOfUserKeyDash);
          }
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfStartTime);
          }
          final LocalTime _tmpStartTime;
          _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp_2);
          _item_1 = new TaskUserAssignmentAssoc(_tmpKey,_tmpUserKey,_tmpTaskKey,_tmpDays,_tmpUserKeyDash,_tmpStartTime);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          final LocalDateTime _tmpCreatedDate;
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_3);
          _item_1.setCreatedDate(_tmpCreatedDate);
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          final LocalDateTime _tmpUpdatedDate;
          _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_4);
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
          final int _tmpSyncState;
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _item_1.setSyncState(_tmpSyncState);
          _result.add(_item_1);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one item through the same replacing adapter as insertAll, so an existing row that
  // collides on a unique constraint is replaced rather than raising an error.
  @Override
  public void insert(final TaskUserAssignmentAssoc item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failing insert throws before the success mark, so endTransaction rolls it back.
      __insertionAdapterOfTaskUserAssignmentAssoc.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
