/*
 * Runs the SQL for NomeNutritionalFact rows over one RoomDatabase. The constructor builds four
 * statement adapters, the write methods hand each adapter's insert or handle call to
 * DaoSupport.write, and findAll reads every row through a cursor. Every adapter except deletion
 * fills its columns through bindNomeNutritionalFact, so the column order in the INSERT and UPDATE
 * text and the bind positions must change together. The vararg insert aborts on a key conflict,
 * while the single insert and insertAll replace the stored row.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bridabex.goops.database.DaoSupport;
import com.bridabex.goops.database.interfaces.BaseDao;
import com.bridabex.goops.database.kiosk.NomeNutritionalFact;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of NomeNutritionalFactDao: statements and cursor reads written in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeNutritionalFactDao_Impl extends NomeNutritionalFactDao {
  // Database shared by every adapter and by findAll; each write and read below runs against it.
  private final RoomDatabase __db;

  // With INSERT OR ABORT, a row whose key is already stored makes the statement fail instead of
  // overwriting.
  private final EntityInsertionAdapter<NomeNutritionalFact> __insertionAdapterOfNomeNutritionalFact_ABORT;

  private final EntityDeletionOrUpdateAdapter<NomeNutritionalFact> __updateAdapterOfNomeNutritionalFact;

  private final EntityDeletionOrUpdateAdapter<NomeNutritionalFact> __deletionAdapterOfNomeNutritionalFact;

  private final EntityInsertionAdapter<NomeNutritionalFact> __insertionAdapterOfNomeNutritionalFact;

  public NomeNutritionalFactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeNutritionalFact_ABORT = new EntityInsertionAdapter<NomeNutritionalFact>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NomeNutritionalFact` (`id`,`nutritionalPanelId`,`nutritionalFactDetailId`,`value`,`dailyValue`,`simplified`,`isRemoved`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeNutritionalFact value) {
        bindNomeNutritionalFact(stmt, value);
      }
    };
    // Binds 8 positions: 1 to 7 are the new column values from bindNomeNutritionalFact, and 8
    // repeats the id for the WHERE clause, so the row is located by the id the object carries.
    this.__updateAdapterOfNomeNutritionalFact = new EntityDeletionOrUpdateAdapter<NomeNutritionalFact>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NomeNutritionalFact` SET `id` = ?,`nutritionalPanelId` = ?,`nutritionalFactDetailId` = ?,`value` = ?,`dailyValue` = ?,`simplified` = ?,`isRemoved` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeNutritionalFact value) {
        bindNomeNutritionalFact(stmt, value);
        // A null id binds NULL at position 8; in SQL `id = NULL` is never true, so the update then
        // touches no row.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
    // Deletion matches on id alone, so only the id of the passed object matters and its other
    // fields are not bound.
    this.__deletionAdapterOfNomeNutritionalFact = new EntityDeletionOrUpdateAdapter<NomeNutritionalFact>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NomeNutritionalFact` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeNutritionalFact value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Backs the single insert and insertAll; INSERT OR REPLACE removes any stored row that
    // conflicts with the new one before writing the new values.
    this.__insertionAdapterOfNomeNutritionalFact = new EntityInsertionAdapter<NomeNutritionalFact>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NomeNutritionalFact` (`id`,`nutritionalPanelId`,`nutritionalFactDetailId`,`value`,`dailyValue`,`simplified`,`isRemoved`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeNutritionalFact value) {
        bindNomeNutritionalFact(stmt, value);
      }
    };
  }

  // Unlike the other two inserts, this one goes through the ABORT adapter, so a fact whose id is
  // already stored fails rather than replacing it.
  @Override
  public void insert(final NomeNutritionalFact... obj) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeNutritionalFact_ABORT.insert(obj));
  }

  @Override
  public void update(final NomeNutritionalFact obj) {
    DaoSupport.write(__db, () -> __updateAdapterOfNomeNutritionalFact.handle(obj));
  }

  @Override
  public void delete(final NomeNutritionalFact obj) {
    DaoSupport.write(__db, () -> __deletionAdapterOfNomeNutritionalFact.handle(obj));
  }

  @Override
  public void insert(final NomeNutritionalFact obj) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeNutritionalFact.insert(obj));
  }

  // The whole list goes to one adapter call inside one DaoSupport.write call; an empty list writes
  // nothing.
  @Override
  public void insertAll(final List<? extends NomeNutritionalFact> objs) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeNutritionalFact.insert(objs));
  }

  @Override
  public List<NomeNutritionalFact> findAll() {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NomeNutritionalFact");
    final String _sql = _stringBuilder.toString();
    // Borrows a query object for 0 bound arguments from Room's shared pool; the finally block
    // releases it back.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Room check that fails if this blocking read is made from inside a suspending transaction's
    // context.
    __db.assertNotSuspendingTransaction();
    // No copy of the cursor is made and no cancellation signal is passed, so rows are read
    // straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Pre-sized to the row count, so 12 rows allocate room for 12 items.
      final List<NomeNutritionalFact> _result = new ArrayList<NomeNutritionalFact>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Indexes are looked up again for every row; getColumnIndex returns -1 when the result has
        // no such column, and the reads below then fall back to null or false.
        final int _cursorIndexOfId = _cursor.getColumnIndex("id");
        final int _cursorIndexOfNutritionalPanelId = _cursor.getColumnIndex("nutritionalPanelId");
        final int _cursorIndexOfNutritionalFactDetailId = _cursor.getColumnIndex("nutritionalFactDetailId");
        final int _cursorIndexOfValue = _cursor.getColumnIndex("value");
        final int _cursorIndexOfDailyValue = _cursor.getColumnIndex("dailyValue");
        final int _cursorIndexOfSimplified = _cursor.getColumnIndex("simplified");
        final int _cursorIndexOfIsRemoved = _cursor.getColumnIndex("isRemoved");
        final String _tmpId = _cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final String _tmpNutritionalPanelId = _cursorIndexOfNutritionalPanelId == -1 || _cursor.isNull(_cursorIndexOfNutritionalPanelId) ? null : _cursor.getString(_cursorIndexOfNutritionalPanelId);
        final String _tmpNutritionalFactDetailId = _cursorIndexOfNutritionalFactDetailId == -1 || _cursor.isNull(_cursorIndexOfNutritionalFactDetailId) ? null : _cursor.getString(_cursorIndexOfNutritionalFactDetailId);
        final String _tmpValue = _cursorIndexOfValue == -1 || _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
        final String _tmpDailyValue = _cursorIndexOfDailyValue == -1 || _cursor.isNull(_cursorIndexOfDailyValue) ? null : _cursor.getString(_cursorIndexOfDailyValue);
        // Booleans are stored as integers: any nonzero value reads as true, so a stored 2 gives
        // true, while 0, NULL or a missing column give false.
        final boolean _tmpSimplified = _cursorIndexOfSimplified == -1 || _cursor.isNull(_cursorIndexOfSimplified) ? false : _cursor.getInt(_cursorIndexOfSimplified) != 0;
        final boolean _tmpIsRemoved = _cursorIndexOfIsRemoved == -1 || _cursor.isNull(_cursorIndexOfIsRemoved) ? false : _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
        final NomeNutritionalFact _item = new NomeNutritionalFact(_tmpId, _tmpNutritionalPanelId, _tmpNutritionalFactDetailId, _tmpValue, _tmpDailyValue, _tmpSimplified, _tmpIsRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Empty because every column maps to a String or a boolean, which need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills positions 1 to 7 in the column order of both INSERT statements and the SET list of
  // UPDATE; null strings become SQL NULL rather than empty text.
  private static void bindNomeNutritionalFact(SupportSQLiteStatement stmt, NomeNutritionalFact value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getNutritionalPanelId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getNutritionalPanelId());
    }
    if (value.getNutritionalFactDetailId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getNutritionalFactDetailId());
    }
    if (value.getValue() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getValue());
    }
    if (value.getDailyValue() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getDailyValue());
    }
    // Booleans are written as 1 or 0, which findAll turns back into true or false, so isRemoved
    // true survives a round trip as 1.
    stmt.bindLong(6, value.getSimplified() ? 1 : 0);
    stmt.bindLong(7, value.isRemoved() ? 1 : 0);
  }
}
