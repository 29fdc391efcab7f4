/*
 * Stores and reads TimerAssignedItemAssoc rows in a Room-managed SQLite table by implementing the
 * abstract TimerAssignedItemAssocDao. The constructor builds one reusable statement helper per
 * kind of write, and each helper's bind method copies the entity's six fields into numbered SQL
 * parameters. The public methods either wrap those helpers or run their own SELECT queries. Every
 * write, and findAll, runs in its own transaction on the shared RoomDatabase, which commits only
 * if setTransactionSuccessful is reached before endTransaction. Lookups map cursor rows back into
 * entities, turning SQL NULL into Java null and the integer isRemoved column into a boolean.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.bridabex.goops.database.kiosk.TimerAssignedItemAssoc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Each instance is tied to the one RoomDatabase given to its constructor, so every helper below
 * writes to that database and joins its transactions.
 */
public final class TimerAssignedItemAssocDao_Impl extends TimerAssignedItemAssocDao {
  /**
   * Database handle used for every query and for each beginTransaction/endTransaction pair; the
   * helpers built in the constructor use the same instance.
   */
  private final RoomDatabase __db;

  /**
   * Insert helper with INSERT OR REPLACE behaviour, used by insert(entity) and insertAll.
   */
  private final EntityInsertionAdapter<TimerAssignedItemAssoc> __insertionAdapterOfTimerAssignedItemAssoc;

  /**
   * Second insert helper with INSERT OR ABORT behaviour, used only by the varargs insert, so a
   * conflict there fails instead of overwriting.
   */
  private final EntityInsertionAdapter<TimerAssignedItemAssoc> __insertionAdapterOfTimerAssignedItemAssoc_1;

  /**
   * Deletes by id only; the other fields of the entity passed in are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<TimerAssignedItemAssoc> __deletionAdapterOfTimerAssignedItemAssoc;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<TimerAssignedItemAssoc> __updateAdapterOfTimerAssignedItemAssoc;

  /**
   * Reusable DELETE-by-id statement behind deleteTimerAssignedItemAssoc, acquired and released
   * around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTimerAssignedItemAssoc;

  /**
   * Builds each helper once against the given database; their SQL comes from createQuery and is
   * reused across calls.
   */
  public TimerAssignedItemAssocDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimerAssignedItemAssoc = new EntityInsertionAdapter<TimerAssignedItemAssoc>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique or primary key is deleted and the new
        // row is inserted, so inserting an existing key overwrites that row.
        return "INSERT OR REPLACE INTO `TimerAssignedItemAssoc` (`id`,`timerKey`,`itemKey`,`variantParentId`,`sizeKey`,`isRemoved`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimerAssignedItemAssoc value) {
        // Parameter numbers follow the column order in createQuery: 1 id, 2 timerKey, 3 itemKey, 4
        // variantParentId, 5 sizeKey, 6 isRemoved. Changing one order without the other puts
        // values into the wrong columns.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTimerKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimerKey());
        }
        if (value.getItemKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItemKey());
        }
        if (value.getVariantParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVariantParentId());
        }
        if (value.getSizeKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSizeKey());
        }
        // isRemoved is stored as an integer, true as 1 and false as 0; the readers below treat any
        // nonzero value as true.
        final int _tmp = value.isRemoved() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__insertionAdapterOfTimerAssignedItemAssoc_1 = new EntityInsertionAdapter<TimerAssignedItemAssoc>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint conflict throws, so an entity whose key already exists is not
        // written.
        return "INSERT OR ABORT INTO `TimerAssignedItemAssoc` (`id`,`timerKey`,`itemKey`,`variantParentId`,`sizeKey`,`isRemoved`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimerAssignedItemAssoc value) {
        // Same binding as the REPLACE helper; both must stay in step with their column lists.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTimerKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimerKey());
        }
        if (value.getItemKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItemKey());
        }
        if (value.getVariantParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVariantParentId());
        }
        if (value.getSizeKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSizeKey());
        }
        final int _tmp = value.isRemoved() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__deletionAdapterOfTimerAssignedItemAssoc = new EntityDeletionOrUpdateAdapter<TimerAssignedItemAssoc>(__db) {
      @Override
      public String createQuery() {
        // Matching uses only the id. A null id binds NULL, and id = NULL is never true in SQL, so
        // nothing is deleted.
        return "DELETE FROM `TimerAssignedItemAssoc` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimerAssignedItemAssoc value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTimerAssignedItemAssoc = new EntityDeletionOrUpdateAdapter<TimerAssignedItemAssoc>(__db) {
      @Override
      public String createQuery() {
        // The id appears in both SET and WHERE and is bound from the same getter, so an update
        // never moves a row to a new id. An entity whose id is not in the table updates zero rows
        // without error.
        return "UPDATE OR ABORT `TimerAssignedItemAssoc` SET `id` = ?,`timerKey` = ?,`itemKey` = ?,`variantParentId` = ?,`sizeKey` = ?,`isRemoved` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimerAssignedItemAssoc value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTimerKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimerKey());
        }
        if (value.getItemKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItemKey());
        }
        if (value.getVariantParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVariantParentId());
        }
        if (value.getSizeKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSizeKey());
        }
        final int _tmp = value.isRemoved() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // Parameter 7 feeds the WHERE clause and must carry the same id as parameter 1.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteTimerAssignedItemAssoc = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same SQL as the entity deletion helper, but it takes a bare id string instead of an
        // entity.
        final String _query = "DELETE FROM TimerAssignedItemAssoc WHERE `id` = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because no converter classes are needed: every field is bound as a
   * string or as the integer 0 or 1.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteTimerAssignedItemAssoc(String id) {
    // Checked before the statement is acquired, so a failed check leaves nothing to release.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The finally block must give it back with
    // release, after endTransaction, whether the delete succeeded or threw.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimerAssignedItemAssoc.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which matches no row because id = NULL is never true in SQL.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // runs the prepared DELETE statement
      _stmt.executeUpdateDelete();
      // Success is marked only after executeUpdateDelete returns, so if it throws, this step is
      // skipped and endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTimerAssignedItemAssoc.release(_stmt);
    }
  }

  @Override
  public List<TimerAssignedItemAssoc> findAll() {
    final String _sql = "SELECT * FROM TimerAssignedItemAssoc";
    // Takes a pooled query object with zero parameters; release in the inner finally returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The whole read runs in one transaction begun here. It is marked successful only after every
    // row is built, and the outer finally ends it after the cursor is closed.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // column indices looked up by column name
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTimerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "timerKey");
        final int _cursorIndexOfItemKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemKey");
        final int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
        final int _cursorIndexOfSizeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeKey");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        // The list is sized to the row count up front; an empty table yields an empty list, never
        // null.
        final List<TimerAssignedItemAssoc> _result = new ArrayList<TimerAssignedItemAssoc>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final TimerAssignedItemAssoc _item;
          final String _tmpId;
          // Each nullable text column becomes Java null when it holds SQL NULL, and the stored
          // string otherwise.
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpTimerKey;
          if (_cursor.isNull(_cursorIndexOfTimerKey)) {
            _tmpTimerKey = null;
          } else {
            _tmpTimerKey = _cursor.getString(_cursorIndexOfTimerKey);
          }
          final String _tmpItemKey;
          if (_cursor.isNull(_cursorIndexOfItemKey)) {
            _tmpItemKey = null;
          } else {
            _tmpItemKey = _cursor.getString(_cursorIndexOfItemKey);
          }
          final String _tmpVariantParentId;
          if (_cursor.isNull(_cursorIndexOfVariantParentId)) {
            _tmpVariantParentId = null;
          } else {
            _tmpVariantParentId = _cursor.getString(_cursorIndexOfVariantParentId);
          }
          final String _tmpSizeKey;
          if (_cursor.isNull(_cursorIndexOfSizeKey)) {
            _tmpSizeKey = null;
          } else {
            _tmpSizeKey = _cursor.getString(_cursorIndexOfSizeKey);
          }
          final boolean _tmpIsRemoved;
          final int _tmp;
          // Integer to boolean: 1 gives true, 0 gives false.
          _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp != 0;
          // Constructor arguments follow the same order used when binding: id, timerKey, itemKey,
          // variantParentId, sizeKey, isRemoved.
          _item = new TimerAssignedItemAssoc(_tmpId,_tmpTimerKey,_tmpItemKey,_tmpVariantParentId,_tmpSizeKey,_tmpIsRemoved);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and query object are released before the outer finally ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TimerAssignedItemAssoc getTimerAssignedItemAssocById(String id) {
    // Unlike the key lookups below, this query does not filter on isRemoved, so a row flagged as
    // removed is still returned. It has no LIMIT, so if several rows shared the id, moveToFirst
    // would take only the first.
    final String _sql = "SELECT * FROM TimerAssignedItemAssoc WHERE `id` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs without a transaction, unlike findAll.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "timerKey");
      final int _cursorIndexOfItemKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemKey");
      final int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
      final int _cursorIndexOfSizeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeKey");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final TimerAssignedItemAssoc _result;
      // When no row matches, the cursor is empty and the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTimerKey;
        if (_cursor.isNull(_cursorIndexOfTimerKey)) {
          _tmpTimerKey = null;
        } else {
          _tmpTimerKey = _cursor.getString(_cursorIndexOfTimerKey);
        }
        final String _tmpItemKey;
        if (_cursor.isNull(_cursorIndexOfItemKey)) {
          _tmpItemKey = null;
        } else {
          _tmpItemKey = _cursor.getString(_cursorIndexOfItemKey);
        }
        final String _tmpVariantParentId;
        if (_cursor.isNull(_cursorIndexOfVariantParentId)) {
          _tmpVariantParentId = null;
        } else {
          _tmpVariantParentId = _cursor.getString(_cursorIndexOfVariantParentId);
        }
        final String _tmpSizeKey;
        if (_cursor.isNull(_cursorIndexOfSizeKey)) {
          _tmpSizeKey = null;
        } else {
          _tmpSizeKey = _cursor.getString(_cursorIndexOfSizeKey);
        }
        final boolean _tmpIsRemoved;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp != 0;
        _result = new TimerAssignedItemAssoc(_tmpId,_tmpTimerKey,_tmpItemKey,_tmpVariantParentId,_tmpSizeKey,_tmpIsRemoved);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TimerAssignedItemAssoc getTimerAssignedItemAssocByKeys(String timerKey, String itemKey,
      String variantParentId) {
    // Only rows with isRemoved = 0 count. Each key is compared with =, so a null argument binds
    // NULL and never matches: passing a null variantParentId returns null even when a stored row
    // also has a null variantParentId. LIMIT 1 has no ORDER BY, so when several rows match, this
    // query does not fix which one comes back.
    final String _sql = "SELECT * FROM TimerAssignedItemAssoc WHERE `timerKey` = ? AND `itemKey` = ? AND `variantParentId` = ? AND `isRemoved` = 0 LIMIT 1";
    // Three parameters, bound in the order they appear in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (timerKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timerKey);
    }
    _argIndex = 2;
    if (itemKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemKey);
    }
    _argIndex = 3;
    if (variantParentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, variantParentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "timerKey");
      final int _cursorIndexOfItemKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemKey");
      final int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
      final int _cursorIndexOfSizeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeKey");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final TimerAssignedItemAssoc _result;
      // An empty result gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTimerKey;
        if (_cursor.isNull(_cursorIndexOfTimerKey)) {
          _tmpTimerKey = null;
        } else {
          _tmpTimerKey = _cursor.getString(_cursorIndexOfTimerKey);
        }
        final String _tmpItemKey;
        if (_cursor.isNull(_cursorIndexOfItemKey)) {
          _tmpItemKey = null;
        } else {
          _tmpItemKey = _cursor.getString(_cursorIndexOfItemKey);
        }
        final String _tmpVariantParentId;
        if (_cursor.isNull(_cursorIndexOfVariantParentId)) {
          _tmpVariantParentId = null;
        } else {
          _tmpVariantParentId = _cursor.getString(_cursorIndexOfVariantParentId);
        }
        final String _tmpSizeKey;
        if (_cursor.isNull(_cursorIndexOfSizeKey)) {
          _tmpSizeKey = null;
        } else {
          _tmpSizeKey = _cursor.getString(_cursorIndexOfSizeKey);
        }
        final boolean _tmpIsRemoved;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp != 0;
        _result = new TimerAssignedItemAssoc(_tmpId,_tmpTimerKey,_tmpItemKey,_tmpVariantParentId,_tmpSizeKey,_tmpIsRemoved);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TimerAssignedItemAssoc getTimerItemAssocByTimer(String timerKey) {
    // Returns one active (isRemoved = 0) row for the timer, whatever its item, variant or size.
    // With several matches and no ORDER BY, the query does not fix which one is chosen.
    final String _sql = "SELECT * FROM TimerAssignedItemAssoc WHERE `timerKey` = ? AND `isRemoved` = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (timerKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timerKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "timerKey");
      final int _cursorIndexOfItemKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemKey");
      final int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
      final int _cursorIndexOfSizeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeKey");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final TimerAssignedItemAssoc _result;
      // Returns null when the timer has no active row.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTimerKey;
        if (_cursor.isNull(_cursorIndexOfTimerKey)) {
          _tmpTimerKey = null;
        } else {
          _tmpTimerKey = _cursor.getString(_cursorIndexOfTimerKey);
        }
        final String _tmpItemKey;
        if (_cursor.isNull(_cursorIndexOfItemKey)) {
          _tmpItemKey = null;
        } else {
          _tmpItemKey = _cursor.getString(_cursorIndexOfItemKey);
        }
        final String _tmpVariantParentId;
        if (_cursor.isNull(_cursorIndexOfVariantParentId)) {
          _tmpVariantParentId = null;
        } else {
          _tmpVariantParentId = _cursor.getString(_cursorIndexOfVariantParentId);
        }
        final String _tmpSizeKey;
        if (_cursor.isNull(_cursorIndexOfSizeKey)) {
          _tmpSizeKey = null;
        } else {
          _tmpSizeKey = _cursor.getString(_cursorIndexOfSizeKey);
        }
        final boolean _tmpIsRemoved;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp != 0;
        _result = new TimerAssignedItemAssoc(_tmpId,_tmpTimerKey,_tmpItemKey,_tmpVariantParentId,_tmpSizeKey,_tmpIsRemoved);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<? extends TimerAssignedItemAssoc> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All list entries go through the REPLACE helper in one transaction, so if any insert
      // throws, none are kept. An entry that conflicts with an earlier one replaces it, so the
      // last one written wins.
      __insertionAdapterOfTimerAssignedItemAssoc.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TimerAssignedItemAssoc entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the entity's id and runs the DELETE; an id that is not in the table
      // deletes nothing.
      __deletionAdapterOfTimerAssignedItemAssoc.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TimerAssignedItemAssoc entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs UPDATE OR ABORT; a constraint conflict throws, and the transaction rolls back.
      __updateAdapterOfTimerAssignedItemAssoc.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(TimerAssignedItemAssoc entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single insert uses the REPLACE helper, so an existing row with a conflicting key is
      // overwritten.
      __insertionAdapterOfTimerAssignedItemAssoc.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(TimerAssignedItemAssoc... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The varargs insert uses the ABORT helper instead. One conflicting entity throws,
      // setTransactionSuccessful is skipped, and endTransaction rolls back every entity from the
      // array, including those inserted before it. An empty array inserts nothing and commits.
      __insertionAdapterOfTimerAssignedItemAssoc_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
