/*
 * Implements the menu-item association DAO with Room statement adapters. The constructor builds
 * four adapters over the shared database handle, and each write method runs one of them through
 * DaoSupport.write. Reads pass SQL and arguments to DaoSupport.query, with readNomeMenuItemAssoc
 * as the row mapper. bindNomeMenuItemAssoc fills the twelve column parameters in one fixed order
 * shared by the insert and update statements. Rows are keyed by id alone, and update and delete
 * match on it.
 */
package com.bridabex.goops.database.kiosk.dao;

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
import com.bridabex.goops.database.kiosk.NomeMenuItemAssoc;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of NomeMenuItemAssocDao: statements and cursor reads written in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeMenuItemAssocDao_Impl extends NomeMenuItemAssocDao {
  // The database handle given to every adapter and to DaoSupport on each call.
  private final RoomDatabase __db;

  // Used only by the varargs insert. INSERT OR ABORT makes a key that is already stored fail the
  // statement instead of overwriting the row.
  private final EntityInsertionAdapter<NomeMenuItemAssoc> __insertionAdapterOfNomeMenuItemAssoc_ABORT;

  // Rewrites all twelve columns of the row whose id matches, so it takes 13 parameters.
  private final EntityDeletionOrUpdateAdapter<NomeMenuItemAssoc> __updateAdapterOfNomeMenuItemAssoc;

  private final EntityDeletionOrUpdateAdapter<NomeMenuItemAssoc> __deletionAdapterOfNomeMenuItemAssoc;

  // Backs insert(obj) and insertAll. INSERT OR REPLACE deletes any row with a conflicting key and
  // writes the new one, so an incoming row overwrites the stored one.
  private final EntityInsertionAdapter<NomeMenuItemAssoc> __insertionAdapterOfNomeMenuItemAssoc;

  public NomeMenuItemAssocDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeMenuItemAssoc_ABORT = new EntityInsertionAdapter<NomeMenuItemAssoc>(__db) {
      @Override
      public String createQuery() {
        // The column order must match the parameter positions bindNomeMenuItemAssoc uses, from 1 =
        // id through 12 = isRemoved.
        return "INSERT OR ABORT INTO `NomeMenuItemAssoc` (`id`,`itemId`,`variantParentId`,`menuId`,`price`,`unitPrice`,`section`,`position`,`positionSecondary`,`sizeId`,`barcode`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeMenuItemAssoc value) {
        bindNomeMenuItemAssoc(stmt, value);
      }
    };
    this.__updateAdapterOfNomeMenuItemAssoc = new EntityDeletionOrUpdateAdapter<NomeMenuItemAssoc>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NomeMenuItemAssoc` SET `id` = ?,`itemId` = ?,`variantParentId` = ?,`menuId` = ?,`price` = ?,`unitPrice` = ?,`section` = ?,`position` = ?,`positionSecondary` = ?,`sizeId` = ?,`barcode` = ?,`isRemoved` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeMenuItemAssoc value) {
        // The SET list takes positions 1 to 12 from the shared binder. The WHERE id is bound after
        // them at 13 from the same getId, so the id is written back unchanged.
        bindNomeMenuItemAssoc(stmt, value);
        // A null id binds NULL, and since id = NULL is never true in SQL, such an update changes
        // no row.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
    this.__deletionAdapterOfNomeMenuItemAssoc = new EntityDeletionOrUpdateAdapter<NomeMenuItemAssoc>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NomeMenuItemAssoc` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeMenuItemAssoc value) {
        // A null id binds NULL here, which matches no row, so nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__insertionAdapterOfNomeMenuItemAssoc = new EntityInsertionAdapter<NomeMenuItemAssoc>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NomeMenuItemAssoc` (`id`,`itemId`,`variantParentId`,`menuId`,`price`,`unitPrice`,`section`,`position`,`positionSecondary`,`sizeId`,`barcode`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeMenuItemAssoc value) {
        bindNomeMenuItemAssoc(stmt, value);
      }
    };
  }

  @Override
  public void insert(final NomeMenuItemAssoc... obj) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeMenuItemAssoc_ABORT.insert(obj));
  }

  @Override
  public void update(final NomeMenuItemAssoc obj) {
    // An object whose id is not stored changes no row; the update never inserts.
    DaoSupport.write(__db, () -> __updateAdapterOfNomeMenuItemAssoc.handle(obj));
  }

  @Override
  public void delete(final NomeMenuItemAssoc obj) {
    DaoSupport.write(__db, () -> __deletionAdapterOfNomeMenuItemAssoc.handle(obj));
  }

  @Override
  public void insert(final NomeMenuItemAssoc obj) {
    // Single-object insert with REPLACE, so saving a row whose key already exists overwrites it
    // instead of failing.
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeMenuItemAssoc.insert(obj));
  }

  @Override
  public void insertAll(final List<? extends NomeMenuItemAssoc> objs) {
    // Inserts every list element through the REPLACE adapter; an empty list writes nothing.
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeMenuItemAssoc.insert(objs));
  }

  @Override
  public List<NomeMenuItemAssoc> findAll() {
    // Returns every row, removed ones included, each mapped by readNomeMenuItemAssoc.
    return DaoSupport.query(__db, "SELECT * FROM NomeMenuItemAssoc", NomeMenuItemAssocDao_Impl::readNomeMenuItemAssoc);
  }

  @Override
  public NomeMenuItemAssoc getNomeItemPrice(final String menuId, final String itemId, final String variantParentId) {
    // LIMIT 1 leaves at most one row. first returns null when this item variant has no live
    // placement on this menu.
    return first(DaoSupport.query(__db, "SELECT * FROM NomeMenuItemAssoc WHERE menuId = ? AND itemId = ? AND variantParentId = ? AND isRemoved = 0 LIMIT 1", NomeMenuItemAssocDao_Impl::readNomeMenuItemAssoc, menuId, itemId, variantParentId));
  }

  // No type converters are needed because every column maps to a string, number or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the row the cursor is on; it does not move the cursor.
  private static NomeMenuItemAssoc readNomeMenuItemAssoc(final Cursor _cursor) {
    // Columns are looked up by name, so their order in the result set does not matter. A column
    // the query did not select gives index -1.
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfItemId = _cursor.getColumnIndex("itemId");
    final int _cursorIndexOfVariantParentId = _cursor.getColumnIndex("variantParentId");
    final int _cursorIndexOfMenuId = _cursor.getColumnIndex("menuId");
    final int _cursorIndexOfPrice = _cursor.getColumnIndex("price");
    final int _cursorIndexOfUnitPrice = _cursor.getColumnIndex("unitPrice");
    final int _cursorIndexOfSection = _cursor.getColumnIndex("section");
    final int _cursorIndexOfPosition = _cursor.getColumnIndex("position");
    final int _cursorIndexOfPositionSecondary = _cursor.getColumnIndex("positionSecondary");
    final int _cursorIndexOfSizeId = _cursor.getColumnIndex("sizeId");
    final int _cursorIndexOfBarcode = _cursor.getColumnIndex("barcode");
    final int _cursorIndexOfIsRemoved = _cursor.getColumnIndex("isRemoved");
    // A missing column (-1) or an SQL NULL gives null for each nullable field.
    final String _tmpId = _cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
    final String _tmpItemId = _cursorIndexOfItemId == -1 || _cursor.isNull(_cursorIndexOfItemId) ? null : _cursor.getString(_cursorIndexOfItemId);
    final String _tmpVariantParentId = _cursorIndexOfVariantParentId == -1 || _cursor.isNull(_cursorIndexOfVariantParentId) ? null : _cursor.getString(_cursorIndexOfVariantParentId);
    final String _tmpMenuId = _cursorIndexOfMenuId == -1 || _cursor.isNull(_cursorIndexOfMenuId) ? null : _cursor.getString(_cursorIndexOfMenuId);
    // price comes back as a float. bindNomeMenuItemAssoc stored it as a double widened from a
    // float, so such values read back unchanged.
    final Float _tmpPrice = _cursorIndexOfPrice == -1 || _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getFloat(_cursorIndexOfPrice);
    final String _tmpUnitPrice = _cursorIndexOfUnitPrice == -1 || _cursor.isNull(_cursorIndexOfUnitPrice) ? null : _cursor.getString(_cursorIndexOfUnitPrice);
    final Integer _tmpSection = _cursorIndexOfSection == -1 || _cursor.isNull(_cursorIndexOfSection) ? null : _cursor.getInt(_cursorIndexOfSection);
    final Integer _tmpPosition = _cursorIndexOfPosition == -1 || _cursor.isNull(_cursorIndexOfPosition) ? null : _cursor.getInt(_cursorIndexOfPosition);
    final Integer _tmpPositionSecondary = _cursorIndexOfPositionSecondary == -1 || _cursor.isNull(_cursorIndexOfPositionSecondary) ? null : _cursor.getInt(_cursorIndexOfPositionSecondary);
    final String _tmpSizeId = _cursorIndexOfSizeId == -1 || _cursor.isNull(_cursorIndexOfSizeId) ? null : _cursor.getString(_cursorIndexOfSizeId);
    final String _tmpBarcode = _cursorIndexOfBarcode == -1 || _cursor.isNull(_cursorIndexOfBarcode) ? null : _cursor.getString(_cursorIndexOfBarcode);
    // isRemoved is a plain boolean. A missing or NULL column reads as false, and any nonzero
    // integer reads as true, so 2 gives true.
    final boolean _tmpIsRemoved = _cursorIndexOfIsRemoved == -1 || _cursor.isNull(_cursorIndexOfIsRemoved) ? false : _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
    // The constructor arguments follow the same twelve-field order as the columns.
    final NomeMenuItemAssoc _item = new NomeMenuItemAssoc(_tmpId, _tmpItemId, _tmpVariantParentId, _tmpMenuId, _tmpPrice, _tmpUnitPrice, _tmpSection, _tmpPosition, _tmpPositionSecondary, _tmpSizeId, _tmpBarcode, _tmpIsRemoved);
    return _item;
  }

  // Binds positions 1 to 12 in the column order of the insert and update statements. Each nullable
  // field binds NULL when it is absent.
  private static void bindNomeMenuItemAssoc(SupportSQLiteStatement stmt, NomeMenuItemAssoc value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getItemId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getItemId());
    }
    if (value.getVariantParentId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getVariantParentId());
    }
    if (value.getMenuId() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getMenuId());
    }
    if (value.getPrice() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindDouble(5, value.getPrice());
    }
    if (value.getUnitPrice() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getUnitPrice());
    }
    if (value.getSection() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, value.getSection());
    }
    if (value.getPosition() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindLong(8, value.getPosition());
    }
    if (value.getPositionSecondary() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, value.getPositionSecondary());
    }
    if (value.getSizeId() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getSizeId());
    }
    if (value.getBarcode() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getBarcode());
    }
    // isRemoved cannot be null here: true binds 1 and false binds 0, matching the isRemoved = 0
    // filter in getNomeItemPrice.
    stmt.bindLong(12, value.isRemoved() ? 1 : 0);
  }

  // Returns null on an empty list and row 0 otherwise; with LIMIT 1 there is no other row.
  private static <T> T first(final List<T> _rows) {
    return _rows.isEmpty() ? null : _rows.get(0);
  }
}
