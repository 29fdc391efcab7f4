/*
 * Maps NomeIngredientGroupTagAssoc rows to and from SQLite through Room, using the ingredientId
 * and groupTagId pair as the match key for delete and update. The constructor builds four
 * prepared-statement adapters, each pairing an SQL string with a bind method that copies entity
 * fields into numbered placeholders. Each DAO method wraps one adapter call or one query in a
 * transaction on the shared database. The nullable Boolean isRemoved is stored as 1, 0 or NULL and
 * read back the same way. Single and list inserts use OR REPLACE, while the varargs insert uses OR
 * ABORT.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.bridabex.goops.database.kiosk.NomeIngredientGroupTagAssoc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class NomeIngredientGroupTagAssocDao_Impl extends NomeIngredientGroupTagAssocDao {
  /**
   * Database that every adapter and query runs against, and that owns the transaction each method
   * opens.
   */
  private final RoomDatabase __db;

  /**
   * Used by the single insert and by insertAll, so a new row that conflicts with a uniqueness
   * constraint takes the place of the old one.
   */
  private final EntityInsertionAdapter<NomeIngredientGroupTagAssoc> __insertionAdapterOfNomeIngredientGroupTagAssoc;

  private final EntityDeletionOrUpdateAdapter<NomeIngredientGroupTagAssoc> __deletionAdapterOfNomeIngredientGroupTagAssoc;

  private final EntityDeletionOrUpdateAdapter<NomeIngredientGroupTagAssoc> __updateAdapterOfNomeIngredientGroupTagAssoc;

  /**
   * The OR ABORT variant, used only by the varargs insert, so a conflicting row there throws
   * instead of replacing.
   */
  private final EntityInsertionAdapter<NomeIngredientGroupTagAssoc> __insertionAdapterOfNomeIngredientGroupTagAssoc_1;

  public NomeIngredientGroupTagAssocDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeIngredientGroupTagAssoc = new EntityInsertionAdapter<NomeIngredientGroupTagAssoc>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 3 follow the column list, and bind must fill them in that order.
        return "INSERT OR REPLACE INTO `NomeIngredientGroupTagAssoc` (`ingredientId`,`groupTagId`,`isRemoved`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeIngredientGroupTagAssoc value) {
        // Each nullable string is bound as SQL NULL when absent, otherwise as its value.
        if (value.getIngredientId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIngredientId());
        }
        if (value.getGroupTagId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupTagId());
        }
        // isRemoved goes through an Integer: TRUE binds 1, FALSE binds 0, and null binds NULL.
        final Integer _tmp;
        if (value.isRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfNomeIngredientGroupTagAssoc = new EntityDeletionOrUpdateAdapter<NomeIngredientGroupTagAssoc>(__db) {
      @Override
      public String createQuery() {
        // Only the two key columns are compared, so isRemoved has no effect on which row is
        // deleted; under SQL equality a bound NULL matches no row.
        return "DELETE FROM `NomeIngredientGroupTagAssoc` WHERE `ingredientId` = ? AND `groupTagId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeIngredientGroupTagAssoc value) {
        if (value.getIngredientId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIngredientId());
        }
        if (value.getGroupTagId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupTagId());
        }
      }
    };
    this.__updateAdapterOfNomeIngredientGroupTagAssoc = new EntityDeletionOrUpdateAdapter<NomeIngredientGroupTagAssoc>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 3 carry the new values and 4 to 5 select the row. Both halves come
        // from the same getters, so the keys are rewritten with themselves and only isRemoved
        // really changes.
        return "UPDATE OR ABORT `NomeIngredientGroupTagAssoc` SET `ingredientId` = ?,`groupTagId` = ?,`isRemoved` = ? WHERE `ingredientId` = ? AND `groupTagId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeIngredientGroupTagAssoc value) {
        if (value.getIngredientId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIngredientId());
        }
        if (value.getGroupTagId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupTagId());
        }
        final Integer _tmp;
        if (value.isRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getIngredientId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIngredientId());
        }
        if (value.getGroupTagId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGroupTagId());
        }
      }
    };
    this.__insertionAdapterOfNomeIngredientGroupTagAssoc_1 = new EntityInsertionAdapter<NomeIngredientGroupTagAssoc>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NomeIngredientGroupTagAssoc` (`ingredientId`,`groupTagId`,`isRemoved`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeIngredientGroupTagAssoc value) {
        if (value.getIngredientId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIngredientId());
        }
        if (value.getGroupTagId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupTagId());
        }
        final Integer _tmp;
        if (value.isRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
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
  public List<NomeIngredientGroupTagAssoc> findAll() {
    final String _sql = "SELECT * FROM NomeIngredientGroupTagAssoc";
    // Borrows a pooled query with zero arguments, which must be released after the cursor is
    // closed, as the inner finally does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The whole read runs inside one transaction on the shared database.
    __db.beginTransaction();
    try {
      // false skips copying the cursor, and null passes no cancellation signal.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are resolved once before the loop; a missing column throws here rather
        // than reading a wrong index.
        final int _cursorIndexOfIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientId");
        final int _cursorIndexOfGroupTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupTagId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        // The row count presizes the list, and an empty table returns an empty list, not null.
        final List<NomeIngredientGroupTagAssoc> _result = new ArrayList<NomeIngredientGroupTagAssoc>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _tmpIngredientId;
          if (_cursor.isNull(_cursorIndexOfIngredientId)) {
            _tmpIngredientId = null;
          } else {
            _tmpIngredientId = _cursor.getString(_cursorIndexOfIngredientId);
          }
          final String _tmpGroupTagId;
          if (_cursor.isNull(_cursorIndexOfGroupTagId)) {
            _tmpGroupTagId = null;
          } else {
            _tmpGroupTagId = _cursor.getString(_cursorIndexOfGroupTagId);
          }
          // The constructor takes only the two keys, so isRemoved is applied afterwards through
          // setRemoved.
          final NomeIngredientGroupTagAssoc _item = new NomeIngredientGroupTagAssoc(_tmpIngredientId,_tmpGroupTagId);
          final Boolean _tmpIsRemoved;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          // Reverses the binding: any non-zero value gives TRUE, 0 gives FALSE, and NULL stays
          // null.
          _tmpIsRemoved = _tmp == null ? null : _tmp != 0;
          _item.setRemoved(_tmpIsRemoved);
          _result.add(_item);
        }
        // Marked successful before returning so that endTransaction commits; an exception skips
        // this line and the transaction rolls back.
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
  public void insertAll(final List<? extends NomeIngredientGroupTagAssoc> nomeIngredientGroupTagAssoc) {
    // Every write method follows the same order: the suspending-transaction guard, begin, one
    // adapter call, mark successful, then end in finally so a failing statement undoes all of this
    // call's work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All list elements share one transaction, so a failure on any of them also undoes the
      // earlier ones.
      __insertionAdapterOfNomeIngredientGroupTagAssoc.insert(nomeIngredientGroupTagAssoc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NomeIngredientGroupTagAssoc nomeIngredientGroupTagAssoc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the two keys and runs the DELETE; matching no row is not an error.
      __deletionAdapterOfNomeIngredientGroupTagAssoc.handle(nomeIngredientGroupTagAssoc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NomeIngredientGroupTagAssoc nomeIngredientGroupTagAssoc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row is found by the entity's own keys; if none matches, nothing changes and no error
      // is raised.
      __updateAdapterOfNomeIngredientGroupTagAssoc.handle(nomeIngredientGroupTagAssoc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NomeIngredientGroupTagAssoc nomeIngredientGroupTagAssoc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same OR REPLACE adapter as insertAll, so inserting over an existing key
      // overwrites that row.
      __insertionAdapterOfNomeIngredientGroupTagAssoc.insert(nomeIngredientGroupTagAssoc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NomeIngredientGroupTagAssoc... nomeIngredientGroupTagAssoc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike the other inserts, this one uses the OR ABORT adapter: one conflicting element
      // throws, and because all elements share the transaction, none of them are kept.
      __insertionAdapterOfNomeIngredientGroupTagAssoc_1.insert(nomeIngredientGroupTagAssoc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
