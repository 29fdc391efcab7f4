/*
 * Maps TaskSeverity objects to and from the taskSeverities table and looks severities up within
 * one location. Writes use three adapters built in the constructor and go through
 * DaoSupport.write. Both finders share __queryFirst, which runs __query through DaoSupport.query
 * with __entityCursorConverter as the row mapper and keeps the first entity. bindTaskSeverity
 * fills key, name and desc itself and hands the remaining columns to SyncEntityColumns.bind.
 */
package checklist.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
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
        // OR REPLACE turns an insert of a conflicting row into an overwrite of the existing one.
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
        // Only the key is bound, so a null key deletes no row.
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
        // The shared binder fills slots 1 to 10; slot 11 is the key used to find the row.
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
    // One keyed DELETE per list element; an empty list deletes nothing.
    DaoSupport.write(__db, () -> __deletionAdapterOfTaskSeverity.handleMultiple(item));
  }

  @Override
  public TaskSeverity findByValue(final String value, final String locationId) {
    // Matches on the name column, not the key, and only within the given location. For example, a
    // name stored under one location is not found when a different location id is passed.
    return __queryFirst("SELECT * FROM taskSeverities WHERE name = ? AND locationId = ? LIMIT 1", value, locationId);
  }

  @Override
  public TaskSeverity findByKey(final String taskSeverityKey, final String locationId) {
    // A null key or location never matches, since comparing with NULL is never true, so the result
    // is null.
    return __queryFirst("SELECT * FROM taskSeverities WHERE `key` = ? AND locationId = ? LIMIT 1", taskSeverityKey, locationId);
  }

  // Column positions are found by name, so any column order returned by SELECT * works. The sync
  // columns are read by SyncEntityColumns.read on the same row.
  private TaskSeverity __entityCursorConverter(Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
    final TaskSeverity _entity = new TaskSeverity((_cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey)),
        (_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName)),
        (_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc)));
    SyncEntityColumns.read(_cursor, _entity);
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // key, name and desc take slots 1 to 3. createdDate through syncState take 4 to 10 in both
  // statements and are passed to SyncEntityColumns.bind with 4 as the starting slot.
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
    SyncEntityColumns.bind(stmt, 4, value);
  }

  /** Runs sql with args bound in order (null as NULL), reads every row; none gives an empty list. */
  private List<TaskSeverity> __query(final String sql, final String... args) {
    // The cast passes args as the varargs array itself, so each string becomes its own bind
    // argument.
    return DaoSupport.query(__db, sql, this::__entityCursorConverter, (Object[]) args);
  }

  /** The first row of __query, or null when none matches. */
  private TaskSeverity __queryFirst(final String sql, final String... args) {
    final List<TaskSeverity> _rows = __query(sql, args);
    // Both finders use LIMIT 1, so at most one row is read before this picks it.
    return _rows.isEmpty() ? null : _rows.get(0);
  }
}
