/*
 * Stores and loads Request rows in the SQLite table `requests` through Room, and implements each
 * BreadFlavorSource method as one SQL statement. Each write method opens its own transaction and
 * passes the Request or list to a prebuilt adapter, which binds the fields into a cached
 * statement. Each read method binds its arguments into a pooled RoomSQLiteQuery and runs it. It
 * then looks up each column's index by name and copies every row into a new Request. All adapters
 * and queries share one RoomDatabase and one DownloadConverters instance, so a value's encoding
 * when written must match its decoding when read.
 */
package download.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import model.CartItem;

/**
 * Every method runs synchronously on the calling thread and returns only after the statement or
 * query has finished; nothing here switches threads or returns an observable result.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RequestDaoImpl implements BreadFlavorSource {
  // Database shared by all four adapters and every query; the write methods begin and end their
  // transactions on this object, so nested calls from a caller's own transaction join it rather
  // than committing separately.
  private final RoomDatabase database;

  // Single converter instance used both when binding (the from* calls) and when reading (the to*
  // calls); a stored Request only round-trips unchanged if each from/to pair undoes the other.
  private final DownloadConverters converters = new DownloadConverters();

  // Builds and binds the INSERT used by insert; built once in the constructor so its compiled
  // statement can be reused across calls.
  private final EntityInsertionAdapter<Request> insertAdapter;

  // Deletes by primary key only; used by both deleteRequest and deleteRequests, so only getId of
  // each Request matters.
  private final EntityDeletionOrUpdateAdapter<Request> deleteAdapter;

  // Rewrites every column of the row whose _id matches the Request's id; shared by updateRequest
  // and updateRequests.
  private final EntityDeletionOrUpdateAdapter<Request> updateAdapter;

  private final SharedSQLiteStatement deleteAllAdapter;

  // Only stores the database and builds the adapters; no SQL runs here, so constructing this
  // object does not touch the database file.
  public RequestDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Request>(database) {
      @Override
      public String createQuery() {
        // The column list order defines the bind indexes in bind below: position 1 is _id,
        // position 20 is _auto_retry_attempts. OR ABORT makes a constraint violation throw and
        // undo this statement, so insert fails with an exception instead of silently replacing a
        // row.
        return "INSERT OR ABORT INTO `requests` (`_id`,`_namespace`,`_url`,`_file`,`_group`,`_priority`,`_headers`,`_written_bytes`,`_total_bytes`,`_status`,`_error`,`_network_type`,`_created`,`_tag`,`_enqueue_action`,`_identifier`,`_download_on_enqueue`,`_extras`,`_auto_retry_max_attempts`,`_auto_retry_attempts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Request value) {
        // The id is written exactly as the Request holds it, so the caller decides the key;
        // nothing here generates one.
        stmt.bindLong(1, value.getId());
        // Nullable strings are bound with bindNull explicitly because Android's bindString does
        // not accept a null value; the same pattern repeats for url, file and tag.
        if (value.getNamespace() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNamespace());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getFile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFile());
        }
        stmt.bindLong(5, value.getGroup());
        // Priority, status, error, network type and enqueue action are stored as integers produced
        // by the converters, so the read path must pass the same integer back through the matching
        // to* method.
        stmt.bindLong(6, converters.fromPriority(value.getPriority()));
        // Headers are stored as one string produced by the converter; if the converter yields null
        // the column gets NULL rather than an empty string.
        String _tmp = converters.fromHeaders(value.getHeaders());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        stmt.bindLong(8, value.getWrittenBytes());
        stmt.bindLong(9, value.getTotalBytes());
        stmt.bindLong(10, converters.fromStatus(value.getStatus()));
        stmt.bindLong(11, converters.fromError(value.getError()));
        stmt.bindLong(12, converters.fromNetworkType(value.getNetworkType()));
        stmt.bindLong(13, value.getCreated());
        if (value.getTag() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTag());
        }
        stmt.bindLong(15, converters.fromEnqueueAction(value.getEnqueueAction()));
        stmt.bindLong(16, value.getIdentifier());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // read path treats any nonzero value as true.
        final int _tmp_1 = value.isDownloadOnEnqueue() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        // Extras follow the same rule as headers: the converter's string or, when it returns null,
        // SQL NULL in column 18.
        String _tmp_2 = converters.fromExtras(value.getExtras());
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_2);
        }
        stmt.bindLong(19, value.getAutoRetryMaxAttempts());
        stmt.bindLong(20, value.getAutoRetryAttempts());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Request>(database) {
      @Override
      public String createQuery() {
        // Matches on _id alone, so a Request carrying a different url or file but the same id
        // still deletes that row; a missing id deletes nothing and does not throw.
        return "DELETE FROM `requests` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Request value) {
        // Index 1 is the only placeholder, filled from getId; no other field of the Request is
        // read.
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Request>(database) {
      @Override
      public String createQuery() {
        // The SET list uses the same 20 columns in the same order as the insert, and the 21st
        // placeholder is the WHERE id. OR REPLACE means that if the new values break a uniqueness
        // constraint, SQLite deletes the conflicting rows and then applies the update instead of
        // failing.
        return "UPDATE OR REPLACE `requests` SET `_id` = ?,`_namespace` = ?,`_url` = ?,`_file` = ?,`_group` = ?,`_priority` = ?,`_headers` = ?,`_written_bytes` = ?,`_total_bytes` = ?,`_status` = ?,`_error` = ?,`_network_type` = ?,`_created` = ?,`_tag` = ?,`_enqueue_action` = ?,`_identifier` = ?,`_download_on_enqueue` = ?,`_extras` = ?,`_auto_retry_max_attempts` = ?,`_auto_retry_attempts` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Request value) {
        // Indexes 1 to 20 mirror the insert binding one for one; any column added to the query
        // must be added here at the same position or every later value shifts by one.
        stmt.bindLong(1, value.getId());
        if (value.getNamespace() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNamespace());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getFile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFile());
        }
        stmt.bindLong(5, value.getGroup());
        stmt.bindLong(6, converters.fromPriority(value.getPriority()));
        String _tmp = converters.fromHeaders(value.getHeaders());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        stmt.bindLong(8, value.getWrittenBytes());
        stmt.bindLong(9, value.getTotalBytes());
        stmt.bindLong(10, converters.fromStatus(value.getStatus()));
        stmt.bindLong(11, converters.fromError(value.getError()));
        stmt.bindLong(12, converters.fromNetworkType(value.getNetworkType()));
        stmt.bindLong(13, value.getCreated());
        if (value.getTag() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTag());
        }
        stmt.bindLong(15, converters.fromEnqueueAction(value.getEnqueueAction()));
        stmt.bindLong(16, value.getIdentifier());
        final int _tmp_1 = value.isDownloadOnEnqueue() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        String _tmp_2 = converters.fromExtras(value.getExtras());
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_2);
        }
        stmt.bindLong(19, value.getAutoRetryMaxAttempts());
        stmt.bindLong(20, value.getAutoRetryAttempts());
        // id for the WHERE clause
        stmt.bindLong(21, value.getId());
      }
    };
    this.deleteAllAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM requests";
        return _query;
      }
    };
  }

  @Override
  public void updateRequest(Request request) {
    // Room rejects this blocking call inside a coroutine-based (suspending) transaction; the check
    // throws before any statement runs.
    database.assertNotSuspendingTransaction();
    // Begin, mark successful, then end in finally: if handle throws, the mark is never set, so
    // endTransaction rolls the update back instead of committing a half-applied write.
    database.beginTransaction();
    try {
      // The affected-row count returned by handle is dropped, so updating an id that has no row
      // completes quietly with nothing changed.
      updateAdapter.handle(request);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteRequest(Request request) {
    // Same transaction pattern as updateRequest: the delete commits only if handle returns
    // normally, otherwise endTransaction rolls it back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Removes at most the rows whose _id equals request.getId(); the number removed is not
      // reported to the caller.
      deleteAdapter.handle(request);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Request getByFile(final String file) {
    // Looks up one Request by its stored file path using exact string equality; case and trailing
    // separators must match what was written.
    final String _sql = "SELECT * FROM requests WHERE _file = ?";
    // Takes a query object from Room's shared pool sized for one argument; it must go back to the
    // pool through release in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null file is bound as NULL, and in SQL `_file = NULL` is never true, so a null argument
    // always finds no row and the method returns null.
    if (file == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, file);
    }
    // Checked after binding but before the query runs, so a misuse from a suspending transaction
    // throws without opening a cursor.
    database.assertNotSuspendingTransaction();
    // Runs the read directly with no cursor copy and no cancellation signal; the returned cursor
    // must be closed in finally.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name rather than assumed from SELECT *, so the column
      // order in the table does not matter; a missing column makes getColumnIndexOrThrow throw
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfNamespace = CursorUtil.getColumnIndexOrThrow(_cursor, "_namespace");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "_url");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "_file");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "_group");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "_priority");
      final int _cursorIndexOfHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "_headers");
      final int _cursorIndexOfWrittenBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "_written_bytes");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "_total_bytes");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_status");
      final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "_error");
      final int _cursorIndexOfNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "_network_type");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "_created");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "_tag");
      final int _cursorIndexOfEnqueueAction = CursorUtil.getColumnIndexOrThrow(_cursor, "_enqueue_action");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "_identifier");
      final int _cursorIndexOfDownloadOnEnqueue = CursorUtil.getColumnIndexOrThrow(_cursor, "_download_on_enqueue");
      final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "_extras");
      final int _cursorIndexOfAutoRetryMaxAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_max_attempts");
      final int _cursorIndexOfAutoRetryAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_attempts");
      final Request _result;
      // Only the first matching row is used; if several rows share the same file, the one SQLite
      // returns first wins and the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Request();
        // The id column is read with getInt, so only the lower 32-bit range of _id comes back
        // intact through this path.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setNamespace(_cursor.getString(_cursorIndexOfNamespace));
        _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _result.setFile(_cursor.getString(_cursorIndexOfFile));
        _result.setGroup(_cursor.getInt(_cursorIndexOfGroup));
        final int _tmp;
        // Integer codes are turned back into their typed values by the same converter instance
        // used when writing; a NULL column is read by getInt as 0, and that 0 is what gets
        // converted.
        _tmp = _cursor.getInt(_cursorIndexOfPriority);
        _result.setPriority(converters.toPriority(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfHeaders);
        // getString returns null for a NULL column, so toHeaders receives null for rows whose
        // headers were stored as NULL.
        _result.setHeaders(converters.toHeaders(_tmp_1));
        _result.setWrittenBytes(_cursor.getLong(_cursorIndexOfWrittenBytes));
        _result.setTotalBytes(_cursor.getLong(_cursorIndexOfTotalBytes));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(converters.toStatus(_tmp_2));
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfError);
        _result.setError(converters.toError(_tmp_3));
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfNetworkType);
        _result.setNetworkType(converters.toNetworkType(_tmp_4));
        // Creation time and byte counts are read as longs, matching the longs they were bound as,
        // so large sizes and timestamps keep their full range.
        _result.setCreated(_cursor.getLong(_cursorIndexOfCreated));
        _result.setTag(_cursor.getString(_cursorIndexOfTag));
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEnqueueAction);
        _result.setEnqueueAction(converters.toEnqueueAction(_tmp_5));
        _result.setIdentifier(_cursor.getLong(_cursorIndexOfIdentifier));
        final boolean _tmp_6;
        final int _tmp_7;
        // The stored 0 or 1 becomes a boolean by testing for nonzero; for example a stored 1 gives
        // true and 0 gives false.
        _tmp_7 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue);
        _tmp_6 = _tmp_7 != 0;
        _result.setDownloadOnEnqueue(_tmp_6);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfExtras);
        _result.setExtras(converters.toExtras(_tmp_8));
        _result.setAutoRetryMaxAttempts(_cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts));
        _result.setAutoRetryAttempts(_cursor.getInt(_cursorIndexOfAutoRetryAttempts));
      } else {
        // An empty result is reported as null, not as an empty Request, so callers must check
        // before using the value.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor first and then releasing the statement returns the pooled query only
      // after nothing still reads from it; both run even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Request> getByStatusSortedAsc(final CartItem status) {
    // Sorts by priority first, highest number first, and only breaks ties by creation time oldest
    // first. For example, rows (priority 1, created 200), (priority 0, created 100) and (priority
    // 1, created 150) come back as created 150, 200, then 100.
    final String _sql = "SELECT * FROM requests WHERE _status = ? ORDER BY _priority DESC, _created ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The CartItem status is encoded with the same converter used when writing, so the filter
    // matches rows whose _status column holds that integer code.
    _statement.bindLong(_argIndex, converters.fromStatus(status));
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfNamespace = CursorUtil.getColumnIndexOrThrow(_cursor, "_namespace");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "_url");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "_file");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "_group");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "_priority");
      final int _cursorIndexOfHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "_headers");
      final int _cursorIndexOfWrittenBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "_written_bytes");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "_total_bytes");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_status");
      final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "_error");
      final int _cursorIndexOfNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "_network_type");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "_created");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "_tag");
      final int _cursorIndexOfEnqueueAction = CursorUtil.getColumnIndexOrThrow(_cursor, "_enqueue_action");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "_identifier");
      final int _cursorIndexOfDownloadOnEnqueue = CursorUtil.getColumnIndexOrThrow(_cursor, "_download_on_enqueue");
      final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "_extras");
      final int _cursorIndexOfAutoRetryMaxAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_max_attempts");
      final int _cursorIndexOfAutoRetryAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_attempts");
      // The list is pre-sized to the cursor's row count, so adding every row never grows the
      // backing array; with no matching rows it is an empty list, never null.
      final List<Request> _result = new ArrayList<Request>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits each row exactly once and
      // returns false immediately when the result is empty.
      while(_cursor.moveToNext()) {
        final Request _item;
        _item = new Request();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setNamespace(_cursor.getString(_cursorIndexOfNamespace));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setFile(_cursor.getString(_cursorIndexOfFile));
        _item.setGroup(_cursor.getInt(_cursorIndexOfGroup));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(converters.toPriority(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfHeaders);
        _item.setHeaders(converters.toHeaders(_tmp_1));
        _item.setWrittenBytes(_cursor.getLong(_cursorIndexOfWrittenBytes));
        _item.setTotalBytes(_cursor.getLong(_cursorIndexOfTotalBytes));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(converters.toStatus(_tmp_2));
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfError);
        _item.setError(converters.toError(_tmp_3));
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfNetworkType);
        _item.setNetworkType(converters.toNetworkType(_tmp_4));
        _item.setCreated(_cursor.getLong(_cursorIndexOfCreated));
        _item.setTag(_cursor.getString(_cursorIndexOfTag));
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEnqueueAction);
        _item.setEnqueueAction(converters.toEnqueueAction(_tmp_5));
        _item.setIdentifier(_cursor.getLong(_cursorIndexOfIdentifier));
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue);
        _tmp_6 = _tmp_7 != 0;
        _item.setDownloadOnEnqueue(_tmp_6);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfExtras);
        _item.setExtras(converters.toExtras(_tmp_8));
        _item.setAutoRetryMaxAttempts(_cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts));
        _item.setAutoRetryAttempts(_cursor.getInt(_cursorIndexOfAutoRetryAttempts));
        // Each row yields a new Request object; no instance is shared between list entries or with
        // earlier calls.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Request> getByStatusSortedDesc(final CartItem status) {
    // Same priority-first order as getByStatusSortedAsc, but ties are broken newest first. With
    // the rows (1, 200), (0, 100) and (1, 150), the result is created 200, 150, then 100.
    final String _sql = "SELECT * FROM requests WHERE _status = ? ORDER BY _priority DESC, _created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Encodes the status exactly as in the other status queries, so all three return the same set
    // of rows and differ only in their order.
    _statement.bindLong(_argIndex, converters.fromStatus(status));
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfNamespace = CursorUtil.getColumnIndexOrThrow(_cursor, "_namespace");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "_url");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "_file");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "_group");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "_priority");
      final int _cursorIndexOfHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "_headers");
      final int _cursorIndexOfWrittenBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "_written_bytes");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "_total_bytes");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_status");
      final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "_error");
      final int _cursorIndexOfNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "_network_type");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "_created");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "_tag");
      final int _cursorIndexOfEnqueueAction = CursorUtil.getColumnIndexOrThrow(_cursor, "_enqueue_action");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "_identifier");
      final int _cursorIndexOfDownloadOnEnqueue = CursorUtil.getColumnIndexOrThrow(_cursor, "_download_on_enqueue");
      final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "_extras");
      final int _cursorIndexOfAutoRetryMaxAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_max_attempts");
      final int _cursorIndexOfAutoRetryAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_attempts");
      // Returns an empty list, not null, when no row has the requested status.
      final List<Request> _result = new ArrayList<Request>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Request _item;
        _item = new Request();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setNamespace(_cursor.getString(_cursorIndexOfNamespace));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setFile(_cursor.getString(_cursorIndexOfFile));
        _item.setGroup(_cursor.getInt(_cursorIndexOfGroup));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(converters.toPriority(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfHeaders);
        _item.setHeaders(converters.toHeaders(_tmp_1));
        _item.setWrittenBytes(_cursor.getLong(_cursorIndexOfWrittenBytes));
        _item.setTotalBytes(_cursor.getLong(_cursorIndexOfTotalBytes));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(converters.toStatus(_tmp_2));
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfError);
        _item.setError(converters.toError(_tmp_3));
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfNetworkType);
        _item.setNetworkType(converters.toNetworkType(_tmp_4));
        _item.setCreated(_cursor.getLong(_cursorIndexOfCreated));
        _item.setTag(_cursor.getString(_cursorIndexOfTag));
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEnqueueAction);
        _item.setEnqueueAction(converters.toEnqueueAction(_tmp_5));
        _item.setIdentifier(_cursor.getLong(_cursorIndexOfIdentifier));
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue);
        _tmp_6 = _tmp_7 != 0;
        _item.setDownloadOnEnqueue(_tmp_6);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfExtras);
        _item.setExtras(converters.toExtras(_tmp_8));
        _item.setAutoRetryMaxAttempts(_cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts));
        _item.setAutoRetryAttempts(_cursor.getInt(_cursorIndexOfAutoRetryAttempts));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Request> getByStatus(final CartItem status) {
    // Same filter as the sorted variants but with no ORDER BY, so the row order is whatever SQLite
    // produces and callers must not rely on it.
    final String _sql = "SELECT * FROM requests WHERE _status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Status is bound as its converter integer; a status whose code was never written simply
    // matches no rows.
    _statement.bindLong(_argIndex, converters.fromStatus(status));
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfNamespace = CursorUtil.getColumnIndexOrThrow(_cursor, "_namespace");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "_url");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "_file");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "_group");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "_priority");
      final int _cursorIndexOfHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "_headers");
      final int _cursorIndexOfWrittenBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "_written_bytes");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "_total_bytes");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_status");
      final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "_error");
      final int _cursorIndexOfNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "_network_type");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "_created");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "_tag");
      final int _cursorIndexOfEnqueueAction = CursorUtil.getColumnIndexOrThrow(_cursor, "_enqueue_action");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "_identifier");
      final int _cursorIndexOfDownloadOnEnqueue = CursorUtil.getColumnIndexOrThrow(_cursor, "_download_on_enqueue");
      final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "_extras");
      final int _cursorIndexOfAutoRetryMaxAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_max_attempts");
      final int _cursorIndexOfAutoRetryAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_attempts");
      // Mapping is identical to the other list queries; a change to the column set must be
      // repeated in every copy of this loop.
      final List<Request> _result = new ArrayList<Request>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Request _item;
        _item = new Request();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setNamespace(_cursor.getString(_cursorIndexOfNamespace));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setFile(_cursor.getString(_cursorIndexOfFile));
        _item.setGroup(_cursor.getInt(_cursorIndexOfGroup));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(converters.toPriority(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfHeaders);
        _item.setHeaders(converters.toHeaders(_tmp_1));
        _item.setWrittenBytes(_cursor.getLong(_cursorIndexOfWrittenBytes));
        _item.setTotalBytes(_cursor.getLong(_cursorIndexOfTotalBytes));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(converters.toStatus(_tmp_2));
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfError);
        _item.setError(converters.toError(_tmp_3));
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfNetworkType);
        _item.setNetworkType(converters.toNetworkType(_tmp_4));
        _item.setCreated(_cursor.getLong(_cursorIndexOfCreated));
        _item.setTag(_cursor.getString(_cursorIndexOfTag));
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEnqueueAction);
        _item.setEnqueueAction(converters.toEnqueueAction(_tmp_5));
        _item.setIdentifier(_cursor.getLong(_cursorIndexOfIdentifier));
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue);
        _tmp_6 = _tmp_7 != 0;
        _item.setDownloadOnEnqueue(_tmp_6);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfExtras);
        _item.setExtras(converters.toExtras(_tmp_8));
        _item.setAutoRetryMaxAttempts(_cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts));
        _item.setAutoRetryAttempts(_cursor.getInt(_cursorIndexOfAutoRetryAttempts));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Request> get() {
    // Returns every stored request with no filter and no guaranteed order; the whole table is
    // loaded into memory at once.
    final String _sql = "SELECT * FROM requests";
    // Acquired with zero arguments because the query has no placeholders; it is still released in
    // finally like the others.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfNamespace = CursorUtil.getColumnIndexOrThrow(_cursor, "_namespace");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "_url");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "_file");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "_group");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "_priority");
      final int _cursorIndexOfHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "_headers");
      final int _cursorIndexOfWrittenBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "_written_bytes");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "_total_bytes");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_status");
      final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "_error");
      final int _cursorIndexOfNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "_network_type");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "_created");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "_tag");
      final int _cursorIndexOfEnqueueAction = CursorUtil.getColumnIndexOrThrow(_cursor, "_enqueue_action");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "_identifier");
      final int _cursorIndexOfDownloadOnEnqueue = CursorUtil.getColumnIndexOrThrow(_cursor, "_download_on_enqueue");
      final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "_extras");
      final int _cursorIndexOfAutoRetryMaxAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_max_attempts");
      final int _cursorIndexOfAutoRetryAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_attempts");
      // With an empty table this is an empty list; each row present becomes one Request in the
      // order the cursor returns it.
      final List<Request> _result = new ArrayList<Request>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Request _item;
        _item = new Request();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setNamespace(_cursor.getString(_cursorIndexOfNamespace));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setFile(_cursor.getString(_cursorIndexOfFile));
        _item.setGroup(_cursor.getInt(_cursorIndexOfGroup));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(converters.toPriority(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfHeaders);
        _item.setHeaders(converters.toHeaders(_tmp_1));
        _item.setWrittenBytes(_cursor.getLong(_cursorIndexOfWrittenBytes));
        _item.setTotalBytes(_cursor.getLong(_cursorIndexOfTotalBytes));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(converters.toStatus(_tmp_2));
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfError);
        _item.setError(converters.toError(_tmp_3));
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfNetworkType);
        _item.setNetworkType(converters.toNetworkType(_tmp_4));
        _item.setCreated(_cursor.getLong(_cursorIndexOfCreated));
        _item.setTag(_cursor.getString(_cursorIndexOfTag));
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEnqueueAction);
        _item.setEnqueueAction(converters.toEnqueueAction(_tmp_5));
        _item.setIdentifier(_cursor.getLong(_cursorIndexOfIdentifier));
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue);
        _tmp_6 = _tmp_7 != 0;
        _item.setDownloadOnEnqueue(_tmp_6);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfExtras);
        _item.setExtras(converters.toExtras(_tmp_8));
        _item.setAutoRetryMaxAttempts(_cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts));
        _item.setAutoRetryAttempts(_cursor.getInt(_cursorIndexOfAutoRetryAttempts));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateRequests(final List<? extends Request> requests) {
    // All updates in the list share one transaction, so either every row is rewritten or, if any
    // bind or statement throws, none are.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple runs the update once per element in list order; an empty list does nothing
      // and still commits an empty transaction.
      updateAdapter.handleMultiple(requests);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insert(final Request request) {
    // Insert runs inside its own transaction so a constraint failure under OR ABORT rolls back
    // cleanly and the exception reaches the caller.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id SQLite reports for the new row; the Request object itself is not
      // updated with it, so callers that need the id must use this return value.
      long _result = insertAdapter.insertAndReturnId(request);
      database.setTransactionSuccessful();
      // Returning from inside try still runs the finally block, and because the transaction was
      // already marked successful, endTransaction commits before the value reaches the caller.
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Request> getByGroup(final int group) {
    // Filters on the integer group value with exact equality and applies no ordering, so the rows
    // of a group come back in unspecified order.
    final String _sql = "SELECT * FROM requests WHERE _group = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int group is bound as a long; no converter is involved because the column stores the
    // plain number.
    _statement.bindLong(_argIndex, group);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfNamespace = CursorUtil.getColumnIndexOrThrow(_cursor, "_namespace");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "_url");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "_file");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "_group");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "_priority");
      final int _cursorIndexOfHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "_headers");
      final int _cursorIndexOfWrittenBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "_written_bytes");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "_total_bytes");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_status");
      final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "_error");
      final int _cursorIndexOfNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "_network_type");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "_created");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "_tag");
      final int _cursorIndexOfEnqueueAction = CursorUtil.getColumnIndexOrThrow(_cursor, "_enqueue_action");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "_identifier");
      final int _cursorIndexOfDownloadOnEnqueue = CursorUtil.getColumnIndexOrThrow(_cursor, "_download_on_enqueue");
      final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "_extras");
      final int _cursorIndexOfAutoRetryMaxAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_max_attempts");
      final int _cursorIndexOfAutoRetryAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "_auto_retry_attempts");
      // Empty groups give an empty list rather than null; each matching row becomes its own new
      // Request.
      final List<Request> _result = new ArrayList<Request>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Request _item;
        _item = new Request();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setNamespace(_cursor.getString(_cursorIndexOfNamespace));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setFile(_cursor.getString(_cursorIndexOfFile));
        _item.setGroup(_cursor.getInt(_cursorIndexOfGroup));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(converters.toPriority(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfHeaders);
        _item.setHeaders(converters.toHeaders(_tmp_1));
        _item.setWrittenBytes(_cursor.getLong(_cursorIndexOfWrittenBytes));
        _item.setTotalBytes(_cursor.getLong(_cursorIndexOfTotalBytes));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(converters.toStatus(_tmp_2));
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfError);
        _item.setError(converters.toError(_tmp_3));
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfNetworkType);
        _item.setNetworkType(converters.toNetworkType(_tmp_4));
        _item.setCreated(_cursor.getLong(_cursorIndexOfCreated));
        _item.setTag(_cursor.getString(_cursorIndexOfTag));
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEnqueueAction);
        _item.setEnqueueAction(converters.toEnqueueAction(_tmp_5));
        _item.setIdentifier(_cursor.getLong(_cursorIndexOfIdentifier));
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue);
        _tmp_6 = _tmp_7 != 0;
        _item.setDownloadOnEnqueue(_tmp_6);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfExtras);
        _item.setExtras(converters.toExtras(_tmp_8));
        _item.setAutoRetryMaxAttempts(_cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts));
        _item.setAutoRetryAttempts(_cursor.getInt(_cursorIndexOfAutoRetryAttempts));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteRequests(final List<? extends Request> requests) {
    // Every delete in the list runs in one transaction: a failure partway rolls back the deletes
    // already done for earlier elements.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Deletes one row per element by id; elements whose id has no row are skipped without error,
      // and duplicate ids in the list only remove the row once.
      deleteAdapter.handleMultiple(requests);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
