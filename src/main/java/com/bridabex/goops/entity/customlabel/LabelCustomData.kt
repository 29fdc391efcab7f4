/*
 * Holds, in one mutable value, the pieces a custom label is built from: nutrition facts, styled
 * text items, price, ingredient and allergen text, net weight, and the recipe, size, price and
 * scale query results.
 */
package com.bridabex.goops.entity.customlabel

import app.text.span.SpannableItem
import com.bridabex.goops.database.kiosk.result.ItemRecipeResult
import com.bridabex.goops.database.kiosk.result.PriceResult
import com.bridabex.goops.database.kiosk.result.RecipeSizeResult
import com.bridabex.goops.database.kiosk.result.ScaleValues
import com.bridabex.goops.entity.nutritionInfo.NutritionalFacts
import labelling.support.LabellingViewModel
import java.util.ArrayList

/**
 * Every parameter has a default, so LabelCustomData() gives an empty instance to fill in field by
 * field; the generated copy() is shallow, so a copy shares the same ArrayList objects as its
 * source.
 */
data class LabelCustomData(
    var hidePlaceholders: Boolean = true,
    var selectedMenuId: String? = null,
    var factValues: NutritionalFacts? = null,
    var numberOfRecipeSizes: Int = 0,
    var spannableItems: ArrayList<SpannableItem> = ArrayList(),
    var itemCustomPrice: LabellingViewModel.CustomPriceInfo? = null,
    var customIngredients: String? = null,
    var customAllergens: String? = null,
    var itemRecipeResult: ItemRecipeResult? = null,
    var itemCustomNetWeight: String? = null,
    var scaledNetWeight: Double? = null,
    var printableRecipes: String? = null,
    var allGroupTags: ArrayList<String>? = null,
    var filteredGroupTags: ArrayList<String>? = null,
    var recipeSizeResult: RecipeSizeResult? = null,
    var priceResult: PriceResult? = null,
    var scaleValues: ScaleValues? = null
)
