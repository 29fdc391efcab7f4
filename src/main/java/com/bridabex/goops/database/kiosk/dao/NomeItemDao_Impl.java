/*
 * Stores and loads NomeItem rows in SQLite through Room, and reads them back joined with menu
 * style, menu association and custom field tables. Writes go through DaoSupport.write with one of
 * four statement adapters built once in the constructor: a REPLACE insert, an ABORT insert, a
 * delete keyed on id and variantParentId, and a full-row update keyed on the same pair. Reads
 * build a pooled statement and pass it, with a reader function, to query(), which runs it and
 * closes the cursor. The readers share ITEM_COLUMNS to find the 35 item columns by name in each
 * cursor, and turn rows into NomeItem, ItemResult, ImageResult or NomeItemNames objects.
 */
package com.bridabex.goops.database.kiosk.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bridabex.goops.database.DaoSupport;
import com.bridabex.goops.database.kiosk.NomeItem;
import java.util.Collections;
import java.util.List;
import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import com.bridabex.goops.database.kiosk.result.ItemResult;
import com.bridabex.goops.database.kiosk.result.ImageResult;
import com.bridabex.goops.database.kiosk.result.NomeItemNames;
import androidx.room.util.StringUtil;
import androidx.arch.core.util.Function;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeItemDao_Impl extends NomeItemDao {
    // The database that every statement, cursor and transaction in this class runs against; the
    // four adapters below are bound to it as well.
    private final RoomDatabase __db;

  // Used by insert(NomeItem) and insertAll. INSERT OR REPLACE means a row that conflicts with a
  // stored row on a key or unique column replaces that row instead of failing.
  private final EntityInsertionAdapter<NomeItem> __insertionAdapterOfNomeItem;

  // Used only by insert(NomeItem...). It has the same columns and binding as the adapter above but
  // uses INSERT OR ABORT, so a conflicting row makes that insert throw rather than overwrite.
  private final EntityInsertionAdapter<NomeItem> __insertionAdapterOfNomeItem_1;

  // Used by delete; it matches the row on both id and variantParentId.
  private final EntityDeletionOrUpdateAdapter<NomeItem> __deletionAdapterOfNomeItem;

  // Used by update; it rewrites every column of the row matched on id and variantParentId.
  private final EntityDeletionOrUpdateAdapter<NomeItem> __updateAdapterOfNomeItem;

  // Builds the four adapters once. Each keeps its SQL text and its bind method, and the positions
  // bound in bind must match the order of the ? marks in that SQL.
  public NomeItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeItem = new EntityInsertionAdapter<NomeItem>(__db) {
      @Override
      public String createQuery() {
        // The 35 columns listed here fix the parameter positions: position n in bind is the nth
        // column. Adding or reordering a column means changing this list and every bind call that
        // follows it.
        return "INSERT OR REPLACE INTO `NomeItem` (`id`,`variantParentId`,`printName`,`secPrintName`,`itemCode`,`displayName`,`secDisplayName`,`netWeightValue`,`netWeightUom`,`price`,`shelfLifeHours`,`variantParentName`,`secVariantParentName`,`labelTemplateId`,`menuStyleId`,`nutritionalPanelId`,`categoryId`,`isRemoved`,`order`,`killShelfLifeHours`,`defrostShelfLifeHours`,`thawedShelfLifeHours`,`heatedShelfLifeHours`,`imageUrl`,`customShelfLifeHours`,`minCombinations`,`maxCombinations`,`isIngredient`,`racc`,`minRaccPercentage`,`maxRaccPercentage`,`description`,`secDescription`,`prepDescription`,`useByDescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeItem entity) {
        // Each nullable field is bound as NULL when absent, and otherwise by its kind: text with
        // bindString, decimals with bindDouble and whole numbers with bindLong.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getVariantParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getVariantParentId());
        }
        if (entity.getPrintName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPrintName());
        }
        if (entity.getSecPrintName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getSecPrintName());
        }
        if (entity.getItemCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getItemCode());
        }
        if (entity.getDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getDisplayName());
        }
        if (entity.getSecDisplayName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getSecDisplayName());
        }
        if (entity.getNetWeightValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getNetWeightValue());
        }
        if (entity.getNetWeightUom() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getNetWeightUom());
        }
        if (entity.getPrice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, entity.getPrice());
        }
        if (entity.getShelfLifeHours() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, entity.getShelfLifeHours());
        }
        if (entity.getVariantParentName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getVariantParentName());
        }
        if (entity.getSecVariantParentName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getSecVariantParentName());
        }
        if (entity.getLabelTemplateId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getLabelTemplateId());
        }
        if (entity.getMenuStyleId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getMenuStyleId());
        }
        if (entity.getNutritionalPanelId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getNutritionalPanelId());
        }
        if (entity.getCategoryId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getCategoryId());
        }
        // isRemoved has no null branch. It is stored as 1 for true and 0 for false, which is what
        // the read queries test with isRemoved=0 and isRemoved=1.
        final int _tmp = entity.isRemoved() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        // order is bound as a long with no null check, and readItem reads it back with getInt.
        stmt.bindLong(19, entity.getOrder());
        if (entity.getKillShelfLifeHours() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, entity.getKillShelfLifeHours());
        }
        if (entity.getDefrostShelfLifeHours() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, entity.getDefrostShelfLifeHours());
        }
        if (entity.getThawedShelfLifeHours() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, entity.getThawedShelfLifeHours());
        }
        if (entity.getHeatedShelfLifeHours() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, entity.getHeatedShelfLifeHours());
        }
        if (entity.getImageUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getImageUrl());
        }
        if (entity.getCustomShelfLifeHours() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, entity.getCustomShelfLifeHours());
        }
        if (entity.getMinCombinations() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, entity.getMinCombinations());
        }
        if (entity.getMaxCombinations() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, entity.getMaxCombinations());
        }
        // isIngredient keeps three states: null becomes NULL, true becomes 1 and false becomes 0.
        // flag() can therefore give back null, true or false on reading.
        final Integer _tmp_1 = entity.isIngredient() == null ? null : (entity.isIngredient() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_1);
        }
        if (entity.getRacc() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, entity.getRacc());
        }
        if (entity.getMinRaccPercentage() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, entity.getMinRaccPercentage());
        }
        if (entity.getMaxRaccPercentage() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, entity.getMaxRaccPercentage());
        }
        if (entity.getDescription() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, entity.getDescription());
        }
        if (entity.getSecDescription() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, entity.getSecDescription());
        }
        if (entity.getPrepDescription() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, entity.getPrepDescription());
        }
        if (entity.getUseByDescription() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, entity.getUseByDescription());
        }
      }
    };
    // Same column list and bind steps as the REPLACE adapter; only the conflict clause of its SQL
    // differs.
    this.__insertionAdapterOfNomeItem_1 = new EntityInsertionAdapter<NomeItem>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict makes SQLite stop this statement and undo its
        // changes, and the insert call throws.
        return "INSERT OR ABORT INTO `NomeItem` (`id`,`variantParentId`,`printName`,`secPrintName`,`itemCode`,`displayName`,`secDisplayName`,`netWeightValue`,`netWeightUom`,`price`,`shelfLifeHours`,`variantParentName`,`secVariantParentName`,`labelTemplateId`,`menuStyleId`,`nutritionalPanelId`,`categoryId`,`isRemoved`,`order`,`killShelfLifeHours`,`defrostShelfLifeHours`,`thawedShelfLifeHours`,`heatedShelfLifeHours`,`imageUrl`,`customShelfLifeHours`,`minCombinations`,`maxCombinations`,`isIngredient`,`racc`,`minRaccPercentage`,`maxRaccPercentage`,`description`,`secDescription`,`prepDescription`,`useByDescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeItem entity) {
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getVariantParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getVariantParentId());
        }
        if (entity.getPrintName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPrintName());
        }
        if (entity.getSecPrintName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getSecPrintName());
        }
        if (entity.getItemCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getItemCode());
        }
        if (entity.getDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getDisplayName());
        }
        if (entity.getSecDisplayName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getSecDisplayName());
        }
        if (entity.getNetWeightValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getNetWeightValue());
        }
        if (entity.getNetWeightUom() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getNetWeightUom());
        }
        if (entity.getPrice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, entity.getPrice());
        }
        if (entity.getShelfLifeHours() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, entity.getShelfLifeHours());
        }
        if (entity.getVariantParentName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getVariantParentName());
        }
        if (entity.getSecVariantParentName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getSecVariantParentName());
        }
        if (entity.getLabelTemplateId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getLabelTemplateId());
        }
        if (entity.getMenuStyleId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getMenuStyleId());
        }
        if (entity.getNutritionalPanelId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getNutritionalPanelId());
        }
        if (entity.getCategoryId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getCategoryId());
        }
        final int _tmp = entity.isRemoved() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        stmt.bindLong(19, entity.getOrder());
        if (entity.getKillShelfLifeHours() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, entity.getKillShelfLifeHours());
        }
        if (entity.getDefrostShelfLifeHours() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, entity.getDefrostShelfLifeHours());
        }
        if (entity.getThawedShelfLifeHours() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, entity.getThawedShelfLifeHours());
        }
        if (entity.getHeatedShelfLifeHours() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, entity.getHeatedShelfLifeHours());
        }
        if (entity.getImageUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getImageUrl());
        }
        if (entity.getCustomShelfLifeHours() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, entity.getCustomShelfLifeHours());
        }
        if (entity.getMinCombinations() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, entity.getMinCombinations());
        }
        if (entity.getMaxCombinations() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, entity.getMaxCombinations());
        }
        final Integer _tmp_1 = entity.isIngredient() == null ? null : (entity.isIngredient() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_1);
        }
        if (entity.getRacc() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, entity.getRacc());
        }
        if (entity.getMinRaccPercentage() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, entity.getMinRaccPercentage());
        }
        if (entity.getMaxRaccPercentage() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, entity.getMaxRaccPercentage());
        }
        if (entity.getDescription() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, entity.getDescription());
        }
        if (entity.getSecDescription() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, entity.getSecDescription());
        }
        if (entity.getPrepDescription() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, entity.getPrepDescription());
        }
        if (entity.getUseByDescription() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, entity.getUseByDescription());
        }
      }
    };
    // Only the two key columns are bound here, in the order they appear in the WHERE clause.
    this.__deletionAdapterOfNomeItem = new EntityDeletionOrUpdateAdapter<NomeItem>(__db) {
      @Override
      public String createQuery() {
        // A null id or variantParentId is bound as NULL. In SQL, `= NULL` is never true, so such
        // an entity deletes no row.
        return "DELETE FROM `NomeItem` WHERE `id` = ? AND `variantParentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeItem entity) {
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getVariantParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getVariantParentId());
        }
      }
    };
    this.__updateAdapterOfNomeItem = new EntityDeletionOrUpdateAdapter<NomeItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop the statement and throw. A null id or
        // variantParentId binds NULL in the WHERE clause, and the statement then updates nothing.
        return "UPDATE OR ABORT `NomeItem` SET `id` = ?,`variantParentId` = ?,`printName` = ?,`secPrintName` = ?,`itemCode` = ?,`displayName` = ?,`secDisplayName` = ?,`netWeightValue` = ?,`netWeightUom` = ?,`price` = ?,`shelfLifeHours` = ?,`variantParentName` = ?,`secVariantParentName` = ?,`labelTemplateId` = ?,`menuStyleId` = ?,`nutritionalPanelId` = ?,`categoryId` = ?,`isRemoved` = ?,`order` = ?,`killShelfLifeHours` = ?,`defrostShelfLifeHours` = ?,`thawedShelfLifeHours` = ?,`heatedShelfLifeHours` = ?,`imageUrl` = ?,`customShelfLifeHours` = ?,`minCombinations` = ?,`maxCombinations` = ?,`isIngredient` = ?,`racc` = ?,`minRaccPercentage` = ?,`maxRaccPercentage` = ?,`description` = ?,`secDescription` = ?,`prepDescription` = ?,`useByDescription` = ? WHERE `id` = ? AND `variantParentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeItem entity) {
        // Positions 1 to 35 repeat the insert binding, and positions 36 and 37 bind the key again
        // for the WHERE clause.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getVariantParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getVariantParentId());
        }
        if (entity.getPrintName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPrintName());
        }
        if (entity.getSecPrintName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getSecPrintName());
        }
        if (entity.getItemCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getItemCode());
        }
        if (entity.getDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getDisplayName());
        }
        if (entity.getSecDisplayName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getSecDisplayName());
        }
        if (entity.getNetWeightValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getNetWeightValue());
        }
        if (entity.getNetWeightUom() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getNetWeightUom());
        }
        if (entity.getPrice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, entity.getPrice());
        }
        if (entity.getShelfLifeHours() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, entity.getShelfLifeHours());
        }
        if (entity.getVariantParentName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getVariantParentName());
        }
        if (entity.getSecVariantParentName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getSecVariantParentName());
        }
        if (entity.getLabelTemplateId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getLabelTemplateId());
        }
        if (entity.getMenuStyleId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getMenuStyleId());
        }
        if (entity.getNutritionalPanelId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getNutritionalPanelId());
        }
        if (entity.getCategoryId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getCategoryId());
        }
        final int _tmp = entity.isRemoved() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        stmt.bindLong(19, entity.getOrder());
        if (entity.getKillShelfLifeHours() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, entity.getKillShelfLifeHours());
        }
        if (entity.getDefrostShelfLifeHours() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, entity.getDefrostShelfLifeHours());
        }
        if (entity.getThawedShelfLifeHours() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, entity.getThawedShelfLifeHours());
        }
        if (entity.getHeatedShelfLifeHours() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, entity.getHeatedShelfLifeHours());
        }
        if (entity.getImageUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getImageUrl());
        }
        if (entity.getCustomShelfLifeHours() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, entity.getCustomShelfLifeHours());
        }
        if (entity.getMinCombinations() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, entity.getMinCombinations());
        }
        if (entity.getMaxCombinations() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, entity.getMaxCombinations());
        }
        final Integer _tmp_1 = entity.isIngredient() == null ? null : (entity.isIngredient() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_1);
        }
        if (entity.getRacc() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, entity.getRacc());
        }
        if (entity.getMinRaccPercentage() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, entity.getMinRaccPercentage());
        }
        if (entity.getMaxRaccPercentage() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, entity.getMaxRaccPercentage());
        }
        if (entity.getDescription() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, entity.getDescription());
        }
        if (entity.getSecDescription() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, entity.getSecDescription());
        }
        if (entity.getPrepDescription() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, entity.getPrepDescription());
        }
        if (entity.getUseByDescription() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, entity.getUseByDescription());
        }
        // The WHERE key uses the same getters as positions 1 and 2, so the SET keeps the key
        // unchanged. Example: an entity with id "a" and variantParentId "p" writes id='a' and
        // variantParentId='p' into the row where id='a' and variantParentId='p'.
        if (entity.getId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, entity.getId());
        }
        if (entity.getVariantParentId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, entity.getVariantParentId());
        }
      }
    };
  }

  // Empty because every column here is bound and read as a plain String, number or boolean, so no
  // type converter class is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<NomeItem> findAll() {
    // Returns every row, removed ones included, outside a transaction. readItems throws if any
    // NomeItem column is missing from the result.
    final String _sql = "SELECT * FROM NomeItem";
    return query(statement(_sql), false, NomeItemDao_Impl::readItems);
  }

  @Override
  public List<NomeItem> findAllLimitOffset(final int limit, final int offset) {
    // Pages through all rows, removed ones included. There is no ORDER BY, so which rows fall on a
    // given page is up to SQLite. Example: limit 20 and offset 40 returns at most 20 rows after
    // skipping 40.
    final String _sql = "SELECT * FROM NomeItem LIMIT ? OFFSET ?";
    // Two slots are acquired for the two long arguments; this method binds them itself instead of
    // using statement(), which binds only strings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, limit);
    _statement.bindLong(2, offset);
    return query(_statement, false, NomeItemDao_Impl::readItems);
  }

  @Override
  public List<ItemResult> getAllItems() {
    // Runs inside a transaction and reads with readResults. The query selects no style or menu
    // columns, so those lookups give -1 and the matching fields of each ItemResult stay null.
    final String _sql = "SELECT item.* from NomeItem item WHERE item.isRemoved=0";
    return query(statement(_sql), true, NomeItemDao_Impl::readResults);
  }

  @Override
  public List<NomeItem> getAllNotRemoved() {
    // Same rows as getAllItems, but returned as plain NomeItem objects and read outside a
    // transaction.
    final String _sql = "SELECT * FROM NomeItem WHERE isRemoved = 0";
    return query(statement(_sql), false, NomeItemDao_Impl::readItems);
  }

  @Override
  public List<ItemResult> getAllVariantsForMenu(final String menuId) {
    // The menu condition sits in the LEFT JOIN's ON clause, but the WHERE clause also requires
    // menuItemAssoc.isRemoved=0. That value is NULL for an item with no association to menuId, so
    // such items are dropped and only items linked to the menu remain. GROUP BY variantParentId
    // leaves one row per variant parent, sorted by the order column; SQLite chooses which item of
    // a group supplies the columns.
    final String _sql = "SELECT item.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline  from NomeItem item "
        + " LEFT JOIN nomeMenuStyle menuStyle ON item.menuStyleId = menuStyle.id LEFT JOIN NomeMenuItemAssoc menuItemAssoc ON menuItemAssoc.itemId=item.id AND menuItemAssoc.variantParentId=item.variantParentId "
        + " AND menuItemAssoc.menuId=? WHERE item.variantParentId IS NOT NULL AND item.isRemoved=0 AND menuItemAssoc.isRemoved=0 GROUP BY item.variantParentId ORDER BY item.`order`";
    // menuId fills the only ? in the query, which sits in the ON clause.
    return query(statement(_sql, menuId), true, NomeItemDao_Impl::readResults);
  }

  @Override
  public List<ImageResult> getImages() {
    // variantParentId is renamed id and imageUrl follows it; these are the two positions
    // readImages reads. Items that share a variant parent give repeated ids, and a null imageUrl
    // still yields an ImageResult with a null URL.
    final String _sql = "SELECT variantParentId as id ,imageUrl FROM NomeItem WHERE isRemoved=0";
    return query(statement(_sql), true, NomeItemDao_Impl::readImages);
  }

  @Override
  public NomeItem getItemById(final String itemId, final String itemVariantParentId) {
    // Both key halves must match and the row must not be removed. A null argument binds NULL,
    // matches nothing, and the method returns null.
    final String _sql = "SELECT item.* from NomeItem item WHERE item.id=? AND item.variantParentId=? AND item.isRemoved=0";
    return query(statement(_sql, itemId, itemVariantParentId), true, NomeItemDao_Impl::readFirstItem);
  }

  @Override
  public NomeItemNames getItemPrimarySecondaryName(final String id, final String variantParentId,
      final String menuId) {
    // menuId binds first because its ? comes first, in the ON clause, before the item id and
    // variantParentId in the WHERE clause; the argument order follows the SQL, not the method's
    // parameters. As in getAllVariantsForMenu, the WHERE test on menuItemAssoc.isRemoved drops an
    // item with no association for this menu.
    final String _sql = "SELECT item.variantParentName AS primaryName, item.secVariantParentName AS secondaryName, item.labelTemplateId AS labelTemplateID, item.displayName as recipeName, item.secDisplayName as secondaryRecipeName, item.isIngredient as isIngredient from NomeItem item LEFT JOIN NomeMenuItemAssoc menuItemAssoc on item.id = menuItemAssoc.itemId AND item.variantParentId= menuItemAssoc.variantParentId AND menuItemAssoc.menuId=? WHERE item.id = ? AND item.variantParentId=? AND item.isRemoved = 0 and menuItemAssoc.isRemoved=0";
    return query(statement(_sql, menuId, id, variantParentId), true, _cursor -> {
      // No row gives null, and only the first row is used.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Columns are read by position in the select list: 0 primaryName, 1 secondaryName, 2
      // labelTemplateID, 3 recipeName, 5 isIngredient. The constructor receives primary name,
      // secondary name, recipe name, ingredient flag, null and label template id, in that order.
      // isIngredient NULL gives null, 0 gives false and any other number gives true.
      final Integer _tmp = integer(_cursor, 5);
      return new NomeItemNames(text(_cursor, 0),text(_cursor, 1),text(_cursor, 3),_tmp == null ? null : _tmp != 0,null,text(_cursor, 2));
    });
  }

  @Override
  public List<ItemResult> getItemWithImages() {
    // Excludes both NULL and empty image URLs; `NOT NULL` is SQLite's postfix form of IS NOT NULL.
    // As in getAllItems, no style columns are selected, so those ItemResult fields stay null.
    final String _sql = "SELECT item.* from NomeItem item WHERE item.isRemoved=0 AND item.imageUrl NOT NULL AND item.imageUrl!=''";
    return query(statement(_sql), true, NomeItemDao_Impl::readResults);
  }

  @Override
  public List<ItemResult> getItems(String categoryId, String id) {
    // The second argument, id, is compared with menuItemAssoc.menuId. The INNER JOIN keeps only
    // items that have an association row. The section, position and positionSecondary placement
    // columns reach ItemResult through their aliases, with one row per variant parent.
    final String _sql = "SELECT item.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline,menuItemAssoc.section As section, menuItemAssoc.position As position, menuItemAssoc.positionSecondary as positionSecondary  from NomeItem item  LEFT JOIN nomeMenuStyle menuStyle ON item.menuStyleId = menuStyle.id  INNER JOIN NomeMenuItemAssoc menuItemAssoc ON item.id =menuItemAssoc.itemId AND item.variantParentId=menuItemAssoc.variantParentId WHERE item.categoryId=? AND item.isRemoved=0 AND menuItemAssoc.isRemoved=0 AND menuItemAssoc.menuId=? GROUP BY item.variantParentId";
    return query(statement(_sql, categoryId, id), true, NomeItemDao_Impl::readResults);
  }

  @Override
  public List<ItemResult> getItemsByPLU(final String categoryId, final String plu,
      final String menuId, final String columnName) {
    // The custom fields table is joined with no ON clause; it is tied to the item only by the
    // WHERE tests on variantParentId, field name and value. Arguments bind in the order of the ?
    // marks: categoryId, then columnName as the field name, then plu as a LIKE pattern used as
    // given, then menuId. Example: columnName "X" with plu "12%" matches items with a non-removed
    // field named X whose value starts with 12. No positionSecondary column is selected, so that
    // field stays null.
    final String _sql = "SELECT item.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline, menuItemAssoc.position, menuItemAssoc.section  from NomeItem item LEFT JOIN nomeMenuStyle menuStyle ON item.menuStyleId = menuStyle.id INNER JOIN NomeMenuItemAssoc menuItemAssoc ON item.id =menuItemAssoc.itemId AND item.variantParentId=menuItemAssoc.variantParentId INNER JOIN NomeCustomFields nomeCustomFields WHERE item.categoryId=? AND item.variantParentId = nomeCustomFields.variantParentId AND nomeCustomFields.name = ? AND nomeCustomFields.value LIKE? AND item.isRemoved=0 AND nomeCustomFields.isRemoved = 0  AND menuItemAssoc.isRemoved=0  AND menuItemAssoc.menuId=? GROUP BY item.variantParentId";
    return query(statement(_sql, categoryId, columnName, plu, menuId), true, NomeItemDao_Impl::readResults);
  }

  @Override
  public List<NomeItem> getNomeItemsFromIds(final List<String> ids) {
    // Builds the IN list at run time with one ? per element, so three ids give `IN (?,?,?)`. Each
    // element is compared with id and variantParentId joined with no separator: id "a1" with
    // variantParentId "b2" matches "a1b2", and so would id "a" with "1b2". A row whose
    // variantParentId is NULL joins to NULL and never matches, and a null element matches nothing.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NomeItem WHERE (id || variantParentId) IN (");
    // A null list throws at ids.size() before any query runs.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    // The array from toArray binds to positions 1 to n in list order, and the query runs outside a
    // transaction.
    return query(statement(_stringBuilder.toString(), ids.toArray(new String[0])), false, NomeItemDao_Impl::readItems);
  }

  @Override
  public List<ImageResult> getRemovedItems() {
    // The removed counterpart of getImages: the same two columns, for rows with isRemoved=1.
    final String _sql = "SELECT variantParentId as id,imageUrl FROM NomeItem WHERE isRemoved=1";
    return query(statement(_sql), true, NomeItemDao_Impl::readImages);
  }

  @Override
  public List<NomeItem> getVariantList(final String variantParentId) {
    // variantParentId=? is never true for NULL, so a null argument returns an empty list.
    final String _sql = "SELECT * from NomeItem WHERE variantParentId IS NOT NULL AND variantParentId=? AND isRemoved=0";
    return query(statement(_sql, variantParentId), false, NomeItemDao_Impl::readItems);
  }

  @Override
  public List<ItemResult> getVariants(final String variantParentId) {
    // Unlike getAllVariantsForMenu, the join has no menu condition, so an association with any
    // menu counts; the WHERE test on menuItemAssoc.isRemoved still drops items with no
    // association. GROUP BY item.id reduces an item linked to several menus to one row, and rows
    // are sorted by order.
    final String _sql = "SELECT item.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline  from NomeItem item  LEFT JOIN nomeMenuStyle menuStyle ON item.menuStyleId = menuStyle.id LEFT JOIN NomeMenuItemAssoc menuItemAssoc ON menuItemAssoc.itemId=item.id AND menuItemAssoc.variantParentId=item.variantParentId WHERE item.variantParentId IS NOT NULL AND item.variantParentId=? AND item.isRemoved=0 AND menuItemAssoc.isRemoved=0 GROUP BY item.id ORDER BY item.`order`";
    return query(statement(_sql, variantParentId), true, NomeItemDao_Impl::readResults);
  }

  /**
   * All items are written in one transaction. If any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the rows already written by this call.
   */
  @Override
  public void insertAll(final List<? extends NomeItem> items) {
    // Uses the REPLACE adapter, so an item whose key matches a stored row overwrites that row
    // instead of failing.
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeItem.insert(items));
  }

  @Override
  public List<ItemResult> searchItem(String categoryId, String itemName, String menuId) {
    // itemName is a LIKE pattern on variantParentName used as given, so the caller adds any % or _
    // wildcards. categoryId, itemName and menuId bind in that order, and each variant parent gives
    // one row with the position and section of its association.
    final String _sql = "SELECT item.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline, menuItemAssoc.position, menuItemAssoc.section  from NomeItem item LEFT JOIN nomeMenuStyle menuStyle ON item.menuStyleId = menuStyle.id INNER JOIN NomeMenuItemAssoc menuItemAssoc ON item.id =menuItemAssoc.itemId AND item.variantParentId=menuItemAssoc.variantParentId  WHERE item.categoryId=? AND item.variantParentName LIKE? AND item.isRemoved=0  AND menuItemAssoc.isRemoved=0  AND menuItemAssoc.menuId=? GROUP BY item.variantParentId";
    return query(statement(_sql, categoryId, itemName, menuId), true, NomeItemDao_Impl::readResults);
  }

  /**
   * Returns one ItemResult per variant parent for a category and a menu, skipping removed items
   * and removed associations. secVariantParentName is used as a LIKE pattern exactly as given, so
   * the caller supplies any wildcards.
   */
  @Override
  public List<ItemResult> searchItemSecLanguage(String categoryId,
      String secVariantParentName, String menuId) {
    final String _sql = "SELECT item.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline, menuItemAssoc.position, menuItemAssoc.section  from NomeItem item LEFT JOIN nomeMenuStyle menuStyle ON item.menuStyleId = menuStyle.id INNER JOIN NomeMenuItemAssoc menuItemAssoc ON item.id =menuItemAssoc.itemId AND item.variantParentId=menuItemAssoc.variantParentId  WHERE item.categoryId=? AND item.secVariantParentName LIKE? AND item.isRemoved=0  AND menuItemAssoc.isRemoved=0  AND menuItemAssoc.menuId=? GROUP BY item.variantParentId";
    // Differs from searchItem only in matching the pattern against secVariantParentName.
    return query(statement(_sql, categoryId, secVariantParentName, menuId), true, NomeItemDao_Impl::readResults);
  }

  @Override
  public void delete(NomeItem item) {
    // The row count returned by handle is dropped, so deleting an item that is not stored does
    // nothing and raises no error.
    DaoSupport.write(__db, () -> __deletionAdapterOfNomeItem.handle(item));
  }

  @Override
  public void update(NomeItem item) {
    // As with delete, the count from handle is dropped: an entity with no matching row leaves the
    // table unchanged and raises no error.
    DaoSupport.write(__db, () -> __updateAdapterOfNomeItem.handle(item));
  }

  @Override
  public void insert(NomeItem item) {
    // Uses the REPLACE adapter, while the varargs insert below uses the ABORT one. Inserting a
    // duplicate key here overwrites the stored row; doing so there throws.
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeItem.insert(item));
  }

  /**
   * All items are inserted in one transaction, so if any insert throws, none of them is committed.
   */
  @Override
  public void insert(NomeItem... items) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeItem_1.insert(items));
  }

  /**
   * Returns the item with this id unless it is marked removed, and null otherwise.
   */
  @Override
  public NomeItem getItemById(String itemId) {
    // Matches on id alone. If several non-removed rows share the id with different variantParentId
    // values, readFirstItem returns whichever row SQLite yields first, because there is no ORDER
    // BY.
    final String _sql = "SELECT item.* from NomeItem item WHERE item.id=? AND item.isRemoved=0";
    return query(statement(_sql, itemId), true, NomeItemDao_Impl::readFirstItem);
  }

  /** The pooled statement for the SQL with each argument bound in order, null as NULL. */
  private static RoomSQLiteQuery statement(final String _sql, final String... _args) {
    // acquire is given the argument count so the pooled statement has that many slots. Bind
    // positions start at 1, hence the _argIndex - 1 into the array. Example: statement(sql, "c1",
    // null) binds "c1" at 1 and NULL at 2; a call with no arguments binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _args.length);
    for (int _argIndex = 1; _argIndex <= _args.length; _argIndex++) {
      if (_args[_argIndex - 1] == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _args[_argIndex - 1]);
      }
    }
    return _statement;
  }

  /**
   * Runs the statement (inside a transaction for the @Transaction queries) and reads the cursor.
   * The cursor is closed and the statement released on every path.
   */
  private <T> T query(final RoomSQLiteQuery _statement, final boolean _inTransaction, final Function<Cursor, T> _reader) {
    // Room's check throws here when called inside a suspending transaction, before any transaction
    // or cursor is opened.
    __db.assertNotSuspendingTransaction();
    if (_inTransaction) {
      __db.beginTransaction();
    }
    try {
      // The cursor opens after beginTransaction, and the inner finally closes it before the outer
      // finally ends the transaction.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // If the reader throws, setTransactionSuccessful is skipped, endTransaction ends the
        // transaction without committing it, and the exception reaches the caller.
        final T _result = _reader.apply(_cursor);
        if (_inTransaction) {
          __db.setTransactionSuccessful();
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      if (_inTransaction) {
        __db.endTransaction();
      }
    }
  }

  /** NomeItem's columns in the order of its constructor. */
  private static final String[] ITEM_COLUMNS = {"id", "variantParentId", "printName", "secPrintName", "itemCode", "displayName", "secDisplayName", "netWeightValue", "netWeightUom", "price", "shelfLifeHours", "variantParentName", "secVariantParentName", "labelTemplateId", "menuStyleId", "nutritionalPanelId", "categoryId", "isRemoved", "order", "killShelfLifeHours", "defrostShelfLifeHours", "thawedShelfLifeHours", "heatedShelfLifeHours", "imageUrl", "customShelfLifeHours", "minCombinations", "maxCombinations", "isIngredient", "racc", "minRaccPercentage", "maxRaccPercentage", "description", "secDescription", "prepDescription", "useByDescription"};

  /** The positions of ITEM_COLUMNS; a column the result lacks throws before any row is read. */
  private static int[] itemColumns(final Cursor _cursor) {
    // There is one slot per ITEM_COLUMNS entry, so _columns[i] is the cursor position of
    // ITEM_COLUMNS[i]. Positions are looked up for each cursor rather than assumed, so readers
    // work for any select list that contains these names.
    final int[] _columns = new int[ITEM_COLUMNS.length];
    for (int _i = 0; _i < _columns.length; _i++) {
      _columns[_i] = CursorUtil.getColumnIndexOrThrow(_cursor, ITEM_COLUMNS[_i]);
    }
    return _columns;
  }

  private static String text(final Cursor _cursor, final int _index) {
    // getColumnIndex returns -1 for an absent column, and that reads as null here, so a reader can
    // ask for a column a query may not select.
    return _index == -1 || _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  private static Float real(final Cursor _cursor, final int _index) {
    // There is no -1 check because callers pass only positions from itemColumns, which throws
    // rather than return -1. Values come back as float, so a value bound with bindDouble is
    // narrowed on reading.
    return _cursor.isNull(_index) ? null : _cursor.getFloat(_index);
  }

  private static Integer integer(final Cursor _cursor, final int _index) {
    // Same -1 and NULL handling as text; getInt gives a 32-bit value.
    return _index == -1 || _cursor.isNull(_index) ? null : _cursor.getInt(_index);
  }

  /** NULL reads as null, 0 as false and any other number as true. */
  private static Boolean flag(final Cursor _cursor, final int _index) {
    // Example: isBold 1 gives true, 0 gives false, and NULL or an absent column (-1) gives null.
    final Integer _tmp = integer(_cursor, _index);
    return _tmp == null ? null : _tmp != 0;
  }

  /**
   * The item in the cursor's current row. isRemoved and order are read with no null check (NULL
   * reads as false and 0); every other column keeps NULL as null.
   */
  private static NomeItem readItem(final Cursor _cursor, final int[] _c) {
    // The _c positions follow ITEM_COLUMNS order, which must match the order of the NomeItem
    // constructor's parameters; changing one requires changing the other.
    return new NomeItem(text(_cursor, _c[0]),text(_cursor, _c[1]),text(_cursor, _c[2]),text(_cursor, _c[3]),text(_cursor, _c[4]),text(_cursor, _c[5]),text(_cursor, _c[6]),text(_cursor, _c[7]),text(_cursor, _c[8]),real(_cursor, _c[9]),real(_cursor, _c[10]),text(_cursor, _c[11]),text(_cursor, _c[12]),text(_cursor, _c[13]),text(_cursor, _c[14]),text(_cursor, _c[15]),text(_cursor, _c[16]),_cursor.getInt(_c[17]) != 0,_cursor.getInt(_c[18]),real(_cursor, _c[19]),real(_cursor, _c[20]),real(_cursor, _c[21]),real(_cursor, _c[22]),text(_cursor, _c[23]),real(_cursor, _c[24]),integer(_cursor, _c[25]),integer(_cursor, _c[26]),flag(_cursor, _c[27]),integer(_cursor, _c[28]),integer(_cursor, _c[29]),integer(_cursor, _c[30]),text(_cursor, _c[31]),text(_cursor, _c[32]),text(_cursor, _c[33]),text(_cursor, _c[34]));
  }

  private static List<NomeItem> readItems(final Cursor _cursor) {
    final int[] _columns = itemColumns(_cursor);
    // getCount sizes the list. moveToNext starts from before the first row, so every row is read
    // once, and an empty result gives an empty list, never null.
    final List<NomeItem> _result = new ArrayList<NomeItem>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(readItem(_cursor, _columns));
    }
    return _result;
  }

  /** The first row's item, or null when there is no row. */
  private static NomeItem readFirstItem(final Cursor _cursor) {
    // The column lookup comes first, so a missing column throws even when there are no rows.
    final int[] _columns = itemColumns(_cursor);
    return _cursor.moveToFirst() ? readItem(_cursor, _columns) : null;
  }

  /**
   * One ItemResult per row, built even when the row's item is null (all its columns NULL, as a
   * missing outer-join row looks). The style and menu placement columns are set where the query
   * returns them and stay null otherwise.
   */
  private static List<ItemResult> readResults(final Cursor _cursor) {
    final int[] _columns = itemColumns(_cursor);
    // getColumnIndex gives -1 where the query lacks the alias, and text, flag and integer turn -1
    // into null. Example: getAllItems selects only item columns, so all eight lookups give -1 and
    // those fields stay null; getItemsByPLU selects no positionSecondary.
    final int _bgColor = CursorUtil.getColumnIndex(_cursor, "bgColor");
    final int _txtColor = CursorUtil.getColumnIndex(_cursor, "txtColor");
    final int _isBold = CursorUtil.getColumnIndex(_cursor, "isBold");
    final int _isItalic = CursorUtil.getColumnIndex(_cursor, "isItalic");
    final int _isUnderline = CursorUtil.getColumnIndex(_cursor, "isUnderline");
    final int _section = CursorUtil.getColumnIndex(_cursor, "section");
    final int _position = CursorUtil.getColumnIndex(_cursor, "position");
    final int _positionSecondary = CursorUtil.getColumnIndex(_cursor, "positionSecondary");
    final List<ItemResult> _result = new ArrayList<ItemResult>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // _allNull stays true only while every item column seen so far is NULL. One non-NULL column,
      // even just isRemoved, is enough to build a NomeItem.
      boolean _allNull = true;
      for (int _column : _columns) {
        _allNull = _allNull && _cursor.isNull(_column);
      }
      final ItemResult _item = new ItemResult();
      _item.setBgColor(text(_cursor, _bgColor));
      _item.setTxtColor(text(_cursor, _txtColor));
      _item.setBold(flag(_cursor, _isBold));
      _item.setItalic(flag(_cursor, _isItalic));
      _item.setUnderline(flag(_cursor, _isUnderline));
      _item.setSection(integer(_cursor, _section));
      _item.setPosition(integer(_cursor, _position));
      _item.setPositionSecondary(integer(_cursor, _positionSecondary));
      _item.setItem(_allNull ? null : readItem(_cursor, _columns));
      _result.add(_item);
    }
    return _result;
  }

  /** Column 0 is the id and column 1 the image URL. */
  private static List<ImageResult> readImages(final Cursor _cursor) {
    final List<ImageResult> _result = new ArrayList<ImageResult>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // Reads by position with no name lookup, so getImages and getRemovedItems must keep id first
      // and imageUrl second in their select lists.
      _result.add(new ImageResult(text(_cursor, 0),text(_cursor, 1)));
    }
    return _result;
  }
}
