/*
 * Stores and reads TaskExecution rows in a Room-backed SQLite table. Each entity field is turned
 * into a column value on the way in and back into a field on the way out. The constructor builds
 * reusable statement objects once. The insert, update, delete, sync-state and date-based delete
 * methods borrow those objects, while each lookup acquires its own query, binds its arguments and
 * maps every cursor row through the same 23-column pattern. Dates pass through DateTimeFormats in
 * both directions, and several queries compare that stored text with SQLite's date() or datetime()
 * functions. Each database operation runs inside a transaction on the shared database handle.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.checklist.persistence.database.entity.TaskExecution;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import app.checklist.sync.DateTimeFormats;

/**
 * Each public method opens its own transaction on __db. A caller already inside a transaction
 * therefore nests into it, and nothing commits until the outermost transaction ends. The adapters
 * and shared statements below are created once per instance and reused across calls, which is why
 * they are final fields rather than locals.
 */
public final class TaskExecutionDaoImpl extends TaskExecutionDao {
  /**
   * Single database handle behind every adapter, shared statement, lookup and LiveData in this
   * class. Every beginTransaction on it must be matched by endTransaction, and the try/finally
   * blocks throughout the class keep those pairs balanced even when a step throws.
   */
  private final RoomDatabase __db;

  /**
   * Adapter used by insert and insertAll. Its SQL uses OR REPLACE, so a new row that collides with
   * an existing unique value, such as the same key, causes the old row to be removed and the new
   * one written in its place instead of the call failing.
   */
  private final EntityInsertionAdapter<TaskExecution> __insertionAdapterOfTaskExecution;

  /**
   * Second insertion adapter with the same 23 columns and identical binding, differing only in OR
   * ABORT. A uniqueness conflict raises a constraint exception and undoes the statement rather
   * than replacing the existing row.
   */
  private final EntityInsertionAdapter<TaskExecution> __insertionAdapterOfTaskExecution_1;

  /**
   * Adapter used by delete. It identifies each row only by its key column, so no other field of
   * the passed entity affects which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<TaskExecution> __deletionAdapterOfTaskExecution;

  /**
   * Adapter used by update. It rewrites all 23 columns of the row whose key equals the entity's
   * key.
   */
  private final EntityDeletionOrUpdateAdapter<TaskExecution> __updateAdapterOfTaskExecution;

  /**
   * Compiled UPDATE reused by updateSyncState. A SharedSQLiteStatement hands out its cached
   * statement only while no other caller holds it, so every acquire must be matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearSyncState;

  /**
   * Compiled DELETE reused by countByDate. The number that method returns is the count of rows
   * this statement removes.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlder;

  /**
   * Builds the four entity adapters and two shared statements against the given database. No SQL
   * is compiled here; the text each createQuery returns is compiled the first time that adapter or
   * statement is acquired.
   */
  public TaskExecutionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskExecution = new EntityInsertionAdapter<TaskExecution>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes placeholder order: key is 1, startDate 5, runningTimeInSeconds 8,
        // isRemoved 21 and syncState 23. bind below must use the same numbers. Adding or moving a
        // column here means renumbering every later bind call, both in this adapter and in the two
        // others that share the layout.
        return "INSERT OR REPLACE INTO `TaskExecution` (`key`,`taskMetaExecKey`,`checklistMetaExecKey`,`status`,`startDate`,`completedSteps`,`endDate`,`runningTimeInSeconds`,`employee`,`updatedBy`,`reviewer`,`wasStartedInStore`,`wasCompletedInStore`,`employeeKey`,`employeeKeyDash`,`scheduledCreatedDate`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskExecution value) {
        // Each nullable String column is handled the same way. Android's bindString rejects a null
        // value, so a null field is bound explicitly with bindNull, which stores SQL NULL.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        // taskMetaExecKey is the column findByTaskKeyAndDateRange joins to TaskMetaExec.key. An
        // execution stored with NULL here can never pass that join, so that lookup never returns
        // it.
        if (value.getTaskMetaExecKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskMetaExecKey());
        }
        // checklistMetaExecKey is the column getPagedByChecklist joins to ChecklistMetaExec.key
        // and observeByDateAndChecklistMetaExecKey filters on with plain equality.
        if (value.getChecklistMetaExecKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChecklistMetaExecKey());
        }
        // status is free text. getRunningTasks selects rows by matching it with LIKE against
        // InProgress, so the exact spelling stored here decides whether a row counts as running.
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        // Dates are stored as the text DateTimeFormats produces. A null result from the
        // converter becomes NULL. The date filters in the queries below rely on this stored text,
        // so changing the converter's format changes which rows they match.
        final String _tmp = DateTimeFormats.formatDateTime(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getCompletedSteps() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompletedSteps());
        }
        // endDate uses the same formatDateTime conversion as startDate. Both columns therefore
        // hold text in one layout and are read back through the same parseDateTime call.
        final String _tmp_1 = DateTimeFormats.formatDateTime(value.getEndDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // runningTimeInSeconds is a primitive long. It is bound as-is, so this adapter never
        // writes NULL into that column.
        stmt.bindLong(8, value.getRunningTimeInSeconds());
        if (value.getEmployee() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmployee());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdatedBy());
        }
        if (value.getReviewer() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReviewer());
        }
        final Integer _tmp_2;
        // wasStartedInStore is a nullable Boolean kept as three states: true becomes 1, false
        // becomes 0, and null stays NULL. This lets a reader tell an unrecorded value apart from
        // false.
        if (value.getWasStartedInStore() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getWasStartedInStore() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        final Integer _tmp_3;
        // wasCompletedInStore uses the same 1/0/NULL mapping. The readers below turn any nonzero
        // stored value back into true.
        if (value.getWasCompletedInStore() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getWasCompletedInStore() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        // employeeKey is tested with IS NOT NULL by observeByDateAndChecklistMetaExecKey and by
        // getPagedByChecklist. An execution stored without it is left out of both results.
        if (value.getEmployeeKey() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEmployeeKey());
        }
        if (value.getEmployeeKeyDash() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEmployeeKeyDash());
        }
        // scheduledCreatedDate alone goes through formatLocalDate, so it holds a date without a
        // time part. findByTaskKeyAndDateRange and findByKeysAndDateRange compare it for plain
        // text equality with formatLocalDate output, so both sides must keep that one format.
        final String _tmp_4 = DateTimeFormats.formatLocalDate(value.getScheduledCreatedDate());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        // createdDate is the column most queries depend on. It is tested by the date-range
        // lookups, the per-day grouping in getPagedByChecklist, the daily filter in
        // observeByDateAndChecklistMetaExecKey and the delete behind countByDate, so its stored
        // text decides which rows those calls match.
        final String _tmp_5 = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        final String _tmp_6 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_6);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreatedBy());
        }
        // locationId is nullable here, yet every lookup except
        // observeByDateAndChecklistMetaExecKey, and updateSyncState too, matches it with = ?. SQL
        // equality is never true for NULL, so a row saved with a null locationId cannot be reached
        // through those location-scoped calls.
        if (value.getLocationId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLocationId());
        }
        // isRemoved is a primitive boolean stored as exactly 1 or 0. findByKeys and
        // getPagedByChecklist keep only rows where it equals 0.
        final int _tmp_7 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(21, _tmp_7);
        // mappedVersion is a nullable Integer. It is bound with bindLong when present, so the
        // column holds either an integer or NULL.
        if (value.getMappedVersion() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getMappedVersion());
        }
        // syncState is a primitive int and is always bound. updateSyncState and findBySyncState
        // select rows by exact equality on this number.
        stmt.bindLong(23, value.getSyncState());
      }
    };
    this.__insertionAdapterOfTaskExecution_1 = new EntityInsertionAdapter<TaskExecution>(__db) {
      @Override
      public String createQuery() {
        // Same column list, in the same order, as the OR REPLACE adapter; only the conflict clause
        // differs.
        return "INSERT OR ABORT INTO `TaskExecution` (`key`,`taskMetaExecKey`,`checklistMetaExecKey`,`status`,`startDate`,`completedSteps`,`endDate`,`runningTimeInSeconds`,`employee`,`updatedBy`,`reviewer`,`wasStartedInStore`,`wasCompletedInStore`,`employeeKey`,`employeeKeyDash`,`scheduledCreatedDate`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskExecution value) {
        // This bind body repeats the OR REPLACE adapter's field-to-index mapping exactly. A change
        // to one must be copied to the other, or the two inserts would store different values for
        // the same entity.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getTaskMetaExecKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskMetaExecKey());
        }
        if (value.getChecklistMetaExecKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChecklistMetaExecKey());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        final String _tmp = DateTimeFormats.formatDateTime(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getCompletedSteps() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompletedSteps());
        }
        final String _tmp_1 = DateTimeFormats.formatDateTime(value.getEndDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        stmt.bindLong(8, value.getRunningTimeInSeconds());
        if (value.getEmployee() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmployee());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdatedBy());
        }
        if (value.getReviewer() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReviewer());
        }
        final Integer _tmp_2;
        if (value.getWasStartedInStore() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getWasStartedInStore() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getWasCompletedInStore() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getWasCompletedInStore() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        if (value.getEmployeeKey() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEmployeeKey());
        }
        if (value.getEmployeeKeyDash() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEmployeeKeyDash());
        }
        final String _tmp_4 = DateTimeFormats.formatLocalDate(value.getScheduledCreatedDate());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        final String _tmp_5 = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        final String _tmp_6 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_6);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLocationId());
        }
        // isRemoved is again forced to 1 or 0, so rows written through either insertion adapter
        // pass the isRemoved = 0 filters in exactly the same way.
        final int _tmp_7 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(21, _tmp_7);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getMappedVersion());
        }
        stmt.bindLong(23, value.getSyncState());
      }
    };
    this.__deletionAdapterOfTaskExecution = new EntityDeletionOrUpdateAdapter<TaskExecution>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on key alone. Deleting an entity whose key has no row affects nothing
        // and raises no error.
        return "DELETE FROM `TaskExecution` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskExecution value) {
        // A null key binds NULL, and key = NULL is never true in SQL, so such an entity deletes
        // nothing.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfTaskExecution = new EntityDeletionOrUpdateAdapter<TaskExecution>(__db) {
      @Override
      public String createQuery() {
        // The 23 SET placeholders follow the insert column order, and a 24th supplies the WHERE
        // key. UPDATE OR ABORT means a uniqueness conflict caused by the new values fails the
        // statement instead of replacing another row.
        return "UPDATE OR ABORT `TaskExecution` SET `key` = ?,`taskMetaExecKey` = ?,`checklistMetaExecKey` = ?,`status` = ?,`startDate` = ?,`completedSteps` = ?,`endDate` = ?,`runningTimeInSeconds` = ?,`employee` = ?,`updatedBy` = ?,`reviewer` = ?,`wasStartedInStore` = ?,`wasCompletedInStore` = ?,`employeeKey` = ?,`employeeKeyDash` = ?,`scheduledCreatedDate` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskExecution value) {
        // The same getKey value feeds both index 1 and index 24, so the key column is rewritten
        // with its own value. This adapter cannot move a row to a different key; it can only
        // change the row's other columns.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getTaskMetaExecKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskMetaExecKey());
        }
        if (value.getChecklistMetaExecKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChecklistMetaExecKey());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        // Date columns are converted exactly as in the insertion adapters, so an updated row keeps
        // text that compares and parses the same way as rows inserted earlier.
        final String _tmp = DateTimeFormats.formatDateTime(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getCompletedSteps() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompletedSteps());
        }
        final String _tmp_1 = DateTimeFormats.formatDateTime(value.getEndDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        stmt.bindLong(8, value.getRunningTimeInSeconds());
        if (value.getEmployee() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmployee());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdatedBy());
        }
        if (value.getReviewer() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReviewer());
        }
        final Integer _tmp_2;
        if (value.getWasStartedInStore() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getWasStartedInStore() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getWasCompletedInStore() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getWasCompletedInStore() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        if (value.getEmployeeKey() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEmployeeKey());
        }
        if (value.getEmployeeKeyDash() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEmployeeKeyDash());
        }
        final String _tmp_4 = DateTimeFormats.formatLocalDate(value.getScheduledCreatedDate());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        final String _tmp_5 = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        final String _tmp_6 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_6);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLocationId());
        }
        // isRemoved is rewritten on every update. Setting it to true on the entity and calling
        // update hides the row from findByKeys and getPagedByChecklist without deleting it.
        final int _tmp_7 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(21, _tmp_7);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getMappedVersion());
        }
        // syncState is overwritten with whatever the entity holds. If the entity was loaded before
        // an updateSyncState call, this update writes the older value back over that change.
        stmt.bindLong(23, value.getSyncState());
        // Index 24 is the WHERE argument. If no row has this key the update touches nothing, and a
        // null key likewise matches nothing.
        if (value.getKey() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getKey());
        }
      }
    };
    // The shared statements keep only their SQL text and the database. Arguments are bound on each
    // call by the method that acquires them.
    this.__preparedStmtOfClearSyncState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the value written and placeholder 2 is the value matched.
        // updateSyncState therefore binds its status argument first and its toUpdate argument
        // second.
        final String _query = "UPDATE TaskExecution set syncstate=? WHERE syncstate=? AND locationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // createdDate is compared as text with <, not through datetime(). A row is removed only
        // when its stored string sorts before the argument in SQLite's text order, which follows
        // time order only when both strings share the same fixed-width layout.
        final String _query = "DELETE FROM TaskExecution WHERE createdDate < ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TaskExecution taskExecution) {
    // Room's check, made before any transaction opens here, that throws if this blocking call is
    // made from inside a suspending transaction context where it is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskExecution.insert(taskExecution);
      // This only marks the transaction for commit; the commit itself happens in endTransaction.
      // If insert throws, this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends TaskExecution> taskExecution) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskExecution.insert(taskExecution);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TaskExecution taskExecution) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that number is dropped here. Updating an
      // entity that was never inserted therefore quietly does nothing.
      __updateAdapterOfTaskExecution.handle(taskExecution);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSyncState(final int toUpdate, final int status, final String locationId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement. It is bound before the transaction starts and handed back only
    // after the transaction ends, in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSyncState.acquire();
    // The argument order differs from the parameter list: status fills the SET placeholder and
    // toUpdate fills the WHERE placeholder, matching the SQL text.
    _stmt.bindLong(1, status);
    _stmt.bindLong(2, toUpdate);
    // A null locationId binds NULL, and locationId = NULL matches nothing, so the call then
    // updates no rows.
    if (locationId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, locationId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction so the statement is returned whether the update
      // succeeded or threw. Without it the cached statement would stay marked as in use, and later
      // callers would each get a freshly compiled copy.
      __preparedStmtOfClearSyncState.release(_stmt);
    }
  }

  @Override
  public int countByDate(final String date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlder.acquire();
    // A null date binds NULL. createdDate < NULL is never true, so nothing is deleted and 0 is
    // returned.
    if (date == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, date);
    }
    __db.beginTransaction();
    try {
      // The row count is captured before the commit is marked. The finally block still ends the
      // transaction and returns the statement to its shared slot after the return value is chosen.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOlder.release(_stmt);
    }
  }

  @Override
  public TaskExecution findByKey(final String taskExecutionKey, final String locationIdValue) {
    // Both conditions must hold. A row with the right key but a different locationId is not
    // returned, and a null in either argument makes a match impossible.
    final String _sql = "SELECT * FROM TaskExecution WHERE `key`=? AND locationId = ?";
    // Takes a pooled query object sized for two arguments. It goes back to the pool through
    // _statement.release() in the inner finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (taskExecutionKey == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, taskExecutionKey);
    }
    if (locationIdValue == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, locationIdValue);
    }
    // The arguments are bound before the transaction opens, because binding touches only the
    // in-memory query object; only the cursor work runs inside the transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the query with no cancellation signal. The cursor must be closed, and the inner
      // finally does that even when mapping a row throws.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are resolved once, by name, before any row is read. A missing column
        // throws here, so a table lacking one of these 23 columns fails before any entity is
        // built.
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfTaskMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMetaExecKey");
        final int _cursorIndexOfChecklistMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistMetaExecKey");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfCompletedSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "completedSteps");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
        final int _cursorIndexOfRunningTimeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTimeInSeconds");
        final int _cursorIndexOfEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "employee");
        final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
        final int _cursorIndexOfReviewer = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewer");
        final int _cursorIndexOfWasStartedInStore = CursorUtil.getColumnIndexOrThrow(_cursor, "wasStartedInStore");
        final int _cursorIndexOfWasCompletedInStore = CursorUtil.getColumnIndexOrThrow(_cursor, "wasCompletedInStore");
        final int _cursorIndexOfEmployeeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKey");
        final int _cursorIndexOfEmployeeKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKeyDash");
        final int _cursorIndexOfScheduledCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledCreatedDate");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final TaskExecution _result;
        // Only the first row is read and any further rows are ignored; an empty result leads to a
        // null return.
        if (_cursor.moveToFirst()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpTaskMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfTaskMetaExecKey)) {
            _tmpTaskMetaExecKey = null;
          } else {
            _tmpTaskMetaExecKey = _cursor.getString(_cursorIndexOfTaskMetaExecKey);
          }
          final String _tmpChecklistMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfChecklistMetaExecKey)) {
            _tmpChecklistMetaExecKey = null;
          } else {
            _tmpChecklistMetaExecKey = _cursor.getString(_cursorIndexOfChecklistMetaExecKey);
          }
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          final LocalDateTime _tmpStartDate;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfStartDate);
          }
          // startDate text is turned back into a LocalDateTime by parseDateTime, the counterpart
          // of the formatDateTime call used when binding. A NULL column is passed in as null.
          _tmpStartDate = DateTimeFormats.parseDateTime(_tmp);
          final String _tmpCompletedSteps;
          if (_cursor.isNull(_cursorIndexOfCompletedSteps)) {
            _tmpCompletedSteps = null;
          } else {
            _tmpCompletedSteps = _cursor.getString(_cursorIndexOfCompletedSteps);
          }
          final LocalDateTime _tmpEndDate;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfEndDate);
          }
          _tmpEndDate = DateTimeFormats.parseDateTime(_tmp_1);
          final long _tmpRunningTimeInSeconds;
          // runningTimeInSeconds is read with getLong and no isNull check, matching the primitive
          // field. A NULL in this column would come back as 0.
          _tmpRunningTimeInSeconds = _cursor.getLong(_cursorIndexOfRunningTimeInSeconds);
          final String _tmpEmployee;
          if (_cursor.isNull(_cursorIndexOfEmployee)) {
            _tmpEmployee = null;
          } else {
            _tmpEmployee = _cursor.getString(_cursorIndexOfEmployee);
          }
          final String _tmpUpdatedBy;
          if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
            _tmpUpdatedBy = null;
          } else {
            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
          }
          final String _tmpReviewer;
          if (_cursor.isNull(_cursorIndexOfReviewer)) {
            _tmpReviewer = null;
          } else {
            _tmpReviewer = _cursor.getString(_cursorIndexOfReviewer);
          }
          // A NULL column maps to a null Boolean. Any stored integer other than 0, not only 1,
          // maps to true.
          final Boolean _tmpWasStartedInStore;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfWasStartedInStore)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfWasStartedInStore);
          }
          if (_tmp_2 == null) {
            _tmpWasStartedInStore = null;
          } else {
            _tmpWasStartedInStore = _tmp_2 != 0;
          }
          final Boolean _tmpWasCompletedInStore;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfWasCompletedInStore)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfWasCompletedInStore);
          }
          if (_tmp_3 == null) {
            _tmpWasCompletedInStore = null;
          } else {
            _tmpWasCompletedInStore = _tmp_3 != 0;
          }
          final String _tmpEmployeeKey;
          if (_cursor.isNull(_cursorIndexOfEmployeeKey)) {
            _tmpEmployeeKey = null;
          } else {
            _tmpEmployeeKey = _cursor.getString(_cursorIndexOfEmployeeKey);
          }
          final String _tmpEmployeeKeyDash;
          if (_cursor.isNull(_cursorIndexOfEmployeeKeyDash)) {
            _tmpEmployeeKeyDash = null;
          } else {
            _tmpEmployeeKeyDash = _cursor.getString(_cursorIndexOfEmployeeKeyDash);
          }
          final LocalDate _tmpScheduledCreatedDate;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfScheduledCreatedDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfScheduledCreatedDate);
          }
          // scheduledCreatedDate is parsed with parseLocalDate, matching the date-only
          // formatLocalDate used when binding.
          _tmpScheduledCreatedDate = DateTimeFormats.parseLocalDate(_tmp_4);
          // The constructor takes the first 16 columns in table order. The last seven are assigned
          // through setters afterwards, so those setters must remain on TaskExecution for a row to
          // load fully.
          _result = new TaskExecution(_tmpKey,_tmpTaskMetaExecKey,_tmpChecklistMetaExecKey,_tmpStatus,_tmpStartDate,_tmpCompletedSteps,_tmpEndDate,_tmpRunningTimeInSeconds,_tmpEmployee,_tmpUpdatedBy,_tmpReviewer,_tmpWasStartedInStore,_tmpWasCompletedInStore,_tmpEmployeeKey,_tmpEmployeeKeyDash,_tmpScheduledCreatedDate);
          final LocalDateTime _tmpCreatedDate;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_5);
          _result.setCreatedDate(_tmpCreatedDate);
          final LocalDateTime _tmpUpdatedDate;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_6);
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
          final int _tmp_7;
          // isRemoved has no NULL branch because the field is a primitive. getInt yields 0 for a
          // NULL column, which reads as false.
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_7 != 0;
          _result.setRemoved(_tmpIsRemoved);
          final Integer _tmpMappedVersion;
          if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
            _tmpMappedVersion = null;
          } else {
            _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
          }
          _result.setMappedVersion(_tmpMappedVersion);
          final int _tmpSyncState;
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _result.setSyncState(_tmpSyncState);
        } else {
          // With no matching row the method returns null rather than throwing.
          _result = null;
        }
        // Even this read-only transaction is marked successful, so endTransaction commits rather
        // than rolls back. If the caller has its own transaction open, an inner transaction ended
        // without success would make that outer transaction fail, so this marking protects it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and the pooled statement are released before the outer finally ends the
        // transaction, so both are freed even if a conversion throws partway through a row.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TaskExecution findByTaskKeyAndDateRange(final String taskKey, final LocalDateTime fromDate,
      final LocalDateTime toDate, final String locationIdValue, final LocalDate scheduledDate) {
    // The join reaches TaskMetaExec only to filter on its taskKey and locationId. Selecting
    // execution.* keeps the result to TaskExecution columns, so names such as key and locationId
    // are not duplicated. BETWEEN includes both ends. datetime() returns NULL for text it cannot
    // read, and such a row fails the range test.
    final String _sql = "SELECT execution.* FROM TaskExecution execution INNER JOIN TaskMetaExec metaExec ON metaExec.`key` = execution.taskMetaExecKey WHERE metaExec.taskKey =? AND (datetime(execution.createdDate) BETWEEN datetime(?) AND datetime(?)) AND (execution.scheduledCreatedDate = ? or execution.scheduledCreatedDate IS NULL) AND execution.locationId = ? AND metaExec.locationId = ? ORDER BY execution.createdDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    if (taskKey == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, taskKey);
    }
    // fromDate and toDate use the same formatDateTime as the stored createdDate, so datetime()
    // reads both sides alike. If either is null, the bound NULL makes BETWEEN yield NULL and no
    // row qualifies.
    final String _tmp = DateTimeFormats.formatDateTime(fromDate);
    if (_tmp == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, _tmp);
    }
    final String _tmp_1 = DateTimeFormats.formatDateTime(toDate);
    if (_tmp_1 == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, _tmp_1);
    }
    // With a null scheduledDate, = NULL is never true, so only executions whose
    // scheduledCreatedDate is NULL can match.
    final String _tmp_2 = DateTimeFormats.formatLocalDate(scheduledDate);
    if (_tmp_2 == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, _tmp_2);
    }
    // locationIdValue is bound twice, at 5 for the execution and at 6 for the meta row, so both
    // sides must belong to the same location.
    if (locationIdValue == null) {
      _statement.bindNull(5);
    } else {
      _statement.bindString(5, locationIdValue);
    }
    if (locationIdValue == null) {
      _statement.bindNull(6);
    } else {
      _statement.bindString(6, locationIdValue);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // These lookups resolve by name against the execution.* columns only. A joined column with
        // the same name therefore cannot shadow the TaskExecution value.
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfTaskMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMetaExecKey");
        final int _cursorIndexOfChecklistMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistMetaExecKey");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfCompletedSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "completedSteps");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
        final int _cursorIndexOfRunningTimeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTimeInSeconds");
        final int _cursorIndexOfEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "employee");
        final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
        final int _cursorIndexOfReviewer = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewer");
        final int _cursorIndexOfWasStartedInStore = CursorUtil.getColumnIndexOrThrow(_cursor, "wasStartedInStore");
        final int _cursorIndexOfWasCompletedInStore = CursorUtil.getColumnIndexOrThrow(_cursor, "wasCompletedInStore");
        final int _cursorIndexOfEmployeeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKey");
        final int _cursorIndexOfEmployeeKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKeyDash");
        final int _cursorIndexOfScheduledCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledCreatedDate");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final TaskExecution _result;
        // LIMIT 1 leaves at most one row, the one whose createdDate text sorts highest. ORDER BY
        // compares raw text while the range test uses datetime(), and the two agree only if the
        // stored format sorts in time order as text.
        if (_cursor.moveToFirst()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpTaskMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfTaskMetaExecKey)) {
            _tmpTaskMetaExecKey = null;
          } else {
            _tmpTaskMetaExecKey = _cursor.getString(_cursorIndexOfTaskMetaExecKey);
          }
          final String _tmpChecklistMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfChecklistMetaExecKey)) {
            _tmpChecklistMetaExecKey = null;
          } else {
            _tmpChecklistMetaExecKey = _cursor.getString(_cursorIndexOfChecklistMetaExecKey);
          }
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          final LocalDateTime _tmpStartDate;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfStartDate);
          }
          _tmpStartDate = DateTimeFormats.parseDateTime(_tmp_3);
          final String _tmpCompletedSteps;
          if (_cursor.isNull(_cursorIndexOfCompletedSteps)) {
            _tmpCompletedSteps = null;
          } else {
            _tmpCompletedSteps = _cursor.getString(_cursorIndexOfCompletedSteps);
          }
          final LocalDateTime _tmpEndDate;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfEndDate);
          }
          _tmpEndDate = DateTimeFormats.parseDateTime(_tmp_4);
          final long _tmpRunningTimeInSeconds;
          _tmpRunningTimeInSeconds = _cursor.getLong(_cursorIndexOfRunningTimeInSeconds);
          final String _tmpEmployee;
          if (_cursor.isNull(_cursorIndexOfEmployee)) {
            _tmpEmployee = null;
          } else {
            _tmpEmployee = _cursor.getString(_cursorIndexOfEmployee);
          }
          final String _tmpUpdatedBy;
          if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
            _tmpUpdatedBy = null;
          } else {
            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
          }
          final String _tmpReviewer;
          if (_cursor.isNull(_cursorIndexOfReviewer)) {
            _tmpReviewer = null;
          } else {
            _tmpReviewer = _cursor.getString(_cursorIndexOfReviewer);
          }
          final Boolean _tmpWasStartedInStore;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfWasStartedInStore)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfWasStartedInStore);
          }
          if (_tmp_5 == null) {
            _tmpWasStartedInStore = null;
          } else {
            _tmpWasStartedInStore = _tmp_5 != 0;
          }
          final Boolean _tmpWasCompletedInStore;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfWasCompletedInStore)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfWasCompletedInStore);
          }
          if (_tmp_6 == null) {
            _tmpWasCompletedInStore = null;
          } else {
            _tmpWasCompletedInStore = _tmp_6 != 0;
          }
          final String _tmpEmployeeKey;
          if (_cursor.isNull(_cursorIndexOfEmployeeKey)) {
            _tmpEmployeeKey = null;
          } else {
            _tmpEmployeeKey = _cursor.getString(_cursorIndexOfEmployeeKey);
          }
          final String _tmpEmployeeKeyDash;
          if (_cursor.isNull(_cursorIndexOfEmployeeKeyDash)) {
            _tmpEmployeeKeyDash = null;
          } else {
            _tmpEmployeeKeyDash = _cursor.getString(_cursorIndexOfEmployeeKeyDash);
          }
          final LocalDate _tmpScheduledCreatedDate;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfScheduledCreatedDate)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfScheduledCreatedDate);
          }
          _tmpScheduledCreatedDate = DateTimeFormats.parseLocalDate(_tmp_7);
          _result = new TaskExecution(_tmpKey,_tmpTaskMetaExecKey,_tmpChecklistMetaExecKey,_tmpStatus,_tmpStartDate,_tmpCompletedSteps,_tmpEndDate,_tmpRunningTimeInSeconds,_tmpEmployee,_tmpUpdatedBy,_tmpReviewer,_tmpWasStartedInStore,_tmpWasCompletedInStore,_tmpEmployeeKey,_tmpEmployeeKeyDash,_tmpScheduledCreatedDate);
          final LocalDateTime _tmpCreatedDate;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_8);
          // createdDate is applied after construction. It is the same value the ORDER BY used to
          // choose this row.
          _result.setCreatedDate(_tmpCreatedDate);
          final LocalDateTime _tmpUpdatedDate;
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_9);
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
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_10 != 0;
          _result.setRemoved(_tmpIsRemoved);
          final Integer _tmpMappedVersion;
          if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
            _tmpMappedVersion = null;
          } else {
            _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
          }
          _result.setMappedVersion(_tmpMappedVersion);
          final int _tmpSyncState;
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _result.setSyncState(_tmpSyncState);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // The transaction is ended last. Because success was marked just before the return, the read
      // commits; if mapping threw instead, it rolls back and the exception leaves the method.
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<TaskExecution>> observeByDateAndChecklistMetaExecKey(final LocalDate reportDate,
      final String metaExecKey) {
    // date(createdDate) reduces the stored timestamp to its calendar day, and date(?) does the
    // same to the bound day, so every time of day on reportDate matches. Rows whose createdDate
    // cannot be read by date() yield NULL and never match.
    final String _sql = "SELECT * FROM TaskExecution WHERE employeeKey IS NOT NULL AND date(createdDate)= date(?) AND checklistMetaExecKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null reportDate binds NULL. date(NULL) is NULL, so the emitted list is always empty.
    final String _tmp = DateTimeFormats.formatLocalDate(reportDate);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    if (metaExecKey == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, metaExecKey);
    }
    // Room's invalidation tracker runs the callable while the LiveData has active observers: once
    // on activation and again whenever the TaskExecution table is written. Only that one table is
    // listed, so writes to other tables never trigger a refresh. The true argument marks the
    // computation as transactional.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TaskExecution"}, true, new Callable<List<TaskExecution>>() {
      @Override
      public List<TaskExecution> call() throws Exception {
        // Each run opens and commits its own transaction, so one refresh reads all of its rows
        // together rather than across interleaved writes.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfTaskMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMetaExecKey");
            final int _cursorIndexOfChecklistMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistMetaExecKey");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfCompletedSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "completedSteps");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfRunningTimeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTimeInSeconds");
            final int _cursorIndexOfEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "employee");
            final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
            final int _cursorIndexOfReviewer = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewer");
            final int _cursorIndexOfWasStartedInStore = CursorUtil.getColumnIndexOrThrow(_cursor, "wasStartedInStore");
            final int _cursorIndexOfWasCompletedInStore = CursorUtil.getColumnIndexOrThrow(_cursor, "wasCompletedInStore");
            final int _cursorIndexOfEmployeeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKey");
            final int _cursorIndexOfEmployeeKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKeyDash");
            final int _cursorIndexOfScheduledCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledCreatedDate");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
            final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
            final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
            final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
            final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
            // getCount sizes the list to the row count up front. The loop then appends one entity
            // per row in cursor order, which the SQL leaves unspecified because it has no ORDER
            // BY.
            final List<TaskExecution> _result = new ArrayList<TaskExecution>(_cursor.getCount());
            // moveToNext, starting from before the first row, visits every row once and ends by
            // returning false. Zero rows give an empty list, never null.
            while (_cursor.moveToNext()) {
              final TaskExecution _item;
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
              }
              final String _tmpTaskMetaExecKey;
              if (_cursor.isNull(_cursorIndexOfTaskMetaExecKey)) {
                _tmpTaskMetaExecKey = null;
              } else {
                _tmpTaskMetaExecKey = _cursor.getString(_cursorIndexOfTaskMetaExecKey);
              }
              final String _tmpChecklistMetaExecKey;
              if (_cursor.isNull(_cursorIndexOfChecklistMetaExecKey)) {
                _tmpChecklistMetaExecKey = null;
              } else {
                _tmpChecklistMetaExecKey = _cursor.getString(_cursorIndexOfChecklistMetaExecKey);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              final LocalDateTime _tmpStartDate;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfStartDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfStartDate);
              }
              _tmpStartDate = DateTimeFormats.parseDateTime(_tmp_1);
              final String _tmpCompletedSteps;
              if (_cursor.isNull(_cursorIndexOfCompletedSteps)) {
                _tmpCompletedSteps = null;
              } else {
                _tmpCompletedSteps = _cursor.getString(_cursorIndexOfCompletedSteps);
              }
              final LocalDateTime _tmpEndDate;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfEndDate)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfEndDate);
              }
              _tmpEndDate = DateTimeFormats.parseDateTime(_tmp_2);
              final long _tmpRunningTimeInSeconds;
              _tmpRunningTimeInSeconds = _cursor.getLong(_cursorIndexOfRunningTimeInSeconds);
              final String _tmpEmployee;
              if (_cursor.isNull(_cursorIndexOfEmployee)) {
                _tmpEmployee = null;
              } else {
                _tmpEmployee = _cursor.getString(_cursorIndexOfEmployee);
              }
              final String _tmpUpdatedBy;
              if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
                _tmpUpdatedBy = null;
              } else {
                _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
              }
              final String _tmpReviewer;
              if (_cursor.isNull(_cursorIndexOfReviewer)) {
                _tmpReviewer = null;
              } else {
                _tmpReviewer = _cursor.getString(_cursorIndexOfReviewer);
              }
              final Boolean _tmpWasStartedInStore;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfWasStartedInStore)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfWasStartedInStore);
              }
              if (_tmp_3 == null) {
                _tmpWasStartedInStore = null;
              } else {
                _tmpWasStartedInStore = _tmp_3 != 0;
              }
              final Boolean _tmpWasCompletedInStore;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfWasCompletedInStore)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfWasCompletedInStore);
              }
              if (_tmp_4 == null) {
                _tmpWasCompletedInStore = null;
              } else {
                _tmpWasCompletedInStore = _tmp_4 != 0;
              }
              final String _tmpEmployeeKey;
              if (_cursor.isNull(_cursorIndexOfEmployeeKey)) {
                _tmpEmployeeKey = null;
              } else {
                _tmpEmployeeKey = _cursor.getString(_cursorIndexOfEmployeeKey);
              }
              final String _tmpEmployeeKeyDash;
              if (_cursor.isNull(_cursorIndexOfEmployeeKeyDash)) {
                _tmpEmployeeKeyDash = null;
              } else {
                _tmpEmployeeKeyDash = _cursor.getString(_cursorIndexOfEmployeeKeyDash);
              }
              final LocalDate _tmpScheduledCreatedDate;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfScheduledCreatedDate)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfScheduledCreatedDate);
              }
              _tmpScheduledCreatedDate = DateTimeFormats.parseLocalDate(_tmp_5);
              _item = new TaskExecution(_tmpKey,_tmpTaskMetaExecKey,_tmpChecklistMetaExecKey,_tmpStatus,_tmpStartDate,_tmpCompletedSteps,_tmpEndDate,_tmpRunningTimeInSeconds,_tmpEmployee,_tmpUpdatedBy,_tmpReviewer,_tmpWasStartedInStore,_tmpWasCompletedInStore,_tmpEmployeeKey,_tmpEmployeeKeyDash,_tmpScheduledCreatedDate);
              final LocalDateTime _tmpCreatedDate;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfCreatedDate);
              }
              // The createdDate read here is the full timestamp, even though the query matched
              // only its day part.
              _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_6);
              _item.setCreatedDate(_tmpCreatedDate);
              final LocalDateTime _tmpUpdatedDate;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfUpdatedDate);
              }
              _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_7);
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
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsRemoved);
              _tmpIsRemoved = _tmp_8 != 0;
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
            // Only the cursor is closed after each run. The statement stays bound and is reused by
            // the next refresh, which is why its release is in finalize below instead.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<TaskExecution> findByKeys(final List<String> taskExecutionKeys,
      final String locationIdValue) {
    // The IN list is built at call time because its length depends on the input, so the SQL text
    // differs for each list size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TaskExecution WHERE `key` IN (");
    // size() is called directly on the list, so a null list throws NullPointerException before any
    // SQL is built.
    final int _inputSize = taskExecutionKeys.size();
    // appendPlaceholders writes n comma-separated question marks. For three keys the text becomes
    // IN (?,?,?). For zero keys it becomes IN (), which SQLite accepts and which matches no row,
    // so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND locationId = ");
    _stringBuilder.append("?");
    // Removed rows are filtered out here, unlike findByKey, which returns a row whatever its
    // isRemoved value.
    _stringBuilder.append(" AND isRemoved = 0");
    final String _sql = _stringBuilder.toString();
    // One placeholder per key plus one for the location. For example, keys [a, b, c] give 4
    // arguments, with the keys at 1 to 3 and the location at 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in list order. A null entry binds NULL, which IN never matches, and a key
    // listed twice still returns its row only once because IN is a membership test.
    for (String _item : taskExecutionKeys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The index is set explicitly to the slot after the keys, 1 + size, which is the same value
    // the loop left in _argIndex.
    _argIndex = 1 + _inputSize;
    if (locationIdValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationIdValue);
    }
    // The guard runs after all arguments are bound, as in the other lookups, because binding does
    // not touch the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfTaskMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMetaExecKey");
        final int _cursorIndexOfChecklistMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistMetaExecKey");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfCompletedSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "completedSteps");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
        final int _cursorIndexOfRunningTimeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTimeInSeconds");
        final int _cursorIndexOfEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "employee");
        final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
        final int _cursorIndexOfReviewer = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewer");
        final int _cursorIndexOfWasStartedInStore = CursorUtil.getColumnIndexOrThrow(_cursor, "wasStartedInStore");
        final int _cursorIndexOfWasCompletedInStore = CursorUtil.getColumnIndexOrThrow(_cursor, "wasCompletedInStore");
        final int _cursorIndexOfEmployeeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKey");
        final int _cursorIndexOfEmployeeKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKeyDash");
        final int _cursorIndexOfScheduledCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledCreatedDate");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final List<TaskExecution> _result = new ArrayList<TaskExecution>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TaskExecution _item_1;
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpTaskMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfTaskMetaExecKey)) {
            _tmpTaskMetaExecKey = null;
          } else {
            _tmpTaskMetaExecKey = _cursor.getString(_cursorIndexOfTaskMetaExecKey);
          }
          final String _tmpChecklistMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfChecklistMetaExecKey)) {
            _tmpChecklistMetaExecKey = null;
          } else {
            _tmpChecklistMetaExecKey = _cursor.getString(_cursorIndexOfChecklistMetaExecKey);
          }
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          final LocalDateTime _tmpStartDate;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfStartDate);
          }
          _tmpStartDate = DateTimeFormats.parseDateTime(_tmp);
          final String _tmpCompletedSteps;
          if (_cursor.isNull(_cursorIndexOfCompletedSteps)) {
            _tmpCompletedSteps = null;
          } else {
            _tmpCompletedSteps = _cursor.getString(_cursorIndexOfCompletedSteps);
          }
          final LocalDateTime _tmpEndDate;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfEndDate);
          }
          _tmpEndDate = DateTimeFormats.parseDateTime(_tmp_1);
          final long _tmpRunningTimeInSeconds;
          _tmpRunningTimeInSeconds = _cursor.getLong(_cursorIndexOfRunningTimeInSeconds);
          final String _tmpEmployee;
          if (_cursor.isNull(_cursorIndexOfEmployee)) {
            _tmpEmployee = null;
          } else {
            _tmpEmployee = _cursor.getString(_cursorIndexOfEmployee);
          }
          final String _tmpUpdatedBy;
          if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
            _tmpUpdatedBy = null;
          } else {
            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
          }
          final String _tmpReviewer;
          if (_cursor.isNull(_cursorIndexOfReviewer)) {
            _tmpReviewer = null;
          } else {
            _tmpReviewer = _cursor.getString(_cursorIndexOfReviewer);
          }
          final Boolean _tmpWasStartedInStore;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfWasStartedInStore)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfWasStartedInStore);
          }
          if (_tmp_2 == null) {
            _tmpWasStartedInStore = null;
          } else {
            _tmpWasStartedInStore = _tmp_2 != 0;
          }
          final Boolean _tmpWasCompletedInStore;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfWasCompletedInStore)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfWasCompletedInStore);
          }
          if (_tmp_3 == null) {
            _tmpWasCompletedInStore = null;
          } else {
            _tmpWasCompletedInStore = _tmp_3 != 0;
          }
          final String _tmpEmployeeKey;
          if (_cursor.isNull(_cursorIndexOfEmployeeKey)) {
            _tmpEmployeeKey = null;
          } else {
            _tmpEmployeeKey = _cursor.getString(_cursorIndexOfEmployeeKey);
          }
          final String _tmpEmployeeKeyDash;
          if (_cursor.isNull(_cursorIndexOfEmployeeKeyDash)) {
            _tmpEmployeeKeyDash = null;
          } else {
            _tmpEmployeeKeyDash = _cursor.getString(_cursorIndexOfEmployeeKeyDash);
          }
          final LocalDate _tmpScheduledCreatedDate;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfScheduledCreatedDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfScheduledCreatedDate);
          }
          _tmpScheduledCreatedDate = DateTimeFormats.parseLocalDate(_tmp_4);
          _item_1 = new TaskExecution(_tmpKey,_tmpTaskMetaExecKey,_tmpChecklistMetaExecKey,_tmpStatus,_tmpStartDate,_tmpCompletedSteps,_tmpEndDate,_tmpRunningTimeInSeconds,_tmpEmployee,_tmpUpdatedBy,_tmpReviewer,_tmpWasStartedInStore,_tmpWasCompletedInStore,_tmpEmployeeKey,_tmpEmployeeKeyDash,_tmpScheduledCreatedDate);
          final LocalDateTime _tmpCreatedDate;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_5);
          _item_1.setCreatedDate(_tmpCreatedDate);
          final LocalDateTime _tmpUpdatedDate;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_6);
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
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsRemoved);
          // isRemoved always reads false for rows here, since the query already required isRemoved
          // = 0.
          _tmpIsRemoved = _tmp_7 != 0;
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
        // The order of the returned list follows the cursor, which the SQL leaves unspecified, so
        // it need not match the order of taskExecutionKeys.
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TaskExecution> findByKeysAndDateRange(final List<String> taskExecutionKeys,
      final LocalDateTime fromDate, final LocalDateTime toDate, final String locationIdValue,
      final LocalDate scheduledDate) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TaskExecution WHERE `key` IN (");
    final int _inputSize = taskExecutionKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Unlike findByTaskKeyAndDateRange, this query filters TaskExecution alone, with no join to
    // TaskMetaExec. It also does not check isRemoved, so removed rows can be returned.
    _stringBuilder.append(") AND datetime(createdDate) BETWEEN datetime(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND datetime(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND locationId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND (scheduledCreatedDate = ");
    _stringBuilder.append("?");
    // ORDER BY createdDate DESC is applied before LIMIT 1, so the kept row is the one with the
    // highest createdDate text among those that pass every filter.
    _stringBuilder.append(" or scheduledCreatedDate IS NULL) ORDER BY createdDate DESC LIMIT 1");
    final String _sql = _stringBuilder.toString();
    // Four fixed arguments follow the keys. For example, with three keys the keys are at 1 to 3,
    // fromDate at 4, toDate at 5, locationIdValue at 6 and scheduledDate at 7, for a total of 7.
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : taskExecutionKeys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Each fixed argument's index is recomputed from the key count. The order here must match the
    // order of the question marks in the SQL fragments appended above.
    _argIndex = 1 + _inputSize;
    // A null fromDate or toDate binds NULL, which empties the result because BETWEEN with a NULL
    // bound is never true.
    final String _tmp = DateTimeFormats.formatDateTime(fromDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2 + _inputSize;
    final String _tmp_1 = DateTimeFormats.formatDateTime(toDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3 + _inputSize;
    if (locationIdValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationIdValue);
    }
    _argIndex = 4 + _inputSize;
    // A null scheduledDate leaves only rows whose scheduledCreatedDate is NULL, since = NULL never
    // holds.
    final String _tmp_2 = DateTimeFormats.formatLocalDate(scheduledDate);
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
        final int _cursorIndexOfTaskMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMetaExecKey");
        final int _cursorIndexOfChecklistMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistMetaExecKey");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfCompletedSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "completedSteps");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
        final int _cursorIndexOfRunningTimeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTimeInSeconds");
        final int _cursorIndexOfEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "employee");
        final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
        final int _cursorIndexOfReviewer = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewer");
        final int _cursorIndexOfWasStartedInStore = CursorUtil.getColumnIndexOrThrow(_cursor, "wasStartedInStore");
        final int _cursorIndexOfWasCompletedInStore = CursorUtil.getColumnIndexOrThrow(_cursor, "wasCompletedInStore");
        final int _cursorIndexOfEmployeeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKey");
        final int _cursorIndexOfEmployeeKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKeyDash");
        final int _cursorIndexOfScheduledCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledCreatedDate");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        // Because of LIMIT 1 the capacity taken from getCount is 0 or 1, and the loop body runs at
        // most once.
        final List<TaskExecution> _result = new ArrayList<TaskExecution>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TaskExecution _item_1;
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpTaskMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfTaskMetaExecKey)) {
            _tmpTaskMetaExecKey = null;
          } else {
            _tmpTaskMetaExecKey = _cursor.getString(_cursorIndexOfTaskMetaExecKey);
          }
          final String _tmpChecklistMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfChecklistMetaExecKey)) {
            _tmpChecklistMetaExecKey = null;
          } else {
            _tmpChecklistMetaExecKey = _cursor.getString(_cursorIndexOfChecklistMetaExecKey);
          }
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          final LocalDateTime _tmpStartDate;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfStartDate);
          }
          _tmpStartDate = DateTimeFormats.parseDateTime(_tmp_3);
          final String _tmpCompletedSteps;
          if (_cursor.isNull(_cursorIndexOfCompletedSteps)) {
            _tmpCompletedSteps = null;
          } else {
            _tmpCompletedSteps = _cursor.getString(_cursorIndexOfCompletedSteps);
          }
          final LocalDateTime _tmpEndDate;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfEndDate);
          }
          _tmpEndDate = DateTimeFormats.parseDateTime(_tmp_4);
          final long _tmpRunningTimeInSeconds;
          _tmpRunningTimeInSeconds = _cursor.getLong(_cursorIndexOfRunningTimeInSeconds);
          final String _tmpEmployee;
          if (_cursor.isNull(_cursorIndexOfEmployee)) {
            _tmpEmployee = null;
          } else {
            _tmpEmployee = _cursor.getString(_cursorIndexOfEmployee);
          }
          final String _tmpUpdatedBy;
          if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
            _tmpUpdatedBy = null;
          } else {
            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
          }
          final String _tmpReviewer;
          if (_cursor.isNull(_cursorIndexOfReviewer)) {
            _tmpReviewer = null;
          } else {
            _tmpReviewer = _cursor.getString(_cursorIndexOfReviewer);
          }
          final Boolean _tmpWasStartedInStore;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfWasStartedInStore)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfWasStartedInStore);
          }
          if (_tmp_5 == null) {
            _tmpWasStartedInStore = null;
          } else {
            _tmpWasStartedInStore = _tmp_5 != 0;
          }
          final Boolean _tmpWasCompletedInStore;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfWasCompletedInStore)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfWasCompletedInStore);
          }
          if (_tmp_6 == null) {
            _tmpWasCompletedInStore = null;
          } else {
            _tmpWasCompletedInStore = _tmp_6 != 0;
          }
          final String _tmpEmployeeKey;
          if (_cursor.isNull(_cursorIndexOfEmployeeKey)) {
            _tmpEmployeeKey = null;
          } else {
            _tmpEmployeeKey = _cursor.getString(_cursorIndexOfEmployeeKey);
          }
          final String _tmpEmployeeKeyDash;
          if (_cursor.isNull(_cursorIndexOfEmployeeKeyDash)) {
            _tmpEmployeeKeyDash = null;
          } else {
            _tmpEmployeeKeyDash = _cursor.getString(_cursorIndexOfEmployeeKeyDash);
          }
          final LocalDate _tmpScheduledCreatedDate;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfScheduledCreatedDate)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfScheduledCreatedDate);
          }
          _tmpScheduledCreatedDate = DateTimeFormats.parseLocalDate(_tmp_7);
          _item_1 = new TaskExecution(_tmpKey,_tmpTaskMetaExecKey,_tmpChecklistMetaExecKey,_tmpStatus,_tmpStartDate,_tmpCompletedSteps,_tmpEndDate,_tmpRunningTimeInSeconds,_tmpEmployee,_tmpUpdatedBy,_tmpReviewer,_tmpWasStartedInStore,_tmpWasCompletedInStore,_tmpEmployeeKey,_tmpEmployeeKeyDash,_tmpScheduledCreatedDate);
          final LocalDateTime _tmpCreatedDate;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_8);
          _item_1.setCreatedDate(_tmpCreatedDate);
          final LocalDateTime _tmpUpdatedDate;
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_9);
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
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_10 != 0;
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

  @Override
  public List<TaskExecution> getPagedByChecklist(final String locationIdValue,
      final String checklistKeyValue, final int numberOfDays, final int begin) {
    // The WHERE clause tests mCheckListMetaExecs columns, so an execution without a matching,
    // non-removed ChecklistMetaExec at the same location is dropped despite the LEFT JOIN. GROUP
    // BY Date(createdDate) collapses each day into one row, and the query does not fix which of
    // that day's executions supplies the columns.
    final String _sql = "SELECT mTaskExecutions.* FROM TaskExecution mTaskExecutions LEFT JOIN ChecklistMetaExec mCheckListMetaExecs ON mTaskExecutions.checklistMetaExecKey= mCheckListMetaExecs.`key` WHERE mCheckListMetaExecs.locationId=? AND mTaskExecutions.locationId=? AND mCheckListMetaExecs.checklistKey=? AND mTaskExecutions.employeeKey IS NOT NULL  AND mCheckListMetaExecs.isRemoved=0  AND mTaskExecutions.isRemoved =0 GROUP BY Date(mTaskExecutions.createdDate) ORDER BY mTaskExecutions.createdDate DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // locationIdValue fills both placeholder 1 and placeholder 2, so the checklist meta row and
    // the execution must share that location.
    if (locationIdValue == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, locationIdValue);
    }
    if (locationIdValue == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, locationIdValue);
    }
    if (checklistKeyValue == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, checklistKeyValue);
    }
    // numberOfDays is the LIMIT, the number of day-rows returned. SQLite treats a negative LIMIT
    // as no limit.
    _statement.bindLong(4, numberOfDays);
    // begin is the OFFSET counted in day-rows, not a page number. For example, numberOfDays 7 with
    // begin 14 skips the 14 newest days and returns the next 7, the 15th through 21st newest.
    _statement.bindLong(5, begin);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Grouping, ordering and paging all happen in this one query inside the transaction, so a
      // page is cut from a single read of the table.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfTaskMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMetaExecKey");
        final int _cursorIndexOfChecklistMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistMetaExecKey");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfCompletedSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "completedSteps");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
        final int _cursorIndexOfRunningTimeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTimeInSeconds");
        final int _cursorIndexOfEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "employee");
        final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
        final int _cursorIndexOfReviewer = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewer");
        final int _cursorIndexOfWasStartedInStore = CursorUtil.getColumnIndexOrThrow(_cursor, "wasStartedInStore");
        final int _cursorIndexOfWasCompletedInStore = CursorUtil.getColumnIndexOrThrow(_cursor, "wasCompletedInStore");
        final int _cursorIndexOfEmployeeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKey");
        final int _cursorIndexOfEmployeeKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKeyDash");
        final int _cursorIndexOfScheduledCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledCreatedDate");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final List<TaskExecution> _result = new ArrayList<TaskExecution>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TaskExecution _item;
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpTaskMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfTaskMetaExecKey)) {
            _tmpTaskMetaExecKey = null;
          } else {
            _tmpTaskMetaExecKey = _cursor.getString(_cursorIndexOfTaskMetaExecKey);
          }
          final String _tmpChecklistMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfChecklistMetaExecKey)) {
            _tmpChecklistMetaExecKey = null;
          } else {
            _tmpChecklistMetaExecKey = _cursor.getString(_cursorIndexOfChecklistMetaExecKey);
          }
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          final LocalDateTime _tmpStartDate;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfStartDate);
          }
          _tmpStartDate = DateTimeFormats.parseDateTime(_tmp);
          final String _tmpCompletedSteps;
          if (_cursor.isNull(_cursorIndexOfCompletedSteps)) {
            _tmpCompletedSteps = null;
          } else {
            _tmpCompletedSteps = _cursor.getString(_cursorIndexOfCompletedSteps);
          }
          final LocalDateTime _tmpEndDate;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfEndDate);
          }
          _tmpEndDate = DateTimeFormats.parseDateTime(_tmp_1);
          final long _tmpRunningTimeInSeconds;
          _tmpRunningTimeInSeconds = _cursor.getLong(_cursorIndexOfRunningTimeInSeconds);
          final String _tmpEmployee;
          if (_cursor.isNull(_cursorIndexOfEmployee)) {
            _tmpEmployee = null;
          } else {
            _tmpEmployee = _cursor.getString(_cursorIndexOfEmployee);
          }
          final String _tmpUpdatedBy;
          if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
            _tmpUpdatedBy = null;
          } else {
            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
          }
          final String _tmpReviewer;
          if (_cursor.isNull(_cursorIndexOfReviewer)) {
            _tmpReviewer = null;
          } else {
            _tmpReviewer = _cursor.getString(_cursorIndexOfReviewer);
          }
          final Boolean _tmpWasStartedInStore;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfWasStartedInStore)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfWasStartedInStore);
          }
          if (_tmp_2 == null) {
            _tmpWasStartedInStore = null;
          } else {
            _tmpWasStartedInStore = _tmp_2 != 0;
          }
          final Boolean _tmpWasCompletedInStore;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfWasCompletedInStore)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfWasCompletedInStore);
          }
          if (_tmp_3 == null) {
            _tmpWasCompletedInStore = null;
          } else {
            _tmpWasCompletedInStore = _tmp_3 != 0;
          }
          final String _tmpEmployeeKey;
          if (_cursor.isNull(_cursorIndexOfEmployeeKey)) {
            _tmpEmployeeKey = null;
          } else {
            _tmpEmployeeKey = _cursor.getString(_cursorIndexOfEmployeeKey);
          }
          final String _tmpEmployeeKeyDash;
          if (_cursor.isNull(_cursorIndexOfEmployeeKeyDash)) {
            _tmpEmployeeKeyDash = null;
          } else {
            _tmpEmployeeKeyDash = _cursor.getString(_cursorIndexOfEmployeeKeyDash);
          }
          final LocalDate _tmpScheduledCreatedDate;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfScheduledCreatedDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfScheduledCreatedDate);
          }
          _tmpScheduledCreatedDate = DateTimeFormats.parseLocalDate(_tmp_4);
          _item = new TaskExecution(_tmpKey,_tmpTaskMetaExecKey,_tmpChecklistMetaExecKey,_tmpStatus,_tmpStartDate,_tmpCompletedSteps,_tmpEndDate,_tmpRunningTimeInSeconds,_tmpEmployee,_tmpUpdatedBy,_tmpReviewer,_tmpWasStartedInStore,_tmpWasCompletedInStore,_tmpEmployeeKey,_tmpEmployeeKeyDash,_tmpScheduledCreatedDate);
          final LocalDateTime _tmpCreatedDate;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          // Each item's createdDate comes from the row SQLite kept for that day's group. It
          // identifies the day, but it need not be that day's earliest or latest execution.
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_5);
          _item.setCreatedDate(_tmpCreatedDate);
          final LocalDateTime _tmpUpdatedDate;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_6);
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
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_7 != 0;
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
        // Rows arrive sorted by createdDate descending after grouping, so index 0 holds the most
        // recent day.
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TaskExecution> findBySyncState(final int state, final String locationId) {
    final String _sql = "SELECT * FROM TaskExecution WHERE syncState=? AND  locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // state is bound as a long, matching the integer every adapter stores in syncState.
    _statement.bindLong(1, state);
    // A null locationId matches no row and yields an empty list.
    if (locationId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, locationId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfTaskMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMetaExecKey");
        final int _cursorIndexOfChecklistMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistMetaExecKey");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfCompletedSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "completedSteps");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
        final int _cursorIndexOfRunningTimeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTimeInSeconds");
        final int _cursorIndexOfEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "employee");
        final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
        final int _cursorIndexOfReviewer = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewer");
        final int _cursorIndexOfWasStartedInStore = CursorUtil.getColumnIndexOrThrow(_cursor, "wasStartedInStore");
        final int _cursorIndexOfWasCompletedInStore = CursorUtil.getColumnIndexOrThrow(_cursor, "wasCompletedInStore");
        final int _cursorIndexOfEmployeeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKey");
        final int _cursorIndexOfEmployeeKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKeyDash");
        final int _cursorIndexOfScheduledCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledCreatedDate");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final List<TaskExecution> _result = new ArrayList<TaskExecution>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TaskExecution _item;
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpTaskMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfTaskMetaExecKey)) {
            _tmpTaskMetaExecKey = null;
          } else {
            _tmpTaskMetaExecKey = _cursor.getString(_cursorIndexOfTaskMetaExecKey);
          }
          final String _tmpChecklistMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfChecklistMetaExecKey)) {
            _tmpChecklistMetaExecKey = null;
          } else {
            _tmpChecklistMetaExecKey = _cursor.getString(_cursorIndexOfChecklistMetaExecKey);
          }
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          final LocalDateTime _tmpStartDate;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfStartDate);
          }
          _tmpStartDate = DateTimeFormats.parseDateTime(_tmp);
          final String _tmpCompletedSteps;
          if (_cursor.isNull(_cursorIndexOfCompletedSteps)) {
            _tmpCompletedSteps = null;
          } else {
            _tmpCompletedSteps = _cursor.getString(_cursorIndexOfCompletedSteps);
          }
          final LocalDateTime _tmpEndDate;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfEndDate);
          }
          _tmpEndDate = DateTimeFormats.parseDateTime(_tmp_1);
          final long _tmpRunningTimeInSeconds;
          _tmpRunningTimeInSeconds = _cursor.getLong(_cursorIndexOfRunningTimeInSeconds);
          final String _tmpEmployee;
          if (_cursor.isNull(_cursorIndexOfEmployee)) {
            _tmpEmployee = null;
          } else {
            _tmpEmployee = _cursor.getString(_cursorIndexOfEmployee);
          }
          final String _tmpUpdatedBy;
          if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
            _tmpUpdatedBy = null;
          } else {
            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
          }
          final String _tmpReviewer;
          if (_cursor.isNull(_cursorIndexOfReviewer)) {
            _tmpReviewer = null;
          } else {
            _tmpReviewer = _cursor.getString(_cursorIndexOfReviewer);
          }
          final Boolean _tmpWasStartedInStore;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfWasStartedInStore)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfWasStartedInStore);
          }
          if (_tmp_2 == null) {
            _tmpWasStartedInStore = null;
          } else {
            _tmpWasStartedInStore = _tmp_2 != 0;
          }
          final Boolean _tmpWasCompletedInStore;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfWasCompletedInStore)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfWasCompletedInStore);
          }
          if (_tmp_3 == null) {
            _tmpWasCompletedInStore = null;
          } else {
            _tmpWasCompletedInStore = _tmp_3 != 0;
          }
          final String _tmpEmployeeKey;
          if (_cursor.isNull(_cursorIndexOfEmployeeKey)) {
            _tmpEmployeeKey = null;
          } else {
            _tmpEmployeeKey = _cursor.getString(_cursorIndexOfEmployeeKey);
          }
          final String _tmpEmployeeKeyDash;
          if (_cursor.isNull(_cursorIndexOfEmployeeKeyDash)) {
            _tmpEmployeeKeyDash = null;
          } else {
            _tmpEmployeeKeyDash = _cursor.getString(_cursorIndexOfEmployeeKeyDash);
          }
          final LocalDate _tmpScheduledCreatedDate;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfScheduledCreatedDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfScheduledCreatedDate);
          }
          _tmpScheduledCreatedDate = DateTimeFormats.parseLocalDate(_tmp_4);
          _item = new TaskExecution(_tmpKey,_tmpTaskMetaExecKey,_tmpChecklistMetaExecKey,_tmpStatus,_tmpStartDate,_tmpCompletedSteps,_tmpEndDate,_tmpRunningTimeInSeconds,_tmpEmployee,_tmpUpdatedBy,_tmpReviewer,_tmpWasStartedInStore,_tmpWasCompletedInStore,_tmpEmployeeKey,_tmpEmployeeKeyDash,_tmpScheduledCreatedDate);
          final LocalDateTime _tmpCreatedDate;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_5);
          _item.setCreatedDate(_tmpCreatedDate);
          final LocalDateTime _tmpUpdatedDate;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_6);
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
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_7 != 0;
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
          // The syncState read back always equals the state argument, since the query matched on
          // it.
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

  @Override
  public List<TaskExecution> getRunningTasks(final String locationId, final LocalDate activeDate) {
    // LIKE without wildcards acts as an equality test that ignores ASCII case in SQLite, so
    // inprogress or INPROGRESS also match. date(startDate) = date(?) compares calendar days only:
    // a row started at any time on activeDate qualifies, and a NULL startDate never does.
    final String _sql = "SELECT * FROM TaskExecution WHERE locationId = ? AND date(startDate)= date(?) AND status like 'InProgress' order by startDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (locationId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, locationId);
    }
    // activeDate is formatted with formatLocalDate and passed through date(). A null activeDate
    // makes every comparison NULL and leaves the list empty.
    final String _tmp = DateTimeFormats.formatLocalDate(activeDate);
    if (_tmp == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfTaskMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskMetaExecKey");
        final int _cursorIndexOfChecklistMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistMetaExecKey");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfCompletedSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "completedSteps");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
        final int _cursorIndexOfRunningTimeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTimeInSeconds");
        final int _cursorIndexOfEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "employee");
        final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
        final int _cursorIndexOfReviewer = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewer");
        final int _cursorIndexOfWasStartedInStore = CursorUtil.getColumnIndexOrThrow(_cursor, "wasStartedInStore");
        final int _cursorIndexOfWasCompletedInStore = CursorUtil.getColumnIndexOrThrow(_cursor, "wasCompletedInStore");
        final int _cursorIndexOfEmployeeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKey");
        final int _cursorIndexOfEmployeeKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKeyDash");
        final int _cursorIndexOfScheduledCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledCreatedDate");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final List<TaskExecution> _result = new ArrayList<TaskExecution>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TaskExecution _item;
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpTaskMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfTaskMetaExecKey)) {
            _tmpTaskMetaExecKey = null;
          } else {
            _tmpTaskMetaExecKey = _cursor.getString(_cursorIndexOfTaskMetaExecKey);
          }
          final String _tmpChecklistMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfChecklistMetaExecKey)) {
            _tmpChecklistMetaExecKey = null;
          } else {
            _tmpChecklistMetaExecKey = _cursor.getString(_cursorIndexOfChecklistMetaExecKey);
          }
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            // The status read back equals InProgress apart from letter case, because of the LIKE
            // test.
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          final LocalDateTime _tmpStartDate;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfStartDate);
          }
          // startDate is the column the query both filtered by day and sorted on in descending
          // order, so the first item has the latest start.
          _tmpStartDate = DateTimeFormats.parseDateTime(_tmp_1);
          final String _tmpCompletedSteps;
          if (_cursor.isNull(_cursorIndexOfCompletedSteps)) {
            _tmpCompletedSteps = null;
          } else {
            _tmpCompletedSteps = _cursor.getString(_cursorIndexOfCompletedSteps);
          }
          final LocalDateTime _tmpEndDate;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfEndDate);
          }
          _tmpEndDate = DateTimeFormats.parseDateTime(_tmp_2);
          final long _tmpRunningTimeInSeconds;
          _tmpRunningTimeInSeconds = _cursor.getLong(_cursorIndexOfRunningTimeInSeconds);
          final String _tmpEmployee;
          if (_cursor.isNull(_cursorIndexOfEmployee)) {
            _tmpEmployee = null;
          } else {
            _tmpEmployee = _cursor.getString(_cursorIndexOfEmployee);
          }
          final String _tmpUpdatedBy;
          if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
            _tmpUpdatedBy = null;
          } else {
            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
          }
          final String _tmpReviewer;
          if (_cursor.isNull(_cursorIndexOfReviewer)) {
            _tmpReviewer = null;
          } else {
            _tmpReviewer = _cursor.getString(_cursorIndexOfReviewer);
          }
          final Boolean _tmpWasStartedInStore;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfWasStartedInStore)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfWasStartedInStore);
          }
          if (_tmp_3 == null) {
            _tmpWasStartedInStore = null;
          } else {
            _tmpWasStartedInStore = _tmp_3 != 0;
          }
          final Boolean _tmpWasCompletedInStore;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfWasCompletedInStore)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfWasCompletedInStore);
          }
          if (_tmp_4 == null) {
            _tmpWasCompletedInStore = null;
          } else {
            _tmpWasCompletedInStore = _tmp_4 != 0;
          }
          final String _tmpEmployeeKey;
          if (_cursor.isNull(_cursorIndexOfEmployeeKey)) {
            _tmpEmployeeKey = null;
          } else {
            _tmpEmployeeKey = _cursor.getString(_cursorIndexOfEmployeeKey);
          }
          final String _tmpEmployeeKeyDash;
          if (_cursor.isNull(_cursorIndexOfEmployeeKeyDash)) {
            _tmpEmployeeKeyDash = null;
          } else {
            _tmpEmployeeKeyDash = _cursor.getString(_cursorIndexOfEmployeeKeyDash);
          }
          final LocalDate _tmpScheduledCreatedDate;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfScheduledCreatedDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfScheduledCreatedDate);
          }
          _tmpScheduledCreatedDate = DateTimeFormats.parseLocalDate(_tmp_5);
          _item = new TaskExecution(_tmpKey,_tmpTaskMetaExecKey,_tmpChecklistMetaExecKey,_tmpStatus,_tmpStartDate,_tmpCompletedSteps,_tmpEndDate,_tmpRunningTimeInSeconds,_tmpEmployee,_tmpUpdatedBy,_tmpReviewer,_tmpWasStartedInStore,_tmpWasCompletedInStore,_tmpEmployeeKey,_tmpEmployeeKeyDash,_tmpScheduledCreatedDate);
          final LocalDateTime _tmpCreatedDate;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_6);
          _item.setCreatedDate(_tmpCreatedDate);
          final LocalDateTime _tmpUpdatedDate;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_7);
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
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_8 != 0;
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

  /**
   * Static helper tied to no instance or query. It always returns Collections.emptyList(), an
   * immutable list, so any attempt to add to it throws UnsupportedOperationException.
   */
  public static List<Class<?>> getEmptyClassList() {
        return Collections.emptyList();
    }

  @Override
  public void delete(final List<? extends TaskExecution> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the DELETE once per element with the same compiled statement
      // and adds up the affected rows. This method does not return that total.
      __deletionAdapterOfTaskExecution.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits if handleMultiple finished. On an exception it rolls back, and the
      // exception propagates to the caller.
      __db.endTransaction();
    }
  }
}
