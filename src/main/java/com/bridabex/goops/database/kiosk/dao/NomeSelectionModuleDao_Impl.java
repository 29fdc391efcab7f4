/*
 * Carries out the NomeSelectionModuleDao queries by hand against a RoomDatabase. The constructor
 * builds four statement adapters over the 12 columns of NomeSelectionModule. Three of them share
 * bindNomeSelectionModule, which binds the fields to placeholders 1 to 12 in the same order as the
 * column lists; the update adapter also binds the id at 13 for its WHERE clause. Each write wraps
 * an adapter call in a lambda handed to DaoSupport.write, and each read passes its SQL,
 * readNomeSelectionModule as row mapper and any arguments to DaoSupport.query. A column added to
 * the table has to be added to every column list, to the binder and to the reader together.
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
import com.bridabex.goops.database.kiosk.NomeSelectionModule;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of NomeSelectionModuleDao: statements and cursor reads written in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeSelectionModuleDao_Impl extends NomeSelectionModuleDao {
  private final RoomDatabase __db;

  // Used only by the varargs insert. INSERT OR ABORT makes a conflicting key fail the statement
  // rather than overwrite the stored row.
  private final EntityInsertionAdapter<NomeSelectionModule> __insertionAdapterOfNomeSelectionModule_ABORT;

  private final EntityDeletionOrUpdateAdapter<NomeSelectionModule> __updateAdapterOfNomeSelectionModule;

  private final EntityDeletionOrUpdateAdapter<NomeSelectionModule> __deletionAdapterOfNomeSelectionModule;

  // Used by insert(obj) and insertAll, whose INSERT OR REPLACE lets a row with a key already
  // stored take that row's place.
  private final EntityInsertionAdapter<NomeSelectionModule> __insertionAdapterOfNomeSelectionModule;

  public NomeSelectionModuleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeSelectionModule_ABORT = new EntityInsertionAdapter<NomeSelectionModule>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NomeSelectionModule` (`id`,`quantity`,`parentId`,`rollId`,`recipeId`,`isRemoved`,`syncStatus`,`createdDate`,`updateDate`,`ingredientId`,`sizeId`,`path`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeSelectionModule value) {
        bindNomeSelectionModule(stmt, value);
      }
    };
    this.__updateAdapterOfNomeSelectionModule = new EntityDeletionOrUpdateAdapter<NomeSelectionModule>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NomeSelectionModule` SET `id` = ?,`quantity` = ?,`parentId` = ?,`rollId` = ?,`recipeId` = ?,`isRemoved` = ?,`syncStatus` = ?,`createdDate` = ?,`updateDate` = ?,`ingredientId` = ?,`sizeId` = ?,`path` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeSelectionModule value) {
        // Placeholders 1 to 12 carry the new values and 13 the key of the row to change. Because
        // the id is also in the SET list, the update writes it back unchanged.
        bindNomeSelectionModule(stmt, value);
        // A null id is bound as NULL, and id = NULL is never true in SQL, so the update then
        // touches no row.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
    this.__deletionAdapterOfNomeSelectionModule = new EntityDeletionOrUpdateAdapter<NomeSelectionModule>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NomeSelectionModule` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeSelectionModule value) {
        // The same rule as for the update applies: a null id deletes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__insertionAdapterOfNomeSelectionModule = new EntityInsertionAdapter<NomeSelectionModule>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NomeSelectionModule` (`id`,`quantity`,`parentId`,`rollId`,`recipeId`,`isRemoved`,`syncStatus`,`createdDate`,`updateDate`,`ingredientId`,`sizeId`,`path`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeSelectionModule value) {
        bindNomeSelectionModule(stmt, value);
      }
    };
  }

  @Override
  public void insert(final NomeSelectionModule... obj) {
    // The varargs form goes through the ABORT adapter. A row whose key is already stored is
    // rejected here, but it replaces the stored row through insert(obj) or insertAll.
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeSelectionModule_ABORT.insert(obj));
  }

  @Override
  public void update(final NomeSelectionModule obj) {
    // handle runs the update for this one object, matching on id alone.
    DaoSupport.write(__db, () -> __updateAdapterOfNomeSelectionModule.handle(obj));
  }

  @Override
  public void delete(final NomeSelectionModule obj) {
    DaoSupport.write(__db, () -> __deletionAdapterOfNomeSelectionModule.handle(obj));
  }

  @Override
  public void insert(final NomeSelectionModule obj) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeSelectionModule.insert(obj));
  }

  @Override
  public void insertAll(final List<? extends NomeSelectionModule> objs) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeSelectionModule.insert(objs));
  }

  @Override
  public List<NomeSelectionModule> findAll() {
    return DaoSupport.query(__db, "SELECT * FROM NomeSelectionModule", NomeSelectionModuleDao_Impl::readNomeSelectionModule);
  }

  @Override
  public List<NomeSelectionModule> fetchSyncingSelections(final Integer syncStatus) {
    // The status is bound as the single argument. Kotlin callers that omit it get 2 from the
    // default declared on NomeSelectionModuleDao.
    return DaoSupport.query(__db, "SELECT * FROM NomeSelectionModule WHERE syncStatus = ?", NomeSelectionModuleDao_Impl::readNomeSelectionModule, syncStatus);
  }

  @Override
  public void updateSelectionSyncState(final Integer oldState, final Integer newState) {
    // Arguments follow placeholder order: the new state first for SET, the old state second for
    // WHERE. For example, updateSelectionSyncState(2, 3) sets syncStatus 3 on every row now at 2.
    DaoSupport.update(__db, "UPDATE NomeSelectionModule SET syncStatus = ? WHERE syncStatus = ?", newState, oldState);
  }

  // Every field of the entity maps straight to a SQLite type (text, integers, and the boolean as 0
  // or 1), so no type converter class is listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds one entity from the cursor's current row without moving the cursor.
  private static NomeSelectionModule readNomeSelectionModule(final Cursor _cursor) {
    // Columns are looked up by name, so their order in the result does not matter; getColumnIndex
    // gives -1 for a column the query did not return.
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfQuantity = _cursor.getColumnIndex("quantity");
    final int _cursorIndexOfParentId = _cursor.getColumnIndex("parentId");
    final int _cursorIndexOfRollId = _cursor.getColumnIndex("rollId");
    final int _cursorIndexOfRecipeId = _cursor.getColumnIndex("recipeId");
    final int _cursorIndexOfIsRemoved = _cursor.getColumnIndex("isRemoved");
    final int _cursorIndexOfSyncStatus = _cursor.getColumnIndex("syncStatus");
    final int _cursorIndexOfCreatedDate = _cursor.getColumnIndex("createdDate");
    final int _cursorIndexOfUpdateDate = _cursor.getColumnIndex("updateDate");
    final int _cursorIndexOfIngredientId = _cursor.getColumnIndex("ingredientId");
    final int _cursorIndexOfSizeId = _cursor.getColumnIndex("sizeId");
    final int _cursorIndexOfPath = _cursor.getColumnIndex("path");
    // A field is null when its column is missing (-1) or holds SQL NULL, so a result lacking a
    // column still yields an entity with that field null.
    final String _tmpId = _cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
    final Integer _tmpQuantity = _cursorIndexOfQuantity == -1 || _cursor.isNull(_cursorIndexOfQuantity) ? null : _cursor.getInt(_cursorIndexOfQuantity);
    final String _tmpParentId = _cursorIndexOfParentId == -1 || _cursor.isNull(_cursorIndexOfParentId) ? null : _cursor.getString(_cursorIndexOfParentId);
    final String _tmpRollId = _cursorIndexOfRollId == -1 || _cursor.isNull(_cursorIndexOfRollId) ? null : _cursor.getString(_cursorIndexOfRollId);
    final String _tmpRecipeId = _cursorIndexOfRecipeId == -1 || _cursor.isNull(_cursorIndexOfRecipeId) ? null : _cursor.getString(_cursorIndexOfRecipeId);
    // A stored 0 reads as false and any other integer as true, e.g. 1 gives true, matching the
    // binder that writes true as 1 and false as 0.
    final Boolean _tmpIsRemoved = _cursorIndexOfIsRemoved == -1 || _cursor.isNull(_cursorIndexOfIsRemoved) ? null : _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
    final Integer _tmpSyncStatus = _cursorIndexOfSyncStatus == -1 || _cursor.isNull(_cursorIndexOfSyncStatus) ? null : _cursor.getInt(_cursorIndexOfSyncStatus);
    final Long _tmpCreatedDate = _cursorIndexOfCreatedDate == -1 || _cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getLong(_cursorIndexOfCreatedDate);
    final Long _tmpUpdateDate = _cursorIndexOfUpdateDate == -1 || _cursor.isNull(_cursorIndexOfUpdateDate) ? null : _cursor.getLong(_cursorIndexOfUpdateDate);
    final String _tmpIngredientId = _cursorIndexOfIngredientId == -1 || _cursor.isNull(_cursorIndexOfIngredientId) ? null : _cursor.getString(_cursorIndexOfIngredientId);
    final String _tmpSizeId = _cursorIndexOfSizeId == -1 || _cursor.isNull(_cursorIndexOfSizeId) ? null : _cursor.getString(_cursorIndexOfSizeId);
    final String _tmpPath = _cursorIndexOfPath == -1 || _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
    // Arguments are positional, so their order here has to match the parameters of
    // NomeSelectionModule's constructor.
    final NomeSelectionModule _item = new NomeSelectionModule(_tmpId, _tmpQuantity, _tmpParentId, _tmpRollId, _tmpRecipeId, _tmpIsRemoved, _tmpSyncStatus, _tmpCreatedDate, _tmpUpdateDate, _tmpIngredientId, _tmpSizeId, _tmpPath);
    return _item;
  }

  // Binds the 12 entity fields to placeholders 1 to 12 and writes NULL for each null field;
  // numbers go in as longs and isRemoved as 1 or 0. Index n must stay the nth column in every
  // column list that uses this binder.
  private static void bindNomeSelectionModule(SupportSQLiteStatement stmt, NomeSelectionModule value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getQuantity() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getQuantity());
    }
    if (value.getParentId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getParentId());
    }
    if (value.getRollId() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getRollId());
    }
    if (value.getRecipeId() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getRecipeId());
    }
    if (value.isRemoved() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, value.isRemoved() ? 1 : 0);
    }
    if (value.getSyncStatus() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, value.getSyncStatus());
    }
    if (value.getCreatedDate() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindLong(8, value.getCreatedDate());
    }
    if (value.getUpdateDate() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, value.getUpdateDate());
    }
    if (value.getIngredientId() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getIngredientId());
    }
    if (value.getSizeId() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getSizeId());
    }
    if (value.getPath() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getPath());
    }
  }
}
