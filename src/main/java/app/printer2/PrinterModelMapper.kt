package app.printer2

import app.format.LabelFormats
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.printer.PrinterModel
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.subventory.SubWayApplication

/**
 * Maps between printer device model strings, addresses, tray side indices, and PrinterModel enums.
 */
object PrinterModelMapper {

    /**
     * Two lookups: the type id gives a printerModelKey, then that key gives a PrinterModel whose
     * model name is matched exactly, case included. Returns null if either lookup finds nothing or
     * the name is not listed.
     */
    fun resolvePrinterType(printerTypeId: String): LabelFormats.PrinterModel2? =
        findPrinterModel(
            AppDatabase.getAppDatabase(SubWayApplication.getAppContext())
                .printerTypeDao().getPrinterType(printerTypeId)?.printerModelKey
        )?.model?.let {
            when (it) {
                "ZEBRA ZD621R Bluetooth" -> LabelFormats.PrinterModel2.ZEBRA_ZD621R
                "ZEBRA ZD621R Wifi" -> LabelFormats.PrinterModel2.ZEBRA_ZD621R_WIFI
                "GoLabel BLE" -> LabelFormats.PrinterModel2.GOLABELBLE
                "GoLabel WIFI" -> LabelFormats.PrinterModel2.GO_LABEL_WIFI
                "Avery 9418" -> LabelFormats.PrinterModel2.AVERYDENNISONWIFI
                "Avery 9442" -> LabelFormats.PrinterModel2.AVERYDENNISONBLE
                "Boha Station" -> LabelFormats.PrinterModel2.BOHA_STATION
                "Boha Terminal" -> LabelFormats.PrinterModel2.BOHA_TERMINAL
                "Ithaca" -> LabelFormats.PrinterModel2.ITHACA
                else -> null
            }
        }

    /**
     * A null id returns null without touching the database.
     */
    fun findPrinterModel(id: String?): PrinterModel? =
        id?.let {
            AppDatabase.getAppDatabase(SubWayApplication.getAppContext())
                .printerModelDao().getPrinterModel(it)
        }

    /**
     * Maps a side keyword to a numeric index for BOHA printers.
     * right(0)  left(1)  external(2), anything else left
     */
    private fun sideToIndex(sideId: String?): Int =
        when (sideId) {
            "right" -> 0
            "left" -> 1
            "external" -> 2
            else -> 1
        }

    /**
     * Maps an Int tray ID to a side keyword for BOHA printers.
     * 0 right, 1 left, 2 external, anything else left.
     */
    private fun trayToSide(tray: OpsPrinterDevice.Tray): String =
        when (tray.id) {
            // BOHA and Avery WIFI number trays the opposite way: tray 0 is right for BOHA but left
            // for Avery. Each mapping must stay the inverse of its side-to-index function.
            0 -> "right"
            1 -> "left"
            2 -> "external"
            else -> "left"
        }

    /**
     * Maps a side keyword to the tray index used by AVERYDENNISONWIFI printers.
     * left(0)  right(1), anything else 0
     */
    private fun parseSideIndex(sideId: String?): Int =
        when (sideId) {
            "left" -> 0
            "right" -> 1
            else -> 0
        }

    /**
     * Maps a tray ID to the side keyword for AVERYDENNISONWIFI printers.
     * 0 left, 1 right, anything else left.
     */
    private fun legacyTraySide(tray: OpsPrinterDevice.Tray): String =
        when (tray.id) {
            0 -> "left"
            1 -> "right"
            else -> "left"
        }

    /**
     * Resolves the printer connection address for a printer device:
     *   - the device address for Zebra, GoLabel and Avery BLE printers
     *   - a tray index for BOHA and Avery WIFI printers
     *   - "external" for Ithaca printers, "left" otherwise
     */
    fun resolveAddress(printerSideId: String?, printerDevice: OpsPrinterDevice?): Any {
        // The result type depends on the printer: an Int tray index, the device address, or a side
        // String. Callers must check it before use. A null device falls through to "left".
        return when (printerDevice?.type) {
            "BOHA_STATION" -> sideToIndex(printerSideId)
            "BOHA_TERMINAL" -> sideToIndex(printerSideId)
            "ZEBRA_ZD621R_WIFI" -> printerDevice.deviceAddress
            "ZEBRA_ZD621R" -> printerDevice.deviceAddress
            "GO_LABEL_WIFI" -> printerDevice.deviceAddress
            "GOLABELBLE" -> printerDevice.deviceAddress
            "AVERYDENNISONBLE" -> printerDevice.deviceAddress
            "AVERYDENNISONWIFI" -> parseSideIndex(printerSideId)
            "ITHACA" -> "external"
            else -> "left"
        }
    }

    /**
     * Resolves the side keyword for a tray, given the printer device info.
     */
    fun resolveSide(tray: OpsPrinterDevice.Tray, printerDevice: OpsPrinterDevice) =
        when (printerDevice.type) {
            "BOHA_STATION" -> trayToSide(tray)
            "BOHA_TERMINAL" -> trayToSide(tray)
            "AVERYDENNISONWIFI" -> legacyTraySide(tray)
            "ITHACA" -> "external"
            else -> "left"
        }

}
