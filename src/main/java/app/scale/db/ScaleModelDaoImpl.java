/*
 * Stores and reads ScaleModel rows through Room. The constructor prepares four statement adapters
 * over one RoomDatabase. Each write method wraps one adapter call in its own transaction, and the
 * two queries map cursor rows back into ScaleModel objects column by column. Writing and reading
 * mirror each other, including the Boolean isRemoved stored as 1, 0 or NULL. Neither query filters
 * on isRemoved, so flagged rows are still returned.
 */
package app.scale.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.bridabex.goops.scale.entities.ScaleModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScaleModelDaoImpl extends ScaleModelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScaleModel> __insertionAdapterOfScaleModel;

  private final EntityInsertionAdapter<ScaleModel> __insertionAdapterOfScaleModel_1;

  private final EntityDeletionOrUpdateAdapter<ScaleModel> __deletionAdapterOfScaleModel;

  private final EntityDeletionOrUpdateAdapter<ScaleModel> __updateAdapterOfScaleModel;

  public ScaleModelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScaleModel = new EntityInsertionAdapter<ScaleModel>(__db) {
      @Override
      public String createQuery() {
        // REPLACE policy: a colliding row is overwritten rather than rejected. Shared by the
        // single-entity insert and insertAll.
        return "INSERT OR REPLACE INTO `ScaleModel` (`id`,`scaleModelTypeKey`,`modelName`,`isRemoved`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaleModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getScaleModelTypeKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScaleModelTypeKey());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModelName());
        }
        // true becomes 1, false becomes 0 and null becomes NULL; getAll and findById reverse this
        // mapping when reading.
        final Integer _tmp;
        if (value.isRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfScaleModel_1 = new EntityInsertionAdapter<ScaleModel>(__db) {
      @Override
      public String createQuery() {
        // ABORT policy: a colliding row throws instead of replacing. Only the varargs insert uses
        // this adapter.
        return "INSERT OR ABORT INTO `ScaleModel` (`id`,`scaleModelTypeKey`,`modelName`,`isRemoved`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaleModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getScaleModelTypeKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScaleModelTypeKey());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModelName());
        }
        final Integer _tmp;
        if (value.isRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfScaleModel = new EntityDeletionOrUpdateAdapter<ScaleModel>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so any other field values on the passed entity have no effect on
        // which row is removed.
        return "DELETE FROM `ScaleModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaleModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfScaleModel = new EntityDeletionOrUpdateAdapter<ScaleModel>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 and 5 both receive the entity's id. The WHERE match therefore uses the
        // current id, and a missing id simply updates zero rows.
        return "UPDATE OR ABORT `ScaleModel` SET `id` = ?,`scaleModelTypeKey` = ?,`modelName` = ?,`isRemoved` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaleModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getScaleModelTypeKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScaleModelTypeKey());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModelName());
        }
        final Integer _tmp;
        if (value.isRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<ScaleModel> getAll() {
    final String _sql = "SELECT * FROM ScaleModel";
    // No bind arguments are needed. The pooled query object is released in the inner finally block
    // so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The transaction is marked successful only after every row is mapped. A mapping exception
    // ends it unmarked in the outer finally.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
        // throws if any of the four columns is missing, so a schema mismatch fails before any row
        // is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfScaleModelTypeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleModelTypeKey");
        final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        // The list is pre-sized to the row count. An empty table yields an empty list, never null.
        final List<ScaleModel> _result = new ArrayList<ScaleModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ScaleModel _item;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpScaleModelTypeKey;
          if (_cursor.isNull(_cursorIndexOfScaleModelTypeKey)) {
            _tmpScaleModelTypeKey = null;
          } else {
            _tmpScaleModelTypeKey = _cursor.getString(_cursorIndexOfScaleModelTypeKey);
          }
          final String _tmpModelName;
          if (_cursor.isNull(_cursorIndexOfModelName)) {
            _tmpModelName = null;
          } else {
            _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
          }
          // isRemoved is read first as a nullable Integer so that SQL NULL survives as a null
          // Boolean. Any non-zero value reads as true: 1 or 2 become true, and 0 becomes false.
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
          _item = new ScaleModel(_tmpId,_tmpScaleModelTypeKey,_tmpModelName,_tmpIsRemoved);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released whether mapping succeeds or throws. Both
        // happen before endTransaction runs in the outer finally.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ScaleModel findById(String modelNo) {
    // As in ScaleModelTypeDaoImpl.findById, rows with isRemoved set are not filtered out here.
    final String _sql = "SELECT * FROM ScaleModel WHERE id = ? LIMIT 1";
    // There is one bind slot for the id. Binding null yields `id = NULL`, which never matches, so
    // findById(null) returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (modelNo == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, modelNo);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike getAll, this read opens no explicit transaction. The cursor and pooled statement are
    // still released in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfScaleModelTypeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleModelTypeKey");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final ScaleModel _result;
      // LIMIT 1 combined with moveToFirst means at most one row is mapped. No match leaves the
      // result null rather than throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpScaleModelTypeKey;
        if (_cursor.isNull(_cursorIndexOfScaleModelTypeKey)) {
          _tmpScaleModelTypeKey = null;
        } else {
          _tmpScaleModelTypeKey = _cursor.getString(_cursorIndexOfScaleModelTypeKey);
        }
        final String _tmpModelName;
        if (_cursor.isNull(_cursorIndexOfModelName)) {
          _tmpModelName = null;
        } else {
          _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
        }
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
        _result = new ScaleModel(_tmpId,_tmpScaleModelTypeKey,_tmpModelName,_tmpIsRemoved);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(ScaleModel scaleModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count returned by handle is discarded, so deleting an entity whose id is
      // absent completes silently and commits.
      __deletionAdapterOfScaleModel.handle(scaleModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(ScaleModel scaleModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScaleModel.insert(scaleModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(ScaleModel... models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are inserted in turn within one transaction. A key collision on any element throws,
      // and rows inserted earlier in the same call are rolled back with it.
      __insertionAdapterOfScaleModel_1.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ScaleModel scaleModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row carries the entity's id, handle affects nothing and the transaction still
      // commits.
      __updateAdapterOfScaleModel.handle(scaleModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<? extends ScaleModel> scaleModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The REPLACE adapter means colliding list entries overwrite existing rows, whereas the
      // varargs insert throws on the same input.
      __insertionAdapterOfScaleModel.insert(scaleModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
