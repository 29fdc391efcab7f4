/*
 * Lists the prepping and thawing schedules for the selected day. When one is tapped, it turns that
 * schedule's products into stored per-item count rows, print data and a counts dialog. A tap runs
 * loadScheduleData, which fills the item lists, the suggested containerCounts and the
 * configuration maps. Then displayScheduleData writes or updates the schedule's thawing items
 * through PreppingScheduler and the DAOs and builds printItems, and showCountsDialog opens last.
 * These steps share the fragment's mutable maps, so they must run in that order for the same
 * schedule. The host activity must implement both listener interfaces, and events from the
 * activity-scoped view model start recounts or a sync.
 */
package com.bridabex.goops.views.fragments

import app.accounts.CategoryHelper
import app.accounts.StoreManager
import app.adapters.PreppingThawingAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.PreppingItemsGroup
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.database.entity.sync.PreppingThawingSchedule
import com.bridabex.goops.database.interfaces.MainDao
import com.bridabex.goops.database.interfaces.prepping.PreppingRevisionDao
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingItemDao
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao
import com.bridabex.goops.entity.PreppingGroupItemsAssociation
import com.bridabex.goops.entity.PreppingItemDataForCounts
import com.bridabex.goops.entity.PreppingThawingScheduleCount
import com.bridabex.goops.entity.PrintDate
import com.bridabex.goops.entity.PrintItem
import com.bridabex.goops.entity.ProductData
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import app.viewmodel.factory.PreppingThawingViewModelFactory
import app.database.RealmService
import app.model.Profile
import app.format.LabelFormats
import app.util2.AppLogger
import app.prepping.OfflineDataManager
import app.prepping.PreppingScheduler
import app.prepping.PreppingConfigHelper
import app.prepping.UserDefaultManager
import app.prepping2.ErrorReportingFragment as MvvmFragment
import app.prepping2.PreppingCountsDialog
import app.util4.PreppingStatus
import app.util2.AppPreferences
import app.util2.Utilities
import app.prepping.PreppingSuggestionLoader
import app.util4.formatDateR
import app.util4.hasPrintingLabel
import app.util4.formatDateYearless
import app.util4.posixLocale
import kotlin.math.roundToInt
import app.viewmodel.PreppingSharingViewModel
import app.viewmodel.PreppingSharingViewModel.RefreshEvent
import app.viewmodel.PreppingSharingViewModel.SyncEvent
import app.viewmodel.PreppingThawingViewModel
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The fields below hold the state of the last tapped schedule. A new tap overwrites most of them,
 * but productsConfigurationsByKey is replaced only when the fetch returns configurations, and
 * itemCompletionFlags gets new entries from loadScheduleItemValues.
 */
class PreppingSchedulesForCountsFragment : MvvmFragment() {

    /**
     * Print data keyed by inventory key, rebuilt from scratch by each buildPrintItems call.
     * Product titles and subtitles from applyProductPrintNames can then change it.
     */
    private var printItems: HashMap<String, PrintItem>? = null
    private var listener: Listener? = null

    /**
     * Suggested container counts per inventory key. A key present here is what makes
     * getCountedInventoryKey return it, so only these items get thawing rows, print data and print
     * counts.
     */
    private var containerCounts = HashMap<String, Double>()
    /**
     * Per-item print values keyed by inventory key. It starts from
     * PreppingScheduler.getPrintCounts. buildPrintItems writes -2 for items without a printing
     * label, and prepareCountDefaults writes 0 for labelled items that have no entry yet.
     */
    private var printedValues: HashMap<String, Int> = HashMap()

    /**
     * Keys of manually entered products for the current schedule; their counts skip the percentage
     * adjustment in loadScheduleData.
     */
    private var manualProducts: HashMap<String, Int> = HashMap()
    /**
     * Container values per inventory key, taken from the stored rows. When a key is present,
     * displayScheduleData passes a container value of 0.0 plus this value as the user count, and
     * buildPrintItems skips recomputing that item's print count.
     */
    private var itemCompletionFlags: HashMap<String, Double> = HashMap()
    /**
     * One entry per schedule that has at least one completed item with a completion time, holding
     * the completed count and the earliest completion time; the adapter receives this list.
     */
    private var scheduleCounts: ArrayList<PreppingThawingScheduleCount> = ArrayList()

    private var preppingItems: ArrayList<PreppingItemData> = ArrayList()
    private var itemGroups: ArrayList<PreppingItemsGroup> = ArrayList()
    /**
     * Count rows for every prepping item of the tapped schedule, passed to the counts dialog.
     */
    private var itemsForCounts: ArrayList<PreppingItemDataForCounts> = ArrayList()
    /**
     * The subset of itemsForCounts whose item has a target measure name.
     */
    private var targetItemsForCounts: ArrayList<PreppingItemDataForCounts> = ArrayList()
    /**
     * Maps each stored thawing item of the tapped schedule to whether partial amounts are allowed
     * for it. computePrintCount and showCountsDialog read this map.
     */
    private var itemsByKey: Map<PreppingThawingItem, Boolean> = LinkedHashMap()

    /**
     * Stored schedules for today's list that have a start time, keyed by schedule key.
     */
    private var schedulesByKey: Map<String, PreppingThawingSchedule> = emptyMap()
    /**
     * Thawing rows of the tapped schedule keyed by inventory key. A null key is stored under ""
     * until displayScheduleData filters it out in its create branch.
     */
    private var thawingItemsByKey: MutableMap<String, PreppingThawingItem> = LinkedHashMap()
    private var itemsByInventoryKey: Map<String, PreppingItemData> = emptyMap()
    /**
     * Stored thawing items per schedule key. loadSchedules and updateScheduleCounts fill it, and
     * loadScheduleData and the tap handler read from it.
     */
    private var thawingItemsBySchedule: HashMap<String, List<PreppingThawingItem>?> = HashMap()

    private var productsConfiguration: PreppingProductsConfiguration? = null
    /**
     * Per-item configurations keyed by configuration key; resolveConfiguration falls back to
     * productsConfiguration when a key is missing here.
     */
    private var productsConfigurationsByKey: Map<String, PreppingProductsConfiguration>? = null
    /**
     * Scoped to the activity, so refresh and sync events sent by other screens of the same
     * activity reach this fragment.
     */
    private val countsViewModel: PreppingSharingViewModel by activityViewModels()

    private var calendar: Calendar = Calendar.getInstance(Locale.getDefault().posixLocale())
    
    private var adapter: PreppingThawingAdapter? = null
    private var schedules: ArrayList<PreppingThawingScheduleModel> = ArrayList()

    private var subscription: io.reactivex.disposables.Disposable? = null

    /**
     * Day the schedules are loaded for; onCreate sets it to the current time.
     */
    private var selectedDate: Date? = null
    private lateinit var preppingRevisionDao: PreppingRevisionDao
    private lateinit var preppingThawingScheduleDao: PreppingThawingScheduleDao
    private lateinit var preppingThawingItemDao: PreppingThawingItemDao
    private lateinit var mainDao: MainDao
    private lateinit var storeNumber: String
    /**
     * Fraction added to suggested counts. For example, a setting of 15 percent gives 0.15.
     */
    private var adjustmentRatio: Double = 0.0
    /**
     * Default for whether partial amounts are allowed, used when an item has no entry in
     * itemsByKey.
     */
    private var useFlagSetting: Boolean = false
    /**
     * Key of the last schedule whose load finished. Sync and refresh events act on this schedule
     * only.
     */
    private var selectedScheduleKey: String? = null
    private var productData: ProductData? = null
    private lateinit var mView: View

    private var preppingViewModel: PreppingThawingViewModel? = null

    /**
     * Posts sync callback work to the looper of the thread that created the fragment.
     */
    private var handler = Handler()

    private lateinit var parentListener: MvvmFragment.ActionListener

    /**
     * Implemented by the host activity; syncData switches its loading state on before a sync and
     * off in the sync callback.
     */
    interface Listener {
        fun setLoadingState(isLoading: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing store number becomes "", and that value is then used in every DAO and
        // scheduler call that filters by store.
        storeNumber = AppPreferences.getInstance(context).storeNumber ?: ""
        selectedDate = calendar.time

        // The DAOs and productData are set only when a context exists. Later methods use the
        // lateinit DAOs directly, so they rely on this block having run.
        context?.let {
            observeProductsConfiguration(it)
            activity?.let { activity -> PreppingSuggestionLoader.refreshIfNeeded(activity, it) }

            val db = AppDatabase.getAppDatabase(it)
            preppingRevisionDao = db.preppingRevisionDao()
            preppingThawingScheduleDao = db.preppingThawingScheduleDao()
            mainDao = db.agendaDao()
            preppingThawingItemDao = db.preppingThawingItemDao()
            productData = PreppingScheduler.buildProductData(it)
        }

        val settings = UserDefaultManager
        useFlagSetting = settings.isAllowFractionsInPrepping
        // Turns the stored percentage into a fraction. For example, 20 becomes 0.2, and
        // loadScheduleData later adds 0.2 times each non-manual count.
        adjustmentRatio = settings.preppingSuggestionsPercentage / 100.0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_prepping_schedules_for_counts, container, false).also {
            mView = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentListener.onTitleChanged()
        val factory = PreppingThawingViewModelFactory(SubWayApplication.getInstance())
        // The view model must exist before loadSchedules runs; otherwise getItemsForSchedule is
        // skipped, and no items or completion counts are recorded.
        preppingViewModel = ViewModelProvider(this, factory)[PreppingThawingViewModel::class.java]

        val todayStr = formatDateYearless(Date())
        view.findViewById<TextView?>(R.id.dateText)?.text = todayStr

        loadSchedules()

        // Collects events only while the fragment is at least started. A refresh recounts the
        // selected schedule, and a sync runs the auto sync with the current context.
        lifecycleScope.launchWhenStarted {
            countsViewModel.events.collect {
                when (it) {
                    is RefreshEvent -> {
                        updateScheduleCounts()
                    }
                    is SyncEvent -> {
                        context?.let { ctx -> syncData(ctx) }
                    }
                }
            }
        }
    }

    /**
     * Both casts fail with a ClassCastException when the activity does not implement the
     * interface. onViewCreated and onResume call parentListener without checks, so attaching to
     * another activity stops here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentListener = try {
            activity as MvvmFragment.ActionListener
        } catch (_: Exception) {
            throw ClassCastException("${activity.toString()} must implement MvvmFragmentListener")
        }

        listener = try {
            activity as Listener
        } catch (_: Exception) {
            throw ClassCastException("${activity.toString()} must implement PreppingSchedulesForCountsFragment.Listener")
        }
    }

    /**
     * Returns the item's inventory key only when containerCounts holds a value for it. A null key
     * or a missing count gives null, and callers then skip the item.
     */
    fun getCountedInventoryKey(preppingItemData: PreppingItemData): String? {
        preppingItemData.inventoryItemKey?.let { containerCounts[it] } ?: return null
        return preppingItemData.inventoryItemKey
    }

    private fun observeProductsConfiguration(context: Context) {
        // Keeps productsConfiguration in step with the latest configuration for as long as this
        // fragment's lifecycle is active. The observer may not have delivered a value yet when a
        // schedule is tapped.
        PreppingConfigHelper.getLatestProductsConfiguration(context)?.observe(this) { config ->
            setProductsConfiguration(config)
        }
    }

    private fun setProductsConfiguration(config: PreppingProductsConfiguration?) {
        productsConfiguration = config
    }

    /**
     * Runs inside Observable.fromCallable from the schedule list. It needs schedules[index] to still
     * match the model that was tapped.
     */
    fun loadScheduleData(context: Context, preppingThawingScheduleModel: PreppingThawingScheduleModel, index: Int) {
        // The schedule row is written before the item maps are rebuilt, so displayScheduleData can
        // look up the schedule through the view model.
        insertNewSchedule(context, index, preppingThawingScheduleModel)

        manualProducts = preppingThawingScheduleModel.manualProducts?.let { HashMap(it) } ?: HashMap()
        // Suggested counts are raised by the adjustment ratio unless the product was entered
        // manually or the ratio is zero. For example, a count of 4 with a ratio of 0.1 becomes
        // 4.4, and a manual count of 4 stays 4.0.
        val scheduleContainers: HashMap<String, Double> = preppingThawingScheduleModel.products?.entries
            ?.associateTo(LinkedHashMap<String, Double>()) {
                val containerCount = it.value.toDouble()
                it.key to (if (manualProducts[it.key] == null && adjustmentRatio != 0.0) (containerCount + adjustmentRatio * containerCount) else containerCount)
            } ?: HashMap()

        // containerCounts is replaced by a copy, so later writes from loadScheduleItemValues do
        // not change scheduleContainers.
        containerCounts = HashMap(scheduleContainers)

        itemGroups.clear()
        // The item lists below are rebuilt only when the schedule has an activity type. Without
        // one, itemGroups stays empty while preppingItems and the count lists keep the values from
        // the previous tap.
        preppingThawingScheduleModel.activity?.let { activityType ->
            StoreManager.getCurrentStore(activity)?.let { store ->
                val groups = PreppingScheduler.getScheduledGroups(context, store, activityType, containerCounts)
                    .sortedWith { x, y -> compareValues(x.groupName, y.groupName) }
                itemGroups.addAll(groups)
            }

            preppingItems = itemGroups.flatMap { it.items } as ArrayList<PreppingItemData>

            // The eighth argument is true when the item has prepping time data. The same mapping
            // is used for the target list on the next line.
            itemsForCounts = ArrayList(preppingItems.map { item -> PreppingItemDataForCounts(item.itemName, item.inventoryItemKey, item.sourceMeasureName, item.targetMeasureName, item.sourceMeasureCount, item.targetMeasureCount, item.factor, item.preppingTimeData != null, item.disableBottlesContainers, item.imageName, item.printBarcode) })
            val targetList = ArrayList(preppingItems.filter { it.targetMeasureName != null }.map { item -> PreppingItemDataForCounts(item.itemName, item.inventoryItemKey, item.sourceMeasureName, item.targetMeasureName, item.sourceMeasureCount, item.targetMeasureCount, item.factor, item.preppingTimeData != null, item.disableBottlesContainers, item.imageName, item.printBarcode) })
            targetItemsForCounts = targetList
            // Items without an inventory key share the "" entry, and a repeated key keeps the last
            // item in group order.
            itemsByInventoryKey = itemGroups.flatMap { it.items }.associateBy { i -> i.inventoryItemKey ?: "" }

            val items = thawingItemsBySchedule[schedules[index].uniqueId]
            if (items != null && items.isNotEmpty()) {
                val preppingThawingKeysList = items.mapNotNull { it.configKey }
                // Configurations are fetched synchronously for the config keys of the stored
                // items. An empty or null result leaves the previous productsConfigurationsByKey
                // in place.
                val configurations = fetchConfigurations(context, preppingThawingKeysList)

                if (!configurations.isNullOrEmpty()) {
                    productsConfigurationsByKey = configurations.filterNotNull().associateBy { it.key ?: "" }
                }
            }

            // This must follow the configuration fetch, because resolveConfiguration reads
            // productsConfigurationsByKey. A schedule without stored items ends with an empty
            // itemsByKey.
            thawingItemsBySchedule[schedules[index].uniqueId]?.let { itemsList ->
                val hashMap = itemsList.associateWith { thawingItem ->
                    PreppingConfigHelper.isAllowPartial(activityType,
                        thawingItem.inventoryKey?.let { itemsByInventoryKey[it] },
                        resolveConfiguration(thawingItem), useFlagSetting)
                }
                itemsByKey = hashMap
            } ?: run {
                itemsByKey = emptyMap()
            }
        }
    }

    /**
     * Runs persistScheduleItems on a new thread. The result and any error reach empty handlers, so
     * nothing is reported back to the fragment.
     */
    private fun runConfigLoadAsync(context: Context, scheduleKey: String, scheduleConfig: PreppingProductsConfiguration?, configs: Map<String, PreppingProductsConfiguration>?) {
        io.reactivex.Observable.fromCallable {
            persistScheduleItems(context, scheduleKey, scheduleConfig, configs)
        }.subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnError {
        }.subscribe(
            {},
            {},
            {}
        )
    }

    /**
     * Writes the stored counts for the schedule through PreppingScheduler.applyInventoryCounts; it
     * does nothing when the context is null.
     */
    private fun persistScheduleItems(context: Context?, scheduleKey: String, scheduleConfig: PreppingProductsConfiguration?, configs: Map<String, PreppingProductsConfiguration>?) {
        context?.let { PreppingScheduler.applyInventoryCounts(mainDao, preppingThawingItemDao, preppingThawingScheduleDao, storeNumber, scheduleKey, it, scheduleConfig, configs) }
    }

    private fun loadScheduleItemValues(scheduleKey: String, context: Context) {
        // printedValues is replaced here, so the defaults written by prepareCountDefaults and
        // buildPrintItems must come after this call.
        printedValues = PreppingScheduler.getPrintCounts(context, scheduleKey)

        PreppingScheduler.getThawingItems(preppingThawingItemDao, context, scheduleKey, storeNumber)?.forEach {
            // A containersValue of -1.0 leaves the suggested count unchanged. A null value stores
            // 1.0 in containerCounts but 0.0 in itemCompletionFlags, and a null inventory key is
            // stored under "".
            if (it.containersValue != -1.0) containerCounts[it.inventoryKey ?: ""] = it.containersValue?.toDouble() ?: 1.0
            it.inventoryKey?.let { inventoryKey ->
                val printedValue = if (it.isCompletedFromPrintingOrPrepping) {
                    // For items completed from printing or prepping, a stored -2 is turned into -3
                    // and a null into -1. Other items keep their value, or -1 when it is null.
                    if (it.printedValue != null && it.printedValue == -2) -3 else it.printedValue ?: -1
                } else {
                    it.printedValue ?: -1
                }
                printedValues[inventoryKey] = printedValue

                if (it.containersValue != -1.0) {
                    itemCompletionFlags[inventoryKey] = it.containersValue?.toDouble() ?: 0.0
                }
            }
        }
    }

    /**
     * Takes the stored items of the tapped schedule, or null, and brings the stored rows in line
     * with the loaded product list. Existing rows are updated one by one; when none exist, new
     * rows are created and inserted in bulk. Both branches also rebuild printItems.
     */
    private fun displayScheduleData(data: List<PreppingThawingItem>?, currentSchedule: PreppingThawingScheduleModel?) {
        AppLogger.logScreenEvent("Displaying prepping/thawing data", "Prepping", "")

        itemCompletionFlags = HashMap()
        thawingItemsByKey.clear()
        data?.let {
            // Items without an inventory key all land on the "" entry, and the last one wins.
            it.forEach { item -> thawingItemsByKey[item.inventoryKey ?: ""] = item }

            val userCounts = HashMap<String, Double>()
            it.forEach { item ->
                val inventoryKey = item.inventoryKey
                if (inventoryKey != null && item.userContainersValue != -1.0) {
                    // A userContainersValue of -1.0 is skipped, and a null value is stored as 0.0.
                    userCounts[inventoryKey] = item.userContainersValue?.toDouble() ?: 0.0
                }
            }
            if (userCounts.isNotEmpty()) {
                itemCompletionFlags = userCounts
            }
        }

        val context = context
        val scheduleKey = currentSchedule?.uniqueId
        val activityType = currentSchedule?.activity

        // Nothing is written unless the context, the schedule key and the activity type are all
        // present.
        if (context != null && scheduleKey != null && activityType != null) {
            // The schedule is read before any row is written. A null result makes
            // updateThawingItem create rows, through create = true.
            val schedule = preppingViewModel?.getSchedule(scheduleKey)
            loadScheduleItemValues(scheduleKey, context)

            if (data != null && data.isNotEmpty()) {
                prepareCountDefaults(context = context, scheduleKey = scheduleKey, activityType = activityType)

                preppingItems.forEach { item ->
                    val key = getCountedInventoryKey(item) ?: return@forEach

                    val userCount = itemCompletionFlags[key]
                    // When a user count exists, the row gets 0.0 as container value and that
                    // count. For example, a user count of 3.0 gives (0.0, 3.0), while no user
                    // count with a suggestion of 4.4 gives (4.4, -1.0).
                    val containerValue = if (userCount != null) 0.0 else containerCounts[key] ?: 0.0

                    // Items with a printing label get 0 here and the others get -2.
                    val timeInterval = (if (item.hasPrintingLabel()) 0 else -2).toDouble()
                    // Thawing rows use the source measure name; every other activity uses the
                    // target measure name.
                    val measureName = if (activityType == getString(R.string.type_thawing)) item.sourceMeasureName
                    else item.targetMeasureName

                    PreppingScheduler.updateThawingItem(
                        context, scheduleKey, key, containerValue, null, timeInterval, userCount ?: -1.0, updateStatus = true, create = schedule == null,
                        unitMeasure = measureName, preppingItemData = item, configuration = productsConfiguration)?.let { newItem ->
                        thawingItemsByKey[key] = newItem
                    }
                }

                // After the counts are applied, the rows are read back through the view model so
                // that thawingItemsByKey holds the stored versions.
                persistScheduleItems(this.context, scheduleKey, productsConfiguration, productsConfigurationsByKey)

                preppingViewModel?.getItemsForSchedule(scheduleKey, storeNumber)?.let { scheduleData ->
                    scheduleData.items?.forEach { item ->
                        thawingItemsByKey[item.inventoryKey ?: ""] = item
                    }
                }
            } else {
                val creating = schedule == null
                prepareCountDefaults(context = context, scheduleKey = scheduleKey, activityType = activityType)

                preppingItems.forEach { item ->
                    val key = getCountedInventoryKey(item) ?: return@forEach

                    val userCount = itemCompletionFlags[key]
                    val containerValue = if (userCount != null) 0.0 else containerCounts[key] ?: 0.0

                    val timeInterval = (if (item.hasPrintingLabel()) 0 else -2).toDouble()
                    val newItem = PreppingScheduler.createThawingItem(
                        context, scheduleKey, key, containerValue, timeInterval, userCount ?: -1.0, creating,
                        if (activityType == getString(R.string.type_thawing)) item.sourceMeasureName
                        else item.targetMeasureName
                    )

                    thawingItemsByKey[newItem.inventoryKey ?: ""] = newItem
                }

                // Drops the rows stored under "", which came from items without an inventory key,
                // before the bulk insert.
                thawingItemsByKey = thawingItemsByKey.filter { it.key.isNotEmpty() }.toMutableMap()
                val savedItems = thawingItemsByKey.values.toList()
                preppingThawingItemDao.insertPreppingThawingItems(savedItems)

                PreppingScheduler.applyInventoryCounts(
                    mainDao, preppingThawingItemDao, preppingThawingScheduleDao,
                    storeNumber, scheduleKey, context, productsConfiguration, productsConfigurationsByKey
                )

                // Rebuilds printItems from the rows just saved, replacing the map that
                // prepareCountDefaults built before these rows existed.
                buildPrintItems(context, savedItems, activityType)
            }
        }
    }

    /**
     * Reads the stored rows of the current items synchronously and builds print data from them; a
     * null schedule key does nothing.
     */
    private fun loadPreppingItemsByKeys(context: Context, scheduleKey: String?, activityType: String?) {
        scheduleKey ?: return
        
        val itemKeys = preppingItems.mapNotNull { it.inventoryItemKey }
        val data = preppingThawingItemDao.getPreppingItemsByKeysSync(scheduleKey, itemKeys, storeNumber)
        buildPrintItems(context, data, activityType)
    }

    /**
     * Print data is built first, so items without a printing label already hold -2. Only labelled
     * items that have a name and no entry yet get the default 0.
     */
    private fun prepareCountDefaults(context: Context, scheduleKey: String, activityType: String) {
        loadPreppingItemsByKeys(context, scheduleKey, activityType)

        preppingItems.forEach { item ->
            val key = getCountedInventoryKey(item)
            if (item.itemName != null && key != null && printedValues[key] == null) {
                printedValues[key] = 0
            }
        }
    }

    /**
     * Builds one PrintItem per counted item that has a non-blank printing label and, where no user
     * count exists, recomputes the item's printCount from the stored count. The local map shadows
     * the thawingItemsByKey field and holds only the rows passed in. A null list leaves printItems
     * as it was.
     */
    private fun buildPrintItems(context: Context, thawingItems: List<PreppingThawingItem>?, activityType: String?) {
        thawingItems ?: return

        val thawingItemsByKey = thawingItems.associateBy { it.inventoryKey ?: "" }

        printItems = HashMap()
        preppingItems.forEach { item ->
            val printItem = PrintItem()
            val printingLabel = item.printingLabel
            val key = getCountedInventoryKey(item)  ?: return@forEach

            // A label made only of spaces is treated as missing.
            if (printingLabel != null && printingLabel.replace(" ", "").isNotEmpty()) {
                item.inventoryItemKey?.let { printItem.itemKey = it }

                val labelComponents = printingLabel.split(",").toTypedArray()

                // A first label part such as "Name->2" gives the name "Name" and offset 2. A
                // non-numeric offset makes toInt throw.
                val nameComponents = labelComponents[0].split("->").toTypedArray()
                if (nameComponents.size > 1) {
                    printItem.itemName = nameComponents[0]
                    printItem.extraNameOffset = nameComponents[1].toInt()
                } else {
                    printItem.itemName = labelComponents[0]
                }

                printItem.dates = arrayListOf()
                // Thawing uses the item's thawing time data and every other activity uses the
                // prepping time data. A "printCount" pair sets the item's print count instead of
                // adding a date.
                val timeData = if (activityType == context.getString(R.string.type_thawing)) item.thawingTimeData else item.preppingTimeData

                timeData?.forEach { timeData2 ->
                    if (timeData2.first == "printCount") {
                        item.printCount = timeData2.second.toInt()
                    } else {
                        val printDate = PrintDate()
                        printDate.dateTitle = timeData2.first
                        printDate.dateOffset = timeData2.second

                        printItem.dates?.add(printDate)
                    }
                }

                printItem.barcode = item.printBarcode

                printItems?.put(key, printItem)
            } else {
                // Items without a printing label are not printed
                if (printedValues[key] != null) {
                    if (printedValues[key] != -3) printedValues[key] = -2
                } else {
                    printedValues[key] = -2
                }
                return@forEach
            }

            // When the item has a user or stored count, no print count is computed here.
            if (itemCompletionFlags[key] != null) {
                containerCounts[key]
            } else {
                val currentCount = containerCounts[key] ?: 0.0

                // Only items whose stored row has a countValue get a new print count; that count
                // is cut to an Int before the calculation.
                item.inventoryItemKey?.let { inventoryItemKey ->
                    thawingItemsByKey[inventoryItemKey]?.countValue?.let { count ->
                        computePrintCount(count.toDouble().toInt(), item, predictedValue = currentCount, activityType = activityType)
                    }
                }
            }
        }

        // Runs after all print items exist, so product titles can override the names parsed from
        // the labels.
        applyProductPrintNames()
    }

    /**
     * Sets preppingItem.printCount to the number of labels still needed. The predicted count is
     * converted to target containers, the counted value is subtracted with the result kept at or
     * above zero, the rest is converted back, and the total is divided by the item factor. A null
     * result gives 1.
     */
    private fun computePrintCount(countedValue: Int, preppingItem: PreppingItemData, predictedValue: Double?, activityType: String?) {
        val printCount = preppingItem.printCount
        predictedValue?.let {
            // Uses the per-item partial setting of the stored row when it exists, otherwise the
            // global setting.
            val useFlag = thawingItemsByKey[preppingItem.inventoryItemKey ?: ""]?.let { thawingItem -> itemsByKey[thawingItem] } ?: useFlagSetting

            val targetContainers = PreppingScheduler.calculateConvertedValue(useFlag,
                preppingItem.targetMeasureCount, preppingItem.sourceMeasureCount, predictedValue,
                preppingItem.preppingTimeData != null, preppingItem.factor
            )

            // The conversion is used only for thawing with a valid number, unless both measure
            // counts are 0.0 or bottles and containers are disabled for the item.
            val targetPredicted = if (activityType == getString(R.string.type_thawing) &&
                targetContainers != null && !targetContainers.isNaN() &&
                (preppingItem.sourceMeasureCount != preppingItem.targetMeasureCount || (preppingItem.sourceMeasureCount == preppingItem.targetMeasureCount && preppingItem.sourceMeasureCount != 0.0)) &&
                !preppingItem.disableBottlesContainers
            ) {
                PreppingScheduler.convertMeasure(targetContainers, preppingItem.sourceMeasureCount ?: 0.0, preppingItem.targetMeasureCount ?: 0.0,
                    LabelFormats.ChangeAction.UPDATE, LabelFormats.Side.TARGET, useFlag).first as Double?
            } else {
                targetContainers
            }

            // For example, 6.0 predicted with 3 counted leaves 3.0, and 5.0 with 7 counted gives
            // -2.0, which the next check raises to 0.0.
            var modifiedTargetContainers = if (targetPredicted != null) targetPredicted - countedValue else null

            if (modifiedTargetContainers != null && modifiedTargetContainers < 0.0) {
                modifiedTargetContainers = 0.0
            }

            val sourcePredicted = if (activityType == getString(R.string.type_thawing) &&
                modifiedTargetContainers != null && !modifiedTargetContainers.isNaN() &&
                (preppingItem.sourceMeasureCount != preppingItem.targetMeasureCount || (preppingItem.sourceMeasureCount == preppingItem.targetMeasureCount && preppingItem.sourceMeasureCount != 0.0)) &&
                !preppingItem.disableBottlesContainers
            ) {
                PreppingScheduler.convertMeasure(modifiedTargetContainers, preppingItem.sourceMeasureCount ?: 0.0, preppingItem.targetMeasureCount ?: 0.0,
                    LabelFormats.ChangeAction.UPDATE, LabelFormats.Side.SOURCE, useFlag).second as Double?
            } else {
                modifiedTargetContainers
            }

            val convertedValue = PreppingScheduler.calculateConvertedValue(useFlag, preppingItem.targetMeasureCount, preppingItem.sourceMeasureCount,
                sourcePredicted, preppingItem.preppingTimeData != null, preppingItem.factor)

            // For example, a converted value of 7.4 with a factor of 2.0 gives 3.7, which rounds
            // to 4. A null value or factor gives 1.
            preppingItem.printCount = computeCount(convertedValue, preppingItem.factor) ?: 1
        } ?: run {
            // Without a prediction, the print count comes from the target measure count divided by
            // the factor.
            preppingItem.printCount = computeCount(preppingItem.targetMeasureCount, preppingItem.factor) ?: 1
        }
    }

    /**
     * Looks up the products for all items in one query. A non-blank title or subtitle from a
     * product's printing tuple replaces the print item's name or subtitle; blank values keep the
     * label text.
     */
    private fun applyProductPrintNames() {
        val products = (mainDao.fetchProductsByKeys(preppingItems.map { it.printingTupleProductKey(storeNumber) }) ?: emptyList())
            .filterNotNull()

        if (products.isNotEmpty()) {
            val productPrintMap = products.associateBy { it.key ?: "" }

            preppingItems.forEach { item ->
                val key = productPrintMap[item.printingTupleProductKey(storeNumber)]?.printingTuple()
                getCountedInventoryKey(item)?.let { inventoryKey ->
                    printItems?.get(inventoryKey)?.let { printItem ->
                        val productTitle = key?.first
                        val productSubTitle = key?.second

                        if (productTitle != null && productTitle.trim().isNotEmpty()) printItem.itemName = productTitle
                        if (productSubTitle != null && productSubTitle.trim().isNotEmpty()) printItem.subtitle = productSubTitle

                        printItems?.put(inventoryKey, printItem)
                    }
                }
            }
        }
    }

    /**
     * Builds the dialog inputs from the state left by the last load: one group association per
     * item, the partial-allowed flag per inventory key, the count lists and containerCounts. It
     * then hides the progress views and shows the dialog when an activity is present.
     */
    fun showCountsDialog(scheduleID: String, activityType: String, title: String?) {
        // This local list shadows the itemGroups field that the loop reads through the qualified
        // this.
        val itemGroups: ArrayList<PreppingGroupItemsAssociation> = ArrayList()
        this@PreppingSchedulesForCountsFragment.itemGroups.forEach { group ->
            // The groups are named by category key; the dialog heads each with the category's name.
            val name = RealmService.getInstance().findFirstByString("key", group.groupName, Profile::class.java)
                ?.let { CategoryHelper.getCategoryDisplayName(requireContext(), it) } ?: group.groupName
            group.items.forEach { item ->
                itemGroups.add(PreppingGroupItemsAssociation(item.inventoryItemKey, name))
            }
        }

        // Stored rows without an inventory key are left out; when two rows share a key, the later
        // one wins.
        val usageResults = HashMap<String, Boolean>()
        itemsByKey.forEach { (key, value) ->
            key.inventoryKey?.let { usageResults[it] = value }
        }

        val fragment = PreppingCountsDialog.newInstance(scheduleID, storeNumber, activityType, targetItemsForCounts, itemsForCounts, itemGroups, containerCounts, usageResults, true, title)

        hideProgressViews()

        activity?.supportFragmentManager?.let {
            fragment.show(it, PreppingCountsDialog::class.simpleName)
        }
    }

    /**
     * Builds a schedule row for schedules[index] dated from the selected day and the model's
     * weekday number. It is inserted only when the model's unscheduled field is null.
     */
    private fun insertNewSchedule(context: Context, index: Int, currentSchedule: PreppingThawingScheduleModel) {
        val schedule = PreppingThawingSchedule()
        schedule.createdDateLong = Date().time
        selectedDate?.let { date ->
            schedules[index].date?.let { day ->
                schedule.day = PreppingScheduler.getWeekdayDate(day.toInt(), date).formatDateR()
            }
        }
        schedule.key = schedules[index].uniqueId
        schedule.scheduledStartDate = Date().formatDateR()
        // A start time of 0 is not null, so loadSchedules includes this schedule in schedulesByKey
        // on its next run.
        schedule.startTimeLong = 0L
        schedule.endTimeLong = null
        schedule.updatedDateLong = Date().time
        schedule.syncStatus = Utilities.getSyncStatus(context, 0)
        schedule.storeNumber = storeNumber
        schedule.templateKey = schedules[index].templateKey

        // A missing revision key is looked up as "", and the schedule gets a null revision key
        // when nothing is found.
        val revision = preppingRevisionDao.getPreppingRevision(storeNumber, schedules[index].revisionKey ?: "")
        schedule.revisionKey = revision?.key

        if (currentSchedule.unscheduled == null) {
            preppingThawingScheduleDao.insertPreppingThawingSchedule(schedule)
        }

        Log.e("schedule ID", currentSchedule.uniqueId)
    }

    /**
     * Recounts completed items for the selected schedule. Only this schedule's entry is replaced;
     * the counts of the other schedules stay.
     */
    private fun updateScheduleCounts() {
        context ?: return
        val scheduleKey = selectedScheduleKey ?: return
        // The items are read again through the view model and stored in thawingItemsBySchedule, so
        // the next tap on this schedule uses the fresh rows.
        val scheduleData = preppingViewModel?.getItemsForSchedule(scheduleKey, storeNumber) ?: return
        scheduleData.items ?: return

        scheduleCounts.removeAll { it.scheduleKey == scheduleKey }
        val completedKeys = ArrayList<String>()
        var completedItems = 0
        var earliestCompletion: Long = Long.MAX_VALUE

        thawingItemsBySchedule[scheduleKey] = scheduleData.items

        scheduleData.items?.forEach { item ->
            if (item.isCompleted) {
                completedItems++
                item.inventoryKey?.let { inventoryKey ->
                    completedKeys.add(inventoryKey)
                }

                // Keeps the smallest completion time. For example, completed items at 1700 and
                // 1200 give 1200.
                item.completedTimeLong?.toLong()?.let { completionTime ->
                    if (completionTime < earliestCompletion) {
                        earliestCompletion = completionTime
                    }
                }
            }
        }

        // A schedule whose completed items have no completion time gets no entry, and the adapter
        // then shows no count for it.
        if (earliestCompletion != Long.MAX_VALUE) {
            scheduleCounts.removeAll { it.scheduleKey == scheduleKey }
            scheduleCounts.add(PreppingThawingScheduleCount(completedItems, scheduleKey, earliestCompletion))
        }

        adapter?.notifyDataSetChanged()
    }

    /**
     * Divides and rounds to the nearest Int, and returns null when either input is null. A zero
     * factor with a positive value gives Int.MAX_VALUE.
     */
    private fun computeCount(newValue: Double?, factor: Double?): Int? {
        return if (factor != null && newValue != null) (newValue / factor).roundToInt() else null
    }

    /**
     * Blocks until the configurations are read, so callers run it off the view setup path, inside
     * the tap callable.
     */
    private fun fetchConfigurations(context: Context, preppingThawingKeysList: List<String>): List<PreppingProductsConfiguration>? =
        PreppingConfigHelper.fetchProductsConfigurationsSync(context, preppingThawingKeysList)

    /**
     * Hides both the container and the overlay, while showProgressViews shows only the overlay.
     */
    private fun hideProgressViews() {
        view?.findViewById<LinearLayout>(R.id.progressContainer)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progressOverlay)?.visibility = View.GONE
    }

    /**
     * Loads the schedules for selectedDate, the stored schedules that have a start time, and the
     * completion counts of each schedule, then builds the list. It needs a context, a selected
     * date and, for the counts, the view model.
     */
    private fun loadSchedules() {
        context?.let {
            selectedDate?.let { date ->
                schedules = PreppingScheduler.getPreppingSchedule(it, date, productData).first as ArrayList<PreppingThawingScheduleModel>

                scheduleCounts.clear()
                // Schedules with a null start time are left out of schedulesByKey.
                schedulesByKey = AppDatabase.getAppDatabase(it).preppingThawingScheduleDao()
                    .fetchPreppingThawingSchedulesByKeys(schedules.map(PreppingThawingScheduleModel::uniqueId))
                    ?.filter { item -> item.startTimeLong != null }
                    ?.associateBy { item -> item.key ?: "" } ?: emptyMap()

                val completedKeys = ArrayList<String>()

                schedules.forEach { schedule ->
                    val scheduleKey = schedule.uniqueId

                    var completedItems = 0
                    // Long.MAX_VALUE marks that no completion time was found, and a schedule left
                    // at it gets no count entry.
                    var earliestCompletion: Long = Long.MAX_VALUE

                    completedKeys.clear()

                    preppingViewModel?.getItemsForSchedule(scheduleKey, storeNumber)?.let { scheduleData ->
                        thawingItemsBySchedule[scheduleKey] = scheduleData.items

                        scheduleData.items?.forEach { item ->
                            if (item.isCompleted) {
                                completedItems++
                                item.inventoryKey?.let { key ->
                                    completedKeys.add(key)
                                }

                                item.completedTimeLong?.toLong()?.let { completionTime ->
                                    if (completionTime < earliestCompletion) {
                                        earliestCompletion = completionTime
                                    }
                                }
                            }
                        }
                    }

                    if (earliestCompletion != Long.MAX_VALUE) {
                        scheduleCounts.add(
                            PreppingThawingScheduleCount(
                                completedItems,
                                scheduleKey,
                                earliestCompletion
                            )
                        )
                    }
                }

                // The adapter is built from the lists filled above, so it is created only after
                // the counts are gathered.
                setupSchedulesList()
            }
        }
    }

    /**
     * Creates a new adapter over the schedules, counts and stored schedules, and attaches it to
     * the list. It also sets up the tap handler that loads, stores and shows a schedule.
     */
    private fun setupSchedulesList() {
        val internalContext = context ?: return
        AppLogger.logScreenEvent(
            "Populating Prepping/Thawing schedule...",
            "Prepping/Thawing schedules For Today",
            ""
        )
        adapter = PreppingThawingAdapter(internalContext, schedules, scheduleCounts, schedulesByKey.toMutableMap()).apply {
            setScheduleCalendar(calendar)
        }

        val layoutManager = LinearLayoutManager(internalContext, RecyclerView.VERTICAL, false)

        // Runs from onViewCreated through loadSchedules, while the fragment's view exists.
        view!!.findViewById<RecyclerView>(R.id.schedulesList).let {
            it.layoutManager = layoutManager
            it.adapter = adapter
            it.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        }

        adapter?.setPreppingScheduleListener(object : PreppingThawingAdapter.PreppingScheduleListener {
            override fun onScheduleSelected(
                index: Int,
                preppingThawingScheduleModel: PreppingThawingScheduleModel,
                preppingScheduleStatus: PreppingStatus
            ) {
                // Only the overlay is shown. A failed load hides it in the error handler, and a
                // successful one hides it in showCountsDialog.
                showProgressViews()
                // Loading and display run through Observable.fromCallable. The returned handle is
                // kept in subscription, which onDestroy uses.
                subscription = io.reactivex.Observable.fromCallable {
                    loadScheduleData(internalContext, preppingThawingScheduleModel, index)
                    displayScheduleData(thawingItemsBySchedule[schedules[index].uniqueId], preppingThawingScheduleModel)
                }.subscribe({}, { hideProgressViews() }, {
                    // The key is set only after the load completes, so refresh and sync events act
                    // on the last schedule whose load succeeded.
                    selectedScheduleKey = preppingThawingScheduleModel.uniqueId
                    preppingThawingScheduleModel.activity?.let { activityType ->
                        showCountsDialog(
                            preppingThawingScheduleModel.uniqueId, activityType,
                            "${preppingThawingScheduleModel.type} - ${preppingThawingScheduleModel.time}"
                        )
                    }
                })
            }
        })

        // The progress views are hidden once the list is attached.
        hideProgressViews()
    }

    private fun showProgressViews() {
        view?.findViewById<View>(R.id.progressOverlay)?.visibility = View.VISIBLE
    }

    /**
     * Starts the auto sync and turns the loading state on. The callback turns it off and posts
     * work that re-applies counts for the selected schedule in the background and recounts its
     * completed items.
     */
    private fun syncData(context: Context) {
        OfflineDataManager.runAutoSync(context, show_loading = true) { isSuccess, error ->
            AppLogger.logScreenEvent("Sync callback", PreppingFragment::class.java.simpleName, "")

            listener?.setLoadingState(false)

            handler.post {
                selectedScheduleKey?.let {
                    runConfigLoadAsync(context, it, productsConfiguration, productsConfigurationsByKey)
                }

                updateScheduleCounts()
            }
        }
        listener?.setLoadingState(true)
    }

    /**
     * Returns the item's own configuration when its config key is found in
     * productsConfigurationsByKey; otherwise, including for a null item or key, it returns
     * productsConfiguration.
     */
    private fun resolveConfiguration(preppingThawingItem: PreppingThawingItem?): PreppingProductsConfiguration? {
        return preppingThawingItem?.configKey?.let { configKey ->
            productsConfigurationsByKey?.get(configKey) ?: productsConfiguration
        } ?: productsConfiguration
    }

    /**
     * Sets the host toolbar's title, icon, color, details and name each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        parentListener.onTitleChanged()
        val internalContext = context
        if (internalContext != null) {
            parentListener.onIconChanged(ContextCompat.getDrawable(internalContext, R.drawable.ic_scheduler_toolbar))
            parentListener.onItemRemoved(ContextCompat.getColor(internalContext, R.color.white))
        }

        parentListener.onShowDetails()
        parentListener.onNameChanged("")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Disposes the last tap's load subscription.
     */
    override fun onDestroy() {
        super.onDestroy()
        parentListener.onPrintStarted()
        subscription?.dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        super.onActivityResult(requestCode, resultCode, data)
}
