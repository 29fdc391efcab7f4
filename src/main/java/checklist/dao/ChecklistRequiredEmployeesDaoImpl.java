/*
 * Maps ChecklistRequiredEmployees objects to and from rows of the checklistRequiredEmployees
 * SQLite table using Room statement adapters and cursors. The constructor builds every shared
 * write statement once against the given RoomDatabase, and the entity write methods bind an
 * entity's twelve columns, or only its key for deletes, into one of them. The read methods bind
 * their arguments into a pooled RoomSQLiteQuery, run it inside a database transaction, and rebuild
 * each row field by field, turning stored date-time text back into LocalDateTime through
 * DateTimeFormats. observeByChecklistStoreAndDate hands back LiveData that reruns its query when
 * the table changes, and updateSyncState moves the rows of one location from one sync state to
 * another.
 */
package checklist.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.checklist.sync.DateTimeFormats;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.bridabex.checklist.persistence.database.entity.ChecklistRequiredEmployees;

import org.threeten.bp.LocalDateTime;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bridabex.goops.database.DaoSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChecklistRequiredEmployeesDaoImpl extends ChecklistRequiredEmployeesDao {
  // Database every statement, query and transaction in this class runs against; the adapters and
  // the prepared statement are all bound to it in the constructor.
  private final RoomDatabase __db;

  // Insert adapter using INSERT OR REPLACE, so a row that conflicts with an existing one on a
  // uniqueness constraint replaces that row instead of failing; insert and insertAll both write
  // through it.
  private final EntityInsertionAdapter<ChecklistRequiredEmployees> __insertionAdapterOfChecklistRequiredEmployees;

  // Insert adapter with the same column list and binding as the replacing one, but INSERT OR
  // ABORT, so a constraint conflict fails the statement instead of overwriting the stored row.
  private final EntityInsertionAdapter<ChecklistRequiredEmployees> __insertionAdapterOfChecklistRequiredEmployees_1;

  // Delete adapter that matches rows by the key column alone; the other fields of the passed
  // entity play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<ChecklistRequiredEmployees> __deletionAdapterOfChecklistRequiredEmployees;

  // Update adapter that rewrites all twelve columns of the row whose key equals the entity's key.
  private final EntityDeletionOrUpdateAdapter<ChecklistRequiredEmployees> __updateAdapterOfChecklistRequiredEmployees;

  // Reusable compiled statement for updateSyncState; it is acquired and released around each call
  // so the compiled form can be shared between calls.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncState;

  // Builds each adapter and the prepared statement once; their SQL text is returned from
  // createQuery and compiled on first use, and the bind methods decide how each entity field lands
  // in each numbered placeholder.
  public ChecklistRequiredEmployeesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The twelve placeholders follow the column list in the SQL text, so the bind positions below
    // must stay in the same order as that list; adding or moving a column means changing both
    // together.
    this.__insertionAdapterOfChecklistRequiredEmployees = new EntityInsertionAdapter<ChecklistRequiredEmployees>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `checklistRequiredEmployees` (`key`,`employeeKey`,`checklistKey`,`executionDate`,`employeeKeyDash`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Nullable text fields are bound as SQL NULL rather than as a string so the read methods,
      // which check isNull first, hand back a Java null again.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChecklistRequiredEmployees value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getEmployeeKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmployeeKey());
        }
        if (value.getChecklistKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChecklistKey());
        }
        // Date-time fields are stored as text produced by DateTimeFormats.formatDateTime; if that
        // returns null the column gets SQL NULL, and the read methods pass that null back into
        // parseDateTime.
        final String _tmp = DateTimeFormats.formatDateTime(value.getExecutionDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getEmployeeKeyDash() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmployeeKeyDash());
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
        // The boolean is stored as an integer, true as 1 and false as 0; the read methods treat
        // any non-zero value as true.
        final int _tmp_3 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        // mappedVersion is a nullable Integer, so it keeps SQL NULL, while syncState below is
        // bound with bindLong straight from the getter with no null branch.
        if (value.getMappedVersion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMappedVersion());
        }
        stmt.bindLong(12, value.getSyncState());
      }
    };
    // Same twelve bindings as the replacing adapter; only the conflict clause in the SQL differs,
    // so any change to the column list has to be made in both.
    this.__insertionAdapterOfChecklistRequiredEmployees_1 = new EntityInsertionAdapter<ChecklistRequiredEmployees>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `checklistRequiredEmployees` (`key`,`employeeKey`,`checklistKey`,`executionDate`,`employeeKeyDash`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChecklistRequiredEmployees value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getEmployeeKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmployeeKey());
        }
        if (value.getChecklistKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChecklistKey());
        }
        final String _tmp = DateTimeFormats.formatDateTime(value.getExecutionDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getEmployeeKeyDash() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmployeeKeyDash());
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
    // Only placeholder 1 is bound, from getKey; a null key binds NULL, and since NULL = NULL is
    // not true in SQL, such an entity deletes no row.
    this.__deletionAdapterOfChecklistRequiredEmployees = new EntityDeletionOrUpdateAdapter<ChecklistRequiredEmployees>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `checklistRequiredEmployees` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChecklistRequiredEmployees value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    // Placeholders 1 to 12 carry the new column values and placeholder 13 the key used in WHERE;
    // because both come from getKey, the key column is written back with its current value and the
    // row is found by that same key.
    this.__updateAdapterOfChecklistRequiredEmployees = new EntityDeletionOrUpdateAdapter<ChecklistRequiredEmployees>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `checklistRequiredEmployees` SET `key` = ?,`employeeKey` = ?,`checklistKey` = ?,`executionDate` = ?,`employeeKeyDash` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChecklistRequiredEmployees value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getEmployeeKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmployeeKey());
        }
        if (value.getChecklistKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChecklistKey());
        }
        final String _tmp = DateTimeFormats.formatDateTime(value.getExecutionDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getEmployeeKeyDash() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmployeeKeyDash());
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
        // Position 13 feeds the WHERE clause; if the key is null it binds NULL and the WHERE
        // matches nothing, so no row is changed.
        if (value.getKey() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getKey());
        }
      }
    };
    // The SET value is the first placeholder and the WHERE sync state the second, which is why
    // updateSyncState binds toState before fromState.
    this.__preparedStmtOfUpdateSyncState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE checklistRequiredEmployees set syncState = ? WHERE syncState = ? AND locationId = ?";
        return _query;
      }
    };
  }

  // Returns an immutable empty list from java.util.Collections; nothing in this class reads it.
  public static List<Class<?>> emptyClassList() {
    return java.util.Collections.emptyList();
  }

  // Returns every row whose syncState equals state and whose locationId equals locationId. A null
  // locationId binds SQL NULL, and the = comparison with NULL is never true, so that call returns
  // an empty list rather than the rows with no location.
  @Override
  public List<ChecklistRequiredEmployees> findBySyncState(final int state, final String locationId) {
    final String _sql = "SELECT * FROM checklistRequiredEmployees WHERE syncState=? AND  locationId = ?";
    // The 2 is the number of placeholders in the SQL; acquire takes a pooled query object sized
    // for that many arguments, which must be handed back with release once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, state);
    _argIndex = 2;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // Room throws here if the call is made from inside a suspending transaction, since this
    // blocking read would not run on that transaction's connection.
    __db.assertNotSuspendingTransaction();
    // Reading inside a transaction keeps the row set consistent for the whole cursor walk;
    // setTransactionSuccessful only runs after all rows are built, so an exception while mapping
    // ends the transaction without marking it successful.
    __db.beginTransaction();
    try {
      // The false argument asks DBUtil.query not to copy the cursor; the null means no
      // cancellation signal is passed.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up once by name before the loop; getColumnIndexOrThrow
        // throws if the table lacks one of these columns, so a renamed column fails here rather
        // than reading the wrong data.
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfEmployeeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKey");
        final int _cursorIndexOfChecklistKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistKey");
        final int _cursorIndexOfExecutionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "executionDate");
        final int _cursorIndexOfEmployeeKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKeyDash");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        // getCount sizes the list up front to the number of matching rows, so adding them does not
        // resize the backing array.
        final List<ChecklistRequiredEmployees> _result = new ArrayList<ChecklistRequiredEmployees>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ChecklistRequiredEmployees _item;
          final String _tmpKey;
          // isNull is checked before getString so that a SQL NULL becomes a Java null; each
          // nullable column below repeats this pattern.
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpEmployeeKey;
          if (_cursor.isNull(_cursorIndexOfEmployeeKey)) {
            _tmpEmployeeKey = null;
          } else {
            _tmpEmployeeKey = _cursor.getString(_cursorIndexOfEmployeeKey);
          }
          final String _tmpChecklistKey;
          if (_cursor.isNull(_cursorIndexOfChecklistKey)) {
            _tmpChecklistKey = null;
          } else {
            _tmpChecklistKey = _cursor.getString(_cursorIndexOfChecklistKey);
          }
          final LocalDateTime _tmpExecutionDate;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfExecutionDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfExecutionDate);
          }
          // The stored text goes back through DateTimeFormats.parseDateTime, the counterpart of
          // the formatDateTime call used when binding, so a value written by this class reads back
          // through the same pair.
          _tmpExecutionDate = DateTimeFormats.parseDateTime(_tmp);
          final String _tmpEmployeeKeyDash;
          if (_cursor.isNull(_cursorIndexOfEmployeeKeyDash)) {
            _tmpEmployeeKeyDash = null;
          } else {
            _tmpEmployeeKeyDash = _cursor.getString(_cursorIndexOfEmployeeKeyDash);
          }
          // Five columns go through the constructor and the remaining seven are applied with
          // setters after it, so this order follows the entity's constructor signature.
          _item = new ChecklistRequiredEmployees(_tmpKey,_tmpEmployeeKey,_tmpChecklistKey,_tmpExecutionDate,_tmpEmployeeKeyDash);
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
          // isRemoved is read with getInt and only compared with zero; 1 maps to true, 0 to false,
          // and any other non-zero number also to true.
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
        // Marked successful only after the last row is mapped; endTransaction in the outer finally
        // then commits, or rolls back if an exception skipped this line.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled query released even when mapping throws; the
        // transaction is ended afterwards in the outer finally, so cleanup runs innermost first.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the rows whose key is in keys, in whatever order SQLite yields them, not the order of
  // the list; a key with no row is simply absent from the result. keys itself must be non-null,
  // since size is called on it.
  @Override
  public List<ChecklistRequiredEmployees> findByKeys(final List<String> keys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built at run time because the number of keys is only known per call;
    // appendPlaceholders writes one question mark per key, separated by commas, so three keys give
    // IN(?,?,?).
    _stringBuilder.append("SELECT * FROM checklistRequiredEmployees WHERE `key` IN(");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys because this query has no fixed placeholders
    // besides the IN list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in list order starting at position 1, matching the placeholders one to one; a
    // null entry binds NULL and matches no row, and a repeated key just repeats a placeholder
    // without duplicating result rows.
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfEmployeeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKey");
        final int _cursorIndexOfChecklistKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistKey");
        final int _cursorIndexOfExecutionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "executionDate");
        final int _cursorIndexOfEmployeeKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKeyDash");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final List<ChecklistRequiredEmployees> _result = new ArrayList<ChecklistRequiredEmployees>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ChecklistRequiredEmployees _item_1;
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpEmployeeKey;
          if (_cursor.isNull(_cursorIndexOfEmployeeKey)) {
            _tmpEmployeeKey = null;
          } else {
            _tmpEmployeeKey = _cursor.getString(_cursorIndexOfEmployeeKey);
          }
          final String _tmpChecklistKey;
          if (_cursor.isNull(_cursorIndexOfChecklistKey)) {
            _tmpChecklistKey = null;
          } else {
            _tmpChecklistKey = _cursor.getString(_cursorIndexOfChecklistKey);
          }
          final LocalDateTime _tmpExecutionDate;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfExecutionDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfExecutionDate);
          }
          _tmpExecutionDate = DateTimeFormats.parseDateTime(_tmp);
          final String _tmpEmployeeKeyDash;
          if (_cursor.isNull(_cursorIndexOfEmployeeKeyDash)) {
            _tmpEmployeeKeyDash = null;
          } else {
            _tmpEmployeeKeyDash = _cursor.getString(_cursorIndexOfEmployeeKeyDash);
          }
          _item_1 = new ChecklistRequiredEmployees(_tmpKey,_tmpEmployeeKey,_tmpChecklistKey,_tmpExecutionDate,_tmpEmployeeKeyDash);
          final LocalDateTime _tmpCreatedDate;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_1);
          _item_1.setCreatedDate(_tmpCreatedDate);
          final LocalDateTime _tmpUpdatedDate;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_2);
          _item_1.setUpdatedDate(_tmpUpdatedDate);
          final String _tmpCreatedBy;
          if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
          }
          _item_1.setCreatedBy(_tmpCreatedBy);
          final String _tmpLocationId;
          if (_cursor.isNull(_cursorIndexOfLocationId)) {
            _tmpLocationId = null;
          } else {
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
          }
          _item_1.setLocationId(_tmpLocationId);
          final boolean _tmpIsRemoved;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_3 != 0;
          _item_1.setRemoved(_tmpIsRemoved);
          final Integer _tmpMappedVersion;
          if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
            _tmpMappedVersion = null;
          } else {
            _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
          }
          _item_1.setMappedVersion(_tmpMappedVersion);
          final int _tmpSyncState;
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _item_1.setSyncState(_tmpSyncState);
          _result.add(_item_1);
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

  // Returns LiveData of the rows for one checklist and location whose executionDate falls on the
  // same calendar day as date, leaving out rows with isRemoved set. Only the date part is
  // compared, so two rows with different times on the same day both match. A null checklistKey or
  // locationId binds NULL and, since = NULL is never true, yields an empty list.
  @Override
  public LiveData<List<ChecklistRequiredEmployees>> observeByChecklistStoreAndDate(
      final String checklistKey, final String locationId, final LocalDateTime date) {
    // strftime('%Y-%m-%d', ...) cuts both sides down to year, month and day before comparing, so
    // the time of day in either value has no effect; a value strftime cannot read, or a NULL,
    // gives NULL and the row does not match.
    final String _sql = "SELECT * FROM checklistRequiredEmployees WHERE checklistKey = ? AND locationId = ? AND strftime('%Y-%m-%d', executionDate) = strftime('%Y-%m-%d', ?) AND isRemoved = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    _argIndex = 3;
    // The date argument is formatted with the same DateTimeFormats.formatDateTime used for stored
    // rows, so both sides of the strftime comparison are strings of the same format; a null result
    // binds NULL and the query returns no rows.
    final String _tmp = DateTimeFormats.formatDateTime(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The invalidation tracker reruns the Callable whenever the checklistRequiredEmployees table
    // is written and the LiveData is active; true makes each run happen inside a transaction, and
    // the statement bound above is reused for every run.
    return __db.getInvalidationTracker().createLiveData(new String[] {"checklistRequiredEmployees"}, true, new Callable<List<ChecklistRequiredEmployees>>() {
      @Override
      public List<ChecklistRequiredEmployees> call() throws Exception {
        // No assertNotSuspendingTransaction here because the Callable is run by the LiveData
        // machinery rather than by the caller's thread.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfEmployeeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKey");
            final int _cursorIndexOfChecklistKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistKey");
            final int _cursorIndexOfExecutionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "executionDate");
            final int _cursorIndexOfEmployeeKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKeyDash");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
            final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
            final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
            final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
            final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
            final List<ChecklistRequiredEmployees> _result = new ArrayList<ChecklistRequiredEmployees>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ChecklistRequiredEmployees _item;
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
              }
              final String _tmpEmployeeKey;
              if (_cursor.isNull(_cursorIndexOfEmployeeKey)) {
                _tmpEmployeeKey = null;
              } else {
                _tmpEmployeeKey = _cursor.getString(_cursorIndexOfEmployeeKey);
              }
              final String _tmpChecklistKey;
              if (_cursor.isNull(_cursorIndexOfChecklistKey)) {
                _tmpChecklistKey = null;
              } else {
                _tmpChecklistKey = _cursor.getString(_cursorIndexOfChecklistKey);
              }
              final LocalDateTime _tmpExecutionDate;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfExecutionDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfExecutionDate);
              }
              _tmpExecutionDate = DateTimeFormats.parseDateTime(_tmp_1);
              final String _tmpEmployeeKeyDash;
              if (_cursor.isNull(_cursorIndexOfEmployeeKeyDash)) {
                _tmpEmployeeKeyDash = null;
              } else {
                _tmpEmployeeKeyDash = _cursor.getString(_cursorIndexOfEmployeeKeyDash);
              }
              _item = new ChecklistRequiredEmployees(_tmpKey,_tmpEmployeeKey,_tmpChecklistKey,_tmpExecutionDate,_tmpEmployeeKeyDash);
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
            // Only the cursor is closed after each run; the statement stays acquired because later
            // reruns bind nothing new and query it again.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled query is released only when this Callable is garbage-collected, since the
      // LiveData may rerun it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Sets syncState to toState on every row of locationId whose syncState is fromState; with
  // fromState 1, toState 2 and location L, rows of L at state 1 become 2 and rows at other states
  // or locations stay untouched. A null locationId binds NULL and changes no row.
  @Override
  public void updateSyncState(final int fromState, final int toState, final String locationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncState.acquire();
    int _argIndex = 1;
    // toState goes to position 1 because the SQL reads SET syncState = ? before WHERE syncState =
    // ?; swapping these two binds would reverse the direction of the move.
    _stmt.bindLong(_argIndex, toState);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, fromState);
    _argIndex = 3;
    if (locationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locationId);
    }
    // The update runs in its own transaction; the number of changed rows returned by
    // executeUpdateDelete is discarded.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is handed back to the shared holder only after the transaction has ended,
      // whether the update succeeded or threw.
      __preparedStmtOfUpdateSyncState.release(_stmt);
    }
  }

  // Writes all entities through the replacing insert adapter inside one transaction, so either
  // every row is written or, if one insert throws, none are kept; an entity whose key conflicts
  // with a stored row replaces that row.
  @Override
  public void insertAll(final List<? extends ChecklistRequiredEmployees> checklists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChecklistRequiredEmployees.insert(checklists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one entity with INSERT OR REPLACE; the insert runs as the callback passed to
  // DaoSupport.write together with the database.
  @Override
  public void insert(final ChecklistRequiredEmployees item) {
    DaoSupport.write(__db, () -> __insertionAdapterOfChecklistRequiredEmployees.insert(item));
  }

  // Rewrites the row whose key matches the entity's key via the update adapter; if no row has that
  // key nothing is written, and the changed-row count that handle returns is not used.
  @Override
  public void update(final ChecklistRequiredEmployees item) {
    DaoSupport.write(__db, () -> __updateAdapterOfChecklistRequiredEmployees.handle(item));
  }

  // Deletes each entity in the list by its key, using the delete adapter's handleMultiple inside
  // the callback given to DaoSupport.write; entities whose key matches no row are skipped without
  // error.
  @Override
  public void delete(final List<? extends ChecklistRequiredEmployees> item) {
    DaoSupport.write(__db, () -> __deletionAdapterOfChecklistRequiredEmployees.handleMultiple(item));
  }
}
