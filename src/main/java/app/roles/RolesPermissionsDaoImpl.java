/*
 * Maps RolesPermissions objects to and from the rolesPermissions table through a Room database.
 * The constructor builds one prepared-statement adapter per kind of write (replace-insert,
 * abort-insert, delete by id, update by id) and a shared delete-all statement. Each instance
 * method first asserts it is not inside a suspending transaction, then runs its adapter or query
 * inside its own transaction on the same database. The read builds a SELECT with an IN list sized
 * to the given roles, binds arguments by position, and copies each cursor row into a new entity.
 */
package app.roles;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.goops.nome.models.RolesPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RolesPermissionsDaoImpl extends RolesPermissionsDao {
  /**
   * Single database handle shared by every adapter and statement; all transactions below begin and
   * end on it.
   */
  private final RoomDatabase __db;

  /**
   * Used by the single-entity insert and by insertAll; on a uniqueness conflict the conflicting
   * row is replaced instead of the call failing.
   */
  private final EntityInsertionAdapter<RolesPermissions> __insertionAdapterOfRolesPermissions;

  /**
   * Used only by the varargs insert; a conflict aborts and throws, and because that call runs in
   * one transaction, rows of the same batch already written are rolled back with it.
   */
  private final EntityInsertionAdapter<RolesPermissions> __insertionAdapterOfRolesPermissions_1;

  private final EntityDeletionOrUpdateAdapter<RolesPermissions> __deletionAdapterOfRolesPermissions;

  private final EntityDeletionOrUpdateAdapter<RolesPermissions> __updateAdapterOfRolesPermissions;

  /**
   * Reusable compiled statement for deleteAllRolePermissions; each acquire must be paired with a
   * release so it can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRolePermissions;

  public RolesPermissionsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRolesPermissions = new EntityInsertionAdapter<RolesPermissions>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers used in bind: id is 1, permissionId
        // 2, and so on up to isRemoved at 11, so adding or reordering a column means renumbering
        // every bind call below.
        return "INSERT OR REPLACE INTO `rolesPermissions` (`id`,`permissionId`,`roleId`,`moduleId`,`tenantId`,`storeNumber`,`createdBy`,`createdAt`,`lastUpdateBy`,`lastUpdatedAt`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RolesPermissions entity) {
        // Each nullable string field is bound as SQL NULL when it is null, otherwise as its text.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        // permissionId comes from a primitive getter, so it is always bound as a number and never
        // as NULL.
        statement.bindLong(2, entity.getPermissionId());
        if (entity.roleId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.roleId);
        }
        if (entity.moduleId == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.moduleId);
        }
        if (entity.getTenantId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTenantId());
        }
        if (entity.getStoreNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStoreNumber());
        }
        if (entity.getCreatedBy() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCreatedBy());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCreatedAt());
        }
        if (entity.getLastUpdateBy() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLastUpdateBy());
        }
        if (entity.getLastUpdatedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLastUpdatedAt());
        }
        // The boolean is stored as 1 or 0; getRolePermissions turns any nonzero value back into
        // true.
        final int _tmp = entity.isRemoved() ? 1 : 0;
        statement.bindLong(11, _tmp);
      }
    };
    this.__insertionAdapterOfRolesPermissions_1 = new EntityInsertionAdapter<RolesPermissions>(__db) {
      @Override
      public String createQuery() {
        // Same columns and bindings as the replace adapter; only the conflict clause differs.
        return "INSERT OR ABORT INTO `rolesPermissions` (`id`,`permissionId`,`roleId`,`moduleId`,`tenantId`,`storeNumber`,`createdBy`,`createdAt`,`lastUpdateBy`,`lastUpdatedAt`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RolesPermissions entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        statement.bindLong(2, entity.getPermissionId());
        if (entity.roleId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.roleId);
        }
        if (entity.moduleId == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.moduleId);
        }
        if (entity.getTenantId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTenantId());
        }
        if (entity.getStoreNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStoreNumber());
        }
        if (entity.getCreatedBy() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCreatedBy());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCreatedAt());
        }
        if (entity.getLastUpdateBy() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLastUpdateBy());
        }
        if (entity.getLastUpdatedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLastUpdatedAt());
        }
        final int _tmp = entity.isRemoved() ? 1 : 0;
        statement.bindLong(11, _tmp);
      }
    };
    this.__deletionAdapterOfRolesPermissions = new EntityDeletionOrUpdateAdapter<RolesPermissions>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and id = NULL is never true in SQL, so deleting an entity without
        // an id removes no row.
        return "DELETE FROM `rolesPermissions` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RolesPermissions entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
      }
    };
    this.__updateAdapterOfRolesPermissions = new EntityDeletionOrUpdateAdapter<RolesPermissions>(__db) {
      @Override
      public String createQuery() {
        // id is set to its own value, so the row keeps its key; parameter 12 repeats the id for
        // the WHERE clause, and a null id matches no row, leaving the table unchanged.
        return "UPDATE OR ABORT `rolesPermissions` SET `id` = ?,`permissionId` = ?,`roleId` = ?,`moduleId` = ?,`tenantId` = ?,`storeNumber` = ?,`createdBy` = ?,`createdAt` = ?,`lastUpdateBy` = ?,`lastUpdatedAt` = ?,`isRemoved` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RolesPermissions entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        statement.bindLong(2, entity.getPermissionId());
        if (entity.roleId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.roleId);
        }
        if (entity.moduleId == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.moduleId);
        }
        if (entity.getTenantId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTenantId());
        }
        if (entity.getStoreNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStoreNumber());
        }
        if (entity.getCreatedBy() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCreatedBy());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCreatedAt());
        }
        if (entity.getLastUpdateBy() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLastUpdateBy());
        }
        if (entity.getLastUpdatedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLastUpdatedAt());
        }
        final int _tmp = entity.isRemoved() ? 1 : 0;
        statement.bindLong(11, _tmp);
        // Parameter of the WHERE clause
        if (entity.id == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.id);
        }
      }
    };
    this.__preparedStmtOfDeleteAllRolePermissions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so rows flagged as removed are deleted along with live ones.
        final String _query = "DELETE FROM rolesPermissions";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column maps directly to a string, int or boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns rows not flagged as removed that match one store, tenant and module and whose roleId
   * is in the given list. A null store, tenant or module binds NULL and, since = NULL is never
   * true, yields no rows; the roleId list itself must be non-null because its size is read.
   */
  @Override
  public List<RolesPermissions> getRolePermissions(final String storeNumber, final String tenantId,
      final List<String> roleId, final String moduleId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM rolesPermissions WHERE isRemoved=0 AND storeNumber=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND tenantId =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND moduleId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND roleId in (");
    // The placeholder count follows the list: for roleId ["a", "b"] the SQL ends in roleId in
    // (?,?) and _argCount is 3 + 2 = 5.
    final int _inputSize = roleId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + 1 + 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Indexes follow the placeholder order in the SQL: store 1, tenant 2, module 3, then roles
    // from 4 onward, so two roles take 4 and 5.
    int _argIndex = 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex = 2;
    if (tenantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tenantId);
    }
    _argIndex = 3;
    if (moduleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, moduleId);
    }
    _argIndex = 4;
    for (String _item : roleId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction that is marked successful only after every row has been
    // copied into the result list.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are looked up by name once, before the loop; if the result lacks one, this
        // throws rather than reading a wrong field.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfPermissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionId");
        final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
        final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
        final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfLastUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateBy");
        final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        // The list is presized to the row count, so it does not grow while rows are added.
        final List<RolesPermissions> _result = new ArrayList<RolesPermissions>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final RolesPermissions _item_1;
          _item_1 = new RolesPermissions();
          // Nullable text columns are checked for NULL first, so a missing value arrives in the
          // entity as a Java null.
          if (_cursor.isNull(_cursorIndexOfId)) {
            _item_1.id = null;
          } else {
            _item_1.id = _cursor.getString(_cursorIndexOfId);
          }
          final int _tmpPermissionId;
          // permissionId is read as an int, matching the primitive setter it feeds.
          _tmpPermissionId = _cursor.getInt(_cursorIndexOfPermissionId);
          _item_1.setPermissionId(_tmpPermissionId);
          if (_cursor.isNull(_cursorIndexOfRoleId)) {
            _item_1.roleId = null;
          } else {
            _item_1.roleId = _cursor.getString(_cursorIndexOfRoleId);
          }
          if (_cursor.isNull(_cursorIndexOfModuleId)) {
            _item_1.moduleId = null;
          } else {
            _item_1.moduleId = _cursor.getString(_cursorIndexOfModuleId);
          }
          final String _tmpTenantId;
          if (_cursor.isNull(_cursorIndexOfTenantId)) {
            _tmpTenantId = null;
          } else {
            _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
          }
          _item_1.setTenantId(_tmpTenantId);
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item_1.setStoreNumber(_tmpStoreNumber);
          final String _tmpCreatedBy;
          if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
          }
          _item_1.setCreatedBy(_tmpCreatedBy);
          final String _tmpCreatedAt;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          _item_1.setCreatedAt(_tmpCreatedAt);
          final String _tmpLastUpdateBy;
          if (_cursor.isNull(_cursorIndexOfLastUpdateBy)) {
            _tmpLastUpdateBy = null;
          } else {
            _tmpLastUpdateBy = _cursor.getString(_cursorIndexOfLastUpdateBy);
          }
          _item_1.setLastUpdateBy(_tmpLastUpdateBy);
          final String _tmpLastUpdatedAt;
          if (_cursor.isNull(_cursorIndexOfLastUpdatedAt)) {
            _tmpLastUpdatedAt = null;
          } else {
            _tmpLastUpdatedAt = _cursor.getString(_cursorIndexOfLastUpdatedAt);
          }
          _item_1.setLastUpdatedAt(_tmpLastUpdatedAt);
          final boolean _tmpIsRemoved;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          // Any nonzero stored value becomes true, mirroring the 1/0 written by the adapters.
          _tmpIsRemoved = _tmp != 0;
          _item_1.setRemoved(_tmpIsRemoved);
          _result.add(_item_1);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled query released before the transaction ends, whether
        // the loop finished or threw.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // If an exception skipped setTransactionSuccessful, ending the transaction here rolls it
      // back.
      __db.endTransaction();
    }
  }

  /**
   * The shared statement is acquired before the transaction begins and released in the finally
   * block after it ends, so a failing delete still returns the statement for reuse.
   */
  @Override
  public void deleteAllRolePermissions() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRolePermissions.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRolePermissions.release(_stmt);
    }
  }

  /**
   * Removes the row whose id equals the entity's id; no other field of the entity is used.
   */
  @Override
  public void delete(final RolesPermissions rolesPermissions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRolesPermissions.handle(rolesPermissions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the replace adapter, so a single call such as insert(x) overwrites a conflicting row.
   * Java picks this overload over the varargs one whenever exactly one entity is passed.
   */
  @Override
  public void insert(final RolesPermissions rolesPermissions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRolesPermissions.insert(rolesPermissions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the abort adapter, so insert(x, y) throws on a conflict that insert(x) alone would have
   * resolved by replacing. The whole array is written in one transaction, so nothing from it is
   * kept if any row fails.
   */
  @Override
  public void insert(final RolesPermissions... rolesPermissions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRolesPermissions_1.insert(rolesPermissions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes every column of the row whose id equals the entity's id; UPDATE OR ABORT throws on a
   * constraint conflict and the transaction rolls back.
   */
  @Override
  public void update(final RolesPermissions rolesPermissions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRolesPermissions.handle(rolesPermissions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the replace adapter for the whole list in one transaction; if two items conflict on a
   * unique key, the later one's row is the one left in the table.
   */
  @Override
  public void insertAll(final List<? extends RolesPermissions> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRolesPermissions.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
