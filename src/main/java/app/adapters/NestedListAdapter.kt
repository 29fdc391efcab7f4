/*
 * Lists prepping configuration groups as one header card per NestedListItem, each card holding its
 * own vertical list of ListItems drawn by PrepItemEditAdapter. Edits made in an inner list travel
 * up through the inner adapter's OnValueChangedListener to this adapter's ItemActionListener,
 * tagged with the group's PreppingItemData.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.entity.PreppingProductsConfiguration.ListItem
import com.bridabex.goops.entity.PreppingProductsConfiguration.NestedListItem
import com.bridabex.subops.R

class NestedListAdapter(
    private val context: Context,
    private val items: List<NestedListItem>,
    private val listener: ItemActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds no view references; onBindViewHolder finds its views through itemView on every bind.
     */
    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView: View = view
    }

    /**
     * Receives the owning group's data, the edited ListItem and, as the third argument, the new
     * value reported by the inner list.
     */
    interface ItemActionListener {
        fun onItemSelected(preppingItemData: PreppingItemData, listItem: ListItem, index: Int)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val parent = items[position]
        val textView = holder.itemView.findViewById<TextView>(R.id.activityTypeTextView)

        // The match ignores case, so "thawing" or "THAWING" gives the thawing label, and any other
        // activity gives the prepping label.
        textView.text = context.getString(if (parent.preppingItemData.activity.equals("Thawing", true)) R.string.type_thawing_translated else R.string.type_prepping_translated)

        val nestedRecyclerView = holder.itemView.findViewById<RecyclerView>(R.id.nestedRecyclerView)

        // A new inner adapter and layout manager are set on each bind, so a recycled card never
        // keeps the previous group's rows.
        val nestedAdapter = PrepItemEditAdapter(
            context,
            parent.items,
            object : PrepItemEditAdapter.OnValueChangedListener {
                override fun onValueChanged(listItem: ListItem, newValue: Int) {
                    listener.onItemSelected(items[position].preppingItemData, listItem, newValue)
                }
            }
        )

        nestedRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        nestedRecyclerView.adapter = nestedAdapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HeaderViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.nested_list_category_item_with_header, parent, false)
        )
    }
}
