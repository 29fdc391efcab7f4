/*
 * Stores and reads instruction rows tied to a printer type page, mapping each
 * PrinterTypePageAssignedInstruction to the five columns of its table through prepared statements.
 * The constructor builds four adapters whose bind methods copy entity getters into numbered
 * placeholders. Each public method opens a transaction on the shared database, runs one adapter or
 * query, marks the transaction successful and ends it in a finally block. If a statement throws,
 * the success mark is skipped, so ending the transaction rolls its changes back. The list query
 * maps rows the other way, turning the stored isRemoved integer back into a Boolean.
 */
package com.bridabex.goops.database.settings;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.bridabex.goops.database.entity.printer.PrinterTypePageAssignedInstruction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PrinterTypePageAssignedInstructionDao_Impl extends PrinterTypePageAssignedInstructionDao {
  /**
   * Database shared by every adapter and query; each transaction below is begun and ended on it.
   */
  private final RoomDatabase __db;

  /**
   * Used by the single insert and insertAll: a row that clashes on a uniqueness constraint is
   * deleted and the new one written in its place, rather than failing.
   */
  private final EntityInsertionAdapter<PrinterTypePageAssignedInstruction> insertOrReplaceAdapter;

  /**
   * Used only by the varargs insert: a clash on a constraint aborts the statement with an
   * exception, which leaves the transaction unmarked so the whole call is rolled back.
   */
  private final EntityInsertionAdapter<PrinterTypePageAssignedInstruction> insertOrAbortAdapter;

  /**
   * Deletes by id alone; the other fields of the passed entity are never read.
   */
  private final EntityDeletionOrUpdateAdapter<PrinterTypePageAssignedInstruction> deletionAdapter;

  /**
   * Rewrites all five columns of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<PrinterTypePageAssignedInstruction> updateAdapter;

  public PrinterTypePageAssignedInstructionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<PrinterTypePageAssignedInstruction>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, PrinterTypePageAssignedInstruction value) {
        // Placeholders 1 to 5 follow the column order in createQuery; a null field binds SQL NULL
        // instead of throwing.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getInstruction() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getInstruction());
        }
        if (value.getPrinterTypePageKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPrinterTypePageKey());
        }
        if (value.getDisplayOrder() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getDisplayOrder());
        }
        // isRemoved is stored as an integer: true binds 1, false binds 0 and null binds NULL,
        // which getInstructions reads back as the same three states.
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
        return "INSERT OR REPLACE INTO `PrinterTypePageAssignedInstruction` (`id`,`instruction`,`printerTypePageKey`,`displayOrder`,`isRemoved`) VALUES (?,?,?,?,?)";
      }
    };
    this.insertOrAbortAdapter = new EntityInsertionAdapter<PrinterTypePageAssignedInstruction>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, PrinterTypePageAssignedInstruction value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getInstruction() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getInstruction());
        }
        if (value.getPrinterTypePageKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPrinterTypePageKey());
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
        return "INSERT OR ABORT INTO `PrinterTypePageAssignedInstruction` (`id`,`instruction`,`printerTypePageKey`,`displayOrder`,`isRemoved`) VALUES (?,?,?,?,?)";
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PrinterTypePageAssignedInstruction>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, PrinterTypePageAssignedInstruction value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `PrinterTypePageAssignedInstruction` WHERE `id` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<PrinterTypePageAssignedInstruction>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, PrinterTypePageAssignedInstruction value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getInstruction() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getInstruction());
        }
        if (value.getPrinterTypePageKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPrinterTypePageKey());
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
        // The id is bound a second time for the WHERE clause, so SET id writes back the value it
        // matches: with id "a" the statement runs SET id='a' ... WHERE id='a', and an entity with
        // a null id matches no row.
        if (value.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getId());
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PrinterTypePageAssignedInstruction` SET `id` = ?,`instruction` = ?,`printerTypePageKey` = ?,`displayOrder` = ?,`isRemoved` = ? WHERE `id` = ?";
      }
    };
  }

  /**
   * No type converters are involved; the Boolean to integer mapping is written out inline in each
   * bind and read.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<PrinterTypePageAssignedInstruction> getInstructions(final String pageId) {
    // Rows whose isRemoved is NULL are also left out, since NULL=0 is not true in SQL; SQLite
    // sorts any NULL displayOrder ahead of numbered rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * FROM PrinterTypePageAssignedInstruction WHERE printerTypePageKey = ? AND isRemoved=0 ORDER BY displayOrder", 1);
    int _argIndex = 1;
    // A null pageId binds NULL, and comparing with NULL matches nothing, so the result is an empty
    // list rather than an error.
    if (pageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageId);
    }
    // Throws when called from within a suspending transaction's context, where this blocking
    // access is not allowed.
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction so every row comes from one consistent state of the
    // table.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are located by name, so the SELECT * order does not matter; a missing column
        // throws instead of reading the wrong field.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
        final int _cursorIndexOfPrinterTypePageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "printerTypePageKey");
        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        // Capacity is the row count, so the list never grows while filling.
        final List<PrinterTypePageAssignedInstruction> _result = new ArrayList<PrinterTypePageAssignedInstruction>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PrinterTypePageAssignedInstruction _item;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpInstruction;
          if (_cursor.isNull(_cursorIndexOfInstruction)) {
            _tmpInstruction = null;
          } else {
            _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
          }
          final String _tmpPrinterTypePageKey;
          if (_cursor.isNull(_cursorIndexOfPrinterTypePageKey)) {
            _tmpPrinterTypePageKey = null;
          } else {
            _tmpPrinterTypePageKey = _cursor.getString(_cursorIndexOfPrinterTypePageKey);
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
          // Any nonzero integer reads as true, for example 1 or 2, zero as false, and NULL stays
          // null.
          _tmpIsRemoved = _tmp == null ? null : _tmp != 0;
          _item = new PrinterTypePageAssignedInstruction(_tmpId,_tmpInstruction,_tmpPrinterTypePageKey,_tmpDisplayOrder,_tmpIsRemoved);
          _result.add(_item);
        }
        // Marked successful only after every row is built; an exception while mapping skips this,
        // and ending the transaction then rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled query released before the transaction ends, even
        // when mapping throws.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the list through the replace adapter in one transaction, so either all rows are
   * written or none are; an empty list writes nothing.
   */
  @Override
  public void insertAll(final List<? extends PrinterTypePageAssignedInstruction> instructions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertOrReplaceAdapter.insert(instructions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row matching the entity's id outright; an id with no row deletes nothing and
   * raises no error.
   */
  @Override
  public void delete(final PrinterTypePageAssignedInstruction instruction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      deletionAdapter.handle(instruction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A clash caused by the new values aborts the update and rolls it back; if no row has this id,
   * nothing changes.
   */
  @Override
  public void update(final PrinterTypePageAssignedInstruction instruction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handle(instruction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-item insert uses the replace adapter, unlike the varargs overload below, so a
   * conflicting row is overwritten.
   */
  @Override
  public void insert(final PrinterTypePageAssignedInstruction instruction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertOrReplaceAdapter.insert(instruction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final PrinterTypePageAssignedInstruction... instruction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any item conflicts the exception escapes, and the items this call already inserted are
      // rolled back with it.
      insertOrAbortAdapter.insert(instruction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
