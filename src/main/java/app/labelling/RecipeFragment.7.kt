package app.labelling

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.bridabex.goops.data.OptionSetFromPortalStatus
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.kiosk.result.ItemResult
import com.bridabex.goops.database.kiosk.result.PriceResult
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.utilities.EditTextBackEvent
import com.bridabex.subops.R
import app.adapters.ExtraAdapter
import app.config.RemoteConfig
import app.device2.DeviceIdHelper
import app.gallery.MediaAdapter
import app.labels.LabelDesign
import app.labels.LabelSetting
import app.nome.ui.SwitchUsersDialog
import app.nome.ui.UserSwitchListener
import app.prepping.UserDefaultManager
import app.recipes.ItemListAdapter
import app.scale.db.ScaleViewModel
import app.util4.ObservableValue
import inventory.viewmodel.BriroBexPrintBlockingViewModel
import labelling.support.LabellingViewModel
import labelling.support.ScaleReady
import labelling.support.ScaleState
import java.util.concurrent.TimeUnit

class RecipeFragment : DialogFragment(), View.OnLongClickListener, View.OnTouchListener, View.OnClickListener, ExtraAdapter.ExtraSelectListener, UserSwitchListener, ItemPickerDialog.PickerListener, FillUserInputDialogFragment.FillDialogListener, MediaAdapter.OnMediaItemListener {
    private var database: AppDatabase? = null
    private var menuId: String? = null
    private var dialog: ReprintDialogFragment? = null
    private var tenantId: String? = null
    private var layoutManager: LinearLayoutManager? = null
    private var itemListAdapter: ItemListAdapter? = null
    private var isVariantItem = false
    private var isInitialized = false
    /**
     * Holds the maximum number of add-on selections read from remote config. It is 3 unless
     * overridden.
     */
    private var pendingCount: Int? = null
    private var isPrintPending = false
    private var printableBox: PrintableBox? = null
    private var isPrinting = false
    private lateinit var labellingViewModel: LabellingViewModel
    private var briroBexHelper: BriroBexPrintBlockingViewModel? = null
    private var isUpdating = false
    private var polling: PollRunnable? = null
    private var currentItem: NomeItem? = null
    private var categoryId: String? = null
    private var itemList: ArrayList<ItemResult>? = null
    private var configPresetId: String? = null
    private var extrasList: ExtraAdapter? = null
    private var switchUsersDialog: SwitchUsersDialog? = null
    /**
     * Starts true, so the title uses variantParentName until loading is marked done.
     */
    private var isLoading = true
    private val repeatDelay: Long
    private var quantity: ObservableValue<Int>
    private var disposables: io.reactivex.disposables.CompositeDisposable
    /**
     * Set from the "priceOptionsSelection" remote config flag, compared without regard to case.
     */
    private var isBusy = false
    private val scaleViewModel: ScaleViewModel by lazy { ViewModelProvider(this).get(ScaleViewModel::class.java) }

    companion object

    // Repeats the increment or decrement while one of the quantity buttons is held
    inner class PollRunnable : Runnable {
        /**
         * Each run posts a fresh PollRunnable after repeatDelay, so repetition stops on the first
         * run where neither isIncrementing nor isDecrementing is set.
         */
        override fun run() {
            if (isIncrementing) {
                incrementQuantity()
                handler.postDelayed(PollRunnable(), repeatDelay)
            } else if (isDecrementing) {
                decrementQuantity()
                handler.postDelayed(PollRunnable(), repeatDelay)
            }
        }
    }

    interface ActionListener {
        fun onLabelDesignSelected(design: LabelDesign, setting: LabelSetting)

        fun onShowError(title: String?, message: String?)

        fun onPrintRequested(mode: LabelPreviewDialogFragment.PrintMode, printableBox: PrintableBox?, itemName: String?, printAddonsOnASeparateLabel: Boolean?)

        fun onMediaSelected(item: NomeItem?, title: String?, media: NomeMedia?)

        fun onPrint(printableBox: PrintableBox?)

        fun onPriceOptions(prices: List<PriceResult>, itemId: String?, menuId: String?, itemName: String?)

        fun onDismissRequested()

        fun onRefreshRequested()
    }

    interface RefreshListener {
        fun onRefresh()
    }

    interface PrintConfirmListener {
        fun onConfirm(confirmed: Boolean, listener: FillUserInputDialogFragment.FillDialogListener?, printableBox: PrintableBox?)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentItem = arguments?.getParcelable("nome_item")
        menuId = arguments?.getString("nome_menu_id")
        tenantId = arguments?.getString("tenant_id")
        categoryId = arguments?.getString("nome_category_id")
        configPresetId = arguments?.getString("config_preset_id")
        labellingViewModel.setMenuId(menuId)
        itemList = arguments?.getParcelableArrayList("nome_item_list")

        val remoteConfig = RemoteConfig.instance
        // A missing, empty or non-numeric "maximumSelectionOnAddon" value falls back to 3; for
        // example "abc" gives 3 and "5" gives 5.
        pendingCount = remoteConfig?.getString("maximumSelectionOnAddon")?.toIntOrNull() ?: 3
        val topNote = view.findViewById<TextView>(R.id.text_update_adds)
        topNote?.text = StringBuilder(getString(R.string.use_adds_on, pendingCount) + ' ' + getString(R.string.use_adds_on_serving))

        // The extras tab depends on what getVariants returns at this moment, before loadVariants
        // runs on the next line.
        val variants = labellingViewModel.getVariants(currentItem?.variantParentId)
        labellingViewModel.loadVariants(currentItem?.variantParentId)
        val extrasButtonTab = view.findViewById<LinearLayout>(R.id.recipe_extras_tab)
        if (variants.isNotEmpty()) {
            extrasButtonTab?.visibility = View.VISIBLE
            setupExtrasList(ArrayList(variants))
        } else {
            extrasButtonTab?.visibility = View.GONE
        }

        isBusy = remoteConfig.getString("priceOptionsSelection").equals("true", true)

        // The true fallback only applies when there are no arguments at all; a Bundle without this
        // key returns false from getBoolean.
        val showDialogContent = arguments?.getBoolean("show_dialog_content") ?: true
        // The setting must be an OptionSetFromPortalStatus; any other type, or null, makes this
        // cast throw.
        val printPanelStatus = UserDefaultManager.getSetting("SETTINGS_ALLOW_PRINT_PANEL_TO_SHOW") as OptionSetFromPortalStatus
        // The view pager is skipped only when the print panel is disabled and dialog content is
        // also turned off; either one alone is enough to set it up.
        if (!printPanelStatus.isEnabled && !showDialogContent) {
            isInitialized = false
        } else {
            isInitialized = true
            setupViewPager()
        }

        view.findViewById<LinearLayoutCompat>(R.id.button_layout)?.visibility = if (UserDefaultManager.isIngredientsPanelEnabled()) View.VISIBLE else View.GONE
        // A null isIngredient counts as not an ingredient, so those items still get the preset and
        // printing buttons.
        if (UserDefaultManager.isConfigPresetEnabled() && currentItem?.isIngredient != true) {
            showPrintingButtons()
            if (configPresetId == null) {
                view.findViewById<TextView>(R.id.recipe_name)?.text =
                    if (!isLoading && !currentItem?.secVariantParentName.isNullOrEmpty())
                        currentItem?.secVariantParentName
                    else
                        currentItem?.variantParentName
            } else {
                context?.let {
                    val printerPreset = labellingViewModel.getConfigPreset(configPresetId)
                    view.findViewById<TextView>(R.id.recipe_name)?.text = printerPreset?.name
                    // A preset is tied to a device serial number. On a matching device the title
                    // is refreshed; on any other device printing is marked pending and the add
                    // buttons are shown.
                    if (DeviceIdHelper.getSerialNumber(it) == printerPreset?.serialNumber) {
                        refreshTitle()
                    } else {
                        isPrintPending = true
                        showAddButtons()
                    }
                }
            }
        } else {
            view.findViewById<TextView>(R.id.recipe_name)?.text =
                if (!isLoading && !currentItem?.secVariantParentName.isNullOrEmpty())
                    currentItem?.secVariantParentName
                else
                    currentItem?.variantParentName
        }
        view.findViewById<EditTextBackEvent>(R.id.quantity_pool_quantity)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val input = view.findViewById<EditText>(R.id.quantity_pool_quantity)?.text?.toString() ?: ""
                // Empty input and input made only of zeros, such as "0" or "000", never change the
                // quantity. Leading zeros are dropped otherwise, so "007" sets 7.
                if (input.isNotEmpty() && !input.matches("^0+$".toRegex())) {
                    quantity.value = input.toInt()
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // A null maxCombinations counts as 0, so the extra SKU button and variant tabs appear only
        // for two or more combinations.
        if ((currentItem?.maxCombinations ?: 0) > 1) {
            view.findViewById<ImageView>(R.id.add_additional_sku)?.visibility = View.VISIBLE
            view.findViewById<RelativeLayout>(R.id.recipe_variant_names)?.visibility = View.VISIBLE
            val tabLayout: TabLayout = view.findViewById(R.id.recipe_variant_tabs)
            // This relies on the TabLayout's first child being the LinearLayout that holds the
            // tabs.
            val slidingTabStrip = tabLayout.getChildAt(0) as LinearLayout
            slidingTabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val verticalTabDivider = GradientDrawable()
            verticalTabDivider.setColor(android.graphics.Color.BLACK)
            // The divider is 3 by 2 pixels and is drawn only between tabs, because of
            // SHOW_DIVIDER_MIDDLE.
            verticalTabDivider.setSize(3, 2)
            slidingTabStrip.dividerPadding = 1
            slidingTabStrip.dividerDrawable = verticalTabDivider
        }
        com.jakewharton.rxbinding2.view.RxView.clicks(view.findViewById<Button>(R.id.recipe_add)).throttleFirst(1000L, TimeUnit.MILLISECONDS)
            ?.doOnError { it != null }
            ?.subscribe { printLabel() }?.let { disposables.add(it) }
        com.jakewharton.rxbinding2.view.RxView.clicks(view.findViewById<LinearLayout>(R.id.recipe_clear)).throttleFirst(1000L, TimeUnit.MILLISECONDS)
            ?.doOnError { it != null }
            ?.subscribe { clearRecipe() }?.let { disposables.add(it) }
        com.jakewharton.rxbinding2.view.RxView.clicks(view.findViewById<Button>(R.id.empty_clear)).throttleFirst(1000L, TimeUnit.MILLISECONDS)
            ?.doOnError { it != null }
            ?.subscribe { clearEmptyRolls() }?.let { disposables.add(it) }
        com.jakewharton.rxbinding2.view.RxView.clicks(view.findViewById<Button>(R.id.price_selector)).throttleFirst(1000L, TimeUnit.MILLISECONDS)
            ?.doOnError { it != null }
            ?.subscribe { }?.let { disposables.add(it) }
        com.jakewharton.rxbinding2.view.RxView.clicks(view.findViewById<Button>(R.id.recipe_allergens)).throttleFirst(1000L, TimeUnit.MILLISECONDS)
            ?.doOnError { it != null }
            ?.subscribe { showAllergens() }?.let { disposables.add(it) }
        view.findViewById<TextView>(R.id.recipe_name)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.recipe_add)?.setOnLongClickListener(this)
        view.findViewById<LinearLayout>(R.id.recipe_clear)?.setOnLongClickListener(this)
        view.findViewById<ImageButton>(R.id.recipe_up_arrow)?.setOnClickListener(this)
        view.findViewById<ImageButton>(R.id.recipe_up_arrow)?.setOnTouchListener(this)
        view.findViewById<ImageButton>(R.id.recipe_up_arrow)?.setOnLongClickListener(this)
        view.findViewById<ImageButton>(R.id.recipe_top)?.setOnClickListener(this)
        view.findViewById<ImageButton>(R.id.recipe_top)?.setOnTouchListener(this)
        view.findViewById<Button>(R.id.resettare)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.showMeasurements)?.setOnClickListener(this)
        view.findViewById<ImageButton>(R.id.recipe_top)?.setOnLongClickListener(this)
        view.findViewById<LinearLayout>(R.id.recipe_extras_tab)?.setOnClickListener(this)
        view.findViewById<ImageView>(R.id.add_additional_sku)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.auto_portion)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.mix_labels)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.auto_portion_decrease)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.price_selector)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.pool_print)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.pool_text)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.recipe_media_button)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.reset_scale)?.setOnClickListener(this)
        view.findViewById<ImageView>(R.id.item_details)?.setOnClickListener(this)
        view.findViewById<TextView>(R.id.reprint_reason_title)?.setOnClickListener(this)
        view.findViewById<TextView>(R.id.reprint_reason)?.setOnClickListener(this)
        // This runs after the watcher is attached, so afterTextChanged fires and writes the same
        // value back into quantity.
        view.findViewById<EditTextBackEvent>(R.id.quantity_pool_quantity)?.setText(quantity.value.toString())
        setupReprintDialog()
        // These observers are bound to the host activity's lifecycle, not to this fragment's view.
        activity?.let { hostActivity ->
            labellingViewModel.labelTemplate.observe(hostActivity) { model ->
                if (model != null) {
                    setLabelTemplate(model)
                    applyPrintSettings(labellingViewModel.printSettings.value)
                    notifyPrintInfo()
                } else {
                    showResultsFor()
                }
            }

            labellingViewModel.recipeRolls.observe(hostActivity) { recipes ->
                recipeAdapter?.notifyDataSetChanged()
                // Moves to the page whose index equals the roll count. With 2 rolls that is page
                // 2, and ViewPager2 clamps the index to the last page that exists.
                view.findViewById<ViewPager2>(R.id.recipe_view_pager)?.setCurrentItem(recipes.size, false)
                currentItem?.maxCombinations?.let { maxCombinations ->
                    view.findViewById<Button>(R.id.auto_portion)?.isEnabled = maxCombinations != labellingViewModel.selections.size
                }
                if (printState == null) resetPrintState()
                // The reset-or-show decision is made only while isLoaded is unset.
                if (!isLoaded) {
                    if (labellingViewModel.shouldAutoReset()) {
                        isResetPending = true
                        resetSelection()
                    } else {
                        showResults()
                    }
                }
                // The price warning and divider are toggled only when the last roll has already
                // been printed.
                recipes.lastOrNull()?.let { roll ->
                    if (labellingViewModel.isPrinted(roll)) {
                        if (isPriceVisible) {
                            view.findViewById<TextView>(R.id.pool_warning)?.visibility = View.VISIBLE
                            view.findViewById<View>(R.id.recipe_divider)?.visibility = View.VISIBLE
                        } else {
                            view.findViewById<TextView>(R.id.pool_warning)?.visibility = View.GONE
                            view.findViewById<View>(R.id.recipe_divider)?.visibility = View.GONE
                        }
                    }
                }
            }

            labellingViewModel.removedRollIndex.observe(hostActivity) {
                view.findViewById<ViewPager2>(R.id.recipe_view_pager)?.let { viewPager ->
                    val position = viewPager.currentItem
                    viewPager.adapter = recipeAdapter
                    viewPager.setCurrentItem(position - 1)
                    currentItem?.maxCombinations?.let { maxCombinations ->
                        view.findViewById<Button>(R.id.auto_portion)?.isEnabled = maxCombinations != labellingViewModel.selections.size
                    }
                }
            }

            labellingViewModel.selectedRoll.observe(hostActivity) {
                // Each roll change passes the current item and its scale values to the scale again
                // before the views are redrawn.
                scaleViewModel.setItem(currentItem, labellingViewModel.itemRecipe?.scaleValues)
                showWithDefaults(context, refresh = false)
                recipeAdapter?.notifyDataSetChanged()
            }

            labellingViewModel.loadState.observe(hostActivity) { state ->
                when (state) {
                    LabellingViewModel.LoadState.LOADING -> {
                        showLoadingState()
                    }
                    LabellingViewModel.LoadState.LOADED -> {
                        hideLoadingState()
                    }
                    LabellingViewModel.LoadState.ERROR -> {
                        hideLoadingState()
                        Toast.makeText(context, getString(R.string.error_loading_shortcut), Toast.LENGTH_LONG).show()
                    }
                    else -> {
                        hideLoadingState()
                    }
                }
                recipeAdapter?.notifyDataSetChanged()
            }
            labellingViewModel.selectedPrice.observe(hostActivity) { priceResult ->
                showPriceStatic(priceResult)
                // With no price options, the loading state follows the "priceOptionsSelection"
                // flag, compared without regard to case.
                if (priceResults.isEmpty()) {
                    if (RemoteConfig.instance.getString("priceOptionsSelection").equals("true", true)) {
                        setLoadingStateFor(true)
                    } else {
                        setLoadingStateFor(false)
                    }
                }
            }
            // Items with combinations load through loadItem, or through the preset when one was
            // given. Single items also load their details and nutritional panel here.
            isVariantItem = labellingViewModel.hasCombinations(currentItem?.variantParentId)
            if (isVariantItem) {
                if (configPresetId == null)
                    labellingViewModel.loadItem(currentItem, isRefresh = false, extras = extrasList?.selectedExtras)
                else
                    labellingViewModel.loadItemWithPreset(currentItem, configPresetId, extrasList?.selectedExtras)
            } else {
                view.findViewById<RelativeLayout>(R.id.recipe_variant_names)?.visibility = View.GONE
                view.findViewById<ImageView>(R.id.add_additional_sku)?.visibility = View.GONE
                labellingViewModel.loadSingleItem(currentItem, extrasList?.selectedExtras)
                labellingViewModel.loadItemDetails(menuId, labellingViewModel.selectedItem?.id, labellingViewModel.selectedItem?.variantParentId)
                labellingViewModel.loadNutritionalPanel(
                    if (labellingViewModel.selectedItem != null)
                        labellingViewModel.selectedItem?.nutritionalPanelId
                    else
                        currentItem?.nutritionalPanelId
                )
            }

            labellingViewModel.priceText.observe(hostActivity) { text ->
                if (!isPriceVisible) {
                    view.findViewById<TextView>(R.id.pool_warning)?.visibility = View.GONE
                    view.findViewById<View>(R.id.recipe_divider)?.visibility = View.GONE
                } else if (text.isNullOrEmpty()) {
                    // An empty or null price text shows "-" so the field never looks blank.
                    view.findViewById<TextView>(R.id.pool_warning)?.text = "-"
                } else {
                    view.findViewById<TextView>(R.id.pool_warning)?.text = text
                }
            }

            labellingViewModel.scaleState.observe(hostActivity) { state: ScaleState? ->
                if (state != null) {
                    // Even a ScaleReady state counts as connected only when the scale itself
                    // reports isConnected. A null state counts as connected.
                    if (state is ScaleReady) {
                        setScaleConnected(scaleWithUom?.scale?.isConnected == true)
                    } else {
                        setScaleConnected(false, state.error)
                    }
                } else {
                    setScaleConnected(true)
                }
            }
            labellingViewModel.mediaList.observe(hostActivity) { list ->
                if (list != null && list.isNotEmpty()) {
                    view.findViewById<Button>(R.id.pool_text)?.visibility = View.VISIBLE
                    mediaAdapter = MediaAdapter(context, list, this@RecipeFragment)
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                } else {
                    view.findViewById<Button>(R.id.pool_text)?.visibility = View.GONE
                }
            }
            labellingViewModel.hasIngredientsAllergens.observe(hostActivity) { hasIngredientsAllergens ->
                view.findViewById<LinearLayoutCompat>(R.id.button_layout)?.visibility = if (hasIngredientsAllergens) View.VISIBLE else View.GONE
                view.findViewById<Button>(R.id.recipe_allergens)?.isEnabled = hasIngredientsAllergens
            }
            labellingViewModel.priceOptions.observe(hostActivity) { list ->
                if (list != null) {
                    priceResults = list
                    if (list.isNotEmpty()) {
                        view.findViewById<TextView>(R.id.pool_warning)?.visibility = View.VISIBLE

                        // A single price is shown directly and the options layout is hidden. Two
                        // or more prices enable the selector instead.
                        if (list.size == 1) {
                            showPriceStatic(list.first())
                            view.findViewById<LinearLayoutCompat>(R.id.price_options_layout)?.visibility = View.GONE
                            view.findViewById<View>(R.id.recipe_divider)?.visibility = View.VISIBLE
                        } else {
                            view.findViewById<View>(R.id.recipe_divider)?.visibility = View.GONE
                            setLoadingStateFor(true)
                            view.findViewById<Button>(R.id.price_selector)?.isEnabled = true

                            context?.let { context ->
                                view.findViewById<Button>(R.id.price_selector)?.background = ContextCompat.getDrawable(context, R.drawable.button_style_green)
                            }
                            view.findViewById<Button>(R.id.price_selector)?.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
                        }
                    }
                }
            }
            disposables.add(quantity.observable.subscribe {
                // The minus icon shows as enabled only when the quantity is above 1.
                if (quantity.value > 1) {
                    view.findViewById<ImageButton>(R.id.recipe_top)?.setImageResource(R.drawable.button_timers_minus)
                } else {
                    view.findViewById<ImageButton>(R.id.recipe_top)?.setImageResource(R.drawable.button_recipe_minus_disabled)
                }
            })
        }
        scaleViewModel.setItem(currentItem, labellingViewModel.itemRecipe?.scaleValues)

        // weightReading is observed with the fragment's lifecycle, while weightPrice below uses
        // viewLifecycleOwner.
        scaleViewModel.weightReading?.observe(this) { reading ->
            onWeightReading(reading)
        }

        updateScaleDisplay()

        scaleViewModel.weightPrice?.observe(viewLifecycleOwner) { weightPrice ->
            onWeightPrice(weightPrice)
        }
        showWithDefaults(context)
    }
}
