package com.bridabex.goops.nome.models

import com.bridabex.goops.database.kiosk.NomeItemRecipeSizeAssoc
import com.bridabex.goops.printer.OpsPrinterDevice

/**
 * A row of the NomeBatchDetails table: one item of a batch and how many labels to print for it.
 * The other fields are filled by the batch screen from the menu and printer settings.
 */
data class NomeBatchDetailsEntity(
    var id: String,
    var batchId: String?,
    var itemId: String?,
    var variantParentId: String?,
    var printQuantity: Int?,
    var isRemoved: Boolean?,
    var itemRecipeSizeAssocId: String?,
    var displayOrder: Int?
) {
    var primaryName: String? = null
    var secondaryName: String? = null
    var recipeName: String? = null
    var secondaryRecipeName: String? = null
    var isIngredient: Boolean? = null
    var itemRecipeSizeAssoc: NomeItemRecipeSizeAssoc? = null
    var hasMultipleRecipe: Boolean = false
    var hasMultipleRecipeSize: Boolean = false
    var opsPrinterDevice: OpsPrinterDevice? = null
    var labelSize: String? = null
    var hasMultipleLabelSizes: Boolean = false
    var multipleLabelSizes: ArrayList<BatchItemMultipleLabelSizes>? = null
    /** Whether the item's label template prints an employee field. */
    var containsEmployeeInfo: Boolean? = null

    /** The name the batch screen shows: the item's name with its recipe and size where needed. */
    var displayName: String? = null
}
