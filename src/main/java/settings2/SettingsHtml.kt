/*
 * Keyed PrinterItem holding text, two optional descriptions and an optional bullet-point flag.
 */
package settings2

data class SettingsHtml(val key: String, var text: String, var description: String?, var secondDescription: String?, var showBulletPoint: Boolean?) : PrinterItem()
