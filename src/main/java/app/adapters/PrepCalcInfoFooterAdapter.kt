/*
 * Shows label and value pairs from a LinkedHashMap as footer rows, with one row per entry in the
 * map's insertion order. The map is turned into a list of pairs once, at construction, so that
 * rows can be read by position.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.subops.R

class PrepCalcInfoFooterAdapter(private val myDataset: LinkedHashMap<String, String>) :
    RecyclerView.Adapter<PrepCalcInfoFooterAdapter.PrepCalcInfoFooterViewHolder>() {

    /**
     * The copy keeps insertion order, so position 0 is the first key put into the map.
     */
    private val rows = myDataset.toList()

    override fun getItemCount() = myDataset.size

    override fun onBindViewHolder(holder: PrepCalcInfoFooterViewHolder, position: Int) {
        // The pair's first item is the map key, shown as the label; the second is its value.
        holder.itemView.findViewById<TextView>(R.id.infoLabel).text = rows[position].first
        holder.itemView.findViewById<TextView>(R.id.infoValue).text = rows[position].second
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrepCalcInfoFooterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.simple_prep_calc_info_row_footer, parent, false)
        return PrepCalcInfoFooterViewHolder(view)
    }

    class PrepCalcInfoFooterViewHolder(private val view: View) : RecyclerView.ViewHolder(view)
}
