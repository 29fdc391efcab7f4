/*
 * Implements NomeUserDao over the nomeUsers table with its own SQL. Writes of whole users go
 * through the adapters, which bind the 19 columns in one fixed order via bindUser and run inside
 * DaoSupport.write. Reads go through queryUsers, which binds positional arguments with bindArgs
 * and turns each row into a user with readUser. Updates and deletes by condition go through
 * execute. Fetch methods return lists, or the first row via queryUser, and the conditional updates
 * return how many rows changed.
 */
package app.roles;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.checklist.sync.DateTimeFormats;
import com.bridabex.goops.database.DaoSupport;
import com.bridabex.goops.nome.models.NomeUser;

import org.threeten.bp.LocalDateTime;

import java.util.Collections;
import java.util.List;

/**
 * Room data access for the users, on the table the migrations build: `nomeUsers`. The DAO's
 * queries name its columns in another form, which this class maps as follows: removed = isRemoved,
 * sync_status = syncState, sync_date = updatedDate, user_type = type, store_number = storeNumber,
 * and an admin (isAdmin=1) is a user whose roleType is 2, the manager role. Dates are stored as
 * DateTimeFormats text.
 */
public final class NomeUserDaoImpl extends NomeUserDao {
    /**
     * This order is the binding order: position n in VALUES and in bindUser is the nth name here,
     * so adding a column means changing all three together.
     */
    private static final String COLUMNS = "`id`,`firstName`,`lastName`,`employeeId`,`pin`,`deviceId`,`status`,`userKey`,`isRemoved`,`role`,`type`,`storeNumber`,`syncState`,`createdDate`,`updatedDate`,`nomeSyncState`,`isCreatedByApp`,`keyDash`,`roleType`";
    private static final String VALUES = "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Managers (roleType 2) sort before everyone else, then everyone is sorted by first name. A
     * null roleType falls to the ELSE branch. Example: a manager named Zoe comes before a
     * non-manager named Adam.
     */
    private static final String ADMINS_FIRST = " ORDER BY CASE WHEN roleType=2 THEN 0 ELSE 1 END,firstName ASC";

    private final RoomDatabase database;
    private final EntityInsertionAdapter<NomeUser> insertAbortAdapter;
    private final EntityInsertionAdapter<NomeUser> insertOrReplaceAdapter;
    private final EntityDeletionOrUpdateAdapter<NomeUser> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<NomeUser> updateAdapter;

    public NomeUserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAbortAdapter = new EntityInsertionAdapter<NomeUser>(database) {
            @Override
            public String createQuery() {
                // With OR ABORT, an insert that hits a conflict fails instead of overwriting the
                // stored row.
                return "INSERT OR ABORT INTO `nomeUsers` (" + COLUMNS + ") VALUES " + VALUES;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NomeUser entity) {
                bindUser(statement, entity);
            }
        };
        this.insertOrReplaceAdapter = new EntityInsertionAdapter<NomeUser>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a conflicting stored row is replaced by the new one. insertAll
                // and upsertUsers use this adapter.
                return "INSERT OR REPLACE INTO `nomeUsers` (" + COLUMNS + ") VALUES " + VALUES;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NomeUser entity) {
                bindUser(statement, entity);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<NomeUser>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `nomeUsers` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NomeUser entity) {
                // Only the id is bound, so the delete matches the row by id whatever the entity's
                // other fields hold.
                bindText(statement, 1, entity.getId());
            }
        };
        // Every column is rewritten from the entity; position 20 is the id of the row to change.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<NomeUser>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `nomeUsers` SET `id` = ?,`firstName` = ?,`lastName` = ?,`employeeId` = ?,`pin` = ?,`deviceId` = ?,`status` = ?,`userKey` = ?,`isRemoved` = ?,`role` = ?,`type` = ?,`storeNumber` = ?,`syncState` = ?,`createdDate` = ?,`updatedDate` = ?,`nomeSyncState` = ?,`isCreatedByApp` = ?,`keyDash` = ?,`roleType` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NomeUser entity) {
                bindUser(statement, entity);
                bindText(statement, 20, entity.getId());
            }
        };
    }

    /** No type converters: the dates are written and read through DateTimeFormats here. */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        // Nullable values are bound as SQL NULL, because the statement's bindString and bindLong
        // take no null.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    private static void bindInt(SupportSQLiteStatement statement, int index, Integer value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    /** Binds positions 1 to 19 in the order of COLUMNS. */
    private static void bindUser(SupportSQLiteStatement statement, NomeUser entity) {
        bindText(statement, 1, entity.getId());
        bindText(statement, 2, entity.getFirstName());
        bindText(statement, 3, entity.getLastName());
        bindText(statement, 4, entity.getEmployeeId());
        bindText(statement, 5, entity.getPin());
        bindText(statement, 6, entity.getDeviceId());
        bindInt(statement, 7, entity.getStatus());
        bindText(statement, 8, entity.getUserKey());
        statement.bindLong(9, entity.isRemoved() ? 1L : 0L);
        bindText(statement, 10, entity.getRole());
        bindInt(statement, 11, entity.getType());
        bindText(statement, 12, entity.getStoreNumber());
        statement.bindLong(13, entity.getSyncState());
        // Dates are stored as the text DateTimeFormats.formatDateTime produces and read back with
        // parseDateTime, so the two must agree on the format.
        bindText(statement, 14, DateTimeFormats.formatDateTime(entity.getCreatedDate()));
        bindText(statement, 15, DateTimeFormats.formatDateTime(entity.getUpdatedDate()));
        statement.bindLong(16, entity.getNomeSyncState());
        Boolean createdByApp = entity.getIsCreatedByApp();
        // isCreatedByApp keeps three states: null stays NULL, true is 1 and false is 0. readUser
        // maps them back the same way.
        bindInt(statement, 17, createdByApp == null ? null : (createdByApp ? 1 : 0));
        bindText(statement, 18, entity.getKeyDash());
        bindInt(statement, 19, entity.getRoleType());
    }

    private static String text(Cursor cursor, int index) {
        // A negative index means the query did not select that column, as in getAllUserIds, which
        // selects only id. Such fields and SQL NULLs both come back as null.
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static Integer integer(Cursor cursor, int index) {
        return index < 0 || cursor.isNull(index) ? null : cursor.getInt(index);
    }

    /** The row as a user; a column the query left out stays at its default. */
    private static NomeUser readUser(Cursor cursor) {
        int id = CursorUtil.getColumnIndex(cursor, "id");
        int firstName = CursorUtil.getColumnIndex(cursor, "firstName");
        int lastName = CursorUtil.getColumnIndex(cursor, "lastName");
        int employeeId = CursorUtil.getColumnIndex(cursor, "employeeId");
        int pin = CursorUtil.getColumnIndex(cursor, "pin");
        int deviceId = CursorUtil.getColumnIndex(cursor, "deviceId");
        int status = CursorUtil.getColumnIndex(cursor, "status");
        int userKey = CursorUtil.getColumnIndex(cursor, "userKey");
        int isRemoved = CursorUtil.getColumnIndex(cursor, "isRemoved");
        int role = CursorUtil.getColumnIndex(cursor, "role");
        int type = CursorUtil.getColumnIndex(cursor, "type");
        int storeNumber = CursorUtil.getColumnIndex(cursor, "storeNumber");
        int syncState = CursorUtil.getColumnIndex(cursor, "syncState");
        int createdDate = CursorUtil.getColumnIndex(cursor, "createdDate");
        int updatedDate = CursorUtil.getColumnIndex(cursor, "updatedDate");
        int nomeSyncState = CursorUtil.getColumnIndex(cursor, "nomeSyncState");
        int isCreatedByApp = CursorUtil.getColumnIndex(cursor, "isCreatedByApp");
        int keyDash = CursorUtil.getColumnIndex(cursor, "keyDash");
        int roleType = CursorUtil.getColumnIndex(cursor, "roleType");
        NomeUser user = new NomeUser();
        user.setId(text(cursor, id));
        user.setFirstName(text(cursor, firstName));
        user.setLastName(text(cursor, lastName));
        user.setEmployeeId(text(cursor, employeeId));
        user.setPin(text(cursor, pin));
        user.setDeviceId(text(cursor, deviceId));
        user.setStatus(integer(cursor, status));
        user.setUserKey(text(cursor, userKey));
        // When the column is absent, the user is read as not removed.
        user.setRemoved(isRemoved >= 0 && cursor.getInt(isRemoved) != 0);
        user.setRole(text(cursor, role));
        user.setType(integer(cursor, type));
        user.setStoreNumber(text(cursor, storeNumber));
        // syncState and nomeSyncState are set only when selected; otherwise they keep the value a
        // new NomeUser starts with.
        if (syncState >= 0) user.setSyncState(cursor.getInt(syncState));
        user.setCreatedDate(DateTimeFormats.parseDateTime(text(cursor, createdDate)));
        user.setUpdatedDate(DateTimeFormats.parseDateTime(text(cursor, updatedDate)));
        if (nomeSyncState >= 0) user.setNomeSyncState(cursor.getInt(nomeSyncState));
        Integer createdByApp = integer(cursor, isCreatedByApp);
        user.setIsCreatedByApp(createdByApp == null ? null : createdByApp != 0);
        user.setKeyDash(text(cursor, keyDash));
        user.setRoleType(integer(cursor, roleType));
        return user;
    }

    /** Binds the arguments in order: a String as text, an Integer as a number, null as NULL. */
    private static void bindArgs(SupportSQLiteProgram statement, Object... args) {
        // SQLite argument positions start at 1, hence i + 1. A type other than String or Integer
        // is bound as its toString text.
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                statement.bindNull(i + 1);
            } else if (arg instanceof Integer) {
                statement.bindLong(i + 1, (Integer) arg);
            } else {
                statement.bindString(i + 1, arg.toString());
            }
        }
    }

    private List<NomeUser> queryUsers(String sql, Object... args) {
        // The acquired query is sized to the argument count, which must match the number of ? in
        // the SQL.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
        bindArgs(statement, args);
        return DaoSupport.query(this.database, statement, NomeUserDaoImpl::readUser);
    }

    private NomeUser queryUser(String sql, Object... args) {
        List<NomeUser> users = queryUsers(sql, args);
        // Only the first row is returned when several match. The callers' queries have no ORDER
        // BY, so which row comes first is up to SQLite.
        return users.isEmpty() ? null : users.get(0);
    }

    /** Runs an UPDATE or DELETE in a transaction and returns the number of rows it changed. */
    private int execute(String sql, Object... args) {
        SupportSQLiteStatement statement = this.database.compileStatement(sql);
        bindArgs(statement, args);
        return DaoSupport.update(this.database, statement);
    }

    @Override
    public void insert(NomeUser obj) {
        DaoSupport.write(this.database, () -> insertAbortAdapter.insert(obj));
    }

    @Override
    public void insert(NomeUser... obj) {
        DaoSupport.write(this.database, () -> insertAbortAdapter.insert(obj));
    }

    @Override
    public void insertAll(List<? extends NomeUser> obj) {
        DaoSupport.write(this.database, () -> insertOrReplaceAdapter.insert(obj));
    }

    @Override
    public void update(NomeUser obj) {
        DaoSupport.write(this.database, () -> updateAdapter.handle(obj));
    }

    @Override
    public void delete(NomeUser obj) {
        DaoSupport.write(this.database, () -> deleteAdapter.handle(obj));
    }

    @Override
    public void deleteUser(String id, int syncStatus, LocalDateTime date) {
        // This is a soft delete: the row stays, flagged isRemoved=1 with the new sync state and
        // date. findUserByPin and getUsersByIds skip such rows, but the other queries here still
        // return them.
        execute("UPDATE nomeUsers SET isRemoved=1,syncState=?,updatedDate=? WHERE id=?",
                syncStatus, DateTimeFormats.formatDateTime(date), id);
    }

    @Override
    public List<NomeUser> fetchSyncingLocalUsers(Integer syncingStatus, Integer portalUserType) {
        // The argument order follows the placeholders: portalUserType for type!=?, then
        // syncingStatus.
        return queryUsers("SELECT * FROM nomeUsers WHERE type!=? AND syncState=?", portalUserType, syncingStatus);
    }

    @Override
    public List<NomeUser> fetchUnsyncedNewUsers(Integer notSyncedStatus, Integer syncingStatus) {
        return queryUsers("SELECT * FROM nomeUsers WHERE (syncState =? OR syncState =?) AND updatedDate==''", notSyncedStatus, syncingStatus);
    }

    @Override
    public List<NomeUser> getAllDeviceUsers(String storeNumber, Integer portalUserType) {
        return queryUsers("SELECT * FROM nomeUsers WHERE storeNumber =? AND type =?", storeNumber, portalUserType);
    }

    @Override
    public List<NomeUser> getUsersByStore(String storeNumber) {
        // Type 0 rows are left out here, whereas getUserByPin and findUserByPin accept type 0
        // users for any store.
        return queryUsers("SELECT * FROM nomeUsers WHERE storeNumber =? AND type!=0" + ADMINS_FIRST, storeNumber);
    }

    @Override
    public List<NomeUser> getAllUsers() {
        return queryUsers("SELECT * FROM nomeUsers" + ADMINS_FIRST);
    }

    /** Only the id of each user is read. */
    @Override
    public List<NomeUser> getAllUserIds() {
        // readUser leaves the other fields null or at their defaults, since their columns are not
        // selected.
        return queryUsers("SELECT id FROM nomeUsers ");
    }

    @Override
    public List<NomeUser> getUsersForStore(String storeNumber) {
        // IFNULL makes a user with no roleType count as a non-manager. A bare roleType!=2 would
        // drop NULL rows, because a comparison with NULL is not true.
        return queryUsers("SELECT * FROM nomeUsers WHERE storeNumber =? AND IFNULL(roleType,0)!=2 AND type!=0", storeNumber);
    }

    @Override
    public List<NomeUser> getManagers(String storeNumber, Integer managerUser) {
        return queryUsers("SELECT * FROM nomeUsers WHERE storeNumber=? AND roleType=2 AND type!=?", storeNumber, managerUser);
    }

    @Override
    public int getManagersCount(String storeNumber, Integer managerUser) {
        // Counts in SQL instead of loading the users, using the same filter as getManagers with
        // its two arguments in the same order.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM nomeUsers WHERE storeNumber=? AND roleType=2 AND type!=?", 2);
        bindArgs(statement, storeNumber, managerUser);
        // This is Room's check that this blocking read is not made inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // The cursor is closed and the query returned to Room's pool even if reading throws.
            cursor.close();
            statement.release();
        }
    }

    /** Null when no user has the id. */
    @Override
    public NomeUser getUserById(String id) {
        return queryUser("SELECT * FROM nomeUsers WHERE id=?", id);
    }

    @Override
    public List<NomeUser> getUsersByType(int userType) {
        return queryUsers("SELECT * FROM nomeUsers WHERE type =?", userType);
    }

    @Override
    public NomeUser getUserByPin(String storeNumber, String pin, String userPublicId) {
        // firstName and pin are compared case-insensitively against userPublicId and pin. Type 0
        // users match for any store, others only for storeNumber, and removed users are not
        // excluded.
        return queryUser("SELECT * FROM nomeUsers WHERE LOWER(firstName)= LOWER(?) AND LOWER(pin)= LOWER(?) AND ((type=0) OR (storeNumber=? AND type!=0))",
                userPublicId, pin, storeNumber);
    }

    @Override
    public NomeUser findUserByPin(String storeNumber, String pin, String userId) {
        // Unlike getUserByPin, the id matches case-insensitively but the pin must match exactly,
        // and removed users are skipped.
        return queryUser("SELECT * FROM nomeUsers WHERE isRemoved=0 AND LOWER(id)= LOWER(?) AND pin=? AND ((type=0) OR (storeNumber=? AND type!=0))",
                userId, pin, storeNumber);
    }

    @Override
    public List<NomeUser> getUsersByIds(List<String> listOfIDs, String storeNumber) {
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT * FROM nomeUsers WHERE isRemoved=0 AND id IN (");
        // One ? is appended per id, and the store number is bound last. Example: ids [a, b] give
        // IN (?,?) followed by the store placeholder, with args a, b, storeNumber.
        StringUtil.appendPlaceholders(sql, listOfIDs.size());
        sql.append(") AND ((type=0 OR storeNumber=?))");
        Object[] args = new Object[listOfIDs.size() + 1];
        for (int i = 0; i < listOfIDs.size(); i++) {
            args[i] = listOfIDs.get(i);
        }
        args[listOfIDs.size()] = storeNumber;
        return queryUsers(sql.toString(), args);
    }

    @Override
    public void upsertUsers(List<? extends NomeUser> user) {
        // Uses the same adapter and conflict handling as insertAll.
        DaoSupport.write(this.database, () -> insertOrReplaceAdapter.insert(user));
    }

    @Override
    public void deleteAllUsers() {
        // Removes every row, unlike deleteUser, which only flags one.
        execute("DELETE FROM nomeUsers");
    }

    @Override
    public int updateUserSync(Integer oldSync, Integer newSyncStatus, Integer portalUserType) {
        // Moves users of exactly portalUserType from oldSync to newSyncStatus. It returns the
        // number changed, so 0 means no such user was in oldSync.
        return execute("UPDATE nomeUsers SET syncState =? WHERE syncState =? AND type=?", newSyncStatus, oldSync, portalUserType);
    }

    @Override
    public int updateUserNomeSync(Integer oldSync, Integer newSyncStatus, Integer portalUserType) {
        // This is the reverse filter of updateUserSync: it applies to every type except
        // portalUserType.
        return execute("UPDATE nomeUsers SET syncState =? WHERE syncState =? AND type!=?", newSyncStatus, oldSync, portalUserType);
    }

    @Override
    public int updateUserNomeSync(String id, Integer oldSync, Integer newSyncStatus, Integer portalUserType) {
        // Limited to the user with this id, and returns 0 when that user was not in oldSync.
        return execute("UPDATE nomeUsers SET syncState =? WHERE syncState =? AND type!=? And id=?", newSyncStatus, oldSync, portalUserType, id);
    }
}
