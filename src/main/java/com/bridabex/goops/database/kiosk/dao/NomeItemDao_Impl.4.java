package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bridabex.goops.database.kiosk.NomeItem;
import com.bridabex.goops.database.kiosk.result.ImageResult;
import com.bridabex.goops.database.kiosk.result.ItemResult;
import com.bridabex.goops.database.kiosk.result.NomeItemNames;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of NomeItemDao. Every query runs inside its own read transaction and maps
 * cursor rows into NomeItem, ItemResult, ImageResult or NomeItemNames. A missing single row comes
 * back as null, and an empty result set comes back as an empty list.
 */
public final class NomeItemDao_Impl extends NomeItemDao {
  /**
   * Database used for every query and transaction in this DAO.
   */
  private final RoomDatabase __db;

  /**
   * Returns one ItemResult per variant parent that has a non-removed item and a non-removed
   * association with the given menu. Results are sorted by the item's order column, and each row
   * carries the menu style columns when a style row exists.
   */
  @Override
  public List<ItemResult> getAllVariantsForMenu(final String menuId) {
    // The isRemoved test on menuItemAssoc sits in WHERE, not in the ON clause. An item with no
    // association row for menuId therefore has NULL there and is dropped, so only the style join
    // stays optional. GROUP BY variantParentId returns one row per variant parent, and the query
    // does not fix which item of the group supplies the item.* columns. The `order` column is
    // quoted because ORDER is an SQL keyword.
    final String _sql = "SELECT item.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline  from NomeItem item "
            + " LEFT JOIN nomeMenuStyle menuStyle ON item.menuStyleId = menuStyle.id LEFT JOIN NomeMenuItemAssoc menuItemAssoc ON menuItemAssoc.itemId=item.id AND menuItemAssoc.variantParentId=item.variantParentId "
            + " AND menuItemAssoc.menuId=? WHERE item.variantParentId IS NOT NULL AND item.isRemoved=0 AND menuItemAssoc.isRemoved=0 GROUP BY item.variantParentId ORDER BY item.`order`";
    // The count passed to acquire must equal the number of ? placeholders, one here. The statement
    // comes from a shared pool and is handed back by release() in the finally block, so it must
    // not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null menuId binds SQL NULL. Since menuId=NULL never matches, no association joins, and the
    // WHERE test on menuItemAssoc.isRemoved then drops every row, so the list comes back empty.
    if (menuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menuId);
    }
    // This throws when a coroutine-based transaction is open, because this blocking call would not
    // take part in it.
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction so every row comes from one consistent state of the
    // database. setTransactionSuccessful is reached only after the whole cursor has been mapped.
    // An exception skips it, and endTransaction then rolls back, which changes nothing since this
    // method only reads.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // The lookups are by name and throw if a column is absent. These names must match
        // NomeItem's columns and the aliases in the SELECT. The style aliases bgColor, txtColor,
        // isBold, isItalic and isUnderline must not collide with a NomeItem column of the same
        // name, or the lookup may land on the wrong one.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
        final int _cursorIndexOfPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "printName");
        final int _cursorIndexOfSecPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "secPrintName");
        final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfSecDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "secDisplayName");
        final int _cursorIndexOfNetWeightValue = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeightValue");
        final int _cursorIndexOfNetWeightUom = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeightUom");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfLifeHours");
        final int _cursorIndexOfVariantParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentName");
        final int _cursorIndexOfSecVariantParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "secVariantParentName");
        final int _cursorIndexOfLabelTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateId");
        final int _cursorIndexOfMenuStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuStyleId");
        final int _cursorIndexOfNutritionalPanelId = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionalPanelId");
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        final int _cursorIndexOfKillShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "killShelfLifeHours");
        final int _cursorIndexOfDefrostShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "defrostShelfLifeHours");
        final int _cursorIndexOfThawedShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "thawedShelfLifeHours");
        final int _cursorIndexOfHeatedShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "heatedShelfLifeHours");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _cursorIndexOfCustomShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "customShelfLifeHours");
        final int _cursorIndexOfMinCombinations = CursorUtil.getColumnIndexOrThrow(_cursor, "minCombinations");
        final int _cursorIndexOfMaxCombinations = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCombinations");
        final int _cursorIndexOfIsIngredient = CursorUtil.getColumnIndexOrThrow(_cursor, "isIngredient");
        final int _cursorIndexOfRacc = CursorUtil.getColumnIndexOrThrow(_cursor, "racc");
        final int _cursorIndexOfMinRaccPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "minRaccPercentage");
        final int _cursorIndexOfMaxRaccPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "maxRaccPercentage");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfSecDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "secDescription");
        final int _cursorIndexOfPrepDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "prepDescription");
        final int _cursorIndexOfUseByDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "useByDescription");
        final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
        final int _cursorIndexOfTxtColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txtColor");
        final int _cursorIndexOfBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isBold");
        final int _cursorIndexOfItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "isItalic");
        final int _cursorIndexOfUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnderline");
        // getCount sizes the list up front, so the cursor counts all rows before the loop starts.
        // An empty result gives an empty list, never null.
        final List<ItemResult> _result = new ArrayList<ItemResult>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final NomeItem _item;
          // The item is set to null only when every NomeItem column is NULL, which is what a row
          // with no item data would give. The style columns are left out of this test. Such a row
          // still produces an ItemResult, with a null item and whatever style values the row
          // carries.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfVariantParentId) && _cursor.isNull(_cursorIndexOfPrintName) && _cursor.isNull(_cursorIndexOfSecPrintName) && _cursor.isNull(_cursorIndexOfItemCode) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfSecDisplayName) && _cursor.isNull(_cursorIndexOfNetWeightValue) && _cursor.isNull(_cursorIndexOfNetWeightUom) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfShelfLifeHours) && _cursor.isNull(_cursorIndexOfVariantParentName) && _cursor.isNull(_cursorIndexOfSecVariantParentName) && _cursor.isNull(_cursorIndexOfLabelTemplateId) && _cursor.isNull(_cursorIndexOfMenuStyleId) && _cursor.isNull(_cursorIndexOfNutritionalPanelId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfIsRemoved) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfKillShelfLifeHours) && _cursor.isNull(_cursorIndexOfDefrostShelfLifeHours) && _cursor.isNull(_cursorIndexOfThawedShelfLifeHours) && _cursor.isNull(_cursorIndexOfHeatedShelfLifeHours) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfCustomShelfLifeHours) && _cursor.isNull(_cursorIndexOfMinCombinations) && _cursor.isNull(_cursorIndexOfMaxCombinations) && _cursor.isNull(_cursorIndexOfIsIngredient) && _cursor.isNull(_cursorIndexOfRacc) && _cursor.isNull(_cursorIndexOfMinRaccPercentage) && _cursor.isNull(_cursorIndexOfMaxRaccPercentage) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfSecDescription) && _cursor.isNull(_cursorIndexOfPrepDescription) && _cursor.isNull(_cursorIndexOfUseByDescription))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpVariantParentId;
            if (_cursor.isNull(_cursorIndexOfVariantParentId)) {
              _tmpVariantParentId = null;
            } else {
              _tmpVariantParentId = _cursor.getString(_cursorIndexOfVariantParentId);
            }
            final String _tmpPrintName;
            if (_cursor.isNull(_cursorIndexOfPrintName)) {
              _tmpPrintName = null;
            } else {
              _tmpPrintName = _cursor.getString(_cursorIndexOfPrintName);
            }
            final String _tmpSecPrintName;
            if (_cursor.isNull(_cursorIndexOfSecPrintName)) {
              _tmpSecPrintName = null;
            } else {
              _tmpSecPrintName = _cursor.getString(_cursorIndexOfSecPrintName);
            }
            final String _tmpItemCode;
            if (_cursor.isNull(_cursorIndexOfItemCode)) {
              _tmpItemCode = null;
            } else {
              _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpSecDisplayName;
            if (_cursor.isNull(_cursorIndexOfSecDisplayName)) {
              _tmpSecDisplayName = null;
            } else {
              _tmpSecDisplayName = _cursor.getString(_cursorIndexOfSecDisplayName);
            }
            final String _tmpNetWeightValue;
            if (_cursor.isNull(_cursorIndexOfNetWeightValue)) {
              _tmpNetWeightValue = null;
            } else {
              _tmpNetWeightValue = _cursor.getString(_cursorIndexOfNetWeightValue);
            }
            final String _tmpNetWeightUom;
            if (_cursor.isNull(_cursorIndexOfNetWeightUom)) {
              _tmpNetWeightUom = null;
            } else {
              _tmpNetWeightUom = _cursor.getString(_cursorIndexOfNetWeightUom);
            }
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            final Float _tmpShelfLifeHours;
            if (_cursor.isNull(_cursorIndexOfShelfLifeHours)) {
              _tmpShelfLifeHours = null;
            } else {
              _tmpShelfLifeHours = _cursor.getFloat(_cursorIndexOfShelfLifeHours);
            }
            final String _tmpVariantParentName;
            if (_cursor.isNull(_cursorIndexOfVariantParentName)) {
              _tmpVariantParentName = null;
            } else {
              _tmpVariantParentName = _cursor.getString(_cursorIndexOfVariantParentName);
            }
            final String _tmpSecVariantParentName;
            if (_cursor.isNull(_cursorIndexOfSecVariantParentName)) {
              _tmpSecVariantParentName = null;
            } else {
              _tmpSecVariantParentName = _cursor.getString(_cursorIndexOfSecVariantParentName);
            }
            final String _tmpLabelTemplateId;
            if (_cursor.isNull(_cursorIndexOfLabelTemplateId)) {
              _tmpLabelTemplateId = null;
            } else {
              _tmpLabelTemplateId = _cursor.getString(_cursorIndexOfLabelTemplateId);
            }
            final String _tmpMenuStyleId;
            if (_cursor.isNull(_cursorIndexOfMenuStyleId)) {
              _tmpMenuStyleId = null;
            } else {
              _tmpMenuStyleId = _cursor.getString(_cursorIndexOfMenuStyleId);
            }
            final String _tmpNutritionalPanelId;
            if (_cursor.isNull(_cursorIndexOfNutritionalPanelId)) {
              _tmpNutritionalPanelId = null;
            } else {
              _tmpNutritionalPanelId = _cursor.getString(_cursorIndexOfNutritionalPanelId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final boolean _tmpIsRemoved;
            final int _tmp;
            // isRemoved is read without a null check. Cursor.getInt gives 0 for a NULL column, so
            // NULL reads as not removed.
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
            _tmpIsRemoved = _tmp != 0;
            final int _tmpOrder;
            // order has no null check either, so NULL becomes 0 and sorts with explicit zeros.
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final Float _tmpKillShelfLifeHours;
            if (_cursor.isNull(_cursorIndexOfKillShelfLifeHours)) {
              _tmpKillShelfLifeHours = null;
            } else {
              _tmpKillShelfLifeHours = _cursor.getFloat(_cursorIndexOfKillShelfLifeHours);
            }
            final Float _tmpDefrostShelfLifeHours;
            if (_cursor.isNull(_cursorIndexOfDefrostShelfLifeHours)) {
              _tmpDefrostShelfLifeHours = null;
            } else {
              _tmpDefrostShelfLifeHours = _cursor.getFloat(_cursorIndexOfDefrostShelfLifeHours);
            }
            final Float _tmpThawedShelfLifeHours;
            if (_cursor.isNull(_cursorIndexOfThawedShelfLifeHours)) {
              _tmpThawedShelfLifeHours = null;
            } else {
              _tmpThawedShelfLifeHours = _cursor.getFloat(_cursorIndexOfThawedShelfLifeHours);
            }
            final Float _tmpHeatedShelfLifeHours;
            if (_cursor.isNull(_cursorIndexOfHeatedShelfLifeHours)) {
              _tmpHeatedShelfLifeHours = null;
            } else {
              _tmpHeatedShelfLifeHours = _cursor.getFloat(_cursorIndexOfHeatedShelfLifeHours);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final Float _tmpCustomShelfLifeHours;
            if (_cursor.isNull(_cursorIndexOfCustomShelfLifeHours)) {
              _tmpCustomShelfLifeHours = null;
            } else {
              _tmpCustomShelfLifeHours = _cursor.getFloat(_cursorIndexOfCustomShelfLifeHours);
            }
            final Integer _tmpMinCombinations;
            if (_cursor.isNull(_cursorIndexOfMinCombinations)) {
              _tmpMinCombinations = null;
            } else {
              _tmpMinCombinations = _cursor.getInt(_cursorIndexOfMinCombinations);
            }
            final Integer _tmpMaxCombinations;
            if (_cursor.isNull(_cursorIndexOfMaxCombinations)) {
              _tmpMaxCombinations = null;
            } else {
              _tmpMaxCombinations = _cursor.getInt(_cursorIndexOfMaxCombinations);
            }
            // This is a tri-state boolean: NULL stays null, 0 maps to false and any other integer
            // maps to true, so 2 or -1 also read as true.
            final Boolean _tmpIsIngredient;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsIngredient)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsIngredient);
            }
            if (_tmp_1 == null) {
              _tmpIsIngredient = null;
            } else {
              _tmpIsIngredient = _tmp_1 != 0;
            }
            final Integer _tmpRacc;
            if (_cursor.isNull(_cursorIndexOfRacc)) {
              _tmpRacc = null;
            } else {
              _tmpRacc = _cursor.getInt(_cursorIndexOfRacc);
            }
            final Integer _tmpMinRaccPercentage;
            if (_cursor.isNull(_cursorIndexOfMinRaccPercentage)) {
              _tmpMinRaccPercentage = null;
            } else {
              _tmpMinRaccPercentage = _cursor.getInt(_cursorIndexOfMinRaccPercentage);
            }
            final Integer _tmpMaxRaccPercentage;
            if (_cursor.isNull(_cursorIndexOfMaxRaccPercentage)) {
              _tmpMaxRaccPercentage = null;
            } else {
              _tmpMaxRaccPercentage = _cursor.getInt(_cursorIndexOfMaxRaccPercentage);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpSecDescription;
            if (_cursor.isNull(_cursorIndexOfSecDescription)) {
              _tmpSecDescription = null;
            } else {
              _tmpSecDescription = _cursor.getString(_cursorIndexOfSecDescription);
            }
            final String _tmpPrepDescription;
            if (_cursor.isNull(_cursorIndexOfPrepDescription)) {
              _tmpPrepDescription = null;
            } else {
              _tmpPrepDescription = _cursor.getString(_cursorIndexOfPrepDescription);
            }
            final String _tmpUseByDescription;
            if (_cursor.isNull(_cursorIndexOfUseByDescription)) {
              _tmpUseByDescription = null;
            } else {
              _tmpUseByDescription = _cursor.getString(_cursorIndexOfUseByDescription);
            }
            // Constructor arguments are positional and must stay in NomeItem's parameter order.
            // Several adjacent ones share a type, such as the String names and the Float
            // shelf-life hours, so a swap would still compile.
            _item = new NomeItem(_tmpId,_tmpVariantParentId,_tmpPrintName,_tmpSecPrintName,_tmpItemCode,_tmpDisplayName,_tmpSecDisplayName,_tmpNetWeightValue,_tmpNetWeightUom,_tmpPrice,_tmpShelfLifeHours,_tmpVariantParentName,_tmpSecVariantParentName,_tmpLabelTemplateId,_tmpMenuStyleId,_tmpNutritionalPanelId,_tmpCategoryId,_tmpIsRemoved,_tmpOrder,_tmpKillShelfLifeHours,_tmpDefrostShelfLifeHours,_tmpThawedShelfLifeHours,_tmpHeatedShelfLifeHours,_tmpImageUrl,_tmpCustomShelfLifeHours,_tmpMinCombinations,_tmpMaxCombinations,_tmpIsIngredient,_tmpRacc,_tmpMinRaccPercentage,_tmpMaxRaccPercentage,_tmpDescription,_tmpSecDescription,_tmpPrepDescription,_tmpUseByDescription);
          } else  {
            _item = null;
          }
          final ItemResult _tmpResult = new ItemResult();
          // Style columns come from the LEFT JOIN on nomeMenuStyle. They are null whenever the
          // item has no menuStyleId or the referenced style row does not exist.
          final String _tmpBgColor;
          if (_cursor.isNull(_cursorIndexOfBgColor)) {
            _tmpBgColor = null;
          } else {
            _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
          }
          _tmpResult.setBgColor(_tmpBgColor);
          final String _tmpTxtColor;
          if (_cursor.isNull(_cursorIndexOfTxtColor)) {
            _tmpTxtColor = null;
          } else {
            _tmpTxtColor = _cursor.getString(_cursorIndexOfTxtColor);
          }
          _tmpResult.setTxtColor(_tmpTxtColor);
          // This uses the same tri-state mapping as isIngredient, so a missing style row leaves
          // bold, italic and underline null rather than false.
          final Boolean _tmpBold;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfBold)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfBold);
          }
          if (_tmp_2 == null) {
            _tmpBold = null;
          } else {
            _tmpBold = _tmp_2 != 0;
          }
          _tmpResult.setBold(_tmpBold);
          final Boolean _tmpItalic;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfItalic)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfItalic);
          }
          if (_tmp_3 == null) {
            _tmpItalic = null;
          } else {
            _tmpItalic = _tmp_3 != 0;
          }
          _tmpResult.setItalic(_tmpItalic);
          final Boolean _tmpUnderline;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfUnderline)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfUnderline);
          }
          if (_tmp_4 == null) {
            _tmpUnderline = null;
          } else {
            _tmpUnderline = _tmp_4 != 0;
          }
          _tmpResult.setUnderline(_tmpUnderline);
          // The item is attached last and may be null, as set above, so readers of ItemResult must
          // allow for a null item.
          _tmpResult.setItem(_item);
          _result.add(_tmpResult);
        }
        // This is reached only after every row has been added to the result.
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

  /**
   * Returns the image URL of every non-removed item, keyed by its variant parent id.
   */
  @Override
  public List<ImageResult> getImages() {
    // variantParentId is aliased to id, and positions 0 and 1 below follow this SELECT order.
    // There is no grouping, so a variant parent with several non-removed items yields one entry
    // per item.
    final String _sql = "SELECT variantParentId as id ,imageUrl FROM NomeItem WHERE isRemoved=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<ImageResult> _result = new ArrayList<ImageResult>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final String _tmpId;
          // Columns are read by position rather than name, so reordering the SELECT list changes
          // which value lands in which field.
          if (_cursor.isNull(0)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(0);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(1)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(1);
          }
          _result.add(new ImageResult(_tmpId,_tmpImageUrl));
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

  /**
   * Returns the non-removed item matching both id and variant parent id, or null when there is
   * none.
   */
  @Override
  public NomeItem getItemById(final String itemId, final String itemVariantParentId) {
    // Both keys must match. A null argument binds NULL, and a comparison with NULL never matches,
    // so the method then returns null.
    final String _sql = "SELECT item.* from NomeItem item WHERE item.id=? AND item.variantParentId=? AND item.isRemoved=0";
    // Two placeholders: itemId binds to 1 and itemVariantParentId to 2, in text order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    _argIndex = 2;
    if (itemVariantParentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemVariantParentId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
        final int _cursorIndexOfPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "printName");
        final int _cursorIndexOfSecPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "secPrintName");
        final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfSecDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "secDisplayName");
        final int _cursorIndexOfNetWeightValue = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeightValue");
        final int _cursorIndexOfNetWeightUom = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeightUom");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfLifeHours");
        final int _cursorIndexOfVariantParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentName");
        final int _cursorIndexOfSecVariantParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "secVariantParentName");
        final int _cursorIndexOfLabelTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateId");
        final int _cursorIndexOfMenuStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuStyleId");
        final int _cursorIndexOfNutritionalPanelId = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionalPanelId");
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        final int _cursorIndexOfKillShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "killShelfLifeHours");
        final int _cursorIndexOfDefrostShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "defrostShelfLifeHours");
        final int _cursorIndexOfThawedShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "thawedShelfLifeHours");
        final int _cursorIndexOfHeatedShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "heatedShelfLifeHours");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _cursorIndexOfCustomShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "customShelfLifeHours");
        final int _cursorIndexOfMinCombinations = CursorUtil.getColumnIndexOrThrow(_cursor, "minCombinations");
        final int _cursorIndexOfMaxCombinations = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCombinations");
        final int _cursorIndexOfIsIngredient = CursorUtil.getColumnIndexOrThrow(_cursor, "isIngredient");
        final int _cursorIndexOfRacc = CursorUtil.getColumnIndexOrThrow(_cursor, "racc");
        final int _cursorIndexOfMinRaccPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "minRaccPercentage");
        final int _cursorIndexOfMaxRaccPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "maxRaccPercentage");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfSecDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "secDescription");
        final int _cursorIndexOfPrepDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "prepDescription");
        final int _cursorIndexOfUseByDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "useByDescription");
        final NomeItem _result;
        // Only the first row is read. If several rows match both keys, the rest are ignored, and
        // with no match the result is null.
        if (_cursor.moveToFirst()) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpVariantParentId;
          if (_cursor.isNull(_cursorIndexOfVariantParentId)) {
            _tmpVariantParentId = null;
          } else {
            _tmpVariantParentId = _cursor.getString(_cursorIndexOfVariantParentId);
          }
          final String _tmpPrintName;
          if (_cursor.isNull(_cursorIndexOfPrintName)) {
            _tmpPrintName = null;
          } else {
            _tmpPrintName = _cursor.getString(_cursorIndexOfPrintName);
          }
          final String _tmpSecPrintName;
          if (_cursor.isNull(_cursorIndexOfSecPrintName)) {
            _tmpSecPrintName = null;
          } else {
            _tmpSecPrintName = _cursor.getString(_cursorIndexOfSecPrintName);
          }
          final String _tmpItemCode;
          if (_cursor.isNull(_cursorIndexOfItemCode)) {
            _tmpItemCode = null;
          } else {
            _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
          }
          final String _tmpDisplayName;
          if (_cursor.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          }
          final String _tmpSecDisplayName;
          if (_cursor.isNull(_cursorIndexOfSecDisplayName)) {
            _tmpSecDisplayName = null;
          } else {
            _tmpSecDisplayName = _cursor.getString(_cursorIndexOfSecDisplayName);
          }
          final String _tmpNetWeightValue;
          if (_cursor.isNull(_cursorIndexOfNetWeightValue)) {
            _tmpNetWeightValue = null;
          } else {
            _tmpNetWeightValue = _cursor.getString(_cursorIndexOfNetWeightValue);
          }
          final String _tmpNetWeightUom;
          if (_cursor.isNull(_cursorIndexOfNetWeightUom)) {
            _tmpNetWeightUom = null;
          } else {
            _tmpNetWeightUom = _cursor.getString(_cursorIndexOfNetWeightUom);
          }
          final Float _tmpPrice;
          if (_cursor.isNull(_cursorIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
          }
          final Float _tmpShelfLifeHours;
          if (_cursor.isNull(_cursorIndexOfShelfLifeHours)) {
            _tmpShelfLifeHours = null;
          } else {
            _tmpShelfLifeHours = _cursor.getFloat(_cursorIndexOfShelfLifeHours);
          }
          final String _tmpVariantParentName;
          if (_cursor.isNull(_cursorIndexOfVariantParentName)) {
            _tmpVariantParentName = null;
          } else {
            _tmpVariantParentName = _cursor.getString(_cursorIndexOfVariantParentName);
          }
          final String _tmpSecVariantParentName;
          if (_cursor.isNull(_cursorIndexOfSecVariantParentName)) {
            _tmpSecVariantParentName = null;
          } else {
            _tmpSecVariantParentName = _cursor.getString(_cursorIndexOfSecVariantParentName);
          }
          final String _tmpLabelTemplateId;
          if (_cursor.isNull(_cursorIndexOfLabelTemplateId)) {
            _tmpLabelTemplateId = null;
          } else {
            _tmpLabelTemplateId = _cursor.getString(_cursorIndexOfLabelTemplateId);
          }
          final String _tmpMenuStyleId;
          if (_cursor.isNull(_cursorIndexOfMenuStyleId)) {
            _tmpMenuStyleId = null;
          } else {
            _tmpMenuStyleId = _cursor.getString(_cursorIndexOfMenuStyleId);
          }
          final String _tmpNutritionalPanelId;
          if (_cursor.isNull(_cursorIndexOfNutritionalPanelId)) {
            _tmpNutritionalPanelId = null;
          } else {
            _tmpNutritionalPanelId = _cursor.getString(_cursorIndexOfNutritionalPanelId);
          }
          final String _tmpCategoryId;
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
          }
          final boolean _tmpIsRemoved;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp != 0;
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          final Float _tmpKillShelfLifeHours;
          if (_cursor.isNull(_cursorIndexOfKillShelfLifeHours)) {
            _tmpKillShelfLifeHours = null;
          } else {
            _tmpKillShelfLifeHours = _cursor.getFloat(_cursorIndexOfKillShelfLifeHours);
          }
          final Float _tmpDefrostShelfLifeHours;
          if (_cursor.isNull(_cursorIndexOfDefrostShelfLifeHours)) {
            _tmpDefrostShelfLifeHours = null;
          } else {
            _tmpDefrostShelfLifeHours = _cursor.getFloat(_cursorIndexOfDefrostShelfLifeHours);
          }
          final Float _tmpThawedShelfLifeHours;
          if (_cursor.isNull(_cursorIndexOfThawedShelfLifeHours)) {
            _tmpThawedShelfLifeHours = null;
          } else {
            _tmpThawedShelfLifeHours = _cursor.getFloat(_cursorIndexOfThawedShelfLifeHours);
          }
          final Float _tmpHeatedShelfLifeHours;
          if (_cursor.isNull(_cursorIndexOfHeatedShelfLifeHours)) {
            _tmpHeatedShelfLifeHours = null;
          } else {
            _tmpHeatedShelfLifeHours = _cursor.getFloat(_cursorIndexOfHeatedShelfLifeHours);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final Float _tmpCustomShelfLifeHours;
          if (_cursor.isNull(_cursorIndexOfCustomShelfLifeHours)) {
            _tmpCustomShelfLifeHours = null;
          } else {
            _tmpCustomShelfLifeHours = _cursor.getFloat(_cursorIndexOfCustomShelfLifeHours);
          }
          final Integer _tmpMinCombinations;
          if (_cursor.isNull(_cursorIndexOfMinCombinations)) {
            _tmpMinCombinations = null;
          } else {
            _tmpMinCombinations = _cursor.getInt(_cursorIndexOfMinCombinations);
          }
          final Integer _tmpMaxCombinations;
          if (_cursor.isNull(_cursorIndexOfMaxCombinations)) {
            _tmpMaxCombinations = null;
          } else {
            _tmpMaxCombinations = _cursor.getInt(_cursorIndexOfMaxCombinations);
          }
          final Boolean _tmpIsIngredient;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsIngredient)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsIngredient);
          }
          if (_tmp_1 == null) {
            _tmpIsIngredient = null;
          } else {
            _tmpIsIngredient = _tmp_1 != 0;
          }
          final Integer _tmpRacc;
          if (_cursor.isNull(_cursorIndexOfRacc)) {
            _tmpRacc = null;
          } else {
            _tmpRacc = _cursor.getInt(_cursorIndexOfRacc);
          }
          final Integer _tmpMinRaccPercentage;
          if (_cursor.isNull(_cursorIndexOfMinRaccPercentage)) {
            _tmpMinRaccPercentage = null;
          } else {
            _tmpMinRaccPercentage = _cursor.getInt(_cursorIndexOfMinRaccPercentage);
          }
          final Integer _tmpMaxRaccPercentage;
          if (_cursor.isNull(_cursorIndexOfMaxRaccPercentage)) {
            _tmpMaxRaccPercentage = null;
          } else {
            _tmpMaxRaccPercentage = _cursor.getInt(_cursorIndexOfMaxRaccPercentage);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpSecDescription;
          if (_cursor.isNull(_cursorIndexOfSecDescription)) {
            _tmpSecDescription = null;
          } else {
            _tmpSecDescription = _cursor.getString(_cursorIndexOfSecDescription);
          }
          final String _tmpPrepDescription;
          if (_cursor.isNull(_cursorIndexOfPrepDescription)) {
            _tmpPrepDescription = null;
          } else {
            _tmpPrepDescription = _cursor.getString(_cursorIndexOfPrepDescription);
          }
          final String _tmpUseByDescription;
          if (_cursor.isNull(_cursorIndexOfUseByDescription)) {
            _tmpUseByDescription = null;
          } else {
            _tmpUseByDescription = _cursor.getString(_cursorIndexOfUseByDescription);
          }
          _result = new NomeItem(_tmpId,_tmpVariantParentId,_tmpPrintName,_tmpSecPrintName,_tmpItemCode,_tmpDisplayName,_tmpSecDisplayName,_tmpNetWeightValue,_tmpNetWeightUom,_tmpPrice,_tmpShelfLifeHours,_tmpVariantParentName,_tmpSecVariantParentName,_tmpLabelTemplateId,_tmpMenuStyleId,_tmpNutritionalPanelId,_tmpCategoryId,_tmpIsRemoved,_tmpOrder,_tmpKillShelfLifeHours,_tmpDefrostShelfLifeHours,_tmpThawedShelfLifeHours,_tmpHeatedShelfLifeHours,_tmpImageUrl,_tmpCustomShelfLifeHours,_tmpMinCombinations,_tmpMaxCombinations,_tmpIsIngredient,_tmpRacc,_tmpMinRaccPercentage,_tmpMaxRaccPercentage,_tmpDescription,_tmpSecDescription,_tmpPrepDescription,_tmpUseByDescription);
        } else {
          _result = null;
        }
        // This marks the read as complete. When no row matched, the null result is still returned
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

  /**
   * Returns the names, label template id and ingredient flag of one non-removed item. The item
   * must also have a non-removed association with the given menu, otherwise the result is null.
   */
  @Override
  public NomeItemNames getItemPrimarySecondaryName(final String id, final String variantParentId,
      final String menuId) {
    // The menuId placeholder comes first in the text because it sits in the JOIN, ahead of the
    // WHERE placeholders. As in getAllVariantsForMenu, the menuItemAssoc.isRemoved test is in
    // WHERE, so a row comes back only when a non-removed association for menuId exists.
    final String _sql = "SELECT item.variantParentName AS primaryName, item.secVariantParentName AS secondaryName, item.labelTemplateId AS labelTemplateID, item.displayName as recipeName, item.secDisplayName as secondaryRecipeName, item.isIngredient as isIngredient from NomeItem item LEFT JOIN NomeMenuItemAssoc menuItemAssoc on item.id = menuItemAssoc.itemId AND item.variantParentId= menuItemAssoc.variantParentId AND menuItemAssoc.menuId=? WHERE item.id = ? AND item.variantParentId=? AND item.isRemoved = 0 and menuItemAssoc.isRemoved=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Placeholders are numbered by where they appear in the SQL text, not by the order of the
    // method parameters. That is why menuId, the last parameter, binds to 1, then id to 2 and
    // variantParentId to 3. Moving a placeholder in the SQL means renumbering these binds.
    int _argIndex = 1;
    if (menuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menuId);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 3;
    if (variantParentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, variantParentId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final NomeItemNames _result;
        // Only the first matching row is used. With no such item, or no non-removed association
        // for menuId, the method returns null.
        if (_cursor.moveToFirst()) {
          final String _tmpPrimaryName;
          // Indices follow the SELECT list order, so inserting or reordering a selected column
          // shifts every position read below.
          if (_cursor.isNull(0)) {
            _tmpPrimaryName = null;
          } else {
            _tmpPrimaryName = _cursor.getString(0);
          }
          final String _tmpSecondaryName;
          if (_cursor.isNull(1)) {
            _tmpSecondaryName = null;
          } else {
            _tmpSecondaryName = _cursor.getString(1);
          }
          final String _tmpLabelTemplateId;
          if (_cursor.isNull(2)) {
            _tmpLabelTemplateId = null;
          } else {
            _tmpLabelTemplateId = _cursor.getString(2);
          }
          final String _tmpRecipeName;
          if (_cursor.isNull(3)) {
            _tmpRecipeName = null;
          } else {
            _tmpRecipeName = _cursor.getString(3);
          }
          final Boolean _tmpIsIngredient;
          final Integer _tmp;
          if (_cursor.isNull(5)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(5);
          }
          // A NULL isIngredient stays null. Any nonzero value maps to true.
          if (_tmp == null) {
            _tmpIsIngredient = null;
          } else {
            _tmpIsIngredient = _tmp != 0;
          }
          _result = new NomeItemNames(_tmpPrimaryName,_tmpSecondaryName,_tmpRecipeName,_tmpIsIngredient,null,_tmpLabelTemplateId);
        } else {
          _result = null;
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

}
