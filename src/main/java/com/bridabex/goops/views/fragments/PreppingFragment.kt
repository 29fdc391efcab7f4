package com.bridabex.goops.views.fragments

import app.adapters.CategoryScheduleAdapter
import app.adapters.FilterAdapter
import app.adapters.FilterOptionAdapter
import app.adapters.PreppingAdapter3
import app.format.LabelFormats
import app.util2.AppLogger
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.weather.WeatherIcons
import app.accounts.CategoryHelper
import androidx.lifecycle.lifecycleScope
import app.prepping.PrinterStatusCallback
import app.printing.PrintStatusListener
import app.callback2.SessionDialogHandler
import app.database.RealmService
import app.email.ArrowPopup
import app.email.PreppingCalculationInfoDialog
import app.model.Profile
import app.model.Store2
import app.preferences.AppPreferences
import app.prepping.AppSettings
import app.printing.TaskManager
import app.prepping.FloatingViewPopup
import app.prepping.LabelPrinter
import app.prepping.OfflineDataManager
import app.prepping.PreppingConfigHelper
import app.prepping.PreppingScheduler
import app.prepping.StoreManager
import app.prepping.UserDefaultManager
import app.prepping2.ErrorReportingFragment
import app.prepping2.LabelPreviewDialog
import app.prepping2.PreppingCountsDialog
import app.ui.PermissionRequest
import app.ui.PrinterListener
import app.ui.util.ceil
import app.ui.util.setOnClick
import app.util2.Utilities
import app.util4.AlertDialogs
import app.util4.BrandFlags
import app.util4.DayOfWeekUtils
import app.util4.PreppingStatus
import app.util4.StickyHeaderDecoration
import app.util4.addMinutes
import app.util4.formatSignedPercent
import app.util4.formatTimeAmPm
import app.util4.hasPrintingLabel
import app.util4.observeOnce
import app.util4.observeValue
import app.util4.posixLocale
import app.viewmodel.PreppingSharingViewModel
import app.viewmodel.PreppingThawingViewModel
import app.viewmodel.factory.PreppingThawingViewModelFactory
import weatherdata.WeatherUiState
import com.bridabex.goops.customviews.KeyboardDismissingRecyclerView
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.PreppingItemsGroup
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.database.entity.sync.PreppingThawingSchedule
import com.bridabex.goops.database.entity.sync.ProductEntity
import com.bridabex.goops.database.interfaces.MainDao
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingItemDao
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao
import com.bridabex.goops.database.interfaces.prepping.UnscheduledPreppingDao
import com.bridabex.goops.entity.FilterItem
import com.bridabex.goops.entity.FilterOption
import com.bridabex.goops.entity.FilterOptionWithValue
import com.bridabex.goops.entity.PreppingGroupItemsAssociation
import com.bridabex.goops.entity.PreppingItemDataForCounts
import com.bridabex.goops.entity.PreppingItemDataForHowTos
import com.bridabex.goops.entity.PreppingThawingPrintItem
import com.bridabex.goops.entity.PrintDate
import com.bridabex.goops.entity.PrintItem
import com.bridabex.goops.entity.customlabel.LabelCustomData
import com.bridabex.goops.entity.printer.PrinterStatus
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.PrinterDialogParentFragment
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.views.activities.PreppingHowTosActivity
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R
import com.squareup.picasso.Callback
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.jvm.internal.Ref
import listresult.PreppingThawingListResult
import location.LocationProvider
import location.LocationUpdatesCallback
import permission.PermissionRequester
import printing.PrintQueue
import app.printer3.ErrorPrintPreppingLabel as LabelPrintJob
import app.printing.CheckTask
import weather.viewmodel.WeatherViewModel
import weather.viewmodel.WeatherViewModelFactory

/**
 * Acts as the click listener for its own views and as the listener of both list adapters, so row
 * actions from PreppingAdapter3 and CategoryScheduleAdapter arrive here through the override
 * methods further down. At most one of the two adapters exists at a time: sortAlphabetically and
 * sortByCategory each drop the other one when they build their own.
 */
class PreppingFragment : ErrorReportingFragment(), View.OnClickListener,
    PreppingAdapter3.PreppingActionListener, CategoryScheduleAdapter.CategoryScheduleListener {

    /**
     * Contract the host activity must fulfil; onAttach throws a ClassCastException when it does
     * not. onLoadingChanged brackets the forced sync in syncAndRefresh, onDataChanged follows a
     * granted location permission, and onCountChanged receives the on-screen y position of the
     * weather layout, or 0 while weather is being fetched.
     */
    interface PreppingFragmentListener {
        fun onLoadingChanged(isLoading: Boolean)
        fun onDataChanged()
        fun onCountChanged(count: Int)
    }

    /**
     * The host activity seen as a SessionDialogHandler, set in onAttach. Every print entry point
     * (onItemPrinted, recordPrint, addToPrepping, onItemRemoved, printLabelItem) goes through it
     * with a null-checked call, so while it is null none of them prints.
     */
    private var sessionHandler: SessionDialogHandler? = null
    /**
     * Change-quantity popup, created anew each time showChangeQuantityDialog runs; touches outside
     * the list, the search toggle, the filter dialog, clearSelection, onSaveRequested and
     * onDestroy dismiss it.
     */
    private var quantityPopup: ArrowPopup? = null
    /**
     * Bulk-change popup built in onViewCreated from dialog_bulk_change_quantity; showBulkPanel
     * anchors it to the bulk button, and the apply and cancel buttons dismiss it.
     */
    private var detailsPopup: ArrowPopup? = null
    private var groupsPopup: FloatingViewPopup? = null
    /**
     * Print options popup with the normal print and reprint buttons, built in onViewCreated;
     * schedulePrint shows it below the tapped row and binds its buttons to that row's item.
     */
    private var actionsPopup: FloatingViewPopup? = null
    /**
     * Created in onActivityCreated with a factory over the shared prepping repository; onStart and
     * the no-argument loadThawingItems read the schedule's items from it.
     */
    private var thawingViewModel: PreppingThawingViewModel? = null
    private var permissionRequester: PermissionRequester? = null
    /**
     * Schedule passed in the arguments under PREPPING_THAWING_SCHEDULE_KEY. Its uniqueId becomes
     * locationKey in onStart, its products and manualProducts seed the target and manual counts,
     * and its type, time and date fill the toolbar and the counts dialog summary.
     */
    private var thawingSchedule: PreppingThawingScheduleModel? = null
    /**
     * Schedule time from the preppingTime argument, set in onActivityCreated only when the
     * schedule has a time; handed to the calculation info dialog.
     */
    private var preppingTime: Date? = null
    /**
     * Whether the search and filter panel is open. onSearchToggleClick flips it, while clearing
     * the filters, closing the search view and sortByCategory set it back to false.
     */
    private var filterActive = false
    /**
     * Created in onCreate when a context exists; printBox returns without checking the printer or
     * printing while it is null.
     */
    private var labelPrinter: LabelPrinter? = null
    /**
     * When true, filterItems keeps completed items whatever the search text, and
     * onFilterToggleClick selects the second option of the status filter instead of the first.
     * sortByCategory and a change in any filter dialog reset it to false.
     */
    private var categoryMode = false
    /**
     * Assigned in onStart and again in onResume from StoreManager, with an empty string when none
     * is found. Reading it earlier throws UninitializedPropertyAccessException, so
     * loadPreppingData, applyProductNames and the item loads must not run before onStart.
     */
    internal lateinit var storeNumber: String
    /**
     * Set directly by create2 rather than through the arguments. setRetainInstance(true) in init
     * keeps the same instance, so the value survives the host activity being recreated. Passed to
     * both adapters.
     */
    private var dataHelper: PreppingStatus? = null
    private var printSlots = 0
    /**
     * Fallback returned by findConfigurationByKey and getConfigurationFor whenever an item has no
     * configuration key or its key is not in configurationsByKey.
     */
    private var defaultConfiguration: PreppingProductsConfiguration? = null
    /**
     * Unique id of the schedule, set in onStart. The load, print-status and save calls that need a
     * location either return early or skip their work while it is null, so a count entered then is
     * applied to the shown item only.
     */
    private var locationKey: String? = null
    /**
     * Product configurations loaded for the stored thawing items, keyed by configuration key, with
     * a null key stored as "". Replaced only when onConfigsLoaded receives a non-empty list.
     */
    internal var configurationsByKey: Map<String, PreppingProductsConfiguration>? = null
    /**
     * The current store, looked up in onStart. loadPreppingData builds the scheduled groups only
     * when it is set, so without it the lists stay empty.
     */
    private var printerConnection: Store2? = null
    /**
     * Label text, dates and barcode per print key. refreshPrintItems replaces it with a new map;
     * until the first call it is null and the puts in calculatePrintItem are skipped by the
     * null-checked call.
     */
    private var printItemsByKey: HashMap<String, PrintItem>? = null
    /**
     * Every item shown in categoryGroups, keyed by inventory key and rebuilt at the end of
     * loadPreppingData; loadProductsConfiguration looks items up here to decide partial printing
     * and counts per label.
     */
    private var itemsByKey: Map<String, PreppingItemData>? = null
    /**
     * Printed count worked out by the last proceedPrint call; exposed as selectedTab and handed to
     * schedulePrint and onItemPrinted by refreshExpiry.
     */
    private var lastPrintedCount = 0

    /**
     * Read by the save tasks (SaveCompletedItemTask, SaveUnprintedItemTask) once a print is stored:
     * the printed count and the two list adapters they refresh.
     */
    internal val selectedTab: Int get() = lastPrintedCount
    /**
     * Null while the alphabetical list is shown, since only one of the two adapters exists at a
     * time.
     */
    internal val groupsAdapter2: CategoryScheduleAdapter? get() = categoryAdapter
    /**
     * Null while the category list is shown.
     */
    internal val itemsAdapter2: PreppingAdapter3? get() = itemsAdapter

    /**
     * The names the background actions and callbacks of this screen (ScheduleSyncAction,
     * LoadItemsAction, ThawingStateUpdater, InsertThawingItemsAction, the bitmap and refresh
     * callbacks …) read the fragment's state under.
     */
    internal val preppingItems: ArrayList<PreppingItemData> get() = allItems
    /**
     * Manual product counts copied from the schedule in displayPreppingThawingData; empty until
     * then.
     */
    internal val productCounts: HashMap<String, Int> get() = countsByKey
    internal val containers: HashMap<String, Double> get() = containersValues
    internal val summaryModel: PreppingStatus? get() = dataHelper
    internal val isFilterEnabled: Boolean get() = filterActive
    internal val preppingDate: String? get() = locationKey
    internal val scheduleRepository: PreppingThawingViewModel? get() = thawingViewModel
    /**
     * Empty until loadPreppingData has built itemsByKey.
     */
    internal val preppingItemDataMap: Map<String, PreppingItemData> get() = itemsByKey ?: emptyMap()
    /**
     * Setting it replaces the fragment's map object; the adapters keep the map they were handed
     * when they were built.
     */
    internal var printingFlagsByKey: MutableMap<String, Boolean>
        get() = allowPartialByKey
        set(value) { allowPartialByKey = value }
    /** Items without a configured count per label get no entry, as in loadProductsConfiguration. */
    internal var printingCountsByKey: MutableMap<String, Int?>
        get() = LinkedHashMap<String, Int?>(countedValues2)
        set(value) { countedValues2 = value.mapNotNull { (key, count) -> count?.let { key to it } }.toMap().toMutableMap() }
    /**
     * Falls back to looking the DAO up when onCreate had no context, and caches it in
     * thawingItemDao; requireContext throws if the fragment is not attached.
     */
    internal val preppingThawingItemDao: PreppingThawingItemDao
        get() = thawingItemDao ?: AppDatabase.getAppDatabase(requireContext()).preppingThawingItemDao().also { thawingItemDao = it }
    /**
     * Null until onCreate has found a context; loadThawingItems passes it on as it is.
     */
    internal val preppingThawingScheduleDao: PreppingThawingScheduleDao?
        get() = thawingScheduleDao

    /**
     * Same lookup as getConfigurationFor: the item's own configuration, or defaultConfiguration.
     */
    internal fun getProductsConfig(item: PreppingThawingItem?) = getConfigurationFor(item)
    /**
     * True in read-only mode or when prepping suggestions are disabled; see canEdit.
     */
    internal fun checkPartialPermission() = canEdit()
    /**
     * See showCountsDialog: without forceShow the call is skipped once after returning from the
     * how-tos screen.
     */
    internal fun showPreppingDialog(forceShow: Boolean) = showCountsDialog(forceShow)
    internal fun refreshGroups(context: Context, items: List<PreppingThawingItem>?) = refreshPrintItems(context, items)
    internal fun getItemsAdapter() = groupsPopup
    /**
     * The arguments are handed on in the opposite order, since proceedPrint expects the thawing
     * item first.
     */
    internal fun forwardItemUpdate(data: PreppingItemData, item: PreppingThawingItem) = proceedPrint(item, data)
    /**
     * printBox hands its callback a non-null Bitmap, so onBitmap receives a bitmap whenever this
     * wrapper calls it.
     */
    internal fun printBoxImplAndRefresh(box: PrintableBox, data: PreppingItemData, rePrint: Boolean, onBitmap: (Bitmap?) -> Unit) =
        printBox(box, data, rePrint) { onBitmap(it) }

    /**
     * A null details text becomes an empty string before the preview dialog is built.
     */
    internal fun openPrintDialogFor(title: String, copies: Int, bitmap: Bitmap?, details: String?, onPrint: () -> Unit) =
        openPrintDialog(title, copies, bitmap, details ?: "", onPrint)

    /** Applies the inventory counts of the schedule key in the background (see loadThawingItems). */
    internal fun updateItemContainers(
        context: Context?,
        key: String,
        configuration: PreppingProductsConfiguration?,
        configurations: Map<String, PreppingProductsConfiguration>?
    ) {
        // With a null context nothing is loaded; a null configurations map is passed on as an
        // empty map.
        if (context != null) loadThawingItems(context, key, configuration, configurations ?: emptyMap())
    }

    /** Detaches (null) or sets the adapter of the schedule list. */
    internal fun setGridAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Does nothing while the fragment has no view, before onCreateView or after onDestroyView.
        view?.findViewById<RecyclerView>(R.id.schedulerRecyclerView)?.adapter = adapter
    }
    private var itemNameView: TextView? = null
    private var countView: TextView? = null
    /**
     * Adapter of the filter row, replaced by each initFiltersAdapter call and redrawn after a
     * filter option changes.
     */
    private var filterAdapter: FilterAdapter? = null
    private var itemDecoration: StickyHeaderDecoration? = null
    /**
     * The host activity seen as a PrinterListener, set in onAttach; onViewCreated subscribes or
     * disconnects it, and onDestroy calls onPrinterConnected on it before clearing it.
     */
    private var printerListener: PrinterListener? = null
    private var countsDialog: PreppingCountsDialog? = null
    private var checkTask: CheckTask? = null
    /**
     * Set by onActivityResult when the how-tos screen (request code 7189) returns; the next
     * showCountsDialog call without forceShow then only clears it and shows nothing.
     */
    private var autoPrint = false
    /**
     * Preview dialog opened by openPrintDialog. schedulePrint prints through it while it is
     * visible and then clears it; refreshExpiry offers print options through it.
     */
    private var labelPreviewDialog: LabelPreviewDialog? = null
    private var contentView: View? = null
    /**
     * Set in onResume to whether the schedule's epoch date lies at or before the start of today;
     * when false and suggestions are enabled, the host gets onSubmitPressed instead of
     * onPrintStarted.
     */
    private var initialized = false
    /**
     * The status filter (all, pending, completed), built by setupFilters. onFilterToggleClick
     * reads its options, so that click throws UninitializedPropertyAccessException if setupFilters
     * has not run yet.
     */
    lateinit var filterItem: FilterItem
    private var thawingItemDao: PreppingThawingItemDao? = null
    private var thawingScheduleDao: PreppingThawingScheduleDao? = null
    private var unscheduledDao: UnscheduledPreppingDao? = null
    /**
     * Default for fractional printing, read in onCreate; per-item entries in allowPartialByKey
     * take precedence where present.
     */
    internal var allowPartial = false
    internal var mainDao: MainDao? = null
    private var appSettings: AppSettings? = null
    /**
     * The host activity seen as an ErrorReportingFragment.ActionListener, set in onAttach;
     * onResume and onViewCreated configure the toolbar through it.
     */
    private lateinit var baseCallback: ErrorReportingFragment.ActionListener
    private var itemsAdapter: PreppingAdapter3? = null
    private var categoryAdapter: CategoryScheduleAdapter? = null
    private var callback: PreppingFragmentListener? = null

    /**
     * Keeps this instance across configuration changes, so fields set outside the arguments, such
     * as dataHelper from create2, and the loaded maps are not lost when the activity is recreated.
     */
    init {
        setRetainInstance(true)
    }

    /**
     * Read once when the fragment is constructed, and it chooses between two layout variants. The
     * extra-panel variant merges or hides columns, uses a horizontal filter row, another filter
     * order and another toolbar title, and is passed to the how-tos screen as IS_FROM_TABLET.
     */
    private var hasExtraPanel = SubWayApplication.firstRunDone
    /**
     * All groups for the activity type from getItemGroups; rebuildGroups and filterItems filter
     * copies of these into categoryGroups.
     */
    private var itemsGroups: List<PreppingItemsGroup> = ArrayList()
    /**
     * Scheduled groups of the current store, sorted by name; the counts dialog builds its
     * item-to-group pairs from them, and the expand toggle counts them.
     */
    private var itemGroups = ArrayList<PreppingItemsGroup>()
    /**
     * List shown by the category adapter. It is cleared and refilled in place, so the adapter
     * keeps seeing the same list object.
     */
    private var categoryGroups = ArrayList<PreppingItemsGroup>()
    /**
     * All items of the visible groups. rebuildGroups refills it with only the items that pass the
     * active filters, so loops over it afterwards (label printing, the shelf-life options) see the
     * filtered set.
     */
    private var allItems = ArrayList<PreppingItemData>()
    /**
     * List shown by the alphabetical adapter; filterItems and rebuildGroups refill it in place.
     */
    private var filteredItems = ArrayList<PreppingItemData>()
    /**
     * Items that have a target measure name; source of countItems for the counts dialog.
     */
    private var categoryItems = ArrayList<PreppingItemData>()
    /**
     * Count rows for the counts dialog, one per item in categoryItems; filteredCountItems holds
     * the same kind of row for every item in allItems.
     */
    private var countItems = ArrayList<PreppingItemDataForCounts>()
    private var filteredCountItems = ArrayList<PreppingItemDataForCounts>()
    /**
     * Localized prepping or thawing type from the arguments. Many branches compare it with
     * R.string.type_thawing to pick source or target measures and time data, so it must be set in
     * onActivityCreated before items are loaded.
     */
    internal var activityType = ""
    private var searchQuery = ""
    /**
     * Target count per inventory key. getPrintKey treats an item as printable only when its key
     * has an entry here, so an item missing from this map is left out of label building, count
     * recalculation and saving.
     */
    private var containersValues = HashMap<String, Double>()
    /**
     * Manual product counts of the schedule; in displayPreppingThawingData an entry here replaces
     * the scheduled amount.
     */
    private var countsByKey = HashMap<String, Int>()
    /**
     * User-entered container values per inventory key. An entry means the item has been counted,
     * and refreshPrintItems then leaves its print quantity as it is.
     */
    internal var countedValues = HashMap<String, Double>()
    /**
     * Whether partial (fractional) amounts may be printed, per inventory key; rebuilt by
     * loadProductsConfiguration and copied for the counts dialog.
     */
    private var allowPartialByKey: MutableMap<String, Boolean> = LinkedHashMap()
    /**
     * Configured print count per label, per inventory key; items whose configuration gives no
     * count have no entry.
     */
    private var countedValues2: MutableMap<String, Int> = LinkedHashMap()
    /**
     * Stored thawing item per inventory key, with a null key stored under "". Lookups by item key
     * go through findThawingItem.
     */
    internal var thawingItemsByKey: MutableMap<String, PreppingThawingItem> = LinkedHashMap()
    /**
     * Positions of the expanded category groups, handed to the category adapter and filled or
     * cleared by the expand toggle.
     */
    private var expandedGroups = ArrayList<Int>()
    private var sortAlphabetically = true
    /**
     * Print state per inventory key. -2 marks an item without a printing label, and -3 is written
     * for a completed item that had -2 and by proceedPrint when an item has no print details. -1
     * is the fallback when a stored item has no printed value, and other values are printed
     * counts.
     */
    private var printCounts = HashMap<String, Int>()
    /**
     * Label time map per inventory key from the item's product configuration; refreshExpiry uses
     * the sum of its values as the shelf life in hours.
     */
    private var inventoryCounts: MutableMap<String, MutableMap<String, Int>> = LinkedHashMap()
    /**
     * Active filters built by setupFilters; rebuildGroups keeps an item only when every one of
     * them accepts it, so an empty list keeps every item.
     */
    private var filterItems: List<FilterItem> = emptyList()
    /**
     * Created with the no-argument constructor, which binds it to the looper of the thread that
     * constructs the fragment; syncAndRefresh posts its reload onto it.
     */
    private var handler = Handler()
    /**
     * Holds the background inventory-count loads and is disposed in onDestroy, which ends any load
     * still running.
     */
    private var disposables = CompositeDisposable()
    /**
     * Shared with the host activity; onViewCreated collects its events while the view is started.
     */
    private val viewModel by activityViewModels<PreppingSharingViewModel>()
    /**
     * Read once at construction from the prep-only license flag. In read-only mode bulk changes
     * and percentage steps show the premium dialog, and canEdit returns true.
     */
    private var isReadOnly = LicensingInfo.prepOnlyLicense

    /**
     * Rebuilds the print data from the loaded thawing items before running the caller's callback,
     * so the callback sees the refreshed counts.
     */
    private fun onItemsLoaded(ctx: Context, onSuccess: () -> Unit, items: List<PreppingThawingItem>?) {
        refreshPrintItems(ctx, items)
        onSuccess()
    }

    private fun openPrintDialog(
        labelTitle: String,
        count: Int,
        bitmap: Bitmap?,
        labelDetails: String,
        onPrint: () -> Unit
    ) {
        // The count is shown as text, e.g. 3 as "3".
        val dialog = LabelPreviewDialog.newInstanceWithCount(labelTitle, count.toString(), labelDetails, bitmap)
        labelPreviewDialog = dialog
        dialog.printCallback = { onPrint() }
        val manager = fragmentManager
        // Without a fragment manager the dialog is built and kept in labelPreviewDialog but never
        // shown.
        if (manager != null) {
            labelPreviewDialog?.show(manager, null)
        }
    }

    /**
     * Rebuilds printItemsByKey from each item's printing label and time data. It then recalculates
     * the print quantity of each item the user has not counted yet from its stored thawing item in
     * data. A null list changes nothing. At the end both adapters are redrawn and the schedule's
     * thawing items are reloaded.
     */
    private fun refreshPrintItems(ctx: Context, data: List<PreppingThawingItem>?) {
        if (data == null) return

        // Stored items by inventory key; null keys fall together under "", and a later item with
        // the same key replaces an earlier one.
        val map = data.associateBy { it.inventoryKey ?: "" }
        // A new map each time, so labels of items that are no longer listed disappear.
        printItemsByKey = HashMap()

        for (preppingItem in allItems) {
            val printItem = PrintItem()
            val description = preppingItem.printingLabel
            val key = getPrintKey(preppingItem)

            if (key != null) {
                // Items without a printing label are only marked in printCounts
                if (description == null || description.replace(" ", "").isEmpty()) {
                    // An existing -3 is kept and anything else becomes -2. The continue statements
                    // also skip updateItemCounts and the quantity step below for these items.
                    val current = printCounts[key]
                    if (current != null) {
                        if (current == -3) {
                            continue
                        }
                        printCounts[key] = -2
                        continue
                    }
                    printCounts[key] = -2
                    continue
                }

                preppingItem.inventoryItemKey?.let { itemKey -> printItem.itemKey = itemKey }

                // Label format: "name->offset,..." where the offset part is optional
                val baseAndRest = description.split(",")
                val parts = baseAndRest[0].split("->")

                // Example: "Chicken->2,x" splits into ["Chicken->2", "x"] and then ["Chicken",
                // "2"], giving the name Chicken and offset 2. A part after -> that is not a whole
                // number makes toInt throw NumberFormatException.
                if (parts.size > 1) {
                    printItem.itemName = parts[0]
                    printItem.extraNameOffset = parts[1].toInt()
                } else {
                    printItem.itemName = baseAndRest[0]
                }

                printItem.dates = ArrayList<PrintDate>()

                // Thawing schedules use the thawing times, every other type the prepping times.
                val dateEntries = if (activityType == ctx.getString(R.string.type_thawing))
                    preppingItem.thawingTimeData
                else
                    preppingItem.preppingTimeData

                if (dateEntries != null) {
                    for (entry in dateEntries) {
                        // A "printCount" entry is not a date: its value sets the item's print
                        // count, e.g. ("printCount", 2.0) gives 2, and no PrintDate is added for
                        // it.
                        if (entry.first == "printCount") {
                            preppingItem.printCount = entry.second.toInt()
                            continue
                        }
                        val d = PrintDate()
                        d.dateTitle = entry.first
                        d.dateOffset = entry.second
                        printItem.dates?.add(d)
                    }
                }

                printItem.barcode = preppingItem.printBarcode
                printItemsByKey?.put(key, printItem)
            }

            // Starts at 0.0 and takes the item's target count when it has one; calculatePrintCount
            // works from this quantity.
            var measuredValue: Double? = 0.0
            // Runs for every item that reaches this point, with or without a print key, so
            // inventoryCounts is current before the quantity step.
            updateItemCounts(preppingItem)

            if (key != null) {
                // Counted items keep their print quantity; the recalculation below is only for
                // items still uncounted.
                if (countedValues[key] != null) {
                    containersValues[key]
                    continue
                }
                if (containersValues[key] != null) {
                    measuredValue = containersValues[key]
                }

                val inventoryItemKey = preppingItem.inventoryItemKey
                if (inventoryItemKey != null) {
                    val thawingItem = map[inventoryItemKey]
                    if (thawingItem != null) {
                        val count = thawingItem.countValue
                        if (count != null) {
                            // The stored count is truncated to a whole number, e.g. 2.7 is passed
                            // as 2.
                            calculatePrintCount(ctx, count.toInt(), preppingItem, measuredValue)
                        }
                    }
                }
            }
        }

        categoryAdapter?.notifyDataSetChanged()
        itemsAdapter?.notifyDataSetChanged()
        // Reloads the schedule's thawing items into thawingItemsByKey and asks an open counts
        // dialog to reload.
        loadThawingItems()
    }

    /** Hands on to the host's printer settings dialog, as onPrinterNotConnected does. */
    fun showPrinterSetup(context: Context) {
        (context as? SubOpsMainActivity)?.showPrinterSettingsDialog(PrinterDialogParentFragment.Mode.SETTINGS)
    }

    /**
     * Non-cancelable warning with Cancel and Retry. Retry dismisses first and then runs onRetry;
     * printBox passes itself as onRetry, so each retry checks the printer status again. A null
     * context shows nothing.
     */
    private fun showPrinterNotReady(context: Context?, onRetry: () -> Unit) {
        if (context == null) return

        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.warning))
        builder.setMessage(context.getString(R.string.printer_not_ready))
        builder.setCancelable(false)
        builder.setNegativeButton(context.getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setPositiveButton(context.getString(R.string.retry)) { dialog, _ ->
            dialog.dismiss()
            onRetry()
        }
        builder.show()
    }

    /**
     * Returning false leaves the touch unconsumed, so the list still scrolls and takes clicks
     * while the popups close.
     */
    private fun onRecyclerTouch(v: View, event: MotionEvent): Boolean {
        quantityPopup?.dismiss()
        detailsPopup?.dismiss()
        actionsPopup?.dismiss()
        return false
    }

    /**
     * Raises the item's target count by the given percentage, subtracts what has already been
     * counted, clamps at zero, converts the result to the target measure and saves it through
     * updateContainerValue. When the item's key has no target count nothing is saved and null is
     * returned, and the percentage callers then stop without updating the count view.
     */
    private fun calculatePercentageCount(
        percentage: Int,
        preppingItemData: PreppingItemData
    ): Double? {
        val percentageInterval = containersValues[preppingItemData.inventoryItemKey]
        var alertCount: Double? = null
        val percentageCount = if (percentageInterval != null)
            // Example: a container value of 10.0 at 20 percent gives 2.0, so the total is 12.0
            // rounded up. A thawing countValue of 5.0 lowers that to 7.0, and a result below
            // zero becomes 0.0 before the measure conversion.
            percentageInterval * (percentage / 100.0)
        else
            null

        if (percentageCount != null && percentageInterval != null) {
            var totalCount = (percentageInterval + percentageCount).ceil()
            val inventoryItemKey = preppingItemData.inventoryItemKey
            if (inventoryItemKey != null) {
                val item = findThawingItem(inventoryItemKey)
                if (item != null) {
                    alertCount = item.countValue
                }
            }

            // A counted value of 0.0 is treated like no count and subtracts nothing.
            if (alertCount != null && alertCount != 0.0) {
                totalCount -= alertCount
            }

            val adjustedCount = if (totalCount < 0.0) 0.0 else totalCount

            val targetMeasure = preppingItemData.targetMeasureCount
            val sourceMeasure = preppingItemData.sourceMeasureCount
            // Partial printing is decided here with defaultConfiguration, not with the item's own
            // configuration.
            val evenMeasure = canPrintPartial(
                activityType,
                preppingItemData,
                defaultConfiguration,
                allowPartial
            )

            val projectedCount = PreppingScheduler.convertMeasure(
                adjustedCount,
                sourceMeasure ?: 0.0,
                targetMeasure ?: 0.0,
                LabelFormats.ChangeAction.UPDATE,
                LabelFormats.Side.TARGET,
                evenMeasure
            ).second

            // The percentage is stored as a fraction, e.g. 20 becomes 0.2.
            updateContainerValue(projectedCount, preppingItemData, percentage / 100.0)
            return projectedCount
        }
        return percentageInterval
    }

    /**
     * Reprint button of the print options popup.
     */
    private fun onSecondaryButtonClick(
        data: PreppingItemData,
        item: PreppingThawingItem?,
        position: Int?,
        view: View
    ) {
        reprintLabel(data, item, position)
        actionsPopup?.dismiss()
    }

    /**
     * Switches to the alphabetical list and stores that choice, so refreshItems keeps using it.
     * Unlike sortByCategory it leaves the search, filter and category-mode state as they are.
     * Without a context it stops after storing the choice.
     */
    private fun sortAlphabetically() {
        UserDefaultManager.setPrepThawAlphabetical(true)
        AppLogger.logScreenEvent("Sorting alphabetically", "Prepping page", "")
        val ctx = context ?: return

        if (hasExtraPanel) {
            view?.findViewById<ImageView>(R.id.expandToggleButton)?.visibility = View.INVISIBLE
        }
        sortAlphabetically = true
        // The items adapter is built only once; while it exists it is reused and keeps the list
        // and maps it was built with. Dropping the category adapter here keeps only one adapter
        // alive.
        if (itemsAdapter == null) {
            categoryAdapter = null
            view?.findViewById<KeyboardDismissingRecyclerView>(R.id.preppingRecyclerView)?.removeAllViews()

            itemsAdapter = PreppingAdapter3(
                ctx,
                filteredItems,
                this,
                thawingItemsByKey,
                allowPartialByKey,
                countedValues2,
                dataHelper,
                activityType,
                thawingSchedule,
                printCounts,
                containersValues,
                inventoryCounts,
                hasExtraPanel
            )
        }

        // Refills filteredItems in place before the adapter is attached, so the first draw already
        // shows the filtered list.
        rebuildGroups()
        view?.findViewById<KeyboardDismissingRecyclerView>(R.id.preppingRecyclerView)?.adapter = itemsAdapter
    }

    /**
     * Normal print button of the print options popup.
     */
    private fun onPrimaryButtonClick(
        data: PreppingItemData,
        item: PreppingThawingItem?,
        position: Int?,
        view: View
    ) {
        onItemPrinted(data, item, position)
        actionsPopup?.dismiss()
    }

    /**
     * Switches to the category list and stores that choice. It also ends category mode and the
     * open filter panel and greys out their icons, so every refreshItems call made while the
     * category list is chosen resets that state.
     */
    private fun sortByCategory() {
        UserDefaultManager.setPrepThawAlphabetical(false)
        AppLogger.logScreenEvent("Sorting categories", "Prepping page", "")
        val ctx = context ?: return

        sortAlphabetically = false
        categoryMode = false
        view?.findViewById<ImageView>(R.id.filterButton)?.setImageResource(R.drawable.ic_filter)
        filterActive = false

        if (hasExtraPanel) {
            view?.findViewById<ImageView>(R.id.expandToggleButton)?.visibility = View.VISIBLE
        }
        view?.findViewById<ImageView>(R.id.searchFilterButton)
            ?.setImageResource(R.drawable.ic_search_filter_gray)

        // The category adapter is built only once, together with the expand toggle's listener;
        // while it exists it is reused.
        if (categoryAdapter == null) {
            itemsAdapter = null
            itemDecoration?.let { decoration ->
                view?.findViewById<KeyboardDismissingRecyclerView>(R.id.preppingRecyclerView)
                    ?.removeItemDecoration(decoration)
            }
            view?.findViewById<KeyboardDismissingRecyclerView>(R.id.preppingRecyclerView)?.removeAllViews()

            categoryAdapter = CategoryScheduleAdapter(
                ctx,
                categoryGroups,
                this,
                thawingItemsByKey,
                allowPartialByKey,
                countedValues2,
                expandedGroups,
                dataHelper,
                activityType,
                thawingSchedule,
                printCounts,
                containersValues,
                inventoryCounts,
                hasExtraPanel
            )

            view?.findViewById<ImageView>(R.id.expandToggleButton)
                ?.setOnClickListener { clicked -> onExpandToggleClick(ctx, clicked) }
        }

        rebuildGroups()
        view?.findViewById<KeyboardDismissingRecyclerView>(R.id.preppingRecyclerView)?.adapter = categoryAdapter
    }

    /**
     * Saves a new container value for the item. With a stored thawing item the value is written at
     * once; otherwise the item is first created through getThawingItemLiveData and then applied
     * and saved.
     */
    private fun updateContainerValue(
        userContainerValue: Double,
        preppingItemData: PreppingItemData,
        percentage: Double?
    ) {
        val item = findThawingItem(preppingItemData.inventoryItemKey)
        if (item != null) {
            saveContainerValue(userContainerValue, item, preppingItemData, percentage)
        } else {
            val ctx = context
            val store = locationKey
            // Without a context or location key, no thawing item is created and the value is
            // dropped.
            if (ctx != null && store != null) {
                // The created item is applied to the maps before the value is saved, so the list
                // shows it while the save runs.
                PreppingScheduler.getThawingItemLiveData(ctx, preppingItemData, store, userContainerValue).observeOnce { createdItem ->
                    onThawingItemLoaded(preppingItemData, ctx, userContainerValue, percentage, createdItem)
                }
            }
        }
    }

    private var bottomSheet: FloatingViewPopup? = null

    private var popup: FloatingViewPopup? = null

    private var secondaryPopup: FloatingViewPopup? = null

    private var labelCount: Int = 0

    internal var productsConfiguration: PreppingProductsConfiguration? = null

    private var groups: List<PreppingItemsGroup> = ArrayList()

    private var printStatusByKey: HashMap<String, Int> = HashMap()

    /**
     * With no group expanded, expands all by adding every position from 0 through itemGroups.size
     * inclusive, e.g. three groups add 0, 1, 2 and 3; otherwise it collapses all. The button turns
     * to 0 degrees when expanded and 90 when collapsed.
     */
    private fun onExpandToggleClick(context: Context, view: View) {
        if (expandedGroups.isEmpty()) {
            this.view?.findViewById<ImageView>(R.id.expandAllButton)?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.expand_checklist_circle_button))
            this.view?.findViewById<ImageView>(R.id.expandAllButton)?.rotation = 0f
            for (i in 0..itemGroups.size) {
                expandedGroups.add(i)
            }
        } else {
            expandedGroups.clear()
            this.view?.findViewById<ImageView>(R.id.expandAllButton)?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.expand_checklist_circle_button))
            this.view?.findViewById<ImageView>(R.id.expandAllButton)?.rotation = 90f
        }
        categoryAdapter?.notifyDataSetChanged()
    }

    /**
     * Forces a full sync with a loading indicator, reported to the host as loading right after the
     * sync starts and as finished in its callback. The callback then posts a reload of the
     * inventory counts for the schedule of the first stored thawing item and rebuilds the list.
     */
    private fun syncAndRefresh(context: Context) {
        OfflineDataManager.runAutoSync(context, show_loading = true, forceSync = true) { _: Boolean, _: String? ->
            val simpleName = PreppingFragment::class.java.simpleName
            AppLogger.logScreenEvent("Sync callback", simpleName, "")
            callback?.onLoadingChanged(false)
            handler?.post {
                // Every stored item carries its schedule key, and the first one in the map's order
                // is used; with an empty map only the list is rebuilt.
                val item = thawingItemsByKey.values.firstOrNull()
                if (item != null) {
                    val scheduleKey = item.scheduleKey
                    if (scheduleKey != null) {
                        loadThawingItems(context, scheduleKey, productsConfiguration, configurationsByKey ?: emptyMap())
                    }
                }
                refreshItems()
            }
        }
        callback?.onLoadingChanged(true)
    }

    private fun calculateContainerCount(newValue: Double?, factor: Double?): Int? {
        var count: Int? = null
        // Returns null when either input is null. Otherwise the quotient is truncated, for example
        // 7.5 / 2.0 = 3.75 gives 3.
        if (factor != null) {
            if (newValue != null) {
                // A factor of 0.0 gives Infinity, which toInt turns into Int.MAX_VALUE, or NaN for
                // 0.0 / 0.0, which becomes 0.
                count = (newValue / factor).toInt()
            }
        }
        return count
    }

    /**
     * Called with the thawing item created for a prep item; with a null item the entered value is
     * dropped.
     */
    private fun onThawingItemLoaded(
        preppingItemData: PreppingItemData,
        context: Context,
        userContainerValue: Double,
        percentage: Double?,
        item: PreppingThawingItem?
    ) {
        if (item != null) {
            applyThawingItem(item, preppingItemData, context)
            saveContainerValue(userContainerValue, item, preppingItemData, percentage)
        }
    }

    /**
     * A printer that is not connected opens the printer dialog again. A successful reprint never
     * calls onPrintFinished, so only first prints advance the item. In test mode with skipPrinting
     * the item is finished without looking at the printer status.
     */
    private fun printBox(box: PrintableBox, data: PreppingItemData, rePrint: Boolean, onBitmap: ((Bitmap) -> Unit)?) {
        // Without a label printer nothing is checked and nothing is printed.
        val printer = labelPrinter ?: return
        // The box's entity is cast to PreppingThawingPrintItem, which printItemLabel always
        // supplies; the first value of the status pair tells whether the printer is ready.
        SubWayApplication.labelPrinter.checkPrinterStatus(box, null, PrinterStatusCallback(box, printer, labelCount, onBitmap, 1, box.entity as PreppingThawingPrintItem, object : PrintStatusListener {
            override fun onStatus(status: Pair<Boolean, String?>) {
                if (SubWayApplication.isDebuggable && AppSettings.isSimulatedPrinting()) {
                    printLabel(data)
                } else if (!status.first) {
                    showPrinterNotReady(activity) { printBox(box, data, rePrint, onBitmap) }
                } else if (!rePrint) {
                    printLabel(data)
                }
            }

            override fun onPrinterNotConnected() {
                (activity as? SubOpsMainActivity)?.showPrinterSettingsDialog(PrinterDialogParentFragment.Mode.PRINT)
            }
        }))
    }

    /**
     * Writes the entered value, the count time and the percentage into the thawing item, applies
     * it to the shown list and saves it for the location. With a percentage and a real counted
     * value, the item keeps only what remains after the count, e.g. 12.0 entered with 5.0 counted
     * gives 7.0 before the measure conversion. The save call itself still receives the entered
     * value.
     */
    private fun saveContainerValue(
        userContainerValue: Double,
        item: PreppingThawingItem,
        data: PreppingItemData,
        percentage: Double?
    ) {
        item.userContainersValue = userContainerValue
        item.countedDateLong = Date().time
        var date: Date? = null
        if (percentage != null) {
            item.userContainersPercentage = percentage
            val countValue = item.countValue
            // 0 and -1 mean nothing has been counted yet
            if (countValue != null && countValue != 0.0 && countValue != -1.0) {
                val targetMeasureCount = data.targetMeasureCount
                val sourceMeasureCount = data.sourceMeasureCount
                val partialAllowed = canPrintPartial(activityType, data, productsConfiguration, allowPartial)
                val difference = userContainerValue - countValue
                val remaining = if (difference < 0.0) 0.0 else difference
                item.userContainersValue = PreppingScheduler.convertMeasure(
                    remaining, sourceMeasureCount ?: 0.0, targetMeasureCount ?: 0.0,
                    LabelFormats.ChangeAction.UPDATE, LabelFormats.Side.TARGET, partialAllowed
                ).second
            }
        } else {
            item.userContainersPercentage = null
        }
        val context = context
        // Null when the fragment is detached.
        item.syncStatus = context?.let { Utilities.getSyncStatus(it, 0) }
        // A positive value makes the item printable again (printedValue 0); zero or less marks it
        // -3 and hands the current time to the save as its date.
        if (userContainerValue > 0.0) {
            item.printedValue = 0
        } else {
            item.printedValue = -3
            date = Date()
        }
        // Applies the item to the maps, which rebuilds the list, before saving.
        context?.let { applyThawingItem(item, data, it) }
        val targetMeasureName = data.targetMeasureName
        // getString and requireContext below throw when the fragment is not attached. Thawing
        // counts are saved in the source measure, prepping counts in the target measure.
        val measureName = if (activityType == getString(R.string.type_thawing)) data.sourceMeasureName else targetMeasureName
        val locationKey = this.locationKey
        // Without a location key the count is never saved, and the change is only applied to the
        // shown item.
        if (locationKey != null) {
            PreppingScheduler.saveThawingItemWithCallback(
                requireContext(), locationKey, item.inventoryKey ?: "", null, date,
                labelCount.toDouble(), userContainerValue, false,
                isUnscheduled = item.unscheduledPreppingKey != null,
                measureUnitName = measureName,
                item = data,
                productsConfiguration = productsConfiguration,
                percentage = item.userContainersPercentage
            ) {
                // After the save, unscheduled prepping for the location is observed again and both
                // lists are redrawn.
                PreppingScheduler.observeUnscheduledPrepping(this, requireContext(), locationKey)
                categoryAdapter?.notifyDataSetChanged()
                itemsAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Switches between the two list modes, taking the existence of the category adapter as the
     * current mode; the button then shows the icon of the other mode.
     */
    private fun toggleDisplayMode() {
        if (categoryAdapter == null) {
            sortByCategory()
            requireView().findViewById<ImageView>(R.id.displayModeButton)
                .setImageResource(R.drawable.ic_display_alphabetically)
        } else {
            sortAlphabetically()
            requireView().findViewById<ImageView>(R.id.displayModeButton)
                .setImageResource(R.drawable.ic_display_categorized)
        }
        // The button is tinted with the primary colour only when the Goops brand flag is off.
        if (!BrandFlags.isGoopsEnabled) {
            context?.let { context ->
                view?.findViewById<ImageView>(R.id.displayModeButton)?.setColorFilter(
                    ContextCompat.getColor(context, R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    /**
     * Hides the keyboard, logs the tap and prints as a first print through the session check.
     */
    private fun printLabelItem(preppingItem: PreppingItemData, preppingThawingItem: PreppingThawingItem?, printCount: Int?) {
        Utilities.hideKeyboard(activity)
        AppLogger.logScreenEvent("Click on print label [printLabel] of ${preppingItem.itemName}", "Prepping page", "")
        val sessionManager = this.sessionHandler
        if (sessionManager != null) {
            // With feature "3" on and no session running, printing waits until the session dialog
            // calls back. If sessionHandler is null, nothing is printed.
            if (sessionManager.isModuleEnabled("3") && sessionManager.isSessionActive()) {
                AppLogger.logScreenEvent("No user session running, displaying user session dialog...", "Prepping page", "")
                sessionManager.showSessionDialog {
                    printLabel(preppingItem, preppingThawingItem, printCount, false)
                }
            } else {
                printLabel(preppingItem, preppingThawingItem, printCount, false)
            }
        }
    }

    /**
     * Hides the right panel. With the extra panel its weight is first added to the left panel,
     * e.g. 1.0 and 1.0 give the left panel 2.0; a weight that cannot be read adds nothing.
     */
    private fun adjustLayoutWeights() {
        if (hasExtraPanel) {
            val leftParams = requireView().findViewById<RelativeLayout>(R.id.leftPanel).layoutParams as LinearLayout.LayoutParams
            var rightWeight = 0f
            try {
                rightWeight = (requireView().findViewById<RelativeLayout>(R.id.rightPanel).layoutParams as LinearLayout.LayoutParams).weight
            } catch (e: Exception) {
                // the right panel's weight is left out when it can't be read
            }
            leftParams.weight += rightWeight
            requireView().findViewById<RelativeLayout>(R.id.leftPanel).layoutParams = leftParams
            requireView().findViewById<RelativeLayout>(R.id.rightPanel).visibility = View.GONE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rightPanel).visibility = View.GONE
        }
    }

    /**
     * Closes the tooltip, greys out the search filter icon and builds all filters anew, so every
     * filter returns to its default options before the list is rebuilt.
     */
    private fun onClearFilterClick(view: View) {
        bottomSheet?.dismiss()
        this.view?.findViewById<ImageView>(R.id.searchFilterButton)?.let {
            it.setImageResource(R.drawable.ic_search_filter_gray)
        }
        this.view?.findViewById<ImageView>(R.id.searchFilterButton)?.let {
            it.setColorFilter(null)
        }
        filterActive = false
        setupFilters()
        rebuildGroups()
        resetFilterIcon()
    }

    /**
     * Routes a print. Items marked -2 (no printing label) go straight to the one-argument
     * printLabel, which records the print without a label, and items marked -3 are left alone. Any
     * other item has its print status updated and is printed through the print queue when the
     * print server is on, or through printItemLabel otherwise.
     */
    private fun printLabel(
        preppingItem: PreppingItemData,
        preppingThawingItem: PreppingThawingItem? = null,
        printCount: Int? = null,
        rePrint: Boolean = false
    ) {
        val itemKey = getPrintKey(preppingItem)
        val context = context
        if (itemKey != null && context != null) {
            // An item without any entry passes both checks.
            if (printCounts[itemKey] != -2) {
                if (printCounts[itemKey] != -3) {
                    val inventoryKey = preppingThawingItem?.inventoryKey
                    val isUnscheduled = preppingThawingItem?.unscheduledPreppingKey != null
                    val locationKey = this.locationKey
                    if (inventoryKey != null && locationKey != null) {
                        // The print status is updated only when both the thawing item's key and
                        // the location are known.
                        PreppingScheduler.updatePrintStatus(context, locationKey, inventoryKey, isUnscheduled)
                    }
                    val configuration = if (preppingThawingItem != null) getConfigurationFor(preppingThawingItem) else null
                    if (UserDefaultManager.startPrintServer) {
                        val userKey = AppPreferences.getInstance(context).operatorId
                        if (rePrint) {
                            // A reprint keeps the item's own user key, falling back to the current
                            // user, and its original completion time as the label date. The block
                            // handed to ensureBluetoothReady enqueues with the same date.
                            // Reprints never call onPrintFinished.
                            if (preppingThawingItem != null && !ensureBluetoothReady(context) {
                                    val job = LabelPrintJob(preppingItem, preppingThawingItem.userKey ?: userKey, preppingThawingItem.completedTimeLong?.let { Date(it) }, printCount, preppingThawingItem, configuration)
                                    PrintQueue.getInstance()?.enqueue(job)
                                    true
                                }) {
                                val labelUserKey = preppingThawingItem.userKey ?: userKey
                                val completedTimeLong = preppingThawingItem.completedTimeLong
                                val date = if (completedTimeLong != null) Date(completedTimeLong) else null
                                val job = LabelPrintJob(preppingItem, labelUserKey, date, printCount, preppingThawingItem, configuration)
                                PrintQueue.getInstance()?.enqueue(job)
                            }
                        } else if (ensureBluetoothReady(context) {
                                val job = LabelPrintJob(preppingItem, userKey, Date(), printCount, null, configuration)
                                PrintQueue.getInstance()?.enqueue(job)
                                true
                            }) {
                            // Kotlin picks the one-argument overload here, since it needs no
                            // default arguments.
                            printLabel(preppingItem)
                        } else {
                            val job = LabelPrintJob(preppingItem, userKey, Date(), printCount, preppingThawingItem, configuration) {
                                printLabel(preppingItem)
                            }
                            PrintQueue.getInstance()?.enqueue(job)
                        }
                    } else {
                        // Without the print server the label goes through printItemLabel and the
                        // printer status check.
                        printItemLabel(preppingItem, preppingThawingItem, printCount, rePrint, configuration)
                    }
                }
            } else {
                // A -2 item has nothing to print, so only its completion is recorded.
                printLabel(preppingItem)
            }
        }
    }

    private fun onBulkChangeClick(bulkChangeButton: View) {
        // In read-only mode the premium-feature dialog is shown instead of the popup.
        if (!isReadOnly) {
            showBulkPanel(bulkChangeButton)
        } else {
            context?.let { showPremiumDialog(it) }
        }
    }

    /**
     * Swaps the filter icon and flips category mode. When the status filter has at least two
     * options, it selects the second in category mode and the first otherwise, then rebuilds the
     * list.
     */
    private fun onFilterToggleClick(view: View) {
        this.view?.findViewById<ImageView>(R.id.filterButton)?.let {
            // The icon is chosen from the value before the flip: filled when category mode is
            // being switched on.
            it.setImageResource(
                if (categoryMode) R.drawable.ic_filter else R.drawable.ic_filter_filled
            )
        }
        categoryMode = !categoryMode
        if(filterItem.items.size >= 2) {
            if (categoryMode) {
                (filterItem.items[0] as FilterOption).isSelected = false
                (filterItem.items[1] as FilterOption).isSelected = true
            } else {
                (filterItem.items[0] as FilterOption).isSelected = true
                (filterItem.items[1] as FilterOption).isSelected = false
            }
            rebuildGroups()
            filterAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Image-loading callback built in onViewCreated; on an error it shows the missing tutorial
     * message, but only while the fragment is added and visible. Cleared in onDestroy.
     */
    private var presenter: Callback? = null

    /**
     * Weather view model created in onCreate; onViewCreated and requestWeatherInfo ask it for the
     * weather at a position.
     */
    private var eventListener: WeatherViewModel? = null

    private var isLoading = false

    private var itemFlags: Map<String, Boolean>? = null

    private var closeModeCurrentView = false

    private var weatherFetching = false

    
    

    
    /**
     * Hides the progress bar, text and icon of the weather area whenever the weather view model
     * reports an error; the message itself is not shown.
     */
    private fun hideLoadingViews(errorMessage: String?) {
        view?.findViewById<ProgressBar>(R.id.weatherProgressBar)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.weatherText)?.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.weatherIcon)?.visibility = View.GONE
    }

    /**
     * Fills the count maps from a schedule load: manual counts, target counts raised by the
     * suggestion percentage, the stored thawing items and the counts the user has entered. It then
     * builds the groups through loadPreppingData. Next it either loads the configurations of the
     * stored items, or creates and inserts one thawing item per printable item when none are
     * stored, before refreshing the list. A result with an error only shows the error message.
     */
    private fun displayPreppingThawingData(result: PreppingThawingListResult) {
        val extraRatio = (UserDefaultManager.preppingSuggestionsPercentage / 100).toDouble()
        AppLogger.logScreenEvent("Displaying prepping/thawing data", "Prepping", "")
        if (result.error == null) {
            countsByKey = thawingSchedule?.manualProducts?.let { HashMap(it) } ?: HashMap()
            // scheduled amounts raised by the extra percentage unless set manually
            val targetCounts: Map<String, Double> = thawingSchedule?.products?.mapValues { entry ->
                var count = entry.value.toDouble()
                // Example with extraRatio 0.2: a scheduled 10 becomes 12.0. With a manual count of
                // 4 it becomes 4.0 instead, and on a thawing schedule with the one-label setting
                // and no manual count it becomes 1.0.
                if (countsByKey[entry.key] == null && extraRatio != 0.0) {
                    count += count * extraRatio
                }
                val manualCount = countsByKey[entry.key]
                if (manualCount != null) {
                    count = manualCount.toDouble()
                } else if (activityType == getString(R.string.type_thawing) && UserDefaultManager.thawingOneLabelPrint) {
                    count = 1.0
                }
                count
            } ?: HashMap()
            // Replaces containersValues with a new map, which getPrintKey and the filters read
            // from now on.
            containersValues = HashMap(targetCounts)
            val items = result.items
            if (items != null) {
                thawingItemsByKey = items.associateBy { it.inventoryKey ?: "" }.toMutableMap()
                val userValues = HashMap<String, Double>()
                for (item in items) {
                    val inventoryKey = item.inventoryKey
                    // A value of -1.0 means not counted and is skipped; a null value counts as
                    // 0.0.
                    if (inventoryKey != null && item.userContainersValue != -1.0) {
                        userValues[inventoryKey] = item.userContainersValue ?: 0.0
                    }
                }
                // When no stored item has been counted, the earlier counted values are kept.
                if (userValues.isNotEmpty()) {
                    countedValues = userValues
                }
            }
            val fragmentContext = context
            val key = locationKey
            val thawingItems = result.items
            if (fragmentContext != null && key != null) {
                val schedule = thawingViewModel?.getSchedule(key)
                // Runs before the configuration step, so the groups and item lists exist when
                // refreshItems runs at its end.
                loadPreppingData(key, activityType, fragmentContext)
                if (!thawingItems.isNullOrEmpty()) {
                    val configKeys = thawingItems.mapNotNull { it.configKey }
                    loadProductConfigs(fragmentContext, configKeys).observeValue { configs ->
                        onConfigsLoaded(fragmentContext, key, schedule, configs)
                    }
                } else {
                    // No stored items yet. After the configuration and thawing items are loaded,
                    // an item is created for every item with a print key, carrying its counted
                    // value or else its target count. It is marked printed 0 or -2 by whether it
                    // has a printing label.
                    val noSchedule = schedule == null
                    runWithContext {
                        for (prepping in allItems) {
                            var containers = 0.0
                            var userContainers = -1.0
                            val printKey = getPrintKey(prepping)
                            if (printKey != null) {
                                val userValue = countedValues[printKey]
                                if (userValue != null) {
                                    userContainers = userValue
                                } else {
                                    containersValues[printKey]?.let { containers = it }
                                }
                                val printed = if (prepping.hasPrintingLabel()) 0 else -2
                                val measureName = if (activityType == getString(R.string.type_thawing)) {
                                    prepping.sourceMeasureName
                                } else {
                                    prepping.targetMeasureName
                                }
                                val newItem = PreppingScheduler.createThawingItem(
                                    fragmentContext,
                                    key,
                                    printKey,
                                    containers,
                                    printed.toDouble(),
                                    userContainers,
                                    noSchedule,
                                    measureName
                                )
                                thawingItemsByKey[newItem.inventoryKey ?: ""] = newItem
                            }
                        }
                        // Entries with an empty key are dropped before the insert.
                        thawingItemsByKey = thawingItemsByKey.filter { it.key.isNotEmpty() }.toMutableMap()
                        val newItems = thawingItemsByKey.values.toMutableList()
                        // The insert runs in the background, and the list is rebuilt once it has
                        // finished.
                        Utilities.runAsync(
                            { thawingItemDao?.insertPreppingThawingItems(newItems) },
                            { refreshItems() }
                        )
                    }
                }
            }
        } else if (result.error is ConnectException) {
            showError(getString(R.string.str_error))
        } else {
            showError(getString(R.string.str_error))
        }
    }

    private fun onInfoLoaded(weatherState: WeatherUiState?) {
        showInfoBanner(weatherState)
    }

    /**
     * Stores the loaded configurations by key, then loads the product configuration and the
     * thawing items before rebuilding the list. An empty or null list keeps the configurations
     * already held.
     */
    private fun onConfigsLoaded(
        context: Context,
        key: String,
        scheduleData: PreppingThawingSchedule?,
        list: List<PreppingProductsConfiguration>?
    ) {
        if (!list.isNullOrEmpty()) {
            configurationsByKey = list.filterNotNull().associateBy { it.key ?: "" }
        }
        runWithContext { refreshItems() }
    }

    /**
     * Closes the quantity and bulk popups and hides the print options and the touch overlay;
     * returning false lets the touch go on to the views below.
     */
    private fun onTouchOutside(view: View, event: MotionEvent): Boolean {
        quantityPopup?.dismiss()
        detailsPopup?.dismiss()
        actionsPopup?.hide()

        requireView().findViewById<RelativeLayout>(R.id.touchOverlay).visibility = View.GONE

        return false
    }

    /**
     * Shows the weather text and icon and fills them from the first current condition, with its
     * name capitalized, e.g. "light rain" as "Light rain". With no conditions the views are shown
     * with their previous content.
     */
    private fun showInfoBanner(weatherState: WeatherUiState?) {
        val weatherIcon: Int?

        // Hide loading, show content
        view?.findViewById<ProgressBar>(R.id.weatherProgressBar)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.weatherText)?.visibility = View.VISIBLE
        view?.findViewById<ImageView>(R.id.weatherIcon)?.visibility = View.VISIBLE

        val conditions = weatherState?.current?.conditions
        if (!conditions.isNullOrEmpty()) {
            view?.findViewById<TextView>(R.id.weatherText)?.let {
                it.text = conditions[0].name?.let { name -> name.replaceFirstChar(Char::titlecase) }
            }
            weatherIcon = conditions[0].icon?.let { WeatherIcons.getIconResource(it)?.toInt() }
            weatherIcon?.let {
                view?.findViewById<ImageView>(R.id.weatherIcon)?.setImageResource(it)
            }
        }
    }

    /**
     * Bound to the sort icon in onViewCreated: collapses the search view and rebuilds the list
     * with an empty search text.
     */
    private fun onSearchClearClick(view: View?) {
        requireView().findViewById<SearchView>(R.id.searchView).onActionViewCollapsed()
        searchQuery = ""
        rebuildGroups()
    }

    /**
     * Configurations for the given configuration keys, delivered as LiveData.
     */
    private fun loadProductConfigs(
        context: Context,
        preppingThawingKeysList: List<String>,
    ): LiveData<List<PreppingProductsConfiguration>> {
        return PreppingConfigHelper.fetchProductsConfigurationsLiveData(
            context,
            preppingThawingKeysList
        )
    }

    /**
     * Opens the search view and toggles the filter panel: when it was open the filter icon is
     * reset, otherwise initToolbar highlights it and shows the filter options.
     */
    private fun onSearchToggleClick(view: View, v: View?) {
        quantityPopup?.dismiss()

        this.view?.findViewById<SearchView>(R.id.searchView)?.setIconifiedByDefault(true)
        this.view?.findViewById<SearchView>(R.id.searchView)?.isFocusable = true
        this.view?.findViewById<SearchView>(R.id.searchView)?.isIconified = false
        if (filterActive) {
            resetFilterIcon()
        } else {
            initToolbar(view.context)
        }
        filterActive = !filterActive
    }

    /**
     * Puts a stored thawing item into the maps: the item itself, its target count (1.0 when
     * missing), its print state and, unless it is -1.0, its counted value. Then the item's label
     * and quantity are recalculated and the whole list is rebuilt, so each call costs a full
     * refresh.
     */
    private fun applyThawingItem(
        item: PreppingThawingItem,
        preppingData: PreppingItemData,
        context: Context,
    ) {
        thawingItemsByKey[item.inventoryKey.orEmpty()] = item
        containersValues[item.inventoryKey.orEmpty()] = item.containersValue ?: 1.0

        item.inventoryKey?.let {
            // Examples: a completed item with printedValue -2 gets -3, a completed item with 4
            // gets 4, and an item with no printed value gets -1.
            printCounts[it] = when {
                item.isCompletedFromPrintingOrPrepping -> {
                    if (item.printedValue == -2) -3
                    else (item.printedValue ?: -1)
                }
                item.printedValue != null -> item.printedValue!!
                else -> -1
            }

            if (item.containersValue != -1.0) {
                countedValues[it] = item.containersValue?.toDouble() ?: 0.0
            }
        }

        calculatePrintItem(context, preppingData, thawingItemsByKey)
        refreshItems()
    }

    /**
     * Decides between reprinting and printing anew from the stored completion time plus the shelf
     * life. Example: completed at 10:00 with a shelf life of 4.5 hours, truncated to 4, the item
     * is valid until 14:00. Before then the preview dialog offers print options; afterwards the
     * item is printed as new and the preview is closed.
     */
    private fun refreshExpiry(preppingData: PreppingItemData, thawingItem: PreppingThawingItem?) {
        val item = thawingItemsByKey[preppingData.inventoryItemKey]

        var date: Date? = null
        if (item != null && item.completedTimeLong != null) {
            date = item.completedTimeLong?.toLong()?.let { Date(it) }
        }
        var durationInHours = preppingData.shelfLifeInHours ?: 0.0
        // When the item has configured label times, their sum replaces the item's own shelf life.
        if (inventoryCounts[preppingData.inventoryItemKey.orEmpty()] != null) {
            durationInHours = inventoryCounts[preppingData.inventoryItemKey.orEmpty()]!!
                .values.sumOf { it.toDouble() }
        }

        if (date != null) {
            date = date.addMinutes(durationInHours.toInt() * 60)
        }
        if (date != null && date.after(Date())) {
            if (labelPreviewDialog != null) {
                labelPreviewDialog!!.showPrintOptions {
                    schedulePrint(
                        preppingData,
                        item,
                        lastPrintedCount,
                        view as ViewGroup
                    )
                }
            }
        } else {
            onItemPrinted(preppingData, thawingItem, lastPrintedCount)
            if (labelPreviewDialog != null) labelPreviewDialog!!.dismiss()
        }
    }

    /**
     * Replaces the name and subtitle of each existing print item with the product's printing names
     * when those are not blank. The products are read directly from mainDao, and items without a
     * print key or print item are skipped.
     */
    private fun applyProductNames() {
        val keys = ArrayList<String>(
            allItems.map { it.printingTupleProductKey(storeNumber) }
        )
        val products : List<ProductEntity>? =  mainDao?.fetchProductsByKeys(keys)

        // Duplicate products are dropped before the lookup map is built.
        val products2 = ArrayList(products ?: emptyList()).distinct()

        if (products2.isNotEmpty()) {
            val map = products2.associateBy({ it.key.orEmpty() }, { it })

            allItems.forEach { data ->
                val p = map[data.printingTupleProductKey(storeNumber)]
                val tuple = p?.printingTuple()

                val k = getPrintKey(data) ?: return@forEach
                val existing = printItemsByKey?.get(k) ?: return@forEach

                val fresh = tuple?.first
                val freshSub = tuple?.second
                if (fresh != null && fresh.trim().isNotEmpty()) {
                    existing.itemName = fresh
                }
                if (freshSub != null) {
                    if (freshSub.trim().isNotEmpty()) {
                        existing.subtitle = freshSub
                    }
                }
                printItemsByKey?.put(k, existing)
            }
        }
    }

    /**
     * Logs the tap and prints as a first print, not a reprint.
     */
    private fun printLabel(
        preppingItem: PreppingItemData,
        preppingThawingItem: PreppingThawingItem? = null,
        printCount: Int? = null
    ) {

        AppLogger.logScreenEvent(
            "Click on print label [printLabel] of ${preppingItem.itemName}"
            , "Prepping page"
            , ""
        )

        printLabel(preppingItem, preppingThawingItem, printCount, false)
    }

    /**
     * Runs the action after the product configuration and then the stored thawing items have been
     * loaded; a detached fragment runs nothing.
     */
    private fun runWithContext(action: () -> Unit) {
        val cx = context ?: return

        loadProductsConfiguration(cx) {
            fetchThawingItems(cx, action)
        }
    }

    /**
     * Builds the label entity for an item and hands it to printBox. A reprint keeps the stored
     * user and completion time, falling back to the current operator and now; a first print always
     * uses the current operator and now.
     */
    private fun printItemLabel(
        item: PreppingItemData,
        preppingThawingItem: PreppingThawingItem? = null,
        printCount: Int? = null,
        rePrint: Boolean = false,
        preppingProductConfiguration: PreppingProductsConfiguration? = null,
        bitmapPreviewCallback: ((Bitmap) -> Unit)? = null,
    ) {
        val cx = context ?: return

        val userName: String?
        val completedTime: Long

        if (rePrint) {
            userName = preppingThawingItem?.userKey ?: AppPreferences.getInstance(cx).operatorId
            completedTime = preppingThawingItem?.completedTimeLong ?: System.currentTimeMillis()
        } else {
            userName = AppPreferences.getInstance(cx).operatorId
            completedTime = System.currentTimeMillis()
        }

        // Barcode string of the item's product; the third flag is true unless the item's activity
        // contains the thawing type.
        val dateOpened: String? = item.product?.let { product ->
            val thawingType = cx.resources.getString(R.string.type_thawing)
            PreppingScheduler.getProductBarcode(product, true, !item.activity.contains(thawingType))
        }

        val truncateLength = AppSettings.getLabelLineLength()
        val uppercase = AppSettings.isUppercaseLabel()

        var subtitle = item.inventoryItemKey?.let { printItemsByKey?.get(it)?.subtitle }
        var name = item.inventoryItemKey?.let { printItemsByKey?.get(it)?.itemName }

        // Without a subtitle, the first word(s) stay in the name and the remaining words become the subtitle
        if (subtitle.isNullOrEmpty()) {
            // Example with a line length of 15 and the name "Sliced Turkey Breast Deli": the limit
            // is 6 + 6 + 3 / 2.0 = 13.5, so the name becomes "Sliced Turkey" and the subtitle
            // "Breast Deli". With a length of 10 the name is "Sliced" and the subtitle "Turkey
            // Breast Deli". A one-word name has no subtitle, and an item without a print item
            // falls back to its item name.
            var value = name?.split(" ")

            if (value != null) {
                if (value.size > 1) {
                    val truncateLimit = value[0].length + value[1].length + (value.size - 1) / 2.0
                    if (truncateLimit <= truncateLength) {
                        name = value[0] + " " + value[1]
                        value = value.drop(1)
                    } else {
                        name = value[0]
                    }
                } else {
                    name = value[0]
                }
                val remaining = value.drop(1)
                if (remaining.size > 0) {
                    subtitle = remaining.joinToString(" ")
                }
            } else {
                name = item.itemName
            }
        } else {
            // With a stored subtitle the item's own name is used, not the print item's.
            name = item.itemName
        }

        if (uppercase) {
            name = name?.uppercase(Locale.getDefault())
        }

        // Configured label times replace the item's own shelf life, as refreshExpiry does.
        val thawingParams = preppingProductConfiguration
            ?.let { PreppingConfigHelper.getPrintLabelTimeMap(item, it) }
            ?.values?.sumOf { it.toDouble() } ?: item.shelfLifeInHours

        val sourceMeasureCount = item.sourceMeasureCount
        val targetMeasureCount = item.targetMeasureCount

        // Prepping items, matched without regard to case, use the default prepping times; every
        // other item uses the default thawing times.
        val thawingData = when {
            item.activity.equals(getString(R.string.type_prepping), ignoreCase = true) -> item.defaultPreppingTimeData
            else -> item.defaultThawingTimeData
        }

        val printingLabel = item.printingLabel

        val printableItem = PreppingThawingPrintItem(
            itemName = name,
            subtitle = subtitle,
            activityType = activityType,
            userKey = userName,
            dateTime = completedTime,
            shelfLifeHours = thawingParams,
            barcodeString = dateOpened,
            sourceMeasureCount = sourceMeasureCount,
            targetMeasureCount = targetMeasureCount,
            preppingThawingTimeData = thawingData,
            printingString = printingLabel
        )

        val customLabelType = item.labelType

        // The label type is set only when the item has one.
        if (customLabelType != null) {
            printableItem.labelType = customLabelType
        }

        // Prints on the default prepping printer and its first tray; both are null when none is
        // configured.
        val defaultPrinter = OpsPrinterDevice.preppingDefaultPrinter
        val defaultTray = defaultPrinter?.trays?.let { it.firstOrNull() }

        // Each print gets a new random id and one copy unless a count is given.
        printBox(
            PrintableBox(
                UUID.randomUUID(),
                false,
                date = Date(),
                entity = printableItem,
                copies = printCount ?: 1,
                labelCustomData = LabelCustomData(),
                printerDevice = defaultPrinter,
                tray = defaultTray,
                printableModule = OpsPrinterDevice.PrintableModule.Prepping
            ),
            item,
            rePrint,
            bitmapPreviewCallback
        )
    }

    /**
     * Fills inventoryCounts for the item from its configuration, or from defaultConfiguration when
     * the item has none; with no configuration at all, the earlier entry stays.
     */
    private fun updateItemCounts(item: PreppingItemData) {
        val thawingItem : PreppingThawingItem? = findThawingItem(item.inventoryItemKey ?: "")
        val productGroupCap = findConfigurationByKey(thawingItem?.configKey)
        val counts = if (productGroupCap != null)
            PreppingConfigHelper.getPrintLabelTimeMap(item, productGroupCap)
        else null

        if (counts != null) inventoryCounts[item.inventoryItemKey ?: ""] = counts.toMutableMap()
    }

    /**
     * Applies the search text. Items whose product name does not contain it, ignoring case, are
     * removed, while items without a product name always stay, and in category mode so do
     * completed items. The groups are then rebuilt from copies holding only the remaining items.
     */
    private fun filterItems()
    {
        AppLogger.logScreenEvent(
            "Filtering based on search"
            , "Prepping page"
            , ""
        )

        filteredItems.clear()
        filteredItems.addAll(allItems)

        allItems.forEach { item ->
            val name = item.product?.name ?: return@forEach

            if (!categoryMode) {
                if (!searchQuery.isNullOrEmpty()) {
                    val contains = name.lowercase(Locale.getDefault()).contains(searchQuery!!.lowercase(Locale.getDefault()))
                    if (!contains) filteredItems.remove(item)
                }
            } else {
                val item2 = this.findThawingItem(item.inventoryItemKey)
                // An item counts as completed when its stored completion time is above zero.
                val isCompleted = item2?.completedTimeLong?.let { it > 0L } == true
                if (isCompleted) return@forEach
                if (!searchQuery.isNullOrEmpty()) {
                    val contains = name.lowercase(Locale.getDefault()).contains(searchQuery!!.lowercase(Locale.getDefault()))
                    if (!contains) filteredItems.remove(item)
                }
            }
        }

        val filteredItemKeys: List<String?> =
            filteredItems.map { it.inventoryItemKey }

        // Copies let the items be replaced without changing itemsGroups.
        val filteredGroups = itemsGroups.map { it.copy() }

        for (group in filteredGroups) {
            val groupItems = group.items
            group.items = groupItems.filterTo(ArrayList()) { it.inventoryItemKey in filteredItemKeys }
        }

        this.categoryGroups.clear()
        this.categoryGroups.addAll(ArrayList(filteredGroups))

        categoryAdapter?.notifyDataSetChanged()
        // The alphabetical adapter's list is sorted by item name before it is redrawn.
        itemsAdapter?.groups?.let { it.sortWith(PreppingItemNameComparator()) }
        itemsAdapter?.notifyDataSetChanged()
    }

    /**
     * Runs the print action and reports whether the caller should treat it as done. With simulated
     * printing in a debuggable build, or when the print data is not real, the action runs and true
     * is returned. Without a Bluetooth adapter a toast is shown, the action does not run and the
     * debug flag is returned. Otherwise the action's own result is returned, with null read as the
     * debug flag.
     */
    private fun ensureBluetoothReady(
        context: Context,
        action: () -> Boolean?
    ): Boolean {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        if ((SubWayApplication.isDebuggable && AppSettings.isSimulatedPrinting())
            || !UserDefaultManager.isRealPrintData) {
            action()
            return true
        }

        if (bluetoothAdapter == null) {
            Toast.makeText(context, context.getString(R.string.bluetooth_not_supported), Toast.LENGTH_SHORT).show()
            return SubWayApplication.isDebuggable
        }
        return action() ?: SubWayApplication.isDebuggable
    }

    /**
     * Prints the item as a reprint.
     */
    private fun reprintLabel(preppingItem: PreppingItemData, preppingThawingItem: PreppingThawingItem? = null, printCount: Int? = null) {
        printLabel(preppingItem, preppingThawingItem, printCount, true)
    }

    /**
     * A null key, or a key without a loaded configuration, gives defaultConfiguration.
     */
    private fun findConfigurationByKey(key: String?): PreppingProductsConfiguration? {
        return key?.let {
            configurationsByKey?.get(it) ?: defaultConfiguration
        } ?: defaultConfiguration
    }

    private fun getConfigurationFor(item: PreppingThawingItem?): PreppingProductsConfiguration? {
        return item?.configKey?.let {
            configurationsByKey?.get(it) ?: defaultConfiguration
        } ?: defaultConfiguration
    }

    private fun notifyAdapters() {
        categoryAdapter?.notifyDataSetChanged()
        itemsAdapter?.notifyDataSetChanged()
    }

    /**
     * Requests location updates built from 120000, 60000 and 240000 milliseconds at balanced power
     * accuracy. On the first non-empty batch it stops the updates, stores the last position as the
     * last known location and asks for the weather there.
     */
    private fun requestWeatherInfo()
    {
        AppLogger.logScreenEvent(
            "Getting weather info"
            , "Prepping page"
            , ""
        )

        val locationRequest = LocationProvider.LocationRequestConfig(
            120000L,
            120000L / 2,
            2 * 120000L,
            LocationProvider.Priority.PRIORITY_BALANCED_POWER_ACCURACY
        )

        LocationProvider.getInstance().requestLocationUpdates(
            locationRequest,
            object : LocationUpdatesCallback() {
                override fun onLocationsReceived(locations: List<Location>) {
                    // An empty batch is ignored, and updates keep coming.
                    if (locations.isEmpty()) {
                        return
                    }
                    LocationProvider.getInstance().removeLocationUpdates()
                    val lastLocation = locations.last()
                    val ctx = context
                    if (ctx != null) {
                        val manager = AppPreferences.getInstance(ctx)
                        manager.lastKnownLocationLatitude = lastLocation.latitude
                        manager.lastKnownLocationLongitude = lastLocation.longitude
                        manager.lastKnownLocationTime = lastLocation.time
                    }
                    eventListener?.loadWeather(
                        lastLocation.latitude,
                        lastLocation.longitude,
                        true
                    )
                }
            }
        )
    }

    // ==================== Core Data and Configuration Loading ====================

    /**
     * Rebuilds the category groups and item lists by applying the active filters
     */
    private fun rebuildGroups() {
        // Every group is copied and keeps only the items that all active filters accept.
        val updatedGroups = itemsGroups.map { group ->
            group.copy().apply {
                items = items.filterTo(ArrayList()) { item ->
                    filterItems.all { it.filterCriteria(item, it.items) }
                }
            }
        }

        with(categoryGroups) {
            clear()
            addAll(
                ArrayList(updatedGroups.sortedWith(PreppingGroupNameComparator())).apply {
                    removeAll(EmptyGroupFilter)
                }
            )
        }

        // allItems and filteredItems are refilled in place with the filtered items, so both
        // adapters see the result.
        allItems.clear()
        val flattenedItems = categoryGroups.flatMap { it.items }
        flattenedItems.sortedWith(PreppingItemNameComparator())
        allItems.addAll(ArrayList(flattenedItems))

        filteredItems.clear()
        filteredItems.addAll(allItems)

        categoryAdapter?.notifyDataSetChanged()
        itemsAdapter?.notifyDataSetChanged()
    }

    /**
     * Updates the Print Quantity of a Prep Item
     */
    private fun calculatePrintCount(
        context: Context,
        printedCount: Int,
        item: PreppingItemData,
        printableQuantity: Double?
    ) {
        val previousPrintCount = item.printCount
        // Without a quantity, the count comes from the target measure divided by the factor.
        // Otherwise the quantity is converted and the count already printed is subtracted and
        // clamped at zero. The result is converted back and turned into whole containers, and
        // every null result becomes 1.
        val newPrintCount = when (printableQuantity) {
            null -> calculateContainerCount(item.targetMeasureCount, item.factor) ?: 1
            else -> {
                // A null item key is looked up as "", matching how null inventory keys are stored
                // in thawingItemsByKey.
                val thawingItem: PreppingThawingItem? =
                    thawingItemsByKey[item.inventoryItemKey ?: ""]

                // The item's own partial setting wins over the default.
                val allowPartial = if (thawingItem != null) {
                    allowPartialByKey[thawingItem.inventoryKey] ?: this.allowPartial
                } else {
                    this.allowPartial
                }
                var convertedValue = PreppingScheduler.calculateConvertedValue(
                    allowPartial,
                    item.targetMeasureCount,
                    item.sourceMeasureCount,
                    printableQuantity,
                    item.preppingTimeData != null,
                    item.factor
                )

                // Converting to target measure
                if (activityType == context.getString(R.string.type_thawing) && convertedValue != null &&
                    !convertedValue.isNaN() && (item.sourceMeasureCount != item.targetMeasureCount ||
                            item.sourceMeasureCount == item.targetMeasureCount && item.sourceMeasureCount != 0.0) &&
                    !item.disableBottlesContainers
                ) {
                    // Conversion applies only to thawing items whose source and target measures
                    // differ, or are equal and not zero, and whose bottles and containers are not
                    // disabled.
                    convertedValue = PreppingScheduler.convertMeasure(
                        convertedValue,
                        item.sourceMeasureCount ?: 0.0,
                        item.targetMeasureCount ?: 0.0,
                        LabelFormats.ChangeAction.UPDATE,
                        LabelFormats.Side.TARGET,
                        allowPartial
                    ).first
                }

                // Example: 10.0 to print with 4 already printed leaves 6.0; with 12 printed it
                // would be -2.0, which is clamped to 0.0.
                var targetCount: Double? = convertedValue?.minus(printedCount)
                if (targetCount != null && targetCount < 0) {
                    targetCount = 0.0
                }

                // Converting back to source measure
                val targetCountSource =
                    if (activityType == context.getString(R.string.type_thawing) && targetCount != null &&
                        !targetCount.isNaN() && (item.sourceMeasureCount != item.targetMeasureCount ||
                                item.sourceMeasureCount == item.targetMeasureCount && item.sourceMeasureCount != 0.0) &&
                        !item.disableBottlesContainers
                    ) {
                        val convertMeasureResult = PreppingScheduler.convertMeasure(
                            targetCount,
                            item.sourceMeasureCount ?: 0.0,
                            item.targetMeasureCount ?: 0.0,
                            LabelFormats.ChangeAction.UPDATE,
                            LabelFormats.Side.SOURCE,
                            allowPartial
                        )
                        convertMeasureResult.second
                    } else {
                        targetCount
                    }

                val finalValue = PreppingScheduler.calculateConvertedValue(
                    allowPartial,
                    item.targetMeasureCount,
                    item.sourceMeasureCount,
                    targetCountSource,
                    item.preppingTimeData != null,
                    item.factor
                )

                // Example: a final value of 7.5 with a factor of 2.0 gives 3 containers.
                calculateContainerCount(finalValue, item.factor) ?: 1
            }
        }
        item.printCount = newPrintCount
    }

    /**
     * Reloads the thawing items of the current location and refreshes the adapters
     */
    private fun loadThawingItems() {
        // Reads the schedule's items through the view model for the current store and refills
        // thawingItemsByKey in place. Without a context, location, view model or items, only the
        // counts dialog is told to reload.
        context?.let {
            locationKey?.let { locKey ->
                thawingViewModel?.let { schedModel ->
                    schedModel.getItemsForSchedule(locKey, storeNumber)?.items?.let { itemsList ->
                        // Map thawing items for quick lookup
                        thawingItemsByKey.clear()
                        thawingItemsByKey.putAll(
                            itemsList.associateBy { it.inventoryKey ?: "" }
                        )
                        categoryAdapter?.notifyDataSetChanged()
                        itemsAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }

        // Asks the counts dialog, if one is showing, to reload its items.
        findSchedulerFragment()?.loadPreppingItems()
    }

    /**
     * Returns the most common container percentage (as a whole percent) when it is used by
     * more than half of the items with containers enabled, otherwise 0
     */
    private fun computeMajorityPercentage(): Int {
        // Example: 5 items with containers, 3 of them at 0.1, gives 3 > 5 / 2 = 2 and so 10; 2 of
        // 4 items at the same value gives 0. Items without a percentage still count toward the
        // size.
        val enabledItems = filteredItems.filter { !it.disableBottlesContainers }
        val size = enabledItems.size
        val percentages = enabledItems.mapNotNull {
            findThawingItem(it.inventoryItemKey)?.userContainersPercentage
        }
        val mostCommon = percentages.groupingBy { it }.eachCount().maxByOrNull { it.value }
        return if (mostCommon != null && mostCommon.value > size / 2) {
            (mostCommon.key * 100).toInt()
        } else {
            0
        }
    }

    private fun hideBulkPanel() {
        view?.findViewById<LinearLayout?>(R.id.bulkPanel)?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * Loads the thawing item of the given prep item and saves its printed quantity
     */
    private fun printLabel(item: PreppingItemData) {
        val location = locationKey
        val ctx = context
        if (location == null || ctx == null) return

        val prepItemKey = item.inventoryItemKey ?: ""
        // The counted value, or -1.0 when the item has not been counted.
        val countedQty = countedValues[prepItemKey] ?: -1.0

        val thawingItemLiveData = PreppingScheduler.getThawingItemLiveData(
            ctx,
            item,
            location,
            countedQty
        )

        // Runs on every emission. Printing depends only on the item being in thawingItemsByKey, so a
        // null emission can still print.
        thawingItemLiveData.observeValue { currentLiveDataItem ->
            currentLiveDataItem?.let { applyThawingItem(it, item, ctx) }

            findThawingItem(item.inventoryItemKey)?.let { proceedPrint(it, item) }

            categoryAdapter?.notifyDataSetChanged()
            itemsAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Works out the new printed count of an item and saves it as completed. When the item has no
     * print key, name or print details, it marks the item -3 and saves -3 instead. Every list
     * entry with the same inventory key gets the same count.
     */
    private fun proceedPrint(
        thawingItem: PreppingThawingItem,
        item: PreppingItemData
    ) {
        context?.let { ctx ->
            locationKey?.let { location ->
                PreppingScheduler.getAvailableStamps(ctx, location)?.let { printSlots = it }
            }
        }

        val printKey = getPrintKey(item)
        val productLabel = item.itemName
        val printDetails = printKey?.let { printItemsByKey?.get(it) }

        if (printKey != null && productLabel != null && printDetails != null) {
            // An item without an entry in printCounts is not saved at all.
            val previousPrintCount = printCounts[printKey] ?: return
            // Example: a wanted count of 5 with 2 printed gives a difference of 3 and a new count
            // of 5; a difference of 0 or less keeps 2.
            val printCountDiff = item.printCount - previousPrintCount

            if (context != null) {
                // The available stamps were reloaded above; an item that had printed 0 adds one to
                // them.
                if (printCounts[printKey] == 0) {
                    printSlots++
                }

                lastPrintedCount = previousPrintCount
                if (printCountDiff >= 1) {
                    lastPrintedCount = previousPrintCount + printCountDiff
                    printCounts[printKey] = lastPrintedCount
                }
                item.printCount = lastPrintedCount
            }
            getPrintKey(item)?.let { printCounts[it] = lastPrintedCount }

            val savePrintKey = getPrintKey(item)
            val ctx = context
            if (ctx != null && savePrintKey != null) {
                locationKey?.let { location ->
                    allItems.filter { it.inventoryItemKey == item.inventoryItemKey }
                        .forEach { it.printCount = lastPrintedCount }

                    val itemRetrievalTime = Date()
                    PreppingScheduler.saveThawingItemWithCallback(
                        ctx,
                        location,
                        savePrintKey,
                        null,
                        itemRetrievalTime,
                        lastPrintedCount.toDouble(),
                        null,
                        false,
                        isUnscheduled = thawingItem.unscheduledPreppingKey != null,
                        measureUnitName = if (activityType == getString(R.string.type_thawing)) item.sourceMeasureName
                        else item.targetMeasureName,
                        item = item,
                        productsConfiguration = productsConfiguration,
                        callback = SaveCompletedItemTask(
                            thawingItem,
                            itemRetrievalTime,
                            this,
                            ctx,
                            location,
                        )
                    )
                }
            }
        } else {
            // An item that had -2 adds one to the available stamps before it is marked -3.
            getPrintKey(item)?.let { key ->
                if (printCounts[key] == -2) {
                    printSlots++
                }
                printCounts[key] = -3
            }

            val savePrintKey = getPrintKey(item)
            val ctx = context
            if (ctx != null && savePrintKey != null) {
                locationKey?.let { location ->
                    allItems.filter { it.inventoryItemKey == item.inventoryItemKey }
                        .forEach { it.printCount = lastPrintedCount }

                    val itemRetrievalTime = Date()
                    PreppingScheduler.saveThawingItemWithCallback(
                        ctx,
                        location,
                        savePrintKey,
                        null,
                        itemRetrievalTime,
                        -3.0,
                        null,
                        false,
                        isUnscheduled = thawingItem.unscheduledPreppingKey != null,
                        measureUnitName = if (activityType == getString(R.string.type_thawing)) item.sourceMeasureName
                        else item.targetMeasureName,
                        item = item,
                        productsConfiguration = productsConfiguration,
                        callback = SaveUnprintedItemTask(
                            thawingItem,
                            itemRetrievalTime,
                            ctx,
                            this,
                            location,
                        )
                    )
                }
            }
        }
    }

    /**
     * A null key finds nothing.
     */
    private fun findThawingItem(key: String?): PreppingThawingItem? = key?.let { thawingItemsByKey[it] }

    /**
     * True in read-only mode or when prepping suggestions are disabled. It selects the shorter
     * filter lists, hides the right panel for prepping, and lets the count steppers change the
     * count by whole steps themselves.
     */
    private fun canEdit(): Boolean {
        return isReadOnly || UserDefaultManager.preppingSuggestionsDisabled
    }

    /**
     * Top-left corner of the view on the screen as [x, y].
     */
    private fun locationOnScreen(view: ViewGroup): IntArray {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location
    }

    /**
     * Shows the bulk percentage change popup anchored to the given view
     */
    private fun showBulkPanel(anchorView: View) {
        val context = context ?: return

        Utilities.hideKeyboard(activity)

        detailsPopup?.showAtAnchorWithTint(anchorView, ContextCompat.getColor(context, R.color.colorPrimary))
        val popupView = detailsPopup?.contentView
        val btnCancel = popupView?.findViewById<TextView?>(R.id.btn_prep_bulk_change_cancel)
        val btnApply = popupView?.findViewById<TextView?>(R.id.btn_prep_bulk_change_apply)
        val percentageText: TextView? =
            popupView?.findViewById(R.id.percentageTextView)
        val increaseButton: ImageView? =
            popupView?.findViewById<ImageView?>(R.id.incrementPercentage)
        val decreaseButton: ImageView? =
            popupView?.findViewById<ImageView?>(R.id.decrementPercentage)

        val percentValue = Ref.IntRef()
        // The panel opens at the percentage most items share, e.g. 10 when most of them hold 0.1,
        // and at 0 otherwise.
        percentValue.element = computeMajorityPercentage()
        percentageText?.text = formatSignedPercent(percentValue.element / 100.0)
        updatePercentageText(percentValue, percentageText, this, percentValue.element)

        increaseButton?.setOnClickListener { view1 ->
            increaseBulkPercentage(
                percentValue,
                percentageText,
                view1
            )
        }
        decreaseButton?.setOnClickListener { view1 ->
            decreaseBulkPercentage(
                percentValue,
                percentageText,
                view1
            )
        }
        btnApply?.setOnClickListener { view1 ->
            applyBulkPercentage(percentValue, view1)
        }
        btnCancel?.setOnClickListener { view1 -> dismissBulkPercentageDialog(view1) }

        // The percentage panel in the fragment's layout is shown next to the popup.
        view!!.findViewById<RelativeLayout>(R.id.percentagePanel).visibility = View.VISIBLE
    }

    /**
     * The counts dialog is found by the tag showCountsDialog gives it.
     */
    private fun findSchedulerFragment() = activity?.supportFragmentManager
        ?.findFragmentByTag(PreppingCountsDialog::class.simpleName) as? PreppingCountsDialog

    /**
     * Hides the second column, first giving its weight to the first column when the extra panel is
     * used, e.g. 1.0 and 1.0 give 2.0.
     */
    private fun hideSecondColumn() {
        if (hasExtraPanel) {
            // Give the second column's weight to the first one before hiding it
            val params = requireView().findViewById<View>(R.id.firstColumnLayout).layoutParams as LinearLayout.LayoutParams
            val params1 = requireView().findViewById<View>(R.id.secondColumnLayout).layoutParams as LinearLayout.LayoutParams
            params.weight += params1.weight
            requireView().findViewById<View>(R.id.firstColumnLayout).layoutParams = params
            requireView().findViewById<View>(R.id.secondColumnLayout).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.secondColumnLayout).visibility = View.GONE
        }
    }

    /**
     * Raises the bulk percentage by 5 while it is below 100; the value is only stored and shown,
     * and the apply button puts it into effect.
     */
    private fun increaseBulkPercentage(percentage: Ref.IntRef, percentageView: TextView?, clicked: View?) {
        var value = percentage.element
        if (value < 100) {
            value += 5
            updatePercentageText(percentage, percentageView, this, value)
        }
    }

    /**
     * Lowers the bulk percentage by 5 while it is above -100.
     */
    private fun decreaseBulkPercentage(percentage: Ref.IntRef, percentageView: TextView?, clicked: View?) {
        var value = percentage.element
        if (value > -100) {
            value -= 5
            updatePercentageText(percentage, percentageView, this, value)
        }
    }

    /**
     * Loads the latest product configuration once and stores it. For every stored thawing item it
     * rebuilds the partial-printing flag and the count per label from that item's own
     * configuration or defaultConfiguration, then rebuilds the list and runs the callback. Without
     * configuration data the callback runs at once and nothing is rebuilt.
     */
    private fun loadProductsConfiguration(context: Context, callback: () -> Unit) {
        val data = PreppingConfigHelper.getLatestProductsConfiguration(context)
        if (data != null) {
            data.observeOnce(this) { configuration ->
                productsConfiguration = configuration
                val configurations = thawingItemsByKey.values
                    .associateWith { getConfigurationFor(it) }
                    .toMutableMap()
                val partialAllowed = configurations.map { (thawingItem, itemConfiguration) ->
                    thawingItem to canPrintPartial(
                        activityType,
                        itemsByKey?.get(thawingItem.inventoryKey),
                        itemConfiguration,
                        allowPartial
                    )
                }.toMap()
                val configuredCounts = configurations.map { (thawingItem, itemConfiguration) ->
                    thawingItem to PreppingConfigHelper.getPrintCountPerLabel(
                        itemsByKey?.get(thawingItem.inventoryKey),
                        itemConfiguration
                    )
                }.toMap()
                countedValues2 = configuredCounts.mapNotNull { (thawingItem, count) ->
                    count?.let { (thawingItem.inventoryKey ?: "") to it }
                }.toMap().toMutableMap()
                // Both maps are replaced, not updated in place.
                allowPartialByKey = partialAllowed.map { (thawingItem, allowed) ->
                    (thawingItem.inventoryKey ?: "") to allowed
                }.toMap().toMutableMap()
                refreshItems()
                callback()
            }
        } else {
            callback()
        }
    }

    /**
     * Items whose key has no target count are skipped inside calculatePercentageCount; every other
     * item is recalculated and saved.
     */
    private fun applyBulkPercentage(percentage: Ref.IntRef, clicked: View?) {
        val items = filteredItems.filter { !it.disableBottlesContainers }
        for (item in items) {
            calculatePercentageCount(percentage.element, item)
        }
        detailsPopup?.dismiss()
    }

    private fun dismissBulkPercentageDialog(clicked: View?) {
        detailsPopup?.dismiss()
    }

    /**
     * Same as setPercentage: stores the value and shows it in white.
     */
    private fun updatePercentageText(
        current: Ref.IntRef,
        percentageTextView: TextView?,
        fragment: PreppingFragment,
        newValue: Int
    ) {
        current.element = newValue
        percentageTextView?.text = formatSignedPercent(newValue / 100.0)
        percentageTextView?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
    }

    /**
     * Loads the print states and counted values of the stored thawing items, then the groups for
     * the activity type. From the scheduled groups it builds allItems, the category lists and the
     * count rows for the counts dialog. The thawing items and groups are returned directly by
     * PreppingScheduler.
     */
    private fun loadPreppingData(scheduleKey: String, groupType: String, context: Context) {
        val scheduler = PreppingScheduler
        printCounts = scheduler.getPrintCounts(context, scheduleKey)
        val thawingItems = scheduler.getThawingItems(thawingItemDao, context, scheduleKey, storeNumber)
        if (thawingItems != null) {
            for (item in thawingItems) {
                // A missing target count is stored as 1.0, and null keys go under "".
                containersValues[item.inventoryKey ?: ""] = item.containersValue ?: 1.0
                val inventoryKey = item.inventoryKey
                if (inventoryKey != null) {
                    // Completed items printed with -2 are stored as -3
                    val printed = if (item.isCompletedFromPrintingOrPrepping) {
                        if (item.printedValue == -2) -3 else item.printedValue ?: -1
                    } else {
                        item.printedValue ?: -1
                    }
                    printCounts[inventoryKey] = printed
                    // -1.0 marks an item that has not been counted.
                    if (item.containersValue != -1.0) {
                        countedValues[inventoryKey] = item.containersValue ?: 0.0
                    }
                }
            }
        }
        itemsGroups = PreppingScheduler.getItemGroups(context, groupType)
        itemGroups.clear()
        // With no printerConnection there are no groups, and every list built below comes out empty.
        val groups = printerConnection?.let { store ->
            scheduler.getScheduledGroups(context, store, groupType, containersValues).sortedBy { it.groupName }
        }
        if (groups != null) {
            for (group in groups + itemsGroups) {
                // groupName holds a category key at this point, in the session's groups and in
                // itemsGroups (which rebuildGroups shows); it is swapped for the localized name
                // here, so the display order from sortedBy above follows the keys, not the
                // localized names.
                val categoryName = RealmService.getInstance().findFirstByString("key", group.groupName, Profile::class.java)
                group.groupKey = categoryName.key
                group.groupName = CategoryHelper.getCategoryDisplayName(context, categoryName)
            }
        }
        if (groups != null) {
            itemGroups.addAll(groups)
        }
        // allItems becomes a new list of every scheduled item, and those items are added to
        // filteredItems.
        allItems = itemGroups.flatMapTo(java.util.ArrayList()) { it.items }
        filteredItems.addAll(allItems)
        categoryGroups.clear()
        categoryGroups.addAll(itemGroups)
        categoryItems.clear()
        // Only items with a target measure name get a count row in countItems.
        categoryItems.addAll(allItems.filter { it.targetMeasureName != null })
        countItems = java.util.ArrayList(categoryItems.map { data ->
            PreppingItemDataForCounts(
                data.itemName, data.inventoryItemKey, data.sourceMeasureName, data.targetMeasureName,
                data.sourceMeasureCount, data.targetMeasureCount, data.factor, data.preppingTimeData != null,
                data.disableBottlesContainers, data.imageName, data.printBarcode
            )
        })
        filteredCountItems = java.util.ArrayList(allItems.map { data ->
            PreppingItemDataForCounts(
                data.itemName, data.inventoryItemKey, data.sourceMeasureName, data.targetMeasureName,
                data.sourceMeasureCount, data.targetMeasureCount, data.factor, data.preppingTimeData != null,
                data.disableBottlesContainers, data.imageName, data.printBarcode
            )
        })
        // Keyed by inventory key, with null keys under "".
        itemsByKey = categoryGroups.flatMap { it.items }.associateBy { it.inventoryItemKey ?: "" }
    }

    /**
     * Opens the change-quantity popup at the tapped view, with count and percentage steppers.
     * isCambros, passed on as permissionRequester, decides whether counts are shown as they are or
     * in containers (count divided by factor, rounded up). The percentage starts at 0 or at the
     * item's stored percentage, e.g. 0.15 shows as 15.
     */
    private fun showChangeQuantityDialog(
        preppingItemData: PreppingItemData,
        quantity: Double?,
        title: String?,
        view: View,
        isCambros: Boolean,
        viewGroup: ViewGroup
    ) {
        val context = context
        if (context != null) {
            val dialog = ArrowPopup(context, R.layout.dialog_change_quantity_new, false)
            quantityPopup = dialog
            dialog.showAtAnchorWithTint(view, ContextCompat.getColor(context, R.color.black))
            val contentView = quantityPopup?.contentView
            Utilities.hideKeyboard(activity)
            countView = contentView?.findViewById(R.id.quantityTextView)
            itemNameView = contentView?.findViewById(R.id.itemNameTextView)
            val incrementQuantity = contentView?.findViewById<ImageView>(R.id.incrementQuantity)
            val decrementQuantity = contentView?.findViewById<ImageView>(R.id.decrementQuantity)
            val percentageTextView = contentView?.findViewById<TextView>(R.id.percentageTextView)
            val incrementPercentage = contentView?.findViewById<ImageView>(R.id.incrementPercentage)
            val decrementPercentage = contentView?.findViewById<ImageView>(R.id.decrementPercentage)
            // In read-only mode or with percentages disabled only the icons change; the percentage
            // handlers check read-only mode and disabled suggestions themselves.
            if (isReadOnly || !UserDefaultManager.predictionPercentagesEnabled) {
                incrementPercentage?.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.button_timers_plus_disabled)
                )
                decrementPercentage?.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.button_timers_minus_disabled)
                )
            }
            val percentage = Ref.IntRef()
            percentageTextView?.text = formatSignedPercent(percentage.element / 100.0)
            val item = findThawingItem(preppingItemData.inventoryItemKey)
            incrementQuantity?.setOnClickListener {
                incrementCount(this, preppingItemData, item, isCambros, percentage, percentageTextView, it)
            }
            decrementQuantity?.setOnClickListener {
                decrementCount(this, preppingItemData, item, isCambros, percentage, percentageTextView, it)
            }
            percentageTextView?.text = formatSignedPercent(percentage.element.toDouble())
            val thawingItem = findThawingItem(preppingItemData.inventoryItemKey)
            if (thawingItem != null) {
                val userContainersPercentage = thawingItem.userContainersPercentage
                if (userContainersPercentage != null) {
                    setPercentage(percentage, percentageTextView, this, (userContainersPercentage * 100).toInt())
                }
            }
            incrementPercentage?.setOnClickListener {
                incrementPercentage(this, percentage, preppingItemData, isCambros, context, percentageTextView, it)
            }
            decrementPercentage?.setOnClickListener {
                decrementPercentage(this, percentage, preppingItemData, isCambros, context, percentageTextView, it)
            }
            itemNameView?.text = title
            if (quantity != null) {
                countView?.text = Utilities.formatCount(quantity)
            }
            // view here is the anchor parameter, not the fragment's view.
            view?.findViewById<View>(R.id.changeQuantityLayout)?.visibility = View.VISIBLE
        }
    }

    /**
     * Builds seven filters (products, printed, label printing, quantity, status, on hand, shelf
     * life) and binds them to the filter row. hasExtraPanel and canEdit decide which of them are
     * shown and in what order. Each filter reads the count maps when it runs, so it judges the
     * current values.
     */
    private fun setupFilters() {
        val filterProdLabel = getString(R.string.products)
        val filterProdAction = { unFilteredItem: PreppingItemData, options: List<FilterOption> ->
            when {
                // Products: option 0 keeps every item, option 1 only items with a target count.
                options[0].isSelected -> true
                options[1].isSelected -> containersValues[unFilteredItem.inventoryItemKey ?: ""] != null
                else -> false
            }
        }
        val filterProd = FilterItem(filterProdLabel, filterProdAction)
        filterProd.items.add(0, FilterOption(getString(R.string.all)))
        filterProd.items.add(1, FilterOption(getString(R.string.this_session_only), true, true))

        val filterPrintedLabel = getString(R.string.printed)
        val filterPrintedAction = { unFilteredItem: PreppingItemData?, options: List<FilterOption> ->
            if (unFilteredItem == null) {
                false
            }
            else {
                val itemCount = containersValues[unFilteredItem.inventoryItemKey ?: ""]
                val countedItem = countedValues[unFilteredItem.inventoryItemKey ?: ""]
                // The value to print: the counted value, else the manual count, else the target
                // count, else 1.0.
                var actualValue: Double = when {
                    countedItem != null -> countedItem.toDouble()
                    thawingSchedule?.manualProducts?.get(unFilteredItem.inventoryItemKey ?: "") != null -> thawingSchedule?.manualProducts?.get(unFilteredItem.inventoryItemKey ?: "")?.toDouble() ?: 1.0
                    itemCount != null -> itemCount.toDouble()
                    else -> 1.0
                }
                val itemPrinting = findThawingItem(unFilteredItem.inventoryItemKey)
                // An item counts as printed once it was printed or nothing is left beyond its counted value
                val unprinted = itemPrinting?.isPrinted != true && actualValue - (itemPrinting?.countValue ?: 0.0) > 0

                // Example: a value of 3.0 with 3.0 counted leaves nothing, so the item counts as
                // printed and matches option 1 (yes).
                when {
                    options[0].isSelected -> true
                    options[1].isSelected && !unprinted -> true
                    options[2].isSelected -> unprinted
                    else -> false
                }
            }
        }
        val filterPrinted = FilterItem(filterPrintedLabel, filterPrintedAction)
        filterPrinted.items.add(0, FilterOption(getString(R.string.all), true, true))
        filterPrinted.items.add(1, FilterOption(getString(R.string.yes)))
        filterPrinted.items.add(2, FilterOption(getString(R.string.no)))

        val filterLblLabel = getString(R.string.label_printing)
        val filterLblAction = PreppingItemFilter
        val filterLbl = FilterItem(filterLblLabel, filterLblAction)
        filterLbl.items.add(0, FilterOption(getString(R.string.all), true, true))
        filterLbl.items.add(1, FilterOption(getString(R.string.yes)))
        filterLbl.items.add(2, FilterOption(getString(R.string.no)))

        val filterQtyLabel = getString(R.string.quantity)
        val filterQtyAction = { unFilteredItem: PreppingItemData?, options: List<FilterOption> ->
            if (unFilteredItem == null) {
                false
            }
            else {
                // Quantity options. Suggested means no manual count and a user count that is
                // absent or equal to the target; fixed means a manual count with a user count
                // absent or equal to it. Modified means a user count that differs from that
                // reference, is not -1.0 and does not match the original suggestion. Example:
                // target 4 with user 4 is suggested, user 5 is modified.
                val itemUserCount = countedValues[unFilteredItem.inventoryItemKey ?: ""]
                val itemManualCount = thawingSchedule?.manualProducts?.get(unFilteredItem.inventoryItemKey ?: "")
                val itemCount = containersValues[unFilteredItem.inventoryItemKey ?: ""]
                val itemPrinting = findThawingItem(unFilteredItem.inventoryItemKey)
                // Falls back to allowPartial when this item has no allowPartialByKey entry.
                val value = PreppingScheduler.buildItemValue(unFilteredItem.activity, unFilteredItem, itemPrinting, itemCount, itemManualCount?.toInt(), allowPartialByKey[unFilteredItem.inventoryItemKey] ?: allowPartial)

                when {
                    options[0].isSelected -> true
                    //suggested
                    options[1].isSelected && itemManualCount == null && (itemUserCount == null || itemUserCount == itemCount) -> true
                        //fixed
                    options[2].isSelected && itemManualCount != null && (itemUserCount == null || itemUserCount == itemManualCount.toDouble()) -> true
                    //modified
                    options[3].isSelected -> {
                        itemUserCount != null && (if (itemManualCount == null) itemUserCount != itemCount else itemManualCount.toDouble() != itemUserCount)
                                && findThawingItem(unFilteredItem.inventoryItemKey)?.userContainersValue != -1.0
                                && !value.matchesOriginalSuggestion
                    }
                    else -> false
                }
            }
        }
        val filterQty = FilterItem(filterQtyLabel, filterQtyAction)
        filterQty.items.add(0, FilterOption(getString(R.string.all), true, true))
        filterQty.items.add(1, FilterOption(getString(R.string.suggested)))
        filterQty.items.add(2, FilterOption(getString(R.string.fixed)))
        filterQty.items.add(3, FilterOption(getString(R.string.modified)))

        // Status: pending keeps items not completed, completed keeps the completed ones.
        filterItem = FilterItem(getString(R.string.status)) { unFilteredItem: PreppingItemData?, options: List<FilterOption> ->
            if (unFilteredItem == null) {
                false
            }
            else {
                val itemPrinting = findThawingItem(unFilteredItem.inventoryItemKey)
                val completed = itemPrinting?.isCompleted ?: false
                when {
                    options[0].isSelected -> true
                    options[1].isSelected && !completed -> true
                    options[2].isSelected -> completed
                    else -> false
                }
            }
        }
        filterItem.items.add(0, FilterOption(getString(R.string.all), true, true))
        filterItem.items.add(1, FilterOption(getString(R.string.pending)))
        filterItem.items.add(2, FilterOption(getString(R.string.completed)))

        val filterCountingLabel = getString(R.string.on_hand)
        // On hand: counted or not counted, from the stored item's flag; items without a stored
        // item count as not counted.
        val filterCountingAction = { unFilteredItem: PreppingItemData?, options: List<FilterOption> ->
            if (unFilteredItem == null) {
                false
            }
            else {
                val itemPrinting = findThawingItem(unFilteredItem.inventoryItemKey)
                val counted = itemPrinting?.isCounted ?: false
                when {
                    options[0].isSelected -> true
                    options[1].isSelected && counted -> true
                    options[2].isSelected -> !counted
                    else -> false
                }
            }
        }
        val filterCounting = FilterItem(filterCountingLabel, filterCountingAction)
        filterCounting.items.add(0, FilterOption(getString(R.string.all), true, true))
        filterCounting.items.add(1, FilterOption(getString(R.string.counted)))
        filterCounting.items.add(2, FilterOption(getString(R.string.not_counted)))

        val filterShelfLifeLabel = getString(R.string.shelf_life)
        // Shelf life: with nothing selected every item passes. Otherwise an item passes when its
        // hours equal one of the selected values, e.g. 8.0 passes with 4 and 8 selected, and an
        // item without hours fails.
        val filterShelfLifeAction = { unFilteredItem: PreppingItemData, options: List<FilterOption> ->

            val selected = options.filter { it.isSelected }
            if (selected.isEmpty()) {
                true
            }
            else {
                // Matches only when every selected option carries an hour value
                val forMultiple: List<FilterOption>? = selected.takeIf { list -> list.all { it is FilterOptionWithValue } }
                forMultiple?.map { ((it as FilterOptionWithValue).value as Number).toDouble() }?.contains(unFilteredItem.shelfLifeInHours) ?: false
            }
        }
        val filterShelfLife = FilterItem(filterShelfLifeLabel, filterShelfLifeAction).apply {
            allowMultiple = true
            allowAtLeastOneSelection = false
            // One option per item that has a shelf life, taken from the current allItems.
            for (hr in getShelfLifeHours(allItems)) {
                items.add(FilterOptionWithValue(hr.toString(), hr))
            }
        }

        // With canEdit true, the quantity and on-hand filters are left out.
        filterItems = if (!hasExtraPanel) {
            if (!canEdit())
                listOf(filterQty, filterLbl, filterPrinted, filterProd, filterShelfLife, filterCounting, filterItem)
            else
                listOf(filterLbl, filterPrinted, filterProd, filterShelfLife, filterItem)
        }
        else {
            if (!canEdit())
                listOf(filterProd, filterPrinted, filterLbl, filterQty, filterItem, filterCounting, filterShelfLife)
            else
                listOf(filterProd, filterPrinted, filterLbl, filterItem, filterShelfLife)
        }
        context?.let { initFiltersAdapter(it) }
    }

    /** Lowers the shown count by one step and resets the percentage to zero. */
    private fun decrementCount(fragment: PreppingFragment, preppingItemData: PreppingItemData, item: PreppingThawingItem?, permissionRequester: Boolean, percentage: Ref.IntRef, percentageCheckout: TextView?, arrowCount: View?) {
        val text = fragment.countView?.text
        var availableToMake: Double = text.toString().toDouble()
        if (availableToMake < 1.0) {
            availableToMake = 0.0
        }
        // At 0 nothing changes.
        if (availableToMake != 0.0) {
            var o = PreppingScheduler.calculateAdjustedCount(
                fragment.getContext(),
                preppingItemData,
                item,
                fragment.activityType,
                -1,
                permissionRequester,
                availableToMake,
                false,
                if (item != null) fragment.getConfigurationFor(
                    item
                ) else null
            )
            // With canEdit true and containers shown, the count drops by one container, e.g. 3
            // with a factor of 2.0 becomes 2 × 2.0 = 4.0.
            if (fragment.canEdit() && !permissionRequester) {
                availableToMake -= 1.0
                if (availableToMake < 1.0) {
                    availableToMake = 0.0
                }
                o = availableToMake * (preppingItemData.factor ?: 1.0)
            }
            // Raw counts are shown as they are, container counts as value divided by factor
            // rounded up, e.g. 4.0 / 2.0 shows 2. Without a factor the view keeps its text.
            if (permissionRequester) {
                fragment.countView?.setText(
                    Utilities.formatCount(o)
                )
            } else {
                val factor = preppingItemData.factor
                if (factor != null) {
                    fragment.countView?.setText(
                        Utilities.formatCount((o / factor).ceil())
                    )
                }
            }
            // The new value is saved without a percentage, and the percentage shown returns to 0.
            fragment.updateContainerValue(o, preppingItemData, null)
            fragment.setPercentage(percentage, percentageCheckout, fragment, 0)
        }
    }

    /**
     * Opens the how-tos screen for the item with fade animations; its result (request code 7189)
     * sets autoPrint in onActivityResult.
     */
    private fun openHowTos(preppingItem: PreppingItemData) {
        bottomSheet?.hideWithAnimation()
        val preppingItemData = PreppingItemDataForHowTos()
        preppingItemData.itemName = preppingItem.itemName
        preppingItemData.preparationImageUrl = preppingItem.preparationImageUrl
        preppingItemData.preparationImage = preppingItem.preparationImage
        preppingItemData.preparationVideoUrl = preppingItem.preparationVideoUrl
        preppingItemData.prepDocuments = ArrayList()
        val prepDocuments = preppingItem.prepDocuments
        if (prepDocuments != null) {
            preppingItemData.prepDocuments?.addAll(prepDocuments)
        }
        val intent = Intent(activity, PreppingHowTosActivity::class.java)
        intent.putExtra("DATA", preppingItemData)
        intent.putExtra("IS_FROM_TABLET", hasExtraPanel)
        var bundle: Bundle? = null
        val context = getContext()
        if (context != null) {
            val options = ActivityOptionsCompat.makeCustomAnimation(
                context,
                R.anim.fade_in,
                R.anim.fade_out
            )
            if (options != null) {
                bundle = options.toBundle()
            }
        }
        startActivityForResult(intent, 7189, bundle)
    }

    /** Raises the shown count by one step and resets the percentage to zero. */
    private fun incrementCount(fragment: PreppingFragment, preppingItemData: PreppingItemData, item: PreppingThawingItem?, permissionRequester: Boolean, percentage: Ref.IntRef, percentageCheckout: TextView?, arrowCount: View?) {
        val text = fragment.countView?.text
        // As in decrementCount, the text must be a plain number, and here the count rises even
        // from 0.
        var availableToMake: Double = text.toString().toDouble()
        if (availableToMake < 1.0) {
            availableToMake = 0.0
        }
        var o = PreppingScheduler.calculateAdjustedCount(
            fragment.getContext(),
            preppingItemData,
            item,
            fragment.activityType,
            1,
            permissionRequester,
            availableToMake,
            false,
            if (item != null) fragment.getConfigurationFor(
                item
            ) else null
        )
        // Example: 3 containers with a factor of 2.0 become 4 × 2.0 = 8.0.
        if (fragment.canEdit() && !permissionRequester) {
            availableToMake += 1.0
            if (availableToMake < 1.0) {
                availableToMake = 0.0
            }
            o = availableToMake * (preppingItemData.factor ?: 1.0)
        }
        if (permissionRequester) {
            fragment.countView?.setText(
                Utilities.formatCount(o)
            )
        } else {
            val factor = preppingItemData.factor
            if (factor != null) {
                fragment.countView?.setText(
                    Utilities.formatCount((o / factor).ceil())
                )
            }
        }
        fragment.updateContainerValue(o, preppingItemData, null)
        fragment.setPercentage(percentage, percentageCheckout, fragment, 0)
    }

    private fun loadThawingItems(fragment: Context, locationKey: String, key: PreppingProductsConfiguration?, map: Map<String, PreppingProductsConfiguration>) {
        // Inventory counts are applied off the main thread; a failure is only logged.
        Observable.fromCallable {
            PreppingScheduler.applyInventoryCounts(mainDao, thawingItemDao, thawingScheduleDao, storeNumber, locationKey, fragment, key, map)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { LoadErrorLogger(it) },
                { }
            ).let {
                // Kept in disposables so this subscription can be disposed together with
                // the other item loads.
                disposables.add(
                    it
                )
            }
    }

    /**
     * True while the counts dialog is in the activity's fragment manager.
     */
    private fun hasPreppingConfig(): Boolean {
        return findSchedulerFragment() != null
    }

    /**
     * Raises the item's percentage by 5 up to 100 and recalculates and saves its count, e.g. 15
     * becomes 20. Read-only mode closes the popup and shows the premium dialog, and with
     * suggestions disabled nothing happens. When the item has no target count, the new percentage
     * is shown but the count is left as it is.
     */
    private fun incrementPercentage(fragment: PreppingFragment, percentage: Ref.IntRef, preppingItemData: PreppingItemData, permissionRequester: Boolean, context: Context, percentageCheckout: TextView?, clickedView: View?) {
        if (fragment.isReadOnly) {
            fragment.quantityPopup?.dismiss()
            fragment.showPremiumDialog(context)
        } else if (!UserDefaultManager.preppingSuggestionsDisabled) {
            if (percentage.element >= 100) {
                return
            }
            percentage.element += 5
            fragment.setPercentage(percentage, percentageCheckout, fragment, percentage.element)
            val percentageCount1 =
                fragment.calculatePercentageCount(percentage.element, preppingItemData)
                    ?: return
            if (permissionRequester) {
                fragment.countView?.setText(
                    Utilities.formatCount(percentageCount1)
                )
            } else {
                val factor = preppingItemData.factor
                if (factor != null) {
                    fragment.countView?.setText(
                        Utilities.formatCount(
                            (percentageCount1 / factor).ceil()
                        )
                    )
                }
            }
        }
    }

    /**
     * Same as incrementPercentage, stepping down by 5 to no less than -100.
     */
    private fun decrementPercentage(fragment: PreppingFragment, percentage: Ref.IntRef, preppingItemData: PreppingItemData, permissionRequester: Boolean, context: Context, percentageCheckout: TextView?, clickedView: View?) {
        if (fragment.isReadOnly) {
            fragment.quantityPopup?.dismiss()
            fragment.showPremiumDialog(context)
        } else if (!UserDefaultManager.preppingSuggestionsDisabled) {
            if (percentage.element <= -100) {
                return
            }
            percentage.element -= 5
            fragment.setPercentage(percentage, percentageCheckout, fragment, percentage.element)
            val percentageCount1 =
                fragment.calculatePercentageCount(percentage.element, preppingItemData)
                    ?: return
            if (permissionRequester) {
                fragment.countView?.setText(
                    Utilities.formatCount(percentageCount1)
                )
            } else {
                val factor = preppingItemData.factor
                if (factor != null) {
                    fragment.countView?.setText(
                        Utilities.formatCount(
                            (percentageCount1 / factor).ceil()
                        )
                    )
                }
            }
        }
    }

    /** Stores the new percentage and shows it in white. */
    private fun setPercentage(percentage: Ref.IntRef, percentageCheckout: TextView?, fragment: PreppingFragment, newPercentageCount: Int) {
        percentage.element = newPercentageCount
        percentageCheckout?.text = formatSignedPercent(newPercentageCount / 100.0)
        percentageCheckout?.setTextColor(
            ContextCompat.getColor(fragment.requireContext(), R.color.white)
        )
    }

    /**
     * Shows the options of one filter in a title-less dialog placed 50 pixels right of and below
     * the anchor's top-left corner. Any change ends category mode, resets the filter icon and
     * rebuilds the list.
     */
    private fun showFilterDialog(item: FilterItem, anchor: ViewGroup) {
        quantityPopup?.dismiss()
        val fragment = Dialog(requireContext())
        fragment.requestWindowFeature(Window.FEATURE_NO_TITLE)
        fragment.setContentView(R.layout.dialog_prepping_filter_items)
        val preppingFragment =
            fragment.findViewById<RecyclerView>(R.id.filterItemsRecyclerView)
        val filterOptionAdapter =
            FilterOptionAdapter(item, object : FilterOptionAdapter.FilterSelectionListener {
                override fun onSelectionChanged(filterItem: FilterItem, selected: List<FilterOption>) {
                    categoryMode = false
                    val ib: ImageView? = this@PreppingFragment.view?.findViewById(R.id.filterIcon)
                    if (ib != null) {
                        ib.setImageResource(R.drawable.ic_filter)
                    }
                    rebuildGroups()
                    filterAdapter?.notifyDataSetChanged()
                }
            })
        preppingFragment.layoutManager = LinearLayoutManager(
            getContext(),
            RecyclerView.VERTICAL, false
        )
        preppingFragment.adapter = filterOptionAdapter
        val location =
            locationOnScreen(anchor)
        val window = fragment.window
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.TOP or Gravity.START
        layoutParams?.x = location[0] + 50
        layoutParams?.y = location[1] + 50
        fragment.show()
    }

    /**
     * Explains that the feature needs the full license; OK only closes the dialog.
     */
    private fun showPremiumDialog(context: Context) {
        val dialog = AlertDialog.Builder(
            context,
            R.style.MaterialAlertDialogStyle
        )
            .setTitle(context.getString(R.string.premium_feature))
            .setMessage(
                context.getString(R.string.prep_lite_message, context.getString(R.string.app_name))
            )
            .setPositiveButton(context.getString(R.string.ok)) { di, i -> onDialogClick(di, i) }
            .create()
        dialog.show()
    }

    /**
     * Info taps open the how-tos screen.
     */
    override fun onItemInfo(preppingItemData: PreppingItemData) {
        openHowTos(preppingItemData)
    }

    /**
     * Clearing the selection closes the quantity popup.
     */
    override fun clearSelection() {
        quantityPopup?.dismiss()
    }

    /** Loads the stored thawing items of all listed items, or runs the callback at once without a location. */
    private fun fetchThawingItems(context: Context, callback: () -> Unit) {
        val key = locationKey
        val keys = ArrayList<String>()
        for (data in allItems) {
            val inventoryItemKey = data.inventoryItemKey
            if (inventoryItemKey != null) {
                keys.add(inventoryItemKey)
            }
        }
        if (key != null) {
            // The stored items of the listed keys for this location and store, observed once.
            thawingItemDao!!.getPreppingItemsByKeys(key, keys, storeNumber)
                .observeOnce(this) { list -> onItemsLoaded(context, callback, list) }
        } else {
            callback()
        }
    }

    /**
     * Rebuilds the label and print quantity of a single item, as refreshPrintItems does for all
     * items, using the given map of stored thawing items. Items without a printing label are only
     * marked and return early, so their inventory counts are not updated.
     */
    fun calculatePrintItem(context: Context, preppingItem: PreppingItemData, preppingThawingItemsMap: Map<String, PreppingThawingItem>) {
        val printItem = PrintItem()
        val printingLabel = preppingItem.printingLabel
        val printKey = getPrintKey(preppingItem)
        if (printKey != null) {
            // Items without a printing label are marked with -2 unless they are already marked with -3.
            if (printingLabel == null || printingLabel.replace(" ", "").isEmpty()) {
                val printCount = printCounts[printKey]
                if (printCount != null) {
                    if (printCount == -3) return
                    printCounts[printKey] = -2
                    return
                }
                printCounts[printKey] = -2
                return
            }
            val inventoryItemKey = preppingItem.inventoryItemKey
            if (inventoryItemKey != null) {
                printItem.itemKey = inventoryItemKey
            }
            // The label reads "name->offset,..."; only the first part is used.
            val itemsGroups = printingLabel.split(",")
            val split = itemsGroups[0].split("->")
            if (split.size > 1) {
                printItem.itemName = split[0]
                printItem.extraNameOffset = split[1].toInt()
            } else {
                printItem.itemName = itemsGroups[0]
            }
            printItem.dates = ArrayList()
            var timeList: List<Pair<String, Double>>?
            if (this.activityType == context.getString(R.string.type_thawing)) {
                timeList = preppingItem.thawingTimeData
            } else {
                timeList = preppingItem.preppingTimeData
            }
            if (timeList != null) {
                for (stringDoublePair in timeList) {
                    if (stringDoublePair.first == "printCount") {
                        preppingItem.printCount = stringDoublePair.second.toInt()
                    } else {
                        val prepPrintDate = PrintDate()
                        prepPrintDate.dateTitle = stringDoublePair.first
                        prepPrintDate.dateOffset = stringDoublePair.second
                        printItem.dates?.add(prepPrintDate)
                    }
                }
            }
            printItem.barcode = preppingItem.printBarcode
            printItemsByKey?.put(printKey, printItem)
        }
        this.updateItemCounts(preppingItem)
        val count: Double?
        if (printKey != null) {
            // Counted items keep their quantity; the others start from their target count, or from
            // 0.0 without one.
            if (countedValues[printKey] != null) {
                count = containersValues[printKey]
            } else {
                var availableToMake = 0.0
                if (containersValues[printKey] != null) {
                    availableToMake = containersValues[printKey]!!
                }
                val inventoryItemKey = preppingItem.inventoryItemKey
                if (inventoryItemKey != null) {
                    val prepItem = preppingThawingItemsMap[inventoryItemKey]
                    if (prepItem != null) {
                        val countValue = prepItem.countValue
                        if (countValue != null) {
                            // The stored count is truncated, e.g. 3.9 becomes 3.
                            calculatePrintCount(context, countValue.toDouble().toInt(), preppingItem, availableToMake)
                        }
                    }
                }
            }
        }
    }

    /**
     * Highlights the filter icon, focuses the search view and shows the filter options
     */
    fun initToolbar(context: Context) {
        // The filter icon is set and tinted before the search view gets focus and the filter row
        // is rebuilt.
        val icon = view?.findViewById<ImageView>(R.id.view_filter)
        icon?.setImageResource(R.drawable.ic_search_filter)
        val icon1 = view?.findViewById<ImageView>(R.id.view_filter)
        icon1?.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(context, R.color.prepping_toolbar_icons),
            PorterDuff.Mode.SRC_IN
        )
        val search = view?.findViewById<SearchView>(R.id.drivers_map_search_view)
        search?.requestFocus()
        initFiltersAdapter(context)
    }

    override fun onItemPrinted(
        preppingItemData: PreppingItemData,
        preppingThawingItem: PreppingThawingItem?,
        printCount: Int?
    ) {
        // With no sessionHandler nothing is printed. When module "3" is enabled and a session is
        // active, the print runs only from the session dialog's callback.
        sessionHandler?.also {
            if (it.isModuleEnabled("3") && it.isSessionActive()) {
                it.showSessionDialog { printLabel(preppingItemData, preppingThawingItem, printCount, false) }
            } else {
                printLabel(preppingItemData, preppingThawingItem, printCount, false)
            }
        }
    }

    /**
     * Delegates to PreppingConfigHelper.isAllowPartial with the activity type, item, configuration
     * and default.
     */
    fun canPrintPartial(
        activity: String,
        preppingItemData: PreppingItemData?,
        preppingProductsConfiguration: PreppingProductsConfiguration?,
        defaultAllowPartial: Boolean?
    ): Boolean {
        return PreppingConfigHelper.isAllowPartial(
            activity,
            preppingItemData,
            preppingProductsConfiguration,
            defaultAllowPartial
        )
    }

    /**
     * A schedule refresh closes the tooltip.
     */
    override fun refreshSchedule() {
        bottomSheet?.hideWithAnimation()
    }

    /**
     * Shelf lives of all items that have one, in list order; equal values appear as often as they
     * occur.
     */
    fun getShelfLifeHours(unFilteredItems: ArrayList<PreppingItemData>): List<Double> {
        return unFilteredItems.mapNotNull { it.shelfLifeInHours }.toList()
    }

    /**
     * Hides the keyboard, logs the tap and prints as a first print through the session check.
     */
    override fun recordPrint(
        preppingItemData: PreppingItemData,
        preppingThawingItem: PreppingThawingItem?,
        printCount: Int?
    ) {
        Utilities.hideKeyboard(activity)

        AppLogger.logScreenEvent("Click on print label [printLabel] of ${preppingItemData.itemName}", "Prepping page", "")
        //check doesn't user start user session and show dialog for it

        sessionHandler?.also {
            if (it.isModuleEnabled("3") && it.isSessionActive()) {
                AppLogger.logScreenEvent("No user session running, displaying user session dialog...", "Prepping page", "")
                it.showSessionDialog { printLabel(preppingItemData, preppingThawingItem, printCount) }

            } else {
                printLabel(preppingItemData, preppingThawingItem, printCount)
            }
        }
    }

    /**
     * Rebuilds the list in the stored display mode; in category mode this also resets category
     * mode and the filter panel.
     */
    fun refreshItems() {
        if (UserDefaultManager.prepThawAlphabetical) {
            sortAlphabetically()
        } else {
            sortByCategory()
        }
    }

    /**
     * Greys out the filter icon and removes its tint.
     */
    fun resetFilterIcon() {
        val icon = view?.findViewById<ImageView>(R.id.view_filter)
        icon?.setImageResource(R.drawable.ic_search_filter_gray)
        val icon1 = view?.findViewById<ImageView>(R.id.view_filter)
        icon1?.colorFilter = null
    }

    /**
     * Init filter adapters
     */
    fun initFiltersAdapter(context: Context) {
        // The extra-panel layout shows the filters in a horizontal row, the other layout in a
        // vertical list.
        if (hasExtraPanel) {
            requireView().findViewById<RecyclerView>(R.id.view_filter_options).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        } else {
            val layoutManager = object : LinearLayoutManager(context) {}
            requireView().findViewById<RecyclerView>(R.id.view_filter_options).layoutManager =
                layoutManager
        }
        // A new adapter over the current filterItems on each call; tapping a filter opens its
        // options dialog.
        filterAdapter = FilterAdapter(requireContext(), filterItems,
            object :
                FilterAdapter.FilterClickListener {
                override fun onFilterClick(filterItem: FilterItem, parent: ViewGroup) {
                    showFilterDialog(filterItem, parent)
                }
            }
        )
        requireView().findViewById<RecyclerView>(R.id.view_filter_options).adapter = filterAdapter
        view?.findViewById<Button>(R.id.dismiss_filter_panel_btn)?.visibility = View.VISIBLE
    }

    /**
     * Fires when creating the activity
     * @param bundle - If the activity is being re-initialized after previously being shut down, then
    this Bundle contains the data it most recently supplied; otherwise it's null
     *
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Only the identifier "Prepping" gives the prepping type; any other value, including none,
        // gives thawing.
        activityType =
            if (arguments?.getString("PREPPING_IDENTIFIER") == "Prepping") getString(R.string.type_prepping) else getString(
                R.string.type_thawing
            )
        thawingSchedule =
            arguments?.getParcelable("PREPPING_THAWING_SCHEDULE_KEY")

        // Touches on the list area close the popups, and taps hide the keyboard through onClick.
        view?.findViewById<RelativeLayout>(R.id.view_recycler_parent)
            ?.setOnTouchListener { view, event -> onRecyclerTouch(view, event) }
        view?.findViewById<RelativeLayout>(R.id.view_recycler_parent)?.setOnClickListener(this)

        val factory = PreppingThawingViewModelFactory(SubWayApplication.getPreppingRepo())
        thawingViewModel = ViewModelProviders
            .of(this, factory)
            .get(PreppingThawingViewModel::class.java)

        // The toolbar title is the schedule's activity, or its type with the extra panel.
        if (!hasExtraPanel) {
            requireView().findViewById<TextView>(R.id.toolbar_title).text = thawingSchedule?.activity
        } else {
            requireView().findViewById<TextView>(R.id.toolbar_title).text = thawingSchedule?.type
        }

        // The subtitle shows the date and time of the preppingTime argument, with the schedule
        // type in front when there is no extra panel.
        if (thawingSchedule != null && thawingSchedule?.time != null) {
            val loc = Locale.getDefault()
            val calendar = Calendar.getInstance(posixLocale(loc))
            arguments?.let {
                val time = it.getLong("preppingTime")
                preppingTime = Date(time)
                calendar.timeInMillis = time
                if (thawingSchedule != null && thawingSchedule?.date != null) {
                    if (hasExtraPanel) {
                        requireView().findViewById<TextView>(R.id.toolbar_subtitle).text =
                            "${Utilities.getDateFormat()?.format(time)}" +
                                    " ${getString(R.string.str_at)} " +
                                    formatTimeAmPm(time)
                    } else {
                        requireView().findViewById<TextView>(R.id.toolbar_subtitle).text =
                            "${thawingSchedule?.type} - ${Utilities.getDateFormat()?.format(time)}" +
                                    " ${getString(R.string.str_at)} " +
                                    formatTimeAmPm(time)
                    }
                }
            }
        }
        // Thawing hides the second column; prepping hides the right panel only when canEdit is
        // true.
        if (activityType == getString(R.string.type_thawing)) {
            hideSecondColumn()
        } else {
            if (canEdit()) {
                adjustLayoutWeights()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 7189 is the request code of the how-tos screen.
        if (requestCode == 7189) {
            autoPrint = true
        }
    }

    /**
     * While the preview dialog is visible, the item is printed from it, as a reprint when printing
     * is disabled in the dialog and as a first print otherwise, and the dialog is closed and
     * cleared. Otherwise the print options popup is shown below the row, its buttons are bound to
     * this item and the overlay appears.
     */
    override fun schedulePrint(
        preppingItemData: PreppingItemData, preppingThawingItem: PreppingThawingItem?,
        printCount: Int?,
        viewGroup: ViewGroup
    ) {
        if (labelPreviewDialog != null && labelPreviewDialog?.isVisible == true) {
            if (labelPreviewDialog?.isPrintEnabled == false) {
                reprintLabel(preppingItemData, preppingThawingItem, printCount)
            } else {
                onItemPrinted(preppingItemData, preppingThawingItem, printCount)
            }
            labelPreviewDialog?.dismiss()
            labelPreviewDialog = null
            return
        }
        // The popup is shown again below the row only after its hide animation ends.
        actionsPopup?.animateHide {
            actionsPopup?.showBelowAnchor(viewGroup)
        }
        val reprintButton = actionsPopup?.getFloatingView()?.findViewById<Button>(R.id.buttonReprint)
        val printOnlyButton = actionsPopup?.getFloatingView()?.findViewById<Button>(R.id.buttonNormalPrint)
        reprintButton?.setOnClickListener { onSecondaryButtonClick(preppingItemData, preppingThawingItem, printCount, it) }
        printOnlyButton?.setOnClickListener { onPrimaryButtonClick(preppingItemData, preppingThawingItem, printCount, it) }
        requireView().findViewById<RelativeLayout>(R.id.print_options_overlay).visibility = View.VISIBLE
    }

    /**
     * Prints through the session check with the one-argument printLabel, which records the print
     * from the stored thawing item.
     */
    override fun addToPrepping(preppingItemData: PreppingItemData) {
        AppLogger.logScreenEvent("Click on clock label [printLabel] of ${preppingItemData.itemName}", "Prepping page", "")

        //check doesn't user start user session and show dialog for it
        sessionHandler?.also {
            if (it.isModuleEnabled("3") && it.isSessionActive()) {
                it.showSessionDialog { printLabel(preppingItemData) }

            } else {
                printLabel(preppingItemData)
            }
        }
    }

    /**
     * The inventory key is the print key only when it has a target count; otherwise, and for a
     * null key, the item has no print key.
     */
    fun getPrintKey(preppingItemData: PreppingItemData): String? {
        if (containersValues[preppingItemData.inventoryItemKey] != null) {
            return preppingItemData.inventoryItemKey
        }
        return null
    }

    override fun printLabel(
        item: PreppingItemData,
        preppingThawingItem: PreppingThawingItem?,
        printCount: Int?,
        quantityString: String
    ) {
        val itemName = item.itemName
        // With the print service off, the label is printed here at once, with the current time and
        // the operator name, and logged once printed. If the fragment is detached, nothing is printed.
        if (!UserDefaultManager.startPrintServer) {
            val configuration = if (preppingThawingItem != null) getConfigurationFor(preppingThawingItem) else null
            val context = context
            if (context != null) {
                val operatorName = AppPreferences.getInstance(context).operatorName
                if (SubWayApplication.cacheLabelStore.preparePreppingItemData(
                    item, operatorName, Date(), printCount, configuration
                ) == true) {
                    AppLogger.logScreenEvent("Printed $quantityString of $itemName ($printCount)", "Prepping page", "")
                }
            }
        } else {
            // The log line is passed as the bitmap callback, so it runs only if the printer status
            // callback calls that callback.
            printItemLabel(
                item, preppingThawingItem, printCount,
                preppingProductConfiguration = if (preppingThawingItem != null) getConfigurationFor(preppingThawingItem) else null
            ) {
                AppLogger.logScreenEvent("Printed $quantityString of $itemName ($printCount)", "Prepping page", "")
            }
        }
    }

    /**
     * Opens the change-quantity popup with the unit as title and created passed as isCambros.
     */
    override fun onAmountEdited(
        preppingItemData: PreppingItemData,
        printedAmount: Int,
        quantity: Double,
        unit: String?,
        view: View,
        created: Boolean,
        viewGroup: ViewGroup
    ) {
        showChangeQuantityDialog(
            preppingItemData,
            quantity,
            unit,
            view,
            created,
            viewGroup
        )
    }

    /**
     * Same popup as onAmountEdited.
     */
    override fun updateContainers(
        preppingItemData: PreppingItemData,
        quantity: Double,
        unit: String?,
        view: View,
        created: Boolean,
        viewGroup: ViewGroup
    ) {
        showChangeQuantityDialog(
            preppingItemData,
            quantity,
            unit,
            view,
            created,
            viewGroup
        )
    }

    /**
     * Prints through the session check with the one-argument printLabel, as addToPrepping does.
     */
    override fun onItemRemoved(preppingItemData: PreppingItemData) {
        sessionHandler?.also {
            if (it.isModuleEnabled("3") && it.isSessionActive()) {
                it.showSessionDialog { printLabel(preppingItemData) }

            } else {
                printLabel(preppingItemData)
            }
        }
    }

    /**
     * Hides the tooltip, and shows it again below parent with the text only when it was not
     * already showing, so a second tap closes it.
     */
    override fun showItemTooltip(text: String, parent: View) {
        Utilities.hideKeyboard(activity)
        var animate = true
        if (bottomSheet?.isShowing() == true) {
            animate = false
        }
        bottomSheet?.animateHide {
            if (animate) {
                bottomSheet?.getFloatingView()?.findViewById<TextView>(R.id.bottom_text_view)?.text = text
                bottomSheet?.showBelowAnchor(parent)
            }
        }
    }

    /**
     * Opens the calculation info dialog for the item with the schedule, its time and the item's
     * configuration.
     */
    override fun onItemSelected(preppingItemData: PreppingItemData) {
        val item = findThawingItem(preppingItemData.inventoryItemKey)
        val informationDialog = PreppingCalculationInfoDialog.newInstance(thawingSchedule, preppingTime, preppingItemData, getConfigurationFor(item))
        activity?.supportFragmentManager?.let { manager ->
            informationDialog.show(manager, PreppingCalculationInfoDialog::class.simpleName)
        }
    }

    /**
     * Cancelling shows the premium dialog.
     */
    override fun onCancel() {
        context?.let { showPremiumDialog(it) }
    }

    /**
     * The host must implement all four interfaces; each missing one throws a ClassCastException
     * with a message.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = try {
            activity as PreppingFragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement PreppingFragmentListener")
        }
        baseCallback = try {
            activity as ErrorReportingFragment.ActionListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement ActionListener")
        }
        sessionHandler = try {
            activity as SessionDialogHandler
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement UserSessionListener")
        }
        printerListener = try {
            activity as PrinterListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement PrinterListener")
        }
    }

    /**
     * Taps on the header, product and schedule views hide the keyboard, and the toolbar's right
     * button switches the display mode; any other view hides the soft keyboard from itself.
     */
    override fun onClick(view: View) {
        when (view.id) {
            com.bridabex.subops.R.id.header -> Utilities.hideKeyboard(activity)
            com.bridabex.subops.R.id.productLayout -> Utilities.hideKeyboard(activity)
            com.bridabex.subops.R.id.scheduleHeader -> Utilities.hideKeyboard(activity)
            com.bridabex.subops.R.id.toolbar_right_button -> toggleDisplayMode()

            else -> {
                val context = view.context
                Utilities.hideSoftKeyboard(context, view)
            }
        }
    }

    /**
     * Creates the permission requester, label printer, DAOs and weather view model, then asks for
     * the location permission; once it is granted, the host is told the data changed and the list
     * is rebuilt.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val context = context
        val isNome = Utilities.isFlavorEnabled()
        permissionRequester = PermissionRequester(context, this, null, isNome)
        // Without a context these stay null; only preppingThawingItemDao looks its DAO up again
        // later.
        getContext()?.let { ctx ->
            labelPrinter = LabelPrinter(ctx)
            thawingItemDao = AppDatabase.getAppDatabase(ctx).preppingThawingItemDao()
            thawingScheduleDao = AppDatabase.getAppDatabase(ctx).preppingThawingScheduleDao()
            unscheduledDao = AppDatabase.getAppDatabase(ctx).unscheduledPreppingDao()
            allowPartial = UserDefaultManager.isAllowFractionsInPrepping
            mainDao = AppDatabase.getAppDatabase(ctx).agendaDao()
        }
        val requireActivity2 = requireActivity().application
        val weatherRepository = SubWayApplication.getApiService()
        val viewModelFactory = WeatherViewModelFactory(requireActivity2, weatherRepository)
        eventListener =
            ViewModelProviders.of(this, viewModelFactory).get(
                WeatherViewModel::class.java
            )
        permissionRequester?.requestPermission(
            PermissionRequest.LOCATION_WEATHER.permissionInfo,
            object : PermissionRequester.PermissionCallbackAdapter() {
                override fun onPermissionGranted() {
                    this@PreppingFragment.callback?.onDataChanged()
                    this@PreppingFragment.refreshItems()
                }
            })
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // The inflated view is kept in contentView.
        return layoutInflater.inflate(
            com.bridabex.subops.R.layout.fragment_scheduler,
            viewGroup,
            false
        ).also { contentView = it }
    }

    /**
     * Disposes the background loads, clears the adapters and listeners, stops the task manager,
     * calls onPrinterConnected on the printer listener and closes the counts dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        quantityPopup?.dismiss()
        disposables.dispose()
        presenter = null
        eventListener = null
        itemsAdapter = null
        filterAdapter = null
        // onDestroyView has already run, so the view may be gone
        view?.findViewById<KeyboardDismissingRecyclerView>(R.id.schedulerRecyclerView)
            ?.adapter = null
        categoryAdapter = null
        TaskManager.getInstance().stop()
        printerListener?.onPrinterConnected()
        printerListener = null
        findSchedulerFragment()?.dismiss()
        countsDialog = null
        permissionRequester = null
    }

    /**
     * The permission requester sees the result before the base class.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        permissionRequester?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Sets up the host toolbar through baseCallback and refreshes storeNumber.
     */
    override fun onResume() {
        super.onResume()
        val context = context
        if (context != null) {
            baseCallback.onIconChanged(
                ContextCompat.getDrawable(
                    context,
                    com.bridabex.subops.R.drawable.ic_scheduler_toolbar
                )!!
            )
            if (!hasExtraPanel) {
                baseCallback.onItemRemoved(
                    ContextCompat.getColor(
                        context,
                        if (hasExtraPanel) com.bridabex.subops.R.color.white else com.bridabex.subops.R.color.mobile_toolbar_text_color
                    )
                )
            }
        }
        baseCallback.onShowDetails()
        baseCallback.onFinishRequested()
        // An epoch date at or before the start of today sets initialized to true, a later one to
        // false; without an epoch date the flag keeps its value.
        thawingSchedule?.epochDate?.toLong()?.let {
            initialized = it <= DayOfWeekUtils.getTodayStartMillis()
        }
        // When not initialized and suggestions are on, the host gets onSubmitPressed, otherwise
        // onPrintStarted.
        if (!initialized && !UserDefaultManager.preppingSuggestionsDisabled) {
            baseCallback.onSubmitPressed()
        } else {
            baseCallback.onPrintStarted()
        }
        // Read-only mode calls onPrintStarted again instead of setting the count label.
        if (!isReadOnly) {
            baseCallback.onCountChanged(3)
            baseCallback.onLabelChanged(resources.getString(com.bridabex.subops.R.string.count))
        } else {
            baseCallback.onPrintStarted()
        }
        baseCallback.onCancelPressed()
        if (hasExtraPanel) {
            val headerText = if (!Utilities.isBOHA()) {
                resources.getString(com.bridabex.subops.R.string.prepping_scheduler)
            } else {
                resources.getString(com.bridabex.subops.R.string.prepping_scheduler_and_printing_labels)
            }
            baseCallback.onCodeEntered(headerText)
        } else {
            baseCallback.onCodeEntered("")
        }
        baseCallback.onNoteAdded()
        storeNumber = StoreManager.getStoreNumber(getContext()) ?: ""
    }

    /**
     * Refreshes the store number and current store and takes the schedule's unique id as
     * locationKey. When the view model returns items for it, the maps are filled and the filters
     * built.
     */
    override fun onStart() {
        super.onStart()
        storeNumber = StoreManager.getStoreNumber(getContext()) ?: ""
        printerConnection = activity?.let { app.accounts.StoreManager.getCurrentStore(it) }

        // Load thawing data for the current schedule
        thawingSchedule?.let { schedule ->
            locationKey = schedule.uniqueId
            thawingViewModel?.let { loader ->
                loader.getItemsForSchedule(schedule.uniqueId, this.storeNumber)?.let { result ->
                    displayPreppingThawingData(result)
                    // Filters are built after the data, so the shelf-life options come from the
                    // loaded items.
                    setupFilters()
                }
            }
        }
    }

    /**
     * Stops the shared task manager whenever the fragment leaves the screen.
     */
    override fun onStop() {
        super.onStop()
        TaskManager.getInstance().stop()
    }

    /**
     * Wires the event collector, the printer listener, the list layout manager, touch and click
     * handlers, the search view, the three popups and the weather area.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events of the shared view model are collected only while the view is at least started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.events.collect(ThawingStateCollector(this@PreppingFragment)) }

        // Tablets disconnect the printer listener, other devices subscribe it.
        if (SubWayApplication.isTablet) {
            printerListener?.onPrinterDisconnected()
        } else {
            printerListener?.subscribePrinterListener()
        }

        run {
            val prepping_recycler = requireView().findViewById<KeyboardDismissingRecyclerView>(R.id.preppingRecyclerView)
            if (prepping_recycler != null) {
                prepping_recycler.setLayoutManager(
                    LinearLayoutManager(
                        this.context,
                        RecyclerView.VERTICAL,
                        false
                    )
                )
            }
        }

        val empty = requireView().findViewById<RelativeLayout>(R.id.touchLayout)
        if (empty != null) {
            empty.setOnTouchListener { view, event ->
                this.onTouchOutside(
                    view,
                    event
                )
            }
        }

        val context = this.context
        if (context != null) {
            // The sort icon shows the alphabetical icon and clears the search when tapped.
            val clear = requireView().findViewById<ImageView?>(R.id.sortIcon)
            if (clear != null) {
                clear.setImageDrawable(context.getDrawable(R.drawable.ic_display_alphabetically))
            }

            run {
                val clear1 = requireView().findViewById<ImageView>(R.id.sortIcon)
                if (clear1 != null) {
                    clear1.setOnClickListener { view: View? ->
                        this.onSearchClearClick(
                            view
                        )
                    }
                }
            }
        }

        run {
            val toggle = requireView().findViewById<ImageView>(R.id.searchFilterIcon)
            toggle?.setOnClickListener { toggle1: View? ->
                this.onSearchToggleClick(
                    view,
                    toggle1
                )
            }
        }

        run {
            val bulk = requireView().findViewById<Button>(R.id.bulkChangeButton)
            bulk.setOnClickListener { view: View ->
                this.onBulkChangeClick(
                    view
                )
            }
        }

        run {
            val filterToggle = requireView().findViewById<ImageView>(R.id.filterIcon)
            if (filterToggle != null) {
                // Dimmed in read-only mode, and hidden when suggestions are disabled.
                filterToggle.alpha = if (isReadOnly) 0.65f else 1f
            }
            filterToggle?.setOnClickListener { view: View ->
                this.onFilterToggleClick(
                    view
                )
            }

            if (filterToggle != null) {
                if (UserDefaultManager.preppingSuggestionsDisabled) {
                    filterToggle.visibility = View.INVISIBLE
                } else {
                    filterToggle.visibility = View.VISIBLE
                }
            }
        }

        run {
            val clear = requireView().findViewById<RelativeLayout>(R.id.clearFilterLayout)
            clear?.setOnClickListener { view: View ->
                this.onClearFilterClick(
                    view
                )
            }
        }

        if (!BrandFlags.isGoopsEnabled) {
            val imageView = requireView().findViewById<ImageView>(R.id.toolbarIcon)
            if (imageView != null) {
                imageView.colorFilter =
                    PorterDuffColorFilter(
                        ContextCompat.getColor(view.context, R.color.prepping_toolbar_icons),
                        PorterDuff.Mode.SRC_IN
                    )
            }
        }

        val searchView = requireView().findViewById<SearchView>(R.id.searchView)
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Non-empty text runs the search; clearing it rebuilds the list without a search.
            override fun onQueryTextChange(newText: String): Boolean {
                if (!TextUtils.isEmpty(newText)) {
                    searchQuery = newText
                    this@PreppingFragment.filterItems()
                } else {
                    searchQuery = ""
                    rebuildGroups()
                }
                return true
            }
        })

        // Add a close listener
        searchView?.setOnCloseListener(object : SearchView.OnCloseListener, android.widget.SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                // Reset the filter icon
                val toggle = this@PreppingFragment.requireView()
                    .findViewById<ImageView>(R.id.searchFilterIcon)
                if (toggle != null) {
                    toggle.setImageResource(R.drawable.ic_search_filter_gray)
                }
                filterActive = false
                this@PreppingFragment.refreshItems()
                return false
            }
        })

        presenter = object : Callback {
            override fun onSuccess() {
            }

            override fun onError(e: Exception) {
                val activity = this@PreppingFragment.activity
                if (activity != null) {
                    val fragment: Fragment = this@PreppingFragment
                    if (fragment.isAdded() && fragment.isVisible()) {
                        val title = fragment.getString(R.string.missing_tutorial)
                        val message = fragment.getString(R.string.no_tutorials_message)
                        AlertDialogs.showMessage(activity, title, message)
                    }
                }
            }
        }
        val prepping_recycler = requireView().findViewById<KeyboardDismissingRecyclerView>(R.id.preppingRecyclerView)
        if (prepping_recycler != null) {
            prepping_recycler.setOnClickListener(this)
        }
        baseCallback.onTitleChanged()

        // The popups need an activity; without one they stay null and their uses are skipped.
        val activity = getActivity()
        if (activity != null) {
            val main = requireView().findViewById<RelativeLayout>(R.id.root)
            bottomSheet = FloatingViewPopup(
                activity,
                R.layout.view_tooltip,
                main
            )
            // change quantity dialog
            detailsPopup = ArrowPopup(
                activity,
                R.layout.dialog_bulk_change_quantity,
                false
            )
            val main2 = requireView().findViewById<RelativeLayout>(R.id.root)
            actionsPopup = FloatingViewPopup(
                activity,
                R.layout.prepping_print_options_layout,
                main2
            )
        }
        val rel_search = requireView().findViewById<RelativeLayout?>(R.id.root)
        rel_search?.requestFocus()

        val enableSearch = requireView().findViewById<RelativeLayout>(R.id.searchLayout)
        enableSearch?.setOnClickListener(this)

        val enableBulkChangeByQuantity =
            requireView().findViewById<LinearLayout>(R.id.bulkChangeLayout)
        enableBulkChangeByQuantity?.setOnClickListener(this)

        val preppingFooterTimestamp =
            requireView().findViewById<RelativeLayout>(R.id.footerTimestampLayout)
        preppingFooterTimestamp?.setOnClickListener(this)

        // The weather uses the last known location, or the store's coordinates when there is none
        // or it failed.
        val coord = LocationProvider.getInstance().getLastLocation()
        var latitude: Number? = null
        var longitude: Number? = null
        if (coord != null && !coord.isFailed) {
            latitude = coord.latitude
            longitude = coord.longitude
        } else {
            // Fall back to the store's coordinates
            val info = StoreManager.findStoreGoOps(this.context)
            latitude = info?.latitude
            longitude = info?.longitude
        }
        if (latitude != null && longitude != null) {
            eventListener?.loadWeather(latitude.toDouble(), longitude.toDouble())
            val activity = getActivity()
            if (activity != null) {
                // Both observers use the activity as lifecycle owner, so they stay registered
                // until the activity is destroyed.
                eventListener?.errorLiveData?.observe(
                    activity,
                    Observer { error: String? ->
                        this.hideLoadingViews(
                            error
                        )
                    })

                eventListener?.weatherLiveData?.observe(
                    activity,
                    Observer { info: WeatherUiState? ->
                        this.onInfoLoaded(
                            info
                        )
                    })
            }
        }

        val openWeatherDialog = requireView().findViewById<LinearLayout>(R.id.weatherLayout)
        // Closes the quantity popup and reports the weather layout's y position on screen to the
        // host, or 0 while weather is being fetched.
        openWeatherDialog?.setOnClick {
            val dialog : ArrowPopup? = quantityPopup
            dialog?.dismiss()

            AppLogger.logScreenEvent("Opening weather dialog", "Prepping page", "")
            var y = 0

            if (!isWeatherFetching()) {
                val coords = IntArray(2)
                requireView().findViewById<LinearLayout>(R.id.weatherLayout)
                    .getLocationOnScreen(coords)
                y = coords[1]
            }
            callback?.onCountChanged(y)
        }

    }

    /**
     * A save request closes the quantity popup.
     */
    override fun onSaveRequested() {
        quantityPopup?.dismiss()
    }

    override fun onTextAction(text: String, parent: View) {
        var shouldShow = true
        // A tooltip that is already showing is only closed, not shown again
        if (bottomSheet?.isShowing() == true) {
            shouldShow = false
        }
        bottomSheet?.dismissWithCallback {
            if (shouldShow) {
                bottomSheet?.show(text, parent)
            }
        }
    }

    /**
     * A schedule update closes the tooltip.
     */
    override fun onScheduleUpdated() {
        bottomSheet?.dismiss()
    }

    fun isWeatherFetching(): Boolean {
        return weatherFetching
    }

    /**
     * Opens the counts dialog with the count rows, each item's group name, the target counts and a
     * copy of the partial flags. After returning from the how-tos screen, a call without forceShow
     * only clears autoPrint.
     */
    fun showCountsDialog(forceShow: Boolean) {
        if (autoPrint && !forceShow) {
            autoPrint = false
            return
        }
        autoPrint = false
        val associations = ArrayList<PreppingGroupItemsAssociation>()
        for (group in itemGroups) {
            for (data in group.items) {
                associations.add(PreppingGroupItemsAssociation(data.inventoryItemKey, group.groupName))
            }
        }
        // The dialog gets a copy, so later changes to allowPartialByKey do not reach it.
        val allowMap = HashMap<String, Boolean>()
        for ((key, value) in allowPartialByKey) {
            allowMap[key] = value
        }
        val supportFragmentManager = activity?.supportFragmentManager
        // The summary joins type and time, e.g. "null - null" when there is no schedule.
        countsDialog = PreppingCountsDialog.newInstance(
            locationKey,
            storeNumber,
            activityType,
            countItems,
            filteredCountItems,
            associations,
            containersValues,
            allowMap,
            preppingScheduleSummary = "${thawingSchedule?.type} - ${thawingSchedule?.time}"
        )
        countsDialog?.showsDialog
        if (supportFragmentManager != null) {
            countsDialog?.show(supportFragmentManager, PreppingCountsDialog::class.simpleName)
        }
    }

    /**
     * Opens the how-tos screen, as onItemInfo does.
     */
    override fun removeItem(preppingItemData: PreppingItemData) {
        openHowTos(preppingItemData)
    }

    /**
     * Empty: the premium dialog's OK button needs no action beyond closing.
     */
    private fun onDialogClick(dialog: DialogInterface?, which: Int) {
    }

    companion object {

        /**
         * Builds the fragment for a schedule. The schedule key goes into PREPPING_IDENTIFIER,
         * where only "Prepping" selects prepping, and the time defaults to now without a calendar.
         * The status object is set on the instance, not in the bundle, so it survives recreation
         * only because the instance is retained.
         */
        fun create2(
            scheduleKey: String,
            thawingSchedule: PreppingThawingScheduleModel,
            preppingStatus: PreppingStatus,
            preppingCalendar: Calendar?
        ): PreppingFragment {
            val fragment = PreppingFragment()

            // Pass prepping variables to the fragment
            val bundle = Bundle()
            bundle.putString("PREPPING_IDENTIFIER", scheduleKey)
            bundle.putParcelable(
                "PREPPING_THAWING_SCHEDULE_KEY",
                thawingSchedule
            )
            fragment.dataHelper = preppingStatus
            bundle.putLong(
                "preppingTime",
                if (preppingCalendar != null) preppingCalendar.getTimeInMillis() else Date().getTime()
            )

            fragment.setArguments(bundle)
            return fragment
        }
    }
}
