/*
 * Displays a dialog with one prepping item's history, total usage and breakdown. onViewCreated
 * gets a PreppingWeekViewModel and asks it for week data for a date no later than now. When that
 * LiveData delivers, populateViews fills in the name, history list and total. It then observes the
 * matching thawing item in the database and passes each non-null result to showBreakdownList.
 * compactMode, read once when the dialog is built, chooses between a framed window shifted
 * sideways and a full-screen transparent one.
 */
package app.email

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapters.PrepCalcInfoAdapter
import app.adapters.PrepCalcInfoFooterAdapter
import factory.PreppingViewModelFactory
import app.prepping.PreppingCalculationRepository
import app.prepping.PreppingConfigHelper
import app.prepping.StoreManager
import app.util4.observeValue
import app.viewmodel.PreppingWeekViewModel

import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.database.entity.sync.PreppingCalculationInfoWeek
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

import java.util.Date

/**
 * Shows one item's weekly prepping history, its total usage and a breakdown list. Its state comes
 * only from newInstance, which keeps it in the arguments, so a dialog the system recreates shows
 * the same item.
 */
class PreppingCalculationInfoDialog : DialogFragment() {
    /**
     * These getters read the arguments Bundle on each access, so they return the values stored by
     * newInstance. A missing key or a value of the wrong type reads as null.
     */
    private val scheduleModel: PreppingThawingScheduleModel? get() = arguments?.getParcelable(ARG_SCHEDULE)
    private val itemData: PreppingItemData? get() = arguments?.getSerializable(ARG_ITEM_DATA) as? PreppingItemData
    /** Only the configuration's JSON is read here (for the partial-allow check), so only that is kept. */
    private val productsConfig: PreppingProductsConfiguration?
        get() = arguments?.getString(ARG_PRODUCTS_JSON)?.let { PreppingProductsConfiguration().apply { rawJson = it } }

    private val date: Date? get() = arguments?.getSerializable(ARG_DATE) as? Date
    /**
     * The default applies unless the schedule model has an activity; populateViews passes it to
     * the partial-allow check.
     */
    private var title: String = "Prepping"
    /**
     * Fixed at construction; it decides both the style in onCreate and the window layout in
     * onStart.
     */
    private var compactMode: Boolean = SubWayApplication.firstRunDone

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!compactMode) setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MobileAppTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature has to be requested before content is set, and onCreateDialog runs
        // before that happens.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_dialog_prepping_calculation_info, container, false)
        return view ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // Without a dialog there is no window to adjust.
        if (dialog == null) return

        if (compactMode) {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels

            val params: WindowManager.LayoutParams? = dialog?.window?.attributes
            // Shifts the window sideways by half of 35% of the screen width, e.g. width 1080 gives
            // 378 / 2 = 189 px.
            params?.x = ((width * 0.35).toInt() / 2)

            dialog?.window?.attributes = params
        } else {
            // The animation style goes into the attributes, which only take effect when reassigned
            // to the window.
            val layoutParams = dialog?.window?.attributes
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialog?.window?.setDimAmount(0f)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            layoutParams?.windowAnimations = R.style.FastDialogAnimation
            dialog?.window?.attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back so that getPreppingWeek always receives a non-null store number.
        val storeNumber = StoreManager.getStoreNumber(requireContext()) ?: ""

        val viewModelFactory = PreppingViewModelFactory(PreppingCalculationRepository.repository)
        // Scoped to this fragment, so the view model is kept across configuration changes.
        val preppingWeek = ViewModelProviders.of(this, viewModelFactory)
            .get(PreppingWeekViewModel::class.java!!)

        val progressBar = requireView().findViewById<ProgressBar>(R.id.progress_bar)
        // The progress bar stays visible until the first emission. If getPreppingWeek returns
        // null, nothing is observed and it never hides.
        progressBar.visibility = View.VISIBLE

        // A missing date or one in the future is replaced by the current time.
        val dateToUse = if (date != null && date!!.time > Date().time) {
            Date()
        }
        else {
            if(date == null)
            {
                Date()
            }
            else
            {
                date!!
            }
        }
        val data = preppingWeek.getPreppingWeek(dateToUse, storeNumber)

        // The fragment is the lifecycle owner, so updates stop when it is destroyed. A null list
        // is shown as an empty one.
        data?.observe(this) { dataToDisplay ->
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            populateViews(dataToDisplay ?: ArrayList())
        }
    }

    private fun populateViews(dataToDisplay: List<PreppingCalculationInfoWeek>) {
        val tvItem: TextView = requireView().findViewById(R.id.tv_item_name)
        tvItem.text = itemData?.itemName

        val itemTitle = "${itemData?.itemName} " + getString(R.string.history)

        requireView().findViewById<TextView>(R.id.tv_history_title).text = itemTitle

        val weightAdapter =
            PrepCalcInfoAdapter(requireContext(), dataToDisplay, itemData)
        requireView().findViewById<RecyclerView>(R.id.rv_history).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = weightAdapter
            isNestedScrollingEnabled = false
            isFocusable = false
        }

        requireView().findViewById<LinearLayout>(R.id.layout_content).requestFocus()

        val totalLabel = getString(R.string.total) + " " + itemData?.itemName

        requireView().findViewById<TextView>(R.id.tv_total_label).text = totalLabel

        // The total is computed by the repository from the same week list the history adapter
        // shows.
        val totalUsed = PreppingCalculationRepository.totalWeeklyUsage(itemData, dataToDisplay)

        requireView().findViewById<TextView>(R.id.tv_total_value).text = totalUsed.toString()

        if (scheduleModel?.activity != null) title = scheduleModel!!.activity!!

        // Takes the title after any replacement just above, so the schedule's activity, when
        // present, decides the check.
        val isPartialAllow = PreppingConfigHelper.isAllowPartial(title, itemData, productsConfig)

        // If the fragment is detached, the context is null and no breakdown is loaded.
        val mContext = context
        if(mContext != null) {
            val appDB = AppDatabase.getAppDatabase(mContext)
            val dao = appDB.preppingThawingItemDao()
            val uniqueId = scheduleModel?.uniqueId
            val inventoryItemKey = itemData?.inventoryItemKey
            val storeNumber = StoreManager.getStoreNumber(mContext)
            // The schedule id, item key and store number are all required to find the thawing
            // item. If any is missing, the breakdown list stays empty.
            if(uniqueId != null && inventoryItemKey != null && storeNumber != null) {
                dao.getPreppingThawingItem(uniqueId, inventoryItemKey, storeNumber).observeValue {
                    // Null results are skipped. Each non-null emission rebuilds the breakdown with
                    // the week list and partial flag captured here.
                    it?.let { item -> showBreakdownList(mContext, dataToDisplay, isPartialAllow, item) }
                }
            }
        }

        requireView().findViewById<TextView>(R.id.tv_close).setOnClickListener { onCloseClicked(it) }

    }

    /**
     * Turns the repository's display values into a vertical list. If the view is already gone, the
     * safe call does nothing.
     */
    private fun showBreakdownList(
        context: Context,
        dataToDisplay: List<PreppingCalculationInfoWeek>,
        isPartialAllow: Boolean,
        item: PreppingThawingItem
    ) {

        val displayValues = PreppingCalculationRepository.buildDisplayValues(
            context, itemData, item, dataToDisplay, scheduleModel, isPartialAllow
        )

        view?.findViewById<RecyclerView>(R.id.rv_breakdown)?.apply {
            layoutManager =
                LinearLayoutManager(
                    activity,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            adapter = PrepCalcInfoFooterAdapter(displayValues)
            isNestedScrollingEnabled = false
        }
    }

    /**
     * The unused parameter keeps the signature matching the click-listener lambda that calls it.
     */
    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dialog?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARG_SCHEDULE = "scheduleModel"
        private const val ARG_ITEM_DATA = "itemData"
        private const val ARG_PRODUCTS_JSON = "productsJson"
        private const val ARG_DATE = "date"

        /**
         * Only the configuration's rawJson is stored, so a null configuration leaves
         * productsConfig null. A null date makes onViewCreated use the current time.
         */
        fun newInstance(
            scheduleModel: PreppingThawingScheduleModel?,
            date: Date?,
            preppingItemData: PreppingItemData,
            preppingProductsConfiguration: PreppingProductsConfiguration?
        ): PreppingCalculationInfoDialog {
            val dialog = PreppingCalculationInfoDialog()
            dialog.arguments = Bundle().apply {
                putParcelable(ARG_SCHEDULE, scheduleModel)
                putSerializable(ARG_ITEM_DATA, preppingItemData)
                putSerializable(ARG_DATE, date)
                putString(ARG_PRODUCTS_JSON, preppingProductsConfiguration?.rawJson)
            }
            return dialog
        }
    }
}
