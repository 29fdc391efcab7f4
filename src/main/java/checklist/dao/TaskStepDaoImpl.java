/*
 * Maps rows of the `TaskStep` table to and from TaskStep objects with Room statement adapters and
 * a hand-written cursor read. The constructor creates four adapters, each binding a TaskStep's
 * fields by position into a fixed SQL string. insertAll, insert, update and delete pass entities
 * to these adapters. findByTaskKey runs its SELECT inside a transaction and builds TaskStep
 * objects from the rows, ordered by displayOrder. displayOrder and durationInMinutes are primitive
 * ints with no NULL path, dates are stored as DateTimeFormats strings, and isRemoved is stored as
 * 0 or 1.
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

import com.bridabex.checklist.persistence.database.entity.SyncEntity;
import com.bridabex.checklist.persistence.database.entity.TaskStep;
import com.bridabex.goops.database.DaoSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TaskStepDaoImpl extends TaskStepDao {
    /**
     * Single database handle used to build every adapter and to run every query and transaction in
     * this class.
     */
    private final RoomDatabase __db;
    /**
     * INSERT OR REPLACE adapter used by insertAll and insert; a conflicting row is replaced rather
     * than rejected.
     */
    private final EntityInsertionAdapter<TaskStep> __insertAdapter;
    /**
     * Same bindings as the replace adapter, but its ABORT clause fails the statement on a
     * conflict.
     */
    private final EntityInsertionAdapter<TaskStep> __insertOrAbortAdapter;
    /**
     * Delete adapter keyed on `key` only; the other fields of the passed TaskStep play no part.
     */
    private final EntityDeletionOrUpdateAdapter<TaskStep> __deleteAdapter;
    /**
     * Update adapter that rewrites all 12 columns of the row matched by key, using 13
     * placeholders.
     */
    private final EntityDeletionOrUpdateAdapter<TaskStep> __updateAdapter;

    public TaskStepDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Placeholders 1 to 12 must follow the column list in createQuery; the two lists have to
        // change together.
        this.__insertAdapter = new EntityInsertionAdapter<TaskStep>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, TaskStep taskStep) {
                if (taskStep.getKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, taskStep.getKey());
                }
                // displayOrder is a primitive int, so it is always bound as a number and never as
                // NULL.
                supportSQLiteStatement.bindLong(2, taskStep.getDisplayOrder());
                if (taskStep.getTaskKey() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, taskStep.getTaskKey());
                }
                if (taskStep.getDesc() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, taskStep.getDesc());
                }
                // durationInMinutes is also a primitive int and is bound as is; 0 is stored as 0,
                // not as NULL.
                supportSQLiteStatement.bindLong(5, taskStep.getDurationInMinutes());
                // The created and updated timestamps are stored as the strings DateTimeFormats
                // returns; a null string becomes SQL NULL.
                String createdDate = DateTimeFormats.formatDateTime(taskStep.getCreatedDate());
                if (createdDate == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, createdDate);
                }
                String updatedDate = DateTimeFormats.formatDateTime(taskStep.getUpdatedDate());
                if (updatedDate == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, updatedDate);
                }
                if (taskStep.getCreatedBy() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, taskStep.getCreatedBy());
                }
                if (taskStep.getLocationId() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, taskStep.getLocationId());
                }
                // Boolean flag stored as 1 for removed and 0 otherwise, so the column never holds
                // NULL from this path.
                supportSQLiteStatement.bindLong(10, taskStep.isRemoved() ? 1L : 0L);
                if (taskStep.getMappedVersion() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindLong(11, taskStep.getMappedVersion().intValue());
                }
                supportSQLiteStatement.bindLong(12, taskStep.getSyncState());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // With OR REPLACE, inserting a step whose key already exists removes the old row
                // and writes the new values.
                return "INSERT OR REPLACE INTO `TaskStep` (`key`,`displayOrder`,`taskKey`,`desc`,`durationInMinutes`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binding identical to the replace adapter; only the conflict clause in the SQL below
        // differs.
        this.__insertOrAbortAdapter = new EntityInsertionAdapter<TaskStep>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, TaskStep taskStep) {
                if (taskStep.getKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, taskStep.getKey());
                }
                supportSQLiteStatement.bindLong(2, taskStep.getDisplayOrder());
                if (taskStep.getTaskKey() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, taskStep.getTaskKey());
                }
                if (taskStep.getDesc() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, taskStep.getDesc());
                }
                supportSQLiteStatement.bindLong(5, taskStep.getDurationInMinutes());
                String createdDate = DateTimeFormats.formatDateTime(taskStep.getCreatedDate());
                if (createdDate == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, createdDate);
                }
                String updatedDate = DateTimeFormats.formatDateTime(taskStep.getUpdatedDate());
                if (updatedDate == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, updatedDate);
                }
                if (taskStep.getCreatedBy() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, taskStep.getCreatedBy());
                }
                if (taskStep.getLocationId() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, taskStep.getLocationId());
                }
                supportSQLiteStatement.bindLong(10, taskStep.isRemoved() ? 1L : 0L);
                if (taskStep.getMappedVersion() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindLong(11, taskStep.getMappedVersion().intValue());
                }
                supportSQLiteStatement.bindLong(12, taskStep.getSyncState());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR ABORT INTO `TaskStep` (`key`,`displayOrder`,`taskKey`,`desc`,`durationInMinutes`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // One placeholder bound from the key; a null key binds NULL, which matches no row.
        this.__deleteAdapter = new EntityDeletionOrUpdateAdapter<TaskStep>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, TaskStep taskStep) {
                if (taskStep.getKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, taskStep.getKey());
                }
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `TaskStep` WHERE `key` = ?";
            }
        };
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<TaskStep>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, TaskStep taskStep) {
                // Positions 1 to 12 repeat the insert binding, so the key is written back to
                // itself in the SET clause.
                if (taskStep.getKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, taskStep.getKey());
                }
                supportSQLiteStatement.bindLong(2, taskStep.getDisplayOrder());
                if (taskStep.getTaskKey() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, taskStep.getTaskKey());
                }
                if (taskStep.getDesc() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, taskStep.getDesc());
                }
                supportSQLiteStatement.bindLong(5, taskStep.getDurationInMinutes());
                String createdDate = DateTimeFormats.formatDateTime(taskStep.getCreatedDate());
                if (createdDate == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, createdDate);
                }
                String updatedDate = DateTimeFormats.formatDateTime(taskStep.getUpdatedDate());
                if (updatedDate == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, updatedDate);
                }
                if (taskStep.getCreatedBy() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, taskStep.getCreatedBy());
                }
                if (taskStep.getLocationId() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, taskStep.getLocationId());
                }
                supportSQLiteStatement.bindLong(10, taskStep.isRemoved() ? 1L : 0L);
                if (taskStep.getMappedVersion() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindLong(11, taskStep.getMappedVersion().intValue());
                }
                supportSQLiteStatement.bindLong(12, taskStep.getSyncState());
                // Key for the WHERE clause
                if (taskStep.getKey() == null) {
                    // A null key here makes the WHERE clause `key = NULL`, which is never true, so
                    // no row is updated.
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, taskStep.getKey());
                }
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE OR ABORT `TaskStep` SET `key` = ?,`displayOrder` = ?,`taskKey` = ?,`desc` = ?,`durationInMinutes` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
            }
        };
    }

    /**
     * Inserts the list atomically. An exception from any element skips setTransactionSuccessful,
     * and endTransaction then rolls back all earlier inserts in the same call.
     */
    @Override
    public void insertAll(List<? extends TaskStep> list) {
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
     * No Room type-converter classes are reported; date conversion is done inline through
     * DateTimeFormats.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns the steps of one task at one location, sorted by displayOrder from smallest to
     * largest; for example, orders 3, 1 and 2 come back as 1, 2, 3. A null taskKey or locationId
     * binds NULL, so `= ?` matches nothing and the list is empty.
     */
    @Override
    public List<TaskStep> findByTaskKey(String taskKey, String locationId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TaskStep WHERE taskKey = ?  AND locationId = ? ORDER BY displayOrder ASC", 2);
        if (taskKey == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, taskKey);
        }
        if (locationId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, locationId);
        }
        this.__db.assertNotSuspendingTransaction();
        // The SELECT and the row mapping run inside a transaction, which is marked successful only
        // after every row has been mapped.
        this.__db.beginTransaction();

        try {
            Cursor cursor = DBUtil.query(this.__db, query, false, null);
            try {
                // All column indexes are resolved by name before the loop; a missing column throws
                // here before any object is built.
                int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
                int displayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
                int taskKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taskKey");
                int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
                int durationInMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "durationInMinutes");
                int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                int updatedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedDate");
                int createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
                int locationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locationId");
                int isRemovedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRemoved");
                int mappedVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mappedVersion");
                int syncStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncState");
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                    // Read straight as an int with no null check, matching the primitive binding
                    // on the write side.
                    int displayOrder = cursor.getInt(displayOrderIndex);
                    String stepTaskKey = cursor.isNull(taskKeyIndex) ? null : cursor.getString(taskKeyIndex);
                    String desc = cursor.isNull(descIndex) ? null : cursor.getString(descIndex);
                    // The constructor takes key, order, task key, description and duration; the
                    // remaining columns are set afterwards on the same object.
                    SyncEntity taskStep = new TaskStep(key, displayOrder, stepTaskKey, desc, cursor.getInt(durationInMinutesIndex));
                    taskStep.setCreatedDate(DateTimeFormats.parseDateTime(cursor.isNull(createdDateIndex) ? null : cursor.getString(createdDateIndex)));
                    taskStep.setUpdatedDate(DateTimeFormats.parseDateTime(cursor.isNull(updatedDateIndex) ? null : cursor.getString(updatedDateIndex)));
                    taskStep.setCreatedBy(cursor.isNull(createdByIndex) ? null : cursor.getString(createdByIndex));
                    taskStep.setLocationId(cursor.isNull(locationIdIndex) ? null : cursor.getString(locationIdIndex));
                    // Any nonzero stored value counts as removed; 0 means not removed.
                    taskStep.setRemoved(cursor.getInt(isRemovedIndex) != 0);
                    taskStep.setMappedVersion(cursor.isNull(mappedVersionIndex) ? null : Integer.valueOf(cursor.getInt(mappedVersionIndex)));
                    taskStep.setSyncState(cursor.getInt(syncStateIndex));
                    arrayList.add(taskStep);
                }
                // Success is marked before the cursor is closed, so endTransaction in the finally
                // block commits; if an exception occurs, this line is skipped and the transaction
                // ends without commit.
                this.__db.setTransactionSuccessful();
                cursor.close();
                query.release();
                return arrayList;
            } catch (Throwable th) {
                // The failure path releases the same resources as the success path, then rethrows
                // the original Throwable unchanged.
                cursor.close();
                query.release();
                throw th;
            }
        } finally {
            // Runs on both paths and ends the transaction begun before the query, whether or not
            // it was marked successful.
            this.__db.endTransaction();
        }
    }

  @Override
  public void insert(final TaskStep item) {
    // Uses the OR REPLACE adapter inside the lambda passed to DaoSupport.write, so an existing
    // step with the same key is replaced.
    DaoSupport.write(__db, () -> __insertAdapter.insert(item));
  }

  @Override
  public void update(final TaskStep item) {
    // Runs the keyed UPDATE for one step through DaoSupport.write; the affected-row count from
    // handle is dropped.
    DaoSupport.write(__db, () -> __updateAdapter.handle(item));
  }

  @Override
  public void delete(final List<? extends TaskStep> item) {
    // Binds and runs the keyed DELETE once for each element of the list; an empty list runs no
    // statement.
    DaoSupport.write(__db, () -> __deleteAdapter.handleMultiple(item));
  }
}
