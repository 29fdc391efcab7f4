/*
 * Maps TaskInput objects to rows of the taskInputs table and back, through a RoomDatabase handle
 * and four statement adapters built once in the constructor. Each adapter pairs an SQL string with
 * a bind method that fills its placeholders from one TaskInput. insertAll brackets its batch in
 * its own transaction, while insert, update and delete hand the adapter call to DaoSupport.write
 * as a lambda. findByTaskKey reads matching rows through a cursor, rebuilding each object from the
 * constructor plus setters and parsing the two date columns back from strings.
 */
package checklist.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.checklist.sync.DateTimeFormats;

import com.bridabex.checklist.persistence.database.entity.TaskInput;
import com.bridabex.goops.database.DaoSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TaskInputDaoImpl extends TaskInputDao {
  /**
   * Shared by every adapter and query here; each write and read goes through this one database
   * handle.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter, used by insert and insertAll: a new row that breaks a uniqueness
   * constraint replaces the clashing row instead of failing the call.
   */
  private final EntityInsertionAdapter<TaskInput> __insertionAdapterOfTaskInput;

  private final EntityInsertionAdapter<TaskInput> __insertOrAbortAdapterOfTaskInput;

  private final EntityDeletionOrUpdateAdapter<TaskInput> __deletionAdapterOfTaskInput;

  private final EntityDeletionOrUpdateAdapter<TaskInput> __updateAdapterOfTaskInput;

  public TaskInputDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter is built once and reused, so the SQL string is fixed and only the bound values
    // change per call.
    this.__insertionAdapterOfTaskInput = new EntityInsertionAdapter<TaskInput>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `taskInputs` (`key`,`taskKey`,`displayOrder`,`label`,`inputTypeKey`,`type`,`unit`,`style`,`isrequired`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInput value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getTaskKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskKey());
        }
        // displayOrder is bound as a plain number with no null branch, so it is always stored,
        // with 0 included.
        stmt.bindLong(3, value.getDisplayOrder());
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
        if (value.getInputTypeKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInputTypeKey());
        }
        // type, unit and style are nullable numbers: null becomes SQL NULL rather than 0, so a
        // missing value stays distinct from zero when read back.
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getType());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getUnit());
        }
        if (value.getStyle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getStyle());
        }
        // SQLite has no boolean column type, so isrequired is stored as 1 for true and 0 for
        // false.
        final int _tmp;
        _tmp = value.getIsrequired() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // Dates are stored as text from DateTimeFormats.formatDateTime; when it returns null the
        // column gets NULL.
        final String _tmp_1 = DateTimeFormats.INSTANCE.formatDateTime(value.getCreatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2 = DateTimeFormats.INSTANCE.formatDateTime(value.getUpdatedDate());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocationId());
        }
        final int _tmp_3;
        _tmp_3 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getMappedVersion());
        }
        // syncState, like displayOrder, is bound unconditionally as a number.
        stmt.bindLong(16, value.getSyncState());
      }
    };
    this.__insertOrAbortAdapterOfTaskInput = new EntityInsertionAdapter<TaskInput>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `taskInputs` (`key`,`taskKey`,`displayOrder`,`label`,`inputTypeKey`,`type`,`unit`,`style`,`isrequired`,`createdDate`,`updatedDate`,`createdBy`,`locationId`,`isRemoved`,`mappedVersion`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInput value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getTaskKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskKey());
        }
        stmt.bindLong(3, value.getDisplayOrder());
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
        if (value.getInputTypeKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInputTypeKey());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getType());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getUnit());
        }
        if (value.getStyle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getStyle());
        }
        final int _tmp;
        _tmp = value.getIsrequired() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final String _tmp_1 = DateTimeFormats.INSTANCE.formatDateTime(value.getCreatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2 = DateTimeFormats.INSTANCE.formatDateTime(value.getUpdatedDate());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocationId());
        }
        final int _tmp_3;
        _tmp_3 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getMappedVersion());
        }
        stmt.bindLong(16, value.getSyncState());
      }
    };
    // Deletion matches on `key` alone, so only the key of each TaskInput matters; every other
    // field is ignored.
    this.__deletionAdapterOfTaskInput = new EntityDeletionOrUpdateAdapter<TaskInput>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `taskInputs` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInput value) {
        // A null key binds NULL, and `key = NULL` is never true in SQL, so such an item deletes
        // nothing.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfTaskInput = new EntityDeletionOrUpdateAdapter<TaskInput>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites all sixteen columns, key included, and the WHERE clause picks the
        // row by key; OR ABORT makes a constraint clash fail the statement instead of replacing a
        // row.
        return "UPDATE OR ABORT `taskInputs` SET `key` = ?,`taskKey` = ?,`displayOrder` = ?,`label` = ?,`inputTypeKey` = ?,`type` = ?,`unit` = ?,`style` = ?,`isrequired` = ?,`createdDate` = ?,`updatedDate` = ?,`createdBy` = ?,`locationId` = ?,`isRemoved` = ?,`mappedVersion` = ?,`syncState` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInput value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getTaskKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskKey());
        }
        stmt.bindLong(3, value.getDisplayOrder());
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
        if (value.getInputTypeKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInputTypeKey());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getType());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getUnit());
        }
        if (value.getStyle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getStyle());
        }
        final int _tmp;
        _tmp = value.getIsrequired() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final String _tmp_1 = DateTimeFormats.INSTANCE.formatDateTime(value.getCreatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2 = DateTimeFormats.INSTANCE.formatDateTime(value.getUpdatedDate());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreatedBy());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocationId());
        }
        final int _tmp_3;
        _tmp_3 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        if (value.getMappedVersion() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getMappedVersion());
        }
        stmt.bindLong(16, value.getSyncState());
        // The key is bound a second time at position 17 for the WHERE clause. Because position 1
        // sets the same value, the row keeps its key; an item whose key matches no row updates
        // nothing.
        if (value.getKey() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getKey());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<? extends TaskInput> taskInputs) {
    // Checks the call is not made from inside a suspending transaction before this blocking
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskInput.insert(taskInputs);
      // Only reached when every insert returned normally; marking success here is what lets
      // endTransaction commit instead of roll back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TaskInput> findByTaskKey(final String taskKey, final String locationId) {
    final String _sql = "SELECT * FROM taskInputs WHERE taskKey=? AND locationId = ?";
    // The acquired query is sized for two arguments and is returned with release in the finally
    // block below, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (taskKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskKey);
    }
    _argIndex = 2;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction so the whole result comes from one consistent view of the
    // table; success is marked just before returning.
    __db.beginTransaction();
    try {
      // false asks for the live cursor rather than a copied one, and null means no cancellation
      // signal.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up once by name before the loop; a missing column throws at
        // this point rather than on some later row.
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfTaskKey = CursorUtil.getColumnIndexOrThrow(_cursor, "taskKey");
        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
        final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
        final int _cursorIndexOfInputTypeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inputTypeKey");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
        final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
        final int _cursorIndexOfIsrequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isrequired");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
        final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfMappedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedVersion");
        final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
        // Presized to the cursor's row count, so the list never grows while rows are added.
        final List<TaskInput> _result = new ArrayList<TaskInput>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TaskInput _item;
          final String _tmpKey;
          // Each nullable column is checked with isNull before reading, because getString and
          // getInt would turn NULL into null or 0 with no way to tell the difference.
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final String _tmpTaskKey;
          if (_cursor.isNull(_cursorIndexOfTaskKey)) {
            _tmpTaskKey = null;
          } else {
            _tmpTaskKey = _cursor.getString(_cursorIndexOfTaskKey);
          }
          final int _tmpDisplayOrder;
          // displayOrder is read with getInt directly, so a NULL in that column would come back as
          // 0.
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
          final String _tmpLabel;
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
          final String _tmpInputTypeKey;
          if (_cursor.isNull(_cursorIndexOfInputTypeKey)) {
            _tmpInputTypeKey = null;
          } else {
            _tmpInputTypeKey = _cursor.getString(_cursorIndexOfInputTypeKey);
          }
          final Integer _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getInt(_cursorIndexOfType);
          }
          final Integer _tmpUnit;
          if (_cursor.isNull(_cursorIndexOfUnit)) {
            _tmpUnit = null;
          } else {
            _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
          }
          final Integer _tmpStyle;
          if (_cursor.isNull(_cursorIndexOfStyle)) {
            _tmpStyle = null;
          } else {
            _tmpStyle = _cursor.getInt(_cursorIndexOfStyle);
          }
          final boolean _tmpIsrequired;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsrequired);
          // Any nonzero value counts as true: a stored 1 gives true and 0 gives false, and a stray
          // 2 would also read as true.
          _tmpIsrequired = _tmp != 0;
          // Only the first nine fields go through the constructor; the remaining seven are applied
          // by setters below, so a new field must be set in one place or the other to survive a
          // read.
          _item = new TaskInput(_tmpKey,_tmpTaskKey,_tmpDisplayOrder,_tmpLabel,_tmpInputTypeKey,_tmpType,_tmpUnit,_tmpStyle,_tmpIsrequired);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfCreatedDate);
          }
          // createdDate is parsed back from its stored text by DateTimeFormats.parseDateTime; a
          // NULL column passes null to the parser.
          _item.setCreatedDate(DateTimeFormats.INSTANCE.parseDateTime(_tmp_1));
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedDate);
          }
          _item.setUpdatedDate(DateTimeFormats.INSTANCE.parseDateTime(_tmp_2));
          final String _tmpCreatedBy;
          if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
          }
          _item.setCreatedBy(_tmpCreatedBy);
          final String _tmpLocationId;
          if (_cursor.isNull(_cursorIndexOfLocationId)) {
            _tmpLocationId = null;
          } else {
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
          }
          _item.setLocationId(_tmpLocationId);
          final boolean _tmpIsRemoved;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsRemoved);
          // isRemoved is decoded by the same nonzero rule as isrequired, so a stored 1 comes back
          // as true.
          _tmpIsRemoved = _tmp_3 != 0;
          _item.setRemoved(_tmpIsRemoved);
          final Integer _tmpMappedVersion;
          if (_cursor.isNull(_cursorIndexOfMappedVersion)) {
            _tmpMappedVersion = null;
          } else {
            _tmpMappedVersion = _cursor.getInt(_cursorIndexOfMappedVersion);
          }
          _item.setMappedVersion(_tmpMappedVersion);
          final int _tmpSyncState;
          _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
          _item.setSyncState(_tmpSyncState);
          _result.add(_item);
        }
        // Marked successful before returning, so endTransaction in the outer finally commits; the
        // inner finally still closes the cursor and releases the query first.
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

  /**
   * Returns an empty list: this class declares no converter classes, and dates are converted by
   * direct calls to DateTimeFormats instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final TaskInput item) {
    DaoSupport.write(__db, () -> __insertionAdapterOfTaskInput.insert(item));
  }

  @Override
  public void update(final TaskInput item) {
    DaoSupport.write(__db, () -> __updateAdapterOfTaskInput.handle(item));
  }

  @Override
  public void delete(final List<? extends TaskInput> item) {
    DaoSupport.write(__db, () -> __deletionAdapterOfTaskInput.handleMultiple(item));
  }
}
