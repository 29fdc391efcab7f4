/*
 * Maps NomeIngredient objects to and from the `NomeIngredient` table through Room. The constructor
 * builds four statement adapters, for replace-insert, abort-insert, delete-by-id and update-by-id,
 * and each write method runs one adapter call inside its own transaction on the shared
 * RoomDatabase. The read methods run fixed SELECTs through DBUtil.query and rebuild results column
 * by column: SQL NULL becomes Java null, and nullable booleans are stored and read as 0/1
 * integers. Every query and write method first calls assertNotSuspendingTransaction, so these
 * blocking calls are checked against being made while a suspending transaction is open. Cursors
 * and pooled queries are released in finally blocks.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.bridabex.goops.database.kiosk.NomeIngredient;
import com.bridabex.goops.database.kiosk.result.ImageResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeIngredientDao_Impl extends NomeIngredientDao {
  // The one database that all four adapters and every method share; each transaction in this class
  // is begun and ended on it, and the adapters prepare their statements against it.
  private final RoomDatabase __db;

  // Replace-style insert adapter, used by insertAll and by the single-object insert. A row that
  // conflicts with an existing key is overwritten rather than rejected.
  private final EntityInsertionAdapter<NomeIngredient> __insertionAdapterOfNomeIngredient;

  // Abort-style insert adapter, used only by the varargs insert. A key conflict throws instead of
  // overwriting, which ends that call before its transaction is marked successful.
  private final EntityInsertionAdapter<NomeIngredient> __insertionAdapterOfNomeIngredient_1;

  // Binds only the id, so the row to delete is chosen by id alone and no other field of the passed
  // object matters.
  private final EntityDeletionOrUpdateAdapter<NomeIngredient> __deletionAdapterOfNomeIngredient;

  // Update adapter whose statement has 23 placeholders: the 22 column values, then the id a second
  // time for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<NomeIngredient> __updateAdapterOfNomeIngredient;

  // The adapters are built once here and reused for every call. The order of column names in each
  // SQL string must stay in step with the placeholder indexes used in the matching bind method.
  public NomeIngredientDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeIngredient = new EntityInsertionAdapter<NomeIngredient>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes placeholder indexes 1 to 22 in bind below. Adding, removing
        // or reordering a column means changing this list and every bind index together, or values
        // land in the wrong columns.
        return "INSERT OR REPLACE INTO `NomeIngredient` (`id`,`tenantId`,`nutritionalPanelId`,`printName`,`itemCode`,`displayName`,`shelfLifeHours`,`netWeightUom`,`netWeightValue`,`imageUrl`,`quantity`,`quantityUom`,`displayOrder`,`secPrintName`,`secDisplayName`,`killShelfLifeHours`,`isPrintable`,`defrostShelfLifeHours`,`thawedShelfLifeHours`,`heatedShelfLifeHours`,`customShelfLifeHours`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final NomeIngredient value) {
        // Each nullable getter is checked first so a missing value is stored as SQL NULL rather
        // than a default. Text fields use bindString, hour and quantity values use bindDouble, and
        // displayOrder uses bindLong.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getTenantId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTenantId());
        }
        if (value.getNutritionalPanelId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getNutritionalPanelId());
        }
        if (value.getPrintName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPrintName());
        }
        if (value.getItemCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getItemCode());
        }
        if (value.getDisplayName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDisplayName());
        }
        // Shelf-life hours are bound as a double but read back in findAll with getFloat, so a
        // stored value returns at float precision. For example, 1.5 comes back exactly as 1.5, but
        // a value with more digits than a float holds is rounded.
        if (value.getShelfLifeHours() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, value.getShelfLifeHours());
        }
        if (value.getNetWeightUom() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getNetWeightUom());
        }
        if (value.getNetWeightValue() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getNetWeightValue());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getImageUrl());
        }
        if (value.getQuantity() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, value.getQuantity());
        }
        if (value.getQuantityUom() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getQuantityUom());
        }
        if (value.getDisplayOrder() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getDisplayOrder());
        }
        if (value.getSecPrintName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getSecPrintName());
        }
        if (value.getSecDisplayName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getSecDisplayName());
        }
        if (value.getKillShelfLifeHours() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, value.getKillShelfLifeHours());
        }
        // The nullable boolean is stored as an integer: true becomes 1, false becomes 0, and null
        // stays NULL. getImages and getRemovedItems filter on exactly 0 and 1, so a row with NULL
        // here matches neither query.
        final Integer _tmp;
        if (value.isPrintable() == null) {
          _tmp = null;
        } else {
          _tmp = value.isPrintable() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp);
        }
        if (value.getDefrostShelfLifeHours() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, value.getDefrostShelfLifeHours());
        }
        if (value.getThawedShelfLifeHours() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, value.getThawedShelfLifeHours());
        }
        if (value.getHeatedShelfLifeHours() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, value.getHeatedShelfLifeHours());
        }
        if (value.getCustomShelfLifeHours() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, value.getCustomShelfLifeHours());
        }
        // isRemoved uses the same 0/1/NULL encoding. A null isRemoved keeps the row out of both
        // getImages and getRemovedItems, because `=0` and `=1` never match NULL.
        final Integer _tmp_1;
        if (value.isRemoved() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isRemoved() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_1);
        }
      }
    };
    // Binds exactly like the replace adapter above; only the conflict clause in its SQL differs.
    this.__insertionAdapterOfNomeIngredient_1 = new EntityInsertionAdapter<NomeIngredient>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflicting insert fail with an exception, and the rows already in the
        // table are left unchanged.
        return "INSERT OR ABORT INTO `NomeIngredient` (`id`,`tenantId`,`nutritionalPanelId`,`printName`,`itemCode`,`displayName`,`shelfLifeHours`,`netWeightUom`,`netWeightValue`,`imageUrl`,`quantity`,`quantityUom`,`displayOrder`,`secPrintName`,`secDisplayName`,`killShelfLifeHours`,`isPrintable`,`defrostShelfLifeHours`,`thawedShelfLifeHours`,`heatedShelfLifeHours`,`customShelfLifeHours`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same placeholder order as the replace adapter, indexes 1 to 22. Both bind methods need the
      // same change whenever a column changes.
      @Override
      public void bind(final SupportSQLiteStatement statement, final NomeIngredient value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getTenantId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTenantId());
        }
        if (value.getNutritionalPanelId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getNutritionalPanelId());
        }
        if (value.getPrintName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPrintName());
        }
        if (value.getItemCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getItemCode());
        }
        if (value.getDisplayName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDisplayName());
        }
        if (value.getShelfLifeHours() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, value.getShelfLifeHours());
        }
        if (value.getNetWeightUom() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getNetWeightUom());
        }
        if (value.getNetWeightValue() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getNetWeightValue());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getImageUrl());
        }
        if (value.getQuantity() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, value.getQuantity());
        }
        if (value.getQuantityUom() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getQuantityUom());
        }
        if (value.getDisplayOrder() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getDisplayOrder());
        }
        if (value.getSecPrintName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getSecPrintName());
        }
        if (value.getSecDisplayName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getSecDisplayName());
        }
        if (value.getKillShelfLifeHours() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, value.getKillShelfLifeHours());
        }
        final Integer _tmp;
        if (value.isPrintable() == null) {
          _tmp = null;
        } else {
          _tmp = value.isPrintable() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp);
        }
        if (value.getDefrostShelfLifeHours() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, value.getDefrostShelfLifeHours());
        }
        if (value.getThawedShelfLifeHours() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, value.getThawedShelfLifeHours());
        }
        if (value.getHeatedShelfLifeHours() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, value.getHeatedShelfLifeHours());
        }
        if (value.getCustomShelfLifeHours() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, value.getCustomShelfLifeHours());
        }
        // isRemoved uses the same encoding here, so rows written by either insert path satisfy the
        // same filters in the read queries.
        final Integer _tmp_1;
        if (value.isRemoved() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isRemoved() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfNomeIngredient = new EntityDeletionOrUpdateAdapter<NomeIngredient>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so an object without an id
        // deletes nothing.
        return "DELETE FROM `NomeIngredient` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final NomeIngredient value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfNomeIngredient = new EntityDeletionOrUpdateAdapter<NomeIngredient>(__db) {
      @Override
      public String createQuery() {
        // id appears in the SET list as well as in the WHERE clause. Both placeholders receive the
        // same id, so the row keeps its key. OR ABORT makes a constraint violation throw instead
        // of being skipped.
        return "UPDATE OR ABORT `NomeIngredient` SET `id` = ?,`tenantId` = ?,`nutritionalPanelId` = ?,`printName` = ?,`itemCode` = ?,`displayName` = ?,`shelfLifeHours` = ?,`netWeightUom` = ?,`netWeightValue` = ?,`imageUrl` = ?,`quantity` = ?,`quantityUom` = ?,`displayOrder` = ?,`secPrintName` = ?,`secDisplayName` = ?,`killShelfLifeHours` = ?,`isPrintable` = ?,`defrostShelfLifeHours` = ?,`thawedShelfLifeHours` = ?,`heatedShelfLifeHours` = ?,`customShelfLifeHours` = ?,`isRemoved` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final NomeIngredient value) {
        // Placeholders 1 to 22 follow the SET list in the same order as the insert statements; the
        // WHERE id is bound last.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getTenantId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTenantId());
        }
        if (value.getNutritionalPanelId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getNutritionalPanelId());
        }
        if (value.getPrintName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPrintName());
        }
        if (value.getItemCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getItemCode());
        }
        if (value.getDisplayName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDisplayName());
        }
        if (value.getShelfLifeHours() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, value.getShelfLifeHours());
        }
        if (value.getNetWeightUom() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getNetWeightUom());
        }
        if (value.getNetWeightValue() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getNetWeightValue());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getImageUrl());
        }
        if (value.getQuantity() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, value.getQuantity());
        }
        if (value.getQuantityUom() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getQuantityUom());
        }
        if (value.getDisplayOrder() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getDisplayOrder());
        }
        if (value.getSecPrintName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getSecPrintName());
        }
        if (value.getSecDisplayName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getSecDisplayName());
        }
        if (value.getKillShelfLifeHours() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, value.getKillShelfLifeHours());
        }
        final Integer _tmp;
        if (value.isPrintable() == null) {
          _tmp = null;
        } else {
          _tmp = value.isPrintable() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp);
        }
        if (value.getDefrostShelfLifeHours() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, value.getDefrostShelfLifeHours());
        }
        if (value.getThawedShelfLifeHours() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, value.getThawedShelfLifeHours());
        }
        if (value.getHeatedShelfLifeHours() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, value.getHeatedShelfLifeHours());
        }
        if (value.getCustomShelfLifeHours() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, value.getCustomShelfLifeHours());
        }
        final Integer _tmp_1;
        if (value.isRemoved() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isRemoved() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_1);
        }
        // Placeholder 23 selects the row to change. For example, an object with id "a" rewrites
        // every column of row "a", and if no row has that id, nothing changes and no error is
        // raised.
        if (value.getId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getId());
        }
      }
    };
  }

  // Returns an empty list because every column is bound and read with built-in types, so no type
  // converter class has to be supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<NomeIngredient> findAll() {
    // This query has no isRemoved filter, so rows marked removed are returned along with the rest.
    final String _sql = "SELECT * FROM NomeIngredient";
    // The pooled query takes no bind arguments; it is returned to the pool in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // here, while a change in column order inside SELECT * is handled without error.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfNutritionalPanelId = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionalPanelId");
      final int _cursorIndexOfPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "printName");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfLifeHours");
      final int _cursorIndexOfNetWeightUom = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeightUom");
      final int _cursorIndexOfNetWeightValue = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeightValue");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfQuantityUom = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityUom");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfSecPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "secPrintName");
      final int _cursorIndexOfSecDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "secDisplayName");
      final int _cursorIndexOfKillShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "killShelfLifeHours");
      final int _cursorIndexOfIsPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrintable");
      final int _cursorIndexOfDefrostShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "defrostShelfLifeHours");
      final int _cursorIndexOfThawedShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "thawedShelfLifeHours");
      final int _cursorIndexOfHeatedShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "heatedShelfLifeHours");
      final int _cursorIndexOfCustomShelfLifeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "customShelfLifeHours");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      // The list is presized to the row count, so an empty table returns an empty list rather than
      // null.
      final List<NomeIngredient> _result = new ArrayList<NomeIngredient>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NomeIngredient _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
        }
        final String _tmpNutritionalPanelId;
        if (_cursor.isNull(_cursorIndexOfNutritionalPanelId)) {
          _tmpNutritionalPanelId = null;
        } else {
          _tmpNutritionalPanelId = _cursor.getString(_cursorIndexOfNutritionalPanelId);
        }
        final String _tmpPrintName;
        if (_cursor.isNull(_cursorIndexOfPrintName)) {
          _tmpPrintName = null;
        } else {
          _tmpPrintName = _cursor.getString(_cursorIndexOfPrintName);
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
        // Each nullable numeric column is checked with isNull first, because getFloat or getInt
        // would otherwise turn NULL into 0 and lose the difference between empty and zero.
        final Float _tmpShelfLifeHours;
        if (_cursor.isNull(_cursorIndexOfShelfLifeHours)) {
          _tmpShelfLifeHours = null;
        } else {
          _tmpShelfLifeHours = _cursor.getFloat(_cursorIndexOfShelfLifeHours);
        }
        final String _tmpNetWeightUom;
        if (_cursor.isNull(_cursorIndexOfNetWeightUom)) {
          _tmpNetWeightUom = null;
        } else {
          _tmpNetWeightUom = _cursor.getString(_cursorIndexOfNetWeightUom);
        }
        final String _tmpNetWeightValue;
        if (_cursor.isNull(_cursorIndexOfNetWeightValue)) {
          _tmpNetWeightValue = null;
        } else {
          _tmpNetWeightValue = _cursor.getString(_cursorIndexOfNetWeightValue);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final Float _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        }
        final String _tmpQuantityUom;
        if (_cursor.isNull(_cursorIndexOfQuantityUom)) {
          _tmpQuantityUom = null;
        } else {
          _tmpQuantityUom = _cursor.getString(_cursorIndexOfQuantityUom);
        }
        final Integer _tmpDisplayOrder;
        if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
          _tmpDisplayOrder = null;
        } else {
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        }
        final String _tmpSecPrintName;
        if (_cursor.isNull(_cursorIndexOfSecPrintName)) {
          _tmpSecPrintName = null;
        } else {
          _tmpSecPrintName = _cursor.getString(_cursorIndexOfSecPrintName);
        }
        final String _tmpSecDisplayName;
        if (_cursor.isNull(_cursorIndexOfSecDisplayName)) {
          _tmpSecDisplayName = null;
        } else {
          _tmpSecDisplayName = _cursor.getString(_cursorIndexOfSecDisplayName);
        }
        final Float _tmpKillShelfLifeHours;
        if (_cursor.isNull(_cursorIndexOfKillShelfLifeHours)) {
          _tmpKillShelfLifeHours = null;
        } else {
          _tmpKillShelfLifeHours = _cursor.getFloat(_cursorIndexOfKillShelfLifeHours);
        }
        // Any non-zero stored integer reads as true, so 2 reads as true just like 1. NULL stays
        // null.
        final Boolean _tmpIsPrintable;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPrintable)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPrintable);
        }
        if (_tmp == null) {
          _tmpIsPrintable = null;
        } else {
          _tmpIsPrintable = _tmp != 0;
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
        final Float _tmpCustomShelfLifeHours;
        if (_cursor.isNull(_cursorIndexOfCustomShelfLifeHours)) {
          _tmpCustomShelfLifeHours = null;
        } else {
          _tmpCustomShelfLifeHours = _cursor.getFloat(_cursorIndexOfCustomShelfLifeHours);
        }
        // The constructor receives 21 values in its parameter order. isRemoved is not one of them
        // and is applied afterwards through setRemoved, so it must be read separately.
        _item = new NomeIngredient(_tmpId,_tmpTenantId,_tmpNutritionalPanelId,_tmpPrintName,_tmpItemCode,_tmpDisplayName,_tmpShelfLifeHours,_tmpNetWeightUom,_tmpNetWeightValue,_tmpImageUrl,_tmpQuantity,_tmpQuantityUom,_tmpDisplayOrder,_tmpSecPrintName,_tmpSecDisplayName,_tmpKillShelfLifeHours,_tmpIsPrintable,_tmpDefrostShelfLifeHours,_tmpThawedShelfLifeHours,_tmpHeatedShelfLifeHours,_tmpCustomShelfLifeHours);
        // isRemoved is decoded with the same rule as isPrintable: NULL gives null, 0 gives false,
        // and anything else gives true.
        final Boolean _tmpIsRemoved;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemoved);
        }
        if (_tmp_1 == null) {
          _tmpIsRemoved = null;
        } else {
          _tmpIsRemoved = _tmp_1 != 0;
        }
        // Sets the removed flag on the object just built, so the returned item matches the stored
        // row in all 22 columns.
        _item.setRemoved(_tmpIsRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query here means both happen even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ImageResult> getImages() {
    // Only rows whose isRemoved is exactly 0 are returned; rows with 1 or NULL are left out.
    final String _sql = "SELECT id,imageUrl FROM NomeIngredient WHERE isRemoved=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction. It is marked successful only after every row has been
    // read, and endTransaction in the outer finally always closes it, even when reading fails.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // The indexes are fixed at 0 and 1 because the SELECT names id and imageUrl in that order;
        // changing the column list means changing these two numbers.
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfImageUrl = 1;
        final List<ImageResult> _result = new ArrayList<ImageResult>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ImageResult _item;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          // Each result pairs a row id with its image URL, and either can be null when the stored
          // column is NULL.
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

  @Override
  public List<String> getRemovedItems() {
    // Returns the id of every row whose isRemoved is exactly 1; a NULL flag is not counted as
    // removed.
    final String _sql = "Select id FROM NomeIngredient WHERE isRemoved=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read is wrapped in a transaction in the same way as getImages: marked successful before
    // returning, and always ended in the outer finally.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final String _item;
          // Column 0 is the only column selected. A row with a NULL id contributes a null entry to
          // the list, so callers may receive null elements.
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

  // Writes the whole list in one transaction, so an exception partway through leaves none of the
  // list's rows committed. An empty list writes nothing.
  @Override
  public void insertAll(final List<? extends NomeIngredient> NomeIngredients) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the replace adapter, so list entries that share a key leave only the last one stored.
      // For example, two objects with id "x" leave the second object's values in the table.
      __insertionAdapterOfNomeIngredient.insert(NomeIngredients);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NomeIngredient obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows returned by handle is not used, so deleting an object whose id
      // matches no row completes without error.
      __deletionAdapterOfNomeIngredient.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NomeIngredient obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is not used here either, so updating an object whose id has no row
      // is a silent no-op.
      __updateAdapterOfNomeIngredient.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NomeIngredient obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single-object insert uses the replace adapter, unlike the varargs overload below. An
      // existing row with the same key is overwritten instead of causing an exception.
      __insertionAdapterOfNomeIngredient.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NomeIngredient... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the abort adapter. If any element conflicts, the exception skips
      // setTransactionSuccessful, so the elements already inserted by this call are rolled back
      // too. For example, with insert(a, b) where b's id already exists, neither a nor b is
      // stored.
      __insertionAdapterOfNomeIngredient_1.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
