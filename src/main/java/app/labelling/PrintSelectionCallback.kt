/*
 * Reacts to the outcome of choosing a printer for one box in RecipeFragment. A failure reopens
 * printer selection in print mode. A missing connection opens the printer settings dialog, and
 * connecting there records the device and retries printBox. Success asks the shared label printer
 * to check status, and only a READY tray leads to printBox. Any other tray status is shown as text
 * before the dialog closes.
 */
package app.labelling

import app.callback2.PrinterCallback
import app.callback2.PrinterResultCallback
import app.format.LabelFormats.PrinterStatus2
import app.util2.Utilities
import com.bridabex.goops.printer.ConnectionSettingsFragment.PrinterSettingDialogListener
import com.bridabex.goops.printer.LabelSizeDialogFragment
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.PrinterDialogParentFragment
import com.bridabex.goops.printer.TBPrinterSDKInterface
import com.bridabex.goops.subventory.SubWayApplication

class PrintSelectionCallback(
    private val box: PrintableBox?,
    private val fragment: RecipeFragment,
    private val autoPrint: Boolean,
    private val callback: PrinterResultCallback?
) :
    PrinterCallback {
    /**
     * Lets the user pick a printer again for the same box, which may be null.
     */
    override fun onFailure() {
        fragment.printerSelectionListener?.openSelectPrinterDialog(
            LabelSizeDialogFragment.MODE.PRINT,
            box
        )
    }

    /**
     * Cancel here dismisses the fragment and ends labelling, while the nested cancel below only
     * calls onCloseClicked.
     */
    override fun onPrinterNotConnected() {
        fragment.printerSettingsListener?.showPrinterSettingsDialog(
            PrinterDialogParentFragment.Mode.PRINT,
            object : PrinterSettingDialogListener {
                override fun onPrintDialogCancelClicked() {
                    fragment.dismiss()
                    fragment.callbacks?.dismissLabelling()
                }

                override fun onPrintDialogConnectClicked(opsPrinterDevice: OpsPrinterDevice) {
                    fragment.updateDeviceStatus(box,opsPrinterDevice)
                    fragment.printBox(box,autoPrint,callback)
                }
            }
        )
    }

    override fun onSuccess() {
       SubWayApplication.labelPrinter.checkPrinterStatus(box, null,object :
           TBPrinterSDKInterface.PrinterStatusInterface{
           override fun onSuccess() {
               // A null box or tray compares unequal to READY, so it takes the else branch.
               if (box?.tray?.status == PrinterStatus2.READY) {
                   fragment.printBox(box, autoPrint, callback)
               } else {
                   // Status text is set only while the fragment has a context, but closing happens
                   // either way.
                   fragment.context?.let { ctx ->
                       fragment.text =
                           Utilities.getTrayStatusText(ctx,
                               box?.tray?.status,
                               true).first
                   }
                   fragment.onCloseClicked()
               }
           }

           // The printer can drop between selection and the status check, so this offers the
           // settings dialog again.
           override fun onPrinterNotConnected() {
               fragment.printerSettingsListener?.showPrinterSettingsDialog(
                   PrinterDialogParentFragment.Mode.PRINT,
                   object : PrinterSettingDialogListener {
                       override fun onPrintDialogCancelClicked() {
                           fragment. onCloseClicked()
                       }

                       override fun onPrintDialogConnectClicked(opsPrinterDevice: OpsPrinterDevice) {
                           fragment.updateDeviceStatus(box,opsPrinterDevice)
                           fragment.printBox(box,autoPrint,callback)
                       }
                   }
               )


           }
       })
    }
}
