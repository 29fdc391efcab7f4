/*
 * Stores rows of the taskInputExecutionFiles table in a Room database and reads them back as
 * TaskInputExecutionFile objects, each pairing a fileKey and filePath with a
 * taskInputExecutionKey, a location and a sync state. The constructor builds the write adapters
 * and the shared update and delete statements once, from the same database handle, and the public
 * methods borrow them for each call. Dates go into the table as text from
 * DateTimeFormats.formatDateTime and come back out through parseDateTime. Every public method
 * first runs Room's check against suspending transactions and then does its work inside its own
 * transaction, marked successful only after the statement or the cursor walk finishes, so an
 * exception rolls the work back. The reads filter by key, file key, execution key, location and
 * sync state. The sync-state updates move only rows that still hold the expected old state.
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

import com.bridabex.checklist.persistence.database.entity.TaskInputExecutionFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TaskInputExecutionFileDao_Impl extends TaskInputExecutionFileDao {
  /**
   * Database handle shared by every adapter and statement below; each public method opens and ends
   * its own transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full row with INSERT OR REPLACE and backs insert and insertAll, so an entity that
   * conflicts on a uniqueness constraint replaces the existing row instead of failing.
   */
  private final EntityInsertionAdapter<TaskInputExecutionFile> __insertionAdapterOfTaskInputExecutionFile;

  private final EntityInsertionAdapter<TaskInputExecutionFile> __insertionAdapterOfTaskInputExecutionFile_1;

  /**
   * Deletes by key alone; no other field of the entity is read, so any copy carrying the right key
   * removes the current row.
   */
  private final EntityDeletionOrUpdateAdapter<TaskInputExecutionFile> __deletionAdapterOfTaskInputExecutionFile;

  /**
   * Rewrites all thirteen columns of the row whose key equals the entity's key.
   */
  private final EntityDeletionOrUpdateAdapter<TaskInputExecutionFile> __updateAdapterOfTaskInputExecutionFile;

  /**
   * Moves rows of one location from an old sync state to a new one; the single statement object is
   * lent to each call through acquire and given back through release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncState;

  /**
   * Same state move as the statement above, narrowed to a single key; backs updateUploadStatus.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncState_1;

  /**
   * Removes rows whose stored createdDate text sorts before the argument; backs countByDate.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  /**
   * Builds every adapter and shared statement up front; each holds its SQL text and the database
   * it runs against, so the methods below only bind values and execute.
   */
  public TaskInputExecutionFileDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskInputExecutionFile = new EntityInsertionAdapter<TaskInputExecutionFile>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind order: placeholder n receives the n-th listed column, and
        // bind below must follow that order exactly or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `taskInputExecutionFiles` (`key`,`taskInputExecutionKey`,`displayOrder`,`fileKey`,`filePath`,`updatedBy`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInputExecutionFile value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getTaskInputExecutionKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskInputExecutionKey());
        }
        // displayOrder is a primitive int, so it is always bound as a number and never as NULL.
        stmt.bindLong(3, value.getDisplayOrder());
        if (value.getFileKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileKey());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilePath());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedBy());
        }
        // Dates are stored as text produced by DateTimeFormats; when formatting yields null the
        // column gets NULL, and the readers feed that NULL back through parseDateTime as null.
        final String _tmp = DateTimeFormats.INSTANCE.formatDateTime(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1 = DateTimeFormats.INSTANCE.formatDateTime(value.getUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocationId());
        }
        // The boolean is stored as 1 for true and 0 for false; the readers treat any nonzero value
        // as true.
        final int _tmp_2 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        // mappedVersion is a nullable Integer, so a missing version stays NULL in the column
        // instead of becoming 0.
        if (value.getMappedVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getMappedVersion());
        }
        // syncState is a primitive int and is always bound, so the sync-state queries always have
        // a number to compare against.
        stmt.bindLong(13, value.getSyncState());
      }
    };
    this.__insertionAdapterOfTaskInputExecutionFile_1 = new EntityInsertionAdapter<TaskInputExecutionFile>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `taskInputExecutionFiles` (`key`,`taskInputExecutionKey`,`displayOrder`,`fileKey`,`filePath`,`updatedBy`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInputExecutionFile value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getTaskInputExecutionKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskInputExecutionKey());
        }
        stmt.bindLong(3, value.getDisplayOrder());
        if (value.getFileKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileKey());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilePath());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedBy());
        }
        final String _tmp = DateTimeFormats.INSTANCE.formatDateTime(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1 = DateTimeFormats.INSTANCE.formatDateTime(value.getUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocationId());
        }
        final int _tmp_2 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getMappedVersion());
        }
        stmt.bindLong(13, value.getSyncState());
      }
    };
    this.__deletionAdapterOfTaskInputExecutionFile = new EntityDeletionOrUpdateAdapter<TaskInputExecutionFile>(__db) {
      @Override
      public String createQuery() {
        // A null key is bound as NULL, and key = NULL is never true in SQL, so deleting an entity
        // with a null key removes nothing.
        return "DELETE FROM `taskInputExecutionFiles` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInputExecutionFile value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfTaskInputExecutionFile = new EntityDeletionOrUpdateAdapter<TaskInputExecutionFile>(__db) {
      @Override
      public String createQuery() {
        // The key is both written and used to find the row, with the same value in SET key = ? and
        // WHERE key = ?, so this statement cannot change a row's key. If no row has that key,
        // nothing is written and no error is raised.
        return "UPDATE OR ABORT `taskInputExecutionFiles` SET `key` = ?,`taskInputExecutionKey` = ?,`displayOrder` = ?,`fileKey` = ?,`filePath` = ?,`updatedBy` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInputExecutionFile value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getTaskInputExecutionKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskInputExecutionKey());
        }
        stmt.bindLong(3, value.getDisplayOrder());
        if (value.getFileKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileKey());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilePath());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedBy());
        }
        final String _tmp = DateTimeFormats.INSTANCE.formatDateTime(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1 = DateTimeFormats.INSTANCE.formatDateTime(value.getUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocationId());
        }
        final int _tmp_2 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getMappedVersion());
        }
        stmt.bindLong(13, value.getSyncState());
        // Placeholder 14 is the WHERE key and must come after the 13 SET values, matching its
        // position in the SQL.
        if (value.getKey() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getKey());
        }
      }
    };
    this.__preparedStmtOfUpdateSyncState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is new state, old state, location; updateSyncState binds its arguments
        // in exactly that order.
        final String _query = "UPDATE taskInputExecutionFiles set syncstate=? WHERE syncstate=? AND locationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncState_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE taskInputExecutionFiles set syncstate=? WHERE syncstate=? AND locationId = ? AND key = ?";
        return _query;
      }
    };
    // Backs countByDate, which runs this statement and returns the number of rows it removed.
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is between the stored text and the argument string, so rows are ordered
        // by characters, not by parsed dates; pass the cut-off in the same text form that
        // DateTimeFormats writes.
        final String _query = "DELETE FROM taskInputExecutionFiles WHERE createdDate < ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because no converter classes are registered; date columns are converted
   * inline through DateTimeFormats.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Deletes the rows created before the given date and returns how many were removed.
  @Override
  public int countByDate(final String date) {
    // Room's guard that this blocking call is not made inside a suspending transaction; it runs
    // before any statement is borrowed.
    this.__db.assertNotSuspendingTransaction();
    // The shared statement is borrowed here and given back in the finally block, so it returns to
    // its owner even when execution throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteOlderThan.acquire();
    int _argIndex = 1;
    // A null date binds NULL, and createdDate < NULL is never true, so the call deletes nothing
    // and returns 0.
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    this.__db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows affected; for example, three rows dated
      // before the argument and two after give 3.
      final int _result = _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
      // The statement is released only after endTransaction, so it is not handed to another caller
      // while this transaction is still open.
      this.__preparedStmtOfDeleteOlderThan.release(_stmt);
    }
  }

  /**
   * Looks up one row by key within one location. If either argument is null it is bound as NULL,
   * which matches nothing in SQL, so the result is null. If several rows matched, only the first
   * one the cursor returns is mapped.
   */
  @Override
  public TaskInputExecutionFile findByKey(final String key, final String locationId) {
    // Both conditions must hold, so a row with the same key at a different location is not
    // returned.
    final String _sql = "SELECT * FROM taskInputExecutionFiles WHERE `key`=? AND locationId =?";
    // Takes a pooled query sized for two arguments; it is released in the inner finally block once
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
    this.__db.assertNotSuspendingTransaction();
    // The query and the cursor walk run inside one transaction and see one state of the table; the
    // transaction is marked successful just before the method returns.
    this.__db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up by name once, before any row is read, and a missing
        // column throws instead of reading the wrong field.
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfTaskInputExecutionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskInputExecutionKey");
        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
        final int _cursorIndexOfFileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "fileKey");
        final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
        final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final TaskInputExecutionFile _result;
        // When moveToFirst is false, no row matched and the method returns null rather than
        // throwing.
        if(_cursor.moveToFirst()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpTaskInputExecutionKey;
          if (_cursor.isNull(_cursorIndexOfTaskInputExecutionKey)) {
            _tmpTaskInputExecutionKey = null;
          } else {
            _tmpTaskInputExecutionKey = _cursor.getString(_cursorIndexOfTaskInputExecutionKey);
          }
          final int _tmpDisplayOrder;
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
          final String _tmpFileKey;
          if (_cursor.isNull(_cursorIndexOfFileKey)) {
            _tmpFileKey = null;
          } else {
            _tmpFileKey = _cursor.getString(_cursorIndexOfFileKey);
          }
          final String _tmpFilePath;
          if (_cursor.isNull(_cursorIndexOfFilePath)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
          }
          final String _tmpUpdatedBy;
          if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
            _tmpUpdatedBy = null;
          } else {
            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
          }
          // Only six fields go through the constructor; the remaining ones are applied by the
          // setters below with the row's own values.
          _result = new TaskInputExecutionFile(_tmpKey,_tmpTaskInputExecutionKey,_tmpDisplayOrder,_tmpFileKey,_tmpFilePath,_tmpUpdatedBy);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          // parseDateTime receives null when the column is NULL, which mirrors the null-to-NULL
          // handling on the write side.
          _result.setCreatedDate(DateTimeFormats.INSTANCE.parseDateTime(_tmp));
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _result.setUpdatedDate(DateTimeFormats.INSTANCE.parseDateTime(_tmp_1));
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
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsRemoved);
          // Any nonzero stored value maps to true and 0 maps to false; for example, 1 or 2 both
          // give true.
          _tmpIsRemoved = _tmp_2 != 0;
          _result.setRemoved(_tmpIsRemoved);
          final Integer _tmpMappedVersion;
          // NULL is kept as a null Integer, so callers can tell a missing version apart from
          // version 0.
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
        // Marking success before the return lets endTransaction commit; if mapping throws, this
        // line is skipped and the transaction is rolled back.
        this.__db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The cursor is closed and the query released before the outer finally ends the
        // transaction.
        _statement.release();
      }
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Returns the rows of one location in one sync state, leaving out rows flagged isRemoved, sorted
   * by displayOrder from low to high. For example, orders 3, 1, 2 come back as 1, 2, 3, and rows
   * with equal orders have no set order among themselves. When nothing matches, the result is an
   * empty list, never null.
   */
  @Override
  public List<TaskInputExecutionFile> getByLocationAndSyncState(final int syncState,
      final String locationId) {
    // isRemoved = 0 drops flagged rows in SQL, so they are never mapped into objects.
    final String _sql = "SELECT * FROM taskInputExecutionFiles WHERE syncState=? AND locationId = ? AND isRemoved = 0 ORDER BY displayOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // syncState is always bound as a number; a null locationId is bound as NULL and matches no
    // row, which gives an empty list.
    _statement.bindLong(_argIndex, syncState);
    _argIndex = 2;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfTaskInputExecutionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskInputExecutionKey");
        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
        final int _cursorIndexOfFileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "fileKey");
        final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
        final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        // The capacity is taken from the cursor's row count, so the list does not grow while it is
        // being filled.
        final List<TaskInputExecutionFile> _result = new ArrayList<TaskInputExecutionFile>(_cursor.getCount());
        // The cursor starts before the first row, so moveToNext visits each row exactly once and
        // runs zero times on an empty result.
        while(_cursor.moveToNext()) {
          final TaskInputExecutionFile _item;
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpTaskInputExecutionKey;
          if (_cursor.isNull(_cursorIndexOfTaskInputExecutionKey)) {
            _tmpTaskInputExecutionKey = null;
          } else {
            _tmpTaskInputExecutionKey = _cursor.getString(_cursorIndexOfTaskInputExecutionKey);
          }
          final int _tmpDisplayOrder;
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
          final String _tmpFileKey;
          if (_cursor.isNull(_cursorIndexOfFileKey)) {
            _tmpFileKey = null;
          } else {
            _tmpFileKey = _cursor.getString(_cursorIndexOfFileKey);
          }
          final String _tmpFilePath;
          if (_cursor.isNull(_cursorIndexOfFilePath)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
          }
          final String _tmpUpdatedBy;
          if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
            _tmpUpdatedBy = null;
          } else {
            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
          }
          // A new object is built for each row, so no two list items share an instance.
          _item = new TaskInputExecutionFile(_tmpKey,_tmpTaskInputExecutionKey,_tmpDisplayOrder,_tmpFileKey,_tmpFilePath,_tmpUpdatedBy);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          _item.setCreatedDate(DateTimeFormats.INSTANCE.parseDateTime(_tmp));
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _item.setUpdatedDate(DateTimeFormats.INSTANCE.parseDateTime(_tmp_1));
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
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_2 != 0;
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
          // Items are appended in cursor order, which here is the displayOrder order from the SQL.
          _result.add(_item);
        }
        this.__db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Looks up a row by fileKey across every location, including rows flagged isRemoved. With no
   * ORDER BY, when several rows share a fileKey the one mapped is whichever the cursor returns
   * first. No match, or a null fileKey, gives null.
   */
  @Override
  public TaskInputExecutionFile findByFileKey(final String fileKey) {
    final String _sql = "SELECT * FROM taskInputExecutionFiles WHERE fileKey =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fileKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileKey);
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfTaskInputExecutionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskInputExecutionKey");
        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
        final int _cursorIndexOfFileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "fileKey");
        final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
        final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final TaskInputExecutionFile _result;
        if(_cursor.moveToFirst()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpTaskInputExecutionKey;
          if (_cursor.isNull(_cursorIndexOfTaskInputExecutionKey)) {
            _tmpTaskInputExecutionKey = null;
          } else {
            _tmpTaskInputExecutionKey = _cursor.getString(_cursorIndexOfTaskInputExecutionKey);
          }
          final int _tmpDisplayOrder;
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
          final String _tmpFileKey;
          if (_cursor.isNull(_cursorIndexOfFileKey)) {
            _tmpFileKey = null;
          } else {
            _tmpFileKey = _cursor.getString(_cursorIndexOfFileKey);
          }
          final String _tmpFilePath;
          if (_cursor.isNull(_cursorIndexOfFilePath)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
          }
          final String _tmpUpdatedBy;
          if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
            _tmpUpdatedBy = null;
          } else {
            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
          }
          _result = new TaskInputExecutionFile(_tmpKey,_tmpTaskInputExecutionKey,_tmpDisplayOrder,_tmpFileKey,_tmpFilePath,_tmpUpdatedBy);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          _result.setCreatedDate(DateTimeFormats.INSTANCE.parseDateTime(_tmp));
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _result.setUpdatedDate(DateTimeFormats.INSTANCE.parseDateTime(_tmp_1));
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
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_2 != 0;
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
        this.__db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Lists every row of one execution key at one location, including rows flagged isRemoved, in no
   * set order. When nothing matches, or either argument is null, the result is an empty list.
   */
  @Override
  public List<TaskInputExecutionFile> findByInputExecutionKey(
      final String taskInputExecutionKey, final String locationId) {
    // Unlike getByLocationAndSyncState, this query has no isRemoved filter and no ORDER BY.
    final String _sql = "SELECT * FROM taskInputExecutionFiles WHERE taskInputExecutionKey=? AND locationId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (taskInputExecutionKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskInputExecutionKey);
    }
    _argIndex = 2;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfTaskInputExecutionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskInputExecutionKey");
        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
        final int _cursorIndexOfFileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "fileKey");
        final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
        final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final List<TaskInputExecutionFile> _result = new ArrayList<TaskInputExecutionFile>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final TaskInputExecutionFile _item;
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpTaskInputExecutionKey;
          if (_cursor.isNull(_cursorIndexOfTaskInputExecutionKey)) {
            _tmpTaskInputExecutionKey = null;
          } else {
            _tmpTaskInputExecutionKey = _cursor.getString(_cursorIndexOfTaskInputExecutionKey);
          }
          final int _tmpDisplayOrder;
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
          final String _tmpFileKey;
          if (_cursor.isNull(_cursorIndexOfFileKey)) {
            _tmpFileKey = null;
          } else {
            _tmpFileKey = _cursor.getString(_cursorIndexOfFileKey);
          }
          final String _tmpFilePath;
          if (_cursor.isNull(_cursorIndexOfFilePath)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
          }
          final String _tmpUpdatedBy;
          if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
            _tmpUpdatedBy = null;
          } else {
            _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
          }
          _item = new TaskInputExecutionFile(_tmpKey,_tmpTaskInputExecutionKey,_tmpDisplayOrder,_tmpFileKey,_tmpFilePath,_tmpUpdatedBy);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          _item.setCreatedDate(DateTimeFormats.INSTANCE.parseDateTime(_tmp));
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _item.setUpdatedDate(DateTimeFormats.INSTANCE.parseDateTime(_tmp_1));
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
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_2 != 0;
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
        this.__db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Moves every row of the location that is still in oldSyncState to newSyncState, leaving rows in
   * other states alone. For example, with old 0 and new 1, rows at 0 become 1 and a row at 2 stays
   * 2. The count of changed rows is discarded, so the caller cannot tell whether anything matched.
   */
  @Override
  public void updateSyncState(final int oldSyncState, final int newSyncState,
      final String locationId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateSyncState.acquire();
    int _argIndex = 1;
    // newSyncState fills the first placeholder, which is the SET value, and oldSyncState fills the
    // second, which is the WHERE value; swapping them would move rows in the opposite direction.
    _stmt.bindLong(_argIndex, newSyncState);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldSyncState);
    _argIndex = 3;
    if (locationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locationId);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // The statement is given back after the transaction ends, whether or not the update
      // succeeded.
      this.__preparedStmtOfUpdateSyncState.release(_stmt);
    }
  }

  /**
   * Performs the same state move as updateSyncState, but only for the row with the given key,
   * using the second shared statement. A null key or locationId binds NULL and changes nothing. A
   * row whose state already differs from oldSyncState is left as it is, so repeating the call has
   * no further effect.
   */
  @Override
  public void updateUploadStatus(final String key, final int oldSyncState, final int newSyncState,
      final String locationId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateSyncState_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newSyncState);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldSyncState);
    _argIndex = 3;
    if (locationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locationId);
    }
    // The key fills the fourth placeholder, after the location, matching the order of the
    // conditions in the WHERE clause.
    _argIndex = 4;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfUpdateSyncState_1.release(_stmt);
    }
  }

  /**
   * Writes one entity with INSERT OR REPLACE inside its own transaction. A conflicting row is
   * replaced rather than merged, so every column takes its value from the new entity alone.
   */
  @Override
  public void insert(final TaskInputExecutionFile taskInputExecutionFile) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The adapter binds all 13 columns through its bind method and runs the REPLACE statement.
      this.__insertionAdapterOfTaskInputExecutionFile.insert(taskInputExecutionFile);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Rewrites the row whose key equals the entity's key inside its own transaction; an entity whose
   * key matches no row changes nothing.
   */
  @Override
  public void update(final TaskInputExecutionFile taskInputExecutionFile) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle binds the entity through the update adapter, placing the key both in the SET list
      // and in the WHERE clause; the count of changed rows that it returns is dropped here.
      this.__updateAdapterOfTaskInputExecutionFile.handle(taskInputExecutionFile);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction. If any insert throws, setTransactionSuccessful is
   * never reached and endTransaction rolls back the rows already written; for example, with three
   * items where the third fails, none of them remain. An empty list writes nothing.
   */
  @Override
  public void insertAll(final List<? extends TaskInputExecutionFile> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each item goes through the same REPLACE adapter as insert, so duplicates within the list
      // end with the last one written.
      __insertionAdapterOfTaskInputExecutionFile.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each listed entity by its key in one transaction. Entities whose key has no row are
   * passed over without error, and a failure part-way rolls back the whole batch.
   */
  @Override
  public void delete(final List<? extends TaskInputExecutionFile> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete statement once for each item, in list order.
      __deletionAdapterOfTaskInputExecutionFile.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
