/*
 * Reads and writes rows of the NomeItemGroupTagAssoc table through Room. Each row links a
 * variantParentId to a groupTagId and carries a nullable isRemoved flag. The constructor builds
 * four statement adapters once, each with its SQL and a bind method that copies an entity's fields
 * to numbered placeholders. Every DAO method then runs one adapter, or one SELECT, inside a
 * transaction on the shared RoomDatabase. Delete and update find the row by the pair
 * (variantParentId, groupTagId). Inserting a single entity or a list replaces a conflicting row,
 * while the varargs insert aborts instead.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.goops.database.kiosk.NomeItemGroupTagAssoc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NomeItemGroupTagAssocDao_Impl extends NomeItemGroupTagAssocDao {
    private final RoomDatabase db;
    private final EntityDeletionOrUpdateAdapter<NomeItemGroupTagAssoc> deletionAdapterOfNomeItemGroupTagAssoc;
    private final EntityInsertionAdapter<NomeItemGroupTagAssoc> insertionAdapterOfNomeItemGroupTagAssoc;
    /**
     * Used only by the varargs insert; the single and list inserts use the REPLACE adapter.
     */
    private final EntityInsertionAdapter<NomeItemGroupTagAssoc> insertionAdapterOfNomeItemGroupTagAssocAbort;
    private final EntityDeletionOrUpdateAdapter<NomeItemGroupTagAssoc> updateAdapterOfNomeItemGroupTagAssoc;

    public NomeItemGroupTagAssocDao_Impl(RoomDatabase __db) {
        this.db = __db;
        // On a constraint conflict SQLite removes the conflicting row and then inserts this one,
        // so re-inserting the same pair overwrites its stored isRemoved value instead of failing.
        this.insertionAdapterOfNomeItemGroupTagAssoc = new EntityInsertionAdapter<NomeItemGroupTagAssoc>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `NomeItemGroupTagAssoc` (`variantParentId`,`groupTagId`,`isRemoved`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NomeItemGroupTagAssoc value) {
                if (value.getVariantParentId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getVariantParentId());
                }
                if (value.getGroupTagId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getGroupTagId());
                }
                // isRemoved is a nullable Boolean stored as an integer: null binds SQL NULL, true
                // binds 1 and false binds 0, so all three states survive a round trip through
                // findAll.
                Integer _tmp = value.isRemoved() == null ? null : Integer.valueOf(value.isRemoved().booleanValue() ? 1 : 0);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp.intValue());
                }
            }
        };
        // Same bindings as the REPLACE adapter, but a conflict makes SQLite abort the statement
        // and throw instead of overwriting the existing row.
        this.insertionAdapterOfNomeItemGroupTagAssocAbort = new EntityInsertionAdapter<NomeItemGroupTagAssoc>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `NomeItemGroupTagAssoc` (`variantParentId`,`groupTagId`,`isRemoved`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NomeItemGroupTagAssoc value) {
                if (value.getVariantParentId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getVariantParentId());
                }
                if (value.getGroupTagId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getGroupTagId());
                }
                Integer _tmp = value.isRemoved() == null ? null : Integer.valueOf(value.isRemoved().booleanValue() ? 1 : 0);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp.intValue());
                }
            }
        };
        // Binds only the two key columns. A null key binds NULL, and `= NULL` is never true in
        // SQL, so such an entity deletes no row.
        this.deletionAdapterOfNomeItemGroupTagAssoc = new EntityDeletionOrUpdateAdapter<NomeItemGroupTagAssoc>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `NomeItemGroupTagAssoc` WHERE `variantParentId` = ? AND `groupTagId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NomeItemGroupTagAssoc value) {
                if (value.getVariantParentId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getVariantParentId());
                }
                if (value.getGroupTagId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getGroupTagId());
                }
            }
        };
        // The same entity fills both SET (1 to 3) and WHERE (4, 5), so the key columns are written
        // back with their own values and only isRemoved actually changes. Example: an entity ("A",
        // "B", true) sets isRemoved to 1 on the row whose pair is A, B; if no row has that pair,
        // nothing changes.
        this.updateAdapterOfNomeItemGroupTagAssoc = new EntityDeletionOrUpdateAdapter<NomeItemGroupTagAssoc>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `NomeItemGroupTagAssoc` SET `variantParentId` = ?,`groupTagId` = ?,`isRemoved` = ? WHERE `variantParentId` = ? AND `groupTagId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NomeItemGroupTagAssoc value) {
                if (value.getVariantParentId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getVariantParentId());
                }
                if (value.getGroupTagId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getGroupTagId());
                }
                Integer _tmp = value.isRemoved() == null ? null : Integer.valueOf(value.isRemoved().booleanValue() ? 1 : 0);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp.intValue());
                }
                if (value.getVariantParentId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getVariantParentId());
                }
                if (value.getGroupTagId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getGroupTagId());
                }
            }
        };
    }

    /**
     * No type converters are needed, because every column maps directly to a String or an integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<NomeItemGroupTagAssoc> findAll() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NomeItemGroupTagAssoc", 0);
        this.db.assertNotSuspendingTransaction();
        // The read runs inside a transaction that is marked successful only after every row has
        // been mapped. The cursor is closed and the query released before endTransaction runs.
        this.db.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
            try {
                int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
                int _cursorIndexOfGroupTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupTagId");
                int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
                // Presized to the cursor's row count, so the list does not grow while rows are
                // read.
                List<NomeItemGroupTagAssoc> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    String _tmpVariantParentId = _cursor.isNull(_cursorIndexOfVariantParentId) ? null : _cursor.getString(_cursorIndexOfVariantParentId);
                    String _tmpGroupTagId = _cursor.isNull(_cursorIndexOfGroupTagId) ? null : _cursor.getString(_cursorIndexOfGroupTagId);
                    // The constructor takes only the two keys, so isRemoved is set afterwards. A
                    // stored NULL stays null, and any nonzero value, such as 2, reads as true.
                    NomeItemGroupTagAssoc _item = new NomeItemGroupTagAssoc(_tmpVariantParentId, _tmpGroupTagId);
                    Integer _tmp = _cursor.isNull(_cursorIndexOfIsRemoved) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsRemoved));
                    _item.setRemoved(_tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0));
                    _result.add(_item);
                }
                this.db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<? extends NomeItemGroupTagAssoc> group) {
        // The whole list shares one transaction. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row from this call.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapterOfNomeItemGroupTagAssoc.insert(group);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void delete(NomeItemGroupTagAssoc parent) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handle returns the number of rows deleted, which is discarded here, so deleting a
            // missing pair gives no signal.
            this.deletionAdapterOfNomeItemGroupTagAssoc.handle(parent);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(NomeItemGroupTagAssoc parent) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // A constraint violation aborts the UPDATE and throws, which leaves the transaction
            // unmarked so it rolls back.
            this.updateAdapterOfNomeItemGroupTagAssoc.handle(parent);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insert(NomeItemGroupTagAssoc assoc) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // A single entity goes through the REPLACE adapter, unlike the varargs overload below.
            this.insertionAdapterOfNomeItemGroupTagAssoc.insert(assoc);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insert(NomeItemGroupTagAssoc... assoc) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Uses the ABORT adapter. A conflict on any entity throws before
            // setTransactionSuccessful, so none of the array's rows are kept. Example: inserting
            // three entities where the second duplicates a stored pair leaves the table unchanged.
            this.insertionAdapterOfNomeItemGroupTagAssocAbort.insert(assoc);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
