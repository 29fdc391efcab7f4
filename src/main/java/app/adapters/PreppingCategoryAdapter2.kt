/*
 * Shows prepping categories as a list of icon-and-name rows and marks the row at selectedCategory
 * with a selected icon and orange text. Each bind picks an icon by matching the group name against
 * localized category strings, and rewrites some names for display. A row click stores the position
 * and passes it to the listener registered with setListener. clearSelection sets the index to -1
 * and redraws, leaving no row marked.
 */
package app.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.entity.PreppingItemsGroupForCounts
import com.bridabex.subops.R

class PreppingCategoryAdapter2(
    private val context: Context,
    private val preppingThawingList: ArrayList<PreppingItemsGroupForCounts>,
    private var selectedCategory: Int
) :
    RecyclerView.Adapter<PreppingCategoryAdapter2.CategoryViewHolder>() {

    interface OnCategorySelectedListener {
        fun onCategorySelected(position: Int)
    }

    /**
     * Null until setListener is called. Clicks before that only update selectedCategory.
     */
    private var listener: OnCategorySelectedListener? = null

    /** Whether no category is selected (after clearSelection). */
    fun isNoneSelected(): Boolean = selectedCategory == -1

    /**
     * -1 matches no position, so after the redraw every row shows its unselected style.
     */
    fun clearSelection() {
        selectedCategory = -1
        notifyDataSetChanged()
    }

    /**
     * Records the index and forwards it. It calls no notify method, so the highlight changes when
     * rows are next rebound.
     */
    private fun onCategoryClick(adapter: PreppingCategoryAdapter2, position: Int, view: View?) {
        adapter.selectedCategory = position
        adapter.listener?.onCategorySelected(position)
    }

    override fun getItemCount(): Int {
        return preppingThawingList.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val group = preppingThawingList[position].groupName

        var image: Int

        // Looked up on each bind, so matching follows the current locale's strings. The order of
        // this list decides which icon wins.
        val names = listOf(
            context.getString(R.string.protein),
            context.getString(R.string.misc),
            context.getString(R.string.veg),
            context.getString(R.string.topp),
            context.getString(R.string.drinks)
        )

        // The first match wins, and matching is a case-insensitive substring test. For example, a
        // name containing both the protein and the veg strings gets the protein icon, and a name
        // matching none of them gets the cookies icon.
        when {
            group.contains(names[0], true) -> image = R.drawable.ic_prepping_category_protein_unselected
            group.contains(names[1], true) -> image = R.drawable.ic_prepping_category_misc_unselected
            group.contains(names[2], true) -> image = R.drawable.ic_prepping_category_vegetables_unselected
            group.contains(names[3], true) -> image = R.drawable.ic_prepping_category_toppings_unselected
            group.contains(names[4], true) -> image = R.drawable.ic_prepping_category_drinks_unselected
            else -> image = R.drawable.ic_prepping_category_cookies_unselected
        }

        // A name containing the misc string is shown as the full miscellaneous string. A name
        // containing the bread string is cut down to just that string. Other names are shown
        // unchanged.
        var groupName =
            if (group?.contains(
                    context.getString(R.string.misc), true
                    ) == true) {
                context.getString(R.string.miscellaneous)
            } else if (group?.contains(
                    context.getString(R.string.bread), true
                    ) == true
            ) {
                context.getString(R.string.bread)
            } else {
                group
            }

        holder.itemView.findViewById<TextView>(R.id.categoryName).text =
            groupName
        // Unselected styling is applied first on every bind, so a recycled holder drops the orange
        // text and selected icon of an earlier bind.
        holder.itemView.findViewById<TextView>(R.id.categoryName).setTextColor(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )
        // SRC_IN paints the unselected icon's shape entirely in the primary colour.
        holder.itemView.findViewById<ImageView>(R.id.categoryIcon).setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    ), PorterDuff.Mode.SRC_IN
            )
        )
        holder.itemView.findViewById<ImageView>(R.id.categoryIcon).setImageDrawable(ContextCompat.getDrawable(context, image))

        if (position == selectedCategory) {
            when {
                group.contains(names[0], true) -> image = R.drawable.ic_prepping_category_protein_selected
                group.contains(names[1], true) -> image = R.drawable.ic_prepping_category_misc_selected
                group.contains(names[2], true) -> image = R.drawable.ic_prepping_category_vegetables_selected
                group.contains(names[3], true) -> image = R.drawable.ic_prepping_category_toppings_selected
                group.contains(names[4], true) -> image = R.drawable.ic_prepping_category_drinks_selected
                else -> image = R.drawable.ic_prepping_category_cookies_selected
            }
            holder.itemView.findViewById<TextView>(R.id.categoryName)
                .setTextColor(
                    ContextCompat.getColor(
                            context,
                            R.color.orange
                        )
                )
            // The tint is removed so the selected drawable shows its own colours.
            holder.itemView.findViewById<ImageView>(R.id.categoryIcon).colorFilter = null
            holder.itemView.findViewById<ImageView>(R.id.categoryIcon)
                .setImageDrawable(ContextCompat.getDrawable(context, image))
        }
        // The listener captures the position at bind time.
        holder.itemView.setOnClickListener { view: View? ->
            onCategoryClick(
                this,
                position,
                view
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.row_prepping_thawing_category_count,
                    parent, false
                )
        return CategoryViewHolder(itemView)
    }

    fun setListener(changeCategorySelected: OnCategorySelectedListener) {
        listener = changeCategorySelected
    }

    inner class CategoryViewHolder(view: View) :
        RecyclerView.ViewHolder(view)
}
