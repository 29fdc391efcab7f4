/*
 * Settings row with a fixed key and type, editable text and value, and an optional printer device.
 */
package settings2

import com.bridabex.goops.printer.OpsPrinterDevice

data class SettingLabelingPrinter(
        val key: String,
        val type: Int,
        var text: String,
        var value: String,
        var opsPrinterDevice: OpsPrinterDevice? = null
)
