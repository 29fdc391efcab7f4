/*
 * Stores print-queue commands in a Room-managed SQLite table with `id`, `status` and `json`
 * columns, and reads them back as `PrintQueueCommand` objects. The constructor builds four
 * statement adapters on the shared `RoomDatabase`: an insert that replaces on conflict, an insert
 * that aborts on conflict, a delete by id and a full-row update keyed by id. Each public method
 * follows the same pattern: it asserts it is not inside a suspending transaction, begins a
 * transaction, runs one adapter or query, marks success and ends the transaction in a finally
 * block. An exception therefore leaves the table unchanged. `getFirstCommandWithStatus` reads at
 * most one matching row.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PrintQueueCommandDao_Impl extends PrintQueueCommandDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter: a row whose id already exists is replaced instead of raising a
   * constraint error. It is used by insertAll and the single-object insert.
   */
  private final EntityInsertionAdapter<PrintQueueCommand> __insertionAdapterOfPrintQueueCommand;

  /**
   * INSERT OR ABORT adapter: a duplicate id makes the statement fail. It is used only by the
   * varargs insert.
   */
  private final EntityInsertionAdapter<PrintQueueCommand> __insertionAdapterOfPrintQueueCommand_1;

  /**
   * Matches on id alone, so the status and json of the passed object play no part in which row is
   * deleted.
   */
  private final EntityDeletionOrUpdateAdapter<PrintQueueCommand> __deletionAdapterOfPrintQueueCommand;

  /**
   * Rewrites all three columns of the row whose id matches, so the id is bound twice: as the new
   * value at index 1 and in the WHERE clause at index 4.
   */
  private final EntityDeletionOrUpdateAdapter<PrintQueueCommand> __updateAdapterOfPrintQueueCommand;

  public PrintQueueCommandDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrintQueueCommand = new EntityInsertionAdapter<PrintQueueCommand>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PrintQueueCommand` (`id`,`status`,`json`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PrintQueueCommand value) {
        // A null id is bound as SQL NULL instead of being passed to bindString.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        // The status is a primitive int, so it needs no null check.
        statement.bindLong(2, value.getStatus());
        if (value.getJson() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getJson());
        }
      }
    };
    this.__insertionAdapterOfPrintQueueCommand_1 = new EntityInsertionAdapter<PrintQueueCommand>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `PrintQueueCommand` (`id`,`status`,`json`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PrintQueueCommand value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        statement.bindLong(2, value.getStatus());
        if (value.getJson() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getJson());
        }
      }
    };
    this.__deletionAdapterOfPrintQueueCommand = new EntityDeletionOrUpdateAdapter<PrintQueueCommand>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PrintQueueCommand` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PrintQueueCommand value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPrintQueueCommand = new EntityDeletionOrUpdateAdapter<PrintQueueCommand>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PrintQueueCommand` SET `id` = ?,`status` = ?,`json` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PrintQueueCommand value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        statement.bindLong(2, value.getStatus());
        if (value.getJson() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getJson());
        }
        // The WHERE copy of the id follows the same null rule. With a null id, `id = NULL` matches
        // no row, so nothing is updated.
        if (value.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getId());
        }
      }
    };
  }

  /**
   * No type converters are listed, because every column maps directly to a String or an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public PrintQueueCommand getFirstCommandWithStatus(final int status) {
    // LIMIT 1 without ORDER BY, so when several rows share the status, the row returned is
    // whichever SQLite scans first.
    final String _sql = "SELECT * FROM PrintQueueCommand WHERE status = ? LIMIT 1";
    // The pooled query has one argument slot and must be released, which the inner finally does
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      PrintQueueCommand _result = null;
      // getColumnIndexOrThrow is called before any row is read, so a missing column fails at once
      // instead of producing a partial object.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
        // If no row has the status, moveToFirst is false and the method returns null.
        if (_cursor.moveToFirst()) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final int _tmpStatus;
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
          final String _tmpJson;
          if (_cursor.isNull(_cursorIndexOfJson)) {
            _tmpJson = null;
          } else {
            _tmpJson = _cursor.getString(_cursorIndexOfJson);
          }
          _result = new PrintQueueCommand(_tmpId,_tmpStatus,_tmpJson);
        }
        // Success is marked only after mapping, so an exception in mapping ends the transaction
        // without committing it.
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
  public void insertAll(final List<? extends PrintQueueCommand> orders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through the replace adapter inside one transaction. An empty list
      // executes no statements.
      __insertionAdapterOfPrintQueueCommand.insert(orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PrintQueueCommand order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an id that has no row is not an error; the statement simply affects zero rows.
      __deletionAdapterOfPrintQueueCommand.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PrintQueueCommand order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When no row has the object's id, the update affects zero rows and nothing is inserted.
      __updateAdapterOfPrintQueueCommand.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final PrintQueueCommand order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single-object insert uses the replace adapter, so it overwrites an existing row with
      // the same id.
      __insertionAdapterOfPrintQueueCommand.insert(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final PrintQueueCommand... orders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The varargs form uses the abort adapter. A duplicate id, whether already in the table or
      // repeated in the array, fails the call, and the transaction rolls back every row of the
      // array.
      __insertionAdapterOfPrintQueueCommand_1.insert(orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
