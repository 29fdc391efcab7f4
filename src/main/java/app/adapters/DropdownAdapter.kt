/*
 * Binds DropdownPopup items into rows: the title always, the subtitle only when it is non-empty,
 * and a check whose visibility follows isSelected. setItems swaps the whole list and redraws.
 * setListener can replace or remove the click target at any time, because each tap reads the
 * listener field when it happens.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.popup.DropdownPopup.DropdownItem
import com.bridabex.subops.R

/**
 * The rows of a DropdownPopup: each item's title, its subtitle when it has one, and a check on the
 * selected items. A tap reports the row to the listener.
 */
class DropdownAdapter(
    private var items: List<DropdownItem>,
    private var listener: OnDropdownItemClickListener?
) : RecyclerView.Adapter<DropdownAdapter.DropdownViewHolder>() {

    interface OnDropdownItemClickListener {
        fun onDropdownItemClick(position: Int, item: DropdownItem)
    }

    class DropdownViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun setItems(items: List<DropdownItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Passing null makes later taps do nothing; no redraw is needed because the click handler
     * reads this field at tap time.
     */
    fun setListener(listener: OnDropdownItemClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropdownViewHolder =
        DropdownViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_dropdown_item, parent, false))

    override fun onBindViewHolder(holder: DropdownViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.dropdownItemTitle).text = item.title
        holder.itemView.findViewById<TextView>(R.id.dropdownItemSubtitle).apply {
            text = item.subtitle
            // GONE frees the subtitle's space on rows without one.
            visibility = if (item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        holder.itemView.findViewById<ImageView>(R.id.dropdownItemCheck).visibility =
            if (item.isSelected) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            val adapterPosition = holder.adapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                // The item is looked up at the tap-time position, so it comes from the current
                // list even after setItems.
                listener?.onDropdownItemClick(adapterPosition, items[adapterPosition])
            }
        }
    }
}
