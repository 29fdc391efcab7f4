/*
 * Shows a read-only list of NomeFonts records, one row_font_list row per record, with each
 * record's viewName and fontsListFlat in two text views; rows have no click handling and the
 * adapter keeps no state besides the list it was given.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.database.kiosk.NomeFonts
import com.bridabex.subops.R

class FontListAdapter(
    private val fontsList: List<NomeFonts>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class FontViewHolder(rowView: View) : RecyclerView.ViewHolder(rowView)

    override fun getItemCount(): Int {
        /**
         * A null list gives zero rows, so onBindViewHolder is never called and the null-safe reads
         * there never come into play.
         */
        return fontsList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val font = fontsList?.get(position)
        holder.itemView.findViewById<TextView>(R.id.fontViewName).text = font?.viewName
        holder.itemView.findViewById<TextView>(R.id.fontsListText).text = font?.fontsListFlat
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.row_font_list, parent, false)
        return FontViewHolder(itemView)
    }
}
