/*
 * Stores and reads EPC rows through Room. The constructor builds one insert adapter, one update
 * adapter and one delete adapter. Each write method passes one call on one of those adapters to
 * DaoSupport.write. Most reads pass their SQL and the readEPC row mapper to DaoSupport.query. The
 * insert and update adapters both bind their first nine parameters through bindEPC, so the column
 * order in their SQL must match that binder. getEpcDataDisplay is the only query that opens and
 * walks its own cursor: it joins EPC rows to PrintReportEntity rows inside a date window.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bridabex.goops.database.DaoSupport;
import com.bridabex.goops.database.interfaces.BaseDao;
import com.bridabex.goops.database.kiosk.EPC;
import com.bridabex.goops.entity.EPCDataDisplay;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of EPCDao: statements and cursor reads written in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EPCDao_Impl extends EPCDao {
  // The database that every adapter and query in this class runs against. It is set once, in the
  // constructor.
  private final RoomDatabase __db;

  // Insert adapter using OR ABORT. Inserting an id that is already stored fails that statement
  // with a constraint error instead of overwriting the stored row.
  private final EntityInsertionAdapter<EPC> __insertionAdapterOfEPC_ABORT;

  // Update adapter keyed on id. The row whose id matches the entity's id has all nine columns
  // rewritten, id included.
  private final EntityDeletionOrUpdateAdapter<EPC> __updateAdapterOfEPC;

  // Delete adapter that removes the row matching the entity's id and ignores every other field.
  private final EntityDeletionOrUpdateAdapter<EPC> __deletionAdapterOfEPC;

  // Builds all three adapters once, from the same database, so each write method only has to
  // invoke one of them.
  public EPCDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEPC_ABORT = new EntityInsertionAdapter<EPC>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `EPC` (`id`,`reportId`,`date`,`gtin`,`requestId`,`syncStatus`,`deviceSyncStatus`,`atmaSyncStatus`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EPC value) {
        bindEPC(stmt, value);
      }
    };
    this.__updateAdapterOfEPC = new EntityDeletionOrUpdateAdapter<EPC>(__db) {
      @Override
      public String createQuery() {
        // The WHERE id placeholder is the tenth, after the nine SET values that bindEPC fills.
        return "UPDATE OR ABORT `EPC` SET `id` = ?,`reportId` = ?,`date` = ?,`gtin` = ?,`requestId` = ?,`syncStatus` = ?,`deviceSyncStatus` = ?,`atmaSyncStatus` = ?,`isRemoved` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EPC value) {
        bindEPC(stmt, value);
        // Parameter 10 repeats the id for the WHERE clause. A null id binds NULL, and id = NULL is
        // never true in SQL, so no row is updated.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
      }
    };
    this.__deletionAdapterOfEPC = new EntityDeletionOrUpdateAdapter<EPC>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `EPC` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EPC value) {
        // A null id binds NULL, which matches no row, so nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final EPC obj) {
    // The single, varargs and list inserts all use the same ABORT adapter, so a duplicate id
    // raises the same conflict in any of them.
    DaoSupport.write(__db, () -> __insertionAdapterOfEPC_ABORT.insert(obj));
  }

  @Override
  public void insert(final EPC... obj) {
    DaoSupport.write(__db, () -> __insertionAdapterOfEPC_ABORT.insert(obj));
  }

  @Override
  public void insertAll(final List<? extends EPC> objs) {
    DaoSupport.write(__db, () -> __insertionAdapterOfEPC_ABORT.insert(objs));
  }

  @Override
  public void update(final EPC obj) {
    // handle binds the entity through the update adapter and runs the statement against the row
    // with that id.
    DaoSupport.write(__db, () -> __updateAdapterOfEPC.handle(obj));
  }

  @Override
  public void delete(final EPC obj) {
    DaoSupport.write(__db, () -> __deletionAdapterOfEPC.handle(obj));
  }

  @Override
  public List<EPCDataDisplay> getEpcDataDisplay(final long startTime, final long endTime) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT epc.id AS id, report.itemName AS productName, report.variantParentName AS variantParentName, epc.date AS printDate, report.expiryDate AS expiryDate, epc.atmaSyncStatus AS atmaSyncStatus, epc.syncStatus AS syncStatus, epc.reportId AS reportId, epc.gtin AS gtin FROM EPC epc INNER JOIN PrintReportEntity report ON report.id = epc.reportId WHERE epc.isRemoved = 0 AND epc.date >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND epc.date <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY epc.date DESC");
    final String _sql = _stringBuilder.toString();
    // Declares two parameters, one for each "?" appended above.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1 + 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, startTime);
    _argIndex++;
    _stmt.bindLong(_argIndex, endTime);
    _argIndex++;
    // Room's check that this blocking read is not running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Opens the cursor without copying it and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Presized to the row count, so the list doesn't have to grow while it is filled.
      final List<EPCDataDisplay> _result = new ArrayList<EPCDataDisplay>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // getColumnIndex returns -1 for a column the result lacks. Each read below turns -1 or SQL
        // NULL into null, or into 0L for the two date fields.
        final int _cursorIndexOfId = _cursor.getColumnIndex("id");
        final int _cursorIndexOfProductName = _cursor.getColumnIndex("productName");
        final int _cursorIndexOfVariantParentName = _cursor.getColumnIndex("variantParentName");
        final int _cursorIndexOfPrintDate = _cursor.getColumnIndex("printDate");
        final int _cursorIndexOfExpiryDate = _cursor.getColumnIndex("expiryDate");
        final int _cursorIndexOfAtmaSyncStatus = _cursor.getColumnIndex("atmaSyncStatus");
        final int _cursorIndexOfSyncStatus = _cursor.getColumnIndex("syncStatus");
        final int _cursorIndexOfReportId = _cursor.getColumnIndex("reportId");
        final int _cursorIndexOfGtin = _cursor.getColumnIndex("gtin");
        final String _tmpId = _cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final String _tmpProductName = _cursorIndexOfProductName == -1 || _cursor.isNull(_cursorIndexOfProductName) ? null : _cursor.getString(_cursorIndexOfProductName);
        final String _tmpVariantParentName = _cursorIndexOfVariantParentName == -1 || _cursor.isNull(_cursorIndexOfVariantParentName) ? null : _cursor.getString(_cursorIndexOfVariantParentName);
        // printDate and expiryDate are primitive longs here, so a missing or NULL date comes out
        // as 0 rather than null.
        final long _tmpPrintDate = _cursorIndexOfPrintDate == -1 || _cursor.isNull(_cursorIndexOfPrintDate) ? 0L : _cursor.getLong(_cursorIndexOfPrintDate);
        final long _tmpExpiryDate = _cursorIndexOfExpiryDate == -1 || _cursor.isNull(_cursorIndexOfExpiryDate) ? 0L : _cursor.getLong(_cursorIndexOfExpiryDate);
        final Integer _tmpAtmaSyncStatus = _cursorIndexOfAtmaSyncStatus == -1 || _cursor.isNull(_cursorIndexOfAtmaSyncStatus) ? null : _cursor.getInt(_cursorIndexOfAtmaSyncStatus);
        final Integer _tmpSyncStatus = _cursorIndexOfSyncStatus == -1 || _cursor.isNull(_cursorIndexOfSyncStatus) ? null : _cursor.getInt(_cursorIndexOfSyncStatus);
        final String _tmpReportId = _cursorIndexOfReportId == -1 || _cursor.isNull(_cursorIndexOfReportId) ? null : _cursor.getString(_cursorIndexOfReportId);
        final String _tmpGtin = _cursorIndexOfGtin == -1 || _cursor.isNull(_cursorIndexOfGtin) ? null : _cursor.getString(_cursorIndexOfGtin);
        final EPCDataDisplay _item = new EPCDataDisplay(_tmpId, _tmpProductName, _tmpVariantParentName, _tmpPrintDate, _tmpExpiryDate, _tmpAtmaSyncStatus, _tmpSyncStatus, _tmpReportId, _tmpGtin);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public List<EPC> fetchAllEpc(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM EPC WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    return DaoSupport.query(__db, _stringBuilder.toString(), EPCDao_Impl::readEPC, ids);
  }

  @Override
  public List<EPC> fetchAllSyncing(final int syncStatus) {
    return DaoSupport.query(__db, "SELECT * FROM EPC WHERE syncStatus = ?", EPCDao_Impl::readEPC, syncStatus);
  }

  @Override
  public List<EPC> fetchAllDeviceSyncing(final int syncStatus) {
    return DaoSupport.query(__db, "SELECT * FROM EPC WHERE deviceSyncStatus = ?", EPCDao_Impl::readEPC, syncStatus);
  }

  @Override
  public int updateEPCStatus(final int oldStatus, final int newStatus) {
    // SET comes before WHERE in the SQL, so newStatus is passed ahead of oldStatus. Example:
    // updateEPCStatus(1, 2) runs "SET syncStatus = 2 WHERE syncStatus = 1".
    return DaoSupport.update(__db, "UPDATE EPC SET syncStatus = ? WHERE syncStatus = ?", newStatus, oldStatus);
  }

  @Override
  public void updateAtmaStatus(final int atmaSyncStatus, final int uploadStatus, final List<String> token) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE EPC SET atmaSyncStatus = ?, deviceSyncStatus = ? WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, token.size());
    _stringBuilder.append(")");
    DaoSupport.update(__db, _stringBuilder.toString(), atmaSyncStatus, uploadStatus, token);
  }

  @Override
  public int updateDevicePushStatus(final int oldStatus, final int newStatus) {
    // Moves every row from one deviceSyncStatus to another. The arguments follow the SQL order, so
    // the new value comes first.
    return DaoSupport.update(__db, "UPDATE EPC SET deviceSyncStatus = ? WHERE deviceSyncStatus = ?", newStatus, oldStatus);
  }

  @Override
  public int updateDevicePushStatus(final List<String> reportIds, final int oldStatus, final int newStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE EPC SET deviceSyncStatus = ? WHERE deviceSyncStatus = ? AND reportId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, reportIds.size());
    _stringBuilder.append(")");
    return DaoSupport.update(__db, _stringBuilder.toString(), newStatus, oldStatus, reportIds);
  }

  @Override
  public void updateRequestID(final List<String> ids, final String requestId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE EPC SET requestId = ? WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    DaoSupport.update(__db, _stringBuilder.toString(), requestId, ids);
  }

  // Lists no type converters, because every column in this class binds directly as text or as an
  // integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the cursor's current row to an EPC; the caller positions the cursor. Absent or NULL
  // columns become null. date stays a nullable Long here, unlike the 0L default in
  // getEpcDataDisplay.
  private static EPC readEPC(final Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfReportId = _cursor.getColumnIndex("reportId");
    final int _cursorIndexOfDate = _cursor.getColumnIndex("date");
    final int _cursorIndexOfGtin = _cursor.getColumnIndex("gtin");
    final int _cursorIndexOfRequestId = _cursor.getColumnIndex("requestId");
    final int _cursorIndexOfSyncStatus = _cursor.getColumnIndex("syncStatus");
    final int _cursorIndexOfDeviceSyncStatus = _cursor.getColumnIndex("deviceSyncStatus");
    final int _cursorIndexOfAtmaSyncStatus = _cursor.getColumnIndex("atmaSyncStatus");
    final int _cursorIndexOfIsRemoved = _cursor.getColumnIndex("isRemoved");
    final String _tmpId = _cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
    final String _tmpReportId = _cursorIndexOfReportId == -1 || _cursor.isNull(_cursorIndexOfReportId) ? null : _cursor.getString(_cursorIndexOfReportId);
    final Long _tmpDate = _cursorIndexOfDate == -1 || _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate);
    final String _tmpGtin = _cursorIndexOfGtin == -1 || _cursor.isNull(_cursorIndexOfGtin) ? null : _cursor.getString(_cursorIndexOfGtin);
    final String _tmpRequestId = _cursorIndexOfRequestId == -1 || _cursor.isNull(_cursorIndexOfRequestId) ? null : _cursor.getString(_cursorIndexOfRequestId);
    final Integer _tmpSyncStatus = _cursorIndexOfSyncStatus == -1 || _cursor.isNull(_cursorIndexOfSyncStatus) ? null : _cursor.getInt(_cursorIndexOfSyncStatus);
    final Integer _tmpDeviceSyncStatus = _cursorIndexOfDeviceSyncStatus == -1 || _cursor.isNull(_cursorIndexOfDeviceSyncStatus) ? null : _cursor.getInt(_cursorIndexOfDeviceSyncStatus);
    final Integer _tmpAtmaSyncStatus = _cursorIndexOfAtmaSyncStatus == -1 || _cursor.isNull(_cursorIndexOfAtmaSyncStatus) ? null : _cursor.getInt(_cursorIndexOfAtmaSyncStatus);
    // isRemoved is stored as an integer. Any nonzero value reads as true, and a missing or NULL
    // column reads as false.
    final boolean _tmpIsRemoved = _cursorIndexOfIsRemoved == -1 || _cursor.isNull(_cursorIndexOfIsRemoved) ? false : _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
    final EPC _item = new EPC(_tmpId, _tmpReportId, _tmpDate, _tmpGtin, _tmpRequestId, _tmpSyncStatus, _tmpDeviceSyncStatus, _tmpAtmaSyncStatus, _tmpIsRemoved);
    return _item;
  }

  // Fills parameters 1 to 9 in the column order of the insert and update SQL. Moving a column in
  // one place but not the other writes values into the wrong columns. A null field binds SQL NULL.
  private static void bindEPC(SupportSQLiteStatement stmt, EPC value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getReportId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getReportId());
    }
    if (value.getDate() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, value.getDate());
    }
    if (value.getGtin() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getGtin());
    }
    if (value.getRequestId() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getRequestId());
    }
    if (value.getSyncStatus() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, value.getSyncStatus());
    }
    if (value.getDeviceSyncStatus() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, value.getDeviceSyncStatus());
    }
    if (value.getAtmaSyncStatus() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindLong(8, value.getAtmaSyncStatus());
    }
    // Stores 1 for removed and 0 otherwise, which is what the "isRemoved = 0" filter in
    // getEpcDataDisplay tests.
    stmt.bindLong(9, value.isRemoved() ? 1 : 0);
  }
}
