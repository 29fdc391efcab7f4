/*
 * Runs the SQL for NomeNutritionalPanel rows over one RoomDatabase. The constructor's four
 * adapters perform the writes through DaoSupport.write, and the two reads pass their SQL and
 * readNomeNutritionalPanel to DaoSupport.query. bindNomeNutritionalPanel fills positions 1 to 8 in
 * the order id, servingPerContainer, servingSize, calories, ingredients, allergens, factValues,
 * isRemoved, matching both INSERT statements and the UPDATE SET list. The vararg insert aborts on
 * a conflicting key; the single insert and insertAll replace the stored row.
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
import com.bridabex.goops.database.kiosk.NomeNutritionalPanel;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of NomeNutritionalPanelDao: statements and cursor reads written in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeNutritionalPanelDao_Impl extends NomeNutritionalPanelDao {
  // Shared by every adapter and by both reads.
  private final RoomDatabase __db;

  // Only the vararg insert uses this; INSERT OR ABORT makes a duplicate key fail the statement
  // instead of overwriting.
  private final EntityInsertionAdapter<NomeNutritionalPanel> __insertionAdapterOfNomeNutritionalPanel_ABORT;

  private final EntityDeletionOrUpdateAdapter<NomeNutritionalPanel> __updateAdapterOfNomeNutritionalPanel;

  private final EntityDeletionOrUpdateAdapter<NomeNutritionalPanel> __deletionAdapterOfNomeNutritionalPanel;

  private final EntityInsertionAdapter<NomeNutritionalPanel> __insertionAdapterOfNomeNutritionalPanel;

  public NomeNutritionalPanelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeNutritionalPanel_ABORT = new EntityInsertionAdapter<NomeNutritionalPanel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NomeNutritionalPanel` (`id`,`servingPerContainer`,`servingSize`,`calories`,`ingredients`,`allergens`,`factValues`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeNutritionalPanel value) {
        bindNomeNutritionalPanel(stmt, value);
      }
    };
    // Binds 9 positions: 1 to 8 are the new values and 9 repeats the id for WHERE, so the row is
    // found by the id the object carries and that id is rewritten to itself.
    this.__updateAdapterOfNomeNutritionalPanel = new EntityDeletionOrUpdateAdapter<NomeNutritionalPanel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NomeNutritionalPanel` SET `id` = ?,`servingPerContainer` = ?,`servingSize` = ?,`calories` = ?,`ingredients` = ?,`allergens` = ?,`factValues` = ?,`isRemoved` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeNutritionalPanel value) {
        bindNomeNutritionalPanel(stmt, value);
        // A null id binds NULL at position 9; `id = NULL` is never true in SQL, so no row is
        // updated.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
    // Deletes by id alone; the other fields of the passed panel are not bound.
    this.__deletionAdapterOfNomeNutritionalPanel = new EntityDeletionOrUpdateAdapter<NomeNutritionalPanel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NomeNutritionalPanel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeNutritionalPanel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Backs the single insert and insertAll; INSERT OR REPLACE removes a conflicting stored row
    // before writing the new one.
    this.__insertionAdapterOfNomeNutritionalPanel = new EntityInsertionAdapter<NomeNutritionalPanel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NomeNutritionalPanel` (`id`,`servingPerContainer`,`servingSize`,`calories`,`ingredients`,`allergens`,`factValues`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeNutritionalPanel value) {
        bindNomeNutritionalPanel(stmt, value);
      }
    };
  }

  // Several panels go to one adapter call; a single duplicate id makes the statement fail, unlike
  // insert(obj) below.
  @Override
  public void insert(final NomeNutritionalPanel... obj) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeNutritionalPanel_ABORT.insert(obj));
  }

  @Override
  public void update(final NomeNutritionalPanel obj) {
    DaoSupport.write(__db, () -> __updateAdapterOfNomeNutritionalPanel.handle(obj));
  }

  @Override
  public void delete(final NomeNutritionalPanel obj) {
    DaoSupport.write(__db, () -> __deletionAdapterOfNomeNutritionalPanel.handle(obj));
  }

  @Override
  public void insert(final NomeNutritionalPanel obj) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeNutritionalPanel.insert(obj));
  }

  // All panels go through one adapter call inside one DaoSupport.write; an empty list writes
  // nothing.
  @Override
  public void insertAll(final List<? extends NomeNutritionalPanel> objs) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNomeNutritionalPanel.insert(objs));
  }

  @Override
  public List<NomeNutritionalPanel> findAll() {
    // Returns every row, including rows with isRemoved set.
    return DaoSupport.query(__db, "SELECT * FROM NomeNutritionalPanel", NomeNutritionalPanelDao_Impl::readNomeNutritionalPanel);
  }

  @Override
  public NomeNutritionalPanel getNutritionalPanel(final String id) {
    // Returns the first row the query yields, or null when no row has this id; any further
    // matching rows are dropped.
    return first(DaoSupport.query(__db, "SELECT * FROM NomeNutritionalPanel WHERE id = ?", NomeNutritionalPanelDao_Impl::readNomeNutritionalPanel, id));
  }

  // Empty because every column maps to a String or a boolean, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the cursor's current row without moving it; columns are located by name on every call,
  // and a missing column or NULL becomes null, or false for isRemoved.
  private static NomeNutritionalPanel readNomeNutritionalPanel(final Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfServingPerContainer = _cursor.getColumnIndex("servingPerContainer");
    final int _cursorIndexOfServingSize = _cursor.getColumnIndex("servingSize");
    final int _cursorIndexOfCalories = _cursor.getColumnIndex("calories");
    final int _cursorIndexOfIngredients = _cursor.getColumnIndex("ingredients");
    final int _cursorIndexOfAllergens = _cursor.getColumnIndex("allergens");
    final int _cursorIndexOfFactValues = _cursor.getColumnIndex("factValues");
    final int _cursorIndexOfIsRemoved = _cursor.getColumnIndex("isRemoved");
    final String _tmpId = _cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
    // These columns are read as strings, so a number stored in one of them comes back as its text
    // form.
    final String _tmpServingPerContainer = _cursorIndexOfServingPerContainer == -1 || _cursor.isNull(_cursorIndexOfServingPerContainer) ? null : _cursor.getString(_cursorIndexOfServingPerContainer);
    final String _tmpServingSize = _cursorIndexOfServingSize == -1 || _cursor.isNull(_cursorIndexOfServingSize) ? null : _cursor.getString(_cursorIndexOfServingSize);
    final String _tmpCalories = _cursorIndexOfCalories == -1 || _cursor.isNull(_cursorIndexOfCalories) ? null : _cursor.getString(_cursorIndexOfCalories);
    final String _tmpIngredients = _cursorIndexOfIngredients == -1 || _cursor.isNull(_cursorIndexOfIngredients) ? null : _cursor.getString(_cursorIndexOfIngredients);
    final String _tmpAllergens = _cursorIndexOfAllergens == -1 || _cursor.isNull(_cursorIndexOfAllergens) ? null : _cursor.getString(_cursorIndexOfAllergens);
    final String _tmpFactValues = _cursorIndexOfFactValues == -1 || _cursor.isNull(_cursorIndexOfFactValues) ? null : _cursor.getString(_cursorIndexOfFactValues);
    // Any nonzero integer reads as true; NULL, 0 or a missing column read as false.
    final boolean _tmpIsRemoved = _cursorIndexOfIsRemoved == -1 || _cursor.isNull(_cursorIndexOfIsRemoved) ? false : _cursor.getInt(_cursorIndexOfIsRemoved) != 0;
    final NomeNutritionalPanel _item = new NomeNutritionalPanel(_tmpId, _tmpServingPerContainer, _tmpServingSize, _tmpCalories, _tmpIngredients, _tmpAllergens, _tmpFactValues, _tmpIsRemoved);
    return _item;
  }

  // Null strings become SQL NULL rather than empty text, so they read back as null.
  private static void bindNomeNutritionalPanel(SupportSQLiteStatement stmt, NomeNutritionalPanel value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getServingPerContainer() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getServingPerContainer());
    }
    if (value.getServingSize() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getServingSize());
    }
    if (value.getCalories() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getCalories());
    }
    if (value.getIngredients() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getIngredients());
    }
    if (value.getAllergens() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getAllergens());
    }
    if (value.getFactValues() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getFactValues());
    }
    // isRemoved is written as 1 or 0, which readNomeNutritionalPanel turns back into true or
    // false.
    stmt.bindLong(8, value.isRemoved() ? 1 : 0);
  }

  // Returns null for an empty list rather than throwing, which is how a missing id reaches the
  // caller of getNutritionalPanel.
  private static <T> T first(final List<T> _rows) {
    return _rows.isEmpty() ? null : _rows.get(0);
  }
}
