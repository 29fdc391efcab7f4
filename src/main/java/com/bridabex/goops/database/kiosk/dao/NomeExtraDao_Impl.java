/*
 * Maps rows of the NomeExtra table in a Room SQLite database to and from NomeExtra objects, and
 * joins them with NomeItemExtraAssoc rows to list the extras linked to a variant parent. The
 * constructor builds four write adapters once: two inserts that differ only in how they handle a
 * conflict (replace or abort), a delete by id, and a full-row update by id. The three adapters
 * that write every column bind the same 28 columns in one fixed order. Each read acquires a pooled
 * RoomSQLiteQuery, runs it through DBUtil.query, looks up column indices by name and copies each
 * row into a new object. Every public method except findAll and getRequiredConverters runs inside
 * its own transaction, marks it successful only after the work is done, and closes its cursor and
 * statement in finally blocks.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.goops.database.kiosk.NomeExtra;
import com.bridabex.goops.database.kiosk.result.ImageResult;
import com.bridabex.goops.database.kiosk.result.NomeExtraResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the abstract NomeExtraDao against one RoomDatabase; all methods share that database
 * and the adapters, so the object holds no per-call state beyond them.
 */
public final class NomeExtraDao_Impl extends NomeExtraDao {
  /**
   * The database every query and adapter runs against; it supplies the transaction calls and the
   * check that the caller is not inside a suspending transaction.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with INSERT OR REPLACE; insert(NomeExtra) and insertAll use it, so a row whose
   * key already exists is overwritten instead of failing.
   */
  private final EntityInsertionAdapter<NomeExtra> __insertionAdapterOfNomeExtra;

  /**
   * Insert adapter with INSERT OR ABORT; only the varargs insert uses it, so there a duplicate key
   * throws instead of replacing the stored row.
   */
  private final EntityInsertionAdapter<NomeExtra> __insertionAdapterOfNomeExtra_1;

  /**
   * Delete adapter whose statement matches on id alone, so only the id of the passed entity
   * matters.
   */
  private final EntityDeletionOrUpdateAdapter<NomeExtra> __deletionAdapterOfNomeExtra;

  /**
   * Update adapter that rewrites all 28 columns of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<NomeExtra> __updateAdapterOfNomeExtra;

  /**
   * Builds the four adapters around the given database; each wraps one SQL statement plus a bind
   * method that copies entity getters into numbered placeholders.
   */
  public NomeExtraDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each placeholder index in bind must match the position of its column in the column list of
    // createQuery; changing one without the other writes values into the wrong columns.
    this.__insertionAdapterOfNomeExtra = new EntityInsertionAdapter<NomeExtra>(__db) {
      @Override
      public String createQuery() {
        // There are 28 columns and 28 placeholders; under OR REPLACE, SQLite deletes any row that
        // clashes on a unique or primary key constraint before it inserts the new one.
        return "INSERT OR REPLACE INTO `NomeExtra` (`id`,`printName`,`secPrintName`,`code`,`displayName`,`secDisplayName`,`netWeightValue`,`netWeightUom`,`price`,`unitPrice`,`shelfLifeHours`,`labelTemplateId`,`nutritionalPanelId`,`isRemoved`,`imageUrl`,`killShelfLifeHours`,`defrostShelfLifeHours`,`thawedShelfLifeHours`,`heatedShelfLifeHours`,`netWeight`,`value`,`uom`,`servingSize`,`itemAssignedRecipeId`,`itemId`,`variantParentId`,`customShelfLifeHours`,`isIngredient`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeExtra value) {
        // Each nullable field follows the same pattern: a null getter result is bound as SQL NULL,
        // otherwise the value is bound with the bind call that matches its Java type; placeholder
        // 1 is id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPrintName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrintName());
        }
        if (value.getSecPrintName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSecPrintName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisplayName());
        }
        if (value.getSecDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSecDisplayName());
        }
        if (value.getNetWeightValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNetWeightValue());
        }
        if (value.getNetWeightUom() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNetWeightUom());
        }
        // Price is bound with bindDouble, while the read paths below use getFloat. A float such as
        // 1.1f widens to the double 1.100000023841858 when stored and narrows back to 1.1f when
        // read.
        if (value.getPrice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getPrice());
        }
        // unitPrice is bound as text, unlike price, so the two are stored with different column
        // affinities and cannot be compared numerically in SQL without a cast.
        if (value.getUnitPrice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUnitPrice());
        }
        if (value.getShelfLifeHours() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getShelfLifeHours());
        }
        if (value.getLabelTemplateId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLabelTemplateId());
        }
        if (value.getNutritionalPanelId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNutritionalPanelId());
        }
        // isRemoved is a primitive boolean, so it is never NULL; true is stored as 1 and false as
        // 0, and the WHERE isRemoved=0 and isRemoved=1 filters below depend on exactly those two
        // values.
        final int _tmp = value.isRemoved() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.getImageUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImageUrl());
        }
        if (value.getKillShelfLifeHours() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getKillShelfLifeHours());
        }
        if (value.getDefrostShelfLifeHours() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getDefrostShelfLifeHours());
        }
        if (value.getThawedShelfLifeHours() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getThawedShelfLifeHours());
        }
        if (value.getHeatedShelfLifeHours() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getHeatedShelfLifeHours());
        }
        if (value.getNetWeight() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getNetWeight());
        }
        if (value.getValue() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getValue());
        }
        if (value.getUom() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUom());
        }
        if (value.getServingSize() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getServingSize());
        }
        if (value.getItemAssignedRecipeId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getItemAssignedRecipeId());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getItemId());
        }
        if (value.getVariantParentId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVariantParentId());
        }
        if (value.getCustomShelfLifeHours() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.getCustomShelfLifeHours());
        }
        // isIngredient is a nullable Boolean with three states: null is stored as NULL, true as 1
        // and false as 0. The getter is called twice, so its value must not change between the two
        // calls.
        final Integer _tmp_1 = value.isIngredient() == null ? null : (value.isIngredient() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_1);
        }
      }
    };
    // Same column list and bindings as the replace adapter; only the conflict clause differs, so a
    // key clash makes SQLite abort the statement and the call throws.
    this.__insertionAdapterOfNomeExtra_1 = new EntityInsertionAdapter<NomeExtra>(__db) {
      @Override
      public String createQuery() {
        // Under OR ABORT, a clash on the key undoes only the current statement. The call still
        // throws, and the caller's transaction decides whether earlier rows survive.
        return "INSERT OR ABORT INTO `NomeExtra` (`id`,`printName`,`secPrintName`,`code`,`displayName`,`secDisplayName`,`netWeightValue`,`netWeightUom`,`price`,`unitPrice`,`shelfLifeHours`,`labelTemplateId`,`nutritionalPanelId`,`isRemoved`,`imageUrl`,`killShelfLifeHours`,`defrostShelfLifeHours`,`thawedShelfLifeHours`,`heatedShelfLifeHours`,`netWeight`,`value`,`uom`,`servingSize`,`itemAssignedRecipeId`,`itemId`,`variantParentId`,`customShelfLifeHours`,`isIngredient`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeExtra value) {
        // These bindings repeat the replace adapter's bindings one for one; any column added to or
        // removed from the entity must be changed in all three full-row adapters.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPrintName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrintName());
        }
        if (value.getSecPrintName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSecPrintName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisplayName());
        }
        if (value.getSecDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSecDisplayName());
        }
        if (value.getNetWeightValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNetWeightValue());
        }
        if (value.getNetWeightUom() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNetWeightUom());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getPrice());
        }
        if (value.getUnitPrice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUnitPrice());
        }
        if (value.getShelfLifeHours() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getShelfLifeHours());
        }
        if (value.getLabelTemplateId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLabelTemplateId());
        }
        if (value.getNutritionalPanelId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNutritionalPanelId());
        }
        final int _tmp = value.isRemoved() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.getImageUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImageUrl());
        }
        if (value.getKillShelfLifeHours() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getKillShelfLifeHours());
        }
        if (value.getDefrostShelfLifeHours() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getDefrostShelfLifeHours());
        }
        if (value.getThawedShelfLifeHours() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getThawedShelfLifeHours());
        }
        if (value.getHeatedShelfLifeHours() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getHeatedShelfLifeHours());
        }
        if (value.getNetWeight() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getNetWeight());
        }
        if (value.getValue() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getValue());
        }
        if (value.getUom() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUom());
        }
        if (value.getServingSize() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getServingSize());
        }
        if (value.getItemAssignedRecipeId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getItemAssignedRecipeId());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getItemId());
        }
        if (value.getVariantParentId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVariantParentId());
        }
        if (value.getCustomShelfLifeHours() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.getCustomShelfLifeHours());
        }
        final Integer _tmp_1 = value.isIngredient() == null ? null : (value.isIngredient() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_1);
        }
      }
    };
    // Delete adapter; the statement takes one placeholder for the id.
    this.__deletionAdapterOfNomeExtra = new EntityDeletionOrUpdateAdapter<NomeExtra>(__db) {
      @Override
      public String createQuery() {
        // With a NULL id, the comparison `id = NULL` is never true in SQL, so deleting an entity
        // whose id is null removes no row.
        return "DELETE FROM `NomeExtra` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeExtra value) {
        // Only id is bound; every other field of the passed entity is ignored.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Update adapter with 29 placeholders: 28 for the SET list in column order and a 29th for the
    // WHERE clause.
    this.__updateAdapterOfNomeExtra = new EntityDeletionOrUpdateAdapter<NomeExtra>(__db) {
      @Override
      public String createQuery() {
        // The SET list also assigns id, but the same id fills the WHERE placeholder, so the key of
        // the row never changes. Under OR ABORT, a constraint clash fails the call.
        return "UPDATE OR ABORT `NomeExtra` SET `id` = ?,`printName` = ?,`secPrintName` = ?,`code` = ?,`displayName` = ?,`secDisplayName` = ?,`netWeightValue` = ?,`netWeightUom` = ?,`price` = ?,`unitPrice` = ?,`shelfLifeHours` = ?,`labelTemplateId` = ?,`nutritionalPanelId` = ?,`isRemoved` = ?,`imageUrl` = ?,`killShelfLifeHours` = ?,`defrostShelfLifeHours` = ?,`thawedShelfLifeHours` = ?,`heatedShelfLifeHours` = ?,`netWeight` = ?,`value` = ?,`uom` = ?,`servingSize` = ?,`itemAssignedRecipeId` = ?,`itemId` = ?,`variantParentId` = ?,`customShelfLifeHours` = ?,`isIngredient` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeExtra value) {
        // Placeholders 1 to 28 use the same null-or-value bindings as the two insert adapters.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPrintName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrintName());
        }
        if (value.getSecPrintName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSecPrintName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisplayName());
        }
        if (value.getSecDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSecDisplayName());
        }
        if (value.getNetWeightValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNetWeightValue());
        }
        if (value.getNetWeightUom() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNetWeightUom());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getPrice());
        }
        if (value.getUnitPrice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUnitPrice());
        }
        if (value.getShelfLifeHours() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getShelfLifeHours());
        }
        if (value.getLabelTemplateId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLabelTemplateId());
        }
        if (value.getNutritionalPanelId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNutritionalPanelId());
        }
        final int _tmp = value.isRemoved() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.getImageUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImageUrl());
        }
        if (value.getKillShelfLifeHours() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getKillShelfLifeHours());
        }
        if (value.getDefrostShelfLifeHours() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getDefrostShelfLifeHours());
        }
        if (value.getThawedShelfLifeHours() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getThawedShelfLifeHours());
        }
        if (value.getHeatedShelfLifeHours() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getHeatedShelfLifeHours());
        }
        if (value.getNetWeight() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getNetWeight());
        }
        if (value.getValue() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getValue());
        }
        if (value.getUom() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUom());
        }
        if (value.getServingSize() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getServingSize());
        }
        if (value.getItemAssignedRecipeId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getItemAssignedRecipeId());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getItemId());
        }
        if (value.getVariantParentId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVariantParentId());
        }
        if (value.getCustomShelfLifeHours() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.getCustomShelfLifeHours());
        }
        final Integer _tmp_1 = value.isIngredient() == null ? null : (value.isIngredient() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_1);
        }
        // Placeholder 29 is the WHERE id. If no row has this id, or the id is null, the update
        // changes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getId());
        }
      }
    };
  }

  /**
   * Returns an empty list because every column maps to a String, a Float, a boolean or a Boolean
   * through the cursor's built-in getters, so no type converter class is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns every row, removed ones included, in whatever order SQLite yields; unlike the other
   * reads it opens no transaction.
   */
  @Override
  public List<NomeExtra> findAll() {
    final String _sql = "SELECT * FROM NomeExtra";
    // Acquires a pooled query object with zero bind arguments; it must be released in the finally
    // block so it can go back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if the caller is already inside a coroutine-based transaction, where this blocking
    // call could deadlock.
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database with no cancellation signal; the returned cursor
    // must be closed by this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop, and each lookup throws if its
      // column is missing, so a schema change fails fast instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "printName");
      final int _cursorIndexOfSecPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "secPrintName");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfSecDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "secDisplayName");
      final int _cursorIndexOfNetWeightValue = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeightValue");
      final int _cursorIndexOfNetWeightUom = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeightUom");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
      final int _cursorIndexOfShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfLifeHours");
      final int _cursorIndexOfLabelTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateId");
      final int _cursorIndexOfNutritionalPanelId = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionalPanelId");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfKillShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "killShelfLifeHours");
      final int _cursorIndexOfDefrostShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "defrostShelfLifeHours");
      final int _cursorIndexOfThawedShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "thawedShelfLifeHours");
      final int _cursorIndexOfHeatedShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "heatedShelfLifeHours");
      final int _cursorIndexOfNetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeight");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfUom = CursorUtil.getColumnIndexOrThrow(_cursor, "uom");
      final int _cursorIndexOfServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "servingSize");
      final int _cursorIndexOfItemAssignedRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemAssignedRecipeId");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
      final int _cursorIndexOfCustomShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "customShelfLifeHours");
      final int _cursorIndexOfIsIngredient = CursorUtil.getColumnIndexOrThrow(_cursor, "isIngredient");
      // The list is sized from the cursor's row count so that adding rows does not grow it; an
      // empty table gives an empty list, never null.
      final List<NomeExtra> _result = new ArrayList<NomeExtra>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NomeExtra _item;
        final String _tmpId;
        // Each nullable text column is checked with isNull first, so SQL NULL becomes Java null
        // instead of whatever getString returns for a NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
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
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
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
        // Numeric columns are read with getFloat into boxed Float fields, so NULL stays null and
        // is not turned into 0.
        final Float _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        }
        final String _tmpUnitPrice;
        if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
          _tmpUnitPrice = null;
        } else {
          _tmpUnitPrice = _cursor.getString(_cursorIndexOfUnitPrice);
        }
        final Float _tmpShelfLifeHours;
        if (_cursor.isNull(_cursorIndexOfShelfLifeHours)) {
          _tmpShelfLifeHours = null;
        } else {
          _tmpShelfLifeHours = _cursor.getFloat(_cursorIndexOfShelfLifeHours);
        }
        final String _tmpLabelTemplateId;
        if (_cursor.isNull(_cursorIndexOfLabelTemplateId)) {
          _tmpLabelTemplateId = null;
        } else {
          _tmpLabelTemplateId = _cursor.getString(_cursorIndexOfLabelTemplateId);
        }
        final String _tmpNutritionalPanelId;
        if (_cursor.isNull(_cursorIndexOfNutritionalPanelId)) {
          _tmpNutritionalPanelId = null;
        } else {
          _tmpNutritionalPanelId = _cursor.getString(_cursorIndexOfNutritionalPanelId);
        }
        // isRemoved is read without a NULL check because the entity field is a primitive; any
        // nonzero value counts as true, for example 1 or 2.
        final boolean _tmpIsRemoved;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp != 0;
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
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
        final Float _tmpNetWeight;
        if (_cursor.isNull(_cursorIndexOfNetWeight)) {
          _tmpNetWeight = null;
        } else {
          _tmpNetWeight = _cursor.getFloat(_cursorIndexOfNetWeight);
        }
        final Float _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        }
        final String _tmpUom;
        if (_cursor.isNull(_cursorIndexOfUom)) {
          _tmpUom = null;
        } else {
          _tmpUom = _cursor.getString(_cursorIndexOfUom);
        }
        final Float _tmpServingSize;
        if (_cursor.isNull(_cursorIndexOfServingSize)) {
          _tmpServingSize = null;
        } else {
          _tmpServingSize = _cursor.getFloat(_cursorIndexOfServingSize);
        }
        final String _tmpItemAssignedRecipeId;
        if (_cursor.isNull(_cursorIndexOfItemAssignedRecipeId)) {
          _tmpItemAssignedRecipeId = null;
        } else {
          _tmpItemAssignedRecipeId = _cursor.getString(_cursorIndexOfItemAssignedRecipeId);
        }
        final String _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        }
        final String _tmpVariantParentId;
        if (_cursor.isNull(_cursorIndexOfVariantParentId)) {
          _tmpVariantParentId = null;
        } else {
          _tmpVariantParentId = _cursor.getString(_cursorIndexOfVariantParentId);
        }
        final Float _tmpCustomShelfLifeHours;
        if (_cursor.isNull(_cursorIndexOfCustomShelfLifeHours)) {
          _tmpCustomShelfLifeHours = null;
        } else {
          _tmpCustomShelfLifeHours = _cursor.getFloat(_cursorIndexOfCustomShelfLifeHours);
        }
        // isIngredient keeps three states: NULL gives null, 0 gives false and any other integer
        // gives true, for example 5 gives true.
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
        // The arguments are passed by position, so their order must match the NomeExtra
        // constructor exactly; swapping two Floats such as netWeight and value would compile and
        // silently mix up the data.
        _item = new NomeExtra(_tmpId,_tmpPrintName,_tmpSecPrintName,_tmpCode,_tmpDisplayName,_tmpSecDisplayName,_tmpNetWeightValue,_tmpNetWeightUom,_tmpPrice,_tmpUnitPrice,_tmpShelfLifeHours,_tmpLabelTemplateId,_tmpNutritionalPanelId,_tmpIsRemoved,_tmpImageUrl,_tmpKillShelfLifeHours,_tmpDefrostShelfLifeHours,_tmpThawedShelfLifeHours,_tmpHeatedShelfLifeHours,_tmpNetWeight,_tmpValue,_tmpUom,_tmpServingSize,_tmpItemAssignedRecipeId,_tmpItemId,_tmpVariantParentId,_tmpCustomShelfLifeHours,_tmpIsIngredient);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement in finally frees both even when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one extra by id and returns the first matching row, or null when none matches.
   */
  @Override
  public NomeExtra getExtra(final String id) {
    // The doubled space in the SQL has no effect on how SQLite parses it.
    final String _sql = "SELECT * FROM NomeExtra  WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `id=NULL` never matches, so getExtra(null) returns null without an
    // error.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction so its rows come from one consistent snapshot;
    // endTransaction in the outer finally commits it or rolls it back.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "printName");
        final int _cursorIndexOfSecPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "secPrintName");
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfSecDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "secDisplayName");
        final int _cursorIndexOfNetWeightValue = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeightValue");
        final int _cursorIndexOfNetWeightUom = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeightUom");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
        final int _cursorIndexOfShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfLifeHours");
        final int _cursorIndexOfLabelTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateId");
        final int _cursorIndexOfNutritionalPanelId = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionalPanelId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _cursorIndexOfKillShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "killShelfLifeHours");
        final int _cursorIndexOfDefrostShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "defrostShelfLifeHours");
        final int _cursorIndexOfThawedShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "thawedShelfLifeHours");
        final int _cursorIndexOfHeatedShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "heatedShelfLifeHours");
        final int _cursorIndexOfNetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeight");
        final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
        final int _cursorIndexOfUom = CursorUtil.getColumnIndexOrThrow(_cursor, "uom");
        final int _cursorIndexOfServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "servingSize");
        final int _cursorIndexOfItemAssignedRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemAssignedRecipeId");
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
        final int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
        final int _cursorIndexOfCustomShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "customShelfLifeHours");
        final int _cursorIndexOfIsIngredient = CursorUtil.getColumnIndexOrThrow(_cursor, "isIngredient");
        final NomeExtra _result;
        // Only the first row is read. If the cursor is empty, moveToFirst returns false and the
        // result is null.
        if(_cursor.moveToFirst()) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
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
          final String _tmpCode;
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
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
          final String _tmpUnitPrice;
          if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
            _tmpUnitPrice = null;
          } else {
            _tmpUnitPrice = _cursor.getString(_cursorIndexOfUnitPrice);
          }
          final Float _tmpShelfLifeHours;
          if (_cursor.isNull(_cursorIndexOfShelfLifeHours)) {
            _tmpShelfLifeHours = null;
          } else {
            _tmpShelfLifeHours = _cursor.getFloat(_cursorIndexOfShelfLifeHours);
          }
          final String _tmpLabelTemplateId;
          if (_cursor.isNull(_cursorIndexOfLabelTemplateId)) {
            _tmpLabelTemplateId = null;
          } else {
            _tmpLabelTemplateId = _cursor.getString(_cursorIndexOfLabelTemplateId);
          }
          final String _tmpNutritionalPanelId;
          if (_cursor.isNull(_cursorIndexOfNutritionalPanelId)) {
            _tmpNutritionalPanelId = null;
          } else {
            _tmpNutritionalPanelId = _cursor.getString(_cursorIndexOfNutritionalPanelId);
          }
          final boolean _tmpIsRemoved;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp != 0;
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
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
          final Float _tmpNetWeight;
          if (_cursor.isNull(_cursorIndexOfNetWeight)) {
            _tmpNetWeight = null;
          } else {
            _tmpNetWeight = _cursor.getFloat(_cursorIndexOfNetWeight);
          }
          final Float _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
          }
          final String _tmpUom;
          if (_cursor.isNull(_cursorIndexOfUom)) {
            _tmpUom = null;
          } else {
            _tmpUom = _cursor.getString(_cursorIndexOfUom);
          }
          final Float _tmpServingSize;
          if (_cursor.isNull(_cursorIndexOfServingSize)) {
            _tmpServingSize = null;
          } else {
            _tmpServingSize = _cursor.getFloat(_cursorIndexOfServingSize);
          }
          final String _tmpItemAssignedRecipeId;
          if (_cursor.isNull(_cursorIndexOfItemAssignedRecipeId)) {
            _tmpItemAssignedRecipeId = null;
          } else {
            _tmpItemAssignedRecipeId = _cursor.getString(_cursorIndexOfItemAssignedRecipeId);
          }
          final String _tmpItemId;
          if (_cursor.isNull(_cursorIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
          }
          final String _tmpVariantParentId;
          if (_cursor.isNull(_cursorIndexOfVariantParentId)) {
            _tmpVariantParentId = null;
          } else {
            _tmpVariantParentId = _cursor.getString(_cursorIndexOfVariantParentId);
          }
          final Float _tmpCustomShelfLifeHours;
          if (_cursor.isNull(_cursorIndexOfCustomShelfLifeHours)) {
            _tmpCustomShelfLifeHours = null;
          } else {
            _tmpCustomShelfLifeHours = _cursor.getFloat(_cursorIndexOfCustomShelfLifeHours);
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
          _result = new NomeExtra(_tmpId,_tmpPrintName,_tmpSecPrintName,_tmpCode,_tmpDisplayName,_tmpSecDisplayName,_tmpNetWeightValue,_tmpNetWeightUom,_tmpPrice,_tmpUnitPrice,_tmpShelfLifeHours,_tmpLabelTemplateId,_tmpNutritionalPanelId,_tmpIsRemoved,_tmpImageUrl,_tmpKillShelfLifeHours,_tmpDefrostShelfLifeHours,_tmpThawedShelfLifeHours,_tmpHeatedShelfLifeHours,_tmpNetWeight,_tmpValue,_tmpUom,_tmpServingSize,_tmpItemAssignedRecipeId,_tmpItemId,_tmpVariantParentId,_tmpCustomShelfLifeHours,_tmpIsIngredient);
        } else {
          _result = null;
        }
        // Success is marked only after the object is built; if any step throws, endTransaction
        // runs without this mark and the transaction rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // endTransaction sits in the outer finally, so it runs after the inner finally has already
      // closed the cursor.
      __db.endTransaction();
    }
  }

  /**
   * Returns the extras linked to the variant parent given by id, each paired with the isRequired
   * flag of its link, in ascending link order.
   */
  @Override
  public List<NomeExtraResult> getExtras(final String id) {
    // The inner join keeps only extras that have a link row; both isRemoved=0 filters drop removed
    // extras and removed links. GROUP BY extra.Id folds several links to the same extra into one
    // row. For an extra linked with order 1 and order 3, SQLite returns a single row, and it may
    // take isRequired and the sort key from either link.
    final String _sql = "SELECT extra.*, extraItemAssoc.isRequired as isRequired FROM NomeExtra extra INNER JOIN NomeItemExtraAssoc extraItemAssoc ON extra.id=extraItemAssoc.extraId WHERE extraItemAssoc.variantParentId=? AND extra.isRemoved=0 AND extraItemAssoc.isRemoved=0 GROUP BY extra.Id ORDER BY extraItemAssoc.`order` ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which never equals variantParentId, so the result is an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "printName");
        final int _cursorIndexOfSecPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "secPrintName");
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfSecDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "secDisplayName");
        final int _cursorIndexOfNetWeightValue = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeightValue");
        final int _cursorIndexOfNetWeightUom = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeightUom");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
        final int _cursorIndexOfShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfLifeHours");
        final int _cursorIndexOfLabelTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateId");
        final int _cursorIndexOfNutritionalPanelId = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionalPanelId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _cursorIndexOfKillShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "killShelfLifeHours");
        final int _cursorIndexOfDefrostShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "defrostShelfLifeHours");
        final int _cursorIndexOfThawedShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "thawedShelfLifeHours");
        final int _cursorIndexOfHeatedShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "heatedShelfLifeHours");
        final int _cursorIndexOfNetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeight");
        final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
        final int _cursorIndexOfUom = CursorUtil.getColumnIndexOrThrow(_cursor, "uom");
        final int _cursorIndexOfServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "servingSize");
        final int _cursorIndexOfItemAssignedRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemAssignedRecipeId");
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
        final int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
        final int _cursorIndexOfCustomShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "customShelfLifeHours");
        final int _cursorIndexOfIsIngredient = CursorUtil.getColumnIndexOrThrow(_cursor, "isIngredient");
        // isRequired is the alias from the SELECT and comes from the link table, not from
        // NomeExtra, so NomeExtra itself has no such column.
        final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequired");
        final List<NomeExtraResult> _result = new ArrayList<NomeExtraResult>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final NomeExtraResult _item;
          final NomeExtra _tmpExtra;
          // The extra becomes null only when every one of its 28 columns is NULL; if any column
          // has a value, an object is built and the other NULL columns become null fields.
          if (_cursor.isNull(_cursorIndexOfId)
              && _cursor.isNull(_cursorIndexOfPrintName)
              && _cursor.isNull(_cursorIndexOfSecPrintName)
              && _cursor.isNull(_cursorIndexOfCode)
              && _cursor.isNull(_cursorIndexOfDisplayName)
              && _cursor.isNull(_cursorIndexOfSecDisplayName)
              && _cursor.isNull(_cursorIndexOfNetWeightValue)
              && _cursor.isNull(_cursorIndexOfNetWeightUom)
              && _cursor.isNull(_cursorIndexOfPrice)
              && _cursor.isNull(_cursorIndexOfUnitPrice)
              && _cursor.isNull(_cursorIndexOfShelfLifeHours)
              && _cursor.isNull(_cursorIndexOfLabelTemplateId)
              && _cursor.isNull(_cursorIndexOfNutritionalPanelId)
              && _cursor.isNull(_cursorIndexOfIsRemoved)
              && _cursor.isNull(_cursorIndexOfImageUrl)
              && _cursor.isNull(_cursorIndexOfKillShelfLifeHours)
              && _cursor.isNull(_cursorIndexOfDefrostShelfLifeHours)
              && _cursor.isNull(_cursorIndexOfThawedShelfLifeHours)
              && _cursor.isNull(_cursorIndexOfHeatedShelfLifeHours)
              && _cursor.isNull(_cursorIndexOfNetWeight)
              && _cursor.isNull(_cursorIndexOfValue)
              && _cursor.isNull(_cursorIndexOfUom)
              && _cursor.isNull(_cursorIndexOfServingSize)
              && _cursor.isNull(_cursorIndexOfItemAssignedRecipeId)
              && _cursor.isNull(_cursorIndexOfItemId)
              && _cursor.isNull(_cursorIndexOfVariantParentId)
              && _cursor.isNull(_cursorIndexOfCustomShelfLifeHours)
              && _cursor.isNull(_cursorIndexOfIsIngredient)) {
            _tmpExtra = null;
          } else {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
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
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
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
            final String _tmpUnitPrice;
            if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
              _tmpUnitPrice = null;
            } else {
              _tmpUnitPrice = _cursor.getString(_cursorIndexOfUnitPrice);
            }
            final Float _tmpShelfLifeHours;
            if (_cursor.isNull(_cursorIndexOfShelfLifeHours)) {
              _tmpShelfLifeHours = null;
            } else {
              _tmpShelfLifeHours = _cursor.getFloat(_cursorIndexOfShelfLifeHours);
            }
            final String _tmpLabelTemplateId;
            if (_cursor.isNull(_cursorIndexOfLabelTemplateId)) {
              _tmpLabelTemplateId = null;
            } else {
              _tmpLabelTemplateId = _cursor.getString(_cursorIndexOfLabelTemplateId);
            }
            final String _tmpNutritionalPanelId;
            if (_cursor.isNull(_cursorIndexOfNutritionalPanelId)) {
              _tmpNutritionalPanelId = null;
            } else {
              _tmpNutritionalPanelId = _cursor.getString(_cursorIndexOfNutritionalPanelId);
            }
            final boolean _tmpIsRemoved;
            final int _tmp;
            // As in the other reads, isRemoved is read without a NULL check, and any nonzero value
            // maps to true.
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
            _tmpIsRemoved = _tmp != 0;
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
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
            final Float _tmpNetWeight;
            if (_cursor.isNull(_cursorIndexOfNetWeight)) {
              _tmpNetWeight = null;
            } else {
              _tmpNetWeight = _cursor.getFloat(_cursorIndexOfNetWeight);
            }
            final Float _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
            }
            final String _tmpUom;
            if (_cursor.isNull(_cursorIndexOfUom)) {
              _tmpUom = null;
            } else {
              _tmpUom = _cursor.getString(_cursorIndexOfUom);
            }
            final Float _tmpServingSize;
            if (_cursor.isNull(_cursorIndexOfServingSize)) {
              _tmpServingSize = null;
            } else {
              _tmpServingSize = _cursor.getFloat(_cursorIndexOfServingSize);
            }
            final String _tmpItemAssignedRecipeId;
            if (_cursor.isNull(_cursorIndexOfItemAssignedRecipeId)) {
              _tmpItemAssignedRecipeId = null;
            } else {
              _tmpItemAssignedRecipeId = _cursor.getString(_cursorIndexOfItemAssignedRecipeId);
            }
            final String _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            }
            final String _tmpVariantParentId;
            if (_cursor.isNull(_cursorIndexOfVariantParentId)) {
              _tmpVariantParentId = null;
            } else {
              _tmpVariantParentId = _cursor.getString(_cursorIndexOfVariantParentId);
            }
            final Float _tmpCustomShelfLifeHours;
            if (_cursor.isNull(_cursorIndexOfCustomShelfLifeHours)) {
              _tmpCustomShelfLifeHours = null;
            } else {
              _tmpCustomShelfLifeHours = _cursor.getFloat(_cursorIndexOfCustomShelfLifeHours);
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
            _tmpExtra = new NomeExtra(_tmpId,_tmpPrintName,_tmpSecPrintName,_tmpCode,_tmpDisplayName,_tmpSecDisplayName,_tmpNetWeightValue,_tmpNetWeightUom,_tmpPrice,_tmpUnitPrice,_tmpShelfLifeHours,_tmpLabelTemplateId,_tmpNutritionalPanelId,_tmpIsRemoved,_tmpImageUrl,_tmpKillShelfLifeHours,_tmpDefrostShelfLifeHours,_tmpThawedShelfLifeHours,_tmpHeatedShelfLifeHours,_tmpNetWeight,_tmpValue,_tmpUom,_tmpServingSize,_tmpItemAssignedRecipeId,_tmpItemId,_tmpVariantParentId,_tmpCustomShelfLifeHours,_tmpIsIngredient);
          }
          // isRequired is decoded in three states like isIngredient: NULL gives null, 0 gives
          // false and any other value gives true.
          final Boolean _tmpIsRequired;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsRequired)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRequired);
          }
          if (_tmp_2 == null) {
            _tmpIsRequired = null;
          } else {
            _tmpIsRequired = _tmp_2 != 0;
          }
          // Each result pairs the possibly null extra with its link's isRequired; rows keep the
          // ORDER BY order of the query.
          _item = new NomeExtraResult(_tmpExtra,_tmpIsRequired);
          _result.add(_item);
        }
        // Marked successful only after every row has been added, so an exception in the loop makes
        // endTransaction roll back.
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
   * Collects the imageUrl of every extra that is not removed; NULL URLs become null entries and
   * repeated URLs are kept, so the list has one entry per row.
   */
  @Override
  public List<ImageResult> getImages() {
    final String _sql = "SELECT imageUrl FROM NomeExtra WHERE isRemoved=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<ImageResult> _result = new ArrayList<ImageResult>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ImageResult _item;
          final String _tmpImage;
          // The query selects a single column, so the value is read at fixed index 0 with no
          // lookup by name.
          if (_cursor.isNull(0)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(0);
          }
          // The first constructor argument is always null here; only the image value comes from
          // the row.
          _item = new ImageResult(null,_tmpImage);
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

  /**
   * Returns the ids of all removed extras, those with isRemoved=1; because isRemoved is only ever
   * written as 0 or 1, this matches every row that reads back as removed.
   */
  @Override
  public List<String> getRemovedItems() {
    final String _sql = "Select id FROM NomeExtra WHERE isRemoved=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final String _item;
          // A NULL id is added as a null entry, not skipped, so the list size always equals the
          // number of matching rows.
          if (_cursor.isNull(0)) {
            _item = null;
          } else {
            _item = _cursor.getString(0);
          }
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

  /**
   * Writes the whole list in one transaction with the replace adapter; existing ids are
   * overwritten, and if any row fails, none of the rows are committed.
   */
  @Override
  public void insertAll(final List<? extends NomeExtra> nomeItemExtras) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its one statement once per element; an empty list runs nothing
      // and still commits an empty transaction.
      __insertionAdapterOfNomeExtra.insert(nomeItemExtras);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id matches the entity's id; the returned count of deleted rows is
   * ignored, so deleting a missing row is silent.
   */
  @Override
  public void delete(final NomeExtra nomeItemExtra) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the id, so an entity built with just the right id is enough to delete
      // its row.
      __deletionAdapterOfNomeExtra.handle(nomeItemExtra);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the row with this id from the entity's fields; a null field stores
   * NULL, so a partly filled entity clears the other columns.
   */
  @Override
  public void update(final NomeExtra nomeItemExtra) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If an update breaks a constraint, OR ABORT makes handle throw before success is marked,
      // and endTransaction rolls the change back.
      __updateAdapterOfNomeExtra.handle(nomeItemExtra);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-entity insert with the replace adapter. Java chooses this overload over the varargs one
   * whenever exactly one NomeExtra is passed, so insert(a) replaces an existing row with a's id.
   */
  @Override
  public void insert(final NomeExtra extra) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNomeExtra.insert(extra);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Varargs insert with the abort adapter: insert(a, b) or insert(new NomeExtra[]{a}) throws if
   * any id already exists.
   */
  @Override
  public void insert(final NomeExtra... nomeItemExtras) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are inserted in array order. If, say, the third one clashes, the exception skips
      // setTransactionSuccessful, endTransaction rolls back the first two, and none of the rows
      // are stored.
      __insertionAdapterOfNomeExtra_1.insert(nomeItemExtras);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
