/*
 * Runs NomeItemRecipeSizeAssocDao against a RoomDatabase. The constructor builds four statement
 * adapters, which fill their placeholders through bindNomeItemRecipeSizeAssoc or by id alone.
 * Write methods hand the adapter call to DaoSupport.write as a lambda. Read methods pass the SQL,
 * a row reader and the bound arguments to DaoSupport.query, and single-row lookups then take the
 * head of the list through first. The binder's indexes 1 to 14 and the readers' column names must
 * stay in step with the column lists in the SQL text.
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
import com.bridabex.goops.database.kiosk.NomeItemRecipeSizeAssoc;
import com.bridabex.goops.database.kiosk.result.PriceResult;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of NomeItemRecipeSizeAssocDao: statements and cursor reads written in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeItemRecipeSizeAssocDao_Impl extends NomeItemRecipeSizeAssocDao {
  // The database that every adapter is built on and every DaoSupport call is given.
  private final RoomDatabase __db;

  // Backs the varargs insert. OR ABORT makes a key clash raise a constraint error and undo that
  // statement's change, instead of replacing the row.
  private final EntityInsertionAdapter<NomeItemRecipeSizeAssoc> __insertionAdapterOfNomeItemRecipeSizeAssoc_ABORT;

  // Backs update. It rewrites every column of the row whose id equals the object's id.
  private final EntityDeletionOrUpdateAdapter<NomeItemRecipeSizeAssoc> __updateAdapterOfNomeItemRecipeSizeAssoc;

  // Backs delete, which binds only the id.
  private final EntityDeletionOrUpdateAdapter<NomeItemRecipeSizeAssoc> __deletionAdapterOfNomeItemRecipeSizeAssoc;

  // Backs insert(obj) and insertAll. OR REPLACE deletes any row with a clashing key and writes the
  // new one, so writing the same size twice leaves one row.
  private final EntityInsertionAdapter<NomeItemRecipeSizeAssoc> __insertionAdapterOfNomeItemRecipeSizeAssoc;

  public NomeItemRecipeSizeAssocDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeItemRecipeSizeAssoc_ABORT = new EntityInsertionAdapter<NomeItemRecipeSizeAssoc>(__db) {
      @Override
      public String createQuery() {
        // The fourteen columns are listed in the order bindNomeItemRecipeSizeAssoc fills
        // placeholders 1 to 14. Reordering either side writes values into the wrong columns.
        return "INSERT OR ABORT INTO `NomeItemRecipeSizeAssoc` (`id`,`recipeId`,`itemId`,`itemAssignedRecipeId`,`name`,`value`,`displayOrder`,`uom`,`isRemoved`,`price`,`barcode`,`currencyId`,`caption`,`secCaption`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeItemRecipeSizeAssoc value) {
        // Shares the full-row binder with the REPLACE adapter, so both inserts write identical
        // column values.
        bindNomeItemRecipeSizeAssoc(stmt, value);
      }
    };
    this.__updateAdapterOfNomeItemRecipeSizeAssoc = new EntityDeletionOrUpdateAdapter<NomeItemRecipeSizeAssoc>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 14 set the columns, id included, and placeholder 15 picks the row to
        // change.
        return "UPDATE OR ABORT `NomeItemRecipeSizeAssoc` SET `id` = ?,`recipeId` = ?,`itemId` = ?,`itemAssignedRecipeId` = ?,`name` = ?,`value` = ?,`displayOrder` = ?,`uom` = ?,`isRemoved` = ?,`price` = ?,`barcode` = ?,`currencyId` = ?,`caption` = ?,`secCaption` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeItemRecipeSizeAssoc value) {
        bindNomeItemRecipeSizeAssoc(stmt, value);
        // Index 15 is the WHERE id. A null id binds NULL, and id = NULL matches no row, so the
        // update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
    this.__deletionAdapterOfNomeItemRecipeSizeAssoc = new EntityDeletionOrUpdateAdapter<NomeItemRecipeSizeAssoc>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NomeItemRecipeSizeAssoc` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeItemRecipeSizeAssoc value) {
        // A null id binds NULL, which id = ? never matches, so no row is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__insertionAdapterOfNomeItemRecipeSizeAssoc = new EntityInsertionAdapter<NomeItemRecipeSizeAssoc>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NomeItemRecipeSizeAssoc` (`id`,`recipeId`,`itemId`,`itemAssignedRecipeId`,`name`,`value`,`displayOrder`,`uom`,`isRemoved`,`price`,`barcode`,`currencyId`,`caption`,`secCaption`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeItemRecipeSizeAssoc value) {
        bindNomeItemRecipeSizeAssoc(stmt, value);
      }
    };
  }

  // This varargs form uses the ABORT adapter, unlike the single-object insert below. For example,
  // insert(a) with an id already stored replaces that row, while insert(a, b) with such an id
  // fails.
  @Override
  public void insert(final NomeItemRecipeSizeAssoc... obj) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeItemRecipeSizeAssoc_ABORT.insert(obj));
  }

  // The count of changed rows that handle returns is dropped, so the caller cannot tell that an
  // update matched nothing.
  @Override
  public void update(final NomeItemRecipeSizeAssoc obj) {
    DaoSupport.write(__db, () -> __updateAdapterOfNomeItemRecipeSizeAssoc.handle(obj));
  }

  @Override
  public void delete(final NomeItemRecipeSizeAssoc obj) {
    // Removes the row with the object's id; the other fields play no part.
    DaoSupport.write(__db, () -> __deletionAdapterOfNomeItemRecipeSizeAssoc.handle(obj));
  }

  @Override
  public void insert(final NomeItemRecipeSizeAssoc obj) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeItemRecipeSizeAssoc.insert(obj));
  }

  // All objects go through the REPLACE adapter in one call, and an empty list writes nothing.
  @Override
  public void insertAll(final List<? extends NomeItemRecipeSizeAssoc> objs) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeItemRecipeSizeAssoc.insert(objs));
  }

  @Override
  public List<NomeItemRecipeSizeAssoc> findAll() {
    // Includes rows flagged removed.
    return DaoSupport.query(__db, "SELECT * FROM NomeItemRecipeSizeAssoc", NomeItemRecipeSizeAssocDao_Impl::readNomeItemRecipeSizeAssoc);
  }

  @Override
  public NomeItemRecipeSizeAssoc getItemRecipeSizeAssocById(final String id) {
    // first turns an empty result into null; any rows after the first are dropped.
    return first(DaoSupport.query(__db, "SELECT * FROM NomeItemRecipeSizeAssoc WHERE id = ?", NomeItemRecipeSizeAssocDao_Impl::readNomeItemRecipeSizeAssoc, id));
  }

  @Override
  public List<NomeItemRecipeSizeAssoc> getSizes(final String variantParentId) {
    // A NULL isRemoved counts as live here, unlike the = 0 tests in the price join. In this
    // ascending sort, SQLite puts NULL displayOrder values before all others.
    return DaoSupport.query(__db, "SELECT * FROM NomeItemRecipeSizeAssoc WHERE itemId = ? AND (isRemoved IS NULL OR isRemoved = 0) ORDER BY displayOrder", NomeItemRecipeSizeAssocDao_Impl::readNomeItemRecipeSizeAssoc, variantParentId);
  }

  @Override
  public PriceResult getPriceForRecipeSize(final String itemRecipeSizeAssocId, final String menuId) {
    // menuId is passed first because its placeholder sits in the JOIN, ahead of the size.id
    // placeholder in WHERE; swapping them binds each id to the wrong slot. COALESCE prefers the
    // menu placement. For example, a placement price of 4.50 beats a size price of 3.00, and with
    // no live placement on that menu the LEFT JOIN leaves assoc NULL, so 3.00 is used. If several
    // placements match, first keeps one of them.
    return first(DaoSupport.query(__db, "SELECT size.id AS id, size.itemId AS variantParentId, size.name AS name, size.caption AS caption, size.secCaption AS secCaption, COALESCE(assoc.price, size.price) AS price, COALESCE(assoc.barcode, size.barcode) AS barcode, currency.code AS currency, size.displayOrder AS displayOrder FROM NomeItemRecipeSizeAssoc size LEFT JOIN NomeMenuItemAssoc assoc ON assoc.sizeId = size.id AND assoc.menuId = ? AND assoc.isRemoved = 0 LEFT JOIN NomeCurrency currency ON currency.id = size.currencyId WHERE size.id = ?", NomeItemRecipeSizeAssocDao_Impl::readPriceResult, menuId, itemRecipeSizeAssocId));
  }

  @Override
  public PriceResult getPriceForRecipeSizeNoMenu(final String itemRecipeSizeAssocId) {
    // Builds the same row shape without the menu join, so price and barcode are always the size's
    // own values.
    return first(DaoSupport.query(__db, "SELECT size.id AS id, size.itemId AS variantParentId, size.name AS name, size.caption AS caption, size.secCaption AS secCaption, size.price AS price, size.barcode AS barcode, currency.code AS currency, size.displayOrder AS displayOrder FROM NomeItemRecipeSizeAssoc size LEFT JOIN NomeCurrency currency ON currency.id = size.currencyId WHERE size.id = ?", NomeItemRecipeSizeAssocDao_Impl::readPriceResult, itemRecipeSizeAssocId));
  }

  // Reports that these readers and binders need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Reads the cursor's current row without moving it. getColumnIndex gives -1 for a column the
  // query did not select, and that field becomes null, as a SQL NULL does, so a narrower SELECT
  // still builds an object.
  private static NomeItemRecipeSizeAssoc readNomeItemRecipeSizeAssoc(final Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfRecipeId = _cursor.getColumnIndex("recipeId");
    final int _cursorIndexOfItemId = _cursor.getColumnIndex("itemId");
    final int _cursorIndexOfItemAssignedRecipeId = _cursor.getColumnIndex("itemAssignedRecipeId");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfValue = _cursor.getColumnIndex("value");
    final int _cursorIndexOfDisplayOrder = _cursor.getColumnIndex("displayOrder");
    final int _cursorIndexOfUom = _cursor.getColumnIndex("uom");
    final int _cursorIndexOfIsRemoved = _cursor.getColumnIndex("isRemoved");
    final int _cursorIndexOfPrice = _cursor.getColumnIndex("price");
    final int _cursorIndexOfBarcode = _cursor.getColumnIndex("barcode");
    final int _cursorIndexOfCurrencyId = _cursor.getColumnIndex("currencyId");
    final int _cursorIndexOfCaption = _cursor.getColumnIndex("caption");
    final int _cursorIndexOfSecCaption = _cursor.getColumnIndex("secCaption");
    // Each field follows one pattern: an absent column or a NULL gives null, otherwise the typed
    // getter is used.
    final String _tmpId = _cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
    final String _tmpRecipeId = _cursorIndexOfRecipeId == -1 || _cursor.isNull(_cursorIndexOfRecipeId) ? null : _cursor.getString(_cursorIndexOfRecipeId);
    final String _tmpItemId = _cursorIndexOfItemId == -1 || _cursor.isNull(_cursorIndexOfItemId) ? null : _cursor.getString(_cursorIndexOfItemId);
    final String _tmpItemAssignedRecipeId = _cursorIndexOfItemAssignedRecipeId == -1 || _cursor.isNull(_cursorIndexOfItemAssignedRecipeId) ? null : _cursor.getString(_cursorIndexOfItemAssignedRecipeId);
    final String _tmpName = _cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    // value is read as a float, so a REAL stored with more precision loses that precision here.
    final Float _tmpValue = _cursorIndexOfValue == -1 || _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getFloat(_cursorIndexOfValue);
    final Integer _tmpDisplayOrder = _cursorIndexOfDisplayOrder == -1 || _cursor.isNull(_cursorIndexOfDisplayOrder) ? null : _cursor.getInt(_cursorIndexOfDisplayOrder);
    final String _tmpUom = _cursorIndexOfUom == -1 || _cursor.isNull(_cursorIndexOfUom) ? null : _cursor.getString(_cursorIndexOfUom);
    // isRemoved is stored as an integer. 0 reads as false, any other number as true, and NULL as
    // null.
    final Boolean _tmpIsRemoved = _cursorIndexOfIsRemoved == -1 || _cursor.isNull(_cursorIndexOfIsRemoved) ? null : _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
    final Float _tmpPrice = _cursorIndexOfPrice == -1 || _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getFloat(_cursorIndexOfPrice);
    final String _tmpBarcode = _cursorIndexOfBarcode == -1 || _cursor.isNull(_cursorIndexOfBarcode) ? null : _cursor.getString(_cursorIndexOfBarcode);
    final String _tmpCurrencyId = _cursorIndexOfCurrencyId == -1 || _cursor.isNull(_cursorIndexOfCurrencyId) ? null : _cursor.getString(_cursorIndexOfCurrencyId);
    final String _tmpCaption = _cursorIndexOfCaption == -1 || _cursor.isNull(_cursorIndexOfCaption) ? null : _cursor.getString(_cursorIndexOfCaption);
    final String _tmpSecCaption = _cursorIndexOfSecCaption == -1 || _cursor.isNull(_cursorIndexOfSecCaption) ? null : _cursor.getString(_cursorIndexOfSecCaption);
    final NomeItemRecipeSizeAssoc _item = new NomeItemRecipeSizeAssoc(_tmpId, _tmpRecipeId, _tmpItemId, _tmpItemAssignedRecipeId, _tmpName, _tmpValue, _tmpDisplayOrder, _tmpUom, _tmpIsRemoved, _tmpPrice, _tmpBarcode, _tmpCurrencyId, _tmpCaption, _tmpSecCaption);
    return _item;
  }

  // Used by both price queries, which alias their columns to these names. Neither query selects a
  // secName column, so that index is -1 and secName is null in every result.
  private static PriceResult readPriceResult(final Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfVariantParentId = _cursor.getColumnIndex("variantParentId");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfSecName = _cursor.getColumnIndex("secName");
    final int _cursorIndexOfCaption = _cursor.getColumnIndex("caption");
    final int _cursorIndexOfSecCaption = _cursor.getColumnIndex("secCaption");
    final int _cursorIndexOfPrice = _cursor.getColumnIndex("price");
    final int _cursorIndexOfBarcode = _cursor.getColumnIndex("barcode");
    final int _cursorIndexOfCurrency = _cursor.getColumnIndex("currency");
    final int _cursorIndexOfDisplayOrder = _cursor.getColumnIndex("displayOrder");
    final String _tmpId = _cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
    final String _tmpVariantParentId = _cursorIndexOfVariantParentId == -1 || _cursor.isNull(_cursorIndexOfVariantParentId) ? null : _cursor.getString(_cursorIndexOfVariantParentId);
    final String _tmpName = _cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final String _tmpSecName = _cursorIndexOfSecName == -1 || _cursor.isNull(_cursorIndexOfSecName) ? null : _cursor.getString(_cursorIndexOfSecName);
    final String _tmpCaption = _cursorIndexOfCaption == -1 || _cursor.isNull(_cursorIndexOfCaption) ? null : _cursor.getString(_cursorIndexOfCaption);
    final String _tmpSecCaption = _cursorIndexOfSecCaption == -1 || _cursor.isNull(_cursorIndexOfSecCaption) ? null : _cursor.getString(_cursorIndexOfSecCaption);
    // A price from the menu placement or from the size arrives under the same alias, so this read
    // cannot tell which source supplied it.
    final Float _tmpPrice = _cursorIndexOfPrice == -1 || _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getFloat(_cursorIndexOfPrice);
    final String _tmpBarcode = _cursorIndexOfBarcode == -1 || _cursor.isNull(_cursorIndexOfBarcode) ? null : _cursor.getString(_cursorIndexOfBarcode);
    final String _tmpCurrency = _cursorIndexOfCurrency == -1 || _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
    final Integer _tmpDisplayOrder = _cursorIndexOfDisplayOrder == -1 || _cursor.isNull(_cursorIndexOfDisplayOrder) ? null : _cursor.getInt(_cursorIndexOfDisplayOrder);
    final PriceResult _item = new PriceResult(_tmpId, _tmpVariantParentId, _tmpName, _tmpSecName, _tmpCaption, _tmpSecCaption, _tmpPrice, _tmpBarcode, _tmpCurrency, _tmpDisplayOrder);
    return _item;
  }

  // Fills placeholders 1 to 14 in the column order of the INSERT and UPDATE text. Each null field
  // binds NULL. Floats widen to double, displayOrder binds as a long, and isRemoved binds as 1 or
  // 0.
  private static void bindNomeItemRecipeSizeAssoc(SupportSQLiteStatement stmt, NomeItemRecipeSizeAssoc value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getRecipeId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getRecipeId());
    }
    if (value.getItemId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getItemId());
    }
    if (value.getItemAssignedRecipeId() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getItemAssignedRecipeId());
    }
    if (value.getName() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getName());
    }
    if (value.getValue() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindDouble(6, value.getValue());
    }
    if (value.getDisplayOrder() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, value.getDisplayOrder());
    }
    if (value.getUom() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getUom());
    }
    if (value.isRemoved() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, value.isRemoved() ? 1 : 0);
    }
    if (value.getPrice() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindDouble(10, value.getPrice());
    }
    if (value.getBarcode() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getBarcode());
    }
    if (value.getCurrencyId() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getCurrencyId());
    }
    if (value.getCaption() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getCaption());
    }
    if (value.getSecCaption() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getSecCaption());
    }
  }

  // An empty list gives null, otherwise row 0; any further rows are ignored.
  private static <T> T first(final List<T> _rows) {
    return _rows.isEmpty() ? null : _rows.get(0);
  }
}
