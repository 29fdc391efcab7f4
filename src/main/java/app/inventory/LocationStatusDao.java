/*
 * Stores and reads LocationStatus rows in the NomeLocationStatus table through Room, with each
 * entity's three Date fields held as millisecond longs via DateConverters. The constructor builds
 * reusable statement adapters over one shared RoomDatabase, and each public method runs one of
 * them inside a transaction. insert runs on the calling thread and keeps an existing conflicting
 * row. upsert, delete, deleteByInventoryKey and getListByInventoryKey instead pass a Callable to
 * CoroutinesRoom.execute and finish through the given Continuation. The bulk delete and the read
 * select rows by inventoryKey.
 */
package app.inventory;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.inventory.entity.LocationStatus;

import date.DateConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements the abstract data-access methods of InventoryItemDao2 for LocationStatus; every
 * statement it runs goes through __db.
 */
public final class LocationStatusDao extends InventoryItemDao2 {
  /**
   * Database that owns the connection, transactions and statement caches used by every adapter
   * below.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE; used only by upsert.
   */
  private final EntityInsertionAdapter<LocationStatus> __insertionAdapterOfLocationStatus;

  /**
   * Writes with INSERT OR IGNORE; used only by insert.
   */
  private final EntityInsertionAdapter<LocationStatus> __insertionAdapterOfLocationStatus_1;

  /**
   * Deletes one row matched on its key column; used by delete.
   */
  private final EntityDeletionOrUpdateAdapter<LocationStatus> __deletionAdapterOfLocationStatus;

  private final EntityDeletionOrUpdateAdapter<LocationStatus> __updateAdapterOfLocationStatus;

  /**
   * Compiled once and reused, so each use must acquire it and release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByInventoryKey;

  /**
   * Every adapter is only built here; no SQL runs until a public method is called.
   */
  public LocationStatusDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationStatus = new EntityInsertionAdapter<LocationStatus>(__db) {
      @Override
      public String createQuery() {
        // REPLACE deletes any row that conflicts on a unique or primary-key constraint and then
        // inserts the new one. If key is unique, an upsert of key "a" with submittedBy Y over a
        // stored "a" with X leaves one row with Y, and every other column, firstSubmittedAt
        // included, is taken from the new entity.
        return "INSERT OR REPLACE INTO `NomeLocationStatus` (`key`,`inventoryKey`,`locationNumber`,`reportKey`,`reportDate`,`submittedBy`,`submittedAt`,`firstSubmittedAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Parameter positions 1 to 8 follow the column order in the INSERT text; reordering either
      // side alone would store values in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, LocationStatus value) {
        // A null string field is bound as SQL NULL, because bindString cannot take null.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getInventoryKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInventoryKey());
        }
        if (value.getLocationNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocationNumber());
        }
        if (value.getReportKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReportKey());
        }
        // The Date is turned into a Long first; when the converter yields null the column is
        // stored as NULL instead of a number.
        final Long _tmp = DateConverters.INSTANCE.dateToMillis(value.getReportDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getSubmittedBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubmittedBy());
        }
        final Long _tmp_1 = DateConverters.INSTANCE.dateToMillis(value.getSubmittedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Long _tmp_2 = DateConverters.INSTANCE.dateToMillis(value.getFirstSubmittedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
      }
    };
    this.__insertionAdapterOfLocationStatus_1 = new EntityInsertionAdapter<LocationStatus>(__db) {
      @Override
      public String createQuery() {
        // IGNORE skips a row that would break a unique or primary-key constraint without raising
        // an error, so the row already stored stays unchanged.
        return "INSERT OR IGNORE INTO `NomeLocationStatus` (`key`,`inventoryKey`,`locationNumber`,`reportKey`,`reportDate`,`submittedBy`,`submittedAt`,`firstSubmittedAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationStatus value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getInventoryKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInventoryKey());
        }
        if (value.getLocationNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocationNumber());
        }
        if (value.getReportKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReportKey());
        }
        final Long _tmp = DateConverters.INSTANCE.dateToMillis(value.getReportDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getSubmittedBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubmittedBy());
        }
        final Long _tmp_1 = DateConverters.INSTANCE.dateToMillis(value.getSubmittedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Long _tmp_2 = DateConverters.INSTANCE.dateToMillis(value.getFirstSubmittedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfLocationStatus = new EntityDeletionOrUpdateAdapter<LocationStatus>(__db) {
      @Override
      public String createQuery() {
        // Only the entity's key is read; its other fields have no effect on which row goes.
        return "DELETE FROM `NomeLocationStatus` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationStatus value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfLocationStatus = new EntityDeletionOrUpdateAdapter<LocationStatus>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NomeLocationStatus` SET `key` = ?,`inventoryKey` = ?,`locationNumber` = ?,`reportKey` = ?,`reportDate` = ?,`submittedBy` = ?,`submittedAt` = ?,`firstSubmittedAt` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationStatus value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getInventoryKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInventoryKey());
        }
        if (value.getLocationNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocationNumber());
        }
        if (value.getReportKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReportKey());
        }
        final Long _tmp = DateConverters.INSTANCE.dateToMillis(value.getReportDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getSubmittedBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubmittedBy());
        }
        final Long _tmp_1 = DateConverters.INSTANCE.dateToMillis(value.getSubmittedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Long _tmp_2 = DateConverters.INSTANCE.dateToMillis(value.getFirstSubmittedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        if (value.getKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getKey());
        }
      }
    };
    this.__preparedStmtOfDeleteByInventoryKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null inventoryKey is bound as NULL, and since NULL = NULL is never true in SQL, that
        // call removes no rows.
        final String _query = "DELETE FROM `NomeLocationStatus` WHERE `inventoryKey`=?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final LocationStatus entity) {
    // This call blocks, so Room rejects it when made from inside a suspending transaction, where
    // it could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Goes through the IGNORE adapter, so calling insert twice with the same conflicting key
      // keeps the first row.
      __insertionAdapterOfLocationStatus_1.insert(entity);
      // Without this mark, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so a failed insert still closes the transaction it opened.
      __db.endTransaction();
    }
  }

  /**
   * Returns the suspend result for the Continuation; the work runs on Room's executor rather than
   * the caller's thread.
   */
  @Override
  public Object delete(final LocationStatus entity, final Continuation<? super Unit> $completion) {
    // The true flag asks CoroutinesRoom to run the Callable in a transaction context, so it may
    // open its own nested transaction below.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the key and runs the DELETE; a key with no matching row deletes nothing
          // and raises no error.
          __deletionAdapterOfLocationStatus.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final LocationStatus entity, final Continuation<? super Unit> $completion) {
    // Same pattern as delete, but the work is an INSERT OR REPLACE through
    // __insertionAdapterOfLocationStatus.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLocationStatus.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByInventoryKey(final String inventoryKey,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared compiled statement; every acquire must be matched by the release in the
        // finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByInventoryKey.acquire();
        int _argIndex = 1;
        // Binding happens before the transaction opens; the single parameter is the inventoryKey
        // in the WHERE clause.
        if (inventoryKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, inventoryKey);
        }
        // The delete and its commit run as one transaction, so a failure leaves every matching row
        // in place.
        __db.beginTransaction();
        try {
          // Runs the prepared delete statement.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released only after the transaction ends, and even on failure, so later calls can
          // reuse the statement.
          __preparedStmtOfDeleteByInventoryKey.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Unlike the writes, this query is not run in a transaction and can be cancelled through the
   * signal created below.
   */
  @Override
  public Object getListByInventoryKey(final String inventoryKey,
      final Continuation<? super List<LocationStatus>> $completion) {
    final String _sql = "SELECT * FROM `NomeLocationStatus` WHERE `inventoryKey`=?";
    // Takes a pooled query object sized for one argument; it goes back to the pool in the finally
    // block of call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (inventoryKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inventoryKey);
    }
    // Lets a cancelled coroutine stop the SQLite query partway through instead of waiting for
    // every row.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction; the bound _statement is captured by the Callable and
    // read on Room's executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LocationStatus>>() {
      @Override
      public List<LocationStatus> call() throws Exception {
        // Runs the SELECT; the third argument, false, leaves the cursor as returned rather than
        // copying it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions of the entity's fields in the result set.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          // Columns are found by name, so the order that SELECT * yields does not matter, but a
          // missing column throws.
          final int _cursorIndexOfInventoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryKey");
          final int _cursorIndexOfLocationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "locationNumber");
          final int _cursorIndexOfReportKey = CursorUtil.getColumnIndexOrThrow(_cursor, "reportKey");
          final int _cursorIndexOfReportDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reportDate");
          final int _cursorIndexOfSubmittedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedBy");
          final int _cursorIndexOfSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedAt");
          final int _cursorIndexOfFirstSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "firstSubmittedAt");
          // Sized to the row count, so no rows yields an empty list rather than null.
          final List<LocationStatus> _result = new ArrayList<LocationStatus>(_cursor.getCount());
          // Each pass reads one row into a new LocationStatus, in cursor order.
          while (_cursor.moveToNext()) {
            final LocationStatus _item;
            final String _tmpKey;
            // A NULL cell gives a null field; getString is called only on non-NULL cells.
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpInventoryKey;
            if (_cursor.isNull(_cursorIndexOfInventoryKey)) {
              _tmpInventoryKey = null;
            } else {
              _tmpInventoryKey = _cursor.getString(_cursorIndexOfInventoryKey);
            }
            final String _tmpLocationNumber;
            if (_cursor.isNull(_cursorIndexOfLocationNumber)) {
              _tmpLocationNumber = null;
            } else {
              _tmpLocationNumber = _cursor.getString(_cursorIndexOfLocationNumber);
            }
            final String _tmpReportKey;
            if (_cursor.isNull(_cursorIndexOfReportKey)) {
              _tmpReportKey = null;
            } else {
              _tmpReportKey = _cursor.getString(_cursorIndexOfReportKey);
            }
            // Date columns are read as Long, or null when the cell is NULL, then passed to
            // millisToDate, the reverse of the write-side conversion.
            final Date _tmpReportDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfReportDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfReportDate);
            }
            _tmpReportDate = DateConverters.INSTANCE.millisToDate(_tmp);
            final String _tmpSubmittedBy;
            if (_cursor.isNull(_cursorIndexOfSubmittedBy)) {
              _tmpSubmittedBy = null;
            } else {
              _tmpSubmittedBy = _cursor.getString(_cursorIndexOfSubmittedBy);
            }
            final Date _tmpSubmittedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfSubmittedAt);
            }
            _tmpSubmittedAt = DateConverters.INSTANCE.millisToDate(_tmp_1);
            final Date _tmpFirstSubmittedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFirstSubmittedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfFirstSubmittedAt);
            }
            _tmpFirstSubmittedAt = DateConverters.INSTANCE.millisToDate(_tmp_2);
            // Constructor argument order must match the entity's constructor; the eight values
            // here follow the table's column order.
            _item = new LocationStatus(_tmpKey,_tmpInventoryKey,_tmpLocationNumber,_tmpReportKey,_tmpReportDate,_tmpSubmittedBy,_tmpSubmittedAt,_tmpFirstSubmittedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to its pool even when reading a row
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
