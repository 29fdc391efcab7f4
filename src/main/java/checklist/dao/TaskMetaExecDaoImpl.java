/*
 * Moves TaskMetaExec entities between Java objects and the TaskMetaExec SQLite table through the
 * Room library, using the one RoomDatabase passed to the constructor. Writes go through four
 * statement adapters and one shared update statement, all built in the constructor. Each of these
 * binds entity fields by position to the placeholders of its SQL text. Reads bind their arguments
 * into pooled queries, walk the cursor, and rebuild each entity from a 20-argument constructor
 * plus seven setters. Times cross the boundary as text through DateTimeFormats, and nullable
 * booleans as 1, 0 or NULL. Most calls open and close their own transaction on the shared
 * database.
 */
package checklist.dao;

import android.database.Cursor;

import app.checklist.sync.DateTimeFormats;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.checklist.persistence.database.entity.TaskMetaExec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

/**
 * Every public method except getRequiredConverters overrides an abstract one in TaskMetaExecDao,
 * so callers can hold the abstract type while this class supplies the SQL. An instance keeps no
 * per-call state apart from the reusable statements held in its fields.
 */
public final class TaskMetaExecDaoImpl extends TaskMetaExecDao {
  /**
   * Every statement and query below runs against this database. Each method first calls
   * assertNotSuspendingTransaction on it, and most bracket their work with beginTransaction and
   * endTransaction, so a failure part way leaves no partial write behind.
   */
  private final RoomDatabase database;

  /**
   * Writes whole entities with INSERT OR REPLACE. Both insert and insertAll use it, so inserting
   * an entity that clashes with a stored row on a unique column replaces the old row instead of
   * throwing.
   */
  private final EntityInsertionAdapter<TaskMetaExec> insertAdapter;

  /**
   * Binds exactly as the replacing adapter does, but its SQL uses INSERT OR ABORT. A clash on a
   * unique column therefore makes the insert fail with an exception, and the stored row is left as
   * it was.
   */
  private final EntityInsertionAdapter<TaskMetaExec> insertOrAbortAdapter;

  /**
   * Removes rows by key alone. Its bind fills only placeholder 1, so the other fields of the
   * entity passed in have no effect on which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<TaskMetaExec> deleteAdapter;

  /**
   * Rewrites all 27 columns of the row whose key equals the entity's key. It binds 28 values
   * because the key appears once in the SET list and again in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<TaskMetaExec> updateAdapter;

  /**
   * A single UPDATE reused by every updateSyncState call. acquire hands the statement out and
   * release must follow, so that the next caller can reuse the same compiled statement.
   */
  private final SharedSQLiteStatement syncStateUpdateStatement;

  /**
   * Creates the adapters up front. Each one only returns SQL text from createQuery, and the Room
   * base classes prepare a statement from that text when it is acquired.
   */
  public TaskMetaExecDaoImpl(RoomDatabase __roomDatabase) {
    this.database = __roomDatabase;
    // This anonymous subclass supplies the two pieces Room needs for an insert. bind copies one
    // entity into a prepared statement, and createQuery gives the SQL that statement was built
    // from.
    this.insertAdapter = new EntityInsertionAdapter<TaskMetaExec>(__roomDatabase) {
      @Override
      public void bind(SupportSQLiteStatement statement, TaskMetaExec entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // checklistMetaExecKey is stored as plain text. findByChecklistMetaExecKeyAndDate filters
        // on this exact value, so the same string must be used when querying.
        if (entity.getChecklistMetaExecKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getChecklistMetaExecKey());
        }
        if (entity.getAssignee() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAssignee());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCategory());
        }
        if (entity.getTaskLocation() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTaskLocation());
        }
        if (entity.getTimeLimit() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTimeLimit());
        }
        if (entity.getTimeLimitType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTimeLimitType());
        }
        final DateTimeFormats formats = DateTimeFormats.INSTANCE;
        // formatLocalTime turns the LocalTime into text. When it returns null the column gets
        // NULL, and the readers pass whatever text they find back through parseLocalTime.
        final String _tmp = DateTimeFormats.formatLocalTime(entity.getStartTime());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        final String _tmp_1 = DateTimeFormats.formatLocalTime(entity.getEndTime());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        if (entity.getComplexity() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getComplexity());
        }
        // A nullable Boolean becomes a three-state column: TRUE binds 1, FALSE binds 0 and null
        // binds NULL. The readers map any non-zero value back to true, so a stored 1 reads as TRUE
        // and NULL reads as null.
        final Integer _tmp_2;
        if (entity.isEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_2);
        }
        if (entity.getSeverity() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSeverity());
        }
        // score has no null branch, so the column always receives a number. displayOrder at
        // position 17 and syncState at position 27 are handled the same way.
        statement.bindLong(14, entity.getScore());
        final Integer _tmp_3;
        if (entity.getAreStepsCheckable() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getAreStepsCheckable() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_3);
        }
        if (entity.getHtmlDescription() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getHtmlDescription());
        }
        statement.bindLong(17, entity.getDisplayOrder());
        if (entity.getTaskKey() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getTaskKey());
        }
        final Integer _tmp_4;
        if (entity.isRequired() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isRequired() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_4);
        }
        // metaDate, createdDate and updatedDate are stored as the text formatDateTime produces.
        // The date queries compare updatedDate with DateTime(?) as text. Those comparisons only
        // order correctly when the stored text sorts the same way as that function's output.
        final String _tmp_5 = DateTimeFormats.formatDateTime(entity.getMetaDate());
        if (_tmp_5 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_5);
        }
        final String _tmp_6 = DateTimeFormats.formatDateTime(entity.getCreatedDate());
        if (_tmp_6 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_6);
        }
        final String _tmp_7 = DateTimeFormats.formatDateTime(entity.getUpdatedDate());
        if (_tmp_7 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_7);
        }
        if (entity.getCreatedBy() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getCreatedBy());
        }
        // locationId goes to position 24. Every reader here filters on locationId equal to an
        // argument, and an equality test against NULL is never true. A row saved with a null
        // location is therefore never returned by any of them.
        if (entity.getLocationId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getLocationId());
        }
        // isRemoved is a plain boolean with no null case, so the column always holds 1 or 0. The
        // date queries keep only rows where isRemoved = 0.
        final int _tmp_8 = entity.isRemoved() ? 1 : 0;
        statement.bindLong(25, _tmp_8);
        // mappedVersion is nullable and is bound as a long only when present. A missing version is
        // stored as NULL rather than as 0.
        if (entity.getMappedVersion() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getMappedVersion());
        }
        // syncState is always bound. findBySyncState and updateSyncState select rows by this value
        // together with locationId.
        statement.bindLong(27, entity.getSyncState());
      }

      @Override
      public String createQuery() {
        // The column list and the 27 question marks must stay in step with the binds above. OR
        // REPLACE makes SQLite delete any row that clashes on a unique constraint before it writes
        // this one.
        return "INSERT OR REPLACE INTO `TaskMetaExec` (`key`,`name`,`checklistMetaExecKey`,`assignee`,`category`,`taskLocation`,`timeLimit`,`timeLimitType`,`startTime`,`endTime`,`complexity`,`isEnabled`,`severity`,`score`,`areStepsCheckable`,`htmlDescription`,`displayOrder`,`taskKey`,`isRequired`,`metaDate`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Uses the same 27 binds in the same order as the replacing adapter; only the conflict clause
    // in its SQL differs.
    this.insertOrAbortAdapter = new EntityInsertionAdapter<TaskMetaExec>(__roomDatabase) {
      @Override
      public void bind(SupportSQLiteStatement statement, TaskMetaExec entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getChecklistMetaExecKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getChecklistMetaExecKey());
        }
        if (entity.getAssignee() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAssignee());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCategory());
        }
        if (entity.getTaskLocation() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTaskLocation());
        }
        if (entity.getTimeLimit() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTimeLimit());
        }
        if (entity.getTimeLimitType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTimeLimitType());
        }
        // Converts start and end times the same way as the replacing adapter, so both insert paths
        // store identical text for the same entity.
        final DateTimeFormats formats = DateTimeFormats.INSTANCE;
        final String _tmp = DateTimeFormats.formatLocalTime(entity.getStartTime());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        final String _tmp_1 = DateTimeFormats.formatLocalTime(entity.getEndTime());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        if (entity.getComplexity() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getComplexity());
        }
        final Integer _tmp_2;
        if (entity.isEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_2);
        }
        if (entity.getSeverity() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSeverity());
        }
        statement.bindLong(14, entity.getScore());
        final Integer _tmp_3;
        if (entity.getAreStepsCheckable() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getAreStepsCheckable() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_3);
        }
        if (entity.getHtmlDescription() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getHtmlDescription());
        }
        statement.bindLong(17, entity.getDisplayOrder());
        if (entity.getTaskKey() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getTaskKey());
        }
        final Integer _tmp_4;
        if (entity.isRequired() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isRequired() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_4);
        }
        final String _tmp_5 = DateTimeFormats.formatDateTime(entity.getMetaDate());
        if (_tmp_5 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_5);
        }
        final String _tmp_6 = DateTimeFormats.formatDateTime(entity.getCreatedDate());
        if (_tmp_6 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_6);
        }
        final String _tmp_7 = DateTimeFormats.formatDateTime(entity.getUpdatedDate());
        if (_tmp_7 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_7);
        }
        if (entity.getCreatedBy() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getCreatedBy());
        }
        if (entity.getLocationId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getLocationId());
        }
        final int _tmp_8 = entity.isRemoved() ? 1 : 0;
        statement.bindLong(25, _tmp_8);
        if (entity.getMappedVersion() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getMappedVersion());
        }
        statement.bindLong(27, entity.getSyncState());
      }

      @Override
      public String createQuery() {
        // With OR ABORT, a conflict undoes only this statement and throws. Rows written earlier in
        // the same transaction are discarded only if the caller's transaction then ends without
        // being marked successful.
        return "INSERT OR ABORT INTO `TaskMetaExec` (`key`,`name`,`checklistMetaExecKey`,`assignee`,`category`,`taskLocation`,`timeLimit`,`timeLimitType`,`startTime`,`endTime`,`complexity`,`isEnabled`,`severity`,`score`,`areStepsCheckable`,`htmlDescription`,`displayOrder`,`taskKey`,`isRequired`,`metaDate`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // The delete adapter binds nothing beyond the key.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<TaskMetaExec>(__roomDatabase) {
      @Override
      public void bind(SupportSQLiteStatement statement, TaskMetaExec entity) {
        // Only the key is bound. A null key binds NULL, and key = NULL matches no row, so deleting
        // such an entity removes nothing.
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `TaskMetaExec` WHERE `key` = ?";
      }
    };
    // The update adapter reuses the field-by-field binding of the insert adapters so that its SET
    // list lines up column for column.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<TaskMetaExec>(__roomDatabase) {
      @Override
      public void bind(SupportSQLiteStatement statement, TaskMetaExec entity) {
        // The first 27 binds follow the insert order exactly, so the SET list receives each value
        // in the matching column.
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getChecklistMetaExecKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getChecklistMetaExecKey());
        }
        if (entity.getAssignee() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAssignee());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCategory());
        }
        if (entity.getTaskLocation() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTaskLocation());
        }
        if (entity.getTimeLimit() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTimeLimit());
        }
        if (entity.getTimeLimitType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTimeLimitType());
        }
        final DateTimeFormats formats = DateTimeFormats.INSTANCE;
        final String _tmp = DateTimeFormats.formatLocalTime(entity.getStartTime());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        final String _tmp_1 = DateTimeFormats.formatLocalTime(entity.getEndTime());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        if (entity.getComplexity() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getComplexity());
        }
        final Integer _tmp_2;
        if (entity.isEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_2);
        }
        if (entity.getSeverity() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSeverity());
        }
        statement.bindLong(14, entity.getScore());
        final Integer _tmp_3;
        if (entity.getAreStepsCheckable() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getAreStepsCheckable() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_3);
        }
        if (entity.getHtmlDescription() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getHtmlDescription());
        }
        statement.bindLong(17, entity.getDisplayOrder());
        if (entity.getTaskKey() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getTaskKey());
        }
        final Integer _tmp_4;
        if (entity.isRequired() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isRequired() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_4);
        }
        final String _tmp_5 = DateTimeFormats.formatDateTime(entity.getMetaDate());
        if (_tmp_5 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_5);
        }
        final String _tmp_6 = DateTimeFormats.formatDateTime(entity.getCreatedDate());
        if (_tmp_6 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_6);
        }
        final String _tmp_7 = DateTimeFormats.formatDateTime(entity.getUpdatedDate());
        if (_tmp_7 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_7);
        }
        if (entity.getCreatedBy() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getCreatedBy());
        }
        if (entity.getLocationId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getLocationId());
        }
        final int _tmp_8 = entity.isRemoved() ? 1 : 0;
        statement.bindLong(25, _tmp_8);
        if (entity.getMappedVersion() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getMappedVersion());
        }
        statement.bindLong(27, entity.getSyncState());
        // The key is bound a second time, for the WHERE clause. Because the SET list writes the
        // same key back, the row keeps its key. A null key matches no row, so that update changes
        // nothing.
        if (entity.getKey() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getKey());
        }
      }

      @Override
      public String createQuery() {
        // With OR ABORT, new values that break a constraint make the statement fail and throw,
        // rather than skipping the row.
        return "UPDATE OR ABORT `TaskMetaExec` SET `key` = ?,`name` = ?,`checklistMetaExecKey` = ?,`assignee` = ?,`category` = ?,`taskLocation` = ?,`timeLimit` = ?,`timeLimitType` = ?,`startTime` = ?,`endTime` = ?,`complexity` = ?,`isEnabled` = ?,`severity` = ?,`score` = ?,`areStepsCheckable` = ?,`htmlDescription` = ?,`displayOrder` = ?,`taskKey` = ?,`isRequired` = ?,`metaDate` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }
    };
    // This is the only statement not tied to an entity. The caller binds the new state, the old
    // state and the location, in that order.
    this.syncStateUpdateStatement = new SharedSQLiteStatement(__roomDatabase) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new value in SET, 2 is the state to match and 3 is the location.
        // The column is written syncstate in lower case but still names syncState, because SQLite
        // matches identifiers without regard to case.
        final String _query = "UPDATE TaskMetaExec set syncstate=? WHERE syncstate=? AND locationId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so no converter classes are registered for this DAO. Date and time
   * fields are converted inline by the direct DateTimeFormats calls in each bind and reader.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns every row whose locationId equals the argument, including removed and disabled ones.
   * There is no ORDER BY, so row order is whatever SQLite yields. A null locationId binds NULL and
   * matches nothing, giving an empty list rather than the rows that have no location.
   */
  @Override
  public List<TaskMetaExec> getAllByLocation(final String locationId) {
    // SELECT * returns every column, and the reader looks each one up by name, so the physical
    // column order of the table does not matter here.
    final String _sql = "SELECT * FROM TaskMetaExec WHERE locationId = ?";
    // acquire takes a pooled query object with one argument slot. The finally block releases it
    // back to the pool only after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // This Room guard runs before any work and throws rather than let this blocking call go ahead
    // while a suspending transaction is active.
    database.assertNotSuspendingTransaction();
    // The read runs inside a transaction so that the whole cursor comes from one consistent state
    // of the table. setTransactionSuccessful is reached only after every row has been mapped.
    database.beginTransaction();
    try {
      // false uses the cursor as returned instead of first copying it into memory; null means no
      // cancellation signal is passed.
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
        // throws IllegalArgumentException if any of these names is missing from the result.
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfChecklistMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistMetaExecKey");
        final int _cursorIndexOfAssignee = CursorUtil.getColumnIndexOrThrow(_cursor, "assignee");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
        final int _cursorIndexOfTaskLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "taskLocation");
        final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLimit");
        final int _cursorIndexOfTimeLimitType = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLimitType");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
        final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
        final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
        final int _cursorIndexOfSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "severity");
        final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
        final int _cursorIndexOfAreStepsCheckable = CursorUtil.getColumnIndexOrThrow(_cursor, "areStepsCheckable");
        final int _cursorIndexOfHtmlDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlDescription");
        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
        final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
        final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequired");
        final int _cursorIndexOfMetaDate = CursorUtil.getColumnIndexOrThrow(_cursor, "metaDate");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        // getCount is used only as the starting capacity of the list. An empty result gives an
        // empty list, never null.
        final List<TaskMetaExec> _result = new ArrayList<TaskMetaExec>(_cursor.getCount());
        // Each pass maps one row. Every nullable column is checked with isNull first, so SQL NULL
        // becomes Java null and not a default value such as 0.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpChecklistMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfChecklistMetaExecKey)) {
            _tmpChecklistMetaExecKey = null;
          } else {
            _tmpChecklistMetaExecKey = _cursor.getString(_cursorIndexOfChecklistMetaExecKey);
          }
          final String _tmpAssignee;
          if (_cursor.isNull(_cursorIndexOfAssignee)) {
            _tmpAssignee = null;
          } else {
            _tmpAssignee = _cursor.getString(_cursorIndexOfAssignee);
          }
          final String _tmpCategory;
          if (_cursor.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
          }
          final String _tmpTaskLocation;
          if (_cursor.isNull(_cursorIndexOfTaskLocation)) {
            _tmpTaskLocation = null;
          } else {
            _tmpTaskLocation = _cursor.getString(_cursorIndexOfTaskLocation);
          }
          final String _tmpTimeLimit;
          if (_cursor.isNull(_cursorIndexOfTimeLimit)) {
            _tmpTimeLimit = null;
          } else {
            _tmpTimeLimit = _cursor.getString(_cursorIndexOfTimeLimit);
          }
          final String _tmpTimeLimitType;
          if (_cursor.isNull(_cursorIndexOfTimeLimitType)) {
            _tmpTimeLimitType = null;
          } else {
            _tmpTimeLimitType = _cursor.getString(_cursorIndexOfTimeLimitType);
          }
          final LocalTime _tmpStartTime;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfStartTime);
          }
          // The time text goes to parseLocalTime even when it is null, so how a missing value is
          // converted is left to DateTimeFormats.
          _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp);
          final LocalTime _tmpEndTime;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfEndTime);
          }
          _tmpEndTime = DateTimeFormats.parseLocalTime(_tmp_1);
          final String _tmpComplexity;
          if (_cursor.isNull(_cursorIndexOfComplexity)) {
            _tmpComplexity = null;
          } else {
            _tmpComplexity = _cursor.getString(_cursorIndexOfComplexity);
          }
          // isEnabled is read as an Integer and then mapped: NULL stays null, 0 becomes false, and
          // any other number, such as 1 or 2, becomes true.
          final Boolean _tmpIsEnabled;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnabled);
          }
          if (_tmp_2 == null) {
            _tmpIsEnabled = null;
          } else {
            _tmpIsEnabled = _tmp_2 != 0;
          }
          final String _tmpSeverity;
          if (_cursor.isNull(_cursorIndexOfSeverity)) {
            _tmpSeverity = null;
          } else {
            _tmpSeverity = _cursor.getString(_cursorIndexOfSeverity);
          }
          final int _tmpScore;
          // score is read with getInt and no null check, because the entity takes it as a plain
          // int.
          _tmpScore = _cursor.getInt(_cursorIndexOfScore);
          final Boolean _tmpAreStepsCheckable;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfAreStepsCheckable)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfAreStepsCheckable);
          }
          if (_tmp_3 == null) {
            _tmpAreStepsCheckable = null;
          } else {
            _tmpAreStepsCheckable = _tmp_3 != 0;
          }
          final String _tmpHtmlDescription;
          if (_cursor.isNull(_cursorIndexOfHtmlDescription)) {
            _tmpHtmlDescription = null;
          } else {
            _tmpHtmlDescription = _cursor.getString(_cursorIndexOfHtmlDescription);
          }
          final int _tmpDisplayOrder;
          // displayOrder is read the same way. The result list is not sorted by it; that is left
          // to the caller.
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
          final String _tmpTaskKey;
          if (_cursor.isNull(_cursorIndexOfTaskKey)) {
            _tmpTaskKey = null;
          } else {
            _tmpTaskKey = _cursor.getString(_cursorIndexOfTaskKey);
          }
          final Boolean _tmpIsRequired;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfIsRequired)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRequired);
          }
          if (_tmp_4 == null) {
            _tmpIsRequired = null;
          } else {
            _tmpIsRequired = _tmp_4 != 0;
          }
          final LocalDateTime _tmpMetaDate;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfMetaDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfMetaDate);
          }
          _tmpMetaDate = DateTimeFormats.parseDateTime(_tmp_5);
          final TaskMetaExec _item;
          // The constructor takes the first 20 columns, and the other seven, from createdDate
          // through syncState, are set afterwards. A new column must be mapped either in this call
          // or in a setter below, in every reader.
          _item = new TaskMetaExec(_tmpKey, _tmpName, _tmpChecklistMetaExecKey, _tmpAssignee, _tmpCategory, _tmpTaskLocation, _tmpTimeLimit, _tmpTimeLimitType, _tmpStartTime, _tmpEndTime, _tmpComplexity, _tmpIsEnabled, _tmpSeverity, _tmpScore, _tmpAreStepsCheckable, _tmpHtmlDescription, _tmpDisplayOrder, _tmpTaskKey, _tmpIsRequired, _tmpMetaDate);
          final LocalDateTime _tmpCreatedDate;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_6);
          // createdDate is parsed from text like metaDate and applied with a setter, since the
          // constructor does not take it.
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
          // isRemoved is read with getInt and no null check, and any non-zero value counts as
          // removed.
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_8 != 0;
          _item.setRemoved(_tmpIsRemoved);
          final Integer _tmpMappedVersion;
          if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
            _tmpMappedVersion = null;
          } else {
            _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
          }
          // mappedVersion stays an Integer, so a NULL column comes back as null and not as 0.
          _item.setMappedVersion(_tmpMappedVersion);
          final int _tmpSyncState;
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _item.setSyncState(_tmpSyncState);
          // Items are added in cursor order, which is unspecified here because the query has no
          // ORDER BY.
          _result.add(_item);
        }
        // The transaction is marked successful only once the loop completes. If any conversion
        // throws, endTransaction runs without that mark and the exception reaches the caller.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before the pooled query is released, and both happen even when
        // mapping throws.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // The outer finally ends the transaction after the cursor and query have been cleaned up, on
      // both the normal path and the exception path.
      database.endTransaction();
    }
  }

  /**
   * Returns every row of one location that is at the given sync state, in no set order. For
   * example, findBySyncState(1, "A") gives the rows whose syncState is 1 and whose locationId is
   * A. A following updateSyncState(1, 2, "A") then moves exactly those rows to state 2.
   */
  @Override
  public List<TaskMetaExec> findBySyncState(final int syncState, final String locationId) {
    final String _sql = "SELECT * FROM TaskMetaExec WHERE syncState=? AND locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // syncState is an int, so it is always bound as a number. Only a null locationId can bind
    // NULL, and that makes the result empty.
    _statement.bindLong(_argIndex, syncState);
    _argIndex = 2;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    database.assertNotSuspendingTransaction();
    // Uses the same transaction, cursor and cleanup pattern as getAllByLocation, so a failure
    // while mapping leaves the table untouched and releases the pooled query.
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfChecklistMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistMetaExecKey");
        final int _cursorIndexOfAssignee = CursorUtil.getColumnIndexOrThrow(_cursor, "assignee");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
        final int _cursorIndexOfTaskLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "taskLocation");
        final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLimit");
        final int _cursorIndexOfTimeLimitType = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLimitType");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
        final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
        final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
        final int _cursorIndexOfSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "severity");
        final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
        final int _cursorIndexOfAreStepsCheckable = CursorUtil.getColumnIndexOrThrow(_cursor, "areStepsCheckable");
        final int _cursorIndexOfHtmlDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlDescription");
        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
        final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
        final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequired");
        final int _cursorIndexOfMetaDate = CursorUtil.getColumnIndexOrThrow(_cursor, "metaDate");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final List<TaskMetaExec> _result = new ArrayList<TaskMetaExec>(_cursor.getCount());
        // Maps each row field by field exactly as getAllByLocation does, so a column change has to
        // be repeated in every reader in this class.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpChecklistMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfChecklistMetaExecKey)) {
            _tmpChecklistMetaExecKey = null;
          } else {
            _tmpChecklistMetaExecKey = _cursor.getString(_cursorIndexOfChecklistMetaExecKey);
          }
          final String _tmpAssignee;
          if (_cursor.isNull(_cursorIndexOfAssignee)) {
            _tmpAssignee = null;
          } else {
            _tmpAssignee = _cursor.getString(_cursorIndexOfAssignee);
          }
          final String _tmpCategory;
          if (_cursor.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
          }
          final String _tmpTaskLocation;
          if (_cursor.isNull(_cursorIndexOfTaskLocation)) {
            _tmpTaskLocation = null;
          } else {
            _tmpTaskLocation = _cursor.getString(_cursorIndexOfTaskLocation);
          }
          final String _tmpTimeLimit;
          if (_cursor.isNull(_cursorIndexOfTimeLimit)) {
            _tmpTimeLimit = null;
          } else {
            _tmpTimeLimit = _cursor.getString(_cursorIndexOfTimeLimit);
          }
          final String _tmpTimeLimitType;
          if (_cursor.isNull(_cursorIndexOfTimeLimitType)) {
            _tmpTimeLimitType = null;
          } else {
            _tmpTimeLimitType = _cursor.getString(_cursorIndexOfTimeLimitType);
          }
          final LocalTime _tmpStartTime;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfStartTime);
          }
          _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp);
          final LocalTime _tmpEndTime;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfEndTime);
          }
          _tmpEndTime = DateTimeFormats.parseLocalTime(_tmp_1);
          final String _tmpComplexity;
          if (_cursor.isNull(_cursorIndexOfComplexity)) {
            _tmpComplexity = null;
          } else {
            _tmpComplexity = _cursor.getString(_cursorIndexOfComplexity);
          }
          final Boolean _tmpIsEnabled;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnabled);
          }
          if (_tmp_2 == null) {
            _tmpIsEnabled = null;
          } else {
            _tmpIsEnabled = _tmp_2 != 0;
          }
          final String _tmpSeverity;
          if (_cursor.isNull(_cursorIndexOfSeverity)) {
            _tmpSeverity = null;
          } else {
            _tmpSeverity = _cursor.getString(_cursorIndexOfSeverity);
          }
          final int _tmpScore;
          _tmpScore = _cursor.getInt(_cursorIndexOfScore);
          final Boolean _tmpAreStepsCheckable;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfAreStepsCheckable)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfAreStepsCheckable);
          }
          if (_tmp_3 == null) {
            _tmpAreStepsCheckable = null;
          } else {
            _tmpAreStepsCheckable = _tmp_3 != 0;
          }
          final String _tmpHtmlDescription;
          if (_cursor.isNull(_cursorIndexOfHtmlDescription)) {
            _tmpHtmlDescription = null;
          } else {
            _tmpHtmlDescription = _cursor.getString(_cursorIndexOfHtmlDescription);
          }
          final int _tmpDisplayOrder;
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
          final String _tmpTaskKey;
          if (_cursor.isNull(_cursorIndexOfTaskKey)) {
            _tmpTaskKey = null;
          } else {
            _tmpTaskKey = _cursor.getString(_cursorIndexOfTaskKey);
          }
          final Boolean _tmpIsRequired;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfIsRequired)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRequired);
          }
          if (_tmp_4 == null) {
            _tmpIsRequired = null;
          } else {
            _tmpIsRequired = _tmp_4 != 0;
          }
          final LocalDateTime _tmpMetaDate;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfMetaDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfMetaDate);
          }
          _tmpMetaDate = DateTimeFormats.parseDateTime(_tmp_5);
          final TaskMetaExec _item;
          _item = new TaskMetaExec(_tmpKey, _tmpName, _tmpChecklistMetaExecKey, _tmpAssignee, _tmpCategory, _tmpTaskLocation, _tmpTimeLimit, _tmpTimeLimitType, _tmpStartTime, _tmpEndTime, _tmpComplexity, _tmpIsEnabled, _tmpSeverity, _tmpScore, _tmpAreStepsCheckable, _tmpHtmlDescription, _tmpDisplayOrder, _tmpTaskKey, _tmpIsRequired, _tmpMetaDate);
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
          // syncState is read with no null check, which matches the way the insert adapters always
          // bind a number into it.
          _item.setSyncState(_tmpSyncState);
          _result.add(_item);
        }
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the version of one task that was current at a given moment. The inner query takes that
   * task's rows in the location with updatedDate at or before the date and finds the latest
   * updatedDate. The outer join keeps only rows with exactly that updatedDate that are enabled and
   * not removed. Example: versions at 09:00, 10:00 and 12:00 with date 11:00 give maxdate 10:00,
   * so the 10:00 row is returned. If that row is removed or disabled the result is null, because
   * the 09:00 row does not equal maxdate.
   */
  @Override
  public TaskMetaExec findByTaskAndDate(final String taskKey, final String locationId,
      final LocalDateTime date) {
    // taskKey is fixed by the WHERE clause, so grouping by it yields at most one group. Mixed-case
    // names such as LocationId and UpdatedDate still resolve to the table's columns, because
    // SQLite ignores identifier case.
    final String _sql = "SELECT me.* FROM TaskMetaExec me\n" +
            "                        INNER JOIN (\n" +
            "                            SELECT taskKey ID, Max(UpdatedDate) as maxdate\n" +
            "                            FROM TaskMetaExec\n" +
            "                            WHERE LocationId = ? and taskKey = ? AND UpdatedDate <= DateTime(?)\n" +
            "                            GROUP BY taskKey) gme\n" +
            "                            ON me.taskKey = gme.ID\n" +
            "                            AND me.UpdatedDate = gme.maxdate AND me.isRemoved = 0 AND me.isEnabled = 1\n" +
            "                            ORDER BY me.createdDate DESC";
    // The placeholders appear in the SQL as location, task and date. That puts the first two in
    // the reverse order of the method's parameters, and the binding below follows the SQL order,
    // not the signature.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    _argIndex = 2;
    if (taskKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskKey);
    }
    _argIndex = 3;
    // The date becomes text through formatDateTime and then passes through SQLite's DateTime
    // function. A null date binds NULL, DateTime(NULL) is NULL, and the comparison then matches no
    // row, so the method returns null. Text that DateTime cannot parse also yields NULL, with the
    // same result.
    final String _tmp = DateTimeFormats.formatDateTime(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Runs in a transaction like the list readers, even though at most one row is mapped.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfChecklistMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistMetaExecKey");
        final int _cursorIndexOfAssignee = CursorUtil.getColumnIndexOrThrow(_cursor, "assignee");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
        final int _cursorIndexOfTaskLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "taskLocation");
        final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLimit");
        final int _cursorIndexOfTimeLimitType = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLimitType");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
        final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
        final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
        final int _cursorIndexOfSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "severity");
        final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
        final int _cursorIndexOfAreStepsCheckable = CursorUtil.getColumnIndexOrThrow(_cursor, "areStepsCheckable");
        final int _cursorIndexOfHtmlDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlDescription");
        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
        final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
        final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequired");
        final int _cursorIndexOfMetaDate = CursorUtil.getColumnIndexOrThrow(_cursor, "metaDate");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final TaskMetaExec _result;
        // Only the first row is mapped. If several rows of the task share the latest updatedDate,
        // ORDER BY createdDate DESC makes the one created last win. With no row at all, the method
        // returns null.
        if (_cursor.moveToFirst()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpChecklistMetaExecKey;
          if (_cursor.isNull(_cursorIndexOfChecklistMetaExecKey)) {
            _tmpChecklistMetaExecKey = null;
          } else {
            _tmpChecklistMetaExecKey = _cursor.getString(_cursorIndexOfChecklistMetaExecKey);
          }
          final String _tmpAssignee;
          if (_cursor.isNull(_cursorIndexOfAssignee)) {
            _tmpAssignee = null;
          } else {
            _tmpAssignee = _cursor.getString(_cursorIndexOfAssignee);
          }
          final String _tmpCategory;
          if (_cursor.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
          }
          final String _tmpTaskLocation;
          if (_cursor.isNull(_cursorIndexOfTaskLocation)) {
            _tmpTaskLocation = null;
          } else {
            _tmpTaskLocation = _cursor.getString(_cursorIndexOfTaskLocation);
          }
          final String _tmpTimeLimit;
          if (_cursor.isNull(_cursorIndexOfTimeLimit)) {
            _tmpTimeLimit = null;
          } else {
            _tmpTimeLimit = _cursor.getString(_cursorIndexOfTimeLimit);
          }
          final String _tmpTimeLimitType;
          if (_cursor.isNull(_cursorIndexOfTimeLimitType)) {
            _tmpTimeLimitType = null;
          } else {
            _tmpTimeLimitType = _cursor.getString(_cursorIndexOfTimeLimitType);
          }
          final LocalTime _tmpStartTime;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
          }
          _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp_1);
          final LocalTime _tmpEndTime;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfEndTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfEndTime);
          }
          _tmpEndTime = DateTimeFormats.parseLocalTime(_tmp_2);
          final String _tmpComplexity;
          if (_cursor.isNull(_cursorIndexOfComplexity)) {
            _tmpComplexity = null;
          } else {
            _tmpComplexity = _cursor.getString(_cursorIndexOfComplexity);
          }
          final Boolean _tmpIsEnabled;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabled);
          }
          if (_tmp_3 == null) {
            _tmpIsEnabled = null;
          } else {
            _tmpIsEnabled = _tmp_3 != 0;
          }
          final String _tmpSeverity;
          if (_cursor.isNull(_cursorIndexOfSeverity)) {
            _tmpSeverity = null;
          } else {
            _tmpSeverity = _cursor.getString(_cursorIndexOfSeverity);
          }
          final int _tmpScore;
          _tmpScore = _cursor.getInt(_cursorIndexOfScore);
          final Boolean _tmpAreStepsCheckable;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfAreStepsCheckable)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfAreStepsCheckable);
          }
          if (_tmp_4 == null) {
            _tmpAreStepsCheckable = null;
          } else {
            _tmpAreStepsCheckable = _tmp_4 != 0;
          }
          final String _tmpHtmlDescription;
          if (_cursor.isNull(_cursorIndexOfHtmlDescription)) {
            _tmpHtmlDescription = null;
          } else {
            _tmpHtmlDescription = _cursor.getString(_cursorIndexOfHtmlDescription);
          }
          final int _tmpDisplayOrder;
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
          final String _tmpTaskKey;
          if (_cursor.isNull(_cursorIndexOfTaskKey)) {
            _tmpTaskKey = null;
          } else {
            _tmpTaskKey = _cursor.getString(_cursorIndexOfTaskKey);
          }
          final Boolean _tmpIsRequired;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfIsRequired)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsRequired);
          }
          if (_tmp_5 == null) {
            _tmpIsRequired = null;
          } else {
            _tmpIsRequired = _tmp_5 != 0;
          }
          final LocalDateTime _tmpMetaDate;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfMetaDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfMetaDate);
          }
          _tmpMetaDate = DateTimeFormats.parseDateTime(_tmp_6);
          // The single result is built the same way as each list item elsewhere: 20 constructor
          // arguments first, then the seven setters below.
          _result = new TaskMetaExec(_tmpKey, _tmpName, _tmpChecklistMetaExecKey, _tmpAssignee, _tmpCategory, _tmpTaskLocation, _tmpTimeLimit, _tmpTimeLimitType, _tmpStartTime, _tmpEndTime, _tmpComplexity, _tmpIsEnabled, _tmpSeverity, _tmpScore, _tmpAreStepsCheckable, _tmpHtmlDescription, _tmpDisplayOrder, _tmpTaskKey, _tmpIsRequired, _tmpMetaDate);
          final LocalDateTime _tmpCreatedDate;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_7);
          _result.setCreatedDate(_tmpCreatedDate);
          final LocalDateTime _tmpUpdatedDate;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_8);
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
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_9 != 0;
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
          // No matching row leaves the result null, and the transaction is still marked
          // successful, since nothing was written.
          _result = null;
        }
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Uses the same subquery as findByTaskAndDate, but the outer condition is updatedDate <=
   * maxdate. It therefore returns the keys of every enabled, non-removed version of the task up to
   * the latest one before the date, newest first. With versions at 09:00, 10:00 and 12:00 and date
   * 11:00, it returns the 10:00 key and then the 09:00 key.
   */
  @Override
  public List<String> getKeysByTaskAndDate(final String taskKey, final String locationId,
      final LocalDateTime date) {
    // The alias gme names the per-task result of the subquery. Its ID column is the taskKey, and
    // maxdate is the latest updatedDate not after the bound date.
    final String _sql = "SELECT me.key FROM TaskMetaExec me\n" +
            "   INNER JOIN (\n" +
            "   SELECT taskKey ID, Max(UpdatedDate) as maxdate\n" +
            "   FROM TaskMetaExec\n" +
            "   WHERE LocationId = ? and taskKey = ? AND UpdatedDate <= DateTime(?)\n" +
            "   GROUP BY taskKey) gme\n" +
            "   ON me.taskKey = gme.ID\n" +
            "   AND me.UpdatedDate <= gme.maxdate AND me.isRemoved = 0 AND me.isEnabled = 1\n" +
            "   ORDER BY me.updatedDate DESC";
    // The arguments bind in the same location, task, date order as findByTaskAndDate, for the same
    // reason.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    _argIndex = 2;
    if (taskKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskKey);
    }
    _argIndex = 3;
    final String _tmp = DateTimeFormats.formatDateTime(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        // The query selects only one column, so each value is read at index 0 with no name lookup.
        // A row with a NULL key puts null into the list.
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _item;
          if (_cursor.isNull(0)) {
            _item = null;
          } else {
            _item = _cursor.getString(0);
          }
          _result.add(_item);
        }
        // The read-only transaction commits only after every key has been copied out of the
        // cursor.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  /**
   * For one checklist key and location, finds for each taskKey the latest updatedDate not after
   * the date. It returns each task's row at that moment if the row is enabled and not removed,
   * ordered by createdDate descending. Example: task A updated at 08:00 and 10:00, task B at
   * 09:00, date 09:30 gives A's 08:00 row and B's 09:00 row.
   */
  @Override
  public List<TaskMetaExec> findByChecklistMetaExecKeyAndDate(final String checklistMetaExecKey,
      final String locationId, final LocalDateTime date) {
    // The inner query filters on location, checklist key and date, and then groups per taskKey.
    // The outer join matches rows back by taskKey and the exact maxdate.
    final String _sql = "select me.* from TaskMetaExec me\n" +
            "inner join (\n" +
            "    select taskKey ID, Max(UpdatedDate) as maxdate\n" +
            "    from TaskMetaExec \n" +
            "    where LocationId = ?\n" +
            " AND checklistMetaExecKey =? and UpdatedDate <= DateTime(?) " +
            "    group by taskKey) gme\n" +
            "    on me.taskKey = gme.ID\n" +
            "    and me.UpdatedDate = gme.maxdate and me.isRemoved = 0 and me.isEnabled = 1 " +
            "   ORDER BY me.createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    _argIndex = 2;
    if (checklistMetaExecKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, checklistMetaExecKey);
    }
    _argIndex = 3;
    // A null date, or text DateTime cannot parse, gives NULL in the comparison and so an empty
    // list.
    final String _tmp = DateTimeFormats.formatDateTime(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Unlike the first four readers, this one queries without beginTransaction. Cleanup is the
    // single finally that closes the cursor and releases the query.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChecklistMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistMetaExecKey");
      final int _cursorIndexOfAssignee = CursorUtil.getColumnIndexOrThrow(_cursor, "assignee");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfTaskLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "taskLocation");
      final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLimit");
      final int _cursorIndexOfTimeLimitType = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLimitType");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "severity");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfAreStepsCheckable = CursorUtil.getColumnIndexOrThrow(_cursor, "areStepsCheckable");
      final int _cursorIndexOfHtmlDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlDescription");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequired");
      final int _cursorIndexOfMetaDate = CursorUtil.getColumnIndexOrThrow(_cursor, "metaDate");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      // The starting capacity comes from the row count, and an empty result returns an empty list.
      final List<TaskMetaExec> _result = new ArrayList<TaskMetaExec>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpChecklistMetaExecKey;
        if (_cursor.isNull(_cursorIndexOfChecklistMetaExecKey)) {
          _tmpChecklistMetaExecKey = null;
        } else {
          _tmpChecklistMetaExecKey = _cursor.getString(_cursorIndexOfChecklistMetaExecKey);
        }
        final String _tmpAssignee;
        if (_cursor.isNull(_cursorIndexOfAssignee)) {
          _tmpAssignee = null;
        } else {
          _tmpAssignee = _cursor.getString(_cursorIndexOfAssignee);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpTaskLocation;
        if (_cursor.isNull(_cursorIndexOfTaskLocation)) {
          _tmpTaskLocation = null;
        } else {
          _tmpTaskLocation = _cursor.getString(_cursorIndexOfTaskLocation);
        }
        final String _tmpTimeLimit;
        if (_cursor.isNull(_cursorIndexOfTimeLimit)) {
          _tmpTimeLimit = null;
        } else {
          _tmpTimeLimit = _cursor.getString(_cursorIndexOfTimeLimit);
        }
        final String _tmpTimeLimitType;
        if (_cursor.isNull(_cursorIndexOfTimeLimitType)) {
          _tmpTimeLimitType = null;
        } else {
          _tmpTimeLimitType = _cursor.getString(_cursorIndexOfTimeLimitType);
        }
        final LocalTime _tmpStartTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
        }
        _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp_1);
        final LocalTime _tmpEndTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfEndTime);
        }
        _tmpEndTime = DateTimeFormats.parseLocalTime(_tmp_2);
        final String _tmpComplexity;
        if (_cursor.isNull(_cursorIndexOfComplexity)) {
          _tmpComplexity = null;
        } else {
          _tmpComplexity = _cursor.getString(_cursorIndexOfComplexity);
        }
        final Boolean _tmpIsEnabled;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabled);
        }
        if (_tmp_3 == null) {
          _tmpIsEnabled = null;
        } else {
          _tmpIsEnabled = _tmp_3 != 0;
        }
        final String _tmpSeverity;
        if (_cursor.isNull(_cursorIndexOfSeverity)) {
          _tmpSeverity = null;
        } else {
          _tmpSeverity = _cursor.getString(_cursorIndexOfSeverity);
        }
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        final Boolean _tmpAreStepsCheckable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAreStepsCheckable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfAreStepsCheckable);
        }
        if (_tmp_4 == null) {
          _tmpAreStepsCheckable = null;
        } else {
          _tmpAreStepsCheckable = _tmp_4 != 0;
        }
        final String _tmpHtmlDescription;
        if (_cursor.isNull(_cursorIndexOfHtmlDescription)) {
          _tmpHtmlDescription = null;
        } else {
          _tmpHtmlDescription = _cursor.getString(_cursorIndexOfHtmlDescription);
        }
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        final String _tmpTaskKey;
        if (_cursor.isNull(_cursorIndexOfTaskKey)) {
          _tmpTaskKey = null;
        } else {
          _tmpTaskKey = _cursor.getString(_cursorIndexOfTaskKey);
        }
        final Boolean _tmpIsRequired;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsRequired)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsRequired);
        }
        if (_tmp_5 == null) {
          _tmpIsRequired = null;
        } else {
          _tmpIsRequired = _tmp_5 != 0;
        }
        final LocalDateTime _tmpMetaDate;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMetaDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfMetaDate);
        }
        _tmpMetaDate = DateTimeFormats.parseDateTime(_tmp_6);
        final TaskMetaExec _item;
        _item = new TaskMetaExec(_tmpKey, _tmpName, _tmpChecklistMetaExecKey, _tmpAssignee, _tmpCategory, _tmpTaskLocation, _tmpTimeLimit, _tmpTimeLimitType, _tmpStartTime, _tmpEndTime, _tmpComplexity, _tmpIsEnabled, _tmpSeverity, _tmpScore, _tmpAreStepsCheckable, _tmpHtmlDescription, _tmpDisplayOrder, _tmpTaskKey, _tmpIsRequired, _tmpMetaDate);
        final LocalDateTime _tmpCreatedDate;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_7);
        _item.setCreatedDate(_tmpCreatedDate);
        final LocalDateTime _tmpUpdatedDate;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_8);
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
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp_9 != 0;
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
      // Returns straight from the try block, so no transaction state is involved; the finally
      // still closes the cursor and releases the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Applies the same per-task latest-version selection as the checklist query, but across every
   * task in the location. Example: task A at 08:00 and 10:00, B at 09:00 and C at 12:00, with date
   * 11:00, gives A's 10:00 row and B's 09:00 row. C is left out because its only version is after
   * the date.
   */
  @Override
  public List<TaskMetaExec> getByDate(final String locationId, final LocalDateTime date) {
    final String _sql = "select me.* from TaskMetaExec me\n" +
            "inner join (\n" +
            "    select taskKey ID, Max(UpdatedDate) as maxdate\n" +
            "    from TaskMetaExec \n" +
            "    where LocationId = ?\n" +
            "  and UpdatedDate <= DateTime(?) " +
            "    group by taskKey) gme\n" +
            "    on me.taskKey = gme.ID\n" +
            "    and me.UpdatedDate = gme.maxdate and me.isRemoved = 0 and me.isEnabled = 1 " +
            "   ORDER BY me.createdDate DESC";
    // Two argument slots, location then date, in the order they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    _argIndex = 2;
    // A null date binds NULL, DateTime(NULL) is NULL, and no row passes the comparison, so the
    // list is empty.
    final String _tmp = DateTimeFormats.formatDateTime(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    database.assertNotSuspendingTransaction();
    // Like findByChecklistMetaExecKeyAndDate, this query runs without an explicit transaction.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChecklistMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistMetaExecKey");
      final int _cursorIndexOfAssignee = CursorUtil.getColumnIndexOrThrow(_cursor, "assignee");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfTaskLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "taskLocation");
      final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLimit");
      final int _cursorIndexOfTimeLimitType = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLimitType");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "severity");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfAreStepsCheckable = CursorUtil.getColumnIndexOrThrow(_cursor, "areStepsCheckable");
      final int _cursorIndexOfHtmlDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlDescription");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequired");
      final int _cursorIndexOfMetaDate = CursorUtil.getColumnIndexOrThrow(_cursor, "metaDate");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      // Rows are mapped exactly as in the other readers, in the createdDate-descending order of
      // the query.
      final List<TaskMetaExec> _result = new ArrayList<TaskMetaExec>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpChecklistMetaExecKey;
        if (_cursor.isNull(_cursorIndexOfChecklistMetaExecKey)) {
          _tmpChecklistMetaExecKey = null;
        } else {
          _tmpChecklistMetaExecKey = _cursor.getString(_cursorIndexOfChecklistMetaExecKey);
        }
        final String _tmpAssignee;
        if (_cursor.isNull(_cursorIndexOfAssignee)) {
          _tmpAssignee = null;
        } else {
          _tmpAssignee = _cursor.getString(_cursorIndexOfAssignee);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpTaskLocation;
        if (_cursor.isNull(_cursorIndexOfTaskLocation)) {
          _tmpTaskLocation = null;
        } else {
          _tmpTaskLocation = _cursor.getString(_cursorIndexOfTaskLocation);
        }
        final String _tmpTimeLimit;
        if (_cursor.isNull(_cursorIndexOfTimeLimit)) {
          _tmpTimeLimit = null;
        } else {
          _tmpTimeLimit = _cursor.getString(_cursorIndexOfTimeLimit);
        }
        final String _tmpTimeLimitType;
        if (_cursor.isNull(_cursorIndexOfTimeLimitType)) {
          _tmpTimeLimitType = null;
        } else {
          _tmpTimeLimitType = _cursor.getString(_cursorIndexOfTimeLimitType);
        }
        final LocalTime _tmpStartTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
        }
        _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp_1);
        final LocalTime _tmpEndTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfEndTime);
        }
        _tmpEndTime = DateTimeFormats.parseLocalTime(_tmp_2);
        final String _tmpComplexity;
        if (_cursor.isNull(_cursorIndexOfComplexity)) {
          _tmpComplexity = null;
        } else {
          _tmpComplexity = _cursor.getString(_cursorIndexOfComplexity);
        }
        final Boolean _tmpIsEnabled;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabled);
        }
        if (_tmp_3 == null) {
          _tmpIsEnabled = null;
        } else {
          _tmpIsEnabled = _tmp_3 != 0;
        }
        final String _tmpSeverity;
        if (_cursor.isNull(_cursorIndexOfSeverity)) {
          _tmpSeverity = null;
        } else {
          _tmpSeverity = _cursor.getString(_cursorIndexOfSeverity);
        }
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        final Boolean _tmpAreStepsCheckable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAreStepsCheckable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfAreStepsCheckable);
        }
        if (_tmp_4 == null) {
          _tmpAreStepsCheckable = null;
        } else {
          _tmpAreStepsCheckable = _tmp_4 != 0;
        }
        final String _tmpHtmlDescription;
        if (_cursor.isNull(_cursorIndexOfHtmlDescription)) {
          _tmpHtmlDescription = null;
        } else {
          _tmpHtmlDescription = _cursor.getString(_cursorIndexOfHtmlDescription);
        }
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        final String _tmpTaskKey;
        if (_cursor.isNull(_cursorIndexOfTaskKey)) {
          _tmpTaskKey = null;
        } else {
          _tmpTaskKey = _cursor.getString(_cursorIndexOfTaskKey);
        }
        final Boolean _tmpIsRequired;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsRequired)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsRequired);
        }
        if (_tmp_5 == null) {
          _tmpIsRequired = null;
        } else {
          _tmpIsRequired = _tmp_5 != 0;
        }
        final LocalDateTime _tmpMetaDate;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMetaDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfMetaDate);
        }
        _tmpMetaDate = DateTimeFormats.parseDateTime(_tmp_6);
        final TaskMetaExec _item;
        _item = new TaskMetaExec(_tmpKey, _tmpName, _tmpChecklistMetaExecKey, _tmpAssignee, _tmpCategory, _tmpTaskLocation, _tmpTimeLimit, _tmpTimeLimitType, _tmpStartTime, _tmpEndTime, _tmpComplexity, _tmpIsEnabled, _tmpSeverity, _tmpScore, _tmpAreStepsCheckable, _tmpHtmlDescription, _tmpDisplayOrder, _tmpTaskKey, _tmpIsRequired, _tmpMetaDate);
        final LocalDateTime _tmpCreatedDate;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_7);
        _item.setCreatedDate(_tmpCreatedDate);
        final LocalDateTime _tmpUpdatedDate;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_8);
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
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp_9 != 0;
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
      // An empty list comes back when no task in the location has a qualifying version.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Moves every row of one location from currentSyncState to newSyncState in a single statement.
   * Example: updateSyncState(0, 1, "L") sets syncState to 1 on all rows in L that are now at 0,
   * and rows at any other state are untouched. A null locationId matches no row.
   */
  @Override
  public void updateSyncState(final int currentSyncState, final int newSyncState,
      final String locationId) {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally after
    // endTransaction, so it is handed back even if the update throws.
    final SupportSQLiteStatement _stmt = this.syncStateUpdateStatement.acquire();
    int _argIndex = 1;
    // Arguments are bound in placeholder order, which puts the new state first although it is the
    // method's second parameter.
    _stmt.bindLong(_argIndex, newSyncState);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, currentSyncState);
    _argIndex = 3;
    if (locationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locationId);
    }
    // The update runs inside its own transaction, so it either applies to all matching rows or, if
    // it throws, to none of them.
    this.database.beginTransaction();
    try {
      // The affected-row count is discarded, so callers get no sign of whether any row matched.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.syncStateUpdateStatement.release(_stmt);
    }
  }

  /**
   * Writes every entity through the replacing adapter inside one transaction. If any insert
   * throws, the transaction ends without being marked successful and none of the list is kept. An
   * empty list opens and commits a transaction that writes nothing.
   */
  @Override
  public void insertAll(final List<? extends TaskMetaExec> tasks) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The adapter binds and executes its INSERT OR REPLACE statement once per element, in list
      // order. A later element that clashes with an earlier one therefore replaces it.
      insertAdapter.insert(tasks);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Writes one entity with INSERT OR REPLACE, so a row that clashes with it on a unique column is
   * replaced, not reported.
   */
  @Override
  public void insert(final TaskMetaExec taskMetaExec) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The insert runs inside the method's own transaction, committed only if it returns
      // normally.
      insertAdapter.insert(taskMetaExec);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the entity's key with all of the entity's fields. If no row
   * has that key, nothing changes and no exception is raised.
   */
  @Override
  public void update(final TaskMetaExec taskMetaExec) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds the 28 values and runs the UPDATE once. Its affected-row count is not passed
      // back to the caller.
      updateAdapter.handle(taskMetaExec);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes the row for each entity's key inside a single transaction, so a failure part way keeps
   * every row. Keys that are not stored are passed over without error.
   */
  @Override
  public void delete(final List<? extends TaskMetaExec> item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple runs the key-only DELETE once per element. When two entities share a key,
      // the first removes the row and the second finds nothing.
      deleteAdapter.handleMultiple(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
