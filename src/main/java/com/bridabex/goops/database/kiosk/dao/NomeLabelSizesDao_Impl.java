/*
 * Persists and reads NomeLabelSizes rows through Room, filling in the abstract NomeLabelSizesDao.
 * The constructor builds four statement adapters on the shared RoomDatabase. Each adapter pairs
 * one SQL statement with a bind routine that maps the entity's fourteen fields onto positional
 * parameters, and the write methods hand entities to these adapters. The read methods bind a store
 * number (and, for one of them, an id) and run a query joining NomeLabelSizes to
 * NomeLabelSizeAssoc, and in three cases to further tables. They then rebuild entities from the
 * cursor by column name. Every DAO method first asserts it is not inside a suspending transaction,
 * and all but findAll run their work between beginTransaction and endTransaction, committing only
 * once setTransactionSuccessful has been reached.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.bridabex.goops.database.kiosk.NomeLabelSizes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class NomeLabelSizesDao_Impl extends NomeLabelSizesDao {
    /**
     * Database shared by every adapter and method. Its transaction calls bracket each write and
     * each join read, and DBUtil.query runs the read statements against it.
     */
    private final RoomDatabase __db;
    /**
     * Deletes by id only: its bind routine fills the single placeholder of the DELETE statement,
     * so every other field of the passed entity is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<NomeLabelSizes> __deletionAdapterOfNomeLabelSizes;
    /**
     * INSERT OR REPLACE adapter used by insertAll and the single-entity insert. Writing a row that
     * conflicts with an existing one on a uniqueness constraint therefore replaces the old row
     * rather than failing.
     */
    private final EntityInsertionAdapter<NomeLabelSizes> __insertionAdapterOfNomeLabelSizes;
    /**
     * INSERT OR ABORT adapter used only by the varargs insert. A conflict there throws instead of
     * replacing, so that overload and the other two inserts behave differently for a row that
     * already exists.
     */
    private final EntityInsertionAdapter<NomeLabelSizes> __insertionAdapterOfNomeLabelSizes_1;
    /**
     * Rewrites every column of the row whose id equals the entity's id. It binds fifteen
     * parameters: fourteen column values plus the id again for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<NomeLabelSizes> __updateAdapterOfNomeLabelSizes;

    /**
     * Builds all four adapters once, up front. Each keeps its SQL text and bind routine, so the
     * write methods only need to call insert or handle on the matching adapter.
     */
    public NomeLabelSizesDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Bind routine for the REPLACE insertion: parameter n receives the nth column listed in
        // createQuery, so the order of the bind calls and of the column list must change together.
        // Each nullable wrapper field is bound as SQL NULL when absent rather than unboxed, since
        // unboxing a null would throw a NullPointerException.
        this.__insertionAdapterOfNomeLabelSizes = new EntityInsertionAdapter<NomeLabelSizes>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, NomeLabelSizes nomeLabelSizes) {
                // Parameter 1 is the id. A null id is bound as NULL, leaving it to the table's
                // constraints whether such a row is accepted.
                if (nomeLabelSizes.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, nomeLabelSizes.getId());
                }
                if (nomeLabelSizes.getWidth() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    // Float fields are widened to double for binding, so the column stores the
                    // float's exact binary value. For example, 0.1f is stored as
                    // 0.10000000149011612, and reading it back with getFloat narrows it again to
                    // 0.1f.
                    supportSQLiteStatement.bindDouble(2, nomeLabelSizes.getWidth().floatValue());
                }
                if (nomeLabelSizes.getHeight() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindDouble(3, nomeLabelSizes.getHeight().floatValue());
                }
                if (nomeLabelSizes.getDisplayWidth() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindDouble(4, nomeLabelSizes.getDisplayWidth().floatValue());
                }
                if (nomeLabelSizes.getDisplayHeight() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindDouble(5, nomeLabelSizes.getDisplayHeight().floatValue());
                }
                if (nomeLabelSizes.getDisplayWidthMm() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindDouble(6, nomeLabelSizes.getDisplayWidthMm().floatValue());
                }
                if (nomeLabelSizes.getDisplayHeightMm() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindDouble(7, nomeLabelSizes.getDisplayHeightMm().floatValue());
                }
                // The two primitive booleans can't be null and are always bound as integers, 1 for
                // true and 0 for false. The read methods treat any nonzero value as true.
                supportSQLiteStatement.bindLong(8, nomeLabelSizes.isRemoved() ? 1L : 0L);
                supportSQLiteStatement.bindLong(9, nomeLabelSizes.isRfid() ? 1L : 0L);
                if (nomeLabelSizes.getStoreNumber() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, nomeLabelSizes.getStoreNumber());
                }
                if (nomeLabelSizes.getTenantId() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, nomeLabelSizes.getTenantId());
                }
                if (nomeLabelSizes.getLabelType() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    // labelType is an Integer, unboxed with intValue and bound as a long. For
                    // example, 3 is stored as the integer 3, while a null field stays NULL.
                    supportSQLiteStatement.bindLong(12, nomeLabelSizes.getLabelType().intValue());
                }
                if (nomeLabelSizes.getLabelName() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, nomeLabelSizes.getLabelName());
                }
                if (nomeLabelSizes.getLabelNameMm() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, nomeLabelSizes.getLabelNameMm());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes SQLite remove any existing row that would violate a uniqueness
                // constraint before inserting. Calling insert twice with the same key therefore
                // leaves one row holding the second call's values.
                return "INSERT OR REPLACE INTO `NomeLabelSizes` (`id`,`width`,`height`,`displayWidth`,`displayHeight`,`displayWidthMm`,`displayHeightMm`,`isRemoved`,`isRfid`,`storeNumber`,`tenantId`,`labelType`,`labelName`,`labelNameMm`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Same bind routine and column order as the REPLACE adapter, paired with a statement that
        // aborts on conflict instead.
        this.__insertionAdapterOfNomeLabelSizes_1 = new EntityInsertionAdapter<NomeLabelSizes>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, NomeLabelSizes nomeLabelSizes) {
                if (nomeLabelSizes.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, nomeLabelSizes.getId());
                }
                if (nomeLabelSizes.getWidth() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindDouble(2, nomeLabelSizes.getWidth().floatValue());
                }
                if (nomeLabelSizes.getHeight() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindDouble(3, nomeLabelSizes.getHeight().floatValue());
                }
                if (nomeLabelSizes.getDisplayWidth() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindDouble(4, nomeLabelSizes.getDisplayWidth().floatValue());
                }
                if (nomeLabelSizes.getDisplayHeight() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindDouble(5, nomeLabelSizes.getDisplayHeight().floatValue());
                }
                if (nomeLabelSizes.getDisplayWidthMm() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindDouble(6, nomeLabelSizes.getDisplayWidthMm().floatValue());
                }
                if (nomeLabelSizes.getDisplayHeightMm() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindDouble(7, nomeLabelSizes.getDisplayHeightMm().floatValue());
                }
                supportSQLiteStatement.bindLong(8, nomeLabelSizes.isRemoved() ? 1L : 0L);
                supportSQLiteStatement.bindLong(9, nomeLabelSizes.isRfid() ? 1L : 0L);
                if (nomeLabelSizes.getStoreNumber() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, nomeLabelSizes.getStoreNumber());
                }
                if (nomeLabelSizes.getTenantId() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, nomeLabelSizes.getTenantId());
                }
                if (nomeLabelSizes.getLabelType() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, nomeLabelSizes.getLabelType().intValue());
                }
                if (nomeLabelSizes.getLabelName() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, nomeLabelSizes.getLabelName());
                }
                if (nomeLabelSizes.getLabelNameMm() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, nomeLabelSizes.getLabelNameMm());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw. The varargs insert then never
                // reaches setTransactionSuccessful, so endTransaction rolls back every row of that
                // call, including ones written before the failing row.
                return "INSERT OR ABORT INTO `NomeLabelSizes` (`id`,`width`,`height`,`displayWidth`,`displayHeight`,`displayWidthMm`,`displayHeightMm`,`isRemoved`,`isRfid`,`storeNumber`,`tenantId`,`labelType`,`labelName`,`labelNameMm`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Deletion adapter: handle binds one entity and executes the DELETE, matching rows by id
        // alone.
        this.__deletionAdapterOfNomeLabelSizes = new EntityDeletionOrUpdateAdapter<NomeLabelSizes>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, NomeLabelSizes nomeLabelSizes) {
                // When the id is null the statement compares id = NULL, which SQL never treats as
                // true. No row is deleted and no error is raised.
                if (nomeLabelSizes.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, nomeLabelSizes.getId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `NomeLabelSizes` WHERE `id` = ?";
            }
        };
        // Update adapter: binds the fourteen new column values to parameters 1 to 14 and the
        // entity's id to parameter 15 for the WHERE clause.
        this.__updateAdapterOfNomeLabelSizes = new EntityDeletionOrUpdateAdapter<NomeLabelSizes>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, NomeLabelSizes nomeLabelSizes) {
                if (nomeLabelSizes.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, nomeLabelSizes.getId());
                }
                if (nomeLabelSizes.getWidth() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindDouble(2, nomeLabelSizes.getWidth().floatValue());
                }
                if (nomeLabelSizes.getHeight() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindDouble(3, nomeLabelSizes.getHeight().floatValue());
                }
                if (nomeLabelSizes.getDisplayWidth() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindDouble(4, nomeLabelSizes.getDisplayWidth().floatValue());
                }
                if (nomeLabelSizes.getDisplayHeight() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindDouble(5, nomeLabelSizes.getDisplayHeight().floatValue());
                }
                if (nomeLabelSizes.getDisplayWidthMm() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindDouble(6, nomeLabelSizes.getDisplayWidthMm().floatValue());
                }
                if (nomeLabelSizes.getDisplayHeightMm() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindDouble(7, nomeLabelSizes.getDisplayHeightMm().floatValue());
                }
                supportSQLiteStatement.bindLong(8, nomeLabelSizes.isRemoved() ? 1L : 0L);
                supportSQLiteStatement.bindLong(9, nomeLabelSizes.isRfid() ? 1L : 0L);
                if (nomeLabelSizes.getStoreNumber() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, nomeLabelSizes.getStoreNumber());
                }
                if (nomeLabelSizes.getTenantId() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, nomeLabelSizes.getTenantId());
                }
                if (nomeLabelSizes.getLabelType() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, nomeLabelSizes.getLabelType().intValue());
                }
                if (nomeLabelSizes.getLabelName() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, nomeLabelSizes.getLabelName());
                }
                if (nomeLabelSizes.getLabelNameMm() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, nomeLabelSizes.getLabelNameMm());
                }
                // Parameter 15 feeds WHERE `id` = ?, so the row is found by the entity's current
                // id. SET `id` = ? writes that same value back, which means this update can't move
                // a row to a new id. A null id matches nothing, and the update changes no rows.
                if (nomeLabelSizes.getId() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, nomeLabelSizes.getId());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT means a constraint violation during the update throws, and the
                // enclosing transaction in update is then rolled back.
                return "UPDATE OR ABORT `NomeLabelSizes` SET `id` = ?,`width` = ?,`height` = ?,`displayWidth` = ?,`displayHeight` = ?,`displayWidthMm` = ?,`displayHeightMm` = ?,`isRemoved` = ?,`isRfid` = ?,`storeNumber` = ?,`tenantId` = ?,`labelType` = ?,`labelName` = ?,`labelNameMm` = ? WHERE `id` = ?";
            }
        };
    }

    /**
     * Reports that none of this entity's columns needs a Room type converter: every field maps
     * directly to a String, Float, Integer or boolean binding.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns the label size with the given id in the given store that has at least one
     * NomeLabelSizeAssoc row with isRemoved = 0, or null when there is none. The GROUP BY on
     * labelSizeId, together with the id filter, leaves at most one group, so at most one row comes
     * back.
     */
    @Override
    public NomeLabelSizes getLabelSize(String labelSizeId, String storeNumber) {
        NomeLabelSizes nomeLabelSizes;
        // The second argument, 2, is the number of placeholders. acquire takes a statement object
        // from Room's shared pool and release in the finally block returns it, so it must not be
        // used after that.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM NomeLabelSizes labelSizes INNER JOIN NomeLabelSizeAssoc labelSizesAssoc ON labelSizes.id = labelSizesAssoc.labelSizeId WHERE labelSizesAssoc.isRemoved = 0 AND labelSizes.storeNumber = ? AND labelSizes.id = ? GROUP BY labelSizesAssoc.labelSizeId", 2);
        // Placeholders are numbered in SQL order, not parameter order: storeNumber fills 1
        // (labelSizes.storeNumber = ?) and labelSizeId fills 2 (labelSizes.id = ?). A null
        // argument binds NULL, and since = NULL is never true, the query then matches no rows and
        // the method returns null.
        if (storeNumber == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, storeNumber);
        }
        if (labelSizeId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, labelSizeId);
        }
        // Throws if this blocking call is made while a suspending transaction is open on this
        // database, which Room does not allow.
        this.__db.assertNotSuspendingTransaction();
        // The query runs inside a transaction, so the join reads one state of both tables. The
        // transaction ends in the outer finally even if mapping a row throws.
        this.__db.beginTransaction();
        try {
            // The false argument asks for the cursor as returned rather than a copy, and null
            // passes no cancellation signal.
            Cursor cursor = DBUtil.query(this.__db, statement, false, null);
            try {
                // Column indices are looked up once by name before any row is read.
                // getColumnIndexOrThrow throws if a name is absent from the result, so a column
                // missing from the query fails here rather than yielding wrong data.
                int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int indexOfWidth = CursorUtil.getColumnIndexOrThrow(cursor, "width");
                int indexOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                int indexOfDisplayWidth = CursorUtil.getColumnIndexOrThrow(cursor, "displayWidth");
                int indexOfDisplayHeight = CursorUtil.getColumnIndexOrThrow(cursor, "displayHeight");
                int indexOfDisplayWidthMm = CursorUtil.getColumnIndexOrThrow(cursor, "displayWidthMm");
                int indexOfDisplayHeightMm = CursorUtil.getColumnIndexOrThrow(cursor, "displayHeightMm");
                int indexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(cursor, "isRemoved");
                int indexOfIsRfid = CursorUtil.getColumnIndexOrThrow(cursor, "isRfid");
                int indexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(cursor, "storeNumber");
                int indexOfTenantId = CursorUtil.getColumnIndexOrThrow(cursor, "tenantId");
                int indexOfLabelType = CursorUtil.getColumnIndexOrThrow(cursor, "labelType");
                int indexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
                int indexOfLabelNameMm = CursorUtil.getColumnIndexOrThrow(cursor, "labelNameMm");
                // SELECT * over the join returns the columns of both tables, and isRemoved is
                // looked up a second time under the same name.
                int indexOfJoinedIsRemoved = CursorUtil.getColumnIndexOrThrow(cursor, "isRemoved");
                // Only the first row is read; with the grouping above there is at most one.
                if (cursor.moveToFirst()) {
                    String tmpId = cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId);
                    // Each nullable column is tested with isNull before reading, because getFloat
                    // and getInt return 0 for NULL and would hide its absence. For example, a NULL
                    // width becomes a null Float, not 0.0f.
                    Float tmpWidth = cursor.isNull(indexOfWidth) ? null : Float.valueOf(cursor.getFloat(indexOfWidth));
                    Float tmpHeight = cursor.isNull(indexOfHeight) ? null : Float.valueOf(cursor.getFloat(indexOfHeight));
                    Float tmpDisplayWidth = cursor.isNull(indexOfDisplayWidth) ? null : Float.valueOf(cursor.getFloat(indexOfDisplayWidth));
                    Float tmpDisplayHeight = cursor.isNull(indexOfDisplayHeight) ? null : Float.valueOf(cursor.getFloat(indexOfDisplayHeight));
                    Float tmpDisplayWidthMm = cursor.isNull(indexOfDisplayWidthMm) ? null : Float.valueOf(cursor.getFloat(indexOfDisplayWidthMm));
                    Float tmpDisplayHeightMm = cursor.isNull(indexOfDisplayHeightMm) ? null : Float.valueOf(cursor.getFloat(indexOfDisplayHeightMm));
                    // Booleans come back as integers, and any nonzero value reads as true, so 2
                    // becomes true and 0 false. A NULL here reads as 0, i.e. false.
                    boolean tmpIsRemoved = cursor.getInt(indexOfIsRemoved) != 0;
                    boolean tmpIsRfid = cursor.getInt(indexOfIsRfid) != 0;
                    String tmpStoreNumber = cursor.isNull(indexOfStoreNumber) ? null : cursor.getString(indexOfStoreNumber);
                    String tmpTenantId = cursor.isNull(indexOfTenantId) ? null : cursor.getString(indexOfTenantId);
                    Integer tmpLabelType = cursor.isNull(indexOfLabelType) ? null : Integer.valueOf(cursor.getInt(indexOfLabelType));
                    String tmpLabelName = cursor.isNull(indexOfLabelName) ? null : cursor.getString(indexOfLabelName);
                    String tmpLabelNameMm = cursor.isNull(indexOfLabelNameMm) ? null : cursor.getString(indexOfLabelNameMm);
                    // read but not used by the entity
                    cursor.getInt(indexOfJoinedIsRemoved);
                    // Arguments go to the constructor in the table's column order, so the
                    // constructor's parameter order has to match this list.
                    nomeLabelSizes = new NomeLabelSizes(tmpId, tmpWidth, tmpHeight, tmpDisplayWidth, tmpDisplayHeight, tmpDisplayWidthMm, tmpDisplayHeightMm, tmpIsRemoved, tmpIsRfid, tmpStoreNumber, tmpTenantId, tmpLabelType, tmpLabelName, tmpLabelNameMm);
                } else {
                    nomeLabelSizes = null;
                }
                // Marks the read transaction as committable. It must come after the last cursor
                // read and before endTransaction, otherwise endTransaction rolls the transaction
                // back.
                this.__db.setTransactionSuccessful();
                return nomeLabelSizes;
            } finally {
                // The cursor is closed and the pooled statement released before the transaction
                // ends, including when reading throws.
                cursor.close();
                statement.release();
            }
        } finally {
            // Runs last, after the inner finally, and commits only if setTransactionSuccessful was
            // reached.
            this.__db.endTransaction();
        }
    }

    /**
     * Returns every label size of the store that has at least one NomeLabelSizeAssoc row with
     * isRemoved = 0, one entry per label size. It returns an empty list, never null, when none
     * match.
     */
    @Override
    public List<NomeLabelSizes> getLabelSizes(String storeNumber) {
        // The INNER JOIN drops label sizes with no association rows, and GROUP BY labelSizeId
        // collapses several active associations into one row. For example, a size linked by three
        // active associations appears once. SQLite takes the non-grouped association columns from
        // one row of the group.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM NomeLabelSizes labelSizes INNER JOIN NomeLabelSizeAssoc labelSizesAssoc ON labelSizes.id = labelSizesAssoc.labelSizeId WHERE labelSizesAssoc.isRemoved = 0 AND labelSizes.storeNumber = ? GROUP BY labelSizesAssoc.labelSizeId", 1);
        if (storeNumber == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, storeNumber);
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.__db, statement, false, null);
            try {
                int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int indexOfWidth = CursorUtil.getColumnIndexOrThrow(cursor, "width");
                int indexOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                int indexOfDisplayWidth = CursorUtil.getColumnIndexOrThrow(cursor, "displayWidth");
                int indexOfDisplayHeight = CursorUtil.getColumnIndexOrThrow(cursor, "displayHeight");
                int indexOfDisplayWidthMm = CursorUtil.getColumnIndexOrThrow(cursor, "displayWidthMm");
                int indexOfDisplayHeightMm = CursorUtil.getColumnIndexOrThrow(cursor, "displayHeightMm");
                int indexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(cursor, "isRemoved");
                int indexOfIsRfid = CursorUtil.getColumnIndexOrThrow(cursor, "isRfid");
                int indexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(cursor, "storeNumber");
                int indexOfTenantId = CursorUtil.getColumnIndexOrThrow(cursor, "tenantId");
                int indexOfLabelType = CursorUtil.getColumnIndexOrThrow(cursor, "labelType");
                int indexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
                int indexOfLabelNameMm = CursorUtil.getColumnIndexOrThrow(cursor, "labelNameMm");
                int indexOfJoinedIsRemoved = CursorUtil.getColumnIndexOrThrow(cursor, "isRemoved");
                // getCount makes the cursor count its rows, and the list is created at that
                // capacity so adding them never grows it.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                // The cursor starts before the first row, so the loop visits each row once and
                // doesn't run at all for an empty result.
                while (cursor.moveToNext()) {
                    String tmpId = cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId);
                    Float tmpWidth = cursor.isNull(indexOfWidth) ? null : Float.valueOf(cursor.getFloat(indexOfWidth));
                    Float tmpHeight = cursor.isNull(indexOfHeight) ? null : Float.valueOf(cursor.getFloat(indexOfHeight));
                    Float tmpDisplayWidth = cursor.isNull(indexOfDisplayWidth) ? null : Float.valueOf(cursor.getFloat(indexOfDisplayWidth));
                    Float tmpDisplayHeight = cursor.isNull(indexOfDisplayHeight) ? null : Float.valueOf(cursor.getFloat(indexOfDisplayHeight));
                    Float tmpDisplayWidthMm = cursor.isNull(indexOfDisplayWidthMm) ? null : Float.valueOf(cursor.getFloat(indexOfDisplayWidthMm));
                    Float tmpDisplayHeightMm = cursor.isNull(indexOfDisplayHeightMm) ? null : Float.valueOf(cursor.getFloat(indexOfDisplayHeightMm));
                    boolean tmpIsRemoved = cursor.getInt(indexOfIsRemoved) != 0;
                    boolean tmpIsRfid = cursor.getInt(indexOfIsRfid) != 0;
                    String tmpStoreNumber = cursor.isNull(indexOfStoreNumber) ? null : cursor.getString(indexOfStoreNumber);
                    String tmpTenantId = cursor.isNull(indexOfTenantId) ? null : cursor.getString(indexOfTenantId);
                    Integer tmpLabelType = cursor.isNull(indexOfLabelType) ? null : Integer.valueOf(cursor.getInt(indexOfLabelType));
                    String tmpLabelName = cursor.isNull(indexOfLabelName) ? null : cursor.getString(indexOfLabelName);
                    String tmpLabelNameMm = cursor.isNull(indexOfLabelNameMm) ? null : cursor.getString(indexOfLabelNameMm);
                    // read but not used by the entity
                    cursor.getInt(indexOfJoinedIsRemoved);
                    arrayList.add(new NomeLabelSizes(tmpId, tmpWidth, tmpHeight, tmpDisplayWidth, tmpDisplayHeight, tmpDisplayWidthMm, tmpDisplayHeightMm, tmpIsRemoved, tmpIsRfid, tmpStoreNumber, tmpTenantId, tmpLabelType, tmpLabelName, tmpLabelNameMm));
                }
                this.__db.setTransactionSuccessful();
                return arrayList;
            } finally {
                cursor.close();
                statement.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the store's label sizes whose active association points at a label template used by
     * a NomeExtra that is not removed and that has a NomeItemExtraAssoc row with isRemoved = 0.
     * Each size appears at most once, and the list is empty when none qualify.
     */
    @Override
    public List<NomeLabelSizes> getLabelSizesForAddons(String storeNumber) {
        // The joins are LEFT JOINs, but the WHERE clause tests isRemoved on every joined table.
        // Where a join finds no match, those columns are NULL, and NULL = 0 is not true, so the
        // row is dropped and only fully matched chains remain. SELECT labelSizes.* limits the
        // columns to the entity's own, and GROUP BY labelSizes.id gives one row per size.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT labelSizes.* FROM NomeLabelSizes labelSizes LEFT JOIN NomeLabelSizeAssoc labelSizesAssoc ON labelSizes.id = labelSizesAssoc.labelSizeId LEFT JOIN NomeExtra nomeExtra ON labelSizesAssoc.labelTemplateId = nomeExtra.labelTemplateId LEFT JOIN NomeItemExtraAssoc nomeItemExtraAssoc on nomeItemExtraAssoc.extraId = nomeExtra.id WHERE labelSizesAssoc.isRemoved = 0 AND labelSizes.storeNumber = ? AND nomeExtra.isRemoved =0  AND nomeItemExtraAssoc.isRemoved= 0 GROUP BY labelSizes.id ", 1);
        if (storeNumber == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, storeNumber);
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.__db, statement, false, null);
            try {
                int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int indexOfWidth = CursorUtil.getColumnIndexOrThrow(cursor, "width");
                int indexOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                int indexOfDisplayWidth = CursorUtil.getColumnIndexOrThrow(cursor, "displayWidth");
                int indexOfDisplayHeight = CursorUtil.getColumnIndexOrThrow(cursor, "displayHeight");
                int indexOfDisplayWidthMm = CursorUtil.getColumnIndexOrThrow(cursor, "displayWidthMm");
                int indexOfDisplayHeightMm = CursorUtil.getColumnIndexOrThrow(cursor, "displayHeightMm");
                int indexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(cursor, "isRemoved");
                int indexOfIsRfid = CursorUtil.getColumnIndexOrThrow(cursor, "isRfid");
                int indexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(cursor, "storeNumber");
                int indexOfTenantId = CursorUtil.getColumnIndexOrThrow(cursor, "tenantId");
                int indexOfLabelType = CursorUtil.getColumnIndexOrThrow(cursor, "labelType");
                int indexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
                int indexOfLabelNameMm = CursorUtil.getColumnIndexOrThrow(cursor, "labelNameMm");
                // Unlike the two plain-join reads, there is no second isRemoved lookup here
                // because only labelSizes columns are selected.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Builds each entity inline with the same null checks and nonzero boolean
                    // reading as getLabelSizes, in the same constructor order.
                    arrayList.add(new NomeLabelSizes(cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId), cursor.isNull(indexOfWidth) ? null : Float.valueOf(cursor.getFloat(indexOfWidth)), cursor.isNull(indexOfHeight) ? null : Float.valueOf(cursor.getFloat(indexOfHeight)), cursor.isNull(indexOfDisplayWidth) ? null : Float.valueOf(cursor.getFloat(indexOfDisplayWidth)), cursor.isNull(indexOfDisplayHeight) ? null : Float.valueOf(cursor.getFloat(indexOfDisplayHeight)), cursor.isNull(indexOfDisplayWidthMm) ? null : Float.valueOf(cursor.getFloat(indexOfDisplayWidthMm)), cursor.isNull(indexOfDisplayHeightMm) ? null : Float.valueOf(cursor.getFloat(indexOfDisplayHeightMm)), cursor.getInt(indexOfIsRemoved) != 0, cursor.getInt(indexOfIsRfid) != 0, cursor.isNull(indexOfStoreNumber) ? null : cursor.getString(indexOfStoreNumber), cursor.isNull(indexOfTenantId) ? null : cursor.getString(indexOfTenantId), cursor.isNull(indexOfLabelType) ? null : Integer.valueOf(cursor.getInt(indexOfLabelType)), cursor.isNull(indexOfLabelName) ? null : cursor.getString(indexOfLabelName), cursor.isNull(indexOfLabelNameMm) ? null : cursor.getString(indexOfLabelNameMm)));
                }
                this.__db.setTransactionSuccessful();
                return arrayList;
            } finally {
                cursor.close();
                statement.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the store's label sizes whose active association points at a label template used by
     * a NomeITEM row with isRemoved = 0 that has a NomeMenuItemAssoc row with isRemoved = 0. Each
     * size appears at most once, and the list is empty when none qualify.
     */
    @Override
    public List<NomeLabelSizes> getLabelSizesForItems(String storeNumber) {
        // Same shape as the add-on query, with NomeITEM and NomeMenuItemAssoc in place of
        // NomeExtra and NomeItemExtraAssoc. The isRemoved tests in WHERE again drop rows where any
        // LEFT JOIN found no match.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT labelSizes.* FROM NomeLabelSizes labelSizes LEFT JOIN NomeLabelSizeAssoc labelSizesAssoc ON labelSizes.id = labelSizesAssoc.labelSizeId LEFT JOIN NomeITEM nomeItem ON labelSizesAssoc.labelTemplateId = nomeItem.labelTemplateId LEFT JOIN NomeMenuItemAssoc nomeMenuItemAssoc on nomeItem.id = nomeMenuItemAssoc.itemId WHERE labelSizesAssoc.isRemoved = 0 AND labelSizes.storeNumber = ? AND nomeItem.isRemoved =0  AND nomeMenuItemAssoc.isRemoved = 0 GROUP BY labelSizes.id ", 1);
        if (storeNumber == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, storeNumber);
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.__db, statement, false, null);
            try {
                int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int indexOfWidth = CursorUtil.getColumnIndexOrThrow(cursor, "width");
                int indexOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                int indexOfDisplayWidth = CursorUtil.getColumnIndexOrThrow(cursor, "displayWidth");
                int indexOfDisplayHeight = CursorUtil.getColumnIndexOrThrow(cursor, "displayHeight");
                int indexOfDisplayWidthMm = CursorUtil.getColumnIndexOrThrow(cursor, "displayWidthMm");
                int indexOfDisplayHeightMm = CursorUtil.getColumnIndexOrThrow(cursor, "displayHeightMm");
                int indexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(cursor, "isRemoved");
                int indexOfIsRfid = CursorUtil.getColumnIndexOrThrow(cursor, "isRfid");
                int indexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(cursor, "storeNumber");
                int indexOfTenantId = CursorUtil.getColumnIndexOrThrow(cursor, "tenantId");
                int indexOfLabelType = CursorUtil.getColumnIndexOrThrow(cursor, "labelType");
                int indexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
                int indexOfLabelNameMm = CursorUtil.getColumnIndexOrThrow(cursor, "labelNameMm");
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    arrayList.add(new NomeLabelSizes(cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId), cursor.isNull(indexOfWidth) ? null : Float.valueOf(cursor.getFloat(indexOfWidth)), cursor.isNull(indexOfHeight) ? null : Float.valueOf(cursor.getFloat(indexOfHeight)), cursor.isNull(indexOfDisplayWidth) ? null : Float.valueOf(cursor.getFloat(indexOfDisplayWidth)), cursor.isNull(indexOfDisplayHeight) ? null : Float.valueOf(cursor.getFloat(indexOfDisplayHeight)), cursor.isNull(indexOfDisplayWidthMm) ? null : Float.valueOf(cursor.getFloat(indexOfDisplayWidthMm)), cursor.isNull(indexOfDisplayHeightMm) ? null : Float.valueOf(cursor.getFloat(indexOfDisplayHeightMm)), cursor.getInt(indexOfIsRemoved) != 0, cursor.getInt(indexOfIsRfid) != 0, cursor.isNull(indexOfStoreNumber) ? null : cursor.getString(indexOfStoreNumber), cursor.isNull(indexOfTenantId) ? null : cursor.getString(indexOfTenantId), cursor.isNull(indexOfLabelType) ? null : Integer.valueOf(cursor.getInt(indexOfLabelType)), cursor.isNull(indexOfLabelName) ? null : cursor.getString(indexOfLabelName), cursor.isNull(indexOfLabelNameMm) ? null : cursor.getString(indexOfLabelNameMm)));
                }
                this.__db.setTransactionSuccessful();
                return arrayList;
            } finally {
                cursor.close();
                statement.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the store's label sizes whose active association points at a label template used by
     * a TimerTemplate with isRemoved = 0, each size at most once.
     */
    @Override
    public List<NomeLabelSizes> getLabelSizesForTimers(String storeNumber) {
        // Two joins instead of three: the chain stops at TimerTemplate. Its isRemoved = 0 test
        // discards sizes with no timer template, because an unmatched LEFT JOIN yields NULL there.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT labelSizes.* FROM NomeLabelSizes labelSizes LEFT JOIN NomeLabelSizeAssoc labelSizesAssoc ON labelSizes.id = labelSizesAssoc.labelSizeId LEFT JOIN TimerTemplate timerTemplate ON labelSizesAssoc.labelTemplateId = timerTemplate.labelTemplateId WHERE labelSizesAssoc.isRemoved = 0 AND labelSizes.storeNumber = ? AND timerTemplate.isRemoved =0 GROUP BY labelSizes.id ", 1);
        if (storeNumber == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, storeNumber);
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.__db, statement, false, null);
            try {
                int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int indexOfWidth = CursorUtil.getColumnIndexOrThrow(cursor, "width");
                int indexOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                int indexOfDisplayWidth = CursorUtil.getColumnIndexOrThrow(cursor, "displayWidth");
                int indexOfDisplayHeight = CursorUtil.getColumnIndexOrThrow(cursor, "displayHeight");
                int indexOfDisplayWidthMm = CursorUtil.getColumnIndexOrThrow(cursor, "displayWidthMm");
                int indexOfDisplayHeightMm = CursorUtil.getColumnIndexOrThrow(cursor, "displayHeightMm");
                int indexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(cursor, "isRemoved");
                int indexOfIsRfid = CursorUtil.getColumnIndexOrThrow(cursor, "isRfid");
                int indexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(cursor, "storeNumber");
                int indexOfTenantId = CursorUtil.getColumnIndexOrThrow(cursor, "tenantId");
                int indexOfLabelType = CursorUtil.getColumnIndexOrThrow(cursor, "labelType");
                int indexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
                int indexOfLabelNameMm = CursorUtil.getColumnIndexOrThrow(cursor, "labelNameMm");
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    arrayList.add(new NomeLabelSizes(cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId), cursor.isNull(indexOfWidth) ? null : Float.valueOf(cursor.getFloat(indexOfWidth)), cursor.isNull(indexOfHeight) ? null : Float.valueOf(cursor.getFloat(indexOfHeight)), cursor.isNull(indexOfDisplayWidth) ? null : Float.valueOf(cursor.getFloat(indexOfDisplayWidth)), cursor.isNull(indexOfDisplayHeight) ? null : Float.valueOf(cursor.getFloat(indexOfDisplayHeight)), cursor.isNull(indexOfDisplayWidthMm) ? null : Float.valueOf(cursor.getFloat(indexOfDisplayWidthMm)), cursor.isNull(indexOfDisplayHeightMm) ? null : Float.valueOf(cursor.getFloat(indexOfDisplayHeightMm)), cursor.getInt(indexOfIsRemoved) != 0, cursor.getInt(indexOfIsRfid) != 0, cursor.isNull(indexOfStoreNumber) ? null : cursor.getString(indexOfStoreNumber), cursor.isNull(indexOfTenantId) ? null : cursor.getString(indexOfTenantId), cursor.isNull(indexOfLabelType) ? null : Integer.valueOf(cursor.getInt(indexOfLabelType)), cursor.isNull(indexOfLabelName) ? null : cursor.getString(indexOfLabelName), cursor.isNull(indexOfLabelNameMm) ? null : cursor.getString(indexOfLabelNameMm)));
                }
                this.__db.setTransactionSuccessful();
                return arrayList;
            } finally {
                cursor.close();
                statement.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns every NomeLabelSizes row regardless of store, association or isRemoved flag, and an
     * empty list when the table is empty.
     */
    @Override
    public List<NomeLabelSizes> findAll() {
        // Zero placeholders, so nothing is bound before the query runs.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM NomeLabelSizes", 0);
        this.__db.assertNotSuspendingTransaction();
        // This single-table read runs without beginTransaction, unlike the join reads. The finally
        // block still closes the cursor and releases the pooled statement.
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexOfWidth = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int indexOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int indexOfDisplayWidth = CursorUtil.getColumnIndexOrThrow(cursor, "displayWidth");
            int indexOfDisplayHeight = CursorUtil.getColumnIndexOrThrow(cursor, "displayHeight");
            int indexOfDisplayWidthMm = CursorUtil.getColumnIndexOrThrow(cursor, "displayWidthMm");
            int indexOfDisplayHeightMm = CursorUtil.getColumnIndexOrThrow(cursor, "displayHeightMm");
            int indexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(cursor, "isRemoved");
            int indexOfIsRfid = CursorUtil.getColumnIndexOrThrow(cursor, "isRfid");
            int indexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(cursor, "storeNumber");
            int indexOfTenantId = CursorUtil.getColumnIndexOrThrow(cursor, "tenantId");
            int indexOfLabelType = CursorUtil.getColumnIndexOrThrow(cursor, "labelType");
            int indexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
            int indexOfLabelNameMm = CursorUtil.getColumnIndexOrThrow(cursor, "labelNameMm");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new NomeLabelSizes(cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId), cursor.isNull(indexOfWidth) ? null : Float.valueOf(cursor.getFloat(indexOfWidth)), cursor.isNull(indexOfHeight) ? null : Float.valueOf(cursor.getFloat(indexOfHeight)), cursor.isNull(indexOfDisplayWidth) ? null : Float.valueOf(cursor.getFloat(indexOfDisplayWidth)), cursor.isNull(indexOfDisplayHeight) ? null : Float.valueOf(cursor.getFloat(indexOfDisplayHeight)), cursor.isNull(indexOfDisplayWidthMm) ? null : Float.valueOf(cursor.getFloat(indexOfDisplayWidthMm)), cursor.isNull(indexOfDisplayHeightMm) ? null : Float.valueOf(cursor.getFloat(indexOfDisplayHeightMm)), cursor.getInt(indexOfIsRemoved) != 0, cursor.getInt(indexOfIsRfid) != 0, cursor.isNull(indexOfStoreNumber) ? null : cursor.getString(indexOfStoreNumber), cursor.isNull(indexOfTenantId) ? null : cursor.getString(indexOfTenantId), cursor.isNull(indexOfLabelType) ? null : Integer.valueOf(cursor.getInt(indexOfLabelType)), cursor.isNull(indexOfLabelName) ? null : cursor.getString(indexOfLabelName), cursor.isNull(indexOfLabelNameMm) ? null : cursor.getString(indexOfLabelNameMm)));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Writes the whole list in one transaction through the REPLACE adapter, so if any statement
     * throws, none of the rows are kept. An empty list runs no statement and commits an empty
     * transaction.
     */
    @Override
    public void insertAll(List<? extends NomeLabelSizes> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter rebinds its statement for each element in list order, so a later element
            // replaces an earlier one it conflicts with.
            this.__insertionAdapterOfNomeLabelSizes.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Removes the row whose id equals the entity's id. An entity with no matching row, or with a
     * null id, changes nothing and raises nothing.
     */
    @Override
    public void delete(NomeLabelSizes nomeLabelSizes) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle returns the number of affected rows, but the count is dropped here, so
            // callers can't tell whether anything was deleted.
            this.__deletionAdapterOfNomeLabelSizes.handle(nomeLabelSizes);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Overwrites all columns of the row matching the entity's id with the entity's values, inside
     * a transaction. If no row matches, nothing changes.
     */
    @Override
    public void update(NomeLabelSizes nomeLabelSizes) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The affected-row count from handle is discarded. A constraint violation throws out
            // of handle before setTransactionSuccessful, so the transaction rolls back.
            this.__updateAdapterOfNomeLabelSizes.handle(nomeLabelSizes);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Inserts one entity with INSERT OR REPLACE, replacing any existing row it conflicts with.
     */
    @Override
    public void insert(NomeLabelSizes nomeLabelSizes) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Uses the REPLACE adapter, the same one insertAll uses.
            this.__insertionAdapterOfNomeLabelSizes.insert(nomeLabelSizes);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Inserts all given entities in one transaction with INSERT OR ABORT. A conflict with an
     * existing row throws and rolls back the whole call, unlike the single-entity insert, which
     * replaces. Calling it with no arguments runs no statement.
     */
    @Override
    public void insert(NomeLabelSizes... labelSizes) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The array goes straight to the ABORT adapter, which binds and executes each element
            // in argument order.
            this.__insertionAdapterOfNomeLabelSizes_1.insert(labelSizes);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
