/*
 * Wraps a nullable list of PrinterTrayStatus entries as one public property.
 */
package app.printer3

import com.bridabex.goops.entity.printer.PrinterTrayStatus

class TrayStatusList(val statusList : List<PrinterTrayStatus>?) {
}
