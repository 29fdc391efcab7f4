/*
 * Builds a new LabellingViewModel from the app database and application singletons, lets the given
 * item fill it along with its recipe-size association, and copies the view model's results into a
 * LabelCustomData. Nutritional facts are built only when the view model reports them for the
 * item's variant parent. In every other case factValues stays null, while the other fields are
 * still read from the view model.
 */
package com.bridabex.goops.entity

import android.content.Context

import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.kiosk.NomeItemRecipeSizeAssoc
import com.bridabex.goops.database.kiosk.NutritionalFactItem
import com.bridabex.goops.entity.customlabel.LabelCustomData
import com.bridabex.goops.entity.nutritionInfo.NutritionalFacts
import com.bridabex.goops.subventory.SubWayApplication

import app.kiosk.KioskRepository
import app.kiosk.MediaRepository

import labelling.support.LabellingViewModel

import app.ui.NutritionalFactsBuilder

class LabellingViewModelValuesFactory {
    companion object {
        /**
         * Loads the labelling values of an item into a view model and collects them as custom label data.
         */
        fun initLabelingViewModelGetValues(context: Context, nomeItemAssociated: NomeItem?, nomeItemRecipeSizeKey: String? = null): LabelCustomData {
            // Each call builds its own view model instance from these repositories, and no
            // instance is shared with callers.
            val appDb = AppDatabase.getAppDatabase(context)
            val application = SubWayApplication.getInstance()
            val kioskRepository = KioskRepository(appDb)
            val mediaRepository = MediaRepository(appDb)
            val timerDetailsRepository = SubWayApplication.getSettingsRepo2()
            val iLabellingViewModel = LabellingViewModel(
                application,
                kioskRepository,
                mediaRepository,
                timerDetailsRepository
            )

            // The key defaults to null. The association that is found, or null, goes to the item
            // together with the view model.
            val nomeSettingsRecipeSizeAssoc: NomeItemRecipeSizeAssoc? =
                appDb.nomeItemRecipeSizeAssocDao().getItemRecipeSizeAssocById(nomeItemRecipeSizeKey)
            // When the item is null this call is skipped, but the view model is still queried
            // below with null ids.
            nomeItemAssociated?.getDataFromViewModel(iLabellingViewModel, null, nomeSettingsRecipeSizeAssoc)

            // nutritional facts are only built when the view model has them for the variant parent
            var nutritionalFacts: NutritionalFacts? = null
            if (iLabellingViewModel.hasNutritionalFacts(nomeItemAssociated?.variantParentId)) {
                var nutritionItem: ArrayList<NutritionalFactItem> =
                    iLabellingViewModel.loadNutritionalFactItems(ArrayList<NutritionalFactItem>())
                val modifiedWeight: String = iLabellingViewModel.modifiedAmountWeight().toString()
                val myCustomQuantity: String? = iLabellingViewModel.customQuantity()
                val myCustomNetWeight: Float? = iLabellingViewModel.customNetWeight()
                val recipeResult = iLabellingViewModel.recipeSizeResult()
                // The serving-size unit comes from the recipe size result's size, and a null
                // anywhere along that chain leaves it null.
                val recipeUom: String? = recipeResult?.size?.uom
                // Net weight prefers the custom net weight: 1.5f gives "1.5". When that is null,
                // it falls back to the text form of the modified amount weight. Servings per
                // container parse the custom quantity, so "4" becomes 4.0, while blank or
                // non-numeric text becomes null.
                nutritionalFacts = NutritionalFactsBuilder.buildNutritionalFacts(
                    context,
                    calculatedList = nutritionItem,
                    totalNetWeight = myCustomNetWeight?.toString() ?: modifiedWeight,
                    servingSizeUom = recipeUom,
                    servingPerContainer = myCustomQuantity?.toFloatOrNull()
                )
            }
            // The variant parent and the item's custom values are loaded after the nutrition step
            // and before the custom getters below are read.
            iLabellingViewModel.loadVariantParent(nomeItemAssociated?.variantParentId)
            iLabellingViewModel.loadItemCustomValues(nomeItemAssociated?.id, nomeItemAssociated?.variantParentId)
            val itemNetWeight: String = iLabellingViewModel.itemCustomNetWeight()

            // recipeSizeResult is read again here, after the loads above, rather than reusing the
            // value taken for the nutrition step.
            return LabelCustomData().apply {
                factValues = nutritionalFacts
                itemCustomPrice = iLabellingViewModel.itemCustomPrice()
                customIngredients = iLabellingViewModel.customIngredients()
                customAllergens = iLabellingViewModel.customAllergens()
                itemRecipeResult = iLabellingViewModel.itemRecipeResult()
                itemCustomNetWeight = itemNetWeight
                allGroupTags = iLabellingViewModel.allGroupTags()
                filteredGroupTags = iLabellingViewModel.filteredGroupTags()
                recipeSizeResult = iLabellingViewModel.recipeSizeResult()
                priceResult = iLabellingViewModel.priceResult()
                printableRecipes = iLabellingViewModel.printableRecipes()
            }
        }
    }
}
