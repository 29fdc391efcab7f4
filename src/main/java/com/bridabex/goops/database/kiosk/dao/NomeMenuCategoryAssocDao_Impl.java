/*
 * Implements the abstract DAO for NomeMenuCategoryAssoc rows on a Room database. The constructor
 * builds four statement adapters once, and each binds an entity's fields to positional parameters.
 * Each write method wraps a single adapter call in its own transaction. findAll reads every row
 * through a cursor and turns each into a new entity. Delete and update find a row by the pair
 * menuId and categoryId, and every method first asserts that no suspending transaction is active.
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

import com.bridabex.goops.database.kiosk.NomeMenuCategoryAssoc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NomeMenuCategoryAssocDao_Impl extends NomeMenuCategoryAssocDao {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a row whose key already exists is overwritten rather than rejected.
   * Both insertAll and the single-entity insert use it.
   */
  private final EntityInsertionAdapter<NomeMenuCategoryAssoc> __insertionAdapterOfNomeMenuCategoryAssoc;

  /**
   * Uses INSERT OR ABORT and serves only the varargs insert. A key clash throws, and the whole
   * batch is rolled back because setTransactionSuccessful is never reached.
   */
  private final EntityInsertionAdapter<NomeMenuCategoryAssoc> __insertionAdapterOfNomeMenuCategoryAssoc_1;

  /**
   * Binds only the two key columns, since the DELETE matches on menuId and categoryId alone.
   */
  private final EntityDeletionOrUpdateAdapter<NomeMenuCategoryAssoc> __deletionAdapterOfNomeMenuCategoryAssoc;

  /**
   * Binds six parameters: the four SET values, then the key again for the WHERE clause. For
   * example, an entity ("m1","c1",3,true) binds m1, c1, 3, 1, m1, c1, so the row is matched by its
   * current key and the same key is written back.
   */
  private final EntityDeletionOrUpdateAdapter<NomeMenuCategoryAssoc> __updateAdapterOfNomeMenuCategoryAssoc;

  public NomeMenuCategoryAssocDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeMenuCategoryAssoc = new EntityInsertionAdapter<NomeMenuCategoryAssoc>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, NomeMenuCategoryAssoc entity) {
        // A null id is bound as SQL NULL. The other adapters follow the same null check for each
        // nullable field.
        if (entity.getMenuId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMenuId());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCategoryId());
        }
        if (entity.getOrder() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getOrder());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0. findAll reads any nonzero
        // value back as true.
        final int _tmp = entity.isRemoved() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NomeMenuCategoryAssoc` (`menuId`,`categoryId`,`order`,`isRemoved`) VALUES (?,?,?,?)";
      }
    };
    this.__insertionAdapterOfNomeMenuCategoryAssoc_1 = new EntityInsertionAdapter<NomeMenuCategoryAssoc>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, NomeMenuCategoryAssoc entity) {
        if (entity.getMenuId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMenuId());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCategoryId());
        }
        if (entity.getOrder() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getOrder());
        }
        final int _tmp = entity.isRemoved() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }

      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NomeMenuCategoryAssoc` (`menuId`,`categoryId`,`order`,`isRemoved`) VALUES (?,?,?,?)";
      }
    };
    this.__deletionAdapterOfNomeMenuCategoryAssoc = new EntityDeletionOrUpdateAdapter<NomeMenuCategoryAssoc>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, NomeMenuCategoryAssoc entity) {
        // A null key binds NULL, and in SQL `menuId = NULL` is never true, so such an entity
        // matches no row and deletes nothing.
        if (entity.getMenuId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMenuId());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCategoryId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `NomeMenuCategoryAssoc` WHERE `menuId` = ? AND `categoryId` = ?";
      }
    };
    this.__updateAdapterOfNomeMenuCategoryAssoc = new EntityDeletionOrUpdateAdapter<NomeMenuCategoryAssoc>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, NomeMenuCategoryAssoc entity) {
        if (entity.getMenuId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMenuId());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCategoryId());
        }
        if (entity.getOrder() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getOrder());
        }
        final int _tmp = entity.isRemoved() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getMenuId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMenuId());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCategoryId());
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NomeMenuCategoryAssoc` SET `menuId` = ?,`categoryId` = ?,`order` = ?,`isRemoved` = ? WHERE `menuId` = ? AND `categoryId` = ?";
      }
    };
  }

  /**
   * The entity's columns map straight to SQLite types, so this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<NomeMenuCategoryAssoc> findAll() {
    final String _sql = "SELECT * FROM NomeMenuCategoryAssoc";
    // The query has no parameters, so it is acquired with zero arguments. The pooled statement is
    // released in the finally block along with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. This throws if a column is
      // missing from the result.
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      // The list is presized to the cursor's row count. An empty table returns an empty list, not
      // null.
      final List<NomeMenuCategoryAssoc> _result = new ArrayList<NomeMenuCategoryAssoc>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NomeMenuCategoryAssoc _item;
        final String _tmpMenuId;
        if (_cursor.isNull(_cursorIndexOfMenuId)) {
          _tmpMenuId = null;
        } else {
          _tmpMenuId = _cursor.getString(_cursorIndexOfMenuId);
        }
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        // order is read into an Integer so that a NULL column stays null instead of becoming 0.
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        final boolean _tmpIsRemoved;
        final int _tmp;
        // isRemoved is read with no null check, unlike the other three columns.
        _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp != 0;
        _item = new NomeMenuCategoryAssoc(_tmpMenuId,_tmpCategoryId,_tmpOrder,_tmpIsRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<? extends NomeMenuCategoryAssoc> nomeMenuCategoryAssocs) {
    // Refuses to run while a suspending transaction is active, so these calls belong on blocking
    // code paths.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction. If any insert throws, endTransaction rolls
      // back every row written so far.
      __insertionAdapterOfNomeMenuCategoryAssoc.insert(nomeMenuCategoryAssocs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NomeMenuCategoryAssoc nomeMenuCategoryAssoc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is discarded here. A key that matches
      // nothing completes without error.
      __deletionAdapterOfNomeMenuCategoryAssoc.handle(nomeMenuCategoryAssoc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NomeMenuCategoryAssoc nomeMenuCategoryAssoc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update that matches no row also finishes silently. Changing a key needs a delete
      // followed by an insert, because the WHERE clause uses the entity's own key.
      __updateAdapterOfNomeMenuCategoryAssoc.handle(nomeMenuCategoryAssoc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NomeMenuCategoryAssoc nomeMenuCategoryAssoc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single insert shares the REPLACE adapter with insertAll, so re-inserting an existing
      // pair overwrites its order and flag.
      __insertionAdapterOfNomeMenuCategoryAssoc.insert(nomeMenuCategoryAssoc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NomeMenuCategoryAssoc... nomeMenuCategoryAssoc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike the single insert, this varargs overload uses the ABORT adapter, so a duplicate
      // pair throws instead of replacing.
      __insertionAdapterOfNomeMenuCategoryAssoc_1.insert(nomeMenuCategoryAssoc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
