/*
 * Builds a flat list of settings rows from fixed tables, where each table pairs a header string
 * resource with ordered pairs of a key and a name resource. buildItems goes through the navigation
 * groups, then the value groups, then the developer group in debuggable builds only, and ends with
 * a remote printing header and row when remote printing is enabled. Every header and name is
 * resolved through the context passed in. detailKeys is derived once from the same value tables,
 * so a key added to valueGroups is counted as a details-pane key without further edits. The tables
 * are read-only lists, so each call rebuilds the same rows for the same debug and remote printing
 * state.
 */
package settings2

import android.content.Context
import com.bridabex.goops.subventory.SubWayApplication
import app.printing.PrintServerHelper
import com.bridabex.subops.R

/**
 * The rows of the settings list: a header per group, then one row per settings screen, keyed by
 * the EXTRA_NESTED_SETTING value that SettingsNestedActivity opens, or by the UserDefaultManager key
 * of a value setting.
 */
object SettingsItems {

    /**
     * One Builder is created with the object, so every caller shares its tables and its detailKeys
     * set.
     */
    val builder = Builder()

    /**
     * Holds only fixed data after construction, so the rows it builds depend only on the build
     * type, the remote printing check and the context's strings.
     */
    class Builder {

        // The order of groups and of rows here is the order they appear on screen; for example,
        // the first group yields the prepping header followed by its four rows.
        private val groups: List<Pair<Int, List<Pair<String, Int>>>> = listOf(
            R.string.settings_header_prepping to listOf(
                "USER_DEFAULTS_QUICK_START_STARTUP_PREPPING_SCHEDULE" to R.string.settings_prepping,
                "SETTINGS_COPY_PREPPING_SCHEDULE_ID" to R.string.settings_copy_prepping_schedule,
                "USER_DEFAULTS_PREPPING_PRODUCTS_CONFIGURATION" to R.string.product_configuration,
                "USER_DEFAULTS_PREPPING_CONTAINERS_AND_BOTTLES" to R.string.containers_and_bottles
            ),
            R.string.timers to listOf(
                "USER_DEFAULTS_QUICK_START_STARTUP_TIMER_TEMPLATE" to R.string.timer_settings,
                "USER_DEFAULTS_CUSTOM_SOUND" to R.string.select_alarm_sound
            ),
            R.string.settings_header_reports to listOf(
                "SETTINGS_OPEN_LIVEIQ_ID" to R.string.liveIQ,
                "USER_DEFAULTS_AUTO_IMPORT_BREAD_REPORT" to R.string.settings_imported_bread_usage_reports,
                "USER_DEFAULTS_MANUAL_SALES_DATA" to R.string.settings_manual_sales_report,
                "SETTINGS_DETAILS_EPC_HISTORY" to R.string.settings_epc_history
            ),
            R.string.settings_header_storage to listOf(
                "SETTINGS_LOGS_MANAGEMENT" to R.string.settings_logs_management,
                "SETTINGS_MEDIA_MANAGEMENT" to R.string.media_management,
                "DEV_USER_DEFAULTS_LOCAL_LOGS" to R.string.local_logs
            ),
            R.string.about to listOf(
                "SETTINGS_EULA_ID" to R.string.eula,
                "USER_DEFAULTS_SEND_LOGS_SUPPORT" to R.string.settings_send_logs
            )
        )

        /** Value settings of UserDefaultManager, shown in the details pane (SettingsDetailsFragment). */
        private val valueGroups: List<Pair<Int, List<Pair<String, Int>>>> = listOf(
            R.string.settings_header_sync to listOf(
                "SETTINGS_AUTOMATIC_RECURRING_SYNC" to R.string.settings_automatic_recurring_sync,
                "SETTING_PULL_TO_SYNC" to R.string.settings_pull_to_sync
            ),
            R.string.settings_header_printing to listOf(
                "SETTINGS_TRANSACT_PRINTING_CONTRAST" to R.string.settings_printing_contrast,
                "SETTINGS_ALLOW_PRINT_PANEL_TO_SHOW" to R.string.settings_show_print_panel
            ),
            R.string.settings_header_labeling_media to listOf(
                "SETTINGS_COLLAPSE_CATEGORIES_KIOSK" to R.string.settings_collapse_categories_labeling,
                "SETTINGS_CLEAR_SEARCH_LABELING" to R.string.settings_clear_search_labeling,
                "SETTINGS_COLLAPSE_CATEGORIES_MEDIA" to R.string.settings_collapse_categories_media,
                "SETTINGS_MEDIA_AUTO_DOWNLOAD" to R.string.settings_media_auto_download
            )
        )

        /** Developer settings, in a debug build only: server and serial, checklist mode, sync and the database. */
        private val developerGroup: Pair<Int, List<Pair<String, Int>>> =
            R.string.settings_header_developer to listOf(
                "SETTINGS_SERVER" to R.string.settings_server_serial,
                "DEV_CONSUME_ADVANCED_CHECKLIST" to R.string.settings_checklist_mode,
                "DEV_USER_DEFAULTS_DISABLE_AUTOMATIC_SYNC" to R.string.settings_disable_automatic_sync,
                "DEV_DATABASE_EXPLORER" to R.string.settings_database_explorer
            )

        /** The keys of the value settings, which open in the details pane rather than their own screen. */
        val detailKeys: Set<String> = valueGroups.flatMap { group -> group.second.map { it.first } }.toSet() +
            "DEV_USER_DEFAULTS_DISABLE_AUTOMATIC_SYNC"

        // Returns a new list on each call, so the caller may change it freely. Without the
        // developer group or remote printing it holds 5 headers and 15 rows from groups, plus 3
        // headers and 8 rows from valueGroups, which is 31 items. A debuggable build adds 5 more,
        // giving 36, and remote printing adds 2, giving 38.
        fun buildItems(context: Context): ArrayList<PrinterItem> {
            val items = ArrayList<PrinterItem>()
            // The developer group comes last, after labeling media. detailKeys still contains its
            // disable-sync key even in builds where this group is not added.
            val all = groups + valueGroups + if (SubWayApplication.isDebuggable) listOf(developerGroup) else emptyList()
            for ((header, rows) in all) {
                // Resolving through the given context means the header text follows that context's
                // locale.
                items.add(SettingsHeader(context.getString(header)))
                for ((key, name) in rows) {
                    // Screen rows and value rows get the same ROW type here; the keys of the value
                    // rows are the ones listed in detailKeys.
                    items.add(SettingsItem(key, context.getString(name), SettingsItemType.ROW.type))
                }
            }
            // The print server's own row, where remote printing is enabled for the store.
            if (PrintServerHelper.isRemotePrintingEnabled(context)) {
                // The header and the row both show the same remote_printing text.
                items.add(SettingsHeader(context.getString(R.string.remote_printing)))
                // This key is not in detailKeys.
                items.add(SettingsRemotePrinting("SETTINGS_REMOTE_PRINTING", context.getString(R.string.remote_printing)))
            }
            return items
        }
    }
}
