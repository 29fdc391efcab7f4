/*
 * Reads and writes task complexity levels through Room. The constructor builds an
 * insert-or-replace adapter, a delete-by-key adapter and a full-row update-by-key adapter, and the
 * write methods hand them to DaoSupport.write. bindTaskComplexity binds key, name and desc at 1 to
 * 3 and lets SyncEntityColumns.bind fill 4 to 10. Both lookups pair a column with locationId, read
 * at most one row, and return null when nothing matches; __entityCursorConverter builds each
 * entity and SyncEntityColumns.read fills its sync fields.
 */
package checklist.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bridabex.checklist.persistence.database.entity.TaskComplexity;
import com.bridabex.goops.database.DaoSupport;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for task complexity levels; lookups are scoped to one location.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskComplexityDaoImpl extends TaskComplexityDao {
  // The one database the three adapters and both lookups run against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TaskComplexity> __insertionAdapterOfTaskComplexity;

  private final EntityDeletionOrUpdateAdapter<TaskComplexity> __deletionAdapterOfTaskComplexity;

  private final EntityDeletionOrUpdateAdapter<TaskComplexity> __updateAdapterOfTaskComplexity;

  public TaskComplexityDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // A conflicting row is deleted and this one inserted, so an existing key is overwritten.
    this.__insertionAdapterOfTaskComplexity = new EntityInsertionAdapter<TaskComplexity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `taskComplexities` (`key`,`name`,`desc`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskComplexity value) {
        bindTaskComplexity(stmt, value);
      }
    };
    this.__deletionAdapterOfTaskComplexity = new EntityDeletionOrUpdateAdapter<TaskComplexity>(__db) {
      @Override
      public String createQuery() {
        // A null key binds NULL here and, since `key = NULL` is never true, deletes nothing.
        return "DELETE FROM `taskComplexities` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskComplexity value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfTaskComplexity = new EntityDeletionOrUpdateAdapter<TaskComplexity>(__db) {
      @Override
      public String createQuery() {
        // The SET list takes positions 1 to 10 and WHERE takes 11, so the update finds the row by
        // the item's current key.
        return "UPDATE OR ABORT `taskComplexities` SET `key` = ?,`name` = ?,`desc` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskComplexity value) {
        // After the shared binder fills 1 to 10, the key is bound again at 11 for the WHERE
        // clause.
        bindTaskComplexity(stmt, value);
        if (value.getKey() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getKey());
        }
      }
    };
  }

  @Override
  public void insert(final TaskComplexity item) {
    DaoSupport.write(__db, () -> __insertionAdapterOfTaskComplexity.insert(item));
  }

  @Override
  public void insertAll(final List<? extends TaskComplexity> items) {
    // Each item runs its own insert-or-replace; an empty list writes nothing.
    DaoSupport.write(__db, () -> __insertionAdapterOfTaskComplexity.insert(items));
  }

  @Override
  public void update(final TaskComplexity item) {
    DaoSupport.write(__db, () -> __updateAdapterOfTaskComplexity.handle(item));
  }

  @Override
  public void delete(final List<? extends TaskComplexity> item) {
    // Deletes one row per item by key; keys with no row are passed over.
    DaoSupport.write(__db, () -> __deletionAdapterOfTaskComplexity.handleMultiple(item));
  }

  @Override
  public TaskComplexity findByValue(final String value, final String locationId) {
    // Matches the name column, not desc, against value within one location; LIMIT 1 keeps the list
    // read by __queryFirst to one row at most.
    return __queryFirst("SELECT * FROM taskComplexities WHERE name = ? AND locationId = ? LIMIT 1", value, locationId);
  }

  @Override
  public TaskComplexity findByKey(final String taskComplexityKey, final String locationId) {
    // Both arguments are Strings, so a null one binds NULL and the lookup returns null.
    return __queryFirst("SELECT * FROM taskComplexities WHERE `key` = ? AND locationId = ? LIMIT 1", taskComplexityKey, locationId);
  }

  private TaskComplexity __entityCursorConverter(Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
    final TaskComplexity _entity = new TaskComplexity((_cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey)),
        (_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName)),
        (_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc)));
    // Only key, name and desc go through the constructor; the seven sync fields are set here from
    // their columns.
    SyncEntityColumns.read(_cursor, _entity);
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    // No Room type converter is needed; dates are bound and read as text by SyncEntityColumns.
    return Collections.emptyList();
  }

  private static void bindTaskComplexity(SupportSQLiteStatement stmt, TaskComplexity value) {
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
    // Starting at 4 puts the sync columns at 4 to 10, matching the order in the INSERT and UPDATE
    // strings.
    SyncEntityColumns.bind(stmt, 4, value);
  }

  /** Runs sql with args bound in order (null as NULL), reads every row; none gives an empty list. */
  private List<TaskComplexity> __query(final String sql, final String... args) {
    // The cast passes the String array as the varargs array itself, so each string is its own
    // parameter instead of the whole array being a single argument.
    return DaoSupport.query(__db, sql, this::__entityCursorConverter, (Object[]) args);
  }

  /** The first row of __query, or null when none matches. */
  private TaskComplexity __queryFirst(final String sql, final String... args) {
    final List<TaskComplexity> _rows = __query(sql, args);
    // The whole result is read before the first row is taken; both queries end in LIMIT 1, so that
    // list never holds more than one row.
    return _rows.isEmpty() ? null : _rows.get(0);
  }
}
