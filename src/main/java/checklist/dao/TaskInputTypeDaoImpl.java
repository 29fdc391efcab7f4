/*
 * Maps TaskInputType objects to and from rows of the taskInputTypes table. The constructor builds
 * three statement adapters once: insert, delete by key, and update by key. Insert and update both
 * fill their value slots through bindTaskInputType, so the two write paths store columns
 * identically. Each public write hands its adapter call to DaoSupport.write as a lambda. The one
 * read, findByKey, binds key and location, reads at most one row, and rebuilds the entity in
 * __entityCursorConverter, which sets three columns itself and passes the cursor to
 * SyncEntityColumns.read for the rest.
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
  // The database every adapter and query in this class is built on; each adapter receives it at
  // construction.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TaskInputType> __insertionAdapterOfTaskInputType;

  private final EntityDeletionOrUpdateAdapter<TaskInputType> __deletionAdapterOfTaskInputType;

  private final EntityDeletionOrUpdateAdapter<TaskInputType> __updateAdapterOfTaskInputType;

  public TaskInputTypeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskInputType = new EntityInsertionAdapter<TaskInputType>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that would break a uniqueness constraint first removes the
        // existing row, so inserting an existing key overwrites that row instead of failing.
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
        // Delete binds only slot 1. A null key binds NULL, and because key = NULL is never true in
        // SQL, such an entity deletes nothing.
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
        // Slots 1 to 10 receive the new values from the shared binder; slot 11 is the WHERE key,
        // so the row is located by the entity's own key.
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
    // handle runs the UPDATE once. If no row has this key, nothing changes and no error is raised.
    DaoSupport.write(__db, () -> __updateAdapterOfTaskInputType.handle(item));
  }

  @Override
  public void delete(final List<? extends TaskInputType> item) {
    DaoSupport.write(__db, () -> __deletionAdapterOfTaskInputType.handleMultiple(item));
  }

  @Override
  public TaskInputType findByKey(final String taskInputTypeKey, final String locationId) {
    // LIMIT 1 plus moveToFirst returns at most one entity, or null when nothing matches; a null
    // argument always gives null, since comparing with NULL is never true.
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
    // Room's guard against running this blocking query while a suspending transaction is open.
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

  // Column positions are looked up by name, so any column order returned by SELECT * works; a
  // missing column throws instead of reading the wrong data.
  private TaskInputType __entityCursorConverter(Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfInputType = CursorUtil.getColumnIndexOrThrow(_cursor, "inputType");
    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
    final TaskInputType _entity = new TaskInputType((_cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey)),
        (_cursor.isNull(_cursorIndexOfInputType) ? null : _cursor.getString(_cursorIndexOfInputType)),
        (_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc)));
    SyncEntityColumns.read(_cursor, _entity);
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Slot order must match both column lists: key, inputType and desc take slots 1 to 3. The seven
  // columns createdDate through syncState sit at 4 to 10 and are handed to SyncEntityColumns.bind
  // with 4 as the starting slot.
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
    SyncEntityColumns.bind(stmt, 4, value);
  }
}
