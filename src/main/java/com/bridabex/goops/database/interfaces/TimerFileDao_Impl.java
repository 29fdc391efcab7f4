/*
 * Stores TimerFile objects in the timerFile table, keyed by id. It converts the boolean isRemoved
 * to 1 or 0 and the type through EnumConverters in both directions. Four adapters, each built once
 * in the constructor against the shared RoomDatabase, supply the insert, delete and update
 * statements. Every public method wraps its statement in a transaction that commits only if
 * setTransactionSuccessful runs, so a thrown exception rolls back the whole call. Reads skip rows
 * marked removed, but delete removes a row by id whatever its removed flag is. Single and list
 * inserts replace a row with the same id, while the varargs insert aborts on such a conflict.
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

import com.bridabex.goops.database.entity.TimerFile;

import app.convert.EnumConverters;

import java.util.Collections;
import java.util.List;

public final class TimerFileDao_Impl extends TimerFileDao {
  private final RoomDatabase __db;

  /**
   * Backs insert(item) and insertAll, so a duplicate id overwrites the stored row.
   */
  private final EntityInsertionAdapter<TimerFile> __insertionAdapterOfTimerFile;

  /**
   * Backs only the varargs insert: a duplicate id throws, and the whole batch is rolled back.
   */
  private final EntityInsertionAdapter<TimerFile> __insertionAdapterOfTimerFileOrAbort;

  private final EntityDeletionOrUpdateAdapter<TimerFile> __deletionAdapterOfTimerFile;

  /**
   * Rewrites every column of the row whose id matches. UPDATE OR ABORT throws on a constraint
   * conflict.
   */
  private final EntityDeletionOrUpdateAdapter<TimerFile> __updateAdapterOfTimerFile;

  public TimerFileDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimerFile = new EntityInsertionAdapter<TimerFile>(__db) {
      @Override
      public String createQuery() {
        // The eight placeholders are bound by position in this column order: id 1, url 2,
        // isRemoved 3, type 4, storeNumber 5, createdDateLong 6, updatedDateLong 7, syncStatus 8.
        return "INSERT OR REPLACE INTO `timerFile` (`id`,`url`,`isRemoved`,`type`,`storeNumber`,`createdDateLong`,`updatedDateLong`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final TimerFile entity) {
        // id is read as a public field, while the other columns go through getters.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        if (entity.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUrl());
        }
        // The flag is stored as an integer, for example true becomes 1 and false becomes 0, and it
        // is never NULL.
        final int _tmp = entity.isRemoved() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // Unlike the other columns, type has no null branch and is always bound as a long from the
        // converter's result.
        statement.bindLong(4, EnumConverters.timerTypeToOrdinal(entity.getType()));
        if (entity.getStoreNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStoreNumber());
        }
        // A null timestamp is stored as NULL, and get turns it back into a null Long instead of 0.
        if (entity.getCreatedDateLong() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCreatedDateLong());
        }
        if (entity.getUpdatedDateLong() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUpdatedDateLong());
        }
        if (entity.getSyncStatus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getSyncStatus());
        }
      }
    };
    this.__insertionAdapterOfTimerFileOrAbort = new EntityInsertionAdapter<TimerFile>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `timerFile` (`id`,`url`,`isRemoved`,`type`,`storeNumber`,`createdDateLong`,`updatedDateLong`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final TimerFile entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        if (entity.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUrl());
        }
        // Binding is the same as in the replacing adapter, so only the conflict rule in the query
        // differs.
        final int _tmp = entity.isRemoved() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, EnumConverters.timerTypeToOrdinal(entity.getType()));
        if (entity.getStoreNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStoreNumber());
        }
        if (entity.getCreatedDateLong() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCreatedDateLong());
        }
        if (entity.getUpdatedDateLong() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUpdatedDateLong());
        }
        if (entity.getSyncStatus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getSyncStatus());
        }
      }
    };
    this.__deletionAdapterOfTimerFile = new EntityDeletionOrUpdateAdapter<TimerFile>(__db) {
      @Override
      public String createQuery() {
        // This is a hard delete by id: it removes rows with isRemoved = 1 too, even though get
        // never returns them.
        return "DELETE FROM `timerFile` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final TimerFile entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
      }
    };
    this.__updateAdapterOfTimerFile = new EntityDeletionOrUpdateAdapter<TimerFile>(__db) {
      @Override
      public String createQuery() {
        // The ninth placeholder is the match key, and id is also set in the SET clause, so the row
        // keeps the same id.
        return "UPDATE OR ABORT `timerFile` SET `id` = ?,`url` = ?,`isRemoved` = ?,`type` = ?,`storeNumber` = ?,`createdDateLong` = ?,`updatedDateLong` = ?,`syncStatus` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final TimerFile entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        if (entity.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUrl());
        }
        final int _tmp = entity.isRemoved() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, EnumConverters.timerTypeToOrdinal(entity.getType()));
        if (entity.getStoreNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStoreNumber());
        }
        if (entity.getCreatedDateLong() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCreatedDateLong());
        }
        if (entity.getUpdatedDateLong() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUpdatedDateLong());
        }
        if (entity.getSyncStatus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getSyncStatus());
        }
        // Binds the same id as position 1 for the WHERE clause. A null id matches no row, so
        // nothing is updated.
        if (entity.id == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.id);
        }
      }
    };
  }

  /**
   * Returns an empty list because the type conversion calls EnumConverters statically and Room
   * registers no converter for it.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public TimerFile get(final String id) {
    // Rows with isRemoved set are filtered out, so get returns null for a removed timer even if
    // its id exists. Only the first row is used.
    final String _sql = "SELECT * FROM timerFile WHERE isRemoved = 0 AND id = ?";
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
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Each index is resolved by name and throws if the column is missing. That skips
        // setTransactionSuccessful and rolls back.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final TimerFile _result;
        if (_cursor.moveToFirst()) {
          // The object is built with the no-argument constructor and filled field by field, with
          // id assigned directly and the rest through setters.
          _result = new TimerFile();
          if (_cursor.isNull(_cursorIndexOfId)) {
            _result.id = null;
          } else {
            _result.id = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          _result.setUrl(_tmpUrl);
          final boolean _tmpIsRemoved;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          // Any nonzero value counts as removed, for example 1 or 2 both give true, but rows
          // reaching here always have 0 because of the query filter.
          _tmpIsRemoved = _tmp != 0;
          _result.setRemoved(_tmpIsRemoved);
          // type is read with getInt and no isNull check, and the integer goes straight to the
          // converter.
          _result.setType(EnumConverters.intToTimerType(_cursor.getInt(_cursorIndexOfType)));
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _result.setStoreNumber(_tmpStoreNumber);
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _result.setCreatedDateLong(_tmpCreatedDateLong);
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _result.setUpdatedDateLong(_tmpUpdatedDateLong);
          // syncStatus is written with bindLong but read back as an Integer, and NULL stays null.
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _result.setSyncStatus(_tmpSyncStatus);
        } else {
          _result = null;
        }
        // Marked before returning so that endTransaction in the outer finally commits.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Runs before endTransaction, so the cursor and pooled query are freed on both success and
        // failure.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends TimerFile> allTimerFiles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go through one transaction, so one failure undoes the whole list.
      __insertionAdapterOfTimerFile.insert(allTimerFiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TimerFile timerFile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by the entity's id only. The other fields are not compared.
      __deletionAdapterOfTimerFile.handle(timerFile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TimerFile timerFile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing id changes no row and does not throw.
      __updateAdapterOfTimerFile.handle(timerFile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final TimerFile item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the replacing adapter, so an existing row with this id is overwritten.
      __insertionAdapterOfTimerFile.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final TimerFile... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The aborting adapter makes a duplicate id throw here, unlike the single-item insert.
      __insertionAdapterOfTimerFileOrAbort.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
