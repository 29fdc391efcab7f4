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
import com.bridabex.checklist.persistence.database.entity.TaskFile;
import com.bridabex.goops.database.DaoSupport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the files attached to tasks.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskFileDaoImpl extends TaskFileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TaskFile> __insertionAdapterOfTaskFile;

  private final EntityDeletionOrUpdateAdapter<TaskFile> __deletionAdapterOfTaskFile;

  private final EntityDeletionOrUpdateAdapter<TaskFile> __updateAdapterOfTaskFile;

  public TaskFileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskFile = new EntityInsertionAdapter<TaskFile>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `taskFiles` (`key`,`displayOrder`,`fileKey`,`taskKey`,`updatedBy`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskFile value) {
        bindTaskFile(stmt, value);
      }
    };
    this.__deletionAdapterOfTaskFile = new EntityDeletionOrUpdateAdapter<TaskFile>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `taskFiles` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskFile value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfTaskFile = new EntityDeletionOrUpdateAdapter<TaskFile>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `taskFiles` SET `key` = ?,`displayOrder` = ?,`fileKey` = ?,`taskKey` = ?,`updatedBy` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskFile value) {
        bindTaskFile(stmt, value);
        if (value.getKey() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getKey());
        }
      }
    };
  }

  @Override
  public void insert(final TaskFile item) {
    DaoSupport.write(__db, () -> __insertionAdapterOfTaskFile.insert(item));
  }

  @Override
  public void insertAll(final List<? extends TaskFile> items) {
    DaoSupport.write(__db, () -> __insertionAdapterOfTaskFile.insert(items));
  }

  @Override
  public void update(final TaskFile item) {
    DaoSupport.write(__db, () -> __updateAdapterOfTaskFile.handle(item));
  }

  @Override
  public void delete(final List<? extends TaskFile> item) {
    DaoSupport.write(__db, () -> __deletionAdapterOfTaskFile.handleMultiple(item));
  }

  @Override
  public List<TaskFile> findByTaskKey(final String taskKey, final String locationId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM taskFiles WHERE taskKey = ? AND locationId = ?", 2);
    if (taskKey == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, taskKey);
    }
    if (locationId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, locationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TaskFile> _result = new ArrayList<TaskFile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private TaskFile __entityCursorConverter(Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
    final int _cursorIndexOfFileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "fileKey");
    final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
    final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
    final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
    final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
    final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
    final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
    final TaskFile _entity = new TaskFile((_cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey)),
        _cursor.getInt(_cursorIndexOfDisplayOrder),
        (_cursor.isNull(_cursorIndexOfFileKey) ? null : _cursor.getString(_cursorIndexOfFileKey)),
        (_cursor.isNull(_cursorIndexOfTaskKey) ? null : _cursor.getString(_cursorIndexOfTaskKey)),
        (_cursor.isNull(_cursorIndexOfUpdatedBy) ? null : _cursor.getString(_cursorIndexOfUpdatedBy)));
    _entity.setCreatedDate(DateTimeFormats.parseDateTime(_cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getString(_cursorIndexOfCreatedDate)));
    _entity.setUpdatedDate(DateTimeFormats.parseDateTime(_cursor.isNull(_cursorIndexOfUpdatedDate) ? null : _cursor.getString(_cursorIndexOfUpdatedDate)));
    _entity.setCreatedBy((_cursor.isNull(_cursorIndexOfCreatedBy) ? null : _cursor.getString(_cursorIndexOfCreatedBy)));
    _entity.setLocationId((_cursor.isNull(_cursorIndexOfLocationId) ? null : _cursor.getString(_cursorIndexOfLocationId)));
    _entity.setRemoved(_cursor.getInt(_cursorIndexOfIsRemoved) != 0);
    _entity.setMappedVersion((_cursor.isNull(_cursorIndexOfMappedVersion) ? null : _cursor.getInt(_cursorIndexOfMappedVersion)));
    _entity.setSyncState(_cursor.getInt(_cursorIndexOfSyncState));
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private static void bindTaskFile(SupportSQLiteStatement stmt, TaskFile value) {
    if (value.getKey() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getKey());
    }
    stmt.bindLong(2, value.getDisplayOrder());
    if (value.getFileKey() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getFileKey());
    }
    if (value.getTaskKey() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getTaskKey());
    }
    if (value.getUpdatedBy() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getUpdatedBy());
    }
    final String _tmp6 = DateTimeFormats.formatDateTime(value.getCreatedDate());
    if (_tmp6 == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, _tmp6);
    }
    final String _tmp7 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
    if (_tmp7 == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, _tmp7);
    }
    if (value.getCreatedBy() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getCreatedBy());
    }
    if (value.getLocationId() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getLocationId());
    }
    stmt.bindLong(10, (value.isRemoved() ? 1 : 0));
    if (value.getMappedVersion() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindLong(11, value.getMappedVersion());
    }
    stmt.bindLong(12, value.getSyncState());
  }
}
