/*
 * Implements the NomeCategory data-access methods on Room. Writes go through four statement
 * adapters built in the constructor, and each write runs inside its own transaction. Reads bind
 * their arguments to a pooled RoomSQLiteQuery, walk the cursor and map each row to a NomeCategory.
 * The menu queries instead map each row to a CategoryResult that also carries the joined menu
 * style and the category's display order. Every overridden method uses the one RoomDatabase and
 * calls assertNotSuspendingTransaction before touching it, and every read closes its cursor and
 * releases its query in finally blocks. Most menu queries join categories to menu-category links,
 * items and item-menu links, keep only rows whose isRemoved is 0, collapse duplicates by category
 * id and sort by the link's order.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.bridabex.goops.database.kiosk.NomeCategory;
import com.bridabex.goops.database.kiosk.result.CategoryResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Concrete DAO for the NomeCategory table, extending the abstract NomeCategoryDao. Its only fields
 * are final references set in the constructor, so calls do not depend on one another through
 * object state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeCategoryDao_Impl extends NomeCategoryDao {
  // The one database handle used by every adapter and query here. A transaction begun on it in a
  // method is always ended on it in that same method's finally block.
  private final RoomDatabase __db;

  // Insert adapter with REPLACE on conflict. insertAll and the single-object insert use it, so a
  // row that conflicts with an existing one replaces it instead of raising an error.
  private final EntityInsertionAdapter<NomeCategory> __insertionAdapterOfNomeCategory;

  // Insert adapter with ABORT on conflict. Only the varargs insert uses it. A constraint conflict
  // throws instead of overwriting, and that makes the surrounding transaction roll back.
  private final EntityInsertionAdapter<NomeCategory> __insertionAdapterOfNomeCategory_1;

  // Deletes by id alone, so only the entity's id is bound. The entity's other fields have no
  // effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<NomeCategory> __deletionAdapterOfNomeCategory;

  // Rewrites every column of the row whose id equals the entity's id. A constraint conflict during
  // the update aborts with an exception.
  private final EntityDeletionOrUpdateAdapter<NomeCategory> __updateAdapterOfNomeCategory;

  // Builds the four adapters against the same database. Each adapter pairs the SQL from
  // createQuery with a bind method, and the placeholder positions used in bind must match the
  // column order written in that SQL.
  public NomeCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeCategory = new EntityInsertionAdapter<NomeCategory>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 6 follow the column list id, name, secName, menuStyleId, parentId,
        // isRemoved, and bind fills them in that order. OR REPLACE deletes any row that conflicts
        // with the new one and then inserts, so re-inserting a category whose id already exists
        // overwrites that category.
        return "INSERT OR REPLACE INTO `NomeCategory` (`id`,`name`,`secName`,`menuStyleId`,`parentId`,`isRemoved`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeCategory value) {
        // Each nullable String getter is checked first because a null has to be bound with
        // bindNull rather than bindString. The same pattern repeats for positions 2 to 5.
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
        if (value.getSecName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSecName());
        }
        if (value.getMenuStyleId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMenuStyleId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParentId());
        }
        final int _tmp;
        // isRemoved is a primitive boolean stored as an integer: true binds 1 and false binds 0.
        // The read queries filter on isRemoved = 0, which relies on this mapping.
        _tmp = value.isRemoved() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__insertionAdapterOfNomeCategory_1 = new EntityInsertionAdapter<NomeCategory>(__db) {
      @Override
      public String createQuery() {
        // Same column list and binding as the REPLACE adapter, but OR ABORT makes a conflict raise
        // a constraint exception. That exception leaves the caller's transaction unmarked, so the
        // whole batch is discarded.
        return "INSERT OR ABORT INTO `NomeCategory` (`id`,`name`,`secName`,`menuStyleId`,`parentId`,`isRemoved`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeCategory value) {
        // Binding here matches the REPLACE adapter field for field, so both insert paths store
        // identical values for the same entity.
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
        if (value.getSecName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSecName());
        }
        if (value.getMenuStyleId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMenuStyleId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParentId());
        }
        final int _tmp;
        _tmp = value.isRemoved() ? 1 : 0;
        // bindLong takes the 0 or 1 int widened to a long.
        stmt.bindLong(6, _tmp);
      }
    };
    this.__deletionAdapterOfNomeCategory = new EntityDeletionOrUpdateAdapter<NomeCategory>(__db) {
      @Override
      public String createQuery() {
        // Only one placeholder exists. A category whose id is null binds NULL, and because id =
        // NULL is never true in SQL, nothing is deleted.
        return "DELETE FROM `NomeCategory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeCategory value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfNomeCategory = new EntityDeletionOrUpdateAdapter<NomeCategory>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders: positions 1 to 6 set the columns and position 7 selects the row.
        // Both 1 and 7 receive the entity's id, so the matched row keeps its id. This statement
        // cannot move a row to a new id, because the WHERE clause would look for the new id and
        // find no row.
        return "UPDATE OR ABORT `NomeCategory` SET `id` = ?,`name` = ?,`secName` = ?,`menuStyleId` = ?,`parentId` = ?,`isRemoved` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeCategory value) {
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
        if (value.getSecName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSecName());
        }
        if (value.getMenuStyleId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMenuStyleId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParentId());
        }
        final int _tmp;
        _tmp = value.isRemoved() ? 1 : 0;
        // Position 6 carries isRemoved with the same 1/0 mapping the inserts use.
        stmt.bindLong(6, _tmp);
        // Position 7 is the WHERE key. A null id binds NULL, which matches no row, so the update
        // changes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
  }

  // Reports an empty list because every column maps to a String or to an integer-backed boolean,
  // so no TypeConverter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts the whole list in one transaction using the REPLACE adapter. Existing ids are
  // overwritten, and either every row is written or, if any insert throws, none are. An empty list
  // opens and commits a transaction that writes nothing.
  @Override
  public void insertAll(final List<? extends NomeCategory> obj) {
    // Checked before beginTransaction, so a call from inside a suspending transaction fails before
    // any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNomeCategory.insert(obj);
      // Runs only after every row has been inserted. If insert throws, this line is skipped and
      // endTransaction below rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally, so it always balances beginTransaction, and it commits only when
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  // Deletes one row by the entity's id inside its own transaction.
  @Override
  public void delete(final NomeCategory obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, but that count is dropped here, so deleting an
      // id that is not stored goes unreported.
      __deletionAdapterOfNomeCategory.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the row with the same id inside a transaction. As with delete, the
  // changed-row count is not returned, so updating an id that does not exist does nothing and
  // reports nothing.
  @Override
  public void update(final NomeCategory obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNomeCategory.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-object insert through the REPLACE adapter. It behaves like insertAll with a one-element
  // list: an existing id is overwritten rather than rejected.
  @Override
  public void insert(final NomeCategory obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNomeCategory.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Unlike the list and single-object forms, this varargs insert uses the ABORT adapter. For
  // example, inserting a and b where b's id already exists makes b's insert throw; the transaction
  // is never marked successful, endTransaction rolls back a's row too, and the caller receives the
  // constraint exception. A call with exactly one NomeCategory argument resolves to
  // insert(NomeCategory), not to this method, under Java overload rules.
  @Override
  public void insert(final NomeCategory... categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNomeCategory_1.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every category row, including rows flagged as removed, and opens no transaction. An
  // empty table yields an empty list, never null.
  @Override
  public List<NomeCategory> findAll() {
    final String _sql = "SELECT * FROM NomeCategory";
    // acquire hands out a pooled query sized for zero arguments. It must be released in the
    // finally block below so the pooled object can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument tells DBUtil not to copy the cursor into memory, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the mapping does not
      // depend on the order in which SELECT * returns the columns. A missing column throws here
      // instead of yielding wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSecName = CursorUtil.getColumnIndexOrThrow(_cursor, "secName");
      final int _cursorIndexOfMenuStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuStyleId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      // Pre-sizes the list to the cursor's row count.
      final List<NomeCategory> _result = new ArrayList<NomeCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NomeCategory _item;
        final String _tmpId;
        // Each text column is tested with isNull and read with getString only when a value is
        // present. The same pattern covers all five text columns.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpSecName;
        if (_cursor.isNull(_cursorIndexOfSecName)) {
          _tmpSecName = null;
        } else {
          _tmpSecName = _cursor.getString(_cursorIndexOfSecName);
        }
        final String _tmpMenuStyleId;
        if (_cursor.isNull(_cursorIndexOfMenuStyleId)) {
          _tmpMenuStyleId = null;
        } else {
          _tmpMenuStyleId = _cursor.getString(_cursorIndexOfMenuStyleId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final boolean _tmpIsRemoved;
        final int _tmp;
        // isRemoved is read with getInt and no null check. Any non-zero value, such as 1, becomes
        // true, and 0 becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp != 0;
        // The six-argument constructor expects the order id, name, secName, menuStyleId, parentId,
        // isRemoved, so the values are passed in that order.
        _item = new NomeCategory(_tmpId,_tmpName,_tmpSecName,_tmpMenuStyleId,_tmpParentId,_tmpIsRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, both on a normal return and
      // when an exception is thrown.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the live categories of one menu that contain at least one live item also assigned to
  // that menu. Each result carries the category's optional menu style and its position in the
  // menu, and the list is sorted by that position, lowest first. The read runs inside a
  // transaction that is marked successful only after every row has been mapped.
  @Override
  public List<CategoryResult> getCategories(final String idMenu) {
    // idMenu is used twice, for menuCategoryAssoc.menuId and for itemMenuAssoc.menuId, so the
    // category link and the item link must belong to the same menu. The INNER JOINs drop
    // categories without a qualifying item. The LEFT JOIN keeps categories whose style row is
    // missing, with the style columns then NULL. GROUP BY category.id turns, for example, three
    // qualifying items into one result row. Items also need item.variantParentId equal to
    // itemMenuAssoc.variantParentId.
    final String _sql = "SELECT category.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline,menuCategoryAssoc.'order' AS 'order' FROM NomeCategory category LEFT JOIN NomeMenuStyle menuStyle ON category.menuStyleId=menuStyle.id INNER JOIN NomeMenuCategoryAssoc menuCategoryAssoc ON category.id=menuCategoryAssoc.categoryId INNER JOIN NomeItem item ON category.id=item.categoryId INNER JOIN NomeMenuItemAssoc itemMenuAssoc ON item.id = itemMenuAssoc.itemId AND item.variantParentId = itemMenuAssoc.variantParentId WHERE menuCategoryAssoc.menuId=? AND item.isRemoved = 0 AND category.isRemoved=0 AND menuCategoryAssoc.isRemoved=0 AND itemMenuAssoc.isRemoved= 0 AND itemMenuAssoc.menuId=? GROUP BY category.id ORDER BY menuCategoryAssoc.`order` ASC";
    // The 2 is the number of ? placeholders in the SQL. It has to change together with the SQL and
    // the bind steps below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null idMenu binds NULL to both placeholders. Because menuId = NULL is never true, the
    // result is then an empty list.
    if (idMenu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idMenu);
    }
    // Placeholder 2 receives the same menu id again, for the item-menu link.
    _argIndex = 2;
    if (idMenu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idMenu);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike findAll, this read runs inside a transaction. The cursor is opened, fully mapped and
    // closed before endTransaction runs in the outer finally.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // category.* supplies the six entity columns under their own names. The aliases bgColor,
        // txtColor, isBold, isItalic, isUnderline and order give the joined columns the names
        // looked up below.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSecName = CursorUtil.getColumnIndexOrThrow(_cursor, "secName");
        final int _cursorIndexOfMenuStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuStyleId");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
        final int _cursorIndexOfTxtColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txtColor");
        final int _cursorIndexOfIsBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isBold");
        final int _cursorIndexOfIsItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "isItalic");
        final int _cursorIndexOfIsUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnderline");
        // The alias is quoted in the SQL because ORDER is an SQL keyword. The lookup here uses the
        // bare name.
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        final List<CategoryResult> _result = new ArrayList<CategoryResult>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final CategoryResult _item;
          final NomeCategory _tmpCategory;
          // A NomeCategory is built only if at least one of its six columns is non-null. A row
          // where all six are NULL yields a CategoryResult whose category is null, rather than an
          // entity full of nulls.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSecName) && _cursor.isNull(_cursorIndexOfMenuStyleId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfIsRemoved))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSecName;
            if (_cursor.isNull(_cursorIndexOfSecName)) {
              _tmpSecName = null;
            } else {
              _tmpSecName = _cursor.getString(_cursorIndexOfSecName);
            }
            final String _tmpMenuStyleId;
            if (_cursor.isNull(_cursorIndexOfMenuStyleId)) {
              _tmpMenuStyleId = null;
            } else {
              _tmpMenuStyleId = _cursor.getString(_cursorIndexOfMenuStyleId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final boolean _tmpIsRemoved;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
            // The WHERE clause requires category.isRemoved=0, so this flag comes out false for
            // every row this query returns.
            _tmpIsRemoved = _tmp != 0;
            _tmpCategory = new NomeCategory(_tmpId,_tmpName,_tmpSecName,_tmpMenuStyleId,_tmpParentId,_tmpIsRemoved);
          } else {
            _tmpCategory = null;
          }
          // bgColor and txtColor come from the LEFT JOINed style and are null when the category
          // has no matching NomeMenuStyle row.
          final String _tmpBgColor;
          if (_cursor.isNull(_cursorIndexOfBgColor)) {
            _tmpBgColor = null;
          } else {
            _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
          }
          final String _tmpTxtColor;
          if (_cursor.isNull(_cursorIndexOfTxtColor)) {
            _tmpTxtColor = null;
          } else {
            _tmpTxtColor = _cursor.getString(_cursorIndexOfTxtColor);
          }
          // The style flags are read in two steps so that null survives. NULL stays a null
          // Boolean, 0 becomes false, and any other integer, such as 1 or 2, becomes true. Callers
          // can therefore tell a missing style apart from an explicit false.
          final Boolean _tmpIsBold;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsBold)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBold);
          }
          if (_tmp_1 == null) {
            _tmpIsBold = null;
          } else {
            _tmpIsBold = _tmp_1 != 0;
          }
          final Boolean _tmpIsItalic;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsItalic)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsItalic);
          }
          if (_tmp_2 == null) {
            _tmpIsItalic = null;
          } else {
            _tmpIsItalic = _tmp_2 != 0;
          }
          final Boolean _tmpIsUnderline;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfIsUnderline)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnderline);
          }
          if (_tmp_3 == null) {
            _tmpIsUnderline = null;
          } else {
            _tmpIsUnderline = _tmp_3 != 0;
          }
          final int _tmpOrder;
          // order is read as a primitive int with no null check.
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          // Each result combines the decoded category, which may be null, with the five style
          // values and the order.
          _item = new CategoryResult(_tmpCategory,_tmpBgColor,_tmpTxtColor,_tmpIsBold,_tmpIsItalic,_tmpIsUnderline,_tmpOrder);
          _result.add(_item);
        }
        // Reached only after every row has been mapped. An exception during mapping skips this
        // line, and endTransaction then ends the transaction without committing.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up one category by id with no isRemoved filter, so a soft-removed category is still
  // returned. Returns null when no row has that id. A null categoryId binds NULL, which matches
  // nothing.
  @Override
  public NomeCategory getCategoryEntityById(final String categoryId) {
    final String _sql = "SELECT * FROM NomeCategory WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    // This single-row lookup also runs inside a transaction, which is ended in the outer finally
    // only after the cursor and statement have been freed.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSecName = CursorUtil.getColumnIndexOrThrow(_cursor, "secName");
        final int _cursorIndexOfMenuStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuStyleId");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final NomeCategory _result;
        // moveToFirst reads only the first row, so any further rows with the same id would be
        // ignored.
        if(_cursor.moveToFirst()) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpSecName;
          if (_cursor.isNull(_cursorIndexOfSecName)) {
            _tmpSecName = null;
          } else {
            _tmpSecName = _cursor.getString(_cursorIndexOfSecName);
          }
          final String _tmpMenuStyleId;
          if (_cursor.isNull(_cursorIndexOfMenuStyleId)) {
            _tmpMenuStyleId = null;
          } else {
            _tmpMenuStyleId = _cursor.getString(_cursorIndexOfMenuStyleId);
          }
          final String _tmpParentId;
          if (_cursor.isNull(_cursorIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
          }
          final boolean _tmpIsRemoved;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp != 0;
          _result = new NomeCategory(_tmpId,_tmpName,_tmpSecName,_tmpMenuStyleId,_tmpParentId,_tmpIsRemoved);
        } else {
          // A missing id is a normal outcome here and yields null, not an exception.
          _result = null;
        }
        // The transaction is marked successful on both the found and the not-found path.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Same mapping as findAll, but the WHERE clause keeps only rows whose isRemoved is 0, so every
  // returned entity has isRemoved false. Rows holding NULL in isRemoved are excluded too, because
  // NULL = 0 is not true.
  @Override
  public List<NomeCategory> getAllNotRemoved() {
    final String _sql = "SELECT * FROM NomeCategory WHERE isRemoved = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Like findAll, this opens no transaction and runs the single SELECT directly.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSecName = CursorUtil.getColumnIndexOrThrow(_cursor, "secName");
      final int _cursorIndexOfMenuStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuStyleId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final List<NomeCategory> _result = new ArrayList<NomeCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NomeCategory _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpSecName;
        if (_cursor.isNull(_cursorIndexOfSecName)) {
          _tmpSecName = null;
        } else {
          _tmpSecName = _cursor.getString(_cursorIndexOfSecName);
        }
        final String _tmpMenuStyleId;
        if (_cursor.isNull(_cursorIndexOfMenuStyleId)) {
          _tmpMenuStyleId = null;
        } else {
          _tmpMenuStyleId = _cursor.getString(_cursorIndexOfMenuStyleId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final boolean _tmpIsRemoved;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp != 0;
        _item = new NomeCategory(_tmpId,_tmpName,_tmpSecName,_tmpMenuStyleId,_tmpParentId,_tmpIsRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches one live category within one menu, together with its style and order. Unlike
  // getCategories, it joins no item tables and has no GROUP BY, so a category with no items is
  // still returned. If several link rows tie the category to the menu, only the first row the
  // query yields is mapped. Returns null if the category is missing, removed, not linked to the
  // menu, or its link is removed.
  @Override
  public CategoryResult getCategoryById(final String categoryId, final String menuId) {
    final String _sql = "SELECT category.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline,menuCategoryAssoc.'order' AS 'order' FROM NomeCategory category LEFT JOIN NomeMenuStyle menuStyle ON category.menuStyleId=menuStyle.id INNER JOIN NomeMenuCategoryAssoc menuCategoryAssoc ON category.id=menuCategoryAssoc.categoryId WHERE category.id=? AND category.isRemoved=0 AND menuCategoryAssoc.isRemoved =0 AND menuCategoryAssoc.menuId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // categoryId fills placeholder 1 (category.id) and menuId fills placeholder 2
    // (menuCategoryAssoc.menuId). Swapping the arguments at the call site would compare each id
    // against the wrong column.
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (menuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menuId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSecName = CursorUtil.getColumnIndexOrThrow(_cursor, "secName");
        final int _cursorIndexOfMenuStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuStyleId");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
        final int _cursorIndexOfTxtColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txtColor");
        final int _cursorIndexOfIsBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isBold");
        final int _cursorIndexOfIsItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "isItalic");
        final int _cursorIndexOfIsUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnderline");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        final CategoryResult _result;
        // When nothing matches, the result is null rather than a CategoryResult holding nulls.
        if(_cursor.moveToFirst()) {
          final NomeCategory _tmpCategory;
          // The category, style and order are decoded exactly as in getCategories, but from the
          // first row only.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSecName) && _cursor.isNull(_cursorIndexOfMenuStyleId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfIsRemoved))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSecName;
            if (_cursor.isNull(_cursorIndexOfSecName)) {
              _tmpSecName = null;
            } else {
              _tmpSecName = _cursor.getString(_cursorIndexOfSecName);
            }
            final String _tmpMenuStyleId;
            if (_cursor.isNull(_cursorIndexOfMenuStyleId)) {
              _tmpMenuStyleId = null;
            } else {
              _tmpMenuStyleId = _cursor.getString(_cursorIndexOfMenuStyleId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final boolean _tmpIsRemoved;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
            _tmpIsRemoved = _tmp != 0;
            _tmpCategory = new NomeCategory(_tmpId,_tmpName,_tmpSecName,_tmpMenuStyleId,_tmpParentId,_tmpIsRemoved);
          } else {
            _tmpCategory = null;
          }
          final String _tmpBgColor;
          if (_cursor.isNull(_cursorIndexOfBgColor)) {
            _tmpBgColor = null;
          } else {
            _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
          }
          final String _tmpTxtColor;
          if (_cursor.isNull(_cursorIndexOfTxtColor)) {
            _tmpTxtColor = null;
          } else {
            _tmpTxtColor = _cursor.getString(_cursorIndexOfTxtColor);
          }
          final Boolean _tmpIsBold;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsBold)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBold);
          }
          if (_tmp_1 == null) {
            _tmpIsBold = null;
          } else {
            _tmpIsBold = _tmp_1 != 0;
          }
          final Boolean _tmpIsItalic;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsItalic)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsItalic);
          }
          if (_tmp_2 == null) {
            _tmpIsItalic = null;
          } else {
            _tmpIsItalic = _tmp_2 != 0;
          }
          final Boolean _tmpIsUnderline;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfIsUnderline)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnderline);
          }
          if (_tmp_3 == null) {
            _tmpIsUnderline = null;
          } else {
            _tmpIsUnderline = _tmp_3 != 0;
          }
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          _result = new CategoryResult(_tmpCategory,_tmpBgColor,_tmpTxtColor,_tmpIsBold,_tmpIsItalic,_tmpIsUnderline,_tmpOrder);
        } else {
          _result = null;
        }
        // Both branches commit, so a lookup that matches nothing still ends its transaction
        // normally.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Same menu listing as getCategories, narrowed to categories whose name matches text under SQL
  // LIKE. The text is bound unchanged, so the caller supplies any wildcards. For example, "%piz%"
  // matches a category named Pizza, while "piz" matches only a name equal to piz, because SQLite's
  // LIKE ignores ASCII letter case by default. An underscore in text also acts as a one-character
  // wildcard.
  @Override
  public List<CategoryResult> filterCategoriesByQuery(final String idMenu, final String text) {
    // The join and filter chain is the same as in getCategories, with category.name LIKE added
    // between the menu filter and the isRemoved checks.
    final String _sql = "SELECT category.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline,menuCategoryAssoc.'order' AS 'order' FROM NomeCategory category LEFT JOIN NomeMenuStyle menuStyle ON category.menuStyleId=menuStyle.id INNER JOIN NomeMenuCategoryAssoc menuCategoryAssoc ON category.id=menuCategoryAssoc.categoryId INNER JOIN NomeItem item ON category.id=item.categoryId  INNER JOIN NomeMenuItemAssoc itemMenuAssoc ON item.id = itemMenuAssoc.itemId AND item.variantParentId = itemMenuAssoc.variantParentId WHERE menuCategoryAssoc.menuId=?  AND category.name LIKE?  AND item.isRemoved = 0 AND category.isRemoved=0   AND menuCategoryAssoc.isRemoved=0 AND itemMenuAssoc.isRemoved= 0 AND itemMenuAssoc.menuId=? GROUP BY category.id ORDER BY menuCategoryAssoc.`order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Three placeholders in SQL order: idMenu for menuCategoryAssoc.menuId, text for the LIKE,
    // then idMenu again for itemMenuAssoc.menuId. A null text makes the LIKE evaluate to NULL, so
    // no row passes.
    int _argIndex = 1;
    if (idMenu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idMenu);
    }
    _argIndex = 2;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex = 3;
    if (idMenu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idMenu);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // These lookups search by name because category.* expands to the table's columns in schema
        // order, ahead of the aliased style columns. If the NomeCategory schema changes, the
        // positions shift but the names still resolve.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSecName = CursorUtil.getColumnIndexOrThrow(_cursor, "secName");
        final int _cursorIndexOfMenuStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuStyleId");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
        final int _cursorIndexOfTxtColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txtColor");
        final int _cursorIndexOfIsBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isBold");
        final int _cursorIndexOfIsItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "isItalic");
        final int _cursorIndexOfIsUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnderline");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        final List<CategoryResult> _result = new ArrayList<CategoryResult>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final CategoryResult _item;
          final NomeCategory _tmpCategory;
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSecName) && _cursor.isNull(_cursorIndexOfMenuStyleId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfIsRemoved))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSecName;
            if (_cursor.isNull(_cursorIndexOfSecName)) {
              _tmpSecName = null;
            } else {
              _tmpSecName = _cursor.getString(_cursorIndexOfSecName);
            }
            final String _tmpMenuStyleId;
            if (_cursor.isNull(_cursorIndexOfMenuStyleId)) {
              _tmpMenuStyleId = null;
            } else {
              _tmpMenuStyleId = _cursor.getString(_cursorIndexOfMenuStyleId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final boolean _tmpIsRemoved;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
            _tmpIsRemoved = _tmp != 0;
            _tmpCategory = new NomeCategory(_tmpId,_tmpName,_tmpSecName,_tmpMenuStyleId,_tmpParentId,_tmpIsRemoved);
          } else {
            _tmpCategory = null;
          }
          final String _tmpBgColor;
          if (_cursor.isNull(_cursorIndexOfBgColor)) {
            _tmpBgColor = null;
          } else {
            _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
          }
          final String _tmpTxtColor;
          if (_cursor.isNull(_cursorIndexOfTxtColor)) {
            _tmpTxtColor = null;
          } else {
            _tmpTxtColor = _cursor.getString(_cursorIndexOfTxtColor);
          }
          final Boolean _tmpIsBold;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsBold)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBold);
          }
          if (_tmp_1 == null) {
            _tmpIsBold = null;
          } else {
            _tmpIsBold = _tmp_1 != 0;
          }
          final Boolean _tmpIsItalic;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsItalic)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsItalic);
          }
          if (_tmp_2 == null) {
            _tmpIsItalic = null;
          } else {
            _tmpIsItalic = _tmp_2 != 0;
          }
          final Boolean _tmpIsUnderline;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfIsUnderline)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnderline);
          }
          if (_tmp_3 == null) {
            _tmpIsUnderline = null;
          } else {
            _tmpIsUnderline = _tmp_3 != 0;
          }
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          _item = new CategoryResult(_tmpCategory,_tmpBgColor,_tmpTxtColor,_tmpIsBold,_tmpIsItalic,_tmpIsUnderline,_tmpOrder);
          _result.add(_item);
        }
        // Commits only after the last row has been mapped. A search that matches nothing still
        // commits and returns an empty list.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Lists the menu's live categories that contain a live item whose variant has a custom field
  // with the given name and a value matching plu under LIKE. NomeCustomFields is joined on
  // variantParentId, so each matching field adds a joined row, and GROUP BY category.id collapses
  // them back to one row per category.
  @Override
  public List<CategoryResult> filterCategoriesByPLU(final String idMenu, final String plu,
      final String customFieldName) {
    final String _sql = "SELECT category.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline,menuCategoryAssoc.'order' AS 'order' FROM NomeCategory category LEFT JOIN NomeMenuStyle menuStyle ON category.menuStyleId=menuStyle.id INNER JOIN NomeMenuCategoryAssoc menuCategoryAssoc ON category.id=menuCategoryAssoc.categoryId INNER JOIN NomeItem item ON category.id=item.categoryId  INNER JOIN NomeMenuItemAssoc itemMenuAssoc ON item.id = itemMenuAssoc.itemId AND item.variantParentId = itemMenuAssoc.variantParentId  INNER JOIN NomeCustomFields nomeCustomFields ON nomeCustomFields.variantParentId = item.variantParentId WHERE menuCategoryAssoc.menuId=?  AND nomeCustomFields.value LIKE? AND nomeCustomFields.name = ? AND item.isRemoved = 0 AND category.isRemoved=0   AND menuCategoryAssoc.isRemoved=0  AND itemMenuAssoc.isRemoved= 0 AND itemMenuAssoc.menuId=?  GROUP BY category.id ORDER BY menuCategoryAssoc.`order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Four placeholders in SQL order: idMenu, then plu for the LIKE on the field value, then
    // customFieldName, then idMenu again for the item-menu link. plu is bound as given, so a
    // prefix search needs a trailing % from the caller; for example, "123%" matches the value
    // 12345.
    int _argIndex = 1;
    if (idMenu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idMenu);
    }
    _argIndex = 2;
    if (plu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plu);
    }
    _argIndex = 3;
    // customFieldName is compared with =, not LIKE, so it must equal the stored name. A null name
    // matches nothing.
    if (customFieldName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customFieldName);
    }
    _argIndex = 4;
    if (idMenu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idMenu);
    }
    __db.assertNotSuspendingTransaction();
    // Uses the same begin, map, mark-successful, end order as the other menu queries.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSecName = CursorUtil.getColumnIndexOrThrow(_cursor, "secName");
        final int _cursorIndexOfMenuStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuStyleId");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
        final int _cursorIndexOfTxtColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txtColor");
        final int _cursorIndexOfIsBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isBold");
        final int _cursorIndexOfIsItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "isItalic");
        final int _cursorIndexOfIsUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnderline");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        // The count taken here is of grouped rows, one per category, not of joined item or field
        // rows.
        final List<CategoryResult> _result = new ArrayList<CategoryResult>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final CategoryResult _item;
          final NomeCategory _tmpCategory;
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSecName) && _cursor.isNull(_cursorIndexOfMenuStyleId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfIsRemoved))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSecName;
            if (_cursor.isNull(_cursorIndexOfSecName)) {
              _tmpSecName = null;
            } else {
              _tmpSecName = _cursor.getString(_cursorIndexOfSecName);
            }
            final String _tmpMenuStyleId;
            if (_cursor.isNull(_cursorIndexOfMenuStyleId)) {
              _tmpMenuStyleId = null;
            } else {
              _tmpMenuStyleId = _cursor.getString(_cursorIndexOfMenuStyleId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final boolean _tmpIsRemoved;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
            _tmpIsRemoved = _tmp != 0;
            _tmpCategory = new NomeCategory(_tmpId,_tmpName,_tmpSecName,_tmpMenuStyleId,_tmpParentId,_tmpIsRemoved);
          } else {
            _tmpCategory = null;
          }
          final String _tmpBgColor;
          if (_cursor.isNull(_cursorIndexOfBgColor)) {
            _tmpBgColor = null;
          } else {
            _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
          }
          final String _tmpTxtColor;
          if (_cursor.isNull(_cursorIndexOfTxtColor)) {
            _tmpTxtColor = null;
          } else {
            _tmpTxtColor = _cursor.getString(_cursorIndexOfTxtColor);
          }
          final Boolean _tmpIsBold;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsBold)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBold);
          }
          if (_tmp_1 == null) {
            _tmpIsBold = null;
          } else {
            _tmpIsBold = _tmp_1 != 0;
          }
          final Boolean _tmpIsItalic;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsItalic)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsItalic);
          }
          if (_tmp_2 == null) {
            _tmpIsItalic = null;
          } else {
            _tmpIsItalic = _tmp_2 != 0;
          }
          final Boolean _tmpIsUnderline;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfIsUnderline)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnderline);
          }
          if (_tmp_3 == null) {
            _tmpIsUnderline = null;
          } else {
            _tmpIsUnderline = _tmp_3 != 0;
          }
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          _item = new CategoryResult(_tmpCategory,_tmpBgColor,_tmpTxtColor,_tmpIsBold,_tmpIsItalic,_tmpIsUnderline,_tmpOrder);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Lists the menu's live categories that have a live config preset at the given location whose
  // name matches under LIKE. It reaches the item-menu link through configPreset.variantParentId
  // instead of through NomeItem. A category therefore qualifies through its presets rather than
  // its items, and the preset's variant must be linked, and not removed, on the same menu.
  @Override
  public List<CategoryResult> filterCategoriesByConfigPresets(final String idMenu, final String name,
      final String locNumber) {
    // configPreset.isRemoved = 0 takes the place of the item.isRemoved check used elsewhere, since
    // no NomeItem row is joined here.
    final String _sql = "SELECT category.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline,menuCategoryAssoc.'order' AS 'order' FROM NomeCategory category LEFT JOIN NomeMenuStyle menuStyle ON category.menuStyleId=menuStyle.id INNER JOIN NomeMenuCategoryAssoc menuCategoryAssoc ON category.id=menuCategoryAssoc.categoryId INNER JOIN NomeConfigPreset configPreset ON category.id=configPreset.categoryId  INNER JOIN NomeMenuItemAssoc itemMenuAssoc ON configPreset.variantParentId = itemMenuAssoc.variantParentId  WHERE menuCategoryAssoc.menuId=?  AND configPreset.name LIKE? AND configPreset.locationNumber=? AND configPreset.isRemoved = 0 AND category.isRemoved=0  AND menuCategoryAssoc.isRemoved=0  AND itemMenuAssoc.isRemoved= 0 AND itemMenuAssoc.menuId=?  GROUP BY category.id ORDER BY menuCategoryAssoc.`order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Placeholders in SQL order: idMenu, then name for the LIKE on configPreset.name, then
    // locNumber compared with = against configPreset.locationNumber, then idMenu for
    // itemMenuAssoc.menuId.
    int _argIndex = 1;
    if (idMenu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idMenu);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    // locNumber is bound as text. A null location matches no preset, because locationNumber = NULL
    // is never true.
    if (locNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locNumber);
    }
    _argIndex = 4;
    if (idMenu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idMenu);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSecName = CursorUtil.getColumnIndexOrThrow(_cursor, "secName");
        final int _cursorIndexOfMenuStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuStyleId");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
        final int _cursorIndexOfTxtColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txtColor");
        final int _cursorIndexOfIsBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isBold");
        final int _cursorIndexOfIsItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "isItalic");
        final int _cursorIndexOfIsUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnderline");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        final List<CategoryResult> _result = new ArrayList<CategoryResult>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final CategoryResult _item;
          final NomeCategory _tmpCategory;
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSecName) && _cursor.isNull(_cursorIndexOfMenuStyleId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfIsRemoved))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSecName;
            if (_cursor.isNull(_cursorIndexOfSecName)) {
              _tmpSecName = null;
            } else {
              _tmpSecName = _cursor.getString(_cursorIndexOfSecName);
            }
            final String _tmpMenuStyleId;
            if (_cursor.isNull(_cursorIndexOfMenuStyleId)) {
              _tmpMenuStyleId = null;
            } else {
              _tmpMenuStyleId = _cursor.getString(_cursorIndexOfMenuStyleId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final boolean _tmpIsRemoved;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
            _tmpIsRemoved = _tmp != 0;
            _tmpCategory = new NomeCategory(_tmpId,_tmpName,_tmpSecName,_tmpMenuStyleId,_tmpParentId,_tmpIsRemoved);
          } else {
            _tmpCategory = null;
          }
          final String _tmpBgColor;
          if (_cursor.isNull(_cursorIndexOfBgColor)) {
            _tmpBgColor = null;
          } else {
            _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
          }
          final String _tmpTxtColor;
          if (_cursor.isNull(_cursorIndexOfTxtColor)) {
            _tmpTxtColor = null;
          } else {
            _tmpTxtColor = _cursor.getString(_cursorIndexOfTxtColor);
          }
          final Boolean _tmpIsBold;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsBold)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBold);
          }
          if (_tmp_1 == null) {
            _tmpIsBold = null;
          } else {
            _tmpIsBold = _tmp_1 != 0;
          }
          final Boolean _tmpIsItalic;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsItalic)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsItalic);
          }
          if (_tmp_2 == null) {
            _tmpIsItalic = null;
          } else {
            _tmpIsItalic = _tmp_2 != 0;
          }
          final Boolean _tmpIsUnderline;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfIsUnderline)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnderline);
          }
          if (_tmp_3 == null) {
            _tmpIsUnderline = null;
          } else {
            _tmpIsUnderline = _tmp_3 != 0;
          }
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          _item = new CategoryResult(_tmpCategory,_tmpBgColor,_tmpTxtColor,_tmpIsBold,_tmpIsItalic,_tmpIsUnderline,_tmpOrder);
          _result.add(_item);
        }
        // Committed after the loop. If decoding any row throws, the transaction is ended without
        // this call.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Lists the menu's live categories that hold at least one live item whose variantParentName
  // matches itemVariantParentName under LIKE, so searching by item name surfaces the categories
  // containing those items. For example, with "%cola%", a category holding two matching items
  // produces two joined rows and one result.
  @Override
  public List<CategoryResult> filterCategoriesByItems(final String idMenu,
      final String itemVariantParentName) {
    final String _sql = "SELECT category.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline,menuCategoryAssoc.'order' AS 'order' FROM NomeCategory category LEFT JOIN NomeMenuStyle menuStyle ON category.menuStyleId=menuStyle.id INNER JOIN NomeMenuCategoryAssoc menuCategoryAssoc ON category.id=menuCategoryAssoc.categoryId INNER JOIN NomeItem item ON category.id=item.categoryId  INNER JOIN NomeMenuItemAssoc itemMenuAssoc ON item.id = itemMenuAssoc.itemId AND item.variantParentId = itemMenuAssoc.variantParentId WHERE menuCategoryAssoc.menuId=?  AND item.variantParentName LIKE?  AND item.isRemoved = 0 AND category.isRemoved=0   AND menuCategoryAssoc.isRemoved=0  AND itemMenuAssoc.isRemoved= 0 AND itemMenuAssoc.menuId=?  GROUP BY category.id ORDER BY menuCategoryAssoc.`order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // idMenu fills placeholders 1 and 3, and the item-name pattern fills placeholder 2.
    int _argIndex = 1;
    if (idMenu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idMenu);
    }
    _argIndex = 2;
    // A null pattern makes the LIKE evaluate to NULL, so the list comes back empty.
    if (itemVariantParentName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemVariantParentName);
    }
    _argIndex = 3;
    if (idMenu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idMenu);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSecName = CursorUtil.getColumnIndexOrThrow(_cursor, "secName");
        final int _cursorIndexOfMenuStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuStyleId");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
        final int _cursorIndexOfTxtColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txtColor");
        final int _cursorIndexOfIsBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isBold");
        final int _cursorIndexOfIsItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "isItalic");
        final int _cursorIndexOfIsUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnderline");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        final List<CategoryResult> _result = new ArrayList<CategoryResult>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final CategoryResult _item;
          final NomeCategory _tmpCategory;
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSecName) && _cursor.isNull(_cursorIndexOfMenuStyleId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfIsRemoved))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSecName;
            if (_cursor.isNull(_cursorIndexOfSecName)) {
              _tmpSecName = null;
            } else {
              _tmpSecName = _cursor.getString(_cursorIndexOfSecName);
            }
            final String _tmpMenuStyleId;
            if (_cursor.isNull(_cursorIndexOfMenuStyleId)) {
              _tmpMenuStyleId = null;
            } else {
              _tmpMenuStyleId = _cursor.getString(_cursorIndexOfMenuStyleId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final boolean _tmpIsRemoved;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
            _tmpIsRemoved = _tmp != 0;
            _tmpCategory = new NomeCategory(_tmpId,_tmpName,_tmpSecName,_tmpMenuStyleId,_tmpParentId,_tmpIsRemoved);
          } else {
            _tmpCategory = null;
          }
          final String _tmpBgColor;
          if (_cursor.isNull(_cursorIndexOfBgColor)) {
            _tmpBgColor = null;
          } else {
            _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
          }
          final String _tmpTxtColor;
          if (_cursor.isNull(_cursorIndexOfTxtColor)) {
            _tmpTxtColor = null;
          } else {
            _tmpTxtColor = _cursor.getString(_cursorIndexOfTxtColor);
          }
          final Boolean _tmpIsBold;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsBold)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBold);
          }
          if (_tmp_1 == null) {
            _tmpIsBold = null;
          } else {
            _tmpIsBold = _tmp_1 != 0;
          }
          final Boolean _tmpIsItalic;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsItalic)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsItalic);
          }
          if (_tmp_2 == null) {
            _tmpIsItalic = null;
          } else {
            _tmpIsItalic = _tmp_2 != 0;
          }
          final Boolean _tmpIsUnderline;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfIsUnderline)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnderline);
          }
          if (_tmp_3 == null) {
            _tmpIsUnderline = null;
          } else {
            _tmpIsUnderline = _tmp_3 != 0;
          }
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          _item = new CategoryResult(_tmpCategory,_tmpBgColor,_tmpTxtColor,_tmpIsBold,_tmpIsItalic,_tmpIsUnderline,_tmpOrder);
          _result.add(_item);
        }
        // Commits only after every grouped row has become a CategoryResult.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Like filterCategoriesByQuery, but matches text against category.secName. Its item-menu join
  // links on item.id alone, without the variantParentId equality the other item-based queries add,
  // so any live itemMenuAssoc row for that item id in this menu qualifies the item.
  @Override
  public List<CategoryResult> filterCategoriesByQuerySecLanguage(final String idMenu,
      final String text) {
    final String _sql = "SELECT category.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline,menuCategoryAssoc.'order' AS 'order' FROM NomeCategory category LEFT JOIN NomeMenuStyle menuStyle ON category.menuStyleId=menuStyle.id INNER JOIN NomeMenuCategoryAssoc menuCategoryAssoc ON category.id=menuCategoryAssoc.categoryId INNER JOIN NomeItem item ON category.id=item.categoryId  INNER JOIN NomeMenuItemAssoc itemMenuAssoc ON item.id = itemMenuAssoc.itemId WHERE menuCategoryAssoc.menuId=?  AND category.secName LIKE?  AND item.isRemoved = 0 AND category.isRemoved=0   AND menuCategoryAssoc.isRemoved=0 AND itemMenuAssoc.isRemoved= 0 AND itemMenuAssoc.menuId=? GROUP BY category.id ORDER BY menuCategoryAssoc.`order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Placeholder order is the same as in filterCategoriesByQuery: idMenu, text, idMenu. A
    // category whose secName is NULL never matches, since NULL LIKE anything is not true.
    int _argIndex = 1;
    if (idMenu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idMenu);
    }
    _argIndex = 2;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex = 3;
    if (idMenu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idMenu);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSecName = CursorUtil.getColumnIndexOrThrow(_cursor, "secName");
        final int _cursorIndexOfMenuStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuStyleId");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
        final int _cursorIndexOfTxtColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txtColor");
        final int _cursorIndexOfIsBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isBold");
        final int _cursorIndexOfIsItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "isItalic");
        final int _cursorIndexOfIsUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnderline");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        final List<CategoryResult> _result = new ArrayList<CategoryResult>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final CategoryResult _item;
          final NomeCategory _tmpCategory;
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSecName) && _cursor.isNull(_cursorIndexOfMenuStyleId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfIsRemoved))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSecName;
            if (_cursor.isNull(_cursorIndexOfSecName)) {
              _tmpSecName = null;
            } else {
              _tmpSecName = _cursor.getString(_cursorIndexOfSecName);
            }
            final String _tmpMenuStyleId;
            if (_cursor.isNull(_cursorIndexOfMenuStyleId)) {
              _tmpMenuStyleId = null;
            } else {
              _tmpMenuStyleId = _cursor.getString(_cursorIndexOfMenuStyleId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final boolean _tmpIsRemoved;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
            _tmpIsRemoved = _tmp != 0;
            _tmpCategory = new NomeCategory(_tmpId,_tmpName,_tmpSecName,_tmpMenuStyleId,_tmpParentId,_tmpIsRemoved);
          } else {
            _tmpCategory = null;
          }
          final String _tmpBgColor;
          if (_cursor.isNull(_cursorIndexOfBgColor)) {
            _tmpBgColor = null;
          } else {
            _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
          }
          final String _tmpTxtColor;
          if (_cursor.isNull(_cursorIndexOfTxtColor)) {
            _tmpTxtColor = null;
          } else {
            _tmpTxtColor = _cursor.getString(_cursorIndexOfTxtColor);
          }
          final Boolean _tmpIsBold;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsBold)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBold);
          }
          if (_tmp_1 == null) {
            _tmpIsBold = null;
          } else {
            _tmpIsBold = _tmp_1 != 0;
          }
          final Boolean _tmpIsItalic;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsItalic)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsItalic);
          }
          if (_tmp_2 == null) {
            _tmpIsItalic = null;
          } else {
            _tmpIsItalic = _tmp_2 != 0;
          }
          final Boolean _tmpIsUnderline;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfIsUnderline)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnderline);
          }
          if (_tmp_3 == null) {
            _tmpIsUnderline = null;
          } else {
            _tmpIsUnderline = _tmp_3 != 0;
          }
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          _item = new CategoryResult(_tmpCategory,_tmpBgColor,_tmpTxtColor,_tmpIsBold,_tmpIsItalic,_tmpIsUnderline,_tmpOrder);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Counterpart of filterCategoriesByItems that matches the pattern against
  // item.secVariantParentName, with the same joins, filters, grouping and ordering.
  @Override
  public List<CategoryResult> filterCategoriesByItemsSecLanguage(final String idMenu,
      final String itemVariantSecName) {
    final String _sql = "SELECT category.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline,menuCategoryAssoc.'order' AS 'order' FROM NomeCategory category LEFT JOIN NomeMenuStyle menuStyle ON category.menuStyleId=menuStyle.id INNER JOIN NomeMenuCategoryAssoc menuCategoryAssoc ON category.id=menuCategoryAssoc.categoryId INNER JOIN NomeItem item ON category.id=item.categoryId  INNER JOIN NomeMenuItemAssoc itemMenuAssoc ON item.id = itemMenuAssoc.itemId AND item.variantParentId = itemMenuAssoc.variantParentId WHERE menuCategoryAssoc.menuId=?  AND item.secVariantParentName LIKE?  AND item.isRemoved = 0 AND category.isRemoved=0   AND menuCategoryAssoc.isRemoved=0  AND itemMenuAssoc.isRemoved= 0 AND itemMenuAssoc.menuId=? GROUP BY category.id ORDER BY menuCategoryAssoc.`order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // idMenu fills placeholders 1 and 3 and the pattern fills 2. Items whose secVariantParentName
    // is NULL never match.
    int _argIndex = 1;
    if (idMenu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idMenu);
    }
    _argIndex = 2;
    if (itemVariantSecName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemVariantSecName);
    }
    _argIndex = 3;
    if (idMenu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idMenu);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSecName = CursorUtil.getColumnIndexOrThrow(_cursor, "secName");
        final int _cursorIndexOfMenuStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuStyleId");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
        final int _cursorIndexOfTxtColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txtColor");
        final int _cursorIndexOfIsBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isBold");
        final int _cursorIndexOfIsItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "isItalic");
        final int _cursorIndexOfIsUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnderline");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        final List<CategoryResult> _result = new ArrayList<CategoryResult>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final CategoryResult _item;
          final NomeCategory _tmpCategory;
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSecName) && _cursor.isNull(_cursorIndexOfMenuStyleId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfIsRemoved))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSecName;
            if (_cursor.isNull(_cursorIndexOfSecName)) {
              _tmpSecName = null;
            } else {
              _tmpSecName = _cursor.getString(_cursorIndexOfSecName);
            }
            final String _tmpMenuStyleId;
            if (_cursor.isNull(_cursorIndexOfMenuStyleId)) {
              _tmpMenuStyleId = null;
            } else {
              _tmpMenuStyleId = _cursor.getString(_cursorIndexOfMenuStyleId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final boolean _tmpIsRemoved;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
            _tmpIsRemoved = _tmp != 0;
            _tmpCategory = new NomeCategory(_tmpId,_tmpName,_tmpSecName,_tmpMenuStyleId,_tmpParentId,_tmpIsRemoved);
          } else {
            _tmpCategory = null;
          }
          final String _tmpBgColor;
          if (_cursor.isNull(_cursorIndexOfBgColor)) {
            _tmpBgColor = null;
          } else {
            _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
          }
          final String _tmpTxtColor;
          if (_cursor.isNull(_cursorIndexOfTxtColor)) {
            _tmpTxtColor = null;
          } else {
            _tmpTxtColor = _cursor.getString(_cursorIndexOfTxtColor);
          }
          final Boolean _tmpIsBold;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsBold)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBold);
          }
          if (_tmp_1 == null) {
            _tmpIsBold = null;
          } else {
            _tmpIsBold = _tmp_1 != 0;
          }
          final Boolean _tmpIsItalic;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsItalic)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsItalic);
          }
          if (_tmp_2 == null) {
            _tmpIsItalic = null;
          } else {
            _tmpIsItalic = _tmp_2 != 0;
          }
          final Boolean _tmpIsUnderline;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfIsUnderline)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnderline);
          }
          if (_tmp_3 == null) {
            _tmpIsUnderline = null;
          } else {
            _tmpIsUnderline = _tmp_3 != 0;
          }
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          _item = new CategoryResult(_tmpCategory,_tmpBgColor,_tmpTxtColor,_tmpIsBold,_tmpIsItalic,_tmpIsUnderline,_tmpOrder);
          _result.add(_item);
        }
        // As in the other menu queries, the transaction commits only after the final row is
        // mapped. The cursor and statement are freed in the inner finally before endTransaction
        // runs.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
