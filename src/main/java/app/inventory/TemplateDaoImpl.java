/*
 * Maps rows of the `Inventory` table to InventoryEntity objects and back through Room. The
 * constructor builds the insert, update, delete and upsert adapters and one shared status
 * statement once. upsert and delete hand their work to DaoSupport.write, while
 * updateTemplateStatus runs the shared statement in a transaction on Room's coroutine executor.
 * Every read goes through query, which binds arguments with bindArgs and turns rows into entities
 * with readInventoryEntity; a Date argument is converted to a long before binding.
 * bindInventoryEntity fills the 25 placeholders in the INSERT's column order, which the UPDATE's
 * SET repeats.
 */
package app.inventory;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.inventory.entity.InventoryEntity;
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
 * Room data access for the `Inventory` table, written as Room generates it from TemplateDao's queries
 * (the table and column names are those of InventoryDatabase_Impl's schema).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TemplateDaoImpl extends TemplateDao {
  // Database that the adapters, the shared statement and every query run against.
  private final RoomDatabase __db;

  // Inserts all 25 columns; OR ABORT fails with a constraint error on a key already stored. In
  // this class it is used only inside the upsertion adapter.
  private final EntityInsertionAdapter<InventoryEntity> __insertionAdapterOfInventoryEntity;

  // Rewrites every column of the row whose key equals the entity's key, and serves as the upsert
  // fallback.
  private final EntityDeletionOrUpdateAdapter<InventoryEntity> __updateAdapterOfInventoryEntity;

  // Deletes by key; no other field of the entity is read.
  private final EntityDeletionOrUpdateAdapter<InventoryEntity> __deletionAdapterOfInventoryEntity;

  // Room's upsert runs the insert and, on a unique-key conflict, the update with the same entity.
  private final EntityUpsertionAdapter<InventoryEntity> __upsertionAdapterOfInventoryEntity;

  // Shared statement behind updateTemplateStatus, compiled once and reused through acquire and
  // release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTemplateStatus;

  // Assignment order matters: the upsertion adapter is built from the insertion and update
  // adapters, which must already be set, or it would receive null.
  public TemplateDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInventoryEntity = new EntityInsertionAdapter<InventoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n takes the nth column listed, the order bindInventoryEntity uses.
        return "INSERT OR ABORT INTO `Inventory` (`key`,`inventoryTemplateKey`,`tenantId`,`storeNumber`,`type`,`origin`,`deadlineDate`,`uploadDate`,`uploadReminderDate`,`cutoffDate`,`productType`,`feature`,`reportDate`,`transferToDistId`,`transferToStoreNumber`,`recipientName`,`productItemsUpdated`,`fixedEffectiveDate`,`syncDate`,`dateCreated`,`dateUpdated`,`posStatus`,`syncStatus`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final InventoryEntity entity) {
        bindInventoryEntity(statement, entity);
      }
    };
    this.__updateAdapterOfInventoryEntity = new EntityDeletionOrUpdateAdapter<InventoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Inventory` SET `key` = ?,`inventoryTemplateKey` = ?,`tenantId` = ?,`storeNumber` = ?,`type` = ?,`origin` = ?,`deadlineDate` = ?,`uploadDate` = ?,`uploadReminderDate` = ?,`cutoffDate` = ?,`productType` = ?,`feature` = ?,`reportDate` = ?,`transferToDistId` = ?,`transferToStoreNumber` = ?,`recipientName` = ?,`productItemsUpdated` = ?,`fixedEffectiveDate` = ?,`syncDate` = ?,`dateCreated` = ?,`dateUpdated` = ?,`posStatus` = ?,`syncStatus` = ?,`createdDate` = ?,`updatedDate` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final InventoryEntity entity) {
        bindInventoryEntity(statement, entity);
        // Index 26 is the WHERE key. Index 1 binds the same key, so the key itself never changes,
        // and an unknown key updates no row.
        statement.bindString(26, entity.getKey());
      }
    };
    this.__deletionAdapterOfInventoryEntity = new EntityDeletionOrUpdateAdapter<InventoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Inventory` WHERE `key` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final InventoryEntity entity) {
        statement.bindString(1, entity.getKey());
      }
    };
    this.__upsertionAdapterOfInventoryEntity = new EntityUpsertionAdapter<InventoryEntity>(__insertionAdapterOfInventoryEntity, __updateAdapterOfInventoryEntity);
    this.__preparedStmtOfUpdateTemplateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new status and the second the old status.
        return "UPDATE `Inventory` SET `syncStatus` = ? WHERE `syncStatus` = ?";
      }
    };
  }

  // Lists the converters Room must supply; it is empty, while Date values here go through
  // DateConverters.INSTANCE directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object upsert(final InventoryEntity entity, final Continuation<? super Unit> $completion) {
    // Passes the upsert to DaoSupport.write together with the database and the continuation.
    return DaoSupport.write(__db, () -> __upsertionAdapterOfInventoryEntity.upsert(entity), $completion);
  }

  @Override
  public Object delete(final InventoryEntity entity, final Continuation<? super Unit> $completion) {
    // Deletion takes the same path; a key that is not stored deletes nothing.
    return DaoSupport.write(__db, () -> __deletionAdapterOfInventoryEntity.handle(entity), $completion);
  }

  @Override
  public Object getTemplatesForStore(final String tenantId, final String storeNumber, final Continuation<? super List<InventoryEntity>> $completion) {
    // There is no ORDER BY, so the list comes in whatever order SQLite returns; an empty list
    // means no match.
    return query("SELECT * FROM `Inventory` WHERE `tenantId` = ? AND `storeNumber` = ?", false, $completion, tenantId, storeNumber);
  }

  @Override
  public Object getByInventoryKey(final String tenantId, final String storeNumber, final String inventoryKey, final Continuation<? super InventoryEntity> $completion) {
    // _first is true: the result is the first matching row, or null when none matches.
    return query("SELECT * FROM `Inventory` WHERE `tenantId` = ? AND `storeNumber` = ? AND `key` = ?", true, $completion, tenantId, storeNumber, inventoryKey);
  }

  @Override
  public Object getByTemplateKeyAndDate(final String tenantId, final String storeNumber, final String templateKey, final Date reportDate, final Continuation<? super List<InventoryEntity>> $completion) {
    // reportDate is converted to its stored long so that it compares with the value
    // bindInventoryEntity writes at index 13. If the conversion yields null, bindValue binds NULL,
    // and `reportDate` = NULL matches no row, giving an empty list.
    return query("SELECT * FROM `Inventory` WHERE `tenantId` = ? AND `storeNumber` = ? AND `inventoryTemplateKey` = ? AND `reportDate` = ?", false, $completion, tenantId, storeNumber, templateKey, DateConverters.INSTANCE.dateToMillis(reportDate));
  }

  @Override
  public Object updateTemplateStatus(final int oldStatus, final int newStatus, final Continuation<? super Unit> $completion) {
    // inTransaction true sends the work through Room's transaction path. The body rebinds both
    // placeholders on each call, so no earlier value remains.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _statement = __preparedStmtOfUpdateTemplateStatus.acquire();
        // The new status goes to index 1 (the SET) and the old status to index 2 (the WHERE). Old
        // 1 and new 2 run SET `syncStatus` = 2 WHERE `syncStatus` = 1 on every matching row.
        _statement.bindLong(1, newStatus);
        _statement.bindLong(2, oldStatus);
        __db.beginTransaction();
        try {
          _statement.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ending the transaction and releasing the statement happen in finally. A failed update
          // still rolls back and frees the shared statement for the next call.
          __db.endTransaction();
          __preparedStmtOfUpdateTemplateStatus.release(_statement);
        }
      }
    }, $completion);
  }

  /** Runs _sql with _args bound: the first row (or null) when _first, else every row, as InventoryEntity. */
  private Object query(final String _sql, final boolean _first, final Continuation $completion, final Object... _args) {
    // Pooled query sized to the argument count; the finally inside call releases it once the
    // cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _args.length);
    bindArgs(_statement, _args);
    // Lets Room cancel the query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_first) {
            // Only the first row is read, and no row gives null.
            return _cursor.moveToFirst() ? readInventoryEntity(_cursor) : null;
          }
          // Presized to the row count; an empty cursor yields an empty list.
          final List<InventoryEntity> _result = new ArrayList<InventoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readInventoryEntity(_cursor));
          }
          return _result;
        } finally {
          // The cursor is closed and the query released on success or failure.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /** Binds the arguments in order, each as bindValue does. */
  private static void bindArgs(final SupportSQLiteProgram _statement, final Object... _args) {
    // Placeholders are 1-based, so argument i binds to index i + 1; in getByTemplateKeyAndDate the
    // date's long lands at index 4.
    for (int _i = 0; _i < _args.length; _i++) {
      bindValue(_statement, _i + 1, _args[_i]);
    }
  }

  // Reads the current cursor row into one entity. Indexes are found by column name on each call,
  // so the column order of SELECT * does not matter, and a missing column throws.
  private static InventoryEntity readInventoryEntity(final Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfInventoryTemplateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryTemplateKey");
    final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
    final int _cursorIndexOfDeadlineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deadlineDate");
    final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadDate");
    final int _cursorIndexOfUploadReminderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadReminderDate");
    final int _cursorIndexOfCutoffDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cutoffDate");
    final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
    final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "feature");
    final int _cursorIndexOfReportDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reportDate");
    final int _cursorIndexOfTransferToDistId = CursorUtil.getColumnIndexOrThrow(_cursor, "transferToDistId");
    final int _cursorIndexOfTransferToStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "transferToStoreNumber");
    final int _cursorIndexOfRecipientName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientName");
    final int _cursorIndexOfProductItemsUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "productItemsUpdated");
    final int _cursorIndexOfFixedEffectiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedEffectiveDate");
    final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
    final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
    final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUpdated");
    final int _cursorIndexOfPosStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "posStatus");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
    final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
    // Nullable text stays null on SQL NULL instead of being read with getString.
    final String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
    final String _tmpInventoryTemplateKey = _cursor.isNull(_cursorIndexOfInventoryTemplateKey) ? null : _cursor.getString(_cursorIndexOfInventoryTemplateKey);
    final String _tmpTenantId = _cursor.isNull(_cursorIndexOfTenantId) ? null : _cursor.getString(_cursorIndexOfTenantId);
    final String _tmpStoreNumber = _cursor.isNull(_cursorIndexOfStoreNumber) ? null : _cursor.getString(_cursorIndexOfStoreNumber);
    final int _tmpType = _cursor.getInt(_cursorIndexOfType);
    final String _tmpOrigin = _cursor.isNull(_cursorIndexOfOrigin) ? null : _cursor.getString(_cursorIndexOfOrigin);
    // deadlineDate is required: NULL, or a conversion that yields null, throws
    // IllegalStateException and ends the read.
    final Long _tmpLongdeadlineDate = _cursor.isNull(_cursorIndexOfDeadlineDate) ? null : _cursor.getLong(_cursorIndexOfDeadlineDate);
    final Date _tmpDeadlineDate = DateConverters.INSTANCE.millisToDate(_tmpLongdeadlineDate);
    if (_tmpDeadlineDate == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
    }
    // uploadDate and uploadReminderDate are optional and stay null when absent.
    final Long _tmpLonguploadDate = _cursor.isNull(_cursorIndexOfUploadDate) ? null : _cursor.getLong(_cursorIndexOfUploadDate);
    final Date _tmpUploadDate = DateConverters.INSTANCE.millisToDate(_tmpLonguploadDate);
    final Long _tmpLonguploadReminderDate = _cursor.isNull(_cursorIndexOfUploadReminderDate) ? null : _cursor.getLong(_cursorIndexOfUploadReminderDate);
    final Date _tmpUploadReminderDate = DateConverters.INSTANCE.millisToDate(_tmpLonguploadReminderDate);
    final Long _tmpLongcutoffDate = _cursor.isNull(_cursorIndexOfCutoffDate) ? null : _cursor.getLong(_cursorIndexOfCutoffDate);
    final Date _tmpCutoffDate = DateConverters.INSTANCE.millisToDate(_tmpLongcutoffDate);
    // cutoffDate is required, like deadlineDate.
    if (_tmpCutoffDate == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
    }
    final String _tmpProductType = _cursor.isNull(_cursorIndexOfProductType) ? null : _cursor.getString(_cursorIndexOfProductType);
    final String _tmpFeature = _cursor.isNull(_cursorIndexOfFeature) ? null : _cursor.getString(_cursorIndexOfFeature);
    final Long _tmpLongreportDate = _cursor.isNull(_cursorIndexOfReportDate) ? null : _cursor.getLong(_cursorIndexOfReportDate);
    final Date _tmpReportDate = DateConverters.INSTANCE.millisToDate(_tmpLongreportDate);
    // transferToDistId is a nullable integer: NULL gives null, otherwise the boxed int.
    final Integer _tmpTransferToDistId = _cursor.isNull(_cursorIndexOfTransferToDistId) ? null : _cursor.getInt(_cursorIndexOfTransferToDistId);
    final String _tmpTransferToStoreNumber = _cursor.isNull(_cursorIndexOfTransferToStoreNumber) ? null : _cursor.getString(_cursorIndexOfTransferToStoreNumber);
    final String _tmpRecipientName = _cursor.isNull(_cursorIndexOfRecipientName) ? null : _cursor.getString(_cursorIndexOfRecipientName);
    // productItemsUpdated, fixedEffectiveDate and syncDate are optional dates.
    final Long _tmpLongproductItemsUpdated = _cursor.isNull(_cursorIndexOfProductItemsUpdated) ? null : _cursor.getLong(_cursorIndexOfProductItemsUpdated);
    final Date _tmpProductItemsUpdated = DateConverters.INSTANCE.millisToDate(_tmpLongproductItemsUpdated);
    final Long _tmpLongfixedEffectiveDate = _cursor.isNull(_cursorIndexOfFixedEffectiveDate) ? null : _cursor.getLong(_cursorIndexOfFixedEffectiveDate);
    final Date _tmpFixedEffectiveDate = DateConverters.INSTANCE.millisToDate(_tmpLongfixedEffectiveDate);
    final Long _tmpLongsyncDate = _cursor.isNull(_cursorIndexOfSyncDate) ? null : _cursor.getLong(_cursorIndexOfSyncDate);
    final Date _tmpSyncDate = DateConverters.INSTANCE.millisToDate(_tmpLongsyncDate);
    final Long _tmpLongdateCreated = _cursor.isNull(_cursorIndexOfDateCreated) ? null : _cursor.getLong(_cursorIndexOfDateCreated);
    final Date _tmpDateCreated = DateConverters.INSTANCE.millisToDate(_tmpLongdateCreated);
    // Together with deadlineDate, cutoffDate, dateUpdated, createdDate and updatedDate, this is
    // one of six dates that must be present, or the read throws.
    if (_tmpDateCreated == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
    }
    final Long _tmpLongdateUpdated = _cursor.isNull(_cursorIndexOfDateUpdated) ? null : _cursor.getLong(_cursorIndexOfDateUpdated);
    final Date _tmpDateUpdated = DateConverters.INSTANCE.millisToDate(_tmpLongdateUpdated);
    if (_tmpDateUpdated == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
    }
    final String _tmpPosStatus = _cursor.isNull(_cursorIndexOfPosStatus) ? null : _cursor.getString(_cursorIndexOfPosStatus);
    // syncStatus is read as a plain int, the value updateTemplateStatus compares.
    final int _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
    final Long _tmpLongcreatedDate = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getLong(_cursorIndexOfCreatedDate);
    final Date _tmpCreatedDate = DateConverters.INSTANCE.millisToDate(_tmpLongcreatedDate);
    if (_tmpCreatedDate == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
    }
    final Long _tmpLongupdatedDate = _cursor.isNull(_cursorIndexOfUpdatedDate) ? null : _cursor.getLong(_cursorIndexOfUpdatedDate);
    final Date _tmpUpdatedDate = DateConverters.INSTANCE.millisToDate(_tmpLongupdatedDate);
    if (_tmpUpdatedDate == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
    }
    // The arguments follow InventoryEntity's constructor order, which matches the INSERT's column
    // order.
    return new InventoryEntity(_tmpKey, _tmpInventoryTemplateKey, _tmpTenantId, _tmpStoreNumber, _tmpType, _tmpOrigin, _tmpDeadlineDate, _tmpUploadDate, _tmpUploadReminderDate, _tmpCutoffDate, _tmpProductType, _tmpFeature, _tmpReportDate, _tmpTransferToDistId, _tmpTransferToStoreNumber, _tmpRecipientName, _tmpProductItemsUpdated, _tmpFixedEffectiveDate, _tmpSyncDate, _tmpDateCreated, _tmpDateUpdated, _tmpPosStatus, _tmpSyncStatus, _tmpCreatedDate, _tmpUpdatedDate);
  }

  // Fills indexes 1 to 25 in the INSERT's column order, and the update adapter reuses it before
  // adding the key at 26. Required strings use bindString, while nullable values go through
  // bindValue so that null becomes NULL.
  private static void bindInventoryEntity(SupportSQLiteStatement statement, InventoryEntity entity) {
    statement.bindString(1, entity.getKey());
    // inventoryTemplateKey may be null, so it goes through bindValue rather than bindString.
    bindValue(statement, 2, entity.getInventoryTemplateKey());
    statement.bindString(3, entity.getTenantId());
    statement.bindString(4, entity.getStoreNumber());
    statement.bindLong(5, entity.getType());
    statement.bindString(6, entity.getOrigin());
    // Each Date becomes a Long through DateConverters and is bound with bindValue, so a null
    // result is stored as NULL.
    final Long _tmpdeadlineDate = DateConverters.INSTANCE.dateToMillis(entity.getDeadlineDate());
    bindValue(statement, 7, _tmpdeadlineDate);
    final Long _tmpuploadDate = DateConverters.INSTANCE.dateToMillis(entity.getUploadDate());
    bindValue(statement, 8, _tmpuploadDate);
    final Long _tmpuploadReminderDate = DateConverters.INSTANCE.dateToMillis(entity.getUploadReminderDate());
    bindValue(statement, 9, _tmpuploadReminderDate);
    final Long _tmpcutoffDate = DateConverters.INSTANCE.dateToMillis(entity.getCutoffDate());
    bindValue(statement, 10, _tmpcutoffDate);
    statement.bindString(11, entity.getProductType());
    statement.bindString(12, entity.getFeature());
    final Long _tmpreportDate = DateConverters.INSTANCE.dateToMillis(entity.getReportDate());
    bindValue(statement, 13, _tmpreportDate);
    // transferToDistId is a nullable number: bindValue binds it as an integer, or as NULL when
    // absent.
    bindValue(statement, 14, entity.getTransferToDistId());
    bindValue(statement, 15, entity.getTransferToStoreNumber());
    bindValue(statement, 16, entity.getRecipientName());
    final Long _tmpproductItemsUpdated = DateConverters.INSTANCE.dateToMillis(entity.getProductItemsUpdated());
    bindValue(statement, 17, _tmpproductItemsUpdated);
    final Long _tmpfixedEffectiveDate = DateConverters.INSTANCE.dateToMillis(entity.getFixedEffectiveDate());
    bindValue(statement, 18, _tmpfixedEffectiveDate);
    final Long _tmpsyncDate = DateConverters.INSTANCE.dateToMillis(entity.getSyncDate());
    bindValue(statement, 19, _tmpsyncDate);
    final Long _tmpdateCreated = DateConverters.INSTANCE.dateToMillis(entity.getDateCreated());
    bindValue(statement, 20, _tmpdateCreated);
    final Long _tmpdateUpdated = DateConverters.INSTANCE.dateToMillis(entity.getDateUpdated());
    bindValue(statement, 21, _tmpdateUpdated);
    bindValue(statement, 22, entity.getPosStatus());
    // syncStatus is bound as an integer, the value the shared status statement's WHERE compares.
    statement.bindLong(23, entity.getSyncStatus());
    final Long _tmpcreatedDate = DateConverters.INSTANCE.dateToMillis(entity.getCreatedDate());
    bindValue(statement, 24, _tmpcreatedDate);
    final Long _tmpupdatedDate = DateConverters.INSTANCE.dateToMillis(entity.getUpdatedDate());
    bindValue(statement, 25, _tmpupdatedDate);
  }

  /** Binds value at index: null as NULL, a string as text, a double as a real, another number as an integer. */
  private static void bindValue(final SupportSQLiteProgram _statement, final int _index, final Object _value) {
    if (_value == null) {
      _statement.bindNull(_index);
    } else if (_value instanceof String) {
      _statement.bindString(_index, (String) _value);
    } else if (_value instanceof Double) {
      _statement.bindDouble(_index, (Double) _value);
    } else {
      // Integer and Long values land here. A value that is neither String nor Number, such as a
      // Boolean, throws ClassCastException.
      _statement.bindLong(_index, ((Number) _value).longValue());
    }
  }
}
