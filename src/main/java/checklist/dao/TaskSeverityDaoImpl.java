package checklist.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.checklist.sync.DateTimeFormats;
import com.bridabex.checklist.persistence.database.entity.TaskSeverity;
import com.bridabex.goops.database.DaoSupport;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for task severity levels; lookups are scoped to one location.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskSeverityDaoImpl extends TaskSeverityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TaskSeverity> __insertionAdapterOfTaskSeverity;

  private final EntityDeletionOrUpdateAdapter<TaskSeverity> __deletionAdapterOfTaskSeverity;

  private final EntityDeletionOrUpdateAdapter<TaskSeverity> __updateAdapterOfTaskSeverity;

  public TaskSeverityDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskSeverity = new EntityInsertionAdapter<TaskSeverity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `taskSeverities` (`key`,`name`,`desc`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskSeverity value) {
        bindTaskSeverity(stmt, value);
      }
    };
    this.__deletionAdapterOfTaskSeverity = new EntityDeletionOrUpdateAdapter<TaskSeverity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `taskSeverities` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskSeverity value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfTaskSeverity = new EntityDeletionOrUpdateAdapter<TaskSeverity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `taskSeverities` SET `key` = ?,`name` = ?,`desc` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskSeverity value) {
        bindTaskSeverity(stmt, value);
        if (value.getKey() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getKey());
        }
      }
    };
  }

  @Override
  public void insert(final TaskSeverity item) {
    DaoSupport.write(__db, () -> __insertionAdapterOfTaskSeverity.insert(item));
  }

  @Override
  public void insertAll(final List<? extends TaskSeverity> items) {
    DaoSupport.write(__db, () -> __insertionAdapterOfTaskSeverity.insert(items));
  }

  @Override
  public void update(final TaskSeverity item) {
    DaoSupport.write(__db, () -> __updateAdapterOfTaskSeverity.handle(item));
  }

  @Override
  public void delete(final List<? extends TaskSeverity> item) {
    DaoSupport.write(__db, () -> __deletionAdapterOfTaskSeverity.handleMultiple(item));
  }

  @Override
  public TaskSeverity findByValue(final String value, final String locationId) {
    return __queryFirst("SELECT * FROM taskSeverities WHERE name = ? AND locationId = ? LIMIT 1", value, locationId);
  }

  @Override
  public TaskSeverity findByKey(final String taskSeverityKey, final String locationId) {
    return __queryFirst("SELECT * FROM taskSeverities WHERE `key` = ? AND locationId = ? LIMIT 1", taskSeverityKey, locationId);
  }

  private TaskSeverity __entityCursorConverter(Cursor _cursor) {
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
    final TaskSeverity _entity = new TaskSeverity((_cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey)),
        (_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName)),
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

  private static void bindTaskSeverity(SupportSQLiteStatement stmt, TaskSeverity value) {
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

  /** Runs sql with args bound in order (null as NULL), reads every row; none gives an empty list. */
  private List<TaskSeverity> __query(final String sql, final String... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        _statement.bindNull(i + 1);
      } else {
        _statement.bindString(i + 1, args[i]);
      }
    }
    return DaoSupport.query(__db, _statement, this::__entityCursorConverter);
  }

  /** The first row of __query, or null when none matches. */
  private TaskSeverity __queryFirst(final String sql, final String... args) {
    final List<TaskSeverity> _rows = __query(sql, args);
    return _rows.isEmpty() ? null : _rows.get(0);
  }
}
