/*
 * Maps Task objects to and from rows of the SQLite table tasks through Room, binding 24 columns in
 * a fixed order on write and rebuilding each Task field by field on read. The constructor builds
 * four statement adapters over the shared RoomDatabase: a replace-on-conflict insert, an
 * abort-on-conflict insert, a delete by key and an update by key. The write methods hand Task
 * values to these adapters. The query methods bind their arguments to a pooled RoomSQLiteQuery,
 * open a cursor and look up column indexes by name, then turn SQL NULLs, 1/0 integers and
 * date/time text back into Java values. Time and date columns are stored as text written by
 * DateTimeFormats format calls and read back with its matching parse calls.
 */
package checklist.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.checklist.sync.DateTimeFormats;

import com.bridabex.checklist.persistence.database.entity.Task;
import com.bridabex.goops.database.DaoSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete DAO for tasks. Every query and write goes through the single RoomDatabase held in __db,
 * and the adapters below are built once per instance and then reused by each call.
 */
public final class TaskDaoImpl extends TaskDao {
  /**
   * The database that all adapters, queries and transactions in this class run against. Each
   * adapter is given the same instance, so its statements are compiled on it.
   */
  private final RoomDatabase __db;

  /**
   * Upsert adapter. Its INSERT OR REPLACE means a row whose key collides with an existing row
   * replaces that row instead of failing. insertAll and insert use it.
   */
  private final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

  /**
   * A second insert adapter with the same 24-column binding but INSERT OR ABORT. A conflicting key
   * raises a constraint error and undoes that statement's changes instead of replacing the row.
   */
  private final EntityInsertionAdapter<Task> __insertionAdapterOfTask_1;

  /**
   * Deletes by primary key only. Every Task field other than the key is ignored when binding.
   */
  private final EntityDeletionOrUpdateAdapter<Task> __deletionAdapterOfTask;

  /**
   * Rewrites every column of the row whose key matches. It binds 25 parameters, because the key
   * appears both as a SET value and as the WHERE argument.
   */
  private final EntityDeletionOrUpdateAdapter<Task> __updateAdapterOfTask;

  /**
   * Only stores the database and creates the adapters. No SQL is compiled or run until one of the
   * DAO methods is called.
   */
  public TaskDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter pairs createQuery, which supplies the SQL text, with bind, which fills that
    // SQL's parameters for one Task at a time.
    this.__insertionAdapterOfTask = new EntityInsertionAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes parameter positions 1 to 24, which bind must fill in the same
        // order. Adding or reordering a column means changing this string, the bind positions in
        // all three writing adapters, and the cursor readers, all together.
        return "INSERT OR REPLACE INTO `tasks` (`key`,`checklistKey`,`name`,`taskLocationKey`,`assignee`,`categoryKey`,`timeLimitKey`,`startTime`,`endTime`,`isEnabled`,`areStepsCheckable`,`complexityKey`,`severityKey`,`htmlDescription`,`score`,`isRequired`,`displayOrder`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Task value) {
        // Each nullable String takes the bindNull branch when absent, so a missing value is stored
        // as SQL NULL and never passed to bindString.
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
        if (value.getTaskLocationKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTaskLocationKey());
        }
        if (value.getAssignee() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAssignee());
        }
        if (value.getCategoryKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryKey());
        }
        if (value.getTimeLimitKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimeLimitKey());
        }
        // The start time is formatted to text first. The null check is on the formatted result, so
        // any null that formatLocalTime returns is stored as SQL NULL.
        final String _tmp = DateTimeFormats.formatLocalTime(value.getStartTime());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        // The end time follows the same format-then-check path as the start time, at position 9.
        final String _tmp_1 = DateTimeFormats.formatLocalTime(value.getEndTime());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        // Three-state flag: true is stored as 1, false as 0, and a null Boolean as SQL NULL. This
        // keeps an unset value distinct from false when the row is read back.
        final Integer _tmp_2;
        if (value.isEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        final Integer _tmp_3;
        // areStepsCheckable uses the same 1/0/NULL encoding as isEnabled.
        if (value.getAreStepsCheckable() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getAreStepsCheckable() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        if (value.getComplexityKey() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getComplexityKey());
        }
        if (value.getSeverityKey() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSeverityKey());
        }
        if (value.getHtmlDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHtmlDescription());
        }
        // score is bound directly with no null branch, so this column always receives a number.
        stmt.bindLong(15, value.getScore());
        final Integer _tmp_4;
        // isRequired is the third nullable flag and uses the same 1/0/NULL encoding.
        if (value.isRequired() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isRequired() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        // Like score, displayOrder is bound with no null branch.
        stmt.bindLong(17, value.getDisplayOrder());
        // Created and updated dates go through formatDateTime, not the formatLocalTime call used
        // for the time-of-day columns. Reads must use the matching parseDateTime.
        final String _tmp_5 = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        }
        final String _tmp_6 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_6 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_6);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLocationId());
        }
        // isRemoved is a plain boolean, so it is always written as 1 or 0 and never as NULL,
        // unlike the three nullable flags.
        final int _tmp_7 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(22, _tmp_7);
        // When mappedVersion is present it is widened to a long for bindLong. When it is null it
        // becomes SQL NULL.
        if (value.getMappedVersion() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getMappedVersion());
        }
        // syncState is the last of the 24 parameters and is bound as a number with no null branch.
        stmt.bindLong(24, value.getSyncState());
      }
    };
    // Binds exactly like the upsert adapter above. Only the conflict clause in the SQL differs.
    this.__insertionAdapterOfTask_1 = new EntityInsertionAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, inserting a key that already exists fails with a constraint error instead
        // of overwriting the row.
        return "INSERT OR ABORT INTO `tasks` (`key`,`checklistKey`,`name`,`taskLocationKey`,`assignee`,`categoryKey`,`timeLimitKey`,`startTime`,`endTime`,`isEnabled`,`areStepsCheckable`,`complexityKey`,`severityKey`,`htmlDescription`,`score`,`isRequired`,`displayOrder`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Task value) {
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
        if (value.getTaskLocationKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTaskLocationKey());
        }
        if (value.getAssignee() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAssignee());
        }
        if (value.getCategoryKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryKey());
        }
        if (value.getTimeLimitKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimeLimitKey());
        }
        final String _tmp = DateTimeFormats.formatLocalTime(value.getStartTime());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1 = DateTimeFormats.formatLocalTime(value.getEndTime());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getAreStepsCheckable() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getAreStepsCheckable() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        if (value.getComplexityKey() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getComplexityKey());
        }
        if (value.getSeverityKey() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSeverityKey());
        }
        if (value.getHtmlDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHtmlDescription());
        }
        stmt.bindLong(15, value.getScore());
        final Integer _tmp_4;
        if (value.isRequired() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isRequired() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        stmt.bindLong(17, value.getDisplayOrder());
        final String _tmp_5 = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        }
        final String _tmp_6 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_6 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_6);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLocationId());
        }
        final int _tmp_7 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(22, _tmp_7);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getMappedVersion());
        }
        stmt.bindLong(24, value.getSyncState());
      }
    };
    this.__deletionAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        // Only the key identifies the row to delete. A Task with a null key binds NULL, and
        // because key = NULL is never true in SQL, that call deletes nothing.
        return "DELETE FROM `tasks` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Task value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    // The update adapter returns, through handle, how many rows changed. The update method below
    // does not use that count.
    this.__updateAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        // SET lists the same 24 columns in the same order as the inserts. The WHERE key = ? adds a
        // 25th parameter holding the key used to find the row.
        return "UPDATE OR ABORT `tasks` SET `key` = ?,`checklistKey` = ?,`name` = ?,`taskLocationKey` = ?,`assignee` = ?,`categoryKey` = ?,`timeLimitKey` = ?,`startTime` = ?,`endTime` = ?,`isEnabled` = ?,`areStepsCheckable` = ?,`complexityKey` = ?,`severityKey` = ?,`htmlDescription` = ?,`score` = ?,`isRequired` = ?,`displayOrder` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Task value) {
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
        if (value.getTaskLocationKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTaskLocationKey());
        }
        if (value.getAssignee() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAssignee());
        }
        if (value.getCategoryKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryKey());
        }
        if (value.getTimeLimitKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimeLimitKey());
        }
        final String _tmp = DateTimeFormats.formatLocalTime(value.getStartTime());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1 = DateTimeFormats.formatLocalTime(value.getEndTime());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getAreStepsCheckable() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getAreStepsCheckable() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        if (value.getComplexityKey() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getComplexityKey());
        }
        if (value.getSeverityKey() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSeverityKey());
        }
        if (value.getHtmlDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHtmlDescription());
        }
        stmt.bindLong(15, value.getScore());
        final Integer _tmp_4;
        if (value.isRequired() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isRequired() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        stmt.bindLong(17, value.getDisplayOrder());
        final String _tmp_5 = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        }
        final String _tmp_6 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_6 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_6);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLocationId());
        }
        final int _tmp_7 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(22, _tmp_7);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getMappedVersion());
        }
        stmt.bindLong(24, value.getSyncState());
        // Parameter 25 must be the key. For a Task with key "t1", positions 1 and 25 both hold
        // "t1", so the row found by that key keeps the same key after the update. A null key
        // matches no row, so nothing is updated.
        if (value.getKey() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getKey());
        }
      }
    };
  }

  /**
   * Returns an empty list because no type-converter classes are required. The date and time
   * columns are converted by direct DateTimeFormats calls in the binding and reading code.
   */
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Task> getAllByLocation(final String locationId) {
    final String _sql = "SELECT * FROM tasks WHERE locationId = ?";
    // Borrows a pooled query with room for one argument. It must be handed back through release in
    // the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // Throws if the calling thread is inside a suspending Room transaction, before any work
    // starts.
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction so that every row is mapped from one consistent state.
    // The transaction is marked successful only after all rows are built, and endTransaction in
    // the outer finally runs on every exit path.
    __db.beginTransaction();
    try {
      // false means the result is not copied into memory and no cancellation signal is used, so
      // the cursor has to be closed explicitly in the finally block.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up by name once, before the loop. If a column is missing
        // from the result, the lookup throws straight away instead of misreading rows.
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfChecklistKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistKey");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfTaskLocationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskLocationKey");
        final int _cursorIndexOfAssignee = CursorUtil.getColumnIndexOrThrow(_cursor, "assignee");
        final int _cursorIndexOfCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryKey");
        final int _cursorIndexOfTimeLimitKey = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLimitKey");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
        final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
        final int _cursorIndexOfAreStepsCheckable = CursorUtil.getColumnIndexOrThrow(_cursor, "areStepsCheckable");
        final int _cursorIndexOfComplexityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "complexityKey");
        final int _cursorIndexOfSeverityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "severityKey");
        final int _cursorIndexOfHtmlDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlDescription");
        final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
        final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequired");
        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        // The list is sized from the row count up front. An empty result leaves it empty, and the
        // loop never runs.
        final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Task _item;
          final String _tmpKey;
          // Each nullable text column is checked with isNull first, so a SQL NULL becomes a Java
          // null rather than going through getString.
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpChecklistKey;
          if (_cursor.isNull(_cursorIndexOfChecklistKey)) {
            _tmpChecklistKey = null;
          } else {
            _tmpChecklistKey = _cursor.getString(_cursorIndexOfChecklistKey);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpTaskLocationKey;
          if (_cursor.isNull(_cursorIndexOfTaskLocationKey)) {
            _tmpTaskLocationKey = null;
          } else {
            _tmpTaskLocationKey = _cursor.getString(_cursorIndexOfTaskLocationKey);
          }
          final String _tmpAssignee;
          if (_cursor.isNull(_cursorIndexOfAssignee)) {
            _tmpAssignee = null;
          } else {
            _tmpAssignee = _cursor.getString(_cursorIndexOfAssignee);
          }
          final String _tmpCategoryKey;
          if (_cursor.isNull(_cursorIndexOfCategoryKey)) {
            _tmpCategoryKey = null;
          } else {
            _tmpCategoryKey = _cursor.getString(_cursorIndexOfCategoryKey);
          }
          final String _tmpTimeLimitKey;
          if (_cursor.isNull(_cursorIndexOfTimeLimitKey)) {
            _tmpTimeLimitKey = null;
          } else {
            _tmpTimeLimitKey = _cursor.getString(_cursorIndexOfTimeLimitKey);
          }
          // Start and end times come back as text and are passed to
          // DateTimeFormats.parseLocalTime. When the column is NULL, null is passed in its place.
          final org.threeten.bp.LocalTime _tmpStartTime;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfStartTime);
          }
          _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp);
          final org.threeten.bp.LocalTime _tmpEndTime;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfEndTime);
          }
          _tmpEndTime = DateTimeFormats.parseLocalTime(_tmp_1);
          final Boolean _tmpIsEnabled;
          final Integer _tmp_2;
          // Reverses the 1/0/NULL encoding. NULL gives null, 0 gives false, and any non-zero value
          // gives true, so a stored 2 would also read as true.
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
          final String _tmpComplexityKey;
          if (_cursor.isNull(_cursorIndexOfComplexityKey)) {
            _tmpComplexityKey = null;
          } else {
            _tmpComplexityKey = _cursor.getString(_cursorIndexOfComplexityKey);
          }
          final String _tmpSeverityKey;
          if (_cursor.isNull(_cursorIndexOfSeverityKey)) {
            _tmpSeverityKey = null;
          } else {
            _tmpSeverityKey = _cursor.getString(_cursorIndexOfSeverityKey);
          }
          final String _tmpHtmlDescription;
          if (_cursor.isNull(_cursorIndexOfHtmlDescription)) {
            _tmpHtmlDescription = null;
          } else {
            _tmpHtmlDescription = _cursor.getString(_cursorIndexOfHtmlDescription);
          }
          final int _tmpScore;
          // score is read with getInt and no NULL check, which matches the write side, where this
          // column never receives NULL.
          _tmpScore = _cursor.getInt(_cursorIndexOfScore);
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
          final int _tmpDisplayOrder;
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
          // The first 17 columns go through the Task constructor in exactly this argument order.
          // The remaining seven are applied with setters afterwards, so any reordering must keep
          // the constructor's parameter order.
          _item = new Task(_tmpKey,_tmpChecklistKey,_tmpName,_tmpTaskLocationKey,_tmpAssignee,_tmpCategoryKey,_tmpTimeLimitKey,_tmpStartTime,_tmpEndTime,_tmpIsEnabled,_tmpAreStepsCheckable,_tmpComplexityKey,_tmpSeverityKey,_tmpHtmlDescription,_tmpScore,_tmpIsRequired,_tmpDisplayOrder);
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          // createdDate and updatedDate are parsed with parseDateTime, the counterpart of the
          // formatDateTime call used when writing.
          _item.setCreatedDate(DateTimeFormats.parseDateTime(_tmp_5));
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _item.setUpdatedDate(DateTimeFormats.parseDateTime(_tmp_6));
          final String _tmpCreatedBy;
          if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
          }
          // createdBy and locationId are set after construction and keep SQL NULL as null.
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
          // Reverses the plain boolean encoding used for isRemoved: 0 is false and any other
          // number is true.
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_7 != 0;
          _item.setRemoved(_tmpIsRemoved);
          // mappedVersion stays null when the column is NULL, which matches its nullable binding
          // on write.
          final Integer _tmpMappedVersion;
          if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
            _tmpMappedVersion = null;
          } else {
            _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
          }
          _item.setMappedVersion(_tmpMappedVersion);
          final int _tmpSyncState;
          // syncState is read with no NULL check, like score and displayOrder.
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _item.setSyncState(_tmpSyncState);
          _result.add(_item);
        }
        // Marked successful only after the loop finishes. An exception while mapping any row makes
        // the transaction end without success.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled statement released before the transaction ends,
        // because this finally block sits inside the transaction's try.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAllKeys() {
    final String _sql = "SELECT `key` FROM tasks";
    // Zero arguments, because the statement has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // As in getAllByLocation, the read is wrapped in a transaction that is marked successful only
    // after every key is collected.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _item;
          // A NULL key is kept in the list as null rather than skipped, so the list length always
          // equals the row count.
          if (_cursor.isNull(0)) {
            _item = null;
          } else {
            _item = _cursor.getString(0);
          }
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
  public Task findByKey(final String taskKey, final String locationId) {
    final String _sql = "SELECT * FROM tasks WHERE `key` = ? AND locationId = ?";
    // Two arguments: the key at position 1 and the location at position 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (taskKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskKey);
    }
    // The location is always the second parameter, after the key.
    _argIndex = 2;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is opened directly here, with no transaction around it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, the same way as in the list readers, even though at
      // most one row is read.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfChecklistKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistKey");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTaskLocationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskLocationKey");
      final int _cursorIndexOfAssignee = CursorUtil.getColumnIndexOrThrow(_cursor, "assignee");
      final int _cursorIndexOfCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryKey");
      final int _cursorIndexOfTimeLimitKey = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLimitKey");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfAreStepsCheckable = CursorUtil.getColumnIndexOrThrow(_cursor, "areStepsCheckable");
      final int _cursorIndexOfComplexityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "complexityKey");
      final int _cursorIndexOfSeverityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "severityKey");
      final int _cursorIndexOfHtmlDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlDescription");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequired");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      final Task _result;
      // Only the first row is used. If several rows share this key and location, the rest are
      // ignored. An empty result sends control to the null branch.
      if (_cursor.moveToFirst()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpChecklistKey;
        if (_cursor.isNull(_cursorIndexOfChecklistKey)) {
          _tmpChecklistKey = null;
        } else {
          _tmpChecklistKey = _cursor.getString(_cursorIndexOfChecklistKey);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTaskLocationKey;
        if (_cursor.isNull(_cursorIndexOfTaskLocationKey)) {
          _tmpTaskLocationKey = null;
        } else {
          _tmpTaskLocationKey = _cursor.getString(_cursorIndexOfTaskLocationKey);
        }
        final String _tmpAssignee;
        if (_cursor.isNull(_cursorIndexOfAssignee)) {
          _tmpAssignee = null;
        } else {
          _tmpAssignee = _cursor.getString(_cursorIndexOfAssignee);
        }
        final String _tmpCategoryKey;
        if (_cursor.isNull(_cursorIndexOfCategoryKey)) {
          _tmpCategoryKey = null;
        } else {
          _tmpCategoryKey = _cursor.getString(_cursorIndexOfCategoryKey);
        }
        final String _tmpTimeLimitKey;
        if (_cursor.isNull(_cursorIndexOfTimeLimitKey)) {
          _tmpTimeLimitKey = null;
        } else {
          _tmpTimeLimitKey = _cursor.getString(_cursorIndexOfTimeLimitKey);
        }
        final org.threeten.bp.LocalTime _tmpStartTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStartTime);
        }
        _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp);
        final org.threeten.bp.LocalTime _tmpEndTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEndTime);
        }
        _tmpEndTime = DateTimeFormats.parseLocalTime(_tmp_1);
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
        final String _tmpComplexityKey;
        if (_cursor.isNull(_cursorIndexOfComplexityKey)) {
          _tmpComplexityKey = null;
        } else {
          _tmpComplexityKey = _cursor.getString(_cursorIndexOfComplexityKey);
        }
        final String _tmpSeverityKey;
        if (_cursor.isNull(_cursorIndexOfSeverityKey)) {
          _tmpSeverityKey = null;
        } else {
          _tmpSeverityKey = _cursor.getString(_cursorIndexOfSeverityKey);
        }
        final String _tmpHtmlDescription;
        if (_cursor.isNull(_cursorIndexOfHtmlDescription)) {
          _tmpHtmlDescription = null;
        } else {
          _tmpHtmlDescription = _cursor.getString(_cursorIndexOfHtmlDescription);
        }
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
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
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        // Uses the same constructor-then-setters order as the list readers.
        _result = new Task(_tmpKey,_tmpChecklistKey,_tmpName,_tmpTaskLocationKey,_tmpAssignee,_tmpCategoryKey,_tmpTimeLimitKey,_tmpStartTime,_tmpEndTime,_tmpIsEnabled,_tmpAreStepsCheckable,_tmpComplexityKey,_tmpSeverityKey,_tmpHtmlDescription,_tmpScore,_tmpIsRequired,_tmpDisplayOrder);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        _result.setCreatedDate(DateTimeFormats.parseDateTime(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        _result.setUpdatedDate(DateTimeFormats.parseDateTime(_tmp_6));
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
        // When no row matches, the method returns null instead of throwing.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs whether mapping succeeds or throws, and the statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Task> findByChecklistKeys(final List<String> checklistKeys, final String locationId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tasks WHERE checklistKey IN(");
    final int _inputSize = checklistKeys.size();
    // Appends one placeholder per key, separated by commas. For three keys the SQL becomes SELECT
    // * FROM tasks WHERE checklistKey IN(?,?,?) AND locationId = ?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND locationId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One slot per key plus one for the location, so three keys give four arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in list order starting at position 1. A null entry binds NULL, which matches
    // no row in the IN test.
    for (String _item : checklistKeys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The location always takes the last position, 1 + size. With three keys that is position 4.
    _argIndex = 1 + _inputSize;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    __db.assertNotSuspendingTransaction();
    // The read runs in a transaction, committed only after every row is mapped, as in
    // getAllByLocation.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfChecklistKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistKey");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfTaskLocationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskLocationKey");
        final int _cursorIndexOfAssignee = CursorUtil.getColumnIndexOrThrow(_cursor, "assignee");
        final int _cursorIndexOfCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryKey");
        final int _cursorIndexOfTimeLimitKey = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLimitKey");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
        final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
        final int _cursorIndexOfAreStepsCheckable = CursorUtil.getColumnIndexOrThrow(_cursor, "areStepsCheckable");
        final int _cursorIndexOfComplexityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "complexityKey");
        final int _cursorIndexOfSeverityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "severityKey");
        final int _cursorIndexOfHtmlDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlDescription");
        final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
        final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequired");
        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        // Each row is mapped with the same column handling as in getAllByLocation: null checks,
        // 1/0 flags, parsed times and dates, then constructor and setters.
        final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Task _item_1;
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpChecklistKey;
          if (_cursor.isNull(_cursorIndexOfChecklistKey)) {
            _tmpChecklistKey = null;
          } else {
            _tmpChecklistKey = _cursor.getString(_cursorIndexOfChecklistKey);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpTaskLocationKey;
          if (_cursor.isNull(_cursorIndexOfTaskLocationKey)) {
            _tmpTaskLocationKey = null;
          } else {
            _tmpTaskLocationKey = _cursor.getString(_cursorIndexOfTaskLocationKey);
          }
          final String _tmpAssignee;
          if (_cursor.isNull(_cursorIndexOfAssignee)) {
            _tmpAssignee = null;
          } else {
            _tmpAssignee = _cursor.getString(_cursorIndexOfAssignee);
          }
          final String _tmpCategoryKey;
          if (_cursor.isNull(_cursorIndexOfCategoryKey)) {
            _tmpCategoryKey = null;
          } else {
            _tmpCategoryKey = _cursor.getString(_cursorIndexOfCategoryKey);
          }
          final String _tmpTimeLimitKey;
          if (_cursor.isNull(_cursorIndexOfTimeLimitKey)) {
            _tmpTimeLimitKey = null;
          } else {
            _tmpTimeLimitKey = _cursor.getString(_cursorIndexOfTimeLimitKey);
          }
          final org.threeten.bp.LocalTime _tmpStartTime;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfStartTime);
          }
          _tmpStartTime = DateTimeFormats.parseLocalTime(_tmp);
          final org.threeten.bp.LocalTime _tmpEndTime;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfEndTime);
          }
          _tmpEndTime = DateTimeFormats.parseLocalTime(_tmp_1);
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
          final String _tmpComplexityKey;
          if (_cursor.isNull(_cursorIndexOfComplexityKey)) {
            _tmpComplexityKey = null;
          } else {
            _tmpComplexityKey = _cursor.getString(_cursorIndexOfComplexityKey);
          }
          final String _tmpSeverityKey;
          if (_cursor.isNull(_cursorIndexOfSeverityKey)) {
            _tmpSeverityKey = null;
          } else {
            _tmpSeverityKey = _cursor.getString(_cursorIndexOfSeverityKey);
          }
          final String _tmpHtmlDescription;
          if (_cursor.isNull(_cursorIndexOfHtmlDescription)) {
            _tmpHtmlDescription = null;
          } else {
            _tmpHtmlDescription = _cursor.getString(_cursorIndexOfHtmlDescription);
          }
          final int _tmpScore;
          _tmpScore = _cursor.getInt(_cursorIndexOfScore);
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
          final int _tmpDisplayOrder;
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
          // The constructor argument order must match the Task constructor exactly, as in the
          // other readers.
          _item_1 = new Task(_tmpKey,_tmpChecklistKey,_tmpName,_tmpTaskLocationKey,_tmpAssignee,_tmpCategoryKey,_tmpTimeLimitKey,_tmpStartTime,_tmpEndTime,_tmpIsEnabled,_tmpAreStepsCheckable,_tmpComplexityKey,_tmpSeverityKey,_tmpHtmlDescription,_tmpScore,_tmpIsRequired,_tmpDisplayOrder);
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          _item_1.setCreatedDate(DateTimeFormats.parseDateTime(_tmp_5));
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _item_1.setUpdatedDate(DateTimeFormats.parseDateTime(_tmp_6));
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
        // Success is marked only after every row has been mapped.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs after the cursor is closed and the statement released, on both normal and exceptional
      // exits.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends Task> tasks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses its INSERT OR REPLACE statement and binds each Task in turn.
      __insertionAdapterOfTask.insert(tasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Task item) {
    DaoSupport.write(__db, () -> __insertionAdapterOfTask.insert(item));
  }

  @Override
  public void update(final Task item) {
    DaoSupport.write(__db, () -> __updateAdapterOfTask.handle(item));
  }

  @Override
  public void delete(final List<? extends Task> item) {
    // handleMultiple binds each Task's key in turn against the single DELETE statement.
    DaoSupport.write(__db, () -> __deletionAdapterOfTask.handleMultiple(item));
  }
}
