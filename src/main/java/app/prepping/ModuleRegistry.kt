/*
 * Maps numeric module ids to their display data — name string, home icon, borderless icon and sort
 * position — and resolves them against the application context. Ids that are not registered get an
 * empty name, null icons and sort order 20. A separate check reports whether printing outside the
 * label screens is blocked by the inventory module's overdue report.
 */
package app.prepping

import android.content.Context
import android.graphics.drawable.Drawable
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import inventory.core.InventoryModule
import kotlinx.coroutines.runBlocking
import settings2.ModuleData

object ModuleRegistry {
    /**
     * Filled once in init and never changed afterwards, so lookups see only the ids registered
     * there.
     */
    private val moduleDescriptors: MutableMap<Int, ModuleData> = HashMap()

    /**
     * The last argument is the sort position, 1 to 13, independent of the map key. For example, id
     * 11 sorts first and id 1 second.
     */
    init {
        moduleDescriptors[11] =  ModuleData(R.string.bread_baking,
            R.drawable.btn_module_bread,R.drawable.ic_menu_ic_bread_borderless_selector,1)
        moduleDescriptors[1] = ModuleData(R.string.prepping_scheduler,
            R.drawable.btn_module_prepping,R.drawable.btn_module_prep_borderless,2)
        moduleDescriptors[2] =  ModuleData(R.string.on_hand_count,
            R.drawable.btn_module_prepping,R.drawable.btn_module_prep_borderless,3)
        moduleDescriptors[8] =  ModuleData(R.string.menu,
            R.drawable.btn_module_labels,R.drawable.ic_menu_ic_labels_borderless_selector,4)
        moduleDescriptors[21] =  ModuleData(R.string.inventory_management_module_name,
            R.drawable.btn_module_daily_production,null,5)
        moduleDescriptors[18] =  ModuleData(R.string.media_module,
            R.drawable.btn_module_forms,R.drawable.ic_menu_ic_forms_borderless_selector,6)
        moduleDescriptors[6] =  ModuleData(R.string.forms_and_procedures,
            R.drawable.btn_module_forms,R.drawable.ic_menu_ic_forms_borderless_selector,7)
        moduleDescriptors[7] =  ModuleData(R.string.forms_and_videos,
            R.drawable.btn_module_media,null,8)
        moduleDescriptors[4] =  ModuleData(R.string.temp_logs_module_name,
            R.drawable.btn_module_templogs,R.drawable.ic_temp_logs_borderless_selector,9)
        moduleDescriptors[3] =  ModuleData(R.string.custom_labels,
            R.drawable.btn_module_labels,R.drawable.ic_menu_ic_labels_borderless_selector,10)
        moduleDescriptors[12] =  ModuleData(R.string.timers,
            R.drawable.btn_module_timers,R.drawable.ic_timersmainmenu_borderless_selector,11)
        moduleDescriptors[5] =  ModuleData(R.string.checklists,
            R.drawable.btn_module_checklist,R.drawable.ic_menu_ic_checklist_borderless_selector,12)
        moduleDescriptors[20] =  ModuleData(R.string.notifications,
            R.drawable.btn_module_notifications,null,13)

    }

    fun getModuleName(moduleId:Int): String {
        // An unknown id yields an empty string, not null.
        val descriptor = moduleDescriptors[moduleId]
        return descriptor?.getDisplayName(SubWayApplication.getAppContext())
            ?: ""
    }

    fun getModuleIcon(moduleId:Int): Drawable? {
        val descriptor = moduleDescriptors[moduleId]
        return descriptor?.getHomeIcon(SubWayApplication.getAppContext())
    }

    fun getModuleSortOrder(moduleId:Int): Int {
        val descriptor = moduleDescriptors[moduleId]
        // 20 is larger than every registered position, so unknown ids sort after all known
        // modules.
        return descriptor?.order ?: 20
    }

    fun getModuleBorderlessIcon(moduleId:Int): Drawable? {
        val descriptor = moduleDescriptors[moduleId]
        // Modules registered with a null borderless icon, ids 21, 7 and 20, pass that null to
        // getPhoneHomeIcon.
        return descriptor?.getPhoneHomeIcon(SubWayApplication.getAppContext())
    }

    /**
     * The daily production (inventory) print block, for labels printed outside the label screens:
     * with the inventory module set up (the label screens set it up when daily production is on),
     * printing is blocked while a report is overdue and the print queue is empty, as
     * BriroBexPrintBlockingViewModel decides for the screens. Without the module there is nothing
     * to block.
     */
    fun isPrintingBlocked(context: Context): Boolean {
        // With no inventory module set up, nothing can block printing.
        val module = InventoryModule.module ?: return false
        // runBlocking suspends the calling thread until the repository query returns, so a slow
        // query stalls the caller.
        val blockingReport = runBlocking { module.briroBexReportRepository.getBlockingStoreReport() }
        // Uses the same decision that the screens' view model uses, with the module's session
        // provider.
        return inventory.viewmodel.BriroBexPrintBlockingViewModel.blocksPrinting(blockingReport, module.sessionProvider)
    }
}
