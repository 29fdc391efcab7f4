/*
 * Keeps employees' off-duty records in the employeeOffDuty table of a Room database and reads them
 * back as EmployeeOffDuty objects. The constructor builds the insert, delete and update adapters
 * and two shared sync-status statements once, and every public method reuses them on the same
 * RoomDatabase. Each write runs inside its own transaction, so a failure rolls back that whole
 * call. Stored offDutyDate values are text produced by DateConverters and are parsed back into
 * LocalDate on read. getOffEmployeesByDate returns LiveData that runs its query again whenever the
 * table is invalidated, while the other reads return a plain list once.
 */
package com.bridabex.goops.database.interfaces;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.convert.DateConverters;

import com.bridabex.goops.database.entity.sync.EmployeeOffDuty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.LocalDate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EmployeeOffDutyDao_Impl extends EmployeeOffDutyDao {
  // Every adapter and shared statement below is bound to this database, and every transaction in
  // this class begins and ends on it.
  private final RoomDatabase __db;

  // Used by the single insert and by insertAll. Under OR REPLACE, a row that breaks a uniqueness
  // constraint replaces the existing row instead of raising an error.
  private final EntityInsertionAdapter<EmployeeOffDuty> __insertionAdapterOfEmployeeOffDuty;

  // Used only by the varargs insert. Under OR ABORT, a conflicting row throws, and because that
  // insert runs in one transaction, none of the batch is kept.
  private final EntityInsertionAdapter<EmployeeOffDuty> __insertionAdapterOfEmployeeOffDuty_1;

  // Matches rows only on employeeKey and offDutyDate, so the entity's key and other fields have no
  // effect on which row is deleted.
  private final EntityDeletionOrUpdateAdapter<EmployeeOffDuty> __deletionAdapterOfEmployeeOffDuty;

  // Rewrites all seven columns of the row found by employeeKey and offDutyDate.
  private final EntityDeletionOrUpdateAdapter<EmployeeOffDuty> __updateAdapterOfEmployeeOffDuty;

  // Moves every row of one store from one syncStatus to another in a single statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Same status move as the statement above, but across all stores.
  private final SharedSQLiteStatement __preparedStmtOfUpdateEmployeeSyncStatus;

  // Each adapter and statement is built once here and reused on every later call, so no SQL string
  // is rebuilt per call.
  public EmployeeOffDutyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmployeeOffDuty = new EntityInsertionAdapter<EmployeeOffDuty>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `employeeOffDuty` (`key`,`employeeKey`,`offDutyDate`,`storeNumber`,`createdDateLong`,`updatedDateLong`,`syncStatus`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmployeeOffDuty value) {
        // Positions must follow the column order in createQuery: key 1, employeeKey 2, offDutyDate
        // 3, storeNumber 4, createdDateLong 5, updatedDateLong 6, syncStatus 7. Reordering either
        // side writes values into the wrong columns.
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
        // The date is stored as the text that formatLocalDate returns. If that call returns null,
        // the column is written as NULL.
        final String _tmp = DateConverters.INSTANCE.formatLocalDate(value.getOffDutyDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getStoreNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStoreNumber());
        }
        if (value.getCreatedDateLong() == null) {
          stmt.bindNull(5);
        } else {
          // The null check above is what lets the boxed Long unbox here without a
          // NullPointerException.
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
    // Binds exactly like the REPLACE adapter. Only the conflict clause in the SQL differs.
    this.__insertionAdapterOfEmployeeOffDuty_1 = new EntityInsertionAdapter<EmployeeOffDuty>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `employeeOffDuty` (`key`,`employeeKey`,`offDutyDate`,`storeNumber`,`createdDateLong`,`updatedDateLong`,`syncStatus`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmployeeOffDuty value) {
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
        final String _tmp = DateConverters.INSTANCE.formatLocalDate(value.getOffDutyDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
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
    this.__deletionAdapterOfEmployeeOffDuty = new EntityDeletionOrUpdateAdapter<EmployeeOffDuty>(__db) {
      @Override
      public String createQuery() {
        // In SQL a comparison with NULL is never true, so an entity whose employeeKey or formatted
        // date is null deletes no row.
        return "DELETE FROM `employeeOffDuty` WHERE `employeeKey` = ? AND `offDutyDate` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmployeeOffDuty value) {
        // Positions 1 and 2 must follow the WHERE order: employeeKey first, then the formatted
        // date.
        if (value.getEmployeeKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmployeeKey());
        }
        final String _tmp = DateConverters.INSTANCE.formatLocalDate(value.getOffDutyDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__updateAdapterOfEmployeeOffDuty = new EntityDeletionOrUpdateAdapter<EmployeeOffDuty>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 7 carry the new values, and 8 and 9 repeat employeeKey and offDutyDate
        // from the same entity to find the row. An entity with a changed employeeKey or date is
        // therefore looked up by the new values and misses the old row.
        return "UPDATE OR ABORT `employeeOffDuty` SET `key` = ?,`employeeKey` = ?,`offDutyDate` = ?,`storeNumber` = ?,`createdDateLong` = ?,`updatedDateLong` = ?,`syncStatus` = ? WHERE `employeeKey` = ? AND `offDutyDate` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmployeeOffDuty value) {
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
        final String _tmp = DateConverters.INSTANCE.formatLocalDate(value.getOffDutyDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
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
        // Example: an entity with employeeKey "E1" updates the row whose employeeKey is "E1" and
        // whose offDutyDate equals the entity's formatted date.
        if (value.getEmployeeKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmployeeKey());
        }
        final String _tmp_1 = DateConverters.INSTANCE.formatLocalDate(value.getOffDutyDate());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Position 1 is the new status, 2 is the status being replaced, and 3 is the store number.
        final String _query = "UPDATE `employeeOffDuty` set syncStatus = ? WHERE syncStatus = ? AND storeNumber = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEmployeeSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Position 1 is the new status and 2 is the status being replaced. Rows with a NULL
        // syncStatus are never matched.
        final String _query = "UPDATE `employeeOffDuty` set syncStatus = ? WHERE syncStatus = ?";
        return _query;
      }
    };
  }

  // Returns an empty list, because date conversion in this class goes through
  // DateConverters.INSTANCE directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final EmployeeOffDuty employeeOffDuty) {
    // Throws when called from inside a suspending Room transaction, where this blocking call must
    // not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // change back.
      __insertionAdapterOfEmployeeOffDuty.insert(employeeOffDuty);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final EmployeeOffDuty... employeeOffDuties) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array goes through the ABORT adapter in one transaction. One conflicting element
      // throws, and none of the elements are kept.
      __insertionAdapterOfEmployeeOffDuty_1.insert(employeeOffDuties);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends EmployeeOffDuty> offDuties) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is written row by row with REPLACE inside one transaction, so it is applied
      // completely or not at all.
      __insertionAdapterOfEmployeeOffDuty.insert(offDuties);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EmployeeOffDuty offDuty) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows from handle is discarded, so deleting an entity that matches
      // nothing is not an error.
      __deletionAdapterOfEmployeeOffDuty.handle(offDuty);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EmployeeOffDuty offDuty) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is discarded, so an entity that finds no row changes nothing and
      // does not fail.
      __updateAdapterOfEmployeeOffDuty.handle(offDuty);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final int oldStatus, final int status, final String storeNumber) {
    __db.assertNotSuspendingTransaction();
    // acquire lends out the shared compiled statement. The release in the finally block hands it
    // back, so the next call can reuse it even after an exception.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // The parameters are bound out of declaration order. Example: update(0, 1, "12") sets
    // syncStatus to 1 on rows of store "12" whose syncStatus is 0.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldStatus);
    _argIndex = 3;
    // A null storeNumber binds NULL, and since storeNumber = NULL is never true, no row changes.
    if (storeNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, storeNumber);
    }
    __db.beginTransaction();
    try {
      // The number of affected rows is ignored. Callers that need it use updateEmployeeSyncStatus.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public int updateEmployeeSyncStatus(final Integer oldStatus, final Integer status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEmployeeSyncStatus.acquire();
    int _argIndex = 1;
    // A null status writes NULL into syncStatus. A null oldStatus matches no rows, so the method
    // then returns 0.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, status);
    }
    _argIndex = 2;
    if (oldStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldStatus);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows changed. Example: three rows with oldStatus give 3, and a
      // second identical call gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEmployeeSyncStatus.release(_stmt);
    }
  }

  @Override
  public List<EmployeeOffDuty> fetchUnsyncedEmployees(final Integer inSync,
      final Integer errorSync) {
    // Returns rows whose syncStatus equals either argument. A null argument matches nothing for
    // its side, and NULL statuses are never returned.
    final String _sql = "SELECT * FROM `employeeOffDuty` WHERE (syncStatus = ? OR syncStatus = ?)";
    // The 2 is the number of bind arguments, which lets Room reuse a pooled query object of that
    // size.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (inSync == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, inSync);
    }
    _argIndex = 2;
    if (errorSync == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, errorSync);
    }
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction, so the whole result is read against one database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Each column index is looked up once, before the loop. A missing column throws
        // IllegalArgumentException instead of reading the wrong field.
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfEmployeeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKey");
        final int _cursorIndexOfOffDutyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offDutyDate");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // Sized by the row count, so the list does not grow while rows are added.
        final List<EmployeeOffDuty> _result = new ArrayList<EmployeeOffDuty>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final EmployeeOffDuty _item;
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
          final LocalDate _tmpOffDutyDate;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfOffDutyDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfOffDutyDate);
          }
          // parseLocalDate receives null when the stored date is NULL. Its result is passed to the
          // constructor as it is.
          _tmpOffDutyDate = DateConverters.INSTANCE.parseLocalDate(_tmp);
          final String _tmpStoreNumber;
          // Only key, employeeKey and date go through the constructor. The remaining four fields
          // are set below through setters.
          _item = new EmployeeOffDuty(_tmpKey,_tmpEmployeeKey,_tmpOffDutyDate);
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item.setStoreNumber(_tmpStoreNumber);
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item.setCreatedDateLong(_tmpCreatedDateLong);
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item.setUpdatedDateLong(_tmpUpdatedDateLong);
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            // syncStatus is read as an int and boxed, so only a NULL column gives a null Integer.
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item.setSyncStatus(_tmpSyncStatus);
          _result.add(_item);
        }
        // The transaction is marked successful only after every row has been mapped. An exception
        // during mapping ends it without that mark.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled query handed back even when mapping throws, so
        // neither is leaked.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EmployeeOffDuty> getAllEmployees() {
    final String _sql = "SELECT * FROM employeeOffDuty";
    // There are no bind arguments, so the pooled query needs zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfEmployeeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKey");
        final int _cursorIndexOfOffDutyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offDutyDate");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final List<EmployeeOffDuty> _result = new ArrayList<EmployeeOffDuty>(_cursor.getCount());
        // Rows are mapped exactly as in fetchUnsyncedEmployees, with NULL columns giving null
        // fields.
        while(_cursor.moveToNext()) {
          final EmployeeOffDuty _item;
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
          final LocalDate _tmpOffDutyDate;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfOffDutyDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfOffDutyDate);
          }
          _tmpOffDutyDate = DateConverters.INSTANCE.parseLocalDate(_tmp);
          final String _tmpStoreNumber;
          _item = new EmployeeOffDuty(_tmpKey,_tmpEmployeeKey,_tmpOffDutyDate);
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item.setStoreNumber(_tmpStoreNumber);
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item.setCreatedDateLong(_tmpCreatedDateLong);
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item.setUpdatedDateLong(_tmpUpdatedDateLong);
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item.setSyncStatus(_tmpSyncStatus);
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
  public void removeEmployeesOffDuty(final String storeNumber, final List<String> employeeIds) {
    __db.assertNotSuspendingTransaction();
    // The IN list needs one placeholder per id, so this statement is assembled on each call and
    // cannot be a shared statement.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The ids are compared with the key column, not with employeeKey.
    _stringBuilder.append("DELETE FROM `employeeOffDuty` WHERE `storeNumber` = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND `key` IN(");
    final int _inputSize = employeeIds.size();
    // Example: three ids give "IN(?,?,?)", with storeNumber at position 1 and the ids at 2 to 4.
    // An empty list gives "IN()", which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh for each call and is not pooled.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (storeNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, storeNumber);
    }
    _argIndex = 2;
    // The ids are bound in list order starting at position 2, after storeNumber. A null id binds
    // NULL and matches no row.
    for (String _item : employeeIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<EmployeeOffDuty>> getOffEmployeesByDate(final String storeNumber,
      final LocalDate date) {
    // date() on both sides compares only the calendar day, so stored text that carries more than a
    // date still matches. A NULL date or store number matches nothing.
    final String _sql = "SELECT * FROM `employeeOffDuty` WHERE date(`offDutyDate`) = date(?) AND `storeNumber` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The arguments are bound once here. Every later run of the LiveData query uses these same
    // values.
    final String _tmp = DateConverters.INSTANCE.formatLocalDate(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    // The LiveData watches the employeeOffDuty table and runs the callable again after each
    // invalidation. The true flag runs that callable inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"employeeOffDuty"}, true, new Callable<List<EmployeeOffDuty>>() {
      @Override
      public List<EmployeeOffDuty> call() throws Exception {
        // Each run happens on a background thread that Room picks, and it opens its own
        // transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfEmployeeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKey");
            final int _cursorIndexOfOffDutyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offDutyDate");
            final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
            final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
            final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<EmployeeOffDuty> _result = new ArrayList<EmployeeOffDuty>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final EmployeeOffDuty _item;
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
              final LocalDate _tmpOffDutyDate;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfOffDutyDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfOffDutyDate);
              }
              _tmpOffDutyDate = DateConverters.INSTANCE.parseLocalDate(_tmp_1);
              final String _tmpStoreNumber;
              _item = new EmployeeOffDuty(_tmpKey,_tmpEmployeeKey,_tmpOffDutyDate);
              if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
                _tmpStoreNumber = null;
              } else {
                _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
              }
              _item.setStoreNumber(_tmpStoreNumber);
              final Long _tmpCreatedDateLong;
              if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
                _tmpCreatedDateLong = null;
              } else {
                _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
              }
              _item.setCreatedDateLong(_tmpCreatedDateLong);
              final Long _tmpUpdatedDateLong;
              if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
                _tmpUpdatedDateLong = null;
              } else {
                _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
              }
              _item.setUpdatedDateLong(_tmpUpdatedDateLong);
              final Integer _tmpSyncStatus;
              if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                _tmpSyncStatus = null;
              } else {
                _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              }
              _item.setSyncStatus(_tmpSyncStatus);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here. The statement stays bound because later runs use it
            // again.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query is re-run on every invalidation, so it is only released once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
