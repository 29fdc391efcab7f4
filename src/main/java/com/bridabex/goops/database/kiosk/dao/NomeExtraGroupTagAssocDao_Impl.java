/*
 * Stores and reads NomeExtraGroupTagAssoc rows through Room. Each row is keyed by an extraId and
 * groupTagId pair and carries a nullable isRemoved flag. The constructor builds four statement
 * adapters that bind an entity's fields to positional SQL parameters. Each DAO method wraps one
 * adapter call, or the single read query, in its own transaction, which is checked with
 * assertNotSuspendingTransaction and ended in a finally block. isRemoved is stored as an integer
 * (true as 1, false as 0, null as NULL), and findAll maps it back.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.bridabex.goops.database.kiosk.NomeExtraGroupTagAssoc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class NomeExtraGroupTagAssocDao_Impl extends NomeExtraGroupTagAssocDao {
  /**
   * The database that every adapter is built on; each method opens and ends its transaction here.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter, used by insertAll and by insert(obj), so an existing row with the
   * same key pair is overwritten instead of raising an error.
   */
  private final EntityInsertionAdapter<NomeExtraGroupTagAssoc> __insertionAdapterOfNomeExtraGroupTagAssoc;

  /**
   * INSERT OR ABORT adapter, used only by the varargs insert. A duplicate key pair throws,
   * setTransactionSuccessful is skipped, and every row of that call is rolled back.
   */
  private final EntityInsertionAdapter<NomeExtraGroupTagAssoc> __insertionAdapterOfNomeExtraGroupTagAssoc_1;

  /**
   * Matches rows by the key pair alone; isRemoved is never bound, so the passed object's flag has
   * no effect on which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<NomeExtraGroupTagAssoc> __deletionAdapterOfNomeExtraGroupTagAssoc;

  private final EntityDeletionOrUpdateAdapter<NomeExtraGroupTagAssoc> __updateAdapterOfNomeExtraGroupTagAssoc;

  public NomeExtraGroupTagAssocDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeExtraGroupTagAssoc = new EntityInsertionAdapter<NomeExtraGroupTagAssoc>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NomeExtraGroupTagAssoc` (`extraId`,`groupTagId`,`isRemoved`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeExtraGroupTagAssoc value) {
        if (value.getExtraId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExtraId());
        }
        if (value.getGroupTagId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupTagId());
        }
        final Integer _tmp;
        // Three-way mapping into a nullable Integer: Boolean null reaches bindNull, true binds 1
        // and false binds 0.
        _tmp = value.isRemoved() == null ? null : (value.isRemoved() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    this.__insertionAdapterOfNomeExtraGroupTagAssoc_1 = new EntityInsertionAdapter<NomeExtraGroupTagAssoc>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NomeExtraGroupTagAssoc` (`extraId`,`groupTagId`,`isRemoved`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeExtraGroupTagAssoc value) {
        if (value.getExtraId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExtraId());
        }
        if (value.getGroupTagId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupTagId());
        }
        final Integer _tmp;
        _tmp = value.isRemoved() == null ? null : (value.isRemoved() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfNomeExtraGroupTagAssoc = new EntityDeletionOrUpdateAdapter<NomeExtraGroupTagAssoc>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NomeExtraGroupTagAssoc` WHERE `extraId` = ? AND `groupTagId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeExtraGroupTagAssoc value) {
        if (value.getExtraId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExtraId());
        }
        if (value.getGroupTagId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupTagId());
        }
      }
    };
    this.__updateAdapterOfNomeExtraGroupTagAssoc = new EntityDeletionOrUpdateAdapter<NomeExtraGroupTagAssoc>(__db) {
      @Override
      public String createQuery() {
        // Both key values come from the same object. Positions 1 and 2 rewrite the key columns
        // with their current values, and positions 4 and 5 locate the row, so in effect only
        // isRemoved changes. An object whose key pair matches no row updates nothing.
        return "UPDATE OR ABORT `NomeExtraGroupTagAssoc` SET `extraId` = ?,`groupTagId` = ?,`isRemoved` = ? WHERE `extraId` = ? AND `groupTagId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeExtraGroupTagAssoc value) {
        if (value.getExtraId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExtraId());
        }
        if (value.getGroupTagId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupTagId());
        }
        final Integer _tmp;
        _tmp = value.isRemoved() == null ? null : (value.isRemoved() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getExtraId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExtraId());
        }
        if (value.getGroupTagId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGroupTagId());
        }
      }
    };
  }

  /**
   * Empty because every column is a String or a Boolean stored as an integer, which needs no
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<NomeExtraGroupTagAssoc> findAll() {
    final String _sql = "SELECT * FROM NomeExtraGroupTagAssoc";
    // Zero arguments because the SQL has no placeholders. The statement is pooled and must be
    // released, which the inner finally does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs inside one transaction and is marked successful only after every row has been
    // mapped. An exception while mapping skips setTransactionSuccessful.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column indexes are resolved once by name before the loop; each lookup throws if its
        // column is absent from the result.
        final int _cursorIndexOfExtraId = CursorUtil.getColumnIndexOrThrow(_cursor, "extraId");
        final int _cursorIndexOfGroupTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupTagId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        // The row count presizes the list, so an empty table returns an empty list, not null.
        final List<NomeExtraGroupTagAssoc> _result = new ArrayList<NomeExtraGroupTagAssoc>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _tmpExtraId;
          if (_cursor.isNull(_cursorIndexOfExtraId)) {
            _tmpExtraId = null;
          } else {
            _tmpExtraId = _cursor.getString(_cursorIndexOfExtraId);
          }
          final String _tmpGroupTagId;
          if (_cursor.isNull(_cursorIndexOfGroupTagId)) {
            _tmpGroupTagId = null;
          } else {
            _tmpGroupTagId = _cursor.getString(_cursorIndexOfGroupTagId);
          }
          // The constructor takes only the two key fields; isRemoved is filled in afterwards
          // through setRemoved.
          final NomeExtraGroupTagAssoc _item = new NomeExtraGroupTagAssoc(_tmpExtraId,_tmpGroupTagId);
          final Boolean _tmpIsRemoved;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          // Any nonzero value reads as true. For example, a stored 2 gives true, 0 gives false,
          // and NULL stays null.
          _tmpIsRemoved = _tmp == null ? null : _tmp != 0;
          _item.setRemoved(_tmpIsRemoved);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closing the cursor and releasing the pooled statement happen even on failure, and both
        // run before the outer finally ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<? extends NomeExtraGroupTagAssoc> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item of the list goes in under one transaction with replace semantics, so a later
      // item with the same key pair as an earlier one overwrites it.
      __insertionAdapterOfNomeExtraGroupTagAssoc.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(NomeExtraGroupTagAssoc item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose extraId and groupTagId equal the item's; if none matches, nothing is
      // removed and no error is raised.
      __deletionAdapterOfNomeExtraGroupTagAssoc.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(NomeExtraGroupTagAssoc item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE OR ABORT statement for this one item inside its own transaction.
      __updateAdapterOfNomeExtraGroupTagAssoc.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(NomeExtraGroupTagAssoc obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-object insert shares the replace adapter, unlike the varargs overload below, which
      // aborts on a duplicate key.
      __insertionAdapterOfNomeExtraGroupTagAssoc.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(NomeExtraGroupTagAssoc... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items are inserted through the abort adapter in one transaction, so the batch commits
      // as a whole or not at all.
      __insertionAdapterOfNomeExtraGroupTagAssoc_1.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
