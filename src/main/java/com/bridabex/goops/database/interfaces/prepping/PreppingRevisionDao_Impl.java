/*
 * Stores and queries prepping settings revision rows through Room, each row holding a key, raw
 * JSON, an etag, a store number, created and updated timestamps and a sync status. Most reads pass
 * their SQL, arguments and the shared row reader readPreppingSettingsRevision to DaoSupport.query,
 * and single-row lookups reduce that list with first. Inserts go through one insertion adapter
 * wrapped in DaoSupport.write. The sync-status update and the date purge reuse two shared compiled
 * statements, each of which is acquired, bound, run in a transaction and released in turn.
 */
package com.bridabex.goops.database.interfaces.prepping;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bridabex.goops.database.DaoSupport;
import com.bridabex.goops.database.entity.sync.PreppingSettingsRevision;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the prepping settings revisions, one row per revision key, stored in the PreppingSettingsRevision table like the other prepping tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PreppingRevisionDao_Impl implements PreppingRevisionDao {
  // Database that every query, statement and transaction here runs against; it is also handed to
  // DaoSupport.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement that both insert methods use.
  private final EntityInsertionAdapter<PreppingSettingsRevision> __insertionAdapterOfPreppingSettingsRevision;

  // Shared compiled statement for updatePreppingSettingsRevisionSync; releasing it after each call
  // lets the next call reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePreppingSettingsRevisionSync;

  // Shared compiled statement for deletePreppingSettingsRevisionBeforeDate, acquired and released
  // once per call.
  private final SharedSQLiteStatement __preparedStmtOfDeletePreppingSettingsRevisionBeforeDate;

  public PreppingRevisionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means a row that collides with an existing row on a unique or primary-key column
    // overwrites it instead of raising a constraint error.
    this.__insertionAdapterOfPreppingSettingsRevision = new EntityInsertionAdapter<PreppingSettingsRevision>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PreppingSettingsRevision` (`key`,`rawJson`,`etag`,`storeNumber`,`createdDateLong`,`updatedDateLong`,`syncStatus`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreppingSettingsRevision value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getRawJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRawJson());
        }
        if (value.getEtag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEtag());
        }
        if (value.getStoreNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStoreNumber());
        }
        if (value.getCreatedDateLong() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCreatedDateLong());
        }
        if (value.getUpdatedDateLong() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUpdatedDateLong());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSyncStatus());
        }
      }
    };
    this.__preparedStmtOfUpdatePreppingSettingsRevisionSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new status and parameter 2 is the status to match, and the caller
        // binds them in that order.
        final String _query = "UPDATE PreppingSettingsRevision SET syncStatus = ? WHERE syncStatus = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePreppingSettingsRevisionBeforeDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict, so a row whose createdDateLong equals the cutoff is kept. Rows
        // with a NULL createdDateLong never match.
        final String _query = "DELETE FROM PreppingSettingsRevision WHERE createdDateLong < ?";
        return _query;
      }
    };
  }

  @Override
  public List<PreppingSettingsRevision> fetchPreppingSettingsRevisions(final List<String> keys) {
    // One placeholder is added per key, so three keys give "WHERE key IN (?,?,?)". The key list is
    // then passed as the argument that fills them.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PreppingSettingsRevision WHERE key IN (");
    StringUtil.appendPlaceholders(_stringBuilder, keys.size());
    _stringBuilder.append(")");
    return DaoSupport.query(__db, _stringBuilder.toString(), PreppingRevisionDao_Impl::readPreppingSettingsRevision, keys);
  }

  @Override
  public PreppingSettingsRevision getLatestPreppingSettingsRevision(final String storeNumber) {
    // DESC order with LIMIT 1 picks the newest row for the store. SQLite sorts NULL timestamps
    // lowest, so such a row is chosen only when no row has a timestamp. Returns null when the
    // store has no rows.
    return first(DaoSupport.query(__db, "SELECT * FROM PreppingSettingsRevision WHERE storeNumber = ? ORDER BY createdDateLong DESC LIMIT 1", PreppingRevisionDao_Impl::readPreppingSettingsRevision, storeNumber));
  }

  @Override
  public PreppingSettingsRevision getPreppingRevision(final String storeNumber, final String revisionKey) {
    return first(DaoSupport.query(__db, "SELECT * FROM PreppingSettingsRevision WHERE storeNumber = ? AND key = ?", PreppingRevisionDao_Impl::readPreppingSettingsRevision, storeNumber, revisionKey));
  }

  @Override
  public PreppingSettingsRevision getPreppingSettingsRevisionByEtag(final String etag, final String number) {
    // The etag argument is matched against the key column, not the etag column, together with the
    // store number. Returns null when nothing matches.
    return first(DaoSupport.query(__db, "SELECT * FROM PreppingSettingsRevision WHERE key = ? AND storeNumber = ?", PreppingRevisionDao_Impl::readPreppingSettingsRevision, etag, number));
  }

  @Override
  public Integer checkIfEtagExistsInPreppingRevisions(final String etag, final String number) {
    final String _sql = "SELECT key FROM PreppingSettingsRevision WHERE key = ? AND storeNumber = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Null arguments bind SQL NULL, and "= NULL" never matches, so a null etag or number always
    // yields null.
    if (etag == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, etag);
    }
    if (number == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, number);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // Returns null when no row matches or the key is NULL. Otherwise it returns the key column
      // read through getInt.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getInt(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally still happens when reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PreppingSettingsRevision> getPreppingRevisions(final String storeNumber, final List<String> revisionKeys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Placeholder 1 is the store number, followed by one placeholder per revision key.
    _stringBuilder.append("SELECT * FROM PreppingSettingsRevision WHERE storeNumber = ? AND key in(");
    StringUtil.appendPlaceholders(_stringBuilder, revisionKeys.size());
    // Because of LIMIT 1, the list holds at most the single newest row among the given keys.
    _stringBuilder.append(") ORDER BY createdDateLong DESC LIMIT 1");
    return DaoSupport.query(__db, _stringBuilder.toString(), PreppingRevisionDao_Impl::readPreppingSettingsRevision, storeNumber, revisionKeys);
  }

  @Override
  public List<PreppingSettingsRevision> getPreppingRevisionsBetweenDates(final String storeNumber, final long startDate, final long endDate) {
    // BETWEEN includes both ends, so rows at exactly startDate or endDate are returned. A
    // startDate above endDate yields an empty list.
    return DaoSupport.query(__db, "SELECT * FROM PreppingSettingsRevision WHERE storeNumber = ? AND createdDateLong BETWEEN ? AND ? ORDER BY createdDateLong DESC", PreppingRevisionDao_Impl::readPreppingSettingsRevision, storeNumber, startDate, endDate);
  }

  @Override
  public PreppingSettingsRevision getPreppingRevisionsCreatedDate(final String storeNumber, final long createdDateLong) {
    // Matches the exact timestamp and returns one such row, or null when none exists.
    return first(DaoSupport.query(__db, "SELECT * FROM PreppingSettingsRevision WHERE storeNumber = ? AND createdDateLong = ? ORDER BY createdDateLong DESC LIMIT 1", PreppingRevisionDao_Impl::readPreppingSettingsRevision, storeNumber, createdDateLong));
  }

  @Override
  public List<PreppingSettingsRevision> getPreppingRevisionscreatedDate(final String storeNumber, final long createdDateLong) {
    // Uses the same filter as getPreppingRevisionsCreatedDate but returns a list of at most one
    // row, which is empty when nothing matches.
    return DaoSupport.query(__db, "SELECT * FROM PreppingSettingsRevision WHERE storeNumber = ? AND createdDateLong = ? ORDER BY createdDateLong DESC LIMIT 1", PreppingRevisionDao_Impl::readPreppingSettingsRevision, storeNumber, createdDateLong);
  }

  @Override
  public List<PreppingSettingsRevision> getPreppingRevisionscreatedDateForSettings(final String storeNumber, final long createdDateLong) {
    // Keeps only rows strictly later than createdDateLong, newest first, so a row at exactly that
    // time is left out.
    return DaoSupport.query(__db, "SELECT * FROM PreppingSettingsRevision WHERE storeNumber = ? AND createdDateLong > ? ORDER BY createdDateLong DESC", PreppingRevisionDao_Impl::readPreppingSettingsRevision, storeNumber, createdDateLong);
  }

  @Override
  public List<PreppingSettingsRevision> fetchUnsyncedPreppingSettingsRevision(final Integer syncStatus) {
    // Rows with a NULL syncStatus never satisfy "!=". A null argument makes every comparison
    // unknown, so the result is then an empty list.
    return DaoSupport.query(__db, "SELECT * FROM PreppingSettingsRevision WHERE syncStatus != ?", PreppingRevisionDao_Impl::readPreppingSettingsRevision, syncStatus);
  }

  @Override
  public void createPreppingRevision(final PreppingSettingsRevision revision) {
    // DaoSupport.write wraps the adapter insert. The list overload below inserts every row through
    // one adapter call.
    DaoSupport.write(__db, () -> __insertionAdapterOfPreppingSettingsRevision.insert(revision));
  }

  @Override
  public void saveRevisions(final List<PreppingSettingsRevision> revisions) {
    DaoSupport.write(__db, () -> __insertionAdapterOfPreppingSettingsRevision.insert(revisions));
  }

  @Override
  public int updatePreppingSettingsRevisionSync(final Integer oldSync, final Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePreppingSettingsRevisionSync.acquire();
    // A null new status writes NULL into syncStatus. A null oldSync matches no rows because "=
    // NULL" is never true, so the method then returns 0.
    if (newSyncStatus == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, newSyncStatus);
    }
    if (oldSync == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindLong(2, oldSync);
    }
    // Marking the transaction successful commits the update, and endTransaction in finally rolls
    // it back if executeUpdateDelete throws. The result is the number of rows changed.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePreppingSettingsRevisionSync.release(_stmt);
    }
  }

  @Override
  public List<PreppingSettingsRevision> getOldestPreppingRevision(final String number, final long createdDateLong) {
    // The subquery counts this store's rows at or before createdDateLong, and that count minus one
    // caps how many rows come back, oldest first. With rows at 10, 20 and 30 and createdDateLong
    // 25, the count is 2, so only the row at 10 is returned. A count of 0 gives a limit of -1,
    // which SQLite treats as no limit, so all the store's rows are returned.
    return DaoSupport.query(__db, "SELECT * FROM PreppingSettingsRevision WHERE storeNumber = ? ORDER BY createdDateLong LIMIT (SELECT COUNT(*) FROM PreppingSettingsRevision WHERE storeNumber = ? AND createdDateLong <= ?) - 1", PreppingRevisionDao_Impl::readPreppingSettingsRevision, number, number, createdDateLong);
  }

  @Override
  public int deletePreppingSettingsRevisionBeforeDate(final long date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePreppingSettingsRevisionBeforeDate.acquire();
    // Returns how many rows were removed, and release in finally frees the shared statement for
    // the next call.
    _stmt.bindLong(1, date);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePreppingSettingsRevisionBeforeDate.release(_stmt);
    }
  }

  // No type converters are needed because every column maps to a String, Long or Integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Looks up the column indexes by name on every call, so it works with any SELECT that includes
  // all seven columns in any order. It throws IllegalArgumentException when one is missing. NULL
  // columns stay null in the boxed fields rather than becoming 0.
  private static PreppingSettingsRevision readPreppingSettingsRevision(final Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "rawJson");
    final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
    final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
    final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
    final String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
    final String _tmpRawJson = _cursor.isNull(_cursorIndexOfRawJson) ? null : _cursor.getString(_cursorIndexOfRawJson);
    final String _tmpEtag = _cursor.isNull(_cursorIndexOfEtag) ? null : _cursor.getString(_cursorIndexOfEtag);
    final String _tmpStoreNumber = _cursor.isNull(_cursorIndexOfStoreNumber) ? null : _cursor.getString(_cursorIndexOfStoreNumber);
    final Long _tmpCreatedDateLong = _cursor.isNull(_cursorIndexOfCreatedDateLong) ? null : _cursor.getLong(_cursorIndexOfCreatedDateLong);
    final Long _tmpUpdatedDateLong = _cursor.isNull(_cursorIndexOfUpdatedDateLong) ? null : _cursor.getLong(_cursorIndexOfUpdatedDateLong);
    final Integer _tmpSyncStatus = _cursor.isNull(_cursorIndexOfSyncStatus) ? null : _cursor.getInt(_cursorIndexOfSyncStatus);
    final PreppingSettingsRevision _item = new PreppingSettingsRevision();
    _item.setKey(_tmpKey);
    _item.setRawJson(_tmpRawJson);
    _item.setEtag(_tmpEtag);
    _item.setStoreNumber(_tmpStoreNumber);
    _item.setCreatedDateLong(_tmpCreatedDateLong);
    _item.setUpdatedDateLong(_tmpUpdatedDateLong);
    _item.setSyncStatus(_tmpSyncStatus);
    return _item;
  }

  // Returns the first row, or null for an empty list. The single-row lookups above get their one
  // result this way.
  private static <T> T first(final List<T> _rows) {
    return _rows.isEmpty() ? null : _rows.get(0);
  }
}
