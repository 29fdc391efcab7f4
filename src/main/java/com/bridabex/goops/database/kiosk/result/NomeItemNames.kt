/*
 * Holds optional item names, an ingredient flag and a label template ID.
 */
package com.bridabex.goops.database.kiosk.result

data class NomeItemNames(
    var primaryName: String? = null,
    var secondaryName: String? = null,
    var recipeName: String? = null,
    var isIngredient: Boolean? = null,
    var secRecipeName: String? = null,
    var labelTemplateID: String? = null,
)
