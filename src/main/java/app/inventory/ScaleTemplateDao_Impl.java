/*
 * Maps rows of the `InventoryTemplate` table to InventoryTemplateEntity objects and back through
 * Room. The constructor builds the insert, update, delete and upsert adapters and two shared
 * status statements once, and every write goes through them. Suspend writes go through
 * DaoSupport.write or the private update helper, while the blocking save and updateTemplate run
 * inside an explicit transaction. Reads go through the private query helper, which binds arguments
 * with bindArgs, runs on Room's coroutine executor and turns each row into an entity with
 * readInventoryTemplateEntity. bindInventoryTemplateEntity must fill the 33 placeholders in the
 * column order of the INSERT and UPDATE SQL.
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
import app.inventory.entity.InventoryTemplateEntity;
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
 * Room data access for the `InventoryTemplate` table, written as Room generates it from ScaleTemplateDao's queries
 * (the table and column names are those of InventoryDatabase_Impl's schema).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScaleTemplateDao_Impl extends ScaleTemplateDao {
  // Database that every adapter and shared statement is built on; query and update also run their
  // work and transactions against it.
  private final RoomDatabase __db;

  // Inserts a whole entity; OR ABORT makes a key already stored fail with a constraint error
  // instead of replacing the row. In this class it is used only as the first step of the upsertion
  // adapter.
  private final EntityInsertionAdapter<InventoryTemplateEntity> __insertionAdapterOfInventoryTemplateEntity;

  // Rewrites every column of the row whose key matches the entity's key; used by updateTemplate
  // and as the fallback step of the upsertion adapter.
  private final EntityDeletionOrUpdateAdapter<InventoryTemplateEntity> __updateAdapterOfInventoryTemplateEntity;

  // Deletes by key alone; only the entity's key is read, so its other fields may hold anything.
  private final EntityDeletionOrUpdateAdapter<InventoryTemplateEntity> __deletionAdapterOfInventoryTemplateEntity;

  // Composes the two adapters above: Room's upsert tries the insert first and, when it fails on a
  // unique-key conflict, runs the update with the same entity. Used by upsert and save.
  private final EntityUpsertionAdapter<InventoryTemplateEntity> __upsertionAdapterOfInventoryTemplateEntity;

  // Shared statement behind updateAllTemplateStatus; Room keeps one compiled copy and hands it out
  // through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllTemplateStatus;

  // Shared statement behind updateTemplateStatusByKey, like the one above but limited to one key.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTemplateStatusByKey;

  // Builds every adapter and statement once per DAO instance; Room compiles each SQL string when
  // the statement is first acquired.
  public ScaleTemplateDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInventoryTemplateEntity = new EntityInsertionAdapter<InventoryTemplateEntity>(__db) {
      @Override
      public String createQuery() {
        // The 33 placeholders take indexes 1 to 33 in the column order listed, which is the order
        // bindInventoryTemplateEntity fills them.
        return "INSERT OR ABORT INTO `InventoryTemplate` (`key`,`tenantId`,`storeNumber`,`name`,`summary`,`type`,`version`,`uploadToPOS`,`ignoreWISRForSubwayPOS`,`productType`,`feature`,`products`,`isSystem`,`isDisabled`,`isDevOnly`,`isDeleted`,`position`,`isViewOnHome`,`initialView`,`listViewFiltering`,`listViewSorting`,`isListViewExpanded`,`allowParentRows`,`expirationDate`,`inventoryTimeScheduleKey`,`cloudOnly`,`readOnly`,`hidden`,`target`,`measureType`,`syncStatus`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final InventoryTemplateEntity entity) {
        bindInventoryTemplateEntity(statement, entity);
      }
    };
    this.__updateAdapterOfInventoryTemplateEntity = new EntityDeletionOrUpdateAdapter<InventoryTemplateEntity>(__db) {
      @Override
      public String createQuery() {
        // SET fills indexes 1 to 33 in the same order as the insert, and the WHERE key takes index
        // 34.
        return "UPDATE OR ABORT `InventoryTemplate` SET `key` = ?,`tenantId` = ?,`storeNumber` = ?,`name` = ?,`summary` = ?,`type` = ?,`version` = ?,`uploadToPOS` = ?,`ignoreWISRForSubwayPOS` = ?,`productType` = ?,`feature` = ?,`products` = ?,`isSystem` = ?,`isDisabled` = ?,`isDevOnly` = ?,`isDeleted` = ?,`position` = ?,`isViewOnHome` = ?,`initialView` = ?,`listViewFiltering` = ?,`listViewSorting` = ?,`isListViewExpanded` = ?,`allowParentRows` = ?,`expirationDate` = ?,`inventoryTimeScheduleKey` = ?,`cloudOnly` = ?,`readOnly` = ?,`hidden` = ?,`target` = ?,`measureType` = ?,`syncStatus` = ?,`createdDate` = ?,`updatedDate` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final InventoryTemplateEntity entity) {
        bindInventoryTemplateEntity(statement, entity);
        // Index 1 binds the same key, so the key is written back unchanged: key "A" gives SET
        // `key` = "A" ... WHERE `key` = "A". An entity whose key is in no row updates nothing.
        statement.bindString(34, entity.getKey());
      }
    };
    this.__deletionAdapterOfInventoryTemplateEntity = new EntityDeletionOrUpdateAdapter<InventoryTemplateEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `InventoryTemplate` WHERE `key` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final InventoryTemplateEntity entity) {
        statement.bindString(1, entity.getKey());
      }
    };
    // Must come after the insertion and update adapters are assigned, because it wraps both;
    // assigned earlier, it would receive null for each.
    this.__upsertionAdapterOfInventoryTemplateEntity = new EntityUpsertionAdapter<InventoryTemplateEntity>(__insertionAdapterOfInventoryTemplateEntity, __updateAdapterOfInventoryTemplateEntity);
    this.__preparedStmtOfUpdateAllTemplateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new status and the second the old one, so callers bind
        // newStatus before oldStatus.
        return "UPDATE `InventoryTemplate` SET `syncStatus` = ? WHERE `syncStatus` = ?";
      }
    };
    this.__preparedStmtOfUpdateTemplateStatusByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders in order: new status, key, old status. The row changes only while its
        // current status still equals the old one.
        return "UPDATE `InventoryTemplate` SET `syncStatus` = ? WHERE `key` = ? AND `syncStatus` = ?";
      }
    };
  }

  // Lists the type converters Room must supply to this DAO; the list is empty, while dates here go
  // through DateConverters.INSTANCE directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object upsert(final InventoryTemplateEntity entity, final Continuation<? super Unit> $completion) {
    // Hands the upsert to DaoSupport.write together with the database and the continuation; the
    // lambda runs the insert-then-update of the upsertion adapter.
    return DaoSupport.write(__db, () -> __upsertionAdapterOfInventoryTemplateEntity.upsert(entity), $completion);
  }

  @Override
  public Object delete(final InventoryTemplateEntity entity, final Continuation<? super Unit> $completion) {
    // Deletion takes the same path; a key that matches no row deletes nothing and raises no error.
    return DaoSupport.write(__db, () -> __deletionAdapterOfInventoryTemplateEntity.handle(entity), $completion);
  }

  @Override
  public Object getTemplates(final String tenantId, final String storeNumber, final Continuation<? super List<InventoryTemplateEntity>> $completion) {
    // Binds tenantId at 1 and storeNumber at 2. The result is a list ordered by the stored
    // `updatedDate` values ascending, and it is empty when nothing matches.
    return query("SELECT * FROM `InventoryTemplate` WHERE `tenantId` = ? AND `storeNumber` = ? ORDER BY `updatedDate`", false, $completion, tenantId, storeNumber);
  }

  @Override
  public Object getByTemplateKey(final String tenantId, final String storeNumber, final String templateKey, final Continuation<? super InventoryTemplateEntity> $completion) {
    // _first is true, so the result is the first matching row, or null when there is none.
    return query("SELECT * FROM `InventoryTemplate` WHERE `tenantId` = ? AND `storeNumber` = ? AND `key` = ?", true, $completion, tenantId, storeNumber, templateKey);
  }

  @Override
  public Object getTemplatesForStoreOrdered(final String tenantId, final String storeNumber, final Continuation<? super List<InventoryTemplateEntity>> $completion) {
    // Same filter as getTemplates, but ordered by `position` ascending.
    return query("SELECT * FROM `InventoryTemplate` WHERE `tenantId` = ? AND `storeNumber` = ? ORDER BY `position`", false, $completion, tenantId, storeNumber);
  }

  @Override
  public Object getTemplatesForStoreActive(final String tenantId, final String storeNumber, final Continuation<? super List<InventoryTemplateEntity>> $completion) {
    // bindInventoryTemplateEntity stores `isDisabled` as 1 or 0, so `= 0` keeps only entities
    // whose isDisabled() was false.
    return query("SELECT * FROM `InventoryTemplate` WHERE `tenantId` = ? AND `storeNumber` = ? AND `isDisabled` = 0", false, $completion, tenantId, storeNumber);
  }

  @Override
  public void save(final InventoryTemplateEntity template) {
    // Lets Room reject this blocking call while a suspending transaction is open on the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the upsert throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls back, so no part of the write remains.
      __upsertionAdapterOfInventoryTemplateEntity.upsert(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTemplate(final InventoryTemplateEntity template) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Update only: an entity whose key is not stored changes no row and is not inserted, unlike
      // save.
      __updateAdapterOfInventoryTemplateEntity.handle(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateAllTemplateStatus(final int oldStatus, final int newStatus, final Continuation<? super Unit> $completion) {
    // Arguments follow the SQL placeholder order, not the parameter order: oldStatus 1 and
    // newStatus 2 run SET `syncStatus` = 2 WHERE `syncStatus` = 1 on every such row. The ints are
    // boxed, so bindValue binds them as integers.
    return update(__preparedStmtOfUpdateAllTemplateStatus, $completion, newStatus, oldStatus);
  }

  @Override
  public Object updateTemplateStatusByKey(final String inventoryTemplateKey, final int oldStatus, final int newStatus, final Continuation<? super Unit> $completion) {
    // The order newStatus, key, oldStatus matches the three placeholders. For example, key "T1"
    // with 0 to 3 changes row T1 only while its status is 0.
    return update(__preparedStmtOfUpdateTemplateStatusByKey, $completion, newStatus, inventoryTemplateKey, oldStatus);
  }

  /** Runs _sql with _args bound: the first row (or null) when _first, else every row, as InventoryTemplateEntity. */
  private Object query(final String _sql, final boolean _first, final Continuation $completion, final Object... _args) {
    // Takes a query object from Room's pool, sized to the argument count; the finally inside call
    // releases it once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _args.length);
    bindArgs(_statement, _args);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // inTransaction is false: the read runs as one statement without an explicit transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_first) {
            // Only the first row is read even when more match, and an empty cursor yields null.
            return _cursor.moveToFirst() ? readInventoryTemplateEntity(_cursor) : null;
          }
          // Presized to the row count, so adding rows never grows the list; no rows gives an empty
          // list.
          final List<InventoryTemplateEntity> _result = new ArrayList<InventoryTemplateEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readInventoryTemplateEntity(_cursor));
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released whether reading succeeded or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /** Runs the shared UPDATE with _args bound, in a transaction on Room's coroutine executor. */
  private Object update(final SharedSQLiteStatement _shared, final Continuation<? super Unit> $completion, final Object... _args) {
    // inTransaction true sends the work through Room's transaction path, and the body also wraps
    // the single statement in begin and end.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire returns the cached compiled statement, or a fresh one while another caller holds
        // it. Every placeholder is rebound below, so no value from an earlier call remains.
        final SupportSQLiteStatement _statement = _shared.acquire();
        bindArgs(_statement, _args);
        __db.beginTransaction();
        try {
          _statement.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction and also runs on failure. It frees the cached
          // statement for the next caller, which would otherwise compile a new one.
          _shared.release(_statement);
        }
      }
    }, $completion);
  }

  /** Binds the arguments in order, each as bindValue does. */
  private static void bindArgs(final SupportSQLiteProgram _statement, final Object... _args) {
    // Placeholders are 1-based, so argument i goes to index i + 1; for tenantId and storeNumber
    // that is indexes 1 and 2.
    for (int _i = 0; _i < _args.length; _i++) {
      bindValue(_statement, _i + 1, _args[_i]);
    }
  }

  // Builds one entity from the cursor's current row. Column indexes are looked up by name on each
  // call, so the column order of SELECT * does not matter, and a missing column throws.
  private static InventoryTemplateEntity readInventoryTemplateEntity(final Cursor _cursor) {
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
    final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
    final int _cursorIndexOfUploadToPOS = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadToPOS");
    final int _cursorIndexOfIgnoreWISRForSubwayPOS = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreWISRForSubwayPOS");
    final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
    final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "feature");
    final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
    final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
    final int _cursorIndexOfIsDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisabled");
    final int _cursorIndexOfIsDevOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "isDevOnly");
    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
    final int _cursorIndexOfIsViewOnHome = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewOnHome");
    final int _cursorIndexOfInitialView = CursorUtil.getColumnIndexOrThrow(_cursor, "initialView");
    final int _cursorIndexOfListViewFiltering = CursorUtil.getColumnIndexOrThrow(_cursor, "listViewFiltering");
    final int _cursorIndexOfListViewSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "listViewSorting");
    final int _cursorIndexOfIsListViewExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "isListViewExpanded");
    final int _cursorIndexOfAllowParentRows = CursorUtil.getColumnIndexOrThrow(_cursor, "allowParentRows");
    final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
    final int _cursorIndexOfInventoryTimeScheduleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryTimeScheduleKey");
    final int _cursorIndexOfCloudOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudOnly");
    final int _cursorIndexOfReadOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "readOnly");
    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
    final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
    final int _cursorIndexOfMeasureType = CursorUtil.getColumnIndexOrThrow(_cursor, "measureType");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
    final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
    // Text columns keep SQL NULL as null instead of calling getString on it.
    final String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
    final String _tmpTenantId = _cursor.isNull(_cursorIndexOfTenantId) ? null : _cursor.getString(_cursorIndexOfTenantId);
    final String _tmpStoreNumber = _cursor.isNull(_cursorIndexOfStoreNumber) ? null : _cursor.getString(_cursorIndexOfStoreNumber);
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final String _tmpSummary = _cursor.isNull(_cursorIndexOfSummary) ? null : _cursor.getString(_cursorIndexOfSummary);
    final int _tmpType = _cursor.getInt(_cursorIndexOfType);
    final int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
    // Booleans are stored as integers, and any nonzero value reads as true: 1 or 2 gives true, and
    // 0 gives false.
    final boolean _tmpUploadToPOS = _cursor.getInt(_cursorIndexOfUploadToPOS) != 0;
    // This column is a nullable boolean, read in two steps: NULL stays null, 0 becomes false and
    // any other integer becomes true.
    final Integer _tmpIntignoreWISRForSubwayPOS = _cursor.isNull(_cursorIndexOfIgnoreWISRForSubwayPOS) ? null : _cursor.getInt(_cursorIndexOfIgnoreWISRForSubwayPOS);
    final Boolean _tmpIgnoreWISRForSubwayPOS = _tmpIntignoreWISRForSubwayPOS == null ? null : _tmpIntignoreWISRForSubwayPOS != 0;
    final String _tmpProductType = _cursor.isNull(_cursorIndexOfProductType) ? null : _cursor.getString(_cursorIndexOfProductType);
    final String _tmpFeature = _cursor.isNull(_cursorIndexOfFeature) ? null : _cursor.getString(_cursorIndexOfFeature);
    final String _tmpProducts = _cursor.isNull(_cursorIndexOfProducts) ? null : _cursor.getString(_cursorIndexOfProducts);
    final boolean _tmpIsSystem = _cursor.getInt(_cursorIndexOfIsSystem) != 0;
    final boolean _tmpIsDisabled = _cursor.getInt(_cursorIndexOfIsDisabled) != 0;
    final boolean _tmpIsDevOnly = _cursor.getInt(_cursorIndexOfIsDevOnly) != 0;
    final boolean _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
    final int _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
    final boolean _tmpIsViewOnHome = _cursor.getInt(_cursorIndexOfIsViewOnHome) != 0;
    final String _tmpInitialView = _cursor.isNull(_cursorIndexOfInitialView) ? null : _cursor.getString(_cursorIndexOfInitialView);
    final int _tmpListViewFiltering = _cursor.getInt(_cursorIndexOfListViewFiltering);
    final int _tmpListViewSorting = _cursor.getInt(_cursorIndexOfListViewSorting);
    final boolean _tmpIsListViewExpanded = _cursor.getInt(_cursorIndexOfIsListViewExpanded) != 0;
    final boolean _tmpAllowParentRows = _cursor.getInt(_cursorIndexOfAllowParentRows) != 0;
    // expirationDate is optional; the NULL check keeps it null before DateConverters turns the
    // stored long into a Date.
    final Long _tmpLongexpirationDate = _cursor.isNull(_cursorIndexOfExpirationDate) ? null : _cursor.getLong(_cursorIndexOfExpirationDate);
    final Date _tmpExpirationDate = DateConverters.INSTANCE.millisToDate(_tmpLongexpirationDate);
    final String _tmpInventoryTimeScheduleKey = _cursor.isNull(_cursorIndexOfInventoryTimeScheduleKey) ? null : _cursor.getString(_cursorIndexOfInventoryTimeScheduleKey);
    final boolean _tmpCloudOnly = _cursor.getInt(_cursorIndexOfCloudOnly) != 0;
    final boolean _tmpReadOnly = _cursor.getInt(_cursorIndexOfReadOnly) != 0;
    final boolean _tmpHidden = _cursor.getInt(_cursorIndexOfHidden) != 0;
    final String _tmpTarget = _cursor.isNull(_cursorIndexOfTarget) ? null : _cursor.getString(_cursorIndexOfTarget);
    final String _tmpMeasureType = _cursor.isNull(_cursorIndexOfMeasureType) ? null : _cursor.getString(_cursorIndexOfMeasureType);
    final int _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
    final Long _tmpLongcreatedDate = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getLong(_cursorIndexOfCreatedDate);
    final Date _tmpCreatedDate = DateConverters.INSTANCE.millisToDate(_tmpLongcreatedDate);
    // createdDate is required: a NULL column, or a conversion that yields null, throws here and
    // aborts the whole read.
    if (_tmpCreatedDate == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
    }
    final Long _tmpLongupdatedDate = _cursor.isNull(_cursorIndexOfUpdatedDate) ? null : _cursor.getLong(_cursorIndexOfUpdatedDate);
    final Date _tmpUpdatedDate = DateConverters.INSTANCE.millisToDate(_tmpLongupdatedDate);
    // The same rule holds for updatedDate.
    if (_tmpUpdatedDate == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
    }
    // The arguments follow the entity's constructor order, which here matches the INSERT's column
    // order.
    return new InventoryTemplateEntity(_tmpKey, _tmpTenantId, _tmpStoreNumber, _tmpName, _tmpSummary, _tmpType, _tmpVersion, _tmpUploadToPOS, _tmpIgnoreWISRForSubwayPOS, _tmpProductType, _tmpFeature, _tmpProducts, _tmpIsSystem, _tmpIsDisabled, _tmpIsDevOnly, _tmpIsDeleted, _tmpPosition, _tmpIsViewOnHome, _tmpInitialView, _tmpListViewFiltering, _tmpListViewSorting, _tmpIsListViewExpanded, _tmpAllowParentRows, _tmpExpirationDate, _tmpInventoryTimeScheduleKey, _tmpCloudOnly, _tmpReadOnly, _tmpHidden, _tmpTarget, _tmpMeasureType, _tmpSyncStatus, _tmpCreatedDate, _tmpUpdatedDate);
  }

  // Fills indexes 1 to 33 in the INSERT's column order, and the update adapter reuses it for its
  // SET before binding index 34. Non-null strings use bindString directly, while nullable fields
  // go through bindValue so that null becomes SQL NULL.
  private static void bindInventoryTemplateEntity(SupportSQLiteStatement statement, InventoryTemplateEntity entity) {
    statement.bindString(1, entity.getKey());
    statement.bindString(2, entity.getTenantId());
    statement.bindString(3, entity.getStoreNumber());
    statement.bindString(4, entity.getName());
    bindValue(statement, 5, entity.getSummary());
    statement.bindLong(6, entity.getType());
    statement.bindLong(7, entity.getVersion());
    // Booleans are written as 1 or 0, the form readInventoryTemplateEntity and the `isDisabled` =
    // 0 query expect.
    statement.bindLong(8, entity.getUploadToPOS() ? 1 : 0);
    // The nullable Boolean is first turned into a nullable Integer, because bindValue would fail
    // to cast a Boolean to Number; null stays null and binds NULL.
    final Integer _tmpignoreWISRForSubwayPOS = entity.getIgnoreWISRForSubwayPOS() == null ? null : (entity.getIgnoreWISRForSubwayPOS() ? 1 : 0);
    bindValue(statement, 9, _tmpignoreWISRForSubwayPOS);
    statement.bindString(10, entity.getProductType());
    statement.bindString(11, entity.getFeature());
    bindValue(statement, 12, entity.getProducts());
    statement.bindLong(13, entity.isSystem() ? 1 : 0);
    statement.bindLong(14, entity.isDisabled() ? 1 : 0);
    statement.bindLong(15, entity.isDevOnly() ? 1 : 0);
    statement.bindLong(16, entity.isDeleted() ? 1 : 0);
    statement.bindLong(17, entity.getPosition());
    statement.bindLong(18, entity.isViewOnHome() ? 1 : 0);
    statement.bindString(19, entity.getInitialView());
    statement.bindLong(20, entity.getListViewFiltering());
    statement.bindLong(21, entity.getListViewSorting());
    statement.bindLong(22, entity.isListViewExpanded() ? 1 : 0);
    statement.bindLong(23, entity.getAllowParentRows() ? 1 : 0);
    // Dates are stored as the Long from DateConverters; bindValue binds a null result as NULL and
    // a Long as an integer.
    final Long _tmpexpirationDate = DateConverters.INSTANCE.dateToMillis(entity.getExpirationDate());
    bindValue(statement, 24, _tmpexpirationDate);
    bindValue(statement, 25, entity.getInventoryTimeScheduleKey());
    statement.bindLong(26, entity.getCloudOnly() ? 1 : 0);
    statement.bindLong(27, entity.getReadOnly() ? 1 : 0);
    statement.bindLong(28, entity.getHidden() ? 1 : 0);
    bindValue(statement, 29, entity.getTarget());
    bindValue(statement, 30, entity.getMeasureType());
    // syncStatus is stored as an integer, the value the two status-update statements compare
    // against.
    statement.bindLong(31, entity.getSyncStatus());
    final Long _tmpcreatedDate = DateConverters.INSTANCE.dateToMillis(entity.getCreatedDate());
    bindValue(statement, 32, _tmpcreatedDate);
    final Long _tmpupdatedDate = DateConverters.INSTANCE.dateToMillis(entity.getUpdatedDate());
    bindValue(statement, 33, _tmpupdatedDate);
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
