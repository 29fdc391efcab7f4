/*
 * Shows label template names, painting the row at selectedIndex in the selected colour and every
 * other row white. Replacing labels or selectedIndex redraws the whole list, so a caller moves the
 * highlight by setting selectedIndex rather than by touching rows. A tap passes the name of the
 * label found at the row's current position.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.entity.customlabel.CustomLabelTemplateModel
import com.bridabex.subops.R

/**
 * The label templates of one category. The row at selectedIndex is highlighted; a tap reports the
 * label, with the category id, to the listener.
 */
class CustomLabelAdapter3(
    private val context: Context,
    private val parentId: Int?,
    labels: ArrayList<CustomLabelTemplateModel>?,
    private val listener: SelectionListener
) : RecyclerView.Adapter<CustomLabelAdapter3.ItemViewHolder>() {

    interface SelectionListener {
        /**
         * selectionAborted is called when the selection does not go through, so the previous one
         * can be shown again.
         */
        fun onLabelSelected(parentId: Int?, position: Int, name: String?, selectionAborted: () -> Unit)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Null is allowed and counts as zero rows; setting it rebinds every row.
     */
    var labels: ArrayList<CustomLabelTemplateModel>? = labels
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The starting value -1 matches no position, so no row is highlighted until a caller sets it.
     */
    var selectedIndex = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = labels?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_custom_label_template, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val label = labels?.get(position)
        holder.itemView.findViewById<TextView>(R.id.custom_label_template_name).text = label?.name
        val background = if (position == selectedIndex) R.color.app_list_row_background_selected else R.color.white
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, background))
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, so a row moved since binding reports
            // where it is now; NO_POSITION means the row is being removed, and the tap is dropped.
            val index = holder.adapterPosition
            if (index != RecyclerView.NO_POSITION) {
                // The abort callback passed here does nothing, so an aborted selection leaves the
                // adapter's highlight as it is.
                listener.onLabelSelected(parentId, index, labels?.get(index)?.name) {}
            }
        }
    }
}
