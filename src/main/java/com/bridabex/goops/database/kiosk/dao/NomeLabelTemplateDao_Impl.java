/*
 * Maps NomeLabelTemplate objects to and from rows of the NomeLabelTemplate table through a single
 * Room database handle. The constructor builds four statement adapters: replace-insert,
 * abort-insert, delete by id and update by id. All but the delete adapter bind the same eleven
 * columns in the same order, and each write method wraps one adapter call in its own transaction.
 * Every read method acquires a pooled query, runs it on the shared database, copies each cursor
 * row into a new NomeLabelTemplate through its eleven-argument constructor, and closes the cursor
 * and releases the query in a finally block. The four single-row lookups also run their read
 * inside a transaction.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.bridabex.goops.database.kiosk.NomeLabelTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements the abstract NomeLabelTemplateDao by keeping one RoomDatabase and four prepared
 * adapters that are created once in the constructor and reused by every write call. Nullable
 * Boolean fields are stored as NULL, 1 or 0. The primitive flags isRemoved and commissionRFID are
 * always stored as 1 or 0.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeLabelTemplateDao_Impl extends NomeLabelTemplateDao {
  // Shared database handle. Every method uses it to open and close transactions and to run
  // queries, so all calls on this object go through one connection pool.
  private final RoomDatabase __db;

  // Adapter whose statement uses INSERT OR REPLACE, so a row that conflicts with an existing one
  // overwrites it instead of failing. Both the single-object insert and insertAll use it.
  private final EntityInsertionAdapter<NomeLabelTemplate> __insertionAdapterOfNomeLabelTemplate;

  // Adapter whose statement uses INSERT OR ABORT, so a conflicting row makes the statement fail
  // instead of overwriting. Only the varargs insert uses it.
  private final EntityInsertionAdapter<NomeLabelTemplate> __insertionAdapterOfNomeLabelTemplate_1;

  // Delete adapter that binds only the id, so a row is removed by matching the object's id alone,
  // whatever its other fields hold.
  private final EntityDeletionOrUpdateAdapter<NomeLabelTemplate> __deletionAdapterOfNomeLabelTemplate;

  // Update adapter that rewrites all eleven columns of the row whose id equals the object's id.
  private final EntityDeletionOrUpdateAdapter<NomeLabelTemplate> __updateAdapterOfNomeLabelTemplate;

  // Builds every adapter against the same database, so their statements are compiled and run on
  // the connection that this object's transactions use.
  public NomeLabelTemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeLabelTemplate = new EntityInsertionAdapter<NomeLabelTemplate>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the positions 1 to 11 used by bind below. Adding or moving a
        // column means changing both the list and every position number, or values land in the
        // wrong columns.
        return "INSERT OR REPLACE INTO `NomeLabelTemplate` (`id`,`name`,`size`,`json`,`jsonUrl`,`contentIsPath`,`jsonIsPath`,`isLabelDownloaded`,`isRemoved`,`numberOfAttempts`,`commissionRFID`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeLabelTemplate value) {
        // Each nullable String field is bound as SQL NULL when absent, because binding a null Java
        // string directly is not accepted; otherwise the text is bound as given.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSize() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSize());
        }
        if (value.getJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJson());
        }
        if (value.getJsonUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getJsonUrl());
        }
        // Nullable Boolean becomes a nullable Integer first, so three states survive storage: null
        // stays NULL, true becomes 1 and false becomes 0. For example, a contentIsPath of
        // Boolean.FALSE is bound as 0, not NULL.
        final Integer _tmp;
        if (value.getContentIsPath() == null) {
          _tmp = null;
        } else {
          // Unboxing happens only on this branch, after the null check above, so a missing value
          // never throws here.
          _tmp = value.getContentIsPath() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Integer _tmp_1;
        if (value.getJsonIsPath() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getJsonIsPath() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isLabelDownloaded() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isLabelDownloaded() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        // isRemoved is a primitive boolean, so there is no null case and the column always
        // receives 0 or 1.
        final int _tmp_3;
        _tmp_3 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        // numberOfAttempts is a nullable Integer and is stored as NULL when unset. The
        // download-retry query below treats NULL as not yet attempted.
        if (value.getNumberOfAttempts() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getNumberOfAttempts());
        }
        // commissionRFID is read as a primitive boolean and always bound as 0 or 1. A
        // Boolean-typed getter returning null would throw on unboxing at this line.
        final int _tmp_4;
        _tmp_4 = value.getCommissionRFID() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
      }
    };
    this.__insertionAdapterOfNomeLabelTemplate_1 = new EntityInsertionAdapter<NomeLabelTemplate>(__db) {
      @Override
      public String createQuery() {
        // Same column list and bind order as the replace adapter. Only the conflict clause
        // differs: a clash aborts the statement with a constraint exception.
        return "INSERT OR ABORT INTO `NomeLabelTemplate` (`id`,`name`,`size`,`json`,`jsonUrl`,`contentIsPath`,`jsonIsPath`,`isLabelDownloaded`,`isRemoved`,`numberOfAttempts`,`commissionRFID`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeLabelTemplate value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSize() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSize());
        }
        if (value.getJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJson());
        }
        if (value.getJsonUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getJsonUrl());
        }
        final Integer _tmp;
        if (value.getContentIsPath() == null) {
          _tmp = null;
        } else {
          _tmp = value.getContentIsPath() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Integer _tmp_1;
        if (value.getJsonIsPath() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getJsonIsPath() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isLabelDownloaded() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isLabelDownloaded() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.getNumberOfAttempts() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getNumberOfAttempts());
        }
        final int _tmp_4;
        _tmp_4 = value.getCommissionRFID() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
      }
    };
    this.__deletionAdapterOfNomeLabelTemplate = new EntityDeletionOrUpdateAdapter<NomeLabelTemplate>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only. A null id is bound as NULL, and `id = NULL` is never true in SQL, so
        // such an object deletes no row.
        return "DELETE FROM `NomeLabelTemplate` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeLabelTemplate value) {
        // The delete statement has a single placeholder, so only position 1 is bound.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfNomeLabelTemplate = new EntityDeletionOrUpdateAdapter<NomeLabelTemplate>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders: eleven for the SET list and one for the WHERE clause. Both the SET
        // id and the WHERE id take the object's current id, so this update cannot move a row to a
        // new id. For an object with id "a", the statement becomes SET id='a',… WHERE id='a'.
        return "UPDATE OR ABORT `NomeLabelTemplate` SET `id` = ?,`name` = ?,`size` = ?,`json` = ?,`jsonUrl` = ?,`contentIsPath` = ?,`jsonIsPath` = ?,`isLabelDownloaded` = ?,`isRemoved` = ?,`numberOfAttempts` = ?,`commissionRFID` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeLabelTemplate value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSize() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSize());
        }
        if (value.getJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJson());
        }
        if (value.getJsonUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getJsonUrl());
        }
        final Integer _tmp;
        if (value.getContentIsPath() == null) {
          _tmp = null;
        } else {
          _tmp = value.getContentIsPath() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Integer _tmp_1;
        if (value.getJsonIsPath() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getJsonIsPath() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isLabelDownloaded() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isLabelDownloaded() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.getNumberOfAttempts() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getNumberOfAttempts());
        }
        final int _tmp_4;
        _tmp_4 = value.getCommissionRFID() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        // Position 12 is the WHERE id and repeats the value bound at position 1. If no row has
        // that id, nothing is updated and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
      }
    };
  }

  // Inserts or replaces one template in its own transaction. If the adapter throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the write back.
  @Override
  public void insert(final NomeLabelTemplate obj) {
    // Room's check that this blocking call is not made inside a suspending transaction. It runs
    // before beginTransaction so that a misuse fails before any work is opened.
    __db.assertNotSuspendingTransaction();
    // Opening the transaction before the write lets endTransaction in finally decide between
    // commit and rollback, depending on whether setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNomeLabelTemplate.insert(obj);
      // Marks the transaction for commit only after the adapter returned without throwing.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure so the transaction is never left open. A failed insert is
      // rolled back here.
      __db.endTransaction();
    }
  }

  // Inserts several templates in one transaction with INSERT OR ABORT. If any one conflicts with
  // an existing row, the exception skips setTransactionSuccessful and every row from this call is
  // rolled back. For example, inserting three objects where the second clashes leaves the table
  // unchanged. An empty argument list commits nothing.
  @Override
  public void insert(final NomeLabelTemplate... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the abort adapter, unlike the single insert and insertAll, which replace on conflict.
      __insertionAdapterOfNomeLabelTemplate_1.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row matching the object's id inside a transaction. A missing row is not an error.
  @Override
  public void delete(final NomeLabelTemplate obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete statement bound with this object's id.
      __deletionAdapterOfNomeLabelTemplate.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the row that has the object's id, inside a transaction. A failure
  // leaves the old row intact.
  @Override
  public void update(final NomeLabelTemplate obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all twelve positions, including the WHERE id, and executes once.
      __updateAdapterOfNomeLabelTemplate.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts a whole list in one transaction with replace-on-conflict, so later duplicates
  // overwrite earlier rows. If a statement throws partway, the whole batch is rolled back.
  @Override
  public void insertAll(final List<? extends NomeLabelTemplate> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the reused statement once per list element; an empty list
      // runs nothing and commits an empty transaction.
      __insertionAdapterOfNomeLabelTemplate.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every row of the table into a new list in cursor order, without any sorting. An empty
  // table gives an empty list, never null.
  @Override
  public List<NomeLabelTemplate> findAll() {
    final String _sql = "SELECT * FROM NomeLabelTemplate";
    // Takes a pooled query object with zero bind arguments. It must be handed back with release in
    // the finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database without opening a transaction. The false argument
    // asks for no cursor copy, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so the mapping does not
      // depend on the table's column order. A missing column throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfJsonUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonUrl");
      final int _cursorIndexOfContentIsPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentIsPath");
      final int _cursorIndexOfJsonIsPath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonIsPath");
      final int _cursorIndexOfIsLabelDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isLabelDownloaded");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAttempts");
      final int _cursorIndexOfCommissionRFID = CursorUtil.getColumnIndexOrThrow(_cursor, "commissionRFID");
      // The list is presized to the row count to avoid regrowth while filling.
      final List<NomeLabelTemplate> _result = new ArrayList<NomeLabelTemplate>(_cursor.getCount());
      // moveToNext starts before the first row, so every row is visited exactly once, and the loop
      // body never runs when there are no rows.
      while (_cursor.moveToNext()) {
        final NomeLabelTemplate _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getString(_cursorIndexOfSize);
        }
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        final String _tmpJsonUrl;
        if (_cursor.isNull(_cursorIndexOfJsonUrl)) {
          _tmpJsonUrl = null;
        } else {
          _tmpJsonUrl = _cursor.getString(_cursorIndexOfJsonUrl);
        }
        // Reverses the Boolean encoding used by the adapters: NULL becomes null and any non-zero
        // integer becomes true. For example, a stored 2 would read as true.
        final Boolean _tmpContentIsPath;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfContentIsPath)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfContentIsPath);
        }
        if (_tmp == null) {
          _tmpContentIsPath = null;
        } else {
          // Only 0 maps to false; every other stored value maps to true.
          _tmpContentIsPath = _tmp != 0;
        }
        final Boolean _tmpJsonIsPath;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfJsonIsPath)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfJsonIsPath);
        }
        if (_tmp_1 == null) {
          _tmpJsonIsPath = null;
        } else {
          _tmpJsonIsPath = _tmp_1 != 0;
        }
        final Boolean _tmpIsLabelDownloaded;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsLabelDownloaded)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsLabelDownloaded);
        }
        if (_tmp_2 == null) {
          _tmpIsLabelDownloaded = null;
        } else {
          _tmpIsLabelDownloaded = _tmp_2 != 0;
        }
        // Read without an isNull check, unlike the nullable fields, so the value always ends up as
        // a plain true or false.
        final boolean _tmpIsRemoved;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp_3 != 0;
        final Integer _tmpNumberOfAttempts;
        if (_cursor.isNull(_cursorIndexOfNumberOfAttempts)) {
          _tmpNumberOfAttempts = null;
        } else {
          _tmpNumberOfAttempts = _cursor.getInt(_cursorIndexOfNumberOfAttempts);
        }
        final boolean _tmpCommissionRFID;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCommissionRFID);
        _tmpCommissionRFID = _tmp_4 != 0;
        // Argument order must match the NomeLabelTemplate constructor, which places commissionRFID
        // last. This differs from the order in which the fields are read above.
        _item = new NomeLabelTemplate(_tmpId,_tmpName,_tmpSize,_tmpJson,_tmpJsonUrl,_tmpContentIsPath,_tmpJsonIsPath,_tmpIsLabelDownloaded,_tmpIsRemoved,_tmpNumberOfAttempts,_tmpCommissionRFID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing after closing returns the query object to the pool. It must not be used again
      // after this point.
      _statement.release();
    }
  }

  // Returns templates still waiting for download that have been tried fewer than five times. Field
  // mapping matches findAll.
  @Override
  public List<NomeLabelTemplate> getAllLabelsNotDownloadedFiveTimes() {
    // A row qualifies only when contentIsPath is 1, jsonUrl is present, isLabelDownloaded is NULL
    // or 0, and numberOfAttempts is below 5 or NULL. For example, 4 attempts is included and 5 is
    // excluded, and a row never attempted (NULL) is included because `NULL < 5` alone would not
    // match.
    final String _sql = "SELECT * FROM NomeLabelTemplate where contentIsPath = 1 AND (numberOfAttempts < 5 OR numberOfAttempts is Null) AND jsonUrl is NOT null AND (isLabelDownloaded is Null OR isLabelDownloaded = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfJsonUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonUrl");
      final int _cursorIndexOfContentIsPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentIsPath");
      final int _cursorIndexOfJsonIsPath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonIsPath");
      final int _cursorIndexOfIsLabelDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isLabelDownloaded");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAttempts");
      final int _cursorIndexOfCommissionRFID = CursorUtil.getColumnIndexOrThrow(_cursor, "commissionRFID");
      final List<NomeLabelTemplate> _result = new ArrayList<NomeLabelTemplate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NomeLabelTemplate _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getString(_cursorIndexOfSize);
        }
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        final String _tmpJsonUrl;
        if (_cursor.isNull(_cursorIndexOfJsonUrl)) {
          _tmpJsonUrl = null;
        } else {
          _tmpJsonUrl = _cursor.getString(_cursorIndexOfJsonUrl);
        }
        final Boolean _tmpContentIsPath;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfContentIsPath)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfContentIsPath);
        }
        if (_tmp == null) {
          _tmpContentIsPath = null;
        } else {
          _tmpContentIsPath = _tmp != 0;
        }
        final Boolean _tmpJsonIsPath;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfJsonIsPath)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfJsonIsPath);
        }
        if (_tmp_1 == null) {
          _tmpJsonIsPath = null;
        } else {
          _tmpJsonIsPath = _tmp_1 != 0;
        }
        final Boolean _tmpIsLabelDownloaded;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsLabelDownloaded)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsLabelDownloaded);
        }
        if (_tmp_2 == null) {
          _tmpIsLabelDownloaded = null;
        } else {
          _tmpIsLabelDownloaded = _tmp_2 != 0;
        }
        final boolean _tmpIsRemoved;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp_3 != 0;
        final Integer _tmpNumberOfAttempts;
        if (_cursor.isNull(_cursorIndexOfNumberOfAttempts)) {
          _tmpNumberOfAttempts = null;
        } else {
          _tmpNumberOfAttempts = _cursor.getInt(_cursorIndexOfNumberOfAttempts);
        }
        final boolean _tmpCommissionRFID;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCommissionRFID);
        _tmpCommissionRFID = _tmp_4 != 0;
        _item = new NomeLabelTemplate(_tmpId,_tmpName,_tmpSize,_tmpJson,_tmpJsonUrl,_tmpContentIsPath,_tmpJsonIsPath,_tmpIsLabelDownloaded,_tmpIsRemoved,_tmpNumberOfAttempts,_tmpCommissionRFID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same selection as the five-attempt query but without the attempts limit, so rows that have
  // already failed many times are included too.
  @Override
  public List<NomeLabelTemplate> getAllLabelsNotDownloaded() {
    // contentIsPath must be exactly 1. A NULL or 0 contentIsPath excludes the row even when
    // jsonUrl is set.
    final String _sql = "SELECT * FROM NomeLabelTemplate where contentIsPath = 1 AND jsonUrl is NOT null AND (isLabelDownloaded is Null OR isLabelDownloaded = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfJsonUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonUrl");
      final int _cursorIndexOfContentIsPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentIsPath");
      final int _cursorIndexOfJsonIsPath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonIsPath");
      final int _cursorIndexOfIsLabelDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isLabelDownloaded");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAttempts");
      final int _cursorIndexOfCommissionRFID = CursorUtil.getColumnIndexOrThrow(_cursor, "commissionRFID");
      final List<NomeLabelTemplate> _result = new ArrayList<NomeLabelTemplate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NomeLabelTemplate _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getString(_cursorIndexOfSize);
        }
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        final String _tmpJsonUrl;
        if (_cursor.isNull(_cursorIndexOfJsonUrl)) {
          _tmpJsonUrl = null;
        } else {
          _tmpJsonUrl = _cursor.getString(_cursorIndexOfJsonUrl);
        }
        final Boolean _tmpContentIsPath;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfContentIsPath)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfContentIsPath);
        }
        if (_tmp == null) {
          _tmpContentIsPath = null;
        } else {
          _tmpContentIsPath = _tmp != 0;
        }
        final Boolean _tmpJsonIsPath;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfJsonIsPath)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfJsonIsPath);
        }
        if (_tmp_1 == null) {
          _tmpJsonIsPath = null;
        } else {
          _tmpJsonIsPath = _tmp_1 != 0;
        }
        final Boolean _tmpIsLabelDownloaded;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsLabelDownloaded)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsLabelDownloaded);
        }
        if (_tmp_2 == null) {
          _tmpIsLabelDownloaded = null;
        } else {
          _tmpIsLabelDownloaded = _tmp_2 != 0;
        }
        final boolean _tmpIsRemoved;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp_3 != 0;
        final Integer _tmpNumberOfAttempts;
        if (_cursor.isNull(_cursorIndexOfNumberOfAttempts)) {
          _tmpNumberOfAttempts = null;
        } else {
          _tmpNumberOfAttempts = _cursor.getInt(_cursorIndexOfNumberOfAttempts);
        }
        final boolean _tmpCommissionRFID;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCommissionRFID);
        _tmpCommissionRFID = _tmp_4 != 0;
        _item = new NomeLabelTemplate(_tmpId,_tmpName,_tmpSize,_tmpJson,_tmpJsonUrl,_tmpContentIsPath,_tmpJsonIsPath,_tmpIsLabelDownloaded,_tmpIsRemoved,_tmpNumberOfAttempts,_tmpCommissionRFID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts every template that has a download URL and path content, whether or not it has already
  // been downloaded.
  @Override
  public int getTotalNumberOfLabelsToDownload() {
    // Uses the same base filter as getNumberOfLabelsNotDownloaded. Subtracting that count from
    // this one gives the rows whose isLabelDownloaded is set and non-zero; for example, 10 total
    // and 3 not downloaded means 7 downloaded.
    final String _sql = "SELECT COUNT(*) FROM NomeLabelTemplate WHERE contentIsPath = 1 AND jsonUrl is NOT null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the fallback of 0 applies only if the cursor returns no
      // row at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows still to be downloaded, using the same conditions as getAllLabelsNotDownloaded but
  // returning only the number.
  @Override
  public int getNumberOfLabelsNotDownloaded() {
    // isLabelDownloaded is tested for NULL as well as 0 because the adapters store an unset
    // Boolean as NULL.
    final String _sql = "SELECT COUNT(*) FROM NomeLabelTemplate WHERE contentIsPath = 1 AND jsonUrl is NOT null AND (isLabelDownloaded is Null OR isLabelDownloaded = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns lightweight objects that carry only id, jsonUrl, isRemoved and commissionRFID. Every
  // other field is null, so these objects must not be passed to update, which would overwrite the
  // stored name, json and flags with NULL.
  @Override
  public List<NomeLabelTemplate> getIdAndUrlForAll() {
    // Only four columns are selected, so positions are fixed by this SELECT list instead of being
    // looked up by name.
    final String _sql = "SELECT id, jsonUrl, isRemoved, commissionRFID FROM NomeLabelTemplate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Hard-coded indexes 0 to 3 follow the SELECT order. Reordering or adding columns in the
      // query without changing these shifts every field.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfJsonUrl = 1;
      final int _cursorIndexOfIsRemoved = 2;
      final int _cursorIndexOfCommissionRFID = 3;
      final List<NomeLabelTemplate> _result = new ArrayList<NomeLabelTemplate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NomeLabelTemplate _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // Columns that are not selected are filled with null so that the full constructor can
        // still be used.
        final String _tmpName = null;
        final String _tmpSize = null;
        final String _tmpJson = null;
        final String _tmpJsonUrl;
        if (_cursor.isNull(_cursorIndexOfJsonUrl)) {
          _tmpJsonUrl = null;
        } else {
          _tmpJsonUrl = _cursor.getString(_cursorIndexOfJsonUrl);
        }
        // Nullable Boolean fields are set to null here, not false, so they stay distinguishable
        // from a stored 0.
        final Boolean _tmpContentIsPath = null;
        final Boolean _tmpJsonIsPath = null;
        final Boolean _tmpIsLabelDownloaded = null;
        final boolean _tmpIsRemoved;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp != 0;
        final Integer _tmpNumberOfAttempts = null;
        final boolean _tmpCommissionRFID;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCommissionRFID);
        _tmpCommissionRFID = _tmp_1 != 0;
        _item = new NomeLabelTemplate(_tmpId,_tmpName,_tmpSize,_tmpJson,_tmpJsonUrl,_tmpContentIsPath,_tmpJsonIsPath,_tmpIsLabelDownloaded,_tmpIsRemoved,_tmpNumberOfAttempts,_tmpCommissionRFID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the template linked to one extra through NomeExtra.labelTemplateId. Returns null when
  // the extra does not exist, is marked removed, or points to no template. The template's own
  // isRemoved flag is not checked.
  @Override
  public NomeLabelTemplate getExtraLabelTemplate(final String extraId) {
    // GROUP BY collapses repeated join rows to one per template id, and the code reads only the
    // first row. An extra id that is bound as NULL matches nothing, because `extra.id = NULL` is
    // never true.
    final String _sql = "SELECT labelTemplate.* FROM NomeLabelTemplate labelTemplate INNER JOIN NomeExtra extra ON labelTemplate.id = extra.labelTemplateId WHERE extra.id=? AND extra.isRemoved=0 GROUP BY labelTemplate.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind position 1 is the only placeholder. A null argument is bound as SQL NULL rather than
    // rejected.
    if (extraId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extraId);
    }
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction. The inner finally closes the cursor before the outer
    // finally ends the transaction.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
        final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
        final int _cursorIndexOfJsonUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonUrl");
        final int _cursorIndexOfContentIsPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentIsPath");
        final int _cursorIndexOfJsonIsPath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonIsPath");
        final int _cursorIndexOfIsLabelDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isLabelDownloaded");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAttempts");
        final int _cursorIndexOfCommissionRFID = CursorUtil.getColumnIndexOrThrow(_cursor, "commissionRFID");
        final NomeLabelTemplate _result;
        // Only the first row is used. With no rows, the result is null instead of an exception.
        if (_cursor.moveToFirst()) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpSize;
          if (_cursor.isNull(_cursorIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _cursor.getString(_cursorIndexOfSize);
          }
          final String _tmpJson;
          if (_cursor.isNull(_cursorIndexOfJson)) {
            _tmpJson = null;
          } else {
            _tmpJson = _cursor.getString(_cursorIndexOfJson);
          }
          final String _tmpJsonUrl;
          if (_cursor.isNull(_cursorIndexOfJsonUrl)) {
            _tmpJsonUrl = null;
          } else {
            _tmpJsonUrl = _cursor.getString(_cursorIndexOfJsonUrl);
          }
          final Boolean _tmpContentIsPath;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfContentIsPath)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfContentIsPath);
          }
          if (_tmp == null) {
            _tmpContentIsPath = null;
          } else {
            _tmpContentIsPath = _tmp != 0;
          }
          final Boolean _tmpJsonIsPath;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfJsonIsPath)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfJsonIsPath);
          }
          if (_tmp_1 == null) {
            _tmpJsonIsPath = null;
          } else {
            _tmpJsonIsPath = _tmp_1 != 0;
          }
          final Boolean _tmpIsLabelDownloaded;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsLabelDownloaded)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLabelDownloaded);
          }
          if (_tmp_2 == null) {
            _tmpIsLabelDownloaded = null;
          } else {
            _tmpIsLabelDownloaded = _tmp_2 != 0;
          }
          final boolean _tmpIsRemoved;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_3 != 0;
          final Integer _tmpNumberOfAttempts;
          if (_cursor.isNull(_cursorIndexOfNumberOfAttempts)) {
            _tmpNumberOfAttempts = null;
          } else {
            _tmpNumberOfAttempts = _cursor.getInt(_cursorIndexOfNumberOfAttempts);
          }
          final boolean _tmpCommissionRFID;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfCommissionRFID);
          _tmpCommissionRFID = _tmp_4 != 0;
          _result = new NomeLabelTemplate(_tmpId,_tmpName,_tmpSize,_tmpJson,_tmpJsonUrl,_tmpContentIsPath,_tmpJsonIsPath,_tmpIsLabelDownloaded,_tmpIsRemoved,_tmpNumberOfAttempts,_tmpCommissionRFID);
        } else {
          _result = null;
        }
        // Marks the read-only transaction for commit just before returning. An exception while
        // mapping skips this line, and the transaction is then rolled back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally runs before the outer one, so the cursor is closed and the query
        // released while the transaction is still open.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Always ends the transaction, committing only if setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  // Finds the template of one item variant through NomeItem.labelTemplateId, matching both the
  // item id and its variantParentId and ignoring removed items. Returns null when nothing matches.
  @Override
  public NomeLabelTemplate getItemLabelTemplate(final String itemId, final String variantParentId) {
    // Both conditions must hold. Because `= NULL` never matches, an item whose variantParentId
    // column is NULL can't be found through this query, even if null is passed as the argument.
    final String _sql = "SELECT labelTemplate.* FROM NomeLabelTemplate labelTemplate INNER JOIN NomeItem item ON labelTemplate.id = item.labelTemplateId WHERE item.id=? AND item.variantParentId=? AND item.isRemoved=0 GROUP BY labelTemplate.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    // The second placeholder takes variantParentId. Bind positions follow the order of the
    // question marks in the SQL.
    _argIndex = 2;
    // A null argument is bound as SQL NULL and therefore matches no row.
    if (variantParentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, variantParentId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
        final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
        final int _cursorIndexOfJsonUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonUrl");
        final int _cursorIndexOfContentIsPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentIsPath");
        final int _cursorIndexOfJsonIsPath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonIsPath");
        final int _cursorIndexOfIsLabelDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isLabelDownloaded");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAttempts");
        final int _cursorIndexOfCommissionRFID = CursorUtil.getColumnIndexOrThrow(_cursor, "commissionRFID");
        final NomeLabelTemplate _result;
        if (_cursor.moveToFirst()) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpSize;
          if (_cursor.isNull(_cursorIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _cursor.getString(_cursorIndexOfSize);
          }
          final String _tmpJson;
          if (_cursor.isNull(_cursorIndexOfJson)) {
            _tmpJson = null;
          } else {
            _tmpJson = _cursor.getString(_cursorIndexOfJson);
          }
          final String _tmpJsonUrl;
          if (_cursor.isNull(_cursorIndexOfJsonUrl)) {
            _tmpJsonUrl = null;
          } else {
            _tmpJsonUrl = _cursor.getString(_cursorIndexOfJsonUrl);
          }
          final Boolean _tmpContentIsPath;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfContentIsPath)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfContentIsPath);
          }
          if (_tmp == null) {
            _tmpContentIsPath = null;
          } else {
            _tmpContentIsPath = _tmp != 0;
          }
          final Boolean _tmpJsonIsPath;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfJsonIsPath)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfJsonIsPath);
          }
          if (_tmp_1 == null) {
            _tmpJsonIsPath = null;
          } else {
            _tmpJsonIsPath = _tmp_1 != 0;
          }
          final Boolean _tmpIsLabelDownloaded;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsLabelDownloaded)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLabelDownloaded);
          }
          if (_tmp_2 == null) {
            _tmpIsLabelDownloaded = null;
          } else {
            _tmpIsLabelDownloaded = _tmp_2 != 0;
          }
          final boolean _tmpIsRemoved;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_3 != 0;
          final Integer _tmpNumberOfAttempts;
          if (_cursor.isNull(_cursorIndexOfNumberOfAttempts)) {
            _tmpNumberOfAttempts = null;
          } else {
            _tmpNumberOfAttempts = _cursor.getInt(_cursorIndexOfNumberOfAttempts);
          }
          final boolean _tmpCommissionRFID;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfCommissionRFID);
          _tmpCommissionRFID = _tmp_4 != 0;
          _result = new NomeLabelTemplate(_tmpId,_tmpName,_tmpSize,_tmpJson,_tmpJsonUrl,_tmpContentIsPath,_tmpJsonIsPath,_tmpIsLabelDownloaded,_tmpIsRemoved,_tmpNumberOfAttempts,_tmpCommissionRFID);
        } else {
          _result = null;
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

  // Lists each template used by at least one timerTemplate row, once each, sorted by name. Columns
  // are read by fixed position.
  @Override
  public List<NomeLabelTemplate> getAllLabelsAssignedToTimers() {
    // DISTINCT over all selected columns removes the copies produced when several timer templates
    // share one label, so a label used by three timers appears once. The SELECT list puts
    // commissionRFID fourth, and the positional reads below depend on exactly this order.
    final String _sql = "SELECT DISTINCT NomeLabelTemplate.id, NomeLabelTemplate.name, NomeLabelTemplate.size, NomeLabelTemplate.commissionRFID,  NomeLabelTemplate.json, NomeLabelTemplate.jsonUrl, NomeLabelTemplate.contentIsPath, NomeLabelTemplate.jsonIsPath, NomeLabelTemplate.isLabelDownloaded, NomeLabelTemplate.isRemoved, NomeLabelTemplate.numberOfAttempts FROM NomeLabelTemplate INNER JOIN timerTemplate ON NomeLabelTemplate.id=timerTemplate.labelTemplateId ORDER BY NomeLabelTemplate.name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This method reads no column names, so a change to the SELECT order changes which value
      // goes into which field without raising an error.
      final List<NomeLabelTemplate> _result = new ArrayList<NomeLabelTemplate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NomeLabelTemplate _item;
        final String _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpSize;
        if (_cursor.isNull(2)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getString(2);
        }
        // Position 3 holds commissionRFID because of the SELECT order. It is read as a primitive
        // and has no null branch.
        final boolean _tmpCommissionRFID;
        final int _tmp;
        _tmp = _cursor.getInt(3);
        _tmpCommissionRFID = _tmp != 0;
        final String _tmpJson;
        if (_cursor.isNull(4)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(4);
        }
        final String _tmpJsonUrl;
        if (_cursor.isNull(5)) {
          _tmpJsonUrl = null;
        } else {
          _tmpJsonUrl = _cursor.getString(5);
        }
        final Boolean _tmpContentIsPath;
        final Integer _tmp_1;
        if (_cursor.isNull(6)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(6);
        }
        if (_tmp_1 == null) {
          _tmpContentIsPath = null;
        } else {
          _tmpContentIsPath = _tmp_1 != 0;
        }
        final Boolean _tmpJsonIsPath;
        final Integer _tmp_2;
        if (_cursor.isNull(7)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(7);
        }
        if (_tmp_2 == null) {
          _tmpJsonIsPath = null;
        } else {
          _tmpJsonIsPath = _tmp_2 != 0;
        }
        final Boolean _tmpIsLabelDownloaded;
        final Integer _tmp_3;
        if (_cursor.isNull(8)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(8);
        }
        if (_tmp_3 == null) {
          _tmpIsLabelDownloaded = null;
        } else {
          _tmpIsLabelDownloaded = _tmp_3 != 0;
        }
        final boolean _tmpIsRemoved;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(9);
        _tmpIsRemoved = _tmp_4 != 0;
        final Integer _tmpNumberOfAttempts;
        if (_cursor.isNull(10)) {
          _tmpNumberOfAttempts = null;
        } else {
          _tmpNumberOfAttempts = _cursor.getInt(10);
        }
        // Arguments are passed in constructor order, not in cursor order, so commissionRFID, which
        // was read fourth, is passed last.
        _item = new NomeLabelTemplate(_tmpId,_tmpName,_tmpSize,_tmpJson,_tmpJsonUrl,_tmpContentIsPath,_tmpJsonIsPath,_tmpIsLabelDownloaded,_tmpIsRemoved,_tmpNumberOfAttempts,_tmpCommissionRFID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one template by its exact id. Returns null when there is no match, including when
  // labelId is null.
  @Override
  public NomeLabelTemplate getLabelTemplateById(final String labelId) {
    // An exact, case-sensitive match on id. Only the first row is mapped if several share the id.
    final String _sql = "SELECT * FROM NomeLabelTemplate WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (labelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, labelId);
    }
    __db.assertNotSuspendingTransaction();
    // The single-row read is wrapped in a transaction, in the same way as the other lookups.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
        final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
        final int _cursorIndexOfJsonUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonUrl");
        final int _cursorIndexOfContentIsPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentIsPath");
        final int _cursorIndexOfJsonIsPath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonIsPath");
        final int _cursorIndexOfIsLabelDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isLabelDownloaded");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAttempts");
        final int _cursorIndexOfCommissionRFID = CursorUtil.getColumnIndexOrThrow(_cursor, "commissionRFID");
        final NomeLabelTemplate _result;
        // No matching row leaves the result null. Callers must check for null before using it.
        if (_cursor.moveToFirst()) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpSize;
          if (_cursor.isNull(_cursorIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _cursor.getString(_cursorIndexOfSize);
          }
          final String _tmpJson;
          if (_cursor.isNull(_cursorIndexOfJson)) {
            _tmpJson = null;
          } else {
            _tmpJson = _cursor.getString(_cursorIndexOfJson);
          }
          final String _tmpJsonUrl;
          if (_cursor.isNull(_cursorIndexOfJsonUrl)) {
            _tmpJsonUrl = null;
          } else {
            _tmpJsonUrl = _cursor.getString(_cursorIndexOfJsonUrl);
          }
          final Boolean _tmpContentIsPath;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfContentIsPath)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfContentIsPath);
          }
          if (_tmp == null) {
            _tmpContentIsPath = null;
          } else {
            _tmpContentIsPath = _tmp != 0;
          }
          final Boolean _tmpJsonIsPath;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfJsonIsPath)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfJsonIsPath);
          }
          if (_tmp_1 == null) {
            _tmpJsonIsPath = null;
          } else {
            _tmpJsonIsPath = _tmp_1 != 0;
          }
          final Boolean _tmpIsLabelDownloaded;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsLabelDownloaded)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLabelDownloaded);
          }
          if (_tmp_2 == null) {
            _tmpIsLabelDownloaded = null;
          } else {
            _tmpIsLabelDownloaded = _tmp_2 != 0;
          }
          final boolean _tmpIsRemoved;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_3 != 0;
          final Integer _tmpNumberOfAttempts;
          if (_cursor.isNull(_cursorIndexOfNumberOfAttempts)) {
            _tmpNumberOfAttempts = null;
          } else {
            _tmpNumberOfAttempts = _cursor.getInt(_cursorIndexOfNumberOfAttempts);
          }
          final boolean _tmpCommissionRFID;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfCommissionRFID);
          _tmpCommissionRFID = _tmp_4 != 0;
          _result = new NomeLabelTemplate(_tmpId,_tmpName,_tmpSize,_tmpJson,_tmpJsonUrl,_tmpContentIsPath,_tmpJsonIsPath,_tmpIsLabelDownloaded,_tmpIsRemoved,_tmpNumberOfAttempts,_tmpCommissionRFID);
        } else {
          _result = null;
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

  // Looks up a template by name. Only the stored name is lowercased in SQL, so the caller must
  // pass the name already in lower case: for a stored name "Prep", an argument of "prep" matches
  // and "Prep" does not.
  @Override
  public NomeLabelTemplate getLabelTemplateByName(final String labelName) {
    // lower() is applied only to the column. The first matching row is returned if several names
    // differ only in case.
    final String _sql = "SELECT * FROM NomeLabelTemplate WHERE lower(name)=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (labelName == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The name is bound exactly as given, without trimming or case change.
      _statement.bindString(_argIndex, labelName);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
        final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
        final int _cursorIndexOfJsonUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonUrl");
        final int _cursorIndexOfContentIsPath = CursorUtil.getColumnIndexOrThrow(_cursor, "contentIsPath");
        final int _cursorIndexOfJsonIsPath = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonIsPath");
        final int _cursorIndexOfIsLabelDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isLabelDownloaded");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAttempts");
        final int _cursorIndexOfCommissionRFID = CursorUtil.getColumnIndexOrThrow(_cursor, "commissionRFID");
        final NomeLabelTemplate _result;
        if (_cursor.moveToFirst()) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpSize;
          if (_cursor.isNull(_cursorIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _cursor.getString(_cursorIndexOfSize);
          }
          final String _tmpJson;
          if (_cursor.isNull(_cursorIndexOfJson)) {
            _tmpJson = null;
          } else {
            _tmpJson = _cursor.getString(_cursorIndexOfJson);
          }
          final String _tmpJsonUrl;
          if (_cursor.isNull(_cursorIndexOfJsonUrl)) {
            _tmpJsonUrl = null;
          } else {
            _tmpJsonUrl = _cursor.getString(_cursorIndexOfJsonUrl);
          }
          final Boolean _tmpContentIsPath;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfContentIsPath)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfContentIsPath);
          }
          if (_tmp == null) {
            _tmpContentIsPath = null;
          } else {
            _tmpContentIsPath = _tmp != 0;
          }
          final Boolean _tmpJsonIsPath;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfJsonIsPath)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfJsonIsPath);
          }
          if (_tmp_1 == null) {
            _tmpJsonIsPath = null;
          } else {
            _tmpJsonIsPath = _tmp_1 != 0;
          }
          final Boolean _tmpIsLabelDownloaded;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsLabelDownloaded)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLabelDownloaded);
          }
          if (_tmp_2 == null) {
            _tmpIsLabelDownloaded = null;
          } else {
            _tmpIsLabelDownloaded = _tmp_2 != 0;
          }
          final boolean _tmpIsRemoved;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_3 != 0;
          final Integer _tmpNumberOfAttempts;
          if (_cursor.isNull(_cursorIndexOfNumberOfAttempts)) {
            _tmpNumberOfAttempts = null;
          } else {
            _tmpNumberOfAttempts = _cursor.getInt(_cursorIndexOfNumberOfAttempts);
          }
          final boolean _tmpCommissionRFID;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfCommissionRFID);
          _tmpCommissionRFID = _tmp_4 != 0;
          _result = new NomeLabelTemplate(_tmpId,_tmpName,_tmpSize,_tmpJson,_tmpJsonUrl,_tmpContentIsPath,_tmpJsonIsPath,_tmpIsLabelDownloaded,_tmpIsRemoved,_tmpNumberOfAttempts,_tmpCommissionRFID);
        } else {
          _result = null;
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

  // Returns an empty list, so no type converters are registered for this access object. All
  // Boolean-to-integer mapping happens inline in the adapters and the read methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
