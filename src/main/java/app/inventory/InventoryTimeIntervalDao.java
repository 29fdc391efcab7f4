/*
 * Keeps `InventoryTimeInterval` rows for TimeScheduleDao; each row holds its own `key`, a
 * `deadlineTimeKey` and a `timeScheduleKey`. The constructor builds an OR IGNORE insert, an OR
 * REPLACE insert and a delete by `key`, all on one RoomDatabase. Both inserts bind the three
 * string columns through bindInventoryTimeInterval. getByTimeScheduleKey is a suspend read that
 * returns every row sharing one schedule key.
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
import app.inventory.entity.InventoryTimeInterval;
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
 * Room data access for the `InventoryTimeInterval` table, written as Room generates it from TimeScheduleDao's queries
 * (the table and column names are those of InventoryDatabase_Impl's schema).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InventoryTimeIntervalDao extends TimeScheduleDao {
  private final RoomDatabase __db;

  // Used by insert. A row that clashes on a unique constraint is skipped, and the stored interval
  // is kept.
  private final EntityInsertionAdapter<InventoryTimeInterval> __insertionAdapterOfInventoryTimeInterval;

  // Used by upsert. A clashing stored row is replaced, so all three columns take the new values.
  private final EntityInsertionAdapter<InventoryTimeInterval> __insertionAdapterOfInventoryTimeInterval_1;

  // Matches on `key` only.
  private final EntityDeletionOrUpdateAdapter<InventoryTimeInterval> __deletionAdapterOfInventoryTimeInterval;

  public InventoryTimeIntervalDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInventoryTimeInterval = new EntityInsertionAdapter<InventoryTimeInterval>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `InventoryTimeInterval` (`key`,`deadlineTimeKey`,`timeScheduleKey`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final InventoryTimeInterval entity) {
        bindInventoryTimeInterval(statement, entity);
      }
    };
    this.__insertionAdapterOfInventoryTimeInterval_1 = new EntityInsertionAdapter<InventoryTimeInterval>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `InventoryTimeInterval` (`key`,`deadlineTimeKey`,`timeScheduleKey`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final InventoryTimeInterval entity) {
        bindInventoryTimeInterval(statement, entity);
      }
    };
    this.__deletionAdapterOfInventoryTimeInterval = new EntityDeletionOrUpdateAdapter<InventoryTimeInterval>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `InventoryTimeInterval` WHERE `key` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final InventoryTimeInterval entity) {
        statement.bindString(1, entity.getKey());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final InventoryTimeInterval entity) {
    // This method blocks the calling thread, so Room rejects the call when it comes from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInventoryTimeInterval.insert(entity);
      // If the insert throws, this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final InventoryTimeInterval entity, final Continuation<? super Unit> $completion) {
    // Hands the OR REPLACE insert to DaoSupport.write and returns its result in the Kotlin
    // suspend-function form.
    return DaoSupport.write(__db, () -> __insertionAdapterOfInventoryTimeInterval_1.insert(entity), $completion);
  }

  @Override
  public Object delete(final InventoryTimeInterval entity, final Continuation<? super Unit> $completion) {
    // Deletes the row whose `key` equals entity.getKey(); other fields are not compared.
    return DaoSupport.write(__db, () -> __deletionAdapterOfInventoryTimeInterval.handle(entity), $completion);
  }

  @Override
  public Object getByTimeScheduleKey(final String timeScheduleKey, final Continuation<? super List<InventoryTimeInterval>> $completion) {
    final String _sql = "SELECT * FROM `InventoryTimeInterval` WHERE `timeScheduleKey`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null schedule key binds NULL, which matches nothing, so the result is an empty list.
    if (timeScheduleKey == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, timeScheduleKey);
    }
    // Lets Room cancel the query when the calling coroutine is cancelled. Passing false reads
    // outside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InventoryTimeInterval>>() {
      @Override
      public List<InventoryTimeInterval> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfDeadlineTimeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deadlineTimeKey");
          final int _cursorIndexOfTimeScheduleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "timeScheduleKey");
          // Sized to the row count. When no row matches, the list is empty, never null.
          final List<InventoryTimeInterval> _result = new ArrayList<InventoryTimeInterval>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
            final String _tmpDeadlineTimeKey = _cursor.isNull(_cursorIndexOfDeadlineTimeKey) ? null : _cursor.getString(_cursorIndexOfDeadlineTimeKey);
            final String _tmpTimeScheduleKey = _cursor.isNull(_cursorIndexOfTimeScheduleKey) ? null : _cursor.getString(_cursorIndexOfTimeScheduleKey);
            _result.add(new InventoryTimeInterval(_tmpKey, _tmpDeadlineTimeKey, _tmpTimeScheduleKey));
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

  // All three columns are passed to bindString with no null check, so each getter must return a
  // non-null string.
  private static void bindInventoryTimeInterval(SupportSQLiteStatement statement, InventoryTimeInterval entity) {
    statement.bindString(1, entity.getKey());
    statement.bindString(2, entity.getDeadlineTimeKey());
    statement.bindString(3, entity.getTimeScheduleKey());
  }
}
