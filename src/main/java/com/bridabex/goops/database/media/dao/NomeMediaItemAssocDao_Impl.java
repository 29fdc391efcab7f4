/*
 * Maps NomeMediaItemAssoc rows to and from SQLite through a RoomDatabase, and also looks up media
 * categories by store. Rows are matched on mediaId, itemId and variantParentId and carry an
 * isRemoved flag. The constructor compiles the statements once: a replacing insert adapter, an
 * aborting insert adapter, a delete and an update that match on the three id columns, and a shared
 * statement that empties the table. Each write method asserts it is not inside a suspending
 * transaction, wraps one adapter call in a transaction and marks success last, so an exception
 * rolls the call back. findAll and getCategoryBy read through a cursor, and both release their
 * pooled query in a finally block.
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

import com.bridabex.goops.database.media.NomeMediaCategory;
import com.bridabex.goops.database.media.NomeMediaItemAssoc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for {@link NomeMediaItemAssocDao}.
 * Provides access to the NomeMediaItemAssoc table within the database.
 */
public final class NomeMediaItemAssocDao_Impl extends NomeMediaItemAssocDao {
  /**
   * Every adapter and shared statement is bound to this database, and each DAO method begins and
   * ends its transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Backs insert(item) and insertAll. With INSERT OR REPLACE, inserting ids that already exist
   * replaces the old row, for example to flip isRemoved from 0 to 1.
   */
  private final EntityInsertionAdapter<NomeMediaItemAssoc> __insertionAdapterOfNomeMediaItemAssoc;

  /**
   * Backs only the varargs insert. With INSERT OR ABORT, a duplicate key throws
   * SQLiteConstraintException, and the open transaction then ends without success, so every row
   * from that call is undone.
   */
  private final EntityInsertionAdapter<NomeMediaItemAssoc> __insertionAdapterOfNomeMediaItemAssoc_1;

  private final EntityDeletionOrUpdateAdapter<NomeMediaItemAssoc> __deletionAdapterOfNomeMediaItemAssoc;

  private final EntityDeletionOrUpdateAdapter<NomeMediaItemAssoc> __updateAdapterOfNomeMediaItemAssoc;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public NomeMediaItemAssocDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeMediaItemAssoc = new EntityInsertionAdapter<NomeMediaItemAssoc>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NomeMediaItemAssoc` (`mediaId`,`itemId`,`variantParentId`,`isRemoved`) VALUES (?,?,?,?)";
      }

      // Positions 1 to 3 take the string ids, with NULL bound when an id is null, and position 4
      // stores isRemoved as 1 or 0.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NomeMediaItemAssoc entity) {
        if (entity.getMediaId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMediaId());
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
    this.__insertionAdapterOfNomeMediaItemAssoc_1 = new EntityInsertionAdapter<NomeMediaItemAssoc>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NomeMediaItemAssoc` (`mediaId`,`itemId`,`variantParentId`,`isRemoved`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NomeMediaItemAssoc entity) {
        if (entity.getMediaId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMediaId());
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
    // Only the three id columns are bound, so a row is deleted whatever its isRemoved value.
    this.__deletionAdapterOfNomeMediaItemAssoc = new EntityDeletionOrUpdateAdapter<NomeMediaItemAssoc>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NomeMediaItemAssoc` WHERE `mediaId` = ? AND `itemId` = ? AND `variantParentId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NomeMediaItemAssoc entity) {
        if (entity.getMediaId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMediaId());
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
    // The same entity supplies both the new values (positions 1 to 4) and the WHERE ids (positions
    // 5 to 7), so the update can change isRemoved but never moves a row to different ids. If no
    // row matches, no row changes.
    this.__updateAdapterOfNomeMediaItemAssoc = new EntityDeletionOrUpdateAdapter<NomeMediaItemAssoc>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NomeMediaItemAssoc` SET `mediaId` = ?,`itemId` = ?,`variantParentId` = ?,`isRemoved` = ? WHERE `mediaId` = ? AND `itemId` = ? AND `variantParentId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NomeMediaItemAssoc entity) {
        if (entity.getMediaId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMediaId());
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
        if (entity.getMediaId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMediaId());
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
    // Compiled once and shared. It has no placeholders, and nukeTable must return it through
    // release after use.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NomeMediaItemAssoc";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because the entity's columns are all Strings or a boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<NomeMediaItemAssoc> findAll() {
    final String _sql = "SELECT * FROM NomeMediaItemAssoc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor uncopied and null supplies no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved once, ahead of the loop. If the table lacks a column, the
      // lookup throws before any row is read.
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      // Presized to the cursor's row count. An empty table yields an empty list, not null.
      final List<NomeMediaItemAssoc> _result = new ArrayList<NomeMediaItemAssoc>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NomeMediaItemAssoc _item;
        final String _tmpMediaId;
        if (_cursor.isNull(_cursorIndexOfMediaId)) {
          _tmpMediaId = null;
        } else {
          _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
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
        // Any nonzero integer is read as true, matching the 1/0 that the adapters store.
        _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp != 0;
        _item = new NomeMediaItemAssoc(_tmpMediaId,_tmpItemId,_tmpVariantParentId,_tmpIsRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, even if mapping a row threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NomeMediaCategory> getCategoryBy(final String storeNumber) {
    // The inner join pairs each NomeMedia row of the given store with the category named by its
    // mediaCategoryId, so a category appears once per matching media row. For example, two media
    // rows in one store under category C give C twice, and a media row whose mediaCategoryId
    // matches no category contributes nothing.
    final String _sql = "SELECT category.* FROM NomeMediaCategory category INNER JOIN NomeMedia media ON category.id=media.mediaCategoryId WHERE media.storeNumber=? ";
    // One argument slot, for the single storeNumber placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null storeNumber binds SQL NULL. Because `media.storeNumber = NULL` is never true, the
    // result is then an empty list.
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction that the outer finally always ends. Success is flagged
    // only after every row has been mapped.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // All eight NomeMediaCategory columns are resolved by name before the loop, and any
        // missing one throws IllegalArgumentException.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpanded");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
        final List<NomeMediaCategory> _result = new ArrayList<NomeMediaCategory>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final NomeMediaCategory _item;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final boolean _tmpIsRemoved;
          final int _tmp;
          // isRemoved is a non-null boolean here: 0 becomes false, and any other value becomes
          // true.
          _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp != 0;
          final Boolean _tmpIsExpanded;
          // isExpanded is read as a nullable Integer so that a stored NULL stays null instead of
          // collapsing to 0 through getInt. The mapping is NULL to null, 0 to false, and 1 to
          // true.
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsExpanded)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsExpanded);
          }
          _tmpIsExpanded = _tmp_1 == null ? null : _tmp_1 != 0;
          final String _tmpParentId;
          if (_cursor.isNull(_cursorIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
          }
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          final String _tmpTenantId;
          if (_cursor.isNull(_cursorIndexOfTenantId)) {
            _tmpTenantId = null;
          } else {
            _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
          }
          // The arguments follow the NomeMediaCategory constructor order: id, name, description,
          // isRemoved, isExpanded, parentId, storeNumber, tenantId. Swapping two String columns
          // here would compile and silently mix up fields.
          _item = new NomeMediaCategory(_tmpId,_tmpName,_tmpDescription,_tmpIsRemoved,_tmpIsExpanded,_tmpParentId,_tmpStoreNumber,_tmpTenantId);
          _result.add(_item);
        }
        // Reached only after the loop completes. If mapping throws, this line is skipped and the
        // transaction below ends without success.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally closes the cursor and releases the query before the outer finally ends
        // the transaction, so resources are freed even when the read fails.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends NomeMediaItemAssoc> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure partway through leaves none of
      // its rows in the table.
      __insertionAdapterOfNomeMediaItemAssoc.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and returned only after the
    // transaction ends, so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public void delete(final NomeMediaItemAssoc item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were deleted, and that count is discarded here, so removing
      // an absent row is silent.
      __deletionAdapterOfNomeMediaItemAssoc.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NomeMediaItemAssoc item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The matched-row count from handle is ignored, so updating a row that does not exist is
      // silent.
      __updateAdapterOfNomeMediaItemAssoc.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NomeMediaItemAssoc item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single item goes through the REPLACE adapter, so an existing row with the same ids is
      // overwritten rather than causing an error.
      __insertionAdapterOfNomeMediaItemAssoc.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NomeMediaItemAssoc... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike the single-item overload, this path uses the ABORT adapter, so one duplicate among
      // the items throws and rolls back all of them.
      __insertionAdapterOfNomeMediaItemAssoc_1.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
