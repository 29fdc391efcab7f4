/*
 * Describes one settings entry with its key, display name, integer type, optional details, image,
 * value, warning and badge, plus flags for active, selected, portal configuration and lite
 * version.
 */
package settings2

data class SettingsItem (val key: String,
                         var name: String,
                         val type: Int,
                         val details: String? = "",
                         val imageName: Int? = null,
                         val active: Boolean = true,
                         var isSelected: Boolean = false,
                         var value: Any? = null,
                         val warningMessage: String? = null,
                         val isConfigurableFromPortal: Boolean = false,
                         var badgeSettings: Pair<Int?, AlertLevel> ? = null,
                         val liteVersion: Boolean = false) : PrinterItem()
