package checklist.dao;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.checklist.sync.DateTimeFormats;
import com.bridabex.checklist.persistence.database.entity.SyncEntity;

/**
 * The seven columns every SyncEntity row carries (createdDate, updatedDate, createdBy, locationId,
 * isRemoved, mappedVersion, syncState), bound and read the same way by the checklist DAOs.
 */
final class SyncEntityColumns {
  private SyncEntityColumns() {
  }

  /** Binds the seven at first..first+6: dates as formatDateTime text, null as NULL, isRemoved as 1/0. */
  static void bind(SupportSQLiteStatement stmt, int first, SyncEntity value) {
    bindString(stmt, first, DateTimeFormats.formatDateTime(value.getCreatedDate()));
    bindString(stmt, first + 1, DateTimeFormats.formatDateTime(value.getUpdatedDate()));
    bindString(stmt, first + 2, value.getCreatedBy());
    bindString(stmt, first + 3, value.getLocationId());
    stmt.bindLong(first + 4, (value.isRemoved() ? 1 : 0));
    if (value.getMappedVersion() == null) {
      stmt.bindNull(first + 5);
    } else {
      stmt.bindLong(first + 5, value.getMappedVersion());
    }
    stmt.bindLong(first + 6, value.getSyncState());
  }

  /** Sets the seven from their named columns; NULL stays null, isRemoved and syncState read NULL as 0. */
  static void read(Cursor cursor, SyncEntity entity) {
    entity.setCreatedDate(DateTimeFormats.parseDateTime(getString(cursor, "createdDate")));
    entity.setUpdatedDate(DateTimeFormats.parseDateTime(getString(cursor, "updatedDate")));
    entity.setCreatedBy(getString(cursor, "createdBy"));
    entity.setLocationId(getString(cursor, "locationId"));
    entity.setRemoved(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isRemoved")) != 0);
    final int mappedVersion = CursorUtil.getColumnIndexOrThrow(cursor, "mappedVersion");
    entity.setMappedVersion((cursor.isNull(mappedVersion) ? null : cursor.getInt(mappedVersion)));
    entity.setSyncState(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "syncState")));
  }

  private static void bindString(SupportSQLiteStatement stmt, int index, String text) {
    if (text == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, text);
    }
  }

  private static String getString(Cursor cursor, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }
}
