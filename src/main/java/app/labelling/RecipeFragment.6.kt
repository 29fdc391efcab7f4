package app.labelling

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.kiosk.NomeLabelTemplate
import com.bridabex.goops.database.kiosk.result.PriceResult
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.printer.ConnectionSettingsFragment
import com.bridabex.goops.printer.LabelSizeDialogFragment
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.SelectPrinterDialogFragment
import com.bridabex.goops.utilities.EditTextBackEvent
import com.bridabex.subops.R
import app.adapters.ExtraAdapter
import app.gallery.MediaAdapter
import app.interfaces.UserSessionListener
import app.inventory3.BriroBexReport
import app.inventory3.StoreConfig
import app.inventory.printed.AppLogger
import app.inventory.printed.DeviceInfoProvider
import app.inventory.printed.PrintedItemsProvider
import app.inventory.printed.ReportConfigProvider
import app.itemlist.ItemListAdapter
import app.nome.ui.UserSwitchListener
import app.prepping.EnvironmentMigrator
import app.prepping.UserDefaultManager
import app.styleable.NomeSettingsCache
import com.bridabex.subops.R.id as ViewIds
import app.ui.util.getFragmentApplication
import app.util4.TerminalPrefs
import app.util4.UtilityUi
import app.viewmodel2.TimerDetailsViewModelFactory
import io.reactivex.disposables.CompositeDisposable
import inventory.core.InventoryModule
import inventory.viewmodel.BriroBexPrintBlockingViewModel
import labelling.support.LabellingViewModel
import permission.SessionTimeout

/**
 * Full-screen dialog for labelling one item: quantity, extras, rolls, presets and printing. The
 * host activity must implement every listener that onAttach casts to.
 */
class RecipeFragment : DialogFragment(), View.OnLongClickListener, View.OnTouchListener, View.OnClickListener, ExtraAdapter.ExtraSelectListener, UserSwitchListener, ItemPickerDialog.PickerListener, FillDialog.FillDialogListener, MediaAdapter.OnMediaItemListener {
    private var database: AppDatabase? = null
    private var itemLabel: String? = null
    private lateinit var labellingViewModel: LabellingViewModel
    private var briroBexHelper: BriroBexPrintBlockingViewModel? = null
    private var isFirstLoad = true
    private var isPlusPressed = false
    private var isPolling = false
    private var refreshTask: PollRunnable? = null
    private val handler = Handler(Looper.getMainLooper())
    private var currentItem: NomeItem? = null
    private var itemLabelTemplate: NomeLabelTemplate? = null
    private var labelTemplate: LabelTemplateModel? = null
    private var extrasAdapter: ExtraAdapter? = null
    private var printableBox: PrintableBox? = null
    private lateinit var disposables: CompositeDisposable
    private var priceResults: List<PriceResult>? = null

    // Repeats the plus or minus step while the button is held down
    inner class PollRunnable : Runnable {
        override fun run() {
            if (isPlusPressed) {
                handlePlus()
                handler.postDelayed(PollRunnable(), repeatDelay)
            } else if (isPolling) {
                clearInput()
                handler.postDelayed(PollRunnable(), repeatDelay)
            }
        }
    }

    interface BlockListener {
        fun onPrintChoice(shouldPrint: Boolean, listener: FillDialog.FillDialogListener, label: PrintableBox)
    }

    interface ActionListener {
        fun onItemChosen(storeConfig: StoreConfig, report: BriroBexReport)
        fun onLabelSaved(labelId: String, label: String)
        fun onItemSelected(itemId: NomeItem, itemName: String?, mediaPath: NomeMedia?)
        fun onPrintRequested(mode: LabelPrintDialog.MODE, printableBox: PrintableBox,  itemName: String, printAddonsOnASeparateLabel : Boolean?)
        fun onPricesLoaded(priceResults: List<PriceResult>?, priceId: String?, lineLabel: String?, templateName: String?)
        fun onCancelled()
        fun onBoxReady(box: PrintableBox)
        fun dismissLabelling()
    }
    private var callbacks: ActionListener? = null

    interface DismissListener {
        fun onRefresh()
    }
    private var printerListener: DismissListener? = null

    private var recipeAdapter: ItemListAdapter? = null
    private var isAutoAdvanceDisabled = false
    private var connectionSettings: UserSessionListener? = null
    private var blockCallback: BlockListener? = null
    private var categoryId: String? = null
    private var configPresetId: String? = null

    private var printerSelectionListener: SelectPrinterDialogFragment.PrinterSelectionListener? = null

    private var printerSettingsListener: ConnectionSettingsFragment.PrinterSettingsListener? = null
    private var currentUser: SessionTimeout? = null

    companion object


    /**
     * Each host role is resolved once here. A host missing any of the six interfaces fails at
     * attach with a ClassCastException rather than later on first use.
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
            activity as UserSessionListener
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


    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.btnPrice -> {
                // priceResults may still be null; the host gets the currently selected price id
                // alongside it.
                callbacks?.onPricesLoaded(priceResults, labellingViewModel.selectedPriceResult()?.id, currentItem?.variantParentName, labellingViewModel.currentTemplateName())
            }

            R.id.howToButton -> {
                // Nothing happens until an item is loaded.
                currentItem?.let { item ->
                    callbacks?.onItemSelected(item, itemLabel, null)
                }
            }

            R.id.btnUpdateShortcut -> {
                val editText = requireView().findViewById<TextView>(ViewIds.itemNameText)
                // A missing view or empty field saves an empty name.
                val text = editText?.text?.toString() ?: ""
                saveItemName(text)
            }

            R.id.extraHeaderLayout -> {
                val extraLayout = requireView().findViewById<LinearLayout>(ViewIds.extrasLayout)
                // Collapsing hides the layout and makes the list invisible; expanding shows both.
                // The list is refreshed either way.
                if (extraLayout?.visibility == View.VISIBLE) {
                    requireView().findViewById<LinearLayout>(ViewIds.extrasLayout)
                        ?.visibility = View.GONE
                    requireView().findViewById<RecyclerView>(ViewIds.extrasRecyclerView)
                        ?.visibility = View.INVISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(ViewIds.extrasLayout)
                        ?.visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(ViewIds.extrasRecyclerView)
                        ?.visibility = View.VISIBLE
                }
                recipeAdapter?.refreshItems()
            }
            R.id.btnPlus -> {
                // The keyboard is closed first so it does not stay open over the stepped quantity.
                UtilityUi.hideKeyboard(
                    activity,
                    requireView().findViewById<EditTextBackEvent>(ViewIds.quantityInput)
                )
                handlePlus()
            }

            R.id.btnLockedShortcut -> {
               Toast.makeText(context, getString(R.string.locked_shortcut_message), Toast.LENGTH_LONG).show()
            }

            R.id.btnMinus -> {
                UtilityUi.hideKeyboard(
                    activity,
                    requireView().findViewById<EditTextBackEvent>(ViewIds.quantityInput)
                )
                clearInput()
            }

            R.id.btnCancel -> {
                // The host is told before the dialog goes away.
                callbacks?.dismissLabelling()
                dismiss()
            }

            R.id.btnChangePrinter -> {
                // With a label template, the printer picker opens in CHANGE mode with the current
                // box, which may be null. Without one, the printer connection setup opens instead.
                if (labelTemplate != null){
                    printerSelectionListener?.openSelectPrinterDialog(LabelSizeDialogFragment.MODE.CHANGE, printableBox)
                } else {
                    openPrinterConnection()
                }
            }
            R.id.btnChangeScale -> {
                printerListener?.onRefresh()
            }
            R.id.itemName, R.id.btnEditPresetName -> {
                // Preset names are editable only when a preset is loaded and auto advance is not
                // disabled. The same guard applies to saving the current item below.
                if (configPresetId != null && !isAutoAdvanceDisabled) editPresetName()
            }

            R.id.btnSaveShortcut -> {
                val config = labellingViewModel.findPreset(configPresetId)
                saveShortcut(config?.name)
            }

            R.id.btnDeleteShortcut -> deleteShortcut()

            R.id.fabClearRoll -> {
                val pager = requireView().findViewById<ViewPager2>(ViewIds.rollsPager)
                // The selected extras replace those on the roll shown on the current pager page.
                pager?.let { vp ->
                    val pageIndex = vp.currentItem
                    val selected = extrasAdapter?.getSelectedExtras()
                    labellingViewModel.updateExtras(pageIndex, selected)
                }
                hideLayout()
                if (configPresetId != null && !isAutoAdvanceDisabled) saveCurrentItem()
            }

            R.id.fabAddRoll -> {
                // The new label is created from the current item and the selected extras; it is
                // not an update.
                labellingViewModel.createLabel(currentItem, isUpdate = false, selectedExtras = extrasAdapter?.getSelectedExtras())
                hideLayout()
                if (configPresetId != null && !isAutoAdvanceDisabled) saveCurrentItem()
            }

            R.id.fabButton -> openLabelEditor()
            R.id.fabDeleteRoll -> {
                val pager = requireView().findViewById<ViewPager2>(ViewIds.rollsPager)
                pager?.let { vp ->
                    val pageIndex = vp.currentItem
                    // Page 0 is never deleted, so at least the first roll always remains.
                    if (pageIndex != 0) deleteRoll(pageIndex)
                }
                hideLayout()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it belongs in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.UsersDialogFragment)
        database = AppDatabase.getAppDatabase(requireContext())
        val factory = TimerDetailsViewModelFactory(getFragmentApplication(this))
        labellingViewModel = ViewModelProvider(this, factory)[LabellingViewModel::class.java]
        // Defaults to true when the preference has never been written.
        isFirstLoad = TerminalPrefs.get2(requireContext())
            .getBoolean("PREFS_APP_PRIMARY_LANG_SELECTED", true)
        currentUser = context?.let { SessionTimeout(it) }
        // Daily production support is needed when the cached setting equals "true"
        // (case-insensitive) or the small label size is chosen. With no context the setting check
        // counts as false.
        val canPrintLabels = context?.let {
            NomeSettingsCache.getSetting("hasBriroBex").equals("true", true)
        } == true || UserDefaultManager.getSmallLabelSize()
        if (canPrintLabels) {
            // The module is initialized once per process. If context is null here, initialization
            // is skipped, module stays null and briroBexHelper stays null.
            val subops = InventoryModule
            if (!subops.isInitialized) {
                val deviceInfo = DeviceInfoProvider()
                val reportConfig = ReportConfigProvider()
                val printedItems = PrintedItemsProvider()
                val appLogger = AppLogger()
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
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // A transparent window background lets the layout's own background and corners show
        // instead of the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Pan keeps the layout size fixed and shifts it so the focused field stays visible when
        // the keyboard opens.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recipe, container, false)
    }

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
        refreshTask?.let { handler.removeCallbacks(it) }
        disposables.dispose()
        recipeAdapter?.release()
        view?.findViewById<ViewPager2>(ViewIds.rollsPager)?.adapter = null
        view?.findViewById<ViewGroup>(ViewIds.rollsPager)?.removeAllViews()
        database = null
        printerSettingsListener = null
        printerSelectionListener = null
        printerListener = null
        view?.findViewById<RecyclerView>(ViewIds.extrasRecyclerView)?.adapter = null
        super.onDestroy()
    }

    /**
     * A long press on plus or minus starts auto-repeat. The flag is set before posting, because
     * PollRunnable checks it, and the first step runs on the next loop pass, not after a delay.
     */
    override fun onLongClick(v: View?): Boolean {
        when (v?.id) {
            R.id.btnPlus -> {
                UtilityUi.hideKeyboard(activity, requireView().findViewById<EditTextBackEvent>(ViewIds.quantityInput))
                isPlusPressed = true
                refreshTask = PollRunnable()
                handler.post(refreshTask!!)
            }
            R.id.btnMinus -> {
                UtilityUi.hideKeyboard(activity, requireView().findViewById<EditTextBackEvent>(ViewIds.quantityInput))
                isPolling = true
                refreshTask = PollRunnable()
                handler.post(refreshTask!!)
            }
            // Print and preview share one long-press action.
            R.id.btnPrint -> onPrintButtonLongClick()
            R.id.btnPreview -> onPrintButtonLongClick()
        }
        // Returning false leaves the long press unconsumed, so the view still reports a click on
        // release.
        return false
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is created, so full-screen sizing is applied
        // here rather than in onCreateDialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (v?.id) {
            R.id.btnPlus -> {
                if (event?.action == MotionEvent.ACTION_UP ||
                    event?.action == MotionEvent.ACTION_CANCEL) {
                    if (isPlusPressed) {
                        isPlusPressed = false
                    }
                }
            }
            R.id.btnMinus -> {
                if (event?.action == MotionEvent.ACTION_UP ||
                    event?.action == MotionEvent.ACTION_CANCEL) {
                    if (isPolling) {
                        isPolling = false
                    }
                }
            }
        }
        // Returning false lets the view go on with its normal click and long-click handling.
        return false
    }
}
