/*
 * Maps NomeRecipeRecipeAssoc objects to rows of the NomeRecipeRecipeAssoc table through Room. The
 * constructor builds four statement adapters over one RoomDatabase: two inserts, one delete and
 * one update, each of which binds an object's getters to SQL placeholders. Each write method opens
 * its own transaction, runs one adapter, and marks the transaction successful only if the adapter
 * returns without throwing. findAll reads every row back, rebuilding objects from named columns.
 * The single-object and list inserts replace conflicting rows, while the varargs insert aborts on
 * a conflict.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.goops.database.kiosk.NomeRecipeRecipeAssoc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the abstract NomeRecipeRecipeAssocDao. Every method runs synchronously on the calling
 * thread against the same database held in __db.
 */
public final class NomeRecipeRecipeAssocDao_Impl extends NomeRecipeRecipeAssocDao {
  /**
   * Database shared by all four adapters and by every query and transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * Adapter with INSERT OR REPLACE. insert(obj) and insertAll use it.
   */
  private final EntityInsertionAdapter<NomeRecipeRecipeAssoc> __insertionAdapterOfNomeRecipeRecipeAssoc;

  /**
   * Adapter with INSERT OR ABORT. Only the varargs insert uses it.
   */
  private final EntityInsertionAdapter<NomeRecipeRecipeAssoc> __insertionAdapterOfNomeRecipeRecipeAssoc_1;

  /**
   * Adapter that deletes by the two-column key recipeId plus assignedRecipeId.
   */
  private final EntityDeletionOrUpdateAdapter<NomeRecipeRecipeAssoc> __deletionAdapterOfNomeRecipeRecipeAssoc;

  /**
   * Adapter that rewrites all eight columns of the row that matches the object's two key values.
   */
  private final EntityDeletionOrUpdateAdapter<NomeRecipeRecipeAssoc> __updateAdapterOfNomeRecipeRecipeAssoc;

  /**
   * Only defines the SQL text and binding logic for each adapter. No statement runs until a write
   * method calls an adapter.
   */
  public NomeRecipeRecipeAssocDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeRecipeRecipeAssoc = new EntityInsertionAdapter<NomeRecipeRecipeAssoc>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint is deleted and the new row is
        // written in its place, so re-inserting the same key overwrites the stored values.
        return "INSERT OR REPLACE INTO `NomeRecipeRecipeAssoc` (`recipeId`,`assignedRecipeId`,`factor`,`displayName`,`secDisplayName`,`factorUom`,`displayOrder`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeRecipeRecipeAssoc value) {
        // Placeholders are numbered from 1 in the column order of the query above, so the binding
        // order must follow that column list exactly. Each null getter becomes SQL NULL rather
        // than a value.
        if (value.getRecipeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRecipeId());
        }

        if (value.getAssignedRecipeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAssignedRecipeId());
        }

        if (value.getFactor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getFactor());
        }

        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }

        if (value.getSecDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSecDisplayName());
        }

        if (value.getFactorUom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFactorUom());
        }

        if (value.getDisplayOrder() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDisplayOrder());
        }

        final Integer _tmp;
        // SQLite has no boolean type, so the Boolean is stored as an integer: true binds 1, false
        // binds 0 and null binds NULL.
        _tmp = value.isRemoved() == null ? null : (value.isRemoved() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
      }
    };
    this.__insertionAdapterOfNomeRecipeRecipeAssoc_1 = new EntityInsertionAdapter<NomeRecipeRecipeAssoc>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw instead of replacing the row. The calling
        // method then skips setTransactionSuccessful, so the whole batch is rolled back.
        return "INSERT OR ABORT INTO `NomeRecipeRecipeAssoc` (`recipeId`,`assignedRecipeId`,`factor`,`displayName`,`secDisplayName`,`factorUom`,`displayOrder`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeRecipeRecipeAssoc value) {
        if (value.getRecipeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRecipeId());
        }

        if (value.getAssignedRecipeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAssignedRecipeId());
        }

        if (value.getFactor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getFactor());
        }

        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }

        if (value.getSecDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSecDisplayName());
        }

        if (value.getFactorUom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFactorUom());
        }

        if (value.getDisplayOrder() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDisplayOrder());
        }

        final Integer _tmp;
        _tmp = value.isRemoved() == null ? null : (value.isRemoved() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
      }
    };
    this.__deletionAdapterOfNomeRecipeRecipeAssoc = new EntityDeletionOrUpdateAdapter<NomeRecipeRecipeAssoc>(__db) {
      @Override
      public String createQuery() {
        // Uses SQL equality, so an object with a null recipeId or assignedRecipeId matches no row
        // and nothing is deleted.
        return "DELETE FROM `NomeRecipeRecipeAssoc` WHERE `recipeId` = ? AND `assignedRecipeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeRecipeRecipeAssoc value) {
        if (value.getRecipeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRecipeId());
        }

        if (value.getAssignedRecipeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAssignedRecipeId());
        }
      }
    };
    this.__updateAdapterOfNomeRecipeRecipeAssoc = new EntityDeletionOrUpdateAdapter<NomeRecipeRecipeAssoc>(__db) {
      @Override
      public String createQuery() {
        // The key columns are both set and matched, so this statement cannot move a row to a new
        // key. It rewrites the key to the same values it matched on.
        return "UPDATE OR ABORT `NomeRecipeRecipeAssoc` SET `recipeId` = ?,`assignedRecipeId` = ?,`factor` = ?,`displayName` = ?,`secDisplayName` = ?,`factorUom` = ?,`displayOrder` = ?,`isRemoved` = ? WHERE `recipeId` = ? AND `assignedRecipeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeRecipeRecipeAssoc value) {
        if (value.getRecipeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRecipeId());
        }

        if (value.getAssignedRecipeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAssignedRecipeId());
        }

        if (value.getFactor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getFactor());
        }

        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }

        if (value.getSecDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSecDisplayName());
        }

        if (value.getFactorUom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFactorUom());
        }

        if (value.getDisplayOrder() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDisplayOrder());
        }

        final Integer _tmp;
        _tmp = value.isRemoved() == null ? null : (value.isRemoved() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }

        // Placeholders 9 and 10 feed the WHERE clause with the same getters used for 1 and 2. For
        // example, recipeId "A" is written to the SET list and also used to find the row.
        if (value.getRecipeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRecipeId());
        }

        if (value.getAssignedRecipeId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAssignedRecipeId());
        }
      }
    };
  }

  /**
   * The entity's columns are all strings, numbers or a boolean, so no type converters are needed
   * and the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<NomeRecipeRecipeAssoc> findAll() {
    final String _sql = "SELECT * FROM NomeRecipeRecipeAssoc";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called inside a suspending Room transaction, where a blocking call like this one
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the order of columns returned by SELECT * does not matter. A
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
      final int _cursorIndexOfAssignedRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedRecipeId");
      final int _cursorIndexOfFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "factor");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfSecDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "secDisplayName");
      final int _cursorIndexOfFactorUom = CursorUtil.getColumnIndexOrThrow(_cursor, "factorUom");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      // Sized to the row count, so an empty table returns an empty list, not null.
      final List<NomeRecipeRecipeAssoc> _result = new ArrayList<NomeRecipeRecipeAssoc>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NomeRecipeRecipeAssoc _item;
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
        final Float _tmpFactor;
        if (_cursor.isNull(_cursorIndexOfFactor)) {
          _tmpFactor = null;
        } else {
          _tmpFactor = _cursor.getFloat(_cursorIndexOfFactor);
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
        final String _tmpFactorUom;
        if (_cursor.isNull(_cursorIndexOfFactorUom)) {
          _tmpFactorUom = null;
        } else {
          _tmpFactorUom = _cursor.getString(_cursorIndexOfFactorUom);
        }
        final Integer _tmpDisplayOrder;
        if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
          _tmpDisplayOrder = null;
        } else {
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        }
        // The constructor takes only the first seven columns, so isRemoved has to be set
        // afterwards through its setter.
        _item = new NomeRecipeRecipeAssoc(_tmpRecipeId,_tmpAssignedRecipeId,_tmpFactor,_tmpDisplayName,_tmpSecDisplayName,_tmpFactorUom,_tmpDisplayOrder);
        final Integer _tmpRemoved;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmpRemoved = null;
        } else {
          _tmpRemoved = _cursor.getInt(_cursorIndexOfRemoved);
        }
        // Reverses the integer encoding: 0 becomes false, any other number becomes true (for
        // example 1 or 2), and NULL stays null.
        _item.setRemoved(_tmpRemoved == null ? null : _tmpRemoved != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both normal return and exception, so the cursor is closed and the query object
      // goes back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<? extends NomeRecipeRecipeAssoc> obj) {
    // All write methods follow the same pattern: begin a transaction, run the adapter, mark
    // success, then end the transaction in finally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element goes through the REPLACE adapter inside one transaction. The rows become
      // visible together, or none are kept if an exception escapes.
      __insertionAdapterOfNomeRecipeRecipeAssoc.insert(obj);
      // Skipped if the insert throws. endTransaction then rolls back instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(NomeRecipeRecipeAssoc obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is discarded, so deleting a row that does not
      // exist completes silently.
      __deletionAdapterOfNomeRecipeRecipeAssoc.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(NomeRecipeRecipeAssoc obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An object whose key matches no row updates nothing and raises no error. A conflict caused
      // by the new values aborts the statement with an exception.
      __updateAdapterOfNomeRecipeRecipeAssoc.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(NomeRecipeRecipeAssoc obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike the varargs overload, this one uses the REPLACE adapter, so an existing row with
      // the same key is overwritten.
      __insertionAdapterOfNomeRecipeRecipeAssoc.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(NomeRecipeRecipeAssoc... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the ABORT adapter. A single conflicting element rolls back every element passed in
      // the same call, including those inserted before it.
      __insertionAdapterOfNomeRecipeRecipeAssoc_1.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
