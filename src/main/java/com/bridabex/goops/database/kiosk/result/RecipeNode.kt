/*
 * Holds a group of recipe models under a parent recipe and decides whether the group is shown.
 * Both visibility methods search the items of the given nodes for one with selection above zero
 * whose resolved key equals the parent's id. They change isHidden only when such an item exists.
 * showHide also rewrites item selections and selectedRecipeIds.
 */
package com.bridabex.goops.database.kiosk.result

import com.bridabex.goops.database.kiosk.NomeRecipe
import resolver.RecipeKeyResolver
import java.util.UUID

class RecipeNode {
    var id: UUID? = null
    var message: String? = null
    var items: ArrayList<RecipeModel> = ArrayList()
    var isExpanded = true
    var isHidden = true
    var parentRecipe: NomeRecipe? = null

    var parentNodeId: UUID? = null
    var selectedRecipeIds = ArrayList<String>()
    var isSizeNode = false
    var itemAssignedRecipeId: String? = null
    var displayOrder = 0
    var index = 0
    var path = ""
    var calculatedOrder = 0.0f

    /**
     * Identity is id alone, so two nodes with null ids are equal; hashCode agrees and gives 0 for
     * a null id.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is RecipeNode) {
            id == other.id
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }


    private fun isStaticRecipe(typeId: Int?): Boolean {
        // A null typeId yields false; only 1 or 3 give true.
        return (typeId?.compareTo(1) == 0
                || typeId?.compareTo(3) == 0)
    }

    fun isDynamicRecipe(typeId: Int?): Boolean {
        // Only typeId 2 is dynamic; null gives false.
        return typeId?.compareTo(2) == 0
    }

    // When the parent recipe is selected in any node, dynamic recipes are shown and cleared,
    // other recipes are hidden with all their items selected.
    fun showHide(nodes: ArrayList<RecipeNode>) {
        val parent = parentRecipe ?: return
        val recipeModels = ArrayList<RecipeModel>()
        for (node in nodes) {
            recipeModels.addAll(node.items)
        }

        // The key is resolved with false and compared to the parent id; the first match with
        // selection above zero decides, e.g. 0.5 counts and 0 does not.
        val selectedItem = recipeModels.firstOrNull { recipeModel ->
            RecipeKeyResolver.resolveKey(recipeModel.recipeItem, false) == parent.id
                    && (recipeModel.recipeItem?.selection ?: 0f) > 0
        }
        val isSelected = (selectedItem?.recipeItem?.selection ?: 0f) > 0
        // With no matching selected item, nothing changes, not even isHidden.
        if (isSelected) {
            if (isDynamicRecipe(parent.typeId)) {
                isHidden = false
                // For a dynamic parent, every item's selection drops to 0 and the tracked ids are
                // emptied.
                items.forEach { model ->
                    model.recipeItem?.selection = 0f
                    selectedRecipeIds.clear()
                }
            } else {
                isHidden = true
                // For other types, every item is set to 1 and its key, resolved with true, is
                // added once.
                items.forEach { model ->
                    model.recipeItem?.selection = 1f
                    val key = RecipeKeyResolver.resolveKey(model.recipeItem, true) as String?
                    if (key != null && !selectedRecipeIds.contains(key)) {
                        selectedRecipeIds.add(key)
                    }
                }
            }
        }
    }

    // Updates visibility only from nodes that already have selections.
    fun showHideSelectedNodes(nodes: ArrayList<RecipeNode>) {
        val parent = parentRecipe ?: return

        // Nodes with no tracked ids are skipped, so a parent selected only in such nodes leaves
        // isHidden as it was.
        val dnList = nodes.filter { node ->
            node.selectedRecipeIds.isNotEmpty()
        } as ArrayList<RecipeNode>

        val recipeModels = ArrayList<RecipeModel>()
        for (node in dnList) {
            recipeModels.addAll(node.items)
        }

        val selectedItems = recipeModels.filter { recipeModel ->
            (recipeModel.recipeItem?.selection ?: 0f) > 0
        } as ArrayList<RecipeModel>

        val selectedItem = selectedItems.firstOrNull { recipeModel ->
            RecipeKeyResolver.resolveKey(recipeModel.recipeItem, false) == parent.id
                    && (recipeModel.recipeItem?.selection ?: 0f) > 0
        }
        val isSelected = (selectedItem?.recipeItem?.selection ?: 0f) > 0
        if (isSelected) {
            // Selections and ids are left untouched here; e.g. typeId 2 shows the node, while 1, 3
            // or null hides it.
            isHidden = !isDynamicRecipe(parent.typeId)
        }
    }
}
