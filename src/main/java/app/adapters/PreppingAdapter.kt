/*
 * A RecyclerView adapter that shows the prepping or thawing items of one group,
 * schedulerList[originalPosition], as rows inflated from row_scheduler. onCreateViewHolder folds
 * or hides columns once per view, based on activity type, tablet layout and prep-only mode.
 * onBindViewHolder merges the item with its thawing record, the schedule model, the printed and
 * predicted dictionaries and the shelf-life changes to set texts, colours and print state. Binding
 * also writes a computed printCount back into the shared PreppingItemData. The ViewHolder's click
 * handlers read that field and the bound printCountText, so a row must be bound before its print
 * tap is handled. Clicks reach the host through PreppingActionListener; print taps are throttled.
 */
package app.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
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
import app.adapters.PreppingAdapter.PreppingViewHolder
import app.prepping.PreppingScheduler
import app.prepping.UserDefaultManager
import app.preferences.AppPreferences
import app.ui.util.ceil
import app.util4.PreppingStatus
import app.util4.addMinutes
import app.util4.formatDateN
import app.util4.formatGeneralNumber
import app.util4.hasPrintingLabel
import app.util4.posixLocale
import app.util4.truncateToInt
import com.venmo.view.TooltipView
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.PreppingItemsGroup
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.subops.R
import java.text.DecimalFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Renders the items of the group at originalPosition; every map parameter is looked up by the
 * item's inventoryItemKey. PreppingItemData objects in schedulerList are mutated during binding
 * (printCount), so the caller's list sees those changes.
 */
class PreppingAdapter(
    private val context: Context,
    private val schedulerList: java.util.ArrayList<PreppingItemsGroup>,
    val originalPosition: Int,
    val listener: PreppingActionListener,
    preppingThawingListFromDB: Map<String, PreppingThawingItem>,
    private val allowPartialMap: Map<String, Boolean>,
    private val printCountMap: Map<String, Int>, // Map of inventoryItemKey to print count
    private val scheduleStatus: PreppingStatus?,
    private val activityType: String,
    private val scheduleModel: PreppingThawingScheduleModel?,
    private val printedDictionary: HashMap<String, Int>?,
    private val predictedDictionary: HashMap<String, Double>,
    private val shelfLifeChanges: Map<String, Map<String, Int>>,
    private val isTablet: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the same map as thawingItems; only isItemScheduled reads it, to find entries whose
     * isAdded is true.
     */
    private val preppingThawingItems = preppingThawingListFromDB
    /**
     * -1 matches no adapter position, so the tooltip stays hidden on every row unless this is set
     * to a row index.
     */
    private var tooltipPosition: Int = -1
    /**
     * Shown when a measure name is missing; handlePrintIconClick also passes it on as the measure
     * name.
     */
    private val emptyText = "N/A"
    /**
     * Throttle window for print taps: the first tap in each 1500 ms window is handled and later
     * taps inside it are dropped.
     */
    private val debounceMillis = 1500L

    /**
     * Read once, when the adapter is constructed. A licence change after that is not seen by this
     * adapter, while isPrepOnlyMode still re-reads the suggestions flag on every call.
     */
    private val prepOnlyLicense: Boolean = LicensingInfo.getPrepOnlyLicense()

    /**
     * Removes a column from the row. On tablets, the container's LinearLayout weight is added to
     * the row so the total weight stays the same; for example, a row weight of 2 plus a container
     * weight of 1 gives 3. On phones, the container is hidden and the guideline is moved to 0
     * percent.
     */
    private fun collapseRow(row: View, container: ViewGroup, additionalView: View?) {
        if (isTablet) {
            // Tablet: move the container's weight to the row
            val lp = row.layoutParams as LinearLayout.LayoutParams
            // The container's cast is guarded and gives 0 weight when it fails, but the row's cast
            // above is not guarded, so on tablets the row must sit in a LinearLayout.
            val weightToAdd = try {
                (container.layoutParams as LinearLayout.LayoutParams).weight
            } catch (e: Exception) { 0f }
            lp.weight += weightToAdd
            row.layoutParams = lp
            container.visibility = View.GONE
        } else {
            // Phone: hide the container and reset the guideline
            container.visibility = View.GONE
            // The safe cast leaves the guideline untouched when additionalView is null or its
            // params are not ConstraintLayout params.
            val guideLineLayoutParams = additionalView?.layoutParams as? ConstraintLayout.LayoutParams
            guideLineLayoutParams?.guidePercent = 0f
            guideLineLayoutParams?.let { additionalView?.layoutParams = it }
        }
    }

    // Same as collapseRow, without a guideline to reset
    private fun collapseRowWeighted(row: View, container: ViewGroup) {
        // Onlyonly the Thawing layout uses this, to fold the cambros column into the product
        // column.
        if (isTablet) {
            val lp = row.layoutParams as LinearLayout.LayoutParams
            val weightToAdd = try {
                (container.layoutParams as LinearLayout.LayoutParams).weight
            } catch (e: Exception) { 0f }
            lp.weight += weightToAdd
            row.layoutParams = lp
            container.visibility = View.GONE
        } else {
            // For phones, just hide the container
            container.visibility = View.GONE
        }
    }


    /**
     * Indexes straight into the group's items; originalPosition must be a valid index of
     * schedulerList, and position must be below getItemCount, or the lookup throws.
     */
    fun getItemAt(position: Int): PreppingItemData? {
        return schedulerList[originalPosition].items[position]
    }

    /**
     * Returns the item's own key only when predictedDictionary has an entry for it, and null
     * otherwise; that key is then used to look up printedDictionary.
     */
    fun getPredictedKey(preppingItemData: PreppingItemData): String? {
        val predictedResult = predictedDictionary[preppingItemData.inventoryItemKey]
        return if (predictedResult != null) preppingItemData.inventoryItemKey else null
    }


    /**
     * The row count is tied to the single group at originalPosition.
     */
    override fun getItemCount(): Int {
        return schedulerList[originalPosition].items.size
    }

    /**
     * Steps run in a fixed order, and later steps overwrite earlier ones: the print icon, the
     * print background and the check image set near the top can be replaced by the
     * printed-dictionary branch further down. Every view property is set on each bind, because
     * recycled rows keep their previous state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val preppingItem = schedulerList[originalPosition].items[position]


        // Set print icon based on status
        if (isItemScheduled(preppingItem)) {
            // Scheduled items start with the printing icon and others with the clock icon; the
            // branches that read printedDictionary can still replace it.
            holder.itemView.findViewById<ImageView>(R.id.printStatusIcon).setImageResource(R.drawable.ic_printing)

        } else {
            holder.itemView.findViewById<ImageView>(R.id.printStatusIcon).setImageResource(R.drawable.ic_prepping_clock)

        }

        // Show/hide print label icon
        if (preppingItem.hasPrintingLabel()) {
            holder.itemView.findViewById<ImageView>(R.id.printLabelIcon)?.visibility = View.VISIBLE

        } else {
            holder.itemView.findViewById<ImageView>(R.id.printLabelIcon)?.visibility = View.INVISIBLE

        }

        // onCreateViewHolder only ever returns PreppingViewHolder, so this cast holds; any other
        // holder type would throw ClassCastException.
        holder as PreppingViewHolder
        val itemName = preppingItem.itemName
        holder.itemView.findViewById<TextView>(R.id.productName).text = itemName

        val containersImg = holder.itemView.findViewById<RelativeLayout>(R.id.printLayout)
        val checkImgContainer = containersImg?.findViewById<ImageView>(R.id.printedCheckImage)
        // The check mark is reset to hidden here; later branches show it again when all prints are
        // done or the count covers the containers.
        checkImgContainer?.visibility = View.GONE

        // Set source measure name or empty
        if (preppingItem.sourceMeasureName.isNullOrEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.sourceMeasureText).text = emptyText
        } else {
            holder.itemView.findViewById<TextView>(R.id.sourceMeasureText).text = preppingItem.sourceMeasureName
        }

        // Set target measure name or handle prepping only mode
        if (preppingItem.targetMeasureName.isNullOrEmpty()) {
            // In prep-only mode, a missing target measure falls back to the source measure name,
            // and to N/A when that is also missing.
            if (isPrepOnlyMode()) {
                // In prepping only mode, show the source measure name instead of empty
                if (!preppingItem.sourceMeasureName.isNullOrEmpty()) {
                    holder.itemView.findViewById<TextView>(R.id.targetMeasureText).text =
                        preppingItem.sourceMeasureName
                } else {
                    holder.itemView.findViewById<TextView>(R.id.targetMeasureText).text = emptyText
                }
            } else {
                holder.itemView.findViewById<TextView>(R.id.targetMeasureText).text = emptyText
            }
        } else {
            // Only the lowercase plural is changed, so "2 containers" becomes "2 container", while
            // "Containers" stays as it is.
            holder.itemView.findViewById<TextView>(R.id.targetMeasureText).text =
                preppingItem.targetMeasureName?.replace("containers", "container")
        }


        // Shelf life display
        var shelfLife = ""
        if (preppingItem.shelfLifeInHours != null) {
            // Uses quantityFormat, which shows up to two decimals with default-locale grouping;
            // for example, 24.0 gives "Shelf life: 24 hrs" and 12.5 gives "12.5".
            shelfLife = context.getString(R.string.shelf_life) + ": " +
                    preppingItem.shelfLifeInHours?.let {
                        quantityFormat.format(
                            it.toDouble()
                        )
                    } + " " + context.getString(R.string.hrs)
        }

        holder.itemView.findViewById<TextView>(R.id.shelfLifeText)?.text = shelfLife
        var shelfLifeColor = ContextCompat.getColor(context, R.color.gray) // default color

        // Shelf life changes
        val shelfLifeChange = shelfLifeChanges[preppingItem.inventoryItemKey ?: ""]
        // When changes exist, the displayed value is the sum of all change values, and it replaces
        // shelfLifeInHours instead of being added to it; for example, changes {a: 4, b: 8} show 12
        // in orange, whatever the base value is.
        if (shelfLifeChange != null) {
            var totalChange = 0.0

            for ((_, change) in shelfLifeChange) {
                totalChange += change.toDouble()
            }

            shelfLife = context.getString(R.string.shelf_life) + ": " +
                    quantityFormat.format(totalChange) + " " + context.getString(R.string.hrs)

            holder.itemView.findViewById<TextView>(R.id.shelfLifeText)?.text = shelfLife
            shelfLifeColor = ContextCompat.getColor(context, R.color.orange) // changed color
        }

        // Set color once
        holder.itemView.findViewById<TextView>(R.id.shelfLifeText)?.setTextColor(shelfLifeColor)
        // The thawing shelf-life view gets the same text and colour, including empty text when
        // there is no shelf life; onCreateViewHolder hides this view outside Thawing.
        holder.itemView.findViewById<TextView>(R.id.thawingShelfLifeText).setTextColor(shelfLifeColor)
        holder.itemView.findViewById<TextView>(R.id.thawingShelfLifeText).text = shelfLife

        // Follows item key to thawing item, then to its inventoryKey, then to the schedule's
        // manualProducts entry; a missing link anywhere gives null.
        val userContainersValue: Int? = preppingItem.inventoryItemKey?.let { thawingItems[it] }
            ?.inventoryKey?.let { scheduleModel?.manualProducts?.get(it) }

        // Precedence: the per-item allowPartialMap entry, then true in prep-only mode, then the
        // user default read when the adapter was built.
        val allowPartial = allowPartialMap[preppingItem.inventoryItemKey] ?: if (isPrepOnlyMode()) true else defaultAllowPartial
        val printCount = printCountMap[preppingItem.inventoryItemKey]
        // The quantity and container counts, and the isCounted, isModified and
        // matchesOriginalSuggestion flags used below, all come from this one call.
        val itemValue = PreppingScheduler.buildItemValue(
            activityType = activityType,
            preppingItem = preppingItem,
            thawingItem = thawingItems[preppingItem.inventoryItemKey],
            predictedResult = predictedDictionary[preppingItem.inventoryItemKey],
            userContainers = userContainersValue,
            allowPartial = allowPartial
        )
        val totalQuantity = itemValue.quantity
        val containers = itemValue.containers

        holder.itemView.findViewById<TextView>(R.id.quantityValue).text =
            totalQuantity.formatGeneralNumber()
        holder.itemView.findViewById<TextView>(R.id.containersValue).text =
            containers.formatGeneralNumber()

        // Drives the label visibility at the end of the bind, and whether the normal print
        // background is set when there is no completion time.
        var countedByUser = itemValue.isCounted

        val isModified = itemValue.isModified

        // INVISIBLE keeps the cell's space, so the column layout does not shift when the
        // containers value is hidden.
        if (preppingItem.disableBottlesContainers == true && !isPrepOnlyMode()) {
            holder.itemView.findViewById<TextView>(R.id.containersValue).visibility = View.INVISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.containersValue).visibility = View.VISIBLE
        }

        //Tooltip visibility
        if (tooltipPosition == position) {
            holder.itemView.findViewById<TooltipView>(R.id.tooltipView).text = preppingItem.itemName
            holder.itemView.findViewById<TooltipView>(R.id.tooltipView).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TooltipView>(R.id.tooltipView).visibility = View.GONE
        }

        // How to prepare button setup
        if (!preppingItem.preparationImageUrl.isNullOrEmpty()) {
            holder.itemView.findViewById<RelativeLayout>(R.id.howToLayout).background =
                androidx.core.content.ContextCompat.getDrawable(context, R.drawable.btn_how_to_selector)
        } else {
            holder.itemView.findViewById<RelativeLayout>(R.id.howToLayout)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.grey))
        }

        // Initialize text fields
        holder.itemView.findViewById<TextView>(R.id.completedByText).text = ""

        // Handle count and modification status
        val inventoryItemKey = preppingItem.inventoryItemKey
        // The value that ends up in printCountText; null leaves the text empty, which
        // handleRowTimeout and handlePrintIconClick treat as "no count".
        var predictedResult: Int? = null
        if (inventoryItemKey != null) {
            val thawingItem = thawingItems[inventoryItemKey]
            if (thawingItem != null) {
                // A count of null or 0.0 clears both fields; any other count is shown through
                // Double.toString, so 3.0 appears as "3.0".
                if (thawingItem.countValue == null || thawingItem.countValue == 0.0) {
                    holder.itemView.findViewById<TextView>(R.id.modifiedValue).text = ""
                    holder.itemView.findViewById<TextView>(R.id.countedValue).text = ""
                } else {
                    holder.itemView.findViewById<TextView>(R.id.modifiedValue).text =
                        thawingItem.countValue?.toString()
                    holder.itemView.findViewById<TextView>(R.id.countedValue).text =
                        thawingItem.countValue?.toString()
                }
                // Containers count as set by the user only when userContainersValue is non-null
                // and not equal to -1.
                val hasManualContainers =
                    thawingItem.userContainersValue?.let { value -> value.toDouble() != -1.0 } ?: false
                val isConverted = !itemValue.matchesOriginalSuggestion

                // The modified colour is used only when both conditions hold: containers set by
                // the user and a result that differs from the original suggestion.
                if (hasManualContainers && isConverted) {
                    holder.itemView.findViewById<TextView>(R.id.containersValue).setTextColor(
                        ContextCompat.getColor(context,R.color.prepping_modified)
                    )
                    holder.itemView.findViewById<TextView>(R.id.quantityValue).setTextColor(
                        ContextCompat.getColor(context,R.color.prepping_modified)
                    )
                    if (preppingItem.disableBottlesContainers == true && !isPrepOnlyMode()) {
                        holder.itemView.findViewById<TextView>(R.id.containersValue)?.visibility = View.INVISIBLE
                    }
                } else {
                    holder.itemView.findViewById<TextView>(R.id.containersValue).setTextColor(
                        ContextCompat.getColor(context,R.color.toolbar_title_text_color)
                    )
                    holder.itemView.findViewById<TextView>(R.id.quantityValue).setTextColor(
                        ContextCompat.getColor(context,R.color.toolbar_title_text_color)
                    )
                }
                // Handle modified/unmodified states
                if (!isModified) {
                    if (thawingItem.countValue == null || thawingItem.countValue == 0.0) {
                        holder.itemView.findViewById<TextView>(R.id.modifiedValue).text = ""
                        holder.itemView.findViewById<TextView>(R.id.countedValue).text = ""
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.modifiedValue).text =
                            thawingItem.countValue?.toString()
                        holder.itemView.findViewById<TextView>(R.id.countedValue).text =
                            thawingItem.countValue?.toString()
                        // The print button turns grey with a check only if rounding is enabled,
                        // the count is at least the container value, and userContainersValue is
                        // set and not -1. For example, count 4.0 with 3.5 containers qualifies,
                        // while 3.0 does not.
                        thawingItem.countValue?.toDouble()?.takeIf {
                            AppPreferences.factory.get(context).isRoundProductQuantities &&
                                    it >= containers &&
                                    thawingItem.userContainersValue != null &&
                                    thawingItem.userContainersValue?.toDouble() != -1.0
                        }?.let {
                            containersImg.background =
                                context.getDrawable(R.drawable.btn_print_grey_selector)
                            checkImgContainer?.visibility = View.VISIBLE
                        }
                    }
                }

                // Show completion time if available
                val completedTimeLong = thawingItem.completedTimeLong
                // A positive time in milliseconds shows "userKey + space + formatted date"; zero
                // or a negative value clears the text.
                if (completedTimeLong != null) {
                    val datePrinted = completedTimeLong.toLong()
                    if (datePrinted > 0) {
                        val dateString = Date(datePrinted).formatDateN()
                        val cName = thawingItem.userKey + context.getString(R.string.empty_space) + dateString
                        holder.itemView.findViewById<TextView>(R.id.completedByText).text = cName
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.completedByText).text = ""
                    }
                } else {
                    holder.itemView.findViewById<TextView>(R.id.completedByText).text = ""
                    // With no completion time and no user count, the print button is reset to its
                    // normal background.
                    if (!countedByUser) {
                        containersImg.background =
                            context.getDrawable(R.drawable.btn_print_selector)
                    }

                }

            }

            // Print count per activity type; other activities than Prepping hide the details icon
            if (activityType == "Prepping") {
                // Prepping prints one label per whole container, since the value is truncated: 3.7
                // containers gives printCount 3. The value is stored on the shared item, where
                // handleRowTimeout later reads it.
                preppingItem.printCount = containers.truncateToInt()

                if (preppingItem.disableBottlesContainers == true && !isPrepOnlyMode()) {
                    holder.itemView.findViewById<TextView>(R.id.targetMeasureText).text = emptyText
                    holder.itemView.findViewById<ImageView>(R.id.detailsIcon).visibility = View.INVISIBLE
                    if (preppingItem.sourceMeasureName == null) {
                        // When containers are disabled and there is no source measure, exactly one
                        // label is printed.
                        preppingItem.printCount = 1
                    }
                } else if (!isPrepOnlyMode()) {
                    holder.itemView.findViewById<ImageView>(R.id.detailsIcon).visibility = View.VISIBLE
                }
            } else {
                holder.itemView.findViewById<ImageView>(R.id.detailsIcon).visibility = View.INVISIBLE
                // Other activities print per whole unit of quantity; for example, 5.9 gives 5
                // before the overrides below.
                preppingItem.printCount = totalQuantity.truncateToInt()

                if (preppingItem.disableBottlesContainers == true && !isPrepOnlyMode()) {
                    if (preppingItem.sourceMeasureName == null) {
                        preppingItem.printCount = 1
                    }
                }

                // The thawing one-label setting forces a single label, unless the prep-only
                // licence is active.
                if (UserDefaultManager.thawingOneLabelPrint && !prepOnlyLicense) {
                    preppingItem.printCount = 1
                }
            }
            // Skip bottle print logic
            val isBottleItem = preppingItem.targetMeasureName?.lowercase(Locale.getDefault().posixLocale())?.contains("bottle") ?: false
            if (isBottleItem && UserDefaultManager.bottlesOneLabelPrint && !prepOnlyLicense) {
                preppingItem.printCount = 1
            }

            val predictedKey = getPredictedKey(preppingItem)
            // Only items with a prediction reach the printed-dictionary logic; items without one
            // fall through to the label and clock branches below.
            if (predictedKey != null) {
                predictedResult = printedDictionary?.get(predictedKey)
                if (predictedResult != null) { //check if printCount has been exceeded
                    // Remaining prints are printCount minus the printed value; for example, 5
                    // minus 3 leaves 2. 5 minus 5 gives 0, which is below 1, so the button turns
                    // grey, the check shows and the count is forced to 1.
                    predictedResult = preppingItem.printCount - predictedResult
                    if (predictedResult!! < 1) {
                        holder.itemView.findViewById<RelativeLayout>(R.id.printLayout).background =
                            androidx.core.content.ContextCompat.getDrawable(context, R.drawable.btn_print_grey_selector)
                        predictedResult = 1
                        checkImgContainer?.visibility = View.VISIBLE
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.completedByText).text = ""
                        holder.itemView.findViewById<RelativeLayout>(R.id.printLayout).background =
                            androidx.core.content.ContextCompat.getDrawable(context, R.drawable.btn_print_selector)
                    }
                } else {
                    holder.itemView.findViewById<TextView>(R.id.completedByText).text = ""
                    holder.itemView.findViewById<RelativeLayout>(R.id.printLayout).background =
                        androidx.core.content.ContextCompat.getDrawable(context, R.drawable.btn_print_selector)
                }
                // Printed values of -2 and -3 override the subtraction above: both set the clock
                // icon and a null count, and only -3 greys the button and shows the check. Other
                // values keep the result of the subtraction.
                if (printedDictionary?.get(predictedKey) != null) {
                    when (printedDictionary?.get(predictedKey)) {
                        -2 -> {
                            holder.itemView.findViewById<RelativeLayout>(R.id.printLayout).background =
                                androidx.core.content.ContextCompat.getDrawable(context, R.drawable.btn_print_selector)
                            holder.itemView.findViewById<ImageView>(R.id.printStatusIcon).setImageResource(R.drawable.ic_prepping_clock)
                            predictedResult = null
                        }
                        -3 -> {
                            holder.itemView.findViewById<RelativeLayout>(R.id.printLayout).background =
                                androidx.core.content.ContextCompat.getDrawable(context, R.drawable.btn_print_grey_selector)
                            holder.itemView.findViewById<ImageView>(R.id.printStatusIcon).setImageResource(R.drawable.ic_prepping_clock)
                            checkImgContainer?.visibility = View.VISIBLE
                            predictedResult = null
                        }
                    }
                } else {
                    // With no printed entry, the row shows the normal button, the clock icon and
                    // an empty count, replacing the printing icon chosen at the top for scheduled
                    // items.
                    holder.itemView.findViewById<RelativeLayout>(R.id.printLayout).background =
                        androidx.core.content.ContextCompat.getDrawable(context, R.drawable.btn_print_selector)
                    holder.itemView.findViewById<ImageView>(R.id.printStatusIcon).setImageResource(R.drawable.ic_prepping_clock)
                    predictedResult = null
                }

                // A zero quantity under the thawing one-label rule, or a bottle target under the
                // bottle one-label rule, shows a greyed button with a count of 1. Unlike the
                // earlier overrides, this check does not look at the prep-only licence.
                if (
                    totalQuantity == 0.0
                ) {
                    val skipThawingPrint = activityType == context.getString(R.string.type_thawing) &&
                            UserDefaultManager.thawingOneLabelPrint

                    // Nothing to print: skip thawing prints or bottle prints when configured
                    if (skipThawingPrint || (preppingItem.targetMeasureName != null &&
                                (preppingItem.targetMeasureName?.lowercase(Locale.getDefault().posixLocale())?.contains("bottle") ?: false) &&
                                UserDefaultManager.bottlesOneLabelPrint)
                    ) {
                        predictedResult = 1
                        holder.itemView.findViewById<RelativeLayout>(R.id.printLayout).background =
                            androidx.core.content.ContextCompat.getDrawable(
                                context,
                                R.drawable.btn_print_grey_selector
                            )
                        checkImgContainer?.visibility = View.VISIBLE
                    }
                }
            } else if (preppingItem.hasPrintingLabel()) {
                // An unpredicted item that has a printing label shows the full printCount as its
                // count, with the printing icon.
                holder.itemView.findViewById<ImageView>(R.id.printStatusIcon).setImageResource(R.drawable.ic_printing)
                predictedResult = preppingItem.printCount - 0
                holder.itemView.findViewById<RelativeLayout>(R.id.printLayout).background =
                    androidx.core.content.ContextCompat.getDrawable(context, R.drawable.btn_print_selector)
                holder.itemView.findViewById<TextView>(R.id.completedByText).text = ""
            } else {
                // Neither a prediction nor a label: normal button, clock icon and an empty count.
                holder.itemView.findViewById<RelativeLayout>(R.id.printLayout).background =
                    androidx.core.content.ContextCompat.getDrawable(context, R.drawable.btn_print_selector)
                holder.itemView.findViewById<ImageView>(R.id.printStatusIcon).setImageResource(R.drawable.ic_prepping_clock)
                predictedResult = null
            }
        }

        // Modified/Counted labels visibility
        if (countedByUser) {
            // For Thawing activity, always show "counted" label
            if (activityType == context.getString(R.string.type_thawing)) {
                holder.itemView.findViewById<TextView>(R.id.countedLabel).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.countedValue).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.modifiedLabel).visibility = View.INVISIBLE
                holder.itemView.findViewById<TextView>(R.id.modifiedValue).visibility = View.INVISIBLE
            } else if (preppingItem.disableBottlesContainers == true && !isPrepOnlyMode()) {
                holder.itemView.findViewById<TextView>(R.id.countedValue).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.countedLabel).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.modifiedLabel).visibility = View.INVISIBLE
                holder.itemView.findViewById<TextView>(R.id.modifiedValue).visibility = View.INVISIBLE
            } else {
                // On tablets, counted rows show the modified pair; on phones they show the counted
                // pair.
                if (isTablet) {
                    holder.itemView.findViewById<TextView>(R.id.countedLabel).visibility = View.INVISIBLE
                    holder.itemView.findViewById<TextView>(R.id.countedValue).visibility = View.INVISIBLE
                    holder.itemView.findViewById<TextView>(R.id.modifiedLabel).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.modifiedValue).visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.countedValue).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.countedLabel).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.modifiedLabel).visibility = View.INVISIBLE
                    holder.itemView.findViewById<TextView>(R.id.modifiedValue).visibility = View.INVISIBLE
                }
            }
        } else {
            // Rows not counted by the user hide all four count views.
            holder.itemView.findViewById<TextView>(R.id.modifiedLabel).visibility = View.INVISIBLE
            holder.itemView.findViewById<TextView>(R.id.modifiedValue).visibility = View.INVISIBLE
            holder.itemView.findViewById<TextView>(R.id.countedValue).visibility = View.INVISIBLE
            holder.itemView.findViewById<TextView>(R.id.countedLabel).visibility = View.INVISIBLE
        }

        val totalPrintsTV = holder.itemView.findViewById<TextView>(R.id.printCountText)
        // printCountMap divides the remaining prints, rounded up; for example, 7 remaining with a
        // map value of 3 shows ceil(7 / 3) = 3. In the inner else, predictedResult is null, so the
        // text is empty.
        if (printCount != null){
            if (predictedResult != null) {
                val totalPrints = (predictedResult.toDouble() / printCount.toDouble()).ceil().toInt()
                totalPrintsTV.text = totalPrints.toString()
            } else {
                totalPrintsTV.text = predictedResult?.toString() ?: ""
            }
        }else{
            totalPrintsTV.text = predictedResult?.toString() ?: ""
        }

    }

    /**
     * Column changes are made once per inflated view, not per bind, so they follow the adapter's
     * activity type and mode at the time the view is created.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.row_scheduler, parent, false)

        // Thawing folds the cambros column into the product column and makes sure the quantity
        // column is visible.
        if (activityType == context.getString(R.string.type_thawing)) {
            // For Thawing activity, hide the cambros column and give its weight to the product column
            val row = itemView.findViewById<View>(R.id.productLayout)
            val container = itemView.findViewById<LinearLayout>(R.id.cambrosLayout)
            collapseRowWeighted(row, container)

            // Show quantity column for Thawing activity
            val quantityLayout = itemView.findViewById<LinearLayout>(R.id.quantityLayout)
            quantityLayout.visibility = View.VISIBLE
        } else {
            // For activities other than Thawing
            if (isPrepOnlyMode()) {
                // In prepping only mode, fold the quantity column into the product column
                val row = itemView.findViewById<View>(R.id.productLayout)
                val container = itemView.findViewById<LinearLayout>(R.id.quantityLayout)
                val additionalView = itemView.findViewById<Guideline>(R.id.guideline)
                // The guideline is only reset on phones; on tablets the quantity column's weight
                // moves to the product column.
                collapseRow(row, container, additionalView)
            }
            // The safe call skips layouts that have no thawing shelf-life view.
            itemView.findViewById<TextView>(R.id.thawingShelfLifeText)?.visibility = View.GONE
        }
        return PreppingViewHolder(itemView)
    }


    // Returns true if the item is in the schedule or was added to the thawing list
    fun isItemScheduled(preppingThawingItem: PreppingItemData): Boolean {
        // An item counts as scheduled if the schedule's products contain its key; failing that, if
        // a thawing entry with that key has isAdded set to true. A null schedule, or a null key in
        // the fallback, gives false.
        var containsKey =
            scheduleModel?.products?.containsKey(preppingThawingItem.inventoryItemKey)
                ?: false

        if (!containsKey) {
            val filteredMap = preppingThawingItems.filterValues { it.isAdded==true }
            containsKey = preppingThawingItem.inventoryItemKey?.let { filteredMap.containsKey(it) } ?: false
        }

        return containsKey
    }

    /**
     * Listeners are attached once, when the holder is created; each handler resolves its item
     * through adapterPosition at click time, so a recycled holder acts on the item it currently
     * shows.
     */
    inner class PreppingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Apply primary color filter to the details icon
            itemView.findViewById<ImageView>(R.id.detailsIcon)
                .setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        ), PorterDuff.Mode.SRC_IN
                    )
                )

            // Setup details button based on mode
            if (!prepOnlyLicense) {
                // This visibility is only a starting state; onBindViewHolder sets detailsIcon
                // visibility again for each row.
                if (UserDefaultManager.preppingSuggestionsDisabled) {
                    itemView.findViewById<ImageView>(R.id.detailsIcon).visibility = View.INVISIBLE
                    itemView.findViewById<View>(R.id.detailsSeparator)?.visibility = View.GONE
                } else {
                    itemView.findViewById<ImageView>(R.id.detailsIcon).visibility = View.VISIBLE
                    itemView.findViewById<View>(R.id.detailsSeparator)?.visibility = View.VISIBLE
                }

                // Details button click
                itemView.findViewById<ImageView>(R.id.detailsIcon).setOnClickListener {
                    handleItemClick(it)
                }
                itemView.findViewById<ImageView>(R.id.detailsIcon)?.alpha = 1.0f
            } else {
                itemView.findViewById<View>(R.id.detailsSeparator)?.visibility = View.GONE
                // Under the prep-only licence, details taps go to the read-only callback and the
                // icon is dimmed to 0.65 alpha.
                itemView.findViewById<ImageView>(R.id.detailsIcon).setOnClickListener {
                    handleReadOnlyClick()
                }
                itemView.findViewById<ImageView>(R.id.detailsIcon)?.alpha = 0.65f
            }

            // Containers element click
            itemView.findViewById<TextView>(R.id.containersValue).setOnClickListener {
                handleContainersClick(it)
            }


            // Setup other click listeners
            itemView.findViewById<TextView>(R.id.quantityValue).setOnClickListener {
                handleQuantityClick(it)
            }

            itemView.findViewById<TextView>(R.id.productName).setOnClickListener {
                handleProductNameClick(it)
            }
            // A tap anywhere on the row fires the selected and deselected callbacks together.
            itemView.setOnClickListener {
                handleRowClick(it)
            }

            // How-to button click handler
            if (!prepOnlyLicense) {
                itemView.findViewById<RelativeLayout>(R.id.howToLayout)
                    .setOnClickListener { handleDetailsClick(it) }
                itemView.findViewById<RelativeLayout>(R.id.howToLayout)?.alpha = 1.0f
            } else {
                itemView.findViewById<RelativeLayout>(R.id.howToLayout).setOnClickListener {
                    handleReadOnlyClick()
                }
                itemView.findViewById<RelativeLayout>(R.id.howToLayout)?.alpha = 0.65f
            }

            // Print button clicks
            com.jakewharton.rxbinding2.view.RxView.clicks(itemView.findViewById<RelativeLayout>(R.id.printLayout)).throttleFirst(
                    debounceMillis, TimeUnit.MILLISECONDS
                )?.doOnError {
                Log.e("error", "multiple clicks")
            }?.subscribe {
                handleRowTimeout(itemView)
            }

            // Print icon click handler
            itemView.findViewById<ImageView>(R.id.printLabelIcon)?.setOnClickListener {
                handlePrintIconClick(itemView, it)
            }
        }

        private fun handleDetailsClick(itemView: View) {
            // Both positions must be valid; adapterPosition is -1 while the holder is detached or
            // being removed.
            if (originalPosition >= 0 && adapterPosition >= 0) {
                val preppingItem = getItemAt(adapterPosition)
                if (preppingItem != null) {
                    listener?.onDetailsClick(preppingItem)
                }
            }
        }

        private fun handleItemClick(view: View) {
            if (originalPosition < 0 || adapterPosition < 0) return
            val preppingItem = getItemAt(adapterPosition)
            if (preppingItem != null) {
                listener.onItemClick(preppingItem)
            }
        }

        private fun handleReadOnlyClick() {
            listener?.onReadOnlyClick()
        }

        /**
         * Both callbacks fire on every tap, in this order: selected, then deselected.
         */
        private fun handleRowClick(view: View) {
            listener?.onRowSelected()
            listener?.onRowDeselected()
        }

        /**
         * Skipped schedules ignore print taps. An unscheduled item goes to onSelectWithoutPrint. A
         * scheduled item with an empty count asks for 1 print. Otherwise the remaining count is
         * computed again from the item's bound printCount; when it is below 1 and the shelf life
         * measured from the last completion has not run out, a print delay is reported, and in
         * every other case the displayed count is sent.
         */
        private fun handleRowTimeout(itemView: View,) {
            if (scheduleStatus != PreppingStatus.Skipped && originalPosition != -1 && adapterPosition != RecyclerView.NO_POSITION) {
                val preppingItem = getItemAt(adapterPosition)
                if (preppingItem != null && isItemScheduled(preppingItem)) {
                    val preppingThawingItem =
                        thawingItems[preppingItem.inventoryItemKey]
                    val qtyStr = itemView.findViewById<TextView>(R.id.printCountText)
                        .text.toString()
                    // A non-empty printCountText always comes from an Int written during binding,
                    // so toInt below can parse it.
                    if (qtyStr.isNotEmpty()) {
                        var predictedResult = printedDictionary?.get(getPredictedKey(preppingItem))
                        if (predictedResult != null) {
                            predictedResult = preppingItem.printCount - predictedResult
                            if (predictedResult!! < 1) {
                                // The last print time is the thawing item's completedTimeLong, in
                                // milliseconds; without it, no delay can be computed and the count
                                // is sent directly.
                                val lastPrintDate = if(preppingThawingItem != null && preppingThawingItem?.completedTimeLong != null) Date(preppingThawingItem.completedTimeLong?.toLong()!!) else null
                                val currTotalShelfLifeInHours = preppingItem.shelfLifeInHours?:0.0

                                // Safely fetch shelfLife changes
                                val shelfLifeChange = shelfLifeChanges[preppingItem.inventoryItemKey ?: ""]
                                // Uses the same rule as the bind display: the sum of the changes
                                // replaces the base shelf life.
                                val newShelfLife = if (shelfLifeChange != null) {
                                    shelfLifeChange.entries.sumOf { it.value.toDouble() } // sum of all values
                                } else {
                                    currTotalShelfLifeInHours.toDouble() // fallback to unchanged
                                }

                                // Hours are truncated before converting to minutes, so 1.5 hours
                                // gives 60 minutes, not 90.
                                val newShelfLifeDateTime = lastPrintDate?.addMinutes(newShelfLife.toInt() * 60)

                                // The delay is reported only while the last print time plus the
                                // shelf life still lies in the future.
                                if (newShelfLifeDateTime != null && newShelfLifeDateTime.after(Date())){
                                    // Shelf life has not run out yet: report a delayed print
                                    listener?.onShowPrintDelay(preppingItem, preppingThawingItem, itemView.findViewById<TextView>(R.id.printCountText)
                                        .text.toString()
                                        .toInt(), itemView.findViewById<RelativeLayout>(R.id.parentPrintRelativeLayout))
                                }else{
                                    listener?.onPrintCountSet(preppingItem, preppingThawingItem, itemView.findViewById<TextView>(R.id.printCountText)
                                        .text.toString()
                                        .toInt())
                                }
                            } else {
                                listener?.onPrintCountSet(preppingItem, preppingThawingItem, itemView.findViewById<TextView>(R.id.printCountText)
                                    .text.toString().toInt())
                            }
                        } else {
                            listener?.onPrintCountSet(preppingItem, preppingThawingItem, itemView.findViewById<TextView>(R.id.printCountText)
                                .text.toString().toInt())
                        }
                    } else {
                        // A scheduled item whose count text is empty is sent with a count of 1.
                        listener?.onPrintCountSet(preppingItem, preppingThawingItem, 1)
                    }
                } else {
                    val preppingItem = getItemAt(adapterPosition)
                    if (preppingItem != null) {
                        listener?.onSelectWithoutPrint(preppingItem)
                    }
                }
            }
        }

        /**
         * The measure name sent is N/A when there is no source measure, the shown source text for
         * thawing items, and otherwise the shown target text, which may already be a fallback
         * value. An empty count text becomes null through toIntOrNull.
         */
        private fun handlePrintIconClick(itemView: View, view: View) {
            val preppingItem = getItemAt(adapterPosition)
            if (preppingItem != null) {
                val preppingThawingItem = thawingItems[preppingItem.inventoryItemKey]

                // This checks the item's own activity field, not the adapter's activityType.
                val measureName = when {
                    preppingItem.sourceMeasureName.isNullOrEmpty() -> {
                        emptyText
                    }

                    preppingItem.activity == context.getString(R.string.type_thawing) -> {
                        itemView.findViewById<TextView>(R.id.sourceMeasureText).text.toString()
                    }

                    else -> {
                        itemView.findViewById<TextView>(R.id.targetMeasureText).text.toString()
                    }
                }


                listener?.onPrintRequested(
                    preppingItem,
                    preppingThawingItem,
                    printCount = itemView.findViewById<TextView>(R.id.printCountText).text.toString().toIntOrNull(),
                    measureName)
            }
        }

        /**
         * Opens the containers editor only for items with a non-empty source measure and a
         * schedule that is not skipped. It passes the shown value parsed as a Double, so the text
         * written by formatGeneralNumber must parse, along with the target measure name and true
         * as the editor flag.
         */
        private fun handleContainersClick(view: View) {
            if (originalPosition != -1 && adapterPosition != RecyclerView.NO_POSITION) {
                val preppingItem = getItemAt(adapterPosition)
                val hasSourceMeasure = preppingItem?.sourceMeasureName?.isNotEmpty() ?: false
                if (hasSourceMeasure && scheduleStatus != PreppingStatus.Skipped) {
                    val dbPreppingItemTag = getItemAt(adapterPosition)
                    if (dbPreppingItemTag != null) {
                        listener?.onContainersEdited(
                            dbPreppingItemTag,
                            itemView.findViewById<TextView>(R.id.containersValue).text
                                .toString().toDouble(),
                            originalPosition,
                            dbPreppingItemTag.targetMeasureName,
                            itemView.findViewById<TextView>(R.id.containersValue),
                            true,
                            itemView.findViewById<RelativeLayout>(R.id.layoutContainerValues)
                        )
                    }
                }
            }
        }

        /**
         * Same as the containers handler, but for the quantity cell: it passes the source measure
         * name, the quantity layout and false as the editor flag.
         */
        private fun handleQuantityClick(view: View) {
            if (originalPosition != -1 && adapterPosition != RecyclerView.NO_POSITION) {
                val preppingItem = getItemAt(adapterPosition)
                val hasSourceMeasure = preppingItem?.sourceMeasureName?.isNotEmpty() ?: false
                if (hasSourceMeasure && scheduleStatus != PreppingStatus.Skipped) {
                    val dbPreppingItemTag = getItemAt(adapterPosition)
                    if (dbPreppingItemTag != null) {
                        listener?.onContainersEdited(
                            dbPreppingItemTag,
                            itemView.findViewById<TextView>(R.id.quantityValue).text
                                .toString().toDouble(),
                            originalPosition,
                            dbPreppingItemTag.sourceMeasureName,
                            itemView.findViewById<TextView>(R.id.quantityValue),
                            false,
                            itemView.findViewById<LinearLayout>(R.id.quantityLayout)
                        )
                    }
                }
            }
        }

        /**
         * Passes the product name and its layout as an anchor for the host to use, when the item
         * has a name.
         */
        private fun handleProductNameClick(view: View) {
            if (originalPosition != -1 && adapterPosition != RecyclerView.NO_POSITION) {
                val preppingItem = getItemAt(adapterPosition)
                val itemName = preppingItem?.itemName

                if (itemName != null) {
                    val prodNameContainer = itemView.findViewById<View>(R.id.productLayout)
                    listener?.onProductNameClick(itemName, prodNameContainer)
                }
            }
        }
    }
    /**
     * The licence flag is fixed when the adapter is built, while the suggestions flag is read
     * again on every call, so a row bound later can switch mode.
     */
    private fun isPrepOnlyMode(): Boolean {
        return prepOnlyLicense || UserDefaultManager.preppingSuggestionsDisabled
    }

    /**
     * The same map object as preppingThawingItems; onBindViewHolder and the click handlers look up
     * thawing records here by inventoryItemKey.
     */
    private val thawingItems: Map<String, PreppingThawingItem> =
        preppingThawingListFromDB
    /**
     * Formats shelf-life hours. Settings from the init block apply before any bind;
     * DecimalFormat's default HALF_EVEN rounding turns 7.125 into "7.12", and 24.0 prints as "24".
     */
    private var quantityFormat: DecimalFormat = DecimalFormat()
    /**
     * Read once at construction; used only when neither allowPartialMap nor prep-only mode decides
     * the value.
     */
    private val defaultAllowPartial: Boolean = UserDefaultManager.isAllowFractionsInPrepping


    init {
        quantityFormat.maximumFractionDigits = 2
        quantityFormat.minimumFractionDigits = 0
    }

    /**
     * Implemented by the host screen; every row action is routed through these callbacks instead
     * of being handled in the adapter.
     */
    interface PreppingActionListener {
        fun onItemClick(item: PreppingItemData)

        // Read-only mode callback
        fun onReadOnlyClick()
        /**
         * Called instead of onPrintCountSet when every print is done but the shelf life since the
         * last completion has not yet run out; it receives the print area as an anchor.
         */
        fun onShowPrintDelay(preppingItemData: PreppingItemData, preppingThawingItem: PreppingThawingItem?, printedCount: Int?, viewGroup: ViewGroup)
        /**
         * Called from the label icon with the parsed count (null when the text is empty) and the
         * chosen measure name.
         */
        fun onPrintRequested(preppingItemData: PreppingItemData, preppingThawingItem: PreppingThawingItem?, printCount: Int?, quantityString: String)
        fun onDetailsClick(item: PreppingItemData)
        fun onProductNameClick(name: String, targetView: View)
        fun onRowDeselected()
        fun onRowSelected()
        fun onSelectWithoutPrint(item: PreppingItemData)
        /**
         * Receives the displayed count, or 1 when the count text is empty.
         */
        fun onPrintCountSet(preppingItemData: PreppingItemData, preppingThawingItem: PreppingThawingItem?, printedCount: Int?)
        /**
         * Shared by the containers and quantity cells; isContainerEditor tells them apart, and row
         * is the layout that holds the tapped value.
         */
        fun onContainersEdited(
            preppingItem: PreppingItemData,
            presetQuantityContainers: Double,
            parentPosition: Int,
            measureName: String?,
            containersTv: View,
            isContainerEditor: Boolean,
            row: ViewGroup
        )
    }
}
