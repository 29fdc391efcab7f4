package app.util4

import app.util2.Utilities
import android.content.Context
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.BrandTimerTemplate
import com.bridabex.goops.database.entity.sync.kiosk.KioskData
import com.bridabex.goops.database.entity.sync.portal.PortalData
import com.bridabex.goops.database.entity.sync.timers.TimersData
import com.bridabex.goops.database.kiosk.NomeLabelSizeAssoc
import com.bridabex.goops.nome.models.map
import java.io.File

/**
 * Checks that reference columns in the local menu, label, nutrition, recipe, media, batch and
 * timer tables point at rows that exist. It runs these checks before the incoming sync payload is
 * accepted. It also turns the findings into a text report and a file.
 */
object ForeignKeyValidator {

    /**
     * Returns an empty list when writeTextFile yields null, otherwise a list with exactly one
     * file. A null eTag is written into the file name as "File-null", because toString on a null
     * String? gives "null".
     */
    fun createErrorFiles(context: Context, eTag: String?, messageToSend: String):ArrayList<File>{
        val files = ArrayList<File>()
        val file = Utilities.writeTextFile(context, "File-" + eTag.toString(), messageToSend)
        if (file != null) {
            files.add(file)
        }
        return files
    }

     /**
      * An empty errors list produces only the header line. Each error adds a block, for example
      * ForeignKeyError("NomeItem", "categoryId", listOf("a", "b")) adds "Table Name: NomeItem -
      * Column: categoryId\n\nInvalid keys :\n\na\nb\n\n\n".
      */
     fun buildErrorMessage(errors: ArrayList<ForeignKeyError>): String {
        var messageToSend = "Following keys issue in the following :\n\n"

        errors.forEach { errorObject ->
            val tableInfo = "Table Name: ${errorObject.tableName} - Column: ${errorObject.keyName}\n\n"
            val invalidKeyInfo = "Invalid keys :\n\n${errorObject.ids.joinToString("\n")}\n\n\n"
            // The text grows by string concatenation, one block per error, in the order the checks
            // added them.
            messageToSend += tableInfo + invalidKeyInfo
        }
        return messageToSend
    }


    /**
     * Each check joins the rows already stored in Room with the rows carried by the incoming
     * payload, so a reference counts as valid when its parent exists in either source. The result
     * holds only the first check group that failed, because every group returns as soon as errors
     * is non-empty. Later groups are never evaluated in that run, so reordering the groups changes
     * which problems get reported. A null context yields an empty list without touching the
     * database. A null portalData, or one that is neither KioskData nor TimersData, also yields an
     * empty list, since neither branch runs.
     */
    fun findInvalidKeys(context: Context?, portalData: PortalData?): ArrayList<ForeignKeyError> {
        val errors = ArrayList<ForeignKeyError>()

        if (context == null) return errors

        val appDatabase = AppDatabase.getAppDatabase(context)


        //Check for label template
        val labelTemplatesFromRoom = appDatabase.nomeLabelTemplateDao().findAll()?.toMutableList() ?: ArrayList()
        // The payload rows are appended after the stored rows. An id present in both places is
        // harmless, because only membership is tested. A null payload list contributes nothing.
        val labelTemplateList = portalData?.labelTemplates ?: ArrayList()
        labelTemplatesFromRoom.addAll(labelTemplateList)


        //Check for label template sizes
        val labelSizesFromRoom = appDatabase.nomeLabelSizesDao().findAll()?.toMutableList() ?: ArrayList()
        val labelSizesList = portalData?.labelSizeArray ?: ArrayList()
        labelSizesFromRoom.addAll(labelSizesList)


        //Check for label size dows
        val labelSizeDowsFromRoom = appDatabase.nomeLabelSizeDowsDao().findAll()?.toMutableList() ?: ArrayList()
        val labelSizesDowsList = portalData?.labelSizeDows ?: ArrayList()
        labelSizeDowsFromRoom.addAll(labelSizesDowsList)


        //Check for label size assoc
        val labelSizeAssocFromRoom:MutableList<NomeLabelSizeAssoc> = appDatabase.nomeLabelSizesAssoc().findAll()?.toMutableList() ?: ArrayList()
        val labelSizeAssoc = portalData?.labelTemplateSizeAssocArray ?: ArrayList()
        labelSizeAssocFromRoom.addAll(labelSizeAssoc)


        // Only kiosk payloads get the full chain of menu, item, media, recipe, batch, price and
        // group tag checks. Timer payloads get only the label-related checks in the branch below.
        if (portalData is KioskData) {

            //Check for menu
            val menuFromRoom = appDatabase.nomeMenuDao().findAll()?.toMutableList()  ?: ArrayList()
            val menuList = portalData.menus ?: ArrayList()
            menuFromRoom.addAll(menuList)


            //Check for menu styles
            val menuStylesFromRoom = appDatabase.nomeMenuStyleDao().findAll()?.toMutableList() ?: ArrayList()
            val menuStylesList = portalData.menuStyles ?: ArrayList()
            menuStylesFromRoom.addAll(menuStylesList)


            //Check for nutritional panel
            val nutritionalPanelFromRoom = appDatabase.nomeNutritionalPanelDao().findAll()?.toMutableList()  ?: ArrayList()
            val nutritionalPanelList = portalData.nutritionalPanels ?: ArrayList()
            nutritionalPanelFromRoom.addAll(nutritionalPanelList)


            //Check for nutritional fact
            val nutritionalFactFromRoom = appDatabase.nomeNutritionalFactDao().findAll()?.toMutableList()  ?: ArrayList()
            val nutritionalFactList = portalData.nutritionalFacts ?: ArrayList()
            nutritionalFactFromRoom.addAll(nutritionalFactList)


            //Check for nutritional detail
            val nutritionalFactDetailFromRoom = appDatabase.nomeNutritionalFactDetailDao().findAll()?.toMutableList() ?: ArrayList()
            val nutritionalDetailList = portalData.nutritionalFactDetails ?: ArrayList()
            nutritionalFactDetailFromRoom.addAll(nutritionalDetailList)


            //list to store ids present in nutritional fact
            val nutritionFactList: List<String?> = nutritionalFactFromRoom.map { it.nutritionalPanelId }

            //list to store missing ids that are not present in nutritional panel
            val missingNutritionalPanelNutritionalFactId: List<String?> = nutritionFactList.filter { nutritionalFactId ->
                nutritionalPanelFromRoom.map { it.id }.contains(nutritionalFactId).not()
            }


            // A fact with a null nutritionalPanelId is treated as having no panel, not as a broken
            // reference, so it is never reported. The same rule applies wherever filterNotNull
            // follows the membership filter. Filtering for null afterwards means a null reference
            // is dropped even when no parent row has a null id.
            val nutritionalFactToNutritionalFactPanel: List<String> = missingNutritionalPanelNutritionalFactId.filterNotNull()

            // Add the missing keys to the errors list
            if (nutritionalFactToNutritionalFactPanel.isNotEmpty()) errors.add(ForeignKeyError("NomeNutritionalFact", "nutritionalPanelId", nutritionalFactToNutritionalFactPanel))

            // The only check that can have filled errors at this point is the nutritional fact
            // check above. Stopping here keeps the category and item checks from also reporting
            // rows whose parents were already reported as missing.
            if (errors.isNotEmpty()) return errors



            //Check for category
            val categoriesFromRoom = appDatabase.nomeCategoryDao().findAll()?.toMutableList()  ?: ArrayList()
            // The categories must be merged before the item check. Items are validated against
            // this combined list, and so are the menu-category associations further down.
            val categoriesList = portalData?.categories ?: ArrayList()
            categoriesFromRoom.addAll(categoriesList)

            // Create a list to store all the missing categories ids that are not present in menu styles
            val missingCategoryIds = categoriesFromRoom.map { it.menuStyleId }.filterNot { menuStylesFromRoom.map { menuStyle -> menuStyle.id }.contains(it) }
            val missingCategoriesIdsToMenuStyles: List<String> = missingCategoryIds.filterNotNull()

            // Add the missing keys to the errors list
            if (missingCategoriesIdsToMenuStyles.isNotEmpty()) errors.add(ForeignKeyError("NomeCategory", "menuStyleId", missingCategoriesIdsToMenuStyles))

            if (errors.isNotEmpty()) return errors



            //Check for item
            val itemsFromRoom = appDatabase.nomeItemDao().findAll()?.toMutableList()  ?: ArrayList()
            // The merged item list is reused later by the item-extra, media-item,
            // item-media-category and menu-item association checks. The same list supplies both
            // the item ids and the variantParentId values they are matched against.
            val itemsList = portalData?.items ?: ArrayList()
            itemsFromRoom.addAll(itemsList)


            // Create a list to store all the missing item ids that are not present in menu styles
            val missingItemMenuStylesIds: List<String?> = itemsFromRoom.map { it.menuStyleId }.filterNot { menuStylesFromRoom.map { menuStyle -> menuStyle.id }.contains(it) }

            // Create a list to store all the missing item ids that are not present in label template
            val missingItemLabelTemplateIds : List<String?> = itemsFromRoom.map { it.labelTemplateId }.filterNot { labelTemplatesFromRoom.map { labelTemplate -> labelTemplate.id }.contains(it) }

            // Create a list to store all the missing item ids that are not present in nutritional panel
            val missingItemNutritionalPanelIds: List<String?> = itemsFromRoom.map { it.nutritionalPanelId }.filterNot { nutritionalPanelFromRoom.map { nutritionalPanel -> nutritionalPanel.id }.contains(it) }

            // Create a list to store all the missing item ids that are not present in category
            val missingItemCategoryIds: List<String?> = itemsFromRoom.map { it.categoryId }.filterNot { categoriesFromRoom.map { menuStyle -> menuStyle.id }.contains(it) }


            val missingItemMenuStyle : List<String> = missingItemMenuStylesIds.filterNotNull()

            val missingItemLabel: List<String> = missingItemLabelTemplateIds.filterNotNull()

            val missingItemNutritional: List<String> = missingItemNutritionalPanelIds.filterNotNull()

            val missingItemCategory : List<String> = missingItemCategoryIds.filterNotNull()

            // Add the missing keys to the errors list
            if (missingItemMenuStyle.isNotEmpty()) errors.add(ForeignKeyError("NomeItem", "menuStyleId", missingItemMenuStyle))
            if (missingItemLabel.isNotEmpty()) errors.add(ForeignKeyError("NomeItem", "labelTemplateId", missingItemLabel))
            if (missingItemNutritional.isNotEmpty()) errors.add(ForeignKeyError("NomeItem", "nutritionalPanelId", missingItemNutritional))
            if (missingItemCategory.isNotEmpty()) errors.add(ForeignKeyError("NomeItem", "categoryId", missingItemCategory))

            if (errors.isNotEmpty()) return errors



            //Check for extra
            val extrasRoom = appDatabase.nomeExtraDao().findAll()?.toMutableList()  ?: ArrayList()
            val extrasList = portalData?.extras ?: ArrayList()
            extrasRoom.addAll(extrasList)

            // Create a list to store all the missing extra ids that are not present in label template
            val missingExtraLabelTemplateIds = extrasRoom.map { it.labelTemplateId }.filterNot { labelTemplatesFromRoom.map { labelTemplate -> labelTemplate.id }.contains(it) }

            // Create a list to store all the missing extra ids that are not present in nutritional panel
            val missingExtraNutritionalPanelIds: List<String?> = extrasRoom.map { it.nutritionalPanelId }.filterNot { nutritionalPanelFromRoom.map { nutritionalPanel -> nutritionalPanel.id }.contains(it) }


            val extraLabelTemplate: List<String> = missingExtraLabelTemplateIds.filterNotNull()
            val extraNutritionalPanel: List<String> = missingExtraNutritionalPanelIds.filterNotNull()

            // Add the missing keys to the errors list
            if (extraLabelTemplate.isNotEmpty()) errors.add(ForeignKeyError("NomeExtra", "labelTemplateId", extraLabelTemplate))
            if (extraNutritionalPanel.isNotEmpty()) errors.add(ForeignKeyError("NomeExtra", "nutritionalPanelId", extraNutritionalPanel))

            if (errors.isNotEmpty()) return errors



            //Check for item extra
            val itemExtrasAssocRoom = appDatabase.nomeItemExtraAssocDao().findAll()?.toMutableList()  ?: ArrayList()
            val itemExtrasAssocList = portalData?.itemExtraAssoc ?: ArrayList()
            itemExtrasAssocRoom.addAll(itemExtrasAssocList)

            // Create a list to store all the extra ids of item extra assoc that are not present in extras
            val missingItemExtraId = itemExtrasAssocRoom.map { it.extraId }.filterNot {  extrasRoom.map{extra->extra.id}.contains(it) }
            // Create a list to store all the item ids of item extra assoc that are not present in items
            val missingItemId= itemExtrasAssocRoom.map { it.itemId }.filterNot { itemsFromRoom.map { item -> item.id }.contains(it) }
            // Create a list to store all the variant parent ids of item extra assoc that are not present in items
            val missingVariantParentId= itemExtrasAssocRoom.map { it.variantParentId }.filterNot { itemsFromRoom.map { item -> item.variantParentId }.contains(it) }


            // Add the missing keys to the errors list
            if (missingItemExtraId.isNotEmpty()) errors.add(ForeignKeyError("NomeItemExtraAssoc", "extraId", missingItemExtraId))
            if (missingItemId.isNotEmpty()) errors.add(ForeignKeyError("NomeItemExtraAssoc", "itemId", missingItemId))
            if (missingVariantParentId.isNotEmpty()) errors.add(ForeignKeyError("NomeItemExtraAssoc", "variantParentId", missingVariantParentId))

            if (errors.isNotEmpty()) return errors



            //Check for menu to category assoc
            val menuCategoryAssocRoom = appDatabase.nomeMenuCategoryAssocDao().findAll()?.toMutableList()  ?: ArrayList()
            val menuCategoryAssocList = portalData?.menuCategoryAssoc ?: ArrayList()
            menuCategoryAssocRoom.addAll(menuCategoryAssocList)

            // Create a list to store all the category ids of menu to category assoc that are not present in categories
            val missingCategoryId = menuCategoryAssocRoom.map { it.categoryId }.filterNot {  categoriesFromRoom.map{extra->extra.id}.contains(it) }
            // Create a list to store all the menu ids of menu to category assoc that are not present in menus
            val missingMenuId= menuCategoryAssocRoom.map { it.menuId }.filterNot { menuFromRoom.map { menu -> menu.id }.contains(it) }

            // Add the missing keys to the errors list
            if (missingCategoryId.isNotEmpty()) errors.add(ForeignKeyError("NomeMenuCategoryAssoc", "categoryId", missingCategoryId))
            if (missingMenuId.isNotEmpty()) errors.add(ForeignKeyError("NomeMenuCategoryAssoc", "menuId", missingMenuId))

            if (errors.isNotEmpty()) return errors



            //Check for label size assoc
            //Create a list that stores all the label template ids of label size assoc that are not present in label templates
            val missingLabelSizeId = labelSizeAssocFromRoom.map { it.labelTemplateId }.filterNot {  labelTemplatesFromRoom.map{labelTemplate->labelTemplate.id}.contains(it) }
            // Create a list to store all the label size ids of label size assoc that are not present in label sizes
            val missingLabelSizesId= labelSizeAssocFromRoom.map { it.labelSizeId }.filterNot { labelSizesFromRoom.map { staff -> staff.id }.contains(it) }

            // Add the missing keys to the errors list
            if (missingLabelSizeId.isNotEmpty()) errors.add(ForeignKeyError("NomeLabelSizeAssoc", "labelTemplateId", missingLabelSizeId))
            if (missingLabelSizesId.isNotEmpty()) errors.add(ForeignKeyError("NomeLabelSizeAssoc", "labelSizeId", missingLabelSizesId))

            if (errors.isNotEmpty()) return errors



            //Check for media category
            val mediaCategoryRoom = appDatabase.nomeMediaCategoryDao().findAll()?.toMutableList()  ?: ArrayList()
            val mediaCategoryList = portalData?.mediaCategory ?: ArrayList()
            mediaCategoryRoom.addAll(mediaCategoryList)

            //check for media room
            val mediaRoom = appDatabase.nomeMediaDao().findAll()?.toMutableList()  ?: ArrayList()
            val mediaList = portalData?.medias ?: ArrayList()
            mediaRoom.addAll(mediaList)

            //check for media category ids of media that are not present in media categories
            val missingMediaCategoryId = mediaRoom.map { it.mediaCategoryId }.filterNot{mediaCategoryRoom.map{mediaCategory->mediaCategory.id}.contains(it)}


            val mediaCategory = missingMediaCategoryId.filterNotNull()

            // Add the missing keys to the errors list
            if (mediaCategory.isNotEmpty()) errors.add(ForeignKeyError("NomeMedia", "mediaCategoryId", mediaCategory))


            if (errors.isNotEmpty()) return errors



            //Check for media item assoc
            val mediaItemAssocRoom = appDatabase.nomeMediaItemAssocDao().findAll()?.toMutableList()  ?: ArrayList()
            val mediaItemAssocList = portalData?.mediaItemAssoc ?: ArrayList()
            mediaItemAssocRoom.addAll(mediaItemAssocList)

            //Create a list that stores all the media ids of media item assoc that are not present in media
            val missingMediaId = mediaItemAssocRoom.map { it.mediaId }.filterNot { mediaRoom.map { item -> item.id }.contains(it)}
            // Create a list to store all the item ids of media item assoc that are not present in items
            val missingMediaItemId= mediaItemAssocRoom.map { it.itemId }.filterNot { itemsFromRoom.map { item -> item.id }.contains(it) }
            // Create a list to store all the variant parent ids of media item assoc that are not present in items
            val missingMediaVariantId= mediaItemAssocRoom.map { it.variantParentId }.filterNot { itemsFromRoom.map { item -> item.variantParentId }.contains(it) }

            // Add the missing keys to the errors list
            if (missingMediaId.isNotEmpty()) errors.add(ForeignKeyError("NomeMediaItemAssoc", "mediaId", missingMediaId))
            if (missingMediaItemId.isNotEmpty()) errors.add(ForeignKeyError("NomeMediaItemAssoc", "itemId", missingMediaItemId))
            if (missingMediaVariantId.isNotEmpty()) errors.add(ForeignKeyError("NomeMediaItemAssoc", "variantParentId", missingMediaVariantId))

            if (errors.isNotEmpty()) return errors



            //Check for item media category assoc
            val itemMediaCategoryAssocRoom = appDatabase.nomeItemMediaCategoryAssocDao().findAll()?.toMutableList()  ?: ArrayList()
            val itemMediaCategoryAssocList = portalData?.itemMediaCategoryAssoc ?: ArrayList()
            itemMediaCategoryAssocRoom.addAll(itemMediaCategoryAssocList)

            //Create a list that stores all the media category ids of item media category assoc that are not present in media categories
            val missingItemMediaCategoryId = itemMediaCategoryAssocRoom.map { it.mediaCategoryId }.filterNot { mediaCategoryRoom.map { item -> item.id }.contains(it)}
            // Create a list to store all the item ids of item media category assoc that are not present in items
            val missingMediaCategoryItemId= itemMediaCategoryAssocRoom.map { it.itemId }.filterNot { itemsFromRoom.map { item -> item.id }.contains(it) }
            // Create a list to store all the variant parent ids of item media category assoc that are not present in items
            val missingMediaCategoryVariantId= itemMediaCategoryAssocRoom.map { it.variantParentId }.filterNot { itemsFromRoom.map { item -> item.variantParentId }.contains(it) }

            // Add the missing keys to the errors list
            if (missingItemMediaCategoryId.isNotEmpty()) errors.add(ForeignKeyError("NomeItemMediaCategoryAssoc", "mediaCategoryId", missingItemMediaCategoryId))
            if (missingMediaCategoryItemId.isNotEmpty()) errors.add(ForeignKeyError("NomeItemMediaCategoryAssoc", "itemId", missingMediaCategoryItemId))
            if (missingMediaCategoryVariantId.isNotEmpty()) errors.add(ForeignKeyError("NomeItemMediaCategoryAssoc", "variantParentId", missingMediaCategoryVariantId))

            if (errors.isNotEmpty()) return errors



            //Check for custom fields
            val customFieldsFromRoom = appDatabase.nomeCustomFieldsDao().findAll()?.toMutableList()  ?: ArrayList()
            val customFieldList = portalData?.customFields ?: ArrayList()
            customFieldsFromRoom.addAll(customFieldList)


            //Check for batch
            val batchesFromRoom = appDatabase.batchEntityDao().getAll()?.toMutableList() ?: ArrayList()
            val batchList = portalData?.batchArray ?: ArrayList()
            batchesFromRoom.addAll(batchList)


            //list to store ids present in Batch Entity
            val batchMenuList = batchesFromRoom.map { it.menuId }

            //list to store missing ids that are not present in menu
            val missingMenuBatch: List<String> = batchMenuList.filter { batchId ->
                menuFromRoom.map { it.id }.contains(batchId).not()
            }

            // Add the missing keys to the errors list
            if (missingMenuBatch.isNotEmpty()) errors.add(ForeignKeyError("NomeBatch", "menuId", missingMenuBatch))

            if (errors.isNotEmpty()) return errors



            //Check for batch details
            val batchDetailsFromRoom = appDatabase.batchDetailsDao().getAll()?.toMutableList() ?: ArrayList()
            val batchDetailsList = portalData?.batchDetails ?: ArrayList()
            batchDetailsFromRoom.addAll(batchDetailsList)


            //list to store ids present in Batch Details Entity
            val batchBatchList = batchDetailsFromRoom.map { it.batchId }

            //list to store missing ids that are not present in Batch Entity
            val missingBatchBatchDetails: List<String?> = batchBatchList.filter { batchId ->
                batchesFromRoom.map { it.id }.contains(batchId).not()
            }

            val missingBatchIdsToBatchDetails: List<String> = missingBatchBatchDetails.filterNotNull()

            // Add the missing keys to the errors list
            if (missingBatchIdsToBatchDetails.isNotEmpty()) errors.add(ForeignKeyError("NomeBatchDetailsEntity", "batchId", missingBatchIdsToBatchDetails))

            if (errors.isNotEmpty()) return errors



            //Check for currency
            val currencyFromRoom = appDatabase.nomeCurrencyDao().findAll()?.toMutableList()  ?: ArrayList()
            val currencyList = portalData?.currencyArray ?: ArrayList()
            currencyFromRoom.addAll(currencyList)


            //Check for item menu price
            val itemMenuPriceRoom = appDatabase.nomeMenuItemPriceDao().findAll()?.toMutableList()?:ArrayList()
            val itemMenuPriceList = portalData?.menuItemPriceArray ?: ArrayList()
            itemMenuPriceRoom.addAll(itemMenuPriceList)


            //list to store currency ids present in Menu Item Price
            val currencyList2 = itemMenuPriceRoom.map { it.currencyId }

            //list to store missing ids that are not present in Currency Entity
            val missingCurrencyCurrencyArray: List<String> = currencyList2.filter { currencyId ->
                currencyFromRoom.map { it.id }.contains(currencyId).not()
            }

            //list to store menu ids present in Menu Item Price
            val menuList2 = itemMenuPriceRoom.map { it.menuId }

            //list to store missing ids that are not present in Menu Entity
            val missingMenuItemMenuArray: List<String> = menuList2.filter { menuId ->
                menuFromRoom.map { it.id }.contains(menuId).not()
            }

            // Add the missing keys to the errors list
            if (missingCurrencyCurrencyArray.isNotEmpty()) errors.add(ForeignKeyError("NomeMenuItemPrice", "currencyId", missingCurrencyCurrencyArray))
            if (missingMenuItemMenuArray.isNotEmpty()) errors.add(ForeignKeyError("NomeMenuItemPrice", "menuId", missingMenuItemMenuArray))

            if (errors.isNotEmpty()) return errors



            //Check for ingredients
            val ingredientsFromRoom = appDatabase.nomeIngredientDao().findAll()?.toMutableList() ?: ArrayList()
            val ingredientSyncList = portalData?.ingredientsArray ?: ArrayList()
            ingredientsFromRoom.addAll(ingredientSyncList)

            // Create a list to store all the missing ingredient ids that are not present in nutritional panel
            val missingIngredientNutritionalPanelId: List<String> = ingredientsFromRoom.map { it.nutritionalPanelId }.filterNot { nutritionalPanelFromRoom.map { nutritionalPanel -> nutritionalPanel.id }.contains(it) }.filterNotNull()

            // Add the missing keys to the errors list
            if (missingIngredientNutritionalPanelId.isNotEmpty()) errors.add(ForeignKeyError("NomeIngredient", "nutritionalPanelId", missingIngredientNutritionalPanelId))

            if (errors.isNotEmpty()) return errors



            //Check for recipes
            val recipesFromRoom = appDatabase.nomeRecipeDao().findAll()?.toMutableList() ?: ArrayList()
            val recipeSyncList = portalData?.recipeArray ?: ArrayList()
            recipesFromRoom.addAll(recipeSyncList)

            // Create a list to store all the missing recipe ids that are not present in nutritional panel
            val missingRecipeNutritionalPanelId: List<String> = recipesFromRoom.map { it.nutritionalPanelId }.filterNot { nutritionalPanelFromRoom.map { nutritionalPanel -> nutritionalPanel.id }.contains(it) }.filterNotNull()

            // Add the missing keys to the errors list
            if (missingRecipeNutritionalPanelId.isNotEmpty()) errors.add(ForeignKeyError("NomeRecipe", "nutritionalPanelId", missingRecipeNutritionalPanelId))

            if (errors.isNotEmpty()) return errors



            //Check for recipe ingredient assoc
            val recipeToIngredientAssocFromRoom = appDatabase.nomeRecipeIngredientAssocDao().findAll()?.toMutableList() ?: ArrayList()
            val recipeIngredientAssocList = portalData?.recipeIngredientArrayAssoc ?: ArrayList()
            recipeToIngredientAssocFromRoom.addAll(recipeIngredientAssocList)

            // Create a list to store all the missing recipe ids that are not present in recipes
            val missingRecipeAssocId = recipeToIngredientAssocFromRoom.map { it.recipeId }.filterNot{recipesFromRoom.map{ recipe-> recipe.id}.contains(it)}

            // Create a list to store all the missing ingredient ids that are not present in ingredients
            val missingIngredientAssocId: List<String?> = recipeToIngredientAssocFromRoom.map { it.ingredientId }.filterNot { ingredientsFromRoom.map { ingredient -> ingredient.id }.contains(it) }

            // Add the missing keys to the errors list
            if (missingRecipeAssocId.isNotEmpty()) errors.add(ForeignKeyError("NomeRecipeIngredientAssoc", "recipeId", missingRecipeAssocId))
            if (missingIngredientAssocId.isNotEmpty()) errors.add(ForeignKeyError("NomeRecipeIngredientAssoc", "ingredientId", missingIngredientAssocId))

            if (errors.isNotEmpty()) return errors



            //Check for recipe recipe assoc
            val recipeToRecipeAssocFromRoom = appDatabase.nomeRecipeRecipeAssocDao().findAll()?.toMutableList() ?: ArrayList()
            val recipeRecipeAssocList = portalData?.recipeRecipeAssocArray ?: ArrayList()
            recipeToRecipeAssocFromRoom.addAll(recipeRecipeAssocList)

            // Create a list to store all the missing recipe ids that are not present in recipes
            val missingRecipeRecipeId = recipeToRecipeAssocFromRoom.map { it.recipeId }.filterNot{recipesFromRoom.map{ recipe-> recipe.id}.contains(it)}

            // Create a list to store all the missing assign recipe ids that are not present in recipes
            val missingRecipeAssignedId = recipeToRecipeAssocFromRoom.map { it.assignedRecipeId }.filterNot{recipesFromRoom.map{ recipe-> recipe.id}.contains(it)}

            // Add the missing keys to the errors list
            if (missingRecipeRecipeId.isNotEmpty()) errors.add(ForeignKeyError("NomeRecipeRecipeAssoc", "recipeId", missingRecipeRecipeId))
            if (missingRecipeAssignedId.isNotEmpty()) errors.add(ForeignKeyError("NomeRecipeRecipeAssoc", "assignedRecipeId", missingRecipeAssignedId))

            if (errors.isNotEmpty()) return errors



            //Check for item recipe assoc
            val itemToRecipeAssocFromRoom = appDatabase.nomeItemRecipeAssocDao().findAll()?.toMutableList()  ?: ArrayList()
            val itemToRecipeAssocList = portalData?.itemRecipeAssocArray ?: ArrayList()
            itemToRecipeAssocFromRoom.addAll(itemToRecipeAssocList)

            // Create a list to store all the missing recipe ids that are not present in recipes
            val missingItemRecipeAssocId = itemToRecipeAssocFromRoom.map { it.recipeId }.filterNot{recipesFromRoom.map{ recipe-> recipe.id}.contains(it)}

            // Add the missing keys to the errors list
            if (missingItemRecipeAssocId.isNotEmpty()) errors.add(ForeignKeyError("NomeItemRecipeAssoc", "recipeId", missingItemRecipeAssocId))

            if (errors.isNotEmpty()) return errors



            //Check for item recipe size assoc
            val itemRecipeToSizeAssocFromRoom = appDatabase.nomeItemRecipeSizeAssocDao().findAll()?.toMutableList() ?: ArrayList()
            val itemRecipeToSizeAssocList = portalData?.itemRecipeSizeArrayAssoc ?: ArrayList()
            itemRecipeToSizeAssocFromRoom.addAll(itemRecipeToSizeAssocList)

            // Create a list to store all the missing recipe ids that are not present in recipes
            val missingRecipeRecipeSizeId = itemRecipeToSizeAssocFromRoom.map { it.recipeId }.filterNot{recipesFromRoom.map{ recipe-> recipe.id}.contains(it)}

            // Create a list to store all the missing item assign recipe ids that are not present in nome item recipe
            val missingRecipeItemRecipeSize = itemRecipeToSizeAssocFromRoom.map { it.itemAssignedRecipeId }.filterNot{itemToRecipeAssocFromRoom.map{ recipe-> recipe.id}.contains(it)}

            // Add the missing keys to the errors list
            if (missingRecipeRecipeSizeId.isNotEmpty()) errors.add(ForeignKeyError("NomeItemRecipeSizeAssoc", "recipeId", missingRecipeRecipeSizeId))
            if (missingRecipeItemRecipeSize.isNotEmpty()) errors.add(ForeignKeyError("NomeItemRecipeSizeAssoc", "itemAssignedRecipeId", missingRecipeItemRecipeSize))

            if (errors.isNotEmpty()) return errors



            //Check for menu to item assoc
            val menuItemAssocFromRoom = appDatabase.nomeMenuItemAssocDao().findAll()?.toMutableList() ?: ArrayList()
            val menuItemAssocList = portalData?.menuItemAssoc ?: ArrayList()
            menuItemAssocFromRoom.addAll(menuItemAssocList)

            // Create a list to store all the menu ids of menu item assoc that are not present in menus
            val missingItemMenuId = menuItemAssocFromRoom.map { it.menuId }.filterNot{menuFromRoom.map{ menu-> menu.id}.contains(it)}

            // Create a list to store all the missing size ids that are not present in item recipe size assoc
            val missingSizeIds = menuItemAssocFromRoom.map{it.sizeId}.filterNot{itemRecipeToSizeAssocFromRoom.map{recipeSize->recipeSize.id}.contains(it)}

            val missingItemIds = menuItemAssocFromRoom.map{it.itemId}.filterNot{itemsFromRoom.map{ items->items.id}.contains(it)}

            val missingVariantIds = menuItemAssocFromRoom.map{it.variantParentId}.filterNot{itemsFromRoom.map{ items->items.variantParentId}.contains(it)}



            val missingSizeId = missingSizeIds.filterNotNull()

            // Add the missing keys to the errors list
            if (missingItemMenuId.isNotEmpty()) errors.add(ForeignKeyError("NomeMenuItemAssoc", "menuId", missingItemMenuId))

            if (missingSizeId.isNotEmpty()) errors.add(ForeignKeyError("NomeMenuItemAssoc", "sizeId", missingSizeId))

            if (missingItemIds.isNotEmpty()) errors.add(ForeignKeyError("NomeMenuItemAssoc", "itemId", missingItemIds))

            if (missingVariantIds.isNotEmpty()) errors.add(ForeignKeyError("NomeMenuItemAssoc", "variantParentId", missingVariantIds))

            if (errors.isNotEmpty()) return errors



            //Check for group tags
            val groupTagsFromRoom = appDatabase.nomeGroupTagDao().findAll()?.toMutableList() ?: ArrayList()
            val groupTagsList = portalData?.groupTagArray ?: ArrayList()
            groupTagsFromRoom.addAll(groupTagsList)

            //Check for recipe group tag assoc
            val recipeGroupTagAssocFromRoom = appDatabase.nomeRecipeGroupTagAssocDao().findAll()?.toMutableList() ?: ArrayList()
            val recipeGroupTagAssocList = portalData?.recipeGroupTagAssoc ?: ArrayList()
            recipeGroupTagAssocFromRoom.addAll(recipeGroupTagAssocList)

            // Create a list to store all the missing recipe ids that are not present in recipe
            val missingRecipeGroupTagId = recipeGroupTagAssocFromRoom.map { it.recipeKey }.filterNot{recipesFromRoom.map{ recipe-> recipe.id}.contains(it)}
            // Create a list to store all the missing group ids that are not present in group tag
            val missingGroupIds = recipeGroupTagAssocFromRoom.map{it.groupTagId}.filterNot{groupTagsFromRoom.map{ tag->tag.id}.contains(it)}

            // Add the missing keys to the errors list
            if (missingRecipeGroupTagId.isNotEmpty()) errors.add(ForeignKeyError("NomeRecipeGroupTagAssoc", "recipeKey", missingRecipeGroupTagId))
            if (missingGroupIds.isNotEmpty()) errors.add(ForeignKeyError("NomeRecipeGroupTagAssoc", "groupTagId", missingGroupIds))

            if (errors.isNotEmpty()) return errors



            //Check for item group tag assoc
            val itemGroupTagAssocFromRoom = appDatabase.nomeItemGroupTagAssocDao().findAll()?.toMutableList() ?: ArrayList()
            val itemGroupTagAssocList = portalData?.itemGroupTagAssoc ?: ArrayList()
            itemGroupTagAssocFromRoom.addAll(itemGroupTagAssocList)

            // Create a list to store all the missing group ids that are not present in group tag
            val missingItemGroupId = itemGroupTagAssocFromRoom.map{it.groupTagId}.filterNot{groupTagsFromRoom.map{ tag->tag.id}.contains(it)}

            // Add the missing keys to the errors list
            if (missingItemGroupId.isNotEmpty()) errors.add(ForeignKeyError("NomeItemGroupTagAssoc", "groupTagId", missingItemGroupId))

            if (errors.isNotEmpty()) return errors



            //Check for extra group tag assoc
            val extraGroupTagAssocFromRoom = appDatabase.nomeExtraGroupTagAssocDao().findAll()?.toMutableList() ?: ArrayList()
            val extraGroupTagAssocList = portalData?.extraGroupTagAssoc ?: ArrayList()
            extraGroupTagAssocFromRoom.addAll(extraGroupTagAssocList)

            // Create a list to store all the missing extra ids that are not present in extra
            val missingExtraGroupId = extraGroupTagAssocFromRoom.map{it.extraId}.filterNot{extrasRoom.map{ extra-> extra.id}.contains(it)}
            // Create a list to store all the missing group ids that are not present in group tag
            val missingExtraGroupTagId = extraGroupTagAssocFromRoom.map{it.groupTagId}.filterNot{groupTagsFromRoom.map{ tag->tag.id}.contains(it)}

            // Add the missing keys to the errors list
            if (missingExtraGroupId.isNotEmpty()) errors.add(ForeignKeyError("NomeExtraGroupTagAssoc", "extraId", missingExtraGroupId))
            if (missingExtraGroupTagId.isNotEmpty()) errors.add(ForeignKeyError("NomeExtraGroupTagAssoc", "groupTagId", missingExtraGroupTagId))

            if (errors.isNotEmpty()) return errors



            //Check for ingredient group tag assoc
            val ingredientGroupTagAssocFromRoom = appDatabase.nomeIngredientGroupTagAssocDao().findAll()?.toMutableList() ?: ArrayList()
            val ingredientGroupTagAssocList = portalData?.ingredientGroupTagAssoc ?: ArrayList()
            ingredientGroupTagAssocFromRoom.addAll(ingredientGroupTagAssocList)

            // Create a list to store all the missing ingredient ids that are not present in ingredient
            val missingIngredientGroupId = ingredientGroupTagAssocFromRoom.map{it.ingredientId}.filterNot{ingredientsFromRoom.map{ ingredient-> ingredient.id}.contains(it)}
            // Create a list to store all the missing group tag ids that are not present in group tag
            val missingIngredientGroupTagId = ingredientGroupTagAssocFromRoom.map{it.groupTagId}.filterNot{groupTagsFromRoom.map{ tag->tag.id}.contains(it)}

            // Add the missing keys to the errors list
            if (missingIngredientGroupId.isNotEmpty()) errors.add(ForeignKeyError("NomeIngredientGroupTagAssoc", "ingredientId", missingIngredientGroupId))
            if (missingIngredientGroupTagId.isNotEmpty()) errors.add(ForeignKeyError("NomeIngredientGroupTagAssoc", "groupTagId", missingIngredientGroupTagId))

            if (errors.isNotEmpty()) return errors
        }
        else if (portalData is TimersData) {
            //Check for BrandTimerTemplate
            val brandTimerTemplateFromRoom = appDatabase.brandTimerTemplateDao().findAll()?.toMutableList()  ?: ArrayList()
            val brandTimerTemplateArray = portalData.brandTimerTemplateArray
            val tempList = ArrayList<BrandTimerTemplate>()
            // The payload timer templates are converted with map() before merging, so they compare
            // with the Room BrandTimerTemplate rows on the same labelTemplateId field. A null
            // array adds nothing, and then only the stored rows are checked.
            brandTimerTemplateArray?.let {
                brandTimerTemplateArray.forEach {
                    tempList.add(map(it))
                }
            }
            brandTimerTemplateFromRoom.addAll(tempList)


            // Create a list to store all the label template ids of brand timer templates that are not present in label templates
            val missingLabelTemplateIds = brandTimerTemplateFromRoom.map { it.labelTemplateId }.filterNot{labelTemplatesFromRoom.map{ labelTemplate-> labelTemplate.id}.contains(it)}.filterNotNull()

            // Add the missing keys to the errors list
            if (missingLabelTemplateIds.isNotEmpty()) errors.add(ForeignKeyError("BrandTimerTemplate", "labelTemplateId", missingLabelTemplateIds))



            // A timer payload with a missing label template returns before the label size
            // association check runs.
            if (errors.isNotEmpty()) return errors

            //Check for label size assoc
            //Create a list that stores all the label template ids of label size assoc that are not present in label templates
            val missingLabelSizeTemplateId = labelSizeAssocFromRoom.map { it.labelTemplateId }.filterNot {  labelTemplatesFromRoom.map{labelTemplate->labelTemplate.id}.contains(it) }
            // Create a list to store all the label size ids of label size assoc that are not present in label sizes
            val missingLabelSizeId= labelSizeAssocFromRoom.map { it.labelSizeId }.filterNot { labelSizesFromRoom.map { staff -> staff.id }.contains(it) }

            // Add the missing keys to the errors list
            if (missingLabelSizeTemplateId.isNotEmpty()) errors.add(ForeignKeyError("NomeLabelSizeAssoc", "labelTemplateId", missingLabelSizeTemplateId))
            if (missingLabelSizeId.isNotEmpty()) errors.add(ForeignKeyError("NomeLabelSizeAssoc", "labelSizeId", missingLabelSizeId))

            if (errors.isNotEmpty()) return errors
        }
        // Reached with an empty list when every check passed, or when no branch applied.
        return errors
    }


    /**
     * One failed reference column. tableName and keyName name the child table and column, and ids
     * lists every unmatched value, duplicates included.
     */
    data class ForeignKeyError(
        val tableName: String,
        val keyName: String,
        val ids: List<String?>
    ) {
        /**
         * For example: Error(tableName=NomeMedia, keyName=mediaCategoryId, ids=[a, b]).
         */
        override fun toString(): String = "Error(tableName=$tableName, keyName=$keyName, ids=$ids)"
    }

}
