/*
 * Implements the ZYLog DAO over a RoomDatabase: the constructor prepares an insertion adapter and
 * a shared DELETE statement, and each public method wraps its work in its own transaction that
 * commits only after setTransactionSuccessful.
 */
package com.bridabex.goops.database.settings;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;

public final class ZYLogDao_Impl implements ZYLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ZYLog> __insertionAdapterOfZYLog;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public ZYLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZYLog = new EntityInsertionAdapter<ZYLog>(__db) {
      @Override
      public String createQuery() {
        // The id is stored in the column named String; OR REPLACE overwrites an entry whose id
        // already exists.
        return "INSERT OR REPLACE INTO `ZYLog` (`String`,`message`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZYLog value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
      }
    };
    // SharedSQLiteStatement lets repeated nukeTable calls reuse one compiled DELETE instead of
    // preparing it each time.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ZYLog";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ZYLog log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfZYLog.insert(log);
      // Without this call endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in the finally block, so the statement returns for reuse
      // even when the delete throws.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
