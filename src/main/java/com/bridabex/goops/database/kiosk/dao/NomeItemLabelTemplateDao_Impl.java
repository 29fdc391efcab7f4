/*
 * Stores and queries rows of the NomeItemLabelTemplate table through Room. Each row ties an
 * itemKey and a variantParentId to a labelTemplateKey, with an id, a nullable sortOrder and two
 * boolean flags kept as 0/1 integers. The constructor prepares four statement adapters whose bind
 * methods copy an entity's fields to numbered placeholders, and each write method runs one adapter
 * inside a transaction on the shared RoomDatabase. Delete and update find a row by the triple
 * (itemKey, variantParentId, labelTemplateKey), so id is not part of the match. The three reads
 * map cursor rows back to entities with the same column-by-column conversion, and two of them
 * return only rows whose isRemoved is 0.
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

import com.bridabex.goops.database.kiosk.NomeItemLabelTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NomeItemLabelTemplateDao_Impl extends NomeItemLabelTemplateDao {
    private final RoomDatabase db;
    /**
     * Matches rows on the three key columns only; id and the flags are not bound.
     */
    private final EntityDeletionOrUpdateAdapter<NomeItemLabelTemplate> deletionAdapterOfNomeItemLabelTemplate;
    private final EntityInsertionAdapter<NomeItemLabelTemplate> insertionAdapterOfNomeItemLabelTemplate;
    /**
     * Used only by the varargs insert; insertAll and the single insert use the REPLACE adapter.
     */
    private final EntityInsertionAdapter<NomeItemLabelTemplate> insertionAdapterOfNomeItemLabelTemplateAbort;
    private final EntityDeletionOrUpdateAdapter<NomeItemLabelTemplate> updateAdapterOfNomeItemLabelTemplate;

    public NomeItemLabelTemplateDao_Impl(RoomDatabase __db) {
        this.db = __db;
        // On a constraint conflict SQLite removes the conflicting row and then inserts this one,
        // so writes through this adapter overwrite rather than fail.
        this.insertionAdapterOfNomeItemLabelTemplate = new EntityInsertionAdapter<NomeItemLabelTemplate>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `NomeItemLabelTemplate` (`id`,`itemKey`,`variantParentId`,`labelTemplateKey`,`sortOrder`,`isDual`,`isRemoved`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NomeItemLabelTemplate value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getItemKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getItemKey());
                }
                if (value.getVariantParentId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getVariantParentId());
                }
                if (value.getLabelTemplateKey() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getLabelTemplateKey());
                }
                // sortOrder is a nullable Integer: null binds SQL NULL, and any other value has
                // its int bound as a long, so 3 binds 3L.
                if (value.getSortOrder() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, value.getSortOrder().intValue());
                }
                // isDual and isRemoved are primitive booleans, so they are never NULL here: true
                // binds 1 and false binds 0.
                statement.bindLong(6, value.isDual() ? 1L : 0L);
                statement.bindLong(7, value.isRemoved() ? 1L : 0L);
            }
        };
        // Binds exactly as the REPLACE adapter does; only the conflict clause differs, so a
        // duplicate throws instead of replacing the stored row.
        this.insertionAdapterOfNomeItemLabelTemplateAbort = new EntityInsertionAdapter<NomeItemLabelTemplate>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `NomeItemLabelTemplate` (`id`,`itemKey`,`variantParentId`,`labelTemplateKey`,`sortOrder`,`isDual`,`isRemoved`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NomeItemLabelTemplate value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getItemKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getItemKey());
                }
                if (value.getVariantParentId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getVariantParentId());
                }
                if (value.getLabelTemplateKey() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getLabelTemplateKey());
                }
                if (value.getSortOrder() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, value.getSortOrder().intValue());
                }
                statement.bindLong(6, value.isDual() ? 1L : 0L);
                statement.bindLong(7, value.isRemoved() ? 1L : 0L);
            }
        };
        // A null key field binds NULL, and `= NULL` is never true in SQL, so an entity with any
        // null key deletes no row.
        this.deletionAdapterOfNomeItemLabelTemplate = new EntityDeletionOrUpdateAdapter<NomeItemLabelTemplate>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `NomeItemLabelTemplate` WHERE `itemKey` = ? AND `variantParentId` = ? AND `labelTemplateKey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NomeItemLabelTemplate value) {
                if (value.getItemKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getItemKey());
                }
                if (value.getVariantParentId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getVariantParentId());
                }
                if (value.getLabelTemplateKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLabelTemplateKey());
                }
            }
        };
        // Positions 1 to 7 take the new values, and 8 to 10 take the same entity's keys for the
        // WHERE clause. The key columns are therefore rewritten with their own values, while id,
        // sortOrder, isDual and isRemoved can change. Example: an entity with keys ("k", "v", "t")
        // and sortOrder 4 sets sortOrder to 4 on the row matching k, v, t; if no row matches,
        // nothing changes.
        this.updateAdapterOfNomeItemLabelTemplate = new EntityDeletionOrUpdateAdapter<NomeItemLabelTemplate>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `NomeItemLabelTemplate` SET `id` = ?,`itemKey` = ?,`variantParentId` = ?,`labelTemplateKey` = ?,`sortOrder` = ?,`isDual` = ?,`isRemoved` = ? WHERE `itemKey` = ? AND `variantParentId` = ? AND `labelTemplateKey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NomeItemLabelTemplate value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getItemKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getItemKey());
                }
                if (value.getVariantParentId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getVariantParentId());
                }
                if (value.getLabelTemplateKey() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getLabelTemplateKey());
                }
                if (value.getSortOrder() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, value.getSortOrder().intValue());
                }
                statement.bindLong(6, value.isDual() ? 1L : 0L);
                statement.bindLong(7, value.isRemoved() ? 1L : 0L);
                if (value.getItemKey() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getItemKey());
                }
                if (value.getVariantParentId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getVariantParentId());
                }
                if (value.getLabelTemplateKey() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getLabelTemplateKey());
                }
            }
        };
    }

    /**
     * No type converters are needed, because every field maps directly to a TEXT or INTEGER
     * column.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<NomeItemLabelTemplate> getAll() {
        // There is no isRemoved filter, so rows of every state are returned, and the read runs
        // without an explicit transaction.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `NomeItemLabelTemplate`", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column indexes are looked up once by name before the loop, and a missing column
            // throws rather than reading the wrong field.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfItemKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemKey");
            int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
            int _cursorIndexOfLabelTemplateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateKey");
            int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            int _cursorIndexOfIsDual = CursorUtil.getColumnIndexOrThrow(_cursor, "isDual");
            int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
            List<NomeItemLabelTemplate> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                String _tmpItemKey = _cursor.isNull(_cursorIndexOfItemKey) ? null : _cursor.getString(_cursorIndexOfItemKey);
                String _tmpVariantParentId = _cursor.isNull(_cursorIndexOfVariantParentId) ? null : _cursor.getString(_cursorIndexOfVariantParentId);
                String _tmpLabelTemplateKey = _cursor.isNull(_cursorIndexOfLabelTemplateKey) ? null : _cursor.getString(_cursorIndexOfLabelTemplateKey);
                // A NULL sortOrder stays null. isDual and isRemoved read as true for any nonzero
                // integer, such as 1 or 2.
                Integer _tmpSortOrder = _cursor.isNull(_cursorIndexOfSortOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSortOrder));
                boolean _tmpIsDual = _cursor.getInt(_cursorIndexOfIsDual) != 0;
                boolean _tmpIsRemoved = _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
                NomeItemLabelTemplate _item = new NomeItemLabelTemplate(_tmpId, _tmpItemKey, _tmpVariantParentId, _tmpLabelTemplateKey, _tmpSortOrder, _tmpIsDual, _tmpIsRemoved);
                _result.add(_item);
            }
            // An empty table yields an empty list, never null.
            return _result;
        } finally {
            // Runs even if mapping throws, so the cursor is always closed and the query returned
            // to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<NomeItemLabelTemplate> getNomeItemLabelTemplate(String itemKey, String variantParentId) {
        // Only rows whose isRemoved is 0 are returned, in no set order because there is no ORDER
        // BY. A null itemKey or variantParentId binds NULL, which `=` never matches, so the result
        // is then empty.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `NomeItemLabelTemplate` WHERE `itemKey`=?  AND `variantParentId`=? AND `isRemoved`=0", 2);
        if (itemKey == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, itemKey);
        }
        if (variantParentId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, variantParentId);
        }
        this.db.assertNotSuspendingTransaction();
        // This single SELECT runs on the calling thread with no transaction around it.
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfItemKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemKey");
            int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
            int _cursorIndexOfLabelTemplateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateKey");
            int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            int _cursorIndexOfIsDual = CursorUtil.getColumnIndexOrThrow(_cursor, "isDual");
            int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
            List<NomeItemLabelTemplate> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                String _tmpItemKey = _cursor.isNull(_cursorIndexOfItemKey) ? null : _cursor.getString(_cursorIndexOfItemKey);
                String _tmpVariantParentId = _cursor.isNull(_cursorIndexOfVariantParentId) ? null : _cursor.getString(_cursorIndexOfVariantParentId);
                String _tmpLabelTemplateKey = _cursor.isNull(_cursorIndexOfLabelTemplateKey) ? null : _cursor.getString(_cursorIndexOfLabelTemplateKey);
                Integer _tmpSortOrder = _cursor.isNull(_cursorIndexOfSortOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSortOrder));
                boolean _tmpIsDual = _cursor.getInt(_cursorIndexOfIsDual) != 0;
                boolean _tmpIsRemoved = _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
                NomeItemLabelTemplate _item = new NomeItemLabelTemplate(_tmpId, _tmpItemKey, _tmpVariantParentId, _tmpLabelTemplateKey, _tmpSortOrder, _tmpIsDual, _tmpIsRemoved);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The numbered placeholders ?1 to ?3 let mainTemplateKey be bound once and used twice in the
     * WHERE clause. Example: take active rows for the item with labelTemplateKey "main" (sortOrder
     * 1), "x" (sortOrder 3) and "y" (sortOrder 2). With mainTemplateKey "main", the result is [y,
     * x].
     */
    @Override
    public List<NomeItemLabelTemplate> getNomeItemLabelTemplatesExceptMain(String itemKey, String variantParentId, String mainTemplateKey) {
        // A null mainTemplateKey returns all of the item's templates. Otherwise labelTemplateKey
        // != ?3 is NULL, not true, for rows with a NULL labelTemplateKey, so those are never
        // returned. SQLite sorts NULL lowest, so rows with a NULL sortOrder come first.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `NomeItemLabelTemplate` WHERE `itemKey`=?1 AND `variantParentId`=?2  AND (?3 IS NULL OR `labelTemplateKey`!=?3) AND `isRemoved`=0 ORDER by `sortOrder`", 3);
        if (itemKey == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, itemKey);
        }
        if (variantParentId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, variantParentId);
        }
        if (mainTemplateKey == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, mainTemplateKey);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfItemKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemKey");
            int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
            int _cursorIndexOfLabelTemplateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateKey");
            int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            int _cursorIndexOfIsDual = CursorUtil.getColumnIndexOrThrow(_cursor, "isDual");
            int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
            List<NomeItemLabelTemplate> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                String _tmpItemKey = _cursor.isNull(_cursorIndexOfItemKey) ? null : _cursor.getString(_cursorIndexOfItemKey);
                String _tmpVariantParentId = _cursor.isNull(_cursorIndexOfVariantParentId) ? null : _cursor.getString(_cursorIndexOfVariantParentId);
                String _tmpLabelTemplateKey = _cursor.isNull(_cursorIndexOfLabelTemplateKey) ? null : _cursor.getString(_cursorIndexOfLabelTemplateKey);
                Integer _tmpSortOrder = _cursor.isNull(_cursorIndexOfSortOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSortOrder));
                boolean _tmpIsDual = _cursor.getInt(_cursorIndexOfIsDual) != 0;
                boolean _tmpIsRemoved = _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
                NomeItemLabelTemplate _item = new NomeItemLabelTemplate(_tmpId, _tmpItemKey, _tmpVariantParentId, _tmpLabelTemplateKey, _tmpSortOrder, _tmpIsDual, _tmpIsRemoved);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertAll(List<? extends NomeItemLabelTemplate> group) {
        // The whole list is inserted in one transaction with the REPLACE adapter, so conflicting
        // rows overwrite the stored ones. If any insert throws, setTransactionSuccessful is not
        // reached and endTransaction rolls back every row from this call.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapterOfNomeItemLabelTemplate.insert(group);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void delete(NomeItemLabelTemplate parent) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handle returns the count of deleted rows, which is discarded, so deleting a row that
            // does not exist gives no signal.
            this.deletionAdapterOfNomeItemLabelTemplate.handle(parent);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(NomeItemLabelTemplate parent) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // UPDATE OR ABORT throws on a constraint violation, so the transaction ends unmarked
            // and rolls back.
            this.updateAdapterOfNomeItemLabelTemplate.handle(parent);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insert(NomeItemLabelTemplate itemLabelTemplate) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The single insert uses the REPLACE adapter while the varargs overload below uses
            // ABORT, so the two overloads treat a duplicate row differently.
            this.insertionAdapterOfNomeItemLabelTemplate.insert(itemLabelTemplate);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insert(NomeItemLabelTemplate... itemLabelTemplate) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // All entities share one transaction. The first conflict throws, and because
            // setTransactionSuccessful is skipped, rows inserted earlier in the same call are
            // rolled back too. Example: inserting (a, b, c) where b duplicates a stored row leaves
            // the table unchanged.
            this.insertionAdapterOfNomeItemLabelTemplateAbort.insert(itemLabelTemplate);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
