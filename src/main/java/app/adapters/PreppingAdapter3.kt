/*
 * Binds a sorted list of prepping or thawing items to rows of one scheduler layout, one row per
 * item. Each row shows measures, shelf life, quantity and container values, count state, and a
 * print button whose look and label count come from several lookup maps keyed by inventory item
 * key. onCreateViewHolder reshapes the inflated row by activity type and counting permission, and
 * each holder wires its click handlers once, resolving the row through adapterPosition at click
 * time. onBindViewHolder writes data.printCount on the bound item, and the print click handler
 * later reads that value, so a row must be bound before its print button is handled. User actions
 * leave through PreppingActionListener; the adapter itself does not change the schedule.
 */
package app.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.prepping.PreppingScheduler
import app.prepping.UserDefaultManager
import app.preferences.AppPreferences
import app.util4.PreppingStatus
import app.util4.addMinutes
import app.util4.formatDateN
import app.util4.formatGeneralNumber
import app.util4.hasPrintingLabel
import app.util4.posixLocale
import app.util4.truncateToInt
import app.ui.util.ceil

import com.venmo.view.TooltipView
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.subops.R

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Every map and dictionary passed in is looked up by an item's inventoryItemKey, except
 * shelfLifeChanges, which uses an empty-string key when inventoryItemKey is null. groups is the
 * caller's own list, and init sorts it in place.
 */
class PreppingAdapter3(
    val context: Context,
    val groups: ArrayList<PreppingItemData>,
    val listener: PreppingActionListener,
    private val thawingItemsFromDb: Map<String, PreppingThawingItem>,
    private val allowPartialMap: Map<String, Boolean>,
    private val printCountMap: Map<String, Int>,
    private val scheduleStatus: PreppingStatus?,
    private val activityType: String,
    private val scheduleModel: PreppingThawingScheduleModel?,
    private val printedDictionary: HashMap<String, Int>?,
    private val predictedDictionary: HashMap<String, Double>,
    private val shelfLifeChanges: Map<String, Map<String, Int>>,
    private val isTablet: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read once at construction, so a licence change later does not reach rows this adapter
     * creates or binds.
     */
    private var hasLicense: Boolean = LicensingInfo.getPrepOnlyLicense()
    /**
     * Row index whose name tooltip is shown during bind; -1 matches no row.
     */
    private var selectedPosition: Int = -1
    /**
     * Placeholder shown in measure labels and passed to printLabel when a measure name is missing.
     */
    private val naText = "N/A"
    /**
     * Window for throttleFirst on the print button: after one click passes, further clicks in the
     * next 1500 ms are dropped.
     */
    private val clickDebounceMs = 1500L
    /**
     * Assigned only in init, from thawingItemsFromDb, so in this class both names refer to the
     * same map.
     */
    private var thawingItems: Map<String, PreppingThawingItem>
    /**
     * Formats shelf-life hours for display; init configures it.
     */
    private var decimalFormat: DecimalFormat
    /**
     * Snapshot taken at construction; it serves as the partial-allowance fallback in
     * onBindViewHolder when counting is not allowed and allowPartialMap has no entry.
     */
    private var autoCountEnabled  = UserDefaultManager.askEmployeesBeforeCounting


    /**
     * Counting is allowed when the licence flag is set or prepping suggestions are disabled; this
     * result chooses row layout in onCreateViewHolder and several fallbacks during binding.
     */
    private fun isCountingAllowed(): Boolean {
        return hasLicense || UserDefaultManager.preppingSuggestionsDisabled
    }

    /**
     * Sorting must happen before any bind, because every position and adapterPosition indexes into
     * the sorted order.
     */
    init {
        groups.sort()
        thawingItems = thawingItemsFromDb
        decimalFormat = DecimalFormat()
        // With at most two and at least zero fraction digits, 3.456 shows as "3.46" and 4.0 shows
        // as "4".
        decimalFormat.maximumFractionDigits = 2 // Allow up to 2 decimal places

        decimalFormat.minimumFractionDigits = 0
    }

    /**
     * On tablets the source group's weight moves to the target. Target weight 2 plus source weight
     * 1 gives the target 3, so it fills the freed space. On phones the source is only hidden. Both
     * views need LinearLayout params on tablets, or the casts throw.
     */
    private fun mergeAndHideGroup(targetGroup: View, sourceGroup: ViewGroup) {
        if (isTablet) {
            val targetParams = targetGroup.layoutParams as LinearLayout.LayoutParams
            val sourceParams = sourceGroup.layoutParams as LinearLayout.LayoutParams
            targetParams.weight += sourceParams.weight
            targetGroup.layoutParams = targetParams
            sourceGroup.visibility = View.GONE
        } else {
            sourceGroup.visibility = View.GONE
        }
    }

    /**
     * Works like mergeAndHideGroup, except on tablets a source with non-LinearLayout params falls
     * back to params of weight 0, which leaves the target weight unchanged. On phones the
     * guideline moves to percent 0.0, the start edge. A missing guideline, or one whose params are
     * not ConstraintLayout params, is left as it is.
     */
    private fun adjustLayoutWeights(targetGroup: View, sourceGroup: ViewGroup, guideline: View?) {
        if (isTablet) {
            val targetParams = targetGroup.layoutParams as LinearLayout.LayoutParams
            val sourceParams = try {
                sourceGroup.layoutParams as LinearLayout.LayoutParams
            } catch (e: Exception) {
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
            targetParams.weight += sourceParams.weight
            targetGroup.layoutParams = targetParams
            sourceGroup.visibility = View.GONE
        } else {

            sourceGroup.visibility = View.GONE

            val lp = guideline?.layoutParams as? ConstraintLayout.LayoutParams
            if (lp != null) {
                lp.guidePercent = 0.0f

            }
            guideline?.layoutParams = lp
        }
    }
    /**
     * Returns the item's key only when predictedDictionary holds a non-null value for it. Bind and
     * the print click use the result to look up printedDictionary, so items without a prediction
     * never read printed counts.
     */
    fun keyIfPredicted(job: PreppingItemData): String? {
        return if (predictedDictionary.get(job.inventoryItemKey) != null) {
            job.inventoryItemKey
        } else {
            null
        }
    }


    /**
     * Row count follows groups directly. The adapter never adds or removes items itself.
     */
    override fun getItemCount() = groups.size
    /**
     * Fills one row in a fixed order. Later steps overwrite earlier ones, for example the print
     * button background, the done icon and the firstName1 text. Moving a step changes which state
     * wins.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PreppingViewHolder) {
            val data = groups[position]

            // Items in the schedule, or flagged as added in the database map, get the printing
            // icon; all others get the clock icon. Later print-state steps may replace it again.
            if (isInSchedule(data)) {
                holder.itemView.findViewById<ImageView>(R.id.printStatusIcon).setImageResource(R.drawable.ic_printing)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.printStatusIcon).setImageResource(R.drawable.ic_prepping_clock)

            }
            // INVISIBLE instead of GONE keeps the icon's space, so the row layout does not shift
            // between items.
            if (hasPrintingLabel(data)) {
                holder.itemView.findViewById<ImageView>(R.id.ivQuantityLabel)?.visibility = View.VISIBLE
            }else
                holder.itemView.findViewById<ImageView>(R.id.ivQuantityLabel)?.visibility = View.INVISIBLE

            val itemNameText: TextView = holder.itemView.findViewById(R.id.itemNameTV)
            itemNameText.text = data.itemName
            val printLayout= holder.itemView.findViewById<RelativeLayout?>(R.id.printLayout)
            val printDoneIcon= printLayout?.findViewById<ImageView>(R.id.printDoneIcon)
            // Hidden at the start of every bind; later steps only ever reveal it.
            printDoneIcon?.visibility= View.GONE

            if (data.sourceMeasureName.isNullOrEmpty()) {
                holder.itemView.findViewById<TextView>(R.id.sourceMeasureNameTV).text = naText
            } else {
                holder.itemView.findViewById<TextView>(R.id.sourceMeasureNameTV).text = data.sourceMeasureName
            }

            // Target measure fallback: without counting permission it shows N/A. Otherwise a
            // missing target borrows the source measure, or N/A if that is missing too. A present
            // target has "containers" replaced by "container", so "2 containers" shows "2
            // container".
            if (data.targetMeasureName.isNullOrEmpty()) {
                if(!isCountingAllowed()){
                    holder.itemView.findViewById<TextView>(R.id.targetMeasureTV).text = naText
                }else if (data.sourceMeasureName.isNullOrEmpty()) {
                    holder.itemView.findViewById<TextView>(R.id.targetMeasureTV).text = naText
                } else {
                    holder.itemView.findViewById<TextView>(R.id.targetMeasureTV).text  = data.sourceMeasureName
                }
            } else {
                holder.itemView.findViewById<TextView>(R.id.targetMeasureTV).text = data.targetMeasureName?.replace("containers" , "container")
            }
            val shelfLifeInHours = data.shelfLifeInHours
            var shelfLifeText = ""
            // With 4.5 hours this gives "<shelf_life>: 4.5 <hrs>". A null value leaves the text
            // empty.
            if (shelfLifeInHours != null) {
                shelfLifeText = "${context.getString(R.string.shelf_life)}: ${shelfLifeInHours?.toDouble()?.let { decimalFormat.format(it) }} ${context.getString(R.string.hrs)}"
            }

            holder.itemView.findViewById<TextView>(R.id.shelfLifeTV)?.text = shelfLifeText


            var textColor = ContextCompat.getColor(context, R.color.gray)
            // An override map replaces the base shelf life with the sum of its values and turns
            // the text orange. For example {a=4, b=2} shows 6 hours.
            val changes = shelfLifeChanges[data.inventoryItemKey ?: ""]
            if (changes != null) {
                val totalHours = changes.entries.sumOf { it.value.toDouble() }
                shelfLifeText = "${context.getString(R.string.shelf_life)}: ${decimalFormat.format(totalHours)} ${context.getString(R.string.hrs)}"
                holder.itemView.findViewById<TextView>(R.id.shelfLifeTV)?.text = shelfLifeText
                textColor = ContextCompat.getColor(context, R.color.orange)

            }
            holder.itemView.findViewById<TextView>(R.id.shelfLifeTV)?.apply {
                setTextColor(textColor)
            }
            // inventoryText gets the same text and color as shelfLifeTV. For non-thawing rows
            // onCreateViewHolder has already set it to GONE.
            holder.itemView.findViewById<TextView>(R.id.inventoryText)
                .setTextColor(textColor)
            holder.itemView.findViewById<TextView>(R.id.inventoryText).text = shelfLifeText

            // Manually scheduled container count for this item, if any
            val containers = data.inventoryItemKey?.let { itemKey -> thawingItems[itemKey] }
                ?.inventoryKey?.let { thawingItemKey -> scheduleModel?.manualProducts?.get(thawingItemKey) }

            // An explicit map entry wins. Otherwise partial values are allowed when counting is
            // allowed, and fall back to autoCountEnabled when it is not.
            val isAllowPartial = allowPartialMap[data.inventoryItemKey]  ?: if(isCountingAllowed()) true else autoCountEnabled


            val printCount = printCountMap[data.inventoryItemKey]
            // Everything shown below comes from this one result: quantity, container count,
            // counted and modified flags, and whether the values match the original suggestion.
            val option = PreppingScheduler.buildItemValue(activityType,data, thawingItems[data.inventoryItemKey], predictedDictionary[data.inventoryItemKey], containers , isAllowPartial)

            val quantity = option.quantity
            val containersNum = option.containers
            holder.itemView.findViewById<TextView>(R.id.quantityValue).text = quantity.formatGeneralNumber()
            holder.itemView.findViewById<TextView>(R.id.containersValue).text = containersNum.formatGeneralNumber()
            val counted = option.isCounted
            val modified = option.isModified
            // Only ever set to INVISIBLE here, never back to VISIBLE. Because getItemViewType
            // makes each position its own type, a holder is only rebound to the same position.
            if (data.disableBottlesContainers && !isCountingAllowed()) {
                holder.itemView.findViewById<TextView>(R.id.containersValue).visibility = View.INVISIBLE

            }
            // Show tooltip only if this row is selected
            if (selectedPosition == position) {
                holder.itemView.findViewById<TooltipView>(R.id.itemNameTooltip).text = data.itemName
                holder.itemView.findViewById<TooltipView>(R.id.itemNameTooltip).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<TooltipView>(R.id.itemNameTooltip).visibility = View.GONE
            }

            // A non-empty preparation image URL gives the how-to area its button selector;
            // otherwise it is flat grey.
            if (!TextUtils.isEmpty(data.preparationImageUrl)) {
                holder.itemView.findViewById<RelativeLayout>(R.id.howToLayout).background = androidx.core.content.ContextCompat.getDrawable(
                    context,
                    R.drawable.btn_how_to_selector
                )
            } else {
                holder.itemView.findViewById<RelativeLayout>(R.id.howToLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.grey))
            }
            // Cleared first, so rows with no completion record show no name or date.
            holder.itemView.findViewById<TextView>(R.id.firstName1).text = ""
            data.inventoryItemKey?.let { inventoryItemKey ->
                thawingItems[inventoryItemKey]?.let { item ->
                    if (item.countValue != null && item.countValue != 0.0) {
                        holder.itemView.findViewById<TextView>(R.id.containersCount).text = item.countValue?.toString()
                        holder.itemView.findViewById<TextView>(R.id.qtyCount).text = item.countValue?.toString()
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.containersCount).text = ""
                        holder.itemView.findViewById<TextView>(R.id.qtyCount).text = ""
                    }
                    // Determine the appropriate color based on the userContainersValue
                    val isCounted = item.userContainersValue != null  && item.userContainersValue!!.toDouble() != -1.0 && !option.matchesOriginalSuggestion
                    item.userContainersValue?.let {
                        val textColor = if (isCounted) ContextCompat.getColor(context, R.color.prepping_modified) else ContextCompat.getColor(context, R.color.toolbar_title_text_color)
                        holder.itemView.findViewById<TextView>(R.id.containersValue).setTextColor(textColor)
                        holder.itemView.findViewById<TextView>(R.id.quantityValue).setTextColor(textColor)
                        // Counted rows whose containers are disabled without counting permission
                        // lose the containers value entirely (GONE).
                        if (isCounted && data.disableBottlesContainers && !isCountingAllowed()) {
                            holder.itemView.findViewById<TextView>(R.id.containersValue)?.visibility = View.GONE
                        }
                    }

                    // Fallback in case userContainersValue is null
                    if (item.userContainersValue == null) {
                        holder.itemView.findViewById<TextView>(R.id.containersValue).setTextColor(ContextCompat.getColor(context, R.color.toolbar_title_text_color))
                        holder.itemView.findViewById<TextView>(R.id.quantityValue).setTextColor(ContextCompat.getColor(context, R.color.toolbar_title_text_color))
                    }

                    // Unmodified rows repeat the count display. With rounded quantities enabled, a
                    // count at or above the container count marks the print as done when the user
                    // value is set and not -1.0. For example, count 3.0 against 3.0 containers
                    // shows the grey button and the done icon.
                    if(!modified){
                        if (item.countValue != null && item.countValue != 0.0) {
                            holder.itemView.findViewById<TextView>(R.id.containersCount).text = item.countValue?.toString()
                            holder.itemView.findViewById<TextView>(R.id.qtyCount).text = item.countValue?.toString()
                            // With rounded quantities, a count covering all containers marks the print as done
                            val doubleCountValue= item.countValue?.toDouble()
                            if(doubleCountValue != null){
                                if(AppPreferences.getInstance(context).isRoundProductQuantities && doubleCountValue >= containersNum && item.userContainersValue != null && item.userContainersValue != -1.0) {
                                    holder.itemView.findViewById<RelativeLayout>(R.id.printLayout).background =
                                        context.getDrawable(R.drawable.btn_print_grey_selector)
                                    holder.itemView.findViewById<RelativeLayout>(R.id.printLayout)?.findViewById<ImageView>(R.id.printDoneIcon)?.visibility = View.VISIBLE
                                }
                            }

                        } else {
                            holder.itemView.findViewById<TextView>(R.id.containersCount).text = ""
                            holder.itemView.findViewById<TextView>(R.id.qtyCount).text = ""
                        }
                    }
                    // The inner if/else yields Unit, so completedCount is null only when
                    // completedTimeLong itself is null. A positive time shows userKey, a space and
                    // the formatted date. Zero or a negative value clears the text.
                    val completedCount = item.completedTimeLong?.let { dateTime ->

                        if (dateTime > 0) {
                            holder.itemView.findViewById<TextView>(R.id.firstName1).text = StringBuilder().append(
                                item.userKey + context.getString(
                                    R.string.empty_space
                                ) + Date(dateTime).formatDateN()
                            )
                        } else {
                            holder.itemView.findViewById<TextView>(R.id.firstName1).text = ""
                        }

                    }
                    // This branch runs only without any completion time. Rows not counted by the
                    // option get the active print selector.
                    completedCount ?: run {
                        holder.itemView.findViewById<TextView>(R.id.firstName1).text = ""
                        if(!counted){
                            holder.itemView.findViewById<RelativeLayout>(R.id.printLayout).background = context.getDrawable(R.drawable.btn_print_selector)
                        }
                    }
                }
            }



            // The literal "Prepping" is compared here, while thawing is checked elsewhere through
            // the type_thawing string resource. Prepping rows print one label per container, and
            // other activity types print one per unit of quantity. Both counts go through
            // truncateToInt.
            if (activityType == "Prepping") {
                data.printCount = containersNum.truncateToInt()
                if (data.disableBottlesContainers && !isCountingAllowed()) {
                    holder.itemView.findViewById<TextView>(R.id.targetMeasureTV).text = naText
                    holder.itemView.findViewById<ImageView>(R.id.editIV).visibility = View.INVISIBLE
                    // A null source measure (not merely empty) with disabled containers and no
                    // counting permission forces a single label.
                    if (data.sourceMeasureName == null) {
                        data.printCount = 1
                    }
                }

            } else {
                holder.itemView.findViewById<ImageView>(R.id.editIV).visibility = View.INVISIBLE
                data.printCount = quantity.truncateToInt()
                if (data.disableBottlesContainers && !isCountingAllowed()) {
                    if (data.sourceMeasureName == null) {
                        data.printCount = 1
                    }
                }
                // Unlicensed thawing with one-label printing forces a single label.
                if (UserDefaultManager.thawingOneLabelPrint && !hasLicense) {
                    data.printCount = 1

                }
            }
            // Matching is case-insensitive on the lowercased target measure, so "Bottles" counts
            // as a bottle. A null target measure is not a bottle.
            val isBottle = data.targetMeasureName?.lowercase(Locale.getDefault()
                .posixLocale())?.contains("bottle") ?: false
            if (isBottle && UserDefaultManager.bottlesOneLabelPrint && !hasLicense) {
                data.printCount = 1
            }
            // previouslyPrintedCount becomes the remaining-label figure shown on the print button.
            // Predicted items subtract the printed count, items with a printing label use
            // printCount, and all other items get null.
            val predictionKey = keyIfPredicted(data)
            val previouslyPrintedCount: Int? = if (predictionKey != null) {
                // remaining = printCount - printed. With printCount 5 and 2 printed it is 3, and
                // the active button is shown. With 5 printed it is 0, so the row is marked done
                // and 1 is kept. A missing entry yields null and the active button.
                var remainingCount = printedDictionary?.get(predictionKey)?.let { printedCount ->
                    val remaining = data.printCount - printedCount
                    if (remaining < 1) { // Full or over
                        holder.itemView.findViewById<RelativeLayout>(R.id.printLayout).background = context.getDrawable(R.drawable.btn_print_grey_selector)
                        holder.itemView.findViewById<RelativeLayout>(R.id.printLayout)?.findViewById<ImageView>(R.id.printDoneIcon)?.visibility = View.VISIBLE
                        1
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.firstName1).text = ""
                        holder.itemView.findViewById<RelativeLayout>(R.id.printLayout).background = context.getDrawable(R.drawable.btn_print_selector)
                        remaining
                    }
                } ?: run {
                    holder.itemView.findViewById<TextView>(R.id.firstName1).text = ""
                    holder.itemView.findViewById<RelativeLayout>(R.id.printLayout).background = context.getDrawable(R.drawable.btn_print_selector)
                    null
                }

                // Markers -2 and -3 in the printed dictionary reset the print button
                when (printedDictionary?.get(predictionKey)) {
                    -2 -> {
                        holder.itemView.findViewById<RelativeLayout>(R.id.printLayout).background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.btn_print_selector)
                        holder.itemView.findViewById<ImageView>(R.id.printStatusIcon).setImageResource(R.drawable.ic_prepping_clock)
                        remainingCount = null
                    }
                    -3 -> {
                        holder.itemView.findViewById<RelativeLayout>(R.id.printLayout).background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.btn_print_grey_selector)
                        holder.itemView.findViewById<ImageView>(R.id.printStatusIcon).setImageResource(R.drawable.ic_prepping_clock)
                        holder.itemView.findViewById<RelativeLayout>(R.id.printLayout)?.findViewById<ImageView>(R.id.printDoneIcon)?.visibility = View.VISIBLE
                        remainingCount = null
                    }
                    null -> {
                        holder.itemView.findViewById<RelativeLayout>(R.id.printLayout).background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.btn_print_selector)
                        holder.itemView.findViewById<ImageView>(R.id.printStatusIcon).setImageResource(R.drawable.ic_prepping_clock)
                        remainingCount = null
                    }
                }

                // Zero quantity under one-label printing for thawing or bottle items
                if (quantity == 0.0 && ((activityType == context.getString(R.string.type_thawing) && UserDefaultManager.thawingOneLabelPrint) || (data.targetMeasureName?.lowercase(Locale.getDefault()
                            .posixLocale())?.contains("bottle") == true && UserDefaultManager.bottlesOneLabelPrint) )) {
                    remainingCount = 1
                    holder.itemView.findViewById<RelativeLayout>(R.id.printLayout).background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.btn_print_grey_selector) // Disable printing
                    holder.itemView.findViewById<RelativeLayout>(R.id.printLayout)?.findViewById<ImageView>(R.id.printDoneIcon)?.visibility = View.VISIBLE
                }
                remainingCount
            } else if(hasPrintingLabel(data)) {
                holder.itemView.findViewById<ImageView>(R.id.printStatusIcon).setImageResource(R.drawable.ic_printing)
                val dat = data.printCount - 0
                holder.itemView.findViewById<RelativeLayout>(R.id.printLayout).background =
                    androidx.core.content.ContextCompat.getDrawable(
                        context,
                        R.drawable.btn_print_selector
                    )
                holder.itemView.findViewById<TextView>(R.id.firstName1).text = ""
                dat
            } else {
                holder.itemView.findViewById<RelativeLayout>(R.id.printLayout).background =
                    androidx.core.content.ContextCompat.getDrawable(
                        context,
                        R.drawable.btn_print_selector
                    )
                holder.itemView.findViewById<ImageView>(R.id.printStatusIcon).setImageResource(R.drawable.ic_prepping_clock)
                null
            }

            // Count views appear only for rows the option reports as counted. Thawing rows,
            // disabled-container rows without counting permission, and phones show the quantity
            // count; tablets show the container count instead. Uncounted rows hide all four views.
            if (counted) {
                if (activityType == context.getString(R.string.type_thawing)) {
                    holder.itemView.findViewById<TextView>(R.id.textView10).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.qtyCount).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.textContainer).visibility = View.INVISIBLE
                    holder.itemView.findViewById<TextView>(R.id.containersCount).visibility = View.INVISIBLE
                } else if (data.disableBottlesContainers && !isCountingAllowed()) {
                    holder.itemView.findViewById<TextView>(R.id.qtyCount).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.textView10).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.textContainer).visibility = View.INVISIBLE
                    holder.itemView.findViewById<TextView>(R.id.containersCount).visibility = View.INVISIBLE
                } else if (isTablet) {
                    holder.itemView.findViewById<TextView>(R.id.textView10).visibility = View.INVISIBLE
                    holder.itemView.findViewById<TextView>(R.id.qtyCount).visibility = View.INVISIBLE
                    holder.itemView.findViewById<TextView>(R.id.textContainer).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.containersCount).visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.qtyCount).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.textView10).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.textContainer).visibility = View.INVISIBLE
                    holder.itemView.findViewById<TextView>(R.id.containersCount).visibility = View.INVISIBLE
                }
            } else {
                holder.itemView.findViewById<TextView>(R.id.textView10).visibility = View.INVISIBLE
                holder.itemView.findViewById<TextView>(R.id.qtyCount).visibility = View.INVISIBLE
                holder.itemView.findViewById<TextView>(R.id.textContainer).visibility = View.INVISIBLE
                holder.itemView.findViewById<TextView>(R.id.containersCount).visibility = View.INVISIBLE
            }
            // Remaining labels, divided by the print count when one is set
            var printedText = ""
            printCount?.let {
                previouslyPrintedCount?.let {
                    // The let returns Unit, so the following ?: run only fires when
                    // previouslyPrintedCount is null.
                    val printedValue = (previouslyPrintedCount.toDouble() / printCount.toDouble()).ceil().toInt()

                    printedText =
                        printedValue.toString()

                    holder.itemView.findViewById<TextView>(R.id.printedCount).text = printedText
                }?: run{ holder.itemView.findViewById<TextView>(R.id.printedCount).text = previouslyPrintedCount?.toString()?:printedText}
            }?: run {
                holder.itemView.findViewById<TextView>(R.id.printedCount).text = previouslyPrintedCount?.toString()?:printedText
            }
        }
    }



    /**
     * Giving each position its own view type means RecyclerView only reuses a holder at the same
     * position. Bind steps that change visibility one way therefore do not leak into other items'
     * rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Reshapes the inflated row once per holder. Thawing rows fold cambrosLayout into
     * productLayout and show the quantity values. Other rows, when counting is allowed, fold
     * quantityLayout into productLayout or move the guideline to the start edge, and they always
     * hide inventoryText.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_scheduler, parent, false)
            // Layout depends on the activity type
            if (activityType == context.getString(R.string.type_thawing)) {
                val productLayout = view.findViewById<View>(R.id.productLayout)
                val cambrosLayout = view.findViewById<LinearLayout>(R.id.cambrosLayout)
                mergeAndHideGroup(productLayout, cambrosLayout)
                view.findViewById<RelativeLayout>(R.id.layoutQuantityValues).visibility = View.VISIBLE
            } else {
                if(isCountingAllowed()){
                    val productLayout = view.findViewById<View>(R.id.productLayout)
                    val quantityLayout = view.findViewById<LinearLayout>(R.id.quantityLayout)
                    val guideline = view.findViewById<Guideline?>(R.id.guideline)
                    adjustLayoutWeights(productLayout, quantityLayout, guideline)
                }
                view?.findViewById<TextView>(R.id.inventoryText)?.visibility= View.GONE
            }

        return PreppingViewHolder(view)
    }


    /**
     * Callbacks through which rows report user actions. The adapter passes the row's item, its
     * thawing record if one exists, and the values currently displayed, and it does not wait for
     * any result.
     */
    interface PreppingActionListener {
        fun removeItem(job: PreppingItemData)
        fun addToPrepping(job: PreppingItemData)
        fun printLabel(job: PreppingItemData, item: PreppingThawingItem?, printCount: Int?, quantity: String)
        fun recordPrint(job: PreppingItemData, item: PreppingThawingItem?, printCount: Int?)
        fun schedulePrint(job: PreppingItemData, item: PreppingThawingItem?, printCount: Int?, layout: ViewGroup)
        fun updateContainers(job: PreppingItemData, value: Double, measure: String?, quantity: View, isContainer: Boolean, layout: ViewGroup)
        fun refreshSchedule()
        fun onItemSelected(job: PreppingItemData)
        fun onCancel()
        fun clearSelection()

        fun showItemTooltip(itemName: String, anchorView: View)
    }

    /**
     * An item counts as scheduled when the schedule's products contain its key, or when the
     * database map flags its entry as added. A null key, or no schedule and no added entry, gives
     * false.
     */
    fun isInSchedule(preppingThawingItem: PreppingItemData): Boolean {
        val isInSchedule = scheduleModel?.products?.containsKey(preppingThawingItem.inventoryItemKey) ?: false

        if (!isInSchedule) {
            val addedItems = thawingItemsFromDb.filterValues { it.isAdded == true }
            return  preppingThawingItem.inventoryItemKey?.let { addedItems.containsKey(it) } ?: false
        }
        return isInSchedule
    }
    /**
     * Handlers are wired once per holder and resolve the current row through adapterPosition at
     * click time. They skip events while the position is NO_POSITION. Licence-dependent wiring
     * uses hasLicense as it was when the holder was created.
     */
    inner class PreppingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Print clicks on a skipped schedule, or while the row has no adapter position, are
            // ignored. Errors are only logged.
            com.jakewharton.rxbinding2.view.RxView.clicks(itemView.findViewById<RelativeLayout>(R.id.printLayout)).throttleFirst(clickDebounceMs, TimeUnit.MILLISECONDS)
                ?.doOnError { Log.e("error", "multiple clicks") }?.subscribe { aLong ->
                    if(scheduleStatus == PreppingStatus.Skipped || adapterPosition == RecyclerView.NO_POSITION){
                        return@subscribe
                    }
                    // Scheduled items record or schedule a print. Unscheduled items are handed to
                    // addToPrepping instead.
                    if (isInSchedule(groups[adapterPosition])) {
                        val data = groups[adapterPosition]
                        val item = thawingItems[data.inventoryItemKey]
                        // The printedCount text set during bind is the label count passed on.
                        // Empty text means a single print, and non-empty text is parsed with
                        // toInt().
                        if (itemView.findViewById<TextView>(R.id.printedCount).text.toString().isNotEmpty()) {
                                val previousPrinted = printedDictionary?.get(keyIfPredicted(data))
                                previousPrinted?.let{
                                    // Reads data.printCount as written by the last bind. A fully
                                    // printed item, where printCount minus printed is below 1, is
                                    // checked against its expiry; any other state records a print.
                                    if(data.printCount-it<1){
                                        val completedTimeLong = item?.completedTimeLong?.let { Date(it) }
                                        // Without base shelf life this defaults to 0.0 hours, and
                                        // override entries replace it with their sum, as in bind.
                                        var shelfLifeScheduled = data.shelfLifeInHours ?: 0.0

                                        val change = shelfLifeChanges[data.inventoryItemKey ?: ""]
                                        if (change != null) {
                                            shelfLifeScheduled = change.entries.sumOf { it.value.toDouble() }
                                        }

                                        // Expiry is completion time plus shelf life in minutes:
                                        // 4.5 hours gives 270 minutes. A missing completion time
                                        // leaves it null, which leads to recordPrint.
                                        val dateWithShelfLife = completedTimeLong?.addMinutes((shelfLifeScheduled * 60).toInt())
                                        // While the completed batch is still inside its shelf life
                                        // the print is scheduled. Once it has expired the print is
                                        // recorded directly.
                                        if (dateWithShelfLife?.after(Date()) == true) {
                                            listener.schedulePrint(data, item, itemView.findViewById<TextView>(R.id.printedCount).text.toString().toInt(), itemView.findViewById<RelativeLayout>(R.id.parentPrintRelativeLayout))
                                        } else {
                                            listener.recordPrint(data, item, itemView.findViewById<TextView>(R.id.printedCount).text.toString().toInt())
                                        }
                                    }else {
                                        listener.recordPrint(data, item, itemView.findViewById<TextView>(R.id.printedCount).text.toString().toInt())
                                    }
                                }?: run {
                                    listener.recordPrint(data, item, itemView.findViewById<TextView>(R.id.printedCount).text.toString().toInt())
                                }
                        } else {
                            listener.recordPrint(data, item, 1)
                        }
                    } else {
                        listener.addToPrepping(groups[adapterPosition])
                    }
                }

            // Container edits pass the displayed value parsed as a Double, the target measure, and
            // isContainer true. Only rows with a non-empty source measure and a schedule that is
            // not skipped react.
            itemView.findViewById<TextView>(R.id.containersValue).setOnClickListener {
                if(adapterPosition == RecyclerView.NO_POSITION){
                    return@setOnClickListener
                }
                val dataModel = groups[adapterPosition]
                    if (!dataModel?.sourceMeasureName.isNullOrEmpty() && !(scheduleStatus == PreppingStatus.Skipped)) {
                                                             listener.updateContainers(
                            groups[adapterPosition],
                            itemView.findViewById<TextView>(R.id.containersValue).text.toString().toDouble(),
                            groups[adapterPosition].targetMeasureName,
                            itemView.findViewById<TextView>(R.id.containersValue),
                            true,itemView.findViewById<RelativeLayout>(R.id.layoutContainerValues)
                        )
                    }
                }

            // Quantity edits mirror the container edits but pass the source measure and
            // isContainer false.
            itemView.findViewById<TextView>(R.id.quantityValue).setOnClickListener {
                if(adapterPosition == RecyclerView.NO_POSITION){
                    return@setOnClickListener
                }
                val dataModel = groups[adapterPosition]

                if (!dataModel?.sourceMeasureName.isNullOrEmpty() && !(scheduleStatus == PreppingStatus.Skipped)) {
                    listener.updateContainers(
                        groups[adapterPosition],
                        itemView.findViewById<TextView>(R.id.quantityValue).text.toString().toDouble(),
                        groups[adapterPosition].sourceMeasureName,
                        itemView.findViewById<TextView>(R.id.quantityValue),
                        false,
                        itemView.findViewById<RelativeLayout>(R.id.layoutQuantityValues)
                    )
                }
            }
            // A name tap asks the listener to show the tooltip anchored on productLayout, then
            // rebinds every row. Items with a null name are ignored.
            itemView.findViewById<TextView>(R.id.itemNameTV).setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                val itemName = groups[adapterPosition].itemName

                // Check if itemName is not null before proceeding
                if (itemName != null) {
                    val productLayout = itemView.findViewById<View>(R.id.productLayout)
                    listener.showItemTooltip(
                        itemName,
                        productLayout
                    )
                    notifyDataSetChanged()
                }

            }

            // Tapping anywhere else on the row refreshes the schedule, cancels the current action,
            // and rebinds every row.
            itemView.setOnClickListener {
                listener.refreshSchedule()
                listener.onCancel()
                notifyDataSetChanged()
            }

            // toIntOrNull turns an empty printedCount text into a null print count instead of
            // throwing.
            itemView.findViewById<ImageView>(R.id.ivQuantityLabel)?.setOnClickListener { v ->
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val data = groups[adapterPosition]
                val item = thawingItems[data.inventoryItemKey]
                val printCount = itemView.findViewById<TextView>(R.id.printedCount).text.toString().toIntOrNull()
                // Uses N/A when the item has no source measure. Thawing items pass the source
                // measure label and all others pass the target measure label, so the text matches
                // what the row displays.
                val sourceMeasureName = if (data.sourceMeasureName.isNullOrEmpty()) {
                    naText
                } else if(data.activity == context.getString(R.string.type_thawing)){
                    itemView.findViewById<TextView>(R.id.sourceMeasureNameTV).text.toString()
                } else {
                    itemView.findViewById<TextView>(R.id.targetMeasureTV).text.toString()
                }
                listener.printLabel(data, item, printCount, sourceMeasureName)
            }


            // Unlicensed rows let the how-to area remove the item at full opacity. Licensed rows
            // dim it to 0.65 and only clear the selection.
            if (!hasLicense) {
                itemView.findViewById<RelativeLayout>(R.id.howToLayout).setOnClickListener {
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        listener.removeItem(groups[adapterPosition])
                    }
                }
                itemView.findViewById<RelativeLayout?>(R.id.howToLayout)?.alpha = 1.0f
            } else {
                itemView.findViewById<RelativeLayout>(R.id.howToLayout).setOnClickListener { listener.clearSelection() }
                itemView.findViewById<RelativeLayout?>(R.id.howToLayout)?.alpha = 0.65f
            }
            // SRC_IN tints the edit icon's drawn pixels with the primary color.
            itemView.findViewById<ImageView>(R.id.editIV).colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(context, R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN
            )
            // Unlicensed rows show the edit icon unless suggestions are disabled, and it selects
            // the item. Licensed rows hide the divider, dim the icon, and only clear the
            // selection. Bind may still set the icon INVISIBLE for non-Prepping types, or for
            // Prepping rows whose containers are disabled without counting permission.
            if (!hasLicense) {
                if (UserDefaultManager.preppingSuggestionsDisabled) {
                    itemView.findViewById<ImageView>(R.id.editIV).visibility = View.INVISIBLE
                    itemView.findViewById<View?>(R.id.editDivider)?.visibility = View.GONE
                } else {
                    itemView.findViewById<ImageView>(R.id.editIV).visibility = View.VISIBLE
                    itemView.findViewById<View?>(R.id.editDivider)?.visibility = View.VISIBLE
                }
                itemView.findViewById<ImageView>(R.id.editIV).setOnClickListener {
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        listener.onItemSelected(groups[adapterPosition])
                    }
                }
                itemView.findViewById<ImageView?>(R.id.editIV)?.alpha = 1.0f
            } else {
                itemView.findViewById<View?>(R.id.editDivider)?.visibility = View.GONE
                 itemView.findViewById<ImageView>(R.id.editIV).setOnClickListener {
                    listener.clearSelection()
                }
                itemView.findViewById<ImageView?>(R.id.editIV)?.alpha = 0.65f
            }
        }

    }
}
