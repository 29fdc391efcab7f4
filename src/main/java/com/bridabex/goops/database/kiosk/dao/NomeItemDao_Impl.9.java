package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.bridabex.goops.database.kiosk.NomeItem;
import com.bridabex.goops.database.kiosk.result.ItemResult;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements NomeItemDao on a single RoomDatabase. Every method, reads included, runs in its own
 * transaction, which commits only when the work completes without throwing. Both queries hide rows
 * whose isRemoved is set, while delete removes the stored row.
 */
public final class NomeItemDao_Impl extends NomeItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NomeItem> __insertionAdapterOfNomeItem;

  /**
   * The varargs insert goes through this second adapter and the single insert through the first. A
   * change to how one of them inserts does not carry over to the other.
   */
  private final EntityInsertionAdapter<NomeItem> __insertionAdapterOfNomeItem_1;

  private final EntityDeletionOrUpdateAdapter<NomeItem> __deletionAdapterOfNomeItem;

  private final EntityDeletionOrUpdateAdapter<NomeItem> __updateAdapterOfNomeItem;

  /**
   * Returns one ItemResult per variant parent for a category and a menu, skipping removed items
   * and removed associations. secVariantParentName is used as a LIKE pattern exactly as given, so
   * the caller supplies any wildcards. Without them it is an equality test that ignores ASCII
   * case, so "soup" matches "Soup". A % or _ inside the value still acts as a wildcard, so "a_b"
   * also matches "axb". A null for any argument binds NULL, which makes that comparison NULL, and
   * the list comes back empty.
   */
  @Override
  public List<ItemResult> searchItemSecLanguage(String categoryId,
      String secVariantParentName, String menuId) {
    // GROUP BY item.variantParentId with no aggregate gives one row per variant parent. SQLite
    // takes that row's item and style columns from an arbitrary member of the group. There is no
    // ORDER BY, so the row order is unspecified too. The INNER JOIN needs both id and
    // variantParentId to equal the association's, so an item whose variantParentId is NULL never
    // matches, because NULL = NULL is not true in SQL. The LEFT JOIN keeps items that have no
    // style and leaves every style column NULL. The style columns are aliased so they can be read
    // by the names bgColor, txtColor, isBold, isItalic and isUnderline.
    final String _sql = "SELECT item.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline, menuItemAssoc.position, menuItemAssoc.section  from NomeItem item LEFT JOIN nomeMenuStyle menuStyle ON item.menuStyleId = menuStyle.id INNER JOIN NomeMenuItemAssoc menuItemAssoc ON item.id =menuItemAssoc.itemId AND item.variantParentId=menuItemAssoc.variantParentId  WHERE item.categoryId=? AND item.secVariantParentName LIKE? AND item.isRemoved=0  AND menuItemAssoc.isRemoved=0  AND menuItemAssoc.menuId=? GROUP BY item.variantParentId";
    // Three placeholders, bound at indexes 1 to 3 in the order categoryId, LIKE pattern, menuId.
    // Reordering the WHERE clause means renumbering the binds below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (secVariantParentName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, secVariantParentName);
    }
    _argIndex = 3;
    if (menuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menuId);
    }
    // These methods block the calling thread. This check throws when one is called within a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is drained completely inside this transaction, so rows filled in later cursor
    // windows reflect the same database state as the first. The transaction ends only after the
    // cursor is closed.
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
        final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
        final int _cursorIndexOfTxtColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txtColor");
        final int _cursorIndexOfIsBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isBold");
        final int _cursorIndexOfIsItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "isItalic");
        final int _cursorIndexOfIsUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnderline");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
        final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
        // getCount runs the query through to its end in order to size the list. No matching rows
        // gives an empty list, never null.
        final List<ItemResult> _result = new ArrayList<ItemResult>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ItemResult _item;
          final NomeItem _tmpItem;
          // The embedded item is null only when every one of its columns is null.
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
            // getFloat narrows the stored REAL to a float. A price stored as 19.99 comes back as
            // the nearest float, about 19.98999977, which is not equal to the double 19.99. Every
            // shelf-life hours field is read the same way.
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
            // isRemoved and order are primitive fields and are read with no null check. The WHERE
            // clause keeps only rows with isRemoved = 0, so this is always false here. A NULL
            // order reads as 0 from a SQLite cursor, so it cannot be told apart from a stored 0.
            final boolean _tmpIsRemoved;
            _tmpIsRemoved = _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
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
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsIngredient)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsIngredient);
            }
            // Stored as an integer with three states: NULL stays null, 0 is false, and any other
            // value is true, so a stored 2 reads as true.
            final Boolean _tmpIsIngredient;
            if(_tmp == null) {
              _tmpIsIngredient = null;
            } else {
              _tmpIsIngredient = _tmp != 0;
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
            // Positional constructor call. The 35 values must stay in NomeItem's parameter order,
            // and the identical list in getItemById must change with it.
            _tmpItem = new NomeItem(_tmpId,_tmpVariantParentId,_tmpPrintName,_tmpSecPrintName,_tmpItemCode,_tmpDisplayName,_tmpSecDisplayName,_tmpNetWeightValue,_tmpNetWeightUom,_tmpPrice,_tmpShelfLifeHours,_tmpVariantParentName,_tmpSecVariantParentName,_tmpLabelTemplateId,_tmpMenuStyleId,_tmpNutritionalPanelId,_tmpCategoryId,_tmpIsRemoved,_tmpOrder,_tmpKillShelfLifeHours,_tmpDefrostShelfLifeHours,_tmpThawedShelfLifeHours,_tmpHeatedShelfLifeHours,_tmpImageUrl,_tmpCustomShelfLifeHours,_tmpMinCombinations,_tmpMaxCombinations,_tmpIsIngredient,_tmpRacc,_tmpMinRaccPercentage,_tmpMaxRaccPercentage,_tmpDescription,_tmpSecDescription,_tmpPrepDescription,_tmpUseByDescription);
          } else  {
            _tmpItem = null;
          }
          // A new result object for every row. Its item is set last and is null when every item
          // column in the row is NULL.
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
          // A style flag is null both when the style row holds NULL and when the LEFT JOIN found
          // no style at all. Null is kept distinct from false.
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsBold)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBold);
          }
          final Boolean _tmpIsBold;
          if(_tmp_1 == null) {
            _tmpIsBold = null;
          } else {
            _tmpIsBold = _tmp_1 != 0;
          }
          _item.setBold(_tmpIsBold);
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsItalic)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsItalic);
          }
          final Boolean _tmpIsItalic;
          if(_tmp_2 == null) {
            _tmpIsItalic = null;
          } else {
            _tmpIsItalic = _tmp_2 != 0;
          }
          _item.setItalic(_tmpIsItalic);
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfIsUnderline)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnderline);
          }
          final Boolean _tmpIsUnderline;
          if(_tmp_3 == null) {
            _tmpIsUnderline = null;
          } else {
            _tmpIsUnderline = _tmp_3 != 0;
          }
          _item.setUnderline(_tmpIsUnderline);
          // position and section come from the association row, which the INNER JOIN guarantees
          // exists, but either column can still be NULL.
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
        // Marking success before returning lets endTransaction commit. An exception while mapping
        // skips this line, and the transaction is rolled back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement handed back to the pool before the outer finally
        // ends the transaction. The statement must not be touched after release.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(NomeItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows is discarded. Deleting an item that is not stored changes
      // nothing and reports nothing to the caller.
      __deletionAdapterOfNomeItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(NomeItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded here as well. An item with no stored match is neither
      // inserted nor reported.
      __updateAdapterOfNomeItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(NomeItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNomeItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All items are inserted in one transaction, so if any insert throws, none of them is committed.
   * An empty array commits nothing.
   */
  @Override
  public void insert(NomeItem... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNomeItem_1.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the item with this id unless it is marked removed, and null otherwise. A null itemId
   * binds NULL, and id = NULL never matches, so the result is always null.
   */
  @Override
  public NomeItem getItemById(String itemId) {
    final String _sql = "SELECT item.* from NomeItem item WHERE item.id=? AND item.isRemoved=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    __db.assertNotSuspendingTransaction();
    // This single-row read also runs in a transaction. Nothing is written, so committing or
    // rolling back leaves the data unchanged.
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
        // Only the first row is mapped. If more than one stored row has this id, the rest are
        // ignored.
        if(_cursor.moveToFirst()) {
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
          // The query filters on isRemoved = 0, so a returned item always has this false. A NULL
          // order is read as 0, as in the search.
          final boolean _tmpIsRemoved;
          _tmpIsRemoved = _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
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
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsIngredient)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsIngredient);
          }
          final Boolean _tmpIsIngredient;
          if(_tmp == null) {
            _tmpIsIngredient = null;
          } else {
            _tmpIsIngredient = _tmp != 0;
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
        // Success is marked on the null path as well, so a missing item returns null without being
        // treated as an error.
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
