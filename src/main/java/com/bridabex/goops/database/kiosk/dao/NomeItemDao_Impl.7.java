package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bridabex.goops.database.kiosk.NomeItem;
import com.bridabex.goops.database.kiosk.result.ItemResult;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO implementation for nome items. These members run the variant queries,
 * which read items and their menu styling from the database, and the bulk
 * insert of items.
 */
public final class NomeItemDao_Impl extends NomeItemDao {
    /**
     * Every query and insert in this class runs against this database. Each transaction begun here
     * is ended in a finally on the same thread.
     */
    private final RoomDatabase __db;

    /**
     * Writes NomeItem rows for insertAll, always inside the transaction opened there.
     */
    private final EntityInsertionAdapter<NomeItem> __insertionAdapterOfNomeItem;

    /**
     * Returns the non-removed items whose variantParentId equals the argument, as plain NomeItem
     * objects with no menu styling. Each row maps to exactly one NomeItem; none are null.
     */
    @Override
    public List<NomeItem> getVariantList(final String variantParentId) {
        // The IS NOT NULL test plus the equality means a null argument matches nothing, since
        // NULL=NULL is not true in SQL. Unlike getVariants, this query does not look at the
        // association table and has no ORDER BY. Items without an association row are included,
        // and row order is whatever SQLite returns.
        final String _sql = "SELECT * from NomeItem WHERE variantParentId IS NOT NULL AND variantParentId=? AND isRemoved=0";
        // The statement comes from a shared pool and has one argument slot, for variantParentId.
        // It must be released exactly once, in the finally, and not used after that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument is bound as SQL NULL rather than rejected. As explained at the query,
        // that yields an empty list.
        if (variantParentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, variantParentId);
        }
        // This is a blocking query. The assertion fails if the current thread is inside a
        // suspending Room transaction, where blocking calls are not allowed.
        __db.assertNotSuspendingTransaction();
        // Passing null for the cancellation signal means the query cannot be cancelled once
        // started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if a column is absent from the result, for example after a
            // column rename in NomeItem.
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
            // Sized to the row count so the list does not grow while filling. Zero matching rows
            // gives an empty list, never null.
            final List<NomeItem> _result = new ArrayList<NomeItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NomeItem _item;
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
                    // getFloat narrows the stored REAL, a double, to float precision of about
                    // seven significant digits. For example, 0.1 comes back as 0.100000001490116
                    // when widened back to double.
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
                // isRemoved is read without a null check into a primitive. The WHERE clause keeps
                // only rows with isRemoved=0, so this is always false for rows returned here.
                _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
                _tmpIsRemoved = _tmp != 0;
                final int _tmpOrder;
                // order is read without a null check, so a NULL would arrive as 0 and sort or
                // compare like a real 0.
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
                // A NULL isIngredient stays null rather than becoming false. Any non-zero stored
                // value, such as 2 or -1, becomes true, and only 0 becomes false.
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
                // Arguments are positional and must follow the NomeItem constructor's parameter
                // order. Swapping two of the same type, such as printName and secPrintName, still
                // compiles but silently mixes the fields.
                _item = new NomeItem(_tmpId,_tmpVariantParentId,_tmpPrintName,_tmpSecPrintName,_tmpItemCode,_tmpDisplayName,_tmpSecDisplayName,_tmpNetWeightValue,_tmpNetWeightUom,_tmpPrice,_tmpShelfLifeHours,_tmpVariantParentName,_tmpSecVariantParentName,_tmpLabelTemplateId,_tmpMenuStyleId,_tmpNutritionalPanelId,_tmpCategoryId,_tmpIsRemoved,_tmpOrder,_tmpKillShelfLifeHours,_tmpDefrostShelfLifeHours,_tmpThawedShelfLifeHours,_tmpHeatedShelfLifeHours,_tmpImageUrl,_tmpCustomShelfLifeHours,_tmpMinCombinations,_tmpMaxCombinations,_tmpIsIngredient,_tmpRacc,_tmpMinRaccPercentage,_tmpMaxRaccPercentage,_tmpDescription,_tmpSecDescription,_tmpPrepDescription,_tmpUseByDescription);
                _result.add(_item);
            }
            return _result;
        } finally {
            // This runs on both return and exception. The cursor is closed before its statement
            // goes back to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns each non-removed variant of the given parent that has a non-removed menu
     * association, with its menu styling, ordered by the item's order column. Each element holds
     * one item plus nullable style values.
     */
    @Override
    public List<ItemResult> getVariants(final String variantParentId) {
        // The LEFT JOIN to NomeMenuItemAssoc still drops items that have no association row,
        // because for them menuItemAssoc.isRemoved is NULL and NULL=0 is not true. Only items with
        // a matching association that is not removed come back. The join to nomeMenuStyle stays
        // optional, so an item without a style row is kept with NULL styling columns. GROUP BY
        // item.id returns each item once even when several association rows match. `order` is
        // quoted because ORDER is an SQL keyword.
        final String _sql = "SELECT item.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline  from NomeItem item  LEFT JOIN nomeMenuStyle menuStyle ON item.menuStyleId = menuStyle.id LEFT JOIN NomeMenuItemAssoc menuItemAssoc ON menuItemAssoc.itemId=item.id AND menuItemAssoc.variantParentId=item.variantParentId WHERE item.variantParentId IS NOT NULL AND item.variantParentId=? AND item.isRemoved=0 AND menuItemAssoc.isRemoved=0 GROUP BY item.id ORDER BY item.`order`";
        // A pooled statement with one argument slot. It is released in the inner finally, before
        // the transaction ends.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument is bound as SQL NULL. Because of item.variantParentId=? in the query,
        // that returns an empty list.
        if (variantParentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, variantParentId);
        }
        // The assertion runs before beginTransaction, so a misuse fails before any transaction is
        // opened.
        __db.assertNotSuspendingTransaction();
        // The cursor is opened and fully read inside one transaction. The inner finally closes it
        // before the outer finally ends the transaction.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Only the aliased style columns are selected from nomeMenuStyle and nothing from
                // the association table, so "id" here is always the item's id. Indexes are
                // resolved once per query, outside the row loop.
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
                // These names must match the AS aliases in the query above. A mismatch makes
                // getColumnIndexOrThrow throw before any row is read.
                final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
                final int _cursorIndexOfTxtColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txtColor");
                final int _cursorIndexOfIsBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isBold");
                final int _cursorIndexOfIsItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "isItalic");
                final int _cursorIndexOfIsUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnderline");
                // Zero matching rows gives an empty list, never null.
                final List<ItemResult> _result = new ArrayList<ItemResult>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final NomeItem _item;
                    final boolean _tmp_1;
                    // The item is left null only when every one of its columns is null, which is
                    // how a missing row from an outer join would look. The WHERE clause requires
                    // item.variantParentId to be non-null, so for this query the test is never
                    // true and _item is always built.
                    _tmp_1 = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfVariantParentId) && _cursor.isNull(_cursorIndexOfPrintName) && _cursor.isNull(_cursorIndexOfSecPrintName) && _cursor.isNull(_cursorIndexOfItemCode) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfSecDisplayName) && _cursor.isNull(_cursorIndexOfNetWeightValue) && _cursor.isNull(_cursorIndexOfNetWeightUom) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfShelfLifeHours) && _cursor.isNull(_cursorIndexOfVariantParentName) && _cursor.isNull(_cursorIndexOfSecVariantParentName) && _cursor.isNull(_cursorIndexOfLabelTemplateId) && _cursor.isNull(_cursorIndexOfMenuStyleId) && _cursor.isNull(_cursorIndexOfNutritionalPanelId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfIsRemoved) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfKillShelfLifeHours) && _cursor.isNull(_cursorIndexOfDefrostShelfLifeHours) && _cursor.isNull(_cursorIndexOfThawedShelfLifeHours) && _cursor.isNull(_cursorIndexOfHeatedShelfLifeHours) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfCustomShelfLifeHours) && _cursor.isNull(_cursorIndexOfMinCombinations) && _cursor.isNull(_cursorIndexOfMaxCombinations) && _cursor.isNull(_cursorIndexOfIsIngredient) && _cursor.isNull(_cursorIndexOfRacc) && _cursor.isNull(_cursorIndexOfMinRaccPercentage) && _cursor.isNull(_cursorIndexOfMaxRaccPercentage) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfSecDescription) && _cursor.isNull(_cursorIndexOfPrepDescription) && _cursor.isNull(_cursorIndexOfUseByDescription);
                    if (_tmp_1) {
                        _item = null;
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
                        final int _tmp_2;
                        // isRemoved and order are read without a null check into primitives, so a
                        // NULL would read as 0. The WHERE clause keeps only rows with isRemoved=0,
                        // so _tmpIsRemoved is always false in this result.
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRemoved);
                        _tmpIsRemoved = _tmp_2 != 0;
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
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfIsIngredient)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsIngredient);
                        }
                        if (_tmp_3 == null) {
                            _tmpIsIngredient = null;
                        } else {
                            _tmpIsIngredient = _tmp_3 != 0;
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
                        // Same positional rule as in getVariantList: this argument list must stay
                        // in step with the NomeItem constructor and with the list there.
                        _item = new NomeItem(_tmpId,_tmpVariantParentId,_tmpPrintName,_tmpSecPrintName,_tmpItemCode,_tmpDisplayName,_tmpSecDisplayName,_tmpNetWeightValue,_tmpNetWeightUom,_tmpPrice,_tmpShelfLifeHours,_tmpVariantParentName,_tmpSecVariantParentName,_tmpLabelTemplateId,_tmpMenuStyleId,_tmpNutritionalPanelId,_tmpCategoryId,_tmpIsRemoved,_tmpOrder,_tmpKillShelfLifeHours,_tmpDefrostShelfLifeHours,_tmpThawedShelfLifeHours,_tmpHeatedShelfLifeHours,_tmpImageUrl,_tmpCustomShelfLifeHours,_tmpMinCombinations,_tmpMaxCombinations,_tmpIsIngredient,_tmpRacc,_tmpMinRaccPercentage,_tmpMaxRaccPercentage,_tmpDescription,_tmpSecDescription,_tmpPrepDescription,_tmpUseByDescription);
                    }
                    // One ItemResult is made per row. Its styling fields are null when the item
                    // has no menuStyleId or no matching nomeMenuStyle row, because of the LEFT
                    // JOIN.
                    final ItemResult _tmpMenuItem = new ItemResult();
                    final String _tmpBgColor;
                    if (_cursor.isNull(_cursorIndexOfBgColor)) {
                        _tmpBgColor = null;
                    } else {
                        _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
                    }
                    _tmpMenuItem.setBgColor(_tmpBgColor);
                    final String _tmpTxtColor;
                    if (_cursor.isNull(_cursorIndexOfTxtColor)) {
                        _tmpTxtColor = null;
                    } else {
                        _tmpTxtColor = _cursor.getString(_cursorIndexOfTxtColor);
                    }
                    _tmpMenuItem.setTxtColor(_tmpTxtColor);
                    final Boolean _tmpIsBold;
                    final Integer _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfIsBold)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsBold);
                    }
                    // A style flag stays null when the column is NULL, which includes the case of
                    // no style row. Any non-zero value, such as 2, becomes true, and only 0
                    // becomes false.
                    if (_tmp_4 == null) {
                        _tmpIsBold = null;
                    } else {
                        _tmpIsBold = _tmp_4 != 0;
                    }
                    _tmpMenuItem.setBold(_tmpIsBold);
                    final Boolean _tmpIsItalic;
                    final Integer _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfIsItalic)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsItalic);
                    }
                    if (_tmp_5 == null) {
                        _tmpIsItalic = null;
                    } else {
                        _tmpIsItalic = _tmp_5 != 0;
                    }
                    _tmpMenuItem.setItalic(_tmpIsItalic);
                    final Boolean _tmpIsUnderline;
                    final Integer _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfIsUnderline)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsUnderline);
                    }
                    if (_tmp_6 == null) {
                        _tmpIsUnderline = null;
                    } else {
                        _tmpIsUnderline = _tmp_6 != 0;
                    }
                    _tmpMenuItem.setUnderline(_tmpIsUnderline);
                    _tmpMenuItem.setItem(_item);
                    _result.add(_tmpMenuItem);
                }
                // This is reached only after every row has been mapped. If mapping throws, this
                // line is skipped and endTransaction rolls back, which has nothing to undo for a
                // read.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed and the statement released while the transaction is still
                // open. The outer finally then ends it.
                _cursor.close();
                _statement.release();
            }
        } finally {
            // This always runs, after the cursor is closed, so the transaction never outlives this
            // call even when the query or mapping throws.
            __db.endTransaction();
        }
    }

    /**
     * All items are written in one transaction. If any insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back the rows already written by this call. An empty list
     * commits an empty transaction.
     */
    @Override
    public void insertAll(final List<? extends NomeItem> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Nothing here checks for duplicate ids within the list or against existing rows. How
            // a conflict is handled rests with the adapter.
            __insertionAdapterOfNomeItem.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            // This always runs, so a failed insert never leaves the transaction open on this
            // thread.
            __db.endTransaction();
        }
    }
}
