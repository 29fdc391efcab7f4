/*
 * Stores and reads NomeConfigPreset rows through Room. The constructor builds two insert adapters,
 * one that aborts on a duplicate id and one that replaces, plus update and delete adapters keyed
 * on id. Each write method passes one adapter call to DaoSupport.write, and each read passes its
 * SQL and the readNomeConfigPreset mapper to DaoSupport.query. Every insert and update binds its
 * sixteen column values through bindNomeConfigPreset, whose parameter order must match the column
 * list in each SQL string. Only the varargs insert uses the aborting adapter; the single insert
 * and insertAll both replace.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bridabex.goops.database.DaoSupport;
import com.bridabex.goops.database.interfaces.BaseDao;
import com.bridabex.goops.database.kiosk.NomeConfigPreset;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of NomeConfigPresetDao: statements and cursor reads written in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeConfigPresetDao_Impl extends NomeConfigPresetDao {
  // The database that every adapter and query here runs against.
  private final RoomDatabase __db;

  // OR ABORT insert: a duplicate id fails the statement rather than overwriting the stored row.
  // Only the varargs insert uses it.
  private final EntityInsertionAdapter<NomeConfigPreset> __insertionAdapterOfNomeConfigPreset_ABORT;

  // Rewrites all sixteen columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<NomeConfigPreset> __updateAdapterOfNomeConfigPreset;

  // Deletes by id only.
  private final EntityDeletionOrUpdateAdapter<NomeConfigPreset> __deletionAdapterOfNomeConfigPreset;

  // OR REPLACE insert: an existing row with the same id is removed and the new row stored. This
  // matches the REPLACE strategy declared for insert and insertAll.
  private final EntityInsertionAdapter<NomeConfigPreset> __insertionAdapterOfNomeConfigPreset;

  // Builds all four adapters once, from the same database.
  public NomeConfigPresetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeConfigPreset_ABORT = new EntityInsertionAdapter<NomeConfigPreset>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NomeConfigPreset` (`id`,`price`,`position`,`positionSecondary`,`menuId`,`categoryId`,`variantParentId`,`locationNumber`,`tenantId`,`imageUrl`,`isRemoved`,`syncStatus`,`createdDate`,`updateDate`,`name`,`serialNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeConfigPreset value) {
        bindNomeConfigPreset(stmt, value);
      }
    };
    this.__updateAdapterOfNomeConfigPreset = new EntityDeletionOrUpdateAdapter<NomeConfigPreset>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NomeConfigPreset` SET `id` = ?,`price` = ?,`position` = ?,`positionSecondary` = ?,`menuId` = ?,`categoryId` = ?,`variantParentId` = ?,`locationNumber` = ?,`tenantId` = ?,`imageUrl` = ?,`isRemoved` = ?,`syncStatus` = ?,`createdDate` = ?,`updateDate` = ?,`name` = ?,`serialNumber` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeConfigPreset value) {
        bindNomeConfigPreset(stmt, value);
        // Parameter 17 repeats the id for the WHERE clause. A null id binds NULL, which matches no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
      }
    };
    this.__deletionAdapterOfNomeConfigPreset = new EntityDeletionOrUpdateAdapter<NomeConfigPreset>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NomeConfigPreset` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeConfigPreset value) {
        // A null id binds NULL, so no row matches and nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__insertionAdapterOfNomeConfigPreset = new EntityInsertionAdapter<NomeConfigPreset>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NomeConfigPreset` (`id`,`price`,`position`,`positionSecondary`,`menuId`,`categoryId`,`variantParentId`,`locationNumber`,`tenantId`,`imageUrl`,`isRemoved`,`syncStatus`,`createdDate`,`updateDate`,`name`,`serialNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeConfigPreset value) {
        bindNomeConfigPreset(stmt, value);
      }
    };
  }

  @Override
  public void insert(final NomeConfigPreset... obj) {
    // The varargs overload goes through the ABORT adapter, so a preset whose id is already stored
    // raises a constraint error here. insert(obj) and insertAll would replace that row instead.
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeConfigPreset_ABORT.insert(obj));
  }

  @Override
  public void update(final NomeConfigPreset obj) {
    // handle binds the entity and runs the update against the row with that id.
    DaoSupport.write(__db, () -> __updateAdapterOfNomeConfigPreset.handle(obj));
  }

  @Override
  public void delete(final NomeConfigPreset obj) {
    DaoSupport.write(__db, () -> __deletionAdapterOfNomeConfigPreset.handle(obj));
  }

  @Override
  public void insert(final NomeConfigPreset obj) {
    // Single-row insert through the REPLACE adapter.
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeConfigPreset.insert(obj));
  }

  @Override
  public void insertAll(final List<? extends NomeConfigPreset> objs) {
    // Each list element goes through the REPLACE adapter, so a later element carrying an id seen
    // earlier in the list overwrites the earlier one.
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeConfigPreset.insert(objs));
  }

  @Override
  public List<NomeConfigPreset> findAll() {
    // Returns every row, including removed ones.
    return DaoSupport.query(__db, "SELECT * FROM NomeConfigPreset", NomeConfigPresetDao_Impl::readNomeConfigPreset);
  }

  @Override
  public List<NomeConfigPreset> fetchSyncingConfigPresets(final Integer syncStatus) {
    return DaoSupport.query(__db, "SELECT * FROM NomeConfigPreset WHERE syncStatus = ?", NomeConfigPresetDao_Impl::readNomeConfigPreset, syncStatus);
  }

  @Override
  public void updateConfigPresetSyncState(final Integer oldState, final Integer newState) {
    DaoSupport.update(__db, "UPDATE NomeConfigPreset SET syncStatus = ? WHERE syncStatus = ?", newState, oldState);
  }

  // Lists no type converters, because every column binds as text or as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the cursor's current row. Any column the result lacks (index -1) or holds as NULL becomes
  // null, so every field of the returned entity may be null.
  private static NomeConfigPreset readNomeConfigPreset(final Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfPrice = _cursor.getColumnIndex("price");
    final int _cursorIndexOfPosition = _cursor.getColumnIndex("position");
    final int _cursorIndexOfPositionSecondary = _cursor.getColumnIndex("positionSecondary");
    final int _cursorIndexOfMenuId = _cursor.getColumnIndex("menuId");
    final int _cursorIndexOfCategoryId = _cursor.getColumnIndex("categoryId");
    final int _cursorIndexOfVariantParentId = _cursor.getColumnIndex("variantParentId");
    final int _cursorIndexOfLocationNumber = _cursor.getColumnIndex("locationNumber");
    final int _cursorIndexOfTenantId = _cursor.getColumnIndex("tenantId");
    final int _cursorIndexOfImageUrl = _cursor.getColumnIndex("imageUrl");
    final int _cursorIndexOfIsRemoved = _cursor.getColumnIndex("isRemoved");
    final int _cursorIndexOfSyncStatus = _cursor.getColumnIndex("syncStatus");
    final int _cursorIndexOfCreatedDate = _cursor.getColumnIndex("createdDate");
    final int _cursorIndexOfUpdateDate = _cursor.getColumnIndex("updateDate");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfSerialNumber = _cursor.getColumnIndex("serialNumber");
    final String _tmpId = _cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
    // price is stored and read as text, not as a number.
    final String _tmpPrice = _cursorIndexOfPrice == -1 || _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getString(_cursorIndexOfPrice);
    final Integer _tmpPosition = _cursorIndexOfPosition == -1 || _cursor.isNull(_cursorIndexOfPosition) ? null : _cursor.getInt(_cursorIndexOfPosition);
    final Integer _tmpPositionSecondary = _cursorIndexOfPositionSecondary == -1 || _cursor.isNull(_cursorIndexOfPositionSecondary) ? null : _cursor.getInt(_cursorIndexOfPositionSecondary);
    final String _tmpMenuId = _cursorIndexOfMenuId == -1 || _cursor.isNull(_cursorIndexOfMenuId) ? null : _cursor.getString(_cursorIndexOfMenuId);
    final String _tmpCategoryId = _cursorIndexOfCategoryId == -1 || _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
    final String _tmpVariantParentId = _cursorIndexOfVariantParentId == -1 || _cursor.isNull(_cursorIndexOfVariantParentId) ? null : _cursor.getString(_cursorIndexOfVariantParentId);
    final String _tmpLocationNumber = _cursorIndexOfLocationNumber == -1 || _cursor.isNull(_cursorIndexOfLocationNumber) ? null : _cursor.getString(_cursorIndexOfLocationNumber);
    final String _tmpTenantId = _cursorIndexOfTenantId == -1 || _cursor.isNull(_cursorIndexOfTenantId) ? null : _cursor.getString(_cursorIndexOfTenantId);
    final String _tmpImageUrl = _cursorIndexOfImageUrl == -1 || _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
    // isRemoved is a nullable Boolean here: NULL stays null, and any nonzero integer reads as
    // true.
    final Boolean _tmpIsRemoved = _cursorIndexOfIsRemoved == -1 || _cursor.isNull(_cursorIndexOfIsRemoved) ? null : _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
    final Integer _tmpSyncStatus = _cursorIndexOfSyncStatus == -1 || _cursor.isNull(_cursorIndexOfSyncStatus) ? null : _cursor.getInt(_cursorIndexOfSyncStatus);
    final Long _tmpCreatedDate = _cursorIndexOfCreatedDate == -1 || _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getLong(_cursorIndexOfCreatedDate);
    final Long _tmpUpdateDate = _cursorIndexOfUpdateDate == -1 || _cursor.isNull(_cursorIndexOfUpdateDate) ? null : _cursor.getLong(_cursorIndexOfUpdateDate);
    final String _tmpName = _cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final String _tmpSerialNumber = _cursorIndexOfSerialNumber == -1 || _cursor.isNull(_cursorIndexOfSerialNumber) ? null : _cursor.getString(_cursorIndexOfSerialNumber);
    final NomeConfigPreset _item = new NomeConfigPreset(_tmpId, _tmpPrice, _tmpPosition, _tmpPositionSecondary, _tmpMenuId, _tmpCategoryId, _tmpVariantParentId, _tmpLocationNumber, _tmpTenantId, _tmpImageUrl, _tmpIsRemoved, _tmpSyncStatus, _tmpCreatedDate, _tmpUpdateDate, _tmpName, _tmpSerialNumber);
    return _item;
  }

  // Binds parameters 1 to 16 in the column order of the insert and update SQL; a null field binds
  // SQL NULL. Moving a column means changing all three SQL column lists and this method together.
  private static void bindNomeConfigPreset(SupportSQLiteStatement stmt, NomeConfigPreset value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getPrice() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getPrice());
    }
    if (value.getPosition() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, value.getPosition());
    }
    if (value.getPositionSecondary() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.getPositionSecondary());
    }
    if (value.getMenuId() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getMenuId());
    }
    if (value.getCategoryId() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getCategoryId());
    }
    if (value.getVariantParentId() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getVariantParentId());
    }
    if (value.getLocationNumber() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getLocationNumber());
    }
    if (value.getTenantId() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getTenantId());
    }
    if (value.getImageUrl() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getImageUrl());
    }
    // A non-null isRemoved is stored as 1 or 0; null leaves the column NULL.
    if (value.isRemoved() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindLong(11, value.isRemoved() ? 1 : 0);
    }
    if (value.getSyncStatus() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindLong(12, value.getSyncStatus());
    }
    if (value.getCreatedDate() == null) {
      stmt.bindNull(13);
    } else {
      // createdDate and updateDate are stored as integers.
      stmt.bindLong(13, value.getCreatedDate());
    }
    if (value.getUpdateDate() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindLong(14, value.getUpdateDate());
    }
    if (value.getName() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getName());
    }
    if (value.getSerialNumber() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getSerialNumber());
    }
  }
}
