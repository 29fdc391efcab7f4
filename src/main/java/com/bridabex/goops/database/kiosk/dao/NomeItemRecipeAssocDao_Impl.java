/*
 * Maps NomeItemRecipeAssoc objects to and from the NomeItemRecipeAssoc SQLite table through Room,
 * and every query and adapter shares one database handle. The constructor builds four
 * prepared-statement adapters: two inserts that differ only in conflict policy, a delete keyed on
 * id, and a full-row update keyed on id. Each write method wraps one adapter call in its own
 * transaction. Read methods acquire a pooled RoomSQLiteQuery, bind arguments from position 1, run
 * it through DBUtil.query, and turn each cursor row into an entity by looking up all seventeen
 * columns by name. Nullable Boolean fields are stored as 1, 0 or NULL, and isRemoved is applied
 * through setRemoved after the sixteen-argument constructor call.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.goops.database.kiosk.NomeItemRecipeAssoc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete implementation of the abstract NomeItemRecipeAssocDao. All fields are final and
 * assigned once in the constructor, so the SQL and adapters stay fixed for the life of the
 * instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeItemRecipeAssocDao_Impl extends NomeItemRecipeAssocDao {
  // Database that every adapter and query runs against. Its beginTransaction/endTransaction pair
  // brackets each write method and the two item lookups.
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter. On a key conflict the existing row is deleted and the new one
  // written, so inserting two objects with the same id leaves one row holding the second object's
  // values. Used by insertAll and the single-object insert.
  private final EntityInsertionAdapter<NomeItemRecipeAssoc> __insertionAdapterOfNomeItemRecipeAssoc;

  // Same seventeen-column insert with INSERT OR ABORT, used only by the varargs insert. A
  // conflicting key throws instead of overwriting the row.
  private final EntityInsertionAdapter<NomeItemRecipeAssoc> __insertionAdapterOfNomeItemRecipeAssoc_1;

  // Deletes by id alone; no other field of the passed object is read.
  private final EntityDeletionOrUpdateAdapter<NomeItemRecipeAssoc> __deletionAdapterOfNomeItemRecipeAssoc;

  // Rewrites all seventeen columns of the row whose id equals the object's id. It binds eighteen
  // values, the last being the id again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<NomeItemRecipeAssoc> __updateAdapterOfNomeItemRecipeAssoc;

  // Builds all four adapters up front. Each adapter supplies its SQL through createQuery and fills
  // the ? slots through bind for every entity it writes, reusing one statement across rows.
  public NomeItemRecipeAssocDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeItemRecipeAssoc = new EntityInsertionAdapter<NomeItemRecipeAssoc>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the bind positions used below: id is 1, displayOrder 10,
        // enableForScale 11 and isRemoved 17. Reordering the list without changing bind would
        // store values in the wrong columns.
        return "INSERT OR REPLACE INTO `NomeItemRecipeAssoc` (`id`,`recipeId`,`displayName`,`servingDisplayName`,`secDisplayName`,`itemId`,`caption`,`printName`,`secPrintName`,`displayOrder`,`enableForScale`,`scalePricePerUoM`,`scaleCurrencyKey`,`scaleWeight`,`scaleUoM`,`scaleBarcode`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the entity's fields at 1-based positions that follow the column list in createQuery
      // exactly.
      @Override
      public void bind(SupportSQLiteStatement stmt, NomeItemRecipeAssoc value) {
        // A null id is bound as SQL NULL instead of being passed to bindString, which expects a
        // non-null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getRecipeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRecipeId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getServingDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getServingDisplayName());
        }
        if (value.getSecDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSecDisplayName());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemId());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCaption());
        }
        if (value.getPrintName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrintName());
        }
        if (value.getSecPrintName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSecPrintName());
        }
        // bindLong takes a primitive, so a null Integer must be routed to bindNull; unboxing it
        // would throw a NullPointerException.
        if (value.getDisplayOrder() == null) {
          stmt.bindNull(10);
        } else {
          // The Integer is widened to long for bindLong, so a displayOrder of 3 is stored as
          // INTEGER 3.
          stmt.bindLong(10, value.getDisplayOrder());
        }
        // SQLite has no Boolean type, so enableForScale is stored as 1 for true and 0 for false,
        // and stays NULL when unset. This gives three distinct stored states that the read methods
        // map back.
        final Integer _tmp;
        if (value.getEnableForScale() == null) {
          _tmp = null;
        } else {
          _tmp = value.getEnableForScale() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        if (value.getScalePricePerUoM() == null) {
          stmt.bindNull(12);
        } else {
          // Price and weight are bound as REAL through bindDouble, so 2.5 is stored as the double
          // 2.5.
          stmt.bindDouble(12, value.getScalePricePerUoM());
        }
        if (value.getScaleCurrencyKey() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getScaleCurrencyKey());
        }
        if (value.getScaleWeight() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getScaleWeight());
        }
        if (value.getScaleUoM() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getScaleUoM());
        }
        if (value.getScaleBarcode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getScaleBarcode());
        }
        // isRemoved uses the same 1/0/NULL encoding. The item lookups below filter on isRemoved =
        // 0, and NULL = 0 is not true in SQL, so a row stored with NULL here is never found by
        // those lookups.
        final Integer _tmp_1;
        if (value.isRemoved() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isRemoved() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_1);
        }
      }
    };
    // Second insert adapter. Its bind body matches the REPLACE adapter position for position, so
    // any column change must be made in both adapters.
    this.__insertionAdapterOfNomeItemRecipeAssoc_1 = new EntityInsertionAdapter<NomeItemRecipeAssoc>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. The varargs insert then never reaches
        // setTransactionSuccessful, so rows written earlier in the same call are rolled back as
        // well.
        return "INSERT OR ABORT INTO `NomeItemRecipeAssoc` (`id`,`recipeId`,`displayName`,`servingDisplayName`,`secDisplayName`,`itemId`,`caption`,`printName`,`secPrintName`,`displayOrder`,`enableForScale`,`scalePricePerUoM`,`scaleCurrencyKey`,`scaleWeight`,`scaleUoM`,`scaleBarcode`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeItemRecipeAssoc value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getRecipeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRecipeId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getServingDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getServingDisplayName());
        }
        if (value.getSecDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSecDisplayName());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemId());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCaption());
        }
        if (value.getPrintName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrintName());
        }
        if (value.getSecPrintName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSecPrintName());
        }
        if (value.getDisplayOrder() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDisplayOrder());
        }
        // Same three-state Boolean encoding as the REPLACE adapter: true becomes 1, false becomes
        // 0 and null becomes NULL.
        final Integer _tmp;
        if (value.getEnableForScale() == null) {
          _tmp = null;
        } else {
          _tmp = value.getEnableForScale() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        if (value.getScalePricePerUoM() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getScalePricePerUoM());
        }
        if (value.getScaleCurrencyKey() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getScaleCurrencyKey());
        }
        if (value.getScaleWeight() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getScaleWeight());
        }
        if (value.getScaleUoM() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getScaleUoM());
        }
        if (value.getScaleBarcode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getScaleBarcode());
        }
        final Integer _tmp_1;
        if (value.isRemoved() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isRemoved() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_1);
        }
      }
    };
    // Delete adapter. handle() binds the entity and executes the DELETE, returning the number of
    // rows removed.
    this.__deletionAdapterOfNomeItemRecipeAssoc = new EntityDeletionOrUpdateAdapter<NomeItemRecipeAssoc>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so an object with stale fields still deletes the row carrying its
        // id. A null id binds NULL, and id = NULL matches no row, so nothing is deleted.
        return "DELETE FROM `NomeItemRecipeAssoc` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeItemRecipeAssoc value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Update adapter. Positions 1 to 17 mirror the insert adapters, and position 18 is added for
    // the key.
    this.__updateAdapterOfNomeItemRecipeAssoc = new EntityDeletionOrUpdateAdapter<NomeItemRecipeAssoc>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes id itself. Because position 18 binds the same getId value as
        // position 1, the key is written back to its current value and never changes through this
        // update. OR ABORT makes a constraint violation throw.
        return "UPDATE OR ABORT `NomeItemRecipeAssoc` SET `id` = ?,`recipeId` = ?,`displayName` = ?,`servingDisplayName` = ?,`secDisplayName` = ?,`itemId` = ?,`caption` = ?,`printName` = ?,`secPrintName` = ?,`displayOrder` = ?,`enableForScale` = ?,`scalePricePerUoM` = ?,`scaleCurrencyKey` = ?,`scaleWeight` = ?,`scaleUoM` = ?,`scaleBarcode` = ?,`isRemoved` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeItemRecipeAssoc value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getRecipeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRecipeId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getServingDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getServingDisplayName());
        }
        if (value.getSecDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSecDisplayName());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemId());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCaption());
        }
        if (value.getPrintName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrintName());
        }
        if (value.getSecPrintName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSecPrintName());
        }
        if (value.getDisplayOrder() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDisplayOrder());
        }
        final Integer _tmp;
        if (value.getEnableForScale() == null) {
          _tmp = null;
        } else {
          _tmp = value.getEnableForScale() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        if (value.getScalePricePerUoM() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getScalePricePerUoM());
        }
        if (value.getScaleCurrencyKey() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getScaleCurrencyKey());
        }
        if (value.getScaleWeight() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getScaleWeight());
        }
        if (value.getScaleUoM() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getScaleUoM());
        }
        if (value.getScaleBarcode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getScaleBarcode());
        }
        final Integer _tmp_1;
        if (value.isRemoved() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isRemoved() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_1);
        }
        // Position 18 fills the WHERE id = ? slot. It must follow the seventeen SET values because
        // placeholders are numbered left to right through the SQL.
        if (value.getId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getId());
        }
      }
    };
  }

  // Returns an empty list. Every column is bound and read with built-in String, long and double
  // calls, plus inline Boolean conversion, so no converter class is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Reads the whole table with no filter and no ORDER BY. Rows with isRemoved set to 1 are
  // included, and list order is whatever SQLite returns. The read runs outside a transaction,
  // unlike getItemRecipe.
  @Override
  public List<NomeItemRecipeAssoc> findAll() {
    final String _sql = "SELECT * FROM NomeItemRecipeAssoc";
    // acquire takes the SQL and the number of ? arguments, here zero. The statement comes from a
    // shared pool and must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room check that rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop. If any of the seventeen names
      // is missing, getColumnIndexOrThrow throws IllegalArgumentException here rather than partway
      // through the rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfServingDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "servingDisplayName");
      final int _cursorIndexOfSecDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "secDisplayName");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "printName");
      final int _cursorIndexOfSecPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "secPrintName");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfEnableForScale = CursorUtil.getColumnIndexOrThrow(_cursor, "enableForScale");
      final int _cursorIndexOfScalePricePerUoM = CursorUtil.getColumnIndexOrThrow(_cursor, "scalePricePerUoM");
      final int _cursorIndexOfScaleCurrencyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleCurrencyKey");
      final int _cursorIndexOfScaleWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleWeight");
      final int _cursorIndexOfScaleUoM = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleUoM");
      final int _cursorIndexOfScaleBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleBarcode");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      // Presized to the cursor's row count so adding every row needs no regrowth. An empty table
      // yields an empty list, never null.
      final List<NomeItemRecipeAssoc> _result = new ArrayList<NomeItemRecipeAssoc>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // returns false after the last.
      while (_cursor.moveToNext()) {
        final NomeItemRecipeAssoc _item;
        final String _tmpId;
        // Each column is checked with isNull before it is read. getInt and getDouble would return
        // 0 for NULL, losing the difference between zero and unset.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpRecipeId;
        if (_cursor.isNull(_cursorIndexOfRecipeId)) {
          _tmpRecipeId = null;
        } else {
          _tmpRecipeId = _cursor.getString(_cursorIndexOfRecipeId);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpServingDisplayName;
        if (_cursor.isNull(_cursorIndexOfServingDisplayName)) {
          _tmpServingDisplayName = null;
        } else {
          _tmpServingDisplayName = _cursor.getString(_cursorIndexOfServingDisplayName);
        }
        final String _tmpSecDisplayName;
        if (_cursor.isNull(_cursorIndexOfSecDisplayName)) {
          _tmpSecDisplayName = null;
        } else {
          _tmpSecDisplayName = _cursor.getString(_cursorIndexOfSecDisplayName);
        }
        final String _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        }
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final String _tmpPrintName;
        if (_cursor.isNull(_cursorIndexOfPrintName)) {
          _tmpPrintName = null;
        } else {
          _tmpPrintName = _cursor.getString(_cursorIndexOfPrintName);
        }
        final String _tmpSecPrintName;
        if (_cursor.isNull(_cursorIndexOfSecPrintName)) {
          _tmpSecPrintName = null;
        } else {
          _tmpSecPrintName = _cursor.getString(_cursorIndexOfSecPrintName);
        }
        final Integer _tmpDisplayOrder;
        if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
          _tmpDisplayOrder = null;
        } else {
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        }
        final Boolean _tmpEnableForScale;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnableForScale)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnableForScale);
        }
        if (_tmp == null) {
          _tmpEnableForScale = null;
        } else {
          // Any nonzero integer reads back as true. A stored 1 gives true, 0 gives false and NULL
          // stays null, reversing the bind mapping.
          _tmpEnableForScale = _tmp != 0;
        }
        final Double _tmpScalePricePerUoM;
        if (_cursor.isNull(_cursorIndexOfScalePricePerUoM)) {
          _tmpScalePricePerUoM = null;
        } else {
          _tmpScalePricePerUoM = _cursor.getDouble(_cursorIndexOfScalePricePerUoM);
        }
        final String _tmpScaleCurrencyKey;
        if (_cursor.isNull(_cursorIndexOfScaleCurrencyKey)) {
          _tmpScaleCurrencyKey = null;
        } else {
          _tmpScaleCurrencyKey = _cursor.getString(_cursorIndexOfScaleCurrencyKey);
        }
        final Double _tmpScaleWeight;
        if (_cursor.isNull(_cursorIndexOfScaleWeight)) {
          _tmpScaleWeight = null;
        } else {
          _tmpScaleWeight = _cursor.getDouble(_cursorIndexOfScaleWeight);
        }
        final String _tmpScaleUoM;
        if (_cursor.isNull(_cursorIndexOfScaleUoM)) {
          _tmpScaleUoM = null;
        } else {
          _tmpScaleUoM = _cursor.getString(_cursorIndexOfScaleUoM);
        }
        final String _tmpScaleBarcode;
        if (_cursor.isNull(_cursorIndexOfScaleBarcode)) {
          _tmpScaleBarcode = null;
        } else {
          _tmpScaleBarcode = _cursor.getString(_cursorIndexOfScaleBarcode);
        }
        // The constructor call passes sixteen values. isRemoved is read separately below and
        // applied through setRemoved.
        _item = new NomeItemRecipeAssoc(_tmpId,_tmpRecipeId,_tmpDisplayName,_tmpServingDisplayName,_tmpSecDisplayName,_tmpItemId,_tmpCaption,_tmpPrintName,_tmpSecPrintName,_tmpDisplayOrder,_tmpEnableForScale,_tmpScalePricePerUoM,_tmpScaleCurrencyKey,_tmpScaleWeight,_tmpScaleUoM,_tmpScaleBarcode);
        final Boolean _tmpIsRemoved;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemoved);
        }
        if (_tmp_1 == null) {
          _tmpIsRemoved = null;
        } else {
          _tmpIsRemoved = _tmp_1 != 0;
        }
        // Applied after construction, so the returned object carries exactly the stored isRemoved
        // value, including null.
        _item.setRemoved(_tmpIsRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement run even when a column lookup or
      // read throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Pages through the table. For example, limit 20 with offset 40 skips 40 rows and returns up to
  // the next 20. No ORDER BY is given, so which rows land on a page follows SQLite's scan order.
  @Override
  public List<NomeItemRecipeAssoc> findAllLimitOffset(final int limit, final int offset) {
    final String _sql = "SELECT * FROM NomeItemRecipeAssoc LIMIT ? OFFSET ?";
    // Two arguments are declared, matching the two ? placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // limit fills the first ? and offset the second; swapping them would return a different page.
    // In SQLite a negative limit means no upper bound.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups and row mapping are the same as in findAll. Only the SQL and the two bound
      // arguments differ.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfServingDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "servingDisplayName");
      final int _cursorIndexOfSecDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "secDisplayName");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "printName");
      final int _cursorIndexOfSecPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "secPrintName");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfEnableForScale = CursorUtil.getColumnIndexOrThrow(_cursor, "enableForScale");
      final int _cursorIndexOfScalePricePerUoM = CursorUtil.getColumnIndexOrThrow(_cursor, "scalePricePerUoM");
      final int _cursorIndexOfScaleCurrencyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleCurrencyKey");
      final int _cursorIndexOfScaleWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleWeight");
      final int _cursorIndexOfScaleUoM = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleUoM");
      final int _cursorIndexOfScaleBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleBarcode");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final List<NomeItemRecipeAssoc> _result = new ArrayList<NomeItemRecipeAssoc>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NomeItemRecipeAssoc _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpRecipeId;
        if (_cursor.isNull(_cursorIndexOfRecipeId)) {
          _tmpRecipeId = null;
        } else {
          _tmpRecipeId = _cursor.getString(_cursorIndexOfRecipeId);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpServingDisplayName;
        if (_cursor.isNull(_cursorIndexOfServingDisplayName)) {
          _tmpServingDisplayName = null;
        } else {
          _tmpServingDisplayName = _cursor.getString(_cursorIndexOfServingDisplayName);
        }
        final String _tmpSecDisplayName;
        if (_cursor.isNull(_cursorIndexOfSecDisplayName)) {
          _tmpSecDisplayName = null;
        } else {
          _tmpSecDisplayName = _cursor.getString(_cursorIndexOfSecDisplayName);
        }
        final String _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        }
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final String _tmpPrintName;
        if (_cursor.isNull(_cursorIndexOfPrintName)) {
          _tmpPrintName = null;
        } else {
          _tmpPrintName = _cursor.getString(_cursorIndexOfPrintName);
        }
        final String _tmpSecPrintName;
        if (_cursor.isNull(_cursorIndexOfSecPrintName)) {
          _tmpSecPrintName = null;
        } else {
          _tmpSecPrintName = _cursor.getString(_cursorIndexOfSecPrintName);
        }
        final Integer _tmpDisplayOrder;
        if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
          _tmpDisplayOrder = null;
        } else {
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        }
        final Boolean _tmpEnableForScale;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnableForScale)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnableForScale);
        }
        if (_tmp == null) {
          _tmpEnableForScale = null;
        } else {
          _tmpEnableForScale = _tmp != 0;
        }
        final Double _tmpScalePricePerUoM;
        if (_cursor.isNull(_cursorIndexOfScalePricePerUoM)) {
          _tmpScalePricePerUoM = null;
        } else {
          _tmpScalePricePerUoM = _cursor.getDouble(_cursorIndexOfScalePricePerUoM);
        }
        final String _tmpScaleCurrencyKey;
        if (_cursor.isNull(_cursorIndexOfScaleCurrencyKey)) {
          _tmpScaleCurrencyKey = null;
        } else {
          _tmpScaleCurrencyKey = _cursor.getString(_cursorIndexOfScaleCurrencyKey);
        }
        final Double _tmpScaleWeight;
        if (_cursor.isNull(_cursorIndexOfScaleWeight)) {
          _tmpScaleWeight = null;
        } else {
          _tmpScaleWeight = _cursor.getDouble(_cursorIndexOfScaleWeight);
        }
        final String _tmpScaleUoM;
        if (_cursor.isNull(_cursorIndexOfScaleUoM)) {
          _tmpScaleUoM = null;
        } else {
          _tmpScaleUoM = _cursor.getString(_cursorIndexOfScaleUoM);
        }
        final String _tmpScaleBarcode;
        if (_cursor.isNull(_cursorIndexOfScaleBarcode)) {
          _tmpScaleBarcode = null;
        } else {
          _tmpScaleBarcode = _cursor.getString(_cursorIndexOfScaleBarcode);
        }
        _item = new NomeItemRecipeAssoc(_tmpId,_tmpRecipeId,_tmpDisplayName,_tmpServingDisplayName,_tmpSecDisplayName,_tmpItemId,_tmpCaption,_tmpPrintName,_tmpSecPrintName,_tmpDisplayOrder,_tmpEnableForScale,_tmpScalePricePerUoM,_tmpScaleCurrencyKey,_tmpScaleWeight,_tmpScaleUoM,_tmpScaleBarcode);
        final Boolean _tmpIsRemoved;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemoved);
        }
        if (_tmp_1 == null) {
          _tmpIsRemoved = null;
        } else {
          _tmpIsRemoved = _tmp_1 != 0;
        }
        // As in findAll, isRemoved is not filtered here, so removed rows appear in pages too.
        _item.setRemoved(_tmpIsRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row for itemId whose isRemoved is exactly 0, or null if there is none. Rows
  // with isRemoved 1 or NULL are skipped, and with no ORDER BY the row LIMIT 1 picks among several
  // matches is not fixed.
  @Override
  public NomeItemRecipeAssoc getItemRecipe(final String itemId) {
    final String _sql = "SELECT * FROM NomeItemRecipeAssoc WHERE itemId = ? AND isRemoved = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null itemId binds NULL. itemId = NULL is never true in SQL, so that call always returns
    // null.
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike the list queries, this read runs inside a transaction. endTransaction in the outer
    // finally runs whether or not the transaction was marked successful.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfServingDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "servingDisplayName");
        final int _cursorIndexOfSecDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "secDisplayName");
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
        final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
        final int _cursorIndexOfPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "printName");
        final int _cursorIndexOfSecPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "secPrintName");
        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
        final int _cursorIndexOfEnableForScale = CursorUtil.getColumnIndexOrThrow(_cursor, "enableForScale");
        final int _cursorIndexOfScalePricePerUoM = CursorUtil.getColumnIndexOrThrow(_cursor, "scalePricePerUoM");
        final int _cursorIndexOfScaleCurrencyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleCurrencyKey");
        final int _cursorIndexOfScaleWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleWeight");
        final int _cursorIndexOfScaleUoM = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleUoM");
        final int _cursorIndexOfScaleBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleBarcode");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        // Stays null when the query matched no row.
        final NomeItemRecipeAssoc _result;
        // moveToFirst returns false on an empty result, which leads to the null return rather than
        // an exception.
        if (_cursor.moveToFirst()) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpRecipeId;
          if (_cursor.isNull(_cursorIndexOfRecipeId)) {
            _tmpRecipeId = null;
          } else {
            _tmpRecipeId = _cursor.getString(_cursorIndexOfRecipeId);
          }
          final String _tmpDisplayName;
          if (_cursor.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          }
          final String _tmpServingDisplayName;
          if (_cursor.isNull(_cursorIndexOfServingDisplayName)) {
            _tmpServingDisplayName = null;
          } else {
            _tmpServingDisplayName = _cursor.getString(_cursorIndexOfServingDisplayName);
          }
          final String _tmpSecDisplayName;
          if (_cursor.isNull(_cursorIndexOfSecDisplayName)) {
            _tmpSecDisplayName = null;
          } else {
            _tmpSecDisplayName = _cursor.getString(_cursorIndexOfSecDisplayName);
          }
          final String _tmpItemId;
          if (_cursor.isNull(_cursorIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
          }
          final String _tmpCaption;
          if (_cursor.isNull(_cursorIndexOfCaption)) {
            _tmpCaption = null;
          } else {
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
          }
          final String _tmpPrintName;
          if (_cursor.isNull(_cursorIndexOfPrintName)) {
            _tmpPrintName = null;
          } else {
            _tmpPrintName = _cursor.getString(_cursorIndexOfPrintName);
          }
          final String _tmpSecPrintName;
          if (_cursor.isNull(_cursorIndexOfSecPrintName)) {
            _tmpSecPrintName = null;
          } else {
            _tmpSecPrintName = _cursor.getString(_cursorIndexOfSecPrintName);
          }
          final Integer _tmpDisplayOrder;
          if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
            _tmpDisplayOrder = null;
          } else {
            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
          }
          final Boolean _tmpEnableForScale;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfEnableForScale)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfEnableForScale);
          }
          if (_tmp == null) {
            _tmpEnableForScale = null;
          } else {
            _tmpEnableForScale = _tmp != 0;
          }
          final Double _tmpScalePricePerUoM;
          if (_cursor.isNull(_cursorIndexOfScalePricePerUoM)) {
            _tmpScalePricePerUoM = null;
          } else {
            _tmpScalePricePerUoM = _cursor.getDouble(_cursorIndexOfScalePricePerUoM);
          }
          final String _tmpScaleCurrencyKey;
          if (_cursor.isNull(_cursorIndexOfScaleCurrencyKey)) {
            _tmpScaleCurrencyKey = null;
          } else {
            _tmpScaleCurrencyKey = _cursor.getString(_cursorIndexOfScaleCurrencyKey);
          }
          final Double _tmpScaleWeight;
          if (_cursor.isNull(_cursorIndexOfScaleWeight)) {
            _tmpScaleWeight = null;
          } else {
            _tmpScaleWeight = _cursor.getDouble(_cursorIndexOfScaleWeight);
          }
          final String _tmpScaleUoM;
          if (_cursor.isNull(_cursorIndexOfScaleUoM)) {
            _tmpScaleUoM = null;
          } else {
            _tmpScaleUoM = _cursor.getString(_cursorIndexOfScaleUoM);
          }
          final String _tmpScaleBarcode;
          if (_cursor.isNull(_cursorIndexOfScaleBarcode)) {
            _tmpScaleBarcode = null;
          } else {
            _tmpScaleBarcode = _cursor.getString(_cursorIndexOfScaleBarcode);
          }
          _result = new NomeItemRecipeAssoc(_tmpId,_tmpRecipeId,_tmpDisplayName,_tmpServingDisplayName,_tmpSecDisplayName,_tmpItemId,_tmpCaption,_tmpPrintName,_tmpSecPrintName,_tmpDisplayOrder,_tmpEnableForScale,_tmpScalePricePerUoM,_tmpScaleCurrencyKey,_tmpScaleWeight,_tmpScaleUoM,_tmpScaleBarcode);
          final Boolean _tmpIsRemoved;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          if (_tmp_1 == null) {
            _tmpIsRemoved = null;
          } else {
            _tmpIsRemoved = _tmp_1 != 0;
          }
          // isRemoved is read back even though the query only matches 0, so for a returned row
          // this is false.
          _result.setRemoved(_tmpIsRemoved);
        } else {
          _result = null;
        }
        // Marked successful only after the entity is fully built. If mapping throws, the
        // transaction ends without commit, which for a read leaves stored data unchanged.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor closes in this inner finally, before endTransaction runs in the outer one.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Counts active rows for itemId. isRemoved=0 excludes both removed rows and rows with NULL in
  // that column. For example, three rows for the item with isRemoved 0, 1 and 0 give 2.
  @Override
  public Integer getItemRecipeCount(final String itemId) {
    final String _sql = "SELECT Count(*) FROM NomeItemRecipeAssoc WHERE itemId = ? AND isRemoved=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null itemId binds NULL, which matches no row, so the count for it is 0.
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    __db.assertNotSuspendingTransaction();
    // Wrapped in a transaction like getItemRecipe, with the same success-then-end order.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final Integer _result;
        // COUNT(*) without GROUP BY always returns exactly one row holding a non-null integer.
        // This branch is therefore taken, and a query with no matching rows returns 0 rather than
        // null.
        if (_cursor.moveToFirst()) {
          final Integer _tmp;
          if (_cursor.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(0);
          }
          _result = _tmp;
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

  // Builds the IN list at run time because the placeholder count depends on ids.size(). For
  // example, three ids give SELECT * FROM NomeItemRecipeAssoc WHERE (id) IN (?,?,?), with
  // arguments bound at positions 1 to 3.
  @Override
  public List<NomeItemRecipeAssoc> getNomeItemRecipeAssocFromIds(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NomeItemRecipeAssoc WHERE (id) IN (");
    // ids must not be null, since size() is called on it directly.
    final int _inputSize = ids.size();
    // appendPlaceholders writes one ? per element, separated by commas.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The list supplies the only arguments, so the argument count equals the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order. A null entry binds NULL and matches no row, and a repeated id
    // still returns its row once, since IN tests membership.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex += 1;
    }
    // Unlike getItemRecipe, this read runs without a transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfServingDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "servingDisplayName");
      final int _cursorIndexOfSecDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "secDisplayName");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "printName");
      final int _cursorIndexOfSecPrintName = CursorUtil.getColumnIndexOrThrow(_cursor, "secPrintName");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfEnableForScale = CursorUtil.getColumnIndexOrThrow(_cursor, "enableForScale");
      final int _cursorIndexOfScalePricePerUoM = CursorUtil.getColumnIndexOrThrow(_cursor, "scalePricePerUoM");
      final int _cursorIndexOfScaleCurrencyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleCurrencyKey");
      final int _cursorIndexOfScaleWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleWeight");
      final int _cursorIndexOfScaleUoM = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleUoM");
      final int _cursorIndexOfScaleBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleBarcode");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      // The result can be shorter than ids when some ids have no row. Its order follows SQLite,
      // not the order of ids.
      final List<NomeItemRecipeAssoc> _result = new ArrayList<NomeItemRecipeAssoc>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NomeItemRecipeAssoc _item_1;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpRecipeId;
        if (_cursor.isNull(_cursorIndexOfRecipeId)) {
          _tmpRecipeId = null;
        } else {
          _tmpRecipeId = _cursor.getString(_cursorIndexOfRecipeId);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpServingDisplayName;
        if (_cursor.isNull(_cursorIndexOfServingDisplayName)) {
          _tmpServingDisplayName = null;
        } else {
          _tmpServingDisplayName = _cursor.getString(_cursorIndexOfServingDisplayName);
        }
        final String _tmpSecDisplayName;
        if (_cursor.isNull(_cursorIndexOfSecDisplayName)) {
          _tmpSecDisplayName = null;
        } else {
          _tmpSecDisplayName = _cursor.getString(_cursorIndexOfSecDisplayName);
        }
        final String _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        }
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final String _tmpPrintName;
        if (_cursor.isNull(_cursorIndexOfPrintName)) {
          _tmpPrintName = null;
        } else {
          _tmpPrintName = _cursor.getString(_cursorIndexOfPrintName);
        }
        final String _tmpSecPrintName;
        if (_cursor.isNull(_cursorIndexOfSecPrintName)) {
          _tmpSecPrintName = null;
        } else {
          _tmpSecPrintName = _cursor.getString(_cursorIndexOfSecPrintName);
        }
        final Integer _tmpDisplayOrder;
        if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
          _tmpDisplayOrder = null;
        } else {
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        }
        final Boolean _tmpEnableForScale;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnableForScale)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnableForScale);
        }
        if (_tmp == null) {
          _tmpEnableForScale = null;
        } else {
          _tmpEnableForScale = _tmp != 0;
        }
        final Double _tmpScalePricePerUoM;
        if (_cursor.isNull(_cursorIndexOfScalePricePerUoM)) {
          _tmpScalePricePerUoM = null;
        } else {
          _tmpScalePricePerUoM = _cursor.getDouble(_cursorIndexOfScalePricePerUoM);
        }
        final String _tmpScaleCurrencyKey;
        if (_cursor.isNull(_cursorIndexOfScaleCurrencyKey)) {
          _tmpScaleCurrencyKey = null;
        } else {
          _tmpScaleCurrencyKey = _cursor.getString(_cursorIndexOfScaleCurrencyKey);
        }
        final Double _tmpScaleWeight;
        if (_cursor.isNull(_cursorIndexOfScaleWeight)) {
          _tmpScaleWeight = null;
        } else {
          _tmpScaleWeight = _cursor.getDouble(_cursorIndexOfScaleWeight);
        }
        final String _tmpScaleUoM;
        if (_cursor.isNull(_cursorIndexOfScaleUoM)) {
          _tmpScaleUoM = null;
        } else {
          _tmpScaleUoM = _cursor.getString(_cursorIndexOfScaleUoM);
        }
        final String _tmpScaleBarcode;
        if (_cursor.isNull(_cursorIndexOfScaleBarcode)) {
          _tmpScaleBarcode = null;
        } else {
          _tmpScaleBarcode = _cursor.getString(_cursorIndexOfScaleBarcode);
        }
        _item_1 = new NomeItemRecipeAssoc(_tmpId,_tmpRecipeId,_tmpDisplayName,_tmpServingDisplayName,_tmpSecDisplayName,_tmpItemId,_tmpCaption,_tmpPrintName,_tmpSecPrintName,_tmpDisplayOrder,_tmpEnableForScale,_tmpScalePricePerUoM,_tmpScaleCurrencyKey,_tmpScaleWeight,_tmpScaleUoM,_tmpScaleBarcode);
        final Boolean _tmpIsRemoved;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemoved);
        }
        if (_tmp_1 == null) {
          _tmpIsRemoved = null;
        } else {
          _tmpIsRemoved = _tmp_1 != 0;
        }
        // Rows are returned whatever their isRemoved value, unlike the item lookups that filter on
        // it.
        _item_1.setRemoved(_tmpIsRemoved);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes every element in one transaction using the REPLACE adapter. If any element throws, none
  // of the rows are kept, and a duplicate id replaces the earlier row rather than failing. An
  // empty list commits an empty transaction.
  @Override
  public void insertAll(final List<? extends NomeItemRecipeAssoc> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert(Iterable) reuses one prepared statement, rebinding it for each element in iteration
      // order.
      __insertionAdapterOfNomeItemRecipeAssoc.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      // Without a prior setTransactionSuccessful, endTransaction rolls back every row written in
      // this call.
      __db.endTransaction();
    }
  }

  // Deletes the row whose id matches obj. Finding no such row is not an error, because the
  // affected-row count from handle is discarded.
  @Override
  public void delete(final NomeItemRecipeAssoc obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNomeItemRecipeAssoc.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites all columns of the matching row. If no row has obj's id, nothing is written and no
  // error is raised. A constraint violation throws under OR ABORT, and the transaction is rolled
  // back.
  @Override
  public void update(final NomeItemRecipeAssoc obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNomeItemRecipeAssoc.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the REPLACE adapter, so inserting an object whose id already exists overwrites that row.
  // A call with exactly one argument resolves to this overload rather than the varargs one.
  @Override
  public void insert(final NomeItemRecipeAssoc obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNomeItemRecipeAssoc.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the ABORT adapter: any element whose key conflicts throws, and because
  // setTransactionSuccessful is then skipped, no element of this call is kept. Through Java
  // overload resolution this path is reached with zero, two or more objects or an explicit array.
  @Override
  public void insert(final NomeItemRecipeAssoc... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert(T[]) binds and executes one statement per array element, in array order.
      __insertionAdapterOfNomeItemRecipeAssoc_1.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
