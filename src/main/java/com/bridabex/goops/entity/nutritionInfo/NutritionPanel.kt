/*
 * Mutable holder for one nutrition panel: serving and calorie text, ingredients, allergens, raw
 * fact values, and two lists of NomeNutritionalFact rows, each defaulting to null or empty.
 */
package com.bridabex.goops.entity.nutritionInfo

import com.bridabex.goops.database.kiosk.NomeNutritionalFact

import java.util.ArrayList

data class NutritionPanel(
    var servingPerContainer: String? = null,
    var servingSize: String? = null,
    var calories: String? = null,
    var ingredients: String? = null,
    var allergens: String? = null,
    var factValues: String? = null,
    var nutritionFacts: ArrayList<NomeNutritionalFact> = arrayListOf(),
    var vitamins: ArrayList<NomeNutritionalFact> = arrayListOf()
)
