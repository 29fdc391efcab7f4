/*
 * Stores and reads recipe rows for a Room database on Android. Writes go through four adapter
 * objects built once in the constructor, which hold the SQL for insert-or-replace,
 * insert-or-abort, delete-by-id and update-by-id and bind a NomeRecipe's nineteen fields to it.
 * Every read and write opens a transaction on the shared RoomDatabase, runs one statement, and
 * marks the transaction successful only after all rows are mapped, so a thrown exception rolls it
 * back. Reads map cursor columns by name into NomeRecipe, NomeIngredient, ScaleValues and several
 * result types, turning SQL NULL into Java null and integer flags into Boolean. The joined queries
 * filter on isRemoved flags, and one query walks the recipe-to-recipe association table with a
 * recursive common table expression.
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

import com.bridabex.goops.database.kiosk.NomeIngredient;
import com.bridabex.goops.database.kiosk.NomeRecipe;
import com.bridabex.goops.database.kiosk.result.Hissho;
import com.bridabex.goops.database.kiosk.result.ImageResult;
import com.bridabex.goops.database.kiosk.result.ItemRecipeResult;
import com.bridabex.goops.database.kiosk.result.RecipeIngredientResult;
import com.bridabex.goops.database.kiosk.result.RecipeRecipeResult;
import com.bridabex.goops.database.kiosk.result.ScaleValues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete data access object for NomeRecipe rows. It implements each abstract operation of
 * NomeRecipeDao with a fixed SQL string, binding arguments by position and reading results by
 * column name. Every method runs inside its own transaction on db, so callers never see a
 * half-applied write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeRecipeDao_Impl extends NomeRecipeDao {
  // Database shared by all four adapters and all queries. Each method begins and ends its
  // transaction here, so the adapters and the query methods all run on the same connection and
  // transaction state.
  private final RoomDatabase db;

  // Insert adapter whose statement replaces an existing row with the same key. Only the
  // single-recipe insert and insertAll use it.
  private final EntityInsertionAdapter<NomeRecipe> insertionAdapterOfNomeRecipe;

  // Insert adapter whose statement fails on a key conflict instead of replacing. Only the varargs
  // insert uses it, so the conflict behaviour depends on which insert overload a caller picks.
  private final EntityInsertionAdapter<NomeRecipe> insertionAdapterOfNomeRecipe_1;

  // Adapter whose delete statement matches on id alone; every other field of the recipe passed in
  // is ignored.
  private final EntityDeletionOrUpdateAdapter<NomeRecipe> deletionAdapterOfNomeRecipe;

  // Adapter for a full-row update keyed by id, writing all nineteen columns back from the recipe
  // passed in.
  private final EntityDeletionOrUpdateAdapter<NomeRecipe> updateAdapterOfNomeRecipe;

  // Builds each adapter once with its SQL text and binding logic. The adapters wrap shared
  // statements that are reused from call to call, so the constructor does no database work itself.
  public NomeRecipeDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfNomeRecipe = new EntityInsertionAdapter<NomeRecipe>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict, OR REPLACE deletes the old row and inserts the new one, so every
        // column takes the new object's value, nulls included. The nineteen placeholders match
        // bind positions 1 to 19 in the column order listed here, and bind below must follow the
        // same order.
        return "INSERT OR REPLACE INTO `NomeRecipe` (`id`,`tenantId`,`printName`,`displayName`,`nutritionalPanelId`,`netWeightValue`,`netWeight`,`netWeightUom`,`secPrintName`,`secDisplayName`,`displayMessage`,`typeId`,`imageUrl`,`minSelection`,`maxSelection`,`servingSize`,`uom`,`includeInRecipeComposition`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeRecipe value) {
        // Each nullable field is checked first: a null value is bound through bindNull, because
        // bindString needs a non-null value. The same pattern repeats for every column below.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTenantId());
        }
        if (value.getPrintName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrintName());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }
        if (value.getNutritionalPanelId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNutritionalPanelId());
        }
        if (value.getNetWeightValue() == null) {
          stmt.bindNull(6);
        } else {
          // netWeightValue goes to a text column at position 6, while netWeight at position 7 is
          // numeric; the record keeps both forms.
          stmt.bindString(6, value.getNetWeightValue());
        }
        if (value.getNetWeight() == null) {
          stmt.bindNull(7);
        } else {
          // The Float is widened to double for bindDouble, for example 1.5f binds as 1.5. The read
          // methods bring it back with getFloat, which narrows it again.
          stmt.bindDouble(7, value.getNetWeight());
        }
        if (value.getNetWeightUom() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNetWeightUom());
        }
        if (value.getSecPrintName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSecPrintName());
        }
        if (value.getSecDisplayName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSecDisplayName());
        }
        if (value.getDisplayMessage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDisplayMessage());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(12);
        } else {
          // typeId, minSelection and maxSelection are Integers bound through bindLong, so they are
          // stored as SQLite integers.
          stmt.bindLong(12, value.getTypeId());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImageUrl());
        }
        if (value.getMinSelection() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getMinSelection());
        }
        if (value.getMaxSelection() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getMaxSelection());
        }
        if (value.getServingSize() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getServingSize());
        }
        if (value.getUom() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUom());
        }
        // Booleans have no SQLite type, so this step encodes them as integers: true becomes 1,
        // false becomes 0, and null stays NULL. For example, Boolean.TRUE binds 1 at position 18.
        final Integer _tmp;
        if (value.getIncludeInRecipeComposition() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIncludeInRecipeComposition() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp);
        }
        // isRemoved uses the same 1/0/NULL encoding. The queries below test isRemoved=1 or
        // isRemoved=0, so a row stored with NULL here matches neither test.
        final Integer _tmp_1;
        if (value.isRemoved() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isRemoved() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_1);
        }
      }
    };
    // Binding here is the same as in the replace adapter; only the conflict clause in the SQL
    // differs.
    this.insertionAdapterOfNomeRecipe_1 = new EntityInsertionAdapter<NomeRecipe>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row whose key already exists fail the statement with a constraint
        // exception. The calling method then never reaches setTransactionSuccessful, so rows
        // already inserted by the same call are rolled back.
        return "INSERT OR ABORT INTO `NomeRecipe` (`id`,`tenantId`,`printName`,`displayName`,`nutritionalPanelId`,`netWeightValue`,`netWeight`,`netWeightUom`,`secPrintName`,`secDisplayName`,`displayMessage`,`typeId`,`imageUrl`,`minSelection`,`maxSelection`,`servingSize`,`uom`,`includeInRecipeComposition`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeRecipe value) {
        // These positions must stay in step with the replace adapter, the update adapter and the
        // cursor readers below. A column added to the table needs a matching change in all of
        // them, or values land in the wrong place.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTenantId());
        }
        if (value.getPrintName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrintName());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }
        if (value.getNutritionalPanelId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNutritionalPanelId());
        }
        if (value.getNetWeightValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNetWeightValue());
        }
        if (value.getNetWeight() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getNetWeight());
        }
        if (value.getNetWeightUom() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNetWeightUom());
        }
        if (value.getSecPrintName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSecPrintName());
        }
        if (value.getSecDisplayName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSecDisplayName());
        }
        if (value.getDisplayMessage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDisplayMessage());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTypeId());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImageUrl());
        }
        if (value.getMinSelection() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getMinSelection());
        }
        if (value.getMaxSelection() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getMaxSelection());
        }
        if (value.getServingSize() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getServingSize());
        }
        if (value.getUom() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUom());
        }
        final Integer _tmp;
        if (value.getIncludeInRecipeComposition() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIncludeInRecipeComposition() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp);
        }
        final Integer _tmp_1;
        if (value.isRemoved() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isRemoved() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_1);
        }
      }
    };
    this.deletionAdapterOfNomeRecipe = new EntityDeletionOrUpdateAdapter<NomeRecipe>(__db) {
      @Override
      public String createQuery() {
        // Only the id column is compared, so deleting works with a recipe object whose other
        // fields are stale or empty.
        return "DELETE FROM `NomeRecipe` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeRecipe value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so a recipe without an id
        // deletes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // The update statement binds twenty values: nineteen for the SET list and one more for the
    // WHERE clause.
    this.updateAdapterOfNomeRecipe = new EntityDeletionOrUpdateAdapter<NomeRecipe>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes id itself, bound to the same value that the WHERE clause matches,
        // so this path never changes a row's key. OR ABORT makes a constraint violation fail the
        // statement. If no row has that id, nothing is written, and unlike the replace insert no
        // row is created.
        return "UPDATE OR ABORT `NomeRecipe` SET `id` = ?,`tenantId` = ?,`printName` = ?,`displayName` = ?,`nutritionalPanelId` = ?,`netWeightValue` = ?,`netWeight` = ?,`netWeightUom` = ?,`secPrintName` = ?,`secDisplayName` = ?,`displayMessage` = ?,`typeId` = ?,`imageUrl` = ?,`minSelection` = ?,`maxSelection` = ?,`servingSize` = ?,`uom` = ?,`includeInRecipeComposition` = ?,`isRemoved` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeRecipe value) {
        // Positions 1 to 19 follow the same column order as the insert statements.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTenantId());
        }
        if (value.getPrintName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrintName());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }
        if (value.getNutritionalPanelId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNutritionalPanelId());
        }
        if (value.getNetWeightValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNetWeightValue());
        }
        if (value.getNetWeight() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getNetWeight());
        }
        if (value.getNetWeightUom() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNetWeightUom());
        }
        if (value.getSecPrintName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSecPrintName());
        }
        if (value.getSecDisplayName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSecDisplayName());
        }
        if (value.getDisplayMessage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDisplayMessage());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTypeId());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImageUrl());
        }
        if (value.getMinSelection() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getMinSelection());
        }
        if (value.getMaxSelection() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getMaxSelection());
        }
        if (value.getServingSize() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getServingSize());
        }
        if (value.getUom() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUom());
        }
        final Integer _tmp;
        if (value.getIncludeInRecipeComposition() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIncludeInRecipeComposition() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp);
        }
        final Integer _tmp_1;
        if (value.isRemoved() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isRemoved() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_1);
        }
        // Position 20 feeds `WHERE id = ?` with the same getId value as position 1. A null id
        // matches no row, so the update has no effect.
        if (value.getId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getId());
        }
      }
    };
  }

  // Returns an empty list because no Room type converter is involved: every field maps straight to
  // a text, numeric or integer-encoded boolean column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts one recipe through the replace adapter, so an existing row with the same key is
  // overwritten rather than reported.
  @Override
  public void insert(final NomeRecipe recipe) {
    // Stops the call if it is made from inside a suspending transaction, before a blocking
    // transaction is opened on this thread.
    db.assertNotSuspendingTransaction();
    // Even a single-statement write is wrapped in a transaction, so the commit and rollback rules
    // match the other methods.
    db.beginTransaction();
    try {
      insertionAdapterOfNomeRecipe.insert(recipe);
      // Marks success only after the insert returned. If insert throws, this line is skipped and
      // endTransaction rolls the write back.
      db.setTransactionSuccessful();
    } finally {
      // Runs in finally so every beginTransaction is paired with an end. The transaction commits
      // only if it was marked successful.
      db.endTransaction();
    }
  }

  // Inserts every recipe in the list within one transaction, each with replace semantics. If any
  // row throws, the earlier rows in the list roll back too. An empty list runs no statement and
  // commits an empty transaction.
  @Override
  public void insertAll(final List<? extends NomeRecipe> recipes) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfNomeRecipe.insert(recipes);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Uses the abort adapter, unlike the two other insert methods. Java picks the fixed-arity
  // overload first, so insert(r) goes through the replace path, while insert(a, b) or an explicit
  // array comes here. A duplicate key in that case fails the whole call and rolls back every row.
  @Override
  public void insert(final NomeRecipe... recipes) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All recipes in the array are inserted in order within one transaction. The first conflict
      // throws, and the transaction is left unmarked.
      insertionAdapterOfNomeRecipe_1.insert(recipes);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Deletes the row whose id equals recipe.getId(); a recipe whose id is not in the table changes
  // nothing and raises no error.
  @Override
  public void delete(final NomeRecipe recipe) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of rows deleted; this method discards that count, so callers
      // cannot tell whether a row was found.
      deletionAdapterOfNomeRecipe.handle(recipe);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Writes all fields of an existing row. When no row has that id, zero rows change and no
  // exception is raised.
  @Override
  public void update(final NomeRecipe recipe) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, as in delete.
      updateAdapterOfNomeRecipe.handle(recipe);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Returns every row, including those marked removed; unlike getImages and getRecipeById, the SQL
  // here has no isRemoved filter.
  @Override
  public List<NomeRecipe> findAll() {
    final String _sql = "SELECT * FROM NomeRecipe";
    // Takes a pooled query object with no bind arguments; it must be released in the finally block
    // below once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // Even reads run in a transaction here, so all rows are read from one state of the database.
    db.beginTransaction();
    try {
      // The false argument returns the cursor as is instead of copying it into memory first, and
      // null means the query has no cancellation signal.
      final Cursor _cursor = DBUtil.query(db, _statement, false, null);
      try {
        // Column positions are looked up by name once before the loop. getColumnIndexOrThrow
        // throws IllegalArgumentException when a name is missing, so a renamed column fails here
        // instead of giving wrong values. With SELECT * the physical column order does not matter.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
        final int _cursorIndexOfPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "printName");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfNutritionalPanelId = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionalPanelId");
        final int _cursorIndexOfNetWeightValue = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeightValue");
        final int _cursorIndexOfNetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeight");
        final int _cursorIndexOfNetWeightUom = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeightUom");
        final int _cursorIndexOfSecPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "secPrintName");
        final int _cursorIndexOfSecDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "secDisplayName");
        final int _cursorIndexOfDisplayMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "displayMessage");
        final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _cursorIndexOfMinSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "minSelection");
        final int _cursorIndexOfMaxSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSelection");
        final int _cursorIndexOfServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "servingSize");
        final int _cursorIndexOfUom = CursorUtil.getColumnIndexOrThrow(_cursor, "uom");
        final int _cursorIndexOfIncludeInRecipeComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "includeInRecipeComposition");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        // getCount sizes the list up front. An empty table gives an empty list, never null.
        final List<NomeRecipe> _result = new ArrayList<NomeRecipe>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final NomeRecipe _item;
          final String _tmpId;
          // Every column is checked with isNull before it is read, so SQL NULL becomes Java null
          // instead of a default such as 0 or an empty string.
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
          final String _tmpPrintName;
          if (_cursor.isNull(_cursorIndexOfPrintName)) {
            _tmpPrintName = null;
          } else {
            _tmpPrintName = _cursor.getString(_cursorIndexOfPrintName);
          }
          final String _tmpDisplayName;
          if (_cursor.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          }
          final String _tmpNutritionalPanelId;
          if (_cursor.isNull(_cursorIndexOfNutritionalPanelId)) {
            _tmpNutritionalPanelId = null;
          } else {
            _tmpNutritionalPanelId = _cursor.getString(_cursorIndexOfNutritionalPanelId);
          }
          final String _tmpNetWeightValue;
          if (_cursor.isNull(_cursorIndexOfNetWeightValue)) {
            _tmpNetWeightValue = null;
          } else {
            _tmpNetWeightValue = _cursor.getString(_cursorIndexOfNetWeightValue);
          }
          // The stored REAL is read as float, for example 2.25 comes back as 2.25f; values with
          // more precision than a float holds are rounded.
          final Float _tmpNetWeight;
          if (_cursor.isNull(_cursorIndexOfNetWeight)) {
            _tmpNetWeight = null;
          } else {
            _tmpNetWeight = _cursor.getFloat(_cursorIndexOfNetWeight);
          }
          final String _tmpNetWeightUom;
          if (_cursor.isNull(_cursorIndexOfNetWeightUom)) {
            _tmpNetWeightUom = null;
          } else {
            _tmpNetWeightUom = _cursor.getString(_cursorIndexOfNetWeightUom);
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
          final String _tmpDisplayMessage;
          if (_cursor.isNull(_cursorIndexOfDisplayMessage)) {
            _tmpDisplayMessage = null;
          } else {
            _tmpDisplayMessage = _cursor.getString(_cursorIndexOfDisplayMessage);
          }
          // typeId comes back through getInt, matching the bindLong used when writing; values
          // outside the int range would not survive the trip.
          final Integer _tmpTypeId;
          if (_cursor.isNull(_cursorIndexOfTypeId)) {
            _tmpTypeId = null;
          } else {
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final Integer _tmpMinSelection;
          if (_cursor.isNull(_cursorIndexOfMinSelection)) {
            _tmpMinSelection = null;
          } else {
            _tmpMinSelection = _cursor.getInt(_cursorIndexOfMinSelection);
          }
          final Integer _tmpMaxSelection;
          if (_cursor.isNull(_cursorIndexOfMaxSelection)) {
            _tmpMaxSelection = null;
          } else {
            _tmpMaxSelection = _cursor.getInt(_cursorIndexOfMaxSelection);
          }
          final Float _tmpServingSize;
          if (_cursor.isNull(_cursorIndexOfServingSize)) {
            _tmpServingSize = null;
          } else {
            _tmpServingSize = _cursor.getFloat(_cursorIndexOfServingSize);
          }
          final String _tmpUom;
          if (_cursor.isNull(_cursorIndexOfUom)) {
            _tmpUom = null;
          } else {
            _tmpUom = _cursor.getString(_cursorIndexOfUom);
          }
          // Decodes the integer flag: 0 becomes false, any other number becomes true (so 1 and 2
          // both become true), and NULL becomes null.
          final Boolean _tmpIncludeInRecipeComposition;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIncludeInRecipeComposition)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIncludeInRecipeComposition);
          }
          if (_tmp == null) {
            _tmpIncludeInRecipeComposition = null;
          } else {
            _tmpIncludeInRecipeComposition = _tmp != 0;
          }
          // The constructor takes eighteen values in table order without isRemoved, which is set
          // on the object next.
          _item = new NomeRecipe(_tmpId,_tmpTenantId,_tmpPrintName,_tmpDisplayName,_tmpNutritionalPanelId,_tmpNetWeightValue,_tmpNetWeight,_tmpNetWeightUom,_tmpSecPrintName,_tmpSecDisplayName,_tmpDisplayMessage,_tmpTypeId,_tmpImageUrl,_tmpMinSelection,_tmpMaxSelection,_tmpServingSize,_tmpUom,_tmpIncludeInRecipeComposition);
          // isRemoved is read after construction because NomeRecipe receives it through a setter
          // rather than the constructor.
          final Integer _tmpIsRemoved;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmpIsRemoved = null;
          } else {
            _tmpIsRemoved = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          final Boolean _tmpIsRemoved_1;
          if (_tmpIsRemoved == null) {
            _tmpIsRemoved_1 = null;
          } else {
            _tmpIsRemoved_1 = _tmpIsRemoved != 0;
          }
          // Leaving out this call would leave the flag at whatever the constructor sets, not at
          // the stored value.
          _item.setRemoved(_tmpIsRemoved_1);
          _result.add(_item);
        }
        // The transaction is marked successful only after every row has been mapped. The finally
        // blocks then close the cursor, release the query and end the transaction, in that order.
        db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before the pooled query is released and before the outer finally
        // ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  // Returns the ids of rows whose isRemoved is exactly 1. Rows with 0 or NULL are not included,
  // and an empty table gives an empty list.
  @Override
  public List<String> getRemovedItems() {
    // Only one column is selected, so the loop reads it by position 0 instead of looking up a
    // name.
    final String _sql = "Select id FROM NomeRecipe WHERE isRemoved=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(db, _statement, false, null);
      try {
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _item;
          // A row with a NULL id adds a null entry instead of being skipped, so the list may
          // contain null.
          if (_cursor.isNull(0)) {
            _item = null;
          } else {
            _item = _cursor.getString(0);
          }
          _result.add(_item);
        }
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  // Returns id and imageUrl pairs for rows with isRemoved=0. A row with a NULL flag appears
  // neither here nor in getRemovedItems.
  @Override
  public List<ImageResult> getImages() {
    final String _sql = "SELECT id,imageUrl FROM NomeRecipe WHERE isRemoved=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(db, _statement, false, null);
      try {
        final List<ImageResult> _result = new ArrayList<ImageResult>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ImageResult _item;
          final String _tmpItem;
          // Columns are read by position: 0 is id and 1 is imageUrl, following the SELECT list.
          // Reordering that list would swap the two constructor arguments.
          if (_cursor.isNull(0)) {
            _tmpItem = null;
          } else {
            _tmpItem = _cursor.getString(0);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(1)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(1);
          }
          // The id goes into the first ImageResult argument and the image url into the second;
          // either may be null.
          _item = new ImageResult(_tmpItem,_tmpImageUrl);
          _result.add(_item);
        }
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  // Looks up one recipe by id, skipping rows marked removed. It returns null when there is no
  // match.
  @Override
  public NomeRecipe getRecipeById(final String id) {
    // The isRemoved =0 filter makes a soft-removed recipe look missing: the row still exists but
    // this method returns null for it.
    final String _sql = "SELECT * FROM NomeRecipe WHERE id=? AND isRemoved =0";
    // Takes a pooled query with one bind slot for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `id=NULL` matches no row, so getRecipeById(null) returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
        final int _cursorIndexOfPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "printName");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfNutritionalPanelId = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionalPanelId");
        final int _cursorIndexOfNetWeightValue = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeightValue");
        final int _cursorIndexOfNetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeight");
        final int _cursorIndexOfNetWeightUom = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeightUom");
        final int _cursorIndexOfSecPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "secPrintName");
        final int _cursorIndexOfSecDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "secDisplayName");
        final int _cursorIndexOfDisplayMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "displayMessage");
        final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _cursorIndexOfMinSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "minSelection");
        final int _cursorIndexOfMaxSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSelection");
        final int _cursorIndexOfServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "servingSize");
        final int _cursorIndexOfUom = CursorUtil.getColumnIndexOrThrow(_cursor, "uom");
        final int _cursorIndexOfIncludeInRecipeComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "includeInRecipeComposition");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final NomeRecipe _result;
        // Only the first row is mapped. If several rows matched, the rest would be ignored, and
        // with no rows the else branch returns null.
        if(_cursor.moveToFirst()) {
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
          final String _tmpPrintName;
          if (_cursor.isNull(_cursorIndexOfPrintName)) {
            _tmpPrintName = null;
          } else {
            _tmpPrintName = _cursor.getString(_cursorIndexOfPrintName);
          }
          final String _tmpDisplayName;
          if (_cursor.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          }
          final String _tmpNutritionalPanelId;
          if (_cursor.isNull(_cursorIndexOfNutritionalPanelId)) {
            _tmpNutritionalPanelId = null;
          } else {
            _tmpNutritionalPanelId = _cursor.getString(_cursorIndexOfNutritionalPanelId);
          }
          final String _tmpNetWeightValue;
          if (_cursor.isNull(_cursorIndexOfNetWeightValue)) {
            _tmpNetWeightValue = null;
          } else {
            _tmpNetWeightValue = _cursor.getString(_cursorIndexOfNetWeightValue);
          }
          final Float _tmpNetWeight;
          if (_cursor.isNull(_cursorIndexOfNetWeight)) {
            _tmpNetWeight = null;
          } else {
            _tmpNetWeight = _cursor.getFloat(_cursorIndexOfNetWeight);
          }
          final String _tmpNetWeightUom;
          if (_cursor.isNull(_cursorIndexOfNetWeightUom)) {
            _tmpNetWeightUom = null;
          } else {
            _tmpNetWeightUom = _cursor.getString(_cursorIndexOfNetWeightUom);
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
          final String _tmpDisplayMessage;
          if (_cursor.isNull(_cursorIndexOfDisplayMessage)) {
            _tmpDisplayMessage = null;
          } else {
            _tmpDisplayMessage = _cursor.getString(_cursorIndexOfDisplayMessage);
          }
          final Integer _tmpTypeId;
          if (_cursor.isNull(_cursorIndexOfTypeId)) {
            _tmpTypeId = null;
          } else {
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final Integer _tmpMinSelection;
          if (_cursor.isNull(_cursorIndexOfMinSelection)) {
            _tmpMinSelection = null;
          } else {
            _tmpMinSelection = _cursor.getInt(_cursorIndexOfMinSelection);
          }
          final Integer _tmpMaxSelection;
          if (_cursor.isNull(_cursorIndexOfMaxSelection)) {
            _tmpMaxSelection = null;
          } else {
            _tmpMaxSelection = _cursor.getInt(_cursorIndexOfMaxSelection);
          }
          final Float _tmpServingSize;
          if (_cursor.isNull(_cursorIndexOfServingSize)) {
            _tmpServingSize = null;
          } else {
            _tmpServingSize = _cursor.getFloat(_cursorIndexOfServingSize);
          }
          final String _tmpUom;
          if (_cursor.isNull(_cursorIndexOfUom)) {
            _tmpUom = null;
          } else {
            _tmpUom = _cursor.getString(_cursorIndexOfUom);
          }
          final Boolean _tmpIncludeInRecipeComposition;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIncludeInRecipeComposition)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIncludeInRecipeComposition);
          }
          if (_tmp == null) {
            _tmpIncludeInRecipeComposition = null;
          } else {
            _tmpIncludeInRecipeComposition = _tmp != 0;
          }
          // Built from the same eighteen values as in findAll, with isRemoved applied afterwards.
          _result = new NomeRecipe(_tmpId,_tmpTenantId,_tmpPrintName,_tmpDisplayName,_tmpNutritionalPanelId,_tmpNetWeightValue,_tmpNetWeight,_tmpNetWeightUom,_tmpSecPrintName,_tmpSecDisplayName,_tmpDisplayMessage,_tmpTypeId,_tmpImageUrl,_tmpMinSelection,_tmpMaxSelection,_tmpServingSize,_tmpUom,_tmpIncludeInRecipeComposition);
          final Integer _tmpIsRemoved;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmpIsRemoved = null;
          } else {
            _tmpIsRemoved = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          final Boolean _tmpIsRemoved_1;
          if (_tmpIsRemoved == null) {
            _tmpIsRemoved_1 = null;
          } else {
            _tmpIsRemoved_1 = _tmpIsRemoved != 0;
          }
          _result.setRemoved(_tmpIsRemoved_1);
        } else {
          // No matching row, or a row marked removed, gives null.
          _result = null;
        }
        // A lookup that finds nothing still commits, so a null result is not an error.
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  // Walks the recipe-to-recipe association table from one recipe and returns every association
  // reached, as recipeId and assignedRecipeId pairs.
  @Override
  public List<Hissho> getAllAssignedRecipes(final String recipeId) {
    // The first SELECT seeds RecipeTree with the associations whose recipeId is the argument. The
    // second repeatedly adds associations whose recipeId equals an assignedRecipeId already in the
    // tree. With rows (A,B), (B,C), (B,D), (X,Y) and argument A, the result is (A,B), (B,C),
    // (B,D), and (X,Y) is never reached. UNION ALL keeps duplicates, so a sub-recipe reached by
    // two paths appears once per path. There is no isRemoved filter and no join to NomeRecipe, so
    // the pairs come straight from the association table.
    final String _sql = "WITH RECURSIVE RecipeTree AS (SELECT recipeRecipeAssoc.recipeId,recipeRecipeAssoc.assignedRecipeId FROM NomeRecipeRecipeAssoc recipeRecipeAssoc WHERE recipeRecipeAssoc.recipeId=? \n"
            + "UNION ALL SELECT recipeRecipeAssoc2.recipeId,recipeRecipeAssoc2.assignedRecipeId FROM NomeRecipeRecipeAssoc recipeRecipeAssoc2, RecipeTree recipeTree \n"
            + "WHERE recipeRecipeAssoc2.recipeId=recipeTree.assignedRecipeId ) \n"
            + "SELECT * FROM RecipeTree recipeTree";
    // One bind slot for the starting recipe id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null recipeId binds NULL; the seed SELECT then matches nothing and the result is an empty
    // list.
    if (recipeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recipeId);
    }
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(db, _statement, false, null);
      try {
        // The names come from the columns the recursive query selects, not from NomeRecipe.
        final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
        final int _cursorIndexOfAssignedRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedRecipeId");
        final List<Hissho> _result = new ArrayList<Hissho>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Hissho _item;
          final String _tmpRecipeId;
          if (_cursor.isNull(_cursorIndexOfRecipeId)) {
            _tmpRecipeId = null;
          } else {
            _tmpRecipeId = _cursor.getString(_cursorIndexOfRecipeId);
          }
          final String _tmpAssignedRecipeId;
          if (_cursor.isNull(_cursorIndexOfAssignedRecipeId)) {
            _tmpAssignedRecipeId = null;
          } else {
            _tmpAssignedRecipeId = _cursor.getString(_cursorIndexOfAssignedRecipeId);
          }
          // Each Hissho is built from one pair in the order recipeId then assignedRecipeId; either
          // value may be null.
          _item = new Hissho(_tmpRecipeId,_tmpAssignedRecipeId);
          _result.add(_item);
        }
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  // Returns the ingredients of one recipe, each with the display name, quantity, order and unit
  // that the association row gives it.
  @Override
  public List<RecipeIngredientResult> getRecipeIngredients(final String itemId) {
    // Only association rows whose ingredient and recipe both exist survive the two inner joins,
    // and all three isRemoved flags must equal 0; a NULL flag in any of them drops the row. The
    // association's displayName, secDisplayName, quantity, displayOrder and uom are renamed
    // because NomeIngredient has columns of the same names, and lookup by name would otherwise
    // find the wrong one. No recipe columns are selected.
    final String _sql = "SELECT ingredient.*,recipeIngredientAssoc.displayName as ingredientDisplayName,recipeIngredientAssoc.secDisplayName as ingredientSecDisplayName, recipeIngredientAssoc.quantity AS ingredientAssocQuantity, recipeIngredientAssoc.displayOrder AS ingredientAssocOrder,recipeIngredientAssoc.uom AS ingredientAssocUom from NomeIngredient ingredient "
            + "INNER JOIN NomeRecipeIngredientAssoc recipeIngredientAssoc ON recipeIngredientAssoc.ingredientId = ingredient.id INNER JOIN NomeRecipe recipe ON recipe.id= recipeIngredientAssoc.recipeId WHERE recipeIngredientAssoc.recipeId=?  AND recipe.id=? AND recipe.isRemoved = 0 AND recipeIngredientAssoc.isRemoved=0 AND ingredient.isRemoved=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same id fills both placeholders
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    _argIndex = 2;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    // Both placeholders are bound before the transaction opens; a null itemId puts NULL in both
    // and gives an empty list.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(db, _statement, false, null);
      try {
        // Unaliased names resolve to the ingredient's own columns. For example, "quantity" here is
        // NomeIngredient.quantity, while the association's quantity is read through
        // ingredientAssocQuantity.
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
        final int _cursorIndexOfIngredientDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientDisplayName");
        final int _cursorIndexOfIngredientSecDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientSecDisplayName");
        final int _cursorIndexOfIngredientAssocQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientAssocQuantity");
        final int _cursorIndexOfIngredientAssocOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientAssocOrder");
        final int _cursorIndexOfIngredientAssocUom = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientAssocUom");
        // Each result pairs a NomeIngredient with values from the association row that links it to
        // this recipe.
        final List<RecipeIngredientResult> _result = new ArrayList<RecipeIngredientResult>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final RecipeIngredientResult _item;
          final NomeIngredient _tmpNomeIngredient;
          // The ingredient is set to null only when all twenty-two of its columns are NULL. A
          // single non-null column, such as a lone id, is enough to build the object with every
          // other field null.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTenantId) && _cursor.isNull(_cursorIndexOfNutritionalPanelId) && _cursor.isNull(_cursorIndexOfPrintName) && _cursor.isNull(_cursorIndexOfItemCode) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfShelfLifeHours) && _cursor.isNull(_cursorIndexOfNetWeightUom) && _cursor.isNull(_cursorIndexOfNetWeightValue) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfQuantity) && _cursor.isNull(_cursorIndexOfQuantityUom) && _cursor.isNull(_cursorIndexOfDisplayOrder) && _cursor.isNull(_cursorIndexOfSecPrintName) && _cursor.isNull(_cursorIndexOfSecDisplayName) && _cursor.isNull(_cursorIndexOfKillShelfLifeHours) && _cursor.isNull(_cursorIndexOfIsPrintable) && _cursor.isNull(_cursorIndexOfDefrostShelfLifeHours) && _cursor.isNull(_cursorIndexOfThawedShelfLifeHours) && _cursor.isNull(_cursorIndexOfHeatedShelfLifeHours) && _cursor.isNull(_cursorIndexOfCustomShelfLifeHours) && _cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmpNomeIngredient = null;
          } else {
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
            // Shelf-life hours and quantity are read as float, matching the Float fields of
            // NomeIngredient.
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
            // isPrintable uses the same integer encoding: 0 becomes false, any other number
            // becomes true, and NULL becomes null.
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
            // Twenty-one values go to the constructor in the order it expects, which differs from
            // the NomeRecipe order: nutritionalPanelId comes before printName. isRemoved is set
            // afterwards.
            _tmpNomeIngredient = new NomeIngredient(_tmpId,_tmpTenantId,_tmpNutritionalPanelId,_tmpPrintName,_tmpItemCode,_tmpDisplayName,_tmpShelfLifeHours,_tmpNetWeightUom,_tmpNetWeightValue,_tmpImageUrl,_tmpQuantity,_tmpQuantityUom,_tmpDisplayOrder,_tmpSecPrintName,_tmpSecDisplayName,_tmpKillShelfLifeHours,_tmpIsPrintable,_tmpDefrostShelfLifeHours,_tmpThawedShelfLifeHours,_tmpHeatedShelfLifeHours,_tmpCustomShelfLifeHours);
            final Integer _tmpIsRemoved;
            if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
              _tmpIsRemoved = null;
            } else {
              _tmpIsRemoved = _cursor.getInt(_cursorIndexOfIsRemoved);
            }
            final Boolean _tmpIsRemoved_1;
            if (_tmpIsRemoved == null) {
              _tmpIsRemoved_1 = null;
            } else {
              _tmpIsRemoved_1 = _tmpIsRemoved != 0;
            }
            // The flag is set only on a built ingredient; when the ingredient is null this block
            // is skipped entirely.
            _tmpNomeIngredient.setRemoved(_tmpIsRemoved_1);
          }
          // The association values are read outside the null check, so they are filled even when
          // the ingredient object is null.
          final String _tmpIngredientDisplayName;
          if (_cursor.isNull(_cursorIndexOfIngredientDisplayName)) {
            _tmpIngredientDisplayName = null;
          } else {
            _tmpIngredientDisplayName = _cursor.getString(_cursorIndexOfIngredientDisplayName);
          }
          final String _tmpIngredientSecDisplayName;
          if (_cursor.isNull(_cursorIndexOfIngredientSecDisplayName)) {
            _tmpIngredientSecDisplayName = null;
          } else {
            _tmpIngredientSecDisplayName = _cursor.getString(_cursorIndexOfIngredientSecDisplayName);
          }
          final Float _tmpIngredientAssocQuantity;
          if (_cursor.isNull(_cursorIndexOfIngredientAssocQuantity)) {
            _tmpIngredientAssocQuantity = null;
          } else {
            _tmpIngredientAssocQuantity = _cursor.getFloat(_cursorIndexOfIngredientAssocQuantity);
          }
          final Integer _tmpIngredientAssocOrder;
          if (_cursor.isNull(_cursorIndexOfIngredientAssocOrder)) {
            _tmpIngredientAssocOrder = null;
          } else {
            _tmpIngredientAssocOrder = _cursor.getInt(_cursorIndexOfIngredientAssocOrder);
          }
          final String _tmpIngredientAssocUom;
          if (_cursor.isNull(_cursorIndexOfIngredientAssocUom)) {
            _tmpIngredientAssocUom = null;
          } else {
            _tmpIngredientAssocUom = _cursor.getString(_cursorIndexOfIngredientAssocUom);
          }
          // The sixth constructor argument gets no column from this query and is null on every
          // result; the association's unit goes last.
          _item = new RecipeIngredientResult(_tmpNomeIngredient,_tmpIngredientDisplayName,_tmpIngredientSecDisplayName,_tmpIngredientAssocQuantity,_tmpIngredientAssocOrder,null,_tmpIngredientAssocUom);
          _result.add(_item);
        }
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  // Returns the recipes directly assigned to one recipe, one level deep, each with its display
  // names, factor, factor unit and display order from the association row. Nested assignments are
  // not followed here; getAllAssignedRecipes does that.
  @Override
  public List<RecipeRecipeResult> getRecipeRecipe(final String itemId) {
    // The join on assignedRecipeId makes the returned recipe columns describe the child recipe.
    // The unqualified recipeId in WHERE resolves to the association table, since NomeRecipe has no
    // such column. The association's displayName, secDisplayName and displayOrder are renamed so
    // they do not collide with the recipe's own columns in lookup by name.
    final String _sql = "SELECT recipe.*,recipeAssoc.displayName as recipeDisplayName,recipeAssoc.secDisplayName as recipeSecDisplayName, recipeAssoc.factor AS recipeAssocFactor, recipeAssoc.factorUom AS recipeAssocFactorUom, recipeAssoc.displayOrder AS recipeDisplayOrder FROM NomeRecipe recipe INNER JOIN NomeRecipeRecipeAssoc recipeAssoc ON recipe.id = recipeAssoc.assignedRecipeId  WHERE recipeId=? AND recipe.isRemoved =0 AND recipeAssoc.isRemoved=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null itemId binds NULL and matches no association, so the result is empty.
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(db, _statement, false, null);
      try {
        // Names without an alias resolve to the child recipe's columns from recipe.*.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
        final int _cursorIndexOfPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "printName");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfNutritionalPanelId = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionalPanelId");
        final int _cursorIndexOfNetWeightValue = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeightValue");
        final int _cursorIndexOfNetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeight");
        final int _cursorIndexOfNetWeightUom = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeightUom");
        final int _cursorIndexOfSecPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "secPrintName");
        final int _cursorIndexOfSecDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "secDisplayName");
        final int _cursorIndexOfDisplayMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "displayMessage");
        final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _cursorIndexOfMinSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "minSelection");
        final int _cursorIndexOfMaxSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSelection");
        final int _cursorIndexOfServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "servingSize");
        final int _cursorIndexOfUom = CursorUtil.getColumnIndexOrThrow(_cursor, "uom");
        final int _cursorIndexOfIncludeInRecipeComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "includeInRecipeComposition");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfRecipeDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeDisplayName");
        final int _cursorIndexOfRecipeSecDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeSecDisplayName");
        final int _cursorIndexOfRecipeAssocFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeAssocFactor");
        final int _cursorIndexOfRecipeAssocFactorUom = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeAssocFactorUom");
        final int _cursorIndexOfRecipeDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeDisplayOrder");
        // Results keep cursor order; the query has no ORDER BY, so sorting by recipeDisplayOrder
        // is up to the caller.
        final List<RecipeRecipeResult> _result = new ArrayList<RecipeRecipeResult>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final RecipeRecipeResult _item;
          final NomeRecipe _tmpNomeRecipe;
          // The child recipe is null only when all nineteen recipe columns are NULL; any single
          // non-null column builds the object.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTenantId) && _cursor.isNull(_cursorIndexOfPrintName) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfNutritionalPanelId) && _cursor.isNull(_cursorIndexOfNetWeightValue) && _cursor.isNull(_cursorIndexOfNetWeight) && _cursor.isNull(_cursorIndexOfNetWeightUom) && _cursor.isNull(_cursorIndexOfSecPrintName) && _cursor.isNull(_cursorIndexOfSecDisplayName) && _cursor.isNull(_cursorIndexOfDisplayMessage) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfMinSelection) && _cursor.isNull(_cursorIndexOfMaxSelection) && _cursor.isNull(_cursorIndexOfServingSize) && _cursor.isNull(_cursorIndexOfUom) && _cursor.isNull(_cursorIndexOfIncludeInRecipeComposition) && _cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmpNomeRecipe = null;
          } else {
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
            final String _tmpPrintName;
            if (_cursor.isNull(_cursorIndexOfPrintName)) {
              _tmpPrintName = null;
            } else {
              _tmpPrintName = _cursor.getString(_cursorIndexOfPrintName);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpNutritionalPanelId;
            if (_cursor.isNull(_cursorIndexOfNutritionalPanelId)) {
              _tmpNutritionalPanelId = null;
            } else {
              _tmpNutritionalPanelId = _cursor.getString(_cursorIndexOfNutritionalPanelId);
            }
            final String _tmpNetWeightValue;
            if (_cursor.isNull(_cursorIndexOfNetWeightValue)) {
              _tmpNetWeightValue = null;
            } else {
              _tmpNetWeightValue = _cursor.getString(_cursorIndexOfNetWeightValue);
            }
            final Float _tmpNetWeight;
            if (_cursor.isNull(_cursorIndexOfNetWeight)) {
              _tmpNetWeight = null;
            } else {
              _tmpNetWeight = _cursor.getFloat(_cursorIndexOfNetWeight);
            }
            final String _tmpNetWeightUom;
            if (_cursor.isNull(_cursorIndexOfNetWeightUom)) {
              _tmpNetWeightUom = null;
            } else {
              _tmpNetWeightUom = _cursor.getString(_cursorIndexOfNetWeightUom);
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
            final String _tmpDisplayMessage;
            if (_cursor.isNull(_cursorIndexOfDisplayMessage)) {
              _tmpDisplayMessage = null;
            } else {
              _tmpDisplayMessage = _cursor.getString(_cursorIndexOfDisplayMessage);
            }
            final Integer _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final Integer _tmpMinSelection;
            if (_cursor.isNull(_cursorIndexOfMinSelection)) {
              _tmpMinSelection = null;
            } else {
              _tmpMinSelection = _cursor.getInt(_cursorIndexOfMinSelection);
            }
            final Integer _tmpMaxSelection;
            if (_cursor.isNull(_cursorIndexOfMaxSelection)) {
              _tmpMaxSelection = null;
            } else {
              _tmpMaxSelection = _cursor.getInt(_cursorIndexOfMaxSelection);
            }
            final Float _tmpServingSize;
            if (_cursor.isNull(_cursorIndexOfServingSize)) {
              _tmpServingSize = null;
            } else {
              _tmpServingSize = _cursor.getFloat(_cursorIndexOfServingSize);
            }
            final String _tmpUom;
            if (_cursor.isNull(_cursorIndexOfUom)) {
              _tmpUom = null;
            } else {
              _tmpUom = _cursor.getString(_cursorIndexOfUom);
            }
            final Boolean _tmpIncludeInRecipeComposition;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIncludeInRecipeComposition)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIncludeInRecipeComposition);
            }
            if (_tmp == null) {
              _tmpIncludeInRecipeComposition = null;
            } else {
              _tmpIncludeInRecipeComposition = _tmp != 0;
            }
            // Built from the child's eighteen stored values; isRemoved is applied on the next
            // lines.
            _tmpNomeRecipe = new NomeRecipe(_tmpId,_tmpTenantId,_tmpPrintName,_tmpDisplayName,_tmpNutritionalPanelId,_tmpNetWeightValue,_tmpNetWeight,_tmpNetWeightUom,_tmpSecPrintName,_tmpSecDisplayName,_tmpDisplayMessage,_tmpTypeId,_tmpImageUrl,_tmpMinSelection,_tmpMaxSelection,_tmpServingSize,_tmpUom,_tmpIncludeInRecipeComposition);
            final Integer _tmpIsRemoved;
            if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
              _tmpIsRemoved = null;
            } else {
              _tmpIsRemoved = _cursor.getInt(_cursorIndexOfIsRemoved);
            }
            final Boolean _tmpIsRemoved_1;
            if (_tmpIsRemoved == null) {
              _tmpIsRemoved_1 = null;
            } else {
              _tmpIsRemoved_1 = _tmpIsRemoved != 0;
            }
            _tmpNomeRecipe.setRemoved(_tmpIsRemoved_1);
          }
          // The association-level values are read whether or not a recipe object was built.
          final String _tmpRecipeDisplayName;
          if (_cursor.isNull(_cursorIndexOfRecipeDisplayName)) {
            _tmpRecipeDisplayName = null;
          } else {
            _tmpRecipeDisplayName = _cursor.getString(_cursorIndexOfRecipeDisplayName);
          }
          final String _tmpRecipeSecDisplayName;
          if (_cursor.isNull(_cursorIndexOfRecipeSecDisplayName)) {
            _tmpRecipeSecDisplayName = null;
          } else {
            _tmpRecipeSecDisplayName = _cursor.getString(_cursorIndexOfRecipeSecDisplayName);
          }
          // The factor is read as float; its unit comes from recipeAssocFactorUom.
          final Float _tmpRecipeAssocFactor;
          if (_cursor.isNull(_cursorIndexOfRecipeAssocFactor)) {
            _tmpRecipeAssocFactor = null;
          } else {
            _tmpRecipeAssocFactor = _cursor.getFloat(_cursorIndexOfRecipeAssocFactor);
          }
          final String _tmpRecipeAssocFactorUom;
          if (_cursor.isNull(_cursorIndexOfRecipeAssocFactorUom)) {
            _tmpRecipeAssocFactorUom = null;
          } else {
            _tmpRecipeAssocFactorUom = _cursor.getString(_cursorIndexOfRecipeAssocFactorUom);
          }
          final Integer _tmpRecipeDisplayOrder;
          if (_cursor.isNull(_cursorIndexOfRecipeDisplayOrder)) {
            _tmpRecipeDisplayOrder = null;
          } else {
            _tmpRecipeDisplayOrder = _cursor.getInt(_cursorIndexOfRecipeDisplayOrder);
          }
          // The sixth constructor argument has no source column and is always null here, while the
          // display order goes last.
          _item = new RecipeRecipeResult(_tmpNomeRecipe,_tmpRecipeDisplayName,_tmpRecipeSecDisplayName,_tmpRecipeAssocFactor,_tmpRecipeAssocFactorUom,null,_tmpRecipeDisplayOrder);
          _result.add(_item);
        }
        // Success is marked only after every row has been mapped; an exception while mapping rolls
        // the read transaction back.
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  // Returns the recipes assigned to an item, each with the assignment's own names, display order
  // and scale settings.
  @Override
  public List<ItemRecipeResult> getRecipeForItem(final String itemId) {
    // The join to NomeItem on variantParentId keeps an association only if at least one item row
    // names itemId as its variant parent; without such a row the result is empty. Several item
    // rows with the same variantParentId would repeat each association row, and Group by
    // itemRecipeAssoc.id collapses them back to one. For example, two variants under parent P give
    // one result per association, not two. The association id is renamed so it does not clash with
    // recipe.id.
    final String _sql = "SELECT recipe.*,itemRecipeAssoc.id  As itemAssignedRecipeId, itemRecipeAssoc.displayOrder as recipeDisplayOrder,"
            + "itemRecipeAssoc.displayName as itemAssignedDisplayName,itemRecipeAssoc.secDisplayName as itemAssignedSecDisplayName,itemRecipeAssoc.printName as itemAssignedPrintName,itemRecipeAssoc.secPrintName as itemAssignedSecPrintName, itemRecipeAssoc.enableForScale as enableForScale, itemRecipeAssoc.scalePricePerUoM as scalePricePerUoM, itemRecipeAssoc.scaleCurrencyKey as scaleCurrencyKey, itemRecipeAssoc.scaleWeight as scaleWeight, itemRecipeAssoc.scaleUoM as scaleUoM, itemRecipeAssoc.scaleBarcode as scaleBarcode, recipe.netWeightUom as itemNetWeightUom FROM NomeRecipe recipe INNER JOIN NomeItemRecipeAssoc itemRecipeAssoc ON recipe.id=itemRecipeAssoc.recipeId  "
            + " INNER JOIN NomeItem nomeItem ON itemRecipeAssoc.itemId = nomeItem.variantParentId "
            + " WHERE  itemRecipeAssoc.itemId=? AND  itemRecipeAssoc.isRemoved=0 AND recipe.isRemoved=0 Group by itemRecipeAssoc.id";
    // One bind slot; a null itemId binds NULL and returns an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
        final int _cursorIndexOfPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "printName");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfNutritionalPanelId = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionalPanelId");
        final int _cursorIndexOfNetWeightValue = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeightValue");
        final int _cursorIndexOfNetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeight");
        final int _cursorIndexOfNetWeightUom = CursorUtil.getColumnIndexOrThrow(_cursor, "netWeightUom");
        final int _cursorIndexOfSecPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "secPrintName");
        final int _cursorIndexOfSecDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "secDisplayName");
        final int _cursorIndexOfDisplayMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "displayMessage");
        final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _cursorIndexOfMinSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "minSelection");
        final int _cursorIndexOfMaxSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSelection");
        final int _cursorIndexOfServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "servingSize");
        final int _cursorIndexOfUom = CursorUtil.getColumnIndexOrThrow(_cursor, "uom");
        final int _cursorIndexOfIncludeInRecipeComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "includeInRecipeComposition");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        // Aliased association columns are looked up by their new names, so the recipe's id,
        // displayName and printName still resolve to recipe.*.
        final int _cursorIndexOfItemAssignedRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemAssignedRecipeId");
        final int _cursorIndexOfRecipeDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeDisplayOrder");
        final int _cursorIndexOfItemAssignedDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemAssignedDisplayName");
        final int _cursorIndexOfItemAssignedSecDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemAssignedSecDisplayName");
        final int _cursorIndexOfItemAssignedPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemAssignedPrintName");
        final int _cursorIndexOfItemAssignedSecPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemAssignedSecPrintName");
        final int _cursorIndexOfEnableForScale = CursorUtil.getColumnIndexOrThrow(_cursor, "enableForScale");
        final int _cursorIndexOfScalePricePerUoM = CursorUtil.getColumnIndexOrThrow(_cursor, "scalePricePerUoM");
        final int _cursorIndexOfScaleCurrencyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleCurrencyKey");
        final int _cursorIndexOfScaleWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleWeight");
        final int _cursorIndexOfScaleUoM = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleUoM");
        final int _cursorIndexOfScaleBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleBarcode");
        // itemNetWeightUom holds the same value as the recipe's netWeightUom, read a second time
        // under its own name so ScaleValues can take it separately.
        final int _cursorIndexOfNetWeightUom_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "itemNetWeightUom");
        final List<ItemRecipeResult> _result = new ArrayList<ItemRecipeResult>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ItemRecipeResult _item;
          // Association values are read first and are filled whether or not the recipe object
          // turns out null.
          final String _tmpItemAssignedRecipeId;
          if (_cursor.isNull(_cursorIndexOfItemAssignedRecipeId)) {
            _tmpItemAssignedRecipeId = null;
          } else {
            _tmpItemAssignedRecipeId = _cursor.getString(_cursorIndexOfItemAssignedRecipeId);
          }
          final Integer _tmpRecipeDisplayOrder;
          if (_cursor.isNull(_cursorIndexOfRecipeDisplayOrder)) {
            _tmpRecipeDisplayOrder = null;
          } else {
            _tmpRecipeDisplayOrder = _cursor.getInt(_cursorIndexOfRecipeDisplayOrder);
          }
          final String _tmpItemAssignedDisplayName;
          if (_cursor.isNull(_cursorIndexOfItemAssignedDisplayName)) {
            _tmpItemAssignedDisplayName = null;
          } else {
            _tmpItemAssignedDisplayName = _cursor.getString(_cursorIndexOfItemAssignedDisplayName);
          }
          final String _tmpItemAssignedSecDisplayName;
          if (_cursor.isNull(_cursorIndexOfItemAssignedSecDisplayName)) {
            _tmpItemAssignedSecDisplayName = null;
          } else {
            _tmpItemAssignedSecDisplayName = _cursor.getString(_cursorIndexOfItemAssignedSecDisplayName);
          }
          final String _tmpItemAssignedPrintName;
          if (_cursor.isNull(_cursorIndexOfItemAssignedPrintName)) {
            _tmpItemAssignedPrintName = null;
          } else {
            _tmpItemAssignedPrintName = _cursor.getString(_cursorIndexOfItemAssignedPrintName);
          }
          final String _tmpItemAssignedSecPrintName;
          if (_cursor.isNull(_cursorIndexOfItemAssignedSecPrintName)) {
            _tmpItemAssignedSecPrintName = null;
          } else {
            _tmpItemAssignedSecPrintName = _cursor.getString(_cursorIndexOfItemAssignedSecPrintName);
          }
          final NomeRecipe _tmpNomeRecipe;
          // The recipe is null only when all nineteen of its columns are NULL; any single non-null
          // column builds it.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTenantId) && _cursor.isNull(_cursorIndexOfPrintName) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfNutritionalPanelId) && _cursor.isNull(_cursorIndexOfNetWeightValue) && _cursor.isNull(_cursorIndexOfNetWeight) && _cursor.isNull(_cursorIndexOfNetWeightUom) && _cursor.isNull(_cursorIndexOfSecPrintName) && _cursor.isNull(_cursorIndexOfSecDisplayName) && _cursor.isNull(_cursorIndexOfDisplayMessage) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfMinSelection) && _cursor.isNull(_cursorIndexOfMaxSelection) && _cursor.isNull(_cursorIndexOfServingSize) && _cursor.isNull(_cursorIndexOfUom) && _cursor.isNull(_cursorIndexOfIncludeInRecipeComposition) && _cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmpNomeRecipe = null;
          } else {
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
            final String _tmpPrintName;
            if (_cursor.isNull(_cursorIndexOfPrintName)) {
              _tmpPrintName = null;
            } else {
              _tmpPrintName = _cursor.getString(_cursorIndexOfPrintName);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpNutritionalPanelId;
            if (_cursor.isNull(_cursorIndexOfNutritionalPanelId)) {
              _tmpNutritionalPanelId = null;
            } else {
              _tmpNutritionalPanelId = _cursor.getString(_cursorIndexOfNutritionalPanelId);
            }
            final String _tmpNetWeightValue;
            if (_cursor.isNull(_cursorIndexOfNetWeightValue)) {
              _tmpNetWeightValue = null;
            } else {
              _tmpNetWeightValue = _cursor.getString(_cursorIndexOfNetWeightValue);
            }
            final Float _tmpNetWeight;
            if (_cursor.isNull(_cursorIndexOfNetWeight)) {
              _tmpNetWeight = null;
            } else {
              _tmpNetWeight = _cursor.getFloat(_cursorIndexOfNetWeight);
            }
            final String _tmpNetWeightUom;
            if (_cursor.isNull(_cursorIndexOfNetWeightUom)) {
              _tmpNetWeightUom = null;
            } else {
              _tmpNetWeightUom = _cursor.getString(_cursorIndexOfNetWeightUom);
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
            final String _tmpDisplayMessage;
            if (_cursor.isNull(_cursorIndexOfDisplayMessage)) {
              _tmpDisplayMessage = null;
            } else {
              _tmpDisplayMessage = _cursor.getString(_cursorIndexOfDisplayMessage);
            }
            final Integer _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final Integer _tmpMinSelection;
            if (_cursor.isNull(_cursorIndexOfMinSelection)) {
              _tmpMinSelection = null;
            } else {
              _tmpMinSelection = _cursor.getInt(_cursorIndexOfMinSelection);
            }
            final Integer _tmpMaxSelection;
            if (_cursor.isNull(_cursorIndexOfMaxSelection)) {
              _tmpMaxSelection = null;
            } else {
              _tmpMaxSelection = _cursor.getInt(_cursorIndexOfMaxSelection);
            }
            final Float _tmpServingSize;
            if (_cursor.isNull(_cursorIndexOfServingSize)) {
              _tmpServingSize = null;
            } else {
              _tmpServingSize = _cursor.getFloat(_cursorIndexOfServingSize);
            }
            final String _tmpUom;
            if (_cursor.isNull(_cursorIndexOfUom)) {
              _tmpUom = null;
            } else {
              _tmpUom = _cursor.getString(_cursorIndexOfUom);
            }
            final Boolean _tmpIncludeInRecipeComposition;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIncludeInRecipeComposition)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIncludeInRecipeComposition);
            }
            if (_tmp == null) {
              _tmpIncludeInRecipeComposition = null;
            } else {
              _tmpIncludeInRecipeComposition = _tmp != 0;
            }
            // Same eighteen-argument construction as the other readers, with the removal flag set
            // afterwards.
            _tmpNomeRecipe = new NomeRecipe(_tmpId,_tmpTenantId,_tmpPrintName,_tmpDisplayName,_tmpNutritionalPanelId,_tmpNetWeightValue,_tmpNetWeight,_tmpNetWeightUom,_tmpSecPrintName,_tmpSecDisplayName,_tmpDisplayMessage,_tmpTypeId,_tmpImageUrl,_tmpMinSelection,_tmpMaxSelection,_tmpServingSize,_tmpUom,_tmpIncludeInRecipeComposition);
            final Integer _tmpIsRemoved;
            if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
              _tmpIsRemoved = null;
            } else {
              _tmpIsRemoved = _cursor.getInt(_cursorIndexOfIsRemoved);
            }
            final Boolean _tmpIsRemoved_1;
            if (_tmpIsRemoved == null) {
              _tmpIsRemoved_1 = null;
            } else {
              _tmpIsRemoved_1 = _tmpIsRemoved != 0;
            }
            _tmpNomeRecipe.setRemoved(_tmpIsRemoved_1);
          }
          final ScaleValues _tmpScaleValues;
          // ScaleValues is null only when all seven of its columns are NULL. Because the seventh
          // copies recipe.netWeightUom, a recipe with netWeightUom "g" and no scale settings still
          // gets a ScaleValues whose scale fields are null and whose unit is "g".
          if (_cursor.isNull(_cursorIndexOfEnableForScale) && _cursor.isNull(_cursorIndexOfScalePricePerUoM) && _cursor.isNull(_cursorIndexOfScaleCurrencyKey) && _cursor.isNull(_cursorIndexOfScaleWeight) && _cursor.isNull(_cursorIndexOfScaleUoM) && _cursor.isNull(_cursorIndexOfScaleBarcode) && _cursor.isNull(_cursorIndexOfNetWeightUom_1)) {
            _tmpScaleValues = null;
          } else {
            final Boolean _tmpEnableForScale;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEnableForScale)) {
              _tmp_1 = null;
            } else {
              // enableForScale is decoded like the other flags: 0 becomes false, any other number
              // becomes true, and NULL becomes null.
              _tmp_1 = _cursor.getInt(_cursorIndexOfEnableForScale);
            }
            if (_tmp_1 == null) {
              _tmpEnableForScale = null;
            } else {
              _tmpEnableForScale = _tmp_1 != 0;
            }
            final Double _tmpScalePricePerUoM;
            if (_cursor.isNull(_cursorIndexOfScalePricePerUoM)) {
              _tmpScalePricePerUoM = null;
            } else {
              // The scale price and weight are read as double, unlike the float fields of the
              // recipe.
              _tmpScalePricePerUoM = _cursor.getDouble(_cursorIndexOfScalePricePerUoM);
            }
            final String _tmpScaleCurrencyKey;
            if (_cursor.isNull(_cursorIndexOfScaleCurrencyKey)) {
              _tmpScaleCurrencyKey = null;
            } else {
              _tmpScaleCurrencyKey = _cursor.getString(_cursorIndexOfScaleCurrencyKey);
            }
            final Double _tmpScaleWeight;
            if (_cursor.isNull(_cursorIndexOfScaleWeight)) {
              _tmpScaleWeight = null;
            } else {
              _tmpScaleWeight = _cursor.getDouble(_cursorIndexOfScaleWeight);
            }
            final String _tmpScaleUoM;
            if (_cursor.isNull(_cursorIndexOfScaleUoM)) {
              _tmpScaleUoM = null;
            } else {
              _tmpScaleUoM = _cursor.getString(_cursorIndexOfScaleUoM);
            }
            final String _tmpScaleBarcode;
            if (_cursor.isNull(_cursorIndexOfScaleBarcode)) {
              _tmpScaleBarcode = null;
            } else {
              _tmpScaleBarcode = _cursor.getString(_cursorIndexOfScaleBarcode);
            }
            final String _tmpNetWeightUom_1;
            if (_cursor.isNull(_cursorIndexOfNetWeightUom_1)) {
              _tmpNetWeightUom_1 = null;
            } else {
              _tmpNetWeightUom_1 = _cursor.getString(_cursorIndexOfNetWeightUom_1);
            }
            // The seven values go to the constructor in SELECT order, with the copied recipe unit
            // last.
            _tmpScaleValues = new ScaleValues(_tmpEnableForScale,_tmpScalePricePerUoM,_tmpScaleCurrencyKey,_tmpScaleWeight,_tmpScaleUoM,_tmpScaleBarcode,_tmpNetWeightUom_1);
          }
          // The eighth constructor argument has no source column and is null on every result; the
          // scale values, possibly null, go last.
          _item = new ItemRecipeResult(_tmpNomeRecipe,_tmpItemAssignedRecipeId,_tmpItemAssignedDisplayName,_tmpItemAssignedSecDisplayName,_tmpItemAssignedPrintName,_tmpItemAssignedSecPrintName,_tmpRecipeDisplayOrder,null,_tmpScaleValues);
          _result.add(_item);
        }
        // The read commits only after every grouped row has been mapped; then the cursor is
        // closed, the query released and the transaction ended.
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }
}
