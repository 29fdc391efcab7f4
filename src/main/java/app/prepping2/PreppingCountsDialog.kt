/*
 * Shows the prepping or thawing items of one schedule, takes a count for each item from list rows
 * or barcode scans, and saves the changed counts through a view model. onCreate unpacks the
 * arguments written by newInstance into a flat sorted item list and a list of named groups.
 * onActivityCreated creates the view model and then calls setupListeners, which loads the saved
 * items into thawingItemsByKey and countsByInventoryKey and builds either an alphabetical list
 * with a category strip or a grouped list, chosen by alphabeticalMode. Search text, category
 * choice and the counted-items filter rebuild the shown lists from the full data and then remove
 * entries. Done turns changedCounts into thawing items, saves them, reports the save and
 * dismisses.
 */
package app.prepping2

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao
import com.bridabex.goops.database.interfaces.prepping.UnscheduledPreppingDao
import com.bridabex.goops.entity.PreppingGroupItemsAssociation
import com.bridabex.goops.entity.PreppingItemDataForCounts
import com.bridabex.goops.entity.PreppingItemsGroupForCounts
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.views.fragments.PreppingFragment
import com.bridabex.subops.R
import app.adapters.PreppingCategoryAdapter2
import app.adapters.PreppingCountAdapter
import app.adapters.PreppingGroupAdapter
import app.prepping.OfflineDataManager
import app.prepping.PreppingScheduler
import app.prepping.StoreManager
import app.prepping.TenantGoOpsLoader
import app.prepping.UserDefaultManager
import app.util2.AppLogger
import app.util4.AlertDialogs
import app.util2.Utilities
import utils.orFalse
import app.util4.posixLocale
import app.viewmodel.factory.PreppingThawingViewModelFactory
import app.viewmodel.PreppingSharingViewModel
import app.viewmodel.PreppingThawingViewModel
import app.viewmodel.BarcodeSharingViewModel
import app.viewmodel.BarcodeItem
import app.viewmodel.InventoryCount
import app.viewmodel.EmptyState
import app.barcode.Barcode
import permission.PermissionRequester
import app.ui.PermissionRequest
import app.callback2.SessionDialogHandler
import support.FragmentContextHandler
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Acts as the listener for both count adapters and as the host of the child barcode dialogs, so
 * counts from rows and from scans all end up in this one fragment.
 */
class PreppingCountsDialog : DialogFragment(), View.OnClickListener,
    PreppingCountAdapter.QuantityChangeListener, PreppingGroupAdapter.InventoryChangeListener,
    BarcodeScanDialog.ScanResultListener, PreppingBarcodeScanDialog.Host {

    // Disposables and listeners
    private var disposable: io.reactivex.disposables.Disposable? = null
    /**
     * The host activity, cast in onAttach; Done and Cancel do nothing while it is null.
     */
    private var listener: SessionDialogHandler? = null
    /**
     * Created in onCreate and set to null in onDestroy; onRequestPermissionsResult forwards camera
     * permission results to it.
     */
    private var permissionHelper: PermissionRequester? = null

    // Flags & state
    private var alphabeticalMode: Boolean = UserDefaultManager.prepThawAlphabetical
    /**
     * Set from the license flag in initDaos and passed to createThawingItems.
     */
    private var isReadOnly = false
    /**
     * When true, cancelling during an active session only dismisses the dialog and skips the back
     * press.
     */
    private var dismissFragmentOnly = false
    /**
     * Set by the adapter callbacks and cleared when the dialog closes through Done; a forced sync
     * after saving runs only if it is true.
     */
    private var hasChanges = false
    /**
     * While true, every filter pass ends by removing items whose whole count is above zero.
     */
    private var filterActive = false
    /**
     * -1 means all categories; any other value is an index into categoryGroups.
     */
    private var selectedCategoryIndex = -1
    /**
     * Cleared in setupListeners; the filtering code reads searchQuery instead.
     */
    private var searchQueryText: String = ""

    // Schedule scope
    private var scheduleId: String? = null
    /**
     * Assigned only inside arguments?.let in onCreate, so the fragment needs arguments
     * (newInstance always sets them) before anything reads this; a missing value becomes "0".
     */
    private lateinit var storeNumber: String
    /**
     * Compared with the type_thawing string to choose between source and target measure names.
     */
    private lateinit var activityType: String
    private var scheduleTitle: String? = null

    // Item data
    private val countsByInventoryKey = HashMap<String, Double?>()
    /**
     * Holds only the counts changed since the last save; it is the input to buildThawingItems and
     * is cleared only when a save completes.
     */
    private val changedCounts = HashMap<String, Double?>()
    /**
     * The list shown in alphabetical mode. After loadPreppingItems hands it to
     * PreppingCountAdapter, the filters clear and refill this same instance and never assign a new
     * list.
     */
    private var countingListAlphabetically = ArrayList<PreppingItemDataForCounts>()
    /**
     * The full sorted item list. Barcode matching, the alphabetical filters and createThawingItems
     * all read from it.
     */
    private var allCountingItems = ArrayList<PreppingItemDataForCounts>()
    /**
     * Links between group names and inventory keys; onCreate reads it once to build
     * categoryGroups.
     */
    private var preppingGroupItemsAssociation = ArrayList<PreppingGroupItemsAssociation>()
    /**
     * Master groups built in onCreate. The filters never remove items from them, so they are the
     * source each time filteredCategoryGroups is rebuilt.
     */
    private var categoryGroups = ArrayList<PreppingItemsGroupForCounts>()
    /**
     * Copies of categoryGroups with their own item lists, so removing entries here leaves the
     * master groups whole; this is what the grouped adapter shows.
     */
    private val filteredCategoryGroups = ArrayList<PreppingItemsGroupForCounts>()

    // Thawing data maps
    private val thawingItemsByKey = mutableMapOf<String, PreppingThawingItem>()
    /**
     * Filled from the PRINTED_DICTIONARY argument, which newInstance fills from
     * predictedDictionary.
     */
    private var printedValues = HashMap<String, Double>()
    /**
     * Filled from the PARTIAL_MAP argument and passed on to createThawingItems.
     */
    private var partialMap: Map<String, Boolean> = mutableMapOf()

    // ViewModels
    private var preppingViewModel: PreppingThawingViewModel? = null
    /**
     * Shared across the activity; its barcodeEventFlow supplies scans and counts coming from other
     * dialogs.
     */
    private val sharingViewModel: BarcodeSharingViewModel by activityViewModels()
    /**
     * Shared across the activity; it gets refresh requests and the list of saved keys.
     */
    private val thawingViewModel: PreppingSharingViewModel by activityViewModels()

    // Adapters
    private var itemsAdapter: PreppingCountAdapter? = null
    private var categoriesAdapter: PreppingCategoryAdapter2? = null
    private var categoryListAdapter: PreppingGroupAdapter? = null

    // Database DAOs
    private lateinit var preppingThawingScheduleDao: PreppingThawingScheduleDao
    private lateinit var unscheduledPreppingDao: UnscheduledPreppingDao

    // UI elements
    private var storeNumberView: TextView? = null
    private var titleView: TextView? = null
    private var scanButton: ImageButton? = null
    private var allCategoriesButton: Button? = null
    private var doneButton: Button? = null
    private var cancelButton: Button? = null
    private var backButton: AppCompatImageView? = null
    private var categoriesRecyclerView: RecyclerView? = null
    private var itemsRecyclerView: RecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var filterButton: ImageButton? = null
    private var searchView: SearchView? = null

    /**
     * The host activity must implement SessionDialogHandler; otherwise the cast fails and a
     * ClassCastException with a clearer message is thrown.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = try {
            activity as SessionDialogHandler
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement UserSessionListener")
        }
    }

    /**
     * Unpacks the arguments and builds the group structures before any view exists, so the later
     * lifecycle steps can rely on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionHelper = PermissionRequester(
            context,
            this, null, Utilities.isTerminalDevice()
        )
        arguments?.let {
            scheduleId = it.getString("SCHEDULE_ID")
            storeNumber = it.getString("STORE_NUMBER") ?: "0"
            activityType = it.getString("ACTIVITY_TYPE") ?: ""
            countingListAlphabetically =
                it.getParcelableArrayList<PreppingItemDataForCounts>("COUNT_ALPHABETICALLY") ?: ArrayList()
            allCountingItems =
                it.getParcelableArrayList<PreppingItemDataForCounts>("PREPPING_GROUPS_ALPHABETICALLY") ?: ArrayList()
            preppingGroupItemsAssociation =
                it.getParcelableArrayList<PreppingGroupItemsAssociation>("PREPPING_ITEM_ASSOCIATION") ?: ArrayList()
            categoryGroups = ArrayList()
            // Both lists are sorted in place by the natural order of PreppingItemDataForCounts.
            countingListAlphabetically.sort()
            allCountingItems.sort()
            // ─── 1) Map inventory item keys to PreppingItemDataForCounts ─────────────────
            val itemLookup = LinkedHashMap<String, PreppingItemDataForCounts>()
            for (data in allCountingItems) {
                val key = data.inventoryItemKey.orEmpty()
                itemLookup[key] = data
            }


            // ─── 2) Group associations by group name ──────────────────────────────────────
            val assocGroups = LinkedHashMap<String?, MutableList<PreppingGroupItemsAssociation>>()
            for (assoc in preppingGroupItemsAssociation) {
                val grp = assoc.groupName
                assocGroups
                    .getOrPut(grp) { mutableListOf() }
                    .add(assoc)
            }


            // ─── 3) For each group, look up each inventory key in itemLookup ──────────────────
            for ((name, assocList) in assocGroups) {
                // Associations with a null key, or a key with no item, are dropped. For example, a
                // group listing keys A and B when only A has an item gets one entry, and a group
                // whose keys all miss is still added, but empty.
                val itemsForGroup = assocList.mapNotNull { assoc ->
                    assoc.inventoryKey?.let { key -> itemLookup[key] }
                }

                val groupObj = PreppingItemsGroupForCounts().apply {
                    groupName = name.orEmpty()
                    items = ArrayList(itemsForGroup)
                }

                categoryGroups.add(groupObj)
            }

            // Build filteredCategoryGroups as a copy of each group:
            filteredCategoryGroups.clear()
            // Makes the first filtered copy so the grouped adapter has data even before any filter
            // runs.
            for (orig in categoryGroups) {
                val copyGroup = PreppingItemsGroupForCounts().apply {
                    groupName = orig.groupName
                    // a distinct item list for each copied group
                    items = ArrayList(orig.items)
                }
                filteredCategoryGroups.add(copyGroup)
            }
            // The casts cannot check the generic types, so any HashMap passes. If a read throws,
            // the catch only logs, and a map not yet assigned keeps its empty default.
            try {
                printedValues =
                    it.getSerializable("PRINTED_DICTIONARY") as? HashMap<String, Double> ?: HashMap()
                partialMap =
                    it.getSerializable("PARTIAL_MAP") as? HashMap<String, Boolean> ?: HashMap()
            } catch (e: Exception) {
                Log.d(it::class.java.simpleName, "failed to cast to serializable data to Hashmaps")
            }
            dismissFragmentOnly = it.getBoolean("DISMISS_FRAGMENT", false)
            scheduleTitle = it.getString("SCHEDULE_TITLE")
        }
        // Runs after the arguments are read and needs a context; isReadOnly is also set there.
        initDaos()
    }

    /**
     * Only the non-alphabetical layout uses the counts theme.
     */
    override fun getTheme(): Int {
        return if (alphabeticalMode) super.getTheme() else R.style.DialogThemeCounts
    }

    /**
     * Every new dialog passes through configureWindow before it is returned.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return configureWindow(dialog)
    }

    /**
     * Only binds view references; listeners and adapters are attached later, in setupListeners.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_prepping_counts, container, false)
        doneButton = view.findViewById(R.id.doneButton)
        cancelButton = view.findViewById(R.id.cancelButton)
        backButton = view.findViewById(R.id.backButton)
        storeNumberView = view.findViewById(R.id.toolbar_store_number)
        scanButton = view.findViewById(R.id.scanButton)
        allCategoriesButton = view.findViewById(R.id.allCategoriesButton)
        categoriesRecyclerView = view.findViewById(R.id.categoriesRecyclerView)
        itemsRecyclerView = view.findViewById(R.id.itemsRecyclerView)
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout)
        filterButton = view.findViewById(R.id.filterButton)
        searchView = view.findViewById(R.id.searchViewCount)
        titleView = view.findViewById(R.id.text_view_title)

        return view
    }

    /**
     * The view model has to exist before setupListeners, because loadPreppingItems asks it for the
     * schedule's items.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModelFactory = PreppingThawingViewModelFactory(SubWayApplication.getInstance())
        preppingViewModel =
            ViewModelProvider(this, viewModelFactory).get(PreppingThawingViewModel::class.java)
        setupListeners()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Disposing the pending save stops its callbacks from touching a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        permissionHelper = null
        disposable?.dispose()
    }

    /**
     * The helper gets the result first, so its granted callback can open the scan dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        permissionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Applies the window settings again each time the fragment starts, when the dialog window
     * exists.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let { configureWindow(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        storeNumberView?.text = context?.let { StoreManager.getStoreNumber(it) } ?: ""
        // Without a schedule title the title view is hidden rather than left empty.
        scheduleTitle?.let { titleView?.text = it } ?: run {
            titleView?.visibility = View.GONE
        }

        // launchWhenStarted suspends the collection while the fragment is below STARTED, so events
        // arriving then are handled on return, not dropped by this code.
        lifecycleScope.launchWhenStarted {
            sharingViewModel.barcodeEventFlow.collect { event ->
                when (event) {
                    is BarcodeItem -> {
                        // A BarcodeItem with no barcode data is ignored.
                        event.barcodeData?.let {
                            onBarcodeScanned(it)
                        }
                    }

                    is InventoryCount -> {
                        // An InventoryCount with no key is ignored, and a missing count is stored
                        // as 0.
                        val key = event.inventoryItemKey
                        key?.let {
                            updateItemCount(it, event.count ?: 0)
                        }

                    }

                    is EmptyState -> {
                        // Restarts the camera only if this fragment has opened a scan dialog.
                        scanDialog?.restartCamera()
                    }
                }
            }
        }

    }

    override fun onClick(view: View?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Stores the count in both maps, so it is shown at once and included in the next save; a count
     * of 3 becomes 3.0 in each. It does not set hasChanges.
     */
    fun updateItemCount(inventoryItemKey: String, count: Int) {
        // Store the count and mark it as changed
        countsByInventoryKey[inventoryItemKey] = count.toDouble()
        changedCounts[inventoryItemKey] = count.toDouble()
        itemsAdapter?.notifyDataSetChanged()
        categoryListAdapter?.notifyDataSetChanged()
        scanDialog?.restartCamera()
    }

    /**
     * Only raises hasChanges, which decides whether a forced sync runs after saving.
     */
    override fun onCountChanged(inventoryKey: String, quantity: Double?) {
        hasChanges = true
    }

    /**
     * Same effect as onCountChanged.
     */
    override fun onChangeTracked(inventoryKey: String, quantity: Double?) {
        hasChanges = true
    }

    /**
     * Returns the live map rather than a copy, so callers see later updates and their writes land
     * here.
     */
    fun getItemCounts(): HashMap<String, Double?> {
        return countsByInventoryKey
    }


    /**
     * Set when camera permission is granted and used to restart the camera after alerts and count
     * updates.
     */
    private var scanDialog: BarcodeScanDialog? = null
    /**
     * Matches the scanned code against printBarcode, taking the first match. With no match it
     * tries three product barcode forms only to name the item in a not-found alert. An item that
     * already has a printed value above zero gets an already-counted alert. Otherwise it opens
     * PreppingBarcodeScanDialog with the item's current count.
     */
    fun onBarcodeScanned(barcodeData: Barcode) {
        val preppingCountItem = allCountingItems.firstOrNull { it.printBarcode == barcodeData.code }
        if (preppingCountItem == null) {
            val errorItemName =
                (PreppingScheduler.getProducts(context).firstOrNull { product ->
                    (barcodeData.code == PreppingScheduler.getProductBarcode(product, true, true))
                            || (barcodeData.code == PreppingScheduler.getProductBarcode(product, true, false))
                            || (barcodeData.code == PreppingScheduler.getProductBarcode(product, false))
                })?.name ?: getString(R.string.prepping_barcode_scanning_alert_default_item_name)

            context?.let { contextSafe ->
                AlertDialogs.showMessage(
                    context = contextSafe,
                    title = getString(R.string.warning),
                    message = String.format(getString(R.string.prepping_barcode_scanning_alert_item_not_found_message), errorItemName),
                    positiveAction = {
                        scanDialog?.restartCamera()
                    },
                )
            }
            return
        }
        val inventoryItemName = preppingCountItem.itemName
        // The map is keyed by inventory key but searched by value here, taking the first item with
        // a matching inventoryKey.
        val savedCountItem = thawingItemsByKey.values.firstOrNull {
            it.inventoryKey == preppingCountItem.inventoryItemKey
        }
        // A missing saved item or a missing printed value counts as 0, which lets the scan go on.
        val printedValue = savedCountItem?.printedValue ?: 0
        if (printedValue > 0) {
            context?.let {
                AlertDialogs.showMessage(
                    context = it,
                    title = inventoryItemName ?: "",
                    message = getString(R.string.prepping_barcode_scanning_alert_item_already_counted_message),
                    positiveAction = {
                        scanDialog?.restartCamera()
                    })
            }
            return
        }
        // Thawing shows the source measure; every other activity type shows the target measure.
        val measureName = if (activityType == getString(R.string.type_thawing)) {
            preppingCountItem.sourceMeasureName
        } else preppingCountItem.targetMeasureName

        preppingCountItem.inventoryItemKey?.let { inventoryKey ->
            val count = getItemCounts()[inventoryKey]
            childFragmentManager.let { fm ->
                PreppingBarcodeScanDialog.newInstance(
                    inventoryItemKey = inventoryKey,
                    itemName = inventoryItemName ?: "N/A",
                    containerType = measureName ?: "N/A",
                    count = count?.toInt() ?: 0,
                    scannedBarcode = barcodeData.code,
                    scannedBarcodeType = barcodeData.type.replaceFirstChar(Char::titlecase)
                ).show(fm, PreppingBarcodeScanDialog::class.java.simpleName)
            }
        }
    }
    // ─── HELPER FUNCTIONS ─────────────────────────────────

    fun configureWindow(dialog: Dialog): Dialog {
        // Adjust window attributes
        val window = dialog.window
        val params = window?.attributes
        if (alphabeticalMode.not()) {
            params?.windowAnimations = R.style.FastDialogAnimation
            dialog.window?.attributes = params
            dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            dialog.window?.setDimAmount(0f)
        }
        return dialog
    }

    /**
     * Without a context, the DAOs stay unassigned and FragmentContextHandler is told.
     */
    private fun initDaos() {
        context?.let { context ->
            preppingThawingScheduleDao =
                AppDatabase.getAppDatabase(context).preppingThawingScheduleDao()
            unscheduledPreppingDao =
                AppDatabase.getAppDatabase(context).unscheduledPreppingDao()
            isReadOnly = LicensingInfo.prepOnlyLicense
        } ?: run {
            FragmentContextHandler.onContextUnavailable(this)
        }
    }

    /**
     * Runs once from onActivityCreated. filterItems("") fills the lists before loadPreppingItems
     * creates adapters over them, and checkPreppingCompletion runs after the load because it reads
     * thawingItemsByKey.
     */
    fun setupListeners() {
        searchQueryText = ""
        filterItems("")
        Utilities.hideKeyboard(activity)
        // Pull-to-refresh is enabled by a preference; a refresh asks the shared view model to
        // reload and stops the spinner at once.
        swipeRefresh?.isEnabled = UserDefaultManager.pullToSync
        swipeRefresh?.setOnRefreshListener {
            thawingViewModel.refresh()
            swipeRefresh?.isRefreshing = false
        }
        context?.let { context ->
            scanButton?.visibility =
                if (TenantGoOpsLoader.isScannerEnabled(context).orFalse()) View.VISIBLE else View.GONE
            if (alphabeticalMode) {
                scanButton?.setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(context, R.color.prepping_count_toolbar_button),
                        PorterDuff.Mode.SRC_IN
                    )
                )
            }
            if (alphabeticalMode) {
                scanButton?.setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(context, R.color.prepping_count_toolbar_button),
                        PorterDuff.Mode.SRC_IN
                    )
                )
            }
        }
        context?.let { context ->
            filterButton?.setOnClickListener { onFilterClick(context) }
        }
        cancelButton?.setOnClickListener {
            handleCancel()
        }
        backButton?.setOnClickListener {
            handleCancel()
        }
        doneButton?.setOnClickListener {
            AppLogger.logScreenEvent("Done button clicked", "Prepping page", "")
            // If a session is active for the checked module, the save runs from the session
            // dialog's callback; otherwise it runs at once.
            listener?.let { sessionListener ->
                if (sessionListener.isModuleEnabled("3") && sessionListener.isSessionActive()) {
                    sessionListener.showSessionDialog {
                        submitThawingUpdates()
                    }
                } else {
                    submitThawingUpdates()
                }
            }
        }
        scanButton?.setOnClickListener {
            val fm = childFragmentManager
            AppLogger.logScreenEvent("Scan button clicked", "Prepping Schedules count page", "")
            // The scan dialog opens only after camera permission is granted, and it is kept so
            // later steps can restart its camera.
            fm?.let { manager ->
                permissionHelper?.requestPermission(
                    PermissionRequest.CAMERA_PREPPING.permissionInfo,
                    object : PermissionRequester.PermissionCallbackAdapter() {
                        override fun onPermissionGranted() {
                            val dialog = BarcodeScanDialog()
                            dialog.show(
                                manager,
                                BarcodeScanDialog::class.java.simpleName
                            )
                            scanDialog = dialog
                        }
                    }
                )
            }
        }
        // The load, the search listener and the completion check all need a context.
        if (context != null) {
            loadPreppingItems()
            searchView?.setOnQueryTextListener(object :
                SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

                // Each keystroke rebuilds the lists through filterItems; returning false leaves
                // the default handling in place.
                override fun onQueryTextChange(query: String): Boolean {
                    filterItems(query)
                    return false
                }
            })
            checkPreppingCompletion()
        }
        // tapping the root layout hides the keyboard
        view?.findViewById<FrameLayout>(R.id.rootFrame)?.setOnClickListener { v ->
            Utilities.hideSoftKeyboard(v.context, v)
        }
    }

    /**
     * Leaves without saving, so changedCounts is thrown away. During an active session it goes
     * back unless dismissFragmentOnly is set. Otherwise it goes back unless a schedule is set and
     * still open.
     */
    private fun handleCancel() {
        AppLogger.logScreenEvent("cancel button clicked", "Prepping page", "")
        listener?.let { sessionListener ->
            if (sessionListener.isModuleEnabled("3") && sessionListener.isSessionActive()) {
                dismissDialog()
                if (!dismissFragmentOnly) {
                    activity?.onBackPressed()
                }
            } else {
                dismissDialog()
                val stayOnSchedule = scheduleId?.let { scheduleId ->
                    PreppingScheduler.isScheduleOpen(storeNumber, scheduleId)
                } ?: false
                if (!stayOnSchedule) {
                    activity?.onBackPressed()
                }
            }
        }
    }

    private fun dismissDialog() {
        dismiss()
    }

    /**
     * save all changed counts and close the dialog
     */
    fun submitThawingUpdates() {
        // With no context, or when nothing is built to save, the dialog just dismisses. On a save
        // error it shows a message and stays open without clearing changedCounts.
        context?.let { context ->
            val now = System.currentTimeMillis()
            // Taken before the save, because the completion handler clears changedCounts before
            // passing this list on.
            val countedItems = ArrayList(changedCounts.keys)
            val items: ArrayList<PreppingThawingItem> =
                buildThawingItems(context, now, changedCounts)
            // When no items are built, nothing is saved and the dialog just closes.
            if (items.size > 0) {
                // Subscribes with success, error and completion handlers, and keeps the
                // subscription so onDestroy can dispose it; the cleanup happens in the completion
                // handler.
                disposable = preppingViewModel?.saveItems(items)?.subscribe({
                    // success value is not used
                }, { error ->
                    // error: keep the dialog open so the counts can be saved again
                    AlertDialogs.showMessage(
                        context = context,
                        title = getString(R.string.warning),
                        message = error.localizedMessage ?: getString(R.string.warning),
                        positiveAction = {},
                    )
                }, {
                    // completed
                    changedCounts.clear()
                    // Tells the scheduler about the save first, then the shared view model with
                    // the saved keys.
                    scheduleId?.let { scheduleId ->
                        PreppingScheduler.onScheduleSaved(this@PreppingCountsDialog, context, scheduleId)
                    }
                    thawingViewModel.onItemsSaved(countedItems)
                    // Forces a sync only if an adapter reported a change; counts that arrive only
                    // through updateItemCount do not set hasChanges.
                    if (hasChanges) {
                        OfflineDataManager.runAutoSync(
                            context,
                            show_loading = false,
                            forceSync = true,
                            callback = { _, _ ->
                                AppLogger.logScreenEvent(
                                    "Sync callback",
                                    PreppingFragment::class.java.simpleName,
                                    ""
                                )
                            })
                    }
                    hasChanges = false
                    dismissDialog()
                })
            } else {
                hasChanges = false
                dismissDialog()
            }
        } ?: run {
            hasChanges = false
            dismissDialog()
        }
    }

    /**
     * build the thawing items to be saved/submitted
     */
    private fun buildThawingItems(
        context: Context,
        now: Long,
        countedItems: HashMap<String, Double?>
    ): ArrayList<PreppingThawingItem> {
        return PreppingScheduler.createThawingItems(
            context, allCountingItems, thawingItemsByKey, partialMap,
            printedValues, isReadOnly, activityType, now, countedItems
        )
    }

    /**
     * Flips the filter flag and icon, then runs filterItems with the current query, which rebuilds
     * the lists and removes counted items only when the filter is now on.
     */
    private fun onFilterClick(context: Context) {
        AppLogger.logScreenEvent("Filter button clicked", "Prepping page", "")
        if (filterActive) {
            filterButton?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_filter))
            filterActive = false
        } else {
            filterButton?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_filter_filled
                )
            )
            filterActive = true
        }
        filterItems(searchQuery)
    }

    /**
     * load thawing schedule items into the views
     */
    fun loadPreppingItems() {
        val context: Context? = context
        context?.let { context ->
            val scheduleId: String? = scheduleId
            scheduleId?.let { scheduleId ->
                val result = preppingViewModel?.getItemsForSchedule(scheduleId, storeNumber)
                val updatedItems = result?.items
                updatedItems?.let { updatedItems ->
                    thawingItemsByKey.clear()
                    val map = LinkedHashMap<String, PreppingThawingItem>()
                    for (item in updatedItems) {
                        val key = item.inventoryKey.orEmpty()
                        map[key] = item
                    }

                    thawingItemsByKey.putAll(map)

                    // Reseeding drops any counts written before the load and copies countValue
                    // from each saved item, which may be null.
                    countsByInventoryKey.clear()
                    for ((existingActivityKey, thawingItem) in thawingItemsByKey) {
                        val item = thawingItem
                        countsByInventoryKey[existingActivityKey] = item.countValue
                    }

                    // The category strip shows the unfiltered categoryGroups, with
                    // selectedCategoryIndex marking the current choice.
                    if (alphabeticalMode) {
                        categoriesAdapter = PreppingCategoryAdapter2(
                            context,
                            categoryGroups,
                            selectedCategoryIndex
                        )
                        val categoriesLayoutManager =
                            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        categoriesRecyclerView?.adapter = categoriesAdapter
                        categoriesRecyclerView?.layoutManager = categoriesLayoutManager

                        itemsAdapter = PreppingCountAdapter(
                            context,
                            countingListAlphabetically,
                            thawingItemsByKey,
                            activityType,
                            this,
                            countsByInventoryKey,
                            changedCounts
                        )
                        val itemsLayoutManager =
                            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        itemsRecyclerView?.adapter = itemsAdapter
                        itemsRecyclerView?.layoutManager = itemsLayoutManager

                        categoriesAdapter?.setListener(object : PreppingCategoryAdapter2.OnCategorySelectedListener {
                            override fun onCategorySelected(position: Int) {
                                selectCategory(position)
                            }
                        })

                        // The All button resets the category choice and applies the search again.
                        allCategoriesButton?.setOnClickListener { filterBySearchQuery() }
                        swipeRefresh?.isRefreshing = false
                    } else {
                        // Use the grouped adapter
                        categoryListAdapter = PreppingGroupAdapter(
                            context = context,
                            preppingThawingList = filteredCategoryGroups,
                            preppingThawingListFromDb = thawingItemsByKey,
                            activityType = activityType,
                            listener = this,
                            countedDbItems = countsByInventoryKey,
                            changedItems = changedCounts
                        )
                        // Passes the collapseOnHandCount preference to setAllExpanded.
                        categoryListAdapter?.setAllExpanded(UserDefaultManager.collapseOnHandCount)
                        val itemsLayoutManager =
                            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        itemsRecyclerView?.layoutManager = itemsLayoutManager
                        itemsRecyclerView?.adapter = categoryListAdapter
                    }
                }
            }
        }
    }

    /**
     * when nothing has been counted yet and neither the schedule nor the
     * unscheduled prepping is complete, refresh the shared prepping data
     */
    private fun checkPreppingCompletion() {
        val context: Context? = context
        context?.let { it ->
            val completedItems = thawingItemsByKey.values
                .filter { item -> (item.countValue ?: 0.0) > 0.0 }
                .associateBy { item -> item.inventoryKey ?: "" }
            if (completedItems.isEmpty()) {
                val scheduleKey = thawingItemsByKey.values.firstOrNull()?.scheduleKey
                val isScheduleComplete: Boolean =
                    scheduleKey?.let { key ->
                        PreppingScheduler.isScheduleComplete(
                            storeNumber,
                            key, preppingThawingScheduleDao,
                            unscheduledPreppingDao, it
                        )
                    } ?: false
                var isUnscheduledComplete = false
                val unscheduledKey = thawingItemsByKey.values.firstOrNull()?.unscheduledPreppingKey
                unscheduledKey?.let { key ->
                    isUnscheduledComplete = PreppingScheduler.isScheduleComplete(
                        storeNumber,
                        key, preppingThawingScheduleDao,
                        unscheduledPreppingDao, it
                    )
                }

                if (!isScheduleComplete && !isUnscheduledComplete) {
                    thawingViewModel.refresh()
                }
            }
        }
    }



    private var searchQuery = ""

    /**
     * Used by the All button. It resets the index to -1 and refills the list with every item that
     * has a target measure, sorted. Then it applies the search, or the counted filter when there
     * is no search.
     */
    private fun filterBySearchQuery() {
        val context = context ?: return
        selectedCategoryIndex = -1
        countingListAlphabetically.clear()
        countingListAlphabetically.addAll(
            allCountingItems
                .filter { item -> item.targetMeasureName != null }
        )
        allCategoriesButton?.setTextColor(ContextCompat.getColor(context, R.color.orange))
        countingListAlphabetically.sort()
        // Clear the selected category in the adapter
        categoriesAdapter?.clearSelection()
        if (TextUtils.isEmpty(searchQuery)) {
            if (filterActive) {
                removeCountedItems()
            } else {
                itemsAdapter?.notifyDataSetChanged()
            }
        } else {
            // If searchQuery is not empty, update the list based on the current search query
            filterBySearchQueryText()
        }
        categoriesAdapter?.notifyDataSetChanged()
    }

    /**
     * x1 must be a valid index into categoryGroups, or the lookup throws. The group's items keep
     * their group order and are not sorted again, and the All button's text ends with the
     * textview_btn_text_color state list.
     */
    fun selectCategory(x1: Int) {
        val context = context ?: return
        countingListAlphabetically.clear()
        countingListAlphabetically.addAll(
            categoryGroups[x1].items
                .filter { item -> item.targetMeasureName != null }
        )
        allCategoriesButton?.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
        )
        allCategoriesButton?.setTextColor(
            ContextCompat.getColorStateList(
                context,
                R.color.textview_btn_text_color
            )
        )
        selectedCategoryIndex = x1
        if (TextUtils.isEmpty(searchQuery)) {
            if (filterActive) {
                removeCountedItems()
            } else {
                itemsAdapter?.notifyDataSetChanged()
            }
        } else {
            // If searchQuery is not empty, update the list based on the current search query
            filterBySearchQueryText()
        }
        categoriesAdapter?.notifyDataSetChanged()
    }

    /**
     * Removes entries in place when their lower-cased name does not contain the lower-cased query.
     * For example, "Chi" keeps "Chicken" and removes "Beef". Items with a null name are kept. When
     * the counted filter is on, it runs afterwards.
     */
    private fun filterBySearchQueryText() {
        if (alphabeticalMode) {
            val iterator = countingListAlphabetically.listIterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (!TextUtils.isEmpty(searchQuery)) {
                    // Remove items whose name does not contain the query
                    val noMatch = item.itemName
                        ?.lowercase(Locale.getDefault().posixLocale())
                        ?.let { name -> !name.contains(searchQuery.lowercase(Locale.getDefault().posixLocale())) }
                        ?: false
                    if (noMatch) {
                        iterator.remove()
                    }
                }
            }
            itemsAdapter?.notifyDataSetChanged()
        } else {
            for (group in filteredCategoryGroups) {
                val iterator = group.items.listIterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (!TextUtils.isEmpty(searchQuery)) {
                        // Remove items whose name does not contain the query
                        val noMatch = item.itemName
                            ?.lowercase(Locale.getDefault().posixLocale())
                            ?.let { name -> !name.contains(searchQuery.lowercase(Locale.getDefault().posixLocale())) }
                            ?: false
                        if (noMatch) {
                            iterator.remove()
                        }
                    }
                }
            }
            categoryListAdapter?.notifyDataSetChanged()
        }
        if (filterActive) {
            removeCountedItems()
        }
    }


    /**
     * Rebuilds the base list, then stores the query for the other filters and applies it. In
     * alphabetical mode, items without a target measure are left out and the list is sorted; the
     * grouped copies have no such check. It then removes counted items, or just notifies the
     * adapters.
     */
    fun filterItems(query: String) {
        if (alphabeticalMode) {
            countingListAlphabetically.clear()
            if (selectedCategoryIndex == -1) {
                // If "All" category is selected, consider all items
                countingListAlphabetically.addAll(
                    allCountingItems
                        .filter { item -> item.targetMeasureName != null }
                )
                context?.let {
                    allCategoriesButton?.setTextColor(ContextCompat.getColor(it, R.color.orange))
                }
            } else {
                // Considering only the selected category items
                countingListAlphabetically.addAll(categoryGroups[selectedCategoryIndex].items
                    .filter { item -> item.targetMeasureName != null })
                context?.let {
                    allCategoriesButton?.setTextColor(ContextCompat.getColor(it, R.color.colorPrimary))
                }
            }
            countingListAlphabetically.sort()
        } else {
            // Reset filtered list to full category groups
            filteredCategoryGroups.clear()
            for (orig in categoryGroups) {
                val copyGroup = PreppingItemsGroupForCounts().apply {
                    groupName = orig.groupName
                    items = ArrayList(orig.items)
                }
                filteredCategoryGroups.add(copyGroup)
            }
        }
        searchQuery = query
        if (!TextUtils.isEmpty(query)) {
            filterBySearchQueryText()
        }
        if (filterActive) {
            removeCountedItems()
        } else {
            itemsAdapter?.notifyDataSetChanged()
            categoryListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Keeps or removes items by the whole part of their count: 0.5 gives 0 and is kept, 1.2 gives
     * 1 and is removed, and a key with no count gives 0 and is kept.
     */
    private fun removeCountedItems() {
        if (alphabeticalMode) {
            // 1) Remove items whose whole counted value > 0 from the alphabetical list
            countingListAlphabetically.removeAll { item ->
                val qty = countsByInventoryKey[item.inventoryItemKey]?.toInt() ?: 0
                qty > 0
            }
            itemsAdapter?.notifyDataSetChanged()
        } else {
            // 2) For each group: remove items whose whole counted value > 0
            for (group in filteredCategoryGroups) {
                group.items.removeAll { item ->
                    val qty = countsByInventoryKey[item.inventoryItemKey]?.toInt() ?: 0
                    qty > 0
                }
            }
            categoryListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The argument keys written here must match the ones onCreate reads; predictedDictionary is
     * stored under PRINTED_DICTIONARY.
     */
    companion object {
        fun newInstance(
            scheduleID: String? = null,
            storeNumber: String,
            activityType: String,
            countingListAlphabetically: ArrayList<PreppingItemDataForCounts> = ArrayList(),
            preppingGroupsAlphabetically: ArrayList<PreppingItemDataForCounts> = ArrayList(),
            preppingGroupItemsAssociation: ArrayList<PreppingGroupItemsAssociation> = ArrayList(),
            predictedDictionary: HashMap<String, Double> = HashMap(),
            allowPartialMap: HashMap<String, Boolean> = HashMap(),
            onlyDismissFragment: Boolean = false,
            preppingScheduleSummary: String? = null
        ): PreppingCountsDialog {
            val dialog = PreppingCountsDialog()
            val args = Bundle().apply {
                putString("SCHEDULE_ID", scheduleID)
                putString("STORE_NUMBER", storeNumber)
                putString("ACTIVITY_TYPE", activityType)
                putBoolean("DISMISS_FRAGMENT", onlyDismissFragment)
                putString("SCHEDULE_TITLE", preppingScheduleSummary)
                putParcelableArrayList(
                    "COUNT_ALPHABETICALLY",
                    countingListAlphabetically
                )
                putParcelableArrayList(
                    "PREPPING_GROUPS_ALPHABETICALLY",
                    preppingGroupsAlphabetically
                )
                putParcelableArrayList(
                    "PREPPING_ITEM_ASSOCIATION",
                    preppingGroupItemsAssociation
                )

                putSerializable("PRINTED_DICTIONARY", predictedDictionary)
                putSerializable("PARTIAL_MAP", allowPartialMap)
            }
            dialog.arguments = args
            return dialog
        }
    }

}
