/*
 * Stores and reads BrandTimerTemplate rows in a Room-managed SQLite table, mapping 35 columns to
 * entity values of the same names. Writes go through four statement adapters built once in the
 * constructor. A replacing insert serves insertAll and the single-argument insert, an aborting
 * insert serves the varargs insert, and a delete and an update both match on id together with
 * tenantId. Reads run a SELECT, look up every column index once, then rebuild each row through the
 * entity's 35-argument constructor, turning integers back into booleans, enums and dates. Every
 * data method except findAll runs in a transaction on the shared handle that commits only if
 * setTransactionSuccessful is reached.
 */
package com.bridabex.goops.database.interfaces;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridabex.goops.database.entity.BrandTimerTemplate;
import com.bridabex.goops.database.entity.LockingActionAllowed;
import com.bridabex.goops.database.entity.PrintingBehavior;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.convert.DateConverters;
import app.convert.EnumConverters;

/**
 * Implements the abstract BrandTimerTemplateDao. Its only state is the database handle and four
 * statement adapters, all assigned in the constructor and final afterwards, so one instance can
 * serve every call.
 */
@SuppressWarnings("unchecked")
public final class BrandTimerTemplateDao_Impl extends BrandTimerTemplateDao {
  /**
   * Database handle shared by every method and by the four adapters. Android SQLite transactions
   * are bound to a thread, which is why each method begins, marks and ends its transaction within
   * the same call.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR REPLACE. When a row collides with a stored row on a unique or
   * primary-key constraint, the stored row is replaced instead of the insert failing. Used by
   * insertAll and by the single-argument insert.
   */
  private final EntityInsertionAdapter<BrandTimerTemplate> __insertionAdapterOfBrandTimerTemplate;

  /**
   * Second insert adapter with the same columns and binding but INSERT OR ABORT, so a key
   * collision throws instead of overwriting. Only the varargs insert uses it.
   */
  private final EntityInsertionAdapter<BrandTimerTemplate> __varargInsertionAdapterOfBrandTimerTemplate;

  /**
   * Delete adapter whose statement matches on both id and tenantId. A template whose id is stored
   * under a different tenantId therefore deletes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<BrandTimerTemplate> __deletionAdapterOfBrandTimerTemplate;

  /**
   * Update adapter that rewrites all 35 columns of the row whose id and tenantId equal the
   * template's own values.
   */
  private final EntityDeletionOrUpdateAdapter<BrandTimerTemplate> __updateAdapterOfBrandTimerTemplate;

  /**
   * Builds the four adapters against the given database. Each adapter supplies its SQL through
   * createQuery, and Room's statement adapters compile it on first use and reuse it after that, so
   * constructing this object runs no SQL.
   */
  public BrandTimerTemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrandTimerTemplate = new EntityInsertionAdapter<BrandTimerTemplate>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes the placeholder numbers used in bind below.
        // templateName is the second column, so it is bound at index 2. Adding or moving a column
        // means renumbering every later bind call, here and in the vararg and update adapters,
        // which list the same columns in the same order.
        return "INSERT OR REPLACE INTO `BrandTimerTemplate` (`id`,`templateName`,`templateNameFR`,`templateNameES`,`endActionMessage`,`endActionMessageFR`,`endActionMessageES`,`displayNameTemplate`,`displayNameTemplateFR`,`displayNameTemplateES`,`endActionMessageTemplate`,`endActionMessageTemplateFR`,`endActionMessageTemplateES`,`duration`,`isRemoved`,`startActionMessage`,`notificationType`,`locked`,`readOnly`,`imageId`,`soundId`,`imageUrl`,`printLabelByDefault`,`printingBehavior`,`lockingActionAllowed`,`isPinned`,`notifyOnAllDevices`,`allowEditingNotifyOnAllDevices`,`isTemp`,`menuItemName`,`labelTemplateId`,`isPortalTemplate`,`tenantId`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one template onto the 35 placeholders in column order. Nullable strings, numbers,
      // enums and dates become SQL NULL when absent, booleans are stored as the integers 1 or 0,
      // and enums and dates pass through the static converters first.
      @Override
      public void bind(SupportSQLiteStatement stmt, BrandTimerTemplate value) {
        // A null id is bound as NULL and written as such. Such a row can never be matched later by
        // the `id = ?` test in delete or update, because NULL compares equal to nothing in SQL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The plain, FR and ES variants of each text field have separate columns and are bound
        // independently. A missing translation is stored as NULL; it is not filled in from the
        // plain value.
        if (value.getTemplateName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTemplateName());
        }
        if (value.getTemplateNameFR() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTemplateNameFR());
        }
        if (value.getTemplateNameES() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTemplateNameES());
        }
        if (value.getEndActionMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndActionMessage());
        }
        if (value.getEndActionMessageFR() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndActionMessageFR());
        }
        if (value.getEndActionMessageES() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEndActionMessageES());
        }
        if (value.getDisplayNameTemplate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDisplayNameTemplate());
        }
        if (value.getDisplayNameTemplateFR() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDisplayNameTemplateFR());
        }
        if (value.getDisplayNameTemplateES() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDisplayNameTemplateES());
        }
        if (value.getEndActionMessageTemplate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEndActionMessageTemplate());
        }
        if (value.getEndActionMessageTemplateFR() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEndActionMessageTemplateFR());
        }
        if (value.getEndActionMessageTemplateES() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEndActionMessageTemplateES());
        }
        // duration is a primitive int, so it is always bound and never NULL. bindLong widens it to
        // a long without loss.
        stmt.bindLong(14, value.getDuration());
        // isRemoved comes from a primitive boolean: true is stored as 1 and false as 0. The
        // readers treat any non-zero value as true.
        final int _tmp = value.isRemoved() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        if (value.getStartActionMessage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStartActionMessage());
        }
        // notificationType is a boxed Integer. A null becomes SQL NULL, so an absent type stays
        // distinguishable from a stored 0 when it is read back.
        if (value.getNotificationType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getNotificationType());
        }
        // locked is a nullable Boolean with three stored states: null becomes NULL, true becomes 1
        // and false becomes 0. The null test has to run before the ternary, because unboxing a
        // null Boolean throws NullPointerException.
        final Integer _tmp_1 = value.getLocked() == null ? null : (value.getLocked() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_1);
        }
        // readOnly is read through a getter whose result is used as a primitive boolean, so there
        // is no null branch and the column always receives 0 or 1.
        final int _tmp_2 = value.getReadOnly() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        if (value.getImageId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getImageId());
        }
        if (value.getSoundId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSoundId());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getImageUrl());
        }
        final int _tmp_3 = value.getPrintLabelByDefault() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        // printingBehavior goes through EnumConverters and comes back as a primitive int. This
        // column is therefore always bound with a number and never with NULL.
        final int _tmp_4 = EnumConverters.printingBehaviorToInt(value.getPrintingBehavior());
        stmt.bindLong(24, _tmp_4);
        // lockingActionAllowed converts to a boxed Integer, and a null result is written as NULL.
        // Unlike printingBehavior, this enum can therefore be stored as absent.
        final Integer _tmp_5 = EnumConverters.lockingActionToInt(value.getLockingActionAllowed());
        if (_tmp_5 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_5);
        }
        // isPinned follows the same three-state rule as locked: NULL, 1 or 0.
        final Integer _tmp_6 = value.isPinned() == null ? null : (value.isPinned() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_6);
        }
        // notifyOnAllDevices is a plain boolean and is always 0 or 1. The allowEditing flag bound
        // next may also be NULL.
        final int _tmp_7 = value.getNotifyOnAllDevices() ? 1 : 0;
        stmt.bindLong(27, _tmp_7);
        final Integer _tmp_8 = value.getAllowEditingNotifyOnAllDevices() == null ? null : (value.getAllowEditingNotifyOnAllDevices() ? 1 : 0);
        if (_tmp_8 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_8);
        }
        // isTemp is stored as 0 or 1 like the other primitive flags. Nothing in this adapter
        // treats temporary templates differently from the rest.
        final int _tmp_9 = value.isTemp() ? 1 : 0;
        stmt.bindLong(29, _tmp_9);
        if (value.getMenuItemName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMenuItemName());
        }
        if (value.getLabelTemplateId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getLabelTemplateId());
        }
        final int _tmp_10 = value.isPortalTemplate() ? 1 : 0;
        stmt.bindLong(32, _tmp_10);
        // tenantId is the second half of the key used by delete and update, and it is the value
        // that get and getAll filter on.
        if (value.getTenantId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTenantId());
        }
        // createdDate is stored as the Long returned by DateConverters.toMillis, and a null Long
        // binds NULL. The readers use fromMillis, so the two converters must stay inverses for a
        // date to survive a round trip.
        final Long _tmp_11 = DateConverters.toMillis(value.getCreatedDate());
        if (_tmp_11 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_11);
        }
        // updatedDate uses the same conversion at index 35. That is the last index, and it must
        // equal the number of placeholders in the VALUES list.
        final Long _tmp_12 = DateConverters.toMillis(value.getUpdatedDate());
        if (_tmp_12 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmp_12);
        }
      }
    };
    // Same 35 columns and the same binding order as the replacing adapter; only the conflict
    // clause differs. Any change to one bind body has to be copied into this one and into indices
    // 1 to 35 of the update adapter.
    this.__varargInsertionAdapterOfBrandTimerTemplate = new EntityInsertionAdapter<BrandTimerTemplate>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT: on a constraint conflict SQLite undoes this one statement and reports
        // an error, which surfaces as an exception from the adapter's insert. The varargs insert
        // then skips setTransactionSuccessful, so its whole batch rolls back.
        return "INSERT OR ABORT INTO `BrandTimerTemplate` (`id`,`templateName`,`templateNameFR`,`templateNameES`,`endActionMessage`,`endActionMessageFR`,`endActionMessageES`,`displayNameTemplate`,`displayNameTemplateFR`,`displayNameTemplateES`,`endActionMessageTemplate`,`endActionMessageTemplateFR`,`endActionMessageTemplateES`,`duration`,`isRemoved`,`startActionMessage`,`notificationType`,`locked`,`readOnly`,`imageId`,`soundId`,`imageUrl`,`printLabelByDefault`,`printingBehavior`,`lockingActionAllowed`,`isPinned`,`notifyOnAllDevices`,`allowEditingNotifyOnAllDevices`,`isTemp`,`menuItemName`,`labelTemplateId`,`isPortalTemplate`,`tenantId`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds exactly as the replacing adapter does, so a template written by either insert path
      // ends up with the same column values.
      @Override
      public void bind(SupportSQLiteStatement stmt, BrandTimerTemplate value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTemplateName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTemplateName());
        }
        if (value.getTemplateNameFR() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTemplateNameFR());
        }
        if (value.getTemplateNameES() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTemplateNameES());
        }
        if (value.getEndActionMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndActionMessage());
        }
        if (value.getEndActionMessageFR() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndActionMessageFR());
        }
        if (value.getEndActionMessageES() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEndActionMessageES());
        }
        if (value.getDisplayNameTemplate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDisplayNameTemplate());
        }
        if (value.getDisplayNameTemplateFR() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDisplayNameTemplateFR());
        }
        if (value.getDisplayNameTemplateES() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDisplayNameTemplateES());
        }
        if (value.getEndActionMessageTemplate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEndActionMessageTemplate());
        }
        if (value.getEndActionMessageTemplateFR() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEndActionMessageTemplateFR());
        }
        if (value.getEndActionMessageTemplateES() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEndActionMessageTemplateES());
        }
        // duration and the flags that follow are bound as primitives with no NULL branch, matching
        // the replacing adapter index for index.
        stmt.bindLong(14, value.getDuration());
        final int _tmp = value.isRemoved() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        if (value.getStartActionMessage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStartActionMessage());
        }
        if (value.getNotificationType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getNotificationType());
        }
        final Integer _tmp_1 = value.getLocked() == null ? null : (value.getLocked() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_1);
        }
        final int _tmp_2 = value.getReadOnly() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        if (value.getImageId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getImageId());
        }
        if (value.getSoundId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSoundId());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getImageUrl());
        }
        final int _tmp_3 = value.getPrintLabelByDefault() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        // printingBehavior uses the same converter here as in the replacing and update adapters. A
        // change to EnumConverters therefore affects all three write paths and all three readers
        // at once.
        final int _tmp_4 = EnumConverters.printingBehaviorToInt(value.getPrintingBehavior());
        stmt.bindLong(24, _tmp_4);
        // A null from lockingActionToInt binds NULL here too, keeping the two insert paths
        // consistent for an absent locking action.
        final Integer _tmp_5 = EnumConverters.lockingActionToInt(value.getLockingActionAllowed());
        if (_tmp_5 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_5);
        }
        final Integer _tmp_6 = value.isPinned() == null ? null : (value.isPinned() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_6);
        }
        final int _tmp_7 = value.getNotifyOnAllDevices() ? 1 : 0;
        stmt.bindLong(27, _tmp_7);
        final Integer _tmp_8 = value.getAllowEditingNotifyOnAllDevices() == null ? null : (value.getAllowEditingNotifyOnAllDevices() ? 1 : 0);
        if (_tmp_8 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_8);
        }
        final int _tmp_9 = value.isTemp() ? 1 : 0;
        stmt.bindLong(29, _tmp_9);
        if (value.getMenuItemName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMenuItemName());
        }
        if (value.getLabelTemplateId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getLabelTemplateId());
        }
        final int _tmp_10 = value.isPortalTemplate() ? 1 : 0;
        stmt.bindLong(32, _tmp_10);
        if (value.getTenantId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTenantId());
        }
        // Both dates pass through DateConverters.toMillis exactly as in the replacing adapter, so
        // a row written by either insert is read back the same way.
        final Long _tmp_11 = DateConverters.toMillis(value.getCreatedDate());
        if (_tmp_11 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_11);
        }
        final Long _tmp_12 = DateConverters.toMillis(value.getUpdatedDate());
        if (_tmp_12 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmp_12);
        }
      }
    };
    // Delete adapter that binds only the two key values. No other field of the template affects
    // which row is removed.
    this.__deletionAdapterOfBrandTimerTemplate = new EntityDeletionOrUpdateAdapter<BrandTimerTemplate>(__db) {
      @Override
      public String createQuery() {
        // Both tests use plain `=`, so the tenantId comparison follows the column's own collation,
        // whereas get and getAll add COLLATE NOCASE. Unless the column itself is declared
        // case-insensitive, a tenantId that differs from the stored one only in letter case can be
        // found by get but not matched here.
        return "DELETE FROM `BrandTimerTemplate` WHERE `id` = ? AND `tenantId` = ?";
      }

      // Binds id at 1 and tenantId at 2, in the order the WHERE clause names them.
      @Override
      public void bind(SupportSQLiteStatement stmt, BrandTimerTemplate value) {
        // A null id or tenantId binds NULL. Since `= NULL` is never true in SQL, such a template
        // deletes no row, and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTenantId());
        }
      }
    };
    // Update adapter whose statement needs 37 values: the 35 SET values followed by the two WHERE
    // keys.
    this.__updateAdapterOfBrandTimerTemplate = new EntityDeletionOrUpdateAdapter<BrandTimerTemplate>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT: if the new values break a unique constraint, the statement fails and
        // throws. The WHERE clause uses the template's own id and tenantId, so the target row is
        // found by the keys the object already carries.
        return "UPDATE OR ABORT `BrandTimerTemplate` SET `id` = ?,`templateName` = ?,`templateNameFR` = ?,`templateNameES` = ?,`endActionMessage` = ?,`endActionMessageFR` = ?,`endActionMessageES` = ?,`displayNameTemplate` = ?,`displayNameTemplateFR` = ?,`displayNameTemplateES` = ?,`endActionMessageTemplate` = ?,`endActionMessageTemplateFR` = ?,`endActionMessageTemplateES` = ?,`duration` = ?,`isRemoved` = ?,`startActionMessage` = ?,`notificationType` = ?,`locked` = ?,`readOnly` = ?,`imageId` = ?,`soundId` = ?,`imageUrl` = ?,`printLabelByDefault` = ?,`printingBehavior` = ?,`lockingActionAllowed` = ?,`isPinned` = ?,`notifyOnAllDevices` = ?,`allowEditingNotifyOnAllDevices` = ?,`isTemp` = ?,`menuItemName` = ?,`labelTemplateId` = ?,`isPortalTemplate` = ?,`tenantId` = ?,`createdDate` = ?,`updatedDate` = ? WHERE `id` = ? AND `tenantId` = ?";
      }

      // Placeholders 1 to 35 receive the SET values, in the same order as the insert column lists;
      // placeholders 36 and 37 receive the WHERE keys.
      @Override
      public void bind(SupportSQLiteStatement stmt, BrandTimerTemplate value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTemplateName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTemplateName());
        }
        if (value.getTemplateNameFR() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTemplateNameFR());
        }
        if (value.getTemplateNameES() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTemplateNameES());
        }
        if (value.getEndActionMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndActionMessage());
        }
        if (value.getEndActionMessageFR() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndActionMessageFR());
        }
        if (value.getEndActionMessageES() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEndActionMessageES());
        }
        if (value.getDisplayNameTemplate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDisplayNameTemplate());
        }
        if (value.getDisplayNameTemplateFR() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDisplayNameTemplateFR());
        }
        if (value.getDisplayNameTemplateES() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDisplayNameTemplateES());
        }
        if (value.getEndActionMessageTemplate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEndActionMessageTemplate());
        }
        if (value.getEndActionMessageTemplateFR() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEndActionMessageTemplateFR());
        }
        if (value.getEndActionMessageTemplateES() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEndActionMessageTemplateES());
        }
        // From here to index 35 the bindings mirror the insert adapters one to one. The update
        // therefore writes every column, including fields the caller did not change, using
        // whatever values the template currently holds.
        stmt.bindLong(14, value.getDuration());
        final int _tmp = value.isRemoved() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        if (value.getStartActionMessage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStartActionMessage());
        }
        if (value.getNotificationType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getNotificationType());
        }
        final Integer _tmp_1 = value.getLocked() == null ? null : (value.getLocked() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_1);
        }
        final int _tmp_2 = value.getReadOnly() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        if (value.getImageId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getImageId());
        }
        if (value.getSoundId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSoundId());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getImageUrl());
        }
        final int _tmp_3 = value.getPrintLabelByDefault() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        final int _tmp_4 = EnumConverters.printingBehaviorToInt(value.getPrintingBehavior());
        stmt.bindLong(24, _tmp_4);
        // An absent locking action is written as NULL on update too, so updating a template whose
        // lockingActionAllowed is null clears any stored value.
        final Integer _tmp_5 = EnumConverters.lockingActionToInt(value.getLockingActionAllowed());
        if (_tmp_5 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_5);
        }
        final Integer _tmp_6 = value.isPinned() == null ? null : (value.isPinned() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_6);
        }
        final int _tmp_7 = value.getNotifyOnAllDevices() ? 1 : 0;
        stmt.bindLong(27, _tmp_7);
        final Integer _tmp_8 = value.getAllowEditingNotifyOnAllDevices() == null ? null : (value.getAllowEditingNotifyOnAllDevices() ? 1 : 0);
        if (_tmp_8 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_8);
        }
        final int _tmp_9 = value.isTemp() ? 1 : 0;
        stmt.bindLong(29, _tmp_9);
        if (value.getMenuItemName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMenuItemName());
        }
        if (value.getLabelTemplateId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getLabelTemplateId());
        }
        final int _tmp_10 = value.isPortalTemplate() ? 1 : 0;
        stmt.bindLong(32, _tmp_10);
        if (value.getTenantId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTenantId());
        }
        // Dates are converted exactly as on insert. A template whose createdDate is null
        // overwrites the stored created date with NULL.
        final Long _tmp_11 = DateConverters.toMillis(value.getCreatedDate());
        if (_tmp_11 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_11);
        }
        final Long _tmp_12 = DateConverters.toMillis(value.getUpdatedDate());
        if (_tmp_12 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmp_12);
        }
        // id is bound a second time, at 36, for the WHERE clause. SET `id` receives the same
        // value, so update never changes a row's key. Example: a template stored with id A and
        // then edited to id B updates no row unless a row with B and the same tenantId already
        // exists.
        if (value.getId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getId());
        }
        // tenantId at 37 completes the key match. If no row matches, nothing changes and no
        // exception is thrown.
        if (value.getTenantId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getTenantId());
        }
      }
    };
  }

  /**
   * Returns an empty list, meaning no converter instances have to be supplied to the database for
   * this class. The date and enum conversions here are static calls on DateConverters and
   * EnumConverters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns every stored template across all tenants, with no tenant filter and no ORDER BY, so
   * rows come back in whatever order SQLite yields. Unlike get and getAll it opens no transaction.
   * An empty table gives an empty list, never null.
   */
  @Override
  public List<BrandTimerTemplate> findAll() {
    final String _sql = "SELECT * FROM BrandTimerTemplate";
    // acquire takes a statement with zero arguments from Room's shared pool. It must be handed
    // back, which the finally block does with release after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room check that this blocking call is not made while a suspending transaction is active on
    // this database.
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor to be used directly rather than copied into memory,
    // and the null means the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop, so the column order of
      // SELECT * does not matter. A missing column throws IllegalArgumentException here, before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfTemplateNameFR = CursorUtil.getColumnIndexOrThrow(_cursor, "templateNameFR");
      final int _cursorIndexOfTemplateNameES = CursorUtil.getColumnIndexOrThrow(_cursor, "templateNameES");
      final int _cursorIndexOfEndActionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessage");
      final int _cursorIndexOfEndActionMessageFR = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageFR");
      final int _cursorIndexOfEndActionMessageES = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageES");
      final int _cursorIndexOfDisplayNameTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNameTemplate");
      final int _cursorIndexOfDisplayNameTemplateFR = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNameTemplateFR");
      final int _cursorIndexOfDisplayNameTemplateES = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNameTemplateES");
      final int _cursorIndexOfEndActionMessageTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageTemplate");
      final int _cursorIndexOfEndActionMessageTemplateFR = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageTemplateFR");
      final int _cursorIndexOfEndActionMessageTemplateES = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageTemplateES");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfStartActionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "startActionMessage");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfReadOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "readOnly");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfPrintLabelByDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "printLabelByDefault");
      final int _cursorIndexOfPrintingBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "printingBehavior");
      final int _cursorIndexOfLockingActionAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "lockingActionAllowed");
      final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
      final int _cursorIndexOfNotifyOnAllDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyOnAllDevices");
      final int _cursorIndexOfAllowEditingNotifyOnAllDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "allowEditingNotifyOnAllDevices");
      final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemp");
      final int _cursorIndexOfMenuItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemName");
      final int _cursorIndexOfLabelTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateId");
      final int _cursorIndexOfIsPortalTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPortalTemplate");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      // Sized to the row count so that adding items never makes the list grow.
      final List<BrandTimerTemplate> _result = new ArrayList<BrandTimerTemplate>(_cursor.getCount());
      // Builds one new entity per row. moveToNext returns false past the last row, and on the
      // first call when the cursor is empty, which yields the empty list.
      while (_cursor.moveToNext()) {
        final BrandTimerTemplate _item;
        final String _tmpId;
        // Each text column is checked with isNull first, so a NULL cell becomes a null String
        // rather than an empty one.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTemplateName;
        if (_cursor.isNull(_cursorIndexOfTemplateName)) {
          _tmpTemplateName = null;
        } else {
          _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        }
        final String _tmpTemplateNameFR;
        if (_cursor.isNull(_cursorIndexOfTemplateNameFR)) {
          _tmpTemplateNameFR = null;
        } else {
          _tmpTemplateNameFR = _cursor.getString(_cursorIndexOfTemplateNameFR);
        }
        final String _tmpTemplateNameES;
        if (_cursor.isNull(_cursorIndexOfTemplateNameES)) {
          _tmpTemplateNameES = null;
        } else {
          _tmpTemplateNameES = _cursor.getString(_cursorIndexOfTemplateNameES);
        }
        final String _tmpEndActionMessage;
        if (_cursor.isNull(_cursorIndexOfEndActionMessage)) {
          _tmpEndActionMessage = null;
        } else {
          _tmpEndActionMessage = _cursor.getString(_cursorIndexOfEndActionMessage);
        }
        final String _tmpEndActionMessageFR;
        if (_cursor.isNull(_cursorIndexOfEndActionMessageFR)) {
          _tmpEndActionMessageFR = null;
        } else {
          _tmpEndActionMessageFR = _cursor.getString(_cursorIndexOfEndActionMessageFR);
        }
        final String _tmpEndActionMessageES;
        if (_cursor.isNull(_cursorIndexOfEndActionMessageES)) {
          _tmpEndActionMessageES = null;
        } else {
          _tmpEndActionMessageES = _cursor.getString(_cursorIndexOfEndActionMessageES);
        }
        final String _tmpDisplayNameTemplate;
        if (_cursor.isNull(_cursorIndexOfDisplayNameTemplate)) {
          _tmpDisplayNameTemplate = null;
        } else {
          _tmpDisplayNameTemplate = _cursor.getString(_cursorIndexOfDisplayNameTemplate);
        }
        final String _tmpDisplayNameTemplateFR;
        if (_cursor.isNull(_cursorIndexOfDisplayNameTemplateFR)) {
          _tmpDisplayNameTemplateFR = null;
        } else {
          _tmpDisplayNameTemplateFR = _cursor.getString(_cursorIndexOfDisplayNameTemplateFR);
        }
        final String _tmpDisplayNameTemplateES;
        if (_cursor.isNull(_cursorIndexOfDisplayNameTemplateES)) {
          _tmpDisplayNameTemplateES = null;
        } else {
          _tmpDisplayNameTemplateES = _cursor.getString(_cursorIndexOfDisplayNameTemplateES);
        }
        final String _tmpEndActionMessageTemplate;
        if (_cursor.isNull(_cursorIndexOfEndActionMessageTemplate)) {
          _tmpEndActionMessageTemplate = null;
        } else {
          _tmpEndActionMessageTemplate = _cursor.getString(_cursorIndexOfEndActionMessageTemplate);
        }
        final String _tmpEndActionMessageTemplateFR;
        if (_cursor.isNull(_cursorIndexOfEndActionMessageTemplateFR)) {
          _tmpEndActionMessageTemplateFR = null;
        } else {
          _tmpEndActionMessageTemplateFR = _cursor.getString(_cursorIndexOfEndActionMessageTemplateFR);
        }
        final String _tmpEndActionMessageTemplateES;
        if (_cursor.isNull(_cursorIndexOfEndActionMessageTemplateES)) {
          _tmpEndActionMessageTemplateES = null;
        } else {
          _tmpEndActionMessageTemplateES = _cursor.getString(_cursorIndexOfEndActionMessageTemplateES);
        }
        // duration is read directly as an int with no null check, matching the primitive it was
        // bound from.
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final boolean _tmpIsRemoved;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
        // Any non-zero integer reads as true, so stored values 1, 2 or -1 all give true; only 0
        // gives false.
        _tmpIsRemoved = _tmp != 0;
        final String _tmpStartActionMessage;
        if (_cursor.isNull(_cursorIndexOfStartActionMessage)) {
          _tmpStartActionMessage = null;
        } else {
          _tmpStartActionMessage = _cursor.getString(_cursorIndexOfStartActionMessage);
        }
        // notificationType is read into a boxed Integer, so a NULL cell stays null instead of
        // turning into 0.
        final Integer _tmpNotificationType;
        if (_cursor.isNull(_cursorIndexOfNotificationType)) {
          _tmpNotificationType = null;
        } else {
          _tmpNotificationType = _cursor.getInt(_cursorIndexOfNotificationType);
        }
        final Boolean _tmpLocked;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLocked)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfLocked);
        }
        // Three-state read: NULL stays null, 0 gives false, anything else gives true. Example: a
        // row stored with locked as NULL comes back with locked null, not false.
        _tmpLocked = _tmp_1 == null ? null : _tmp_1 != 0;
        final boolean _tmpReadOnly;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfReadOnly);
        _tmpReadOnly = _tmp_2 != 0;
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        final String _tmpSoundId;
        if (_cursor.isNull(_cursorIndexOfSoundId)) {
          _tmpSoundId = null;
        } else {
          _tmpSoundId = _cursor.getString(_cursorIndexOfSoundId);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final boolean _tmpPrintLabelByDefault;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPrintLabelByDefault);
        _tmpPrintLabelByDefault = _tmp_3 != 0;
        final PrintingBehavior _tmpPrintingBehavior;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPrintingBehavior);
        // The raw int goes to EnumConverters.intToPrintingBehavior with no null check first,
        // mirroring the write side, where this column always receives an int.
        _tmpPrintingBehavior = EnumConverters.intToPrintingBehavior(_tmp_4);
        final LockingActionAllowed _tmpLockingActionAllowed;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLockingActionAllowed)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfLockingActionAllowed);
        }
        // A NULL cell passes null to intToLockingAction, and that converter decides which enum
        // value, if any, the entity receives.
        _tmpLockingActionAllowed = EnumConverters.intToLockingAction(_tmp_5);
        final Boolean _tmpIsPinned;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsPinned)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsPinned);
        }
        // isPinned is read with the same three-state rule as locked, keeping null, false and true
        // distinct.
        _tmpIsPinned = _tmp_6 == null ? null : _tmp_6 != 0;
        final boolean _tmpNotifyOnAllDevices;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNotifyOnAllDevices);
        _tmpNotifyOnAllDevices = _tmp_7 != 0;
        final Boolean _tmpAllowEditingNotifyOnAllDevices;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfAllowEditingNotifyOnAllDevices)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfAllowEditingNotifyOnAllDevices);
        }
        // allowEditingNotifyOnAllDevices is nullable on read just as it was on write, unlike the
        // neighbouring notifyOnAllDevices, which is always a primitive 0 or 1.
        _tmpAllowEditingNotifyOnAllDevices = _tmp_8 == null ? null : _tmp_8 != 0;
        final boolean _tmpIsTemp;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsTemp);
        _tmpIsTemp = _tmp_9 != 0;
        final String _tmpMenuItemName;
        if (_cursor.isNull(_cursorIndexOfMenuItemName)) {
          _tmpMenuItemName = null;
        } else {
          _tmpMenuItemName = _cursor.getString(_cursorIndexOfMenuItemName);
        }
        final String _tmpLabelTemplateId;
        if (_cursor.isNull(_cursorIndexOfLabelTemplateId)) {
          _tmpLabelTemplateId = null;
        } else {
          _tmpLabelTemplateId = _cursor.getString(_cursorIndexOfLabelTemplateId);
        }
        final boolean _tmpIsPortalTemplate;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsPortalTemplate);
        _tmpIsPortalTemplate = _tmp_10 != 0;
        final String _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
        }
        final Date _tmpCreatedDate;
        final Long _tmp_11;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        // A NULL date cell hands a null Long to fromMillis, and that converter determines the
        // resulting Date.
        _tmpCreatedDate = DateConverters.fromMillis(_tmp_11);
        final Date _tmpUpdatedDate;
        final Long _tmp_12;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getLong(_cursorIndexOfUpdatedDate);
        }
        _tmpUpdatedDate = DateConverters.fromMillis(_tmp_12);
        // Arguments follow the 35-column order exactly, and this positional call is the only place
        // where the read values meet the entity. Swapping two same-typed arguments, such as
        // templateNameFR and templateNameES, would still compile and silently mix up the fields.
        _item = new BrandTimerTemplate(_tmpId,_tmpTemplateName,_tmpTemplateNameFR,_tmpTemplateNameES,_tmpEndActionMessage,_tmpEndActionMessageFR,_tmpEndActionMessageES,_tmpDisplayNameTemplate,_tmpDisplayNameTemplateFR,_tmpDisplayNameTemplateES,_tmpEndActionMessageTemplate,_tmpEndActionMessageTemplateFR,_tmpEndActionMessageTemplateES,_tmpDuration,_tmpIsRemoved,_tmpStartActionMessage,_tmpNotificationType,_tmpLocked,_tmpReadOnly,_tmpImageId,_tmpSoundId,_tmpImageUrl,_tmpPrintLabelByDefault,_tmpPrintingBehavior,_tmpLockingActionAllowed,_tmpIsPinned,_tmpNotifyOnAllDevices,_tmpAllowEditingNotifyOnAllDevices,_tmpIsTemp,_tmpMenuItemName,_tmpLabelTemplateId,_tmpIsPortalTemplate,_tmpTenantId,_tmpCreatedDate,_tmpUpdatedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled statement are released here even when a column lookup or conversion
      // throws, so a failed read leaks neither.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one template by id within a tenant, comparing tenantId without regard to ASCII letter
   * case. Returns null when no row matches; if several rows match, only the first one the cursor
   * yields is used.
   */
  @Override
  public BrandTimerTemplate get(final String templateId, final String tenantId) {
    // COLLATE NOCASE applies only to the tenantId comparison; the id test is a plain equality.
    // NOCASE folds ASCII letters only, so "Abc" matches "abc", but accented letters in other cases
    // do not match.
    final String _sql = "SELECT * FROM BrandTimerTemplate WHERE tenantId=? COLLATE NOCASE AND id = ?";
    // The SQL has two placeholders, tenantId first and id second, which is the reverse of the
    // parameter order. That is why tenantId is bound at 1 and templateId at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null tenantId binds NULL, and `tenantId = NULL` is never true, so a null argument returns
    // null even when a row with a NULL tenantId exists.
    if (tenantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tenantId);
    }
    _argIndex = 2;
    if (templateId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, templateId);
    }
    __db.assertNotSuspendingTransaction();
    // Opens a transaction around the read. setTransactionSuccessful is called only after the row
    // is fully mapped, and endTransaction in the outer finally runs whether or not mapping threw.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
        final int _cursorIndexOfTemplateNameFR = CursorUtil.getColumnIndexOrThrow(_cursor, "templateNameFR");
        final int _cursorIndexOfTemplateNameES = CursorUtil.getColumnIndexOrThrow(_cursor, "templateNameES");
        final int _cursorIndexOfEndActionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessage");
        final int _cursorIndexOfEndActionMessageFR = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageFR");
        final int _cursorIndexOfEndActionMessageES = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageES");
        final int _cursorIndexOfDisplayNameTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNameTemplate");
        final int _cursorIndexOfDisplayNameTemplateFR = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNameTemplateFR");
        final int _cursorIndexOfDisplayNameTemplateES = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNameTemplateES");
        final int _cursorIndexOfEndActionMessageTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageTemplate");
        final int _cursorIndexOfEndActionMessageTemplateFR = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageTemplateFR");
        final int _cursorIndexOfEndActionMessageTemplateES = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageTemplateES");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfStartActionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "startActionMessage");
        final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
        final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
        final int _cursorIndexOfReadOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "readOnly");
        final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
        final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _cursorIndexOfPrintLabelByDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "printLabelByDefault");
        final int _cursorIndexOfPrintingBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "printingBehavior");
        final int _cursorIndexOfLockingActionAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "lockingActionAllowed");
        final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
        final int _cursorIndexOfNotifyOnAllDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyOnAllDevices");
        final int _cursorIndexOfAllowEditingNotifyOnAllDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "allowEditingNotifyOnAllDevices");
        final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemp");
        final int _cursorIndexOfMenuItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemName");
        final int _cursorIndexOfLabelTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateId");
        final int _cursorIndexOfIsPortalTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPortalTemplate");
        final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final BrandTimerTemplate _result;
        // moveToFirst returns false on an empty cursor, which leads to the null result below.
        // Otherwise only the first row is read and any later rows are ignored.
        if(_cursor.moveToFirst()) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpTemplateName;
          if (_cursor.isNull(_cursorIndexOfTemplateName)) {
            _tmpTemplateName = null;
          } else {
            _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
          }
          final String _tmpTemplateNameFR;
          if (_cursor.isNull(_cursorIndexOfTemplateNameFR)) {
            _tmpTemplateNameFR = null;
          } else {
            _tmpTemplateNameFR = _cursor.getString(_cursorIndexOfTemplateNameFR);
          }
          final String _tmpTemplateNameES;
          if (_cursor.isNull(_cursorIndexOfTemplateNameES)) {
            _tmpTemplateNameES = null;
          } else {
            _tmpTemplateNameES = _cursor.getString(_cursorIndexOfTemplateNameES);
          }
          final String _tmpEndActionMessage;
          if (_cursor.isNull(_cursorIndexOfEndActionMessage)) {
            _tmpEndActionMessage = null;
          } else {
            _tmpEndActionMessage = _cursor.getString(_cursorIndexOfEndActionMessage);
          }
          final String _tmpEndActionMessageFR;
          if (_cursor.isNull(_cursorIndexOfEndActionMessageFR)) {
            _tmpEndActionMessageFR = null;
          } else {
            _tmpEndActionMessageFR = _cursor.getString(_cursorIndexOfEndActionMessageFR);
          }
          final String _tmpEndActionMessageES;
          if (_cursor.isNull(_cursorIndexOfEndActionMessageES)) {
            _tmpEndActionMessageES = null;
          } else {
            _tmpEndActionMessageES = _cursor.getString(_cursorIndexOfEndActionMessageES);
          }
          final String _tmpDisplayNameTemplate;
          if (_cursor.isNull(_cursorIndexOfDisplayNameTemplate)) {
            _tmpDisplayNameTemplate = null;
          } else {
            _tmpDisplayNameTemplate = _cursor.getString(_cursorIndexOfDisplayNameTemplate);
          }
          final String _tmpDisplayNameTemplateFR;
          if (_cursor.isNull(_cursorIndexOfDisplayNameTemplateFR)) {
            _tmpDisplayNameTemplateFR = null;
          } else {
            _tmpDisplayNameTemplateFR = _cursor.getString(_cursorIndexOfDisplayNameTemplateFR);
          }
          final String _tmpDisplayNameTemplateES;
          if (_cursor.isNull(_cursorIndexOfDisplayNameTemplateES)) {
            _tmpDisplayNameTemplateES = null;
          } else {
            _tmpDisplayNameTemplateES = _cursor.getString(_cursorIndexOfDisplayNameTemplateES);
          }
          final String _tmpEndActionMessageTemplate;
          if (_cursor.isNull(_cursorIndexOfEndActionMessageTemplate)) {
            _tmpEndActionMessageTemplate = null;
          } else {
            _tmpEndActionMessageTemplate = _cursor.getString(_cursorIndexOfEndActionMessageTemplate);
          }
          final String _tmpEndActionMessageTemplateFR;
          if (_cursor.isNull(_cursorIndexOfEndActionMessageTemplateFR)) {
            _tmpEndActionMessageTemplateFR = null;
          } else {
            _tmpEndActionMessageTemplateFR = _cursor.getString(_cursorIndexOfEndActionMessageTemplateFR);
          }
          final String _tmpEndActionMessageTemplateES;
          if (_cursor.isNull(_cursorIndexOfEndActionMessageTemplateES)) {
            _tmpEndActionMessageTemplateES = null;
          } else {
            _tmpEndActionMessageTemplateES = _cursor.getString(_cursorIndexOfEndActionMessageTemplateES);
          }
          final int _tmpDuration;
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
          final boolean _tmpIsRemoved;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp != 0;
          final String _tmpStartActionMessage;
          if (_cursor.isNull(_cursorIndexOfStartActionMessage)) {
            _tmpStartActionMessage = null;
          } else {
            _tmpStartActionMessage = _cursor.getString(_cursorIndexOfStartActionMessage);
          }
          final Integer _tmpNotificationType;
          if (_cursor.isNull(_cursorIndexOfNotificationType)) {
            _tmpNotificationType = null;
          } else {
            _tmpNotificationType = _cursor.getInt(_cursorIndexOfNotificationType);
          }
          final Boolean _tmpLocked;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfLocked)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfLocked);
          }
          _tmpLocked = _tmp_1 == null ? null : _tmp_1 != 0;
          final boolean _tmpReadOnly;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfReadOnly);
          _tmpReadOnly = _tmp_2 != 0;
          final String _tmpImageId;
          if (_cursor.isNull(_cursorIndexOfImageId)) {
            _tmpImageId = null;
          } else {
            _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
          }
          final String _tmpSoundId;
          if (_cursor.isNull(_cursorIndexOfSoundId)) {
            _tmpSoundId = null;
          } else {
            _tmpSoundId = _cursor.getString(_cursorIndexOfSoundId);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final boolean _tmpPrintLabelByDefault;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfPrintLabelByDefault);
          _tmpPrintLabelByDefault = _tmp_3 != 0;
          final PrintingBehavior _tmpPrintingBehavior;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfPrintingBehavior);
          _tmpPrintingBehavior = EnumConverters.intToPrintingBehavior(_tmp_4);
          final LockingActionAllowed _tmpLockingActionAllowed;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfLockingActionAllowed)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfLockingActionAllowed);
          }
          // The nullable locking-action integer is converted just as in findAll, so a template
          // reads back identically through either method.
          _tmpLockingActionAllowed = EnumConverters.intToLockingAction(_tmp_5);
          final Boolean _tmpIsPinned;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfIsPinned)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPinned);
          }
          _tmpIsPinned = _tmp_6 == null ? null : _tmp_6 != 0;
          final boolean _tmpNotifyOnAllDevices;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfNotifyOnAllDevices);
          _tmpNotifyOnAllDevices = _tmp_7 != 0;
          final Boolean _tmpAllowEditingNotifyOnAllDevices;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfAllowEditingNotifyOnAllDevices)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfAllowEditingNotifyOnAllDevices);
          }
          _tmpAllowEditingNotifyOnAllDevices = _tmp_8 == null ? null : _tmp_8 != 0;
          final boolean _tmpIsTemp;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsTemp);
          _tmpIsTemp = _tmp_9 != 0;
          final String _tmpMenuItemName;
          if (_cursor.isNull(_cursorIndexOfMenuItemName)) {
            _tmpMenuItemName = null;
          } else {
            _tmpMenuItemName = _cursor.getString(_cursorIndexOfMenuItemName);
          }
          final String _tmpLabelTemplateId;
          if (_cursor.isNull(_cursorIndexOfLabelTemplateId)) {
            _tmpLabelTemplateId = null;
          } else {
            _tmpLabelTemplateId = _cursor.getString(_cursorIndexOfLabelTemplateId);
          }
          final boolean _tmpIsPortalTemplate;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsPortalTemplate);
          _tmpIsPortalTemplate = _tmp_10 != 0;
          final String _tmpTenantId;
          if (_cursor.isNull(_cursorIndexOfTenantId)) {
            _tmpTenantId = null;
          } else {
            _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
          }
          final Date _tmpCreatedDate;
          final Long _tmp_11;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getLong(_cursorIndexOfCreatedDate);
          }
          _tmpCreatedDate = DateConverters.fromMillis(_tmp_11);
          final Date _tmpUpdatedDate;
          final Long _tmp_12;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getLong(_cursorIndexOfUpdatedDate);
          }
          _tmpUpdatedDate = DateConverters.fromMillis(_tmp_12);
          // Same positional order as in findAll. A change to the entity constructor must be made
          // in all three readers.
          _result = new BrandTimerTemplate(_tmpId,_tmpTemplateName,_tmpTemplateNameFR,_tmpTemplateNameES,_tmpEndActionMessage,_tmpEndActionMessageFR,_tmpEndActionMessageES,_tmpDisplayNameTemplate,_tmpDisplayNameTemplateFR,_tmpDisplayNameTemplateES,_tmpEndActionMessageTemplate,_tmpEndActionMessageTemplateFR,_tmpEndActionMessageTemplateES,_tmpDuration,_tmpIsRemoved,_tmpStartActionMessage,_tmpNotificationType,_tmpLocked,_tmpReadOnly,_tmpImageId,_tmpSoundId,_tmpImageUrl,_tmpPrintLabelByDefault,_tmpPrintingBehavior,_tmpLockingActionAllowed,_tmpIsPinned,_tmpNotifyOnAllDevices,_tmpAllowEditingNotifyOnAllDevices,_tmpIsTemp,_tmpMenuItemName,_tmpLabelTemplateId,_tmpIsPortalTemplate,_tmpTenantId,_tmpCreatedDate,_tmpUpdatedDate);
        } else {
          _result = null;
        }
        // Marked successful only after the entity is built. If mapping threw earlier,
        // endTransaction closes the transaction unmarked, which for this read-only work discards
        // nothing.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally frees the cursor and statement before the outer finally ends the
        // transaction, so the query's resources are released before the transaction closes.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Lists every template whose tenantId equals the argument, ignoring ASCII letter case; for
   * example, an argument "abc" also returns rows stored with "ABC". There is no ORDER BY, so order
   * is unspecified. No match, or a null argument, gives an empty list.
   */
  @Override
  public List<BrandTimerTemplate> getAll(final String tenantId) {
    final String _sql = "SELECT * FROM BrandTimerTemplate WHERE tenantId=? COLLATE NOCASE";
    // One placeholder, filled with tenantId at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tenantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tenantId);
    }
    __db.assertNotSuspendingTransaction();
    // Same transaction pattern as get: mark successful only after every row is mapped, then end
    // the transaction in the outer finally.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
        final int _cursorIndexOfTemplateNameFR = CursorUtil.getColumnIndexOrThrow(_cursor, "templateNameFR");
        final int _cursorIndexOfTemplateNameES = CursorUtil.getColumnIndexOrThrow(_cursor, "templateNameES");
        final int _cursorIndexOfEndActionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessage");
        final int _cursorIndexOfEndActionMessageFR = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageFR");
        final int _cursorIndexOfEndActionMessageES = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageES");
        final int _cursorIndexOfDisplayNameTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNameTemplate");
        final int _cursorIndexOfDisplayNameTemplateFR = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNameTemplateFR");
        final int _cursorIndexOfDisplayNameTemplateES = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNameTemplateES");
        final int _cursorIndexOfEndActionMessageTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageTemplate");
        final int _cursorIndexOfEndActionMessageTemplateFR = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageTemplateFR");
        final int _cursorIndexOfEndActionMessageTemplateES = CursorUtil.getColumnIndexOrThrow(_cursor, "endActionMessageTemplateES");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
        final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
        final int _cursorIndexOfStartActionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "startActionMessage");
        final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
        final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
        final int _cursorIndexOfReadOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "readOnly");
        final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
        final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _cursorIndexOfPrintLabelByDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "printLabelByDefault");
        final int _cursorIndexOfPrintingBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "printingBehavior");
        final int _cursorIndexOfLockingActionAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "lockingActionAllowed");
        final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
        final int _cursorIndexOfNotifyOnAllDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyOnAllDevices");
        final int _cursorIndexOfAllowEditingNotifyOnAllDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "allowEditingNotifyOnAllDevices");
        final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemp");
        final int _cursorIndexOfMenuItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemName");
        final int _cursorIndexOfLabelTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateId");
        final int _cursorIndexOfIsPortalTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPortalTemplate");
        final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        // Sized to the row count. The per-row mapping below is the same as in findAll; only the
        // tenant filter and the surrounding transaction differ.
        final List<BrandTimerTemplate> _result = new ArrayList<BrandTimerTemplate>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final BrandTimerTemplate _item;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpTemplateName;
          if (_cursor.isNull(_cursorIndexOfTemplateName)) {
            _tmpTemplateName = null;
          } else {
            _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
          }
          final String _tmpTemplateNameFR;
          if (_cursor.isNull(_cursorIndexOfTemplateNameFR)) {
            _tmpTemplateNameFR = null;
          } else {
            _tmpTemplateNameFR = _cursor.getString(_cursorIndexOfTemplateNameFR);
          }
          final String _tmpTemplateNameES;
          if (_cursor.isNull(_cursorIndexOfTemplateNameES)) {
            _tmpTemplateNameES = null;
          } else {
            _tmpTemplateNameES = _cursor.getString(_cursorIndexOfTemplateNameES);
          }
          final String _tmpEndActionMessage;
          if (_cursor.isNull(_cursorIndexOfEndActionMessage)) {
            _tmpEndActionMessage = null;
          } else {
            _tmpEndActionMessage = _cursor.getString(_cursorIndexOfEndActionMessage);
          }
          final String _tmpEndActionMessageFR;
          if (_cursor.isNull(_cursorIndexOfEndActionMessageFR)) {
            _tmpEndActionMessageFR = null;
          } else {
            _tmpEndActionMessageFR = _cursor.getString(_cursorIndexOfEndActionMessageFR);
          }
          final String _tmpEndActionMessageES;
          if (_cursor.isNull(_cursorIndexOfEndActionMessageES)) {
            _tmpEndActionMessageES = null;
          } else {
            _tmpEndActionMessageES = _cursor.getString(_cursorIndexOfEndActionMessageES);
          }
          final String _tmpDisplayNameTemplate;
          if (_cursor.isNull(_cursorIndexOfDisplayNameTemplate)) {
            _tmpDisplayNameTemplate = null;
          } else {
            _tmpDisplayNameTemplate = _cursor.getString(_cursorIndexOfDisplayNameTemplate);
          }
          final String _tmpDisplayNameTemplateFR;
          if (_cursor.isNull(_cursorIndexOfDisplayNameTemplateFR)) {
            _tmpDisplayNameTemplateFR = null;
          } else {
            _tmpDisplayNameTemplateFR = _cursor.getString(_cursorIndexOfDisplayNameTemplateFR);
          }
          final String _tmpDisplayNameTemplateES;
          if (_cursor.isNull(_cursorIndexOfDisplayNameTemplateES)) {
            _tmpDisplayNameTemplateES = null;
          } else {
            _tmpDisplayNameTemplateES = _cursor.getString(_cursorIndexOfDisplayNameTemplateES);
          }
          final String _tmpEndActionMessageTemplate;
          if (_cursor.isNull(_cursorIndexOfEndActionMessageTemplate)) {
            _tmpEndActionMessageTemplate = null;
          } else {
            _tmpEndActionMessageTemplate = _cursor.getString(_cursorIndexOfEndActionMessageTemplate);
          }
          final String _tmpEndActionMessageTemplateFR;
          if (_cursor.isNull(_cursorIndexOfEndActionMessageTemplateFR)) {
            _tmpEndActionMessageTemplateFR = null;
          } else {
            _tmpEndActionMessageTemplateFR = _cursor.getString(_cursorIndexOfEndActionMessageTemplateFR);
          }
          final String _tmpEndActionMessageTemplateES;
          if (_cursor.isNull(_cursorIndexOfEndActionMessageTemplateES)) {
            _tmpEndActionMessageTemplateES = null;
          } else {
            _tmpEndActionMessageTemplateES = _cursor.getString(_cursorIndexOfEndActionMessageTemplateES);
          }
          final int _tmpDuration;
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
          final boolean _tmpIsRemoved;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          _tmpIsRemoved = _tmp != 0;
          final String _tmpStartActionMessage;
          if (_cursor.isNull(_cursorIndexOfStartActionMessage)) {
            _tmpStartActionMessage = null;
          } else {
            _tmpStartActionMessage = _cursor.getString(_cursorIndexOfStartActionMessage);
          }
          final Integer _tmpNotificationType;
          if (_cursor.isNull(_cursorIndexOfNotificationType)) {
            _tmpNotificationType = null;
          } else {
            _tmpNotificationType = _cursor.getInt(_cursorIndexOfNotificationType);
          }
          final Boolean _tmpLocked;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfLocked)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfLocked);
          }
          _tmpLocked = _tmp_1 == null ? null : _tmp_1 != 0;
          final boolean _tmpReadOnly;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfReadOnly);
          _tmpReadOnly = _tmp_2 != 0;
          final String _tmpImageId;
          if (_cursor.isNull(_cursorIndexOfImageId)) {
            _tmpImageId = null;
          } else {
            _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
          }
          final String _tmpSoundId;
          if (_cursor.isNull(_cursorIndexOfSoundId)) {
            _tmpSoundId = null;
          } else {
            _tmpSoundId = _cursor.getString(_cursorIndexOfSoundId);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final boolean _tmpPrintLabelByDefault;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfPrintLabelByDefault);
          _tmpPrintLabelByDefault = _tmp_3 != 0;
          final PrintingBehavior _tmpPrintingBehavior;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfPrintingBehavior);
          _tmpPrintingBehavior = EnumConverters.intToPrintingBehavior(_tmp_4);
          final LockingActionAllowed _tmpLockingActionAllowed;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfLockingActionAllowed)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfLockingActionAllowed);
          }
          // Converted with the same converter and null handling as the other two readers.
          _tmpLockingActionAllowed = EnumConverters.intToLockingAction(_tmp_5);
          final Boolean _tmpIsPinned;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfIsPinned)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPinned);
          }
          _tmpIsPinned = _tmp_6 == null ? null : _tmp_6 != 0;
          final boolean _tmpNotifyOnAllDevices;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfNotifyOnAllDevices);
          _tmpNotifyOnAllDevices = _tmp_7 != 0;
          final Boolean _tmpAllowEditingNotifyOnAllDevices;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfAllowEditingNotifyOnAllDevices)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfAllowEditingNotifyOnAllDevices);
          }
          _tmpAllowEditingNotifyOnAllDevices = _tmp_8 == null ? null : _tmp_8 != 0;
          final boolean _tmpIsTemp;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsTemp);
          _tmpIsTemp = _tmp_9 != 0;
          final String _tmpMenuItemName;
          if (_cursor.isNull(_cursorIndexOfMenuItemName)) {
            _tmpMenuItemName = null;
          } else {
            _tmpMenuItemName = _cursor.getString(_cursorIndexOfMenuItemName);
          }
          final String _tmpLabelTemplateId;
          if (_cursor.isNull(_cursorIndexOfLabelTemplateId)) {
            _tmpLabelTemplateId = null;
          } else {
            _tmpLabelTemplateId = _cursor.getString(_cursorIndexOfLabelTemplateId);
          }
          final boolean _tmpIsPortalTemplate;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsPortalTemplate);
          _tmpIsPortalTemplate = _tmp_10 != 0;
          final String _tmpTenantId;
          if (_cursor.isNull(_cursorIndexOfTenantId)) {
            _tmpTenantId = null;
          } else {
            _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
          }
          final Date _tmpCreatedDate;
          final Long _tmp_11;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getLong(_cursorIndexOfCreatedDate);
          }
          _tmpCreatedDate = DateConverters.fromMillis(_tmp_11);
          final Date _tmpUpdatedDate;
          final Long _tmp_12;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getLong(_cursorIndexOfUpdatedDate);
          }
          _tmpUpdatedDate = DateConverters.fromMillis(_tmp_12);
          _item = new BrandTimerTemplate(_tmpId,_tmpTemplateName,_tmpTemplateNameFR,_tmpTemplateNameES,_tmpEndActionMessage,_tmpEndActionMessageFR,_tmpEndActionMessageES,_tmpDisplayNameTemplate,_tmpDisplayNameTemplateFR,_tmpDisplayNameTemplateES,_tmpEndActionMessageTemplate,_tmpEndActionMessageTemplateFR,_tmpEndActionMessageTemplateES,_tmpDuration,_tmpIsRemoved,_tmpStartActionMessage,_tmpNotificationType,_tmpLocked,_tmpReadOnly,_tmpImageId,_tmpSoundId,_tmpImageUrl,_tmpPrintLabelByDefault,_tmpPrintingBehavior,_tmpLockingActionAllowed,_tmpIsPinned,_tmpNotifyOnAllDevices,_tmpAllowEditingNotifyOnAllDevices,_tmpIsTemp,_tmpMenuItemName,_tmpLabelTemplateId,_tmpIsPortalTemplate,_tmpTenantId,_tmpCreatedDate,_tmpUpdatedDate);
          _result.add(_item);
        }
        // Reached only after the loop has consumed every row. An exception in any row skips this,
        // and no partial list is returned.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs after the inner finally has closed the cursor, whether the method returns normally or
      // throws.
      __db.endTransaction();
    }
  }

  /**
   * Writes every template in the list inside one transaction, using the replacing adapter, so each
   * row either inserts or overwrites the stored row it collides with. Example: three templates
   * where one collides with a stored row leave those three rows, with the colliding one
   * overwritten. If a write throws partway, earlier rows from the list are rolled back. An empty
   * list commits no change.
   */
  @Override
  public void insertAll(final List<? extends BrandTimerTemplate> brandTimerTemplates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the list, binding and executing its shared statement once for each
      // element.
      __insertionAdapterOfBrandTimerTemplate.insert(brandTimerTemplates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row matching the template's id and tenantId, ignoring every other field. The row
   * count returned by handle is dropped, so a caller cannot tell whether anything was deleted.
   */
  @Override
  public void delete(final BrandTimerTemplate template) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure here skips setTransactionSuccessful, so endTransaction rolls the delete back.
      __deletionAdapterOfBrandTimerTemplate.handle(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the row keyed by the template's current id and tenantId. As with
   * delete, the affected-row count from handle is dropped, so a template with no stored row is
   * silently a no-op.
   */
  @Override
  public void update(final BrandTimerTemplate template) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A unique-constraint violation makes the adapter throw. The transaction then ends unmarked,
      // and the row keeps its earlier values.
      __updateAdapterOfBrandTimerTemplate.handle(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-row insert through the replacing adapter. For a call with exactly one template
   * argument, Java picks this overload over the varargs one, so insert(t) replaces on conflict
   * rather than throwing.
   */
  @Override
  public void insert(final BrandTimerTemplate brandTimerTemplate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the shared replacing statement once. Any exception leaves setTransactionSuccessful
      // unreached, so nothing is written.
      __insertionAdapterOfBrandTimerTemplate.insert(brandTimerTemplate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Varargs insert through the aborting adapter. A call with zero or two or more templates, or
   * with an explicit array, takes this path, and a conflict on any element throws and rolls back
   * the whole call. Example: insert(a, b, c) where b collides with a stored row leaves none of a,
   * b or c written. Zero arguments commit an empty transaction.
   */
  @Override
  public void insert(final BrandTimerTemplate... templates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter inserts the array elements in order with the aborting statement. The first
      // conflict throws out of this line before setTransactionSuccessful runs.
      __varargInsertionAdapterOfBrandTimerTemplate.insert(templates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
