/*
 * Reads and writes NomeRecipeIngredientAssoc rows through Room: one row per recipe and ingredient
 * pair, holding quantity, unit, two display names, a display order and a nullable isRemoved flag.
 * The constructor builds four adapters on the shared RoomDatabase for upsert, strict insert,
 * delete and update. Each write method wraps one adapter call in its own transaction, while
 * findAll runs its SELECT without one and maps each column by name. The recipeId and ingredientId
 * pair selects the row in both delete and update.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.bridabex.goops.database.kiosk.NomeRecipeIngredientAssoc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class NomeRecipeIngredientAssocDao_Impl extends NomeRecipeIngredientAssocDao {
  /**
   * Shared by every adapter and method; all transactions and queries go through it.
   */
  private final RoomDatabase __db;

  /**
   * Used by the single-entity insert and by insertAll; with INSERT OR REPLACE, a row that clashes
   * with an existing one on a unique constraint takes that row's place.
   */
  private final EntityInsertionAdapter<NomeRecipeIngredientAssoc> __insertionAdapterOfNomeRecipeIngredientAssoc;

  /**
   * Used only by the varargs insert; with INSERT OR ABORT, a clash throws and the surrounding
   * transaction rolls back every row of that call.
   */
  private final EntityInsertionAdapter<NomeRecipeIngredientAssoc> __insertionAdapterOfNomeRecipeIngredientAssoc_1;

  private final EntityDeletionOrUpdateAdapter<NomeRecipeIngredientAssoc> __deletionAdapterOfNomeRecipeIngredientAssoc;

  private final EntityDeletionOrUpdateAdapter<NomeRecipeIngredientAssoc> __updateAdapterOfNomeRecipeIngredientAssoc;

  public NomeRecipeIngredientAssocDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeRecipeIngredientAssoc = new EntityInsertionAdapter<NomeRecipeIngredientAssoc>(__db) {
      @Override
      public String createQuery() {
        // The eight placeholders follow the column list in order, and bind below must fill them in
        // the same order; adding a column means changing the SQL, all three bind methods that
        // write it and findAll together.
        return "INSERT OR REPLACE INTO `NomeRecipeIngredientAssoc` (`recipeId`,`ingredientId`,`quantity`,`uom`,`displayName`,`secDisplayName`,`displayOrder`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NomeRecipeIngredientAssoc entity) {
        if (entity.getRecipeId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRecipeId());
        }
        if (entity.getIngredientId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIngredientId());
        }
        if (entity.getQuantity() == null) {
          statement.bindNull(3);
        } else {
          // Quantity is bound as a double but findAll reads it with getFloat into a Float, so a
          // value comes back at float precision, not at the precision it was written with.
          statement.bindDouble(3, entity.getQuantity());
        }
        if (entity.getUom() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUom());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDisplayName());
        }
        if (entity.getSecDisplayName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSecDisplayName());
        }
        if (entity.getDisplayOrder() == null) {
          statement.bindNull(7);
        } else {
          // displayOrder is stored as an integer and read back with getInt; a null order stays
          // NULL, not 0.
          statement.bindLong(7, entity.getDisplayOrder());
        }
        final Integer _tmp;
        // Keeps three states: true becomes 1, false becomes 0 and null stays SQL NULL.
        _tmp = entity.isRemoved() == null ? null : (entity.isRemoved() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
      }
    };
    this.__insertionAdapterOfNomeRecipeIngredientAssoc_1 = new EntityInsertionAdapter<NomeRecipeIngredientAssoc>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NomeRecipeIngredientAssoc` (`recipeId`,`ingredientId`,`quantity`,`uom`,`displayName`,`secDisplayName`,`displayOrder`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NomeRecipeIngredientAssoc entity) {
        if (entity.getRecipeId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRecipeId());
        }
        if (entity.getIngredientId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIngredientId());
        }
        if (entity.getQuantity() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getQuantity());
        }
        if (entity.getUom() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUom());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDisplayName());
        }
        if (entity.getSecDisplayName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSecDisplayName());
        }
        if (entity.getDisplayOrder() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getDisplayOrder());
        }
        final Integer _tmp;
        _tmp = entity.isRemoved() == null ? null : (entity.isRemoved() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
      }
    };
    this.__deletionAdapterOfNomeRecipeIngredientAssoc = new EntityDeletionOrUpdateAdapter<NomeRecipeIngredientAssoc>(__db) {
      @Override
      public String createQuery() {
        // Only the key pair is bound, so the entity's other fields are ignored. A pair with no
        // matching row deletes nothing without error, and a null key binds NULL, which never
        // equals anything in SQL, so such an entity cannot be deleted this way.
        return "DELETE FROM `NomeRecipeIngredientAssoc` WHERE `recipeId` = ? AND `ingredientId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NomeRecipeIngredientAssoc entity) {
        if (entity.getRecipeId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRecipeId());
        }
        if (entity.getIngredientId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIngredientId());
        }
      }
    };
    this.__updateAdapterOfNomeRecipeIngredientAssoc = new EntityDeletionOrUpdateAdapter<NomeRecipeIngredientAssoc>(__db) {
      @Override
      public String createQuery() {
        // SET and WHERE read the key from the same entity, so the key columns never change and
        // only the other six columns are rewritten. To move an ingredient to another recipe,
        // delete the old row and insert the new one.
        return "UPDATE OR ABORT `NomeRecipeIngredientAssoc` SET `recipeId` = ?,`ingredientId` = ?,`quantity` = ?,`uom` = ?,`displayName` = ?,`secDisplayName` = ?,`displayOrder` = ?,`isRemoved` = ? WHERE `recipeId` = ? AND `ingredientId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NomeRecipeIngredientAssoc entity) {
        if (entity.getRecipeId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRecipeId());
        }
        if (entity.getIngredientId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIngredientId());
        }
        if (entity.getQuantity() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getQuantity());
        }
        if (entity.getUom() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUom());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDisplayName());
        }
        if (entity.getSecDisplayName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSecDisplayName());
        }
        if (entity.getDisplayOrder() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getDisplayOrder());
        }
        final Integer _tmp;
        _tmp = entity.isRemoved() == null ? null : (entity.isRemoved() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        // Parameters 9 and 10 fill the WHERE clause with the same key values written into
        // parameters 1 and 2; a null key matches no row, so the update does nothing.
        if (entity.getRecipeId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRecipeId());
        }
        if (entity.getIngredientId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getIngredientId());
        }
      }
    };
  }

  /**
   * Returns an empty list because every column is a String, a number or the Boolean that is
   * converted inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<NomeRecipeIngredientAssoc> findAll() {
    final String _sql = "SELECT * FROM NomeRecipeIngredientAssoc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No transaction is opened here, unlike in the write methods; the cursor is read directly.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter, but a missing
      // column throws before any row is read.
      final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
      final int _cursorIndexOfIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUom = CursorUtil.getColumnIndexOrThrow(_cursor, "uom");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfSecDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "secDisplayName");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      // Sized from the row count so the list does not regrow; an empty table gives an empty list,
      // not null.
      final List<NomeRecipeIngredientAssoc> _result = new ArrayList<NomeRecipeIngredientAssoc>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NomeRecipeIngredientAssoc _item;
        final String _tmpRecipeId;
        if (_cursor.isNull(_cursorIndexOfRecipeId)) {
          _tmpRecipeId = null;
        } else {
          _tmpRecipeId = _cursor.getString(_cursorIndexOfRecipeId);
        }
        final String _tmpIngredientId;
        if (_cursor.isNull(_cursorIndexOfIngredientId)) {
          _tmpIngredientId = null;
        } else {
          _tmpIngredientId = _cursor.getString(_cursorIndexOfIngredientId);
        }
        final Float _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          // Read as a float: 2.5 comes back exactly, while a stored 0.1 comes back as the nearest
          // float value.
          _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        }
        final String _tmpUom;
        if (_cursor.isNull(_cursorIndexOfUom)) {
          _tmpUom = null;
        } else {
          _tmpUom = _cursor.getString(_cursorIndexOfUom);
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
        final Integer _tmpDisplayOrder;
        if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
          _tmpDisplayOrder = null;
        } else {
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        }
        // The constructor takes seven columns; isRemoved is not among them and is set through
        // setRemoved afterwards.
        _item = new NomeRecipeIngredientAssoc(_tmpRecipeId,_tmpIngredientId,_tmpQuantity,_tmpUom,_tmpDisplayName,_tmpSecDisplayName,_tmpDisplayOrder);
        final Integer _tmpIsRemoved;
        if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
          _tmpIsRemoved = null;
        } else {
          _tmpIsRemoved = _cursor.getInt(_cursorIndexOfIsRemoved);
        }
        // Any non-zero value reads as true: stored 1 or 2 gives true, 0 gives false and NULL gives
        // null.
        _item.setRemoved(_tmpIsRemoved == null ? null : _tmpIsRemoved != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every path, including a throw from getColumnIndexOrThrow, so the cursor is closed
      // and the pooled query is released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<? extends NomeRecipeIngredientAssoc> userModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction; clashes on a unique key are resolved by
      // replacement, but any other failure throws and discards every row already written by this
      // call.
      __insertionAdapterOfNomeRecipeIngredientAssoc.insert(userModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NomeRecipeIngredientAssoc userModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ends in a commit even when no row matched, since a delete that affects nothing does not
      // throw.
      __deletionAdapterOfNomeRecipeIngredientAssoc.handle(userModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NomeRecipeIngredientAssoc userModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ends in a commit even when no row matched the key; the affected-row count is not returned
      // to the caller.
      __updateAdapterOfNomeRecipeIngredientAssoc.handle(userModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(NomeRecipeIngredientAssoc user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A call with exactly one entity resolves to this overload rather than the varargs one, so
      // insert(a) replaces on a clash while insert(a, b) aborts.
      __insertionAdapterOfNomeRecipeIngredientAssoc.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(NomeRecipeIngredientAssoc... userModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in under one transaction; one clash throws and undoes the rows already
      // written by this call.
      __insertionAdapterOfNomeRecipeIngredientAssoc_1.insert(userModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
