/*
 * Persists and queries printer device rows in the OpsPrinterDevice table through Room, mapping
 * each row to an OpsPrinterDevice object and back. Whole-object writes go through four entity
 * adapters: insert-or-replace, insert-or-abort, delete by deviceAddress, and a full-row update by
 * deviceAddress. Targeted column changes go through six reusable shared statements. Reads bind
 * their arguments, run a SELECT inside a transaction, and copy each cursor column into the
 * object's constructor, turning tray JSON through the shared TrayListConverter and 1/0 integers
 * into Booleans. Removal is soft: deleteDevice sets isRemoved to 1, and most reads filter on
 * isRemoved = 0.
 */
package com.bridabex.goops.database.interfaces;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.goops.printer.OpsPrinterDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.convert.TrayListConverter;

/**
 * Implements the abstract OpsPrinterDeviceDao against a single RoomDatabase. All the statement
 * objects are built once in the constructor and reused across calls. Each instance method asserts
 * that it is not inside a suspending transaction, does its work between beginTransaction and
 * endTransaction, and returns any acquired statement in a finally block. Column order in the
 * INSERT and UPDATE SQL, the binding indexes, and the constructor argument order in every read
 * must stay in step whenever a column is added or moved.
 */
public final class OpsPrinterDeviceDao_Impl extends OpsPrinterDeviceDao {
  /**
   * Database that owns every statement and transaction here. The constructor takes it, and every
   * method opens and ends its transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Adapter whose SQL is INSERT OR REPLACE. The single-object insert and insertAll use it, so a
   * row that conflicts with an existing one overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<OpsPrinterDevice> __insertionAdapterOfOpsPrinterDevice;

  /**
   * Adapter whose SQL is INSERT OR ABORT, used only by the varargs insert. A conflicting row makes
   * the statement throw rather than overwrite.
   */
  private final EntityInsertionAdapter<OpsPrinterDevice> __insertionAdapterOfOpsPrinterDevice_1;

  /**
   * Adapter that deletes the row whose deviceAddress equals the given object's address. Only that
   * one column of the object is read.
   */
  private final EntityDeletionOrUpdateAdapter<OpsPrinterDevice> __deletionAdapterOfOpsPrinterDevice;

  /**
   * Adapter that rewrites all sixteen columns of the row matched by deviceAddress. Only
   * update(OpsPrinterDevice) uses it.
   */
  private final EntityDeletionOrUpdateAdapter<OpsPrinterDevice> __updateAdapterOfOpsPrinterDevice;

  /**
   * Statement that moves every row from one syncState value to another. updatePrinterSyncState
   * binds its two arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePrinterSyncState;

  /**
   * Soft-delete statement keyed only by deviceAddress. It flags the row removed and stamps its
   * name, date and sync state.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDevice;

  /**
   * Soft-delete statement keyed by deviceAddress and PRID together, so both must match the stored
   * row.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDevice_1;

  /**
   * Status update keyed by deviceAddress alone. It also sets updatedDateLong and syncState.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDevice;

  /**
   * Status update keyed by deviceAddress and PRID together.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDevice_1;

  /**
   * Parameterless statement that flips every 'CONNECTED' row to 'DISCONNECTED' in one execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfDisconnectConnectedDevices;

  /**
   * One converter instance shared by all adapters and reads. It turns the trays list into a JSON
   * string for column 9 and back again on reads.
   */
  private final TrayListConverter __trayConverter = new TrayListConverter();

  /**
   * Builds each adapter and shared statement and keeps the database reference. The objects hold
   * their SQL and binding code; Room prepares the underlying statement when one is first acquired,
   * not here.
   */
  public OpsPrinterDeviceDao_Impl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfOpsPrinterDevice = new EntityInsertionAdapter<OpsPrinterDevice>(database) {
        @Override
        public String createQuery() {
            // Column list and placeholders follow one fixed order. Each bind index below refers to
            // a position in this list, for example index 9 is trays and index 16 is syncState.
            return "INSERT OR REPLACE INTO `OpsPrinterDevice` (`deviceName`,`deviceAddress`,`friendlyName`,`connectionStatus`,`type`,`printerTypeId`,`location`,`PRID`,`trays`,`portNumber`,`connectedWithIpAddress`,`networkMacAddress`,`isRemoved`,`updatedDateLong`,`createdDateLong`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        // Copies one object into the sixteen placeholders. Every nullable getter result becomes
        // SQL NULL, so a device with no friendly name stores NULL rather than an empty value.
        @Override
        public void bind(SupportSQLiteStatement stmt, OpsPrinterDevice value) {
          if (value.getDeviceName() == null) {
            stmt.bindNull(1);
          }
          else {
            stmt.bindString(1, value.getDeviceName());
          }
          if (value.getDeviceAddress() == null) {
            stmt.bindNull(2);
          }
          else {
            stmt.bindString(2, value.getDeviceAddress());
          }
          if (value.getFriendlyName() == null) {
            stmt.bindNull(3);
          }
          else {
            stmt.bindString(3, value.getFriendlyName());
          }
          if (value.getConnectionStatus() == null) {
            stmt.bindNull(4);
          }
          else {
            stmt.bindString(4, value.getConnectionStatus());
          }
          if (value.getType() == null) {
            stmt.bindNull(5);
          }
          else {
            stmt.bindString(5, value.getType());
          }
          if (value.getPrinterTypeId() == null) {
            stmt.bindNull(6);
          }
          else {
            stmt.bindString(6, value.getPrinterTypeId());
          }
          if (value.getLocation() == null) {
            stmt.bindNull(7);
          }
          else {
            stmt.bindString(7, value.getLocation());
          }
          // PRID is an Integer widened to long for binding. A null PRID is stored as NULL, and
          // such a row can never match the "PRID = ?" reads.
          if (value.getPRID() == null) {
            stmt.bindNull(8);
          }
          else {
            stmt.bindLong(8, value.getPRID());
          }
          final String _tmp;
          // The trays list always passes through the converter, and a null JSON result is stored
          // as NULL. What the converter returns for an empty or null list is decided inside
          // TrayListConverter.
          _tmp = __trayConverter.toJson(value.getTrays());
          if (_tmp == null) {
            stmt.bindNull(9);
          }
          else {
            stmt.bindString(9, _tmp);
          }
          if (value.getPortNumber() == null) {
            stmt.bindNull(10);
          }
          else {
            stmt.bindLong(10, value.getPortNumber());
          }
          // Booleans have no SQL type here, so each one is stored as 1 or 0. Null stays NULL. For
          // example, connectedWithIpAddress true binds 1 at index 11.
          final Integer _tmp_1;
          if (value.getConnectedWithIpAddress() == null) {
            _tmp_1 = null;
          }
          else {
            _tmp_1 = value.getConnectedWithIpAddress() ? 1 : 0;
          }
          if (_tmp_1 == null) {
            stmt.bindNull(11);
          }
          else {
            stmt.bindLong(11, _tmp_1);
          }
          if (value.getNetworkMacAddress() == null) {
            stmt.bindNull(12);
          }
          else {
            stmt.bindString(12, value.getNetworkMacAddress());
          }
          // Same 1/0/NULL mapping for isRemoved. A row inserted with isRemoved left null is stored
          // as NULL, and because "isRemoved = 0" is not true for NULL, every read that filters on
          // it skips that row.
          final Integer _tmp_2;
          if (value.getIsRemoved() == null) {
            _tmp_2 = null;
          }
          else {
            _tmp_2 = value.getIsRemoved() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            stmt.bindNull(13);
          }
          else {
            stmt.bindLong(13, _tmp_2);
          }
          if (value.getUpdatedDateLong() == null) {
            stmt.bindNull(14);
          }
          else {
            stmt.bindLong(14, value.getUpdatedDateLong());
          }
          if (value.getCreatedDateLong() == null) {
            stmt.bindNull(15);
          }
          else {
            stmt.bindLong(15, value.getCreatedDateLong());
          }
          // syncState is bound with no null check. The reads take it back through getInt into an
          // int, never a Boolean or a nullable value.
          stmt.bindLong(16, value.getSyncState());
        }
    };
    this.__insertionAdapterOfOpsPrinterDevice_1 = new EntityInsertionAdapter<OpsPrinterDevice>(database) {
        @Override
        public String createQuery() {
            // Same column list as the replace adapter, but ABORT makes a conflicting row raise an
            // exception. Combined with the surrounding transaction, that throw undoes the whole
            // batch.
            return "INSERT OR ABORT INTO `OpsPrinterDevice` (`deviceName`,`deviceAddress`,`friendlyName`,`connectionStatus`,`type`,`printerTypeId`,`location`,`PRID`,`trays`,`portNumber`,`connectedWithIpAddress`,`networkMacAddress`,`isRemoved`,`updatedDateLong`,`createdDateLong`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        // Binding is identical to the replace adapter's, index for index. A column change must be
        // made in both, or the two insert paths will write different values.
        @Override
        public void bind(SupportSQLiteStatement stmt, OpsPrinterDevice value) {
          if (value.getDeviceName() == null) {
            stmt.bindNull(1);
          }
          else {
            stmt.bindString(1, value.getDeviceName());
          }
          if (value.getDeviceAddress() == null) {
            stmt.bindNull(2);
          }
          else {
            stmt.bindString(2, value.getDeviceAddress());
          }
          if (value.getFriendlyName() == null) {
            stmt.bindNull(3);
          }
          else {
            stmt.bindString(3, value.getFriendlyName());
          }
          if (value.getConnectionStatus() == null) {
            stmt.bindNull(4);
          }
          else {
            stmt.bindString(4, value.getConnectionStatus());
          }
          if (value.getType() == null) {
            stmt.bindNull(5);
          }
          else {
            stmt.bindString(5, value.getType());
          }
          if (value.getPrinterTypeId() == null) {
            stmt.bindNull(6);
          }
          else {
            stmt.bindString(6, value.getPrinterTypeId());
          }
          if (value.getLocation() == null) {
            stmt.bindNull(7);
          }
          else {
            stmt.bindString(7, value.getLocation());
          }
          if (value.getPRID() == null) {
            stmt.bindNull(8);
          }
          else {
            stmt.bindLong(8, value.getPRID());
          }
          final String _tmp;
          // Trays are serialized here exactly as in the replace adapter, through the same shared
          // converter instance.
          _tmp = __trayConverter.toJson(value.getTrays());
          if (_tmp == null) {
            stmt.bindNull(9);
          }
          else {
            stmt.bindString(9, _tmp);
          }
          if (value.getPortNumber() == null) {
            stmt.bindNull(10);
          }
          else {
            stmt.bindLong(10, value.getPortNumber());
          }
          final Integer _tmp_1;
          if (value.getConnectedWithIpAddress() == null) {
            _tmp_1 = null;
          }
          else {
            _tmp_1 = value.getConnectedWithIpAddress() ? 1 : 0;
          }
          if (_tmp_1 == null) {
            stmt.bindNull(11);
          }
          else {
            stmt.bindLong(11, _tmp_1);
          }
          if (value.getNetworkMacAddress() == null) {
            stmt.bindNull(12);
          }
          else {
            stmt.bindString(12, value.getNetworkMacAddress());
          }
          final Integer _tmp_2;
          if (value.getIsRemoved() == null) {
            _tmp_2 = null;
          }
          else {
            _tmp_2 = value.getIsRemoved() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            stmt.bindNull(13);
          }
          else {
            stmt.bindLong(13, _tmp_2);
          }
          if (value.getUpdatedDateLong() == null) {
            stmt.bindNull(14);
          }
          else {
            stmt.bindLong(14, value.getUpdatedDateLong());
          }
          if (value.getCreatedDateLong() == null) {
            stmt.bindNull(15);
          }
          else {
            stmt.bindLong(15, value.getCreatedDateLong());
          }
          // syncState again goes in unconditionally at the last placeholder.
          stmt.bindLong(16, value.getSyncState());
        }
    };
    this.__deletionAdapterOfOpsPrinterDevice = new EntityDeletionOrUpdateAdapter<OpsPrinterDevice>(database) {
      @Override
        public String createQuery() {
            // The delete matches on deviceAddress only. Two objects with the same address but
            // different other fields delete the same row.
            return "DELETE FROM `OpsPrinterDevice` WHERE `deviceAddress` = ?";
        }

        // Only placeholder 1 is bound. A null address binds NULL, and "deviceAddress = NULL" is
        // never true in SQL, so nothing is deleted.
        @Override
        public void bind(SupportSQLiteStatement stmt, OpsPrinterDevice value) {
          if (value.getDeviceAddress() == null) {
            stmt.bindNull(1);
          }
          else {
            stmt.bindString(1, value.getDeviceAddress());
          }
        }
    };
    this.__updateAdapterOfOpsPrinterDevice = new EntityDeletionOrUpdateAdapter<OpsPrinterDevice>(database) {
        @Override
        public String createQuery() {
            // Sets every column, then matches the row by deviceAddress in placeholder 17.
            return "UPDATE OR ABORT `OpsPrinterDevice` SET `deviceName` = ?,`deviceAddress` = ?,`friendlyName` = ?,`connectionStatus` = ?,`type` = ?,`printerTypeId` = ?,`location` = ?,`PRID` = ?,`trays` = ?,`portNumber` = ?,`connectedWithIpAddress` = ?,`networkMacAddress` = ?,`isRemoved` = ?,`updatedDateLong` = ?,`createdDateLong` = ?,`syncState` = ? WHERE `deviceAddress` = ?";
        }

        // Placeholders 1 to 16 mirror the insert binding; placeholder 17 is the WHERE key.
        @Override
        public void bind(SupportSQLiteStatement stmt, OpsPrinterDevice value) {
          if (value.getDeviceName() == null) {
            stmt.bindNull(1);
          }
          else {
            stmt.bindString(1, value.getDeviceName());
          }
          // deviceAddress is written to itself, because index 2 and index 17 both come from the
          // same getter. update therefore can never change a device's address; it rewrites the
          // other fields of the row that already has that address.
          if (value.getDeviceAddress() == null) {
            stmt.bindNull(2);
          }
          else {
            stmt.bindString(2, value.getDeviceAddress());
          }
          if (value.getFriendlyName() == null) {
            stmt.bindNull(3);
          }
          else {
            stmt.bindString(3, value.getFriendlyName());
          }
          if (value.getConnectionStatus() == null) {
            stmt.bindNull(4);
          }
          else {
            stmt.bindString(4, value.getConnectionStatus());
          }
          if (value.getType() == null) {
            stmt.bindNull(5);
          }
          else {
            stmt.bindString(5, value.getType());
          }
          if (value.getPrinterTypeId() == null) {
            stmt.bindNull(6);
          }
          else {
            stmt.bindString(6, value.getPrinterTypeId());
          }
          if (value.getLocation() == null) {
            stmt.bindNull(7);
          }
          else {
            stmt.bindString(7, value.getLocation());
          }
          if (value.getPRID() == null) {
            stmt.bindNull(8);
          }
          else {
            stmt.bindLong(8, value.getPRID());
          }
          final String _tmp;
          _tmp = __trayConverter.toJson(value.getTrays());
          if (_tmp == null) {
            stmt.bindNull(9);
          }
          else {
            stmt.bindString(9, _tmp);
          }
          if (value.getPortNumber() == null) {
            stmt.bindNull(10);
          }
          else {
            stmt.bindLong(10, value.getPortNumber());
          }
          final Integer _tmp_1;
          if (value.getConnectedWithIpAddress() == null) {
            _tmp_1 = null;
          }
          else {
            _tmp_1 = value.getConnectedWithIpAddress() ? 1 : 0;
          }
          if (_tmp_1 == null) {
            stmt.bindNull(11);
          }
          else {
            stmt.bindLong(11, _tmp_1);
          }
          if (value.getNetworkMacAddress() == null) {
            stmt.bindNull(12);
          }
          else {
            stmt.bindString(12, value.getNetworkMacAddress());
          }
          final Integer _tmp_2;
          if (value.getIsRemoved() == null) {
            _tmp_2 = null;
          }
          else {
            _tmp_2 = value.getIsRemoved() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            stmt.bindNull(13);
          }
          else {
            stmt.bindLong(13, _tmp_2);
          }
          if (value.getUpdatedDateLong() == null) {
            stmt.bindNull(14);
          }
          else {
            stmt.bindLong(14, value.getUpdatedDateLong());
          }
          if (value.getCreatedDateLong() == null) {
            stmt.bindNull(15);
          }
          else {
            stmt.bindLong(15, value.getCreatedDateLong());
          }
          stmt.bindLong(16, value.getSyncState());
          // The WHERE key comes from the object's current address. If no stored row has that
          // address, the update touches zero rows and raises no error.
          if (value.getDeviceAddress() == null) {
            stmt.bindNull(17);
          }
          else {
            stmt.bindString(17, value.getDeviceAddress());
          }
        }
    };
    this.__preparedStmtOfUpdatePrinterSyncState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new value and the second is the value to match.
        // updatePrinterSyncState binds its arguments in that order, not in the order of its
        // parameter list.
        return "UPDATE OpsPrinterDevice set syncState = ? WHERE syncState = ?";
      }
    };
    this.__preparedStmtOfDeleteDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removal here sets isRemoved to 1 instead of deleting the row. The row stays in the table
        // with a new friendlyName, updatedDateLong and syncState, and the reads filtered on
        // isRemoved = 0 stop returning it.
        return "Update OpsPrinterDevice set isRemoved = 1, friendlyName = ?, updatedDateLong=?, syncState = ?  where deviceAddress =?";
      }
    };
    this.__preparedStmtOfDeleteDevice_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same soft delete, but only when PRID also matches. A row whose PRID is NULL or different
        // is left untouched.
        return "Update OpsPrinterDevice set isRemoved = 1, friendlyName = ?, updatedDateLong=?, syncState = ? where deviceAddress =? AND PRID =?";
      }
    };
    this.__preparedStmtOfUpdateDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the status, date and sync state. Other columns, including isRemoved, keep
        // their stored values.
        return "Update OpsPrinterDevice set connectionStatus =?, updatedDateLong=?, syncState = ? where deviceAddress =?";
      }
    };
    this.__preparedStmtOfUpdateDevice_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The PRID-qualified form of the status update. Both keys must equal the stored values.
        return "Update OpsPrinterDevice set connectionStatus =?, updatedDateLong=?, syncState = ? where deviceAddress =? AND PRID =?";
      }
    };
    this.__preparedStmtOfDisconnectConnectedDevices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The status literals are fixed strings and the match is exact, so a status such as
        // 'connected' in lower case is not changed. The update sets neither updatedDateLong nor
        // syncState, and it also applies to soft-deleted rows.
        return "UPDATE OpsPrinterDevice SET connectionStatus = 'DISCONNECTED' WHERE connectionStatus = 'CONNECTED'";
      }
    };
  }

  /**
   * Reports that no converter instances have to be supplied to the database builder. The tray
   * converter is created directly as a field instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts each given device with the ABORT adapter, which binds and executes once per element.
   * Because setTransactionSuccessful is reached only after all of them succeed, a conflict on the
   * third of three devices leaves none of the three stored.
   */
  @Override
  public void insert(final OpsPrinterDevice... opsPrinterDevice) {
    // Room's guard that throws if this blocking call runs inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOpsPrinterDevice_1.insert(opsPrinterDevice);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not insertion threw. Without the success flag, the work is
      // rolled back.
      __db.endTransaction();
    }
  }

  /**
   * Single-object insert through the REPLACE adapter. Re-inserting a device whose row exists
   * replaces every column, so a soft-deleted row comes back visible if the new object carries
   * isRemoved false.
   */
  @Override
  public void insert(final OpsPrinterDevice opsPrinterDevice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOpsPrinterDevice.insert(opsPrinterDevice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list with REPLACE semantics inside one transaction. Later elements overwrite
   * earlier ones that conflict, so for two list entries with the same address the second one wins.
   */
  @Override
  public void insertAll(final List<? extends OpsPrinterDevice> opsPrinterDevice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOpsPrinterDevice.insert(opsPrinterDevice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Hard delete of the row with the object's deviceAddress. This is the only method here that
   * removes a row rather than flagging it. The count that handle returns is dropped.
   */
  @Override
  public void delete(final OpsPrinterDevice opsPrinterDevice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOpsPrinterDevice.handle(opsPrinterDevice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes all fields of the object over the row with the same deviceAddress. The call does
   * nothing when no such row exists, because the adapter's count is not checked.
   */
  @Override
  public void update(final OpsPrinterDevice opsPrinterDevice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOpsPrinterDevice.handle(opsPrinterDevice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Moves every row at oldState to newState and returns how many rows changed. For example, with
   * three rows at syncState 0, the call updatePrinterSyncState(0, 1) returns 3. A null argument
   * binds NULL, which matches no rows as the old value.
   */
  @Override
  public int updatePrinterSyncState(final Integer oldState, final Integer newState) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement for exclusive use. It must be released in the finally block so
    // the next caller can reuse it instead of preparing a new one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePrinterSyncState.acquire();
    int _argIndex = 1;
    // newState goes into placeholder 1 (the SET value) even though it is the second parameter.
    if (newState == null) {
      _stmt.bindNull(_argIndex);
    }
    else {
      _stmt.bindLong(_argIndex, newState);
    }
    _argIndex = 2;
    if (oldState == null) {
      _stmt.bindNull(_argIndex);
    }
    else {
      _stmt.bindLong(_argIndex, oldState);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the UPDATE changed, and that count is the
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction in the same finally, so the statement is handed back
      // even when the update throws.
      __preparedStmtOfUpdatePrinterSyncState.release(_stmt);
    }
  }

  /**
   * Soft-deletes the row whose address is serial. Bind order follows the SQL: friendlyName, then
   * updatedDate, then syncState, then serial. That order differs from the parameter list, so
   * arguments must not be shuffled when the SQL changes.
   */
  @Override
  public void deleteDevice(final String serial, final long updatedDate, final int syncState,
      final String friendlyName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDevice.acquire();
    int _argIndex = 1;
    if (friendlyName == null) {
      _stmt.bindNull(_argIndex);
    }
    else {
      _stmt.bindString(_argIndex, friendlyName);
    }
    _argIndex = 2;
    // updatedDate and syncState are primitives, so they are bound directly with no null branch.
    _stmt.bindLong(_argIndex, updatedDate);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, syncState);
    _argIndex = 4;
    // A null serial binds NULL, and the WHERE clause then matches nothing, so the call silently
    // changes no row.
    if (serial == null) {
      _stmt.bindNull(_argIndex);
    }
    else {
      _stmt.bindString(_argIndex, serial);
    }
    // The rows-changed count is not returned, so callers cannot tell whether any device matched.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDevice.release(_stmt);
    }
  }

  /**
   * Soft delete restricted to a device that matches both serial and printerId. If either key does
   * not match the stored row, nothing changes. For example, a device stored with PRID 7 is not
   * touched by a call passing printerId 8.
   */
  @Override
  public void deleteDevice(final Integer printerId, final String serial, final long updatedDate,
      final int syncState, final String friendlyName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDevice_1.acquire();
    int _argIndex = 1;
    if (friendlyName == null) {
      _stmt.bindNull(_argIndex);
    }
    else {
      _stmt.bindString(_argIndex, friendlyName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, updatedDate);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, syncState);
    _argIndex = 4;
    if (serial == null) {
      _stmt.bindNull(_argIndex);
    }
    else {
      _stmt.bindString(_argIndex, serial);
    }
    // printerId fills the fifth placeholder, the PRID condition. A null printerId can never match,
    // because "PRID = NULL" is never true.
    _argIndex = 5;
    if (printerId == null) {
      _stmt.bindNull(_argIndex);
    }
    else {
      _stmt.bindLong(_argIndex, printerId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDevice_1.release(_stmt);
    }
  }

  /**
   * Sets connectionStatus, updatedDateLong and syncState for the row with this address. A null
   * newStatus stores NULL. Those rows then sort first in the ordered lists and are never returned
   * by getDevices, since "= NULL" never matches.
   */
  @Override
  public void updateDevice(final String serial, final String newStatus, final long updatedDate,
      final int syncState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDevice.acquire();
    int _argIndex = 1;
    if (newStatus == null) {
      _stmt.bindNull(_argIndex);
    }
    else {
      _stmt.bindString(_argIndex, newStatus);
    }
    _argIndex = 2;
    // The date is written exactly as given; nothing here stamps the current time.
    _stmt.bindLong(_argIndex, updatedDate);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, syncState);
    _argIndex = 4;
    if (serial == null) {
      _stmt.bindNull(_argIndex);
    }
    else {
      _stmt.bindString(_argIndex, serial);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDevice.release(_stmt);
    }
  }

  /**
   * Status update that also requires PRID to equal printerId. It binds five placeholders in SQL
   * order: status, date, sync state, address, PRID.
   */
  @Override
  public void updateDevice(final Integer printerId, final String serial, final String newStatus,
      final long updatedDate, final int syncState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDevice_1.acquire();
    int _argIndex = 1;
    if (newStatus == null) {
      _stmt.bindNull(_argIndex);
    }
    else {
      _stmt.bindString(_argIndex, newStatus);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, updatedDate);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, syncState);
    _argIndex = 4;
    if (serial == null) {
      _stmt.bindNull(_argIndex);
    }
    else {
      _stmt.bindString(_argIndex, serial);
    }
    _argIndex = 5;
    if (printerId == null) {
      _stmt.bindNull(_argIndex);
    }
    else {
      _stmt.bindLong(_argIndex, printerId);
    }
    // As with the other shared statements, the transaction is opened only after every placeholder
    // is bound.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDevice_1.release(_stmt);
    }
  }

  /**
   * Marks all connected devices disconnected in one statement. It binds nothing; the literals are
   * in the SQL.
   */
  @Override
  public void disconnectConnectedDevices() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDisconnectConnectedDevices.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDisconnectConnectedDevices.release(_stmt);
    }
  }

  /**
   * Returns the first non-removed device whose PRID equals prid, or null when none matches. With
   * no ORDER BY, which row comes first is not fixed when several rows share a PRID.
   */
  @Override
  public OpsPrinterDevice getByPrid(final Integer prid) {
    // Borrows a pooled query object sized for one argument. The argument count passed here must
    // equal the number of placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OpsPrinterDevice WHERE PRID =? AND isRemoved = 0", 1);
    int _argIndex = 1;
    if (prid == null) {
      _statement.bindNull(_argIndex);
    }
    else {
      _statement.bindLong(_argIndex, prid);
    }
    // The guard runs after binding but before any database work, so a misuse is reported before
    // the transaction starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the query without copying the result into memory and without a cancellation signal.
      // The cursor is therefore read directly and must be closed below.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up by name once, before reading any row. A missing column
        // makes getColumnIndexOrThrow throw, which also ends the transaction without marking it
        // successful.
        final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
        final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
        final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
        final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfPrinterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "printerTypeId");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
        final int _cursorIndexOfPRID = CursorUtil.getColumnIndexOrThrow(_cursor, "PRID");
        final int _cursorIndexOfTrays = CursorUtil.getColumnIndexOrThrow(_cursor, "trays");
        final int _cursorIndexOfPortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "portNumber");
        final int _cursorIndexOfConnectedWithIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedWithIpAddress");
        final int _cursorIndexOfNetworkMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "networkMacAddress");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final OpsPrinterDevice _result;
        // Only the first row is read; moveToFirst is false on an empty result, which leads to the
        // null branch below.
        if (_cursor.moveToFirst()) {
          final String _tmpDeviceName;
          if (_cursor.isNull(_cursorIndexOfDeviceName)) {
            _tmpDeviceName = null;
          }
          else {
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
          }
          final String _tmpDeviceAddress;
          if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
            _tmpDeviceAddress = null;
          }
          else {
            _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
          }
          final String _tmpFriendlyName;
          if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
            _tmpFriendlyName = null;
          }
          else {
            _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
          }
          final String _tmpConnectionStatus;
          if (_cursor.isNull(_cursorIndexOfConnectionStatus)) {
            _tmpConnectionStatus = null;
          }
          else {
            _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          }
          else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpPrinterTypeId;
          if (_cursor.isNull(_cursorIndexOfPrinterTypeId)) {
            _tmpPrinterTypeId = null;
          }
          else {
            _tmpPrinterTypeId = _cursor.getString(_cursorIndexOfPrinterTypeId);
          }
          final String _tmpLocation;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          }
          else {
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
          }
          final Integer _tmpPRID;
          if (_cursor.isNull(_cursorIndexOfPRID)) {
            _tmpPRID = null;
          }
          else {
            // PRID comes back through getInt into an Integer, with an explicit isNull check so
            // that NULL stays null instead of reading as 0.
            _tmpPRID = _cursor.getInt(_cursorIndexOfPRID);
          }
          final ArrayList<OpsPrinterDevice.Tray> _tmpTrays;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTrays)) {
            _tmp = null;
          }
          else {
            _tmp = _cursor.getString(_cursorIndexOfTrays);
          }
          // The raw JSON, or null when the column is NULL, is handed to the converter, which
          // decides how a missing tray list is represented.
          _tmpTrays = __trayConverter.fromJson(_tmp);
          final Integer _tmpPortNumber;
          if (_cursor.isNull(_cursorIndexOfPortNumber)) {
            _tmpPortNumber = null;
          }
          else {
            _tmpPortNumber = _cursor.getInt(_cursorIndexOfPortNumber);
          }
          final Boolean _tmpConnectedWithIpAddress;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfConnectedWithIpAddress)) {
            _tmp_1 = null;
          }
          else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfConnectedWithIpAddress);
          }
          if (_tmp_1 == null) {
            _tmpConnectedWithIpAddress = null;
          }
          else {
            // Any non-zero integer reads as true. A stored 1 gives true, a stored 2 would too, and
            // a stored 0 gives false.
            _tmpConnectedWithIpAddress = _tmp_1 != 0;
          }
          final String _tmpNetworkMacAddress;
          if (_cursor.isNull(_cursorIndexOfNetworkMacAddress)) {
            _tmpNetworkMacAddress = null;
          }
          else {
            _tmpNetworkMacAddress = _cursor.getString(_cursorIndexOfNetworkMacAddress);
          }
          final Boolean _tmpIsRemoved;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmp_2 = null;
          }
          else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          if (_tmp_2 == null) {
            _tmpIsRemoved = null;
          }
          else {
            _tmpIsRemoved = _tmp_2 != 0;
          }
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          }
          else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          }
          else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          final int _tmpSyncState;
          // syncState is read with getInt and no isNull check, so a NULL in this column would
          // arrive as 0.
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          // The sixteen arguments follow the table's column order. They must line up with the
          // OpsPrinterDevice constructor's parameter order, because the constructor is matched by
          // position, not by name.
          _result = new OpsPrinterDevice(_tmpDeviceName,_tmpDeviceAddress,_tmpFriendlyName,_tmpConnectionStatus,_tmpType,_tmpPrinterTypeId,_tmpLocation,_tmpPRID,_tmpTrays,_tmpPortNumber,_tmpConnectedWithIpAddress,_tmpNetworkMacAddress,_tmpIsRemoved,_tmpUpdatedDateLong,_tmpCreatedDateLong,_tmpSyncState);
        }
        else {
          // No matching row gives null, so callers must handle a missing device.
          _result = null;
        }
        // The transaction is marked successful only after the object is built. A failure during
        // mapping skips this, and endTransaction then rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally closes the cursor and returns the query to the pool before the outer
        // finally ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up a non-removed device by its deviceAddress. A soft-deleted device returns null here
   * even though its row still exists; getDeviceByAddress finds it.
   */
  @Override
  public OpsPrinterDevice getBySerial(final String serial) {
    // The filter on isRemoved = 0 means rows whose isRemoved is NULL are skipped as well as those
    // set to 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * FROM OpsPrinterDevice where deviceAddress =? AND isRemoved = 0", 1);
    int _argIndex = 1;
    if (serial == null) {
      _statement.bindNull(_argIndex);
    }
    else {
      _statement.bindString(_argIndex, serial);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
        final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
        final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
        final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfPrinterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "printerTypeId");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
        final int _cursorIndexOfPRID = CursorUtil.getColumnIndexOrThrow(_cursor, "PRID");
        final int _cursorIndexOfTrays = CursorUtil.getColumnIndexOrThrow(_cursor, "trays");
        final int _cursorIndexOfPortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "portNumber");
        final int _cursorIndexOfConnectedWithIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedWithIpAddress");
        final int _cursorIndexOfNetworkMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "networkMacAddress");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final OpsPrinterDevice _result;
        // At most one object is built, from the first row the cursor yields.
        if (_cursor.moveToFirst()) {
          final String _tmpDeviceName;
          if (_cursor.isNull(_cursorIndexOfDeviceName)) {
            _tmpDeviceName = null;
          }
          else {
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
          }
          final String _tmpDeviceAddress;
          if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
            _tmpDeviceAddress = null;
          }
          else {
            _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
          }
          final String _tmpFriendlyName;
          if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
            _tmpFriendlyName = null;
          }
          else {
            _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
          }
          final String _tmpConnectionStatus;
          if (_cursor.isNull(_cursorIndexOfConnectionStatus)) {
            _tmpConnectionStatus = null;
          }
          else {
            _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          }
          else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpPrinterTypeId;
          if (_cursor.isNull(_cursorIndexOfPrinterTypeId)) {
            _tmpPrinterTypeId = null;
          }
          else {
            _tmpPrinterTypeId = _cursor.getString(_cursorIndexOfPrinterTypeId);
          }
          final String _tmpLocation;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          }
          else {
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
          }
          final Integer _tmpPRID;
          if (_cursor.isNull(_cursorIndexOfPRID)) {
            _tmpPRID = null;
          }
          else {
            _tmpPRID = _cursor.getInt(_cursorIndexOfPRID);
          }
          final ArrayList<OpsPrinterDevice.Tray> _tmpTrays;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTrays)) {
            _tmp = null;
          }
          else {
            _tmp = _cursor.getString(_cursorIndexOfTrays);
          }
          _tmpTrays = __trayConverter.fromJson(_tmp);
          final Integer _tmpPortNumber;
          if (_cursor.isNull(_cursorIndexOfPortNumber)) {
            _tmpPortNumber = null;
          }
          else {
            _tmpPortNumber = _cursor.getInt(_cursorIndexOfPortNumber);
          }
          final Boolean _tmpConnectedWithIpAddress;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfConnectedWithIpAddress)) {
            _tmp_1 = null;
          }
          else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfConnectedWithIpAddress);
          }
          if (_tmp_1 == null) {
            _tmpConnectedWithIpAddress = null;
          }
          else {
            _tmpConnectedWithIpAddress = _tmp_1 != 0;
          }
          final String _tmpNetworkMacAddress;
          if (_cursor.isNull(_cursorIndexOfNetworkMacAddress)) {
            _tmpNetworkMacAddress = null;
          }
          else {
            _tmpNetworkMacAddress = _cursor.getString(_cursorIndexOfNetworkMacAddress);
          }
          final Boolean _tmpIsRemoved;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmp_2 = null;
          }
          else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          if (_tmp_2 == null) {
            _tmpIsRemoved = null;
          }
          else {
            _tmpIsRemoved = _tmp_2 != 0;
          }
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          }
          else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          }
          else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          final int _tmpSyncState;
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _result = new OpsPrinterDevice(_tmpDeviceName,_tmpDeviceAddress,_tmpFriendlyName,_tmpConnectionStatus,_tmpType,_tmpPrinterTypeId,_tmpLocation,_tmpPRID,_tmpTrays,_tmpPortNumber,_tmpConnectedWithIpAddress,_tmpNetworkMacAddress,_tmpIsRemoved,_tmpUpdatedDateLong,_tmpCreatedDateLong,_tmpSyncState);
        }
        else {
          // Returning null here covers both "never stored" and "soft-deleted", which callers
          // cannot tell apart through this method.
          _result = null;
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

  /**
   * Returns the row with this deviceAddress whatever its isRemoved value, so a soft-deleted device
   * is still found. The isRemoved flag on the result tells the caller which case it is.
   */
  @Override
  public OpsPrinterDevice getDeviceByAddress(final String serial) {
    // This is the only single-row read here without an isRemoved condition.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OpsPrinterDevice WHERE deviceAddress =?", 1);
    int _argIndex = 1;
    if (serial == null) {
      _statement.bindNull(_argIndex);
    }
    else {
      _statement.bindString(_argIndex, serial);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
        final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
        final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
        final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfPrinterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "printerTypeId");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
        final int _cursorIndexOfPRID = CursorUtil.getColumnIndexOrThrow(_cursor, "PRID");
        final int _cursorIndexOfTrays = CursorUtil.getColumnIndexOrThrow(_cursor, "trays");
        final int _cursorIndexOfPortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "portNumber");
        final int _cursorIndexOfConnectedWithIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedWithIpAddress");
        final int _cursorIndexOfNetworkMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "networkMacAddress");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final OpsPrinterDevice _result;
        // The row is mapped field by field in the same way as the filtered reads, including the
        // removed flag.
        if (_cursor.moveToFirst()) {
          final String _tmpDeviceName;
          if (_cursor.isNull(_cursorIndexOfDeviceName)) {
            _tmpDeviceName = null;
          }
          else {
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
          }
          final String _tmpDeviceAddress;
          if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
            _tmpDeviceAddress = null;
          }
          else {
            _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
          }
          final String _tmpFriendlyName;
          if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
            _tmpFriendlyName = null;
          }
          else {
            _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
          }
          final String _tmpConnectionStatus;
          if (_cursor.isNull(_cursorIndexOfConnectionStatus)) {
            _tmpConnectionStatus = null;
          }
          else {
            _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          }
          else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpPrinterTypeId;
          if (_cursor.isNull(_cursorIndexOfPrinterTypeId)) {
            _tmpPrinterTypeId = null;
          }
          else {
            _tmpPrinterTypeId = _cursor.getString(_cursorIndexOfPrinterTypeId);
          }
          final String _tmpLocation;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          }
          else {
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
          }
          final Integer _tmpPRID;
          if (_cursor.isNull(_cursorIndexOfPRID)) {
            _tmpPRID = null;
          }
          else {
            _tmpPRID = _cursor.getInt(_cursorIndexOfPRID);
          }
          final ArrayList<OpsPrinterDevice.Tray> _tmpTrays;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTrays)) {
            _tmp = null;
          }
          else {
            _tmp = _cursor.getString(_cursorIndexOfTrays);
          }
          _tmpTrays = __trayConverter.fromJson(_tmp);
          final Integer _tmpPortNumber;
          if (_cursor.isNull(_cursorIndexOfPortNumber)) {
            _tmpPortNumber = null;
          }
          else {
            _tmpPortNumber = _cursor.getInt(_cursorIndexOfPortNumber);
          }
          final Boolean _tmpConnectedWithIpAddress;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfConnectedWithIpAddress)) {
            _tmp_1 = null;
          }
          else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfConnectedWithIpAddress);
          }
          if (_tmp_1 == null) {
            _tmpConnectedWithIpAddress = null;
          }
          else {
            _tmpConnectedWithIpAddress = _tmp_1 != 0;
          }
          final String _tmpNetworkMacAddress;
          if (_cursor.isNull(_cursorIndexOfNetworkMacAddress)) {
            _tmpNetworkMacAddress = null;
          }
          else {
            _tmpNetworkMacAddress = _cursor.getString(_cursorIndexOfNetworkMacAddress);
          }
          final Boolean _tmpIsRemoved;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmp_2 = null;
          }
          else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          if (_tmp_2 == null) {
            _tmpIsRemoved = null;
          }
          else {
            // For a soft-deleted row this yields true, because deleteDevice stores 1.
            _tmpIsRemoved = _tmp_2 != 0;
          }
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          }
          else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          }
          else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          final int _tmpSyncState;
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _result = new OpsPrinterDevice(_tmpDeviceName,_tmpDeviceAddress,_tmpFriendlyName,_tmpConnectionStatus,_tmpType,_tmpPrinterTypeId,_tmpLocation,_tmpPRID,_tmpTrays,_tmpPortNumber,_tmpConnectedWithIpAddress,_tmpNetworkMacAddress,_tmpIsRemoved,_tmpUpdatedDateLong,_tmpCreatedDateLong,_tmpSyncState);
        }
        else {
          _result = null;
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

  /**
   * Runs the very same SQL as getByPrid(Integer), so the two return the same result for the same
   * argument.
   */
  @Override
  public OpsPrinterDevice getDeviceById(final Integer prid) {
    // A null prid binds NULL below, which matches no row, so the method then returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OpsPrinterDevice WHERE PRID =? AND isRemoved = 0", 1);
    int _argIndex = 1;
    if (prid == null) {
      _statement.bindNull(_argIndex);
    }
    else {
      _statement.bindLong(_argIndex, prid);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
        final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
        final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
        final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfPrinterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "printerTypeId");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
        final int _cursorIndexOfPRID = CursorUtil.getColumnIndexOrThrow(_cursor, "PRID");
        final int _cursorIndexOfTrays = CursorUtil.getColumnIndexOrThrow(_cursor, "trays");
        final int _cursorIndexOfPortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "portNumber");
        final int _cursorIndexOfConnectedWithIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedWithIpAddress");
        final int _cursorIndexOfNetworkMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "networkMacAddress");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final OpsPrinterDevice _result;
        // Reads the first matching row, if any, into a new object.
        if (_cursor.moveToFirst()) {
          final String _tmpDeviceName;
          if (_cursor.isNull(_cursorIndexOfDeviceName)) {
            _tmpDeviceName = null;
          }
          else {
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
          }
          final String _tmpDeviceAddress;
          if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
            _tmpDeviceAddress = null;
          }
          else {
            _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
          }
          final String _tmpFriendlyName;
          if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
            _tmpFriendlyName = null;
          }
          else {
            _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
          }
          final String _tmpConnectionStatus;
          if (_cursor.isNull(_cursorIndexOfConnectionStatus)) {
            _tmpConnectionStatus = null;
          }
          else {
            _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          }
          else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpPrinterTypeId;
          if (_cursor.isNull(_cursorIndexOfPrinterTypeId)) {
            _tmpPrinterTypeId = null;
          }
          else {
            _tmpPrinterTypeId = _cursor.getString(_cursorIndexOfPrinterTypeId);
          }
          final String _tmpLocation;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          }
          else {
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
          }
          final Integer _tmpPRID;
          if (_cursor.isNull(_cursorIndexOfPRID)) {
            _tmpPRID = null;
          }
          else {
            _tmpPRID = _cursor.getInt(_cursorIndexOfPRID);
          }
          final ArrayList<OpsPrinterDevice.Tray> _tmpTrays;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTrays)) {
            _tmp = null;
          }
          else {
            _tmp = _cursor.getString(_cursorIndexOfTrays);
          }
          _tmpTrays = __trayConverter.fromJson(_tmp);
          final Integer _tmpPortNumber;
          if (_cursor.isNull(_cursorIndexOfPortNumber)) {
            _tmpPortNumber = null;
          }
          else {
            _tmpPortNumber = _cursor.getInt(_cursorIndexOfPortNumber);
          }
          final Boolean _tmpConnectedWithIpAddress;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfConnectedWithIpAddress)) {
            _tmp_1 = null;
          }
          else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfConnectedWithIpAddress);
          }
          if (_tmp_1 == null) {
            _tmpConnectedWithIpAddress = null;
          }
          else {
            _tmpConnectedWithIpAddress = _tmp_1 != 0;
          }
          final String _tmpNetworkMacAddress;
          if (_cursor.isNull(_cursorIndexOfNetworkMacAddress)) {
            _tmpNetworkMacAddress = null;
          }
          else {
            _tmpNetworkMacAddress = _cursor.getString(_cursorIndexOfNetworkMacAddress);
          }
          final Boolean _tmpIsRemoved;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmp_2 = null;
          }
          else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          if (_tmp_2 == null) {
            _tmpIsRemoved = null;
          }
          else {
            _tmpIsRemoved = _tmp_2 != 0;
          }
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          }
          else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          }
          else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          final int _tmpSyncState;
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _result = new OpsPrinterDevice(_tmpDeviceName,_tmpDeviceAddress,_tmpFriendlyName,_tmpConnectionStatus,_tmpType,_tmpPrinterTypeId,_tmpLocation,_tmpPRID,_tmpTrays,_tmpPortNumber,_tmpConnectedWithIpAddress,_tmpNetworkMacAddress,_tmpIsRemoved,_tmpUpdatedDateLong,_tmpCreatedDateLong,_tmpSyncState);
        }
        else {
          _result = null;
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

  /**
   * Returns non-removed devices whose friendlyName contains printerName anywhere. For example,
   * "Lab" matches "Main Lab Printer". SQLite's default LIKE ignores case for ASCII letters, and a
   * null printerName makes the pattern NULL so nothing matches.
   */
  @Override
  public List<OpsPrinterDevice> getAllByDefaultName(final String printerName) {
    // The % wildcards are joined around the bound value in SQL, so a % or _ inside printerName
    // acts as a wildcard too. The results sort by status text, then name, for example 'CONNECTED'
    // before 'DISCONNECTED', with NULL statuses first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OpsPrinterDevice WHERE friendlyName LIKE '%' || ? || '%' AND isRemoved = 0 ORDER BY connectionStatus,friendlyName", 1);
    int _argIndex = 1;
    if (printerName == null) {
      _statement.bindNull(_argIndex);
    }
    else {
      _statement.bindString(_argIndex, printerName);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
        final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
        final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
        final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfPrinterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "printerTypeId");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
        final int _cursorIndexOfPRID = CursorUtil.getColumnIndexOrThrow(_cursor, "PRID");
        final int _cursorIndexOfTrays = CursorUtil.getColumnIndexOrThrow(_cursor, "trays");
        final int _cursorIndexOfPortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "portNumber");
        final int _cursorIndexOfConnectedWithIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedWithIpAddress");
        final int _cursorIndexOfNetworkMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "networkMacAddress");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        // The list is sized from the cursor's row count, so an empty result gives an empty list
        // rather than null.
        final List<OpsPrinterDevice> _result = new ArrayList<OpsPrinterDevice>(_cursor.getCount());
        // moveToNext starts before the first row, so every row is visited exactly once, in the
        // query's order.
        while(_cursor.moveToNext()) {
          final OpsPrinterDevice _item;
          final String _tmpDeviceName;
          if (_cursor.isNull(_cursorIndexOfDeviceName)) {
            _tmpDeviceName = null;
          }
          else {
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
          }
          final String _tmpDeviceAddress;
          if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
            _tmpDeviceAddress = null;
          }
          else {
            _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
          }
          final String _tmpFriendlyName;
          if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
            _tmpFriendlyName = null;
          }
          else {
            _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
          }
          final String _tmpConnectionStatus;
          if (_cursor.isNull(_cursorIndexOfConnectionStatus)) {
            _tmpConnectionStatus = null;
          }
          else {
            _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          }
          else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpPrinterTypeId;
          if (_cursor.isNull(_cursorIndexOfPrinterTypeId)) {
            _tmpPrinterTypeId = null;
          }
          else {
            _tmpPrinterTypeId = _cursor.getString(_cursorIndexOfPrinterTypeId);
          }
          final String _tmpLocation;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          }
          else {
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
          }
          final Integer _tmpPRID;
          if (_cursor.isNull(_cursorIndexOfPRID)) {
            _tmpPRID = null;
          }
          else {
            _tmpPRID = _cursor.getInt(_cursorIndexOfPRID);
          }
          final ArrayList<OpsPrinterDevice.Tray> _tmpTrays;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTrays)) {
            _tmp = null;
          }
          else {
            _tmp = _cursor.getString(_cursorIndexOfTrays);
          }
          _tmpTrays = __trayConverter.fromJson(_tmp);
          final Integer _tmpPortNumber;
          if (_cursor.isNull(_cursorIndexOfPortNumber)) {
            _tmpPortNumber = null;
          }
          else {
            _tmpPortNumber = _cursor.getInt(_cursorIndexOfPortNumber);
          }
          final Boolean _tmpConnectedWithIpAddress;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfConnectedWithIpAddress)) {
            _tmp_1 = null;
          }
          else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfConnectedWithIpAddress);
          }
          if (_tmp_1 == null) {
            _tmpConnectedWithIpAddress = null;
          }
          else {
            _tmpConnectedWithIpAddress = _tmp_1 != 0;
          }
          final String _tmpNetworkMacAddress;
          if (_cursor.isNull(_cursorIndexOfNetworkMacAddress)) {
            _tmpNetworkMacAddress = null;
          }
          else {
            _tmpNetworkMacAddress = _cursor.getString(_cursorIndexOfNetworkMacAddress);
          }
          final Boolean _tmpIsRemoved;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmp_2 = null;
          }
          else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          if (_tmp_2 == null) {
            _tmpIsRemoved = null;
          }
          else {
            _tmpIsRemoved = _tmp_2 != 0;
          }
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          }
          else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          }
          else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          final int _tmpSyncState;
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _item = new OpsPrinterDevice(_tmpDeviceName,_tmpDeviceAddress,_tmpFriendlyName,_tmpConnectionStatus,_tmpType,_tmpPrinterTypeId,_tmpLocation,_tmpPRID,_tmpTrays,_tmpPortNumber,_tmpConnectedWithIpAddress,_tmpNetworkMacAddress,_tmpIsRemoved,_tmpUpdatedDateLong,_tmpCreatedDateLong,_tmpSyncState);
          // Items are appended in cursor order, which keeps the SQL ORDER BY in the returned list.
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

  /**
   * Returns every row whose syncState equals the argument. There is no isRemoved filter, so
   * soft-deleted devices are included, for example ones that deleteDevice marked with that sync
   * state.
   */
  @Override
  public List<OpsPrinterDevice> getAllNotSynced(final int syncState) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OpsPrinterDevice WHERE syncState =?", 1);
    int _argIndex = 1;
    // syncState is a primitive int, so it is always bound as a number and there is no null branch.
    _statement.bindLong(_argIndex, syncState);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
        final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
        final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
        final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfPrinterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "printerTypeId");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
        final int _cursorIndexOfPRID = CursorUtil.getColumnIndexOrThrow(_cursor, "PRID");
        final int _cursorIndexOfTrays = CursorUtil.getColumnIndexOrThrow(_cursor, "trays");
        final int _cursorIndexOfPortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "portNumber");
        final int _cursorIndexOfConnectedWithIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedWithIpAddress");
        final int _cursorIndexOfNetworkMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "networkMacAddress");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        // There is no ORDER BY, so the list order is whatever SQLite returns and should not be
        // relied on.
        final List<OpsPrinterDevice> _result = new ArrayList<OpsPrinterDevice>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final OpsPrinterDevice _item;
          final String _tmpDeviceName;
          if (_cursor.isNull(_cursorIndexOfDeviceName)) {
            _tmpDeviceName = null;
          }
          else {
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
          }
          final String _tmpDeviceAddress;
          if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
            _tmpDeviceAddress = null;
          }
          else {
            _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
          }
          final String _tmpFriendlyName;
          if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
            _tmpFriendlyName = null;
          }
          else {
            _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
          }
          final String _tmpConnectionStatus;
          if (_cursor.isNull(_cursorIndexOfConnectionStatus)) {
            _tmpConnectionStatus = null;
          }
          else {
            _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          }
          else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpPrinterTypeId;
          if (_cursor.isNull(_cursorIndexOfPrinterTypeId)) {
            _tmpPrinterTypeId = null;
          }
          else {
            _tmpPrinterTypeId = _cursor.getString(_cursorIndexOfPrinterTypeId);
          }
          final String _tmpLocation;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          }
          else {
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
          }
          final Integer _tmpPRID;
          if (_cursor.isNull(_cursorIndexOfPRID)) {
            _tmpPRID = null;
          }
          else {
            _tmpPRID = _cursor.getInt(_cursorIndexOfPRID);
          }
          final ArrayList<OpsPrinterDevice.Tray> _tmpTrays;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTrays)) {
            _tmp = null;
          }
          else {
            _tmp = _cursor.getString(_cursorIndexOfTrays);
          }
          _tmpTrays = __trayConverter.fromJson(_tmp);
          final Integer _tmpPortNumber;
          if (_cursor.isNull(_cursorIndexOfPortNumber)) {
            _tmpPortNumber = null;
          }
          else {
            _tmpPortNumber = _cursor.getInt(_cursorIndexOfPortNumber);
          }
          final Boolean _tmpConnectedWithIpAddress;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfConnectedWithIpAddress)) {
            _tmp_1 = null;
          }
          else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfConnectedWithIpAddress);
          }
          if (_tmp_1 == null) {
            _tmpConnectedWithIpAddress = null;
          }
          else {
            _tmpConnectedWithIpAddress = _tmp_1 != 0;
          }
          final String _tmpNetworkMacAddress;
          if (_cursor.isNull(_cursorIndexOfNetworkMacAddress)) {
            _tmpNetworkMacAddress = null;
          }
          else {
            _tmpNetworkMacAddress = _cursor.getString(_cursorIndexOfNetworkMacAddress);
          }
          final Boolean _tmpIsRemoved;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmp_2 = null;
          }
          else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          if (_tmp_2 == null) {
            _tmpIsRemoved = null;
          }
          else {
            _tmpIsRemoved = _tmp_2 != 0;
          }
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          }
          else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          }
          else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          final int _tmpSyncState;
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _item = new OpsPrinterDevice(_tmpDeviceName,_tmpDeviceAddress,_tmpFriendlyName,_tmpConnectionStatus,_tmpType,_tmpPrinterTypeId,_tmpLocation,_tmpPRID,_tmpTrays,_tmpPortNumber,_tmpConnectedWithIpAddress,_tmpNetworkMacAddress,_tmpIsRemoved,_tmpUpdatedDateLong,_tmpCreatedDateLong,_tmpSyncState);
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

  /**
   * Returns all non-removed devices, sorted by connectionStatus and then friendlyName, the same
   * order as getAllByDefaultName.
   */
  @Override
  public List<OpsPrinterDevice> getAll() {
    // The query has no placeholders, so the pooled query is acquired with an argument count of 0
    // and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OpsPrinterDevice WHERE isRemoved = 0 ORDER BY connectionStatus,friendlyName ", 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
        final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
        final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
        final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfPrinterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "printerTypeId");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
        final int _cursorIndexOfPRID = CursorUtil.getColumnIndexOrThrow(_cursor, "PRID");
        final int _cursorIndexOfTrays = CursorUtil.getColumnIndexOrThrow(_cursor, "trays");
        final int _cursorIndexOfPortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "portNumber");
        final int _cursorIndexOfConnectedWithIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedWithIpAddress");
        final int _cursorIndexOfNetworkMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "networkMacAddress");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final List<OpsPrinterDevice> _result = new ArrayList<OpsPrinterDevice>(_cursor.getCount());
        // Each row becomes one OpsPrinterDevice, and none is skipped after the SQL filter.
        while(_cursor.moveToNext()) {
          final OpsPrinterDevice _item;
          final String _tmpDeviceName;
          if (_cursor.isNull(_cursorIndexOfDeviceName)) {
            _tmpDeviceName = null;
          }
          else {
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
          }
          final String _tmpDeviceAddress;
          if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
            _tmpDeviceAddress = null;
          }
          else {
            _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
          }
          final String _tmpFriendlyName;
          if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
            _tmpFriendlyName = null;
          }
          else {
            _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
          }
          final String _tmpConnectionStatus;
          if (_cursor.isNull(_cursorIndexOfConnectionStatus)) {
            _tmpConnectionStatus = null;
          }
          else {
            _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          }
          else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpPrinterTypeId;
          if (_cursor.isNull(_cursorIndexOfPrinterTypeId)) {
            _tmpPrinterTypeId = null;
          }
          else {
            _tmpPrinterTypeId = _cursor.getString(_cursorIndexOfPrinterTypeId);
          }
          final String _tmpLocation;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          }
          else {
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
          }
          final Integer _tmpPRID;
          if (_cursor.isNull(_cursorIndexOfPRID)) {
            _tmpPRID = null;
          }
          else {
            _tmpPRID = _cursor.getInt(_cursorIndexOfPRID);
          }
          final ArrayList<OpsPrinterDevice.Tray> _tmpTrays;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTrays)) {
            _tmp = null;
          }
          else {
            _tmp = _cursor.getString(_cursorIndexOfTrays);
          }
          _tmpTrays = __trayConverter.fromJson(_tmp);
          final Integer _tmpPortNumber;
          if (_cursor.isNull(_cursorIndexOfPortNumber)) {
            _tmpPortNumber = null;
          }
          else {
            _tmpPortNumber = _cursor.getInt(_cursorIndexOfPortNumber);
          }
          final Boolean _tmpConnectedWithIpAddress;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfConnectedWithIpAddress)) {
            _tmp_1 = null;
          }
          else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfConnectedWithIpAddress);
          }
          if (_tmp_1 == null) {
            _tmpConnectedWithIpAddress = null;
          }
          else {
            _tmpConnectedWithIpAddress = _tmp_1 != 0;
          }
          final String _tmpNetworkMacAddress;
          if (_cursor.isNull(_cursorIndexOfNetworkMacAddress)) {
            _tmpNetworkMacAddress = null;
          }
          else {
            _tmpNetworkMacAddress = _cursor.getString(_cursorIndexOfNetworkMacAddress);
          }
          final Boolean _tmpIsRemoved;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmp_2 = null;
          }
          else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          if (_tmp_2 == null) {
            _tmpIsRemoved = null;
          }
          else {
            _tmpIsRemoved = _tmp_2 != 0;
          }
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          }
          else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          }
          else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          final int _tmpSyncState;
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _item = new OpsPrinterDevice(_tmpDeviceName,_tmpDeviceAddress,_tmpFriendlyName,_tmpConnectionStatus,_tmpType,_tmpPrinterTypeId,_tmpLocation,_tmpPRID,_tmpTrays,_tmpPortNumber,_tmpConnectedWithIpAddress,_tmpNetworkMacAddress,_tmpIsRemoved,_tmpUpdatedDateLong,_tmpCreatedDateLong,_tmpSyncState);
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

  /**
   * Returns non-removed devices whose connectionStatus exactly equals status, in no defined order.
   * Passing 'CONNECTED' finds the rows that disconnectConnectedDevices would change, apart from
   * removed ones.
   */
  @Override
  public List<OpsPrinterDevice> getDevices(final String status) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OpsPrinterDevice WHERE connectionStatus =? AND isRemoved = 0", 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    }
    else {
      // The comparison is exact and case-sensitive under SQLite's default collation for "=".
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
        final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
        final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
        final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfPrinterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "printerTypeId");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
        final int _cursorIndexOfPRID = CursorUtil.getColumnIndexOrThrow(_cursor, "PRID");
        final int _cursorIndexOfTrays = CursorUtil.getColumnIndexOrThrow(_cursor, "trays");
        final int _cursorIndexOfPortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "portNumber");
        final int _cursorIndexOfConnectedWithIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedWithIpAddress");
        final int _cursorIndexOfNetworkMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "networkMacAddress");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        // Pre-sized from the row count; an empty result returns an empty list.
        final List<OpsPrinterDevice> _result = new ArrayList<OpsPrinterDevice>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final OpsPrinterDevice _item;
          final String _tmpDeviceName;
          if (_cursor.isNull(_cursorIndexOfDeviceName)) {
            _tmpDeviceName = null;
          }
          else {
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
          }
          final String _tmpDeviceAddress;
          if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
            _tmpDeviceAddress = null;
          }
          else {
            _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
          }
          final String _tmpFriendlyName;
          if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
            _tmpFriendlyName = null;
          }
          else {
            _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
          }
          final String _tmpConnectionStatus;
          if (_cursor.isNull(_cursorIndexOfConnectionStatus)) {
            _tmpConnectionStatus = null;
          }
          else {
            _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          }
          else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpPrinterTypeId;
          if (_cursor.isNull(_cursorIndexOfPrinterTypeId)) {
            _tmpPrinterTypeId = null;
          }
          else {
            _tmpPrinterTypeId = _cursor.getString(_cursorIndexOfPrinterTypeId);
          }
          final String _tmpLocation;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          }
          else {
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
          }
          final Integer _tmpPRID;
          if (_cursor.isNull(_cursorIndexOfPRID)) {
            _tmpPRID = null;
          }
          else {
            _tmpPRID = _cursor.getInt(_cursorIndexOfPRID);
          }
          final ArrayList<OpsPrinterDevice.Tray> _tmpTrays;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTrays)) {
            _tmp = null;
          }
          else {
            _tmp = _cursor.getString(_cursorIndexOfTrays);
          }
          _tmpTrays = __trayConverter.fromJson(_tmp);
          final Integer _tmpPortNumber;
          if (_cursor.isNull(_cursorIndexOfPortNumber)) {
            _tmpPortNumber = null;
          }
          else {
            _tmpPortNumber = _cursor.getInt(_cursorIndexOfPortNumber);
          }
          final Boolean _tmpConnectedWithIpAddress;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfConnectedWithIpAddress)) {
            _tmp_1 = null;
          }
          else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfConnectedWithIpAddress);
          }
          if (_tmp_1 == null) {
            _tmpConnectedWithIpAddress = null;
          }
          else {
            _tmpConnectedWithIpAddress = _tmp_1 != 0;
          }
          final String _tmpNetworkMacAddress;
          if (_cursor.isNull(_cursorIndexOfNetworkMacAddress)) {
            _tmpNetworkMacAddress = null;
          }
          else {
            _tmpNetworkMacAddress = _cursor.getString(_cursorIndexOfNetworkMacAddress);
          }
          final Boolean _tmpIsRemoved;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmp_2 = null;
          }
          else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          if (_tmp_2 == null) {
            _tmpIsRemoved = null;
          }
          else {
            _tmpIsRemoved = _tmp_2 != 0;
          }
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          }
          else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          }
          else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          final int _tmpSyncState;
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _item = new OpsPrinterDevice(_tmpDeviceName,_tmpDeviceAddress,_tmpFriendlyName,_tmpConnectionStatus,_tmpType,_tmpPrinterTypeId,_tmpLocation,_tmpPRID,_tmpTrays,_tmpPortNumber,_tmpConnectedWithIpAddress,_tmpNetworkMacAddress,_tmpIsRemoved,_tmpUpdatedDateLong,_tmpCreatedDateLong,_tmpSyncState);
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

  /**
   * Returns the first non-removed device that matches both PRID and connection status, or null.
   * For example, the arguments (7, "CONNECTED") find a device with PRID 7 only while it is stored
   * as connected.
   */
  @Override
  public OpsPrinterDevice getByPrid(final Integer prid, final String status) {
    // The pooled query is sized for two arguments, matching the two placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OpsPrinterDevice WHERE PRID =? AND connectionStatus =? AND isRemoved = 0", 2);
    int _argIndex = 1;
    if (prid == null) {
      _statement.bindNull(_argIndex);
    }
    else {
      _statement.bindLong(_argIndex, prid);
    }
    // The status fills the second placeholder. A null status binds NULL, and the lookup then
    // always returns null.
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    }
    else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
        final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
        final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
        final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfPrinterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "printerTypeId");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
        final int _cursorIndexOfPRID = CursorUtil.getColumnIndexOrThrow(_cursor, "PRID");
        final int _cursorIndexOfTrays = CursorUtil.getColumnIndexOrThrow(_cursor, "trays");
        final int _cursorIndexOfPortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "portNumber");
        final int _cursorIndexOfConnectedWithIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedWithIpAddress");
        final int _cursorIndexOfNetworkMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "networkMacAddress");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        final OpsPrinterDevice _result;
        // As in the other single-row reads, extra matching rows are ignored.
        if (_cursor.moveToFirst()) {
          final String _tmpDeviceName;
          if (_cursor.isNull(_cursorIndexOfDeviceName)) {
            _tmpDeviceName = null;
          }
          else {
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
          }
          final String _tmpDeviceAddress;
          if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
            _tmpDeviceAddress = null;
          }
          else {
            _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
          }
          final String _tmpFriendlyName;
          if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
            _tmpFriendlyName = null;
          }
          else {
            _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
          }
          final String _tmpConnectionStatus;
          if (_cursor.isNull(_cursorIndexOfConnectionStatus)) {
            _tmpConnectionStatus = null;
          }
          else {
            _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          }
          else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpPrinterTypeId;
          if (_cursor.isNull(_cursorIndexOfPrinterTypeId)) {
            _tmpPrinterTypeId = null;
          }
          else {
            _tmpPrinterTypeId = _cursor.getString(_cursorIndexOfPrinterTypeId);
          }
          final String _tmpLocation;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          }
          else {
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
          }
          final Integer _tmpPRID;
          if (_cursor.isNull(_cursorIndexOfPRID)) {
            _tmpPRID = null;
          }
          else {
            _tmpPRID = _cursor.getInt(_cursorIndexOfPRID);
          }
          final ArrayList<OpsPrinterDevice.Tray> _tmpTrays;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTrays)) {
            _tmp = null;
          }
          else {
            _tmp = _cursor.getString(_cursorIndexOfTrays);
          }
          _tmpTrays = __trayConverter.fromJson(_tmp);
          final Integer _tmpPortNumber;
          if (_cursor.isNull(_cursorIndexOfPortNumber)) {
            _tmpPortNumber = null;
          }
          else {
            _tmpPortNumber = _cursor.getInt(_cursorIndexOfPortNumber);
          }
          final Boolean _tmpConnectedWithIpAddress;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfConnectedWithIpAddress)) {
            _tmp_1 = null;
          }
          else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfConnectedWithIpAddress);
          }
          if (_tmp_1 == null) {
            _tmpConnectedWithIpAddress = null;
          }
          else {
            _tmpConnectedWithIpAddress = _tmp_1 != 0;
          }
          final String _tmpNetworkMacAddress;
          if (_cursor.isNull(_cursorIndexOfNetworkMacAddress)) {
            _tmpNetworkMacAddress = null;
          }
          else {
            _tmpNetworkMacAddress = _cursor.getString(_cursorIndexOfNetworkMacAddress);
          }
          final Boolean _tmpIsRemoved;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmp_2 = null;
          }
          else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          if (_tmp_2 == null) {
            _tmpIsRemoved = null;
          }
          else {
            _tmpIsRemoved = _tmp_2 != 0;
          }
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          }
          else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          }
          else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          final int _tmpSyncState;
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _result = new OpsPrinterDevice(_tmpDeviceName,_tmpDeviceAddress,_tmpFriendlyName,_tmpConnectionStatus,_tmpType,_tmpPrinterTypeId,_tmpLocation,_tmpPRID,_tmpTrays,_tmpPortNumber,_tmpConnectedWithIpAddress,_tmpNetworkMacAddress,_tmpIsRemoved,_tmpUpdatedDateLong,_tmpCreatedDateLong,_tmpSyncState);
        }
        else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        // The result is returned only after the transaction is marked successful; the finally
        // blocks still run afterwards.
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // The transaction ends here after the cursor and query are released, so no cursor stays open
      // past this call.
      __db.endTransaction();
    }
  }
}
