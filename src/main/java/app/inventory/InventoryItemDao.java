/*
 * Stores and reads InventoryItem rows in the `NomeInventoryItem` SQLite table through Room,
 * exposing upsert, ignore-on-conflict insert, delete by key, bulk delete by inventoryKey and a
 * list query by inventoryKey. The constructor builds one adapter or shared statement per write
 * shape, each pairing an SQL string with a bind routine that maps the 22 entity properties to
 * positional parameters in a fixed column order. The suspending methods wrap their work in a
 * Callable handed to CoroutinesRoom.execute together with the caller's Continuation, while insert
 * runs blocking on the calling thread. Every write runs inside beginTransaction,
 * setTransactionSuccessful and endTransaction on the shared database. Date properties cross the
 * boundary as Long values through DateConverters in both directions.
 */
package app.inventory;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.inventory.entity.InventoryItem;

import date.DateConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements the InventoryStatusDao operations overridden below against the RoomDatabase passed to
 * the constructor. No other state is kept, so the adapters and the shared statement are the only
 * per-instance objects.
 */
public final class InventoryItemDao extends InventoryStatusDao {
  /**
   * The one database every adapter, statement and transaction in this class works against. Each
   * write pairs its beginTransaction with an endTransaction on this same object.
   */
  private final RoomDatabase database;

  /**
   * Adapter for INSERT OR REPLACE, used by upsert to overwrite a conflicting row with the passed
   * item.
   */
  private final EntityInsertionAdapter<InventoryItem> insertionAdapterOfInventoryItem;

  /**
   * Adapter for INSERT OR IGNORE, used by the blocking insert so a conflicting row is kept as
   * stored.
   */
  private final EntityInsertionAdapter<InventoryItem> insertionAdapterOfInventoryItem_1;

  /**
   * Adapter that deletes one row matched by `key`, used by delete.
   */
  private final EntityDeletionOrUpdateAdapter<InventoryItem> deletionAdapterOfInventoryItem;

  /**
   * Adapter that rewrites every column of the row whose `key` equals the entity's key.
   */
  private final EntityDeletionOrUpdateAdapter<InventoryItem> updateAdapterOfInventoryItem;

  /**
   * Reusable DELETE by inventoryKey; callers acquire it, bind, execute and must release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByInventoryKey;

  /**
   * Builds every adapter and the shared statement once, each tied to the same database. The SQL
   * strings are fixed here, so the column lists and parameter indexes in each bind routine must
   * stay in step with them.
   */
  public InventoryItemDao(final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapterOfInventoryItem = new EntityInsertionAdapter<InventoryItem>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes parameter indexes 1 to 22 in bind below, for example `price` is
        // the 14th column and is bound at index 14. On a uniqueness conflict SQLite removes the
        // old row before writing this one, so every column takes the new item's value, nulls
        // included.
        return "INSERT OR REPLACE INTO `NomeInventoryItem` (`key`,`inventoryKey`,`itemId`,`menuId`,`variantParentId`,`subLocationKey`,`itemName`,`variantParentName`,`name`,`shelfLife`,`made`,`carriedOverFromPreviousDay`,`badLabels`,`price`,`count`,`userBadLabels`,`itemCode`,`categoryKey`,`categoryName`,`eveningLeftDate`,`dateCreated`,`dateUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each nullable property either as NULL or as its typed value at the index of its
      // column in the query. Strings go through bindString, Integer properties through bindLong,
      // price through bindDouble and dates as Long. Adding or reordering a column means editing
      // the query text and renumbering every index in this method.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final InventoryItem entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getInventoryKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getInventoryKey());
        }
        if (entity.getItemId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getItemId());
        }
        if (entity.getMenuId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMenuId());
        }
        if (entity.getVariantParentId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVariantParentId());
        }
        if (entity.getSubLocationKey() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSubLocationKey());
        }
        if (entity.getItemName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getItemName());
        }
        if (entity.getVariantParentName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getVariantParentName());
        }
        if (entity.getName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getName());
        }
        if (entity.getShelfLife() == null) {
          // Integer properties from here through userBadLabels are stored as SQLite integers and
          // read back with getInt in getListByInventoryKey.
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getShelfLife());
        }
        if (entity.getMade() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getMade());
        }
        if (entity.getCarriedOverFromPreviousDay() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getCarriedOverFromPreviousDay());
        }
        if (entity.getBadLabels() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getBadLabels());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(14);
        } else {
          // Price is the only floating-point column; it is written as REAL and read back with
          // getDouble.
          statement.bindDouble(14, entity.getPrice());
        }
        if (entity.getCount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getCount());
        }
        if (entity.getUserBadLabels() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getUserBadLabels());
        }
        if (entity.getItemCode() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getItemCode());
        }
        if (entity.getCategoryKey() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCategoryKey());
        }
        if (entity.getCategoryName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getCategoryName());
        }
        // The Date is first turned into a Long by DateConverters; when the converter yields null
        // the column receives NULL rather than a number.
        final Long _tmp = DateConverters.INSTANCE.dateToMillis(entity.getEveningLeftDate());
        if (_tmp == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp);
        }
        final Long _tmp_1 = DateConverters.INSTANCE.dateToMillis(entity.getDateCreated());
        if (_tmp_1 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_1);
        }
        final Long _tmp_2 = DateConverters.INSTANCE.dateToMillis(entity.getDateUpdated());
        if (_tmp_2 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_2);
        }
      }
    };
    this.insertionAdapterOfInventoryItem_1 = new EntityInsertionAdapter<InventoryItem>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a conflicting insert, and the stored row stays as it was. Binding is the
        // same as in the replacing adapter above.
        return "INSERT OR IGNORE INTO `NomeInventoryItem` (`key`,`inventoryKey`,`itemId`,`menuId`,`variantParentId`,`subLocationKey`,`itemName`,`variantParentName`,`name`,`shelfLife`,`made`,`carriedOverFromPreviousDay`,`badLabels`,`price`,`count`,`userBadLabels`,`itemCode`,`categoryKey`,`categoryName`,`eveningLeftDate`,`dateCreated`,`dateUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Any change to column order must be made here and in the replacing adapter alike, since
      // both are written to the same 22 positional parameters.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final InventoryItem entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getInventoryKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getInventoryKey());
        }
        if (entity.getItemId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getItemId());
        }
        if (entity.getMenuId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMenuId());
        }
        if (entity.getVariantParentId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVariantParentId());
        }
        if (entity.getSubLocationKey() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSubLocationKey());
        }
        if (entity.getItemName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getItemName());
        }
        if (entity.getVariantParentName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getVariantParentName());
        }
        if (entity.getName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getName());
        }
        if (entity.getShelfLife() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getShelfLife());
        }
        if (entity.getMade() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getMade());
        }
        if (entity.getCarriedOverFromPreviousDay() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getCarriedOverFromPreviousDay());
        }
        if (entity.getBadLabels() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getBadLabels());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getPrice());
        }
        if (entity.getCount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getCount());
        }
        if (entity.getUserBadLabels() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getUserBadLabels());
        }
        if (entity.getItemCode() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getItemCode());
        }
        if (entity.getCategoryKey() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCategoryKey());
        }
        if (entity.getCategoryName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getCategoryName());
        }
        // Same Date to Long conversion as in the replacing adapter, so both insert paths store
        // dates identically.
        final Long _tmp = DateConverters.INSTANCE.dateToMillis(entity.getEveningLeftDate());
        if (_tmp == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp);
        }
        final Long _tmp_1 = DateConverters.INSTANCE.dateToMillis(entity.getDateCreated());
        if (_tmp_1 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_1);
        }
        final Long _tmp_2 = DateConverters.INSTANCE.dateToMillis(entity.getDateUpdated());
        if (_tmp_2 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_2);
        }
      }
    };
    this.deletionAdapterOfInventoryItem = new EntityDeletionOrUpdateAdapter<InventoryItem>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound; all other fields of the passed item are ignored. A null key binds
        // NULL, and `key` = NULL is never true in SQL, so no row is deleted in that case.
        return "DELETE FROM `NomeInventoryItem` WHERE `key` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final InventoryItem entity) {
        // Index 1 is the sole parameter of the WHERE clause above.
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
      }
    };
    this.updateAdapterOfInventoryItem = new EntityDeletionOrUpdateAdapter<InventoryItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception and undo its
        // changes. The key appears both in SET and in WHERE, and both take the same entity value,
        // so this update finds a row by its key and leaves that key unchanged.
        return "UPDATE OR ABORT `NomeInventoryItem` SET `key` = ?,`inventoryKey` = ?,`itemId` = ?,`menuId` = ?,`variantParentId` = ?,`subLocationKey` = ?,`itemName` = ?,`variantParentName` = ?,`name` = ?,`shelfLife` = ?,`made` = ?,`carriedOverFromPreviousDay` = ?,`badLabels` = ?,`price` = ?,`count` = ?,`userBadLabels` = ?,`itemCode` = ?,`categoryKey` = ?,`categoryName` = ?,`eveningLeftDate` = ?,`dateCreated` = ?,`dateUpdated` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final InventoryItem entity) {
        // Parameters 1 to 22 follow the SET list in the same order as the insert adapters, and
        // parameter 23 below feeds the WHERE clause.
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getInventoryKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getInventoryKey());
        }
        if (entity.getItemId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getItemId());
        }
        if (entity.getMenuId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMenuId());
        }
        if (entity.getVariantParentId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVariantParentId());
        }
        if (entity.getSubLocationKey() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSubLocationKey());
        }
        if (entity.getItemName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getItemName());
        }
        if (entity.getVariantParentName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getVariantParentName());
        }
        if (entity.getName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getName());
        }
        if (entity.getShelfLife() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getShelfLife());
        }
        if (entity.getMade() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getMade());
        }
        if (entity.getCarriedOverFromPreviousDay() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getCarriedOverFromPreviousDay());
        }
        if (entity.getBadLabels() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getBadLabels());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getPrice());
        }
        if (entity.getCount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getCount());
        }
        if (entity.getUserBadLabels() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getUserBadLabels());
        }
        if (entity.getItemCode() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getItemCode());
        }
        if (entity.getCategoryKey() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCategoryKey());
        }
        if (entity.getCategoryName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getCategoryName());
        }
        final Long _tmp = DateConverters.INSTANCE.dateToMillis(entity.getEveningLeftDate());
        if (_tmp == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp);
        }
        final Long _tmp_1 = DateConverters.INSTANCE.dateToMillis(entity.getDateCreated());
        if (_tmp_1 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_1);
        }
        final Long _tmp_2 = DateConverters.INSTANCE.dateToMillis(entity.getDateUpdated());
        if (_tmp_2 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_2);
        }
        // parameter of the WHERE `key` = ? clause
        if (entity.getKey() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getKey());
        }
      }
    };
    // Deletes every row sharing one inventoryKey in a single statement, however many items that
    // is, including none.
    this.__preparedStmtOfDeleteByInventoryKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `NomeInventoryItem` WHERE `inventoryKey`=?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: the date conversion in this class calls DateConverters.INSTANCE
   * directly instead of going through a registered converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Suspending delete of all items for one inventoryKey. The true argument marks the Callable as
   * transactional work, and the returned Object is either the Unit result or the coroutine
   * suspension marker, as usual for a suspend function seen from Java.
   */
  @Override
  public Object deleteByInventoryKey(final String inventoryKey,
      final Continuation<? super Unit> p) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is shared, so it is taken here and handed back in the finally block below;
        // skipping the release would keep later callers from reusing it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByInventoryKey.acquire();
        // A null inventoryKey binds NULL, and `inventoryKey`=NULL matches no row, so the call then
        // deletes nothing and still returns normally.
        if (inventoryKey == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, inventoryKey);
        }
        // The delete runs in its own transaction so it either takes full effect or none at all.
        database.beginTransaction();
        try {
          // The affected-row count is discarded; callers cannot tell how many items were removed.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only when setTransactionSuccessful was reached; if
          // executeUpdateDelete throws, the changes are rolled back and the statement is still
          // released.
          database.endTransaction();
          __preparedStmtOfDeleteByInventoryKey.release(_stmt);
        }
      }
    }, p);
  }

  /**
   * Suspending read of every item with the given inventoryKey. The query is acquired and bound on
   * the caller's thread before dispatch, the false argument marks the work as non-transactional,
   * and the cancellation signal is passed so cancelling the coroutine can cancel the read.
   */
  @Override
  public Object getListByInventoryKey(final String inventoryKey,
      final Continuation<? super List<InventoryItem>> p) {
    final String _sql = "SELECT * FROM `NomeInventoryItem` WHERE `inventoryKey`=?";
    // Takes a query object with room for one argument; it is given back through release in the
    // finally block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null inventoryKey binds NULL, so the comparison matches nothing and an empty list comes
    // back.
    if (inventoryKey == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, inventoryKey);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<InventoryItem>>() {
      @Override
      public List<InventoryItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once per query rather than per row;
          // getColumnIndexOrThrow throws if a column is missing, so a schema mismatch fails before
          // any row is read.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfInventoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryKey");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
          final int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
          final int _cursorIndexOfSubLocationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "subLocationKey");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
          final int _cursorIndexOfVariantParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfLife");
          final int _cursorIndexOfMade = CursorUtil.getColumnIndexOrThrow(_cursor, "made");
          final int _cursorIndexOfCarriedOverFromPreviousDay = CursorUtil.getColumnIndexOrThrow(_cursor, "carriedOverFromPreviousDay");
          final int _cursorIndexOfBadLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "badLabels");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfUserBadLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "userBadLabels");
          final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
          final int _cursorIndexOfCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryKey");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfEveningLeftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eveningLeftDate");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUpdated");
          // Sized to the cursor's row count up front; with zero rows the loop never runs and an
          // empty list, never null, is returned.
          final List<InventoryItem> _result = new ArrayList<InventoryItem>(_cursor.getCount());
          // The cursor starts before the first row, so each moveToNext both advances and reports
          // whether a row is available.
          while (_cursor.moveToNext()) {
            final InventoryItem _item;
            final String _tmpKey;
            // Each column is tested with isNull first so a stored NULL stays null in the entity
            // instead of becoming an empty or zero value.
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpInventoryKey;
            if (_cursor.isNull(_cursorIndexOfInventoryKey)) {
              _tmpInventoryKey = null;
            } else {
              _tmpInventoryKey = _cursor.getString(_cursorIndexOfInventoryKey);
            }
            final String _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            }
            final String _tmpMenuId;
            if (_cursor.isNull(_cursorIndexOfMenuId)) {
              _tmpMenuId = null;
            } else {
              _tmpMenuId = _cursor.getString(_cursorIndexOfMenuId);
            }
            final String _tmpVariantParentId;
            if (_cursor.isNull(_cursorIndexOfVariantParentId)) {
              _tmpVariantParentId = null;
            } else {
              _tmpVariantParentId = _cursor.getString(_cursorIndexOfVariantParentId);
            }
            final String _tmpSubLocationKey;
            if (_cursor.isNull(_cursorIndexOfSubLocationKey)) {
              _tmpSubLocationKey = null;
            } else {
              _tmpSubLocationKey = _cursor.getString(_cursorIndexOfSubLocationKey);
            }
            final String _tmpItemName;
            if (_cursor.isNull(_cursorIndexOfItemName)) {
              _tmpItemName = null;
            } else {
              _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            }
            final String _tmpVariantParentName;
            if (_cursor.isNull(_cursorIndexOfVariantParentName)) {
              _tmpVariantParentName = null;
            } else {
              _tmpVariantParentName = _cursor.getString(_cursorIndexOfVariantParentName);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // The Integer columns follow the same null check, since getInt alone cannot signal a
            // NULL column.
            final Integer _tmpShelfLife;
            if (_cursor.isNull(_cursorIndexOfShelfLife)) {
              _tmpShelfLife = null;
            } else {
              _tmpShelfLife = _cursor.getInt(_cursorIndexOfShelfLife);
            }
            final Integer _tmpMade;
            if (_cursor.isNull(_cursorIndexOfMade)) {
              _tmpMade = null;
            } else {
              _tmpMade = _cursor.getInt(_cursorIndexOfMade);
            }
            final Integer _tmpCarriedOverFromPreviousDay;
            if (_cursor.isNull(_cursorIndexOfCarriedOverFromPreviousDay)) {
              _tmpCarriedOverFromPreviousDay = null;
            } else {
              _tmpCarriedOverFromPreviousDay = _cursor.getInt(_cursorIndexOfCarriedOverFromPreviousDay);
            }
            final Integer _tmpBadLabels;
            if (_cursor.isNull(_cursorIndexOfBadLabels)) {
              _tmpBadLabels = null;
            } else {
              _tmpBadLabels = _cursor.getInt(_cursorIndexOfBadLabels);
            }
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              // Read as a double to match the bindDouble used on write.
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final Integer _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            }
            final Integer _tmpUserBadLabels;
            if (_cursor.isNull(_cursorIndexOfUserBadLabels)) {
              _tmpUserBadLabels = null;
            } else {
              _tmpUserBadLabels = _cursor.getInt(_cursorIndexOfUserBadLabels);
            }
            final String _tmpItemCode;
            if (_cursor.isNull(_cursorIndexOfItemCode)) {
              _tmpItemCode = null;
            } else {
              _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            }
            final String _tmpCategoryKey;
            if (_cursor.isNull(_cursorIndexOfCategoryKey)) {
              _tmpCategoryKey = null;
            } else {
              _tmpCategoryKey = _cursor.getString(_cursorIndexOfCategoryKey);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfEveningLeftDate)) {
              _tmp = null;
            } else {
              // Date columns are read as Long and then converted, mirroring dateToMillis on the
              // write side.
              _tmp = _cursor.getLong(_cursorIndexOfEveningLeftDate);
            }
            // millisToDate turns the stored number, or null, back into a Date for the entity.
            final Date _tmpEveningLeftDate = DateConverters.INSTANCE.millisToDate(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDateCreated);
            }
            final Date _tmpDateCreated = DateConverters.INSTANCE.millisToDate(_tmp_1);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDateUpdated);
            }
            final Date _tmpDateUpdated = DateConverters.INSTANCE.millisToDate(_tmp_2);
            // Arguments follow the same 22-column order as the table; a property added to
            // InventoryItem must be read above and passed here in its constructor position.
            _item = new InventoryItem(_tmpKey,_tmpInventoryKey,_tmpItemId,_tmpMenuId,_tmpVariantParentId,_tmpSubLocationKey,_tmpItemName,_tmpVariantParentName,_tmpName,_tmpShelfLife,_tmpMade,_tmpCarriedOverFromPreviousDay,_tmpBadLabels,_tmpPrice,_tmpCount,_tmpUserBadLabels,_tmpItemCode,_tmpCategoryKey,_tmpCategoryName,_tmpEveningLeftDate,_tmpDateCreated,_tmpDateUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and then releasing the query happen in finally, so an exception
          // while mapping rows still frees both.
          _cursor.close();
          _statement.release();
        }
      }
    }, p);
  }

  /**
   * Suspending delete of one item, matched only by its key through the deletion adapter.
   */
  @Override
  public Object delete(final InventoryItem item, final Continuation<? super Unit> p) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handle runs the DELETE for this item; if no row has that key the table is left
          // unchanged and no error is raised.
          deletionAdapterOfInventoryItem.handle(item);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, p);
  }

  /**
   * Blocking insert that runs on the calling thread rather than through a coroutine dispatcher.
   */
  @Override
  public void insert(final InventoryItem item) {
    // Guards against calling this blocking method from inside a suspending transaction, where it
    // would block the thread that transaction runs on.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Uses the OR IGNORE adapter: if a row already conflicts with this item, the insert is
      // skipped silently and the stored values stay as they were.
      insertionAdapterOfInventoryItem_1.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Suspending write that replaces any conflicting row, in contrast to insert which keeps it.
   */
  @Override
  public Object upsert(final InventoryItem item, final Continuation<? super Unit> p) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // With OR REPLACE, a row that conflicts is removed and this item written in full, so a
          // field left null in the item overwrites a stored value with NULL.
          insertionAdapterOfInventoryItem.insert(item);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, p);
  }
}
