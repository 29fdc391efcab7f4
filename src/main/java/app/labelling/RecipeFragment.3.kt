package app.labelling

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.kiosk.result.PriceResult
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.entity.PastaModel
import com.bridabex.goops.nome.models.PrintReportEntity
import com.bridabex.goops.printer.ConnectionSettingsFragment
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.SelectPrinterDialogFragment
import com.bridabex.subops.R
import java.util.Date
import android.widget.TextView
import accounts.ActiveUser
import app.adapters.ExtraAdapter
import app.styleable.NomeSettingsCache
import extensions.Debouncer
import extensions.formatDecimals
import app.gallery.MediaAdapter
import labels.LabelConfig
import labels.LabelOption
import loading.LoadingDialog
import app.util2.AppLogger
import pager.ItemListAdapter
import app.preferences.AppPreferences
import app.scale.db.WeightPrice
import app.callback2.SessionDialogHandler
import app.prepping.UserDefaultManager
import app.nome.ui.SwitchUsersDialog
import app.nome.ui.UserSwitchListener
import labelling.support.LabellingViewModel

class RecipeFragment : DialogFragment(), View.OnLongClickListener, View.OnTouchListener, View.OnClickListener,
    ExtraAdapter.ExtraSelectListener, UserSwitchListener, PickerDialog.PickerListener,
    FillDialog.FillDialogListener, MediaAdapter.OnMediaItemListener {
    private var appDatabase: AppDatabase? = null
    private var recipeId: String? = null
    private var printHistory: List<PrintReportEntity>? = null
    private var optionsDialog: OptionsDialog? = null
    private var recipeAdapter: ItemListAdapter? = null
    private var printerSettingsListener: ConnectionSettingsFragment.PrinterSettingsListener? = null
    private var printableBox: PrintableBox? = null
    private var isPreview = false
    private var printerSelectionListener: SelectPrinterDialogFragment.PrinterSelectionListener? = null
    private var extrasBatch: PrintableJob? = null
    private lateinit var labellingViewModel: LabellingViewModel
    private var loadingDialog: LoadingDialog? = null
    private var recipeTitle: String? = null
    private var pastaModels: ArrayList<PastaModel>? = null
    private var extrasAdapter: ExtraAdapter? = null
    private var connectionSettings: SessionDialogHandler? = null
    private var callbacks: Callbacks? = null
    private var switchUserDialog: SwitchUsersDialog? = null
    private var currentUser: ActiveUser? = null
    private var isFirstLoad = true
    private val handler = Handler(Looper.getMainLooper())
    private val repeatDelay: Long
    private var quantityDebouncer: Debouncer<Int>? = null
    private var priceResults: List<PriceResult>? = null
    private var isScaleReady = false

    companion object

    // Repeats the increase or decrease while its button is held down
    inner class RepeatRunnable : Runnable {
        override fun run() {
            if (isIncreasing) {
                increase()
                // Each pass posts a fresh runnable, so stepping continues every repeatDelay ms
                // until both isIncreasing and isDecreasing are false.
                handler.postDelayed(RepeatRunnable(), repeatDelay)
            } else if (isDecreasing) {
                decrease()
                handler.postDelayed(RepeatRunnable(), repeatDelay)
            }
        }
    }

    interface Callbacks {
        fun onLabelConfigSelected(config: LabelConfig?, option: LabelOption?)

        fun onUserSelected(userId: String?, userName: String?)

        fun onPrintRequested(
            mode: ModeChoiceManager.ModeChoice?,
            printableBox: PrintableBox?,
            itemName: String?,
            printAddonsOnASeparateLabel: Boolean?
        )

        fun onItemSelected(item: NomeItem?, itemCode: String?, media: NomeMedia?)

        fun onBoxReady(box: PrintableBox?)

        fun onPricesLoaded(prices: List<PriceResult>?, itemId: String?, itemName: String?, currency: String?)

        fun dismissLabelling()

        fun onCancelled()
    }

    interface RefreshListener {
        fun onRefreshRequested()
    }

    interface PrintPreviewListener {
        fun onPrintPreview(isPreview: Boolean, listener: FillDialog.FillDialogListener?, box: PrintableBox?)
    }

    private fun setPrintBox(pii: PrintableBox?) {
        // A null box counts as not a preview.
        isPreview = pii?.isPreview ?: false

        val batchList = ArrayList<PrintableBox>()
        pii.let {
            if (it != null) {
                it.multipleLabels?.let { it1 ->
                    batchList.addAll(it1)
                }
            }
            // Labels from multipleLabels go into the batch ahead of the extras.
            val flags = it?.labelTemplate

            // Extras are printed as labels of their own unless the template puts them on the main label
            if (flags?.printAddonsOnASeparateLabel != false) {
                it?.extras?.let { extrasList ->
                    batchList.addAll(extrasList)
                }
            }
        }

        // An empty batch leaves extrasBatch holding whatever job it held before.
        if (batchList.isNotEmpty()) {
            extrasBatch = PrintableJob(batchList)
        }
        val needsExtraLabels = checkNeedsExtraLabels(extrasAdapter?.getSelectedExtras())

        if (needsExtraLabels) {
            // With module "2" enabled and a session active, printing waits until the session
            // dialog calls back.
            connectionSettings?.let { extra ->
                if (extra.isModuleEnabled("2") && extra.isSessionActive()) {
                    extra.showSessionDialog {
                        handlePrintClick(isPreview, pii)
                    }
                } else {
                    handlePrintClick(isPreview, pii)

                }
            }
        } else {
            handlePrintClick(isPreview, pii)
        }
    }

    private fun selectPrice(result: PriceResult) {
        labellingViewModel.setSelectedPrice(result)
        labellingViewModel.setCustomPriceInfo(LabellingViewModel.CustomPriceInfo(result.price, result.currency))
        priceText?.text = labellingViewModel.getCustomPriceInfo()?.format(labellingViewModel.locale)
        setPriceSelected(true)
        labellingViewModel.refreshLabel()
    }

    private fun onPrintLongClicked() {
        AppLogger.logScreenEvent(
            "Long Click on print button [btnPrint]",
            RecipeFragment::class.java.simpleName,
            ""
        )
        checkBeforePrint(false) {
            resetReprintState()
            isReprint = true
            // Null when there is no context, and printHistory then becomes null on the lookup
            // below.
            val printReportDao = context?.let { AppDatabase.getAppDatabase(it).printReportDao() }
            // Without an item or shelf life, printHistory keeps its previous value.
            itemForPrinting?.let { item ->
                item.shelfLifeHours?.let { shelfLifeHours ->
                    val hours = shelfLifeHours.toFloat()
                    // Only prints made within the item's shelf life count as history
                    printHistory = printReportDao?.getPrintReportsSince(
                        Date().time - (hours * 60 * 60 * 1000).toLong(),
                        item.variantParentId
                    )
                }
            }
            // Only an empty list stops the reprint; a null history falls through to the reprint
            // checks.
            if (printHistory?.isEmpty() == true) {
                isReprint = false
                Toast.makeText(
                    context,
                    getString(R.string.this_item_has_not_been_printed),
                    Toast.LENGTH_SHORT
                ).show()
                AppLogger.logScreenEvent("No print history", RecipeFragment::class.java.simpleName, "")
            } else if (NomeSettingsCache.getValue("reprint") == "Manager") {
                // True only when the managers query returns an empty list; a null result or
                // missing context lets the reprint continue.
                val noManagerOnDuty = context?.let {
                    AppDatabase.getAppDatabase(it).nomeUsersDao()
                        .getManagers(UserDefaultManager.getLocationId())?.isEmpty() == true
                } ?: false
                if (noManagerOnDuty) {
                    Toast.makeText(context, getString(R.string.no_manager_on_duty), Toast.LENGTH_LONG).show()
                    isReprint = false
                    AppLogger.logScreenEvent(
                        "No managers assigned to location to reprint",
                        RecipeFragment::class.java.simpleName,
                        ""
                    )
                } else if (!currentUser?.role.equals("Manager")) {
                    switchUserDialog = SwitchUsersDialog.createWithDefaults(
                        SwitchUsersDialog.DialogMode.NORMAL, true, this
                    )
                    fragmentManager?.let { switchUserDialog?.show(it, SwitchUsersDialog::class.simpleName) }
                    AppLogger.logScreenEvent(
                        "Showing list of managers to reprint",
                        RecipeFragment::class.java.simpleName,
                        ""
                    )
                } else {
                    context?.let {
                        // The manager id is stored before printing starts; a missing user id is
                        // stored as an empty string.
                        AppPreferences.getInstance(it).setReprintManagerId(currentUser?.userId ?: "")
                    }
                    onPrintButtonClicked()
                }
            } else {
                onPrintButtonClicked()
            }
        }
    }

    private fun setupViewPager() {
        val activity = activity ?: return
        recipeAdapter = ItemListAdapter(activity, childFragmentManager, labellingViewModel.recipeRolls, this)
        view?.findViewById<ViewPager2>(R.id.viewPager)?.apply {
            adapter = recipeAdapter
            // Every page starts transparent and fades in over 2 ms each time it is laid out.
            setPageTransformer { page, position ->
                page.alpha = 0f
                page.visibility = View.VISIBLE
                page.animate().alpha(1f).duration = 2
            }
            // Swiping is off, so rolls only change when code sets the page.
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onPageSelected(rollPosition: Int) {
                    super.onPageSelected(rollPosition)
                    // Previous is disabled only on the first roll.
                    previous?.isEnabled = rollPosition != 0
                    // The whole adapter is redrawn on every page change, not just the pages
                    // involved.
                    recipeAdapter?.notifyDataSetChanged()
                }
            })
        }
        // Tab titles come from the view model by roll position, so they follow
        // labellingViewModel.recipeRolls.
        TabLayoutMediator(tabLayout, requireView().findViewById<ViewPager2>(R.id.viewPager)) { tab, rollPosition ->
            tab.text = labellingViewModel.getTabTitle(rollPosition)
        }.attach()
    }

    private fun confirmSelection() {
        connectionSettings?.let { settings ->
            if (settings.isModuleEnabled("12") && settings.isSessionActive()) {
                settings.showSessionDialog {
                    labellingViewModel.setCustomerInfo(currentUser?.userId ?: "", currentUser?.userName ?: "")
                    callbacks?.dismissLabelling()
                    dismiss()
                }
            } else {
                labellingViewModel.setCustomerInfo(currentUser?.userId ?: "", currentUser?.userName ?: "")
                callbacks?.dismissLabelling()
                dismiss()
            }
        }
    }

    private fun showLoading() {
        loadingProgress?.visibility = View.VISIBLE
        contentLayout?.visibility = View.GONE
    }

    private fun hidePrintProgress() {
        printProgress?.visibility = View.GONE
    }

    private fun updateStatus(reading: WeightPrice? = null, message: String? = null) {
        // The default prompt is set even when the message ends up hidden.
        view?.findViewById<TextView>(R.id.scaleMessage)?.text = message ?: getString(R.string.place_product_scale)
        if (reading?.weight != null) {
            // A zero or negative weight is treated as an empty scale.
            if (reading.weight <= 0.0) {
                view?.findViewById<TextView>(R.id.scaleMessage)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.weightText)?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.unitText)?.visibility = View.GONE
                // Print enabling changes only when a weight is required; a null answer counts as
                // not required and leaves the button as it was.
                if (scaleViewModel.isWeightRequired() == true) {
                    setPrintEnabled(false)
                }
            } else {
                view?.findViewById<TextView>(R.id.scaleMessage)?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.weightText)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.unitText)?.visibility = View.VISIBLE
                // Four decimal places are used when the reading gives none.
                view?.findViewById<TextView>(R.id.weightText)?.text = reading.weight.toString().formatDecimals(reading.decimals ?: 4)
                view?.findViewById<TextView>(R.id.unitText)?.text = reading.unit.toString()
                if (scaleViewModel.isWeightRequired() == true) {
                    setPrintEnabled(true)
                }
            }
        } else {
            // Without a reading, the message shows only when the caller passed one explicitly.
            if (message != null) {
                view?.findViewById<TextView>(R.id.scaleMessage)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<TextView>(R.id.scaleMessage)?.visibility = View.GONE
            }
            view?.findViewById<TextView>(R.id.unitText)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.weightText)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.weightText)?.text = ""
            view?.findViewById<TextView>(R.id.unitText)?.text = ""
            if (scaleViewModel.isWeightRequired() == true) {
                setPrintEnabled(false)
            }
        }
    }

    private fun dismissOptionsDialog() {
        optionsDialog?.dismiss()
    }

    private fun hideOptionsLayout() {
        optionsLayout?.visibility = View.GONE
    }
}
