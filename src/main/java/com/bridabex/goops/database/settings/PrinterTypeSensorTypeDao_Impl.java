/*
 * Implements the PrinterTypeSensorType DAO over a RoomDatabase, linking sensor type rows to a
 * printer type through printerTypeKey. The constructor builds four adapters once; write methods
 * pass one of them to DaoSupport.write as a lambda, and all of them bind id, sensorType,
 * printerTypeKey and isRemoved through bindPrinterTypeSensorType. getSensorTypesForPrinterType
 * reads every non-removed row for one key, converting isRemoved between SQLite integers and a
 * nullable Boolean, and frees its cursor and pooled query in a finally block.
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
import com.bridabex.goops.database.DaoSupport;
import com.bridabex.goops.database.entity.printer.PrinterTypeSensorType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for PrinterTypeSensorType rows; inserts replace a row with the same id, and only rows not marked removed are read.
 */
public final class PrinterTypeSensorTypeDao_Impl extends PrinterTypeSensorTypeDao {
  private final RoomDatabase __db;

  /**
   * Shared by insert(obj) and insertAll; re-saving a sensor type under a new printerTypeKey thus
   * moves its existing row to that printer type.
   */
  private final EntityInsertionAdapter<PrinterTypeSensorType> __insertionAdapterOfPrinterTypeSensorType;

  /**
   * INSERT OR ABORT, reached only through the vararg insert, where a duplicate id raises a
   * constraint error.
   */
  private final EntityInsertionAdapter<PrinterTypeSensorType> __insertionAdapterOfPrinterTypeSensorType_1;

  private final EntityDeletionOrUpdateAdapter<PrinterTypeSensorType> __deletionAdapterOfPrinterTypeSensorType;

  private final EntityDeletionOrUpdateAdapter<PrinterTypeSensorType> __updateAdapterOfPrinterTypeSensorType;

  public PrinterTypeSensorTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrinterTypeSensorType = new EntityInsertionAdapter<PrinterTypeSensorType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PrinterTypeSensorType` (`id`,`sensorType`,`printerTypeKey`,`isRemoved`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrinterTypeSensorType value) {
        bindPrinterTypeSensorType(stmt, value);
      }
    };
    this.__insertionAdapterOfPrinterTypeSensorType_1 = new EntityInsertionAdapter<PrinterTypeSensorType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `PrinterTypeSensorType` (`id`,`sensorType`,`printerTypeKey`,`isRemoved`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrinterTypeSensorType value) {
        bindPrinterTypeSensorType(stmt, value);
      }
    };
    this.__deletionAdapterOfPrinterTypeSensorType = new EntityDeletionOrUpdateAdapter<PrinterTypeSensorType>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the object passed to delete do not affect
        // which row goes.
        return "DELETE FROM `PrinterTypeSensorType` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrinterTypeSensorType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPrinterTypeSensorType = new EntityDeletionOrUpdateAdapter<PrinterTypeSensorType>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PrinterTypeSensorType` SET `id` = ?,`sensorType` = ?,`printerTypeKey` = ?,`isRemoved` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrinterTypeSensorType value) {
        // Fills placeholders 1 to 4 with the new values; placeholder 5, bound next, selects the
        // row by the same id.
        bindPrinterTypeSensorType(stmt, value);
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final PrinterTypeSensorType obj) {
    DaoSupport.write(__db, () -> __insertionAdapterOfPrinterTypeSensorType.insert(obj));
  }

  @Override
  public void insert(final PrinterTypeSensorType... obj) {
    // Unlike insert(obj) and insertAll, this path aborts on a duplicate id.
    DaoSupport.write(__db, () -> __insertionAdapterOfPrinterTypeSensorType_1.insert(obj));
  }

  @Override
  public void insertAll(final List<? extends PrinterTypeSensorType> objs) {
    DaoSupport.write(__db, () -> __insertionAdapterOfPrinterTypeSensorType.insert(objs));
  }

  @Override
  public void update(final PrinterTypeSensorType obj) {
    DaoSupport.write(__db, () -> __updateAdapterOfPrinterTypeSensorType.handle(obj));
  }

  @Override
  public void delete(final PrinterTypeSensorType obj) {
    DaoSupport.write(__db, () -> __deletionAdapterOfPrinterTypeSensorType.handle(obj));
  }

  @Override
  public List<PrinterTypeSensorType> getSensorTypesForPrinterType(final String printerTypeId) {
    final String _sql = "SELECT * FROM PrinterTypeSensorType WHERE printerTypeKey = ? AND isRemoved = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null key binds NULL, which printerTypeKey = NULL never matches in SQL, so the list comes
    // back empty.
    if (printerTypeId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, printerTypeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSensorType = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorType");
      final int _cursorIndexOfPrinterTypeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "printerTypeKey");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      // Sized from the cursor's row count; with no matching rows the method returns this empty
      // list, not null.
      final List<PrinterTypeSensorType> _result = new ArrayList<PrinterTypeSensorType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final String _tmpSensorType = _cursor.isNull(_cursorIndexOfSensorType) ? null : _cursor.getString(_cursorIndexOfSensorType);
        final String _tmpPrinterTypeKey = _cursor.isNull(_cursorIndexOfPrinterTypeKey) ? null : _cursor.getString(_cursorIndexOfPrinterTypeKey);
        // NULL stays null, 0 becomes false and any non-zero value true; every row passing
        // isRemoved = 0 therefore yields false.
        final Integer _tmpIsRemoved_int = _cursor.isNull(_cursorIndexOfIsRemoved) ? null : _cursor.getInt(_cursorIndexOfIsRemoved);
        final Boolean _tmpIsRemoved = _tmpIsRemoved_int == null ? null : _tmpIsRemoved_int != 0;
        // Arguments follow the constructor order id, sensorType, printerTypeKey, isRemoved;
        // swapping the two strings would compile but mix up the fields.
        _result.add(new PrinterTypeSensorType(_tmpId,_tmpSensorType,_tmpPrinterTypeKey,_tmpIsRemoved));
      }
      return _result;
    } finally {
      // Runs whether mapping succeeded or threw; the query object goes back to Room's pool for
      // reuse.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because strings and the Boolean-to-integer mapping are handled inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private static void bindPrinterTypeSensorType(SupportSQLiteStatement stmt, PrinterTypeSensorType value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getSensorType() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getSensorType());
    }
    if (value.getPrinterTypeKey() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getPrinterTypeKey());
    }
    // A Boolean becomes 1 or 0 and null becomes NULL; such a NULL row is later skipped by the
    // isRemoved = 0 filter.
    final Integer _tmp4 = value.isRemoved() == null ? null : (value.isRemoved() ? 1 : 0);
    if (_tmp4 == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, _tmp4);
    }
  }
}
