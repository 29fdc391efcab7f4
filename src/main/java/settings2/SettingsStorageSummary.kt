/*
 * Wraps a single integer storage medium as a PrinterItem subtype.
 */
package settings2

data class SettingsStorageSummary(val storageMedium: Int) : PrinterItem()
