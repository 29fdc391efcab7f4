/*
 * Backs a list-style AdapterView of support menu entries. Each row shows a title, an icon, an
 * optional unread badge and a separator, and a tap on a row reports its id through
 * itemClickCallback. getView inflates custom_menu_row only for new views and stores a
 * MenuItemViewHolder in the view's tag. A reused view gets its holder back from the tag before the
 * item at that position is bound.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.entity.SupportMenuItem
import com.bridabex.goops.entity.SupportMenuItemId
import com.bridabex.subops.R

class SupportMenuAdapter(
    private val items: ArrayList<SupportMenuItem>,
    private val itemClickCallback: (SupportMenuItemId) -> Unit
) : BaseAdapter() {
    override fun getCount(): Int {
        return items.size
    }
    override fun getItem(position: Int): SupportMenuItem {
        return items[position]
    }
    /**
     * Uses the ordinal of the item's id enum, so the value changes if that enum's constants are
     * reordered.
     */
    override fun getItemId(position: Int): Long {
        return items[position].id.ordinal.toLong()
    }
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: MenuItemViewHolder
        if (convertView == null) {
            view = createView(parent)
            holder = view.tag as MenuItemViewHolder
        } else {
            view = convertView
            holder = convertView.tag as MenuItemViewHolder
        }
        holder.bind(items[position])
        // The separator shows on every row except the last. With three items, positions 0 and 1
        // get one; a single item gets none.
        holder.separator.visibility = if (items.size > 1 && items.lastIndex != position) View.VISIBLE else View.GONE
        return view
    }
    private fun createView(parent: ViewGroup?): View {
        val inflater = LayoutInflater.from(parent?.context)
        val view: View = inflater.inflate(R.layout.custom_menu_row, parent, false)
        // The holder goes in the tag so getView can recover it from a recycled convertView without
        // new lookups.
        view.tag = MenuItemViewHolder(view, itemClickCallback)
        return view
    }

     /**
      * Extends RecyclerView.ViewHolder only to cache views; BaseAdapter does not use it as a
      * RecyclerView holder.
      */
     private class MenuItemViewHolder(
        view: View, private val itemClickCallback: (SupportMenuItemId) -> Unit) :
        RecyclerView.ViewHolder(view) {
        private val titleView: TextView = view.findViewById(R.id.textViewMenuText)
        private val iconView: ImageView = view.findViewById(R.id.imageViewMenuIcon)
        val separator: View = view.findViewById(R.id.menuItemSeparator)
        private val rootView: View = view.findViewById(R.id.rootLayout)
        private val badgeView: TextView = view.findViewById(R.id.text_menu_item_badge)

        fun bind(menuItem: SupportMenuItem) {
            titleView.text = menuItem.title
            iconView.setImageResource(menuItem.icon)
            // The badge appears only for a positive unread count; zero or a negative count hides
            // it.
            if (menuItem.unreadCount > 0) {
                badgeView.visibility = View.VISIBLE
                badgeView.text = menuItem.unreadCount.toString()
            } else {
                badgeView.visibility = View.GONE
            }
            // The listener is replaced on each bind, so a reused row reports the id of the item it
            // now shows.
            rootView.setOnClickListener {
                itemClickCallback.invoke(menuItem.id)
            }
        }
    }
}
