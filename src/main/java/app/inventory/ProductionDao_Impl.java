/*
 * Stores and loads `InventoryTimeScheduleTime` rows for ProductionDao. Each row is a `key` plus
 * six optional integer fields: minute, hour, dayOfWeek, day, month and second. The constructor
 * builds an OR IGNORE insert, an OR REPLACE insert and a delete by `key`, and both inserts share
 * bindInventoryTimeScheduleTime. getByKey reads one row back as a suspend call. Null integer
 * fields are written as NULL and read back as null, so an unset field stays unset after a round
 * trip.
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
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.inventory.entity.InventoryTimeScheduleTime;
import com.bridabex.goops.database.DaoSupport;
import date.DateConverters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the `InventoryTimeScheduleTime` table, written as Room generates it from ProductionDao's queries
 * (the table and column names are those of InventoryDatabase_Impl's schema).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductionDao_Impl extends ProductionDao {
  private final RoomDatabase __db;

  // Used by insert. A row that clashes on a unique constraint is skipped, and the stored time
  // stays unchanged.
  private final EntityInsertionAdapter<InventoryTimeScheduleTime> __insertionAdapterOfInventoryTimeScheduleTime;

  // Used by upsert. A clashing stored row is replaced, so fields left null in the new entity
  // become NULL in the table.
  private final EntityInsertionAdapter<InventoryTimeScheduleTime> __insertionAdapterOfInventoryTimeScheduleTime_1;

  // Binds only the key; the time fields play no part in the delete.
  private final EntityDeletionOrUpdateAdapter<InventoryTimeScheduleTime> __deletionAdapterOfInventoryTimeScheduleTime;

  public ProductionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInventoryTimeScheduleTime = new EntityInsertionAdapter<InventoryTimeScheduleTime>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `InventoryTimeScheduleTime` (`key`,`minute`,`hour`,`dayOfWeek`,`day`,`month`,`second`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final InventoryTimeScheduleTime entity) {
        bindInventoryTimeScheduleTime(statement, entity);
      }
    };
    this.__insertionAdapterOfInventoryTimeScheduleTime_1 = new EntityInsertionAdapter<InventoryTimeScheduleTime>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `InventoryTimeScheduleTime` (`key`,`minute`,`hour`,`dayOfWeek`,`day`,`month`,`second`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final InventoryTimeScheduleTime entity) {
        bindInventoryTimeScheduleTime(statement, entity);
      }
    };
    this.__deletionAdapterOfInventoryTimeScheduleTime = new EntityDeletionOrUpdateAdapter<InventoryTimeScheduleTime>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `InventoryTimeScheduleTime` WHERE `key` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final InventoryTimeScheduleTime entity) {
        statement.bindString(1, entity.getKey());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final InventoryTimeScheduleTime entity) {
    // This method blocks the calling thread, so Room rejects the call when it comes from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInventoryTimeScheduleTime.insert(entity);
      // If the insert throws, this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final InventoryTimeScheduleTime entity, final Continuation<? super Unit> $completion) {
    // Hands the OR REPLACE insert to DaoSupport.write and returns its result in the Kotlin
    // suspend-function form.
    return DaoSupport.write(__db, () -> __insertionAdapterOfInventoryTimeScheduleTime_1.insert(entity), $completion);
  }

  @Override
  public Object delete(final InventoryTimeScheduleTime entity, final Continuation<? super Unit> $completion) {
    // Deletes the row whose `key` equals entity.getKey(); if no row has that key, nothing changes.
    return DaoSupport.write(__db, () -> __deletionAdapterOfInventoryTimeScheduleTime.handle(entity), $completion);
  }

  @Override
  public Object getByKey(final String key, final Continuation<? super InventoryTimeScheduleTime> $completion) {
    final String _sql = "SELECT * FROM `InventoryTimeScheduleTime` WHERE `key`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null key binds NULL, which matches no row, so getByKey returns null.
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key);
    }
    // Lets Room cancel the running query when the calling coroutine is cancelled. The read itself
    // runs outside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InventoryTimeScheduleTime>() {
      @Override
      public InventoryTimeScheduleTime call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfWeek");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
          final InventoryTimeScheduleTime _result;
          // Only the first row is used; if no row has the key, the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
            // Every time field is checked with isNull, so a NULL column stays null instead of
            // becoming a number.
            final Integer _tmpMinute = _cursor.isNull(_cursorIndexOfMinute) ? null : _cursor.getInt(_cursorIndexOfMinute);
            final Integer _tmpHour = _cursor.isNull(_cursorIndexOfHour) ? null : _cursor.getInt(_cursorIndexOfHour);
            final Integer _tmpDayOfWeek = _cursor.isNull(_cursorIndexOfDayOfWeek) ? null : _cursor.getInt(_cursorIndexOfDayOfWeek);
            final Integer _tmpDay = _cursor.isNull(_cursorIndexOfDay) ? null : _cursor.getInt(_cursorIndexOfDay);
            final Integer _tmpMonth = _cursor.isNull(_cursorIndexOfMonth) ? null : _cursor.getInt(_cursorIndexOfMonth);
            final Integer _tmpSecond = _cursor.isNull(_cursorIndexOfSecond) ? null : _cursor.getInt(_cursorIndexOfSecond);
            _result = new InventoryTimeScheduleTime(_tmpKey, _tmpMinute, _tmpHour, _tmpDayOfWeek, _tmpDay, _tmpMonth, _tmpSecond);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Returns the pooled query bound before the hand-off, even when mapping throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Parameter positions follow the column list of both insert statements. key is passed to
  // bindString unchecked and must be non-null.
  private static void bindInventoryTimeScheduleTime(SupportSQLiteStatement statement, InventoryTimeScheduleTime entity) {
    statement.bindString(1, entity.getKey());
    // Each field goes through bindValue. For example, an hour of 14 is an Integer and is bound as
    // the long 14, and a null minute is bound as NULL.
    bindValue(statement, 2, entity.getMinute());
    bindValue(statement, 3, entity.getHour());
    bindValue(statement, 4, entity.getDayOfWeek());
    bindValue(statement, 5, entity.getDay());
    bindValue(statement, 6, entity.getMonth());
    bindValue(statement, 7, entity.getSecond());
  }

  /** Binds value at index: null as NULL, a string as text, a double as a real, another number as an integer. */
  private static void bindValue(final SupportSQLiteProgram _statement, final int _index, final Object _value) {
    // Null is handled first. A value that is neither a String nor a Number would fail the cast in
    // the last branch with ClassCastException.
    if (_value == null) {
      _statement.bindNull(_index);
    } else if (_value instanceof String) {
      _statement.bindString(_index, (String) _value);
    } else if (_value instanceof Double) {
      _statement.bindDouble(_index, (Double) _value);
    } else {
      _statement.bindLong(_index, ((Number) _value).longValue());
    }
  }
}
