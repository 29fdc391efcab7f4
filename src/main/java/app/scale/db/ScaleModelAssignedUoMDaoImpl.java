/*
 * Persists ScaleModelAssignedUoM rows through Room. The constructor builds four statement adapters
 * over one RoomDatabase, and each overridden method runs exactly one adapter call inside its own
 * transaction. The insert and update adapters bind id, scaleModelKey, uoMSymbol and isRemoved in
 * that order, turning null fields into SQL NULL. The single-entity insert and insertAll share the
 * replacing adapter, while the varargs insert uses the aborting one, so the same rows can succeed
 * or fail depending on which overload is called.
 */
package app.scale.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.bridabex.goops.scale.entities.ScaleModelAssignedUoM;

import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScaleModelAssignedUoMDaoImpl extends ScaleModelAssignedUoMDao {
  private final RoomDatabase __db;

  // Conflict policy REPLACE: a row that collides with an existing key is replaced instead of
  // failing. Used by the single-entity insert and by insertAll.
  private final EntityInsertionAdapter<ScaleModelAssignedUoM> __insertionAdapterOfScaleModelAssignedUoM;

  // Same columns and binding as the adapter above, but with ABORT, so a key collision throws. Only
  // the varargs insert uses it.
  private final EntityInsertionAdapter<ScaleModelAssignedUoM> __insertionAdapterOfScaleModelAssignedUoM_1;

  private final EntityDeletionOrUpdateAdapter<ScaleModelAssignedUoM> __deletionAdapterOfScaleModelAssignedUoM;

  private final EntityDeletionOrUpdateAdapter<ScaleModelAssignedUoM> __updateAdapterOfScaleModelAssignedUoM;

  public ScaleModelAssignedUoMDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScaleModelAssignedUoM = new EntityInsertionAdapter<ScaleModelAssignedUoM>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ScaleModelAssignedUoM` (`id`,`scaleModelKey`,`uoMSymbol`,`isRemoved`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaleModelAssignedUoM value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getScaleModelKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScaleModelKey());
        }
        if (value.getUoMSymbol() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUoMSymbol());
        }
        // isRemoved has three values: true binds 1, false binds 0 and null binds NULL, so a stored
        // NULL stays distinct from false.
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
    this.__insertionAdapterOfScaleModelAssignedUoM_1 = new EntityInsertionAdapter<ScaleModelAssignedUoM>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ScaleModelAssignedUoM` (`id`,`scaleModelKey`,`uoMSymbol`,`isRemoved`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaleModelAssignedUoM value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getScaleModelKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScaleModelKey());
        }
        if (value.getUoMSymbol() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUoMSymbol());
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
    this.__deletionAdapterOfScaleModelAssignedUoM = new EntityDeletionOrUpdateAdapter<ScaleModelAssignedUoM>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone and ignores the entity's other fields. A null id binds
        // NULL, and `id = NULL` is never true in SQL, so no row is deleted.
        return "DELETE FROM `ScaleModelAssignedUoM` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaleModelAssignedUoM value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfScaleModelAssignedUoM = new EntityDeletionOrUpdateAdapter<ScaleModelAssignedUoM>(__db) {
      @Override
      public String createQuery() {
        // id appears in both SET and WHERE, and both take the entity's current id, so the row is
        // found and rewritten by that id. If no row has it, nothing changes and no error is
        // raised.
        return "UPDATE OR ABORT `ScaleModelAssignedUoM` SET `id` = ?,`scaleModelKey` = ?,`uoMSymbol` = ?,`isRemoved` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaleModelAssignedUoM value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getScaleModelKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScaleModelKey());
        }
        if (value.getUoMSymbol() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUoMSymbol());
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

  // No type converters are needed because the only non-string field, the Boolean isRemoved, is
  // mapped to an integer inline by the adapters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(ScaleModelAssignedUoM assignedModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScaleModelAssignedUoM.handle(assignedModel);
      // Success is marked only after handle returns. An exception from the statement skips this
      // line, and endTransaction in the finally block then rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(ScaleModelAssignedUoM assignedModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScaleModelAssignedUoM.insert(assignedModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(ScaleModelAssignedUoM... assignedModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Elements are inserted one by one inside this single transaction. If a later element hits a
      // key conflict, the ABORT exception skips setTransactionSuccessful and the earlier inserts
      // are rolled back too. For example, insert(a, b) where b's key already exists leaves neither
      // a nor b stored.
      __insertionAdapterOfScaleModelAssignedUoM_1.insert(assignedModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ScaleModelAssignedUoM assignedModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScaleModelAssignedUoM.handle(assignedModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<? extends ScaleModelAssignedUoM> assignedModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This uses the REPLACE adapter, unlike the varargs overload, so a list whose element
      // collides overwrites the old row instead of throwing. An empty list inserts nothing and
      // still commits.
      __insertionAdapterOfScaleModelAssignedUoM.insert(assignedModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
