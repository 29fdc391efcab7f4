package com.bridabex.goops.database.kiosk.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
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

/**
 * Implements NomeItemDao on top of a Room database using four statement adapters: two for inserts,
 * one for delete and one for update. Every adapter binds its values by position, so a column list
 * and its bind calls must always be changed together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeItemDao_Impl extends NomeItemDao {
    /**
     * Every query and insert in this class runs against this database. Each transaction begun here
     * is ended in a finally on the same thread.
     */
    private final RoomDatabase __db;

  // Insert adapter whose conflict rule is REPLACE. A row that clashes with an existing key or
  // unique constraint removes the old row, and this entity is written in full.
  private final EntityInsertionAdapter<NomeItem> __insertionAdapterOfNomeItem;

  /**
   * The varargs insert goes through this second adapter and the single insert through the first. A
   * change to how one of them inserts does not carry over to the other.
   */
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

  @Override
  public List<NomeItem> findAll() {
    final String _sql = "SELECT * FROM NomeItem";
    // The second argument is the number of bind parameters, which is zero for this query. The
    // statement comes from a shared pool and must be released in the finally block once the cursor
    // is done with.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a blocking query, so Room throws here if the calling thread is inside a suspending
    // (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied into memory first. Passing null means the query
    // cannot be cancelled once it starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so the column order produced by SELECT * does
      // not matter. Each lookup throws if the table lacks the column, which happens before any row
      // is read.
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
      // "order" is an SQL keyword, but it is only matched here as a result-column name, so no
      // quoting is needed.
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
      // getCount sizes the list up front. An empty table returns an empty list, never null.
      final List<NomeItem> _result = new ArrayList<NomeItem>(_cursor.getCount());
      // Rows are added in the order the cursor yields them. No sorting happens here, so the list
      // follows the order the query returns.
      while(_cursor.moveToNext()) {
        final NomeItem _item;
        final String _tmpId;
        // The isNull check comes before every typed read. getFloat and getInt cannot return null,
        // so without the check a NULL price or limit would come back as a number instead of null.
        // String columns follow the same pattern for uniformity.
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
        // netWeightValue is read as text. A number stored in this column comes back in its string
        // form, for example 250 becomes "250", and the pair with netWeightUom is left for the
        // caller to interpret.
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
        // price is boxed as Float so that a NULL price stays null rather than becoming 0.0. A
        // value stored as a double is narrowed to float precision here.
        final Float _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        }
        // Every shelf-life column (this one and the kill, defrost, thawed, heated and custom ones
        // below) is a nullable Float. A NULL value stays null and is never turned into zero hours.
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
        // isRemoved has no null check, unlike the nullable columns. Any nonzero stored value reads
        // as true (2 gives true), and only 0 gives false. The field is a primitive boolean, so it
        // cannot hold "unknown".
        final boolean _tmpIsRemoved;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp != 0;
        final int _tmpOrder;
        // order is also read with no null check into a primitive int, so the caller always gets a
        // number and never null.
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
        // minCombinations and maxCombinations are boxed Integers, so an unset bound stays null
        // instead of reading as 0. This method does not check that min is at most max.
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
        // isIngredient has three states. SQL NULL gives null, 0 gives false, and any other integer
        // gives true, so callers must handle null separately from false.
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
        // racc and its min/max percentage columns are nullable Integers read as whole numbers. A
        // fractional value stored in them is cut to an int by getInt.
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
        // The constructor takes its arguments by position. Many neighbours share a type (runs of
        // String, Float and Integer), so swapping two of them still compiles but puts values in
        // the wrong fields. The order must follow the NomeItem constructor exactly.
        _item = new NomeItem(_tmpId,_tmpVariantParentId,_tmpPrintName,_tmpSecPrintName,_tmpItemCode,_tmpDisplayName,_tmpSecDisplayName,_tmpNetWeightValue,_tmpNetWeightUom,_tmpPrice,_tmpShelfLifeHours,_tmpVariantParentName,_tmpSecVariantParentName,_tmpLabelTemplateId,_tmpMenuStyleId,_tmpNutritionalPanelId,_tmpCategoryId,_tmpIsRemoved,_tmpOrder,_tmpKillShelfLifeHours,_tmpDefrostShelfLifeHours,_tmpThawedShelfLifeHours,_tmpHeatedShelfLifeHours,_tmpImageUrl,_tmpCustomShelfLifeHours,_tmpMinCombinations,_tmpMaxCombinations,_tmpIsIngredient,_tmpRacc,_tmpMinRaccPercentage,_tmpMaxRaccPercentage,_tmpDescription,_tmpSecDescription,_tmpPrepDescription,_tmpUseByDescription);
        _result.add(_item);
      }
      // The list is returned only after every row has been mapped. A failure part-way through
      // returns nothing and leaves no partial list.
      return _result;
    } finally {
      // The finally block runs on the normal path and also when a column lookup or row read
      // throws. The cursor is closed first, and then the pooled statement is released so it can be
      // reused. Neither may be touched after this point.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NomeItem> findAllLimitOffset(final int limit, final int offset) {
    // Same row mapping as findAll, restricted to one window of rows. The bound values are passed
    // as parameters and are never spliced into the SQL text.
    final String _sql = "SELECT * FROM NomeItem LIMIT ? OFFSET ?";
    // Two bind slots are reserved, one for LIMIT and one for OFFSET. The count must match the
    // number of ? marks in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind indexes start at 1, and slots follow the order of the ? marks. limit goes to slot 1 and
    // offset to slot 2. For example, limit 20 with offset 40 skips 40 rows and returns at most the
    // next 20. An offset at or past the row count gives an empty list.
    int _argIndex = 1;
    // limit is widened from int to long for binding. A negative limit means no upper bound in
    // SQLite, so -1 returns every row after the offset.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // As in findAll, this blocking query throws if the calling thread is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name again for this cursor. The lookup and decoding that
      // follow must stay in step with findAll.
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
      // The list is sized to the rows in this window only. It holds at most limit items and is
      // empty when the window is past the end.
      final List<NomeItem> _result = new ArrayList<NomeItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        // isRemoved is read the same way as in findAll: nonzero means true, with no null check.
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
        // isIngredient is decoded into three states here too: NULL gives null, 0 gives false,
        // anything else gives true.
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
        // Same positional argument list as in findAll. Keep the two calls identical, or items read
        // through the paged query will differ from those read all at once.
        _item = new NomeItem(_tmpId,_tmpVariantParentId,_tmpPrintName,_tmpSecPrintName,_tmpItemCode,_tmpDisplayName,_tmpSecDisplayName,_tmpNetWeightValue,_tmpNetWeightUom,_tmpPrice,_tmpShelfLifeHours,_tmpVariantParentName,_tmpSecVariantParentName,_tmpLabelTemplateId,_tmpMenuStyleId,_tmpNutritionalPanelId,_tmpCategoryId,_tmpIsRemoved,_tmpOrder,_tmpKillShelfLifeHours,_tmpDefrostShelfLifeHours,_tmpThawedShelfLifeHours,_tmpHeatedShelfLifeHours,_tmpImageUrl,_tmpCustomShelfLifeHours,_tmpMinCombinations,_tmpMaxCombinations,_tmpIsIngredient,_tmpRacc,_tmpMinRaccPercentage,_tmpMaxRaccPercentage,_tmpDescription,_tmpSecDescription,_tmpPrepDescription,_tmpUseByDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and pooled statement are released even if decoding throws, the same as in
      // findAll.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ItemResult> getAllItems() {
    final String _sql = "SELECT item.* from NomeItem item WHERE item.isRemoved=0";
    // The query has no bind arguments, hence the count of 0. The statement comes from a shared
    // pool and is handed back in the finally block, so it must not be touched after release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room rejects this blocking call when it is made from inside a suspending transaction on the
    // current thread.
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction so every row comes from one consistent state of the
    // database, even if another thread writes while the cursor is being walked.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Each lookup throws if the result has no column of that name. A renamed column therefore
        // fails here, before any row is read, rather than reading the wrong field. The names must
        // match the table, including order, which is an SQL keyword.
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
        // The list is sized from the row count up front. With zero rows the loop body never runs
        // and the empty list is returned.
        final List<ItemResult> _result = new ArrayList<ItemResult>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ItemResult _item;
          final NomeItem _tmpItem;
          // A row whose every column is NULL becomes a null item instead of a NomeItem full of
          // nulls. An ItemResult is still added for that row, so callers can see a null item
          // inside a non-null result. Any new column must be added to this check as well, or such
          // rows would map to an object.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfVariantParentId) && _cursor.isNull(_cursorIndexOfPrintName) && _cursor.isNull(_cursorIndexOfSecPrintName) && _cursor.isNull(_cursorIndexOfItemCode) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfSecDisplayName) && _cursor.isNull(_cursorIndexOfNetWeightValue) && _cursor.isNull(_cursorIndexOfNetWeightUom) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfShelfLifeHours) && _cursor.isNull(_cursorIndexOfVariantParentName) && _cursor.isNull(_cursorIndexOfSecVariantParentName) && _cursor.isNull(_cursorIndexOfLabelTemplateId) && _cursor.isNull(_cursorIndexOfMenuStyleId) && _cursor.isNull(_cursorIndexOfNutritionalPanelId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfIsRemoved) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfKillShelfLifeHours) && _cursor.isNull(_cursorIndexOfDefrostShelfLifeHours) && _cursor.isNull(_cursorIndexOfThawedShelfLifeHours) && _cursor.isNull(_cursorIndexOfHeatedShelfLifeHours) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfCustomShelfLifeHours) && _cursor.isNull(_cursorIndexOfMinCombinations) && _cursor.isNull(_cursorIndexOfMaxCombinations) && _cursor.isNull(_cursorIndexOfIsIngredient) && _cursor.isNull(_cursorIndexOfRacc) && _cursor.isNull(_cursorIndexOfMinRaccPercentage) && _cursor.isNull(_cursorIndexOfMaxRaccPercentage) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfSecDescription) && _cursor.isNull(_cursorIndexOfPrepDescription) && _cursor.isNull(_cursorIndexOfUseByDescription)) {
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
            // REAL columns are read as float, so values outside float precision are rounded on the
            // way in. For example, 12.5 survives exactly but 0.1 does not.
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
            // isRemoved is read as a plain int with no NULL check and maps to a primitive boolean,
            // where any non-zero value means true. Rows only pass this query's filter with
            // isRemoved equal to 0, so this is false for every item returned.
            final boolean _tmpIsRemoved;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
            _tmpIsRemoved = _tmp != 0;
            // order is read as a primitive with no NULL check, unlike the boxed columns around it,
            // so it can never come back as null.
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
            // Integer columns are boxed so that a NULL count or percentage stays null, rather than
            // reading as 0, which would look like a real value.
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
            // isIngredient keeps three states. NULL maps to null, 0 to false and any other integer
            // to true, so a stored 2 also reads as true.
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
            // The arguments are positional and must follow the NomeItem constructor's parameter
            // order exactly. Several neighbours share a type, such as the String ids and names and
            // the Float shelf-life hours. Swapping two of them still compiles but puts values in
            // the wrong fields.
            _tmpItem = new NomeItem(_tmpId,_tmpVariantParentId,_tmpPrintName,_tmpSecPrintName,_tmpItemCode,_tmpDisplayName,_tmpSecDisplayName,_tmpNetWeightValue,_tmpNetWeightUom,_tmpPrice,_tmpShelfLifeHours,_tmpVariantParentName,_tmpSecVariantParentName,_tmpLabelTemplateId,_tmpMenuStyleId,_tmpNutritionalPanelId,_tmpCategoryId,_tmpIsRemoved,_tmpOrder,_tmpKillShelfLifeHours,_tmpDefrostShelfLifeHours,_tmpThawedShelfLifeHours,_tmpHeatedShelfLifeHours,_tmpImageUrl,_tmpCustomShelfLifeHours,_tmpMinCombinations,_tmpMaxCombinations,_tmpIsIngredient,_tmpRacc,_tmpMinRaccPercentage,_tmpMaxRaccPercentage,_tmpDescription,_tmpSecDescription,_tmpPrepDescription,_tmpUseByDescription);
          }
          // A fresh wrapper is built for every row, including rows whose item is null. The list
          // size therefore always equals the row count.
          _item = new ItemResult();
          _item.setItem(_tmpItem);
          _result.add(_item);
        }
        // This is marked successful only after every row is mapped and the list is built. If any
        // column lookup or read throws first, endTransaction ends it without success.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The statement goes back to the pool only after the cursor that uses it is closed. The
        // return inside the try still runs this block first.
        _statement.release();
      }
    } finally {
      // This sits in the outer finally so the transaction ends on every path, including a throw
      // from the query itself. The cursor and statement are already closed by the inner finally
      // before this runs.
      __db.endTransaction();
    }
  }

  @Override
  public List<NomeItem> getAllNotRemoved() {
    final String _sql = "SELECT * FROM NomeItem WHERE isRemoved = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No transaction wraps this read, so a write from another thread while the rows are mapped is
    // not held off as it is in getAllItems.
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
      final List<NomeItem> _result = new ArrayList<NomeItem>(_cursor.getCount());
      // Every row maps to a NomeItem, even one whose columns are all NULL. The row still gets an
      // object, with every boxed field null, isRemoved false and order 0.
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
        // Same positional order as the constructor call in getAllItems. A new column needs a
        // matching change in both places.
        _item = new NomeItem(_tmpId,_tmpVariantParentId,_tmpPrintName,_tmpSecPrintName,_tmpItemCode,_tmpDisplayName,_tmpSecDisplayName,_tmpNetWeightValue,_tmpNetWeightUom,_tmpPrice,_tmpShelfLifeHours,_tmpVariantParentName,_tmpSecVariantParentName,_tmpLabelTemplateId,_tmpMenuStyleId,_tmpNutritionalPanelId,_tmpCategoryId,_tmpIsRemoved,_tmpOrder,_tmpKillShelfLifeHours,_tmpDefrostShelfLifeHours,_tmpThawedShelfLifeHours,_tmpHeatedShelfLifeHours,_tmpImageUrl,_tmpCustomShelfLifeHours,_tmpMinCombinations,_tmpMaxCombinations,_tmpIsIngredient,_tmpRacc,_tmpMinRaccPercentage,_tmpMaxRaccPercentage,_tmpDescription,_tmpSecDescription,_tmpPrepDescription,_tmpUseByDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing here also covers a throw from a column lookup or a row read. The statement is
      // released after the cursor, the same order as in getAllItems.
      _cursor.close();
      _statement.release();
    }
  }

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

  // Returns one ItemResult per variant parent whose item is in the given category and in the given
  // menu, and that has a live custom field named columnName whose value matches the plu pattern.
  // The parameter order differs from the placeholder order, so a caller passing arguments
  // positionally must follow this signature, not the SQL.
  @Override
  public List<ItemResult> getItemsByPLU(final String categoryId, final String plu,
      final String menuId, final String columnName) {
    // NomeCustomFields is joined without an ON clause; the WHERE condition on variantParentId is
    // what ties it to the item. GROUP BY variantParentId collapses matches to one row per variant
    // parent. Columns not in the GROUP BY then come from an arbitrary row of that group, so which
    // item id, position or section is returned is not fixed when several rows share a variant
    // parent. The style columns come from a LEFT JOIN and are null when no style matches.
    final String _sql = "SELECT item.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline, menuItemAssoc.position, menuItemAssoc.section  from NomeItem item LEFT JOIN nomeMenuStyle menuStyle ON item.menuStyleId = menuStyle.id INNER JOIN NomeMenuItemAssoc menuItemAssoc ON item.id =menuItemAssoc.itemId AND item.variantParentId=menuItemAssoc.variantParentId INNER JOIN NomeCustomFields nomeCustomFields WHERE item.categoryId=? AND item.variantParentId = nomeCustomFields.variantParentId AND nomeCustomFields.name = ? AND nomeCustomFields.value LIKE? AND item.isRemoved=0 AND nomeCustomFields.isRemoved = 0  AND menuItemAssoc.isRemoved=0  AND menuItemAssoc.menuId=? GROUP BY item.variantParentId";
    // The argument count, 4, must equal the number of ? placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Placeholders bind in SQL order: 1 categoryId, 2 custom field name, 3 value pattern, 4
    // menuId. A null binds SQL NULL, and since NULL never compares equal, a null categoryId,
    // columnName or menuId returns an empty list.
    if (categoryId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, categoryId);
    }
    // columnName is bound second because it fills "nomeCustomFields.name = ?", which comes before
    // the LIKE in the SQL.
    if (columnName == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, columnName);
    }
    // plu is used as a LIKE pattern exactly as passed, so % and _ in it act as wildcards. A plu
    // without wildcards must match the whole value, compared without case for ASCII letters.
    if (plu == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, plu);
    }
    if (menuId == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, menuId);
    }
    // Room throws here if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction. It is marked successful only after every row has been
    // mapped.
    __db.beginTransaction();
    try {
      // Passing false means the cursor is used directly rather than copied. Passing null means the
      // query cannot be cancelled.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Each lookup throws if the column is absent from the result. Renaming a NomeItem column,
        // or removing an alias from the SQL, fails here before any row is read.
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
        // "order" is an SQL keyword. It resolves here only because item.* returns it as a plain
        // column name.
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
        // These five aliases must match the names in the SELECT list; the mapping finds them by
        // name.
        final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
        final int _cursorIndexOfTxtColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txtColor");
        final int _cursorIndexOfIsBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isBold");
        final int _cursorIndexOfIsItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "isItalic");
        final int _cursorIndexOfIsUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnderline");
        // position and section come from the association row that was kept for the group, not from
        // the item.
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
        final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
        // The list is sized to the cursor's row count, so it holds exactly one entry per returned
        // row.
        final List<ItemResult> _result = new ArrayList<ItemResult>(_cursor.getCount());
        // Every row yields exactly one ItemResult; none are skipped, even when the item part is
        // null.
        while(_cursor.moveToNext()) {
          final NomeItem _item;
          // The item stays null when every one of its columns is null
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
            // price and the shelf-life values are read as float, so stored values are narrowed to
            // about seven significant digits.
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
            // isRemoved and order are read without a null check because NomeItem takes them as
            // primitives. Any nonzero isRemoved maps to true, so 0 gives false and 1 or 2 give
            // true.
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
            // Null stays null. Otherwise 0 gives false and any other integer gives true.
            final Boolean _tmpIsIngredient_1;
            _tmpIsIngredient_1 = _tmpIsIngredient == null ? null : _tmpIsIngredient != 0;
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
            _item = new NomeItem(_tmpId,_tmpVariantParentId,_tmpPrintName,_tmpSecPrintName,_tmpItemCode,_tmpDisplayName,_tmpSecDisplayName,_tmpNetWeightValue,_tmpNetWeightUom,_tmpPrice,_tmpShelfLifeHours,_tmpVariantParentName,_tmpSecVariantParentName,_tmpLabelTemplateId,_tmpMenuStyleId,_tmpNutritionalPanelId,_tmpCategoryId,_tmpIsRemoved,_tmpOrder,_tmpKillShelfLifeHours,_tmpDefrostShelfLifeHours,_tmpThawedShelfLifeHours,_tmpHeatedShelfLifeHours,_tmpImageUrl,_tmpCustomShelfLifeHours,_tmpMinCombinations,_tmpMaxCombinations,_tmpIsIngredient_1,_tmpRacc,_tmpMinRaccPercentage,_tmpMaxRaccPercentage,_tmpDescription,_tmpSecDescription,_tmpPrepDescription,_tmpUseByDescription);
          } else {
            _item = null;
          }
          // The style, position and section fields are set whether or not the item part was built.
          final ItemResult _item_1 = new ItemResult();
          final String _tmpBgColor;
          if (_cursor.isNull(_cursorIndexOfBgColor)) {
            _tmpBgColor = null;
          } else {
            _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
          }
          _item_1.setBgColor(_tmpBgColor);
          final String _tmpTxtColor;
          if (_cursor.isNull(_cursorIndexOfTxtColor)) {
            _tmpTxtColor = null;
          } else {
            _tmpTxtColor = _cursor.getString(_cursorIndexOfTxtColor);
          }
          _item_1.setTxtColor(_tmpTxtColor);
          final Integer _tmpIsBold;
          if (_cursor.isNull(_cursorIndexOfIsBold)) {
            _tmpIsBold = null;
          } else {
            _tmpIsBold = _cursor.getInt(_cursorIndexOfIsBold);
          }
          // The style flags stay nullable: a null means no matching style row or an unset flag,
          // not false.
          final Boolean _tmpIsBold_1;
          _tmpIsBold_1 = _tmpIsBold == null ? null : _tmpIsBold != 0;
          _item_1.setBold(_tmpIsBold_1);
          final Integer _tmpIsItalic;
          if (_cursor.isNull(_cursorIndexOfIsItalic)) {
            _tmpIsItalic = null;
          } else {
            _tmpIsItalic = _cursor.getInt(_cursorIndexOfIsItalic);
          }
          final Boolean _tmpIsItalic_1;
          _tmpIsItalic_1 = _tmpIsItalic == null ? null : _tmpIsItalic != 0;
          _item_1.setItalic(_tmpIsItalic_1);
          final Integer _tmpIsUnderline;
          if (_cursor.isNull(_cursorIndexOfIsUnderline)) {
            _tmpIsUnderline = null;
          } else {
            _tmpIsUnderline = _cursor.getInt(_cursorIndexOfIsUnderline);
          }
          final Boolean _tmpIsUnderline_1;
          _tmpIsUnderline_1 = _tmpIsUnderline == null ? null : _tmpIsUnderline != 0;
          _item_1.setUnderline(_tmpIsUnderline_1);
          final Integer _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          }
          _item_1.setPosition(_tmpPosition);
          final Integer _tmpSection;
          if (_cursor.isNull(_cursorIndexOfSection)) {
            _tmpSection = null;
          } else {
            _tmpSection = _cursor.getInt(_cursorIndexOfSection);
          }
          _item_1.setSection(_tmpSection);
          // The item may be null here, so consumers of ItemResult must allow for a null item.
          _item_1.setItem(_item);
          _result.add(_item_1);
        }
        // This is reached only if every row was mapped without throwing. Otherwise endTransaction
        // in the outer finally ends the transaction without marking it successful.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before the statement is released. After release the statement must
        // not be used again.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // This always runs, including when the query or the mapping throws.
      __db.endTransaction();
    }
  }

  // Returns NomeItem rows whose id and variantParentId, joined end to end with no separator, equal
  // one of the given keys. For example, id "12" with variantParentId "7" is matched by the key
  // "127". So is id "1" with variantParentId "27", so different pairs can share one key.
  @Override
  public List<NomeItem> getNomeItemsFromIds(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // If either column is NULL the concatenation is NULL, and that row never matches any key.
    _stringBuilder.append("SELECT * FROM NomeItem WHERE (id || variantParentId) IN (");
    // A null list throws NullPointerException here, before any statement is acquired.
    final int _inputSize = ids.size();
    // One ? is appended per key. An empty list produces "IN ()", which SQLite accepts and which
    // matches nothing, so the result is an empty list. A list longer than SQLite's bound-parameter
    // limit fails when the statement is prepared.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL contains no other placeholders, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes are 1-based. Keys are bound in list order, one per placeholder.
    int _argIndex = 1;
    for (String _item : ids) {
      // A null key binds NULL, which matches no row. Duplicate keys do not duplicate rows, because
      // IN matches each row at most once.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // Unlike the other two queries, this one runs without a transaction.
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
      // There is no ORDER BY, so results are not in the order of the keys, and unmatched keys are
      // simply absent.
      final List<NomeItem> _result = new ArrayList<NomeItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NomeItem _item_1;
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
        final Integer _tmpIsIngredient;
        if (_cursor.isNull(_cursorIndexOfIsIngredient)) {
          _tmpIsIngredient = null;
        } else {
          _tmpIsIngredient = _cursor.getInt(_cursorIndexOfIsIngredient);
        }
        final Boolean _tmpIsIngredient_1;
        _tmpIsIngredient_1 = _tmpIsIngredient == null ? null : _tmpIsIngredient != 0;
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
        _item_1 = new NomeItem(_tmpId,_tmpVariantParentId,_tmpPrintName,_tmpSecPrintName,_tmpItemCode,_tmpDisplayName,_tmpSecDisplayName,_tmpNetWeightValue,_tmpNetWeightUom,_tmpPrice,_tmpShelfLifeHours,_tmpVariantParentName,_tmpSecVariantParentName,_tmpLabelTemplateId,_tmpMenuStyleId,_tmpNutritionalPanelId,_tmpCategoryId,_tmpIsRemoved,_tmpOrder,_tmpKillShelfLifeHours,_tmpDefrostShelfLifeHours,_tmpThawedShelfLifeHours,_tmpHeatedShelfLifeHours,_tmpImageUrl,_tmpCustomShelfLifeHours,_tmpMinCombinations,_tmpMaxCombinations,_tmpIsIngredient_1,_tmpRacc,_tmpMinRaccPercentage,_tmpMaxRaccPercentage,_tmpDescription,_tmpSecDescription,_tmpPrepDescription,_tmpUseByDescription);
        _result.add(_item_1);
      }
      // The list holds only rows that matched; its size can be smaller than the number of keys.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the variant parent id and image URL of every row flagged as removed, inside a
  // transaction like getItemsByPLU.
  @Override
  public List<ImageResult> getRemovedItems() {
    // variantParentId is returned under the name id. Only isRemoved exactly equal to 1 matches, so
    // a value such as 2, which the entity mapping treats as removed, is not returned here. There
    // is no DISTINCT, so several removed items with one variant parent each produce their own
    // entry.
    final String _sql = "SELECT variantParentId as id,imageUrl FROM NomeItem WHERE isRemoved=1";
    // The query has no placeholders, so the argument count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<ImageResult> _result = new ArrayList<ImageResult>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ImageResult _item;
          final String _tmpId;
          // Columns are read by position, 0 for id and 1 for imageUrl. Reordering the SELECT list
          // swaps the two values without any error.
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
          _item = new ImageResult(_tmpId,_tmpImageUrl);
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
