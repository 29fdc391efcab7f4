/*
 * Maps NomeBatchDetailsEntity objects to and from rows of the NomeBatchDetails table through Room.
 * The constructor builds four statement adapters over one RoomDatabase. Each adapter pairs a fixed
 * SQL string with a bind step that copies the entity's fields into numbered placeholders. The
 * write methods hand entities to these adapters, and the three queries read rows back column by
 * column into new entities. Every write and both filtered queries run in their own transaction,
 * which commits only when setTransactionSuccessful is reached, so an exception rolls the work
 * back. The Boolean isRemoved is stored as 1, 0 or NULL.
 */
package app.nome.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.goops.nome.models.NomeBatchDetailsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps no state besides the database and the adapters built from it, so consistency rests on the
 * transaction each method opens.
 */
public final class NomeBatchDetailsDaoImpl extends BatchDetailsDao {

    /**
     * Shared by every adapter and query; it supplies the transactions and the
     * suspending-transaction check used by each method.
     */
    private final RoomDatabase database;

    /**
     * Upsert path: a row whose id already exists is replaced as a whole. Used by insert(entity)
     * and insertAll.
     */
    private final EntityInsertionAdapter<NomeBatchDetailsEntity> insertReplaceAdapter;
    /**
     * Strict path used only by the varargs insert. A duplicate id raises a constraint error, and
     * because the transaction then ends without being marked successful, entities already inserted
     * by that call are rolled back too.
     */
    private final EntityInsertionAdapter<NomeBatchDetailsEntity> insertAdapter;
    /**
     * Deletes by primary key only; every other field of the passed entity is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<NomeBatchDetailsEntity> deleteAdapter;
    /**
     * Rewrites every column of the row whose id matches the entity's id; no row is added when none
     * matches.
     */
    private final EntityDeletionOrUpdateAdapter<NomeBatchDetailsEntity> updateAdapter;

     /**
      * Only stores the database and builds the four adapters; no statement runs here.
      */
     public NomeBatchDetailsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertReplaceAdapter = new EntityInsertionAdapter<NomeBatchDetailsEntity>(database) {
            @Override
            public String createQuery() {
                // The placeholder order fixes the slot numbers used in bind, from 1 for id to 8
                // for displayOrder.
                return "INSERT OR REPLACE INTO `NomeBatchDetails` (`id`,`batchId`,`itemId`,`variantParentId`,`printQuantity`,`isRemoved`,`itemRecipeSizeAssocId`,`displayOrder`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NomeBatchDetailsEntity value) {
                // Each nullable field gets bindNull instead of a value, so a null id is stored as
                // a NULL key rather than failing in bindString.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getBatchId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBatchId());
                }
                if (value.getItemId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getItemId());
                }
                if (value.getVariantParentId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getVariantParentId());
                }
                if (value.getPrintQuantity() == null) {
                    stmt.bindNull(5);
                } else {
                    // Integer fields are widened to long for bindLong; the queries read them back
                    // with getInt.
                    stmt.bindLong(5, value.getPrintQuantity());
                }
                // isRemoved becomes 1 for true and 0 for false, and stays NULL when unset. Queries
                // filtering on isRemoved = 0 therefore skip NULL rows as well as removed ones.
                final Integer _tmp;
                if (value.isRemoved() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isRemoved() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                if (value.getItemRecipeSizeAssocId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getItemRecipeSizeAssocId());
                }
                if (value.getDisplayOrder() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getDisplayOrder());
                }
            }
        };
        this.insertAdapter = new EntityInsertionAdapter<NomeBatchDetailsEntity>(database) {
            @Override
            public String createQuery() {
                // Same column list as the replace adapter; only the conflict clause differs, so a
                // column change has to be made in both.
                return "INSERT OR ABORT INTO `NomeBatchDetails` (`id`,`batchId`,`itemId`,`variantParentId`,`printQuantity`,`isRemoved`,`itemRecipeSizeAssocId`,`displayOrder`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NomeBatchDetailsEntity value) {
                // Binding matches the replace adapter slot for slot.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getBatchId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBatchId());
                }
                if (value.getItemId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getItemId());
                }
                if (value.getVariantParentId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getVariantParentId());
                }
                if (value.getPrintQuantity() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getPrintQuantity());
                }
                // Same three-way Boolean mapping as above: true 1, false 0, null NULL.
                final Integer _tmp;
                if (value.isRemoved() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isRemoved() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                if (value.getItemRecipeSizeAssocId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getItemRecipeSizeAssocId());
                }
                if (value.getDisplayOrder() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getDisplayOrder());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<NomeBatchDetailsEntity>(database) {
            @Override
            public String createQuery() {
                // With a null id the WHERE clause compares against NULL, which matches no row, so
                // nothing is deleted.
                return "DELETE FROM `NomeBatchDetails` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NomeBatchDetailsEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<NomeBatchDetailsEntity>(database) {
            @Override
            public String createQuery() {
                // The id appears twice. Slot 1 sets the column and slot 9 selects the row, and
                // both take the entity's current id, so this statement never changes the key.
                return "UPDATE OR ABORT `NomeBatchDetails` SET `id` = ?,`batchId` = ?,`itemId` = ?,`variantParentId` = ?,`printQuantity` = ?,`isRemoved` = ?,`itemRecipeSizeAssocId` = ?,`displayOrder` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NomeBatchDetailsEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getBatchId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBatchId());
                }
                if (value.getItemId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getItemId());
                }
                if (value.getVariantParentId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getVariantParentId());
                }
                if (value.getPrintQuantity() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getPrintQuantity());
                }
                // Same three-way Boolean mapping as the insert adapters.
                final Integer _tmp;
                if (value.isRemoved() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isRemoved() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                if (value.getItemRecipeSizeAssocId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getItemRecipeSizeAssocId());
                }
                if (value.getDisplayOrder() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getDisplayOrder());
                }
                // Slot 9 feeds the WHERE clause; with a null id no row matches and the update does
                // nothing.
                if (value.getId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getId());
                }
            }
        };
    }

    /**
     * Returns the immutable empty list, so adding to it throws UnsupportedOperationException.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    @Override
    public List<NomeBatchDetailsEntity> getAllBatchDetails() {
        // No WHERE clause, so removed rows (isRemoved = 1) come back too, unlike the two filtered
        // queries.
        final String _sql = "SELECT * FROM NomeBatchDetails";
        // No arguments to bind. The query object comes from Room's pool and has to be released
        // after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room's check that this blocking call is not made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        // Runs without an explicit transaction, unlike the other reads. false turns off Room's
        // cursor copy, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Indexes are looked up by name once per query; a missing column throws instead of
            // reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
            final int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
            final int _cursorIndexOfPrintQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "printQuantity");
            final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
            final int _cursorIndexOfItemRecipeSizeAssocId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemRecipeSizeAssocId");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
            // getCount sizes the list to the row count, so an empty table gives an empty list,
            // never null.
            final List<NomeBatchDetailsEntity> _result = new ArrayList<NomeBatchDetailsEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NomeBatchDetailsEntity _item;
                final String _tmpId;
                // Each column is checked with isNull first so that SQL NULL becomes a null field
                // instead of an empty string or zero.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpBatchId;
                if (_cursor.isNull(_cursorIndexOfBatchId)) {
                    _tmpBatchId = null;
                } else {
                    _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
                }
                final String _tmpItemId;
                if (_cursor.isNull(_cursorIndexOfItemId)) {
                    _tmpItemId = null;
                } else {
                    _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                }
                final String _tmpVariantParentId;
                if (_cursor.isNull(_cursorIndexOfVariantParentId)) {
                    _tmpVariantParentId = null;
                } else {
                    _tmpVariantParentId = _cursor.getString(_cursorIndexOfVariantParentId);
                }
                final Integer _tmpPrintQuantity;
                if (_cursor.isNull(_cursorIndexOfPrintQuantity)) {
                    _tmpPrintQuantity = null;
                } else {
                    _tmpPrintQuantity = _cursor.getInt(_cursorIndexOfPrintQuantity);
                }
                final Boolean _tmpIsRemoved;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
                }
                if (_tmp == null) {
                    _tmpIsRemoved = null;
                } else {
                    // Any non-zero stored integer reads as true, for example 2 gives true; NULL
                    // stays null.
                    _tmpIsRemoved = _tmp != 0;
                }
                final String _tmpItemRecipeSizeAssocId;
                if (_cursor.isNull(_cursorIndexOfItemRecipeSizeAssocId)) {
                    _tmpItemRecipeSizeAssocId = null;
                } else {
                    _tmpItemRecipeSizeAssocId = _cursor.getString(_cursorIndexOfItemRecipeSizeAssocId);
                }
                final Integer _tmpDisplayOrder;
                if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
                    _tmpDisplayOrder = null;
                } else {
                    _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                }
                // Constructor arguments must follow this order: id, batchId, itemId,
                // variantParentId, printQuantity, isRemoved, itemRecipeSizeAssocId, displayOrder.
                _item = new NomeBatchDetailsEntity(_tmpId,_tmpBatchId,_tmpItemId,_tmpVariantParentId,_tmpPrintQuantity,_tmpIsRemoved,_tmpItemRecipeSizeAssocId,_tmpDisplayOrder);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public NomeBatchDetailsEntity findByItemAndVariant(String itemId, String variantParentId) {
        // A null itemId or variantParentId binds NULL, and column = NULL is never true in SQL, so
        // a null argument always gives null, even when rows with NULL values exist.
        final String _sql = "SELECT * FROM NomeBatchDetails WHERE itemId=? AND variantParentId=? AND isRemoved=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (itemId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemId);
        }
        _argIndex = 2;
        if (variantParentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, variantParentId);
        }
        database.assertNotSuspendingTransaction();
        // Wrapped in a transaction like the writes. It is marked successful only after the row is
        // mapped, and endTransaction in the outer finally always runs.
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
                final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
                final int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
                final int _cursorIndexOfPrintQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "printQuantity");
                final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
                final int _cursorIndexOfItemRecipeSizeAssocId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemRecipeSizeAssocId");
                final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
                final NomeBatchDetailsEntity _result;
                // Only the first row is mapped. With several matches and no ORDER BY, SQLite
                // decides which row comes first.
                if (_cursor.moveToFirst()) {
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    final String _tmpBatchId;
                    if (_cursor.isNull(_cursorIndexOfBatchId)) {
                        _tmpBatchId = null;
                    } else {
                        _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
                    }
                    final String _tmpItemId;
                    if (_cursor.isNull(_cursorIndexOfItemId)) {
                        _tmpItemId = null;
                    } else {
                        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                    }
                    final String _tmpVariantParentId;
                    if (_cursor.isNull(_cursorIndexOfVariantParentId)) {
                        _tmpVariantParentId = null;
                    } else {
                        _tmpVariantParentId = _cursor.getString(_cursorIndexOfVariantParentId);
                    }
                    final Integer _tmpPrintQuantity;
                    if (_cursor.isNull(_cursorIndexOfPrintQuantity)) {
                        _tmpPrintQuantity = null;
                    } else {
                        _tmpPrintQuantity = _cursor.getInt(_cursorIndexOfPrintQuantity);
                    }
                    final Boolean _tmpIsRemoved;
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
                    }
                    if (_tmp == null) {
                        _tmpIsRemoved = null;
                    } else {
                        _tmpIsRemoved = _tmp != 0;
                    }
                    final String _tmpItemRecipeSizeAssocId;
                    if (_cursor.isNull(_cursorIndexOfItemRecipeSizeAssocId)) {
                        _tmpItemRecipeSizeAssocId = null;
                    } else {
                        _tmpItemRecipeSizeAssocId = _cursor.getString(_cursorIndexOfItemRecipeSizeAssocId);
                    }
                    final Integer _tmpDisplayOrder;
                    if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
                        _tmpDisplayOrder = null;
                    } else {
                        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                    }
                    _result = new NomeBatchDetailsEntity(_tmpId,_tmpBatchId,_tmpItemId,_tmpVariantParentId,_tmpPrintQuantity,_tmpIsRemoved,_tmpItemRecipeSizeAssocId,_tmpDisplayOrder);
                } else {
                    // No match gives null, not an exception.
                    _result = null;
                }
                // Marked successful just before returning; an exception earlier leaves it
                // unmarked, so endTransaction rolls it back.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Runs after the inner finally has closed the cursor and released the query, so the
            // transaction always ends last.
            database.endTransaction();
        }
    }

    @Override
    public List<NomeBatchDetailsEntity> findByBatchId(String batchId) {
        final String _sql = "SELECT * FROM NomeBatchDetails WHERE batchId = ? AND isRemoved = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (batchId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, batchId);
        }
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
                final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
                final int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
                final int _cursorIndexOfPrintQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "printQuantity");
                final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
                final int _cursorIndexOfItemRecipeSizeAssocId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemRecipeSizeAssocId");
                final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
                // A batch with no live rows still gives an empty list.
                final List<NomeBatchDetailsEntity> _result = new ArrayList<NomeBatchDetailsEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final NomeBatchDetailsEntity _item;
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    final String _tmpBatchId;
                    if (_cursor.isNull(_cursorIndexOfBatchId)) {
                        _tmpBatchId = null;
                    } else {
                        _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
                    }
                    final String _tmpItemId;
                    if (_cursor.isNull(_cursorIndexOfItemId)) {
                        _tmpItemId = null;
                    } else {
                        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                    }
                    final String _tmpVariantParentId;
                    if (_cursor.isNull(_cursorIndexOfVariantParentId)) {
                        _tmpVariantParentId = null;
                    } else {
                        _tmpVariantParentId = _cursor.getString(_cursorIndexOfVariantParentId);
                    }
                    final Integer _tmpPrintQuantity;
                    if (_cursor.isNull(_cursorIndexOfPrintQuantity)) {
                        _tmpPrintQuantity = null;
                    } else {
                        _tmpPrintQuantity = _cursor.getInt(_cursorIndexOfPrintQuantity);
                    }
                    final Boolean _tmpIsRemoved;
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
                    }
                    if (_tmp == null) {
                        _tmpIsRemoved = null;
                    } else {
                        _tmpIsRemoved = _tmp != 0;
                    }
                    final String _tmpItemRecipeSizeAssocId;
                    if (_cursor.isNull(_cursorIndexOfItemRecipeSizeAssocId)) {
                        _tmpItemRecipeSizeAssocId = null;
                    } else {
                        _tmpItemRecipeSizeAssocId = _cursor.getString(_cursorIndexOfItemRecipeSizeAssocId);
                    }
                    final Integer _tmpDisplayOrder;
                    if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
                        _tmpDisplayOrder = null;
                    } else {
                        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                    }
                    _item = new NomeBatchDetailsEntity(_tmpId,_tmpBatchId,_tmpItemId,_tmpVariantParentId,_tmpPrintQuantity,_tmpIsRemoved,_tmpItemRecipeSizeAssocId,_tmpDisplayOrder);
                    _result.add(_item);
                }
                // Same commit rule as findByItemAndVariant: commit only after every row is mapped.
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
    public void delete(NomeBatchDetailsEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insert(NomeBatchDetailsEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertReplaceAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insert(NomeBatchDetailsEntity... entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(NomeBatchDetailsEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<? extends NomeBatchDetailsEntity> batchDetails) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertReplaceAdapter.insert(batchDetails);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
