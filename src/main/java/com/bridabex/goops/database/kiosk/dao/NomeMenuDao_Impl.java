/*
 * Maps NomeMenu objects to rows of the NomeMenu table and back, implementing the abstract
 * NomeMenuDao on top of a RoomDatabase. The constructor builds four statement adapters that all
 * share the one database handle: two insert adapters that differ only in their conflict policy
 * (replace versus abort), a delete adapter keyed on id, and an update adapter that rewrites all
 * thirteen columns of the row whose id matches. Each write method wraps a single adapter call in a
 * transaction that commits only if that call returns normally. The read methods bind their
 * argument, run a SELECT * query and rebuild every row column by column into a NomeMenu, with
 * storeNumber and tenantId applied through setters after construction.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.goops.database.kiosk.NomeMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeMenuDao_Impl extends NomeMenuDao {
  // Database handle shared by every adapter and query below; all transactions begin and end on it.
  private final RoomDatabase __db;

  // Insert adapter with the REPLACE conflict policy, used by insertAll and the single-entity
  // insert.
  private final EntityInsertionAdapter<NomeMenu> __insertionAdapterOfNomeMenu;

  // Insert adapter with the ABORT conflict policy, used only by the varargs insert, so a
  // conflicting row there fails instead of overwriting.
  private final EntityInsertionAdapter<NomeMenu> __insertionAdapterOfNomeMenu_1;

  // Deletes by id only; the other fields of the passed entity play no part in choosing the row.
  private final EntityDeletionOrUpdateAdapter<NomeMenu> __deletionAdapterOfNomeMenu;

  // Update adapter that sets every column from the entity and selects the target row by the
  // entity's own id.
  private final EntityDeletionOrUpdateAdapter<NomeMenu> __updateAdapterOfNomeMenu;

  // All four adapters are built here against the same database, so each one compiles its SQL for
  // that database and can reuse it across calls.
  public NomeMenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeMenu = new EntityInsertionAdapter<NomeMenu>(__db) {
      // Binds the thirteen entity fields to the thirteen placeholders in column order; a position
      // that is skipped or shifted would write a value into the wrong column.
      @Override
      public void bind(SupportSQLiteStatement statement, NomeMenu entity) {
        // Nullable fields bind SQL NULL instead of a value, so a missing id or name is stored as
        // NULL rather than failing on a null argument.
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
        if (entity.getSecName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSecName());
        }
        // nbOfColumns is stored as an integer column through bindLong, so a value of 4 is stored
        // as 4 and a null one as NULL.
        if (entity.getNbOfColumns() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getNbOfColumns());
        }
        // isRemoved is a primitive flag and is never NULL in the row: true binds 1 and false binds
        // 0, which is what the isRemoved=0 filters in the queries below test against.
        final int _tmp;
        _tmp = entity.isRemoved() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getPrimaryLang() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPrimaryLang());
        }
        if (entity.getSecondaryLang() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSecondaryLang());
        }
        if (entity.getPrimaryLangRegion() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPrimaryLangRegion());
        }
        if (entity.getSecondaryLangRegion() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSecondaryLangRegion());
        }
        // isSortedAlphabetically has three states: TRUE binds 1, FALSE binds 0 and null binds
        // NULL, so a row can record that no sort choice was made at all.
        final Integer _tmp_1;
        if (entity.isSortedAlphabetically() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isSortedAlphabetically() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        if (entity.getKillDateShelfLife() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getKillDateShelfLife());
        }
        if (entity.getStoreNumber() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getStoreNumber());
        }
        if (entity.getTenantId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTenantId());
        }
      }

      // The SQL here must list columns in the same order as the bind positions above.
      @Override
      public String createQuery() {
        // OR REPLACE: when the new row would break a uniqueness constraint, the existing
        // conflicting row is deleted and this one inserted, so saving a menu again overwrites the
        // stored copy instead of throwing.
        return "INSERT OR REPLACE INTO `NomeMenu` (`id`,`name`,`secName`,`nbOfColumns`,`isRemoved`,`primaryLang`,`secondaryLang`,`primaryLangRegion`,`secondaryLangRegion`,`isSortedAlphabetically`,`killDateShelfLife`,`storeNumber`,`tenantId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Same bindings as the first insert adapter; only the conflict clause in createQuery differs,
    // so the two bind methods have to be kept in step when a column is added.
    this.__insertionAdapterOfNomeMenu_1 = new EntityInsertionAdapter<NomeMenu>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, NomeMenu entity) {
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
        if (entity.getSecName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSecName());
        }
        if (entity.getNbOfColumns() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getNbOfColumns());
        }
        final int _tmp;
        _tmp = entity.isRemoved() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getPrimaryLang() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPrimaryLang());
        }
        if (entity.getSecondaryLang() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSecondaryLang());
        }
        if (entity.getPrimaryLangRegion() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPrimaryLangRegion());
        }
        if (entity.getSecondaryLangRegion() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSecondaryLangRegion());
        }
        final Integer _tmp_1;
        if (entity.isSortedAlphabetically() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isSortedAlphabetically() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        if (entity.getKillDateShelfLife() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getKillDateShelfLife());
        }
        if (entity.getStoreNumber() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getStoreNumber());
        }
        if (entity.getTenantId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTenantId());
        }
      }

      // The SQL for this adapter differs from the first adapter's only in its conflict clause.
      @Override
      public String createQuery() {
        // OR ABORT: a uniqueness conflict stops the statement with an exception, and because the
        // caller never marks its transaction successful the whole batch is rolled back.
        return "INSERT OR ABORT INTO `NomeMenu` (`id`,`name`,`secName`,`nbOfColumns`,`isRemoved`,`primaryLang`,`secondaryLang`,`primaryLangRegion`,`secondaryLangRegion`,`isSortedAlphabetically`,`killDateShelfLife`,`storeNumber`,`tenantId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds only the id, because the delete matches on that column alone.
    this.__deletionAdapterOfNomeMenu = new EntityDeletionOrUpdateAdapter<NomeMenu>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, NomeMenu entity) {
        // A null id binds NULL, and since the comparison id = NULL is never true in SQL, such a
        // delete matches no row.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }

      @Override
      public String createQuery() {
        // Matches rows by id; the other fields of the entity are not compared.
        return "DELETE FROM `NomeMenu` WHERE `id` = ?";
      }
    };
    // Binds fourteen values: the thirteen SET columns in table order and then the id again for the
    // WHERE clause.
    this.__updateAdapterOfNomeMenu = new EntityDeletionOrUpdateAdapter<NomeMenu>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, NomeMenu entity) {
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
        if (entity.getSecName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSecName());
        }
        if (entity.getNbOfColumns() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getNbOfColumns());
        }
        // Same 1/0 encoding of isRemoved as the insert adapters, so a soft-removed menu is saved
        // as 1 and then drops out of getMenuById and getMenus.
        final int _tmp;
        _tmp = entity.isRemoved() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getPrimaryLang() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPrimaryLang());
        }
        if (entity.getSecondaryLang() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSecondaryLang());
        }
        if (entity.getPrimaryLangRegion() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPrimaryLangRegion());
        }
        if (entity.getSecondaryLangRegion() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSecondaryLangRegion());
        }
        final Integer _tmp_1;
        if (entity.isSortedAlphabetically() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isSortedAlphabetically() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        if (entity.getKillDateShelfLife() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getKillDateShelfLife());
        }
        if (entity.getStoreNumber() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getStoreNumber());
        }
        if (entity.getTenantId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTenantId());
        }
        // Parameter of the WHERE `id` = ? clause
        if (entity.getId() == null) {
          // Position 14 repeats the value already bound at position 1, so for an entity with id
          // "m1" the statement becomes SET id='m1', ... WHERE id='m1' and the key stays the same;
          // a null id here updates nothing.
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getId());
        }
      }

      @Override
      public String createQuery() {
        // OR ABORT makes an update that would break a uniqueness constraint throw, and the
        // enclosing transaction in update then rolls back.
        return "UPDATE OR ABORT `NomeMenu` SET `id` = ?,`name` = ?,`secName` = ?,`nbOfColumns` = ?,`isRemoved` = ?,`primaryLang` = ?,`secondaryLang` = ?,`primaryLangRegion` = ?,`secondaryLangRegion` = ?,`isSortedAlphabetically` = ?,`killDateShelfLife` = ?,`storeNumber` = ?,`tenantId` = ? WHERE `id` = ?";
      }
    };
  }

  // No type converters are needed, because every field maps directly to a string, an integer or a
  // boolean stored as an integer.
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns every row in the table, including rows whose isRemoved flag is set, unlike getMenuById
  // and getMenus, and runs without an explicit transaction.
  @Override
  public List<NomeMenu> findAll() {
    final String _sql = "SELECT * FROM NomeMenu";
    // Acquires a pooled query object with zero bind arguments; it must be released once the cursor
    // is done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guards against running this blocking read from inside a suspending transaction on the same
    // database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop, so the row loop reads by index;
      // a column missing from the result set throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSecName = CursorUtil.getColumnIndexOrThrow(_cursor, "secName");
      final int _cursorIndexOfNbOfColumns = CursorUtil.getColumnIndexOrThrow(_cursor, "nbOfColumns");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfPrimaryLang = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryLang");
      final int _cursorIndexOfSecondaryLang = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryLang");
      final int _cursorIndexOfPrimaryLangRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryLangRegion");
      final int _cursorIndexOfSecondaryLangRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryLangRegion");
      final int _cursorIndexOfIsSortedAlphabetically = CursorUtil.getColumnIndexOrThrow(_cursor, "isSortedAlphabetically");
      final int _cursorIndexOfKillDateShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "killDateShelfLife");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      // The cursor's row count sets the list's initial capacity; an empty table yields an empty
      // list, never null.
      final List<NomeMenu> _result = new ArrayList<NomeMenu>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NomeMenu _item;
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
        final String _tmpSecName;
        if (_cursor.isNull(_cursorIndexOfSecName)) {
          _tmpSecName = null;
        } else {
          _tmpSecName = _cursor.getString(_cursorIndexOfSecName);
        }
        final Integer _tmpNbOfColumns;
        if (_cursor.isNull(_cursorIndexOfNbOfColumns)) {
          _tmpNbOfColumns = null;
        } else {
          _tmpNbOfColumns = _cursor.getInt(_cursorIndexOfNbOfColumns);
        }
        // isRemoved is read as an integer, and any nonzero value counts as true, so a stored 1
        // becomes true and 0 becomes false.
        final boolean _tmpIsRemoved;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpIsRemoved = _tmp != 0;
        final String _tmpPrimaryLang;
        if (_cursor.isNull(_cursorIndexOfPrimaryLang)) {
          _tmpPrimaryLang = null;
        } else {
          _tmpPrimaryLang = _cursor.getString(_cursorIndexOfPrimaryLang);
        }
        final String _tmpSecondaryLang;
        if (_cursor.isNull(_cursorIndexOfSecondaryLang)) {
          _tmpSecondaryLang = null;
        } else {
          _tmpSecondaryLang = _cursor.getString(_cursorIndexOfSecondaryLang);
        }
        final String _tmpPrimaryLangRegion;
        if (_cursor.isNull(_cursorIndexOfPrimaryLangRegion)) {
          _tmpPrimaryLangRegion = null;
        } else {
          _tmpPrimaryLangRegion = _cursor.getString(_cursorIndexOfPrimaryLangRegion);
        }
        final String _tmpSecondaryLangRegion;
        if (_cursor.isNull(_cursorIndexOfSecondaryLangRegion)) {
          _tmpSecondaryLangRegion = null;
        } else {
          _tmpSecondaryLangRegion = _cursor.getString(_cursorIndexOfSecondaryLangRegion);
        }
        // A NULL column stays null, while any stored integer becomes a Boolean: 0 gives false and
        // 1 (or any other nonzero number) gives true, which mirrors the three-way encoding used
        // when binding.
        final Boolean _tmpIsSortedAlphabetically;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSortedAlphabetically)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSortedAlphabetically);
        }
        if (_tmp_1 == null) {
          _tmpIsSortedAlphabetically = null;
        } else {
          _tmpIsSortedAlphabetically = _tmp_1 != 0;
        }
        final Integer _tmpKillDateShelfLife;
        if (_cursor.isNull(_cursorIndexOfKillDateShelfLife)) {
          _tmpKillDateShelfLife = null;
        } else {
          _tmpKillDateShelfLife = _cursor.getInt(_cursorIndexOfKillDateShelfLife);
        }
        // The constructor takes the first eleven columns; storeNumber and tenantId are not
        // constructor arguments, so they are read afterwards and applied with setters.
        _item = new NomeMenu(_tmpId,_tmpName,_tmpSecName,_tmpNbOfColumns,_tmpIsRemoved,_tmpPrimaryLang,_tmpSecondaryLang,_tmpPrimaryLangRegion,_tmpSecondaryLangRegion,_tmpIsSortedAlphabetically,_tmpKillDateShelfLife);
        final String _tmpStoreNumber;
        if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
          _tmpStoreNumber = null;
        } else {
          _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
        }
        _item.setStoreNumber(_tmpStoreNumber);
        final String _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
        }
        _item.setTenantId(_tmpTenantId);
        _result.add(_item);
      }
      // The list is returned from inside try, so the finally block still closes the cursor and
      // releases the query object after the result is built.
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool; this runs whether the
      // read succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a single menu by id, skipping soft-removed rows, and returns null when nothing
  // matches.
  @Override
  public NomeMenu getMenuById(String id) {
    final String _sql = "SELECT * FROM NomeMenu Where id=? AND isRemoved=0";
    // One bind argument, for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches no row in SQL, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction that is marked successful only after the row has been
    // mapped, and endTransaction in the outer finally always closes it.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSecName = CursorUtil.getColumnIndexOrThrow(_cursor, "secName");
        final int _cursorIndexOfNbOfColumns = CursorUtil.getColumnIndexOrThrow(_cursor, "nbOfColumns");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfPrimaryLang = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryLang");
        final int _cursorIndexOfSecondaryLang = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryLang");
        final int _cursorIndexOfPrimaryLangRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryLangRegion");
        final int _cursorIndexOfSecondaryLangRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryLangRegion");
        final int _cursorIndexOfIsSortedAlphabetically = CursorUtil.getColumnIndexOrThrow(_cursor, "isSortedAlphabetically");
        final int _cursorIndexOfKillDateShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "killDateShelfLife");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
        final NomeMenu _result;
        // Only the first matching row is mapped; if several rows share the id and are not removed,
        // the rest are ignored.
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
          final String _tmpSecName;
          if (_cursor.isNull(_cursorIndexOfSecName)) {
            _tmpSecName = null;
          } else {
            _tmpSecName = _cursor.getString(_cursorIndexOfSecName);
          }
          final Integer _tmpNbOfColumns;
          if (_cursor.isNull(_cursorIndexOfNbOfColumns)) {
            _tmpNbOfColumns = null;
          } else {
            _tmpNbOfColumns = _cursor.getInt(_cursorIndexOfNbOfColumns);
          }
          final boolean _tmpIsRemoved;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp != 0;
          final String _tmpPrimaryLang;
          if (_cursor.isNull(_cursorIndexOfPrimaryLang)) {
            _tmpPrimaryLang = null;
          } else {
            _tmpPrimaryLang = _cursor.getString(_cursorIndexOfPrimaryLang);
          }
          final String _tmpSecondaryLang;
          if (_cursor.isNull(_cursorIndexOfSecondaryLang)) {
            _tmpSecondaryLang = null;
          } else {
            _tmpSecondaryLang = _cursor.getString(_cursorIndexOfSecondaryLang);
          }
          final String _tmpPrimaryLangRegion;
          if (_cursor.isNull(_cursorIndexOfPrimaryLangRegion)) {
            _tmpPrimaryLangRegion = null;
          } else {
            _tmpPrimaryLangRegion = _cursor.getString(_cursorIndexOfPrimaryLangRegion);
          }
          final String _tmpSecondaryLangRegion;
          if (_cursor.isNull(_cursorIndexOfSecondaryLangRegion)) {
            _tmpSecondaryLangRegion = null;
          } else {
            _tmpSecondaryLangRegion = _cursor.getString(_cursorIndexOfSecondaryLangRegion);
          }
          final Boolean _tmpIsSortedAlphabetically;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsSortedAlphabetically)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSortedAlphabetically);
          }
          if (_tmp_1 == null) {
            _tmpIsSortedAlphabetically = null;
          } else {
            _tmpIsSortedAlphabetically = _tmp_1 != 0;
          }
          final Integer _tmpKillDateShelfLife;
          if (_cursor.isNull(_cursorIndexOfKillDateShelfLife)) {
            _tmpKillDateShelfLife = null;
          } else {
            _tmpKillDateShelfLife = _cursor.getInt(_cursorIndexOfKillDateShelfLife);
          }
          _result = new NomeMenu(_tmpId,_tmpName,_tmpSecName,_tmpNbOfColumns,_tmpIsRemoved,_tmpPrimaryLang,_tmpSecondaryLang,_tmpPrimaryLangRegion,_tmpSecondaryLangRegion,_tmpIsSortedAlphabetically,_tmpKillDateShelfLife);
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _result.setStoreNumber(_tmpStoreNumber);
          final String _tmpTenantId;
          if (_cursor.isNull(_cursorIndexOfTenantId)) {
            _tmpTenantId = null;
          } else {
            _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
          }
          _result.setTenantId(_tmpTenantId);
        } else {
          // An empty result, whether from an unknown id or because the row is marked removed,
          // produces null rather than an exception.
          _result = null;
        }
        // Marking the transaction successful before returning lets endTransaction commit; if
        // mapping throws first, this is skipped and the transaction is rolled back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs after the inner finally has closed the cursor, so the transaction ends only after the
      // query resources are freed.
      __db.endTransaction();
    }
  }

  // Returns the menus that belong to one store and are not soft-removed, read inside a transaction
  // in the same way as getMenuById.
  @Override
  public List<NomeMenu> getMenus(String storeNumber) {
    final String _sql = "SELECT * FROM NomeMenu Where storeNumber=? AND isRemoved=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null storeNumber binds NULL, and storeNumber = NULL is never true, so the result is an
    // empty list rather than the menus that have no store.
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSecName = CursorUtil.getColumnIndexOrThrow(_cursor, "secName");
        final int _cursorIndexOfNbOfColumns = CursorUtil.getColumnIndexOrThrow(_cursor, "nbOfColumns");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfPrimaryLang = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryLang");
        final int _cursorIndexOfSecondaryLang = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryLang");
        final int _cursorIndexOfPrimaryLangRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryLangRegion");
        final int _cursorIndexOfSecondaryLangRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryLangRegion");
        final int _cursorIndexOfIsSortedAlphabetically = CursorUtil.getColumnIndexOrThrow(_cursor, "isSortedAlphabetically");
        final int _cursorIndexOfKillDateShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "killDateShelfLife");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
        // The list is sized from the cursor, so a store with no menus, or with only removed ones,
        // yields an empty list.
        final List<NomeMenu> _result = new ArrayList<NomeMenu>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final NomeMenu _item;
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
          final String _tmpSecName;
          if (_cursor.isNull(_cursorIndexOfSecName)) {
            _tmpSecName = null;
          } else {
            _tmpSecName = _cursor.getString(_cursorIndexOfSecName);
          }
          final Integer _tmpNbOfColumns;
          if (_cursor.isNull(_cursorIndexOfNbOfColumns)) {
            _tmpNbOfColumns = null;
          } else {
            _tmpNbOfColumns = _cursor.getInt(_cursorIndexOfNbOfColumns);
          }
          final boolean _tmpIsRemoved;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp != 0;
          final String _tmpPrimaryLang;
          if (_cursor.isNull(_cursorIndexOfPrimaryLang)) {
            _tmpPrimaryLang = null;
          } else {
            _tmpPrimaryLang = _cursor.getString(_cursorIndexOfPrimaryLang);
          }
          final String _tmpSecondaryLang;
          if (_cursor.isNull(_cursorIndexOfSecondaryLang)) {
            _tmpSecondaryLang = null;
          } else {
            _tmpSecondaryLang = _cursor.getString(_cursorIndexOfSecondaryLang);
          }
          final String _tmpPrimaryLangRegion;
          if (_cursor.isNull(_cursorIndexOfPrimaryLangRegion)) {
            _tmpPrimaryLangRegion = null;
          } else {
            _tmpPrimaryLangRegion = _cursor.getString(_cursorIndexOfPrimaryLangRegion);
          }
          final String _tmpSecondaryLangRegion;
          if (_cursor.isNull(_cursorIndexOfSecondaryLangRegion)) {
            _tmpSecondaryLangRegion = null;
          } else {
            _tmpSecondaryLangRegion = _cursor.getString(_cursorIndexOfSecondaryLangRegion);
          }
          final Boolean _tmpIsSortedAlphabetically;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsSortedAlphabetically)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSortedAlphabetically);
          }
          if (_tmp_1 == null) {
            _tmpIsSortedAlphabetically = null;
          } else {
            _tmpIsSortedAlphabetically = _tmp_1 != 0;
          }
          final Integer _tmpKillDateShelfLife;
          if (_cursor.isNull(_cursorIndexOfKillDateShelfLife)) {
            _tmpKillDateShelfLife = null;
          } else {
            _tmpKillDateShelfLife = _cursor.getInt(_cursorIndexOfKillDateShelfLife);
          }
          _item = new NomeMenu(_tmpId,_tmpName,_tmpSecName,_tmpNbOfColumns,_tmpIsRemoved,_tmpPrimaryLang,_tmpSecondaryLang,_tmpPrimaryLangRegion,_tmpSecondaryLangRegion,_tmpIsSortedAlphabetically,_tmpKillDateShelfLife);
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item.setStoreNumber(_tmpStoreNumber);
          final String _tmpTenantId;
          if (_cursor.isNull(_cursorIndexOfTenantId)) {
            _tmpTenantId = null;
          } else {
            _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
          }
          _item.setTenantId(_tmpTenantId);
          _result.add(_item);
        }
        // The transaction is committed only after every row has been mapped into the list.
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

  // Inserts a whole list inside one transaction with the REPLACE adapter, so an existing
  // conflicting row is overwritten, and a failure partway through rolls back every row in the
  // batch.
  @Override
  public void insertAll(List<? extends NomeMenu> menus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its insert statement once for each element of the list.
      __insertionAdapterOfNomeMenu.insert(menus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals the entity's id; a missing row or a null id deletes nothing
  // and raises no error.
  @Override
  public void delete(NomeMenu nomeMenu) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is discarded here, so callers cannot
      // tell whether a row was actually deleted.
      __deletionAdapterOfNomeMenu.handle(nomeMenu);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the row whose id matches; if no row has that id, nothing changes and
  // no error is raised.
  @Override
  public void update(NomeMenu nomeMenu) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, and a constraint conflict throws before
      // setTransactionSuccessful, which rolls the update back.
      __updateAdapterOfNomeMenu.handle(nomeMenu);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-entity insert that uses the REPLACE adapter, so saving a menu whose row already exists
  // overwrites that row.
  @Override
  public void insert(NomeMenu menu) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNomeMenu.insert(menu);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs insert that uses the ABORT adapter, unlike insertAll and the single insert: given
  // menus a and b where b conflicts with an existing row, a is inserted first, b then throws,
  // setTransactionSuccessful is skipped, and endTransaction rolls back so that neither a nor b is
  // stored.
  @Override
  public void insert(NomeMenu... menus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNomeMenu_1.insert(menus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
