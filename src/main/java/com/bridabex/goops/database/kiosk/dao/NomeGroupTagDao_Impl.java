/*
 * Writes and reads NomeGroupTag rows through four statement adapters built once against a shared
 * RoomDatabase. Each write method passes its adapter call to DaoSupport.write. findAll maps every
 * cursor row back into a NomeGroupTag, keeping NULL columns as null. The insert, replace and
 * update statements fill their first eight placeholders through bindNomeGroupTag, so each SQL
 * column list and that binder must keep the same order. The update then adds the id as a ninth
 * value.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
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
import com.bridabex.goops.database.DaoSupport;
import com.bridabex.goops.database.interfaces.BaseDao;
import com.bridabex.goops.database.kiosk.NomeGroupTag;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of NomeGroupTagDao: statements and cursor reads written in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeGroupTagDao_Impl extends NomeGroupTagDao {
  // Database behind all four adapters and every DaoSupport.write call.
  private final RoomDatabase __db;

  // INSERT OR ABORT adapter, used only by the varargs insert. A tag whose id is already stored
  // fails the statement.
  private final EntityInsertionAdapter<NomeGroupTag> __insertionAdapterOfNomeGroupTag_ABORT;

  // Update adapter. It sets all eight columns of the row matched by id.
  private final EntityDeletionOrUpdateAdapter<NomeGroupTag> __updateAdapterOfNomeGroupTag;

  // Delete adapter. It binds only the id.
  private final EntityDeletionOrUpdateAdapter<NomeGroupTag> __deletionAdapterOfNomeGroupTag;

  // INSERT OR REPLACE adapter behind insert(obj) and insertAll. It follows the REPLACE strategy on
  // the abstract DAO, so a synced tag with a stored id overwrites that row.
  private final EntityInsertionAdapter<NomeGroupTag> __insertionAdapterOfNomeGroupTag;

  public NomeGroupTagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeGroupTag_ABORT = new EntityInsertionAdapter<NomeGroupTag>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NomeGroupTag` (`id`,`name`,`description`,`isPrintable`,`storeNumber`,`tenantId`,`ranking`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeGroupTag value) {
        bindNomeGroupTag(stmt, value);
      }
    };
    this.__updateAdapterOfNomeGroupTag = new EntityDeletionOrUpdateAdapter<NomeGroupTag>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NomeGroupTag` SET `id` = ?,`name` = ?,`description` = ?,`isPrintable` = ?,`storeNumber` = ?,`tenantId` = ?,`ranking` = ?,`isRemoved` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeGroupTag value) {
        bindNomeGroupTag(stmt, value);
        // Position 9 is the WHERE id, after the eight SET values. A null id gives `id` = NULL,
        // which is never true, so the update changes no row.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
    this.__deletionAdapterOfNomeGroupTag = new EntityDeletionOrUpdateAdapter<NomeGroupTag>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NomeGroupTag` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeGroupTag value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__insertionAdapterOfNomeGroupTag = new EntityInsertionAdapter<NomeGroupTag>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NomeGroupTag` (`id`,`name`,`description`,`isPrintable`,`storeNumber`,`tenantId`,`ranking`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeGroupTag value) {
        bindNomeGroupTag(stmt, value);
      }
    };
  }

  // Uses the ABORT adapter. The same tag given to insert(obj) would overwrite a row with its id
  // instead of failing.
  @Override
  public void insert(final NomeGroupTag... obj) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeGroupTag_ABORT.insert(obj));
  }

  @Override
  public void update(final NomeGroupTag obj) {
    DaoSupport.write(__db, () -> __updateAdapterOfNomeGroupTag.handle(obj));
  }

  @Override
  public void delete(final NomeGroupTag obj) {
    DaoSupport.write(__db, () -> __deletionAdapterOfNomeGroupTag.handle(obj));
  }

  @Override
  public void insert(final NomeGroupTag obj) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeGroupTag.insert(obj));
  }

  @Override
  public void insertAll(final List<? extends NomeGroupTag> objs) {
    // The whole list goes through one adapter call. An empty list writes nothing.
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeGroupTag.insert(objs));
  }

  @Override
  public List<NomeGroupTag> findAll() {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NomeGroupTag");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Guards against running this blocking read inside a coroutine transaction on the current
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Sized from the row count. An empty table yields an empty list, never null.
      final List<NomeGroupTag> _result = new ArrayList<NomeGroupTag>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Column indexes are resolved for every row. An index of -1 marks a column missing from
        // the result, and the reads below then give null.
        final int _cursorIndexOfId = _cursor.getColumnIndex("id");
        final int _cursorIndexOfName = _cursor.getColumnIndex("name");
        final int _cursorIndexOfDescription = _cursor.getColumnIndex("description");
        final int _cursorIndexOfIsPrintable = _cursor.getColumnIndex("isPrintable");
        final int _cursorIndexOfStoreNumber = _cursor.getColumnIndex("storeNumber");
        final int _cursorIndexOfTenantId = _cursor.getColumnIndex("tenantId");
        final int _cursorIndexOfRanking = _cursor.getColumnIndex("ranking");
        final int _cursorIndexOfIsRemoved = _cursor.getColumnIndex("isRemoved");
        final String _tmpId = _cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final String _tmpName = _cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription = _cursorIndexOfDescription == -1 || _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
        // A stored 0 reads as false and any other integer as true, so 2 reads as true. NULL stays
        // null rather than becoming false.
        final Boolean _tmpIsPrintable = _cursorIndexOfIsPrintable == -1 || _cursor.isNull(_cursorIndexOfIsPrintable) ? null : _cursor.getInt(_cursorIndexOfIsPrintable) != 0;
        final String _tmpStoreNumber = _cursorIndexOfStoreNumber == -1 || _cursor.isNull(_cursorIndexOfStoreNumber) ? null : _cursor.getString(_cursorIndexOfStoreNumber);
        final String _tmpTenantId = _cursorIndexOfTenantId == -1 || _cursor.isNull(_cursorIndexOfTenantId) ? null : _cursor.getString(_cursorIndexOfTenantId);
        // ranking is read as a nullable Integer, so a NULL ranking stays null instead of becoming
        // 0.
        final Integer _tmpRanking = _cursorIndexOfRanking == -1 || _cursor.isNull(_cursorIndexOfRanking) ? null : _cursor.getInt(_cursorIndexOfRanking);
        final Boolean _tmpIsRemoved = _cursorIndexOfIsRemoved == -1 || _cursor.isNull(_cursorIndexOfIsRemoved) ? null : _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
        final NomeGroupTag _item = new NomeGroupTag(_tmpId, _tmpName, _tmpDescription, _tmpIsPrintable, _tmpStoreNumber, _tmpTenantId, _tmpRanking, _tmpIsRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if building a tag throws, so the cursor is closed and the pooled query is
      // released.
      _cursor.close();
      _stmt.release();
    }
  }

  // No type converters are needed because every column is a String, Integer or Boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private static void bindNomeGroupTag(SupportSQLiteStatement stmt, NomeGroupTag value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    if (value.getDescription() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getDescription());
    }
    // Nullable Booleans are stored as 1, 0 or NULL, matching how findAll reads them back.
    if (value.isPrintable() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.isPrintable() ? 1 : 0);
    }
    if (value.getStoreNumber() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getStoreNumber());
    }
    if (value.getTenantId() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getTenantId());
    }
    if (value.getRanking() == null) {
      stmt.bindNull(7);
    } else {
      // The Integer ranking is widened to a long for binding. A null ranking is stored as NULL.
      stmt.bindLong(7, value.getRanking());
    }
    if (value.isRemoved() == null) {
      stmt.bindNull(8);
    } else {
      // Position 8 is the last SET value. The update adapter binds the WHERE id right after it at
      // 9.
      stmt.bindLong(8, value.isRemoved() ? 1 : 0);
    }
  }
}
