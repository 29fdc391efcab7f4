/*
 * Maps Roles objects to and from the SQLite `roles` table through a Room RoomDatabase. The
 * constructor builds four statement adapters once: two inserts that differ only in conflict
 * policy, a delete keyed on roleId, and a full-row update keyed on roleId. All four bind the same
 * eleven columns in the same fixed order. The two read methods bind a store and a tenant, walk a
 * cursor, and copy each column into a fresh Roles. Each public method first asserts it is not
 * inside a suspending transaction, then runs inside begin/setTransactionSuccessful/endTransaction,
 * so an exception leaves the transaction unmarked and ends it without committing.
 */
package app.roles;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.goops.nome.models.Roles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RoleDaoImpl extends RolesDao {
  /**
   * Database handle shared by every adapter and query; all transactions and cursors in this class
   * go through it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with REPLACE conflict handling, used by insert(Roles) and insertAll.
   */
  private final EntityInsertionAdapter<Roles> __insertionAdapterOfRoles;

  /**
   * Insert adapter with ABORT conflict handling, used only by the varargs insert.
   */
  private final EntityInsertionAdapter<Roles> __insertOrAbortionAdapterOfRoles;

  /**
   * Delete adapter that binds nothing but roleId.
   */
  private final EntityDeletionOrUpdateAdapter<Roles> __deletionAdapterOfRoles;

  /**
   * Update adapter that rewrites all eleven columns of the row whose roleId matches.
   */
  private final EntityDeletionOrUpdateAdapter<Roles> __updateAdapterOfRoles;

  /**
   * The adapters are built here so each is created once per DAO instance; each takes the same
   * database handle it will run its statements against.
   */
  public RoleDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoles = new EntityInsertionAdapter<Roles>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final Roles value) {
        // roleId is read as a public field while every other column goes through a getter; each
        // String column binds SQL NULL when the value is null and the text otherwise.
        if (value.roleId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.roleId);
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDescription());
        }
        if (value.getTenantId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTenantId());
        }
        if (value.getStoreNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getStoreNumber());
        }
        // isDefault is a nullable Boolean stored in three states: null binds NULL, true binds 1,
        // false binds 0.
        final Integer _tmp;
        if (value.isDefault() == null) {
          _tmp = null;
        } else {
          _tmp = value.isDefault() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        if (value.getCreatedBy() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCreatedBy());
        }
        if (value.getCreatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCreatedAt());
        }
        if (value.getLastUpdateBy() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getLastUpdateBy());
        }
        if (value.getLastUpdatedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getLastUpdatedAt());
        }
        // isRemoved is bound with no null branch, so this column always receives 0 or 1 and never
        // NULL.
        statement.bindLong(11, value.isRemoved() ? 1 : 0);
      }

      @Override
      public String createQuery() {
        // On a conflict with an existing key or unique constraint, SQLite deletes the old row and
        // writes this one, so re-inserting a role overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `roles` (`roleId`,`name`,`description`,`tenantId`,`storeNumber`,`isDefault`,`createdBy`,`createdAt`,`lastUpdateBy`,`lastUpdatedAt`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Bindings are identical to the REPLACE adapter above; only the conflict clause in createQuery
    // differs.
    this.__insertOrAbortionAdapterOfRoles = new EntityInsertionAdapter<Roles>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final Roles value) {
        if (value.roleId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.roleId);
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDescription());
        }
        if (value.getTenantId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTenantId());
        }
        if (value.getStoreNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getStoreNumber());
        }
        final Integer _tmp;
        if (value.isDefault() == null) {
          _tmp = null;
        } else {
          _tmp = value.isDefault() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        if (value.getCreatedBy() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCreatedBy());
        }
        if (value.getCreatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCreatedAt());
        }
        if (value.getLastUpdateBy() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getLastUpdateBy());
        }
        if (value.getLastUpdatedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getLastUpdatedAt());
        }
        statement.bindLong(11, value.isRemoved() ? 1 : 0);
      }

      @Override
      public String createQuery() {
        // On a conflict, SQLite aborts the statement and the call throws, so a duplicate row stops
        // the insert instead of replacing the stored one.
        return "INSERT OR ABORT INTO `roles` (`roleId`,`name`,`description`,`tenantId`,`storeNumber`,`isDefault`,`createdBy`,`createdAt`,`lastUpdateBy`,`lastUpdatedAt`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Only position 1 is bound, so a delete needs nothing from the object except roleId.
    this.__deletionAdapterOfRoles = new EntityDeletionOrUpdateAdapter<Roles>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final Roles value) {
        if (value.roleId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.roleId);
        }
      }

      @Override
      public String createQuery() {
        // A null roleId binds NULL, and `roleId = NULL` matches no row in SQL, so such a delete
        // removes nothing.
        return "DELETE FROM `roles` WHERE `roleId` = ?";
      }
    };
    // Twelve placeholders: positions 1 to 11 are the SET values in column order, and position 12
    // is the WHERE key.
    this.__updateAdapterOfRoles = new EntityDeletionOrUpdateAdapter<Roles>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final Roles value) {
        if (value.roleId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.roleId);
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDescription());
        }
        if (value.getTenantId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTenantId());
        }
        if (value.getStoreNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getStoreNumber());
        }
        final Integer _tmp;
        if (value.isDefault() == null) {
          _tmp = null;
        } else {
          _tmp = value.isDefault() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        if (value.getCreatedBy() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCreatedBy());
        }
        if (value.getCreatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCreatedAt());
        }
        if (value.getLastUpdateBy() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getLastUpdateBy());
        }
        if (value.getLastUpdatedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getLastUpdatedAt());
        }
        statement.bindLong(11, value.isRemoved() ? 1 : 0);
        // roleId is bound twice, as the new value and as the key, so the key never changes. For
        // example, roleId "r1" yields SET roleId = "r1" ... WHERE roleId = "r1".
        if (value.roleId == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.roleId);
        }
      }

      @Override
      public String createQuery() {
        // A row is found by its current roleId; if the new values break a constraint, the
        // statement aborts and the call throws.
        return "UPDATE OR ABORT `roles` SET `roleId` = ?,`name` = ?,`description` = ?,`tenantId` = ?,`storeNumber` = ?,`isDefault` = ?,`createdBy` = ?,`createdAt` = ?,`lastUpdateBy` = ?,`lastUpdatedAt` = ?,`isRemoved` = ? WHERE `roleId` = ?";
      }
    };
  }

  /**
   * Returns an empty list because every column maps to a String, an integer, or a nullable
   * Boolean, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Roles> getRolesByStore(String storeId, String tenantId) {
    // Returns only rows not soft-removed for one store and tenant. A null argument binds NULL, and
    // `= NULL` never matches, so a null storeId or tenantId yields an empty list.
    final String _sql = "SELECT * FROM roles WHERE isRemoved=0 AND storeNumber=? AND tenantId =?";
    // The query object is acquired for two arguments and must be released; the inner finally does
    // this even when reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 2;
    if (tenantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tenantId);
    }
    // Throws if called while a suspending transaction is open on this database, keeping this
    // blocking call off that path.
    __db.assertNotSuspendingTransaction();
    // The read runs in a transaction so all rows come from one consistent snapshot, even if the
    // cursor loads them in pieces.
    __db.beginTransaction();
    try {
      // false means the cursor is not copied into memory first, and null means the query cannot be
      // cancelled.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up once by name before the loop; if a column is missing from
        // the result, the lookup throws before any row is read.
        final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfLastUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateBy");
        final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        // Capacity is taken from the row count so the list does not grow during the loop; an empty
        // result gives an empty list, never null.
        final List<Roles> _result = new ArrayList<Roles>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Roles _item;
          _item = new Roles();
          if (_cursor.isNull(_cursorIndexOfRoleId)) {
            _item.roleId = null;
          } else {
            _item.roleId = _cursor.getString(_cursorIndexOfRoleId);
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _item.setName(null);
          } else {
            _item.setName(_cursor.getString(_cursorIndexOfName));
          }
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _item.setDescription(null);
          } else {
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
          }
          if (_cursor.isNull(_cursorIndexOfTenantId)) {
            _item.setTenantId(null);
          } else {
            _item.setTenantId(_cursor.getString(_cursorIndexOfTenantId));
          }
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _item.setStoreNumber(null);
          } else {
            _item.setStoreNumber(_cursor.getString(_cursorIndexOfStoreNumber));
          }
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsDefault)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
          }
          // Reverses the binding rule: NULL becomes null, 0 becomes false, and any other integer
          // becomes true, e.g. 1 or 2 both become true.
          _item.setDefault(_tmp == null ? null : _tmp != 0);
          if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
            _item.setCreatedBy(null);
          } else {
            _item.setCreatedBy(_cursor.getString(_cursorIndexOfCreatedBy));
          }
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _item.setCreatedAt(null);
          } else {
            _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
          }
          if (_cursor.isNull(_cursorIndexOfLastUpdateBy)) {
            _item.setLastUpdateBy(null);
          } else {
            _item.setLastUpdateBy(_cursor.getString(_cursorIndexOfLastUpdateBy));
          }
          if (_cursor.isNull(_cursorIndexOfLastUpdatedAt)) {
            _item.setLastUpdatedAt(null);
          } else {
            _item.setLastUpdatedAt(_cursor.getString(_cursorIndexOfLastUpdatedAt));
          }
          final boolean _tmp_1;
          // The WHERE clause requires isRemoved=0, so each role returned here ends up with removed
          // set to false.
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
          _item.setRemoved(_tmp_1);
          _result.add(_item);
        }
        // Marked successful only after every row is copied. The finally blocks then close the
        // cursor, release the statement, and end the transaction in that order.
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
  public Roles getRoleByStore(String storeId, String tenantId) {
    // Adds isDefault = 1 and LIMIT 1. With no ORDER BY, if several default roles match, which one
    // comes back is not defined.
    final String _sql = "SELECT * FROM roles WHERE isRemoved=0 AND storeNumber=? AND tenantId =? AND isDefault = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 2;
    if (tenantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tenantId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfLastUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateBy");
        final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final Roles _result;
        // moveToFirst is false when nothing matches, and the method then returns null instead of
        // an empty Roles.
        if (_cursor.moveToFirst()) {
          _result = new Roles();
          if (_cursor.isNull(_cursorIndexOfRoleId)) {
            _result.roleId = null;
          } else {
            _result.roleId = _cursor.getString(_cursorIndexOfRoleId);
          }
          if (_cursor.isNull(_cursorIndexOfName)) {
            _result.setName(null);
          } else {
            _result.setName(_cursor.getString(_cursorIndexOfName));
          }
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _result.setDescription(null);
          } else {
            _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
          }
          if (_cursor.isNull(_cursorIndexOfTenantId)) {
            _result.setTenantId(null);
          } else {
            _result.setTenantId(_cursor.getString(_cursorIndexOfTenantId));
          }
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _result.setStoreNumber(null);
          } else {
            _result.setStoreNumber(_cursor.getString(_cursorIndexOfStoreNumber));
          }
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsDefault)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
          }
          _result.setDefault(_tmp == null ? null : _tmp != 0);
          if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
            _result.setCreatedBy(null);
          } else {
            _result.setCreatedBy(_cursor.getString(_cursorIndexOfCreatedBy));
          }
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _result.setCreatedAt(null);
          } else {
            _result.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
          }
          if (_cursor.isNull(_cursorIndexOfLastUpdateBy)) {
            _result.setLastUpdateBy(null);
          } else {
            _result.setLastUpdateBy(_cursor.getString(_cursorIndexOfLastUpdateBy));
          }
          if (_cursor.isNull(_cursorIndexOfLastUpdatedAt)) {
            _result.setLastUpdatedAt(null);
          } else {
            _result.setLastUpdatedAt(_cursor.getString(_cursorIndexOfLastUpdatedAt));
          }
          final boolean _tmp_1;
          // As in the list query, the filter on isRemoved=0 means this is always false for a
          // returned role.
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
          _result.setRemoved(_tmp_1);
        } else {
          _result = null;
        }
        // The transaction is marked successful in both the found and not-found branches, so a miss
        // is not treated as an error.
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
  public void delete(Roles user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRoles.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Roles role) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoles.insert(role);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Roles... roles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertOrAbortionAdapterOfRoles.insert(roles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Roles user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRoles.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<? extends Roles> roles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoles.insert(roles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
