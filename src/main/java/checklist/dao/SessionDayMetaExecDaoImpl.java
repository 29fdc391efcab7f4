/*
 * Maps SessionDayMetaExec rows to and from a Room database for the abstract DAO this class
 * extends, binding each entity field to a numbered SQL parameter and rebuilding entities from
 * cursor columns. The constructor prepares every write adapter and the shared sync-state statement
 * once, and all methods reuse them against the same RoomDatabase. Reads run a query, copy every
 * row into a list and then close the cursor and release the statement. Writes wrap each call in
 * its own transaction so that a batch either commits whole or not at all. Dates are stored as text
 * produced by DateTimeFormats and parsed back with it on read.
 */
package checklist.dao;

import android.database.Cursor;

import app.checklist.sync.DateTimeFormats;
import com.bridabex.checklist.persistence.database.entity.SessionDayMetaExec;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import org.threeten.bp.LocalDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDayMetaExecDaoImpl extends SessionDayMetaExecDao {
  // Database all queries and transactions run against; every adapter and statement below is bound
  // to it in the constructor.
  private final RoomDatabase __db;

  // Insert adapter using REPLACE, so a row that clashes with an existing one on a uniqueness
  // constraint overwrites it instead of failing; insert and insertAll both go through this one.
  private final EntityInsertionAdapter<SessionDayMetaExec> __insertionAdapterOfSessionDayMetaExec;

  // Insert adapter with the same column binding as the one above but ABORT on conflict, so a
  // clashing row raises an error and the statement is undone.
  private final EntityInsertionAdapter<SessionDayMetaExec> __insertionAdapterOfSessionDayMetaExec_1;

  // Deletes one row per entity, matched only on its key column; no other field is read.
  private final EntityDeletionOrUpdateAdapter<SessionDayMetaExec> __deletionAdapterOfSessionDayMetaExec;

  // Rewrites all twelve columns of the row whose key equals the entity's key.
  private final EntityDeletionOrUpdateAdapter<SessionDayMetaExec> __updateAdapterOfSessionDayMetaExec;

  // Reusable statement for the bulk sync-state change; it must be released after each use so the
  // next caller can acquire it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncState;

  // Only builds query text and bind logic here; nothing touches the database until a method runs.
  public SessionDayMetaExecDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionDayMetaExec = new EntityInsertionAdapter<SessionDayMetaExec>(__db) {
      @Override
      public String createQuery() {
        // The column list order fixes the parameter numbers used in bind, so adding or reordering
        // a column means renumbering every bind call below.
        return "INSERT OR REPLACE INTO `SessionDayMetaExec` (`key`,`sessionDayKey`,`sessionKey`,`day`,`isEnabled`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionDayMetaExec value) {
        // Strings are bound as SQL NULL when absent rather than as empty text, so NULL checks in
        // SQL keep working.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getSessionDayKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionDayKey());
        }
        if (value.getSessionKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSessionKey());
        }
        // day is a primitive, so it is always bound and can never be NULL in the row.
        stmt.bindLong(4, value.getDay());
        // isEnabled is a nullable Boolean stored as 1, 0 or NULL, so the three states survive a
        // round trip; a query testing isEnabled = 1 skips both 0 and NULL.
        final Integer _tmp;
        if (value.isEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.isEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        // Dates go in as formatted text; a null result from the formatter is stored as NULL
        // instead of an empty string.
        final String _tmp_1 = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocationId());
        }
        // isRemoved is a primitive boolean, so it is always written as 1 or 0.
        final int _tmp_3 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMappedVersion());
        }
        // syncState is a primitive int and is always bound.
        stmt.bindLong(12, value.getSyncState());
      }
    };
    this.__insertionAdapterOfSessionDayMetaExec_1 = new EntityInsertionAdapter<SessionDayMetaExec>(__db) {
      @Override
      public String createQuery() {
        // Same twelve parameters as the REPLACE adapter; only the conflict rule differs.
        return "INSERT OR ABORT INTO `SessionDayMetaExec` (`key`,`sessionDayKey`,`sessionKey`,`day`,`isEnabled`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionDayMetaExec value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getSessionDayKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionDayKey());
        }
        if (value.getSessionKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSessionKey());
        }
        stmt.bindLong(4, value.getDay());
        final Integer _tmp;
        if (value.isEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.isEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final String _tmp_1 = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocationId());
        }
        final int _tmp_3 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMappedVersion());
        }
        stmt.bindLong(12, value.getSyncState());
      }
    };
    this.__deletionAdapterOfSessionDayMetaExec = new EntityDeletionOrUpdateAdapter<SessionDayMetaExec>(__db) {
      @Override
      public String createQuery() {
        // Matching by key alone means an entity whose other fields are stale still deletes the
        // stored row; a null key binds NULL, and key = NULL matches no row.
        return "DELETE FROM `SessionDayMetaExec` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionDayMetaExec value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfSessionDayMetaExec = new EntityDeletionOrUpdateAdapter<SessionDayMetaExec>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 12 set the new values and parameter 13 picks the target row, so an
        // entity whose key is not stored changes nothing and raises no error.
        return "UPDATE OR ABORT `SessionDayMetaExec` SET `key` = ?,`sessionDayKey` = ?,`sessionKey` = ?,`day` = ?,`isEnabled` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionDayMetaExec value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getSessionDayKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionDayKey());
        }
        if (value.getSessionKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSessionKey());
        }
        stmt.bindLong(4, value.getDay());
        final Integer _tmp;
        if (value.isEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.isEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final String _tmp_1 = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocationId());
        }
        final int _tmp_3 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMappedVersion());
        }
        stmt.bindLong(12, value.getSyncState());
        // The key is bound a second time for the WHERE clause; with a null key, key = NULL matches
        // no row, so the update does nothing.
        if (value.getKey() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getKey());
        }
      }
    };
    this.__preparedStmtOfUpdateSyncState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves every row at one location from one sync state to another; the SET value comes
        // first in the text, so it is parameter 1.
        final String _query = "UPDATE SessionDayMetaExec set syncstate=? WHERE syncstate=? AND locationId = ?";
        return _query;
      }
    };
  }

  // Empty because dates are converted by direct DateTimeFormats calls in each bind and read
  // instead of through a registered type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<String> findDaysByLocation(final String location, final int meta,
      final LocalDateTime date) {
    // For each sessionDayKey at the location, the inner query finds the latest updatedDate not
    // after the given date; the join keeps only the row carrying that date, and then only if its
    // day matches and it is enabled and not removed. Example: rows for one key updated at 10:00
    // and 12:00 with date 11:00 give max 10:00, so the 10:00 row decides; if it is removed the key
    // yields nothing, even when an older row was enabled. Two rows sharing the max date both
    // match. Returns sessionKey values, newest created first.
    final String _sql = "SELECT sessionDayMetaExec.sessionKey FROM SessionDayMetaExec sessionDayMetaExec\n" +
        "INNER JOIN (\n" +
        "    SELECT sessionDayKey ID, Max(UpdatedDate) as maxdate\n" +
        "    FROM SessionDayMetaExec\n" +
        "    WHERE LocationId = ? AND UpdatedDate <= DateTime(?)\n" +
        "    GROUP BY sessionDayKey) groupedSessionDayMetaExec\n" +
        "ON sessionDayMetaExec.sessionDayKey = groupedSessionDayMetaExec.ID\n" +
        "AND sessionDayMetaExec.UpdatedDate = groupedSessionDayMetaExec.maxdate AND sessionDayMetaExec.day = ? AND sessionDayMetaExec.isRemoved = 0 AND sessionDayMetaExec.isEnabled = 1\n" +
        "ORDER BY sessionDayMetaExec.createdDate DESC";
    // Three placeholders: location, cutoff date, and the value compared with day.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (location == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, location);
    }
    _argIndex = 2;
    final String _tmp = DateTimeFormats.formatDateTime(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    // The meta argument is what the query compares with the day column.
    _statement.bindLong(_argIndex, meta);
    // Fails fast if called from inside a suspending transaction, where this blocking query would
    // not join that transaction.
    __db.assertNotSuspendingTransaction();
    // Not cancellable and not wrapped in a transaction; the single SELECT reads one consistent
    // snapshot.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count so the list does not grow while filling.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A NULL sessionKey is added as a null element, not skipped, so the list size equals the
        // number of matching rows.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally frees both even when
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SessionDayMetaExec> getByLocation(final String location) {
    // A null location binds NULL, and locationId = NULL is never true in SQL, so it returns an
    // empty list rather than rows with no location.
    final String _sql = "SELECT * FROM SessionDayMetaExec WHERE locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (location == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, location);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the SELECT * column order
      // does not matter; a missing column throws here before any row is read.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfSessionDayKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionDayKey");
      final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionKey");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      final List<SessionDayMetaExec> _result = new ArrayList<SessionDayMetaExec>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SessionDayMetaExec _item;
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpSessionDayKey;
        if (_cursor.isNull(_cursorIndexOfSessionDayKey)) {
          _tmpSessionDayKey = null;
        } else {
          _tmpSessionDayKey = _cursor.getString(_cursorIndexOfSessionDayKey);
        }
        final String _tmpSessionKey;
        if (_cursor.isNull(_cursorIndexOfSessionKey)) {
          _tmpSessionKey = null;
        } else {
          _tmpSessionKey = _cursor.getString(_cursorIndexOfSessionKey);
        }
        final int _tmpDay;
        // day is read as a plain int, matching the primitive entity field.
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final Boolean _tmpIsEnabled;
        final Integer _tmp;
        // NULL stays null and any non-zero stored value maps to true, mirroring the 1, 0 or NULL
        // written by bind.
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
        // The constructor takes only key, sessionDayKey, sessionKey, day and isEnabled; the
        // remaining fields are filled through setters below.
        _item = new SessionDayMetaExec(_tmpKey,_tmpSessionDayKey,_tmpSessionKey,_tmpDay,_tmpIsEnabled);
        final LocalDateTime _tmpCreatedDate;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        // NULL text is handed to the parser as null, so the date comes back as whatever the parser
        // gives for null input.
        _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_1);
        _item.setCreatedDate(_tmpCreatedDate);
        final LocalDateTime _tmpUpdatedDate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_2);
        _item.setUpdatedDate(_tmpUpdatedDate);
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        _item.setLocationId(_tmpLocationId);
        final boolean _tmpIsRemoved;
        final int _tmp_3;
        // Any non-zero value reads as removed, so only 0 means the row is live.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp_3 != 0;
        _item.setRemoved(_tmpIsRemoved);
        final Integer _tmpMappedVersion;
        if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
          _tmpMappedVersion = null;
        } else {
          _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
        }
        _item.setMappedVersion(_tmpMappedVersion);
        final int _tmpSyncState;
        // syncState is read as a primitive int, matching the value bind always writes.
        _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
        _item.setSyncState(_tmpSyncState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SessionDayMetaExec> getByLocationAndSyncState(final int syncState,
      final String location) {
    // Same row mapping as getByLocation but narrowed to one sync state; a null location again
    // matches nothing.
    final String _sql = "SELECT * FROM SessionDayMetaExec WHERE syncState=? AND  locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Parameter 1 is the sync state and parameter 2 the location, in the order they appear in the
    // WHERE clause.
    _statement.bindLong(_argIndex, syncState);
    _argIndex = 2;
    if (location == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, location);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfSessionDayKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionDayKey");
      final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionKey");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      final List<SessionDayMetaExec> _result = new ArrayList<SessionDayMetaExec>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SessionDayMetaExec _item;
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpSessionDayKey;
        if (_cursor.isNull(_cursorIndexOfSessionDayKey)) {
          _tmpSessionDayKey = null;
        } else {
          _tmpSessionDayKey = _cursor.getString(_cursorIndexOfSessionDayKey);
        }
        final String _tmpSessionKey;
        if (_cursor.isNull(_cursorIndexOfSessionKey)) {
          _tmpSessionKey = null;
        } else {
          _tmpSessionKey = _cursor.getString(_cursorIndexOfSessionKey);
        }
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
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
        _item = new SessionDayMetaExec(_tmpKey,_tmpSessionDayKey,_tmpSessionKey,_tmpDay,_tmpIsEnabled);
        final LocalDateTime _tmpCreatedDate;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_1);
        _item.setCreatedDate(_tmpCreatedDate);
        final LocalDateTime _tmpUpdatedDate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_2);
        _item.setUpdatedDate(_tmpUpdatedDate);
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        _item.setLocationId(_tmpLocationId);
        final boolean _tmpIsRemoved;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp_3 != 0;
        _item.setRemoved(_tmpIsRemoved);
        final Integer _tmpMappedVersion;
        if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
          _tmpMappedVersion = null;
        } else {
          _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
        }
        _item.setMappedVersion(_tmpMappedVersion);
        final int _tmpSyncState;
        _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
        _item.setSyncState(_tmpSyncState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateSyncState(final int oldSyncState, final int newSyncState,
      final String locationId) {
    // Example: updateSyncState(1, 2, "L") turns every row at location L whose syncState is 1 into
    // 2 and leaves rows in any other state untouched.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncState.acquire();
    int _argIndex = 1;
    // The new state is bound first because SET precedes WHERE in the statement text; swapping
    // these two lines would reverse the transition.
    _stmt.bindLong(_argIndex, newSyncState);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldSyncState);
    _argIndex = 3;
    if (locationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locationId);
    }
    // The statement is bound before the transaction starts, and only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement even when the update throws, so later
      // calls are not blocked.
      __preparedStmtOfUpdateSyncState.release(_stmt);
    }
  }

  @Override
  public void insert(final SessionDayMetaExec arg) {
    // Goes through the REPLACE adapter, so inserting an entity that clashes with a stored row
    // overwrites that row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSessionDayMetaExec.insert(arg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends SessionDayMetaExec> argArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are written in one transaction, so a failure partway through rolls back the
      // earlier rows too; an empty list commits nothing.
      __insertionAdapterOfSessionDayMetaExec.insert(argArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SessionDayMetaExec item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row is rewritten only when its key matches; the key column itself is set to the same
      // value it is matched on.
      __updateAdapterOfSessionDayMetaExec.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends SessionDayMetaExec> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by key inside one transaction, so either every listed row is
      // removed or none is.
      __deletionAdapterOfSessionDayMetaExec.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
