/*
 * Shows the current store's products as sections of editable measure rows, saves edited quantities
 * back to the store, and builds an HTML report of the container and bottle settings. On view
 * creation, loadSections turns the store's area-filtered products into Section and ProductRow
 * objects held in sections, and the adapter displays them. A search feeds a filtered copy of those
 * sections to the adapter. Saving checks and normalises every row in sections, syncs them and
 * forces a configuration update. The report chains StoreListTask and then StoreMapTask, then
 * renders the rows into Base64 HTML for WebReportActivity. listAdapter is assigned in
 * onViewCreated, so search, loading and every click handler depend on that step having run.
 */
package com.bridabex.goops.views.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ContainersAdapter
import app.database.RealmService
import app.events.AccountSettingsEvent
import app.accounts.ExcludeAreaHelper
import app.accounts.ProductMeasureStore
import app.accounts.StoreManager as StoreLookup
import app.locale.LocaleManager
import app.model.Profile
import app.model.Product3
import app.model.TaxRate
import app.model.WorkflowConfig
import app.popup.DropdownPopup
import app.prepping.RolePermissionChecker
import app.prepping.StoreManager
import app.prepping.StoreSettingsManager
import app.store.StoreListTask
import app.store.StoreMapTask
import app.util4.BrandFlags
import app.ui.ViewUtils
import app.ui.util.hideKeyboard
import app.units.ProgramLimits
import app.units.StoreProgramSettings
import app.units.TemperatureUnit
import app.units.ValidRange
import app.util2.AppMode
import app.util2.CollectionUtils
import app.util2.ProgressDialogManager
import app.util2.Utilities
import fi.DatePatterns
import java.nio.charset.StandardCharsets
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.subventory.services.HtmlReportBuilder
import com.bridabex.goops.subventory.services.ServiceCallback
import com.bridabex.goops.subventory.services.SubventoryServiceFactory
import com.bridabex.goops.views.activities.WebReportActivity
import com.bridabex.subops.R

class ContainersAndBottlesFragment : Fragment() {

    /**
     * Full, unfiltered section list; save, validation, the report and findSection all read it. It
     * stays null until loadSections runs, and also when there is no current store.
     */
    private var sections: List<Section>? = null
    /**
     * Rebuilt on every search query; it holds only what the adapter shows while a query is active.
     */
    private var filteredSections: MutableList<Section>? = null
    /**
     * Flipped by toggleEditMode; setEditMode uses it to tint the edit button and to switch the
     * adapter's editability.
     */
    private var editing: Boolean = false
    /**
     * Read once when the fragment is built. When true, the controls come from the options menu;
     * when false, they come from views in the layout, and tint colours differ between the two.
     */
    private var legacyTheme: Boolean = SubWayApplication.firstRunDone
    /**
     * Both panels are handed to the adapter, and closePanels hides them on outside touches.
     */
    private var primaryPanel: DropdownPopup? = null
    private var secondaryPanel: DropdownPopup? = null
    /**
     * Set only when the host implements ActionListener and cleared on detach; the adapter gets its
     * own inline listener instead.
     */
    private var listener: ActionListener? = null
    /**
     * The edit, report and save controls come either from menu action views or from layout views,
     * depending on legacyTheme.
     */
    private var editMenuItem: MenuItem? = null
    private var editButton: AppCompatImageButton? = null
    private var reportButton: AppCompatImageButton? = null
    private var saveButton: TextView? = null
    /**
     * Assigned in onViewCreated; setupSearch, loadData and the click handlers call it, so they
     * must run after that assignment.
     */
    private lateinit var listAdapter: ContainersAdapter

    /**
     * The host is kept as listener only if it implements the interface; otherwise listener stays
     * null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActionListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The options menu is requested only in the legacy theme, so onCreateOptionsMenu runs only
        // then.
        setHasOptionsMenu(legacyTheme)
        return inflater.inflate(R.layout.fragment_containers_and_bottles, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context
        // The primary panel is built with an extra true flag, while the secondary panel uses the
        // constructor defaults.
        primaryPanel = DropdownPopup(context, view as ViewGroup, true)
        secondaryPanel = DropdownPopup(view.context, view)

        primaryPanel?.setIgnoreEdgeConstraint(!legacyTheme)
        secondaryPanel?.setIgnoreEdgeConstraint(!legacyTheme)

        // The adapter starts with sections, or an empty list if they are not loaded yet. Its
        // inline listener routes invalid amounts to the dialog and edit requests to
        // resetItemStates.
        listAdapter = ContainersAdapter(
            view.context,
            sections ?: ArrayList(),
            primaryPanel,
            secondaryPanel,
            object : ActionListener {
                override fun onInvalidAmount() {
                    showInvalidAmountDialog()
                }

                override fun onEditRequested() {
                    resetItemStates()
                }
            })

        val recycler = view.findViewById<RecyclerView>(R.id.recyclerView)
        if (recycler != null) {
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            recycler.adapter = listAdapter
        }

        // Without the legacy theme, the controls are looked up in the layout and wired with the
        // same helpers the menu path uses, and the store number label is filled.
        if (!legacyTheme) {
            editButton = view.findViewById(R.id.action_containers_bottles_edit)
            reportButton = view.findViewById(R.id.action_containers_bottles_report)
            saveButton = view.findViewById(R.id.action_containers_bottles_save)
            updateEditButton()
            setupReportButton()
            attachSaveListener()
            view.findViewById<TextView>(R.id.storeNumberTextView)?.let {
                it.text = getContext()?.let { c -> StoreManager.getStoreNumber(c) }
            }
        }

        // Search is wired before loadData so the query listener exists by the time the adapter has
        // rows.
        setupSearch()
        loadData()

        // Touching the background or the list closes any open dropdown panel and hides the
        // keyboard. Returning false lets the touch continue to normal handling, such as scrolling.
        view.findViewById<RelativeLayout>(R.id.bottlesContainersParentLayout).setOnTouchListener { v, event ->
            closePanels()
            v.hideKeyboard()
            false
        }

        recycler.setOnTouchListener { v, event ->
            closePanels()
            v.hideKeyboard()
            false
        }

        // Reads SubWayApplication.firstRunDone again at this point rather than the captured
        // legacyTheme, and fills the store number label when it is false.
        if (!SubWayApplication.firstRunDone) {
            view.findViewById<TextView>(R.id.storeNumberTextView)?.let {
                it.text = getContext()?.let { c -> StoreManager.getStoreNumber(c) }
            }
        }
    }

    /**
     * Runs only in the legacy theme. The safe casts leave a control null if an action view has
     * another type, and the helpers then skip it.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (context == null) return

        inflater.inflate(R.menu.menu_containers_bottles, menu)
        editMenuItem = menu.findItem(R.id.action_containers_bottles_edit)
        editButton = editMenuItem?.actionView as? AppCompatImageButton
        updateEditButton()

        val reportItem = menu.findItem(R.id.action_containers_bottles_report)
        reportButton = reportItem?.actionView as? AppCompatImageButton
        setupReportButton()

        val saveItem = menu.findItem(R.id.action_containers_bottles_save)
        val saveView = saveItem.actionView as? TextView
        saveButton = saveView
        saveView?.setText(getString(R.string.save))
        attachSaveListener()
    }

    /**
     * Each text change re-runs the submit filter. A row matches when its productName contains the
     * query, ignoring case, and sections with no matching rows are dropped. A null query becomes
     * "", which every name contains, so clearing the field restores every non-empty section. For
     * example, the query "ma" turns Container [Mayo, Tuna] into Container [Mayo].
     */
    private fun setupSearch() {
        val searchLayout = view?.findViewById<SearchView>(R.id.search_layout)
        searchLayout?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                filteredSections = ArrayList()
                sections?.let { list ->
                    for (section in list) {
                        val rows = section.items.filter { item ->
                            item.productName.contains(query ?: "", ignoreCase = true)
                        }
                        if (rows.isNotEmpty()) {
                            // New Section objects wrap the same ProductRow instances, so edits
                            // made in a filtered view also change the rows in sections.
                            filteredSections?.add(Section(section.name, rows))
                        }
                    }
                }
                listAdapter.setSections(filteredSections ?: ArrayList())
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return onQueryTextSubmit(newText)
            }
        })
        // Clicking anywhere on the search view moves focus into it.
        searchLayout?.setOnClickListener {
            it.requestFocus()
        }
    }

    /**
     * Returns without a context. The first getCurrentStore result is not kept, and loadSections
     * does its own lookup.
     */
    private fun loadData() {
        val ctx = context ?: return
        StoreLookup.getCurrentStore(ctx)
        loadSections()
        listAdapter.setSections(sections ?: ArrayList())
    }

    /**
     * Starts from the current store's products filtered by ExcludeAreaHelper for
     * DatePatterns.weekEndingInventory. Products with a non-empty combo list are swapped for their
     * components, and toSet collapses a component shared by several combos into one entry. For
     * example, plain D plus combo C of [A, B] becomes [D, A, B]. With no current store, every step
     * yields null and sections ends up null.
     */
    private fun loadSections() {
        val store = StoreLookup.getCurrentStore(context)
        val filteredItems = store?.let { ExcludeAreaHelper.filterProductsByArea(it, DatePatterns.weekEndingInventory) }
        val productsWithCombos = filteredItems?.filter { item ->
            item.loadComboProducts() != null && item.loadComboProducts()?.size ?: 0 > 0
        }
        // Combo products are replaced by their component products
        val comboItems = productsWithCombos?.flatMap { it.loadComboProducts() }?.toSet()

        if (productsWithCombos != null && filteredItems != null) {
            filteredItems.removeAll(productsWithCombos)
        }
        if (comboItems != null && filteredItems != null) {
            filteredItems.addAll(comboItems)
        }
        Thread.sleep(1000)

        // Entries are grouped by key into Sections named after the key. A row is built only while
        // a context is available, so rows are skipped if the fragment has no context.
        val groupedEntries = filteredItems?.let { ExcludeAreaHelper.groupByKey(it) }
        val sectionList = groupedEntries?.map { group ->
            val section = Section(group.key)
            val rows = ArrayList<ProductRow>()
            group.entries.forEach { entry ->
                val rowItem = context?.let { ProductRow(it, entry) }
                if (rowItem != null) {
                    rows.add(rowItem)
                }
            }
            section.items = rows
            section
        }
        // Both lists end up holding the same Section objects; filteredSections is only a separate
        // list of them.
        sections = sectionList
        filteredSections = sectionList?.toMutableList()
    }

    /**
     * Editing is offered only when RolePermissionChecker.hasFullAccess(true) passes. Both the menu
     * item and the button are updated because only one of them is set for a given theme. The
     * pencil is tinted with the toolbar colour in the legacy theme and white otherwise.
     */
    private fun updateEditButton() {
        if (RolePermissionChecker.hasFullAccess(true)) {
            editMenuItem?.setVisible(true)
            editButton?.setVisibility(View.VISIBLE)
            editButton?.let { btn ->
                val drawable = ContextCompat.getDrawable(btn.context, R.drawable.ic_edit_pencil)
                drawable?.setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(btn.context, if (legacyTheme) R.color.toolbar_buttons_and_text_color else R.color.white),
                        PorterDuff.Mode.SRC_IN
                    )
                )
                btn.setBackgroundColor(Color.TRANSPARENT)
                btn.setImageDrawable(drawable)
                btn.setOnClickListener { onEditClick(it) }
            }
        } else {
            editButton?.setVisibility(View.GONE)
            editMenuItem?.setVisible(false)
        }
    }

    /**
     * Only the legacy-theme button gets the document drawable and tint; the layout button keeps
     * its own image. Both kinds of button get the click handler.
     */
    private fun setupReportButton() {
        reportButton?.let { btn ->
            if (legacyTheme) {
                val drawable = ContextCompat.getDrawable(btn.context, R.drawable.ic_document)
                drawable?.setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(btn.context, if (legacyTheme) R.color.toolbar_buttons_and_text_color else R.color.white),
                        PorterDuff.Mode.SRC_IN
                    )
                )
                btn.setBackgroundColor(Color.TRANSPARENT)
                btn.setImageDrawable(drawable)
            }
            btn.setOnClickListener {
                onReportClick(it)
            }
        }
    }

    /**
     * Edit mode is toggled only when listAdapter.clearFocus() returns true, and the same gate
     * protects the report and save actions.
     */
    private fun onEditClick(view: View) {
        if (listAdapter.clearFocus()) {
            toggleEditMode()
        }
    }

    /**
     * The keyboard is hidden before the mode flips, so no field is left with an open keyboard when
     * editability changes.
     */
    private fun toggleEditMode() {
        context?.let { ctx ->
            view?.let { ViewUtils.hideSoftKeyboard(ctx, it) }
        }
        setEditMode(!editing)
    }

    private fun onReportClick(view: View) {
        if (listAdapter.clearFocus()) {
            generateReport()
        }
    }

    private fun attachSaveListener() {
        saveButton?.setOnClickListener { onSaveClick(it) }
    }

    private fun onSaveClick(view: View) {
        // Returning here keeps the save from running while clearFocus reports false.
        if (!listAdapter.clearFocus()) return

        val items = sections?.flatMap { it.items }
        // Validation runs over all sections, not only the ones left visible by a search, so hidden
        // rows are checked too. An empty quantity, one that is not a number or one equal to zero,
        // on either side, blocks the save.
        val invalidItem = items?.firstOrNull { item ->
            item.targetQuantityText.isNullOrEmpty() || (item.targetQuantityText?.toDoubleOrNull() ?: 0.0) == 0.0 ||
                item.quantityText.isNullOrEmpty() || (item.quantityText?.toDoubleOrNull() ?: 0.0) == 0.0
        }
        if (invalidItem != null) {
            showInvalidAmountDialog()
            return
        }

        // Normalize all quantities
        sections?.forEach { section ->
            section.items.forEach { item ->
                item.quantityText = item.quantityText?.toDoubleOrNull()?.toString()
                // After validation every value parses, so normalising never yields null. It
                // rewrites the text in the Double toString form, for example "2" becomes "2.0" and
                // "03.50" becomes "3.5".
                item.targetQuantityText = item.targetQuantityText?.toDoubleOrNull()?.toString()
            }
        }

        saveConfiguration()
    }

    /**
     * Shows a progress dialog and sends every row of every section for the store id. On an error
     * message it shows an alert and dismisses the dialog. On success it relabels the dialog and
     * forces a configuration update, whose callback dismisses the dialog and leaves the screen.
     */
    private fun saveConfiguration() {
        context?.let { ctx ->
            ProgressDialogManager.getInstance().show(parentFragmentManager, getString(R.string.containers_and_bottles_saving))
            val storeId = SubWayApplication.getStoreId()

            val items = sections?.flatMap { it.items } ?: emptyList()
            StoreSettingsManager.syncContainerData(ctx, storeId, items, object : ServiceCallback() {
                override fun onComplete(vararg arguments: Any?) {
                    // A non-empty first argument is the error message
                    val error = arguments.firstOrNull() as? String
                    if (error?.isNotEmpty() == true) {
                        AlertDialog.Builder(ctx)
                            .setMessage(R.string.containers_and_bottles_saving_failed)
                            .setPositiveButton(R.string.ok) { _, _ -> }
                            .show()
                        ProgressDialogManager.getInstance().dismiss()
                    } else {
                        ProgressDialogManager.getInstance().setMessage(ctx.getString(R.string.updating_configuration_))
                        activity?.let { act ->
                            Utilities.getInstance().forceUpdateConfiguration(
                                act,
                                act.supportFragmentManager,
                                AccountSettingsEvent(),
                                object : ServiceCallback() {
                                    override fun onComplete(vararg arguments: Any?) {
                                        ProgressDialogManager.getInstance().dismiss()
                                        // The back press is posted to the UI thread, so the screen
                                        // closes only once the configuration update has reported
                                        // back.
                                        act.runOnUiThread { act.onBackPressed() }
                                    }
                                })
                        }
                    }
                }
            })
        }
    }

    /**
     * Runs two tasks in sequence. StoreListTask delivers the valid ranges, which are kept in
     * validRanges, and then starts StoreMapTask, whose result opens the report and dismisses the
     * dialog. isCancelled is shared by the lambdas, so a result that arrives after a cancel is
     * ignored.
     */
    private fun generateReport() {
        var isCancelled = false
        var validRanges: List<ValidRange> = emptyList()

        val storeMapTask = StoreMapTask(SubWayApplication.getStoreId()) { productWorkFlowsLookup: Map<String, StoreProgramSettings> ->
            if (isCancelled) return@StoreMapTask
            openReport(validRanges, productWorkFlowsLookup)
            ProgressDialogManager.getInstance().dismiss()
        }

        val storeListTask = StoreListTask(SubWayApplication.getStoreId()) { result: List<ValidRange> ->
            if (isCancelled) return@StoreListTask
            validRanges = result
            // Once the first task is done, cancelling the dialog targets the second task instead.
            ProgressDialogManager.getInstance().updateCancellation(true) {
                isCancelled = true
                storeMapTask.cancel(true)
            }
            storeMapTask.execute()
        }

        // The dialog is shown before the first task starts; cancelling at this stage stops
        // StoreListTask.
        ProgressDialogManager.getInstance().showInternal(
            parentFragmentManager,
            getString(R.string.containers_and_bottles_generating_report),
            true,
            true,
            cancellationCallback = {
                isCancelled = true
                storeListTask.cancel(true)
            })

        storeListTask.execute()
    }

    /**
     * Builds the report HTML: a style block, a seven-column Container table grouped by category,
     * then a Bottle table, with the result returned as Base64. isForSharing adds column widths,
     * centred cells and page breaks; openReport passes false, so none of those apply on screen.
     * findSection needs sections to be loaded.
     */
    private fun buildReportHtml(isForSharing: Boolean, lookup: Map<String, ProgramLimits>, storeLookup: Map<String, StoreProgramSettings>): String {
        val builder = StringBuilder()
        builder.append(HtmlReportBuilder.buildStyleBlock(activity, "ContainerAndBottlesStyle.css"))

        var rowCount = 0
        val containerSection = findSection("Container")
        if (containerSection != null) {
            val categoryMap = HashMap<String, CategoryGroup>()

            containerSection.items.forEach { item ->
                val product = RealmService.getInstance().findFirstByInt("id", item.productId, Product3::class.java) as Product3
                val category = product.loadCategory()
                val group = categoryMap[category.key]
                if (group != null) {
                    group.products.add(product)
                } else {
                    val newGroup = CategoryGroup(category)
                    categoryMap[category.key] = newGroup
                    newGroup.products.add(product)
                }
            }

            val groups = ArrayList(categoryMap.values)
            // Categories are sorted by name ignoring case, and products inside each category are
            // sorted the same way.
            groups.sortWith(Comparator { o1, o2 -> o1.category.name.compareTo(o2.category.name, ignoreCase = true) })

            appendTableHeader(builder, isForSharing, "")

            // US locale, at most one fraction digit and no grouping: 3.0 prints "3", 12.34 prints
            // "12.3" and 1234.5 prints "1234.5".
            val numberFormat = NumberFormat.getInstance(Locale.US) as DecimalFormat
            numberFormat.maximumFractionDigits = 1
            numberFormat.minimumFractionDigits = 0
            numberFormat.isGroupingUsed = false

            val displayUnit = TemperatureUnit.defaultUnit

            groups.forEachIndexed { groupIndex, group ->
                builder.append("<tr>")
                // Category row: the name cell plus one cell spanning 6 columns fills the same 7
                // columns as the header.
                builder.append(HtmlReportBuilder.buildStyledTd(group.category.name, "background-color: #DDD9C4"))
                builder.append(HtmlReportBuilder.buildTdWithSpans("", 6, null, "background-color: #DDD9C4"))
                builder.append("</tr>")

                group.products.sortWith(
                    Comparator { product1, product2 -> product1.name.compareTo(product2.name, ignoreCase = true) })

                group.products.forEachIndexed { productIndex, product ->
                    builder.append("<tr>")
                    builder.append(HtmlReportBuilder.buildTdCell(product.name))

                    // The size values come from the item keyed "other", using its location or,
                    // failing that, backupLocation. The cells follow the header order after the
                    // product name.
                    val productItem = ExcludeAreaHelper.findItemByKey(product, "other")
                    val taxRate: TaxRate? = productItem?.location ?: productItem?.backupLocation

                    val containerName = ExcludeAreaHelper.formatItemDescription(context, product, taxRate?.label, taxRate?.amount, true, true)
                    val containerSize = Utilities.getInstance().formatNumberWithLocale(taxRate?.rate ?: 0.0, LocaleManager.getLocale(), true)
                    val weight = Utilities.getInstance().formatDouble(product.loadWeight(), true)
                    val summary = Utilities.getInstance().formatDouble(product.loadSummary()?.toDoubleOrNull(), true)

                    builder.append(HtmlReportBuilder.buildTdCell(containerName))
                    builder.append(HtmlReportBuilder.buildTdCell(containerSize))
                    builder.append(HtmlReportBuilder.buildTdCell(taxRate?.code))
                    builder.append(HtmlReportBuilder.buildTdWithAttributes(weight, if (isForSharing) " align=\"center\"" else null))
                    builder.append(HtmlReportBuilder.buildTdWithAttributes(summary, if (isForSharing) " align=\"center\"" else null))

                    // A product with no temperature ranges gets an empty cell; otherwise each
                    // range goes on its own line, separated by <br/>.
                    val tempRanges = loadTempRanges(product, lookup, storeLookup)
                    if (tempRanges.isEmpty()) {
                        builder.append(HtmlReportBuilder.buildTdCell(""))
                    } else {
                        val formatted = formatTempRanges(tempRanges, displayUnit, numberFormat)
                        val joined = TextUtils.join("<br/>", formatted)
                        builder.append(HtmlReportBuilder.buildThEscaped(joined, false))
                    }
                    builder.append("</tr>")

                    // When sharing, the table is split onto a new page every 47 rows
                    rowCount++
                    val maxRows = 47
                    // rowCount counts every product plus one per category, and a break falls on
                    // each multiple of 47. The break is skipped after a category's last product,
                    // where the category-level check applies instead. For example, with 50
                    // products in one category, the header and category row repeat after the 47th
                    // product.
                    if (rowCount % maxRows == 0 && isForSharing && productIndex < group.products.size - 1) {
                        appendPageBreak(builder, group.category, 7)
                    }
                }

                // The category row is counted after its products. A break here starts the next
                // category on a new page, and no break follows the last category.
                rowCount++
                val maxRows = 47
                if (rowCount % maxRows == 0 && isForSharing && groupIndex < groups.size - 1) {
                    appendPageBreak(builder, group.category, 7)
                }
            }
        }

        builder.append("</table>")

        // When sharing, the Bottle table moves to a new page if the rows used plus 2 plus the
        // bottle count reach 47. For example, 40 rows used plus 2 plus 6 bottles gives 48, which
        // forces a break.
        val bottleSection = findSection("Bottle")
        if (bottleSection != null) {
            val maxRows = 48
            if ((rowCount % maxRows) + 2 + bottleSection.items.size >= 47 && isForSharing) {
                appendReportTitle(builder, true, "style=\"page-break-before: always;\"")
            }

            builder.append("<br/>")
            builder.append("<br/>")
            builder.append("<table class=\"sauces\">")
            builder.append("<tr>")
            builder.append(HtmlReportBuilder.buildThWithSpans(getString(R.string.sauces), 0, 2, "text-align: center; border-top-width: 0px; border-left-width: 0px; border-right-width: 0px;"))
            builder.append("</tr>")
            builder.append("<tr>")
            builder.append(HtmlReportBuilder.buildThWithSpans(getString(R.string.product), 0, 0, "background-color: #808080"))
            builder.append(HtmlReportBuilder.buildThWithSpans(getString(R.string._of_br_fifo_bottles), 0, 0, "background-color: #808080", false))
            builder.append("</tr>")

            // Bottle products are loaded by id and sorted by name. Each row shows the name and the
            // rate of the "other" item's location or backupLocation.
            val bottleProducts = ArrayList<Product3>()
            bottleSection.items.forEach { item: ProductRow ->
                bottleProducts.add(RealmService.getInstance().findFirstByInt("id", item.productId, Product3::class.java) as Product3)
            }

            Collections.sort(bottleProducts, Comparator<Product3> { product1, product2: Product3 ->
                product1.name.compareTo(product2.name, ignoreCase = true)
            })

            bottleProducts.forEach { product ->
                builder.append("<tr>")
                builder.append(HtmlReportBuilder.buildTdCell(product.name))
                val productItem = ExcludeAreaHelper.findItemByKey(product, "other")
                val taxRate = productItem?.location ?: productItem?.backupLocation
                val size = Utilities.getInstance().formatNumberWithLocale(taxRate?.rate ?: 0.0, LocaleManager.getLocale(), true)
                builder.append(HtmlReportBuilder.buildTdWithAttributes(size, if (isForSharing) " align=\"center\"" else null))
                builder.append("</tr>")
            }

            builder.append("</table>")
        }

        builder.append(HtmlReportBuilder.closeHtml())
        // The report is returned as Base64 of its UTF-16 bytes
        val bytes = builder.toString().toByteArray(StandardCharsets.UTF_16)
        return Base64.encodeToString(bytes, 1)
    }

    /**
     * Returns no ranges when the product has no options or the lookup is empty; otherwise it
     * resolves the product's workflow keys against the lookup.
     */
    private fun loadTempRanges(product: Product3, tempRanges: Map<String, ProgramLimits>, settings: Map<String, StoreProgramSettings>): List<ProgramLimits> {
        val tempTypes = product.loadOptions()
        return if (tempTypes.isEmpty() || tempRanges.isEmpty()) {
            ArrayList()
        } else {
            collectRanges(workflowKeysOf(product, settings), tempRanges)
        }
    }

    /**
     * Keeps the order of the keys, skips keys with no limits and keeps repeats.
     */
    private fun collectRanges(workflowKeys: List<String>, tempRanges: Map<String, ProgramLimits>): List<ProgramLimits> {
        val result = ArrayList<ProgramLimits>()
        workflowKeys.forEach { key ->
            tempRanges[key]?.let { range ->
                result.add(range)
            }
        }
        return result
    }

    private fun workflowKeysOf(product: Product3, settings: Map<String, StoreProgramSettings>): List<String> {
        val keys = ArrayList<String>()
        collectTempTypes(product, settings).forEach { keys.add(it.workflowKey) }
        return keys
    }

    /**
     * The store setting is looked up by the part of the product key before the first "@", for
     * example "S12@x" gives "S12". Configs with no group are always included. For a named group,
     * the default config is used when the store has no enabled workflows; otherwise the configs
     * whose workflowKey is enabled are used. For example, group A holding X (default) and Y with Y
     * enabled gives Y, and gives X with no setting.
     */
    private fun collectTempTypes(product: Product3, settings: Map<String, StoreProgramSettings>): List<WorkflowConfig> {
        val result = ArrayList<WorkflowConfig>()
        val grouped = groupByTempType(product.loadOptions())
        val productKey = product.key.split("@")
        val storeSetting = settings[if (productKey.isNotEmpty()) productKey[0] else ""]

        grouped.forEach { (type, items) ->
            if (type.isEmpty()) {
                result.addAll(items)
            } else {
                if (storeSetting == null || storeSetting.enabledWorkflows == null) {
                    // Without enabled workflows only the group's default type is used
                    result.add(CollectionUtils.findFirst(items, object : CollectionUtils.Predicate() {
                        override fun test(evaluatedObject: Any): Boolean {
                            return (evaluatedObject as WorkflowConfig).isDefaultInGroup2
                        }
                    }) as WorkflowConfig)
                } else {
                    val enabledWorkflows = storeSetting.enabledWorkflows
                    result.addAll(CollectionUtils.filter(items, object : CollectionUtils.Predicate() {
                        override fun test(evaluatedObject: Any): Boolean {
                            return enabledWorkflows.contains((evaluatedObject as WorkflowConfig).workflowKey)
                        }
                    }) as Collection<WorkflowConfig>)
                }
            }
        }
        return result
    }

    /**
     * A null group is filed under "". The result is a HashMap, so groups come back in no fixed
     * order.
     */
    private fun groupByTempType(items: List<WorkflowConfig>): Map<String, MutableList<WorkflowConfig>> {
        val grouped = HashMap<String, MutableList<WorkflowConfig>>()
        items.forEach { item ->
            val type = item.group ?: ""
            val list = grouped[type]
            if (list != null) {
                list.add(item)
            } else {
                grouped[type] = ArrayList<WorkflowConfig>().apply { add(item) }
            }
        }
        return grouped
    }

    /**
     * Writes the title table, opens the main table and adds the seven header cells. When sharing,
     * the width percentages 25+15+10+10+10+15+15 add up to 100. The temperature header shows the
     * default unit's symbol with a degree sign.
     */
    private fun appendTableHeader(builder: StringBuilder, isForSharing: Boolean, extraStyle: String?) {
        appendReportTitle(builder, isForSharing, extraStyle)

        builder.append(if (isForSharing) "<table class=\"main\" margin-bottom:40px>" else "<table class=\"main\">")
        builder.append("<tr>")
        builder.append(HtmlReportBuilder.buildThWithSpans(getString(R.string.product), 0, 0, if (isForSharing) "background-color: #808080; width:25%; align=center" else "background-color: #808080"))
        builder.append(HtmlReportBuilder.buildThWithSpans(getString(R.string.item_bag_pack_br_per_container), 0, 0, if (isForSharing) "background-color: #808080; width:15%; align=center" else "background-color: #808080", false))
        builder.append(HtmlReportBuilder.buildThWithSpans(getString(R.string._of_br_containers), 0, 0, if (isForSharing) "background-color: #808080; width:10%; align=center" else "background-color: #808080", false))
        builder.append(HtmlReportBuilder.buildThWithSpans(getString(R.string.container_br_size), 0, 0, if (isForSharing) "background-color: #808080; width:10%; align=center" else "background-color: #808080", false))
        builder.append(HtmlReportBuilder.buildThWithSpans(getString(R.string._shelf_life), 0, 0, if (isForSharing) "background-color: #808080; width:10%; align=center" else "background-color: #808080", false))
        builder.append(HtmlReportBuilder.buildThWithSpans(getString(R.string._min_delivery_shelf_life), 0, 0, if (isForSharing) "background-color: #808080; width:15%; align=center" else "background-color: #808080", false))
        val tempLabel = String.format(
            getString(R.string.temperature_s),
            "°" + TemperatureUnit.getSymbol(TemperatureUnit.defaultUnit)
        )
        builder.append(HtmlReportBuilder.buildThWithSpans(tempLabel, 0, 0, if (isForSharing) "background-color: #808080; width:15%; align=center" else "background-color: #808080", false))
        builder.append("</tr>")
    }

    /**
     * Closes the current table, starts a new title and header on a fresh page, and repeats the
     * category row so the continued rows keep their heading. Callers pass 7 columns, so the spacer
     * cell spans 6.
     */
    private fun appendPageBreak(builder: StringBuilder, category: Profile, columns: Int) {
        builder.append("</table>")
        appendTableHeader(builder, true, "style=\"page-break-before: always;\"")
        builder.append("<tr>")
        builder.append(HtmlReportBuilder.buildStyledTd(category.name, "background-color: #DDD9C4"))
        builder.append(HtmlReportBuilder.buildTdWithSpans("", columns - 1, null, "background-color: #DDD9C4"))
        builder.append("</tr>")
    }

    /**
     * The logo source depends on BrandFlags.isAccuopsEnabled(); otherwise it comes from the
     * service factory's getStoreKey. The second row formats the printed-for text with the store's
     * full address, or its name when the address is empty, and with today's date. A missing or
     * invalid store falls back to the application's store name, and a missing date format leaves
     * the date empty.
     */
    private fun appendReportTitle(builder: StringBuilder, isForSharing: Boolean, extraStyle: String?) {
        val logoUrl = if (BrandFlags.isAccuopsEnabled()) {
            "https://cdn.example/images/logo.png"
        } else {
            SubventoryServiceFactory.create(context, AppMode.COMMON).getStoreKey(context, "ZYLogo_150w.png")
        }

        builder.append("<table class=\"title\" $extraStyle>")
        builder.append("<tr>")
        val logoTag = String.format("<img src=\"%s\" width=\"150px\" />", logoUrl)
        builder.append(HtmlReportBuilder.buildTdWithSpans(logoTag, 0, 0, "text-align: center", false))
        val subtitle = getString(R.string.containers_bottles)
        builder.append(HtmlReportBuilder.buildTdWithSpans(subtitle, 3, null, if (isForSharing) "font-size:20px" else null))
        builder.append("</tr>")

        var date = ViewUtils.getDateFormat()?.format(Date()) ?: ""
        builder.append("<tr>")

        val storeEntry = StoreLookup.getCurrentStore(context)
        var storeName = getString(R.string.printed_for_location)
        val storeTitle = if (storeEntry != null && storeEntry.isValid) {
            if (storeEntry.fetchFullAddress().isNullOrEmpty()) storeEntry.fetchName() else storeEntry.fetchFullAddress()
        } else {
            SubWayApplication.getStoreName()
        }

        builder.append(HtmlReportBuilder.buildTdWithSpans(String.format(storeName, storeTitle, date), 4, null, "text-align: right;font-size: 15px"))
        builder.append("</tr>")
        builder.append("</table>")
    }

    /**
     * Each range is converted to the given unit, described with the one-decimal formatter and
     * escaped on its own before the caller joins the results.
     */
    private fun formatTempRanges(tempRanges: List<ProgramLimits>, unit: TemperatureUnit, formatter: DecimalFormat): List<String> {
        val result = ArrayList<String>()
        tempRanges.forEach { range ->
            val converted = range.convertTo(unit)
            val formattedRange = converted.describe(SubWayApplication.getAppContext(), formatter)
            result.add(HtmlReportBuilder.escapeHtml(formattedRange))
        }
        return result
    }

    /**
     * Builds one ProgramLimits per ValidRange, keyed by program, and skips null results. A later
     * range with the same program replaces an earlier one.
     */
    private fun buildTempRangeLookup(ranges: List<ValidRange>): Map<String, ProgramLimits> {
        val lookup = HashMap<String, ProgramLimits>()
        ranges.forEach { range ->
            ProgramLimits().withValidRanges(range)?.let { limits ->
                lookup[limits.program] = limits
            }
        }
        return lookup
    }

    /**
     * Builds the on-screen version of the HTML (isForSharing false) and opens it in
     * WebReportActivity, tagged "base64" to match the encoding from buildReportHtml.
     */
    private fun openReport(listOfSections: List<ValidRange>, productWorkFlowsLookup: Map<String, StoreProgramSettings>) {
        val tempRangeLookup = buildTempRangeLookup(listOfSections)
        context?.let {
            val intent = WebReportActivity.createIntent(
                it,
                getString(R.string.containers_bottles_settings),
                buildReportHtml(false, tempRangeLookup, productWorkFlowsLookup),
                null,
                false,
                getString(R.string.containers_and_bottles_sharing_report_name),
                getString(R.string.containers_and_bottles_sharing_report_name),
                "base64")
            startActivity(intent)
        }
    }

    /**
     * Runs after the invalid-amount dialog closes: it scrolls to the first incomplete row, updates
     * the adapter's empty-row index and reopens the keyboard.
     */
    private fun refreshList() {
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(listAdapter.findFirstIncompleteRowIndex())
        listAdapter.updateEmptyRowIndex()
        view?.let {
            context?.let { ctx ->
                ViewUtils.showSoftKeyboard(it, ctx)
            }
        }
    }

    /**
     * Returns the first section whose name matches, ignoring case; the report calls it with
     * "Container" and "Bottle".
     */
    private fun findSection(name: String): Section? {
        sections!!.forEach { section ->
            if (section.name.equals(name, ignoreCase = true)) {
                return section
            }
        }
        return null
    }

    /**
     * Returns true when either panel was showing before it was hidden, so the caller can tell
     * whether anything was closed. Both panels are hidden with animation.
     */
    fun closePanels(): Boolean {
        var handled = false
        primaryPanel?.let {
            if (it.isShowing) {
                handled = true
            }
        }

        secondaryPanel?.let {
            if (it.isShowing) {
                handled = true
            }
        }

        if (primaryPanel?.isShowing == true) {
            primaryPanel?.hideWithAnimation()
        }

        if (secondaryPanel?.isShowing == true) {
            secondaryPanel?.hideWithAnimation()
        }

        return handled
    }

    /**
     * The flag is stored even without a view, but the tint and the adapter's editability change
     * only while the view exists.
     */
    private fun setEditMode(enabled: Boolean) {
        editing = enabled
        view?.let { v ->
            val colorRes = if (enabled) {
                R.color.toolbar_button_activated
            } else {
                if (legacyTheme) R.color.toolbar_buttons_and_text_color else R.color.white
            }
            editButton?.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(v.context, colorRes),
                    PorterDuff.Mode.SRC_IN
                )
            )
            listAdapter.setEditable(enabled)
        }
    }

    /**
     * Called from the save check and from the adapter's callback. Any dismissal, whether by OK or
     * otherwise, triggers refreshList.
     */
    fun showInvalidAmountDialog() {
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(it.getString(R.string.containers_and_bottles_invalid_amount_title))
            builder.setMessage(it.getString(R.string.containers_and_bottles_invalid_amount_message))
            builder.setPositiveButton(it.getString(R.string.ok)) { _, _ -> }
            builder.setOnDismissListener {
                refreshList()
            }
            builder.show()
        }
    }

    /**
     * Switching editable rows to dynamic measures makes them non-editable through the
     * useDynamicMeasure setter and reloads their values. The adapter then redraws every row.
     */
    private fun resetItemStates() {
        sections!!.forEach { section ->
            section.items.forEach { item ->
                if (item.editable) {
                    item.useDynamicMeasure = true
                }
            }
        }
        listAdapter.notifyDataSetChanged()
    }

    /**
     * A named group of rows. items is replaced wholesale in loadSections, and the search builds
     * new Sections around filtered rows.
     */
    class Section(val name: String, var items: List<ProductRow> = ArrayList()) : Selectable()

    /**
     * Collects the products of one category while the report groups the Container section.
     */
    private class CategoryGroup(val category: Profile) {
        val products = ArrayList<Product3>()
    }

    /**
     * Wraps one ExcludeEntry and derives the displayed source and target measures from it. The
     * measures are computed once at construction and recomputed whenever useDynamicMeasure is
     * assigned.
     */
    class ProductRow(private val context: Context, private val productItem: ExcludeAreaHelper.ExcludeEntry) : Selectable() {
        var useDynamicMeasure: Boolean = false
            set(value) {
                field = value
                editable = !value
                refreshMeasures()
            }
        var measureOverride: Boolean = false
            set(value) {
                field = value
                if (useDynamicMeasure) {
                    useDynamicMeasure = false
                }
            }
        /**
         * Starts as whether the item has a location; after that, the useDynamicMeasure setter
         * controls it.
         */
        var editable: Boolean = false
        val product: Product3 = productItem.product
        val productName: String = product.name
        private val productKey: String = product.key
        val productCode: String? = product.loadCode()
        val productId: Int = product.loadId()
        /**
         * The key used to fetch the dynamic measure from ProductMeasureStore.
         */
        private val measureId: Int = productItem.item.code
        lateinit var measureInfo: TaxRate

        lateinit var sourceMeasureName: String
        var quantityText: String? = null
        lateinit var sourceMeasureDesc: String
        lateinit var targetMeasureName: String
        var targetQuantityText: String? = null
        lateinit var targetMeasureDesc: String

        /**
         * Runs after the property initializers above, so product and measureId are set before
         * refreshMeasures assigns the lateinit fields.
         */
        init {
            editable = productItem.item.location != null
            refreshMeasures()
        }

        /**
         * Chooses the stored dynamic measure or the entry's substitution. The source side uses
         * label and amount, and the target side uses code and rate. For example, an amount of 2.0
         * gives quantityText "2.0", and the description is built from that parsed number.
         */
        private fun refreshMeasures() {
            measureInfo = if (useDynamicMeasure)
                ProductMeasureStore.findProductMeasure(measureId)
            else
                productItem.substitution

            // Source measures
            sourceMeasureName = measureInfo.label
            quantityText = measureInfo.amount.toString()
            sourceMeasureDesc = ExcludeAreaHelper.formatItemDescription(context, product, measureInfo.label, quantityText?.toDoubleOrNull(), true, false)

            // Target measures
            targetMeasureName = measureInfo.code
            targetQuantityText = measureInfo.rate.toString()
            targetMeasureDesc = ExcludeAreaHelper.formatQuantityLabel(context, measureInfo.code, targetQuantityText?.toDoubleOrNull(), false)
        }
    }

    open class Selectable

    /**
     * Implemented inline for the adapter, and optionally by the host activity in onAttach.
     */
    interface ActionListener {
        fun onInvalidAmount()
        fun onEditRequested()
    }

    companion object
}
