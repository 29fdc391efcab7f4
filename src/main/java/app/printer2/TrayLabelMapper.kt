/*
 * Converts a tray's media type to a sensor name string and back again, using diecut as the default
 * in both directions.
 */
package app.printer2

import app.format.LabelFormats
import com.bridabex.goops.printer.OpsPrinterDevice

/**
 * Pure functions for tray label type mapping.
 * Converts between LabelFormats.MediaType values and sensor type string IDs.
 */
object TrayLabelMapper {

    /**
     * Matches on the type's label text; a tray with no label type, or with an unmatched label,
     * yields "diecut".
     */
    fun sensorName(tray: OpsPrinterDevice.Tray): String =
        when (tray.labelType?.label) {
            LabelFormats.MediaType.DIECUT.label -> "diecut"
            LabelFormats.MediaType.BLACKMARK.label -> "blackmark"
            LabelFormats.MediaType.CONTINUOUS.label -> "continuous"
            else -> "diecut"
        }

    /**
     * A null or unrecognised sensor string maps to DIECUT, so the two functions round-trip for the
     * three known values.
     */
    fun labelTypeFromSensor(sensor: String?): LabelFormats.MediaType =
        when (sensor) {
            "continuous" -> LabelFormats.MediaType.CONTINUOUS
            "blackmark" -> LabelFormats.MediaType.BLACKMARK
            "diecut" -> LabelFormats.MediaType.DIECUT
            else -> LabelFormats.MediaType.DIECUT
        }
}
