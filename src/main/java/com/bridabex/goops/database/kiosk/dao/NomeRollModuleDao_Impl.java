/*
 * Implements the NomeRollModuleDao queries and writes over a Room database, moving data between
 * rows of the NomeRollModule table and NomeRollModule objects. The constructor builds two insert
 * adapters, one delete adapter, one update adapter and three shared UPDATE statements once, and
 * the public methods reuse them. Each public method asserts it is not inside a suspending
 * transaction, opens a transaction, runs one query or statement, marks the transaction successful
 * and ends it in a finally block, so a thrown error rolls the work back. The three read methods
 * map cursor rows the same way, reading every column as nullable. The two remove methods only flag
 * rows with isRemoved = 1 and stamp updateDate and syncStatus, while delete drops the row.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.bridabex.goops.database.kiosk.NomeRollModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every field is final and is set in the constructor, so an instance holds only the database
 * handle and the adapters and statement holders that its methods share across calls.
 */
public final class NomeRollModuleDao_Impl extends NomeRollModuleDao {
  /**
   * Every adapter and statement is tied to this database, and each public method runs its own
   * transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE. insertAll and the single-object insert use it, so a row whose id
   * already exists is overwritten instead of raising an error.
   */
  private final EntityInsertionAdapter<NomeRollModule> __insertionAdapterOfNomeRollModule;

  /**
   * Uses INSERT OR ABORT. Only the varargs insert uses it, so a conflicting row makes SQLite raise
   * a constraint error instead of replacing the existing row.
   */
  private final EntityInsertionAdapter<NomeRollModule> __insertionAdapterOfNomeRollModule_1;

  /**
   * Deletes by id only. No other column of the passed object affects which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<NomeRollModule> __deletionAdapterOfNomeRollModule;

  /**
   * Rewrites all eight columns of the row whose id matches the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<NomeRollModule> __updateAdapterOfNomeRollModule;

  /**
   * Soft-removes every roll of one configPresetId. removeRolls acquires it and must release it
   * when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveRolls;

  /**
   * Soft-removes a single roll by id, using the same column changes as the per-preset statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveRollById;

  /**
   * Moves every row from one syncStatus value to another in a single UPDATE.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRollSyncState;

  public NomeRollModuleDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeRollModule = new EntityInsertionAdapter<NomeRollModule>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder order, so bind() below must fill index 1 with id
        // through index 8 with name. Reordering either side would put values in the wrong columns.
        return "INSERT OR REPLACE INTO `NomeRollModule` (`id`,`order`,`configPresetId`,`isRemoved`,`syncStatus`,`createdDate`,`updateDate`,`name`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NomeRollModule entity) {
        // A null field is bound as SQL NULL instead of being skipped, so every placeholder is
        // always filled.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getOrder() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getOrder());
        }
        if (entity.getConfigPresetId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getConfigPresetId());
        }
        // SQLite has no boolean type, so isRemoved is stored as an integer: true becomes 1, false
        // becomes 0, and null stays NULL. The read methods rely on this encoding.
        final Integer _tmp;
        if (entity.isRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        // syncStatus and the two date fields are bound with bindLong, so they are stored as
        // integers.
        if (entity.getSyncStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getSyncStatus());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCreatedDate());
        }
        if (entity.getUpdateDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUpdateDate());
        }
        if (entity.getName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getName());
        }
      }
    };
    this.__insertionAdapterOfNomeRollModule_1 = new EntityInsertionAdapter<NomeRollModule>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binding as the REPLACE adapter. Only the conflict clause differs, so a
        // duplicate id aborts the statement.
        return "INSERT OR ABORT INTO `NomeRollModule` (`id`,`order`,`configPresetId`,`isRemoved`,`syncStatus`,`createdDate`,`updateDate`,`name`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NomeRollModule entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getOrder() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getOrder());
        }
        if (entity.getConfigPresetId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getConfigPresetId());
        }
        final Integer _tmp;
        if (entity.isRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        if (entity.getSyncStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getSyncStatus());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCreatedDate());
        }
        if (entity.getUpdateDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUpdateDate());
        }
        if (entity.getName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getName());
        }
      }
    };
    this.__deletionAdapterOfNomeRollModule = new EntityDeletionOrUpdateAdapter<NomeRollModule>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and because `id = NULL` is never true in SQL, such an object
        // deletes nothing.
        return "DELETE FROM `NomeRollModule` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NomeRollModule entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfNomeRollModule = new EntityDeletionOrUpdateAdapter<NomeRollModule>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders: eight for the new values and a ninth for the WHERE key. The id is
        // both set and matched from the same getter, so this statement cannot change a row's id.
        return "UPDATE OR ABORT `NomeRollModule` SET `id` = ?,`order` = ?,`configPresetId` = ?,`isRemoved` = ?,`syncStatus` = ?,`createdDate` = ?,`updateDate` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NomeRollModule entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getOrder() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getOrder());
        }
        if (entity.getConfigPresetId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getConfigPresetId());
        }
        final Integer _tmp;
        if (entity.isRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        if (entity.getSyncStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getSyncStatus());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCreatedDate());
        }
        if (entity.getUpdateDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUpdateDate());
        }
        if (entity.getName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getName());
        }
        // Parameter 9 is the WHERE key. If no row has this id, the update changes nothing and
        // raises no error.
        if (entity.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getId());
        }
      }
    };
    this.__preparedStmtOfRemoveRolls = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders run updateDate, syncStatus, configPresetId. removeRolls binds in that
        // order, not in the order of its own parameters.
        final String _query = "UPDATE NomeRollModule set isRemoved = 1,updateDate=?,syncStatus=? WHERE configPresetId=?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveRollById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same as the per-preset statement except that the WHERE clause matches a single id.
        final String _query = "UPDATE NomeRollModule set isRemoved = 1,updateDate=?,syncStatus=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRollSyncState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new value comes first and the matched old value second, which is why
        // updateRollSyncState binds newState before oldState.
        final String _query = "UPDATE NomeRollModule set syncStatus = ? WHERE syncStatus = ?";
        return _query;
      }
    };
  }

  @Override
  public List<NomeRollModule> getAll() {
    // No filter is applied, so soft-removed rows (isRemoved = 1) are returned along with active
    // ones.
    final String _sql = "SELECT * FROM NomeRollModule";
    // The second argument is the placeholder count; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if the call is made inside a transaction opened by a suspending caller,
    // because a blocking call must not join that transaction.
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction, so the rows come from a single consistent view of the
    // table.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are looked up by name once before the loop, so the mapping does not depend on
        // the column order of SELECT *. A missing column throws.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        final int _cursorIndexOfConfigPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "configPresetId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        // The list is sized to the row count up front. An empty result gives an empty list, never
        // null.
        final List<NomeRollModule> _result = new ArrayList<NomeRollModule>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final NomeRollModule _item;
          final String _tmpId;
          // Each column is checked with isNull first, because getString and getInt cannot tell a
          // NULL from a value. This keeps NULLs as Java nulls in the entity.
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final Integer _tmpOrder;
          if (_cursor.isNull(_cursorIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            // order is read with getInt, which matches the Integer field even though it was
            // written with bindLong.
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          }
          final String _tmpConfigPresetId;
          if (_cursor.isNull(_cursorIndexOfConfigPresetId)) {
            _tmpConfigPresetId = null;
          } else {
            _tmpConfigPresetId = _cursor.getString(_cursorIndexOfConfigPresetId);
          }
          final Boolean _tmpIsRemoved;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          if (_tmp == null) {
            _tmpIsRemoved = null;
          } else {
            // Any nonzero value counts as true. For example, a stored 2 gives true and a stored 0
            // gives false, while NULL stays null.
            _tmpIsRemoved = _tmp != 0;
          }
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          final Long _tmpCreatedDate;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmpCreatedDate = null;
          } else {
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
          }
          final Long _tmpUpdateDate;
          if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
            _tmpUpdateDate = null;
          } else {
            _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          // The constructor arguments must follow the entity's constructor order: id, order,
          // configPresetId, isRemoved, syncStatus, createdDate, updateDate, name.
          _item = new NomeRollModule(_tmpId,_tmpOrder,_tmpConfigPresetId,_tmpIsRemoved,_tmpSyncStatus,_tmpCreatedDate,_tmpUpdateDate,_tmpName);
          _result.add(_item);
        }
        // Marked successful before returning, so endTransaction in the outer finally commits the
        // transaction instead of rolling it back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally closes the cursor and returns the query object to Room's pool, even
        // when mapping throws.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // The outer finally ends the transaction last, after the cursor is closed. Without a prior
      // success mark it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public List<NomeRollModule> getRolls(final String configPresetId) {
    // `isRemoved= 0` leaves out soft-removed rows. Rows whose isRemoved is NULL are also left out,
    // because NULL = 0 is not true in SQL.
    final String _sql = "SELECT * FROM NomeRollModule WHERE configPresetId=? AND isRemoved= 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null configPresetId binds NULL, and `configPresetId = NULL` matches no row, so the result
    // is an empty list rather than the rows with no preset.
    if (configPresetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, configPresetId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The rest follows the same read path as getAll: column lookup, null-safe mapping, then
      // commit and cleanup.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        final int _cursorIndexOfConfigPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "configPresetId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final List<NomeRollModule> _result = new ArrayList<NomeRollModule>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final NomeRollModule _item;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final Integer _tmpOrder;
          if (_cursor.isNull(_cursorIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          }
          final String _tmpConfigPresetId;
          if (_cursor.isNull(_cursorIndexOfConfigPresetId)) {
            _tmpConfigPresetId = null;
          } else {
            _tmpConfigPresetId = _cursor.getString(_cursorIndexOfConfigPresetId);
          }
          final Boolean _tmpIsRemoved;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          if (_tmp == null) {
            _tmpIsRemoved = null;
          } else {
            _tmpIsRemoved = _tmp != 0;
          }
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          final Long _tmpCreatedDate;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmpCreatedDate = null;
          } else {
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
          }
          final Long _tmpUpdateDate;
          if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
            _tmpUpdateDate = null;
          } else {
            _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item = new NomeRollModule(_tmpId,_tmpOrder,_tmpConfigPresetId,_tmpIsRemoved,_tmpSyncStatus,_tmpCreatedDate,_tmpUpdateDate,_tmpName);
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
  public List<NomeRollModule> fetchSyncingRolls(final Integer syncStatus) {
    // This filter ignores isRemoved, so soft-removed rows with the requested status are returned
    // too.
    final String _sql = "SELECT * FROM NomeRollModule WHERE syncStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null syncStatus binds NULL, and `syncStatus = NULL` matches nothing, so rows whose status
    // is NULL cannot be fetched this way.
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        final int _cursorIndexOfConfigPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "configPresetId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final List<NomeRollModule> _result = new ArrayList<NomeRollModule>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final NomeRollModule _item;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final Integer _tmpOrder;
          if (_cursor.isNull(_cursorIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          }
          final String _tmpConfigPresetId;
          if (_cursor.isNull(_cursorIndexOfConfigPresetId)) {
            _tmpConfigPresetId = null;
          } else {
            _tmpConfigPresetId = _cursor.getString(_cursorIndexOfConfigPresetId);
          }
          final Boolean _tmpIsRemoved;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          if (_tmp == null) {
            _tmpIsRemoved = null;
          } else {
            _tmpIsRemoved = _tmp != 0;
          }
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          final Long _tmpCreatedDate;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmpCreatedDate = null;
          } else {
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
          }
          final Long _tmpUpdateDate;
          if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
            _tmpUpdateDate = null;
          } else {
            _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item = new NomeRollModule(_tmpId,_tmpOrder,_tmpConfigPresetId,_tmpIsRemoved,_tmpSyncStatus,_tmpCreatedDate,_tmpUpdateDate,_tmpName);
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
  public void insertAll(final List<? extends NomeRollModule> rollList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted with the REPLACE adapter inside one transaction. If any row
      // throws, none of the list is kept, and rows with existing ids are overwritten.
      __insertionAdapterOfNomeRollModule.insert(rollList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeRolls(final String configPresetId, final Long updatedDate,
      final Integer syncStatus) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released only after the transaction
    // ends, so it cannot be handed to another caller while still bound.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveRolls.acquire();
    // The bind order follows the SQL: index 1 is updatedDate, 2 is syncStatus and 3 is
    // configPresetId. For example, removeRolls("p1", 1000L, 2) sets updateDate=1000 and
    // syncStatus=2 on every roll of p1.
    int _argIndex = 1;
    if (updatedDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, updatedDate);
    }
    _argIndex = 2;
    if (syncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, syncStatus);
    }
    _argIndex = 3;
    // A null preset binds NULL, so the WHERE clause matches no row and nothing is flagged.
    if (configPresetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, configPresetId);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so a preset with no rolls completes without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction and inside the finally block, so the statement is
      // returned even if the update throws.
      __preparedStmtOfRemoveRolls.release(_stmt);
    }
  }

  @Override
  public void removeRollById(final String rollId, final Long updatedDate,
      final Integer syncStatus) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute and release sequence as removeRolls, but the third parameter is
    // the roll id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveRollById.acquire();
    int _argIndex = 1;
    if (updatedDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, updatedDate);
    }
    _argIndex = 2;
    if (syncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, syncStatus);
    }
    _argIndex = 3;
    if (rollId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, rollId);
    }
    __db.beginTransaction();
    try {
      // An unknown or null rollId updates zero rows and is not reported to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveRollById.release(_stmt);
    }
  }

  @Override
  public void updateRollSyncState(final Integer oldState, final Integer newState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRollSyncState.acquire();
    int _argIndex = 1;
    if (newState == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newState);
    }
    _argIndex = 2;
    if (oldState == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldState);
    }
    __db.beginTransaction();
    try {
      // All matching rows change in one statement inside one transaction, so either all of them
      // move to the new state or none do.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRollSyncState.release(_stmt);
    }
  }

  @Override
  public void delete(final NomeRollModule rollModule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the object's id is bound. If no row has that id, the call does nothing.
      __deletionAdapterOfNomeRollModule.handle(rollModule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NomeRollModule rollModule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Passes through the ABORT update adapter. A failure rolls back, so the row keeps its old
      // values.
      __updateAdapterOfNomeRollModule.handle(rollModule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NomeRollModule rollModule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single-object insert uses the REPLACE adapter, so inserting an existing id overwrites
      // that row.
      __insertionAdapterOfNomeRollModule.insert(rollModule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NomeRollModule... rollModules) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The varargs insert uses the ABORT adapter instead. A duplicate id anywhere in the array
      // throws, and the transaction rolls back the rows already inserted in this call.
      __insertionAdapterOfNomeRollModule_1.insert(rollModules);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because every column maps to a String, an Integer, a Long or a Boolean
   * stored as an integer, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
