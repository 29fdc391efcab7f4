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
import com.bridabex.goops.nome.models.PortalResponse
import com.bridabex.goops.nome.models.PrintReportEntity
import com.bridabex.goops.nome.models.PrinterReportWrapper
import com.google.gson.annotations.SerializedName
import app.util2.TokenStore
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
    private val selectionModuleDao = appDatabase.nomeSelectionModuleDao()
    private val rollModuleDao = appDatabase.nomeRollModuleDao()
    private val configPresetDao = appDatabase.nomeConfigPresetDao()
    private val extraDao = appDatabase.nomeExtraDao()
    private val ingredientGroupTagAssocDao = appDatabase.nomeIngredientGroupTagAssocDao()
    private val extraGroupTagAssocDao = appDatabase.nomeExtraGroupTagAssocDao()
    private val itemGroupTagAssocDao = appDatabase.nomeItemGroupTagAssocDao()
    private val itemExtraAssocDao = appDatabase.nomeItemExtraAssocDao()
    private val itemTimerDetailsDao = appDatabase.nomeItemTimerDetailsDao()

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

    fun portalService() = getPortalService()

    fun getNutritionPanel(id: String?): NomeNutritionalPanel? =
        if (id == null) null else appDatabase.nomeNutritionalPanelDao().getNutritionalPanel(id)

    /** Outcome of fetchRange: an error (no usable answer) or a partial store of the answer. */
    class FetchResult(private val error: Boolean, private val partial: Boolean) {
        fun hasError() = error
        fun isPartial() = partial
    }

    /**
     * Fetches the print reports (and their EPCs) of the filter's range from the portal and stores
     * them as synced rows. A row that fails to store makes the result partial.
     */
    suspend fun fetchRange(filter: PrintReportFilter): FetchResult {
        val serialNumber = DeviceIdHelper.getSerialNumber(context) ?: return FetchResult(true, false)
        val response = try {
            PrintReportsFetcher(serialNumber,
                "Bearer " + TokenStore.loadToken(context).valueData, filter).fetch()
        } catch (e: Exception) {
            null
        }
        val wrapper = response?.body()?.results
        if (response == null || !response.isSuccessful || wrapper == null) return FetchResult(true, false)
        var partial = false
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
        wrapper.epcPrintDtoArray.forEach { dto ->
            try {
                appDatabase.epcDao().insert(dto.mapToDomainModel())
            } catch (e: Exception) {
                partial = true
            }
        }
        return FetchResult(false, partial)
    }

    /** Loads the print reports and EPCs of the given day. */
    suspend fun loadDataForDate(context: Context, date: Date): FetchResult =
        fetchRange(PrintReportFilter(startOfDay(date).toIso8601String(), endOfDay(date).toIso8601String()))
    inner class SelectionModuleSaver(private val first : List<NomeSelectionModule>,
                                     private val second: List<NomeSelectionModule>,
                                     private val changed: List<NomeSelectionModule>,
                                     private val old: List<NomeSelectionModule>) {
        /**
         * Both bulk inserts run before the per-entry check, so an entry from changed that passes
         * it is written after them.
         */
        suspend fun save() {
            selectionModuleDao.insertAll(first)
            selectionModuleDao.insertAll(second)
            // Only entries newer than their stored counterpart are written again
            changed.forEach { new ->
                if ((new.updateDate ?: 0) <= (old.find{ it.id == new.id }?.updateDate ?: 0)) {

                } else {
                    // A null updateDate counts as 0, and so does a missing stored counterpart. A
                    // changed entry with no match in old is written only when its updateDate is
                    // above 0, and equal dates are skipped. If several old entries share an id,
                    // the first one found is compared.
                    selectionModuleDao.insert(new)
                }
            }
        }
    }
    inner class RollModuleSaver(private val first : List<NomeRollModule>,
                                private val second: List<NomeRollModule>,
                                private val changed: List<NomeRollModule>,
                                private val old: List<NomeRollModule>) {
        /**
         * Same insert order and date rule as SelectionModuleSaver.save.
         */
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
    inner class ConfigPresetSaver(private val first : List<NomeConfigPreset>,
                                  private val second: List<NomeConfigPreset>,
                                  private val changed: List<NomeConfigPreset>,
                                  private val old: List<NomeConfigPreset>) {
        /**
         * Same insert order and date rule as SelectionModuleSaver.save.
         */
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
     * Writes every entry with no date comparison, unlike the module and preset savers.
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
    inner class ItemTimerDetailsSaver(private val changed: ArrayList<NomeItemTimerDetails>) {
        suspend fun save() {
            itemTimerDetailsDao.insertAll(changed)
        }
    }

    inner class PrintReportsFetcher(private val from: String, private val to: String,
                                    private val filter: PrintReportFilter?) {
        /**
         * Returns null without making a request when portalService() gives null. A null filter is
         * passed on unchanged.
         */
        suspend fun fetch(): retrofit2.Response<PortalResponse<PrinterReportWrapper>>? {
            return portalService()?.fetchPrintReports(from, to, filter)
        }
    }

    class PrintReportFilter(
        @SerializedName("startDate") val startDate: String?,
        @SerializedName("endDate") val endDate: String?
    )
}
