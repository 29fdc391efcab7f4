/*
 * Stores the kiosk part of a portal sync and fetches print reports for reporting. saveNomeData
 * writes each table of a KioskData answer through the DAOs, directly or through small saver
 * classes. The module and preset savers compare updateDate with the stored rows, so only newer
 * versions replace them. fetchRange calls the portal through PrintReportsFetcher, inserts each
 * report and EPC row on its own and folds failures into a FetchResult; fetchSettings turns that
 * into a SyncResult, and loadDataForDate feeds it a one-day filter. Preferences inherited from
 * PortalDataManager carry the labeling eTag, error flags and foreign key email state from one sync
 * to the next.
 */
package app.prepping

import com.bridabex.goops.database.kiosk.NomeConfigPreset
import com.bridabex.goops.database.kiosk.NomeExtra
import com.bridabex.goops.database.kiosk.NomeExtraGroupTagAssoc
import com.bridabex.goops.database.kiosk.NomeIngredientGroupTagAssoc
import com.bridabex.goops.database.kiosk.NomeItemExtraAssoc
import com.bridabex.goops.database.kiosk.NomeItemGroupTagAssoc
import com.bridabex.goops.database.kiosk.NomeItemTimerDetails
import com.bridabex.goops.database.kiosk.NomeRollModule
import com.bridabex.goops.database.kiosk.NomeSelectionModule
import android.content.Context
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeNutritionalPanel
import com.bridabex.goops.entity.nutritionInfo.NutritionPanel
import com.bridabex.goops.nome.models.PortalResponse
import com.bridabex.goops.nome.models.PrintReportEntity
import com.bridabex.goops.nome.models.PrinterReportWrapper
import com.google.gson.annotations.SerializedName
import app.util2.TokenStore
import com.bridabex.goops.database.entity.sync.kiosk.KioskData
import com.bridabex.goops.database.entity.sync.portal.PortalData
import app.events.EventBus
import app.printer3.MessageHolder
import app.printer3.ModuleLoadRequest
import app.printer3.PortalSyncResult
import app.styleable.NomeSettingsCache
import app.util2.AppLogger
import app.util4.ForeignKeyValidator
import kotlinx.coroutines.async
import app.device2.DeviceIdHelper
import inventory.core.endOfDay
import inventory.core.startOfDay
import inventory.core.toIso8601String
import java.util.Date

/**
 * The kiosk (menu, media, nutrition, print report) side of the portal data: the portal service of
 * PortalDataManager plus the kiosk DAOs the inserters and save tasks write through.
 */
class KioskDataManager(context: Context, private val appDatabase: AppDatabase) : PortalDataManager(context, appDatabase) {
    /**
     * These DAO references are fetched once at construction and used by the inner saver classes;
     * the accessor functions below instead ask appDatabase again on each call.
     */
    private val selectionModuleDao = appDatabase.nomeSelectionModuleDao()
    private val rollModuleDao = appDatabase.nomeRollModuleDao()
    private val configPresetDao = appDatabase.nomeConfigPresetDao()
    private val extraDao = appDatabase.nomeExtraDao()
    private val ingredientGroupTagAssocDao = appDatabase.nomeIngredientGroupTagAssocDao()
    private val extraGroupTagAssocDao = appDatabase.nomeExtraGroupTagAssocDao()
    private val itemGroupTagAssocDao = appDatabase.nomeItemGroupTagAssocDao()
    private val itemExtraAssocDao = appDatabase.nomeItemExtraAssocDao()
    private val itemTimerDetailsDao = appDatabase.nomeItemTimerDetailsDao()

    /**
     * Each accessor calls appDatabase every time it is used, so saveNomeData reaches most tables
     * through these rather than through stored fields.
     */
    fun batchEntityDao() = appDatabase.batchEntityDao()
    fun customFieldsDao() = appDatabase.nomeCustomFieldsDao()
    fun itemLabelTemplateDao() = appDatabase.nomeItemLabelTemplateDao()
    fun itemMediaCategoryAssocDao() = appDatabase.nomeItemMediaCategoryAssocDao()
    fun mediaCategoryDao() = appDatabase.nomeMediaCategoryDao()
    fun mediaDao() = appDatabase.nomeMediaDao()
    fun mediaItemAssocDao() = appDatabase.nomeMediaItemAssocDao()
    fun menuCategoryAssocDao() = appDatabase.nomeMenuCategoryAssocDao()
    fun menuDao() = appDatabase.nomeMenuDao()
    fun nutritionalFactDao() = appDatabase.nomeNutritionalFactDao()
    fun nutritionalFactDetailDao() = appDatabase.nomeNutritionalFactDetailDao()
    fun nutritionalPanelDao() = appDatabase.nomeNutritionalPanelDao()
    fun batchDetailsDao() = appDatabase.batchDetailsDao()
    fun currencyDao() = appDatabase.nomeCurrencyDao()
    fun groupTagDao() = appDatabase.nomeGroupTagDao()
    fun ingredientDao() = appDatabase.nomeIngredientDao()
    fun menuItemAssocDao() = appDatabase.nomeMenuItemAssocDao()
    fun menuItemPriceDao() = appDatabase.nomeMenuItemPriceDao()
    fun menuStyleDao() = appDatabase.nomeMenuStyleDao()
    fun recipeGroupTagAssocDao() = appDatabase.nomeRecipeGroupTagAssocDao()
    fun recipeIngredientAssocDao() = appDatabase.nomeRecipeIngredientAssocDao()
    fun recipeRecipeAssocDao() = appDatabase.nomeRecipeRecipeAssocDao()

    /**
     * May yield null, in which case PrintReportsFetcher.fetch returns null and fetchRange reports
     * an error.
     */
    fun portalService() = getPortalService()

    /** The panel as the label renderers show it, with its facts; the renderers print facts and vitamins alike, so all go in nutritionFacts. */
    fun getNutritionPanel(id: String?): NutritionPanel? {
        // A null id and an unknown id both end the lookup with null before any facts are read.
        val panel: NomeNutritionalPanel = if (id == null) return null else appDatabase.nomeNutritionalPanelDao().getNutritionalPanel(id) ?: return null
        // Loads every fact row and keeps those whose panel id matches ignoring case, so the cost
        // grows with the whole facts table, not just this panel.
        val facts = appDatabase.nomeNutritionalFactDao().findAll().filter { it.nutritionalPanelId.equals(panel.id, true) }
        return NutritionPanel(panel.servingPerContainer, panel.servingSize, panel.calories, panel.ingredients,
            panel.allergens, panel.factValues, ArrayList(facts))
    }

    /** Outcome of fetchRange: an error (no usable answer) or a partial store of the answer. */
    class FetchResult(private val error: Boolean, private val partial: Boolean) {
        /**
         * Only fetchRange's failure paths set this, always together with partial = false.
         */
        fun hasError() = error
        /**
         * True means the portal answered but at least one report or EPC row threw on insert; the
         * others were still stored.
         */
        fun isPartial() = partial
    }

    /**
     * Fetches the print reports (and their EPCs) of the filter's range from the portal and stores
     * them as synced rows. A row that fails to store makes the result partial.
     */
    suspend fun fetchRange(filter: PrintReportFilter?): FetchResult {
        // Without a serial number no request is made, and the result is an error rather than
        // partial.
        val serialNumber = DeviceIdHelper.getSerialNumber(context) ?: return FetchResult(true, false)
        // Any exception from loading the token or from the call becomes a null response, so it is
        // handled like an unsuccessful answer.
        val response = try {
            PrintReportsFetcher(serialNumber,
                "Bearer " + TokenStore.loadToken(context).valueData, filter).fetch()
        } catch (e: Exception) {
            null
        }
        val wrapper = response?.body()?.results
        // A non-2xx answer or a body without results counts as an error; nothing is written in
        // these cases.
        if (response == null || !response.isSuccessful || wrapper == null) return FetchResult(true, false)
        var partial = false
        // Each insert has its own try, so one bad row marks the result partial but does not stop
        // the remaining rows or the EPC loop.
        wrapper.printReportDtoArray.forEach { dto ->
            try {
                appDatabase.printReportDao().insert(PrintReportEntity(dto.id, itemName = dto.itemName,
                    variantParentName = dto.variantParentName, itemID = dto.itemID,
                    variantParentId = dto.variantParentId, date = dto.date, expiryDate = dto.expiryDate,
                    nbPrintedLabels = dto.nbPrintedLabels, storeNumber = dto.storeNumber, syncStatus = 1))
            } catch (e: Exception) {
                partial = true
            }
        }
        // EPC rows are stored after all report rows, and their failures feed the same partial
        // flag.
        wrapper.epcPrintDtoArray.forEach { dto ->
            try {
                appDatabase.epcDao().insert(dto.mapToDomainModel())
            } catch (e: Exception) {
                partial = true
            }
        }
        // Example: 3 reports and 2 EPCs with one EPC insert throwing gives FetchResult(false,
        // true).
        return FetchResult(false, partial)
    }

    /**
     * The reporting step of a sync: fetches the print reports (and their EPCs) the portal sends for
     * the filter, or for its own range when the filter is null, and stores them as fetchRange does.
     */
    suspend fun fetchSettings(context: Context, filter: PrintReportFilter?): PortalDataManager.SyncResult {
        // The context parameter is not used here; fetchRange reads the inherited one.
        val result = fetchRange(filter)
        // A partial store yields failed = false but still carries a message, so callers see a
        // warning without the sync being marked as failed.
        return PortalDataManager.SyncResult(
            failed = result.hasError(),
            errorMessage = when {
                result.hasError() -> "Print reports could not be fetched"
                result.isPartial() -> "Some print reports could not be stored"
                else -> null
            }
        )
    }

    /**
     * Saves the kiosk (labeling and media) answer of a sync table by table, then keeps its eTag as
     * the labeling eTag. On a failure the eTag is not kept, the answer is handed out in a
     * PortalSyncResult and a foreign key report may be mailed, as the timers' save does; like the
     * other modules' saves it returns false either way, so the sync goes on.
     */
    suspend fun saveNomeData(response: PortalResponse<PortalData>, eTag: String?): Boolean {
        // Example of the result: error gives failed = true and the "could not be fetched" message;
        // partial gives failed = false with the "could not be stored" message; otherwise no
        // message.
        AppLogger.logScreenEvent("Saving Nome data", KioskDataManager::class.java.simpleName, "")
        return try {
            // This start event is paired with an end event (false) on both the success and the
            // failure path below.
            EventBus.getInstance()?.post(ModuleLoadRequest(true, SyncModule.Labeling, preferences.kioskMenuEtag))
            val data = response.results
            // When the results are not KioskData nothing is written, yet the success steps below
            // still run and keep the eTag.
            if (data is KioskData) {
                // await rethrows any exception thrown by a write, so the catch below handles it;
                // tables written before the failing one are not undone here.
                coroutineScope.async(dispatcher) {
                    data.menus?.let { menuDao().insertAll(it) }
                    data.menuStyles?.let { menuStyleDao().insertAll(it) }
                    data.nutritionalPanels?.let { nutritionalPanelDao().insertAll(it) }
                    data.nutritionalFacts?.let { nutritionalFactDao().insertAll(it) }
                    data.nutritionalFactDetails?.let { nutritionalFactDetailDao().insertAll(it) }
                    data.extras?.let { ExtraSaver(it).save() }
                    data.itemExtraAssoc?.let { ItemExtraAssocSaver(it).save() }
                    data.menuCategoryAssoc?.let { menuCategoryAssocDao().insertAll(it) }
                    data.menuItemAssoc?.let { menuItemAssocDao().insertAll(it) }
                    data.menuItemPriceArray?.let { menuItemPriceDao().insertAll(it) }
                    data.mediaCategory?.let { mediaCategoryDao().insertAll(it) }
                    data.medias?.let { mediaDao().insertAll(it) }
                    data.mediaItemAssoc?.let { mediaItemAssocDao().insertAll(it) }
                    data.itemMediaCategoryAssoc?.let { itemMediaCategoryAssocDao().insertAll(it) }
                    data.batchArray?.let { batchEntityDao().insertAll(it) }
                    data.batchDetails?.let { batchDetailsDao().insertAll(it) }
                    data.ingredientsArray?.let { ingredientDao().insertAll(it) }
                    data.currencyArray?.let { currencyDao().insertAll(it) }
                    data.recipeRecipeAssocArray?.let { recipeRecipeAssocDao().insertAll(it) }
                    data.recipeIngredientArrayAssoc?.let { recipeIngredientAssocDao().insertAll(it) }
                    data.groupTagArray?.let { groupTagDao().insertAll(it) }
                    data.recipeGroupTagAssoc?.let { recipeGroupTagAssocDao().insertAll(it) }
                    data.itemGroupTagAssoc?.let { ItemGroupTagAssocSaver(it).save() }
                    data.extraGroupTagAssoc?.let { ExtraGroupTagAssocSaver(it).save() }
                    data.ingredientGroupTagAssoc?.let { IngredientGroupTagAssocSaver(it).save() }
                    // New modules and presets are written at once; stored ones only when newer.
                    data.configPresetArray?.let { list ->
                        val old = configPresetDao.findAll()
                        val (stored, added) = list.partition { new -> old.any { it.id == new.id } }
                        ConfigPresetSaver(added, emptyList(), stored, old).save()
                    }
                    data.rollArray?.let { list ->
                        val old = rollModuleDao.getAll()
                        val (stored, added) = list.partition { new -> old.any { it.id == new.id } }
                        RollModuleSaver(added, emptyList(), stored, old).save()
                    }
                    data.selectionArray?.let { list ->
                        val old = selectionModuleDao.findAll()
                        val (stored, added) = list.partition { new -> old.any { it.id == new.id } }
                        SelectionModuleSaver(added, emptyList(), stored, old).save()
                    }
                    data.itemTimerDetailsArray?.let { ItemTimerDetailsSaver(it).save() }
                    data.itemAssignedLabelTemplateArray?.let { itemLabelTemplateDao().insertAll(it) }
                }.await()
            }
            // The eTag is kept only when one came with the answer; keeping it also resets the
            // failure tally and clears the sent flag, so a later failure may mail a report again.
            eTag?.let {
                preferences.foreignKeyFailureTally = 0
                preferences.kioskMenuEtag = it
                preferences.setForeignKeyEmailSentFlagValue(false)
            }
            // The success path writes 0 here, where the failure path writes 1.
            preferences.setSyncDbErrorMessage(0)
            updateSyncFailureHeader(false, SyncModule.Labeling)
            EventBus.getInstance()?.post(MessageHolder("Nome Sync - Data inserted successfully"))
            EventBus.getInstance()?.post(ModuleLoadRequest(false, SyncModule.Labeling))
            // Returns false on success as well, matching the KDoc.
            false
        } catch (e: Exception) {
            // The eTag read here is the one still kept from the last successful save, because this
            // failed save never reaches the update above.
            val currentDb = preferences.kioskMenuEtag
            EventBus.getInstance()?.post(PortalSyncResult(currentDb, response.results))
            crashlytics.log("Error while trying to save nome sync data exception: $e")
            crashlytics.recordException(e)
            AppLogger.logFormatted("Error while trying to save nome sync data exception: $e")
            preferences.setSyncDbErrorMessage(1)
            // A missing setting counts as true; a present one enables mailing only when it reads
            // "true" ignoring case.
            val sendEmail = NomeSettingsCache.instance.getSetting("AutoSendEmailOnException")?.toBoolean() ?: true
            // The report is skipped while the sent flag is set; that flag is cleared only on a
            // successful save that carries an eTag.
            if (sendEmail && !preferences.isForeignKeyEmailSentFlag) {
                // Building or mailing the report may throw; catching it here lets the failure
                // count and the end event below still run.
                try {
                    val invalidKeys = ForeignKeyValidator.findInvalidKeys(context, response.results as PortalData?)
                    val files = ForeignKeyValidator.createErrorFiles(context, currentDb,
                        ForeignKeyValidator.buildErrorMessage(invalidKeys))
                    sendForeignKeyFailureEmail(currentDb, files, SyncModule.Labeling)
                } catch (ex: Exception) {
                    AppLogger.logFormatted("Error in sending foreign key email:" + ex.message)
                }
            }
            // Runs on every failed save, whether or not a report was mailed.
            handleForeignKeyFailureCount(SyncModule.Labeling)
            EventBus.getInstance()?.post(ModuleLoadRequest(false, SyncModule.Labeling))
            false
        }
    }

    /** Loads the print reports and EPCs of the given day. */
    suspend fun loadDataForDate(context: Context, date: Date): FetchResult =
        fetchRange(PrintReportFilter(startOfDay(date).toIso8601String(), endOfDay(date).toIso8601String()))
    /**
     * Writes selection modules: first and second are inserted as they are, while entries in
     * changed replace a stored row only when their updateDate is later; saveNomeData passes an
     * empty second list.
     */
    inner class SelectionModuleSaver(private val first : List<NomeSelectionModule>,
                                     private val second: List<NomeSelectionModule>,
                                     private val changed: List<NomeSelectionModule>,
                                     private val old: List<NomeSelectionModule>) {
        suspend fun save() {
            selectionModuleDao.insertAll(first)
            selectionModuleDao.insertAll(second)
            // Only entries newer than their stored counterpart are written again
            changed.forEach { new ->
                if ((new.updateDate ?: 0) <= (old.find{ it.id == new.id }?.updateDate ?: 0)) {

                } else {
                    selectionModuleDao.insert(new)
                }
            }
        }
    }
    /**
     * Same rules as SelectionModuleSaver, applied to roll modules.
     */
    inner class RollModuleSaver(private val first : List<NomeRollModule>,
                                private val second: List<NomeRollModule>,
                                private val changed: List<NomeRollModule>,
                                private val old: List<NomeRollModule>) {
        suspend fun save() {
            rollModuleDao.insertAll(first)
            rollModuleDao.insertAll(second)
            // Only entries newer than their stored counterpart are written again
            changed.forEach { new ->
                if ((new.updateDate ?: 0) <= (old.find{ it.id == new.id }?.updateDate ?: 0)) {

                } else {
                    rollModuleDao.insert(new)
                }
            }
        }
    }
    /**
     * Same rules as SelectionModuleSaver, applied to config presets.
     */
    inner class ConfigPresetSaver(private val first : List<NomeConfigPreset>,
                                  private val second: List<NomeConfigPreset>,
                                  private val changed: List<NomeConfigPreset>,
                                  private val old: List<NomeConfigPreset>) {
        suspend fun save() {
            configPresetDao.insertAll(first)
            configPresetDao.insertAll(second)
            // Only entries newer than their stored counterpart are written again
            changed.forEach { new ->
                if ((new.updateDate ?: 0) <= (old.find{ it.id == new.id }?.updateDate ?: 0)) {

                } else {
                    configPresetDao.insert(new)
                }
            }
        }
    }
    /**
     * Unlike the module savers, these single-list savers insert every row with no date check.
     */
    inner class ExtraSaver(private val changed: ArrayList<NomeExtra>) {
        suspend fun save() {
            extraDao.insertAll(changed)
        }
    }
    inner class IngredientGroupTagAssocSaver(private val changed: ArrayList<NomeIngredientGroupTagAssoc>) {
        suspend fun save() {
            ingredientGroupTagAssocDao.insertAll(changed)
        }
    }
    inner class ExtraGroupTagAssocSaver(private val changed: ArrayList<NomeExtraGroupTagAssoc>) {
        suspend fun save() {
            extraGroupTagAssocDao.insertAll(changed)
        }
    }
    inner class ItemGroupTagAssocSaver(private val changed: ArrayList<NomeItemGroupTagAssoc>) {
        suspend fun save() {
            itemGroupTagAssocDao.insertAll(changed)
        }
    }
    inner class ItemExtraAssocSaver(private val changed: ArrayList<NomeItemExtraAssoc>) {
        suspend fun save() {
            itemExtraAssocDao.insertAll(changed)
        }
    }
    /**
     * Timer details are inserted in bulk, with no comparison against stored rows.
     */
    inner class ItemTimerDetailsSaver(private val changed: ArrayList<NomeItemTimerDetails>) {
        suspend fun save() {
            itemTimerDetailsDao.insertAll(changed)
        }
    }

    /**
     * fetch passes the constructor values and the filter straight to the portal call.
     */
    inner class PrintReportsFetcher(private val from: String, private val to: String,
                                    private val filter: PrintReportFilter?) {
        suspend fun fetch(): retrofit2.Response<PortalResponse<PrinterReportWrapper>>? {
            // Gives null, not an exception, when there is no portal service.
            return portalService()?.fetchPrintReports(from, to, filter)
        }
    }

    /**
     * Gson writes these fields under the names startDate and endDate; loadDataForDate fills them
     * with the start and end of one day as ISO 8601 strings.
     */
    class PrintReportFilter(
        @SerializedName("startDate") val startDate: String?,
        @SerializedName("endDate") val endDate: String?
    )
}
