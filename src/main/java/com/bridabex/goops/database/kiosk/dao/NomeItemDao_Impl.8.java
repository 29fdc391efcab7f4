package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bridabex.goops.database.kiosk.NomeItem;
import com.bridabex.goops.database.kiosk.result.ItemResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements NomeItemDao against the Room database held in __db.
 */
public final class NomeItemDao_Impl extends NomeItemDao {
  private final RoomDatabase __db;

  /**
   * Returns one ItemResult per variant parent in categoryId whose variantParentName matches
   * itemName and that is on menuId. Removed items and removed associations are excluded. Each
   * result carries the item with its optional style and its menu position and section.
   */
  @Override
  public List<ItemResult> searchItem(String categoryId, String itemName, String menuId) {
    // The LIKE takes itemName as the pattern itself, so the caller must add any % or _ wildcards,
    // and those characters inside a name also act as wildcards. GROUP BY variantParentId gives one
    // row per variant parent. SQLite leaves open which member row supplies the other columns, so
    // id, price, position and section may come from any variant on the menu.
    final String _sql = "SELECT item.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline, menuItemAssoc.position, menuItemAssoc.section  from NomeItem item LEFT JOIN nomeMenuStyle menuStyle ON item.menuStyleId = menuStyle.id INNER JOIN NomeMenuItemAssoc menuItemAssoc ON item.id =menuItemAssoc.itemId AND item.variantParentId=menuItemAssoc.variantParentId  WHERE item.categoryId=? AND item.variantParentName LIKE? AND item.isRemoved=0  AND menuItemAssoc.isRemoved=0  AND menuItemAssoc.menuId=? GROUP BY item.variantParentId";
    // The 3 must equal the number of ? placeholders in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind indices start at 1 and follow placeholder order: categoryId, then itemName, then
    // menuId.
    int _argIndex = 1;
    // Null arguments bind as SQL NULL. "= NULL" and "LIKE NULL" are never true, so a null
    // categoryId, itemName or menuId returns an empty list rather than matching everything.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (itemName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemName);
    }
    _argIndex = 3;
    if (menuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menuId);
    }
    // Room rejects this blocking call when it runs inside a suspending transaction, before any
    // transaction is opened here.
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction so that every row comes from one consistent state of the
    // database.
    __db.beginTransaction();
    try {
      // The null argument means the query has no cancellation signal.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // The column lookups are by name, and a missing name throws at runtime. They are
        // unambiguous only because the style columns are aliased and the association contributes
        // just position and section. Selecting menuStyle.* or menuItemAssoc.* would add a second
        // id or isRemoved, and a name lookup could then match the wrong table's column.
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
        final int _cursorIndexOfIsBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isBold");
        final int _cursorIndexOfIsItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "isItalic");
        final int _cursorIndexOfIsUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnderline");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
        final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
        // The list is sized from the row count. With no matching rows the result is an empty list,
        // never null.
        final List<ItemResult> _result = new ArrayList<ItemResult>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ItemResult _item;
          final NomeItem _tmpItem;
          // The embedded item stays null when every one of its columns is null.
          if (_cursor.isNull(_cursorIndexOfId)
              && _cursor.isNull(_cursorIndexOfVariantParentId)
              && _cursor.isNull(_cursorIndexOfPrintName)
              && _cursor.isNull(_cursorIndexOfSecPrintName)
              && _cursor.isNull(_cursorIndexOfItemCode)
              && _cursor.isNull(_cursorIndexOfDisplayName)
              && _cursor.isNull(_cursorIndexOfSecDisplayName)
              && _cursor.isNull(_cursorIndexOfNetWeightValue)
              && _cursor.isNull(_cursorIndexOfNetWeightUom)
              && _cursor.isNull(_cursorIndexOfPrice)
              && _cursor.isNull(_cursorIndexOfShelfLifeHours)
              && _cursor.isNull(_cursorIndexOfVariantParentName)
              && _cursor.isNull(_cursorIndexOfSecVariantParentName)
              && _cursor.isNull(_cursorIndexOfLabelTemplateId)
              && _cursor.isNull(_cursorIndexOfMenuStyleId)
              && _cursor.isNull(_cursorIndexOfNutritionalPanelId)
              && _cursor.isNull(_cursorIndexOfCategoryId)
              && _cursor.isNull(_cursorIndexOfIsRemoved)
              && _cursor.isNull(_cursorIndexOfOrder)
              && _cursor.isNull(_cursorIndexOfKillShelfLifeHours)
              && _cursor.isNull(_cursorIndexOfDefrostShelfLifeHours)
              && _cursor.isNull(_cursorIndexOfThawedShelfLifeHours)
              && _cursor.isNull(_cursorIndexOfHeatedShelfLifeHours)
              && _cursor.isNull(_cursorIndexOfImageUrl)
              && _cursor.isNull(_cursorIndexOfCustomShelfLifeHours)
              && _cursor.isNull(_cursorIndexOfMinCombinations)
              && _cursor.isNull(_cursorIndexOfMaxCombinations)
              && _cursor.isNull(_cursorIndexOfIsIngredient)
              && _cursor.isNull(_cursorIndexOfRacc)
              && _cursor.isNull(_cursorIndexOfMinRaccPercentage)
              && _cursor.isNull(_cursorIndexOfMaxRaccPercentage)
              && _cursor.isNull(_cursorIndexOfDescription)
              && _cursor.isNull(_cursorIndexOfSecDescription)
              && _cursor.isNull(_cursorIndexOfPrepDescription)
              && _cursor.isNull(_cursorIndexOfUseByDescription)) {
            // Because the inner join compares item.id with =, a row whose id is null never reaches
            // the loop, so this query never leaves the embedded item null.
            _tmpItem = null;
          } else {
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
              // REAL values are narrowed to float. For example, a stored 19.99 comes back as about
              // 19.9899997711, so a price compared or summed at full precision can differ in the
              // last digits.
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
            // isRemoved and order are read without a null check. With SQLite's cursor a NULL reads
            // as 0. The WHERE clause keeps only item.isRemoved=0, so _tmpIsRemoved is always false
            // for this query.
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
            final Integer _tmpIsIngredient;
            if (_cursor.isNull(_cursorIndexOfIsIngredient)) {
              _tmpIsIngredient = null;
            } else {
              _tmpIsIngredient = _cursor.getInt(_cursorIndexOfIsIngredient);
            }
            // A nullable integer maps to a three-state Boolean. NULL stays null, 0 becomes false,
            // and any other value, such as 2 or -1, becomes true.
            final Boolean _tmpIsIngredient_1;
            if (_tmpIsIngredient == null) {
              _tmpIsIngredient_1 = null;
            } else {
              _tmpIsIngredient_1 = _tmpIsIngredient != 0;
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
            _tmpItem = new NomeItem(_tmpId,_tmpVariantParentId,_tmpPrintName,_tmpSecPrintName,_tmpItemCode,_tmpDisplayName,_tmpSecDisplayName,_tmpNetWeightValue,_tmpNetWeightUom,_tmpPrice,_tmpShelfLifeHours,_tmpVariantParentName,_tmpSecVariantParentName,_tmpLabelTemplateId,_tmpMenuStyleId,_tmpNutritionalPanelId,_tmpCategoryId,_tmpIsRemoved,_tmpOrder,_tmpKillShelfLifeHours,_tmpDefrostShelfLifeHours,_tmpThawedShelfLifeHours,_tmpHeatedShelfLifeHours,_tmpImageUrl,_tmpCustomShelfLifeHours,_tmpMinCombinations,_tmpMaxCombinations,_tmpIsIngredient_1,_tmpRacc,_tmpMinRaccPercentage,_tmpMaxRaccPercentage,_tmpDescription,_tmpSecDescription,_tmpPrepDescription,_tmpUseByDescription);
          }
          // The style fields stay null, not false, for items without a matching nomeMenuStyle row,
          // because that join is a LEFT JOIN.
          _item = new ItemResult();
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
          final Boolean _tmpIsBold;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsBold)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBold);
          }
          // A null style flag must stay null here, so a caller can tell an unset flag from an
          // explicit false.
          if (_tmp_1 == null) {
            _tmpIsBold = null;
          } else {
            _tmpIsBold = _tmp_1 != 0;
          }
          _item.setBold(_tmpIsBold);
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
          _item.setItalic(_tmpIsItalic);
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
          _item.setUnderline(_tmpIsUnderline);
          // Position and section come from whichever association row the grouping kept. They can
          // still be null when that row stores NULL.
          final Integer _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          }
          _item.setPosition(_tmpPosition);
          final Integer _tmpSection;
          if (_cursor.isNull(_cursorIndexOfSection)) {
            _tmpSection = null;
          } else {
            _tmpSection = _cursor.getInt(_cursorIndexOfSection);
          }
          _item.setSection(_tmpSection);
          _item.setItem(_tmpItem);
          _result.add(_item);
        }
        // The transaction is marked successful only after every row has been mapped. An exception
        // while mapping skips this, and endTransaction then ends it without success.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // This runs even when the query or the column lookups throw, so no transaction is left open
      // on __db.
      __db.endTransaction();
    }
  }
}
