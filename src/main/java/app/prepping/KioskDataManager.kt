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
import com.bridabex.goops.nome.models.PortalResponse
import com.bridabex.goops.nome.models.PrinterReportWrapper
import network.ApiResponse

class KioskDataManager {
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
        suspend fun fetch(): ApiResponse<PortalResponse<PrinterReportWrapper>>? {
            return portalService()?.fetchPrintReports(from, to, filter)
        }
    }

    class PrintReportFilter {

    }
}
