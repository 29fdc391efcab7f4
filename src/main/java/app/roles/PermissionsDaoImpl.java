/*
 * Room data-access implementation that writes Permissions rows to the permissions table. The
 * constructor builds four adapters, each holding one SQL string and a bind method that fills its
 * numbered placeholders from the entity. Each public method wraps a single adapter call in a
 * transaction that commits only when the call returns normally. The key permissionId is bound with
 * bindLong and has no null branch, unlike the text columns. Single and list inserts replace on
 * conflict, and the varargs insert aborts.
 */
package app.roles;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.goops.nome.models.Permissions;

import java.util.Collections;
import java.util.List;

public final class PermissionsDaoImpl extends PermissionsDao {
  /**
   * Used by every adapter and for the begin, success and end of each transaction.
   */
  private final RoomDatabase database;

  /**
   * INSERT OR REPLACE, used by insert(Permissions) and insertAll; a row clashing on a unique
   * constraint is replaced.
   */
  private final EntityInsertionAdapter<Permissions> insertionAdapter;

  /**
   * INSERT OR ABORT, used only by the varargs insert; a clash throws and rolls back the whole
   * call.
   */
  private final EntityInsertionAdapter<Permissions> arrayInsertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Permissions> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<Permissions> updateAdapter;

  public PermissionsDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Permissions>(database) {
      @Override
      public String createQuery() {
        // Seven placeholders in this column order; bind must use matching positions.
        return "INSERT OR REPLACE INTO `permissions` (`permissionId`,`name`,`createdBy`,`createdAt`,`lastUpdateBy`,`lastUpdatedAt`,`isRemoved`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Permissions entity) {
        // The key is bound with no null check, unlike the text columns below, which bind SQL NULL
        // when the getter returns null.
        stmt.bindLong(1, entity.getPermissionId());
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getCreatedBy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getCreatedBy());
        }
        if (entity.getCreatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getCreatedAt());
        }
        if (entity.getLastUpdateBy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getLastUpdateBy());
        }
        if (entity.getLastUpdatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getLastUpdatedAt());
        }
        final int _tmp;
        // Stored as an integer flag: true becomes 1, false becomes 0.
        _tmp = entity.isRemoved() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.arrayInsertionAdapter = new EntityInsertionAdapter<Permissions>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `permissions` (`permissionId`,`name`,`createdBy`,`createdAt`,`lastUpdateBy`,`lastUpdatedAt`,`isRemoved`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Permissions entity) {
        stmt.bindLong(1, entity.getPermissionId());
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getCreatedBy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getCreatedBy());
        }
        if (entity.getCreatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getCreatedAt());
        }
        if (entity.getLastUpdateBy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getLastUpdateBy());
        }
        if (entity.getLastUpdatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getLastUpdatedAt());
        }
        final int _tmp;
        _tmp = entity.isRemoved() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Permissions>(database) {
      @Override
      public String createQuery() {
        // Deletes by key only; a key matching no row deletes nothing and raises no error.
        return "DELETE FROM `permissions` WHERE `permissionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Permissions entity) {
        stmt.bindLong(1, entity.getPermissionId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Permissions>(database) {
      @Override
      public String createQuery() {
        // Eight placeholders: seven SET values, then the WHERE key.
        return "UPDATE OR ABORT `permissions` SET `permissionId` = ?,`name` = ?,`createdBy` = ?,`createdAt` = ?,`lastUpdateBy` = ?,`lastUpdatedAt` = ?,`isRemoved` = ? WHERE `permissionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Permissions entity) {
        stmt.bindLong(1, entity.getPermissionId());
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getCreatedBy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getCreatedBy());
        }
        if (entity.getCreatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getCreatedAt());
        }
        if (entity.getLastUpdateBy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getLastUpdateBy());
        }
        if (entity.getLastUpdatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getLastUpdatedAt());
        }
        final int _tmp;
        _tmp = entity.isRemoved() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // Position 8 repeats the key for the WHERE clause with the same value as position 1, so
        // update cannot change a row's key.
        stmt.bindLong(8, entity.getPermissionId());
      }
    };
  }

  /**
   * Empty because every value is bound with bindString, bindNull or bindLong, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final Permissions permission) {
    // Room's check that this blocking call is not made within a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handle(permission);
      // Skipped if handle throws, so endTransaction rolls the delete back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final Permissions permission) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(permission);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends Permissions> permissions) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(permissions);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final Permissions permission) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(permission);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final Permissions... permissions) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      arrayInsertionAdapter.insert(permissions);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
