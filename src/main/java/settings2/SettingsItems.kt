package settings2

import android.content.Context
import app.printing.PrintServerHelper
import com.bridabex.subops.R

/**
 * The rows of the settings list: a header per group, then one row per settings screen, keyed by
 * the EXTRA_NESTED_SETTING value that SettingsNestedActivity opens.
 */
object SettingsItems {

    val builder = Builder()

    class Builder {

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

        fun buildItems(context: Context): ArrayList<PrinterItem> {
            val items = ArrayList<PrinterItem>()
            for ((header, rows) in groups) {
                items.add(SettingsHeader(context.getString(header)))
                for ((key, name) in rows) {
                    items.add(SettingsItem(key, context.getString(name), SettingsItemType.ROW.type))
                }
            }
            // The print server's own row, where remote printing is enabled for the store.
            if (PrintServerHelper.isRemotePrintingEnabled(context)) {
                items.add(SettingsHeader(context.getString(R.string.remote_printing)))
                items.add(SettingsRemotePrinting("SETTINGS_REMOTE_PRINTING", context.getString(R.string.remote_printing)))
            }
            return items
        }
    }
}
