/*
 * Writes and reads NomeCustomFields rows through four statement adapters built once against a
 * shared RoomDatabase. Each write method passes its adapter call to DaoSupport.write. findAll maps
 * every cursor row back into a NomeCustomFields. The insert, replace and update statements fill
 * their first seven placeholders through bindNomeCustomFields, so the column lists in the SQL
 * strings and that binder must keep the same order. isRemoved is a plain boolean here, unlike the
 * nullable fields, so it is never stored or read as null.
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
import com.bridabex.goops.database.kiosk.NomeCustomFields;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of NomeCustomFieldsDao: statements and cursor reads written in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeCustomFieldsDao_Impl extends NomeCustomFieldsDao {
  // Database behind all four adapters and every DaoSupport.write call.
  private final RoomDatabase __db;

  // INSERT OR ABORT adapter, used only by the varargs insert. A duplicate id fails the statement
  // rather than replacing the stored row.
  private final EntityInsertionAdapter<NomeCustomFields> __insertionAdapterOfNomeCustomFields_ABORT;

  // Update adapter. It sets all seven columns on the row whose id matches.
  private final EntityDeletionOrUpdateAdapter<NomeCustomFields> __updateAdapterOfNomeCustomFields;

  // Delete adapter. It binds only the id, so the row to remove is chosen by id alone.
  private final EntityDeletionOrUpdateAdapter<NomeCustomFields> __deletionAdapterOfNomeCustomFields;

  // INSERT OR REPLACE adapter behind insert(obj) and insertAll. It follows the REPLACE strategy of
  // the abstract DAO, so a synced row with a stored id overwrites that row.
  private final EntityInsertionAdapter<NomeCustomFields> __insertionAdapterOfNomeCustomFields;

  public NomeCustomFieldsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeCustomFields_ABORT = new EntityInsertionAdapter<NomeCustomFields>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NomeCustomFields` (`id`,`name`,`type`,`keyValue`,`value`,`variantParentId`,`isRemoved`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeCustomFields value) {
        bindNomeCustomFields(stmt, value);
      }
    };
    this.__updateAdapterOfNomeCustomFields = new EntityDeletionOrUpdateAdapter<NomeCustomFields>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NomeCustomFields` SET `id` = ?,`name` = ?,`type` = ?,`keyValue` = ?,`value` = ?,`variantParentId` = ?,`isRemoved` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeCustomFields value) {
        bindNomeCustomFields(stmt, value);
        // The WHERE id goes to position 8, after the seven SET values. A null id makes the clause
        // `id` = NULL, which matches nothing, so no row changes.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
    this.__deletionAdapterOfNomeCustomFields = new EntityDeletionOrUpdateAdapter<NomeCustomFields>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NomeCustomFields` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeCustomFields value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__insertionAdapterOfNomeCustomFields = new EntityInsertionAdapter<NomeCustomFields>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NomeCustomFields` (`id`,`name`,`type`,`keyValue`,`value`,`variantParentId`,`isRemoved`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeCustomFields value) {
        bindNomeCustomFields(stmt, value);
      }
    };
  }

  // Uses the ABORT adapter. The same object passed to insert(obj) would instead overwrite a row
  // that has its id.
  @Override
  public void insert(final NomeCustomFields... obj) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeCustomFields_ABORT.insert(obj));
  }

  @Override
  public void update(final NomeCustomFields obj) {
    DaoSupport.write(__db, () -> __updateAdapterOfNomeCustomFields.handle(obj));
  }

  @Override
  public void delete(final NomeCustomFields obj) {
    DaoSupport.write(__db, () -> __deletionAdapterOfNomeCustomFields.handle(obj));
  }

  @Override
  public void insert(final NomeCustomFields obj) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeCustomFields.insert(obj));
  }

  @Override
  public void insertAll(final List<? extends NomeCustomFields> objs) {
    // One adapter call inserts the whole list. An empty list issues no insert.
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeCustomFields.insert(objs));
  }

  @Override
  public List<NomeCustomFields> findAll() {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NomeCustomFields");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Guards against running this blocking read inside a coroutine transaction on the current
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Sized from the row count. A table with no rows gives an empty list.
      final List<NomeCustomFields> _result = new ArrayList<NomeCustomFields>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Indexes are resolved for each row. A missing column gives -1, and the reads below then
        // fall back to null, or to false for isRemoved.
        final int _cursorIndexOfId = _cursor.getColumnIndex("id");
        final int _cursorIndexOfName = _cursor.getColumnIndex("name");
        final int _cursorIndexOfType = _cursor.getColumnIndex("type");
        final int _cursorIndexOfKeyValue = _cursor.getColumnIndex("keyValue");
        final int _cursorIndexOfValue = _cursor.getColumnIndex("value");
        final int _cursorIndexOfVariantParentId = _cursor.getColumnIndex("variantParentId");
        final int _cursorIndexOfIsRemoved = _cursor.getColumnIndex("isRemoved");
        final String _tmpId = _cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final String _tmpName = _cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        // type is read as a nullable Integer, so a NULL column stays null instead of becoming 0.
        final Integer _tmpType = _cursorIndexOfType == -1 || _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getInt(_cursorIndexOfType);
        final String _tmpKeyValue = _cursorIndexOfKeyValue == -1 || _cursor.isNull(_cursorIndexOfKeyValue) ? null : _cursor.getString(_cursorIndexOfKeyValue);
        final String _tmpValue = _cursorIndexOfValue == -1 || _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
        final String _tmpVariantParentId = _cursorIndexOfVariantParentId == -1 || _cursor.isNull(_cursorIndexOfVariantParentId) ? null : _cursor.getString(_cursorIndexOfVariantParentId);
        // Unlike the nullable fields, a NULL or missing isRemoved becomes false. A stored 0 is
        // false and any other integer is true, so 3 reads as true.
        final boolean _tmpIsRemoved = _cursorIndexOfIsRemoved == -1 || _cursor.isNull(_cursorIndexOfIsRemoved) ? false : _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
        final NomeCustomFields _item = new NomeCustomFields(_tmpId, _tmpName, _tmpType, _tmpKeyValue, _tmpValue, _tmpVariantParentId, _tmpIsRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled query even if building a row throws.
      _cursor.close();
      _stmt.release();
    }
  }

  // No type converters are needed because every column is a String, Integer or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private static void bindNomeCustomFields(SupportSQLiteStatement stmt, NomeCustomFields value) {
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
    if (value.getType() == null) {
      stmt.bindNull(3);
    } else {
      // The Integer type is widened to a long for the binding. A null type is stored as NULL.
      stmt.bindLong(3, value.getType());
    }
    if (value.getKeyValue() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getKeyValue());
    }
    if (value.getValue() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getValue());
    }
    if (value.getVariantParentId() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getVariantParentId());
    }
    // Position 7 is bound without a null check because isRemoved is a primitive boolean. It is
    // always stored as 1 or 0.
    stmt.bindLong(7, value.isRemoved() ? 1 : 0);
  }
}
