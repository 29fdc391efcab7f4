/*
 * Shows the grouped EPC entries of one detail row, each as its epc in text beside its display
 * status. EpcDetailsAdapter builds one of these for every bound row, and the list passed in is all
 * it shows, with no call to replace it.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.entity.EPCDataDisplayGrouped
import com.bridabex.subops.R

class EpcSublistAdapter(
    private val context: Context,
    private val data: ArrayList<EPCDataDisplayGrouped>
) : RecyclerView.Adapter<EpcSublistAdapter.EpcSublistViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Row i maps straight to data[i], and getItemCount reads the same list, so the index stays in
     * range as long as the list is not changed elsewhere.
     */
    override fun onBindViewHolder(holder: EpcSublistViewHolder, i: Int) {
        val item = data[i]
        holder.itemView.findViewById<TextView>(R.id.itemDetailsRowRegular).text = item.epc.toString()
        holder.itemView.findViewById<TextView>(R.id.itemDetailsRowRemark).text = item.getDisplayStatus()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpcSublistViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_epc_sublist_details_item, parent, false)
        return EpcSublistViewHolder(view)
    }

    /* ### VIEW HOLDERS ### */
    inner class EpcSublistViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
