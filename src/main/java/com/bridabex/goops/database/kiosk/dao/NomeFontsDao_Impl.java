/*
 * Stores and loads NomeFonts entities in a SQLite table through Room, mapping each entity's 21
 * fields to columns of the same names. The constructor builds four statement adapters that turn an
 * entity into bound parameters: two inserts that differ only in conflict handling (REPLACE or
 * ABORT), a delete keyed by id, and an update keyed by id. Each write method runs one adapter call
 * inside its own transaction. Each read method runs a fixed SELECT, walks the cursor and rebuilds
 * entities through the 21-argument NomeFonts constructor. One FontSettingsConverter, shared by
 * every path, turns androidSettings to and from JSON text, and nullable Booleans are stored as
 * NULL, 1 or 0.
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

import app.convert.FontSettingsConverter;

import com.bridabex.goops.database.kiosk.AndroidFontSettings;
import com.bridabex.goops.database.kiosk.NomeFonts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access object for the NomeFonts table. Each public method either runs one adapter inside a
 * transaction or runs one read query and closes its cursor before returning. The annotation
 * silences unchecked and deprecation warnings for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeFontsDao_Impl extends NomeFontsDao {
  // Database that every adapter and every query goes through; it supplies the transactions used by
  // the write methods and the query execution used by the read methods.
  private final RoomDatabase __db;

  // Insert adapter using INSERT OR REPLACE. The single-entity insert and insertAll use it, so a
  // row that collides on a unique constraint is replaced rather than raising an error.
  private final EntityInsertionAdapter<NomeFonts> __insertionAdapterOfNomeFonts;

  // Second insert adapter with the same column binding but INSERT OR ABORT. Only the varargs
  // insert uses it, so a conflict there throws instead of replacing.
  private final EntityInsertionAdapter<NomeFonts> __insertionAdapterOfNomeFonts_1;

  // Delete adapter that matches on id alone; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<NomeFonts> __deletionAdapterOfNomeFonts;

  // Update adapter that rewrites all 21 columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<NomeFonts> __updateAdapterOfNomeFonts;

  // Single converter instance shared by all four adapters and all four queries for the
  // androidSettings column: toJson when binding, fromJson when reading a row back.
  private final FontSettingsConverter __nestedTypeConverter = new FontSettingsConverter();

  // Builds the four adapters against the given database. Each adapter compiles the SQL from its
  // createQuery, then calls bind once per entity to fill the placeholders in the order the columns
  // are listed.
  public NomeFontsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeFonts = new EntityInsertionAdapter<NomeFonts>(__db) {
      @Override
      public String createQuery() {
        // The column list and the placeholder list both hold 21 entries. bind must fill positions
        // 1 to 21 in exactly this order, so adding or reordering a column means changing this SQL
        // and every matching bind call together.
        return "INSERT OR REPLACE INTO `NomeFonts` (`id`,`viewName`,`regularFontName`,`regularFontURL`,`boldFontName`,`boldFontURL`,`italicFontName`,`italicFontURL`,`boldItalicFontName`,`boldItalicFontURL`,`androidSettings`,`tenantId`,`isRegularDownloaded`,`isItalicDownloaded`,`isBoldDownloaded`,`isBoldItalicDownloaded`,`isRemoved`,`regularNumberOfAttempts`,`italicNumberOfAttempts`,`boldNumberOfAttempts`,`boldItalicNumberOfAttempts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills one prepared statement from one entity. Every nullable field is checked first so
      // that a Java null becomes SQL NULL rather than being passed to bindString or bindLong.
      @Override
      public void bind(SupportSQLiteStatement stmt, NomeFonts entity) {
        // Position 1 is id. The delete and update adapters also key on this value.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getViewName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getViewName());
        }
        if (entity.getRegularFontName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getRegularFontName());
        }
        if (entity.getRegularFontURL() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getRegularFontURL());
        }
        if (entity.getBoldFontName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getBoldFontName());
        }
        if (entity.getBoldFontURL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getBoldFontURL());
        }
        if (entity.getItalicFontName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getItalicFontName());
        }
        if (entity.getItalicFontURL() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getItalicFontURL());
        }
        if (entity.getBoldItalicFontName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getBoldItalicFontName());
        }
        if (entity.getBoldItalicFontURL() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getBoldItalicFontURL());
        }
        // androidSettings is stored as text. The converter's JSON output is bound at position 11,
        // or NULL when the converter returns null.
        final String _tmp = __nestedTypeConverter.toJson(entity.getAndroidSettings());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        if (entity.getTenantId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getTenantId());
        }
        // The four download flags are nullable Booleans kept in three states: null binds NULL,
        // true binds 1, false binds 0. Keeping null apart from false matters because the
        // not-downloaded queries test both "is Null" and "= 0".
        final Integer _tmp_1;
        if (entity.isRegularDownloaded() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isRegularDownloaded() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isItalicDownloaded() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isItalicDownloaded() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.isBoldDownloaded() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isBoldDownloaded() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.isBoldItalicDownloaded() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isBoldItalicDownloaded() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        // isRemoved is a primitive boolean, so it has no null case and is always bound as 1 or 0,
        // the two values the read queries filter on.
        final int _tmp_5 = entity.isRemoved() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        // Attempt counters are nullable Integers widened to long for binding. Null stays NULL,
        // which matters in the five-attempt query because a NULL counter never satisfies "< 5".
        if (entity.getRegularNumberOfAttempts() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, entity.getRegularNumberOfAttempts());
        }
        if (entity.getItalicNumberOfAttempts() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, entity.getItalicNumberOfAttempts());
        }
        if (entity.getBoldNumberOfAttempts() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, entity.getBoldNumberOfAttempts());
        }
        if (entity.getBoldItalicNumberOfAttempts() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, entity.getBoldItalicNumberOfAttempts());
        }
      }
    };
    // Same binding as the REPLACE adapter; only the conflict clause in createQuery differs. Any
    // change to the column mapping has to be made in both adapters, and in the update adapter too.
    this.__insertionAdapterOfNomeFonts_1 = new EntityInsertionAdapter<NomeFonts>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflicting row raise an error and undo the failing statement. The
        // transaction in the calling method then decides whether earlier rows in the batch are
        // rolled back as well.
        return "INSERT OR ABORT INTO `NomeFonts` (`id`,`viewName`,`regularFontName`,`regularFontURL`,`boldFontName`,`boldFontURL`,`italicFontName`,`italicFontURL`,`boldItalicFontName`,`boldItalicFontURL`,`androidSettings`,`tenantId`,`isRegularDownloaded`,`isItalicDownloaded`,`isBoldDownloaded`,`isBoldItalicDownloaded`,`isRemoved`,`regularNumberOfAttempts`,`italicNumberOfAttempts`,`boldNumberOfAttempts`,`boldItalicNumberOfAttempts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 to 21 exactly as the REPLACE adapter does, so a row written by either
      // insert reads back the same way.
      @Override
      public void bind(SupportSQLiteStatement stmt, NomeFonts entity) {
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getViewName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getViewName());
        }
        if (entity.getRegularFontName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getRegularFontName());
        }
        if (entity.getRegularFontURL() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getRegularFontURL());
        }
        if (entity.getBoldFontName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getBoldFontName());
        }
        if (entity.getBoldFontURL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getBoldFontURL());
        }
        if (entity.getItalicFontName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getItalicFontName());
        }
        if (entity.getItalicFontURL() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getItalicFontURL());
        }
        if (entity.getBoldItalicFontName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getBoldItalicFontName());
        }
        if (entity.getBoldItalicFontURL() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getBoldItalicFontURL());
        }
        // The JSON text from the converter goes to position 11 here too, with NULL when toJson
        // returns null.
        final String _tmp = __nestedTypeConverter.toJson(entity.getAndroidSettings());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        if (entity.getTenantId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getTenantId());
        }
        // Download flags again map true to 1, false to 0 and null to NULL, which the read methods
        // decode with "!= 0".
        final Integer _tmp_1;
        if (entity.isRegularDownloaded() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isRegularDownloaded() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isItalicDownloaded() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isItalicDownloaded() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.isBoldDownloaded() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isBoldDownloaded() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.isBoldItalicDownloaded() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isBoldItalicDownloaded() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        final int _tmp_5 = entity.isRemoved() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        if (entity.getRegularNumberOfAttempts() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, entity.getRegularNumberOfAttempts());
        }
        if (entity.getItalicNumberOfAttempts() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, entity.getItalicNumberOfAttempts());
        }
        if (entity.getBoldNumberOfAttempts() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, entity.getBoldNumberOfAttempts());
        }
        if (entity.getBoldItalicNumberOfAttempts() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, entity.getBoldItalicNumberOfAttempts());
        }
      }
    };
    // Delete adapter that binds only the id. When the entity's id is null, NULL is bound, and "id
    // = NULL" is never true in SQL, so no row is deleted and no error is raised.
    this.__deletionAdapterOfNomeFonts = new EntityDeletionOrUpdateAdapter<NomeFonts>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NomeFonts` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeFonts entity) {
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
      }
    };
    // Update adapter with OR ABORT. A constraint violation during the update throws, unlike the
    // REPLACE insert path.
    this.__updateAdapterOfNomeFonts = new EntityDeletionOrUpdateAdapter<NomeFonts>(__db) {
      @Override
      public String createQuery() {
        // There are 22 placeholders: 21 in SET and the last one in WHERE. Positions 1 and 22 both
        // receive the entity's id, so the matched row keeps its id. When the id is null, "WHERE id
        // = NULL" matches no row and nothing changes.
        return "UPDATE OR ABORT `NomeFonts` SET `id` = ?,`viewName` = ?,`regularFontName` = ?,`regularFontURL` = ?,`boldFontName` = ?,`boldFontURL` = ?,`italicFontName` = ?,`italicFontURL` = ?,`boldItalicFontName` = ?,`boldItalicFontURL` = ?,`androidSettings` = ?,`tenantId` = ?,`isRegularDownloaded` = ?,`isItalicDownloaded` = ?,`isBoldDownloaded` = ?,`isBoldItalicDownloaded` = ?,`isRemoved` = ?,`regularNumberOfAttempts` = ?,`italicNumberOfAttempts` = ?,`boldNumberOfAttempts` = ?,`boldItalicNumberOfAttempts` = ? WHERE `id` = ?";
      }

      // Binds the same 21 SET values in the same order as the insert adapters, then the id again
      // as the WHERE key.
      @Override
      public void bind(SupportSQLiteStatement stmt, NomeFonts entity) {
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getViewName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getViewName());
        }
        if (entity.getRegularFontName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getRegularFontName());
        }
        if (entity.getRegularFontURL() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getRegularFontURL());
        }
        if (entity.getBoldFontName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getBoldFontName());
        }
        if (entity.getBoldFontURL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getBoldFontURL());
        }
        if (entity.getItalicFontName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getItalicFontName());
        }
        if (entity.getItalicFontURL() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getItalicFontURL());
        }
        if (entity.getBoldItalicFontName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getBoldItalicFontName());
        }
        if (entity.getBoldItalicFontURL() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getBoldItalicFontURL());
        }
        // Same JSON conversion as the insert adapters, so a row updated here is read back through
        // fromJson the same way as an inserted one.
        final String _tmp = __nestedTypeConverter.toJson(entity.getAndroidSettings());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        if (entity.getTenantId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getTenantId());
        }
        final Integer _tmp_1;
        if (entity.isRegularDownloaded() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isRegularDownloaded() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isItalicDownloaded() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isItalicDownloaded() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.isBoldDownloaded() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isBoldDownloaded() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.isBoldItalicDownloaded() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isBoldItalicDownloaded() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        // isRemoved is written on every update, so passing an entity with isRemoved true moves the
        // row from getAllNomeFonts to getAllRemovedFonts.
        final int _tmp_5 = entity.isRemoved() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        if (entity.getRegularNumberOfAttempts() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, entity.getRegularNumberOfAttempts());
        }
        if (entity.getItalicNumberOfAttempts() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, entity.getItalicNumberOfAttempts());
        }
        if (entity.getBoldNumberOfAttempts() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, entity.getBoldNumberOfAttempts());
        }
        if (entity.getBoldItalicNumberOfAttempts() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, entity.getBoldItalicNumberOfAttempts());
        }
        // Position 22 is the WHERE key and repeats the id bound at position 1. For example, an
        // entity with id "a" binds "a" at both 1 and 22.
        if (entity.getId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getId());
        }
      }
    };
  }

  // Reports an empty list of converter classes. The converter this class uses is created directly
  // in the __nestedTypeConverter field instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts all given entities with INSERT OR ABORT in one transaction. If any entity conflicts,
  // the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls everything
  // back. For example, passing three entities where the second collides leaves none of the three
  // stored.
  @Override
  public void insert(final NomeFonts... nomeFonts) {
    // Throws if called from inside a suspending transaction, where this blocking access is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before the adapter call and closed in finally, so an exception
    // skips setTransactionSuccessful and the work is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNomeFonts_1.insert(nomeFonts);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both the success and the exception path. It commits only if
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  // Inserts one entity through the REPLACE adapter. Calling it again with a key that collides on a
  // unique constraint overwrites the stored row instead of throwing, which differs from the
  // varargs overload.
  @Override
  public void insert(final NomeFonts nomeFonts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNomeFonts.insert(nomeFonts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals the entity's id, in its own transaction. handle returns the
  // number of rows affected, but the count is discarded, so deleting a row that does not exist is
  // silent.
  @Override
  public void delete(final NomeFonts nomeFonts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNomeFonts.handle(nomeFonts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the row that matches the entity's id. A constraint violation throws and rolls back
  // the transaction. If no row matches, zero rows are updated and no error is raised.
  @Override
  public void update(final NomeFonts nomeFonts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNomeFonts.handle(nomeFonts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every entity in the list through the REPLACE adapter in one transaction, so the list
  // is stored all or nothing and colliding rows are replaced. An empty list inserts nothing and
  // commits an empty transaction.
  @Override
  public void insertAll(final List<? extends NomeFonts> nomeFonts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNomeFonts.insert(nomeFonts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row whose isRemoved is 0, rebuilt as entities. There is no ORDER BY, so the
  // order is whatever SQLite yields. An empty table gives an empty list, never null.
  @Override
  public List<NomeFonts> getAllNomeFonts() {
    final String _sql = "SELECT * FROM NomeFonts where isRemoved = 0";
    // Takes a pooled query object with zero bind arguments. release in the finally block returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. false tells DBUtil not to copy the cursor, so rows are
    // read from the live cursor, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks a column, for example when the table schema does not match the names
      // used here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfViewName = CursorUtil.getColumnIndexOrThrow(_cursor, "viewName");
      final int _cursorIndexOfRegularFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "regularFontName");
      final int _cursorIndexOfRegularFontURL = CursorUtil.getColumnIndexOrThrow(_cursor, "regularFontURL");
      final int _cursorIndexOfBoldFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "boldFontName");
      final int _cursorIndexOfBoldFontURL = CursorUtil.getColumnIndexOrThrow(_cursor, "boldFontURL");
      final int _cursorIndexOfItalicFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "italicFontName");
      final int _cursorIndexOfItalicFontURL = CursorUtil.getColumnIndexOrThrow(_cursor, "italicFontURL");
      final int _cursorIndexOfBoldItalicFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "boldItalicFontName");
      final int _cursorIndexOfBoldItalicFontURL = CursorUtil.getColumnIndexOrThrow(_cursor, "boldItalicFontURL");
      final int _cursorIndexOfAndroidSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "androidSettings");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfIsRegularDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegularDownloaded");
      final int _cursorIndexOfIsItalicDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isItalicDownloaded");
      final int _cursorIndexOfIsBoldDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isBoldDownloaded");
      final int _cursorIndexOfIsBoldItalicDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isBoldItalicDownloaded");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfRegularNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "regularNumberOfAttempts");
      final int _cursorIndexOfItalicNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "italicNumberOfAttempts");
      final int _cursorIndexOfBoldNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "boldNumberOfAttempts");
      final int _cursorIndexOfBoldItalicNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "boldItalicNumberOfAttempts");
      // Pre-sizes the list to the cursor's row count so that adding rows never grows it.
      final List<NomeFonts> _result = new ArrayList<NomeFonts>(_cursor.getCount());
      // Each pass reads one row into 21 locals in constructor order, then builds one entity from
      // them.
      while (_cursor.moveToNext()) {
        final NomeFonts _item;
        final String _tmpId;
        // Each text column is checked with isNull first, so SQL NULL becomes Java null instead of
        // relying on getString's behaviour for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpViewName;
        if (_cursor.isNull(_cursorIndexOfViewName)) {
          _tmpViewName = null;
        } else {
          _tmpViewName = _cursor.getString(_cursorIndexOfViewName);
        }
        final String _tmpRegularFontName;
        if (_cursor.isNull(_cursorIndexOfRegularFontName)) {
          _tmpRegularFontName = null;
        } else {
          _tmpRegularFontName = _cursor.getString(_cursorIndexOfRegularFontName);
        }
        final String _tmpRegularFontURL;
        if (_cursor.isNull(_cursorIndexOfRegularFontURL)) {
          _tmpRegularFontURL = null;
        } else {
          _tmpRegularFontURL = _cursor.getString(_cursorIndexOfRegularFontURL);
        }
        final String _tmpBoldFontName;
        if (_cursor.isNull(_cursorIndexOfBoldFontName)) {
          _tmpBoldFontName = null;
        } else {
          _tmpBoldFontName = _cursor.getString(_cursorIndexOfBoldFontName);
        }
        final String _tmpBoldFontURL;
        if (_cursor.isNull(_cursorIndexOfBoldFontURL)) {
          _tmpBoldFontURL = null;
        } else {
          _tmpBoldFontURL = _cursor.getString(_cursorIndexOfBoldFontURL);
        }
        final String _tmpItalicFontName;
        if (_cursor.isNull(_cursorIndexOfItalicFontName)) {
          _tmpItalicFontName = null;
        } else {
          _tmpItalicFontName = _cursor.getString(_cursorIndexOfItalicFontName);
        }
        final String _tmpItalicFontURL;
        if (_cursor.isNull(_cursorIndexOfItalicFontURL)) {
          _tmpItalicFontURL = null;
        } else {
          _tmpItalicFontURL = _cursor.getString(_cursorIndexOfItalicFontURL);
        }
        final String _tmpBoldItalicFontName;
        if (_cursor.isNull(_cursorIndexOfBoldItalicFontName)) {
          _tmpBoldItalicFontName = null;
        } else {
          _tmpBoldItalicFontName = _cursor.getString(_cursorIndexOfBoldItalicFontName);
        }
        final String _tmpBoldItalicFontURL;
        if (_cursor.isNull(_cursorIndexOfBoldItalicFontURL)) {
          _tmpBoldItalicFontURL = null;
        } else {
          _tmpBoldItalicFontURL = _cursor.getString(_cursorIndexOfBoldItalicFontURL);
        }
        final AndroidFontSettings _tmpAndroidSettings;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAndroidSettings)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAndroidSettings);
        }
        // The JSON text, possibly null, is handed to the converter. What a null or malformed
        // string yields is decided by FontSettingsConverter.
        _tmpAndroidSettings = __nestedTypeConverter.fromJson(_tmp);
        final String _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
        }
        // Nullable flags decode in two steps. NULL stays null; any other integer becomes true
        // unless it is 0. For example, a stored 1 gives true and a stored 0 gives false.
        final Boolean _tmpIsRegularDownloaded;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsRegularDownloaded)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRegularDownloaded);
        }
        if (_tmp_1 == null) {
          _tmpIsRegularDownloaded = null;
        } else {
          _tmpIsRegularDownloaded = _tmp_1 != 0;
        }
        final Boolean _tmpIsItalicDownloaded;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsItalicDownloaded)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsItalicDownloaded);
        }
        if (_tmp_2 == null) {
          _tmpIsItalicDownloaded = null;
        } else {
          _tmpIsItalicDownloaded = _tmp_2 != 0;
        }
        final Boolean _tmpIsBoldDownloaded;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsBoldDownloaded)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsBoldDownloaded);
        }
        if (_tmp_3 == null) {
          _tmpIsBoldDownloaded = null;
        } else {
          _tmpIsBoldDownloaded = _tmp_3 != 0;
        }
        final Boolean _tmpIsBoldItalicDownloaded;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsBoldItalicDownloaded)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsBoldItalicDownloaded);
        }
        if (_tmp_4 == null) {
          _tmpIsBoldItalicDownloaded = null;
        } else {
          _tmpIsBoldItalicDownloaded = _tmp_4 != 0;
        }
        // isRemoved is read without a null check because the entity field is a primitive boolean.
        // The WHERE clause keeps only rows where it is 0, so this value is false for every entity
        // returned here.
        final boolean _tmpIsRemoved;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp_5 != 0;
        // Attempt counters keep NULL as null rather than 0, which preserves the distinction the
        // five-attempt query depends on.
        final Integer _tmpRegularNumberOfAttempts;
        if (_cursor.isNull(_cursorIndexOfRegularNumberOfAttempts)) {
          _tmpRegularNumberOfAttempts = null;
        } else {
          _tmpRegularNumberOfAttempts = _cursor.getInt(_cursorIndexOfRegularNumberOfAttempts);
        }
        final Integer _tmpItalicNumberOfAttempts;
        if (_cursor.isNull(_cursorIndexOfItalicNumberOfAttempts)) {
          _tmpItalicNumberOfAttempts = null;
        } else {
          _tmpItalicNumberOfAttempts = _cursor.getInt(_cursorIndexOfItalicNumberOfAttempts);
        }
        final Integer _tmpBoldNumberOfAttempts;
        if (_cursor.isNull(_cursorIndexOfBoldNumberOfAttempts)) {
          _tmpBoldNumberOfAttempts = null;
        } else {
          _tmpBoldNumberOfAttempts = _cursor.getInt(_cursorIndexOfBoldNumberOfAttempts);
        }
        final Integer _tmpBoldItalicNumberOfAttempts;
        if (_cursor.isNull(_cursorIndexOfBoldItalicNumberOfAttempts)) {
          _tmpBoldItalicNumberOfAttempts = null;
        } else {
          _tmpBoldItalicNumberOfAttempts = _cursor.getInt(_cursorIndexOfBoldItalicNumberOfAttempts);
        }
        // The argument order must match the NomeFonts constructor exactly. Swapping two arguments
        // of the same type, such as two String columns, would still compile but would put values
        // in the wrong fields.
        _item = new NomeFonts(_tmpId,_tmpViewName,_tmpRegularFontName,_tmpRegularFontURL,_tmpBoldFontName,_tmpBoldFontURL,_tmpItalicFontName,_tmpItalicFontURL,_tmpBoldItalicFontName,_tmpBoldItalicFontURL,_tmpAndroidSettings,_tmpTenantId,_tmpIsRegularDownloaded,_tmpIsItalicDownloaded,_tmpIsBoldDownloaded,_tmpIsBoldItalicDownloaded,_tmpIsRemoved,_tmpRegularNumberOfAttempts,_tmpItalicNumberOfAttempts,_tmpBoldNumberOfAttempts,_tmpBoldItalicNumberOfAttempts);
        _result.add(_item);
      }
      // The finally block closes the cursor and releases the statement before the list reaches the
      // caller, and also when reading a row throws.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same reading logic as getAllNomeFonts, with the filter changed to isRemoved = 1, so it returns
  // the rows flagged as removed. Because every write binds 1 or 0, each row appears in exactly one
  // of the two lists.
  @Override
  public List<NomeFonts> getAllRemovedFonts() {
    final String _sql = "SELECT * FROM NomeFonts where isRemoved = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as the other list queries: the cursor is read on the calling thread and
    // closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfViewName = CursorUtil.getColumnIndexOrThrow(_cursor, "viewName");
      final int _cursorIndexOfRegularFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "regularFontName");
      final int _cursorIndexOfRegularFontURL = CursorUtil.getColumnIndexOrThrow(_cursor, "regularFontURL");
      final int _cursorIndexOfBoldFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "boldFontName");
      final int _cursorIndexOfBoldFontURL = CursorUtil.getColumnIndexOrThrow(_cursor, "boldFontURL");
      final int _cursorIndexOfItalicFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "italicFontName");
      final int _cursorIndexOfItalicFontURL = CursorUtil.getColumnIndexOrThrow(_cursor, "italicFontURL");
      final int _cursorIndexOfBoldItalicFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "boldItalicFontName");
      final int _cursorIndexOfBoldItalicFontURL = CursorUtil.getColumnIndexOrThrow(_cursor, "boldItalicFontURL");
      final int _cursorIndexOfAndroidSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "androidSettings");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfIsRegularDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegularDownloaded");
      final int _cursorIndexOfIsItalicDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isItalicDownloaded");
      final int _cursorIndexOfIsBoldDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isBoldDownloaded");
      final int _cursorIndexOfIsBoldItalicDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isBoldItalicDownloaded");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfRegularNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "regularNumberOfAttempts");
      final int _cursorIndexOfItalicNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "italicNumberOfAttempts");
      final int _cursorIndexOfBoldNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "boldNumberOfAttempts");
      final int _cursorIndexOfBoldItalicNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "boldItalicNumberOfAttempts");
      // Sized from getCount as before. No flagged rows gives an empty list.
      final List<NomeFonts> _result = new ArrayList<NomeFonts>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NomeFonts _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpViewName;
        if (_cursor.isNull(_cursorIndexOfViewName)) {
          _tmpViewName = null;
        } else {
          _tmpViewName = _cursor.getString(_cursorIndexOfViewName);
        }
        final String _tmpRegularFontName;
        if (_cursor.isNull(_cursorIndexOfRegularFontName)) {
          _tmpRegularFontName = null;
        } else {
          _tmpRegularFontName = _cursor.getString(_cursorIndexOfRegularFontName);
        }
        final String _tmpRegularFontURL;
        if (_cursor.isNull(_cursorIndexOfRegularFontURL)) {
          _tmpRegularFontURL = null;
        } else {
          _tmpRegularFontURL = _cursor.getString(_cursorIndexOfRegularFontURL);
        }
        final String _tmpBoldFontName;
        if (_cursor.isNull(_cursorIndexOfBoldFontName)) {
          _tmpBoldFontName = null;
        } else {
          _tmpBoldFontName = _cursor.getString(_cursorIndexOfBoldFontName);
        }
        final String _tmpBoldFontURL;
        if (_cursor.isNull(_cursorIndexOfBoldFontURL)) {
          _tmpBoldFontURL = null;
        } else {
          _tmpBoldFontURL = _cursor.getString(_cursorIndexOfBoldFontURL);
        }
        final String _tmpItalicFontName;
        if (_cursor.isNull(_cursorIndexOfItalicFontName)) {
          _tmpItalicFontName = null;
        } else {
          _tmpItalicFontName = _cursor.getString(_cursorIndexOfItalicFontName);
        }
        final String _tmpItalicFontURL;
        if (_cursor.isNull(_cursorIndexOfItalicFontURL)) {
          _tmpItalicFontURL = null;
        } else {
          _tmpItalicFontURL = _cursor.getString(_cursorIndexOfItalicFontURL);
        }
        final String _tmpBoldItalicFontName;
        if (_cursor.isNull(_cursorIndexOfBoldItalicFontName)) {
          _tmpBoldItalicFontName = null;
        } else {
          _tmpBoldItalicFontName = _cursor.getString(_cursorIndexOfBoldItalicFontName);
        }
        final String _tmpBoldItalicFontURL;
        if (_cursor.isNull(_cursorIndexOfBoldItalicFontURL)) {
          _tmpBoldItalicFontURL = null;
        } else {
          _tmpBoldItalicFontURL = _cursor.getString(_cursorIndexOfBoldItalicFontURL);
        }
        final AndroidFontSettings _tmpAndroidSettings;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAndroidSettings)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAndroidSettings);
        }
        // The settings JSON is parsed once per row, so n removed fonts cause n fromJson calls.
        _tmpAndroidSettings = __nestedTypeConverter.fromJson(_tmp);
        final String _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
        }
        final Boolean _tmpIsRegularDownloaded;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsRegularDownloaded)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRegularDownloaded);
        }
        if (_tmp_1 == null) {
          _tmpIsRegularDownloaded = null;
        } else {
          _tmpIsRegularDownloaded = _tmp_1 != 0;
        }
        final Boolean _tmpIsItalicDownloaded;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsItalicDownloaded)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsItalicDownloaded);
        }
        if (_tmp_2 == null) {
          _tmpIsItalicDownloaded = null;
        } else {
          _tmpIsItalicDownloaded = _tmp_2 != 0;
        }
        final Boolean _tmpIsBoldDownloaded;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsBoldDownloaded)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsBoldDownloaded);
        }
        if (_tmp_3 == null) {
          _tmpIsBoldDownloaded = null;
        } else {
          _tmpIsBoldDownloaded = _tmp_3 != 0;
        }
        final Boolean _tmpIsBoldItalicDownloaded;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsBoldItalicDownloaded)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsBoldItalicDownloaded);
        }
        if (_tmp_4 == null) {
          _tmpIsBoldItalicDownloaded = null;
        } else {
          _tmpIsBoldItalicDownloaded = _tmp_4 != 0;
        }
        // The query keeps only rows with isRemoved = 1, so this flag decodes to true for every
        // entity returned here.
        final boolean _tmpIsRemoved;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp_5 != 0;
        final Integer _tmpRegularNumberOfAttempts;
        if (_cursor.isNull(_cursorIndexOfRegularNumberOfAttempts)) {
          _tmpRegularNumberOfAttempts = null;
        } else {
          _tmpRegularNumberOfAttempts = _cursor.getInt(_cursorIndexOfRegularNumberOfAttempts);
        }
        final Integer _tmpItalicNumberOfAttempts;
        if (_cursor.isNull(_cursorIndexOfItalicNumberOfAttempts)) {
          _tmpItalicNumberOfAttempts = null;
        } else {
          _tmpItalicNumberOfAttempts = _cursor.getInt(_cursorIndexOfItalicNumberOfAttempts);
        }
        final Integer _tmpBoldNumberOfAttempts;
        if (_cursor.isNull(_cursorIndexOfBoldNumberOfAttempts)) {
          _tmpBoldNumberOfAttempts = null;
        } else {
          _tmpBoldNumberOfAttempts = _cursor.getInt(_cursorIndexOfBoldNumberOfAttempts);
        }
        final Integer _tmpBoldItalicNumberOfAttempts;
        if (_cursor.isNull(_cursorIndexOfBoldItalicNumberOfAttempts)) {
          _tmpBoldItalicNumberOfAttempts = null;
        } else {
          _tmpBoldItalicNumberOfAttempts = _cursor.getInt(_cursorIndexOfBoldItalicNumberOfAttempts);
        }
        // Built with the same 21-argument order as the other queries, so an entity here can be
        // passed back to update with isRemoved set to false to restore the row to the active list.
        _item = new NomeFonts(_tmpId,_tmpViewName,_tmpRegularFontName,_tmpRegularFontURL,_tmpBoldFontName,_tmpBoldFontURL,_tmpItalicFontName,_tmpItalicFontURL,_tmpBoldItalicFontName,_tmpBoldItalicFontURL,_tmpAndroidSettings,_tmpTenantId,_tmpIsRegularDownloaded,_tmpIsItalicDownloaded,_tmpIsBoldDownloaded,_tmpIsBoldItalicDownloaded,_tmpIsRemoved,_tmpRegularNumberOfAttempts,_tmpItalicNumberOfAttempts,_tmpBoldNumberOfAttempts,_tmpBoldItalicNumberOfAttempts);
        _result.add(_item);
      }
      // Returns an empty list, not null, when no row is flagged removed.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row with isRemoved = 0 whose regular, bold, italic or bold-italic font name
  // equals the given name, and returns null when none matches. LIMIT 1 without ORDER BY means that
  // if several rows match, which one comes back is not fixed.
  @Override
  public NomeFonts getFontByName(final String name) {
    final String _sql = "SELECT * FROM NomeFonts where (regularFontName = ? OR boldFontName = ? OR italicFontName = ? OR boldItalicFontName = ?) and isRemoved = 0 LIMIT 1";
    // Four bind arguments, because the same name fills each of the four OR branches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // A null name binds NULL to all four placeholders. NULL = NULL is not true in SQL, so no row
    // matches and the method returns null, even for rows whose font names are null.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    if (name == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, name);
    }
    if (name == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, name);
    }
    if (name == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, name);
    }
    // Checked after binding and before the query runs, with the same rule as the write methods.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfViewName = CursorUtil.getColumnIndexOrThrow(_cursor, "viewName");
      final int _cursorIndexOfRegularFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "regularFontName");
      final int _cursorIndexOfRegularFontURL = CursorUtil.getColumnIndexOrThrow(_cursor, "regularFontURL");
      final int _cursorIndexOfBoldFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "boldFontName");
      final int _cursorIndexOfBoldFontURL = CursorUtil.getColumnIndexOrThrow(_cursor, "boldFontURL");
      final int _cursorIndexOfItalicFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "italicFontName");
      final int _cursorIndexOfItalicFontURL = CursorUtil.getColumnIndexOrThrow(_cursor, "italicFontURL");
      final int _cursorIndexOfBoldItalicFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "boldItalicFontName");
      final int _cursorIndexOfBoldItalicFontURL = CursorUtil.getColumnIndexOrThrow(_cursor, "boldItalicFontURL");
      final int _cursorIndexOfAndroidSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "androidSettings");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfIsRegularDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegularDownloaded");
      final int _cursorIndexOfIsItalicDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isItalicDownloaded");
      final int _cursorIndexOfIsBoldDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isBoldDownloaded");
      final int _cursorIndexOfIsBoldItalicDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isBoldItalicDownloaded");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfRegularNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "regularNumberOfAttempts");
      final int _cursorIndexOfItalicNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "italicNumberOfAttempts");
      final int _cursorIndexOfBoldNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "boldNumberOfAttempts");
      final int _cursorIndexOfBoldItalicNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "boldItalicNumberOfAttempts");
      // Single-row result: only the first cursor row is ever read.
      final NomeFonts _result;
      // moveToFirst returns false on an empty cursor, which leads to the null branch below.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpViewName;
        if (_cursor.isNull(_cursorIndexOfViewName)) {
          _tmpViewName = null;
        } else {
          _tmpViewName = _cursor.getString(_cursorIndexOfViewName);
        }
        final String _tmpRegularFontName;
        if (_cursor.isNull(_cursorIndexOfRegularFontName)) {
          _tmpRegularFontName = null;
        } else {
          _tmpRegularFontName = _cursor.getString(_cursorIndexOfRegularFontName);
        }
        final String _tmpRegularFontURL;
        if (_cursor.isNull(_cursorIndexOfRegularFontURL)) {
          _tmpRegularFontURL = null;
        } else {
          _tmpRegularFontURL = _cursor.getString(_cursorIndexOfRegularFontURL);
        }
        final String _tmpBoldFontName;
        if (_cursor.isNull(_cursorIndexOfBoldFontName)) {
          _tmpBoldFontName = null;
        } else {
          _tmpBoldFontName = _cursor.getString(_cursorIndexOfBoldFontName);
        }
        final String _tmpBoldFontURL;
        if (_cursor.isNull(_cursorIndexOfBoldFontURL)) {
          _tmpBoldFontURL = null;
        } else {
          _tmpBoldFontURL = _cursor.getString(_cursorIndexOfBoldFontURL);
        }
        final String _tmpItalicFontName;
        if (_cursor.isNull(_cursorIndexOfItalicFontName)) {
          _tmpItalicFontName = null;
        } else {
          _tmpItalicFontName = _cursor.getString(_cursorIndexOfItalicFontName);
        }
        final String _tmpItalicFontURL;
        if (_cursor.isNull(_cursorIndexOfItalicFontURL)) {
          _tmpItalicFontURL = null;
        } else {
          _tmpItalicFontURL = _cursor.getString(_cursorIndexOfItalicFontURL);
        }
        final String _tmpBoldItalicFontName;
        if (_cursor.isNull(_cursorIndexOfBoldItalicFontName)) {
          _tmpBoldItalicFontName = null;
        } else {
          _tmpBoldItalicFontName = _cursor.getString(_cursorIndexOfBoldItalicFontName);
        }
        final String _tmpBoldItalicFontURL;
        if (_cursor.isNull(_cursorIndexOfBoldItalicFontURL)) {
          _tmpBoldItalicFontURL = null;
        } else {
          _tmpBoldItalicFontURL = _cursor.getString(_cursorIndexOfBoldItalicFontURL);
        }
        final AndroidFontSettings _tmpAndroidSettings;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAndroidSettings)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAndroidSettings);
        }
        // Converted the same way as in the list queries, so the returned entity's settings match
        // what getAllNomeFonts would give for that row.
        _tmpAndroidSettings = __nestedTypeConverter.fromJson(_tmp);
        final String _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
        }
        final Boolean _tmpIsRegularDownloaded;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsRegularDownloaded)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRegularDownloaded);
        }
        if (_tmp_1 == null) {
          _tmpIsRegularDownloaded = null;
        } else {
          _tmpIsRegularDownloaded = _tmp_1 != 0;
        }
        final Boolean _tmpIsItalicDownloaded;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsItalicDownloaded)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsItalicDownloaded);
        }
        if (_tmp_2 == null) {
          _tmpIsItalicDownloaded = null;
        } else {
          _tmpIsItalicDownloaded = _tmp_2 != 0;
        }
        final Boolean _tmpIsBoldDownloaded;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsBoldDownloaded)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsBoldDownloaded);
        }
        if (_tmp_3 == null) {
          _tmpIsBoldDownloaded = null;
        } else {
          _tmpIsBoldDownloaded = _tmp_3 != 0;
        }
        final Boolean _tmpIsBoldItalicDownloaded;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsBoldItalicDownloaded)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsBoldItalicDownloaded);
        }
        if (_tmp_4 == null) {
          _tmpIsBoldItalicDownloaded = null;
        } else {
          _tmpIsBoldItalicDownloaded = _tmp_4 != 0;
        }
        final boolean _tmpIsRemoved;
        // Decoded in one expression here. The query requires isRemoved = 0, so the value is false
        // for any returned entity.
        _tmpIsRemoved = _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
        final Integer _tmpRegularNumberOfAttempts;
        if (_cursor.isNull(_cursorIndexOfRegularNumberOfAttempts)) {
          _tmpRegularNumberOfAttempts = null;
        } else {
          _tmpRegularNumberOfAttempts = _cursor.getInt(_cursorIndexOfRegularNumberOfAttempts);
        }
        final Integer _tmpItalicNumberOfAttempts;
        if (_cursor.isNull(_cursorIndexOfItalicNumberOfAttempts)) {
          _tmpItalicNumberOfAttempts = null;
        } else {
          _tmpItalicNumberOfAttempts = _cursor.getInt(_cursorIndexOfItalicNumberOfAttempts);
        }
        final Integer _tmpBoldNumberOfAttempts;
        if (_cursor.isNull(_cursorIndexOfBoldNumberOfAttempts)) {
          _tmpBoldNumberOfAttempts = null;
        } else {
          _tmpBoldNumberOfAttempts = _cursor.getInt(_cursorIndexOfBoldNumberOfAttempts);
        }
        final Integer _tmpBoldItalicNumberOfAttempts;
        if (_cursor.isNull(_cursorIndexOfBoldItalicNumberOfAttempts)) {
          _tmpBoldItalicNumberOfAttempts = null;
        } else {
          _tmpBoldItalicNumberOfAttempts = _cursor.getInt(_cursorIndexOfBoldItalicNumberOfAttempts);
        }
        _result = new NomeFonts(_tmpId,_tmpViewName,_tmpRegularFontName,_tmpRegularFontURL,_tmpBoldFontName,_tmpBoldFontURL,_tmpItalicFontName,_tmpItalicFontURL,_tmpBoldItalicFontName,_tmpBoldItalicFontURL,_tmpAndroidSettings,_tmpTenantId,_tmpIsRegularDownloaded,_tmpIsItalicDownloaded,_tmpIsBoldDownloaded,_tmpIsBoldItalicDownloaded,_tmpIsRemoved,_tmpRegularNumberOfAttempts,_tmpItalicNumberOfAttempts,_tmpBoldNumberOfAttempts,_tmpBoldItalicNumberOfAttempts);
      } else {
        // No matching row, so callers get null and must check for it before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows with isRemoved = 0 that have at least one style whose URL is set and whose
  // download flag is NULL or 0. Example: a row with regularFontURL set and isRegularDownloaded =
  // 1, but boldFontURL set and isBoldDownloaded NULL, is returned through the bold branch. A row
  // whose only set URL has its flag at 1 is not returned.
  @Override
  public List<NomeFonts> getAllFontsNotDownloaded() {
    // SQLite matches column names without regard to case, so boldFontUrl and italicFontUrl refer
    // to the boldFontURL and italicFontURL columns. A style with a NULL URL never counts, whatever
    // its flag, and the attempt counters are not consulted in this query.
    final String _sql = "SELECT * FROM NomeFonts where ((regularFontURL is NOT null AND (isRegularDownloaded is Null OR isRegularDownloaded = 0)) OR (boldFontUrl is NOT null AND (isBoldDownloaded is Null OR isBoldDownloaded = 0)) OR (italicFontUrl is NOT null AND (isItalicDownloaded is Null OR isItalicDownloaded = 0)) OR (boldItalicFontURL is NOT null AND (isBoldItalicDownloaded is Null OR isBoldItalicDownloaded = 0))) AND isRemoved=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfViewName = CursorUtil.getColumnIndexOrThrow(_cursor, "viewName");
      final int _cursorIndexOfRegularFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "regularFontName");
      final int _cursorIndexOfRegularFontURL = CursorUtil.getColumnIndexOrThrow(_cursor, "regularFontURL");
      final int _cursorIndexOfBoldFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "boldFontName");
      final int _cursorIndexOfBoldFontURL = CursorUtil.getColumnIndexOrThrow(_cursor, "boldFontURL");
      final int _cursorIndexOfItalicFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "italicFontName");
      final int _cursorIndexOfItalicFontURL = CursorUtil.getColumnIndexOrThrow(_cursor, "italicFontURL");
      final int _cursorIndexOfBoldItalicFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "boldItalicFontName");
      final int _cursorIndexOfBoldItalicFontURL = CursorUtil.getColumnIndexOrThrow(_cursor, "boldItalicFontURL");
      final int _cursorIndexOfAndroidSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "androidSettings");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfIsRegularDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegularDownloaded");
      final int _cursorIndexOfIsItalicDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isItalicDownloaded");
      final int _cursorIndexOfIsBoldDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isBoldDownloaded");
      final int _cursorIndexOfIsBoldItalicDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isBoldItalicDownloaded");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfRegularNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "regularNumberOfAttempts");
      final int _cursorIndexOfItalicNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "italicNumberOfAttempts");
      final int _cursorIndexOfBoldNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "boldNumberOfAttempts");
      final int _cursorIndexOfBoldItalicNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "boldItalicNumberOfAttempts");
      // Pre-sized from the row count, as in the other list queries.
      final List<NomeFonts> _result = new ArrayList<NomeFonts>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NomeFonts _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpViewName;
        if (_cursor.isNull(_cursorIndexOfViewName)) {
          _tmpViewName = null;
        } else {
          _tmpViewName = _cursor.getString(_cursorIndexOfViewName);
        }
        final String _tmpRegularFontName;
        if (_cursor.isNull(_cursorIndexOfRegularFontName)) {
          _tmpRegularFontName = null;
        } else {
          _tmpRegularFontName = _cursor.getString(_cursorIndexOfRegularFontName);
        }
        final String _tmpRegularFontURL;
        if (_cursor.isNull(_cursorIndexOfRegularFontURL)) {
          _tmpRegularFontURL = null;
        } else {
          _tmpRegularFontURL = _cursor.getString(_cursorIndexOfRegularFontURL);
        }
        final String _tmpBoldFontName;
        if (_cursor.isNull(_cursorIndexOfBoldFontName)) {
          _tmpBoldFontName = null;
        } else {
          _tmpBoldFontName = _cursor.getString(_cursorIndexOfBoldFontName);
        }
        final String _tmpBoldFontURL;
        if (_cursor.isNull(_cursorIndexOfBoldFontURL)) {
          _tmpBoldFontURL = null;
        } else {
          _tmpBoldFontURL = _cursor.getString(_cursorIndexOfBoldFontURL);
        }
        final String _tmpItalicFontName;
        if (_cursor.isNull(_cursorIndexOfItalicFontName)) {
          _tmpItalicFontName = null;
        } else {
          _tmpItalicFontName = _cursor.getString(_cursorIndexOfItalicFontName);
        }
        final String _tmpItalicFontURL;
        if (_cursor.isNull(_cursorIndexOfItalicFontURL)) {
          _tmpItalicFontURL = null;
        } else {
          _tmpItalicFontURL = _cursor.getString(_cursorIndexOfItalicFontURL);
        }
        final String _tmpBoldItalicFontName;
        if (_cursor.isNull(_cursorIndexOfBoldItalicFontName)) {
          _tmpBoldItalicFontName = null;
        } else {
          _tmpBoldItalicFontName = _cursor.getString(_cursorIndexOfBoldItalicFontName);
        }
        final String _tmpBoldItalicFontURL;
        if (_cursor.isNull(_cursorIndexOfBoldItalicFontURL)) {
          _tmpBoldItalicFontURL = null;
        } else {
          _tmpBoldItalicFontURL = _cursor.getString(_cursorIndexOfBoldItalicFontURL);
        }
        final AndroidFontSettings _tmpAndroidSettings;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAndroidSettings)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAndroidSettings);
        }
        // The returned entities carry every field, including the four flags and URLs, so callers
        // can work out which style caused the match; the query itself does not say.
        _tmpAndroidSettings = __nestedTypeConverter.fromJson(_tmp);
        final String _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
        }
        final Boolean _tmpIsRegularDownloaded;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsRegularDownloaded)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRegularDownloaded);
        }
        // For the style that selected the row, the flag decodes to null or false, because the
        // WHERE clause required NULL or 0 for it.
        if (_tmp_1 == null) {
          _tmpIsRegularDownloaded = null;
        } else {
          _tmpIsRegularDownloaded = _tmp_1 != 0;
        }
        final Boolean _tmpIsItalicDownloaded;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsItalicDownloaded)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsItalicDownloaded);
        }
        if (_tmp_2 == null) {
          _tmpIsItalicDownloaded = null;
        } else {
          _tmpIsItalicDownloaded = _tmp_2 != 0;
        }
        final Boolean _tmpIsBoldDownloaded;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsBoldDownloaded)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsBoldDownloaded);
        }
        if (_tmp_3 == null) {
          _tmpIsBoldDownloaded = null;
        } else {
          _tmpIsBoldDownloaded = _tmp_3 != 0;
        }
        final Boolean _tmpIsBoldItalicDownloaded;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsBoldItalicDownloaded)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsBoldItalicDownloaded);
        }
        if (_tmp_4 == null) {
          _tmpIsBoldItalicDownloaded = null;
        } else {
          _tmpIsBoldItalicDownloaded = _tmp_4 != 0;
        }
        final boolean _tmpIsRemoved;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp_5 != 0;
        final Integer _tmpRegularNumberOfAttempts;
        if (_cursor.isNull(_cursorIndexOfRegularNumberOfAttempts)) {
          _tmpRegularNumberOfAttempts = null;
        } else {
          _tmpRegularNumberOfAttempts = _cursor.getInt(_cursorIndexOfRegularNumberOfAttempts);
        }
        final Integer _tmpItalicNumberOfAttempts;
        if (_cursor.isNull(_cursorIndexOfItalicNumberOfAttempts)) {
          _tmpItalicNumberOfAttempts = null;
        } else {
          _tmpItalicNumberOfAttempts = _cursor.getInt(_cursorIndexOfItalicNumberOfAttempts);
        }
        final Integer _tmpBoldNumberOfAttempts;
        if (_cursor.isNull(_cursorIndexOfBoldNumberOfAttempts)) {
          _tmpBoldNumberOfAttempts = null;
        } else {
          _tmpBoldNumberOfAttempts = _cursor.getInt(_cursorIndexOfBoldNumberOfAttempts);
        }
        final Integer _tmpBoldItalicNumberOfAttempts;
        if (_cursor.isNull(_cursorIndexOfBoldItalicNumberOfAttempts)) {
          _tmpBoldItalicNumberOfAttempts = null;
        } else {
          _tmpBoldItalicNumberOfAttempts = _cursor.getInt(_cursorIndexOfBoldItalicNumberOfAttempts);
        }
        // Each entity is built with all four styles, including styles that are already downloaded,
        // so a caller that downloads per style has to check each flag itself.
        _item = new NomeFonts(_tmpId,_tmpViewName,_tmpRegularFontName,_tmpRegularFontURL,_tmpBoldFontName,_tmpBoldFontURL,_tmpItalicFontName,_tmpItalicFontURL,_tmpBoldItalicFontName,_tmpBoldItalicFontURL,_tmpAndroidSettings,_tmpTenantId,_tmpIsRegularDownloaded,_tmpIsItalicDownloaded,_tmpIsBoldDownloaded,_tmpIsBoldItalicDownloaded,_tmpIsRemoved,_tmpRegularNumberOfAttempts,_tmpItalicNumberOfAttempts,_tmpBoldNumberOfAttempts,_tmpBoldItalicNumberOfAttempts);
        _result.add(_item);
      }
      // Returns an empty list when no row with isRemoved = 0 has a style pending download.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like getAllFontsNotDownloaded, but a style whose flag is 0 counts only while its attempt
  // counter is below 5. The counters are read here and never written by this class, so a caller
  // must update them through update or insert for this limit to take effect.
  @Override
  public List<NomeFonts> getAllFontsNotDownloadedFiveTimes() {
    // In SQL, AND binds tighter than OR, so each branch reads as: URL set AND (flag IS NULL OR
    // (flag = 0 AND attempts < 5)). For the regular style with a URL set: flag NULL is selected
    // whatever the counter; flag 0 with 4 attempts is selected; flag 0 with 5 attempts is not;
    // flag 0 with a NULL counter is not, because NULL < 5 is not true.
    final String _sql = "SELECT * FROM NomeFonts where ((regularFontURL is NOT null AND (isRegularDownloaded is Null OR isRegularDownloaded = 0 AND regularNumberOfAttempts < 5)) OR (boldFontUrl is NOT null AND (isBoldDownloaded is Null OR isBoldDownloaded = 0 AND boldNumberOfAttempts < 5)) OR (italicFontUrl is NOT null AND (isItalicDownloaded is Null OR isItalicDownloaded = 0 AND italicNumberOfAttempts < 5)) OR (boldItalicFontURL is NOT null AND (isBoldItalicDownloaded is Null OR isBoldItalicDownloaded = 0 AND boldItalicNumberOfAttempts < 5))) AND isRemoved=0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as the other reads: no copy, no cancellation signal, closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfViewName = CursorUtil.getColumnIndexOrThrow(_cursor, "viewName");
      final int _cursorIndexOfRegularFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "regularFontName");
      final int _cursorIndexOfRegularFontURL = CursorUtil.getColumnIndexOrThrow(_cursor, "regularFontURL");
      final int _cursorIndexOfBoldFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "boldFontName");
      final int _cursorIndexOfBoldFontURL = CursorUtil.getColumnIndexOrThrow(_cursor, "boldFontURL");
      final int _cursorIndexOfItalicFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "italicFontName");
      final int _cursorIndexOfItalicFontURL = CursorUtil.getColumnIndexOrThrow(_cursor, "italicFontURL");
      final int _cursorIndexOfBoldItalicFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "boldItalicFontName");
      final int _cursorIndexOfBoldItalicFontURL = CursorUtil.getColumnIndexOrThrow(_cursor, "boldItalicFontURL");
      final int _cursorIndexOfAndroidSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "androidSettings");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfIsRegularDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegularDownloaded");
      final int _cursorIndexOfIsItalicDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isItalicDownloaded");
      final int _cursorIndexOfIsBoldDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isBoldDownloaded");
      final int _cursorIndexOfIsBoldItalicDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isBoldItalicDownloaded");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfRegularNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "regularNumberOfAttempts");
      final int _cursorIndexOfItalicNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "italicNumberOfAttempts");
      final int _cursorIndexOfBoldNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "boldNumberOfAttempts");
      final int _cursorIndexOfBoldItalicNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "boldItalicNumberOfAttempts");
      // An empty list results when every style with a URL is downloaded, has reached 5 attempts
      // with flag 0, or belongs to a removed row.
      final List<NomeFonts> _result = new ArrayList<NomeFonts>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NomeFonts _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpViewName;
        if (_cursor.isNull(_cursorIndexOfViewName)) {
          _tmpViewName = null;
        } else {
          _tmpViewName = _cursor.getString(_cursorIndexOfViewName);
        }
        final String _tmpRegularFontName;
        if (_cursor.isNull(_cursorIndexOfRegularFontName)) {
          _tmpRegularFontName = null;
        } else {
          _tmpRegularFontName = _cursor.getString(_cursorIndexOfRegularFontName);
        }
        final String _tmpRegularFontURL;
        if (_cursor.isNull(_cursorIndexOfRegularFontURL)) {
          _tmpRegularFontURL = null;
        } else {
          _tmpRegularFontURL = _cursor.getString(_cursorIndexOfRegularFontURL);
        }
        final String _tmpBoldFontName;
        if (_cursor.isNull(_cursorIndexOfBoldFontName)) {
          _tmpBoldFontName = null;
        } else {
          _tmpBoldFontName = _cursor.getString(_cursorIndexOfBoldFontName);
        }
        final String _tmpBoldFontURL;
        if (_cursor.isNull(_cursorIndexOfBoldFontURL)) {
          _tmpBoldFontURL = null;
        } else {
          _tmpBoldFontURL = _cursor.getString(_cursorIndexOfBoldFontURL);
        }
        final String _tmpItalicFontName;
        if (_cursor.isNull(_cursorIndexOfItalicFontName)) {
          _tmpItalicFontName = null;
        } else {
          _tmpItalicFontName = _cursor.getString(_cursorIndexOfItalicFontName);
        }
        final String _tmpItalicFontURL;
        if (_cursor.isNull(_cursorIndexOfItalicFontURL)) {
          _tmpItalicFontURL = null;
        } else {
          _tmpItalicFontURL = _cursor.getString(_cursorIndexOfItalicFontURL);
        }
        final String _tmpBoldItalicFontName;
        if (_cursor.isNull(_cursorIndexOfBoldItalicFontName)) {
          _tmpBoldItalicFontName = null;
        } else {
          _tmpBoldItalicFontName = _cursor.getString(_cursorIndexOfBoldItalicFontName);
        }
        final String _tmpBoldItalicFontURL;
        if (_cursor.isNull(_cursorIndexOfBoldItalicFontURL)) {
          _tmpBoldItalicFontURL = null;
        } else {
          _tmpBoldItalicFontURL = _cursor.getString(_cursorIndexOfBoldItalicFontURL);
        }
        final AndroidFontSettings _tmpAndroidSettings;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAndroidSettings)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAndroidSettings);
        }
        // The settings JSON is decoded as in every other query, so entities from this list can be
        // passed unchanged to update.
        _tmpAndroidSettings = __nestedTypeConverter.fromJson(_tmp);
        final String _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
        }
        final Boolean _tmpIsRegularDownloaded;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsRegularDownloaded)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRegularDownloaded);
        }
        if (_tmp_1 == null) {
          _tmpIsRegularDownloaded = null;
        } else {
          _tmpIsRegularDownloaded = _tmp_1 != 0;
        }
        final Boolean _tmpIsItalicDownloaded;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsItalicDownloaded)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsItalicDownloaded);
        }
        if (_tmp_2 == null) {
          _tmpIsItalicDownloaded = null;
        } else {
          _tmpIsItalicDownloaded = _tmp_2 != 0;
        }
        final Boolean _tmpIsBoldDownloaded;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsBoldDownloaded)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsBoldDownloaded);
        }
        if (_tmp_3 == null) {
          _tmpIsBoldDownloaded = null;
        } else {
          _tmpIsBoldDownloaded = _tmp_3 != 0;
        }
        final Boolean _tmpIsBoldItalicDownloaded;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsBoldItalicDownloaded)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsBoldItalicDownloaded);
        }
        if (_tmp_4 == null) {
          _tmpIsBoldItalicDownloaded = null;
        } else {
          // As in getAllFontsNotDownloaded, the style that selected the row decodes to null or
          // false here.
          _tmpIsBoldItalicDownloaded = _tmp_4 != 0;
        }
        final boolean _tmpIsRemoved;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp_5 != 0;
        // Counters are returned as stored, including null, so a caller can see how close each
        // style is to the limit of 5 used in the WHERE clause.
        final Integer _tmpRegularNumberOfAttempts;
        if (_cursor.isNull(_cursorIndexOfRegularNumberOfAttempts)) {
          _tmpRegularNumberOfAttempts = null;
        } else {
          _tmpRegularNumberOfAttempts = _cursor.getInt(_cursorIndexOfRegularNumberOfAttempts);
        }
        final Integer _tmpItalicNumberOfAttempts;
        if (_cursor.isNull(_cursorIndexOfItalicNumberOfAttempts)) {
          _tmpItalicNumberOfAttempts = null;
        } else {
          _tmpItalicNumberOfAttempts = _cursor.getInt(_cursorIndexOfItalicNumberOfAttempts);
        }
        final Integer _tmpBoldNumberOfAttempts;
        if (_cursor.isNull(_cursorIndexOfBoldNumberOfAttempts)) {
          _tmpBoldNumberOfAttempts = null;
        } else {
          _tmpBoldNumberOfAttempts = _cursor.getInt(_cursorIndexOfBoldNumberOfAttempts);
        }
        final Integer _tmpBoldItalicNumberOfAttempts;
        if (_cursor.isNull(_cursorIndexOfBoldItalicNumberOfAttempts)) {
          _tmpBoldItalicNumberOfAttempts = null;
        } else {
          _tmpBoldItalicNumberOfAttempts = _cursor.getInt(_cursorIndexOfBoldItalicNumberOfAttempts);
        }
        // Same constructor order as every other read method; any change to NomeFonts' constructor
        // has to be mirrored in all four reads.
        _item = new NomeFonts(_tmpId,_tmpViewName,_tmpRegularFontName,_tmpRegularFontURL,_tmpBoldFontName,_tmpBoldFontURL,_tmpItalicFontName,_tmpItalicFontURL,_tmpBoldItalicFontName,_tmpBoldItalicFontURL,_tmpAndroidSettings,_tmpTenantId,_tmpIsRegularDownloaded,_tmpIsItalicDownloaded,_tmpIsBoldDownloaded,_tmpIsBoldItalicDownloaded,_tmpIsRemoved,_tmpRegularNumberOfAttempts,_tmpItalicNumberOfAttempts,_tmpBoldNumberOfAttempts,_tmpBoldItalicNumberOfAttempts);
        _result.add(_item);
      }
      // The finally block closes the cursor and releases the pooled statement on both the normal
      // path and the exception path.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
