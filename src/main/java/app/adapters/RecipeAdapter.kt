/*
 * Shows one row per RecipeNode: a header with the node's message and an expand icon, a grid of the
 * node's choices, and a clear link. The header and grid are drawn from each node's state on every
 * bind. When a row is collapsed, the header instead lists the chosen items. Choice events from the
 * nested RecipeTreeAdapter are passed on to a single SelectionListener, tagged with the outer row
 * position. Taps on the header or the clear link change the node in place and then rebind that
 * row. The columnCount and recipesHidden settings are read only at bind time.
 */
package app.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util4.HtmlUtils.toSpanned

import com.bridabex.goops.customviews.expandableView.ExpandableLinearLayout
import com.bridabex.goops.database.kiosk.result.ItemRecipeResult
import com.bridabex.goops.database.kiosk.result.ItemResult
import com.bridabex.goops.database.kiosk.result.RecipeIngredientResult
import com.bridabex.goops.database.kiosk.result.RecipeItem
import com.bridabex.goops.database.kiosk.result.RecipeModel
import com.bridabex.goops.database.kiosk.result.RecipeNode
import com.bridabex.goops.database.kiosk.result.RecipeRecipeResult
import com.bridabex.goops.database.kiosk.result.RecipeSizeResult
import com.bridabex.subops.R

import labelling.support.LabellingViewModel

/**
 * The rows mirror the items list by index. primaryLanguageSelected decides only which display name
 * the collapsed summary shows.
 */
class RecipeAdapter(
    private val context: Context,
    private var items: ArrayList<RecipeNode>,
    private var primaryLanguageSelected: Boolean
) :
    RecyclerView.Adapter<RecipeAdapter.RecipeViewHolder>() {

    /**
     * With PorterDuff MULTIPLY, white scales each channel by one, so the icon keeps its own
     * colours.
     */
    private fun tintWhite(icon: ImageView) {
        icon.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Marks the expand icon once the node's selection is complete enough (see onBindViewHolder).
     */
    private fun tintPrimary(icon: ImageView) {
        icon.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Zeroes every item whose selection is above zero and reports each one to the listener. Items
     * with a null recipeItem are skipped. It does not redraw the row; the caller must call
     * notifyItemChanged afterwards.
     */
    private fun clearSelection(node: RecipeNode) {
        node.items.map { it.recipeItem }
            .filter { item -> item != null && item.selection > 0 }
            .forEach { item ->
                item?.selection = 0f
                listener?.onItemCleared(node, item)
            }
        node.selectedRecipeIds.clear()
    }

    /**
     * Holds no view references; onBindViewHolder looks up each view by id on every bind.
     */
    inner class RecipeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * Set only by hideRecipes and never reset here, so once hidden, the grids stay empty.
     */
    private var recipesHidden = false

    /**
     * onItemUpdated carries the outer row position; onItemCleared does not, and it is also called
     * for each item reset by clearSelection.
     */
    interface SelectionListener {
        fun onItemUpdated(node: RecipeNode?, item: RecipeItem?, position: Int)
        fun onItemCleared(node: RecipeNode?, item: RecipeItem?)
    }

    fun setListener(listener: SelectionListener?) {
        this.listener = listener
    }

    fun getListener(): SelectionListener? {
        return this.listener
    }

    private var listener: SelectionListener? = null

    /**
     * Read only when a row is bound, so a new value affects only rows bound afterwards;
     * setColumnCount does not trigger a refresh.
     */
    private var columnCount = 3

    fun setColumnCount(columnCount: Int) {
        this.columnCount = columnCount
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Orders choices by ascending displayOrder. The adapter uses it with sortedWith, which is
     * stable, so equal orders keep their stored sequence.
     */
    class DisplayOrderComparator<T> : Comparator<RecipeModel> {
        override fun compare(a: RecipeModel, b: RecipeModel): Int {
            return compareValues(a.displayOrder, b.displayOrder)
        }
    }

    /**
     * Every visual state comes from items[position], so changing a node and calling
     * notifyItemChanged is enough to redraw its row.
     */
    override fun onBindViewHolder(holder: RecipeViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tvMessage)?.apply {
            text = items[position].message
        }

        holder.itemView.findViewById<ExpandableLinearLayout>(R.id.expandableLayout).expanded = items[position].isExpanded

        if (items[position].isExpanded) {
            holder.itemView.findViewById<ImageView>(R.id.btnExpand)?.apply {
                setImageResource(R.drawable.disclose_down_white)
            }
        } else {
            holder.itemView.findViewById<ImageView>(R.id.btnExpand)?.apply {
                setImageResource(R.drawable.disclose_right_white)
            }
        }

        // The count is cut to an Int before the check. For example, with minSelection 2, a count
        // of 1.5 becomes 1 and stays white, while 2.0 turns the icon primary. With no parentRecipe
        // the minimum is 0, so any non-zero count tints it.
        val unitSelection = LabellingViewModel.count(items[position]).toInt()
        val minSelection = items[position].parentRecipe?.minSelection ?: 0

        if (unitSelection != 0 && unitSelection >= minSelection) {
            tintPrimary(holder.itemView.findViewById<ImageView>(R.id.btnExpand))
        } else {
            tintWhite(holder.itemView.findViewById<ImageView>(R.id.btnExpand))
        }

        if (items[position].isExpanded) {
            holder.itemView.findViewById<ExpandableLinearLayout>(R.id.expandableLayout).visibility = View.VISIBLE
            holder.itemView.findViewById<ExpandableLinearLayout>(R.id.expandableLayout).expanded = true
            holder.itemView.findViewById<TextView>(R.id.tvMessage)?.apply {
                text = items[position].message
            }
        } else {
            holder.itemView.findViewById<ExpandableLinearLayout>(R.id.expandableLayout).visibility = View.GONE
            holder.itemView.findViewById<ExpandableLinearLayout>(R.id.expandableLayout).expanded = false
            // Collapsed: show the selected choices after the node's message
            val selectedItems = items[position].items.filter { (it.recipeItem?.selection ?: 0F) > 0F }
            // Names are joined with a bare comma, for example "Small,Cheese".
            var selectionsString = ""
            for (item in selectedItems) {
                if (selectionsString.isNotEmpty()) {
                    selectionsString += ","
                }
                if (item.recipeItem != null) {
                    // The secondary name is used only when the primary language is off and that
                    // name is non-empty; otherwise the primary displayName is used.
                    if (item.recipeItem is ItemResult) {
                        val i = item.recipeItem as ItemResult

                        var n = i.item?.displayName
                        val secondaryLanguageName: String? = i.item?.secDisplayName
                        selectionsString += if (primaryLanguageSelected || secondaryLanguageName.isNullOrEmpty()) {
                            n
                        } else {
                            secondaryLanguageName
                        }
                    } else if (item.recipeItem is RecipeSizeResult) {
                        val n = (item.recipeItem as RecipeSizeResult).size.name
                        selectionsString += n
                    } else if (item.recipeItem is ItemRecipeResult) {
                        val i = (item.recipeItem as ItemRecipeResult)
                        var n: String? = i.itemAssignedDisplayName
                        if (n == null) {
                            n = i.recipe?.displayName
                        }
                        var secondaryLanguageName: String? = i.itemAssignedSecDisplayName
                        if (secondaryLanguageName == null) {
                            secondaryLanguageName = i.recipe?.secDisplayName
                        }
                        selectionsString += if (primaryLanguageSelected || secondaryLanguageName.isNullOrEmpty()) {
                            n
                        } else {
                            secondaryLanguageName
                        }
                    } else if (item.recipeItem is RecipeRecipeResult) {
                        val i = item.recipeItem as RecipeRecipeResult
                        var n = i.recipeDisplayName
                        if (n == null) {
                            n = i.recipe?.displayName
                        }
                        var secondaryLanguageName: String? = i.recipeSecDisplayName
                        if (secondaryLanguageName == null) {
                            secondaryLanguageName = i.recipe?.secDisplayName
                        }
                        selectionsString += if (primaryLanguageSelected || secondaryLanguageName.isNullOrEmpty()) {
                            n
                        } else {
                            secondaryLanguageName
                        }
                    } else if (item.recipeItem is RecipeIngredientResult) {
                        val i = item.recipeItem as RecipeIngredientResult
                        var n = i.ingredientDisplayName
                        if (n == null) {
                            n = i.ingredient?.displayName
                        }
                        var secondaryLanguageName: String? = i.ingredientSecDisplayName
                        if (secondaryLanguageName == null) {
                            secondaryLanguageName = i.ingredient?.secDisplayName
                        }
                        selectionsString += if (primaryLanguageSelected || secondaryLanguageName.isNullOrEmpty()) {
                            n
                        } else {
                            secondaryLanguageName
                        }
                    }
                }
            }
            // The selections are wrapped in a bold tag and rendered through toSpanned. With no
            // selections this gives the message, a colon and an empty bold part.
            val s = "${items[position].message}: <b>${selectionsString}</b>"
            holder.itemView.findViewById<TextView>(R.id.tvMessage)?.apply {
                text = toSpanned(s)
            }
        }

        // Flips the stored flag and rebinds, so the visibility and icon code above redraws from
        // the new state.
        holder.itemView.findViewById<LinearLayout>(R.id.layoutHeader)?.apply {
            setOnClickListener {
                items[position].isExpanded = !items[position].isExpanded;
                notifyItemChanged(position)
            }
        }

        // A new child adapter is built on each bind. Selections are reported with this row's
        // position as it was at bind time.
        val childAdapter = RecipeTreeAdapter(context, items[position], object : RecipeTreeAdapter.RecipeSelectionListener {
            override fun onItemSelected(node: RecipeNode?, item: RecipeItem?) {
                listener?.onItemUpdated(node, item, position)
            }

            override fun onItemDeselected(node: RecipeNode?, item: RecipeItem?) {
                listener?.onItemCleared(node, item)
            }
        })

        // Non-size nodes are shown in displayOrder; size nodes keep their stored order. Either way
        // the child gets its own ArrayList.
        if (!items[position].isSizeNode) {
            val newItems: ArrayList<RecipeModel> = arrayListOf()
            newItems.addAll(
                items[position].items.sortedWith(
                    DisplayOrderComparator<RecipeModel>()
                )
            )
            childAdapter.setItems(newItems)
        } else {
            val newItems: ArrayList<RecipeModel> = arrayListOf()
            newItems.addAll(
                items[position].items
            )
            childAdapter.setItems(newItems)
        }

        // A new GridLayoutManager is created on each bind so the current columnCount takes effect.
        holder.itemView.findViewById<RecyclerView>(R.id.rvRecipeItems).setLayoutManager(
            GridLayoutManager(
                context,
                columnCount
            )
        );

        // When hidden, the grid keeps its layout manager but has no adapter, so it shows no cells.
        if (recipesHidden) {
            holder.itemView.findViewById<RecyclerView>(R.id.rvRecipeItems).adapter = null
        } else {
            holder.itemView.findViewById<RecyclerView>(R.id.rvRecipeItems).adapter = childAdapter
        }

        // The clear link shows only while selectedRecipeIds has entries. clearSelection empties
        // that list, so the link hides on the following rebind.
        if (items[position].selectedRecipeIds.isEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.tvClear).visibility = View.GONE
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvClear).visibility = View.VISIBLE
        }

        holder.itemView.findViewById<TextView>(R.id.tvClear).setOnClickListener {
            clearSelection(items[position])
            notifyItemChanged(position)
        };
    }

    /**
     * The layout is inflated with attachToRoot false; the RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_recipe, parent, false)
        return RecipeViewHolder(view)
    }

    /**
     * This affects every row's grid, so it refreshes the whole data set instead of single items.
     */
    fun hideRecipes() {
        this.recipesHidden = true;
        notifyDataSetChanged();
    }
}
