package app.labelling

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.database.kiosk.NomeExtra
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.kiosk.NomeItemTimerDetails
import com.bridabex.goops.database.kiosk.result.ItemRecipeResult
import com.bridabex.goops.database.kiosk.result.ItemResult
import com.bridabex.goops.database.kiosk.result.PriceResult
import com.bridabex.goops.database.kiosk.result.RecipeIngredientResult
import com.bridabex.goops.database.kiosk.result.RecipeItem
import com.bridabex.goops.database.kiosk.result.RecipeNode
import com.bridabex.goops.database.kiosk.result.RecipeRoll
import com.bridabex.goops.database.kiosk.result.RecipeSizeResult
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.entity.PastaModel
import com.bridabex.goops.nome.models.NomeUser
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.subventory.SubWayApplication
import app.adapters.ExtraAdapter
import app.adapters.ReprintAdapter
import app.gallery.MediaAdapter
import app.nome.ui.SwitchUsersDialog
import app.nome.ui.UserSwitchListener
import app.preferences.AppPreferences
import com.bridabex.subops.R
import app.util2.AppLogger
import app.util4.ObservableValue
import recipes.ItemListAdapter
import inventory.viewmodel.BriroBexPrintBlockingViewModel
import labelling.support.LabellingViewModel
import printing.PrintRequest
import printing.PrinterConfig
import kotlinx.coroutines.launch
import java.util.Collections

class RecipeFragment : DialogFragment(), View.OnTouchListener,
    View.OnLongClickListener, View.OnClickListener, ItemPickerDialog.PickerListener, UserSwitchListener,
    FillUserInputDialogFragment.FillDialogListener, ExtraAdapter.ExtraSelectListener,
    MediaAdapter.OnMediaItemListener {
    private var labelPrinter: SwitchUsersDialog? = null
    private var pendingCount: Int? = null

    private var currentItem: NomeItem? = null
    private var recipeAdapter: ItemListAdapter? = null

    private var isPolling: Boolean = false
    private val pollIntervalMs: Long
    private var refreshTask: PollRunnable? = null

    private var isAutoAdvanceDisabled: Boolean = false
    private var callbacks: ActionListener? = null
    private var configPresetId: String? = null

    private lateinit var labellingViewModel: LabellingViewModel

    private var dismissWhenDone = false
    private var briroBexHelper: BriroBexPrintBlockingViewModel? = null
    private var autoPrint = false
    private var printOnReady = false

    private var pastaModels: ArrayList<PastaModel>? = null
    private var extrasAdapter: ExtraAdapter? = null
    private var isFirstLoad = true
    private var copies: ObservableValue<Int>? = null
    private var itemLabel: String? = null

    private lateinit var priceResults: List<PriceResult>

    companion object

    interface ActionListener {
        fun onPrintRequest(request: PrintRequest, printer: PrinterConfig)

        fun showMessage(title: String?, message: String?)

        fun printLabel(
            mode: LabelPrintDialog.Mode,
            printableBox: PrintableBox?,
            itemName: String?,
            printAddonsOnASeparateLabel: Boolean?
        )

        fun onItemSelected(item: NomeItem, label: String?, media: NomeMedia?)

        fun onReprint(box: PrintableBox?)

        fun showPrices(prices: List<PriceResult>?, itemName: String?, sizeName: String?, price: String?)

        fun dismissLabelling()

        fun onCancelled()
    }

    fun interface DismissListener {
        fun onRefresh()
    }

    interface PrintConfirmListener {
        fun onPrintConfirmed(confirmed: Boolean, listener: ItemPickerDialog.PickerListener?, box: PrintableBox?)
    }

    override fun onItemPositionClicked(roll: RecipeRoll?, node: RecipeNode?, item: RecipeItem?, childPos: Int) {
        // A zero selection skips all selection handling, but the auto-save check below still runs.
        // A null item is not filtered out: it matches none of the type checks and reaches the
        // final roll branch.
        if (item?.selection != 0f) {
            if (item is RecipeSizeResult) {
                // Prices load only once, for the first size with a positive selection while the
                // list is empty. priceResults is lateinit, so it must be assigned before any size
                // is clicked.
                if(priceResults.isEmpty()) {
                    if(item.selection > 0f) {
                        labellingViewModel.loadPrices(item.size.id)
                    }
                }
                // The size is applied and the list redrawn before the price update is launched, so
                // the update reads the new size. The launch uses the view lifecycle scope, so it
                // is cancelled when the view is destroyed.
                labellingViewModel.selectSize(roll, node, item)
                recipeAdapter?.notifyDataSetChanged()

                viewLifecycleOwner.lifecycleScope.launch {
                    labellingViewModel.updatePrice(extrasAdapter?.selectedExtras)
                }
            } else if (item is RecipeIngredientResult) {
                labellingViewModel.updateIngredients()
                recipeAdapter?.notifyDataSetChanged()

                viewLifecycleOwner.lifecycleScope.launch {
                    labellingViewModel.updatePrice(extrasAdapter?.selectedExtras)
                }
            } else if (item is ItemResult) {
                // A null item id adds nothing to the node's selected ids, but the label is still
                // prepared.
                item.item?.id?.let {
                    node?.selectedRecipeIds?.add(it)
                }
                prepareLabelFor(item.item)
                recipeAdapter?.notifyDataSetChanged()
            } else if (item is ItemRecipeResult) {
                prepareLabelFor(labellingViewModel.getItemForRecipe(item.recipe?.id))
                // selectItem needs a roll, so a null roll only prepares the label.
                if (roll != null) {
                    labellingViewModel.selectItem(roll, item, node, extrasAdapter?.selectedExtras)
                }
            } else if (roll != null) {
                labellingViewModel.selectItem(roll, item, node, extrasAdapter?.selectedExtras)
            }
        }

        // Auto-save runs after every position click when a preset is set and auto-advance is on,
        // including zero-selection clicks.
        if (configPresetId != null && !isAutoAdvanceDisabled) {
            saveCurrentItem()
        }
    }

    override fun onItemClicked(roll: RecipeRoll?, node: RecipeNode?, item: RecipeItem?) {
        roll?.let {
            labellingViewModel.updateSelection(it, node, item, extrasAdapter?.selectedExtras)
        }
    }

    fun onCloseClicked() {
        if(dismissWhenDone) {
          callbacks?.dismissLabelling()
          dismiss()
        } else {
            view?.findViewById<Button>(R.id.btnDone)?.isEnabled = true
        }
    }

    fun onDoneClicked() {
        if(dismissWhenDone) {
            callbacks?.dismissLabelling()
            dismiss()
        } else {
            view?.findViewById<Button>(R.id.btnDone)?.isEnabled = true
        }
    }

    fun reprintItem(printableBox: PrintableBox?) {
        AppLogger.logScreenEvent(
            "Reprint item clicked with date ${printableBox}?.dateTime | id = ${printableBox?.printReport?.id}",
            ReprintAdapter::class.java.simpleName, ""
        )

        loadPrintReport(printableBox)
    }

    inner class PollRunnable : Runnable {
        override fun run() {
            // The print flag is checked first, so it wins when both flags are set. Each run posts
            // a new runnable, so repeating stops only once both flags are false.
            if (pollingPrint) {
                incrementQuantity()
                handler.postDelayed(PollRunnable(), repeatDelay.toLong())
            } else if (pollingSize) {
                decrementQuantity()
                handler.postDelayed(PollRunnable(), repeatDelay.toLong())
            }
        }
    }

    override fun onUserSwitched(
        error: String?,
        user: NomeUser?,
        authToken: String?,
        preference: Boolean
    ) {
        context?.let { context ->
            AppPreferences.getInstance(context)
                .setManagerName(user?.firstName + ' ' + user?.lastName)
        }
        labelPrinter?.dismiss()
        // With autoPrint on, the switched user goes through the reprint check; otherwise the
        // current label prints directly.
        if (autoPrint) {
            checkReprintAllowed()
        } else {
            this.printCurrentLabel(printOnReady)
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onExtraSelected(extra: NomeExtra) {
         // The secondary name is used only after the first load and only when non-empty. It
         // affects just the log text.
         val extraName = if(!isFirstLoad) {
            if(!extra.secDisplayName.isNullOrEmpty()) {
                extra.secDisplayName
            } else {
                extra.displayName
            }
        } else {
            extra.displayName
        }

        AppLogger.logScreenEvent(
            "Extras selected = ${extraName} | Quantity = ${extra.nbCopies}",
            RecipeFragment::class.java.simpleName, ""
        )

        if (extrasAdapter?.selectedExtras?.contains(extra) == true) {
            // An already selected extra whose count is zero is removed, with every equal entry and
            // every pasta model sharing its id. A nonzero count adds it again.
            if (extra.nbCopies == 0) {
                extrasAdapter?.selectedExtras?.removeAll(Collections.singleton(extra))

                val index = pastaModels?.filter { it.id == extra.id }

                index?.let {
                    pastaModels?.removeAll(it.toSet())
                }

                // An emptied list becomes null, so null and empty are never both seen.
                pastaModels?.let {
                    if (it.isEmpty()) {
                        pastaModels = null
                    }
                }
            } else {
                extrasAdapter?.selectedExtras?.add(extra)
            }
        } else {
            extrasAdapter?.selectedExtras?.add(extra)
        }


        dismissDialog()

        extrasAdapter?.notifyDataSetChanged()

        // The price is reset before recalculating, so the total is rebuilt from the current
        // extras.
        viewLifecycleOwner.lifecycleScope.launch {
            labellingViewModel.resetPrice()
            labellingViewModel.updatePrice(extrasAdapter?.selectedExtras)
        }
    }

    override fun onMediaItemClick(media: NomeMedia?, uri: String?) {
        // Media clicks do nothing until an item is current.
        currentItem?.let {
            callbacks?.onItemSelected(it, itemLabel, media)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = SubWayApplication.getAppContext()
        val timers = LicensingInfo.getLicenses(context)?.timers
        val timersEnabled = timers?.enabled == true
        // A null comingSoon counts as not coming soon. Without timers the button's visibility is
        // left as laid out.
        if (timersEnabled && timers?.comingSoon != true) {
            labellingViewModel.getTimerDetails()
                .observe(viewLifecycleOwner) { nomeItemTimerDetails: NomeItemTimerDetails? ->
                    val btnTimer = requireView().findViewById<Button>(R.id.btnTimer)
                    btnTimer.visibility = if (nomeItemTimerDetails != null) View.VISIBLE else View.GONE
                }
            labellingViewModel.loadTimerDetails()
        }
    }
}
