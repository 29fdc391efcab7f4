/*
 * Declares, as abstract members of MainDao, the data-access operations for the app's synced
 * entities, delivery orders, tenants and temporary logs; a concrete subclass supplies every body.
 * Many entity types share one cycle: store, save or insert methods write rows, fetch...ByKey(s)
 * methods read them back, fetchUnsynced... reads rows by an Int sync status that defaults to 0,
 * and update...Sync takes an old and a new status and returns an Int. Reads come in several
 * shapes: plain values for direct calls, LiveData for observed queries, and RxJava Maybe or Single
 * for tenants and temporary logs. The class holds no state of its own.
 */
package com.bridabex.goops.database.interfaces

import androidx.lifecycle.LiveData

import com.bridabex.goops.database.entity.BakingRetardingItem
import com.bridabex.goops.database.entity.DeliveryOrder
import com.bridabex.goops.database.entity.DeliveryOrderStatus
import com.bridabex.goops.database.entity.TempLogFileModel
import com.bridabex.goops.database.entity.Tenant
import com.bridabex.goops.database.entity.sync.BakingOven
import com.bridabex.goops.database.entity.sync.BakingRetardingSchedule
import com.bridabex.goops.database.entity.sync.BakingRetardingSettingsRevision
import com.bridabex.goops.database.entity.sync.BreadCount
import com.bridabex.goops.database.entity.sync.CustomLabelList
import com.bridabex.goops.database.entity.sync.CustomLabelPrintReport
import com.bridabex.goops.database.entity.sync.CustomLabelSize
import com.bridabex.goops.database.entity.sync.CustomLabelTemplate
import com.bridabex.goops.database.entity.sync.InventoryFile
import com.bridabex.goops.database.entity.sync.OvenType
import com.bridabex.goops.database.entity.sync.PrintingDates
import com.bridabex.goops.database.entity.sync.ProductEntity
import com.bridabex.goops.database.entity.sync.RetardersItem
import com.bridabex.goops.database.entity.sync.RetardingShelf
import com.bridabex.goops.database.entity.sync.SettingsEntity
import com.bridabex.goops.database.entity.sync.Status
import com.bridabex.goops.database.entity.sync.Step
import com.bridabex.goops.database.entity.sync.StepsUser
import com.bridabex.goops.database.entity.sync.Store
import com.bridabex.goops.database.entity.sync.StoreHours
import com.bridabex.goops.database.entity.sync.User
import com.bridabex.goops.database.entity.sync.baking.NBakingArray
import com.bridabex.goops.database.entity.sync.baking.NBakingBatch
import com.bridabex.goops.database.entity.sync.baking.NBakingOven
import com.bridabex.goops.database.entity.sync.baking.NBakingRetardingSchedule
import com.bridabex.goops.database.entity.sync.baking.NBakingSteps
import com.bridabex.goops.database.entity.sync.baking.NRetarder
import com.bridabex.goops.database.entity.sync.baking.NRetarderShelf
import com.bridabex.goops.database.entity.sync.baking.NRetarderShelfContent
import com.bridabex.goops.database.entity.sync.baking.NRetarding
import com.bridabex.goops.database.entity.sync.baking.NewBakingCalculationInfoArray
import com.bridabex.goops.database.entity.sync.baking.SupportedOvenArray

import java.util.ArrayList

import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Holds no fields and no concrete methods, so any instance is a subclass that overrides every
 * member here, including the tenants and tenantsList properties.
 */
abstract class MainDao {

    /**
     * Returns a non-null List, so callers need no null check, unlike fetchUnsyncedUsers, whose
     * result is List?.
     */
    abstract fun fetchUsersByKeys(keys: List<String>): List<User>

    /**
     * The default 0 is declared on this abstract function, and Kotlin forbids an override from
     * declaring its own default, so a call that omits the argument always passes 0; a caller may
     * still pass null explicitly because the type is Int?.
     */
    abstract fun fetchUnsyncedUsers(syncStatus: Int? = 0): List<User>?

    abstract fun updateUserSync(oldSync: Int?, newSyncStatus: Int?): Int

    /**
     * Same oldSync-to-newSyncStatus shape as updateUserSync, for BakingRetardingSchedule rows; its
     * fetch partner, fetchUnsyncedBakingRetardingSchedule, is declared further down and takes the
     * same kind of status value.
     */
    abstract fun updateBakingRetardingScheduleSync(oldSync: Int?, newSyncStatus: Int?): Int

    /**
     * Product counterpart of fetchUsersByKeys, with a non-null list result, while
     * fetchUnsyncedProduct returns List?.
     */
    abstract fun fetchProductsByKeys(keys: List<String>): List<ProductEntity>

    abstract fun fetchUnsyncedProduct(syncStatus: Int? = 0): List<ProductEntity>?

    abstract fun updateProductSync(oldSync: Int?, newSyncStatus: Int?): Int

    /**
     * The two fetchPrintingDatesByKey overloads after this are chosen by argument type: a
     * List<String> yields a list, a single String yields one nullable row.
     */
    abstract fun fetchUnsyncedPrintingDates(syncStatus: Int? = 0): List<PrintingDates>?

    abstract fun fetchPrintingDatesByKey(keys: List<String>): List<PrintingDates>

    /**
     * Returns PrintingDates?, so fetchPrintingDatesByKey("a") can give null where
     * fetchPrintingDatesByKey(listOf("a")) gives a list.
     */
    abstract fun fetchPrintingDatesByKey(key: String): PrintingDates?

    abstract fun updatePrintingDatesSync(oldSync: Int?, newSyncStatus: Int?): Int

    abstract fun fetchStatusesByKeys(keys: List<String>): List<Status>

    abstract fun fetchUnsyncedStatuses(syncStatus: Int? = 0): List<Status>?

    abstract fun updateStatusSync(oldSync: Int?, newSyncStatus: Int?): Int

    /**
     * The matching status read is spelled fetchUnsyncStore, without "ed", so a search for
     * "fetchUnsynced" misses it.
     */
    abstract fun fetchStoresByKeys(keys: List<String>): List<Store>

    abstract fun fetchUnsyncStore(syncStatus: Int? = 0): List<Store>?

    abstract fun updateStoreSync(oldSync: Int?, newSyncStatus: Int?): Int

    abstract fun fetchStepsByKeys(keys: List<String>): List<Step>

    /**
     * Non-null Step result: a Kotlin override cannot return null here, unlike nullable single-key
     * reads such as fetchProductByKey.
     */
    abstract fun fetchStepByKey(key: String): Step

    abstract fun fetchUnsyncedSteps(syncStatus: Int? = 0): List<Step>?

    abstract fun updateStepSync(oldSync: Int?, newSyncStatus: Int?): Int

    /**
     * Among the fetchUnsynced methods, only this one and fetchUnsyncedStepsUser return a non-null
     * List; every other one returns List?.
     */
    abstract fun fetchUnsyncedStoreHours(syncStatus: Int? = 0): List<StoreHours>

    abstract fun updateStoreHoursSync(oldSync: Int?, newSyncStatus: Int?): Int

    abstract fun fetchUnsyncedSettings(syncStatus: Int? = 0): List<SettingsEntity>?

    abstract fun updateSettingSync(oldSync: Int?, newSyncStatus: Int?): Int

    /**
     * Declared before its fetch partner fetchUnsyncedStepsUser; declaration order has no effect on
     * calls.
     */
    abstract fun updateStepsUserSync(oldSync: Int?, newSyncStatus: Int?): Int

    abstract fun fetchUnsyncedStepsUser(syncStatus: Int? = 0): List<StepsUser>

    /**
     * Returns one nullable setting by key alone; getSettingsForKey also narrows by store number
     * and returns a List?, so it allows more than one row per key and store.
     */
    abstract fun fetchSettingByKey(key: String): SettingsEntity?

    abstract fun getSettingsForKey(key: String, storeNumber: String): List<SettingsEntity>?

    abstract fun fetchSettingsByKeys(key: List<String>): List<SettingsEntity>?

    abstract fun getAllCustomLabels(
        storeNumber: String,
        latestLabelTemplatesVersion: Int
    ): LiveData<List<CustomLabelTemplate>>

    /**
     * Returns LiveData, so callers observe it instead of reading a value at once; its getValue()
     * can be null before a first value is set.
     */
    abstract fun getAllCustomLabelSizes(storeNumber: String): LiveData<List<CustomLabelSize>>

    /**
     * Returns Store?, so a store number with no row must be handled as null by the caller.
     */
    abstract fun getUpdatedLatestStore(number: String): Store?

    abstract fun updateSettingByKey(key: String, value: String): Int

    /**
     * Observed like getAllCustomLabelSizes; getAllCustomLabels additionally takes
     * latestLabelTemplatesVersion.
     */
    abstract fun getAllCustomLists(storeNumber: String): LiveData<List<CustomLabelList>>

    abstract fun fetchProductByKey(key: String): ProductEntity?

    abstract fun fetchStoreByKey(key: String): Store?

    abstract fun fetchUnsyncedLabelEntity(syncStatus: Int? = 0): List<CustomLabelList>?

    abstract fun updateLabelEntitySync(oldSync: Int?, newSyncStatus: Int?): Int

    /**
     * Both custom-list key reads return non-null results, unlike fetchCustomLabelTemplateByKey,
     * which returns CustomLabelTemplate?.
     */
    abstract fun fetchCustomLabelListByKeys(key: List<String>): List<CustomLabelList>

    abstract fun fetchCustomLabelListByKey(key: String): CustomLabelList

    /**
     * All four strings are required with no defaults, while deleteCustomList and deleteCustomLabel
     * default syncStatus to 0.
     */
    abstract fun deleteCustomLabelSize(key: String, storeNumber: String, size: String, type: String)

    /**
     * Returns Unit, so a caller cannot learn from this call whether any row was removed.
     */
    abstract fun deleteCustomList(
        key: String,
        storeNumber: String,
        syncStatus: Int? = 0
    )

    abstract fun deleteCustomLabel(
        key: String,
        storeNumber: String,
        syncStatus: Int? = 0
    )

    /**
     * getTenantsList returns the same entity type as a plain List for callers that do not use the
     * Maybe wrapper.
     */
    abstract val tenants: Maybe<List<Tenant>>

    /**
     * Takes the whole tenant list in one call; deleteAllTenants is the only tenant-removal method
     * declared here.
     */
    abstract fun insertTenants(tenants: List<Tenant>)

    /**
     * Despite the parameter name key, takes a whole CustomLabelList; insertCustomLists is the bulk
     * form.
     */
    abstract fun insertCustomList(key: CustomLabelList)

    abstract fun insertCustomLists(key: List<CustomLabelList>)

    /**
     * Returns an Int rather than a Boolean, so callers decide which values mean the name is taken
     * for that store.
     */
    abstract fun checkCustomLabelNameAlreadyUsed(name: String, storeNumber: String): Int

    abstract fun fetchBakingRetardingSchedulesByKeys(keys: List<String>): List<BakingRetardingSchedule>

    abstract fun fetchUnsyncedBakingRetardingSchedule(syncStatus: Int? = 0): List<BakingRetardingSchedule>?

    abstract fun updateInventoryFileSync(oldSync: Int?, newSyncStatus: Int?): Int

    /**
     * Nullable single-key read; fetchBakingRevisionsByKeys returns a non-null list.
     */
    abstract fun fetchBakingRevisionByKey(key: String): BakingRetardingSettingsRevision?

    abstract fun fetchBakingRevisionsByKeys(keys: List<String>): List<BakingRetardingSettingsRevision>

    abstract fun fetchUnsyncedBakingRetardingSettingsRevision(syncStatus: Int? = 0): List<BakingRetardingSettingsRevision>?

    abstract fun updateBakingRetardingSettingsRevisionSync(
        oldSync: Int?,
        newSyncStatus: Int?
    ): Int

    abstract fun fetchUnsyncedCustomLabelTemplate(syncStatus: Int? = 0): List<CustomLabelTemplate>?

    abstract fun updateCustomLabelTemplateSync(oldSync: Int?, newSyncStatus: Int?): Int

    abstract fun updateRetardingShelfSync(oldSync: Int?, newSyncStatus: Int?): Int

    abstract fun fetchUnsyncedRetardingShelf(syncStatus: Int? = 0): List<RetardingShelf>?

    abstract fun updateRetardersItemSync(oldSync: Int?, newSyncStatus: Int?): Int

    abstract fun fetchUnsyncedRetardersItem(syncStatus: Int? = 0): List<RetardersItem>?

    abstract fun updateBreadCountSync(oldSync: Int?, newSyncStatus: Int?): Int

    abstract fun fetchUnsyncedBreadCount(syncStatus: Int? = 0): List<BreadCount>?

    abstract fun fetchUnsyncedNewBakingStepArray(syncStatus: Int? = 0): List<NBakingSteps>?

    abstract fun updateNewBakingStepArraySync(oldSync: Int?, newSyncStatus: Int?): Int

    /**
     * The N-prefixed baking and retarding types from here through updateSupportedOvenArraySync
     * each get a fetchUnsynced read returning List? with status defaulting to 0, plus an
     * update...Sync method of the same shape as the others.
     */
    abstract fun fetchUnsyncedNewRetarderArray(syncStatus: Int? = 0): List<NRetarder>?

    abstract fun updateNewRetarderArraySync(oldSync: Int?, newSyncStatus: Int?): Int

    abstract fun fetchUnsyncedNewRetardingArray(
        syncStatus: Int? = 0
    ): List<NRetarding>?

    abstract fun updateNewRetardingArraySync(oldSync: Int?, newSyncStatus: Int?): Int

    abstract fun fetchUnsyncedNewRetarderShelfArray(
        syncStatus: Int? = 0
    ): List<NRetarderShelf>?

    abstract fun updateNewRetarderShelfArraySync(oldSync: Int?, newSyncStatus: Int?): Int

    abstract fun fetchUnsyncedNewRetarderShelfContentArray(
        syncStatus: Int? = 0
    ): List<NRetarderShelfContent>?

    abstract fun updateNewRetarderShelfContentArraySync(
        oldSync: Int?,
        newSyncStatus: Int?
    ): Int

    abstract fun fetchUnsyncedNewBakingArray(syncStatus: Int? = 0): List<NBakingArray>?

    abstract fun updateNewBakingArraySync(oldSync: Int?, newSyncStatus: Int?): Int

    abstract fun fetchUnsyncedNewBakingBatchArray(syncStatus: Int? = 0): List<NBakingBatch>?

    abstract fun updateNewBakingBatchArraySync(oldSync: Int?, newSyncStatus: Int?): Int

    /**
     * Pairs by entity type with updateNewBakingOvenArraySync, not a method named
     * updateNewOvenArraySync; storeNewOvenArray writes the same NBakingOven type.
     */
    abstract fun fetchUnsyncedNewOvenArray(syncStatus: Int? = 0): List<NBakingOven>?

    abstract fun updateNewBakingOvenArraySync(oldSync: Int?, newSyncStatus: Int?): Int

    abstract fun fetchUnsyncedNewBakingRetardingScheduleArray(syncStatus: Int? = 0): List<NBakingRetardingSchedule>?

    abstract fun updateNewBakingRetardingScheduleArraySync(oldSync: Int?, newSyncStatus: Int?): Int

    abstract fun fetchUnsyncedNewCalculationInfoArray(syncStatus: Int? = 0): List<NewBakingCalculationInfoArray>?

    abstract fun updateNewCalculationInfoArraySync(oldSync: Int?, newSyncStatus: Int?): Int

    abstract fun fetchUnsyncedSupportedOvenArray(syncStatus: Int? = 0): List<SupportedOvenArray>?

    abstract fun updateSupportedOvenArraySync(oldSync: Int?, newSyncStatus: Int?): Int

    /**
     * Key reads for four N-prefixed types, all returning List? unlike fetchUsersByKeys; of the
     * four, only fetchNewBakingByKeys ends in ByKeys.
     */
    abstract fun fetchNewBakingRetardingScheduleArray(keys: List<String>): List<NBakingRetardingSchedule>?

    abstract fun fetchNewBakingByKeys(keys: List<String>): List<NBakingArray>?

    abstract fun fetchNewBakingBatch(keys: List<String>): List<NBakingBatch>?

    abstract fun fetchNewRetardingArray(keys: List<String>): List<NRetarding>?

    abstract fun getInventoryFiles(templateKey: String, isLoaded: Int, storeNumber: String): List<InventoryFile>

    abstract fun fetchInventoryByKeys(keys: List<String>): List<InventoryFile>

    /**
     * isLoaded is a Boolean here but an Int in getInventoryFiles, so callers supply the flag in a
     * different type for the read and the update.
     */
    abstract fun updateInventoryFiles(key: String, isLoaded: Boolean, newSyncStatus: Int?, storeNumber: String): Int

    abstract fun fetchUnsyncedInventoryFiles(syncStatus: Int? = 0): List<InventoryFile>?

    abstract fun fetchBakingRetardingItem(key: String): BakingRetardingItem?

    abstract fun fetchBakingRetardingItems(keys: List<String>): List<BakingRetardingItem>

    abstract fun fetchUnsyncedBakingRetardingItem(syncStatus: Int? = 0): List<BakingRetardingItem>?

    abstract fun updateBakingRetardingItemSync(oldSync: Int?, newSyncStatus: Int?): Int

    abstract fun fetchUnsyncedOvenType(syncStatus: Int? = 0): List<OvenType>?

    abstract fun updateOvenTypeSync(oldSync: Int?, newSyncStatus: Int?): Int

    abstract fun fetchUnsyncedBakingOven(syncStatus: Int? = 0): List<BakingOven>?

    abstract fun updateBakingOvenSync(oldSync: Int?, newSyncStatus: Int?): Int

    /**
     * Nullable single-key read; fetchCustomLabelTemplateByKeys returns a non-null list.
     */
    abstract fun fetchCustomLabelTemplateByKey(key: String): CustomLabelTemplate?

    abstract fun fetchCustomLabelTemplateByKeys(key: List<String>): List<CustomLabelTemplate>

    abstract fun saveInventoryFile(entity: InventoryFile)

    abstract fun savePrintingDates(pricesEntity: PrintingDates)

    abstract fun saveProduct(productEntity: ProductEntity)

    /**
     * Single and bulk writes coexist for several types (saveProduct and storeProducts, saveStep
     * and saveSteps, storeUser and storeUsers), so a caller with one row need not wrap it in a
     * list.
     */
    abstract fun storeProducts(productEntity: List<ProductEntity>)

    /**
     * Same List<Step> parameter type as saveSteps; both are bulk writes of Step rows.
     */
    abstract fun storeStepArray(stepArray: List<Step>)

    abstract fun saveStep(step: Step)

    abstract fun saveSteps(steps: List<Step>)

    abstract fun storeUsers(users: List<User>)

    abstract fun storeUser(user: User)

    abstract fun storePrintingDates(pricesEntity: List<PrintingDates>)

    abstract fun storeOvenType(ovenType: List<OvenType>)

    abstract fun storeBakingRetardingSettingsRevision(bakingRetardingSettingsRevision: BakingRetardingSettingsRevision)

    abstract fun storeCustomLabelList(customLabel: List<CustomLabelList>)

    abstract fun insertStore(customLabel: Store)

    /**
     * Requires java.util.ArrayList, not any List: a caller holding a List<Store> must copy it
     * first, e.g. ArrayList(list); storeRetarders has the same requirement.
     */
    abstract fun insertStores(customLabel: ArrayList<Store>)

    abstract fun saveStore(customLabel: Store)

    abstract fun storeStoreHours(customLabel: List<StoreHours>)

    abstract fun storeRetardingShelf(retardingShelf: List<RetardingShelf>)

    abstract fun storeRetarders(retardingShelf: ArrayList<RetardersItem>)

    abstract fun storeStepsUser(retardingShelf: List<StepsUser>)

    abstract fun storeBreadCount(retardingShelf: List<BreadCount>)

    abstract fun storeCustomLabelTemplates(customLabel: List<CustomLabelTemplate>)

    /**
     * Name kept as declared, with "Array" twice; it writes NBakingSteps rows.
     */
    abstract fun storeNewBakingStepArrayArray(stepArray: List<NBakingSteps>)

    abstract fun storeNewRetarderArray(retarderArray: List<NRetarder>)

    abstract fun storeNewRetarderShelfArray(retarderArray: List<NRetarderShelf>)

    abstract fun storeNewRetarderShelfContentArray(retarderArray: List<NRetarderShelfContent>)

    abstract fun storeNewRetardingArray(retardingArray: List<NRetarding>)

    abstract fun storeNewBakingArray(bakingArray: List<NBakingArray>)

    abstract fun storeNewOvenArray(ovenArray: List<NBakingOven>)

    abstract fun storeNewBakingBatchArray(bakingBatchArray: List<NBakingBatch>)

    abstract fun storeNewBakingRetardingScheduleArray(
        bakingBatchArray: List<NBakingRetardingSchedule>
    )

    abstract fun storeBakingCalculationInfo(bakingCalculationInfo: List<NewBakingCalculationInfoArray>)

    abstract fun storeSupportedOvenArray(supportedOvenArray: List<SupportedOvenArray>)

    abstract fun storeBakingItems(supportedOvenArray: List<BakingRetardingItem>)

    abstract fun saveBakingRetardingItem(item: BakingRetardingItem)

    abstract fun saveBakingRetardingItems(items: List<BakingRetardingItem>)

    abstract fun storeBakingSchedule(supportedOvenArray: List<BakingRetardingSchedule>)

    abstract fun saveBakingRetardingSchedule(schedule: BakingRetardingSchedule)

    abstract fun saveBakingRetardingSchedules(schedules: List<BakingRetardingSchedule>)

    abstract fun saveStatuses(supportedOvenArray: List<Status>)

    abstract fun saveStatus(supportedOvenArray: Status)

    abstract fun saveSetting(supportedOvenArray: SettingsEntity)

    abstract fun saveSettings(supportedOvenArray: List<SettingsEntity>)

    abstract fun storeBakingOven(supportedOvenArray: List<BakingOven>)

    abstract fun storeBakingRetardingSettingsRevisions(supportedOvenArray: List<BakingRetardingSettingsRevision>)

    /**
     * Single-template form of insertAndUpdateCustomLabels, both taking CustomLabelTemplate.
     */
    abstract fun insertAndUpdateCustomLabel(supportedOvenArray: CustomLabelTemplate)

    abstract fun storeInventoryFiles(supportedOvenArray: List<InventoryFile>)

    /**
     * Looks up by store number and returns CustomLabelPrintReport?, while
     * fetchCustomLabelPrintReportByKey looks up by key.
     */
    abstract fun fetchCustomLabelPrintReportForStore(storeNumber: String): CustomLabelPrintReport?

    abstract fun saveBreadCount(supportedOvenArray: BreadCount)

    abstract fun fetchBreadCountByKey(key: String): BreadCount?

    abstract fun fetchBreadCountByKeys(keys: List<String>): List<BreadCount>?

    abstract fun fetchCustomLabelPrintReportByKey(key: String): CustomLabelPrintReport?

    abstract fun fetchUnsyncedCustomLabelPrintReport(syncStatus: Int? = 0): List<CustomLabelPrintReport>?

    abstract fun updateCustomLabelPrintReportSync(oldSync: Int?, newSyncStatus: Int?): Int

    abstract fun insertAndUpdateCustomLabels(product: List<CustomLabelTemplate>)

    abstract fun insertAndUpdateCustomLabelSize(product: CustomLabelSize)

    abstract fun insertAndUpdateCustomLabelPrintReport(product: CustomLabelPrintReport)

    /**
     * Takes no arguments and returns Unit, so every tenant row is targeted and no count comes
     * back.
     */
    abstract fun deleteAllTenants()

    /**
     * From Java this is getTenantsList(); it returns the list directly when the getter returns,
     * while tenants wraps the same type in a Maybe that emits at most one value.
     */
    abstract val tenantsList: List<Tenant>

    /**
     * A Single emits exactly one value or one error, so a subscriber gets the whole list at once,
     * never repeated updates as with the LiveData queries.
     */
    abstract fun getTempLogs(): Single<List<TempLogFileModel>>

    abstract fun insertTempLogs(logs: List<TempLogFileModel>)

    /**
     * The date is a String here and in deleteNBakingRetardingSchedulesBeforeDate but a Long in the
     * two deletes after them, so callers must pass the matching type to each; all four return an
     * Int.
     */
    abstract fun deleteBakingRetardingSchedulesBeforeDate(date: String): Int

    abstract fun deleteNBakingRetardingSchedulesBeforeDate(date: String): Int

    abstract fun deleteBakingRetardingSettingsRevisionBeforeDate(date: Long): Int

    abstract fun deleteNewBakingCalculationInfoArrayBeforeDate(date: Long): Int

    abstract fun getAllDeliveryOrders(storeNumber: String): LiveData<List<DeliveryOrder>>

    abstract fun insertAndUpdateDeliveryOrders(orderList: List<DeliveryOrder>)

    abstract fun insertOrUpdateDeliveryOrderStatus(deliveryOrderStatus: DeliveryOrderStatus)

    abstract fun getDeliveryOrderById(
        storeNumber: String,
        orderId: String
    ): LiveData<DeliveryOrder?>

    /**
     * The observed value itself is nullable, so an observer can receive null as well as an order.
     */
    abstract fun getLatestOrder(storeNumber: String): LiveData<DeliveryOrder?>

    abstract fun getDeliveryOrderStatusById(
        storeNumber: String,
        orderId: String
    ): LiveData<DeliveryOrderStatus?>

    /**
     * Direct counterpart of getLatestOrder: returns the order, or null, in the same call instead
     * of through LiveData.
     */
    abstract fun getLatestOrderSync(storeNumber: String): DeliveryOrder?

    abstract fun getDeliveryOrderStatuses(storeNumber: String): LiveData<List<DeliveryOrderStatus>>

    /**
     * Observed as LiveData<Int>, so the count reaches observers instead of being returned at once.
     */
    abstract fun getNumberOfPendingOrders(storeNumber: String): LiveData<Int>

    /**
     * Removes the store's snooze statuses whose expiry is at or before snoozedUntil (epoch ms); the
     * first argument is the store number.
     */
    abstract fun removeSnoozedDeliveryOrderStatus(orderId: String, snoozedUntil: Long)

}
