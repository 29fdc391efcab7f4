/*
 * Reads and writes SessionDays rows, each linking a session key to a numeric day with an enabled
 * flag. Writes go through the three adapters built in the constructor and run inside
 * DaoSupport.write. Both queries build, bind and close their own Room statement. Unlike the other
 * DAOs in this package, every column, including the dates and sync fields, is bound and read here
 * field by field. The table has no createdBy column.
 */
package checklist.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.checklist.sync.DateTimeFormats;
import com.bridabex.checklist.persistence.database.entity.SessionDay;
import com.bridabex.goops.database.DaoSupport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the days sessions run on.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDayDaoImpl extends SessionDayDao {
  private final RoomDatabase __db;

  // The insert, delete and update adapters are created once per DAO and reused for every call.
  private final EntityInsertionAdapter<SessionDay> __insertionAdapterOfSessionDay;

  private final EntityDeletionOrUpdateAdapter<SessionDay> __deletionAdapterOfSessionDay;

  private final EntityDeletionOrUpdateAdapter<SessionDay> __updateAdapterOfSessionDay;

  public SessionDayDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionDay = new EntityInsertionAdapter<SessionDay>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: on a uniqueness clash the new row replaces the old one, so repeating
        // an insert does not fail.
        return "INSERT OR REPLACE INTO `SessionDays` (`key`,`sessionKey`,`day`,`isEnabled`,`createdDate`,`updatedDate`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionDay value) {
        bindSessionDay(stmt, value);
      }
    };
    this.__deletionAdapterOfSessionDay = new EntityDeletionOrUpdateAdapter<SessionDay>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SessionDays` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionDay value) {
        // A null key binds NULL, which `key = ?` never matches, so nothing is deleted.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfSessionDay = new EntityDeletionOrUpdateAdapter<SessionDay>(__db) {
      @Override
      public String createQuery() {
        // SET key and WHERE key come from the same getKey(), so the row keeps its key. A key with
        // no row updates nothing, and a constraint clash aborts the statement.
        return "UPDATE OR ABORT `SessionDays` SET `key` = ?,`sessionKey` = ?,`day` = ?,`isEnabled` = ?,`createdDate` = ?,`updatedDate` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionDay value) {
        // bindSessionDay fills placeholders 1 to 10. The WHERE key is placeholder 11.
        bindSessionDay(stmt, value);
        if (value.getKey() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getKey());
        }
      }
    };
  }

  @Override
  public void insert(final SessionDay item) {
    DaoSupport.write(__db, () -> __insertionAdapterOfSessionDay.insert(item));
  }

  @Override
  public void insertAll(final List<? extends SessionDay> items) {
    DaoSupport.write(__db, () -> __insertionAdapterOfSessionDay.insert(items));
  }

  @Override
  public void update(final SessionDay item) {
    DaoSupport.write(__db, () -> __updateAdapterOfSessionDay.handle(item));
  }

  @Override
  public void delete(final List<? extends SessionDay> item) {
    DaoSupport.write(__db, () -> __deletionAdapterOfSessionDay.handleMultiple(item));
  }

  @Override
  public List<SessionDay> getAllByLocation(final String locationId) {
    // A null locationId binds NULL, which matches no row, so the result is an empty list rather
    // than every day.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SessionDays WHERE locationId = ?", 1);
    if (locationId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, locationId);
    }
    // Room rejects this blocking query on a thread inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list to the number of matching rows before they are read.
      final List<SessionDay> _result = new ArrayList<SessionDay>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if reading a row throws. The
      // statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllKeys() {
    // Not scoped to a location: returns the key of every SessionDays row in the table, in no set
    // order. A NULL key shows up as a null element.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `key` FROM SessionDays", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private SessionDay __entityCursorConverter(Cursor _cursor) {
    // Indexes are looked up by name and throw if a column is absent, so callers must select all
    // ten columns; SELECT * does.
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionKey");
    final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
    final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
    final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
    final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
    final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
    final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
    // day is read with getInt and no null check, and isEnabled reads NULL as null and any nonzero
    // value as true.
    final SessionDay _entity = new SessionDay((_cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey)),
        (_cursor.isNull(_cursorIndexOfSessionKey) ? null : _cursor.getString(_cursorIndexOfSessionKey)),
        _cursor.getInt(_cursorIndexOfDay),
        (_cursor.isNull(_cursorIndexOfIsEnabled) ? null : _cursor.getInt(_cursorIndexOfIsEnabled) != 0));
    // Dates are stored as text and turned back into values by DateTimeFormats.parseDateTime. A
    // NULL column passes null to it.
    _entity.setCreatedDate(DateTimeFormats.parseDateTime(_cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getString(_cursorIndexOfCreatedDate)));
    _entity.setUpdatedDate(DateTimeFormats.parseDateTime(_cursor.isNull(_cursorIndexOfUpdatedDate) ? null : _cursor.getString(_cursorIndexOfUpdatedDate)));
    _entity.setLocationId((_cursor.isNull(_cursorIndexOfLocationId) ? null : _cursor.getString(_cursorIndexOfLocationId)));
    // isRemoved and syncState are read without null checks, as plain boolean and int.
    _entity.setRemoved(_cursor.getInt(_cursorIndexOfIsRemoved) != 0);
    // mappedVersion is nullable: NULL stays null, otherwise the stored integer.
    _entity.setMappedVersion((_cursor.isNull(_cursorIndexOfMappedVersion) ? null : _cursor.getInt(_cursorIndexOfMappedVersion)));
    _entity.setSyncState(_cursor.getInt(_cursorIndexOfSyncState));
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private static void bindSessionDay(SupportSQLiteStatement stmt, SessionDay value) {
    if (value.getKey() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getKey());
    }
    if (value.getSessionKey() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getSessionKey());
    }
    // day is bound as a number with no null check, in contrast to the nullable columns around it.
    stmt.bindLong(3, value.getDay());
    if (value.isEnabled() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, (value.isEnabled() ? 1 : 0));
    }
    // Dates are written as the text formatDateTime produces. A null result binds NULL.
    final String _tmp5 = DateTimeFormats.formatDateTime(value.getCreatedDate());
    if (_tmp5 == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, _tmp5);
    }
    final String _tmp6 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
    if (_tmp6 == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, _tmp6);
    }
    if (value.getLocationId() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getLocationId());
    }
    // isRemoved is written as 1 or 0 and is never NULL. The converter reads nonzero as true.
    stmt.bindLong(8, (value.isRemoved() ? 1 : 0));
    if (value.getMappedVersion() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, value.getMappedVersion());
    }
    // syncState is bound as a plain number. It is the value the DAOs' sync-state queries and
    // updates filter on.
    stmt.bindLong(10, value.getSyncState());
  }
}
