/*
 * Maps NomeItemExtraAssoc rows to and from SQLite through Room, with extraId, itemId and
 * variantParentId together selecting a row for delete and update. The constructor builds four
 * prepared-statement adapters whose bind methods copy entity fields into numbered placeholders.
 * Each write method runs one adapter call in its own transaction on the shared database, while
 * findAll reads through a cursor without opening one. The nullable isRequired is stored as 1, 0 or
 * NULL, whereas isRemoved is a primitive boolean and is always stored as 1 or 0. Single and list
 * inserts use OR REPLACE, and the varargs insert uses OR ABORT.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.bridabex.goops.database.kiosk.NomeItemExtraAssoc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class NomeItemExtraAssocDao_Impl extends NomeItemExtraAssocDao {
  /**
   * Database shared by all adapters and queries; each write method opens its own transaction on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * OR REPLACE adapter behind insertAll and the single insert: a row conflicting with a uniqueness
   * constraint takes the place of the old one.
   */
  private final EntityInsertionAdapter<NomeItemExtraAssoc> __insertionAdapterOfNomeItemExtraAssoc;

  private final EntityDeletionOrUpdateAdapter<NomeItemExtraAssoc> __deletionAdapterOfNomeItemExtraAssoc;

  private final EntityDeletionOrUpdateAdapter<NomeItemExtraAssoc> __updateAdapterOfNomeItemExtraAssoc;

  /**
   * OR ABORT adapter, used only by the varargs insert, so a conflicting row throws instead.
   */
  private final EntityInsertionAdapter<NomeItemExtraAssoc> __insertionAdapterOfNomeItemExtraAssoc_1;

  public NomeItemExtraAssocDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeItemExtraAssoc = new EntityInsertionAdapter<NomeItemExtraAssoc>(__db) {
      @Override
      public String createQuery() {
        // `order` is backquoted because ORDER is an SQL keyword, and the six placeholders must be
        // bound in this column order.
        return "INSERT OR REPLACE INTO `NomeItemExtraAssoc` (`extraId`,`itemId`,`variantParentId`,`order`,`isRequired`,`isRemoved`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeItemExtraAssoc value) {
        if (value.getExtraId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExtraId());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItemId());
        }
        if (value.getVariantParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVariantParentId());
        }
        // order is a nullable Integer bound as a long, so 3 binds 3 and null binds NULL.
        if (value.getOrder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOrder());
        }
        // isRequired goes through an Integer: TRUE binds 1, FALSE binds 0, and null binds NULL.
        final Integer _tmp;
        if (value.isRequired() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        // isRemoved is primitive, so it needs no null branch and always binds 1 or 0.
        final int _tmp_1 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__deletionAdapterOfNomeItemExtraAssoc = new EntityDeletionOrUpdateAdapter<NomeItemExtraAssoc>(__db) {
      @Override
      public String createQuery() {
        // A row is deleted only when all three ids equal the bound values; under SQL equality a
        // NULL in any of them matches nothing.
        return "DELETE FROM `NomeItemExtraAssoc` WHERE `extraId` = ? AND `itemId` = ? AND `variantParentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeItemExtraAssoc value) {
        if (value.getExtraId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExtraId());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItemId());
        }
        if (value.getVariantParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVariantParentId());
        }
      }
    };
    this.__updateAdapterOfNomeItemExtraAssoc = new EntityDeletionOrUpdateAdapter<NomeItemExtraAssoc>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders: 1 to 6 carry the new values and 7 to 9 the match key. Both come from
        // the same getters, so the ids are rewritten with themselves and only order, isRequired
        // and isRemoved can change.
        return "UPDATE OR ABORT `NomeItemExtraAssoc` SET `extraId` = ?,`itemId` = ?,`variantParentId` = ?,`order` = ?,`isRequired` = ?,`isRemoved` = ? WHERE `extraId` = ? AND `itemId` = ? AND `variantParentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeItemExtraAssoc value) {
        if (value.getExtraId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExtraId());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItemId());
        }
        if (value.getVariantParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVariantParentId());
        }
        if (value.getOrder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOrder());
        }
        final Integer _tmp;
        if (value.isRequired() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final int _tmp_1 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // The WHERE key is bound from the current entity, which ties the update to the stored row
        // with the same three ids.
        if (value.getExtraId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExtraId());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getItemId());
        }
        if (value.getVariantParentId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVariantParentId());
        }
      }
    };
    this.__insertionAdapterOfNomeItemExtraAssoc_1 = new EntityInsertionAdapter<NomeItemExtraAssoc>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binding as the OR REPLACE insert; only the conflict rule differs.
        return "INSERT OR ABORT INTO `NomeItemExtraAssoc` (`extraId`,`itemId`,`variantParentId`,`order`,`isRequired`,`isRemoved`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeItemExtraAssoc value) {
        if (value.getExtraId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExtraId());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItemId());
        }
        if (value.getVariantParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVariantParentId());
        }
        if (value.getOrder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOrder());
        }
        final Integer _tmp;
        if (value.isRequired() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final int _tmp_1 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
  }

  /**
   * Reports that none of these columns need a custom type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<NomeItemExtraAssoc> findAll() {
    final String _sql = "SELECT * FROM NomeItemExtraAssoc";
    // Borrows a pooled query with zero arguments, which is released only after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike every other method in this class, the read runs without beginning a transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All six column positions are resolved once before the loop; a missing column throws here.
      final int _cursorIndexOfExtraId = CursorUtil.getColumnIndexOrThrow(_cursor, "extraId");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequired");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      // The row count presizes the list, and an empty table returns an empty list.
      final List<NomeItemExtraAssoc> _result = new ArrayList<NomeItemExtraAssoc>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NomeItemExtraAssoc _item;
        final String _tmpExtraId;
        if (_cursor.isNull(_cursorIndexOfExtraId)) {
          _tmpExtraId = null;
        } else {
          _tmpExtraId = _cursor.getString(_cursorIndexOfExtraId);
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
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        final Boolean _tmpIsRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsRequired);
        }
        // Any non-zero value gives TRUE, 0 gives FALSE, and NULL stays null; a stored 2, for
        // example, reads back as TRUE.
        _tmpIsRequired = _tmp == null ? null : _tmp != 0;
        final boolean _tmpIsRemoved;
        final int _tmp_1;
        // Read without a null check, matching the primitive field: non-zero gives true and 0 gives
        // false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp_1 != 0;
        // All six values go through the constructor, so no setter calls follow.
        _item = new NomeItemExtraAssoc(_tmpExtraId,_tmpItemId,_tmpVariantParentId,_tmpOrder,_tmpIsRequired,_tmpIsRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed first, and then the query goes back to the pool.
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<? extends NomeItemExtraAssoc> nomeItemExtraAssoc) {
    // Each write method uses the same order: the suspending-transaction guard, begin, one adapter
    // call, mark successful, then end in finally so an exception rolls back this call's writes.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All list elements share one transaction, so a failure on any element undoes the earlier
      // ones.
      __insertionAdapterOfNomeItemExtraAssoc.insert(nomeItemExtraAssoc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NomeItemExtraAssoc nomeItemExtraAssoc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the three ids and runs the DELETE; matching no row is not an error.
      __deletionAdapterOfNomeItemExtraAssoc.handle(nomeItemExtraAssoc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NomeItemExtraAssoc nomeItemExtraAssoc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has the entity's three ids, nothing changes and no error is raised.
      __updateAdapterOfNomeItemExtraAssoc.handle(nomeItemExtraAssoc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NomeItemExtraAssoc nomeItemExtraAssoc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same OR REPLACE adapter as insertAll, so inserting over an existing key overwrites that
      // row.
      __insertionAdapterOfNomeItemExtraAssoc.insert(nomeItemExtraAssoc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NomeItemExtraAssoc... nomeItemExtraAssoc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The only caller of the OR ABORT adapter: one conflicting element throws, and the shared
      // transaction discards every element of this call.
      __insertionAdapterOfNomeItemExtraAssoc_1.insert(nomeItemExtraAssoc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
