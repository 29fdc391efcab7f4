/*
 * Stores and reads Timer rows in the `timer` table through Room, converting Timer objects into
 * bound SQL parameters and cursor rows back into Timer objects. The constructor builds six
 * reusable helpers on the shared RoomDatabase: two insert adapters that differ only in their
 * conflict clause, a delete-by-id adapter, a full-row update adapter, and two shared statements
 * for bulk sync-status rewrites and pruning by creation time. Each blocking method binds its
 * arguments, opens a transaction, runs one statement or query, marks the transaction successful
 * and ends it in a finally block, so a thrown exception rolls the work back. The list and
 * single-row reads filter by storeNumber and copy the same 32 columns into Timer objects in one
 * fixed order. getRunningCount instead returns LiveData that reruns its count whenever the `timer`
 * table changes.
 */
package com.bridabex.goops.database.interfaces;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.bridabex.goops.database.entity.Timer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.convert.DateConverters;

/**
 * Concrete DAO whose database calls all go through the RoomDatabase given to the constructor. Its
 * adapters and shared statements are created once per instance and reuse their compiled SQL across
 * calls, so keeping one instance for the life of the database avoids recompiling the same
 * statements. The two bind methods and the five row-mapping blocks repeat the same column order,
 * and they must be kept in step whenever the Timer schema changes.
 */
public final class TimerDao_Impl extends TimerDao {
  /**
   * Owns the connection and the transaction state. Every method calls beginTransaction and
   * endTransaction on it, and every adapter and shared statement is built on this same instance,
   * so all of them join whatever transaction is current on the calling thread.
   */
  private final RoomDatabase __db;

  /**
   * Upsert-style adapter. Its INSERT OR REPLACE makes SQLite delete any existing row that clashes
   * with the new one on a uniqueness constraint and then insert the new row, instead of failing.
   * insertAll and the single-argument insert use it, so both overwrite silently.
   */
  private final EntityInsertionAdapter<Timer> __insertionAdapterOfTimer;

  /**
   * Strict twin of the adapter above, with the same 32 columns and the same binding order but
   * INSERT OR ABORT. A constraint clash throws instead of replacing. Only the varargs insert uses
   * it, and there the exception undoes the whole batch.
   */
  private final EntityInsertionAdapter<Timer> __insertionAdapterOfTimer_1;

  /**
   * Removes a row by matching only the id of the Timer it is given. Every other field of that
   * object is ignored, including storeNumber.
   */
  private final EntityDeletionOrUpdateAdapter<Timer> __deletionAdapterOfTimer;

  /**
   * Overwrites all columns of the row whose id equals the Timer's id. A Timer with no matching row
   * changes nothing and raises no error, because an UPDATE that matches zero rows is not a failure
   * in SQLite.
   */
  private final EntityDeletionOrUpdateAdapter<Timer> __updateAdapterOfTimer;

  /**
   * Compiled on first use and then lent out per call through acquire and release. Its SQL has no
   * storeNumber condition, so it rewrites syncStatus for matching rows in every store at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTimerArraySync;

  /**
   * Prunes rows by createdDateLong. Like the sync statement it has no store condition, so one call
   * clears old rows for every store.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTimerBeforeDate;

  /**
   * Only builds the helper objects. None of them compiles SQL or touches the database until its
   * first acquire or insert, so constructing the DAO does no database work.
   */
  public TimerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each anonymous subclass supplies just the SQL text and the per-entity bind step. Room's base
    // class compiles the statement, runs it once per entity and keeps the compiled form for the
    // next call.
    this.__insertionAdapterOfTimer = new EntityInsertionAdapter<Timer>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 32 placeholders must stay in the same order as the bind indexes
        // below. Adding a Timer column means changing this text, the placeholder count, both
        // insert adapters, the update adapter and every cursor mapping in the class.
        return "INSERT OR REPLACE INTO `timer` (`id`,`templateId`,`startDate`,`endDate`,`cancelledDate`,`isRemoved`,`notificationType`,`employeeId`,`employeeName`,`tenantId`,`runningStatus`,`displayName`,`displayNameFR`,`displayNameES`,`endActionMessage`,`endActionMessageFR`,`endActionMessageES`,`printLabelByDefault`,`notifyOnAllDevices`,`showingRemaining`,`actionsAllowed`,`labelTemplateId`,`printingBehavior`,`sourceId`,`menuItemId`,`itemKey`,`sizeKey`,`variantParentKey`,`storeNumber`,`createdDateLong`,`updatedDateLong`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once for each Timer before each execution. It binds all 32 positions every time
      // because the compiled statement is reused, and a position left unbound would keep the value
      // from the previous entity.
      @Override
      public void bind(SupportSQLiteStatement stmt, Timer value) {
        // id and templateId are read as public fields and the rest through getters. Each null
        // value is written with bindNull, because binding a Java null as a string through
        // SupportSQLiteStatement is rejected with an exception.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.templateId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.templateId);
        }
        // Dates are stored as the Long that DateConverters returns. A null Date, or a null result
        // from the converter, leaves the column NULL, and cancelledDate being NULL is what the
        // running, non-finished and dismissable queries test for.
        final Long _tmp = DateConverters.INSTANCE.toMillis(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1 = DateConverters.INSTANCE.toMillis(value.getEndDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Long _tmp_2 = DateConverters.INSTANCE.toMillis(value.getCancelledDate());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        // isRemoved is a primitive boolean, so a write always stores 0 or 1 and never NULL.
        // showingRemaining at position 20 follows the same rule.
        final int _tmp_3 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        if (value.getNotificationType() == null) {
          stmt.bindNull(7);
        } else {
          // Integer and Long getters are checked for null before bindLong unboxes them. Without
          // that check a null value would throw a NullPointerException instead of being stored as
          // NULL.
          stmt.bindLong(7, value.getNotificationType());
        }
        if (value.getEmployeeId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEmployeeId());
        }
        if (value.getEmployeeName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmployeeName());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTenantId());
        }
        // runningStatus may be written as NULL. The read queries compare it with 0, 1 or 2, and a
        // NULL row fails every one of those tests, including runningStatus != 2, so it appears in
        // none of those results.
        if (value.getRunningStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getRunningStatus());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDisplayName());
        }
        if (value.getDisplayNameFR() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDisplayNameFR());
        }
        if (value.getDisplayNameES() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDisplayNameES());
        }
        if (value.getEndActionMessage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEndActionMessage());
        }
        if (value.getEndActionMessageFR() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEndActionMessageFR());
        }
        if (value.getEndActionMessageES() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEndActionMessageES());
        }
        // A nullable Boolean becomes a three-state column: null stays NULL, true becomes 1 and
        // false becomes 0. The read side mirrors this, so a stored NULL comes back as null rather
        // than false.
        final Integer _tmp_4;
        if (value.getPrintLabelByDefault() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getPrintLabelByDefault() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getNotifyOnAllDevices() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getNotifyOnAllDevices() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_5);
        }
        final int _tmp_6 = value.getShowingRemaining() ? 1 : 0;
        stmt.bindLong(20, _tmp_6);
        if (value.getActionsAllowed() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getActionsAllowed());
        }
        if (value.getLabelTemplateId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLabelTemplateId());
        }
        if (value.getPrintingBehavior() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getPrintingBehavior());
        }
        if (value.getSourceId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSourceId());
        }
        if (value.getMenuItemId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMenuItemId());
        }
        if (value.getItemKey() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getItemKey());
        }
        if (value.getSizeKey() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSizeKey());
        }
        // The property is itemVariantParentKey but the column is variantParentKey. Only the shared
        // position 28 ties the two together, so renaming either side has to be matched in every
        // cursor mapping below.
        if (value.getItemVariantParentKey() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getItemVariantParentKey());
        }
        // Every read method in this class filters on storeNumber. A Timer written with a null
        // storeNumber is stored, but no read here can find it, because storeNumber = ? is never
        // true for NULL.
        if (value.getStoreNumber() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getStoreNumber());
        }
        // createdDateLong and updatedDateLong are plain Long values written as given. Unlike the
        // three Date columns they do not pass through DateConverters, and deleteTimerBeforeDate
        // compares its cutoff directly against createdDateLong.
        if (value.getCreatedDateLong() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getCreatedDateLong());
        }
        if (value.getUpdatedDateLong() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getUpdatedDateLong());
        }
        // getUnsyncedTimers filters on this value and updateTimerArraySync rewrites it in bulk. A
        // NULL syncStatus is never matched by either one.
        if (value.getSyncStatus() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getSyncStatus());
        }
      }
    };
    this.__insertionAdapterOfTimer_1 = new EntityInsertionAdapter<Timer>(__db) {
      @Override
      public String createQuery() {
        // Under OR ABORT, SQLite cancels this statement on a constraint violation and the driver
        // throws. That exception leaves insert(Timer...) before setTransactionSuccessful, so
        // endTransaction also rolls back the rows already inserted from the same array.
        return "INSERT OR ABORT INTO `timer` (`id`,`templateId`,`startDate`,`endDate`,`cancelledDate`,`isRemoved`,`notificationType`,`employeeId`,`employeeName`,`tenantId`,`runningStatus`,`displayName`,`displayNameFR`,`displayNameES`,`endActionMessage`,`endActionMessageFR`,`endActionMessageES`,`printLabelByDefault`,`notifyOnAllDevices`,`showingRemaining`,`actionsAllowed`,`labelTemplateId`,`printingBehavior`,`sourceId`,`menuItemId`,`itemKey`,`sizeKey`,`variantParentKey`,`storeNumber`,`createdDateLong`,`updatedDateLong`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Timer value) {
        // Same binding sequence as the REPLACE adapter, position for position. A change to one
        // bind method must be copied here and to the update adapter, or rows written through
        // different paths will disagree.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.templateId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.templateId);
        }
        final Long _tmp = DateConverters.INSTANCE.toMillis(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // An endDate written as NULL keeps the timer out of getRunningTimers, whose endDate > ?
        // test fails on NULL. It also ranks the timer below every dated timer in getLastTimer's
        // descending sort.
        final Long _tmp_1 = DateConverters.INSTANCE.toMillis(value.getEndDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Long _tmp_2 = DateConverters.INSTANCE.toMillis(value.getCancelledDate());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final int _tmp_3 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        if (value.getNotificationType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getNotificationType());
        }
        if (value.getEmployeeId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEmployeeId());
        }
        if (value.getEmployeeName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmployeeName());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTenantId());
        }
        if (value.getRunningStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getRunningStatus());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDisplayName());
        }
        if (value.getDisplayNameFR() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDisplayNameFR());
        }
        if (value.getDisplayNameES() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDisplayNameES());
        }
        if (value.getEndActionMessage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEndActionMessage());
        }
        if (value.getEndActionMessageFR() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEndActionMessageFR());
        }
        if (value.getEndActionMessageES() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEndActionMessageES());
        }
        final Integer _tmp_4;
        if (value.getPrintLabelByDefault() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getPrintLabelByDefault() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getNotifyOnAllDevices() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getNotifyOnAllDevices() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_5);
        }
        final int _tmp_6 = value.getShowingRemaining() ? 1 : 0;
        stmt.bindLong(20, _tmp_6);
        if (value.getActionsAllowed() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getActionsAllowed());
        }
        if (value.getLabelTemplateId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLabelTemplateId());
        }
        if (value.getPrintingBehavior() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getPrintingBehavior());
        }
        if (value.getSourceId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSourceId());
        }
        if (value.getMenuItemId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMenuItemId());
        }
        if (value.getItemKey() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getItemKey());
        }
        if (value.getSizeKey() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSizeKey());
        }
        if (value.getItemVariantParentKey() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getItemVariantParentKey());
        }
        if (value.getStoreNumber() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getStoreNumber());
        }
        if (value.getCreatedDateLong() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getCreatedDateLong());
        }
        if (value.getUpdatedDateLong() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getUpdatedDateLong());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getSyncStatus());
        }
      }
    };
    // Created on the same database as the other helpers, so a delete joins the caller's
    // transaction whenever one is open on this thread.
    this.__deletionAdapterOfTimer = new EntityDeletionOrUpdateAdapter<Timer>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone, so the row goes no matter which store it records. A Timer whose id
        // is null binds NULL, and because `id = NULL` is never true it deletes nothing.
        return "DELETE FROM `timer` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Timer value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__updateAdapterOfTimer = new EntityDeletionOrUpdateAdapter<Timer>(__db) {
      @Override
      public String createQuery() {
        // SETs every column, including id itself, then matches WHERE id = ?. The extra 33rd
        // placeholder repeats the id, so the row is found by its current key and the key is
        // written back unchanged. OR ABORT makes a constraint clash throw instead of skipping the
        // row.
        return "UPDATE OR ABORT `timer` SET `id` = ?,`templateId` = ?,`startDate` = ?,`endDate` = ?,`cancelledDate` = ?,`isRemoved` = ?,`notificationType` = ?,`employeeId` = ?,`employeeName` = ?,`tenantId` = ?,`runningStatus` = ?,`displayName` = ?,`displayNameFR` = ?,`displayNameES` = ?,`endActionMessage` = ?,`endActionMessageFR` = ?,`endActionMessageES` = ?,`printLabelByDefault` = ?,`notifyOnAllDevices` = ?,`showingRemaining` = ?,`actionsAllowed` = ?,`labelTemplateId` = ?,`printingBehavior` = ?,`sourceId` = ?,`menuItemId` = ?,`itemKey` = ?,`sizeKey` = ?,`variantParentKey` = ?,`storeNumber` = ?,`createdDateLong` = ?,`updatedDateLong` = ?,`syncStatus` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Timer value) {
        // Positions 1 to 32 follow the insert adapters' order exactly; only the trailing WHERE
        // argument is extra, so the update statement needs 33 bindings per Timer.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.templateId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.templateId);
        }
        // An update that sets cancelledDate takes the timer out of getRunningTimers,
        // getNonFinishedTimers, getDissmissableTimers and getHasDismissed in one step, since all
        // four require cancelledDate IS NULL.
        final Long _tmp = DateConverters.INSTANCE.toMillis(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1 = DateConverters.INSTANCE.toMillis(value.getEndDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Long _tmp_2 = DateConverters.INSTANCE.toMillis(value.getCancelledDate());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        // Writing isRemoved as true hides the timer from getTimersInPeriod, getRunningTimers,
        // getNonFinishedTimers, getDissmissableTimers, getHasDismissed and getRunningCount.
        // getUnsyncedTimers, get and getLastTimer have no isRemoved test and still return it.
        final int _tmp_3 = value.isRemoved() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        if (value.getNotificationType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getNotificationType());
        }
        if (value.getEmployeeId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEmployeeId());
        }
        if (value.getEmployeeName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmployeeName());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTenantId());
        }
        if (value.getRunningStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getRunningStatus());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDisplayName());
        }
        if (value.getDisplayNameFR() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDisplayNameFR());
        }
        if (value.getDisplayNameES() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDisplayNameES());
        }
        if (value.getEndActionMessage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEndActionMessage());
        }
        if (value.getEndActionMessageFR() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEndActionMessageFR());
        }
        if (value.getEndActionMessageES() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEndActionMessageES());
        }
        final Integer _tmp_4;
        if (value.getPrintLabelByDefault() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getPrintLabelByDefault() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getNotifyOnAllDevices() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getNotifyOnAllDevices() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_5);
        }
        final int _tmp_6 = value.getShowingRemaining() ? 1 : 0;
        stmt.bindLong(20, _tmp_6);
        if (value.getActionsAllowed() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getActionsAllowed());
        }
        if (value.getLabelTemplateId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLabelTemplateId());
        }
        if (value.getPrintingBehavior() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getPrintingBehavior());
        }
        if (value.getSourceId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSourceId());
        }
        if (value.getMenuItemId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMenuItemId());
        }
        if (value.getItemKey() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getItemKey());
        }
        if (value.getSizeKey() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSizeKey());
        }
        if (value.getItemVariantParentKey() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getItemVariantParentKey());
        }
        if (value.getStoreNumber() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getStoreNumber());
        }
        if (value.getCreatedDateLong() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getCreatedDateLong());
        }
        if (value.getUpdatedDateLong() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getUpdatedDateLong());
        }
        // The whole object is written back, so a syncStatus set by updateTimerArraySync after this
        // Timer was loaded is overwritten with the older value held here.
        if (value.getSyncStatus() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getSyncStatus());
        }
        // Binding id again at position 33 feeds the WHERE clause. Changing the id on the object
        // before calling update makes it target the row with the new id, or none at all.
        if (value.id == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.id);
        }
      }
    };
    this.__preparedStmtOfUpdateTimerArraySync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET value comes first and the WHERE value second. updateTimerArraySync binds newSync
        // to position 1 and oldSync to position 2 to match that order.
        final String _query = "UPDATE timer set syncStatus = ? where syncStatus = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTimerBeforeDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Strict less-than: a row whose createdDateLong equals the cutoff stays. Rows with NULL
        // createdDateLong never satisfy the comparison, so this statement never prunes them.
        final String _query = "DELETE FROM timer WHERE `createdDateLong` < ?";
        return _query;
      }
    };
  }

  /**
   * Room reads this list to learn which converter instances must be supplied when the database is
   * built. An empty list means none are needed for this DAO, which calls DateConverters directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Moves every row whose syncStatus equals oldSync to newSync, in all stores, and returns how
   * many rows changed. Example: three rows at 0 and two at 1, called with oldSync 0 and newSync 1,
   * returns 3 and leaves all five at 1. A null oldSync matches nothing, because syncStatus = NULL
   * is never true, and returns 0.
   */
  @Override
  public int updateTimerArraySync(final Integer oldSync, final Integer newSync) {
    // Room's check against running this blocking method inside a suspending transaction. It throws
    // before the shared statement is acquired, so nothing needs releasing if it fails.
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement when it is free, or a newly compiled one if
    // another caller holds it. The matching release in the finally block hands it back for the
    // next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimerArraySync.acquire();
    int _argIndex = 1;
    // A null newSync writes NULL into syncStatus for the matched rows, which removes them from
    // every later getUnsyncedTimers result.
    if (newSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSync);
    }
    _argIndex = 2;
    if (oldSync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSync);
    }
    // The transaction starts only after binding. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      // Returns the number of rows SQLite reports as changed by this UPDATE.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Runs even when the update throws, so the shared statement is never left marked as in use.
      __preparedStmtOfUpdateTimerArraySync.release(_stmt);
    }
  }

  /**
   * Deletes timers in every store whose createdDateLong is below date and returns the count.
   * Example: rows created at 900, 1000 and 1100 with date 1000 removes only the 900 row and
   * returns 1. The cutoff is compared as a raw long with no date conversion, so it must be in the
   * same units as createdDateLong.
   */
  @Override
  public int deleteTimerBeforeDate(final long date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimerBeforeDate.acquire();
    int _argIndex = 1;
    // date is a primitive long, so there is no null branch and a cutoff is always bound.
    _stmt.bindLong(_argIndex, date);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTimerBeforeDate.release(_stmt);
    }
  }

  /**
   * Writes the whole list in one transaction with the REPLACE adapter, so a clashing row is
   * overwritten by the list's version instead of being rejected. Any exception leaves none of the
   * list stored. An empty list commits an empty transaction. If two elements clash with each
   * other, the later one is what remains.
   */
  @Override
  public void insertAll(final List<? extends Timer> timerList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its compiled statement once per element, reusing that one
      // statement for the whole list.
      __insertionAdapterOfTimer.insert(timerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same REPLACE behaviour as insertAll, for one Timer: a clash silently replaces the stored row.
   */
  @Override
  public void insert(final Timer timer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimer.insert(timer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Unlike the other two insert paths this one uses the OR ABORT adapter, so a clash throws
   * instead of replacing. The whole array runs in one transaction, so the throw undoes the earlier
   * elements: with five timers where the fourth clashes, none of the five remain. Callers that
   * want overwrite behaviour must use insert(Timer) or insertAll.
   */
  @Override
  public void insert(final Timer... timers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimer_1.insert(timers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with this Timer's id inside a transaction. handle returns the number of
   * deleted rows, but that count is discarded, so deleting a timer that is not stored is a silent
   * no-op.
   */
  @Override
  public void delete(final Timer timer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTimer.handle(timer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the row with this Timer's id. Fields left null on the object
   * overwrite stored values with NULL, so the object should be fully loaded, for example from get,
   * not partly filled. The count of changed rows is discarded.
   */
  @Override
  public void update(final Timer timer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTimer.handle(timer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every timer in the given store whose syncStatus equals sync, in no guaranteed order
   * since the SQL has no ORDER BY. A null sync or null storeNumber gives an empty list, because
   * SQL equality with NULL is never true. No isRemoved or cancelledDate test is applied, so
   * removed and cancelled timers are included.
   */
  @Override
  public List<Timer> getUnsyncedTimers(final Integer sync, final String storeNumber) {
    final String _sql = "SELECT * FROM timer WHERE syncStatus= ? AND timer.storeNumber=?";
    // The second argument is the placeholder count. RoomSQLiteQuery objects come from a shared
    // pool, so the inner finally must release this one once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sync == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sync);
    }
    _argIndex = 2;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    // Here binding happens before the guard and the transaction, unlike the write methods; the
    // order does not matter because nothing reaches the database until DBUtil.query.
    __db.assertNotSuspendingTransaction();
    // Reads also run inside a transaction, so the query sees one state of the table, and the
    // finally blocks end it whatever happens during mapping.
    __db.beginTransaction();
    try {
      // false means the cursor is not copied into memory first; null means no cancellation signal,
      // so the query cannot be cancelled from outside.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up by name once, before the loop, and reused for every row.
        // getColumnIndexOrThrow throws if a column is missing, so a table lacking any of these 32
        // names fails here instead of returning partly filled timers.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
        final int _cursorIndexOfCancelledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledDate");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
        final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
        final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeName");
        final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
        final int _cursorIndexOfRunningStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "runningStatus");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfDisplayNameFR = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNameFR");
        final int _cursorIndexOfDisplayNameES = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNameES");
        final int _cursorIndexOfEndActionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessage");
        final int _cursorIndexOfEndActionMessageFR = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageFR");
        final int _cursorIndexOfEndActionMessageES = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageES");
        final int _cursorIndexOfPrintLabelByDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "printLabelByDefault");
        final int _cursorIndexOfNotifyOnAllDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyOnAllDevices");
        final int _cursorIndexOfShowingRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "showingRemaining");
        final int _cursorIndexOfActionsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "actionsAllowed");
        final int _cursorIndexOfLabelTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateId");
        final int _cursorIndexOfPrintingBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "printingBehavior");
        final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
        final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemId");
        final int _cursorIndexOfItemKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemKey");
        final int _cursorIndexOfSizeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeKey");
        final int _cursorIndexOfItemVariantParentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentKey");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // Capacity is preset to the row count so the list does not have to grow while it fills.
        final List<Timer> _result = new ArrayList<Timer>(_cursor.getCount());
        // The cursor starts before the first row, so an empty result skips the loop and returns an
        // empty list, never null.
        while (_cursor.moveToNext()) {
          final Timer _item;
          // Each row gets a new Timer from the no-argument constructor, filled column by column;
          // whatever defaults that constructor sets are replaced for every column read here.
          _item = new Timer();
          if (_cursor.isNull(_cursorIndexOfId)) {
            _item.id = null;
          } else {
            _item.id = _cursor.getString(_cursorIndexOfId);
          }
          if (_cursor.isNull(_cursorIndexOfTemplateId)) {
            _item.templateId = null;
          } else {
            _item.templateId = _cursor.getString(_cursorIndexOfTemplateId);
          }
          // Date columns are read as nullable Long first, and getLong is called only for a
          // non-NULL column. DateConverters.fromMillis then converts the value, or null, for
          // setStartDate; the same pattern follows for endDate and cancelledDate.
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfStartDate);
          }
          _item.setStartDate(DateConverters.fromMillis(_tmp));
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
          }
          _item.setEndDate(DateConverters.fromMillis(_tmp_1));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCancelledDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfCancelledDate);
          }
          _item.setCancelledDate(DateConverters.fromMillis(_tmp_2));
          // isRemoved is read with getInt and no NULL check; any non-zero value becomes true,
          // matching the 0 or 1 the adapters write.
          final boolean _tmpIsRemoved;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_3 != 0;
          _item.setRemoved(_tmpIsRemoved);
          final Integer _tmpNotificationType;
          if (_cursor.isNull(_cursorIndexOfNotificationType)) {
            _tmpNotificationType = null;
          } else {
            _tmpNotificationType = _cursor.getInt(_cursorIndexOfNotificationType);
          }
          _item.setNotificationType(_tmpNotificationType);
          final Integer _tmpEmployeeId;
          if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
            _tmpEmployeeId = null;
          } else {
            _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
          }
          _item.setEmployeeId(_tmpEmployeeId);
          final String _tmpEmployeeName;
          if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
            _tmpEmployeeName = null;
          } else {
            _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
          }
          _item.setEmployeeName(_tmpEmployeeName);
          final String _tmpTenantId;
          if (_cursor.isNull(_cursorIndexOfTenantId)) {
            _tmpTenantId = null;
          } else {
            _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
          }
          _item.setTenantId(_tmpTenantId);
          final Integer _tmpRunningStatus;
          if (_cursor.isNull(_cursorIndexOfRunningStatus)) {
            _tmpRunningStatus = null;
          } else {
            _tmpRunningStatus = _cursor.getInt(_cursorIndexOfRunningStatus);
          }
          _item.setRunningStatus(_tmpRunningStatus);
          final String _tmpDisplayName;
          if (_cursor.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          }
          _item.setDisplayName(_tmpDisplayName);
          final String _tmpDisplayNameFR;
          if (_cursor.isNull(_cursorIndexOfDisplayNameFR)) {
            _tmpDisplayNameFR = null;
          } else {
            _tmpDisplayNameFR = _cursor.getString(_cursorIndexOfDisplayNameFR);
          }
          _item.setDisplayNameFR(_tmpDisplayNameFR);
          final String _tmpDisplayNameES;
          if (_cursor.isNull(_cursorIndexOfDisplayNameES)) {
            _tmpDisplayNameES = null;
          } else {
            _tmpDisplayNameES = _cursor.getString(_cursorIndexOfDisplayNameES);
          }
          _item.setDisplayNameES(_tmpDisplayNameES);
          final String _tmpEndActionMessage;
          if (_cursor.isNull(_cursorIndexOfEndActionMessage)) {
            _tmpEndActionMessage = null;
          } else {
            _tmpEndActionMessage = _cursor.getString(_cursorIndexOfEndActionMessage);
          }
          _item.setEndActionMessage(_tmpEndActionMessage);
          final String _tmpEndActionMessageFR;
          if (_cursor.isNull(_cursorIndexOfEndActionMessageFR)) {
            _tmpEndActionMessageFR = null;
          } else {
            _tmpEndActionMessageFR = _cursor.getString(_cursorIndexOfEndActionMessageFR);
          }
          _item.setEndActionMessageFR(_tmpEndActionMessageFR);
          final String _tmpEndActionMessageES;
          if (_cursor.isNull(_cursorIndexOfEndActionMessageES)) {
            _tmpEndActionMessageES = null;
          } else {
            _tmpEndActionMessageES = _cursor.getString(_cursorIndexOfEndActionMessageES);
          }
          _item.setEndActionMessageES(_tmpEndActionMessageES);
          // Two-step decode for nullable Booleans: NULL gives null, 0 gives false, and any other
          // integer gives true, so a stored 2 would also read as true.
          final Boolean _tmpPrintLabelByDefault;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfPrintLabelByDefault)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfPrintLabelByDefault);
          }
          if (_tmp_4 == null) {
            _tmpPrintLabelByDefault = null;
          } else {
            _tmpPrintLabelByDefault = _tmp_4 != 0;
          }
          _item.setPrintLabelByDefault(_tmpPrintLabelByDefault);
          final Boolean _tmpNotifyOnAllDevices;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfNotifyOnAllDevices)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfNotifyOnAllDevices);
          }
          if (_tmp_5 == null) {
            _tmpNotifyOnAllDevices = null;
          } else {
            _tmpNotifyOnAllDevices = _tmp_5 != 0;
          }
          _item.setNotifyOnAllDevices(_tmpNotifyOnAllDevices);
          final boolean _tmpShowingRemaining;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfShowingRemaining);
          _tmpShowingRemaining = _tmp_6 != 0;
          _item.setShowingRemaining(_tmpShowingRemaining);
          final Integer _tmpActionsAllowed;
          if (_cursor.isNull(_cursorIndexOfActionsAllowed)) {
            _tmpActionsAllowed = null;
          } else {
            _tmpActionsAllowed = _cursor.getInt(_cursorIndexOfActionsAllowed);
          }
          _item.setActionsAllowed(_tmpActionsAllowed);
          final String _tmpLabelTemplateId;
          if (_cursor.isNull(_cursorIndexOfLabelTemplateId)) {
            _tmpLabelTemplateId = null;
          } else {
            _tmpLabelTemplateId = _cursor.getString(_cursorIndexOfLabelTemplateId);
          }
          _item.setLabelTemplateId(_tmpLabelTemplateId);
          final Integer _tmpPrintingBehavior;
          if (_cursor.isNull(_cursorIndexOfPrintingBehavior)) {
            _tmpPrintingBehavior = null;
          } else {
            _tmpPrintingBehavior = _cursor.getInt(_cursorIndexOfPrintingBehavior);
          }
          _item.setPrintingBehavior(_tmpPrintingBehavior);
          final String _tmpSourceId;
          if (_cursor.isNull(_cursorIndexOfSourceId)) {
            _tmpSourceId = null;
          } else {
            _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
          }
          _item.setSourceId(_tmpSourceId);
          final String _tmpMenuItemId;
          if (_cursor.isNull(_cursorIndexOfMenuItemId)) {
            _tmpMenuItemId = null;
          } else {
            _tmpMenuItemId = _cursor.getString(_cursorIndexOfMenuItemId);
          }
          _item.setMenuItemId(_tmpMenuItemId);
          final String _tmpItemKey;
          if (_cursor.isNull(_cursorIndexOfItemKey)) {
            _tmpItemKey = null;
          } else {
            _tmpItemKey = _cursor.getString(_cursorIndexOfItemKey);
          }
          _item.setItemKey(_tmpItemKey);
          final String _tmpSizeKey;
          if (_cursor.isNull(_cursorIndexOfSizeKey)) {
            _tmpSizeKey = null;
          } else {
            _tmpSizeKey = _cursor.getString(_cursorIndexOfSizeKey);
          }
          _item.setSizeKey(_tmpSizeKey);
          // Read from column variantParentKey into the property itemVariantParentKey; the index
          // variable follows the property name, not the column name.
          final String _tmpItemVariantParentKey;
          if (_cursor.isNull(_cursorIndexOfItemVariantParentKey)) {
            _tmpItemVariantParentKey = null;
          } else {
            _tmpItemVariantParentKey = _cursor.getString(_cursorIndexOfItemVariantParentKey);
          }
          _item.setItemVariantParentKey(_tmpItemVariantParentKey);
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item.setStoreNumber(_tmpStoreNumber);
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item.setCreatedDateLong(_tmpCreatedDateLong);
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item.setUpdatedDateLong(_tmpUpdatedDateLong);
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item.setSyncStatus(_tmpSyncStatus);
          _result.add(_item);
        }
        // Marked successful only after every row is mapped. An exception while mapping skips this
        // call, and the read-only transaction is rolled back, which loses no data.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled query released before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns store timers that are not removed and whose startDate is after startPeriod and no
   * later than both now and endPeriod, so the effective upper bound is the earlier of now and
   * endPeriod. Example: startPeriod 1000, now 5000 and endPeriod 3000 admit startDate 1001 through
   * 3000; a timer starting exactly at 1000 is left out and one at 3000 is kept.
   */
  @Override
  public List<Timer> getTimersInPeriod(final Date startPeriod, final Date now,
      final Date endPeriod, final String storeNumber) {
    // Here a NULL isRemoved also passes, unlike the other filtered queries, which require
    // isRemoved=0. A null startPeriod, now or endPeriod makes its comparison NULL, so the method
    // returns an empty list.
    final String _sql = "SELECT * From timer WHERE (timer.isRemoved is null OR timer.isRemoved=0) AND startDate>? AND startDate <=? AND startDate<=? AND timer.storeNumber=?";
    // Four placeholders, bound in SQL order: startPeriod, now, endPeriod, storeNumber.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Each Date argument goes through DateConverters.toMillis; a null result binds NULL and the
    // whole query then matches nothing.
    final Long _tmp = DateConverters.toMillis(startPeriod);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1 = DateConverters.toMillis(now);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    final Long _tmp_2 = DateConverters.toMillis(endPeriod);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 4;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is built into a list before the transaction ends, so the returned Timers stay
      // usable after the cursor is closed.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Looking up columns by name rather than position keeps the mapping correct whatever
        // column order SELECT * returns.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
        final int _cursorIndexOfCancelledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledDate");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
        final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
        final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeName");
        final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
        final int _cursorIndexOfRunningStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "runningStatus");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfDisplayNameFR = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNameFR");
        final int _cursorIndexOfDisplayNameES = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNameES");
        final int _cursorIndexOfEndActionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessage");
        final int _cursorIndexOfEndActionMessageFR = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageFR");
        final int _cursorIndexOfEndActionMessageES = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageES");
        final int _cursorIndexOfPrintLabelByDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "printLabelByDefault");
        final int _cursorIndexOfNotifyOnAllDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyOnAllDevices");
        final int _cursorIndexOfShowingRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "showingRemaining");
        final int _cursorIndexOfActionsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "actionsAllowed");
        final int _cursorIndexOfLabelTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateId");
        final int _cursorIndexOfPrintingBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "printingBehavior");
        final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
        final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemId");
        final int _cursorIndexOfItemKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemKey");
        final int _cursorIndexOfSizeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeKey");
        final int _cursorIndexOfItemVariantParentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentKey");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final List<Timer> _result = new ArrayList<Timer>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Timer _item;
          _item = new Timer();
          if (_cursor.isNull(_cursorIndexOfId)) {
            _item.id = null;
          } else {
            _item.id = _cursor.getString(_cursorIndexOfId);
          }
          if (_cursor.isNull(_cursorIndexOfTemplateId)) {
            _item.templateId = null;
          } else {
            _item.templateId = _cursor.getString(_cursorIndexOfTemplateId);
          }
          // The date temporaries start at _tmp_3 here because _tmp to _tmp_2 already hold the
          // bound millis of the three arguments; the columns read are the same as in the other
          // methods.
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfStartDate);
          }
          // Every startDate mapped here passed the window test, so it is never null: a NULL
          // startDate fails startDate > ?.
          _item.setStartDate(DateConverters.fromMillis(_tmp_3));
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfEndDate);
          }
          _item.setEndDate(DateConverters.fromMillis(_tmp_4));
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCancelledDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfCancelledDate);
          }
          _item.setCancelledDate(DateConverters.fromMillis(_tmp_5));
          // A row whose isRemoved is NULL passes this query's filter and still goes through the
          // plain getInt read, with no separate null branch.
          final boolean _tmpIsRemoved;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_6 != 0;
          _item.setRemoved(_tmpIsRemoved);
          final Integer _tmpNotificationType;
          if (_cursor.isNull(_cursorIndexOfNotificationType)) {
            _tmpNotificationType = null;
          } else {
            _tmpNotificationType = _cursor.getInt(_cursorIndexOfNotificationType);
          }
          _item.setNotificationType(_tmpNotificationType);
          final Integer _tmpEmployeeId;
          if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
            _tmpEmployeeId = null;
          } else {
            _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
          }
          _item.setEmployeeId(_tmpEmployeeId);
          final String _tmpEmployeeName;
          if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
            _tmpEmployeeName = null;
          } else {
            _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
          }
          _item.setEmployeeName(_tmpEmployeeName);
          final String _tmpTenantId;
          if (_cursor.isNull(_cursorIndexOfTenantId)) {
            _tmpTenantId = null;
          } else {
            _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
          }
          _item.setTenantId(_tmpTenantId);
          final Integer _tmpRunningStatus;
          if (_cursor.isNull(_cursorIndexOfRunningStatus)) {
            _tmpRunningStatus = null;
          } else {
            _tmpRunningStatus = _cursor.getInt(_cursorIndexOfRunningStatus);
          }
          _item.setRunningStatus(_tmpRunningStatus);
          final String _tmpDisplayName;
          if (_cursor.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          }
          _item.setDisplayName(_tmpDisplayName);
          final String _tmpDisplayNameFR;
          if (_cursor.isNull(_cursorIndexOfDisplayNameFR)) {
            _tmpDisplayNameFR = null;
          } else {
            _tmpDisplayNameFR = _cursor.getString(_cursorIndexOfDisplayNameFR);
          }
          _item.setDisplayNameFR(_tmpDisplayNameFR);
          final String _tmpDisplayNameES;
          if (_cursor.isNull(_cursorIndexOfDisplayNameES)) {
            _tmpDisplayNameES = null;
          } else {
            _tmpDisplayNameES = _cursor.getString(_cursorIndexOfDisplayNameES);
          }
          _item.setDisplayNameES(_tmpDisplayNameES);
          final String _tmpEndActionMessage;
          if (_cursor.isNull(_cursorIndexOfEndActionMessage)) {
            _tmpEndActionMessage = null;
          } else {
            _tmpEndActionMessage = _cursor.getString(_cursorIndexOfEndActionMessage);
          }
          _item.setEndActionMessage(_tmpEndActionMessage);
          final String _tmpEndActionMessageFR;
          if (_cursor.isNull(_cursorIndexOfEndActionMessageFR)) {
            _tmpEndActionMessageFR = null;
          } else {
            _tmpEndActionMessageFR = _cursor.getString(_cursorIndexOfEndActionMessageFR);
          }
          _item.setEndActionMessageFR(_tmpEndActionMessageFR);
          final String _tmpEndActionMessageES;
          if (_cursor.isNull(_cursorIndexOfEndActionMessageES)) {
            _tmpEndActionMessageES = null;
          } else {
            _tmpEndActionMessageES = _cursor.getString(_cursorIndexOfEndActionMessageES);
          }
          _item.setEndActionMessageES(_tmpEndActionMessageES);
          final Boolean _tmpPrintLabelByDefault;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfPrintLabelByDefault)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfPrintLabelByDefault);
          }
          if (_tmp_7 == null) {
            _tmpPrintLabelByDefault = null;
          } else {
            _tmpPrintLabelByDefault = _tmp_7 != 0;
          }
          _item.setPrintLabelByDefault(_tmpPrintLabelByDefault);
          final Boolean _tmpNotifyOnAllDevices;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfNotifyOnAllDevices)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfNotifyOnAllDevices);
          }
          if (_tmp_8 == null) {
            _tmpNotifyOnAllDevices = null;
          } else {
            _tmpNotifyOnAllDevices = _tmp_8 != 0;
          }
          _item.setNotifyOnAllDevices(_tmpNotifyOnAllDevices);
          final boolean _tmpShowingRemaining;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfShowingRemaining);
          _tmpShowingRemaining = _tmp_9 != 0;
          _item.setShowingRemaining(_tmpShowingRemaining);
          final Integer _tmpActionsAllowed;
          if (_cursor.isNull(_cursorIndexOfActionsAllowed)) {
            _tmpActionsAllowed = null;
          } else {
            _tmpActionsAllowed = _cursor.getInt(_cursorIndexOfActionsAllowed);
          }
          _item.setActionsAllowed(_tmpActionsAllowed);
          final String _tmpLabelTemplateId;
          if (_cursor.isNull(_cursorIndexOfLabelTemplateId)) {
            _tmpLabelTemplateId = null;
          } else {
            _tmpLabelTemplateId = _cursor.getString(_cursorIndexOfLabelTemplateId);
          }
          _item.setLabelTemplateId(_tmpLabelTemplateId);
          final Integer _tmpPrintingBehavior;
          if (_cursor.isNull(_cursorIndexOfPrintingBehavior)) {
            _tmpPrintingBehavior = null;
          } else {
            _tmpPrintingBehavior = _cursor.getInt(_cursorIndexOfPrintingBehavior);
          }
          _item.setPrintingBehavior(_tmpPrintingBehavior);
          final String _tmpSourceId;
          if (_cursor.isNull(_cursorIndexOfSourceId)) {
            _tmpSourceId = null;
          } else {
            _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
          }
          _item.setSourceId(_tmpSourceId);
          final String _tmpMenuItemId;
          if (_cursor.isNull(_cursorIndexOfMenuItemId)) {
            _tmpMenuItemId = null;
          } else {
            _tmpMenuItemId = _cursor.getString(_cursorIndexOfMenuItemId);
          }
          _item.setMenuItemId(_tmpMenuItemId);
          final String _tmpItemKey;
          if (_cursor.isNull(_cursorIndexOfItemKey)) {
            _tmpItemKey = null;
          } else {
            _tmpItemKey = _cursor.getString(_cursorIndexOfItemKey);
          }
          _item.setItemKey(_tmpItemKey);
          final String _tmpSizeKey;
          if (_cursor.isNull(_cursorIndexOfSizeKey)) {
            _tmpSizeKey = null;
          } else {
            _tmpSizeKey = _cursor.getString(_cursorIndexOfSizeKey);
          }
          _item.setSizeKey(_tmpSizeKey);
          final String _tmpItemVariantParentKey;
          if (_cursor.isNull(_cursorIndexOfItemVariantParentKey)) {
            _tmpItemVariantParentKey = null;
          } else {
            _tmpItemVariantParentKey = _cursor.getString(_cursorIndexOfItemVariantParentKey);
          }
          _item.setItemVariantParentKey(_tmpItemVariantParentKey);
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item.setStoreNumber(_tmpStoreNumber);
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item.setCreatedDateLong(_tmpCreatedDateLong);
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item.setUpdatedDateLong(_tmpUpdatedDateLong);
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item.setSyncStatus(_tmpSyncStatus);
          _result.add(_item);
        }
        // The same return sequence as getUnsyncedTimers: mark success, close the cursor, release
        // the pooled query, then end the transaction.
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

  /**
   * Returns store timers active at the instant now: not removed, not cancelled, started at or
   * before now and ending strictly after it. Example: with now 5000, a timer spanning 4000 to 6000
   * is returned, one starting at 5000 is returned, and one ending at 5000 is not. A null now or
   * null storeNumber gives an empty list.
   */
  @Override
  public List<Timer> getRunningTimers(final Date now, final String storeNumber) {
    // isRemoved=0 excludes rows whose isRemoved is NULL, and endDate > ? excludes rows with a NULL
    // endDate, so a timer without an end is never reported as running here.
    final String _sql = "SELECT * FROM timer WHERE isRemoved=0 AND (cancelledDate IS NULL) AND startDate<=? AND endDate >? AND timer.storeNumber=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // now is converted once for startDate<=? and again for endDate>?, so both comparisons use the
    // same instant.
    final Long _tmp = DateConverters.toMillis(now);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1 = DateConverters.toMillis(now);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
        final int _cursorIndexOfCancelledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledDate");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
        final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
        final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeName");
        final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
        final int _cursorIndexOfRunningStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "runningStatus");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfDisplayNameFR = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNameFR");
        final int _cursorIndexOfDisplayNameES = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNameES");
        final int _cursorIndexOfEndActionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessage");
        final int _cursorIndexOfEndActionMessageFR = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageFR");
        final int _cursorIndexOfEndActionMessageES = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageES");
        final int _cursorIndexOfPrintLabelByDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "printLabelByDefault");
        final int _cursorIndexOfNotifyOnAllDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyOnAllDevices");
        final int _cursorIndexOfShowingRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "showingRemaining");
        final int _cursorIndexOfActionsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "actionsAllowed");
        final int _cursorIndexOfLabelTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateId");
        final int _cursorIndexOfPrintingBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "printingBehavior");
        final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
        final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemId");
        final int _cursorIndexOfItemKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemKey");
        final int _cursorIndexOfSizeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeKey");
        final int _cursorIndexOfItemVariantParentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentKey");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final List<Timer> _result = new ArrayList<Timer>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Timer _item;
          _item = new Timer();
          if (_cursor.isNull(_cursorIndexOfId)) {
            _item.id = null;
          } else {
            _item.id = _cursor.getString(_cursorIndexOfId);
          }
          if (_cursor.isNull(_cursorIndexOfTemplateId)) {
            _item.templateId = null;
          } else {
            _item.templateId = _cursor.getString(_cursorIndexOfTemplateId);
          }
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfStartDate);
          }
          _item.setStartDate(DateConverters.fromMillis(_tmp_2));
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfEndDate);
          }
          // endDate is never NULL for rows of this query, because endDate > ? fails on NULL, so
          // setEndDate always receives a converted value.
          _item.setEndDate(DateConverters.fromMillis(_tmp_3));
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfCancelledDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfCancelledDate);
          }
          // cancelledDate is NULL for every row here, so fromMillis is always called with null in
          // this method.
          _item.setCancelledDate(DateConverters.fromMillis(_tmp_4));
          final boolean _tmpIsRemoved;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_5 != 0;
          _item.setRemoved(_tmpIsRemoved);
          final Integer _tmpNotificationType;
          if (_cursor.isNull(_cursorIndexOfNotificationType)) {
            _tmpNotificationType = null;
          } else {
            _tmpNotificationType = _cursor.getInt(_cursorIndexOfNotificationType);
          }
          _item.setNotificationType(_tmpNotificationType);
          final Integer _tmpEmployeeId;
          if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
            _tmpEmployeeId = null;
          } else {
            _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
          }
          _item.setEmployeeId(_tmpEmployeeId);
          final String _tmpEmployeeName;
          if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
            _tmpEmployeeName = null;
          } else {
            _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
          }
          _item.setEmployeeName(_tmpEmployeeName);
          final String _tmpTenantId;
          if (_cursor.isNull(_cursorIndexOfTenantId)) {
            _tmpTenantId = null;
          } else {
            _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
          }
          _item.setTenantId(_tmpTenantId);
          final Integer _tmpRunningStatus;
          if (_cursor.isNull(_cursorIndexOfRunningStatus)) {
            _tmpRunningStatus = null;
          } else {
            _tmpRunningStatus = _cursor.getInt(_cursorIndexOfRunningStatus);
          }
          _item.setRunningStatus(_tmpRunningStatus);
          final String _tmpDisplayName;
          if (_cursor.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          }
          _item.setDisplayName(_tmpDisplayName);
          final String _tmpDisplayNameFR;
          if (_cursor.isNull(_cursorIndexOfDisplayNameFR)) {
            _tmpDisplayNameFR = null;
          } else {
            _tmpDisplayNameFR = _cursor.getString(_cursorIndexOfDisplayNameFR);
          }
          _item.setDisplayNameFR(_tmpDisplayNameFR);
          final String _tmpDisplayNameES;
          if (_cursor.isNull(_cursorIndexOfDisplayNameES)) {
            _tmpDisplayNameES = null;
          } else {
            _tmpDisplayNameES = _cursor.getString(_cursorIndexOfDisplayNameES);
          }
          _item.setDisplayNameES(_tmpDisplayNameES);
          final String _tmpEndActionMessage;
          if (_cursor.isNull(_cursorIndexOfEndActionMessage)) {
            _tmpEndActionMessage = null;
          } else {
            _tmpEndActionMessage = _cursor.getString(_cursorIndexOfEndActionMessage);
          }
          _item.setEndActionMessage(_tmpEndActionMessage);
          final String _tmpEndActionMessageFR;
          if (_cursor.isNull(_cursorIndexOfEndActionMessageFR)) {
            _tmpEndActionMessageFR = null;
          } else {
            _tmpEndActionMessageFR = _cursor.getString(_cursorIndexOfEndActionMessageFR);
          }
          _item.setEndActionMessageFR(_tmpEndActionMessageFR);
          final String _tmpEndActionMessageES;
          if (_cursor.isNull(_cursorIndexOfEndActionMessageES)) {
            _tmpEndActionMessageES = null;
          } else {
            _tmpEndActionMessageES = _cursor.getString(_cursorIndexOfEndActionMessageES);
          }
          _item.setEndActionMessageES(_tmpEndActionMessageES);
          final Boolean _tmpPrintLabelByDefault;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfPrintLabelByDefault)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfPrintLabelByDefault);
          }
          if (_tmp_6 == null) {
            _tmpPrintLabelByDefault = null;
          } else {
            _tmpPrintLabelByDefault = _tmp_6 != 0;
          }
          _item.setPrintLabelByDefault(_tmpPrintLabelByDefault);
          final Boolean _tmpNotifyOnAllDevices;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfNotifyOnAllDevices)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfNotifyOnAllDevices);
          }
          if (_tmp_7 == null) {
            _tmpNotifyOnAllDevices = null;
          } else {
            _tmpNotifyOnAllDevices = _tmp_7 != 0;
          }
          _item.setNotifyOnAllDevices(_tmpNotifyOnAllDevices);
          final boolean _tmpShowingRemaining;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfShowingRemaining);
          _tmpShowingRemaining = _tmp_8 != 0;
          _item.setShowingRemaining(_tmpShowingRemaining);
          final Integer _tmpActionsAllowed;
          if (_cursor.isNull(_cursorIndexOfActionsAllowed)) {
            _tmpActionsAllowed = null;
          } else {
            _tmpActionsAllowed = _cursor.getInt(_cursorIndexOfActionsAllowed);
          }
          _item.setActionsAllowed(_tmpActionsAllowed);
          final String _tmpLabelTemplateId;
          if (_cursor.isNull(_cursorIndexOfLabelTemplateId)) {
            _tmpLabelTemplateId = null;
          } else {
            _tmpLabelTemplateId = _cursor.getString(_cursorIndexOfLabelTemplateId);
          }
          _item.setLabelTemplateId(_tmpLabelTemplateId);
          final Integer _tmpPrintingBehavior;
          if (_cursor.isNull(_cursorIndexOfPrintingBehavior)) {
            _tmpPrintingBehavior = null;
          } else {
            _tmpPrintingBehavior = _cursor.getInt(_cursorIndexOfPrintingBehavior);
          }
          _item.setPrintingBehavior(_tmpPrintingBehavior);
          final String _tmpSourceId;
          if (_cursor.isNull(_cursorIndexOfSourceId)) {
            _tmpSourceId = null;
          } else {
            _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
          }
          _item.setSourceId(_tmpSourceId);
          final String _tmpMenuItemId;
          if (_cursor.isNull(_cursorIndexOfMenuItemId)) {
            _tmpMenuItemId = null;
          } else {
            _tmpMenuItemId = _cursor.getString(_cursorIndexOfMenuItemId);
          }
          _item.setMenuItemId(_tmpMenuItemId);
          final String _tmpItemKey;
          if (_cursor.isNull(_cursorIndexOfItemKey)) {
            _tmpItemKey = null;
          } else {
            _tmpItemKey = _cursor.getString(_cursorIndexOfItemKey);
          }
          _item.setItemKey(_tmpItemKey);
          final String _tmpSizeKey;
          if (_cursor.isNull(_cursorIndexOfSizeKey)) {
            _tmpSizeKey = null;
          } else {
            _tmpSizeKey = _cursor.getString(_cursorIndexOfSizeKey);
          }
          _item.setSizeKey(_tmpSizeKey);
          final String _tmpItemVariantParentKey;
          if (_cursor.isNull(_cursorIndexOfItemVariantParentKey)) {
            _tmpItemVariantParentKey = null;
          } else {
            _tmpItemVariantParentKey = _cursor.getString(_cursorIndexOfItemVariantParentKey);
          }
          _item.setItemVariantParentKey(_tmpItemVariantParentKey);
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item.setStoreNumber(_tmpStoreNumber);
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item.setCreatedDateLong(_tmpCreatedDateLong);
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item.setUpdatedDateLong(_tmpUpdatedDateLong);
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item.setSyncStatus(_tmpSyncStatus);
          _result.add(_item);
        }
        // Marking success matters even for a read: if this call runs inside a caller's
        // transaction, ending the inner one without success makes the outer transaction roll back
        // too.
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

  /**
   * Returns store timers that are not removed, not cancelled and whose runningStatus is anything
   * but 2. No time comparison is made, so timers whose dates have passed are still included. A row
   * with NULL runningStatus is excluded, because NULL != 2 is not true in SQL.
   */
  @Override
  public List<Timer> getNonFinishedTimers(final String storeNumber) {
    final String _sql = "SELECT * FROM timer WHERE timer.isRemoved=0 AND cancelledDate IS NULL AND (runningStatus != 2) AND timer.storeNumber=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
        final int _cursorIndexOfCancelledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledDate");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
        final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
        final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeName");
        final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
        final int _cursorIndexOfRunningStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "runningStatus");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfDisplayNameFR = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNameFR");
        final int _cursorIndexOfDisplayNameES = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNameES");
        final int _cursorIndexOfEndActionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessage");
        final int _cursorIndexOfEndActionMessageFR = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageFR");
        final int _cursorIndexOfEndActionMessageES = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageES");
        final int _cursorIndexOfPrintLabelByDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "printLabelByDefault");
        final int _cursorIndexOfNotifyOnAllDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyOnAllDevices");
        final int _cursorIndexOfShowingRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "showingRemaining");
        final int _cursorIndexOfActionsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "actionsAllowed");
        final int _cursorIndexOfLabelTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateId");
        final int _cursorIndexOfPrintingBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "printingBehavior");
        final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
        final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemId");
        final int _cursorIndexOfItemKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemKey");
        final int _cursorIndexOfSizeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeKey");
        final int _cursorIndexOfItemVariantParentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentKey");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final List<Timer> _result = new ArrayList<Timer>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Timer _item;
          _item = new Timer();
          if (_cursor.isNull(_cursorIndexOfId)) {
            _item.id = null;
          } else {
            _item.id = _cursor.getString(_cursorIndexOfId);
          }
          if (_cursor.isNull(_cursorIndexOfTemplateId)) {
            _item.templateId = null;
          } else {
            _item.templateId = _cursor.getString(_cursorIndexOfTemplateId);
          }
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfStartDate);
          }
          _item.setStartDate(DateConverters.fromMillis(_tmp));
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
          }
          _item.setEndDate(DateConverters.fromMillis(_tmp_1));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCancelledDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfCancelledDate);
          }
          // cancelledDate is always NULL for this query's rows, so the cancelled-date mapping
          // yields fromMillis of null for each one.
          _item.setCancelledDate(DateConverters.fromMillis(_tmp_2));
          final boolean _tmpIsRemoved;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_3 != 0;
          _item.setRemoved(_tmpIsRemoved);
          final Integer _tmpNotificationType;
          if (_cursor.isNull(_cursorIndexOfNotificationType)) {
            _tmpNotificationType = null;
          } else {
            _tmpNotificationType = _cursor.getInt(_cursorIndexOfNotificationType);
          }
          _item.setNotificationType(_tmpNotificationType);
          final Integer _tmpEmployeeId;
          if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
            _tmpEmployeeId = null;
          } else {
            _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
          }
          _item.setEmployeeId(_tmpEmployeeId);
          final String _tmpEmployeeName;
          if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
            _tmpEmployeeName = null;
          } else {
            _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
          }
          _item.setEmployeeName(_tmpEmployeeName);
          final String _tmpTenantId;
          if (_cursor.isNull(_cursorIndexOfTenantId)) {
            _tmpTenantId = null;
          } else {
            _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
          }
          _item.setTenantId(_tmpTenantId);
          // Mapped as a nullable Integer, though this query never returns a NULL runningStatus;
          // the same mapping serves every method.
          final Integer _tmpRunningStatus;
          if (_cursor.isNull(_cursorIndexOfRunningStatus)) {
            _tmpRunningStatus = null;
          } else {
            _tmpRunningStatus = _cursor.getInt(_cursorIndexOfRunningStatus);
          }
          _item.setRunningStatus(_tmpRunningStatus);
          final String _tmpDisplayName;
          if (_cursor.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          }
          _item.setDisplayName(_tmpDisplayName);
          final String _tmpDisplayNameFR;
          if (_cursor.isNull(_cursorIndexOfDisplayNameFR)) {
            _tmpDisplayNameFR = null;
          } else {
            _tmpDisplayNameFR = _cursor.getString(_cursorIndexOfDisplayNameFR);
          }
          _item.setDisplayNameFR(_tmpDisplayNameFR);
          final String _tmpDisplayNameES;
          if (_cursor.isNull(_cursorIndexOfDisplayNameES)) {
            _tmpDisplayNameES = null;
          } else {
            _tmpDisplayNameES = _cursor.getString(_cursorIndexOfDisplayNameES);
          }
          _item.setDisplayNameES(_tmpDisplayNameES);
          final String _tmpEndActionMessage;
          if (_cursor.isNull(_cursorIndexOfEndActionMessage)) {
            _tmpEndActionMessage = null;
          } else {
            _tmpEndActionMessage = _cursor.getString(_cursorIndexOfEndActionMessage);
          }
          _item.setEndActionMessage(_tmpEndActionMessage);
          final String _tmpEndActionMessageFR;
          if (_cursor.isNull(_cursorIndexOfEndActionMessageFR)) {
            _tmpEndActionMessageFR = null;
          } else {
            _tmpEndActionMessageFR = _cursor.getString(_cursorIndexOfEndActionMessageFR);
          }
          _item.setEndActionMessageFR(_tmpEndActionMessageFR);
          final String _tmpEndActionMessageES;
          if (_cursor.isNull(_cursorIndexOfEndActionMessageES)) {
            _tmpEndActionMessageES = null;
          } else {
            _tmpEndActionMessageES = _cursor.getString(_cursorIndexOfEndActionMessageES);
          }
          _item.setEndActionMessageES(_tmpEndActionMessageES);
          final Boolean _tmpPrintLabelByDefault;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfPrintLabelByDefault)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfPrintLabelByDefault);
          }
          if (_tmp_4 == null) {
            _tmpPrintLabelByDefault = null;
          } else {
            _tmpPrintLabelByDefault = _tmp_4 != 0;
          }
          _item.setPrintLabelByDefault(_tmpPrintLabelByDefault);
          final Boolean _tmpNotifyOnAllDevices;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfNotifyOnAllDevices)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfNotifyOnAllDevices);
          }
          if (_tmp_5 == null) {
            _tmpNotifyOnAllDevices = null;
          } else {
            _tmpNotifyOnAllDevices = _tmp_5 != 0;
          }
          _item.setNotifyOnAllDevices(_tmpNotifyOnAllDevices);
          final boolean _tmpShowingRemaining;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfShowingRemaining);
          _tmpShowingRemaining = _tmp_6 != 0;
          _item.setShowingRemaining(_tmpShowingRemaining);
          final Integer _tmpActionsAllowed;
          if (_cursor.isNull(_cursorIndexOfActionsAllowed)) {
            _tmpActionsAllowed = null;
          } else {
            _tmpActionsAllowed = _cursor.getInt(_cursorIndexOfActionsAllowed);
          }
          _item.setActionsAllowed(_tmpActionsAllowed);
          final String _tmpLabelTemplateId;
          if (_cursor.isNull(_cursorIndexOfLabelTemplateId)) {
            _tmpLabelTemplateId = null;
          } else {
            _tmpLabelTemplateId = _cursor.getString(_cursorIndexOfLabelTemplateId);
          }
          _item.setLabelTemplateId(_tmpLabelTemplateId);
          final Integer _tmpPrintingBehavior;
          if (_cursor.isNull(_cursorIndexOfPrintingBehavior)) {
            _tmpPrintingBehavior = null;
          } else {
            _tmpPrintingBehavior = _cursor.getInt(_cursorIndexOfPrintingBehavior);
          }
          _item.setPrintingBehavior(_tmpPrintingBehavior);
          final String _tmpSourceId;
          if (_cursor.isNull(_cursorIndexOfSourceId)) {
            _tmpSourceId = null;
          } else {
            _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
          }
          _item.setSourceId(_tmpSourceId);
          final String _tmpMenuItemId;
          if (_cursor.isNull(_cursorIndexOfMenuItemId)) {
            _tmpMenuItemId = null;
          } else {
            _tmpMenuItemId = _cursor.getString(_cursorIndexOfMenuItemId);
          }
          _item.setMenuItemId(_tmpMenuItemId);
          final String _tmpItemKey;
          if (_cursor.isNull(_cursorIndexOfItemKey)) {
            _tmpItemKey = null;
          } else {
            _tmpItemKey = _cursor.getString(_cursorIndexOfItemKey);
          }
          _item.setItemKey(_tmpItemKey);
          final String _tmpSizeKey;
          if (_cursor.isNull(_cursorIndexOfSizeKey)) {
            _tmpSizeKey = null;
          } else {
            _tmpSizeKey = _cursor.getString(_cursorIndexOfSizeKey);
          }
          _item.setSizeKey(_tmpSizeKey);
          final String _tmpItemVariantParentKey;
          if (_cursor.isNull(_cursorIndexOfItemVariantParentKey)) {
            _tmpItemVariantParentKey = null;
          } else {
            _tmpItemVariantParentKey = _cursor.getString(_cursorIndexOfItemVariantParentKey);
          }
          _item.setItemVariantParentKey(_tmpItemVariantParentKey);
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item.setStoreNumber(_tmpStoreNumber);
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item.setCreatedDateLong(_tmpCreatedDateLong);
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item.setUpdatedDateLong(_tmpUpdatedDateLong);
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item.setSyncStatus(_tmpSyncStatus);
          _result.add(_item);
        }
        // Success is marked only after the full list is built; a failure while mapping any row
        // discards the whole result rather than returning a partial list.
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

  /**
   * Returns store timers with runningStatus exactly 1 that are neither cancelled nor removed.
   * getHasDismissed tests the same four conditions, so it is true exactly when this list would be
   * non-empty.
   */
  @Override
  public List<Timer> getDissmissableTimers(final String storeNumber) {
    final String _sql = "SELECT * FROM timer WHERE runningStatus=1 AND cancelledDate IS NULL AND timer.isRemoved=0 AND timer.storeNumber=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
        final int _cursorIndexOfCancelledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledDate");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
        final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
        final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeName");
        final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
        final int _cursorIndexOfRunningStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "runningStatus");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfDisplayNameFR = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNameFR");
        final int _cursorIndexOfDisplayNameES = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNameES");
        final int _cursorIndexOfEndActionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessage");
        final int _cursorIndexOfEndActionMessageFR = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageFR");
        final int _cursorIndexOfEndActionMessageES = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageES");
        final int _cursorIndexOfPrintLabelByDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "printLabelByDefault");
        final int _cursorIndexOfNotifyOnAllDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyOnAllDevices");
        final int _cursorIndexOfShowingRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "showingRemaining");
        final int _cursorIndexOfActionsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "actionsAllowed");
        final int _cursorIndexOfLabelTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateId");
        final int _cursorIndexOfPrintingBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "printingBehavior");
        final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
        final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemId");
        final int _cursorIndexOfItemKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemKey");
        final int _cursorIndexOfSizeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeKey");
        final int _cursorIndexOfItemVariantParentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentKey");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final List<Timer> _result = new ArrayList<Timer>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Timer _item;
          _item = new Timer();
          if (_cursor.isNull(_cursorIndexOfId)) {
            _item.id = null;
          } else {
            _item.id = _cursor.getString(_cursorIndexOfId);
          }
          if (_cursor.isNull(_cursorIndexOfTemplateId)) {
            _item.templateId = null;
          } else {
            _item.templateId = _cursor.getString(_cursorIndexOfTemplateId);
          }
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfStartDate);
          }
          _item.setStartDate(DateConverters.fromMillis(_tmp));
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
          }
          _item.setEndDate(DateConverters.fromMillis(_tmp_1));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCancelledDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfCancelledDate);
          }
          _item.setCancelledDate(DateConverters.fromMillis(_tmp_2));
          final boolean _tmpIsRemoved;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_3 != 0;
          // Every row here has isRemoved 0 because of the filter, so setRemoved always receives
          // false.
          _item.setRemoved(_tmpIsRemoved);
          final Integer _tmpNotificationType;
          if (_cursor.isNull(_cursorIndexOfNotificationType)) {
            _tmpNotificationType = null;
          } else {
            _tmpNotificationType = _cursor.getInt(_cursorIndexOfNotificationType);
          }
          _item.setNotificationType(_tmpNotificationType);
          final Integer _tmpEmployeeId;
          if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
            _tmpEmployeeId = null;
          } else {
            _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
          }
          _item.setEmployeeId(_tmpEmployeeId);
          final String _tmpEmployeeName;
          if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
            _tmpEmployeeName = null;
          } else {
            _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
          }
          _item.setEmployeeName(_tmpEmployeeName);
          final String _tmpTenantId;
          if (_cursor.isNull(_cursorIndexOfTenantId)) {
            _tmpTenantId = null;
          } else {
            _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
          }
          _item.setTenantId(_tmpTenantId);
          final Integer _tmpRunningStatus;
          if (_cursor.isNull(_cursorIndexOfRunningStatus)) {
            _tmpRunningStatus = null;
          } else {
            _tmpRunningStatus = _cursor.getInt(_cursorIndexOfRunningStatus);
          }
          // Always 1 for rows of this query, because of the runningStatus=1 filter.
          _item.setRunningStatus(_tmpRunningStatus);
          final String _tmpDisplayName;
          if (_cursor.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          }
          _item.setDisplayName(_tmpDisplayName);
          final String _tmpDisplayNameFR;
          if (_cursor.isNull(_cursorIndexOfDisplayNameFR)) {
            _tmpDisplayNameFR = null;
          } else {
            _tmpDisplayNameFR = _cursor.getString(_cursorIndexOfDisplayNameFR);
          }
          _item.setDisplayNameFR(_tmpDisplayNameFR);
          final String _tmpDisplayNameES;
          if (_cursor.isNull(_cursorIndexOfDisplayNameES)) {
            _tmpDisplayNameES = null;
          } else {
            _tmpDisplayNameES = _cursor.getString(_cursorIndexOfDisplayNameES);
          }
          _item.setDisplayNameES(_tmpDisplayNameES);
          final String _tmpEndActionMessage;
          if (_cursor.isNull(_cursorIndexOfEndActionMessage)) {
            _tmpEndActionMessage = null;
          } else {
            _tmpEndActionMessage = _cursor.getString(_cursorIndexOfEndActionMessage);
          }
          _item.setEndActionMessage(_tmpEndActionMessage);
          final String _tmpEndActionMessageFR;
          if (_cursor.isNull(_cursorIndexOfEndActionMessageFR)) {
            _tmpEndActionMessageFR = null;
          } else {
            _tmpEndActionMessageFR = _cursor.getString(_cursorIndexOfEndActionMessageFR);
          }
          _item.setEndActionMessageFR(_tmpEndActionMessageFR);
          final String _tmpEndActionMessageES;
          if (_cursor.isNull(_cursorIndexOfEndActionMessageES)) {
            _tmpEndActionMessageES = null;
          } else {
            _tmpEndActionMessageES = _cursor.getString(_cursorIndexOfEndActionMessageES);
          }
          _item.setEndActionMessageES(_tmpEndActionMessageES);
          final Boolean _tmpPrintLabelByDefault;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfPrintLabelByDefault)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfPrintLabelByDefault);
          }
          if (_tmp_4 == null) {
            _tmpPrintLabelByDefault = null;
          } else {
            _tmpPrintLabelByDefault = _tmp_4 != 0;
          }
          _item.setPrintLabelByDefault(_tmpPrintLabelByDefault);
          final Boolean _tmpNotifyOnAllDevices;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfNotifyOnAllDevices)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfNotifyOnAllDevices);
          }
          if (_tmp_5 == null) {
            _tmpNotifyOnAllDevices = null;
          } else {
            _tmpNotifyOnAllDevices = _tmp_5 != 0;
          }
          _item.setNotifyOnAllDevices(_tmpNotifyOnAllDevices);
          final boolean _tmpShowingRemaining;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfShowingRemaining);
          _tmpShowingRemaining = _tmp_6 != 0;
          _item.setShowingRemaining(_tmpShowingRemaining);
          final Integer _tmpActionsAllowed;
          if (_cursor.isNull(_cursorIndexOfActionsAllowed)) {
            _tmpActionsAllowed = null;
          } else {
            _tmpActionsAllowed = _cursor.getInt(_cursorIndexOfActionsAllowed);
          }
          _item.setActionsAllowed(_tmpActionsAllowed);
          final String _tmpLabelTemplateId;
          if (_cursor.isNull(_cursorIndexOfLabelTemplateId)) {
            _tmpLabelTemplateId = null;
          } else {
            _tmpLabelTemplateId = _cursor.getString(_cursorIndexOfLabelTemplateId);
          }
          _item.setLabelTemplateId(_tmpLabelTemplateId);
          final Integer _tmpPrintingBehavior;
          if (_cursor.isNull(_cursorIndexOfPrintingBehavior)) {
            _tmpPrintingBehavior = null;
          } else {
            _tmpPrintingBehavior = _cursor.getInt(_cursorIndexOfPrintingBehavior);
          }
          _item.setPrintingBehavior(_tmpPrintingBehavior);
          final String _tmpSourceId;
          if (_cursor.isNull(_cursorIndexOfSourceId)) {
            _tmpSourceId = null;
          } else {
            _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
          }
          _item.setSourceId(_tmpSourceId);
          final String _tmpMenuItemId;
          if (_cursor.isNull(_cursorIndexOfMenuItemId)) {
            _tmpMenuItemId = null;
          } else {
            _tmpMenuItemId = _cursor.getString(_cursorIndexOfMenuItemId);
          }
          _item.setMenuItemId(_tmpMenuItemId);
          final String _tmpItemKey;
          if (_cursor.isNull(_cursorIndexOfItemKey)) {
            _tmpItemKey = null;
          } else {
            _tmpItemKey = _cursor.getString(_cursorIndexOfItemKey);
          }
          _item.setItemKey(_tmpItemKey);
          final String _tmpSizeKey;
          if (_cursor.isNull(_cursorIndexOfSizeKey)) {
            _tmpSizeKey = null;
          } else {
            _tmpSizeKey = _cursor.getString(_cursorIndexOfSizeKey);
          }
          _item.setSizeKey(_tmpSizeKey);
          final String _tmpItemVariantParentKey;
          if (_cursor.isNull(_cursorIndexOfItemVariantParentKey)) {
            _tmpItemVariantParentKey = null;
          } else {
            _tmpItemVariantParentKey = _cursor.getString(_cursorIndexOfItemVariantParentKey);
          }
          _item.setItemVariantParentKey(_tmpItemVariantParentKey);
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _item.setStoreNumber(_tmpStoreNumber);
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _item.setCreatedDateLong(_tmpCreatedDateLong);
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _item.setUpdatedDateLong(_tmpUpdatedDateLong);
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item.setSyncStatus(_tmpSyncStatus);
          _result.add(_item);
        }
        // Only the returned list leaves the method; no cursor or pooled query outlives the call.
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

  /**
   * Answers whether any row matches the getDissmissableTimers filter without loading the rows:
   * EXISTS yields a single column holding 0 or 1. Returns false for a null storeNumber, since no
   * row satisfies storeNumber = NULL.
   */
  @Override
  public boolean getHasDismissed(final String storeNumber) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM timer WHERE runningStatus=1 AND cancelledDate IS NULL AND isRemoved=0 AND storeNumber=?);";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final boolean _result;
        // EXISTS always produces exactly one row; the else branch only covers an empty cursor and
        // defaults to false.
        if (_cursor.moveToFirst()) {
          final int _tmp;
          // Column 0 is read by position because the result has no named column to look up;
          // non-zero means at least one match.
          _tmp = _cursor.getInt(0);
          _result = _tmp != 0;
        } else {
          _result = false;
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

  /**
   * Returns LiveData holding how many store timers have runningStatus 0 and are neither cancelled
   * nor removed. The query does not run here; it runs when the LiveData becomes active and again
   * each time Room reports a change to the `timer` table, so observers see new counts after
   * inserts, updates and deletes.
   */
  @Override
  public LiveData<Integer> getRunningCount(final String storeNumber) {
    final String _sql = "SELECT COUNT(*) FROM  timer WHERE runningStatus=0 AND cancelledDate IS NULL AND isRemoved=0 AND timer.storeNumber=?";
    // The callable captures this query and reuses it on every rerun, so it is not released in a
    // finally block here but in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    // The string array names the table Room watches, so changes to other tables trigger no rerun.
    // true makes Room run each evaluation on its transaction executor, matching the transaction
    // opened inside call.
    return __db.getInvalidationTracker().createLiveData(new String[] {"timer"}, true, new Callable<Integer>() {
      // Runs on a Room executor for each refresh rather than on the caller's thread, which is why
      // there is no assertNotSuspendingTransaction here. The query is not released after the
      // cursor closes, because the next refresh reuses it with the same binding.
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
              final Integer _tmp;
              // COUNT(*) always returns exactly one non-NULL row, so both null branches are
              // defensive; a store with no matching timers emits 0.
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(0);
              }
              _result = _tmp;
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled query to Room only when this callable is garbage-collected, tying the
      // query's lifetime to the LiveData that holds the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads one timer by id, but only if it belongs to storeNumber. The same id stored under another
   * store returns null, as does a null id or null storeNumber. If several rows matched, only the
   * first one the cursor returned would be mapped.
   */
  @Override
  public Timer get(final String id, final String storeNumber) {
    // No isRemoved or cancelledDate condition, so removed and cancelled timers are found here even
    // though most list queries hide them.
    final String _sql = "SELECT * FROM timer WHERE id=? AND storeNumber=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column lookup happens even when the cursor is empty, so a missing column still throws
        // before the not-found case can return null.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
        final int _cursorIndexOfCancelledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledDate");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
        final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
        final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeName");
        final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
        final int _cursorIndexOfRunningStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "runningStatus");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfDisplayNameFR = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNameFR");
        final int _cursorIndexOfDisplayNameES = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNameES");
        final int _cursorIndexOfEndActionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessage");
        final int _cursorIndexOfEndActionMessageFR = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageFR");
        final int _cursorIndexOfEndActionMessageES = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageES");
        final int _cursorIndexOfPrintLabelByDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "printLabelByDefault");
        final int _cursorIndexOfNotifyOnAllDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyOnAllDevices");
        final int _cursorIndexOfShowingRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "showingRemaining");
        final int _cursorIndexOfActionsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "actionsAllowed");
        final int _cursorIndexOfLabelTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateId");
        final int _cursorIndexOfPrintingBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "printingBehavior");
        final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
        final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemId");
        final int _cursorIndexOfItemKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemKey");
        final int _cursorIndexOfSizeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeKey");
        final int _cursorIndexOfItemVariantParentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentKey");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final Timer _result;
        // moveToFirst is false when no row matched, which leads to null below rather than an empty
        // Timer.
        if (_cursor.moveToFirst()) {
          _result = new Timer();
          if (_cursor.isNull(_cursorIndexOfId)) {
            _result.id = null;
          } else {
            _result.id = _cursor.getString(_cursorIndexOfId);
          }
          if (_cursor.isNull(_cursorIndexOfTemplateId)) {
            _result.templateId = null;
          } else {
            _result.templateId = _cursor.getString(_cursorIndexOfTemplateId);
          }
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfStartDate);
          }
          _result.setStartDate(DateConverters.fromMillis(_tmp));
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
          }
          _result.setEndDate(DateConverters.fromMillis(_tmp_1));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCancelledDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfCancelledDate);
          }
          _result.setCancelledDate(DateConverters.fromMillis(_tmp_2));
          final boolean _tmpIsRemoved;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_3 != 0;
          _result.setRemoved(_tmpIsRemoved);
          final Integer _tmpNotificationType;
          if (_cursor.isNull(_cursorIndexOfNotificationType)) {
            _tmpNotificationType = null;
          } else {
            _tmpNotificationType = _cursor.getInt(_cursorIndexOfNotificationType);
          }
          _result.setNotificationType(_tmpNotificationType);
          final Integer _tmpEmployeeId;
          if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
            _tmpEmployeeId = null;
          } else {
            _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
          }
          _result.setEmployeeId(_tmpEmployeeId);
          final String _tmpEmployeeName;
          if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
            _tmpEmployeeName = null;
          } else {
            _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
          }
          _result.setEmployeeName(_tmpEmployeeName);
          final String _tmpTenantId;
          if (_cursor.isNull(_cursorIndexOfTenantId)) {
            _tmpTenantId = null;
          } else {
            _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
          }
          _result.setTenantId(_tmpTenantId);
          final Integer _tmpRunningStatus;
          if (_cursor.isNull(_cursorIndexOfRunningStatus)) {
            _tmpRunningStatus = null;
          } else {
            _tmpRunningStatus = _cursor.getInt(_cursorIndexOfRunningStatus);
          }
          _result.setRunningStatus(_tmpRunningStatus);
          final String _tmpDisplayName;
          if (_cursor.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          }
          _result.setDisplayName(_tmpDisplayName);
          final String _tmpDisplayNameFR;
          if (_cursor.isNull(_cursorIndexOfDisplayNameFR)) {
            _tmpDisplayNameFR = null;
          } else {
            _tmpDisplayNameFR = _cursor.getString(_cursorIndexOfDisplayNameFR);
          }
          _result.setDisplayNameFR(_tmpDisplayNameFR);
          final String _tmpDisplayNameES;
          if (_cursor.isNull(_cursorIndexOfDisplayNameES)) {
            _tmpDisplayNameES = null;
          } else {
            _tmpDisplayNameES = _cursor.getString(_cursorIndexOfDisplayNameES);
          }
          _result.setDisplayNameES(_tmpDisplayNameES);
          final String _tmpEndActionMessage;
          if (_cursor.isNull(_cursorIndexOfEndActionMessage)) {
            _tmpEndActionMessage = null;
          } else {
            _tmpEndActionMessage = _cursor.getString(_cursorIndexOfEndActionMessage);
          }
          _result.setEndActionMessage(_tmpEndActionMessage);
          final String _tmpEndActionMessageFR;
          if (_cursor.isNull(_cursorIndexOfEndActionMessageFR)) {
            _tmpEndActionMessageFR = null;
          } else {
            _tmpEndActionMessageFR = _cursor.getString(_cursorIndexOfEndActionMessageFR);
          }
          _result.setEndActionMessageFR(_tmpEndActionMessageFR);
          final String _tmpEndActionMessageES;
          if (_cursor.isNull(_cursorIndexOfEndActionMessageES)) {
            _tmpEndActionMessageES = null;
          } else {
            _tmpEndActionMessageES = _cursor.getString(_cursorIndexOfEndActionMessageES);
          }
          _result.setEndActionMessageES(_tmpEndActionMessageES);
          final Boolean _tmpPrintLabelByDefault;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfPrintLabelByDefault)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfPrintLabelByDefault);
          }
          if (_tmp_4 == null) {
            _tmpPrintLabelByDefault = null;
          } else {
            _tmpPrintLabelByDefault = _tmp_4 != 0;
          }
          _result.setPrintLabelByDefault(_tmpPrintLabelByDefault);
          final Boolean _tmpNotifyOnAllDevices;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfNotifyOnAllDevices)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfNotifyOnAllDevices);
          }
          if (_tmp_5 == null) {
            _tmpNotifyOnAllDevices = null;
          } else {
            _tmpNotifyOnAllDevices = _tmp_5 != 0;
          }
          _result.setNotifyOnAllDevices(_tmpNotifyOnAllDevices);
          final boolean _tmpShowingRemaining;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfShowingRemaining);
          _tmpShowingRemaining = _tmp_6 != 0;
          _result.setShowingRemaining(_tmpShowingRemaining);
          final Integer _tmpActionsAllowed;
          if (_cursor.isNull(_cursorIndexOfActionsAllowed)) {
            _tmpActionsAllowed = null;
          } else {
            _tmpActionsAllowed = _cursor.getInt(_cursorIndexOfActionsAllowed);
          }
          _result.setActionsAllowed(_tmpActionsAllowed);
          final String _tmpLabelTemplateId;
          if (_cursor.isNull(_cursorIndexOfLabelTemplateId)) {
            _tmpLabelTemplateId = null;
          } else {
            _tmpLabelTemplateId = _cursor.getString(_cursorIndexOfLabelTemplateId);
          }
          _result.setLabelTemplateId(_tmpLabelTemplateId);
          final Integer _tmpPrintingBehavior;
          if (_cursor.isNull(_cursorIndexOfPrintingBehavior)) {
            _tmpPrintingBehavior = null;
          } else {
            _tmpPrintingBehavior = _cursor.getInt(_cursorIndexOfPrintingBehavior);
          }
          _result.setPrintingBehavior(_tmpPrintingBehavior);
          final String _tmpSourceId;
          if (_cursor.isNull(_cursorIndexOfSourceId)) {
            _tmpSourceId = null;
          } else {
            _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
          }
          _result.setSourceId(_tmpSourceId);
          final String _tmpMenuItemId;
          if (_cursor.isNull(_cursorIndexOfMenuItemId)) {
            _tmpMenuItemId = null;
          } else {
            _tmpMenuItemId = _cursor.getString(_cursorIndexOfMenuItemId);
          }
          _result.setMenuItemId(_tmpMenuItemId);
          final String _tmpItemKey;
          if (_cursor.isNull(_cursorIndexOfItemKey)) {
            _tmpItemKey = null;
          } else {
            _tmpItemKey = _cursor.getString(_cursorIndexOfItemKey);
          }
          _result.setItemKey(_tmpItemKey);
          final String _tmpSizeKey;
          if (_cursor.isNull(_cursorIndexOfSizeKey)) {
            _tmpSizeKey = null;
          } else {
            _tmpSizeKey = _cursor.getString(_cursorIndexOfSizeKey);
          }
          _result.setSizeKey(_tmpSizeKey);
          final String _tmpItemVariantParentKey;
          if (_cursor.isNull(_cursorIndexOfItemVariantParentKey)) {
            _tmpItemVariantParentKey = null;
          } else {
            _tmpItemVariantParentKey = _cursor.getString(_cursorIndexOfItemVariantParentKey);
          }
          _result.setItemVariantParentKey(_tmpItemVariantParentKey);
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _result.setStoreNumber(_tmpStoreNumber);
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _result.setCreatedDateLong(_tmpCreatedDateLong);
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _result.setUpdatedDateLong(_tmpUpdatedDateLong);
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _result.setSyncStatus(_tmpSyncStatus);
        } else {
          // null is the only not-found signal, so callers must check it before use.
          _result = null;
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

  /**
   * Returns the timer for templateId in the given store with the latest endDate, or null if there
   * is none. Removed and cancelled timers are not filtered out. SQLite sorts NULL below every
   * value, so in descending order a timer with a NULL endDate is chosen only when no timer for
   * that template has an endDate. Example: endDates 3000, 7000 and NULL return the 7000 timer.
   */
  @Override
  public Timer getLastTimer(final String templateId, final String storeNumber) {
    // There is no secondary sort key, so when several timers share the top endDate, whichever of
    // them SQLite yields first is returned.
    final String _sql = "SELECT * FROM timer WHERE timer.templateId = ? AND timer.storeNumber=? ORDER BY endDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (templateId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, templateId);
    }
    _argIndex = 2;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
        final int _cursorIndexOfCancelledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledDate");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
        final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
        final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeName");
        final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
        final int _cursorIndexOfRunningStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "runningStatus");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfDisplayNameFR = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNameFR");
        final int _cursorIndexOfDisplayNameES = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNameES");
        final int _cursorIndexOfEndActionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessage");
        final int _cursorIndexOfEndActionMessageFR = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageFR");
        final int _cursorIndexOfEndActionMessageES = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageES");
        final int _cursorIndexOfPrintLabelByDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "printLabelByDefault");
        final int _cursorIndexOfNotifyOnAllDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyOnAllDevices");
        final int _cursorIndexOfShowingRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "showingRemaining");
        final int _cursorIndexOfActionsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "actionsAllowed");
        final int _cursorIndexOfLabelTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateId");
        final int _cursorIndexOfPrintingBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "printingBehavior");
        final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
        final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemId");
        final int _cursorIndexOfItemKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemKey");
        final int _cursorIndexOfSizeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeKey");
        final int _cursorIndexOfItemVariantParentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "variantParentKey");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfCreatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateLong");
        final int _cursorIndexOfUpdatedDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateLong");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final Timer _result;
        // LIMIT 1 allows at most one row, so moveToFirst alone decides between a Timer and null.
        if (_cursor.moveToFirst()) {
          _result = new Timer();
          if (_cursor.isNull(_cursorIndexOfId)) {
            _result.id = null;
          } else {
            _result.id = _cursor.getString(_cursorIndexOfId);
          }
          if (_cursor.isNull(_cursorIndexOfTemplateId)) {
            _result.templateId = null;
          } else {
            _result.templateId = _cursor.getString(_cursorIndexOfTemplateId);
          }
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfStartDate);
          }
          _result.setStartDate(DateConverters.fromMillis(_tmp));
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
          }
          // endDate can be null here only when every timer for this template and store has a NULL
          // endDate.
          _result.setEndDate(DateConverters.fromMillis(_tmp_1));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCancelledDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfCancelledDate);
          }
          _result.setCancelledDate(DateConverters.fromMillis(_tmp_2));
          final boolean _tmpIsRemoved;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp_3 != 0;
          _result.setRemoved(_tmpIsRemoved);
          final Integer _tmpNotificationType;
          if (_cursor.isNull(_cursorIndexOfNotificationType)) {
            _tmpNotificationType = null;
          } else {
            _tmpNotificationType = _cursor.getInt(_cursorIndexOfNotificationType);
          }
          _result.setNotificationType(_tmpNotificationType);
          final Integer _tmpEmployeeId;
          if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
            _tmpEmployeeId = null;
          } else {
            _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
          }
          _result.setEmployeeId(_tmpEmployeeId);
          final String _tmpEmployeeName;
          if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
            _tmpEmployeeName = null;
          } else {
            _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
          }
          _result.setEmployeeName(_tmpEmployeeName);
          final String _tmpTenantId;
          if (_cursor.isNull(_cursorIndexOfTenantId)) {
            _tmpTenantId = null;
          } else {
            _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
          }
          _result.setTenantId(_tmpTenantId);
          final Integer _tmpRunningStatus;
          if (_cursor.isNull(_cursorIndexOfRunningStatus)) {
            _tmpRunningStatus = null;
          } else {
            _tmpRunningStatus = _cursor.getInt(_cursorIndexOfRunningStatus);
          }
          _result.setRunningStatus(_tmpRunningStatus);
          final String _tmpDisplayName;
          if (_cursor.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          }
          _result.setDisplayName(_tmpDisplayName);
          final String _tmpDisplayNameFR;
          if (_cursor.isNull(_cursorIndexOfDisplayNameFR)) {
            _tmpDisplayNameFR = null;
          } else {
            _tmpDisplayNameFR = _cursor.getString(_cursorIndexOfDisplayNameFR);
          }
          _result.setDisplayNameFR(_tmpDisplayNameFR);
          final String _tmpDisplayNameES;
          if (_cursor.isNull(_cursorIndexOfDisplayNameES)) {
            _tmpDisplayNameES = null;
          } else {
            _tmpDisplayNameES = _cursor.getString(_cursorIndexOfDisplayNameES);
          }
          _result.setDisplayNameES(_tmpDisplayNameES);
          final String _tmpEndActionMessage;
          if (_cursor.isNull(_cursorIndexOfEndActionMessage)) {
            _tmpEndActionMessage = null;
          } else {
            _tmpEndActionMessage = _cursor.getString(_cursorIndexOfEndActionMessage);
          }
          _result.setEndActionMessage(_tmpEndActionMessage);
          final String _tmpEndActionMessageFR;
          if (_cursor.isNull(_cursorIndexOfEndActionMessageFR)) {
            _tmpEndActionMessageFR = null;
          } else {
            _tmpEndActionMessageFR = _cursor.getString(_cursorIndexOfEndActionMessageFR);
          }
          _result.setEndActionMessageFR(_tmpEndActionMessageFR);
          final String _tmpEndActionMessageES;
          if (_cursor.isNull(_cursorIndexOfEndActionMessageES)) {
            _tmpEndActionMessageES = null;
          } else {
            _tmpEndActionMessageES = _cursor.getString(_cursorIndexOfEndActionMessageES);
          }
          _result.setEndActionMessageES(_tmpEndActionMessageES);
          final Boolean _tmpPrintLabelByDefault;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfPrintLabelByDefault)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfPrintLabelByDefault);
          }
          if (_tmp_4 == null) {
            _tmpPrintLabelByDefault = null;
          } else {
            _tmpPrintLabelByDefault = _tmp_4 != 0;
          }
          _result.setPrintLabelByDefault(_tmpPrintLabelByDefault);
          final Boolean _tmpNotifyOnAllDevices;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfNotifyOnAllDevices)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfNotifyOnAllDevices);
          }
          if (_tmp_5 == null) {
            _tmpNotifyOnAllDevices = null;
          } else {
            _tmpNotifyOnAllDevices = _tmp_5 != 0;
          }
          _result.setNotifyOnAllDevices(_tmpNotifyOnAllDevices);
          final boolean _tmpShowingRemaining;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfShowingRemaining);
          _tmpShowingRemaining = _tmp_6 != 0;
          _result.setShowingRemaining(_tmpShowingRemaining);
          final Integer _tmpActionsAllowed;
          if (_cursor.isNull(_cursorIndexOfActionsAllowed)) {
            _tmpActionsAllowed = null;
          } else {
            _tmpActionsAllowed = _cursor.getInt(_cursorIndexOfActionsAllowed);
          }
          _result.setActionsAllowed(_tmpActionsAllowed);
          final String _tmpLabelTemplateId;
          if (_cursor.isNull(_cursorIndexOfLabelTemplateId)) {
            _tmpLabelTemplateId = null;
          } else {
            _tmpLabelTemplateId = _cursor.getString(_cursorIndexOfLabelTemplateId);
          }
          _result.setLabelTemplateId(_tmpLabelTemplateId);
          final Integer _tmpPrintingBehavior;
          if (_cursor.isNull(_cursorIndexOfPrintingBehavior)) {
            _tmpPrintingBehavior = null;
          } else {
            _tmpPrintingBehavior = _cursor.getInt(_cursorIndexOfPrintingBehavior);
          }
          _result.setPrintingBehavior(_tmpPrintingBehavior);
          final String _tmpSourceId;
          if (_cursor.isNull(_cursorIndexOfSourceId)) {
            _tmpSourceId = null;
          } else {
            _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
          }
          _result.setSourceId(_tmpSourceId);
          final String _tmpMenuItemId;
          if (_cursor.isNull(_cursorIndexOfMenuItemId)) {
            _tmpMenuItemId = null;
          } else {
            _tmpMenuItemId = _cursor.getString(_cursorIndexOfMenuItemId);
          }
          _result.setMenuItemId(_tmpMenuItemId);
          final String _tmpItemKey;
          if (_cursor.isNull(_cursorIndexOfItemKey)) {
            _tmpItemKey = null;
          } else {
            _tmpItemKey = _cursor.getString(_cursorIndexOfItemKey);
          }
          _result.setItemKey(_tmpItemKey);
          final String _tmpSizeKey;
          if (_cursor.isNull(_cursorIndexOfSizeKey)) {
            _tmpSizeKey = null;
          } else {
            _tmpSizeKey = _cursor.getString(_cursorIndexOfSizeKey);
          }
          _result.setSizeKey(_tmpSizeKey);
          final String _tmpItemVariantParentKey;
          if (_cursor.isNull(_cursorIndexOfItemVariantParentKey)) {
            _tmpItemVariantParentKey = null;
          } else {
            _tmpItemVariantParentKey = _cursor.getString(_cursorIndexOfItemVariantParentKey);
          }
          _result.setItemVariantParentKey(_tmpItemVariantParentKey);
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          _result.setStoreNumber(_tmpStoreNumber);
          final Long _tmpCreatedDateLong;
          if (_cursor.isNull(_cursorIndexOfCreatedDateLong)) {
            _tmpCreatedDateLong = null;
          } else {
            _tmpCreatedDateLong = _cursor.getLong(_cursorIndexOfCreatedDateLong);
          }
          _result.setCreatedDateLong(_tmpCreatedDateLong);
          final Long _tmpUpdatedDateLong;
          if (_cursor.isNull(_cursorIndexOfUpdatedDateLong)) {
            _tmpUpdatedDateLong = null;
          } else {
            _tmpUpdatedDateLong = _cursor.getLong(_cursorIndexOfUpdatedDateLong);
          }
          _result.setUpdatedDateLong(_tmpUpdatedDateLong);
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _result.setSyncStatus(_tmpSyncStatus);
        } else {
          _result = null;
        }
        // The same commit-then-close sequence as get: mark success, close the cursor, release the
        // query, end the transaction.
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
}
