/*
 * Drives a RecyclerView of production report rows, each with five count fields, filtered by a
 * case-insensitive name match and, while an edit is underway, followed by an optional footer row.
 * Tapping a count calls scrollToCell, which smooth-scrolls the row near the top and waits for the
 * scroll to go idle, or 50 ms if none starts. Then showEditPopover picks the field and opens the
 * shared QuantityPopup on it through openQuantityPopover. Popup callbacks write the value into the
 * BriroBexItem, redraw the row and report it to AdapterListener, or step to another field through
 * moveForward and moveBackward. The footerLoading flag, the filter and two scroll listeners are
 * shared across these steps, and every position here indexes visibleItems, not items.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.subops.R
import app.prepping.UserDefaultManager
import format.NumberFormats
import app.inventory3.BriroBexItem
import app.popup.ProductionItemDetailsPopup
import app.popup.QuantityPopup
import java.util.Date

/**
 * Both popup managers are optional. When the quantity popup is null, openQuantityPopover still
 * sets footerLoading and calls onDismissed but shows nothing, so no field can be edited.
 */
class BriroBexReportAdapter(
    private val recyclerView: RecyclerView,
    private val linearLayoutManager: LinearLayoutManager,
    private val briroBexItemDetailsPopoverManager: ProductionItemDetailsPopup?,
    private val briroBexQuantityPopoverManager: QuantityPopup?,
    private val briroBexReportAdapterListener: AdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {}

    /**
     * Names the five count columns of a row. moveForward and moveBackward use it to choose the
     * next cell, and showEditPopover uses it to choose the view id, the maximum value and which
     * item field receives the result.
     */
    enum class ValueType {
        BadLabels,
        EveningLeft,
        MorningLeft,
        CarryOver,
        ThrowAway
    }
    
    /**
     * Read once in init from the stored navigation direction; it fixes the cell order that
     * moveForward and moveBackward walk.
     */
    enum class LayoutOrientation {
        Automatic,
        Horizontal,
        Vertical
    }
    
    /**
     * Derived once in init from the stored manual-fill setting; any string other than the two
     * matched ones gives CarryOverAndThrowAway.
     */
    enum class CarryOverMode {
        CarryOverAndThrowAway,
        CarryOver,
        ThrowAway
    }

    /**
     * onReset comes from a tap on the no-products row, onDismissed fires each time a quantity
     * popup is about to open, and onValueChanged follows every committed edit with the row's index
     * in visibleItems.
     */
    interface AdapterListener {
        fun onReset()
        fun onDismissed()
        fun onValueChanged(position: Int, item: BriroBexItem)
    }

    /**
     * A new list redraws every row; open popups are left as they are.
     */
    var items: List<BriroBexItem> = emptyList()
        set(value) {
            field = value

            notifyDataSetChanged()
        }

    /**
     * Popups are hidden first because their anchor rows move once the filter changes which items
     * are visible. setFooterLoading here already reads visibleItems under the new filter, and the
     * full refresh that follows re-syncs the row count anyway.
     */
    var filter: String = ""
        set(value) {
            field = value

            briroBexQuantityPopoverManager?.hideWithAnimation()
            briroBexItemDetailsPopoverManager?.hideWithAnimation()

            setFooterLoading(false)
            notifyDataSetChanged()
        }

    /**
     * Besides showing the footer, this flag switches every row between the read-only layout
     * (false) and the editable layout (true) in bind, so a full refresh is needed.
     */
    var footerEnabled = false
        set(value) {
            field = value

            notifyDataSetChanged()
        }

    /**
     * True from the start of scrollToCell until the edit is accepted, the footer is tapped, the
     * filter changes or the idle check in pendingScrollListener clears it. It adds a row to
     * getItemCount only while footerEnabled is also set.
     */
    private var footerLoading = false
    private val orientation: LayoutOrientation
    private val carryOverMode: CarryOverMode

    /**
     * One scroller is reused for every jump; scrollToCell resets its target position before each
     * start.
     */
    private val smoothScroller = DailyScroller(recyclerView.context)
    /**
     * Attached only once a quantity popup is shown, and detached at the start of each scrollToCell
     * so the programmatic scroll does not close the popup it is about to open.
     */
    private val pendingScrollListener: RecyclerView.OnScrollListener

    init {
        // Permanent listener: any user drag closes the item details popup, whose anchor would
        // otherwise drift with the list.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    briroBexItemDetailsPopoverManager?.hideWithAnimation()
                }
            }
        })

        val def = UserDefaultManager

        // Any stored value other than the two exact strings, including an unset one, falls back to
        // Automatic.
        orientation = when (def.navigationDirection) {
            "Horizontal" -> LayoutOrientation.Horizontal
            "Vertical" -> LayoutOrientation.Vertical
            else -> LayoutOrientation.Automatic
        }

        carryOverMode = when (def.inventoryFillManually) {
            "Carry-Over" -> CarryOverMode.CarryOver
            "Throw-Away" -> CarryOverMode.ThrowAway
            else -> CarryOverMode.CarryOverAndThrowAway
        }

        pendingScrollListener = object : RecyclerView.OnScrollListener() {
            // Starts false, is set on the first drag event and is cleared on idle, so the hide and
            // dismiss below run once per gesture rather than on every drag state report.
            private var scrollHandled = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        scrollHandled = false

                        // After a user scroll settles with no quantity popup open, the footer is
                        // dropped when its row (index visibleItems.size) is off screen. With 20
                        // visible items the footer is row 20; if findViewByPosition(20) is null,
                        // the footer is removed.
                        val popover = briroBexQuantityPopoverManager

                        if (popover != null && !popover.isShowing) {
                            if (linearLayoutManager.findViewByPosition(visibleItems.size) == null) {
                                setFooterLoading(false)
                            }
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        if (!scrollHandled) {
                            briroBexItemDetailsPopoverManager?.hideWithAnimation()
                            briroBexQuantityPopoverManager?.dismissWithKeyboard()

                            scrollHandled = !scrollHandled
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the next cell after an accept-style move. Automatic runs BadLabels, MorningLeft,
     * CarryOver, ThrowAway and then the next row's MorningLeft, while EveningLeft goes straight
     * down its column. Horizontal runs BadLabels, EveningLeft, MorningLeft, CarryOver, ThrowAway
     * and then the next row's EveningLeft. Vertical stays in the same column one row down. On the
     * last row, any move to a following row does nothing. Example: Automatic, 10 rows, ThrowAway
     * on row 3 goes to row 4 MorningLeft; on row 9 it stops.
     */
    private fun moveForward(position: Int, valueType: ValueType) {
        when (orientation) {
            LayoutOrientation.Automatic -> {
                when (valueType) {
                    ValueType.BadLabels -> {
                        scrollToCell(position, ValueType.MorningLeft, true)
                    }
                    ValueType.EveningLeft -> {
                        if (position < visibleItems.size - 1) {
                            scrollToCell(position + 1, ValueType.EveningLeft, true)
                        }
                    }
                    ValueType.MorningLeft -> {
                        scrollToCell(position, ValueType.CarryOver, true)
                    }
                    ValueType.CarryOver -> {
                        scrollToCell(position, ValueType.ThrowAway, true)
                    }
                    ValueType.ThrowAway -> {
                        if (position < visibleItems.size - 1) {
                            scrollToCell(position + 1, ValueType.MorningLeft, true)
                        }
                    }
                }
            }
            LayoutOrientation.Horizontal -> {
                when (valueType) {
                    ValueType.BadLabels -> {
                        scrollToCell(position, ValueType.EveningLeft, true)
                    }
                    ValueType.EveningLeft -> {
                        scrollToCell(position, ValueType.MorningLeft, true)
                    }
                    ValueType.MorningLeft -> {
                        scrollToCell(position, ValueType.CarryOver, true)
                    }
                    ValueType.CarryOver -> {
                        scrollToCell(position, ValueType.ThrowAway, true)
                    }
                    ValueType.ThrowAway -> {
                        if (position < visibleItems.size - 1) {
                            scrollToCell(position + 1, ValueType.EveningLeft, true)
                        }
                    }
                }
            }
            LayoutOrientation.Vertical -> {
                if (position < visibleItems.size - 1) {
                    when (valueType) {
                        ValueType.BadLabels -> {
                            scrollToCell(position + 1, ValueType.BadLabels, true)
                        }
                        ValueType.EveningLeft -> {
                            scrollToCell(position + 1, ValueType.EveningLeft, true)
                        }
                        ValueType.MorningLeft -> {
                            scrollToCell(position + 1, ValueType.MorningLeft, true)
                        }
                        ValueType.CarryOver -> {
                            scrollToCell(position + 1, ValueType.CarryOver, true)
                        }
                        ValueType.ThrowAway -> {
                            scrollToCell(position + 1, ValueType.ThrowAway, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reverse walk with the same orientation rules, though not an exact mirror of moveForward. In
     * Automatic, MorningLeft and BadLabels both go back to the previous row's ThrowAway. In
     * Horizontal, BadLabels and EveningLeft both do. Row 0 has no previous row, so those moves do
     * nothing there.
     */
    private fun moveBackward(position: Int, valueType: ValueType) {
        when (orientation) {
            LayoutOrientation.Automatic -> {
                when (valueType) {
                    ValueType.CarryOver -> {
                        scrollToCell(position, ValueType.MorningLeft, false)
                    }
                    ValueType.ThrowAway -> {
                        scrollToCell(position, ValueType.CarryOver, false)
                    }
                    ValueType.MorningLeft -> {
                        if (position > 0) {
                            scrollToCell(position - 1, ValueType.ThrowAway, false)
                        }
                    }
                    ValueType.BadLabels -> {
                        if (position > 0) {
                            scrollToCell(position - 1, ValueType.ThrowAway, false)
                        }
                    }
                    ValueType.EveningLeft -> {
                        if (position > 0) {
                            scrollToCell(position - 1, ValueType.EveningLeft, false)
                        }
                    }
                }
            }
            LayoutOrientation.Horizontal -> {
                when (valueType) {
                    ValueType.CarryOver -> {
                        scrollToCell(position, ValueType.MorningLeft, false)
                    }
                    ValueType.ThrowAway -> {
                        scrollToCell(position, ValueType.CarryOver, false)
                    }
                    ValueType.MorningLeft -> {
                        scrollToCell(position, ValueType.EveningLeft, false)
                    }
                    ValueType.BadLabels -> {
                        if (position > 0) {
                            scrollToCell(position - 1, ValueType.ThrowAway, false)
                        }
                    }
                    ValueType.EveningLeft -> {
                        if (position > 0) {
                            scrollToCell(position - 1, ValueType.ThrowAway, false)
                        }
                    }
                }
            }
            LayoutOrientation.Vertical -> {
                if (position > 0) {
                    when (valueType) {
                        ValueType.BadLabels -> {
                            scrollToCell(position - 1, ValueType.BadLabels, false)
                        }
                        ValueType.EveningLeft -> {
                            scrollToCell(position - 1, ValueType.EveningLeft, false)
                        }
                        ValueType.MorningLeft -> {
                            scrollToCell(position - 1, ValueType.MorningLeft, false)
                        }
                        ValueType.CarryOver -> {
                            scrollToCell(position - 1, ValueType.CarryOver, false)
                        }
                        ValueType.ThrowAway -> {
                            scrollToCell(position - 1, ValueType.ThrowAway, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Every cell change goes through here, from taps and from popup navigation. It marks the edit
     * as loading, closes both popups, and then opens the new one only after the list has stopped
     * moving, so the popup is anchored to the row's final on-screen position.
     */
    private fun scrollToCell(position: Int, valueType: ValueType, isMovingForward: Boolean) {
        setFooterLoading(true)

        briroBexItemDetailsPopoverManager?.hideWithAnimation()
        briroBexQuantityPopoverManager?.hideWithAnimation()

        // Use a temporary listener to continue once scrolling stops
        var didStartScrolling = false
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.removeOnScrollListener(this)

                    showEditPopover(position, valueType, isMovingForward)
                } else {
                    didStartScrolling = true
                }
            }
        }

        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.removeOnScrollListener(pendingScrollListener)   // Keeps the pending listener from dismissing the keyboard on SCROLL_STATE_DRAGGING

        // The scroll targets the row above the requested one, so with SNAP_TO_START that row lands
        // at the top and the edited row sits second. For example, position 5 targets 4, while
        // position 0 targets itself.
        linearLayoutManager.apply {
            smoothScroller.setTargetPosition(
                if (position > 0) {
                    position - 1
                } else {
                    position
                }
            )
            startSmoothScroll(smoothScroller)
        }

        // If 50 ms pass with no scroll state change, the row is taken to be already in place: the
        // one-shot listener is removed and the popup opens directly. Without this, no idle event
        // would arrive and the popup would never open.
        Handler().postDelayed({
            if (!didStartScrolling) {
                recyclerView.removeOnScrollListener(scrollListener)

                showEditPopover(position, valueType, isMovingForward)
            }
        }, 50)
    }

    /**
     * The footer always sits at position visibleItems.size and exists only while footerEnabled is
     * set. With no visible items, position 0 is the no-products row, so nothing is reported.
     */
    private fun setFooterLoading(value: Boolean) {
        // getItemCount only changes when the flag changes, so repeated calls with the same value
        // must not send another insert or remove, which would put the adapter's reported count out
        // of step with getItemCount.
        if (footerLoading == value) return
        footerLoading = value

        if (visibleItems.isNotEmpty() && footerEnabled) {
            if (value) notifyItemInserted(visibleItems.size) else notifyItemRemoved(visibleItems.size)
        }
    }

    /**
     * Called once scrolling has settled. If the row is not laid out, findViewByPosition gives null
     * and no popup opens. The maximum passed to the popup is made for BadLabels,
     * getAvailableCount() for the two left counts, and morningLeft for CarryOver and ThrowAway.
     */
    private fun showEditPopover(position: Int, valueType: ValueType, isMovingForward: Boolean) {
        val item = visibleItems[position]
        val cell = linearLayoutManager.findViewByPosition(position)

        when (valueType) {
            ValueType.BadLabels -> {
                val view = cell?.findViewById<TextView>(R.id.badLabelsText)

                if (view != null) {
                    // After the bad-labels value is stored, the item's own helpers run on the two
                    // left counts before the row is redrawn and the change is reported.
                    openQuantityPopover(view, item.getEffectiveBadLabels(), item.made, position, valueType) {
                        item.userBadLabels = it
                        item.clearEveningLeftIfExceeded()
                        item.clearMorningLeftIfExceeded()

                        notifyItemChanged(position)
                        briroBexReportAdapterListener.onValueChanged(position, item)
                    }
                }
            }
            ValueType.EveningLeft -> {
                val view = cell?.findViewById<TextView>(R.id.eveningLeftText)

                if (view != null) {
                    openQuantityPopover(view, item.eveningLeft, item.getAvailableCount(), position, valueType) {
                        item.eveningLeft = it
                        // The evening count is stamped with the current time each time it is set,
                        // including when it is set to null.
                        item.eveningLeftDate = Date()

                        notifyItemChanged(position)
                        briroBexReportAdapterListener.onValueChanged(position, item)
                    }
                }
            }
            ValueType.MorningLeft -> {
                val view = cell?.findViewById<TextView>(R.id.morningLeftText)

                if (view != null) {
                    openQuantityPopover(view, item.morningLeft, item.getAvailableCount(), position, valueType) {
                        item.morningLeft = it
                        item.normalizeCounts()

                        notifyItemChanged(position)
                        briroBexReportAdapterListener.onValueChanged(position, item)
                    }
                }
            }
            ValueType.CarryOver -> {
                val view = cell?.findViewById<TextView>(R.id.carryOverText)

                if (view != null) {
                    // A disabled field (short-shelf-life rows, set in bind) is skipped by
                    // continuing in the same direction, which runs another scrollToCell for the
                    // following cell.
                    if (!view.isEnabled) {
                        if (isMovingForward) moveForward(position, valueType) else moveBackward(position, valueType)
                    } else {
                        openQuantityPopover(view, item.carryOver, item.morningLeft, position, valueType) {
                            item.carryOver = it
                            item.balanceThrowAway()

                            // The open popup's limit is recomputed after the value is balanced:
                            // morningLeft if set, otherwise available minus throwAway. For
                            // example, with morningLeft null, 12 available and throwAway 5, the
                            // limit becomes 7.
                            briroBexQuantityPopoverManager?.apply {
                                maxValue = item.morningLeft ?: (item.getAvailableCount() - (item.throwAway ?: 0))
                            }

                            notifyItemChanged(position)
                            briroBexReportAdapterListener.onValueChanged(position, item)
                        }
                    }
                }
            }
            ValueType.ThrowAway -> {
                val view = cell?.findViewById<TextView>(R.id.throwAwayText)

                if (view != null) {
                    if (!view.isEnabled) {
                        if (isMovingForward) moveForward(position, valueType) else moveBackward(position, valueType)
                    } else {
                        openQuantityPopover(view, item.throwAway, item.morningLeft, position, valueType) {
                            item.throwAway = it
                            item.balanceCarryOver()

                            // Mirror of the carry-over case: morningLeft if set, otherwise
                            // available minus carryOver. With 12 available and carryOver 4, the
                            // limit becomes 8.
                            briroBexQuantityPopoverManager?.apply {
                                maxValue = item.morningLeft ?: (item.getAvailableCount() - (item.carryOver ?: 0))
                            }

                            notifyItemChanged(position)
                            briroBexReportAdapterListener.onValueChanged(position, item)
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the single shared quantity popup on the given view. The new popup is shown only in the
     * completion callback of animateHide, so the previous one has finished hiding first. The
     * listener routes popup actions back here: accept clears footerLoading and closes the
     * keyboard, onReset and onCancel move to the next or previous cell, onErase and onEdit call
     * increment and decrement, and each value change goes to onValueSelected.
     */
    private fun openQuantityPopover(view: View, quantity: Int?, maxValue: Int?, position: Int, valueType: ValueType, onValueSelected: (Int?) -> Unit) {
        setFooterLoading(true)

        briroBexReportAdapterListener.onDismissed()

        if (briroBexQuantityPopoverManager != null) {
            briroBexQuantityPopoverManager.animateHide {
                briroBexQuantityPopoverManager.show2(view, quantity, maxValue, object : QuantityPopup.QuantityListener {
                    override fun onAccept() {
                        setFooterLoading(false)

                        briroBexQuantityPopoverManager.dismissWithKeyboard()
                    }

                    override fun onErase() {
                        briroBexQuantityPopoverManager.increment()
                    }

                    override fun onReset() {
                        moveForward(position, valueType)
                    }

                    override fun onCancel() {
                        moveBackward(position, valueType)
                    }

                    override fun onEdit() {
                        briroBexQuantityPopoverManager.decrement()
                    }

                    override fun onValueChanged(value: Int?) {
                        onValueSelected(value)
                    }

                })

                // Removing before adding keeps repeated opens from registering the listener twice,
                // which would run its drag and idle handling twice per event.
                recyclerView.removeOnScrollListener(pendingScrollListener)
                recyclerView.addOnScrollListener(pendingScrollListener)
            }
        }
    }

    /**
     * Closes both popups for the owner; footerLoading is not changed here.
     */
    fun dismissPopovers() {
        briroBexItemDetailsPopoverManager?.hideWithAnimation()
        briroBexQuantityPopoverManager?.dismissWithKeyboard()
    }

    /**
     * An empty visible list still reports one row, the no-products row. Otherwise the footer adds
     * one only while both footerEnabled and footerLoading are set. For example, 8 items give 9
     * during an edit with the footer enabled, and 8 otherwise.
     */
    override fun getItemCount(): Int {
        return if (visibleItems.isEmpty()) {
            1
        } else {
            visibleItems.size + if (footerEnabled && footerLoading) {
                1
            } else {
                0
            }
        }
    }

    /**
     * The view types are 3 for the no-products row, 1 for an item row and 2 for anything past the
     * items, which is only ever the footer at index visibleItems.size.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            visibleItems.isEmpty() -> {
                3
            }
            position < visibleItems.size -> {
                1
            }
            else -> {
                2
            }
        }
    }

    /**
     * Rebuilt on every access. A blank filter (empty or only spaces) returns items itself;
     * otherwise it builds a new list of names that contain the filter, ignoring case. For example,
     * "ROLL" keeps "Bread roll". Each call loops over all items.
     */
    val visibleItems: List<BriroBexItem>
        get() {
            return if (filter.isNullOrEmpty() || filter.isBlank()) {
                items
            } else {
                val filteredItems = ArrayList<BriroBexItem>()

                for (item in items) {
                    if (item.name.contains(filter, true)) {
                        filteredItems.add(item)
                    }
                }

                filteredItems
            }
        }

    /**
     * Unknown view types fall to the footer layout; getItemViewType only produces 1, 2 or 3.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_daily_production_report, parent, false))
            }
            3 -> {
                NoProductsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_daily_production_report_no_products, parent, false))
            }
            else -> {
                FooterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_daily_production_report_footer, parent, false))
            }
        }
    }

    /**
     * Only item rows carry data; the footer and no-products holders set up their click handlers
     * once in init.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            holder.bind(visibleItems[position], position)
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(briroBexItem: BriroBexItem, position: Int) {
            itemView.findViewById<TextView>(R.id.nameText).text = briroBexItem.name

            itemView.findViewById<TextView>(R.id.madeText).text = NumberFormats.integerFormat.format(briroBexItem.made)

            // A carried-over count of 0 shows nothing, and 3 shows "+3" in the integer format.
            itemView.findViewById<TextView>(R.id.carriedOverText).text = "${briroBexItem.carriedOverFromPreviousDay.let { if (it == 0) "" else "+${NumberFormats.integerFormat.format(it)}" } ?: ""}"

            itemView.findViewById<TextView>(R.id.badLabelsText).text = NumberFormats.integerFormat.format(briroBexItem.getEffectiveBadLabels())

            itemView.findViewById<TextView>(R.id.eveningLeftText).text = briroBexItem.eveningLeft?.let {
                NumberFormats.integerFormat.format(it)
            }.orEmpty()

            itemView.findViewById<TextView>(R.id.morningLeftText).text = briroBexItem.morningLeft?.let {
                NumberFormats.integerFormat.format(it)
            }.orEmpty()

            itemView.findViewById<TextView>(R.id.carryOverText).text = briroBexItem.carryOver?.let {
                NumberFormats.integerFormat.format(it)
            }.orEmpty()

            itemView.findViewById<TextView>(R.id.throwAwayText).text = briroBexItem.throwAway?.let {
                NumberFormats.integerFormat.format(it)
            }.orEmpty()

            // Read-only layout, used while the footer is disabled. Rows are recycled, so each
            // branch sets visibility, colors and click listeners explicitly; otherwise a row would
            // keep the look and handlers of its previous mode.
            if (!footerEnabled) {
                itemView.findViewById<RelativeLayout>(R.id.shelfLifeContainer).visibility = View.VISIBLE

                itemView.findViewById<RelativeLayout>(R.id.madeContainer).setBackgroundColor(Color.TRANSPARENT)
                itemView.findViewById<TextView>(R.id.madeText).setTextColor(ContextCompat.getColor(itemView.context, R.color.black))

                itemView.findViewById<RelativeLayout>(R.id.remainingContainer).visibility = View.VISIBLE
                itemView.findViewById<RelativeLayout>(R.id.remainingValueContainer).visibility = View.VISIBLE

                itemView.findViewById<RelativeLayout>(R.id.carryOverContainer).setBackgroundColor(Color.TRANSPARENT)
                itemView.findViewById<TextView>(R.id.carryOverText).setTextColor(ContextCompat.getColor(itemView.context, R.color.black))

                itemView.findViewById<RelativeLayout>(R.id.throwAwayContainer).setBackgroundColor(Color.TRANSPARENT)
                itemView.findViewById<TextView>(R.id.throwAwayText).setTextColor(ContextCompat.getColor(itemView.context, R.color.black))

                // The value is divided by 60 and then by 24 with integer division, so 4320 shows
                // 72 / 24 = 3 and 1500 shows 1.
                itemView.findViewById<TextView>(R.id.shelfLifeText).text = NumberFormats.integerFormat.format((briroBexItem.shelfLife / 60) / 24)

                itemView.findViewById<TextView>(R.id.badLabelsText).setOnClickListener(null)

                itemView.findViewById<TextView>(R.id.eveningLeftText).setOnClickListener(null)

                itemView.findViewById<TextView>(R.id.morningLeftText).setOnClickListener(null)

                // A null value sets null text, which leaves the field empty.
                itemView.findViewById<TextView>(R.id.remainingText).text = briroBexItem.remainingAfterMorning?.let {
                    NumberFormats.integerFormat.format(it)
                }

                itemView.findViewById<TextView>(R.id.remainingValueText).text = briroBexItem.remainingValue?.let {
                    NumberFormats.currencyFormat.format(it)
                }

                itemView.findViewById<TextView>(R.id.carryOverText).setOnClickListener(null)

                itemView.findViewById<TextView>(R.id.throwAwayText).setOnClickListener(null)

                // Even positions get the light stripe and odd positions the dark one, counted in
                // visibleItems, so the stripes shift when the filter changes.
                itemView.findViewById<ConstraintLayout>(R.id.rowLayout).setBackgroundColor(ContextCompat.getColor(itemView.context, if (position % 2 == 0) R.color.app_list_row_background_light else R.color.app_list_row_background_dark))

                itemView.findViewById<ImageView>(R.id.completedIcon).visibility = View.INVISIBLE
            } else {
                // Editable layout: shelf life and remaining columns are hidden, made is styled as
                // pre-filled, and each count opens its popup through scrollToCell.
                itemView.findViewById<RelativeLayout>(R.id.shelfLifeContainer).visibility = View.GONE

                itemView.findViewById<RelativeLayout>(R.id.madeContainer).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.daily_production_report_pre_filled_value))
                itemView.findViewById<TextView>(R.id.madeText).setTextColor(ContextCompat.getColor(itemView.context, R.color.daily_production_report_pre_filled_value_text))

                itemView.findViewById<RelativeLayout>(R.id.remainingContainer).visibility = View.GONE
                itemView.findViewById<RelativeLayout>(R.id.remainingValueContainer).visibility = View.GONE

                itemView.findViewById<ConstraintLayout>(R.id.rowLayout).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.app_list_row_background_light))

                itemView.findViewById<TextView>(R.id.badLabelsText).setOnClickListener {
                    onBadLabelsClick(position, it)
                }

                itemView.findViewById<TextView>(R.id.eveningLeftText).setOnClickListener {
                    onEveningLeftClick(position, it)
                }

                itemView.findViewById<TextView>(R.id.morningLeftText).setOnClickListener {
                    onMorningLeftClick(position, it)
                }

                itemView.findViewById<TextView>(R.id.carryOverText).setOnClickListener {
                    onCarryOverClick(position, it)
                }

                itemView.findViewById<TextView>(R.id.throwAwayText).setOnClickListener {
                    onThrowAwayClick(position, it)
                }

                // Rows failing isLongShelfLife get carry-over and throw-away disabled and styled
                // like pre-filled values. showEditPopover checks isEnabled to skip those cells
                // during navigation.
                if (!briroBexItem.isLongShelfLife()) {
                    itemView.findViewById<TextView>(R.id.carryOverText).isEnabled = false
                    itemView.findViewById<TextView>(R.id.throwAwayText).isEnabled = false

                    itemView.findViewById<RelativeLayout>(R.id.carryOverContainer).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.daily_production_report_pre_filled_value))
                    itemView.findViewById<TextView>(R.id.carryOverText).setTextColor(ContextCompat.getColor(itemView.context, R.color.daily_production_report_pre_filled_value_text))

                    itemView.findViewById<RelativeLayout>(R.id.throwAwayContainer).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.daily_production_report_pre_filled_value))
                    itemView.findViewById<TextView>(R.id.throwAwayText).setTextColor(ContextCompat.getColor(itemView.context, R.color.daily_production_report_pre_filled_value_text))
                } else {
                    itemView.findViewById<TextView>(R.id.carryOverText).isEnabled = true
                    itemView.findViewById<TextView>(R.id.throwAwayText).isEnabled = true

                    itemView.findViewById<RelativeLayout>(R.id.carryOverContainer).setBackgroundColor(Color.TRANSPARENT)
                    itemView.findViewById<TextView>(R.id.carryOverText).setTextColor(ContextCompat.getColor(itemView.context, R.color.black))

                    itemView.findViewById<RelativeLayout>(R.id.throwAwayContainer).setBackgroundColor(Color.TRANSPARENT)
                    itemView.findViewById<TextView>(R.id.throwAwayText).setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                }

                // The tick shows only when the item reports all counts present.
                itemView.findViewById<ImageView>(R.id.completedIcon).visibility = if (briroBexItem.hasAllCounts()) View.VISIBLE else View.INVISIBLE
            }

            // The name opens the details popup in both layouts.
            itemView.findViewById<TextView>(R.id.nameText).setOnClickListener {
                onItemClick(briroBexItem, it)
            }

            itemView.findViewById<View>(R.id.separator).visibility = if (position == itemCount) View.GONE else View.VISIBLE
        }

        /**
         * Taps pass false for isMovingForward; that flag only matters when the target field turns
         * out to be disabled, in which case navigation continues backward.
         */
        private fun onBadLabelsClick(position: Int, view: View) {
            scrollToCell(position, ValueType.BadLabels, false)
        }

        private fun onEveningLeftClick(position: Int, view: View) {
            scrollToCell(position, ValueType.EveningLeft, false)
        }

        private fun onMorningLeftClick(position: Int, view: View) {
            scrollToCell(position, ValueType.MorningLeft, false)
        }

        private fun onCarryOverClick(position: Int, view: View) {
            scrollToCell(position, ValueType.CarryOver, false)
        }

        private fun onThrowAwayClick(position: Int, view: View) {
            scrollToCell(position, ValueType.ThrowAway, false)
        }

        /**
         * Waits for the details popup to finish hiding, closes any quantity popup, fills in name,
         * shelf life and formatted price (null when the item has no price) and shows it above the
         * tapped name.
         */
        private fun onItemClick(item: BriroBexItem, view: View) {
            briroBexItemDetailsPopoverManager?.animateHide {
                briroBexQuantityPopoverManager?.hideWithAnimation()

                briroBexItemDetailsPopoverManager?.setName(item.name)
                briroBexItemDetailsPopoverManager?.setShelfLife(item.shelfLife)
                briroBexItemDetailsPopoverManager?.setPrice(item.price?.let { NumberFormats.currencyFormat.format(it) })

                briroBexItemDetailsPopoverManager?.showAboveAnchor(view)
            }
        }
    }

    /**
     * The footer row ends the edit when tapped: it closes both popups and removes itself through
     * setFooterLoading(false).
     */
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                onFooterClick(it)
            }
        }

        private fun onFooterClick(view: View) {
            briroBexQuantityPopoverManager?.hideWithAnimation()
            briroBexItemDetailsPopoverManager?.hideWithAnimation()

            setFooterLoading(false)
        }
    }

    /**
     * Shown only when no item matches. A tap closes the popups and asks the owner to reset; the
     * setFooterLoading call here only clears the flag, since with no visible items no row change
     * is reported.
     */
    inner class NoProductsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                onNoProductsClick(it)
            }
        }

        private fun onNoProductsClick(view: View) {
            briroBexQuantityPopoverManager?.hideWithAnimation()
            briroBexItemDetailsPopoverManager?.hideWithAnimation()

            briroBexReportAdapterListener.onReset()

            setFooterLoading(false)
        }
    }

    /**
     * LinearSmoothScroller's default speed is 25 ms per inch, so this runs four times slower. At
     * 480 dpi it takes 100 / 480 ≈ 0.21 ms per pixel, so 1000 px take about 208 ms. Null metrics
     * divide by 1, giving 100 ms per pixel.
     */
    private inner class DailyScroller(context: Context) : LinearSmoothScroller(context) {
        private val baseSpeed = 100.0f

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            return baseSpeed / (displayMetrics?.densityDpi ?: 1)
        }

        // Snap the target item to the top of the list
        override fun getVerticalSnapPreference(): Int {
            // The target row ends at the top of the list.
            return LinearSmoothScroller.SNAP_TO_START
        }
    }
}
