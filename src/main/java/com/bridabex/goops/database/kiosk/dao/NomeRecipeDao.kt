/*
 * Reads and writes recipe rows, and follows the recipe-to-recipe association table to reach a
 * recipe's sub-recipes. Recipes are soft-deleted through isRemoved: getRecipeById and getImages
 * skip flagged rows, findAll returns every row, and getRemovedItems lists only the flagged ids.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeIngredient
import com.bridabex.goops.database.kiosk.NomeRecipe
import com.bridabex.goops.database.kiosk.result.Hissho
import com.bridabex.goops.database.kiosk.result.ImageResult
import com.bridabex.goops.database.kiosk.result.ItemRecipeResult
import com.bridabex.goops.database.kiosk.result.RecipeIngredientResult
import com.bridabex.goops.database.kiosk.result.RecipeRecipeResult

@Dao
abstract class NomeRecipeDao : BaseDao<NomeRecipe> {

    /**
     * REPLACE lets a recipe that is sent again overwrite the stored row with the same key instead
     * of failing on the conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeRecipe)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeRecipe>)

    @Transaction
    @Query("SELECT * FROM NomeRecipe")
    abstract fun findAll(): List<NomeRecipe>

    @Transaction
    @Query("Select id FROM NomeRecipe WHERE isRemoved=1")
    abstract fun getRemovedItems(): List<String>

    @Transaction
    @Query("SELECT id,imageUrl FROM NomeRecipe WHERE isRemoved=0")
    abstract fun getImages(): List<ImageResult>

    /**
     * A null id, or a row flagged removed, gives null, since id = NULL matches no row.
     */
    @Transaction
    @Query("SELECT * FROM NomeRecipe WHERE id=:id AND isRemoved =0")
    abstract fun getRecipeById(id: String?): NomeRecipe?

    @Transaction
    @Query("WITH RECURSIVE RecipeTree AS (SELECT recipeRecipeAssoc.recipeId,recipeRecipeAssoc.assignedRecipeId FROM NomeRecipeRecipeAssoc recipeRecipeAssoc WHERE recipeRecipeAssoc.recipeId=:recipeId \n" +
            "UNION ALL SELECT recipeRecipeAssoc2.recipeId,recipeRecipeAssoc2.assignedRecipeId FROM NomeRecipeRecipeAssoc recipeRecipeAssoc2, RecipeTree recipeTree \n" +
            "WHERE recipeRecipeAssoc2.recipeId=recipeTree.assignedRecipeId ) \n" +
            "SELECT * FROM RecipeTree recipeTree")
    /**
     * Starts from the association rows whose recipeId is the given one, then keeps adding rows
     * whose recipeId is an assignedRecipeId already found, so every link below the recipe comes
     * back at any depth. For links A→B and B→C, calling with A returns (A,B) and (B,C).
     */
    abstract fun getAllAssignedRecipes(recipeId: String): List<Hissho>

    @Transaction
    @Query("SELECT ingredient.*,recipeIngredientAssoc.displayName as ingredientDisplayName,recipeIngredientAssoc.secDisplayName as ingredientSecDisplayName, recipeIngredientAssoc.quantity AS ingredientAssocQuantity, recipeIngredientAssoc.displayOrder AS ingredientAssocOrder,recipeIngredientAssoc.uom AS ingredientAssocUom from NomeIngredient ingredient ")
    abstract fun getRecipeIngredients(itemId: String?): List<RecipeIngredientResult>

    /**
     * Each result pairs a child recipe's own columns with its link's display names, factor, factor
     * unit and order. A child or a link flagged removed is left out.
     */
    @Transaction
    @Query("SELECT recipe.*,recipeAssoc.displayName as recipeDisplayName,recipeAssoc.secDisplayName as recipeSecDisplayName, recipeAssoc.factor AS recipeAssocFactor, recipeAssoc.factorUom AS recipeAssocFactorUom, recipeAssoc.displayOrder AS recipeDisplayOrder FROM NomeRecipe recipe INNER JOIN NomeRecipeRecipeAssoc recipeAssoc ON recipe.id = recipeAssoc.assignedRecipeId  WHERE recipeId=:itemId AND recipe.isRemoved =0 AND recipeAssoc.isRemoved=0")
    abstract fun getRecipeRecipe(itemId: String?): List<RecipeRecipeResult>

    @Transaction
    @Query("SELECT recipe.*,itemRecipeAssoc.id  As itemAssignedRecipeId, itemRecipeAssoc.displayOrder as recipeDisplayOrder,")
    abstract fun getRecipeForItem(itemId: String?): List<ItemRecipeResult>
}
