/*
 * Implements the PrinterModel DAO over a RoomDatabase: four adapters built in the constructor hold
 * the SQL for the two kinds of insert, for delete and for update, and each write method hands one
 * to DaoSupport.write as a lambda. All write adapters share bindPrinterModel, which stores the
 * nullable Boolean isRemoved as 1, 0 or NULL, and getPrinterModel reverses that mapping when it
 * reads a row back. The single read returns at most one model, or null.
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
import com.bridabex.goops.database.entity.printer.PrinterModel;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for PrinterModel rows; inserts replace a row with the same id, and only rows not marked removed are read.
 */
public final class PrinterModelDao_Impl extends PrinterModelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PrinterModel> __insertionAdapterOfPrinterModel;

  /**
   * Used only by the vararg insert, where INSERT OR ABORT turns a duplicate id into a constraint
   * error rather than an overwrite.
   */
  private final EntityInsertionAdapter<PrinterModel> __insertionAdapterOfPrinterModel_1;

  private final EntityDeletionOrUpdateAdapter<PrinterModel> __deletionAdapterOfPrinterModel;

  private final EntityDeletionOrUpdateAdapter<PrinterModel> __updateAdapterOfPrinterModel;

  public PrinterModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrinterModel = new EntityInsertionAdapter<PrinterModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PrinterModel` (`id`,`model`,`isRemoved`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrinterModel value) {
        bindPrinterModel(stmt, value);
      }
    };
    this.__insertionAdapterOfPrinterModel_1 = new EntityInsertionAdapter<PrinterModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `PrinterModel` (`id`,`model`,`isRemoved`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrinterModel value) {
        bindPrinterModel(stmt, value);
      }
    };
    this.__deletionAdapterOfPrinterModel = new EntityDeletionOrUpdateAdapter<PrinterModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PrinterModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrinterModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPrinterModel = new EntityDeletionOrUpdateAdapter<PrinterModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PrinterModel` SET `id` = ?,`model` = ?,`isRemoved` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrinterModel value) {
        bindPrinterModel(stmt, value);
        // Placeholder 4 is the WHERE id; bindPrinterModel already filled 1 to 3, so id, model and
        // isRemoved are rewritten on the row with this id.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final PrinterModel obj) {
    DaoSupport.write(__db, () -> __insertionAdapterOfPrinterModel.insert(obj));
  }

  @Override
  public void insert(final PrinterModel... obj) {
    DaoSupport.write(__db, () -> __insertionAdapterOfPrinterModel_1.insert(obj));
  }

  @Override
  public void insertAll(final List<? extends PrinterModel> objs) {
    // insertAll goes through the REPLACE adapter, so a list holding the same id twice ends with
    // the later element stored.
    DaoSupport.write(__db, () -> __insertionAdapterOfPrinterModel.insert(objs));
  }

  @Override
  public void update(final PrinterModel obj) {
    DaoSupport.write(__db, () -> __updateAdapterOfPrinterModel.handle(obj));
  }

  @Override
  public void delete(final PrinterModel obj) {
    DaoSupport.write(__db, () -> __deletionAdapterOfPrinterModel.handle(obj));
  }

  @Override
  public PrinterModel getPrinterModel(final String id) {
    final String _sql = "SELECT * FROM PrinterModel WHERE id = ? AND isRemoved = 0 LIMIT 1";
    // The one argument is the id; a null id binds NULL, which matches no row, so the result is
    // null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the cursor lacks one of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final PrinterModel _result;
      // LIMIT 1 leaves at most one row, so only moveToFirst is checked; an empty cursor, from an
      // unknown id or a removed model, gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final String _tmpModel = _cursor.isNull(_cursorIndexOfModel) ? null : _cursor.getString(_cursorIndexOfModel);
        final Integer _tmpIsRemoved_int = _cursor.isNull(_cursorIndexOfIsRemoved) ? null : _cursor.getInt(_cursorIndexOfIsRemoved);
        // The integer column becomes a nullable Boolean: NULL stays null, 0 gives false and any
        // other value, for example 2, gives true. Because the query demands isRemoved = 0, a model
        // returned here carries false.
        final Boolean _tmpIsRemoved = _tmpIsRemoved_int == null ? null : _tmpIsRemoved_int != 0;
        _result = new PrinterModel(_tmpId,_tmpModel,_tmpIsRemoved);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private static void bindPrinterModel(SupportSQLiteStatement stmt, PrinterModel value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getModel() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getModel());
    }
    // isRemoved true is written as 1, false as 0 and null as NULL; a NULL row then fails the
    // isRemoved = 0 filter in getPrinterModel.
    final Integer _tmp3 = value.isRemoved() == null ? null : (value.isRemoved() ? 1 : 0);
    if (_tmp3 == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, _tmp3);
    }
  }
}
