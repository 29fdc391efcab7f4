/*
 * Stores and reads timer templates in the SQLite table timerTemplate through Room, turning each
 * TimerTemplate into 38 bound column values and rebuilding it from a cursor row. The constructor
 * builds four entity adapters and two shared UPDATE statements once. The write methods borrow
 * these inside a transaction, while the read methods run raw SELECTs and rebuild objects field by
 * field, attaching createdDate and updatedDate through setters after construction. Three list
 * queries return LiveData that Room re-runs whenever timerTemplate or BrandTimerTemplate changes;
 * the other methods block and return at once. Rows are addressed by the pair id and storeNumber,
 * and a NULL bound into any equality test matches no row.
 */
package com.bridabex.goops.database.interfaces;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.bridabex.goops.database.entity.LockingActionAllowed;
import com.bridabex.goops.database.entity.PrintingBehavior;
import com.bridabex.goops.database.entity.TimerTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.convert.DateConverters;
import app.convert.EnumConverters;

/**
 * Implements TimerTemplateDao on one RoomDatabase. Every blocking method asserts it is not inside
 * a suspending transaction, opens its own transaction, and ends it in a finally block. Because
 * endTransaction without setTransactionSuccessful rolls back, an exception thrown midway leaves no
 * partial write behind. It also never leaves the database stuck in an open transaction. The
 * LiveData callables skip the assert because Room runs them off the caller's thread, but they
 * still wrap their reads in begin/end pairs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TimerTemplateDao_Impl extends TimerTemplateDao {
  // The database that every statement here runs on. It also supplies the invalidation tracker
  // behind the three LiveData queries. All adapters and shared statements are built against this
  // same instance, so they take part in whatever transaction the calling method has opened on it.
  private final RoomDatabase __db;

  // Insert adapter whose SQL is INSERT OR REPLACE. When a row with the same key already exists,
  // SQLite deletes it and writes the new object in its place rather than raising an error.
  // insert(TimerTemplate) and insertAll use this adapter, so saving an existing template through
  // either one silently overwrites every column.
  private final EntityInsertionAdapter<TimerTemplate> __insertionAdapterOfTimerTemplate;

  // Insert adapter with the same column list but INSERT OR ABORT. A constraint clash, such as an
  // existing key, throws instead of overwriting, and the surrounding transaction is then rolled
  // back. Only the varargs insert(TimerTemplate...) uses it.
  private final EntityInsertionAdapter<TimerTemplate> __insertionAdapterOfTimerTemplate_1;

  // Delete adapter keyed on id and storeNumber only. The other fields of the passed object are
  // ignored, so an outdated copy of a template still deletes the stored row as long as those two
  // values match.
  private final EntityDeletionOrUpdateAdapter<TimerTemplate> __deletionAdapterOfTimerTemplate;

  // Update adapter that rewrites all 38 columns of the row matched by id and storeNumber. update()
  // uses it; there is no way through it to change only some columns.
  private final EntityDeletionOrUpdateAdapter<TimerTemplate> __updateAdapterOfTimerTemplate;

  // Reusable compiled UPDATE that moves rows from one syncStatus to another.
  // updateTimerTemplateArraySync acquires it and hands it back in its finally block, so the one
  // compiled statement serves repeated calls.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTimerTemplateArraySync;

  // Reusable compiled UPDATE that toggles isEnabled for all rows sharing a brandTemplateId and
  // stamps updatedDate. It always writes '0' into syncStatus. updateTimerTemplatesIsEnabled
  // acquires and releases it around each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTimerTemplatesIsEnabled;

  // Builds each adapter and shared statement once against the given database. The SQL text lives
  // in createQuery overrides that Room calls when it needs the statement, so building the DAO
  // itself runs no SQL.
  public TimerTemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Replacing insert adapter. Its createQuery and bind pair define the one mapping that
    // insert(TimerTemplate) and insertAll share.
    this.__insertionAdapterOfTimerTemplate = new EntityInsertionAdapter<TimerTemplate>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 38 ? placeholders must stay in the same order as the bind
        // indexes below: position n receives the value bound at index n. Adding a column means
        // adding its name here, adding one more ?, and adding a bind call at the next index. If
        // any of the three is skipped, values shift into the wrong columns or binding fails on a
        // missing index.
        return "INSERT OR REPLACE INTO `timerTemplate` (`id`,`templateName`,`templateNameFR`,`templateNameES`,`endActionMessage`,`endActionMessageFR`,`endActionMessageES`,`displayNameTemplate`,`displayNameTemplateFR`,`displayNameTemplateES`,`endActionMessageTemplate`,`endActionMessageTemplateFR`,`endActionMessageTemplateES`,`duration`,`isRemoved`,`startActionMessage`,`notificationType`,`locked`,`readOnly`,`imageId`,`soundId`,`imageUrl`,`printLabelByDefault`,`printingBehavior`,`lockingActionAllowed`,`isPinned`,`notifyOnAllDevices`,`allowEditingNotifyOnAllDevices`,`brandTemplateId`,`isEnabled`,`isTemp`,`isPortalTemplate`,`labelTemplateId`,`tenantId`,`storeNumber`,`syncStatus`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 38 placeholders from one TimerTemplate. The insert helper calls it once per
      // object on the same compiled statement, so for insertAll each list element is bound and
      // executed in turn.
      @Override
      public void bind(SupportSQLiteStatement stmt, TimerTemplate value) {
        // String values go through a null check first because bindString does not accept null. A
        // null field is stored as SQL NULL instead of failing or becoming literal text.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Indexes 2 to 13 hold twelve nullable texts: template name, end-action message,
        // display-name template and end-action-message template, each in a base form plus FR and
        // ES variants. Each one is null-checked separately, so any subset may be absent.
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
        // duration is a primitive int, so it has no null case and is always bound as a number. The
        // readers likewise read it straight into an int with no isNull test.
        stmt.bindLong(14, value.getDuration());
        final int _tmp;
        // Primitive booleans are stored as integers: true binds 1 and false binds 0. The readers
        // turn any non-zero value back into true, so 1 written here reads back as true.
        _tmp = value.isRemoved() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        if (value.getStartActionMessage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStartActionMessage());
        }
        // notificationType is a nullable Integer. Null is kept as NULL rather than being collapsed
        // to 0, and the readers restore it as null.
        if (value.getNotificationType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getNotificationType());
        }
        // locked is a nullable Boolean and keeps three states: null binds NULL, TRUE binds 1 and
        // FALSE binds 0. The intermediate Integer exists only to carry the null case through to
        // bindNull.
        final Integer _tmp_1;
        if (value.getLocked() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getLocked() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_1);
        }
        final int _tmp_2;
        // readOnly is a primitive boolean, so unlike locked above it has no null state and is
        // always written as 0 or 1.
        _tmp_2 = value.getReadOnly() ? 1 : 0;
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
        final int _tmp_3;
        // printLabelByDefault follows the same 0/1 rule as the other primitive booleans.
        _tmp_3 = value.getPrintLabelByDefault() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        // printingBehavior is converted to a number through EnumConverters and bound with no null
        // branch. The reverse conversion, intToPrintingBehavior, is applied when reading, so the
        // two must agree on every value.
        stmt.bindLong(24, EnumConverters.INSTANCE.printingBehaviorToInt(value.getPrintingBehavior()));
        // lockingActionAllowed converts to a nullable Integer, and a null result is stored as
        // NULL. On the read side a NULL column is passed back to intToLockingAction as null, so
        // the pair of conversions decides what an absent value means.
        final Integer _tmp_4 = EnumConverters.INSTANCE.lockingActionToInt(value.getLockingActionAllowed());
        if (_tmp_4 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_4);
        }
        final Integer _tmp_5;
        // isPinned keeps three states, and the list queries depend on exactly which one is stored.
        // getPinnedTimerTemplates wants 1, while the non-pinned and startable lists want NULL.
        // Saving FALSE therefore stores 0, and that template appears in none of those three lists.
        if (value.isPinned() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isPinned() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_5);
        }
        final int _tmp_6;
        // notifyOnAllDevices is a primitive boolean and is always written as 0 or 1.
        _tmp_6 = value.getNotifyOnAllDevices() ? 1 : 0;
        stmt.bindLong(27, _tmp_6);
        // allowEditingNotifyOnAllDevices is nullable, so it follows the same three-state pattern
        // as locked and isPinned.
        final Integer _tmp_7;
        if (value.getAllowEditingNotifyOnAllDevices() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getAllowEditingNotifyOnAllDevices() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_7);
        }
        // brandTemplateId chooses which branch of the list queries' brand test applies. A NULL id
        // passes that test outright. A non-null id passes only when a BrandTimerTemplate row with
        // that id and the same tenantId exists.
        if (value.getBrandTemplateId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBrandTemplateId());
        }
        final int _tmp_8;
        // isEnabled, isTemp and isPortalTemplate are primitive booleans bound as 0 or 1. The list
        // queries compare them with 1, 0 and the caller's isPortalTemplate argument respectively.
        _tmp_8 = value.isEnabled() ? 1 : 0;
        stmt.bindLong(30, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isTemp() ? 1 : 0;
        stmt.bindLong(31, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isPortalTemplate() ? 1 : 0;
        stmt.bindLong(32, _tmp_10);
        if (value.getLabelTemplateId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLabelTemplateId());
        }
        // tenantId is nullable. In the list queries the EXISTS test matches it against
        // BrandTimerTemplate.tenantId with =, so a branded row with a NULL tenantId never passes
        // the brand test.
        if (value.getTenantId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getTenantId());
        }
        // storeNumber is half of the row key that delete and update use, and every read filters on
        // it. A null value here stores NULL, which no later storeNumber = ? filter can match, so
        // such a row can never be read back through this DAO.
        if (value.getStoreNumber() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getStoreNumber());
        }
        // syncStatus is nullable. A row stored with NULL here is never returned by
        // getUnsyncedTimerTemplates and never moved by updateTimerTemplateArraySync, since both
        // select rows with syncStatus = ?.
        if (value.getSyncStatus() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getSyncStatus());
        }
        // Dates are stored as the Long that DateConverters.toMillis returns, and a null result is
        // stored as NULL. createdDate takes slot 37 and updatedDate slot 38, the last two columns
        // of the list.
        final Long _tmp_11 = DateConverters.INSTANCE.toMillis(value.getCreatedDate());
        if (_tmp_11 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, _tmp_11);
        }
        // updatedDate in the last slot closes the 38-value mapping. Any column added later must
        // come after this index, or the indexes above must be renumbered.
        final Long _tmp_12 = DateConverters.INSTANCE.toMillis(value.getUpdatedDate());
        if (_tmp_12 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_12);
        }
      }
    };
    // Aborting insert adapter. Its binding repeats the replacing adapter line for line; only the
    // conflict clause in the SQL differs.
    this.__insertionAdapterOfTimerTemplate_1 = new EntityInsertionAdapter<TimerTemplate>(__db) {
      @Override
      public String createQuery() {
        // The column order matches the replacing adapter's exactly, so both bind methods share one
        // numbering. Changing one column list means changing both, plus the update adapter and the
        // readers.
        return "INSERT OR ABORT INTO `timerTemplate` (`id`,`templateName`,`templateNameFR`,`templateNameES`,`endActionMessage`,`endActionMessageFR`,`endActionMessageES`,`displayNameTemplate`,`displayNameTemplateFR`,`displayNameTemplateES`,`endActionMessageTemplate`,`endActionMessageTemplateFR`,`endActionMessageTemplateES`,`duration`,`isRemoved`,`startActionMessage`,`notificationType`,`locked`,`readOnly`,`imageId`,`soundId`,`imageUrl`,`printLabelByDefault`,`printingBehavior`,`lockingActionAllowed`,`isPinned`,`notifyOnAllDevices`,`allowEditingNotifyOnAllDevices`,`brandTemplateId`,`isEnabled`,`isTemp`,`isPortalTemplate`,`labelTemplateId`,`tenantId`,`storeNumber`,`syncStatus`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // This bind must stay in step with the replacing adapter's bind. A difference between the
      // two would make the same template store differently depending on which insert overload a
      // caller used.
      @Override
      public void bind(SupportSQLiteStatement stmt, TimerTemplate value) {
        // Binding NULL into id is allowed by the statement itself. Whether the table accepts a row
        // without an id depends on the table's constraints, not on this code.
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
        // The primitive fields (duration, isRemoved, readOnly, printLabelByDefault,
        // notifyOnAllDevices, isEnabled, isTemp and isPortalTemplate) have no null branch in any
        // of the three bind methods. Their columns therefore always receive a number from this
        // DAO.
        stmt.bindLong(14, value.getDuration());
        final int _tmp;
        _tmp = value.isRemoved() ? 1 : 0;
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
        // Worked example for the nullable Boolean locked: Boolean.TRUE binds 1, Boolean.FALSE
        // binds 0 and null binds NULL. The readers turn these back into TRUE, FALSE and null
        // respectively, so all three states survive a write and a read.
        final Integer _tmp_1;
        if (value.getLocked() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getLocked() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.getReadOnly() ? 1 : 0;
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
        final int _tmp_3;
        _tmp_3 = value.getPrintLabelByDefault() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        stmt.bindLong(24, EnumConverters.INSTANCE.printingBehaviorToInt(value.getPrintingBehavior()));
        // lockingActionAllowed goes through the same converter call as in the replacing adapter.
        // If either converter changes its numbering, rows written earlier will read back as
        // different values.
        final Integer _tmp_4 = EnumConverters.INSTANCE.lockingActionToInt(value.getLockingActionAllowed());
        if (_tmp_4 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isPinned() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isPinned() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.getNotifyOnAllDevices() ? 1 : 0;
        stmt.bindLong(27, _tmp_6);
        final Integer _tmp_7;
        if (value.getAllowEditingNotifyOnAllDevices() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getAllowEditingNotifyOnAllDevices() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_7);
        }
        if (value.getBrandTemplateId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBrandTemplateId());
        }
        // With OR ABORT, even a row that differs from the stored one only in isEnabled is rejected
        // when it shares that row's key. Overwriting an existing template needs the replacing
        // insert or update().
        final int _tmp_8;
        _tmp_8 = value.isEnabled() ? 1 : 0;
        stmt.bindLong(30, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isTemp() ? 1 : 0;
        stmt.bindLong(31, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isPortalTemplate() ? 1 : 0;
        stmt.bindLong(32, _tmp_10);
        if (value.getLabelTemplateId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLabelTemplateId());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getTenantId());
        }
        if (value.getStoreNumber() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getStoreNumber());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getSyncStatus());
        }
        // Example: if toMillis returns 1000 for createdDate, slot 37 receives 1000. If it returns
        // null, slot 37 receives NULL, and readers later pass that null to
        // DateConverters.fromMillis.
        final Long _tmp_11 = DateConverters.INSTANCE.toMillis(value.getCreatedDate());
        if (_tmp_11 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, _tmp_11);
        }
        // updatedDate fills slot 38. This is the last of the 38 values and matches the 38th
        // placeholder in the INSERT.
        final Long _tmp_12 = DateConverters.INSTANCE.toMillis(value.getUpdatedDate());
        if (_tmp_12 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_12);
        }
      }
    };
    // Delete adapter. Room calls its bind for the item passed to delete() and runs the statement
    // once.
    this.__deletionAdapterOfTimerTemplate = new EntityDeletionOrUpdateAdapter<TimerTemplate>(__db) {
      @Override
      public String createQuery() {
        // Both key columns are compared with =. If either field on the passed object is null, the
        // bound NULL makes the comparison fail, and nothing is deleted.
        return "DELETE FROM `timerTemplate` WHERE `id` = ? AND `storeNumber` = ?";
      }

      // Binds just the two key values; every other field of the object is never read here.
      @Override
      public void bind(SupportSQLiteStatement stmt, TimerTemplate value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Slot 2 is storeNumber, matching the WHERE order (id first, then storeNumber). Swapping
        // the two binds would delete nothing unless the id and storeNumber values happened to
        // coincide.
        if (value.getStoreNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStoreNumber());
        }
      }
    };
    // Update adapter using UPDATE OR ABORT. When no stored row has the object's id and
    // storeNumber, the statement changes nothing and raises no error; it does not insert a new
    // row.
    this.__updateAdapterOfTimerTemplate = new EntityDeletionOrUpdateAdapter<TimerTemplate>(__db) {
      @Override
      public String createQuery() {
        // There are 40 placeholders: the 38 SET values in insert order, then id and storeNumber
        // for the WHERE clause. The SET list also writes id and storeNumber, but from the same
        // object, so the row keeps its key.
        return "UPDATE OR ABORT `timerTemplate` SET `id` = ?,`templateName` = ?,`templateNameFR` = ?,`templateNameES` = ?,`endActionMessage` = ?,`endActionMessageFR` = ?,`endActionMessageES` = ?,`displayNameTemplate` = ?,`displayNameTemplateFR` = ?,`displayNameTemplateES` = ?,`endActionMessageTemplate` = ?,`endActionMessageTemplateFR` = ?,`endActionMessageTemplateES` = ?,`duration` = ?,`isRemoved` = ?,`startActionMessage` = ?,`notificationType` = ?,`locked` = ?,`readOnly` = ?,`imageId` = ?,`soundId` = ?,`imageUrl` = ?,`printLabelByDefault` = ?,`printingBehavior` = ?,`lockingActionAllowed` = ?,`isPinned` = ?,`notifyOnAllDevices` = ?,`allowEditingNotifyOnAllDevices` = ?,`brandTemplateId` = ?,`isEnabled` = ?,`isTemp` = ?,`isPortalTemplate` = ?,`labelTemplateId` = ?,`tenantId` = ?,`storeNumber` = ?,`syncStatus` = ?,`createdDate` = ?,`updatedDate` = ? WHERE `id` = ? AND `storeNumber` = ?";
      }

      // Slots 1 to 38 mirror the insert binding exactly; slots 39 and 40 are the only addition.
      @Override
      public void bind(SupportSQLiteStatement stmt, TimerTemplate value) {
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
        // Every column is overwritten on each update, with no partial update. A caller holding an
        // older copy of a template replaces every column, including syncStatus and the dates, with
        // that copy's values.
        stmt.bindLong(14, value.getDuration());
        final int _tmp;
        _tmp = value.isRemoved() ? 1 : 0;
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
        // Nullable booleans keep their NULL state on update too. Setting locked to null in the
        // object clears the stored value rather than leaving it unchanged.
        final Integer _tmp_1;
        if (value.getLocked() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getLocked() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.getReadOnly() ? 1 : 0;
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
        final int _tmp_3;
        _tmp_3 = value.getPrintLabelByDefault() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        stmt.bindLong(24, EnumConverters.INSTANCE.printingBehaviorToInt(value.getPrintingBehavior()));
        final Integer _tmp_4 = EnumConverters.INSTANCE.lockingActionToInt(value.getLockingActionAllowed());
        if (_tmp_4 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isPinned() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isPinned() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.getNotifyOnAllDevices() ? 1 : 0;
        stmt.bindLong(27, _tmp_6);
        final Integer _tmp_7;
        if (value.getAllowEditingNotifyOnAllDevices() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getAllowEditingNotifyOnAllDevices() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_7);
        }
        if (value.getBrandTemplateId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBrandTemplateId());
        }
        final int _tmp_8;
        _tmp_8 = value.isEnabled() ? 1 : 0;
        stmt.bindLong(30, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isTemp() ? 1 : 0;
        stmt.bindLong(31, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isPortalTemplate() ? 1 : 0;
        stmt.bindLong(32, _tmp_10);
        if (value.getLabelTemplateId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLabelTemplateId());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getTenantId());
        }
        // storeNumber in slot 35 is written back to the same value the WHERE clause matches in
        // slot 40.
        if (value.getStoreNumber() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getStoreNumber());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getSyncStatus());
        }
        final Long _tmp_11 = DateConverters.INSTANCE.toMillis(value.getCreatedDate());
        if (_tmp_11 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, _tmp_11);
        }
        final Long _tmp_12 = DateConverters.INSTANCE.toMillis(value.getUpdatedDate());
        if (_tmp_12 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_12);
        }
        // Slot 39 binds id again for WHERE id = ?, by calling getId a second time; it is the same
        // getter that filled slot 1.
        if (value.getId() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getId());
        }
        // Slot 40 binds storeNumber for the WHERE clause. A null storeNumber makes the update
        // match no row.
        if (value.getStoreNumber() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getStoreNumber());
        }
      }
    };
    // Shared statement whose placeholders run in SQL order: slot 1 is the new status in SET, and
    // slot 2 is the old status in WHERE.
    this.__preparedStmtOfUpdateTimerTemplateArraySync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause tests only syncStatus, with no storeNumber filter, so rows of every
        // store that hold the old status change together.
        final String _query = "UPDATE timerTemplate set syncStatus = ? where syncStatus = ?";
        return _query;
      }
    };
    // Shared statement whose three placeholders take, in order, isEnabled, updatedDate and
    // brandTemplateId.
    this.__preparedStmtOfUpdateTimerTemplatesIsEnabled = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // syncStatus is set to the literal '0' inside the SQL rather than through a bound value,
        // so every call writes that same value. The WHERE clause has no storeNumber filter, so
        // matching rows in every store change.
        final String _query = "UPDATE timerTemplate set isEnabled = ?, syncStatus = '0', updatedDate =?  where brandTemplateId =?";
        return _query;
      }
    };
  }

  // Returns no classes, so this DAO asks for no provided type converters. Its enum and date
  // mapping calls EnumConverters and DateConverters directly instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns the template with this id and storeNumber, or null when no row matches. The parameters
  // arrive as (id, storeNumber) but are bound in SQL order, storeNumber first.
  @Override
  public TimerTemplate get(String id, String storeNumber) {
    // Placeholder 1 is storeNumber and placeholder 2 is id, the reverse of this method's parameter
    // list.
    final String _sql = "SELECT * FROM timerTemplate WHERE storeNumber=? AND id = ?";
    // Takes a pooled query object sized for 2 arguments. It goes back to the pool through release
    // in the inner finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null storeNumber or id binds NULL. Since storeNumber = NULL is never true in SQL, the
    // method then always returns null.
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Blocking read. The assert rejects calls made from inside a suspending transaction; after
    // that the SELECT and the mapping run inside one transaction of their own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the bound SELECT. The cursor is closed in the finally below whether mapping succeeds
      // or throws.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up by name once, before any row is read.
        // getColumnIndexOrThrow throws when a column is missing, so a table lacking any of the 38
        // columns fails here instead of mapping wrong data.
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
        final int _cursorIndexOfBrandTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandTemplateId");
        final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
        final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemp");
        final int _cursorIndexOfIsPortalTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPortalTemplate");
        final int _cursorIndexOfLabelTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateId");
        final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        // Only the first row is used. If the key pair ever matched more than one row, the extra
        // rows would be ignored.
        final TimerTemplate _result;
        if (_cursor.moveToFirst()) {
          // Each nullable column is tested with isNull before it is read, so a NULL stays null in
          // the object rather than turning into a default value.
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
          // duration is read without a null test because the constructor's slot for it is a
          // primitive int.
          final int _tmpDuration;
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
          final boolean _tmpIsRemoved;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRemoved);
          // Integers become booleans through != 0: a stored 1 gives true, 0 gives false, and any
          // other non-zero number would also give true.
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
          // locked is read in two steps, column to nullable Integer and then to nullable Boolean.
          // NULL stays null, while 0 and 1 become false and true.
          final Boolean _tmpLocked;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfLocked)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfLocked);
          }
          if (_tmp_1 == null) {
            _tmpLocked = null;
          } else {
            _tmpLocked = _tmp_1 != 0;
          }
          // readOnly has no isNull test because its constructor slot is a primitive boolean.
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
          // printingBehavior is read as a primitive int with no null test and passed to
          // intToPrintingBehavior, the reverse of printingBehaviorToInt on the write side.
          _tmpPrintingBehavior = EnumConverters.INSTANCE.intToPrintingBehavior(_tmp_4);
          final LockingActionAllowed _tmpLockingActionAllowed;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfLockingActionAllowed)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfLockingActionAllowed);
          }
          // lockingActionAllowed may be NULL in the column. The null Integer is passed to
          // intToLockingAction unchanged, which mirrors lockingActionToInt on the write side.
          _tmpLockingActionAllowed = EnumConverters.INSTANCE.intToLockingAction(_tmp_5);
          final Boolean _tmpIsPinned;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfIsPinned)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPinned);
          }
          if (_tmp_6 == null) {
            _tmpIsPinned = null;
          } else {
            _tmpIsPinned = _tmp_6 != 0;
          }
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
          if (_tmp_8 == null) {
            _tmpAllowEditingNotifyOnAllDevices = null;
          } else {
            _tmpAllowEditingNotifyOnAllDevices = _tmp_8 != 0;
          }
          // brandTemplateId comes back null for unbranded templates; the list queries treat that
          // case separately from branded ones.
          final String _tmpBrandTemplateId;
          if (_cursor.isNull(_cursorIndexOfBrandTemplateId)) {
            _tmpBrandTemplateId = null;
          } else {
            _tmpBrandTemplateId = _cursor.getString(_cursorIndexOfBrandTemplateId);
          }
          final boolean _tmpIsEnabled;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsEnabled);
          _tmpIsEnabled = _tmp_9 != 0;
          final boolean _tmpIsTemp;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsTemp);
          _tmpIsTemp = _tmp_10 != 0;
          final boolean _tmpIsPortalTemplate;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsPortalTemplate);
          _tmpIsPortalTemplate = _tmp_11 != 0;
          final String _tmpLabelTemplateId;
          if (_cursor.isNull(_cursorIndexOfLabelTemplateId)) {
            _tmpLabelTemplateId = null;
          } else {
            _tmpLabelTemplateId = _cursor.getString(_cursorIndexOfLabelTemplateId);
          }
          final String _tmpTenantId;
          if (_cursor.isNull(_cursorIndexOfTenantId)) {
            _tmpTenantId = null;
          } else {
            _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
          }
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          // The constructor takes 36 values in column order. createdDate and updatedDate are not
          // constructor arguments and are set right afterwards, so any change to the constructor's
          // parameter order must be repeated here and in every other reader.
          _result = new TimerTemplate(_tmpId,_tmpTemplateName,_tmpTemplateNameFR,_tmpTemplateNameES,_tmpEndActionMessage,_tmpEndActionMessageFR,_tmpEndActionMessageES,_tmpDisplayNameTemplate,_tmpDisplayNameTemplateFR,_tmpDisplayNameTemplateES,_tmpEndActionMessageTemplate,_tmpEndActionMessageTemplateFR,_tmpEndActionMessageTemplateES,_tmpDuration,_tmpIsRemoved,_tmpStartActionMessage,_tmpNotificationType,_tmpLocked,_tmpReadOnly,_tmpImageId,_tmpSoundId,_tmpImageUrl,_tmpPrintLabelByDefault,_tmpPrintingBehavior,_tmpLockingActionAllowed,_tmpIsPinned,_tmpNotifyOnAllDevices,_tmpAllowEditingNotifyOnAllDevices,_tmpBrandTemplateId,_tmpIsEnabled,_tmpIsTemp,_tmpIsPortalTemplate,_tmpLabelTemplateId,_tmpTenantId,_tmpStoreNumber,_tmpSyncStatus);
          final Long _tmp_12;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getLong(_cursorIndexOfCreatedDate);
          }
          // A NULL createdDate column gives a null Long, which is passed to
          // DateConverters.fromMillis; the setter stores whatever that call returns.
          _result.setCreatedDate(DateConverters.fromMillis(_tmp_12));
          final Long _tmp_13;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getLong(_cursorIndexOfUpdatedDate);
          }
          // updatedDate is restored the same way as createdDate, through fromMillis and then a
          // setter.
          _result.setUpdatedDate(DateConverters.fromMillis(_tmp_13));
        } else {
          // No matching row: null is returned, and the transaction is still marked successful
          // below because nothing failed.
          _result = null;
        }
        // The transaction is marked successful before returning so that endTransaction commits. An
        // exception during mapping skips this line, and endTransaction then rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query object released before the outer finally ends the
        // transaction. The pooled statement is therefore returned on every path, including
        // exceptions.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // The transaction ends last, after the cursor is closed, so the read is never left holding
      // an open transaction.
      __db.endTransaction();
    }
  }

  // Same SQL and result as get, but the parameters are declared in binding order, storeNumber then
  // id. It returns the first matching row, or null.
  @Override
  public TimerTemplate getCustomTimerTemplate(String storeNumber, String id) {
    // Here the placeholder order matches the parameter order, unlike in get, where the two are
    // swapped.
    final String _sql = "SELECT * FROM timerTemplate WHERE storeNumber = ? and id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Example: getCustomTimerTemplate("12", "a") binds "12" then "a", exactly the statement that
    // get("a", "12") produces.
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Runs the read in its own transaction. On Android, beginTransaction nests when the caller has
    // already opened one on this database, and the outermost transaction decides whether the work
    // commits.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cursor holds the result rows until it is closed in the finally block below.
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
        final int _cursorIndexOfBrandTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandTemplateId");
        final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
        final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemp");
        final int _cursorIndexOfIsPortalTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPortalTemplate");
        final int _cursorIndexOfLabelTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateId");
        final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        final TimerTemplate _result;
        // moveToFirst returns false on an empty cursor, and that is the only path that yields
        // null.
        if (_cursor.moveToFirst()) {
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
          // Primitive columns are read with getInt directly, because their constructor slots
          // cannot hold null.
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
          // Nullable booleans use the Integer-then-Boolean chain, so NULL is preserved apart from
          // 0.
          final Boolean _tmpLocked;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfLocked)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfLocked);
          }
          if (_tmp_1 == null) {
            _tmpLocked = null;
          } else {
            _tmpLocked = _tmp_1 != 0;
          }
          // readOnly, printLabelByDefault, notifyOnAllDevices, isEnabled, isTemp and
          // isPortalTemplate all use getInt without an isNull check, because their constructor
          // slots are primitive booleans.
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
          // printingBehavior is decoded through EnumConverters; an int the converter does not map
          // is handled however intToPrintingBehavior handles it.
          final PrintingBehavior _tmpPrintingBehavior;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfPrintingBehavior);
          _tmpPrintingBehavior = EnumConverters.INSTANCE.intToPrintingBehavior(_tmp_4);
          // lockingActionAllowed keeps a NULL column as a null argument to the converter.
          final LockingActionAllowed _tmpLockingActionAllowed;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfLockingActionAllowed)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfLockingActionAllowed);
          }
          _tmpLockingActionAllowed = EnumConverters.INSTANCE.intToLockingAction(_tmp_5);
          final Boolean _tmpIsPinned;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfIsPinned)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPinned);
          }
          if (_tmp_6 == null) {
            _tmpIsPinned = null;
          } else {
            _tmpIsPinned = _tmp_6 != 0;
          }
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
          if (_tmp_8 == null) {
            _tmpAllowEditingNotifyOnAllDevices = null;
          } else {
            _tmpAllowEditingNotifyOnAllDevices = _tmp_8 != 0;
          }
          final String _tmpBrandTemplateId;
          if (_cursor.isNull(_cursorIndexOfBrandTemplateId)) {
            _tmpBrandTemplateId = null;
          } else {
            _tmpBrandTemplateId = _cursor.getString(_cursorIndexOfBrandTemplateId);
          }
          final boolean _tmpIsEnabled;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsEnabled);
          _tmpIsEnabled = _tmp_9 != 0;
          final boolean _tmpIsTemp;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsTemp);
          _tmpIsTemp = _tmp_10 != 0;
          final boolean _tmpIsPortalTemplate;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsPortalTemplate);
          _tmpIsPortalTemplate = _tmp_11 != 0;
          final String _tmpLabelTemplateId;
          if (_cursor.isNull(_cursorIndexOfLabelTemplateId)) {
            _tmpLabelTemplateId = null;
          } else {
            _tmpLabelTemplateId = _cursor.getString(_cursorIndexOfLabelTemplateId);
          }
          final String _tmpTenantId;
          if (_cursor.isNull(_cursorIndexOfTenantId)) {
            _tmpTenantId = null;
          } else {
            _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
          }
          // storeNumber is restored into the object, so the result keeps the key pair that delete
          // and update need.
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          // The object is built before the date columns are read, because the dates are assigned
          // through setters rather than passed to the constructor.
          _result = new TimerTemplate(_tmpId,_tmpTemplateName,_tmpTemplateNameFR,_tmpTemplateNameES,_tmpEndActionMessage,_tmpEndActionMessageFR,_tmpEndActionMessageES,_tmpDisplayNameTemplate,_tmpDisplayNameTemplateFR,_tmpDisplayNameTemplateES,_tmpEndActionMessageTemplate,_tmpEndActionMessageTemplateFR,_tmpEndActionMessageTemplateES,_tmpDuration,_tmpIsRemoved,_tmpStartActionMessage,_tmpNotificationType,_tmpLocked,_tmpReadOnly,_tmpImageId,_tmpSoundId,_tmpImageUrl,_tmpPrintLabelByDefault,_tmpPrintingBehavior,_tmpLockingActionAllowed,_tmpIsPinned,_tmpNotifyOnAllDevices,_tmpAllowEditingNotifyOnAllDevices,_tmpBrandTemplateId,_tmpIsEnabled,_tmpIsTemp,_tmpIsPortalTemplate,_tmpLabelTemplateId,_tmpTenantId,_tmpStoreNumber,_tmpSyncStatus);
          final Long _tmp_12;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getLong(_cursorIndexOfCreatedDate);
          }
          _result.setCreatedDate(DateConverters.fromMillis(_tmp_12));
          final Long _tmp_13;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getLong(_cursorIndexOfUpdatedDate);
          }
          // The dates are set last, and only then is the object complete.
          _result.setUpdatedDate(DateConverters.fromMillis(_tmp_13));
        } else {
          // An empty result yields null, which the caller must check before using the template.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // The transaction ends after the cursor is closed and the query released, on success and
      // failure alike.
      __db.endTransaction();
    }
  }

  // Returns a LiveData list of the store's templates that are not removed and have isPinned NULL,
  // sorted by templateName. Branded rows are included only when their isPortalTemplate equals the
  // argument and a BrandTimerTemplate row with the same id and tenantId exists.
  @Override
  public LiveData<List<TimerTemplate>> getNonPinnedTimerTemplates(String storeNumber,
      int isPortalTemplate) {
    // Example with isPortalTemplate = 1: an unbranded row passes the brand test whatever its own
    // isPortalTemplate. A branded row with isPortalTemplate 0 is dropped, and so is a branded row
    // whose BrandTimerTemplate entry has a different tenantId. isEnabled is not checked in this
    // query.
    final String _sql = "SELECT * FROM timerTemplate WHERE isRemoved = 0 AND isPinned IS NULL AND storeNumber=? AND (brandTemplateId IS NULL OR (isPortalTemplate=? AND EXISTS (SELECT id FROM BrandTimerTemplate WHERE BrandTimerTemplate.id = timerTemplate.brandTemplateId AND BrandTimerTemplate.tenantId = timerTemplate.tenantId ))) ORDER BY templateName ASC";
    // The query object is bound once here and kept by the callable for every re-run of the
    // LiveData. It is therefore released only in finalize, not after the first query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex = 2;
    // isPortalTemplate is bound as a plain int. Stored values are 0 or 1 from the insert binding,
    // so any other argument matches no branded row.
    _statement.bindLong(_argIndex, isPortalTemplate);
    // Both tables are observed because the result depends on BrandTimerTemplate through the EXISTS
    // clause, so adding or removing a brand entry re-runs the query. The true argument marks the
    // query as run in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"timerTemplate","BrandTimerTemplate"}, true, new Callable<List<TimerTemplate>>() {
      @Override
      public List<TimerTemplate> call() throws Exception {
        // The SELECT and all the mapping share one transaction, so the rows come from a single
        // consistent state of both tables.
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
            final int _cursorIndexOfBrandTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandTemplateId");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
            final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemp");
            final int _cursorIndexOfIsPortalTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPortalTemplate");
            final int _cursorIndexOfLabelTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateId");
            final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
            final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
            final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
            // The capacity is preset from the row count so the list does not grow while filling.
            // An empty result gives an empty list, never null.
            final List<TimerTemplate> _result = new ArrayList<TimerTemplate>(_cursor.getCount());
            // moveToNext starts before the first row and visits each row once, in ORDER BY
            // templateName order.
            while (_cursor.moveToNext()) {
              final TimerTemplate _item;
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
              if (_tmp_1 == null) {
                _tmpLocked = null;
              } else {
                _tmpLocked = _tmp_1 != 0;
              }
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
              _tmpPrintingBehavior = EnumConverters.INSTANCE.intToPrintingBehavior(_tmp_4);
              final LockingActionAllowed _tmpLockingActionAllowed;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfLockingActionAllowed)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfLockingActionAllowed);
              }
              _tmpLockingActionAllowed = EnumConverters.INSTANCE.intToLockingAction(_tmp_5);
              // Because the SQL keeps only isPinned IS NULL, every item in this list has a null
              // isPinned.
              final Boolean _tmpIsPinned;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfIsPinned)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsPinned);
              }
              if (_tmp_6 == null) {
                _tmpIsPinned = null;
              } else {
                _tmpIsPinned = _tmp_6 != 0;
              }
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
              if (_tmp_8 == null) {
                _tmpAllowEditingNotifyOnAllDevices = null;
              } else {
                _tmpAllowEditingNotifyOnAllDevices = _tmp_8 != 0;
              }
              final String _tmpBrandTemplateId;
              if (_cursor.isNull(_cursorIndexOfBrandTemplateId)) {
                _tmpBrandTemplateId = null;
              } else {
                _tmpBrandTemplateId = _cursor.getString(_cursorIndexOfBrandTemplateId);
              }
              // isEnabled is read but was not filtered on, so disabled templates appear here with
              // isEnabled false.
              final boolean _tmpIsEnabled;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsEnabled);
              _tmpIsEnabled = _tmp_9 != 0;
              final boolean _tmpIsTemp;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsTemp);
              _tmpIsTemp = _tmp_10 != 0;
              final boolean _tmpIsPortalTemplate;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsPortalTemplate);
              _tmpIsPortalTemplate = _tmp_11 != 0;
              final String _tmpLabelTemplateId;
              if (_cursor.isNull(_cursorIndexOfLabelTemplateId)) {
                _tmpLabelTemplateId = null;
              } else {
                _tmpLabelTemplateId = _cursor.getString(_cursorIndexOfLabelTemplateId);
              }
              final String _tmpTenantId;
              if (_cursor.isNull(_cursorIndexOfTenantId)) {
                _tmpTenantId = null;
              } else {
                _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
              }
              final String _tmpStoreNumber;
              if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
                _tmpStoreNumber = null;
              } else {
                _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
              }
              final Integer _tmpSyncStatus;
              if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                _tmpSyncStatus = null;
              } else {
                _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              }
              // Each row becomes a new TimerTemplate. No instances are shared between emissions,
              // so changing one list does not affect the next.
              _item = new TimerTemplate(_tmpId,_tmpTemplateName,_tmpTemplateNameFR,_tmpTemplateNameES,_tmpEndActionMessage,_tmpEndActionMessageFR,_tmpEndActionMessageES,_tmpDisplayNameTemplate,_tmpDisplayNameTemplateFR,_tmpDisplayNameTemplateES,_tmpEndActionMessageTemplate,_tmpEndActionMessageTemplateFR,_tmpEndActionMessageTemplateES,_tmpDuration,_tmpIsRemoved,_tmpStartActionMessage,_tmpNotificationType,_tmpLocked,_tmpReadOnly,_tmpImageId,_tmpSoundId,_tmpImageUrl,_tmpPrintLabelByDefault,_tmpPrintingBehavior,_tmpLockingActionAllowed,_tmpIsPinned,_tmpNotifyOnAllDevices,_tmpAllowEditingNotifyOnAllDevices,_tmpBrandTemplateId,_tmpIsEnabled,_tmpIsTemp,_tmpIsPortalTemplate,_tmpLabelTemplateId,_tmpTenantId,_tmpStoreNumber,_tmpSyncStatus);
              final Long _tmp_12;
              if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getLong(_cursorIndexOfCreatedDate);
              }
              _item.setCreatedDate(DateConverters.fromMillis(_tmp_12));
              final Long _tmp_13;
              if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getLong(_cursorIndexOfUpdatedDate);
              }
              _item.setUpdatedDate(DateConverters.fromMillis(_tmp_13));
              // The list keeps the cursor's order, so observers receive templates sorted by
              // templateName.
              _result.add(_item);
            }
            // Marks the read as successful; the enclosing endTransaction then commits an empty
            // read transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here. The query object stays bound for the next re-run.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled query object when the callable is garbage collected, the first point at
      // which no later re-run can still need it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a LiveData list of the store's templates that are not removed and have isPinned = 1
  // and isEnabled = 1, sorted by name. It uses the same brand test as the non-pinned list.
  @Override
  public LiveData<List<TimerTemplate>> getPinnedTimerTemplates(String storeNumber,
      int isPortalTemplate) {
    // isEnabled = 1 applies to every row here, branded or not. The non-pinned list checks no
    // isEnabled at all, and the startable list checks it only for branded rows.
    final String _sql = "SELECT * FROM timerTemplate WHERE isRemoved = 0 AND isPinned=1 AND isEnabled=1 AND storeNumber=? AND (brandTemplateId IS NULL OR (isPortalTemplate=? AND EXISTS (SELECT id FROM BrandTimerTemplate WHERE BrandTimerTemplate.id = timerTemplate.brandTemplateId AND BrandTimerTemplate.tenantId = timerTemplate.tenantId))) ORDER BY templateName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex = 2;
    // Slot 2 is isPortalTemplate, as in the non-pinned list; only the startable query reverses the
    // two binds.
    _statement.bindLong(_argIndex, isPortalTemplate);
    // Observes the same two tables as the non-pinned list, so pinning, unpinning or disabling a
    // template re-emits both lists.
    return __db.getInvalidationTracker().createLiveData(new String[]{"timerTemplate","BrandTimerTemplate"}, true, new Callable<List<TimerTemplate>>() {
      @Override
      public List<TimerTemplate> call() throws Exception {
        // Each run opens and ends its own transaction around the SELECT and the mapping.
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
            final int _cursorIndexOfBrandTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandTemplateId");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
            final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemp");
            final int _cursorIndexOfIsPortalTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPortalTemplate");
            final int _cursorIndexOfLabelTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateId");
            final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
            final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
            final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
            // An empty result gives an empty list, so observers never receive null from this
            // query.
            final List<TimerTemplate> _result = new ArrayList<TimerTemplate>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TimerTemplate _item;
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
              // Every row here passed isRemoved = 0, so this field is always false in this list.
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
              if (_tmp_1 == null) {
                _tmpLocked = null;
              } else {
                _tmpLocked = _tmp_1 != 0;
              }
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
              _tmpPrintingBehavior = EnumConverters.INSTANCE.intToPrintingBehavior(_tmp_4);
              final LockingActionAllowed _tmpLockingActionAllowed;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfLockingActionAllowed)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfLockingActionAllowed);
              }
              _tmpLockingActionAllowed = EnumConverters.INSTANCE.intToLockingAction(_tmp_5);
              // Every row here passed isPinned = 1, so this field is always TRUE in this list.
              final Boolean _tmpIsPinned;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfIsPinned)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsPinned);
              }
              if (_tmp_6 == null) {
                _tmpIsPinned = null;
              } else {
                _tmpIsPinned = _tmp_6 != 0;
              }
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
              if (_tmp_8 == null) {
                _tmpAllowEditingNotifyOnAllDevices = null;
              } else {
                _tmpAllowEditingNotifyOnAllDevices = _tmp_8 != 0;
              }
              final String _tmpBrandTemplateId;
              if (_cursor.isNull(_cursorIndexOfBrandTemplateId)) {
                _tmpBrandTemplateId = null;
              } else {
                _tmpBrandTemplateId = _cursor.getString(_cursorIndexOfBrandTemplateId);
              }
              // Every row here passed isEnabled = 1, so this field is always true in this list.
              final boolean _tmpIsEnabled;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsEnabled);
              _tmpIsEnabled = _tmp_9 != 0;
              final boolean _tmpIsTemp;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsTemp);
              _tmpIsTemp = _tmp_10 != 0;
              final boolean _tmpIsPortalTemplate;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsPortalTemplate);
              _tmpIsPortalTemplate = _tmp_11 != 0;
              final String _tmpLabelTemplateId;
              if (_cursor.isNull(_cursorIndexOfLabelTemplateId)) {
                _tmpLabelTemplateId = null;
              } else {
                _tmpLabelTemplateId = _cursor.getString(_cursorIndexOfLabelTemplateId);
              }
              final String _tmpTenantId;
              if (_cursor.isNull(_cursorIndexOfTenantId)) {
                _tmpTenantId = null;
              } else {
                _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
              }
              final String _tmpStoreNumber;
              if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
                _tmpStoreNumber = null;
              } else {
                _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
              }
              final Integer _tmpSyncStatus;
              if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                _tmpSyncStatus = null;
              } else {
                _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              }
              _item = new TimerTemplate(_tmpId,_tmpTemplateName,_tmpTemplateNameFR,_tmpTemplateNameES,_tmpEndActionMessage,_tmpEndActionMessageFR,_tmpEndActionMessageES,_tmpDisplayNameTemplate,_tmpDisplayNameTemplateFR,_tmpDisplayNameTemplateES,_tmpEndActionMessageTemplate,_tmpEndActionMessageTemplateFR,_tmpEndActionMessageTemplateES,_tmpDuration,_tmpIsRemoved,_tmpStartActionMessage,_tmpNotificationType,_tmpLocked,_tmpReadOnly,_tmpImageId,_tmpSoundId,_tmpImageUrl,_tmpPrintLabelByDefault,_tmpPrintingBehavior,_tmpLockingActionAllowed,_tmpIsPinned,_tmpNotifyOnAllDevices,_tmpAllowEditingNotifyOnAllDevices,_tmpBrandTemplateId,_tmpIsEnabled,_tmpIsTemp,_tmpIsPortalTemplate,_tmpLabelTemplateId,_tmpTenantId,_tmpStoreNumber,_tmpSyncStatus);
              final Long _tmp_12;
              if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getLong(_cursorIndexOfCreatedDate);
              }
              _item.setCreatedDate(DateConverters.fromMillis(_tmp_12));
              final Long _tmp_13;
              if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getLong(_cursorIndexOfUpdatedDate);
              }
              _item.setUpdatedDate(DateConverters.fromMillis(_tmp_13));
              // Items are added in templateName order.
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor closes on every run, while the query object survives until finalize.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the query object kept for re-runs once the callable is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a LiveData list of the templates a store can start: not removed, isPinned NULL and
  // isTemp 0. A branded row must also be enabled, match isPortalTemplate and be present in
  // BrandTimerTemplate. Unbranded rows are kept even when isEnabled is 0.
  @Override
  public LiveData<List<TimerTemplate>> getStartableTimerTemplates(String storeNumber,
      int isPortalTemplate) {
    // The placeholders appear as isPortalTemplate first and storeNumber second, so the binding
    // below follows that order, the reverse of the other two list queries.
    final String _sql = "SELECT * FROM timerTemplate WHERE isRemoved = 0 AND isPinned IS NULL AND (brandTemplateId IS NULL OR (isPortalTemplate=? AND EXISTS (SELECT id FROM BrandTimerTemplate WHERE BrandTimerTemplate.id = timerTemplate.brandTemplateId AND BrandTimerTemplate.tenantId = timerTemplate.tenantId))) AND storeNumber=? AND (brandTemplateId IS NULL OR isEnabled = 1) AND isTemp = 0 ORDER BY templateName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Slot 1 receives isPortalTemplate. Moving storeNumber ahead in the SQL text would require
    // swapping these two binds.
    _statement.bindLong(_argIndex, isPortalTemplate);
    _argIndex = 2;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    // Example: a branded row with isEnabled 0 is left out here but still appears in
    // getNonPinnedTimerTemplates. An unbranded row with isEnabled 0 appears in both lists.
    return __db.getInvalidationTracker().createLiveData(new String[]{"timerTemplate","BrandTimerTemplate"}, true, new Callable<List<TimerTemplate>>() {
      @Override
      public List<TimerTemplate> call() throws Exception {
        // Every re-run reads inside a fresh transaction.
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
            final int _cursorIndexOfBrandTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandTemplateId");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
            final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemp");
            final int _cursorIndexOfIsPortalTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPortalTemplate");
            final int _cursorIndexOfLabelTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateId");
            final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
            final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
            final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
            // The capacity comes from the row count; an empty result yields an empty list.
            final List<TimerTemplate> _result = new ArrayList<TimerTemplate>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TimerTemplate _item;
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
              // Rows passed isRemoved = 0, so this field is always false here.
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
              if (_tmp_1 == null) {
                _tmpLocked = null;
              } else {
                _tmpLocked = _tmp_1 != 0;
              }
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
              _tmpPrintingBehavior = EnumConverters.INSTANCE.intToPrintingBehavior(_tmp_4);
              final LockingActionAllowed _tmpLockingActionAllowed;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfLockingActionAllowed)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfLockingActionAllowed);
              }
              _tmpLockingActionAllowed = EnumConverters.INSTANCE.intToLockingAction(_tmp_5);
              // Rows passed isPinned IS NULL, so this field is always null here.
              final Boolean _tmpIsPinned;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfIsPinned)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsPinned);
              }
              if (_tmp_6 == null) {
                _tmpIsPinned = null;
              } else {
                _tmpIsPinned = _tmp_6 != 0;
              }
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
              if (_tmp_8 == null) {
                _tmpAllowEditingNotifyOnAllDevices = null;
              } else {
                _tmpAllowEditingNotifyOnAllDevices = _tmp_8 != 0;
              }
              final String _tmpBrandTemplateId;
              if (_cursor.isNull(_cursorIndexOfBrandTemplateId)) {
                _tmpBrandTemplateId = null;
              } else {
                _tmpBrandTemplateId = _cursor.getString(_cursorIndexOfBrandTemplateId);
              }
              final boolean _tmpIsEnabled;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsEnabled);
              _tmpIsEnabled = _tmp_9 != 0;
              // Rows passed isTemp = 0, so this field is always false here.
              final boolean _tmpIsTemp;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsTemp);
              _tmpIsTemp = _tmp_10 != 0;
              final boolean _tmpIsPortalTemplate;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsPortalTemplate);
              _tmpIsPortalTemplate = _tmp_11 != 0;
              final String _tmpLabelTemplateId;
              if (_cursor.isNull(_cursorIndexOfLabelTemplateId)) {
                _tmpLabelTemplateId = null;
              } else {
                _tmpLabelTemplateId = _cursor.getString(_cursorIndexOfLabelTemplateId);
              }
              final String _tmpTenantId;
              if (_cursor.isNull(_cursorIndexOfTenantId)) {
                _tmpTenantId = null;
              } else {
                _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
              }
              final String _tmpStoreNumber;
              if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
                _tmpStoreNumber = null;
              } else {
                _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
              }
              final Integer _tmpSyncStatus;
              if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                _tmpSyncStatus = null;
              } else {
                _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              }
              _item = new TimerTemplate(_tmpId,_tmpTemplateName,_tmpTemplateNameFR,_tmpTemplateNameES,_tmpEndActionMessage,_tmpEndActionMessageFR,_tmpEndActionMessageES,_tmpDisplayNameTemplate,_tmpDisplayNameTemplateFR,_tmpDisplayNameTemplateES,_tmpEndActionMessageTemplate,_tmpEndActionMessageTemplateFR,_tmpEndActionMessageTemplateES,_tmpDuration,_tmpIsRemoved,_tmpStartActionMessage,_tmpNotificationType,_tmpLocked,_tmpReadOnly,_tmpImageId,_tmpSoundId,_tmpImageUrl,_tmpPrintLabelByDefault,_tmpPrintingBehavior,_tmpLockingActionAllowed,_tmpIsPinned,_tmpNotifyOnAllDevices,_tmpAllowEditingNotifyOnAllDevices,_tmpBrandTemplateId,_tmpIsEnabled,_tmpIsTemp,_tmpIsPortalTemplate,_tmpLabelTemplateId,_tmpTenantId,_tmpStoreNumber,_tmpSyncStatus);
              final Long _tmp_12;
              if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getLong(_cursorIndexOfCreatedDate);
              }
              _item.setCreatedDate(DateConverters.fromMillis(_tmp_12));
              final Long _tmp_13;
              if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getLong(_cursorIndexOfUpdatedDate);
              }
              _item.setUpdatedDate(DateConverters.fromMillis(_tmp_13));
              // Items are kept in templateName order.
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            // The list returned here becomes the LiveData's new value.
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the query object when the callable is collected; until then each re-run reuses
      // it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every row of the store linked to one brand template, with no filter on isRemoved,
  // isPinned, isEnabled or isTemp, so removed and temporary rows are included. It returns a plain
  // list, empty when nothing matches.
  @Override
  public List<TimerTemplate> getTemplateForBrandTemplate(String brandTemplateId,
      String storeNumber) {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns the rows.
    final String _sql = "SELECT * FROM timerTemplate WHERE storeNumber = ? AND brandTemplateId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // storeNumber is declared second in the method but bound first, following the SQL.
    int _argIndex = 1;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    _argIndex = 2;
    if (brandTemplateId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, brandTemplateId);
    }
    // Blocking read, guarded and wrapped in its own transaction like get.
    __db.assertNotSuspendingTransaction();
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
        final int _cursorIndexOfBrandTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandTemplateId");
        final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
        final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemp");
        final int _cursorIndexOfIsPortalTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPortalTemplate");
        final int _cursorIndexOfLabelTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateId");
        final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        // The capacity comes from the row count; no match gives an empty list.
        final List<TimerTemplate> _result = new ArrayList<TimerTemplate>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final TimerTemplate _item;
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
          if (_tmp_1 == null) {
            _tmpLocked = null;
          } else {
            _tmpLocked = _tmp_1 != 0;
          }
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
          _tmpPrintingBehavior = EnumConverters.INSTANCE.intToPrintingBehavior(_tmp_4);
          final LockingActionAllowed _tmpLockingActionAllowed;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfLockingActionAllowed)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfLockingActionAllowed);
          }
          _tmpLockingActionAllowed = EnumConverters.INSTANCE.intToLockingAction(_tmp_5);
          final Boolean _tmpIsPinned;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfIsPinned)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPinned);
          }
          if (_tmp_6 == null) {
            _tmpIsPinned = null;
          } else {
            _tmpIsPinned = _tmp_6 != 0;
          }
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
          if (_tmp_8 == null) {
            _tmpAllowEditingNotifyOnAllDevices = null;
          } else {
            _tmpAllowEditingNotifyOnAllDevices = _tmp_8 != 0;
          }
          // brandTemplateId passed the = ? filter, so it is never null in this list.
          final String _tmpBrandTemplateId;
          if (_cursor.isNull(_cursorIndexOfBrandTemplateId)) {
            _tmpBrandTemplateId = null;
          } else {
            _tmpBrandTemplateId = _cursor.getString(_cursorIndexOfBrandTemplateId);
          }
          final boolean _tmpIsEnabled;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsEnabled);
          _tmpIsEnabled = _tmp_9 != 0;
          final boolean _tmpIsTemp;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsTemp);
          _tmpIsTemp = _tmp_10 != 0;
          final boolean _tmpIsPortalTemplate;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsPortalTemplate);
          _tmpIsPortalTemplate = _tmp_11 != 0;
          final String _tmpLabelTemplateId;
          if (_cursor.isNull(_cursorIndexOfLabelTemplateId)) {
            _tmpLabelTemplateId = null;
          } else {
            _tmpLabelTemplateId = _cursor.getString(_cursorIndexOfLabelTemplateId);
          }
          final String _tmpTenantId;
          if (_cursor.isNull(_cursorIndexOfTenantId)) {
            _tmpTenantId = null;
          } else {
            _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
          }
          // storeNumber passed the = ? filter, so a null argument yields an empty list rather than
          // rows without a store.
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item = new TimerTemplate(_tmpId,_tmpTemplateName,_tmpTemplateNameFR,_tmpTemplateNameES,_tmpEndActionMessage,_tmpEndActionMessageFR,_tmpEndActionMessageES,_tmpDisplayNameTemplate,_tmpDisplayNameTemplateFR,_tmpDisplayNameTemplateES,_tmpEndActionMessageTemplate,_tmpEndActionMessageTemplateFR,_tmpEndActionMessageTemplateES,_tmpDuration,_tmpIsRemoved,_tmpStartActionMessage,_tmpNotificationType,_tmpLocked,_tmpReadOnly,_tmpImageId,_tmpSoundId,_tmpImageUrl,_tmpPrintLabelByDefault,_tmpPrintingBehavior,_tmpLockingActionAllowed,_tmpIsPinned,_tmpNotifyOnAllDevices,_tmpAllowEditingNotifyOnAllDevices,_tmpBrandTemplateId,_tmpIsEnabled,_tmpIsTemp,_tmpIsPortalTemplate,_tmpLabelTemplateId,_tmpTenantId,_tmpStoreNumber,_tmpSyncStatus);
          final Long _tmp_12;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getLong(_cursorIndexOfCreatedDate);
          }
          _item.setCreatedDate(DateConverters.fromMillis(_tmp_12));
          final Long _tmp_13;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getLong(_cursorIndexOfUpdatedDate);
          }
          _item.setUpdatedDate(DateConverters.fromMillis(_tmp_13));
          // Every matching row is added, including removed ones.
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The query object is released right after use, because this read is never re-run, unlike
        // the LiveData queries.
        _statement.release();
      }
    } finally {
      // The transaction ends after the cursor and the statement are cleaned up.
      __db.endTransaction();
    }
  }

  // Returns every row of the store whose syncStatus equals the argument. A null argument returns
  // an empty list, since syncStatus = NULL is never true, so rows with a NULL status cannot be
  // found this way.
  @Override
  public List<TimerTemplate> getUnsyncedTimerTemplates(Integer syncStatus, String storeNumber) {
    // Placeholder 1 is syncStatus and placeholder 2 is storeNumber, in the same order as the
    // parameters.
    final String _sql = "SELECT * FROM timerTemplate WHERE syncStatus= ? AND storeNumber=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // syncStatus is a boxed Integer, so it needs a null branch before bindLong can take its value.
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, syncStatus);
    }
    _argIndex = 2;
    if (storeNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeNumber);
    }
    // Blocking read, run in its own transaction like the other non-LiveData queries.
    __db.assertNotSuspendingTransaction();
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
        final int _cursorIndexOfBrandTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandTemplateId");
        final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
        final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemp");
        final int _cursorIndexOfIsPortalTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPortalTemplate");
        final int _cursorIndexOfLabelTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelTemplateId");
        final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
        final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNumber");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
        // The capacity comes from the row count; an empty list means nothing in this store has
        // that status.
        final List<TimerTemplate> _result = new ArrayList<TimerTemplate>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final TimerTemplate _item;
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
          if (_tmp_1 == null) {
            _tmpLocked = null;
          } else {
            _tmpLocked = _tmp_1 != 0;
          }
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
          _tmpPrintingBehavior = EnumConverters.INSTANCE.intToPrintingBehavior(_tmp_4);
          final LockingActionAllowed _tmpLockingActionAllowed;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfLockingActionAllowed)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfLockingActionAllowed);
          }
          _tmpLockingActionAllowed = EnumConverters.INSTANCE.intToLockingAction(_tmp_5);
          final Boolean _tmpIsPinned;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfIsPinned)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPinned);
          }
          if (_tmp_6 == null) {
            _tmpIsPinned = null;
          } else {
            _tmpIsPinned = _tmp_6 != 0;
          }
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
          if (_tmp_8 == null) {
            _tmpAllowEditingNotifyOnAllDevices = null;
          } else {
            _tmpAllowEditingNotifyOnAllDevices = _tmp_8 != 0;
          }
          final String _tmpBrandTemplateId;
          if (_cursor.isNull(_cursorIndexOfBrandTemplateId)) {
            _tmpBrandTemplateId = null;
          } else {
            _tmpBrandTemplateId = _cursor.getString(_cursorIndexOfBrandTemplateId);
          }
          final boolean _tmpIsEnabled;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsEnabled);
          _tmpIsEnabled = _tmp_9 != 0;
          final boolean _tmpIsTemp;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsTemp);
          _tmpIsTemp = _tmp_10 != 0;
          final boolean _tmpIsPortalTemplate;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsPortalTemplate);
          _tmpIsPortalTemplate = _tmp_11 != 0;
          final String _tmpLabelTemplateId;
          if (_cursor.isNull(_cursorIndexOfLabelTemplateId)) {
            _tmpLabelTemplateId = null;
          } else {
            _tmpLabelTemplateId = _cursor.getString(_cursorIndexOfLabelTemplateId);
          }
          final String _tmpTenantId;
          if (_cursor.isNull(_cursorIndexOfTenantId)) {
            _tmpTenantId = null;
          } else {
            _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
          }
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          // syncStatus passed the = ? filter, so every item carries the requested status.
          final Integer _tmpSyncStatus;
          if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
            _tmpSyncStatus = null;
          } else {
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          }
          _item = new TimerTemplate(_tmpId,_tmpTemplateName,_tmpTemplateNameFR,_tmpTemplateNameES,_tmpEndActionMessage,_tmpEndActionMessageFR,_tmpEndActionMessageES,_tmpDisplayNameTemplate,_tmpDisplayNameTemplateFR,_tmpDisplayNameTemplateES,_tmpEndActionMessageTemplate,_tmpEndActionMessageTemplateFR,_tmpEndActionMessageTemplateES,_tmpDuration,_tmpIsRemoved,_tmpStartActionMessage,_tmpNotificationType,_tmpLocked,_tmpReadOnly,_tmpImageId,_tmpSoundId,_tmpImageUrl,_tmpPrintLabelByDefault,_tmpPrintingBehavior,_tmpLockingActionAllowed,_tmpIsPinned,_tmpNotifyOnAllDevices,_tmpAllowEditingNotifyOnAllDevices,_tmpBrandTemplateId,_tmpIsEnabled,_tmpIsTemp,_tmpIsPortalTemplate,_tmpLabelTemplateId,_tmpTenantId,_tmpStoreNumber,_tmpSyncStatus);
          final Long _tmp_12;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getLong(_cursorIndexOfCreatedDate);
          }
          _item.setCreatedDate(DateConverters.fromMillis(_tmp_12));
          final Long _tmp_13;
          if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getLong(_cursorIndexOfUpdatedDate);
          }
          _item.setUpdatedDate(DateConverters.fromMillis(_tmp_13));
          _result.add(_item);
        }
        // Commits the read transaction before the list is returned.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Returns the pooled query object on every path.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction using OR REPLACE, so either every element is stored
  // or, on an exception, none are. An empty list writes nothing and commits an empty transaction.
  @Override
  public void insertAll(List<? extends TimerTemplate> timerTemplates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Elements are inserted in list order. If two elements share a key, the later one replaces
      // the earlier within this same call.
      __insertionAdapterOfTimerTemplate.insert(timerTemplates);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; otherwise it rolls
      // back every element.
      __db.endTransaction();
    }
  }

  // Moves every row in every store from oldSyncStatus to newSyncStatus and returns how many rows
  // changed. Example: with three rows at 0 and two at 1, calling (0, 1) returns 3 and leaves five
  // rows at 1.
  @Override
  public int updateTimerTemplateArraySync(Integer oldSyncStatus, Integer newSyncStatus) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The matching release is in the finally
    // block after endTransaction, so a failing update still returns it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimerTemplateArraySync.acquire();
    int _argIndex = 1;
    // Slot 1 takes the new value for SET and slot 2 the old value for WHERE, the reverse of the
    // parameter order.
    if (newSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, newSyncStatus);
    }
    _argIndex = 2;
    // A null oldSyncStatus binds NULL into WHERE syncStatus = ?, which matches nothing, so the
    // method returns 0. A null newSyncStatus sets the matched rows to NULL.
    if (oldSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, oldSyncStatus);
    }
    // The transaction begins only after binding, so binding errors never open a transaction.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, and that count is returned
      // unchanged.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, on both the success and the failure
      // path.
      __preparedStmtOfUpdateTimerTemplateArraySync.release(_stmt);
    }
  }

  // Sets isEnabled and updatedDate on every row, in every store, that shares brandTemplateId, and
  // writes '0' into their syncStatus. The int is stored as given. Readers treat any non-zero value
  // as enabled, but the list queries test isEnabled = 1, so callers need to pass 0 or 1.
  @Override
  public void updateTimerTemplatesIsEnabled(int isEnabled, String brandTemplateId, Date updatedDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimerTemplatesIsEnabled.acquire();
    int _argIndex = 1;
    // Slot 1 takes isEnabled as given; for example, 2 would read back as true yet fail the
    // isEnabled = 1 filters.
    _stmt.bindLong(_argIndex, isEnabled);
    _argIndex = 2;
    // updatedDate goes through DateConverters.toMillis like in the adapters; a null result binds
    // NULL.
    final Long _tmp = DateConverters.toMillis(updatedDate);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    // A null brandTemplateId matches no row, so unbranded templates cannot be toggled through this
    // method.
    if (brandTemplateId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, brandTemplateId);
    }
    __db.beginTransaction();
    try {
      // The changed-row count is discarded, so a call that matches nothing cannot be told apart
      // from one that changes rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the shared statement back after the transaction has ended.
      __preparedStmtOfUpdateTimerTemplatesIsEnabled.release(_stmt);
    }
  }

  // Deletes the row keyed by the item's id and storeNumber in its own transaction. A missing row
  // is not an error, and nothing is reported back.
  @Override
  public void delete(TimerTemplate item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's count of deleted rows is not used.
      __deletionAdapterOfTimerTemplate.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Replaces every column of the stored row with the item's values. If no row has that id and
  // storeNumber, nothing is written and no row is inserted.
  @Override
  public void update(TimerTemplate item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure during the update throws, and endTransaction then rolls the change
      // back.
      __updateAdapterOfTimerTemplate.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one template through the OR REPLACE adapter, so saving an existing
  // template again overwrites it.
  @Override
  public void insert(TimerTemplate item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the replacing adapter, the same one as insertAll.
      __insertionAdapterOfTimerTemplate.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts all templates in one transaction through the OR ABORT adapter. A clash on any one of
  // them throws and rolls back the ones inserted before it, unlike insert(TimerTemplate) and
  // insertAll, which overwrite. An empty array writes nothing.
  @Override
  public void insert(TimerTemplate... templates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Java picks the single-item overload for a call with exactly one TimerTemplate. That call
      // therefore replaces, and only calls with two or more arguments, or an array, reach this
      // aborting adapter.
      __insertionAdapterOfTimerTemplate_1.insert(templates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
