/*
 * Stores and loads SyncedBriroBexItemEntity objects in the SQLite table SyncedBriroBexItem through
 * Room, mapping the entity's 29 fields to columns in one fixed order that the bind methods and the
 * cursor reader share. Entity-level insert, replace and delete go through adapter objects built in
 * the constructor. Status changes and bulk deletes run parameterized SQL, either kept as shared
 * statements that are acquired, bound, executed and released, or, for a list of keys, compiled on
 * each call. Most methods pass a Callable to CoroutinesRoom.execute and finish through the
 * caller's Continuation, while insert blocks the calling thread. Date fields travel as Long values
 * through DateConverters in both directions.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.inventory.entity.SyncedBriroBexItemEntity;

import date.DateConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All queries act on the SyncedBriroBexItem table. Every operation returns through a
 * Continuation, and each write runs in its own transaction.
 */
public final class SyncedBriroBexItemDao extends BriroBexStatusDao {
  /**
   * The database every method works against: the adapters and shared statements are tied to it in
   * the constructor, and each method opens its transactions and cursors on it.
   */
  private final RoomDatabase database;

  /**
   * Backs upsert(): binds all 29 fields into an INSERT OR REPLACE, so a new row that conflicts
   * with an existing one on a unique constraint replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<SyncedBriroBexItemEntity> insertOrReplaceAdapter;

  /**
   * Backs the blocking insert() method; its conflict handling is set by the statement text in its
   * createQuery below, not by this field's name.
   */
  private final EntityInsertionAdapter<SyncedBriroBexItemEntity> insertOrAbortAdapter;

  /**
   * Backs delete(): only the entity's key is bound, so the row is found by key alone and the
   * entity's other fields play no part.
   */
  private final EntityDeletionOrUpdateAdapter<SyncedBriroBexItemEntity> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<SyncedBriroBexItemEntity> updateAdapter;

  /**
   * Used only by updateStatus; it is acquired, bound with four values and released on each call,
   * so the same compiled statement can be reused.
   */
  private final SharedSQLiteStatement markSyncStatusStatement;

  private final SharedSQLiteStatement deleteByTenantStoreStatement;

  private final SharedSQLiteStatement deleteBeforeReportDateStatement;

  /**
   * Used only by deleteByBriroBexReportKey; it removes every row carrying the given report key,
   * whatever its syncStatus.
   */
  private final SharedSQLiteStatement deleteByReportKeyStatement;

  /**
   * Only stores the database and builds the adapter and statement objects; no SQL runs here, so
   * building the DAO costs no database work.
   */
  public SyncedBriroBexItemDao(RoomDatabase __db) {
    this.database = __db;
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<SyncedBriroBexItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement,
          SyncedBriroBexItemEntity entity) {
        // Parameter numbers 1 to 29 follow the column list in createQuery; each nullable String is
        // checked first and bound as SQL NULL when absent, e.g. an entity with a null itemName
        // leaves parameter 11 NULL.
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getTenantId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTenantId());
        }
        if (entity.getStoreNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStoreNumber());
        }
        if (entity.getNomeStoreNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNomeStoreNumber());
        }
        if (entity.getBriroBexReportKey() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBriroBexReportKey());
        }
        if (entity.getItemKey() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getItemKey());
        }
        if (entity.getMenuKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMenuKey());
        }
        if (entity.getVariantParentKey() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getVariantParentKey());
        }
        // unitPrice is bound with no null branch, and getByTenantAndStore reads it back as a
        // primitive double, so the column is treated as never NULL.
        statement.bindDouble(9, entity.getUnitPrice());
        // Each Date is turned into a Long by DateConverters.dateToMillis, and a null Long is
        // stored as NULL; getByTenantAndStore reverses this with millisToDate on the same column.
        final Long _tmp = DateConverters.dateToMillis(entity.getReportDate());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
        if (entity.getItemName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getItemName());
        }
        final Long _tmp_1 = DateConverters.dateToMillis(entity.getSubmittedAt());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_1);
        }
        // The count-style fields from here to carryOver are bound as longs with no null check;
        // among them only eveningLeft (parameter 17) has a NULL branch.
        statement.bindLong(13, entity.getShelfLife());
        statement.bindLong(14, entity.getMade());
        statement.bindLong(15, entity.getBadLabels());
        statement.bindLong(16, entity.getCarriedOverFromPreviousDay());
        // eveningLeft is nullable, unlike the counts around it, and the reader likewise restores
        // NULL as a null Integer rather than as zero.
        if (entity.getEveningLeft() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getEveningLeft());
        }
        statement.bindLong(18, entity.getMorningLeft());
        statement.bindLong(19, entity.getPackagesSold());
        statement.bindDouble(20, entity.getSalesAmount());
        statement.bindLong(21, entity.getThrowAway());
        statement.bindLong(22, entity.getCarryOver());
        if (entity.getItemCode() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getItemCode());
        }
        if (entity.getCategoryKey() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getCategoryKey());
        }
        if (entity.getCategoryName() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getCategoryName());
        }
        final Long _tmp_2 = DateConverters.dateToMillis(entity.getEveningLeftDate());
        if (_tmp_2 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_2);
        }
        // syncStatus is stored as a plain integer; updateStatus, updateStatusForKeys and
        // getByTenantAndStore select rows by comparing this column with given values.
        statement.bindLong(27, entity.getSyncStatus());
        final Long _tmp_3 = DateConverters.dateToMillis(entity.getCreatedDate());
        if (_tmp_3 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_3);
        }
        final Long _tmp_4 = DateConverters.dateToMillis(entity.getUpdatedDate());
        if (_tmp_4 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_4);
        }
      }

      @Override
      public String createQuery() {
        // Twenty-nine columns and twenty-nine placeholders; adding or moving a column means
        // changing this list, every bind method and the reader in getByTenantAndStore together.
        return "INSERT OR REPLACE INTO `SyncedBriroBexItem` (`key`,`tenantId`,`storeNumber`,`nomeStoreNumber`,`briroBexReportKey`,`itemKey`,`menuKey`,`variantParentKey`,`unitPrice`,`reportDate`,`itemName`,`submittedAt`,`shelfLife`,`made`,`badLabels`,`carriedOverFromPreviousDay`,`eveningLeft`,`morningLeft`,`packagesSold`,`salesAmount`,`throwAway`,`carryOver`,`itemCode`,`categoryKey`,`categoryName`,`eveningLeftDate`,`syncStatus`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.insertOrAbortAdapter = new EntityInsertionAdapter<SyncedBriroBexItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement,
          SyncedBriroBexItemEntity entity) {
        // Same field-to-parameter mapping as the REPLACE adapter above; the two differ only in
        // their statement text, so an edit to one bind method must be copied to the other.
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getTenantId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTenantId());
        }
        if (entity.getStoreNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStoreNumber());
        }
        if (entity.getNomeStoreNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNomeStoreNumber());
        }
        if (entity.getBriroBexReportKey() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBriroBexReportKey());
        }
        if (entity.getItemKey() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getItemKey());
        }
        if (entity.getMenuKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMenuKey());
        }
        if (entity.getVariantParentKey() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getVariantParentKey());
        }
        statement.bindDouble(9, entity.getUnitPrice());
        final Long _tmp = DateConverters.dateToMillis(entity.getReportDate());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
        if (entity.getItemName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getItemName());
        }
        final Long _tmp_1 = DateConverters.dateToMillis(entity.getSubmittedAt());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_1);
        }
        statement.bindLong(13, entity.getShelfLife());
        statement.bindLong(14, entity.getMade());
        statement.bindLong(15, entity.getBadLabels());
        statement.bindLong(16, entity.getCarriedOverFromPreviousDay());
        if (entity.getEveningLeft() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getEveningLeft());
        }
        statement.bindLong(18, entity.getMorningLeft());
        statement.bindLong(19, entity.getPackagesSold());
        statement.bindDouble(20, entity.getSalesAmount());
        statement.bindLong(21, entity.getThrowAway());
        statement.bindLong(22, entity.getCarryOver());
        if (entity.getItemCode() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getItemCode());
        }
        if (entity.getCategoryKey() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getCategoryKey());
        }
        if (entity.getCategoryName() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getCategoryName());
        }
        final Long _tmp_2 = DateConverters.dateToMillis(entity.getEveningLeftDate());
        if (_tmp_2 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_2);
        }
        statement.bindLong(27, entity.getSyncStatus());
        final Long _tmp_3 = DateConverters.dateToMillis(entity.getCreatedDate());
        if (_tmp_3 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_3);
        }
        final Long _tmp_4 = DateConverters.dateToMillis(entity.getUpdatedDate());
        if (_tmp_4 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_4);
        }
      }

      @Override
      public String createQuery() {
        // Unlike the REPLACE adapter, a key conflict here skips the insert and leaves the existing
        // row as it was. The column order must stay the same as
        // in bind() above.
        return "INSERT OR IGNORE INTO `SyncedBriroBexItem` (`key`,`tenantId`,`storeNumber`,`nomeStoreNumber`,`briroBexReportKey`,`itemKey`,`menuKey`,`variantParentKey`,`unitPrice`,`reportDate`,`itemName`,`submittedAt`,`shelfLife`,`made`,`badLabels`,`carriedOverFromPreviousDay`,`eveningLeft`,`morningLeft`,`packagesSold`,`salesAmount`,`throwAway`,`carryOver`,`itemCode`,`categoryKey`,`categoryName`,`eveningLeftDate`,`syncStatus`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SyncedBriroBexItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement,
          SyncedBriroBexItemEntity entity) {
        // A null key binds NULL, and `key` = NULL is never true in SQL, so such an entity deletes
        // nothing.
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
      }

      @Override
      public String createQuery() {
        // Matches on key only, so at most the rows sharing that key are removed.
        return "DELETE FROM `SyncedBriroBexItem` WHERE `key` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SyncedBriroBexItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement,
          SyncedBriroBexItemEntity entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getTenantId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTenantId());
        }
        if (entity.getStoreNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStoreNumber());
        }
        if (entity.getNomeStoreNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNomeStoreNumber());
        }
        if (entity.getBriroBexReportKey() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBriroBexReportKey());
        }
        if (entity.getItemKey() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getItemKey());
        }
        if (entity.getMenuKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMenuKey());
        }
        if (entity.getVariantParentKey() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getVariantParentKey());
        }
        statement.bindDouble(9, entity.getUnitPrice());
        final Long _tmp = DateConverters.dateToMillis(entity.getReportDate());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
        if (entity.getItemName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getItemName());
        }
        final Long _tmp_1 = DateConverters.dateToMillis(entity.getSubmittedAt());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_1);
        }
        statement.bindLong(13, entity.getShelfLife());
        statement.bindLong(14, entity.getMade());
        statement.bindLong(15, entity.getBadLabels());
        statement.bindLong(16, entity.getCarriedOverFromPreviousDay());
        if (entity.getEveningLeft() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getEveningLeft());
        }
        statement.bindLong(18, entity.getMorningLeft());
        statement.bindLong(19, entity.getPackagesSold());
        statement.bindDouble(20, entity.getSalesAmount());
        statement.bindLong(21, entity.getThrowAway());
        statement.bindLong(22, entity.getCarryOver());
        if (entity.getItemCode() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getItemCode());
        }
        if (entity.getCategoryKey() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getCategoryKey());
        }
        if (entity.getCategoryName() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getCategoryName());
        }
        final Long _tmp_2 = DateConverters.dateToMillis(entity.getEveningLeftDate());
        if (_tmp_2 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_2);
        }
        statement.bindLong(27, entity.getSyncStatus());
        final Long _tmp_3 = DateConverters.dateToMillis(entity.getCreatedDate());
        if (_tmp_3 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_3);
        }
        final Long _tmp_4 = DateConverters.dateToMillis(entity.getUpdatedDate());
        if (_tmp_4 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_4);
        }
        // The key is bound again for the WHERE clause.
        if (entity.getKey() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getKey());
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SyncedBriroBexItem` SET `key` = ?,`tenantId` = ?,`storeNumber` = ?,`nomeStoreNumber` = ?,`briroBexReportKey` = ?,`itemKey` = ?,`menuKey` = ?,`variantParentKey` = ?,`unitPrice` = ?,`reportDate` = ?,`itemName` = ?,`submittedAt` = ?,`shelfLife` = ?,`made` = ?,`badLabels` = ?,`carriedOverFromPreviousDay` = ?,`eveningLeft` = ?,`morningLeft` = ?,`packagesSold` = ?,`salesAmount` = ?,`throwAway` = ?,`carryOver` = ?,`itemCode` = ?,`categoryKey` = ?,`categoryName` = ?,`eveningLeftDate` = ?,`syncStatus` = ?,`createdDate` = ?,`updatedDate` = ? WHERE `key` = ?";
      }
    };
    this.markSyncStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameters in order: new status, tenantId, storeNumber, current status. Only rows still
        // at the current status change, so repeating a call with the same arguments changes
        // nothing the second time.
        return "UPDATE `SyncedBriroBexItem` SET `syncStatus`=? WHERE `tenantId`=? AND `storeNumber`=? AND `syncStatus`=?";
      }
    };
    this.deleteByTenantStoreStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SyncedBriroBexItem` WHERE `tenantId`=? AND `storeNumber`=? AND `syncStatus`=1";
      }
    };
    this.deleteBeforeReportDateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SyncedBriroBexItem` WHERE `reportDate`<? AND `syncStatus`=1";
      }
    };
    this.deleteByReportKeyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null report key binds NULL here and removes no rows, because `=` NULL never matches.
        return "DELETE FROM `SyncedBriroBexItem` WHERE `briroBexReportKey`=?";
      }
    };
  }

  /**
   * Returns an immutable empty list, so a caller that tries to add to it gets
   * UnsupportedOperationException.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  /**
   * The true argument tells CoroutinesRoom.execute the Callable writes; the method returns Unit
   * through the Continuation once the row count from the delete is dropped.
   */
  @Override
  public Object deleteByBriroBexReportKey(final String reportKey, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, which must go back through release in
        // the finally block, or the statement is not returned for reuse.
        final SupportSQLiteStatement _stmt = deleteByReportKeyStatement.acquire();
        if (reportKey == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, reportKey);
        }
        // The transaction starts after binding; setTransactionSuccessful is reached only if the
        // delete does not throw, otherwise endTransaction rolls the work back.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs before the statement is released, and both run on every path,
          // including when executeUpdateDelete throws.
          database.endTransaction();
          deleteByReportKeyStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns every row for one tenant and store whose syncStatus is 2, as a new list in cursor
   * order; it is empty when nothing matches, including when either argument is null.
   */
  @Override
  public Object getByTenantAndStore(final String tenantId, final String storeNumber,
      Continuation<? super List<SyncedBriroBexItemEntity>> $completion) {
    final String _sql = "SELECT * FROM `SyncedBriroBexItem` WHERE `tenantId`=? AND `storeNumber`=? AND `syncStatus`=2";
    // The second argument is the number of bound parameters and must equal the two placeholders in
    // the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding happens on the caller's thread before execute; a null tenantId becomes NULL, which
    // no row's tenantId can equal in the WHERE clause.
    if (tenantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tenantId);
    }
    _argIndex = 2;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    // Handed to CoroutinesRoom.execute, which links it to cancellation of the calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument marks this as a read that does not need to run inside a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<SyncedBriroBexItemEntity>>() {
      @Override
      public List<SyncedBriroBexItemEntity> call() throws Exception {
        // The false flag means the cursor is used as returned rather than first copied into
        // memory.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are resolved once before the loop; getColumnIndexOrThrow throws if
          // the table lacks a name, so these names must match the column list used for writes.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
          final int _cursorIndexOfNomeStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "nomeStoreNumber");
          final int _cursorIndexOfBriroBexReportKey = CursorUtil.getColumnIndexOrThrow(_cursor, "briroBexReportKey");
          final int _cursorIndexOfItemKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemKey");
          final int _cursorIndexOfMenuKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menuKey");
          final int _cursorIndexOfVariantParentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentKey");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
          final int _cursorIndexOfReportDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reportDate");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
          final int _cursorIndexOfSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedAt");
          final int _cursorIndexOfShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "shelfLife");
          final int _cursorIndexOfMade = CursorUtil.getColumnIndexOrThrow(_cursor, "made");
          final int _cursorIndexOfBadLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "badLabels");
          final int _cursorIndexOfCarriedOverFromPreviousDay = CursorUtil.getColumnIndexOrThrow(_cursor, "carriedOverFromPreviousDay");
          final int _cursorIndexOfEveningLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "eveningLeft");
          final int _cursorIndexOfMorningLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "morningLeft");
          final int _cursorIndexOfPackagesSold = CursorUtil.getColumnIndexOrThrow(_cursor, "packagesSold");
          final int _cursorIndexOfSalesAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "salesAmount");
          final int _cursorIndexOfThrowAway = CursorUtil.getColumnIndexOrThrow(_cursor, "throwAway");
          final int _cursorIndexOfCarryOver = CursorUtil.getColumnIndexOrThrow(_cursor, "carryOver");
          final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
          final int _cursorIndexOfCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryKey");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfEveningLeftDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eveningLeftDate");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          // Sized from the cursor's row count so the list does not grow while rows are added.
          final List<SyncedBriroBexItemEntity> _result = new ArrayList<SyncedBriroBexItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SyncedBriroBexItemEntity _item;
            final String _tmpKey;
            // Every nullable column is tested with isNull before reading, so a NULL becomes a Java
            // null and not an empty or zero value.
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpTenantId;
            if (_cursor.isNull(_cursorIndexOfTenantId)) {
              _tmpTenantId = null;
            } else {
              _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
            }
            final String _tmpStoreNumber;
            if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
              _tmpStoreNumber = null;
            } else {
              _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
            }
            final String _tmpNomeStoreNumber;
            if (_cursor.isNull(_cursorIndexOfNomeStoreNumber)) {
              _tmpNomeStoreNumber = null;
            } else {
              _tmpNomeStoreNumber = _cursor.getString(_cursorIndexOfNomeStoreNumber);
            }
            final String _tmpBriroBexReportKey;
            if (_cursor.isNull(_cursorIndexOfBriroBexReportKey)) {
              _tmpBriroBexReportKey = null;
            } else {
              _tmpBriroBexReportKey = _cursor.getString(_cursorIndexOfBriroBexReportKey);
            }
            final String _tmpItemKey;
            if (_cursor.isNull(_cursorIndexOfItemKey)) {
              _tmpItemKey = null;
            } else {
              _tmpItemKey = _cursor.getString(_cursorIndexOfItemKey);
            }
            final String _tmpMenuKey;
            if (_cursor.isNull(_cursorIndexOfMenuKey)) {
              _tmpMenuKey = null;
            } else {
              _tmpMenuKey = _cursor.getString(_cursorIndexOfMenuKey);
            }
            final String _tmpVariantParentKey;
            if (_cursor.isNull(_cursorIndexOfVariantParentKey)) {
              _tmpVariantParentKey = null;
            } else {
              _tmpVariantParentKey = _cursor.getString(_cursorIndexOfVariantParentKey);
            }
            final double _tmpUnitPrice;
            // Read as a primitive with no NULL check, matching the way unitPrice is bound.
            _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
            final Date _tmpReportDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfReportDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfReportDate);
            }
            // The stored Long, or null for a NULL column, goes straight to millisToDate; the same
            // pattern repeats for submittedAt, eveningLeftDate, createdDate and updatedDate.
            _tmpReportDate = DateConverters.millisToDate(_tmp);
            final String _tmpItemName;
            if (_cursor.isNull(_cursorIndexOfItemName)) {
              _tmpItemName = null;
            } else {
              _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            }
            final Date _tmpSubmittedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfSubmittedAt);
            }
            _tmpSubmittedAt = DateConverters.millisToDate(_tmp_1);
            final int _tmpShelfLife;
            _tmpShelfLife = _cursor.getInt(_cursorIndexOfShelfLife);
            final int _tmpMade;
            _tmpMade = _cursor.getInt(_cursorIndexOfMade);
            final int _tmpBadLabels;
            _tmpBadLabels = _cursor.getInt(_cursorIndexOfBadLabels);
            final int _tmpCarriedOverFromPreviousDay;
            _tmpCarriedOverFromPreviousDay = _cursor.getInt(_cursorIndexOfCarriedOverFromPreviousDay);
            // The only integer column read with a NULL check, mirroring its nullable bind at
            // parameter 17.
            final Integer _tmpEveningLeft;
            if (_cursor.isNull(_cursorIndexOfEveningLeft)) {
              _tmpEveningLeft = null;
            } else {
              _tmpEveningLeft = _cursor.getInt(_cursorIndexOfEveningLeft);
            }
            final int _tmpMorningLeft;
            _tmpMorningLeft = _cursor.getInt(_cursorIndexOfMorningLeft);
            final int _tmpPackagesSold;
            _tmpPackagesSold = _cursor.getInt(_cursorIndexOfPackagesSold);
            final double _tmpSalesAmount;
            _tmpSalesAmount = _cursor.getDouble(_cursorIndexOfSalesAmount);
            final int _tmpThrowAway;
            _tmpThrowAway = _cursor.getInt(_cursorIndexOfThrowAway);
            final int _tmpCarryOver;
            _tmpCarryOver = _cursor.getInt(_cursorIndexOfCarryOver);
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
            final Date _tmpEveningLeftDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEveningLeftDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEveningLeftDate);
            }
            _tmpEveningLeftDate = DateConverters.millisToDate(_tmp_2);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final Date _tmpCreatedDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _tmpCreatedDate = DateConverters.millisToDate(_tmp_3);
            final Date _tmpUpdatedDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedDate);
            }
            _tmpUpdatedDate = DateConverters.millisToDate(_tmp_4);
            // Arguments follow the entity constructor's 29 parameters in the same order as the
            // column list, so reordering either side swaps field values silently when types match.
            _item = new SyncedBriroBexItemEntity(_tmpKey,_tmpTenantId,_tmpStoreNumber,_tmpNomeStoreNumber,_tmpBriroBexReportKey,_tmpItemKey,_tmpMenuKey,_tmpVariantParentKey,_tmpUnitPrice,_tmpReportDate,_tmpItemName,_tmpSubmittedAt,_tmpShelfLife,_tmpMade,_tmpBadLabels,_tmpCarriedOverFromPreviousDay,_tmpEveningLeft,_tmpMorningLeft,_tmpPackagesSold,_tmpSalesAmount,_tmpThrowAway,_tmpCarryOver,_tmpItemCode,_tmpCategoryKey,_tmpCategoryName,_tmpEveningLeftDate,_tmpSyncStatus,_tmpCreatedDate,_tmpUpdatedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released on every path; the query was acquired
          // outside the Callable, so this finally block is where it is given back.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Moves rows of one tenant and store from currentSyncStatus to newSyncStatus. For example
   * updateStatus("t1", "7", 1, 2) binds 2, "t1", "7", 1 and rewrites only rows of t1/7 whose
   * status is 1.
   */
  @Override
  public Object updateStatus(final String tenantId, final String storeNumber,
      final int currentSyncStatus, final int newSyncStatus, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = markSyncStatusStatement.acquire();
        int _argIndex = 1;
        // The new status is bound first because SET comes before the WHERE clause in the SQL; the
        // current status goes last at parameter 4.
        _stmt.bindLong(_argIndex, newSyncStatus);
        _argIndex = 2;
        if (tenantId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, tenantId);
        }
        _argIndex = 3;
        if (storeNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, storeNumber);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, currentSyncStatus);
        // Binding is finished before the transaction begins, so a failure inside the transaction
        // only ever concerns the update itself.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // Released after endTransaction so the shared statement is not handed out again while
          // this transaction is still open.
          markSyncStatusStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Like updateStatus but limited to the listed keys. The SQL is built on every call because the
   * IN list length depends on keys.size(): with three keys it ends in IN (?,?,?) and the keys take
   * parameters 5, 6 and 7.
   */
  @Override
  public Object updateStatusForKeys(final String tenantId, final String storeNumber,
      final List<String> keys, final int currentSyncStatus, final int newSyncStatus,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE `SyncedBriroBexItem` SET `syncStatus`=");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE `tenantId`=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND `storeNumber`=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND `syncStatus`=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND `key` IN (");
        // A null keys list throws NullPointerException here, before any statement is compiled or
        // transaction begun.
        final int _inputSize = keys.size();
        // Appends one placeholder per key, comma-separated, so the bound parameter count is four
        // plus the number of keys.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh for this call instead of taken from a shared statement, so there is
        // nothing to release in the finally block below.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newSyncStatus);
        _argIndex = 2;
        if (tenantId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, tenantId);
        }
        _argIndex = 3;
        if (storeNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, storeNumber);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, currentSyncStatus);
        // Keys fill the IN (...) placeholders after the four fixed parameters.
        _argIndex = 5;
        // Keys are bound in iteration order; a null element binds NULL and matches no row, and a
        // repeated key simply matches the same row twice.
        for (String _item : keys) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The row count from executeUpdateDelete is dropped; callers cannot tell how many rows
        // changed status.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes one entity through the REPLACE adapter inside a transaction run by
   * CoroutinesRoom.execute; a conflicting existing row is replaced by this one.
   */
  @Override
  public Object upsert(final SyncedBriroBexItemEntity item,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The adapter acquires its statement, binds all 29 fields, executes the insert and
          // releases the statement; the row id it produces is not returned.
          insertOrReplaceAdapter.insert(item);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking counterpart to upsert that runs on the caller's thread and goes through the IGNORE
   * adapter, so a conflicting entity leaves the existing row unchanged.
   */
  @Override
  public void insert(final SyncedBriroBexItemEntity item) {
    // Room throws here when the caller is inside a suspending transaction, so this blocking write
    // is not run from such a transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns normally whether the row was written or skipped by the IGNORE rule; the caller
      // gets no signal either way.
      insertOrAbortAdapter.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Removes the row whose key equals item's key; if none matches, the method still completes
   * normally with Unit.
   */
  @Override
  public Object delete(final SyncedBriroBexItemEntity item,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handle binds the key, runs the DELETE and returns the affected row count, which is not
          // passed on to the caller.
          deleteAdapter.handle(item);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }
}
