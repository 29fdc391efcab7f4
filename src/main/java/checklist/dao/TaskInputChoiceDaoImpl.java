/*
 * Reads and writes the choices of task inputs through Room. The constructor builds an
 * insert-or-replace adapter, a delete-by-key adapter and an update-by-key adapter, and the write
 * methods run them through DaoSupport.write. bindTaskInputChoice binds seven choice columns at 1
 * to 7 and hands 8 to 14 to SyncEntityColumns.bind, so the update's WHERE key sits at 15.
 * findByTaskInputKey returns every choice of one task input in one location, with each row built
 * by __entityCursorConverter and its sync fields filled by SyncEntityColumns.read.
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
import com.bridabex.checklist.persistence.database.entity.TaskInputChoice;
import com.bridabex.goops.database.DaoSupport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the choices of task inputs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskInputChoiceDaoImpl extends TaskInputChoiceDao {
  // The one database shared by the adapters and by findByTaskInputKey.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TaskInputChoice> __insertionAdapterOfTaskInputChoice;

  private final EntityDeletionOrUpdateAdapter<TaskInputChoice> __deletionAdapterOfTaskInputChoice;

  private final EntityDeletionOrUpdateAdapter<TaskInputChoice> __updateAdapterOfTaskInputChoice;

  public TaskInputChoiceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Fourteen placeholders: seven choice columns followed by the seven sync columns; on a key
    // conflict the row is replaced.
    this.__insertionAdapterOfTaskInputChoice = new EntityInsertionAdapter<TaskInputChoice>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `taskInputChoices` (`key`,`displayOrder`,`choice`,`taskInputKey`,`color`,`childTaskInputKey`,`updatedBy`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInputChoice value) {
        bindTaskInputChoice(stmt, value);
      }
    };
    this.__deletionAdapterOfTaskInputChoice = new EntityDeletionOrUpdateAdapter<TaskInputChoice>(__db) {
      @Override
      public String createQuery() {
        // Binds only the key; a null key matches no row.
        return "DELETE FROM `taskInputChoices` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInputChoice value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfTaskInputChoice = new EntityDeletionOrUpdateAdapter<TaskInputChoice>(__db) {
      @Override
      public String createQuery() {
        // SET uses positions 1 to 14 and WHERE uses 15.
        return "UPDATE OR ABORT `taskInputChoices` SET `key` = ?,`displayOrder` = ?,`choice` = ?,`taskInputKey` = ?,`color` = ?,`childTaskInputKey` = ?,`updatedBy` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInputChoice value) {
        // bindTaskInputChoice covers 1 to 14, so the key is bound again at 15; adding a column to
        // the binder means moving this position.
        bindTaskInputChoice(stmt, value);
        if (value.getKey() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getKey());
        }
      }
    };
  }

  @Override
  public void insert(final TaskInputChoice item) {
    DaoSupport.write(__db, () -> __insertionAdapterOfTaskInputChoice.insert(item));
  }

  @Override
  public void insertAll(final List<? extends TaskInputChoice> items) {
    // Each item is its own insert-or-replace; an empty list writes nothing.
    DaoSupport.write(__db, () -> __insertionAdapterOfTaskInputChoice.insert(items));
  }

  @Override
  public void update(final TaskInputChoice item) {
    DaoSupport.write(__db, () -> __updateAdapterOfTaskInputChoice.handle(item));
  }

  @Override
  public void delete(final List<? extends TaskInputChoice> item) {
    // Deletes row by row by key; items whose key has no row are skipped.
    DaoSupport.write(__db, () -> __deletionAdapterOfTaskInputChoice.handleMultiple(item));
  }

  @Override
  public List<TaskInputChoice> findByTaskInputKey(final String taskInputKey, final String locationId) {
    // The 2 must equal the number of binds below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM taskInputChoices WHERE taskInputKey = ? AND locationId = ?", 2);
    // A null taskInputKey or locationId binds NULL and matches nothing, so the result is an empty
    // list.
    if (taskInputKey == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, taskInputKey);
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
      // getCount sizes the list, and the loop reads every row; no match leaves it empty.
      final List<TaskInputChoice> _result = new ArrayList<TaskInputChoice>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      // Runs even when a row fails to convert, so the cursor is closed and the statement goes back
      // to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  private TaskInputChoice __entityCursorConverter(Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
    final int _cursorIndexOfChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "choice");
    final int _cursorIndexOfTaskInputKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskInputKey");
    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
    final int _cursorIndexOfChildTaskInputKey = CursorUtil.getColumnIndexOrThrow(_cursor, "childTaskInputKey");
    final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
    // Seven column values go to the constructor in the same order they are bound, then a literal
    // null fills the eighth argument.
    final TaskInputChoice _entity = new TaskInputChoice((_cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey)),
        _cursor.getInt(_cursorIndexOfDisplayOrder),
        (_cursor.isNull(_cursorIndexOfChoice) ? null : _cursor.getString(_cursorIndexOfChoice)),
        (_cursor.isNull(_cursorIndexOfTaskInputKey) ? null : _cursor.getString(_cursorIndexOfTaskInputKey)),
        (_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor)),
        (_cursor.isNull(_cursorIndexOfChildTaskInputKey) ? null : _cursor.getString(_cursorIndexOfChildTaskInputKey)),
        (_cursor.isNull(_cursorIndexOfUpdatedBy) ? null : _cursor.getString(_cursorIndexOfUpdatedBy)),
        null);
    // The sync fields are set after construction from their own columns.
    SyncEntityColumns.read(_cursor, _entity);
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converter is declared; dates pass as text through SyncEntityColumns.
    return Collections.emptyList();
  }

  private static void bindTaskInputChoice(SupportSQLiteStatement stmt, TaskInputChoice value) {
    if (value.getKey() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getKey());
    }
    // displayOrder is a primitive, always bound as a long.
    stmt.bindLong(2, value.getDisplayOrder());
    if (value.getChoice() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getChoice());
    }
    if (value.getTaskInputKey() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getTaskInputKey());
    }
    if (value.getColor() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getColor());
    }
    // childTaskInputKey is optional here: a null binds NULL like the other string columns.
    if (value.getChildTaskInputKey() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getChildTaskInputKey());
    }
    if (value.getUpdatedBy() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getUpdatedBy());
    }
    // The sync columns start at 8, right after updatedBy, and end at 14, in the same order as the
    // INSERT and UPDATE strings.
    SyncEntityColumns.bind(stmt, 8, value);
  }
}
