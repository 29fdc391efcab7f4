/*
 * Maps rows of the NomeLabelSizeAssoc table to and from NomeLabelSizeAssoc objects through Room,
 * and reads label sizes joined from NomeLabelSizes for one or more template ids. The constructor
 * builds four statement adapters over one RoomDatabase. Each write method opens a transaction,
 * passes the entity to one adapter, marks the transaction successful and ends it in a finally
 * block. Each read method acquires a pooled RoomSQLiteQuery, binds its arguments, and walks the
 * Cursor row by row, turning SQL NULL into Java null and stored integers into Boolean. It then
 * closes the cursor and releases the statement. Booleans are written as 1 or 0, and null as SQL
 * NULL.
 */
package com.bridabex.goops.database.kiosk.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.bridabex.goops.database.kiosk.NomeLabelSizeAssoc;
import com.bridabex.goops.database.kiosk.result.LabelSizeResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every public method checks that it is not inside a suspending transaction and then runs its own
 * statements. Writes and the two join queries are each wrapped in a database transaction that is
 * ended in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomeLabelSizesAssocDao_Impl extends NomeLabelSizesAssocDao {
  // The single database shared by all four adapters and every query below; each transaction begins
  // and ends on it.
  private final RoomDatabase __db;

  // Adapter with REPLACE conflict handling, used by insertAll and the single-entity insert. On a
  // uniqueness conflict, SQLite deletes the existing row and writes the new one instead of
  // failing.
  private final EntityInsertionAdapter<NomeLabelSizeAssoc> __insertionAdapterOfNomeLabelSizeAssoc;

  // Adapter with ABORT conflict handling, used only by the varargs insert. A conflicting row makes
  // the statement throw instead of overwriting.
  private final EntityInsertionAdapter<NomeLabelSizeAssoc> __insertionAdapterOfNomeLabelSizeAssoc_1;

  // Deletes by the pair labelTemplateId and labelSizeId; the mainSize and isRemoved values on the
  // entity play no part in matching.
  private final EntityDeletionOrUpdateAdapter<NomeLabelSizeAssoc> __deletionAdapterOfNomeLabelSizeAssoc;

  // Rewrites all four columns of the row whose key pair matches the entity's own key values.
  private final EntityDeletionOrUpdateAdapter<NomeLabelSizeAssoc> __updateAdapterOfNomeLabelSizeAssoc;

  public NomeLabelSizesAssocDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNomeLabelSizeAssoc = new EntityInsertionAdapter<NomeLabelSizeAssoc>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: 1 is labelTemplateId, 2 is
        // labelSizeId, 3 is mainSize and 4 is isRemoved.
        return "INSERT OR REPLACE INTO `NomeLabelSizeAssoc` (`labelTemplateId`,`labelSizeId`,`mainSize`,`isRemoved`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeLabelSizeAssoc value) {
        if (value.getLabelTemplateId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLabelTemplateId());
        }
        if (value.getLabelSizeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabelSizeId());
        }
        // Boolean to integer: TRUE binds 1, FALSE binds 0 and null binds SQL NULL. For example,
        // mainSize TRUE with isRemoved null stores 1 and NULL.
        final Integer _tmp;
        if (value.getMainSize() == null) {
          _tmp = null;
        } else {
          _tmp = value.getMainSize() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        if (value.isRemoved() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isRemoved() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfNomeLabelSizeAssoc_1 = new EntityInsertionAdapter<NomeLabelSizeAssoc>(__db) {
      @Override
      public String createQuery() {
        // ABORT makes a uniqueness conflict raise an exception rather than replace the stored row.
        return "INSERT OR ABORT INTO `NomeLabelSizeAssoc` (`labelTemplateId`,`labelSizeId`,`mainSize`,`isRemoved`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeLabelSizeAssoc value) {
        if (value.getLabelTemplateId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLabelTemplateId());
        }
        if (value.getLabelSizeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabelSizeId());
        }
        final Integer _tmp;
        if (value.getMainSize() == null) {
          _tmp = null;
        } else {
          _tmp = value.getMainSize() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        if (value.isRemoved() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isRemoved() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfNomeLabelSizeAssoc = new EntityDeletionOrUpdateAdapter<NomeLabelSizeAssoc>(__db) {
      @Override
      public String createQuery() {
        // Both key columns are compared with `=`, so an entity whose id is null binds NULL,
        // matches no row and deletes nothing.
        return "DELETE FROM `NomeLabelSizeAssoc` WHERE `labelTemplateId` = ? AND `labelSizeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeLabelSizeAssoc value) {
        // Binding order must follow the placeholders: the template id goes to index 1 and the size
        // id to index 2.
        if (value.getLabelTemplateId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLabelTemplateId());
        }
        if (value.getLabelSizeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabelSizeId());
        }
      }
    };
    this.__updateAdapterOfNomeLabelSizeAssoc = new EntityDeletionOrUpdateAdapter<NomeLabelSizeAssoc>(__db) {
      @Override
      public String createQuery() {
        // SET and WHERE take the key values from the same entity, so the key columns keep their
        // values. An entity with no matching row changes nothing and raises no error.
        return "UPDATE OR ABORT `NomeLabelSizeAssoc` SET `labelTemplateId` = ?,`labelSizeId` = ?,`mainSize` = ?,`isRemoved` = ? WHERE `labelTemplateId` = ? AND `labelSizeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NomeLabelSizeAssoc value) {
        if (value.getLabelTemplateId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLabelTemplateId());
        }
        if (value.getLabelSizeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabelSizeId());
        }
        // Booleans are converted as in the insert adapters: true is 1, false is 0 and null is SQL
        // NULL.
        final Integer _tmp;
        if (value.getMainSize() == null) {
          _tmp = null;
        } else {
          _tmp = value.getMainSize() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        if (value.isRemoved() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isRemoved() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        // Keys for the WHERE clause
        if (value.getLabelTemplateId() == null) {
          // The WHERE indexes continue at 5 and 6 after the four SET placeholders; the same key
          // values bound at 1 and 2 are bound again here.
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLabelTemplateId());
        }
        if (value.getLabelSizeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLabelSizeId());
        }
      }
    };
  }

  // Returns an empty list because Boolean columns are converted inline to 1 or 0 rather than
  // through a registered converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<NomeLabelSizeAssoc> findAll() {
    // Returns every row, including those with isRemoved set; the join queries below filter those
    // out.
    final String _sql = "SELECT * FROM NomeLabelSizeAssoc";
    // The statement is taken from Room's pool with zero arguments and must be released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if the calling thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without a copy and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name because the query uses SELECT *; a missing column
      // throws rather than reading a wrong index.
      final int _cursorIndexOfLabelTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateId");
      final int _cursorIndexOfLabelSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelSizeId");
      final int _cursorIndexOfMainSize = CursorUtil.getColumnIndexOrThrow(_cursor, "mainSize");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      // The list capacity is preset from the row count, so an empty table returns an empty list
      // rather than null.
      final List<NomeLabelSizeAssoc> _result = new ArrayList<NomeLabelSizeAssoc>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NomeLabelSizeAssoc _item;
        final String _tmpLabelTemplateId;
        if (_cursor.isNull(_cursorIndexOfLabelTemplateId)) {
          _tmpLabelTemplateId = null;
        } else {
          _tmpLabelTemplateId = _cursor.getString(_cursorIndexOfLabelTemplateId);
        }
        final String _tmpLabelSizeId;
        if (_cursor.isNull(_cursorIndexOfLabelSizeId)) {
          _tmpLabelSizeId = null;
        } else {
          _tmpLabelSizeId = _cursor.getString(_cursorIndexOfLabelSizeId);
        }
        final Boolean _tmpMainSize;
        final Integer _tmp;
        // Integer to Boolean: 0 becomes false and any non-zero value, for example 2, becomes true.
        // SQL NULL stays null rather than defaulting to false.
        if (_cursor.isNull(_cursorIndexOfMainSize)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfMainSize);
        }
        if (_tmp == null) {
          _tmpMainSize = null;
        } else {
          _tmpMainSize = _tmp != 0;
        }
        final Boolean _tmpIsRemoved;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemoved);
        }
        if (_tmp_1 == null) {
          _tmpIsRemoved = null;
        } else {
          _tmpIsRemoved = _tmp_1 != 0;
        }
        // Arguments go in table column order: template id, size id, mainSize and isRemoved.
        _item = new NomeLabelSizeAssoc(_tmpLabelTemplateId,_tmpLabelSizeId,_tmpMainSize,_tmpIsRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement runs on both normal return and
      // exception, so the pooled query is always returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LabelSizeResult> getLabelSizes(final String kioskLabelDeviceId) {
    // Matches the argument against sizeAssoc.labelTemplateId. A null argument binds NULL, matches
    // nothing and returns an empty list. isRemoved=0 excludes rows whose isRemoved is NULL as well
    // as those set to 1. GROUP BY labelSizeId leaves one row per label size; if several joined
    // rows share that id, SQLite takes the other columns from one of them.
    final String _sql = "SELECT labelSize.Id as id, labelSize.width as width, labelSize.height as height, labelSize.displayWidth as displayWidth, labelSize.displayHeight as displayHeight, labelSize.displayWidthMm as displayWidthMm, labelSize.displayHeightMm as displayHeightMm, labelSize.labelType as labelType, labelSize.labelName as labelName, labelSize.labelNameMm as labelNameMm, labelSize.isRfid as isRfid,sizeAssoc.mainSize as mainSize FROM NomeLabelSizes labelSize INNER JOIN NomeLabelSizeAssoc sizeAssoc ON labelSize.id = sizeAssoc.labelSizeId WHERE sizeAssoc.labelTemplateId=? AND sizeAssoc.isRemoved=0 GROUP BY sizeAssoc.labelSizeId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (kioskLabelDeviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kioskLabelDeviceId);
    }
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction. The cursor is closed in the inner finally before the
    // transaction ends in the outer one.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // These are fixed positions taken from the SELECT list order, with id at 0 through
        // mainSize at 11. Reordering or adding aliased columns in the query requires changing
        // these indexes.
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfWidth = 1;
        final int _cursorIndexOfHeight = 2;
        final int _cursorIndexOfDisplayWidth = 3;
        final int _cursorIndexOfDisplayHeight = 4;
        final int _cursorIndexOfDisplayWidthMm = 5;
        final int _cursorIndexOfDisplayHeightMm = 6;
        final int _cursorIndexOfLabelType = 7;
        final int _cursorIndexOfLabelName = 8;
        final int _cursorIndexOfLabelNameMm = 9;
        final int _cursorIndexOfIsRfid = 10;
        final int _cursorIndexOfMainSize = 11;
        final List<LabelSizeResult> _result = new ArrayList<LabelSizeResult>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final LabelSizeResult _item;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          // Size columns are read as Float; a NULL cell gives null rather than 0.
          final Float _tmpWidth;
          if (_cursor.isNull(_cursorIndexOfWidth)) {
            _tmpWidth = null;
          } else {
            _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
          }
          final Float _tmpHeight;
          if (_cursor.isNull(_cursorIndexOfHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
          }
          final Float _tmpDisplayWidth;
          if (_cursor.isNull(_cursorIndexOfDisplayWidth)) {
            _tmpDisplayWidth = null;
          } else {
            _tmpDisplayWidth = _cursor.getFloat(_cursorIndexOfDisplayWidth);
          }
          final Float _tmpDisplayHeight;
          if (_cursor.isNull(_cursorIndexOfDisplayHeight)) {
            _tmpDisplayHeight = null;
          } else {
            _tmpDisplayHeight = _cursor.getFloat(_cursorIndexOfDisplayHeight);
          }
          final Float _tmpDisplayWidthMm;
          if (_cursor.isNull(_cursorIndexOfDisplayWidthMm)) {
            _tmpDisplayWidthMm = null;
          } else {
            _tmpDisplayWidthMm = _cursor.getFloat(_cursorIndexOfDisplayWidthMm);
          }
          final Float _tmpDisplayHeightMm;
          if (_cursor.isNull(_cursorIndexOfDisplayHeightMm)) {
            _tmpDisplayHeightMm = null;
          } else {
            _tmpDisplayHeightMm = _cursor.getFloat(_cursorIndexOfDisplayHeightMm);
          }
          final Integer _tmpLabelType;
          if (_cursor.isNull(_cursorIndexOfLabelType)) {
            _tmpLabelType = null;
          } else {
            _tmpLabelType = _cursor.getInt(_cursorIndexOfLabelType);
          }
          final String _tmpLabelName;
          if (_cursor.isNull(_cursorIndexOfLabelName)) {
            _tmpLabelName = null;
          } else {
            _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
          }
          final String _tmpLabelNameMm;
          if (_cursor.isNull(_cursorIndexOfLabelNameMm)) {
            _tmpLabelNameMm = null;
          } else {
            _tmpLabelNameMm = _cursor.getString(_cursorIndexOfLabelNameMm);
          }
          // isRfid and mainSize use the same mapping as above: 0 is false, non-zero is true and
          // NULL is null.
          final Boolean _tmpIsRfid;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsRfid)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsRfid);
          }
          if (_tmp == null) {
            _tmpIsRfid = null;
          } else {
            _tmpIsRfid = _tmp != 0;
          }
          final Boolean _tmpMainSize;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfMainSize)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfMainSize);
          }
          if (_tmp_1 == null) {
            _tmpMainSize = null;
          } else {
            _tmpMainSize = _tmp_1 != 0;
          }
          // The constructor order differs from the column order. mainSize (column 11) is the
          // eighth argument and isRfid (column 10) the ninth, ahead of labelType, labelName and
          // labelNameMm.
          _item = new LabelSizeResult(_tmpId,_tmpWidth,_tmpHeight,_tmpDisplayWidth,_tmpDisplayHeight,_tmpDisplayWidthMm,_tmpDisplayHeightMm,_tmpMainSize,_tmpIsRfid,_tmpLabelType,_tmpLabelName,_tmpLabelNameMm);
          _result.add(_item);
        }
        // The transaction is marked successful only after every row has been mapped; an exception
        // while mapping skips this line and the transaction ends unmarked.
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

  @Override
  public List<LabelSizeResult> getLabelSizesByIds(final ArrayList<String> kioskLabelDeviceIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built at call time because its length depends on how many ids are passed.
    _stringBuilder.append("SELECT labelSize.Id as id, labelSize.width as width, labelSize.height as height, labelSize.displayWidth as displayWidth, labelSize.displayHeight as displayHeight, labelSize.displayWidthMm as displayWidthMm, labelSize.displayHeightMm as displayHeightMm, labelSize.labelType as labelType, labelSize.labelName as labelName, labelSize.labelNameMm as labelNameMm, labelSize.isRfid as isRfid, sizeAssoc.mainSize as mainSize FROM NomeLabelSizes labelSize INNER JOIN NomeLabelSizeAssoc sizeAssoc ON labelSize.id = sizeAssoc.labelSizeId WHERE sizeAssoc.labelTemplateId in (");
    // A null list throws here. An empty list produces zero placeholders.
    final int _inputSize = kioskLabelDeviceIds.size();
    // Writes one comma-separated "?" per id, for example three ids give "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Grouping by labelSizeId spans all requested templates. A size linked to two of the given
    // templates comes back once, with mainSize taken from one of its two association rows.
    _stringBuilder.append(")  AND sizeAssoc.isRemoved=0 GROUP BY sizeAssoc.labelSizeId");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count, so every "?" has exactly one binding.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order starting at index 1. A null element binds NULL, which the IN
    // comparison never matches.
    for (String _item : kioskLabelDeviceIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // As in getLabelSizes, the read runs in a transaction that is committed only after all rows
    // are mapped.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // The positions follow the SELECT list and match those used in getLabelSizes.
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfWidth = 1;
        final int _cursorIndexOfHeight = 2;
        final int _cursorIndexOfDisplayWidth = 3;
        final int _cursorIndexOfDisplayHeight = 4;
        final int _cursorIndexOfDisplayWidthMm = 5;
        final int _cursorIndexOfDisplayHeightMm = 6;
        final int _cursorIndexOfLabelType = 7;
        final int _cursorIndexOfLabelName = 8;
        final int _cursorIndexOfLabelNameMm = 9;
        final int _cursorIndexOfIsRfid = 10;
        final int _cursorIndexOfMainSize = 11;
        final List<LabelSizeResult> _result = new ArrayList<LabelSizeResult>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final LabelSizeResult _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final Float _tmpWidth;
          if (_cursor.isNull(_cursorIndexOfWidth)) {
            _tmpWidth = null;
          } else {
            _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
          }
          final Float _tmpHeight;
          if (_cursor.isNull(_cursorIndexOfHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
          }
          final Float _tmpDisplayWidth;
          if (_cursor.isNull(_cursorIndexOfDisplayWidth)) {
            _tmpDisplayWidth = null;
          } else {
            _tmpDisplayWidth = _cursor.getFloat(_cursorIndexOfDisplayWidth);
          }
          final Float _tmpDisplayHeight;
          if (_cursor.isNull(_cursorIndexOfDisplayHeight)) {
            _tmpDisplayHeight = null;
          } else {
            _tmpDisplayHeight = _cursor.getFloat(_cursorIndexOfDisplayHeight);
          }
          final Float _tmpDisplayWidthMm;
          if (_cursor.isNull(_cursorIndexOfDisplayWidthMm)) {
            _tmpDisplayWidthMm = null;
          } else {
            _tmpDisplayWidthMm = _cursor.getFloat(_cursorIndexOfDisplayWidthMm);
          }
          final Float _tmpDisplayHeightMm;
          if (_cursor.isNull(_cursorIndexOfDisplayHeightMm)) {
            _tmpDisplayHeightMm = null;
          } else {
            _tmpDisplayHeightMm = _cursor.getFloat(_cursorIndexOfDisplayHeightMm);
          }
          final Integer _tmpLabelType;
          if (_cursor.isNull(_cursorIndexOfLabelType)) {
            _tmpLabelType = null;
          } else {
            _tmpLabelType = _cursor.getInt(_cursorIndexOfLabelType);
          }
          final String _tmpLabelName;
          if (_cursor.isNull(_cursorIndexOfLabelName)) {
            _tmpLabelName = null;
          } else {
            _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
          }
          final String _tmpLabelNameMm;
          if (_cursor.isNull(_cursorIndexOfLabelNameMm)) {
            _tmpLabelNameMm = null;
          } else {
            _tmpLabelNameMm = _cursor.getString(_cursorIndexOfLabelNameMm);
          }
          // isRfid and mainSize are converted from integers the same way: 0 is false, non-zero is
          // true and NULL is null.
          final Boolean _tmpIsRfid;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsRfid)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsRfid);
          }
          if (_tmp == null) {
            _tmpIsRfid = null;
          } else {
            _tmpIsRfid = _tmp != 0;
          }
          final Boolean _tmpMainSize;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfMainSize)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfMainSize);
          }
          if (_tmp_1 == null) {
            _tmpMainSize = null;
          } else {
            _tmpMainSize = _tmp_1 != 0;
          }
          // Same argument order as in getLabelSizes: mainSize comes before isRfid, and labelType
          // and both names come last.
          _item_1 = new LabelSizeResult(_tmpId,_tmpWidth,_tmpHeight,_tmpDisplayWidth,_tmpDisplayHeight,_tmpDisplayWidthMm,_tmpDisplayHeightMm,_tmpMainSize,_tmpIsRfid,_tmpLabelType,_tmpLabelName,_tmpLabelNameMm);
          _result.add(_item_1);
        }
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

  @Override
  public void insertAll(final List<? extends NomeLabelSizeAssoc> assocs) {
    // All rows are written in one transaction. If any insert throws, none of the list's rows are
    // kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the REPLACE adapter, so an entry that conflicts with a stored row overwrites it
      // instead of failing.
      __insertionAdapterOfNomeLabelSizeAssoc.insert(assocs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NomeLabelSizeAssoc assoc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's count of deleted rows is discarded, so a call that matches no row completes
      // without any signal.
      __deletionAdapterOfNomeLabelSizeAssoc.handle(assoc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NomeLabelSizeAssoc assoc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is discarded; an entity with no matching key leaves the table
      // unchanged without error.
      __updateAdapterOfNomeLabelSizeAssoc.handle(assoc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NomeLabelSizeAssoc assoc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single-entity insert uses the REPLACE adapter, so it overwrites a conflicting row.
      __insertionAdapterOfNomeLabelSizeAssoc.insert(assoc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NomeLabelSizeAssoc... assocs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike the other inserts, this uses the ABORT adapter. For insert(a, b) where b conflicts
      // with a stored row, the exception skips the success mark and a is rolled back too.
      __insertionAdapterOfNomeLabelSizeAssoc_1.insert(assocs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
