package com.bridabex.goops.database;

import android.database.Cursor;
import androidx.arch.core.util.Function;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The query, update and write bodies that the DAO implementations written in Room's generated style
 * share; each DAO binds its own arguments and reads its own rows.
 */
public final class DaoSupport {
  private DaoSupport() {
  }

  /** Reads every row of the bound statement with reader; none gives an empty list. */
  public static <T> List<T> query(final RoomDatabase db, final RoomSQLiteQuery statement, final Function<Cursor, T> reader) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, statement, false, null);
    try {
      final List<T> _result = new ArrayList<T>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(reader.apply(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  /** Runs sql with args bound as bind does, reading each row with reader. */
  public static <T> List<T> query(final RoomDatabase db, final String sql, final Function<Cursor, T> reader, final Object... args) {
    final List<Object> _values = values(args);
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(sql, _values.size());
    bind(_stmt, _values);
    return query(db, _stmt, reader);
  }

  /** Runs the UPDATE or DELETE sql with args bound as bind does, in a transaction; the rows it changed. */
  public static int update(final RoomDatabase db, final String sql, final Object... args) {
    final SupportSQLiteStatement _stmt = db.compileStatement(sql);
    bind(_stmt, values(args));
    return update(db, _stmt);
  }

  /** The arguments in bind order, a list's elements each in its own place. */
  private static List<Object> values(final Object... args) {
    final List<Object> _values = new ArrayList<Object>();
    for (final Object _arg : args) {
      if (_arg instanceof List) {
        _values.addAll((List<?>) _arg);
      } else {
        _values.add(_arg);
      }
    }
    return _values;
  }

  /** Binds the values in order: null as NULL, a number as a long, anything else as text. */
  private static void bind(final SupportSQLiteProgram stmt, final List<Object> values) {
    for (int _i = 0; _i < values.size(); _i++) {
      final Object _value = values.get(_i);
      if (_value == null) {
        stmt.bindNull(_i + 1);
      } else if (_value instanceof Number) {
        stmt.bindLong(_i + 1, ((Number) _value).longValue());
      } else {
        stmt.bindString(_i + 1, (String) _value);
      }
    }
  }

  /** The first row of query, or null when none matches. */
  public static <T> T first(final RoomDatabase db, final RoomSQLiteQuery statement, final Function<Cursor, T> reader) {
    final List<T> _rows = query(db, statement, reader);
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  /** Runs the bound update or delete in its own transaction and gives the rows it changed. */
  public static int update(final RoomDatabase db, final SupportSQLiteStatement statement) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final int _result = statement.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /** Runs one write in its own transaction; when it throws, the transaction is rolled back. */
  public static void write(final RoomDatabase db, final Runnable step) {
    db.assertNotSuspendingTransaction();
    db.runInTransaction(step);
  }

  /** The suspending form of write, run on Room's transaction executor. */
  public static Object write(final RoomDatabase db, final Runnable step, final Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute(db, true, () -> {
      db.runInTransaction(step);
      return Unit.INSTANCE;
    }, completion);
  }
}
