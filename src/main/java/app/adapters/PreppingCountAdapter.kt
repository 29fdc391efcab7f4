/*
 * Shows prepping or thawing items, each with plus and minus buttons for entering a counted
 * quantity. Counts live in two maps shared with the caller: countedItems holds the value shown per
 * inventory key, and changedItems gets the same value whenever a button changes it. Every button
 * change goes through updateCounted and then updateChanged, and each of these writes its map and
 * notifies the QuantityChangeListener. preppingThawingFromDb decides per item whether the buttons
 * are disabled, and activityType decides which measure name is shown.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util4.ImageResolver
import app.util2.Utilities
import com.squareup.picasso.Picasso
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.entity.PreppingItemDataForCounts
import com.bridabex.goops.subventory.widget.CircularImageView
import com.bridabex.subops.R

class PreppingCountAdapter(
    private val context: Context?,
    private val preppingItems: ArrayList<PreppingItemDataForCounts>,
    private val preppingThawingFromDb: Map<String, PreppingThawingItem>,
    private val activityType: String?,
    private val listener: QuantityChangeListener?,
    private val countedItems: HashMap<String, Double?>,
    private val changedItems: HashMap<String, Double?>,
) :
    RecyclerView.Adapter<PreppingCountAdapter.CountViewHolder>() {

    /**
     * Sorts the caller's list in place by the items' natural order, so every position used later
     * refers to the sorted order.
     */
    init {
        preppingItems.sort()
    }


    /**
     * A missing count is treated as 0, so an item with no count, a count of zero or less, or no
     * inventory key is left unchanged. For example, a count of 3 becomes 2, which is written to
     * both maps and shown in the row.
     */
    private fun onDecrementClick(
        preppingItem: PreppingItemDataForCounts,
        adapter: PreppingCountAdapter,
        holder: CountViewHolder,
        it: View
    ) {
        preppingItem.inventoryItemKey?.let { itemKey ->
            val counted = adapter.countedItems[itemKey] ?: 0.0
            if (counted > 0.0) {
                val updatedValue = counted - 1.0
                adapter.updateCounted(itemKey, updatedValue)
                adapter.updateChanged(itemKey, updatedValue)
                holder.itemView.findViewById<TextView>(R.id.quantityText).text =
                    Utilities.formatDecimal(updatedValue)
            }
        }
    }

    /**
     * A missing count starts from 0, so the first tap gives 1. The text is updated before the maps
     * and listener calls, and an item without an inventory key only has its quantity text cleared.
     */
    private fun onIncrementClick(
        preppingItem: PreppingItemDataForCounts,
        adapter: PreppingCountAdapter,
        holder: CountViewHolder,
        it: View
    ) {
        preppingItem.inventoryItemKey?.let { itemKey ->
            var counted = adapter.countedItems[itemKey] ?: 0.0
            counted += 1.0
            holder.itemView.findViewById<TextView>(R.id.quantityText).text =
                Utilities.formatDecimal(counted)
            adapter.updateCounted(itemKey, counted)
            adapter.updateChanged(itemKey, counted)
        } ?: run {
            holder.itemView.findViewById<TextView>(R.id.quantityText).text = ""
        }
    }

    /**
     * A null quantity is stored as null, and onBindViewHolder shows it as "0".
     */
    fun updateCounted(inventoryKey: String, quantity: Double?) {
        countedItems[inventoryKey] = quantity
        listener?.onCountChanged(inventoryKey, quantity)
    }

    fun updateChanged(inventoryKey: String, quantity: Double?) {
        changedItems[inventoryKey] = quantity
        listener?.onChangeTracked(inventoryKey, quantity)
    }

    override fun getItemCount(): Int {
        return preppingItems.size
    }

    override fun onBindViewHolder(
        holder: CountViewHolder,
        position: Int
    ) {
        val preppingItem = preppingItems[position]
        holder.itemView.findViewById<TextView>(R.id.itemNameText).text = preppingItem.itemName

        // With a null context the comparison is against null, so a null activityType then also
        // picks the source measure.
        var name: String? = if (activityType == context?.getString(R.string.type_thawing)) {
            preppingItem.sourceMeasureName
        } else {
            preppingItem.targetMeasureName
        }

        // A stored count is shown formatted, while a missing or null count shows "0".
        preppingItem.inventoryItemKey?.let { inventoryKey ->
            countedItems[inventoryKey]?.let { quantity ->
                holder.itemView.findViewById<TextView>(R.id.quantityText).text =
                    Utilities.formatDecimal(quantity)
            } ?: run {
                holder.itemView.findViewById<TextView>(R.id.quantityText).text = "0"
            }
        }

        // Matching ignores case, so "4 Containers" becomes "4 container". A null measure name
        // clears the text.
        name?.let {
            if (it.contains(
                    "containers",
                    true
                )
            ) {
                name = it.replace("containers", "container", true)
            }
            holder.itemView.findViewById<TextView>(R.id.measureText).text = name
        } ?: run {
            holder.itemView.findViewById<TextView>(R.id.measureText).text = ""
        }
        // The handlers capture the item bound here, so each tap acts on this row's item and
        // updates only this row's quantity text.
        holder.itemView.findViewById<Button>(R.id.incrementButton).setOnClickListener {
            onIncrementClick(
                preppingItem,
                this,
                holder,
                it
            )
        }
        holder.itemView.findViewById<Button>(R.id.decrementButton).setOnClickListener {
            onDecrementClick(
                preppingItem,
                this,
                holder,
                it
            )
        }
        // A completed entry for the item in preppingThawingFromDb (completedTimeLong set) gets gray
        // disabled buttons; any other item, with or without an entry, gets green enabled ones.
        context?.let { context ->
            val completed = preppingThawingFromDb[preppingItem.inventoryItemKey]?.completedTimeLong != null
            // Button styling and the image load are skipped entirely when context is null.
            val background = if (completed) R.drawable.round_gray_button else R.drawable.subops_round_green_button
            for (id in intArrayOf(R.id.incrementButton, R.id.decrementButton)) {
                val button = holder.itemView.findViewById<Button>(id)
                button.isEnabled = !completed
                button.setBackground(ContextCompat.getDrawable(context, background))
            }
            // The image loads only when the layout has the image view and the item has an image
            // name.
            holder.itemView.findViewById<CircularImageView>(R.id.productImage)?.let { imageView ->
                preppingItem.productImageName?.let {
                    Picasso.get().load(ImageResolver.imagePath(context, it)).into(imageView)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CountViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.row_prepping_thawing_count,
                parent, false
            )
        return CountViewHolder(view)
    }

    /**
     * A button tap fires onCountChanged and then onChangeTracked, both with the same value.
     */
    interface QuantityChangeListener {
        fun onCountChanged(inventoryKey: String, quantity: Double?)
        fun onChangeTracked(inventoryKey: String, quantity: Double?)
    }

    inner class CountViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
