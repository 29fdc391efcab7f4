/*
 * Stores and reads NomeTemplateHistory rows in one SQLite table through Room. Each row holds five
 * string columns and an integer id. The constructor builds one statement adapter per write style
 * from the shared RoomDatabase. Every query and write method brackets its work in a transaction:
 * it begins the transaction, marks it successful only after the work completes, and ends it in a
 * finally block, so a thrown exception rolls the work back. Reads bind their arguments into a
 * pooled RoomSQLiteQuery and map cursor columns by name. They close the cursor and release the
 * query before the transaction ends. A null string is written and read as SQL NULL, never as empty
 * text.
 */
package app.nome.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.goops.nome.models.NomeTemplateHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeTemplateHistoryDaoImpl extends TemplateHistoryDao {
    // Database that every adapter, shared statement and query in this class runs against; its
    // transactions bracket each public method.
    private final RoomDatabase __db;

    // Insert with REPLACE conflict handling: a new row that collides with an existing row on a
    // unique or primary key removes that row instead of failing; insertHistory uses this one.
    private final EntityInsertionAdapter<NomeTemplateHistory> __insertionAdapterOfNomeTemplateHistory;

    // Same insert with ABORT conflict handling: a colliding row makes the statement fail with a
    // constraint error and leaves the table unchanged.
    private final EntityInsertionAdapter<NomeTemplateHistory> __insertionAdapterOfNomeTemplateHistory_1;

    // Same insert with IGNORE conflict handling: a colliding row is skipped without an error and
    // the existing row stays as it was.
    private final EntityInsertionAdapter<NomeTemplateHistory> __insertionAdapterOfNomeTemplateHistory_2;

    // Deletes by primary key only, so two entities with the same id delete the same row whatever
    // their other fields hold.
    private final EntityDeletionOrUpdateAdapter<NomeTemplateHistory> __deletionAdapterOfNomeTemplateHistory;

    // Rewrites every column of the row whose id matches the entity's id.
    private final EntityDeletionOrUpdateAdapter<NomeTemplateHistory> __updateAdapterOfNomeTemplateHistory;

    // Reusable compiled statement that empties the whole table.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public NomeTemplateHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNomeTemplateHistory = new EntityInsertionAdapter<NomeTemplateHistory>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes NULL instead of 0 for the id, so an entity whose id is 0 is
                // inserted without an explicit key; any other id, such as 7, is written as given.
                return "INSERT OR REPLACE INTO `NomeTemplateHistory` (`printReportId`,`entityId`,`templateId`,`templateName`,`labelTemplateJson`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement __stmt, NomeTemplateHistory value) {
                // Parameter positions 1 to 5 follow the column order in the query above; each null
                // getter is bound with bindNull, because bindString needs a non-null value.
                if (value.getPrintReportId() == null) {
                    __stmt.bindNull(1);
                } else {
                    __stmt.bindString(1, value.getPrintReportId());
                }
                if (value.getEntityId() == null) {
                    __stmt.bindNull(2);
                } else {
                    __stmt.bindString(2, value.getEntityId());
                }
                if (value.getTemplateId() == null) {
                    __stmt.bindNull(3);
                } else {
                    __stmt.bindString(3, value.getTemplateId());
                }
                if (value.getTemplateName() == null) {
                    __stmt.bindNull(4);
                } else {
                    __stmt.bindString(4, value.getTemplateName());
                }
                if (value.getLabelTemplateJson() == null) {
                    __stmt.bindNull(5);
                } else {
                    __stmt.bindString(5, value.getLabelTemplateJson());
                }
                // The id is bound at position 6 as a long on every call and becomes the argument
                // of nullif in the query.
                __stmt.bindLong(6, value.getId());
            }
        };
        this.__insertionAdapterOfNomeTemplateHistory_1 = new EntityInsertionAdapter<NomeTemplateHistory>(__db) {
            @Override
            public String createQuery() {
                // Binding matches the REPLACE adapter exactly; only the conflict clause in the SQL
                // differs.
                return "INSERT OR ABORT INTO `NomeTemplateHistory` (`printReportId`,`entityId`,`templateId`,`templateName`,`labelTemplateJson`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement __stmt, NomeTemplateHistory value) {
                if (value.getPrintReportId() == null) {
                    __stmt.bindNull(1);
                } else {
                    __stmt.bindString(1, value.getPrintReportId());
                }
                if (value.getEntityId() == null) {
                    __stmt.bindNull(2);
                } else {
                    __stmt.bindString(2, value.getEntityId());
                }
                if (value.getTemplateId() == null) {
                    __stmt.bindNull(3);
                } else {
                    __stmt.bindString(3, value.getTemplateId());
                }
                if (value.getTemplateName() == null) {
                    __stmt.bindNull(4);
                } else {
                    __stmt.bindString(4, value.getTemplateName());
                }
                if (value.getLabelTemplateJson() == null) {
                    __stmt.bindNull(5);
                } else {
                    __stmt.bindString(5, value.getLabelTemplateJson());
                }
                __stmt.bindLong(6, value.getId());
            }
        };
        this.__insertionAdapterOfNomeTemplateHistory_2 = new EntityInsertionAdapter<NomeTemplateHistory>(__db) {
            @Override
            public String createQuery() {
                // Binding matches the other two insert adapters; with IGNORE a skipped row leaves
                // the table unchanged.
                return "INSERT OR IGNORE INTO `NomeTemplateHistory` (`printReportId`,`entityId`,`templateId`,`templateName`,`labelTemplateJson`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement __stmt, NomeTemplateHistory value) {
                if (value.getPrintReportId() == null) {
                    __stmt.bindNull(1);
                } else {
                    __stmt.bindString(1, value.getPrintReportId());
                }
                if (value.getEntityId() == null) {
                    __stmt.bindNull(2);
                } else {
                    __stmt.bindString(2, value.getEntityId());
                }
                if (value.getTemplateId() == null) {
                    __stmt.bindNull(3);
                } else {
                    __stmt.bindString(3, value.getTemplateId());
                }
                if (value.getTemplateName() == null) {
                    __stmt.bindNull(4);
                } else {
                    __stmt.bindString(4, value.getTemplateName());
                }
                if (value.getLabelTemplateJson() == null) {
                    __stmt.bindNull(5);
                } else {
                    __stmt.bindString(5, value.getLabelTemplateJson());
                }
                __stmt.bindLong(6, value.getId());
            }
        };
        this.__deletionAdapterOfNomeTemplateHistory = new EntityDeletionOrUpdateAdapter<NomeTemplateHistory>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `NomeTemplateHistory` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement __stmt, NomeTemplateHistory value) {
                // Only the id is bound, matching the single placeholder in the WHERE clause.
                __stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfNomeTemplateHistory = new EntityDeletionOrUpdateAdapter<NomeTemplateHistory>(__db) {
            @Override
            public String createQuery() {
                // The id appears twice: once in SET as parameter 6 and once in WHERE as parameter
                // 7.
                return "UPDATE OR ABORT `NomeTemplateHistory` SET `printReportId` = ?,`entityId` = ?,`templateId` = ?,`templateName` = ?,`labelTemplateJson` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement __stmt, NomeTemplateHistory value) {
                if (value.getPrintReportId() == null) {
                    __stmt.bindNull(1);
                } else {
                    __stmt.bindString(1, value.getPrintReportId());
                }
                if (value.getEntityId() == null) {
                    __stmt.bindNull(2);
                } else {
                    __stmt.bindString(2, value.getEntityId());
                }
                if (value.getTemplateId() == null) {
                    __stmt.bindNull(3);
                } else {
                    __stmt.bindString(3, value.getTemplateId());
                }
                if (value.getTemplateName() == null) {
                    __stmt.bindNull(4);
                } else {
                    __stmt.bindString(4, value.getTemplateName());
                }
                if (value.getLabelTemplateJson() == null) {
                    __stmt.bindNull(5);
                } else {
                    __stmt.bindString(5, value.getLabelTemplateJson());
                }
                __stmt.bindLong(6, value.getId());
                // Parameter 7 takes the same id as parameter 6, so the row is found by its current
                // id and its key is written back unchanged.
                __stmt.bindLong(7, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row is removed.
                final String _query = "DELETE FROM NomeTemplateHistory";
                return _query;
            }
        };
    }

    // Returns an empty list because every column maps directly to a String or an integer id, with
    // no type converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public NomeTemplateHistory getTemplateHistory(final String printReportId,
            final String entityId) {
        // Both filters must match. If several rows match, only the one the cursor returns first is
        // mapped.
        final String _sql = "SELECT * FROM NomeTemplateHistory WHERE printReportId=? AND entityId=?";
        // The 2 is the argument count; a query taken from the pool must be released afterwards,
        // which the inner finally does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null argument binds SQL NULL, and printReportId=NULL is never true in SQL, so a null
        // key finds no row and the method returns null.
        if (printReportId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, printReportId);
        }
        _argIndex = 2;
        if (entityId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, entityId);
        }
        // Guards against running this blocking call inside one of Room's suspending transactions.
        __db.assertNotSuspendingTransaction();
        // The read and the row mapping run in one transaction, so they see a single consistent
        // state of the table.
        __db.beginTransaction();
        try {
            // false means the cursor is used directly rather than copied; null means the query has
            // no cancellation signal.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Column positions are looked up by name once before reading; a missing column
                // throws instead of reading the wrong field.
                final int _cursorIndexOfPrintReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "printReportId");
                final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
                final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
                final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
                final int _cursorIndexOfLabelTemplateJson = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateJson");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final NomeTemplateHistory _result;
                // An empty result leaves the cursor without a first row, so the method returns
                // null and the caller must handle it.
                if (_cursor.moveToFirst()) {
                    final String _tmpPrintReportId;
                    if (_cursor.isNull(_cursorIndexOfPrintReportId)) {
                        _tmpPrintReportId = null;
                    } else {
                        _tmpPrintReportId = _cursor.getString(_cursorIndexOfPrintReportId);
                    }
                    final String _tmpEntityId;
                    if (_cursor.isNull(_cursorIndexOfEntityId)) {
                        _tmpEntityId = null;
                    } else {
                        _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
                    }
                    final String _tmpTemplateId;
                    if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                        _tmpTemplateId = null;
                    } else {
                        _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
                    }
                    final String _tmpTemplateName;
                    if (_cursor.isNull(_cursorIndexOfTemplateName)) {
                        _tmpTemplateName = null;
                    } else {
                        _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
                    }
                    final String _tmpLabelTemplateJson;
                    if (_cursor.isNull(_cursorIndexOfLabelTemplateJson)) {
                        _tmpLabelTemplateJson = null;
                    } else {
                        _tmpLabelTemplateJson = _cursor.getString(_cursorIndexOfLabelTemplateJson);
                    }
                    // The constructor takes the five strings in column order; the id is not a
                    // constructor argument and is set right after.
                    _result = new NomeTemplateHistory(_tmpPrintReportId,_tmpEntityId,_tmpTemplateId,_tmpTemplateName,_tmpLabelTemplateJson);
                    _result.setId(_cursor.getInt(_cursorIndexOfId));
                } else {
                    _result = null;
                }
                // Marked successful before returning; the finally blocks then close the cursor,
                // release the query and end the transaction, which commits it.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed before the query returns to the pool, and both happen
                // before endTransaction in the outer finally.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<NomeTemplateHistory> getTemplateHistories(final String printReportId) {
        // Returns every row for one printReportId; a null argument matches nothing, for the same
        // NULL comparison reason as in getTemplateHistory.
        final String _sql = "SELECT * FROM NomeTemplateHistory WHERE printReportId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (printReportId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, printReportId);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfPrintReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "printReportId");
                final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
                final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
                final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
                final int _cursorIndexOfLabelTemplateJson = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateJson");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                // The list is presized to the row count; with no matching rows it comes back
                // empty, never null.
                final List<NomeTemplateHistory> _result = new ArrayList<NomeTemplateHistory>(_cursor.getCount());
                // The cursor starts before the first row, so moveToNext visits each row exactly
                // once, and the loop body never runs on an empty result.
                while (_cursor.moveToNext()) {
                    final NomeTemplateHistory _item;
                    final String _tmpPrintReportId;
                    if (_cursor.isNull(_cursorIndexOfPrintReportId)) {
                        _tmpPrintReportId = null;
                    } else {
                        _tmpPrintReportId = _cursor.getString(_cursorIndexOfPrintReportId);
                    }
                    final String _tmpEntityId;
                    if (_cursor.isNull(_cursorIndexOfEntityId)) {
                        _tmpEntityId = null;
                    } else {
                        _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
                    }
                    final String _tmpTemplateId;
                    if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                        _tmpTemplateId = null;
                    } else {
                        _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
                    }
                    final String _tmpTemplateName;
                    if (_cursor.isNull(_cursorIndexOfTemplateName)) {
                        _tmpTemplateName = null;
                    } else {
                        _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
                    }
                    final String _tmpLabelTemplateJson;
                    if (_cursor.isNull(_cursorIndexOfLabelTemplateJson)) {
                        _tmpLabelTemplateJson = null;
                    } else {
                        _tmpLabelTemplateJson = _cursor.getString(_cursorIndexOfLabelTemplateJson);
                    }
                    _item = new NomeTemplateHistory(_tmpPrintReportId,_tmpEntityId,_tmpTemplateId,_tmpTemplateName,_tmpLabelTemplateJson);
                    final int _tmpId;
                    // Read as an int and set after construction, mirroring the single-row read
                    // above.
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    _item.setId(_tmpId);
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
    public long insertHistory(final NomeTemplateHistory history) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the REPLACE insert and returns the rowid SQLite reports for the new row. The
            // passed entity's id is not updated here, so a caller that inserted with id 0 must
            // take the new id from this return value.
            final long _result = __insertionAdapterOfNomeTemplateHistory.insertAndReturnId(history);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final NomeTemplateHistory history) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity's id and runs the delete. If no row has that id, nothing is
            // removed and no error is raised; the transaction still commits.
            __deletionAdapterOfNomeTemplateHistory.handle(history);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
