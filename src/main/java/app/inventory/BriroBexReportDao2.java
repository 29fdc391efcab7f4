/*
 * Reads and writes rows of the `BriroBexReport` SQLite table through Room, turning each row into a
 * BriroBexReportEntity and back. The constructor builds the write adapters and one shared
 * status-update statement once, and every later call reuses them against the same RoomDatabase.
 * Suspending reads and writes hand a Callable to CoroutinesRoom.execute, which runs it away from
 * the caller and resumes the given Continuation with the result. The two LiveData reads instead
 * hand their Callable to the invalidation tracker, which reruns it after the table changes. Each
 * read copies its cursor into objects column by column and closes the cursor before returning.
 */
package app.inventory;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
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

import app.inventory.entity.BriroBexReportEntity;
import app.inventory.entity.ReportOccurrence;

import date.DateConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the `BriroBexReport` table. Every full-row read maps all 16 columns into a
 * BriroBexReportEntity. Dates are stored as epoch milliseconds through DateConverters, and
 * a null Date is stored as SQL NULL.
 */
public final class BriroBexReportDao2 extends ScaleReportDao {
    /**
     * Shared by every adapter, the shared statement and each query, so a write made through this
     * class reaches the same invalidation tracker that drives the LiveData queries built here.
     */
    private final RoomDatabase database;

    /**
     * Backs both insert and upsert. Its statement uses OR REPLACE, so when a new row collides with
     * a stored one on a unique or primary-key constraint, SQLite removes the old row and stores
     * the new one instead of failing.
     */
    private final EntityInsertionAdapter<BriroBexReportEntity> insertionAdapter;

    /**
     * Same 16-column insert as insertionAdapter but with OR ABORT: a constraint collision makes
     * the statement fail and throw rather than replace the stored row.
     */
    private final EntityInsertionAdapter<BriroBexReportEntity> insertionAdapterAbort;

    /**
     * Deletes by the `key` column alone and backs delete; the other fields of the entity passed in
     * play no part in which row goes.
     */
    private final EntityDeletionOrUpdateAdapter<BriroBexReportEntity> deletionAdapter;

    /**
     * Rewrites all 16 columns of the row whose `key` matches; because of OR ABORT, a constraint
     * collision throws instead of replacing another row.
     */
    private final EntityDeletionOrUpdateAdapter<BriroBexReportEntity> updateAdapter;

    /**
     * One prepared UPDATE reused across updateStatus calls. Each call must acquire it, bind all
     * five parameters and release it, because a later caller may be handed the same statement
     * object.
     */
    private final SharedSQLiteStatement updateStatusStatement;

    /**
     * Creating the adapters and the shared statement runs no SQL; each statement is prepared only
     * when it is first acquired, so construction does not touch the table.
     */
    public BriroBexReportDao2(final RoomDatabase database) {
        this.database = database;
        // The bind order below must stay in step with the column list in createQuery: parameter n
        // fills the n-th column named there, so moving a column in one place but not the other
        // writes values into the wrong columns.
        this.insertionAdapter = new EntityInsertionAdapter<BriroBexReportEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement,
                    BriroBexReportEntity entity) {
                // bindString can't take null, so each nullable text field goes through bindNull
                // when empty and is stored as SQL NULL; the same split repeats for every text
                // column below.
                if (entity.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKey());
                }
                if (entity.getEveningCountKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEveningCountKey());
                }
                if (entity.getMorningCountKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMorningCountKey());
                }
                if (entity.getThrowAwayCountKey() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getThrowAwayCountKey());
                }
                if (entity.getCarryOverCountKey() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCarryOverCountKey());
                }
                if (entity.getTenantId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getTenantId());
                }
                if (entity.getStoreNumber() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getStoreNumber());
                }
                if (entity.getLocationNumber() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getLocationNumber());
                }
                final Long _tmp;
                // dateToMillis returns a boxed Long that is null for a null Date, so the date
                // columns use the same null-or-value split as the text columns.
                _tmp = DateConverters.INSTANCE.dateToMillis(entity.getReportDate());
                // The null check must come before bindLong, which takes a primitive long; unboxing
                // a null Long there would throw NullPointerException.
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = DateConverters.INSTANCE.dateToMillis(entity.getDueDate());
                if (_tmp_1 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp_1);
                }
                // status is bound through bindLong with no null branch, so this adapter always
                // writes an integer to column 11 and never stores NULL there.
                statement.bindLong(11, entity.getStatus());
                final Long _tmp_2;
                _tmp_2 = DateConverters.INSTANCE.dateToMillis(entity.getSubmittedAt());
                if (_tmp_2 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp_2);
                }
                if (entity.getSubmittedBy() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getSubmittedBy());
                }
                // Like status, syncStatus has no null branch and is always written as an integer.
                statement.bindLong(14, entity.getSyncStatus());
                final Long _tmp_3;
                _tmp_3 = DateConverters.INSTANCE.dateToMillis(entity.getCreatedDate());
                if (_tmp_3 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, _tmp_3);
                }
                final Long _tmp_4;
                _tmp_4 = DateConverters.INSTANCE.dateToMillis(entity.getUpdatedDate());
                if (_tmp_4 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, _tmp_4);
                }
            }

            @Override
            public String createQuery() {
                // Sixteen placeholders for sixteen columns, key first and updatedDate last; this
                // order is what the bind indexes 1 through 16 above refer to.
                return "INSERT OR REPLACE INTO `BriroBexReport` (`key`,`eveningCountKey`,`morningCountKey`,`throwAwayCountKey`,`carryOverCountKey`,`tenantId`,`storeNumber`,`locationNumber`,`reportDate`,`dueDate`,`status`,`submittedAt`,`submittedBy`,`syncStatus`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Its bind body mirrors insertionAdapter exactly; only the conflict clause in createQuery
        // differs, so a change to the column set has to be made in both.
        this.insertionAdapterAbort = new EntityInsertionAdapter<BriroBexReportEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement,
                    BriroBexReportEntity entity) {
                if (entity.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKey());
                }
                if (entity.getEveningCountKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEveningCountKey());
                }
                if (entity.getMorningCountKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMorningCountKey());
                }
                if (entity.getThrowAwayCountKey() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getThrowAwayCountKey());
                }
                if (entity.getCarryOverCountKey() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCarryOverCountKey());
                }
                if (entity.getTenantId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getTenantId());
                }
                if (entity.getStoreNumber() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getStoreNumber());
                }
                if (entity.getLocationNumber() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getLocationNumber());
                }
                final Long _tmp;
                _tmp = DateConverters.INSTANCE.dateToMillis(entity.getReportDate());
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = DateConverters.INSTANCE.dateToMillis(entity.getDueDate());
                if (_tmp_1 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp_1);
                }
                statement.bindLong(11, entity.getStatus());
                final Long _tmp_2;
                _tmp_2 = DateConverters.INSTANCE.dateToMillis(entity.getSubmittedAt());
                if (_tmp_2 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp_2);
                }
                if (entity.getSubmittedBy() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getSubmittedBy());
                }
                statement.bindLong(14, entity.getSyncStatus());
                final Long _tmp_3;
                _tmp_3 = DateConverters.INSTANCE.dateToMillis(entity.getCreatedDate());
                if (_tmp_3 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, _tmp_3);
                }
                final Long _tmp_4;
                _tmp_4 = DateConverters.INSTANCE.dateToMillis(entity.getUpdatedDate());
                if (_tmp_4 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, _tmp_4);
                }
            }

            @Override
            public String createQuery() {
                // On collision, OR ABORT backs out only this one statement and raises a constraint
                // error; earlier changes in the same transaction stay until the caller's
                // transaction ends.
                return "INSERT OR ABORT INTO `BriroBexReport` (`key`,`eveningCountKey`,`morningCountKey`,`throwAwayCountKey`,`carryOverCountKey`,`tenantId`,`storeNumber`,`locationNumber`,`reportDate`,`dueDate`,`status`,`submittedAt`,`submittedBy`,`syncStatus`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds only the key, since the DELETE statement has a single placeholder.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<BriroBexReportEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement,
                    BriroBexReportEntity entity) {
                // A null key binds NULL, and `key` = NULL is never true in SQL, so an entity
                // without a key deletes nothing rather than failing.
                if (entity.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKey());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `BriroBexReport` WHERE `key` = ?";
            }
        };
        // Binds 17 parameters: the 16 SET values in column order, then the key again for the WHERE
        // clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<BriroBexReportEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement,
                    BriroBexReportEntity entity) {
                if (entity.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKey());
                }
                if (entity.getEveningCountKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEveningCountKey());
                }
                if (entity.getMorningCountKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMorningCountKey());
                }
                if (entity.getThrowAwayCountKey() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getThrowAwayCountKey());
                }
                if (entity.getCarryOverCountKey() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCarryOverCountKey());
                }
                if (entity.getTenantId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getTenantId());
                }
                if (entity.getStoreNumber() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getStoreNumber());
                }
                if (entity.getLocationNumber() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getLocationNumber());
                }
                final Long _tmp;
                _tmp = DateConverters.INSTANCE.dateToMillis(entity.getReportDate());
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = DateConverters.INSTANCE.dateToMillis(entity.getDueDate());
                if (_tmp_1 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp_1);
                }
                statement.bindLong(11, entity.getStatus());
                final Long _tmp_2;
                _tmp_2 = DateConverters.INSTANCE.dateToMillis(entity.getSubmittedAt());
                if (_tmp_2 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp_2);
                }
                if (entity.getSubmittedBy() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getSubmittedBy());
                }
                statement.bindLong(14, entity.getSyncStatus());
                final Long _tmp_3;
                _tmp_3 = DateConverters.INSTANCE.dateToMillis(entity.getCreatedDate());
                if (_tmp_3 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, _tmp_3);
                }
                final Long _tmp_4;
                _tmp_4 = DateConverters.INSTANCE.dateToMillis(entity.getUpdatedDate());
                if (_tmp_4 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, _tmp_4);
                }
                // Slot 17 repeats the key for WHERE `key` = ?. Since the same getter fills slots 1
                // and 17, this adapter writes the key back unchanged and cannot move a row to a
                // new key; a null key matches no row.
                if (entity.getKey() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getKey());
                }
            }

            @Override
            public String createQuery() {
                // SET rewrites every column, including key, so an update replaces all stored
                // values with the entity's, nulls included, rather than touching only changed
                // fields.
                return "UPDATE OR ABORT `BriroBexReport` SET `key` = ?,`eveningCountKey` = ?,`morningCountKey` = ?,`throwAwayCountKey` = ?,`carryOverCountKey` = ?,`tenantId` = ?,`storeNumber` = ?,`locationNumber` = ?,`reportDate` = ?,`dueDate` = ?,`status` = ?,`submittedAt` = ?,`submittedBy` = ?,`syncStatus` = ?,`createdDate` = ?,`updatedDate` = ? WHERE `key` = ?";
            }
        };
        // The statement text is fixed, so one instance can be prepared once and rebound on every
        // updateStatus call.
        this.updateStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholder order is status, tenantId, storeNumber, locationNumber, key;
                // updateStatus binds in exactly that order, with status first because the SET
                // clause comes before the WHERE clause.
                final String _query = "UPDATE `BriroBexReport` set status=? WHERE `tenantId`=? AND `storeNumber`=? AND `locationNumber`=? AND `key`=?";
                return _query;
            }
        };
    }

    /**
     * Returns an empty, immutable list; the one converter this class uses, DateConverters, is
     * reached directly through its INSTANCE field inside each bind and read.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Looks up the row matching all four identifiers and resumes the continuation with it, or with
     * null when nothing matches. The conditions are ANDed, so a correct key under a different
     * store or location also yields null.
     */
    @Override
    public Object getByKey(final String tenantId, final String storeNumber,
                           final String locationNumber, final String inventoryCountKey,
                           final Continuation<? super BriroBexReportEntity> continuation) {
        // The query object comes from Room's shared pool and goes back to it in the finally block
        // of call; after that it must not be touched, so each acquired object serves exactly one
        // execution.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `BriroBexReport` WHERE `tenantId`=? AND `storeNumber`=? AND `locationNumber`=? AND `key`=?", 4);
        // A null argument binds SQL NULL, and a comparison such as `tenantId`=NULL is never true,
        // so null for any of the four values always yields null rather than matching rows that
        // hold NULL in that column.
        if (tenantId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, tenantId);
        }
        if (storeNumber == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, storeNumber);
        }
        if (locationNumber == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, locationNumber);
        }
        if (inventoryCountKey == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, inventoryCountKey);
        }
        // The signal is handed to CoroutinesRoom.execute, which cancels it when the calling
        // coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means the callable does not run inside a transaction. The Object return follows
        // the Kotlin suspend convention: it is either the finished result or a marker that the
        // result will arrive later through the continuation.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<BriroBexReportEntity>() {
            @Override
            public BriroBexReportEntity call() throws Exception {
                // false asks DBUtil not to copy the cursor into memory first, so rows are read
                // straight from the open cursor inside this callable.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indexes are resolved by name once per query rather than per row;
                    // getColumnIndexOrThrow throws when a name is missing, so the table must still
                    // carry all sixteen names for SELECT * to map.
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfEveningCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "eveningCountKey");
                    final int _cursorIndexOfMorningCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "morningCountKey");
                    final int _cursorIndexOfThrowAwayCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "throwAwayCountKey");
                    final int _cursorIndexOfCarryOverCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "carryOverCountKey");
                    final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
                    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
                    final int _cursorIndexOfLocationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "locationNumber");
                    final int _cursorIndexOfReportDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reportDate");
                    final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedAt");
                    final int _cursorIndexOfSubmittedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedBy");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
                    final BriroBexReportEntity _result;
                    // Only the first row is read. This query has no ORDER BY, so if more than one
                    // row shares these four values, which one comes back is up to SQLite.
                    if (_cursor.moveToFirst()) {
                        final String _tmpKey;
                        // isNull is checked before getString so that SQL NULL becomes Java null;
                        // every text field of the entity therefore mirrors exactly what is stored.
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final String _tmpEveningCountKey;
                        if (_cursor.isNull(_cursorIndexOfEveningCountKey)) {
                            _tmpEveningCountKey = null;
                        } else {
                            _tmpEveningCountKey = _cursor.getString(_cursorIndexOfEveningCountKey);
                        }
                        final String _tmpMorningCountKey;
                        if (_cursor.isNull(_cursorIndexOfMorningCountKey)) {
                            _tmpMorningCountKey = null;
                        } else {
                            _tmpMorningCountKey = _cursor.getString(_cursorIndexOfMorningCountKey);
                        }
                        final String _tmpThrowAwayCountKey;
                        if (_cursor.isNull(_cursorIndexOfThrowAwayCountKey)) {
                            _tmpThrowAwayCountKey = null;
                        } else {
                            _tmpThrowAwayCountKey = _cursor.getString(_cursorIndexOfThrowAwayCountKey);
                        }
                        final String _tmpCarryOverCountKey;
                        if (_cursor.isNull(_cursorIndexOfCarryOverCountKey)) {
                            _tmpCarryOverCountKey = null;
                        } else {
                            _tmpCarryOverCountKey = _cursor.getString(_cursorIndexOfCarryOverCountKey);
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
                        final String _tmpLocationNumber;
                        if (_cursor.isNull(_cursorIndexOfLocationNumber)) {
                            _tmpLocationNumber = null;
                        } else {
                            _tmpLocationNumber = _cursor.getString(_cursorIndexOfLocationNumber);
                        }
                        // Date columns are read into a boxed Long first so that NULL stays null,
                        // then turned into a Date by millisToDate.
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfReportDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfReportDate);
                        }
                        final Date _tmpReportDate = DateConverters.INSTANCE.millisToDate(_tmp);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDueDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfDueDate);
                        }
                        final Date _tmpDueDate = DateConverters.INSTANCE.millisToDate(_tmp_1);
                        // status and syncStatus are read with getInt and no isNull check into
                        // primitive int locals, so a stored NULL could not come back as null here.
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfSubmittedAt);
                        }
                        final Date _tmpSubmittedAt = DateConverters.INSTANCE.millisToDate(_tmp_2);
                        final String _tmpSubmittedBy;
                        if (_cursor.isNull(_cursorIndexOfSubmittedBy)) {
                            _tmpSubmittedBy = null;
                        } else {
                            _tmpSubmittedBy = _cursor.getString(_cursorIndexOfSubmittedBy);
                        }
                        final int _tmpSyncStatus;
                        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        final Date _tmpCreatedDate = DateConverters.INSTANCE.millisToDate(_tmp_3);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedDate);
                        }
                        final Date _tmpUpdatedDate = DateConverters.INSTANCE.millisToDate(_tmp_4);
                        // Arguments are passed by position, and several neighbours share a type
                        // (String or Date), so swapping two of them would still compile while
                        // mixing up fields.
                        _result = new BriroBexReportEntity(_tmpKey,_tmpEveningCountKey,_tmpMorningCountKey,_tmpThrowAwayCountKey,_tmpCarryOverCountKey,_tmpTenantId,_tmpStoreNumber,_tmpLocationNumber,_tmpReportDate,_tmpDueDate,_tmpStatus,_tmpSubmittedAt,_tmpSubmittedBy,_tmpSyncStatus,_tmpCreatedDate,_tmpUpdatedDate);
                    } else {
                        // No matching row: the continuation receives null, so callers must treat
                        // the result as nullable.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Runs on success and on exception alike. The cursor is closed first; release
                    // then hands the query back to the shared pool, so _statement is dead after
                    // this call.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Finds the report for one exact reportDate at a store location. Equality is on the stored
     * millisecond value, so a Date that differs by even one millisecond from the saved one matches
     * nothing; callers must pass the same instant that was stored.
     */
    @Override
    public Object getByReportDate(final String tenantId,
            final String storeNumber, final String locationNumber,
            final Date reportDate,
            final Continuation<? super BriroBexReportEntity> continuation) {
        // When several rows share the date, ORDER BY submittedAt DESC LIMIT 1 keeps the most
        // recently submitted one. SQLite sorts NULL below every value, so with submittedAt values
        // 300, 500 and NULL the row with 500 wins, and the NULL row wins only if it is alone.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `BriroBexReport` dpr1 WHERE dpr1.`tenantId`=? AND dpr1.`storeNumber`=? AND dpr1.`locationNumber`=? AND dpr1.`reportDate`=? ORDER by submittedAt DESC Limit 1", 4);
        if (tenantId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, tenantId);
        }
        if (storeNumber == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, storeNumber);
        }
        if (locationNumber == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, locationNumber);
        }
        final Long _tmp;
        // A null reportDate converts to null and is bound as NULL, which no row can equal, so the
        // result is then null.
        _tmp = DateConverters.INSTANCE.dateToMillis(reportDate);
        if (_tmp == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindLong(4, _tmp);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Same one-shot pattern as getByKey: the pooled statement is released inside call, so
        // every invocation of this method acquires a fresh one.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<BriroBexReportEntity>() {
            @Override
            public BriroBexReportEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfEveningCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "eveningCountKey");
                    final int _cursorIndexOfMorningCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "morningCountKey");
                    final int _cursorIndexOfThrowAwayCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "throwAwayCountKey");
                    final int _cursorIndexOfCarryOverCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "carryOverCountKey");
                    final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
                    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
                    final int _cursorIndexOfLocationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "locationNumber");
                    final int _cursorIndexOfReportDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reportDate");
                    final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedAt");
                    final int _cursorIndexOfSubmittedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedBy");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
                    final BriroBexReportEntity _result;
                    // With LIMIT 1 at most one row exists, so moveToFirst either lands on it or
                    // reports an empty result.
                    if (_cursor.moveToFirst()) {
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final String _tmpEveningCountKey;
                        if (_cursor.isNull(_cursorIndexOfEveningCountKey)) {
                            _tmpEveningCountKey = null;
                        } else {
                            _tmpEveningCountKey = _cursor.getString(_cursorIndexOfEveningCountKey);
                        }
                        final String _tmpMorningCountKey;
                        if (_cursor.isNull(_cursorIndexOfMorningCountKey)) {
                            _tmpMorningCountKey = null;
                        } else {
                            _tmpMorningCountKey = _cursor.getString(_cursorIndexOfMorningCountKey);
                        }
                        final String _tmpThrowAwayCountKey;
                        if (_cursor.isNull(_cursorIndexOfThrowAwayCountKey)) {
                            _tmpThrowAwayCountKey = null;
                        } else {
                            _tmpThrowAwayCountKey = _cursor.getString(_cursorIndexOfThrowAwayCountKey);
                        }
                        final String _tmpCarryOverCountKey;
                        if (_cursor.isNull(_cursorIndexOfCarryOverCountKey)) {
                            _tmpCarryOverCountKey = null;
                        } else {
                            _tmpCarryOverCountKey = _cursor.getString(_cursorIndexOfCarryOverCountKey);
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
                        final String _tmpLocationNumber;
                        if (_cursor.isNull(_cursorIndexOfLocationNumber)) {
                            _tmpLocationNumber = null;
                        } else {
                            _tmpLocationNumber = _cursor.getString(_cursorIndexOfLocationNumber);
                        }
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfReportDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfReportDate);
                        }
                        final Date _tmpReportDate = DateConverters.INSTANCE.millisToDate(_tmp_1);
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDueDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfDueDate);
                        }
                        final Date _tmpDueDate = DateConverters.INSTANCE.millisToDate(_tmp_2);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfSubmittedAt);
                        }
                        final Date _tmpSubmittedAt = DateConverters.INSTANCE.millisToDate(_tmp_3);
                        final String _tmpSubmittedBy;
                        if (_cursor.isNull(_cursorIndexOfSubmittedBy)) {
                            _tmpSubmittedBy = null;
                        } else {
                            _tmpSubmittedBy = _cursor.getString(_cursorIndexOfSubmittedBy);
                        }
                        final int _tmpSyncStatus;
                        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        final Date _tmpCreatedDate = DateConverters.INSTANCE.millisToDate(_tmp_4);
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedDate);
                        }
                        final Date _tmpUpdatedDate = DateConverters.INSTANCE.millisToDate(_tmp_5);
                        _result = new BriroBexReportEntity(_tmpKey,_tmpEveningCountKey,_tmpMorningCountKey,_tmpThrowAwayCountKey,_tmpCarryOverCountKey,_tmpTenantId,_tmpStoreNumber,_tmpLocationNumber,_tmpReportDate,_tmpDueDate,_tmpStatus,_tmpSubmittedAt,_tmpSubmittedBy,_tmpSyncStatus,_tmpCreatedDate,_tmpUpdatedDate);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Observable form of getByReportDate: same SQL and binding, but the result is delivered
     * through LiveData and recomputed instead of read once. Arguments are bound when this method
     * runs, so looking at a different date means calling it again for a new LiveData.
     */
    @Override
    public LiveData<BriroBexReportEntity> getLiveByReportDate(
            final String tenantId, final String storeNumber,
            final String locationNumber, final Date reportDate) {
        // Unlike in the suspending readers, this statement lives as long as the returned LiveData,
        // because every recomputation runs it again with the same bound values.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `BriroBexReport` dpr1 WHERE dpr1.`tenantId`=? AND dpr1.`storeNumber`=? AND dpr1.`locationNumber`=? AND dpr1.`reportDate`=? ORDER by submittedAt DESC Limit 1", 4);
        if (tenantId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, tenantId);
        }
        if (storeNumber == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, storeNumber);
        }
        if (locationNumber == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, locationNumber);
        }
        final Long _tmp;
        _tmp = DateConverters.INSTANCE.dateToMillis(reportDate);
        if (_tmp == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindLong(4, _tmp);
        }
        // Any write to `BriroBexReport` re-runs the callable, including writes to other
        // stores or locations, so observers can receive an equal value again.
        return database.getInvalidationTracker().createLiveData(new String[]{"BriroBexReport"}, false, new Callable<BriroBexReportEntity>() {
            @Override
            public BriroBexReportEntity call() throws Exception {
                // Each recomputation opens a new cursor over the retained statement; the finally
                // below closes only the cursor and leaves the statement bound for the next run.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are looked up again on every recomputation, since each run
                    // has its own cursor.
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfEveningCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "eveningCountKey");
                    final int _cursorIndexOfMorningCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "morningCountKey");
                    final int _cursorIndexOfThrowAwayCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "throwAwayCountKey");
                    final int _cursorIndexOfCarryOverCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "carryOverCountKey");
                    final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
                    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
                    final int _cursorIndexOfLocationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "locationNumber");
                    final int _cursorIndexOfReportDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reportDate");
                    final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedAt");
                    final int _cursorIndexOfSubmittedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedBy");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
                    final BriroBexReportEntity _result;
                    // An empty result makes the LiveData emit null, including after the matching
                    // row is deleted, so observers must handle null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final String _tmpEveningCountKey;
                        if (_cursor.isNull(_cursorIndexOfEveningCountKey)) {
                            _tmpEveningCountKey = null;
                        } else {
                            _tmpEveningCountKey = _cursor.getString(_cursorIndexOfEveningCountKey);
                        }
                        final String _tmpMorningCountKey;
                        if (_cursor.isNull(_cursorIndexOfMorningCountKey)) {
                            _tmpMorningCountKey = null;
                        } else {
                            _tmpMorningCountKey = _cursor.getString(_cursorIndexOfMorningCountKey);
                        }
                        final String _tmpThrowAwayCountKey;
                        if (_cursor.isNull(_cursorIndexOfThrowAwayCountKey)) {
                            _tmpThrowAwayCountKey = null;
                        } else {
                            _tmpThrowAwayCountKey = _cursor.getString(_cursorIndexOfThrowAwayCountKey);
                        }
                        final String _tmpCarryOverCountKey;
                        if (_cursor.isNull(_cursorIndexOfCarryOverCountKey)) {
                            _tmpCarryOverCountKey = null;
                        } else {
                            _tmpCarryOverCountKey = _cursor.getString(_cursorIndexOfCarryOverCountKey);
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
                        final String _tmpLocationNumber;
                        if (_cursor.isNull(_cursorIndexOfLocationNumber)) {
                            _tmpLocationNumber = null;
                        } else {
                            _tmpLocationNumber = _cursor.getString(_cursorIndexOfLocationNumber);
                        }
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfReportDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfReportDate);
                        }
                        final Date _tmpReportDate = DateConverters.INSTANCE.millisToDate(_tmp_1);
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDueDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfDueDate);
                        }
                        final Date _tmpDueDate = DateConverters.INSTANCE.millisToDate(_tmp_2);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfSubmittedAt);
                        }
                        final Date _tmpSubmittedAt = DateConverters.INSTANCE.millisToDate(_tmp_3);
                        final String _tmpSubmittedBy;
                        if (_cursor.isNull(_cursorIndexOfSubmittedBy)) {
                            _tmpSubmittedBy = null;
                        } else {
                            _tmpSubmittedBy = _cursor.getString(_cursorIndexOfSubmittedBy);
                        }
                        final int _tmpSyncStatus;
                        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        final Date _tmpCreatedDate = DateConverters.INSTANCE.millisToDate(_tmp_4);
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedDate);
                        }
                        final Date _tmpUpdatedDate = DateConverters.INSTANCE.millisToDate(_tmp_5);
                        _result = new BriroBexReportEntity(_tmpKey,_tmpEveningCountKey,_tmpMorningCountKey,_tmpThrowAwayCountKey,_tmpCarryOverCountKey,_tmpTenantId,_tmpStoreNumber,_tmpLocationNumber,_tmpReportDate,_tmpDueDate,_tmpStatus,_tmpSubmittedAt,_tmpSubmittedBy,_tmpSyncStatus,_tmpCreatedDate,_tmpUpdatedDate);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is reused on every invalidation, so it is only released with the callable.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Collects every report that refers to the given key in any of its four count-key columns. The
     * query has no tenant, store or location filter, so reports from different stores that share
     * the key all come back.
     */
    @Override
    public Object getListByInventoryKey(final String inventoryCountKey,
            final Continuation<? super List<BriroBexReportEntity>> continuation) {
        // One key is tested against four columns with OR, so the same value is bound to all four
        // placeholders below. A row that matches in two columns still appears once, because WHERE
        // filters rows rather than joining them.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `BriroBexReport` WHERE `eveningCountKey`=? OR `morningCountKey`=? OR `throwAwayCountKey`=? OR `carryOverCountKey`=?", 4);
        // A null key binds NULL in all four slots; no equality with NULL is true, so the list is
        // then empty.
        if (inventoryCountKey == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, inventoryCountKey);
        }
        if (inventoryCountKey == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, inventoryCountKey);
        }
        if (inventoryCountKey == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, inventoryCountKey);
        }
        if (inventoryCountKey == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, inventoryCountKey);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<BriroBexReportEntity>>() {
            @Override
            public List<BriroBexReportEntity> call() throws Exception {
                // The cursor and the pooled statement are both freed in the finally block, after
                // the whole list has been built.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfEveningCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "eveningCountKey");
                    final int _cursorIndexOfMorningCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "morningCountKey");
                    final int _cursorIndexOfThrowAwayCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "throwAwayCountKey");
                    final int _cursorIndexOfCarryOverCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "carryOverCountKey");
                    final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
                    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
                    final int _cursorIndexOfLocationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "locationNumber");
                    final int _cursorIndexOfReportDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reportDate");
                    final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedAt");
                    final int _cursorIndexOfSubmittedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedBy");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
                    // Pre-sized from the cursor's row count so that appending never has to grow
                    // the list.
                    final List<BriroBexReportEntity> _result = new ArrayList<BriroBexReportEntity>(_cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits every row once,
                    // and an empty result leaves the list empty rather than null.
                    while (_cursor.moveToNext()) {
                        final BriroBexReportEntity _item;
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final String _tmpEveningCountKey;
                        if (_cursor.isNull(_cursorIndexOfEveningCountKey)) {
                            _tmpEveningCountKey = null;
                        } else {
                            _tmpEveningCountKey = _cursor.getString(_cursorIndexOfEveningCountKey);
                        }
                        final String _tmpMorningCountKey;
                        if (_cursor.isNull(_cursorIndexOfMorningCountKey)) {
                            _tmpMorningCountKey = null;
                        } else {
                            _tmpMorningCountKey = _cursor.getString(_cursorIndexOfMorningCountKey);
                        }
                        final String _tmpThrowAwayCountKey;
                        if (_cursor.isNull(_cursorIndexOfThrowAwayCountKey)) {
                            _tmpThrowAwayCountKey = null;
                        } else {
                            _tmpThrowAwayCountKey = _cursor.getString(_cursorIndexOfThrowAwayCountKey);
                        }
                        final String _tmpCarryOverCountKey;
                        if (_cursor.isNull(_cursorIndexOfCarryOverCountKey)) {
                            _tmpCarryOverCountKey = null;
                        } else {
                            _tmpCarryOverCountKey = _cursor.getString(_cursorIndexOfCarryOverCountKey);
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
                        final String _tmpLocationNumber;
                        if (_cursor.isNull(_cursorIndexOfLocationNumber)) {
                            _tmpLocationNumber = null;
                        } else {
                            _tmpLocationNumber = _cursor.getString(_cursorIndexOfLocationNumber);
                        }
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfReportDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfReportDate);
                        }
                        final Date _tmpReportDate = DateConverters.INSTANCE.millisToDate(_tmp);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDueDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfDueDate);
                        }
                        final Date _tmpDueDate = DateConverters.INSTANCE.millisToDate(_tmp_1);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfSubmittedAt);
                        }
                        final Date _tmpSubmittedAt = DateConverters.INSTANCE.millisToDate(_tmp_2);
                        final String _tmpSubmittedBy;
                        if (_cursor.isNull(_cursorIndexOfSubmittedBy)) {
                            _tmpSubmittedBy = null;
                        } else {
                            _tmpSubmittedBy = _cursor.getString(_cursorIndexOfSubmittedBy);
                        }
                        final int _tmpSyncStatus;
                        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        final Date _tmpCreatedDate = DateConverters.INSTANCE.millisToDate(_tmp_3);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedDate);
                        }
                        final Date _tmpUpdatedDate = DateConverters.INSTANCE.millisToDate(_tmp_4);
                        _item = new BriroBexReportEntity(_tmpKey,_tmpEveningCountKey,_tmpMorningCountKey,_tmpThrowAwayCountKey,_tmpCarryOverCountKey,_tmpTenantId,_tmpStoreNumber,_tmpLocationNumber,_tmpReportDate,_tmpDueDate,_tmpStatus,_tmpSubmittedAt,_tmpSubmittedBy,_tmpSyncStatus,_tmpCreatedDate,_tmpUpdatedDate);
                        _result.add(_item);
                    }
                    // The returned list is never null; no matches give an empty list, in whatever
                    // order SQLite yielded the rows.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Observes the reports of one store location whose reportDate lies within startDate and
     * endDate, both ends included, leaving out those whose status equals the given value. Example:
     * start 1000, end 5000, status 3: rows dated 1000 and 5000 are in, 999 and 5001 are out, and a
     * row at 2000 with status 3 is out.
     */
    @Override
    public LiveData<List<BriroBexReportEntity>> getBriroBexReportsForStoreBetweenDates(
            final String tenantId, final String storeNumber,
            final String locationNumber, final Date startDate,
            final Date endDate, final int status) {
        // No ORDER BY, so the list comes in whatever order SQLite produces and callers needing
        // date order must sort. The != test excludes exactly one status value.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `BriroBexReport` dpr1 WHERE dpr1.`tenantId`=? AND dpr1.`storeNumber`=? AND dpr1.`locationNumber`=? AND dpr1.`reportDate`>=? AND dpr1.`reportDate`<=? AND dpr1.`status`!=?", 6);
        if (tenantId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, tenantId);
        }
        if (storeNumber == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, storeNumber);
        }
        if (locationNumber == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, locationNumber);
        }
        final Long _tmp;
        // A null startDate or endDate binds NULL, and >= or <= against NULL is never true, so the
        // list is then always empty; passing null does not make the range open-ended.
        _tmp = DateConverters.INSTANCE.dateToMillis(startDate);
        if (_tmp == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverters.INSTANCE.dateToMillis(endDate);
        if (_tmp_1 == null) {
            _statement.bindNull(5);
        } else {
            _statement.bindLong(5, _tmp_1);
        }
        // status is a primitive int parameter, so it is bound directly with no null branch.
        _statement.bindLong(6, status);
        // The list is recomputed after writes to `BriroBexReport`, even writes to other locations
        // or dates outside the range, so observers may receive a new list equal to the previous
        // one.
        return database.getInvalidationTracker().createLiveData(new String[]{"BriroBexReport"}, false, new Callable<List<BriroBexReportEntity>>() {
            @Override
            public List<BriroBexReportEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfEveningCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "eveningCountKey");
                    final int _cursorIndexOfMorningCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "morningCountKey");
                    final int _cursorIndexOfThrowAwayCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "throwAwayCountKey");
                    final int _cursorIndexOfCarryOverCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "carryOverCountKey");
                    final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
                    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
                    final int _cursorIndexOfLocationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "locationNumber");
                    final int _cursorIndexOfReportDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reportDate");
                    final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedAt");
                    final int _cursorIndexOfSubmittedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedBy");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
                    // A new list is built on each recomputation; lists emitted earlier are not
                    // modified.
                    final List<BriroBexReportEntity> _result = new ArrayList<BriroBexReportEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BriroBexReportEntity _item;
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final String _tmpEveningCountKey;
                        if (_cursor.isNull(_cursorIndexOfEveningCountKey)) {
                            _tmpEveningCountKey = null;
                        } else {
                            _tmpEveningCountKey = _cursor.getString(_cursorIndexOfEveningCountKey);
                        }
                        final String _tmpMorningCountKey;
                        if (_cursor.isNull(_cursorIndexOfMorningCountKey)) {
                            _tmpMorningCountKey = null;
                        } else {
                            _tmpMorningCountKey = _cursor.getString(_cursorIndexOfMorningCountKey);
                        }
                        final String _tmpThrowAwayCountKey;
                        if (_cursor.isNull(_cursorIndexOfThrowAwayCountKey)) {
                            _tmpThrowAwayCountKey = null;
                        } else {
                            _tmpThrowAwayCountKey = _cursor.getString(_cursorIndexOfThrowAwayCountKey);
                        }
                        final String _tmpCarryOverCountKey;
                        if (_cursor.isNull(_cursorIndexOfCarryOverCountKey)) {
                            _tmpCarryOverCountKey = null;
                        } else {
                            _tmpCarryOverCountKey = _cursor.getString(_cursorIndexOfCarryOverCountKey);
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
                        final String _tmpLocationNumber;
                        if (_cursor.isNull(_cursorIndexOfLocationNumber)) {
                            _tmpLocationNumber = null;
                        } else {
                            _tmpLocationNumber = _cursor.getString(_cursorIndexOfLocationNumber);
                        }
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfReportDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfReportDate);
                        }
                        final Date _tmpReportDate = DateConverters.INSTANCE.millisToDate(_tmp_1);
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDueDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfDueDate);
                        }
                        final Date _tmpDueDate = DateConverters.INSTANCE.millisToDate(_tmp_2);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfSubmittedAt);
                        }
                        final Date _tmpSubmittedAt = DateConverters.INSTANCE.millisToDate(_tmp_3);
                        final String _tmpSubmittedBy;
                        if (_cursor.isNull(_cursorIndexOfSubmittedBy)) {
                            _tmpSubmittedBy = null;
                        } else {
                            _tmpSubmittedBy = _cursor.getString(_cursorIndexOfSubmittedBy);
                        }
                        final int _tmpSyncStatus;
                        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        final Date _tmpCreatedDate = DateConverters.INSTANCE.millisToDate(_tmp_4);
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedDate);
                        }
                        final Date _tmpUpdatedDate = DateConverters.INSTANCE.millisToDate(_tmp_5);
                        _item = new BriroBexReportEntity(_tmpKey,_tmpEveningCountKey,_tmpMorningCountKey,_tmpThrowAwayCountKey,_tmpCarryOverCountKey,_tmpTenantId,_tmpStoreNumber,_tmpLocationNumber,_tmpReportDate,_tmpDueDate,_tmpStatus,_tmpSubmittedAt,_tmpSubmittedBy,_tmpSyncStatus,_tmpCreatedDate,_tmpUpdatedDate);
                        _result.add(_item);
                    }
                    // A range with no matching rows emits an empty list, never null.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is reused on every invalidation, so it is only released with the callable.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns, oldest first, every report of one store location dated strictly before endDate.
     * Example: endDate 5000 includes a row dated 4999 and excludes one dated 5000; with rows at
     * 3000 and 1000 the list is [1000, 3000].
     */
    @Override
    public Object getReportsBefore(final String tenantId, final String storeNumber,
            final String locationNumber, final Date endDate,
            final Continuation<? super List<BriroBexReportEntity>> continuation) {
        // < makes the bound exclusive, unlike the inclusive <= in
        // getBriroBexReportsForStoreBetweenDates. ORDER BY `reportDate` ASC fixes the list order;
        // rows sharing one date come in no set order among themselves.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `BriroBexReport` WHERE `tenantId`=? AND `storeNumber`=? AND `locationNumber`=? AND `reportDate`<? ORDER BY `reportDate` ASC", 4);
        if (tenantId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, tenantId);
        }
        if (storeNumber == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, storeNumber);
        }
        if (locationNumber == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, locationNumber);
        }
        final Long _tmp;
        // A null endDate binds NULL, so < matches nothing and the list is empty.
        _tmp = DateConverters.INSTANCE.dateToMillis(endDate);
        if (_tmp == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindLong(4, _tmp);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<BriroBexReportEntity>>() {
            @Override
            public List<BriroBexReportEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfEveningCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "eveningCountKey");
                    final int _cursorIndexOfMorningCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "morningCountKey");
                    final int _cursorIndexOfThrowAwayCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "throwAwayCountKey");
                    final int _cursorIndexOfCarryOverCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "carryOverCountKey");
                    final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
                    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
                    final int _cursorIndexOfLocationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "locationNumber");
                    final int _cursorIndexOfReportDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reportDate");
                    final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedAt");
                    final int _cursorIndexOfSubmittedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedBy");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
                    final List<BriroBexReportEntity> _result = new ArrayList<BriroBexReportEntity>(_cursor.getCount());
                    // Rows are appended as the cursor yields them, so the ascending date order
                    // from the SQL carries straight into the list.
                    while (_cursor.moveToNext()) {
                        final BriroBexReportEntity _item;
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final String _tmpEveningCountKey;
                        if (_cursor.isNull(_cursorIndexOfEveningCountKey)) {
                            _tmpEveningCountKey = null;
                        } else {
                            _tmpEveningCountKey = _cursor.getString(_cursorIndexOfEveningCountKey);
                        }
                        final String _tmpMorningCountKey;
                        if (_cursor.isNull(_cursorIndexOfMorningCountKey)) {
                            _tmpMorningCountKey = null;
                        } else {
                            _tmpMorningCountKey = _cursor.getString(_cursorIndexOfMorningCountKey);
                        }
                        final String _tmpThrowAwayCountKey;
                        if (_cursor.isNull(_cursorIndexOfThrowAwayCountKey)) {
                            _tmpThrowAwayCountKey = null;
                        } else {
                            _tmpThrowAwayCountKey = _cursor.getString(_cursorIndexOfThrowAwayCountKey);
                        }
                        final String _tmpCarryOverCountKey;
                        if (_cursor.isNull(_cursorIndexOfCarryOverCountKey)) {
                            _tmpCarryOverCountKey = null;
                        } else {
                            _tmpCarryOverCountKey = _cursor.getString(_cursorIndexOfCarryOverCountKey);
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
                        final String _tmpLocationNumber;
                        if (_cursor.isNull(_cursorIndexOfLocationNumber)) {
                            _tmpLocationNumber = null;
                        } else {
                            _tmpLocationNumber = _cursor.getString(_cursorIndexOfLocationNumber);
                        }
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfReportDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfReportDate);
                        }
                        final Date _tmpReportDate = DateConverters.INSTANCE.millisToDate(_tmp_1);
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDueDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfDueDate);
                        }
                        final Date _tmpDueDate = DateConverters.INSTANCE.millisToDate(_tmp_2);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfSubmittedAt);
                        }
                        final Date _tmpSubmittedAt = DateConverters.INSTANCE.millisToDate(_tmp_3);
                        final String _tmpSubmittedBy;
                        if (_cursor.isNull(_cursorIndexOfSubmittedBy)) {
                            _tmpSubmittedBy = null;
                        } else {
                            _tmpSubmittedBy = _cursor.getString(_cursorIndexOfSubmittedBy);
                        }
                        final int _tmpSyncStatus;
                        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        final Date _tmpCreatedDate = DateConverters.INSTANCE.millisToDate(_tmp_4);
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedDate);
                        }
                        final Date _tmpUpdatedDate = DateConverters.INSTANCE.millisToDate(_tmp_5);
                        _item = new BriroBexReportEntity(_tmpKey,_tmpEveningCountKey,_tmpMorningCountKey,_tmpThrowAwayCountKey,_tmpCarryOverCountKey,_tmpTenantId,_tmpStoreNumber,_tmpLocationNumber,_tmpReportDate,_tmpDueDate,_tmpStatus,_tmpSubmittedAt,_tmpSubmittedBy,_tmpSyncStatus,_tmpCreatedDate,_tmpUpdatedDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Returns the tenant/store/location/date combinations that have more than one report.
    @Override
    public Object getAllReports(
            final Continuation<? super List<ReportOccurrence>> continuation) {
        // Columns are read back below by position 0 to 4 rather than by name, so the SELECT list
        // and those indexes must change together. HAVING COUNT(*) > 1 means every
        // numberOfOccurrences is at least 2. Example: three rows with equal tenant, store,
        // location and date give one item with count 3; a combination with a single row gives
        // nothing.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT tenantId, storeNumber, locationNumber, reportDate, COUNT(*) AS numberOfOccurrences FROM `BriroBexReport` GROUP BY tenantId, storeNumber, locationNumber, reportDate HAVING COUNT(*) > 1", 0);
        // The statement has zero parameters, so nothing is bound before it runs.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ReportOccurrence>>() {
            @Override
            public List<ReportOccurrence> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Sized to the number of duplicate groups, which is one entry per tenant,
                    // store, location and date combination found.
                    final List<ReportOccurrence> _result = new ArrayList<ReportOccurrence>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ReportOccurrence _item;
                        final String _tmpTenantId;
                        // GROUP BY puts all NULLs of a column into one group, so a grouping column
                        // can arrive as NULL; it is read as null here rather than skipped.
                        if (_cursor.isNull(0)) {
                            _tmpTenantId = null;
                        } else {
                            _tmpTenantId = _cursor.getString(0);
                        }
                        final String _tmpStoreNumber;
                        if (_cursor.isNull(1)) {
                            _tmpStoreNumber = null;
                        } else {
                            _tmpStoreNumber = _cursor.getString(1);
                        }
                        final String _tmpLocationNumber;
                        if (_cursor.isNull(2)) {
                            _tmpLocationNumber = null;
                        } else {
                            _tmpLocationNumber = _cursor.getString(2);
                        }
                        final Long _tmp;
                        if (_cursor.isNull(3)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(3);
                        }
                        // The grouped reportDate value is turned back into a Date the same way as
                        // in the full-row readers.
                        final Date _tmpReportDate = DateConverters.INSTANCE.millisToDate(_tmp);
                        final int _tmpNumberOfOccurrences;
                        // COUNT(*) is never NULL, so this column is read with getInt and no null
                        // check.
                        _tmpNumberOfOccurrences = _cursor.getInt(4);
                        _item = new ReportOccurrence(_tmpTenantId,_tmpStoreNumber,_tmpLocationNumber,_tmpReportDate,_tmpNumberOfOccurrences);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Fetches the reports of one store location whose reportDate equals any Date in the given
     * list, newest date first. The SQL is built on each call because the number of placeholders
     * depends on the list length.
     */
    @Override
    public Object getReportsForDates(final String tenantId,
            final String storeNumber, final String locationNumber,
            final List<? extends Date> dates,
            final Continuation<? super List<BriroBexReportEntity>> continuation) {
        // The three fixed conditions always take placeholders 1 to 3, and the date list takes the
        // placeholders from 4 onward.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM `BriroBexReport` dpr1 WHERE dpr1.`tenantId`=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND dpr1.`storeNumber`=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND dpr1.`locationNumber`=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND dpr1.`reportDate` IN (");
        // dates.size() is read once and used for both the placeholders and the argument count, so
        // the list must not change before the binding loop; a null list throws
        // NullPointerException here.
        final int _inputSize = dates.size();
        // appendPlaceholders writes that many comma-separated ? marks; for two dates the clause
        // becomes `reportDate` IN (?,?) and the argument count is 3 + 2 = 5.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // DESC puts the newest reportDate first; several rows on the same date all come back, in
        // no set order among themselves.
        _stringBuilder.append(") ORDER BY `dpr1`.reportDate DESC");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 3 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // _argIndex is set explicitly for the three fixed parameters and only counts upward inside
        // the loop for the dates.
        int _argIndex = 1;
        if (tenantId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tenantId);
        }
        _argIndex = 2;
        if (storeNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, storeNumber);
        }
        _argIndex = 3;
        if (locationNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, locationNumber);
        }
        _argIndex = 4;
        // Dates are bound in list order starting at index 4. A null Date binds NULL and so matches
        // nothing, and a repeated Date only repeats a placeholder: for [d1, d1] each row dated d1
        // still appears once.
        for (Date _item : dates) {
            final Long _tmp;
            _tmp = DateConverters.INSTANCE.dateToMillis(_item);
            if (_tmp == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _tmp);
            }
            _argIndex ++;
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<BriroBexReportEntity>>() {
            @Override
            public List<BriroBexReportEntity> call() throws Exception {
                // The SQL text varies with the list length, so this statement belongs to one call
                // only and is released in the finally block.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfEveningCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "eveningCountKey");
                    final int _cursorIndexOfMorningCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "morningCountKey");
                    final int _cursorIndexOfThrowAwayCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "throwAwayCountKey");
                    final int _cursorIndexOfCarryOverCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "carryOverCountKey");
                    final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
                    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
                    final int _cursorIndexOfLocationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "locationNumber");
                    final int _cursorIndexOfReportDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reportDate");
                    final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedAt");
                    final int _cursorIndexOfSubmittedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedBy");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
                    final List<BriroBexReportEntity> _result = new ArrayList<BriroBexReportEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BriroBexReportEntity _item_1;
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final String _tmpEveningCountKey;
                        if (_cursor.isNull(_cursorIndexOfEveningCountKey)) {
                            _tmpEveningCountKey = null;
                        } else {
                            _tmpEveningCountKey = _cursor.getString(_cursorIndexOfEveningCountKey);
                        }
                        final String _tmpMorningCountKey;
                        if (_cursor.isNull(_cursorIndexOfMorningCountKey)) {
                            _tmpMorningCountKey = null;
                        } else {
                            _tmpMorningCountKey = _cursor.getString(_cursorIndexOfMorningCountKey);
                        }
                        final String _tmpThrowAwayCountKey;
                        if (_cursor.isNull(_cursorIndexOfThrowAwayCountKey)) {
                            _tmpThrowAwayCountKey = null;
                        } else {
                            _tmpThrowAwayCountKey = _cursor.getString(_cursorIndexOfThrowAwayCountKey);
                        }
                        final String _tmpCarryOverCountKey;
                        if (_cursor.isNull(_cursorIndexOfCarryOverCountKey)) {
                            _tmpCarryOverCountKey = null;
                        } else {
                            _tmpCarryOverCountKey = _cursor.getString(_cursorIndexOfCarryOverCountKey);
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
                        final String _tmpLocationNumber;
                        if (_cursor.isNull(_cursorIndexOfLocationNumber)) {
                            _tmpLocationNumber = null;
                        } else {
                            _tmpLocationNumber = _cursor.getString(_cursorIndexOfLocationNumber);
                        }
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfReportDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfReportDate);
                        }
                        final Date _tmpReportDate = DateConverters.INSTANCE.millisToDate(_tmp_1);
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDueDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfDueDate);
                        }
                        final Date _tmpDueDate = DateConverters.INSTANCE.millisToDate(_tmp_2);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfSubmittedAt);
                        }
                        final Date _tmpSubmittedAt = DateConverters.INSTANCE.millisToDate(_tmp_3);
                        final String _tmpSubmittedBy;
                        if (_cursor.isNull(_cursorIndexOfSubmittedBy)) {
                            _tmpSubmittedBy = null;
                        } else {
                            _tmpSubmittedBy = _cursor.getString(_cursorIndexOfSubmittedBy);
                        }
                        final int _tmpSyncStatus;
                        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        final Date _tmpCreatedDate = DateConverters.INSTANCE.millisToDate(_tmp_4);
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedDate);
                        }
                        final Date _tmpUpdatedDate = DateConverters.INSTANCE.millisToDate(_tmp_5);
                        _item_1 = new BriroBexReportEntity(_tmpKey,_tmpEveningCountKey,_tmpMorningCountKey,_tmpThrowAwayCountKey,_tmpCarryOverCountKey,_tmpTenantId,_tmpStoreNumber,_tmpLocationNumber,_tmpReportDate,_tmpDueDate,_tmpStatus,_tmpSubmittedAt,_tmpSubmittedBy,_tmpSyncStatus,_tmpCreatedDate,_tmpUpdatedDate);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Picks one report of a store location from that location's most recent reportDate, provided
     * the report's status is not the excluded value and that date is on or after the given date;
     * otherwise the result is null.
     */
    @Override
    public Object getLatestNonEmptyBriroBexReportForStore(final String tenantId,
                                          final String storeNumber, final String locationNumber,
                                          final Date maxReportDate, final int syncStatus,
                                          final Continuation<? super BriroBexReportEntity> continuation) {
        // The subquery finds the largest reportDate among all rows for the tenant at the outer
        // row's store and location, ignoring status, and the outer row must sit on that date. So
        // if every row on the latest date has the excluded status, the result is null even when
        // older dates hold rows that would pass. Example: rows dated 100 and 200 with the row at
        // 200 excluded gives null, not the row at 100.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `BriroBexReport` dpr1 WHERE dpr1.`tenantId`=? AND dpr1.`storeNumber`=? AND dpr1.`locationNumber`=? AND dpr1.`status` <> ? AND dpr1.`reportDate` >= ? AND dpr1.`reportDate`=(SELECT MAX(dpr2.`reportDate`) FROM `BriroBexReport` dpr2 WHERE dpr2.`tenantId`=? AND dpr2.`storeNumber`=dpr1.`storeNumber` AND dpr2.`locationNumber`=dpr1.`locationNumber`) ORDER BY dpr1.submittedAt DESC LIMIT 1", 6);
        if (tenantId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, tenantId);
        }
        if (storeNumber == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, storeNumber);
        }
        if (locationNumber == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, locationNumber);
        }
        // This value fills `status` <> ?, so rows whose status column equals it are left out.
        _statement.bindLong(4, syncStatus);
        final Long _tmp;
        // This value fills `reportDate` >= ?. Example: with latest date 200, an argument of 300
        // gives null and an argument of 150 lets the row at 200 through. A null argument binds
        // NULL and always gives null.
        _tmp = DateConverters.INSTANCE.dateToMillis(maxReportDate);
        if (_tmp == null) {
            _statement.bindNull(5);
        } else {
            _statement.bindLong(5, _tmp);
        }
        // The subquery has its own tenant placeholder at position 6, so the tenant is bound a
        // second time; store and location in the subquery come from the outer row and need no
        // binding.
        if (tenantId == null) {
            _statement.bindNull(6);
        } else {
            _statement.bindString(6, tenantId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Several rows can share the latest date; ORDER BY submittedAt DESC LIMIT 1 makes the most
        // recently submitted one win, and moveToFirst then reads just that row.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<BriroBexReportEntity>() {
            @Override
            public BriroBexReportEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfEveningCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "eveningCountKey");
                    final int _cursorIndexOfMorningCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "morningCountKey");
                    final int _cursorIndexOfThrowAwayCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "throwAwayCountKey");
                    final int _cursorIndexOfCarryOverCountKey = CursorUtil.getColumnIndexOrThrow(_cursor, "carryOverCountKey");
                    final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
                    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
                    final int _cursorIndexOfLocationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "locationNumber");
                    final int _cursorIndexOfReportDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reportDate");
                    final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedAt");
                    final int _cursorIndexOfSubmittedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedBy");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
                    final BriroBexReportEntity _result;
                    // No surviving row gives null; that includes a location with no reports at
                    // all, since MAX over no rows is NULL and no reportDate equals it.
                    if (_cursor.moveToFirst()) {
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final String _tmpEveningCountKey;
                        if (_cursor.isNull(_cursorIndexOfEveningCountKey)) {
                            _tmpEveningCountKey = null;
                        } else {
                            _tmpEveningCountKey = _cursor.getString(_cursorIndexOfEveningCountKey);
                        }
                        final String _tmpMorningCountKey;
                        if (_cursor.isNull(_cursorIndexOfMorningCountKey)) {
                            _tmpMorningCountKey = null;
                        } else {
                            _tmpMorningCountKey = _cursor.getString(_cursorIndexOfMorningCountKey);
                        }
                        final String _tmpThrowAwayCountKey;
                        if (_cursor.isNull(_cursorIndexOfThrowAwayCountKey)) {
                            _tmpThrowAwayCountKey = null;
                        } else {
                            _tmpThrowAwayCountKey = _cursor.getString(_cursorIndexOfThrowAwayCountKey);
                        }
                        final String _tmpCarryOverCountKey;
                        if (_cursor.isNull(_cursorIndexOfCarryOverCountKey)) {
                            _tmpCarryOverCountKey = null;
                        } else {
                            _tmpCarryOverCountKey = _cursor.getString(_cursorIndexOfCarryOverCountKey);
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
                        final String _tmpLocationNumber;
                        if (_cursor.isNull(_cursorIndexOfLocationNumber)) {
                            _tmpLocationNumber = null;
                        } else {
                            _tmpLocationNumber = _cursor.getString(_cursorIndexOfLocationNumber);
                        }
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfReportDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfReportDate);
                        }
                        final Date _tmpReportDate = DateConverters.INSTANCE.millisToDate(_tmp_1);
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDueDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfDueDate);
                        }
                        final Date _tmpDueDate = DateConverters.INSTANCE.millisToDate(_tmp_2);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfSubmittedAt);
                        }
                        final Date _tmpSubmittedAt = DateConverters.INSTANCE.millisToDate(_tmp_3);
                        final String _tmpSubmittedBy;
                        if (_cursor.isNull(_cursorIndexOfSubmittedBy)) {
                            _tmpSubmittedBy = null;
                        } else {
                            _tmpSubmittedBy = _cursor.getString(_cursorIndexOfSubmittedBy);
                        }
                        final int _tmpSyncStatus;
                        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        final Date _tmpCreatedDate = DateConverters.INSTANCE.millisToDate(_tmp_4);
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedDate);
                        }
                        final Date _tmpUpdatedDate = DateConverters.INSTANCE.millisToDate(_tmp_5);
                        _result = new BriroBexReportEntity(_tmpKey,_tmpEveningCountKey,_tmpMorningCountKey,_tmpThrowAwayCountKey,_tmpCarryOverCountKey,_tmpTenantId,_tmpStoreNumber,_tmpLocationNumber,_tmpReportDate,_tmpDueDate,_tmpStatus,_tmpSubmittedAt,_tmpSubmittedBy,_tmpSyncStatus,_tmpCreatedDate,_tmpUpdatedDate);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Sets the status of the one report identified by tenant, store, location and key. If any of
     * them fails to match or is null, zero rows change and the call still completes normally, with
     * nothing telling the caller the row was missing.
     */
    @Override
    public Object updateStatus(final String tenantId, final String storeNumber,
            final String locationNumber, final String key, final int status,
            final Continuation<? super Unit> continuation) {
        // true asks CoroutinesRoom to run the callable on the executor Room uses for transactions;
        // the callable also opens its own transaction around the single UPDATE.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire hands out the shared prepared statement; it is handed back in the
                // finally block, after endTransaction, whether the update succeeded or threw.
                final SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
                // Index 1 is the new status, because the SET placeholder comes before the four
                // WHERE placeholders.
                _stmt.bindLong(1, status);
                if (tenantId == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, tenantId);
                }
                if (storeNumber == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, storeNumber);
                }
                if (locationNumber == null) {
                    _stmt.bindNull(4);
                } else {
                    _stmt.bindString(4, locationNumber);
                }
                if (key == null) {
                    _stmt.bindNull(5);
                } else {
                    _stmt.bindString(5, key);
                }
                // Once the transaction ends, Room's invalidation tracker can see the change, which
                // reruns the LiveData queries built in this class.
                database.beginTransaction();
                try {
                    // The count of changed rows is discarded, so callers can't learn whether a row
                    // was updated.
                    _stmt.executeUpdateDelete();
                    // Reached only when the update didn't throw; if it throws, endTransaction
                    // rolls the change back and the exception reaches the caller through the
                    // continuation.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateStatusStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Removes the stored row whose key equals the entity's key, inside a transaction on Room's
     * transaction executor. A key with no stored row, or a null key, deletes nothing and raises no
     * error.
     */
    @Override
    public Object delete(final BriroBexReportEntity inventoryCount,
                         final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handle binds the key and runs the DELETE; the row count it returns is
                    // ignored here.
                    deletionAdapter.handle(inventoryCount);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Blocking write of one entity with the replacing insert; unlike every other write in this
     * class, it runs on the calling thread instead of through a coroutine.
     */
    @Override
    public void insert(
            final BriroBexReportEntity inventoryCount) {
        // Throws when the current thread is inside a suspending Room transaction, where this
        // blocking path is not allowed.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Uses the OR REPLACE adapter, so an entity that collides with a stored row on a
            // unique constraint replaces that row rather than throwing.
            insertionAdapter.insert(inventoryCount);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran; an exception from
            // insert leaves that flag unset, so the insert is rolled back and the exception
            // propagates.
            database.endTransaction();
        }
    }

    /**
     * Suspending counterpart of insert: the same OR REPLACE statement, run through CoroutinesRoom
     * on Room's transaction executor, so a coroutine can call it and suspend instead of blocking
     * its thread.
     */
    @Override
    public Object upsert(final BriroBexReportEntity inventoryCount,
                         final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Replacement is whole-row: fields left null in the entity become NULL in
                    // storage, and on a conflict OR REPLACE deletes the old row before inserting
                    // rather than merging columns.
                    insertionAdapter.insert(inventoryCount);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

}
