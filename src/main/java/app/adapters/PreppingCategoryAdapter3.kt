/*
 * Shows prepping items as category rows, each holding a nested list driven by a
 * PreppingItemAdapter whose items are sorted by name. The partial-pack, shelf-life and print-count
 * maps are shared by reference with the caller and with every child adapter. Changes made in a
 * child adapter come back through the PreppingListener methods, which update the maps and pass the
 * change on to a SelectionListener. Rows are built from copies of data in one of two grouping
 * modes, and each row's hidden state is tracked by its position.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.PreppingItemsGroup
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

/**
 * The three maps are changed in place here and by the child adapters, so the caller sees those
 * edits directly.
 */
class PreppingCategoryAdapter3(
    private val context: Context,
    private val data: List<PreppingItemsGroup>,
    private val listener: SelectionListener?,
    private val allowPartialPacksMap: MutableMap<PreppingItemData, Boolean>,
    private var selectedShelfLifeChangesMap: MutableMap<PreppingItemData, MutableMap<String, Int>>,
    private val printCountMap: MutableMap<PreppingItemData, Int?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PreppingItemAdapter.PreppingListener {

    /**
     * Copying each group with copy() lets toggleGroupingMode clear and refill this list without
     * changing data.
     */
    private var visibleGroups: ArrayList<PreppingItemsGroup> = data.map { it.copy() } as ArrayList<PreppingItemsGroup>
    // positions whose product list is hidden
    private val expandedPositions = arrayListOf<Int>()
    // 1: one row per category, 0: a single row with all products
    private var groupingMode = 1
    /**
     * Both comparators order items by itemName and treat a null name as an empty string.
     */
    private val sizeComparator = ItemNameComparator<PreppingItemData>()
    private val nameComparator = ItemNameOrderComparator<PreppingItemData>()

    override fun getItemCount() = visibleGroups.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val group = visibleGroups[pos]
        holder.itemView.findViewById<TextView>(R.id.categoryName).text = group.groupName
        val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.productsRecyclerView)
        val toggleAllButton = holder.itemView.findViewById<SwitchCompat>(R.id.allowPartialSwitch)
        // A new layout manager and child adapter are made on every bind, and this adapter is
        // passed as the child's listener.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = PreppingItemAdapter(
            context,
            ArrayList(group.items.sortedWith(sizeComparator)),
            this,
            allowPartialPacksMap,
            selectedShelfLifeChangesMap,
            printCountMap
        )
        recyclerView.adapter = adapter
        // The itemDecorationCount check stops a recycled row from stacking extra dividers. No
        // divider is added before firstRunDone is set.
        if (SubWayApplication.firstRunDone && recyclerView.itemDecorationCount == 0) {
            val divider = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
            ContextCompat.getDrawable(context, R.drawable.divider)?.let { divider.setDrawable(it) }
            recyclerView.addItemDecoration(divider)
        }
        // A null result from areAllChecked hides the switch (INVISIBLE keeps its space) and shows
        // the placeholder. Otherwise the switch shows the shared state.
        val allChecked: Boolean? = adapter.areAllChecked()
        if (allChecked != null) {
            toggleAllButton.visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.allowPartialPlaceholder).visibility = View.GONE
            toggleAllButton.isChecked = allChecked
        } else {
            toggleAllButton.visibility = View.INVISIBLE
            holder.itemView.findViewById<TextView>(R.id.allowPartialPlaceholder).visibility = View.VISIBLE
        }
        // The handler keeps the child adapter made in this bind, so the switch acts on this row's
        // items.
        toggleAllButton.setOnClickListener { toggleAllowPartial(toggleAllButton, adapter, it) }
        // Both branches set the same drawable, so the only visible difference is the rotation: 0
        // degrees when the list is hidden and 90 degrees when it is shown.
        if (expandedPositions.contains(pos)) {
            recyclerView.visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.expandButton).setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.expand_checklist_circle_button
                )
            )
            holder.itemView.findViewById<ImageView>(R.id.expandButton).rotation = 0f
        } else {
            recyclerView.visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.expandButton).setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.expand_checklist_circle_button
                )
            )
            holder.itemView.findViewById<ImageView>(R.id.expandButton).rotation = 90f
        }
        // In the combined mode the single row has no expand button.
        if (groupingMode == 1) {
            holder.itemView.findViewById<ImageView>(R.id.expandButton).visibility = View.VISIBLE
        } else if (groupingMode == 0) {
            holder.itemView.findViewById<ImageView>(R.id.expandButton).visibility = View.GONE
        }
        // The header toggles the position captured at bind time.
        holder.itemView.findViewById<View>(R.id.categoryHeader).setOnClickListener { toggleExpanded(this, pos, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.products_configuration_recycler_view_category_item,
            parent,
            false
        )
        return CategoryViewHolder(view)
    }

    /**
     * When true, every row index goes into expandedPositions, which hides each product list. When
     * false, the set is cleared so every list is shown. Either way, all rows are rebound.
     */
    fun setAllExpanded(expanded: Boolean) {
        expandedPositions.clear()
        if (expanded) {
            for (i in 0..visibleGroups.size) {
                expandedPositions.add(i)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Rebuilds the rows from data but leaves groupingMode as it is.
     */
    fun refreshGroups() {
        visibleGroups = data.map { it.copy() } as ArrayList<PreppingItemsGroup>
        notifyDataSetChanged()
    }

    /**
     * In mode 1, the rows are replaced by one group named all_products that holds every item from
     * data, sorted by name. For example, categories of 3 and 2 items become a single row of 5.
     * Mode 0 restores the per-category copies. expandedPositions is left unchanged in both cases.
     */
    fun toggleGroupingMode() {
        if (groupingMode == 1) {
            visibleGroups.clear()
            visibleGroups.add(
                PreppingItemsGroup(
                    context.getString(R.string.all_products),
                    ArrayList(data.flatMap { it.items }.sortedWith(nameComparator))
                )
            )
            groupingMode = 0
        } else {
            visibleGroups.clear()
            visibleGroups.addAll(data.map { it.copy() })
            groupingMode = 1
        }
        notifyDataSetChanged()
    }

    /**
     * By the time this runs, the click has already flipped the switch, so its new state is applied
     * to every item in that row's child adapter.
     */
    private fun toggleAllowPartial(toggleAllButton: SwitchCompat, adapter: PreppingItemAdapter, v: View) {
        val isChecked = toggleAllButton.isChecked
        adapter.setAllChecked(isChecked)
        toggleAllButton.isChecked = isChecked
    }

    /**
     * Adds or removes the position and rebinds only that row.
     */
    private fun toggleExpanded(adapter: PreppingCategoryAdapter3, pos: Int, v: View) {
        if (!adapter.expandedPositions.contains(pos)) {
            adapter.expandedPositions.add(pos)
        } else {
            adapter.expandedPositions.remove(pos)
        }
        adapter.notifyItemChanged(pos)
    }

    /**
     * A null count removes the item's entry. The listener then receives the value read back from
     * the map, which is either count or null.
     */
    override fun onPrintCountChanged(item: PreppingItemData, count: Int?) {
        if (count != null) {
            printCountMap[item] = count
        } else {
            printCountMap.remove(item)
        }
        listener?.onPrintCountChanged(item, printCountMap[item])
    }

    /**
     * The shared map is updated before the listener is told.
     */
    override fun onItemChecked(item: PreppingItemData, isAllowed: Boolean) {
        allowPartialPacksMap[item] = isAllowed
        listener?.onPartialAllowedChanged(item, isAllowed)
    }


    /**
     * Passes the click straight to the listener.
     */
    override fun onShelfLifeClicked(productData: PreppingItemData, v: View) {
        listener?.onItemViewClicked(productData, v)
    }

    /**
     * Only child adapters made on later binds get the new map. Rows already bound keep the map
     * they were given until they are rebound.
     */
    fun setSelectedShelfLifeChanges(map: MutableMap<PreppingItemData, MutableMap<String, Int>>) {
        selectedShelfLifeChangesMap = map
    }

    companion object

    interface SelectionListener {

        fun onPrintCountChanged(item: PreppingItemData, count: Int?)

        fun onPartialAllowedChanged(item: PreppingItemData, isAllowed: Boolean)

        fun onItemViewClicked(productData: PreppingItemData, v: View)

    }

    /**
     * Keeps only the root view, so onBindViewHolder looks up the child views on each bind.
     */
    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rootView = itemView
    }

    /**
     * Casts both arguments to PreppingItemData, so T must be that type. Names are compared with
     * compareValues, and null is treated as an empty string.
     */
    class ItemNameComparator<T> : Comparator<T> {

        override fun compare(a: T, b: T): Int {
            val firstItemSize = (a as PreppingItemData).itemName ?: ""
            val secondItemSize = (b as PreppingItemData).itemName ?: ""
            return compareValues(firstItemSize, secondItemSize)
        }

    }

    /**
     * Orders items exactly as ItemNameComparator does.
     */
    class ItemNameOrderComparator<T> : Comparator<T> {

        override fun compare(a: T, b: T): Int {
            val firstItemSize = (a as PreppingItemData).itemName ?: ""
            val secondItemSize = (b as PreppingItemData).itemName ?: ""
            return compareValues(firstItemSize, secondItemSize)
        }

    }

}
