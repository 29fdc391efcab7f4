/*
 * Implements MainDao for many tables at once with a few shared helpers. adapter() builds each
 * insertion adapter from its SQL and a lambda that lists the entity's values in column order, and
 * bindAll binds those values by their Java type. Reads go through query(), which binds the
 * arguments, runs the SQL and hands the cursor to a Reader. list() turns every row into an entity
 * with a read* method, while first() takes only the first row or null. LiveData and Rx methods
 * wrap the same read in callable(), and UPDATE and DELETE statements run through execute(). The
 * read* methods set only the columns the cursor actually has.
 */
package com.bridabex.goops.database.interfaces;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bridabex.goops.database.DaoSupport;
import com.bridabex.goops.database.entity.BakingRetardingItem;
import com.bridabex.goops.database.entity.DeliveryOrder;
import com.bridabex.goops.database.entity.DeliveryOrderStatus;
import com.bridabex.goops.database.entity.TempLogFileModel;
import com.bridabex.goops.database.entity.Tenant;
import com.bridabex.goops.database.entity.sync.BakingOven;
import com.bridabex.goops.database.entity.sync.BakingRetardingSchedule;
import com.bridabex.goops.database.entity.sync.BakingRetardingSettingsRevision;
import com.bridabex.goops.database.entity.sync.BreadCount;
import com.bridabex.goops.database.entity.sync.CustomLabelList;
import com.bridabex.goops.database.entity.sync.CustomLabelPrintReport;
import com.bridabex.goops.database.entity.sync.CustomLabelSize;
import com.bridabex.goops.database.entity.sync.CustomLabelTemplate;
import com.bridabex.goops.database.entity.sync.InventoryFile;
import com.bridabex.goops.database.entity.sync.OvenType;
import com.bridabex.goops.database.entity.sync.PrintingDates;
import com.bridabex.goops.database.entity.sync.ProductEntity;
import com.bridabex.goops.database.entity.sync.RetardersItem;
import com.bridabex.goops.database.entity.sync.RetardingShelf;
import com.bridabex.goops.database.entity.sync.SettingsEntity;
import com.bridabex.goops.database.entity.sync.Status;
import com.bridabex.goops.database.entity.sync.Step;
import com.bridabex.goops.database.entity.sync.StepsUser;
import com.bridabex.goops.database.entity.sync.Store;
import com.bridabex.goops.database.entity.sync.StoreHours;
import com.bridabex.goops.database.entity.sync.User;
import com.bridabex.goops.database.entity.sync.baking.NBakingArray;
import com.bridabex.goops.database.entity.sync.baking.NBakingBatch;
import com.bridabex.goops.database.entity.sync.baking.NBakingOven;
import com.bridabex.goops.database.entity.sync.baking.NBakingRetardingSchedule;
import com.bridabex.goops.database.entity.sync.baking.NBakingSteps;
import com.bridabex.goops.database.entity.sync.baking.NRetarder;
import com.bridabex.goops.database.entity.sync.baking.NRetarderShelf;
import com.bridabex.goops.database.entity.sync.baking.NRetarderShelfContent;
import com.bridabex.goops.database.entity.sync.baking.NRetarding;
import com.bridabex.goops.database.entity.sync.baking.NewBakingCalculationInfoArray;
import com.bridabex.goops.database.entity.sync.baking.SupportedOvenArray;
import io.reactivex.Maybe;
import io.reactivex.Single;
import java.lang.Class;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of MainDao. Each entity lives in the table of its class name; rows are written with INSERT OR
 * REPLACE, so saving a row with a known key replaces it, and the sync-status updates move every row of one status to another.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MainDao_Impl extends MainDao {
  // The helpers take the compiled statements, the invalidation tracker and the transaction check
  // all from this database.
  private final RoomDatabase __db;

  // Each adapter is created once in the constructor. Every save method for that entity reuses it,
  // whether it saves one item or a list.
  private final EntityInsertionAdapter<Tenant> __insertionAdapterOfTenant;

  private final EntityInsertionAdapter<CustomLabelList> __insertionAdapterOfCustomLabelList;

  private final EntityInsertionAdapter<InventoryFile> __insertionAdapterOfInventoryFile;

  private final EntityInsertionAdapter<PrintingDates> __insertionAdapterOfPrintingDates;

  private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

  private final EntityInsertionAdapter<Step> __insertionAdapterOfStep;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final EntityInsertionAdapter<OvenType> __insertionAdapterOfOvenType;

  private final EntityInsertionAdapter<BakingRetardingSettingsRevision> __insertionAdapterOfBakingRetardingSettingsRevision;

  private final EntityInsertionAdapter<Store> __insertionAdapterOfStore;

  private final EntityInsertionAdapter<StoreHours> __insertionAdapterOfStoreHours;

  private final EntityInsertionAdapter<RetardingShelf> __insertionAdapterOfRetardingShelf;

  private final EntityInsertionAdapter<RetardersItem> __insertionAdapterOfRetardersItem;

  private final EntityInsertionAdapter<StepsUser> __insertionAdapterOfStepsUser;

  private final EntityInsertionAdapter<BreadCount> __insertionAdapterOfBreadCount;

  // Four methods share this adapter: storeCustomLabelTemplates, insertAndUpdateCustomLabel,
  // insertAndUpdateCustomLabels and the sync saves. Each of them replaces by key.
  private final EntityInsertionAdapter<CustomLabelTemplate> __insertionAdapterOfCustomLabelTemplate;

  private final EntityInsertionAdapter<NBakingSteps> __insertionAdapterOfNBakingSteps;

  private final EntityInsertionAdapter<NRetarder> __insertionAdapterOfNRetarder;

  private final EntityInsertionAdapter<NRetarderShelf> __insertionAdapterOfNRetarderShelf;

  private final EntityInsertionAdapter<NRetarderShelfContent> __insertionAdapterOfNRetarderShelfContent;

  private final EntityInsertionAdapter<NRetarding> __insertionAdapterOfNRetarding;

  private final EntityInsertionAdapter<NBakingArray> __insertionAdapterOfNBakingArray;

  private final EntityInsertionAdapter<NBakingOven> __insertionAdapterOfNBakingOven;

  private final EntityInsertionAdapter<NBakingBatch> __insertionAdapterOfNBakingBatch;

  private final EntityInsertionAdapter<NBakingRetardingSchedule> __insertionAdapterOfNBakingRetardingSchedule;

  private final EntityInsertionAdapter<NewBakingCalculationInfoArray> __insertionAdapterOfNewBakingCalculationInfoArray;

  private final EntityInsertionAdapter<SupportedOvenArray> __insertionAdapterOfSupportedOvenArray;

  private final EntityInsertionAdapter<BakingRetardingItem> __insertionAdapterOfBakingRetardingItem;

  private final EntityInsertionAdapter<BakingRetardingSchedule> __insertionAdapterOfBakingRetardingSchedule;

  private final EntityInsertionAdapter<Status> __insertionAdapterOfStatus;

  private final EntityInsertionAdapter<SettingsEntity> __insertionAdapterOfSettingsEntity;

  private final EntityInsertionAdapter<BakingOven> __insertionAdapterOfBakingOven;

  private final EntityInsertionAdapter<CustomLabelSize> __insertionAdapterOfCustomLabelSize;

  private final EntityInsertionAdapter<CustomLabelPrintReport> __insertionAdapterOfCustomLabelPrintReport;

  private final EntityInsertionAdapter<TempLogFileModel> __insertionAdapterOfTempLogFileModel;

  private final EntityInsertionAdapter<DeliveryOrder> __insertionAdapterOfDeliveryOrder;

  private final EntityInsertionAdapter<DeliveryOrderStatus> __insertionAdapterOfDeliveryOrderStatus;

  // Each Binder lambda must return its values in exactly the order of its INSERT column list,
  // because bindAll binds them to placeholders 1 to n by position. A value out of place lands
  // silently in the wrong column.
  public MainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Tenant rows carry no sync status or dates, so none of the sync-status updates touch this
    // table.
    this.__insertionAdapterOfTenant = adapter("INSERT OR REPLACE INTO `Tenant` (`tenantId`,`name`,`loginType`) VALUES (?,?,?)", (Tenant value) -> new Object[] {
        value.getTenantId(), value.getName(), value.getLoginType()});
    this.__insertionAdapterOfCustomLabelList = adapter("INSERT OR REPLACE INTO `CustomLabelList` (`key`,`name`,`removed`,`value`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?)", (CustomLabelList value) -> new Object[] {
        value.getKey(), value.getName(), value.getRemoved(), value.getValue(), value.getStoreNumber(),
        value.getSyncStatus(), value.getCreatedDateLong(), value.getUpdatedDateLong()});
    // isLoaded is bound as 1 or 0. getInventoryFiles relies on that when it compares the column
    // with an int argument.
    this.__insertionAdapterOfInventoryFile = adapter("INSERT OR REPLACE INTO `InventoryFile` (`key`,`templateKey`,`rawJson`,`isLoaded`,`creationgDateLong`,`deadlineDateLong`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?,?)", (InventoryFile value) -> new Object[] {
        value.getKey(), value.getTemplateKey(), value.getRawJson(), value.isLoaded(), value.getCreationgDateLong(),
        value.getDeadlineDateLong(), value.getStoreNumber(), value.getSyncStatus(), value.getCreatedDateLong(),
        value.getUpdatedDateLong()});
    this.__insertionAdapterOfPrintingDates = adapter("INSERT OR REPLACE INTO `PrintingDates` (`key`,`activity`,`howToCustomText`,`name`,`value`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?)", (PrintingDates value) -> new Object[] {
        value.getKey(), value.getActivity(), value.getHowToCustomText(), value.getName(), value.getValue(),
        value.getStoreNumber(), value.getSyncStatus(), value.getCreatedDateLong(), value.getUpdatedDateLong()});
    // The two boolean flags are bound as 1 or 0, or as NULL when the getter returns null.
    // readProductEntity turns them back into null, true or false.
    this.__insertionAdapterOfProductEntity = adapter("INSERT OR REPLACE INTO `ProductEntity` (`key`,`itemKey`,`enabled`,`isPrintingDisabled`,`printingTitle`,`printingSubtitle`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?,?)", (ProductEntity value) -> new Object[] {
        value.getKey(), value.getItemKey(), value.getEnabled(), value.isPrintingDisabled(), value.getPrintingTitle(),
        value.getPrintingSubtitle(), value.getStoreNumber(), value.getSyncStatus(), value.getCreatedDateLong(),
        value.getUpdatedDateLong()});
    // The twelve values match the twelve placeholders one for one, with the sync status and the
    // two date longs last, as in most tables here.
    this.__insertionAdapterOfStep = adapter("INSERT OR REPLACE INTO `Step` (`key`,`scheduleKey`,`startingUsername`,`endingUsername`,`stepKey`,`activeDate`,`startDateLong`,`endDateLong`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)", (Step value) -> new Object[] {
        value.getKey(), value.getScheduleKey(), value.getStartingUsername(), value.getEndingUsername(),
        value.getStepKey(), value.getActiveDate(), value.getStartDateLong(), value.getEndDateLong(),
        value.getStoreNumber(), value.getSyncStatus(), value.getCreatedDateLong(), value.getUpdatedDateLong()});
    this.__insertionAdapterOfUser = adapter("INSERT OR REPLACE INTO `User` (`key`,`name`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?)", (User value) -> new Object[] {
        value.getKey(), value.getName(), value.getStoreNumber(), value.getSyncStatus(), value.getCreatedDateLong(),
        value.getUpdatedDateLong()});
    this.__insertionAdapterOfOvenType = adapter("INSERT OR REPLACE INTO `OvenType` (`key`,`enabled`,`model`,`type`,`image`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?)", (OvenType value) -> new Object[] {
        value.getKey(), value.getEnabled(), value.getModel(), value.getType(), value.getImage(),
        value.getStoreNumber(), value.getSyncStatus(), value.getCreatedDateLong(), value.getUpdatedDateLong()});
    this.__insertionAdapterOfBakingRetardingSettingsRevision = adapter("INSERT OR REPLACE INTO `BakingRetardingSettingsRevision` (`key`,`etag`,`rawJson`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?)", (BakingRetardingSettingsRevision value) -> new Object[] {
        value.getKey(), value.getEtag(), value.getRawJson(), value.getStoreNumber(), value.getSyncStatus(),
        value.getCreatedDateLong(), value.getUpdatedDateLong()});
    // Store has no `key` column. The Store queries below identify a store by storeNumber instead.
    this.__insertionAdapterOfStore = adapter("INSERT OR REPLACE INTO `Store` (`didLoadInventoryTemplates`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?)", (Store value) -> new Object[] {
        value.getDidLoadInventoryTemplates(), value.getStoreNumber(), value.getSyncStatus(),
        value.getCreatedDateLong(), value.getUpdatedDateLong()});
    this.__insertionAdapterOfStoreHours = adapter("INSERT OR REPLACE INTO `StoreHours` (`key`,`dayNumber`,`openingHour`,`closingHour`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?)", (StoreHours value) -> new Object[] {
        value.getKey(), value.getDayNumber(), value.getOpeningHour(), value.getClosingHour(), value.getStoreNumber(),
        value.getSyncStatus(), value.getCreatedDateLong(), value.getUpdatedDateLong()});
    // `index` is quoted because INDEX is an SQL keyword. `key` is quoted for the same reason in
    // every statement here.
    this.__insertionAdapterOfRetardingShelf = adapter("INSERT OR REPLACE INTO `RetardingShelf` (`key`,`retarderKey`,`index`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?)", (RetardingShelf value) -> new Object[] {
        value.getKey(), value.getRetarderKey(), value.getIndex(), value.getStoreNumber(), value.getSyncStatus(),
        value.getCreatedDateLong(), value.getUpdatedDateLong()});
    this.__insertionAdapterOfRetardersItem = adapter("INSERT OR REPLACE INTO `RetardersItem` (`key`,`index`,`typeRawValue`,`name`,`isDeleted`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?)", (RetardersItem value) -> new Object[] {
        value.getKey(), value.getIndex(), value.getTypeRawValue(), value.getName(), value.isDeleted(),
        value.getStoreNumber(), value.getSyncStatus(), value.getCreatedDateLong(), value.getUpdatedDateLong()});
    this.__insertionAdapterOfStepsUser = adapter("INSERT OR REPLACE INTO `StepsUser` (`id`,`userKey`,`stepKey`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?)", (StepsUser value) -> new Object[] {
        value.getId(), value.getUserKey(), value.getStepKey(), value.getStoreNumber(), value.getSyncStatus(),
        value.getCreatedDateLong(), value.getUpdatedDateLong()});
    this.__insertionAdapterOfBreadCount = adapter("INSERT OR REPLACE INTO `BreadCount` (`key`,`scheduleKey`,`individualBreads`,`pans`,`total`,`activeDate`,`productKey`,`bakingKey`,`retarderKey`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)", (BreadCount value) -> new Object[] {
        value.getKey(), value.getScheduleKey(), value.getIndividualBreads(), value.getPans(), value.getTotal(),
        value.getActiveDate(), value.getProductKey(), value.getBakingKey(), value.getRetarderKey(),
        value.getStoreNumber(), value.getSyncStatus(), value.getCreatedDateLong(), value.getUpdatedDateLong()});
    this.__insertionAdapterOfCustomLabelTemplate = adapter("INSERT OR REPLACE INTO `CustomLabelTemplate` (`key`,`name`,`removed`,`version`,`json`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?)", (CustomLabelTemplate value) -> new Object[] {
        value.getKey(), value.getName(), value.getRemoved(), value.getVersion(), value.getJson(),
        value.getStoreNumber(), value.getSyncStatus(), value.getCreatedDateLong(), value.getUpdatedDateLong()});
    // With eighteen columns, this is the widest baking row. markedForSync is bound as a number and
    // read back through INT.
    this.__insertionAdapterOfNBakingSteps = adapter("INSERT OR REPLACE INTO `NBakingSteps` (`key`,`position`,`markedForSync`,`activeDate`,`endTime`,`nextStepKey`,`name`,`startTime`,`startingUsername`,`endingUsername`,`stepKeyRawValue`,`stepStatusRawValue`,`bakingRetardingScheduleItemKey`,`locationViewsUIJSONData`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", (NBakingSteps value) -> new Object[] {
        value.getKey(), value.getPosition(), value.getMarkedForSync(), value.getActiveDate(), value.getEndTime(),
        value.getNextStepKey(), value.getName(), value.getStartTime(), value.getStartingUsername(),
        value.getEndingUsername(), value.getStepKeyRawValue(), value.getStepStatusRawValue(),
        value.getBakingRetardingScheduleItemKey(), value.getLocationViewsUIJSONData(), value.getStoreNumber(),
        value.getSyncStatus(), value.getCreatedDateLong(), value.getUpdatedDateLong()});
    this.__insertionAdapterOfNRetarder = adapter("INSERT OR REPLACE INTO `NRetarder` (`key`,`index`,`numberOfBreadInShelf`,`isRemoved`,`name`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?)", (NRetarder value) -> new Object[] {
        value.getKey(), value.getIndex(), value.getNumberOfBreadInShelf(), value.isRemoved(), value.getName(),
        value.getStoreNumber(), value.getSyncStatus(), value.getCreatedDateLong(), value.getUpdatedDateLong()});
    this.__insertionAdapterOfNRetarderShelf = adapter("INSERT OR REPLACE INTO `NRetarderShelf` (`key`,`retarderKey`,`index`,`isRemoved`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?)", (NRetarderShelf value) -> new Object[] {
        value.getKey(), value.getRetarderKey(), value.getIndex(), value.isRemoved(), value.getStoreNumber(),
        value.getSyncStatus(), value.getCreatedDateLong(), value.getUpdatedDateLong()});
    this.__insertionAdapterOfNRetarderShelfContent = adapter("INSERT OR REPLACE INTO `NRetarderShelfContent` (`key`,`contentKey`,`numberOfBreads`,`retarderShelfKey`,`isRemoved`,`retardingKey`,`bakingBatchKey`,`index`,`activeDate`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)", (NRetarderShelfContent value) -> new Object[] {
        value.getKey(), value.getContentKey(), value.getNumberOfBreads(), value.getRetarderShelfKey(),
        value.isRemoved(), value.getRetardingKey(), value.getBakingBatchKey(), value.getIndex(), value.getActiveDate(),
        value.getStoreNumber(), value.getSyncStatus(), value.getCreatedDateLong(), value.getUpdatedDateLong()});
    // NRetarding and the five-column baking tables after it store only the key and the sync
    // bookkeeping.
    this.__insertionAdapterOfNRetarding = adapter("INSERT OR REPLACE INTO `NRetarding` (`key`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?)", (NRetarding value) -> new Object[] {
        value.getKey(), value.getStoreNumber(), value.getSyncStatus(), value.getCreatedDateLong(),
        value.getUpdatedDateLong()});
    this.__insertionAdapterOfNBakingArray = adapter("INSERT OR REPLACE INTO `NBakingArray` (`key`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?)", (NBakingArray value) -> new Object[] {
        value.getKey(), value.getStoreNumber(), value.getSyncStatus(), value.getCreatedDateLong(),
        value.getUpdatedDateLong()});
    this.__insertionAdapterOfNBakingOven = adapter("INSERT OR REPLACE INTO `NBakingOven` (`key`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?)", (NBakingOven value) -> new Object[] {
        value.getKey(), value.getStoreNumber(), value.getSyncStatus(), value.getCreatedDateLong(),
        value.getUpdatedDateLong()});
    this.__insertionAdapterOfNBakingBatch = adapter("INSERT OR REPLACE INTO `NBakingBatch` (`key`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?)", (NBakingBatch value) -> new Object[] {
        value.getKey(), value.getStoreNumber(), value.getSyncStatus(), value.getCreatedDateLong(),
        value.getUpdatedDateLong()});
    this.__insertionAdapterOfNBakingRetardingSchedule = adapter("INSERT OR REPLACE INTO `NBakingRetardingSchedule` (`key`,`revisionKey`,`calculationInfoKey`,`scheduledStartDate`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?)", (NBakingRetardingSchedule value) -> new Object[] {
        value.getKey(), value.getRevisionKey(), value.getCalculationInfoKey(), value.getScheduledStartDate(),
        value.getStoreNumber(), value.getSyncStatus(), value.getCreatedDateLong(), value.getUpdatedDateLong()});
    this.__insertionAdapterOfNewBakingCalculationInfoArray = adapter("INSERT OR REPLACE INTO `NewBakingCalculationInfoArray` (`key`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?)", (NewBakingCalculationInfoArray value) -> new Object[] {
        value.getKey(), value.getStoreNumber(), value.getSyncStatus(), value.getCreatedDateLong(),
        value.getUpdatedDateLong()});
    this.__insertionAdapterOfSupportedOvenArray = adapter("INSERT OR REPLACE INTO `SupportedOvenArray` (`key`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?)", (SupportedOvenArray value) -> new Object[] {
        value.getKey(), value.getStoreNumber(), value.getSyncStatus(), value.getCreatedDateLong(),
        value.getUpdatedDateLong()});
    this.__insertionAdapterOfBakingRetardingItem = adapter("INSERT OR REPLACE INTO `BakingRetardingItem` (`key`,`scheduleKey`,`userKey`,`inventoryKey`,`quantityValue`,`activeDate`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?,?)", (BakingRetardingItem value) -> new Object[] {
        value.getKey(), value.getScheduleKey(), value.getUserKey(), value.getInventoryKey(), value.getQuantityValue(),
        value.getActiveDate(), value.getStoreNumber(), value.getSyncStatus(), value.getCreatedDateLong(),
        value.getUpdatedDateLong()});
    // This table has storeKey rather than storeNumber, so it is the one sync table here without a
    // storeNumber column.
    this.__insertionAdapterOfBakingRetardingSchedule = adapter("INSERT OR REPLACE INTO `BakingRetardingSchedule` (`key`,`groupId`,`storeKey`,`revisionKey`,`scheduledStartDate`,`day`,`predictedCountsJson`,`name`,`time`,`typeRawValue`,`isFromRetarder`,`statusKey`,`bakingOvenKey`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", (BakingRetardingSchedule value) -> new Object[] {
        value.getKey(), value.getGroupId(), value.getStoreKey(), value.getRevisionKey(), value.getScheduledStartDate(),
        value.getDay(), value.getPredictedCountsJson(), value.getName(), value.getTime(), value.getTypeRawValue(),
        value.isFromRetarder(), value.getStatusKey(), value.getBakingOvenKey(), value.getSyncStatus(),
        value.getCreatedDateLong(), value.getUpdatedDateLong()});
    this.__insertionAdapterOfStatus = adapter("INSERT OR REPLACE INTO `Status` (`key`,`statusDescription`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?)", (Status value) -> new Object[] {
        value.getKey(), value.getStatusDescription(), value.getStoreNumber(), value.getSyncStatus(),
        value.getCreatedDateLong(), value.getUpdatedDateLong()});
    this.__insertionAdapterOfSettingsEntity = adapter("INSERT OR REPLACE INTO `SettingsEntity` (`key`,`name`,`value`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?)", (SettingsEntity value) -> new Object[] {
        value.getKey(), value.getName(), value.getValue(), value.getStoreNumber(), value.getSyncStatus(),
        value.getCreatedDateLong(), value.getUpdatedDateLong()});
    this.__insertionAdapterOfBakingOven = adapter("INSERT OR REPLACE INTO `BakingOven` (`key`,`enabled`,`ovenTypeKey`,`name`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?)", (BakingOven value) -> new Object[] {
        value.getKey(), value.getEnabled(), value.getOvenTypeKey(), value.getName(), value.getStoreNumber(),
        value.getSyncStatus(), value.getCreatedDateLong(), value.getUpdatedDateLong()});
    // CustomLabelSize has no key column. deleteCustomLabelSize finds a row by its width, height,
    // unit and storeNumber together.
    this.__insertionAdapterOfCustomLabelSize = adapter("INSERT OR REPLACE INTO `CustomLabelSize` (`width`,`height`,`unit`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?)", (CustomLabelSize value) -> new Object[] {
        value.getWidth(), value.getHeight(), value.getUnit(), value.getStoreNumber(), value.getSyncStatus(),
        value.getCreatedDateLong(), value.getUpdatedDateLong()});
    this.__insertionAdapterOfCustomLabelPrintReport = adapter("INSERT OR REPLACE INTO `CustomLabelPrintReport` (`key`,`templateName`,`type`,`user`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?)", (CustomLabelPrintReport value) -> new Object[] {
        value.getKey(), value.getTemplateName(), value.getType(), value.getUser(), value.getStoreNumber(),
        value.getSyncStatus(), value.getCreatedDateLong(), value.getUpdatedDateLong()});
    // This local log table has no sync status or created date, so nothing here moves it between
    // sync states.
    this.__insertionAdapterOfTempLogFileModel = adapter("INSERT OR REPLACE INTO `TempLogFileModel` (`dayLogKey`,`id`,`pdfFileName`,`lastUploadedDate`,`measurementDate`,`displayDate`,`filePath`,`jsonVersion`,`mergeable`) VALUES (?,?,?,?,?,?,?,?,?)", (TempLogFileModel value) -> new Object[] {
        value.getDayLogKey(), value.getId(), value.getPdfFileName(), value.getLastUploadedDate(),
        value.getMeasurementDate(), value.getDisplayDate(), value.getFilePath(), value.getJsonVersion(),
        value.getMergeable()});
    this.__insertionAdapterOfDeliveryOrder = adapter("INSERT OR REPLACE INTO `DeliveryOrder` (`orderId`,`confirmationNumber`,`pickupDeliveryTime`,`receivedTime`,`receivedTimeString`,`shippingMethod`,`customerFirstName`,`customerLastName`,`totalPrice`,`orderNum`,`htmlPath`,`pdfPath`,`providerName`,`providerIcon`,`orderNotificationURL`,`storeNumber`,`syncStatus`,`createdDateLong`,`updatedDateLong`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", (DeliveryOrder value) -> new Object[] {
        value.getOrderId(), value.getConfirmationNumber(), value.getPickupDeliveryTime(), value.getReceivedTime(),
        value.getReceivedTimeString(), value.getShippingMethod(), value.getCustomerFirstName(),
        value.getCustomerLastName(), value.getTotalPrice(), value.getOrderNum(), value.getHtmlPath(),
        value.getPdfPath(), value.getProviderName(), value.getProviderIcon(), value.getOrderNotificationURL(),
        value.getStoreNumber(), value.getSyncStatus(), value.getCreatedDateLong(), value.getUpdatedDateLong()});
    // The status row holds only an updated date, and it is linked to its order by orderId and
    // storeNumber.
    this.__insertionAdapterOfDeliveryOrderStatus = adapter("INSERT OR REPLACE INTO `DeliveryOrderStatus` (`orderId`,`storeNumber`,`status`,`snoozeExpiryDate`,`employeeName`,`updatedDateLong`) VALUES (?,?,?,?,?,?)", (DeliveryOrderStatus value) -> new Object[] {
        value.getOrderId(), value.getStoreNumber(), value.getStatus(), value.getSnoozeExpiryDate(),
        value.getEmployeeName(), value.getUpdatedDateLong()});
  }

  @Override
  public List<User> fetchUsersByKeys(final List<String> keys) {
    // in() writes one placeholder per key, and keys.toArray() binds them in the same order. For
    // example, two keys give "SELECT * FROM User WHERE `key` IN (?,?)" with the keys at positions
    // 1 and 2. An empty list produces no placeholders at all.
    return query(in("SELECT * FROM User WHERE `key` IN (", keys.size()), list(MainDao_Impl::readUser), keys.toArray());
  }

  @Override
  public List<User> fetchUnsyncedUsers(final Integer syncStatus) {
    // A null syncStatus binds SQL NULL. Since `syncStatus = NULL` is never true, that returns an
    // empty list even for rows whose status is NULL.
    return query("SELECT * FROM User WHERE syncStatus = ?", list(MainDao_Impl::readUser), syncStatus);
  }

  @Override
  public int updateUserSync(final Integer oldSync, final Integer newSyncStatus) {
    // The arguments go in newSyncStatus then oldSync, to fill the SET placeholder before the WHERE
    // one. For example, a call with oldSync 1 and newSyncStatus 2 moves every row with status 1 to
    // status 2.
    return execute("UPDATE User SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public int updateBakingRetardingScheduleSync(final Integer oldSync, final Integer newSyncStatus) {
    // This works like updateUserSync, but on baking schedules.
    return execute("UPDATE BakingRetardingSchedule SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<ProductEntity> fetchProductsByKeys(final List<String> keys) {
    // This looks up products by their key column. The list comes back in whatever order SQLite
    // returns, which is not necessarily the order of keys.
    return query(in("SELECT * FROM ProductEntity WHERE `key` IN (", keys.size()), list(MainDao_Impl::readProductEntity), keys.toArray());
  }

  @Override
  public List<ProductEntity> fetchUnsyncedProduct(final Integer syncStatus) {
    // This collects every product in one sync state, for example the rows still to be posted.
    return query("SELECT * FROM ProductEntity WHERE syncStatus = ?", list(MainDao_Impl::readProductEntity), syncStatus);
  }

  @Override
  public int updateProductSync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE ProductEntity SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<PrintingDates> fetchUnsyncedPrintingDates(final Integer syncStatus) {
    return query("SELECT * FROM PrintingDates WHERE syncStatus = ?", list(MainDao_Impl::readPrintingDates), syncStatus);
  }

  @Override
  public List<PrintingDates> fetchPrintingDatesByKey(final List<String> keys) {
    // This overload takes a list and returns every match. The String overload below returns one
    // row or null.
    return query(in("SELECT * FROM PrintingDates WHERE `key` IN (", keys.size()), list(MainDao_Impl::readPrintingDates), keys.toArray());
  }

  @Override
  public PrintingDates fetchPrintingDatesByKey(final String key) {
    // first() reads only the first row, so a missing key gives null.
    return query("SELECT * FROM PrintingDates WHERE `key` = ?", first(MainDao_Impl::readPrintingDates), key);
  }

  @Override
  public int updatePrintingDatesSync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE PrintingDates SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<Status> fetchStatusesByKeys(final List<String> keys) {
    return query(in("SELECT * FROM Status WHERE `key` IN (", keys.size()), list(MainDao_Impl::readStatus), keys.toArray());
  }

  @Override
  public List<Status> fetchUnsyncedStatuses(final Integer syncStatus) {
    return query("SELECT * FROM Status WHERE syncStatus = ?", list(MainDao_Impl::readStatus), syncStatus);
  }

  @Override
  public int updateStatusSync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE Status SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<Store> fetchStoresByKeys(final List<String> keys) {
    // The keys are matched against storeNumber, because Store has no key column.
    return query(in("SELECT * FROM Store WHERE storeNumber IN (", keys.size()), list(MainDao_Impl::readStore), keys.toArray());
  }

  @Override
  public List<Store> fetchUnsyncStore(final Integer syncStatus) {
    // The result follows the same null rule as fetchUnsyncedUsers, since the status is bound by
    // the same helper.
    return query("SELECT * FROM Store WHERE syncStatus = ?", list(MainDao_Impl::readStore), syncStatus);
  }

  @Override
  public int updateStoreSync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE Store SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<Step> fetchStepsByKeys(final List<String> keys) {
    return query(in("SELECT * FROM Step WHERE `key` IN (", keys.size()), list(MainDao_Impl::readStep), keys.toArray());
  }

  @Override
  public Step fetchStepByKey(final String key) {
    // This returns null when no step has this key.
    return query("SELECT * FROM Step WHERE `key` = ?", first(MainDao_Impl::readStep), key);
  }

  @Override
  public List<Step> fetchUnsyncedSteps(final Integer syncStatus) {
    return query("SELECT * FROM Step WHERE syncStatus = ?", list(MainDao_Impl::readStep), syncStatus);
  }

  @Override
  public int updateStepSync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE Step SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<StoreHours> fetchUnsyncedStoreHours(final Integer syncStatus) {
    return query("SELECT * FROM StoreHours WHERE syncStatus = ?", list(MainDao_Impl::readStoreHours), syncStatus);
  }

  @Override
  public int updateStoreHoursSync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE StoreHours SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<SettingsEntity> fetchUnsyncedSettings(final Integer syncStatus) {
    return query("SELECT * FROM SettingsEntity WHERE syncStatus = ?", list(MainDao_Impl::readSettingsEntity), syncStatus);
  }

  @Override
  public int updateSettingSync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE SettingsEntity SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  // The argument order is new then old, as in every sync-status update here.
  @Override
  public int updateStepsUserSync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE StepsUser SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<StepsUser> fetchUnsyncedStepsUser(final Integer syncStatus) {
    return query("SELECT * FROM StepsUser WHERE syncStatus = ?", list(MainDao_Impl::readStepsUser), syncStatus);
  }

  @Override
  public SettingsEntity fetchSettingByKey(final String key) {
    // This matches on key alone, across every storeNumber. It returns the first row the query
    // yields, and no ORDER BY chooses among several matches.
    return query("SELECT * FROM SettingsEntity WHERE `key` = ?", first(MainDao_Impl::readSettingsEntity), key);
  }

  @Override
  public List<SettingsEntity> getSettingsForKey(final String key, final String storeNumber) {
    // Unlike fetchSettingByKey, this narrows the rows to one store and returns every match.
    return query("SELECT * FROM SettingsEntity WHERE `key` = ? AND storeNumber = ?", list(MainDao_Impl::readSettingsEntity), key, storeNumber);
  }

  @Override
  public List<SettingsEntity> fetchSettingsByKeys(final List<String> key) {
    return query(in("SELECT * FROM SettingsEntity WHERE `key` IN (", key.size()), list(MainDao_Impl::readSettingsEntity), key.toArray());
  }

  @Override
  public LiveData<List<CustomLabelTemplate>> getAllCustomLabels(final String storeNumber, final int latestLabelTemplatesVersion) {
    // The tracker watches CustomLabelTemplate and re-runs the query whenever that table changes.
    // The arguments are bound once, when the LiveData is created. Passing false means the query is
    // not run inside a transaction. A NULL removed counts as not removed, only templates of the
    // given version appear, and they are sorted by name.
    return __db.getInvalidationTracker().createLiveData(new String[] {"CustomLabelTemplate"}, false, callable("SELECT * FROM CustomLabelTemplate WHERE storeNumber = ? AND version = ? AND (removed IS NULL OR removed = 0) ORDER BY name", list(MainDao_Impl::readCustomLabelTemplate), storeNumber, latestLabelTemplatesVersion));
  }

  @Override
  public LiveData<List<CustomLabelSize>> getAllCustomLabelSizes(final String storeNumber) {
    // This re-runs whenever CustomLabelSize changes. There is no ORDER BY, so the sizes come in
    // whatever order SQLite returns them.
    return __db.getInvalidationTracker().createLiveData(new String[] {"CustomLabelSize"}, false, callable("SELECT * FROM CustomLabelSize WHERE storeNumber = ?", list(MainDao_Impl::readCustomLabelSize), storeNumber));
  }

  @Override
  public Store getUpdatedLatestStore(final String number) {
    // This picks the row with the largest updatedDateLong for the number. In SQLite, NULL sorts
    // below every value, so rows with no update date come last in DESC order.
    return query("SELECT * FROM Store WHERE storeNumber = ? ORDER BY updatedDateLong DESC LIMIT 1", first(MainDao_Impl::readStore), number);
  }

  @Override
  public int updateSettingByKey(final String key, final String value) {
    // The update matches by key alone, so every store's row with that key takes the new value.
    // syncStatus is left unchanged.
    return execute("UPDATE SettingsEntity SET value = ? WHERE `key` = ?", value, key);
  }

  @Override
  public LiveData<List<CustomLabelList>> getAllCustomLists(final String storeNumber) {
    // The filter and ordering rules match getAllCustomLabels, without the version test.
    return __db.getInvalidationTracker().createLiveData(new String[] {"CustomLabelList"}, false, callable("SELECT * FROM CustomLabelList WHERE storeNumber = ? AND (removed IS NULL OR removed = 0) ORDER BY name", list(MainDao_Impl::readCustomLabelList), storeNumber));
  }

  @Override
  public ProductEntity fetchProductByKey(final String key) {
    return query("SELECT * FROM ProductEntity WHERE `key` = ?", first(MainDao_Impl::readProductEntity), key);
  }

  @Override
  public Store fetchStoreByKey(final String key) {
    // This takes the first match by storeNumber without ordering, unlike getUpdatedLatestStore.
    return query("SELECT * FROM Store WHERE storeNumber = ?", first(MainDao_Impl::readStore), key);
  }

  @Override
  public List<CustomLabelList> fetchUnsyncedLabelEntity(final Integer syncStatus) {
    // This is the CustomLabelList counterpart of the other unsynced fetches.
    return query("SELECT * FROM CustomLabelList WHERE syncStatus = ?", list(MainDao_Impl::readCustomLabelList), syncStatus);
  }

  @Override
  public int updateLabelEntitySync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE CustomLabelList SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<CustomLabelList> fetchCustomLabelListByKeys(final List<String> key) {
    return query(in("SELECT * FROM CustomLabelList WHERE `key` IN (", key.size()), list(MainDao_Impl::readCustomLabelList), key.toArray());
  }

  @Override
  public CustomLabelList fetchCustomLabelListByKey(final String key) {
    // This returns null when no list row has this key.
    return query("SELECT * FROM CustomLabelList WHERE `key` = ?", first(MainDao_Impl::readCustomLabelList), key);
  }

  @Override
  public void deleteCustomLabelSize(final String key, final String storeNumber, final String size, final String type) {
    // The arguments bind in the order storeNumber, key, size, type. That means key is matched
    // against width, size against height and type against unit, and a row is deleted only when all
    // four match.
    execute("DELETE FROM CustomLabelSize WHERE storeNumber = ? AND width = ? AND height = ? AND unit = ?", storeNumber, key, size, type);
  }

  @Override
  public void deleteCustomList(final String key, final String storeNumber, final Integer syncStatus) {
    // This is a soft delete. The row stays, with removed set to 1 and the given status, so
    // getAllCustomLists drops it while fetchUnsyncedLabelEntity can still post it. The key
    // argument is matched against the name column.
    execute("UPDATE CustomLabelList SET removed = 1, syncStatus = ? WHERE name = ? AND storeNumber = ?", syncStatus, key, storeNumber);
  }

  @Override
  public void deleteCustomLabel(final String key, final String storeNumber, final Integer syncStatus) {
    // This soft-deletes a template the same way, matching on name. After that, getAllCustomLabels
    // and checkCustomLabelNameAlreadyUsed no longer count the template.
    execute("UPDATE CustomLabelTemplate SET removed = 1, syncStatus = ? WHERE name = ? AND storeNumber = ?", syncStatus, key, storeNumber);
  }

  @Override
  public void insertTenants(final List<Tenant> tenants) {
    // Tenants are replaced by their key. deleteAllTenants clears the table first when a full
    // reload is wanted.
    DaoSupport.write(__db, () -> __insertionAdapterOfTenant.insert(tenants));
  }

  @Override
  public void insertCustomList(final CustomLabelList key) {
    DaoSupport.write(__db, () -> __insertionAdapterOfCustomLabelList.insert(key));
  }

  @Override
  public void insertCustomLists(final List<CustomLabelList> key) {
    // In a list, an item with the same key as an earlier one replaces that earlier row, so only
    // the last item for each key remains.
    DaoSupport.write(__db, () -> __insertionAdapterOfCustomLabelList.insert(key));
  }

  @Override
  public int checkCustomLabelNameAlreadyUsed(final String name, final String storeNumber) {
    // COUNT(*) always yields one row, so first() returns the count. The null check only covers a
    // cursor with no rows at all. Templates marked removed are not counted, and two live templates
    // sharing a name give 2.
    final Integer _result = query("SELECT COUNT(*) FROM CustomLabelTemplate WHERE name = ? AND storeNumber = ? AND (removed IS NULL OR removed = 0)", first(_cursor -> _cursor.getInt(0)), name, storeNumber);
    // Callers get a count rather than a boolean, and 0 means the name is free in that store.
    return _result == null ? 0 : _result;
  }

  @Override
  public List<BakingRetardingSchedule> fetchBakingRetardingSchedulesByKeys(final List<String> keys) {
    // These schedules are identified by key, like the other IN lookups.
    return query(in("SELECT * FROM BakingRetardingSchedule WHERE `key` IN (", keys.size()), list(MainDao_Impl::readBakingRetardingSchedule), keys.toArray());
  }

  @Override
  public List<BakingRetardingSchedule> fetchUnsyncedBakingRetardingSchedule(final Integer syncStatus) {
    return query("SELECT * FROM BakingRetardingSchedule WHERE syncStatus = ?", list(MainDao_Impl::readBakingRetardingSchedule), syncStatus);
  }

  @Override
  public int updateInventoryFileSync(final Integer oldSync, final Integer newSyncStatus) {
    // This moves inventory files between sync states. updateInventoryFiles also sets a status, but
    // for one key only.
    return execute("UPDATE InventoryFile SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public BakingRetardingSettingsRevision fetchBakingRevisionByKey(final String key) {
    // This returns null when no revision has this key.
    return query("SELECT * FROM BakingRetardingSettingsRevision WHERE `key` = ?", first(MainDao_Impl::readBakingRetardingSettingsRevision), key);
  }

  @Override
  public List<BakingRetardingSettingsRevision> fetchBakingRevisionsByKeys(final List<String> keys) {
    return query(in("SELECT * FROM BakingRetardingSettingsRevision WHERE `key` IN (", keys.size()), list(MainDao_Impl::readBakingRetardingSettingsRevision), keys.toArray());
  }

  @Override
  public List<BakingRetardingSettingsRevision> fetchUnsyncedBakingRetardingSettingsRevision(final Integer syncStatus) {
    return query("SELECT * FROM BakingRetardingSettingsRevision WHERE syncStatus = ?", list(MainDao_Impl::readBakingRetardingSettingsRevision), syncStatus);
  }

  @Override
  public int updateBakingRetardingSettingsRevisionSync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE BakingRetardingSettingsRevision SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<CustomLabelTemplate> fetchUnsyncedCustomLabelTemplate(final Integer syncStatus) {
    // A template soft-deleted by deleteCustomLabel still shows up here, if its status matches.
    return query("SELECT * FROM CustomLabelTemplate WHERE syncStatus = ?", list(MainDao_Impl::readCustomLabelTemplate), syncStatus);
  }

  @Override
  public int updateCustomLabelTemplateSync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE CustomLabelTemplate SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public int updateRetardingShelfSync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE RetardingShelf SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<RetardingShelf> fetchUnsyncedRetardingShelf(final Integer syncStatus) {
    return query("SELECT * FROM RetardingShelf WHERE syncStatus = ?", list(MainDao_Impl::readRetardingShelf), syncStatus);
  }

  @Override
  public int updateRetardersItemSync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE RetardersItem SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<RetardersItem> fetchUnsyncedRetardersItem(final Integer syncStatus) {
    return query("SELECT * FROM RetardersItem WHERE syncStatus = ?", list(MainDao_Impl::readRetardersItem), syncStatus);
  }

  @Override
  public int updateBreadCountSync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE BreadCount SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<BreadCount> fetchUnsyncedBreadCount(final Integer syncStatus) {
    return query("SELECT * FROM BreadCount WHERE syncStatus = ?", list(MainDao_Impl::readBreadCount), syncStatus);
  }

  @Override
  public List<NBakingSteps> fetchUnsyncedNewBakingStepArray(final Integer syncStatus) {
    // The baking step table's sync methods follow the same pattern as every other table: fetch by
    // status, then update from the old status to the new.
    return query("SELECT * FROM NBakingSteps WHERE syncStatus = ?", list(MainDao_Impl::readNBakingSteps), syncStatus);
  }

  @Override
  public int updateNewBakingStepArraySync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE NBakingSteps SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<NRetarder> fetchUnsyncedNewRetarderArray(final Integer syncStatus) {
    return query("SELECT * FROM NRetarder WHERE syncStatus = ?", list(MainDao_Impl::readNRetarder), syncStatus);
  }

  @Override
  public int updateNewRetarderArraySync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE NRetarder SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<NRetarding> fetchUnsyncedNewRetardingArray(final Integer syncStatus) {
    return query("SELECT * FROM NRetarding WHERE syncStatus = ?", list(MainDao_Impl::readNRetarding), syncStatus);
  }

  @Override
  public int updateNewRetardingArraySync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE NRetarding SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<NRetarderShelf> fetchUnsyncedNewRetarderShelfArray(final Integer syncStatus) {
    return query("SELECT * FROM NRetarderShelf WHERE syncStatus = ?", list(MainDao_Impl::readNRetarderShelf), syncStatus);
  }

  @Override
  public int updateNewRetarderShelfArraySync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE NRetarderShelf SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<NRetarderShelfContent> fetchUnsyncedNewRetarderShelfContentArray(final Integer syncStatus) {
    return query("SELECT * FROM NRetarderShelfContent WHERE syncStatus = ?", list(MainDao_Impl::readNRetarderShelfContent), syncStatus);
  }

  @Override
  public int updateNewRetarderShelfContentArraySync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE NRetarderShelfContent SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<NBakingArray> fetchUnsyncedNewBakingArray(final Integer syncStatus) {
    return query("SELECT * FROM NBakingArray WHERE syncStatus = ?", list(MainDao_Impl::readNBakingArray), syncStatus);
  }

  @Override
  public int updateNewBakingArraySync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE NBakingArray SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<NBakingBatch> fetchUnsyncedNewBakingBatchArray(final Integer syncStatus) {
    return query("SELECT * FROM NBakingBatch WHERE syncStatus = ?", list(MainDao_Impl::readNBakingBatch), syncStatus);
  }

  @Override
  public int updateNewBakingBatchArraySync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE NBakingBatch SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<NBakingOven> fetchUnsyncedNewOvenArray(final Integer syncStatus) {
    return query("SELECT * FROM NBakingOven WHERE syncStatus = ?", list(MainDao_Impl::readNBakingOven), syncStatus);
  }

  @Override
  public int updateNewBakingOvenArraySync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE NBakingOven SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<NBakingRetardingSchedule> fetchUnsyncedNewBakingRetardingScheduleArray(final Integer syncStatus) {
    return query("SELECT * FROM NBakingRetardingSchedule WHERE syncStatus = ?", list(MainDao_Impl::readNBakingRetardingSchedule), syncStatus);
  }

  @Override
  public int updateNewBakingRetardingScheduleArraySync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE NBakingRetardingSchedule SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<NewBakingCalculationInfoArray> fetchUnsyncedNewCalculationInfoArray(final Integer syncStatus) {
    return query("SELECT * FROM NewBakingCalculationInfoArray WHERE syncStatus = ?", list(MainDao_Impl::readNewBakingCalculationInfoArray), syncStatus);
  }

  @Override
  public int updateNewCalculationInfoArraySync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE NewBakingCalculationInfoArray SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<SupportedOvenArray> fetchUnsyncedSupportedOvenArray(final Integer syncStatus) {
    return query("SELECT * FROM SupportedOvenArray WHERE syncStatus = ?", list(MainDao_Impl::readSupportedOvenArray), syncStatus);
  }

  @Override
  public int updateSupportedOvenArraySync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE SupportedOvenArray SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<NBakingRetardingSchedule> fetchNewBakingRetardingScheduleArray(final List<String> keys) {
    // This looks up schedules of the new baking tables by key.
    // deleteNBakingRetardingSchedulesBeforeDate prunes the same table by date.
    return query(in("SELECT * FROM NBakingRetardingSchedule WHERE `key` IN (", keys.size()), list(MainDao_Impl::readNBakingRetardingSchedule), keys.toArray());
  }

  @Override
  public List<NBakingArray> fetchNewBakingByKeys(final List<String> keys) {
    return query(in("SELECT * FROM NBakingArray WHERE `key` IN (", keys.size()), list(MainDao_Impl::readNBakingArray), keys.toArray());
  }

  @Override
  public List<NBakingBatch> fetchNewBakingBatch(final List<String> keys) {
    return query(in("SELECT * FROM NBakingBatch WHERE `key` IN (", keys.size()), list(MainDao_Impl::readNBakingBatch), keys.toArray());
  }

  @Override
  public List<NRetarding> fetchNewRetardingArray(final List<String> keys) {
    return query(in("SELECT * FROM NRetarding WHERE `key` IN (", keys.size()), list(MainDao_Impl::readNRetarding), keys.toArray());
  }

  @Override
  public List<InventoryFile> getInventoryFiles(final String templateKey, final int isLoaded, final String storeNumber) {
    // bindAll binds the int isLoaded as a number. It matches only when the caller passes 1 or 0,
    // the values the adapter stores for true and false.
    return query("SELECT * FROM InventoryFile WHERE templateKey = ? AND isLoaded = ? AND storeNumber = ?", list(MainDao_Impl::readInventoryFile), templateKey, isLoaded, storeNumber);
  }

  @Override
  public List<InventoryFile> fetchInventoryByKeys(final List<String> keys) {
    return query(in("SELECT * FROM InventoryFile WHERE `key` IN (", keys.size()), list(MainDao_Impl::readInventoryFile), keys.toArray());
  }

  @Override
  public int updateInventoryFiles(final String key, final boolean isLoaded, final Integer newSyncStatus, final String storeNumber) {
    // The boolean binds as 1 or 0 before the new status. The change touches the row only if both
    // its key and its storeNumber match.
    return execute("UPDATE InventoryFile SET isLoaded = ?, syncStatus = ? WHERE `key` = ? AND storeNumber = ?", isLoaded, newSyncStatus, key, storeNumber);
  }

  @Override
  public List<InventoryFile> fetchUnsyncedInventoryFiles(final Integer syncStatus) {
    // Files marked loaded by updateInventoryFiles show up here when the status that method set is
    // the one asked for.
    return query("SELECT * FROM InventoryFile WHERE syncStatus = ?", list(MainDao_Impl::readInventoryFile), syncStatus);
  }

  @Override
  public BakingRetardingItem fetchBakingRetardingItem(final String key) {
    // This returns null for an unknown key.
    return query("SELECT * FROM BakingRetardingItem WHERE `key` = ?", first(MainDao_Impl::readBakingRetardingItem), key);
  }

  @Override
  public List<BakingRetardingItem> fetchBakingRetardingItems(final List<String> keys) {
    return query(in("SELECT * FROM BakingRetardingItem WHERE `key` IN (", keys.size()), list(MainDao_Impl::readBakingRetardingItem), keys.toArray());
  }

  @Override
  public List<BakingRetardingItem> fetchUnsyncedBakingRetardingItem(final Integer syncStatus) {
    return query("SELECT * FROM BakingRetardingItem WHERE syncStatus = ?", list(MainDao_Impl::readBakingRetardingItem), syncStatus);
  }

  @Override
  public int updateBakingRetardingItemSync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE BakingRetardingItem SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<OvenType> fetchUnsyncedOvenType(final Integer syncStatus) {
    return query("SELECT * FROM OvenType WHERE syncStatus = ?", list(MainDao_Impl::readOvenType), syncStatus);
  }

  @Override
  public int updateOvenTypeSync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE OvenType SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public List<BakingOven> fetchUnsyncedBakingOven(final Integer syncStatus) {
    return query("SELECT * FROM BakingOven WHERE syncStatus = ?", list(MainDao_Impl::readBakingOven), syncStatus);
  }

  @Override
  public int updateBakingOvenSync(final Integer oldSync, final Integer newSyncStatus) {
    return execute("UPDATE BakingOven SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public CustomLabelTemplate fetchCustomLabelTemplateByKey(final String key) {
    return query("SELECT * FROM CustomLabelTemplate WHERE `key` = ?", first(MainDao_Impl::readCustomLabelTemplate), key);
  }

  @Override
  public List<CustomLabelTemplate> fetchCustomLabelTemplateByKeys(final List<String> key) {
    return query(in("SELECT * FROM CustomLabelTemplate WHERE `key` IN (", key.size()), list(MainDao_Impl::readCustomLabelTemplate), key.toArray());
  }

  @Override
  public void saveInventoryFile(final InventoryFile entity) {
    // The file is written through the shared InventoryFile adapter, so a known key replaces the
    // stored file.
    DaoSupport.write(__db, () -> __insertionAdapterOfInventoryFile.insert(entity));
  }

  @Override
  public void savePrintingDates(final PrintingDates pricesEntity) {
    DaoSupport.write(__db, () -> __insertionAdapterOfPrintingDates.insert(pricesEntity));
  }

  @Override
  public void saveProduct(final ProductEntity productEntity) {
    DaoSupport.write(__db, () -> __insertionAdapterOfProductEntity.insert(productEntity));
  }

  @Override
  public void storeProducts(final List<ProductEntity> productEntity) {
    DaoSupport.write(__db, () -> __insertionAdapterOfProductEntity.insert(productEntity));
  }

  @Override
  public void storeStepArray(final List<Step> stepArray) {
    DaoSupport.write(__db, () -> __insertionAdapterOfStep.insert(stepArray));
  }

  @Override
  public void saveStep(final Step step) {
    DaoSupport.write(__db, () -> __insertionAdapterOfStep.insert(step));
  }

  @Override
  public void saveSteps(final List<Step> steps) {
    DaoSupport.write(__db, () -> __insertionAdapterOfStep.insert(steps));
  }

  @Override
  public void storeUsers(final List<User> users) {
    DaoSupport.write(__db, () -> __insertionAdapterOfUser.insert(users));
  }

  @Override
  public void storeUser(final User user) {
    DaoSupport.write(__db, () -> __insertionAdapterOfUser.insert(user));
  }

  @Override
  public void storePrintingDates(final List<PrintingDates> pricesEntity) {
    DaoSupport.write(__db, () -> __insertionAdapterOfPrintingDates.insert(pricesEntity));
  }

  @Override
  public void storeOvenType(final List<OvenType> ovenType) {
    DaoSupport.write(__db, () -> __insertionAdapterOfOvenType.insert(ovenType));
  }

  @Override
  public void storeBakingRetardingSettingsRevision(final BakingRetardingSettingsRevision bakingRetardingSettingsRevision) {
    DaoSupport.write(__db, () -> __insertionAdapterOfBakingRetardingSettingsRevision.insert(bakingRetardingSettingsRevision));
  }

  @Override
  public void storeCustomLabelList(final List<CustomLabelList> customLabel) {
    DaoSupport.write(__db, () -> __insertionAdapterOfCustomLabelList.insert(customLabel));
  }

  @Override
  public void insertStore(final Store customLabel) {
    // insertStore and saveStore use the same adapter and the same OR REPLACE statement, so they
    // behave identically.
    DaoSupport.write(__db, () -> __insertionAdapterOfStore.insert(customLabel));
  }

  @Override
  public void insertStores(final ArrayList<Store> customLabel) {
    // Each store in the list is written with the same statement. Two stores that clash on the
    // table's key leave only the later one.
    DaoSupport.write(__db, () -> __insertionAdapterOfStore.insert(customLabel));
  }

  @Override
  public void saveStore(final Store customLabel) {
    DaoSupport.write(__db, () -> __insertionAdapterOfStore.insert(customLabel));
  }

  @Override
  public void storeStoreHours(final List<StoreHours> customLabel) {
    DaoSupport.write(__db, () -> __insertionAdapterOfStoreHours.insert(customLabel));
  }

  @Override
  public void storeRetardingShelf(final List<RetardingShelf> retardingShelf) {
    DaoSupport.write(__db, () -> __insertionAdapterOfRetardingShelf.insert(retardingShelf));
  }

  @Override
  public void storeRetarders(final ArrayList<RetardersItem> retardingShelf) {
    DaoSupport.write(__db, () -> __insertionAdapterOfRetardersItem.insert(retardingShelf));
  }

  @Override
  public void storeStepsUser(final List<StepsUser> retardingShelf) {
    // StepsUser rows are identified by id rather than key, and they are replaced on that same id.
    DaoSupport.write(__db, () -> __insertionAdapterOfStepsUser.insert(retardingShelf));
  }

  @Override
  public void storeBreadCount(final List<BreadCount> retardingShelf) {
    DaoSupport.write(__db, () -> __insertionAdapterOfBreadCount.insert(retardingShelf));
  }

  @Override
  public void storeCustomLabelTemplates(final List<CustomLabelTemplate> customLabel) {
    DaoSupport.write(__db, () -> __insertionAdapterOfCustomLabelTemplate.insert(customLabel));
  }

  @Override
  public void storeNewBakingStepArrayArray(final List<NBakingSteps> stepArray) {
    // The array name aside, this writes NBakingSteps rows through their eighteen-column adapter.
    DaoSupport.write(__db, () -> __insertionAdapterOfNBakingSteps.insert(stepArray));
  }

  @Override
  public void storeNewRetarderArray(final List<NRetarder> retarderArray) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNRetarder.insert(retarderArray));
  }

  @Override
  public void storeNewRetarderShelfArray(final List<NRetarderShelf> retarderArray) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNRetarderShelf.insert(retarderArray));
  }

  @Override
  public void storeNewRetarderShelfContentArray(final List<NRetarderShelfContent> retarderArray) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNRetarderShelfContent.insert(retarderArray));
  }

  @Override
  public void storeNewRetardingArray(final List<NRetarding> retardingArray) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNRetarding.insert(retardingArray));
  }

  @Override
  public void storeNewBakingArray(final List<NBakingArray> bakingArray) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNBakingArray.insert(bakingArray));
  }

  @Override
  public void storeNewOvenArray(final List<NBakingOven> ovenArray) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNBakingOven.insert(ovenArray));
  }

  @Override
  public void storeNewBakingBatchArray(final List<NBakingBatch> bakingBatchArray) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNBakingBatch.insert(bakingBatchArray));
  }

  @Override
  public void storeNewBakingRetardingScheduleArray(final List<NBakingRetardingSchedule> bakingBatchArray) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNBakingRetardingSchedule.insert(bakingBatchArray));
  }

  @Override
  public void storeBakingCalculationInfo(final List<NewBakingCalculationInfoArray> bakingCalculationInfo) {
    DaoSupport.write(__db, () -> __insertionAdapterOfNewBakingCalculationInfoArray.insert(bakingCalculationInfo));
  }

  @Override
  public void storeSupportedOvenArray(final List<SupportedOvenArray> supportedOvenArray) {
    DaoSupport.write(__db, () -> __insertionAdapterOfSupportedOvenArray.insert(supportedOvenArray));
  }

  @Override
  public void storeBakingItems(final List<BakingRetardingItem> supportedOvenArray) {
    DaoSupport.write(__db, () -> __insertionAdapterOfBakingRetardingItem.insert(supportedOvenArray));
  }

  @Override
  public void saveBakingRetardingItem(final BakingRetardingItem item) {
    DaoSupport.write(__db, () -> __insertionAdapterOfBakingRetardingItem.insert(item));
  }

  @Override
  public void saveBakingRetardingItems(final List<BakingRetardingItem> items) {
    DaoSupport.write(__db, () -> __insertionAdapterOfBakingRetardingItem.insert(items));
  }

  @Override
  public void storeBakingSchedule(final List<BakingRetardingSchedule> supportedOvenArray) {
    // Scheduled rows remain until deleteBakingRetardingSchedulesBeforeDate removes those that
    // start earlier than its cutoff.
    DaoSupport.write(__db, () -> __insertionAdapterOfBakingRetardingSchedule.insert(supportedOvenArray));
  }

  @Override
  public void saveBakingRetardingSchedule(final BakingRetardingSchedule schedule) {
    DaoSupport.write(__db, () -> __insertionAdapterOfBakingRetardingSchedule.insert(schedule));
  }

  @Override
  public void saveBakingRetardingSchedules(final List<BakingRetardingSchedule> schedules) {
    DaoSupport.write(__db, () -> __insertionAdapterOfBakingRetardingSchedule.insert(schedules));
  }

  @Override
  public void saveStatuses(final List<Status> supportedOvenArray) {
    DaoSupport.write(__db, () -> __insertionAdapterOfStatus.insert(supportedOvenArray));
  }

  @Override
  public void saveStatus(final Status supportedOvenArray) {
    DaoSupport.write(__db, () -> __insertionAdapterOfStatus.insert(supportedOvenArray));
  }

  @Override
  public void saveSetting(final SettingsEntity supportedOvenArray) {
    DaoSupport.write(__db, () -> __insertionAdapterOfSettingsEntity.insert(supportedOvenArray));
  }

  @Override
  public void saveSettings(final List<SettingsEntity> supportedOvenArray) {
    DaoSupport.write(__db, () -> __insertionAdapterOfSettingsEntity.insert(supportedOvenArray));
  }

  @Override
  public void storeBakingOven(final List<BakingOven> supportedOvenArray) {
    DaoSupport.write(__db, () -> __insertionAdapterOfBakingOven.insert(supportedOvenArray));
  }

  @Override
  public void storeBakingRetardingSettingsRevisions(final List<BakingRetardingSettingsRevision> supportedOvenArray) {
    DaoSupport.write(__db, () -> __insertionAdapterOfBakingRetardingSettingsRevision.insert(supportedOvenArray));
  }

  @Override
  public void insertAndUpdateCustomLabel(final CustomLabelTemplate supportedOvenArray) {
    // This single statement both inserts and updates, because OR REPLACE swaps out an existing row
    // that has the same key.
    DaoSupport.write(__db, () -> __insertionAdapterOfCustomLabelTemplate.insert(supportedOvenArray));
  }

  @Override
  public void storeInventoryFiles(final List<InventoryFile> supportedOvenArray) {
    DaoSupport.write(__db, () -> __insertionAdapterOfInventoryFile.insert(supportedOvenArray));
  }

  @Override
  public CustomLabelPrintReport fetchCustomLabelPrintReportForStore(final String storeNumber) {
    // This returns the store's report with the latest updatedDateLong, or null when the store has
    // none.
    return query("SELECT * FROM CustomLabelPrintReport WHERE storeNumber = ? ORDER BY updatedDateLong DESC LIMIT 1", first(MainDao_Impl::readCustomLabelPrintReport), storeNumber);
  }

  @Override
  public void saveBreadCount(final BreadCount supportedOvenArray) {
    DaoSupport.write(__db, () -> __insertionAdapterOfBreadCount.insert(supportedOvenArray));
  }

  @Override
  public BreadCount fetchBreadCountByKey(final String key) {
    // This returns null for a key that has no bread count.
    return query("SELECT * FROM BreadCount WHERE `key` = ?", first(MainDao_Impl::readBreadCount), key);
  }

  @Override
  public List<BreadCount> fetchBreadCountByKeys(final List<String> keys) {
    return query(in("SELECT * FROM BreadCount WHERE `key` IN (", keys.size()), list(MainDao_Impl::readBreadCount), keys.toArray());
  }

  @Override
  public CustomLabelPrintReport fetchCustomLabelPrintReportByKey(final String key) {
    return query("SELECT * FROM CustomLabelPrintReport WHERE `key` = ?", first(MainDao_Impl::readCustomLabelPrintReport), key);
  }

  @Override
  public List<CustomLabelPrintReport> fetchUnsyncedCustomLabelPrintReport(final Integer syncStatus) {
    return query("SELECT * FROM CustomLabelPrintReport WHERE syncStatus = ?", list(MainDao_Impl::readCustomLabelPrintReport), syncStatus);
  }

  @Override
  public int updateCustomLabelPrintReportSync(final Integer oldSync, final Integer newSyncStatus) {
    // Print reports are fetched and moved between sync states like the other synced tables.
    return execute("UPDATE CustomLabelPrintReport SET syncStatus = ? WHERE syncStatus = ?", newSyncStatus, oldSync);
  }

  @Override
  public void insertAndUpdateCustomLabels(final List<CustomLabelTemplate> product) {
    DaoSupport.write(__db, () -> __insertionAdapterOfCustomLabelTemplate.insert(product));
  }

  @Override
  public void insertAndUpdateCustomLabelSize(final CustomLabelSize product) {
    // Sizes have no key column, so what counts as the same size for REPLACE is whatever unique
    // constraint the table declares.
    DaoSupport.write(__db, () -> __insertionAdapterOfCustomLabelSize.insert(product));
  }

  @Override
  public void insertAndUpdateCustomLabelPrintReport(final CustomLabelPrintReport product) {
    DaoSupport.write(__db, () -> __insertionAdapterOfCustomLabelPrintReport.insert(product));
  }

  @Override
  public void deleteAllTenants() {
    // No WHERE clause is used, so every tenant row goes. The changed-row count from execute is
    // ignored.
    execute("DELETE FROM Tenant");
  }

  @Override
  public Single<List<TempLogFileModel>> getTempLogs() {
    // The statement is bound when getTempLogs is called, and the query runs on each subscription.
    // Since list() never returns null, the Single always emits a list, which may be empty.
    return Single.fromCallable(callable("SELECT * FROM TempLogFileModel", list(MainDao_Impl::readTempLogFileModel)));
  }

  @Override
  public void insertTempLogs(final List<TempLogFileModel> logs) {
    DaoSupport.write(__db, () -> __insertionAdapterOfTempLogFileModel.insert(logs));
  }

  @Override
  public int deleteBakingRetardingSchedulesBeforeDate(final String date) {
    // scheduledStartDate is TEXT, so SQLite compares the values as strings. The cutoff follows
    // time order only when both strings share a format whose character order matches time order.
    return execute("DELETE FROM BakingRetardingSchedule WHERE scheduledStartDate < ?", date);
  }

  @Override
  public int deleteNBakingRetardingSchedulesBeforeDate(final String date) {
    return execute("DELETE FROM NBakingRetardingSchedule WHERE scheduledStartDate < ?", date);
  }

  @Override
  public int deleteBakingRetardingSettingsRevisionBeforeDate(final long date) {
    // This is a numeric comparison on the created millis. A row whose createdDateLong is NULL
    // never satisfies `<` and so is never deleted.
    return execute("DELETE FROM BakingRetardingSettingsRevision WHERE createdDateLong < ?", date);
  }

  @Override
  public int deleteNewBakingCalculationInfoArrayBeforeDate(final long date) {
    return execute("DELETE FROM NewBakingCalculationInfoArray WHERE createdDateLong < ?", date);
  }

  @Override
  public LiveData<List<DeliveryOrder>> getAllDeliveryOrders(final String storeNumber) {
    // Orders arrive newest first, by receivedTime. The LiveData refreshes whenever the
    // DeliveryOrder table changes.
    return __db.getInvalidationTracker().createLiveData(new String[] {"DeliveryOrder"}, false, callable("SELECT * FROM DeliveryOrder WHERE storeNumber = ? ORDER BY receivedTime DESC", list(MainDao_Impl::readDeliveryOrder), storeNumber));
  }

  @Override
  public void insertAndUpdateDeliveryOrders(final List<DeliveryOrder> orderList) {
    DaoSupport.write(__db, () -> __insertionAdapterOfDeliveryOrder.insert(orderList));
  }

  @Override
  public void insertOrUpdateDeliveryOrderStatus(final DeliveryOrderStatus deliveryOrderStatus) {
    // A status row is replaced by its key. Writing it also takes the order out of
    // getNumberOfPendingOrders, which counts only orders that have no status.
    DaoSupport.write(__db, () -> __insertionAdapterOfDeliveryOrderStatus.insert(deliveryOrderStatus));
  }

  @Override
  public LiveData<DeliveryOrder> getDeliveryOrderById(final String storeNumber, final String orderId) {
    // The LiveData holds null while no order matches, and it updates once an insert adds the
    // order.
    return __db.getInvalidationTracker().createLiveData(new String[] {"DeliveryOrder"}, false, callable("SELECT * FROM DeliveryOrder WHERE storeNumber = ? AND orderId = ?", first(MainDao_Impl::readDeliveryOrder), storeNumber, orderId));
  }

  @Override
  public LiveData<DeliveryOrder> getLatestOrder(final String storeNumber) {
    // This uses the same SQL as getLatestOrderSync, but wrapped for observation instead of a
    // single read.
    return __db.getInvalidationTracker().createLiveData(new String[] {"DeliveryOrder"}, false, callable("SELECT * FROM DeliveryOrder WHERE storeNumber = ? ORDER BY receivedTime DESC LIMIT 1", first(MainDao_Impl::readDeliveryOrder), storeNumber));
  }

  @Override
  public LiveData<DeliveryOrderStatus> getDeliveryOrderStatusById(final String storeNumber, final String orderId) {
    return __db.getInvalidationTracker().createLiveData(new String[] {"DeliveryOrderStatus"}, false, callable("SELECT * FROM DeliveryOrderStatus WHERE storeNumber = ? AND orderId = ?", first(MainDao_Impl::readDeliveryOrderStatus), storeNumber, orderId));
  }

  @Override
  public DeliveryOrder getLatestOrderSync(final String storeNumber) {
    return query("SELECT * FROM DeliveryOrder WHERE storeNumber = ? ORDER BY receivedTime DESC LIMIT 1", first(MainDao_Impl::readDeliveryOrder), storeNumber);
  }

  @Override
  public LiveData<List<DeliveryOrderStatus>> getDeliveryOrderStatuses(final String storeNumber) {
    return __db.getInvalidationTracker().createLiveData(new String[] {"DeliveryOrderStatus"}, false, callable("SELECT * FROM DeliveryOrderStatus WHERE storeNumber = ?", list(MainDao_Impl::readDeliveryOrderStatus), storeNumber));
  }

  @Override
  public LiveData<Integer> getNumberOfPendingOrders(final String storeNumber) {
    // The count watches both tables, so it refreshes when an order or a status changes. An order
    // is pending while no status row exists for it in the same store. storeNumber is passed twice,
    // once for each placeholder.
    return __db.getInvalidationTracker().createLiveData(new String[] {"DeliveryOrder", "DeliveryOrderStatus"}, false, callable("SELECT COUNT(*) FROM DeliveryOrder WHERE storeNumber = ? AND orderId NOT IN (SELECT orderId FROM DeliveryOrderStatus WHERE storeNumber = ?)", first(_cursor -> _cursor.getInt(0)), storeNumber, storeNumber));
  }

  @Override
  public void removeSnoozedDeliveryOrderStatus(final String storeNumber, final long snoozedUntil) {
    // This deletes each status whose snooze ended at or before snoozedUntil, which makes its order
    // count as pending again. A status with NULL snoozeExpiryDate never matches and so is kept.
    execute("DELETE FROM DeliveryOrderStatus WHERE storeNumber = ? AND snoozeExpiryDate <= ?", storeNumber, snoozedUntil);
  }

  @Override
  public Maybe<List<Tenant>> getTenants() {
    // The list is never null, so the Maybe always emits it, possibly empty, rather than completing
    // with no value.
    return Maybe.fromCallable(callable("SELECT * FROM Tenant", list(MainDao_Impl::readTenant)));
  }

  @Override
  public List<Tenant> getTenantsList() {
    return query("SELECT * FROM Tenant", list(MainDao_Impl::readTenant));
  }

  public static List<Class<?>> getRequiredConverters() {
    // This lists no converter classes, because the read* methods convert every column themselves.
    return Collections.emptyList();
  }

  /** Reads one row into an entity, or a whole cursor into a result. */
  private interface Reader<T> {
    /**
     * One interface covers two levels. The read* methods read the current row into one entity,
     * while list() and first() wrap such a reader to consume a whole cursor.
     */
    T read(Cursor _cursor);
  }

  /** Reads a column's value at an index. */
  private interface Column<V> {
    /**
     * The index comes from column(), which calls this only when the column exists.
     */
    V get(Cursor _cursor, int _index);
  }

  /** Hands a column's value to an entity's setter. */
  private interface Setter<V> {
    void set(V value);
  }

  /** Gives an entity's values in the order of its INSERT's columns. */
  private interface Binder<T> {
    /**
     * The values must follow the placeholder order of the adapter's INSERT, since bindAll binds
     * them by position.
     */
    Object[] values(T value);
  }

  // Each of these checks isNull first, so SQL NULL becomes a Java null instead of the 0 or empty
  // value the raw getter might give.
  private static final Column<String> TEXT = (_cursor, _index) -> _cursor.isNull(_index) ? null : _cursor.getString(_index);

  private static final Column<Integer> INT = (_cursor, _index) -> _cursor.isNull(_index) ? null : _cursor.getInt(_index);

  private static final Column<Long> LONG = (_cursor, _index) -> _cursor.isNull(_index) ? null : _cursor.getLong(_index);

  // Any nonzero integer reads as true. For example, 1 and 2 both give true, 0 gives false, and
  // NULL gives null.
  private static final Column<Boolean> BOOL = (_cursor, _index) -> _cursor.isNull(_index) ? null : _cursor.getInt(_index) != 0;

  /** Sets a column's value on an entity when the cursor has the column; else the entity keeps its default. */
  private static <V> void column(final Cursor _cursor, final String name, final Column<V> type, final Setter<V> setter) {
    // Room's getColumnIndex gives -1 for a column the cursor lacks. In that case the setter is
    // skipped and the entity keeps its constructor default.
    final int _index = CursorUtil.getColumnIndex(_cursor, name);
    if (_index != -1) {
      setter.set(type.get(_cursor, _index));
    }
  }

  /** Binds each argument by its type: null, text, a boolean as 1 or 0, else a whole number. */
  private static void bindAll(final SupportSQLiteProgram _stmt, final Object... args) {
    // SQLite placeholders are numbered from 1, so the first argument binds at position 1.
    int _argIndex = 1;
    for (Object _arg : args) {
      if (_arg == null) {
        _stmt.bindNull(_argIndex);
      } else if (_arg instanceof String) {
        _stmt.bindString(_argIndex, (String) _arg);
      } else if (_arg instanceof Boolean) {
        // A Boolean must be tested before Number because Boolean is not a Number, and SQLite
        // stores it as 1 or 0.
        _stmt.bindLong(_argIndex, (Boolean) _arg ? 1 : 0);
      } else {
        // Integer and Long arguments widen to long, so 5 binds as 5L. A Double would be truncated
        // by longValue, and an argument of any other type throws ClassCastException.
        _stmt.bindLong(_argIndex, ((Number) _arg).longValue());
      }
      _argIndex++;
    }
  }

  private <T> EntityInsertionAdapter<T> adapter(final String sql, final Binder<T> binder) {
    // Room calls bind once per entity, so a list insert binds and runs the same SQL once for each
    // item.
    return new EntityInsertionAdapter<T>(__db) {
      @Override
      public String createQuery() {
        return sql;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, T value) {
        bindAll(stmt, binder.values(value));
      }
    };
  }

  /** The SQL head followed by one placeholder per key and the closing bracket. */
  private static String in(final String head, final int _inputSize) {
    // For example, a head of "SELECT * FROM User WHERE `key` IN (" with 3 keys gives "... IN
    // (?,?,?)". Room's appendPlaceholders writes the comma-separated question marks.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(head);
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    return _stringBuilder.toString();
  }

  private static <T> Reader<List<T>> list(final Reader<T> row) {
    return _cursor -> {
      // The list is sized to the row count up front. moveToNext starts before the first row, so
      // every row is read exactly once.
      final List<T> _result = new ArrayList<T>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(row.read(_cursor));
      }
      return _result;
    };
  }

  private static <T> Reader<T> first(final Reader<T> row) {
    // This reads only the first row. An empty result gives null, which the lookups by key pass on
    // to their callers.
    return _cursor -> _cursor.moveToFirst() ? row.read(_cursor) : null;
  }

  private static RoomSQLiteQuery acquire(final String sql, final Object... args) {
    // The pooled query is sized by args.length, so the SQL must hold exactly that many
    // placeholders. Pairing in() with keys.toArray() guarantees this.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    bindAll(_statement, args);
    return _statement;
  }

  private <T> T read(final RoomSQLiteQuery _statement, final Reader<T> result) {
    // Passing false keeps the cursor uncopied, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return result.read(_cursor);
    } finally {
      // The cursor is closed as soon as the reader returns, so a Reader must copy what it needs
      // and never keep the cursor.
      _cursor.close();
    }
  }

  private <T> T query(final String sql, final Reader<T> result, final Object... args) {
    final RoomSQLiteQuery _statement = acquire(sql, args);
    // Room throws here if the caller is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    try {
      return read(_statement, result);
    } finally {
      // Releasing the query returns it to Room's pool, which happens whether or not reading threw.
      _statement.release();
    }
  }

  /** The query run on each call (LiveData, Rx); the statement is released with the callable. */
  private <T> Callable<T> callable(final String sql, final Reader<T> result, final Object... args) {
    // The arguments are bound once, here. Every later call of the callable, such as a LiveData
    // refresh, re-runs the same query with the same values.
    final RoomSQLiteQuery _statement = acquire(sql, args);
    return new Callable<T>() {
      @Override
      public T call() throws Exception {
        return read(_statement, result);
      }

      @Override
      protected void finalize() {
        // Because the bound statement outlives any single call, it goes back to the pool only when
        // the callable itself is finalized.
        _statement.release();
      }
    };
  }

  private int execute(final String sql, final Object... args) {
    // Each call compiles a fresh statement from the SQL and binds the arguments in the order
    // given.
    final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    bindAll(_stmt, args);
    // The int from DaoSupport.update becomes the return value of the update and delete methods
    // that return int.
    return DaoSupport.update(__db, _stmt);
  }

  // Each column goes through column(), so a query that selects only some columns still yields a
  // User with the rest left at their defaults.
  private static User readUser(final Cursor _cursor) {
    final User _item = new User();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "name", TEXT, _item::setName);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }
  private static ProductEntity readProductEntity(final Cursor _cursor) {
    final ProductEntity _item = new ProductEntity();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "itemKey", TEXT, _item::setItemKey);
    column(_cursor, "enabled", BOOL, _item::setEnabled);
    // The isPrintingDisabled column feeds setPrintingDisabled. The column names must match those
    // the INSERT used, or the value is skipped.
    column(_cursor, "isPrintingDisabled", BOOL, _item::setPrintingDisabled);
    column(_cursor, "printingTitle", TEXT, _item::setPrintingTitle);
    column(_cursor, "printingSubtitle", TEXT, _item::setPrintingSubtitle);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }
  private static PrintingDates readPrintingDates(final Cursor _cursor) {
    final PrintingDates _item = new PrintingDates();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "activity", TEXT, _item::setActivity);
    column(_cursor, "howToCustomText", TEXT, _item::setHowToCustomText);
    column(_cursor, "name", TEXT, _item::setName);
    // In this table value is an integer, while value in SettingsEntity and CustomLabelList is
    // text.
    column(_cursor, "value", INT, _item::setValue);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }
  private static Status readStatus(final Cursor _cursor) {
    final Status _item = new Status();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "statusDescription", TEXT, _item::setStatusDescription);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }
  // A Store reader sets no key, because the row identifies itself by storeNumber.
  private static Store readStore(final Cursor _cursor) {
    final Store _item = new Store();
    column(_cursor, "didLoadInventoryTemplates", BOOL, _item::setDidLoadInventoryTemplates);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }
  private static Step readStep(final Cursor _cursor) {
    final Step _item = new Step();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "scheduleKey", TEXT, _item::setScheduleKey);
    column(_cursor, "startingUsername", TEXT, _item::setStartingUsername);
    column(_cursor, "endingUsername", TEXT, _item::setEndingUsername);
    column(_cursor, "stepKey", TEXT, _item::setStepKey);
    // activeDate is kept as text. The start and end moments are kept as longs.
    column(_cursor, "activeDate", TEXT, _item::setActiveDate);
    column(_cursor, "startDateLong", LONG, _item::setStartDateLong);
    column(_cursor, "endDateLong", LONG, _item::setEndDateLong);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }
  private static SettingsEntity readSettingsEntity(final Cursor _cursor) {
    final SettingsEntity _item = new SettingsEntity();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "name", TEXT, _item::setName);
    column(_cursor, "value", TEXT, _item::setValue);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }
  private static CustomLabelTemplate readCustomLabelTemplate(final Cursor _cursor) {
    final CustomLabelTemplate _item = new CustomLabelTemplate();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "name", TEXT, _item::setName);
    column(_cursor, "removed", BOOL, _item::setRemoved);
    // version is read with Cursor.getInt directly, without INT's null check, so the setter always
    // receives a number.
    column(_cursor, "version", Cursor::getInt, _item::setVersion);
    column(_cursor, "json", TEXT, _item::setJson);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }
  private static CustomLabelList readCustomLabelList(final Cursor _cursor) {
    final CustomLabelList _item = new CustomLabelList();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "name", TEXT, _item::setName);
    column(_cursor, "removed", BOOL, _item::setRemoved);
    column(_cursor, "value", TEXT, _item::setValue);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }
  // This table has no storeNumber column, so unlike its neighbours the reader sets none.
  private static BakingRetardingSchedule readBakingRetardingSchedule(final Cursor _cursor) {
    final BakingRetardingSchedule _item = new BakingRetardingSchedule();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "groupId", INT, _item::setGroupId);
    column(_cursor, "storeKey", TEXT, _item::setStoreKey);
    column(_cursor, "revisionKey", TEXT, _item::setRevisionKey);
    column(_cursor, "scheduledStartDate", TEXT, _item::setScheduledStartDate);
    column(_cursor, "day", TEXT, _item::setDay);
    column(_cursor, "predictedCountsJson", TEXT, _item::setPredictedCountsJson);
    column(_cursor, "name", TEXT, _item::setName);
    column(_cursor, "time", TEXT, _item::setTime);
    column(_cursor, "typeRawValue", TEXT, _item::setTypeRawValue);
    // The isFromRetarder column feeds setFromRetarder, and BOOL turns it back from 1, 0 or NULL.
    column(_cursor, "isFromRetarder", BOOL, _item::setFromRetarder);
    column(_cursor, "statusKey", TEXT, _item::setStatusKey);
    column(_cursor, "bakingOvenKey", TEXT, _item::setBakingOvenKey);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }
  private static BakingRetardingSettingsRevision readBakingRetardingSettingsRevision(final Cursor _cursor) {
    final BakingRetardingSettingsRevision _item = new BakingRetardingSettingsRevision();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "etag", TEXT, _item::setEtag);
    column(_cursor, "rawJson", TEXT, _item::setRawJson);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }
  private static BreadCount readBreadCount(final Cursor _cursor) {
    final BreadCount _item = new BreadCount();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "scheduleKey", TEXT, _item::setScheduleKey);
    // The three counts are nullable integers, and NULL stays null.
    column(_cursor, "individualBreads", INT, _item::setIndividualBreads);
    column(_cursor, "pans", INT, _item::setPans);
    column(_cursor, "total", INT, _item::setTotal);
    column(_cursor, "activeDate", TEXT, _item::setActiveDate);
    column(_cursor, "productKey", TEXT, _item::setProductKey);
    column(_cursor, "bakingKey", TEXT, _item::setBakingKey);
    column(_cursor, "retarderKey", TEXT, _item::setRetarderKey);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }
  // The five-column baking readers set only the key and the sync bookkeeping, matching their
  // adapters.
  private static NRetarding readNRetarding(final Cursor _cursor) {
    final NRetarding _item = new NRetarding();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }
  private static NBakingArray readNBakingArray(final Cursor _cursor) {
    final NBakingArray _item = new NBakingArray();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }
  private static NBakingBatch readNBakingBatch(final Cursor _cursor) {
    final NBakingBatch _item = new NBakingBatch();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }
  private static NBakingRetardingSchedule readNBakingRetardingSchedule(final Cursor _cursor) {
    final NBakingRetardingSchedule _item = new NBakingRetardingSchedule();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "revisionKey", TEXT, _item::setRevisionKey);
    column(_cursor, "calculationInfoKey", TEXT, _item::setCalculationInfoKey);
    column(_cursor, "scheduledStartDate", TEXT, _item::setScheduledStartDate);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }
  private static InventoryFile readInventoryFile(final Cursor _cursor) {
    final InventoryFile _item = new InventoryFile();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "templateKey", TEXT, _item::setTemplateKey);
    column(_cursor, "rawJson", TEXT, _item::setRawJson);
    // isLoaded reads back as a Boolean through BOOL, though getInventoryFiles filters it with an
    // int.
    column(_cursor, "isLoaded", BOOL, _item::setLoaded);
    column(_cursor, "creationgDateLong", LONG, _item::setCreationgDateLong);
    column(_cursor, "deadlineDateLong", LONG, _item::setDeadlineDateLong);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }
  private static BakingRetardingItem readBakingRetardingItem(final Cursor _cursor) {
    final BakingRetardingItem _item = new BakingRetardingItem();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "scheduleKey", TEXT, _item::setScheduleKey);
    column(_cursor, "userKey", TEXT, _item::setUserKey);
    column(_cursor, "inventoryKey", TEXT, _item::setInventoryKey);
    column(_cursor, "quantityValue", INT, _item::setQuantityValue);
    column(_cursor, "activeDate", TEXT, _item::setActiveDate);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }
  private static CustomLabelPrintReport readCustomLabelPrintReport(final Cursor _cursor) {
    final CustomLabelPrintReport _item = new CustomLabelPrintReport();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "templateName", TEXT, _item::setTemplateName);
    // type is stored as an integer and read back as a nullable Integer.
    column(_cursor, "type", INT, _item::setType);
    column(_cursor, "user", TEXT, _item::setUser);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }
  private static DeliveryOrder readDeliveryOrder(final Cursor _cursor) {
    final DeliveryOrder _item = new DeliveryOrder();
    column(_cursor, "orderId", TEXT, _item::setOrderId);
    column(_cursor, "confirmationNumber", TEXT, _item::setConfirmationNumber);
    // Both order times are longs. receivedTime is the column that getAllDeliveryOrders and
    // getLatestOrder sort by.
    column(_cursor, "pickupDeliveryTime", LONG, _item::setPickupDeliveryTime);
    column(_cursor, "receivedTime", LONG, _item::setReceivedTime);
    column(_cursor, "receivedTimeString", TEXT, _item::setReceivedTimeString);
    column(_cursor, "shippingMethod", TEXT, _item::setShippingMethod);
    column(_cursor, "customerFirstName", TEXT, _item::setCustomerFirstName);
    column(_cursor, "customerLastName", TEXT, _item::setCustomerLastName);
    // totalPrice is kept as text, so no numeric conversion happens on read.
    column(_cursor, "totalPrice", TEXT, _item::setTotalPrice);
    column(_cursor, "orderNum", TEXT, _item::setOrderNum);
    column(_cursor, "htmlPath", TEXT, _item::setHtmlPath);
    column(_cursor, "pdfPath", TEXT, _item::setPdfPath);
    column(_cursor, "providerName", TEXT, _item::setProviderName);
    column(_cursor, "providerIcon", TEXT, _item::setProviderIcon);
    column(_cursor, "orderNotificationURL", TEXT, _item::setOrderNotificationURL);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }
  private static DeliveryOrderStatus readDeliveryOrderStatus(final Cursor _cursor) {
    final DeliveryOrderStatus _item = new DeliveryOrderStatus();
    column(_cursor, "orderId", TEXT, _item::setOrderId);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "status", INT, _item::setStatus);
    // snoozeExpiryDate is the long that removeSnoozedDeliveryOrderStatus compares with its cutoff.
    column(_cursor, "snoozeExpiryDate", LONG, _item::setSnoozeExpiryDate);
    column(_cursor, "employeeName", TEXT, _item::setEmployeeName);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }

  // Tenant is built through its constructor rather than setters, so every column is read before
  // construction instead of going through column().
  private static Tenant readTenant(final Cursor _cursor) {
    final int _cursorIndexOfTenantId = CursorUtil.getColumnIndex(_cursor, "tenantId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
    final int _cursorIndexOfLoginType = CursorUtil.getColumnIndex(_cursor, "loginType");
    final String _tmpTenantId;
    if (_cursor.isNull(_cursorIndexOfTenantId)) {
      _tmpTenantId = null;
    } else {
      _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
    }
    final String _tmpName;
    if (_cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = _cursor.getString(_cursorIndexOfName);
    }
    // loginType is read with getInt and no null check, so the constructor always receives a
    // number.
    final int _tmpLoginType = _cursor.getInt(_cursorIndexOfLoginType);
    final Tenant _item = new Tenant(_tmpTenantId, _tmpName, _tmpLoginType);
    return _item;
  }

  private static StoreHours readStoreHours(final Cursor _cursor) {
    final StoreHours _item = new StoreHours();
    column(_cursor, "key", TEXT, _item::setKey);
    // dayNumber is a nullable integer, while the opening and closing hours stay as text.
    column(_cursor, "dayNumber", INT, _item::setDayNumber);
    column(_cursor, "openingHour", TEXT, _item::setOpeningHour);
    column(_cursor, "closingHour", TEXT, _item::setClosingHour);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }

  private static StepsUser readStepsUser(final Cursor _cursor) {
    final StepsUser _item = new StepsUser();
    // StepsUser is identified by id, which is read as text.
    column(_cursor, "id", TEXT, _item::setId);
    column(_cursor, "userKey", TEXT, _item::setUserKey);
    column(_cursor, "stepKey", TEXT, _item::setStepKey);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }

  private static CustomLabelSize readCustomLabelSize(final Cursor _cursor) {
    final CustomLabelSize _item = new CustomLabelSize();
    // Width and height are text. They are the values deleteCustomLabelSize matches with its string
    // arguments.
    column(_cursor, "width", TEXT, _item::setWidth);
    column(_cursor, "height", TEXT, _item::setHeight);
    column(_cursor, "unit", TEXT, _item::setUnit);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }

  private static RetardingShelf readRetardingShelf(final Cursor _cursor) {
    final RetardingShelf _item = new RetardingShelf();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "retarderKey", TEXT, _item::setRetarderKey);
    // The `index` column is looked up by its plain name. Only SQL needs the quotes.
    column(_cursor, "index", INT, _item::setIndex);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }

  private static RetardersItem readRetardersItem(final Cursor _cursor) {
    final RetardersItem _item = new RetardersItem();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "index", INT, _item::setIndex);
    // In this table typeRawValue is an integer, while BakingRetardingSchedule stores its
    // typeRawValue as text.
    column(_cursor, "typeRawValue", INT, _item::setTypeRawValue);
    column(_cursor, "name", TEXT, _item::setName);
    column(_cursor, "isDeleted", BOOL, _item::setDeleted);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }

  private static NBakingSteps readNBakingSteps(final Cursor _cursor) {
    final NBakingSteps _item = new NBakingSteps();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "position", INT, _item::setPosition);
    // markedForSync is read through INT as a nullable number, the same way it was bound.
    column(_cursor, "markedForSync", INT, _item::setMarkedForSync);
    column(_cursor, "activeDate", TEXT, _item::setActiveDate);
    column(_cursor, "endTime", TEXT, _item::setEndTime);
    column(_cursor, "nextStepKey", TEXT, _item::setNextStepKey);
    column(_cursor, "name", TEXT, _item::setName);
    column(_cursor, "startTime", TEXT, _item::setStartTime);
    column(_cursor, "startingUsername", TEXT, _item::setStartingUsername);
    column(_cursor, "endingUsername", TEXT, _item::setEndingUsername);
    column(_cursor, "stepKeyRawValue", TEXT, _item::setStepKeyRawValue);
    column(_cursor, "stepStatusRawValue", TEXT, _item::setStepStatusRawValue);
    column(_cursor, "bakingRetardingScheduleItemKey", TEXT, _item::setBakingRetardingScheduleItemKey);
    column(_cursor, "locationViewsUIJSONData", TEXT, _item::setLocationViewsUIJSONData);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }

  private static NRetarder readNRetarder(final Cursor _cursor) {
    final NRetarder _item = new NRetarder();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "index", INT, _item::setIndex);
    column(_cursor, "numberOfBreadInShelf", INT, _item::setNumberOfBreadInShelf);
    // The isRemoved column feeds setRemoved on the retarder, and BOOL maps it back from 1, 0 or
    // NULL.
    column(_cursor, "isRemoved", BOOL, _item::setRemoved);
    column(_cursor, "name", TEXT, _item::setName);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }

  private static NRetarderShelf readNRetarderShelf(final Cursor _cursor) {
    final NRetarderShelf _item = new NRetarderShelf();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "retarderKey", TEXT, _item::setRetarderKey);
    column(_cursor, "index", INT, _item::setIndex);
    column(_cursor, "isRemoved", BOOL, _item::setRemoved);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }

  private static NRetarderShelfContent readNRetarderShelfContent(final Cursor _cursor) {
    final NRetarderShelfContent _item = new NRetarderShelfContent();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "contentKey", TEXT, _item::setContentKey);
    column(_cursor, "numberOfBreads", INT, _item::setNumberOfBreads);
    column(_cursor, "retarderShelfKey", TEXT, _item::setRetarderShelfKey);
    column(_cursor, "isRemoved", BOOL, _item::setRemoved);
    column(_cursor, "retardingKey", TEXT, _item::setRetardingKey);
    column(_cursor, "bakingBatchKey", TEXT, _item::setBakingBatchKey);
    // A shelf content row records its position as index alongside the keys of its shelf, retarding
    // and batch.
    column(_cursor, "index", INT, _item::setIndex);
    column(_cursor, "activeDate", TEXT, _item::setActiveDate);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }

  private static NBakingOven readNBakingOven(final Cursor _cursor) {
    final NBakingOven _item = new NBakingOven();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }

  private static NewBakingCalculationInfoArray readNewBakingCalculationInfoArray(final Cursor _cursor) {
    final NewBakingCalculationInfoArray _item = new NewBakingCalculationInfoArray();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }

  private static SupportedOvenArray readSupportedOvenArray(final Cursor _cursor) {
    final SupportedOvenArray _item = new SupportedOvenArray();
    column(_cursor, "key", TEXT, _item::setKey);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }

  private static OvenType readOvenType(final Cursor _cursor) {
    final OvenType _item = new OvenType();
    column(_cursor, "key", TEXT, _item::setKey);
    // enabled reads back through BOOL, so NULL stays null rather than false.
    column(_cursor, "enabled", BOOL, _item::setEnabled);
    column(_cursor, "model", TEXT, _item::setModel);
    column(_cursor, "type", TEXT, _item::setType);
    column(_cursor, "image", TEXT, _item::setImage);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }

  private static BakingOven readBakingOven(final Cursor _cursor) {
    final BakingOven _item = new BakingOven();
    column(_cursor, "key", TEXT, _item::setKey);
    // The oven keeps the key of its OvenType in ovenTypeKey.
    column(_cursor, "enabled", BOOL, _item::setEnabled);
    column(_cursor, "ovenTypeKey", TEXT, _item::setOvenTypeKey);
    column(_cursor, "name", TEXT, _item::setName);
    column(_cursor, "storeNumber", TEXT, _item::setStoreNumber);
    column(_cursor, "syncStatus", INT, _item::setSyncStatus);
    column(_cursor, "createdDateLong", LONG, _item::setCreatedDateLong);
    column(_cursor, "updatedDateLong", LONG, _item::setUpdatedDateLong);
    return _item;
  }

  private static TempLogFileModel readTempLogFileModel(final Cursor _cursor) {
    final TempLogFileModel _item = new TempLogFileModel();
    column(_cursor, "dayLogKey", TEXT, _item::setDayLogKey);
    // id is read with Cursor.getInt directly, so a log entry always gets a number, never null.
    column(_cursor, "id", Cursor::getInt, _item::setId);
    column(_cursor, "pdfFileName", TEXT, _item::setPdfFileName);
    column(_cursor, "lastUploadedDate", TEXT, _item::setLastUploadedDate);
    column(_cursor, "measurementDate", TEXT, _item::setMeasurementDate);
    column(_cursor, "displayDate", TEXT, _item::setDisplayDate);
    column(_cursor, "filePath", TEXT, _item::setFilePath);
    column(_cursor, "jsonVersion", INT, _item::setJsonVersion);
    // mergeable reads back through BOOL, so 1 gives true, 0 gives false and NULL gives null.
    column(_cursor, "mergeable", BOOL, _item::setMergeable);
    return _item;
  }
}
