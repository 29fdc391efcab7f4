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
import com.bridabex.checklist.persistence.database.entity.TaskInputType;
import com.bridabex.goops.database.DaoSupport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for task input types.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskInputTypeDaoImpl extends TaskInputTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TaskInputType> __insertionAdapterOfTaskInputType;

  private final EntityDeletionOrUpdateAdapter<TaskInputType> __deletionAdapterOfTaskInputType;

  private final EntityDeletionOrUpdateAdapter<TaskInputType> __updateAdapterOfTaskInputType;

  public TaskInputTypeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskInputType = new EntityInsertionAdapter<TaskInputType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `taskInputTypes` (`key`,`inputType`,`desc`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInputType value) {
        bindTaskInputType(stmt, value);
      }
    };
    this.__deletionAdapterOfTaskInputType = new EntityDeletionOrUpdateAdapter<TaskInputType>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `taskInputTypes` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInputType value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfTaskInputType = new EntityDeletionOrUpdateAdapter<TaskInputType>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `taskInputTypes` SET `key` = ?,`inputType` = ?,`desc` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInputType value) {
        bindTaskInputType(stmt, value);
        if (value.getKey() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getKey());
        }
      }
    };
  }

  @Override
  public void insert(final TaskInputType item) {
    DaoSupport.write(__db, () -> __insertionAdapterOfTaskInputType.insert(item));
  }

  @Override
  public void insertAll(final List<? extends TaskInputType> items) {
    DaoSupport.write(__db, () -> __insertionAdapterOfTaskInputType.insert(items));
  }

  @Override
  public void update(final TaskInputType item) {
    DaoSupport.write(__db, () -> __updateAdapterOfTaskInputType.handle(item));
  }

  @Override
  public void delete(final List<? extends TaskInputType> item) {
    DaoSupport.write(__db, () -> __deletionAdapterOfTaskInputType.handleMultiple(item));
  }

  @Override
  public TaskInputType findByKey(final String taskInputTypeKey, final String locationId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM taskInputTypes WHERE `key` = ? AND locationId = ? LIMIT 1", 2);
    if (taskInputTypeKey == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, taskInputTypeKey);
    }
    if (locationId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, locationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TaskInputType _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private TaskInputType __entityCursorConverter(Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfInputType = CursorUtil.getColumnIndexOrThrow(_cursor, "inputType");
    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
    final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
    final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
    final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
    final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
    final TaskInputType _entity = new TaskInputType((_cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey)),
        (_cursor.isNull(_cursorIndexOfInputType) ? null : _cursor.getString(_cursorIndexOfInputType)),
        (_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc)));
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

  private static void bindTaskInputType(SupportSQLiteStatement stmt, TaskInputType value) {
    if (value.getKey() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getKey());
    }
    if (value.getInputType() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getInputType());
    }
    if (value.getDesc() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getDesc());
    }
    final String _tmp4 = DateTimeFormats.formatDateTime(value.getCreatedDate());
    if (_tmp4 == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, _tmp4);
    }
    final String _tmp5 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
    if (_tmp5 == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, _tmp5);
    }
    if (value.getCreatedBy() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getCreatedBy());
    }
    if (value.getLocationId() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getLocationId());
    }
    stmt.bindLong(8, (value.isRemoved() ? 1 : 0));
    if (value.getMappedVersion() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, value.getMappedVersion());
    }
    stmt.bindLong(10, value.getSyncState());
  }
}
