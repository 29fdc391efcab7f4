/*
 * Carries whether an option is enabled and set from the portal, and copies the current value for
 * one of four known setting keys into UserDefaultManager. For each key it also clears a matching
 * user last-updated preference in TerminalPrefs. applyOptionValue reads none of the instance's own
 * fields.
 */
package settings2

import app.prepping.UserDefaultManager
import app.styleable.NomeSettingsCache
import app.util4.TerminalPrefs
import com.bridabex.goops.subventory.SubWayApplication

data class OptionSetFromPortalStatus(
        val isEnabled: Boolean,
        val isSetFromPortal: Boolean,
        val lastUpdated: String? = null,
) {

    // Stores the current value for the given setting key and resets the user's last-updated marker for it.
    fun applyOptionValue(key: String) {
        // A key not matched by any branch falls through with no effect; three branches take their
        // value from PortalSettings.
        when (key) {
            "SETTINGS_COLLAPSE_CATEGORIES_MEDIA" -> {
                UserDefaultManager.setValue(key, PortalSettings.isCollapseCategoriesMedia())
                // The marker is overwritten with an empty string rather than removed from
                // TerminalPrefs.
                TerminalPrefs.get2(SubWayApplication.getAppContext()).setString("PREFS_MEDIA_CATEGORIES_COLLAPSED_USER_LAST_UPDATED", "")
            }
            "SETTINGS_COLLAPSE_CATEGORIES_KIOSK" -> {
                UserDefaultManager.setValue(key, PortalSettings.isCollapseCategoriesKiosk())
                TerminalPrefs.get2(SubWayApplication.getAppContext()).setString("PREFS_KIOSK_CATEGORIES_COLLAPSED_USER_LAST_UPDATED", "")
            }
            "SETTINGS_CLEAR_SEARCH_LABELING" -> {
                UserDefaultManager.setValue(key, PortalSettings.isClearSearchLabeling())
                TerminalPrefs.get2(SubWayApplication.getAppContext()).setString("PREFS_CLEAR_SEARCH_LAST_UPDATED", "")
            }
            "SETTINGS_ALLOW_PRINT_PANEL_TO_SHOW" -> {
                // This branch reads the cached allowPrintingDialog setting instead of
                // PortalSettings, and stores true when that setting is null.
                UserDefaultManager.setValue(key, NomeSettingsCache.getSetting("allowPrintingDialog") ?: true)
                TerminalPrefs.get2(SubWayApplication.getAppContext()).setString("prefs_show_print_label_dialog_user_last_updated", "")
            }
        }
    }

}
