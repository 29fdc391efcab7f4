package com.bridabex.goops.views.fragments

import adapters.PreppingGroupsAdapter
import adapters.PreppingItemsAdapter
import adapters.PreppingSectionAdapter
import analytics.AnalyticsLogger
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.view.View
import android.widget.Toast
import base.BaseFragment
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.PreppingItemsGroup
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.database.entity.sync.ProductEntity
import com.bridabex.goops.database.interfaces.MainDao
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao
import com.bridabex.goops.entity.PreppingThawingPrintItem
import com.bridabex.goops.entity.PrintItem
import com.bridabex.goops.entity.customlabel.LabelCustomData
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import helpers.AppSettings
import helpers.PreppingCountHelper
import helpers.ProductFormatter
import loaders.PreppingDataLoader
import location.LocationProvider
import location.LocationUpdatesCallback
import app.preferences.AppPreferences
import utils.PreppingUtils
import java.util.Date
import java.util.Locale
import java.util.UUID

class PreppingFragment : BaseFragment(),
    View.OnClickListener,
    PreppingItemsAdapter.Listener,
    PreppingGroupsAdapter.Listener {

    interface PreppingFragmentListener {
        fun onDataChanged()
        fun onCountChanged(count: Int)
        fun onLoadingChanged(isLoading: Boolean)
    }

    private var activityType: String? = null

    private lateinit var storeNumber: String

    // Dao
    private lateinit var mainDao: MainDao
    private lateinit var thawingScheduleDao: PreppingThawingScheduleDao

    // Loaders
    private lateinit var dataLoader: PreppingDataLoader
    private lateinit var dataLoader2: PreppingSectionAdapter

    // Data models
    private var itemsGroups: List<PreppingItemsGroup> = ArrayList()
    private var categoryGroups: ArrayList<PreppingItemsGroup> = ArrayList()
    private var allItems: ArrayList<PreppingItemData> = ArrayList()
    private var filteredItems: ArrayList<PreppingItemData> = ArrayList()
    private var inventoryCounts: MutableMap<String, Map<String, Int>> = HashMap()
    private var printCounts: HashMap<String, Int>? = null
    private var lastPrintedCount: Int = 0
    private var searchQuery: String? = null
    private var categoryMode: Boolean = false

    // Adapters
    private var itemsAdapter: PreppingItemsAdapter? = null
    private var categoryAdapter: PreppingGroupsAdapter? = null
    private var configurationsByKey: Map<String, PreppingProductsConfiguration>? = null
    private var defaultConfiguration: PreppingProductsConfiguration? = null
    private var printItemsByKey: HashMap<String, PrintItem>? = null

    private fun applyProductNames() {
        val keys = ArrayList<String>(
            allItems.map { it.printingTupleProductKey(storeNumber) }
        )
        val products : List<ProductEntity>? =  mainDao.fetchProductsByKeys(keys)

        val products2 = ArrayList(products ?: emptyList()).distinct()

        if (products2.isNotEmpty()) {
            // Products without a key are grouped under "", and a later product with the same key
            // replaces an earlier one.
            val map = products2.associateBy({ it.key.orEmpty() }, { it })

            allItems.forEach { data ->
                val p = map[data.printingTupleProductKey(storeNumber)]
                val tuple = p?.printingTuple()

                // Only entries already in printItemsByKey are refreshed; nothing new is added.
                val k = getPrintKey(data) ?: return@forEach
                val existing = printItemsByKey?.get(k) ?: return@forEach

                val fresh = tuple?.first
                val freshSub = tuple?.second
                // Blank names or subtitles from products never overwrite existing ones.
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

    private fun printLabel(
        preppingItem: PreppingItemData,
        preppingThawingItem: PreppingThawingItem? = null,
        printCount: Int? = null
    ) {

        AnalyticsLogger.logEvent(
            "Click on print label [printLabel] of ${preppingItem.itemName}"
            , "Prepping page"
            , ""
        )

        printItem(preppingItem, preppingThawingItem, printCount)
    }

    /**
     * Does nothing once the fragment has no context.
     */
    private fun runWithContext(action: () -> Unit) {
        val cx = context ?: return

        loadConfigurationThen(cx) {
            forwardLoadConfiguration(cx, action)
        }
    }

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

        // A reprint keeps the original user and completion time, and falls back to the current
        // ones only when the thawing item lacks them.
        if (rePrint) {
            userName = preppingThawingItem?.userKey ?: AppPreferences.getInstance(cx).getUserKey()
            completedTime = preppingThawingItem?.completedTimeLong ?: System.currentTimeMillis()
        } else {
            userName = AppPreferences.getInstance(cx).getUserKey()
            completedTime = System.currentTimeMillis()
        }

        val dateOpened: String? = item.product?.let { product ->
            val thawingType = cx.resources.getString(R.string.type_thawing)
            // The third argument is false for any activity whose text contains the thawing type
            // string.
            ProductFormatter.formatProduct(product, true, !item.activity.contains(thawingType))
        }

        val truncateLength = AppSettings.getLabelLineLength()
        val uppercase = AppSettings.isUppercaseLabel()

        var subtitle = item.inventoryItemKey?.let { printItemsByKey?.get(it)?.subtitle }
        var name = item.inventoryItemKey?.let { printItemsByKey?.get(it)?.itemName }

        // Without a subtitle, the first word(s) stay in the name and the remaining words become the subtitle
        if (subtitle.isNullOrEmpty()) {
            var value = name?.split(" ")

            if (value != null) {
                if (value.size > 1) {
                    // Worked example with "Turkey Breast Sliced": the limit is 6 + 6 + 2 / 2.0 =
                    // 13.0, so with a line length of 13 or more the name becomes "Turkey Breast"
                    // and the subtitle "Sliced"; below 13 the name is "Turkey" and the subtitle
                    // "Breast Sliced".
                    val truncateLimit = value[0].length + value[1].length + (value.size - 1) / 2.0
                    if (truncateLimit <= truncateLength) {
                        name = value[0] + " " + value[1]
                        // Drops the first word here so the shared drop(1) below also skips the
                        // second word, which is already in the name.
                        value = value.drop(1)
                    } else {
                        name = value[0]
                    }
                } else {
                    name = value[0]
                }
                val remaining = value.drop(1)
                // A single-word name leaves the subtitle null.
                if (remaining.size > 0) {
                    subtitle = remaining.joinToString(" ")
                }
            } else {
                // Without a stored name, the item's own name is used unsplit.
                name = item.itemName
            }
        } else {
            // A stored subtitle is kept as is, and the name then always comes from the item rather
            // than from printItemsByKey.
            name = item.itemName
        }

        // Only the name is uppercased; the subtitle keeps its case.
        if (uppercase) {
            name = name?.uppercase(Locale.getDefault())
        }

        val thawingParams = PreppingUtils.getThawingParams(
            item,
            activityType,
            preppingProductConfiguration
        )

        val sourceMeasureCount = item.sourceMeasureCount
        val targetMeasureCount = item.targetMeasureCount

        // Only a case-insensitive match on the prepping type uses prepping times; every other
        // activity gets thawing times.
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
            completedLongTime = completedTime,
            thawingParams = thawingParams,
            dateOpened = dateOpened,
            sourceMeasureCount = sourceMeasureCount,
            targetMeasureCount = targetMeasureCount,
            defaultThawingTimeData = thawingData,
            printingLabel = printingLabel
        )

        val customLabelType = item.labelType

        if (customLabelType != null) {
            printableItem.labelType = customLabelType
        }

        val defaultPrinter = OpsPrinterDevice.preppingDefaultPrinter
        val defaultTray = defaultPrinter?.trays?.let { it.firstOrNull() }

        printLabelBox(
            PrintableBox(
                UUID.randomUUID(),
                false,
                createdAt = Date(),
                allowedToPrint = true,
                item = printableItem,
                printQuantity = printCount ?: 1,
                customLabelData = LabelCustomData(),
                printer = defaultPrinter,
                tray = defaultTray,
                module = OpsPrinterDevice.PrintableModule.Prepping
            ),
            item,
            rePrint,
            bitmapPreviewCallback
        )
    }

    private fun updateItemCounts(item: PreppingItemData) {
        // Items without a key share the "" entry for lookup and for stored counts.
        val thawingItem : PreppingThawingItem? = findThawingItem(item.inventoryItemKey ?: "")
        val productGroupCap = findConfigurationByKey(thawingItem?.configKey)
        val counts = if (productGroupCap != null)
            PreppingCountHelper.calculateCounts(item, productGroupCap)
        else null

        // Without any configuration, not even the default, the previous counts for the key are
        // left untouched.
        if (counts != null) inventoryCounts[item.inventoryItemKey ?: ""] = counts
    }

    private fun filterItems()
    {
        AnalyticsLogger.logEvent(
            "Filtering based on search"
            , "Prepping page"
            , ""
        )

        filteredItems.clear()
        filteredItems.addAll(allItems)

        // Filtering starts from the full list and removes misses, so items without a product name
        // are never filtered out.
        allItems.forEach { item ->
            val name = item.product?.name ?: return@forEach

            if (!categoryMode) {
                if (!searchQuery.isNullOrEmpty()) {
                    // Case-insensitive substring match in the default locale.
                    val contains = name.lowercase(Locale.getDefault()).contains(searchQuery!!.lowercase(Locale.getDefault()))
                    if (!contains) filteredItems.remove(item)
                }
            } else {
                val item2 = this.findThawingItem(item.inventoryItemKey)
                val isCompleted = item2?.completedTimeLong?.let { it > 0L } == true
                // In category mode, items with a completion time above zero stay listed whatever
                // the search text is.
                if (isCompleted) return@forEach
                if (!searchQuery.isNullOrEmpty()) {
                    val contains = name.lowercase(Locale.getDefault()).contains(searchQuery!!.lowercase(Locale.getDefault()))
                    if (!contains) filteredItems.remove(item)
                }
            }
        }

        val filteredItemKeys: List<String?> =
            filteredItems.map { it.inventoryItemKey }

        // Works on copies so that replacing their item lists leaves itemsGroups unfiltered for the
        // next search.
        val filteredGroups = itemsGroups.map { it.copy() }

        for (group in filteredGroups) {
            val groupItems = group.items
            // A null key matches whenever any filtered item also has a null key.
            group.items = groupItems.filterTo(ArrayList()) { it.inventoryItemKey in filteredItemKeys }
        }

        this.categoryGroups.clear()
        this.categoryGroups.addAll(ArrayList(filteredGroups))

        categoryAdapter?.notifyDataSetChanged()
        itemsAdapter?.items?.let { it.sort() }
        itemsAdapter?.notifyDataSetChanged()
    }

    private fun ensureBluetoothReady(
        context: Context,
        action: () -> Boolean?
    ): Boolean {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        // With simulated or bypassed printing the action's result is ignored and readiness is
        // always reported.
        if ((SubWayApplication.isDebuggable && AppSettings.isSimulatedPrinting())
            || PreppingUtils.isPrintingBypassed()) {
            action()
            return true
        }

        // With no adapter the action never runs, and only debug mode reports ready.
        if (bluetoothAdapter == null) {
            Toast.makeText(context, context.getString(R.string.bluetooth_not_supported), Toast.LENGTH_SHORT).show()
            return SubWayApplication.isDebuggable
        }
        // A null result from the action counts as ready only in debug mode.
        return action() ?: SubWayApplication.isDebuggable
    }

    private fun reprintLabel(preppingItem: PreppingItemData, preppingThawingItem: PreppingThawingItem? = null, printCount: Int? = null) {
        printItem(preppingItem, preppingThawingItem, printCount, true)
    }

    /**
     * A null key and a key with no entry both resolve to the default configuration.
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

    private fun requestWeatherInfo()
    {
        AnalyticsLogger.logEvent(
            "Getting weather info"
            , "Prepping page"
            , ""
        )

        // The timing values are 120 s, 60 s and 240 s.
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
                    // An empty batch is ignored and updates keep coming.
                    if (locations.isEmpty()) {
                        return
                    }
                    // One non-empty batch is enough, so updates stop at once.
                    LocationProvider.getInstance().removeLocationUpdates()
                    val lastLocation = locations.last()
                    val ctx = context
                    // The location is stored only while the fragment still has a context, but
                    // weather is fetched either way.
                    if (ctx != null) {
                        val manager = AppPreferences.getInstance(ctx)
                        manager.setLastLatitude(lastLocation.latitude)
                        manager.setLastLongitude(lastLocation.longitude)
                        manager.setLastLocationTime(lastLocation.time)
                    }
                    viewModel?.fetchWeather(
                        lastLocation.latitude,
                        lastLocation.longitude,
                        true
                    )
                }
            }
        )
    }
}
