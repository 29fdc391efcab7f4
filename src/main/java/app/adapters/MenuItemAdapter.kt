/*
 * Shows menu rows from an array of MenuItemModel, each with an icon, a name, an optional badge
 * count and a selected background, and reports taps to an optional listener. getCount, getItem and
 * getView all read the items field, not the array handed to ArrayAdapter, so setItems swaps the
 * rows without touching the superclass. Row views are reused through a ViewHolder kept in each
 * view's tag.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bridabex.goops.entity.MenuItemModel
import com.bridabex.subops.R

/**
 * The rows are those of the array last given, to the constructor or to setItems.
 */
class MenuItemAdapter(
    private val context: Context,
    layoutResourceId: Int,
    items: Array<MenuItemModel>,
    listener: OnMenuItemClickListener?
) :
    ArrayAdapter<MenuItemModel>(
        context, layoutResourceId, items
    ) {
    private var listener: OnMenuItemClickListener? = null
    private val layoutResourceId: Int = layoutResourceId
    private var items: Array<MenuItemModel>? = null

    init {
        this.items = items
        this.listener = listener
    }

    /**
     * A null array makes getCount return 0, so no rows are shown.
     */
    fun setItems(items: Array<MenuItemModel>?) {
        this.items = items
    }

    override fun getCount(): Int = items?.size ?: 0

    override fun getItem(position: Int): MenuItemModel? = items?.get(position)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewHolder: ViewHolder
        val view = if (convertView == null) {
            // The context must be an Activity, because its layoutInflater is used here; any other
            // Context fails the cast.
            val inflater =
                (context as Activity).layoutInflater
            val v: View = inflater.inflate(layoutResourceId, parent, false)
            viewHolder = ViewHolder(v)
            v.tag = viewHolder
            v
        } else {
            // A recycled view carries the ViewHolder that was attached to its tag when it was
            // inflated.
            viewHolder = convertView.tag as ViewHolder
            convertView
        }
        val model = items?.get(position)

        model?.let {
            viewHolder.iconView.setImageResource(model.icon)
            viewHolder.nameView.text = model.name

            // A count of zero or less hides the badge and frees its space; a count of 3 shows the
            // text "3".
            if (model.badgeCount > 0) {
                viewHolder.badgeView.visibility = View.VISIBLE
                viewHolder.badgeView.text = model.badgeCount.toString()
            } else {
                viewHolder.badgeView.visibility = View.GONE
            }

            if (model.enabled == true) {
                viewHolder.iconView.alpha = 0.5f
            } else {
                viewHolder.iconView.alpha = 1.0f
            }

            // Both branches set a color, so a reused row never keeps the background of its
            // previous item.
            if (model.isSelected)
                viewHolder.parentLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
            else
                viewHolder.parentLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.transparent
                    )
                )

            // Taps on a row whose model has no id are dropped. Otherwise the row's position and id
            // go to the listener, if one is set.
            viewHolder.parentLayout.setOnClickListener {
                model.id?.let {
                    listener?.onMenuItemClick(position, it)
                }
            }
            // Stores the id as the tag of the cellId view; a null id leaves that tag as it was.
            viewHolder.bindCellId(model.id)
        }
        return view
    }

    /**
     * Looks each child view up once, at inflation, so getView only has to set values on them.
     */
    private class ViewHolder(view: View) {
        private val rootView: View
        val iconView: ImageView
        val nameView: TextView
        private val cellIdView: TextView
        val parentLayout: View
        val badgeView: TextView

        init {
            rootView = view
            iconView = rootView.findViewById(R.id.imageViewIcon)
            nameView = rootView.findViewById(R.id.textViewName)
            badgeView = rootView.findViewById(R.id.text_side_menu_item_badge)
            cellIdView = rootView.findViewById(R.id.cellId)
            parentLayout = rootView.findViewById(R.id.menuItemParentLayout)
        }

        fun bindCellId(model: Int?) {
            model?.let { cellIdView.setTag(it) }
        }
    }

    /**
     * An interface to serve as an onTap event listener
     */
    interface OnMenuItemClickListener {
        /**
         * Receives the tapped row's position and its model id.
         */
        fun onMenuItemClick(position: Int, menuItem: Int)
    }
}
