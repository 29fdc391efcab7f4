/*
 * Runs a full-screen dialog where the user sets up and prints labels for one item. onViewCreated
 * reads the item and preset from the arguments and starts LabellingViewModel loading, then redraws
 * rolls, prices, templates, extras and scale status from that view model's LiveData and the shared
 * ScaleViewModel. The copy count lives in one ObservableValue that the plus and minus buttons, the
 * held-button repeat on a main-thread Handler and the text field all change. A print click runs
 * through refreshLabelIfServiceAvailable, refreshPrintableBox, setPrintBox, handlePrintClick,
 * checkPrintBlocking and then printWithFillAtPrintTime or printBox, where checkLabelSize gates the
 * action from printTask. Follow-up labels wait in extrasBatch, and onAllPrinted sends them one at
 * a time. onAttach needs the host activity to implement six listener interfaces, and a long press
 * on print starts the reprint path, which ends in loadPrintReport.
 */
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
import app.format.LabelFormats
import app.scale.db.ScaleViewModel
import app.scale.db.ScaleViewModelFactory
import app.scale.db.ScaleWithUom
import app.scale.db.UnitOfMeasures as UomConverter
import app.scale.db.WeightPrice
import app.ui.util.fragmentApplication
import app.util2.AppLogger
import app.util4.ObservableValue
import app.util2.Utilities
import app.util4.BrandFlags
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
import app.preferences.AppPreferences
import com.bridabex.goops.printer.OpsPrinterDevice
import java.util.ArrayList
import java.util.Date
import android.annotation.SuppressLint
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import app.styleable.NomeSettingsCache
import app.util2.ProgressDialogFragment as LoadingDialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import app.customlabel.dialog.SaveShortcutDialog
import app.events.AppEventBus
import app.track.PresetDeletedEvent
import android.content.Context
import android.content.DialogInterface
import androidx.core.content.ContextCompat
import app.callback2.PrinterCallback
import app.track.TrackEvent
import com.bridabex.goops.printer.LabelSizeDialogFragment
import com.bridabex.goops.printer.PrinterDialogParentFragment
import com.bridabex.goops.scale.entities.Scale
import scale.ConnectionState2
import java.util.Currency
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.inventory.printed.DeviceInfoProvider
import app.inventory.printed.PrintedItemsProvider
import app.inventory.printed.ReportConfigProvider
import app.prepping.EnvironmentMigrator
import app.util4.TerminalPrefs
import app.util2.Utilities as UtilityUi
import app.viewmodel2.TimerDetailsViewModelFactory
import io.reactivex.disposables.CompositeDisposable
import inventory.core.InventoryModule
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.widget.EditText
import android.widget.ImageButton
import com.google.android.material.tabs.TabLayout
import settings2.OptionSetFromPortalStatus
import app.config.RemoteConfig
import app.device2.DeviceIdHelper
import java.util.concurrent.TimeUnit
import androidx.lifecycle.lifecycleScope
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.database.kiosk.NomeItemTimerDetails
import com.bridabex.goops.database.kiosk.result.ItemRecipeResult
import com.bridabex.goops.database.kiosk.result.RecipeIngredientResult
import com.bridabex.goops.database.kiosk.result.RecipeItem
import com.bridabex.goops.database.kiosk.result.RecipeNode
import com.bridabex.goops.database.kiosk.result.RecipeRoll
import com.bridabex.goops.database.kiosk.result.RecipeSizeResult
import com.bridabex.goops.nome.models.NomeUser
import app.adapters.ReprintAdapter
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * The class is itself the click, long-click and touch listener, so one onClick, onLongClick and
 * onTouch dispatch on view id for every view wired in onViewCreated. The other interfaces carry
 * callbacks from ExtraAdapter, SwitchUsersDialog, the roll pages, the fill-in dialog and
 * MediaAdapter back into this class.
 */
class RecipeFragment : DialogFragment(), View.OnLongClickListener, View.OnTouchListener,
    View.OnClickListener, ExtraAdapter.ExtraSelectListener, UserSwitchListener,
    RecipeNodeFragment.RecipeRollListener, FillUserInputDialogFragment.FillDialogListener,
    MediaAdapter.OnMediaItemListener {

    /**
     * Each run posts a fresh PollRunnable after the repeat delay for as long as a hold flag stays
     * set. The loop ends on the first run where neither flag is true. isPlusPressed is checked
     * first, so if both flags are set the quantity only increments.
     */
    inner class PollRunnable : Runnable {
        override fun run() {
            if (isPlusPressed) {
                handlePlus()
                // A new instance is queued each round, so the loop lives only in the handler's
                // message queue. removeCallbacksAndMessages(null) in onDestroy drops whichever
                // round is pending.
                handler.postDelayed(PollRunnable(), pollIntervalMs)
            } else if (isPolling) {
                decreaseCopies()
                handler.postDelayed(PollRunnable(), pollIntervalMs)
            }
        }
    }

    /**
     * Host-activity contract, cast from the activity in onAttach. Through it the fragment reports
     * print requests, a report chosen from the print-blocking dialog, a ready box, loaded prices,
     * a picked item or media, and the request to close the whole labelling flow.
     */
    interface ActionListener {
        fun onPrintRequested(
            mode: LabelPreviewDialogFragment.ModeChoice,
            printableBox: PrintableBox?,
            itemName: String,
            printAddonsOnASeparateLabel: Boolean?
        )

        /**
         * Called only from the print-blocking dialog's Go To Report button, with the reportKey and
         * report read from briroBexHelper.
         */
        fun onItemChosen(mode: StoreConfig, config: BriroBexReport)

        fun onBoxReady(box: PrintableBox?)
        fun onPricesLoaded(
            price: List<PriceResult>,
            categoryId: String?,
            modifiedSelection: String?,
            previewImage: String?
        )

        fun onCancelled()

        fun onLabelSaved(previewImagePath: String, image: String)

        fun onItemSelected(menuItems: NomeItem?, image: String?, os: NomeMedia?)

        fun dismissLabelling()
    }

    /**
     * Also cast from the host activity in onAttach and kept as printerListener. The change_scale
     * button calls onRefresh on it.
     */
    interface DismissListener {
        fun onRefresh()
    }

    /**
     * Cast from the host activity as well. When the tray is ready for a fill-at-print-time job,
     * printWithFillAtPrintTime passes the negation of isPrintMode(), this fragment as the fill
     * listener, and the box.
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

    /**
     * Comes from the nome_menu_id argument. It goes to the view model before any load, and on to
     * preset creation and SaveShortcutDialog.
     */
    private var menuId: String? = null

    private var reports: List<PrintReportEntity>? = null

    private var categoryId: String? = null

    private var layoutManager: LinearLayoutManager? = null

    private var mediaAdapter: MediaAdapter? = null

    private var recipeAdapter: ItemListAdapter? = null

    private var isBusy = false

    /**
     * Set by a long press on recipe_up_arrow and cleared by onTouch on ACTION_UP or ACTION_CANCEL.
     * PollRunnable keeps adding copies while it is true.
     */
    private var isPlusPressed = false

    /**
     * Print-mode flag, written by setPrintMode and returned by isPrintMode. While it is true,
     * onCloseClicked, onDoneClicked and dismissIfEditing close the whole flow instead of
     * re-enabling btnDone. showResults clears it.
     */
    private var dismissWhenDone = false

    /**
     * Upper limit of add-ons handed to ExtraAdapter. onViewCreated sets it before setupExtrasList
     * runs, so the adapter's fallback of 3 only applies if that order changes.
     */
    private var pendingCount: Int? = null

    /**
     * While false, an edit made on a preset (configPresetId non-null) switches the action views to
     * the save-preset state through saveCurrentItem.
     */
    private var isAutoAdvanceDisabled = false

    internal var printerSettingsListener: ConnectionSettingsFragment.PrinterSettingsListener? = null

    /**
     * The box last built for this item. loadPrinterForSize builds it when a template arrives,
     * refreshPrintableBox rebuilds it on print while keeping its printer, tray and label size, and
     * applyPrinter writes a new device and tray into it.
     */
    internal var printableBox: PrintableBox? = null

    private var isReady = false

    /**
     * Decrease counterpart of isPlusPressed: a long press on recipe_top sets it, and onTouch
     * clears it when the finger lifts.
     */
    private var isPolling = false

    internal var printerSelectionListener: SelectPrinterDialogFragment.PrinterSelectionListener? = null

    private var listener: DismissListener? = null

    /**
     * Scale chosen by refreshScale: the device matching a given scale's address, or the view
     * model's default device. A null value makes onScaleConnectionChanged resolve one first.
     */
    private var scaleHolder: ScaleWithUom? = null

    private lateinit var labellingViewModel: LabellingViewModel

    /**
     * Created in onCreate only when the hasBriroBex setting is true or small label size is set,
     * and only if InventoryModule has a module. While it is null, checkPrintBlocking lets every
     * print through.
     */
    private var briroBexHelper: BriroBexPrintBlockingViewModel? = null

    private var isIncreasing = false

    private var isDecreasing = false

    /**
     * Holds the runnable most recently started by onLongClick.
     */
    private var refreshTask: PollRunnable? = null

    private var currentItem: NomeItem? = null

    private var addons: String? = null

    /**
     * Item list from the nome_item_list argument. Both shortcut dialogs receive it as itemsList.
     */
    private var itemList: ArrayList<ItemResult>? = null

    /**
     * Id of the preset on screen, taken from the config_preset_id argument. It stays null until
     * saveItemName creates a preset, and later saves only rename it. Whether it is set decides if
     * edits call saveCurrentItem and if a tap on recipe_name opens the rename dialog.
     */
    private var configPresetId: String? = null

    /**
     * Parsed template taken from the labelTemplate LiveData. Its printAddonsOnASeparateLabel
     * decides whether extras become labels of their own. A null value makes the device button open
     * the no-template dialog instead of printer selection.
     */
    internal var labelTemplate: LabelTemplateModel? = null

    private var pastaList: ArrayList<PastaModel>? = null

    /**
     * Exists only if the item has variants (setupExtrasList). Its selectedExtras list is what
     * every price, roll and box call receives; without the adapter they all get null.
     */
    private var extrasAdapter: ExtraAdapter? = null

    /**
     * The host activity as SessionDialogHandler. If it is null, confirmSelection does nothing and
     * setPrintBox does not print a box that needs user input.
     */
    private var connectionSettings: SessionDialogHandler? = null

    /**
     * Its id selects the label-size associations in loadPrinterForSize; with a null template the
     * lookup receives null.
     */
    private var itemLabelTemplate: NomeLabelTemplate? = null

    internal var callbacks: ActionListener? = null

    private var blockCallback: BlockListener? = null

    /**
     * Shown when a template needs a manager on duty and the current user is not one.
     * onUserSwitched continues from there.
     */
    private var switchUsersDialog: SwitchUsersDialog? = null

    /**
     * Session wrapper built in onCreate. Its operator role Manager lets manager-only printing and
     * reprints proceed without a user switch, and its id and name become the customer info in
     * confirmSelection.
     */
    private var currentUser: SessionTimeout? = null

    /**
     * False only when the print panel setting is disabled and the arguments ask not to show the
     * dialog content. In that case setupViewPager is skipped and recipeAdapter stays null.
     */
    private var isInitialized: Boolean = true

    /**
     * Main-looper handler that runs the press-and-hold repeat. onDestroy removes everything queued
     * on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Delay between steps while plus or minus is held. At 50 ms this is about 20 steps a second,
     * so a two-second hold adds roughly 40 copies.
     */
    private val pollIntervalMs = 50L

    /**
     * Copy count, starting at 1. decreaseCopies never takes it below 1, resetQuantityIfInvalid
     * puts empty or all-zero input back to 1, and quantity refers to this same object.
     */
    private var copies = ObservableValue(1)

    /**
     * Holds the throttled click subscriptions and the minus-icon subscription from onViewCreated.
     * onDestroy disposes them all at once.
     */
    private var disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Last list from the priceOptions LiveData. While it is empty, a tap on a size loads prices,
     * and the selectedPrice observer decides whether the options layout shows.
     */
    private var priceResults: List<PriceResult> = ArrayList()

    /**
     * Read in onCreate from the PREFS_APP_PRIMARY_LANG_SELECTED preference, default true. While it
     * is true, onExtraSelected logs displayName, and it is also passed to ExtraAdapter.
     */
    private var isFirstLoad = true

    /**
     * Scale view model shared with the activity. scaleViewModel further down is the same instance
     * under another name.
     */
    private val dialogHelper: ScaleViewModel by activityViewModels {
        ScaleViewModelFactory(fragmentApplication)
    }

    /**
     * Search view model shared with the activity. Its query is set to an empty string when a print
     * finishes or a reprint has nothing left to print.
     */
    private val viewModelLazy: Lazy<SearchQueryViewModel> = activityViewModels()
    ////</editor-fold>

    private fun onScaleWeightChanged(weightPrice: WeightPrice?) {
        // A null weight or a scale that is not connected both fall through to the argument-less
        // updateStatus().
        if (weightPrice != null) {
            val scale = scaleHolder?.scale
            val isConnected = scale != null && scale.isConnected
            if (isConnected) {
                // The separate weight text is cleared so that only updateStatus(weightPrice)
                // shows the reading.
                view?.findViewById<TextView>(R.id.scaleWeightText)?.text = ""
                // The labels row is right-aligned only while a connected scale gives a reading. On
                // the other paths its gravity is left as it was.
                requireView().findViewById<LinearLayoutCompat>(R.id.labelsRootView).gravity =
                    Gravity.END or Gravity.CENTER_VERTICAL
                updateStatus(weightPrice)
                return
            }
        }
        updateStatus()
    }

    /**
     * A scale-enabled item keeps the left preview column hidden even when asked to show it.
     * refreshScale calls this with false.
     */
    private fun setPreviewVisible(visible: Boolean) {
        if (visible) {
            if (dialogHelper.enableForScale == true) {
                view?.findViewById<LinearLayoutCompat>(R.id.leftView)?.visibility = View.GONE
            } else {
                view?.findViewById<LinearLayoutCompat>(R.id.leftView)?.visibility = View.VISIBLE
            }
        } else
            view?.findViewById<LinearLayoutCompat>(R.id.leftView)?.visibility = View.GONE
    }

    // True when the item's template, or one of the extras' templates, needs user input before printing
    private fun requiresUserInput(extras: ArrayList<NomeExtra>?): Boolean {
        if (CustomLabelRenderer.requiresUserInput(labelTemplate)) {
            return true
        }
        val template = labelTemplate
        // The `!= false` test also treats a null template as printing add-ons on their own labels.
        // Each extra's stored template is then parsed and checked, and one hit is enough to return
        // true.
        if (template?.printAddonsOnASeparateLabel != false && extras != null) {
            for (extra in extras) {
                val extraLabelTemplate = database?.nomeLabelTemplateDao()?.getExtraLabelTemplate(extra.id)
                val model = Utilities.parseLabelTemplate(extraLabelTemplate?.json)
                if (CustomLabelRenderer.requiresUserInput(model)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Rebuilds the box from the view model's state, the copy count and the selected extras,
     * keeping the previous box's printer, tray and label size. It then attaches the scale's price
     * and weight and passes the box to setPrintBox, which starts the actual print.
     */
    private fun refreshPrintableBox(showPreview: Boolean) {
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
        // The custom price comes from the scale view model's netWeight and the weight from
        // eventWeight. Only if these and currencyCode are all non-null does the box get scale
        // data.
        val price = dialogHelper.netWeight
        val currency = dialogHelper.currencyCode
        val netWeight = dialogHelper.eventWeight
        if (price != null && currency != null && netWeight != null) {
            val scaleUnit = dialogHelper.eventUnit
            // scaledNetWeight stays null if either the scale unit or the item unit is unknown, but
            // the custom price is still set in that case.
            var scaledNetWeight: Double? = null
            if (scaleUnit != null) {
                val displayUnit = dialogHelper.itemUnit
                if (displayUnit != null) {
                    // Weight is converted to the label's unit, then to the base unit
                    scaledNetWeight = UomConverter.convert(
                        UomConverter.convert(netWeight, scaleUnit, displayUnit),
                        displayUnit,
                        UomConverter.gram
                    )
                }
            }
            printableBox?.labelCustomData?.itemCustomPrice =
                LabellingViewModel.CustomPrice(price.toFloat(), currency)
            printableBox?.labelCustomData?.scaledNetWeight = scaledNetWeight
        }
        setPrintBox(printableBox)
    }

    // Asks for confirmation when the tray's loaded label size doesn't match the one the box needs
    private fun checkLabelSize(box: PrintableBox?, onContinue: () -> Unit) {
        val alternativeLabelSize = box?.tray?.alternativeLabelSize
        // First case: a continuous template on a tray not loaded with continuous media always
        // asks, whatever sizes are assigned, as long as the tray has an alternative size.
        if (box != null && alternativeLabelSize != null) {
            if (box.labelTemplate?.isContinuous == true) {
                if (box.tray?.labelType != LabelFormats.MediaType.CONTINUOUS) {
                    confirmLabelChange(box, onContinue)
                    return
                }
            }
        }
        // Otherwise the sizes are compared only if the tray has an alternative size that differs
        // from its assigned one and the box's size id differs from the assigned size's id. Without
        // an alternative size, printing always goes ahead.
        if (box != null && alternativeLabelSize != null) {
            if (alternativeLabelSize != box.tray?.assignedLabelSize) {
                if (box.labelSizeResult?.id != box.tray?.assignedLabelSize?.id) {
                    // On continuous media only the width matters. Two sizes with the same
                    // displayWidth but different ids print without asking; a different width asks
                    // for confirmation.
                    if (box.tray?.labelType == LabelFormats.MediaType.CONTINUOUS) {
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

    /**
     * Bound to btnPrint clicks, throttled to one per second. If getPackageInfo finds no service
     * package, printing goes ahead only in a debuggable build that allows printing without it, or
     * when BrandFlags.isAccuopsEnabled is false. Otherwise a toast explains why and the whole flow
     * closes. A detached fragment (null context) does nothing.
     */
    private fun refreshLabelIfServiceAvailable() {
        val context = context
        if (context != null) {
            if (Utilities.getPackageInfo(context) == null) {
                if (UserDefaultManager.allowPrintingWithoutSdk() && SubWayApplication.isDebuggable || !BrandFlags.isAccuopsEnabled) {
                    refreshPrintableBox(false)
                } else {
                    Toast.makeText(context, R.string.missing_sdk_service_error, Toast.LENGTH_LONG).show()
                    dismiss()
                    callbacks?.dismissLabelling()
                }
            } else {
                refreshPrintableBox(false)
            }
        }
    }

    /**
     * onAllowed runs at once if skipCheck is true or there is no briroBexHelper. Otherwise the
     * helper answers through its callback, and onAllowed runs only if printing is not blocked.
     * When printing is blocked, the dialog offers Go To Report only if the helper holds both a
     * report key and a report, and plain OK otherwise. Every button and a cancel close the flow,
     * so the print does not happen.
     */
    private fun checkPrintBlocking(skipCheck: Boolean, onAllowed: () -> Unit) {
        if (skipCheck) {
            onAllowed()
        } else {
            val helper = briroBexHelper
            if (helper != null) {
                AppLogger.logScreenEvent(
                    "Daily Production is enabled. Check if printing should be blocked",
                    RecipeFragment::class.java.simpleName,
                    ""
                )
                helper.checkShouldBlockPrinting { shouldBlock ->
                    if (shouldBlock) {
                        AppLogger.logScreenEvent("Printing should be blocked", RecipeFragment::class.java.simpleName, "")
                        val context = context
                        if (context != null) {
                            val fragment = this@RecipeFragment
                            val storeConfig = getBriroBexHelper(fragment)?.reportKey
                            val report = getBriroBexHelper(fragment)?.report
                            if (storeConfig != null && report != null) {
                                AppLogger.logScreenEvent(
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
                                        AppLogger.logScreenEvent("Go To Report Selected", RecipeFragment::class.java.simpleName, "")
                                        // The labelling flow is closed before onItemChosen hands
                                        // the report to the host.
                                        fragment.callbacks?.dismissLabelling()
                                        fragment.dismiss()
                                        fragment.callbacks?.onItemChosen(storeConfig, report)
                                    }
                                    .setNegativeButton(fragment.getString(R.string.cancel)) { _, _ ->
                                        AppLogger.logScreenEvent("Cancel Selected", RecipeFragment::class.java.simpleName, "")
                                        fragment.callbacks?.dismissLabelling()
                                        fragment.dismiss()
                                    }
                                    .setOnCancelListener { _ ->
                                        AppLogger.logScreenEvent("Dialog Cancelled", RecipeFragment::class.java.simpleName, "")
                                        fragment.callbacks?.dismissLabelling()
                                        fragment.dismiss()
                                    }
                                    .create()
                                    .show()
                            } else {
                                AppLogger.logScreenEvent(
                                    "Showed Print Blocking Alert Dialog with Buttons (OK)",
                                    RecipeFragment::class.java.simpleName,
                                    ""
                                )
                                AlertDialog.Builder(context, R.style.MaterialAlertDialogStyle)
                                    .setTitle(R.string.daily_production_prevent_printing_dialog_title)
                                    .setMessage(R.string.daily_production_prevent_printing_dialog_message)
                                    .setPositiveButton(fragment.getString(R.string.ok)) { _, _ ->
                                        AppLogger.logScreenEvent("OK Selected", RecipeFragment::class.java.simpleName, "")
                                        fragment.callbacks?.dismissLabelling()
                                        fragment.dismiss()
                                    }
                                    .create()
                                    .show()
                            }
                        }
                    } else {
                        AppLogger.logScreenEvent("Printing should be allowed", RecipeFragment::class.java.simpleName, "")
                        onAllowed()
                    }
                }
            } else {
                onAllowed()
            }
        }
    }

    /**
     * With no box or no template, the no-template dialog appears, and its only button closes the
     * flow.
     */
    private fun printIfTemplateReady(box: PrintableBox?, preview: Boolean, callback: PrinterResultCallback? = null) {
        if (box != null && box.labelTemplate != null) {
            printBox(box, preview, callback)
        } else if (context != null) {
            openPrinterConnection()
        }
    }

    /**
     * Stops at 1: at 1 nothing is logged or changed, but the field is still rewritten with the
     * count. From 3 it logs "Decreasing # of copies to: 2" and stores 2. The cursor then moves to
     * the end and focus is cleared, so the keyboard does not stay tied to the field.
     */
    private fun decreaseCopies() {
        if (copies.currentValue > 1) {
            val message = "Decreasing # of copies to: " + (copies.currentValue - 1)
            AppLogger.logScreenEvent(message, RecipeFragment::class.java.simpleName, "old value = " + copies.currentValue)
            copies.setValue(copies.currentValue - 1)
        }
        val copiesInputId = R.id.copiesInput
        requireView().findViewById<EditTextBackEvent>(copiesInputId).setText(copies.currentValue.toString())
        requireView().findViewById<EditTextBackEvent>(copiesInputId)
            .setSelection(requireView().findViewById<EditTextBackEvent>(copiesInputId).text.length)
        requireView().findViewById<EditTextBackEvent>(copiesInputId).clearFocus()
    }

    /**
     * Static accessors for callers that hold a RecipeFragment: they reach private fields and
     * syncItemToViewModel. checkPrintBlocking's dialog reads briroBexHelper through
     * getBriroBexHelper.
     */
    companion object {
        fun getBriroBexHelper(recipe: RecipeFragment): BriroBexPrintBlockingViewModel? =
            recipe.briroBexHelper

        fun getExtrasAdapter(recipe: RecipeFragment): ExtraAdapter? = recipe.extrasAdapter

        fun syncItem(recipe: RecipeFragment) {
            recipe.syncItemToViewModel()
        }

        fun getItemLabelTemplate(recipe: RecipeFragment): NomeLabelTemplate? = recipe.itemLabelTemplate

        fun getLabelTemplate(recipe: RecipeFragment): LabelTemplateModel? = recipe.labelTemplate

        fun getLabellingViewModel(recipe: RecipeFragment): LabellingViewModel = recipe.labellingViewModel
    }

    private var skipDefaults: Boolean = false

    /**
     * Queue of follow-up labels for the current print, that is the box's multiple labels and
     * separate extras. onAllPrinted prints its first entry while hasJobs is true, and
     * loadPrintReport rebuilds it for a reprint.
     */
    internal var extrasBatch: PrintableJob? = null

    /**
     * Enables or disables the print, secondary and tertiary buttons and the actions row together.
     * Disabling shows reason in tvPrintDisabledReason, and enabling clears it. The scale status
     * code uses it to lock printing until a scale and a positive weight are present.
     */
    private fun setActionsEnabled(enabled: Boolean, reason: String? = null) {
        if (enabled) {
            view?.findViewById<Button>(R.id.btnPrint)?.isEnabled = true
            view?.findViewById<TextView>(R.id.tvPrintDisabledReason)?.text = ""
            view?.findViewById<Button>(R.id.btnSecondaryAction)?.isEnabled = true
            view?.findViewById<Button>(R.id.btnTertiaryAction)?.isEnabled = true
            view?.findViewById<LinearLayout>(R.id.layoutPrintActions)?.isEnabled = true
        } else {
            view?.findViewById<Button>(R.id.btnPrint)?.isEnabled = false
            view?.findViewById<Button>(R.id.btnSecondaryAction)?.isEnabled = false
            view?.findViewById<Button>(R.id.btnTertiaryAction)?.isEnabled = false
            view?.findViewById<TextView>(R.id.tvPrintDisabledReason)?.text = reason ?: ""
            view?.findViewById<LinearLayout>(R.id.layoutPrintActions)?.isEnabled = false
        }
    }

    /**
     * The label-size check runs first, and printTask's action runs only if that check continues.
     * skipPromptOnAddons is passed on to printTask; the override further down calls this with
     * true.
     */
    internal fun printBox(
        box: PrintableBox?,
        skipPromptOnAddons: Boolean,
        extraCallback: PrinterResultCallback? = null
    ) {
        checkLabelSize(box, printTask(box, this, extraCallback, skipPromptOnAddons))
    }

    /**
     * Reprint path, reached through reprintItem. An item box with a shelf life and a print report
     * gets back its original copy count and print date, and its extra labels are rebuilt from
     * reports linked to that print within the shelf-life window, then it prints. Any other box
     * prints the next queued extra, or, if the queue is empty, clears the search, shows the sent
     * toast and closes the flow.
     */
    private fun loadPrintReport(box: PrintableBox?) {
        val reportDao = if (context != null) database?.printReportDao() else null
        val ctx = context ?: return

        val entity = box?.entity
        if (entity is NomeItem && box != null) {
            extrasBatch?.clear()
            // A missing shelf life or print report returns here without printing anything.
            val shelfLifeHours = entity.shelfLifeHours?.toFloat() ?: return
            val printReport = box.printReport ?: return

            // The box keeps the original report id. The window below starts shelfLifeHours before
            // now; for example 24 hours reaches back 86,400,000 ms.
            box.reportId = printReport.id

            // Reports of this print that are still within the item's shelf life
            val relatedReports = reportDao?.getLinkedReports(
                Date().time - (shelfLifeHours * 60 * 60 * 1000).toLong(),
                printReport.id
            )?.toMutableList()

            box.copies = printReport.nbPrintedLabels ?: 1
            // The stored date is read as epoch milliseconds (Date(long)). Without one, the reprint
            // is dated now.
            box.date = if (printReport.date != null) Date(printReport.date!!.toLong()) else Date()

            relatedReports?.forEach { report ->
                val extra = AppDatabase.getAppDatabase(ctx).nomeExtraDao().getExtra(report.itemID ?: return@forEach)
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
            // The queue is built from box.extras, the list just filled, so onAllPrinted prints
            // those extras after the main label.
            extrasBatch = PrintableJob(box.extras)
            printBox(box, false)
            return
        }

        val batch = extrasBatch
        if (batch == null || !batch.hasJobs()) {
            getProgressHelper().setQuery("")
            resetSelection()
            callbacks?.dismissLabelling()
            dismiss()
        } else {
            printBox(batch.first(), false)
        }
    }

    /**
     * Loads the current item's portion data, variant parent and custom values into the view model.
     * With a null currentItem, every id passed is null.
     */
    private fun syncItemToViewModel() {
        // The portion weight; 0 when none is known, which loadRaccInfo reads as no weight.
        val query = labellingViewModel.modifiedAmountWeight()

        labellingViewModel.loadRaccInfo(
            currentItem?.id,
            currentItem?.variantParentId,
            query,
            currentItem?.racc,
            currentItem?.minRaccPercentage,
            currentItem?.maxRaccPercentage
        )
        labellingViewModel.loadVariantParent(currentItem?.variantParentId)
        labellingViewModel.loadItemCustomValues(currentItem?.id, currentItem?.variantParentId)
    }

    private var itemLabel: String? = null

    /**
     * The first save creates a preset at the item's menu position, read from the menu-item
     * association, and keeps its id, so later saves only rename it. Afterwards tvItemName shows
     * the name, the action views go back to the print state and an ItemSavedEvent is posted.
     */
    private fun saveItemName(name: String?) {
        if (configPresetId == null) {
            val currentOrder = database?.nomeMenuItemAssocDao()?.let {
                it.getNomeItemPrice(menuId, currentItem?.id, currentItem?.variantParentId)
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

        view?.findViewById<TextView>(R.id.tvItemName)?.text = name
        refreshTitle()
        EventBus.instance?.post(ItemSavedEvent())
    }

    internal fun getProgressHelper(): SearchQueryViewModel = viewModelLazy.value

    /**
     * Empty text or zeros only, such as "0" or "000", counts as invalid: the field gets "1" and
     * copies is set to 1. "05" is kept because it is not all zeros.
     */
    private fun resetQuantityIfInvalid() {
        val ecView = view?.findViewById<EditTextBackEvent>(R.id.copiesInput)
        val shouldReset = ecView?.text?.length == 0 ||
                ecView?.text?.toString()?.let { Regex("^0+\$").matches(it) } == true
        if (shouldReset) {
            view?.findViewById<TextView>(R.id.copiesInput)?.text = "1"
            ecView?.setSelection(ecView.text.length)
            view?.findViewById<EditTextBackEvent>(R.id.copiesInput)?.clearFocus()
            copies.setValue(1)
        }
    }

    /**
     * Runs whenever a template arrives. The first label-size association of itemLabelTemplate
     * picks a labelling printer, and a fresh box is built with no tray. Then either applyPrinter
     * shows that printer and fills in its tray, or the printer name says no printer fits this
     * size.
     */
    private fun loadPrinterForSize() {
        val ctx = context ?: return

        val assocDao = AppDatabase.getAppDatabase(ctx).nomeLabelSizesAssoc()
        val assoc = assocDao.getLabelSizes(itemLabelTemplate?.id).firstOrNull()

        val printer = OpsPrinterDevice.getPrinterToPrintOn(
            OpsPrinterDevice.PrintableModule.Labeling,
            labelTemplate,
            assoc
        )

        // The second argument is the isPreview parameter, named in showPrintReportDialog, here
        // taken from skipDefaults. The tray stays null until applyPrinter puts in the printer's
        // first tray.
        printableBox = labellingViewModel.buildPrintableBox(
            false,
            skipDefaults,
            copies.currentValue,
            printer,
            null,
            assoc
        )

        if (printer == null) {
            view?.findViewById<TextView>(R.id.tvPrinterName)?.text =
                getString(R.string.no_printer_for_size)
            view?.findViewById<TextView>(R.id.tvPrinterStatus)?.visibility = View.GONE
        } else {
            applyPrinter(printer)
        }
    }

    /**
     * A non-silent click disables print so it cannot be pressed again while the checks run;
     * onCancelled(box) enables it again. If printing is allowed, templates named Qr or Qr2.2 print
     * directly. Templates that need a manager on duty print only if the store has no users or the
     * current user is a manager; otherwise the user-switch dialog opens. Every other template goes
     * through the fill-at-print-time check.
     */
    internal fun handlePrintClick(silent: Boolean, box: PrintableBox?) {
        if (!silent) {
            view?.findViewById<Button>(R.id.btnPrint)?.isEnabled = false
        }
        // silent also serves as skipCheck. Previews (isPreview from setPrintBox) and follow-up
        // labels sent with reportPrint therefore skip the blocking check.
        checkPrintBlocking(silent) {
            recipeAdapter?.refreshItems()
            if (box?.labelTemplate?.name == "Qr" || box?.labelTemplate?.name == "Qr2.2") {
                printBox(box, false)
                return@checkPrintBlocking
            }
            if (CustomLabelRenderer.instance.hasManagerOnDuty(labelTemplate)) {
                var proceed = false
                context?.let {
                    val users = database?.nomeUsersDao()?.getUsersByStore(
                        UserDefaultManager.storeNumber
                    )
                    // A store with no users at all has nobody to confirm, so printing goes ahead.
                    // A null list (no context or database) does not set proceed.
                    if (users?.isEmpty() == true) {
                        proceed = true
                    }
                }
                if (proceed) {
                    val customTemplate = LabelRenderer.checkTemplate(
                        context,
                        box?.labelTemplateId
                    )
                    printWithFillAtPrintTime(box, customTemplate, Date())
                    return@checkPrintBlocking
                }
                // The manager's name is saved in AppPreferences before the template check and the
                // print.
                if (currentUser?.getOperatorRole().equals("Manager")) {
                    context?.let {
                        AppPreferences.factory.getInstance(it).setManagerName(currentUser?.getOperatorName() ?: "")
                    }
                    val customTemplate =
                        LabelRenderer.checkTemplate(context, box?.labelTemplateId)
                    printWithFillAtPrintTime(box, customTemplate, Date())
                    return@checkPrintBlocking
                }

                switchUsersDialog = SwitchUsersDialog.create(
                    SwitchUsersDialog.DialogMode.NORMAL,
                    true,
                    this
                )
                switchUsersDialog?.show(childFragmentManager, SwitchUsersDialog::class.simpleName)
                return@checkPrintBlocking
            }
            val customTemplate =
                LabelRenderer.checkTemplate(context, box?.labelTemplateId)
            printWithFillAtPrintTime(box, customTemplate, Date())
        }
    }

    /**
     * Builds the extras adapter with an empty selection and the add-on limit, then chooses a
     * layout. The column count is how many gap-wide cells fit into the screen width minus the
     * extras panel width and two margins. If these resolve to 1280, 400, 15 and 140 px, that is
     * (1280−400−30)/140 ≈ 6.07, so 6 columns: up to 6 extras sit in one horizontal row, more use a
     * 6-column grid. A count of 0 or less falls back to one row.
     */
    private fun setupExtrasList(extras: ArrayList<NomeExtra>) {
        val ctx = requireContext()
        val selection = ArrayList<NomeExtra>()
        extrasAdapter = ExtraAdapter(
            ctx,
            extras,
            null,
            selection,
            isFirstLoad,
            pendingCount?.toInt() ?: 3,
            this
        )

        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val extraWidth = context?.resources?.getDimension(R.dimen.extraLayout_width)
            ?: 0f
        val margin = context?.resources?.getDimension(R.dimen.unit_15) ?: 0f
        val gap = context?.resources?.getDimension(R.dimen.unit_140) ?: 0f

        val spanCount = ((screenWidth - extraWidth) - margin * 2) / gap

        val recycler = requireView().findViewById<RecyclerView>(R.id.rvExtras)
        val ctx2 = context

        if (spanCount.toInt() > 0) {
            recycler.layoutManager = if (extras.size <= spanCount.toInt()) {
                LinearLayoutManager(ctx2, RecyclerView.HORIZONTAL, false)
            } else {
                GridLayoutManager(ctx2, spanCount.toInt())
            }
        } else {
            recycler.layoutManager = LinearLayoutManager(ctx2, RecyclerView.HORIZONTAL, false)
        }

        view?.findViewById<RecyclerView>(R.id.rvExtras)?.visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rvExtras).adapter = extrasAdapter

        // collapseExtrasKiosk starts the extras panel hidden; the recipe_extras_tab click shows
        // and hides it.
        if (UserDefaultManager.collapseExtrasKiosk) {
            view?.findViewById<LinearLayout>(R.id.layoutExtras)?.visibility = View.GONE
        } else {
            view?.findViewById<LinearLayout>(R.id.layoutExtras)?.visibility = View.VISIBLE
        }
    }

    private var appDatabase: AppDatabase? = null

    private var recipeId: String? = null

    /**
     * This item's print reports within its shelf life, loaded on a long press on print.
     * resetReprintState clears it, and showPrintReportDialog returns early if it is null.
     */
    private var printHistory: List<PrintReportEntity>? = null

    private var optionsDialog: DialogFragment? = null

    /**
     * Copied from the box in setPrintBox and passed to handlePrintClick as its silent flag.
     */
    private var isPreview = false

    private var loadingDialog: LoadingDialog? = null

    private var recipeTitle: String? = null

    private var pastaModels: ArrayList<PastaModel>? = null

    private var switchUserDialog: SwitchUsersDialog? = null

    private val repeatDelay: Long = pollIntervalMs

    private var isScaleReady = false

    /** True once a price was chosen: the price text and divider show from then on. */
    private var isPriceVisible = false

    /** Set after the first rolls came in and the screen chose between reset and results. */
    private var isLoaded = false

    private var isResetPending = false

    // Repeats the increase or decrease while its button is held down
    inner class RepeatRunnable : Runnable {
        override fun run() {
            // Reads isIncreasing and isDecreasing, which are separate from the isPlusPressed and
            // isPolling flags that onLongClick sets and PollRunnable reads.
            if (isIncreasing) {
                handlePlus()
                handler.postDelayed(RepeatRunnable(), repeatDelay)
            } else if (isDecreasing) {
                decreaseCopies()
                handler.postDelayed(RepeatRunnable(), repeatDelay)
            }
        }
    }

    /**
     * A second callback contract with nullable parameters and onUserSelected. onAttach casts the
     * activity to ActionListener, not to this interface.
     */
    interface Callbacks {
        fun onUserSelected(userId: String?, userName: String?)

        fun onPrintRequested(
            mode: LabelPreviewDialogFragment.ModeChoice?,
            printableBox: PrintableBox?,
            itemName: String?,
            printAddonsOnASeparateLabel: Boolean?
        )

        fun onItemSelected(item: NomeItem?, itemCode: String?, media: NomeMedia?)

        fun onBoxReady(box: PrintableBox?)

        fun onPricesLoaded(prices: List<PriceResult>?, itemId: String?, itemName: String?, currency: String?)

        fun dismissLabelling()

        fun onCancelled()
    }

    interface RefreshListener {
        fun onRefreshRequested()
    }

    interface PrintPreviewListener {
        fun onPrintPreview(isPreview: Boolean, listener: FillUserInputDialogFragment.FillDialogListener?, box: PrintableBox?)
    }

    /**
     * Gathers the box's multipleLabels, and its extras unless the template puts add-ons on the
     * main label (a null template counts as separate), into extrasBatch. An empty gathering leaves
     * any earlier extrasBatch as it was. If any template needs user input and the handler reports
     * module "2" enabled with an active session, the session dialog comes first. The print then
     * continues through handlePrintClick with isPreview as the silent flag.
     */
    private fun setPrintBox(pii: PrintableBox?) {
        isPreview = pii?.isPreview ?: false

        val batchList = ArrayList<PrintableBox>()
        pii.let {
            if (it != null) {
                it.multipleLabels?.let { labels ->
                    batchList.addAll(labels)
                }
            }
            val flags = it?.labelTemplate

            // Extras are printed as labels of their own unless the template puts them on the main label
            if (flags?.printAddonsOnASeparateLabel != false) {
                it?.extras?.let { extrasList ->
                    batchList.addAll(extrasList)
                }
            }
        }

        if (batchList.isNotEmpty()) {
            extrasBatch = PrintableJob(batchList)
        }
        val needsExtraLabels = requiresUserInput(extrasAdapter?.selectedExtras)

        if (needsExtraLabels) {
            connectionSettings?.let { extra ->
                if (extra.isModuleEnabled("2") && extra.isSessionActive()) {
                    extra.showSessionDialog {
                        handlePrintClick(isPreview, pii)
                    }
                } else {
                    handlePrintClick(isPreview, pii)

                }
            }
        } else {
            handlePrintClick(isPreview, pii)
        }
    }

    /**
     * Stores the price both as the selected price and as the label's custom price, and shows it
     * formatted for the view model's locale. It then marks the price as visible for the priceText
     * and recipeRolls observers and asks the view model to redraw the label.
     */
    private fun selectPrice(result: PriceResult) {
        labellingViewModel.setSelectedPrice(result)
        labellingViewModel.setCustomPriceInfo(LabellingViewModel.CustomPriceInfo(result.price, result.currency))
        view?.findViewById<TextView>(R.id.pool_warning)?.text = labellingViewModel.getCustomPriceInfo()?.format(labellingViewModel.locale)
        isPriceVisible = true
        labellingViewModel.refreshLabel()
    }

    /**
     * True from a long press on print until the history check fails or resetReprintState runs.
     */
    private var isReprint = false

    /** Forgets the last reprint check, so the next one reads the print history afresh. */
    private fun resetReprintState() {
        isReprint = false
        printHistory = null
    }

    /**
     * Reprint entry, run after the blocking check. It loads this item's print history within its
     * shelf life, keyed by variantParentId. An empty history gives a toast. Under the Manager
     * reprint setting, a store without managers stops the reprint and a non-manager user gets the
     * user-switch dialog. A manager, or any other setting, goes on to checkReprintAllowed.
     */
    private fun onPrintLongClicked() {
        AppLogger.logScreenEvent(
            "Long Click on print button [btnPrint]",
            RecipeFragment::class.java.simpleName,
            ""
        )
        checkPrintBlocking(false) {
            resetReprintState()
            isReprint = true
            val printReportDao = context?.let { AppDatabase.getAppDatabase(it).printReportDao() }
            currentItem?.let { item ->
                item.shelfLifeHours?.let { shelfLifeHours ->
                    val hours = shelfLifeHours.toFloat()
                    // Only prints made within the item's shelf life count as history
                    printHistory = printReportDao?.getPrintReportsSince(
                        Date().time - (hours * 60 * 60 * 1000).toLong(),
                        item.variantParentId
                    )
                }
            }
            // A null history, from no item or no shelf life, is not treated as empty, so it moves
            // on to the setting checks; showPrintReportDialog then returns without opening a
            // dialog.
            if (printHistory?.isEmpty() == true) {
                isReprint = false
                Toast.makeText(
                    context,
                    getString(R.string.this_item_has_not_been_printed),
                    Toast.LENGTH_SHORT
                ).show()
                AppLogger.logScreenEvent("No print history", RecipeFragment::class.java.simpleName, "")
            } else if (NomeSettingsCache.getSetting("reprint") == "Manager") {
                val noManagerOnDuty = context?.let {
                    AppDatabase.getAppDatabase(it).nomeUsersDao()
                        .getManagers(UserDefaultManager.storeNumber)?.isEmpty() == true
                } ?: false
                if (noManagerOnDuty) {
                    Toast.makeText(context, getString(R.string.no_manager_on_duty), Toast.LENGTH_LONG).show()
                    isReprint = false
                    AppLogger.logScreenEvent(
                        "No managers assigned to location to reprint",
                        RecipeFragment::class.java.simpleName,
                        ""
                    )
                } else if (!currentUser?.getOperatorRole().equals("Manager")) {
                    switchUserDialog = SwitchUsersDialog.create(
                        SwitchUsersDialog.DialogMode.NORMAL, true, this
                    )
                    fragmentManager?.let { switchUserDialog?.show(it, SwitchUsersDialog::class.simpleName) }
                    AppLogger.logScreenEvent(
                        "Showing list of managers to reprint",
                        RecipeFragment::class.java.simpleName,
                        ""
                    )
                } else {
                    context?.let {
                        AppPreferences.getInstance(it).setManagerName(currentUser?.getOperatorName() ?: "")
                    }
                    checkReprintAllowed()
                }
            } else {
                checkReprintAllowed()
            }
        }
    }

    /**
     * Pages are the view model's recipe rolls. Swiping is off, so only code changes the page (the
     * recipeRolls and removedRollIndex observers). Each page fades in over 2 ms. Every page change
     * enables previous except on page 0 and redraws all pages. Tab titles come from getTabTitle.
     */
    private fun setupViewPager() {
        val activity = activity ?: return
        recipeAdapter = ItemListAdapter(activity, childFragmentManager, labellingViewModel.recipeRolls, this)
        view?.findViewById<ViewPager2>(R.id.viewPager)?.apply {
            adapter = recipeAdapter
            setPageTransformer { page, position ->
                page.alpha = 0f
                page.visibility = View.VISIBLE
                page.animate().alpha(1f).duration = 2
            }
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onPageSelected(rollPosition: Int) {
                    super.onPageSelected(rollPosition)
                    view?.findViewById<Button>(R.id.previous)?.isEnabled = rollPosition != 0
                    recipeAdapter?.notifyDataSetChanged()
                }
            })
        }
        TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.tabLayout), requireView().findViewById<ViewPager2>(R.id.viewPager)) { tab, rollPosition ->
            tab.text = labellingViewModel.getTabTitle(rollPosition)
        }.attach()
    }

    /**
     * Stores the current operator's id and name as customer info and closes the flow. If the
     * handler reports module "12" enabled with an active session, this waits for the session
     * dialog. With no connectionSettings nothing happens.
     */
    private fun confirmSelection() {
        connectionSettings?.let { settings ->
            if (settings.isModuleEnabled("12") && settings.isSessionActive()) {
                settings.showSessionDialog {
                    labellingViewModel.setCustomerInfo(currentUser?.getOperatorId() ?: "", currentUser?.getOperatorName() ?: "")
                    callbacks?.dismissLabelling()
                    dismiss()
                }
            } else {
                labellingViewModel.setCustomerInfo(currentUser?.getOperatorId() ?: "", currentUser?.getOperatorName() ?: "")
                callbacks?.dismissLabelling()
                dismiss()
            }
        }
    }

    /**
     * showLoading and hideLoadingState swap the spinner and the content as a pair; the loadState
     * observer drives them.
     */
    private fun showLoading() {
        view?.findViewById<View>(R.id.loadingProgress)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.contentLayout)?.visibility = View.GONE
    }

    private fun hideLoadingState() {
        view?.findViewById<View>(R.id.loadingProgress)?.visibility = View.GONE
        view?.findViewById<View>(R.id.contentLayout)?.visibility = View.VISIBLE
    }

    /** Shows one price as the label's price; none shows "-". */
    private fun showPriceStatic(priceResult: PriceResult?) {
        view?.findViewById<TextView>(R.id.pool_warning)?.text =
            priceResult?.let { LabellingViewModel.CustomPriceInfo(it.price, it.currency).format(labellingViewModel.locale) } ?: "-"
    }

    /** Shows the price options while there is a choice to make. */
    private fun setLoadingStateFor(choosing: Boolean) {
        view?.findViewById<LinearLayoutCompat>(R.id.price_options_layout)?.visibility = if (choosing) View.VISIBLE else View.GONE
    }

    private fun hidePrintProgress() {
        view?.findViewById<View>(R.id.printProgress)?.visibility = View.GONE
    }

    /**
     * Main scale readout; the message defaults to the place-product prompt. A reading above 0
     * shows the weight with numberOfDecimalPlaces decimals (4 if unset, so 1.25 becomes "1.2500",
     * with a comma in some locales) and its unit. A reading of 0 or less shows the prompt instead.
     * With no reading, weight and unit are hidden and the message shows only if one was passed.
     * Printing is switched on or off only for items that use the scale.
     */
    private fun updateStatus(reading: WeightPrice? = null, message: String? = null) {
        view?.findViewById<TextView>(R.id.scaleMessage)?.text = message ?: getString(R.string.place_product_scale)
        if (reading?.weight != null) {
            if (reading.weight <= 0.0) {
                view?.findViewById<TextView>(R.id.scaleMessage)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.weightText)?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.unitText)?.visibility = View.GONE
                if (scaleViewModel.enableForScale == true) {
                    setActionsEnabled(false)
                }
            } else {
                view?.findViewById<TextView>(R.id.scaleMessage)?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.weightText)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.unitText)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.weightText)?.text = String.format(java.util.Locale.getDefault(), "%.${reading.numberOfDecimalPlaces ?: 4}f", reading.weight)
                view?.findViewById<TextView>(R.id.unitText)?.text = reading.unit.toString()
                if (scaleViewModel.enableForScale == true) {
                    setActionsEnabled(true)
                }
            }
        } else {
            if (message != null) {
                view?.findViewById<TextView>(R.id.scaleMessage)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<TextView>(R.id.scaleMessage)?.visibility = View.GONE
            }
            view?.findViewById<TextView>(R.id.unitText)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.weightText)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.weightText)?.text = ""
            view?.findViewById<TextView>(R.id.unitText)?.text = ""
            if (scaleViewModel.enableForScale == true) {
                setActionsEnabled(false)
            }
        }
    }

    private fun dismissOptionsDialog() {
        optionsDialog?.dismiss()
    }

    private fun hideOptionsLayout() {
        view?.findViewById<View>(R.id.optionsLayout)?.visibility = View.GONE
    }

    private var printJobHelper: MediaAdapter? = null

    /**
     * Set by checkReprintAllowed and cleared when reprint is off or the setting is unknown.
     * onUserSwitched uses it to choose between running the reprint check again and printing the
     * current box.
     */
    private var autoPrint = false

    private var dialog: ReprintDialogFragment? = null

    private var printReports: List<PrintReportEntity>? = null

    private var labelPrinter: SwitchUsersDialog? = null

    private var printing = false

    /**
     * Has no upper limit; it logs the old and new values, writes the text and moves the cursor to
     * the end. Writing the text also fires the copiesInput watcher, which stores the same value
     * again.
     */
    private fun handlePlus() {
        AppLogger.logScreenEvent("Increasing # of copies to: ${copies.currentValue + 1}", RecipeFragment::class.java.simpleName, "old value = ${copies.currentValue}")

        copies.setValue(copies.currentValue + 1)
        view?.findViewById<EditTextBackEvent>(R.id.copiesInput)?.setText(copies.currentValue.toString())
        requireView().findViewById<EditTextBackEvent>(R.id.copiesInput)
            .setSelection(requireView().findViewById<EditTextBackEvent>(R.id.copiesInput).text.length)
        requireView().findViewById<EditTextBackEvent>(R.id.copiesInput)
            .clearFocus()
    }

    /**
     * Resets the view model and loads it for another item. A roll row calls this when it picks a
     * plain item or a recipe's item.
     */
    private fun prepareLabelFor(item: NomeItem) {
        labellingViewModel.reset()
        labellingViewModel.setCurrentItem(item)
        labellingViewModel.load()
    }

    /** A long press on print or preview starts the reprint of an earlier print (onLongClick). */
    private fun setupReprintDialog() {
        view?.findViewById<Button>(R.id.btnPrint)?.setOnLongClickListener(this)
        view?.findViewById<Button>(R.id.btnPreview)?.setOnLongClickListener(this)
    }

    /** Shows the item's ingredients and allergens, from its nutrition panel. */
    private fun showAllergens() {
        val ingredientDialog = IngredientDialogFragment()
        val bundle = Bundle()
        bundle.putString("ingredients_value", labellingViewModel.customIngredients())
        bundle.putString("allergens_value", labellingViewModel.customAllergens())
        ingredientDialog.arguments = bundle
        ingredientDialog.show(childFragmentManager, IngredientDialogFragment::class.simpleName)
    }

    /**
     * Clears print mode (dismissWhenDone), so close and done stop closing the whole flow, and
     * hides the print spinner before showing the results.
     */
    private fun showResults() {
        dismissWhenDone = false
        hidePrintProgress()
        view?.findViewById<RelativeLayout>(R.id.resultsLayout)?.isVisible = true
        view?.findViewById<ProgressBar>(R.id.loadingProgressBar)?.isVisible = false
    }

    /**
     * refreshTitle, showAddButtons, showPrintingButtons and saveCurrentItem are the four states of
     * the same five action views. This one shows print and the delete icon, the state for a preset
     * saved on this device.
     */
    private fun refreshTitle() {
        view?.findViewById<Button>(R.id.printButton)?.isVisible = true
        view?.findViewById<Button>(R.id.savePresetButton)?.isVisible = false
        view?.findViewById<Button>(R.id.printingButton)?.isVisible = false
        view?.findViewById<Button>(R.id.addButton)?.isVisible = false
        view?.findViewById<ImageView>(R.id.actionIcon)?.isVisible = true
    }

    /**
     * After confirmation, removes the roll at index with the selected extras; the removedRollIndex
     * observer then moves the pager back one page. Its only caller skips page 0, so the first roll
     * cannot be deleted from here.
     */
    private fun deleteRoll(index: Int) {
        context?.let {
            androidx.appcompat.app.AlertDialog.Builder(it)
                .setMessage(com.bridabex.subops.R.string.confirmation_delete_roll)
                .setNegativeButton(
                    getString(com.bridabex.subops.R.string.cancel)
                ) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(
                    getString(com.bridabex.subops.R.string.yes)
                ) { dialog, _ ->
                    dialog.dismiss()
                    labellingViewModel.removeRoll(
                        index,
                        extrasAdapter?.selectedExtras
                    )
                    if (configPresetId != null && !isAutoAdvanceDisabled) {
                        saveCurrentItem()
                    }
                }
                .create()
        }?.show()
        return
    }

    /**
     * On confirmation, deletes the preset, posts PresetDeletedEvent on AppEventBus and closes the
     * whole flow. Cancel only closes the dialog.
     */
    private fun deleteShortcut() {
        context?.let {
            androidx.appcompat.app.AlertDialog.Builder(it)
                .setMessage(com.bridabex.subops.R.string.confirm_delete_preset)
                .setNegativeButton(
                    getString(com.bridabex.subops.R.string.cancel)
                ) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(
                    getString(com.bridabex.subops.R.string.yes)
                ) { dialog, _ ->
                    labellingViewModel.deletePresetById(configPresetId)
                    AppEventBus.getInstance()?.post(
                        PresetDeletedEvent()
                    )
                    dialog?.dismiss()
                    callbacks?.dismissLabelling()
                    dismiss()
                }
                .create()
        }?.show()
        return
    }

    private fun showItemList() {
        view?.findViewById<ProgressBar>(R.id.loadingProgressBar)?.isVisible = false
        view?.findViewById<LinearLayout>(R.id.itemListLayout)?.isVisible = true
    }

    private fun showAddButtons() {
        view?.findViewById<Button>(R.id.printButton)?.isVisible = false
        view?.findViewById<Button>(R.id.savePresetButton)?.isVisible = false
        view?.findViewById<Button>(R.id.printingButton)?.isVisible = false
        view?.findViewById<Button>(R.id.addButton)?.isVisible = true
        view?.findViewById<ImageView>(R.id.actionIcon)?.isVisible = false
    }

    /**
     * Non-cancelable dialog saying there is no label template. Its single button, labelled cancel,
     * logs the choice and closes the whole labelling flow.
     */
    private fun openPrinterConnection() {
        context?.let {
            val alertDialog = androidx.appcompat.app.AlertDialog.Builder(it)
            alertDialog.setMessage(getString(com.bridabex.subops.R.string.no_label_template))
                .setCancelable(false)
                .setPositiveButton(
                    getString(com.bridabex.subops.R.string.cancel)
                ) { dialog, _ ->
                    AppLogger.logFormatted("No Label Template", "User Clicked on cancel")
                    callbacks?.dismissLabelling()
                    dismiss()
                    dialog.dismiss()
                }
            alertDialog
        }?.show()
    }

    /**
     * OK goes through onCloseClicked, so in print mode the whole flow closes too.
     */
    private fun showWarningDialog(message: String) {
        context?.let {
            val alertDialog = androidx.appcompat.app.AlertDialog.Builder(it)
            alertDialog.setTitle(getString(com.bridabex.subops.R.string.warning))
            alertDialog.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(
                    getString(com.bridabex.subops.R.string.ok)
                ) { dialog, _ ->
                    dialog.dismiss()
                    onCloseClicked()
                }
            alertDialog
        }?.show()
    }

    /**
     * Needs printHistory. It builds a reprint box with the current copies, printer, tray, label
     * size and extras, stores it as printableBox, and opens ReprintDialogFragment with a copy of
     * the history list.
     */
    private fun showPrintReportDialog() {
        val reports = printHistory ?: return
        val box = labellingViewModel.buildPrintableBox(
            isReprint = true,
            isPreview = false,
            quantity = copies.currentValue,
            printerDevice = printableBox?.printerDevice,
            tray = printableBox?.tray,
            labelSizeResult = printableBox?.labelSizeResult,
            extraList = extrasAdapter?.selectedExtras
        )
        printableBox = box
        dialog = ReprintDialogFragment.create(box, ArrayList(reports))
        dialog?.show(childFragmentManager, ReprintDialogFragment::class.simpleName)
    }

    /**
     * Each call flips labelEditorLayout between shown and hidden.
     */
    private fun openLabelEditor() {
        val mViewLabel = view?.findViewById<LinearLayout>(R.id.labelEditorLayout)
        if (mViewLabel?.visibility == View.GONE) {
            view?.findViewById<LinearLayout>(R.id.labelEditorLayout)?.isVisible = true
        } else {
            view?.findViewById<LinearLayout>(R.id.labelEditorLayout)?.isVisible = false
        }
    }

    private fun showPrintingButtons() {
        view?.findViewById<Button>(R.id.printButton)?.isVisible = false
        view?.findViewById<Button>(R.id.savePresetButton)?.isVisible = false
        view?.findViewById<Button>(R.id.printingButton)?.isVisible = true
        view?.findViewById<Button>(R.id.addButton)?.isVisible = false
        view?.findViewById<ImageView>(R.id.actionIcon)?.isVisible = false
    }

    /**
     * Opens SaveShortcutDialog filled in with the preset id, name, menu, category and item list.
     * Confirming goes through saveItemName, which creates the preset or renames it.
     */
    private fun saveShortcut(defaultName: String?) {
        val dialog = SaveShortcutDialog()
        val bundle = Bundle()
        dialog.setListener(object : SaveShortcutDialog.OnShortcutSavedListener {
            override fun onNameConfirmed(name: String) {
                saveItemName(name)
                dialog.dismiss()
            }

        })
        bundle.putString("id", configPresetId)
        bundle.putString("name", defaultName)
        bundle.putString("menuId", menuId)
        bundle.putString("categoryId", categoryId)
        bundle.putParcelableArrayList("itemsList", itemList)
        dialog.arguments = bundle
        dialog.show(childFragmentManager, SaveShortcutDialog::class.java.simpleName)
    }

    /**
     * Same dialog, filled in from presetNameText. Confirming only renames through saveLabel and
     * updates kiosk_item_name, and it posts TrackEvent, not ItemSavedEvent.
     */
    private fun editPresetName() {
        val dialog = SaveShortcutDialog()
        val bundle = Bundle()
        dialog.setListener(object : SaveShortcutDialog.OnShortcutSavedListener {
            override fun onNameConfirmed(name: String) {
                updateLabelText(name)
                dialog.dismiss()
            }

        })
        bundle.putString("id", configPresetId)
        bundle.putString("name", view?.findViewById<TextView>(R.id.presetNameText)?.text?.toString() ?: "")
        bundle.putString("menuId", menuId)
        bundle.putString("categoryId", categoryId)
        bundle.putParcelableArrayList("itemsList", itemList)
        dialog.arguments = bundle
        dialog.show(childFragmentManager, SaveShortcutDialog::class.java.simpleName)
    }

    /**
     * Only shows the label-sent toast. It uses the application context, not the fragment's, so the
     * fragment need not be attached.
     */
    internal fun resetSelection() {
        SubWayApplication.getAppContext()?.let {
            Toast.makeText(
                it,
                it.getString(com.bridabex.subops.R.string.label_sent_to_printer),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Only switches the action views to the save-preset state. Nothing is stored until
     * savePresetButton is pressed.
     */
    private fun saveCurrentItem() {
        view?.findViewById<Button>(R.id.printButton)?.isVisible = false
        view?.findViewById<Button>(R.id.savePresetButton)?.isVisible = true
        view?.findViewById<Button>(R.id.printingButton)?.isVisible = false
        view?.findViewById<Button>(R.id.addButton)?.isVisible = false
        view?.findViewById<ImageView>(R.id.actionIcon)?.isVisible = true
    }

    /**
     * Passed as the silent flag when onAllPrinted sends the next queued label through
     * handlePrintClick.
     */
    internal var reportPrint: Boolean = false

    /**
     * Size-mismatch prompt. Print anyway runs onAllowed, Cancel runs onCloseClicked, and Edit
     * opens printer selection for this box in PRINT mode. setCancelable(false) blocks back and
     * outside taps, so the user must choose a button.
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
     * Three states. Connected: white name, change button, actions on. A default scale exists but
     * is not connected: red empty name, actions off, and the no-scale-connected message through
     * updateStatus. No scale at all: red scale-required label, add-new-scale button centred,
     * actions off, and no message, so the scale message is hidden. The connected branch returns
     * before updateStatus, so the weight views stay as they were until the next reading.
     */
    private fun updateScaleStatusViews(ctx: Context, isConnected: Boolean) {
        if (isConnected) {
            view?.findViewById<TextView>(R.id.device_name)?.setTextColor(
                ContextCompat.getColor(ctx, R.color.white)
            )
            view?.findViewById<TextView>(R.id.change_scale)?.text = getString(R.string.change_scale)
            view?.findViewById<LinearLayoutCompat>(R.id.change_scale_container)?.gravity = Gravity.END
            setActionsEnabled(true)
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

        updateStatus(message = statusText)

    }

    /** Redraws the scale status; a failed connection is logged with the scale it names. */
    private fun setScaleConnected(isConnected: Boolean, scaleAddress: String? = null) {
        context?.let { updateScaleStatusViews(it, isConnected) }
        if (!isConnected && scaleAddress != null) {
            AppLogger.logScreenEvent("Scale not connected: $scaleAddress", RecipeFragment::class.java.simpleName, "")
        }
    }

    /** Clears the rows chosen on the roll shown: the trees below them close and the price follows. */
    private fun clearRecipe() {
        // The roll is the pager's current page, or 0 if the pager is missing. A page beyond the
        // selections returns without any change.
        val roll = labellingViewModel.selections.getOrNull(view?.findViewById<ViewPager2>(R.id.viewPager)?.currentItem ?: 0) ?: return
        roll.allNodes.forEach { node ->
            node.items.mapNotNull { it.recipeItem }.filter { it.selection > 0f }
                .forEach { labellingViewModel.updateSelection(roll, node, it, extrasAdapter?.selectedExtras) }
        }
    }

    /** Takes away the rolls on which nothing is chosen; the first roll always stays. */
    private fun clearEmptyRolls() {
        val rolls = labellingViewModel.selections
        // Walks from the last index down, so a removal does not shift the indices still to visit.
        // For rolls [A, B, C] with B not printed, C is checked, then B is removed, then A is
        // checked.
        for (index in rolls.indices.reversed()) {
            if (!labellingViewModel.isPrinted(rolls[index])) labellingViewModel.removeRoll(index, extrasAdapter?.selectedExtras)
        }
    }

    // Observer for scale connection state changes.
    private fun onScaleConnectionChanged(state: ConnectionState2) {
        // If no scale is known yet, one is resolved through refreshScale and the status is drawn
        // from the event alone.
        if (scaleHolder == null) {
            refreshScale(context)
            context?.let { updateScaleStatusViews(it, state is ConnectionState2.ConnectionSuccess) }
        }
        // The state's message is compared with the held scale's device address. Only a matching
        // event updates that scale's connectionStatus to CONNECTED or DISCONNECTED and redraws the
        // status.
        if (state.getMessage() == scaleHolder?.scale?.deviceAddress) {
            scaleHolder?.scale?.connectionStatus =
                if (state is ConnectionState2.ConnectionSuccess) "CONNECTED" else "DISCONNECTED"
            context?.let { updateScaleStatusViews(it, state is ConnectionState2.ConnectionSuccess) }
        }
    }

    /**
     * The pair comes from LabelRenderer.checkTemplate; a false first value prints the box
     * normally. Otherwise the tray is prepared. On success blockCallback takes over with this
     * fragment as the fill-in listener. A failure opens printer selection in fill-at-print-time
     * mode. A disconnected printer opens printer settings with a PrintConnectDateListener that
     * holds the same box, result and date. The date is written into the box first in every case.
     */
    fun printWithFillAtPrintTime(
        box: PrintableBox?,
        fillAtPrintTimeResult: Pair<Boolean, ArrayList<NomeLabelTemplate>>,
        date: Date
    ) {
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
        if (box != null && box.labelTemplate != null) {
            SubWayApplication.labelPrinter.prepareTrayForPrint(box, object : PrinterCallback {
                override fun onFailure() {
                    printerSelectionListener?.openSelectPrinterDialog(
                        LabelSizeDialogFragment.MODE.PRINT_FILL_AT_PRINT_TIME,
                        box
                    )
                }

                override fun onPrinterNotConnected() {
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
                    blockCallback?.onPrintChoice(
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

    /**
     * Entry point for a price chosen outside this fragment. It selects the price and, for an
     * edited preset, switches to the save-preset state.
     */
    fun onPriceResult(priceResult: PriceResult) {
        selectPrice(priceResult)
        if (this.configPresetId != null && !this.isAutoAdvanceDisabled) {
            saveCurrentItem()
        }
    }

    /**
     * Closes the flow only in print mode; otherwise nothing happens.
     */
    fun dismissIfEditing() {
        if (this.dismissWhenDone) {
            this.callbacks?.dismissLabelling()
            this.dismiss()
        }
    }

    fun isPrintMode(): Boolean = this.dismissWhenDone

    /**
     * Shows the printer's name and writes it and its first tray into the current box. The
     * label-size text comes from that tray's assigned size and is null if the printer has no
     * trays. If printableBox is null, only the texts change.
     */
    fun applyPrinter(opsPrinterDevice: OpsPrinterDevice) {
        view?.findViewById<TextView>(R.id.device)?.text = opsPrinterDevice.friendlyName
        val tray = opsPrinterDevice.trays.firstOrNull()
        printableBox?.printerDevice = opsPrinterDevice
        printableBox?.tray = tray
        val viewLabelSize = view?.findViewById<TextView>(R.id.label_size)
        viewLabelSize?.text = if (tray != null) tray.assignedLabelSize?.toStringByTray(tray, true, false) else null
        view?.findViewById<TextView>(R.id.label_size)?.visibility = View.VISIBLE
    }

    /**
     * Prepares the tray for the box and leaves the outcome to PrintSelectionCallback, which gets
     * the handler flag and the result callback.
     */
    fun printWithPrinterCheck(
        box: PrintableBox?,
        withHandler: Boolean,
        resultCallback: PrinterResultCallback?
    ) {
        SubWayApplication.labelPrinter.prepareTrayForPrint(
            box,
            PrintSelectionCallback(
                box,
                this@RecipeFragment,
                withHandler,
                resultCallback
            )
        )
    }

    /**
     * autoPrint is set before the context check, so a detached fragment leaves it true. Yes or
     * Manager opens the reprint list, No explains that reprint is disabled, and any other value,
     * including a missing setting, is reported as no print history.
     */
    fun checkReprintAllowed() {
        autoPrint = true
        val ctx = context ?: return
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

    /**
     * Picks the scale: by address if one is given, else the default. If attached, it applies the
     * recipe's scale values. For a scale item it then shows the currency symbol followed by
     * pricePerUom, and a unit line such as "/ lb" when scaleWeight is 1.0 or "/ 0.5lb" when it is
     * 0.5 (a null weight formats as 0). With fromCache, the connection status is redrawn from the
     * held scale.
     */
    fun refreshScale(ctx: Context?, scale: Scale? = null, fromCache: Boolean = false) {
        this.scaleHolder = if (scale != null) this.dialogHelper.getDeviceByAddress(scale.deviceAddress) else this.dialogHelper.defaultDevice
        if (ctx == null) return
        this.dialogHelper.applyScaleValues(this.currentItem, this.labellingViewModel.itemRecipe?.scaleValues)
        if (fromCache) {
            updateScaleStatusViews(ctx, this.scaleHolder?.scale?.isConnected == true)
        }
        if (this.dialogHelper.enableForScale == true) {
            view?.findViewById<LinearLayoutCompat>(R.id.weighable_item_details)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.price)?.text =
                "${Currency.getInstance(this.dialogHelper.currencyCode).symbol}${this.dialogHelper.pricePerUom}"
            view?.findViewById<TextView>(R.id.uom)?.text = "/ ${if (this.dialogHelper.scaleWeight == 1.0) "" else Utilities.getInstance().formatNumberWithPrecision(this.dialogHelper.scaleWeight ?: 0.0, 0, 4, java.util.Locale.getDefault(), false)}${this.dialogHelper.scaleUom}"
            setPreviewVisible(false)
        } else {
            view?.findViewById<LinearLayoutCompat>(R.id.weighable_item_details)?.visibility = View.GONE
        }
    }

    /**
     * Runs after a label finishes. While extrasBatch has jobs, the next one is linked to the main
     * print's report id and sent through handlePrintClick. When none are left, a preview goes to
     * the host's print dialog with the item name, and a real print clears the search, shows the
     * sent toast and closes the flow.
     */
    override fun onAllPrinted(box: PrintableBox?) {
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
                    getProgressHelper().setQuery("")
                    resetSelection()
                }
                dismiss()
            }
        } else {
            val nextBox = extrasBatch?.first()
            nextBox?.parentReportId = printableBox?.printReport?.id
            nextBox?.let { handlePrintClick(reportPrint, it) }
        }
    }

    fun setPrintMode(mode: Boolean) {
        this.dismissWhenDone = mode
    }

    private var printerListener: DismissListener? = null

    /**
     * The host activity must implement all six interfaces; a missing one throws ClassCastException
     * during attach, before any view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        callbacks = try {
            activity as ActionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement KioskFragmentListener")
        }


        blockCallback = try {
            activity as BlockListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement KioskFragmentListener")
        }

        connectionSettings = try {
            activity as SessionDialogHandler
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement UserSessionListener")
        }
        printerSettingsListener = try {
            activity as ConnectionSettingsFragment.PrinterSettingsListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement PrinterSettingsListener")
        }
        printerSelectionListener = try {
            activity as SelectPrinterDialogFragment.PrinterSelectionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement PrinterSelectionListener")
        }
        printerListener = try {
            activity as DismissListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement ScaleChangeListener")
        }
    }

    /**
     * One dispatcher for every view wired with this listener. Ids without a branch here do
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.price_selector -> {
                // Hands the host the full price list, the selected price's id, the parent item
                // name and the template name so it can offer the choice.
                callbacks?.onPricesLoaded(priceResults, labellingViewModel.selectedPriceResult()?.id, currentItem?.variantParentName, labellingViewModel.currentTemplateName())
            }

            R.id.recipe_media_button -> {
                currentItem?.let { item ->
                    callbacks?.onItemSelected(item, itemLabel, null)
                }
            }

            R.id.savePresetButton -> {
                val editText = requireView().findViewById<TextView>(R.id.itemNameText)
                val text = editText?.text?.toString() ?: ""
                saveItemName(text)
            }

            // Toggles the extras panel. When hidden, the list is INVISIBLE rather than GONE. The
            // roll pages are refreshed either way.
            R.id.recipe_extras_tab -> {
                val extraLayout = requireView().findViewById<LinearLayout>(R.id.layoutExtras)
                if (extraLayout?.visibility == View.VISIBLE) {
                    requireView().findViewById<LinearLayout>(R.id.layoutExtras)
                        ?.visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.rvExtras)
                        ?.visibility = View.INVISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.layoutExtras)
                        ?.visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.rvExtras)
                        ?.visibility = View.VISIBLE
                }
                recipeAdapter?.refreshItems()
            }
            // A single tap adds one copy after hiding the keyboard; recipe_top below does the same
            // for one copy less.
            R.id.recipe_up_arrow -> {
                UtilityUi.hideKeyboard(
                    activity,
                    requireView().findViewById<EditTextBackEvent>(R.id.copiesInput)
                )
                handlePlus()
            }

            R.id.addButton -> {
               Toast.makeText(context, getString(R.string.locked_shortcut_message), Toast.LENGTH_LONG).show()
            }

            R.id.recipe_top -> {
                UtilityUi.hideKeyboard(
                    activity,
                    requireView().findViewById<EditTextBackEvent>(R.id.copiesInput)
                )
                decreaseCopies()
            }

            R.id.btnDone -> {
                callbacks?.dismissLabelling()
                dismiss()
            }

            // With a template, the printer selection opens in CHANGE mode for the current box;
            // without one, the no-template dialog appears.
            R.id.device -> {
                if (labelTemplate != null){
                    printerSelectionListener?.openSelectPrinterDialog(LabelSizeDialogFragment.MODE.CHANGE, printableBox)
                } else {
                    openPrinterConnection()
                }
            }
            R.id.change_scale -> {
                printerListener?.onRefresh()
            }
            R.id.recipe_name -> {
                if (configPresetId != null && !isAutoAdvanceDisabled) editPresetName()
            }

            R.id.printingButton -> {
                val config = labellingViewModel.findPreset(configPresetId)
                saveShortcut(config?.name)
            }

            R.id.actionIcon -> deleteShortcut()

            // Applies the selected extras to the roll on the current page, closes the options, and
            // marks an edited preset for saving.
            R.id.resettare -> {
                val pager = requireView().findViewById<ViewPager2>(R.id.viewPager)
                pager?.let { vp ->
                    val pageIndex = vp.currentItem
                    val selected = extrasAdapter?.selectedExtras
                    labellingViewModel.updateExtras(pageIndex, selected)
                }
                hideOptionsLayout()
                if (configPresetId != null && !isAutoAdvanceDisabled) saveCurrentItem()
            }

            // Has the view model create a new label entry for the current item with the selected
            // extras (isUpdate false), then closes the options.
            R.id.add_additional_sku -> {
                labellingViewModel.createLabel(currentItem, isUpdate = false, selectedExtras = extrasAdapter?.selectedExtras)
                hideOptionsLayout()
                if (configPresetId != null && !isAutoAdvanceDisabled) saveCurrentItem()
            }

            R.id.item_details -> openLabelEditor()
            // Deletes the current roll unless it is the first one.
            R.id.auto_portion_decrease -> {
                val pager = requireView().findViewById<ViewPager2>(R.id.viewPager)
                pager?.let { vp ->
                    val pageIndex = vp.currentItem
                    if (pageIndex != 0) deleteRoll(pageIndex)
                }
                hideOptionsLayout()
            }
        }
    }

    /**
     * Sets the dialog style, opens the database, and builds LabellingViewModel scoped to this
     * fragment through TimerDetailsViewModelFactory. It also reads the language preference and the
     * session. Print blocking is set up only if the hasBriroBex setting equals "true" in any case,
     * or if small labels are configured.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.UsersDialogFragment)
        database = AppDatabase.getAppDatabase(requireContext())
        val factory = TimerDetailsViewModelFactory(fragmentApplication)
        labellingViewModel = ViewModelProvider(this, factory)[LabellingViewModel::class.java]
        isFirstLoad = TerminalPrefs.get2(requireContext())
            .getBoolean("PREFS_APP_PRIMARY_LANG_SELECTED", true)
        currentUser = context?.let { SessionTimeout(it) }
        val canPrintLabels = context?.let {
            NomeSettingsCache.getSetting("hasBriroBex").equals("true", true)
        } == true || UserDefaultManager.isSmallLabelSize
        if (canPrintLabels) {
            // The module is initialized once per process. If context is null here, initialization
            // is skipped, module stays null and briroBexHelper stays null.
            val subops = InventoryModule
            if (!subops.isInitialized) {
                val deviceInfo = DeviceInfoProvider()
                val reportConfig = ReportConfigProvider()
                val printedItems = PrintedItemsProvider()
                val appLogger = app.inventory.printed.AppLogger()
                val environment = EnvironmentMigrator.requireEnvironment().toInventoryEnvironment()
                context?.let {
                    subops.initialize(it, environment, deviceInfo, reportConfig, printedItems, appLogger)
                }
            }
            subops.module?.let { module ->
                val blockingViewModel: BriroBexPrintBlockingViewModel by viewModels { module.viewModelFactory }
                briroBexHelper = blockingViewModel
            }
        }
    }

    /**
     * The transparent window lets the layout draw its own background. SOFT_INPUT_ADJUST_PAN pans
     * the window so the focused copies field stays in view when the keyboard opens.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recipe, container, false)
    }

    /**
     * Drops listeners, adapters and data held by the fragment, clears any pending hold-repeat from
     * the handler and disposes the click subscriptions before calling the superclass.
     */
    override fun onDestroy() {
        itemLabelTemplate = null
        labelTemplate = null
        callbacks = null
        categoryId = null
        connectionSettings = null
        currentItem = null
        blockCallback = null
        recipeAdapter = null
        briroBexHelper = null
        handler.removeCallbacksAndMessages(null)
        disposables.dispose()
        recipeAdapter?.release()
        view?.findViewById<ViewPager2>(R.id.viewPager)?.adapter = null
        view?.findViewById<ViewGroup>(R.id.viewPager)?.removeAllViews()
        database = null
        printerSettingsListener = null
        printerSelectionListener = null
        printerListener = null
        view?.findViewById<RecyclerView>(R.id.rvExtras)?.adapter = null
        super.onDestroy()
    }

    /**
     * A long press on plus or minus sets that button's hold flag and starts PollRunnable at once;
     * onTouch clears the flag when the finger lifts. Returning false means the view still runs its
     * click on release, which adds one more step. A long press on print or preview starts the
     * reprint path.
     */
    override fun onLongClick(v: View?): Boolean {
        when (v?.id) {
            R.id.recipe_up_arrow -> {
                UtilityUi.hideKeyboard(activity, requireView().findViewById<EditTextBackEvent>(R.id.copiesInput))
                isPlusPressed = true
                refreshTask = PollRunnable()
                handler.post(refreshTask!!)
            }
            R.id.recipe_top -> {
                UtilityUi.hideKeyboard(activity, requireView().findViewById<EditTextBackEvent>(R.id.copiesInput))
                isPolling = true
                refreshTask = PollRunnable()
                handler.post(refreshTask!!)
            }
            R.id.btnPrint -> onPrintLongClicked()
            R.id.btnPreview -> onPrintLongClicked()
        }
        return false
    }

    /**
     * Stretches the dialog window to fill the screen in both directions each time the fragment
     * starts.
     */
    override fun onStart() {
        super.onStart()
        getDialog()?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Only clears the hold flags on up or cancel. Returning false leaves the event to the button's
     * own click and long-click handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (v?.id) {
            R.id.recipe_up_arrow -> {
                if (event?.action == MotionEvent.ACTION_UP ||
                    event?.action == MotionEvent.ACTION_CANCEL) {
                    if (isPlusPressed) {
                        isPlusPressed = false
                    }
                }
            }
            R.id.recipe_top -> {
                if (event?.action == MotionEvent.ACTION_UP ||
                    event?.action == MotionEvent.ACTION_CANCEL) {
                    if (isPolling) {
                        isPolling = false
                    }
                }
            }
        }
        return false
    }

    private var tenantId: String? = null

    private var itemListAdapter: ItemListAdapter? = null

    private var isVariantItem = false

    /**
     * Set when the preset was saved on another device, that is when the serial number differs; the
     * add buttons are shown in that case.
     */
    private var isPrintPending = false

    private var isPrinting = false

    private var isUpdating = false

    private var polling: PollRunnable? = null

    private var extrasList: ExtraAdapter? = null

    private var isLoading = true

    /**
     * Same ObservableValue as copies; the text watcher and the minus-icon subscription use this
     * name.
     */
    private var quantity: ObservableValue<Int> = copies

    /**
     * Another name for dialogHelper.
     */
    private val scaleViewModel: ScaleViewModel by lazy { dialogHelper }

    interface PrintConfirmListener {
        fun onConfirm(confirmed: Boolean, listener: FillUserInputDialogFragment.FillDialogListener?, printableBox: PrintableBox?)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the item, menu, tenant, category, preset id and item list from the arguments. The
        // menu id reaches the view model before any load starts.
        currentItem = arguments?.getParcelable("nome_item")
        menuId = arguments?.getString("nome_menu_id")
        tenantId = arguments?.getString("tenant_id")
        categoryId = arguments?.getString("nome_category_id")
        configPresetId = arguments?.getString("config_preset_id")
        labellingViewModel.setMenuId(menuId)
        itemList = arguments?.getParcelableArrayList("nome_item_list")

        val remoteConfig = RemoteConfig.instance
        // A missing config or a value that is not an integer gives 3; for example "5" gives 5 and
        // "five" gives 3. The note above the extras shows the limit.
        pendingCount = remoteConfig?.getString("maximumSelectionOnAddon")?.toIntOrNull() ?: 3
        val topNote = view.findViewById<TextView>(R.id.text_update_adds)
        topNote?.text = StringBuilder(getString(R.string.use_adds_on, pendingCount) + ' ' + getString(R.string.use_adds_on_serving))

        // Extras come from the parent item's variants. With none, the extras tab is hidden and no
        // extras adapter exists.
        val variants = labellingViewModel.getVariants(currentItem?.variantParentId)
        labellingViewModel.loadVariants(currentItem?.variantParentId)
        val extrasButtonTab = view.findViewById<LinearLayout>(R.id.recipe_extras_tab)
        if (variants.isNotEmpty()) {
            extrasButtonTab?.visibility = View.VISIBLE
            setupExtrasList(ArrayList(variants))
        } else {
            extrasButtonTab?.visibility = View.GONE
        }

        // isBusy follows the priceOptionsSelection remote flag, compared with "true" ignoring
        // case.
        isBusy = remoteConfig.getString("priceOptionsSelection").equals("true", true)

        val showDialogContent = arguments?.getBoolean("show_dialog_content") ?: true
        // The print panel setting and show_dialog_content (default true) decide whether the view
        // pager is built. Only when both are false is it skipped.
        val printPanelStatus = UserDefaultManager.getValue("SETTINGS_ALLOW_PRINT_PANEL_TO_SHOW") as OptionSetFromPortalStatus
        if (!printPanelStatus.isEnabled && !showDialogContent) {
            isInitialized = false
        } else {
            isInitialized = true
            setupViewPager()
        }

        view.findViewById<LinearLayoutCompat>(R.id.button_layout)?.visibility = if (UserDefaultManager.isShowingIngredients) View.VISIBLE else View.GONE
        // With presets configured and an item that is not an ingredient, the action views start in
        // the printing state. A new preset is titled with the parent name, the secondary name only
        // once isLoading is false. A saved preset shows its own name, and one saved on another
        // device offers only the add buttons.
        if (UserDefaultManager.isPresetsConfigured && currentItem?.isIngredient != true) {
            showPrintingButtons()
            if (configPresetId == null) {
                view.findViewById<TextView>(R.id.recipe_name)?.text =
                    if (!isLoading && !currentItem?.secVariantParentName.isNullOrEmpty())
                        currentItem?.secVariantParentName
                    else
                        currentItem?.variantParentName
            } else {
                context?.let {
                    val printerPreset = labellingViewModel.getConfigPreset(configPresetId)
                    view.findViewById<TextView>(R.id.recipe_name)?.text = printerPreset?.name
                    if (DeviceIdHelper.getSerialNumber(it) == printerPreset?.serialNumber) {
                        refreshTitle()
                    } else {
                        isPrintPending = true
                        showAddButtons()
                    }
                }
            }
        } else {
            view.findViewById<TextView>(R.id.recipe_name)?.text =
                if (!isLoading && !currentItem?.secVariantParentName.isNullOrEmpty())
                    currentItem?.secVariantParentName
                else
                    currentItem?.variantParentName
        }
        // Typed input changes the count only when it is non-empty and not all zeros: "12" sets 12,
        // while "" or "00" keep the last value.
        view.findViewById<EditTextBackEvent>(R.id.copiesInput)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val input = view.findViewById<EditText>(R.id.copiesInput)?.text?.toString() ?: ""
                if (input.isNotEmpty() && !input.matches("^0+$".toRegex())) {
                    quantity.setValue(input.toInt())
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Items with more than one combination get the add-roll button and the variant tabs. The
        // tab strip gets a black 3 by 2 px divider between tabs.
        if ((currentItem?.maxCombinations ?: 0) > 1) {
            view.findViewById<ImageView>(R.id.add_additional_sku)?.visibility = View.VISIBLE
            view.findViewById<RelativeLayout>(R.id.recipe_variant_names)?.visibility = View.VISIBLE
            val tabLayout: TabLayout = view.findViewById(R.id.recipe_variant_tabs)
            val slidingTabStrip = tabLayout.getChildAt(0) as LinearLayout
            slidingTabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val verticalTabDivider = GradientDrawable()
            verticalTabDivider.setColor(android.graphics.Color.BLACK)
            verticalTabDivider.setSize(3, 2)
            slidingTabStrip.dividerPadding = 1
            slidingTabStrip.dividerDrawable = verticalTabDivider
        }
        // Print, clear, clear-empty, price and allergen taps go through RxBinding and are
        // throttled to the first tap per second. The subscriptions are collected in disposables.
        com.jakewharton.rxbinding2.view.RxView.clicks(view.findViewById<Button>(R.id.btnPrint)).throttleFirst(1000L, TimeUnit.MILLISECONDS)
            ?.doOnError { it != null }
            ?.subscribe { refreshLabelIfServiceAvailable() }?.let { disposables.add(it) }
        com.jakewharton.rxbinding2.view.RxView.clicks(view.findViewById<LinearLayout>(R.id.recipe_clear)).throttleFirst(1000L, TimeUnit.MILLISECONDS)
            ?.doOnError { it != null }
            ?.subscribe { clearRecipe() }?.let { disposables.add(it) }
        com.jakewharton.rxbinding2.view.RxView.clicks(view.findViewById<Button>(R.id.empty_clear)).throttleFirst(1000L, TimeUnit.MILLISECONDS)
            ?.doOnError { it != null }
            ?.subscribe { clearEmptyRolls() }?.let { disposables.add(it) }
        com.jakewharton.rxbinding2.view.RxView.clicks(view.findViewById<Button>(R.id.price_selector)).throttleFirst(1000L, TimeUnit.MILLISECONDS)
            ?.doOnError { it != null }
            ?.subscribe { }?.let { disposables.add(it) }
        com.jakewharton.rxbinding2.view.RxView.clicks(view.findViewById<Button>(R.id.recipe_allergens)).throttleFirst(1000L, TimeUnit.MILLISECONDS)
            ?.doOnError { it != null }
            ?.subscribe { showAllergens() }?.let { disposables.add(it) }
        view.findViewById<TextView>(R.id.recipe_name)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.btnPrint)?.setOnLongClickListener(this)
        view.findViewById<LinearLayout>(R.id.recipe_clear)?.setOnLongClickListener(this)
        view.findViewById<ImageButton>(R.id.recipe_up_arrow)?.setOnClickListener(this)
        view.findViewById<ImageButton>(R.id.recipe_up_arrow)?.setOnTouchListener(this)
        view.findViewById<ImageButton>(R.id.recipe_up_arrow)?.setOnLongClickListener(this)
        view.findViewById<ImageButton>(R.id.recipe_top)?.setOnClickListener(this)
        view.findViewById<ImageButton>(R.id.recipe_top)?.setOnTouchListener(this)
        view.findViewById<Button>(R.id.resettare)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.showMeasurements)?.setOnClickListener(this)
        view.findViewById<ImageButton>(R.id.recipe_top)?.setOnLongClickListener(this)
        view.findViewById<LinearLayout>(R.id.recipe_extras_tab)?.setOnClickListener(this)
        view.findViewById<ImageView>(R.id.add_additional_sku)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.auto_portion)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.mix_labels)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.auto_portion_decrease)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.price_selector)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.pool_print)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.pool_text)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.recipe_media_button)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.reset_scale)?.setOnClickListener(this)
        view.findViewById<ImageView>(R.id.item_details)?.setOnClickListener(this)
        view.findViewById<TextView>(R.id.reprint_reason_title)?.setOnClickListener(this)
        view.findViewById<TextView>(R.id.reprint_reason)?.setOnClickListener(this)
        listOf(R.id.savePresetButton, R.id.printingButton, R.id.addButton, R.id.actionIcon, R.id.btnDone, R.id.device, R.id.change_scale)
            .forEach { view.findViewById<View>(it)?.setOnClickListener(this) }
        // The field starts from the current count, 1 on a fresh fragment.
        view.findViewById<EditTextBackEvent>(R.id.copiesInput)?.setText(quantity.currentValue.toString())
        setupReprintDialog()
        // These observers are bound to the host activity's lifecycle, except the scale status one,
        // which follows this fragment's view.
        activity?.let { hostActivity ->
            labellingViewModel.labelTemplate.observe(hostActivity) { model ->
                if (model != null) {
                    // Each new template rebuilds the box with a printer chosen for its size and
                    // tells the host the box is ready. A null template shows the results view
                    // instead.
                    labelTemplate = model
                    loadPrinterForSize()
                    callbacks?.onBoxReady(printableBox)
                } else {
                    showResults()
                }
            }

            // The pager moves to index recipes.size, which ViewPager2 clamps to the last page, so
            // a new roll comes into view. auto_portion stays enabled until the selections reach
            // maxCombinations. The first emission decides between auto reset and showing results;
            // after that only the price visibility follows the last roll.
            labellingViewModel.recipeRolls.observe(hostActivity) { recipes ->
                recipeAdapter?.notifyDataSetChanged()
                view.findViewById<ViewPager2>(R.id.viewPager)?.setCurrentItem(recipes.size, false)
                currentItem?.maxCombinations?.let { maxCombinations ->
                    view.findViewById<Button>(R.id.auto_portion)?.isEnabled = maxCombinations != labellingViewModel.selections.size
                }
                if (printHistory == null) resetReprintState()
                if (!isLoaded) {
                    if (labellingViewModel.shouldAutoReset()) {
                        isResetPending = true
                        resetSelection()
                    } else {
                        showResults()
                    }
                    isLoaded = true
                }
                recipes.lastOrNull()?.let { roll ->
                    if (labellingViewModel.isPrinted(roll)) {
                        if (isPriceVisible) {
                            view.findViewById<TextView>(R.id.pool_warning)?.visibility = View.VISIBLE
                            view.findViewById<View>(R.id.recipe_divider)?.visibility = View.VISIBLE
                        } else {
                            view.findViewById<TextView>(R.id.pool_warning)?.visibility = View.GONE
                            view.findViewById<View>(R.id.recipe_divider)?.visibility = View.GONE
                        }
                    }
                }
            }

            // The adapter is attached again so the pages rebuild, then the pager moves one page
            // back from where it was: deleting page 2 lands on page 1.
            labellingViewModel.removedRollIndex.observe(hostActivity) {
                view.findViewById<ViewPager2>(R.id.viewPager)?.let { viewPager ->
                    val position = viewPager.currentItem
                    viewPager.adapter = recipeAdapter
                    viewPager.setCurrentItem(position - 1)
                    currentItem?.maxCombinations?.let { maxCombinations ->
                        view.findViewById<Button>(R.id.auto_portion)?.isEnabled = maxCombinations != labellingViewModel.selections.size
                    }
                }
            }

            // Each change of the selected roll applies the recipe's scale values again and redraws
            // the scale panel and the pages.
            labellingViewModel.selectedRoll.observe(hostActivity) {
                scaleViewModel.applyScaleValues(currentItem, labellingViewModel.itemRecipe?.scaleValues)
                refreshScale(context, fromCache = false)
                recipeAdapter?.notifyDataSetChanged()
            }

            // LOADING swaps the content for the spinner. LOADED, ERROR and any other state bring
            // the content back, with a toast for ERROR. The pages redraw after every state.
            labellingViewModel.loadState.observe(hostActivity) { state ->
                when (state) {
                    LabellingViewModel.LoadState.LOADING -> {
                        showLoading()
                    }
                    LabellingViewModel.LoadState.LOADED -> {
                        hideLoadingState()
                    }
                    LabellingViewModel.LoadState.ERROR -> {
                        hideLoadingState()
                        Toast.makeText(context, getString(R.string.error_loading_shortcut), Toast.LENGTH_LONG).show()
                    }
                    else -> {
                        hideLoadingState()
                    }
                }
                recipeAdapter?.notifyDataSetChanged()
            }
            // Shows the chosen price. While no price list has loaded, the options layout follows
            // the priceOptionsSelection remote flag.
            labellingViewModel.selectedPrice.observe(hostActivity) { priceResult ->
                showPriceStatic(priceResult)
                if (priceResults.isEmpty()) {
                    if (RemoteConfig.instance.getString("priceOptionsSelection").equals("true", true)) {
                        setLoadingStateFor(true)
                    } else {
                        setLoadingStateFor(false)
                    }
                }
            }
            // A variant item loads with or without its preset. A plain item loads once and then
            // loads its details and nutritional panel, preferring the selected item's panel over
            // currentItem's.
            isVariantItem = labellingViewModel.hasCombinations(currentItem?.variantParentId)
            if (isVariantItem) {
                if (configPresetId == null)
                    labellingViewModel.loadItem(currentItem, isRefresh = false, extras = extrasList?.selectedExtras)
                else
                    labellingViewModel.loadItemWithPreset(currentItem, configPresetId, extrasList?.selectedExtras)
            } else {
                view.findViewById<RelativeLayout>(R.id.recipe_variant_names)?.visibility = View.GONE
                view.findViewById<ImageView>(R.id.add_additional_sku)?.visibility = View.GONE
                labellingViewModel.loadSingleItem(currentItem, extrasList?.selectedExtras)
                labellingViewModel.loadItemDetails(menuId, labellingViewModel.selectedItem?.id, labellingViewModel.selectedItem?.variantParentId)
                labellingViewModel.loadNutritionalPanel(
                    if (labellingViewModel.selectedItem != null)
                        labellingViewModel.selectedItem?.nutritionalPanelId
                    else
                        currentItem?.nutritionalPanelId
                )
            }

            // The price text stays hidden until a price has been chosen; after that an empty text
            // shows "-".
            labellingViewModel.priceText.observe(hostActivity) { text ->
                if (!isPriceVisible) {
                    view.findViewById<TextView>(R.id.pool_warning)?.visibility = View.GONE
                    view.findViewById<View>(R.id.recipe_divider)?.visibility = View.GONE
                } else if (text.isNullOrEmpty()) {
                    view.findViewById<TextView>(R.id.pool_warning)?.text = "-"
                } else {
                    view.findViewById<TextView>(R.id.pool_warning)?.text = text
                }
            }

            scaleViewModel.statusLiveData?.observe(viewLifecycleOwner) { state: ConnectionState2? ->
                if (state != null) {
                    // Even a successful connection counts as connected only when the scale itself
                    // reports isConnected. A null state counts as connected.
                    if (state is ConnectionState2.ConnectionSuccess) {
                        setScaleConnected(scaleHolder?.scale?.isConnected == true)
                    } else {
                        setScaleConnected(false, state.getMessage())
                    }
                } else {
                    setScaleConnected(true)
                }
            }
            // The media button shows only when there is media; the adapter built here calls back
            // into onMediaItemClick.
            labellingViewModel.mediaList.observe(hostActivity) { list ->
                if (list != null && list.isNotEmpty()) {
                    view.findViewById<Button>(R.id.pool_text)?.visibility = View.VISIBLE
                    mediaAdapter = MediaAdapter(context, list, this@RecipeFragment)
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                } else {
                    view.findViewById<Button>(R.id.pool_text)?.visibility = View.GONE
                }
            }
            labellingViewModel.hasIngredientsAllergens.observe(hostActivity) { hasIngredientsAllergens ->
                view.findViewById<LinearLayoutCompat>(R.id.button_layout)?.visibility = if (hasIngredientsAllergens) View.VISIBLE else View.GONE
                view.findViewById<Button>(R.id.recipe_allergens)?.isEnabled = hasIngredientsAllergens
            }
            // Only a non-null, non-empty list changes the views. A single option is shown
            // directly, without a selector. Two or more show the options layout and an enabled,
            // green price_selector.
            labellingViewModel.priceOptions.observe(hostActivity) { list ->
                if (list != null) {
                    priceResults = list
                    if (list.isNotEmpty()) {
                        view.findViewById<TextView>(R.id.pool_warning)?.visibility = View.VISIBLE

                        if (list.size == 1) {
                            showPriceStatic(list.first())
                            view.findViewById<LinearLayoutCompat>(R.id.price_options_layout)?.visibility = View.GONE
                            view.findViewById<View>(R.id.recipe_divider)?.visibility = View.VISIBLE
                        } else {
                            view.findViewById<View>(R.id.recipe_divider)?.visibility = View.GONE
                            setLoadingStateFor(true)
                            view.findViewById<Button>(R.id.price_selector)?.isEnabled = true

                            context?.let { context ->
                                view.findViewById<Button>(R.id.price_selector)?.background = ContextCompat.getDrawable(context, R.drawable.button_style_green)
                            }
                            view.findViewById<Button>(R.id.price_selector)?.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
                        }
                    }
                }
            }
            // The minus icon looks enabled only above 1 copy, matching the floor in
            // decreaseCopies.
            disposables.add(quantity.subject.subscribe {
                if (quantity.currentValue > 1) {
                    view.findViewById<ImageButton>(R.id.recipe_top)?.setImageResource(R.drawable.button_timers_minus)
                } else {
                    view.findViewById<ImageButton>(R.id.recipe_top)?.setImageResource(R.drawable.button_recipe_minus_disabled)
                }
            })
        }
        // Applies the scale values here as well, outside the activity block, so they are set even
        // if activity is null.
        scaleViewModel.applyScaleValues(currentItem, labellingViewModel.itemRecipe?.scaleValues)

        // Connection events are observed with the fragment's lifecycle, while the readings below
        // use viewLifecycleOwner.
        scaleViewModel.statusLiveData?.observe(this) { reading ->
            onScaleConnectionChanged(reading)
        }

        // With no reading, the weight texts are cleared, and for scale items printing stays off
        // until a positive weight arrives.
        updateStatus()

        scaleViewModel.readings?.observe(viewLifecycleOwner) { weightPrice ->
            onScaleWeightChanged(weightPrice)
        }
        refreshScale(context)
    }

    internal var text: String? = null

    /**
     * Callback entry from the print flow; it passes skipPromptOnAddons as true.
     */
    override fun printBox(box: PrintableBox?, callback: PrinterResultCallback) {
        printBox(box, true, callback)
    }

    /**
     * If the addresses match, the box's printer takes the connection status of the given device.
     */
    fun updateDeviceStatus(box: PrintableBox?, opsPrinterDevice: OpsPrinterDevice) {
        if (this.printableBox?.printerDevice?.deviceAddress == opsPrinterDevice.deviceAddress)
            printableBox?.printerDevice?.connectionStatus = opsPrinterDevice.connectionStatus
        if (printableBox?.printerDevice?.deviceAddress == opsPrinterDevice.deviceAddress)
            printableBox?.printerDevice?.connectionStatus = opsPrinterDevice.connectionStatus
    }

    fun onPrintableBoxChanged(box: PrintableBox?) {
    }

    override fun onCancelled() {
    }

    /** The user input for the label was cancelled, so nothing prints: the print button works again. */
    override fun onCancelled(boxItem: PrintableBox?) {
        view?.findViewById<Button>(R.id.btnPrint)?.isEnabled = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private var printOnReady = false

    /**
     * Handles a row tap by result type; rows whose selection is exactly 0 only reach the preset
     * check at the end. Size rows load prices for the size once (none loaded yet and selection
     * positive), select the size and recompute the price. Ingredient rows recompute ingredients
     * and price. Plain item rows record the item id on the node and reload the view model for that
     * item. Recipe rows reload for the recipe's item and select it in the roll. Anything else is
     * selected in the roll.
     */
    override fun onItemPositionClicked(roll: RecipeRoll?, node: RecipeNode?, item: RecipeItem?, childPos: Int) {
        if (item?.selection != 0f) {
            if (item is RecipeSizeResult) {
                if(priceResults.isEmpty()) {
                    if(item.selection > 0f) {
                        labellingViewModel.loadPrices(item.size.id)
                    }
                }
                labellingViewModel.selectSize(roll, node, item)
                recipeAdapter?.notifyDataSetChanged()

                // Launched in viewLifecycleOwner's scope, so the price update is cancelled if the
                // view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    labellingViewModel.updatePrice(extrasAdapter?.selectedExtras)
                }
            } else if (item is RecipeIngredientResult) {
                labellingViewModel.updateIngredients()
                recipeAdapter?.notifyDataSetChanged()

                viewLifecycleOwner.lifecycleScope.launch {
                    labellingViewModel.updatePrice(extrasAdapter?.selectedExtras)
                }
            } else if (item is ItemResult) {
                item.item?.id?.let {
                    node?.selectedRecipeIds?.add(it)
                }
                item.item?.let { prepareLabelFor(it) }
                recipeAdapter?.notifyDataSetChanged()
            } else if (item is ItemRecipeResult) {
                labellingViewModel.getItemForRecipe(item.recipe?.id)?.let { prepareLabelFor(it) }
                if (roll != null) {
                    labellingViewModel.selectItem(roll, item, node, extrasAdapter?.selectedExtras)
                }
            } else if (roll != null) {
                labellingViewModel.selectItem(roll, item, node, extrasAdapter?.selectedExtras)
            }
        }

        if (configPresetId != null && !isAutoAdvanceDisabled) {
            saveCurrentItem()
        }
    }

    /**
     * A plain tap on a row changes its selection within the given roll; a null roll does nothing.
     */
    override fun onItemClicked(roll: RecipeRoll?, node: RecipeNode?, item: RecipeItem?) {
        roll?.let {
            labellingViewModel.updateSelection(it, node, item, extrasAdapter?.selectedExtras)
        }
    }

    /**
     * onCloseClicked and onDoneClicked behave the same: they close the flow in print mode and
     * otherwise only enable btnDone again.
     */
    fun onCloseClicked() {
        if(dismissWhenDone) {
          callbacks?.dismissLabelling()
          dismiss()
        } else {
            view?.findViewById<Button>(R.id.btnDone)?.isEnabled = true
        }
    }

    fun onDoneClicked() {
        if(dismissWhenDone) {
            callbacks?.dismissLabelling()
            dismiss()
        } else {
            view?.findViewById<Button>(R.id.btnDone)?.isEnabled = true
        }
    }

    /**
     * Logs the chosen report's id and hands the box to loadPrintReport.
     */
    fun reprintItem(printableBox: PrintableBox?) {
        AppLogger.logScreenEvent(
            "Reprint item clicked with date ${printableBox}?.dateTime | id = ${printableBox?.printReport?.id}",
            ReprintAdapter::class.java.simpleName, ""
        )

        loadPrintReport(printableBox)
    }

    /**
     * Saves the new user's first and last name as the manager name and closes labelPrinter. It
     * then either runs the reprint check again (autoPrint) or prints the current box with
     * printOnReady as skipPromptOnAddons.
     */
    override fun onUserSwitched(
        error: String?,
        user: NomeUser?,
        authToken: String?,
        preference: Boolean
    ) {
        context?.let { context ->
            AppPreferences.getInstance(context)
                .setManagerName(user?.firstName + ' ' + user?.lastName)
        }
        labelPrinter?.dismiss()
        if (autoPrint) {
            checkReprintAllowed()
        } else {
            printBox(printableBox, printOnReady)
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onExtraSelected(extra: NomeExtra) {
         val extraName = if(!isFirstLoad) {
            if(!extra.secDisplayName.isNullOrEmpty()) {
                extra.secDisplayName
            } else {
                extra.displayName
            }
        } else {
            extra.displayName
        }

        AppLogger.logScreenEvent(
            "Extras selected = ${extraName} | Quantity = ${extra.nbCopies}",
            RecipeFragment::class.java.simpleName, ""
        )

        if (extrasAdapter?.selectedExtras?.contains(extra) == true) {
            if (extra.nbCopies == 0) {
                extrasAdapter?.selectedExtras?.removeAll(Collections.singleton(extra))

                val index = pastaModels?.filter { it.id == extra.id }

                index?.let {
                    pastaModels?.removeAll(it.toSet())
                }

                pastaModels?.let {
                    if (it.isEmpty()) {
                        pastaModels = null
                    }
                }
            } else {
                extrasAdapter?.selectedExtras?.add(extra)
            }
        } else {
            extrasAdapter?.selectedExtras?.add(extra)
        }


        dismissOptionsDialog()

        extrasAdapter?.notifyDataSetChanged()

        viewLifecycleOwner.lifecycleScope.launch {
            labellingViewModel.resetPrice()
            labellingViewModel.updatePrice(extrasAdapter?.selectedExtras)
        }
    }

    /**
     * Passes the tapped media to the host together with the current item.
     */
    override fun onMediaItemClick(media: NomeMedia?, uri: String?) {
        currentItem?.let {
            callbacks?.onItemSelected(it, itemLabel, media)
        }
    }

    /**
     * The timer button follows the timer details only when the license has timers enabled and not
     * marked coming soon. Observation begins before loadTimerDetails starts the load.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = SubWayApplication.getAppContext()
        val timers = LicensingInfo.getLicenses(context)?.timers
        val timersEnabled = timers?.enabled == true
        if (timersEnabled && timers?.comingSoon != true) {
            labellingViewModel.getTimerDetails()
                .observe(viewLifecycleOwner) { nomeItemTimerDetails: NomeItemTimerDetails? ->
                    val btnTimer = requireView().findViewById<Button>(R.id.btnTimer)
                    btnTimer.visibility = if (nomeItemTimerDetails != null) View.VISIBLE else View.GONE
                }
            labellingViewModel.loadTimerDetails()
        }
    }
}
