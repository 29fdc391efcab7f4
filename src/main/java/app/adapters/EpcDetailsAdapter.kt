/*
 * Shows EPCDataDisplay rows in a RecyclerView, each row filling four text fields from its data and
 * a nested vertical list of its groupedData through EpcSublistAdapter. The list starts empty and
 * changes only through setItems, which swaps the whole list and makes every visible row rebind.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.entity.EPCDataDisplay
import com.bridabex.subops.R

class EpcDetailsAdapter(private val context: Context) : RecyclerView.Adapter<EpcDetailsAdapter.EpcDetailsViewHolder>() {

    private var items: List<EPCDataDisplay> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each bind builds a new EpcSublistAdapter and LinearLayoutManager for the nested list, so a
     * recycled row shows only the grouped entries of the item now at position i.
     */
    override fun onBindViewHolder(holder: EpcDetailsViewHolder, i: Int) {
        val data = items[i]

        // Bind row values
        holder.itemView.findViewById<TextView>(R.id.ic_save).text = data.gtin
        holder.itemView.findViewById<TextView>(R.id.itemDetailsName).text = data.getItemName()
        holder.itemView.findViewById<TextView>(R.id.itemDetailsExpiryHeader).text = data.getExpiryDateString()
        holder.itemView.findViewById<TextView>(R.id.itemDetailsPrintDateHeader).text = data.getPrintDateString()

        // Nested list of the grouped EPC entries
        val subListAdapter = EpcSublistAdapter(context, data.groupedData)
        val subListLayout = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        holder.itemView.findViewById<RecyclerView>(R.id.expandedEpcRecyclerView).layoutManager = subListLayout
        holder.itemView.findViewById<RecyclerView>(R.id.expandedEpcRecyclerView).adapter = subListAdapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpcDetailsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_epc_details_item, parent, false)
        return EpcDetailsViewHolder(view)
    }

    /* ### UPDATE ITEMS ### */
    fun setItems(newData: List<EPCDataDisplay>) {
        // The list is stored as given, so changes the caller makes to it later show only after
        // another setItems call or a rebind.
        this.items = newData
        notifyDataSetChanged()
    }

    /* ### VIEW HOLDERS ### */
    inner class EpcDetailsViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
