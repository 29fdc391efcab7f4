/*
 * Shows a full-screen dialog that cannot be cancelled by back or outside touch, where the user
 * picks a label size for a printer carried in a PrintableBox and applies it. newInstance must set
 * the box and mode first. onViewCreated then fills in the printer name, the current size and the
 * default switch, starts a status-polling timer, and builds the grid of label sizes. The polling
 * callbacks rewrite the printer-name text with a status suffix and color. On Apply,
 * updateLabelSize stores the chosen size on the printer's first tray and in OpsPrinterDevice, then
 * the host activity is notified and a LabelSizeChangedEvent is posted.
 */
package com.bridabex.goops.printer

import app.adapters.LabelSizeAdapter2
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import threading.MainThread
import com.bridabex.goops.database.kiosk.NomeLabelSizes
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.entity.printer.ZPrinterStatus
import com.bridabex.goops.printer.ad.PrinterSDKFactory
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import io.reactivex.disposables.Disposable
import app.events.EventBus
import app.format.LabelFormats
import app.printer3.LabelSizeChangedEvent
import app.util4.BrandFlags
import app.util2.Utilities
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class LabelSizeDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * mode is handed back to the listener on Apply; SETTINGS is the only value this fragment
     * checks itself, to show the default switch.
     */
    enum class MODE { PRINT, CHANGE, SETTINGS, BATCH, PREVIEW, TIMERS, CUSTOM_TIMERS, TIMERS_DASHBOARD,TIMERS_LIST, TIMERS_DIALOG, PRINT_FILL_AT_PRINT_TIME }

    private var printerID: Int? = null
    /**
     * Taken from the host activity in onAttach and cleared in onDestroy; it receives
     * onLabelSizeSelected when Apply is pressed.
     */
    private var printerSelectionListener: SelectPrinterDialogFragment.PrinterSelectionListener? = null
    /**
     * Built in setLabelSizesAdapter; updateLabelSize reads its selectedSize position to find the
     * chosen entry.
     */
    private var labelSizeAdapter: LabelSizeAdapter2? = null
    /**
     * Set only by newInstance, not from fragment arguments.
     */
    private var printableBox: PrintableBox? = null
    private var labelSizes: List<NomeLabelSizes>? = null
    /**
     * Assigned only in newInstance; onViewCreated reads it, so a fragment built any other way
     * fails there with an uninitialized-property error.
     */
    private lateinit var mode: MODE
    /**
     * checkPrinterStatus casts this to Double, so the tray id must be a Double whenever status
     * polling is enabled.
     */
    private var trayID: Any? = null
    /**
     * Holds at most one polling timer: each new timer replaces the previous one after disposing
     * it, and onDestroy disposes the last.
     */
    private var disposablePrinterConnection: Disposable? = null

    /**
     * Rebuilds the name text as "realName (status)". The status code comes from
     * PrinterStatusHolder for the first tray's id, and code 24 is used when none is stored.
     * printerStatusLabel returns the text as first and the color as second. Does nothing once the
     * fragment is detached and context is null.
     */
    private fun setPrinterName() {
        context?.let {
            val builder = StringBuilder()
            val printerDevice = printableBox?.printerDevice
            builder.append(printerDevice?.realName)
            if (BrandFlags.isPrinterStatusEnabled) {
                val tray = printableBox?.printerDevice?.trays?.firstOrNull()
                val code = PrinterStatusHolder.statuses.get(tray?.id) ?: 24
                val p = Utilities.printerStatusLabel(it, code)
                builder.append(" (${p.first})")
                requireView().findViewById<TextView>(R.id.printerNameText).setTextColor(p.second)
            } else {
                requireView().findViewById<TextView>(R.id.printerNameText).setTextColor(Color.WHITE)
            }
            requireView().findViewById<TextView>(R.id.printerNameText).setText(builder.toString())
        }
    }

    /**
     * The first match among ready, paper out and head open sets the suffix and color. When none
     * matches, or status is null, only the name is shown and the text keeps its previous color.
     */
    private fun setZBPrinterStatus(status: ZPrinterStatus?) {
        context?.let {
            val builder = StringBuilder()
            val printerDevice = printableBox?.printerDevice
            builder.append(printerDevice?.realName)

            when {
                status?.isReadyToPrint == true -> {
                    builder.append(" " + "(${it.getString(R.string.ready)})")
                    requireView().findViewById<TextView>(R.id.printerNameText)?.setTextColor(Color.GREEN)
                }
                status?.isPaperOut == true -> {
                    builder.append(" (${it.getString(R.string.str_printer_out_of_paper)})")
                    requireView().findViewById<TextView>(R.id.printerNameText)?.setTextColor(Color.RED)
                }
                status?.isHeadOpen == true -> {
                    builder.append(" (${it.getString(R.string.printer_tray_open)})")
                    requireView().findViewById<TextView>(R.id.printerNameText)?.setTextColor(Color.RED)
                }
            }
            requireView().findViewById<TextView>(R.id.printerNameText)?.text = builder.toString()
        }
    }

    /**
     * Runs the SDK status query through Utilities.runInBackground; its callback hands the result
     * to setZBPrinterStatus.
     */
    private fun checkZBPrinterStatus() {
        Utilities.runInBackground {
            val printerSDK = PrinterSDKFactory().getZBPrinterSDK()
            printerSDK.getStatus(printableBox?.printerDevice, { setZBPrinterStatus(it) })
        }
    }

    /**
     * The status returned on success is ignored; setPrinterName redraws from PrinterStatusHolder
     * instead. Errors are dropped, so the text keeps its last value.
     */
    private fun checkPrinterStatus() {
        context?.let {
            SubWayApplication.labelPrinter.queryTrayStatus(it, printableBox?.printerDevice, trayID as Double,
                object : TBPrinterSDKInterface.PrinterTrayInterface {
                    override fun onSuccess(status: LabelFormats.PrinterStatus2?) {
                        setPrinterName()
                    }

                    override fun onError() {
                    }
                })
        }
    }

    /**
     * preSelectedIndex is found with indexOf on the tray's assigned size, so it is -1 when no size
     * is assigned or the size is not in the list. The current default-switch state is passed to
     * the adapter too.
     */
    private fun setLabelSizesAdapter(list: ArrayList<NomeLabelSizes>) {
        val assignedTray: OpsPrinterDevice.Tray? =
            if (printableBox != null && printableBox?.printerDevice != null && printableBox?.printerDevice?.trays != null)
                printableBox?.printerDevice?.trays?.firstOrNull() else null
        val currentLabelSize: NomeLabelSizes? = assignedTray?.assignedLabelSize
        val preSelectedIndex = list.indexOf(currentLabelSize)
        val switchCompat = requireView().findViewById<SwitchCompat>(R.id.defaultSwitch)
        labelSizeAdapter = LabelSizeAdapter2(
            context,
            list, preSelectedIndex,
            null, false, assignedTray, switchCompat?.isChecked ?: false)
        // The column count needs the measured width of the list, which is only known after layout,
        // so the grid is set up in a one-shot layout listener.
        if (requireView().findViewById<RecyclerView>(R.id.labelSizesRecycler)?.viewTreeObserver != null) {
            requireView().findViewById<RecyclerView>(R.id.labelSizesRecycler)?.viewTreeObserver
                ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (requireView().findViewById<RecyclerView>(R.id.labelSizesRecycler)?.viewTreeObserver != null) {
                            // Removing the listener at once makes the grid setup run only for the
                            // first layout pass.
                            requireView().findViewById<RecyclerView>(R.id.labelSizesRecycler)?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        }

                        // Fit as many item columns as the list width allows
                        val width = requireView().findViewById<RecyclerView>(R.id.labelSizesRecycler).width
                        val itemWidth = context?.resources?.getDimension(R.dimen.label_size_dialog_item_width) ?: 0f
                        val itemPadding = context?.resources?.getDimension(R.dimen.label_size_dialog_item_padding) ?: 0f
                        // Each item takes its width plus padding on both sides. For example, a
                        // width of 1000 px with 200 px items and 10 px padding gives 1000 / 220 =
                        // 4.54, which truncates to 4 columns.
                        val columns = (width / (itemWidth + itemPadding * 2)).toInt()
                        requireView().findViewById<RecyclerView>(R.id.labelSizesRecycler).layoutManager = GridLayoutManager(context, columns)
                        // The adapter is attached only after the layout manager, so items are laid
                        // out in the computed grid from the start.
                        requireView().findViewById<RecyclerView>(R.id.labelSizesRecycler)?.adapter = labelSizeAdapter
                    }
                })
        }
    }

    private fun updateLabelSize() {
        context?.let {
            val selectedPos = labelSizeAdapter?.selectedSize
            // selectedSize is a position into the adapter's own list, not a size object.
            val selectedSize: NomeLabelSizes? = if (selectedPos != null && labelSizeAdapter?.labelSizes != null) labelSizeAdapter?.labelSizes?.get(selectedPos) else null

            if (selectedSize != null) {
                if (printableBox?.printerDevice != null && printableBox?.printerDevice?.trays != null) {
                    // The size is set on the first tray in memory first, so the PrintableBox sent
                    // to the listener on Apply already carries the new size.
                    printableBox?.printerDevice?.trays?.firstOrNull()?.assignedLabelSize = selectedSize
                }

                // The switch state says whether the size becomes the module default; if the switch
                // view is missing, true is passed.
                OpsPrinterDevice.updateLabelSize(
                    it, printableBox?.printableModule, printableBox?.printerDevice, printableBox?.tray,
                    selectedSize, requireView().findViewById<SwitchCompat>(R.id.defaultSwitch)?.isChecked ?: true)
            }
        }
    }

    /**
     * Fails at attach time with a clear message if the host activity does not implement
     * PrinterSelectionListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            printerSelectionListener = activity as SelectPrinterDialogFragment.PrinterSelectionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement PrinterSelectionListener")
        }
    }
    override fun onClick(view: View?) {

        when (view?.id) {

            // The steps run in this order: store the size, tell the host, broadcast the change,
            // then dismiss.
            R.id.applyButton -> {
                updateLabelSize()
                printerSelectionListener?.onLabelSizeSelected(mode, printableBox)

                EventBus.getInstance()?.post(LabelSizeChangedEvent())
                dialog?.dismiss()
            }

            // Cancel and back close the dialog without changing anything.
            R.id.cancelButton, R.id.backButton -> dialog?.dismiss()
        }

    }

    /**
     * printableBox and mode live only in fields, so retainInstance keeps them across configuration
     * changes. With isCancelable false, only the buttons can close the dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        retainInstance = true
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Dialog)
        isCancelable = false
    }

    /**
     * The transparent background lets the inflated layout draw its own backdrop; ADJUST_PAN pans
     * the window instead of resizing it when the keyboard opens.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val window1 = dialog.window
        if (window1 != null) {
            window1.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.label_size_dialog_fragment, container, false)
    }

    /**
     * Disposing the timer here stops status polling after the dialog is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        printerSelectionListener = null
        disposablePrinterConnection?.dispose()
    }

    /**
     * Setting the window to MATCH_PARENT in onStart, once the dialog window exists, makes the
     * dialog fill the screen.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireView().findViewById<Button>(R.id.applyButton))?.setOnClickListener(this)
        (requireView().findViewById<Button>(R.id.cancelButton))?.setOnClickListener(this)
        (requireView().findViewById<ImageButton>(R.id.backButton))?.setOnClickListener(this)

        printerID = printableBox?.printerDevice?.PRID
        (requireView().findViewById<TextView>(R.id.printerNameText))?.text = printableBox?.printerDevice?.realName
        // Kept for checkPrinterStatus, which passes it to queryTrayStatus.
        trayID = printableBox?.tray?.id

        if (BrandFlags.isPrinterStatusEnabled) {
            setPrinterName()
        }

        // The current size is shown only when the box has a labelSizeResult. Continuous templates
        // use the continuous format; otherwise the name is added when
        // Utilities.shouldShowLabelName allows it.
        if (printableBox?.labelSizeResult != null) {
            val template: LabelTemplateModel? = printableBox?.labelTemplate
            if (template?.isContinuous == true) {
                (requireView().findViewById<TextView>(R.id.currentLabelSizeText))?.let {
                    it.text = printableBox?.labelSizeResult?.toStringContinuous() }
            } else {
                (requireView().findViewById<TextView>(R.id.currentLabelSizeText))?.let {
                    it.text = if (Utilities.shouldShowLabelName(context, printableBox?.labelSizeResult)) printableBox?.labelSizeResult?.toStringWithName() else printableBox?.labelSizeResult?.toString() }
            }
            (view.findViewById<RelativeLayout>(R.id.currentLabelSizeLayout))?.visibility = View.VISIBLE
        } else {
            (view.findViewById<RelativeLayout>(R.id.currentLabelSizeLayout))?.visibility = View.GONE
        }

        if (BrandFlags.isPrinterStatusEnabled) {
            disposablePrinterConnection?.dispose()
            // interval with an initial delay of 0 fires at once and then every 2 s; observeOn
            // makes each check start on the main thread.
            disposablePrinterConnection = Observable.interval(0, 2000, TimeUnit.MILLISECONDS)
                .timeInterval()
                .observeOn(MainThread.mainThread())
                .subscribe { checkPrinterStatus() }
        }

        if (PrinterIdentifier.isZebraPrinter(printableBox?.printerDevice?.type)) {
            // This runs after the block above and disposes its timer, so a Zebra printer is polled
            // only by this 30 s check, even when general status display is on.
            disposablePrinterConnection?.dispose()
            disposablePrinterConnection = Observable.interval(0, 30000, TimeUnit.MILLISECONDS)
                .timeInterval()
                .observeOn(MainThread.mainThread())
                .subscribe { checkZBPrinterStatus() }
        }

        // The switch appears only in SETTINGS. Its checked state comes from the tray's default
        // flag for the box's module; other modules leave it unchanged.
        if (mode == MODE.SETTINGS) {
            requireView().findViewById<SwitchCompat>(R.id.defaultSwitch)?.visibility = View.VISIBLE
            when (printableBox?.printableModule) {
                OpsPrinterDevice.PrintableModule.Prepping -> {
                    requireView().findViewById<SwitchCompat>(R.id.defaultSwitch)?.isChecked = printableBox?.tray?.isDefaultForPrepping ?: false
                }
                (OpsPrinterDevice.PrintableModule.Labeling) -> {
                    requireView().findViewById<SwitchCompat>(R.id.defaultSwitch)?.isChecked = printableBox?.tray?.isDefaultForLabeling ?: false
                }
                OpsPrinterDevice.PrintableModule.CustomLabels -> {
                    requireView().findViewById<SwitchCompat>(R.id.defaultSwitch)?.isChecked = printableBox?.tray?.isDefaultForCustomLabels ?: false
                }
                else -> {}
            }

        } else {
            requireView().findViewById<SwitchCompat>(R.id.defaultSwitch)?.visibility = View.GONE
        }

        context?.let {
                    labelSizes = Utilities.loadLabelSizes(it)
            labelSizes?.forEach { labelSize ->
                labelSize.shouldDisplayName = !(labelSizes?.filter { ls -> Utilities.isSameLabelSize(labelSize, ls) }?.size == 1)
            }

            // Only the printer's first tray decides which branch below is taken.
            val currentTray: OpsPrinterDevice.Tray? = if (printableBox!= null && printableBox?.printerDevice!= null && printableBox?.printerDevice?.trays!= null) printableBox?.printerDevice?.trays?.firstOrNull() else null
            // The if expression's value replaces labelSizes: a filtered, deduplicated list for
            // continuous media, or the full sorted list otherwise.
            labelSizes =  if (currentTray?.labelType == LabelFormats.MediaType.CONTINUOUS) {
                // Continuous sizes are sorted by width and then by name, ignoring case; height
                // plays no part.
                labelSizes = labelSizes?.sortedWith( compareBy({ it.displayWidth }, { it.labelName?.lowercase() } ))
                (requireView().findViewById<TextView>(R.id.selectLabelSizeText))?.text = it.getString(R.string.Please_select_label_size_continuous)
                // Sizes with labelType 1 and RFID sizes are left out; a null labelType is kept.
                val labelSizeHeight1Filtered2 = labelSizes?.filter { (it.labelType == null || it.labelType != 1) && !it.isRfid }
                val finalLabelSizes1 = (ArrayList(labelSizeHeight1Filtered2 ?: emptyList()))
                // Keep only the first label size of each width and label type
                val repeatedFilter = finalLabelSizes1
                    .filter { (it.labelType == null || it.labelType != 1) && !it.isRfid }
                    .groupBy {
                        // groupBy keeps the order in which keys first appear, so each group's
                        // first element is its earliest entry in the sorted list. For example,
                        // widths 2, 2 and 3 with one type give two groups and keep the first
                        // width-2 entry.
                        listOf(
                            it.displayWidth,
                            it.labelType,
                        )
                    }
                // The list is cleared and refilled so it holds only one entry per group.
                finalLabelSizes1.clear()
                for ((_, value) in repeatedFilter) {
                    finalLabelSizes1.add(value.first())
                }
                finalLabelSizes1

            } else {
                // Exact-match sizes are sorted by width, then height, then name, ignoring case.
                labelSizes = labelSizes?.sortedWith(compareBy({ it.displayWidth }, { it.displayHeight }, { it.labelName?.lowercase() }))
                (requireView().findViewById<TextView>(R.id.selectLabelSizeText))?.text = it.getString(R.string.Please_select_label_size_exact_match)
                ArrayList(labelSizes ?: emptyList())

            }
            // The adapter gets its own ArrayList copy of whichever list the branch produced.
            setLabelSizesAdapter(ArrayList<NomeLabelSizes>(labelSizes ?: emptyList()))
            }
    }

    companion object {
        /**
         * This is the only place that sets printableBox and mode. Creating the fragment any other
         * way leaves mode uninitialized.
         */
        fun newInstance(mode: MODE, printableBox: PrintableBox?): LabelSizeDialogFragment {
            val fragment = LabelSizeDialogFragment()
            fragment.printableBox = printableBox
            fragment.mode = mode
            return fragment
        }
    }
}
