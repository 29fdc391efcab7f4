/*
 * Holds an immutable key and display name as a PrinterItem subtype.
 */
package settings2

data class SettingsRemotePrinting(val key: String, val name: String) : PrinterItem()
