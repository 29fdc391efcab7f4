/*
 * Builds the display and print data for one product under one prepping or thawing activity. The
 * init block runs after the property initializers. It reads the product and its inventory measure
 * and derives several values: measure names and counts, pack figures, the preparation image and
 * documents for the activity, localized label strings, the parsed time steps and the shelf life.
 * numberOfContainers then uses the source and target counts with PreppingScheduler.convertMeasure
 * to work out how many containers remain after those already counted. getTotalLooseAndCase uses
 * the pack figures, and compareTo orders items by name.
 */
package com.bridabex.goops.database.entity

import android.content.Context

import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.subops.R

import app.model.Product3

import app.locale.LocaleManager

import app.prepping.PreppingConfigHelper
import app.prepping.PreppingScheduler
import app.prepping.ProductMeasureConverter

import app.format.LabelFormats.ChangeAction
import app.format.LabelFormats.Side

import app.util4.ImageResolver

import app.accounts.ExcludeAreaHelper

import java.io.Serializable
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/**
 * Display and print data for one product under one activity. "Thawing" or "Prepping" in the
 * activity text selects which images, documents, schedule and label are used. Serializable, as the
 * calculation info dialog keeps it in its arguments; the product (a database object, not
 * Serializable) is left out of the saved form.
 */
class PreppingItemData(item: ProductItem, activity: String, context: Context) :
    Comparable<PreppingItemData>, Serializable {
    /**
     * Set in init. Every branch below picks its data by testing whether this text contains
     * "Thawing" or "Prepping".
     */
    val activity: String
    /**
     * Source and target counts come from the measure's amount and rate. In the fallback path both
     * are 1.0. If no fallback measure is found they stay 0.0, and numberOfContainers then returns
     * 0.
     */
    var sourceMeasureCount: Double? = 0.0
    var targetMeasureCount: Double? = 0.0
    /**
     * Ratio of rate to amount: for example, amount 4 and rate 12 give 3.0. It is 1.0 when there is
     * no usable measure. An amount of 0.0 gives Infinity or NaN rather than an exception.
     */
    var factor: Double? = 0.0
    var printCount: Int = -1
    var prepDocuments: ArrayList<String> = arrayListOf()
    var manualPredictionData: HashMap<Int, Int> = hashMapOf()
    /**
     * These start as null, so init always copies the parsed defaults into them. The copy shares
     * the same list instance, not a separate one.
     */
    var preppingTimeData: ArrayList<Pair<String, Double>>? = null
    var thawingTimeData: ArrayList<Pair<String, Double>>? = null
    var defaultPreppingTimeData: ArrayList<Pair<String, Double>>? = arrayListOf()
    var defaultThawingTimeData: ArrayList<Pair<String, Double>>? = arrayListOf()
    /**
     * The three pack values are filled in init from the product type. getTotalLooseAndCase treats
     * a zero value as 1.
     */
    var packPerCase: BigDecimal = BigDecimal.ZERO
    var otherPerPack: BigDecimal = BigDecimal.ZERO
    var packSize: BigDecimal = BigDecimal.ZERO
    @Transient var product: Product3? = null
    var itemName: String? = null
    var imageName: String? = null
    var labelType: String? = null
    /**
     * The part of the product key before the first "@".
     */
    var inventoryItemKey: String? = null
    var isFrozen = false
    var hasPrepping = false
    var isManualPrediction = false
    var preparationImageUrl: String? = null
    var preparationImage: String? = null
    var preparationVideoUrl: String? = null
    var sourceMeasureName: String? = null
    var targetMeasureName: String? = null
    /**
     * True when the inventory item has no location or backup location with both a label and a
     * code. numberOfContainers then returns 0, and getTotalLooseAndCase uses the quantity as the
     * loose count unchanged.
     */
    var disableBottlesContainers = false
    var printingLabel: String? = null
    var printBarcode: String? = null
    /**
     * Null when the activity names neither step list or when the matching list is null.
     */
    var shelfLifeInHours: Double? = null

    companion object {
        // Parses "<label>,<name>,<hours>,<name>,<hours>,..." into (name, hours) pairs
        fun getTimeArray(fromString: String?): ArrayList<Pair<String, Double>>? {
            if (fromString == null) return null
            val listFromString = ArrayList(fromString.split(","))
            // Fewer than three pieces cannot hold a label plus one name and hours pair. After the
            // label is dropped, even indices are names and odd indices are hours. For example,
            // "Label,Thaw,2,Discard,24" gives [(Thaw, 2.0), (Discard, 24.0)].
            if (listFromString.size < 3) return null
            listFromString.removeAt(0)

            val retVal = ArrayList<Pair<String, Double>>()
            var i = 0
            for (activity in listFromString) {
                // A name equal to "printCount" is skipped together with its value; it is compared
                // before trimming. A trailing name with no value is dropped, and a pair whose
                // hours are not numeric is left out.
                if (activity != "printCount" && i % 2 == 0 && i < listFromString.size - 1) {
                    val hours = listFromString[i + 1]
                    val hourCount = hours.trim().toDoubleOrNull()
                    if (hourCount != null) {
                        retVal.add(
                            Pair(
                                activity.trim(),
                                hourCount
                            )
                        )
                    }
                }
                i++
            }
            return retVal
        }

        /**
         * Same parsing as getTimeArray but into an insertion-ordered map. A repeated name keeps
         * the later hours at the position where the name first appeared.
         */
        fun getTimeMap(fromString: String?): Map<String, Double>? {
            if (fromString == null) return null
            val listFromString = ArrayList(fromString.split(","))
            if (listFromString.size < 3) return null
            listFromString.removeAt(0)

            val retVal = LinkedHashMap<String, Double>()
            var i = 0
            for (activity in listFromString) {
                if (activity != "printCount" && i % 2 == 0 && i < listFromString.size - 1) {
                    val hours = listFromString[i + 1]
                    val hourCount = hours.trim().toDoubleOrNull()
                    if (hourCount != null) {
                        retVal[activity.trim()] =
                            hourCount
                    }
                }
                i++
            }
            return retVal
        }
    }

    /**
     * Returns how many containers remain: the planned quantity minus item.countValue, truncated to
     * an Int. It returns 0 when either count is null, when both counts are zero, or when
     * disableBottlesContainers is set.
     */
    fun numberOfContainers(
        item: PreppingThawingItem,
        latestPreppingProductsConfiguration: PreppingProductsConfiguration? = null
    ): Int {
        var containers = 0
        if (sourceMeasureCount != null && targetMeasureCount != null) {
            if (sourceMeasureCount != 0.0 || targetMeasureCount != 0.0) {
                if (disableBottlesContainers) return 0

                val allowPartial =
                    PreppingConfigHelper.isAllowPartial(activity, this, latestPreppingProductsConfiguration)

                val numberPrinted = item.countValue

                if (activity.contains("Thawing")) {
                    // Thawing activity

                    // quantity entered by the user in the thawing screen, converted to TARGET measure
                    val convertedUserThawingScreen =
                        if (item.userContainersValue != -1.0 &&
                            sourceMeasureCount != null && targetMeasureCount != null &&
                            (sourceMeasureCount != targetMeasureCount ||
                                sourceMeasureCount == targetMeasureCount && sourceMeasureCount != 0.0)
                        ) {
                            PreppingScheduler.convertMeasure(
                                item.userContainersValue ?: 0.0,
                                sourceMeasureCount!!, targetMeasureCount!!,
                                ChangeAction.UPDATE,
                                Side.TARGET,
                                allowPartial
                            ).first
                        } else -1.0

                    // prefilled quantity converted to TARGET measure
                    var quantity: Double? = null
                    if (sourceMeasureCount != null && targetMeasureCount != null &&
                        (sourceMeasureCount != targetMeasureCount ||
                            sourceMeasureCount == targetMeasureCount && sourceMeasureCount != 0.0)
                    ) {
                        // A null containersValue converts as 0.0.
                        quantity = PreppingScheduler.convertMeasure(
                            item.containersValue ?: 0.0,
                            sourceMeasureCount!!, targetMeasureCount!!,
                            ChangeAction.UPDATE,
                            Side.TARGET,
                            allowPartial
                        ).first
                    }

                    // the user entered quantity wins over the prefilled one
                    if (convertedUserThawingScreen != -1.0) {
                        quantity = convertedUserThawingScreen
                    }

                    if (quantity != null && quantity > 0.0) {
                        // The result truncates: a quantity of 5.7 with countValue 2 gives 3
                        // containers. A quantity at or below countValue leaves 0.
                        if (quantity - (item.countValue ?: 0.0) > 0.0) {
                            containers = (quantity - (item.countValue ?: 0.0)).toInt()
                        }
                    }

                    // convert TARGET quantity back to SOURCE
                    if (sourceMeasureCount != null && targetMeasureCount != null &&
                        (sourceMeasureCount != targetMeasureCount ||
                            sourceMeasureCount == targetMeasureCount && sourceMeasureCount != 0.0)
                    ) {
                        // The remaining count in the target measure goes back through the SOURCE
                        // side, and the second element of the pair becomes the result.
                        containers = PreppingScheduler.convertMeasure(
                            containers.toDouble(),
                            sourceMeasureCount!!, targetMeasureCount!!,
                            ChangeAction.UPDATE,
                            Side.SOURCE,
                            allowPartial
                        ).second.toInt()
                    }
                    return containers
                }

                // Prepping activity
                val quantity =
                    if (item.userContainersValue != -1.0) {
                        item.userContainersValue
                    } else {
                        item.containersValue
                    }
                if (quantity != null && quantity > 0.0 && quantity - (numberPrinted ?: 0.0) > 0.0) {
                    containers = (quantity - (numberPrinted ?: 0.0)).toInt()
                }
            }
        }
        return containers
    }

    /**
     * Builds "<inventoryItemKey>-<storeNumber>", for example "A12-0042". With no key the result is
     * just "-0042".
     */
    fun printingTupleProductKey(storeNumber: String): String {
        val builder = StringBuilder()
        inventoryItemKey?.let {
            builder.append(it)
        }
        builder.append("-${storeNumber}")
        return builder.toString()
    }

    /**
     * Loose is quantity / otherPerPack * packSize, and cases is loose / (packPerCase * packSize),
     * with zeros replaced by 1. For example, quantity 6, otherPerPack 2, packSize 500 and
     * packPerCase 4 give "1,500" and "0.75". The US formatter groups thousands and keeps up to
     * nine decimals.
     */
    fun getTotalLooseAndCase(quantity: Double): Pair<String, String> {
        val formatter = NumberFormat.getInstance(Locale.US)
        formatter.minimumIntegerDigits = 1
        formatter.minimumFractionDigits = 0
        formatter.maximumFractionDigits = 9

        val loose = if (disableBottlesContainers) quantity else {
            val ooth = if (otherPerPack.toDouble() != 0.0) otherPerPack.toDouble() else 1.0
            (quantity / ooth) * this.packSize.toDouble()
        }

        val cases = run {
            val pack = if (this.packPerCase.toDouble() != 0.0) this.packPerCase.toDouble() else 1.0
            val dokes = if (this.packSize.toDouble() != 0.0) this.packSize.toDouble() else 1.0
            loose / (pack * dokes)
        }

        return Pair(
            formatter.format(BigDecimal.valueOf(loose)) ?: "0.0",
            formatter.format(BigDecimal.valueOf(cases)) ?: "0.0"
        )
    }

    override fun compareTo(other: PreppingItemData): Int {
        // Names compare case-insensitively. A null name sorts before any name, and two null names
        // are equal.
        return if (itemName != null && other.itemName != null) itemName!!.compareTo(
            other.itemName!!,
            true
        ) else compareValues(itemName, other.itemName)
    }

    init {
        this.activity = activity
        product = item.product
        itemName = product?.name
        imageName = product?.loadLabel()
        labelType = product?.loadComment()
        (product?.key)?.let {
            // A limit of 0 means no limit. The split always yields at least one piece, so a key
            // without "@" is kept whole.
            val keys = Regex("@").split(it, 0)
            if (keys.isNotEmpty()) {
                inventoryItemKey = keys[0]
            }
        }
        val inventory = item.otherMeasure
        // True only when the product's color text contains the freezer location string.
        val iceCream = product?.loadColor()?.contains(context.resources.getString(R.string.location_freezer))
        isFrozen = false

        // otherPerPack is targetStock divided by the display quantity of the other measure: for
        // example, 24 / 6 gives 4. It keeps its zero default when that quantity is null or zero.
        // packSize falls back to zero when the product has no quantity.
        product?.loadType()?.let { oth ->
            item.otherMeasure?.let { other ->
                val othersize =
                    ProductMeasureConverter.toDisplayQuantity(other)?.toDouble()
                if (othersize != null && othersize != 0.0) {
                    val target = oth.targetStock
                    otherPerPack = BigDecimal.valueOf(target / othersize)
                }
            }
            val measurement = ProductMeasureConverter.getProductQuantity(product)
            packSize = BigDecimal.valueOf(measurement ?: 0.0) ?: BigDecimal.ZERO
            packPerCase = BigDecimal.valueOf(oth.markup)
        }
        if (iceCream == true) {
            isFrozen = true
        }
        // Any shipping note marks the item as having prepping, even if the image is cleared below.
        // With a comma, only the first two pieces are checked, and the first that contains the
        // activity word wins. Under Prepping, "Thawing_a,Prepping_b" picks the second piece.
        product?.loadShippingNote()?.let {
            hasPrepping = true
            preparationImageUrl = ImageResolver.imagePath(context, it)
            preparationImage = it

            if (it.contains(",")) {
                val split = it.split(",")
                val thawing = split[0]
                val prepping = split[1]
                if (activity.contains("Thawing")) {
                    if (thawing.contains("Thawing")) {
                        preparationImageUrl = ImageResolver.imagePath(context, thawing)
                        preparationImage = thawing
                    } else if (prepping.contains("Thawing")) {
                        preparationImageUrl = ImageResolver.imagePath(context, prepping)
                        preparationImage = prepping
                    } else {
                        preparationImageUrl = null
                        preparationImage = null
                    }
                } else { // Prepping
                    if (thawing.contains("Prepping")) {
                        preparationImageUrl = ImageResolver.imagePath(context, thawing)
                        preparationImage = thawing
                    } else if (prepping.contains("Prepping")) {
                        preparationImageUrl = ImageResolver.imagePath(context, prepping)
                        preparationImage = prepping
                    } else {
                        preparationImageUrl = null
                        preparationImage = null
                    }
                }
            } else {
                // With a single entry, the resolved path, not the raw name, is tested against the
                // activity word, and a mismatch clears both fields.
                preparationImageUrl?.let { imagePath ->
                    if (activity.contains("Thawing") && !imagePath.contains("Thawing")) {
                        preparationImageUrl = null
                        preparationImage = null
                    }
                    if (activity.contains("Prepping") && !imagePath.contains("Prepping")) {
                        preparationImageUrl = null
                        preparationImage = null
                    }
                }
            }
        }
        // Each comma piece is kept by its raw name when its resolved path contains the activity
        // word. An activity containing both words can add the same document twice.
        product?.loadKeywords()?.let { docs ->
            val documents = ArrayList<String>()
            for (doc in docs.split(",")) {
                val docPath = ImageResolver.imagePath(context, doc)
                if (this@PreppingItemData.activity.contains("Prepping") && docPath.contains("Prepping")) {
                    documents.add(doc)
                }
                if (this@PreppingItemData.activity.contains("Thawing") && docPath.contains("Thawing")) {
                    documents.add(doc)
                }
            }
            prepDocuments = documents
        }
        preparationVideoUrl = product?.loadNote()
        // The backup location is used only when there is no location. Its amount becomes the
        // source count and its rate the target count.
        val measure = inventory?.location ?: inventory?.backupLocation
        if (measure != null && measure.label != null && measure.code != null) {
            measure.amount
            measure.rate
            val measureFormattedName =
                ExcludeAreaHelper.formatItemDescription(
                    context,
                    product,
                    measure.label,
                    null,
                    true,
                    true
                )
            // Removes any "()" from the formatted description.
            sourceMeasureName = measureFormattedName.replace("()", "")
            sourceMeasureCount = measure.amount
            targetMeasureName = measure.code
            targetMeasureCount = measure.rate
            this.factor = measure.rate / measure.amount
        } else {
            disableBottlesContainers = true
            this.factor = 1.0
        }

        // Fallback path: the "loose" measure is used when it exists and is synced; otherwise
        // "inner" is used, with no sync check. The source and target then share one name and a
        // count of 1.0. A measure without a name leaves the counts at 0.0.
        if (disableBottlesContainers) {
            // use of "loose" if it exists, otherwise use "inner",
            // otherwise leave blank
            var measure = ExcludeAreaHelper.findItemByKey(product, "loose")
            if (measure == null || !measure.isSynced) {
                measure = ExcludeAreaHelper.findItemByKey(product, "inner")
            }

            if (measure != null) {
                measure.name?.let { name ->
                    val measureFormattedName =
                        ExcludeAreaHelper.formatItemDescription(
                            context,
                            product,
                            name,
                            null,
                            true,
                            true
                        )
                    sourceMeasureName = measureFormattedName.replace("()", "")
                    sourceMeasureCount = 1.0
                    targetMeasureName = sourceMeasureName
                    targetMeasureCount = 1.0
                }
            }
        }

        // Both strings hold a label first and then time pairs. In French the label is replaced by
        // the tagline, so "Label,Thaw,2" becomes "<tagline>,Thaw,2". The change happens only when
        // both values are non-blank.
        var prepLabel = product?.loadTag()
        var prepBarcode = product?.loadLink()
        if (LocaleManager(context).isFrench()) {
            product?.loadTagline()?.let {
                if (!it.isBlank() && !prepLabel.isNullOrBlank()) {
                    val arr = prepLabel.toString()
                        .split(",")
                        .toMutableList()
                    arr[0] = it
                    prepLabel = arr.joinToString(",")
                }
                if (!it.isBlank() && !prepBarcode.isNullOrBlank()) {
                    val arr = prepBarcode.toString()
                        .split(",")
                        .toMutableList()
                    arr[0] = it
                    prepBarcode = arr.joinToString(",")
                }
            }
        }
        // This runs after the French branch, so if both locale checks hold, the alt text wins.
        if (LocaleManager(context).isSpanish()) {
            product?.loadAltText()?.let {
                if (!it.isBlank() && !prepLabel.isNullOrBlank()) {
                    val arr = prepLabel.toString()
                        .split(",")
                        .toMutableList()
                    arr[0] = it
                    prepLabel = arr.joinToString(",")
                }
                if (!it.isBlank() && !prepBarcode.isNullOrBlank()) {
                    val arr = prepBarcode.toString()
                        .split(",")
                        .toMutableList()
                    arr[0] = it
                    prepBarcode = arr.joinToString(",")
                }
            }
        }
        // Here the activity is matched against the localized thawing string, not the literal
        // "Thawing". Thawing prints the barcode string and prepping prints the label string.
        val isThawing = this.activity.contains(context.resources.getString(R.string.type_thawing))
        printingLabel =
            if (isThawing) {
                prepBarcode
            } else {
                prepLabel
            }

        product?.let {
            // The last flag is true for prepping and false for thawing.
            printBarcode =
                PreppingScheduler.getProductBarcode(
                    it,
                    true,
                    !isThawing
                )
        }
        // getTimeArray drops the first element, so the localized label does not change the parsed
        // steps.
        defaultPreppingTimeData = getTimeArray(prepLabel)
        defaultThawingTimeData = getTimeArray(prepBarcode)

        if (preppingTimeData == null) {
            preppingTimeData = defaultPreppingTimeData
        }

        if (thawingTimeData == null) {
            thawingTimeData = defaultThawingTimeData
        }

        // shelf life is the sum of the step hours up to and including "Discard"
        if (activity.contains("Thawing")) {
            if (defaultThawingTimeData != null &&
                defaultThawingTimeData != null
            ) {
                var shelfLife = 0.0
                run exit@{
                    defaultThawingTimeData?.forEach {
                        shelfLife += it.second
                        if (it.first == "Discard") {
                            return@exit
                        }
                    }
                }
                shelfLifeInHours = shelfLife
            }
        } else if (activity.contains("Prepping")) {
            if (defaultPreppingTimeData != null &&
                defaultPreppingTimeData != null
            ) {
                // Same sum over the prepping steps, stopping at the first "Discard" entry.
                var shelfLife = 0.0
                run exit@{
                    defaultPreppingTimeData?.forEach {
                        shelfLife += it.second
                        if (it.first == "Discard") {
                            return@exit
                        }
                    }
                }
                shelfLifeInHours = shelfLife
            }
        }
    }
}
