/*
 * Maps ManagerChecklistReview objects to rows of the managerChecklistReview table and back, over
 * the RoomDatabase passed in at construction. The constructor builds reusable statements for five
 * writes: insert-or-replace, insert-or-abort, delete by key, full update by key, and a bulk
 * sync-state change. The public methods bind values into these statements or into one-off queries.
 * Each runs inside a begin/setTransactionSuccessful/endTransaction block, so a thrown exception
 * commits nothing. Reads build each entity from five constructor values and then setters for the
 * other seven columns, turning stored date text back into LocalDateTime through DateTimeFormats.
 * One read is returned as LiveData that re-runs whenever the table is written; the others return
 * their result directly on the calling thread.
 */
package checklist.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.bridabex.checklist.persistence.database.entity.ManagerChecklistReview;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.checklist.sync.DateTimeFormats;

import org.threeten.bp.LocalDateTime;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract ManagerChecklistReviewDao against a single database handle. The column
 * order written in each SQL string below must stay in step with the numbered bind calls that fill
 * it.
 */
public final class ManagerChecklistReviewDaoImpl extends ManagerChecklistReviewDao {
    /**
     * Every statement, query and transaction in this class is created on or opened against this
     * handle.
     */
    private final RoomDatabase database;

    /**
     * Backs insert and insertAll. With OR REPLACE, a row that conflicts with an existing one is
     * removed and the new values are written in its place, so saving a review again overwrites the
     * stored one instead of failing.
     */
    private final EntityInsertionAdapter<ManagerChecklistReview> insertReplaceAdapter;

    /**
     * Uses the same column list and binding as the replace adapter. With OR ABORT, a conflict
     * raises an error and aborts the statement, leaving the existing row unchanged.
     */
    private final EntityInsertionAdapter<ManagerChecklistReview> insertAdapter;

    /**
     * Matches on key alone; every other field of the passed entity is ignored when deleting.
     */
    private final EntityDeletionOrUpdateAdapter<ManagerChecklistReview> deleteAdapter;

    /**
     * Rewrites all twelve columns of the row whose key equals the entity's key. If no row has that
     * key, the statement changes nothing and raises no error.
     */
    private final EntityDeletionOrUpdateAdapter<ManagerChecklistReview> updateAdapter;

    /**
     * Bulk statement that moves rows from one sync state to another within a single location. It
     * is acquired and released around each updateSyncState call.
     */
    private final SharedSQLiteStatement syncStateUpdateAdapter;

    /**
     * Only builds the adapter objects; no SQL runs here. Each statement is compiled on first use
     * and then kept for reuse by later calls.
     */
    public ManagerChecklistReviewDaoImpl(RoomDatabase database) {
        this.database = database;
        // Each anonymous subclass supplies the SQL text and the mapping from entity fields to
        // placeholders; the base class does the executing.
        this.insertReplaceAdapter = new EntityInsertionAdapter<ManagerChecklistReview>(database) {
            @Override
            public String createQuery() {
                // The twelve column names fix the placeholder positions: bind must write key at 1
                // through syncState at 12 in exactly this order. Adding or reordering a column
                // means changing the SQL and the bind calls together.
                return "INSERT OR REPLACE INTO `managerChecklistReview` (`key`,`employeeKey`,`checklistKey`,`executionDate`,`employeeKeyDash`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ManagerChecklistReview value) {
                // Null strings are bound explicitly as SQL NULL, because bindString on an Android
                // statement does not accept null.
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                if (value.getEmployeeKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEmployeeKey());
                }
                if (value.getChecklistKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getChecklistKey());
                }
                DateTimeFormats instance = DateTimeFormats.INSTANCE;
                // Dates are stored as the text DateTimeFormats produces, and a null result is
                // stored as SQL NULL. That text must be readable by parseDateTime in the reads
                // below for a date to round-trip.
                String _tmp = DateTimeFormats.formatDateTime(value.getExecutionDate());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                if (value.getEmployeeKeyDash() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEmployeeKeyDash());
                }
                String _tmp_1 = DateTimeFormats.formatDateTime(value.getCreatedDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                String _tmp_2 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_2);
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
                // SQLite has no boolean type, so isRemoved is stored as 1 or 0.
                final int _tmp_3 = value.isRemoved() ? 1 : 0;
                stmt.bindLong(10, _tmp_3);
                // mappedVersion is a nullable Integer and may be stored as NULL. syncState, below
                // it, is a primitive and is always bound as a number.
                if (value.getMappedVersion() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getMappedVersion());
                }
                // syncState goes to placeholder 12, the last one, matching its position in the
                // column list.
                stmt.bindLong(12, value.getSyncState());
            }
        };
        // Binding is identical to the replace adapter above; only the conflict clause in the SQL
        // differs.
        this.insertAdapter = new EntityInsertionAdapter<ManagerChecklistReview>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `managerChecklistReview` (`key`,`employeeKey`,`checklistKey`,`executionDate`,`employeeKeyDash`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ManagerChecklistReview value) {
                // Same position rules as above: key at 1 through syncState at 12.
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                if (value.getEmployeeKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEmployeeKey());
                }
                if (value.getChecklistKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getChecklistKey());
                }
                DateTimeFormats instance = DateTimeFormats.INSTANCE;
                String _tmp = DateTimeFormats.formatDateTime(value.getExecutionDate());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                if (value.getEmployeeKeyDash() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEmployeeKeyDash());
                }
                String _tmp_1 = DateTimeFormats.formatDateTime(value.getCreatedDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                String _tmp_2 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_2);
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
                final int _tmp_3 = value.isRemoved() ? 1 : 0;
                stmt.bindLong(10, _tmp_3);
                if (value.getMappedVersion() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getMappedVersion());
                }
                stmt.bindLong(12, value.getSyncState());
            }
        };
        // The only placeholder is the key of the row to remove.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ManagerChecklistReview>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `managerChecklistReview` WHERE `key` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ManagerChecklistReview value) {
                // A null key binds NULL, and key = NULL is never true in SQL, so an entity without
                // a key deletes nothing.
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
            }
        };
        // The SET list uses placeholders 1 to 12 in the same order as the inserts. Placeholder 13
        // is the key in the WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ManagerChecklistReview>(database) {
            @Override
            public String createQuery() {
                // The key is both set and matched, so this statement cannot change a row's
                // identity.
                return "UPDATE OR ABORT `managerChecklistReview` SET `key` = ?,`employeeKey` = ?,`checklistKey` = ?,`executionDate` = ?,`employeeKeyDash` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ManagerChecklistReview value) {
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                if (value.getEmployeeKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEmployeeKey());
                }
                if (value.getChecklistKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getChecklistKey());
                }
                DateTimeFormats instance = DateTimeFormats.INSTANCE;
                String _tmp = DateTimeFormats.formatDateTime(value.getExecutionDate());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                if (value.getEmployeeKeyDash() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEmployeeKeyDash());
                }
                String _tmp_1 = DateTimeFormats.formatDateTime(value.getCreatedDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                String _tmp_2 = DateTimeFormats.formatDateTime(value.getUpdatedDate());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_2);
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
                final int _tmp_3 = value.isRemoved() ? 1 : 0;
                stmt.bindLong(10, _tmp_3);
                if (value.getMappedVersion() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getMappedVersion());
                }
                stmt.bindLong(12, value.getSyncState());
                // Repeats the key for the WHERE clause. It must equal the value bound at 1 for the
                // update to find the row it rewrites.
                if (value.getKey() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getKey());
                }
            }
        };
        // Holds no entity binding; updateSyncState fills all three placeholders itself on each
        // use.
        this.syncStateUpdateAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The first placeholder is the new state and the second is the state to match.
                // This is the reverse of updateSyncState's parameter order, and that method binds
                // them to suit.
                String _query = "UPDATE managerChecklistReview set syncState = ? WHERE syncState = ? AND locationId = ?";
                return _query;
            }
        };
    }

    /**
     * Writes one review in its own transaction. Because the replace adapter is used, saving a
     * review whose key already exists overwrites every column of the stored row.
     */
    @Override
    public void insert(final ManagerChecklistReview value) {
        // Room check that rejects this blocking call when it is made from inside a coroutine-based
        // transaction. It sits before beginTransaction so misuse fails before any transaction
        // opens.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertReplaceAdapter.insert(value);
            // Reached only if the insert did not throw; without it, endTransaction rolls the write
            // back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes all values in one transaction. If any row throws, setTransactionSuccessful is skipped
     * and endTransaction rolls back every row already written. An empty list commits an empty
     * transaction.
     */
    @Override
    public void insertAll(final List<? extends ManagerChecklistReview> values) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertReplaceAdapter.insert(values);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the row whose key equals reviewKey, or null when none matches. A null reviewKey is
     * bound as NULL and so never matches. Only the first cursor row is read.
     */
    @Override
    public ManagerChecklistReview findByKey(final String reviewKey) {
        final String _sql = "SELECT * FROM managerChecklistReview WHERE `key` = ?";
        // Pooled query object sized for one argument. It must be released in the finally below so
        // the pool can hand it out again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (reviewKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, reviewKey);
        }
        database.assertNotSuspendingTransaction();
        // The read uses the same begin and end pairing as the writes. endTransaction in the outer
        // finally runs even when reading the cursor throws.
        database.beginTransaction();
        try {
            // false asks for the live cursor rather than an in-memory copy; that cursor is closed
            // in the inner finally.
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
                // Column positions are looked up by name once, before any row is read. A missing
                // column throws IllegalArgumentException rather than reading the wrong field.
                final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                final int _cursorIndexOfEmployeeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKey");
                final int _cursorIndexOfChecklistKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistKey");
                final int _cursorIndexOfExecutionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "executionDate");
                final int _cursorIndexOfEmployeeKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKeyDash");
                final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
                final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
                final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
                final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
                final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
                final ManagerChecklistReview _result;
                // moveToFirst is false on an empty result, which sends control to the null branch
                // below.
                if (_cursor.moveToFirst()) {
                    final String _tmpKey;
                    if (_cursor.isNull(_cursorIndexOfKey)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                    }
                    final String _tmpEmployeeKey;
                    if (_cursor.isNull(_cursorIndexOfEmployeeKey)) {
                        _tmpEmployeeKey = null;
                    } else {
                        _tmpEmployeeKey = _cursor.getString(_cursorIndexOfEmployeeKey);
                    }
                    final String _tmpChecklistKey;
                    if (_cursor.isNull(_cursorIndexOfChecklistKey)) {
                        _tmpChecklistKey = null;
                    } else {
                        _tmpChecklistKey = _cursor.getString(_cursorIndexOfChecklistKey);
                    }
                    final LocalDateTime _tmpExecutionDate;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfExecutionDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfExecutionDate);
                    }
                    // Stored text goes back through DateTimeFormats, the counterpart of
                    // formatDateTime in the adapters; both must agree on one format for dates to
                    // round-trip.
                    _tmpExecutionDate = DateTimeFormats.parseDateTime(_tmp);
                    final String _tmpEmployeeKeyDash;
                    if (_cursor.isNull(_cursorIndexOfEmployeeKeyDash)) {
                        _tmpEmployeeKeyDash = null;
                    } else {
                        _tmpEmployeeKeyDash = _cursor.getString(_cursorIndexOfEmployeeKeyDash);
                    }
                    // Only the first five columns go through the constructor; the remaining seven
                    // are applied by setters after the object exists.
                    _result = new ManagerChecklistReview(_tmpKey,_tmpEmployeeKey,_tmpChecklistKey,_tmpExecutionDate,_tmpEmployeeKeyDash);
                    final LocalDateTime _tmpCreatedDate;
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfCreatedDate);
                    }
                    _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_1);
                    _result.setCreatedDate(_tmpCreatedDate);
                    final LocalDateTime _tmpUpdatedDate;
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedDate);
                    }
                    _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_2);
                    _result.setUpdatedDate(_tmpUpdatedDate);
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
                    final boolean _tmpRemoved;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfRemoved);
                    // Any non-zero stored value reads as true; for example, 1 gives true and 0
                    // gives false.
                    _tmpRemoved = _tmp_3 != 0;
                    _result.setRemoved(_tmpRemoved);
                    final Integer _tmpMappedVersion;
                    if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
                        _tmpMappedVersion = null;
                    } else {
                        // NULL stays null rather than becoming 0, which keeps "no mapped version"
                        // distinct from version 0.
                        _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
                    }
                    _result.setMappedVersion(_tmpMappedVersion);
                    final int _tmpSyncState;
                    // Read without a null check because the entity holds syncState as a primitive
                    // int.
                    _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
                    _result.setSyncState(_tmpSyncState);
                } else {
                    _result = null;
                }
                // Marked successful only after the entity is fully built, so an exception while
                // reading reaches endTransaction without success.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor and the pooled query are released on every path, including the
                // empty-result path.
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Lists every review in the given sync state for one location, in the order SQLite returns
     * them. An empty list, never null, comes back when nothing matches. A null storeId matches
     * nothing, because locationId = NULL is never true.
     */
    @Override
    public List<ManagerChecklistReview> findBySyncState(final int syncState, final String storeId) {
        // Placeholder 1 is the sync state and placeholder 2 is the location.
        final String _sql = "SELECT * FROM managerChecklistReview WHERE syncState=? AND  locationId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // syncState is a plain int, so it is bound with bindLong and needs no null branch.
        _statement.bindLong(_argIndex, syncState);
        _argIndex = 2;
        if (storeId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, storeId);
        }
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
                final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                final int _cursorIndexOfEmployeeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKey");
                final int _cursorIndexOfChecklistKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistKey");
                final int _cursorIndexOfExecutionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "executionDate");
                final int _cursorIndexOfEmployeeKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKeyDash");
                final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
                final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
                final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
                final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
                final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
                // getCount sizes the list up front, and each moveToNext adds one entity; for
                // example, three matching rows give a list of three.
                final List<ManagerChecklistReview> _result = new ArrayList<ManagerChecklistReview>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ManagerChecklistReview _item;
                    final String _tmpKey;
                    if (_cursor.isNull(_cursorIndexOfKey)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                    }
                    final String _tmpEmployeeKey;
                    if (_cursor.isNull(_cursorIndexOfEmployeeKey)) {
                        _tmpEmployeeKey = null;
                    } else {
                        _tmpEmployeeKey = _cursor.getString(_cursorIndexOfEmployeeKey);
                    }
                    final String _tmpChecklistKey;
                    if (_cursor.isNull(_cursorIndexOfChecklistKey)) {
                        _tmpChecklistKey = null;
                    } else {
                        _tmpChecklistKey = _cursor.getString(_cursorIndexOfChecklistKey);
                    }
                    final LocalDateTime _tmpExecutionDate;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfExecutionDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfExecutionDate);
                    }
                    _tmpExecutionDate = DateTimeFormats.parseDateTime(_tmp);
                    final String _tmpEmployeeKeyDash;
                    if (_cursor.isNull(_cursorIndexOfEmployeeKeyDash)) {
                        _tmpEmployeeKeyDash = null;
                    } else {
                        _tmpEmployeeKeyDash = _cursor.getString(_cursorIndexOfEmployeeKeyDash);
                    }
                    // Built the same way as in findByKey: five constructor values first, then
                    // setters for the rest.
                    _item = new ManagerChecklistReview(_tmpKey,_tmpEmployeeKey,_tmpChecklistKey,_tmpExecutionDate,_tmpEmployeeKeyDash);
                    final LocalDateTime _tmpCreatedDate;
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfCreatedDate);
                    }
                    _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_1);
                    _item.setCreatedDate(_tmpCreatedDate);
                    final LocalDateTime _tmpUpdatedDate;
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedDate);
                    }
                    _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_2);
                    _item.setUpdatedDate(_tmpUpdatedDate);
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
                    final boolean _tmpRemoved;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfRemoved);
                    _tmpRemoved = _tmp_3 != 0;
                    _item.setRemoved(_tmpRemoved);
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
                // As in findByKey, success is marked only after every row has been mapped.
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

    /**
     * Returns LiveData of reviews for one checklist, on the calendar day of atDate, in one store.
     * The arguments are bound once here, so observing another day or store needs a new call; the
     * returned LiveData re-runs the same bound query whenever managerChecklistReview is written.
     */
    @Override
    public LiveData<List<ManagerChecklistReview>> observeByChecklistDateAndStore(final String checklistKey,
            final LocalDateTime atDate, final String storeId) {
        // Both sides go through SQLite's date(), so rows match by calendar day whatever the time
        // of day. For example, a stored 09:15 and an argument of 18:40 on the same day reduce to
        // the same day string; text date() cannot read becomes NULL and matches nothing.
        final String _sql = "SELECT * FROM managerChecklistReview WHERE checklistKey = ? AND date(`executionDate`) = date(?) AND locationId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (checklistKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, checklistKey);
        }
        _argIndex = 2;
        // atDate is formatted with the same DateTimeFormats as stored dates, so date() reads both
        // sides alike. If formatting yields null, date(?) is NULL and no row matches.
        String _tmp = DateTimeFormats.formatDateTime(atDate);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 3;
        if (storeId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, storeId);
        }
        // The table name tells Room's invalidation tracker which writes trigger a re-query. true
        // makes Room run the callable on its transaction executor. The query runs off the calling
        // thread when the LiveData is active.
        return database.getInvalidationTracker().createLiveData(new String[]{"managerChecklistReview"}, true, new Callable<List<ManagerChecklistReview>>() {
            @Override
            public List<ManagerChecklistReview> call() throws Exception {
                // Each run opens and commits its own transaction and closes its own cursor, but
                // keeps the bound statement for the next run.
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                    try {
                        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                        final int _cursorIndexOfEmployeeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKey");
                        final int _cursorIndexOfChecklistKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistKey");
                        final int _cursorIndexOfExecutionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "executionDate");
                        final int _cursorIndexOfEmployeeKeyDash = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeKeyDash");
                        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
                        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
                        final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
                        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
                        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
                        // A fresh list is built on every run, so observers receive a new list
                        // object after each table change.
                        final List<ManagerChecklistReview> _result = new ArrayList<ManagerChecklistReview>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final ManagerChecklistReview _item;
                            final String _tmpKey;
                            if (_cursor.isNull(_cursorIndexOfKey)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                            }
                            final String _tmpEmployeeKey;
                            if (_cursor.isNull(_cursorIndexOfEmployeeKey)) {
                                _tmpEmployeeKey = null;
                            } else {
                                _tmpEmployeeKey = _cursor.getString(_cursorIndexOfEmployeeKey);
                            }
                            final String _tmpChecklistKey;
                            if (_cursor.isNull(_cursorIndexOfChecklistKey)) {
                                _tmpChecklistKey = null;
                            } else {
                                _tmpChecklistKey = _cursor.getString(_cursorIndexOfChecklistKey);
                            }
                            final LocalDateTime _tmpExecutionDate;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfExecutionDate)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfExecutionDate);
                            }
                            _tmpExecutionDate = DateTimeFormats.parseDateTime(_tmp);
                            final String _tmpEmployeeKeyDash;
                            if (_cursor.isNull(_cursorIndexOfEmployeeKeyDash)) {
                                _tmpEmployeeKeyDash = null;
                            } else {
                                _tmpEmployeeKeyDash = _cursor.getString(_cursorIndexOfEmployeeKeyDash);
                            }
                            _item = new ManagerChecklistReview(_tmpKey,_tmpEmployeeKey,_tmpChecklistKey,_tmpExecutionDate,_tmpEmployeeKeyDash);
                            final LocalDateTime _tmpCreatedDate;
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfCreatedDate);
                            }
                            _tmpCreatedDate = DateTimeFormats.parseDateTime(_tmp_1);
                            _item.setCreatedDate(_tmpCreatedDate);
                            final LocalDateTime _tmpUpdatedDate;
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedDate);
                            }
                            _tmpUpdatedDate = DateTimeFormats.parseDateTime(_tmp_2);
                            _item.setUpdatedDate(_tmpUpdatedDate);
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
                            final boolean _tmpRemoved;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfRemoved);
                            _tmpRemoved = _tmp_3 != 0;
                            _item.setRemoved(_tmpRemoved);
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
                        // Committing here only ends the read; no rows were changed by this
                        // callable.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            // The query stays bound while the LiveData may re-run it, so it is released only here.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Moves every review of one store from prevSync to newSync in a single UPDATE. For example,
     * updateSyncState(0, 2, "S1") sets syncState to 2 on each S1 row now at 0, and rows in other
     * states or stores are untouched. A null storeId updates nothing.
     */
    @Override
    public void updateSyncState(final int prevSync, final int newSync, final String storeId) {
        database.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement. It must go back through release in the finally,
        // or it stays marked in use and later calls each compile a fresh statement.
        final SupportSQLiteStatement _stmt = syncStateUpdateAdapter.acquire();
        int _argIndex = 1;
        // newSync fills the SET placeholder and prevSync the WHERE placeholder, so the binding
        // order here is reversed relative to the method signature.
        _stmt.bindLong(_argIndex, newSync);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, prevSync);
        _argIndex = 3;
        if (storeId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, storeId);
        }
        database.beginTransaction();
        try {
            // The count of changed rows is discarded, so callers cannot tell whether any row
            // moved.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release runs on every path, including a failed update, so the statement is free for
            // the next call.
            syncStateUpdateAdapter.release(_stmt);
        }
    }

    /**
     * Reports no type converters, because the date columns are converted inline with
     * DateTimeFormats in every bind and read.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

  /**
   * Rewrites the stored row that has the same key, in one transaction. An item whose key is not
   * stored is ignored, not inserted.
   */
  @Override
  public void update(final ManagerChecklistReview item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds the item's fields, including the key a second time for the WHERE clause, then
      // runs the update once.
      updateAdapter.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Removes each listed review by key in one transaction, so a failure on any element rolls back
   * the deletes already made. An empty list deletes nothing.
   */
  @Override
  public void delete(final List<? extends ManagerChecklistReview> item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Runs the delete statement once per element, binding only that element's key each time.
      deleteAdapter.handleMultiple(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
