package com.bridabex.goops.database.kiosk.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.goops.database.kiosk.NomeItem;
import java.util.Collections;
import java.util.List;

/**
 * Implements NomeItemDao on top of a Room database using four statement adapters: two for inserts,
 * one for delete and one for update. Every adapter binds its values by position, so a column list
 * and its bind calls must always be changed together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeItemDao_Impl extends NomeItemDao {
  // The database that all four adapters build their statements against.
  private final RoomDatabase __db;

  // Insert adapter whose conflict rule is REPLACE. A row that clashes with an existing key or
  // unique constraint removes the old row, and this entity is written in full.
  private final EntityInsertionAdapter<NomeItem> __insertionAdapterOfNomeItem;

  // Insert adapter whose conflict rule is ABORT. A clash fails the statement with a constraint
  // error and leaves the existing row as it was.
  private final EntityInsertionAdapter<NomeItem> __insertionAdapterOfNomeItem_1;

  // Delete adapter that finds a row by the pair of id and variantParentId, not by id alone.
  private final EntityDeletionOrUpdateAdapter<NomeItem> __deletionAdapterOfNomeItem;

  // Update adapter that finds the row by the same id and variantParentId pair as the delete
  // adapter.
  private final EntityDeletionOrUpdateAdapter<NomeItem> __updateAdapterOfNomeItem;

  public NomeItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // REPLACE variant. Its bind method must stay identical to the ABORT variant below, because
    // both share one column order.
    this.__insertionAdapterOfNomeItem = new EntityInsertionAdapter<NomeItem>(__db) {
      @Override
      public String createQuery() {
        // The 35 column names line up one to one with the 35 placeholders and with bind indexes 1
        // to 35 below. The name `order` is quoted with backticks because ORDER is an SQL keyword.
        return "INSERT OR REPLACE INTO `NomeItem` (`id`,`variantParentId`,`printName`,`secPrintName`,`itemCode`,`displayName`,`secDisplayName`,`netWeightValue`,`netWeightUom`,`price`,`shelfLifeHours`,`variantParentName`,`secVariantParentName`,`labelTemplateId`,`menuStyleId`,`nutritionalPanelId`,`categoryId`,`isRemoved`,`order`,`killShelfLifeHours`,`defrostShelfLifeHours`,`thawedShelfLifeHours`,`heatedShelfLifeHours`,`imageUrl`,`customShelfLifeHours`,`minCombinations`,`maxCombinations`,`isIngredient`,`racc`,`minRaccPercentage`,`maxRaccPercentage`,`description`,`secDescription`,`prepDescription`,`useByDescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeItem entity) {
        // A missing value is bound as SQL NULL and never skipped, so every placeholder always
        // receives a value.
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
          // The net weight value is bound as text, not as a number. Only the unit is kept beside
          // it in its own column.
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
          // Price and all the shelf-life hour fields are bound as floating-point REAL values.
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
        // The boolean isRemoved is stored as an integer, with true as 1 and false as 0. It is
        // never NULL.
        final int _tmp = entity.isRemoved() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        // The order value is bound with no null check, so this column always receives a number.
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
        // The combination counts and the three racc values are bound as whole-number INTEGER
        // values. This differs from the shelf-life hours, which are stored as REAL.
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
        // isIngredient keeps three states: null stays NULL, true becomes 1 and false becomes 0. A
        // stored NULL is therefore distinct from false.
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
    // ABORT variant, used when a clash with an existing row must fail instead of overwriting it.
    this.__insertionAdapterOfNomeItem_1 = new EntityInsertionAdapter<NomeItem>(__db) {
      @Override
      public String createQuery() {
        // This uses the same column list and placeholders as the REPLACE statement. Only the
        // conflict rule differs.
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
    // Deletes match on both key columns, so two rows sharing an id but with different
    // variantParentId values are removed one at a time.
    this.__deletionAdapterOfNomeItem = new EntityDeletionOrUpdateAdapter<NomeItem>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause uses `=`, and in SQL NULL = NULL is not true. An entity whose id or
        // variantParentId is null therefore deletes no row.
        return "DELETE FROM `NomeItem` WHERE `id` = ? AND `variantParentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeItem entity) {
        // Only the two key columns are bound. Every other field of the entity is ignored when
        // deleting.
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
    // Update adapter. Its values 1 to 35 follow the insert column order exactly.
    this.__updateAdapterOfNomeItem = new EntityDeletionOrUpdateAdapter<NomeItem>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 35 set every column, including the two key columns. Placeholders 36
        // and 37 select the row. Both pairs come from the same getters, so the key is rewritten to
        // the value it already has, and a row is never moved to a new key. A null key matches no
        // row. ABORT makes a constraint clash fail the statement.
        return "UPDATE OR ABORT `NomeItem` SET `id` = ?,`variantParentId` = ?,`printName` = ?,`secPrintName` = ?,`itemCode` = ?,`displayName` = ?,`secDisplayName` = ?,`netWeightValue` = ?,`netWeightUom` = ?,`price` = ?,`shelfLifeHours` = ?,`variantParentName` = ?,`secVariantParentName` = ?,`labelTemplateId` = ?,`menuStyleId` = ?,`nutritionalPanelId` = ?,`categoryId` = ?,`isRemoved` = ?,`order` = ?,`killShelfLifeHours` = ?,`defrostShelfLifeHours` = ?,`thawedShelfLifeHours` = ?,`heatedShelfLifeHours` = ?,`imageUrl` = ?,`customShelfLifeHours` = ?,`minCombinations` = ?,`maxCombinations` = ?,`isIngredient` = ?,`racc` = ?,`minRaccPercentage` = ?,`maxRaccPercentage` = ?,`description` = ?,`secDescription` = ?,`prepDescription` = ?,`useByDescription` = ? WHERE `id` = ? AND `variantParentId` = ?";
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
        // Indexes 36 and 37 feed the WHERE clause. For example, id "a" with variantParentId "b" is
        // bound at 1 and 2 and again here. The row is found by ("a", "b") and keeps those values.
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

  // This DAO binds only values that SQLite stores directly, so it declares no type converters and
  // the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

}
