/*
 * Holds one kiosk payload from JSON as a single object, with one nullable list per record kind:
 * extras, menus and styles, nutrition, media, batches, ingredients, currencies, recipes, group
 * tags, config presets, modules, prices, timers and label templates. Gson fills each list from the
 * JSON key named in its SerializedName annotation, so the Kotlin property name is not the key. For
 * example, itemMediaCategoryAssoc is read from "mediaCategoryItemAssocArray", and
 * extraGroupTagAssoc from "groupTagAssignedExtraArray". Renaming a property is harmless, but
 * changing an annotation string breaks the mapping for that list. The class extends PortalData, so
 * it can be passed wherever a PortalData is expected.
 */
package com.bridabex.goops.database.entity.sync.kiosk

import com.bridabex.goops.database.entity.sync.portal.PortalData
import com.bridabex.goops.database.kiosk.NomeConfigPreset
import com.bridabex.goops.database.kiosk.NomeCurrency
import com.bridabex.goops.database.kiosk.NomeExtra
import com.bridabex.goops.database.kiosk.NomeExtraGroupTagAssoc
import com.bridabex.goops.database.kiosk.NomeGroupTag
import com.bridabex.goops.database.kiosk.NomeIngredient
import com.bridabex.goops.database.kiosk.NomeIngredientGroupTagAssoc
import com.bridabex.goops.database.kiosk.NomeItemExtraAssoc
import com.bridabex.goops.database.kiosk.NomeItemGroupTagAssoc
import com.bridabex.goops.database.kiosk.NomeItemLabelTemplate
import com.bridabex.goops.database.kiosk.NomeItemTimerDetails
import com.bridabex.goops.database.kiosk.NomeMenu
import com.bridabex.goops.database.kiosk.NomeMenuCategoryAssoc
import com.bridabex.goops.database.kiosk.NomeMenuItemAssoc
import com.bridabex.goops.database.kiosk.NomeMenuItemPrice
import com.bridabex.goops.database.kiosk.NomeMenuStyle
import com.bridabex.goops.database.kiosk.NomeNutritionalFact
import com.bridabex.goops.database.kiosk.NomeNutritionalFactDetail
import com.bridabex.goops.database.kiosk.NomeNutritionalPanel
import com.bridabex.goops.database.kiosk.NomeRecipeGroupTagAssoc
import com.bridabex.goops.database.kiosk.NomeRecipeIngredientAssoc
import com.bridabex.goops.database.kiosk.NomeRecipeRecipeAssoc
import com.bridabex.goops.database.kiosk.NomeRollModule
import com.bridabex.goops.database.kiosk.NomeSelectionModule
import com.bridabex.goops.database.media.NomeItemMediaCategoryAssoc
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.database.media.NomeMediaCategory
import com.bridabex.goops.database.media.NomeMediaItemAssoc
import com.bridabex.goops.nome.models.NomeBatchDetailsEntity
import com.bridabex.goops.nome.models.NomeBatchEntity
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor for this
 * class. A JSON key that is missing or set to null leaves its list null rather than empty, so each
 * reader must null-check every list before using it. Because the class is a data class, equals,
 * hashCode, toString and copy use only the properties declared here, and any state inherited from
 * PortalData is left out. copy is also shallow, so a copy shares the same ArrayList instances as
 * the original. All properties are var, so a list can be swapped out after parsing.
 */
data class KioskData (
	@SerializedName("extraArray")						var	extras								: ArrayList<NomeExtra>?						= null,
	@SerializedName("menuArray")						var menus								: ArrayList<NomeMenu>?						= null,
	@SerializedName("menuStyleArray")					var menuStyles							: ArrayList<NomeMenuStyle>?					= null,

	@SerializedName("nutritionalFactArray")     		var nutritionalFacts					: ArrayList<NomeNutritionalFact>?			= null,
	@SerializedName("nutritionalPanelArray")    		var nutritionalPanels					: ArrayList<NomeNutritionalPanel>?			= null,
	@SerializedName("nutritionalFactDetailsArray") 	  	var nutritionalFactDetails				: ArrayList<NomeNutritionalFactDetail>?		= null,

	@SerializedName("itemExtraAssocArray")          	var	itemExtraAssoc						: ArrayList<NomeItemExtraAssoc>?			= null,
	@SerializedName("menuItemAssocArray")           	var	menuItemAssoc						: ArrayList<NomeMenuItemAssoc>?				= null,
	@SerializedName("menuCategoryAssocArray")       	var	menuCategoryAssoc					: ArrayList<NomeMenuCategoryAssoc>?			= null,

	@SerializedName("mediaCategoryArray")     		 	var mediaCategory						: ArrayList<NomeMediaCategory>?				= null,
	@SerializedName("mediaArray") 				     	var medias								: ArrayList<NomeMedia>?						= null,
	@SerializedName("mediaItemAssocArray")      	  	var mediaItemAssoc						: ArrayList<NomeMediaItemAssoc>?			= null,
	@SerializedName("mediaCategoryItemAssocArray")   	var itemMediaCategoryAssoc				: ArrayList<NomeItemMediaCategoryAssoc>?    = null,

	@SerializedName("batchArray") 					 	var batchArray							: ArrayList<NomeBatchEntity>?				= null,
	@SerializedName("batchDetailsArray")            	var batchDetails						: ArrayList<NomeBatchDetailsEntity>?		= null,

	@SerializedName("ingredientArray")                	var ingredientsArray					: ArrayList<NomeIngredient>?				= null,
	@SerializedName("currencyArray")                  	var currencyArray						: ArrayList<NomeCurrency>?					= null,
	@SerializedName("recipeAssignedRecipeArray") 		var recipeRecipeAssocArray				: ArrayList<NomeRecipeRecipeAssoc>?			= null,
	@SerializedName("recipeAssignedIngredientArray") 	var recipeIngredientArrayAssoc			: ArrayList<NomeRecipeIngredientAssoc>?		= null,

	@SerializedName("groupTagArray")				  	var groupTagArray						: ArrayList<NomeGroupTag>?					= null,
	@SerializedName("recipeAssignedGroupTagArray")    	var recipeGroupTagAssoc					: ArrayList<NomeRecipeGroupTagAssoc>?		= null,
	@SerializedName("itemAssignedGroupTagArray")	  	var itemGroupTagAssoc					: ArrayList<NomeItemGroupTagAssoc>?			= null,
	@SerializedName("groupTagAssignedExtraArray")	  	var extraGroupTagAssoc					: ArrayList<NomeExtraGroupTagAssoc>?		= null,
	@SerializedName("ingredientAssignedGroupTagArray")	var ingredientGroupTagAssoc				: ArrayList<NomeIngredientGroupTagAssoc>?	= null,

	@SerializedName("configPresetArray")				var configPresetArray					: ArrayList<NomeConfigPreset>? 				= null,
	@SerializedName("rollModuleArray") 				    var rollArray							: ArrayList<NomeRollModule>?				= null,

	@SerializedName("selectionModuleArray")				var selectionArray						: ArrayList<NomeSelectionModule>?			= null,
	@SerializedName("menuItemPriceAssocArray")			var menuItemPriceArray					: ArrayList<NomeMenuItemPrice>?				= null,

	@SerializedName("itemTimerDetailsArray")		 	var itemTimerDetailsArray				: ArrayList<NomeItemTimerDetails>?			= null,
	@SerializedName("itemAssignedLabelTemplateArray") 	var itemAssignedLabelTemplateArray		: ArrayList<NomeItemLabelTemplate>?			= null
) : PortalData()
