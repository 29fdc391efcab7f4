/*
 * Stores and reads UsersRoles rows in the usersRoles SQLite table through Room, implementing the
 * abstract operations of UsersRolesDao. The constructor builds reusable statement holders once:
 * two insert adapters that differ only in conflict policy, a delete adapter and an update adapter
 * that both match on key, and three fixed SQL statements. Every instance method borrows one of
 * these holders or a pooled query, binds its parameters, runs it inside a database transaction and
 * releases it in a finally block. Writes bind the twelve columns by position and reads look them
 * up by name, so the column lists, bind indexes and cursor lookups must be changed together. The
 * two store-scoped reads skip rows whose isRemoved flag is 1, which hides soft-removed rows
 * without deleting them.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.goops.nome.models.UsersRoles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each adapter and statement holder below is created once per instance against the database passed
 * in, and every call reuses them.
 */
public final class UsersRolesDaoImpl extends UsersRolesDao {
    /**
     * Supplies the transactions and connection that every method uses; each method begins and ends
     * its own transaction on it.
     */
    private final RoomDatabase database;
    /**
     * Insert whose conflict policy is ABORT: a row that breaks a constraint makes the insert throw
     * instead of overwriting; only the varargs insert uses it.
     */
    private final EntityInsertionAdapter<UsersRoles> insertAbortAdapter;
    /**
     * Insert whose conflict policy is REPLACE: a conflicting existing row is removed and the new
     * one written; the single-item insert and insertAll use it.
     */
    private final EntityInsertionAdapter<UsersRoles> insertOrReplaceAdapter;
    /**
     * Deletes by key alone; no other column of the passed entity is read.
     */
    private final EntityDeletionOrUpdateAdapter<UsersRoles> deleteAdapter;
    /**
     * Rewrites all twelve columns of the row whose key equals the entity's key.
     */
    private final EntityDeletionOrUpdateAdapter<UsersRoles> updateAdapter;
    /**
     * Soft removal for one user in one store; bound in updateUserRoles.
     */
    private final SharedSQLiteStatement markRemovedStatement;
    /**
     * Moves rows from one syncStatus value to another; bound in updateRolesSyncStatus.
     */
    private final SharedSQLiteStatement updateSyncStatusStatement;
    /**
     * Unconditional delete of the whole table, with no parameters.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * No SQL runs here; each anonymous subclass only supplies its SQL text and, for the adapters,
     * how an entity's fields map onto the placeholders.
     */
    public UsersRolesDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertOrReplaceAdapter = new EntityInsertionAdapter<UsersRoles>(database) {
            @Override
            public String createQuery() {
                // Twelve placeholders; bind below fills them as 1 to 12 in exactly this column
                // order, so adding or reordering a column means changing both.
                return "INSERT OR REPLACE INTO `usersRoles` (`key`,`userKey`,`roleKey`,`tenantId`,`storeNumber`,`syncStatus`,`userKeyDash`,`createdBy`,`createdAt`,`lastUpdateBy`,`lastUpdatedAt`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UsersRoles entity) {
                // A null field is bound as SQL NULL rather than as text; the same null-or-value
                // pattern repeats for each nullable column.
                if (entity.key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.key);
                }
                if (entity.userKey == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.userKey);
                }
                if (entity.roleKey == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.roleKey);
                }
                if (entity.getTenantId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTenantId());
                }
                if (entity.getStoreNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getStoreNumber());
                }
                if (entity.getSyncStatus() == null) {
                    statement.bindNull(6);
                } else {
                    // The boxed status is unboxed and widened to a long, e.g. Integer 2 is bound
                    // as 2L; a null status stays NULL.
                    statement.bindLong(6, entity.getSyncStatus().intValue());
                }
                if (entity.getUserKeyDash() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getUserKeyDash());
                }
                if (entity.getCreatedBy() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCreatedBy());
                }
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCreatedAt());
                }
                if (entity.getLastUpdateBy() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getLastUpdateBy());
                }
                if (entity.getLastUpdatedAt() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getLastUpdatedAt());
                }
                // isRemoved is a primitive boolean here, so it is always bound, as 1 for true and
                // 0 for false; the readers treat any nonzero value as true.
                statement.bindLong(12, entity.isRemoved() ? 1L : 0L);
            }
        };
        this.insertAbortAdapter = new EntityInsertionAdapter<UsersRoles>(database) {
            @Override
            public String createQuery() {
                // Same columns and order as the REPLACE adapter; only the conflict clause differs,
                // so a duplicate row raises an error instead of replacing.
                return "INSERT OR ABORT INTO `usersRoles` (`key`,`userKey`,`roleKey`,`tenantId`,`storeNumber`,`syncStatus`,`userKeyDash`,`createdBy`,`createdAt`,`lastUpdateBy`,`lastUpdatedAt`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UsersRoles entity) {
                // Binding is identical to the REPLACE adapter and must stay in step with this
                // query's column list.
                if (entity.key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.key);
                }
                if (entity.userKey == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.userKey);
                }
                if (entity.roleKey == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.roleKey);
                }
                if (entity.getTenantId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTenantId());
                }
                if (entity.getStoreNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getStoreNumber());
                }
                if (entity.getSyncStatus() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getSyncStatus().intValue());
                }
                if (entity.getUserKeyDash() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getUserKeyDash());
                }
                if (entity.getCreatedBy() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCreatedBy());
                }
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCreatedAt());
                }
                if (entity.getLastUpdateBy() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getLastUpdateBy());
                }
                if (entity.getLastUpdatedAt() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getLastUpdatedAt());
                }
                statement.bindLong(12, entity.isRemoved() ? 1L : 0L);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<UsersRoles>(database) {
            @Override
            public String createQuery() {
                // Matches on key only; if entity.key is null the bound NULL never equals anything
                // in SQL, so no row is deleted.
                return "DELETE FROM `usersRoles` WHERE `key` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UsersRoles entity) {
                // Only parameter 1 exists in this query, so only the key is bound.
                if (entity.key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.key);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<UsersRoles>(database) {
            @Override
            public String createQuery() {
                // Thirteen placeholders: the twelve SET values, then the key again in WHERE; key
                // is set to the value it is matched on, so the row keeps its key.
                return "UPDATE OR ABORT `usersRoles` SET `key` = ?,`userKey` = ?,`roleKey` = ?,`tenantId` = ?,`storeNumber` = ?,`syncStatus` = ?,`userKeyDash` = ?,`createdBy` = ?,`createdAt` = ?,`lastUpdateBy` = ?,`lastUpdatedAt` = ?,`isRemoved` = ? WHERE `key` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UsersRoles entity) {
                // Parameters 1 to 12 follow the SET list in the same order as the insert adapters.
                if (entity.key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.key);
                }
                if (entity.userKey == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.userKey);
                }
                if (entity.roleKey == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.roleKey);
                }
                if (entity.getTenantId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTenantId());
                }
                if (entity.getStoreNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getStoreNumber());
                }
                if (entity.getSyncStatus() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getSyncStatus().intValue());
                }
                if (entity.getUserKeyDash() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getUserKeyDash());
                }
                if (entity.getCreatedBy() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCreatedBy());
                }
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCreatedAt());
                }
                if (entity.getLastUpdateBy() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getLastUpdateBy());
                }
                if (entity.getLastUpdatedAt() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getLastUpdatedAt());
                }
                statement.bindLong(12, entity.isRemoved() ? 1L : 0L);
                // Parameter 13 repeats the key for the WHERE clause; a null key matches no row, so
                // the update changes nothing.
                if (entity.key == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.key);
                }
            }
        };
        this.markRemovedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Flags matching rows instead of deleting them; parameter 1 is storeNumber and
                // parameter 2 is userKey, and rows already flagged are matched again.
                return "UPDATE usersRoles set isRemoved = 1 where  storeNumber=? AND userKey =? ";
            }
        };
        this.updateSyncStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Parameter 1 is the new status and parameter 2 the old one, so
                // updateRolesSyncStatus binds its arguments in reverse of their declared order.
                return "UPDATE usersRoles set syncStatus = ? where syncStatus = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row goes, soft-removed or not.
                return "DELETE FROM usersRoles";
            }
        };
    }

    /**
     * Returns an empty list because every column maps to a String, Integer or boolean, which need
     * no type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(UsersRoles item) {
        // Room's check against running this blocking call inside a suspending transaction; it runs
        // before any transaction is opened.
        this.database.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if the insert returns normally; if it throws,
        // endTransaction in the finally block rolls the insert back.
        this.database.beginTransaction();
        try {
            // REPLACE adapter: inserting an item whose row conflicts with an existing one replaces
            // that row rather than failing.
            this.insertOrReplaceAdapter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insert(UsersRoles... items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // ABORT adapter over all items in one transaction: for items A and B where B
            // conflicts, A is written, B throws, success is never marked and endTransaction undoes
            // A as well; with no items the transaction commits nothing.
            this.insertAbortAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(UsersRoles item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of rows it changed, which is discarded here, so an entity
            // whose key matches no row passes without error.
            this.updateAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(UsersRoles item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // As with update, the affected-row count is discarded; deleting a key that is not
            // present does nothing and throws nothing.
            this.deleteAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<? extends UsersRoles> users) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Unlike the varargs insert, this uses REPLACE, so a conflicting row overwrites the
            // stored one instead of rolling back the batch; an empty list commits nothing.
            this.insertOrReplaceAdapter.insert(users);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<UsersRoles> getUserRolesByStore(String storeNumber) {
        List<UsersRoles> _result;
        RoomDatabase __db = this.database;
        // Soft-removed rows are excluded; the count 1 sizes the pooled query for one argument, and
        // the query is handed back with release in the finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM usersRoles WHERE isRemoved=0 AND storeNumber=? ", 1);
        // A null storeNumber binds NULL, and storeNumber = NULL is never true in SQL, so the
        // result is then an empty list.
        if (storeNumber == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, storeNumber);
        }
        this.database.assertNotSuspendingTransaction();
        // The select runs inside a transaction; since it writes nothing, committing it leaves the
        // table unchanged.
        this.database.beginTransaction();
        try {
            // false asks DBUtil not to copy the cursor into memory first, and null passes no
            // cancellation signal.
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Column positions are resolved by name once before the loop; a missing column
                // throws here, so a renamed column fails loudly instead of reading the wrong data.
                int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
                int _cursorIndexOfRoleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "roleKey");
                int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
                int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
                int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                int _cursorIndexOfUserKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "userKeyDash");
                int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                int _cursorIndexOfLastUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateBy");
                int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
                int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
                // getCount presizes the list; zero matching rows gives an empty list, never null.
                _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    // A fresh UsersRoles per row, filled field by field from the current cursor
                    // position.
                    UsersRoles _item = new UsersRoles();
                    // key, userKey and roleKey are assigned directly; the other columns go through
                    // setters.
                    if (_cursor.isNull(_cursorIndexOfKey)) {
                        _item.key = null;
                    } else {
                        _item.key = _cursor.getString(_cursorIndexOfKey);
                    }
                    if (_cursor.isNull(_cursorIndexOfUserKey)) {
                        _item.userKey = null;
                    } else {
                        _item.userKey = _cursor.getString(_cursorIndexOfUserKey);
                    }
                    if (_cursor.isNull(_cursorIndexOfRoleKey)) {
                        _item.roleKey = null;
                    } else {
                        _item.roleKey = _cursor.getString(_cursorIndexOfRoleKey);
                    }
                    _item.setTenantId(_cursor.isNull(_cursorIndexOfTenantId) ? null : _cursor.getString(_cursorIndexOfTenantId));
                    _item.setStoreNumber(_cursor.isNull(_cursorIndexOfStoreNumber) ? null : _cursor.getString(_cursorIndexOfStoreNumber));
                    // The isNull check keeps a NULL status as null; without it the column would
                    // come back as whatever getInt returns for NULL instead of null.
                    _item.setSyncStatus(_cursor.isNull(_cursorIndexOfSyncStatus) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSyncStatus)));
                    _item.setUserKeyDash(_cursor.isNull(_cursorIndexOfUserKeyDash) ? null : _cursor.getString(_cursorIndexOfUserKeyDash));
                    _item.setCreatedBy(_cursor.isNull(_cursorIndexOfCreatedBy) ? null : _cursor.getString(_cursorIndexOfCreatedBy));
                    _item.setCreatedAt(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt));
                    _item.setLastUpdateBy(_cursor.isNull(_cursorIndexOfLastUpdateBy) ? null : _cursor.getString(_cursorIndexOfLastUpdateBy));
                    _item.setLastUpdatedAt(_cursor.isNull(_cursorIndexOfLastUpdatedAt) ? null : _cursor.getString(_cursorIndexOfLastUpdatedAt));
                    // No null check here: the flag is a primitive, and any nonzero value such as 1
                    // becomes true.
                    _item.setRemoved(_cursor.getInt(_cursorIndexOfIsRemoved) != 0);
                    _result.add(_item);
                }
                // Success is marked before returning; the inner finally then closes the cursor and
                // releases the query, and the outer finally ends the transaction.
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed even when a column lookup throws, so a failed read does not
                // leave it open.
                _cursor.close();
                // Returns the query to Room's pool; it must not be used after this line.
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<UsersRoles> getUserRolesBySyncStatus(Integer syncStatus) {
        List<UsersRoles> _result;
        RoomDatabase __db = this.database;
        // Unlike the store-scoped reads, this does not filter on isRemoved, so soft-removed rows
        // are included.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM usersRoles where syncStatus = ?", 1);
        // A null status binds NULL, and syncStatus = NULL matches no row, so rows whose status is
        // NULL can never be fetched through this method.
        if (syncStatus == null) {
            _statement.bindNull(1);
        } else {
            // The status is compared as an integer, e.g. Integer 1 binds 1L.
            _statement.bindLong(1, syncStatus.intValue());
        }
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
                int _cursorIndexOfRoleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "roleKey");
                int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
                int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
                int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                int _cursorIndexOfUserKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "userKeyDash");
                int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                int _cursorIndexOfLastUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateBy");
                int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
                int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
                _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    UsersRoles _item = new UsersRoles();
                    if (_cursor.isNull(_cursorIndexOfKey)) {
                        _item.key = null;
                    } else {
                        _item.key = _cursor.getString(_cursorIndexOfKey);
                    }
                    if (_cursor.isNull(_cursorIndexOfUserKey)) {
                        _item.userKey = null;
                    } else {
                        _item.userKey = _cursor.getString(_cursorIndexOfUserKey);
                    }
                    if (_cursor.isNull(_cursorIndexOfRoleKey)) {
                        _item.roleKey = null;
                    } else {
                        _item.roleKey = _cursor.getString(_cursorIndexOfRoleKey);
                    }
                    _item.setTenantId(_cursor.isNull(_cursorIndexOfTenantId) ? null : _cursor.getString(_cursorIndexOfTenantId));
                    _item.setStoreNumber(_cursor.isNull(_cursorIndexOfStoreNumber) ? null : _cursor.getString(_cursorIndexOfStoreNumber));
                    // Same null-preserving read as the other queries, so each returned row carries
                    // the status it was matched on.
                    _item.setSyncStatus(_cursor.isNull(_cursorIndexOfSyncStatus) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSyncStatus)));
                    _item.setUserKeyDash(_cursor.isNull(_cursorIndexOfUserKeyDash) ? null : _cursor.getString(_cursorIndexOfUserKeyDash));
                    _item.setCreatedBy(_cursor.isNull(_cursorIndexOfCreatedBy) ? null : _cursor.getString(_cursorIndexOfCreatedBy));
                    _item.setCreatedAt(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt));
                    _item.setLastUpdateBy(_cursor.isNull(_cursorIndexOfLastUpdateBy) ? null : _cursor.getString(_cursorIndexOfLastUpdateBy));
                    _item.setLastUpdatedAt(_cursor.isNull(_cursorIndexOfLastUpdatedAt) ? null : _cursor.getString(_cursorIndexOfLastUpdatedAt));
                    _item.setRemoved(_cursor.getInt(_cursorIndexOfIsRemoved) != 0);
                    _result.add(_item);
                }
                // Nothing is written, so marking success only lets the transaction close normally.
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<UsersRoles> getAllUserRoles() {
        List<UsersRoles> _result;
        RoomDatabase __db = this.database;
        // Zero arguments; returns every row, including soft-removed ones.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM usersRoles", 0);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
                int _cursorIndexOfRoleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "roleKey");
                int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
                int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
                int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                int _cursorIndexOfUserKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "userKeyDash");
                int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                int _cursorIndexOfLastUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateBy");
                int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
                int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
                // An empty table yields an empty list.
                _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    UsersRoles _item = new UsersRoles();
                    if (_cursor.isNull(_cursorIndexOfKey)) {
                        _item.key = null;
                    } else {
                        _item.key = _cursor.getString(_cursorIndexOfKey);
                    }
                    if (_cursor.isNull(_cursorIndexOfUserKey)) {
                        _item.userKey = null;
                    } else {
                        _item.userKey = _cursor.getString(_cursorIndexOfUserKey);
                    }
                    if (_cursor.isNull(_cursorIndexOfRoleKey)) {
                        _item.roleKey = null;
                    } else {
                        _item.roleKey = _cursor.getString(_cursorIndexOfRoleKey);
                    }
                    _item.setTenantId(_cursor.isNull(_cursorIndexOfTenantId) ? null : _cursor.getString(_cursorIndexOfTenantId));
                    _item.setStoreNumber(_cursor.isNull(_cursorIndexOfStoreNumber) ? null : _cursor.getString(_cursorIndexOfStoreNumber));
                    _item.setSyncStatus(_cursor.isNull(_cursorIndexOfSyncStatus) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSyncStatus)));
                    _item.setUserKeyDash(_cursor.isNull(_cursorIndexOfUserKeyDash) ? null : _cursor.getString(_cursorIndexOfUserKeyDash));
                    _item.setCreatedBy(_cursor.isNull(_cursorIndexOfCreatedBy) ? null : _cursor.getString(_cursorIndexOfCreatedBy));
                    _item.setCreatedAt(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt));
                    _item.setLastUpdateBy(_cursor.isNull(_cursorIndexOfLastUpdateBy) ? null : _cursor.getString(_cursorIndexOfLastUpdateBy));
                    _item.setLastUpdatedAt(_cursor.isNull(_cursorIndexOfLastUpdatedAt) ? null : _cursor.getString(_cursorIndexOfLastUpdatedAt));
                    _item.setRemoved(_cursor.getInt(_cursorIndexOfIsRemoved) != 0);
                    _result.add(_item);
                }
                // Same close order as the other reads: cursor and query are released before the
                // transaction ends.
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<UsersRoles> getUserRolesForUser(String storeNumber, String userKey) {
        List<UsersRoles> _result;
        RoomDatabase __db = this.database;
        // Combines both filters with the isRemoved check; parameter 1 is storeNumber and parameter
        // 2 is userKey.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM usersRoles WHERE isRemoved=0 AND storeNumber=? AND userKey =? ", 2);
        // A null for either argument binds NULL, so that condition is never true and the list
        // comes back empty.
        if (storeNumber == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, storeNumber);
        }
        if (userKey == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, userKey);
        }
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
                int _cursorIndexOfRoleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "roleKey");
                int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
                int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
                int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                int _cursorIndexOfUserKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "userKeyDash");
                int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                int _cursorIndexOfLastUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateBy");
                int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
                int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
                _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    UsersRoles _item = new UsersRoles();
                    if (_cursor.isNull(_cursorIndexOfKey)) {
                        _item.key = null;
                    } else {
                        _item.key = _cursor.getString(_cursorIndexOfKey);
                    }
                    if (_cursor.isNull(_cursorIndexOfUserKey)) {
                        _item.userKey = null;
                    } else {
                        _item.userKey = _cursor.getString(_cursorIndexOfUserKey);
                    }
                    if (_cursor.isNull(_cursorIndexOfRoleKey)) {
                        _item.roleKey = null;
                    } else {
                        _item.roleKey = _cursor.getString(_cursorIndexOfRoleKey);
                    }
                    _item.setTenantId(_cursor.isNull(_cursorIndexOfTenantId) ? null : _cursor.getString(_cursorIndexOfTenantId));
                    _item.setStoreNumber(_cursor.isNull(_cursorIndexOfStoreNumber) ? null : _cursor.getString(_cursorIndexOfStoreNumber));
                    _item.setSyncStatus(_cursor.isNull(_cursorIndexOfSyncStatus) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSyncStatus)));
                    _item.setUserKeyDash(_cursor.isNull(_cursorIndexOfUserKeyDash) ? null : _cursor.getString(_cursorIndexOfUserKeyDash));
                    _item.setCreatedBy(_cursor.isNull(_cursorIndexOfCreatedBy) ? null : _cursor.getString(_cursorIndexOfCreatedBy));
                    _item.setCreatedAt(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt));
                    _item.setLastUpdateBy(_cursor.isNull(_cursorIndexOfLastUpdateBy) ? null : _cursor.getString(_cursorIndexOfLastUpdateBy));
                    _item.setLastUpdatedAt(_cursor.isNull(_cursorIndexOfLastUpdatedAt) ? null : _cursor.getString(_cursorIndexOfLastUpdatedAt));
                    // Always false in this result, since the WHERE clause keeps only rows with
                    // isRemoved = 0.
                    _item.setRemoved(_cursor.getInt(_cursorIndexOfIsRemoved) != 0);
                    _result.add(_item);
                }
                // Success is marked only after every row has been copied into the list.
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    // Marks the user's roles in the given store as removed.
    @Override
    public void updateUserRoles(String storeNumber, String userKey) {
        // The check runs before the shared statement is acquired, so a failed check leaves nothing
        // to release.
        this.database.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement; it is handed back in the finally block after the
        // transaction ends.
        SupportSQLiteStatement _stmt = this.markRemovedStatement.acquire();
        // Binding happens before the transaction begins; a null storeNumber or userKey makes the
        // WHERE clause match nothing.
        if (storeNumber == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, storeNumber);
        }
        if (userKey == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, userKey);
        }
        this.database.beginTransaction();
        try {
            // The affected-row count is not returned, so callers cannot tell whether any row was
            // flagged.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Releasing last lets the next call reuse the same compiled statement.
            this.markRemovedStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAllUserRoles() {
        this.database.assertNotSuspendingTransaction();
        // No parameters to bind, so the statement is executed straight after acquiring it.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // Deletes every row inside the transaction; if it throws, endTransaction rolls back
            // and no row is lost.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release happens even on failure, so the shared statement is never left checked out.
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public int updateRolesSyncStatus(Integer oldStatus, Integer newStatus) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.updateSyncStatusStatement.acquire();
        // newStatus fills parameter 1, the SET value; a null newStatus writes NULL into the
        // matched rows.
        if (newStatus == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, newStatus.intValue());
        }
        // oldStatus fills parameter 2, the WHERE value.
        if (oldStatus == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindLong(2, oldStatus.intValue());
        }
        this.database.beginTransaction();
        try {
            // The count is captured before marking success; the return value survives while the
            // finally block ends the transaction and releases the statement.
            int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.updateSyncStatusStatement.release(_stmt);
        }
    }
}
