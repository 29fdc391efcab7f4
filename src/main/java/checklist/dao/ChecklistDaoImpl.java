/*
 * Maps Checklist entities to rows of the `checklists` SQLite table through Room, and maps rows
 * back to entities. The constructor builds four statement adapters on one RoomDatabase, and
 * insert, insertAll, update and delete pass entities to them. Each adapter's bind writes the
 * entity's fields into numbered placeholders in the same order as the column list in its SQL. Each
 * read method binds its arguments into a pooled query, opens a transaction, looks up column
 * positions once, then turns each cursor row into a Checklist. Flags are stored as 0/1 integers,
 * nullable flags as NULL, and dates as strings that DateTimeFormats produces and parses.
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

import com.bridabex.checklist.persistence.database.entity.Checklist;

import java.util.ArrayList;
import java.util.Collections;
import org.threeten.bp.LocalDateTime;
import java.util.List;

import app.checklist.sync.DateTimeFormats;
import com.bridabex.goops.database.DaoSupport;

/**
 * Concrete ChecklistDao that does every read and write against the one RoomDatabase given to its
 * constructor. It keeps no other state and never caches rows, so each call sees what is currently
 * in the table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChecklistDaoImpl extends ChecklistDao {
  // Connection used by every method and by all four adapters. The transactions opened below
  // therefore cover both adapter writes and cursor reads on the same database.
  private final RoomDatabase database;

  // Upsert adapter. With INSERT OR REPLACE, SQLite deletes any stored row that conflicts on a
  // uniqueness constraint and then writes the new one, so saving an entity that collides with a
  // stored row overwrites it instead of throwing. It backs insert and insertAll.
  private final EntityInsertionAdapter<Checklist> insertAdapter;

  // Same statement as insertAdapter but with INSERT OR ABORT. When the row conflicts with a stored
  // one, SQLite throws a constraint exception and undoes that statement rather than replacing
  // anything.
  private final EntityInsertionAdapter<Checklist> insertAbortAdapter;

  // Deletes by the `key` column only. The other fields of the passed entity play no part, so any
  // object that carries the right key removes the row.
  private final EntityDeletionOrUpdateAdapter<Checklist> deleteAdapter;

  // Rewrites all fifteen columns of the row whose `key` matches the entity's key. OR ABORT makes a
  // constraint violation throw instead of silently skipping the row.
  private final EntityDeletionOrUpdateAdapter<Checklist> updateAdapter;

  // Each adapter pairs an SQL string from createQuery with a bind method that fills its
  // placeholders. Placeholders are numbered from 1 and must line up with the column order in the
  // SQL, or values end up in the wrong columns.
  public ChecklistDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Checklist>(database) {
      @Override
      public String createQuery() {
        // Fifteen columns and fifteen placeholders. If a column is added here, bind must gain a
        // matching index in both insert adapters and in the update adapter.
        return "INSERT OR REPLACE INTO `checklists` (`key`,`name`,`assignee`,`manager`,`categoryKey`,`isEnabled`,`isPerEmployee`,`isGoTemp`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Checklist value) {
        // Each String column follows this null check because bindString does not accept a null
        // value. A null field is bound with bindNull instead.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAssignee() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAssignee());
        }
        if (value.getManager() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getManager());
        }
        if (value.getCategoryKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryKey());
        }
        final int _tmp;
        // isEnabled is a primitive boolean, so it is always stored as 1 or 0 and never as NULL;
        // for example, true binds 1.
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final Integer _tmp_1;
        // isPerEmployee is a nullable Boolean with three states: null stays NULL, true becomes 1
        // and false becomes 0. Keeping NULL apart from 0 matters because getLocationChecklists
        // matches only isPerEmployee=1.
        if (value.isPerEmployee() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isPerEmployee() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Integer _tmp_2;
        // isGoTemp uses the same three-way mapping: null to NULL, true to 1, false to 0.
        if (value.isGoTemp() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isGoTemp() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        // Dates are stored as the text returned by DateTimeFormats.formatDateTime, and a null
        // result is bound as NULL. The read methods turn that text back into dates with
        // parseDateTime, so the two functions must agree on one format.
        final String _tmp_3 = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final String _tmp_4 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocationId());
        }
        final int _tmp_5;
        // isRemoved, like isEnabled, is primitive and always stored as 1 or 0.
        // getLocationChecklists leaves out rows where it is 1.
        _tmp_5 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        // mappedVersion is a nullable Integer. Null is kept as NULL; otherwise the int is widened
        // to a long for bindLong.
        if (value.getMappedVersion() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getMappedVersion());
        }
        // syncState is a primitive int, so it is always bound and has no null case.
        stmt.bindLong(15, value.getSyncState());
      }
    };
    // Same as insertAdapter apart from the conflict clause. Its bind must match the first
    // adapter's index for index, because the column list in its SQL is identical.
    this.insertAbortAdapter = new EntityInsertionAdapter<Checklist>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `checklists` (`key`,`name`,`assignee`,`manager`,`categoryKey`,`isEnabled`,`isPerEmployee`,`isGoTemp`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Checklist value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAssignee() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAssignee());
        }
        if (value.getManager() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getManager());
        }
        if (value.getCategoryKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryKey());
        }
        final int _tmp;
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final Integer _tmp_1;
        if (value.isPerEmployee() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isPerEmployee() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isGoTemp() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isGoTemp() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        final String _tmp_3 = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final String _tmp_4 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocationId());
        }
        final int _tmp_5;
        _tmp_5 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getMappedVersion());
        }
        stmt.bindLong(15, value.getSyncState());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Checklist>(database) {
      @Override
      public String createQuery() {
        // One placeholder, which is filled from the entity's key.
        return "DELETE FROM `checklists` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Checklist value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Checklist>(database) {
      @Override
      public String createQuery() {
        // Sixteen placeholders: 1 to 15 set every column, and 16 is the WHERE key. Both 1 and 16
        // come from the same getKey, so the key column is rewritten with its own value and this
        // statement cannot change a row's key.
        return "UPDATE OR ABORT `checklists` SET `key` = ?,`name` = ?,`assignee` = ?,`manager` = ?,`categoryKey` = ?,`isEnabled` = ?,`isPerEmployee` = ?,`isGoTemp` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Checklist value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAssignee() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAssignee());
        }
        if (value.getManager() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getManager());
        }
        if (value.getCategoryKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryKey());
        }
        final int _tmp;
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final Integer _tmp_1;
        if (value.isPerEmployee() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isPerEmployee() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isGoTemp() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isGoTemp() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        final String _tmp_3 = DateTimeFormats.formatDateTime(value.getCreatedDate());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final String _tmp_4 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocationId());
        }
        final int _tmp_5;
        _tmp_5 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getMappedVersion());
        }
        stmt.bindLong(15, value.getSyncState());
        // The WHERE value is bound last, at index 16, after all SET values. It has to stay at the
        // index of the final placeholder in the SQL.
        if (value.getKey() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getKey());
        }
      }
    };
  }

  // Tells Room that this DAO needs no type-converter classes. Dates and flags are converted inline
  // by the bind methods and the cursor-mapping code instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Checklist findByKey(final String key, final String locationId) {
    final String _sql = "SELECT * FROM checklists WHERE `key` = ? AND locationId = ? ";
    // Takes a query object sized for two arguments from Room's shared pool. It must be handed back
    // through release in the finally below, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // Room's guard that throws when this blocking read is called inside a suspending transaction
    // it cannot share, instead of letting the call block.
    database.assertNotSuspendingTransaction();
    // The read runs in a transaction so that the column lookup and every row read see one
    // consistent state of the table. If a caller's transaction is already open, this one nests
    // inside it.
    database.beginTransaction();
    try {
      // The false argument asks for a plain cursor rather than a copied one, and the null means no
      // cancellation signal is used.
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        // Column positions are looked up once by name, before any row is read, and the lookup
        // throws if the result lacks a column. Rows are then read by position, so the order of
        // columns in the table does not matter.
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfAssignee = CursorUtil.getColumnIndexOrThrow(_cursor, "assignee");
        final int _cursorIndexOfManager = CursorUtil.getColumnIndexOrThrow(_cursor, "manager");
        final int _cursorIndexOfCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryKey");
        final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
        final int _cursorIndexOfIsPerEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "isPerEmployee");
        final int _cursorIndexOfIsGoTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoTemp");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final Checklist _result;
        // Only the first row is read. If several rows share the same key and location, the others
        // are ignored.
        if (_cursor.moveToFirst()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpAssignee;
          if (_cursor.isNull(_cursorIndexOfAssignee)) {
            _tmpAssignee = null;
          } else {
            _tmpAssignee = _cursor.getString(_cursorIndexOfAssignee);
          }
          final String _tmpManager;
          if (_cursor.isNull(_cursorIndexOfManager)) {
            _tmpManager = null;
          } else {
            _tmpManager = _cursor.getString(_cursorIndexOfManager);
          }
          final String _tmpCategoryKey;
          if (_cursor.isNull(_cursorIndexOfCategoryKey)) {
            _tmpCategoryKey = null;
          } else {
            _tmpCategoryKey = _cursor.getString(_cursorIndexOfCategoryKey);
          }
          final boolean _tmpIsEnabled;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
          // Any nonzero stored integer reads as true, so a stored 2 still gives isEnabled true.
          _tmpIsEnabled = _tmp != 0;
          final Boolean _tmpIsPerEmployee;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsPerEmployee)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPerEmployee);
          }
          // A NULL column gives a null Boolean, not false, which keeps the three states that bind
          // writes.
          if (_tmp_1 == null) {
            _tmpIsPerEmployee = null;
          } else {
            _tmpIsPerEmployee = _tmp_1 != 0;
          }
          final Boolean _tmpIsGoTemp;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsGoTemp)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsGoTemp);
          }
          if (_tmp_2 == null) {
            _tmpIsGoTemp = null;
          } else {
            _tmpIsGoTemp = _tmp_2 != 0;
          }
          // The constructor takes the first eight columns. The remaining seven are applied through
          // setters below, and each must be set before the result is returned.
          _result = new Checklist(_tmpKey,_tmpName,_tmpAssignee,_tmpManager,_tmpCategoryKey,_tmpIsEnabled,_tmpIsPerEmployee,_tmpIsGoTemp);
          final LocalDateTime _tmpCreatedDate;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          // parseDateTime receives null when the column is NULL, so whatever it returns for null
          // becomes the entity's created date.
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_3);
          _result.setCreatedDate(_tmpCreatedDate);
          final LocalDateTime _tmpUpdatedDate;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_4);
          _result.setUpdatedDate(_tmpUpdatedDate);
          final String _tmpCreatedBy;
          if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
          }
          _result.setCreatedBy(_tmpCreatedBy);
          final String _tmpLocationId;
          if (_cursor.isNull(_cursorIndexOfLocationId)) {
            _tmpLocationId = null;
          } else {
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
          }
          _result.setLocationId(_tmpLocationId);
          final boolean _tmpIsRemoved;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_5 != 0;
          _result.setRemoved(_tmpIsRemoved);
          final Integer _tmpMappedVersion;
          if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
            _tmpMappedVersion = null;
          } else {
            _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
          }
          _result.setMappedVersion(_tmpMappedVersion);
          final int _tmpSyncState;
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _result.setSyncState(_tmpSyncState);
        } else {
          _result = null;
        }
        // Commits the read transaction. If mapping threw earlier, this line is skipped and
        // endTransaction rolls back instead, which for a read only ends the transaction.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled query released before endTransaction runs, because
        // this inner finally sits inside the try whose finally ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Checklist> getAllByLocation(final String locationId) {
    final String _sql = "SELECT * FROM checklists WHERE `locationId` = ?";
    // Pooled query with room for one argument, which the finally below releases.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    database.assertNotSuspendingTransaction();
    // Wraps the multi-row read in a transaction so that all rows come from one consistent state of
    // the table.
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfAssignee = CursorUtil.getColumnIndexOrThrow(_cursor, "assignee");
        final int _cursorIndexOfManager = CursorUtil.getColumnIndexOrThrow(_cursor, "manager");
        final int _cursorIndexOfCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryKey");
        final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
        final int _cursorIndexOfIsPerEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "isPerEmployee");
        final int _cursorIndexOfIsGoTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoTemp");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        // getCount sizes the list to the number of result rows, so adding items never has to grow
        // it.
        final List<Checklist> _result = new ArrayList<Checklist>(_cursor.getCount());
        // The cursor starts before the first row, so moveToNext visits each row exactly once and
        // the loop is skipped entirely when there are no rows.
        while(_cursor.moveToNext()) {
          final Checklist _item;
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpAssignee;
          if (_cursor.isNull(_cursorIndexOfAssignee)) {
            _tmpAssignee = null;
          } else {
            _tmpAssignee = _cursor.getString(_cursorIndexOfAssignee);
          }
          final String _tmpManager;
          if (_cursor.isNull(_cursorIndexOfManager)) {
            _tmpManager = null;
          } else {
            _tmpManager = _cursor.getString(_cursorIndexOfManager);
          }
          final String _tmpCategoryKey;
          if (_cursor.isNull(_cursorIndexOfCategoryKey)) {
            _tmpCategoryKey = null;
          } else {
            _tmpCategoryKey = _cursor.getString(_cursorIndexOfCategoryKey);
          }
          final boolean _tmpIsEnabled;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
          _tmpIsEnabled = _tmp != 0;
          final Boolean _tmpIsPerEmployee;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsPerEmployee)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPerEmployee);
          }
          if (_tmp_1 == null) {
            _tmpIsPerEmployee = null;
          } else {
            _tmpIsPerEmployee = _tmp_1 != 0;
          }
          final Boolean _tmpIsGoTemp;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsGoTemp)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsGoTemp);
          }
          if (_tmp_2 == null) {
            _tmpIsGoTemp = null;
          } else {
            _tmpIsGoTemp = _tmp_2 != 0;
          }
          // Built the same way as in findByKey: eight columns through the constructor, then the
          // rest through setters.
          _item = new Checklist(_tmpKey,_tmpName,_tmpAssignee,_tmpManager,_tmpCategoryKey,_tmpIsEnabled,_tmpIsPerEmployee,_tmpIsGoTemp);
          final LocalDateTime _tmpCreatedDate;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          // A NULL date column passes null into parseDateTime, just as in findByKey.
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_3);
          _item.setCreatedDate(_tmpCreatedDate);
          final LocalDateTime _tmpUpdatedDate;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_4);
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
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_5 != 0;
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
          // The item is added only after all of its setters have run, so the list never holds a
          // partly filled Checklist.
          _result.add(_item);
        }
        // Commits only after every row has been mapped; an exception partway through discards the
        // whole list.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int countByLocation(final String locationId) {
    final String _sql = "SELECT Count(*) FROM checklists WHERE `locationId` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _result;
        if (_cursor.moveToFirst()) {
          // Column 0 is the only column in this result: the count itself.
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        // Commits the read before the count is returned. The finally blocks still close the cursor
        // and end the transaction on the way out.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Checklist> getLocationChecklists(final String locationId) {
    final String _sql = "SELECT * FROM  checklists WHERE isPerEmployee=1 AND isEnabled=1 AND isRemoved =0 AND locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    database.assertNotSuspendingTransaction();
    // Same transaction pattern as the other reads: begin, map, mark successful, then end the
    // transaction in finally.
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfAssignee = CursorUtil.getColumnIndexOrThrow(_cursor, "assignee");
        final int _cursorIndexOfManager = CursorUtil.getColumnIndexOrThrow(_cursor, "manager");
        final int _cursorIndexOfCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryKey");
        final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
        final int _cursorIndexOfIsPerEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "isPerEmployee");
        final int _cursorIndexOfIsGoTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoTemp");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        // Each returned item satisfies the WHERE clause, so its isEnabled is true, its isRemoved
        // is false and its isPerEmployee is Boolean.TRUE.
        final List<Checklist> _result = new ArrayList<Checklist>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Checklist _item;
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpAssignee;
          if (_cursor.isNull(_cursorIndexOfAssignee)) {
            _tmpAssignee = null;
          } else {
            _tmpAssignee = _cursor.getString(_cursorIndexOfAssignee);
          }
          final String _tmpManager;
          if (_cursor.isNull(_cursorIndexOfManager)) {
            _tmpManager = null;
          } else {
            _tmpManager = _cursor.getString(_cursorIndexOfManager);
          }
          final String _tmpCategoryKey;
          if (_cursor.isNull(_cursorIndexOfCategoryKey)) {
            _tmpCategoryKey = null;
          } else {
            _tmpCategoryKey = _cursor.getString(_cursorIndexOfCategoryKey);
          }
          final boolean _tmpIsEnabled;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
          _tmpIsEnabled = _tmp != 0;
          final Boolean _tmpIsPerEmployee;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsPerEmployee)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPerEmployee);
          }
          if (_tmp_1 == null) {
            _tmpIsPerEmployee = null;
          } else {
            _tmpIsPerEmployee = _tmp_1 != 0;
          }
          final Boolean _tmpIsGoTemp;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsGoTemp)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsGoTemp);
          }
          if (_tmp_2 == null) {
            _tmpIsGoTemp = null;
          } else {
            _tmpIsGoTemp = _tmp_2 != 0;
          }
          // Rows are mapped the same way as in getAllByLocation, so any change to the column
          // mapping has to be made in all three read methods.
          _item = new Checklist(_tmpKey,_tmpName,_tmpAssignee,_tmpManager,_tmpCategoryKey,_tmpIsEnabled,_tmpIsPerEmployee,_tmpIsGoTemp);
          final LocalDateTime _tmpCreatedDate;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_3);
          _item.setCreatedDate(_tmpCreatedDate);
          final LocalDateTime _tmpUpdatedDate;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_4);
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
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_5 != 0;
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
        // Commits after the loop. An empty match still commits and returns an empty list.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends Checklist> checklists) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(checklists);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final Checklist item) {
    DaoSupport.write(database, () -> insertAdapter.insert(item));
  }

  @Override
  public void update(final Checklist item) {
    DaoSupport.write(database, () -> updateAdapter.handle(item));
  }

  @Override
  public void delete(final List<? extends Checklist> item) {
    DaoSupport.write(database, () -> deleteAdapter.handleMultiple(item));
  }
}
