/*
 * Stores and loads NomeLabelSizeDows rows through Room on the SQLite table of the same name, keyed
 * by labelSizeId. The constructor builds four statement adapters, for insert-or-replace,
 * insert-or-abort, delete by key and update by key, and the write methods hand entities to them.
 * Each query method runs its SQL, looks up the twelve columns by name, and maps every row back
 * into a NomeLabelSizeDows with its twelve-argument constructor. Every public method, reads
 * included, runs inside its own database transaction on the shared RoomDatabase, so each call
 * either completes as a whole or is rolled back.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.goops.database.kiosk.NomeLabelSizeDows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete DAO whose methods follow the same pattern: assert, begin a transaction, do the work,
 * mark it successful, then end it in a finally block so a failure rolls back.
 */
public final class NomeLabelSizeDowsDao_Impl extends NomeLabelSizeDowsDao {
  /**
   * Database shared by all adapters and queries; it supplies the transactions and compiles the
   * statements.
   */
  private final RoomDatabase __db;

  /**
   * Adapter behind insertAll and the single-object insert; its INSERT OR REPLACE lets a row whose
   * key already exists overwrite the old row instead of failing.
   */
  private final EntityInsertionAdapter<NomeLabelSizeDows> __insertionAdapterOfNomeLabelSizeDows;

  /**
   * Adapter behind the varargs insert only; its INSERT OR ABORT makes a key conflict throw and,
   * inside the caller's transaction, undo the whole batch.
   */
  private final EntityInsertionAdapter<NomeLabelSizeDows> __insertionAdapterOfNomeLabelSizeDows_1;

  /**
   * Adapter that deletes by labelSizeId alone; the other fields of the passed entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<NomeLabelSizeDows> __deletionAdapterOfNomeLabelSizeDows;

  /**
   * Adapter that rewrites every column of the row that matches the entity's labelSizeId.
   */
  private final EntityDeletionOrUpdateAdapter<NomeLabelSizeDows> __updateAdapterOfNomeLabelSizeDows;

  /**
   * Only builds the adapters; no SQL runs until an adapter is first used. Every bind method must
   * keep its parameter indexes in the same order as the column list in its SQL string.
   */
  public NomeLabelSizeDowsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeLabelSizeDows = new EntityInsertionAdapter<NomeLabelSizeDows>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders, filled in bind at indexes 1 to 12 in this exact column order;
        // adding a column means changing both the list and the bind code.
        return "INSERT OR REPLACE INTO `NomeLabelSizeDows` (`labelSizeId`,`x`,`y`,`mon`,`tue`,`wed`,`thu`,`fri`,`sat`,`sun`,`isRemoved`,`isDownloaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeLabelSizeDows value) {
        if (value.getLabelSizeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLabelSizeId());
        }
        if (value.getX() == null) {
          stmt.bindNull(2);
        } else {
          // x and y are written as doubles, while the queries below read them back with getFloat,
          // so a stored value comes back narrowed to float precision.
          stmt.bindDouble(2, value.getX());
        }
        if (value.getY() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getY());
        }
        if (value.getMon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMon());
        }
        if (value.getTue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTue());
        }
        if (value.getWed() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWed());
        }
        if (value.getThu() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThu());
        }
        if (value.getFri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFri());
        }
        if (value.getSat() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSat());
        }
        if (value.getSun() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSun());
        }
        // isRemoved has no native SQLite type, so it is stored as an integer: true becomes 1,
        // false becomes 0 and null stays NULL. The queries test this column against 0 and 1.
        final Integer _tmp;
        if (value.isRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        // isDownloaded is stored as a plain integer, widened to long for binding; the queries
        // compare it to 7 and to 0 instead of treating it as a boolean.
        if (value.isDownloaded() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.isDownloaded());
        }
      }
    };
    this.__insertionAdapterOfNomeLabelSizeDows_1 = new EntityInsertionAdapter<NomeLabelSizeDows>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binding as the replace adapter; only the conflict rule differs.
        return "INSERT OR ABORT INTO `NomeLabelSizeDows` (`labelSizeId`,`x`,`y`,`mon`,`tue`,`wed`,`thu`,`fri`,`sat`,`sun`,`isRemoved`,`isDownloaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeLabelSizeDows value) {
        if (value.getLabelSizeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLabelSizeId());
        }
        if (value.getX() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getX());
        }
        if (value.getY() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getY());
        }
        if (value.getMon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMon());
        }
        if (value.getTue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTue());
        }
        if (value.getWed() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWed());
        }
        if (value.getThu() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThu());
        }
        if (value.getFri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFri());
        }
        if (value.getSat() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSat());
        }
        if (value.getSun() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSun());
        }
        final Integer _tmp;
        if (value.isRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        if (value.isDownloaded() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.isDownloaded());
        }
      }
    };
    this.__deletionAdapterOfNomeLabelSizeDows = new EntityDeletionOrUpdateAdapter<NomeLabelSizeDows>(__db) {
      @Override
      public String createQuery() {
        // With a null labelSizeId the bound NULL never compares equal in SQL, so nothing is
        // deleted and no error is raised.
        return "DELETE FROM `NomeLabelSizeDows` WHERE `labelSizeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeLabelSizeDows value) {
        if (value.getLabelSizeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLabelSizeId());
        }
      }
    };
    this.__updateAdapterOfNomeLabelSizeDows = new EntityDeletionOrUpdateAdapter<NomeLabelSizeDows>(__db) {
      @Override
      public String createQuery() {
        // The key appears twice: as the new value of labelSizeId at index 1 and as the WHERE match
        // at index 13. Both come from the same getter, so the key is set to itself and never
        // changed by an update.
        return "UPDATE OR ABORT `NomeLabelSizeDows` SET `labelSizeId` = ?,`x` = ?,`y` = ?,`mon` = ?,`tue` = ?,`wed` = ?,`thu` = ?,`fri` = ?,`sat` = ?,`sun` = ?,`isRemoved` = ?,`isDownloaded` = ? WHERE `labelSizeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeLabelSizeDows value) {
        if (value.getLabelSizeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLabelSizeId());
        }
        if (value.getX() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getX());
        }
        if (value.getY() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getY());
        }
        if (value.getMon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMon());
        }
        if (value.getTue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTue());
        }
        if (value.getWed() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWed());
        }
        if (value.getThu() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThu());
        }
        if (value.getFri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFri());
        }
        if (value.getSat() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSat());
        }
        if (value.getSun() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSun());
        }
        final Integer _tmp;
        if (value.isRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        if (value.isDownloaded() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.isDownloaded());
        }
        // Index 13 feeds the WHERE clause; if the entity's id is null no row matches and the
        // update changes nothing. OR ABORT makes a constraint conflict throw instead of being
        // skipped.
        if (value.getLabelSizeId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLabelSizeId());
        }
      }
    };
  }

  /**
   * Returns an empty list because each column is converted inline, the booleans by hand, and no
   * type converter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<NomeLabelSizeDows> findAll() {
    // Rows whose isRemoved is NULL also fail the test isRemoved = 0, so only rows explicitly
    // stored as false are returned.
    final String _sql = "SELECT * FROM NomeLabelSizeDows WHERE isRemoved = 0";
    // Takes a pooled query object sized for zero arguments; it must be released after use, which
    // the inner finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that no coroutine-based transaction is active, since this blocking call would
    // not join it.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the read see one consistent snapshot; it is marked successful only
    // after all rows are mapped.
    __db.beginTransaction();
    try {
      // No cancellation signal is passed, so the query runs to completion once started.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are found by name because SELECT * gives no fixed order; a missing column throws
        // here before any row is read.
        final int _cursorIndexOfLabelSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelSizeId");
        final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
        final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
        final int _cursorIndexOfMon = CursorUtil.getColumnIndexOrThrow(_cursor, "mon");
        final int _cursorIndexOfTue = CursorUtil.getColumnIndexOrThrow(_cursor, "tue");
        final int _cursorIndexOfWed = CursorUtil.getColumnIndexOrThrow(_cursor, "wed");
        final int _cursorIndexOfThu = CursorUtil.getColumnIndexOrThrow(_cursor, "thu");
        final int _cursorIndexOfFri = CursorUtil.getColumnIndexOrThrow(_cursor, "fri");
        final int _cursorIndexOfSat = CursorUtil.getColumnIndexOrThrow(_cursor, "sat");
        final int _cursorIndexOfSun = CursorUtil.getColumnIndexOrThrow(_cursor, "sun");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
        // The list is presized to the row count; with no matching rows the method returns an empty
        // list, never null.
        final List<NomeLabelSizeDows> _result = new ArrayList<NomeLabelSizeDows>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final NomeLabelSizeDows _item;
          final String _tmpLabelSizeId;
          // Every column is checked for NULL before reading, because Cursor getters would
          // otherwise return 0 or similar defaults in place of null.
          if (_cursor.isNull(_cursorIndexOfLabelSizeId)) {
            _tmpLabelSizeId = null;
          } else {
            _tmpLabelSizeId = _cursor.getString(_cursorIndexOfLabelSizeId);
          }
          final Float _tmpX;
          if (_cursor.isNull(_cursorIndexOfX)) {
            _tmpX = null;
          } else {
            _tmpX = _cursor.getFloat(_cursorIndexOfX);
          }
          final Float _tmpY;
          if (_cursor.isNull(_cursorIndexOfY)) {
            _tmpY = null;
          } else {
            _tmpY = _cursor.getFloat(_cursorIndexOfY);
          }
          final String _tmpMon;
          if (_cursor.isNull(_cursorIndexOfMon)) {
            _tmpMon = null;
          } else {
            _tmpMon = _cursor.getString(_cursorIndexOfMon);
          }
          final String _tmpTue;
          if (_cursor.isNull(_cursorIndexOfTue)) {
            _tmpTue = null;
          } else {
            _tmpTue = _cursor.getString(_cursorIndexOfTue);
          }
          final String _tmpWed;
          if (_cursor.isNull(_cursorIndexOfWed)) {
            _tmpWed = null;
          } else {
            _tmpWed = _cursor.getString(_cursorIndexOfWed);
          }
          final String _tmpThu;
          if (_cursor.isNull(_cursorIndexOfThu)) {
            _tmpThu = null;
          } else {
            _tmpThu = _cursor.getString(_cursorIndexOfThu);
          }
          final String _tmpFri;
          if (_cursor.isNull(_cursorIndexOfFri)) {
            _tmpFri = null;
          } else {
            _tmpFri = _cursor.getString(_cursorIndexOfFri);
          }
          final String _tmpSat;
          if (_cursor.isNull(_cursorIndexOfSat)) {
            _tmpSat = null;
          } else {
            _tmpSat = _cursor.getString(_cursorIndexOfSat);
          }
          final String _tmpSun;
          if (_cursor.isNull(_cursorIndexOfSun)) {
            _tmpSun = null;
          } else {
            _tmpSun = _cursor.getString(_cursorIndexOfSun);
          }
          // Reverses the write mapping of isRemoved: any nonzero value, for example 2, reads back
          // as true, 0 as false and NULL as null.
          final Boolean _tmpIsRemoved;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          if (_tmp == null) {
            _tmpIsRemoved = null;
          } else {
            _tmpIsRemoved = _tmp != 0;
          }
          final Integer _tmpIsDownloaded;
          if (_cursor.isNull(_cursorIndexOfIsDownloaded)) {
            _tmpIsDownloaded = null;
          } else {
            _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded);
          }
          // Arguments go to the constructor in the same order as the SQL column list: id, x, y,
          // the seven columns mon through sun, isRemoved, isDownloaded.
          _item = new NomeLabelSizeDows(_tmpLabelSizeId,_tmpX,_tmpY,_tmpMon,_tmpTue,_tmpWed,_tmpThu,_tmpFri,_tmpSat,_tmpSun,_tmpIsRemoved,_tmpIsDownloaded);
          _result.add(_item);
        }
        // Reached only if every row mapped without error; an exception skips it and endTransaction
        // then rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled statement released before the transaction ends,
        // because the inner finally runs before the outer one.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction on every path, committing if it was marked successful and rolling
      // back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public List<NomeLabelSizeDows> getAllLabelSizesDowsNotDownloaded() {
    // Keeps rows stored with isRemoved = 0 whose isDownloaded is NULL or any value other than 7;
    // for example 0, 3 or NULL are returned, 7 is not. The explicit NULL test is needed because
    // NULL != 7 is not true in SQL.
    final String _sql = "SELECT * FROM NomeLabelSizeDows WHERE isRemoved = 0 AND (isDownloaded is NULL OR isDownloaded != 7)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfLabelSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelSizeId");
        final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
        final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
        final int _cursorIndexOfMon = CursorUtil.getColumnIndexOrThrow(_cursor, "mon");
        final int _cursorIndexOfTue = CursorUtil.getColumnIndexOrThrow(_cursor, "tue");
        final int _cursorIndexOfWed = CursorUtil.getColumnIndexOrThrow(_cursor, "wed");
        final int _cursorIndexOfThu = CursorUtil.getColumnIndexOrThrow(_cursor, "thu");
        final int _cursorIndexOfFri = CursorUtil.getColumnIndexOrThrow(_cursor, "fri");
        final int _cursorIndexOfSat = CursorUtil.getColumnIndexOrThrow(_cursor, "sat");
        final int _cursorIndexOfSun = CursorUtil.getColumnIndexOrThrow(_cursor, "sun");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
        // Same mapping as findAll; only the WHERE clause differs.
        final List<NomeLabelSizeDows> _result = new ArrayList<NomeLabelSizeDows>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final NomeLabelSizeDows _item;
          final String _tmpLabelSizeId;
          if (_cursor.isNull(_cursorIndexOfLabelSizeId)) {
            _tmpLabelSizeId = null;
          } else {
            _tmpLabelSizeId = _cursor.getString(_cursorIndexOfLabelSizeId);
          }
          final Float _tmpX;
          if (_cursor.isNull(_cursorIndexOfX)) {
            _tmpX = null;
          } else {
            _tmpX = _cursor.getFloat(_cursorIndexOfX);
          }
          final Float _tmpY;
          if (_cursor.isNull(_cursorIndexOfY)) {
            _tmpY = null;
          } else {
            _tmpY = _cursor.getFloat(_cursorIndexOfY);
          }
          final String _tmpMon;
          if (_cursor.isNull(_cursorIndexOfMon)) {
            _tmpMon = null;
          } else {
            _tmpMon = _cursor.getString(_cursorIndexOfMon);
          }
          final String _tmpTue;
          if (_cursor.isNull(_cursorIndexOfTue)) {
            _tmpTue = null;
          } else {
            _tmpTue = _cursor.getString(_cursorIndexOfTue);
          }
          final String _tmpWed;
          if (_cursor.isNull(_cursorIndexOfWed)) {
            _tmpWed = null;
          } else {
            _tmpWed = _cursor.getString(_cursorIndexOfWed);
          }
          final String _tmpThu;
          if (_cursor.isNull(_cursorIndexOfThu)) {
            _tmpThu = null;
          } else {
            _tmpThu = _cursor.getString(_cursorIndexOfThu);
          }
          final String _tmpFri;
          if (_cursor.isNull(_cursorIndexOfFri)) {
            _tmpFri = null;
          } else {
            _tmpFri = _cursor.getString(_cursorIndexOfFri);
          }
          final String _tmpSat;
          if (_cursor.isNull(_cursorIndexOfSat)) {
            _tmpSat = null;
          } else {
            _tmpSat = _cursor.getString(_cursorIndexOfSat);
          }
          final String _tmpSun;
          if (_cursor.isNull(_cursorIndexOfSun)) {
            _tmpSun = null;
          } else {
            _tmpSun = _cursor.getString(_cursorIndexOfSun);
          }
          final Boolean _tmpIsRemoved;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          if (_tmp == null) {
            _tmpIsRemoved = null;
          } else {
            _tmpIsRemoved = _tmp != 0;
          }
          final Integer _tmpIsDownloaded;
          if (_cursor.isNull(_cursorIndexOfIsDownloaded)) {
            _tmpIsDownloaded = null;
          } else {
            _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded);
          }
          _item = new NomeLabelSizeDows(_tmpLabelSizeId,_tmpX,_tmpY,_tmpMon,_tmpTue,_tmpWed,_tmpThu,_tmpFri,_tmpSat,_tmpSun,_tmpIsRemoved,_tmpIsDownloaded);
          _result.add(_item);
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

  @Override
  public List<NomeLabelSizeDows> getAllRemovedAndDownloadedDows() {
    // Keeps rows marked removed whose isDownloaded is a positive number: 1 or 7 qualify, while 0,
    // negative values and NULL do not. Rows with isRemoved NULL are excluded here too.
    final String _sql = "SELECT * FROM NomeLabelSizeDows WHERE isRemoved = 1 AND (isDownloaded is NOT NULL AND isDownloaded > 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfLabelSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelSizeId");
        final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
        final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
        final int _cursorIndexOfMon = CursorUtil.getColumnIndexOrThrow(_cursor, "mon");
        final int _cursorIndexOfTue = CursorUtil.getColumnIndexOrThrow(_cursor, "tue");
        final int _cursorIndexOfWed = CursorUtil.getColumnIndexOrThrow(_cursor, "wed");
        final int _cursorIndexOfThu = CursorUtil.getColumnIndexOrThrow(_cursor, "thu");
        final int _cursorIndexOfFri = CursorUtil.getColumnIndexOrThrow(_cursor, "fri");
        final int _cursorIndexOfSat = CursorUtil.getColumnIndexOrThrow(_cursor, "sat");
        final int _cursorIndexOfSun = CursorUtil.getColumnIndexOrThrow(_cursor, "sun");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
        // Same mapping as the other list queries; an empty result gives an empty list.
        final List<NomeLabelSizeDows> _result = new ArrayList<NomeLabelSizeDows>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final NomeLabelSizeDows _item;
          final String _tmpLabelSizeId;
          if (_cursor.isNull(_cursorIndexOfLabelSizeId)) {
            _tmpLabelSizeId = null;
          } else {
            _tmpLabelSizeId = _cursor.getString(_cursorIndexOfLabelSizeId);
          }
          final Float _tmpX;
          if (_cursor.isNull(_cursorIndexOfX)) {
            _tmpX = null;
          } else {
            _tmpX = _cursor.getFloat(_cursorIndexOfX);
          }
          final Float _tmpY;
          if (_cursor.isNull(_cursorIndexOfY)) {
            _tmpY = null;
          } else {
            _tmpY = _cursor.getFloat(_cursorIndexOfY);
          }
          final String _tmpMon;
          if (_cursor.isNull(_cursorIndexOfMon)) {
            _tmpMon = null;
          } else {
            _tmpMon = _cursor.getString(_cursorIndexOfMon);
          }
          final String _tmpTue;
          if (_cursor.isNull(_cursorIndexOfTue)) {
            _tmpTue = null;
          } else {
            _tmpTue = _cursor.getString(_cursorIndexOfTue);
          }
          final String _tmpWed;
          if (_cursor.isNull(_cursorIndexOfWed)) {
            _tmpWed = null;
          } else {
            _tmpWed = _cursor.getString(_cursorIndexOfWed);
          }
          final String _tmpThu;
          if (_cursor.isNull(_cursorIndexOfThu)) {
            _tmpThu = null;
          } else {
            _tmpThu = _cursor.getString(_cursorIndexOfThu);
          }
          final String _tmpFri;
          if (_cursor.isNull(_cursorIndexOfFri)) {
            _tmpFri = null;
          } else {
            _tmpFri = _cursor.getString(_cursorIndexOfFri);
          }
          final String _tmpSat;
          if (_cursor.isNull(_cursorIndexOfSat)) {
            _tmpSat = null;
          } else {
            _tmpSat = _cursor.getString(_cursorIndexOfSat);
          }
          final String _tmpSun;
          if (_cursor.isNull(_cursorIndexOfSun)) {
            _tmpSun = null;
          } else {
            _tmpSun = _cursor.getString(_cursorIndexOfSun);
          }
          final Boolean _tmpIsRemoved;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          if (_tmp == null) {
            _tmpIsRemoved = null;
          } else {
            _tmpIsRemoved = _tmp != 0;
          }
          final Integer _tmpIsDownloaded;
          if (_cursor.isNull(_cursorIndexOfIsDownloaded)) {
            _tmpIsDownloaded = null;
          } else {
            _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded);
          }
          _item = new NomeLabelSizeDows(_tmpLabelSizeId,_tmpX,_tmpY,_tmpMon,_tmpTue,_tmpWed,_tmpThu,_tmpFri,_tmpSat,_tmpSun,_tmpIsRemoved,_tmpIsDownloaded);
          _result.add(_item);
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

  @Override
  public NomeLabelSizeDows getLabelSizeDowsById(String id) {
    // Only rows with isRemoved = 0 can be found, so an id whose row is marked removed gives null,
    // the same as an unknown id.
    final String _sql = "SELECT * FROM NomeLabelSizeDows WHERE isRemoved = 0 AND labelSizeId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and labelSizeId = NULL is never true in SQL, so the method then
    // returns null.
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
        final int _cursorIndexOfLabelSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelSizeId");
        final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
        final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
        final int _cursorIndexOfMon = CursorUtil.getColumnIndexOrThrow(_cursor, "mon");
        final int _cursorIndexOfTue = CursorUtil.getColumnIndexOrThrow(_cursor, "tue");
        final int _cursorIndexOfWed = CursorUtil.getColumnIndexOrThrow(_cursor, "wed");
        final int _cursorIndexOfThu = CursorUtil.getColumnIndexOrThrow(_cursor, "thu");
        final int _cursorIndexOfFri = CursorUtil.getColumnIndexOrThrow(_cursor, "fri");
        final int _cursorIndexOfSat = CursorUtil.getColumnIndexOrThrow(_cursor, "sat");
        final int _cursorIndexOfSun = CursorUtil.getColumnIndexOrThrow(_cursor, "sun");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
        final NomeLabelSizeDows _result;
        // Only the first matching row is mapped; any further rows from the cursor are ignored.
        if(_cursor.moveToFirst()) {
          final String _tmpLabelSizeId;
          if (_cursor.isNull(_cursorIndexOfLabelSizeId)) {
            _tmpLabelSizeId = null;
          } else {
            _tmpLabelSizeId = _cursor.getString(_cursorIndexOfLabelSizeId);
          }
          final Float _tmpX;
          if (_cursor.isNull(_cursorIndexOfX)) {
            _tmpX = null;
          } else {
            _tmpX = _cursor.getFloat(_cursorIndexOfX);
          }
          final Float _tmpY;
          if (_cursor.isNull(_cursorIndexOfY)) {
            _tmpY = null;
          } else {
            _tmpY = _cursor.getFloat(_cursorIndexOfY);
          }
          final String _tmpMon;
          if (_cursor.isNull(_cursorIndexOfMon)) {
            _tmpMon = null;
          } else {
            _tmpMon = _cursor.getString(_cursorIndexOfMon);
          }
          final String _tmpTue;
          if (_cursor.isNull(_cursorIndexOfTue)) {
            _tmpTue = null;
          } else {
            _tmpTue = _cursor.getString(_cursorIndexOfTue);
          }
          final String _tmpWed;
          if (_cursor.isNull(_cursorIndexOfWed)) {
            _tmpWed = null;
          } else {
            _tmpWed = _cursor.getString(_cursorIndexOfWed);
          }
          final String _tmpThu;
          if (_cursor.isNull(_cursorIndexOfThu)) {
            _tmpThu = null;
          } else {
            _tmpThu = _cursor.getString(_cursorIndexOfThu);
          }
          final String _tmpFri;
          if (_cursor.isNull(_cursorIndexOfFri)) {
            _tmpFri = null;
          } else {
            _tmpFri = _cursor.getString(_cursorIndexOfFri);
          }
          final String _tmpSat;
          if (_cursor.isNull(_cursorIndexOfSat)) {
            _tmpSat = null;
          } else {
            _tmpSat = _cursor.getString(_cursorIndexOfSat);
          }
          final String _tmpSun;
          if (_cursor.isNull(_cursorIndexOfSun)) {
            _tmpSun = null;
          } else {
            _tmpSun = _cursor.getString(_cursorIndexOfSun);
          }
          final Boolean _tmpIsRemoved;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          if (_tmp == null) {
            _tmpIsRemoved = null;
          } else {
            _tmpIsRemoved = _tmp != 0;
          }
          final Integer _tmpIsDownloaded;
          if (_cursor.isNull(_cursorIndexOfIsDownloaded)) {
            _tmpIsDownloaded = null;
          } else {
            _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded);
          }
          _result = new NomeLabelSizeDows(_tmpLabelSizeId,_tmpX,_tmpY,_tmpMon,_tmpTue,_tmpWed,_tmpThu,_tmpFri,_tmpSat,_tmpSun,_tmpIsRemoved,_tmpIsDownloaded);
        } else {
          // No matching row yields null rather than an exception, so callers must check the
          // result.
          _result = null;
        }
        // The empty lookup still commits, so a miss is not treated as a failure.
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
  public void insertAll(List<? extends NomeLabelSizeDows> items) {
    // Runs all inserts in one transaction, so a failure part way through leaves none of the list
    // written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the replace adapter: each item whose key already exists overwrites that row, and a
      // duplicate key inside the list leaves the later item's values stored.
      __insertionAdapterOfNomeLabelSizeDows.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(NomeLabelSizeDows dows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's count of deleted rows is discarded; deleting an entity that has no stored
      // row completes without error.
      __deletionAdapterOfNomeLabelSizeDows.handle(dows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(NomeLabelSizeDows dows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is discarded, so an update that matched no row is
      // indistinguishable from one that did.
      __updateAdapterOfNomeLabelSizeDows.handle(dows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(NomeLabelSizeDows dows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single-object insert also replaces an existing row with the same key, unlike the
      // varargs form below.
      __insertionAdapterOfNomeLabelSizeDows.insert(dows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(NomeLabelSizeDows... dows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the abort adapter: if any item's key already exists, the insert throws,
      // setTransactionSuccessful is skipped, and the items already inserted in this call are
      // rolled back.
      __insertionAdapterOfNomeLabelSizeDows_1.insert(dows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
