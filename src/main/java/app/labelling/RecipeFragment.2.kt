package app.labelling

import android.content.res.Resources
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ExtraAdapter
import app.events.EventBus
import app.eventmodels.ItemSavedEvent
import app.gallery.MediaAdapter
import app.nome.ui.SwitchUsersDialog
import app.prepping.CustomLabelRenderer
import app.prepping.LabelRenderer
import app.prepping.UserDefaultManager
import app.printing.CheckTask
import app.inventory3.BriroBexReport
import app.inventory3.StoreConfig
import app.scale.db.ScaleViewModel
import permission.SessionTimeout
import com.bridabex.subops.R.id as ViewIds
import app.util4.ObservableValue
import app.kiosk.SearchQueryViewModel
import app.preferences.AppPreferences
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeExtra
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.kiosk.NomeLabelTemplate
import com.bridabex.goops.database.kiosk.result.PriceResult
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.utilities.EditTextBackEvent
import com.bridabex.subops.R
import app.adapters.ItemListAdapter
import inventory.viewmodel.BriroBexPrintBlockingViewModel
import java.util.ArrayList
import java.util.Date

class RecipeFragment : DialogFragment(), View.OnLongClickListener, View.OnTouchListener, View.OnClickListener, ExtraAdapter.ExtraSelectListener, SwitchUsersDialog.UserSwitchListener, ItemPickerDialog.PickerListener, FillUserInputDialogFragment.FillDialogListener, MediaAdapter.OnMediaItemListener {

    private val viewModelLazy: Lazy<SearchQueryViewModel> = viewModelProvider()
    private val dialogHelper: Lazy<ScaleViewModel> = viewModelProvider()

    /**
     * Auto-repeat for the quantity buttons. Each run reposts a fresh instance after repeatDelay,
     * so repeating stops on the first run that finds both flags false. If both are set,
     * isPlusPressed wins and only increments.
     */
    inner class PollRunnable(
    ) : Runnable {
        override fun run() {
            if (isPlusPressed) {
                incrementQuantity()
                handler.postDelayed(PollRunnable(), repeatDelay)
            } else if (isPolling) {
                decrementQuantity()
                handler.postDelayed(PollRunnable(), repeatDelay)
            }
        }
    }

    interface DismissListener {
        fun onRefresh()
    }

    interface BlockListener {
        fun onBlockChanged(
            blocked: Boolean,
            listener: FillUserInputDialogFragment.FillDialogListener?,
            printableBox: PrintableBox?
        )
    }

    private var database: AppDatabase? = null
    private var recipeAdapter: ItemListAdapter? = null
    private var briroBexHelper: BriroBexPrintBlockingViewModel? = null
    private var isPlusPressed = false
    private var isPolling = false
    private var currentItem: NomeItem? = null
    private var configPresetId: String? = null
    private var labelTemplate: LabelTemplateModel? = null
    private var extrasAdapter: ExtraAdapter? = null
    private var printableBox: PrintableBox? = null
    private var callbacks: ActionListener? = null
    private var skipDefaults: Boolean = false
    private var extrasBatch: PrintableJob? = null
    private var isFirstLoad = true
    private lateinit var copies: ObservableValue<Int>
    private lateinit var labellingViewModel: LabellingViewModel

    companion object

    /**
     * A null reason shows as an empty message. Enabling always clears the message, so a stale
     * reason never stays next to enabled buttons.
     */
    private fun setActionsEnabled(enabled: Boolean, reason: String? = null) {
        if (enabled) {
            view?.findViewById<Button>(ViewIds.btnPrint)?.isEnabled = true
            view?.findViewById<TextView>(ViewIds.tvPrintDisabledReason)?.text = ""
            view?.findViewById<Button>(ViewIds.btnSecondaryAction)?.isEnabled = true
            view?.findViewById<Button>(ViewIds.btnTertiaryAction)?.isEnabled = true
            view?.findViewById<LinearLayout>(ViewIds.layoutPrintActions)?.isEnabled = true
        } else {
            view?.findViewById<Button>(ViewIds.btnPrint)?.isEnabled = false
            view?.findViewById<Button>(ViewIds.btnSecondaryAction)?.isEnabled = false
            view?.findViewById<Button>(ViewIds.btnTertiaryAction)?.isEnabled = false
            view?.findViewById<TextView>(ViewIds.tvPrintDisabledReason)?.text = reason ?: ""
            view?.findViewById<LinearLayout>(ViewIds.layoutPrintActions)?.isEnabled = false
        }
    }

    /**
     * The label size is checked before PrintTask runs with the given callback.
     */
    private fun printWithCallback(
        box: PrintableBox?,
        skipPromptOnAddons: Boolean,
        extraCallback: CheckTask?
    ) {
        ensureLabelSize(box, PrintTask(box, this, extraCallback, skipPromptOnAddons))
    }

    /**
     * For a NomeItem box, this rebuilds the reprint from its stored report. For anything else, it
     * prints the next queued extra job or, when none are left, closes the dialog.
     */
    private fun loadPrintReport(box: PrintableBox?) {
        val reportDao = if (context != null) database?.printReportDao() else null
        val ctx = context ?: return

        val entity = box?.entity
        if (entity is NomeItem && box != null) {
            extrasBatch?.clear()
            // Returns without printing or dismissing when the item has no shelf life or the box
            // has no report.
            val shelfLifeHours = entity.shelfLifeHours?.toFloat() ?: return
            val printReport = box.printReport ?: return

            box.reportId = printReport.id

            // Reports of this print that are still within the item's shelf life
            val relatedReports = reportDao?.getLinkedReports(
                Date().time - (shelfLifeHours * 60 * 60 * 1000).toLong(),
                printReport.id
            )?.toMutableList()

            // Missing counts and dates fall back to one copy and the current time.
            box.copies = printReport.nbPrintedLabels ?: 1
            box.date = if (printReport.date != null) Date(printReport.date!!.toLong()) else Date()

            relatedReports?.forEach { report ->
                val extra = AppDatabase.getAppDatabase(ctx).nomeExtraDao().getExtra(report.itemID)
                if (extra != null) {
                    val job = labellingViewModel.createExtraBox(
                        extra,
                        true,
                        false,
                        report.nbPrintedLabels ?: 1,
                        box.date,
                        report.id,
                        printReport.id
                    )
                    box.extras.add(job)
                }
            }
            // The batch is built from the box's extras, so later calls drain the extras of this
            // print.
            extrasBatch = PrintableJob(box.extras)
            printWithDefaults(box, false)
            return
        }

        val batch = extrasBatch
        // A null batch and an empty batch both end the session: the query is cleared, the
        // selection reset, the listener told, and the dialog dismissed.
        if (batch == null || !batch.hasJobs()) {
            getProgressHelper().setQuery("")
            resetSelection()
            callbacks?.dismissLabelling()
            dismiss()
        } else {
            printWithDefaults(batch.first(), false)
        }
    }

    private fun syncItemToViewModel() {
        // A weight that does not parse as a number is passed on as null.
        val query = labellingViewModel.getWeight()?.toFloatOrNull()

        labellingViewModel.loadRaccInfo(
            currentItem?.id,
            currentItem?.variantParentId,
            query,
            currentItem?.racc,
            currentItem?.minRaccPercentage,
            currentItem?.maxRaccPercentage
        )
        labellingViewModel.loadParentItem(currentItem?.variantParentId)
        labellingViewModel.loadItemData(currentItem?.id, currentItem?.variantParentId)
    }

    private var categoryId: String? = null
    private var menuId: String? = null
    private var itemLabel: String? = null
    interface ActionListener {
        fun onPrintRequested(
            mode: ModeChoice, printableBox: PrintableBox, itemName: String?, printAddonsOnASeparateLabel: Boolean?
        )

        fun onLabelSaved(pi: String?, name: String?)
        fun onCancelled()
        fun dismissLabelling()
        fun onItemSelected(item: NomeItem?, item2: String?, itemImage: NomeMedia?)
        fun onItemChosen(createFrom: StoreConfig?, chosenItem: BriroBexReport?)
        fun onBoxReady(printableBox: PrintableBox?)
        fun onPricesLoaded(
            prices: MutableList<PriceResult?>?,
            item: String?,
            costs: String?,
            packagingCost: String?
        )
    }

    private var pendingCount: Int? = null
    private var itemLabelTemplate: NomeLabelTemplate? = null
    private var currentUser: SessionTimeout? = null
    private var blockCallback: BlockListener? = null

    private fun getDialogHelper(): ScaleViewModel = dialogHelper.value

    private fun saveItemName(name: String?) {
        // The first save creates a preset at the item's current menu position. Later saves only
        // update the name of that preset.
        if (configPresetId == null) {
            val currentOrder = database?.nomeMenuItemAssocDao()?.let {
                it.getNomeItemOrder(menuId, currentItem?.id, currentItem?.variantParentId)
            }
            val position = currentOrder?.position
            val positionSecondary = currentOrder?.positionSecondary
            configPresetId = labellingViewModel.createConfigPreset(
                name,
                currentItem,
                position,
                positionSecondary,
                itemLabel,
                currentItem?.imageUrl,
                menuId,
                categoryId
            )
        } else {
            labellingViewModel.updateConfigPreset(name, configPresetId, "")
        }

        view?.findViewById<TextView>(ViewIds.tvItemName)?.text = name
        refreshTitle()
        EventBus.instance?.post(ItemSavedEvent())
    }

    private fun getProgressHelper(): SearchQueryViewModel = viewModelLazy.value

    private fun resetQuantityIfInvalid() {
        val ecView = view?.findViewById<EditTextBackEvent>(ViewIds.etCopies)
        // Empty text or text made only of zeros, e.g. "000", counts as invalid and becomes one
        // copy.
        val shouldReset = ecView?.text?.length == 0 ||
                ecView?.text?.toString()?.let { Regex("^0+\$").matches(it) } == true
        if (shouldReset) {
            view?.findViewById<TextView>(ViewIds.etCopies)?.text = "1"
            ecView?.setSelection(ecView.text.length)
            view?.findViewById<EditTextBackEvent>(ViewIds.etCopies)?.clearFocus()
            copies.value = 1
        }
    }

    private fun loadPrinterForSize() {
        val ctx = context ?: return

        val assocDao = AppDatabase.getAppDatabase(ctx).nomeLabelSizesAssoc()
        // Only the first size association for the template is used. Null is passed when there is
        // none.
        val assoc = assocDao.getLabelSizes(itemLabelTemplate?.id).firstOrNull()

        val printer = OpsPrinterDevice.getPrinterToPrintOn(
            OpsPrinterDevice.PrintableModule.Labeling,
            labelTemplate,
            assoc
        )

        // The box is built even when no printer matches, so it may carry a null printer.
        printableBox = labellingViewModel.createPrintableBox(
            false,
            skipDefaults,
            copies.value,
            printer,
            null,
            assoc
        )

        if (printer == null) {
            view?.findViewById<TextView>(ViewIds.tvPrinterName)?.text =
                getString(R.string.no_printer_for_size)
            view?.findViewById<TextView>(ViewIds.tvPrinterStatus)?.visibility = View.GONE
        } else {
            applyPrinter(printer)
        }
    }

    /**
     * In non-silent mode the print button is disabled before the production-block check, which
     * blocks repeat taps while the check runs.
     */
    private fun handlePrintClick(silent: Boolean, e: PrintableBox?) {
        if (!silent) {
            view?.findViewById<Button>(ViewIds.btnPrint)?.isEnabled = false
        }
        checkBriroBexBlock(silent) {
            refreshItemsStatic()
            // These two template names print straight away and skip the user check.
            if (e?.labelTemplate?.name == "Qr" || e?.labelTemplate?.name == "Qr2.2") {
                printWithDefaults(e, false)
                return@checkBriroBexBlock
            }
            if (CustomLabelRenderer.instance.requiresUserCheck(labelTemplate2)) {
                var proceed = false
                context?.let {
                    val users = database?.nomeUsersDao()?.getUsers(
                        UserDefaultManager.getStoreId()
                    )
                    // Printing goes ahead without a user switch only when the store's user list is
                    // empty. A null list does not count as empty.
                    if (users?.isEmpty() == true) {
                        proceed = true
                    }
                }
                if (proceed) {
                    val customTemplate = LabelRenderer.checkTemplate(
                        context,
                        e?.labelTemplateId
                    )
                    printLabelDirect(e, customTemplate)
                    return@checkBriroBexBlock
                }
                // The role match is exact and case-sensitive. A null user or role never matches,
                // so the switch dialog is shown instead.
                if (currentUser?.role.equals("Manager")) {
                    context?.let {
                        AppPreferences.factory.getInstance(it).setManagerName(currentUser?.name ?: "")
                    }
                    val customTemplate =
                        LabelRenderer.checkTemplate(context, e?.labelTemplateId)
                    printLabelDirect(e, customTemplate)
                    return@checkBriroBexBlock
                }

                // Printing is not done here. It waits on the user-switch callback.
                itemDialog = SwitchUsersDialog.factory.createWithDefaults(
                    SwitchUsersDialog.DialogMode.NORMAL,
                    true,
                    this
                )
                itemDialog?.show(childFragmentManager, SwitchUsersDialog::class.simpleName)
                return@checkBriroBexBlock
            }
            val customTemplate =
                LabelRenderer.checkTemplate(context, e?.labelTemplateId)
            printLabelDirect(e, customTemplate)
        }
    }

    /**
     * The adapter is given three when pendingCount is null.
     */
    private fun setupExtrasList(extras: ArrayList<NomeExtra?>) {
        val ctx = requireContext()
        val selection = ArrayList<NomeExtra?>()
        extrasAdapter = ExtraAdapter(
            ctx,
            extras,
            null,
            selection,
            isFirstLoad,
            pendingCount?.toInt() ?: 3,
            this
        )

        // This is the full display width, not the dialog's width, and all sizes are in pixels.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val extraWidth = context?.resources?.getDimension(R.dimen.extraLayout_width)
            ?: 0f
        val margin = context?.resources?.getDimension(R.dimen.unit_15) ?: 0f
        val gap = context?.resources?.getDimension(R.dimen.unit_140) ?: 0f

        // For example, (1920 - 400 - 2 * 15) / 140 = 10.6, which toInt() turns into 10 columns.
        val spanCount = ((screenWidth - extraWidth) - margin * 2) / gap

        val recycler = requireView().findViewById<RecyclerView>(ViewIds.rvExtras)
        val ctx2 = context

        if (spanCount.toInt() > 0) {
            // If all extras fit in one row, a horizontal list is used. Otherwise a grid with one
            // column per fitted extra is used.
            recycler.layoutManager = if (extras.size <= spanCount.toInt()) {
                LinearLayoutManager(ctx2, RecyclerView.HORIZONTAL, false)
            } else {
                GridLayoutManager(ctx2, spanCount.toInt())
            }
        } else {
            // A zero or negative column count falls back to a single horizontal row.
            recycler.layoutManager = LinearLayoutManager(ctx2, RecyclerView.HORIZONTAL, false)
        }

        view?.findViewById<RecyclerView>(ViewIds.rvExtras)?.visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(ViewIds.rvExtras).adapter = extrasAdapter

        // The setting is applied after the adapter is attached, so hidden extras are still loaded.
        if (UserDefaultManager.shouldHideExtras()) {
            view?.findViewById<LinearLayout>(ViewIds.layoutExtras)?.visibility = View.GONE
        } else {
            view?.findViewById<LinearLayout>(ViewIds.layoutExtras)?.visibility = View.VISIBLE
        }
    }

}
