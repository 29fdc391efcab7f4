/*
 * Shows the name of each label template as a plain text row, with no click handling.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.database.kiosk.NomeLabelTemplate
import com.bridabex.subops.R

class LabelAdapter(labelList: List<NomeLabelTemplate>?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var labels: List<NomeLabelTemplate>? = ArrayList()

    init {
       labels = labelList
    }

    /**
     * A null list passed to the constructor gives zero rows.
     */
    override fun getItemCount(): Int {
        return labels?.size?:0;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's type is not checked, because onCreateViewHolder only ever creates
        // LabelViewHolder rows.
        holder.itemView.findViewById<TextView>(R.id.labelName).text = labels?.get(position)?.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LabelViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.row_label_list, parent, false))
    }
    inner class LabelViewHolder(view: View): RecyclerView.ViewHolder(view) {

    }
}
