/*
 * Stores, reads and updates MediaReportEntity rows, and reads NomeMedia rows linked to an item,
 * all through the RoomDatabase given to the constructor. The constructor prepares insert, delete
 * and update adapters plus two reusable SQL statements; the query methods build their SQL on each
 * call and copy each cursor row, field by field, into a new object. Each blocking method first
 * asserts it is not inside a suspending transaction. It then wraps its work in beginTransaction,
 * setTransactionSuccessful and endTransaction, so an exception rolls the work back.
 * deleteOlderThan suspends instead and runs its delete through CoroutinesRoom, while sync status
 * values move between states either for all rows or only for chosen ids.
 */
package app.nome.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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

import com.bridabex.goops.database.media.NomeMedia;
import com.bridabex.goops.nome.models.MediaReportEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Implements MediaReportDao against one RoomDatabase; every adapter and statement created in the
 * constructor is tied to that same database and keeps no row data between calls.
 */
public final class MediaReportDaoImpl extends MediaReportDao {

    /**
     * The database that every method runs its transactions on and that compiles the statements
     * below.
     */
    private final RoomDatabase database;

    /**
     * Used by insert(); its REPLACE conflict rule removes any row that clashes on a unique key and
     * writes the new one in its place.
     */
    private final EntityInsertionAdapter<MediaReportEntity> insertOrReplaceAdapter;

    /**
     * Binds the same ten columns as the replace adapter but uses ABORT, so a key clash throws
     * instead of overwriting.
     */
    private final EntityInsertionAdapter<MediaReportEntity> insertOrAbortAdapter;

    /**
     * Same ten-column binding but with IGNORE, so a key clash keeps the existing row and silently
     * skips the new one.
     */
    private final EntityInsertionAdapter<MediaReportEntity> insertOrIgnoreAdapter;

    /**
     * Deletes by id alone; no other field of the passed entity is bound.
     */
    private final EntityDeletionOrUpdateAdapter<MediaReportEntity> deleteAdapter;

    /**
     * Rewrites all ten columns of the row whose id equals the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<MediaReportEntity> updateAdapter;

    /**
     * Reusable statement that moves all rows from one syncStatus to another; each acquire must be
     * paired with a release so the compiled statement can be handed out again.
     */
    private final SharedSQLiteStatement updateSyncStatusStatement;

    /**
     * Reusable statement that deletes rows with syncStatus 1 whose date is before a bound value.
     */
    private final SharedSQLiteStatement deleteSyncedBeforeStatement;

    /**
     * Builds all adapters up front so that each later call only binds values; none of them touches
     * the database until an insert, delete or update actually runs.
     */
    public MediaReportDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertOrReplaceAdapter = new EntityInsertionAdapter<MediaReportEntity>(__db) {
            // Binds the ten entity fields to placeholders 1 to 10 in the column order of
            // createQuery. A null field becomes SQL NULL rather than throwing; date and syncStatus
            // are bound as integers and the rest as text. Reordering these without changing the
            // column list would write values into the wrong columns.
            @Override
            public void bind(SupportSQLiteStatement statement,
                    MediaReportEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getEmployeeName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getEmployeeName());
                }
                if (value.getEmployeeId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getEmployeeId());
                }
                if (value.getItemId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getItemId());
                }
                if (value.getVariantParentId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getVariantParentId());
                }
                if (value.getMediaId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getMediaId());
                }
                // The stored date is a long; deleteOlderThan compares this same column against a
                // converted Date.
                if (value.getDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getDate());
                }
                if (value.getStoreNumber() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getStoreNumber());
                }
                if (value.getBrandId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getBrandId());
                }
                if (value.getSyncStatus() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.getSyncStatus());
                }
            }

            @Override
            public String createQuery() {
                // The column list must stay in step with the bind indexes above, one placeholder
                // per column.
                return "INSERT OR REPLACE INTO `MediaReportEntity` (`id`,`employeeName`,`employeeId`,`itemId`,`variantParentId`,`mediaId`,`date`,`storeNumber`,`brandId`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.insertOrAbortAdapter = new EntityInsertionAdapter<MediaReportEntity>(__db) {
            // Binds exactly as the replace adapter does; only the conflict rule in createQuery
            // differs.
            @Override
            public void bind(SupportSQLiteStatement statement,
                    MediaReportEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getEmployeeName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getEmployeeName());
                }
                if (value.getEmployeeId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getEmployeeId());
                }
                if (value.getItemId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getItemId());
                }
                if (value.getVariantParentId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getVariantParentId());
                }
                if (value.getMediaId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getMediaId());
                }
                if (value.getDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getDate());
                }
                if (value.getStoreNumber() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getStoreNumber());
                }
                if (value.getBrandId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getBrandId());
                }
                if (value.getSyncStatus() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.getSyncStatus());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `MediaReportEntity` (`id`,`employeeName`,`employeeId`,`itemId`,`variantParentId`,`mediaId`,`date`,`storeNumber`,`brandId`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.insertOrIgnoreAdapter = new EntityInsertionAdapter<MediaReportEntity>(__db) {
            // Binds exactly as the replace adapter does; only the IGNORE rule in createQuery
            // differs.
            @Override
            public void bind(SupportSQLiteStatement statement,
                    MediaReportEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getEmployeeName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getEmployeeName());
                }
                if (value.getEmployeeId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getEmployeeId());
                }
                if (value.getItemId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getItemId());
                }
                if (value.getVariantParentId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getVariantParentId());
                }
                if (value.getMediaId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getMediaId());
                }
                if (value.getDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getDate());
                }
                if (value.getStoreNumber() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getStoreNumber());
                }
                if (value.getBrandId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getBrandId());
                }
                if (value.getSyncStatus() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.getSyncStatus());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `MediaReportEntity` (`id`,`employeeName`,`employeeId`,`itemId`,`variantParentId`,`mediaId`,`date`,`storeNumber`,`brandId`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<MediaReportEntity>(__db) {
            // The DELETE has a single placeholder, so only the id is bound. A null id binds NULL,
            // and because `id` = NULL is never true, no row is deleted.
            @Override
            public void bind(SupportSQLiteStatement statement,
                    MediaReportEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `MediaReportEntity` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<MediaReportEntity>(__db) {
            // Binds the ten new values to placeholders 1 to 10, then binds the id again to
            // placeholder 11 for the WHERE clause. Both come from the same getter, so the row is
            // found by its id and its id is written back unchanged.
            @Override
            public void bind(SupportSQLiteStatement statement,
                    MediaReportEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getEmployeeName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getEmployeeName());
                }
                if (value.getEmployeeId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getEmployeeId());
                }
                if (value.getItemId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getItemId());
                }
                if (value.getVariantParentId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getVariantParentId());
                }
                if (value.getMediaId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getMediaId());
                }
                if (value.getDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getDate());
                }
                if (value.getStoreNumber() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getStoreNumber());
                }
                if (value.getBrandId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getBrandId());
                }
                if (value.getSyncStatus() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.getSyncStatus());
                }
                if (value.getId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getId());
                }
            }

            @Override
            public String createQuery() {
                // Under UPDATE OR ABORT, new values that break a constraint make the statement
                // fail and throw rather than skip or replace.
                return "UPDATE OR ABORT `MediaReportEntity` SET `id` = ?,`employeeName` = ?,`employeeId` = ?,`itemId` = ?,`variantParentId` = ?,`mediaId` = ?,`date` = ?,`storeNumber` = ?,`brandId` = ?,`syncStatus` = ? WHERE `id` = ?";
            }
        };
        this.updateSyncStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The first placeholder is the new status and the second is the status a row must
                // have now. For example, binding 2 and then 0 turns every status-0 row into status
                // 2.
                return "UPDATE MediaReportEntity set syncStatus = ? where syncStatus = ?";
            }
        };
        this.deleteSyncedBeforeStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes only rows already at syncStatus 1 and strictly older than the bound
                // value, so a row whose date equals the value is kept. A NULL date never passes
                // the comparison, so such rows also stay.
                return "DELETE FROM `MediaReportEntity` WHERE `syncStatus`=1 AND `date`<?";
            }
        };
    }

    /**
     * Returns an immutable empty list, so callers cannot add to it.
     */
    public static List<Class<?>> getEmptyClassList() {
        return Collections.emptyList();
    }

    /**
     * Returns every row whose syncStatus equals type, in whatever order SQLite produces. A null
     * type binds NULL, and since syncStatus = NULL is never true, the result is then an empty list
     * rather than the rows whose status is null.
     */
    @Override
    public List<MediaReportEntity> fetchAllSyncing(Integer type) {
        final String sql = "SELECT * FROM MediaReportEntity where syncStatus = ?";
        // Taken from a shared pool with one argument slot; the inner finally releases it back to
        // the pool.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        if (type == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, type);
        }
        // Blocking queries must not run on a thread that is inside a suspending transaction; this
        // call throws if they do.
        database.assertNotSuspendingTransaction();
        // The read runs inside a transaction so that all rows come from one consistent view of the
        // table.
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, statement, false, null);
            try {
                // Column positions are looked up by name once, before the loop, so the column
                // order of SELECT * does not matter; a missing column throws here.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeName");
                final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
                final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
                final int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
                final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
                final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
                final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
                final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                // Sized from the row count up front; zero rows gives an empty list.
                final List<MediaReportEntity> _result = new ArrayList<MediaReportEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final MediaReportEntity _item;
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    final String _tmpEmployeeName;
                    if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
                        _tmpEmployeeName = null;
                    } else {
                        _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
                    }
                    final String _tmpEmployeeId;
                    if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
                        _tmpEmployeeId = null;
                    } else {
                        _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
                    }
                    final String _tmpItemId;
                    if (_cursor.isNull(_cursorIndexOfItemId)) {
                        _tmpItemId = null;
                    } else {
                        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                    }
                    final String _tmpVariantParentId;
                    if (_cursor.isNull(_cursorIndexOfVariantParentId)) {
                        _tmpVariantParentId = null;
                    } else {
                        _tmpVariantParentId = _cursor.getString(_cursorIndexOfVariantParentId);
                    }
                    final String _tmpMediaId;
                    if (_cursor.isNull(_cursorIndexOfMediaId)) {
                        _tmpMediaId = null;
                    } else {
                        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                    }
                    // date is read into a nullable Long, so a NULL column stays null instead of
                    // being read as a number.
                    final Long _tmpDate;
                    if (_cursor.isNull(_cursorIndexOfDate)) {
                        _tmpDate = null;
                    } else {
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                    }
                    final String _tmpStoreNumber;
                    if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
                        _tmpStoreNumber = null;
                    } else {
                        _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
                    }
                    final String _tmpBrandId;
                    if (_cursor.isNull(_cursorIndexOfBrandId)) {
                        _tmpBrandId = null;
                    } else {
                        _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
                    }
                    // syncStatus is likewise kept null when the column is NULL.
                    final Integer _tmpSyncStatus;
                    if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                        _tmpSyncStatus = null;
                    } else {
                        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                    }
                    // Constructor arguments follow the table's column order.
                    _item = new MediaReportEntity(_tmpId,_tmpEmployeeName,_tmpEmployeeId,_tmpItemId,_tmpVariantParentId,_tmpMediaId,_tmpDate,_tmpStoreNumber,_tmpBrandId,_tmpSyncStatus);
                    _result.add(_item);
                }
                // Marking success before returning lets endTransaction commit. The finally blocks
                // still close the cursor and release the query whether or not the mapping threw.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the media linked to one item and variant parent in one store, leaving out any media
     * or link flagged removed. The WHERE tests columns of the joined table, so media with no link
     * row are dropped and the LEFT JOIN acts like an inner join. A null argument binds NULL; its
     * equality test then matches nothing and the list comes back empty.
     */
    @Override
    public List<NomeMedia> getMediaByItem(String itemId, String variantParentId,
            String store) {
        final String sql = "SELECT * FROM NomeMedia media LEFT JOIN NomeMediaItemAssoc mediaAssoc ON media.id = mediaAssoc.mediaId WHERE mediaAssoc.itemId = ? AND mediaAssoc.variantParentId = ? AND media.isRemoved = 0 AND mediaAssoc.isRemoved = 0 AND media.storeNumber = ? ORDER BY id ASC ";
        // Three slots, filled in order: item id, variant parent id, store.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 3);
        if (itemId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, itemId);
        }
        if (variantParentId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, variantParentId);
        }
        if (store == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, store);
        }
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
                // Names are resolved once before the loop; a name found in neither table throws
                // here.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
                final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
                final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                final int _cursorIndexOfMediaCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaCategoryId");
                final int _cursorIndexOfIsRemoved_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
                final List<NomeMedia> _result = new ArrayList<NomeMedia>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final NomeMedia _item;
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpFilePath;
                    if (_cursor.isNull(_cursorIndexOfFilePath)) {
                        _tmpFilePath = null;
                    } else {
                        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                    }
                    final String _tmpTenantId;
                    if (_cursor.isNull(_cursorIndexOfTenantId)) {
                        _tmpTenantId = null;
                    } else {
                        _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
                    }
                    final String _tmpStoreNumber;
                    if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
                        _tmpStoreNumber = null;
                    } else {
                        _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
                    }
                    final String _tmpType;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                    }
                    // isRemoved is stored as an integer, and any non-zero value reads as true.
                    final boolean _tmpIsRemoved;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
                    _tmpIsRemoved = _tmp != 0;
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final Long _tmpLength;
                    if (_cursor.isNull(_cursorIndexOfLength)) {
                        _tmpLength = null;
                    } else {
                        _tmpLength = _cursor.getLong(_cursorIndexOfLength);
                    }
                    final String _tmpMediaCategoryId;
                    if (_cursor.isNull(_cursorIndexOfMediaCategoryId)) {
                        _tmpMediaCategoryId = null;
                    } else {
                        _tmpMediaCategoryId = _cursor.getString(_cursorIndexOfMediaCategoryId);
                    }
                    // The joined table's isRemoved column is read but not used.
                    final int _tmpIsRemoved_1;
                    _tmpIsRemoved_1 = _cursor.getInt(_cursorIndexOfIsRemoved_1);
                    // The object is built only from the ten media values read above; the link
                    // table's columns are not copied into it.
                    _item = new NomeMedia(_tmpId,_tmpName,_tmpFilePath,_tmpTenantId,_tmpStoreNumber,_tmpType,_tmpIsRemoved,_tmpDescription,_tmpLength,_tmpMediaCategoryId);
                    _result.add(_item);
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor and query are released in this inner finally, before the outer
                // finally ends the transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Suspends the caller while deleting synced rows dated before the given Date. The Callable
     * goes to Room's coroutine support with the in-transaction flag set, and $completion receives
     * Unit once the Callable returns.
     */
    @Override
    public Object deleteOlderThan(Date date, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteSyncedBeforeStatement.acquire();
                int _argIndex = 1;
                // The converter turns the Date into a Long. If it yields null, the bound NULL
                // makes `date` < NULL false for every row, so nothing is deleted.
                final Long _tmp = DateConverters.INSTANCE.toMillis(date);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _tmp);
                }
                // The single delete runs in its own transaction; an exception skips
                // setTransactionSuccessful, so endTransaction rolls back.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // The statement is released after the transaction ends, even on failure, so
                    // the shared statement is available for the next call.
                    deleteSyncedBeforeStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Moves every row with status before to status after and returns how many rows changed; for
     * example, if three rows have status 0, updateSyncStatus(0, 2) returns 3. A null before
     * matches no row and returns 0, while a null after sets the matching rows' status to NULL.
     */
    @Override
    public int updateSyncStatus(Integer before, Integer after) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateSyncStatusStatement.acquire();
        // The new status fills the SET clause, the old one the WHERE clause.
        int _argIndex = 1;
        if (after == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, after);
        }
        _argIndex = 2;
        if (before == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, before);
        }
        // The update runs in a transaction so a failure leaves every status as it was.
        database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            updateSyncStatusStatement.release(_stmt);
        }
    }

    /**
     * Does the same move as updateSyncStatus, but only for rows whose id is in ids. The
     * placeholder count depends on the list size, so the SQL is built and compiled on each call
     * instead of coming from a shared statement. ids must not be null, because its size is read
     * unconditionally.
     */
    @Override
    public int updateSyncStatusForKeys(List<String> ids, Integer before, Integer after) {
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE MediaReportEntity set syncStatus = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" where syncStatus = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND `id` IN (");
        final int _inputSize = ids.size();
        // Appends one comma-separated placeholder per id; three ids give "?,?,?", so the SQL ends
        // in "AND `id` IN (?,?,?)".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        // The new status fills the SET clause, the old one the WHERE clause.
        int _argIndex = 1;
        if (after == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, after);
        }
        _argIndex = 2;
        if (before == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, before);
        }
        // Ids fill the placeholders from 3 onward in list order, so three ids take 3, 4 and 5. A
        // null entry binds NULL, which no id equals, and a repeated id only repeats a value in the
        // IN list.
        _argIndex = 3;
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        database.beginTransaction();
        try {
            // Counts only rows that both had status before and were listed; ids that are not found
            // or that hold another status are not counted.
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes one entity through the replace adapter inside a transaction, so an existing row with
     * the same key is overwritten rather than raising an error.
     */
    @Override
    public void insert(MediaReportEntity media) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertOrReplaceAdapter.insert(media);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
