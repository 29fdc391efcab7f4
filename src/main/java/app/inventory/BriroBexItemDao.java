/*
 * Reads and writes `BriroBexItem` rows for BriroBexReportDao. The constructor builds two insert
 * adapters, a delete adapter and a shared delete statement, all on one RoomDatabase, and every
 * call reuses them. Both insert statements fill 25 positional parameters through one binder, and
 * getListByKey passes the same columns, in the same order, back into the entity constructor.
 * insert and getListByKey run on the calling thread, upsert and delete hand their work to
 * DaoSupport.write, and deleteByKey runs inside a Room coroutine transaction. Date columns are
 * stored as Long values and pass through DateConverters in both directions.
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
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.inventory.entity.BriroBexItemEntity;
import com.bridabex.goops.database.DaoSupport;
import date.DateConverters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the `BriroBexItem` table, written as Room generates it from BriroBexReportDao's queries
 * (the table and column names are those of InventoryDatabase_Impl's schema).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BriroBexItemDao extends BriroBexReportDao {
  // Shared by both insert adapters, the delete adapter, the shared delete statement and each query
  // in this class.
  private final RoomDatabase __db;

  // Used by insert. With OR IGNORE, a row that clashes with a stored row on a unique constraint is
  // skipped, and the stored row keeps all its values.
  private final EntityInsertionAdapter<BriroBexItemEntity> __insertionAdapterOfBriroBexItemEntity;

  // Used by upsert. With OR REPLACE, a clashing stored row is removed and the new one written, so
  // every column is overwritten, including createdDate.
  private final EntityInsertionAdapter<BriroBexItemEntity> __insertionAdapterOfBriroBexItemEntity_1;

  // Matches on `key` only; the entity's other fields play no part in the delete.
  private final EntityDeletionOrUpdateAdapter<BriroBexItemEntity> __deletionAdapterOfBriroBexItemEntity;

  // Compiled once and reused by deleteByKey; each use must acquire it and release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  // Only creates the statement objects; Room compiles each SQL string when the statement is first
  // acquired.
  public BriroBexItemDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBriroBexItemEntity = new EntityInsertionAdapter<BriroBexItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `BriroBexItem` (`key`,`briroBexReportKey`,`itemId`,`menuId`,`variantParentId`,`itemName`,`variantParentName`,`name`,`shelfLife`,`price`,`made`,`carriedOverFromPreviousDay`,`badLabels`,`userBadLabels`,`eveningLeft`,`morningLeft`,`throwAway`,`carryOver`,`itemCode`,`categoryKey`,`categoryName`,`eveningLeftDate`,`syncStatus`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final BriroBexItemEntity entity) {
        // The OR REPLACE adapter uses the same binder, so parameter positions must follow the
        // column list of both INSERT strings.
        bindBriroBexItemEntity(statement, entity);
      }
    };
    this.__insertionAdapterOfBriroBexItemEntity_1 = new EntityInsertionAdapter<BriroBexItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BriroBexItem` (`key`,`briroBexReportKey`,`itemId`,`menuId`,`variantParentId`,`itemName`,`variantParentName`,`name`,`shelfLife`,`price`,`made`,`carriedOverFromPreviousDay`,`badLabels`,`userBadLabels`,`eveningLeft`,`morningLeft`,`throwAway`,`carryOver`,`itemCode`,`categoryKey`,`categoryName`,`eveningLeftDate`,`syncStatus`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final BriroBexItemEntity entity) {
        bindBriroBexItemEntity(statement, entity);
      }
    };
    this.__deletionAdapterOfBriroBexItemEntity = new EntityDeletionOrUpdateAdapter<BriroBexItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BriroBexItem` WHERE `key` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final BriroBexItemEntity entity) {
        // The WHERE clause has a single placeholder, so the key is bound at position 1.
        statement.bindString(1, entity.getKey());
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every item row of one report in a single statement.
        return "DELETE FROM `BriroBexItem` WHERE `briroBexReportKey` = ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // Reports no converter classes; date conversion calls DateConverters.INSTANCE directly.
    return Collections.emptyList();
  }

  @Override
  public void insert(final BriroBexItemEntity entity) {
    // This method blocks the calling thread, and Room rejects that when the call comes from inside
    // a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBriroBexItemEntity.insert(entity);
      // Reached only if the insert returns normally; if it throws, endTransaction ends the
      // transaction without committing, and the write is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final BriroBexItemEntity entity, final Continuation<? super Unit> $completion) {
    // Hands the OR REPLACE insert to DaoSupport.write and returns its result in the Kotlin
    // suspend-function form.
    return DaoSupport.write(__db, () -> __insertionAdapterOfBriroBexItemEntity_1.insert(entity), $completion);
  }

  @Override
  public Object delete(final BriroBexItemEntity entity, final Continuation<? super Unit> $completion) {
    // Removes the row whose `key` equals entity.getKey(); if no row has that key, nothing changes.
    return DaoSupport.write(__db, () -> __deletionAdapterOfBriroBexItemEntity.handle(entity), $completion);
  }

  @Override
  public List<BriroBexItemEntity> getListByKey(final String briroBexReportKey) {
    final String _sql = "SELECT * FROM `BriroBexItem` WHERE `briroBexReportKey`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null key binds NULL, and `= NULL` is never true in SQL, so the result is an empty list,
    // not the rows whose report key is NULL.
    if (briroBexReportKey == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, briroBexReportKey);
    }
    // The query runs on the calling thread, so the same check against suspending transactions
    // applies here.
    __db.assertNotSuspendingTransaction();
    // Passes no cancellation signal and asks for no copy, so rows are read straight from the open
    // cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfBriroBexReportKey = CursorUtil.getColumnIndexOrThrow(_cursor, "briroBexReportKey");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfVariantParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentId");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final int _cursorIndexOfVariantParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfLife");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfMade = CursorUtil.getColumnIndexOrThrow(_cursor, "made");
      final int _cursorIndexOfCarriedOverFromPreviousDay = CursorUtil.getColumnIndexOrThrow(_cursor, "carriedOverFromPreviousDay");
      final int _cursorIndexOfBadLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "badLabels");
      final int _cursorIndexOfUserBadLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "userBadLabels");
      final int _cursorIndexOfEveningLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "eveningLeft");
      final int _cursorIndexOfMorningLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "morningLeft");
      final int _cursorIndexOfThrowAway = CursorUtil.getColumnIndexOrThrow(_cursor, "throwAway");
      final int _cursorIndexOfCarryOver = CursorUtil.getColumnIndexOrThrow(_cursor, "carryOver");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
      final int _cursorIndexOfCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryKey");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfEveningLeftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eveningLeftDate");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      // Sized to the row count so the list does not grow while it fills.
      final List<BriroBexItemEntity> _result = new ArrayList<BriroBexItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Nullable columns check isNull first and yield null. Fields held as primitive int
        // (shelfLife, made, carriedOverFromPreviousDay, badLabels, syncStatus) are read with
        // getInt and no null check.
        final String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
        final String _tmpBriroBexReportKey = _cursor.isNull(_cursorIndexOfBriroBexReportKey) ? null : _cursor.getString(_cursorIndexOfBriroBexReportKey);
        final String _tmpItemId = _cursor.isNull(_cursorIndexOfItemId) ? null : _cursor.getString(_cursorIndexOfItemId);
        final String _tmpMenuId = _cursor.isNull(_cursorIndexOfMenuId) ? null : _cursor.getString(_cursorIndexOfMenuId);
        final String _tmpVariantParentId = _cursor.isNull(_cursorIndexOfVariantParentId) ? null : _cursor.getString(_cursorIndexOfVariantParentId);
        final String _tmpItemName = _cursor.isNull(_cursorIndexOfItemName) ? null : _cursor.getString(_cursorIndexOfItemName);
        final String _tmpVariantParentName = _cursor.isNull(_cursorIndexOfVariantParentName) ? null : _cursor.getString(_cursorIndexOfVariantParentName);
        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        final int _tmpShelfLife = _cursor.getInt(_cursorIndexOfShelfLife);
        final Double _tmpPrice = _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getDouble(_cursorIndexOfPrice);
        final int _tmpMade = _cursor.getInt(_cursorIndexOfMade);
        final int _tmpCarriedOverFromPreviousDay = _cursor.getInt(_cursorIndexOfCarriedOverFromPreviousDay);
        final int _tmpBadLabels = _cursor.getInt(_cursorIndexOfBadLabels);
        final Integer _tmpUserBadLabels = _cursor.isNull(_cursorIndexOfUserBadLabels) ? null : _cursor.getInt(_cursorIndexOfUserBadLabels);
        final Integer _tmpEveningLeft = _cursor.isNull(_cursorIndexOfEveningLeft) ? null : _cursor.getInt(_cursorIndexOfEveningLeft);
        final Integer _tmpMorningLeft = _cursor.isNull(_cursorIndexOfMorningLeft) ? null : _cursor.getInt(_cursorIndexOfMorningLeft);
        final Integer _tmpThrowAway = _cursor.isNull(_cursorIndexOfThrowAway) ? null : _cursor.getInt(_cursorIndexOfThrowAway);
        final Integer _tmpCarryOver = _cursor.isNull(_cursorIndexOfCarryOver) ? null : _cursor.getInt(_cursorIndexOfCarryOver);
        final String _tmpItemCode = _cursor.isNull(_cursorIndexOfItemCode) ? null : _cursor.getString(_cursorIndexOfItemCode);
        final String _tmpCategoryKey = _cursor.isNull(_cursorIndexOfCategoryKey) ? null : _cursor.getString(_cursorIndexOfCategoryKey);
        final String _tmpCategoryName = _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName);
        final Long _tmpLongeveningLeftDate = _cursor.isNull(_cursorIndexOfEveningLeftDate) ? null : _cursor.getLong(_cursorIndexOfEveningLeftDate);
        // eveningLeftDate is optional; a NULL column gives a null Long, which goes to millisToDate
        // as it is.
        final Date _tmpEveningLeftDate = DateConverters.INSTANCE.millisToDate(_tmpLongeveningLeftDate);
        final int _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final Long _tmpLongcreatedDate = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getLong(_cursorIndexOfCreatedDate);
        final Date _tmpCreatedDate = DateConverters.INSTANCE.millisToDate(_tmpLongcreatedDate);
        // createdDate and updatedDate are required. A NULL that converts to null in any row aborts
        // the whole read with IllegalStateException, and the finally block still closes the
        // cursor.
        if (_tmpCreatedDate == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final Long _tmpLongupdatedDate = _cursor.isNull(_cursorIndexOfUpdatedDate) ? null : _cursor.getLong(_cursorIndexOfUpdatedDate);
        final Date _tmpUpdatedDate = DateConverters.INSTANCE.millisToDate(_tmpLongupdatedDate);
        if (_tmpUpdatedDate == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        // Arguments follow the table's column order and must stay aligned with the entity
        // constructor's parameter order.
        _result.add(new BriroBexItemEntity(_tmpKey, _tmpBriroBexReportKey, _tmpItemId, _tmpMenuId, _tmpVariantParentId, _tmpItemName, _tmpVariantParentName, _tmpName, _tmpShelfLife, _tmpPrice, _tmpMade, _tmpCarriedOverFromPreviousDay, _tmpBadLabels, _tmpUserBadLabels, _tmpEveningLeft, _tmpMorningLeft, _tmpThrowAway, _tmpCarryOver, _tmpItemCode, _tmpCategoryKey, _tmpCategoryName, _tmpEveningLeftDate, _tmpSyncStatus, _tmpCreatedDate, _tmpUpdatedDate));
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object deleteByKey(final String briroBexReportKey, final Continuation<? super Unit> $completion) {
    // Passing true runs the callable inside a transaction, off the caller's thread, and resumes
    // the continuation with its result.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared compiled statement; the finally block below returns it so that later
        // calls can reuse it.
        final SupportSQLiteStatement _statement = __preparedStmtOfDeleteByKey.acquire();
        // A null report key binds NULL, which matches no row, so nothing is deleted.
        if (briroBexReportKey == null) {
          _statement.bindNull(1);
        } else {
          _statement.bindString(1, briroBexReportKey);
        }
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded; callers receive Unit.
          _statement.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returns the statement even when the delete throws, so deleteByKey can still acquire it
          // on its next call.
          __preparedStmtOfDeleteByKey.release(_statement);
        }
      }
    }, $completion);
  }

  // Fills the 25 placeholders of either insert in the column order of the INSERT list. For
  // example, a price of 2.5 is a Double and is bound as a real, while a userBadLabels of 3 takes
  // bindValue's Number branch and is bound as the long 3.
  private static void bindBriroBexItemEntity(SupportSQLiteStatement statement, BriroBexItemEntity entity) {
    // key, briroBexReportKey, itemId and name are passed to bindString with no null check, so
    // these getters must return non-null values.
    statement.bindString(1, entity.getKey());
    statement.bindString(2, entity.getBriroBexReportKey());
    statement.bindString(3, entity.getItemId());
    bindValue(statement, 4, entity.getMenuId());
    bindValue(statement, 5, entity.getVariantParentId());
    bindValue(statement, 6, entity.getItemName());
    bindValue(statement, 7, entity.getVariantParentName());
    statement.bindString(8, entity.getName());
    statement.bindLong(9, entity.getShelfLife());
    bindValue(statement, 10, entity.getPrice());
    statement.bindLong(11, entity.getMade());
    statement.bindLong(12, entity.getCarriedOverFromPreviousDay());
    statement.bindLong(13, entity.getBadLabels());
    bindValue(statement, 14, entity.getUserBadLabels());
    bindValue(statement, 15, entity.getEveningLeft());
    bindValue(statement, 16, entity.getMorningLeft());
    bindValue(statement, 17, entity.getThrowAway());
    bindValue(statement, 18, entity.getCarryOver());
    bindValue(statement, 19, entity.getItemCode());
    bindValue(statement, 20, entity.getCategoryKey());
    bindValue(statement, 21, entity.getCategoryName());
    // Each date is turned into a Long first. Whatever dateToMillis returns is bound, and a null
    // becomes NULL through bindValue.
    final Long _tmpeveningLeftDate = DateConverters.INSTANCE.dateToMillis(entity.getEveningLeftDate());
    bindValue(statement, 22, _tmpeveningLeftDate);
    statement.bindLong(23, entity.getSyncStatus());
    final Long _tmpcreatedDate = DateConverters.INSTANCE.dateToMillis(entity.getCreatedDate());
    bindValue(statement, 24, _tmpcreatedDate);
    final Long _tmpupdatedDate = DateConverters.INSTANCE.dateToMillis(entity.getUpdatedDate());
    bindValue(statement, 25, _tmpupdatedDate);
  }

  /** Binds value at index: null as NULL, a string as text, a double as a real, another number as an integer. */
  private static void bindValue(final SupportSQLiteProgram _statement, final int _index, final Object _value) {
    // Null is handled first. Any other value that is neither a String nor a Number (a Boolean, for
    // example) fails the cast in the last branch with ClassCastException.
    if (_value == null) {
      _statement.bindNull(_index);
    } else if (_value instanceof String) {
      _statement.bindString(_index, (String) _value);
    } else if (_value instanceof Double) {
      // Only Double is bound as a real. Other numbers reach bindLong through longValue(), so a
      // Float such as 2.7f would be stored as 2.
      _statement.bindDouble(_index, (Double) _value);
    } else {
      _statement.bindLong(_index, ((Number) _value).longValue());
    }
  }
}
