package app.labelling

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.adapters.ExtraAdapter
import app.callback2.PrinterCallback
import app.callback2.PrinterResultCallback
import app.gallery.MediaAdapter
import app.inventory3.BriroBexReport
import app.inventory3.StoreConfig
import app.nome.ui.UserSwitchListener
import inventory.viewmodel.BriroBexPrintBlockingViewModel
import app.scale.db.ScaleWithUom
import app.styleable.NomeSettingsCache
import app.track.TrackEvent
import app.util2.AppLogger
import app.util4.ObservableValue
import app.util4.formatNumberTrimmed
import app.events.EventBus
import labelling.support.LabellingViewModel
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.kiosk.NomeLabelTemplate
import com.bridabex.goops.database.kiosk.result.PriceResult
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.printer.LabelSizeDialogFragment
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.PrinterDialogParentFragment
import com.bridabex.goops.printer.SelectPrinterDialogFragment
import com.bridabex.goops.scale.entities.Scale
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import scale.ConnectionState2

import java.util.ArrayList
import java.util.Currency
import java.util.Date

class RecipeFragment : DialogFragment(), View.OnLongClickListener, View.OnTouchListener,
    View.OnClickListener, ExtraAdapter.ExtraSelectListener, UserSwitchListener,
    ItemPickerDialog.PickerListener, FillUserInputDialogFragment.FillDialogListener,
    MediaAdapter.OnMediaItemListener {

    interface ActionListener {
        fun onItemSelected(firstPage: NomeItem?, query: String?, config: NomeMedia?)
        fun onItemChosen(firstPage: StoreConfig?, fullReport: BriroBexReport?)
        fun onPrintRequested(
            mode: LabelPreviewDialogFragment.ModeChoice?,
            printableBox: PrintableBox?,
            itemName: String?,
            printAddonsOnASeparateLabel: Boolean?
        )
        fun dismissLabelling()
        fun onPricesLoaded(prices: List<PriceResult>?, presetId: String?, homeCountry: String?, nomePrices: String?)
        fun onCancelled()
        fun onLabelSaved(itemId: String?, labelText: String?)
        fun onBoxReady(box: PrintableBox?)
    }

    private var configPresetId: String? = null
    private var callbacks: ActionListener? = null

    private lateinit var labellingViewModel: LabellingViewModel
    private var briroBexHelper: BriroBexPrintBlockingViewModel? = null
    private var currentItem: NomeItem? = null

    private var itemLabel: String? = null
    private var labelTemplate: LabelTemplateModel? = null
    private var copies: ObservableValue<Int>? = null
    private var scaleHolder: ScaleWithUom? = null
    private var printableBox: PrintableBox? = null
    private var refreshTask: PollRunnable? = null
    private var isPolling: Boolean = false
    private var isAutoAdvanceDisabled = false
    private var dismissWhenDone: Boolean = false
    private var autoPrint: Boolean = false
    private val pollIntervalMs: Long
    private var database: AppDatabase? = null
    private var dialog: ReprintDialogFragment? = null
    private var reportPrint: Boolean = false
    private var printerSelectionListener: SelectPrinterDialogFragment.PrinterSelectionListener? = null
    private var extrasBatch: PrintableJob? = null

    companion object

    // Repeats the active step while polling is on, re-posting itself after each run.
    inner class PollRunnable : Runnable {
        /**
         * Print polling takes precedence when both flags are set. Each run schedules a fresh
         * PollRunnable, so the chain stops only on a run where both flags are false.
         */
        override fun run() {
            if (pollingPrint) {
                incrementQuantity()
                handler.postDelayed(PollRunnable(), pollIntervalMs)
            } else if (pollingSize) {
                clearInput()
                handler.postDelayed(PollRunnable(), pollIntervalMs)
            }
        }
    }

    interface DismissListener {
        fun onRefresh()
    }

    interface BlockListener {
        fun onPrintChoice(mode: Boolean, query: FillUserInputDialogFragment.FillDialogListener?, config: PrintableBox?)
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. Positive runs onAllowed, negative
     * closes, and neutral opens printer selection in PRINT mode for the same box.
     */
    private fun confirmLabelChange(box: PrintableBox?, onAllowed: () -> Unit) {
        val ctx = context ?: return
        val alert = AlertDialog.Builder(ctx).create()
        alert.setTitle(getString(R.string.printing_warning_title))
        alert.setMessage(getString(R.string.printing_warning_message))
        alert.setCancelable(false)
        alert.setButton(
            DialogInterface.BUTTON_POSITIVE,
            SubWayApplication.appContext.getString(R.string.print_anyway)
        ) { _, _ -> onAllowed() }
        alert.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            SubWayApplication.appContext.getString(R.string.cancel)
        ) { _, _ ->
            onCloseClicked()
            alert.cancel()
        }
        alert.setButton(
            DialogInterface.BUTTON_NEUTRAL,
            ctx.getString(R.string.edit_action)
        ) { _, _ ->
            printerSelectionListener?.openSelectPrinterDialog(LabelSizeDialogFragment.MODE.PRINT, box)
        }
        alert.show()
    }

    private fun updateLabelText(newLabel: String) {
        labellingViewModel.saveLabel(newLabel, configPresetId)
        view?.findViewById<TextView>(R.id.kiosk_item_name)?.text = newLabel
        EventBus.instance?.post(TrackEvent())
    }

    /**
     * There are three states: connected, a default scale that is not connected, and no default
     * scale. Only the two disconnected states disable actions and post a status message.
     */
    private fun updateScaleStatusViews(ctx: Context, isConnected: Boolean) {
        if (isConnected) {
            view?.findViewById<TextView>(R.id.device_name)?.setTextColor(
                ContextCompat.getColor(ctx, R.color.white)
            )
            view?.findViewById<TextView>(R.id.change_scale)?.text = getString(R.string.change_scale)
            view?.findViewById<LinearLayoutCompat>(R.id.change_scale_container)?.gravity = Gravity.END
            setActionsEnabled(true)
            // The connected state returns early, so no status message is posted for it.
            return
        }

        val statusText: String?
        if (dialogHelper.defaultScale != null) {
            statusText = getString(R.string.no_scale_connected)
            view?.findViewById<TextView>(R.id.device_name)?.setTextColor(
                ContextCompat.getColor(ctx, R.color.red)
            )
            view?.findViewById<TextView>(R.id.device_name)?.text = ""
            view?.findViewById<TextView>(R.id.change_scale)?.text = getString(R.string.change_scale)
            view?.findViewById<LinearLayoutCompat>(R.id.change_scale_container)?.gravity = Gravity.END
            setActionsEnabled(false)
        } else {
            view?.findViewById<TextView>(R.id.device_name)?.setTextColor(
                ContextCompat.getColor(ctx, R.color.red)
            )
            view?.findViewById<TextView>(R.id.device_name)?.text = getString(R.string.scale_required) + " - "
            view?.findViewById<TextView>(R.id.change_scale)?.text = getString(R.string.add_new_scale)
            view?.findViewById<LinearLayoutCompat>(R.id.change_scale_container)?.gravity = Gravity.CENTER
            setActionsEnabled(false)
            statusText = null
        }

        // This is null when no default scale exists, so only the "no scale connected" case posts
        // text.
        postToLiveData(message = statusText)

    }

    // Observer for scale connection state changes.
    private fun onScaleConnectionChanged(state: ConnectionState2) {
        // With no scale held, a default is loaded and the status is redrawn from this event before
        // the address check below.
        if (scaleHolder == null) {
            refreshScale(context)
            context?.let { updateScaleStatusViews(it, state is ConnectionState2.Connected) }
        }
        // Only events for the held scale's address update its stored status string.
        if (state.address == scaleHolder?.scale?.deviceAddress) {
            scaleHolder?.scale?.connectionStatus =
                if (state is ConnectionState2.Connected) "CONNECTED" else "DISCONNECTED"
            context?.let { updateScaleStatusViews(it, state is ConnectionState2.Connected) }
        }
    }

    fun printWithFillAtPrintTime(
        box: PrintableBox?,
        fillAtPrintTimeResult: Pair<Boolean, ArrayList<NomeLabelTemplate>>,
        date: Date
    ) {
        // The date is stamped before branching, so both the plain and the fill-at-print-time paths
        // print with it.
        if (box != null) box.date = date
        if (!fillAtPrintTimeResult.first) {
            printBox(box, false)
            return
        }

        val jobs = ArrayList<Any?>()
        val copies = box?.copies ?: 1
        for (i in 1..copies) {
            box?.entity?.let { jobs.add(it) }
        }
        // Fill-at-print-time printing needs both a box and a label template. Otherwise the printer
        // connection is opened instead.
        if (box != null && box.labelTemplate != null) {
            SubWayApplication.appHelper.printWithCallback(box, object : PrinterCallback {
                // A failure reopens printer selection in fill-at-print-time mode rather than plain
                // PRINT mode.
                override fun onFailure() {
                    printerSelectionListener?.openSelectPrinterDialog(
                        LabelSizeDialogFragment.MODE.PRINT_FILL_AT_PRINT_TIME,
                        box
                    )
                }

                override fun onPrinterNotConnected() {
                    // The box, fill result and date are handed to the settings dialog listener
                    // along with this fragment.
                    printerSettingsListener?.showPrinterSettingsDialog(
                        PrinterDialogParentFragment.Mode.PRINT,
                        PrintConnectDateListener(
                            this@RecipeFragment,
                            box,
                            fillAtPrintTimeResult,
                            date
                        )
                    )
                }

                override fun onSuccess() {
                    // The first argument is the inverse of print mode, so it is true when the
                    // fragment is not set to dismiss when done.
                    printCallback?.onPrintChoice(
                        !this@RecipeFragment.isPrintMode(),
                        this@RecipeFragment,
                        box
                    )
                }
            })
            return
        }
        openPrinterConnection()
    }

    fun onPriceResult(priceResult: PriceResult) {
        applyPriceResult(priceResult)
        // The item is saved automatically only when a preset id is set and auto-advance has not
        // been disabled.
        if (this.configPresetId != null && !this.isAutoAdvanceDisabled) {
            saveCurrentItem()
        }
    }

    fun dismissIfEditing() {
        if (this.dismissWhenDone) {
            this.callbacks?.dismissLabelling()
            this.dismiss()
        }
    }

    /**
     * Print mode and dismiss-when-done share one flag.
     */
    fun isPrintMode(): Boolean = this.dismissWhenDone

    fun applyPrinter(opsPrinterDevice: OpsPrinterDevice) {
        view?.findViewById<TextView>(R.id.device)?.text = opsPrinterDevice.friendlyName
        // Only the first tray is used. A printer with no trays leaves the tray null and the label
        // size text empty, but the view is still made visible.
        val tray = opsPrinterDevice.trays.firstOrNull()
        printableBox?.printerDevice = opsPrinterDevice
        printableBox?.tray = tray
        val viewLabelSize = view?.findViewById<TextView>(R.id.label_size)
        viewLabelSize?.text = if (tray != null) tray.assignedLabelSize?.toStringByTray(tray, true, false) else null
        view?.findViewById<TextView>(R.id.label_size)?.visibility = View.VISIBLE
    }

    fun printWithPrinterCheck(
        box: PrintableBox?,
        withHandler: Boolean,
        resultCallback: PrinterResultCallback?
    ) {
        SubWayApplication.appHelper.printWithCallback(
            box,
            PrintSelectionCallback(
                box,
                this@RecipeFragment,
                withHandler,
                resultCallback
            )
        )
    }

    fun checkReprintAllowed() {
        // This is set before the context check, so it stays true if the fragment has no context.
        autoPrint = true
        val ctx = context ?: return
        // "Yes" and "Manager" both open the report dialog. "No" disables reprint. Any other value,
        // including null, is treated as having no print history.
        when (NomeSettingsCache.instance.getSetting("reprint")) {
            "Yes", "Manager" -> showPrintReportDialog()
            "No" -> {
                autoPrint = false
                Toast.makeText(ctx, getString(R.string.enable_reprint), Toast.LENGTH_SHORT).show()
                AppLogger.logScreenEvent("Reprint is disabled on the account", RecipeFragment::class.java.simpleName, "")
            }
            else -> {
                Toast.makeText(ctx, getString(R.string.this_item_has_not_been_printed), Toast.LENGTH_SHORT).show()
                autoPrint = false
                AppLogger.logScreenEvent("No print history", RecipeFragment::class.java.simpleName, "")
            }
        }
    }

    fun refreshScale(ctx: Context?, scale: Scale? = null, fromCache: Boolean = false) {
        // The held scale is updated even when ctx is null. A given scale is looked up by its
        // device address, otherwise the default device is used.
        this.scaleHolder = if (scale != null) this.dialogHelper.getDeviceByAddress(scale.deviceAddress) else this.dialogHelper.defaultDevice
        if (ctx == null) return
        this.dialogHelper.applyScaleValues(this.currentItem, this.labellingViewModel.recipeResult?.scaleValues)
        // Only cached refreshes redraw the connection status here.
        if (fromCache) {
            updateScaleStatusViews(ctx, this.scaleHolder?.scale?.isConnected() == true)
        }
        if (this.dialogHelper.enableForScale == true) {
            view?.findViewById<LinearLayoutCompat>(R.id.weighable_item_details)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.price)?.text =
                "${Currency.getInstance(this.dialogHelper.currencyCode).symbol}${this.dialogHelper.pricePerUom}"
            // A unit of 1.0 shows only the symbol, giving "/ <symbol>". Any other unit puts its
            // formatted quantity before the symbol.
            view?.findViewById<TextView>(R.id.uom)?.text = "/ ${if (this.dialogHelper.scaleUom == 1.0) "" else formatNumberTrimmed(this.dialogHelper.scaleUom.toString(), 4)}${this.dialogHelper.scaleUomSymbol}"
            // Weighable items hide the preview.
            setPreviewVisible(false)
        } else {
            view?.findViewById<LinearLayoutCompat>(R.id.weighable_item_details)?.visibility = View.GONE
        }
    }

    override fun onAllPrinted(box: PrintableBox?) {
        // A missing extras batch counts as no remaining jobs.
        val remaining = extrasBatch?.let { it.hasJobs() } ?: false
        if (!remaining) {
            if (box?.isPreview == true) {
                callbacks?.onPrintRequested(
                    LabelPreviewDialogFragment.ModeChoice.PRINT_DIALOG,
                    printableBox, view?.findViewById<TextView>(R.id.kiosk_item_name)!!.text?.toString() ?: "",
                    labelTemplate?.printAddonsOnASeparateLabel
                )
            } else {
                callbacks?.dismissLabelling()
                if (context != null) {
                    // The query and selection are reset only while attached. The dismissal still
                    // happens either way.
                    progressHelper.setQuery("")
                    resetSelection()
                }
                dismiss()
            }
        } else {
            val nextBox = extrasBatch?.first()
            // Each extra label is linked to the main box's print report before it is printed.
            nextBox?.parentReportId = printableBox?.printReport?.id
            nextBox?.let { handlePrintClick(reportPrint, it) }
        }
    }

    fun setPrintMode(mode: Boolean) {
        this.dismissWhenDone = mode
    }

}
