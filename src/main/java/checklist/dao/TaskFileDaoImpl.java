/*
 * Reads and writes the files attached to tasks through Room. The constructor builds an
 * insert-or-replace adapter, a delete-by-key adapter and an update-by-key adapter, and the write
 * methods run them through DaoSupport.write. bindTaskFile binds the five file columns at 1 to 5
 * and hands 6 to 12 to SyncEntityColumns.bind, so the update's WHERE key lands at 13.
 * findByTaskKey runs its own cursor loop and returns every file of one task in one location, each
 * built by __entityCursorConverter and finished by SyncEntityColumns.read.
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
  // The one database shared by the adapters and by findByTaskKey.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TaskFile> __insertionAdapterOfTaskFile;

  private final EntityDeletionOrUpdateAdapter<TaskFile> __deletionAdapterOfTaskFile;

  private final EntityDeletionOrUpdateAdapter<TaskFile> __updateAdapterOfTaskFile;

  public TaskFileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Twelve placeholders: five file columns followed by the seven sync columns; a conflicting row
    // is replaced.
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
        // Only the key is bound, so deleting needs no other field of the item.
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
        // The SET list fills positions 1 to 12, and the extra WHERE placeholder makes 13.
        return "UPDATE OR ABORT `taskFiles` SET `key` = ?,`displayOrder` = ?,`fileKey` = ?,`taskKey` = ?,`updatedBy` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskFile value) {
        // The shared binder covers 1 to 12, so the key goes at 13 for WHERE; changing the columns
        // of bindTaskFile would move this position.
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
    // Each item is inserted with replace, so a later duplicate key overwrites an earlier one.
    DaoSupport.write(__db, () -> __insertionAdapterOfTaskFile.insert(items));
  }

  @Override
  public void update(final TaskFile item) {
    DaoSupport.write(__db, () -> __updateAdapterOfTaskFile.handle(item));
  }

  @Override
  public void delete(final List<? extends TaskFile> item) {
    // One delete per item, matched by key only.
    DaoSupport.write(__db, () -> __deletionAdapterOfTaskFile.handleMultiple(item));
  }

  @Override
  public List<TaskFile> findByTaskKey(final String taskKey, final String locationId) {
    // The 2 is the number of placeholders, and it must match the two binds below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM taskFiles WHERE taskKey = ? AND locationId = ?", 2);
    // A null taskKey or locationId binds NULL and matches no row, so the result is empty.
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
    // Queries run here directly on the calling thread, not through DaoSupport.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list; moveToNext starts before the first row, so an empty cursor ends
      // the loop at once and gives an empty list.
      final List<TaskFile> _result = new ArrayList<TaskFile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to its pool even when a row fails to
      // convert.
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
    // displayOrder is read with getInt, not through the null check the string columns use.
    final TaskFile _entity = new TaskFile((_cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey)),
        _cursor.getInt(_cursorIndexOfDisplayOrder),
        (_cursor.isNull(_cursorIndexOfFileKey) ? null : _cursor.getString(_cursorIndexOfFileKey)),
        (_cursor.isNull(_cursorIndexOfTaskKey) ? null : _cursor.getString(_cursorIndexOfTaskKey)),
        (_cursor.isNull(_cursorIndexOfUpdatedBy) ? null : _cursor.getString(_cursorIndexOfUpdatedBy)));
    // The constructor does not take the sync fields, so they are set here from their columns.
    SyncEntityColumns.read(_cursor, _entity);
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converter is declared; dates pass as text through SyncEntityColumns.
    return Collections.emptyList();
  }

  private static void bindTaskFile(SupportSQLiteStatement stmt, TaskFile value) {
    if (value.getKey() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getKey());
    }
    // displayOrder is a primitive bound as a long and never as NULL.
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
    // The sync columns start at 6 so they follow updatedBy and end at 12, as in the INSERT and
    // UPDATE strings.
    SyncEntityColumns.bind(stmt, 6, value);
  }
}
