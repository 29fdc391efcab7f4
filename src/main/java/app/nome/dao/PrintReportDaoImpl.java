/*
 * Implements PrintReportDao over Room. Each query method passes its SQL text and arguments to a
 * private query or update helper. Those helpers bind the arguments by position through bindArgs
 * and bindValue. query then maps the cursor rows back to PrintReportEntity through readReports and
 * readReport. Inserts go through one EntityInsertionAdapter built in the constructor, whose bind
 * order must follow the column list of its INSERT statement. observeReportsInRange is the one
 * method that keeps its statement after the call returns, and it reruns the statement whenever the
 * table changes.
 */
package app.nome.dao;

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
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bridabex.goops.database.DaoSupport;
import com.bridabex.goops.nome.models.PrintReportEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of PrintReportDao: statements and cursor reads written in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PrintReportDaoImpl extends PrintReportDao {
  // The database every statement, cursor and transaction of this DAO runs on; it is also the
  // source of the invalidation tracker behind observeReportsInRange.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PrintReportEntity> __insertionAdapterOfPrintReportEntity;

  public PrintReportDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO, so the insertion statement and its binder are shared by every insert
    // call.
    this.__insertionAdapterOfPrintReportEntity = new EntityInsertionAdapter<PrintReportEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that conflicts on a unique or primary key before
        // writing the new one, so re-inserting a report with the same key overwrites it instead of
        // failing.
        return "INSERT OR REPLACE INTO `PrintReportEntity` (`id`,`employeeName`,`employeeId`,`menuId`,`itemName`,`variantParentName`,`itemID`,`variantParentId`,`printedKey`,`date`,`nbPrintedLabels`,`storeNumber`,`price`,`type`,`parentId`,`labelType`,`brandId`,`expiryDate`,`isReprint`,`nomeStoreNumber`,`syncStatus`,`displayWidth`,`displayHeight`,`categoryId`,`categoryName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrintReportEntity value) {
        // Placeholder indexes are 1-based and follow the column list above. Inserting, removing or
        // reordering a column means renumbering every bind below it, or values land in the wrong
        // column.
        bindValue(stmt, 1, value.getId());
        bindValue(stmt, 2, value.getEmployeeName());
        bindValue(stmt, 3, value.getEmployeeId());
        bindValue(stmt, 4, value.getMenuId());
        bindValue(stmt, 5, value.getItemName());
        bindValue(stmt, 6, value.getVariantParentName());
        bindValue(stmt, 7, value.getItemID());
        bindValue(stmt, 8, value.getVariantParentId());
        bindValue(stmt, 9, value.getPrintedKey());
        bindValue(stmt, 10, value.getDate());
        bindValue(stmt, 11, value.getNbPrintedLabels());
        bindValue(stmt, 12, value.getStoreNumber());
        // Price is a String here, so bindValue binds it as text rather than as a number.
        bindValue(stmt, 13, value.getPrice());
        bindValue(stmt, 14, value.getType());
        bindValue(stmt, 15, value.getParentId());
        bindValue(stmt, 16, value.getLabelType());
        bindValue(stmt, 17, value.getBrandId());
        bindValue(stmt, 18, value.getExpiryDate());
        // The boolean is bound directly as 1 or 0 because bindValue casts any non-string value to
        // Number, and a Boolean would fail that cast.
        stmt.bindLong(19, value.isReprint() ? 1 : 0);
        bindValue(stmt, 20, value.getNomeStoreNumber());
        bindValue(stmt, 21, value.getSyncStatus());
        bindValue(stmt, 22, value.getDisplayWidth());
        bindValue(stmt, 23, value.getDisplayHeight());
        bindValue(stmt, 24, value.getCategoryId());
        bindValue(stmt, 25, value.getCategoryName());
      }
    };
  }

  @Override
  public void insert(final PrintReportEntity report) {
    // Room throws here if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrintReportEntity.insert(report);
      // Without this mark, endTransaction rolls the insert back; an exception from the adapter
      // skips it, so nothing is written.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PrintReportEntity> fetchAllSyncing(final Integer syncStatus) {
    // The default of 2 is a Kotlin default argument, so Java callers pass the status themselves. A
    // null status binds NULL, and "syncStatus = NULL" matches no row in SQLite, giving an empty
    // list.
    return query("SELECT * FROM PrintReportEntity WHERE syncStatus = ?", false, syncStatus);
  }

  @Override
  public PrintReportEntity fetchById(final String id) {
    return query("SELECT * FROM PrintReportEntity WHERE id = ?", true, id);
  }

  @Override
  public PrintReportEntity fetchByItem(final String itemId) {
    // With several reports at the same latest date, which one LIMIT 1 keeps is not fixed by the
    // query.
    return query("SELECT * FROM PrintReportEntity WHERE itemID = ? ORDER BY date DESC LIMIT 1", true, itemId);
  }

  @Override
  public PrintReportEntity findReportByTimerId(final String timerId) {
    // 'Timer' is part of the SQL text, not a bound argument, so only itemId takes a placeholder.
    return query("SELECT * FROM PrintReportEntity WHERE itemID = ? AND type = 'Timer' ORDER BY date DESC LIMIT 1", true, timerId);
  }

  @Override
  public List<PrintReportEntity> getPrintReportsSince(final long since, final String variantParentId) {
    // Arguments are bound in placeholder order, so variantParentId comes before since even though
    // the method takes since first.
    return query("SELECT * FROM PrintReportEntity WHERE variantParentId = ? AND date >= ? ORDER BY date DESC", false, variantParentId, since);
  }

  @Override
  public List<PrintReportEntity> getLinkedReports(final long since, final String parentId) {
    return query("SELECT * FROM PrintReportEntity WHERE parentId = ? AND date >= ? ORDER BY date DESC", false, parentId, since);
  }

  @Override
  public List<PrintReportEntity> getPrintReportsOlderThan(final int syncStatus, final long date) {
    // Strictly before: a report whose date equals the given time is not returned.
    return query("SELECT * FROM PrintReportEntity WHERE syncStatus = ? AND date < ?", false, syncStatus, date);
  }

  @Override
  public List<PrintReportEntity> fetchReportsInRange(final String storeNumber, final String locationNumber, final long fromDate, final long toDate) {
    // The range is half-open. With fromDate 1000 and toDate 2000, a report at 1000 is included and
    // one at 2000 is not, so back-to-back ranges never count a report twice. A null store or
    // location number matches nothing.
    return query("SELECT * FROM PrintReportEntity WHERE storeNumber = ? AND nomeStoreNumber = ? AND date >= ? AND date < ? ORDER BY date", false, storeNumber, locationNumber, fromDate, toDate);
  }

  @Override
  public LiveData<List<PrintReportEntity>> observeReportsInRange(final String storeNumber, final String locationNumber, final long fromDate, final long toDate) {
    // The statement is acquired and bound once here and reused by every rerun of the Callable
    // below, so the arguments stay fixed for the life of the LiveData.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM PrintReportEntity WHERE storeNumber = ? AND nomeStoreNumber = ? AND date >= ? AND date < ? ORDER BY date", 4);
    bindArgs(_stmt, storeNumber, locationNumber, fromDate, toDate);
    // The Callable reruns on a background thread whenever PrintReportEntity is invalidated, for
    // example by insert or a sync status update, while the LiveData is active. false means it is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"PrintReportEntity"}, false, new Callable<List<PrintReportEntity>>() {
      @Override
      public List<PrintReportEntity> call() throws Exception {
        // The cursor is per run and closed each time; the statement is kept for the next run.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          return (List<PrintReportEntity>) readReports(_cursor, false);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement can only be released once the Callable is collected, since any
        // later rerun still needs it.
        _stmt.release();
      }
    });
  }

  @Override
  public PrintReportEntity fetchLatestBetween(final String storeNumber, final String locationNumber, final long fromDate, final long toDate) {
    // Same half-open range as fetchReportsInRange, read as a single row, latest first.
    return query("SELECT * FROM PrintReportEntity WHERE storeNumber = ? AND nomeStoreNumber = ? AND date >= ? AND date < ? ORDER BY date DESC LIMIT 1", true, storeNumber, locationNumber, fromDate, toDate);
  }

  @Override
  public PrintReportEntity fetchLatestBefore(final String storeNumber, final String locationNumber, final long beforeDate) {
    // Strictly before beforeDate, so passing the start of a range gives the last report of the
    // previous one.
    return query("SELECT * FROM PrintReportEntity WHERE storeNumber = ? AND nomeStoreNumber = ? AND date < ? ORDER BY date DESC LIMIT 1", true, storeNumber, locationNumber, beforeDate);
  }

  @Override
  public int updateSyncStatus(final Integer before, final Integer after) {
    // after is bound first because the SET placeholder comes before the WHERE one.
    // updateSyncStatus(0, 2) binds 2 then 0, moving every pending report to syncing.
    return update("UPDATE PrintReportEntity SET syncStatus = ? WHERE syncStatus = ?", after, before);
  }

  @Override
  public int updateSyncStatusForKeys(final List<String> ids, final Integer before, final Integer after) {
    // The IN list is built with one placeholder per id, so the SQL text changes with the list size
    // and is compiled per call.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE PrintReportEntity SET syncStatus = ? WHERE syncStatus = ? AND id IN (");
    // For ids [a, b] this yields "... id IN (?,?)", bound as [after, before, a, b].
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final List<Object> _args = new ArrayList<Object>();
    // This order has to match the placeholders: SET first, then the status check, then the ids.
    _args.add(after);
    _args.add(before);
    _args.addAll(ids);
    return update(_stringBuilder.toString(), _args.toArray());
  }

  /** Runs _sql with _args bound: the first report (or null) when _first, else every report. */
  private <T> T query(final String _sql, final boolean _first, final Object... _args) {
    // Acquired with one slot per argument; the count must equal the number of placeholders in
    // _sql.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _args.length);
    bindArgs(_stmt, _args);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The unchecked cast takes its type from the caller's return type. A caller asking for a
      // list while passing _first true would get a ClassCastException at the call site.
      return (T) readReports(_cursor, _first);
    } finally {
      _cursor.close();
      // The statement is released only after the cursor is closed, and both happen even when
      // reading a row throws.
      _stmt.release();
    }
  }

  /** The first report (or null) when _first, else every report, from the cursor. */
  private static Object readReports(final Cursor _cursor, final boolean _first) {
    if (_first) {
      // moveToFirst is false on an empty result, which gives null rather than an exception.
      return _cursor.moveToFirst() ? readReport(_cursor) : null;
    }
    // Sized by the row count up front; moveToNext starts before the first row, so every row is
    // read once.
    final List<PrintReportEntity> _result = new ArrayList<PrintReportEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(readReport(_cursor));
    }
    return _result;
  }

  /** Runs the UPDATE _sql with _args bound, in a transaction: the number of rows changed. */
  private int update(final String _sql, final Object... _args) {
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    bindArgs(_stmt, _args);
    return DaoSupport.update(__db, _stmt);
  }

  /** Binds the arguments in order, each as bindValue does. */
  private static void bindArgs(final SupportSQLiteProgram _statement, final Object... _args) {
    for (int _i = 0; _i < _args.length; _i++) {
      // Placeholders are 1-based, so the argument at array position 0 fills placeholder 1.
      bindValue(_statement, _i + 1, _args[_i]);
    }
  }

  /** Binds value at index: null as NULL, a string as text, a number as an integer. */
  private static void bindValue(final SupportSQLiteProgram _statement, final int _index, final Object _value) {
    if (_value == null) {
      _statement.bindNull(_index);
    } else if (_value instanceof String) {
      _statement.bindString(_index, (String) _value);
    } else {
      // Integer and Long both reach here and are widened to long; any other non-string type fails
      // this cast.
      _statement.bindLong(_index, ((Number) _value).longValue());
    }
  }

  /**
   * The report in the cursor's current row; a column the query does not return reads as null
   * (isReprint as false).
   */
  private static PrintReportEntity readReport(final Cursor _cursor) {
    // getColumnIndex returns -1 for a column the query did not select, which the reads below turn
    // into null.
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfEmployeeName = _cursor.getColumnIndex("employeeName");
    final int _cursorIndexOfEmployeeId = _cursor.getColumnIndex("employeeId");
    final int _cursorIndexOfMenuId = _cursor.getColumnIndex("menuId");
    final int _cursorIndexOfItemName = _cursor.getColumnIndex("itemName");
    final int _cursorIndexOfVariantParentName = _cursor.getColumnIndex("variantParentName");
    final int _cursorIndexOfItemID = _cursor.getColumnIndex("itemID");
    final int _cursorIndexOfVariantParentId = _cursor.getColumnIndex("variantParentId");
    final int _cursorIndexOfPrintedKey = _cursor.getColumnIndex("printedKey");
    final int _cursorIndexOfDate = _cursor.getColumnIndex("date");
    final int _cursorIndexOfNbPrintedLabels = _cursor.getColumnIndex("nbPrintedLabels");
    final int _cursorIndexOfStoreNumber = _cursor.getColumnIndex("storeNumber");
    final int _cursorIndexOfPrice = _cursor.getColumnIndex("price");
    final int _cursorIndexOfType = _cursor.getColumnIndex("type");
    final int _cursorIndexOfParentId = _cursor.getColumnIndex("parentId");
    final int _cursorIndexOfLabelType = _cursor.getColumnIndex("labelType");
    final int _cursorIndexOfBrandId = _cursor.getColumnIndex("brandId");
    final int _cursorIndexOfExpiryDate = _cursor.getColumnIndex("expiryDate");
    final int _cursorIndexOfIsReprint = _cursor.getColumnIndex("isReprint");
    final int _cursorIndexOfNomeStoreNumber = _cursor.getColumnIndex("nomeStoreNumber");
    final int _cursorIndexOfSyncStatus = _cursor.getColumnIndex("syncStatus");
    final int _cursorIndexOfDisplayWidth = _cursor.getColumnIndex("displayWidth");
    final int _cursorIndexOfDisplayHeight = _cursor.getColumnIndex("displayHeight");
    final int _cursorIndexOfCategoryId = _cursor.getColumnIndex("categoryId");
    final int _cursorIndexOfCategoryName = _cursor.getColumnIndex("categoryName");
    // The isNull check keeps a NULL column as null instead of the empty or zero value the cursor
    // getters would give.
    final String _tmpId = _cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
    final String _tmpEmployeeName = _cursorIndexOfEmployeeName == -1 || _cursor.isNull(_cursorIndexOfEmployeeName) ? null : _cursor.getString(_cursorIndexOfEmployeeName);
    final String _tmpEmployeeId = _cursorIndexOfEmployeeId == -1 || _cursor.isNull(_cursorIndexOfEmployeeId) ? null : _cursor.getString(_cursorIndexOfEmployeeId);
    final String _tmpMenuId = _cursorIndexOfMenuId == -1 || _cursor.isNull(_cursorIndexOfMenuId) ? null : _cursor.getString(_cursorIndexOfMenuId);
    final String _tmpItemName = _cursorIndexOfItemName == -1 || _cursor.isNull(_cursorIndexOfItemName) ? null : _cursor.getString(_cursorIndexOfItemName);
    final String _tmpVariantParentName = _cursorIndexOfVariantParentName == -1 || _cursor.isNull(_cursorIndexOfVariantParentName) ? null : _cursor.getString(_cursorIndexOfVariantParentName);
    final String _tmpItemID = _cursorIndexOfItemID == -1 || _cursor.isNull(_cursorIndexOfItemID) ? null : _cursor.getString(_cursorIndexOfItemID);
    final String _tmpVariantParentId = _cursorIndexOfVariantParentId == -1 || _cursor.isNull(_cursorIndexOfVariantParentId) ? null : _cursor.getString(_cursorIndexOfVariantParentId);
    final String _tmpPrintedKey = _cursorIndexOfPrintedKey == -1 || _cursor.isNull(_cursorIndexOfPrintedKey) ? null : _cursor.getString(_cursorIndexOfPrintedKey);
    // Dates are read as nullable Long, so a row stored without a date comes back with null and not
    // 0.
    final Long _tmpDate = _cursorIndexOfDate == -1 || _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate);
    final Integer _tmpNbPrintedLabels = _cursorIndexOfNbPrintedLabels == -1 || _cursor.isNull(_cursorIndexOfNbPrintedLabels) ? null : _cursor.getInt(_cursorIndexOfNbPrintedLabels);
    final String _tmpStoreNumber = _cursorIndexOfStoreNumber == -1 || _cursor.isNull(_cursorIndexOfStoreNumber) ? null : _cursor.getString(_cursorIndexOfStoreNumber);
    final String _tmpPrice = _cursorIndexOfPrice == -1 || _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getString(_cursorIndexOfPrice);
    final String _tmpType = _cursorIndexOfType == -1 || _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
    final String _tmpParentId = _cursorIndexOfParentId == -1 || _cursor.isNull(_cursorIndexOfParentId) ? null : _cursor.getString(_cursorIndexOfParentId);
    final String _tmpLabelType = _cursorIndexOfLabelType == -1 || _cursor.isNull(_cursorIndexOfLabelType) ? null : _cursor.getString(_cursorIndexOfLabelType);
    final String _tmpBrandId = _cursorIndexOfBrandId == -1 || _cursor.isNull(_cursorIndexOfBrandId) ? null : _cursor.getString(_cursorIndexOfBrandId);
    final Long _tmpExpiryDate = _cursorIndexOfExpiryDate == -1 || _cursor.isNull(_cursorIndexOfExpiryDate) ? null : _cursor.getLong(_cursorIndexOfExpiryDate);
    // Stored as 1 or 0 by the insert binder; any non-zero value reads as true.
    final boolean _tmpIsReprint = _cursorIndexOfIsReprint == -1 || _cursor.isNull(_cursorIndexOfIsReprint) ? false : _cursor.getInt(_cursorIndexOfIsReprint) != 0;
    final String _tmpNomeStoreNumber = _cursorIndexOfNomeStoreNumber == -1 || _cursor.isNull(_cursorIndexOfNomeStoreNumber) ? null : _cursor.getString(_cursorIndexOfNomeStoreNumber);
    final Integer _tmpSyncStatus = _cursorIndexOfSyncStatus == -1 || _cursor.isNull(_cursorIndexOfSyncStatus) ? null : _cursor.getInt(_cursorIndexOfSyncStatus);
    final String _tmpDisplayWidth = _cursorIndexOfDisplayWidth == -1 || _cursor.isNull(_cursorIndexOfDisplayWidth) ? null : _cursor.getString(_cursorIndexOfDisplayWidth);
    final String _tmpDisplayHeight = _cursorIndexOfDisplayHeight == -1 || _cursor.isNull(_cursorIndexOfDisplayHeight) ? null : _cursor.getString(_cursorIndexOfDisplayHeight);
    final String _tmpCategoryId = _cursorIndexOfCategoryId == -1 || _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
    final String _tmpCategoryName = _cursorIndexOfCategoryName == -1 || _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName);
    // Arguments must follow the entity constructor's parameter order, the same order as the INSERT
    // column list.
    return new PrintReportEntity(_tmpId, _tmpEmployeeName, _tmpEmployeeId, _tmpMenuId, _tmpItemName, _tmpVariantParentName, _tmpItemID, _tmpVariantParentId, _tmpPrintedKey, _tmpDate, _tmpNbPrintedLabels, _tmpStoreNumber, _tmpPrice, _tmpType, _tmpParentId, _tmpLabelType, _tmpBrandId, _tmpExpiryDate, _tmpIsReprint, _tmpNomeStoreNumber, _tmpSyncStatus, _tmpDisplayWidth, _tmpDisplayHeight, _tmpCategoryId, _tmpCategoryName);
  }

  // Returns an empty list: every column maps straight to a string, integer or boolean, so no type
  // converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
