/*
 * Maps LicensingInfo objects to rows of the LicensingInfo table, keyed by storeKey, through Room's
 * statement adapters and the shared RoomDatabase. Every public method follows the same order:
 * assert no suspending transaction, begin a transaction, run its statement, mark the transaction
 * successful, and end it in a finally block. If anything throws before the mark, ending the
 * transaction rolls back all work done in that call. Single and list inserts overwrite a row that
 * has the same key, while the varargs insert aborts on such a conflict.
 */
package com.bridabex.goops.database.interfaces;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.goops.database.entity.sync.LicensingInfo;

import java.util.Collections;
import java.util.List;

public final class LicensingInfoDao_Impl extends LicensingInfoDao {
  /**
   * Shared by all four adapters and every method.
   */
  private final RoomDatabase __db;

  /**
   * Used by insert(item) and insertAll, so a row with an existing storeKey is replaced rather than
   * rejected.
   */
  private final EntityInsertionAdapter<LicensingInfo> __insertionAdapterOfLicensingInfo;

  /**
   * Used only by the varargs insert: a duplicate storeKey makes SQLite abort and the call throw
   * before setTransactionSuccessful, so every row of that batch is rolled back.
   */
  private final EntityInsertionAdapter<LicensingInfo> __insertionAdapterOfLicensingInfoOrAbort;

  private final EntityDeletionOrUpdateAdapter<LicensingInfo> __deletionAdapterOfLicensingInfo;

  private final EntityDeletionOrUpdateAdapter<LicensingInfo> __updateAdapterOfLicensingInfo;

  public LicensingInfoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLicensingInfo = new EntityInsertionAdapter<LicensingInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LicensingInfo` (`storeKey`,`jsonConfiguration`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final LicensingInfo entity) {
        // Positions 1 and 2 follow the column order in the query above, and a null field is stored
        // as SQL NULL.
        if (entity.getStoreKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStoreKey());
        }
        if (entity.getJsonConfiguration() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getJsonConfiguration());
        }
      }
    };
    this.__insertionAdapterOfLicensingInfoOrAbort = new EntityInsertionAdapter<LicensingInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `LicensingInfo` (`storeKey`,`jsonConfiguration`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final LicensingInfo entity) {
        if (entity.getStoreKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStoreKey());
        }
        if (entity.getJsonConfiguration() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getJsonConfiguration());
        }
      }
    };
    this.__deletionAdapterOfLicensingInfo = new EntityDeletionOrUpdateAdapter<LicensingInfo>(__db) {
      @Override
      public String createQuery() {
        // A null storeKey binds NULL, and `storeKey = NULL` matches no row, so deleting such an
        // entity changes nothing.
        return "DELETE FROM `LicensingInfo` WHERE `storeKey` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final LicensingInfo entity) {
        if (entity.getStoreKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStoreKey());
        }
      }
    };
    this.__updateAdapterOfLicensingInfo = new EntityDeletionOrUpdateAdapter<LicensingInfo>(__db) {
      @Override
      public String createQuery() {
        // The key is bound twice, as the new value (1) and as the match (3), so it is rewritten to
        // itself and only jsonConfiguration really changes. No matching row means no change and no
        // error.
        return "UPDATE OR ABORT `LicensingInfo` SET `storeKey` = ?,`jsonConfiguration` = ? WHERE `storeKey` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final LicensingInfo entity) {
        if (entity.getStoreKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStoreKey());
        }
        if (entity.getJsonConfiguration() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getJsonConfiguration());
        }
        if (entity.getStoreKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStoreKey());
        }
      }
    };
  }

  /**
   * Room needs no type converters for this entity, since both columns are plain strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public LicensingInfo get(final String id) {
    // Only the first row is read. If no row has this key, the method returns null.
    final String _sql = "SELECT * FROM LicensingInfo WHERE storeKey =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Room runs the read inside a transaction, so the steps below follow the same
      // commit-or-roll-back pattern as the writes.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Resolves columns by name and throws if one is missing. The throw skips
        // setTransactionSuccessful, so the transaction is rolled back.
        final int _cursorIndexOfStoreKey = CursorUtil.getColumnIndexOrThrow(_cursor, "storeKey");
        final int _cursorIndexOfJsonConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonConfiguration");
        final LicensingInfo _result;
        if (_cursor.moveToFirst()) {
          final String _tmpStoreKey;
          if (_cursor.isNull(_cursorIndexOfStoreKey)) {
            _tmpStoreKey = null;
          } else {
            _tmpStoreKey = _cursor.getString(_cursorIndexOfStoreKey);
          }
          final String _tmpJsonConfiguration;
          if (_cursor.isNull(_cursorIndexOfJsonConfiguration)) {
            _tmpJsonConfiguration = null;
          } else {
            _tmpJsonConfiguration = _cursor.getString(_cursorIndexOfJsonConfiguration);
          }
          _result = new LicensingInfo(_tmpStoreKey,_tmpJsonConfiguration);
        } else {
          _result = null;
        }
        // Marked before returning so that the outer endTransaction commits the transaction instead
        // of rolling it back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and pooled query are freed before the transaction ends, on both the normal
        // path and the error path.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends LicensingInfo> allLicensingInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLicensingInfo.insert(allLicensingInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LicensingInfo licensingInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLicensingInfo.handle(licensingInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LicensingInfo license) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLicensingInfo.handle(license);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final LicensingInfo item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLicensingInfo.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final LicensingInfo... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike insert(item), this uses the aborting adapter, so a duplicate key throws instead of
      // overwriting.
      __insertionAdapterOfLicensingInfoOrAbort.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
