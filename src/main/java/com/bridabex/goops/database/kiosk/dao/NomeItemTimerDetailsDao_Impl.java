/*
 * Stores and reads item timer rows in the NomeItemTimerDetails SQLite table through Room. The
 * constructor builds four statement adapters that bind columns in one order (id, itemKey,
 * variantParentId, duration, isRemoved) and write each null field as SQL NULL. The blocking write
 * methods each run a single adapter call inside a transaction on the shared database, while the
 * lookup runs as a cancellable coroutine query. Delete, update and lookup all match rows by the
 * pair itemKey and variantParentId, never by id.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.bridabex.goops.database.kiosk.NomeItemTimerDetails;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class NomeItemTimerDetailsDao_Impl extends NomeItemTimerDetailsDao {
  /**
   * Shared by every adapter and query; each write method opens and ends its transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter: a row that clashes on a unique key is removed and replaced rather
   * than raising an error; used by insertAll and the single-entity insert.
   */
  private final EntityInsertionAdapter<NomeItemTimerDetails> __insertionAdapterOfNomeItemTimerDetails;

  /**
   * INSERT OR ABORT adapter: a clash throws instead of replacing; only the varargs insert uses it.
   */
  private final EntityInsertionAdapter<NomeItemTimerDetails> __insertionAdapterOfNomeItemTimerDetails_1;

  private final EntityDeletionOrUpdateAdapter<NomeItemTimerDetails> __deletionAdapterOfNomeItemTimerDetails;

  private final EntityDeletionOrUpdateAdapter<NomeItemTimerDetails> __updateAdapterOfNomeItemTimerDetails;

  public NomeItemTimerDetailsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeItemTimerDetails = new EntityInsertionAdapter<NomeItemTimerDetails>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NomeItemTimerDetails` (`id`,`itemKey`,`variantParentId`,`duration`,`isRemoved`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NomeItemTimerDetails entity) {
        // A null getter maps to SQL NULL at that index, e.g. a null variantParentId binds NULL at
        // index 3 while the other four columns bind normally.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getItemKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getItemKey());
        }
        if (entity.getVariantParentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVariantParentId());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getDuration());
        }
        // The boolean is stored as 1 or 0, the integer form that the lookup's isRemoved=0 filter
        // relies on.
        final int _tmp = entity.isRemoved() ? 1 : 0;
        statement.bindLong(5, _tmp);
      }
    };
    this.__insertionAdapterOfNomeItemTimerDetails_1 = new EntityInsertionAdapter<NomeItemTimerDetails>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NomeItemTimerDetails` (`id`,`itemKey`,`variantParentId`,`duration`,`isRemoved`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NomeItemTimerDetails entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getItemKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getItemKey());
        }
        if (entity.getVariantParentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVariantParentId());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getDuration());
        }
        final int _tmp = entity.isRemoved() ? 1 : 0;
        statement.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfNomeItemTimerDetails = new EntityDeletionOrUpdateAdapter<NomeItemTimerDetails>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NomeItemTimerDetails` WHERE `itemKey` = ? AND `variantParentId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NomeItemTimerDetails entity) {
        // SQL `=` is never true against NULL, so an entity whose itemKey or variantParentId is
        // null deletes no row.
        if (entity.getItemKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getItemKey());
        }
        if (entity.getVariantParentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVariantParentId());
        }
      }
    };
    this.__updateAdapterOfNomeItemTimerDetails = new EntityDeletionOrUpdateAdapter<NomeItemTimerDetails>(__db) {
      @Override
      public String createQuery() {
        // The WHERE pair comes from the same entity that supplies the SET values, so the key
        // columns are rewritten to what they already hold; a clash with a unique constraint aborts
        // with an exception.
        return "UPDATE OR ABORT `NomeItemTimerDetails` SET `id` = ?,`itemKey` = ?,`variantParentId` = ?,`duration` = ?,`isRemoved` = ? WHERE `itemKey` = ? AND `variantParentId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NomeItemTimerDetails entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getItemKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getItemKey());
        }
        if (entity.getVariantParentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVariantParentId());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getDuration());
        }
        final int _tmp = entity.isRemoved() ? 1 : 0;
        statement.bindLong(5, _tmp);
        // WHERE clause keys
        if (entity.getItemKey() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getItemKey());
        }
        if (entity.getVariantParentId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getVariantParentId());
        }
      }
    };
  }

  /**
   * Empty because every column maps directly to a String, Integer or boolean, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getItemTimerDetails(final String itemKey, final String variantParentId,
      final Continuation<? super NomeItemTimerDetails> $completion) {
    // Rows flagged removed are never returned; if several live rows share the key pair, LIMIT 1
    // keeps one with no ordering guaranteed.
    final String _sql = "SELECT * FROM `NomeItemTimerDetails` WHERE `itemKey`=?  AND `variantParentId`=? AND `isRemoved`=0 LIMIT 1";
    // The pooled query object is sized for two arguments and is handed back to the pool only after
    // the cursor closes, so it must not be reused after the call finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (itemKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemKey);
    }
    _argIndex = 2;
    if (variantParentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, variantParentId);
    }
    // Lets cancelling the calling coroutine interrupt a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs outside a transaction; following the Kotlin suspend convention,
    // the method returns either the row or a suspension marker, with the row delivered later
    // through $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NomeItemTimerDetails>() {
      @Override
      public NomeItemTimerDetails call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so the order that SELECT * returns them in does not
          // matter; a missing column throws instead of returning wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfItemKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemKey");
          final int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
          final NomeItemTimerDetails _result;
          // No matching row yields null rather than an exception.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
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
            final Integer _tmpDuration;
            // NULL stays null instead of collapsing to 0, so an unset duration is distinct from a
            // zero duration.
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            }
            final boolean _tmpIsRemoved;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
            // Any nonzero value counts as removed; because the query filters isRemoved=0, a row
            // returned here always has false.
            _tmpIsRemoved = _tmp != 0;
            _result = new NomeItemTimerDetails(_tmpId,_tmpItemKey,_tmpVariantParentId,_tmpDuration,_tmpIsRemoved);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor closes first, then the statement returns to the pool, on both the success
          // and exception paths.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public void insertAll(final List<? extends NomeItemTimerDetails> nomeItemTimerDetails) {
    // Blocking writes are rejected when the calling thread is inside a coroutine-based
    // transaction, where they could stall that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every row goes in within one transaction: if any insert throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back the whole list; an empty list commits with
      // nothing written.
      __insertionAdapterOfNomeItemTimerDetails.insert(nomeItemTimerDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NomeItemTimerDetails nomeItemTimerDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of affected rows is discarded, so deleting a row that does not exist passes
      // silently.
      __deletionAdapterOfNomeItemTimerDetails.handle(nomeItemTimerDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NomeItemTimerDetails nomeItemTimerDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matching zero rows is not an error; the update simply changes nothing.
      __updateAdapterOfNomeItemTimerDetails.handle(nomeItemTimerDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NomeItemTimerDetails nomeItemTimerDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the REPLACE adapter, so an entity clashing with an existing row overwrites it.
      __insertionAdapterOfNomeItemTimerDetails.insert(nomeItemTimerDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NomeItemTimerDetails... nomeItemTimerDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the ABORT adapter, unlike the single-entity overload: one clash throws, and the
      // rollback discards every entity in the batch.
      __insertionAdapterOfNomeItemTimerDetails_1.insert(nomeItemTimerDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
