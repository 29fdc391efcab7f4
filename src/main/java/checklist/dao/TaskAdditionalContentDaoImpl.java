/*
 * Maps NomeTaskAdditionalContent objects to and from rows of the TaskAdditionalContent table
 * through Room. The constructor builds statement adapters. Each adapter pairs an SQL string with a
 * bind routine that writes entity fields into numbered placeholders. The write methods pass
 * entities to these adapters, either inside an explicit transaction or through DaoSupport.write.
 * The one read, findByTaskKey, binds its arguments, queries the shared RoomDatabase and rebuilds
 * the first matching row into an entity. Dates are stored as text through DateTimeFormats, and the
 * removal flag is stored as 0 or 1.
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

import com.bridabex.checklist.persistence.database.entity.NomeTaskAdditionalContent;
import com.bridabex.goops.database.DaoSupport;

import java.util.Collections;
import org.threeten.bp.LocalDateTime;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TaskAdditionalContentDaoImpl extends NomeTaskAdditionalContentDao {
  /**
   * Shared by every adapter and query in this class; all statements are compiled and run against
   * this database.
   */
  private final RoomDatabase database;

  /**
   * Used by both insertAll and insert. Because of OR REPLACE, an entity whose key clashes with an
   * existing row replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<NomeTaskAdditionalContent> insertOrReplaceAdapter;

  private final EntityInsertionAdapter<NomeTaskAdditionalContent> insertAdapter;

  /**
   * Matches rows by key alone. Its bind fills only placeholder 1, so every other field of the
   * passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<NomeTaskAdditionalContent> deleteAdapter;

  /**
   * Rewrites every column of the row whose key equals the entity's key. The SET list and the WHERE
   * clause both take getKey(), so the matched row keeps the same key.
   */
  private final EntityDeletionOrUpdateAdapter<NomeTaskAdditionalContent> updateAdapter;

  /**
   * The adapters are built once here and reused for every call, so each SQL string is written only
   * in this constructor.
   */
  public TaskAdditionalContentDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<NomeTaskAdditionalContent>(database) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the placeholder numbers used in bind. A new column
        // must go into the list, the VALUES count and bind at the same position.
        return "INSERT OR REPLACE INTO `TaskAdditionalContent` (`key`,`taskKey`,`title`,`subTitle`,`htmlDescription`,`createdDate`,`updatedDate`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeTaskAdditionalContent entity) {
        // A null string is bound as SQL NULL through bindNull instead of being passed to
        // bindString.
        if (entity.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getKey());
        }
        if (entity.getTaskKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getTaskKey());
        }
        if (entity.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getTitle());
        }
        if (entity.getSubTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getSubTitle());
        }
        if (entity.getHtmlDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getHtmlDescription());
        }
        final String _tmp;
        // The date is turned into text before binding. If formatDateTime returns null, the column
        // is stored as NULL.
        _tmp = DateTimeFormats.formatDateTime(entity.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateTimeFormats.formatDateTime(entity.getUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (entity.getLocationId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getLocationId());
        }
        final int _tmp_2;
        // The boolean is stored as the integer 1 or 0. findByTaskKey treats any nonzero value as
        // true when reading it back.
        _tmp_2 = entity.isRemoved() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        // mappedVersion is a boxed number. Null is kept as NULL, and any other value is widened to
        // a long.
        if (entity.getMappedVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, entity.getMappedVersion());
        }
        // syncState is a primitive, so it has no null branch and is always bound as a long.
        stmt.bindLong(11, entity.getSyncState());
      }
    };
    this.insertAdapter = new EntityInsertionAdapter<NomeTaskAdditionalContent>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `TaskAdditionalContent` (`key`,`taskKey`,`title`,`subTitle`,`htmlDescription`,`createdDate`,`updatedDate`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeTaskAdditionalContent entity) {
        if (entity.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getKey());
        }
        if (entity.getTaskKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getTaskKey());
        }
        if (entity.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getTitle());
        }
        if (entity.getSubTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getSubTitle());
        }
        if (entity.getHtmlDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getHtmlDescription());
        }
        final String _tmp;
        _tmp = DateTimeFormats.formatDateTime(entity.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateTimeFormats.formatDateTime(entity.getUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (entity.getLocationId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getLocationId());
        }
        final int _tmp_2;
        _tmp_2 = entity.isRemoved() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        if (entity.getMappedVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, entity.getMappedVersion());
        }
        stmt.bindLong(11, entity.getSyncState());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<NomeTaskAdditionalContent>(database) {
      @Override
      public String createQuery() {
        // Deletion matches on key only. An entity with a null key binds NULL, and because key =
        // NULL is never true in SQL, no row is deleted.
        return "DELETE FROM `TaskAdditionalContent` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeTaskAdditionalContent entity) {
        if (entity.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getKey());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<NomeTaskAdditionalContent>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement instead of replacing or
        // ignoring rows.
        return "UPDATE OR ABORT `TaskAdditionalContent` SET `key` = ?,`taskKey` = ?,`title` = ?,`subTitle` = ?,`htmlDescription` = ?,`createdDate` = ?,`updatedDate` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeTaskAdditionalContent entity) {
        if (entity.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getKey());
        }
        if (entity.getTaskKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getTaskKey());
        }
        if (entity.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getTitle());
        }
        if (entity.getSubTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getSubTitle());
        }
        if (entity.getHtmlDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getHtmlDescription());
        }
        final String _tmp;
        _tmp = DateTimeFormats.formatDateTime(entity.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateTimeFormats.formatDateTime(entity.getUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (entity.getLocationId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getLocationId());
        }
        final int _tmp_2;
        _tmp_2 = entity.isRemoved() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        if (entity.getMappedVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, entity.getMappedVersion());
        }
        stmt.bindLong(11, entity.getSyncState());
        // Placeholder 12 feeds the WHERE clause. If the key is null it binds NULL, and WHERE key =
        // NULL matches nothing, so the update changes no row.
        if (entity.getKey() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getKey());
        }
      }
    };
  }

  /**
   * Returns an empty list because this class declares no extra type converters; dates are
   * converted directly through DateTimeFormats.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the first row with isRemoved = 0 whose taskKey and locationId both match, or null when
   * there is none. The arguments bind in query order, not parameter order. For example,
   * findByTaskKey("L1", "T9") binds "T9" to placeholder 1 and "L1" to placeholder 2.
   */
  @Override
  public NomeTaskAdditionalContent findByTaskKey(final String locationId, final String taskKey) {
    final String _sql = "SELECT * FROM TaskAdditionalContent WHERE taskKey = ? AND locationId = ? AND isRemoved = 0";
    // The statement is taken from Room's pool with room for two arguments, matching the two
    // placeholders. It is returned in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL, and taskKey = NULL never holds, so a null taskKey or locationId
    // always yields null.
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
    // Room's guard against running this blocking read inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    NomeTaskAdditionalContent _result = null;
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before rows are read. If a column is missing
      // from the result, getColumnIndexOrThrow throws.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfHtmlDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlDescription");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      // Only the first row is read. Other matches are ignored, and when there is no row _result
      // stays null.
      if(_cursor.moveToFirst()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpTaskKey;
        if (_cursor.isNull(_cursorIndexOfTaskKey)) {
          _tmpTaskKey = null;
        } else {
          _tmpTaskKey = _cursor.getString(_cursorIndexOfTaskKey);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSubTitle;
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _tmpSubTitle = null;
        } else {
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        final String _tmpHtmlDescription;
        if (_cursor.isNull(_cursorIndexOfHtmlDescription)) {
          _tmpHtmlDescription = null;
        } else {
          _tmpHtmlDescription = _cursor.getString(_cursorIndexOfHtmlDescription);
        }
        // The constructor takes only the first five columns; the rest are applied through setters
        // below.
        _result = new NomeTaskAdditionalContent(_tmpKey,_tmpTaskKey,_tmpTitle,_tmpSubTitle,_tmpHtmlDescription);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final LocalDateTime _tmp_1;
        // A NULL column reaches parseDateTime as null, and its result is stored unchanged.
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
        // Any nonzero stored value counts as removed. This mirrors the 1/0 written by the
        // adapters.
        _tmpIsRemoved = _tmp_4 != 0;
        _result.setRemoved(_tmpIsRemoved);
        final Integer _tmpMappedVersion;
        if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
          _tmpMappedVersion = null;
        } else {
          // The isNull check keeps a NULL version as null; calling getInt alone would turn NULL
          // into 0.
          _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
        }
        _result.setMappedVersion(_tmpMappedVersion);
        final int _tmpSyncState;
        _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
        _result.setSyncState(_tmpSyncState);
      }
    } finally {
      // Runs even when reading throws, so the cursor is always closed and the statement always
      // goes back to the pool. The statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  /**
   * Inserts the whole list in one transaction. If any row throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back every row of this call. An empty list commits a
   * transaction that writes nothing.
   */
  @Override
  public void insertAll(final List<? extends NomeTaskAdditionalContent> additionalContentList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertOrReplaceAdapter.insert(additionalContentList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final NomeTaskAdditionalContent item) {
    // Hands a single-row insert-or-replace to DaoSupport.write as a callback; the same adapter as
    // insertAll is used, so a key clash replaces the row.
    DaoSupport.write(database, () -> insertOrReplaceAdapter.insert(item));
  }

  @Override
  public void update(final NomeTaskAdditionalContent item) {
    // Rewrites all columns of the row whose key matches the item; a row with another key is
    // untouched.
    DaoSupport.write(database, () -> updateAdapter.handle(item));
  }

  @Override
  public void delete(final List<? extends NomeTaskAdditionalContent> item) {
    // Deletes each listed entity by its key. Entities whose key has no row, or whose key is null,
    // delete nothing.
    DaoSupport.write(database, () -> deleteAdapter.handleMultiple(item));
  }
}
