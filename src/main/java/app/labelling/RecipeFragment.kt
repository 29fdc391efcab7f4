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
}
