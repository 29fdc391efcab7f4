/*
 * Stores and reads pages of a printer type, mapping each PrinterTypePage to five columns through
 * prepared statements and reading one back by type key and display order. The constructor prepares
 * four adapters that copy entity getters into numbered placeholders. Each public method wraps a
 * single adapter call or query in a transaction on the shared database, marks it successful and
 * ends it in a finally block. When a statement throws, the mark is skipped and ending the
 * transaction rolls the change back. Deletion removes a row outright, while getPage returns only
 * rows whose isRemoved is 0.
 */
package com.bridabex.goops.database.settings;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.bridabex.goops.database.entity.printer.PrinterTypePage;

import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PrinterTypePageDao_Impl extends PrinterTypePageDao {
  private final RoomDatabase __db;

  /**
   * Serves the single insert and insertAll: a conflicting row is replaced rather than causing a
   * failure.
   */
  private final EntityInsertionAdapter<PrinterTypePage> insertOrReplaceAdapter;

  /**
   * Serves only the varargs insert, where a conflict throws and rolls back the whole call.
   */
  private final EntityInsertionAdapter<PrinterTypePage> insertOrAbortAdapter;

  private final EntityDeletionOrUpdateAdapter<PrinterTypePage> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<PrinterTypePage> updateAdapter;

  public PrinterTypePageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<PrinterTypePage>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, PrinterTypePage value) {
        // Positions 1 to 5 match the column list in createQuery; each null getter result binds SQL
        // NULL.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getPageName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPageName());
        }
        if (value.getPrinterTypeKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPrinterTypeKey());
        }
        if (value.getDisplayOrder() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getDisplayOrder());
        }
        // true binds 1, false binds 0 and null binds NULL; getPage reads these back the same way.
        final Integer _tmp;
        if (value.isRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PrinterTypePage` (`id`,`pageName`,`printerTypeKey`,`displayOrder`,`isRemoved`) VALUES (?,?,?,?,?)";
      }
    };
    this.insertOrAbortAdapter = new EntityInsertionAdapter<PrinterTypePage>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, PrinterTypePage value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getPageName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPageName());
        }
        if (value.getPrinterTypeKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPrinterTypeKey());
        }
        if (value.getDisplayOrder() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getDisplayOrder());
        }
        final Integer _tmp;
        if (value.isRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `PrinterTypePage` (`id`,`pageName`,`printerTypeKey`,`displayOrder`,`isRemoved`) VALUES (?,?,?,?,?)";
      }
    };
    // Matches on id only; pageName and the other fields play no part.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PrinterTypePage>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, PrinterTypePage value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `PrinterTypePage` WHERE `id` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<PrinterTypePage>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, PrinterTypePage value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getPageName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPageName());
        }
        if (value.getPrinterTypeKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPrinterTypeKey());
        }
        if (value.getDisplayOrder() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getDisplayOrder());
        }
        final Integer _tmp;
        if (value.isRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        // Position 6 repeats the id for WHERE, so the row keeps its key: id "p1" gives SET id='p1'
        // ... WHERE id='p1', and a null id matches no row.
        if (value.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getId());
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PrinterTypePage` SET `id` = ?,`pageName` = ?,`printerTypeKey` = ?,`displayOrder` = ?,`isRemoved` = ? WHERE `id` = ?";
      }
    };
  }

  /**
   * Empty because the isRemoved conversion is written inline rather than through a converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public PrinterTypePage getPage(final String typeId, final int pageNumber) {
    // Two placeholders, type key then display order; rows with isRemoved NULL or nonzero never
    // match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PrinterTypePage WHERE printerTypeKey = ? AND displayOrder = ? AND isRemoved=0", 2);
    int _argIndex = 1;
    // A null typeId binds NULL, which equals nothing in SQL, so the method then returns null.
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    _argIndex = 2;
    // pageNumber is compared against displayOrder: typeId "t" with pageNumber 2 selects the page
    // of type t whose displayOrder is 2.
    _statement.bindLong(_argIndex, pageNumber);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are found by name, so a missing column throws instead of shifting fields.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
        final int _cursorIndexOfPrinterTypeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "printerTypeKey");
        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final PrinterTypePage _result;
        // Only the first row is read; if several pages share the type key and display order, which
        // one comes first is not fixed because the query has no ORDER BY.
        if (_cursor.moveToFirst()) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpPageName;
          if (_cursor.isNull(_cursorIndexOfPageName)) {
            _tmpPageName = null;
          } else {
            _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
          }
          final String _tmpPrinterTypeKey;
          if (_cursor.isNull(_cursorIndexOfPrinterTypeKey)) {
            _tmpPrinterTypeKey = null;
          } else {
            _tmpPrinterTypeKey = _cursor.getString(_cursorIndexOfPrinterTypeKey);
          }
          final Integer _tmpDisplayOrder;
          if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
            _tmpDisplayOrder = null;
          } else {
            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
          }
          final Boolean _tmpIsRemoved;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          // Nonzero integers become true and zero false; given the WHERE clause, a returned page
          // always has isRemoved false.
          _tmpIsRemoved = _tmp == null ? null : _tmp != 0;
          _result = new PrinterTypePage(_tmpId,_tmpPageName,_tmpPrinterTypeKey,_tmpDisplayOrder,_tmpIsRemoved);
        } else {
          // No match yields null rather than an exception, so callers must check the result.
          _result = null;
        }
        // Set on both paths, since an empty result is not an error.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closing the cursor and releasing the pooled query happen before the transaction ends,
        // even on a throw.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction through the replace adapter; a failure part way
   * leaves none of it written.
   */
  @Override
  public void insertAll(final List<? extends PrinterTypePage> pages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertOrReplaceAdapter.insert(pages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row by id outright, unlike the isRemoved flag that getPage filters on; an id with
   * no row deletes nothing.
   */
  @Override
  public void delete(final PrinterTypePage page) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      deletionAdapter.handle(page);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the row with the page's id; a constraint clash aborts and rolls
   * back.
   */
  @Override
  public void update(final PrinterTypePage page) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handle(page);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single insert replaces on conflict, while the varargs overload below aborts.
   */
  @Override
  public void insert(final PrinterTypePage page) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertOrReplaceAdapter.insert(page);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Any conflicting page throws, and the rows already inserted by this call roll back with it.
   */
  @Override
  public void insert(final PrinterTypePage... page) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertOrAbortAdapter.insert(page);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
