/*
 * Stores and reads NomeCurrency rows through four statement adapters that share one RoomDatabase.
 * Each write method passes its adapter call to DaoSupport.write together with that database.
 * findAll runs a plain SELECT and turns each cursor row back into a NomeCurrency. The insert,
 * replace and update statements fill their first four placeholders through the shared
 * bindNomeCurrency, so the column order in each SQL string must match the binding order there.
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
import com.bridabex.goops.database.kiosk.NomeCurrency;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of NomeCurrencyDao: statements and cursor reads written in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeCurrencyDao_Impl extends NomeCurrencyDao {
  // Database that every adapter compiles its statement against and that each write method passes
  // to DaoSupport.write.
  private final RoomDatabase __db;

  // INSERT OR ABORT adapter, used only by the varargs insert. A row whose id is already stored
  // fails the statement instead of replacing the existing row.
  private final EntityInsertionAdapter<NomeCurrency> __insertionAdapterOfNomeCurrency_ABORT;

  // Update adapter. It rewrites every column of the row matched by id.
  private final EntityDeletionOrUpdateAdapter<NomeCurrency> __updateAdapterOfNomeCurrency;

  // Delete adapter. It identifies the row by id alone, so the other fields of the passed object
  // are not read.
  private final EntityDeletionOrUpdateAdapter<NomeCurrency> __deletionAdapterOfNomeCurrency;

  // INSERT OR REPLACE adapter behind insert(obj) and insertAll. It matches the REPLACE strategy on
  // the abstract DAO, so a synced row with a stored id overwrites that row.
  private final EntityInsertionAdapter<NomeCurrency> __insertionAdapterOfNomeCurrency;

  public NomeCurrencyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeCurrency_ABORT = new EntityInsertionAdapter<NomeCurrency>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NomeCurrency` (`id`,`currency`,`code`,`isRemoved`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeCurrency value) {
        bindNomeCurrency(stmt, value);
      }
    };
    this.__updateAdapterOfNomeCurrency = new EntityDeletionOrUpdateAdapter<NomeCurrency>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NomeCurrency` SET `id` = ?,`currency` = ?,`code` = ?,`isRemoved` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeCurrency value) {
        bindNomeCurrency(stmt, value);
        // Position 5 is the id in WHERE `id` = ?, after the four SET values bound above. With a
        // null id the clause is `id` = NULL, which is never true in SQL, so the update changes no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    this.__deletionAdapterOfNomeCurrency = new EntityDeletionOrUpdateAdapter<NomeCurrency>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NomeCurrency` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeCurrency value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__insertionAdapterOfNomeCurrency = new EntityInsertionAdapter<NomeCurrency>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NomeCurrency` (`id`,`currency`,`code`,`isRemoved`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeCurrency value) {
        bindNomeCurrency(stmt, value);
      }
    };
  }

  // The varargs form takes the ABORT adapter. Passing a currency whose id exists fails here, while
  // insert(obj) below would overwrite it.
  @Override
  public void insert(final NomeCurrency... obj) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeCurrency_ABORT.insert(obj));
  }

  @Override
  public void update(final NomeCurrency obj) {
    DaoSupport.write(__db, () -> __updateAdapterOfNomeCurrency.handle(obj));
  }

  @Override
  public void delete(final NomeCurrency obj) {
    DaoSupport.write(__db, () -> __deletionAdapterOfNomeCurrency.handle(obj));
  }

  @Override
  public void insert(final NomeCurrency obj) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeCurrency.insert(obj));
  }

  @Override
  public void insertAll(final List<? extends NomeCurrency> objs) {
    // All rows go through one adapter call. An empty list binds nothing and writes no row.
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeCurrency.insert(objs));
  }

  @Override
  public List<NomeCurrency> findAll() {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NomeCurrency");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Guards against running this blocking read inside a coroutine transaction on the current
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The list is sized from the row count. An empty table yields an empty list, not null.
      final List<NomeCurrency> _result = new ArrayList<NomeCurrency>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Column indexes are looked up for every row. An index of -1 means the column is absent
        // from the result, and the reads below then give null, just as a stored NULL does.
        final int _cursorIndexOfId = _cursor.getColumnIndex("id");
        final int _cursorIndexOfCurrency = _cursor.getColumnIndex("currency");
        final int _cursorIndexOfCode = _cursor.getColumnIndex("code");
        final int _cursorIndexOfIsRemoved = _cursor.getColumnIndex("isRemoved");
        final String _tmpId = _cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final String _tmpCurrency = _cursorIndexOfCurrency == -1 || _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpCode = _cursorIndexOfCode == -1 || _cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode);
        // isRemoved is stored as an integer. 0 reads back as false and any other value as true, so
        // 2 also gives true. NULL or a missing column gives null.
        final Boolean _tmpIsRemoved = _cursorIndexOfIsRemoved == -1 || _cursor.isNull(_cursorIndexOfIsRemoved) ? null : _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
        final NomeCurrency _item = new NomeCurrency(_tmpId, _tmpCurrency, _tmpCode, _tmpIsRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the pooled query is returned.
      _cursor.close();
      _stmt.release();
    }
  }

  // Every column maps straight to a String or Boolean, so no type converter is required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private static void bindNomeCurrency(SupportSQLiteStatement stmt, NomeCurrency value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getCurrency() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getCurrency());
    }
    if (value.getCode() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getCode());
    }
    // A Boolean is written as 1 or 0 and a null as NULL, so findAll reads back true, false and
    // null unchanged.
    if (value.isRemoved() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.isRemoved() ? 1 : 0);
    }
  }
}
