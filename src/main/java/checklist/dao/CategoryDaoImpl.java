/*
 * Maps Category objects to rows of the categories table and back. Writes go through three
 * statement adapters built once in the constructor, each run inside DaoSupport.write. Reads pass a
 * SQL string and its arguments to __query, which turns every row into a Category with
 * __entityCursorConverter. bindCategory fills the leading placeholders for both insert and update,
 * so those two column lists must stay in the same order. Lookups match by key or by name within
 * one location and return null when no row matches.
 */
package checklist.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bridabex.checklist.persistence.database.entity.Category;
import com.bridabex.goops.database.DaoSupport;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for checklist categories; lookups are scoped to one location.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDaoImpl extends CategoryDao {
  // Database that every adapter and query in this class runs against; each adapter is tied to it
  // when it is constructed.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  private final EntityDeletionOrUpdateAdapter<Category> __deletionAdapterOfCategory;

  private final EntityDeletionOrUpdateAdapter<Category> __updateAdapterOfCategory;

  public CategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: a row that clashes with an existing one on a uniqueness constraint
        // replaces that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `categories` (`key`,`name`,`desc`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        bindCategory(stmt, value);
      }
    };
    this.__deletionAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `categories` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // A null key binds NULL, and `key = NULL` is never true in SQL, so such an entity deletes
        // no row.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // SET key and WHERE key both take the same getKey() value, so an update never changes a
        // row's key, and an entity whose key has no row updates nothing. OR ABORT makes a
        // constraint clash fail the statement.
        return "UPDATE OR ABORT `categories` SET `key` = ?,`name` = ?,`desc` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        bindCategory(stmt, value);
        // Placeholder 11 is the WHERE key, after the ten SET columns that bindCategory fills.
        if (value.getKey() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getKey());
        }
      }
    };
  }

  @Override
  public void insert(final Category item) {
    DaoSupport.write(__db, () -> __insertionAdapterOfCategory.insert(item));
  }

  @Override
  public void insertAll(final List<? extends Category> items) {
    DaoSupport.write(__db, () -> __insertionAdapterOfCategory.insert(items));
  }

  @Override
  public void update(final Category item) {
    DaoSupport.write(__db, () -> __updateAdapterOfCategory.handle(item));
  }

  @Override
  public void delete(final List<? extends Category> item) {
    DaoSupport.write(__db, () -> __deletionAdapterOfCategory.handleMultiple(item));
  }

  @Override
  public Category findByKey(final String categoryKey, final String locationId) {
    return __queryFirst("SELECT * FROM categories WHERE `key` = ? AND locationId = ? LIMIT 1", categoryKey, locationId);
  }

  @Override
  public Category findByValue(final String value, final String locationId) {
    // Matches the name exactly within the location. When several categories share a name, LIMIT 1
    // keeps one of them, and without ORDER BY the SQL sets no rule for which one.
    return __queryFirst("SELECT * FROM categories WHERE name = ? AND locationId = ? LIMIT 1", value, locationId);
  }

  private Category __entityCursorConverter(Cursor _cursor) {
    // getColumnIndexOrThrow fails when a column is absent, so any query read through this
    // converter must select key, name and desc; the SELECT * queries here do.
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
    final Category _entity = new Category((_cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey)),
        (_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName)),
        (_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc)));
    // Only key, name and desc go through the constructor. The remaining columns are left to
    // SyncEntityColumns.read.
    SyncEntityColumns.read(_cursor, _entity);
    return _entity;
  }

  // Lists no converter classes; values are bound and read as plain strings here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private static void bindCategory(SupportSQLiteStatement stmt, Category value) {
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
    // In both the insert and the update SQL, placeholders 4 to 10 are createdDate through
    // syncState. SyncEntityColumns.bind is given 4 as its first index, so a new Category column
    // placed before createdDate would have to move this index.
    SyncEntityColumns.bind(stmt, 4, value);
  }

  /** Runs sql with args bound in order (null as NULL), reads every row; none gives an empty list. */
  private List<Category> __query(final String sql, final String... args) {
    return DaoSupport.query(__db, sql, this::__entityCursorConverter, (Object[]) args);
  }

  /** The first row of __query, or null when none matches. */
  private Category __queryFirst(final String sql, final String... args) {
    final List<Category> _rows = __query(sql, args);
    return _rows.isEmpty() ? null : _rows.get(0);
  }
}
