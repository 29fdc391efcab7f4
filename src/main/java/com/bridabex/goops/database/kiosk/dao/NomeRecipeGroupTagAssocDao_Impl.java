/*
 * Maps NomeRecipeGroupTagAssoc rows to and from the database through Room. The constructor builds
 * four adapters once on the shared RoomDatabase; each holds the SQL and parameter binding for
 * upsert, strict insert, delete or update. Each DAO method opens a transaction, runs one adapter
 * or the SELECT, marks success and ends the transaction in a finally block. The recipeKey and
 * groupTagId pair selects the row in every WHERE clause, and the nullable isRemoved flag is stored
 * as 1, 0 or NULL.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.bridabex.goops.database.kiosk.NomeRecipeGroupTagAssoc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class NomeRecipeGroupTagAssocDao_Impl extends NomeRecipeGroupTagAssocDao {
  private final RoomDatabase __db;

  /**
   * Used by the single-entity insert and by insertAll; with INSERT OR REPLACE, a row that clashes
   * with an existing one on a unique constraint takes that row's place instead of failing.
   */
  private final EntityInsertionAdapter<NomeRecipeGroupTagAssoc> __insertionAdapterOfNomeRecipeGroupTagAssoc;

  /**
   * Used only by the varargs insert; with INSERT OR ABORT, a clash throws, the exception skips
   * setTransactionSuccessful, and every row of that call is rolled back.
   */
  private final EntityInsertionAdapter<NomeRecipeGroupTagAssoc> __insertionAdapterOfNomeRecipeGroupTagAssoc_1;

  private final EntityDeletionOrUpdateAdapter<NomeRecipeGroupTagAssoc> __deletionAdapterOfNomeRecipeGroupTagAssoc;

  private final EntityDeletionOrUpdateAdapter<NomeRecipeGroupTagAssoc> __updateAdapterOfNomeRecipeGroupTagAssoc;

  public NomeRecipeGroupTagAssocDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeRecipeGroupTagAssoc = new EntityInsertionAdapter<NomeRecipeGroupTagAssoc>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NomeRecipeGroupTagAssoc` (`recipeKey`,`groupTagId`,`isRemoved`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NomeRecipeGroupTagAssoc entity) {
        if (entity.getRecipeKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRecipeKey());
        }
        if (entity.getGroupTagId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGroupTagId());
        }
        final Integer _tmp;
        // Keeps three states: true becomes 1, false becomes 0 and null stays SQL NULL, so findAll
        // can hand back the same nullable Boolean.
        _tmp = entity.isRemoved() == null ? null : (entity.isRemoved() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
      }
    };
    this.__insertionAdapterOfNomeRecipeGroupTagAssoc_1 = new EntityInsertionAdapter<NomeRecipeGroupTagAssoc>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NomeRecipeGroupTagAssoc` (`recipeKey`,`groupTagId`,`isRemoved`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NomeRecipeGroupTagAssoc entity) {
        if (entity.getRecipeKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRecipeKey());
        }
        if (entity.getGroupTagId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGroupTagId());
        }
        final Integer _tmp;
        _tmp = entity.isRemoved() == null ? null : (entity.isRemoved() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfNomeRecipeGroupTagAssoc = new EntityDeletionOrUpdateAdapter<NomeRecipeGroupTagAssoc>(__db) {
      @Override
      public String createQuery() {
        // Only the key pair is bound, so the entity's other fields play no part; a key that
        // matches no row deletes nothing and raises no error.
        return "DELETE FROM `NomeRecipeGroupTagAssoc` WHERE `recipeKey` = ? AND `groupTagId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NomeRecipeGroupTagAssoc entity) {
        // A null key binds NULL, and NULL = NULL is not true in SQL, so an entity with a null key
        // never matches a row here or in the update below.
        if (entity.getRecipeKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRecipeKey());
        }
        if (entity.getGroupTagId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGroupTagId());
        }
      }
    };
    this.__updateAdapterOfNomeRecipeGroupTagAssoc = new EntityDeletionOrUpdateAdapter<NomeRecipeGroupTagAssoc>(__db) {
      @Override
      public String createQuery() {
        // SET and WHERE read the key from the same entity, so an update cannot move a row to a new
        // key and in effect changes only isRemoved; to re-key an association, delete the old one
        // and insert the new one.
        return "UPDATE OR ABORT `NomeRecipeGroupTagAssoc` SET `recipeKey` = ?,`groupTagId` = ?,`isRemoved` = ? WHERE `recipeKey` = ? AND `groupTagId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NomeRecipeGroupTagAssoc entity) {
        if (entity.getRecipeKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRecipeKey());
        }
        if (entity.getGroupTagId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGroupTagId());
        }
        final Integer _tmp;
        _tmp = entity.isRemoved() == null ? null : (entity.isRemoved() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        // Parameters 4 and 5 fill the WHERE clause; the first three fill SET.
        if (entity.getRecipeKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRecipeKey());
        }
        if (entity.getGroupTagId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getGroupTagId());
        }
      }
    };
  }

  /**
   * Returns an empty list because every column is a String or the Boolean that is converted
   * inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<NomeRecipeGroupTagAssoc> findAll() {
    final String _sql = "SELECT * FROM NomeRecipeGroupTagAssoc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction; if mapping throws, setTransactionSuccessful is skipped
    // and the outer finally still ends the transaction.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfRecipeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeKey");
        final int _cursorIndexOfGroupTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupTagId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        // Sized from the row count so the list does not regrow; an empty table gives an empty
        // list, not null.
        final List<NomeRecipeGroupTagAssoc> _result = new ArrayList<NomeRecipeGroupTagAssoc>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final NomeRecipeGroupTagAssoc _item;
          final String _tmpRecipeKey;
          if (_cursor.isNull(_cursorIndexOfRecipeKey)) {
            _tmpRecipeKey = null;
          } else {
            _tmpRecipeKey = _cursor.getString(_cursorIndexOfRecipeKey);
          }
          final String _tmpGroupTagId;
          if (_cursor.isNull(_cursorIndexOfGroupTagId)) {
            _tmpGroupTagId = null;
          } else {
            _tmpGroupTagId = _cursor.getString(_cursorIndexOfGroupTagId);
          }
          // The constructor takes only the key pair, so isRemoved is applied afterwards through
          // setRemoved.
          _item = new NomeRecipeGroupTagAssoc(_tmpRecipeKey,_tmpGroupTagId);
          final Integer _tmpIsRemoved;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmpIsRemoved = null;
          } else {
            _tmpIsRemoved = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          // Any non-zero value reads as true: stored 1 or 2 gives true, 0 gives false and NULL
          // gives null.
          _item.setRemoved(_tmpIsRemoved == null ? null : _tmpIsRemoved != 0);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Runs even when getColumnIndexOrThrow throws for a missing column, so the cursor is
        // closed and the pooled query is released on every path.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends NomeRecipeGroupTagAssoc> userModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNomeRecipeGroupTagAssoc.insert(userModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NomeRecipeGroupTagAssoc userModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNomeRecipeGroupTagAssoc.handle(userModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NomeRecipeGroupTagAssoc userModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNomeRecipeGroupTagAssoc.handle(userModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(NomeRecipeGroupTagAssoc user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A call with exactly one entity resolves to this overload rather than the varargs one, so
      // insert(a) replaces on a clash while insert(a, b) aborts.
      __insertionAdapterOfNomeRecipeGroupTagAssoc.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(NomeRecipeGroupTagAssoc... userModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in under one transaction; one clash throws and undoes the rows already
      // written by this call.
      __insertionAdapterOfNomeRecipeGroupTagAssoc_1.insert(userModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
