/*
 * Stores, reads, updates and deletes PrinterType objects as rows of the SQLite table PrinterType
 * through a RoomDatabase. The constructor builds four statement adapters, each pairing SQL text
 * with a bind routine that writes an entity's fields to numbered parameters. The write methods
 * pass entities to those adapters, while the two queries read columns by name and rebuild
 * PrinterType through its nine-argument constructor. Boolean fields are stored as integer 1 or 0,
 * and null fields as SQL NULL, in both directions. Every public method first checks that it is not
 * inside a suspending transaction, then opens a transaction, marks it successful only after the
 * work completes, and ends it in a finally block, so a thrown exception rolls back.
 */
package com.bridabex.goops.database.settings;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.goops.database.entity.printer.PrinterType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements each abstract method of PrinterTypeDao against the table, keeping statement setup in
 * the constructor and per-call work in the methods.
 */
public final class PrinterTypeDao_Impl extends PrinterTypeDao {
  /**
   * The database every adapter compiles its statements against and every method opens its
   * transactions on.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with REPLACE conflict handling, used by insertAll and insert(PrinterType): a
   * row that breaks a uniqueness constraint is deleted and the new row written in its place, so no
   * exception is thrown for a duplicate key.
   */
  private final EntityInsertionAdapter<PrinterType> __insertionAdapterOfPrinterType;

  /**
   * Insert adapter with ABORT conflict handling, used only by the varargs insert: a duplicate key
   * throws, and because the call runs inside a transaction, rows already inserted by that call are
   * rolled back too.
   */
  private final EntityInsertionAdapter<PrinterType> __insertionAdapterOfPrinterType_1;

  /**
   * Deletes by id alone; the other eight fields of the passed entity are never read.
   */
  private final EntityDeletionOrUpdateAdapter<PrinterType> __deletionAdapterOfPrinterType;

  /**
   * Rewrites all nine columns of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<PrinterType> __updateAdapterOfPrinterType;

  public PrinterTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrinterType = new EntityInsertionAdapter<PrinterType>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter numbers in bind: id is 1 and isRemoved is 9,
        // so adding or moving a column means renumbering bind to match.
        return "INSERT OR REPLACE INTO `PrinterType` (`id`,`printerName`,`printerModelKey`,`printerSides`,`maxWidth`,`maxHeight`,`isEnabled`,`allowParametersSync`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrinterType value) {
        // Each nullable field is checked first so a null becomes SQL NULL rather than causing a
        // failure when it is unboxed for the typed bind call.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPrinterName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrinterName());
        }
        if (value.getPrinterModelKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrinterModelKey());
        }
        if (value.getPrinterSides() == null) {
          stmt.bindNull(4);
        } else {
          // printerSides is an Integer widened to a long for binding, so it is stored as an SQLite
          // integer.
          stmt.bindLong(4, value.getPrinterSides());
        }
        if (value.getMaxWidth() == null) {
          stmt.bindNull(5);
        } else {
          // maxWidth and maxHeight are bound as doubles, so they are stored as SQLite reals.
          stmt.bindDouble(5, value.getMaxWidth());
        }
        if (value.getMaxHeight() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getMaxHeight());
        }
        final Integer _tmp;
        // A Boolean becomes 1 for true, 0 for false and stays null for null; this matches the
        // queries, which read any nonzero value back as true.
        _tmp = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getAllowParametersSync() == null ? null : (value.getAllowParametersSync() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.isRemoved() == null ? null : (value.isRemoved() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
      }
    };
    // Identical to the first insertion adapter except for OR ABORT, so a column change must be
    // made here, in the first adapter and in the update adapter alike.
    this.__insertionAdapterOfPrinterType_1 = new EntityInsertionAdapter<PrinterType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `PrinterType` (`id`,`printerName`,`printerModelKey`,`printerSides`,`maxWidth`,`maxHeight`,`isEnabled`,`allowParametersSync`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrinterType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPrinterName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrinterName());
        }
        if (value.getPrinterModelKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrinterModelKey());
        }
        if (value.getPrinterSides() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPrinterSides());
        }
        if (value.getMaxWidth() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getMaxWidth());
        }
        if (value.getMaxHeight() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getMaxHeight());
        }
        final Integer _tmp;
        _tmp = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getAllowParametersSync() == null ? null : (value.getAllowParametersSync() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.isRemoved() == null ? null : (value.isRemoved() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfPrinterType = new EntityDeletionOrUpdateAdapter<PrinterType>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the whole row is removed whatever the other fields of the
        // passed object hold.
        return "DELETE FROM `PrinterType` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrinterType value) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so deleting an entity whose
        // id is null removes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPrinterType = new EntityDeletionOrUpdateAdapter<PrinterType>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes id itself, bound to the same value that parameter 10 uses in
        // WHERE, so the key is left unchanged; renaming an id this way is not possible because the
        // old id is not available to match.
        return "UPDATE OR ABORT `PrinterType` SET `id` = ?,`printerName` = ?,`printerModelKey` = ?,`printerSides` = ?,`maxWidth` = ?,`maxHeight` = ?,`isEnabled` = ?,`allowParametersSync` = ?,`isRemoved` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrinterType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPrinterName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrinterName());
        }
        if (value.getPrinterModelKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrinterModelKey());
        }
        if (value.getPrinterSides() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPrinterSides());
        }
        if (value.getMaxWidth() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getMaxWidth());
        }
        if (value.getMaxHeight() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getMaxHeight());
        }
        final Integer _tmp;
        _tmp = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getAllowParametersSync() == null ? null : (value.getAllowParametersSync() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.isRemoved() == null ? null : (value.isRemoved() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        // Parameter 10 repeats the id for the WHERE clause; a null id matches no row, so the
        // update then changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
      }
    };
  }

  /**
   * An empty list, since every column maps straight to String, Integer, Double or Boolean without
   * a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<PrinterType> getAll() {
    // Only rows with isRemoved exactly 0 and isEnabled exactly 1 are returned; a row with
    // isEnabled=1 and isRemoved NULL is left out, because NULL=0 is not true.
    final String _sql = "SELECT * FROM PrinterType WHERE isRemoved=0 AND isEnabled=1";
    // Zero bound arguments, since the filter values are written into the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if the caller is inside a suspending transaction, which a blocking call like this one
    // must not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The query runs without a cancellation signal and does not copy the cursor into memory
      // first.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are looked up by name, so column order in the table does not matter, but a
        // missing column throws here before any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfPrinterName = CursorUtil.getColumnIndexOrThrow(_cursor, "printerName");
        final int _cursorIndexOfPrinterModelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "printerModelKey");
        final int _cursorIndexOfPrinterSides = CursorUtil.getColumnIndexOrThrow(_cursor, "printerSides");
        final int _cursorIndexOfMaxWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "maxWidth");
        final int _cursorIndexOfMaxHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeight");
        final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
        final int _cursorIndexOfAllowParametersSync = CursorUtil.getColumnIndexOrThrow(_cursor, "allowParametersSync");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        // Sized to the cursor's row count so the list need not grow while rows are added.
        final List<PrinterType> _result = new ArrayList<PrinterType>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PrinterType _item;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpPrinterName;
          if (_cursor.isNull(_cursorIndexOfPrinterName)) {
            _tmpPrinterName = null;
          } else {
            _tmpPrinterName = _cursor.getString(_cursorIndexOfPrinterName);
          }
          final String _tmpPrinterModelKey;
          if (_cursor.isNull(_cursorIndexOfPrinterModelKey)) {
            _tmpPrinterModelKey = null;
          } else {
            _tmpPrinterModelKey = _cursor.getString(_cursorIndexOfPrinterModelKey);
          }
          final Integer _tmpPrinterSides;
          // isNull is checked before getInt or getDouble so a NULL cell becomes a Java null rather
          // than whatever the primitive getter returns for NULL.
          if (_cursor.isNull(_cursorIndexOfPrinterSides)) {
            _tmpPrinterSides = null;
          } else {
            _tmpPrinterSides = _cursor.getInt(_cursorIndexOfPrinterSides);
          }
          final Double _tmpMaxWidth;
          if (_cursor.isNull(_cursorIndexOfMaxWidth)) {
            _tmpMaxWidth = null;
          } else {
            _tmpMaxWidth = _cursor.getDouble(_cursorIndexOfMaxWidth);
          }
          final Double _tmpMaxHeight;
          if (_cursor.isNull(_cursorIndexOfMaxHeight)) {
            _tmpMaxHeight = null;
          } else {
            _tmpMaxHeight = _cursor.getDouble(_cursorIndexOfMaxHeight);
          }
          final Boolean _tmpIsEnabled;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
          }
          if (_tmp == null) {
            _tmpIsEnabled = null;
          } else {
            // Any nonzero integer reads as true: 1 gives true and 0 gives false, mirroring the 1
            // or 0 that bind writes.
            _tmpIsEnabled = _tmp != 0;
          }
          final Boolean _tmpAllowParametersSync;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfAllowParametersSync)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfAllowParametersSync);
          }
          if (_tmp_1 == null) {
            _tmpAllowParametersSync = null;
          } else {
            _tmpAllowParametersSync = _tmp_1 != 0;
          }
          final Boolean _tmpIsRemoved;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          if (_tmp_2 == null) {
            _tmpIsRemoved = null;
          } else {
            _tmpIsRemoved = _tmp_2 != 0;
          }
          // The arguments must follow the constructor's parameter order; two fields of the same
          // type swapped here would compile and silently mix values.
          _item = new PrinterType(_tmpId,_tmpPrinterName,_tmpPrinterModelKey,_tmpPrinterSides,_tmpMaxWidth,_tmpMaxHeight,_tmpIsEnabled,_tmpAllowParametersSync,_tmpIsRemoved);
          _result.add(_item);
        }
        // Marked successful only after every row has been read; if building an item throws, this
        // line is skipped and endTransaction rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Cursor and statement are released in finally, even on exception, and release hands the
        // query object back to RoomSQLiteQuery's pool.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PrinterType getPrinterType(String id) {
    // Applies the same removed and enabled filter as getAll, so a row that exists but is disabled
    // or removed reads as absent.
    final String _sql = "SELECT * FROM PrinterType WHERE id=? AND isRemoved=0 AND isEnabled=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id=NULL matches no row, so getPrinterType(null) returns null.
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
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfPrinterName = CursorUtil.getColumnIndexOrThrow(_cursor, "printerName");
        final int _cursorIndexOfPrinterModelKey = CursorUtil.getColumnIndexOrThrow(_cursor, "printerModelKey");
        final int _cursorIndexOfPrinterSides = CursorUtil.getColumnIndexOrThrow(_cursor, "printerSides");
        final int _cursorIndexOfMaxWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "maxWidth");
        final int _cursorIndexOfMaxHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeight");
        final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
        final int _cursorIndexOfAllowParametersSync = CursorUtil.getColumnIndexOrThrow(_cursor, "allowParametersSync");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final PrinterType _result;
        // Only the first matching row is read; any further rows with the same id are ignored.
        if (_cursor.moveToFirst()) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpPrinterName;
          if (_cursor.isNull(_cursorIndexOfPrinterName)) {
            _tmpPrinterName = null;
          } else {
            _tmpPrinterName = _cursor.getString(_cursorIndexOfPrinterName);
          }
          final String _tmpPrinterModelKey;
          if (_cursor.isNull(_cursorIndexOfPrinterModelKey)) {
            _tmpPrinterModelKey = null;
          } else {
            _tmpPrinterModelKey = _cursor.getString(_cursorIndexOfPrinterModelKey);
          }
          final Integer _tmpPrinterSides;
          if (_cursor.isNull(_cursorIndexOfPrinterSides)) {
            _tmpPrinterSides = null;
          } else {
            _tmpPrinterSides = _cursor.getInt(_cursorIndexOfPrinterSides);
          }
          final Double _tmpMaxWidth;
          if (_cursor.isNull(_cursorIndexOfMaxWidth)) {
            _tmpMaxWidth = null;
          } else {
            _tmpMaxWidth = _cursor.getDouble(_cursorIndexOfMaxWidth);
          }
          final Double _tmpMaxHeight;
          if (_cursor.isNull(_cursorIndexOfMaxHeight)) {
            _tmpMaxHeight = null;
          } else {
            _tmpMaxHeight = _cursor.getDouble(_cursorIndexOfMaxHeight);
          }
          final Boolean _tmpIsEnabled;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
          }
          if (_tmp == null) {
            _tmpIsEnabled = null;
          } else {
            _tmpIsEnabled = _tmp != 0;
          }
          final Boolean _tmpAllowParametersSync;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfAllowParametersSync)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfAllowParametersSync);
          }
          if (_tmp_1 == null) {
            _tmpAllowParametersSync = null;
          } else {
            _tmpAllowParametersSync = _tmp_1 != 0;
          }
          final Boolean _tmpIsRemoved;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          if (_tmp_2 == null) {
            _tmpIsRemoved = null;
          } else {
            _tmpIsRemoved = _tmp_2 != 0;
          }
          _result = new PrinterType(_tmpId,_tmpPrinterName,_tmpPrinterModelKey,_tmpPrinterSides,_tmpMaxWidth,_tmpMaxHeight,_tmpIsEnabled,_tmpAllowParametersSync,_tmpIsRemoved);
        } else {
          // Null, rather than an exception, when no row passes the id, removed and enabled
          // filters.
          _result = null;
        }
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

  /**
   * Writes the whole list in one transaction using REPLACE; if any row fails, none of the list is
   * kept, and an empty list writes nothing.
   */
  @Override
  public void insertAll(List<? extends PrinterType> printerTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrinterType.insert(printerTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * If no row has the entity's id, nothing is deleted and no error is raised.
   */
  @Override
  public void delete(PrinterType printerType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPrinterType.handle(printerType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A missing id changes zero rows without error, while a constraint conflict raised by the new
   * values throws because of OR ABORT and rolls back.
   */
  @Override
  public void update(PrinterType printerType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPrinterType.handle(printerType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the REPLACE adapter, so inserting an entity whose id already exists overwrites that row.
   */
  @Override
  public void insert(PrinterType printerType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrinterType.insert(printerType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Unlike the other two insert methods, uses the ABORT adapter, so one duplicate among the
   * arguments throws and rolls back every row of the call.
   */
  @Override
  public void insert(PrinterType... printerTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrinterType_1.insert(printerTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
