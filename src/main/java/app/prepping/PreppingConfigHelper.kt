/*
 * Stores and reads per-store prepping product configurations, whose rawJson holds a JSON array of
 * product objects that are matched on their "key" field against an item's inventoryItemKey. Saving
 * always inserts a new row, and the read methods return the latest row for the store or rows
 * selected by key. isAllowPartial and getPrintCountPerLabel each parse the array again to find one
 * entry. getProductConfigDataForPreppingItem combines their results and the label strings into a
 * ProductConfigData, which getPrintLabelTimeMap then turns into a name-to-hours map. Malformed
 * JSON is logged and turned into a fallback or null, and is never rethrown.
 */
package app.prepping

import android.content.Context
import androidx.lifecycle.LiveData
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.goops.entity.PreppingProductsConfiguration.ProductConfigData
import com.bridabex.subops.R
import app.util2.AppLogger
import app.util2.Utilities
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Date
import java.util.Locale
import java.util.UUID

object PreppingConfigHelper {
    // True when the value multiplied by some factor from 2 to 10 gives a whole number.
    private fun isWholeMultiple(decimal: Double?): Boolean {
        // Equality is exact on doubles, so 2.5 passes because 2.5 * 2 = 5.0, and a null value is
        // never a whole multiple.
        return decimal != null && (2..10).any { decimal * it - (decimal * it).toInt() == 0.0 }
    }

    /**
     * Checks run in a fixed order: licence and suggestion flags first, then the ratio of the
     * measure counts, then the Thawing early return, then the configuration entry, and finally the
     * fallback.
     */
    fun isAllowPartial(
        activity: String,
        preppingItemData: PreppingItemData?,
        preppingProductsConfiguration: PreppingProductsConfiguration? = null,
        defaultAllowPartial: Boolean? = null
    ): Boolean {
        if (LicensingInfo.prepOnlyLicense ||
            UserDefaultManager.preppingSuggestionsDisabled) return true

        // An explicit defaultAllowPartial overrides the stored user setting, and the result is
        // used wherever the configuration cannot answer.
        val jsonFallback = defaultAllowPartial ?:
            UserDefaultManager.isAllowFractionsInPrepping

        val sourceMeasureCount = preppingItemData?.sourceMeasureCount
        val targetMeasureCount = preppingItemData?.targetMeasureCount
        return if (sourceMeasureCount != null && targetMeasureCount != null) {
            // The larger count is divided by the smaller one. For example, 3 and 2 give 1.5, and
            // since 1.5 * 2 = 3.0 the check continues. Equal counts skip this check.
            if (sourceMeasureCount > targetMeasureCount) {
                if (!isWholeMultiple(sourceMeasureCount / targetMeasureCount)) return true
            } else if (sourceMeasureCount < targetMeasureCount) {
                if (!isWholeMultiple(targetMeasureCount / sourceMeasureCount)) return true
            }

            // The comparison ignores case. Because it comes after the ratio check, a thawing item
            // with an uneven ratio still returns true.
            if (activity.lowercase(Locale.getDefault()) ==
                "Thawing".lowercase(Locale.getDefault())) return false

            val productKey = preppingItemData.inventoryItemKey ?: return jsonFallback
            try {
                if (preppingProductsConfiguration?.rawJson == null) return jsonFallback
                val jsonArray = JSONArray(preppingProductsConfiguration.rawJson)
                for (index in 0 until jsonArray.length()) {
                    val product = jsonArray.getJSONObject(index)
                    val keyFromJson = product.optString("key")
                    // Only the first entry with a matching key is used. optBoolean returns false
                    // when "allowPartial" is absent.
                    if (keyFromJson == productKey) {
                        return product.optBoolean("allowPartial")
                    }
                }
                jsonFallback
            } catch (e: JSONException) {
                AppLogger.logScreenEvent(
                    e.message ?: "JSONException",
                    PreppingConfigHelper::class.java.simpleName,
                    "allowPartial function with json: ${preppingProductsConfiguration?.rawJson}"
                )
                jsonFallback
            }
        } else {
            // An item without both measure counts never allows partial amounts, whatever the
            // configuration says.
            false
        }
    }

    /**
     * Each call adds a new row with a random key rather than updating an existing one. The created
     * and updated times share a single Date.
     */
    fun savePreppingConfiguration(context: Context, json: String) {
        val storeNumber = StoreManager.getStoreNumber(context)
        val preppingProductsConfigurationDao = AppDatabase.getAppDatabase(context)
            .preppingProductsConfigurationDao()
        val preppingProductsConfiguration = PreppingProductsConfiguration().apply {
            key = UUID.randomUUID().toString()
            val date = Date()
            createdDateLong = date.time
            updatedDateLong = date.time
            rawJson = json
            // A missing store number is stored as an empty string.
            this.storeNumber = storeNumber.orEmpty()
            syncStatus = Utilities.getSyncStatus(context, 0)
        }
        // The insert is passed to Utilities.subscribeAndRun instead of running inline in this
        // method.
        Utilities.subscribeAndRun {
            preppingProductsConfigurationDao.insertPreppingProductsConfiguration(
                preppingProductsConfiguration
            )
        }
    }

    /**
     * Returns null when no store number is known, so no query is made.
     */
    fun getLatestProductsConfiguration(context: Context): LiveData<PreppingProductsConfiguration?>? =
        AppDatabase.getAppDatabase(context).preppingProductsConfigurationDao().run {
            StoreManager.getStoreNumber(context)?.let { fetchLatestProductsConfiguration(it) }
        }

    fun getPrintLabelData(
        context: Context,
        item: PreppingItemData,
        selectedShelfLifeChangesMap: Map<PreppingItemData, Map<String, Int>>
    ): Pair<String, String>? {
        val type: String
        val timeArray: List<Pair<String, Double>>?
        if (item.activity == context.getString(R.string.type_thawing)) {
            type = "printLabelThawing"
            timeArray = item.defaultThawingTimeData
        } else {
            type = "printLabelPrepping"
            timeArray = item.defaultPreppingTimeData
        }
        val line1: String
        // The lookup depends on how PreppingItemData implements equals and hashCode.
        if (selectedShelfLifeChangesMap.containsKey(item)) {
            val shelfLifeData = selectedShelfLifeChangesMap[item]
            // Example: printingLabel "Chicken,x", default times [("Room",4.0),("Fridge",72.0)] and
            // selection {"Fridge":48} produce "Chicken,Room,4,Fridge,48". Defaults are truncated
            // to Int.
            line1 = if (!shelfLifeData.isNullOrEmpty() && !timeArray.isNullOrEmpty()) {
                val splitedPrintingLabel =
                    item.printingLabel?.split(",")
                if (splitedPrintingLabel.isNullOrEmpty()) {
                    ""
                } else {
                    var preppingItemDataString = ""
                    preppingItemDataString += "${splitedPrintingLabel[0]},"
                    for (dayTime in timeArray) {
                        val hours = shelfLifeData[dayTime.first]
                        preppingItemDataString += if (hours != null) {
                            "${dayTime.first},${hours},"
                        } else {
                            "${dayTime.first},${dayTime.second.toInt()},"
                        }
                    }
                    preppingItemDataString.removeSuffix(",")
                }
            } else {
                ""
            }
        } else {
            line1 = ""
        }

        // Returns null when the item has no selection, when the selection or default times are
        // empty, or when printingLabel is null.
        return if (line1.isNotEmpty()) type to line1 else null
    }

    /**
     * Returns null for a missing key, missing or malformed JSON, or no matching entry. Otherwise
     * the first matching entry is used.
     */
    fun getProductConfigDataForPreppingItem(
        preppingItemData: PreppingItemData?,
        preppingProductsConfiguration: PreppingProductsConfiguration
    ): ProductConfigData? {
        val productKey = preppingItemData?.inventoryItemKey ?: return null

        preppingProductsConfiguration.rawJson ?: return null

        val jsonArray = try {
            preppingProductsConfiguration.rawJson?.let { JSONArray(it) }
        } catch (e: JSONException) {
            AppLogger.logScreenEvent(
                e.message ?: "JSONException",
                PreppingConfigHelper::class.java.simpleName,
                "getProductConfigDataForPreppingItem function with json: ${preppingProductsConfiguration.rawJson}"
            )
            null
        } ?: return null

        for (i in 0 until jsonArray.length()) {
            // Elements that are not objects are skipped by the safe cast instead of throwing.
            val jsonObject = jsonArray[i] as? JSONObject
            val keyFromJson = jsonObject?.optString("key")
            val pPrint = jsonObject?.optString("printLabelPrepping")
            val tPrint = jsonObject?.optString("printLabelThawing")
            if (keyFromJson == productKey) {
                return ProductConfigData().apply {
                    // The activity is always passed as "Prepping", so the Thawing early return in
                    // isAllowPartial never applies here.
                    val isAllowPartial = isAllowPartial(
                        "Prepping",
                        preppingItemData,
                        preppingProductsConfiguration
                    )
                    val printingCount = getPrintCountPerLabel(preppingItemData, preppingProductsConfiguration)

                    allowPartial = isAllowPartial

                    // A "c" value of "3" sets "3". A value of "1", a missing value or a
                    // non-numeric value leaves printCountPerLabel unchanged.
                    printingCount?.toInt()?.takeIf { it > 1 }?.let { printCountPerLabel = it.toString() }

                    // A label is stored only when it differs from the item's default times.
                    preppingItemData?.defaultThawingTimeData?.let { defaults ->
                        tPrint?.let {
                            val m = PreppingItemData.getTimeMap(it)
                            // A label counts as unchanged when it has as many entries as the
                            // defaults and every default name maps to the same truncated hours. In
                            // that case nothing is stored, so a non-null label always means a
                            // change. If getTimeMap returns null, nothing is stored either.
                            if (m != null &&
                                !(m.size == defaults.size &&
                                        defaults.all {
                                            m.get(it.first) != null && m.get(it.first)?.toInt() == it.second.toInt()
                                        })) {
                                printLabelThawing  = tPrint
                            }
                        }
                    }

                    // Same rule as the thawing block, applied to the prepping defaults and to
                    // "printLabelPrepping".
                    preppingItemData?.defaultPreppingTimeData?.let { defaults ->
                        pPrint?.let {
                            val m = PreppingItemData.getTimeMap(it)
                            if (m != null &&
                                !(m.size == defaults.size &&
                                        defaults.all {
                                            m.get(it.first) != null && m.get(it.first)?.toInt() == it.second.toInt()
                                        })) {
                                printLabelPrepping  = pPrint
                            }
                        }
                    }
                }
            }
        }
        // Reached only when no element has a matching key.
        return null
    }

    fun fetchProductsConfigurationsLiveData(
        context: Context,
        keys: List<String>
    ): LiveData<List<PreppingProductsConfiguration>> =
        AppDatabase.getAppDatabase(context)
            .preppingProductsConfigurationDao()
            .fetchPreppingProductsConfigurationByKeys(keys)

    /**
     * Same query as the LiveData variant, but the list is returned directly to the caller.
     */
    fun fetchProductsConfigurationsSync(
        context: Context,
        keys: List<String>
    ): List<PreppingProductsConfiguration>  =
        AppDatabase.getAppDatabase(context)
            .preppingProductsConfigurationDao()
            .fetchPreppingProductsConfigurationByKeysSync(keys)


    /**
     * Reads the number of labels to print ("c") for the item's inventory key
     * from the prepping JSON configuration.
     *
     * @param preppingItemData The item whose entry is looked up.
     * @param preppingProductsConfiguration The configuration holding the JSON array.
     * @return The number of labels to print, or null when no usable value is found.
     */
    fun getPrintCountPerLabel(preppingItemData: PreppingItemData?, preppingProductsConfiguration: PreppingProductsConfiguration?): Int? {
        val productKey = preppingItemData?.inventoryItemKey ?: return null
        // A null configuration or a null rawJson both return null before any parsing.
        preppingProductsConfiguration?.rawJson ?: return null
        try {
            val jsonArray = JSONArray(preppingProductsConfiguration.rawJson)
            for (index in 0 until jsonArray.length()) {
                val product = jsonArray.getJSONObject(index)
                val keyFromJson = product.optString("key")
                if (keyFromJson == productKey) {
                    // "c" is read as a string, so "3" gives 3. A missing value reads as an empty
                    // string, and it and "3.5" both give null.
                    return product.optString("c").toIntOrNull()
                }
            }
        } catch (e: JSONException) {
            // This also catches getJSONObject throwing on an element that is not an object, which
            // ends in null.
            AppLogger.logScreenEvent(
                e.message ?: "JSONException",
                PreppingConfigHelper::class.java.simpleName,
                "allowPartial function with json: ${preppingProductsConfiguration?.rawJson}"
            )
        }
        return null
    }

    /**
     * A caller that already holds a ProductConfigData can pass it in to avoid parsing the JSON
     * again.
     */
    fun getPrintLabelTimeMap(
        preppingItemData: PreppingItemData?,
        preppingProductsConfiguration: PreppingProductsConfiguration,
        productConfigurationData: ProductConfigData? = null
    ): Map<String, Int>? {
        val productConfigData = productConfigurationData ?: PreppingConfigHelper.getProductConfigDataForPreppingItem(
            preppingItemData,
            preppingProductsConfiguration
        )

        return productConfigData?.run {
            val configLabel =
                when {
                    // The activity must match exactly, including case. A null label means the
                    // entry kept the default times, or that no entry exists.
                    printLabelPrepping != null && preppingItemData?.activity == "Prepping" -> printLabelPrepping
                    printLabelThawing != null && preppingItemData?.activity == "Thawing" -> printLabelThawing
                    else -> null
                }

            configLabel?.let { label ->
                val map = mutableMapOf<String, Int>()
                // Hours are truncated to Int, and a name that appears more than once keeps its
                // last value.
                PreppingItemData.getTimeArray(label)?.forEach {  map[it.first] = it.second.toInt() }
                map
            }

        }
    }
}
