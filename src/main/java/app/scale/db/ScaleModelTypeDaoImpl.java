/*
 * Stores and reads ScaleModelType rows (id, typeName, isRemoved) through Room. Four statement
 * adapters are built once in the constructor, and each write method runs one adapter call inside
 * its own transaction. A lookup by id maps a single cursor row back into a ScaleModelType.
 * isRemoved is written as 1, 0 or NULL and read back with the same three values.
 */
package app.scale.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.bridabex.goops.scale.entities.ScaleModelType;

import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScaleModelTypeDaoImpl extends ScaleModelTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScaleModelType> __insertionAdapterOfScaleModelType;

  private final EntityInsertionAdapter<ScaleModelType> __insertionAdapterOfScaleModelType_1;

  private final EntityDeletionOrUpdateAdapter<ScaleModelType> __deletionAdapterOfScaleModelType;

  private final EntityDeletionOrUpdateAdapter<ScaleModelType> __updateAdapterOfScaleModelType;

  public ScaleModelTypeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScaleModelType = new EntityInsertionAdapter<ScaleModelType>(__db) {
      @Override
      public String createQuery() {
        // REPLACE policy: a row colliding on key is overwritten. Used by the single-entity insert
        // and by insertAll.
        return "INSERT OR REPLACE INTO `ScaleModelType` (`id`,`typeName`,`isRemoved`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaleModelType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTypeName());
        }
        // true binds 1, false binds 0, and null binds NULL rather than defaulting to false.
        final Integer _tmp;
        if (value.isRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    this.__insertionAdapterOfScaleModelType_1 = new EntityInsertionAdapter<ScaleModelType>(__db) {
      @Override
      public String createQuery() {
        // ABORT policy: a key collision throws. Used only by the varargs insert, so it differs in
        // conflict handling from insertAll.
        return "INSERT OR ABORT INTO `ScaleModelType` (`id`,`typeName`,`isRemoved`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaleModelType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTypeName());
        }
        final Integer _tmp;
        if (value.isRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfScaleModelType = new EntityDeletionOrUpdateAdapter<ScaleModelType>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; a null id binds NULL and removes no row.
        return "DELETE FROM `ScaleModelType` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaleModelType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfScaleModelType = new EntityDeletionOrUpdateAdapter<ScaleModelType>(__db) {
      @Override
      public String createQuery() {
        // The id fills both parameter 1 in SET and parameter 4 in WHERE, so the row is located by
        // the entity's current id. If no row has it, nothing changes and no error is raised.
        return "UPDATE OR ABORT `ScaleModelType` SET `id` = ?,`typeName` = ?,`isRemoved` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaleModelType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTypeName());
        }
        final Integer _tmp;
        if (value.isRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public ScaleModelType findById(String scaleModelId) {
    // The row with this id is returned whatever its isRemoved.
    final String _sql = "SELECT * FROM ScaleModelType WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, and `id = NULL` never matches, so the method returns null.
    if (scaleModelId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, scaleModelId);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike ScaleModelDaoImpl.findById, this lookup opens a transaction. Success is marked only
    // after the row is mapped, and the transaction ends in the outer finally once the cursor is
    // closed.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final ScaleModelType _result;
        // At most one row is read. An unknown id gives an empty cursor and a null result.
        if(_cursor.moveToFirst()) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpTypeName;
          if (_cursor.isNull(_cursorIndexOfTypeName)) {
            _tmpTypeName = null;
          } else {
            _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
          }
          // NULL in isRemoved stays a null Boolean. Any non-zero integer becomes true; for
          // example, 1 gives true and 0 gives false.
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          }
          final Boolean _tmpIsRemoved;
          if (_tmp == null) {
            _tmpIsRemoved = null;
          } else {
            _tmpIsRemoved = _tmp != 0;
          }
          _result = new ScaleModelType(_tmpId,_tmpTypeName,_tmpIsRemoved);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ScaleModelType scaleModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScaleModelType.handle(scaleModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(ScaleModelType scaleModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScaleModelType.insert(scaleModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(ScaleModelType... scaleModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is inserted inside this one transaction. If any collides, the exception skips
      // setTransactionSuccessful and all rows from this call are rolled back.
      __insertionAdapterOfScaleModelType_1.insert(scaleModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ScaleModelType scaleModelType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is ignored, so updating an id that is not stored
      // commits without effect.
      __updateAdapterOfScaleModelType.handle(scaleModelType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<? extends ScaleModelType> scaleModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The REPLACE adapter means colliding entries overwrite stored rows. An empty list inserts
      // nothing and still commits.
      __insertionAdapterOfScaleModelType.insert(scaleModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
