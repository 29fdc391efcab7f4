/*
 * Stores and loads NomeMenuStyle rows in a seven-column SQLite table through Room. The constructor
 * builds four statement adapters once. Each adapter pairs an SQL text with a bind routine that
 * maps entity fields to numbered parameters, and the write methods reuse these adapters inside
 * their own transactions. The read methods look up cursor columns by name and rebuild entities
 * from them. The nullable Boolean flags round-trip as NULL, 1 or 0, while isRemoved is a primitive
 * that is always written as 1 or 0. getStyle skips rows flagged as removed, but findAll returns
 * them.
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

import com.bridabex.goops.database.kiosk.NomeMenuStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeMenuStyleDao_Impl extends NomeMenuStyleDao {
  // Shared database handle: every method runs its statements and opens and ends its transactions
  // on this one object.
  private final RoomDatabase __db;

  // Conflict-replacing insert adapter, used by insertAll and the single-object insert; a row that
  // breaks a uniqueness constraint is deleted and the new one is written in its place.
  private final EntityInsertionAdapter<NomeMenuStyle> __insertionAdapterOfNomeMenuStyle;

  // Conflict-aborting insert adapter, used only by the varargs insert; a constraint conflict makes
  // SQLite abort the statement and raise an error instead of replacing the row.
  private final EntityInsertionAdapter<NomeMenuStyle> __insertionAdapterOfNomeMenuStyle_1;

  // Deletes by the id column alone; no other field of the entity is bound.
  private final EntityDeletionOrUpdateAdapter<NomeMenuStyle> __deletionAdapterOfNomeMenuStyle;

  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<NomeMenuStyle> __updateAdapterOfNomeMenuStyle;

  public NomeMenuStyleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeMenuStyle = new EntityInsertionAdapter<NomeMenuStyle>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the parameter indexes 1 to 7 used in bind below, so a column added
        // or reordered here must change there too.
        return "INSERT OR REPLACE INTO `NomeMenuStyle` (`id`,`bgColor`,`txtColor`,`isBold`,`isItalic`,`isUnderline`,`isRemoved`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeMenuStyle value) {
        // A null field takes the bindNull branch, so it is stored as SQL NULL; the same pattern is
        // used for each String column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getBgColor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBgColor());
        }
        if (value.getTxtColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTxtColor());
        }
        // The nullable Boolean becomes an Integer first: null binds NULL, true binds 1, false
        // binds 0; for example, isBold() == false binds 0 at index 4.
        final Integer _tmp;
        if (value.isBold() == null) {
          _tmp = null;
        } else {
          _tmp = value.isBold() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        if (value.isItalic() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isItalic() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isUnderline() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isUnderline() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final int _tmp_3;
        // isRemoved is a primitive boolean, so it has no null case and is always stored as 1 or 0.
        _tmp_3 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
      }
    };
    // Same binding as the adapter above; only the conflict clause in the SQL differs.
    this.__insertionAdapterOfNomeMenuStyle_1 = new EntityInsertionAdapter<NomeMenuStyle>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NomeMenuStyle` (`id`,`bgColor`,`txtColor`,`isBold`,`isItalic`,`isUnderline`,`isRemoved`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeMenuStyle value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getBgColor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBgColor());
        }
        if (value.getTxtColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTxtColor());
        }
        final Integer _tmp;
        if (value.isBold() == null) {
          _tmp = null;
        } else {
          _tmp = value.isBold() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        if (value.isItalic() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isItalic() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isUnderline() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isUnderline() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
      }
    };
    this.__deletionAdapterOfNomeMenuStyle = new EntityDeletionOrUpdateAdapter<NomeMenuStyle>(__db) {
      @Override
      public String createQuery() {
        // If the id is null, the WHERE clause compares against NULL, which is never true in SQL,
        // so no row is deleted.
        return "DELETE FROM `NomeMenuStyle` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeMenuStyle value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfNomeMenuStyle = new EntityDeletionOrUpdateAdapter<NomeMenuStyle>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: as the new value at parameter 1 and as the match key at parameter
        // 8; both come from the same getter, so the row keeps its id.
        return "UPDATE OR ABORT `NomeMenuStyle` SET `id` = ?,`bgColor` = ?,`txtColor` = ?,`isBold` = ?,`isItalic` = ?,`isUnderline` = ?,`isRemoved` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeMenuStyle value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getBgColor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBgColor());
        }
        if (value.getTxtColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTxtColor());
        }
        final Integer _tmp;
        if (value.isBold() == null) {
          _tmp = null;
        } else {
          _tmp = value.isBold() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        if (value.isItalic() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isItalic() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isUnderline() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isUnderline() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        // Parameter 8 feeds the WHERE clause; a null id matches no row, so nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
  }

  // Every field maps directly to a TEXT or INTEGER column, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<NomeMenuStyle> findAll() {
    // Has no isRemoved filter, so soft-removed rows are included in the result.
    final String _sql = "SELECT * FROM NomeMenuStyle";
    // Zero bind arguments; the statement object is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called from inside a suspending (coroutine) transaction, where this blocking call
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    // The false argument keeps the cursor uncopied, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws an exception here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfTxtColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txtColor");
      final int _cursorIndexOfBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isBold");
      final int _cursorIndexOfItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "isItalic");
      final int _cursorIndexOfUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnderline");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      // Sized to the row count; an empty table yields an empty list, not null.
      final List<NomeMenuStyle> _result = new ArrayList<NomeMenuStyle>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NomeMenuStyle _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        }
        final String _tmpTxtColor;
        if (_cursor.isNull(_cursorIndexOfTxtColor)) {
          _tmpTxtColor = null;
        } else {
          _tmpTxtColor = _cursor.getString(_cursorIndexOfTxtColor);
        }
        final Boolean _tmpBold;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfBold)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfBold);
        }
        if (_tmp == null) {
          _tmpBold = null;
        } else {
          // Any nonzero stored value reads as true (for example, 2 gives true), 0 gives false, and
          // NULL stays null.
          _tmpBold = _tmp != 0;
        }
        final Boolean _tmpItalic;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfItalic)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfItalic);
        }
        if (_tmp_1 == null) {
          _tmpItalic = null;
        } else {
          _tmpItalic = _tmp_1 != 0;
        }
        final Boolean _tmpUnderline;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUnderline)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfUnderline);
        }
        if (_tmp_2 == null) {
          _tmpUnderline = null;
        } else {
          _tmpUnderline = _tmp_2 != 0;
        }
        final boolean _tmpRemoved;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRemoved);
        _tmpRemoved = _tmp_3 != 0;
        // The argument order must match the NomeMenuStyle constructor: id, colors, the three style
        // flags, and then isRemoved.
        _item = new NomeMenuStyle(_tmpId,_tmpBgColor,_tmpTxtColor,_tmpBold,_tmpItalic,_tmpUnderline,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NomeMenuStyle getStyle(String id) {
    // Only rows with isRemoved = 0 qualify; a null id binds NULL, which matches nothing, so the
    // method returns null.
    final String _sql = "SELECT * FROM NomeMenuStyle WHERE isRemoved = 0 AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction that commits at endTransaction only if
    // setTransactionSuccessful has been reached.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
        final int _cursorIndexOfTxtColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txtColor");
        final int _cursorIndexOfBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isBold");
        final int _cursorIndexOfItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "isItalic");
        final int _cursorIndexOfUnderline = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnderline");
        final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final NomeMenuStyle _result;
        // Only the first matching row is used; any further matches are ignored, and no match
        // leaves the result null.
        if (_cursor.moveToFirst()) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpBgColor;
          if (_cursor.isNull(_cursorIndexOfBgColor)) {
            _tmpBgColor = null;
          } else {
            _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
          }
          final String _tmpTxtColor;
          if (_cursor.isNull(_cursorIndexOfTxtColor)) {
            _tmpTxtColor = null;
          } else {
            _tmpTxtColor = _cursor.getString(_cursorIndexOfTxtColor);
          }
          final Boolean _tmpBold;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfBold)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfBold);
          }
          if (_tmp == null) {
            _tmpBold = null;
          } else {
            _tmpBold = _tmp != 0;
          }
          final Boolean _tmpItalic;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfItalic)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfItalic);
          }
          if (_tmp_1 == null) {
            _tmpItalic = null;
          } else {
            _tmpItalic = _tmp_1 != 0;
          }
          final Boolean _tmpUnderline;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfUnderline)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfUnderline);
          }
          if (_tmp_2 == null) {
            _tmpUnderline = null;
          } else {
            _tmpUnderline = _tmp_2 != 0;
          }
          final boolean _tmpRemoved;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfRemoved);
          _tmpRemoved = _tmp_3 != 0;
          _result = new NomeMenuStyle(_tmpId,_tmpBgColor,_tmpTxtColor,_tmpBold,_tmpItalic,_tmpUnderline,_tmpRemoved);
        } else {
          _result = null;
        }
        // Marked successful only after the row is fully read; an exception skips this call, so
        // endTransaction rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs after the inner finally has closed the cursor, so the transaction ends last on both
      // the success and failure paths.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends NomeMenuStyle> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNomeMenuStyle.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NomeMenuStyle entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an entity whose id matches no row affects zero rows and is not an error.
      __deletionAdapterOfNomeMenuStyle.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NomeMenuStyle obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id matches no row updates nothing; the ABORT clause only matters when the
      // new values break a table constraint.
      __updateAdapterOfNomeMenuStyle.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NomeMenuStyle obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the replacing adapter, so an existing row with a conflicting key is overwritten
      // instead of raising an error.
      __insertionAdapterOfNomeMenuStyle.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NomeMenuStyle... objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the aborting adapter, unlike the single-object overload; if any row conflicts, the
      // exception skips setTransactionSuccessful, and rows written earlier in this call are rolled
      // back.
      __insertionAdapterOfNomeMenuStyle_1.insert(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
