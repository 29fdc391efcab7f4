/*
 * Maps rows of the `Sessions` table to and from Session objects using Room statement adapters and
 * hand-written cursor reads. The constructor builds four adapters. Each pairs a fixed SQL string
 * with a bind method that fills the `?` placeholders by position from the Session getters. The
 * write methods pass entities to one of these adapters, either inside an explicit begin/commit/end
 * transaction or through DaoSupport.write. The read methods acquire a pooled RoomSQLiteQuery, run
 * it through DBUtil.query and rebuild each row column by column, then close the cursor and release
 * the query in a finally block. Times and timestamps are stored as strings via DateTimeFormats,
 * booleans as 1/0 integers, and null wrapper values as SQL NULL.
 */
package checklist.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.checklist.sync.DateTimeFormats;

import com.bridabex.checklist.persistence.database.entity.NomeSyncEntity;
import com.bridabex.checklist.persistence.database.entity.Session;
import com.bridabex.goops.database.DaoSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.LocalTime;

public final class SessionDaoImpl extends SessionDao {
    /**
     * Database handle shared by every adapter and query in this class; adapters compile their
     * statements against it.
     */
    private final RoomDatabase __db;
    /**
     * INSERT OR REPLACE adapter, used by insertAll and insert, so a row that conflicts on a unique
     * column is replaced instead of raising an error.
     */
    private final EntityInsertionAdapter<Session> __insertAdapter;
    /**
     * Same bindings as the replace adapter, but with ABORT conflict handling: a conflicting row
     * makes the statement fail and undoes that statement's changes.
     */
    private final EntityInsertionAdapter<Session> __insertOrAbortAdapter;
    /**
     * Binds only the key, so a delete matches rows by key alone, whatever the other fields of the
     * passed Session hold.
     */
    private final EntityDeletionOrUpdateAdapter<Session> __deleteAdapter;
    /**
     * Rewrites every column of the row whose key equals the entity's key; binds 13 SET values plus
     * one WHERE value.
     */
    private final EntityDeletionOrUpdateAdapter<Session> __updateAdapter;

    public SessionDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Bind positions 1 to 13 must follow the column order in createQuery below; adding or
        // moving a column means changing both in step.
        this.__insertAdapter = new EntityInsertionAdapter<Session>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Session session) {
                if (session.getKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, session.getKey());
                }
                if (session.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, session.getName());
                }
                // Nullable Boolean stored as three states: TRUE becomes 1, FALSE becomes 0, and
                // null stays null so the column receives SQL NULL rather than a default.
                Integer enabledValue = session.isEnabled() == null ? null : Integer.valueOf(session.isEnabled().booleanValue() ? 1 : 0);
                if (enabledValue == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, enabledValue.intValue());
                }
                // Whatever string DateTimeFormats returns for the LocalTime is stored; a null
                // result is written as SQL NULL.
                String startTime = DateTimeFormats.formatLocalTime(session.getStartTime());
                if (startTime == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, startTime);
                }
                String endTime = DateTimeFormats.formatLocalTime(session.getEndTime());
                if (endTime == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, endTime);
                }
                if (session.getColor() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, session.getColor());
                }
                if (session.getDisplayOrder() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    // displayOrder is a nullable Integer here, so an absent order is stored as
                    // NULL rather than 0.
                    supportSQLiteStatement.bindLong(7, session.getDisplayOrder().intValue());
                }
                // Date-times are also stored as formatted strings; getAllByLocation reads them
                // back through DateTimeFormats.parseDateTime.
                String createdDate = DateTimeFormats.formatDateTime(session.getCreatedDate());
                if (createdDate == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, createdDate);
                }
                String updatedDate = DateTimeFormats.formatDateTime(session.getUpdatedDate());
                if (updatedDate == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, updatedDate);
                }
                if (session.getLocationId() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, session.getLocationId());
                }
                // isRemoved is a primitive boolean, so this column always receives 0 or 1 and
                // never NULL.
                supportSQLiteStatement.bindLong(11, session.isRemoved() ? 1L : 0L);
                if (session.getMappedVersion() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, session.getMappedVersion().intValue());
                }
                // syncState is bound straight from an int with no null branch.
                supportSQLiteStatement.bindLong(13, session.getSyncState());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // With OR REPLACE, SQLite deletes a conflicting existing row before inserting, so
                // a second insert with the same key leaves one row holding the new values.
                return "INSERT OR REPLACE INTO `Sessions` (`key`,`name`,`isEnabled`,`startTime`,`endTime`,`color`,`displayOrder`,`createdDate`,`updatedDate`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Repeats the binding logic of the replace adapter exactly; only the conflict clause in
        // its SQL differs.
        this.__insertOrAbortAdapter = new EntityInsertionAdapter<Session>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Session session) {
                if (session.getKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, session.getKey());
                }
                if (session.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, session.getName());
                }
                Integer enabledValue = session.isEnabled() == null ? null : Integer.valueOf(session.isEnabled().booleanValue() ? 1 : 0);
                if (enabledValue == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, enabledValue.intValue());
                }
                String startTime = DateTimeFormats.formatLocalTime(session.getStartTime());
                if (startTime == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, startTime);
                }
                String endTime = DateTimeFormats.formatLocalTime(session.getEndTime());
                if (endTime == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, endTime);
                }
                if (session.getColor() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, session.getColor());
                }
                if (session.getDisplayOrder() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindLong(7, session.getDisplayOrder().intValue());
                }
                String createdDate = DateTimeFormats.formatDateTime(session.getCreatedDate());
                if (createdDate == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, createdDate);
                }
                String updatedDate = DateTimeFormats.formatDateTime(session.getUpdatedDate());
                if (updatedDate == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, updatedDate);
                }
                if (session.getLocationId() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, session.getLocationId());
                }
                supportSQLiteStatement.bindLong(11, session.isRemoved() ? 1L : 0L);
                if (session.getMappedVersion() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, session.getMappedVersion().intValue());
                }
                supportSQLiteStatement.bindLong(13, session.getSyncState());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR ABORT INTO `Sessions` (`key`,`name`,`isEnabled`,`startTime`,`endTime`,`color`,`displayOrder`,`createdDate`,`updatedDate`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds one value for `key = ?`; if the key is null, `key = NULL` is never true in SQL, so
        // nothing is deleted.
        this.__deleteAdapter = new EntityDeletionOrUpdateAdapter<Session>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Session session) {
                if (session.getKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, session.getKey());
                }
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `Sessions` WHERE `key` = ?";
            }
        };
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<Session>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Session session) {
                // Positions 1 to 13 repeat the insert binding, including the key itself, so the
                // SET clause writes the key back to the same value it is matched on.
                if (session.getKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, session.getKey());
                }
                if (session.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, session.getName());
                }
                Integer enabledValue = session.isEnabled() == null ? null : Integer.valueOf(session.isEnabled().booleanValue() ? 1 : 0);
                if (enabledValue == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, enabledValue.intValue());
                }
                String startTime = DateTimeFormats.formatLocalTime(session.getStartTime());
                if (startTime == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, startTime);
                }
                String endTime = DateTimeFormats.formatLocalTime(session.getEndTime());
                if (endTime == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, endTime);
                }
                if (session.getColor() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, session.getColor());
                }
                if (session.getDisplayOrder() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindLong(7, session.getDisplayOrder().intValue());
                }
                String createdDate = DateTimeFormats.formatDateTime(session.getCreatedDate());
                if (createdDate == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, createdDate);
                }
                String updatedDate = DateTimeFormats.formatDateTime(session.getUpdatedDate());
                if (updatedDate == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, updatedDate);
                }
                if (session.getLocationId() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, session.getLocationId());
                }
                supportSQLiteStatement.bindLong(11, session.isRemoved() ? 1L : 0L);
                if (session.getMappedVersion() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, session.getMappedVersion().intValue());
                }
                supportSQLiteStatement.bindLong(13, session.getSyncState());
                // Key for the WHERE clause
                if (session.getKey() == null) {
                    // A null key binds NULL here; `key = NULL` matches no row, so the update
                    // changes nothing.
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, session.getKey());
                }
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE OR ABORT `Sessions` SET `key` = ?,`name` = ?,`isEnabled` = ?,`startTime` = ?,`endTime` = ?,`color` = ?,`displayOrder` = ?,`createdDate` = ?,`updatedDate` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
            }
        };
    }

    /**
     * Writes the whole list in one transaction. If any insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls everything back; for example, if the third of three
     * sessions fails, none of the three are kept.
     */
    @Override
    public void insertAll(List<? extends Session> list) {
        // Room check that this blocking call is not made from inside a suspending transaction; it
        // throws if it is.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapter.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns an empty list because no Room type-converter classes are involved; dates and times
     * are converted inline with DateTimeFormats.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns every session whose locationId equals the argument, in the order SQLite returns
     * them. A null argument binds NULL, which `locationId = ?` never matches, so the result is an
     * empty list.
     */
    @Override
    public List<Session> getAllByLocation(String locationId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Sessions WHERE locationId = ?", 1);
        if (locationId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, locationId);
        }
        this.__db.assertNotSuspendingTransaction();
        // The false argument asks DBUtil not to copy the cursor into memory first, and the null
        // means there is no cancellation signal.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
            // throws if a column is missing, so a schema mismatch fails here rather than producing
            // half-filled objects.
            int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int isEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isEnabled");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int displayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
            int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            int updatedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedDate");
            int locationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locationId");
            int isRemovedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRemoved");
            int mappedVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mappedVersion");
            int syncStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncState");
            // The list is given an initial capacity equal to the row count.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                Boolean enabled = null;
                // Reverses the tri-state encoding: NULL gives a null Boolean, 0 gives FALSE, and
                // any other integer, such as 1 or 5, gives TRUE.
                Integer enabledValue = cursor.isNull(isEnabledIndex) ? null : Integer.valueOf(cursor.getInt(isEnabledIndex));
                if (enabledValue != null) {
                    enabled = Boolean.valueOf(enabledValue.intValue() != 0);
                }
                LocalTime startTime = DateTimeFormats.parseLocalTime(cursor.isNull(startTimeIndex) ? null : cursor.getString(startTimeIndex));
                LocalTime endTime = DateTimeFormats.parseLocalTime(cursor.isNull(endTimeIndex) ? null : cursor.getString(endTimeIndex));
                String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                Integer displayOrder = cursor.isNull(displayOrderIndex) ? null : Integer.valueOf(cursor.getInt(displayOrderIndex));
                // The constructor takes the first seven columns; the sync-related columns are
                // applied afterwards through setters on the same object.
                NomeSyncEntity session = new Session(key, name, enabled, startTime, endTime, color, displayOrder);
                session.setCreatedDate(DateTimeFormats.parseDateTime(cursor.isNull(createdDateIndex) ? null : cursor.getString(createdDateIndex)));
                session.setUpdatedDate(DateTimeFormats.parseDateTime(cursor.isNull(updatedDateIndex) ? null : cursor.getString(updatedDateIndex)));
                session.setLocationId(cursor.isNull(locationIdIndex) ? null : cursor.getString(locationIdIndex));
                // Read without a null check, mirroring the non-null 0/1 binding on the write side;
                // any nonzero value means removed.
                session.setRemoved(cursor.getInt(isRemovedIndex) != 0);
                session.setMappedVersion(cursor.isNull(mappedVersionIndex) ? null : Integer.valueOf(cursor.getInt(mappedVersionIndex)));
                session.setSyncState(cursor.getInt(syncStateIndex));
                arrayList.add(session);
            }
            return arrayList;
        } finally {
            // Both steps run on success and on any exception, so the cursor is closed and the
            // pooled query is returned for reuse.
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<String> getAllKeys() {
        // Selects only `key`, so each row has a single column at index 0, read directly below
        // without a name lookup.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `key` FROM Sessions", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Null keys are kept as null entries rather than skipped, so the list has one
                // element per row.
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

  @Override
  public void insert(final Session item) {
    // Uses the OR REPLACE adapter, so inserting a Session whose key already exists replaces that
    // row; the adapter call runs inside the lambda given to DaoSupport.write with this database.
    DaoSupport.write(__db, () -> __insertAdapter.insert(item));
  }

  @Override
  public void update(final Session item) {
    // handle binds the entity once and runs the UPDATE; the count of affected rows it reports is
    // not returned to the caller.
    DaoSupport.write(__db, () -> __updateAdapter.handle(item));
  }

  @Override
  public void delete(final List<? extends Session> item) {
    // handleMultiple runs the DELETE once per element, binding each key in turn; an empty list
    // runs no statement.
    DaoSupport.write(__db, () -> __deleteAdapter.handleMultiple(item));
  }
}
