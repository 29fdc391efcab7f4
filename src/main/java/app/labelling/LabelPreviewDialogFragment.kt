/*
 * Shows a full-screen dialog that previews the label bitmaps of one printable box and lets the
 * user zoom them, save them to the gallery, or print them. When the view is created, the box's
 * preview bitmaps are merged and ordered into labelBitmaps, which feed either a horizontal picker
 * or a single preview. Pressing print disables the button and runs the optional blocking check
 * from the view model set up in onCreate. It then builds a queue of boxes and prints them one at a
 * time: tray preparation, status check, label-size check, then printLabel, whose result removes
 * the job and starts the next. When the queue is empty, the shared query is cleared, a toast is
 * shown and the dialog closes. The host activity must implement three listener interfaces,
 * enforced in onAttach.
 */
package app.labelling

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.PrinterCallback
import app.callback2.PrinterResultCallback
import app.inventory.printed.DeviceInfoProvider
import app.inventory.printed.PrintedItemsProvider
import app.inventory.printed.ReportConfigProvider
import app.kiosk.SearchQueryViewModel
import app.prepping.EnvironmentMigrator
import app.prepping.UserDefaultManager
import app.preview.LabelBitmapAdapter
import app.format.LabelFormats.MediaType
import app.format.LabelFormats.PrinterStatus2
import app.styleable.NomeSettingsCache
import app.util2.AppLogger
import app.util2.Utilities
import io.getstream.photoview.PhotoView
import com.bridabex.goops.entity.printer.PrinterResult
import com.bridabex.goops.entity.printer.PrinterResult.LabelBitmap
import com.bridabex.goops.printer.ConnectionSettingsFragment
import com.bridabex.goops.printer.LabelSizeDialogFragment
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.PrinterDialogParentFragment
import com.bridabex.goops.printer.SelectPrinterDialogFragment
import com.bridabex.goops.printer.TBPrinterSDKInterface
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import inventory.core.InventoryModule
import inventory.factory.BatchViewModelFactory
import inventory.viewmodel.BriroBexPrintBlockingViewModel
import java.util.UUID

/**
 * Receives clicks for every button wired in onViewCreated. Its state lives in plain fields filled
 * by newInstance rather than in an arguments bundle, and onPause always dismisses it.
 */
class LabelPreviewDialogFragment : DialogFragment(), View.OnClickListener {

    companion object {
        /**
         * Assigns the fields directly on the new instance. A null printAddonsOnASeparateLabel
         * becomes true.
         */
        fun newInstance(
            mode: ModeChoice,
            printableBox: PrintableBox?,
            itemName: String,
            printAddonsOnASeparateLabel: Boolean?
        ): LabelPreviewDialogFragment {
            val fragment = LabelPreviewDialogFragment()
            fragment.printableBox = printableBox
            fragment.itemName = itemName
            fragment.mode = mode
            fragment.printAddonsOnSeparateLabel = printAddonsOnASeparateLabel ?: true
            return fragment
        }
    }

    /**
     * Source box for the preview. collectLabelBitmaps appends its children's bitmaps to its
     * previewResult.bitmaps, and buildPrintQueue copies it once per item bitmap.
     */
    var printableBox: PrintableBox? = null
    var itemName: String? = null
    var printAddonsOnSeparateLabel: Boolean? = null

    /**
     * PRINT_DIALOG shows the print button; BATCH_PRINTING hides it in onViewCreated, so only
     * preview, zoom and save are available.
     */
    private var mode: ModeChoice = ModeChoice.PRINT_DIALOG

    /**
     * Set from the activity in onAttach and cleared in onDestroy, so every later ?. call through
     * it does nothing.
     */
    private var printDialogListener: RecipeFragment.ActionListener? = null

    /**
     * Non-null only when onCreate found the setting or small label size and an inventory module.
     * When it is null, checkBriroBexBlock goes straight to printing.
     */
    private var briroBexViewModel: BriroBexPrintBlockingViewModel? = null

    private var printerSelectionListener: SelectPrinterDialogFragment.PrinterSelectionListener? = null
    private var printerSettingsListener: ConnectionSettingsFragment.PrinterSettingsListener? = null

    /**
     * Null until the first print press. printWithSettings reads it to decide whether the dialog
     * can close after a result.
     */
    private var printQueue: PrintableJob? = null

    /**
     * Merged and ordered bitmaps from collectLabelBitmaps, with item labels first. They are shown
     * in the picker and are the source of the per-item boxes in buildPrintQueue.
     */
    private var labelBitmaps: List<LabelBitmap> = ArrayList()

    /**
     * Only the look changes: a "disabled" zoom button stays clickable, and onClick clamps the
     * scale itself.
     */
    private val enabledAlpha = 1.0f
    private val disabledAlpha = 0.6f

    /**
     * Scale that showLabelPreview picked for the current label. Zoom-out uses it as both its step
     * and its floor, falling back to minimumScale when it is null.
     */
    private var fitScale: Float? = 1f

    /**
     * Activity-scoped, so clearing its query in printNextQueued reaches the host screen.
     */
    private val printViewModel: SearchQueryViewModel by activityViewModels()

    enum class ModeChoice {
        PRINT_DIALOG, BATCH_PRINTING
    }

    /**
     * Shows the warning, and defers onAllowed to its "print anyway" button, only when the tray has
     * an alternative label size and the media does not match. Otherwise onAllowed runs at once.
     */
    private fun checkLabelSizeAndPrint(box: PrintableBox?, onAllowed: () -> Unit) {

        // if the items label size does not match the loaded printer of the item being printed prompt the warning
        if (box?.tray?.alternativeLabelSize != null) {
            // First case: the template needs continuous media but the loaded tray is not
            // continuous.
            if (box.labelTemplate?.isContinuous == true && box.tray?.labelType != MediaType.CONTINUOUS) {
                showPrintWarning(box, onAllowed)
                return
            }
        }

        // Second case: the alternative size differs from the assigned one and the chosen size's id
        // differs from the assigned id. On a continuous tray only a width mismatch warns: same
        // width 2 with a different id prints, while width 3 against 2 warns. On any other tray, an
        // id mismatch alone warns.
        if (box?.tray?.alternativeLabelSize != null && box.tray?.alternativeLabelSize != box.tray?.assignedLabelSize) {
            if (box.labelSizeResult?.id != box.tray?.assignedLabelSize?.id) {
                if (box.tray?.labelType == MediaType.CONTINUOUS) {
                    if (box.labelSizeResult?.displayWidth != box.tray?.assignedLabelSize?.displayWidth) {
                        showPrintWarning(box, onAllowed)
                        return
                    }
                } else {
                    showPrintWarning(box, onAllowed)
                    return
                }
            }
        }

        // Reached when neither case applied, including when the box or its tray is null.
        onAllowed()
    }

    /**
     * With a view model present, the answer arrives in a callback, so onAllowed runs later or
     * never. A blocked result never re-enables the print button: every alert button closes both
     * this dialog and the labelling flow. If the fragment has no context when the answer arrives,
     * nothing is shown and nothing prints.
     */
    private fun checkBriroBexBlock(onAllowed: () -> Unit) {
        briroBexViewModel?.let { dp ->
            AppLogger.logScreenEvent("Daily Production is enabled. Check if printing should be blocked", LabelPreviewDialogFragment::class.java.simpleName, "")
            dp.checkShouldBlockPrinting { shouldBlock ->
                if (shouldBlock) {
                    AppLogger.logScreenEvent("Printing should be blocked", LabelPreviewDialogFragment::class.java.simpleName, "")
                    context?.let { ctx ->
                        val reportKey = briroBexViewModel?.reportKey
                        val report = briroBexViewModel?.report
                        // The "go to report" variant needs both values. Without either one, only
                        // an OK button is offered.
                        if (reportKey != null && report != null) {
                            AppLogger.logScreenEvent("Showed Print Blocking Alert Dialog with Buttons (Go To Report | Cancel)", LabelPreviewDialogFragment::class.java.simpleName, "")
                            AlertDialog.Builder(ctx, R.style.MaterialAlertDialogStyle)
                                .setTitle(R.string.daily_production_prevent_printing_dialog_title)
                                .setMessage(R.string.daily_production_prevent_printing_dialog_message)
                                .setPositiveButton(getString(R.string.daily_production_prevent_printing_dialog_go_to_report)) { di, _ ->
                                    AppLogger.logScreenEvent("Go To Report Selected", LabelPreviewDialogFragment::class.java.simpleName, "")
                                    // reportKey and report were captured as locals above, so they
                                    // stay usable after both dialogs are closed and before
                                    // onItemChosen hands them to the activity.
                                    printDialogListener?.dismissLabelling()
                                    dismiss()
                                    printDialogListener?.onItemChosen(reportKey, report)
                                }
                                .setNegativeButton(getString(R.string.cancel)) { di, _ ->
                                    AppLogger.logScreenEvent("Cancel Selected", LabelPreviewDialogFragment::class.java.simpleName, "")
                                    printDialogListener?.dismissLabelling()
                                    dismiss()
                                }
                                .setOnCancelListener { di ->
                                    AppLogger.logScreenEvent("Dialog Cancelled", LabelPreviewDialogFragment::class.java.simpleName, "")
                                    printDialogListener?.dismissLabelling()
                                    dismiss()
                                }
                                .create()
                                .show()
                        } else {
                            AppLogger.logScreenEvent("Showed Print Blocking Alert Dialog with Buttons (OK)", LabelPreviewDialogFragment::class.java.simpleName, "")
                            AlertDialog.Builder(ctx, R.style.MaterialAlertDialogStyle)
                                .setTitle(R.string.daily_production_prevent_printing_dialog_title)
                                .setMessage(R.string.daily_production_prevent_printing_dialog_message)
                                .setPositiveButton(getString(R.string.ok)) { di, _ ->
                                    AppLogger.logScreenEvent("OK Selected", LabelPreviewDialogFragment::class.java.simpleName, "")
                                    printDialogListener?.dismissLabelling()
                                    dismiss()
                                }
                                .create()
                                .show()
                        }
                    }
                } else {
                    AppLogger.logScreenEvent("Printing should be allowed", LabelPreviewDialogFragment::class.java.simpleName, "")
                    onAllowed()
                }
            }
        } ?: run {
            // Daily Production is off, go ahead print
            onAllowed()
        }
    }

    /**
     * Matches through the list's indexOf, so LabelBitmap equality decides what merges. A match
     * adds its copies onto the entry already in the list, changing that shared object: an existing
     * 2 plus an incoming 3 gives 5.
     */
    private fun addBitmapMerged(list: ArrayList<LabelBitmap>, bitmap: LabelBitmap) {
        val indexOf = list.indexOf(bitmap)
        if (indexOf != -1) {
            list[indexOf].let { existing ->
                existing.copies += bitmap.copies
            }
        } else {
            list.add(bitmap)
        }
    }

    /**
     * Builds the display order for the preview. As a side effect, it appends every multipleLabels
     * and extras child's bitmaps to the parent's previewResult.bitmaps, so the parent list grows
     * each time this runs.
     */
    private fun collectLabelBitmaps(): List<LabelBitmap> {
        val list = arrayListOf<LabelBitmap>()

        // map is used only for its side effect. The !! throws if a child has no previewResult.
        printableBox?.multipleLabels?.map { itemBox ->
            printableBox?.previewResult?.bitmaps?.apply {
                addAll(itemBox.previewResult!!.bitmaps)
            }
        }

        printableBox?.extras?.map { itemBox ->
            printableBox?.previewResult?.bitmaps?.apply {
                addAll(itemBox.previewResult!!.bitmaps)
            }
        }

        // With multiple labels, every bitmap is kept as is, with no splitting or merging.
        if ((printableBox?.multipleLabels?.size ?: 0) > 0) {
            printableBox?.previewResult?.bitmaps?.let {
                for (bitmap in it) {
                    list.add(bitmap)
                }
            }
        } else {
            // Otherwise the bitmaps split into item labels (no fill at print time), fill-for-all
            // labels and per-label fill labels.
            val itemLabels = printableBox?.previewResult?.bitmaps?.filterTo(arrayListOf()) {
                !it.hasFillAtPrintTime
            }

            val fillLabels = printableBox?.previewResult?.bitmaps?.filterTo(arrayListOf()) {
                it.hasFillAtPrintTime
            }

            val fillAll = fillLabels?.filterTo(arrayListOf()) {
                it.hasFillForAll
            }

            val fillSeparate = fillLabels?.filterTo(arrayListOf()) {
                !it.hasFillForAll
            }

            // groupBy keeps first-seen key order, so equal keys become adjacent before merging.
            // Bitmaps keyed A, B, A are visited A, A, B, while the merge itself still compares by
            // equality.
            fillAll
                ?.groupBy { it.bitmap?.generationId }
                ?.let {
                    it.entries.forEach { bitmaps ->
                        bitmaps.value.forEach { bitmap ->
                            addBitmapMerged(list, bitmap)
                        }
                    }
                }

            itemLabels
                ?.groupBy { it.id }
                ?.let {
                    it.entries.forEach { bitmaps ->
                        bitmaps.value.forEach { bitmap ->
                            addBitmapMerged(list, bitmap)
                        }
                    }
                }

            // Per-label fill bitmaps are added one by one without merging, so each one stays
            // separate.
            fillSeparate?.forEach { bitmap ->
                list.add(bitmap)
            }
        }
        // item labels come first
        return list.sortedWith { o1, o2 -> compareValues(o2.isItem, o1.isItem) }
    }

    /**
     * Per-label fill bitmaps always count as one copy, whatever their merged copies say. A bitmap
     * with copies 3 that has fill at print time but not fill for all reports 1.
     */
    private fun getBitmapCopies(labelBitmap: LabelBitmap): Int {
        return if (labelBitmap.hasFillAtPrintTime && !labelBitmap.hasFillForAll) 1 else labelBitmap.copies
    }

    /**
     * Three-step path for one box: prepare the tray, check the printer status, then print. On tray
     * failure, the select-printer dialog opens in PREVIEW mode, and nothing here resumes the queue
     * afterwards.
     */
    private fun ensurePrinterConnected(box: PrintableBox?, resultCallback: PrinterResultCallback?) {
        SubWayApplication.labelPrinter.prepareTrayForPrint(box, object : PrinterCallback {
            override fun onFailure() {
                printerSelectionListener?.openSelectPrinterDialog(LabelSizeDialogFragment.MODE.PREVIEW, box)
            }

            override fun onPrinterNotConnected() {
                printerSettingsListener?.showPrinterSettingsDialog(PrinterDialogParentFragment.Mode.PRINT, object : ConnectionSettingsFragment.PrinterSettingDialogListener {
                    override fun onPrintDialogCancelClicked() {
                        dismiss()
                        printDialogListener?.dismissLabelling()
                    }

                    override fun onPrintDialogConnectClicked(opsPrinterDevice: OpsPrinterDevice) {
                        // Records the new connection status on the boxes before retrying, then
                        // restarts the whole check chain recursively for the same box.
                        updatePrinterStatus(box, opsPrinterDevice)
                        ensurePrinterConnected(box, resultCallback)
                    }
                })
            }

            override fun onSuccess() {
                SubWayApplication.labelPrinter.checkPrinterStatus(box, null, object : TBPrinterSDKInterface.PrinterStatusInterface {
                    override fun onPrinterNotConnected() {
                        printerSettingsListener?.showPrinterSettingsDialog(PrinterDialogParentFragment.Mode.PRINT, object : ConnectionSettingsFragment.PrinterSettingDialogListener {
                            override fun onPrintDialogCancelClicked() {
                                dismiss()
                                printDialogListener?.dismissLabelling()
                            }

                            override fun onPrintDialogConnectClicked(opsPrinterDevice: OpsPrinterDevice) {
                                updatePrinterStatus(box, opsPrinterDevice)
                                ensurePrinterConnected(box, resultCallback)
                            }
                        })
                    }

                    override fun onSuccess() {
                        // Only READY prints. Any other status shows the not-ready dialog, whose OK
                        // also closes this dialog.
                        if (box?.tray?.status == PrinterStatus2.READY) {
                            printWithSettings(box, resultCallback)
                        } else {
                            showPrinterNotReadyDialog()
                        }
                    }
                })
            }
        })
    }

    /**
     * Nothing prints if the size warning is cancelled or the box is null.
     */
    private fun printWithSettings(box: PrintableBox?, resultCallback: PrinterResultCallback?) {
        checkLabelSizeAndPrint(box) {
            box?.let { b ->
                SubWayApplication.labelPrinter.printLabel(b, object : PrinterResultCallback {
                    override fun onResult(response: PrinterResult) {
                        // The queue's callback runs first and removes the finished job, so the
                        // hasJobs check below sees only the jobs still waiting.
                        resultCallback?.onResult(response)

                        if (printQueue?.hasJobs() != true) {
                            dialog?.dismiss()
                        }
                    }

                    // The queue's own callback leaves this empty, so no next job is started from
                    // here.
                    override fun onPrinterNotConnected() {
                        resultCallback?.onPrinterNotConnected()
                    }
                })
            }
        }
    }

    /**
     * Queues one box per bitmap with isItem, then every extra of the source box. Each item box is
     * a copy of the source with its children emptied, its size, device and tray cleared, a fresh
     * UUID, and the bitmap's template and copy count. For example, two item bitmaps plus one extra
     * give a queue of three: the two copies, then the extra.
     */
    private fun buildPrintQueue() {
        val list = ArrayList<PrintableBox>()
        printableBox?.isPreview = false
        val box = printableBox
        box?.let { b ->
            labelBitmaps.filterTo(arrayListOf()) {
                it.isItem
            }.map {
                val itemBox = b.copy()
                itemBox.extras = ArrayList()
                itemBox.multipleLabels = ArrayList()
                itemBox.labelSizeResult = null
                itemBox.printerDevice = null
                itemBox.tray = null
                itemBox.uuid = UUID.randomUUID()
                itemBox.labelTemplate = it.labelTemplateModel
                itemBox.labelTemplateId = it.labelTemplateId
                itemBox.copies = getBitmapCopies(it)
                list.add(itemBox)
            }
        }

        printableBox?.extras?.forEach {
            it.isPreview = false
            list.add(it)
        }

        // Replaces any earlier queue before printing starts with its first job.
        printQueue = PrintableJob(list)

        printNextQueued()
    }

    /**
     * Used only when the preview has more than one bitmap. It previews the first bitmap, and later
     * taps switch the preview.
     */
    private fun setupBitmapRecycler() {
        val adapter = LabelBitmapAdapter()
        adapter.setItems(labelBitmaps)

        view?.findViewById<RecyclerView>(R.id.bitmapList)?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        view?.findViewById<RecyclerView>(R.id.bitmapList)?.adapter = adapter
        view?.findViewById<RecyclerView>(R.id.bitmapList)?.visibility = View.VISIBLE

        showLabelPreview(labelBitmaps.firstOrNull(), adapter)

        adapter.setOnItemClickListener(object : LabelBitmapAdapter.ItemClickListener {
            override fun onItemClick(pos: Int, bitmap: LabelBitmap) {
                showLabelPreview(bitmap, adapter)
                // Each new preview starts at its fit scale, so zooming in is possible and zooming
                // out is not.
                view?.findViewById<ImageButton>(R.id.zoomInButton)?.alpha = enabledAlpha
                view?.findViewById<ImageButton>(R.id.zoomOutButton)?.alpha = disabledAlpha
            }
        })
    }

    /**
     * Flattens the label onto an opaque white copy so transparent pixels show as white. Then it
     * picks a starting scale from the aspect ratio.
     */
    private fun showLabelPreview(bitmap: LabelBitmap?, adapter: LabelBitmapAdapter? = null) {
        context?.let { ctx ->

            bitmap?.bitmap?.let { src ->
                val bitmap = Bitmap.createBitmap(src.width, src.height, src.config)

                val w = bitmap.width.toFloat()
                val h = bitmap.height.toFloat()

                val canvas = Canvas(bitmap)

                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(src, 0f, 0f, null)

                view?.findViewById<PhotoView>(R.id.previewImage)?.setImageBitmap(bitmap)

                // 400x380 gives 1.05, which is within 0.9 to 1.1, so the scale is 0.75. 800x200
                // gives 4, so the PhotoView's current minimumScale is kept.
                val ratio = w / h

                // near-square labels get a fixed scale
                val scale = if (ratio in 0.9..1.1) {
                    0.75f
                } else {
                    view?.findViewById<PhotoView>(R.id.previewImage)?.minimumScale
                }

                fitScale = scale
                val lockedScale = scale ?: view?.findViewById<PhotoView>(R.id.previewImage)!!.minimumScale

                // The chosen scale becomes the new minimum. It carries over to the next preview,
                // so a wide label shown after a square one reuses 0.75.
                view?.findViewById<PhotoView>(R.id.previewImage)?.minimumScale = lockedScale
                view?.findViewById<PhotoView>(R.id.previewImage)?.setScale(lockedScale, true)
            }

            view?.findViewById<TextView>(R.id.labelNameText)?.text = bitmap?.displayName
            bitmap?.let {
                // Shows the count from getBitmapCopies, so per-label fill bitmaps read 1.
                view?.findViewById<TextView>(R.id.copiesText)?.text = getBitmapCopies(it).toString()
            }
            adapter?.selectBitmap(bitmap)
        }
    }

    /**
     * Cannot be cancelled, so OK is the only way out. OK re-enables print and dismisses this
     * dialog.
     */
    private fun showPrinterNotReadyDialog() {
        context?.let { ctx ->
            val builder = AlertDialog.Builder(ctx)
            builder.setTitle(getString(R.string.warning))
            builder.setMessage(getString(R.string.printer_not_ready))
            builder.setCancelable(false)
            builder.setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                resetPrintButton()
            }
            builder.show()
        }
    }

    private fun showLabelSentToast() {
        context?.let { ctx ->
            Toast.makeText(ctx, ctx.getString(R.string.label_sent_to_printer), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Cannot be cancelled; one of its three buttons must be pressed. Only "print anyway" continues
     * printing. Edit opens the printer selection in PRINT mode and does not itself resume the
     * print.
     */
    private fun showPrintWarning(box: PrintableBox?, onAllowed: () -> Unit) {
        context?.let { ctx ->
            val alertDialog = AlertDialog.Builder(ctx).create()
            alertDialog.setTitle(getString(R.string.printing_warning_title))
            alertDialog.setMessage(getString(R.string.printing_warning_message))
            alertDialog.setCancelable(false)
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, SubWayApplication.appContext.getString(R.string.print_anyway)) { _, _ ->
                onAllowed()
            }
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, SubWayApplication.appContext.getString(R.string.cancel)) { _, _ ->
                resetPrintButton()
                alertDialog.cancel()
            }
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, ctx.getString(R.string.edit_action)) { _, _ ->
                printerSelectionListener?.openSelectPrinterDialog(LabelSizeDialogFragment.MODE.PRINT, box)
            }
            alertDialog.show()
        }
    }

    /**
     * Drives the queue. Each job's result removes that job and recurses, whatever the response
     * contains. Nothing happens if no queue has been built yet.
     */
    fun printNextQueued() {
        printQueue?.let { queue ->
            if (queue.hasJobs()) {
                queue.first()?.let { box ->
                    ensurePrinterConnected(box, object : PrinterResultCallback {
                        override fun onResult(response: PrinterResult) {
                            queue.remove(box)
                            printNextQueued()
                        }

                        override fun onPrinterNotConnected() {
                        }
                    })
                }
            } else {
                // The queue is empty: every job has completed, or none were built.
                printViewModel.setQuery("")
                showLabelSentToast()
                printDialogListener?.dismissLabelling()
                dismiss()
            }
        }
    }

    /**
     * Matches by device address. Queued item copies have their device cleared, so for them only
     * the source box can be updated.
     */
    fun updatePrinterStatus(box: PrintableBox?, opsPrinterDevice: OpsPrinterDevice) {
        if (box?.printerDevice?.deviceAddress == opsPrinterDevice.deviceAddress) {
            box!!.printerDevice?.connectionStatus = opsPrinterDevice.connectionStatus
        }

        if (printableBox?.printerDevice?.deviceAddress == opsPrinterDevice.deviceAddress) {
            printableBox?.printerDevice?.connectionStatus = opsPrinterDevice.connectionStatus
        }
    }

    /**
     * Re-enables the print button and then dismisses this dialog.
     */
    fun resetPrintButton() {
        view?.findViewById<Button>(R.id.printButton)?.isEnabled = true
        dialog?.dismiss()
    }

    /**
     * Casts the activity to each of three listener types. Any failed cast is rethrown, so
     * attaching to an activity that lacks one of them crashes.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            printDialogListener = activity as RecipeFragment.ActionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement KioskFragmentListener")
        }

        try {
            printerSettingsListener = activity as ConnectionSettingsFragment.PrinterSettingsListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement PrinterSettingsListener")
        }

        try {
            printerSelectionListener = activity as SelectPrinterDialogFragment.PrinterSelectionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement PrinterSelectionListener")
        }
    }

    override fun onClick(view: View?) {
        val id = view?.id

        if (id == R.id.printButton) {
            // Disabled before the blocking check, which may be asynchronous, so a second tap
            // cannot start a second queue.
            this.view?.findViewById<Button>(R.id.printButton)?.isEnabled = false
            checkBriroBexBlock {
                buildPrintQueue()
            }
        } else if (id == R.id.cancelButton) {
            dismiss()
        } else if (id == R.id.zoomInButton) {
            // Steps by minimumScale. With min 0.75 and max 3, taps go 0.75 → 1.5 → 2.25 → 3.0, and
            // the icon dims after 3.0 because a further 3.75 would exceed max. Any tap past that
            // snaps to max without animation.
            val photo = this.view?.findViewById<PhotoView>(R.id.previewImage)!!
            val current = photo.scale
            val target = current + photo.minimumScale

            if (target <= photo.maximumScale) {
                this.view?.findViewById<ImageButton>(R.id.zoomInButton)?.alpha = enabledAlpha
                photo.setScale(target, true)

                val next = target + photo.minimumScale
                if (next > photo.maximumScale) {
                    this.view?.findViewById<ImageButton>(R.id.zoomInButton)?.alpha = disabledAlpha
                }
            } else {
                photo.setScale(photo.maximumScale, false)
            }

            this.view?.findViewById<ImageButton>(R.id.zoomOutButton)?.alpha = enabledAlpha
        } else if (id == R.id.zoomOutButton) {
            // Steps down by the fit scale and never goes below it. With base 0.75, taps go 3.0 →
            // 2.25 → 1.5 → 0.75, and the icon dims there because 0 < 0.75.
            val photo = this.view?.findViewById<PhotoView>(R.id.previewImage)!!
            val base = fitScale ?: photo.minimumScale
            val current = photo.scale
            val target = current - base

            if (target >= base) {
                this.view?.findViewById<ImageButton>(R.id.zoomOutButton)?.alpha = enabledAlpha
                photo.setScale(target, true)

                val next = target - base
                if (next < base) {
                    this.view?.findViewById<ImageButton>(R.id.zoomOutButton)?.alpha = disabledAlpha
                }
            } else {
                photo.setScale(base, true)
            }

            this.view?.findViewById<ImageButton>(R.id.zoomInButton)?.alpha = enabledAlpha
        } else if (id == R.id.saveToGalleryButton) {
            // Saves from the raw previewResult list, not the merged labelBitmaps, so appended
            // child bitmaps and duplicates are each saved, flattened onto white. The toast appears
            // even when nothing was saved.
            context?.let { ctx ->
                printableBox?.previewResult?.bitmaps?.forEach { bitmap ->
                    bitmap.bitmap?.let {
                        val source = Bitmap.createBitmap(it.width, it.height, it.config)
                        val canvas = Canvas(source)

                        canvas.drawColor(Color.WHITE)
                        canvas.drawBitmap(it, 0f, 0f, null)

                        Utilities.saveBitmapToGallery(ctx, source)
                    }
                }
            }
            Toast.makeText(activity, getString(R.string.saved_to_gallery), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Dialog)
        // Resolved while attached so the view model is still reachable once the print queue finishes.
        printViewModel
        // Back presses and outside taps do not close the dialog; only the code paths here do.
        this.isCancelable = false

        // Null when there is no context, which then counts as "no" below.
        val hasBriroBex = context?.let {
            NomeSettingsCache.getSetting("hasBriroBex")
                .equals("true", ignoreCase = true)
        }

        if (hasBriroBex == true || UserDefaultManager.isSmallLabelSize) {
            if (hasBriroBex == true || UserDefaultManager.isSmallLabelSize) {
                // Initializes the inventory module at most once per process, the first time a
                // qualifying preview opens.
                if (!InventoryModule.isInitialized) {
                    val deviceInfoProvider = DeviceInfoProvider()
                    val reportConfigProvider = ReportConfigProvider()
                    val printedItemsProvider = PrintedItemsProvider()
                    val inventoryLogger = app.inventory.printed.AppLogger()
                    val environment = EnvironmentMigrator.requireEnvironment().toInventoryEnvironment()
                    context?.let { ctx ->
                        InventoryModule.initialize(ctx, environment, deviceInfoProvider, reportConfigProvider, printedItemsProvider, inventoryLogger)
                    }
                }

                // Reading the delegate creates the fragment-scoped view model through the factory.
                // If the module is still null, no view model is set and printing is never blocked.
                InventoryModule.module?.let { module ->
                    val viewModel: BriroBexPrintBlockingViewModel by viewModels {
                        BatchViewModelFactory(module)
                    }
                    briroBexViewModel = viewModel
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Transparent window background, so only the layout's own background shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.label_preview_dialog_layout, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        printDialogListener = null
        // Async printer callbacks that arrive after destruction then find no listener.
        printerSettingsListener = null
        printerSelectionListener = null
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen always closes the preview, including while a print queue is still
        // running.
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart has shown the dialog, so the window exists and can be stretched
        // to full screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.findViewById<TextView>(R.id.itemNameText)?.text = itemName
        this.view?.findViewById<Button>(R.id.cancelButton)?.setOnClickListener(this)
        this.view?.findViewById<ImageButton>(R.id.zoomInButton)?.setOnClickListener(this)
        this.view?.findViewById<ImageButton>(R.id.zoomOutButton)?.setOnClickListener(this)
        this.view?.findViewById<Button>(R.id.saveToGalleryButton)?.setOnClickListener(this)
        this.view?.findViewById<Button>(R.id.printButton)?.visibility = if (mode == ModeChoice.PRINT_DIALOG) View.VISIBLE else View.GONE
        this.view?.findViewById<Button>(R.id.printButton)?.setOnClickListener(this)

        // Must run before the size check below. It appends child bitmaps to previewResult.bitmaps,
        // so one own bitmap plus an extra with one bitmap counts 2 and gets the picker.
        labelBitmaps = collectLabelBitmaps()

        printableBox?.previewResult?.bitmaps?.let { bitmaps ->
            if (bitmaps.size > 1) {
                setupBitmapRecycler()
            } else {
                // A single bitmap is previewed without a picker. With no previewResult, nothing is
                // shown.
                showLabelPreview(bitmaps.firstOrNull())
            }
        }

        // Every preview starts at its fit scale, which is also the zoom-out floor.
        this.view?.findViewById<ImageButton>(R.id.zoomOutButton)?.alpha = disabledAlpha
    }
}
