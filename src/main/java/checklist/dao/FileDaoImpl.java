/*
 * Stores File entities as rows of the SQLite table `files` through Room and rebuilds File objects
 * from query cursors. The constructor creates four entity adapters and one shared statement, all
 * tied to the same RoomDatabase. Each overriding method follows one pattern: it asserts that no
 * suspending transaction is open, begins a transaction, runs its statement, marks the transaction
 * successful and ends it in a finally block. Writers bind the twelve columns in one fixed order,
 * storing dates as text through DateTimeFormats and the removed flag as 0 or 1, and readers
 * reverse those conversions column by column. Update and delete find rows by `key`, while the
 * finders filter by `locationId`.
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

import com.bridabex.checklist.persistence.database.entity.File;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Supplies the bodies of FileDao's abstract methods, and every statement here is bound to the
 * single database handle given to the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileDaoImpl extends FileDao {
    // This handle created every adapter and shared statement, and its transaction methods bracket
    // each operation below.
    private final RoomDatabase __db;

    // insert and insertAll use this adapter. Because of OR REPLACE, a row that conflicts on a
    // unique constraint is deleted and the new row is written in its place, with no error raised.
    private final EntityInsertionAdapter<File> __insertionAdapterOfFile;

    // Binds exactly like the adapter above but uses OR ABORT, so a conflicting row makes the
    // statement fail instead of being replaced.
    private final EntityInsertionAdapter<File> __insertionAdapterOfFile_1;

    // Only the entity's key takes part in a delete. The other fields of the passed File are
    // ignored.
    private final EntityDeletionOrUpdateAdapter<File> __deletionAdapterOfFile;

    // Rewrites all twelve columns of the row whose `key` equals the entity's key.
    private final EntityDeletionOrUpdateAdapter<File> __updateAdapterOfFile;

    // Compiled statement that is reused across calls. It is acquired, bound, executed and then
    // released back in updateSyncState.
    private final SharedSQLiteStatement __preparedStmtOfUpdateSyncState;

    // No SQL runs here. The adapters only hold the statement text and binding rules until a method
    // uses them.
    public FileDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFile = new EntityInsertionAdapter<File>(__db) {
            @Override
            public String createQuery() {
                // The column list order sets the placeholder numbers, so bind must fill index 1
                // with key, index 10 with isRemoved and index 12 with syncState.
                return "INSERT OR REPLACE INTO `files` (`key`,`type`,`url`,`name`,`updatedBy`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, File value) {
                // A null string field is bound explicitly as SQL NULL instead of being passed to
                // bindString.
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUrl());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getUpdatedBy() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUpdatedBy());
                }
                // A date column is stored as whatever text formatDateTime returns, and gets NULL
                // whenever that call returns null. The finders turn the text back with
                // parseDateTime.
                final String _tmp = DateTimeFormats.formatDateTime(value.getCreatedDate());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                final String _tmp_1 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                if (value.getCreatedBy() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCreatedBy());
                }
                if (value.getLocationId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLocationId());
                }
                // The boolean is stored as an integer, true as 1 and false as 0. Readers treat any
                // non-zero value as true.
                final int _tmp_2 = value.isRemoved() ? 1 : 0;
                stmt.bindLong(10, _tmp_2);
                // mappedVersion is an Integer, so an absent value stays NULL in the row instead of
                // turning into 0.
                if (value.getMappedVersion() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getMappedVersion());
                }
                // syncState is a primitive int, so it is always bound as a number and never as
                // NULL.
                stmt.bindLong(12, value.getSyncState());
            }
        };
        this.__insertionAdapterOfFile_1 = new EntityInsertionAdapter<File>(__db) {
            @Override
            public String createQuery() {
                // Same columns and placeholder order as the REPLACE adapter. Only the conflict
                // clause differs.
                return "INSERT OR ABORT INTO `files` (`key`,`type`,`url`,`name`,`updatedBy`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, File value) {
                // This binding matches the REPLACE adapter index for index, and the update adapter
                // repeats it too. A change to the column list must be made in all three places.
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUrl());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getUpdatedBy() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUpdatedBy());
                }
                final String _tmp = DateTimeFormats.formatDateTime(value.getCreatedDate());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                final String _tmp_1 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                if (value.getCreatedBy() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCreatedBy());
                }
                if (value.getLocationId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLocationId());
                }
                final int _tmp_2 = value.isRemoved() ? 1 : 0;
                stmt.bindLong(10, _tmp_2);
                if (value.getMappedVersion() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getMappedVersion());
                }
                stmt.bindLong(12, value.getSyncState());
            }
        };
        this.__deletionAdapterOfFile = new EntityDeletionOrUpdateAdapter<File>(__db) {
            @Override
            public String createQuery() {
                // A null key binds NULL, and `key = NULL` is never true in SQL, so such an entity
                // deletes nothing.
                return "DELETE FROM `files` WHERE `key` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, File value) {
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
            }
        };
        this.__updateAdapterOfFile = new EntityDeletionOrUpdateAdapter<File>(__db) {
            @Override
            public String createQuery() {
                // `key` is set to the same value it is matched by, so it does not change. OR ABORT
                // makes a constraint conflict fail the statement.
                return "UPDATE OR ABORT `files` SET `key` = ?,`type` = ?,`url` = ?,`name` = ?,`updatedBy` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, File value) {
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUrl());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getUpdatedBy() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUpdatedBy());
                }
                final String _tmp = DateTimeFormats.formatDateTime(value.getCreatedDate());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                final String _tmp_1 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                if (value.getCreatedBy() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCreatedBy());
                }
                if (value.getLocationId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLocationId());
                }
                final int _tmp_2 = value.isRemoved() ? 1 : 0;
                stmt.bindLong(10, _tmp_2);
                if (value.getMappedVersion() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getMappedVersion());
                }
                stmt.bindLong(12, value.getSyncState());
                // Index 13 fills the WHERE clause. For a File with key "a", indexes 1 and 13 both
                // receive "a", so the row keeps its key and only the other columns change.
                if (value.getKey() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getKey());
                }
            }
        };
        this.__preparedStmtOfUpdateSyncState = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // `syncstate` differs in case from the entity column `syncState`, which SQLite
                // accepts because identifiers are case-insensitive. The first placeholder is the
                // new state and the second is the state to match.
                final String _query = "UPDATE files set syncstate=? WHERE syncstate=? AND locationId = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(File file) {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back, after which the exception propagates.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFile.insert(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(File file) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of changed rows, which is discarded. A File whose key
            // matches no row changes nothing and raises no error.
            __updateAdapterOfFile.handle(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<? extends File> fileEntries) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All entries are written in one transaction, so an exception partway through also
            // undoes the earlier rows. An empty list writes nothing and still commits.
            __insertionAdapterOfFile.insert(fileEntries);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateSyncState(int from, int to, String locationId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncState.acquire();
        int _argIndex = 1;
        // The arguments are swapped on purpose: `to` fills the SET placeholder and `from` fills
        // the WHERE placeholder. For example, updateSyncState(0, 2, "L1") turns every row of
        // location L1 that has state 0 into state 2 and leaves other locations alone.
        _stmt.bindLong(_argIndex, to);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, from);
        _argIndex = 3;
        // A null location binds NULL. Because `locationId = NULL` never matches, nothing is
        // updated in that case.
        if (locationId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, locationId);
        }
        // Binding happens before the transaction starts. The finally block returns the statement
        // to the shared holder even when execution fails, so the next caller can acquire it.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSyncState.release(_stmt);
        }
    }

    @Override
    public File findByKey(String key, String locationId) {
        final String _sql = "SELECT * FROM files WHERE key = ?  AND locationId = ?";
        // The query object comes from a pool and is sized for two arguments. It is released in the
        // inner finally and must not be used afterwards.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // With a null key or a null location the equality test never matches, so the method
        // returns null.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        _argIndex = 2;
        if (locationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, locationId);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Column indexes are looked up by name once, before any row is read. A missing
                // column throws instead of silently reading the wrong one.
                final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
                final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
                final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
                final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
                final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
                final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
                final File _result;
                // Only the first row is read. If several rows share this key and location, the
                // others are ignored.
                if (_cursor.moveToFirst()) {
                    final String _tmpKey;
                    if (_cursor.isNull(_cursorIndexOfKey)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                    }
                    final String _tmpType;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                    }
                    final String _tmpUrl;
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                    }
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpUpdatedBy;
                    if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
                        _tmpUpdatedBy = null;
                    } else {
                        _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
                    }
                    // The constructor takes the first five columns. The remaining fields are
                    // filled afterwards through setters.
                    _result = new File(_tmpKey, _tmpType, _tmpUrl, _tmpName, _tmpUpdatedBy);
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
                    }
                    _result.setCreatedDate(DateTimeFormats.parseDateTime(_tmp));
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedDate);
                    }
                    _result.setUpdatedDate(DateTimeFormats.parseDateTime(_tmp_1));
                    final String _tmpCreatedBy;
                    if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                        _tmpCreatedBy = null;
                    } else {
                        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                    }
                    _result.setCreatedBy(_tmpCreatedBy);
                    final String _tmpLocationId;
                    if (_cursor.isNull(_cursorIndexOfLocationId)) {
                        _tmpLocationId = null;
                    } else {
                        _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                    }
                    _result.setLocationId(_tmpLocationId);
                    final int _tmpIsRemoved;
                    _tmpIsRemoved = _cursor.getInt(_cursorIndexOfIsRemoved);
                    // Any non-zero stored value, not only 1, reads back as removed.
                    _result.setRemoved(_tmpIsRemoved != 0);
                    final Integer _tmpMappedVersion;
                    if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
                        _tmpMappedVersion = null;
                    } else {
                        // The isNull check keeps a NULL mappedVersion as null instead of reading
                        // it as 0.
                        _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
                    }
                    _result.setMappedVersion(_tmpMappedVersion);
                    final int _tmpSyncState;
                    _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
                    _result.setSyncState(_tmpSyncState);
                } else {
                    _result = null;
                }
                // Success is marked just before returning. If any conversion above throws, the
                // transaction ends unsuccessfully and the exception propagates once the cursor is
                // closed.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // This inner finally runs before the outer one, so the cursor is closed and the
                // query returned to the pool before the transaction ends.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<File> findBySyncState(int syncState, String locationId) {
        final String _sql = "SELECT * FROM files WHERE syncState=? AND  locationId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, syncState);
        _argIndex = 2;
        if (locationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, locationId);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
                final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
                final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
                final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
                final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
                final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
                // Capacity is set to the row count. When nothing matches, the method returns an
                // empty list, never null.
                final List<File> _result = new ArrayList<File>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final File _item;
                    final String _tmpKey;
                    if (_cursor.isNull(_cursorIndexOfKey)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                    }
                    final String _tmpType;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                    }
                    final String _tmpUrl;
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                    }
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpUpdatedBy;
                    if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
                        _tmpUpdatedBy = null;
                    } else {
                        _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
                    }
                    // Each row is mapped the same way as in findByKey, with a new File for every
                    // row.
                    _item = new File(_tmpKey, _tmpType, _tmpUrl, _tmpName, _tmpUpdatedBy);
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
                    final int _tmpIsRemoved;
                    _tmpIsRemoved = _cursor.getInt(_cursorIndexOfIsRemoved);
                    _item.setRemoved(_tmpIsRemoved != 0);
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
                    // Rows are appended in the order the cursor returns them, and no sorting is
                    // applied.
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

    @Override
    public List<String> getAllKeys() {
        // The query has no location filter, so keys from every location are returned.
        final String _sql = "SELECT `key` FROM files";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final List<String> _result = new ArrayList<String>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final String _item;
                    // The query selects a single column, so index 0 holds the key. A NULL key
                    // becomes a null element instead of being skipped.
                    if (_cursor.isNull(0)) {
                        _item = null;
                    } else {
                        _item = _cursor.getString(0);
                    }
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

    // Date conversion in this class is done by direct calls to DateTimeFormats, not through any
    // converter class listed here.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

  @Override
  public void delete(final List<? extends File> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item goes through the same key-only DELETE. An item whose key matches no row is
      // passed over without error.
      __deletionAdapterOfFile.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
