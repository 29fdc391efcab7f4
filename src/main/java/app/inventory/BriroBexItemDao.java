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
import app.inventory.entity.BriroBexItemEntity;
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
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BriroBexItemEntity> __insertionAdapterOfBriroBexItemEntity;

  private final EntityInsertionAdapter<BriroBexItemEntity> __insertionAdapterOfBriroBexItemEntity_1;

  private final EntityDeletionOrUpdateAdapter<BriroBexItemEntity> __deletionAdapterOfBriroBexItemEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  public BriroBexItemDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBriroBexItemEntity = new EntityInsertionAdapter<BriroBexItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `BriroBexItem` (`key`,`briroBexReportKey`,`itemId`,`menuId`,`variantParentId`,`itemName`,`variantParentName`,`name`,`shelfLife`,`price`,`made`,`carriedOverFromPreviousDay`,`badLabels`,`userBadLabels`,`eveningLeft`,`morningLeft`,`throwAway`,`carryOver`,`itemCode`,`categoryKey`,`categoryName`,`eveningLeftDate`,`syncStatus`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final BriroBexItemEntity entity) {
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
        statement.bindString(1, entity.getKey());
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BriroBexItem` WHERE `briroBexReportKey` = ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final BriroBexItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBriroBexItemEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final BriroBexItemEntity entity, final Continuation<? super Unit> $completion) {
    return write(() -> __insertionAdapterOfBriroBexItemEntity_1.insert(entity), $completion);
  }

  @Override
  public Object delete(final BriroBexItemEntity entity, final Continuation<? super Unit> $completion) {
    return write(() -> __deletionAdapterOfBriroBexItemEntity.handle(entity), $completion);
  }

  @Override
  public List<BriroBexItemEntity> getListByKey(final String briroBexReportKey) {
    final String _sql = "SELECT * FROM `BriroBexItem` WHERE `briroBexReportKey`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (briroBexReportKey == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, briroBexReportKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final List<BriroBexItemEntity> _result = new ArrayList<BriroBexItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpBriroBexReportKey;
        if (_cursor.isNull(_cursorIndexOfBriroBexReportKey)) {
          _tmpBriroBexReportKey = null;
        } else {
          _tmpBriroBexReportKey = _cursor.getString(_cursorIndexOfBriroBexReportKey);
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
        final int _tmpShelfLife = _cursor.getInt(_cursorIndexOfShelfLife);
        final Double _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        final int _tmpMade = _cursor.getInt(_cursorIndexOfMade);
        final int _tmpCarriedOverFromPreviousDay = _cursor.getInt(_cursorIndexOfCarriedOverFromPreviousDay);
        final int _tmpBadLabels = _cursor.getInt(_cursorIndexOfBadLabels);
        final Integer _tmpUserBadLabels;
        if (_cursor.isNull(_cursorIndexOfUserBadLabels)) {
          _tmpUserBadLabels = null;
        } else {
          _tmpUserBadLabels = _cursor.getInt(_cursorIndexOfUserBadLabels);
        }
        final Integer _tmpEveningLeft;
        if (_cursor.isNull(_cursorIndexOfEveningLeft)) {
          _tmpEveningLeft = null;
        } else {
          _tmpEveningLeft = _cursor.getInt(_cursorIndexOfEveningLeft);
        }
        final Integer _tmpMorningLeft;
        if (_cursor.isNull(_cursorIndexOfMorningLeft)) {
          _tmpMorningLeft = null;
        } else {
          _tmpMorningLeft = _cursor.getInt(_cursorIndexOfMorningLeft);
        }
        final Integer _tmpThrowAway;
        if (_cursor.isNull(_cursorIndexOfThrowAway)) {
          _tmpThrowAway = null;
        } else {
          _tmpThrowAway = _cursor.getInt(_cursorIndexOfThrowAway);
        }
        final Integer _tmpCarryOver;
        if (_cursor.isNull(_cursorIndexOfCarryOver)) {
          _tmpCarryOver = null;
        } else {
          _tmpCarryOver = _cursor.getInt(_cursorIndexOfCarryOver);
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
        final Long _tmpLongeveningLeftDate = _cursor.isNull(_cursorIndexOfEveningLeftDate) ? null : _cursor.getLong(_cursorIndexOfEveningLeftDate);
        final Date _tmpEveningLeftDate = DateConverters.INSTANCE.millisToDate(_tmpLongeveningLeftDate);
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
        _result.add(new BriroBexItemEntity(_tmpKey, _tmpBriroBexReportKey, _tmpItemId, _tmpMenuId, _tmpVariantParentId, _tmpItemName, _tmpVariantParentName, _tmpName, _tmpShelfLife, _tmpPrice, _tmpMade, _tmpCarriedOverFromPreviousDay, _tmpBadLabels, _tmpUserBadLabels, _tmpEveningLeft, _tmpMorningLeft, _tmpThrowAway, _tmpCarryOver, _tmpItemCode, _tmpCategoryKey, _tmpCategoryName, _tmpEveningLeftDate, _tmpSyncStatus, _tmpCreatedDate, _tmpUpdatedDate));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object deleteByKey(final String briroBexReportKey, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _statement = __preparedStmtOfDeleteByKey.acquire();
        if (briroBexReportKey == null) {
          _statement.bindNull(1);
        } else {
          _statement.bindString(1, briroBexReportKey);
        }
        __db.beginTransaction();
        try {
          _statement.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByKey.release(_statement);
        }
      }
    }, $completion);
  }

  /** Runs _work in a transaction on Room's coroutine executor. */
  private Object write(final Runnable _work, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          _work.run();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  private static void bindBriroBexItemEntity(SupportSQLiteStatement statement, BriroBexItemEntity entity) {
    statement.bindString(1, entity.getKey());
    statement.bindString(2, entity.getBriroBexReportKey());
    statement.bindString(3, entity.getItemId());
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
    if (entity.getItemName() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getItemName());
    }
    if (entity.getVariantParentName() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getVariantParentName());
    }
    statement.bindString(8, entity.getName());
    statement.bindLong(9, entity.getShelfLife());
    if (entity.getPrice() == null) {
      statement.bindNull(10);
    } else {
      statement.bindDouble(10, entity.getPrice());
    }
    statement.bindLong(11, entity.getMade());
    statement.bindLong(12, entity.getCarriedOverFromPreviousDay());
    statement.bindLong(13, entity.getBadLabels());
    if (entity.getUserBadLabels() == null) {
      statement.bindNull(14);
    } else {
      statement.bindLong(14, entity.getUserBadLabels());
    }
    if (entity.getEveningLeft() == null) {
      statement.bindNull(15);
    } else {
      statement.bindLong(15, entity.getEveningLeft());
    }
    if (entity.getMorningLeft() == null) {
      statement.bindNull(16);
    } else {
      statement.bindLong(16, entity.getMorningLeft());
    }
    if (entity.getThrowAway() == null) {
      statement.bindNull(17);
    } else {
      statement.bindLong(17, entity.getThrowAway());
    }
    if (entity.getCarryOver() == null) {
      statement.bindNull(18);
    } else {
      statement.bindLong(18, entity.getCarryOver());
    }
    if (entity.getItemCode() == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, entity.getItemCode());
    }
    if (entity.getCategoryKey() == null) {
      statement.bindNull(20);
    } else {
      statement.bindString(20, entity.getCategoryKey());
    }
    if (entity.getCategoryName() == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, entity.getCategoryName());
    }
    final Long _tmpeveningLeftDate = DateConverters.INSTANCE.dateToMillis(entity.getEveningLeftDate());
    if (_tmpeveningLeftDate == null) {
      statement.bindNull(22);
    } else {
      statement.bindLong(22, _tmpeveningLeftDate);
    }
    statement.bindLong(23, entity.getSyncStatus());
    final Long _tmpcreatedDate = DateConverters.INSTANCE.dateToMillis(entity.getCreatedDate());
    if (_tmpcreatedDate == null) {
      statement.bindNull(24);
    } else {
      statement.bindLong(24, _tmpcreatedDate);
    }
    final Long _tmpupdatedDate = DateConverters.INSTANCE.dateToMillis(entity.getUpdatedDate());
    if (_tmpupdatedDate == null) {
      statement.bindNull(25);
    } else {
      statement.bindLong(25, _tmpupdatedDate);
    }
  }
}
