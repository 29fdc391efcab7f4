/*
 * Carries out the category DAO with Room's building blocks. The constructor builds four statement
 * adapters over one RoomDatabase; writes hand an adapter call to DaoSupport.write, and every query
 * hands DaoSupport.query the SQL text, the static row reader and the arguments.
 * bindNomeMediaCategory fills the same eight positions for both inserts and the update, and
 * readNomeMediaCategory rebuilds a category by column name, so the column lists in the statements,
 * the binder and the reader must change together. Single and array inserts abort on a conflict,
 * while insertAll replaces.
 */
package com.bridabex.goops.database.media.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bridabex.goops.database.DaoSupport;
import com.bridabex.goops.database.interfaces.BaseDao;
import com.bridabex.goops.database.media.NomeMediaCategory;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of NomeMediaCategoryDao: statements and cursor reads written in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeMediaCategoryDao_Impl extends NomeMediaCategoryDao {
  // Shared by every adapter and query; set once in the constructor.
  private final RoomDatabase __db;

  // Backs both insert overloads: INSERT OR ABORT makes a conflicting row fail the statement with a
  // constraint error and leaves the stored row as it was.
  private final EntityInsertionAdapter<NomeMediaCategory> __insertionAdapterOfNomeMediaCategory_ABORT;

  private final EntityDeletionOrUpdateAdapter<NomeMediaCategory> __updateAdapterOfNomeMediaCategory;

  private final EntityDeletionOrUpdateAdapter<NomeMediaCategory> __deletionAdapterOfNomeMediaCategory;

  // Backs insertAll: INSERT OR REPLACE deletes a conflicting row and writes the new one.
  private final EntityInsertionAdapter<NomeMediaCategory> __insertionAdapterOfNomeMediaCategory;

  public NomeMediaCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeMediaCategory_ABORT = new EntityInsertionAdapter<NomeMediaCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NomeMediaCategory` (`id`,`name`,`description`,`isRemoved`,`isExpanded`,`parentId`,`storeNumber`,`tenantId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeMediaCategory value) {
        bindNomeMediaCategory(stmt, value);
      }
    };
    this.__updateAdapterOfNomeMediaCategory = new EntityDeletionOrUpdateAdapter<NomeMediaCategory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NomeMediaCategory` SET `id` = ?,`name` = ?,`description` = ?,`isRemoved` = ?,`isExpanded` = ?,`parentId` = ?,`storeNumber` = ?,`tenantId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeMediaCategory value) {
        // Positions 1 to 8 carry the new values; position 9 repeats the id for the WHERE clause,
        // so the row with the object's id is rewritten, and an id with no stored row updates
        // nothing.
        bindNomeMediaCategory(stmt, value);
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
    this.__deletionAdapterOfNomeMediaCategory = new EntityDeletionOrUpdateAdapter<NomeMediaCategory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NomeMediaCategory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeMediaCategory value) {
        // Deletes by id only; the other fields of the object are not read.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__insertionAdapterOfNomeMediaCategory = new EntityInsertionAdapter<NomeMediaCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NomeMediaCategory` (`id`,`name`,`description`,`isRemoved`,`isExpanded`,`parentId`,`storeNumber`,`tenantId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeMediaCategory value) {
        bindNomeMediaCategory(stmt, value);
      }
    };
  }

  @Override
  public void insert(final NomeMediaCategory obj) {
    // Both overloads use the ABORT adapter, so inserting a category that conflicts with a stored
    // one fails.
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeMediaCategory_ABORT.insert(obj));
  }

  @Override
  public void insert(final NomeMediaCategory... obj) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeMediaCategory_ABORT.insert(obj));
  }

  @Override
  public void update(final NomeMediaCategory obj) {
    DaoSupport.write(__db, () -> __updateAdapterOfNomeMediaCategory.handle(obj));
  }

  @Override
  public void delete(final NomeMediaCategory obj) {
    DaoSupport.write(__db, () -> __deletionAdapterOfNomeMediaCategory.handle(obj));
  }

  // Replace behaviour here, unlike insert, follows the REPLACE annotation on the abstract
  // insertAll.
  @Override
  public void insertAll(final List<? extends NomeMediaCategory> objs) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeMediaCategory.insert(objs));
  }

  @Override
  public List<NomeMediaCategory> findAll() {
    return DaoSupport.query(__db, "SELECT * FROM NomeMediaCategory", NomeMediaCategoryDao_Impl::readNomeMediaCategory);
  }

  @Override
  public NomeMediaCategory getCategoryById(final String id) {
    // first reduces the rows to one category, or null when the id matches nothing.
    return first(DaoSupport.query(__db, "SELECT * FROM NomeMediaCategory WHERE id = ?", NomeMediaCategoryDao_Impl::readNomeMediaCategory, id));
  }

  @Override
  public List<NomeMediaCategory> getMediaCategories(final String storeNumber, final String tenantId) {
    return DaoSupport.query(__db, "SELECT * FROM NomeMediaCategory WHERE storeNumber = ? AND LOWER(tenantId) = LOWER(?) AND isRemoved = 0 ORDER BY name", NomeMediaCategoryDao_Impl::readNomeMediaCategory, storeNumber, tenantId);
  }

  @Override
  public List<NomeMediaCategory> getCategoriesForItem(final String storeNumber, final String variantParentId, final String tenantId) {
    return DaoSupport.query(__db, "SELECT DISTINCT category.* FROM NomeMediaCategory category INNER JOIN NomeItemMediaCategoryAssoc assoc ON assoc.mediaCategoryId = category.id WHERE category.storeNumber = ? AND assoc.variantParentId = ? AND LOWER(category.tenantId) = LOWER(?) AND category.isRemoved = 0 AND assoc.isRemoved = 0 ORDER BY category.name", NomeMediaCategoryDao_Impl::readNomeMediaCategory, storeNumber, variantParentId, tenantId);
  }

  @Override
  public List<NomeMediaCategory> filterCategoriesByItems(final String storeNumber, final String query, final String tenantId) {
    // Arguments follow the ? order (store, tenant, query), not the parameter order (store, query,
    // tenant); moving one without the other would compare the search text to the tenant.
    return DaoSupport.query(__db, "SELECT DISTINCT category.* FROM NomeMediaCategory category INNER JOIN NomeMedia media ON media.mediaCategoryId = category.id WHERE category.storeNumber = ? AND LOWER(category.tenantId) = LOWER(?) AND category.isRemoved = 0 AND media.isRemoved = 0 AND media.name LIKE '%' || ? || '%' ORDER BY category.name", NomeMediaCategoryDao_Impl::readNomeMediaCategory, storeNumber, tenantId, query);
  }

  @Override
  public List<NomeMediaCategory> filterCategoriesForItem(final String storeNumber, final String query, final String itemId, final String tenantId) {
    // Placeholder order here is store, itemId, tenant, query.
    return DaoSupport.query(__db, "SELECT DISTINCT category.* FROM NomeMediaCategory category INNER JOIN NomeMedia media ON media.mediaCategoryId = category.id INNER JOIN NomeMediaItemAssoc assoc ON assoc.mediaId = media.id WHERE category.storeNumber = ? AND assoc.itemId = ? AND LOWER(category.tenantId) = LOWER(?) AND category.isRemoved = 0 AND media.isRemoved = 0 AND assoc.isRemoved = 0 AND media.name LIKE '%' || ? || '%' ORDER BY category.name", NomeMediaCategoryDao_Impl::readNomeMediaCategory, storeNumber, itemId, tenantId, query);
  }

  @Override
  public List<NomeMediaCategory> filterCategoriesByQuery(final String query, final String storeNumber, final String tenantId) {
    // query is the first parameter but binds last, after store and tenant.
    return DaoSupport.query(__db, "SELECT * FROM NomeMediaCategory WHERE storeNumber = ? AND LOWER(tenantId) = LOWER(?) AND isRemoved = 0 AND name LIKE '%' || ? || '%' ORDER BY name", NomeMediaCategoryDao_Impl::readNomeMediaCategory, storeNumber, tenantId, query);
  }

  @Override
  public List<NomeMediaCategory> filterCategoriesByQueryWithItem(final String storeNumber, final String query, final String variantParentId, final String tenantId) {
    // Binds store, variant parent, tenant, then query, as the placeholders appear.
    return DaoSupport.query(__db, "SELECT DISTINCT category.* FROM NomeMediaCategory category INNER JOIN NomeItemMediaCategoryAssoc assoc ON assoc.mediaCategoryId = category.id WHERE category.storeNumber = ? AND assoc.variantParentId = ? AND LOWER(category.tenantId) = LOWER(?) AND category.isRemoved = 0 AND assoc.isRemoved = 0 AND category.name LIKE '%' || ? || '%' ORDER BY category.name", NomeMediaCategoryDao_Impl::readNomeMediaCategory, storeNumber, variantParentId, tenantId, query);
  }

  // Empty, as every column is a string, a 0/1 integer or a nullable boolean that the binder and
  // reader handle directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Looks columns up by name, so it serves SELECT * and SELECT DISTINCT category.* alike.
  private static NomeMediaCategory readNomeMediaCategory(final Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfDescription = _cursor.getColumnIndex("description");
    final int _cursorIndexOfIsRemoved = _cursor.getColumnIndex("isRemoved");
    final int _cursorIndexOfIsExpanded = _cursor.getColumnIndex("isExpanded");
    final int _cursorIndexOfParentId = _cursor.getColumnIndex("parentId");
    final int _cursorIndexOfStoreNumber = _cursor.getColumnIndex("storeNumber");
    final int _cursorIndexOfTenantId = _cursor.getColumnIndex("tenantId");
    // A column the cursor lacks (index -1) or a SQL NULL reads as null.
    final String _tmpId = _cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
    final String _tmpName = _cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final String _tmpDescription = _cursorIndexOfDescription == -1 || _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
    // isRemoved falls back to false when the column is missing or NULL; any non-zero integer reads
    // as true.
    final boolean _tmpIsRemoved = _cursorIndexOfIsRemoved == -1 || _cursor.isNull(_cursorIndexOfIsRemoved) ? false : _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
    // isExpanded keeps three states: NULL reads as null, 0 as false, any other integer as true.
    final Boolean _tmpIsExpanded = _cursorIndexOfIsExpanded == -1 || _cursor.isNull(_cursorIndexOfIsExpanded) ? null : _cursor.getInt(_cursorIndexOfIsExpanded) != 0;
    final String _tmpParentId = _cursorIndexOfParentId == -1 || _cursor.isNull(_cursorIndexOfParentId) ? null : _cursor.getString(_cursorIndexOfParentId);
    final String _tmpStoreNumber = _cursorIndexOfStoreNumber == -1 || _cursor.isNull(_cursorIndexOfStoreNumber) ? null : _cursor.getString(_cursorIndexOfStoreNumber);
    final String _tmpTenantId = _cursorIndexOfTenantId == -1 || _cursor.isNull(_cursorIndexOfTenantId) ? null : _cursor.getString(_cursorIndexOfTenantId);
    // The Kotlin constructor rejects null for its non-null parameters id, name, description,
    // storeNumber and tenantId, so a row with NULL in one of those columns throws here instead of
    // being returned.
    final NomeMediaCategory _item = new NomeMediaCategory(_tmpId, _tmpName, _tmpDescription, _tmpIsRemoved, _tmpIsExpanded, _tmpParentId, _tmpStoreNumber, _tmpTenantId);
    return _item;
  }

  // The order 1 to 8 matches the column list of both INSERT statements and the SET clause of the
  // UPDATE; a new column needs a position here and in each statement.
  private static void bindNomeMediaCategory(SupportSQLiteStatement stmt, NomeMediaCategory value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    if (value.getDescription() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getDescription());
    }
    // Stored as 1 or 0, e.g. a removed category binds 1.
    stmt.bindLong(4, value.isRemoved() ? 1 : 0);
    // A null isExpanded binds NULL rather than 0, so an unset value reads back as null.
    if (value.isExpanded() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.isExpanded() ? 1 : 0);
    }
    if (value.getParentId() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getParentId());
    }
    if (value.getStoreNumber() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getStoreNumber());
    }
    if (value.getTenantId() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getTenantId());
    }
  }

  // Returns null for an empty list, otherwise row 0; further rows are dropped.
  private static <T> T first(final List<T> _rows) {
    return _rows.isEmpty() ? null : _rows.get(0);
  }
}
