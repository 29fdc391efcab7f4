/*
 * Reads and writes rows of the ReportImageEntity table, where each row pairs an imageHash string
 * with an image string, on top of a RoomDatabase. The constructor compiles one adapter per write
 * style (replace, abort, delete, update) plus a reusable delete-by-hash statement. Every public
 * method opens its own transaction, runs one statement or adapter, marks success and ends it, so
 * an exception before setTransactionSuccessful rolls the change back. Lookups and deletes compare
 * imageHash with =, which never matches SQL NULL, so a null hash finds and removes nothing.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.bridabex.goops.database.kiosk.ReportImageEntities;

import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportImageDao_Impl extends ReportImageDao {
  // Database that every statement is compiled against and whose transactions wrap every call.
  private final RoomDatabase db;

  // Used by the single-entity insert and insertAll: a row that conflicts on a unique key is
  // replaced rather than failing.
  private final EntityInsertionAdapter<ReportImageEntities.ReportImageEntity> insertOrReplaceAdapter;

  // Used only by the varargs insert: a conflict throws, the surrounding transaction is never
  // marked successful, and none of that call's rows are kept.
  private final EntityInsertionAdapter<ReportImageEntities.ReportImageEntity> insertAbortAdapter;

  // Removes the row matching the entity's imageHash; the image field plays no part.
  private final EntityDeletionOrUpdateAdapter<ReportImageEntities.ReportImageEntity> deleteAdapter;

  // Because the same hash is bound in both SET and WHERE, this adapter can change the image but
  // never moves a row to a new key.
  private final EntityDeletionOrUpdateAdapter<ReportImageEntities.ReportImageEntity> updateAdapter;

  // Compiled once and reused through acquire and release across calls.
  private final SharedSQLiteStatement deleteImageByHashStatement;

  public ReportImageDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<ReportImageEntities.ReportImageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ReportImageEntity` (`imageHash`,`image`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReportImageEntities.ReportImageEntity entity
      ) {
        // Null fields are bound through bindNull; positions 1 and 2 follow the column order in the
        // INSERT text.
        if (entity.getImageHash() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getImageHash());
        }
        if (entity.getImage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImage());
        }
      }
    };
    this.insertAbortAdapter = new EntityInsertionAdapter<ReportImageEntities.ReportImageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ReportImageEntity` (`imageHash`,`image`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReportImageEntities.ReportImageEntity entity
      ) {
        if (entity.getImageHash() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getImageHash());
        }
        if (entity.getImage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImage());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ReportImageEntities.ReportImageEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ReportImageEntity` WHERE `imageHash` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReportImageEntities.ReportImageEntity entity
      ) {
        if (entity.getImageHash() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getImageHash());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ReportImageEntities.ReportImageEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ReportImageEntity` SET `imageHash` = ?,`image` = ? WHERE `imageHash` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReportImageEntities.ReportImageEntity entity
      ) {
        if (entity.getImageHash() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getImageHash());
        }
        if (entity.getImage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImage());
        }
        // Position 3 fills the WHERE clause, so a null hash matches no row and the update changes
        // nothing.
        if (entity.getImageHash() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageHash());
        }
      }
    };
    this.deleteImageByHashStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReportImageEntity WHERE imageHash=?";
        return _query;
      }
    };
  }

  // No type converters are needed because both columns are plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteImageByHash(final String imageHash) {
    // Rejects the call if a suspending transaction is active on this thread.
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteImageByHashStatement.acquire();
    if (imageHash == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, imageHash);
    }
    // The delete runs in its own transaction; the statement goes back to the shared slot only
    // after the transaction ends, even when executeUpdateDelete throws.
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteImageByHashStatement.release(_stmt);
    }
  }

  @Override
  public ReportImageEntities.ReportImageEntity getImageByHash(final String imageHash) {
    final String _sql = "SELECT * FROM ReportImageEntity WHERE imageHash=?";
    // Takes a pooled query object sized for one argument; the finally block releases it after
    // closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (imageHash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imageHash);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once; a missing column throws instead of reading
      // the wrong field.
      final int _cursorIndexOfImageHash = CursorUtil.getColumnIndexOrThrow(_cursor, "imageHash");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final ReportImageEntities.ReportImageEntity _result;
      // Only the first matching row is read; an unknown hash or a null argument yields null.
      if (_cursor.moveToFirst()) {
        final String _tmpImageHash;
        if (_cursor.isNull(_cursorIndexOfImageHash)) {
          _tmpImageHash = null;
        } else {
          _tmpImageHash = _cursor.getString(_cursorIndexOfImageHash);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result = new ReportImageEntities.ReportImageEntity(_tmpImageHash,_tmpImage);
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
  public void insertAll(final List<? extends ReportImageEntities.ReportImageEntity> reportImages) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All list items go in one transaction, so if any insert throws, none of them are kept.
      insertOrReplaceAdapter.insert(reportImages);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final ReportImageEntities.ReportImageEntity reportImage) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deleteAdapter.handle(reportImage);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final ReportImageEntities.ReportImageEntity reportImage) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns a count of changed rows that is not used here; an unmatched hash leaves the
      // table unchanged without an error.
      updateAdapter.handle(reportImage);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final ReportImageEntities.ReportImageEntity reportImage) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The single-entity insert replaces on conflict, unlike the varargs overload below, which
      // aborts.
      insertOrReplaceAdapter.insert(reportImage);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final ReportImageEntities.ReportImageEntity... reportImage) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // An empty array writes nothing and commits an empty transaction.
      insertAbortAdapter.insert(reportImage);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
