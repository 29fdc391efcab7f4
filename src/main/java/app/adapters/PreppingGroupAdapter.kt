/*
 * Shows prepping and thawing items as groups, each row holding a group-name header and a nested
 * list of that group's items. Each bind builds a new PreppingCountAdapter for the group, with
 * items sorted by name. It passes along the shared countedDbItems and changedItems maps and this
 * adapter as the child's listener, so count events from nested rows are forwarded to the outer
 * InventoryChangeListener. expandedGroups holds group positions whose item lists are hidden.
 * Tapping a header toggles its position and rebinds that row; setAllExpanded resets the set for
 * all rows.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.entity.PreppingItemDataForCounts
import com.bridabex.goops.entity.PreppingItemsGroupForCounts
import com.bridabex.subops.R

class PreppingGroupAdapter(
    private val context: Context,
    private val preppingThawingList: ArrayList<PreppingItemsGroupForCounts>,
    private val preppingThawingListFromDb: Map<String, PreppingThawingItem>,
    private val activityType: String?,
    private val listener: InventoryChangeListener?,
    private val countedDbItems: HashMap<String, Double?>,
    private val changedItems: HashMap<String, Double?>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), PreppingCountAdapter.QuantityChangeListener {

    inner class GroupViewHolder(private val rowView: View) : RecyclerView.ViewHolder(rowView)

    interface InventoryChangeListener {
        fun onCountChanged(inventoryKey: String, quantity: Double?)
        fun onChangeTracked(inventoryKey: String, quantity: Double?)
    }

    /**
     * Holds group positions rather than group identities, so entries refer to whatever group
     * currently sits at that index. remove(position) removes the Int value, not the element at
     * that index, because Kotlin's remove on a MutableList<Int> takes an element.
     */
    private val expandedGroups = ArrayList<Int>()

    /**
     * Both callbacks only forward; with a null listener the event is dropped.
     */
    override fun onCountChanged(inventoryKey: String, quantity: Double?) {
        listener?.onCountChanged(inventoryKey, quantity)
    }

    override fun onChangeTracked(inventoryKey: String, quantity: Double?) {
        listener?.onChangeTracked(inventoryKey, quantity)
    }

    override fun getItemCount(): Int {
        return preppingThawingList.size
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val filteredItemList = preppingThawingList[position]
        val groupNameTextView = holder.itemView.findViewById<TextView>(R.id.groupNameText)
        groupNameTextView.text = filteredItemList.groupName
        val itemRecyclerView = holder.itemView.findViewById<RecyclerView>(R.id.itemRecyclerView)

        // The layout manager and nested adapter are recreated on every bind, so each
        // notifyItemChanged rebuilds the item list from the current maps.
        itemRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // sortedWith returns a new list, leaving the group's own items in their original order.
        val sortedItems = filteredItemList.items.sortedWith(ItemNameComparator<PreppingItemDataForCounts>())
        itemRecyclerView.adapter =
            PreppingCountAdapter(context, ArrayList(sortedItems), preppingThawingListFromDb, activityType, this, countedDbItems, changedItems)

        // A position in the set gets its item list hidden and the expand_checklist_circle_button
        // icon; otherwise the list is visible with disclose_down_button.
        if (expandedGroups.contains(position)) {
            itemRecyclerView.visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.expandIcon)
                .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.expand_checklist_circle_button))
        } else {
            itemRecyclerView.visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.expandIcon)
                .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.disclose_down_button))
        }

        holder.itemView.findViewById<ImageView>(R.id.expandIcon).visibility = View.VISIBLE

        // The lambda captures the position from this bind. Example: with the set empty, tapping
        // group 0 adds 0 and rebinds it, hiding its list; tapping again removes 0 and shows the
        // list.
        holder.itemView.findViewById<ConstraintLayout>(R.id.groupHeader)
            .setOnClickListener {
                if (!expandedGroups.contains(position)) {
                    expandedGroups.add(position)
                } else {
                    expandedGroups.remove(position)
                }
                notifyItemChanged(position)
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_item_prepping_counts_collapsed, parent, false)
        return GroupViewHolder(itemView)
    }

    /**
     * Clearing first means false leaves the set empty, so every group's list is shown. True adds
     * the values 0 through the list size inclusive, so every group's list is hidden. A full redraw
     * then applies the change to all rows.
     */
    fun setAllExpanded(expand: Boolean) {
        expandedGroups.clear()
        if (expand) {
            for (i in 0..preppingThawingList.size) {
                expandedGroups.add(i)
            }
        }
        notifyDataSetChanged()
    }
}
