/*
 * Reads and writes rows of the suspiciousActivity table for SuspiciousActivity objects in the Room
 * style. The constructor builds statement adapters once, and each one pairs the SQL from
 * createQuery with a bind method whose 1-based placeholder indexes follow that SQL's column order.
 * The find methods bind their arguments, run a SELECT inside a transaction and turn each cursor
 * row into an entity, reading dates back through DateTimeFormats.parseDateTime. The write methods
 * either wrap an adapter call in beginTransaction and endTransaction or pass it to
 * DaoSupport.write. Most methods first call assertNotSuspendingTransaction, so they are meant for
 * blocking callers.
 */
package checklist.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.checklist.sync.DateTimeFormats;

import com.bridabex.checklist.persistence.database.entity.SuspiciousActivity;
import com.bridabex.goops.database.DaoSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SuspiciousActivityDao2 extends SuspiciousActivityDao {
    // Used for every transaction and query here, and passed to each adapter so their statements
    // are compiled against the same database.
    private final RoomDatabase database;

    // Writes all 13 columns with INSERT OR REPLACE, so a row that conflicts on a unique constraint
    // is replaced by the new values instead of raising an error; used by insert and insertAll.
    private final EntityInsertionAdapter<SuspiciousActivity> replaceInsertionAdapter;

    private final EntityInsertionAdapter<SuspiciousActivity> abortInsertionAdapter;

    // Deletes by key alone; no other field of the entity is read when binding.
    private final EntityDeletionOrUpdateAdapter<SuspiciousActivity> deletionAdapter;

    // Rewrites every column of the row whose key matches the entity's key, so the entity must
    // carry its full current state or the missing fields are written over.
    private final EntityDeletionOrUpdateAdapter<SuspiciousActivity> updateAdapter;

    // One compiled UPDATE that is shared and reused; updateSyncState acquires it for each call and
    // releases it in a finally block.
    private final SharedSQLiteStatement updateSyncStateStatement;

    // Only builds the adapters; no SQL runs here, and the column order in each query string must
    // stay in step with the indexes used in its bind method.
    public SuspiciousActivityDao2(RoomDatabase database) {
        this.database = database;
        this.replaceInsertionAdapter = new EntityInsertionAdapter<SuspiciousActivity>(database) {
            @Override
            public String createQuery() {
                // The column list fixes placeholders 1 to 13 in this order, so adding or moving a
                // column means changing both this string and every index in bind below.
                return "INSERT OR REPLACE INTO `suspiciousActivity` (`key`,`taskExecutionKey`,`longitude`,`latitude`,`type`,`appInstanceId`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SuspiciousActivity value) {
                // Each nullable field is checked first, because the bind calls take plain values;
                // a null field is stored as SQL NULL.
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                if (value.getTaskExecutionKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTaskExecutionKey());
                }
                // Longitude and latitude are boxed Doubles, and the null check comes before
                // unboxing so a missing coordinate is stored as NULL rather than throwing a
                // NullPointerException.
                if (value.getLongitude() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindDouble(3, value.getLongitude());
                }
                if (value.getLatitude() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getLatitude());
                }
                if (value.getType() == null) {
                    stmt.bindNull(5);
                } else {
                    // The boxed Integer type is stored as an integer column through intValue.
                    stmt.bindLong(5, value.getType().intValue());
                }
                if (value.getAppInstanceId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAppInstanceId());
                }
                DateTimeFormats dateTimeFormats = DateTimeFormats.INSTANCE;
                // Dates are stored as text produced by DateTimeFormats.formatDateTime, which the
                // find methods turn back with parseDateTime; if the formatter returns null, the
                // column gets NULL.
                final String _tmp = DateTimeFormats.formatDateTime(value.getCreatedDate());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                final String _tmp_1 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
                if (value.getCreatedBy() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCreatedBy());
                }
                if (value.getLocationId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLocationId());
                }
                // The boolean is stored as 1 or 0 and is never NULL; the find methods read any
                // nonzero value back as true.
                final int _tmp_2 = value.isRemoved() ? 1 : 0;
                stmt.bindLong(11, _tmp_2);
                if (value.getMappedVersion() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getMappedVersion().intValue());
                }
                // syncState is a primitive int, so it is always bound directly with no null case.
                stmt.bindLong(13, value.getSyncState());
            }
        };
        // Binds exactly as the replace adapter does; only the conflict clause differs, so a clash
        // on a unique constraint aborts the statement with an error instead of overwriting the
        // row.
        this.abortInsertionAdapter = new EntityInsertionAdapter<SuspiciousActivity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `suspiciousActivity` (`key`,`taskExecutionKey`,`longitude`,`latitude`,`type`,`appInstanceId`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SuspiciousActivity value) {
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                if (value.getTaskExecutionKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTaskExecutionKey());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindDouble(3, value.getLongitude());
                }
                if (value.getLatitude() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getLatitude());
                }
                if (value.getType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getType().intValue());
                }
                if (value.getAppInstanceId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAppInstanceId());
                }
                DateTimeFormats dateTimeFormats = DateTimeFormats.INSTANCE;
                final String _tmp = DateTimeFormats.formatDateTime(value.getCreatedDate());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                final String _tmp_1 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
                if (value.getCreatedBy() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCreatedBy());
                }
                if (value.getLocationId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLocationId());
                }
                final int _tmp_2 = value.isRemoved() ? 1 : 0;
                stmt.bindLong(11, _tmp_2);
                if (value.getMappedVersion() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getMappedVersion().intValue());
                }
                stmt.bindLong(13, value.getSyncState());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SuspiciousActivity>(database) {
            @Override
            public String createQuery() {
                // Because SQL treats key = NULL as never true, an entity whose key is null deletes
                // no row.
                return "DELETE FROM `suspiciousActivity` WHERE `key` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SuspiciousActivity value) {
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SuspiciousActivity>(database) {
            @Override
            public String createQuery() {
                // There are 14 placeholders: 13 for the SET list and a 14th for the key in the
                // WHERE clause.
                return "UPDATE OR ABORT `suspiciousActivity` SET `key` = ?,`taskExecutionKey` = ?,`longitude` = ?,`latitude` = ?,`type` = ?,`appInstanceId` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SuspiciousActivity value) {
                // The key is bound at index 1 as a SET value and again at 14 for the WHERE, so the
                // row is found by the entity's own key and keeps that same key.
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                if (value.getTaskExecutionKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTaskExecutionKey());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindDouble(3, value.getLongitude());
                }
                if (value.getLatitude() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getLatitude());
                }
                if (value.getType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getType().intValue());
                }
                if (value.getAppInstanceId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAppInstanceId());
                }
                DateTimeFormats dateTimeFormats = DateTimeFormats.INSTANCE;
                final String _tmp = DateTimeFormats.formatDateTime(value.getCreatedDate());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                final String _tmp_1 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
                if (value.getCreatedBy() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCreatedBy());
                }
                if (value.getLocationId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLocationId());
                }
                final int _tmp_2 = value.isRemoved() ? 1 : 0;
                stmt.bindLong(11, _tmp_2);
                if (value.getMappedVersion() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getMappedVersion().intValue());
                }
                stmt.bindLong(13, value.getSyncState());
                // With a null key this binds NULL, and the WHERE clause then matches no row, so
                // the update does nothing.
                if (value.getKey() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getKey());
                }
            }
        };
        this.updateSyncStateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The placeholders run new state first, then old state, then location;
                // updateSyncState binds them in that order. For example, updateSyncState(0, 1,
                // "L1") moves every row in location "L1" that has syncState 0 to syncState 1.
                final String _query = "UPDATE suspiciousActivity set syncstate=? WHERE syncstate=? AND locationId = ?";
                return _query;
            }
        };
    }

    // Room's list of type converters is empty here, because the date conversion is done inline
    // through DateTimeFormats.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<SuspiciousActivity> findBySyncState(final int status, final String locationId) {
        final String _sql = "SELECT * FROM suspiciousActivity WHERE syncState=? AND  locationId = ?";
        // The query is taken from Room's pool with room for two arguments and is given back by
        // release in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Argument indexes follow the order of the ? marks in the SQL: status first, then
        // locationId.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, status);
        _argIndex = 2;
        if (locationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, locationId);
        }
        // Fails at once if the calling thread is inside a suspending transaction, before any
        // transaction is opened here.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The cursor is not copied and no cancellation signal is passed, so the cursor must be
            // read through and closed within this call.
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
                // Column positions are looked up by name once, before the loop;
                // getColumnIndexOrThrow throws if a column is missing, so a schema mismatch fails
                // before any row is read.
                final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                final int _cursorIndexOfTaskExecutionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskExecutionKey");
                final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfAppInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "appInstanceId");
                final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
                final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
                final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
                final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
                final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
                // The list is sized to the cursor's row count so that it does not need to grow
                // while rows are added.
                final List<SuspiciousActivity> _result = new ArrayList<SuspiciousActivity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final String _tmpKey;
                    // A NULL column is kept as null rather than read with getString, which keeps
                    // the entity's nullable fields true to the stored row.
                    if (_cursor.isNull(_cursorIndexOfKey)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                    }
                    final String _tmpTaskExecutionKey;
                    if (_cursor.isNull(_cursorIndexOfTaskExecutionKey)) {
                        _tmpTaskExecutionKey = null;
                    } else {
                        _tmpTaskExecutionKey = _cursor.getString(_cursorIndexOfTaskExecutionKey);
                    }
                    final Double _tmpLongitude;
                    if (_cursor.isNull(_cursorIndexOfLongitude)) {
                        _tmpLongitude = null;
                    } else {
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                    }
                    final Double _tmpLatitude;
                    if (_cursor.isNull(_cursorIndexOfLatitude)) {
                        _tmpLatitude = null;
                    } else {
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                    }
                    final Integer _tmpType;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                    }
                    final String _tmpAppInstanceId;
                    if (_cursor.isNull(_cursorIndexOfAppInstanceId)) {
                        _tmpAppInstanceId = null;
                    } else {
                        _tmpAppInstanceId = _cursor.getString(_cursorIndexOfAppInstanceId);
                    }
                    // The constructor takes only the first six columns; the remaining ones are set
                    // after construction through setters, so the order of the steps below does not
                    // matter.
                    final SuspiciousActivity _item = new SuspiciousActivity(_tmpKey,_tmpTaskExecutionKey,_tmpLongitude,_tmpLatitude,_tmpType,_tmpAppInstanceId);
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
                    }
                    // When the stored text is NULL, parseDateTime is given null.
                    _item.setCreatedDate(DateTimeFormats.parseDateTime(_tmp));
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedDate);
                    }
                    _item.setUpdatedDate(DateTimeFormats.parseDateTime(_tmp_1));
                    final String _tmpCreatedBy;
                    if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                        _tmpCreatedBy = null;
                    } else {
                        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                    }
                    _item.setCreatedBy(_tmpCreatedBy);
                    final String _tmpLocationId;
                    if (_cursor.isNull(_cursorIndexOfLocationId)) {
                        _tmpLocationId = null;
                    } else {
                        _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                    }
                    _item.setLocationId(_tmpLocationId);
                    final boolean _tmpIsRemoved;
                    final int _tmp_2;
                    // isRemoved is read with getInt and no null check, and any nonzero value
                    // becomes true, matching the 1 or 0 written by the adapters.
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsRemoved);
                    _tmpIsRemoved = _tmp_2 != 0;
                    _item.setRemoved(_tmpIsRemoved);
                    final Integer _tmpMappedVersion;
                    if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
                        _tmpMappedVersion = null;
                    } else {
                        _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
                    }
                    _item.setMappedVersion(_tmpMappedVersion);
                    final int _tmpSyncState;
                    // syncState is read as a primitive int, which matches how the adapters always
                    // bind it.
                    _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
                    _item.setSyncState(_tmpSyncState);
                    _result.add(_item);
                }
                // The transaction is marked successful only after every row has been mapped; if
                // mapping throws, this step is skipped and endTransaction ends the transaction
                // without marking it successful.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed and the pooled query is released even if mapping throws;
                // releasing it here is what lets the pool reuse the query object.
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<SuspiciousActivity> findByExecutionKey(final String taskExecutionKey,
            final String locationId) {
        // The column is written as taskExecutionkey, but SQLite compares column names without
        // regard to case, so it still refers to the taskExecutionKey column.
        final String _sql = "SELECT * FROM suspiciousActivity WHERE `taskExecutionkey`=?  AND locationId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (taskExecutionKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, taskExecutionKey);
        }
        _argIndex = 2;
        if (locationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, locationId);
        }
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // The mapping below is the same, step for step, as in findBySyncState, so any change to
        // the entity's columns has to be made in both methods.
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
                final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                final int _cursorIndexOfTaskExecutionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskExecutionKey");
                final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfAppInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "appInstanceId");
                final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
                final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
                final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
                final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
                final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
                // The list starts empty and stays empty when the cursor has no rows, so callers
                // get an empty list, never null.
                final List<SuspiciousActivity> _result = new ArrayList<SuspiciousActivity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final String _tmpKey;
                    if (_cursor.isNull(_cursorIndexOfKey)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                    }
                    final String _tmpTaskExecutionKey;
                    if (_cursor.isNull(_cursorIndexOfTaskExecutionKey)) {
                        _tmpTaskExecutionKey = null;
                    } else {
                        _tmpTaskExecutionKey = _cursor.getString(_cursorIndexOfTaskExecutionKey);
                    }
                    final Double _tmpLongitude;
                    if (_cursor.isNull(_cursorIndexOfLongitude)) {
                        _tmpLongitude = null;
                    } else {
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                    }
                    final Double _tmpLatitude;
                    if (_cursor.isNull(_cursorIndexOfLatitude)) {
                        _tmpLatitude = null;
                    } else {
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                    }
                    final Integer _tmpType;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                    }
                    final String _tmpAppInstanceId;
                    if (_cursor.isNull(_cursorIndexOfAppInstanceId)) {
                        _tmpAppInstanceId = null;
                    } else {
                        _tmpAppInstanceId = _cursor.getString(_cursorIndexOfAppInstanceId);
                    }
                    final SuspiciousActivity _item = new SuspiciousActivity(_tmpKey,_tmpTaskExecutionKey,_tmpLongitude,_tmpLatitude,_tmpType,_tmpAppInstanceId);
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
                    }
                    _item.setCreatedDate(DateTimeFormats.parseDateTime(_tmp));
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedDate);
                    }
                    _item.setUpdatedDate(DateTimeFormats.parseDateTime(_tmp_1));
                    final String _tmpCreatedBy;
                    if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                        _tmpCreatedBy = null;
                    } else {
                        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                    }
                    _item.setCreatedBy(_tmpCreatedBy);
                    final String _tmpLocationId;
                    if (_cursor.isNull(_cursorIndexOfLocationId)) {
                        _tmpLocationId = null;
                    } else {
                        _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                    }
                    _item.setLocationId(_tmpLocationId);
                    final boolean _tmpIsRemoved;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsRemoved);
                    _tmpIsRemoved = _tmp_2 != 0;
                    _item.setRemoved(_tmpIsRemoved);
                    final Integer _tmpMappedVersion;
                    if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
                        _tmpMappedVersion = null;
                    } else {
                        _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
                    }
                    _item.setMappedVersion(_tmpMappedVersion);
                    final int _tmpSyncState;
                    _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
                    _item.setSyncState(_tmpSyncState);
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

    @Override
    public void updateSyncState(final int fromState, final int toState, final String locationId) {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before binding; its arguments are bound fresh on each
        // call, so values from an earlier call are not reused.
        final SupportSQLiteStatement _stmt = updateSyncStateStatement.acquire();
        int _argIndex = 1;
        // toState goes to index 1 and fromState to index 2 because the SET placeholder comes
        // before the WHERE placeholders in the SQL.
        _stmt.bindLong(_argIndex, toState);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, fromState);
        _argIndex = 3;
        if (locationId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, locationId);
        }
        // The transaction is opened only after binding; if executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and the change is not committed.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is released after endTransaction, and in the finally block, so it goes
            // back to the shared statement even when the update fails.
            updateSyncStateStatement.release(_stmt);
        }
    }

    @Override
    public void insert(final SuspiciousActivity obj) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            replaceInsertionAdapter.insert(obj);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

  @Override
  public void insertAll(final List<? extends SuspiciousActivity> items) {
    // Inserts the whole list through the replace adapter in one call handed to DaoSupport.write;
    // entities that clash on a unique constraint replace the stored rows.
    DaoSupport.write(database, () -> replaceInsertionAdapter.insert(items));
  }

  @Override
  public void update(final SuspiciousActivity item) {
    // Rewrites the stored row whose key equals item's key with every field of item; if no row has
    // that key, no row changes.
    DaoSupport.write(database, () -> updateAdapter.handle(item));
  }

  @Override
  public void delete(final List<? extends SuspiciousActivity> item) {
    // Deletes each listed entity by its key alone; entities with no matching row, or with a null
    // key, remove nothing.
    DaoSupport.write(database, () -> deletionAdapter.handleMultiple(item));
  }
}
