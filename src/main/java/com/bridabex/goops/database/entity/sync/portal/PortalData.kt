/*
 * Defines the JSON shape of the portal data shared by the sync payloads: label templates, fonts,
 * categories, items, label sizes and day-of-week sizes, template-size, recipe and item-recipe
 * associations, and custom fields. Gson fills each list from the array key named in its
 * @SerializedName.
 */
package com.bridabex.goops.database.entity.sync.portal

import com.bridabex.goops.database.kiosk.NomeCategory
import com.bridabex.goops.database.kiosk.NomeCustomFields
import com.bridabex.goops.database.kiosk.NomeFonts
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.kiosk.NomeItemRecipeAssoc
import com.bridabex.goops.database.kiosk.NomeItemRecipeSizeAssoc
import com.bridabex.goops.database.kiosk.NomeLabelSizeAssoc
import com.bridabex.goops.database.kiosk.NomeLabelSizeDows
import com.bridabex.goops.database.kiosk.NomeLabelSizes
import com.bridabex.goops.database.kiosk.NomeLabelTemplate
import com.bridabex.goops.database.kiosk.NomeRecipe
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Abstract, so Gson only builds it through a concrete subclass. Every list is nullable and
 * defaults to null, so a key missing from the response leaves its list null rather than empty.
 * Readers must tell "not sent" apart from "sent empty".
 */
abstract class PortalData(

    @SerializedName("labelTemplateArray")
    var labelTemplates: ArrayList<NomeLabelTemplate>? = null,

    @SerializedName("labelFontArray")
    var fontsArray: ArrayList<NomeFonts>? = null,

    @SerializedName("categoryArray")
    var categories: ArrayList<NomeCategory>? = null,

    @SerializedName("itemArray")
    var items: ArrayList<NomeItem>? = null,

    @SerializedName("labelSizeArray")
    var labelSizeArray: ArrayList<NomeLabelSizes>? = null,

    @SerializedName("labelSizeDOWArray")
    var labelSizeDows: ArrayList<NomeLabelSizeDows>? = null,

    @SerializedName("labelTemplateSizeAssocArray")
    var labelTemplateSizeAssocArray: ArrayList<NomeLabelSizeAssoc>? = null,

    @SerializedName("recipeArray")
    var recipeArray: ArrayList<NomeRecipe>? = null,

    @SerializedName("itemAssignedRecipeArray")
    var itemRecipeAssocArray: ArrayList<NomeItemRecipeAssoc>? = null,

    @SerializedName("itemAssignedRecipeSizeArray")
    var itemRecipeSizeArrayAssoc: ArrayList<NomeItemRecipeSizeAssoc>? = null,

    @SerializedName("customFieldArray")
    var customFields: ArrayList<NomeCustomFields>? = null
)
