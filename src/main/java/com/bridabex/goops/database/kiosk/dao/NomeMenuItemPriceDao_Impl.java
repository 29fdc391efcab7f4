/*
 * Implements the menu item price DAO, whose rows are keyed by id together with menuId; update and
 * delete match on both. The constructor builds four statement adapters, and each write method runs
 * one of them through DaoSupport.write, with bindNomeMenuItemPrice filling the eleven columns in
 * one fixed order. The two getPrices reads go through DaoSupport.query, with readPriceResult as
 * the mapper. findAll instead drives a Room query and cursor itself and closes both when done.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bridabex.goops.database.DaoSupport;
import com.bridabex.goops.database.interfaces.BaseDao;
import com.bridabex.goops.database.kiosk.NomeMenuItemPrice;
import com.bridabex.goops.database.kiosk.result.PriceResult;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of NomeMenuItemPriceDao: statements and cursor reads written in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeMenuItemPriceDao_Impl extends NomeMenuItemPriceDao {
  private final RoomDatabase __db;

  // Only the varargs insert uses this adapter. INSERT OR ABORT fails on a key that is already
  // stored instead of replacing the row.
  private final EntityInsertionAdapter<NomeMenuItemPrice> __insertionAdapterOfNomeMenuItemPrice_ABORT;

  // Rewrites all eleven columns of the row matching both id and menuId, so it takes 13 parameters.
  private final EntityDeletionOrUpdateAdapter<NomeMenuItemPrice> __updateAdapterOfNomeMenuItemPrice;

  private final EntityDeletionOrUpdateAdapter<NomeMenuItemPrice> __deletionAdapterOfNomeMenuItemPrice;

  // Backs insert(obj) and insertAll. INSERT OR REPLACE drops any row with a conflicting key and
  // writes the new one.
  private final EntityInsertionAdapter<NomeMenuItemPrice> __insertionAdapterOfNomeMenuItemPrice;

  public NomeMenuItemPriceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeMenuItemPrice_ABORT = new EntityInsertionAdapter<NomeMenuItemPrice>(__db) {
      @Override
      public String createQuery() {
        // The column order here is the parameter order bindNomeMenuItemPrice uses: 1 = id, 2 =
        // menuId, through 11 = isRemoved.
        return "INSERT OR ABORT INTO `NomeMenuItemPrice` (`id`,`menuId`,`itemId`,`price`,`tenantId`,`name`,`secName`,`barcode`,`displayOrder`,`currencyId`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeMenuItemPrice value) {
        bindNomeMenuItemPrice(stmt, value);
      }
    };
    this.__updateAdapterOfNomeMenuItemPrice = new EntityDeletionOrUpdateAdapter<NomeMenuItemPrice>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NomeMenuItemPrice` SET `id` = ?,`menuId` = ?,`itemId` = ?,`price` = ?,`tenantId` = ?,`name` = ?,`secName` = ?,`barcode` = ?,`displayOrder` = ?,`currencyId` = ?,`isRemoved` = ? WHERE `id` = ? AND `menuId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeMenuItemPrice value) {
        // The SET list takes positions 1 to 11. The WHERE key follows at 12 (id) and 13 (menuId),
        // read from the same getters, so both key columns are written back unchanged.
        bindNomeMenuItemPrice(stmt, value);
        // A null key part binds NULL, and since = NULL is never true, the update then changes no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
        if (value.getMenuId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMenuId());
        }
      }
    };
    this.__deletionAdapterOfNomeMenuItemPrice = new EntityDeletionOrUpdateAdapter<NomeMenuItemPrice>(__db) {
      @Override
      public String createQuery() {
        // Both key columns must match, so a price with the same id on another menu is left in
        // place.
        return "DELETE FROM `NomeMenuItemPrice` WHERE `id` = ? AND `menuId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeMenuItemPrice value) {
        // Positions 1 and 2 follow the WHERE clause, with id before menuId.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMenuId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMenuId());
        }
      }
    };
    this.__insertionAdapterOfNomeMenuItemPrice = new EntityInsertionAdapter<NomeMenuItemPrice>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NomeMenuItemPrice` (`id`,`menuId`,`itemId`,`price`,`tenantId`,`name`,`secName`,`barcode`,`displayOrder`,`currencyId`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeMenuItemPrice value) {
        bindNomeMenuItemPrice(stmt, value);
      }
    };
  }

  @Override
  public void insert(final NomeMenuItemPrice... obj) {
    // A single-object call resolves to insert(NomeMenuItemPrice) below. This ABORT path is
    // therefore taken only for zero or several objects, or for an array.
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeMenuItemPrice_ABORT.insert(obj));
  }

  @Override
  public void update(final NomeMenuItemPrice obj) {
    // A price whose id and menuId pair is not stored changes nothing.
    DaoSupport.write(__db, () -> __updateAdapterOfNomeMenuItemPrice.handle(obj));
  }

  @Override
  public void delete(final NomeMenuItemPrice obj) {
    DaoSupport.write(__db, () -> __deletionAdapterOfNomeMenuItemPrice.handle(obj));
  }

  @Override
  public void insert(final NomeMenuItemPrice obj) {
    // Replaces a stored price with the same key rather than failing.
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeMenuItemPrice.insert(obj));
  }

  @Override
  public void insertAll(final List<? extends NomeMenuItemPrice> objs) {
    // Writes each list element through the REPLACE adapter; an empty list writes nothing.
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeMenuItemPrice.insert(objs));
  }

  @Override
  public List<NomeMenuItemPrice> findAll() {
    // Builds the statement directly rather than through DaoSupport. The SQL has no parameters,
    // hence the argument count of 0.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NomeMenuItemPrice");
    final String _sql = _stringBuilder.toString();
    // acquire takes a statement from Room's shared pool, and the release in the finally block
    // gives it back.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory (false) and has no cancellation signal (null).
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The list is sized to the row count up front, so an empty table returns an empty list, not
      // null.
      final List<NomeMenuItemPrice> _result = new ArrayList<NomeMenuItemPrice>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Column indices are looked up by name for each row, and absent columns give -1.
        final int _cursorIndexOfId = _cursor.getColumnIndex("id");
        final int _cursorIndexOfMenuId = _cursor.getColumnIndex("menuId");
        final int _cursorIndexOfItemId = _cursor.getColumnIndex("itemId");
        final int _cursorIndexOfPrice = _cursor.getColumnIndex("price");
        final int _cursorIndexOfTenantId = _cursor.getColumnIndex("tenantId");
        final int _cursorIndexOfName = _cursor.getColumnIndex("name");
        final int _cursorIndexOfSecName = _cursor.getColumnIndex("secName");
        final int _cursorIndexOfBarcode = _cursor.getColumnIndex("barcode");
        final int _cursorIndexOfDisplayOrder = _cursor.getColumnIndex("displayOrder");
        final int _cursorIndexOfCurrencyId = _cursor.getColumnIndex("currencyId");
        final int _cursorIndexOfIsRemoved = _cursor.getColumnIndex("isRemoved");
        final String _tmpId = _cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final String _tmpMenuId = _cursorIndexOfMenuId == -1 || _cursor.isNull(_cursorIndexOfMenuId) ? null : _cursor.getString(_cursorIndexOfMenuId);
        final String _tmpItemId = _cursorIndexOfItemId == -1 || _cursor.isNull(_cursorIndexOfItemId) ? null : _cursor.getString(_cursorIndexOfItemId);
        // price reads back as a float, the type that bindNomeMenuItemPrice widened to a double
        // when writing.
        final Float _tmpPrice = _cursorIndexOfPrice == -1 || _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getFloat(_cursorIndexOfPrice);
        final String _tmpTenantId = _cursorIndexOfTenantId == -1 || _cursor.isNull(_cursorIndexOfTenantId) ? null : _cursor.getString(_cursorIndexOfTenantId);
        final String _tmpName = _cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        final String _tmpSecName = _cursorIndexOfSecName == -1 || _cursor.isNull(_cursorIndexOfSecName) ? null : _cursor.getString(_cursorIndexOfSecName);
        final String _tmpBarcode = _cursorIndexOfBarcode == -1 || _cursor.isNull(_cursorIndexOfBarcode) ? null : _cursor.getString(_cursorIndexOfBarcode);
        final Integer _tmpDisplayOrder = _cursorIndexOfDisplayOrder == -1 || _cursor.isNull(_cursorIndexOfDisplayOrder) ? null : _cursor.getInt(_cursorIndexOfDisplayOrder);
        final String _tmpCurrencyId = _cursorIndexOfCurrencyId == -1 || _cursor.isNull(_cursorIndexOfCurrencyId) ? null : _cursor.getString(_cursorIndexOfCurrencyId);
        // Unlike in the association table, isRemoved here is a nullable Boolean. NULL stays null
        // rather than becoming false, and the getPrices filters count a null as not removed.
        final Boolean _tmpIsRemoved = _cursorIndexOfIsRemoved == -1 || _cursor.isNull(_cursorIndexOfIsRemoved) ? null : _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
        final NomeMenuItemPrice _item = new NomeMenuItemPrice(_tmpId, _tmpMenuId, _tmpItemId, _tmpPrice, _tmpTenantId, _tmpName, _tmpSecName, _tmpBarcode, _tmpDisplayOrder, _tmpCurrencyId, _tmpIsRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public List<PriceResult> getPrices(final String variantParentId) {
    // Returns the prices of an item across every menu, sorted by displayOrder, dropping removed
    // rows whether isRemoved is 0 or NULL. price.itemId comes back under the name variantParentId.
    // Because the join is a LEFT JOIN, the currency code is NULL when no currency row matches.
    return DaoSupport.query(__db, "SELECT price.id AS id, price.itemId AS variantParentId, price.name AS name, price.secName AS secName, price.price AS price, price.barcode AS barcode, currency.code AS currency, price.displayOrder AS displayOrder FROM NomeMenuItemPrice price LEFT JOIN NomeCurrency currency ON currency.id = price.currencyId WHERE price.itemId = ? AND (price.isRemoved IS NULL OR price.isRemoved = 0) ORDER BY price.displayOrder", NomeMenuItemPriceDao_Impl::readPriceResult, variantParentId);
  }

  @Override
  public List<PriceResult> getPrices(final String variantParentId, final String menuId) {
    // Same as the other getPrices, with price.menuId as a further filter, so a price on another
    // menu is left out.
    return DaoSupport.query(__db, "SELECT price.id AS id, price.itemId AS variantParentId, price.name AS name, price.secName AS secName, price.price AS price, price.barcode AS barcode, currency.code AS currency, price.displayOrder AS displayOrder FROM NomeMenuItemPrice price LEFT JOIN NomeCurrency currency ON currency.id = price.currencyId WHERE price.itemId = ? AND price.menuId = ? AND (price.isRemoved IS NULL OR price.isRemoved = 0) ORDER BY price.displayOrder", NomeMenuItemPriceDao_Impl::readPriceResult, variantParentId, menuId);
  }

  // No type converters are needed because every column is a string, number or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the row the cursor is on into a PriceResult, by column name.
  private static PriceResult readPriceResult(final Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfVariantParentId = _cursor.getColumnIndex("variantParentId");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfSecName = _cursor.getColumnIndex("secName");
    // Neither getPrices query selects caption or secCaption, so these indices are -1 and both
    // fields come out null.
    final int _cursorIndexOfCaption = _cursor.getColumnIndex("caption");
    final int _cursorIndexOfSecCaption = _cursor.getColumnIndex("secCaption");
    final int _cursorIndexOfPrice = _cursor.getColumnIndex("price");
    final int _cursorIndexOfBarcode = _cursor.getColumnIndex("barcode");
    // currency holds the joined currency code, aliased in the SQL, not the stored currencyId.
    final int _cursorIndexOfCurrency = _cursor.getColumnIndex("currency");
    final int _cursorIndexOfDisplayOrder = _cursor.getColumnIndex("displayOrder");
    final String _tmpId = _cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
    final String _tmpVariantParentId = _cursorIndexOfVariantParentId == -1 || _cursor.isNull(_cursorIndexOfVariantParentId) ? null : _cursor.getString(_cursorIndexOfVariantParentId);
    final String _tmpName = _cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final String _tmpSecName = _cursorIndexOfSecName == -1 || _cursor.isNull(_cursorIndexOfSecName) ? null : _cursor.getString(_cursorIndexOfSecName);
    final String _tmpCaption = _cursorIndexOfCaption == -1 || _cursor.isNull(_cursorIndexOfCaption) ? null : _cursor.getString(_cursorIndexOfCaption);
    final String _tmpSecCaption = _cursorIndexOfSecCaption == -1 || _cursor.isNull(_cursorIndexOfSecCaption) ? null : _cursor.getString(_cursorIndexOfSecCaption);
    final Float _tmpPrice = _cursorIndexOfPrice == -1 || _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getFloat(_cursorIndexOfPrice);
    final String _tmpBarcode = _cursorIndexOfBarcode == -1 || _cursor.isNull(_cursorIndexOfBarcode) ? null : _cursor.getString(_cursorIndexOfBarcode);
    final String _tmpCurrency = _cursorIndexOfCurrency == -1 || _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
    // displayOrder may be null, and rows with a NULL displayOrder sort first in SQLite's ascending
    // order.
    final Integer _tmpDisplayOrder = _cursorIndexOfDisplayOrder == -1 || _cursor.isNull(_cursorIndexOfDisplayOrder) ? null : _cursor.getInt(_cursorIndexOfDisplayOrder);
    // The constructor order puts caption and secCaption between secName and price.
    final PriceResult _item = new PriceResult(_tmpId, _tmpVariantParentId, _tmpName, _tmpSecName, _tmpCaption, _tmpSecCaption, _tmpPrice, _tmpBarcode, _tmpCurrency, _tmpDisplayOrder);
    return _item;
  }

  // Fills positions 1 to 11 in the column order of the insert and update statements; an absent
  // field binds NULL.
  private static void bindNomeMenuItemPrice(SupportSQLiteStatement stmt, NomeMenuItemPrice value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getMenuId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getMenuId());
    }
    if (value.getItemId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getItemId());
    }
    if (value.getPrice() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindDouble(4, value.getPrice());
    }
    if (value.getTenantId() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getTenantId());
    }
    if (value.getName() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getName());
    }
    if (value.getSecName() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getSecName());
    }
    if (value.getBarcode() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getBarcode());
    }
    if (value.getDisplayOrder() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, value.getDisplayOrder());
    }
    if (value.getCurrencyId() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getCurrencyId());
    }
    // A null isRemoved binds NULL rather than 0, and getPrices still treats such a row as live.
    if (value.isRemoved() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindLong(11, value.isRemoved() ? 1 : 0);
    }
  }
}
