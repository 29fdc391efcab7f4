package labelling.support

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.device2.DeviceIdHelper
import app.kiosk.KioskRepository
import app.kiosk.MediaRepository
import app.locale.LocaleManager
import app.repository.TimerDetailsRepository
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeConfigPreset
import com.bridabex.goops.database.kiosk.NomeExtra
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.kiosk.NomeItemTimerDetails
import com.bridabex.goops.database.kiosk.NomeItemRecipeSizeAssoc
import com.bridabex.goops.database.kiosk.NomeNutritionalPanel
import com.bridabex.goops.database.kiosk.NutritionalFactItem
import com.bridabex.goops.database.kiosk.NomeGroupTag
import com.bridabex.goops.database.kiosk.result.ItemResult
import com.bridabex.goops.database.kiosk.result.PriceResult
import com.bridabex.goops.database.kiosk.result.ItemRecipeResult
import com.bridabex.goops.database.kiosk.result.RecipeIngredientResult
import com.bridabex.goops.database.kiosk.result.RecipeItem
import com.bridabex.goops.database.kiosk.result.RecipeModel
import com.bridabex.goops.database.kiosk.result.RecipeNode
import com.bridabex.goops.database.kiosk.result.RecipeRecipeResult
import com.bridabex.goops.database.kiosk.result.RecipeRoll
import com.bridabex.goops.database.kiosk.result.RecipeSizeResult
import resolver.RecipeKeyResolver
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.database.kiosk.result.LabelSizeResult
import com.bridabex.goops.entity.LabellingViewModelValuesFactory
import com.bridabex.goops.entity.customlabel.LabelCustomData
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import app.util2.Utilities
import app.prepping.StoreManager
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrintableBox
import java.text.NumberFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * State of the labelling screen for one item: its menu, prices, extras, nutritional panel and the
 * presets (shortcuts) saved for it. Built by TimerDetailsViewModelFactory, or directly by the
 * batch printing dialog.
 */
class LabellingViewModel(
    application: Application,
    private val repository: KioskRepository,
    private val mediaRepository: MediaRepository,
    private val timerDetailsRepository: TimerDetailsRepository
) : AndroidViewModel(application) {

    enum class LoadState { LOADING, LOADED, ERROR }

    companion object {
        /** The units chosen across a recipe node's rows; rows without an item add nothing. */
        fun count(node: RecipeNode): Float =
            node.items.fold(0f) { total, model -> total + (model.recipeItem?.selection ?: 0f) }
    }

    /** A price with its ISO currency code, as a price result or a custom price carries it. */
    open class CustomPriceInfo(val price: Float?, val currency: String?) {
        /** "$1.50" in the given locale; the bare number and code when the code is unknown. */
        fun format(locale: Locale): String? {
            val value = price ?: return null
            val code = currency
            return try {
                val format = NumberFormat.getCurrencyInstance(locale)
                if (!code.isNullOrEmpty()) format.currency = Currency.getInstance(code)
                format.format(value)
            } catch (e: IllegalArgumentException) {
                String.format(locale, "%.2f %s", value, code.orEmpty()).trim()
            }
        }
    }

    /** A price entered from the scale dialog rather than taken from the menu. */
    class CustomPrice(price: Float, currency: String?) : CustomPriceInfo(price, currency)

    private val database: AppDatabase get() = AppDatabase.getAppDatabase(getApplication())

    // The rolls (one label each) of an item with recipes, and what is chosen on them.
    private val recipeRollsData = MutableLiveData<List<RecipeRoll>>(emptyList())
    val recipeRolls: LiveData<List<RecipeRoll>> get() = recipeRollsData

    private val removedRollIndexData = MutableLiveData<Int>()
    /** The index of the roll removed last. */
    val removedRollIndex: LiveData<Int> get() = removedRollIndexData

    private val selectedRollData = MutableLiveData<RecipeRoll?>()
    /** The roll whose choice changed last. */
    val selectedRoll: LiveData<RecipeRoll?> get() = selectedRollData

    private val hasIngredientsAllergensData = MutableLiveData<Boolean>(false)
    /** True while a chosen recipe has ingredients, so the ingredients and allergens button applies. */
    val hasIngredientsAllergens: LiveData<Boolean> get() = hasIngredientsAllergensData

    /** The item whose label is made: the item itself, or the variant chosen on a roll. */
    var selectedItem: NomeItem? = null
        private set

    /** The item recipe chosen on the roll that changed last. */
    var itemRecipe: ItemRecipeResult? = null
        private set

    private var selectedSize: RecipeSizeResult? = null
    private var sizePrice: PriceResult? = null

    /** One entry per roll: the rolls an item with combinations has, up to its maxCombinations. */
    val selections: List<RecipeRoll> get() = recipeRollsData.value.orEmpty()

    /** The tab of a roll: the recipe chosen on it, else its number. */
    fun getTabTitle(position: Int): String {
        val roll = recipeRollsData.value?.getOrNull(position) ?: return (position + 1).toString()
        val chosen = roll.allNodes.flatMap { it.items }.mapNotNull { it.recipeItem as? ItemRecipeResult }.firstOrNull { it.selection > 0f }
        return chosen?.itemAssignedDisplayName ?: chosen?.recipe?.displayName ?: (position + 1).toString()
    }

    /** Starts the current item over: its rolls when it has recipes, else the item alone. */
    fun load() {
        val item = currentItem ?: return
        if (hasCombinations(item.variantParentId)) loadItem(item, false, null) else loadSingleItem(item, null)
    }

    /** An item with recipes starts with one roll; a refresh keeps the rolls it has. */
    fun loadItem(item: NomeItem?, isRefresh: Boolean, extras: List<NomeExtra>?) {
        item ?: return
        currentItem = item
        selectedItem = item
        if (!isRefresh || recipeRollsData.value.isNullOrEmpty()) {
            recipeRollsData.value = emptyList()
            selectedSize = null
            sizePrice = null
            createLabel(item, false, extras)
        }
        loadPrices(item.variantParentId)
        refreshLabel()
    }

    /** As loadItem, with the preset's price chosen when the item's prices hold it. */
    fun loadItemWithPreset(item: NomeItem?, configPresetId: String?, extras: List<NomeExtra>?) {
        loadItem(item, false, extras)
        val presetPrice = findPreset(configPresetId)?.price?.toFloatOrNull() ?: return
        priceOptionsData.value?.firstOrNull { it.price == presetPrice }?.let { setSelectedPrice(it) }
    }

    /** An item without recipes: no rolls, its own prices. */
    fun loadSingleItem(item: NomeItem?, extras: List<NomeExtra>?) {
        item ?: return
        currentItem = item
        selectedItem = item
        recipeRollsData.value = emptyList()
        selectedSize = null
        sizePrice = null
        loadPrices(item.variantParentId)
        updatePrice(extras)
        refreshLabel()
    }

    /**
     * Adds a roll for the item: its sizes (when it has any) and the recipes it can be made with,
     * each recipe's ingredients and sub-recipes shown once the recipe is chosen.
     */
    fun createLabel(item: NomeItem?, isUpdate: Boolean, selectedExtras: List<NomeExtra>?) {
        item ?: return
        val nodes = ArrayList<RecipeNode>()
        val sizes = repository.getRecipeSizes(item.variantParentId)
        if (sizes.isNotEmpty()) {
            nodes.add(RecipeNode().apply {
                id = UUID.randomUUID()
                isSizeNode = true
                isHidden = false
                message = item.displayName
                sizes.forEach { items.add(RecipeModel(RecipeSizeResult(it), it.displayOrder)) }
            })
        }
        val recipes = repository.getRecipesForItem(item.variantParentId)
        if (recipes.isNotEmpty()) {
            val recipeNode = RecipeNode().apply {
                id = UUID.randomUUID()
                isHidden = false
                message = item.displayName
                recipes.forEach { items.add(RecipeModel(it, it.recipeDisplayOrder)) }
            }
            nodes.add(recipeNode)
            recipes.forEach { nodes.addAll(childNodes(it.recipe?.id, recipeNode.id, item.maxCombinations ?: 1)) }
        }
        val roll = RecipeRoll(UUID.randomUUID(), item.variantParentId, nodes, ArrayList(nodes.filter { !it.isHidden }))
        val rolls = recipeRollsData.value.orEmpty()
        recipeRollsData.value = if (isUpdate && rolls.isNotEmpty()) rolls.dropLast(1) + roll else rolls + roll
        updatePrice(selectedExtras)
    }

    /** The nodes under a recipe: its ingredients and its sub-recipes, hidden until it is chosen. */
    private fun childNodes(recipeId: String?, parentId: UUID?, maxCombination: Int): List<RecipeNode> {
        recipeId ?: return emptyList()
        val parent = repository.getRecipe(recipeId)
        val nodes = ArrayList<RecipeNode>()
        val ingredients = repository.getRecipeIngredients2(recipeId)
        val subRecipes = repository.getRecipeRecipes(maxCombination, recipeId)
        if (ingredients.isEmpty() && subRecipes.isEmpty()) return nodes
        nodes.add(RecipeNode().apply {
            id = UUID.randomUUID()
            parentNodeId = parentId
            parentRecipe = parent
            message = parent?.displayMessage ?: parent?.displayName
            ingredients.forEach { items.add(RecipeModel(it, it.ingredientAssocOrder)) }
            subRecipes.forEach { items.add(RecipeModel(it, it.recipeDisplayOrder)) }
        })
        return nodes
    }

    /** Takes a roll away; the first roll always stays. */
    fun removeRoll(index: Int, extras: List<NomeExtra>?) {
        val rolls = recipeRollsData.value.orEmpty()
        if (index <= 0 || index >= rolls.size) return
        recipeRollsData.value = rolls.filterIndexed { i, _ -> i != index }
        removedRollIndexData.value = index
        updatePrice(extras)
    }

    /** Picks a size on a roll: only one size is chosen, its price becomes the item's price. */
    fun selectSize(roll: RecipeRoll?, node: RecipeNode?, item: RecipeSizeResult) {
        node?.items?.forEach { model -> if (model.recipeItem !== item) model.recipeItem?.selection = 0f }
        selectedSize = if (item.selection > 0f) item else null
        sizePrice = selectedSize?.let { size ->
            if (menuId != null) repository.getPriceForRecipeSize2(size.size.id, menuId) else repository.getPriceForRecipeSizeNoMenu2(size.size.id)
        }
        val factor = selectedSize?.size?.value
        recipeRollsData.value.orEmpty().forEach { r ->
            r.allNodes.forEach { n -> n.items.forEach { (it.recipeItem as? RecipeIngredientResult)?.sizeFactor = factor } }
        }
        selectedRollData.value = roll
    }

    /** Shows the nodes of chosen recipes and hides the others, on every roll. */
    fun updateIngredients() {
        recipeRollsData.value.orEmpty().forEach { refreshVisibleNodes(it) }
        hasIngredientsAllergensData.value = recipeRollsData.value.orEmpty().any { roll ->
            roll.visibleNodes.any { node -> node.items.any { it.recipeItem is RecipeIngredientResult } }
        }
    }

    private fun refreshVisibleNodes(roll: RecipeRoll) {
        roll.allNodes.forEach { node ->
            if (node.parentRecipe != null) {
                node.isHidden = true
                node.showHide(roll.allNodes)
            }
        }
        roll.visibleNodes = ArrayList(roll.allNodes.filter { !it.isHidden })
    }

    /** The item made with that recipe: the current item when the recipe is one of its own, else null. */
    fun getItemForRecipe(recipeId: String?): NomeItem? {
        val item = currentItem ?: return null
        return item.takeIf { recipeId != null && repository.getRecipesForItem(item.variantParentId).any { it.recipe?.id == recipeId } }
    }

    /** Chooses a row on a roll: the node records it, the tree below it opens and the price follows. */
    fun selectItem(roll: RecipeRoll, item: RecipeItem?, node: RecipeNode?, extras: List<NomeExtra>?) {
        val key = RecipeKeyResolver.resolveKey(item, true) as? String
        if (node != null && key != null && (item?.selection ?: 0f) > 0f && !node.selectedRecipeIds.contains(key)) {
            node.selectedRecipeIds.add(key)
        }
        if (item is ItemRecipeResult) itemRecipe = item
        refreshVisibleNodes(roll)
        updateIngredients()
        selectedRollData.value = roll
        updatePrice(extras)
    }

    /** Clears a row on a roll: the node forgets it and the trees below close again. */
    fun updateSelection(roll: RecipeRoll, node: RecipeNode?, item: RecipeItem?, extras: List<NomeExtra>?) {
        item?.selection = 0f
        (RecipeKeyResolver.resolveKey(item, true) as? String)?.let { node?.selectedRecipeIds?.remove(it) }
        if (item === itemRecipe) itemRecipe = null
        if (item === selectedSize) selectSize(roll, node, item as RecipeSizeResult)
        refreshVisibleNodes(roll)
        updateIngredients()
        selectedRollData.value = roll
        updatePrice(extras)
    }

    /** The selected extras go on the roll at that index; the price follows. */
    fun updateExtras(rollIndex: Int, extras: List<NomeExtra>?) {
        val roll = recipeRollsData.value?.getOrNull(rollIndex) ?: return
        selectedRollData.value = roll
        updatePrice(extras)
    }

    /** Forgets the chosen and custom prices; the price text empties until the next update. */
    fun resetPrice() {
        customPriceInfo = null
        sizePrice = null
        priceTextData.value = null
    }

    /**
     * The label's price: the chosen size's price (else the chosen menu price) for each roll, plus
     * every selected extra's price, in the chosen currency.
     */
    fun updatePrice(extras: List<NomeExtra>?) {
        val base = sizePrice ?: selectedPriceData.value
        val rolls = recipeRollsData.value.orEmpty().size.coerceAtLeast(1)
        val basePrice = base?.price ?: customPriceInfo?.price
        val extrasPrice = extras.orEmpty().sumOf { (it.price ?: 0f).toDouble() }.toFloat()
        if (basePrice == null && extrasPrice == 0f) {
            priceTextData.value = null
            return
        }
        val total = (basePrice ?: 0f) * rolls + extrasPrice
        priceTextData.value = CustomPriceInfo(total, base?.currency ?: customPriceInfo?.currency).format(locale)
    }

    /** Renames a preset (the shortcut's title); the price stays as saved. */
    fun updateConfigPreset(name: String?, configPresetId: String?, price: String?) {
        val preset = findPreset(configPresetId) ?: return
        preset.name = name
        if (!price.isNullOrEmpty()) preset.price = price
        preset.syncStatus = 0
        preset.updateDate = System.currentTimeMillis()
        database.nomeConfigPresetDao().update(preset)
    }


    // The values a printed label of the current item carries (LabellingViewModelValuesFactory reads them).
    private var variantParent: NomeItem? = null
    private var itemPanel: NomeNutritionalPanel? = null

    /** Loads the item with those keys as the current item (no rolls yet). */
    fun loadItem(itemId: String?, variantParentId: String?) {
        database.nomeItemDao().getItemById(itemId, variantParentId)?.let {
            currentItem = it
            selectedItem = it
        }
    }

    /** True when the item is made to a recipe, so its label is built from a roll. */
    fun containsVariantParent(variantParentId: String?): Boolean = hasCombinations(variantParentId)

    /** Builds (or, when editing, rebuilds) the roll of an item made to a recipe; the extras go on its label. */
    fun saveItem(item: NomeItem, isEdit: Boolean, items: ArrayList<NomeExtra>) {
        currentItem = item
        selectedItem = item
        createLabel(item, isEdit, items)
    }

    /** Chooses on the last roll the size of that association, as a saved label was made with it. */
    fun addRecipeSizeAssoc(assoc: NomeItemRecipeSizeAssoc?) {
        assoc ?: return
        val roll = recipeRollsData.value?.lastOrNull() ?: return
        val node = roll.allNodes.firstOrNull { it.isSizeNode } ?: return
        val size = node.items.mapNotNull { it.recipeItem as? RecipeSizeResult }.firstOrNull { it.size.id == assoc.id } ?: return
        size.selection = 1f
        selectSize(roll, node, size)
    }

    /** An item without recipes: its label is the item itself, with the extras. */
    fun attachItem(item: NomeItem, extras: ArrayList<NomeExtra>) {
        currentItem = item
        selectedItem = item
        recipeRollsData.value = emptyList()
        updatePrice(extras)
    }

    /** The item all variants share, for the names a label prints. */
    fun loadVariantParent(variantParentId: String?) {
        variantParent = variantParentId?.let { database.nomeItemDao().getItemById(it) }
    }

    /** The item's menu price (when no other is chosen) and its nutrition panel's ingredients and allergens. */
    fun loadItemCustomValues(itemId: String?, variantParentId: String?) {
        val item = currentItem ?: database.nomeItemDao().getItemById(itemId, variantParentId) ?: return
        if (selectedPriceData.value == null && customPriceInfo == null && menuId != null) {
            repository.getMenuItemPrice(menuId, itemId, variantParentId)?.price?.let { customPriceInfo = CustomPriceInfo(it, null) }
        }
        itemPanel = item.nutritionalPanelId?.let { repository.getNutritionalPanel2(it) }
    }

    /** The price the label shows: a custom price, else the chosen size's or menu price, else the item's own. */
    fun itemCustomPrice(): CustomPriceInfo? = customPriceInfo
        ?: priceResult()?.let { CustomPriceInfo(it.price, it.currency) }
        ?: currentItem?.price?.let { CustomPriceInfo(it, null) }

    fun customIngredients(): String? = itemPanel?.ingredients

    fun customAllergens(): String? = itemPanel?.allergens

    fun itemRecipeResult(): ItemRecipeResult? = itemRecipe

    fun recipeSizeResult(): RecipeSizeResult? = selectedSize

    fun priceResult(): PriceResult? = sizePrice ?: selectedPriceData.value

    /** The item's net weight with its unit, e.g. "250 g", else its variant parent's; empty when neither has one. */
    fun itemCustomNetWeight(): String {
        val item = currentItem?.takeIf { it.netWeightValue != null } ?: variantParent ?: return ""
        val value = item.netWeightValue ?: return ""
        return listOfNotNull(value, item.netWeightUom).joinToString(" ")
    }

    private var customQuantityValue: String? = null
    private var customNetWeightValue: Float? = null

    /**
     * The servings the label's nutrition facts are given for: the portion weight over the item's
     * RACC (reference amount customarily consumed). A portion between the item's minimum and
     * maximum percentage of its RACC is one serving. Without a weight the item's own net weight is
     * used; without a RACC there is no count.
     */
    fun loadRaccInfo(itemId: String?, variantParentId: String?, weight: Float?, racc: Int?, minRaccPercentage: Int?, maxRaccPercentage: Int?) {
        val netWeight = weight?.takeIf { it > 0f }
            ?: database.nomeItemDao().getItemById(itemId, variantParentId)?.netWeightValue?.toFloatOrNull()
        customNetWeightValue = netWeight
        customQuantityValue = if (netWeight == null || racc == null || racc <= 0) null else {
            val percentage = netWeight * 100f / racc
            if (percentage >= (minRaccPercentage ?: 0) && percentage <= (maxRaccPercentage ?: 0)) "1" else (netWeight / racc).toString()
        }
    }

    /** The servings per container loadRaccInfo worked out; null before it or without a RACC. */
    fun customQuantity(): String? = customQuantityValue

    /** The portion weight loadRaccInfo used; null before it or when no weight is known. */
    fun customNetWeight(): Float? = customNetWeightValue

    /** A roll counts as printed once something is chosen on it: its label then has recipes to print. */
    fun isPrinted(roll: RecipeRoll): Boolean =
        roll.allNodes.any { node -> node.items.any { (it.recipeItem?.selection ?: 0f) > 0f } }

    /** True when every roll already has its choice (as a preset brings them), so nothing is left to ask. */
    fun shouldAutoReset(): Boolean = recipeRollsData.value.orEmpty().let { rolls -> rolls.isNotEmpty() && rolls.all { isPrinted(it) } }

    /** The recipes chosen on the rolls, one per line, as a label lists them; null without any. */
    fun printableRecipes(): String? = recipeRollsData.value.orEmpty()
        .flatMap { roll -> roll.allNodes.flatMap { it.items } }
        .mapNotNull { model -> (model.recipeItem as? ItemRecipeResult)?.takeIf { it.selection > 0f } }
        .mapNotNull { it.itemAssignedPrintName ?: it.recipe?.printName ?: it.recipe?.displayName }
        .takeIf { it.isNotEmpty() }?.joinToString("\n")


    /** True when the item (or its variant parent) has a nutrition panel with facts. */
    fun hasNutritionalFacts(variantParentId: String?): Boolean {
        val item = currentItem?.takeIf { it.variantParentId == variantParentId } ?: variantParentId?.let { database.nomeItemDao().getItemById(it) }
        val panelId = item?.nutritionalPanelId ?: return false
        return !repository.getNutritionalPanel2(panelId).factValues.isNullOrEmpty()
    }

    /**
     * Adds to the list what the label's nutrition facts are made of: the item alone, or on a roll
     * each chosen recipe and ingredient with a panel, scaled by the chosen size. Returns the list.
     */
    fun loadNutritionalFactItems(list: ArrayList<NutritionalFactItem>): ArrayList<NutritionalFactItem> {
        val chosen = chosenItems()
        if (chosen.isEmpty()) {
            currentItem?.let { list.add(NutritionalFactItem(it.displayName, it.nutritionalPanelId, it.netWeightValue?.toFloatOrNull(), 1f)) }
            return list
        }
        val factor = selectedSize?.size?.value ?: 1f
        chosen.forEach { item ->
            when (item) {
                is ItemRecipeResult -> item.recipe?.let { list.add(NutritionalFactItem(it.displayName, it.nutritionalPanelId, it.netWeight, (item.sizeFactor ?: factor) * item.selection)) }
                is RecipeRecipeResult -> item.recipe?.let { list.add(NutritionalFactItem(it.displayName, it.nutritionalPanelId, it.netWeight, (item.recipeAssocFactor ?: factor) * item.selection)) }
                is RecipeIngredientResult -> item.ingredient?.let { list.add(NutritionalFactItem(it.displayName, it.nutritionalPanelId, item.calculatedNetWeightValue, item.selection)) }
            }
        }
        return list
    }


    private val labelTemplateData = MutableLiveData<LabelTemplateModel?>()
    /** The current item's label template, as the preview and printing lay it out. */
    val labelTemplate: LiveData<LabelTemplateModel?> get() = labelTemplateData

    /** Reloads the current item's label template (after its price or choices changed). */
    fun refreshLabel() {
        labelTemplateData.value = currentItem?.let {
            Utilities.parseLabelTemplate(repository.getItemLabelTemplate2(it.id, it.variantParentId)?.json)
        }
    }


    /** The item's details on that menu: its price and panel values, and the media shown with it. */
    fun loadItemDetails(menuId: String?, itemId: String?, variantParentId: String?) {
        this.menuId = menuId
        loadItemCustomValues(itemId, variantParentId)
        mediaListData.value = mediaRepository.getMediaReports(itemId, variantParentId, StoreManager.getStoreNumber(getApplication()))
    }


    /** The label's portion weight: the chosen size's amount, else the item's net weight; 0 when neither is known. */
    fun modifiedAmountWeight(): Float =
        selectedSize?.size?.value ?: currentItem?.netWeightValue?.toFloatOrNull() ?: 0f


    /** The rows chosen on the shown nodes of every roll. */
    private fun chosenItems(): List<RecipeItem> = recipeRollsData.value.orEmpty()
        .flatMap { roll -> roll.allNodes.filter { !it.isHidden }.flatMap { it.items } }
        .mapNotNull { it.recipeItem }.filter { it.selection > 0f }

    /** The group tags (e.g. allergen groups) of the item, its chosen recipes and their chosen ingredients, by ranking. */
    private fun labelGroupTags(): List<NomeGroupTag> {
        val chosen = chosenItems()
        val recipeIds = chosen.mapNotNull { (it as? ItemRecipeResult)?.recipe?.id ?: (it as? RecipeRecipeResult)?.recipe?.id }.toSet()
        val ingredientIds = chosen.mapNotNull { (it as? RecipeIngredientResult)?.ingredient?.id }.toSet()
        val tagIds = HashSet<String>()
        database.nomeItemGroupTagAssocDao().findAll()
            .filter { it.isRemoved != true && it.variantParentId == currentItem?.variantParentId }.mapNotNullTo(tagIds) { it.groupTagId }
        database.nomeRecipeGroupTagAssocDao().findAll()
            .filter { it.isRemoved != true && it.recipeKey in recipeIds }.mapNotNullTo(tagIds) { it.groupTagId }
        database.nomeIngredientGroupTagAssocDao().findAll()
            .filter { it.isRemoved != true && it.ingredientId in ingredientIds }.mapNotNullTo(tagIds) { it.groupTagId }
        return database.nomeGroupTagDao().findAll().filter { it.isRemoved != true && it.id in tagIds }.sortedBy { it.ranking ?: Int.MAX_VALUE }
    }

    /** The names of the label's group tags. */
    fun allGroupTags(): ArrayList<String> = ArrayList(labelGroupTags().mapNotNull { it.name })

    /** The names of the label's group tags that print. */
    fun filteredGroupTags(): ArrayList<String> = ArrayList(labelGroupTags().filter { it.isPrintable == true }.mapNotNull { it.name })

    /** The preset's new title. */
    fun saveLabel(newLabel: String, configPresetId: String?) = updateConfigPreset(newLabel, configPresetId, null)

    private var menuId: String? = null
    private var currentItem: NomeItem? = null
    private var customPriceInfo: CustomPriceInfo? = null
    private var customerId: String? = null
    private var customerName: String? = null

    val locale: Locale get() = LocaleManager.getLocale(getApplication())

    private val loadStateData = MutableLiveData<LoadState>()
    val loadState: LiveData<LoadState> get() = loadStateData

    private val selectedPriceData = MutableLiveData<PriceResult?>()
    val selectedPrice: LiveData<PriceResult?> get() = selectedPriceData

    private val priceTextData = MutableLiveData<String?>()
    val priceText: LiveData<String?> get() = priceTextData

    private val priceOptionsData = MutableLiveData<List<PriceResult>?>()
    val priceOptions: LiveData<List<PriceResult>?> get() = priceOptionsData

    private val mediaListData = MutableLiveData<List<NomeMedia>?>()
    val mediaList: LiveData<List<NomeMedia>?> get() = mediaListData

    private val variantsData = MutableLiveData<List<ItemResult>>()

    private val nutritionalPanelData = MutableLiveData<NomeNutritionalPanel?>()

    private val timerDetailsData = MutableLiveData<NomeItemTimerDetails?>()

    fun getTimerDetailsLiveData(): MutableLiveData<NomeItemTimerDetails?> = timerDetailsData

    fun getTimerDetailsRepository(): TimerDetailsRepository = timerDetailsRepository

    /** The current item's timer details; null when the item has no timer. */
    fun getTimerDetails(): LiveData<NomeItemTimerDetails?> = timerDetailsData

    fun loadTimerDetails() {
        val item = currentItem
        viewModelScope.launch(Dispatchers.IO) { updateTimerDetailsContinuation(this@LabellingViewModel, item) }
    }

    fun setMenuId(menuId: String?) {
        this.menuId = menuId
    }

    /** The item the boxes are built for, priced on the given menu (the batch dialog's way in). */
    fun setMenuForItem(menuId: String?, item: NomeItem) {
        this.menuId = menuId
        currentItem = item
    }

    fun setCurrentItem(item: NomeItem) {
        currentItem = item
    }

    /** Drops everything kept for the previous item, so the next one starts clean. */
    fun reset() {
        currentItem = null
        customPriceInfo = null
        selectedPriceData.value = null
        priceTextData.value = null
        priceOptionsData.value = null
        mediaListData.value = null
        nutritionalPanelData.value = null
    }

    /** The item's menu prices, the one of the current menu first, for the price options. */
    fun loadPrices(variantParentId: String?) {
        val prices = if (menuId != null) repository.getPricesForMenu(variantParentId, menuId) else repository.getPrices2(variantParentId)
        priceOptionsData.value = prices
        if (prices.size == 1) setSelectedPrice(prices.first())
    }

    fun setSelectedPrice(result: PriceResult?) {
        selectedPriceData.value = result
        priceTextData.value = result?.let { CustomPriceInfo(it.price, it.currency).format(locale) }
    }

    fun selectedPriceResult(): PriceResult? = selectedPriceData.value

    fun setCustomPriceInfo(info: CustomPriceInfo?) {
        customPriceInfo = info
    }

    fun getCustomPriceInfo(): CustomPriceInfo? = customPriceInfo

    /** The signed-in user the labels are printed for. */
    fun setCustomerInfo(userId: String, userName: String) {
        customerId = userId
        customerName = userName
    }

    /** Name of the current item's label template, shown with its price options. */
    fun currentTemplateName(): String? =
        currentItem?.let { repository.getItemLabelTemplate2(it.id, it.variantParentId)?.name }

    /** The item's extras, offered on the extras tab. */
    fun getVariants(variantParentId: String?): List<NomeExtra> =
        repository.getExtras2(variantParentId).mapNotNull { it.extra }

    fun loadVariants(variantParentId: String?) {
        variantsData.value = repository.getVariants2(variantParentId)
    }

    /** An item with recipes is labelled roll by roll; one without is a single item. */
    fun hasCombinations(variantParentId: String?): Boolean = repository.getItemRecipeCount2(variantParentId) > 0

    fun loadNutritionalPanel(nutritionalPanelId: String?) {
        nutritionalPanelData.value = nutritionalPanelId?.let { repository.getNutritionalPanel2(it) }
    }

    /** The live (not removed) preset with that id. */
    fun findPreset(configPresetId: String?): NomeConfigPreset? =
        configPresetId?.let { id -> database.nomeConfigPresetDao().findAll().firstOrNull { it.id == id && it.isRemoved != true } }

    fun getConfigPreset(configPresetId: String?): NomeConfigPreset? = findPreset(configPresetId)

    /**
     * Saves a new preset for the item on this device, unsynced, and returns its id. The label
     * text and image stay with the item; the preset keeps the image url to show on its tile.
     */
    fun createConfigPreset(
        name: String?,
        item: NomeItem?,
        position: Int?,
        positionSecondary: Int?,
        itemLabel: String?,
        imageUrl: String?,
        menuId: String?,
        categoryId: String?
    ): String {
        val now = System.currentTimeMillis()
        val preset = NomeConfigPreset(
            id = UUID.randomUUID().toString(),
            price = customPriceInfo?.price?.toString() ?: selectedPriceData.value?.price?.toString(),
            position = position,
            positionSecondary = positionSecondary,
            menuId = menuId,
            categoryId = categoryId,
            variantParentId = item?.variantParentId,
            imageUrl = imageUrl,
            isRemoved = false,
            syncStatus = 0,
            createdDate = now,
            updateDate = now,
            name = name ?: itemLabel,
            serialNumber = DeviceIdHelper.getSerialNumber(getApplication())
        )
        database.nomeConfigPresetDao().insert(preset)
        return preset.id
    }

    /** Marks the preset removed and unsynced, so the removal reaches the server. */
    fun deletePresetById(configPresetId: String?) {
        val preset = findPreset(configPresetId) ?: return
        preset.isRemoved = true
        preset.syncStatus = 0
        preset.updateDate = System.currentTimeMillis()
        database.nomeConfigPresetDao().update(preset)
    }

    /** False when an item of the list already shows that name, ignoring case. */
    fun isNameAvailable(name: String, items: List<ItemResult>?): Boolean =
        items.orEmpty().none { result ->
            val item = result.item
            name.equals(item?.displayName, true) || name.equals(item?.variantParentName, true)
        }

    /** False when a live preset of the same menu and category has that name, ignoring case. */
    fun isNameAvailableInCategory(name: String, menuId: String?, categoryId: String?): Boolean =
        database.nomeConfigPresetDao().findAll().none {
            it.isRemoved != true && it.menuId == menuId && it.categoryId == categoryId && name.equals(it.name, true)
        }

    /**
     * The current item's label box for the given printer, tray and label size, carrying the
     * chosen (or custom) price and one box per selected extra.
     */
    fun buildPrintableBox(
        isReprint: Boolean,
        isPreview: Boolean,
        quantity: Int,
        printerDevice: OpsPrinterDevice?,
        tray: OpsPrinterDevice.Tray?,
        labelSizeResult: LabelSizeResult?,
        extraList: List<NomeExtra>? = null
    ): PrintableBox {
        val item = currentItem
        // The item's template goes on the box as parsed afresh: printing fills its values in.
        val template = item?.let { repository.getItemLabelTemplate2(it.id, it.variantParentId) }
        val customData = LabellingViewModelValuesFactory.initLabelingViewModelGetValues(getApplication(), item)
        customData.itemCustomPrice = customPriceInfo
            ?: priceResult()?.let { CustomPriceInfo(it.price, it.currency) }
            ?: customData.itemCustomPrice
        val date = Date()
        val box = PrintableBox(
            uuid = UUID.randomUUID(),
            isReprint = isReprint,
            isPreview = isPreview,
            date = date,
            entity = item,
            copies = quantity,
            labelTemplateId = template?.id,
            labelCustomData = customData,
            labelTemplate = Utilities.parseLabelTemplate(template?.json),
            printerDevice = printerDevice,
            tray = tray,
            labelSizeResult = labelSizeResult,
            selectedMenuId = menuId,
            printableModule = OpsPrinterDevice.PrintableModule.Labeling
        )
        extraList?.forEach { extra ->
            box.extras.add(createExtraBox(extra, isReprint, isPreview, quantity, date, null, box.reportId))
        }
        return box
    }

    /** The batch dialog's box for the item loaded through getDataFromViewModel. */
    fun buildBox(
        isReprint: Boolean,
        isPreview: Boolean,
        quantity: Int,
        printerDevice: OpsPrinterDevice?,
        tray: OpsPrinterDevice.Tray?,
        labelSizeResult: LabelSizeResult?
    ): PrintableBox? = buildPrintableBox(isReprint, isPreview, quantity, printerDevice, tray, labelSizeResult)

    /** The label of one extra printed with (or reprinted after) its item's label. */
    fun createExtraBox(
        extra: NomeExtra,
        isReprint: Boolean,
        isPreview: Boolean,
        copies: Int,
        date: Date,
        reportId: String?,
        parentReportId: String?
    ): PrintableBox = PrintableBox(
        uuid = UUID.randomUUID(),
        isReprint = isReprint,
        isPreview = isPreview,
        date = date,
        reportId = reportId,
        entity = extra,
        copies = copies,
        labelCustomData = LabelCustomData(),
        selectedMenuId = menuId,
        parentReportId = parentReportId,
        printableModule = OpsPrinterDevice.PrintableModule.Labeling
    )
}
