/*
 * Stores ChecklistSchedule objects as rows of the checklistSchedules table through Room and reads
 * them back. The constructor builds statement adapters once against the shared database, and each
 * adapter binds an entity's fields to numbered parameters. The four date fields become strings
 * through DateTimeFormats and the removed flag becomes 1 or 0. Batch inserts run in an explicit
 * transaction here, while single inserts, updates and list deletes are handed to DaoSupport.write.
 * Both queries select every column inside a transaction and rebuild each row by calling the
 * five-argument constructor first and then the setters for the other fields. Deletes and updates
 * find their rows only by the key column.
 */
package checklist.dao;

import android.database.Cursor;

import app.checklist.sync.DateTimeFormats;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bridabex.checklist.persistence.database.entity.ChecklistSchedule;
import com.bridabex.goops.database.DaoSupport;
import org.threeten.bp.LocalDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the abstract ChecklistScheduleDao on top of a single RoomDatabase. Every adapter and
 * query shares that database and its transaction state, so a call made while the caller already
 * holds a transaction is nested inside it and commits only with the outer one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChecklistScheduleDaoImpl extends ChecklistScheduleDao {
  // Database handed to every adapter and also used directly for the read queries and the batch
  // insert transaction.
  private final RoomDatabase __db;

  // Insert adapter used by both insert and insertAll. Its OR REPLACE clause means a new row that
  // collides with an existing row on a unique constraint replaces that row instead of failing.
  private final EntityInsertionAdapter<ChecklistSchedule> __insertionAdapterOfChecklistSchedule;

  private final EntityInsertionAdapter<ChecklistSchedule> __insertionAdapterOfChecklistSchedule_1;

  // Delete adapter that matches on key alone, so only the entity's key has to be set for a delete
  // to find its row.
  private final EntityDeletionOrUpdateAdapter<ChecklistSchedule> __deletionAdapterOfChecklistSchedule;

  // Update adapter that rewrites all twelve columns of the row whose key equals the entity's key.
  private final EntityDeletionOrUpdateAdapter<ChecklistSchedule> __updateAdapterOfChecklistSchedule;

  // Builds every adapter up front. Each adapter compiles its SQL on first use and reuses that
  // statement on later calls against the same database.
  public ChecklistScheduleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChecklistSchedule = new EntityInsertionAdapter<ChecklistSchedule>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes the parameter numbers used in bind: key is 1, the
        // four dates are 4 to 7, isRemoved is 10, mappedVersion is 11 and syncState is 12.
        // Changing one without the other writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `checklistSchedules` (`key`,`checklistKey`,`cronExpression`,`startDate`,`endDate`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChecklistSchedule value) {
        // Every reference-typed field is checked first and bound as SQL NULL when absent, so
        // bindString is never handed a null value.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getChecklistKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChecklistKey());
        }
        if (value.getCronExpression() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCronExpression());
        }
        // Dates are stored as the text DateTimeFormats.formatDateTime produces, and the column
        // gets NULL whenever that call returns null. The queries parse the same text back with
        // parseDateTime, so both directions depend on one shared format.
        final String _tmpStartDate = DateTimeFormats.formatDateTime(value.getStartDate());
        if (_tmpStartDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpStartDate);
        }
        final String _tmpEndDate = DateTimeFormats.formatDateTime(value.getEndDate());
        if (_tmpEndDate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpEndDate);
        }
        final String _tmpCreatedDate = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmpCreatedDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpCreatedDate);
        }
        final String _tmpUpdatedDate = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmpUpdatedDate == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpUpdatedDate);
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
        final int _tmp;
        // The flag is stored as the integer 1 when removed and 0 otherwise, and the queries turn
        // it back into a boolean.
        _tmp = value.isRemoved() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // mappedVersion is a nullable Integer, so a missing version is stored as NULL rather than
        // 0. A present value is unboxed and widened to long for bindLong.
        if (value.getMappedVersion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMappedVersion());
        }
        // syncState is a primitive int and is bound unconditionally, so this column is never
        // written as NULL.
        stmt.bindLong(12, value.getSyncState());
      }
    };
    this.__insertionAdapterOfChecklistSchedule_1 = new EntityInsertionAdapter<ChecklistSchedule>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `checklistSchedules` (`key`,`checklistKey`,`cronExpression`,`startDate`,`endDate`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChecklistSchedule value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getChecklistKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChecklistKey());
        }
        if (value.getCronExpression() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCronExpression());
        }
        final String _tmpStartDate = DateTimeFormats.formatDateTime(value.getStartDate());
        if (_tmpStartDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpStartDate);
        }
        final String _tmpEndDate = DateTimeFormats.formatDateTime(value.getEndDate());
        if (_tmpEndDate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpEndDate);
        }
        final String _tmpCreatedDate = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmpCreatedDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpCreatedDate);
        }
        final String _tmpUpdatedDate = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmpUpdatedDate == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpUpdatedDate);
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
        final int _tmp;
        _tmp = value.isRemoved() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMappedVersion());
        }
        stmt.bindLong(12, value.getSyncState());
      }
    };
    this.__deletionAdapterOfChecklistSchedule = new EntityDeletionOrUpdateAdapter<ChecklistSchedule>(__db) {
      @Override
      public String createQuery() {
        // A null key binds NULL, and key = NULL is never true in SQL, so an entity without a key
        // deletes nothing.
        return "DELETE FROM `checklistSchedules` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChecklistSchedule value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfChecklistSchedule = new EntityDeletionOrUpdateAdapter<ChecklistSchedule>(__db) {
      @Override
      public String createQuery() {
        // The SET clause also assigns key, but the WHERE parameter is bound from the same getKey
        // value, so an update can never move a row to a new key. OR ABORT makes a constraint
        // violation abort this statement.
        return "UPDATE OR ABORT `checklistSchedules` SET `key` = ?,`checklistKey` = ?,`cronExpression` = ?,`startDate` = ?,`endDate` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChecklistSchedule value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getChecklistKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChecklistKey());
        }
        if (value.getCronExpression() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCronExpression());
        }
        final String _tmpStartDate = DateTimeFormats.formatDateTime(value.getStartDate());
        if (_tmpStartDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpStartDate);
        }
        final String _tmpEndDate = DateTimeFormats.formatDateTime(value.getEndDate());
        if (_tmpEndDate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpEndDate);
        }
        final String _tmpCreatedDate = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmpCreatedDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpCreatedDate);
        }
        final String _tmpUpdatedDate = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmpUpdatedDate == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpUpdatedDate);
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
        final int _tmp;
        _tmp = value.isRemoved() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMappedVersion());
        }
        stmt.bindLong(12, value.getSyncState());
        // The key is bound a second time for the WHERE parameter. For example, an entity with key
        // "a" rewrites the row keyed "a", and if no such row exists nothing changes.
        if (value.getKey() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getKey());
        }
      }
    };
  }

  // No converter classes are registered. Date columns are converted through direct static calls to
  // DateTimeFormats.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<? extends ChecklistSchedule> checklistSchedules) {
    // Room check that fails fast if this blocking call is made while a suspending transaction is
    // open on the database.
    __db.assertNotSuspendingTransaction();
    // The whole list is written inside one transaction, so either every row is stored or, if any
    // insert throws, none is. An empty list opens and commits a transaction that writes nothing.
    __db.beginTransaction();
    try {
      // Binds and executes the OR REPLACE statement once per element, reusing the one compiled
      // statement for the whole list.
      __insertionAdapterOfChecklistSchedule.insert(checklistSchedules);
      __db.setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful was not reached, ending the transaction rolls back every row
      // written above.
      __db.endTransaction();
    }
  }

  @Override
  public List<ChecklistSchedule> findByChecklistKey(final String checklistKey, final String locationId) {
    // With a null checklistKey or locationId the parameter becomes NULL, and "= NULL" matches no
    // row. The result is then an empty list, and rows stored with a NULL in either column can
    // never be found by this query.
    final String _sql = "SELECT * FROM checklistSchedules WHERE checklistKey=? AND locationId = ?";
    // The query object is taken from Room's shared pool and sized for two parameters. It is
    // returned to the pool by release in the inner finally and must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (checklistKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, checklistKey);
    }
    _argIndex = 2;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    __db.assertNotSuspendingTransaction();
    // Running the read inside a transaction keeps the row count used for sizing and the rows
    // themselves on one consistent view of the table.
    __db.beginTransaction();
    try {
      // No cancellation signal is passed, so once the query starts it cannot be cancelled through
      // this call.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are looked up by name because the query uses SELECT *. A column missing from the
        // table throws here instead of yielding misread data.
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfChecklistKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistKey");
        final int _cursorIndexOfCronExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "cronExpression");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        // getCount makes the cursor count its rows, and the list is presized to that number. A
        // query with no matches yields an empty list, never null.
        final List<ChecklistSchedule> _result = new ArrayList<ChecklistSchedule>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ChecklistSchedule _item;
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpChecklistKey;
          if (_cursor.isNull(_cursorIndexOfChecklistKey)) {
            _tmpChecklistKey = null;
          } else {
            _tmpChecklistKey = _cursor.getString(_cursorIndexOfChecklistKey);
          }
          final String _tmpCronExpression;
          if (_cursor.isNull(_cursorIndexOfCronExpression)) {
            _tmpCronExpression = null;
          } else {
            _tmpCronExpression = _cursor.getString(_cursorIndexOfCronExpression);
          }
          final LocalDateTime _tmpStartDate;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfStartDate);
          }
          // Text goes back into a LocalDateTime through the same DateTimeFormats class that wrote
          // it. A NULL column passes null to the parser.
          _tmpStartDate = DateTimeFormats.parseDateTime(_tmp);
          final LocalDateTime _tmpEndDate;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfEndDate);
          }
          _tmpEndDate = DateTimeFormats.parseDateTime(_tmp_1);
          // Only key, checklistKey, cronExpression, startDate and endDate go through the
          // constructor, so those five are read before it. The other seven columns are applied
          // with setters afterwards and overwrite whatever the constructor set for them.
          _item = new ChecklistSchedule(_tmpKey,_tmpChecklistKey,_tmpCronExpression,_tmpStartDate,_tmpEndDate);
          final LocalDateTime _tmpCreatedDate;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_2);
          _item.setCreatedDate(_tmpCreatedDate);
          final LocalDateTime _tmpUpdatedDate;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_3);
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
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsRemoved);
          // Any nonzero stored value counts as removed. For example, a stored 2 reads as true and
          // is written back as 1 on the next save.
          _tmpIsRemoved = _tmp_4 != 0;
          _item.setRemoved(_tmpIsRemoved);
          final Integer _tmpMappedVersion;
          if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
            _tmpMappedVersion = null;
          } else {
            // A NULL mappedVersion stays null in the entity instead of becoming 0, which keeps a
            // stored NULL and a stored 0 distinct.
            _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
          }
          _item.setMappedVersion(_tmpMappedVersion);
          final int _tmpSyncState;
          // syncState is read with no null check, matching the write side, which always binds a
          // value for it.
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _item.setSyncState(_tmpSyncState);
          _result.add(_item);
        }
        // The transaction is marked successful only after every row has been mapped. If mapping
        // throws, the flag stays unset and endTransaction rolls back, which for a read just ends
        // it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and the pooled statement are freed before the outer finally ends the
        // transaction, so the cursor never outlives the transaction it was read in.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChecklistSchedule> getAllByLocation(final String locationId) {
    // Uses the same row mapping as findByChecklistKey but filters on locationId alone. A null
    // argument matches nothing, so rows stored with a NULL locationId cannot be fetched through
    // this method.
    final String _sql = "SELECT * FROM checklistSchedules WHERE locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfChecklistKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistKey");
        final int _cursorIndexOfCronExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "cronExpression");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        // The query has no ORDER BY, so the list follows whatever order SQLite returns the rows
        // in, and callers should not rely on it.
        final List<ChecklistSchedule> _result = new ArrayList<ChecklistSchedule>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ChecklistSchedule _item;
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpChecklistKey;
          if (_cursor.isNull(_cursorIndexOfChecklistKey)) {
            _tmpChecklistKey = null;
          } else {
            _tmpChecklistKey = _cursor.getString(_cursorIndexOfChecklistKey);
          }
          final String _tmpCronExpression;
          if (_cursor.isNull(_cursorIndexOfCronExpression)) {
            _tmpCronExpression = null;
          } else {
            _tmpCronExpression = _cursor.getString(_cursorIndexOfCronExpression);
          }
          final LocalDateTime _tmpStartDate;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfStartDate);
          }
          _tmpStartDate = DateTimeFormats.parseDateTime(_tmp);
          final LocalDateTime _tmpEndDate;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfEndDate);
          }
          _tmpEndDate = DateTimeFormats.parseDateTime(_tmp_1);
          _item = new ChecklistSchedule(_tmpKey,_tmpChecklistKey,_tmpCronExpression,_tmpStartDate,_tmpEndDate);
          final LocalDateTime _tmpCreatedDate;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_2);
          _item.setCreatedDate(_tmpCreatedDate);
          final LocalDateTime _tmpUpdatedDate;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_3);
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
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_4 != 0;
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
  public void insert(final ChecklistSchedule item) {
    // A single insert also uses the OR REPLACE adapter, so inserting an entity whose key already
    // exists overwrites the stored row. The statement runs inside whatever DaoSupport.write does
    // with the database.
    DaoSupport.write(__db, () -> __insertionAdapterOfChecklistSchedule.insert(item));
  }

  @Override
  public void update(final ChecklistSchedule item) {
    // Runs the UPDATE once for this entity through DaoSupport.write. When no stored row has this
    // key, the statement matches nothing and no row changes.
    DaoSupport.write(__db, () -> __updateAdapterOfChecklistSchedule.handle(item));
  }

  @Override
  public void delete(final List<? extends ChecklistSchedule> item) {
    // handleMultiple binds and runs the DELETE once per element with one statement. Elements whose
    // key is not stored are skipped without error, and an empty list deletes nothing.
    DaoSupport.write(__db, () -> __deletionAdapterOfChecklistSchedule.handleMultiple(item));
  }
}
