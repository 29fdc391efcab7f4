/*
 * Implements the NomeSettings DAO over a RoomDatabase. The constructor builds four statement
 * adapters once, and each write method passes one of them as a lambda to DaoSupport.write together
 * with __db. Every write adapter fills its id, name and value placeholders through
 * bindNomeSettings, so the column order lives in one place. Reads acquire a pooled
 * RoomSQLiteQuery, map each cursor row to a NomeSettings, and close the cursor and release the
 * query in a finally block, so a failure while mapping leaks neither.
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
import com.bridabex.goops.database.kiosk.NomeSettings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the portal settings; inserts replace the setting with the same id.
 */
public final class NomeSettingsDao_Impl extends NomeSettingsDao {
  private final RoomDatabase __db;

  /**
   * Backs insert(obj) and insertAll; saving setting "a" twice leaves a single row holding the
   * second name and value.
   */
  private final EntityInsertionAdapter<NomeSettings> __insertionAdapterOfNomeSettings;

  /**
   * Backs only the vararg insert; INSERT OR ABORT makes a duplicate id fail with a constraint
   * error instead of replacing the row.
   */
  private final EntityInsertionAdapter<NomeSettings> __insertionAdapterOfNomeSettings_1;

  private final EntityDeletionOrUpdateAdapter<NomeSettings> __deletionAdapterOfNomeSettings;

  /**
   * Rewrites every column of the row matched by id; a NomeSettings whose id matches no row changes
   * nothing.
   */
  private final EntityDeletionOrUpdateAdapter<NomeSettings> __updateAdapterOfNomeSettings;

  public NomeSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeSettings = new EntityInsertionAdapter<NomeSettings>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NomeSettings` (`id`,`name`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeSettings value) {
        bindNomeSettings(stmt, value);
      }
    };
    this.__insertionAdapterOfNomeSettings_1 = new EntityInsertionAdapter<NomeSettings>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NomeSettings` (`id`,`name`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeSettings value) {
        bindNomeSettings(stmt, value);
      }
    };
    this.__deletionAdapterOfNomeSettings = new EntityDeletionOrUpdateAdapter<NomeSettings>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NomeSettings` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeSettings value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfNomeSettings = new EntityDeletionOrUpdateAdapter<NomeSettings>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NomeSettings` SET `id` = ?,`name` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeSettings value) {
        bindNomeSettings(stmt, value);
        // The fourth placeholder is the WHERE id; it gets the same id as the SET, so this update
        // cannot move a row to a new key.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final NomeSettings obj) {
    // DaoSupport.write receives the database and the insertion as a lambda, so how the write is
    // run is decided there rather than in this class.
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeSettings.insert(obj));
  }

  @Override
  public void insert(final NomeSettings... obj) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeSettings_1.insert(obj));
  }

  @Override
  public void insertAll(final List<? extends NomeSettings> objs) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeSettings.insert(objs));
  }

  @Override
  public void update(final NomeSettings obj) {
    DaoSupport.write(__db, () -> __updateAdapterOfNomeSettings.handle(obj));
  }

  @Override
  public void delete(final NomeSettings obj) {
    DaoSupport.write(__db, () -> __deletionAdapterOfNomeSettings.handle(obj));
  }

  @Override
  public List<NomeSettings> getAll() {
    final String _sql = "SELECT * FROM NomeSettings";
    // Zero arguments are bound; the query comes from Room's pool and goes back through release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<NomeSettings> _result = new ArrayList<NomeSettings>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        final String _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
        _result.add(new NomeSettings(_tmpId,_tmpName,_tmpValue));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getSettingValue(final String id) {
    final String _sql = "SELECT value FROM NomeSettings WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, and id = NULL is never true in SQLite, so getSettingValue(null) always
    // returns null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Both a missing row and a row whose value is NULL end here as null, so callers cannot tell
      // them apart from the result.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getString(0);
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

  /**
   * Placeholders 1 to 3 are id, name and value, matching the column lists of both INSERT
   * statements and the SET part of the UPDATE; changing the order here would write values into the
   * wrong columns.
   */
  private static void bindNomeSettings(SupportSQLiteStatement stmt, NomeSettings value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    if (value.getValue() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getValue());
    }
  }
}
