/*
 * Stores, looks up, changes and removes BLEDevice rows in a Room-managed SQLite table with six
 * text columns, matching rows by deviceAddress. The constructor builds every SQL adapter and
 * shared statement once against the given RoomDatabase, and each public method then reuses them.
 * Every method first asserts it is not inside a suspending transaction, then does its work between
 * beginTransaction and endTransaction. A method marks the transaction successful only after its
 * statement or cursor work finishes, so an exception leaves that call's changes rolled back. Reads
 * build each BLEDevice from cursor columns looked up by name.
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

import com.bridabex.goops.printer.BLEDevice;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class BLEDeviceDao_Impl extends BLEDeviceDao {
  private final RoomDatabase __db;

  /**
   * Insert adapter with REPLACE conflict handling, used by insert(BLEDevice) and insertAll: a row
   * that collides with an existing key overwrites the stored row instead of failing.
   */
  private final EntityInsertionAdapter<BLEDevice> __insertionAdapterOfBLEDevice;

  /**
   * Insert adapter with ABORT conflict handling, used only by the varargs insert. A colliding row
   * makes SQLite raise a constraint error. Inserting a device that is already stored therefore
   * succeeds through insert(BLEDevice) but throws through insert(BLEDevice...).
   */
  private final EntityInsertionAdapter<BLEDevice> __insertionAdapterOfBLEDevice_1;

  private final EntityDeletionOrUpdateAdapter<BLEDevice> __deletionAdapterOfBLEDevice;

  private final EntityDeletionOrUpdateAdapter<BLEDevice> __updateAdapterOfBLEDevice;

  /**
   * Statements compiled once and handed out through acquire, each paired with a release in the
   * calling method's finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDevice;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDevice;

  public BLEDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBLEDevice = new EntityInsertionAdapter<BLEDevice>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BLEDevice` (`deviceName`,`deviceAddress`,`friendlyName`,`labelType`,`connectionStatus`,`type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BLEDevice value) {
        if (value.getDeviceName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceName());
        }
        if (value.getDeviceAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceAddress());
        }
        if (value.getFriendlyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFriendlyName());
        }
        if (value.getLabelType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabelType());
        }
        if (value.getConnectionStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConnectionStatus());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
      }
    };
    this.__insertionAdapterOfBLEDevice_1 = new EntityInsertionAdapter<BLEDevice>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `BLEDevice` (`deviceName`,`deviceAddress`,`friendlyName`,`labelType`,`connectionStatus`,`type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BLEDevice value) {
        if (value.getDeviceName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceName());
        }
        if (value.getDeviceAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceAddress());
        }
        if (value.getFriendlyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFriendlyName());
        }
        if (value.getLabelType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabelType());
        }
        if (value.getConnectionStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConnectionStatus());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
      }
    };
    this.__deletionAdapterOfBLEDevice = new EntityDeletionOrUpdateAdapter<BLEDevice>(__db) {
      @Override
      public String createQuery() {
        // Matches only on deviceAddress, so the other fields of the object passed to delete have
        // no effect on which row goes.
        return "DELETE FROM `BLEDevice` WHERE `deviceAddress` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BLEDevice value) {
        if (value.getDeviceAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceAddress());
        }
      }
    };
    this.__updateAdapterOfBLEDevice = new EntityDeletionOrUpdateAdapter<BLEDevice>(__db) {
      @Override
      public String createQuery() {
        // The seventh placeholder, the WHERE key, is bound from the same getDeviceAddress as
        // column 2. If a caller changes a device's address, the statement looks for a row already
        // holding the new address, and the row under the old address is left untouched.
        return "UPDATE OR ABORT `BLEDevice` SET `deviceName` = ?,`deviceAddress` = ?,`friendlyName` = ?,`labelType` = ?,`connectionStatus` = ?,`type` = ? WHERE `deviceAddress` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BLEDevice value) {
        if (value.getDeviceName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceName());
        }
        if (value.getDeviceAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceAddress());
        }
        if (value.getFriendlyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFriendlyName());
        }
        if (value.getLabelType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabelType());
        }
        if (value.getConnectionStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConnectionStatus());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getDeviceAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceAddress());
        }
      }
    };
    this.__preparedStmtOfDeleteDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM BLEDevice where deviceAddress =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the status and 2 the address, the reverse of updateDevice's parameter
        // order, so that method binds its arguments swapped.
        final String _query = "Update  BLEDevice set connectionStatus =? where deviceAddress =?";
        return _query;
      }
    };
  }

  @Override
  public void deleteDevice(String deviceAddress) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDevice.acquire();
    int _argIndex = 1;
    if (deviceAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceAddress);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so deleting an unknown address finishes without any
      // signal.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement goes back for reuse even when execution
      // throws.
      __preparedStmtOfDeleteDevice.release(_stmt);
    }
  }

  @Override
  public List<BLEDevice> getAll() {
    final String _sql = "SELECT * FROM BLEDevice";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cursor is read fully inside the transaction begun above, so all rows come from one
      // consistent view of the table.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Indices are resolved by column name once before the loop, so the table's physical column
        // order does not matter. A missing column throws here before any row is read.
        final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
        final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
        final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
        final int _cursorIndexOfLabelType = CursorUtil.getColumnIndexOrThrow(_cursor, "labelType");
        final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        // Capacity is taken from the row count, so for 3 rows the list is sized 3 and never grows
        // during the loop.
        final List<BLEDevice> _result = new ArrayList<BLEDevice>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BLEDevice _item;
          final String _tmpDeviceName;
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
          final String _tmpDeviceAddress;
          _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
          final String _tmpFriendlyName;
          _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
          final String _tmpLabelType;
          _tmpLabelType = _cursor.getString(_cursorIndexOfLabelType);
          final String _tmpConnectionStatus;
          _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          _item = new BLEDevice(_tmpDeviceName,_tmpDeviceAddress,_tmpFriendlyName,_tmpLabelType,_tmpConnectionStatus,_tmpType);
          _result.add(_item);
        }
        // Marked successful only after every row is mapped. Any exception while reading skips this
        // and rolls back the read-only transaction.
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
  public BLEDevice getBySerial(String deviceAddress) {
    final String _sql = "Select * FROM BLEDevice where deviceAddress =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceAddress);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
        final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
        final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
        final int _cursorIndexOfLabelType = CursorUtil.getColumnIndexOrThrow(_cursor, "labelType");
        final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final BLEDevice _result;
        // Only the first row is mapped. Any further rows with the same address are ignored.
        if(_cursor.moveToFirst()) {
          final String _tmpDeviceName;
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
          final String _tmpDeviceAddress;
          _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
          final String _tmpFriendlyName;
          _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
          final String _tmpLabelType;
          _tmpLabelType = _cursor.getString(_cursorIndexOfLabelType);
          final String _tmpConnectionStatus;
          _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          _result = new BLEDevice(_tmpDeviceName,_tmpDeviceAddress,_tmpFriendlyName,_tmpLabelType,_tmpConnectionStatus,_tmpType);
        } else {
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

  @Override
  public void insertAll(List<? extends BLEDevice> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBLEDevice.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDevice(String deviceAddress, String connectionStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDevice.acquire();
    int _argIndex = 1;
    if (connectionStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, connectionStatus);
    }
    // The index is reset to 2 because the address fills the WHERE placeholder, which comes after
    // the status in the SQL.
    _argIndex = 2;
    if (deviceAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceAddress);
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

  @Override
  public void delete(BLEDevice bleDevice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBLEDevice.handle(bleDevice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(BLEDevice bleDevice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBLEDevice.handle(bleDevice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(BLEDevice bleDevice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBLEDevice.insert(bleDevice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(BLEDevice... bleDevice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBLEDevice_1.insert(bleDevice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
