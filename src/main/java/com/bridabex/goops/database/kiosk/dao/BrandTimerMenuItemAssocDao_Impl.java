/*
 * Stores and reads rows of the BrandTimerMenuItemAssoc table, each pairing a brandTimerTemplateId
 * with a variantParentId, for the abstract DAO this class extends. The constructor builds five
 * reusable statement holders on one RoomDatabase. Each write method runs one of them between
 * beginTransaction, setTransactionSuccessful and endTransaction, so an exception rolls the write
 * back. The reads map cursor columns by name into new entity objects and turn SQL NULL into null
 * strings. Each public method first asserts that the caller is not inside a suspending
 * transaction.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.goops.database.kiosk.BrandTimerMenuItemAssoc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BrandTimerMenuItemAssocDao_Impl extends BrandTimerMenuItemAssocDao {
  /**
   * The one database that every adapter and query is built on and runs against.
   */
  private final RoomDatabase __db;

  /**
   * Used by insertAll and the single-entity insert. With REPLACE, a row that conflicts with a
   * unique constraint is deleted and the new row is written, instead of the insert failing.
   */
  private final EntityInsertionAdapter<BrandTimerMenuItemAssoc> __insertionAdapterOfBrandTimerMenuItemAssoc;

  /**
   * Used only by the varargs insert. With ABORT, a conflicting row throws, and because the call
   * runs inside a transaction, the rows already inserted in that batch are rolled back too.
   */
  private final EntityInsertionAdapter<BrandTimerMenuItemAssoc> __insertionAdapterOfBrandTimerMenuItemAssoc_1;

  private final EntityDeletionOrUpdateAdapter<BrandTimerMenuItemAssoc> __deletionAdapterOfBrandTimerMenuItemAssoc;

  private final EntityDeletionOrUpdateAdapter<BrandTimerMenuItemAssoc> __updateAdapterOfBrandTimerMenuItemAssoc;

  /**
   * Shared delete-by-template statement. Each acquire must be paired with a release, as
   * deleteAllBrandTimers does in its finally block, so the statement is handed back after every
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBrandTimers;

  public BrandTimerMenuItemAssocDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrandTimerMenuItemAssoc = new EntityInsertionAdapter<BrandTimerMenuItemAssoc>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BrandTimerMenuItemAssoc` (`brandTimerTemplateId`,`variantParentId`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BrandTimerMenuItemAssoc entity) {
        // bindString takes a non-null value, so a null id goes through bindNull and is stored as
        // SQL NULL.
        if (entity.getBrandTimerTemplateId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBrandTimerTemplateId());
        }
        if (entity.getVariantParentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVariantParentId());
        }
      }
    };
    this.__insertionAdapterOfBrandTimerMenuItemAssoc_1 = new EntityInsertionAdapter<BrandTimerMenuItemAssoc>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `BrandTimerMenuItemAssoc` (`brandTimerTemplateId`,`variantParentId`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BrandTimerMenuItemAssoc entity) {
        if (entity.getBrandTimerTemplateId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBrandTimerTemplateId());
        }
        if (entity.getVariantParentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVariantParentId());
        }
      }
    };
    this.__deletionAdapterOfBrandTimerMenuItemAssoc = new EntityDeletionOrUpdateAdapter<BrandTimerMenuItemAssoc>(__db) {
      @Override
      public String createQuery() {
        // Both columns must match. In SQL, "= ?" bound to NULL matches no row, so an entity with a
        // null field deletes nothing.
        return "DELETE FROM `BrandTimerMenuItemAssoc` WHERE `brandTimerTemplateId` = ? AND `variantParentId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BrandTimerMenuItemAssoc entity) {
        if (entity.getBrandTimerTemplateId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBrandTimerTemplateId());
        }
        if (entity.getVariantParentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVariantParentId());
        }
      }
    };
    this.__updateAdapterOfBrandTimerMenuItemAssoc = new EntityDeletionOrUpdateAdapter<BrandTimerMenuItemAssoc>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 and 2 supply the new values and positions 3 and 4 select the row. The bind
        // below fills both pairs from the same entity, so ("t1","v1") binds t1, v1, t1, v1.
        return "UPDATE OR ABORT `BrandTimerMenuItemAssoc` SET `brandTimerTemplateId` = ?,`variantParentId` = ? WHERE `brandTimerTemplateId` = ? AND `variantParentId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BrandTimerMenuItemAssoc entity) {
        if (entity.getBrandTimerTemplateId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBrandTimerTemplateId());
        }
        if (entity.getVariantParentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVariantParentId());
        }
        if (entity.getBrandTimerTemplateId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBrandTimerTemplateId());
        }
        if (entity.getVariantParentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVariantParentId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllBrandTimers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row for one template across all of its variant parents. For example, rows
        // (t1,v1), (t1,v2) and (t2,v1) with "t1" leave only (t2,v1).
        final String _query = "DELETE FROM BrandTimerMenuItemAssoc WHERE `brandTimerTemplateId` = ?";
        return _query;
      }
    };
  }

  /**
   * Returns no type converters, since both columns are plain strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAllBrandTimers(final String templateId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBrandTimers.acquire();
    int _argIndex = 1;
    // A null templateId is bound as NULL, and because "= NULL" is never true, no row is deleted.
    if (templateId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, templateId);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is not returned, so callers cannot tell whether anything
      // matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs before release, and both sit in finally, so the statement is returned
      // even when the delete throws.
      __db.endTransaction();
      __preparedStmtOfDeleteAllBrandTimers.release(_stmt);
    }
  }

  @Override
  public List<BrandTimerMenuItemAssoc> findAll() {
    final String _sql = "SELECT * FROM BrandTimerMenuItemAssoc";
    // Zero is the argument count, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction. setTransactionSuccessful is called while the cursor is
    // still open, then the inner finally closes the cursor and the outer finally ends the
    // transaction.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfBrandTimerTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandTimerTemplateId");
        final int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
        // Sized from getCount, so an empty table yields an empty list, never null.
        final List<BrandTimerMenuItemAssoc> _result = new ArrayList<BrandTimerMenuItemAssoc>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final BrandTimerMenuItemAssoc _item;
          final String _tmpBrandTimerTemplateId;
          if (_cursor.isNull(_cursorIndexOfBrandTimerTemplateId)) {
            _tmpBrandTimerTemplateId = null;
          } else {
            _tmpBrandTimerTemplateId = _cursor.getString(_cursorIndexOfBrandTimerTemplateId);
          }
          final String _tmpVariantParentId;
          if (_cursor.isNull(_cursorIndexOfVariantParentId)) {
            _tmpVariantParentId = null;
          } else {
            _tmpVariantParentId = _cursor.getString(_cursorIndexOfVariantParentId);
          }
          _item = new BrandTimerMenuItemAssoc(_tmpBrandTimerTemplateId,_tmpVariantParentId);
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
  public BrandTimerMenuItemAssoc getBrandTimer(final String templateId) {
    // LIMIT 1 stops at the first match. When a template has several variant parents, no ORDER BY
    // fixes which row comes back.
    final String _sql = "SELECT * FROM BrandTimerMenuItemAssoc WHERE `brandTimerTemplateId` = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (templateId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, templateId);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike findAll, this single-row read opens no transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBrandTimerTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandTimerTemplateId");
      final int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
      final BrandTimerMenuItemAssoc _result;
      if (_cursor.moveToFirst()) {
        final String _tmpBrandTimerTemplateId;
        if (_cursor.isNull(_cursorIndexOfBrandTimerTemplateId)) {
          _tmpBrandTimerTemplateId = null;
        } else {
          _tmpBrandTimerTemplateId = _cursor.getString(_cursorIndexOfBrandTimerTemplateId);
        }
        final String _tmpVariantParentId;
        if (_cursor.isNull(_cursorIndexOfVariantParentId)) {
          _tmpVariantParentId = null;
        } else {
          _tmpVariantParentId = _cursor.getString(_cursorIndexOfVariantParentId);
        }
        _result = new BrandTimerMenuItemAssoc(_tmpBrandTimerTemplateId,_tmpVariantParentId);
      } else {
        // Null means no row holds this templateId, and also covers a null argument, which matches
        // nothing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<? extends BrandTimerMenuItemAssoc> brandTimerMenuItemAssoc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are written in one transaction, so a failure partway through rolls back the rows
      // written before it. An empty list writes nothing and still commits.
      __insertionAdapterOfBrandTimerMenuItemAssoc.insert(brandTimerMenuItemAssoc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BrandTimerMenuItemAssoc item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is discarded.
      __deletionAdapterOfBrandTimerMenuItemAssoc.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BrandTimerMenuItemAssoc assoc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so an update that matches no row passes silently.
      __updateAdapterOfBrandTimerMenuItemAssoc.handle(assoc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final BrandTimerMenuItemAssoc... assocs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the ABORT adapter, so a duplicate anywhere in the array throws and the whole call is
      // undone.
      __insertionAdapterOfBrandTimerMenuItemAssoc_1.insert(assocs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final BrandTimerMenuItemAssoc assoc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the REPLACE adapter, unlike the varargs overload, so a conflicting row is overwritten
      // instead of raising an error.
      __insertionAdapterOfBrandTimerMenuItemAssoc.insert(assoc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
