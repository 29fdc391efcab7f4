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
import com.bridabex.goops.database.kiosk.NomeNutritionalPanel
import com.bridabex.goops.database.kiosk.result.ItemResult
import com.bridabex.goops.database.kiosk.result.PriceResult
import com.bridabex.goops.database.kiosk.result.RecipeNode
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.database.kiosk.result.LabelSizeResult
import com.bridabex.goops.entity.LabellingViewModelValuesFactory
import com.bridabex.goops.entity.customlabel.LabelCustomData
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
        currentItem?.let { repository.getItemLabelTemplate2(it.id, it.variantParentId).name }

    /** The item's extras, offered on the extras tab. */
    fun getVariants(variantParentId: String?): List<NomeExtra?> =
        repository.getExtras2(variantParentId).map { it.extra }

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
        val customData = LabellingViewModelValuesFactory.initLabelingViewModelGetValues(getApplication(), item)
        customData.itemCustomPrice = customPriceInfo
            ?: selectedPriceData.value?.let { CustomPriceInfo(it.price, it.currency) }
            ?: customData.itemCustomPrice
        val date = Date()
        val box = PrintableBox(
            uuid = UUID.randomUUID(),
            isReprint = isReprint,
            isPreview = isPreview,
            date = date,
            entity = item,
            copies = quantity,
            labelTemplateId = item?.let { repository.getItemLabelTemplate2(it.id, it.variantParentId).id },
            labelCustomData = customData,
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
