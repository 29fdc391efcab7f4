package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bridabex.goops.database.kiosk.NomeItem;
import com.bridabex.goops.database.kiosk.result.ItemResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads NomeItem rows into ItemResult lists. Each method runs its query inside a database
 * transaction and returns a new list, empty when nothing matches, never null.
 */
public final class NomeItemDao_Impl extends NomeItemDao {
  private final RoomDatabase __db;

  /**
   * Returns the non-removed items that have a non-empty imageUrl. Each result carries only the
   * item, with no style or menu placement fields set.
   */
  @Override
  public List<ItemResult> getItemWithImages() {
    // Only rows with isRemoved=0 and an imageUrl that is neither NULL nor the empty string are
    // returned; a value made only of spaces still passes. NOT NULL here is the SQLite postfix form
    // of IS NOT NULL. There is no ORDER BY, so row order is unspecified.
    final String _sql = "SELECT item.* from NomeItem item WHERE item.isRemoved=0 AND item.imageUrl NOT NULL AND item.imageUrl!=''";
    // The statement comes from a shared pool and has no placeholders. It must be released exactly
    // once, which the inner finally does whether reading succeeds or throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This throws if the calling thread is already inside a suspending transaction, since the
    // method opens a blocking transaction of its own.
    __db.assertNotSuspendingTransaction();
    // The query and the full cursor read run inside one transaction, so the rows cannot change
    // between cursor windows while the result is read. If anything throws before
    // setTransactionSuccessful, endTransaction rolls back. Nothing is written here, so that
    // rollback only ends the transaction.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column indexes are looked up by name once per query, not per row. getColumnIndexOrThrow
        // throws IllegalArgumentException when a name is absent. Renaming or dropping a NomeItem
        // column without updating this list therefore fails at run time on the first call.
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
        // getCount makes the cursor run the query and count its rows. This sizes the list exactly,
        // and any SQL error surfaces here rather than in the loop.
        final List<ItemResult> _result = new ArrayList<ItemResult>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ItemResult _item;
          final NomeItem _tmpItem;
          // The item is left null only when every one of the 35 item columns is NULL. The WHERE
          // clause requires imageUrl to be non-null, so in this query every row builds a NomeItem
          // and no ItemResult carries a null item.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfVariantParentId) && _cursor.isNull(_cursorIndexOfPrintName) && _cursor.isNull(_cursorIndexOfSecPrintName) && _cursor.isNull(_cursorIndexOfItemCode) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfSecDisplayName) && _cursor.isNull(_cursorIndexOfNetWeightValue) && _cursor.isNull(_cursorIndexOfNetWeightUom) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfShelfLifeHours) && _cursor.isNull(_cursorIndexOfVariantParentName) && _cursor.isNull(_cursorIndexOfSecVariantParentName) && _cursor.isNull(_cursorIndexOfLabelTemplateId) && _cursor.isNull(_cursorIndexOfMenuStyleId) && _cursor.isNull(_cursorIndexOfNutritionalPanelId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfIsRemoved) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfKillShelfLifeHours) && _cursor.isNull(_cursorIndexOfDefrostShelfLifeHours) && _cursor.isNull(_cursorIndexOfThawedShelfLifeHours) && _cursor.isNull(_cursorIndexOfHeatedShelfLifeHours) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfCustomShelfLifeHours) && _cursor.isNull(_cursorIndexOfMinCombinations) && _cursor.isNull(_cursorIndexOfMaxCombinations) && _cursor.isNull(_cursorIndexOfIsIngredient) && _cursor.isNull(_cursorIndexOfRacc) && _cursor.isNull(_cursorIndexOfMinRaccPercentage) && _cursor.isNull(_cursorIndexOfMaxRaccPercentage) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfSecDescription) && _cursor.isNull(_cursorIndexOfPrepDescription) && _cursor.isNull(_cursorIndexOfUseByDescription))) {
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
            // REAL columns are read with getFloat, so values are narrowed to float precision of
            // about seven significant digits. For example, 19.99 comes back as the nearest float,
            // 19.99f, not the exact stored double.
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
            // isRemoved and order are read without a null check, so a NULL in either reads as 0,
            // giving false and 0. The WHERE clause keeps only isRemoved=0, so _tmpIsRemoved is
            // always false in this method.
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
            // isIngredient keeps three states: NULL stays null, 0 becomes false, and any other
            // integer, such as 2 or -1, becomes true.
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
            // Arguments are positional and must follow the NomeItem constructor's parameter order
            // exactly. Many neighbours share a type, such as printName and secPrintName or the
            // several Float shelf-life fields. A swap among them still compiles and silently
            // stores values in the wrong fields.
            _tmpItem = new NomeItem(_tmpId,_tmpVariantParentId,_tmpPrintName,_tmpSecPrintName,_tmpItemCode,_tmpDisplayName,_tmpSecDisplayName,_tmpNetWeightValue,_tmpNetWeightUom,_tmpPrice,_tmpShelfLifeHours,_tmpVariantParentName,_tmpSecVariantParentName,_tmpLabelTemplateId,_tmpMenuStyleId,_tmpNutritionalPanelId,_tmpCategoryId,_tmpIsRemoved,_tmpOrder,_tmpKillShelfLifeHours,_tmpDefrostShelfLifeHours,_tmpThawedShelfLifeHours,_tmpHeatedShelfLifeHours,_tmpImageUrl,_tmpCustomShelfLifeHours,_tmpMinCombinations,_tmpMaxCombinations,_tmpIsIngredient,_tmpRacc,_tmpMinRaccPercentage,_tmpMaxRaccPercentage,_tmpDescription,_tmpSecDescription,_tmpPrepDescription,_tmpUseByDescription);
          } else {
            _tmpItem = null;
          }
          // An ItemResult is added for every row, even when its item is null, so the list size
          // always equals the row count.
          _item = new ItemResult();
          _item.setItem(_tmpItem);
          _result.add(_item);
        }
        // The transaction is marked successful only after every row has been read. The inner
        // finally then closes the cursor and releases the statement, and only after that does the
        // outer finally call endTransaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before the statement goes back to the pool. After release the
        // statement may be reused by another query and must not be touched.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the non-removed items of one category that are linked to one menu through non-removed
   * NomeMenuItemAssoc rows. Each result includes the item's optional menu style and its section
   * and positions in that menu.
   */
  @Override
  public List<ItemResult> getItems(String categoryId, String id) {
    // At most one row comes back per variantParentId, because of the GROUP BY. The item, style and
    // placement columns are bare columns of that group. SQLite takes them from one row of the
    // group without defining which, so when a parent has several matching variants, the id, price
    // or position returned may belong to any of them. An item whose variantParentId is NULL never
    // satisfies the INNER JOIN, since NULL = NULL is not true, so such items are never returned.
    // Items with no matching style row still appear with the style columns NULL, because that join
    // is LEFT. There is no ORDER BY, so list order is unspecified.
    final String _sql = "SELECT item.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline,menuItemAssoc.section As section, menuItemAssoc.position As position, menuItemAssoc.positionSecondary as positionSecondary  from NomeItem item  LEFT JOIN nomeMenuStyle menuStyle ON item.menuStyleId = menuStyle.id  INNER JOIN NomeMenuItemAssoc menuItemAssoc ON item.id =menuItemAssoc.itemId AND item.variantParentId=menuItemAssoc.variantParentId WHERE item.categoryId=? AND item.isRemoved=0 AND menuItemAssoc.isRemoved=0 AND menuItemAssoc.menuId=? GROUP BY item.variantParentId";
    // The argument count, 2, must match the placeholders in the SQL: categoryId binds at index 1
    // and id at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null categoryId binds SQL NULL, and item.categoryId = NULL is never true, so the result is
    // then an empty list rather than the items without a category. A null id at index 2 likewise
    // yields an empty list.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // The second placeholder is compared with menuItemAssoc.menuId, not with item.id.
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The transaction, success marking and finally blocks follow the same order as in
    // getItemWithImages, for the same reasons.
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
        // These names are the AS aliases in the SELECT. Changing an alias there without changing
        // it here throws on every call.
        final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
        final int _cursorIndexOfTxtColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txtColor");
        final int _cursorIndexOfIsBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isBold");
        final int _cursorIndexOfIsItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "isItalic");
        final int _cursorIndexOfIsUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnderline");
        final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
        final int _cursorIndexOfPositionSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "positionSecondary");
        final List<ItemResult> _result = new ArrayList<ItemResult>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ItemResult _item;
          final NomeItem _tmpItem;
          // Same all-NULL rule as the image query. The WHERE clause compares item.categoryId with
          // the bound value, so every returned row has a non-null categoryId and the item built
          // here is never null while that filter stays.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfVariantParentId) && _cursor.isNull(_cursorIndexOfPrintName) && _cursor.isNull(_cursorIndexOfSecPrintName) && _cursor.isNull(_cursorIndexOfItemCode) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfSecDisplayName) && _cursor.isNull(_cursorIndexOfNetWeightValue) && _cursor.isNull(_cursorIndexOfNetWeightUom) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfShelfLifeHours) && _cursor.isNull(_cursorIndexOfVariantParentName) && _cursor.isNull(_cursorIndexOfSecVariantParentName) && _cursor.isNull(_cursorIndexOfLabelTemplateId) && _cursor.isNull(_cursorIndexOfMenuStyleId) && _cursor.isNull(_cursorIndexOfNutritionalPanelId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfIsRemoved) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfKillShelfLifeHours) && _cursor.isNull(_cursorIndexOfDefrostShelfLifeHours) && _cursor.isNull(_cursorIndexOfThawedShelfLifeHours) && _cursor.isNull(_cursorIndexOfHeatedShelfLifeHours) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfCustomShelfLifeHours) && _cursor.isNull(_cursorIndexOfMinCombinations) && _cursor.isNull(_cursorIndexOfMaxCombinations) && _cursor.isNull(_cursorIndexOfIsIngredient) && _cursor.isNull(_cursorIndexOfRacc) && _cursor.isNull(_cursorIndexOfMinRaccPercentage) && _cursor.isNull(_cursorIndexOfMaxRaccPercentage) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfSecDescription) && _cursor.isNull(_cursorIndexOfPrepDescription) && _cursor.isNull(_cursorIndexOfUseByDescription))) {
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
            // As in the image query, a NULL isRemoved or order reads as 0. The isRemoved=0 filter
            // means _tmpIsRemoved is always false here.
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
            _tmpItem = new NomeItem(_tmpId,_tmpVariantParentId,_tmpPrintName,_tmpSecPrintName,_tmpItemCode,_tmpDisplayName,_tmpSecDisplayName,_tmpNetWeightValue,_tmpNetWeightUom,_tmpPrice,_tmpShelfLifeHours,_tmpVariantParentName,_tmpSecVariantParentName,_tmpLabelTemplateId,_tmpMenuStyleId,_tmpNutritionalPanelId,_tmpCategoryId,_tmpIsRemoved,_tmpOrder,_tmpKillShelfLifeHours,_tmpDefrostShelfLifeHours,_tmpThawedShelfLifeHours,_tmpHeatedShelfLifeHours,_tmpImageUrl,_tmpCustomShelfLifeHours,_tmpMinCombinations,_tmpMaxCombinations,_tmpIsIngredient,_tmpRacc,_tmpMinRaccPercentage,_tmpMaxRaccPercentage,_tmpDescription,_tmpSecDescription,_tmpPrepDescription,_tmpUseByDescription);
          } else {
            _tmpItem = null;
          }
          _item = new ItemResult();
          // Style and placement fields are set on every ItemResult from the same row, whether or
          // not its item is null.
          final String _tmpBgColor;
          if (_cursor.isNull(_cursorIndexOfBgColor)) {
            _tmpBgColor = null;
          } else {
            _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
          }
          _item.setBgColor(_tmpBgColor);
          final String _tmpTxtColor;
          if (_cursor.isNull(_cursorIndexOfTxtColor)) {
            _tmpTxtColor = null;
          } else {
            _tmpTxtColor = _cursor.getString(_cursorIndexOfTxtColor);
          }
          _item.setTxtColor(_tmpTxtColor);
          // Each style flag is null when no nomeMenuStyle row matched the LEFT JOIN or the column
          // itself is NULL. Otherwise 0 gives false and any non-zero value gives true.
          final Boolean _tmpIsBold;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfIsBold)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsBold);
          }
          if (_tmp_3 == null) {
            _tmpIsBold = null;
          } else {
            _tmpIsBold = _tmp_3 != 0;
          }
          _item.setBold(_tmpIsBold);
          final Boolean _tmpIsItalic;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfIsItalic)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsItalic);
          }
          if (_tmp_4 == null) {
            _tmpIsItalic = null;
          } else {
            _tmpIsItalic = _tmp_4 != 0;
          }
          _item.setItalic(_tmpIsItalic);
          final Boolean _tmpIsUnderline;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfIsUnderline)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsUnderline);
          }
          if (_tmp_5 == null) {
            _tmpIsUnderline = null;
          } else {
            _tmpIsUnderline = _tmp_5 != 0;
          }
          _item.setUnderline(_tmpIsUnderline);
          // The placement columns come from the INNER JOIN, so a matching assoc row always exists,
          // but a NULL section, position or positionSecondary still stays null here.
          final Integer _tmpSection;
          if (_cursor.isNull(_cursorIndexOfSection)) {
            _tmpSection = null;
          } else {
            _tmpSection = _cursor.getInt(_cursorIndexOfSection);
          }
          _item.setSection(_tmpSection);
          final Integer _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          }
          _item.setPosition(_tmpPosition);
          final Integer _tmpPositionSecondary;
          if (_cursor.isNull(_cursorIndexOfPositionSecondary)) {
            _tmpPositionSecondary = null;
          } else {
            _tmpPositionSecondary = _cursor.getInt(_cursorIndexOfPositionSecondary);
          }
          _item.setPositionSecondary(_tmpPositionSecondary);
          // The item is attached last and may be null under the all-NULL rule above.
          _item.setItem(_tmpItem);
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
}
