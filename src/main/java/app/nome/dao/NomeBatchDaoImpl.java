/*
 * Binds each NomeBatchEntity field into an INSERT OR REPLACE statement and reads batches back from
 * cursors. Writes go through the single insertion adapter made in the constructor and run inside a
 * transaction. Reads go through the private query helper, which binds the string arguments and
 * hands the statement and readNomeBatchEntity to DaoSupport.query.
 */
package app.nome.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bridabex.goops.database.DaoSupport;
import com.bridabex.goops.nome.models.NomeBatchEntity;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of BatchDao: statements and cursor reads written in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeBatchDaoImpl extends BatchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NomeBatchEntity> __insertionAdapterOfNomeBatchEntity;

  public NomeBatchDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Columns are positional, so bind indexes 1 to 5 must follow the column order in createQuery:
    // id, menuId, name, isRemoved, displayOrder.
    this.__insertionAdapterOfNomeBatchEntity = new EntityInsertionAdapter<NomeBatchEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NomeBatch` (`id`,`menuId`,`name`,`isRemoved`,`displayOrder`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeBatchEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMenuId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMenuId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // The Boolean is stored as 1 or 0, and null stays NULL, which findByMenuId treats the same
        // as 0.
        if (value.isRemoved() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.isRemoved() ? 1 : 0);
        }
        if (value.getDisplayOrder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDisplayOrder());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<NomeBatchEntity> batches) {
    // Room rejects this blocking call inside a suspending transaction. The transaction makes the
    // list insert all or nothing, because endTransaction rolls back unless
    // setTransactionSuccessful was reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNomeBatchEntity.insert(batches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NomeBatchEntity> getAll() {
    return query("SELECT * FROM NomeBatch");
  }

  @Override
  public List<NomeBatchEntity> findByMenuId(final String menuId) {
    return query("SELECT * FROM NomeBatch WHERE menuId = ? AND (isRemoved IS NULL OR isRemoved = 0)", menuId);
  }

  /** Every batch that _sql selects, with _args bound in order (null as NULL). */
  private List<NomeBatchEntity> query(final String _sql, final String... _args) {
    // acquire sizes the statement for the number of arguments. Arguments bind from index 1, since
    // SQLite numbers its placeholders from 1.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _args.length);
    for (int _i = 0; _i < _args.length; _i++) {
      if (_args[_i] == null) {
        _stmt.bindNull(_i + 1);
      } else {
        _stmt.bindString(_i + 1, _args[_i]);
      }
    }
    // readNomeBatchEntity is passed as a method reference that turns a cursor into one entity.
    return DaoSupport.query(__db, _stmt, NomeBatchDaoImpl::readNomeBatchEntity);
  }

  // No type converters are needed, because every column maps directly to a String, Boolean or
  // Integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private static NomeBatchEntity readNomeBatchEntity(final Cursor _cursor) {
    // getColumnIndex returns -1 for a column the query did not return. Such fields, like SQL NULL
    // values, become null instead of failing.
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfMenuId = _cursor.getColumnIndex("menuId");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfIsRemoved = _cursor.getColumnIndex("isRemoved");
    final int _cursorIndexOfDisplayOrder = _cursor.getColumnIndex("displayOrder");
    final String _tmpId = _cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
    final String _tmpMenuId = _cursorIndexOfMenuId == -1 || _cursor.isNull(_cursorIndexOfMenuId) ? null : _cursor.getString(_cursorIndexOfMenuId);
    final String _tmpName = _cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    // Any nonzero integer reads as true, so a stored 2 still sets isRemoved to true.
    final Boolean _tmpIsRemoved = _cursorIndexOfIsRemoved == -1 || _cursor.isNull(_cursorIndexOfIsRemoved) ? null : _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
    final Integer _tmpDisplayOrder = _cursorIndexOfDisplayOrder == -1 || _cursor.isNull(_cursorIndexOfDisplayOrder) ? null : _cursor.getInt(_cursorIndexOfDisplayOrder);
    final NomeBatchEntity _item = new NomeBatchEntity(_tmpId, _tmpMenuId, _tmpName, _tmpIsRemoved, _tmpDisplayOrder);
    return _item;
  }
}
