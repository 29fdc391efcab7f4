/*
 * Lists filter titles and passes a tapped filter, together with its row's root container, to a
 * FilterClickListener. onBindViewHolder sets each title and its color and attaches a click
 * handler, which looks the item up again through onFilterItemClick. The adapter keeps no selection
 * state of its own, so title colors depend only on each item's isDefaultSelected flag.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.entity.FilterItem
import com.bridabex.subops.R

class FilterAdapter(
    private val context: Context,
    private val items: List<FilterItem>,
    private val listener: FilterClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The listener receives the row's R.id.root layout along with the item, so the caller can
     * restyle the row itself.
     */
    interface FilterClickListener {
        fun onFilterClick(item: FilterItem, container: ViewGroup)
    }

    inner class FilterViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
    }

    /**
     * Looks up the item by the position captured at bind time and finds the container inside the
     * holder's view; the clicked-view argument is not used.
     */
    private fun onFilterItemClick(adapter: FilterAdapter, position: Int, holder: RecyclerView.ViewHolder, it: View) {
        val item = adapter.items[position]
        val container = holder.itemView.findViewById<RelativeLayout>(R.id.root)
        adapter.listener.onFilterClick(item, container)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adapter = this
        if (holder is FilterViewHolder) {
            holder.itemView.findViewById<TextView>(R.id.filterTitle).text = items[position].title

            // A default-selected item gets the header text color.
            if(items[position].isDefaultSelected){
                holder.itemView.findViewById<TextView>(R.id.filterTitle)
                    .setTextColor(ContextCompat.getColor(context, R.color.prepping_fragment_header_text_color))
            }else{
                holder.itemView.findViewById<TextView>(R.id.filterTitle)
                    .setTextColor(ContextCompat.getColor(context, R.color.prepping_filters_item_select))
            }

            // Only the title text is clickable, not the whole row, and the lambda keeps the
            // position this row was bound at.
            holder.itemView.findViewById<TextView>(R.id.filterTitle).setOnClickListener {
                onFilterItemClick(adapter, position, holder, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.filter_recycler_view_item, parent, false)
        return FilterViewHolder(view)
    }

}
