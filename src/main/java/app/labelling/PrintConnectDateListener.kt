/*
 * Listens to the printer settings dialog for a date-based print of one box. Cancel closes the
 * recipe dialog and ends labelling. Connect records the chosen device on the box, then prints the
 * stored templates at the stored date.
 */
package app.labelling

import com.bridabex.goops.database.kiosk.NomeLabelTemplate
import com.bridabex.goops.printer.ConnectionSettingsFragment.PrinterSettingDialogListener
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrintableBox
import java.util.Date

class PrintConnectDateListener(
    private val fragment: RecipeFragment,
    private val box: PrintableBox,
    private val pair: Pair<Boolean, ArrayList<NomeLabelTemplate>>,
    private val date: Date
) : PrinterSettingDialogListener {
    override fun onPrintDialogCancelClicked() {
        fragment.dismiss()
        fragment.callbacks?.dismissLabelling()
    }

    override fun onPrintDialogConnectClicked(opsPrinterDevice: OpsPrinterDevice) {
        // Device status is set before printing, in that order.
        fragment.updateDeviceStatus(box,opsPrinterDevice)
        fragment.printWithFillAtPrintTime(box, pair,date)
    }
}
