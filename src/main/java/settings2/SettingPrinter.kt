/*
 * Same fields as SettingLabelingPrinter: key and type are fixed, while text, value and device are
 * mutable.
 */
package settings2

import com.bridabex.goops.printer.OpsPrinterDevice

data class SettingPrinter(
        val key: String,
        val type: Int,
        var text: String,
        var value: String,
        var opsPrinterDevice: OpsPrinterDevice? = null
)
