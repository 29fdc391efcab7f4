/*
 * Maps ChecklistScheduleMetaExec entities to and from the ChecklistScheduleMetaExec table using
 * Room's adapter and statement classes. The constructor builds four entity adapters and one
 * reusable UPDATE statement, all tied to the same database. Each entity write hands its entities
 * to one adapter, and the sync-state change binds the shared UPDATE by hand. Each read method
 * takes a pooled query, walks the cursor and rebuilds entities column by column. Dates are stored
 * as text from DateTimeFormats.formatDateTime and read back with DateTimeFormats.parseDateTime,
 * and the removed flag is stored as an integer. Every insert, update, delete and query method runs
 * in its own transaction, opened after Room's suspending-transaction check and ended in a finally
 * block.
 */
package checklist.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.checklist.sync.DateTimeFormats;
import com.bridabex.checklist.persistence.database.entity.ChecklistScheduleMetaExec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.LocalDateTime;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Concrete implementation of the abstract ChecklistScheduleMetaExecDao. All fields are final and
 * assigned once in the constructor, so an instance carries no per-call state beyond what the
 * adapters and pooled statements manage themselves.
 */
public final class ChecklistScheduleMetaExecDao2 extends ChecklistScheduleMetaExecDao {
    /**
     * Used to open and end every transaction, and passed to each adapter and pooled query, so all
     * statements of this DAO run against this one database.
     */
    private final RoomDatabase database;

    /**
     * Writes full rows with INSERT OR REPLACE, so an entity whose key is already stored replaces
     * that row. Both insert and insertAll go through this adapter.
     */
    private final EntityInsertionAdapter<ChecklistScheduleMetaExec> insertOrReplaceAdapter;

    /**
     * Writes the same thirteen columns with INSERT OR ABORT, so a duplicate key makes the
     * statement fail instead of replacing the stored row.
     */
    private final EntityInsertionAdapter<ChecklistScheduleMetaExec> insertAdapter;

    /**
     * Deletes by primary key alone; no other entity field is read when deleting.
     */
    private final EntityDeletionOrUpdateAdapter<ChecklistScheduleMetaExec> deleteAdapter;

    /**
     * Rewrites every column of the row whose current key equals the entity's key, binding fourteen
     * parameters in total.
     */
    private final EntityDeletionOrUpdateAdapter<ChecklistScheduleMetaExec> updateAdapter;

    /**
     * A single compiled UPDATE that moves the rows of one location from one sync state to another.
     * Every acquire must be matched by a release so the compiled statement can be handed out
     * again.
     */
    private final SharedSQLiteStatement updateSyncStateStatement;

    /**
     * Creates the DAO backed by the given database.
     *
     * @param db The database.
     */
    public ChecklistScheduleMetaExecDao2(RoomDatabase db) {
        // No SQL runs here; the adapters only hold their query text and binding code until a write
        // method uses them.
        this.database = db;

        // Bind positions 1 to 13 follow the column list in createQuery exactly. Moving a column in
        // one place but not the other would store values in the wrong columns without any error.
        this.insertOrReplaceAdapter = new EntityInsertionAdapter<ChecklistScheduleMetaExec>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, ChecklistScheduleMetaExec instance) {
                // Nullable strings bind NULL explicitly because bindString does not accept a null
                // value.
                if (instance.getKey() == null)
                    statement.bindNull(1);
                else
                    statement.bindString(1, instance.getKey());

                // Each date field is stored as the text returned by
                // DateTimeFormats.formatDateTime, and a null result stores NULL. The same
                // formatStr variable is reused for endDate, createdDate and updatedDate below.
                var formatStr = DateTimeFormats.formatDateTime(instance.getStartDate());
                if (formatStr == null)
                    statement.bindNull(2);
                else
                    statement.bindString(2, formatStr);

                if (instance.getChecklistScheduleKey() == null)
                    statement.bindNull(3);
                else
                    statement.bindString(3, instance.getChecklistScheduleKey());

                formatStr = DateTimeFormats.formatDateTime(instance.getEndDate());
                if (formatStr == null)
                    statement.bindNull(4);
                else
                    statement.bindString(4, formatStr);

                if (instance.getChecklistMetaExecKey() == null)
                    statement.bindNull(5);
                else
                    statement.bindString(5, instance.getChecklistMetaExecKey());

                if (instance.getCronExpression() == null)
                    statement.bindNull(6);
                else
                    statement.bindString(6, instance.getCronExpression());

                formatStr = DateTimeFormats.formatDateTime(instance.getCreatedDate());
                if (formatStr == null)
                    statement.bindNull(7);
                else
                    statement.bindString(7, formatStr);

                formatStr = DateTimeFormats.formatDateTime(instance.getUpdatedDate());
                if (formatStr == null)
                    statement.bindNull(8);
                else
                    statement.bindString(8, formatStr);

                if (instance.getCreatedBy() == null)
                    statement.bindNull(9);
                else
                    statement.bindString(9, instance.getCreatedBy());

                if (instance.getLocationId() == null)
                    statement.bindNull(10);
                else
                    statement.bindString(10, instance.getLocationId());

                // The boolean is stored as an integer, 1 for true and 0 for false, which matches
                // the != 0 test the read methods apply.
                statement.bindLong(11, instance.isRemoved() ? 1 : 0);


                // mappedVersion is nullable, so a missing version is stored as NULL rather than
                // collapsed to 0, and the readers restore it as a null Integer.
                if (instance.getMappedVersion() == null)
                    statement.bindNull(12);
                else
                    statement.bindLong(12, instance.getMappedVersion());

                // syncState, like isRemoved, is bound without a null check, and the queries read
                // it back with getInt into a primitive int.
                statement.bindLong(13, instance.getSyncState());


            }

            @Override
            public String createQuery() {
                // OR REPLACE removes a row with a conflicting key before inserting. Inserting key
                // K twice with different dates therefore leaves one row, holding the second set of
                // dates.
                return "INSERT OR REPLACE INTO `ChecklistScheduleMetaExec` (`key`,`startDate`,`checklistScheduleKey`,`endDate`,`checklistMetaExecKey`,`cronExpression`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };

        // Binding here is the same as in insertOrReplaceAdapter, and only the conflict clause in
        // createQuery differs. Any change to the column set has to be made in both adapters and in
        // the update adapter.
        this.insertAdapter = new EntityInsertionAdapter<ChecklistScheduleMetaExec>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, ChecklistScheduleMetaExec instance) {
                if (instance.getKey() == null)
                    statement.bindNull(1);
                else
                    statement.bindString(1, instance.getKey());

                var formatStr = DateTimeFormats.formatDateTime(instance.getStartDate());
                if (formatStr == null)
                    statement.bindNull(2);
                else
                    statement.bindString(2, formatStr);

                if (instance.getChecklistScheduleKey() == null)
                    statement.bindNull(3);
                else
                    statement.bindString(3, instance.getChecklistScheduleKey());

                formatStr = DateTimeFormats.formatDateTime(instance.getEndDate());
                if (formatStr == null)
                    statement.bindNull(4);
                else
                    statement.bindString(4, formatStr);

                if (instance.getChecklistMetaExecKey() == null)
                    statement.bindNull(5);
                else
                    statement.bindString(5, instance.getChecklistMetaExecKey());

                if (instance.getCronExpression() == null)
                    statement.bindNull(6);
                else
                    statement.bindString(6, instance.getCronExpression());

                formatStr = DateTimeFormats.formatDateTime(instance.getCreatedDate());
                if (formatStr == null)
                    statement.bindNull(7);
                else
                    statement.bindString(7, formatStr);

                formatStr = DateTimeFormats.formatDateTime(instance.getUpdatedDate());
                if (formatStr == null)
                    statement.bindNull(8);
                else
                    statement.bindString(8, formatStr);

                if (instance.getCreatedBy() == null)
                    statement.bindNull(9);
                else
                    statement.bindString(9, instance.getCreatedBy());

                if (instance.getLocationId() == null)
                    statement.bindNull(10);
                else
                    statement.bindString(10, instance.getLocationId());

                statement.bindLong(11, instance.isRemoved() ? 1 : 0);


                if (instance.getMappedVersion() == null)
                    statement.bindNull(12);
                else
                    statement.bindLong(12, instance.getMappedVersion());

                statement.bindLong(13, instance.getSyncState());


            }

            @Override
            public String createQuery() {
                // OR ABORT turns a key conflict into an error for this statement and leaves the
                // stored row unchanged.
                return "INSERT OR ABORT INTO `ChecklistScheduleMetaExec` (`key`,`startDate`,`checklistScheduleKey`,`endDate`,`checklistMetaExecKey`,`cronExpression`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };

        // Only the key is bound, so two entity objects with the same key delete the same row
        // whatever their other fields hold.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ChecklistScheduleMetaExec>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, ChecklistScheduleMetaExec instance) {
                if (instance.getKey() == null)
                    statement.bindNull(1);
                else
                    statement.bindString(1, instance.getKey());
            }

            @Override
            public String createQuery() {
                // A NULL key never compares equal in SQL, so an entity with a null key deletes
                // nothing.
                return "DELETE FROM `ChecklistScheduleMetaExec` WHERE `key` = ?";
            }
        };

        // Parameters 1 to 13 fill the SET list in the same order the insert adapters use;
        // parameter 14 selects the row.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ChecklistScheduleMetaExec>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, ChecklistScheduleMetaExec instance) {
                if (instance.getKey() == null)
                    statement.bindNull(1);
                else
                    statement.bindString(1, instance.getKey());

                var formatStr = DateTimeFormats.formatDateTime(instance.getStartDate());
                if (formatStr == null)
                    statement.bindNull(2);
                else
                    statement.bindString(2, formatStr);

                if (instance.getChecklistScheduleKey() == null)
                    statement.bindNull(3);
                else
                    statement.bindString(3, instance.getChecklistScheduleKey());

                formatStr = DateTimeFormats.formatDateTime(instance.getEndDate());
                if (formatStr == null)
                    statement.bindNull(4);
                else
                    statement.bindString(4, formatStr);

                if (instance.getChecklistMetaExecKey() == null)
                    statement.bindNull(5);
                else
                    statement.bindString(5, instance.getChecklistMetaExecKey());

                if (instance.getCronExpression() == null)
                    statement.bindNull(6);
                else
                    statement.bindString(6, instance.getCronExpression());

                formatStr = DateTimeFormats.formatDateTime(instance.getCreatedDate());
                if (formatStr == null)
                    statement.bindNull(7);
                else
                    statement.bindString(7, formatStr);

                formatStr = DateTimeFormats.formatDateTime(instance.getUpdatedDate());
                if (formatStr == null)
                    statement.bindNull(8);
                else
                    statement.bindString(8, formatStr);

                if (instance.getCreatedBy() == null)
                    statement.bindNull(9);
                else
                    statement.bindString(9, instance.getCreatedBy());

                if (instance.getLocationId() == null)
                    statement.bindNull(10);
                else
                    statement.bindString(10, instance.getLocationId());

                statement.bindLong(11, instance.isRemoved() ? 1 : 0);


                if (instance.getMappedVersion() == null)
                    statement.bindNull(12);
                else
                    statement.bindLong(12, instance.getMappedVersion());

                statement.bindLong(13, instance.getSyncState());


                // The key is bound a second time for the WHERE clause. Because the same value also
                // goes into SET key, an update never renames a row, and a null key matches no row.
                if (instance.getKey() == null)
                    statement.bindNull(14);
                else
                    statement.bindString(14, instance.getKey());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation an error. A key that is not stored is not
                // an error; the statement simply changes nothing.
                return "UPDATE OR ABORT `ChecklistScheduleMetaExec` SET `key` = ?,`startDate` = ?,`checklistScheduleKey` = ?,`endDate` = ?,`checklistMetaExecKey` = ?,`cronExpression` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
            }
        };

        // Unlike the adapters, this statement is bound by hand in updateSyncState, so its three
        // placeholders and that binding code must change together.
        this.updateSyncStateStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // The placeholder order is new state, then current state, then location, which
                // reverses the first two arguments of updateSyncState. The lowercase syncstate
                // still names the syncState column because SQLite identifiers are
                // case-insensitive.
                return "UPDATE ChecklistScheduleMetaExec set syncstate=? WHERE syncstate=? AND locationId = ?";
            }
        };
    }

    /** Type converters this DAO requires; there are none. */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /** {@inheritDoc} */
    @Override
    public void insert(final ChecklistScheduleMetaExec instance) {
        // Room check that throws if this blocking call is made from inside a suspending
        // transaction on this database.
        this.database.assertNotSuspendingTransaction();
        // The insert commits only after setTransactionSuccessful has run. If the adapter throws,
        // endTransaction in the finally block rolls the insert back.
        this.database.beginTransaction();
        try {
            // Uses the replace adapter, not the OR ABORT one, so an existing key is overwritten
            // rather than rejected.
            this.insertOrReplaceAdapter.insert(instance);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void insertAll(final List<? extends ChecklistScheduleMetaExec> instances) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure on any element also rolls
            // back the elements already written. An empty list commits without changing anything.
            this.insertOrReplaceAdapter.insert(instances);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void update(final ChecklistScheduleMetaExec instance) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle runs the UPDATE for this one entity and discards the affected-row count, so
            // updating a key that is not stored passes silently.
            this.updateAdapter.handle(instance);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void updateSyncState(final int currentSyncState, final int newSyncState, String locId) {
        this.database.assertNotSuspendingTransaction();
        // Borrows the shared compiled UPDATE. The finally block below returns it even when the
        // update throws, so the next caller can reuse it.
        final var stmt = this.updateSyncStateStatement.acquire();
        // Worked example: updateSyncState(0, 2, L) binds 2, 0 and L, which runs set syncstate=2
        // WHERE syncstate=0 AND locationId=L. Every row of location L in state 0 moves to state 2,
        // and rows in other states or locations are left alone.
        stmt.bindLong(1, newSyncState);
        stmt.bindLong(2, currentSyncState);

        // A null locId binds NULL, and locationId = NULL is never true in SQL, so no row is
        // updated in that case.
        if (locId == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, locId);
        }

        // Binding happens before the transaction opens, and only executeUpdateDelete runs inside
        // it. The row count it returns is dropped.
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released in the same finally block as endTransaction, so the statement goes back to
            // the shared slot whether the update committed or failed.
            this.updateSyncStateStatement.release(stmt);
        }
    }

    /** {@inheritDoc} */
    @Override
    public List<ChecklistScheduleMetaExec> getAllByLocation(final String locationId) {
        // Returns every stored row of the location, including rows flagged as removed, because the
        // query filters on locationId alone. There is no ORDER BY, so the rows come back in
        // whatever order SQLite produces.
        final var _sql = "SELECT * FROM ChecklistScheduleMetaExec WHERE locationId = ?";
        // Takes a pooled query object with room for one argument. The inner finally block releases
        // it back to the pool.
        final var _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (locationId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, locationId);
        }
        // The read also runs inside a transaction, and the transaction is marked successful only
        // after every row has been copied out of the cursor.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The cursor is read directly rather than copied, and no cancellation signal is
            // passed, so the query cannot be cancelled once started.
            final var _cursor = DBUtil.query(this.database, _statement, false, null);
            try {
                // Each column is looked up by name once, before the loop. getColumnIndexOrThrow
                // throws if any of the thirteen columns is absent, so a renamed column fails here
                // instead of being misread.
                final var _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                final var _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                final var _cursorIndexOfChecklistScheduleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistScheduleKey");
                final var _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                final var _cursorIndexOfChecklistMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistMetaExecKey");
                final var _cursorIndexOfCronExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "cronExpression");
                final var _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                final var _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
                final var _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                final var _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
                final var _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
                final var _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
                final var _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
                // The list is sized from getCount so it does not need to regrow. An empty result
                // gives an empty list, not null.
                final List<ChecklistScheduleMetaExec> _result = new ArrayList<ChecklistScheduleMetaExec>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ChecklistScheduleMetaExec _item;
                    final String _tmpKey;
                    if (_cursor.isNull(_cursorIndexOfKey)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                    }
                    // A NULL date column passes a null string to parseDateTime. Otherwise the
                    // stored text must be in a form parseDateTime accepts.
                    var formatStr = _cursor.isNull(_cursorIndexOfStartDate) ? null : _cursor.getString(_cursorIndexOfStartDate);
                    final LocalDateTime _tmpStartDate;
                    _tmpStartDate = DateTimeFormats.parseDateTime(formatStr);
                    final String _tmpChecklistScheduleKey;
                    if (_cursor.isNull(_cursorIndexOfChecklistScheduleKey)) {
                        _tmpChecklistScheduleKey = null;
                    } else {
                        _tmpChecklistScheduleKey = _cursor.getString(_cursorIndexOfChecklistScheduleKey);
                    }
                    formatStr = _cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getString(_cursorIndexOfEndDate);
                    final LocalDateTime _tmpEndDate;
                    _tmpEndDate = DateTimeFormats.parseDateTime(formatStr);
                    final String _tmpChecklistMetaExecKey;
                    if (_cursor.isNull(_cursorIndexOfChecklistMetaExecKey)) {
                        _tmpChecklistMetaExecKey = null;
                    } else {
                        _tmpChecklistMetaExecKey = _cursor.getString(_cursorIndexOfChecklistMetaExecKey);
                    }
                    final String _tmpCronExpression;
                    if (_cursor.isNull(_cursorIndexOfCronExpression)) {
                        _tmpCronExpression = null;
                    } else {
                        _tmpCronExpression = _cursor.getString(_cursorIndexOfCronExpression);
                    }
                    // The entity is built from its six constructor values first; the remaining
                    // seven columns are applied through setters below.
                    _item = new ChecklistScheduleMetaExec(_tmpKey,_tmpStartDate,_tmpChecklistScheduleKey,_tmpEndDate,_tmpChecklistMetaExecKey,_tmpCronExpression);

                    formatStr = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getString(_cursorIndexOfCreatedDate);
                    final LocalDateTime _tmpCreatedDate;
                    _tmpCreatedDate = DateTimeFormats.parseDateTime(formatStr);
                    _item.setCreatedDate(_tmpCreatedDate);

                    formatStr = _cursor.isNull(_cursorIndexOfUpdatedDate) ? null : _cursor.getString(_cursorIndexOfUpdatedDate);
                    final LocalDateTime _tmpUpdatedDate;
                    _tmpUpdatedDate = DateTimeFormats.parseDateTime(formatStr);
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
                    final boolean _tmpIsRemoved;
                    // Any nonzero stored integer reads back as removed, so a row written with 1 by
                    // the adapters returns true.
                    _tmpIsRemoved = _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
                    _item.setRemoved(_tmpIsRemoved);
                    final Integer _tmpMappedVersion;
                    // A stored NULL stays a null Integer here instead of becoming 0.
                    if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
                        _tmpMappedVersion = null;
                    } else {
                        _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
                    }
                    _item.setMappedVersion(_tmpMappedVersion);
                    final int _tmpSyncState;
                    // syncState has no null check and is read straight into an int.
                    _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
                    _item.setSyncState(_tmpSyncState);
                    _result.add(_item);
                }
                // Marked successful only after every row has been converted. An exception during
                // conversion skips this line, and endTransaction then rolls the transaction back.
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed and the pooled query released before the outer finally ends
                // the transaction, so both are freed on success and on failure.
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    /** {@inheritDoc} */
    @Override
    public List<ChecklistScheduleMetaExec> findBySyncState(final int syncState, String locId) {
        // Uses the same row mapping as getAllByLocation, narrowed to one sync state within one
        // location. As there, removed rows are included and no order is imposed.
        final var _sql = "SELECT * FROM ChecklistScheduleMetaExec WHERE syncState=? AND locationId = ?";
        final var _statement = RoomSQLiteQuery.acquire(_sql, 2);
        var _argIndex = 1;
        // Argument 1 is the sync state and argument 2 the location, matching the placeholder order
        // in the SQL. A null locId binds NULL and matches no row.
        _statement.bindLong(_argIndex, syncState);
        _argIndex = 2;
        if (locId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, locId);
        }
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final var _cursor = DBUtil.query(this.database, _statement, false, null);
            try {
                final var _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                final var _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                final var _cursorIndexOfChecklistScheduleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistScheduleKey");
                final var _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                final var _cursorIndexOfChecklistMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistMetaExecKey");
                final var _cursorIndexOfCronExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "cronExpression");
                final var _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                final var _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
                final var _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                final var _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
                final var _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
                final var _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
                final var _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
                final List<ChecklistScheduleMetaExec> _result = new ArrayList<ChecklistScheduleMetaExec>(_cursor.getCount());
                // This block mirrors getAllByLocation column for column. A new column has to be
                // added to each mapping loop as well as to the adapters.
                while (_cursor.moveToNext()) {
                    final ChecklistScheduleMetaExec _item;
                    final String _tmpKey;
                    if (_cursor.isNull(_cursorIndexOfKey)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                    }
                    var formatStr = _cursor.isNull(_cursorIndexOfStartDate) ? null : _cursor.getString(_cursorIndexOfStartDate);
                    final LocalDateTime _tmpStartDate;
                    _tmpStartDate = DateTimeFormats.parseDateTime(formatStr);
                    final String _tmpChecklistScheduleKey;
                    if (_cursor.isNull(_cursorIndexOfChecklistScheduleKey)) {
                        _tmpChecklistScheduleKey = null;
                    } else {
                        _tmpChecklistScheduleKey = _cursor.getString(_cursorIndexOfChecklistScheduleKey);
                    }

                    formatStr = _cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getString(_cursorIndexOfEndDate);
                    final LocalDateTime _tmpEndDate;
                    _tmpEndDate = DateTimeFormats.parseDateTime(formatStr);
                    final String _tmpChecklistMetaExecKey;
                    if (_cursor.isNull(_cursorIndexOfChecklistMetaExecKey)) {
                        _tmpChecklistMetaExecKey = null;
                    } else {
                        _tmpChecklistMetaExecKey = _cursor.getString(_cursorIndexOfChecklistMetaExecKey);
                    }
                    final String _tmpCronExpression;
                    if (_cursor.isNull(_cursorIndexOfCronExpression)) {
                        _tmpCronExpression = null;
                    } else {
                        _tmpCronExpression = _cursor.getString(_cursorIndexOfCronExpression);
                    }
                    _item = new ChecklistScheduleMetaExec(_tmpKey,_tmpStartDate,_tmpChecklistScheduleKey,_tmpEndDate,_tmpChecklistMetaExecKey,_tmpCronExpression);

                    formatStr = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getString(_cursorIndexOfCreatedDate);
                    final LocalDateTime _tmpCreatedDate;
                    _tmpCreatedDate = DateTimeFormats.parseDateTime(formatStr);
                    _item.setCreatedDate(_tmpCreatedDate);

                    formatStr = _cursor.isNull(_cursorIndexOfUpdatedDate) ? null : _cursor.getString(_cursorIndexOfUpdatedDate);
                    final LocalDateTime _tmpUpdatedDate;
                    _tmpUpdatedDate = DateTimeFormats.parseDateTime(formatStr);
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
                    final boolean _tmpIsRemoved;
                    _tmpIsRemoved = _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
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

    /**
     * Looks up a row by its checklistMetaExecKey column within one location, not by the
     * primary-key column named key, even though the parameter is called key.
     */
    @Override
    public ChecklistScheduleMetaExec findByKey(String key, String locId) {
        final String _sql = "SELECT * FROM ChecklistScheduleMetaExec WHERE `checklistMetaExecKey`=? AND locationId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // The key argument fills the checklistMetaExecKey placeholder and locId fills the
        // locationId placeholder. If either is null it binds NULL and nothing matches.
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }

        _argIndex = 2;
        if (locId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, locId);
        }

        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Uses the same cursor handling as the list readers, but the result is a single entity
            // or null.
            final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
            try {
                final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                final int _cursorIndexOfChecklistScheduleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistScheduleKey");
                final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                final int _cursorIndexOfChecklistMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistMetaExecKey");
                final int _cursorIndexOfCronExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "cronExpression");
                final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
                final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
                final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
                final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
                final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
                final ChecklistScheduleMetaExec _result;
                // Only the first row is converted. With no ORDER BY, which row comes first is not
                // defined when several rows share the same checklistMetaExecKey and location.
                if (_cursor.moveToFirst()) {
                    final String _tmpKey;
                    if (_cursor.isNull(_cursorIndexOfKey)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                    }
                    var formatStr = _cursor.isNull(_cursorIndexOfStartDate) ? null : _cursor.getString(_cursorIndexOfStartDate);
                    final LocalDateTime _tmpStartDate;
                    _tmpStartDate = DateTimeFormats.parseDateTime(formatStr);
                    final String _tmpChecklistScheduleKey;
                    if (_cursor.isNull(_cursorIndexOfChecklistScheduleKey)) {
                        _tmpChecklistScheduleKey = null;
                    } else {
                        _tmpChecklistScheduleKey = _cursor.getString(_cursorIndexOfChecklistScheduleKey);
                    }
                    formatStr = _cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getString(_cursorIndexOfEndDate);
                    final LocalDateTime _tmpEndDate;
                    _tmpEndDate = DateTimeFormats.parseDateTime(formatStr);
                    final String _tmpChecklistMetaExecKey;
                    if (_cursor.isNull(_cursorIndexOfChecklistMetaExecKey)) {
                        _tmpChecklistMetaExecKey = null;
                    } else {
                        _tmpChecklistMetaExecKey = _cursor.getString(_cursorIndexOfChecklistMetaExecKey);
                    }
                    final String _tmpCronExpression;
                    if (_cursor.isNull(_cursorIndexOfCronExpression)) {
                        _tmpCronExpression = null;
                    } else {
                        _tmpCronExpression = _cursor.getString(_cursorIndexOfCronExpression);
                    }
                    // Built the same way as in the list readers: six constructor values, then
                    // setters for the remaining columns.
                    _result = new ChecklistScheduleMetaExec(_tmpKey, _tmpStartDate, _tmpChecklistScheduleKey, _tmpEndDate, _tmpChecklistMetaExecKey, _tmpCronExpression);

                    formatStr = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getString(_cursorIndexOfCreatedDate);
                    final LocalDateTime _tmpCreatedDate;
                    _tmpCreatedDate = DateTimeFormats.parseDateTime(formatStr);
                    _result.setCreatedDate(_tmpCreatedDate);

                    formatStr = _cursor.isNull(_cursorIndexOfUpdatedDate) ? null : _cursor.getString(_cursorIndexOfUpdatedDate);
                    final LocalDateTime _tmpUpdatedDate;
                    _tmpUpdatedDate = DateTimeFormats.parseDateTime(formatStr);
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
                    final boolean _tmpIsRemoved;
                    _tmpIsRemoved = _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
                    _result.setRemoved(_tmpIsRemoved);
                    final Integer _tmpMappedVersion;
                    if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
                        _tmpMappedVersion = null;
                    } else {
                        _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
                    }
                    _result.setMappedVersion(_tmpMappedVersion);

                    final int _tmpSyncState;
                    _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
                    _result.setSyncState(_tmpSyncState);
                } else {
                    // No matching row gives null rather than an exception, so callers have to
                    // check the result.
                    _result = null;
                }
                // The transaction is marked successful on both the found and the not-found paths.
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

    /** {@inheritDoc} */
    @Override
    public List<ChecklistScheduleMetaExec> getByDate(String locId, LocalDateTime date) {
        // For each checklistScheduleKey in the location, the inner query picks the greatest
        // updatedDate that is not later than the cutoff. The outer join returns the full rows with
        // that key and date, drops removed ones and sorts by createdDate, newest first. Example:
        // if a schedule has versions updated at T1 < T2 <= cutoff and T2 is removed, nothing is
        // returned for that schedule, because isRemoved is tested only after the latest version is
        // chosen. Two rows with the same key and the same maximal updatedDate are both returned.
        final String _sql = "SELECT metaExec.* FROM ChecklistScheduleMetaExec metaExec"
                + "                    INNER JOIN (SELECT ChecklistScheduleKey ID, Max(UpdatedDate) as maxDate"
                + "                                FROM ChecklistScheduleMetaExec"
                + "                                WHERE LocationId = ?  and UpdatedDate <= DateTime(?)"
                + "                                GROUP by ChecklistScheduleKey) groupedMetaExec"
                + "                    ON metaExec.ChecklistScheduleKey = groupedMetaExec.ID"
                + "                    AND metaExec.UpdatedDate = groupedMetaExec.maxDate "
                + "                    AND metaExec.isRemoved = 0"
                + "                    ORDER BY metaExec.createdDate DESC";
        // Two arguments: the location first, then the cutoff date.
        final var _statement = RoomSQLiteQuery.acquire(_sql, 2);
        var _argIndex = 1;
        if (locId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, locId);
        }

        _argIndex = 2;
        // The cutoff is formatted here and then passed through SQLite's DateTime(), and the
        // comparison with updatedDate is a text comparison. It therefore relies on the stored text
        // and DateTime's output sorting alike. A null date, or text that DateTime cannot parse,
        // makes DateTime return NULL, and then no row qualifies.
        var formatStr = DateTimeFormats.formatDateTime(date);
        if (formatStr == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, formatStr);
        }

        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final var _cursor = DBUtil.query(this.database, _statement, false, null);
            try {
                final var _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                final var _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                final var _cursorIndexOfChecklistScheduleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistScheduleKey");
                final var _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                final var _cursorIndexOfChecklistMetaExecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "checklistMetaExecKey");
                final var _cursorIndexOfCronExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "cronExpression");
                final var _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                final var _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
                final var _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                final var _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
                final var _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
                final var _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
                final var _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
                final List<ChecklistScheduleMetaExec> _result = new ArrayList<ChecklistScheduleMetaExec>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ChecklistScheduleMetaExec _item;
                    final String _tmpKey;
                    if (_cursor.isNull(_cursorIndexOfKey)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                    }
                    // This reuses the formatStr variable that held the cutoff text. That is
                    // harmless because the query was already bound before the cursor opened.
                    formatStr = _cursor.isNull(_cursorIndexOfStartDate) ? null : _cursor.getString(_cursorIndexOfStartDate);
                    final LocalDateTime _tmpStartDate;
                    _tmpStartDate = DateTimeFormats.parseDateTime(formatStr);
                    final String _tmpChecklistScheduleKey;
                    if (_cursor.isNull(_cursorIndexOfChecklistScheduleKey)) {
                        _tmpChecklistScheduleKey = null;
                    } else {
                        _tmpChecklistScheduleKey = _cursor.getString(_cursorIndexOfChecklistScheduleKey);
                    }
                    formatStr = _cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getString(_cursorIndexOfEndDate);
                    final LocalDateTime _tmpEndDate;
                    _tmpEndDate = DateTimeFormats.parseDateTime(formatStr);
                    final String _tmpChecklistMetaExecKey;
                    if (_cursor.isNull(_cursorIndexOfChecklistMetaExecKey)) {
                        _tmpChecklistMetaExecKey = null;
                    } else {
                        _tmpChecklistMetaExecKey = _cursor.getString(_cursorIndexOfChecklistMetaExecKey);
                    }
                    final String _tmpCronExpression;
                    if (_cursor.isNull(_cursorIndexOfCronExpression)) {
                        _tmpCronExpression = null;
                    } else {
                        _tmpCronExpression = _cursor.getString(_cursorIndexOfCronExpression);
                    }
                    _item = new ChecklistScheduleMetaExec(_tmpKey, _tmpStartDate, _tmpChecklistScheduleKey, _tmpEndDate, _tmpChecklistMetaExecKey, _tmpCronExpression);

                    formatStr = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getString(_cursorIndexOfCreatedDate);
                    final LocalDateTime _tmpCreatedDate;
                    _tmpCreatedDate = DateTimeFormats.parseDateTime(formatStr);
                    _item.setCreatedDate(_tmpCreatedDate);
                    formatStr = _cursor.isNull(_cursorIndexOfUpdatedDate) ? null : _cursor.getString(_cursorIndexOfUpdatedDate);
                    final LocalDateTime _tmpUpdatedDate;
                    _tmpUpdatedDate = DateTimeFormats.parseDateTime(formatStr);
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
                    final boolean _tmpIsRemoved;
                    _tmpIsRemoved = _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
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
                // The loop appends rows in cursor order, so the result keeps the createdDate DESC
                // order from the SQL.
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

  /**
   * Deletes each entity by key in one transaction. handleMultiple runs the delete once per element
   * and its row count is discarded, so keys that are not stored are ignored.
   */
  @Override
  public void delete(final List<? extends ChecklistScheduleMetaExec> item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deleteAdapter.handleMultiple(item);
      // If any element fails, this line is skipped and endTransaction rolls back the deletions
      // already made.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
