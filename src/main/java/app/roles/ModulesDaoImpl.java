/*
 * Room data-access implementation that writes Modules rows to the modules table. The constructor
 * builds four statement adapters, each pairing one SQL string with a bind method that copies
 * entity fields into its numbered placeholders. Every public method asserts it is not inside a
 * suspending transaction, begins a transaction, runs one adapter, marks success and ends the
 * transaction in finally, so a thrown error rolls the work back. Single and list inserts replace
 * conflicting rows, while the varargs insert aborts on conflict.
 */
package app.roles;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.goops.nome.models.Modules;

import java.util.Collections;
import java.util.List;

public final class ModulesDaoImpl extends ModulesDao {
  /**
   * Shared by all four adapters and used directly for transaction control.
   */
  private final RoomDatabase database;

  /**
   * INSERT OR REPLACE: a row that clashes on a unique constraint is replaced. Used by
   * insert(Modules) and insertAll.
   */
  private final EntityInsertionAdapter<Modules> insertionAdapter;

  /**
   * INSERT OR ABORT, used only by the varargs insert. A clash throws, and because
   * setTransactionSuccessful is then skipped, rows already inserted in the same call are rolled
   * back too.
   */
  private final EntityInsertionAdapter<Modules> arrayInsertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Modules> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<Modules> updateAdapter;

  public ModulesDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Modules>(database) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 8 follow this column order, and bind must use the same
        // numbers.
        return "INSERT OR REPLACE INTO `modules` (`moduleId`,`name`,`description`,`createdBy`,`createdAt`,`lastUpdateBy`,`lastUpdatedAt`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Modules entity) {
        // moduleId is read as a field and the rest through getters; each null becomes SQL NULL
        // rather than an empty string.
        if (entity.moduleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.moduleId);
        }
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getDescription());
        }
        if (entity.getCreatedBy() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getCreatedBy());
        }
        if (entity.getCreatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getCreatedAt());
        }
        if (entity.getLastUpdateBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getLastUpdateBy());
        }
        if (entity.getLastUpdatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getLastUpdatedAt());
        }
        final int _tmp;
        // The boolean is stored as an integer: removed is 1, otherwise 0.
        _tmp = entity.isRemoved() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    this.arrayInsertionAdapter = new EntityInsertionAdapter<Modules>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `modules` (`moduleId`,`name`,`description`,`createdBy`,`createdAt`,`lastUpdateBy`,`lastUpdatedAt`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Modules entity) {
        if (entity.moduleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.moduleId);
        }
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getDescription());
        }
        if (entity.getCreatedBy() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getCreatedBy());
        }
        if (entity.getCreatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getCreatedAt());
        }
        if (entity.getLastUpdateBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getLastUpdateBy());
        }
        if (entity.getLastUpdatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getLastUpdatedAt());
        }
        final int _tmp;
        _tmp = entity.isRemoved() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Modules>(database) {
      @Override
      public String createQuery() {
        // Rows are matched by moduleId alone. A null id binds NULL, and since NULL = NULL is never
        // true in SQL, nothing is deleted.
        return "DELETE FROM `modules` WHERE `moduleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Modules entity) {
        if (entity.moduleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.moduleId);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Modules>(database) {
      @Override
      public String createQuery() {
        // Nine placeholders: eight SET values in column order, then the WHERE key. SET moduleId
        // takes the same value as the WHERE, so update cannot change a row's key.
        return "UPDATE OR ABORT `modules` SET `moduleId` = ?,`name` = ?,`description` = ?,`createdBy` = ?,`createdAt` = ?,`lastUpdateBy` = ?,`lastUpdatedAt` = ?,`isRemoved` = ? WHERE `moduleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Modules entity) {
        if (entity.moduleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.moduleId);
        }
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getDescription());
        }
        if (entity.getCreatedBy() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getCreatedBy());
        }
        if (entity.getCreatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getCreatedAt());
        }
        if (entity.getLastUpdateBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getLastUpdateBy());
        }
        if (entity.getLastUpdatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getLastUpdatedAt());
        }
        final int _tmp;
        _tmp = entity.isRemoved() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // Position 9 repeats the id for the WHERE clause; if no row has that id, nothing is
        // updated and no error is raised.
        if (entity.moduleId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.moduleId);
        }
      }
    };
  }

  /**
   * No type converters are needed, since every value is bound with bindString, bindNull or
   * bindLong.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final Modules module) {
    // Room's check that this blocking call is not made within a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handle(module);
      // Reached only if handle returns normally; otherwise endTransaction in finally rolls the
      // delete back.
      database.setTransactionSuccessful();
    } finally {
      // Always runs, pairing with beginTransaction so the transaction is never left open.
      database.endTransaction();
    }
  }

  @Override
  public void update(final Modules module) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(module);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends Modules> products) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(products);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final Modules module) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(module);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final Modules... products) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      arrayInsertionAdapter.insert(products);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
