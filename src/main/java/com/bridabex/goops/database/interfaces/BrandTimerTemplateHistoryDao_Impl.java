/*
 * Stores BrandTimerTemplateHistory rows through three adapters built in the constructor and one
 * shared DELETE statement, and each write method runs its adapter through DaoSupport.write. Two
 * static helpers keep the column layout in one place. bindBrandTimerTemplateHistory fills the nine
 * entity columns in INSERT order, and bindKey fills the two key placeholders wherever a statement
 * needs them. get reads one row back by the same key and converts the stored millis and number
 * back with DateConverters and EnumConverters.
 */
package com.bridabex.goops.database.interfaces;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.convert.DateConverters;
import app.convert.EnumConverters;
import com.bridabex.goops.database.DaoSupport;
import com.bridabex.goops.database.entity.BrandTimerTemplateHistory;
import com.bridabex.goops.database.entity.PrintingBehavior;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room implementation of BrandTimerTemplateHistoryDao over the BrandTimerTemplateHistory table,
 * keyed by (id, tenantId). Dates are stored as epoch milliseconds and the printing behaviour as
 * its number, as the other timer DAOs store them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BrandTimerTemplateHistoryDao_Impl extends BrandTimerTemplateHistoryDao {
  // Room needs this database for the adapters, the shared statement and the query in get.
  private final RoomDatabase __db;

  // If a row with the same key already exists, OR ABORT in this insert makes the statement fail
  // instead of replacing the row, unlike the OR REPLACE inserts of MainDao_Impl.
  private final EntityInsertionAdapter<BrandTimerTemplateHistory> __insertionAdapterOfBrandTimerTemplateHistory;

  private final EntityDeletionOrUpdateAdapter<BrandTimerTemplateHistory> __deletionAdapterOfBrandTimerTemplateHistory;

  // The update statement rewrites all nine columns, key columns included, and then matches the row
  // by its old key. That makes the statement need eleven bound values in total.
  private final EntityDeletionOrUpdateAdapter<BrandTimerTemplateHistory> __updateAdapterOfBrandTimerTemplateHistory;

  // A SharedSQLiteStatement reuses one compiled statement across calls. That is why deleteAll must
  // release it after every use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BrandTimerTemplateHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrandTimerTemplateHistory = new EntityInsertionAdapter<BrandTimerTemplateHistory>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets the placeholder positions that bindBrandTimerTemplateHistory
        // fills, from 1 to 9.
        return "INSERT OR ABORT INTO `BrandTimerTemplateHistory` (`id`,`templateName`,`endActionMessage`,`printLabelByDefault`,`printingBehavior`,`notifyOnAllDevices`,`tenantId`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrandTimerTemplateHistory value) {
        bindBrandTimerTemplateHistory(stmt, value);
      }
    };
    this.__deletionAdapterOfBrandTimerTemplateHistory = new EntityDeletionOrUpdateAdapter<BrandTimerTemplateHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BrandTimerTemplateHistory` WHERE `id` = ? AND `tenantId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrandTimerTemplateHistory value) {
        // The delete statement has only the two WHERE placeholders, so the key starts at position
        // 1.
        bindKey(stmt, 1, value.getId(), value.getTenantId());
      }
    };
    this.__updateAdapterOfBrandTimerTemplateHistory = new EntityDeletionOrUpdateAdapter<BrandTimerTemplateHistory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `BrandTimerTemplateHistory` SET `id` = ?,`templateName` = ?,`endActionMessage` = ?,`printLabelByDefault` = ?,`printingBehavior` = ?,`notifyOnAllDevices` = ?,`tenantId` = ?,`createdDate` = ?,`updatedDate` = ? WHERE `id` = ? AND `tenantId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrandTimerTemplateHistory value) {
        bindBrandTimerTemplateHistory(stmt, value);
        // Positions 1 to 9 hold the new values for the SET clause. The WHERE key follows at 10 and
        // 11, so bindKey starts at 10.
        bindKey(stmt, 10, value.getId(), value.getTenantId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This deletes every row, for all tenants, with no WHERE clause.
        return "DELETE FROM BrandTimerTemplateHistory";
      }
    };
  }

  @Override
  public void insert(final BrandTimerTemplateHistory obj) {
    // The single, varargs and list forms all share one adapter, so each row goes through the same
    // binding.
    DaoSupport.write(__db, () -> __insertionAdapterOfBrandTimerTemplateHistory.insert(obj));
  }

  @Override
  public void insert(final BrandTimerTemplateHistory... obj) {
    DaoSupport.write(__db, () -> __insertionAdapterOfBrandTimerTemplateHistory.insert(obj));
  }

  @Override
  public void insertAll(final List<? extends BrandTimerTemplateHistory> objs) {
    DaoSupport.write(__db, () -> __insertionAdapterOfBrandTimerTemplateHistory.insert(objs));
  }

  @Override
  public void update(final BrandTimerTemplateHistory obj) {
    // handle returns the number of changed rows, but this method drops it. If no row matches (id,
    // tenantId), the call simply changes nothing.
    DaoSupport.write(__db, () -> __updateAdapterOfBrandTimerTemplateHistory.handle(obj));
  }

  @Override
  public void delete(final BrandTimerTemplateHistory obj) {
    DaoSupport.write(__db, () -> __deletionAdapterOfBrandTimerTemplateHistory.handle(obj));
  }

  @Override
  public void deleteAll() {
    // Room throws here if the caller is inside a suspending transaction, before any statement is
    // taken.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // An explicit transaction wraps the delete. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so the next deleteAll can reuse
      // the same compiled statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public BrandTimerTemplateHistory get(final String id, final String tenantId) {
    final String _sql = "SELECT * FROM BrandTimerTemplateHistory WHERE id = ? AND tenantId = ?";
    // The query is acquired from Room's pool with room for exactly two arguments, which are the
    // two key placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bindKey(_statement, 1, id, tenantId);
    __db.assertNotSuspendingTransaction();
    // Passing false asks Room not to copy the cursor into memory, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if a column is missing from the result. Every field is
      // therefore always read, unlike the lenient readers of MainDao_Impl.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfEndActionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessage");
      final int _cursorIndexOfPrintLabelByDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "printLabelByDefault");
      final int _cursorIndexOfPrintingBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "printingBehavior");
      final int _cursorIndexOfNotifyOnAllDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyOnAllDevices");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final BrandTimerTemplateHistory _result;
      // Only the first row is read. A key with no row gives null, not an exception.
      if (_cursor.moveToFirst()) {
        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final String _tmpTemplateName = _cursor.isNull(_cursorIndexOfTemplateName) ? null : _cursor.getString(_cursorIndexOfTemplateName);
        final String _tmpEndActionMessage = _cursor.isNull(_cursorIndexOfEndActionMessage) ? null : _cursor.getString(_cursorIndexOfEndActionMessage);
        // A stored integer counts as true when it is nonzero. For example, 1 gives true and 0
        // gives false.
        final boolean _tmpPrintLabelByDefault = _cursor.getInt(_cursorIndexOfPrintLabelByDefault) != 0;
        // A NULL column is handed to the converter as null, and the converter decides what
        // behaviour that becomes.
        final PrintingBehavior _tmpPrintingBehavior = EnumConverters.intToPrintingBehavior(_cursor.isNull(_cursorIndexOfPrintingBehavior) ? null : _cursor.getInt(_cursorIndexOfPrintingBehavior));
        final boolean _tmpNotifyOnAllDevices = _cursor.getInt(_cursorIndexOfNotifyOnAllDevices) != 0;
        final String _tmpTenantId = _cursor.isNull(_cursorIndexOfTenantId) ? null : _cursor.getString(_cursorIndexOfTenantId);
        // NULL millis become a null Date through fromMillis. Otherwise the long is the number of
        // epoch milliseconds that toMillis stored.
        final Date _tmpCreatedDate = DateConverters.fromMillis(_cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getLong(_cursorIndexOfCreatedDate));
        final Date _tmpUpdatedDate = DateConverters.fromMillis(_cursor.isNull(_cursorIndexOfUpdatedDate) ? null : _cursor.getLong(_cursorIndexOfUpdatedDate));
        _result = new BrandTimerTemplateHistory(_tmpId, _tmpTemplateName, _tmpEndActionMessage, _tmpPrintLabelByDefault, _tmpPrintingBehavior, _tmpNotifyOnAllDevices, _tmpTenantId, _tmpCreatedDate, _tmpUpdatedDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query is returned to the pool even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // This lists no converter classes, because the date and enum conversions here are called as
    // static methods.
    return Collections.emptyList();
  }

  /** Binds the key (id, tenantId) from the placeholder at first on. */
  private static void bindKey(SupportSQLiteProgram stmt, int first, String id, String tenantId) {
    // A null part of the key is bound as SQL NULL. In a WHERE clause `= NULL` never matches, so a
    // null id or tenantId finds no row.
    if (id == null) {
      stmt.bindNull(first);
    } else {
      stmt.bindString(first, id);
    }
    if (tenantId == null) {
      stmt.bindNull(first + 1);
    } else {
      stmt.bindString(first + 1, tenantId);
    }
  }

  // This binds the nine columns in the order of the INSERT and UPDATE column lists. Changing one
  // list without the other would shift every later value into the wrong column.
  private static void bindBrandTimerTemplateHistory(SupportSQLiteStatement stmt, BrandTimerTemplateHistory value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getTemplateName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getTemplateName());
    }
    if (value.getEndActionMessage() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getEndActionMessage());
    }
    // SQLite has no boolean type, so true is stored as 1 and false as 0, which matches how get
    // reads the column back.
    stmt.bindLong(4, value.getPrintLabelByDefault() ? 1 : 0);
    // The enum is always stored as a number, with no NULL branch for this column.
    stmt.bindLong(5, EnumConverters.printingBehaviorToInt(value.getPrintingBehavior()));
    stmt.bindLong(6, value.getNotifyOnAllDevices() ? 1 : 0);
    if (value.getTenantId() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getTenantId());
    }
    // A null date gives null millis, which is bound as SQL NULL. Otherwise the column holds epoch
    // milliseconds.
    final Long _tmp8 = DateConverters.toMillis(value.getCreatedDate());
    if (_tmp8 == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindLong(8, _tmp8);
    }
    final Long _tmp9 = DateConverters.toMillis(value.getUpdatedDate());
    if (_tmp9 == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, _tmp9);
    }
  }
}
