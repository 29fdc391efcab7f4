/*
 * Runs the SQL for NomeNutritionalFactDetail rows over one RoomDatabase. Four adapters built in
 * the constructor carry out the writes through DaoSupport.write, and both queries pass their SQL
 * and the row mapper readNomeNutritionalFactDetail to DaoSupport.query. Inserts and updates share
 * bindNomeNutritionalFactDetail, whose positions 1 to 4 follow the column order id, dailyValue,
 * name, isRemoved. The vararg insert aborts on a conflicting key; the single insert and insertAll
 * replace the stored row.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bridabex.goops.database.DaoSupport;
import com.bridabex.goops.database.interfaces.BaseDao;
import com.bridabex.goops.database.kiosk.NomeNutritionalFactDetail;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of NomeNutritionalFactDetailDao: statements and cursor reads written in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeNutritionalFactDetailDao_Impl extends NomeNutritionalFactDetailDao {
  private final RoomDatabase __db;

  // Used only by the vararg insert, which therefore fails on an id that is already stored.
  private final EntityInsertionAdapter<NomeNutritionalFactDetail> __insertionAdapterOfNomeNutritionalFactDetail_ABORT;

  private final EntityDeletionOrUpdateAdapter<NomeNutritionalFactDetail> __updateAdapterOfNomeNutritionalFactDetail;

  private final EntityDeletionOrUpdateAdapter<NomeNutritionalFactDetail> __deletionAdapterOfNomeNutritionalFactDetail;

  private final EntityInsertionAdapter<NomeNutritionalFactDetail> __insertionAdapterOfNomeNutritionalFactDetail;

  public NomeNutritionalFactDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeNutritionalFactDetail_ABORT = new EntityInsertionAdapter<NomeNutritionalFactDetail>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NomeNutritionalFactDetail` (`id`,`dailyValue`,`name`,`isRemoved`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeNutritionalFactDetail value) {
        bindNomeNutritionalFactDetail(stmt, value);
      }
    };
    // Positions 1 to 4 carry the new values and position 5 repeats the id for WHERE; a null id
    // binds NULL there and matches no row, since `id = NULL` is never true in SQL.
    this.__updateAdapterOfNomeNutritionalFactDetail = new EntityDeletionOrUpdateAdapter<NomeNutritionalFactDetail>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NomeNutritionalFactDetail` SET `id` = ?,`dailyValue` = ?,`name` = ?,`isRemoved` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeNutritionalFactDetail value) {
        bindNomeNutritionalFactDetail(stmt, value);
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    // Only the id is bound, so the row is deleted by id whatever the object's other fields hold.
    this.__deletionAdapterOfNomeNutritionalFactDetail = new EntityDeletionOrUpdateAdapter<NomeNutritionalFactDetail>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NomeNutritionalFactDetail` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeNutritionalFactDetail value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // INSERT OR REPLACE removes a stored row that conflicts with the new one, so the single insert
    // and insertAll overwrite rather than fail.
    this.__insertionAdapterOfNomeNutritionalFactDetail = new EntityInsertionAdapter<NomeNutritionalFactDetail>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NomeNutritionalFactDetail` (`id`,`dailyValue`,`name`,`isRemoved`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeNutritionalFactDetail value) {
        bindNomeNutritionalFactDetail(stmt, value);
      }
    };
  }

  @Override
  public void insert(final NomeNutritionalFactDetail... obj) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeNutritionalFactDetail_ABORT.insert(obj));
  }

  @Override
  public void update(final NomeNutritionalFactDetail obj) {
    DaoSupport.write(__db, () -> __updateAdapterOfNomeNutritionalFactDetail.handle(obj));
  }

  @Override
  public void delete(final NomeNutritionalFactDetail obj) {
    DaoSupport.write(__db, () -> __deletionAdapterOfNomeNutritionalFactDetail.handle(obj));
  }

  @Override
  public void insert(final NomeNutritionalFactDetail obj) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeNutritionalFactDetail.insert(obj));
  }

  @Override
  public void insertAll(final List<? extends NomeNutritionalFactDetail> objs) {
    // The list goes to one adapter call within a single DaoSupport.write; an empty list inserts
    // nothing.
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeNutritionalFactDetail.insert(objs));
  }

  @Override
  public List<NomeNutritionalFactDetail> findAll() {
    // Returns every row, removed ones included, each mapped by readNomeNutritionalFactDetail.
    return DaoSupport.query(__db, "SELECT * FROM NomeNutritionalFactDetail", NomeNutritionalFactDetailDao_Impl::readNomeNutritionalFactDetail);
  }

  @Override
  public List<NomeNutritionalFactDetail> getDailyValuesByIDs(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per id, so three ids give IN (?,?,?); an empty list gives
    // IN (), which SQLite accepts and which matches no row.
    _stringBuilder.append("SELECT * FROM NomeNutritionalFactDetail WHERE LOWER(id) IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    return DaoSupport.query(__db, _stringBuilder.toString(), NomeNutritionalFactDetailDao_Impl::readNomeNutritionalFactDetail, ids);
  }

  // Empty because the columns are strings, an Integer and a boolean, none of which needs a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the row the cursor currently points at without moving it; column indexes are looked up on
  // every call, and a missing column or NULL gives null, or false for isRemoved.
  private static NomeNutritionalFactDetail readNomeNutritionalFactDetail(final Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfDailyValue = _cursor.getColumnIndex("dailyValue");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfIsRemoved = _cursor.getColumnIndex("isRemoved");
    final String _tmpId = _cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
    // dailyValue stays nullable: NULL reads as null rather than 0, and a stored 250 reads as 250.
    final Integer _tmpDailyValue = _cursorIndexOfDailyValue == -1 || _cursor.isNull(_cursorIndexOfDailyValue) ? null : _cursor.getInt(_cursorIndexOfDailyValue);
    final String _tmpName = _cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final boolean _tmpIsRemoved = _cursorIndexOfIsRemoved == -1 || _cursor.isNull(_cursorIndexOfIsRemoved) ? false : _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
    final NomeNutritionalFactDetail _item = new NomeNutritionalFactDetail(_tmpId, _tmpDailyValue, _tmpName, _tmpIsRemoved);
    return _item;
  }

  private static void bindNomeNutritionalFactDetail(SupportSQLiteStatement stmt, NomeNutritionalFactDetail value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getDailyValue() == null) {
      stmt.bindNull(2);
    } else {
      // The Integer is widened to a long for binding; a null value binds NULL, so a missing daily
      // value is not stored as 0.
      stmt.bindLong(2, value.getDailyValue());
    }
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
    // isRemoved is stored as 1 or 0 and read back as true for any nonzero value.
    stmt.bindLong(4, value.isRemoved() ? 1 : 0);
  }
}
