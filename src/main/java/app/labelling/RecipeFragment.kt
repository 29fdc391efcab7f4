package app.labelling

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ExtraAdapter
import app.callback2.PrinterResultCallback
import app.callback2.SessionDialogHandler
import app.gallery.MediaAdapter
import app.inventory3.BriroBexReport
import app.inventory3.StoreConfig
import app.itemlist.ItemListAdapter
import app.kiosk.SearchQueryViewModel
import app.nome.ui.SwitchUsersDialog
import app.nome.ui.UserSwitchListener
import app.prepping.CustomLabelRenderer
import app.prepping.UserDefaultManager
import app.printer.LabelSettings
import app.scale.db.ScaleViewModel
import app.scale.db.ScaleViewModelFactory
import app.scale.db.ScaleWithUom
import app.scale.db.UomConverter
import app.scale.db.WeightPrice
import app.ui.util.getFragmentApplication
import app.util2.AppLogger
import app.util4.ObservableValue
import app.util4.Utilities
import app.util4.isSdkServiceRequired
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeExtra
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.kiosk.NomeLabelTemplate
import com.bridabex.goops.database.kiosk.result.ItemResult
import com.bridabex.goops.database.kiosk.result.PriceResult
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.entity.PastaModel
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.nome.models.PrintReportEntity
import com.bridabex.goops.printer.ConnectionSettingsFragment
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.SelectPrinterDialogFragment
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.utilities.EditTextBackEvent
import com.bridabex.subops.R
import inventory.viewmodel.BriroBexPrintBlockingViewModel
import labelling.support.LabellingViewModel
import permission.SessionTimeout
import android.content.res.Resources
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.EventBus
import app.eventmodels.ItemSavedEvent
import app.prepping.LabelRenderer
import app.printing.CheckTask
import com.bridabex.subops.R.id as ViewIds
import app.preferences.AppPreferences
import com.bridabex.goops.printer.OpsPrinterDevice
import java.util.ArrayList
import java.util.Date

class RecipeFragment : DialogFragment(), View.OnLongClickListener, View.OnTouchListener,
    View.OnClickListener, ExtraAdapter.ExtraSelectListener, UserSwitchListener,
    ItemPickerDialog.PickerListener, FillUserInputDialogFragment.FillDialogListener,
    MediaAdapter.OnMediaItemListener {

    /**
     * Each run posts a fresh PollRunnable after the repeat delay for as long as a hold flag stays
     * set. The loop ends on the first run where neither flag is true. getPollingPrint is checked
     * first, so if both flags are set the quantity only increments.
     */
    inner class PollRunnable : Runnable {
        override fun run() {
            if (getPollingPrint(this@RecipeFragment)) {
                incrementQuantity(this@RecipeFragment)
                getHandler(this@RecipeFragment).postDelayed(PollRunnable(), getRepeatDelay(this@RecipeFragment))
            } else if (getPollingSize(this@RecipeFragment)) {
                decrementQuantity(this@RecipeFragment)
                getHandler(this@RecipeFragment).postDelayed(PollRunnable(), getRepeatDelay(this@RecipeFragment))
            }
        }
    }

    interface ActionListener {
        fun onPrintRequested(
            mode: LabelPreviewDialogFragment.ModeChoice,
            printableBox: PrintableBox,
            itemName: String,
            printAddonsOnASeparateLabel: Boolean?
        )

        fun onItemChosen(mode: StoreConfig, config: BriroBexReport)

        fun onBoxReady(box: PrintableBox)
        fun onPricesLoaded(
            price: List<PriceResult>,
            categoryId: String,
            modifiedSelection: String,
            previewImage: String
        )

        fun onCancelled()

        fun onLabelSaved(previewImagePath: String, image: String)

        fun onItemSelected(menuItems: NomeItem?, image: String?, os: NomeMedia?)

        fun dismissLabelling()
    }

    interface DismissListener {
        fun onRefresh()
    }

    /**
     * As a fun interface, this can be passed as a lambda.
     */
    fun interface BlockListener {
        fun onPrintChoice(
            printed: Boolean,
            labelFormCallback: FillUserInputDialogFragment.FillDialogListener,
            labelBox: PrintableBox
        )
    }

    ////<editor-fold desc="Fields...">
    private var database: AppDatabase? = null

    private var menuId: String? = null

    private var reports: List<PrintReportEntity>? = null

    private var itemListener: ItemBox? = null

    private var categoryId: String? = null

    private var layoutManager: LinearLayoutManager? = null

    private var mediaAdapter: MediaAdapter? = null

    private var recipeAdapter: ItemListAdapter? = null

    private var isBusy = false

    private var isPlusPressed = false

    private var dismissWhenDone = false

    private var pendingCount: Int? = null

    private var isAutoAdvanceDisabled = false

    private var printerSettingsListener: ConnectionSettingsFragment.PrinterSettingsListener? = null

    private var printableBox: PrintableBox? = null

    private var isReady = false

    private var isPolling = false

    private var printerSelectionListener: SelectPrinterDialogFragment.PrinterSelectionListener? = null

    private var listener: DismissListener? = null

    private var labelScaleForm: LabelForm? = null

    private var scaleHolder: ScaleWithUom? = null

    private lateinit var labellingViewModel: LabellingViewModel

    private var briroBexHelper: BriroBexPrintBlockingViewModel? = null

    private var isIncreasing = false

    private var isDecreasing = false

    private var refreshTask: PollRunnable? = null

    private var currentItem: NomeItem? = null

    private var addons: String? = null

    private var itemList: ArrayList<ItemResult>? = null

    private var configPresetId: String? = null

    private var labelTemplate: LabelTemplateModel? = null

    private var pastaList: ArrayList<PastaModel>? = null

    private var extrasAdapter: ExtraAdapter? = null

    private var connectionSettings: SessionDialogHandler? = null

    private var itemLabelTemplate: NomeLabelTemplate? = null

    private var callbacks: ActionListener? = null

    private var blockCallback: BlockListener? = null

    private var switchUsersDialog: SwitchUsersDialog? = null

    private var currentUser: SessionTimeout? = null

    private var isInitialized: Boolean = true

    private val handler = Handler(Looper.getMainLooper())

    /**
     * The polling interval is 50 ms.
     */
    private val pollIntervalMs = 50L

    /**
     * The copy count starts at one, the floor that decreaseCopies keeps.
     */
    private var copies = ObservableValue(1)

    private var disposables = io.reactivex.disposables.CompositeDisposable()

    private var priceResults: List<PriceResult> = ArrayList()

    private var isFirstLoad = true

    /**
     * This is scoped to the activity, so the scale state is shared with the host and other
     * fragments of that activity.
     */
    private val dialogHelper: ScaleViewModel by activityViewModels {
        ScaleViewModelFactory(getFragmentApplication())
    }

    private val viewModelLazy: Lazy<SearchQueryViewModel> = activityViewModels()
    ////</editor-fold>

    private fun onScaleWeightChanged(weightPrice: WeightPrice?) {
        // A null weight or a scale that is not connected both fall through to the argument-less
        // updateScaleDisplay().
        if (weightPrice != null) {
            val scale = scaleHolder?.scale
            val isConnected = scale != null && scale.isConnected
            if (isConnected) {
                // The separate weight text is cleared so that only updateScaleDisplay(weightPrice)
                // shows the reading.
                view?.findViewById<TextView>(R.id.scaleWeightText)?.text = ""
                requireView().findViewById<LinearLayoutCompat>(R.id.labelsRootView).gravity =
                    Gravity.END or Gravity.CENTER_VERTICAL
                updateScaleDisplay(weightPrice)
                return
            }
        }
        updateScaleDisplay()
    }

    private fun setPreviewVisible(visible: Boolean) {
        if (visible) {
            // When enableForScale is true, leftView stays hidden even if the preview is requested.
            // A null value counts as false.
            if (getDialogHelper().enableForScale == true) {
                view?.findViewById<LinearLayoutCompat>(R.id.leftView)?.visibility = View.GONE
            } else {
                view?.findViewById<LinearLayoutCompat>(R.id.leftView)?.visibility = View.VISIBLE
            }
        } else
            view?.findViewById<LinearLayoutCompat>(R.id.leftView)?.visibility = View.GONE
    }

    // True when the item's template, or one of the extras' templates, needs user input before printing
    private fun requiresUserInput(extras: ArrayList<NomeExtra>?): Boolean {
        // The item's own template is checked first, whatever extras are passed.
        if (CustomLabelRenderer.hasUserInputFields(labelTemplate)) {
            return true
        }
        val template = labelTemplate
        // The extras are only checked unless the item template explicitly sets
        // printAddonsOnASeparateLabel to false. A null template or a null flag still checks them.
        if (template?.printAddonsOnASeparateLabel != false && extras != null) {
            for (extra in extras) {
                // There is one template lookup per extra, and the loop stops at the first extra
                // that needs input.
                val extraLabelTemplate = database?.nomeLabelTemplateDao()?.getExtraLabelTemplate(extra.id)
                val model = Utilities.parseLabelTemplate(extraLabelTemplate?.json)
                if (CustomLabelRenderer.hasUserInputFields(model)) {
                    return true
                }
            }
        }
        return false
    }

    private fun refreshPrintableBox(showPreview: Boolean) {
        // The printer device, tray and label size are taken from the old box before it is rebuilt,
        // so a chosen printer survives the rebuild. On the first build they are all null.
        val device = printableBox?.printerDevice
        val tray = printableBox?.tray
        val labelSizeResult = printableBox?.labelSizeResult
        printableBox = labellingViewModel.buildPrintableBox(
            false,
            showPreview,
            copies.currentValue,
            device,
            tray,
            labelSizeResult,
            extrasAdapter?.selectedExtras
        )
        val price = getDialogHelper().price
        val currency = getDialogHelper().currency
        val netWeight = getDialogHelper().netWeight
        // The custom price and weight are written only when price, currency and net weight are all
        // present. Otherwise the box keeps whatever buildPrintableBox produced.
        if (price != null && currency != null && netWeight != null) {
            val scaleUnit = getDialogHelper().scaleUnit
            // This stays null when either the scale unit or the display unit is missing, while the
            // price is still applied.
            var scaledNetWeight: Double? = null
            if (scaleUnit != null) {
                val displayUnit = getDialogHelper().displayUnit
                if (displayUnit != null) {
                    // Weight is converted to the label's unit, then to the base unit
                    scaledNetWeight = UomConverter.convert(
                        UomConverter.convert(netWeight, scaleUnit, displayUnit),
                        displayUnit,
                        UomConverter.baseUnit()
                    )
                }
            }
            // The price is narrowed to Float here.
            printableBox?.labelCustomData?.itemCustomPrice =
                LabellingViewModel.CustomPrice(price.toFloat(), currency)
            printableBox?.labelCustomData?.scaledNetWeight = scaledNetWeight
        }
        applyPrintBox(printableBox)
    }

    // Asks for confirmation when the tray's loaded label size doesn't match the one the box needs
    private fun checkLabelSize(box: PrintableBox?, onContinue: () -> Unit) {
        // Without an alternative label size on the tray there is nothing to compare, so printing
        // continues directly.
        val alternativeLabelSize = box?.tray?.alternativeLabelSize
        if (box != null && alternativeLabelSize != null) {
            // A continuous template on a tray that is not continuous always needs confirmation,
            // before any size comparison is made.
            if (box.labelTemplate?.isContinuous == true) {
                if (box.tray?.labelType != LabelSettings.LabelType.CONTINUOUS) {
                    confirmLabelChange(box, onContinue)
                    return
                }
            }
        }
        if (box != null && alternativeLabelSize != null) {
            if (alternativeLabelSize != box.tray?.assignedLabelSize) {
                if (box.labelSizeResult?.id != box.tray?.assignedLabelSize?.id) {
                    // On a continuous tray only the display width matters. For example, two sizes
                    // with different ids but the same width continue without asking.
                    if (box.tray?.labelType == LabelSettings.LabelType.CONTINUOUS) {
                        val boxWidth = box.labelSizeResult?.displayWidth
                        val trayWidth = box.tray?.assignedLabelSize?.displayWidth
                        if (boxWidth != trayWidth) {
                            confirmLabelChange(box, onContinue)
                            return
                        }
                        onContinue()
                        return
                    }
                    confirmLabelChange(box, onContinue)
                    return
                }
            }
        }
        onContinue()
    }

    private fun refreshLabelIfServiceAvailable() {
        // With no context attached, nothing is refreshed and nothing is shown.
        val context = context
        if (context != null) {
            if (Utilities.findSdkService(context) == null) {
                // This parses as (allowPrintingWithoutSdk && sdkBypassEnabled) ||
                // !isSdkServiceRequired(), so either condition lets the label refresh without the
                // service.
                if (UserDefaultManager.allowPrintingWithoutSdk() && SubWayApplication.sdkBypassEnabled || !isSdkServiceRequired()) {
                    refreshPrintableBox(false)
                } else {
                    Toast.makeText(context, R.string.missing_sdk_service_error, Toast.LENGTH_LONG).show()
                    // This dismisses itself and also asks the host to close labelling, because
                    // printing cannot go on without the service.
                    dismiss()
                    callbacks?.dismissLabelling()
                }
            } else {
                refreshPrintableBox(false)
            }
        }
    }

    private fun checkPrintBlocking(skipCheck: Boolean, onAllowed: () -> Unit) {
        if (skipCheck) {
            onAllowed()
        } else {
            val helper = briroBexHelper
            if (helper != null) {
                AppLogger.d(
                    "Daily Production is enabled. Check if printing should be blocked",
                    RecipeFragment::class.java.simpleName,
                    ""
                )
                // The result arrives through a callback. onAllowed runs only when shouldBlock is
                // false. Every blocked path dismisses this fragment instead.
                helper.checkShouldBlockPrinting { shouldBlock ->
                    if (shouldBlock) {
                        AppLogger.d("Printing should be blocked", RecipeFragment::class.java.simpleName, "")
                        val context = context
                        // If the fragment has lost its context by the time the result arrives, a
                        // blocked print shows nothing and onAllowed is not called.
                        if (context != null) {
                            val fragment = this@RecipeFragment
                            // The companion accessors read this fragment's private state from
                            // inside the callback.
                            val storeConfig = getBriroBexHelper(fragment)?.storeConfig
                            val report = getBriroBexHelper(fragment)?.report
                            if (storeConfig != null && report != null) {
                                AppLogger.d(
                                    "Showed Print Blocking Alert Dialog with Buttons (Go To Report | Cancel)",
                                    RecipeFragment::class.java.simpleName,
                                    ""
                                )
                                AlertDialog.Builder(context, R.style.MaterialAlertDialogStyle)
                                    .setTitle(R.string.daily_production_prevent_printing_dialog_title)
                                    .setMessage(R.string.daily_production_prevent_printing_dialog_message)
                                    .setPositiveButton(
                                        fragment.getString(R.string.daily_production_prevent_printing_dialog_go_to_report)
                                    ) { _, _ ->
                                        AppLogger.d("Go To Report Selected", RecipeFragment::class.java.simpleName, "")
                                        // The store config and report were read before the dialog
                                        // was built, so onItemChosen gets the values from when it
                                        // was shown. It is called after dismissLabelling and
                                        // dismiss.
                                        getCallbacks(fragment)?.dismissLabelling()
                                        fragment.dismiss()
                                        getCallbacks(fragment)?.onItemChosen(storeConfig, report)
                                    }
                                    .setNegativeButton(fragment.getString(R.string.cancel)) { _, _ ->
                                        AppLogger.d("Cancel Selected", RecipeFragment::class.java.simpleName, "")
                                        getCallbacks(fragment)?.dismissLabelling()
                                        fragment.dismiss()
                                    }
                                    .setOnCancelListener { _ ->
                                        AppLogger.d("Dialog Cancelled", RecipeFragment::class.java.simpleName, "")
                                        getCallbacks(fragment)?.dismissLabelling()
                                        fragment.dismiss()
                                    }
                                    .create()
                                    .show()
                            } else {
                                AppLogger.d(
                                    "Showed Print Blocking Alert Dialog with Buttons (OK)",
                                    RecipeFragment::class.java.simpleName,
                                    ""
                                )
                                AlertDialog.Builder(context, R.style.MaterialAlertDialogStyle)
                                    .setTitle(R.string.daily_production_prevent_printing_dialog_title)
                                    .setMessage(R.string.daily_production_prevent_printing_dialog_message)
                                    .setPositiveButton(fragment.getString(R.string.ok)) { _, _ ->
                                        AppLogger.d("OK Selected", RecipeFragment::class.java.simpleName, "")
                                        getCallbacks(fragment)?.dismissLabelling()
                                        fragment.dismiss()
                                    }
                                    .create()
                                    .show()
                            }
                        }
                    } else {
                        AppLogger.d("Printing should be allowed", RecipeFragment::class.java.simpleName, "")
                        onAllowed()
                    }
                }
            } else {
                // With no daily production helper there is nothing to block, so printing is
                // allowed.
                onAllowed()
            }
        }
    }

    /**
     * A box without a label template is never printed. The message appears only while the fragment
     * still has a context.
     */
    private fun printIfTemplateReady(box: PrintableBox?, preview: Boolean, callback: PrinterResultCallback? = null) {
        if (box != null && box.labelTemplate != null) {
            printBox(box, preview, callback)
        } else if (context != null) {
            showMissingTemplateMessage()
        }
    }

    /**
     * Copies never drop below one.
     */
    private fun decreaseCopies() {
        if (copies.currentValue > 1) {
            val message = "Decreasing # of copies to: " + (copies.currentValue - 1)
            AppLogger.d(message, RecipeFragment::class.java.simpleName, "old value = " + copies.currentValue)
            copies.setValue(copies.currentValue - 1)
        }
        // The field is always rewritten, even at one, so any typed text is replaced by the current
        // count. The cursor is placed at the end and focus is cleared.
        val copiesInputId = R.id.copiesInput
        requireView().findViewById<EditTextBackEvent>(copiesInputId).setText(copies.currentValue.toString())
        requireView().findViewById<EditTextBackEvent>(copiesInputId)
            .setSelection(requireView().findViewById<EditTextBackEvent>(copiesInputId).text.length)
        requireView().findViewById<EditTextBackEvent>(copiesInputId).clearFocus()
    }

    /**
     * These accessors expose private fields and syncItemToViewModel to code outside the instance's
     * own members, such as the print blocking callback.
     */
    companion object {
        fun getBriroBexHelper(recipe: RecipeFragment): BriroBexPrintBlockingViewModel? =
            recipe.briroBexHelper

        fun getExtrasAdapter(recipe: RecipeFragment): ExtraAdapter? = recipe.extrasAdapter

        fun getLabelScaleForm(recipe: RecipeFragment): LabelForm? = recipe.labelScaleForm

        fun syncItem(recipe: RecipeFragment) {
            recipe.syncItemToViewModel()
        }

        fun getItemLabelTemplate(recipe: RecipeFragment): NomeLabelTemplate? = recipe.itemLabelTemplate

        fun getLabelTemplate(recipe: RecipeFragment): LabelTemplateModel? = recipe.labelTemplate

        fun getLabellingViewModel(recipe: RecipeFragment): LabellingViewModel = recipe.labellingViewModel
    }

    private var skipDefaults: Boolean = false

    private var extrasBatch: PrintableJob? = null

    /**
     * A null reason shows as an empty message. Enabling always clears the message, so a stale
     * reason never stays next to enabled buttons.
     */
    private fun setActionsEnabled(enabled: Boolean, reason: String? = null) {
        if (enabled) {
            view?.findViewById<Button>(ViewIds.btnPrint)?.isEnabled = true
            view?.findViewById<TextView>(ViewIds.tvPrintDisabledReason)?.text = ""
            view?.findViewById<Button>(ViewIds.btnSecondaryAction)?.isEnabled = true
            view?.findViewById<Button>(ViewIds.btnTertiaryAction)?.isEnabled = true
            view?.findViewById<LinearLayout>(ViewIds.layoutPrintActions)?.isEnabled = true
        } else {
            view?.findViewById<Button>(ViewIds.btnPrint)?.isEnabled = false
            view?.findViewById<Button>(ViewIds.btnSecondaryAction)?.isEnabled = false
            view?.findViewById<Button>(ViewIds.btnTertiaryAction)?.isEnabled = false
            view?.findViewById<TextView>(ViewIds.tvPrintDisabledReason)?.text = reason ?: ""
            view?.findViewById<LinearLayout>(ViewIds.layoutPrintActions)?.isEnabled = false
        }
    }

    /**
     * The label size is checked before PrintTask runs with the given callback.
     */
    private fun printWithCallback(
        box: PrintableBox?,
        skipPromptOnAddons: Boolean,
        extraCallback: CheckTask?
    ) {
        ensureLabelSize(box, PrintTask(box, this, extraCallback, skipPromptOnAddons))
    }

    /**
     * For a NomeItem box, this rebuilds the reprint from its stored report. For anything else, it
     * prints the next queued extra job or, when none are left, closes the dialog.
     */
    private fun loadPrintReport(box: PrintableBox?) {
        val reportDao = if (context != null) database?.printReportDao() else null
        val ctx = context ?: return

        val entity = box?.entity
        if (entity is NomeItem && box != null) {
            extrasBatch?.clear()
            // Returns without printing or dismissing when the item has no shelf life or the box
            // has no report.
            val shelfLifeHours = entity.shelfLifeHours?.toFloat() ?: return
            val printReport = box.printReport ?: return

            box.reportId = printReport.id

            // Reports of this print that are still within the item's shelf life
            val relatedReports = reportDao?.getLinkedReports(
                Date().time - (shelfLifeHours * 60 * 60 * 1000).toLong(),
                printReport.id
            )?.toMutableList()

            // Missing counts and dates fall back to one copy and the current time.
            box.copies = printReport.nbPrintedLabels ?: 1
            box.date = if (printReport.date != null) Date(printReport.date!!.toLong()) else Date()

            relatedReports?.forEach { report ->
                val extra = AppDatabase.getAppDatabase(ctx).nomeExtraDao().getExtra(report.itemID)
                if (extra != null) {
                    val job = labellingViewModel.createExtraBox(
                        extra,
                        true,
                        false,
                        report.nbPrintedLabels ?: 1,
                        box.date,
                        report.id,
                        printReport.id
                    )
                    box.extras.add(job)
                }
            }
            // The batch is built from the box's extras, so later calls drain the extras of this
            // print.
            extrasBatch = PrintableJob(box.extras)
            printWithDefaults(box, false)
            return
        }

        val batch = extrasBatch
        // A null batch and an empty batch both end the session: the query is cleared, the
        // selection reset, the listener told, and the dialog dismissed.
        if (batch == null || !batch.hasJobs()) {
            getProgressHelper().setQuery("")
            resetSelection()
            callbacks?.dismissLabelling()
            dismiss()
        } else {
            printWithDefaults(batch.first(), false)
        }
    }

    private fun syncItemToViewModel() {
        // A weight that does not parse as a number is passed on as null.
        val query = labellingViewModel.getWeight()?.toFloatOrNull()

        labellingViewModel.loadRaccInfo(
            currentItem?.id,
            currentItem?.variantParentId,
            query,
            currentItem?.racc,
            currentItem?.minRaccPercentage,
            currentItem?.maxRaccPercentage
        )
        labellingViewModel.loadParentItem(currentItem?.variantParentId)
        labellingViewModel.loadItemData(currentItem?.id, currentItem?.variantParentId)
    }

    private var itemLabel: String? = null

    private fun getDialogHelper(): ScaleViewModel = dialogHelper.value

    private fun saveItemName(name: String?) {
        // The first save creates a preset at the item's current menu position. Later saves only
        // update the name of that preset.
        if (configPresetId == null) {
            val currentOrder = database?.nomeMenuItemAssocDao()?.let {
                it.getNomeItemOrder(menuId, currentItem?.id, currentItem?.variantParentId)
            }
            val position = currentOrder?.position
            val positionSecondary = currentOrder?.positionSecondary
            configPresetId = labellingViewModel.createConfigPreset(
                name,
                currentItem,
                position,
                positionSecondary,
                itemLabel,
                currentItem?.imageUrl,
                menuId,
                categoryId
            )
        } else {
            labellingViewModel.updateConfigPreset(name, configPresetId, "")
        }

        view?.findViewById<TextView>(ViewIds.tvItemName)?.text = name
        refreshTitle()
        EventBus.instance?.post(ItemSavedEvent())
    }

    private fun getProgressHelper(): SearchQueryViewModel = viewModelLazy.value

    private fun resetQuantityIfInvalid() {
        val ecView = view?.findViewById<EditTextBackEvent>(ViewIds.etCopies)
        // Empty text or text made only of zeros, e.g. "000", counts as invalid and becomes one
        // copy.
        val shouldReset = ecView?.text?.length == 0 ||
                ecView?.text?.toString()?.let { Regex("^0+\$").matches(it) } == true
        if (shouldReset) {
            view?.findViewById<TextView>(ViewIds.etCopies)?.text = "1"
            ecView?.setSelection(ecView.text.length)
            view?.findViewById<EditTextBackEvent>(ViewIds.etCopies)?.clearFocus()
            copies.value = 1
        }
    }

    private fun loadPrinterForSize() {
        val ctx = context ?: return

        val assocDao = AppDatabase.getAppDatabase(ctx).nomeLabelSizesAssoc()
        // Only the first size association for the template is used. Null is passed when there is
        // none.
        val assoc = assocDao.getLabelSizes(itemLabelTemplate?.id).firstOrNull()

        val printer = OpsPrinterDevice.getPrinterToPrintOn(
            OpsPrinterDevice.PrintableModule.Labeling,
            labelTemplate,
            assoc
        )

        // The box is built even when no printer matches, so it may carry a null printer.
        printableBox = labellingViewModel.createPrintableBox(
            false,
            skipDefaults,
            copies.value,
            printer,
            null,
            assoc
        )

        if (printer == null) {
            view?.findViewById<TextView>(ViewIds.tvPrinterName)?.text =
                getString(R.string.no_printer_for_size)
            view?.findViewById<TextView>(ViewIds.tvPrinterStatus)?.visibility = View.GONE
        } else {
            applyPrinter(printer)
        }
    }

    /**
     * In non-silent mode the print button is disabled before the production-block check, which
     * blocks repeat taps while the check runs.
     */
    private fun handlePrintClick(silent: Boolean, e: PrintableBox?) {
        if (!silent) {
            view?.findViewById<Button>(ViewIds.btnPrint)?.isEnabled = false
        }
        checkBriroBexBlock(silent) {
            refreshItemsStatic()
            // These two template names print straight away and skip the user check.
            if (e?.labelTemplate?.name == "Qr" || e?.labelTemplate?.name == "Qr2.2") {
                printWithDefaults(e, false)
                return@checkBriroBexBlock
            }
            if (CustomLabelRenderer.instance.requiresUserCheck(labelTemplate2)) {
                var proceed = false
                context?.let {
                    val users = database?.nomeUsersDao()?.getUsers(
                        UserDefaultManager.getStoreId()
                    )
                    // Printing goes ahead without a user switch only when the store's user list is
                    // empty. A null list does not count as empty.
                    if (users?.isEmpty() == true) {
                        proceed = true
                    }
                }
                if (proceed) {
                    val customTemplate = LabelRenderer.checkTemplate(
                        context,
                        e?.labelTemplateId
                    )
                    printLabelDirect(e, customTemplate)
                    return@checkBriroBexBlock
                }
                // The role match is exact and case-sensitive. A null user or role never matches,
                // so the switch dialog is shown instead.
                if (currentUser?.role.equals("Manager")) {
                    context?.let {
                        AppPreferences.factory.getInstance(it).setManagerName(currentUser?.name ?: "")
                    }
                    val customTemplate =
                        LabelRenderer.checkTemplate(context, e?.labelTemplateId)
                    printLabelDirect(e, customTemplate)
                    return@checkBriroBexBlock
                }

                // Printing is not done here. It waits on the user-switch callback.
                itemDialog = SwitchUsersDialog.factory.createWithDefaults(
                    SwitchUsersDialog.DialogMode.NORMAL,
                    true,
                    this
                )
                itemDialog?.show(childFragmentManager, SwitchUsersDialog::class.simpleName)
                return@checkBriroBexBlock
            }
            val customTemplate =
                LabelRenderer.checkTemplate(context, e?.labelTemplateId)
            printLabelDirect(e, customTemplate)
        }
    }

    /**
     * The adapter is given three when pendingCount is null.
     */
    private fun setupExtrasList(extras: ArrayList<NomeExtra?>) {
        val ctx = requireContext()
        val selection = ArrayList<NomeExtra?>()
        extrasAdapter = ExtraAdapter(
            ctx,
            extras,
            null,
            selection,
            isFirstLoad,
            pendingCount?.toInt() ?: 3,
            this
        )

        // This is the full display width, not the dialog's width, and all sizes are in pixels.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val extraWidth = context?.resources?.getDimension(R.dimen.extraLayout_width)
            ?: 0f
        val margin = context?.resources?.getDimension(R.dimen.unit_15) ?: 0f
        val gap = context?.resources?.getDimension(R.dimen.unit_140) ?: 0f

        // For example, (1920 - 400 - 2 * 15) / 140 = 10.6, which toInt() turns into 10 columns.
        val spanCount = ((screenWidth - extraWidth) - margin * 2) / gap

        val recycler = requireView().findViewById<RecyclerView>(ViewIds.rvExtras)
        val ctx2 = context

        if (spanCount.toInt() > 0) {
            // If all extras fit in one row, a horizontal list is used. Otherwise a grid with one
            // column per fitted extra is used.
            recycler.layoutManager = if (extras.size <= spanCount.toInt()) {
                LinearLayoutManager(ctx2, RecyclerView.HORIZONTAL, false)
            } else {
                GridLayoutManager(ctx2, spanCount.toInt())
            }
        } else {
            // A zero or negative column count falls back to a single horizontal row.
            recycler.layoutManager = LinearLayoutManager(ctx2, RecyclerView.HORIZONTAL, false)
        }

        view?.findViewById<RecyclerView>(ViewIds.rvExtras)?.visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(ViewIds.rvExtras).adapter = extrasAdapter

        // The setting is applied after the adapter is attached, so hidden extras are still loaded.
        if (UserDefaultManager.shouldHideExtras()) {
            view?.findViewById<LinearLayout>(ViewIds.layoutExtras)?.visibility = View.GONE
        } else {
            view?.findViewById<LinearLayout>(ViewIds.layoutExtras)?.visibility = View.VISIBLE
        }
    }
}
