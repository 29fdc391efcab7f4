/*
 * Shows the choices under one RecipeNode (items, item recipes, sub-recipes, ingredients and sizes)
 * and tracks how many of each the user has picked. Size rows use one layout and every other kind
 * uses another. A tap runs one of the on…Click handlers, which change the tapped entry's selection
 * count and the node's selectedRecipeIds set, then report to the listener. Nothing here calls a
 * notify method, so new counts and backgrounds appear only when the caller rebinds.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.database.kiosk.result.ItemRecipeResult
import com.bridabex.goops.database.kiosk.result.ItemResult
import com.bridabex.goops.database.kiosk.result.RecipeIngredientResult
import com.bridabex.goops.database.kiosk.result.RecipeItem
import com.bridabex.goops.database.kiosk.result.RecipeModel
import com.bridabex.goops.database.kiosk.result.RecipeNode
import com.bridabex.goops.database.kiosk.result.RecipeRecipeResult
import com.bridabex.goops.database.kiosk.result.RecipeSizeResult
import com.bridabex.subops.R
import resolver.RecipeKeyResolver
import app.util4.TerminalPrefs
import app.util4.formatFloatTrimmed

/**
 * recipeNode owns the selectedRecipeIds set that the click handlers change and updateSelectionView
 * reads; when listener is null, selection changes are made but not reported.
 */
class RecipeTreeAdapter(
    private val context: Context,
    private var recipeNode: RecipeNode,
    private var listener: RecipeSelectionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: ArrayList<RecipeModel> = ArrayList()
    /**
     * Read once at construction with a default of true. When it is false, rows show the secondary
     * name if it is nonempty and fall back to the primary name otherwise.
     */
    private var primaryLanguageSelected: Boolean = TerminalPrefs.get2(context).getBoolean("PREFS_APP_PRIMARY_LANG_SELECTED", true)

    /**
     * Items, item recipes and sizes allow a total of one pick across the whole list; sub-recipes
     * and ingredients use the parent recipe's maxSelection instead.
     */
    private val itemSelectionLimit = 1.0f
    private val sizeSelectionLimit = 1.0f
    /**
     * getItemViewType returns sizeViewType only for RecipeSizeResult rows, and onCreateViewHolder
     * inflates the size layout for any code other than itemViewType.
     */
    private val itemViewType = 1
    private val sizeViewType = 2

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position].recipeItem is RecipeSizeResult) sizeViewType else itemViewType
    }

    /**
     * Each branch picks the title, paints the selection state and sets a click lambda that passes
     * this adapter and the bound position i to its handler. For recipes and ingredients the
     * assigned display names win over the linked object's names through the elvis operator.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val recipeItem = items[i].recipeItem

        if (recipeItem is ItemResult) {
            val name = if (!primaryLanguageSelected && !recipeItem.item?.secDisplayName.isNullOrEmpty()) recipeItem.item?.secDisplayName else recipeItem.item?.displayName
            holder.itemView.findViewById<AppCompatTextView>(R.id.recipeNodeTitle)?.text = name
            updateSelectionView(recipeItem.selection, recipeItem.item?.id, holder)
            holder.itemView.setOnClickListener { view -> onItemClick(this, recipeItem, view) }
        } else if (recipeItem is ItemRecipeResult) {
            val name = recipeItem.itemAssignedDisplayName ?: recipeItem.recipe?.displayName
            val secName = recipeItem.itemAssignedSecDisplayName ?: recipeItem.recipe?.secDisplayName
            holder.itemView.findViewById<AppCompatTextView>(R.id.recipeNodeTitle)?.text = if (!primaryLanguageSelected && !secName.isNullOrEmpty()) secName else name
            updateSelectionView(recipeItem.selection, recipeItem.itemAssignedRecipeId, holder)
            holder.itemView.setOnClickListener { view -> onItemRecipeClick(this, recipeItem, i, view) }
        } else if (recipeItem is RecipeRecipeResult) {
            // Read from the parent recipe on every bind; when the parent or its maxSelection is
            // missing, the limit becomes 0.
            val maxSelection = recipeNode.parentRecipe?.maxSelection?.toFloat() ?: 0.0f
            val name = recipeItem.recipeDisplayName ?: recipeItem.recipe?.displayName
            val secName = recipeItem.recipeSecDisplayName ?: recipeItem.recipe?.secDisplayName
            holder.itemView.findViewById<AppCompatTextView>(R.id.recipeNodeTitle)?.text = if (!primaryLanguageSelected && !secName.isNullOrEmpty()) secName else name
            updateSelectionView(recipeItem.selection, recipeItem.recipe?.id, holder)
            holder.itemView.setOnClickListener { view -> onRecipeClick(this, recipeItem, maxSelection, i, view) }
        } else if (recipeItem is RecipeIngredientResult) {
            val maxSelection = recipeNode.parentRecipe?.maxSelection?.toFloat() ?: 0.0f
            val name = recipeItem.ingredientDisplayName ?: recipeItem.ingredient?.displayName
            val secName = recipeItem.ingredientSecDisplayName ?: recipeItem.ingredient?.secDisplayName
            holder.itemView.findViewById<AppCompatTextView>(R.id.recipeNodeTitle)?.text = if (!primaryLanguageSelected && !secName.isNullOrEmpty()) secName else name
            updateSelectionView(recipeItem.selection, recipeItem.ingredient?.id, holder)
            holder.itemView.setOnClickListener { view -> onIngredientClick(this, recipeItem, maxSelection, i, view) }
        } else if (recipeItem is RecipeSizeResult) {
            updateSelectionView(recipeItem.selection, recipeItem.size?.id, holder)
            holder.itemView.findViewById<AppCompatTextView>(R.id.cartSizeTitle)?.text = recipeItem.size?.name
            holder.itemView.setOnClickListener { view -> onSizeClick(this, recipeItem, i, view) }
        }

        // Only one of the two title views may exist in the inflated layout, and the ?.let calls
        // skip the missing one.
        holder.itemView.findViewById<AppCompatTextView>(R.id.recipeNodeTitle)?.let { TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(it, 14, 20, 1, 2) }
        holder.itemView.findViewById<AppCompatTextView>(R.id.cartSizeTitle)?.let { TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(it, 14, 20, 1, 2) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view =  if (viewType == itemViewType) {
            inflater.inflate(R.layout.row_recipe_item, parent, false)
        } else {
            inflater.inflate(R.layout.row_recipe_size_item, parent, false)
        }

        return RecipeViewHolder(view)
    }

    /**
     * The list is replaced without a notify call, so the caller must notify the RecyclerView for
     * the new rows to show.
     */
    fun setItems(items: ArrayList<RecipeModel>) {
        this.items = items
    }

    /**
     * Below maxSelection a tap adds one and records id. At or above the limit the count wraps to
     * 0, the listener hears of the deselection, and the whole set is emptied, not only this id.
     * Example with maxSelection 2: counts go 0, 1, 2, then back to 0.
     */
    private fun incrementSelection(id: String?, recipeItem: RecipeItem, maxSelection: Float) {
        if (recipeItem.selection < maxSelection) {
            recipeItem.selection += 1
            if (id != null && !recipeNode.selectedRecipeIds.contains(id)) {
                recipeNode.selectedRecipeIds.add(id)
            }
        } else {
            recipeItem.selection = 0.0f
            listener?.onItemDeselected(recipeNode, recipeItem)
            recipeNode.selectedRecipeIds.clear()
        }
    }

    // Takes one selection away from another selected entry to make room for the item at currentPosition
    private fun decrementSelection(currentPosition: Int): RecipeItem? {
        // Finds the first id in the set that differs from the tapped row's key, then the first row
        // whose key matches that id. It returns the row it lowered, or null when no such row has a
        // positive count; a row that reaches 0 is reported and its id is removed.
        val key = RecipeKeyResolver.resolveKey(items[currentPosition].recipeItem, true)
        val selectedItemKey = recipeNode.selectedRecipeIds.firstOrNull { it != key }
        val selectedItem = items.firstOrNull { RecipeKeyResolver.resolveKey(it.recipeItem, true) == selectedItemKey }?.recipeItem
        if (selectedItem != null && selectedItem.selection > 0.0f) {
            selectedItem.selection--
            if (selectedItem.selection == 0.0f) {
                listener?.onItemDeselected(recipeNode, selectedItem)
                recipeNode.selectedRecipeIds.remove(selectedItemKey)
            }
            return selectedItem
        }
        return null
    }

    /**
     * Sums the counts of every row in this adapter and skips rows without a recipeItem; an empty
     * list gives 0.
     */
    private fun getTotalSelection(): Float {
        var total = 0.0f
        for (model in items) {
            val recipeItem = model.recipeItem
            if (recipeItem != null) {
                total += recipeItem.selection
            }
        }
        return total
    }

    /**
     * At the limit, one pick moves from another row to the tapped one, so the total stays at the
     * limit. Example with maxSelection 2: A holds 2 and B is tapped, so the total of 2 is not
     * below 2. decrementSelection lowers A to 1, then B rises to 1 and the total is still 2. If
     * nothing could be lowered, the tapped row drops to 0 and the set is cleared.
     */
    private fun toggleSelection(id: String?, totalSelection: Float, maxSelection: Float, recipeItem: RecipeItem, currentPosition: Int) {
        if (totalSelection < maxSelection) {
            incrementSelection(id, recipeItem, maxSelection)
        } else {
            val selectedItem = decrementSelection(currentPosition)
            if (selectedItem != null && selectedItem != recipeItem) {
                incrementSelection(id, recipeItem, maxSelection)
            } else {
                recipeItem.selection = 0.0f
                // Reports the row that decrementSelection returned if there is one, otherwise the
                // tapped row.
                listener?.onItemDeselected(recipeNode, selectedItem ?: recipeItem)
                recipeNode.selectedRecipeIds.clear()
            }
        }
    }


    private fun applySelection(id: String?, totalSelection: Float, maxSelection: Float, recipeItem: RecipeItem, currentPosition: Int) {
        // A row that already has a count but whose id is missing from the set is only added to the
        // set, and no count changes; every other tap goes through toggleSelection.
        if (!recipeNode.selectedRecipeIds.contains(id) && recipeItem.selection != 0.0f) {
            if (id != null && !recipeNode.selectedRecipeIds.contains(id)) {
                recipeNode.selectedRecipeIds.add(id)
            }
        } else {
            toggleSelection(id, totalSelection, maxSelection, recipeItem, currentPosition)
        }
    }

    /**
     * The background order matters. Membership in the set picks the transparent or plain accent
     * first, then a zero count forces the plain accent whatever the set holds. A nonzero count
     * shows the price container with the trimmed number.
     */
    private fun updateSelectionView(selection: Float, id: String?, viewHolder: RecyclerView.ViewHolder) {
        if (recipeNode.selectedRecipeIds.contains(id)) {
            viewHolder.itemView.findViewById<RelativeLayout>(R.id.quantitySelectButton)?.setBackgroundResource(R.drawable.rounded_accent_transparent_background)
            viewHolder.itemView.findViewById<RelativeLayout>(R.id.quantitySelectButton2)?.setBackgroundResource(R.drawable.rounded_accent_transparent_background)
        } else {
            viewHolder.itemView.findViewById<RelativeLayout>(R.id.quantitySelectButton)?.setBackgroundResource(R.drawable.rounded_accent_background)
            viewHolder.itemView.findViewById<RelativeLayout>(R.id.quantitySelectButton2)?.setBackgroundResource(R.drawable.rounded_accent_background)
        }

        if (selection == 0.0f) {
            viewHolder.itemView.findViewById<RelativeLayout>(R.id.priceViewContainer)?.visibility = View.INVISIBLE
            viewHolder.itemView.findViewById<RelativeLayout>(R.id.quantitySelectButton)?.setBackgroundResource(R.drawable.rounded_accent_background)
            viewHolder.itemView.findViewById<RelativeLayout>(R.id.quantitySelectButton2)?.setBackgroundResource(R.drawable.rounded_accent_background)
        } else {
            viewHolder.itemView.findViewById<RelativeLayout>(R.id.priceViewContainer)?.visibility = View.VISIBLE
            viewHolder.itemView.findViewById<TextView>(R.id.menuItemQuantityNumber)?.text = formatFloatTrimmed(selection)
        }
    }

    /**
     * Item rows are single choice. Once the total reaches 1, every entry in recipeNode.items,
     * which is the node's list rather than this adapter's rows, is zeroed. The tapped item is then
     * set to 1. This path never reads or changes selectedRecipeIds.
     */
    private fun onItemClick(adapter: RecipeTreeAdapter, recipeItem: RecipeItem?, view: View) {
        if (adapter.getTotalSelection() >= adapter.itemSelectionLimit) {
            adapter.recipeNode?.items?.forEach { it.recipeItem?.selection = 0.0f }
        }
        (recipeItem as ItemResult).selection = 1.0f
        adapter.listener?.onItemSelected(adapter.recipeNode, recipeItem)
    }

    /**
     * The limit of 1 means a second item recipe takes the pick from the first. Example: A is at 1
     * and B is tapped. B goes to toggleSelection, which lowers A to 0, removes A's id, then raises
     * B to 1 and adds its id. onItemSelected fires after every tap, even one that ended in a
     * reset.
     */
    private fun onItemRecipeClick(adapter: RecipeTreeAdapter, recipeItem: RecipeItem?, currentPosition: Int, view: View) {
        val id = (recipeItem as ItemRecipeResult).itemAssignedRecipeId
        adapter.applySelection(id, adapter.getTotalSelection(), adapter.itemSelectionLimit, recipeItem, currentPosition)
        adapter.listener?.onItemSelected(adapter.recipeNode, recipeItem)
    }

    /**
     * maxSelection comes from the bind-time value of the parent recipe's limit, not from a fixed
     * field.
     */
    private fun onRecipeClick(adapter: RecipeTreeAdapter, recipeItem: RecipeItem, maxSelection: Float, currentPosition: Int, view: View) {
        val id = (recipeItem as RecipeRecipeResult).recipe?.id
        adapter.applySelection(id, adapter.getTotalSelection(), maxSelection, recipeItem, currentPosition)
        adapter.listener?.onItemSelected(adapter.recipeNode, recipeItem)
    }

    /**
     * Unlike the other handlers, ingredient taps skip applySelection and go straight to
     * toggleSelection.
     */
    private fun onIngredientClick(adapter: RecipeTreeAdapter, recipeItem: RecipeItem, maxSelection: Float, currentPosition: Int, view: View) {
        val id = (recipeItem as RecipeIngredientResult).ingredient?.id
        adapter.toggleSelection(id, adapter.getTotalSelection(), maxSelection, recipeItem, currentPosition)
        adapter.listener?.onItemSelected(adapter.recipeNode, recipeItem)
    }

    /**
     * Sizes share the limit of 1, so tapping a second size moves the single pick to it the same
     * way as item recipes.
     */
    private fun onSizeClick(adapter: RecipeTreeAdapter, recipeItem: RecipeItem, currentPosition: Int, view: View) {
        val id = (recipeItem as RecipeSizeResult).size?.id
        adapter.applySelection(id, adapter.getTotalSelection(), adapter.sizeSelectionLimit, recipeItem, currentPosition)
        adapter.listener?.onItemSelected(adapter.recipeNode, recipeItem)
    }

    /* ### VIEW HOLDERS ### */
    class RecipeViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * In a single tap, onItemDeselected may fire before onItemSelected when a count wraps or is
     * moved to another row.
     */
    interface RecipeSelectionListener {
        fun onItemSelected(node: RecipeNode?, item: RecipeItem?)
        fun onItemDeselected(node: RecipeNode?, item: RecipeItem?)
    }
}
