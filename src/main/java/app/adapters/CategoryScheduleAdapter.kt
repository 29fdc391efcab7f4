/*
 * Shows each prepping item group as a header row over a nested vertical list of that group's
 * items, and relays every action from those nested lists to one CategoryScheduleListener. Each
 * bound row builds a new PreppingAdapter from the full group list and the row's position, with
 * this adapter as its action listener and the same maps, status and model this adapter received.
 * Collapse state is kept in collapsedGroups, a list of adapter positions that the caller also
 * holds. Tapping a header adds or removes its position there and rebinds every row. The group list
 * is sorted in place on construction, so all positions refer to the sorted order.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util4.PreppingStatus
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.PreppingItemsGroup
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.subops.R
import java.util.ArrayList
import java.util.HashMap

/**
 * Holds no item state of its own. The maps, scheduleStatus, scheduleModel, printedCounts and the
 * other values are never read here and are only passed on to each nested PreppingAdapter.
 * collapsedGroups is the caller's own list and is changed in place.
 */
class CategoryScheduleAdapter(private val context: Context, private val groups: ArrayList<PreppingItemsGroup>,
                              private val listener: CategoryScheduleListener,
                              private val thawingItems: Map<String, PreppingThawingItem>,
                              private val allowPartialMap: Map<String, Boolean>,
                              private val printCounts: Map<String, Int>,
                              private val collapsedGroups: ArrayList<Int>,
                              private val scheduleStatus: PreppingStatus?,
                              private val activityType: String,
                              private val scheduleModel: PreppingThawingScheduleModel?,
                              private val printedCounts: HashMap<String, Int>?,
                              private val predictedCounts: HashMap<String, Double>,
                              private val shelfLifeChanges: Map<String, MutableMap<String, Int>>,
                              private val isTablet: Boolean
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), PreppingAdapter.PreppingActionListener {
    /**
     * Each method here is called by exactly one PreppingActionListener override below, sometimes
     * under a different name. For example, onRowDeselected reaches onSaveRequested and
     * onReadOnlyClick reaches onCancel.
     */
    interface CategoryScheduleListener {
        fun onItemInfo(item: PreppingItemData)
        fun onItemPrinted(item: PreppingItemData, thawItem: PreppingThawingItem?, count: Int?)
        fun onItemSelected(item: PreppingItemData)
        fun onItemRemoved(item: PreppingItemData)
        fun onScheduleUpdated()
        fun onAmountEdited(item: PreppingItemData, quantity: Int, countPerContainer: Double, containerSize: String?, isRtl: View, isKg: Boolean, priorityBg: ViewGroup)
        fun onSaveRequested()
        fun onCancel()
        fun onTextAction(text: String, position: View)
        fun schedulePrint(item: PreppingItemData, thawItem: PreppingThawingItem?, scheduleCount: Int?, quantity: ViewGroup)
        fun printLabel(item: PreppingItemData, thawItem: PreppingThawingItem?, printCount: Int?, scheduleCount: String)
    }

    /**
     * One row per group, whether it is collapsed or not.
     */
    override fun getItemCount(): Int {
        return groups.size
    }

    /**
     * Sorts the caller's list in place by the groups' natural order before any binding. Positions
     * stored in collapsedGroups and positions passed to PreppingAdapter both index this sorted
     * list.
     */
    init {
        groups.sort()
    }

    /**
     * A bare holder with no cached views, so each bind looks its views up again with findViewById.
     */
    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * This callback and the ones below only forward to the listener, with no checks or state
     * changes in between.
     */
    override fun onItemClick(item: PreppingItemData) {
        listener.onItemSelected(item)
    }

    override fun onDetailsClick(item: PreppingItemData) {
        listener.onItemInfo(item)
    }

    override fun onPrintCountSet(item: PreppingItemData, thawItem: PreppingThawingItem?, count: Int?) {
        listener.onItemPrinted(item, thawItem, count)
    }

    override fun onSelectWithoutPrint(item: PreppingItemData) {
        listener.onItemRemoved(item)
    }

    override fun onRowSelected() {
        listener.onScheduleUpdated()
    }

    /**
     * onAmountEdited takes quantity before countPerContainer, so this call swaps the two back into
     * the listener's order. The view and flag arguments pass through unchanged.
     */
    override fun onContainersEdited(row: PreppingItemData, countPerContainer: Double, quantity: Int, containerSize: String?, isRtl: View, isKg: Boolean, priorityBg: ViewGroup) {
        listener.onAmountEdited(row, quantity, countPerContainer, containerSize, isRtl, isKg, priorityBg)
    }

    override fun onRowDeselected() {
        listener.onSaveRequested()
    }

    override fun onReadOnlyClick() {
        listener.onCancel()
    }

    override fun onProductNameClick(text: String, position: View) {
        listener.onTextAction(text, position)
    }

    override fun onShowPrintDelay(item: PreppingItemData, thawItem: PreppingThawingItem?, scheduleCount: Int?, quantity: ViewGroup) {
        listener.schedulePrint(item, thawItem, scheduleCount, quantity)
    }

    /**
     * scheduleCount arrives as a String here, while schedulePrint above receives its count as
     * Int?.
     */
    override fun onPrintRequested(item: PreppingItemData, thawItem: PreppingThawingItem?, print: Int?, scheduleCount: String) {
        listener.printLabel(item, thawItem, print, scheduleCount)
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_category_scheduler, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is CategoryViewHolder) {
            val group = groups[position]
            holder.itemView.findViewById<TextView>(R.id.txtGroupName).text =
                group.groupName

            // Both branches set visibility and rotation explicitly, so a reused row does not keep
            // the other state's look. Both set the same drawable, and only the rotation tells the
            // states apart: 0 degrees when collapsed, 90 when expanded.
            if(collapsedGroups.contains(position)){
                holder.itemView.findViewById<RecyclerView>(R.id.rvGroupItems).visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.imgGroupExpand).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.expand_checklist_circle_button))
                holder.itemView.findViewById<ImageView>(R.id.imgGroupExpand).rotation = 0f
            }else{
                holder.itemView.findViewById<RecyclerView>(R.id.rvGroupItems).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.imgGroupExpand).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.expand_checklist_circle_button))
                holder.itemView.findViewById<ImageView>(R.id.imgGroupExpand).rotation = 90f
            }

            // The click captures the position from bind time. This stays correct because every
            // toggle rebinds all rows.
            holder.itemView.findViewById<LinearLayout>(R.id.layoutGroupHeader).setOnClickListener { onGroupToggle(position, it) }

            // A new layout manager and a new PreppingAdapter are built on every bind, even for
            // collapsed rows. The nested adapter gets the whole groups list plus this position
            // rather than a single group.
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val adapter = PreppingAdapter(context,
                groups,
                position,
                this,
                thawingItems,
                allowPartialMap,
                printCounts,
                scheduleStatus,
                activityType,
                scheduleModel,
                printedCounts,
                predictedCounts,
                shelfLifeChanges,
                isTablet
            )
            holder.itemView.findViewById<RecyclerView>(R.id.rvGroupItems).layoutManager = layoutManager
            holder.itemView.findViewById<RecyclerView>(R.id.rvGroupItems).adapter = adapter
        }
    }

    /**
     * Toggles membership of this position. With a Kotlin MutableList, remove(Int) removes the
     * value, not the index (removeAt handles indexes). Example: with [2, 5], a tap on header 5
     * leaves [2] and a tap on header 3 gives [2, 3]. notifyDataSetChanged then rebinds every row,
     * rebuilding each nested adapter.
     */
    private fun onGroupToggle(position: Int, it: View) {
        if(!collapsedGroups.contains(position)){
            collapsedGroups.add(position)
        }else{
            collapsedGroups.remove(position)
        }
        notifyDataSetChanged()
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
