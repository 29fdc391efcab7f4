/*
 * Stores and reads scale records in the Scale table of a Room database, mapping nine columns to
 * and from Scale objects and, through a left join on ScaleModelAssignedUoM, to ScaleWithUom pairs
 * that add a unit symbol. Writes go through insertion, deletion and update adapters or shared
 * statements that are compiled on demand, bound, executed and then released. Every write, and
 * every read except getScaleByAddress, runs inside a transaction that the same method opens and
 * ends. Reads take a pooled query, walk a cursor, and convert each column with explicit null
 * checks. They close the cursor and return the query to the pool before the transaction ends. The
 * instance keeps no row data between calls: its fields hold only the database and its reusable
 * statements.
 */
package app.scale.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.goops.scale.entities.Scale;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each public method starts with assertNotSuspendingTransaction and then uses Room's blocking
 * transaction and query calls. Those calls also apply Room's main-thread check unless the database
 * was built to allow main-thread queries. Callers must therefore invoke these methods from a
 * background thread, outside any suspending transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScaleDaoImpl extends ScaleDao {
  // One database handle is shared by every adapter and statement below. When a caller already
  // holds a transaction, these methods nest inside it. Their work then commits only when the outer
  // transaction succeeds, and an inner transaction that ends without success makes the outer one
  // roll back.
  private final RoomDatabase database;

  // Upsert adapter used by insert(Scale) and insertAll. On a unique-constraint conflict, SQLite's
  // REPLACE deletes the clashing row before writing the new one. A second insert that clashes with
  // an existing row therefore overwrites it instead of failing.
  private final EntityInsertionAdapter<Scale> scaleInsertOrReplaceAdapter;

  // Used only by the varargs insert. ABORT makes a conflicting row throw
  // SQLiteConstraintException. That exception skips setTransactionSuccessful, so every row written
  // by that call is rolled back.
  private final EntityInsertionAdapter<Scale> scaleInsertAbortAdapter;

  // Matches rows on deviceAddress alone and ignores the other fields of the passed Scale. A Scale
  // that carries only the address is therefore enough to remove its row.
  private final EntityDeletionOrUpdateAdapter<Scale> scaleDeleteAdapter;

  // Rewrites all nine columns of the row found by the entity's deviceAddress. The address is bound
  // both as the new value and as the match key, so this update can never move a row to a different
  // address.
  private final EntityDeletionOrUpdateAdapter<Scale> scaleUpdateAdapter;

  // Sets connectionStatus for one address. Both updateDeviceName and updateDeviceUom acquire this
  // statement and bind their value to its first placeholder.
  private final SharedSQLiteStatement updateStatusStatement;

  // Removes rows by a plain address string and is used by deleteByAddress. scaleDeleteAdapter does
  // the same job but needs a Scale object.
  private final SharedSQLiteStatement deleteByAddressStatement;

  // Has no placeholders and is run by deleteAll. It turns every CONNECTED row into DISCONNECTED
  // and leaves rows in any other state untouched.
  private final SharedSQLiteStatement disconnectAllStatement;

  // Run by deleteByStatus. It turns CONNECTED rows into DISCONNECTED, except the row whose address
  // equals the bound argument. For example, with A and B connected and argument A, only B changes.
  private final SharedSQLiteStatement disconnectOthersStatement;

  // A general status transition used by updateConnectedScales. The first placeholder is the new
  // status, and the second is the status a row must currently have to be changed.
  private final SharedSQLiteStatement updateStatusByStatusStatement;

  // Only supplies SQL text and binding code; nothing is compiled here. Room compiles each
  // statement the first time it is acquired or used. A schema mismatch in one of these query
  // strings therefore surfaces on the first call of the method that uses it, not when this object
  // is built.
  public ScaleDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.scaleInsertOrReplaceAdapter = new EntityInsertionAdapter<Scale>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes placeholders 1 to 9, and bind() below must follow it. Adding a
        // column means changing this list, the VALUES count and every index in bind() together.
        return "INSERT OR REPLACE INTO `Scale` (`deviceAddress`,`deviceName`,`friendlyName`,`connectionStatus`,`scaleTypeId`,`connectionType`,`baudRate`,`uomId`,`isDefault`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Scale entity) {
        // Each nullable field binds SQL NULL explicitly, because the Android statement's
        // bindString rejects a null value with an exception.
        if (entity.getDeviceAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getDeviceAddress());
        }
        if (entity.getDeviceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getDeviceName());
        }
        if (entity.getFriendlyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getFriendlyName());
        }
        if (entity.getConnectionStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getConnectionStatus());
        }
        if (entity.getScaleTypeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getScaleTypeId());
        }
        if (entity.getConnectionType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getConnectionType());
        }
        if (entity.getBaudRate() == null) {
          stmt.bindNull(7);
        } else {
          // baudRate is an Integer that is unboxed and widened to long for SQLite integer storage.
          // A rate of 9600 is stored as 9600 and read back unchanged by getInt.
          stmt.bindLong(7, entity.getBaudRate());
        }
        if (entity.getUomId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getUomId());
        }
        // The Boolean is stored as an integer flag: true becomes 1, false becomes 0, and null
        // stays NULL. An unset default is thus kept distinct from false.
        final Integer _tmp;
        if (entity.isDefault() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isDefault() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
      }
    };
    this.scaleInsertAbortAdapter = new EntityInsertionAdapter<Scale>(__db) {
      @Override
      public String createQuery() {
        // Binding code is identical to the REPLACE adapter above, and only the conflict clause
        // differs. A change to one bind() method must be repeated here, or the two insert paths
        // will write different values.
        return "INSERT OR ABORT INTO `Scale` (`deviceAddress`,`deviceName`,`friendlyName`,`connectionStatus`,`scaleTypeId`,`connectionType`,`baudRate`,`uomId`,`isDefault`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Scale entity) {
        if (entity.getDeviceAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getDeviceAddress());
        }
        if (entity.getDeviceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getDeviceName());
        }
        if (entity.getFriendlyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getFriendlyName());
        }
        if (entity.getConnectionStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getConnectionStatus());
        }
        if (entity.getScaleTypeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getScaleTypeId());
        }
        if (entity.getConnectionType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getConnectionType());
        }
        if (entity.getBaudRate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.getBaudRate());
        }
        if (entity.getUomId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getUomId());
        }
        final Integer _tmp;
        if (entity.isDefault() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isDefault() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
      }
    };
    this.scaleDeleteAdapter = new EntityDeletionOrUpdateAdapter<Scale>(__db) {
      @Override
      public String createQuery() {
        // A null address binds NULL. Because `= NULL` is never true in SQL, no row is removed and
        // no error is raised.
        return "DELETE FROM `Scale` WHERE `deviceAddress` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Scale entity) {
        if (entity.getDeviceAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getDeviceAddress());
        }
      }
    };
    this.scaleUpdateAdapter = new EntityDeletionOrUpdateAdapter<Scale>(__db) {
      @Override
      public String createQuery() {
        // Has ten placeholders: the nine SET values, then the WHERE key. ABORT makes a constraint
        // violation throw instead of skipping the row.
        return "UPDATE OR ABORT `Scale` SET `deviceAddress` = ?,`deviceName` = ?,`friendlyName` = ?,`connectionStatus` = ?,`scaleTypeId` = ?,`connectionType` = ?,`baudRate` = ?,`uomId` = ?,`isDefault` = ? WHERE `deviceAddress` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Scale entity) {
        if (entity.getDeviceAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getDeviceAddress());
        }
        if (entity.getDeviceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getDeviceName());
        }
        if (entity.getFriendlyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getFriendlyName());
        }
        if (entity.getConnectionStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getConnectionStatus());
        }
        if (entity.getScaleTypeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getScaleTypeId());
        }
        if (entity.getConnectionType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getConnectionType());
        }
        if (entity.getBaudRate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.getBaudRate());
        }
        if (entity.getUomId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getUomId());
        }
        final Integer _tmp;
        if (entity.isDefault() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isDefault() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        // The address is bound again as the WHERE key at index 10. With a null address nothing
        // matches, and the update changes zero rows without error.
        if (entity.getDeviceAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getDeviceAddress());
        }
      }
    };
    this.updateStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update Scale set connectionStatus =? where deviceAddress =?";
        return _query;
      }
    };
    this.deleteByAddressStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM Scale where deviceAddress =?";
        return _query;
      }
    };
    this.disconnectAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Scale SET connectionStatus = 'DISCONNECTED' WHERE connectionStatus = 'CONNECTED'";
        return _query;
      }
    };
    this.disconnectOthersStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Scale SET connectionStatus = 'DISCONNECTED' WHERE connectionStatus = 'CONNECTED' AND deviceAddress != ?";
        return _query;
      }
    };
    this.updateStatusByStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both operands are bound at call time, so one compiled statement serves every pair of old
        // and new status values.
        final String _query = "Update Scale set connectionStatus =? where connectionStatus = ?";
        return _query;
      }
    };
  }

  // Reports that no custom type converters are needed. Every column here is a String, an Integer
  // or a Boolean, each converted by hand in the binding and reading code.
  public static List<Class<?>> requiredConverters() {
    return Collections.emptyList();
  }

  // Removes the row matching the given Scale's address. handle() returns an affected-row count
  // that is discarded here, so deleting a row that does not exist is a silent no-op.
  @Override
  public void delete(final Scale vararg) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      scaleDeleteAdapter.handle(vararg);
      // Success must be marked after the work and before endTransaction. If handle() throws, this
      // line is skipped and endTransaction rolls the change back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Binds deviceName to the first placeholder and deviceId to the second placeholder of
  // updateStatusStatement's SQL. It then runs the statement in its own transaction. The
  // affected-row count from executeUpdateDelete is not passed back to the caller.
  @Override
  public void updateDeviceName(final String deviceId, final String deviceName) {
    database.assertNotSuspendingTransaction();
    // acquire() returns the shared compiled statement when no other caller holds it, or a freshly
    // compiled one otherwise. The finally block must release it so later calls can reuse the
    // cached copy.
    final SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
    int _argIndex = 1;
    if (deviceName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceName);
    }
    // Placeholder indices start at 1. Index 2 is the address in the WHERE clause, and a null
    // deviceId matches no row.
    _argIndex = 2;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Release happens after endTransaction and inside finally, so the statement is returned even
      // when execution throws. Without it, the shared copy would stay locked and every later call
      // would compile a new statement.
      updateStatusStatement.release(_stmt);
    }
  }

  // Follows the same flow as updateDeviceName on the same shared statement: uomId fills the first
  // placeholder and deviceId fills the address filter.
  @Override
  public void updateDeviceUom(final String deviceId, final String uomId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
    int _argIndex = 1;
    if (uomId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uomId);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateStatusStatement.release(_stmt);
    }
  }

  // The string-keyed counterpart of delete(Scale). It removes rows whose deviceAddress equals
  // deviceId, with the same rule that a null id matches nothing.
  @Override
  public void deleteByAddress(final String deviceId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByAddressStatement.acquire();
    int _argIndex = 1;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByAddressStatement.release(_stmt);
    }
  }

  // Runs disconnectAllStatement, which takes no arguments, so there is no binding step between
  // acquire and execution. The statement changes the status of existing rows, and the call commits
  // even when no row was CONNECTED.
  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = disconnectAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      disconnectAllStatement.release(_stmt);
    }
  }

  // Binds the argument to disconnectOthersStatement's single placeholder, which is the address
  // excluded from the change. A null argument makes `deviceAddress != NULL` unknown for every row,
  // so nothing changes.
  @Override
  public void deleteByStatus(final String status) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = disconnectOthersStatement.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      disconnectOthersStatement.release(_stmt);
    }
  }

  // Rewrites the row whose address matches the given Scale. If no row matches, handle() reports
  // zero rows and the transaction still commits with no change.
  @Override
  public void update(final Scale vararg) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      scaleUpdateAdapter.handle(vararg);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Writes the whole list with REPLACE semantics in one transaction. Either every row is written,
  // or a failure of another kind rolls all of them back. An empty list commits an empty
  // transaction.
  @Override
  public void insertAll(final List<? extends Scale> scales) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // insert(Iterable) rebinds the one compiled statement for each element in list order. If two
      // entries clash on a unique key, only the later one remains after the call.
      scaleInsertOrReplaceAdapter.insert(scales);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // A single-row upsert through the REPLACE adapter. The varargs overload below uses the ABORT
  // adapter and fails on a conflict instead.
  @Override
  public void insert(final Scale scale) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      scaleInsertOrReplaceAdapter.insert(scale);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Java overload resolution decides the conflict rule. insert(scale) with one argument picks the
  // REPLACE overload above, while insert(a, b) or an explicit array reaches this ABORT path.
  @Override
  public void insert(final Scale... scales) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // If the third of three scales conflicts, the exception skips setTransactionSuccessful. The
      // first two rows are then rolled back as well, so the table ends up as it was before the
      // call.
      scaleInsertAbortAdapter.insert(scales);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Returns every row as a Scale, ordered by status text and then by name. An empty table gives an
  // empty list, never null.
  @Override
  public List<Scale> getAllScales() {
    // Ordering compares the status strings, so 'CONNECTED' sorts before 'DISCONNECTED'. Rows with
    // a NULL status or name come first, because SQLite sorts NULL lowest in ascending order.
    final String _sql = "SELECT * FROM Scale ORDER BY connectionStatus,friendlyName";
    // Takes a query object from Room's shared pool, sized for zero arguments. The finally block
    // below must release it so it goes back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Passing false means the cursor is not copied into memory. It stays open only while rows
      // are read, and the inner finally closes it before the outer finally ends the transaction.
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        // Column positions are looked up once per query, not once per row. getColumnIndexOrThrow
        // throws if the result lacks a column, so a schema mismatch fails before any row is
        // mapped.
        final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
        final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
        final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
        final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
        final int _cursorIndexOfScaleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleTypeId");
        final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
        final int _cursorIndexOfBaudRate = CursorUtil.getColumnIndexOrThrow(_cursor, "baudRate");
        final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "uomId");
        final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
        // getCount() only pre-sizes the list. Rows are still added one at a time as the cursor
        // advances, so a count of zero simply yields an empty list.
        final List<Scale> _result = new ArrayList<Scale>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Scale _item;
          final String _tmpDeviceAddress;
          // Every column is checked with isNull before it is read, so a NULL in the table stays
          // null in the Scale instead of becoming a default value.
          if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
            _tmpDeviceAddress = null;
          } else {
            _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
          }
          final String _tmpDeviceName;
          if (_cursor.isNull(_cursorIndexOfDeviceName)) {
            _tmpDeviceName = null;
          } else {
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
          }
          final String _tmpFriendlyName;
          if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
            _tmpFriendlyName = null;
          } else {
            _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
          }
          final String _tmpConnectionStatus;
          if (_cursor.isNull(_cursorIndexOfConnectionStatus)) {
            _tmpConnectionStatus = null;
          } else {
            _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
          }
          final String _tmpScaleTypeId;
          if (_cursor.isNull(_cursorIndexOfScaleTypeId)) {
            _tmpScaleTypeId = null;
          } else {
            _tmpScaleTypeId = _cursor.getString(_cursorIndexOfScaleTypeId);
          }
          final String _tmpConnectionType;
          if (_cursor.isNull(_cursorIndexOfConnectionType)) {
            _tmpConnectionType = null;
          } else {
            _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
          }
          final Integer _tmpBaudRate;
          // getInt returns a primitive and cannot report NULL. Without this check, a missing baud
          // rate could not stay null.
          if (_cursor.isNull(_cursorIndexOfBaudRate)) {
            _tmpBaudRate = null;
          } else {
            _tmpBaudRate = _cursor.getInt(_cursorIndexOfBaudRate);
          }
          final String _tmpUomId;
          if (_cursor.isNull(_cursorIndexOfUomId)) {
            _tmpUomId = null;
          } else {
            _tmpUomId = _cursor.getString(_cursorIndexOfUomId);
          }
          final Boolean _tmpIsDefault;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsDefault)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
          }
          // Any nonzero flag reads back as true; for example, a stored 2 gives true. Only 0 means
          // false, and NULL means unset.
          if (_tmp_1 == null) {
            _tmpIsDefault = null;
          } else {
            _tmpIsDefault = _tmp_1 != 0;
          }
          // Arguments follow the Scale constructor's parameter order. Swapping two String columns
          // here would still compile but would put values into the wrong fields.
          _item = new Scale(_tmpDeviceAddress,_tmpDeviceName,_tmpFriendlyName,_tmpConnectionStatus,_tmpScaleTypeId,_tmpConnectionType,_tmpBaudRate,_tmpUomId,_tmpIsDefault);
          _result.add(_item);
        }
        // Success is marked only after every row has been mapped. An exception in the loop skips
        // this line, yet the finally blocks still close the cursor, release the query and end the
        // transaction.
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

  // Returns every row whose status text equals the argument. A null status returns an empty list,
  // because `= NULL` matches nothing.
  @Override
  public List<Scale> getConnectedScales(final String status) {
    final String _sql = "SELECT * FROM Scale WHERE connectionStatus =?";
    // The pooled entry is sized for one argument. The bound value stays in the query object until
    // release() hands it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
        final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
        final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
        final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
        final int _cursorIndexOfScaleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleTypeId");
        final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
        final int _cursorIndexOfBaudRate = CursorUtil.getColumnIndexOrThrow(_cursor, "baudRate");
        final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "uomId");
        final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
        final List<Scale> _result = new ArrayList<Scale>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Scale _item;
          final String _tmpDeviceAddress;
          if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
            _tmpDeviceAddress = null;
          } else {
            _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
          }
          final String _tmpDeviceName;
          if (_cursor.isNull(_cursorIndexOfDeviceName)) {
            _tmpDeviceName = null;
          } else {
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
          }
          final String _tmpFriendlyName;
          if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
            _tmpFriendlyName = null;
          } else {
            _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
          }
          final String _tmpConnectionStatus;
          if (_cursor.isNull(_cursorIndexOfConnectionStatus)) {
            _tmpConnectionStatus = null;
          } else {
            _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
          }
          final String _tmpScaleTypeId;
          if (_cursor.isNull(_cursorIndexOfScaleTypeId)) {
            _tmpScaleTypeId = null;
          } else {
            _tmpScaleTypeId = _cursor.getString(_cursorIndexOfScaleTypeId);
          }
          final String _tmpConnectionType;
          if (_cursor.isNull(_cursorIndexOfConnectionType)) {
            _tmpConnectionType = null;
          } else {
            _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
          }
          final Integer _tmpBaudRate;
          if (_cursor.isNull(_cursorIndexOfBaudRate)) {
            _tmpBaudRate = null;
          } else {
            _tmpBaudRate = _cursor.getInt(_cursorIndexOfBaudRate);
          }
          final String _tmpUomId;
          if (_cursor.isNull(_cursorIndexOfUomId)) {
            _tmpUomId = null;
          } else {
            _tmpUomId = _cursor.getString(_cursorIndexOfUomId);
          }
          final Boolean _tmpIsDefault;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsDefault)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
          }
          if (_tmp_1 == null) {
            _tmpIsDefault = null;
          } else {
            _tmpIsDefault = _tmp_1 != 0;
          }
          _item = new Scale(_tmpDeviceAddress,_tmpDeviceName,_tmpFriendlyName,_tmpConnectionStatus,_tmpScaleTypeId,_tmpConnectionType,_tmpBaudRate,_tmpUomId,_tmpIsDefault);
          _result.add(_item);
        }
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

  // Runs the same SQL and mapping as getConnectedScales, so both return identical lists for the
  // same argument. Only the status string the caller passes decides which rows come back.
  @Override
  public List<Scale> getScalesWereConnected(final String status) {
    final String _sql = "SELECT * FROM Scale WHERE connectionStatus =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
        final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
        final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
        final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
        final int _cursorIndexOfScaleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleTypeId");
        final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
        final int _cursorIndexOfBaudRate = CursorUtil.getColumnIndexOrThrow(_cursor, "baudRate");
        final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "uomId");
        final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
        final List<Scale> _result = new ArrayList<Scale>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Scale _item;
          final String _tmpDeviceAddress;
          if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
            _tmpDeviceAddress = null;
          } else {
            _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
          }
          final String _tmpDeviceName;
          if (_cursor.isNull(_cursorIndexOfDeviceName)) {
            _tmpDeviceName = null;
          } else {
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
          }
          final String _tmpFriendlyName;
          if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
            _tmpFriendlyName = null;
          } else {
            _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
          }
          final String _tmpConnectionStatus;
          if (_cursor.isNull(_cursorIndexOfConnectionStatus)) {
            _tmpConnectionStatus = null;
          } else {
            _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
          }
          final String _tmpScaleTypeId;
          if (_cursor.isNull(_cursorIndexOfScaleTypeId)) {
            _tmpScaleTypeId = null;
          } else {
            _tmpScaleTypeId = _cursor.getString(_cursorIndexOfScaleTypeId);
          }
          final String _tmpConnectionType;
          if (_cursor.isNull(_cursorIndexOfConnectionType)) {
            _tmpConnectionType = null;
          } else {
            _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
          }
          final Integer _tmpBaudRate;
          if (_cursor.isNull(_cursorIndexOfBaudRate)) {
            _tmpBaudRate = null;
          } else {
            _tmpBaudRate = _cursor.getInt(_cursorIndexOfBaudRate);
          }
          final String _tmpUomId;
          if (_cursor.isNull(_cursorIndexOfUomId)) {
            _tmpUomId = null;
          } else {
            _tmpUomId = _cursor.getString(_cursorIndexOfUomId);
          }
          final Boolean _tmpIsDefault;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsDefault)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
          }
          if (_tmp_1 == null) {
            _tmpIsDefault = null;
          } else {
            _tmpIsDefault = _tmp_1 != 0;
          }
          _item = new Scale(_tmpDeviceAddress,_tmpDeviceName,_tmpFriendlyName,_tmpConnectionStatus,_tmpScaleTypeId,_tmpConnectionType,_tmpBaudRate,_tmpUomId,_tmpIsDefault);
          _result.add(_item);
        }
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

  // Searches friendlyName for a substring. The argument is wrapped in '%' on both sides, so 'ab'
  // matches 'Lab scale'. Results use the same ordering as getAllScales.
  @Override
  public List<Scale> getScalesByName(final String name) {
    // Wildcards in the bound value keep their meaning, so a '%' or '_' inside the name broadens
    // the match. SQLite's LIKE ignores case for ASCII letters by default. A null name makes the
    // whole pattern NULL, which matches no row.
    final String _sql = "SELECT * FROM Scale WHERE friendlyName LIKE '%' || ? || '%' ORDER BY connectionStatus,friendlyName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
        final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
        final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
        final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
        final int _cursorIndexOfScaleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleTypeId");
        final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
        final int _cursorIndexOfBaudRate = CursorUtil.getColumnIndexOrThrow(_cursor, "baudRate");
        final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "uomId");
        final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
        final List<Scale> _result = new ArrayList<Scale>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Scale _item;
          final String _tmpDeviceAddress;
          if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
            _tmpDeviceAddress = null;
          } else {
            _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
          }
          final String _tmpDeviceName;
          if (_cursor.isNull(_cursorIndexOfDeviceName)) {
            _tmpDeviceName = null;
          } else {
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
          }
          final String _tmpFriendlyName;
          if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
            _tmpFriendlyName = null;
          } else {
            _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
          }
          final String _tmpConnectionStatus;
          if (_cursor.isNull(_cursorIndexOfConnectionStatus)) {
            _tmpConnectionStatus = null;
          } else {
            _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
          }
          final String _tmpScaleTypeId;
          if (_cursor.isNull(_cursorIndexOfScaleTypeId)) {
            _tmpScaleTypeId = null;
          } else {
            _tmpScaleTypeId = _cursor.getString(_cursorIndexOfScaleTypeId);
          }
          final String _tmpConnectionType;
          if (_cursor.isNull(_cursorIndexOfConnectionType)) {
            _tmpConnectionType = null;
          } else {
            _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
          }
          final Integer _tmpBaudRate;
          if (_cursor.isNull(_cursorIndexOfBaudRate)) {
            _tmpBaudRate = null;
          } else {
            _tmpBaudRate = _cursor.getInt(_cursorIndexOfBaudRate);
          }
          final String _tmpUomId;
          if (_cursor.isNull(_cursorIndexOfUomId)) {
            _tmpUomId = null;
          } else {
            _tmpUomId = _cursor.getString(_cursorIndexOfUomId);
          }
          final Boolean _tmpIsDefault;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsDefault)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
          }
          if (_tmp_1 == null) {
            _tmpIsDefault = null;
          } else {
            _tmpIsDefault = _tmp_1 != 0;
          }
          _item = new Scale(_tmpDeviceAddress,_tmpDeviceName,_tmpFriendlyName,_tmpConnectionStatus,_tmpScaleTypeId,_tmpConnectionType,_tmpBaudRate,_tmpUomId,_tmpIsDefault);
          _result.add(_item);
        }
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

  // Pairs each CONNECTED scale with the symbol of its assigned unit. The LEFT JOIN keeps scales
  // whose uomId is null or has no matching unit row, and gives them a null symbol.
  @Override
  public List<ScaleWithUom> getAllScalesWithUom() {
    // If several unit rows share one id, a scale appears once per matching unit row. When id is
    // unique, each connected scale yields exactly one entry.
    final String _sql = "SELECT model.*, uom.uoMSymbol AS uomSymbol FROM Scale model LEFT JOIN ScaleModelAssignedUoM uom ON model.uomId = uom.id WHERE connectionStatus = 'CONNECTED'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
        final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
        final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
        final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
        final int _cursorIndexOfScaleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleTypeId");
        final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
        final int _cursorIndexOfBaudRate = CursorUtil.getColumnIndexOrThrow(_cursor, "baudRate");
        final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "uomId");
        final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
        // This lookup depends on the alias AS uomSymbol in the SQL. Renaming the alias without
        // changing this string makes every call throw.
        final int _cursorIndexOfUomSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "uomSymbol");
        final List<ScaleWithUom> _result = new ArrayList<ScaleWithUom>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ScaleWithUom _item;
          final Scale _tmpModel;
          final String _tmpUomSymbol;
          if (_cursor.isNull(_cursorIndexOfUomSymbol)) {
            _tmpUomSymbol = null;
          } else {
            _tmpUomSymbol = _cursor.getString(_cursorIndexOfUomSymbol);
          }
          // A row whose scale columns are all null yields no Scale
          if ( ! (_cursor.isNull(_cursorIndexOfDeviceAddress) && _cursor.isNull(_cursorIndexOfDeviceName) && _cursor.isNull(_cursorIndexOfFriendlyName) && _cursor.isNull(_cursorIndexOfConnectionStatus) && _cursor.isNull(_cursorIndexOfScaleTypeId) && _cursor.isNull(_cursorIndexOfConnectionType) && _cursor.isNull(_cursorIndexOfBaudRate) && _cursor.isNull(_cursorIndexOfUomId) && _cursor.isNull(_cursorIndexOfIsDefault))) {
            final String _tmpDeviceAddress;
            if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
              _tmpDeviceAddress = null;
            } else {
              _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpFriendlyName;
            if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
              _tmpFriendlyName = null;
            } else {
              _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
            }
            final String _tmpConnectionStatus;
            if (_cursor.isNull(_cursorIndexOfConnectionStatus)) {
              _tmpConnectionStatus = null;
            } else {
              _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
            }
            final String _tmpScaleTypeId;
            if (_cursor.isNull(_cursorIndexOfScaleTypeId)) {
              _tmpScaleTypeId = null;
            } else {
              _tmpScaleTypeId = _cursor.getString(_cursorIndexOfScaleTypeId);
            }
            final String _tmpConnectionType;
            if (_cursor.isNull(_cursorIndexOfConnectionType)) {
              _tmpConnectionType = null;
            } else {
              _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
            }
            final Integer _tmpBaudRate;
            if (_cursor.isNull(_cursorIndexOfBaudRate)) {
              _tmpBaudRate = null;
            } else {
              _tmpBaudRate = _cursor.getInt(_cursorIndexOfBaudRate);
            }
            final String _tmpUomId;
            if (_cursor.isNull(_cursorIndexOfUomId)) {
              _tmpUomId = null;
            } else {
              _tmpUomId = _cursor.getString(_cursorIndexOfUomId);
            }
            final Boolean _tmpIsDefault;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsDefault)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            }
            if (_tmp == null) {
              _tmpIsDefault = null;
            } else {
              _tmpIsDefault = _tmp != 0;
            }
            _tmpModel = new Scale(_tmpDeviceAddress,_tmpDeviceName,_tmpFriendlyName,_tmpConnectionStatus,_tmpScaleTypeId,_tmpConnectionType,_tmpBaudRate,_tmpUomId,_tmpIsDefault);
          } else {
            _tmpModel = null;
          }
          // ScaleWithUom receives the model and the symbol separately, so either one can be null.
          // Callers must check both.
          _item = new ScaleWithUom(_tmpModel,_tmpUomSymbol);
          _result.add(_item);
        }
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

  // Uses the same join and mapping as getAllScalesWithUom but without the status filter, so
  // disconnected scales are included. The SQL has no ORDER BY, so SQLite decides the row order.
  @Override
  public List<ScaleWithUom> getAllScalesWithUomList() {
    final String _sql = "SELECT model.*, uom.uoMSymbol AS uomSymbol FROM Scale model LEFT JOIN ScaleModelAssignedUoM uom ON model.uomId = uom.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
        final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
        final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
        final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
        final int _cursorIndexOfScaleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleTypeId");
        final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
        final int _cursorIndexOfBaudRate = CursorUtil.getColumnIndexOrThrow(_cursor, "baudRate");
        final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "uomId");
        final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
        final int _cursorIndexOfUomSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "uomSymbol");
        final List<ScaleWithUom> _result = new ArrayList<ScaleWithUom>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ScaleWithUom _item;
          final Scale _tmpModel;
          final String _tmpUomSymbol;
          if (_cursor.isNull(_cursorIndexOfUomSymbol)) {
            _tmpUomSymbol = null;
          } else {
            _tmpUomSymbol = _cursor.getString(_cursorIndexOfUomSymbol);
          }
          // A row whose scale columns are all null yields no Scale
          if ( ! (_cursor.isNull(_cursorIndexOfDeviceAddress) && _cursor.isNull(_cursorIndexOfDeviceName) && _cursor.isNull(_cursorIndexOfFriendlyName) && _cursor.isNull(_cursorIndexOfConnectionStatus) && _cursor.isNull(_cursorIndexOfScaleTypeId) && _cursor.isNull(_cursorIndexOfConnectionType) && _cursor.isNull(_cursorIndexOfBaudRate) && _cursor.isNull(_cursorIndexOfUomId) && _cursor.isNull(_cursorIndexOfIsDefault))) {
            final String _tmpDeviceAddress;
            if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
              _tmpDeviceAddress = null;
            } else {
              _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpFriendlyName;
            if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
              _tmpFriendlyName = null;
            } else {
              _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
            }
            final String _tmpConnectionStatus;
            if (_cursor.isNull(_cursorIndexOfConnectionStatus)) {
              _tmpConnectionStatus = null;
            } else {
              _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
            }
            final String _tmpScaleTypeId;
            if (_cursor.isNull(_cursorIndexOfScaleTypeId)) {
              _tmpScaleTypeId = null;
            } else {
              _tmpScaleTypeId = _cursor.getString(_cursorIndexOfScaleTypeId);
            }
            final String _tmpConnectionType;
            if (_cursor.isNull(_cursorIndexOfConnectionType)) {
              _tmpConnectionType = null;
            } else {
              _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
            }
            final Integer _tmpBaudRate;
            if (_cursor.isNull(_cursorIndexOfBaudRate)) {
              _tmpBaudRate = null;
            } else {
              _tmpBaudRate = _cursor.getInt(_cursorIndexOfBaudRate);
            }
            final String _tmpUomId;
            if (_cursor.isNull(_cursorIndexOfUomId)) {
              _tmpUomId = null;
            } else {
              _tmpUomId = _cursor.getString(_cursorIndexOfUomId);
            }
            final Boolean _tmpIsDefault;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsDefault)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            }
            if (_tmp == null) {
              _tmpIsDefault = null;
            } else {
              _tmpIsDefault = _tmp != 0;
            }
            _tmpModel = new Scale(_tmpDeviceAddress,_tmpDeviceName,_tmpFriendlyName,_tmpConnectionStatus,_tmpScaleTypeId,_tmpConnectionType,_tmpBaudRate,_tmpUomId,_tmpIsDefault);
          } else {
            _tmpModel = null;
          }
          _item = new ScaleWithUom(_tmpModel,_tmpUomSymbol);
          _result.add(_item);
        }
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

  // Looks up one scale by address and returns null when none matches. Unlike the other methods, it
  // opens no transaction and reads the cursor directly.
  @Override
  public Scale getScaleByAddress(final String deviceId) {
    final String _sql = "SELECT * FROM Scale WHERE `deviceAddress` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    database.assertNotSuspendingTransaction();
    // The cursor is closed and the pooled query released in the finally block below, even if a
    // column lookup throws.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
      final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
      final int _cursorIndexOfScaleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleTypeId");
      final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
      final int _cursorIndexOfBaudRate = CursorUtil.getColumnIndexOrThrow(_cursor, "baudRate");
      final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "uomId");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final Scale _result;
      // Only the first row is used. moveToFirst returns false on an empty result, which is how an
      // unknown address leads to the null return.
      if(_cursor.moveToFirst()) {
        final String _tmpDeviceAddress;
        if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
          _tmpDeviceAddress = null;
        } else {
          _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpFriendlyName;
        if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
          _tmpFriendlyName = null;
        } else {
          _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
        }
        final String _tmpConnectionStatus;
        if (_cursor.isNull(_cursorIndexOfConnectionStatus)) {
          _tmpConnectionStatus = null;
        } else {
          _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
        }
        final String _tmpScaleTypeId;
        if (_cursor.isNull(_cursorIndexOfScaleTypeId)) {
          _tmpScaleTypeId = null;
        } else {
          _tmpScaleTypeId = _cursor.getString(_cursorIndexOfScaleTypeId);
        }
        final String _tmpConnectionType;
        if (_cursor.isNull(_cursorIndexOfConnectionType)) {
          _tmpConnectionType = null;
        } else {
          _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
        }
        final Integer _tmpBaudRate;
        if (_cursor.isNull(_cursorIndexOfBaudRate)) {
          _tmpBaudRate = null;
        } else {
          _tmpBaudRate = _cursor.getInt(_cursorIndexOfBaudRate);
        }
        final String _tmpUomId;
        if (_cursor.isNull(_cursorIndexOfUomId)) {
          _tmpUomId = null;
        } else {
          _tmpUomId = _cursor.getString(_cursorIndexOfUomId);
        }
        final Boolean _tmpIsDefault;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDefault)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        }
        if (_tmp == null) {
          _tmpIsDefault = null;
        } else {
          _tmpIsDefault = _tmp != 0;
        }
        _result = new Scale(_tmpDeviceAddress,_tmpDeviceName,_tmpFriendlyName,_tmpConnectionStatus,_tmpScaleTypeId,_tmpConnectionType,_tmpBaudRate,_tmpUomId,_tmpIsDefault);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A joined single-row lookup. It returns null when the address is unknown, and a ScaleWithUom
  // with a null symbol when the scale has no matching unit row.
  @Override
  public ScaleWithUom getScaleWithUomByAddress(final String deviceId) {
    final String _sql = "SELECT model.*, uom.uoMSymbol AS uomSymbol FROM Scale model LEFT JOIN ScaleModelAssignedUoM uom ON model.uomId = uom.id WHERE model.deviceAddress = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
        final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
        final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
        final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
        final int _cursorIndexOfScaleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleTypeId");
        final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
        final int _cursorIndexOfBaudRate = CursorUtil.getColumnIndexOrThrow(_cursor, "baudRate");
        final int _cursorIndexOfUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "uomId");
        final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
        final int _cursorIndexOfUomSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "uomSymbol");
        final ScaleWithUom _result;
        // If the join returns several rows for one address, only the first pairing is returned and
        // the rest are ignored.
        if(_cursor.moveToFirst()) {
          final ScaleWithUom _item;
          final Scale _tmpModel;
          final String _tmpUomSymbol;
          if (_cursor.isNull(_cursorIndexOfUomSymbol)) {
            _tmpUomSymbol = null;
          } else {
            _tmpUomSymbol = _cursor.getString(_cursorIndexOfUomSymbol);
          }
          // A row whose scale columns are all null yields no Scale
          if ( ! (_cursor.isNull(_cursorIndexOfDeviceAddress) && _cursor.isNull(_cursorIndexOfDeviceName) && _cursor.isNull(_cursorIndexOfFriendlyName) && _cursor.isNull(_cursorIndexOfConnectionStatus) && _cursor.isNull(_cursorIndexOfScaleTypeId) && _cursor.isNull(_cursorIndexOfConnectionType) && _cursor.isNull(_cursorIndexOfBaudRate) && _cursor.isNull(_cursorIndexOfUomId) && _cursor.isNull(_cursorIndexOfIsDefault))) {
            final String _tmpDeviceAddress;
            if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
              _tmpDeviceAddress = null;
            } else {
              _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpFriendlyName;
            if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
              _tmpFriendlyName = null;
            } else {
              _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
            }
            final String _tmpConnectionStatus;
            if (_cursor.isNull(_cursorIndexOfConnectionStatus)) {
              _tmpConnectionStatus = null;
            } else {
              _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
            }
            final String _tmpScaleTypeId;
            if (_cursor.isNull(_cursorIndexOfScaleTypeId)) {
              _tmpScaleTypeId = null;
            } else {
              _tmpScaleTypeId = _cursor.getString(_cursorIndexOfScaleTypeId);
            }
            final String _tmpConnectionType;
            if (_cursor.isNull(_cursorIndexOfConnectionType)) {
              _tmpConnectionType = null;
            } else {
              _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
            }
            final Integer _tmpBaudRate;
            if (_cursor.isNull(_cursorIndexOfBaudRate)) {
              _tmpBaudRate = null;
            } else {
              _tmpBaudRate = _cursor.getInt(_cursorIndexOfBaudRate);
            }
            final String _tmpUomId;
            if (_cursor.isNull(_cursorIndexOfUomId)) {
              _tmpUomId = null;
            } else {
              _tmpUomId = _cursor.getString(_cursorIndexOfUomId);
            }
            final Boolean _tmpIsDefault;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsDefault)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            }
            if (_tmp == null) {
              _tmpIsDefault = null;
            } else {
              _tmpIsDefault = _tmp != 0;
            }
            _tmpModel = new Scale(_tmpDeviceAddress,_tmpDeviceName,_tmpFriendlyName,_tmpConnectionStatus,_tmpScaleTypeId,_tmpConnectionType,_tmpBaudRate,_tmpUomId,_tmpIsDefault);
          } else {
            _tmpModel = null;
          }
          _item = new ScaleWithUom(_tmpModel,_tmpUomSymbol);
          _result = _item;
        } else {
          _result = null;
        }
        // This line is reached both when a row is found and when none is, so an unknown address
        // still ends the transaction as successful before null is returned.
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

  // Moves every row from previousStatus to connectionStatus in one statement. For example,
  // ('DISCONNECTED', 'CONNECTED') disconnects all connected scales at once. A null previousStatus
  // matches nothing.
  @Override
  public void updateConnectedScales(final String connectionStatus, final String previousStatus) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateStatusByStatusStatement.acquire();
    int _argIndex = 1;
    if (connectionStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, connectionStatus);
    }
    // The new status binds first because SET comes before WHERE in the SQL. Passing the two
    // arguments in the reverse order would move rows the wrong way.
    _argIndex = 2;
    if (previousStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, previousStatus);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateStatusByStatusStatement.release(_stmt);
    }
  }
}
