/*
 * Maps NomeStore objects to and from rows of the NomeStore table on a Room database, so callers
 * read and write stores through method calls instead of SQL. The constructor builds four statement
 * adapters and one shared statement once. The write methods run those inside a database
 * transaction that commits only when every step succeeds. The read methods bind an optional
 * filter, walk a cursor and rebuild each entity column by column. Every read except findAll keeps
 * only rows whose isRemoved column is 0, so flagged rows stay stored but are hidden from those
 * lookups. Each method checks that it is not inside a suspending transaction before touching the
 * database.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.goops.database.entity.sync.kiosk.NomeStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete implementation of NomeStoreDao. Its only state is the database handle and the adapters
 * built from it in the constructor, all final, so no field changes after construction.
 */
public final class NomeStoreDao_Impl extends NomeStoreDao {
  /**
   * The database every adapter and query runs against. It is also the source of the transactions
   * each write method opens and closes, so reads and writes here share one connection pool and one
   * notion of committed state.
   */
  private final RoomDatabase database;

  /**
   * Writes with INSERT OR REPLACE, so a row that collides on a unique or primary key constraint is
   * removed and the new row takes its place. Used by insertAll and the single-entity insert, not
   * by the varargs insert.
   */
  private final EntityInsertionAdapter<NomeStore> insertAdapter;

  /**
   * Same 18-column insert, but with INSERT OR ABORT, so a collision makes the statement fail with
   * an exception instead of overwriting the stored row. Only the varargs insert uses this adapter.
   */
  private final EntityInsertionAdapter<NomeStore> insertAbortAdapter;

  /**
   * Deletes by matching the id column alone. Every other field of the passed entity is ignored, so
   * a stale copy of a store still deletes the current row with that id.
   */
  private final EntityDeletionOrUpdateAdapter<NomeStore> deleteAdapter;

  /**
   * Rewrites all 18 columns of the row whose id matches the entity's id, including fields the
   * caller did not change, so the entity passed in must carry every value that should survive.
   */
  private final EntityDeletionOrUpdateAdapter<NomeStore> updateAdapter;

  /**
   * Holder for the table-wide DELETE run by nukeTable. acquire and release must be paired so the
   * compiled statement can be handed out again on the next call.
   */
  private final SharedSQLiteStatement nukeTableStatement;

  /**
   * Builds every adapter once against the given database. The SQL strings are fixed, so nothing
   * here reads table contents or depends on what is already stored.
   */
  public NomeStoreDao_Impl(RoomDatabase database) {
    this.database = database;
    // Bind positions must match the column list in createQuery one to one: position 1 is id,
    // position 18 is opsStoreNumber. Adding, removing or moving a column means changing both the
    // bind code and the SQL, or values land in the wrong columns.
    this.insertAdapter = new EntityInsertionAdapter<NomeStore>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, NomeStore entity) {
        // Each nullable getter is checked first because bindString is not given a null; a null
        // field is written as SQL NULL instead. For example, a store with no email gets NULL at
        // position 14.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getStoreNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStoreNumber());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhoneNumber());
        }
        if (entity.getAddressLine1() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAddressLine1());
        }
        if (entity.getAddressLine2() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAddressLine2());
        }
        if (entity.getCity() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCity());
        }
        if (entity.getState() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getState());
        }
        if (entity.getZipCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getZipCode());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCountry());
        }
        if (entity.getPhoneNumberCountryCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPhoneNumberCountryCode());
        }
        if (entity.getCountryISOCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCountryISOCode());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getEmail());
        }
        if (entity.getStoreTypeId() == null) {
          statement.bindNull(15);
        } else {
          // storeTypeId is an Integer in the entity but bound through bindLong; intValue widens
          // without loss, so a type of 2 is stored as the integer 2.
          statement.bindLong(15, entity.getStoreTypeId().intValue());
        }
        if (entity.getStoreType() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getStoreType());
        }
        // isRemoved is a nullable Boolean stored as an integer: true becomes 1, false becomes 0,
        // and null stays NULL, keeping three distinct states in the column.
        final Integer _tmp;
        // Inserting with isRemoved null stores NULL, and such a row appears in findAll but in none
        // of the lookups that filter on isRemoved = 0.
        if (entity.isRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp);
        }
        // A row saved with a null opsStoreNumber can never be returned by getMainStore, getStores
        // or getSubLocations, because an equality test against NULL is never true in SQL.
        if (entity.getOpsStoreNumber() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getOpsStoreNumber());
        }
      }

      @Override
      public String createQuery() {
        // Eighteen placeholders matching the eighteen bind positions above. The REPLACE clause is
        // the only thing that separates this adapter from insertAbortAdapter.
        return "INSERT OR REPLACE INTO `NomeStore` (`id`,`name`,`description`,`storeNumber`,`phoneNumber`,`addressLine1`,`addressLine2`,`city`,`state`,`zipCode`,`country`,`phoneNumberCountryCode`,`countryISOCode`,`email`,`storeTypeId`,`storeType`,`isRemoved`,`opsStoreNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binding is the same as in insertAdapter, position for position; only the conflict clause in
    // createQuery differs, so both write identical row content.
    this.insertAbortAdapter = new EntityInsertionAdapter<NomeStore>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, NomeStore entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getStoreNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStoreNumber());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhoneNumber());
        }
        if (entity.getAddressLine1() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAddressLine1());
        }
        if (entity.getAddressLine2() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAddressLine2());
        }
        if (entity.getCity() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCity());
        }
        if (entity.getState() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getState());
        }
        if (entity.getZipCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getZipCode());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCountry());
        }
        if (entity.getPhoneNumberCountryCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPhoneNumberCountryCode());
        }
        if (entity.getCountryISOCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCountryISOCode());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getEmail());
        }
        if (entity.getStoreTypeId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getStoreTypeId().intValue());
        }
        if (entity.getStoreType() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getStoreType());
        }
        final Integer _tmp;
        if (entity.isRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp);
        }
        if (entity.getOpsStoreNumber() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getOpsStoreNumber());
        }
      }

      @Override
      public String createQuery() {
        // With ABORT, a conflicting row raises an error and leaves the stored row untouched.
        // Inside the caller's transaction this also undoes earlier rows of the same batch, because
        // setTransactionSuccessful is never reached.
        return "INSERT OR ABORT INTO `NomeStore` (`id`,`name`,`description`,`storeNumber`,`phoneNumber`,`addressLine1`,`addressLine2`,`city`,`state`,`zipCode`,`country`,`phoneNumberCountryCode`,`countryISOCode`,`email`,`storeTypeId`,`storeType`,`isRemoved`,`opsStoreNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // One bind position only: the id used by the WHERE clause.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<NomeStore>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, NomeStore entity) {
        // A null id binds NULL, and since id = NULL is never true in SQL, such a delete removes no
        // row and reports no error.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }

      @Override
      public String createQuery() {
        // Matches on id alone, so at most the rows sharing that id are affected; the isRemoved
        // flag plays no part, and flagged rows are deleted too.
        return "DELETE FROM `NomeStore` WHERE `id` = ?";
      }
    };
    // Nineteen bind positions: the first 18 are the SET values in column order and the 19th is the
    // id in the WHERE clause.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<NomeStore>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, NomeStore entity) {
        // Positions 1 to 18 hold the same columns as in both insert adapters, so a column change
        // must be applied to all three bind methods at once.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getStoreNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStoreNumber());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhoneNumber());
        }
        if (entity.getAddressLine1() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAddressLine1());
        }
        if (entity.getAddressLine2() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAddressLine2());
        }
        if (entity.getCity() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCity());
        }
        if (entity.getState() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getState());
        }
        if (entity.getZipCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getZipCode());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCountry());
        }
        if (entity.getPhoneNumberCountryCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPhoneNumberCountryCode());
        }
        if (entity.getCountryISOCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCountryISOCode());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getEmail());
        }
        if (entity.getStoreTypeId() == null) {
          // Updating with storeTypeId null drops the row out of getMainStore and getSubLocations
          // results while it still appears in getStores, since those two filters test storeTypeId
          // by equality.
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getStoreTypeId().intValue());
        }
        if (entity.getStoreType() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getStoreType());
        }
        final Integer _tmp;
        // Updating with isRemoved null clears the column to NULL, after which every isRemoved = 0
        // lookup stops finding the row even though it was never flagged as removed.
        if (entity.isRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp);
        }
        if (entity.getOpsStoreNumber() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getOpsStoreNumber());
        }
        // Position 19 repeats the id so the row is located by the same key it is being set to. An
        // entity whose id matches no row updates nothing and raises no error.
        if (entity.getId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getId());
        }
      }

      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict fail the statement instead of replacing
        // another row. The id is both set and matched, so it keeps its value and a store cannot be
        // re-keyed through update.
        return "UPDATE OR ABORT `NomeStore` SET `id` = ?,`name` = ?,`description` = ?,`storeNumber` = ?,`phoneNumber` = ?,`addressLine1` = ?,`addressLine2` = ?,`city` = ?,`state` = ?,`zipCode` = ?,`country` = ?,`phoneNumberCountryCode` = ?,`countryISOCode` = ?,`email` = ?,`storeTypeId` = ?,`storeType` = ?,`isRemoved` = ?,`opsStoreNumber` = ? WHERE `id` = ?";
      }
    };
    // A single compiled statement kept for reuse, which fits a fixed query with no parameters like
    // this one.
    this.nukeTableStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is deleted, active and flagged alike.
        final String _query = "DELETE FROM NomeStore";
        return _query;
      }
    };
  }

  /**
   * Empty list: each column maps to a String, Integer or Boolean converted directly in this class,
   * so no type converter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns every row, removed or not, in whatever order SQLite yields, since the query has no
   * ORDER BY. An empty table gives an empty list, never null.
   */
  @Override
  public List<NomeStore> findAll() {
    final String _sql = "SELECT * FROM NomeStore";
    // Zero bind arguments. The query object comes from a shared pool and must be released after
    // use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if the current thread is inside a suspending transaction, where this blocking read is
    // not allowed; each method here repeats the check before any database work.
    database.assertNotSuspendingTransaction();
    // Runs the query without a cancellation signal. The returned cursor is closed in the finally
    // block whether mapping succeeds or throws.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indexes are looked up by column name because SELECT * fixes no column order. A missing
      // column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPhoneNumberCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumberCountryCode");
      final int _cursorIndexOfCountryISOCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryISOCode");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfStoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeTypeId");
      final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "storeType");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfOpsStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "opsStoreNumber");
      // Sizing the list to the cursor's row count avoids growing it while copying; with zero rows
      // it starts and stays empty.
      final List<NomeStore> _result = new ArrayList<NomeStore>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and exits at once
      // on an empty result.
      while (_cursor.moveToNext()) {
        final NomeStore _item;
        final String _tmpId;
        // A NULL cell maps to a Java null; every String column follows this same null-then-read
        // pattern.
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
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpStoreNumber;
        if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
          _tmpStoreNumber = null;
        } else {
          _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpAddressLine1;
        if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
          _tmpAddressLine1 = null;
        } else {
          _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
        }
        final String _tmpAddressLine2;
        if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
          _tmpAddressLine2 = null;
        } else {
          _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpZipCode;
        if (_cursor.isNull(_cursorIndexOfZipCode)) {
          _tmpZipCode = null;
        } else {
          _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpPhoneNumberCountryCode;
        if (_cursor.isNull(_cursorIndexOfPhoneNumberCountryCode)) {
          _tmpPhoneNumberCountryCode = null;
        } else {
          _tmpPhoneNumberCountryCode = _cursor.getString(_cursorIndexOfPhoneNumberCountryCode);
        }
        final String _tmpCountryISOCode;
        if (_cursor.isNull(_cursorIndexOfCountryISOCode)) {
          _tmpCountryISOCode = null;
        } else {
          _tmpCountryISOCode = _cursor.getString(_cursorIndexOfCountryISOCode);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final Integer _tmpStoreTypeId;
        // getInt cannot return null, so the isNull check is what keeps a NULL storeTypeId distinct
        // from a real numeric value in the entity.
        if (_cursor.isNull(_cursorIndexOfStoreTypeId)) {
          _tmpStoreTypeId = null;
        } else {
          _tmpStoreTypeId = _cursor.getInt(_cursorIndexOfStoreTypeId);
        }
        final String _tmpStoreType;
        if (_cursor.isNull(_cursorIndexOfStoreType)) {
          _tmpStoreType = null;
        } else {
          _tmpStoreType = _cursor.getString(_cursorIndexOfStoreType);
        }
        // isRemoved is decoded in two steps: first to a nullable Integer, then any nonzero value
        // becomes true. So 0 gives false, 1 or 5 give true, and NULL gives null.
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
        final String _tmpOpsStoreNumber;
        if (_cursor.isNull(_cursorIndexOfOpsStoreNumber)) {
          _tmpOpsStoreNumber = null;
        } else {
          _tmpOpsStoreNumber = _cursor.getString(_cursorIndexOfOpsStoreNumber);
        }
        // Constructor arguments follow the same 18-column order as the insert binding. A
        // reordering of the NomeStore constructor must be mirrored here and in the other read
        // methods.
        _item = new NomeStore(_tmpId,_tmpName,_tmpDescription,_tmpStoreNumber,_tmpPhoneNumber,_tmpAddressLine1,_tmpAddressLine2,_tmpCity,_tmpState,_tmpZipCode,_tmpCountry,_tmpPhoneNumberCountryCode,_tmpCountryISOCode,_tmpEmail,_tmpStoreTypeId,_tmpStoreType,_tmpIsRemoved,_tmpOpsStoreNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cleanup calls run even when a column lookup or conversion throws, so neither the
      // cursor nor the pooled query object leaks.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first active row with storeTypeId 1 for the given opsStoreNumber, or null when
   * none matches.
   */
  @Override
  public NomeStore getMainStore(final String opsStoreNumber) {
    // isRemoved = 0 excludes both rows flagged 1 and rows with NULL isRemoved. Any entity this
    // method returns therefore has isRemoved false, never null.
    final String _sql = "SELECT * FROM NomeStore WHERE opsStoreNumber=? AND isRemoved = 0 AND storeTypeId=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null opsStoreNumber binds NULL, and opsStoreNumber = NULL matches nothing, so the method
    // then returns null rather than rows lacking a value.
    if (opsStoreNumber == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, opsStoreNumber);
    }
    // Same suspending-transaction check as findAll. It comes after binding because binding only
    // fills the pooled query object and does not touch the database.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are resolved even when the result is empty; a table missing any expected
      // column makes this throw rather than return null.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPhoneNumberCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumberCountryCode");
      final int _cursorIndexOfCountryISOCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryISOCode");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfStoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeTypeId");
      final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "storeType");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfOpsStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "opsStoreNumber");
      final NomeStore _result;
      // Only the first row is read. If several rows match, which one comes first is not fixed,
      // because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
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
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpStoreNumber;
        if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
          _tmpStoreNumber = null;
        } else {
          _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpAddressLine1;
        if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
          _tmpAddressLine1 = null;
        } else {
          _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
        }
        final String _tmpAddressLine2;
        if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
          _tmpAddressLine2 = null;
        } else {
          _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpZipCode;
        if (_cursor.isNull(_cursorIndexOfZipCode)) {
          _tmpZipCode = null;
        } else {
          _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpPhoneNumberCountryCode;
        if (_cursor.isNull(_cursorIndexOfPhoneNumberCountryCode)) {
          _tmpPhoneNumberCountryCode = null;
        } else {
          _tmpPhoneNumberCountryCode = _cursor.getString(_cursorIndexOfPhoneNumberCountryCode);
        }
        final String _tmpCountryISOCode;
        if (_cursor.isNull(_cursorIndexOfCountryISOCode)) {
          _tmpCountryISOCode = null;
        } else {
          _tmpCountryISOCode = _cursor.getString(_cursorIndexOfCountryISOCode);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final Integer _tmpStoreTypeId;
        if (_cursor.isNull(_cursorIndexOfStoreTypeId)) {
          _tmpStoreTypeId = null;
        } else {
          _tmpStoreTypeId = _cursor.getInt(_cursorIndexOfStoreTypeId);
        }
        final String _tmpStoreType;
        if (_cursor.isNull(_cursorIndexOfStoreType)) {
          _tmpStoreType = null;
        } else {
          _tmpStoreType = _cursor.getString(_cursorIndexOfStoreType);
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
        final String _tmpOpsStoreNumber;
        if (_cursor.isNull(_cursorIndexOfOpsStoreNumber)) {
          _tmpOpsStoreNumber = null;
        } else {
          _tmpOpsStoreNumber = _cursor.getString(_cursorIndexOfOpsStoreNumber);
        }
        // The returned entity always carries storeTypeId 1 and the requested opsStoreNumber, since
        // the WHERE clause allows no other values.
        _result = new NomeStore(_tmpId,_tmpName,_tmpDescription,_tmpStoreNumber,_tmpPhoneNumber,_tmpAddressLine1,_tmpAddressLine2,_tmpCity,_tmpState,_tmpZipCode,_tmpCountry,_tmpPhoneNumberCountryCode,_tmpCountryISOCode,_tmpEmail,_tmpStoreTypeId,_tmpStoreType,_tmpIsRemoved,_tmpOpsStoreNumber);
      } else {
        // No matching row gives null, so callers must check the result before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one active row by id. A row that exists but has isRemoved other than 0 is reported as
   * null, the same as a missing id.
   */
  @Override
  public NomeStore getStoreById(final String id) {
    // Unlike findAll, this filter hides removed rows, so getStoreById can return null for an id
    // that findAll still lists.
    final String _sql = "SELECT * FROM NomeStore WHERE id=? AND isRemoved=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, which never equals any stored id, so the result is null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPhoneNumberCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumberCountryCode");
      final int _cursorIndexOfCountryISOCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryISOCode");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfStoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeTypeId");
      final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "storeType");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfOpsStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "opsStoreNumber");
      final NomeStore _result;
      // Only the first row is mapped; any later rows are left unread and discarded when the cursor
      // is closed.
      if(_cursor.moveToFirst()) {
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
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpStoreNumber;
        if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
          _tmpStoreNumber = null;
        } else {
          _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpAddressLine1;
        if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
          _tmpAddressLine1 = null;
        } else {
          _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
        }
        final String _tmpAddressLine2;
        if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
          _tmpAddressLine2 = null;
        } else {
          _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpZipCode;
        if (_cursor.isNull(_cursorIndexOfZipCode)) {
          _tmpZipCode = null;
        } else {
          _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpPhoneNumberCountryCode;
        if (_cursor.isNull(_cursorIndexOfPhoneNumberCountryCode)) {
          _tmpPhoneNumberCountryCode = null;
        } else {
          _tmpPhoneNumberCountryCode = _cursor.getString(_cursorIndexOfPhoneNumberCountryCode);
        }
        final String _tmpCountryISOCode;
        if (_cursor.isNull(_cursorIndexOfCountryISOCode)) {
          _tmpCountryISOCode = null;
        } else {
          _tmpCountryISOCode = _cursor.getString(_cursorIndexOfCountryISOCode);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final Integer _tmpStoreTypeId;
        if (_cursor.isNull(_cursorIndexOfStoreTypeId)) {
          _tmpStoreTypeId = null;
        } else {
          _tmpStoreTypeId = _cursor.getInt(_cursorIndexOfStoreTypeId);
        }
        final String _tmpStoreType;
        if (_cursor.isNull(_cursorIndexOfStoreType)) {
          _tmpStoreType = null;
        } else {
          _tmpStoreType = _cursor.getString(_cursorIndexOfStoreType);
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
        final String _tmpOpsStoreNumber;
        if (_cursor.isNull(_cursorIndexOfOpsStoreNumber)) {
          _tmpOpsStoreNumber = null;
        } else {
          _tmpOpsStoreNumber = _cursor.getString(_cursorIndexOfOpsStoreNumber);
        }
        // Because of the filter, the built entity's isRemoved is false and its id equals the
        // requested one.
        _result = new NomeStore(_tmpId,_tmpName,_tmpDescription,_tmpStoreNumber,_tmpPhoneNumber,_tmpAddressLine1,_tmpAddressLine2,_tmpCity,_tmpState,_tmpZipCode,_tmpCountry,_tmpPhoneNumberCountryCode,_tmpCountryISOCode,_tmpEmail,_tmpStoreTypeId,_tmpStoreType,_tmpIsRemoved,_tmpOpsStoreNumber);
      } else {
        // Null covers both a missing id and a flagged row; this method cannot tell the two apart.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every active row for the opsStoreNumber whatever its storeTypeId, so the result
   * includes the rows getMainStore and getSubLocations return separately, plus rows of any other
   * type or a NULL type.
   */
  @Override
  public List<NomeStore> getStores(final String opsStoreNumber) {
    // A null opsStoreNumber yields an empty list, because = NULL never holds.
    final String _sql = "SELECT * FROM NomeStore WHERE opsStoreNumber=? AND isRemoved = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (opsStoreNumber == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, opsStoreNumber);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPhoneNumberCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumberCountryCode");
      final int _cursorIndexOfCountryISOCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryISOCode");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfStoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeTypeId");
      final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "storeType");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfOpsStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "opsStoreNumber");
      // The list grows to the number of matching active rows; for example, three rows for one
      // opsStoreNumber, one of them flagged, gives a list of two.
      final List<NomeStore> _result = new ArrayList<NomeStore>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NomeStore _item;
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
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpStoreNumber;
        if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
          _tmpStoreNumber = null;
        } else {
          _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpAddressLine1;
        if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
          _tmpAddressLine1 = null;
        } else {
          _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
        }
        final String _tmpAddressLine2;
        if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
          _tmpAddressLine2 = null;
        } else {
          _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpZipCode;
        if (_cursor.isNull(_cursorIndexOfZipCode)) {
          _tmpZipCode = null;
        } else {
          _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpPhoneNumberCountryCode;
        if (_cursor.isNull(_cursorIndexOfPhoneNumberCountryCode)) {
          _tmpPhoneNumberCountryCode = null;
        } else {
          _tmpPhoneNumberCountryCode = _cursor.getString(_cursorIndexOfPhoneNumberCountryCode);
        }
        final String _tmpCountryISOCode;
        if (_cursor.isNull(_cursorIndexOfCountryISOCode)) {
          _tmpCountryISOCode = null;
        } else {
          _tmpCountryISOCode = _cursor.getString(_cursorIndexOfCountryISOCode);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final Integer _tmpStoreTypeId;
        if (_cursor.isNull(_cursorIndexOfStoreTypeId)) {
          _tmpStoreTypeId = null;
        } else {
          _tmpStoreTypeId = _cursor.getInt(_cursorIndexOfStoreTypeId);
        }
        final String _tmpStoreType;
        if (_cursor.isNull(_cursorIndexOfStoreType)) {
          _tmpStoreType = null;
        } else {
          _tmpStoreType = _cursor.getString(_cursorIndexOfStoreType);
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
        final String _tmpOpsStoreNumber;
        if (_cursor.isNull(_cursorIndexOfOpsStoreNumber)) {
          _tmpOpsStoreNumber = null;
        } else {
          _tmpOpsStoreNumber = _cursor.getString(_cursorIndexOfOpsStoreNumber);
        }
        // Same per-row conversion as findAll; a change in the column mapping must be repeated in
        // each read method.
        _item = new NomeStore(_tmpId,_tmpName,_tmpDescription,_tmpStoreNumber,_tmpPhoneNumber,_tmpAddressLine1,_tmpAddressLine2,_tmpCity,_tmpState,_tmpZipCode,_tmpCountry,_tmpPhoneNumberCountryCode,_tmpCountryISOCode,_tmpEmail,_tmpStoreTypeId,_tmpStoreType,_tmpIsRemoved,_tmpOpsStoreNumber);
        _result.add(_item);
      }
      // An opsStoreNumber with no active rows gives an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like getStores, but narrowed to rows whose storeTypeId is 2. Rows with a NULL storeTypeId
   * never match.
   */
  @Override
  public List<NomeStore> getSubLocations(final String opsStoreNumber) {
    // All three conditions must hold, so a row with storeTypeId 2 but isRemoved 1 is left out even
    // when its opsStoreNumber matches.
    final String _sql = "SELECT * FROM NomeStore WHERE opsStoreNumber=? AND isRemoved = 0 AND storeTypeId=2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (opsStoreNumber == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, opsStoreNumber);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPhoneNumberCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumberCountryCode");
      final int _cursorIndexOfCountryISOCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryISOCode");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfStoreTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeTypeId");
      final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "storeType");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfOpsStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "opsStoreNumber");
      final List<NomeStore> _result = new ArrayList<NomeStore>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NomeStore _item;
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
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpStoreNumber;
        if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
          _tmpStoreNumber = null;
        } else {
          _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpAddressLine1;
        if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
          _tmpAddressLine1 = null;
        } else {
          _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
        }
        final String _tmpAddressLine2;
        if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
          _tmpAddressLine2 = null;
        } else {
          _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpZipCode;
        if (_cursor.isNull(_cursorIndexOfZipCode)) {
          _tmpZipCode = null;
        } else {
          _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpPhoneNumberCountryCode;
        if (_cursor.isNull(_cursorIndexOfPhoneNumberCountryCode)) {
          _tmpPhoneNumberCountryCode = null;
        } else {
          _tmpPhoneNumberCountryCode = _cursor.getString(_cursorIndexOfPhoneNumberCountryCode);
        }
        final String _tmpCountryISOCode;
        if (_cursor.isNull(_cursorIndexOfCountryISOCode)) {
          _tmpCountryISOCode = null;
        } else {
          _tmpCountryISOCode = _cursor.getString(_cursorIndexOfCountryISOCode);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final Integer _tmpStoreTypeId;
        if (_cursor.isNull(_cursorIndexOfStoreTypeId)) {
          _tmpStoreTypeId = null;
        } else {
          _tmpStoreTypeId = _cursor.getInt(_cursorIndexOfStoreTypeId);
        }
        final String _tmpStoreType;
        if (_cursor.isNull(_cursorIndexOfStoreType)) {
          _tmpStoreType = null;
        } else {
          _tmpStoreType = _cursor.getString(_cursorIndexOfStoreType);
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
        final String _tmpOpsStoreNumber;
        if (_cursor.isNull(_cursorIndexOfOpsStoreNumber)) {
          _tmpOpsStoreNumber = null;
        } else {
          _tmpOpsStoreNumber = _cursor.getString(_cursorIndexOfOpsStoreNumber);
        }
        // Every entity built here carries storeTypeId 2 and isRemoved false, as the WHERE clause
        // admits no other values.
        _item = new NomeStore(_tmpId,_tmpName,_tmpDescription,_tmpStoreNumber,_tmpPhoneNumber,_tmpAddressLine1,_tmpAddressLine2,_tmpCity,_tmpState,_tmpZipCode,_tmpCountry,_tmpPhoneNumberCountryCode,_tmpCountryISOCode,_tmpEmail,_tmpStoreTypeId,_tmpStoreType,_tmpIsRemoved,_tmpOpsStoreNumber);
        _result.add(_item);
      }
      // With no matching rows the pre-sized list is returned empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes the whole list in one transaction with REPLACE semantics: either every row is written
   * or, if one insert throws, none are kept. An empty list commits an empty transaction.
   */
  @Override
  public void insertAll(final List<? extends NomeStore> stores) {
    database.assertNotSuspendingTransaction();
    // One transaction around the batch makes it all-or-nothing and gives a single commit for the
    // list instead of one per row.
    database.beginTransaction();
    try {
      // Each element is bound and executed in list order; a later element with the same id as an
      // earlier one replaces it, so the last one wins.
      insertAdapter.insert(stores);
      // Reached only when every insert succeeded; if it is skipped, endTransaction rolls the batch
      // back.
      database.setTransactionSuccessful();
    } finally {
      // Always runs: it commits when the transaction was marked successful and rolls back
      // otherwise.
      database.endTransaction();
    }
  }

  /**
   * Empties the table inside a transaction. Unlike delete, it needs no entity and ignores ids and
   * flags.
   */
  @Override
  public void nukeTable() {
    database.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in finally after it ends, which returns
    // the statement for the next call.
    final SupportSQLiteStatement _stmt = nukeTableStatement.acquire();
    database.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which this method discards.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      nukeTableStatement.release(_stmt);
    }
  }

  /**
   * Deletes the row whose id equals the store's id. A store whose id is not in the table leaves
   * the table unchanged, without error.
   */
  @Override
  public void delete(final NomeStore store) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds the id and runs the DELETE; its affected-row count is not passed back to the
      // caller.
      deleteAdapter.handle(store);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Replaces every column of the row with the store's id. It cannot move a row to a new id, since
   * the id is both the match key and the value set.
   */
  @Override
  public void update(final NomeStore store) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Zero affected rows is not treated as an error, so updating a store that was never inserted
      // does nothing and reports nothing.
      updateAdapter.handle(store);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * The single-entity insert uses insertAdapter, so a stored row that conflicts with the new one
   * is replaced rather than rejected.
   */
  @Override
  public void insert(final NomeStore store) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // A repeated call with the same id leaves one row holding the latest values.
      insertAdapter.insert(store);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * The varargs form uses insertAbortAdapter instead, so a conflicting row makes the call throw
   * and rolls back every entity passed in the same call. The two insert overloads therefore handle
   * conflicts differently.
   */
  @Override
  public void insert(final NomeStore... stores) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Rows are inserted in array order. An exception stops the loop, and the open transaction
      // then discards the rows already written.
      insertAbortAdapter.insert(stores);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
