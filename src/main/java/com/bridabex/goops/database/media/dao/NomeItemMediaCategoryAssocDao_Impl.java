/*
 * Maps NomeItemMediaCategoryAssoc rows to and from SQLite through a RoomDatabase; rows are matched
 * on mediaCategoryId, itemId and variantParentId and carry an isRemoved flag. The constructor
 * compiles each statement once: two insert adapters that differ only in how they handle conflicts,
 * a delete and an update that match on the three id columns, and a shared statement that empties
 * the table. Each write method asserts it is not inside a suspending transaction, opens a
 * transaction, runs one adapter and marks success before ending it, so an exception rolls back the
 * whole call. findAll reads every row back through a cursor and turns the 0/1 isRemoved column
 * into a boolean.
 */
package com.bridabex.goops.database.media.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.goops.database.media.NomeItemMediaCategoryAssoc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for {@link NomeItemMediaCategoryAssocDao}.
 * Provides access to the NomeItemMediaCategoryAssoc table within the database.
 */
public final class NomeItemMediaCategoryAssocDao_Impl extends NomeItemMediaCategoryAssocDao {
  /**
   * Every adapter and statement below is bound to this database, and each DAO method opens and
   * closes its transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Used by insert(item) and insertAll. With INSERT OR REPLACE, a row that collides on a
   * uniqueness constraint is deleted and the new one is written in its place, so reinserting the
   * same ids overwrites isRemoved instead of failing.
   */
  private final EntityInsertionAdapter<NomeItemMediaCategoryAssoc> __insertionAdapterOfNomeItemMediaCategoryAssoc;

  /**
   * Used only by the varargs insert. INSERT OR ABORT throws on a constraint collision, and because
   * that method has not yet marked its transaction successful, rows written earlier in the same
   * call are rolled back too.
   */
  private final EntityInsertionAdapter<NomeItemMediaCategoryAssoc> __insertionAdapterOfNomeItemMediaCategoryAssoc_1;

  private final EntityDeletionOrUpdateAdapter<NomeItemMediaCategoryAssoc> __deletionAdapterOfNomeItemMediaCategoryAssoc;

  private final EntityDeletionOrUpdateAdapter<NomeItemMediaCategoryAssoc> __updateAdapterOfNomeItemMediaCategoryAssoc;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public NomeItemMediaCategoryAssocDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeItemMediaCategoryAssoc = new EntityInsertionAdapter<NomeItemMediaCategoryAssoc>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NomeItemMediaCategoryAssoc` (`mediaCategoryId`,`itemId`,`variantParentId`,`isRemoved`) VALUES (?,?,?,?)";
      }

      // Parameter positions follow the column list in the query. A null string id binds as SQL
      // NULL, and isRemoved is stored as an integer, with true as 1 and false as 0.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NomeItemMediaCategoryAssoc entity) {
        if (entity.getMediaCategoryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMediaCategoryId());
        }
        if (entity.getItemId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getItemId());
        }
        if (entity.getVariantParentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVariantParentId());
        }
        statement.bindLong(4, entity.isRemoved() ? 1L : 0L);
      }
    };
    this.__insertionAdapterOfNomeItemMediaCategoryAssoc_1 = new EntityInsertionAdapter<NomeItemMediaCategoryAssoc>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NomeItemMediaCategoryAssoc` (`mediaCategoryId`,`itemId`,`variantParentId`,`isRemoved`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NomeItemMediaCategoryAssoc entity) {
        if (entity.getMediaCategoryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMediaCategoryId());
        }
        if (entity.getItemId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getItemId());
        }
        if (entity.getVariantParentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVariantParentId());
        }
        statement.bindLong(4, entity.isRemoved() ? 1L : 0L);
      }
    };
    // Only the three id columns are bound, so isRemoved plays no part in choosing which row is
    // removed.
    this.__deletionAdapterOfNomeItemMediaCategoryAssoc = new EntityDeletionOrUpdateAdapter<NomeItemMediaCategoryAssoc>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NomeItemMediaCategoryAssoc` WHERE `mediaCategoryId` = ? AND `itemId` = ? AND `variantParentId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NomeItemMediaCategoryAssoc entity) {
        if (entity.getMediaCategoryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMediaCategoryId());
        }
        if (entity.getItemId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getItemId());
        }
        if (entity.getVariantParentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVariantParentId());
        }
      }
    };
    // SET (positions 1 to 4) and WHERE (positions 5 to 7) take their ids from the same entity, so
    // in effect only isRemoved is rewritten on the row whose three ids match. If no row matches,
    // nothing changes and no error is raised.
    this.__updateAdapterOfNomeItemMediaCategoryAssoc = new EntityDeletionOrUpdateAdapter<NomeItemMediaCategoryAssoc>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NomeItemMediaCategoryAssoc` SET `mediaCategoryId` = ?,`itemId` = ?,`variantParentId` = ?,`isRemoved` = ? WHERE `mediaCategoryId` = ? AND `itemId` = ? AND `variantParentId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NomeItemMediaCategoryAssoc entity) {
        if (entity.getMediaCategoryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMediaCategoryId());
        }
        if (entity.getItemId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getItemId());
        }
        if (entity.getVariantParentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVariantParentId());
        }
        statement.bindLong(4, entity.isRemoved() ? 1L : 0L);
        if (entity.getMediaCategoryId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMediaCategoryId());
        }
        if (entity.getItemId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getItemId());
        }
        if (entity.getVariantParentId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getVariantParentId());
        }
      }
    };
    // Compiled once and reused. It has no parameters, and every caller must hand the acquired
    // statement back with release.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NomeItemMediaCategoryAssoc";
        return _query;
      }
    };
  }

  /**
   * Empty because every column maps to a String or boolean, and neither needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<NomeItemMediaCategoryAssoc> findAll() {
    final String _sql = "SELECT * FROM NomeItemMediaCategoryAssoc";
    // Zero arguments because the query has no placeholders. The pooled query object goes back to
    // the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor uncopied and null supplies no cancellation signal, so rows are read
    // straight from the database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfMediaCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaCategoryId");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      // Presized to the row count so the list never grows while it fills. An empty table gives an
      // empty list, not null.
      final List<NomeItemMediaCategoryAssoc> _result = new ArrayList<NomeItemMediaCategoryAssoc>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NomeItemMediaCategoryAssoc _item;
        final String _tmpMediaCategoryId;
        if (_cursor.isNull(_cursorIndexOfMediaCategoryId)) {
          _tmpMediaCategoryId = null;
        } else {
          _tmpMediaCategoryId = _cursor.getString(_cursorIndexOfMediaCategoryId);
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
        final boolean _tmpIsRemoved;
        final int _tmp;
        // isRemoved is read as an int, and any nonzero value becomes true, mirroring the 1/0 the
        // adapters write.
        _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp != 0;
        _item = new NomeItemMediaCategoryAssoc(_tmpMediaCategoryId,_tmpItemId,_tmpVariantParentId,_tmpIsRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool, and both steps run
      // even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<? extends NomeItemMediaCategoryAssoc> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so a failure partway through leaves none of
      // its rows written.
      __insertionAdapterOfNomeItemMediaCategoryAssoc.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so the next call can acquire
      // the shared statement again.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public void delete(final NomeItemMediaCategoryAssoc item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns a count of deleted rows, which is dropped here, so deleting a row that is
      // not present raises no error.
      __deletionAdapterOfNomeItemMediaCategoryAssoc.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NomeItemMediaCategoryAssoc item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNomeItemMediaCategoryAssoc.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NomeItemMediaCategoryAssoc item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNomeItemMediaCategoryAssoc.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NomeItemMediaCategoryAssoc... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike the single-item insert, this path uses the ABORT adapter, so a duplicate key throws
      // instead of replacing the existing row.
      __insertionAdapterOfNomeItemMediaCategoryAssoc_1.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
