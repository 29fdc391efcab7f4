/*
 * Carries out the media DAO with Room's building blocks: four statement adapters built once over
 * one RoomDatabase, writes passed to DaoSupport.write, and most queries passed to DaoSupport.query
 * with the static reader readNomeMedia. getMediaItemLength and getMediaBrands read a single
 * column, so they bind, run and close their own RoomSQLiteQuery instead, and getAllMediaIn builds
 * its SQL per call because its IN list grows with the ids. bindNomeMedia fills the ten columns in
 * one order shared by both inserts and the update.
 */
package com.bridabex.goops.database.media.dao;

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
import com.bridabex.goops.database.media.NomeMedia;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of NomeMediaDao: statements and cursor reads written in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeMediaDao_Impl extends NomeMediaDao {
  // Shared by every adapter and query; set once in the constructor.
  private final RoomDatabase __db;

  // Backs both insert overloads: a conflicting row makes the statement fail and the stored row
  // stays.
  private final EntityInsertionAdapter<NomeMedia> __insertionAdapterOfNomeMedia_ABORT;

  private final EntityDeletionOrUpdateAdapter<NomeMedia> __updateAdapterOfNomeMedia;

  private final EntityDeletionOrUpdateAdapter<NomeMedia> __deletionAdapterOfNomeMedia;

  // Backs insertAll: a conflicting row is deleted and replaced by the new one.
  private final EntityInsertionAdapter<NomeMedia> __insertionAdapterOfNomeMedia;

  public NomeMediaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeMedia_ABORT = new EntityInsertionAdapter<NomeMedia>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NomeMedia` (`id`,`name`,`filePath`,`tenantId`,`storeNumber`,`type`,`isRemoved`,`description`,`length`,`mediaCategoryId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeMedia value) {
        bindNomeMedia(stmt, value);
      }
    };
    this.__updateAdapterOfNomeMedia = new EntityDeletionOrUpdateAdapter<NomeMedia>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NomeMedia` SET `id` = ?,`name` = ?,`filePath` = ?,`tenantId` = ?,`storeNumber` = ?,`type` = ?,`isRemoved` = ?,`description` = ?,`length` = ?,`mediaCategoryId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeMedia value) {
        // Values fill positions 1 to 10; position 11 repeats the id for WHERE, so only the row
        // with that id changes, and none if it is not stored.
        bindNomeMedia(stmt, value);
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
    this.__deletionAdapterOfNomeMedia = new EntityDeletionOrUpdateAdapter<NomeMedia>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NomeMedia` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeMedia value) {
        // Binds the id alone; no other field affects which row is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__insertionAdapterOfNomeMedia = new EntityInsertionAdapter<NomeMedia>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NomeMedia` (`id`,`name`,`filePath`,`tenantId`,`storeNumber`,`type`,`isRemoved`,`description`,`length`,`mediaCategoryId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeMedia value) {
        bindNomeMedia(stmt, value);
      }
    };
  }

  @Override
  public void insert(final NomeMedia obj) {
    // Uses the ABORT adapter, unlike insertAll, so inserting a media that conflicts with a stored
    // one fails.
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeMedia_ABORT.insert(obj));
  }

  @Override
  public void insert(final NomeMedia... obj) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeMedia_ABORT.insert(obj));
  }

  @Override
  public void update(final NomeMedia obj) {
    DaoSupport.write(__db, () -> __updateAdapterOfNomeMedia.handle(obj));
  }

  @Override
  public void delete(final NomeMedia obj) {
    DaoSupport.write(__db, () -> __deletionAdapterOfNomeMedia.handle(obj));
  }

  @Override
  public void insertAll(final List<? extends NomeMedia> objs) {
    // REPLACE here matches the annotation on the abstract insertAll.
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeMedia.insert(objs));
  }

  @Override
  public List<NomeMedia> findAll() {
    return DaoSupport.query(__db, "SELECT * FROM NomeMedia", NomeMediaDao_Impl::readNomeMedia);
  }

  @Override
  public List<NomeMedia> getAllMedia(final String storeNumber) {
    return DaoSupport.query(__db, "SELECT * FROM NomeMedia WHERE storeNumber = ? AND isRemoved = 0", NomeMediaDao_Impl::readNomeMedia, storeNumber);
  }

  @Override
  public List<NomeMedia> getAllMediaIn(final String storeNumber, final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NomeMedia WHERE storeNumber = ? AND id IN (");
    // Writes one ? per id, comma separated, e.g. three ids give IN (?,?,?); the SQL text therefore
    // differs with the list size.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    // storeNumber is listed before the ids, matching the first ? and then the IN list.
    return DaoSupport.query(__db, _stringBuilder.toString(), NomeMediaDao_Impl::readNomeMedia, storeNumber, ids);
  }

  @Override
  public NomeMedia getMediaItem(final String id) {
    // first gives the media, or null when no row has the id.
    return first(DaoSupport.query(__db, "SELECT * FROM NomeMedia WHERE id = ?", NomeMediaDao_Impl::readNomeMedia, id));
  }

  @Override
  public Long getMediaItemLength(final String id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT length FROM NomeMedia WHERE id = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Takes a statement from Room's pool sized for one argument; the finally block releases it
    // back.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches no row, so the result is null.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex++;
    // Room's check that this blocking read is not issued while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    // Runs the read without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final Long _result;
      // Both an empty result and a NULL length give null, so the value alone does not tell a
      // missing media from one without a length.
      if (_cursor.moveToFirst()) {
        final Long _item = 0 == -1 || _cursor.isNull(0) ? null : _cursor.getLong(0);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the statement, on success and on an exception alike.
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public List<String> getMediaBrands(final String storeNumber) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT DISTINCT tenantId FROM NomeMedia WHERE storeNumber = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isRemoved = 0 AND tenantId IS NOT NULL");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storeNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, storeNumber);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Sized by the row count up front; rows arrive in no fixed order, as the SQL has no ORDER
      // BY.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      // DISTINCT compares with case, so tenants that differ only in case come back as separate
      // entries, unlike the category queries that lower both sides.
      while (_cursor.moveToNext()) {
        final String _item = 0 == -1 || _cursor.isNull(0) ? null : _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public List<NomeMedia> getMediaByCategory(final String storeNumber, final String categoryId) {
    return DaoSupport.query(__db, "SELECT * FROM NomeMedia WHERE storeNumber = ? AND mediaCategoryId = ? AND isRemoved = 0 ORDER BY name", NomeMediaDao_Impl::readNomeMedia, storeNumber, categoryId);
  }

  @Override
  public List<NomeMedia> searchItems(final String storeNumber, final String categoryId, final String query) {
    // Binds store, category, then query, in placeholder order.
    return DaoSupport.query(__db, "SELECT * FROM NomeMedia WHERE storeNumber = ? AND mediaCategoryId = ? AND isRemoved = 0 AND name LIKE '%' || ? || '%' ORDER BY name", NomeMediaDao_Impl::readNomeMedia, storeNumber, categoryId, query);
  }

  @Override
  public List<NomeMedia> getMediaByCategoryForItem(final String storeNumber, final String categoryId, final String variantParentId) {
    return DaoSupport.query(__db, "SELECT media.* FROM NomeMedia media INNER JOIN NomeMediaItemAssoc assoc ON assoc.mediaId = media.id WHERE media.storeNumber = ? AND media.mediaCategoryId = ? AND assoc.variantParentId = ? AND media.isRemoved = 0 AND assoc.isRemoved = 0 ORDER BY media.name", NomeMediaDao_Impl::readNomeMedia, storeNumber, categoryId, variantParentId);
  }

  @Override
  public List<NomeMedia> searchMediaByCategoryForItem(final String storeNumber, final String categoryId, final String variantParentId, final String query) {
    // Binds store, category, variant parent, then query.
    return DaoSupport.query(__db, "SELECT media.* FROM NomeMedia media INNER JOIN NomeMediaItemAssoc assoc ON assoc.mediaId = media.id WHERE media.storeNumber = ? AND media.mediaCategoryId = ? AND assoc.variantParentId = ? AND media.isRemoved = 0 AND assoc.isRemoved = 0 AND media.name LIKE '%' || ? || '%' ORDER BY media.name", NomeMediaDao_Impl::readNomeMedia, storeNumber, categoryId, variantParentId, query);
  }

  // Empty, as every column is a string, a 0/1 integer or a long that the binder and reader handle
  // directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Looks each column up by name, so it serves SELECT * and SELECT media.* alike.
  private static NomeMedia readNomeMedia(final Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfFilePath = _cursor.getColumnIndex("filePath");
    final int _cursorIndexOfTenantId = _cursor.getColumnIndex("tenantId");
    final int _cursorIndexOfStoreNumber = _cursor.getColumnIndex("storeNumber");
    final int _cursorIndexOfType = _cursor.getColumnIndex("type");
    final int _cursorIndexOfIsRemoved = _cursor.getColumnIndex("isRemoved");
    final int _cursorIndexOfDescription = _cursor.getColumnIndex("description");
    final int _cursorIndexOfLength = _cursor.getColumnIndex("length");
    final int _cursorIndexOfMediaCategoryId = _cursor.getColumnIndex("mediaCategoryId");
    // A column the cursor lacks (index -1) or a SQL NULL reads as null.
    final String _tmpId = _cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
    final String _tmpName = _cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final String _tmpFilePath = _cursorIndexOfFilePath == -1 || _cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath);
    final String _tmpTenantId = _cursorIndexOfTenantId == -1 || _cursor.isNull(_cursorIndexOfTenantId) ? null : _cursor.getString(_cursorIndexOfTenantId);
    final String _tmpStoreNumber = _cursorIndexOfStoreNumber == -1 || _cursor.isNull(_cursorIndexOfStoreNumber) ? null : _cursor.getString(_cursorIndexOfStoreNumber);
    final String _tmpType = _cursorIndexOfType == -1 || _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
    // isRemoved falls back to false when missing or NULL; any non-zero integer is true.
    final boolean _tmpIsRemoved = _cursorIndexOfIsRemoved == -1 || _cursor.isNull(_cursorIndexOfIsRemoved) ? false : _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
    final String _tmpDescription = _cursorIndexOfDescription == -1 || _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
    // length stays null rather than 0 when the column is NULL.
    final Long _tmpLength = _cursorIndexOfLength == -1 || _cursor.isNull(_cursorIndexOfLength) ? null : _cursor.getLong(_cursorIndexOfLength);
    final String _tmpMediaCategoryId = _cursorIndexOfMediaCategoryId == -1 || _cursor.isNull(_cursorIndexOfMediaCategoryId) ? null : _cursor.getString(_cursorIndexOfMediaCategoryId);
    // id is the one non-null String parameter of the Kotlin constructor, so a row with a NULL id
    // throws here; every other String or Long column may be NULL.
    final NomeMedia _item = new NomeMedia(_tmpId, _tmpName, _tmpFilePath, _tmpTenantId, _tmpStoreNumber, _tmpType, _tmpIsRemoved, _tmpDescription, _tmpLength, _tmpMediaCategoryId);
    return _item;
  }

  // The order 1 to 10 matches the column list of both INSERT statements and the SET clause of the
  // UPDATE; a new column needs a position here and in each statement.
  private static void bindNomeMedia(SupportSQLiteStatement stmt, NomeMedia value) {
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
    if (value.getFilePath() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getFilePath());
    }
    if (value.getTenantId() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getTenantId());
    }
    if (value.getStoreNumber() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getStoreNumber());
    }
    if (value.getType() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getType());
    }
    // Stored as 1 or 0, e.g. a removed media binds 1.
    stmt.bindLong(7, value.isRemoved() ? 1 : 0);
    if (value.getDescription() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getDescription());
    }
    // A null length binds NULL rather than 0, so an unknown size reads back as null.
    if (value.getLength() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, value.getLength());
    }
    if (value.getMediaCategoryId() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getMediaCategoryId());
    }
  }

  // Returns null for an empty list, otherwise row 0; further rows are dropped.
  private static <T> T first(final List<T> _rows) {
    return _rows.isEmpty() ? null : _rows.get(0);
  }
}
