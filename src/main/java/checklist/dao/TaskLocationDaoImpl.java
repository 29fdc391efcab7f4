/*
 * Maps TaskLocation objects to and from rows of the locations table through Room. The constructor
 * builds statement adapters, each pairing an SQL string over ten columns with a bind routine that
 * fills numbered placeholders from the entity. Writes go through those adapters, either inside an
 * explicit transaction or through DaoSupport.write. The two reads, findByValue and findByKey, each
 * open a transaction, query the shared RoomDatabase and rebuild the first row into an entity.
 * Dates are stored as text through DateTimeFormats and the removal flag as 0 or 1, and the reads
 * convert both back.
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

import com.bridabex.checklist.persistence.database.entity.TaskLocation;
import com.bridabex.goops.database.DaoSupport;

import java.util.Collections;
import org.threeten.bp.LocalDateTime;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TaskLocationDaoImpl extends TaskLocationDao {
  /**
   * Shared by every adapter and read in this class; both transactions and statements run against
   * it.
   */
  private final RoomDatabase database;

  /**
   * Used by insertAll and insert. Because of OR REPLACE, a location whose key clashes with an
   * existing row replaces that row.
   */
  private final EntityInsertionAdapter<TaskLocation> insertOrReplaceAdapter;

  private final EntityInsertionAdapter<TaskLocation> insertAdapter;

  /**
   * Matches rows by key alone, so only the key of each passed entity matters.
   */
  private final EntityDeletionOrUpdateAdapter<TaskLocation> deleteAdapter;

  /**
   * Rewrites all ten columns of the row whose key equals the entity's key. The key appears both in
   * SET and in WHERE.
   */
  private final EntityDeletionOrUpdateAdapter<TaskLocation> updateAdapter;

  public TaskLocationDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<TaskLocation>(database) {
      @Override
      public String createQuery() {
        // The column names are backquoted because desc is an SQL keyword; without the quotes, a
        // bare desc would not parse as a column name. The list order fixes the placeholder numbers
        // that bind uses.
        return "INSERT OR REPLACE INTO `locations` (`key`,`name`,`desc`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskLocation entity) {
        // Nullable strings are bound as SQL NULL through bindNull rather than passed to
        // bindString.
        if (entity.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getKey());
        }
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getDesc());
        }
        final String _tmp;
        // The creation date is turned into text first. A null result from formatDateTime is stored
        // as NULL.
        _tmp = DateTimeFormats.formatDateTime(entity.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateTimeFormats.formatDateTime(entity.getUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (entity.getCreatedBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getCreatedBy());
        }
        if (entity.getLocationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getLocationId());
        }
        final int _tmp_2;
        // The removal flag is stored as 1 or 0; the reads below treat any nonzero value as true.
        _tmp_2 = entity.isRemoved() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        // A null mappedVersion stays NULL; otherwise the number is widened to a long.
        if (entity.getMappedVersion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, entity.getMappedVersion());
        }
        // syncState is primitive and always bound, with no null branch.
        stmt.bindLong(10, entity.getSyncState());
      }
    };
    this.insertAdapter = new EntityInsertionAdapter<TaskLocation>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `locations` (`key`,`name`,`desc`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskLocation entity) {
        if (entity.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getKey());
        }
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getDesc());
        }
        final String _tmp;
        _tmp = DateTimeFormats.formatDateTime(entity.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateTimeFormats.formatDateTime(entity.getUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (entity.getCreatedBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getCreatedBy());
        }
        if (entity.getLocationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getLocationId());
        }
        final int _tmp_2;
        _tmp_2 = entity.isRemoved() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (entity.getMappedVersion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, entity.getMappedVersion());
        }
        stmt.bindLong(10, entity.getSyncState());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<TaskLocation>(database) {
      @Override
      public String createQuery() {
        // Deletion matches on key. A null key binds NULL, and key = NULL is never true in SQL, so
        // nothing is deleted.
        return "DELETE FROM `locations` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskLocation entity) {
        if (entity.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getKey());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<TaskLocation>(database) {
      @Override
      public String createQuery() {
        // OR ABORT fails this statement on a constraint violation. The eleventh placeholder is the
        // key used in the WHERE clause.
        return "UPDATE OR ABORT `locations` SET `key` = ?,`name` = ?,`desc` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskLocation entity) {
        if (entity.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getKey());
        }
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getDesc());
        }
        final String _tmp;
        _tmp = DateTimeFormats.formatDateTime(entity.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateTimeFormats.formatDateTime(entity.getUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (entity.getCreatedBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getCreatedBy());
        }
        if (entity.getLocationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getLocationId());
        }
        final int _tmp_2;
        _tmp_2 = entity.isRemoved() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (entity.getMappedVersion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, entity.getMappedVersion());
        }
        stmt.bindLong(10, entity.getSyncState());
        // Placeholder 11 repeats the key for WHERE. With a null key it binds NULL, which matches
        // no row, so the update changes nothing.
        if (entity.getKey() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getKey());
        }
      }
    };
  }

  /**
   * Returns an empty list because this class needs no extra type converters; dates go through
   * DateTimeFormats directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the first location whose name and locationId both match, or null when none match.
   */
  @Override
  public TaskLocation findByValue(final String name, final String locationId) {
    // Unlike findByTaskKey in the content DAO, this query has no isRemoved filter, so a row
    // flagged as removed can be returned.
    final String _sql = "SELECT * FROM locations WHERE `name`=? AND locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null name or locationId binds NULL, and = NULL never holds, so a null argument always
    // gives a null result.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    database.assertNotSuspendingTransaction();
    // The read runs inside an explicit transaction opened after the arguments are bound. The
    // transaction must be ended on every path, which the outer finally does.
    database.beginTransaction();
    try {
      TaskLocation _result = null;
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        // Column positions are looked up by name once. getColumnIndexOrThrow throws if the result
        // lacks a column, and the transaction is then ended without being marked successful.
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        // Only the first row is read; any further matching rows are ignored.
        if(_cursor.moveToFirst()) {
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
          final String _tmpDesc;
          if (_cursor.isNull(_cursorIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
          }
          // The constructor takes key, name and desc; the remaining seven columns are applied
          // through setters below.
          _result = new TaskLocation(_tmpKey,_tmpName,_tmpDesc);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          final LocalDateTime _tmp_1;
          // A NULL date column reaches parseDateTime as null.
          _tmp_1 = DateTimeFormats.parseDateTime(_tmp);
          _result.setCreatedDate(_tmp_1);
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          final LocalDateTime _tmp_3;
          _tmp_3 = DateTimeFormats.parseDateTime(_tmp_2);
          _result.setUpdatedDate(_tmp_3);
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
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsRemoved);
          // Any nonzero value counts as removed, matching the 1/0 written by the adapters.
          _tmpIsRemoved = _tmp_4 != 0;
          _result.setRemoved(_tmpIsRemoved);
          final Integer _tmpMappedVersion;
          if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
            _tmpMappedVersion = null;
          } else {
            // The isNull check keeps a NULL version as null; getInt alone would return 0.
            _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
          }
          _result.setMappedVersion(_tmpMappedVersion);
          final int _tmpSyncState;
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _result.setSyncState(_tmpSyncState);
        }
        // Marks the transaction successful before returning, so endTransaction commits. If any
        // step above throws, this line is skipped and the transaction is rolled back.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally closes the cursor and returns the statement to the pool before the
        // outer finally ends the transaction. The cursor is therefore never open after the
        // transaction closes.
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the first location with the given key, or null when none exists. A null key binds NULL
   * and never matches.
   */
  @Override
  public TaskLocation findByKey(final String key) {
    final String _sql = "SELECT * FROM locations WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    database.assertNotSuspendingTransaction();
    // Same transaction structure as findByValue: the transaction opens after binding and ends in
    // the outer finally.
    database.beginTransaction();
    try {
      TaskLocation _result = null;
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        // Reads only the first row. With no match, _result stays null and is still returned after
        // the commit.
        if(_cursor.moveToFirst()) {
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
          final String _tmpDesc;
          if (_cursor.isNull(_cursorIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
          }
          // Built from the first three columns; the other seven are set through setters below, in
          // the same order as in findByValue.
          _result = new TaskLocation(_tmpKey,_tmpName,_tmpDesc);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          final LocalDateTime _tmp_1;
          _tmp_1 = DateTimeFormats.parseDateTime(_tmp);
          _result.setCreatedDate(_tmp_1);
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          final LocalDateTime _tmp_3;
          _tmp_3 = DateTimeFormats.parseDateTime(_tmp_2);
          _result.setUpdatedDate(_tmp_3);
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
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsRemoved);
          // Nonzero means removed; no isRemoved filter is applied, so removed rows are returned
          // too.
          _tmpIsRemoved = _tmp_4 != 0;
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
        }
        // Marks success just before the return so endTransaction commits; if an exception occurs
        // earlier, the transaction rolls back instead.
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

  @Override
  public void insertAll(final List<? extends TaskLocation> locations) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertOrReplaceAdapter.insert(locations);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final TaskLocation item) {
    // Hands a single-row insert-or-replace to DaoSupport.write as a callback; a key clash replaces
    // the stored row.
    DaoSupport.write(database, () -> insertOrReplaceAdapter.insert(item));
  }

  @Override
  public void update(final TaskLocation item) {
    // Rewrites all columns of the row whose key matches the item, through DaoSupport.write.
    DaoSupport.write(database, () -> updateAdapter.handle(item));
  }

  @Override
  public void delete(final List<? extends TaskLocation> item) {
    // Deletes each listed location by key through DaoSupport.write. Entries with a null key or
    // with no stored row delete nothing.
    DaoSupport.write(database, () -> deleteAdapter.handleMultiple(item));
  }
}
