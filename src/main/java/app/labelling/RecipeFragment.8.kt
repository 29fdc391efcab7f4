package app.labelling

import android.view.View
import androidx.fragment.app.DialogFragment
import app.adapters.ExtraAdapter
import app.callback2.PrinterResultCallback
import app.gallery.MediaAdapter
import app.inventory3.BriroBexReport
import app.inventory3.StoreConfig
import app.nome.ui.UserSwitchListener
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.kiosk.result.PriceResult
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrintableBox

class RecipeFragment() : DialogFragment(), View.OnLongClickListener, View.OnTouchListener, View.OnClickListener, ExtraAdapter.ExtraSelectListener, UserSwitchListener, ItemPickerDialog.PickerListener, FillUserInputDialogFragment.FillDialogListener,
    MediaAdapter.OnMediaItemListener {

    private var text: String? = null
    private var extrasAdapter: ExtraAdapter? = null
    private var printableBox: PrintableBox? = null

    override fun requestPrint(box: PrintableBox?, callback: PrinterResultCallback) {
        // Every print requested through this callback goes to printBox with the flag set to true.
        printBox(box, true, callback)
    }

    fun updateDeviceStatus(box: PrintableBox?, opsPrinterDevice: OpsPrinterDevice) {
        // The box argument is not read. Only the stored box's printer is updated, and only when
        // its deviceAddress matches the reported device. A null stored box or printer leaves
        // nothing changed.
        if (this.printableBox?.printerDevice?.deviceAddress == opsPrinterDevice.deviceAddress)
            printableBox?.printerDevice?.connectionStatus = opsPrinterDevice.connectionStatus
        if (printableBox?.printerDevice?.deviceAddress == opsPrinterDevice.deviceAddress)
            printableBox?.printerDevice?.connectionStatus = opsPrinterDevice.connectionStatus
    }

    override fun onPrintableBoxChanged(box: PrintableBox?) {
    }

    override fun onCancelled() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Re-posts itself for as long as either polling flag stays set.
    inner class PollRunnable() : Runnable {
        /**
         * When both flags are set, pollingPrint takes precedence and only incrementQuantity runs.
         * decrementQuantity runs only while pollingPrint is clear. Each tick posts a new instance
         * after repeatDelay, so clearing both flags ends the chain on the next tick.
         */
        override fun run() {
            if (pollingPrint) {
                incrementQuantity()
                handler.postDelayed(PollRunnable(), repeatDelay)
            } else if (pollingSize) {
                decrementQuantity()
                handler.postDelayed(PollRunnable(), repeatDelay)
            }
        }
    }

    companion object

    interface ActionListener {
        fun dismissLabelling()
        fun onClosed()
        fun onBoxReady(printableBox: PrintableBox?)
        /**
         * prices may be null, so implementations must handle a missing list.
         */
        fun onPricesLoaded(prices: MutableList<PriceResult>?, label: String, sign: String, change: String)
        fun onLabelSaved(label: String, location: String)
        fun onItemSelected(item: NomeItem, category: String, media: NomeMedia?)
        fun onItemChosen(goop: StoreConfig, barcode: BriroBexReport)
        fun onPrintRequested(
            mode: PrintMode.ModeChoice,
            printableBox: PrintableBox,
            itemName: String,
            printAddonsOnASeparateLabel: Boolean?
        )
    }

    interface DismissListener {
        fun onRefresh()
    }

    interface BlockListener {
        fun onPrintChoice(
            success: Boolean,
            listener: FillUserInputDialogFragment.FillDialogListener,
            printableBox1: PrintableBox
        )
    }
}
