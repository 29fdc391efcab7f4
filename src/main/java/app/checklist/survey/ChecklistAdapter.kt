/*
 * Shows a fixed list of checklist names as RecyclerView rows and reports taps to the
 * ChecklistItemListener it is given. Each view holder sets its row click handler once, in init,
 * and looks up the name at its current position when tapped. Binding sets the row text to the name
 * after capitalize() and trim(). It hides the separator only on the last row.
 */
package app.checklist.survey

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.checklist.capitalize
import com.bridabex.subops.R
import app.ui.util.setOnClick

class ChecklistAdapter(
    private val checklist: List<String>,
    private val callback: ChecklistItemListener
) :
    RecyclerView.Adapter<ChecklistAdapter.ChecklistViewHolder>() {

    inner class ChecklistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.checklistListTextItem)
        val separator: View = this.itemView.findViewById(R.id.lineSeparator)

        init {
            itemView.findViewById<LinearLayout>(R.id.checklistListTextLayout).setOnClick {
                // adapterPosition is NO_POSITION while the holder is unbound or waiting for
                // layout; this check stops the list being read at index -1.
                if (this.adapterPosition != RecyclerView.NO_POSITION) {
                    callback.onItemSelected(checklist[this.adapterPosition])
                }
            }
        }
    }

    override fun getItemCount(): Int = checklist.size

    override fun onBindViewHolder(holder: ChecklistViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            holder.textView.text = checklist[position].capitalize().trim()
            // Both branches set visibility because holders are recycled. Otherwise a holder reused
            // after showing the last row would keep its separator hidden.
            if (checklist.lastIndex == position) {
                holder.separator.visibility = View.GONE
            } else {
                holder.separator.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChecklistViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.checklist_list_item, parent, false)
        return ChecklistViewHolder(view)
    }

}
