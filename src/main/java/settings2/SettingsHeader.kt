/*
 * Header entry with a mutable title, usable wherever a PrinterItem is expected.
 */
package settings2

data class SettingsHeader(var title: String) : PrinterItem() {

}
