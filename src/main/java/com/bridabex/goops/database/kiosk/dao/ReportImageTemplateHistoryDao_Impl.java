/*
 * Maintains the ReportImageTemplateHistoryAssoc link table, whose rows tie a templateHistoryId to
 * a reportImageId holding a ReportImageEntity imageHash. It also answers which images would lose
 * their last link when one template history is removed. Each write method asserts there is no
 * suspending transaction, opens a transaction, runs one adapter or shared statement, marks success
 * and ends the transaction. getReportImagesToDelete finds its images through the link rows, so it
 * must run before deleteByTemplateHistoryId removes them; called afterwards, it returns an empty
 * list.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.bridabex.goops.database.kiosk.ReportImageEntities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportImageTemplateHistoryDao_Impl extends ReportImageTemplateHistoryDao {
  private final RoomDatabase db;

  // Used by the single-entity insert and insertAll: a row clashing on a unique key is replaced.
  private final EntityInsertionAdapter<ReportImageEntities.ReportImageTemplateHistoryAssoc> insertOrReplaceAdapter;

  // Used only by the varargs insert: a clash throws, and the whole call is rolled back.
  private final EntityInsertionAdapter<ReportImageEntities.ReportImageTemplateHistoryAssoc> insertAbortAdapter;

  // Deletes by id alone; templateHistoryId and reportImageId are ignored.
  private final EntityDeletionOrUpdateAdapter<ReportImageEntities.ReportImageTemplateHistoryAssoc> deleteAdapter;

  // id is bound both as the new value and as the WHERE key, so an update never changes a row's id.
  private final EntityDeletionOrUpdateAdapter<ReportImageEntities.ReportImageTemplateHistoryAssoc> updateAdapter;

  // Reusable statement that removes every link belonging to one template history.
  private final SharedSQLiteStatement deleteByTemplateHistoryIdStatement;

  public ReportImageTemplateHistoryDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<ReportImageEntities.ReportImageTemplateHistoryAssoc>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, leaving the database to assign one; any other
        // id is written as given and replaces an existing row with that id.
        return "INSERT OR REPLACE INTO `ReportImageTemplateHistoryAssoc` (`id`,`templateHistoryId`,`reportImageId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          ReportImageEntities.ReportImageTemplateHistoryAssoc entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTemplateHistoryId());
        if (entity.getReportImageId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getReportImageId());
        }
      }
    };
    this.insertAbortAdapter = new EntityInsertionAdapter<ReportImageEntities.ReportImageTemplateHistoryAssoc>(__db) {
      @Override
      public String createQuery() {
        // Same nullif rule for id 0, but a clash with an existing row aborts instead of replacing
        // it.
        return "INSERT OR ABORT INTO `ReportImageTemplateHistoryAssoc` (`id`,`templateHistoryId`,`reportImageId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          ReportImageEntities.ReportImageTemplateHistoryAssoc entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTemplateHistoryId());
        if (entity.getReportImageId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getReportImageId());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ReportImageEntities.ReportImageTemplateHistoryAssoc>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ReportImageTemplateHistoryAssoc` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          ReportImageEntities.ReportImageTemplateHistoryAssoc entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ReportImageEntities.ReportImageTemplateHistoryAssoc>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ReportImageTemplateHistoryAssoc` SET `id` = ?,`templateHistoryId` = ?,`reportImageId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          ReportImageEntities.ReportImageTemplateHistoryAssoc entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTemplateHistoryId());
        if (entity.getReportImageId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getReportImageId());
        }
        // Position 4 is the WHERE key, so an entity still carrying id 0 updates no row unless a
        // row really has id 0.
        statement.bindLong(4, entity.getId());
      }
    };
    this.deleteByTemplateHistoryIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReportImageTemplateHistoryAssoc WHERE templateHistoryId=?";
        return _query;
      }
    };
  }

  // No type converters are required because the columns are integers and one string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByTemplateHistoryId(final int templateHistoryId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByTemplateHistoryIdStatement.acquire();
    // The int is widened to a long for binding; matching zero rows is a normal outcome and still
    // commits.
    _stmt.bindLong(1, templateHistoryId);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteByTemplateHistoryIdStatement.release(_stmt);
    }
  }

  @Override
  public List<ReportImageEntities.ReportImageEntity> getReportImagesToDelete(
      final int templateHistoryId) {
    // The join selects images linked to the given history, and the NOT IN subquery drops any image
    // also linked to a different history. With links (5,A), (5,B) and (7,A), id 5 gives [B]
    // because history 7 still uses A, and id 7 gives []. An image linked twice to the same history
    // appears twice in the result. SQLite ignores case in table names, so the lower-case
    // reportImageTemplateHistoryAssoc names the same table.
    final String _sql = "SELECT reportImages.* FROM ReportImageEntity reportImages INNER JOIN reportImageTemplateHistoryAssoc reportImageAssoc ON reportImages.imageHash=reportImageAssoc.reportImageId AND reportImageAssoc.templateHistoryId =? AND reportImages.imageHash NOT IN (SELECT reportImages.imageHash FROM ReportImageEntity reportImages INNER JOIN reportImageTemplateHistoryAssoc reportImageAssoc ON reportImages.imageHash=reportImageAssoc.reportImageId AND reportImageAssoc.templateHistoryId <>? )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, templateHistoryId);
    // Both placeholders take the same id: the first picks this history's links, and the second,
    // with <>, finds links from every other history.
    _argIndex = 2;
    _statement.bindLong(_argIndex, templateHistoryId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfImageHash = CursorUtil.getColumnIndexOrThrow(_cursor, "imageHash");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // The capacity comes from the cursor's row count, so the list does not grow while it is
      // being filled.
      final List<ReportImageEntities.ReportImageEntity> _result = new ArrayList<ReportImageEntities.ReportImageEntity>(_cursor.getCount());
      // Starting before the first row, moveToNext visits every row; no matches give an empty list,
      // never null.
      while (_cursor.moveToNext()) {
        final ReportImageEntities.ReportImageEntity _item;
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
        _item = new ReportImageEntities.ReportImageEntity(_tmpImageHash,_tmpImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<? extends ReportImageEntities.ReportImageTemplateHistoryAssoc> reportImageTemplateHistoryAssocs) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All links go in one transaction; if any insert throws, none of them are kept.
      insertOrReplaceAdapter.insert(reportImageTemplateHistoryAssocs);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final ReportImageEntities.ReportImageTemplateHistoryAssoc reportImageTemplateHistoryAssoc) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Removes only the row with this entity's id.
      deleteAdapter.handle(reportImageTemplateHistoryAssoc);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final ReportImageEntities.ReportImageTemplateHistoryAssoc reportImageTemplateHistoryAssoc) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // An unmatched id changes nothing and raises no error.
      updateAdapter.handle(reportImageTemplateHistoryAssoc);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final ReportImageEntities.ReportImageTemplateHistoryAssoc reportImageTemplateHistoryAssoc) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The single-entity insert replaces on a clash; the varargs overload below aborts instead.
      insertOrReplaceAdapter.insert(reportImageTemplateHistoryAssoc);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(
      final ReportImageEntities.ReportImageTemplateHistoryAssoc... reportImageTemplateHistoryAssoc) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // An empty array writes nothing and commits an empty transaction.
      insertAbortAdapter.insert(reportImageTemplateHistoryAssoc);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
