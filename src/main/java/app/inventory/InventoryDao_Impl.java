/*
 * Stores and loads `InventoryTimeSchedule` rows for InventoryDao. The constructor builds three
 * adapters once: an OR IGNORE insert, an OR REPLACE insert and a delete by `key`. Both inserts
 * fill eight positional parameters through bindInventoryTimeSchedule, and getByKey passes the same
 * columns back into the entity constructor. insert blocks the calling thread inside its own
 * transaction, upsert and delete go through DaoSupport.write, and getByKey is a suspend read that
 * can be cancelled. The two notify flags are stored as 1 or 0.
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
import app.inventory.entity.InventoryTimeSchedule;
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
 * Room data access for the `InventoryTimeSchedule` table, written as Room generates it from InventoryDao's queries
 * (the table and column names are those of InventoryDatabase_Impl's schema).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InventoryDao_Impl extends InventoryDao {
  // Shared by all three adapters and the getByKey query.
  private final RoomDatabase __db;

  // Used by insert. A row that clashes with a stored row on a unique constraint is skipped, and
  // the stored schedule stays unchanged.
  private final EntityInsertionAdapter<InventoryTimeSchedule> __insertionAdapterOfInventoryTimeSchedule;

  // Used by upsert. A clashing stored row is removed and replaced, so all eight columns take the
  // new values.
  private final EntityInsertionAdapter<InventoryTimeSchedule> __insertionAdapterOfInventoryTimeSchedule_1;

  // Binds only the key; the entity's other fields play no part in the delete.
  private final EntityDeletionOrUpdateAdapter<InventoryTimeSchedule> __deletionAdapterOfInventoryTimeSchedule;

  public InventoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInventoryTimeSchedule = new EntityInsertionAdapter<InventoryTimeSchedule>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `InventoryTimeSchedule` (`key`,`repetitionType`,`dailyRepetitionMask`,`daysOfWeek`,`notifyMinutesBeforeEnd`,`cutOff`,`notifyBeforeStart`,`notifyBeforeEnd`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final InventoryTimeSchedule entity) {
        bindInventoryTimeSchedule(statement, entity);
      }
    };
    this.__insertionAdapterOfInventoryTimeSchedule_1 = new EntityInsertionAdapter<InventoryTimeSchedule>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `InventoryTimeSchedule` (`key`,`repetitionType`,`dailyRepetitionMask`,`daysOfWeek`,`notifyMinutesBeforeEnd`,`cutOff`,`notifyBeforeStart`,`notifyBeforeEnd`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final InventoryTimeSchedule entity) {
        bindInventoryTimeSchedule(statement, entity);
      }
    };
    this.__deletionAdapterOfInventoryTimeSchedule = new EntityDeletionOrUpdateAdapter<InventoryTimeSchedule>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `InventoryTimeSchedule` WHERE `key` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final InventoryTimeSchedule entity) {
        statement.bindString(1, entity.getKey());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // Reports no converter classes for this DAO.
    return Collections.emptyList();
  }

  @Override
  public void insert(final InventoryTimeSchedule entity) {
    // Blocks the calling thread, so Room rejects the call when it comes from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInventoryTimeSchedule.insert(entity);
      // Skipped if the insert throws, and endTransaction then rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final InventoryTimeSchedule entity, final Continuation<? super Unit> $completion) {
    // Hands the OR REPLACE insert to DaoSupport.write and returns its result in the Kotlin
    // suspend-function form.
    return DaoSupport.write(__db, () -> __insertionAdapterOfInventoryTimeSchedule_1.insert(entity), $completion);
  }

  @Override
  public Object delete(final InventoryTimeSchedule entity, final Continuation<? super Unit> $completion) {
    // Deletes the row whose `key` equals entity.getKey(); if no row has that key, nothing changes.
    return DaoSupport.write(__db, () -> __deletionAdapterOfInventoryTimeSchedule.handle(entity), $completion);
  }

  @Override
  public Object getByKey(final String key, final Continuation<? super InventoryTimeSchedule> $completion) {
    final String _sql = "SELECT * FROM `InventoryTimeSchedule` WHERE `key`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null key binds NULL, which matches no row, so the result is null.
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key);
    }
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false reads outside a transaction. The statement is bound here, before the hand-off,
    // and released inside the callable.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InventoryTimeSchedule>() {
      @Override
      public InventoryTimeSchedule call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfRepetitionType = CursorUtil.getColumnIndexOrThrow(_cursor, "repetitionType");
          final int _cursorIndexOfDailyRepetitionMask = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyRepetitionMask");
          final int _cursorIndexOfDaysOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOfWeek");
          final int _cursorIndexOfNotifyMinutesBeforeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyMinutesBeforeEnd");
          final int _cursorIndexOfCutOff = CursorUtil.getColumnIndexOrThrow(_cursor, "cutOff");
          final int _cursorIndexOfNotifyBeforeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyBeforeStart");
          final int _cursorIndexOfNotifyBeforeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyBeforeEnd");
          final InventoryTimeSchedule _result;
          // Only the first row is read; if no row exists, the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
            final int _tmpRepetitionType = _cursor.getInt(_cursorIndexOfRepetitionType);
            final int _tmpDailyRepetitionMask = _cursor.getInt(_cursorIndexOfDailyRepetitionMask);
            final String _tmpDaysOfWeek = _cursor.isNull(_cursorIndexOfDaysOfWeek) ? null : _cursor.getString(_cursorIndexOfDaysOfWeek);
            final Integer _tmpNotifyMinutesBeforeEnd = _cursor.isNull(_cursorIndexOfNotifyMinutesBeforeEnd) ? null : _cursor.getInt(_cursorIndexOfNotifyMinutesBeforeEnd);
            final int _tmpCutOff = _cursor.getInt(_cursorIndexOfCutOff);
            // Any non-zero stored value reads as true. For example, 2 gives true and 0 gives
            // false.
            final boolean _tmpNotifyBeforeStart = _cursor.getInt(_cursorIndexOfNotifyBeforeStart) != 0;
            final boolean _tmpNotifyBeforeEnd = _cursor.getInt(_cursorIndexOfNotifyBeforeEnd) != 0;
            _result = new InventoryTimeSchedule(_tmpKey, _tmpRepetitionType, _tmpDailyRepetitionMask, _tmpDaysOfWeek, _tmpNotifyMinutesBeforeEnd, _tmpCutOff, _tmpNotifyBeforeStart, _tmpNotifyBeforeEnd);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor and returns the pooled query even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Parameter positions follow the column list of both insert statements.
  private static void bindInventoryTimeSchedule(SupportSQLiteStatement statement, InventoryTimeSchedule entity) {
    statement.bindString(1, entity.getKey());
    statement.bindLong(2, entity.getRepetitionType());
    statement.bindLong(3, entity.getDailyRepetitionMask());
    // daysOfWeek and notifyMinutesBeforeEnd may be null and are bound as NULL. key goes to
    // bindString unchecked, so it must be non-null.
    if (entity.getDaysOfWeek() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getDaysOfWeek());
    }
    if (entity.getNotifyMinutesBeforeEnd() == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, entity.getNotifyMinutesBeforeEnd());
    }
    statement.bindLong(6, entity.getCutOff());
    // Flags are written as 1 or 0, matching the `!= 0` test in getByKey.
    statement.bindLong(7, entity.getNotifyBeforeStart() ? 1 : 0);
    statement.bindLong(8, entity.getNotifyBeforeEnd() ? 1 : 0);
  }
}
