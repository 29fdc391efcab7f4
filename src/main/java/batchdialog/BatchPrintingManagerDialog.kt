/*
 * Runs batch label printing for one menu. It shows the menu's batches and the items of the
 * selected batch, and lets the user preview a single item or print the whole batch. onViewCreated
 * loads the batches and calls loadBatchDetails, which fills in names, label templates and printers
 * and then sorts the rows. Print All filters the rows, passes the printing-block check, validates
 * printers and calls showBatchProgress. That builds a PrintableJob; printNextCopy then prints the
 * job's head box, waits a per-copy delay, removes the box and recurses until the job is empty. The
 * host activity must implement seven listener interfaces, which onAttach checks, and newInstance
 * must supply the progress callback and menu id.
 */
package batchdialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import inventory.viewmodel.BriroBexPrintBlockingViewModel
import app.format.LabelFormats
import app.inventory.printed.AppLogger as AppLogger2
import app.inventory.printed.DeviceInfoProvider
import app.inventory.printed.PrintedItemsProvider
import app.inventory.printed.ReportConfigProvider
import app.inventory3.AppModuleViewModelFactory
import inventory.core.InventoryModule
import app.kiosk.KioskRepository
import app.kiosk.MediaRepository
import app.prepping.EnvironmentMigrator
import app.prepping.UserDefaultManager
import app.prepping.LabelRenderer
import com.bridabex.goops.database.kiosk.hasEmployeeField
import permission.SessionTimeout
import app.ui.util.fragmentApplication
import app.ui.util.setOnClick
import app.util2.AppLogger
import app.util4.TerminalPrefs
import app.util2.Utilities
import app.util4.formatFloatTrimmed
import labelling.support.LabellingViewModel
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.kiosk.NomeItemRecipeSizeAssoc
import com.bridabex.goops.database.kiosk.NomeLabelSizes
import com.bridabex.goops.database.kiosk.NomeLabelTemplate
import com.bridabex.goops.database.kiosk.result.LabelSizeResult
import com.bridabex.goops.entity.printer.PrinterResult
import app.callback2.BatchPrintCallback as BatchPrintingProgressInterface
import app.callback2.PrinterCallback
import app.callback2.PrinterResultCallback
import app.callback2.SessionDialogHandler as UserSessionListener
import app.labelling.FillUserInputDialogFragment
import app.labelling.LabelPreviewDialogFragment
import app.labelling.PrintableJob
import app.labelling.RecipeFragment
import com.bridabex.goops.nome.models.BatchItemMultipleLabelSizes
import com.bridabex.goops.nome.models.BatchItemPrintingStatus
import com.bridabex.goops.nome.models.NomeBatchDetailsEntity
import com.bridabex.goops.nome.models.NomeBatchEntity
import com.bridabex.goops.printer.ConnectionSettingsFragment
import com.bridabex.goops.printer.LabelSizeDialogFragment
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.PrinterDialogParentFragment
import com.bridabex.goops.printer.SelectPrinterDialogFragment
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.views.fragments.KioskFragment
import com.bridabex.subops.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import androidx.lifecycle.ViewModelProvider
import app.labelling.LabelPreviewDialogFragment as PrintModeDialog
import java.util.ArrayList
import java.util.Comparator
import inventory.factory.BatchViewModelFactory
import app.callback2.BatchPrintCallback
import app.callback2.SessionDialogHandler

/**
 * onBatchSelected serves the batch list adapter, while onAllPrinted, onCancelled and printBox
 * override members of the implemented listener interfaces. Most work runs on the main thread,
 * including the DAO lookups.
 */
class BatchPrintingManagerDialog : DialogFragment(), BatchAdapter.BatchClickListener, FillUserInputDialogFragment.FillDialogListener {
    /**
     * Set in onViewCreated only when a context exists. Every DAO call goes through this nullable
     * reference, so before then lookups quietly yield null instead of failing.
     */
    private var database: AppDatabase? = null
    /**
     * Starts as the first batch in display order and is replaced by onBatchSelected.
     * loadBatchDetails reads its id and menuId.
     */
    private var selectedBatch: NomeBatchEntity? = null
    /**
     * Holds the rows of the selected batch. loadBatchDetails replaces it with a sorted copy, and
     * Print All replaces it with only the rows that have a quantity. The adapter keeps its own
     * list, so after Print All the two can differ.
     */
    private var batchDetails: ArrayList<NomeBatchDetailsEntity>? = null
    private var mCallback: RecipeFragment.PrintPreviewListener? = null
    private var sessionView: SessionTimeout? = null
    private var currentItem: NomeItem? = null
    private var labelPrintPresenter: LabellingViewModel? = null
    private var mListener: RecipeFragment.ActionListener? = null
    /**
     * Holds the last box built from a tapped row. onAllPrinted hands this box, not its own
     * argument, to the preview listener.
     */
    private var currentBox: PrintableBox? = null
    private var batchAdapter: BatchDetailsAdapter? = null
    /**
     * Holds the queue of boxes for the running batch. printNextCopy always takes its head, and the
     * head is removed only after its delay or a cancel.
     */
    private var printJob: PrintableJob? = null
    private var prefs: TerminalPrefs? = null
    /**
     * Set only when daily production or the small label size is on and InventoryModule yields a
     * module. While it is null, checkPrintingBlocked lets every print through.
     */
    private var batchViewModel: BriroBexPrintBlockingViewModel? = null
    private var mk: RecipeFragment.RefreshListener? = null
    /**
     * When true, primary names are used. Otherwise secondary names are used, falling back to
     * primary ones when they are empty.
     */
    private var isPrimaryLang: Boolean? = true
    private var menuId: String? = null
    private var userSessionListener: UserSessionListener? = null
    private var printerSettingsListener: ConnectionSettingsFragment.PrinterSettingsListener? = null
    private var selectPrinterListener: SelectPrinterDialogFragment.PrinterSelectionListener? = null
    private var mProgressDialog: BatchPrintingProgressInterface? = null
    private var mBatchManagerListener: BatchManagerListener? = null
    /**
     * Holds only the most recently started timer. Each new timer overwrites the reference, and
     * onDestroy and closeBatchDialog dispose only that one.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Prints the box when it has a label template, otherwise shows the missing label template dialog.
     */
    private fun printBoxOrShowError(box: PrintableBox?, callback: PrinterResultCallback? = null) {
        // isPreview is false here, so PrintResultCallback raises the preview prompt only when the
        // box itself was built as a preview. A null box, or a box without a template, never
        // reaches the printer.
        if (box != null && box.labelTemplate != null) printBoxWithSettings(false, box, callback) else {
            // The error dialog needs a context, so once the fragment is detached the failure shows
            // nothing.
            if (context != null) showNoLabelTemplateDialog()
        }
    }

    /**
     * Validate each item in the batch
     */
    private fun validateBatchPrint() {
        // A row counts as missing when its quantity is null or nonzero and no printer was
        // resolved. For example, a quantity of 3 with a null device is listed, while a quantity of
        // 0 is skipped.
        val missingLabelSizes = ArrayList<NomeBatchDetailsEntity>()
        batchDetails?.forEach { batchDetail ->
            if ((batchDetail.printQuantity == null || batchDetail.printQuantity != 0) && batchDetail.opsPrinterDevice == null) missingLabelSizes.add(batchDetail)
        }
        // Additional label sizes are checked for every row whatever its quantity, so one
        // unresolved addon template is enough to show the warning.
        val multipleMissingLabelSizes = ArrayList<BatchItemMultipleLabelSizes>()
        batchDetails?.forEach { item ->
            for (size in item.multipleLabelSizes ?: ArrayList()) {
                if (size.opsPrinterDevice == null) multipleMissingLabelSizes.add(size)
            }
        }
        // With nothing missing, printing starts at once. Otherwise it starts only if the user
        // presses Continue in the warning dialog.
        if (missingLabelSizes.isEmpty() && multipleMissingLabelSizes.isEmpty()) showBatchProgress() else {
            val missingLabelSizesString = if (missingLabelSizes.isEmpty()) "" else missingLabelSizes.map { it.labelSize.toString() }.distinct().joinToString(",")
            val multipleMissingLabelSizesString = if (multipleMissingLabelSizes.isEmpty()) "" else multipleMissingLabelSizes.map { it.labelSize.toString() }.distinct().joinToString(",")
            showMissingLabelSizesDialog { showBatchProgress() }
        }
    }

    /**
     * Maps a label template to the label sizes that match the width, height and type of that template.
     * @return A [BatchItemMultipleLabelSizes] object containing the selected printer device and the
     *         string representation of the corresponding [LabelSizeResult].
     */
    private fun getBatchLabelSizes(labelTemplate: NomeLabelTemplate?): BatchItemMultipleLabelSizes {
        // Presets are read through Utilities from the context. A null context is passed straight
        // through.
        val presets = Utilities.loadLabelSizes(context)
        // Only the first size linked to the template is used. A null template passes a null id to
        // the DAO.
        val primary: LabelSizeResult? = database?.nomeLabelSizesAssoc()?.getLabelSizes(labelTemplate?.id)?.firstOrNull()
        val model = Utilities.parseLabelTemplate(labelTemplate?.json)
        // The printer is chosen for the Labeling module from the parsed template model and that
        // first size.
        val addon = OpsPrinterDevice.getPrinterToPrintOn(OpsPrinterDevice.PrintableModule.Labeling, model, primary)
        val key: LabelSizeResult? = primary

        val customLabelSizes = ArrayList<NomeLabelSizes>()
        // Collects the presets whose display width, height and label type equal the primary
        // size's. If no primary size was found, its fields are all null, so only presets with null
        // fields would match.
        for (labelSize in presets) {
            if (key?.displayWidth == labelSize?.displayWidth && key?.displayHeight == labelSize?.displayHeight && key?.labelType == labelSize?.labelType) customLabelSizes.add(labelSize)
        }

        /**
         * The label template matches more or fewer than one label size, so the label name is appended to
         * tell the sizes apart.
         */
        val hasMultipleLabelSizes = customLabelSizes.size != 1

        // Only the first tray of the chosen printer decides whether the description uses the
        // continuous form.
        val selectedTray = addon?.trays?.firstOrNull()
        // Suppose the tray is not continuous. If exactly one preset matches, say 2x2 die-cut, the
        // plain toString is used. If two or zero presets match, toStringWithName is used so that
        // sizes with the same dimensions can be told apart.
        val descr = when {
            // Continuous label name.
            selectedTray?.labelType == LabelFormats.MediaType.CONTINUOUS -> key?.toStringContinuous()
            // Multiple label sizes that may match the label template dimensions.
            hasMultipleLabelSizes -> key?.toStringWithName()
            // A single label size that matches the label template dimensions.
            else -> key.toString()
        }
        // loadLabelTemplates copies the device and the description onto a batch row or an addon
        // entry.
        return BatchItemMultipleLabelSizes(addon, descr)
    }

    private fun printBoxWithSettings(isPreview: Boolean, box: PrintableBox?, callback: PrinterResultCallback?) {
        // The label-size check always runs first. Only when it allows printing does PrintBoxAction
        // prepare the tray, and the isPreview flag travels with the action to PrintResultCallback.
        checkLabelSizeThenPrint(box) {
            PrintBoxAction(box, isPreview, callback).invoke()
        }
    }

    /**
     * Asks the user before printing when the loaded label size does not fit the label template.
     */
    private fun checkLabelSizeThenPrint(box: PrintableBox?, onAllowed: () -> Unit) {
        // Case one covers a continuous template on a tray that has an alternative size but is not
        // loaded as continuous. It always asks the user first.
        if (box?.tray?.alternativeLabelSize != null &&
            box.labelTemplate?.isContinuous == true &&
            box.tray?.labelType != LabelFormats.MediaType.CONTINUOUS) {
            showPrintWarningDialog(box, onAllowed)
            return
        } else if (box?.tray?.alternativeLabelSize != null &&
            box.tray?.alternativeLabelSize != box.tray?.assignedLabelSize &&
            box.labelSizeResult?.id != box.tray?.assignedLabelSize?.id) {
            // A continuous tray whose assigned width equals the box's width prints without asking.
            // For example, width 50 against assigned width 50 prints directly, while 60 against 50
            // shows the warning.
            if (box.tray?.labelType == LabelFormats.MediaType.CONTINUOUS &&
                box.labelSizeResult?.displayWidth == box.tray?.assignedLabelSize?.displayWidth) {
                onAllowed()
            } else {
                showPrintWarningDialog(box, onAllowed)
            }
            return
        }
        // A tray with no alternative size, or a box with no tray, prints without any check.
        onAllowed()
    }

    /**
     * Runs [onAllowed] unless the daily production report blocks printing.
     */
    private fun checkPrintingBlocked(isPreview: Boolean, onAllowed: () -> Unit) {
        // Previews are never blocked. Only real prints consult the view model.
        if (isPreview) {
            onAllowed()
        } else {
            val viewModel = batchViewModel
            if (viewModel != null) {
                AppLogger.logScreenEvent("Daily Production is enabled. Check if printing should be blocked", BatchPrintingManagerDialog::class.java.simpleName, "")
                // onAllowed runs only when the view model answers false. Every blocking branch
                // closes the batch and this dialog instead.
                viewModel.checkShouldBlockPrinting { shouldBlock ->
                    if (shouldBlock) {
                        AppLogger.logScreenEvent("Printing should be blocked", BatchPrintingManagerDialog::class.java.simpleName, "")
                        // With no context, the block is neither shown nor bypassed, and printing
                        // simply stops.
                        val context = context
                        if (context != null) {
                            val report = batchViewModel?.reportKey
                            val reportType = batchViewModel?.report
                            // Go To Report is offered only when both the report key and the report
                            // are known.
                            if (report != null && reportType != null) {
                                AppLogger.logScreenEvent("Showed Print Blocking Alert Dialog with Buttons (Go To Report | Cancel)", BatchPrintingManagerDialog::class.java.simpleName, "")
                                AlertDialog.Builder(context, R.style.MaterialAlertDialogStyle)
                                    .setTitle(R.string.daily_production_prevent_printing_dialog_title)
                                    .setMessage(R.string.daily_production_prevent_printing_dialog_message)
                                    .setPositiveButton(getString(R.string.daily_production_prevent_printing_dialog_go_to_report)) { _, _ ->
                                        AppLogger.logScreenEvent("Go To Report Selected", BatchPrintingManagerDialog::class.java.simpleName, "")
                                        mBatchManagerListener?.dismissBatch()
                                        dismiss()
                                        // The batch and this dialog are closed before the listener
                                        // opens the report.
                                        mListener?.onItemChosen(report, reportType)
                                    }
                                    .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                                        AppLogger.logScreenEvent("Cancel Selected", BatchPrintingManagerDialog::class.java.simpleName, "")
                                        mBatchManagerListener?.dismissBatch()
                                        dismiss()
                                    }
                                    .setOnCancelListener {
                                        AppLogger.logScreenEvent("Dialog Cancelled", BatchPrintingManagerDialog::class.java.simpleName, "")
                                        mBatchManagerListener?.dismissBatch()
                                        dismiss()
                                    }
                                    .create().show()
                            } else {
                                AppLogger.logScreenEvent("Showed Print Blocking Alert Dialog with Buttons (OK)", BatchPrintingManagerDialog::class.java.simpleName, "")
                                AlertDialog.Builder(context, R.style.MaterialAlertDialogStyle)
                                    .setTitle(R.string.daily_production_prevent_printing_dialog_title)
                                    .setMessage(R.string.daily_production_prevent_printing_dialog_message)
                                    .setPositiveButton(getString(R.string.ok)) { _, _ ->
                                        AppLogger.logScreenEvent("OK Selected", BatchPrintingManagerDialog::class.java.simpleName, "")
                                        mBatchManagerListener?.dismissBatch()
                                        dismiss()
                                    }
                                    .create().show()
                            }
                        }
                    } else {
                        AppLogger.logScreenEvent("Printing should be allowed", RecipeFragment::class.java.simpleName, "")
                        onAllowed()
                    }
                }
            } else {
                // Without a view model, printing is always allowed.
                onAllowed()
            }
        }
    }

    private fun dismissWithProgress() {
        // The progress callback is told the batch finished before this dialog goes away.
        mProgressDialog?.onFinished()
        dismiss()
    }

    private fun showMissingLabelSizesDialog(onAllowed: () -> Unit) {
        // With no context, onAllowed never runs and the batch does not start.
        val context = context ?: return
        val alertDialog: AlertDialog = AlertDialog.Builder(context).create()
        alertDialog.setMessage(getString(R.string.batch_printing_missing_label_sizes))
        // Not cancelable, so the user must choose Continue, Printer settings or Cancel.
        alertDialog.setCancelable(false)
        // Continue prints even though some rows have no printer.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, SubWayApplication.getAppContext().getString(R.string.Continue), DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
            onAllowed()
        })
        // Printer settings ends the batch and this dialog, then asks the host through mk to
        // refresh.
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.printer_settings), DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
            alertDialog.cancel()
            dismissWithProgress()
            mk?.onRefreshRequested()
        })
        // Cancel closes only the alert. The batch dialog stays open with nothing printed.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, SubWayApplication.getAppContext().getString(R.string.cancel), DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
            alertDialog.cancel()
        })
        alertDialog.show()
    }

    private fun showPrintWarningDialog(box: PrintableBox?, onAllowed: () -> Unit) {
        val context = context ?: return
        val alertDialog: AlertDialog = AlertDialog.Builder(context).create()
        alertDialog.setTitle(getString(R.string.printing_warning_title))
        alertDialog.setMessage(getString(R.string.printing_warning_message))
        alertDialog.setCancelable(false)
        // Print anyway continues with the same print action that was waiting.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, SubWayApplication.getAppContext().getString(R.string.print_anyway), DialogInterface.OnClickListener { _: DialogInterface, _: Int ->
            onAllowed()
        })
        // Cancel drops this box from the job and moves on to the next box, or shows the finished
        // dialog.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, SubWayApplication.getAppContext().getString(R.string.cancel), DialogInterface.OnClickListener { _: DialogInterface, _: Int ->
            cancelPrintBox(box)
            alertDialog.cancel()
        })
        // Edit opens printer selection for this box in BATCH mode. It neither prints nor cancels
        // the box.
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, context.getString(R.string.edit_action), DialogInterface.OnClickListener { _: DialogInterface, _: Int ->
            selectPrinterListener?.openSelectPrinterDialog(LabelSizeDialogFragment.MODE.BATCH, box)
        })
        alertDialog.show()
    }

    /**
     * Loads the details of the selected batch and shows them in the list.
     */
    private fun loadBatchDetails() {
        // A fresh ArrayList is made so that rows can be removed without touching the list the DAO
        // returned.
        batchDetails = database?.batchDetailsDao()?.findByBatchId(selectedBatch?.id)?.let { ArrayList(it) }
        // Without a context, names and label templates are skipped. Sorting and binding the
        // adapter still happen.
        context?.let {
            // The explicit iterator allows rows to be removed during the loop.
            batchDetails?.iterator()?.run {
                while (hasNext()) {
                    val next = next()
                    // Names are looked up with the selected batch's menuId, so the same item can
                    // show different names in different menus.
                    val itemNames = AppDatabase.getAppDatabase(it).nomeItemDao().getItemPrimarySecondaryName(next.itemId, next.variantParentId, selectedBatch?.menuId)
                    itemNames?.run {
                        next.primaryName = primaryName
                        next.secondaryName = secondaryName
                        next.recipeName = recipeName
                        next.secondaryRecipeName = secRecipeName
                        next.isIngredient = isIngredient
                        next.itemRecipeSizeAssoc = database?.nomeItemRecipeSizeAssocDao()?.getItemRecipeSizeAssocById(next.itemRecipeSizeAssocId)
                        // More than one recipe sets hasMultipleRecipe, and more than one size sets
                        // hasMultipleRecipeSize. updateDisplayNames reads both flags.
                        val multipleRecipesCount = database?.nomeItemRecipeAssocDao()?.getItemRecipeCount(next.variantParentId) ?: 0
                        val multipleRecipesSizeCount = database?.nomeItemRecipeSizeAssocDao()?.getSizes(next.variantParentId) ?: ArrayList()
                        next.hasMultipleRecipe = multipleRecipesCount > 1
                        next.hasMultipleRecipeSize = multipleRecipesSizeCount.size > 1
                    } ?: run {
                        // Rows for which no names are found are removed and never shown or
                        // printed.
                        remove()
                    }
                }
                // Printers and label sizes are resolved only after the name pass, over the
                // surviving rows.
                loadLabelTemplates(batchDetails)
            }
        }
        // Update the item display names based on the item recipes and sizes
        updateDisplayNames()
        // sortedBy is stable, so sorting by name and then by displayOrder orders rows by
        // displayOrder with ties broken by name. For example, (1,B),(1,A),(2,C) becomes A, B, C.
        // Null keys sort first.
        val sortedDetails = batchDetails?.sortedBy { it.displayName }
                ?.sortedBy { it.displayOrder }?.let {
                    ArrayList(it)
                } ?: ArrayList()
        batchDetails = sortedDetails
        batchAdapter = BatchDetailsAdapter(sortedDetails)
        // Tapping a row builds a preview box, keeps it as currentBox and prints it. Previews skip
        // the block check.
        batchAdapter?.listener = object : BatchDetailsAdapter.DetailClickListener {
            override fun onDetailSelected(item: NomeBatchDetailsEntity?) {
                if (item != null) {
                    currentBox = buildBox(true, item)
                    showBatchProgressFor(true, currentBox)
                }
            }
        }
        // Before the view exists this finds nothing, and the new adapter is not attached.
        val list = view?.findViewById<RecyclerView>(R.id.list)
        list?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        list?.adapter = batchAdapter
    }

    private fun buildPrintableBoxes(): ArrayList<PrintableBox> {
        val printBoxes = ArrayList<PrintableBox>()
        val printBoxesCache = ArrayList<PrintableBox>()
        batchDetails?.forEach {
            // Boxes are built as non-previews, so a row needs a quantity above zero to get a box.
            val box = buildBox(false, it)
            if (box?.labelTemplate != null) {
                printBoxes.add(box)
                // Child boxes take the parent's order, name, unique id and copy count, so they
                // sort and group next to their parent.
                box.multipleLabels.forEach { child ->
                    child.batchItemDisplayOrder = box.batchItemDisplayOrder
                    child.batchItemDisplayName = box.batchItemDisplayName
                    child.batchItemUniqueID = box.batchItemUniqueID
                    child.batchCopies = box.batchCopies
                    printBoxes.add(child)
                }
            } else {
                // A null box also lands here, for example a quantity not above zero. The dialog is
                // then shown once for each such row.
                showNoLabelTemplateDialog()
            }
        }
        printBoxes.addAll(printBoxesCache)
        // These are two stable sorts, so the final order is by display order, with ties broken by
        // display name.
        printBoxes.sortBy { it.batchItemDisplayName }
        printBoxes.sortBy { it.batchItemDisplayOrder }
        // groupBy keeps first-seen key order and the order within each group, and removes nothing.
        // For example, ids A, B, A in that order become A, A, B.
        val uniquePrintBoxes = ArrayList(printBoxes.groupBy { it.batchItemUniqueID }.values.flatten())
        val boxList = ArrayList<PrintableBox>()
        boxList.addAll(uniquePrintBoxes)
        return boxList
    }

    private fun buildBox(isPreview: Boolean, nomeBatchDetailsItem: NomeBatchDetailsEntity): PrintableBox? {
        // The item and its first template size are fetched even when no box will be built.
        val batchItem = database?.nomeItemDao()?.getItemById(nomeBatchDetailsItem.itemId, nomeBatchDetailsItem.variantParentId)
        val labelSize = database?.nomeLabelSizesAssoc()?.getLabelSizes(batchItem?.labelTemplateId)?.firstOrNull()
        // Non-preview boxes need a quantity above zero, and previews are built at any quantity. A
        // null quantity still returns null, so tapping a row with no quantity leads to the
        // no-label-template dialog when a printer is connected.
        if ((nomeBatchDetailsItem.printQuantity ?: 0) > 0 || isPreview) {
            if (nomeBatchDetailsItem.printQuantity != null) {
                // initPrintPresenter returns early on a null item or database, leaving
                // labelPrintPresenter as it was.
                initPrintPresenter(batchItem)
                return labelPrintPresenter?.buildBox(false, isPreview, nomeBatchDetailsItem.printQuantity ?: 0, null, null, labelSize)?.also { boxRes ->
                    boxRes.batchCopies = nomeBatchDetailsItem.printQuantity ?: 0
                    boxRes.batchItemDisplayName = nomeBatchDetailsItem.displayName
                    boxRes.batchItemDisplayOrder = nomeBatchDetailsItem.displayOrder
                    // The grouping key is the recipe-size link when the row has one, otherwise the
                    // item's variant parent. Rows of one variant without sizes therefore share a
                    // key.
                    boxRes.batchItemUniqueID = if (nomeBatchDetailsItem.itemRecipeSizeAssocId == null) batchItem?.variantParentId
                    else nomeBatchDetailsItem.itemRecipeSizeAssocId
                }
            }
        }
        return null
    }

    private fun initPrintPresenter(item: NomeItem?) {
        val db = database
        if (item == null || db == null) {
            return
        }
        // A new view model is created for each item, so presenter state never carries from one row
        // to the next through this path.
        labelPrintPresenter = LabellingViewModel(
            fragmentApplication,
            KioskRepository(db), MediaRepository(db),
            SubWayApplication.getSettingsRepo2()
        )
        var itemRecipeSize: NomeItemRecipeSizeAssoc? = null
        // The batch detail row is looked up by item and variant parent only, with no batch id.
        val recipeEntity = db.batchDetailsDao().findByItemId(item.id, item.variantParentId)
        recipeEntity?.let {
            recipeEntity.itemRecipeSizeAssoc = db.nomeItemRecipeSizeAssocDao().getItemRecipeSizeAssocById(recipeEntity.itemRecipeSizeAssocId)
            itemRecipeSize = recipeEntity.itemRecipeSizeAssoc
        }

        // The item loads its data into the presenter. itemRecipeSize is null when no detail row is
        // found.
        item.getDataFromViewModel(labelPrintPresenter, menuId, itemRecipeSize)
    }

    /**
     * Delay per printed copy before the next box is printed.
     */
    private val copyDelayMs: Long = 1500
    /**
     * printNextCopy recomputes this before each wait as copies times 1500. For example, 4 copies
     * wait 6000 ms before the next box.
     */
    private var totalDelayMs: Long = 100

    /**
     * Batch display name update
     */
    private fun updateDisplayNames() {
        batchDetails?.forEach { item ->
            val secondaryRecipeName = if (isPrimaryLang == true) item.recipeName else if (item.secondaryRecipeName.isNullOrEmpty()) item.recipeName else item.secondaryRecipeName
            val isIngredient = item.isIngredient ?: false
            val itemRecipeSize = item.itemRecipeSizeAssoc
            // Without a recipe-size link, the size and unit are empty and are left out of the
            // name.
            val size = itemRecipeSize?.value?.let { formatFloatTrimmed(it) } ?: ""
            val uom = itemRecipeSize?.uom ?: ""
            // Ingredients, and items with no recipe name, always show the plain primary name.
            val nomeItemDisplayName = if (isIngredient) item.primaryName
            else if (secondaryRecipeName.isNullOrEmpty()) item.primaryName
            else if (item.hasMultipleRecipeSize == true) StringBuilder(item.primaryName ?: "").let {
                it.append("/$secondaryRecipeName")
                if (size.isNotEmpty()) {
                    it.append("/$size")
                    if (uom.isNotEmpty()) {
                        it.append(" $uom")
                    }
                }
                it.toString()
            } else if (item.hasMultipleRecipe == true) StringBuilder(item.primaryName ?: "").let {
                it.append("/$secondaryRecipeName")
                it.toString()
            } else item.primaryName
            item.displayName = nomeItemDisplayName
        }
    }

    override fun onAllPrinted(box: PrintableBox?) {
        // A preview result asks the host to show the preview dialog in BATCH_PRINTING mode for
        // currentBox.
        if (box != null && box.isPreview) {
            mListener?.onPrintRequested(LabelPreviewDialogFragment.ModeChoice.BATCH_PRINTING, currentBox, getDisplayParentName()
                    ?: "", currentBox?.labelTemplate?.printAddonsOnASeparateLabel)
        } else {
            // A real print moves on to the job's head, or reports that the batch is finished.
            if (printJob?.hasJobs() == true) printNextCopy() else showBatchFinishedDialog()
        }
    }

    private fun getDisplayParentName(): String? {
        // Uses the same fallback as display names: the secondary variant parent name, unless it is
        // empty.
        return if (isPrimaryLang == true) currentItem?.variantParentName else if (currentItem?.secVariantParentName.isNullOrEmpty()) currentItem?.variantParentName else currentItem?.secVariantParentName
    }

    /**
     * Cancels printing of the given box.
     */
    override fun onCancelled(box: PrintableBox?) {
        cancelPrintBox(box)
    }

    /**
     * Assigns the printer and label size of the main and additional label templates to each batch item.
     */
    private fun loadLabelTemplates(batchDetails: List<NomeBatchDetailsEntity>?) {
        batchDetails?.forEach {
            // The main template's employee field sets containsEmployeeInfo, which
            // EmployeeInfoCheckAction uses to decide on the session dialog.
            val nomeLabelTemplate = database?.nomeLabelTemplateDao()?.getItemLabelTemplate(it.itemId, it.variantParentId)
            it.containsEmployeeInfo = nomeLabelTemplate?.hasEmployeeField()
            // The device and size are overwritten on each call, so refreshBatchAndPrint picks up
            // printer changes.
            getBatchLabelSizes(nomeLabelTemplate).let { previewModel ->
                it.opsPrinterDevice = previewModel.opsPrinterDevice
                it.labelSize = previewModel.labelSize
            }
            val itemId = it.itemId
            val variantParentId = it.variantParentId
            // Addon templates are looked up only when both ids are present.
            if (itemId != null && variantParentId != null) {
                // The main template and dual templates are excluded, so each remaining addon gets
                // its own printer lookup.
                val itemLabelTemplate = database?.nomeItemLabelTemplateDao()
                        ?.getNomeItemLabelTemplatesExceptMain(itemId, variantParentId, nomeLabelTemplate?.id)?.filterNotNull()?.filterNot { addonLabelAssoc -> addonLabelAssoc.isDual }
                val multipleBatchLabelSizes = ArrayList<BatchItemMultipleLabelSizes>()
                itemLabelTemplate?.forEach { addonLabelAssoc ->
                    val addonLabelTemplate = database?.nomeLabelTemplateDao()?.getLabelTemplateById(addonLabelAssoc.labelTemplateKey)
                    multipleBatchLabelSizes.add(getBatchLabelSizes(addonLabelTemplate))
                }
                if (multipleBatchLabelSizes.isNotEmpty()) {
                    it.hasMultipleLabelSizes = true
                    it.multipleLabelSizes = multipleBatchLabelSizes
                }
            }
        }
    }

    private fun showBatchFinishedDialog() {
        val context = context ?: return
        val alertDialog: AlertDialog = AlertDialog.Builder(context).create()
        alertDialog.setMessage(getString(R.string.batch_printing_finished_successfully))
        alertDialog.setCancelable(false)
        // OK closes only this alert, and the batch dialog stays open.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, SubWayApplication.getAppContext().getString(R.string.ok), DialogInterface.OnClickListener { _: DialogInterface, _: Int ->
            alertDialog.dismiss()
        })
        alertDialog.show()
    }

    private fun showNoLabelTemplateDialog() {
        val context = context ?: return
        AlertDialog.Builder(context).run {
            this.setMessage(getString(R.string.no_label_template))
            this.setPositiveButton(getString(R.string.cancel)) { dialog, which ->
                AppLogger.logFormatted("No Label Template", "User Clicked on cancel")
                dialog.dismiss()
            }
        }.show()
    }

    private fun showNoPrinterDialog() {
        val context = context ?: return
        val alertDialog: AlertDialog = AlertDialog.Builder(context).create()
        alertDialog.setMessage(getString(R.string.no_printer_connected))
        alertDialog.setCancelable(false)
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, SubWayApplication.getAppContext().getString(R.string.ok), DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
            alertDialog.cancel()
        })
        alertDialog.show()
    }

    private fun isPrinterConnected(): Boolean {
        // The query uses the application context, so it works without an attached fragment. One
        // device in CONNECTED state is enough.
        val devices = AppDatabase.getAppDatabase(SubWayApplication.getAppContext()).opsPrinterDeviceDao().getDevices("CONNECTED")
        return !devices.isNullOrEmpty()
    }

    companion object {
        /**
         * The callback and menu id are kept in fields, not arguments, so a fragment recreated by
         * the system starts with both null.
         */
        fun newInstance(menuId: String?, progressDialogInterface: BatchPrintingProgressInterface): BatchPrintingManagerDialog {
            return BatchPrintingManagerDialog().apply {
                mProgressDialog = progressDialogInterface
                setMenuId(menuId)
            }
        }
    }

    /**
     * Starts the Rx Chain to print a batch item
     */
    private fun showBatchProgress() {
        // The job is built from the rows at this moment, so later edits to batchDetails do not
        // change it.
        val job = PrintableJob(buildPrintableBoxes())
        printJob = job
        val done = job.completedCount()
        val total = printJob?.totalCount() ?: 0f
        val title = StringBuilder(getString(R.string.printing_items_in_batch) + selectedBatch?.name).toString()
        // Division is in float because total is a Float. For example, 0 done of 8 gives 0, and an
        // empty job gives 0/0f, which is NaN and becomes 0 through toInt.
        val percent = (done / total * 100).toInt()
        val items: ArrayList<NomeBatchDetailsEntity> = ArrayList()
        printJob?.boxes?.forEach {
            batchDetails?.firstOrNull { item ->
                item.itemId == (it.entity as NomeItem?)?.id
            }?.copy()?.let { copy -> items.add(copy) }
        }
        // The progress dialog gets a copy of the box list. Later status updates reach it by each
        // box's uuid.
        mProgressDialog?.onProgress(title, percent, ArrayList(job.boxes))
        // The first print starts after one second. The timer runs on io and delivers on the main
        // thread, where printNextCopy touches views.
        timerDisposable = Observable
                .timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { printNextCopy() }
    }

    private fun printNextCopy() {
        printJob?.run {
            if (hasJobs()) {
                // The head box stays in the job until its timer fires, so a second call before
                // then would print it again.
                val jobRes = first()
                mProgressDialog?.updateBatchProgressDialog(jobRes?.uuid, batchItemPrintingStatus = BatchItemPrintingStatus.IN_PROGRESS)
                // When the template needs user input, printBoxWithDate takes over. That path does
                // not start the per-copy timer.
                val batchItemMappings = LabelRenderer.checkTemplate(context, jobRes?.labelTemplateId)
                if (batchItemMappings.first) {
                    printBoxWithDate(jobRes, batchItemMappings)
                } else {
                    printBoxWithSettings(false, jobRes, object : PrinterResultCallback {
                        override fun onResult(response: PrinterResult) {
                            // Once the printer reports a result, the wait scales with copies. For
                            // example, 3 copies give 4500 ms before the box is removed and the
                            // next one starts.
                            totalDelayMs = (jobRes?.copies ?: 0) * copyDelayMs
                            timerDisposable = Observable
                                    .timer(totalDelayMs, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe {
                                        jobRes?.let { printed -> printJob?.remove(printed) }
                                        printNextCopy()
                                    }
                        }

                        // With the printer disconnected, no timer starts and the batch does not
                        // advance from here.
                        override fun onPrinterNotConnected() {}
                    })
                }
            } else {
                // An empty job ends with the finished dialog.
                showBatchFinishedDialog()
            }
        }
    }

    /**
     * Prints the box, or asks for its user input first when its label template needs it.
     */
    private fun printBoxWithDate(box: PrintableBox?, templates: Pair<Boolean, ArrayList<NomeLabelTemplate>>, date: Date = Date()) {
        // The date is stamped on the box before anything else, so a retry after reconnecting
        // reuses it.
        box?.date = date
        // Templates that need no input go straight to the normal print path.
        if (!templates.first) {
            printBoxOrShowError(box)
        } else {
            val entities = ArrayList<Any>()
            val copies = box?.copies ?: 1
            for (i in 1..copies) {
                box?.entity?.let { entities.add(it) }
            }
            if (box != null && box.labelTemplate != null) {
                // Tray failure opens printer selection, a disconnected printer opens settings with
                // a retry listener, and success hands this dialog and the box to the host's
                // preview listener.
                SubWayApplication.labelPrinter.prepareTrayForPrint(box, object : PrinterCallback {
                    override fun onFailure() {
                        selectPrinterListener?.openSelectPrinterDialog(LabelSizeDialogFragment.MODE.BATCH, box)
                    }

                    override fun onPrinterNotConnected() {
                        // The retry passes the same date, so labels printed after
                        // reconnecting keep the original date.
                        printerSettingsListener?.showPrinterSettingsDialog(PrinterDialogParentFragment.Mode.PRINT, PrintDialogListener(box, templates, date))
                    }

                    override fun onSuccess() {
                        mCallback?.onPrintPreview(true, this@BatchPrintingManagerDialog, box)
                    }
                })
            } else {
                showNoLabelTemplateDialog()
            }
        }
    }

    /**
     * Prints the chosen item once printing is not blocked.
     */
    fun showBatchProgressFor(isPreview: Boolean, box: PrintableBox?) {
        // Only real prints disable the button with id cancel. Previews leave it enabled.
        if (!isPreview) {
            view?.findViewById<Button>(R.id.cancel)?.isEnabled = false
        }
        // The order is block check, then printer connection, then template. A missing printer
        // shows its own dialog instead of printing.
        checkPrintingBlocked(isPreview) {
            if (isPrinterConnected()) printBoxOrShowError(box) else showNoPrinterDialog()
        }
    }

    /**
     * Cancel the print job
     */
    fun cancelPrintBox(box: PrintableBox?) {
        box?.run {
            // The box leaves the job and is marked CANCELLED in the progress list, then the batch
            // continues with the next head box or finishes.
            printJob?.remove(this)
            mProgressDialog?.updateBatchProgressDialog(this.uuid, batchItemPrintingStatus = BatchItemPrintingStatus.CANCELLED)
            if (printJob?.hasJobs() == true) {
                printNextCopy()
            } else {
                showBatchFinishedDialog()
            }
        }
    }

    fun setMenuId(menuId: String?) {
        this.menuId = menuId
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each of the seven casts throws at attach time when the host activity lacks that
        // interface.
        mCallback = try {
            activity as RecipeFragment.PrintPreviewListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement KioskFragmentListener")
        }
        mk = try {
            activity as RecipeFragment.RefreshListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement KioskFragmentListener")
        }
        mListener = try {
            activity as RecipeFragment.ActionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement KioskFragmentListener")
        }
        printerSettingsListener = try {
            activity as ConnectionSettingsFragment.PrinterSettingsListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement PrinterSettingsListener")
        }
        mBatchManagerListener = try {
            activity as BatchManagerListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement BatchManagerListener")
        }
        userSessionListener = try {
            activity as UserSessionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement UserSessionListener")
        }
        selectPrinterListener = try {
            activity as SelectPrinterDialogFragment.PrinterSelectionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement PrinterSelectionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_batch_printing_fragment, container, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshBatchAndPrint() {
        // Printers and sizes are resolved again for the rows the adapter shows. Printing then
        // resumes at the current head of the job.
        loadLabelTemplates(batchAdapter?.items)
        batchAdapter?.notifyDataSetChanged()
        printNextCopy()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCallback = null
        mk = null
        userSessionListener = null
        mListener = null
        mBatchManagerListener = null
        selectPrinterListener = null
        printerSettingsListener = null
        // Disposing the pending timer stops printNextCopy from running after the fragment is gone.
        timerDisposable?.dispose()
    }

    override fun onStart() {
        super.onStart()
        // Together with the transparent background, the dialog window fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setting counts as on when its text equals true, ignoring case.
        val isDailyProducationEnabled = context?.let { AppDatabase.getAppDatabase(it).nomeSettingsDao().getSettingValue("hasBriroBex").equals("true", true) } ?: false
        if (isDailyProducationEnabled || UserDefaultManager.isSmallLabelSize) {
            // InventoryModule is set up once for the app. It needs a context, and without one the
            // module stays uninitialized.
            if (!InventoryModule.isInitialized) {
                val deviceInfoProvider = DeviceInfoProvider()
                val reportConfigProvider = ReportConfigProvider()
                val printedItemsProvider = PrintedItemsProvider()
                val logger = AppLogger2()
                val env = EnvironmentMigrator.requireEnvironment().toInventoryEnvironment()
                context?.let {
                    InventoryModule.initialize(it, env, deviceInfoProvider, reportConfigProvider, printedItemsProvider, logger)
                }
            }

            // If the module is still null, batchViewModel stays null and printing is never
            // blocked.
            val module = InventoryModule.module
            if (module != null) {
                // The viewModels delegate is lazy, so the view model is created by the assignment
                // that follows.
                val printBlockingViewModel: BriroBexPrintBlockingViewModel by viewModels {
                    AppModuleViewModelFactory(module)
                }
                batchViewModel = printBlockingViewModel
            }
        }
        sessionView = context?.let { SessionTimeout(it) }
        // Database and preferences are set only with a context, so later DAO calls may all yield
        // null.
        context?.let {
            database = AppDatabase.getAppDatabase(it)
            val mPref = TerminalPrefs.get2(it)
            isPrimaryLang = mPref.getBoolean("PREFS_APP_PRIMARY_LANG_SELECTED", true)
            prefs = TerminalPrefs.get2(it)
        }
        // Two stable sorts order batches by displayOrder, with ties broken by name.
        val batches = database?.batchEntityDao()?.findByMenuId(menuId)?.sortedBy { it.name }?.sortedBy { it.displayOrder }
        selectedBatch = if (!batches.isNullOrEmpty()) batches[0] else null
        val batchesAdapter = BatchAdapter(batches, this)
        val listName = view.findViewById<RecyclerView>(R.id.listName)
        listName?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        listName?.adapter = batchesAdapter

        val batchName = batches?.getOrNull(0)?.name
        AppLogger.logScreenEvent("Selected batch $batchName", BatchPrintingManagerDialog::class.java.simpleName, "")
        // This must come after database and selectedBatch are set, or no rows load.
        loadBatchDetails()
        val clickOutside = view.findViewById<RelativeLayout>(R.id.batchDialogLayout)
        clickOutside.setOnClick {
            AppLogger.logScreenEvent("Click outside to dismiss batch dialog", BatchPrintingManagerDialog::class.java.simpleName, "")
            mBatchManagerListener?.dismissBatch()
            dismiss()
        }
        val cancelBtn = view.findViewById<Button>(R.id.batchDialogCancel)
        cancelBtn.setOnClick {
            AppLogger.logScreenEvent("Click on cancel batch dialog to dismiss batch dialog", BatchPrintingManagerDialog::class.java.simpleName, "")
            mBatchManagerListener?.dismissBatch()
            dismiss()
        }
        val printAll = view.findViewById<Button>(R.id.batchDialogPrintAll)
        printAll.setOnClick {
            // Only rows with a non-null, nonzero quantity are kept. For example, quantities null,
            // 0 and 2 leave just the row with 2.
            batchDetails = ArrayList(batchDetails?.filter { detail -> detail.printQuantity != null && detail.printQuantity != 0 } ?: ArrayList())
            // With nothing to print, the batch closes without printing.
            if (batchDetails.isNullOrEmpty()) {
                mBatchManagerListener?.dismissBatch()
                dismiss()
            } else checkPrintingBlocked(false) { validateBatchPrint() }
        }
    }

    override fun onBatchSelected(v: View, batchItem: NomeBatchEntity) {
        AppLogger.logScreenEvent("Clicked on batch ${batchItem.name}", BatchPrintingManagerDialog::class.java.simpleName, "")
        selectedBatch = batchItem
        // Each selection rebuilds the row list and creates a new adapter.
        loadBatchDetails()
    }

    override fun printBox(box: PrintableBox?, action: PrinterResultCallback) {
        // isPreview is true, so PrintResultCallback raises no preview prompt and only forwards the
        // result to the action.
        printBoxWithSettings(true, box, action)
    }

    fun closeBatchDialog() {
        mBatchManagerListener?.dismissBatch()
        // The pending timer is disposed so no further copy starts after closing.
        timerDisposable?.dispose()
        dismiss()
    }

    /**
     * The host is told through dismissBatch on every path where a button of this dialog closes the
     * batch.
     */
    interface BatchManagerListener {
        fun dismissBatch()
    }

    // The nested actions and callbacks below read the dialog's own state through these.
    private fun getPrintDialogListener() = mListener
    private fun getSelectPrinterListener() = selectPrinterListener
    private fun getPrinterSettingsListener() = printerSettingsListener
    private fun getUserSessionListener() = userSessionListener
    private fun getVariantParentName() = getDisplayParentName()
    private fun getBatchDetails() = batchDetails
    private fun getPrintTracker() = printJob
    private fun getBatchPrintCallback() = mProgressDialog
    private fun printBox(box: PrintableBox?) = printBoxOrShowError(box)
    private fun printWithTemplate(box: PrintableBox?, templates: Pair<Boolean, ArrayList<NomeLabelTemplate>>) = printBoxWithDate(box, templates)
    private fun revalidateBatchPrint() = validateBatchPrint()
    private fun continueBatchPrint() = printNextCopy()
    private fun showNoPrinterDialogFor() = showNoPrinterDialog()

    /**
     * Reconnecting retries the same box with the same templates and date. Cancelling the settings
     * dialog closes this whole batch dialog.
     */
    private inner class PrintDialogListener(
        private val box: PrintableBox,
        private val templates: Pair<Boolean, ArrayList<NomeLabelTemplate>>,
        private val date: Date
    ) : ConnectionSettingsFragment.PrinterSettingDialogListener {
        override fun onPrintDialogConnectClicked(opsPrinterDevice: OpsPrinterDevice) {
            printBoxWithDate(
                box,
                templates,
                date
            )
        }

        override fun onPrintDialogCancelClicked() {
            dismiss()
        }
    }

    /**
     * compareValues orders null names before any non-null name.
     */
    private inner class BatchItemNameComparator : Comparator<PrintableBox> {
        override fun compare(o: PrintableBox, o1: PrintableBox): Int {
            return compareValues(o.batchItemDisplayName, o1.batchItemDisplayName)
        }
    }

    /**
     * compareValues places a null display order before any number.
     */
    private inner class BatchItemDisplayOrderComparator : Comparator<PrintableBox> {
        override fun compare(o: PrintableBox, o1: PrintableBox): Int {
            return compareValues(o.batchItemDisplayOrder, o1.batchItemDisplayOrder)
        }
    }

    private inner class PrintWithTemplateAction(
        private val box: PrintableBox?
    ) : () -> Unit {
        override fun invoke() {
            // Templates named exactly Qr or Qr2.2 skip the template check and print directly. The
            // match is case-sensitive.
            if (box?.labelTemplate?.name == "Qr" || box?.labelTemplate?.name == "Qr2.2") {
                printBox(box)
            } else {
                printWithTemplate(
                    box,
                    LabelRenderer.checkTemplate(getContext(), box?.labelTemplateId)
                )
            }
        }
    }

    private inner class PrintBoxAction(
        private val box: PrintableBox?,
        private val isPreview: Boolean,
        private val callback: PrinterResultCallback?
    ) : () -> Unit {
        /**
         * The outcome of tray preparation reaches PrinterConnectionCallback, which carries the
         * preview flag and the caller's callback on.
         */
        override fun invoke() {
            SubWayApplication.labelPrinter.prepareTrayForPrint(
                box,
                PrinterConnectionCallback(
                    box,
                    isPreview,
                    callback
                )
            )
        }
    }

    private inner class PrinterConnectionCallback(
        private val box: PrintableBox?,
        private val isPreview: Boolean,
        private val callback: PrinterResultCallback?
    ) : PrinterCallback {
        /**
         * With a null box nothing is printed and the callback is never called.
         */
        override fun onSuccess() {
            box?.let {
                SubWayApplication.labelPrinter.also { helper ->
                    helper.printLabel(
                        it,
                        PrintResultCallback(
                            box = box,
                            isPreview = isPreview,
                            callback = callback
                        )
                    )
                }
            }
        }

        /**
         * The settings dialog opens without a retry listener, so this path does not resume
         * printing by itself.
         */
        override fun onPrinterNotConnected() {
            getPrinterSettingsListener()?.showPrinterSettingsDialog(
                PrinterDialogParentFragment.Mode.PRINT
            )
        }

        /**
         * A tray failure opens printer selection for this box in BATCH mode.
         */
        override fun onFailure() {
            getSelectPrinterListener()?.openSelectPrinterDialog(
                LabelSizeDialogFragment.MODE.BATCH, box
            )
        }
    }

    private inner class PrintResultCallback(
        private val box: PrintableBox,
        private val isPreview: Boolean,
        private val callback: PrinterResultCallback?
    ) : PrinterResultCallback {
        /**
         * Any result marks the box PRINTED, whatever the response holds. The tracker and status
         * are updated before the callback hears of it.
         */
        override fun onResult(response: PrinterResult) {
            getPrintTracker()?.markPrinted(box)
            getBatchPrintCallback()?.updateBatchProgressDialog(box.uuid, batchItemPrintingStatus = BatchItemPrintingStatus.PRINTED)
            // The preview prompt appears only for preview boxes when isPreview is false. A missing
            // variant name is passed as an empty string.
            if (box.isPreview && !isPreview) {
                getPrintDialogListener()?.onPrintRequested(
                    PrintModeDialog.ModeChoice.BATCH_PRINTING,
                    box,
                    getVariantParentName() ?: "",
                    box.labelTemplate?.printAddonsOnASeparateLabel
                )
            }
            callback?.onResult(response)
        }

        /**
         * Only forwarded. The box is not marked and its status does not change.
         */
        override fun onPrinterNotConnected() {
            callback?.onPrinterNotConnected()
        }
    }

    /**
     * compareValues orders batches with a null name first.
     */
    private inner class BatchEntityNameComparator : Comparator<NomeBatchEntity> {
        override fun compare(o: NomeBatchEntity, o1: NomeBatchEntity): Int {
            return compareValues(o.name, o1.name)
        }
    }

    /**
     * A null display order sorts before any number.
     */
    private inner class BatchEntityDisplayOrderComparator : Comparator<NomeBatchEntity> {
        override fun compare(o: NomeBatchEntity, o1: NomeBatchEntity): Int {
            return compareValues(o.displayOrder, o1.displayOrder)
        }
    }

    private inner class ViewModelFactoryProvider(
        private val inventoryModule: InventoryModule
    ) : () -> ViewModelProvider.Factory {
        /**
         * A new BatchViewModelFactory is built over the given module on each call.
         */
        override fun invoke(): ViewModelProvider.Factory {
            return BatchViewModelFactory(inventoryModule)
        }
    }

    private inner class RefreshBatchAction : () -> Unit {
        /**
         * The session dialog runs this after it closes, so validation resumes only through that
         * dialog.
         */
        override fun invoke() {
            revalidateBatchPrint()
        }
    }

    private inner class EmployeeInfoCheckAction : () -> Unit {
        override fun invoke() {
            // The checks run in order: printer connection, employee fields in any row, then the
            // user session.
            if (isPrinterConnected()) {
                val batchDetails = getBatchDetails()
                if (batchDetails?.any { it.containsEmployeeInfo == true } == true) {
                    // If the session listener is null, neither validation nor the dialog runs.
                    getUserSessionListener()?.let { listener ->
                        if (listener.isModuleEnabled("2")
                            && listener.isSessionActive()
                        ) {
                            listener.showSessionDialog(RefreshBatchAction())
                        } else {
                            revalidateBatchPrint()
                        }
                    }
                } else {
                    revalidateBatchPrint()
                }
            } else {
                showNoPrinterDialogFor()
            }
        }
    }

    private inner class BatchDetailsNameComparator : Comparator<NomeBatchDetailsEntity> {
        /**
         * compareValues places rows with a null display name first.
         */
        override fun compare(o: NomeBatchDetailsEntity, o1: NomeBatchDetailsEntity): Int {
            return compareValues(o.displayName, o1.displayName)
        }
    }

    private inner class BatchDetailsDisplayOrderComparator : Comparator<NomeBatchDetailsEntity> {
        /**
         * Rows with a null display order sort before all others.
         */
        override fun compare(o: NomeBatchDetailsEntity, o1: NomeBatchDetailsEntity): Int {
            return compareValues(o.displayOrder, o1.displayOrder)
        }
    }

    // Marks the box as printed once the delay has elapsed and moves on with the batch
    private inner class PrintTimerAction(
        private val box: PrintableBox?
    ) : (Long?) -> Unit {
        override fun invoke(tick: Long?) {
            // With a null box, nothing is marked and the batch does not continue.
            if (box != null) {
                getPrintTracker()?.markPrinted(box)
                getBatchPrintCallback()?.updateBatchProgressDialog(box.uuid, batchItemPrintingStatus = BatchItemPrintingStatus.PRINTED)
                continueBatchPrint()
            }
        }
    }
}
